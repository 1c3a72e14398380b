/*
 * Shows a bottom popup listing the cart entries in a caller-supplied map, keeping only goods that
 * have at least one size row. Deleting a row removes its goods code from that same map, rebuilds
 * the list and posts "update_goods_car" on EventBus. The popup also rebuilds when it receives
 * "delete_from_goods_car". It registers with EventBus in onCreate and unregisters in onDestroy.
 * The ensure button forwards to the CusEnsureClick callback, and the continue button only
 * dismisses.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.view.adapter.FinishSelectNumAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomGoodsCarManagerPopuWindown extends BottomPopupView implements OnItemChildClickListener {
    /**
     * Passed unchanged to every FinishSelectNumAdapter this popup builds.
     */
    int type;
    CusEnsureClick cusEnsureClick;
    /**
     * Kept by reference, not copied, so removals in onItemChildClick change the caller's own map.
     */
    private final HashMap<String,SyGoodsDetailEntity> goodCarMap;
    RecyclerView recyclerViewNum;
    FinishSelectNumAdapter numAdapter;
    public BottomGoodsCarManagerPopuWindown(@NonNull Context context, HashMap<String,SyGoodsDetailEntity> goodCarMap,int type) {
        super(context);
        this.goodCarMap = goodCarMap;
        this.type = type;
    }
    public void setCusEnsureClick(CusEnsureClick cusEnsureClick) {
        this.cusEnsureClick = cusEnsureClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_finish_goods_card;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        recyclerViewNum = findViewById(R.id.rcv_num);
        TextView tvContinue = findViewById(R.id.tv_continu);
        TextView tvEnsure = findViewById(R.id.tv_ensure);
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cusEnsureClick != null)
                    cusEnsureClick.onClick();
            }
        });
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        initOtherRecyclerView();
        // Registered after the first build, so an incoming update call always finds
        // recyclerViewNum and numAdapter set.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(String msg) {
        // Only this exact string triggers a rebuild. The "update_goods_car" event this popup posts
        // itself does not match, so its own delete causes no second rebuild.
        if ("delete_from_goods_car".equals(msg)) {
            initOtherRecyclerView();
        }
    }

    /**
     * Rebuilds from scratch on every call: it filters the map and installs a fresh layout manager
     * and adapter. Example: a map with two goods where one has no size rows in any colour shows a
     * single row.
     */
    private void initOtherRecyclerView() {
        if (numAdapter != null) {
            // Empties the previous adapter's list before that adapter is replaced.
            numAdapter.getData().clear();
        }
        List<SyGoodsDetailEntity> num = new ArrayList<>();
        Iterator<Map.Entry<String, SyGoodsDetailEntity>> iterator = goodCarMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, SyGoodsDetailEntity> next = iterator.next();
            SyGoodsDetailEntity bean = next.getValue();
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> enableTempList = getEnableTempList(bean);
            if (enableTempList.size()>0) {
                num.add(bean);
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewNum.setLayoutManager(layoutManager);
        numAdapter = new FinishSelectNumAdapter(num,type);
        recyclerViewNum.setAdapter(numAdapter);
        numAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Flattens every size row of every colour entry into one new list, with no filtering. An empty
     * data list gives an empty result, which excludes the goods above.
     */
    public List<SyGoodsDetailEntity.DataBean.SizeinfoBean> getEnableTempList(SyGoodsDetailEntity detailBean) {
        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> tempList = new ArrayList<>();
        for (int i = 0; i < detailBean.getData().size(); i++) {
            SyGoodsDetailEntity.DataBean dataBean = detailBean.getData().get(i);
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfoBeans = dataBean.getSizeinfo();
            for (int j = 0; j < sizeinfoBeans.size(); j++) {
                SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean = sizeinfoBeans.get(j);
                tempList.add(sizeinfoBean);
            }
        }
        return tempList;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        int vId = view.getId();
        if (vId == R.id.img_delete_kuan) {
            // Ignores a click whose position is past the end of the current list.
            if (numAdapter.getData().size() > position) {
                SyGoodsDetailEntity syGoodsDetailEntity = numAdapter.getData().get(position);
                // The removal only takes effect if the map is keyed by the parent goods code.
                goodCarMap.remove(syGoodsDetailEntity.getParentGoodsInfo().getGoodsCode());
                initOtherRecyclerView();
                // Posted after the rebuild so other subscribers can refresh their cart views.
                EventBus.getDefault().post("update_goods_car");
            }
        }
    }


    public interface CusEnsureClick {
        void onClick();
    }
}
