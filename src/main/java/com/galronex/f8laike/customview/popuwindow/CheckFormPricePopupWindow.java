/*
 * Shows a centered dialog with six checkboxes: five price tiers named through CommonUtils and one
 * discount option. Price permission JSON read from SPUtils decides which of the first five boxes
 * become visible. The selection is held in checkData and encoded as a six-digit 0/1 string in
 * lxdj. setLxdj must run before the popup is created, because it fills checkData, which onCreate
 * reads at indexes 0 to 5. On yes, calculate rebuilds lxdj and showStr for the yes listener to
 * read, unless discount is the only choice.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckFormPricePopupWindow extends CenterPopupView implements View.OnClickListener {
    private TextView name;
    private CheckBox checkBox1;
    private CheckBox checkBox2;
    private CheckBox checkBox3;
    private CheckBox checkBox4;
    private CheckBox checkBox5;
    private CheckBox checkBox6;
    private TextView tvYes;
    private TextView tvNo;
    /**
     * Space-separated names of the checked options, rebuilt by calculate before the yes listener
     * runs.
     */
    public String showStr;
    /**
     * One digit per checkbox in order, '1' for checked; for example, "100001" means the first box
     * plus discount.
     */
    public String lxdj;
    private View.OnClickListener onYesClickListener;
    private View.OnClickListener onNoClickListener;
    private String title;
    /**
     * Empty until setLxdj adds six slots; every listener and loop below indexes 0 to 5.
     */
    private List<Integer> checkData = new ArrayList<>();


    public CheckFormPricePopupWindow(Context context) {
        super(context);
    }

    public void setYesOnClickListener(View.OnClickListener onClickListener) {
        this.onYesClickListener = onClickListener;
    }


    public void setNoOnClickListener(View.OnClickListener onClickListener) {
        this.onNoClickListener = onClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvYes = (TextView) findViewById(R.id.tv_yes);
        tvNo = (TextView) findViewById(R.id.tv_no);
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);

        name = (TextView) findViewById(R.id.tv_name);
        checkBox1 = findViewById(R.id.checkbox1);
        checkBox2 = findViewById(R.id.checkbox2);
        checkBox3 = findViewById(R.id.checkbox3);
        checkBox4 = findViewById(R.id.checkbox4);
        checkBox5 = findViewById(R.id.checkbox5);
        checkBox6 = findViewById(R.id.checkbox6);

        // Labels come from the first five price keys; the sixth box gets a fixed discount label
        // instead.
        checkBox1.setText("    " + CommonUtils.pirceName(CommonUtils.getPriceKeys()[0]));
        checkBox2.setText("    " + CommonUtils.pirceName(CommonUtils.getPriceKeys()[1]));
        checkBox3.setText("    " + CommonUtils.pirceName(CommonUtils.getPriceKeys()[2]));
        checkBox4.setText("    " + CommonUtils.pirceName(CommonUtils.getPriceKeys()[3]));
        checkBox5.setText("    " + CommonUtils.pirceName(CommonUtils.getPriceKeys()[4]));
        checkBox6.setText("    折扣");

        // Each true flag only makes a box visible and never hides one; if parsing yields null,
        // visibility stays as the layout sets it. The discount box is never changed here.
        PermissionEntity.EntityDTO.BillPricePermission billPricePermission = GsonUtils.fromJson(SPUtils.getInstance().getString("sp_price_permission"), PermissionEntity.EntityDTO.BillPricePermission.class);
        if (billPricePermission != null) {
            if (billPricePermission.isBzsj()) {
                checkBox1.setVisibility(View.VISIBLE);
            }
            if (billPricePermission.isSj1()) {
                checkBox2.setVisibility(View.VISIBLE);
            }
            if (billPricePermission.isSj2()) {
                checkBox3.setVisibility(View.VISIBLE);
            }
            if (billPricePermission.isSj3()) {
                checkBox4.setVisibility(View.VISIBLE);
            }
            if (billPricePermission.isSj4()) {
                checkBox5.setVisibility(View.VISIBLE);
            }
        }

        // Each listener keeps its checkData slot in step with its box: 1 when checked, 0 when not.
        checkBox1.setOnCheckedChangeListener((buttonView, isChecked) -> checkData.set(0, isChecked ? 1 : 0));

        checkBox2.setOnCheckedChangeListener((buttonView, isChecked) -> checkData.set(1, isChecked ? 1 : 0));

        checkBox3.setOnCheckedChangeListener((buttonView, isChecked) -> checkData.set(2, isChecked ? 1 : 0));

        checkBox4.setOnCheckedChangeListener((buttonView, isChecked) -> checkData.set(3, isChecked ? 1 : 0));

        checkBox5.setOnCheckedChangeListener((buttonView, isChecked) -> checkData.set(4, isChecked ? 1 : 0));

        checkBox6.setOnCheckedChangeListener((buttonView, isChecked) -> checkData.set(5, isChecked ? 1 : 0));

        // Replays the saved state onto the boxes now that they exist; a setLxdj call made before
        // onCreate found the boxes null and could only record checkData.
        for (int i = 0; i < 6; i++) {
            if (checkData.get(i) == 1) {
                setChecked(i);
            }
        }

        // Applies a title set before the views existed.
        name.setText(title);
    }

    public void setTitle(String title) {
        this.title = title;
        // Before onCreate the view is null, so only the field is stored and onCreate applies it.
        if (name != null) {
            name.setText(title);
        }
    }

    /**
     * Only ever checks a box, never unchecks one; indexes outside 0 to 5 are ignored, as are boxes
     * not yet bound.
     */
    public void setChecked(int i) {
        switch (i) {
            case 0:
                if (null != checkBox1) {
                    checkBox1.setChecked(true);
                }
                break;
            case 1:
                if (null != checkBox2) {
                    checkBox2.setChecked(true);
                }

                break;
            case 2:
                if (null != checkBox3) {
                    checkBox3.setChecked(true);
                }

                break;

            case 3:
                if (null != checkBox4) {
                    checkBox4.setChecked(true);
                }

                break;
            case 4:
                if (null != checkBox5) {
                    checkBox5.setChecked(true);
                }

                break;

            case 5:
                if (null != checkBox6) {
                    checkBox6.setChecked(true);
                }

                break;
            default:
                break;
        }
    }

    public void setLxdj(String lxdj) {
        // Appends six zero slots on each call; onCreate and calculate only read the first six.
        Collections.addAll(checkData, 0, 0, 0, 0, 0, 0);
        this.lxdj = lxdj;
        // Only the local copy is trimmed; the field keeps the string as passed. A null argument
        // throws here.
        lxdj = lxdj.trim();
        for (int i = 0; i < lxdj.length(); i++) {

            if (i >= 6) {
                break;
            }

            // Reads at most the first six characters. For example, "101000" checks boxes 1 and 3;
            // a digit other than 1 leaves the slot at 0, and a non-digit character makes parseInt
            // throw.
            int d = Integer.parseInt(String.valueOf(lxdj.charAt(i)));

            if (d == 1) {
                checkData.set(i, 1);
                setChecked(i);
            }
        }
    }

    /**
     * For example, checkData [1,0,1,0,0,1] gives lxdj "101001", and showStr gets the names of
     * price keys 0, 2 and 5, each preceded by a space. Index 5 is named from getPriceKeys()[5],
     * not from the checkbox text.
     */
    private void calculate() {
        lxdj = "";
        showStr = "";
        for (int i = 0; i < 6; i++) {
            int a = checkData.get(i);

            lxdj = lxdj + a;
            if (a == 1) {
                showStr = showStr + " " + CommonUtils.pirceName(CommonUtils.getPriceKeys()[i]);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                // Dismissing through no leaves lxdj and showStr as they were.
                dismiss();
                break;
            case R.id.tv_yes:
                calculate();
                // Matches only when the discount name is the sole entry. The toast shows and the
                // dialog stays open without calling the listener, although calculate has already
                // rewritten lxdj and showStr.
                if ("折扣".equals(showStr.trim())) {
                    ToastUtils.showShort("不能单选折扣");
                    return;
                }
                LogUtils.i("=====" + showStr);
                if (onYesClickListener != null) {
                    // The listener can read the public lxdj and showStr that calculate has just
                    // refreshed.
                    onYesClickListener.onClick(v);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_check_price_item;
    }

}
