/*
 * Lets the user check size groups and sizes from a list received in the group extra, a HashMap
 * whose size key holds the SizeGroupEntity list. Confirming returns the same list, with its check
 * flags, under the same key with result code 200. SizeGroupAdapter shows the list and reports
 * group clicks to onClick(item, type), which leaves at most one group with checks. The clear
 * button unchecks everything. The adapter works on this same list object, so flag changes appear
 * after notifyDataSetChanged.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.archives.SizeGroupEntity;
import com.galronex.f8laike.view.adapter.SizeGroupAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SizeFilterActivity extends XDBaseActivity implements OnItemChildClickListener, SizeGroupAdapter.OnGroupItemClick {
    @BindView(R.id.rcv_query_condition)
    RecyclerView recyclerView;
    private SizeGroupAdapter adapter;

    /**
     * Stays empty when no group extra arrives, and confirming then returns an empty list.
     */
    List<SizeGroupEntity> list = new ArrayList<>();

    @Override
    public void initViewsAndEvents() {
        Serializable serializableExtra = getIntent().getSerializableExtra("group");
        if (serializableExtra != null) {
            HashMap hashMap = (HashMap) serializableExtra;

            // The map value is cast to a SizeGroupEntity list without a check on its element type.
            list = (List<SizeGroupEntity>) hashMap.get("size");
        }
        setBackView();
        setTitleName("选择尺码");
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SizeGroupAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnGroupItemClick(this);
    }

    @OnClick({R.id.tv_ensure, R.id.tv_clear})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ensure:
                // Wraps the list in a new HashMap under the size key, matching the shape read in
                // initViewsAndEvents.
                Intent intent = new Intent();
                HashMap hashMap = new HashMap();
                hashMap.put("size", list);

                intent.putExtra("group", hashMap);
                setResult(200, intent);
                finish();
                break;
            case R.id.tv_clear:

                // Clears the group flag and every size flag in place, then redraws.
                for (int i = 0; i < list.size(); i++) {
                    SizeGroupEntity groupEntity = list.get(i);

                    groupEntity.setCheck(false);
                    List<SizeGroupEntity.Size> sizes = groupEntity.getSizes();

                    for (SizeGroupEntity.Size size : sizes) {
                        size.setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_size_filter;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onClick(SizeGroupEntity item, int type) {
        Log.e("TAG", "onClick: " + type);

        for (int i = 0; i < list.size(); i++) {
            SizeGroupEntity entity = list.get(i);
            if (entity.getSizeGroupCode().equals(item.getSizeGroupCode())) {
                if (type > 0) {
                    entity.setCheck(type == 1 ? true : false);
                    List<SizeGroupEntity.Size> sizes = entity.getSizes();

                    for (SizeGroupEntity.Size size : sizes) {
                        size.setCheck(type == 1 ? true : false);
                    }
                }

            } else {
                entity.setCheck(false);
                List<SizeGroupEntity.Size> sizes = entity.getSizes();

                for (SizeGroupEntity.Size size : sizes) {
                    size.setCheck(false);
                }

            }

        }
        // The redraw is posted 500 ms later on a Handler bound to the calling thread's looper.
        new android.os.Handler().postDelayed(

                new Runnable() {
                    public void run() {
                        adapter.notifyDataSetChanged();

                    }
                },
                500);


    }
}
