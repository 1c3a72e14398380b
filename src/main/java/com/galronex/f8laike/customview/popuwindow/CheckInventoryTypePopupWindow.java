/*
 * Shows a centered dialog with three check boxes for choosing an inventory count type, and reports
 * the chosen position, 0 to 2, to a yes callback. The position lives in index: the constructor
 * seeds it, onCreate applies it to the boxes, and each box's change listener goes through
 * setChecked so that checking one box unchecks the other two. Unchecking the only checked box
 * leaves index at -1, and the yes callback then receives that value. Either button closes the
 * dialog after running its callback.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galronex.f8laike.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CheckInventoryTypePopupWindow extends CenterPopupView implements View.OnClickListener {
    /**
     * Receives the value held in index when yes is tapped: 0, 1 or 2, or -1 when no box is
     * checked.
     */
    public interface CusOnClick {
        void onClick(int index);
    }

    private TextView tvNo;
    private TextView tvYes;
    private CheckBox checkBox1;
    private CheckBox checkBox2;
    private CheckBox checkBox3;
    private View.OnClickListener onNoClickListener;
    private CusOnClick onYesClickListener;
    private int index;

    public void setYesOnClickListener(CusOnClick onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }

    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    public CheckInventoryTypePopupWindow(Context context, int index) {
        super(context);
        this.index = index;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        checkBox1 = findViewById(R.id.checkbox1);
        checkBox2 = findViewById(R.id.checkbox2);
        checkBox3 = findViewById(R.id.checkbox3);
        checkBox1.setText("    全盘");
        checkBox2.setText("    商品级抽盘");
        checkBox3.setText("    指定商品范围盘点");
        // Each listener maps checked to its own position and unchecked to -1. Because setChecked
        // stores its argument last, a nested -1 from a box being cleared is overwritten by the
        // outer call.
        checkBox1.setOnCheckedChangeListener((compoundButton, b) -> {
            setChecked(b ? 0 : -1);
        });
        checkBox2.setOnCheckedChangeListener((compoundButton, b) -> {
            setChecked(b ? 1 : -1);
        });
        checkBox3.setOnCheckedChangeListener((compoundButton, b) -> {
            setChecked(b ? 2 : -1);
        });
        // The listeners are attached first, so applying the starting index here also runs them.
        setChecked(index);
    }

    /**
     * Trace: with box 1 checked, checking box 2 calls setChecked(1). Clearing box 1 fires its
     * listener, which calls setChecked(-1) and briefly sets index to -1; the outer call then ends
     * by storing 1. A value outside 0 to 2 changes no box but is still stored. Before onCreate the
     * boxes are null, so only index is stored.
     */
    public void setChecked(int index) {
        switch (index) {
            case 0:
                if (checkBox1 != null) checkBox1.setChecked(true);
                if (checkBox2 != null) checkBox2.setChecked(false);
                if (checkBox3 != null) checkBox3.setChecked(false);
                break;
            case 1:
                if (checkBox1 != null) checkBox1.setChecked(false);
                if (checkBox2 != null) checkBox2.setChecked(true);
                if (checkBox3 != null) checkBox3.setChecked(false);
                break;
            case 2:
                if (checkBox1 != null) checkBox1.setChecked(false);
                if (checkBox2 != null) checkBox2.setChecked(false);
                if (checkBox3 != null) checkBox3.setChecked(true);
                break;
        }
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yes:
                if (onYesClickListener != null) {
                    onYesClickListener.onClick(index);
                }
                dismiss();
                break;
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(view);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_check_inventory_item;
    }
}
