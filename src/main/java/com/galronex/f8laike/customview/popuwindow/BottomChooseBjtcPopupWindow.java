/*
 * Bottom popup that shows a caller-supplied list of PackageCxListBean.DataBean items under a title
 * and lets the user pick one. Selected items are drawn in the theme blue, others in the normal
 * text color. Tapping a row marks only that item selected, reports it with its position to the
 * OnEnsureClick callback and dismisses, while the sure button just dismisses.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.PackageCxListBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class BottomChooseBjtcPopupWindow extends BottomPopupView implements View.OnClickListener {
    TextView tvSure;
    TextView tvTitle;

    private String title;
    private List<PackageCxListBean.DataBean> list = new ArrayList<>();
    RecyclerView recyclerView;
    private OnEnsureClick onEnsureClick;

    public BottomChooseBjtcPopupWindow(Context context, List<PackageCxListBean.DataBean> list, String title) {
        super(context);
        // This class does not copy the beans, so the select flags changed on tap are set on the
        // caller's objects.
        this.list = list;
        this.title = title;
    }

    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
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
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        BaseQuickAdapter<PackageCxListBean.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<PackageCxListBean.DataBean, BaseViewHolder>(R.layout.item_select_bjcx, list) {
            @Override
            protected void convert(BaseViewHolder helper, PackageCxListBean.DataBean item) {
                helper.setText(R.id.tv_bjcx_name, item.getHdmc());
                // Color follows isSelect, so a selection the caller set earlier is shown when the
                // popup opens.
                helper.setTextColor(R.id.tv_bjcx_name, item.isSelect() ? ContextCompat.getColor(getContext(), R.color.blue_them) : ContextCompat.getColor(getContext(), R.color.text_color));
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Without a callback the selection flags stay unchanged, but the popup still
                // dismisses.
                if (null != onEnsureClick) {
                    List<PackageCxListBean.DataBean> data = (List<PackageCxListBean.DataBean>) adapter.getData();
                    // Guards against a position beyond the current data size.
                    if (data.size() > position) {
                        // 所有都置为未选中
                        for (PackageCxListBean.DataBean bean : data) {
                            bean.setSelect(false);
                        }
                        // Exactly one item ends up selected; for example, tapping position 2 of 4
                        // clears all four flags and then sets index 2.
                        PackageCxListBean.DataBean bean = data.get(position);
                        bean.setSelect(true);
                        onEnsureClick.onClick(bean, position);
                    }
                }
                dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_sure) {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_choose_popup;
    }

    /**
     * Receives the tapped bean, already flagged selected, and its index in the adapter data.
     */
    public interface OnEnsureClick {
        void onClick(PackageCxListBean.DataBean dataBean, int position);
    }
}
