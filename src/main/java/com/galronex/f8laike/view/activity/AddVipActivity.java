/*
 * Collects a new member's name, phone, birthday, gender and guide, plus a store when the activity
 * is opened with HEAD_ADD set to 1, and hands them to the presenter to save. Taps in onClick do
 * one of two things: open local popups for gender and birthday, or ask the presenter for data
 * whose callbacks (showGuideList, showCommonFilter) open selection popups. Selections end up in
 * tvGender, tvTime, currentGiudCode and dto. The save branch checks those fields in order and
 * calls saveVip. showSuccess returns the phone and name as the activity result only when the
 * response carries a non-empty gkdm.
 */
package com.galronex.f8laike.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYAddVipContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.sy.SYNomalEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.presenter.SYAddVipPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddVipActivity extends XDBaseActivity<ISYAddVipContract.View, SYAddVipPersenter> implements ISYAddVipContract.View {
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_gaogou)
    TextView tvDaoGou;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.ll_sd)
    LinearLayout llSd;

    /**
     * Rebuilt by onActivityResult as comma-joined names and codes; save does not send them.
     */
    String daoGouName = "";
    String daoGouCode = "";
    /**
     * Filled just before saveVip so that showSuccess can return them to the caller; null until the
     * first save attempt passes validation.
     */
    String tel;
    String name;
    /**
     * Guide entry picked in the getFriendGuide popup; save requires it to be non-null and sends it
     * serialized with Gson.
     */
    public SyGuideEntity.DataDTOX.DataDTO currentGiudCode = null;

    /**
     * Set only from the "guid_list" extra of a request-200 result.
     */
    List<SyGuideEntity.DataDTOX.DataDTO> guidList;
    /**
     * Value of the HEAD_ADD extra, or -1 when absent. A value of 1 shows the store row, makes a
     * store required, and sends the chosen store's code instead of the user's shop code.
     */
    private int isHead;
    /**
     * Store entity picked in the showCommonFilter popup.
     */
    private CommonFilterEntity.EntitiesDTO dto;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("新增会员");
        Intent intent = getIntent();
        if (intent != null) {
            isHead = intent.getIntExtra("HEAD_ADD", -1);
            // The store row is only ever made visible here and is never hidden, so for other
            // values it keeps its layout visibility.
            if (isHead == 1) {
                llSd.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_vip;
    }

    @Override
    public SYAddVipPersenter initPresenter() {
        return new SYAddVipPersenter();
    }

    @Override
    @OnClick({R.id.ll_bsd, R.id.ll_gender, R.id.ll_dg, R.id.save, R.id.ll_sd
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bsd://生日选择
                setDate();
                break;
            case R.id.ll_dg://导购选择
                // The guide list arrives asynchronously in showGuideList, which merges it with a
                // second list before showing the popup.
                mPresenter.getGuideList("2", UserManager.getSYUserShopCode());
                break;
            case R.id.ll_gender://性别选择
                // The chosen text goes straight into tvGender; save later maps "男" to "1" and
                // anything else to "0".
                new XPopup.Builder(this)
                        .hasShadowBg(false) // 去掉半透明背景
                        .atView(tvGender)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .asAttachList(new String[]{"男", "女"},
                                new int[]{}, new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        tvGender.setText(text);
                                    }
                                }).show();
                break;
            case R.id.ll_sd://商店选择
                //{"XZDM":"SD"}
                mPresenter.getCommonFilter("2", 1, Integer.MAX_VALUE, "{\"XZDM\":\"SD\"}", false);
                break;
            case R.id.save://保存
                // This local shadows the name field; the field is assigned from it only after
                // every check passes.
                String name = edtName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                String phone = edtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // Length is checked on the trimmed text, while inner spaces are removed only
                // afterwards. For example, " 13800138000 " trims to 11 characters and passes, then
                // its spaces are stripped and written back. "138 0013 8000" trims to 13 and is
                // rejected.
                if (phone.trim().length() != 11) {
                    showToast("手机号码必须11位");
                    return;
                }
                String birthdy = tvTime.getText().toString();
                if (TextUtils.isEmpty(birthdy)) {
                    showToast("请选择生日");
                    return;
                }
                String sex = tvGender.getText().toString();
                if (TextUtils.isEmpty(sex)) {
                    showToast("请选择性别");
                    return;
                }
                String guid = tvDaoGou.getText().toString();
                // The label alone is not enough, because onActivityResult can fill tvDaoGou
                // without setting currentGiudCode.
                if (TextUtils.isEmpty(guid) || currentGiudCode == null) {
                    showToast("请选择导购");
                    return;
                }
                // Only head mode needs a store, since other modes use the user's own shop code.
                if (isHead == 1) {
                    String storeCode = tvStore.getText().toString();
                    if (TextUtils.isEmpty(storeCode) || dto == null) {
                        showToast("请选择商店");
                        return;
                    }
                }
                if (CommonUtils.hasSpace(phone)) {
                    phone = CommonUtils.removeAllSpaces(phone);
                    edtPhone.setText(phone);
                }
                tel = phone;
                this.name = name;
                // If Gson throws, the empty string is sent as the guide argument.
                String guidgJson = "";
                try {
                    guidgJson = new Gson().toJson(currentGiudCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Arguments in order: name, phone, gender code, birthday text, current user code,
                // store code (the picked dto's code in head mode, otherwise the user's shop code)
                // and guide JSON. The outcome comes back through showSuccess.
                mPresenter.saveVip(name, tel,
                        "男".equals(sex) ? "1" : "0", tvTime.getText().toString(), UserManager.getSYUserCode(), isHead == 1 ? dto.getCode() : UserManager.getSYUserShopCode(), guidgJson
                );

                break;
        }
    }

    /**
     * Opens a year-month-day picker bottom sheet that starts at the current date, with 1910-01-01
     * as the earliest choice. The pick is formatted by DateUtils.getDate into tvTime, which save
     * reads as the birthday.
     */
    public void setDate() {
        final Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int endYear = endDate.get(Calendar.YEAR);
        int endMonth = endDate.get(Calendar.MONTH) + 1;//月份从0开始
        int endDay = endDate.get(Calendar.DAY_OF_MONTH);
        startDate.set(1910, 0, 1);
        endDate.set(endYear,endMonth,endDay);
        final TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(DateUtils.getDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))
                .setOutSideCancelable(true).isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // The picker is shown only when a dialog exists; the container is stretched to full width
        // and the window is anchored at the bottom with a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }


    /**
     * Handles only RESULT_OK replies to request 200. Names and codes are joined with commas and no
     * trailing comma, so guides A (a1) and B (b2) give "A,B" and "a1,b2". An empty list leaves the
     * label empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == 200) {
            daoGouName = "";
            daoGouCode = "";
            Serializable guidListData = data.getSerializableExtra("guid_list");
            if (guidListData != null) {
                guidList = (List<SyGuideEntity.DataDTOX.DataDTO>) guidListData;
                if (guidList != null && guidList.size() > 0) {
                    for (int i = 0; i < guidList.size(); i++) {
                        if (i == guidList.size() - 1) {
                            daoGouName += guidList.get(i).getUser_name();
                            daoGouCode += guidList.get(i).getUser_code();
                        } else {
                            daoGouName += guidList.get(i).getUser_name() + ",";
                            daoGouCode += guidList.get(i).getUser_code() + ",";
                        }
                    }
                }
                tvDaoGou.setText(daoGouName);
            }
        }
    }

    /**
     * These view callbacks delegate to the base activity's toast and loading helpers.
     */
    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * A null result is ignored silently. A missing data block or empty gkdm shows the server
     * message and keeps the screen open. In the status-0 branch, concatenating onto "" turns a
     * null message into the text "null".
     */
    @Override
    public void showSuccess(SYNomalEntity result) {
        if (result == null || result.getData() == null || TextUtils.isEmpty(result.getData().getGkdm())) {
            if (result == null) {
                return;
            }
            if (result.getStatus() == 0) {
                showToast("" + result.getMessage());
            } else {
                showToast(result.getMessage());
            }
            return;
        }
        // Success hands the saved phone and name back to the caller with RESULT_OK and closes the
        // screen.
        Intent intent = new Intent();
        intent.putExtra("tel", tel);
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showGuideList(SyGuideEntity result) {
        getFriendGuide(result);
    }

    /**
     * Fetches a second guide list through NetworkUtils and appends it to the presenter's list,
     * which mutates that list, before showing one popup. Friend entries first get userName and
     * userCode copied from user_name and user_code. No popup appears if the presenter's list is
     * empty or the fetch fails, even when the other list has entries. With 3 shop guides and 2
     * friend guides, the popup lists 5 names.
     */
    private void getFriendGuide(final SyGuideEntity bean) {
        NetworkUtils.getGuildDataFriend(new NetworkUtils.ApiCallback<SyGuideEntity>() {
            @Override
            public void onSuccess(SyGuideEntity response) {
                if (bean != null && bean.getData() != null) {
                    List<SyGuideEntity.DataDTOX.DataDTO> data = bean.getData().getData();
                    if (data != null && data.size() > 0) {
                        if (response != null && response.getData() != null) {
                            List<SyGuideEntity.DataDTOX.DataDTO> data1 = response.getData().getData();
                            if (data1 != null && data1.size() > 0) {
                                for (SyGuideEntity.DataDTOX.DataDTO dto : data1) {
                                    dto.setUserName(dto.getUser_name());
                                    dto.setUserCode(dto.getUser_code());
                                }
                                data.addAll(data1);
                            }
                        }
                        // The labels are built from the merged list in its order, so a popup
                        // position indexes the same list; position 4 in the example above is the
                        // second friend guide.
                        String[] values = new String[data.size()];
                        for (int i = 0; i < data.size(); i++) {
                            values[i] = data.get(i).getUser_name();
                        }
                        new XPopup.Builder(AddVipActivity.this)
                                .hasShadowBg(false) // 去掉半透明背景
                                .atView(tvDaoGou)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                                .asAttachList(values,
                                        new int[]{}, new OnSelectListener() {
                                            @Override
                                            public void onSelect(int position, String text) {
                                                tvDaoGou.setText(text);
                                                currentGiudCode = data.get(position);
                                            }
                                        }).show();
                    }

                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * Shows nothing for a null or empty response. Otherwise it lists the entity names, and the
     * picked entity is stored in dto, whose code save sends in head mode.
     */
    @Override
    public void showCommonFilter(CommonFilterEntity bean) {
        if (bean != null && bean.getEntities() != null && bean.getEntities().size() > 0) {
            List<CommonFilterEntity.EntitiesDTO> entities = bean.getEntities();
            String[] values = new String[entities.size()];
            for (int i = 0; i < entities.size(); i++) {
                values[i] = entities.get(i).getName();
            }
            new XPopup.Builder(AddVipActivity.this)
                    .hasShadowBg(false) // 去掉半透明背景
                    .atView(tvStore)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                    .asAttachList(values,
                            new int[]{}, new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    tvStore.setText(text);
                                    dto = entities.get(position);
                                }
                            }).show();
        }

    }
}
