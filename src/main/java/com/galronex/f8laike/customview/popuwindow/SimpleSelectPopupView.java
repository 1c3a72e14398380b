/*
 * Centered single-choice dialog: it lists SimpleSelectOption items with radio icons and lets the
 * user pick one. The selection is kept in each option's checked flag, so a caller holding the
 * option objects can read the choice after confirm. The confirm, cancel and close controls each
 * call a listener the caller set, or dismiss the popup when none is set. Touching outside does not
 * close it.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.utils.CommonUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

/**
 * Description: 单选弹窗
 */
public class SimpleSelectPopupView extends CenterPopupView implements View.OnClickListener{

    /**
     * Shown in the title text view when onCreate runs.
     */
    private final String title;
    /**
     * Handed to the adapter as its data; item taps change the checked flags on these option
     * objects.
     */
    private final List<SimpleSelectOption> list;
    private View.OnClickListener onConfirmClickListener;
    private View.OnClickListener onCancelClickListener;
    private View.OnClickListener onCloseClickListener;
    /**
     * Assigned in onCreate before initRecyclerView uses it.
     */
    RecyclerView rcv;


    public SimpleSelectPopupView(@NonNull Context context,String title,List<SimpleSelectOption> list) {
        super(context);
        this.title = title;
        this.list = list;

    }
    public void setConfirmOnClickListener(View.OnClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
    public void setCancelOnClickListener(View.OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }
    public void setCloseOnClickListener(View.OnClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.simple_select_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Outside touches are ignored, so the popup closes only through the three controls or a
        // listener's own dismiss.
        popupInfo.isDismissOnTouchOutside=false;
        rcv = findViewById(R.id.rcv);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvConfirm = findViewById(R.id.tv_yes);
        TextView tvCancel = findViewById(R.id.tv_no);
        ImageView imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);

        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcv.setLayoutManager(manager);
        SimpleSelectAdapter adapter = new SimpleSelectAdapter(list);
        rcv.setAdapter(adapter);

        // Every option is unchecked first, then the tapped one is toggled. Because it was just set
        // false, the toggle always makes it true. For example, if A is checked and B is tapped,
        // only B ends checked; tapping A again keeps A checked.
        adapter.setOnItemClickListener((adapter11, view, position) -> {
            List<SimpleSelectOption> data = adapter.getData();
            for (SimpleSelectOption datum : data) {
                datum.setChecked(false);
            }
            SimpleSelectOption selectOption = data.get(position);
            selectOption.setChecked(!selectOption.isChecked());
            // The whole list is refreshed because any row's icon may have changed.
            adapter.notifyDataSetChanged();
        });
    }

    public static class SimpleSelectAdapter extends BaseQuickAdapter<SimpleSelectOption, BaseViewHolder> {

        public SimpleSelectAdapter(List<SimpleSelectOption> data) {
            super(R.layout.item_select_option, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SimpleSelectOption item) {
            String option = item.getOption();
            helper.setText(R.id.tv_content, CommonUtils.getString(option));
            ImageView imgCheck = helper.getView(R.id.img_check);
            if(item.isChecked()){
                imgCheck.setImageResource(R.mipmap.ic_radio_check);
            }else{
                imgCheck.setImageResource(R.mipmap.ic_radio_uncheck);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.tv_yes){
            if(onConfirmClickListener != null){
                onConfirmClickListener.onClick(v);
            }else{
                dismiss();
            }
        }else if(id == R.id.tv_no){
            if(onCancelClickListener != null){
                onCancelClickListener.onClick(v);
            }else{
                dismiss();
            }
        }else if(id == R.id.img_close){
            if(onCloseClickListener != null){
                onCloseClickListener.onClick(v);
            }else{
                dismiss();
            }
        }
    }

    /**
     * Public fields, so option, checked and data can also be set directly without going through
     * the accessors; data is an arbitrary payload the caller can read back with getData.
     */
    public static class SimpleSelectOption{
        public String option;
        public boolean checked;
        public Object data;

        public SimpleSelectOption(String option, boolean checked,Object data) {
            this.option = option;
            this.checked = checked;
            this.data = data;
        }

        public String getOption() {
            return option;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public Object getData() {
            return data;
        }
    }
}
