/*
 * Runs the deposit-order screen: it builds a cart of goods rows, prices them through the
 * presenter, asks for promotions after each cart change, totals the checked rows and sends a
 * record plus detail JSON to the receipt confirmation screen. It works in two modes. With
 * isGetDetail false the user fills in a new deposit, including the deposit amount. With
 * isGetDetail true a stored deposit order has been loaded, most edits are refused and settlement
 * reuses the stored amount. goodsList, the guide strings, currentVip and several cursors are
 * shared between the presenter callbacks. Settling always starts with an error-receipt query, and
 * doJiesuan runs only after showSalesErrorList finds none.
 */
package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomChoosePopupWindow;
import com.galronex.f8laike.customview.popuwindow.EditDepositPopupWindow;
import com.galronex.f8laike.customview.popuwindow.EditDiscountPopupWindow;
import com.galronex.f8laike.customview.popuwindow.EditPhonePopupWindow;
import com.galronex.f8laike.customview.popuwindow.EditPricePopuWindown;
import com.galronex.f8laike.customview.popuwindow.LookupVipPopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.databinding.ActivitySyXiaoshou2Binding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.CouponInfoBean;
import com.galronex.f8laike.entity.bean.DepositDetailBean;
import com.galronex.f8laike.entity.bean.DepositListBean;
import com.galronex.f8laike.entity.bean.GoodsExchangeBean;
import com.galronex.f8laike.entity.bean.GoodsPackageBean;
import com.galronex.f8laike.entity.bean.ReadStockBean;
import com.galronex.f8laike.entity.bean.SalesErrorListBean;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYCouponInfoEntity;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderBackEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.entity.sy.SyPromotionGoods;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.BluetoothUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCode3Activity;
import com.galronex.f8laike.view.activity.scanning.QRCodeSyBluetoothActivity;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter results come back through the ISYXiaoShouContract.View callbacks. Row button taps
 * reach onItemChildClick, and header and footer taps reach the listeners set in addHeaderView and
 * the ButterKnife onClick.
 */
public class SYXiaoShouDepositActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View, OnItemChildClickListener {

    /**
     * Inflated in getLayoutView; initViewsAndEvents reads tvGetGood from it.
     */
    private ActivitySyXiaoshou2Binding binding;
    /**
     * Built in initRecyclerView over goodsList. The code adds rows through addData, while totals
     * and the request builders read goodsList.
     */
    private SyCarGoodsAdapter adapter;

    /**
     * Cart rows. clearData and showPromotionGoods empty it directly, and jiSuanJiaGe, createDetail
     * and createRecord read it to total and serialize the cart.
     */
    List<SyShowPriceListEntity.DataBean> goodsList = new ArrayList<>();

    /**
     * Header views, assigned each time addHeaderView inflates the header. They are null until
     * initRecyclerView has run, so anything that touches them must come after it.
     */
    TextView tvSell, tvChoose;
    TextView tvGuid;
    TextView tvNote;
    private TextView tvPhoneValue;
    private TextView tvGetTime;
    private LinearLayout llPhoneNumber, llGetTime;
    /**
     * The note text. It is copied into the record header and into every detail row, and it is
     * replaced only by a non-empty entry in the note popup.
     */
    private String remark = "";

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_edt)
    TextView tvEdit;
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;
    @BindView(R.id.ll_title_more)
    LinearLayout llTitleMore;
    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    @BindView(R.id.tv_sy_edit_discount)
    TextView tvEditDiscount;
    @BindView(R.id.tv_sy_edit_price)
    TextView tvEditPrice;
    @BindView(R.id.ll_guadan_history)
    LinearLayout llGuadanHistory;

    /**
     * The title drop-down menu, built once in initWeiboPop and shown from the title button
     * listener set in initTitleMore.
     */
    private EasyPopup mMenuPop;
    /**
     * Set only by showOrderDetail from a loaded deposit record and read only by jiesuan, which
     * parses it as the deposit already paid.
     */
    private String depositMoney;
    /**
     * Document number and guide code of the loaded deposit record, forwarded by jiesuan as
     * deposit_djbh and deposit_dydm.
     */
    private String recordDjbh;
    private String recordDydm;

    /**
     * The screen's views come from the binding that getLayoutView inflates.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }
    /**
     * Sent as the pending_order extra when the pickup list opens; clearData resets it to null.
     */
    private SyPendingOrderDateEntity pendingOrder;

    @Override
    public void showCouponInfo(CouponInfoBean couponInfoBean, String code) {

    }

    @Override
    public void showCouponInfo2(SYCouponInfoEntity entity, String code, CouponInfoBean couponInfoBean) {

    }

    @Override
    public void showCouponList(SYCouponEntity entity) {

    }

    @Override
    public void showGoodsExchange(GoodsExchangeBean goodsExchangeBean, List<SyShowPriceListEntity.DataBean> list, boolean isScan) {

    }

    @Override
    public void showGoodsPackageInfo(GoodsPackageBean goodsPackageBean, int position) {

    }

    @Override
    public void verify(String code, Boolean success, String message) {

    }

    @Override
    public void showGuideList(SyGuideEntity entity) {

    }

    @Override
    public void showCouponFail(String message) {

    }

    @Override
    public void showKuweiList(SyKuweiBean entity, boolean isScan) {

    }

    @Override
    public void showPendinOrderSuccess(SyPendingOrderBackEntity entity) {

    }

    @Override
    public void showPendinOrderListSuccess(SyPendingOrderDateEntity entity) {

    }

    @Override
    protected View getLayoutView() {
        // Inflated with the activity's own inflater. The returned root is the screen's content,
        // and initViewsAndEvents later reads binding.tvGetGood from the same binding.
        binding = ActivitySyXiaoshou2Binding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    /**
     * 常量
     */
    public static final int REQUEST_CODE_SCAN = 0X01;
    /**
     * Request codes that let onActivityResult tell a single scan (1) from a continuous scan (2).
     * startScan chooses between them from its isContinuous flag.
     */
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 0X02;
    /**
     * Extra keys put on every scanner Intent started here: the title to show and whether scanning
     * should continue after the first code.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";

    /**
     * Request code for the VIP card scan started by scanVipCard. The screen's other request codes
     * appear as literals: 200 guides, 202 goods picker, 203 deposit pickup, 257 new VIP and 333
     * confirmation.
     */
    public static final int REQUEST_VIP_CODE_SCAN = 258;

    /**
     * 提示
     */
    private TextView tvTip;

    /**
     * 选中商品总数
     */
    int totalCount;

    /**
     * 选中商品总价
     */
    double totalPrice;

    /**
     * Card discount from showVip. It becomes "1" when the card reply has none, and
     * showVipDetailList copies it into currentVip as the rebate later sent as vpzk.
     */
    private String zkMain;

    /**
     * Cursor into the loaded deposit rows during the stock-check chain. showOrderDetail sets it to
     * 0, showDjdGoodsKCSL moves it forward and checkDjdKCSL stops when it passes the end.
     */
    private int djdIndex;

    /**
     * Running stock figure for the row being checked. showGoodsKCSL lowers it by the row quantity,
     * update sets it to baseKcsl minus the row quantity, and the minus button raises it by one.
     */
    private int smKcsl = 0;
    /**
     * Last stock quantity read in showGoodsKCSL, truncated to int. update uses it as the base when
     * it rewrites a row's kcsl.
     */
    private int baseKcsl;
    /**
     * Last goods JSON returned by the picker or the continuous scanner. showOrderDetail copies
     * kcsl values from it onto matching loaded rows.
     */
    private JSONArray currGoodsJson = new JSONArray();
    /**
     * Set when showOrderDetail starts a VIP lookup, so the showVipDetailList that follows keeps
     * the loaded prices instead of re-pricing the cart.
     */
    private boolean pick;
    LookupVipPopupWindow vipPopup;
    /**
     * Permission results from initRecyclerView for whole-order discount, whole-order price and
     * quick VIP add. Leaving edit mode uses the first two to decide which buttons come back.
     */
    private boolean isShowGz;
    private boolean isShowGj;
    private boolean isShowVip;

    /**
     * True while a stored deposit order is shown. Most header and row actions then show a toast
     * and return, and showDeposit skips the amount popup. Only clearData sets it back to false.
     */
    private boolean isGetDetail;
    /**
     * The chosen member. showVipDetailList sets it and clearData and showOrderDetail clear it.
     * When null, record and promotion requests send empty VIP fields and a rebate of 1.
     */
    private SyVipListEntity.DataDTOX.DataDTO currentVip;

    /**
     * 扫码统计
     */
    private String currCode = "";
    /**
     * Scan tallies kept by showTip: each distinct code, a per-code count, the total number of
     * scans and the number of distinct codes.
     */
    private List<String> codes = new ArrayList<>();
    HashMap<String, Good> goodMap = new HashMap<>();
    private int total = 0;
    private int skuNum = 0;

    /**
     * Header views are created inside initRecyclerView, so it must run before showOrderDetail,
     * which writes to tvChoose, tvPhoneValue and llGetTime. initScan loads the sounds before any
     * callback can play them. The error-receipt query passes false, so a clean result only counts
     * and does not start settlement.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("订金");
        binding.tvGetGood.setText("取货");
        initRecyclerView();
        initScan();
        // When the activity is opened with a deposit order extra, that order is loaded at once and
        // the pickup date row is hidden.
        Serializable serializableExtra = getIntent().getSerializableExtra("order");
        if (serializableExtra != null) {
            showOrderDetail(serializableExtra);
            LogUtils.i("========showOrderDetail===");
            llGetTime.setVisibility(View.GONE);
        }
        // Both dates start as today in DateUtils.getDate format. createRecord later sends the
        // first as cashDate and rq and the second as yqrq.
        tvSell.setText(DateUtils.getDate(new Date()));
        tvGetTime.setText(DateUtils.getDate(new Date()));
        initWeiboPop();
        initTitleMore();
        // 查询是否有异常小票
        mPresenter.getSalesListError(UserManager.getSYUserShopCode(),"0",false);
    }

    /**
     * Walks the permission tree MSA100 → MSA112 → QX53 and shows the pending-order history entry
     * when that button is granted. The code never hides the entry here, so a refused or absent
     * permission leaves whatever visibility the layout gives it.
     */
    private void initTitleMore() {
        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        if (permission != null) {
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO> menuPermissions = permission.getMenuPermissions();
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO menu : menuPermissions) {
                if ("MSA100".equals(menu.getMenuCode())) {
                    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = menu.getChildren();
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child : children) {
                        if ("MSA112".equals(child.getMenuCode())) {
                            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttons = child.getButtonPermissions();
                            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO btn : buttons) {
                                if ("QX53".equals(btn.getButtonCode())) {
                                    //有挂单权限
                                    if (btn.isHasPermission()) {
                                        llGuadanHistory.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }

        // Opens the mode menu under the title button, shifted 50dp to the left.
        llTitleMore.setOnClickListener(view -> {
            mMenuPop.showAsDropDown(view,-ConvertUtils.dp2px(50),0);

        });
    }

    /**
     * Builds the two-entry mode menu and colours the deposit entry to mark it as current. Picking
     * sales opens SYXiaoShouActivity and finishes this screen, so the cart here is dropped.
     * Picking deposit only closes the menu.
     */
    private void initWeiboPop() {
        mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_center_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        TextView tvSy = mMenuPop.findViewById(R.id.tv_more_sy);
        TextView tvDj = mMenuPop.findViewById(R.id.tv_more_dj);
        tvDj.setTextColor(getResources().getColor(R.color.color_blue));

        tvSy.setOnClickListener(view -> {
            Intent intent = new Intent(SYXiaoShouDepositActivity.this, SYXiaoShouActivity.class);
            startActivity(intent);
            finish();
        });
        tvDj.setOnClickListener(view -> {
            mMenuPop.dismiss();
        });
    }

    private SoundPool soundPool;
    private int soundFailed;
    private int soundID;

    @SuppressLint("NewApi")
    private void initScan() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(audioAttributes).build();
        soundID = soundPool.load(this, R.raw.mark, 1);
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    /**
     * Applies three button permissions from the application-wide list. QX51 drives the whole-order
     * discount button and isShowGz, QX34 the whole-order price button and isShowGj, and QX19
     * isShowVip, which is later handed to the VIP lookup popup. A code missing from the list
     * leaves its flag false and its button as the layout sets it.
     */
    private void initRecyclerView() {
        for (int i = 0; i < BaseApplication.mInstance.syxsbuttonpermission.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission = BaseApplication.mInstance.syxsbuttonpermission.get(i);
            if ("QX51".equals(buttonPermission.getButtonCode())) {//整单改折
                if (buttonPermission.isHasPermission()) {
                    LogUtils.i("有整单改折权限");
                    isShowGz = true;
                    tvEditDiscount.setEnabled(true);
                    tvEditDiscount.setVisibility(View.VISIBLE);
                } else {
                    isShowGz = false;
                    LogUtils.i("没有整单改折权限");
                    tvEditDiscount.setEnabled(false);
                    tvEditDiscount.setVisibility(View.GONE);
                }
            } else if ("QX34".equals(buttonPermission.getButtonCode())) {//整单改价
                if (buttonPermission.isHasPermission()) {
                    isShowGj = true;
                    LogUtils.i("有整单改价权限");
                    tvEditPrice.setEnabled(true);
                    tvEditPrice.setVisibility(View.VISIBLE);
                } else {
                    isShowGj = false;
                    LogUtils.i("没有整单改价权限");
                    tvEditPrice.setEnabled(false);
                    tvEditPrice.setVisibility(View.GONE);
                }
            } else if ("QX19".equals(buttonPermission.getButtonCode())) {//快捷新增会员
                if (buttonPermission.isHasPermission()) {
                    isShowVip = true;
                } else {
                    isShowVip = false;
                }
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvGoods.setLayoutManager(layoutManager);
        // The adapter gets goodsList itself. Its child-click events come to onItemChildClick, and
        // addHeaderView needs this adapter to exist first.
        adapter = new SyCarGoodsAdapter(goodsList);
        adapter.setDjd(true);
        rcvGoods.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        addHeaderView();
    }

    /**
     * 添加头布局
     */
    public void addHeaderView() {
        // Old headers are removed first so a repeat call does not stack a second header. Every
        // header field is then reassigned from the new view.
        adapter.removeAllHeaderView();
        View headerView = LayoutInflater.from(this).inflate(R.layout.sy_xiao_shou_header2, null);
        tvSell = headerView.findViewById(R.id.tv_sell);
        tvGuid = headerView.findViewById(R.id.tv_guid);
        tvChoose = headerView.findViewById(R.id.tv_choose_vip);
        tvNote = headerView.findViewById(R.id.tv_note);
        tvGetTime = headerView.findViewById(R.id.tv_get_time);
        tvPhoneValue = headerView.findViewById(R.id.tv_phone_value);
        llGetTime = headerView.findViewById(R.id.ll_get_time);
        llPhoneNumber = headerView.findViewById(R.id.ll_phone_number);

        // The phone row is disabled once a member is picked (showVipDetailList, result 257 or a
        // loaded order with a VIP), so the member's number cannot be edited by hand.
        llPhoneNumber.setOnClickListener(v->{showPhonePopup();});

        headerView.findViewById(R.id.ll_get_time).setOnClickListener(v -> {
            setGetDate();
        });
        //设置销售时间
        headerView.findViewById(R.id.ll_sell_time).setOnClickListener(view -> {
            setDate();
        });

        /**
         * 选择导购员
         */
        headerView.findViewById(R.id.ll_daogou).setOnClickListener(view -> {
            // Request 200. Its result rebuilds the comma-joined guide fields and the discount
            // range in onActivityResult.
            startActivityForResult(new Intent(this, SYSelectDaoGouListActivity.class), 200);
        });

        /**
         * 选择vip
         */
        headerView.findViewById(R.id.ll_vip).setOnClickListener(view -> {
            // The VIP, scan and add-goods entries all check edit mode first and the loaded-order
            // lock second, so each shows one toast and nothing else happens.
            if (isEdit) {
                ToastUtils.showShort("请点击完成退出编辑模式再操作");
            } else {
                if (isGetDetail) {
                    ToastUtils.showShort("订金单不可进行其他操作");
                    return;
                }
                startVipActivity();
            }
        });

        /**
         * 添加备注
         */
        headerView.findViewById(R.id.ll_note).setOnClickListener(view -> {
            showMyDialog();
        });

        /**
         * 单条扫码
         */
        headerView.findViewById(R.id.ll_scan).setOnClickListener(view -> {
            if (isEdit) {
                ToastUtils.showShort("请点击完成退出编辑模式再操作");
            } else {
                if (isGetDetail) {
                    ToastUtils.showShort("订金单不可进行其他操作");
                    return;
                }
                prepareScan(false);
            }
        });
        /**
         * 连续扫码
         */
        headerView.findViewById(R.id.ll_scan_more).setOnClickListener(view -> {
            if (isEdit) {
                ToastUtils.showShort("请点击完成退出编辑模式再操作");
            } else {
                if (isGetDetail) {
                    ToastUtils.showShort("订金单不可进行其他操作");
                    return;
                }
                prepareScan(true);
            }
        });

        /**
         * 选择商品
         */
        headerView.findViewById(R.id.ll_add_goods).setOnClickListener(view -> {
            if (isEdit) {
                ToastUtils.showShort("请点击完成退出编辑模式再操作");
            } else {
                if (isGetDetail) {
                    ToastUtils.showShort("订金单不可进行其他操作");
                    return;
                }
                // The local goods store is wiped before the picker opens. The 202 result can fall
                // back to queryAll, and that read must then hold only goods picked this time.
                DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
                Intent intent = new Intent(this, SYAddGoodsListActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 202);
            }
        });

        adapter.addHeaderView(headerView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens a date-only picker for the pickup date, ranging from 2013-01-01 to 2050-12-31
     * (Calendar months count from 0, so 0 is January and 11 is December) and starting on today.
     * The chosen date goes straight into tvGetTime with no further check.
     */
    private void setGetDate() {
        if (isGetDetail) {
            ToastUtils.showShort("订金单不可进行其他操作");
            return;
        }
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so this log shows a month one lower than the calendar
        // month.
        LogUtils.i(calendar.get(Calendar.YEAR) + "===" + calendar.get(Calendar.MONTH) + "=====" + calendar.get(Calendar.DATE));
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerView pvCustomLunar = new TimePickerBuilder(this, (date, v) -> {
            String time = DateUtils.getDate(date);
            tvGetTime.setText(time);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.them_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))//取消按钮文字颜色
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        // The picker is shown only when built in dialog mode. Its container is laid full width at
        // the bottom, with a slide animation and a 0.3 dim behind it.
        Dialog mDialog = pvCustomLunar.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomLunar.getDialogContainerLayout().setLayoutParams(params);
            //设置动画
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //改为底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
                //背景变暗程度
                dialogWindow.setDimAmount(0.3f);
            }
            pvCustomLunar.show();
        }
    }

    /**
     * Opens the phone popup pre-filled with the current number. On confirm, the popup's price
     * field, which holds the entered text, is copied into tvPhoneValue. The number is checked only
     * later, in doJiesuan, through CommonUtils.isMobile.
     */
    private void showPhonePopup() {
        if (isGetDetail) {
            ToastUtils.showShort("订金单不可进行其他操作");
            return;
        }
        EditPhonePopupWindow editPopup = (EditPhonePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditPhonePopupWindow(this));
        editPopup.setTitle("请输入手机号");
        editPopup.setOldPrice(tvPhoneValue.getText().toString());
        editPopup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPhoneValue.setText(editPopup.price);
            }
        });
        editPopup.show();
    }

    /**
     * Same picker as setGetDate, but for the sale date. A chosen date is kept only when
     * DateUtils.checkCashTime accepts it; otherwise the old value stays and nothing is shown.
     */
    public void setDate() {
        if (isGetDetail) {
            ToastUtils.showShort("订金单不可进行其他操作");
            return;
        }
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerView pvCustomLunar = new TimePickerBuilder(this, (Date date, View v) -> {
            String time = DateUtils.getDate(date);
            if (DateUtils.checkCashTime(time)) {
                tvSell.setText(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.them_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))//取消按钮文字颜色
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        Dialog mDialog = pvCustomLunar.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomLunar.getDialogContainerLayout().setLayoutParams(params);
            //设置动画
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //改为底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
                //背景变暗程度
                dialogWindow.setDimAmount(0.3f);
            }
            pvCustomLunar.show();
        }
    }

    /**
     * Puts the screen back into new-deposit mode. Called from the clear button and after the
     * confirmation screen returns 333. The dates go back to today, guide, VIP, phone and note are
     * emptied, the phone row is re-enabled and the pickup date row shown. Totals are recomputed to
     * zero before the list refresh.
     */
    public void clearData() {
        isGetDetail = false;
        tvSell.setText(DateUtils.getDate(new Date()));
        tvGetTime.setText(DateUtils.getDate(new Date()));
        daoGouCode = "";
        daoGouName = "";
        daoGouFt = "";
        tvGuid.setText("");

        currentVip = null;
        vipCode = "";
        tvChoose.setText("");

        tvPhoneValue.setText("");

        llPhoneNumber.setEnabled(true);
        llGetTime.setVisibility(View.VISIBLE);

        remark = "";

        goodsList.clear();

        jiSuanJiaGe();

        adapter.notifyDataSetChanged();

        pendingOrder = null;

    }

    /**
     * Builds a price query from every cart row. sptm is spdm, gg1_dm and gg2_dm joined by commas,
     * with sl and kcsl copied as they are. showVipDetailList uses it to re-price the whole cart
     * for a newly chosen member.
     */
    private JSONArray createGoods() {
        JSONArray goods = new JSONArray();
        for (int i = 0; i < goodsList.size(); i++) {
            SyShowPriceListEntity.DataBean dataBean = goodsList.get(i);
            JSONObject obj = new JSONObject();
            obj.put("sptm", dataBean.getSpdm() + "," + dataBean.getGg1_dm() + "," + dataBean.getGg2_dm());
            obj.put("sl", dataBean.getSl());
            obj.put("spdm", dataBean.getSpdm());
            obj.put("gg1_dm", dataBean.getGg1_dm());
            obj.put("gg2_dm", dataBean.getGg2_dm());
            obj.put("small_img", dataBean.getSmall_img());
            obj.put("big_img", dataBean.getBig_img());
            obj.put("kcsl", dataBean.getKcsl());
            goods.add(obj);
        }
        return goods;
    }

    /**
     * 多个品牌促销时
     * 这里要区分 bind_pro和whole_pro
     *
     * @return
     */
    private JSONArray createDetail() {
        // Builds the settlement detail rows from checked rows only, so unchecked rows never reach
        // the confirmation screen. detail_index is the cart position i, not a count of checked
        // rows, so skipped rows leave gaps. Every row carries the full comma-joined guide strings
        // and this row's share from getFtje.
        JSONArray arr = new JSONArray();
        for (int i = 0; i < goodsList.size(); i++) {
            SyShowPriceListEntity.DataBean dataBean = goodsList.get(i);
            if (dataBean.isChecked()) {//只提交选中的商品
                int cx = dataBean.getCx();
                int sl = dataBean.getSl();
                JSONObject obj = new JSONObject();
                obj.put("goods_code", dataBean.getSpdm());
                obj.put("goods_name", dataBean.getSpmc());
                obj.put("color_code", dataBean.getGg1_dm());
                obj.put("size_code", dataBean.getGg2_dm());
                obj.put("guide_user_code", daoGouCode);//导购/组导购员编码
                obj.put("guide_user_name", daoGouName);//导购/组导购员姓名
                obj.put("guide_user_ftbl", daoGouFt);//组导购分摊比例
                obj.put("refer_price", dataBean.getCkj());//参考价（标准价）
                obj.put("zk1", dataBean.getZk());
                obj.put("rebate", dataBean.getZk());
                obj.put("price", CommonUtils.moneyEnd(dataBean.getDj()));
                obj.put("money", CommonUtils.moneyEnd(dataBean.getJe()));
                obj.put("remark", remark);
                obj.put("bind_pro", dataBean.getKbcxdh());
                obj.put("whole_pro", dataBean.getZdcxdh());
                obj.put("bind_pro_name", dataBean.getKbcxmc());
                obj.put("whole_pro_name", dataBean.getZdcxmc());
                // Worked cases: cx 2 gives "1"; cx 0 with sl 3 gives "0"; cx 0 with sl 0 or a
                // negative sl gives "2".
                obj.put("goods_status", cx > 0 ? "1" : sl > 0 ? "0" : "2");// 0普通商品 1促销商品 2赠品
                // A cx of 0 blanks every promotion field, 1 blanks only the whole-order ones, and
                // 2 blanks only the bind ones. Any other cx value, such as 3, keeps both sets as
                // copied above.
                if (cx == 0) {
                    obj.put("kb_id", 0);
                    obj.put("kbcxmc", "");
                    obj.put("kbcxdh", "");
                    obj.put("zdcx_id", 0);
                    obj.put("zdcxmc", "");
                    obj.put("zdcxdh", "");
                    obj.put("bind_pro", "");
                    obj.put("bind_pro_name", "");
                    obj.put("whole_pro", "");
                    obj.put("whole_pro_name", "");
                }
                if (cx == 1) {
                    obj.put("zdcx_id", 0);
                    obj.put("zdcxmc", "");
                    obj.put("zdcxdh", "");
                    obj.put("whole_pro", "");
                    obj.put("whole_pro_name", "");
                }
                if (cx == 2) {
                    obj.put("bind_pro", "");
                    obj.put("bind_pro_name", "");
                    obj.put("kb_id", 0);
                    obj.put("kbcxmc", "");
                    obj.put("kbcxdh", "");
                }
                obj.put("num", dataBean.getSl());
                obj.put("detail_index", i);
                obj.put("dzbh", "");
                obj.put("dzzk", "0");
                obj.put("dzyhje", "0");
                // The row amount is rounded by moneyEnd before it is split among the guides.
                obj.put("guide_user_ftje", getFtje(CommonUtils.moneyEnd(dataBean.getJe())));
                obj.put("GoodsName", dataBean.getSpmc());
                obj.put("GoodsCode", dataBean.getSpdm());
                obj.put("ColorCode", dataBean.getGg1_dm());
                obj.put("SizeCode", dataBean.getGg2_dm());
                obj.put("bzj", dataBean.getCkj());
                obj.put("SkuVipPrice", CommonUtils.moneyEnd(dataBean.getDj()));
                arr.add(obj);
            }
        }
        return arr;
    }

    /**
     * 获取导购员分摊金额
     *
     * @return
     */
    private String getFtje(double je) {
        // Splits an amount among the selected guides by their integer shares in daoGouFt and joins
        // the parts with commas in guide order. Example: daoGouFt "6,4" and je 100 give 6/10*100
        // and 4/10*100, which is "60.0,40.0". Each entry must parse as an int, or Integer.parseInt
        // throws to the caller.
        String ftbl;
        if (daoGouFt.length() > 0) {
            String[] split = daoGouFt.split(",");
            if (split != null && split.length > 0) {
                double total = 0;
                List<Integer> list = new ArrayList<>();
                for (String s : split) {
                    Integer integer = Integer.parseInt(s);
                    total += integer;
                    list.add(integer);
                }

                ftbl = "";
                //分别计算分摊金额
                for (int i = 0; i < list.size(); i++) {
                    double v = list.get(i) / total * je;
                    if (i == list.size() - 1) {//最后一个数不带","
                        ftbl = ftbl + v;
                    } else {
                        ftbl = ftbl + v + ",";
                    }
                }
                return ftbl;
            }
        }
        // With no shares, as after showOrderDetail clears daoGouFt, the whole amount is returned
        // as one part. For example, je 100 gives "100.0".
        ftbl = "";
        if (ftbl.length() == 0) {
            ftbl = ftbl + je;
        }
        return ftbl;
    }

    public String s4() {
        return Double.toHexString(Math.floor((Math.random() + 1) * 0x10000)).substring(1);
    }

    /**
     * 创建单据头
     * @return
     */
    private JSONObject createRecord(double totalMoney) {
        // Builds the settlement header around the given final money. It returns null after a toast
        // when no guide is chosen or the cart is empty, and both callers skip the confirmation
        // screen on null. VIP fields are empty strings when no member is set.
        JSONObject record = new JSONObject();
        record.put("shop_code", UserManager.getSYUserShopCode());
        record.put("cashNum", "0");
        record.put("final_money", totalMoney);
        record.put("pay_money", 0);//支付金额
        record.put("change_money", 0);//找零金额
        record.put("gkname", currentVip == null ? "" : currentVip.getCustomer_name());
        record.put("customer_code", currentVip == null ? "" : currentVip.getCustomer_sn());
        record.put("vip_code", currentVip == null ? "" : currentVip.getVip_code());
        record.put("remark", remark);
        if (TextUtils.isEmpty(daoGouCode)) {
            showToast("请选择导购用户");
            return null;
        }
        // The two splits line up by position; only the first guide's code and name fill the
        // header's guide and dydm fields.
        String[] split = daoGouCode.split(",");
        String[] split2 = daoGouName.split(",");
        record.put("trade_user_code", UserManager.getSYUserCode());
        record.put("trade_user_name", UserManager.getSYUserName());
        record.put("guide_user_code", split[0]);
        record.put("guide_user_name", split2[0]);

        // cashDate and rq take the sale date text, and yqrq below takes the pickup date text, as
        // the pickers last set them.
        record.put("cashDate", tvSell.getText().toString());

        if (goodsList == null || goodsList.size() == 0) {
            showToast("请选择商品");
            return null;
        }

        record.put("sddm", UserManager.getSYUserShopCode());
        record.put("sdmc", UserManager.getSYUserShopName());
        record.put("gkdm", currentVip == null ? "" : currentVip.getCustomer_sn());
        record.put("gkmc", currentVip == null ? "" : currentVip.getCustomer_name());
        record.put("sj", tvPhoneValue.getText().toString());
        record.put("tel", tvPhoneValue.getText().toString());
        record.put("dydm", split[0]);
        record.put("dymc", split2[0]);
        // totalMoney goes in twice: as the number final_money and as the string je.
        record.put("je", totalMoney + "");
        record.put("VIPCode", currentVip == null ? "" : currentVip.getVip_code());
        record.put("address", "");
        record.put("province", "");
        record.put("city", "");
        record.put("district", "");
        record.put("qhlx", "1");
        record.put("sytdm", "0");

        record.put("djbh", "");
        record.put("rq", tvSell.getText().toString());
        record.put("yqrq", tvGetTime.getText().toString());

        // num adds sl over every cart row, checked or not, while createDetail sends only checked
        // rows. Rows with sl 2 and 3 give 5.
        int mehzl = 0;
        for (SyShowPriceListEntity.DataBean dataBean : goodsList) {
            int sl = dataBean.getSl();
            mehzl += sl;
        }
        record.put("num", mehzl);
        return record;
    }

    /**
     * Without camera permission an explanation popup is shown first, and its confirm button goes
     * on to beforeStart. No runtime permission request is made here.
     */
    private void prepareScan(boolean isContinuous) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown popuWindown = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            popuWindown.setYesOnClickListener(view -> {
                beforeStart(isContinuous);
                popuWindown.dismiss();
            });
            popuWindown.show();
        } else
            beforeStart(isContinuous);
    }

    /**
     * On a usable price reply the scan is counted in showTip under currCode; anything else plays
     * the failure sound with a not-found toast.
     */
    @Override
    public void showGoodsPrice(SyShowPriceListEntity syShowPriceListEntity) {
        if (syShowPriceListEntity != null && syShowPriceListEntity.getStatus() == 1 && syShowPriceListEntity.getData() != null && syShowPriceListEntity.getData().size() > 0) {
            showTip(currCode);
        } else {
            showErrorToast(currCode);
        }
    }

    @Override
    public void showErrorToast(String msg) {
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        msg = "此商品（" + currCode + "）,没有对应商品信息";

        ToastUtils.showShort(msg);
    }

    /**
     * Set true when a scan result arrives and false inside showGoodsKCSL. While it is true,
     * checkKcsl keeps the running smKcsl instead of reloading it from the stock reply.
     */
    private boolean isDanSm;

    @Override
    public void showGoodsKCSLGkw(ReadStockBean readStockBean, int i, String s, String s1) {

    }

    /**
     * One step of the stock chain started by checkKCSL. The store's stock-control mode is parsed
     * into i and stays 0 if that fails. When the row at checkNum fits the stock, checkNum moves on
     * and checkKCSL asks about the next row. When it does not, mode 1 asks whether to settle
     * anyway and mode 2 only warns. Example: stock "5" and quantity 3 leave smKcsl 2 and go on;
     * stock "2" and quantity 3 give -1, which is restored to 2 before the alert.
     */
    @Override
    public void showGoodsKCSL(ReadStockBean readStockBean, List<SyShowPriceListEntity.DataBean> list) {
        if (readStockBean != null) {
            List<ReadStockBean.DataBeanX.DataBean> data = readStockBean.getData().getData();
            int i = 0;
            try {
                i = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (data != null && data.size() > 0) {
                ReadStockBean.DataBeanX.DataBean dataBean = data.get(0);
                String sl = dataBean.getSl();
                try {
                    // baseKcsl keeps the raw stock, truncated to int, for later use by update. A
                    // value that does not parse leaves the previous baseKcsl.
                    baseKcsl = (int) Double.parseDouble(sl);
                } catch (NumberFormatException e) {
                }
                if (!TextUtils.isEmpty(sl) && list.size() > checkNum) {//正常有库存数量
                    SyShowPriceListEntity.DataBean dataBean1;
                    dataBean1 = list.get(checkNum);
                    int dqsl = dataBean1.getSl();//当前选择的数量
                    //购物车里已有该商品时 库存由checkKcsl处理
                    boolean b = checkKcsl(dataBean, sl);
                    if (!b) {
                        LogUtils.i("购物车不包涵添加商品====");
                        //用传递过来的库存
                        try {
                            smKcsl = (int) Double.parseDouble(sl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    isDanSm = false;
                    LogUtils.i("===库存数量==" + smKcsl + "===预添加的数量=" + dqsl);
                    //库存=之前的库存-添加的数量
                    smKcsl = smKcsl - dqsl;
                    if (smKcsl < 0) {//说明库存不够了
                        smKcsl += dqsl;
                        if (i == 1) {//可以进行选择是否
                            showAlertGoods("温馨提示", "该商品库存不足,是否结算?", 0);
                        } else if (i == 2) {
                            showAlertGoods("温馨提示", "该商品库存不足", 1);
                        }
                    } else {
                        checkNum++;
                        checkKCSL();
                    }
                } else {//没有库存数量
                    if (i == 1) {//可以进行选择是否
                        showAlertGoods("温馨提示", "该商品库存不足,是否结算?", 0);
                    } else if (i == 2) {
                        showAlertGoods("温馨提示", "该商品库存不足", 1);
                    }
                }
            } else {
                LogUtils.i("没有查到库存数量");
                if (i == 1) {//可以进行选择是否
                    showAlertGoods("温馨提示", "该商品库存不足,是否结算?", 0);
                } else if (i == 2) {
                    showAlertGoods("温馨提示", "该商品库存不足", 1);
                }
            }
        }
    }

    @Override
    public void showDjdGoodsKCSL(ReadStockBean readStockBean, List<SyShowPriceListEntity.DataBean> list, SyShowPriceListEntity.DataBean dj) {
        if (readStockBean != null) {
            List<ReadStockBean.DataBeanX.DataBean> data = readStockBean.getData().getData();
            try {
                Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (data != null && data.size() > 0) {
                ReadStockBean.DataBeanX.DataBean dataBean = data.get(0);
                String sl = dataBean.getSl();
                double basekcsl = 0;
                try {
                    basekcsl = (int) Double.parseDouble(sl);
                } catch (NumberFormatException e) {
                }
                if (!TextUtils.isEmpty(sl) && list.size() > djdIndex) {//正常有库存数量
                    int dqsl = list.get(djdIndex).getSl();//当前选择的数量
                    LogUtils.i("===库存数量==" + basekcsl + "===预添加的数量=" + dqsl);
                    // The stock figure is cut to an int before the compare. Stock "2.5" and
                    // quantity 3 compare 2 with 3, which marks the row.
                    if (basekcsl < 0 || dqsl > basekcsl) {
                        dj.setNegativeStore(true);
                        dj.setKcsl(basekcsl + "");
                    } else {
                        dj.setNegativeStore(false);
                        dj.setKcsl(basekcsl + "");
                    }
                    djdIndex++;
                    checkDjdKCSL(list);
                } else {//没有库存数量
                    dj.setNegativeStore(true);
                    dj.setKcsl(basekcsl + "");
                    djdIndex++;
                    checkDjdKCSL(list);
                }
            } else {
                LogUtils.i("没有查到库存数量");
                dj.setNegativeStore(true);
                dj.setKcsl("0");
                djdIndex++;
                checkDjdKCSL(list);
            }
        }
    }

    /**
     * 判断购物车里是否已有该商品
     */
    private boolean checkKcsl(ReadStockBean.DataBeanX.DataBean stockBean, String sl) {
        for (SyShowPriceListEntity.DataBean dataBean : adapter.getData()) {
            if (dataBean.getSpdm().equals(stockBean.getGoodsCode()) && dataBean.getSpmc().equals(stockBean.getGoodsName()) && dataBean.getGg1_mc().equals(stockBean.getColorName())) {
                LogUtils.i(smKcsl + " 购物车包涵===已添加的数量" + dataBean.getSl() + "===" + dataBean.getKcsl());
                try {
                    if (!isDanSm) {
                        smKcsl = (int) Double.parseDouble(sl);
                    }
                } catch (NumberFormatException e) {
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 统计扫码总数和SKU数
     */
    private void showTip(String code) {
        total++;
        if (!codes.contains(code)) {
            codes.add(code);
            Good good = new Good();
            good.setCode(code);
            good.setNum(1);
            goodMap.put(code, good);
            skuNum++;
        } else {
            Good good = goodMap.get(code);
            good.setNum(good.getNum() + 1);
        }
        if (tvTip != null) tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
    }

    @Override
    public void showVipList(SyVipListEntity syVipListEntity) {
        if (syVipListEntity != null && syVipListEntity.getData() != null && syVipListEntity.getData().getData() != null && syVipListEntity.getData().getData().size() > 0) {
            List<String> customer_name = new ArrayList<>();
            List<SyVipListEntity.DataDTOX.DataDTO> data = syVipListEntity.getData().getData();
            for (SyVipListEntity.DataDTOX.DataDTO datum : data) {
                customer_name.add(datum.getCustomer_name());
            }
            if (customer_name.size() > 0) {
                BottomChoosePopupWindow bottomPop = (BottomChoosePopupWindow) new XPopup.Builder(this)
                        .asCustom(new BottomChoosePopupWindow(this, customer_name, "请选择VIP"));
                bottomPop.show();
                bottomPop.setOnEnsureClick(new BottomChoosePopupWindow.OnEnsureClick() {
                    @Override
                    public void onClick(String content, int position) {
                        if (vipPopup != null) {
                            vipPopup.setCode(content);
                        }
                    }
                });
            }
        } else {
            showToast(syVipListEntity != null ? syVipListEntity.getMessage() : "没有查到该会员");
            hideLoading();
        }
    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity, boolean isSM, String time) {
        if (syShowPriceListEntity != null) {
            List<SyShowPriceListEntity.DataBean> data = syShowPriceListEntity.getData();
            for (SyShowPriceListEntity.DataBean dataBean : data) {
                String gg1_dm = dataBean.getGg1_dm();
                String gg2_dm = dataBean.getGg2_dm();
                if (TextUtils.isEmpty(gg1_dm) || TextUtils.isEmpty(gg2_dm)) {
                    showToast("条码无效");
                    hideLoading();
                    if (isSM) {
                        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                    }
                    return;
                }
            }
            if (syShowPriceListEntity.getStatus() == 1 && data.size() > 0) {
                addScanGoods(data);//添加到购物车
            } else {
                showToast("没有对应的商品信息");
                if (isSM) {
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                }
            }
        } else {
            if (isSM) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
            showToast("没有对应的商品信息");
        }
    }

    /**
     * Appends rows after marking those that match the stock row on spdm, spmc and gg1_mc with the
     * running smKcsl and the full stock text. It then asks for promotions and recomputes totals,
     * like addScanGoods.
     */
    private void addScanGoodsSm(List<SyShowPriceListEntity.DataBean> data, ReadStockBean.DataBeanX.DataBean xBean) {
        List<SyShowPriceListEntity.DataBean> a = new ArrayList<>();
        for (SyShowPriceListEntity.DataBean xx : data) {
            if (xx.getSpdm().equals(xBean.getGoodsCode()) && xx.getSpmc().equals(xBean.getGoodsName()) && xx.getGg1_mc().equals(xBean.getColorName())) {
                xx.setKcsl(smKcsl + "");
                xx.setTotalKcsl(xBean.getSl());
            }
            a.add(xx);
        }

        adapter.addData(a);

        getPromotion(adapter.getData());

        jiSuanJiaGe();
    }

    /**
     * Each new row starts with kcsl "1" and is appended at the end. Totals are computed at once
     * from list prices and again when the delayed promotion reply arrives.
     */
    private void addScanGoods(List<SyShowPriceListEntity.DataBean> data) {
        List<SyShowPriceListEntity.DataBean> a = new ArrayList<>();
        for (SyShowPriceListEntity.DataBean xx : data) {
            xx.setKcsl("1");
            a.add(xx);
        }

        adapter.addData(a);

        getPromotion(adapter.getData());

        jiSuanJiaGe();
    }

    @Override
    public void showGoodsPriceListVip(SyShowPriceListEntity syShowPriceListEntity, boolean isSM, String time) {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Guide names, codes and shares, each joined by commas in selection order and rebuilt by the
     * 200 result. createRecord uses only the first guide, while detail rows, promotion requests
     * and getFtje use the full strings.
     */
    String daoGouName = "";
    String daoGouCode = "";
    String daoGouFt = "";
    List<SyGuideEntity.DataDTOX.DataDTO> guidList;

    String vipCode = "";

    /**
     * The discount range handed to the price and discount popups. The guide result narrows it to
     * the overlap of the chosen guides' limits.
     */
    double min = 0d, max = 1d;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // min starts at -1 and max at 1; each guide's min_rebate can only raise min and its
        // max_rebate can only lower max. Guides (0.7, 1) and (0.8, 0.95) give min 0.8 and max
        // 0.95. A guide whose limits fail to parse counts as (0, 1).
        if (resultCode == RESULT_OK && requestCode == 200) {
            daoGouName = "";
            daoGouCode = "";
            daoGouFt = "";
            min = -1;
            max = 1;
            Serializable guid_list = data.getSerializableExtra("guid_list");
            if (guid_list != null) {
                guidList = (List<SyGuideEntity.DataDTOX.DataDTO>) guid_list;
                if (guidList.size() > 0) {
                    for (int i = 0; i < guidList.size(); i++) {
                        double minz = 0;
                        double maxz = 1;
                        try {
                            minz = Double.parseDouble(guidList.get(i).getMin_rebate());
                            maxz = Double.parseDouble(guidList.get(i).getMax_rebate());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (min < minz) {
                            min = minz;
                        }

                        if (max > maxz) {
                            max = maxz;
                        }

                        if (i == guidList.size() - 1) {
                            daoGouName = daoGouName + guidList.get(i).getUser_name();
                            daoGouCode = daoGouCode + guidList.get(i).getUser_code();
                            daoGouFt = daoGouFt + guidList.get(i).getShare();
                        } else {
                            daoGouName = daoGouName + guidList.get(i).getUser_name() + ",";
                            daoGouCode = daoGouCode + guidList.get(i).getUser_code() + ",";
                            daoGouFt = daoGouFt + guidList.get(i).getShare() + ",";
                        }

                    }
                }
                tvGuid.setText(daoGouName);
            }
        } else if (resultCode == RESULT_OK && requestCode == 202) {
            // If the picker returned JSON, it is priced through the presenter with the current
            // vipCode, and the result lands in showGoodsPriceList. An empty string instead reads
            // the rows the picker wrote to the local store, and those are inserted at the top
            // without a price query.
            String goods_code_json = data.getStringExtra("reuslt_goods_car");
            currGoodsJson = JSONArray.parseArray(goods_code_json);
            if (TextUtils.isEmpty(goods_code_json)) {
                //从本地获取
                List<GoodsDetailBean> goodsDetailBeans = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (goodsDetailBeans != null) {
                    LogUtils.i("选择的商品数量=====" + goodsDetailBeans.size());
                    showGoodsPriceList2(goodsDetailBeans);
                }
            } else {
                mPresenter.getGoodPriceList(goods_code_json, UserManager.getSYUserShopCode(), "sy", "0", "xz", false, vipCode, "", "");
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN) {
            // Wraps the single scanned code as a one-row query with quantity "1". isSM is true, so
            // a failed lookup plays the failure sound.
            if (null != data) {
                String scanResult = CameraScan.parseScanResult(data);
                JSONArray goods_code_json = new JSONArray();
                JSONObject obj = new JSONObject();
                obj.put("sptm", scanResult);
                obj.put("sl", "1");
                obj.put("syfs", "sm");
                goods_code_json.add(obj);
                isDanSm = true;
                mPresenter.getGoodPriceList(goods_code_json.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0", "sm", true, vipCode, "", "");
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS) {
            // The continuous scanner returns a full JSON array string, which is both kept in
            // currGoodsJson and sent as is. isSM is false here, so failures give only a toast.
            if (null != data) {
                String scanResult = data.getStringExtra(CameraScan.SCAN_RESULT);
                currGoodsJson = JSONArray.parseArray(scanResult);
                isDanSm = true;
                Log.e("TAG", "onActivityResult: json" + scanResult);
                if (scanResult != null) {
                    mPresenter.getGoodPriceList(scanResult, UserManager.getSYUserShopCode(), "sy", "0", "sm", false, vipCode, "", "");
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_VIP_CODE_SCAN) {
            if (null != data) {
                String scanResult = CameraScan.parseScanResult(data);
                // vipPopup is set by showLookupVip before a VIP scan can start, and the code is
                // written into that popup for the user to confirm.
                vipPopup.setCode(scanResult);
            }
        } else if (resultCode == RESULT_OK && requestCode == 203) {
            // A deposit order picked on the pickup screen is loaded, and the pickup date row is
            // hidden, as at start-up.
            Serializable order = data.getSerializableExtra("order");
            if (order != null) {
                showOrderDetail(order);
                llGetTime.setVisibility(View.GONE);
            }

        } else if (resultCode == RESULT_OK && requestCode == 333) {
            // The confirmation screen finished, so the screen is reset for the next deposit.
            clearData();
        } else if (resultCode == RESULT_OK && requestCode == 257) {
            // A newly added member's name and phone are shown and the phone row is locked. The
            // phone is also fed to the lookup popup; currentVip is set only after that popup is
            // confirmed and the lookup chain completes.
            String tel = data.getStringExtra("tel");
            String customer_name = data.getStringExtra("name");
            tvChoose.setText(customer_name);
            vipPopup.setCode(tel);
            tvPhoneValue.setText(tel);
            llPhoneNumber.setEnabled(false);
        }
    }

    /**
     * Called after super.onDestroy; the pool is paused, released and the field nulled.
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void showErrorMessage(String message, boolean isSM) {
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseSoundPool();
    }

    /**
     * Handles rows read back from the local goods store. The stock-control mode is parsed and
     * logged, and in both branches rows are added through addScanGoods2. An empty or null list
     * only shows a toast.
     */
    public void showGoodsPriceList2(List<GoodsDetailBean> goodsDetailBeans) {
        if (goodsDetailBeans != null && goodsDetailBeans.size() > 0) {
            int fkckz = 0;
            try {
                fkckz = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
                LogUtils.i("====库存控制状态=" + fkckz);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (fkckz == 0) {//不开启整单库存控制
                //直接添加到商品列表中
                addScanGoods2(goodsDetailBeans);
            } else {//开启整单库存控制
                addScanGoods2(goodsDetailBeans);
            }
        } else {
            showToast("未获取到商品信息");
        }
    }

    /**
     * Converts stored goods to cart rows, each starting with kcsl "1". Unlike addScanGoods, the
     * batch is inserted at position 0, ahead of rows already in the cart.
     */
    private void addScanGoods2(List<GoodsDetailBean> goodsDetailBeans) {
        List<SyShowPriceListEntity.DataBean> a = new ArrayList<>();
        for (GoodsDetailBean xx : goodsDetailBeans) {
            SyShowPriceListEntity.DataBean bean = new SyShowPriceListEntity.DataBean();
            bean.setGg1_mc(xx.getGg1_mc());
            bean.setGg1_dm(xx.getGg1_dm());
            bean.setGg2_mc(xx.getGg2_mc());
            bean.setGg2_dm(xx.getGg2_dm());
            bean.setBzj(xx.getBzj());
            bean.setCkj(xx.getCkj());
            bean.setDj(xx.getDj());
            bean.setJe(xx.getJe());
            bean.setSl(xx.getSl());
            bean.setSpmc(xx.getSpmc());
            bean.setSpdm(xx.getSpdm());
            bean.setZk(xx.getZk());
            bean.setSmall_img(xx.getSmall_img());
            bean.setBig_img(xx.getBig_img());
            bean.setIsbh(xx.getIsbh());
            bean.setKcsl("1");
            bean.setZjf(xx.getZjf());
            a.add(bean);
        }
        LogUtils.i("============addScanGoods2");

        adapter.addData(0, a);

        getPromotion(adapter.getData());

        jiSuanJiaGe();
    }

    /**
     * 显示订金单数据
     *
     * @param serializable
     */
    public void showOrderDetail(Serializable serializable) {
        // Loads a stored deposit order and locks the screen by setting isGetDetail. The record's
        // amount, number and guide code are kept for jiesuan. If the first payment entry carries a
        // code, the member is looked up with pick set, so showVipDetailList keeps these prices.
        // Numeric fields are parsed with valueOf, which throws on text that is not a number.
        if (serializable != null) {
            isGetDetail = true;
            DepositDetailBean orderDetail = (DepositDetailBean) serializable;
            DepositDetailBean.DataBean.RecordBean record = orderDetail.getData().getRecord();
            List<DepositDetailBean.DataBean.JsmxBean> jsmx = orderDetail.getData().getJsmx();

            depositMoney = record.getJe();
            recordDjbh = record.getDjbh();
            recordDydm = record.getDydm();

            List<DepositDetailBean.DataBean.SpmxBean> spmx = orderDetail.getData().getSpmx();
            if (record != null) {

                vipCode = "";
                currentVip = null;
                if (jsmx != null && jsmx.size() > 0) {
                    vipCode = jsmx.get(0).getDm();
                }
                // An order without a member shows the stored phone but leaves the phone row
                // editable.
                if (vipCode.length() > 0) {
                    tvChoose.setText(CommonUtils.getString(record.getGkmc()));
                    tvPhoneValue.setText(CommonUtils.getString(record.getSj()));
                    llPhoneNumber.setEnabled(false);
                    pick = true;
                    mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
                } else {
                    vipCode = "";
                    tvPhoneValue.setText(record.getSj());
                }

                remark = record.getBz();
                tvNote.setText(remark);
            }
            // The guide comes from the record with shares cleared, so getFtje gives each detail
            // row its whole amount.
            daoGouCode = record.getDydm();
            daoGouName = record.getDymc();
            daoGouFt = "";
            if (spmx != null && spmx.size() > 0) {
                tvGuid.setText(CommonUtils.getString(daoGouName));
                SyShowPriceListEntity db = new SyShowPriceListEntity();
                List<SyShowPriceListEntity.DataBean> cars = new ArrayList<>();
                for (int i = 0; i < spmx.size(); i++) {
                    SyShowPriceListEntity.DataBean bean = new SyShowPriceListEntity.DataBean();
                    DepositDetailBean.DataBean.SpmxBean spmxBean = spmx.get(i);

                    bean.setGg1_dm(spmxBean.getGg1dm());
                    bean.setGg1_mc(spmxBean.getGg1mc());
                    bean.setGg2_dm(spmxBean.getGg2dm());
                    bean.setGg2_mc(spmxBean.getGg2mc());
                    bean.setSpdm(spmxBean.getSpdm());
                    bean.setSpmc(spmxBean.getSpmc());
                    bean.setCkj(spmxBean.getCkj());
                    bean.setZk(Double.valueOf(spmxBean.getSpzk()));
                    bean.setJe(Double.valueOf(spmxBean.getJe()));
                    bean.setDj(Double.valueOf(spmxBean.getDj()));
                    bean.setSl(Integer.valueOf(spmxBean.getSl()));
                    bean.setBzj(spmxBean.getCkj());
                    bean.setSpzk(Double.valueOf(spmxBean.getSpzk()));
                    // Loaded rows count as non-promotional (cx 0), so price and quantity checks
                    // treat them as plain goods.
                    bean.setCx(0);
                    bean.setSmall_img(spmxBean.getSmall_img());
                    bean.setBig_img(spmxBean.getBig_img());
                    bean.setKcsl("0");

                    cars.add(bean);
                }
                db.setData(cars);
                db.setStatus(1);

                // The cart is emptied now, but the loaded rows are added only when checkDjdKCSL
                // reaches the end of the stock chain.
                goodsList.clear();

                // Stock figures from the last picker or scan JSON are copied onto loaded rows
                // matching spdm, gg1dm and gg2dm. Note the keys here have no underscore.
                if (currGoodsJson != null) {
                    for (SyShowPriceListEntity.DataBean pricedb : cars) {
                        for (Object car : currGoodsJson) {
                            JSONObject carj = (JSONObject) car;
                            String spdm = carj.getString("spdm");
                            String gg1 = carj.getString("gg1dm");
                            String gg2 = carj.getString("gg2dm");
                            String kcsl = carj.getString("kcsl");
                            if (spdm.equals(pricedb.getSpdm()) && gg1.equals(pricedb.getGg1_dm()) && gg2.equals(pricedb.getGg2_dm())) {
                                pricedb.setKcsl(kcsl);
                                break;
                            }
                        }
                    }
                }
                LogUtils.i("获取订金单库存");
                // Starts the per-row stock chain at the first loaded row.
                djdIndex = 0;
                checkDjdKCSL(cars);
            }

        }
    }

    private NotePopuWindown popup;

    public void showMyDialog() {
        // A new note popup is built on each tap, starting from the current remark. Confirming with
        // empty text keeps the previous remark.
        popup = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this, remark));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null && !TextUtils.isEmpty(popup.getNote())) {
                    remark = popup.getNote();
                    tvNote.setText(remark);
                }
            }
        });
        popup.show();
    }

    @Override
    public SYXiaoShouPersenter initPresenter() {
        return new SYXiaoShouPersenter();
    }

    /**
     * Two-button alert: confirm writes count into the row's quantity and recomputes that row
     * through update. Cancel does nothing.
     */
    private void showAlert(SyShowPriceListEntity.DataBean pBean, String content, String second, int position, int count) {
        AlertPopuWindow alertPop = (AlertPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertPopuWindow(this, content, second));
        alertPop.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pBean.setSl(count);
                update(position);
            }
        });
        alertPop.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        alertPop.show();
    }

    /**
     * Information-only alert with a single acknowledge button. Both listeners are empty, so it
     * only closes.
     */
    private void showAlert(String content, String second, int position) {
        AlertPopuWindow alertPop = (AlertPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertPopuWindow(this, content, second, "我知道了"));
        alertPop.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        alertPop.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        alertPop.show();
    }

    /**
     * Adds one to the row quantity and lowers its kcsl by one. A kcsl that does not parse counts
     * as 0 and becomes "-1". Example: sl 2 and kcsl "5" become sl 3 and kcsl "4", and update then
     * rewrites kcsl as baseKcsl minus 3.
     */
    private void jia(SyShowPriceListEntity.DataBean xBean, int posi) {
        int add = xBean.getSl() + 1;
        int fkckz = 0;
        try {
            fkckz = (int) Double.parseDouble(xBean.getKcsl());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.i(add + "==jia===" + fkckz);
        xBean.setSl(add);
        fkckz--;
        int dd = fkckz;
        xBean.setKcsl(""+dd);
        update(posi);
    }

    /**
     * Recomputes row j as sl*dj rounded half-up to two places. Example: sl 3 and dj 10.125 give
     * 30.375, stored as 30.38. It also resets smKcsl and that row's kcsl from baseKcsl, then
     * refreshes the list, asks for promotions and recomputes totals.
     */
    private void update(int j) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (j == i) {
                SyShowPriceListEntity.DataBean dataBean = adapter.getData().get(i);
                int sl = dataBean.getSl();
                BigDecimal box = BigDecimal.valueOf(sl * dataBean.getDj());
                box = box.setScale(2, BigDecimal.ROUND_HALF_UP);
                dataBean.setJe(box.doubleValue());//dj是四位小数 je始终最多两位小数
                smKcsl = baseKcsl - sl;
                dataBean.setKcsl(""+smKcsl);

            }
        }

        adapter.notifyDataSetChanged();

        getPromotion(adapter.getData());

        jiSuanJiaGe();
    }

    private double totalAll;

    /**
     * 计算价格
     */
    public void jiSuanJiaGe() {

        // totalAll sums ckj*sl over all rows; an empty ckj counts as 0. It is the reference total
        // behind ZZSY_YHJE (totalAll minus totalPrice). Count and price only take checked rows.
        totalCount = 0;
        // Each checked row adds the absolute quantity to the count but its signed amount to the
        // price.
        totalPrice = 0;
        totalAll = 0;
        LogUtils.i("计算商品明细数据量===="+goodsList.size());
        for (int i = 0; i < goodsList.size(); i++) {
            SyShowPriceListEntity.DataBean dataBean = goodsList.get(i);
            totalAll = totalAll + ((TextUtils.isEmpty(dataBean.getCkj()) ? 0 : Double.parseDouble(dataBean.getCkj())) * dataBean.getSl());
            if (dataBean.isChecked()) {
                double je = dataBean.getJe();
                je = CommonUtils.moneyEnd(je);
                int sl = dataBean.getSl();
                // When je, formatted to two places, differs from dj*sl, je wins; this keeps
                // promotion or whole-order edits. Otherwise the rounded dj times sl is used.
                // Example: dj 10, sl 2, je 18 compares "18.00" with "20.00" and adds 18.
                if (!NumberUtils.fromat2(je).equals(NumberUtils.fromat2(dataBean.getDj() * sl))) {
                    totalCount += Math.abs(dataBean.getSl());
                    totalPrice += je;
                } else {
                    totalCount += Math.abs(dataBean.getSl());
                    totalPrice += CommonUtils.moneyEnd(dataBean.getDj()) * dataBean.getSl();
                }
            }
        }
        // The summed price is rounded once more so the footer and the confirmation extras get a
        // money value.
        totalPrice = CommonUtils.moneyEnd(totalPrice);
        tvCount.setText("共" + totalCount + "件商品");
        tvTotalPrice.setText("¥" + NumberUtils.fromat2(totalPrice));
    }

    /*************************接口回调********************************/
    /**
     * 展示异常小票信息
     * @param dataList
     */
    @Override
    public void showSalesErrorList(SalesErrorListBean dataList,boolean isJiesuan) {
        // Any pending error receipts open the error list and stop here. With none, settlement
        // starts only when isJiesuan is true, as from the settle button; the start-up query passes
        // false.
        if (null == dataList || null == dataList.getData()) return;
        if (dataList.getData().size()>0) {
            LogUtils.i("======");
            Intent intent = new Intent(SYXiaoShouDepositActivity.this, SYSalesListErrorActivity.class);
            intent.putExtra("SALES_ERROR_DATA", (Serializable) dataList.getData());
            startActivity(intent);
        } else {
            LogUtils.i("======");
            if (isJiesuan) {
                LogUtils.i("======");
                doJiesuan();
            }
        }
    }

    @Override
    public void showDepositList(DepositListBean dataBean) {
        if (null == dataBean || null == dataBean.getData()) return;
        int count = dataBean.getCount();
        if (count>0) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(count+"");
        } else {
            tvNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    /**
     * Keeps showLoading and hideLoading balanced. A second show is ignored while one is visible,
     * and hide acts only when a show is active.
     */
    boolean isShow = false;

    @Override
    public void showLoading(String msg) {
        if (isShow) {
            return;
        }
        isShow = true;
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        if (!isShow) {
            return;
        }
        isShow = false;
        baseHideLoading();
    }

    /**
     * Plays soundID and shows a stock warning. Status 1 gives a single acknowledge button that
     * does nothing. Status 0 gives two buttons, and confirm goes on to jiesuan.
     */
    private void showAlertGoods(String title, String content, int status) {
        soundPool.play(soundID, 1, 1, 0, 0, 1);
        AlertPopuWindow alertPop;
        if (status == 1) {
            alertPop = (AlertPopuWindow) new XPopup.Builder(this)
                    .asCustom(new AlertPopuWindow(this, title, content, "我知道了"));
        } else {
            alertPop = (AlertPopuWindow) new XPopup.Builder(this)
                    .asCustom(new AlertPopuWindow(this, title, content));
        }
        alertPop.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 0) {
                    jiesuan();
                }
            }
        });
        alertPop.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        alertPop.show();
    }

    /**
     * Same pattern for deposit rows flagged negativeStore. With status 0, confirming continues to
     * showDeposit(true); status 1 only informs.
     */
    private void showAlertDjdGoods(String title, String content, int status) {
        AlertPopuWindow alertPop;
        if (status == 1) {
            alertPop = (AlertPopuWindow) new XPopup.Builder(this)
                    .asCustom(new AlertPopuWindow(this, title, content, "我知道了"));
        } else {
            alertPop = (AlertPopuWindow) new XPopup.Builder(this)
                    .asCustom(new AlertPopuWindow(this, title, content));
        }
        alertPop.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 0) {
                    showDeposit(true);
                }
            }
        });
        alertPop.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        alertPop.show();
    }

    /**
     * Variant whose confirm appends the given rows to the cart and recomputes totals.
     */
    private void showAlertDjdGoods(String title, String content, int status, List<SyShowPriceListEntity.DataBean> dataList) {
        AlertPopuWindow alertPop;
        if (status == 1) {
            alertPop = (AlertPopuWindow) new XPopup.Builder(this)
                    .asCustom(new AlertPopuWindow(this, title, content, "我知道了"));
        } else {
            alertPop = (AlertPopuWindow) new XPopup.Builder(this)
                    .asCustom(new AlertPopuWindow(this, title, content));
        }
        alertPop.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 0) {
                    adapter.addData(dataList);
                    jiSuanJiaGe();
                }
            }
        });
        alertPop.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        alertPop.show();
    }

    /**
     * 延迟一秒后查询商品促销
     */
    private void getPromotion(List<SyShowPriceListEntity.DataBean> list) {
        // Builds and sends the promotion request one second later. The list is read when the task
        // runs, not when it is posted, so edits made in that second are included. Each call posts
        // its own task, so quick edits send several requests. Without a member, vpzk is 1 and the
        // other VIP fields are empty.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                obj.put("zddm", UserManager.getSYUserShopCode());
                obj.put("wk_kh", "");
                obj.put("wk_zk", 1);
                obj.put("spinput_act", 0);
                obj.put("vip_change", 0);
                if (currentVip != null && currentVip.getVip_code().length() > 0) {
                    obj.put("vpdm", currentVip.getVip_code());
                    obj.put("vpzk", currentVip.getRebate());
                    obj.put("vplbdm", currentVip.getCategory_id());
                    obj.put("input_vip_after_input_good", 1);
                } else {
                    obj.put("vpdm", "");
                    obj.put("vpzk", 1);
                    obj.put("vplbdm", "");
                    obj.put("input_vip_after_input_good", 0);
                }
                JSONArray mx = new JSONArray();
                for (int i = 0; i < list.size(); i++) {
                    SyShowPriceListEntity.DataBean bean = list.get(i);
                    JSONObject item = new JSONObject();
                    item.put("sp_id", i);
                    //排序序号倒序 促销结果按它对回原商品
                    int sortIndex = list.size() - (i + 1);
                    bean.setGoods_sort_index(sortIndex);
                    item.put("goods_sort_index", sortIndex);
                    item.put("spdm", bean.getSpdm());
                    item.put("spmc", bean.getSpmc());
                    item.put("gg1_id", bean.getGg1_dm());
                    item.put("gg2_id", bean.getGg2_dm());
                    item.put("epc", bean.getEpc());
                    double je = bean.getJe();
                    double dj = bean.getDj();
                    int sl = bean.getSl();
                    // Rows whose price was changed by hand go out with sp_status 21; all others
                    // send 0.
                    item.put("sp_status", bean.isIs_change_price_rebate() ? 21 : 0);
                    item.put("kbzddz_no", "");
                    item.put("vpxe", "0");
                    item.put("zdfjid", 0);
                    item.put("cx", "" + bean.getCx());
                    item.put("kbfj", 0);
                    item.put("price", dj);
                    item.put("zk", bean.getZk());
                    item.put("sjzk", bean.getZk());
                    item.put("dj", dj);
                    item.put("je", je);
                    item.put("sl", sl);
                    item.put("num", sl);
                    item.put("spzk", bean.getSpzk());
                    String kw_id = bean.getKw_id();
                    String kwmc = bean.getKwmc();
                    // A row without kw_id sends 0 as kw_id, "000" as kwdm and a default name as
                    // kwmc.
                    item.put("kw_id", kw_id != null && kw_id.length() > 0 ? kw_id : 0);
                    if (kw_id == null || kw_id.length() <= 0) {
                        kw_id = "000";
                    }
                    item.put("kwdm", kw_id);
                    if (kwmc == null || kwmc.length() <= 0) {
                        kwmc = "普通库位";
                    }
                    item.put("kwmc", kwmc);
                    item.put("sptm", bean.getSptm());
                    item.put("kb_id", "0");
                    item.put("zdcx_id", "0");
                    item.put("tj", "0");
                    item.put("tejia", "0");
                    item.put("pp_id", "");
                    item.put("ckj", bean.getCkj());
                    item.put("ckj_i", bean.getCkj_i());
                    item.put("zjf", bean.getZjf() != null ? bean.getZjf() : "");
                    item.put("bzj", bean.getBzj());
                    item.put("bz", bean.getBz() != null ? bean.getBz() : "");
                    item.put("gg1_mc", bean.getGg1_mc());
                    item.put("gg2_mc", bean.getGg2_mc());
                    item.put("gg1_dm", bean.getGg1_dm());
                    item.put("gg2_dm", bean.getGg2_dm());
                    item.put("gg3_id", "0");
                    item.put("gg3_mc", "");
                    item.put("dz_djh", "");
                    item.put("djdh", "");
                    item.put("clwz", "");
                    item.put("kcsl", "0");
                    item.put("zkdy_id", "");
                    item.put("kbsp_id", "0");
                    item.put("kbcx_spid", "0");
                    item.put("jfbl", "0");
                    item.put("jrbl", "1");
                    item.put("cx_rl", "0");
                    item.put("jf", "");
                    item.put("mx_id", "");
                    item.put("dgy_id", daoGouCode != null ? daoGouCode : "");
                    item.put("dgy_mc", daoGouName != null ? daoGouName : "");
                    item.put("dgy_qz", "1");
                    item.put("dgy_dm", daoGouCode != null ? daoGouCode : "");
                    item.put("qtsygj", "0");
                    item.put("weborder", "0");
                    item.put("kbfj_rl", "0");
                    item.put("is_hyj", "0");
                    item.put("zdcxdh", "");
                    item.put("zdcxmc", "");
                    mx.add(item);
                }
                obj.put("mx", mx);
                // The reply arrives in showPromotionGoods, which matches rows back by
                // goods_sort_index.
                mPresenter.getGoodPromotion(obj.toString());
            }
        }, 1000L);
    }

    /**
     * 查询商品促销后的结果
     *
     * @param promotionGoods
     */
    @Override
    public void showPromotionGoods(SyPromotionGoods promotionGoods) {

        /**
         * 促销返回的并不是实际显示的总数价格
         * 需要对结果进行处理
         */
        if (promotionGoods != null) {
            // Sorting by goods_sort_index from high to low undoes the reversed numbering, so
            // returned rows come back in cart order. Rows without spdm are treated as gift rows
            // and the rest as goods.
            List<SyPromotionGoods.MXDTO> mxList = promotionGoods.getMx();
            if (mxList != null) {
                Collections.sort(mxList, new Comparator<SyPromotionGoods.MXDTO>() {
                    @Override
                    public int compare(SyPromotionGoods.MXDTO mxdto, SyPromotionGoods.MXDTO t1) {
                        return Integer.compare(t1.getGoods_sort_index(), mxdto.getGoods_sort_index());
                    }
                });
                //这里把商品和赠品分别存放 graphs 是商品 gifts 是赠品
                List<SyPromotionGoods.MXDTO> graphs = new ArrayList<>();
                List<SyPromotionGoods.MXDTO> gifts = new ArrayList<>();
                for (SyPromotionGoods.MXDTO c : mxList) {
                    if (c.getSpdm() != null && c.getSpdm().length() > 0) {
                        graphs.add(c);
                    } else {
                        gifts.add(c);
                    }
                }

                //把赠品行的金额按比例分摊到同一促销的商品上
                for (SyPromotionGoods.MXDTO gift : gifts) {
                    // A gift belongs to the whole-order promotion named by zdcx_id, or to the bind
                    // promotion in kb_id when zdcx_id is not positive.
                    int proId = gift.getZdcx_id();
                    if (proId <= 0) {
                        proId = gift.getKb_id();
                    }

                    //赠品行金额取反后参与分摊
                    double je = -gift.getJe();
                    double money = 0;
                    List<SyPromotionGoods.MXDTO> itemList = new ArrayList<>();

                    for (SyPromotionGoods.MXDTO c : graphs) {
                        String cx = c.getCx();
                        int kb_id = c.getKb_id();
                        int zdcx_id = c.getZdcx_id();
                        // A goods row joins the split when its bind id matches and cx is "1" or
                        // "3", or when its whole-order id matches and cx is "2" or "3". money sums
                        // their amounts.
                        if (kb_id == proId && ("1".equals(cx) || "3".equals(cx))) {
                            itemList.add(c);
                            money += c.getJe();
                        } else if (zdcx_id == proId && ("2".equals(cx) || "3".equals(cx))) {
                            itemList.add(c);
                            money += c.getJe();
                        }
                    }

                    // A gift with no matching goods row is skipped and its amount is not spread.
                    if (itemList.size() <= 0) continue;
                    //比例分摊要先按参与分摊的商品的从小到大进行排列 保证最后一个商品不会出错
                    Collections.sort(itemList, (cs1, cs2) -> Double.compare(cs1.getJe(), cs2.getJe()));
                    // Rows are split by their share of money, rounded to two places. The largest,
                    // last row takes the remainder so the parts add up to the full gift amount.
                    // Example: gift je -30 with goods at 100 and 200 gives 10 and 20, leaving 90
                    // and 180.
                    int k = itemList.size() - 1;
                    double sptotal = 0;
                    for (int t = 0; t < k + 1; t++) {
                        SyPromotionGoods.MXDTO re = itemList.get(t);
                        double saleje = re.getJe();
                        double p = 0;
                        if (t == k) {
                            p = je - sptotal;
                        } else {
                            // 无法被整除问题
                            p = NumberUtils.fromat4(saleje / money * je, 2);
                        }

                        sptotal += p;
                        int sl = re.getSl();
                        double ckj = re.getCkj();
                        double g_je = saleje - p;

                        //这里我们要重新定价
                        double g_dj = g_je / sl;
                        double g_zk = 0;
                        if (ckj == 0) {
                            g_zk = 1;
                        } else {
                            g_zk = g_je / (sl * ckj);
                        }

                        Log.e("TAG", "showPromotionGoods: g_je："+g_je + "g_dj："+g_dj + "g_zk："+g_zk);

                        re.setJe(NumberUtils.fromat4(g_je,2));
                        re.setDj(NumberUtils.fromat4(g_dj,2));
                        re.setZk(NumberUtils.fromat4(g_zk,2));

                    }
                }


                // Each promotion row updates a clone of the first cart row with the same spdm,
                // colour, size and sort index. Sort indexes are unique within one request, so at
                // most one cart row matches each.
                List<SyShowPriceListEntity.DataBean> graphs1 = new ArrayList<>();
                boolean[] matched = new boolean[goodsList.size()];
                //先遍历对比原有的商品
                for (SyPromotionGoods.MXDTO c : graphs) {
                    for (int m = 0; m < goodsList.size(); m++) {
                        SyShowPriceListEntity.DataBean bean = goodsList.get(m);
                        SyShowPriceListEntity.DataBean bean2 = bean.clone();
                        String spdm = bean.getSpdm();
                        String gg1_dm = bean.getGg1_dm();
                        String gg2_dm = bean.getGg2_dm();
                        int sortId = bean.getGoods_sort_index();

                        //商品对比的时候加入一项 排序商品的排序 如果相等则是同一笔
                        if (spdm.equals(c.getSpdm()) && gg1_dm.equals(c.getGg1_dm()) && gg2_dm.equals(c.getGg2_dm()) && c.getGoods_sort_index() == sortId) {
                            bean2.setJe(c.getJe());
                            bean2.setDj(c.getDj());
                            // The lower of the promotion zk and spzk is kept as the row discount.
                            bean2.setZk(c.getZk() > c.getSpzk() ? c.getSpzk() : c.getZk());
                            if (!TextUtils.isEmpty(c.getCx())) {
                                bean2.setCx(Integer.parseInt(c.getCx()));
                            }
                            bean2.setSp_status(c.getSp_status());
                            bean2.setKbcxmc(c.getKbcxmc());
                            bean2.setZdcxmc(c.getZdcxmc());
                            bean2.setSl(c.getSl());

                            //这里额外赋值 为了区分多品牌组合促销
                            bean2.setKb_id(c.getKb_id());
                            bean2.setZdcx_id(c.getZdcx_id());
                            bean2.setZdcxdh(c.getZdcxdh());
                            bean2.setKbcxdh(c.getKbcxdh());
                            matched[m] = true;
                            graphs1.add(bean2);
                            break;
                        }
                    }
                }
                // Cart rows that no promotion row matched, such as rows added after the request
                // was sent, are kept as they are.
                for (int m = 0; m < goodsList.size(); m++) {
                    if (!matched[m]) {
                        graphs1.add(goodsList.get(m));
                    }
                }
                // goodsList is cleared and the result is added through the adapter. The class
                // treats goodsList as the adapter's backing list: rows go in through
                // adapter.addData, while totals and details read goodsList. After this the cart
                // holds the matched rows followed by the unmatched ones.
                goodsList.clear();
                adapter.addData(graphs1);
                adapter.notifyDataSetChanged();
            }
        }
        // Totals are recomputed even when the reply is null, so the footer always reflects the
        // current cart.
        jiSuanJiaGe();
    }

    /**
     * 获取会员详情
     *
     * @param syVipDetailListEntity
     * @param tel
     */
    @Override
    public void showVipDetailList(SyVipDetailListEntity syVipDetailListEntity, String tel) {
        // Turns the first detail entry into currentVip, with the card discount from showVip as its
        // rebate, and locks the phone row to the member's number.
        if (syVipDetailListEntity != null && syVipDetailListEntity.getData() != null && syVipDetailListEntity.getData().getData().size() > 0) {
            SyVipDetailListEntity.DataDTOX.DataDTO dataDTO = syVipDetailListEntity.getData().getData().get(0);
            currentVip = new SyVipListEntity.DataDTOX.DataDTO();
            currentVip.setVip_integral(dataDTO.getVip_integral());
            currentVip.setVip_code(dataDTO.getVip_code());
            currentVip.setRebate(zkMain);
            currentVip.setLast_consume_time(dataDTO.getLast_consume_time());
            currentVip.setTel(dataDTO.getTel());
            currentVip.setGender(dataDTO.getGender());
            currentVip.setBirthday(dataDTO.getBirthday());
            currentVip.setCustomer_level(dataDTO.getCustomer_level());
            currentVip.setCategory_id(dataDTO.getCategory_id());
            currentVip.setShop_name(dataDTO.getShop_name());
            currentVip.setJsdy(dataDTO.getJsdy());
            currentVip.setJsdymc(dataDTO.getJsdymc());
            currentVip.setIs_add_time(dataDTO.getAdd_time());
            currentVip.setCustomer_name(dataDTO.getCustomer_name());
            currentVip.setCustomer_headphoto(dataDTO.getCustomer_headphoto());
            currentVip.setCustomer_sn(dataDTO.getCustomer_sn());
            currentVip.setCustomer_integral(dataDTO.getCustomer_integral());
            currentVip.setZd_id_code(dataDTO.getZd_id_code());
            currentVip.setEmail(dataDTO.getEmail());
            currentVip.setDqje(dataDTO.getDqje() + "");
            currentVip.setLevel_code(dataDTO.getLevel_code());
            currentVip.setWsycouponsl("");
            currentVip.setDqje(dataDTO.getDqje());


            vipCode = dataDTO.getVip_code();

            tvChoose.setText(currentVip.getCustomer_name());
            tvPhoneValue.setText(currentVip.getTel());
            llPhoneNumber.setEnabled(false);

            // With an empty cart only pick is cleared. After a loaded order (pick set) prices are
            // kept. Otherwise the cart is serialized before goodsList is cleared and re-priced
            // with the new vipCode; showGoodsPriceList then appends the repriced rows.
            if (adapter.getData().size() == 0) {
                pick = false;
            } else {
                if (pick) {
                    LogUtils.e("TAG", "showVipDetailList: 1111");
                    pick = false;
                } else {
                    LogUtils.e("TAG", "showVipDetailList: 2222");
                    String sptm = createGoods().toJSONString();
                    goodsList.clear();
                    mPresenter.getGoodPriceList(sptm, UserManager.getSYUserShopCode(), "sy", "0", "xz", false, vipCode, "", "");
                }
            }

        } else {
            hideLoading();
            showToast(syVipDetailListEntity != null ? syVipDetailListEntity.getMessage() : "没有查到该会员");
        }
    }

    /**
     * 查询会员卡信息
     *
     * @param syvipkardEntity
     * @param code
     */
    @Override
    public void showVip(SYVipKardEntity syvipkardEntity, String code) {
        // Card lookup step of the member chain. An empty card discount becomes "1", and the member
        // detail query by phone number follows; it returns in showVipDetailList.
        if (syvipkardEntity != null && syvipkardEntity.getStatus() == 1 && syvipkardEntity.getData() != null) {
            zkMain = syvipkardEntity.getData().getZk();
            if (TextUtils.isEmpty(zkMain)) {
                zkMain = 1 + "";
            }
            mPresenter.getVipDetailList(syvipkardEntity.getData().getTel(), UserManager.getSYUserShopCode(), "");
        } else {
            hideLoading();
            showToast(syvipkardEntity != null ? syvipkardEntity.getMessage() : "没有查到该会员");
        }
    }

    @Override
    public void showVipErrorMessage(String msg) {
        showToast(msg);
        hideLoading();
    }

    /**
     * 进入会员界面
     */
    public void startVipActivity() {
        showLookupVip();
    }

    /**
     * Request 257 returns the new member's name and phone to onActivityResult.
     */
    private void addVip() {
        Intent intent = new Intent(this, AddVipActivity.class);
        startActivityForResult(intent, 257);
    }

    /**
     * 扫描vip卡
     */
    private void scanVipCard() {
        // Single-shot camera scan with request code 258, whose result fills the lookup popup.
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, CamActivity.class);
        intent.putExtra(KEY_TITLE, "扫描vip卡");
        intent.putExtra(KEY_IS_CONTINUOUS, false);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_VIP_CODE_SCAN, optionsCompat.toBundle());
    }

    /**
     * Same camera-permission explanation as prepareScan, leading to scanVipCard.
     */
    private void startScanVip() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown popuWindown = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            popuWindown.setYesOnClickListener(view -> {
                scanVipCard();
                popuWindown.dismiss();
            });
            popuWindown.show();
        } else
            scanVipCard();
    }

    /**
     * 查询会员卡
     */
    private void showLookupVip() {
        // A new lookup popup is built on each call and kept in vipPopup, so the add and scan
        // results can write into it. Confirming closes it and starts the card lookup that
        // continues in showVip.
        vipPopup = (LookupVipPopupWindow) new XPopup.Builder(this)
                .asCustom(new LookupVipPopupWindow(this, isShowVip));
        vipPopup.setOnAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addVip();
            }
        });
        vipPopup.setOnScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScanVip();
            }
        });
        vipPopup.setOnSureClickListener(new LookupVipPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String content) {
                vipPopup.dismiss();
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), content);
            }
        });
        vipPopup.show();
    }

    private void beforeStart(boolean isContinuous) {
        // Continuous scanning asks BluetoothUtils whether a scanner is connected and opens the
        // Bluetooth or camera scanner to match. Single scans always use CamActivity.
        if (isContinuous) {
            BluetoothUtils.checkScannerConnected(SYXiaoShouDepositActivity.this, connected -> {
                if (connected) {
                    startScan(QRCodeSyBluetoothActivity.class, "扫描条形码", true);
                } else {
                    startScan(QRCode3Activity.class, "扫描条形码", true);
                }
            });
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }

    /**
     * Passes every non-empty spwym already in the cart as KEY_WYM, along with IS_DJD true. The
     * request code follows isContinuous, so onActivityResult picks the matching parse path.
     */
    private void startScan(Class<?> cls, String title, boolean isContinuous) {
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(SYXiaoShouDepositActivity.this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(SYXiaoShouDepositActivity.this, cls);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);
        List<SyShowPriceListEntity.DataBean> data = adapter.getData();
        ArrayList<String> wym = new ArrayList<>();
        for (SyShowPriceListEntity.DataBean wymxx : data) {
            String spwym = wymxx.getSpwym();
            if (!TextUtils.isEmpty(spwym)) {
                wym.add(spwym);
            }
        }
        intent.putStringArrayListExtra("KEY_WYM", wym);
        intent.putExtra("IS_DJD", true);
        ActivityCompat.startActivityForResult(SYXiaoShouDepositActivity.this, intent, isContinuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, optionsCompat.toBundle());
    }

    /**
     * 订单点击事件
     *
     * @param adapter BaseQuickAdapter
     * @param view    View
     * @param i       position
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
        // i is the row's position in the adapter data. xBean is read before the switch, so every
        // case acts on the tapped row.
        SyShowPriceListEntity.DataBean xBean = this.adapter.getData().get(i);
        switch (view.getId()) {
            /**
             * 选中
             */
            case R.id.img_check:
                // Checking is allowed even on a loaded order. It decides which rows createDetail
                // sends and which enter the totals.
                this.adapter.getData().get(i).setChecked(!this.adapter.getData().get(i).isChecked());
                this.adapter.notifyDataSetChanged();
                jiSuanJiaGe();
                break;
            /**
             * 删除单个订单
             */
            case R.id.img_edit:
                if (isGetDetail) {
                    ToastUtils.showShort("订金单不可进行其他操作");
                    return;
                }
                // Removing a row also asks for promotions again, since a removed row can change
                // the split of other rows.
                this.adapter.getData().remove(i);
                this.adapter.notifyDataSetChanged();
                getPromotion(this.adapter.getData());
                jiSuanJiaGe();
                break;
            /**
             * 查看商品大图
             */
            case R.id.img_goods:
                ArrayList<String> list = new ArrayList<>();
                list.add(xBean.getBig_img());
                CommonUtils.startPreviewImage(this, list, 0);
                break;
            /**
             * 查看更多
             */
            case R.id.img_open:
                if (isGetDetail) {
                    ToastUtils.showShort("订金单不可进行其他操作");
                    return;
                }
                xBean.setOpen(!xBean.isOpen());
                this.adapter.notifyDataSetChanged();
                break;
            /**
             * 修改单价
             */
            case R.id.img_price_edit:
                if (isGetDetail) {
                    ToastUtils.showShort("订金单不可进行其他操作");
                    return;
                }
                //判断是否是促销 如果是促销则不允许更改价格数量
                if (xBean.getCx() > 0) {
                    baseShowToast("促销商品不能改价！");
                    return;
                } else {
                    int t = 0;
                    int tj = 0;
                    try {
                        t = (int) Double.parseDouble(xBean.getTejia());
                        tj = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getTjspgj());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (t == 1 && tj == 0) {//不可更改改价
                        baseShowToast("特价商品不能改价!");
                        return;
                    }
                    //是否选择导购员
                    if (TextUtils.isEmpty(daoGouCode)) {
                        showToast("请选择导购用户");
                        return;
                    }
                    EditPricePopuWindown editPricePopuWindown = (EditPricePopuWindown) new XPopup.Builder(SYXiaoShouDepositActivity.this)
                            .asCustom(new EditPricePopuWindown(SYXiaoShouDepositActivity.this, xBean, max, min));
                    editPricePopuWindown.setYesOnClickListener(new EditPricePopuWindown.CusOnClick() {
                        @Override
                        public void onClick(double price, double zk) {
                            SyShowPriceListEntity.DataBean dataBean = SYXiaoShouDepositActivity.this.adapter.getData().get(i);
                            dataBean.setDj(price);
                            dataBean.setZk(zk);
                            // The new amount is price*sl without rounding, and the row is flagged
                            // so the next promotion request sends sp_status 21.
                            dataBean.setJe(price * dataBean.getSl());
                            dataBean.setIs_change_price_rebate(true);
                            SYXiaoShouDepositActivity.this.adapter.notifyDataSetChanged();
                            jiSuanJiaGe();
                        }

                        @Override
                        public void showSpecial(double price, double zk) {

                        }
                    });
                    editPricePopuWindown.show();
                }
                break;
            /**
             * 加号
             */
            case R.id.tv_jia:
                if (isGetDetail) {
                    ToastUtils.showShort("订金单不可进行其他操作");
                    return;
                }
                if (xBean.getCx() > 0) {
                    baseShowToast("促销商品不可更改");
                    return;
                }
                // jia adds one to the quantity and hands off to update, which recomputes the row
                // and asks for promotions again.
                jia(this.adapter.getData().get(i), i);
                break;
            /**
             * 减号
             */
            case R.id.tv_jian:
                if (isGetDetail) {
                    ToastUtils.showShort("订金单不可进行其他操作");
                    return;
                }
                if (xBean.getCx() > 0) {
                    baseShowToast("促销商品不可更改");
                    return;
                }
                // The quantity has no lower bound: 1 becomes 0 and then -1. createDetail then
                // sends such a non-promotion row with goods_status "2". The amount is recomputed
                // and rounded half-up to two places.
                int sl = this.adapter.getData().get(i).getSl();
                this.adapter.getData().get(i).setSl(sl - 1);
                smKcsl ++;
                for (int j = 0; j < this.adapter.getData().size(); j++) {
                    if (i == j) {
                        SyShowPriceListEntity.DataBean dataBean = this.adapter.getData().get(j);
                        BigDecimal box = BigDecimal.valueOf(dataBean.getSl() * dataBean.getDj());
                        box = box.setScale(2, BigDecimal.ROUND_HALF_UP);
                        dataBean.setJe(box.doubleValue());//dj是四位小数 je始终最多两位小数

                    }
                }

                getPromotion(this.adapter.getData());
                this.adapter.notifyDataSetChanged();
                jiSuanJiaGe();
                break;
        }
    }

    /**
     * 是否可编辑
     */
    private boolean isEdit;

    @Override
    @SuppressLint("NotifyDataSetChanged")
    @OnClick({R.id.tv_jiesuan, R.id.tv_edt, R.id.tv_sy_edit_discount, R.id.tv_sy_edit_price, R.id.ll_guadan_history, R.id.ll_scan, R.id.ll_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            /**
             * 进入挂单 取货功能界面
             */
            case R.id.ll_guadan_history:
                // Request 203 returns a chosen deposit order for showOrderDetail.
                Intent intent1 = new Intent(SYXiaoShouDepositActivity.this, SyDepositGetGoodsActivity.class);
                intent1.putExtra("pending_order", pendingOrder);
                intent1.putExtra("from_activity", "xiaoshouActivity");

                startActivityForResult(intent1, 203);
                break;

            /**
             * 编辑状态
             */
            case R.id.tv_edt:
                // Flips every row's edit flag. Entering edit mode needs at least one row; leaving
                // it brings back only the whole-order buttons the permissions allowed.
                if (isGetDetail) {
                    ToastUtils.showShort("订金单不可进行其他操作");
                    return;
                }
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setEdit(!adapter.getData().get(i).isEdit());
                }
                if (!isEdit && adapter.getData().size() > 0) {
                    isEdit = true;
                    tvEditDiscount.setVisibility(View.GONE);
                    tvEditPrice.setVisibility(View.GONE);
                    tvEdit.setText("完成");
                } else {
                    isEdit = false;
                    if (isShowGj)
                        tvEditPrice.setVisibility(View.VISIBLE);
                    if (isShowGz)
                        tvEditDiscount.setVisibility(View.VISIBLE);
                    tvEdit.setText("编辑");
                }
                adapter.notifyDataSetChanged();
                break;
            /**
             * 结算
             */
            case R.id.tv_jiesuan:
                // Settlement first checks for error receipts; showSalesErrorList continues to
                // doJiesuan only when none are found.
                mPresenter.getSalesListError(UserManager.getSYUserShopCode(),"0",true);
                break;
            /**
             * 整单改折
             */
            case R.id.tv_sy_edit_discount:
                if (isGetDetail) {
                    ToastUtils.showShort("订金单不可进行其他操作");
                    return;
                }
                // Whole-order discount is refused when any row is promotional or a blocked
                // special-price row, and a guide must be chosen. On confirm each non-promotional
                // row gets dj = ckj*zk and je = dj*sl. Example: ckj "200", zk 0.8 and sl 2 give dj
                // 160 and je 320.
                List<SyShowPriceListEntity.DataBean> bbb = adapter.getData();
                if (bbb.size() > 0) {
                    //判断促销
                    if (checkCx(bbb)) {
                        baseShowToast("促销商品不能改折！");
                        return;
                    } else if (checkTj(bbb)) {
                        baseShowToast("特价商品不能改折!");
                        return;
                    }
                    //是否选择导购员
                    if (TextUtils.isEmpty(daoGouCode)) {
                        showToast("请选择导购用户");
                        return;
                    }
                    EditDiscountPopupWindow popupWindow = (EditDiscountPopupWindow) new XPopup.Builder(SYXiaoShouDepositActivity.this)
                            .asCustom(new EditDiscountPopupWindow(SYXiaoShouDepositActivity.this, 1, bbb, max, min));
                    popupWindow.setOnSureClickListener(new EditDiscountPopupWindow.OnEnsureClick() {
                        @Override
                        public void onClick(double zk) {
                            //按折扣统一改价
                            for (SyShowPriceListEntity.DataBean g : bbb) {
                                if (g.getCx() <= 0) {//促销商品不能改价
                                    g.setDj(Double.parseDouble(g.getCkj()) * zk);
                                    g.setZk(zk);
                                    g.setJe(g.getDj() * g.getSl());
                                }
                            }
                            //刷新数据
                            adapter.notifyDataSetChanged();
                            jiSuanJiaGe();
                        }

                        @Override
                        public void showSpecial(double zk) {

                        }

                        @Override
                        public void returnListData(List<SyShowPriceListEntity.DataBean> pricedb, double zk) {

                        }

                        @Override
                        public void showSpecialListData(List<SyShowPriceListEntity.DataBean> pricedb, double zk) {
                        }
                    });
                    popupWindow.show();
                }
                break;
            /**
             * 整单改价
             */
            case R.id.tv_sy_edit_price:
                if (isGetDetail) {
                    ToastUtils.showShort("订金单不可进行其他操作");
                    return;
                }
                // Whole-order price edit uses the same checks. The popup, in mode 0, computes new
                // row values and returns them through returnListData.
                List<SyShowPriceListEntity.DataBean> aaa = adapter.getData();
                if (aaa.size() > 0) {
                    //判断促销
                    if (checkCx(aaa)) {
                        baseShowToast("促销商品不能改价！");
                        return;
                    } else if (checkTj(aaa)) {
                        baseShowToast("特价商品不能改价!");
                        return;
                    }
                    //是否选择导购员
                    if (TextUtils.isEmpty(daoGouCode)) {
                        showToast("请选择导购用户");
                        return;
                    }
                    EditDiscountPopupWindow pricePopupWindow = (EditDiscountPopupWindow) new XPopup.Builder(SYXiaoShouDepositActivity.this)
                            .asCustom(new EditDiscountPopupWindow(SYXiaoShouDepositActivity.this, 0, aaa, max, min));
                    pricePopupWindow.setOnSureClickListener(new EditDiscountPopupWindow.OnEnsureClick() {
                        @Override
                        public void onClick(double zk) {

                        }

                        @Override
                        public void showSpecial(double zk) {

                        }

                        @Override
                        public void returnListData(List<SyShowPriceListEntity.DataBean> pricedb, double zk) {
                            // Each popup result goes back to the row at the same position,
                            // after checking spdm, gg1_dm and gg2_dm.
                            for (int i = 0; i < pricedb.size(); i++) {
                                SyShowPriceListEntity.DataBean a = aaa.get(i);
                                SyShowPriceListEntity.DataBean b = pricedb.get(i);
                                if (a.getSpdm().equals(b.getSpdm()) && a.getGg1_dm().equals(b.getGg1_dm()) &&
                                        a.getGg2_dm().equals(b.getGg2_dm())) {
                                    a.setDj(b.getDj());
                                    a.setJe(b.getJe());
                                    // The returned discount passes through
                                    // NumberUtils.getNearestWholeNumber3 before it is stored.
                                    a.setZk(NumberUtils.getNearestWholeNumber3(b.getZk()));
                                }
                            }
                            //刷新数据
                            adapter.notifyDataSetChanged();
                            jiSuanJiaGe();
                        }

                        @Override
                        public void showSpecialListData(List<SyShowPriceListEntity.DataBean> pricedb, double zk) {
                        }
                    });
                    pricePopupWindow.show();
                }
                break;
            /**
             * 快速清空
             */
            case R.id.ll_clear:
                clearData();
                break;
        }
    }

    /**
     * 判断是否有促销商品
     */
    private boolean checkCx(List<SyShowPriceListEntity.DataBean> bbb) {
        // True as soon as any row has a positive cx.
        for (SyShowPriceListEntity.DataBean cx : bbb) {
            if (cx.getCx() > 0) {
                return true;
            }
        }
        return false;
    }

    private boolean checkTj(List<SyShowPriceListEntity.DataBean> bbb) {
        // True for the first row marked special price while the store setting tjspgj is 0. Any
        // parse failure ends the scan and returns false, including for rows after the failing one.
        try {
            for (SyShowPriceListEntity.DataBean cx : bbb) {
                int t = 0;
                int tj = 0;
                t = (int) Double.parseDouble(cx.getTejia());
                tj = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getTjspgj());
                if (t == 1 && tj == 0) {//不可更改改价
                    return true;
                }
            }
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * Checks in order: a guide, at least one row, a phone number and a mobile format. Then, if any
     * row is flagged negativeStore, the stock-control mode decides: 1 asks first, 2 only warns and
     * 0 goes on to showDeposit. With no flagged rows, showDeposit runs directly.
     */
    private void doJiesuan() {
        //是否选择导购员
        if (TextUtils.isEmpty(daoGouCode)) {
            showToast("请选择导购用户");
            return;
        }
        //是否有选择商品
        if (goodsList == null || goodsList.size() == 0) {
            showToast("请选择商品");
        } else {
            String phone = tvPhoneValue.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
            } else {
                if (CommonUtils.isMobile(phone)) {
                    boolean isHaveUrgency = false;
                    for (SyShowPriceListEntity.DataBean dataBean : adapter.getData()) {
                        if (dataBean.isNegativeStore()) {
                            isHaveUrgency = true;
                            break;
                        }
                    }

                    /**
                     * 处理负库存问题
                     * 如果有负库存则按库存控制状态提示
                     */
                    if (isHaveUrgency) {
                        int fkckz = 0;
                        try {
                            fkckz = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LogUtils.i("库存控制状态=========="+fkckz);
                        if (fkckz == 1) {//可以进行选择是否
                            showAlertDjdGoods("温馨提示", "订金单内库存不足,是否添加?", 0);
                        } else if (fkckz == 2) {
                            showAlertDjdGoods("温馨提示", "订金单内库存不足", 1);
                        } else if (fkckz == 0) {
                            //结算
                            showDeposit(true);
                        }
                    } else {
                        //结算
                        showDeposit(true);
                    }
                } else {
                    showToast("请输入正确的手机号");
                }
            }
        }
    }

    /**
     * 录入订金
     */
    private void showDeposit(boolean emptyHandleCheck) {
        // A loaded order settles at once with its stored deposit. A new order asks for the deposit
        // amount, pre-filled with totalPrice. The entered amount becomes the record's final money,
        // and the confirmation screen opens only with a non-null record and at least one checked
        // row. Text that is not a number shows a toast.
        if (isGetDetail) {
            jiesuan();
        } else {
            EditDepositPopupWindow editPopup = (EditDepositPopupWindow) new XPopup.Builder(this)
                    .asCustom(new EditDepositPopupWindow(this, (float) totalPrice));
            editPopup.setTitle("订金");
            editPopup.setOldPrice(totalPrice + "");
            editPopup.setYesOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        double transMoney = Double.parseDouble(editPopup.price);
                        JSONObject record = createRecord(transMoney);
                        JSONArray details = createDetail();
                        if (emptyHandleCheck) {
                            if (record != null && details.size() > 0) {
                                Intent intent = new Intent(SYXiaoShouDepositActivity.this, SyConfirmationReceiptActivity.class);
                                intent.putExtra("record", record.toJSONString());
                                intent.putExtra("details", details.toJSONString());
                                intent.putExtra("is_deposit", 1);
                                if (currentVip != null) {
                                    intent.putExtra("vip", currentVip);
                                }
                                // ZZSY_YHJE is the reference total minus the selling total.
                                // Example: totalAll 500 and totalPrice 420 give 80.
                                intent.putExtra("ZZSY_ALLJE", NumberUtils.formatDouble(totalPrice));
                                intent.putExtra("ZZSY_YHJE", NumberUtils.formatDouble(NumberUtils.subtract(totalAll, totalPrice)));
                                intent.putExtra("ZZSY_SP_NUM", String.valueOf(totalCount));

                                startActivityForResult(intent, 333);
                            }
                        }
                    } catch (NumberFormatException ex) {
                        ToastUtils.showShort("输入金额异常");
                    }
                }
            });
            editPopup.show();
        }

    }

    /**
     * Row cursor for the checkKCSL chain, reset to 0 when the chain finishes.
     */
    int checkNum = 0;

    /**
     * 校验库存数量
     */
    private void checkKCSL() {
        if (goodsList.size() > checkNum) {
            SyShowPriceListEntity.DataBean bean = goodsList.get(checkNum);
            mPresenter.readGoodsStock(UserManager.getSYUserShopCode(), bean.getSpdm() + "," + bean.getGg1_dm() + "," + bean.getGg2_dm(), "", bean.getSpdm(), bean.getGg1_dm(), bean.getGg2_dm(), goodsList);
        } else {
            checkNum = 0;
            jiesuan();
        }
    }

    /**
     * Reads stock for one loaded row at a time. Only when djdIndex passes the end are all rows
     * added to the adapter together and totals computed, so the cart stays empty until the chain
     * finishes.
     */
    private void checkDjdKCSL(List<SyShowPriceListEntity.DataBean> cars) {
        if (cars.size() > djdIndex) {
            SyShowPriceListEntity.DataBean bean = cars.get(djdIndex);
            mPresenter.readDjdGoodsStock(UserManager.getSYUserShopCode(), bean.getSpdm() + "," + bean.getGg1_dm() + "," + bean.getGg2_dm(), "", bean.getSpdm(), bean.getGg1_dm(), bean.getGg2_dm(), cars, bean);
        } else {
            adapter.addData(cars);
            //计算数量
            jiSuanJiaGe();
        }
    }

    /**
     * 订金的结算流程
     */
    private void jiesuan() {
        // Settles a loaded order. The record's final money is the current totalPrice, and the
        // stored deposit goes along as deposit_money with the original number and guide. A
        // depositMoney that does not parse as a number shows a toast instead.
        try {
            double totalPriceDeposit = Double.parseDouble(depositMoney);

            JSONObject record = createRecord(totalPrice);
            JSONArray details = createDetail();
            if (record != null && details.size() > 0) {
                Intent intent = new Intent(SYXiaoShouDepositActivity.this, SyConfirmationReceiptActivity.class);
                intent.putExtra("record", record.toJSONString());
                intent.putExtra("details", details.toJSONString());
                intent.putExtra("deposit_djbh", recordDjbh);
                intent.putExtra("deposit_dydm", recordDydm);
                intent.putExtra("deposit_money", totalPriceDeposit);
                intent.putExtra("is_deposit", 1);
                if (currentVip != null)
                    intent.putExtra("vip", currentVip);
                intent.putExtra("ZZSY_ALLJE", NumberUtils.formatDouble(totalPrice));
                intent.putExtra("ZZSY_YHJE", NumberUtils.formatDouble(NumberUtils.subtract(totalAll, totalPrice)));
                intent.putExtra("ZZSY_SP_NUM", String.valueOf(totalCount));
                startActivityForResult(intent, 333);
            }
        } catch (NumberFormatException ex) {
            ToastUtils.showShort("订单金额异常");
        }
    }

    /**
     * One entry in goodMap: a scanned code and how many times showTip has seen it.
     */
    public static class Good {
        private String code;
        private int num;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
