package com.galronex.f8laike.view.activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IQueryConditionContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.view.adapter.QueryConditionAdapter;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;

public class QueryConditionActivity extends XDBaseActivity<IQueryConditionContract.View, IQueryConditionContract.Presenter>
        implements IQueryConditionContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener
        , OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    String queryType;

    private QueryConditionAdapter adapter;

    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    private QueryConditionFilterAdapter resultAdapter;

    @BindView(R.id.cb_all_select) CheckBox cbAll;

    List<CommonFilterEntity.EntitiesDTO> currentSelectList;
    List<CommonFilterEntity.EntitiesDTO> selectedList = new ArrayList<>();

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_one:
                cbAll.setVisibility(View.VISIBLE);
                for (int i = 0; i < resultList.size(); i++) {
                    // Type 0 is set on every entry for the full list; radio_two sets type 1 on the
                    // entries it shows.
                    resultList.get(i).setType(0);
                }
                resultAdapter.setNewData(resultList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        resultList.get(position).setCheck(!resultList.get(position).isCheck());
                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:
                cbAll.setVisibility(View.GONE);
                List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO dto = resultList.get(i);
                    if (dto.isCheck()) {
                        dto.setType(1);
                        tempList.add(dto);
                    }
                }

                // currentSelectList may be null or empty; when it has entries, its checked ones
                // are merged in, skipping any already in tempList.
                if (currentSelectList != null && currentSelectList.size() > 0) {
                    for (CommonFilterEntity.EntitiesDTO dto : currentSelectList) {
                        if (dto.isCheck() && !tempList.contains(dto)) {
                            dto.setType(1);
                            tempList.add(dto);
                        }
                    }
                }
                for (CommonFilterEntity.EntitiesDTO dto : selectedList) {
                    if (dto.isCheck() && !tempList.contains(dto)) {
                        dto.setType(1);
                        tempList.add(dto);
                    }
                }
                LogUtils.i("已选择====" + resultList.size());
                resultAdapter.setNewData(tempList);
                // Each tab switch replaces the item click listener, so clicks act on whichever
                // list that tab shows.
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        if (tempList.size() > 0) {
                            // Removing the entry also unchecks the resultList entry with the same
                            // code, so it shows unchecked after switching back to radio_one.
                            CommonFilterEntity.EntitiesDTO dto = tempList.remove(position);
                            for (int i = 0; i < resultList.size(); i++) {
                                // Entries here may come from currentSelectList or selectedList
                                // rather than resultList, so the match is by code, not by object.
                                if (dto.getCode().equals(resultList.get(i).getCode())) {
                                    resultList.get(i).setCheck(false);
                                    break;
                                }
                            }
                            resultAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only clicks from QueryConditionFilterAdapter are handled; others are ignored.
        if (adapter instanceof QueryConditionFilterAdapter) {
            // The new state is taken before any clearing, so clicking an entry that is already
            // checked still unchecks it in single-select mode.
            boolean currentStatus = !resultList.get(position).isCheck();
            // For "MSA5101" only one entry may be checked, so every entry is cleared before the
            // clicked one is set.
            if ("MSA5101".equals(queryType)) {
                //单选
                for (CommonFilterEntity.EntitiesDTO dto : resultList) {
                    dto.setCheck(false);
                }
            }

            resultList.get(position).setCheck(currentStatus);
            //添加列表
            for (CommonFilterEntity.EntitiesDTO dto : resultList) {
                if (dto.isCheck()) {
                    LogUtils.i("添加选项==");
                    selectedList.add(dto);
                }
            }
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCommonFilterDrawerSuccess(CommonFilterEntity entity) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_condition;
    }

}
