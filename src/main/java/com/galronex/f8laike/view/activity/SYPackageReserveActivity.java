/*
 * Screen for creating, editing or viewing a package reservation: the user fills in the booker,
 * phone, party size, time, package and source, then saves. initViewsAndEvents reads the intent
 * extras. Types 1 and 2 register the click handlers that make the form editable, types 2 and 0
 * load an existing record through getInfo, and any other type only displays it. Looking up a VIP
 * runs getQtsyVip → showVip → getVipDetailList → howVipDetailList, and that chain can loop back
 * into getQtsyVip with a chosen code. The fields vipCode, ydly, cxid and dataBean carry state
 * between these steps, and save reads them together with the bound views.
 */
package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.popuwindow.BottomChooseBjtcPopupWindow;
import com.galronex.f8laike.customview.popuwindow.BottomChooseVipPopupWindow;
import com.galronex.f8laike.customview.popuwindow.LookupVipPopupWindow;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.PriceSourcePopupWindow;
import com.galronex.f8laike.databinding.ActivitySyPackageReserveBinding;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.BjSaveBean;
import com.galronex.f8laike.entity.bean.BjydDetailBean;
import com.galronex.f8laike.entity.bean.PackageCxListBean;
import com.galronex.f8laike.entity.sy.SYSalesListEntity;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.model.SYXiaoShouModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SYPackageReserveActivity extends XDBaseActivity {
    /**
     * Set in getLayoutView; every view read or write in this class goes through this binding.
     */
    private ActivitySyPackageReserveBinding binding;
    /**
     * bjh and djbh come from the intent, but a successful getInfo overwrites bjh and sets cxid
     * from the loaded record; save sends all three.
     */
    private String bjh, djbh, cxid;
    private List<SYSalesListEntity.DataDTOX.DataDTO> list = new ArrayList<>();

    /**
     * True only after the user picks one entry from the multi-VIP list; howVipDetailList then
     * matches the returned rows against vipCode instead of taking the first row.
     */
    private boolean isSelectVip = false;

    //vip码
    String vipCode="";
    /**
     * Copied from the QX19 button permission in initPermission and passed to LookupVipPopupWindow
     * each time it is built.
     */
    private boolean isShowVip=false;
    /**
     * Rebuilt on every showLookupVip call; showSelectVipInfo and onActivityResult use the latest
     * instance.
     */
    private LookupVipPopupWindow vipPopup;//查询Vip弹窗

    @Override
    protected View getLayoutView() {
        // The root view comes from this binding, which is why getLayoutId returns 0.
        binding = ActivitySyPackageReserveBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    public static final int REQUEST_CODE_SCAN = 0X01;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 0X02;//是否是连续扫码
    public static final int REQUEST_CODE_SCAN_YHJ = 0X03;
    /**
     * The only request code checked in onActivityResult besides 0X101, which is used by addVip.
     */
    public static final int REQUEST_VIP_CODE_SCAN = 0X102;//查询vip的扫码

    /**
     * Extras read by CamActivity; scanVipCard sets the title and turns continuous scanning off.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * Null until the first successful fetch in getBjtc; later taps reuse this cached list without
     * another request.
     */
    private List<PackageCxListBean.DataBean> cxList;
    /**
     * Package picked in this session; when set, save uses its id as cxid and overrides any cxid
     * loaded by getInfo.
     */
    private PackageCxListBean.DataBean dataBean;

    private int viewType = 0;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("预定");
        Intent intent = getIntent();
        bjh = intent.getStringExtra("bjh");
        viewType = intent.getIntExtra("type", 0);
        djbh = intent.getStringExtra("djbh");
        initPermission();
        // Type 1 is a fresh, editable form; type 2 is an editable existing record. Any other value
        // loads the record but registers no click handlers, so taps do nothing.
        if (viewType == 1) {
            initClick();
        } else if (viewType == 2) {
            initClick();
            getInfo(djbh);
        } else {
            getInfo(djbh);
        }

    }
    /**
     * Must run before getInfo's callback, which updates the selected flags on the keyValues
     * entries built here.
     */
    private void initPermission() {
        // Scans the whole list; if QX19 appears more than once, the last entry decides isShowVip.
        for (int i = 0; i < BaseApplication.mInstance.syxsbuttonpermission.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO bean =
                    BaseApplication.mInstance.syxsbuttonpermission.get(i);
            if ("QX19".equals(bean.getButtonCode())) {
                isShowVip = bean.isHasPermission();
            }
        }
        // The keys 0/1/2 are the ydly codes that getInfo maps to labels; phone booking starts
        // selected to match ydly's default "0".
        KeyValueEntity dh=new KeyValueEntity();
        dh.setSelected(true);
        dh.setKey("0");
        dh.setValue("电话预约");

        KeyValueEntity mt=new KeyValueEntity();
        mt.setKey("1");
        mt.setValue("美团预约");

        KeyValueEntity lk=new KeyValueEntity();
        lk.setKey("2");
        lk.setValue("老客户预约");
        keyValues.add(dh);
        keyValues.add(mt);
        keyValues.add(lk);
    }


    /**
     * 接口获取预定详情
     *
     * @param djbh
     */
    private void getInfo(String djbh) {
        // The loading indicator is hidden in both callbacks, so a failed request does not leave it
        // showing.
        baseShowLoading("");
        NetworkUtils.getBjydDetail(djbh, new NetworkUtils.ApiCallback<BjydDetailBean>() {
            @Override
            public void onSuccess(BjydDetailBean bean) {
                baseHideLoading();
                // Only the response object is null-checked; getData() is used directly.
                if (bean != null) {
                    BjydDetailBean.DataBean data = bean.getData();
                    String mc = data.getMc();
                     // vipCode and cxid are kept in fields even though they are not shown, so a
                     // later save resubmits the same VIP and package.
                     vipCode = data.getVpdm();
                    cxid = data.getCxid();
                    bjh = data.getBjh();
                    if (mc != null) {
                        binding.etBgVipInput.setText(mc);
                    }
                    String sj = data.getSj();
                    if (sj != null) {
                        binding.etBjSj.setText(sj);
                    }
                    String ydsl = data.getYdsl();
                    if (ydsl != null) {
                        binding.etBjNum.setText(ydsl);
                    }
                    //ydly
                    ydly = data.getYdly();
                    // A code other than 0, 1 or 2 leaves the source label unchanged, but ydly
                    // still holds that code.
                    if ("0".equals(ydly)) {
                        binding.tvReserveSource.setText("电话预约");
                    } else if ("1".equals(ydly)) {
                        binding.tvReserveSource.setText("美团预约");
                    } else if ("2".equals(ydly)) {
                        binding.tvReserveSource.setText("老客户预约");
                    }
                    // Marks the option matching the loaded ydly so the source popup opens on it; a
                    // null ydly leaves every option unselected.
                    if(keyValues != null) {
                        for (KeyValueEntity entity : keyValues) {
                            if (entity.getKey().equals(ydly)) {
                                entity.setSelected(true);
                            } else {
                                entity.setSelected(false);
                            }
                        }
                    }


                    String hdmc = data.getHdmc();
                    if (hdmc != null) {
                        binding.tvReserveInfo.setText(hdmc);
                    }
                    String rq_s = data.getRq_s();
                    if (rq_s != null) {
                        binding.tvReserveTime.setText(rq_s);
                    }
                    String bz = data.getBz();
                    if (bz != null) {
                        binding.etBjBz.setText(bz);
                    }

                }
            }
            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
            }
        });
    }

    /**
     * Defaults to "0" (phone booking), which save sends if the user never opens the source popup.
     */
    private String ydly="0";//预订来源key
    private List<KeyValueEntity> keyValues=new ArrayList<>();

    private void initClick() {
        binding.tvBjVip.setOnClickListener(this);
        binding.llBjYysj.setOnClickListener(this);
        binding.llBjTc.setOnClickListener(this);
        binding.tvBjydConfirm.setOnClickListener(this);
        binding.tvBjydCancel.setOnClickListener(this);
        binding.llReserveSource.setOnClickListener(this);
        // New forms start with a party size of 1; for type 2 the getInfo callback later replaces
        // it if the record has a size.
        binding.etBjNum.setText("1");
    }

    private void getBjtc() {
        // A failed fetch leaves cxList null, so the next tap on the package row tries again.
        if (cxList == null) {
            NetworkUtils.getBjcx(UserManager.getSYUserShopCode(), new NetworkUtils.ApiCallback<PackageCxListBean>() {
                @Override
                public void onSuccess(PackageCxListBean bean) {
                    if (bean != null) {
                        cxList = bean.getData();
                        showSelectCxInfo(cxList);
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                }
            });
        } else {
            showSelectCxInfo(cxList);
        }
    }

    /**
     * 展示套餐列表
     *
     * @param list 数据
     */
    private void showSelectCxInfo(List<PackageCxListBean.DataBean> list) {
        BottomChooseBjtcPopupWindow popup = (BottomChooseBjtcPopupWindow) new XPopup.Builder(SYPackageReserveActivity.this).asCustom(new BottomChooseBjtcPopupWindow(this, list, "请选择套餐"));
        popup.show();
        popup.setOnEnsureClick(new BottomChooseBjtcPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(PackageCxListBean.DataBean bean, int position) {
                // Only the name is shown; the id is read from dataBean when save builds the
                // request.
                dataBean = bean;
                binding.tvReserveInfo.setText(bean.getHdmc());

            }
        });
    }

    /**
     * 扫会员卡
     */
    private void scanVipCard() {
        ActivityOptionsCompat animationsCompat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        //分别对应进入动画和退出动画

        Intent intent = new Intent(SYPackageReserveActivity.this, CamActivity.class);

        intent.putExtra(KEY_TITLE, "扫描vip卡");
        intent.putExtra(KEY_IS_CONTINUOUS, false);
        // The scanned text comes back to onActivityResult under REQUEST_VIP_CODE_SCAN.
        ActivityCompat.startActivityForResult(SYPackageReserveActivity.this, intent, REQUEST_VIP_CODE_SCAN, animationsCompat.toBundle());
    }

    /**
     * 开启扫码
     */
    private void startScanVip() {
        // Without camera permission, an explanation popup is shown first; confirming it dismisses
        // the popup and calls scanVipCard.
        if (ContextCompat.checkSelfPermission(SYPackageReserveActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(SYPackageReserveActivity.this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            popup.setYesOnClickListener(view1 -> {
                scanVipCard();
                popup.dismiss();
            });
            popup.show();

        } else {
            scanVipCard();
        }

    }

    /**
     * @param: []
     * @return: void
     * @description: 新增会员
     */
    private void addVip() {
        Intent intent = new Intent(SYPackageReserveActivity.this, AddVipActivity.class);
        // The result, with the new member's phone in the "tel" extra, is handled in
        // onActivityResult under 0X101.
        startActivityForResult(intent, 0X101);
    }

    /**
     * @param: []
     * @return: void
     * @description: 查询会员
     */
    private void showLookupVip() {
        vipPopup = (LookupVipPopupWindow) new XPopup.Builder(this)

                .asCustom(new LookupVipPopupWindow(this,isShowVip));
        vipPopup.setOnAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addVip();
            }
        });
        vipPopup.setOnScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               startScanVip();
            }
        });
        vipPopup.setOnSureClickListener(new LookupVipPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String code) {
                // A typed code starts a fresh lookup, so the earlier list choice must not steer
                // howVipDetailList.
                isSelectVip = false;
                vipPopup.dismiss();
                //获取会员信息
                getQtsyVip(UserManager.getSYUserShopCode(), code);

            }
        });
        vipPopup.show();
    }

    /**
     * @param: [deptCode, code]
     * @return: void
     * @description: 获取vip信息
     */
    private void getQtsyVip(String deptCode, String code) {
        // The result is delivered on the main thread, and the subscription is registered through
        // addSubscription.
        new SYXiaoShouModel().getQtsyVip(deptCode, code).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SYVipKardEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(SYVipKardEntity entity) {
                showVip(entity, code);

            }

            @Override
            public void onFailure(int errorCode, String msg, Object obj) {
                showVipErrorMessage(msg);
            }
        });
    }

    /**
     * @param: [msg]
     * @return: void
     * @description: 提示错误信息
     */
    private void showVipErrorMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * @param: [entity, code]
     * @return: void
     * @description: 输入vip卡后
     */
    private void showVip(SYVipKardEntity entity, String code) {
        // The store setting that allows falling back to a customer-name search when a code is not
        // found.
        String vpcxbymc= UserManager.getSYUserInfo().getZdkzb().getVpcxbymc();
        // Status 1 with data searches by the card's phone number; status -1 with the setting "1"
        // treats the typed text as a customer name. For example, typing "Li" on an unknown card
        // calls getVipDetailList("", shop, "Li"); every other case shows a toast.
        if (entity != null && entity.getStatus() == 1 && entity.getData() != null) {
            //按手机号查询会员详情
            getVipDetailList(entity.getData().getTel(), UserManager.getSYUserShopCode(), "");
        }else if(entity != null && entity.getStatus() == -1&& "1".equals(vpcxbymc)){
            //以输入内容作为顾客名称查询
            getVipDetailList("", UserManager.getSYUserShopCode(), code);
        } else {
            // Shows the server message when there is a response, otherwise a fixed not-found text.
            ToastUtils.showShort(entity!=null?entity.getMessage():"没有查到该会员");
        }
    }


    /**
     * @param: [tel, deptCode, gkmc]
     * @return: void
     * @description: 获取会员详情
     */
    private void getVipDetailList(String tel, String deptCode, String gkmc) {
        new SYXiaoShouModel().getVipDetailList(tel, deptCode, gkmc).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SyVipDetailListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(SyVipDetailListEntity entity) {
                // gkmc is passed along so howVipDetailList can tell a phone search (empty name)
                // from a name search.
                howVipDetailList(entity, gkmc);
            }

            @Override
            public void onFailure(int errorCode, String msg, Object obj) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * @param: [entity, gkmc]
     * @return: void
     * @description: 展示VIP用户详情信息
     */
    private void howVipDetailList(SyVipDetailListEntity entity, String gkmc) {
        // An empty or missing result list goes straight to the not-found toast.
        if (entity != null && entity.getData() != null && entity.getData().getData().size() > 0) {

            // After a pick from the list, the re-query returns the member's rows; the one whose
            // vip code equals vipCode fills name and phone, and the method stops there.
            if (!TextUtils.isEmpty(vipCode) && isSelectVip) {
                for (SyVipDetailListEntity.DataDTOX.DataDTO bean : entity.getData().getData()) {
                    if (vipCode.equals(bean.getVip_code())) {
                        binding.etBgVipInput.setText(bean.getCustomer_name());
                        binding.etBjSj.setText(bean.getTel());
                        LogUtils.i("================");
                        return;
                    }
                }

            }
            //判断是否直接选择，或者开单的手机号是否存在
            if (TextUtils.isEmpty(gkmc) && entity.getData().getData().size() == 1) {
            LogUtils.i("==================");

                SyVipDetailListEntity.DataDTOX.DataDTO dataDTO = entity.getData().getData().get(0);
                //列表长度为1
                vipCode = dataDTO.getVip_code();
                binding.etBgVipInput.setText(dataDTO.getCustomer_name());
                binding.etBjSj.setText(dataDTO.getTel());
            } else {
                //用户直接选择
                List<SyVipDetailListEntity.DataDTOX.DataDTO> gkmcDate = entity.getData().getData();
                // A name search with a single hit re-runs getQtsyVip with that row's vip code. If
                // that returns status 1, the next pass is a phone search and fills the form.
                if (gkmcDate.size() == 1) {
                    vipCode = gkmcDate.get(0).getVip_code();
                    getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
                } else {
                    //选择多个会员
                    showSelectVipInfo(gkmcDate);
                }
            }
        } else {
            ToastUtils.showShort("查不到会员信息");
        }
    }

    /**
     * 选择会员信息
     * @param gkmcDate
     */
    private void showSelectVipInfo(List<SyVipDetailListEntity.DataDTOX.DataDTO> gkmcDate) {
        BottomChooseVipPopupWindow popup = (BottomChooseVipPopupWindow) new XPopup.Builder(this).asCustom(new BottomChooseVipPopupWindow(this, gkmcDate, "请选择VIP"));
        popup.show();
        popup.setOnEnsureClick(new BottomChooseVipPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String code, int position) {
                // Set before the re-query so that howVipDetailList matches the result rows against
                // the chosen code.
                isSelectVip = true;
                vipPopup.dismiss();
                vipCode=code;
                getQtsyVip(UserManager.getSYUserShopCode(),code);
            }
        });
    }

    /**
     * 选择预订时间
     *
     * @param tView
     */
    public void setDate(TextView tView) {
        // The picker opens at the current time and is limited to 2013-01-01 through 2050-12-31;
        // Calendar months are zero-based, so 0 is January and 11 is December.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
//时间选择器
        TimePickerView pvTime = new TimePickerBuilder(SYPackageReserveActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The formatted text in this view is what save later sends as rq_s.
                tView.setText(DateUtils.getDate2(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))//取消按钮文字颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)

                .build();
        // The picker is built in dialog mode and is shown only when that dialog exists; otherwise
        // the tap has no visible effect.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Stretches the picker to full width and pins it to the bottom edge, matching the
            // bottom gravity set on the window below.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom
                dialogWindow.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }

    /**
     * 保存预订信息
     */
    private void save() {
        // Required fields are checked in order (name, phone, count, time); the first empty one
        // shows a toast and returns before any request is sent.
        JSONObject params = new JSONObject();
        // djbh is present only when an existing record was opened, so new bookings are sent
        // without it.
        if (!TextUtils.isEmpty(djbh)) {
            params.put("djbh", djbh);
        }
        String vipName = binding.etBgVipInput.getText().toString();
        if (TextUtils.isEmpty(vipName)) {
            ToastUtils.showShort("请输入预订人");
            return;
        }
        params.put("mc", vipName);
        String vipPhone = binding.etBjSj.getText().toString();
        if (TextUtils.isEmpty(vipPhone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        params.put("sj", vipPhone);
        String num = binding.etBjNum.getText().toString();
        if (TextUtils.isEmpty(num)) {
            ToastUtils.showShort("请输入预订人数");
            return;
        }
        params.put("ydsl", num);

        String time = binding.tvReserveTime.getText().toString();
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showShort("请输入预订时间");
            return;
        }
        params.put("rq_s", time);
        params.put("ydly", ydly);
        // The package picked in this session wins; otherwise the cxid loaded by getInfo is used,
        // or null if there was neither.
        if (dataBean != null) {
            cxid = dataBean.getId() + "";
        }
        params.put("cxid", cxid);
        String bz = binding.etBjBz.getText().toString();
        if (!TextUtils.isEmpty(bz)) {
            params.put("bz", bz);
        }
        params.put("bjh", bjh);
        params.put("sddm", UserManager.getSYUserShopCode());
        params.put("jdr", UserManager.getZdrName());
        params.put("vpdm", vipCode);
        params.put("dydm", UserManager.getSYUserDydm());

        NetworkUtils.saveBjInfo(params.toJSONString(), new NetworkUtils.ApiCallback<BjSaveBean>() {
            @Override
            public void onSuccess(BjSaveBean bean) {
                // Only status 1 closes the screen; other statuses show the server message, and a
                // network failure shows nothing.
                if (bean.getStatus() == 1) {
                    finish();
                    ToastUtils.showShort("预订成功");
                } else {
                    ToastUtils.showShort(bean.getMessage());

                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Puts the scanned code into the lookup popup, if one exists, and starts the same lookup
        // chain as typing it.
        if(resultCode==RESULT_OK&&requestCode==REQUEST_VIP_CODE_SCAN&&data!=null){
            String result = CameraScan.parseScanResult(data);
            if(vipPopup!=null){
                vipPopup.setCode(result);
            }
            getQtsyVip(UserManager.getSYUserShopCode(), result);
        }else if(resultCode==RESULT_OK&&requestCode==0X101){
            // The new member's phone is used as the lookup code; no null check on data is made for
            // this request code.
            String gkmc = data.getStringExtra("tel");
            data.getStringExtra("name");
            if(vipPopup!=null){
                vipPopup.setCode(gkmc);
            }
            getQtsyVip(UserManager.getSYUserShopCode(), gkmc);
        }
    }

    private void showSourceDialog(){


        // The popup receives keyValues itself, with the current selection flags, so it opens on
        // the active source.
        PriceSourcePopupWindow popup = (PriceSourcePopupWindow) new XPopup.Builder(SYPackageReserveActivity.this).asCustom(new PriceSourcePopupWindow(this, keyValues));
        popup.setTitle("请选择来源");

        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // popup.entity is the option the user chose; ydly stores its key for save, and the
                // label shows its value.
                if(popup!=null&&popup.entity!=null){
                    ydly=popup.entity.getKey();
                    binding.tvReserveSource.setText(popup.entity.getValue());

                }
            }
        });
        popup.show();

    }



    @Override
    public void onClick(View view) {
        // These ids only receive clicks after initClick has run, which happens for types 1 and 2.
        switch (view.getId()) {
            case R.id.tv_bj_vip:
                //展示vip查询
                showLookupVip();
                break;
            case R.id.ll_bj_yysj:
                setDate(binding.tvReserveTime);
                break;
            case R.id.ll_bj_tc:
                getBjtc();
                break;
            case R.id.tv_bjyd_confirm:
                save();
                break;
            case R.id.tv_bjyd_cancel:
                finish();
                break;
            case R.id.ll_reserve_source:
                showSourceDialog();
                break;
        }
    }
}
