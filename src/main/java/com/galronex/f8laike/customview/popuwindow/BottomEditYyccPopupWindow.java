/*
 * Shows a bottom sheet of YyRecordInfoBean slots in a two-column grid, titled with the given title
 * plus a fixed suffix. Each slot shows its name, its start and end times cut to the time of day,
 * and its num value. A row click marks one slot selected. Save passes the selected or pre-booked
 * slot to the OnEnsureClick listener and closes the sheet, or shows a toast and stays open when no
 * slot qualifies. The slots are the caller's own objects, so their selected and isPreBook flags
 * change in place.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.YyRecordInfoBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.lxj.xpopup.core.BottomPopupView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BottomEditYyccPopupWindow extends BottomPopupView implements View.OnClickListener {

    /**
     * Kept by reference and used as the adapter data, so clicks change the caller's beans.
     */
    private List<YyRecordInfoBean> response;

    /**
     * Stays null when the slot list is null or empty, a case the save handler allows for.
     */
    private BaseQuickAdapter quickAdapter;

    private OnEnsureClick onEnsureClick;

    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    private String title;

    public BottomEditYyccPopupWindow(Context context, List<YyRecordInfoBean> response, String title) {
        super(context);
        this.response = response;
        this.title = title;
    }

    private RecyclerView rvEditTag;
    private TextView tvSure;

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        tvSure = findViewById(R.id.tv_save);
        rvEditTag = findViewById(R.id.rv_edit_tag);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title+" 预约时段");
        tvSure.setOnClickListener(this);
        findViewById(R.id.iv_yycc_cancel).setOnClickListener(this);

        // With no slots the grid gets no layout manager or adapter, and the sheet shows only its
        // title and buttons.
        if (this.response == null || this.response.size() <=0 ){
            return;
        }
        // 构建网格布局管理,每行显示两个
        LogUtils.i("场次数量  " + this.response.size());
        rvEditTag.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The 16dp spacing is converted to pixels for the current screen density.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(2, CommonUtils.dip2px(getContext(), 16f), false);
        rvEditTag.addItemDecoration(decoration);

        quickAdapter = new BaseQuickAdapter<YyRecordInfoBean, BaseViewHolder>(R.layout.item_yycc_edit, this.response) {
            @Override
            protected void convert(BaseViewHolder holder, YyRecordInfoBean yyRecordInfoBean) {
                // A slot with isPreBook equal to 1 gets the same lined background as a selected
                // one, until another slot is clicked.
                holder.setBackgroundResource(R.id.ll_yycc_main,
                        yyRecordInfoBean.isSelected() ? R.drawable.sp_bg_f1_line_r2
                        :yyRecordInfoBean.getIsPreBook() == 1 ? R.drawable.sp_bg_f1_line_r2 :R.drawable.sp_bg_f1_r2);
                holder.setText(R.id.tv_yycc_id,yyRecordInfoBean.getName()+"");
                // Both times must be in yyyy-MM-dd HH:mm:ss form; a start of "yyyy-MM-dd 09:00:00"
                // and an end of "yyyy-MM-dd 10:30:00" show as "09:00:00-10:30:00".
                holder.setText(R.id.tv_yycc_time,formTime(yyRecordInfoBean.getStartTime())+"-"+formTime(yyRecordInfoBean.getEndTime()));
                holder.setText(R.id.tv_yycc_num,"剩余名额"+yyRecordInfoBean.getNum());
            }
        };

        rvEditTag.setAdapter(quickAdapter);
        quickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List<YyRecordInfoBean> data = baseQuickAdapter.getData();
                // Ignores a null data list or a position past its end.
                if (data == null || data.size() <= i){
                    return;
                }
                // Clicking clears isSelected and isPreBook on every slot, so the clicked slot is
                // the only one chosen.
                for (YyRecordInfoBean model : data) {
                    model.setSelected(false);
                    model.setIsPreBook(0);
                }
                YyRecordInfoBean model = data.get(i);
                model.setSelected(true);
                quickAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Parses a full date-time and returns only its HH:mm:ss part, using new formatters on each
     * call. A string that does not parse throws a RuntimeException wrapping the ParseException,
     * which ends the row's binding.
     */
    private String formTime(String startTime) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
        Date date = null;
        try {
            date = sdf1.parse(startTime);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        return sdf2.format(date);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_yycc_cancel:
               dismiss();
                break;
            case R.id.tv_save:
                boolean flag = false;
                // Without a listener, save closes the sheet without checking for a choice.
                if (onEnsureClick != null) {
                    // When there are no slots, the list here is empty, no slot qualifies and the
                    // toast path is taken.
                    List<YyRecordInfoBean> data = quickAdapter == null ? Collections.<YyRecordInfoBean>emptyList() : quickAdapter.getData();
                    // A click clears isPreBook, so a pre-booked slot is reported only while no slot
                    // has been clicked. Only one slot is ever reported.
                    for (YyRecordInfoBean model : data) {
                        if (model.isSelected() || model.getIsPreBook() == 1){
                            onEnsureClick.onClick(model);
                            flag = true;
                            break;
                        }
                    }
                   // Returning here keeps the sheet open so a slot can still be picked.
                   if (!flag){
                       ToastUtils.showShort("请选择场次");
                       return;
                   }
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_edit_yycc;
    }

    /**
     * Receives the one slot chosen on save.
     */
    public interface OnEnsureClick {
        void onClick(YyRecordInfoBean recordInfoBean);

    }
}
