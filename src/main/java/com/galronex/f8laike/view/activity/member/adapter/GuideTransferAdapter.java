/*
 * Binds guide entries to rows that each have a check box and a ratio field, and keeps the
 * selection and ratio in the beans themselves rather than in the views. Checking or unchecking a
 * row updates that bean, spreads 100 across all checked rows in whole numbers and redraws every
 * row. Typing in a ratio field writes the parsed number straight back to that row's bean.
 * checkRatioSumIs100 and getSelectedGuides read the same bean state, and the count passed to
 * setMemberSize decides whether only one row may be checked.
 */
package com.galronex.f8laike.view.activity.member.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.ResignedGuideBean;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideTransferAdapter extends BaseQuickAdapter<ResignedGuideBean.EntitiesBean, BaseViewHolder> {
    private boolean isStatus;
    /**
     * Member count from setMemberSize; when it equals 1 the check handler refuses to check a
     * second row.
     */
    private int size;

    public GuideTransferAdapter(List<ResignedGuideBean.EntitiesBean> list) {
        super(R.layout.item_guide_transfer);
        // Registers these ids with the library so the host's child-click listener receives taps on
        // the check box and the row container.
        addChildClickViewIds(R.id.iv_member_check, R.id.ll_task_list_main);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ResignedGuideBean.EntitiesBean listBean) {
        EditText et_transfer = helper.getView(R.id.et_transfer);
        CheckBox checkBox = helper.getView(R.id.iv_member_check);
        ImageView img_pic = helper.getView(R.id.iv_member_pic);
        GlideUtils.withHeaderPic(getContext(), listBean.getHeadImg(), img_pic);
        helper.setText(R.id.tv_member_name, listBean.getGuiderName());
        helper.setText(R.id.tv_member_phone, listBean.getGuiderMobile());
        helper.setText(R.id.tv_member_num, "会员：" + listBean.getMemberCount() + "人");
        helper.setGone(R.id.tv_member_dz, listBean.getStoreGuideType() != 2);

        // 清除et_transfer之前的TextWatcher（防止复用问题）
        if (et_transfer.getTag() != null && et_transfer.getTag() instanceof TextWatcher) {
            et_transfer.removeTextChangedListener((TextWatcher) et_transfer.getTag());
        }

        // 设置checkbox状态（先移除监听器避免递归）
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(listBean.isCheck());

        // Ratios of zero or below show an empty field, which is what unchecked rows show since
        // unchecking resets their ratio to 0.
        if (listBean.getRadio() <= 0) {
            et_transfer.setText("");
        } else {
            et_transfer.setText(NumberUtils.formatDouble(listBean.getRadio()));
        }
        // Ratios can only be typed for checked guides.
        et_transfer.setEnabled(listBean.isCheck());

        //  设置新的监听器
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // The count comes from bean state before this change is stored, so a row being checked
            // is not yet counted.
            int selectedCount = 0;
            for (ResignedGuideBean.EntitiesBean bean : getData()) {
                if (bean.isCheck()) selectedCount++;
            }
            // With size 1 and a row already checked, the new check is reverted; setChecked(false)
            // runs this handler again with isChecked false, which leaves this bean unchecked with
            // ratio 0 and redistributes.
            if(isChecked && size==1 && selectedCount >= 1  && !listBean.isCheck()){
                ToastUtils.showShort("一个会员只能分配一个导购");
                checkBox.setChecked(false);
                return;
            }

            listBean.setCheck(isChecked);
            if (!isChecked) listBean.setRadio(0);
            // Redistribution overwrites every checked row's ratio, including hand-typed values,
            // and the full rebind makes each field show the new number.
            autoDistributeRatios();
            notifyDataSetChanged();
        });

        // 设置新的TextWatcher
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                try {
                    double value = Double.parseDouble(s.toString());
                    listBean.setRadio(value);
                } catch (NumberFormatException e) {
                    listBean.setRadio(0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        // The tag holds this watcher so the next bind of the same view can find and remove it.
        et_transfer.addTextChangedListener(watcher);
        et_transfer.setTag(watcher);  // 将watcher保存到tag中，方便下次删除
    }

    public void setStatus(boolean status) {
        isStatus = status;
    }

    //比例要自动分配
    private void autoDistributeRatios() {
        // Splits 100 in integers among checked rows in list order: each gets 100 divided by the
        // count, and the first remainder rows get one more; for 3 rows, base 33 and remainder 1
        // give 34, 33, 33. With no checked rows nothing changes.
        List<ResignedGuideBean.EntitiesBean> selected = new ArrayList<>();
        for (ResignedGuideBean.EntitiesBean bean : getData()) {
            if (bean.isCheck()) {
                selected.add(bean);
            }
        }
        if (selected.size() == 0) return;
        int base = 100 / selected.size();
        int remainder = 100 % selected.size();
        for (int i = 0; i < selected.size(); i++) {
            double value = base + (i < remainder ? 1 : 0);
            selected.get(i).setRadio(value);
        }
    }

    //必须拿到选择的比例，进行检查
    public boolean checkRatioSumIs100() {
        // Only checked rows count; with none checked the total is 0 and the result is false.
        double total = 0;
        for (ResignedGuideBean.EntitiesBean bean : getData()) {
            if (bean.isCheck()) {
                total += bean.getRadio();
            }
        }
        return total == 100;
    }

    //拿到选择的数据
    public List<ResignedGuideBean.EntitiesBean> getSelectedGuides() {
        // Returns a new list, but its elements are the adapter's own beans, so changes to them
        // show in the adapter.
        List<ResignedGuideBean.EntitiesBean> selected = new ArrayList<>();
        for (ResignedGuideBean.EntitiesBean bean : getData()) {
            if (bean.isCheck()) {
                selected.add(bean);
            }
        }
        return selected;
    }

    public void setMemberSize(int size) {
        this.size = size;
    }
}
