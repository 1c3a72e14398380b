/*
 * Shows a bottom popup listing sort options, each row with an up and a down arrow. Tapping an
 * arrow selects that row alone and sets its direction flags. Confirm stores the selected bean in
 * MMKV under "SORT_SP" and reports its field code with "1" or "0", while cancel just dismisses.
 * The list passed in is changed in place, so the caller's beans keep any taps even after cancel.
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.GoodsSortBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 包含确定取消的排序菜单
 */

public class BottomGoodsSortPopupWindow extends BottomPopupView implements
        View.OnClickListener {

    private TextView tvConfirm;
    private TextView tvCancel;
    private RecyclerView rvEditTag;
    /**
     * The caller's list, used as the adapter data and changed directly by the arrow taps.
     */
    private List<GoodsSortBean> list;
    private BaseQuickAdapter adapter;
    private OnEnsureClick onEnsureClick;

    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    public BottomGoodsSortPopupWindow(@NonNull Context context, List<GoodsSortBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        rvEditTag = (RecyclerView) findViewById(R.id.rv_sort_condition);

        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        initList();
    }

    private void initList() {
        rvEditTag.setLayoutManager(new LinearLayoutManager(getContext()));
        (adapter = new BaseQuickAdapter<GoodsSortBean, BaseViewHolder>(R.layout.item_goods_sort, list) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, GoodsSortBean gsb) {
                holder.setText(R.id.tv_sort_name, gsb.getPxName());
                boolean sx = gsb.isIssx();
                boolean jx = gsb.isIsjx();
                boolean select = gsb.isSelect();
                if (select) {
                    holder.setImageResource(R.id.iv_sort_sx, !sx ? R.mipmap.img_sort_up_dft : R.mipmap.img_sort_up_slt);
                    holder.setImageResource(R.id.iv_sort_jx, !jx ? R.mipmap.img_sort_down_dft : R.mipmap.img_sort_down_slt);
                } else {
                    holder.setImageResource(R.id.iv_sort_sx, R.mipmap.img_sort_up_dft);
                    holder.setImageResource(R.id.iv_sort_jx, R.mipmap.img_sort_down_dft);
                }
            }
        }).addChildClickViewIds(R.id.iv_sort_jx, R.id.iv_sort_sx);
        // Handles taps on the two arrow views registered with addChildClickViewIds.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                GoodsSortBean gsb = list.get(position);
                // Clearing every bean before selecting the tapped one keeps at most one row
                // selected.
                for (GoodsSortBean bean : list) {
                    bean.setSelect(false);
                }
                gsb.setSelect(true);
                // The two flags are set as opposites, so a tapped row has exactly one direction.
                if (id == R.id.iv_sort_jx) {
                    gsb.setIssx(false);
                    gsb.setIsjx(true);

                } else if (id == R.id.iv_sort_sx) {
                    gsb.setIssx(true);
                    gsb.setIsjx(false);
                }
                // Rebinds every row, because the previously selected row must also lose its
                // highlight.
                adapter.notifyDataSetChanged();
            }
        });
        rvEditTag.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel: {
                dismiss();

            }
            break;
            case R.id.tv_confirm: {
                // The callback fires for each bean flagged as selected. Taps leave at most one,
                // but flags already set in the incoming list are used as given. Without a listener
                // nothing is saved either.
                for (GoodsSortBean bean : list) {
                    boolean select = bean.isSelect();
                    if (select) {
                        if (onEnsureClick != null) {
                            MMKV mmkv = MMKV.defaultMMKV();
                            mmkv.encode("SORT_SP", bean);
                            String code = bean.getPxfield();
                            boolean issx = bean.isIssx();
                            // "1" when issx is true, otherwise "0", including a bean with neither
                            // flag set.
                            String status = issx ? "1" : "0";
                            onEnsureClick.onConfirm(code, status);
                        }
                    }
                }

                // Dismisses even when no row is selected and nothing was reported.
                dismiss();

            }
            break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_goods_sort;
    }

    public interface OnEnsureClick {
        void onConfirm( String fieldCode, String sx);

    }
}
