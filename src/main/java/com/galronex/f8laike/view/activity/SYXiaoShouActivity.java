package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.customview.popuwindow.BottomSyMorePopupWindow;
import com.galronex.f8laike.customview.popuwindow.LookupVipPopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.SYDiscountPopupWindow;
import com.galronex.f8laike.databinding.ActivitySyXiaoshouBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.sy.SYSalesDetailEntity;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.printer.SunmiPrintHelper;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cashier sales screen. It is the view side of ISYXiaoShouContract and also listens for cart
 * item-child clicks, radio group changes and refresh or load-more in the drawer's filter list.
 */
public class SYXiaoShouActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    @BindView(R.id.ll_title_more)
    LinearLayout llTitleMore;
    @BindView(R.id.tv_sy_more)
    TextView tvSyMore;

    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    private TextView tvKuWei;
    private TextView tvTip;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_edt)
    TextView tvEdit;

    @BindView(R.id.tv_sy_edit_price)
    TextView tvEditPrice;
    @BindView(R.id.tv_sy_edit_discount)
    TextView tvEditDiscount;

    @BindView(R.id.tv_edt_zkj)
    TextView tvEditZkjDone;


    TextView tvNote, tvSell, tvGuid;
    TextView tvChoose;

    private double totalAll;
    int totalCount;
    double totalPrice;
    private int baseKcsl;
    List<SyShowPriceListEntity.DataBean> goodsList = new ArrayList<>();
    private SyCarGoodsAdapter adapter;
    private JSONArray currGoodsJson;
    private SYVipKardEntity.DataDTOX dataVipInfo;
    private SyVipDetailListEntity.DataDTOX.DataDTO dto;
    private String spkw;

    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * 请求扫码
     */
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    public static final int REQUEST_CODE_SCAN_YHJ = 3;
    public static final int REQUEST_VIP_CODE_SCAN = 258;
    private BottomSyMorePopupWindow tagPopup;
    private NotePopuWindown popup;
    private SYDiscountPopupWindow couponPopup;
    LookupVipPopupWindow vipPopup;
    private SyVipListEntity.DataDTOX.DataDTO currentVip;
    private SyPendingOrderDateEntity pendingOrder;
    private CommonFilterEntity.EntitiesDTO entitiesDTOKuWei;

    private boolean isDeleteStatu;

    private List<Map<String, String>> tempHYList;
    private String qydkuwei;
    private int soundFailed;
    private int soundID;
    private SoundPool soundPool;
    private String sryh_djbh;
    private String old_djbh;
    private String zkMain;
    String daoGouName = "";
    private String czzk;
    String daoGouCode = "";
    String daoGouFt = "";

    private String remark = "";
    String vipCode = "";
    String khwymkz = "";


    double min = 0;
    double max = 1;
    private boolean pick = false;

    private int smKcsl = 0;
    private int goods_type = -1;
    private String keyword;

    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList<>();
    private List<SyShowPriceListEntity.DataBean> tempGoodsList = new ArrayList<>();
    private String zkjPwd = "";
    private List<String> coupons = new ArrayList<>();
    private boolean isShowZkj = false;
    private boolean isShowGkw = false;
    private boolean isShowGcx = false;
    private boolean isShowBz = false;
    private List<SyShowPriceListEntity.DataBean> tempSryhList = new ArrayList<>();

    List<SyGuideEntity.DataDTOX.DataDTO> guidListAll;  //导购
    List<SyGuideEntity.DataDTOX.DataDTO> guidList;  //导购
    private boolean jcStatus = false;
    private ImageView ivCalendar;
    private LinearLayout llVip;
    private TextView tvMemberName, tvMemberTitle, tvMemberJf, tvMemberScan, tvMemberYe, tvMemberRecharge, tvMemberRefund;
    private View viewMemberLine;
    private ConstraintLayout clMemberInfo;
    private ImageView ivCancel;
    private EasyPopup mWeiboPop;
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();
    private QueryConditionFilterAdapter resultAdapter;
    private List<SyKuweiBean.DataBeanX.DataBean> kuWeiList;
    private String dskwmc;
    private String dsKwdm="000";
    private boolean isKuWei;
    private boolean isShowGz;
    private boolean isShowGj;
    private boolean isShowYhj;
    private boolean isShowVip;
    private boolean isShowRecharge;
    private boolean isShowRefund;
    private boolean isShowEx;
    private List<String> codes=new ArrayList<>();
    HashMap<String, Good> goodMap = new HashMap<>();
    private int total=0;
    private int skuNum=0;
    private String currCode="";
    private boolean isDanSm=false;
    private ActivitySyXiaoshouBinding binding;
    private boolean defaultKuWei=false;
    boolean isShow = false;
    private boolean isRefreshMoling = false;
    List<GoodsDetailBean> packageTempList = new ArrayList<>();
    List<SyShowPriceListEntity.DataBean> packageTempList2 = new ArrayList<>();
    private int checkNum = 0;
    private boolean isSelectVip = false;
    private int filterIndex = 1;
    private boolean isEdit = false;
    private StringBuilder buffer = new StringBuilder();

    @Override
    protected View getLayoutView() {
        binding = ActivitySyXiaoshouBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {
        // adapter is null until initRecyclerView runs. Leaving with goods in the cart goes through
        // a confirmation dialog instead of finishing at once.
        if (adapter != null && adapter.getData().size()>0) {
            showExitDialog();
        } else {
            finish();
        }
    }

    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitleName("收银");
        // BLUETOOTH_CONNECT exists as a runtime permission only from Android 12 (API S). Below
        // that level no request is made here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            getBluetoothPermission();
        }
        // Must run before any view reads isShowBz, because the flag stays false until this loop
        // finds QX103.
        initBzPermisson();
        initRecyclerView();
        initScan();
        Intent intent = getIntent();
        // Defaults to -1 when the caller passes no type, so only an explicit 1 (change an existing
        // sale) reloads the record and the stored cart.
        int type = intent.getIntExtra("type", -1);    //1改单
        SYSalesDetailEntity.DataDTO.RecordDTO item = (SYSalesDetailEntity.DataDTO.RecordDTO) intent.getSerializableExtra("SY_XP_DETAIL");
        String ids = intent.getStringExtra("SY_XP_GOODS");
        if (item != null) {
            // Must run before the price request below. It sets vipCode, which that request sends
            // along.
            showXpDetail(item);
            // Goods ids are requested only together with a detail record; ids alone are ignored.
            if (ids != null) {
                mPresenter.getGoodPriceList(ids, UserManager.getSYUserShopCode(), "sy", "0", "sm", false, vipCode, khwymkz, "");
            }
        }
        // The cart is restored from the local database rather than from the intent, so it holds
        // whatever was saved there last.
        if (type == 1) {
            String record = intent.getStringExtra("record");
            showChangedDetail(record);
            //查询购物车
            List<GoodsDetailBean> goodsList = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
            if (goodsList != null) {
                addGoodsShowList(goodsList);
            }
        }
        //获取挂单信息
        Serializable order = intent.getSerializableExtra("order");
        goods_type = intent.getIntExtra("goods_type", -1);
        // Without a pending order the sale date starts as today; a pending order supplies its own.
        if (order != null) {
            showOrderDetail(order);
        } else {
            LogUtils.i("挂单信息为空");
            tvSell.setText(DateUtils.getDate(new Date()));
        }
        mPresenter.getGuideList("2",UserManager.getSYUserShopCode());
        initWeiboPop();
        initTitleMore();
        getKhwyz();
        initDrawerLayout();
        initResultRecyclerView();
        // Clears the stored "SY_ML" value each time the screen opens, so a value saved earlier is
        // not reused for this sale.
        SPUtils.getInstance().put("SY_ML","");
        SunmiPrintHelper.getInstance().initPrinter();

    }

    /**
     * A missing vip code is stored as "" rather than null, because later requests pass vipCode
     * straight through.
     */
    private void  showXpDetail(SYSalesDetailEntity.DataDTO.RecordDTO item) {
        if (item != null) {
            tvSell.setText(DateUtils.getDate(new Date()));
            vipCode = item.getVip_code();
            //设置会员信息
            if (vipCode != null && vipCode.length() > 0) {
                currentVip = new SyVipListEntity.DataDTOX.DataDTO();
                currentVip.setCustomer_name(item.getVip_name());
                currentVip.setVip_code(item.getVip_code());
                // pick marks that a member is already attached, and the member details are then
                // fetched again from the server.
                pick = true;
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
            } else {
                vipCode = "";
            }
            //备注问题
            remark = item.getRemark();
            tvNote.setText(remark);
            // The record's storage location is applied only if isKuWei is already true when this
            // runs; otherwise it is dropped.
            if (isKuWei) {
                String kwmc = item.getKwmc();
                String kw_id = item.getKw_id();
                if (!TextUtils.isEmpty(kwmc)) {
                    tvKuWei.setText(kwmc);
                    entitiesDTOKuWei = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTOKuWei.setName(kwmc);
                    entitiesDTOKuWei.setCode(kw_id);
                }
            }
            daoGouCode = item.getGuide_user_code();
            daoGouName = item.getGuide_user_name();
            tvGuid.setText(CommonUtils.getString(daoGouName));
        }
    }

    /**
     * 显示需要改单的信息
     *
     * @param record
     */
    private void showChangedDetail(String record) {
        // A null or empty record leaves every field as it is.
        if (TextUtils.isEmpty(record)) {
            return;
        }
        JSONObject jsonObject = JSONObject.parseObject(record);
        // fastjson can return null here, for example for the text "null", so nothing is restored
        // in that case.
        if (jsonObject != null) {
            //销售单号
            old_djbh = jsonObject.getString("init_code");
            //取销售日期
            String cashDate = jsonObject.getString("cashDate");
            tvSell.setText(CommonUtils.getString(cashDate));
            // 导购员代码
            daoGouCode = jsonObject.getString("guide_user_code");
            LogUtils.i("=====daoGouCode====" + daoGouCode);

            vipCode = jsonObject.getString("vip_code");
            //设置会员信息
            if (vipCode != null && vipCode.length() > 0) {
                currentVip = new SyVipListEntity.DataDTOX.DataDTO();
                currentVip.setCustomer_name(jsonObject.getString("vip_name"));
                // Unlike showXpDetail, this path also restores the customer code.
                currentVip.setCustomer_sn(jsonObject.getString("customer_code"));
                currentVip.setVip_code(vipCode);
                pick = true;
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
            }
            else {
                vipCode = "";
            }

            //备注问题
            remark = jsonObject.getString("remark");
            tvNote.setText(remark);
            if (isKuWei) {
                String kwmc = jsonObject.getString("kwmc");
                String kwdm = jsonObject.getString("kwdm");
                if (!TextUtils.isEmpty(kwmc)) {
                    tvKuWei.setText(kwmc);
                    entitiesDTOKuWei = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTOKuWei.setName(kwmc);
                    entitiesDTOKuWei.setCode(kwdm);
                }
            }
            tvGuid.setText(CommonUtils.getString(jsonObject.getString("guide_user_name")));
        }

    }

    private void getBluetoothPermission() {
        // 根据 Android 版本判断需要申请的权限
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12+
            permissions = new String[]{Manifest.permission.BLUETOOTH_CONNECT};
        } else { // 低版本
            permissions = new String[]{
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN
            };
        }
        // A denial is only logged. The screen stays usable and the camera scan remains available.
        // The settings dialog appears only after the user chose not to be asked again.
        PermissionX.init(this)
                .permissions(permissions)
                // 权限申请前向用户说明用途
                .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                        scope.showRequestReasonDialog(deniedList,
                                "收银台使用蓝牙扫码枪扫描商品条码，需要开启蓝牙权限。\n\n" +
                                        "• 连接蓝牙扫码枪设备\n" +
                                        "• 接收扫码枪发送的条码数据\n\n" +
                                        "拒绝后将无法使用蓝牙扫码枪，仍可通过手机摄像头扫码。",
                                "授权使用", "暂不授权")
                )
                // 用户拒绝后引导前往设置
                .onForwardToSettings((scope, deniedList) ->
                        scope.showForwardToSettingsDialog(deniedList,
                                "您已拒绝蓝牙权限且选择不再询问，需前往【设置 → 应用权限】手动开启蓝牙权限，否则蓝牙扫码枪将无法使用。",
                                "前往设置", "取消")
                )
                // 开始申请
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        LogUtils.d("蓝牙权限已全部授予，蓝牙扫码枪功能可正常使用");
                    } else {
                        LogUtils.d("以下蓝牙权限被拒绝，蓝牙扫码枪功能受限: " + deniedList);
                    }
                });
    }

    /**
     * 按钮权限 QX103 决定 isShowBz
     */
    private void initBzPermisson() {
        // Every entry is checked, so if QX103 appears more than once the last match decides. If it
        // is absent, isShowBz keeps its false default.
        for (int i = 0; i < BaseApplication.mInstance.syxsbuttonpermission.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO = BaseApplication.mInstance.syxsbuttonpermission.get(i);
            if ("QX103".equals(buttonPermissionsDTO.getButtonCode())) {
                if (buttonPermissionsDTO.isHasPermission()) {
                    isShowBz = true;
                } else {
                    isShowBz = false;
                }
            }
        }
    }


    /**初始化库位
     * @param ll
     */
    private void initKuwei(LinearLayout ll) {
        //判断是否有库位权限
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = syUserInfo.getZdkzb();
            if (zdkzb != null) {
                qydkuwei = zdkzb.getQydkuwei();
                spkw = zdkzb.getSpkw();
                LogUtils.i(qydkuwei + "=================spkw====" + spkw);
                // Storage location is used only when qydkuwei is "1", spkw is anything other than
                // "0" (including null), and the ERP type is not 1. All three are needed before the
                // row is shown and locations are loaded.
                if ("1".equals(qydkuwei) && !"0".equals(spkw) && UserManager.getErpType() != 1) {
                    isKuWei = true;
                    ll.setVisibility(View.VISIBLE);
                    ll.setOnClickListener(v -> {
                        // The location is locked once the cart has goods, because the goods
                        // already added were priced under the current location.
                        if(adapter.getData().size()>0){
                            ToastUtils.showShort("已有商品，不能修改库位");
                            return;
                        }
                        // Clears the search text so the refresh below lists all locations rather
                        // than the last filter.
                        binding.edtSearch.setText("");
                        onRefresh(binding.srCondition);
                    });
                    //获取库位信息
                    mPresenter.getSyKuwei(UserManager.getSYUserShopCode(), keyword, false);
                }
            }
        }

    }

    private void initResultRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(manager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        // Pull-to-refresh is off. Refreshes happen only through the direct onRefresh calls, after
        // a location tap or a search.
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //单选
                boolean checked = resultList.get(position).isCheck();
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setCheck(false);
                }
                resultList.get(position).setCheck(!checked);
                CommonFilterEntity.EntitiesDTO entities = resultList.get(position);
                select(entities);
                resultAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 初始化侧拉菜单
     */
    private void initDrawerLayout() {
        binding.radiogroup.setOnCheckedChangeListener(this);
        //搜索
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Other editor actions return
                // false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Opening the drawer always resets it to the first tab.
                binding.radiogroup.check(R.id.radio_one);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing the drawer drops the keyword, so the next query is unfiltered unless a
                // new search is made.
                keyword = "";
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    public void search(){
        //隐藏键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Switches to the first tab before reading the keyword, so the refresh queries that tab
        // with the typed text. An empty field queries with "".
        binding.radiogroup.check(R.id.radio_one);
        keyword = binding.edtSearch.getText().toString();
        onRefresh(binding.srCondition);
    }


    /**
     * 获取是否开启会员
     */
    private void getKhwyz() {
        // If user info or its data is missing, khwymkz keeps its previous value, which is "" on
        // first use.
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null) {
            SYUserInfoEntity.DataBeanX.DataBean data = syUserInfo.getData();
            if (data != null) {
                khwymkz = data.getKhwymkz();
            }
        }
    }

    /**
     * A goods code paired with an int count, stored as values in goodMap.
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
