/*
 * Shows a bottom sheet that lists condition operator options by label under a title, and closes
 * after any tap on an item. If a ConditionBean was attached with setConditionBean, the tapped
 * option's value and label are written into that bean and the bean is reported through onClick.
 * Without a bean, the option itself is reported through onClickType. The sure button only
 * dismisses the sheet.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.ConditionBean;
import com.galronex.f8laike.entity.bean.ConditionoPeratorBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class BottomUnsalablePopupWindow extends BottomPopupView implements View.OnClickListener, OnItemClickListener {
    RecyclerView recyclerView;
    TextView tvTitle;
    TextView tvSure;
    private BaseQuickAdapter adapter;
    private List<ConditionoPeratorBean> peratorBeanList;
    private OnEnsureClick onEnsureClick;
    private String title;
    /**
     * Decides which callback an item tap uses, so it must be set before the user taps.
     */
    private ConditionBean conditionBean;

    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    public void setConditionBean(ConditionBean conditionBean) {
        this.conditionBean = conditionBean;
    }

    /**
     * The list is kept as given, not copied; it may be null, and is then passed to the adapter
     * unchanged.
     */
    public BottomUnsalablePopupWindow(Context context, List<ConditionoPeratorBean> peratorBeanList, String title) {
        super(context);
        this.peratorBeanList = peratorBeanList;
        this.title = title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();

    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.rcv_result);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        tvTitle.setText(title);
        initRecycerView();
    }

    private void initRecycerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Only the size is logged; a null list is not replaced.
        if (peratorBeanList != null) {
            LogUtils.i(peratorBeanList.size());
        }
        adapter = new BaseQuickAdapter<ConditionoPeratorBean, BaseViewHolder>(R.layout.item_choose, peratorBeanList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ConditionoPeratorBean conditionoPeratorBean) {
                baseViewHolder.setText(R.id.tv_text, CommonUtils.getString(conditionoPeratorBean.getLabel()));
            }
        };
        recyclerView.setAdapter(adapter);
        // Item taps are handled by this popup's own onItemClick.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Closes the sheet without calling any callback.
        if (v.getId() == R.id.tv_sure) {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_unsalable_popup;
    }

    /**
     * onClickType serves the mode without a bean and onClick the mode with a bean; position is the
     * tapped row.
     */
    public interface OnEnsureClick {

        void onClickType(ConditionoPeratorBean conditionStr, int position);

        void onClick(ConditionBean conditionBean, int position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        List<ConditionoPeratorBean> beanList = (List<ConditionoPeratorBean>) adapter.getData();
        // Skips positions past the end of the data, but the sheet still closes below.
        if (beanList.size() > position) {
            ConditionoPeratorBean conditionoPeratorBean = beanList.get(position);

            if (conditionBean != null) {
                // The attached bean is changed in place: operator_value takes the option's value
                // and value takes its label, and the same bean is then passed back.
                conditionBean.setOperator_value(conditionoPeratorBean.getValue());
                conditionBean.setValue(conditionoPeratorBean.getLabel());

                if (onEnsureClick != null) {
                    onEnsureClick.onClick(conditionBean, position);
                }

            } else {
                if (onEnsureClick != null) {
                    onEnsureClick.onClickType(conditionoPeratorBean, position);
                }
            }

        }
        // Runs after every tap, including when no listener is set.
        dismiss();

    }

}
