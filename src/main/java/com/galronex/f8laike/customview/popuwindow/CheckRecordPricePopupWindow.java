/*
 * Shows a centered dialog that lists up to five price choices from a list of KeyValueEntity and
 * lets the user pick one. Each entry's selected flag is kept in step with the check box at the
 * same position. Checking a box runs checked, which clears every entry and box and then marks the
 * one tapped; unchecking a box clears its entry's flag. On yes, calculate stores the first
 * selected entry in the public entity field before the yes callback runs. With nothing selected, a
 * toast is shown and the dialog stays open. The sixth check box is always hidden.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class CheckRecordPricePopupWindow extends CenterPopupView implements View.OnClickListener {

    private TextView tvNo;
    private TextView tvYes;
    private TextView name;
    private View.OnClickListener onNoClickListener;
    private View.OnClickListener onYesClickListener;
    private String title;
    /**
     * The list passed to the constructor replaces this empty default, and its entries' selected
     * flags are changed in place.
     */
    private List<KeyValueEntity> list = new ArrayList<>();
    /**
     * Set by calculate to the chosen entry; it stays null until a yes tap finds a selection.
     */
    public KeyValueEntity entity;

    public void setYesOnClickListener(View.OnClickListener onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }

    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    public CheckRecordPricePopupWindow(Context context, List<KeyValueEntity> data) {
        super(context);
        this.list = data;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        name = findViewById(R.id.tv_name);
        checkBox1 = findViewById(R.id.checkbox1);
        checkBox2 = findViewById(R.id.checkbox2);
        checkBox3 = findViewById(R.id.checkbox3);
        checkBox4 = findViewById(R.id.checkbox4);
        checkBox5 = findViewById(R.id.checkbox5);
        checkBox6 = findViewById(R.id.checkbox6);
        checkBox6.setVisibility(GONE);
        // Positions 0 to 4 map to checkBox1 to checkBox5, so entries past the fifth get no box.
        if (list.size() > 0) {
            checkBox1.setVisibility(VISIBLE);
            checkBox1.setText("    " + list.get(0).getValue());
        }
        if (list.size() > 1) {
            checkBox2.setVisibility(VISIBLE);
            checkBox2.setText("    " + list.get(1).getValue());
        }
        if (list.size() > 2) {
            checkBox3.setVisibility(VISIBLE);
            checkBox3.setText("    " + list.get(2).getValue());
        }
        if (list.size() > 3) {
            checkBox4.setVisibility(VISIBLE);
            checkBox4.setText("    " + list.get(3).getValue());
        }
        if (list.size() > 4) {
            checkBox5.setVisibility(VISIBLE);
            checkBox5.setText("    " + list.get(4).getValue());
        }
        // The listeners are attached before the restore loop below, so restoring a saved selection
        // also runs them.
        checkBox1.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                checked(0);
            } else {
                list.get(0).setSelected(false);
            }
        });
        checkBox2.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                checked(1);
            } else {
                list.get(1).setSelected(false);
            }
        });
        checkBox3.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                checked(2);
            } else {
                list.get(2).setSelected(false);
            }
        });
        checkBox4.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                checked(3);
            } else {
                list.get(3).setSelected(false);
            }
        });
        checkBox5.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                checked(4);
            } else {
                list.get(4).setSelected(false);
            }
        });
        // Restores each entry's saved flag. If entries 0 and 1 both start selected, checking box 0
        // runs checked(0), which clears entry 1. At i = 1 that flag is then false, so only the
        // first selected entry stays checked.
        for (int i = 0; i < list.size(); i++) {
            setChecked(i, list.get(i).isSelected());
        }
        // Applies a title that was set before the view existed.
        name.setText(title);
    }

    /**
     * The tapped box is unchecked in the loop and checked again afterwards. CompoundButton does
     * not call a box's listener again while that same listener is running, so these two changes do
     * not re-enter this method. Clearing any other checked box does run that box's listener, which
     * clears its flag a second time.
     */
    private void checked(final int index) {
        for (int i = 0; i < list.size(); i++) {
            KeyValueEntity entity = list.get(i);
            entity.setSelected(false);
            setChecked(i, false);
        }
        list.get(index).setSelected(true);
        setChecked(index);
    }

    /**
     * Can be called before onCreate: the name view is null then, and onCreate shows the stored
     * title.
     */
    public void setTitle(String title) {
        this.title = title;
        if (name != null) name.setText(title);
    }

    private CheckBox checkBox1;
    private CheckBox checkBox2;
    private CheckBox checkBox3;
    private CheckBox checkBox4;
    private CheckBox checkBox5;
    private CheckBox checkBox6;

    /**
     * This form only checks a box; unlike the two-argument form it never unchecks one. Index 5
     * reaches the hidden sixth box, and any other value does nothing.
     */
    public void setChecked(int index) {
        switch (index) {
            case 0:
                if (checkBox1 != null) checkBox1.setChecked(true);
                break;
            case 1:
                if (checkBox2 != null) checkBox2.setChecked(true);
                break;
            case 2:
                if (checkBox3 != null) checkBox3.setChecked(true);
                break;
            case 3:
                if (checkBox4 != null) checkBox4.setChecked(true);
                break;
            case 4:
                if (checkBox5 != null) checkBox5.setChecked(true);
                break;
            case 5:
                if (checkBox6 != null) checkBox6.setChecked(true);
                break;
        }
    }

    /**
     * Sets one box by position. Positions outside 0 to 5, and boxes not yet looked up, are
     * ignored.
     */
    public void setChecked(int index, boolean checked) {
        switch (index) {
            case 0:
                if (checkBox1 != null) checkBox1.setChecked(checked);
                break;
            case 1:
                if (checkBox2 != null) checkBox2.setChecked(checked);
                break;
            case 2:
                if (checkBox3 != null) checkBox3.setChecked(checked);
                break;
            case 3:
                if (checkBox4 != null) checkBox4.setChecked(checked);
                break;
            case 4:
                if (checkBox5 != null) checkBox5.setChecked(checked);
                break;
            case 5:
                if (checkBox6 != null) checkBox6.setChecked(checked);
                break;
        }
    }

    /**
     * 查找选中的项，存入 entity
     */
    public boolean calculate() {

        // Scans in list order and takes the first selected entry. When nothing is selected, entity
        // keeps its previous value.
        KeyValueEntity dx = null;
        for (KeyValueEntity entity : list) {
            if (entity.isSelected()) {
                dx = entity;
                break;
            }
        }
        if (dx == null) return false;
        entity = dx;
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yes:
                // The yes callback runs only after entity has been set; with no selection the
                // dialog stays open.
                if (calculate()) {
                    if (onYesClickListener != null) {
                        onYesClickListener.onClick(view);
                    }
                    dismiss();
                } else {
                    ToastUtils.showShort("请选择选定价格");
                }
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
        return R.layout.popup_check_price_item;
    }
}
