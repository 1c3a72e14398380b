/*
 * Shows a bottom sheet that lists AllocateDetailBean.FpkhinfoBean entries, each with a radio mark,
 * so one can be picked and confirmed. Rows show khdm with khmc in square brackets plus the sl
 * value, and an empty-state layout appears when the list has no entries. A row click unchecks
 * every entry and checks the tapped one, writing straight into the caller's beans. Save passes
 * each checked entry to the OnEnsureClick listener and closes the sheet, while the cancel text and
 * icon only close it.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.AllocateDetailBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class BottomFhtcPopupWindow extends BottomPopupView implements View.OnClickListener {

    /**
     * Shared with the adapter and changed in place by clicks, so the caller sees the check flags
     * afterwards.
     */
    private List<AllocateDetailBean.FpkhinfoBean> fpkhinfoBeanList;
    private OnEnsureClick onEnsureClick;

    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    public BottomFhtcPopupWindow(Context context, List<AllocateDetailBean.FpkhinfoBean> fpkhinfoBeanList) {
        super(context);
        this.fpkhinfoBeanList = fpkhinfoBeanList;
    }

    private RecyclerView rvKehu;
    private TextView tvSure;
    private TextView tvReset;

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        tvSure = findViewById(R.id.tv_save);
        tvReset = findViewById(R.id.tv_cancel);
        rvKehu = findViewById(R.id.rv_kehu_list);
        ImageView ivCancel = findViewById(R.id.iv_fh_cancel);
        tvSure.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        initList(rvKehu);
    }

    private void initList(RecyclerView rvList) {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<AllocateDetailBean.FpkhinfoBean, BaseViewHolder> recyclerAdapter = new BaseQuickAdapter<AllocateDetailBean.FpkhinfoBean, BaseViewHolder>(R.layout.item_kehu_one_mode, fpkhinfoBeanList) {
            @Override
            protected void convert(BaseViewHolder holder, AllocateDetailBean.FpkhinfoBean khinfoBean) {
                // For khdm "K01" and khmc "B" the row reads "K01[B]".
                holder.setText(R.id.tv_price_value,khinfoBean.getKhdm()+"["+khinfoBean.getKhmc()+"]");
                holder.setText(R.id.tv_fh_num,khinfoBean.getSl()+"");
                holder.setImageResource(R.id.iv_price_select,khinfoBean.isCheck() ? R.mipmap.ic_radio_check : R.mipmap.ic_radio_uncheck);
            }
        };
        rvList.setAdapter(recyclerAdapter);
        // Shown only while the list has no entries.
        recyclerAdapter.setEmptyView(R.layout.base_empty);

        recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Every entry is cleared first, so at most one stays checked after a click.
                for (AllocateDetailBean.FpkhinfoBean model : fpkhinfoBeanList){
                    model.setCheck(false);
                }
                // A position past the end leaves all entries unchecked.
                if (fpkhinfoBeanList.size() > i){
                    fpkhinfoBeanList.get(i).setCheck(true);
                }
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                if (onEnsureClick != null) {
                    // Entries that arrived already checked are reported too, so before any click
                    // save can report more than one entry, while after a click it reports at most
                    // one. With nothing checked, save just closes.
                    for (AllocateDetailBean.FpkhinfoBean model : fpkhinfoBeanList){
                        if (model.isCheck()){
                            onEnsureClick.onClick(model);
                        }
                    }
                }
                dismiss();
                break;
            // The cancel text and the close icon both close the sheet without reporting.
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.iv_fh_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_edit_fhkh;
    }

    /**
     * onClick receives each checked entry when save is pressed.
     */
    public interface OnEnsureClick {
        void onClickCondition(List<MemberTagListBean.TagsBean> tagsBeanList);

        void onClick(AllocateDetailBean.FpkhinfoBean fpkhinfoBean);
    }
}
