package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.text.TextUtils;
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
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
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
import com.galronex.f8laike.entity.bean.BjydInfoBean;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.lxj.xpopup.XPopup;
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
 * Cashier screen that can start from intent extras. A non-empty "bj_djbh" fetches remote data and
 * appends it to goodsList. "type" 1 restores a JSON record and all locally stored goods rows. An
 * "order" extra restores a pending order.
 */
public class SYXiaoShouBjActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {

    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final String KEY_TITLE = "key_title";
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    public static final int REQUEST_CODE_SCAN_YHJ = 3;
    /**
     * Request codes must be distinct so each result can be told apart. 0x102 is 258.
     */
    public static final int REQUEST_VIP_CODE_SCAN = 0x102;

    @BindView(R.id.ll_title_more)
    LinearLayout llTitleMore;
    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;
    @BindView(R.id.tv_edt)
    TextView tvEdit;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    TextView tvSell;
    @BindView(R.id.tv_sy_more)
    TextView tvSyMore;
    private SyCarGoodsAdapter adapter;
    private View viewMemberLine;
    private TextView tvMemberName, tvMemberTitle, tvMemberYe, tvMemberJf, tvMemberRecharge, tvMemberRefund, tvMemberScan;
    @BindView(R.id.tv_count)
    TextView tvCount;
    String daoGouName = "", daoGouCode = "", daoGouFt = "";
    double min = 0;
    double max = 1;
    private NotePopuWindown popup;
    private boolean isExit;
    private ActivitySyXiaoshouBinding binding;
    private TextView tvKdrq;

    private int baseKcsl;
    private String bj_djbh;
    private String bjh;
    private ConstraintLayout clMemberInfo;
    private SYDiscountPopupWindow couponPopup;
    private JSONArray currGoodsJson;
    private SyVipListEntity.DataDTOX.DataDTO currentVip;
    private String czzk;
    private SYVipKardEntity.DataDTOX dataVipInfo;
    private String dskwmc;
    private SyVipDetailListEntity.DataDTOX.DataDTO dto;
    private String dydm;
    private CommonFilterEntity.EntitiesDTO entitiesDTOKuWei;
    List<SyGuideEntity.DataDTOX.DataDTO> guidList;
    List<SyGuideEntity.DataDTOX.DataDTO> guidListAll;
    private boolean isDeleteStatu;
    private boolean isKuWei;
    private ImageView ivCalendar;
    private ImageView ivCancel;
    private String keyword;
    private List<SyKuweiBean.DataBeanX.DataBean> kuWeiList;
    private LinearLayout llVip;
    private EasyPopup mWeiboPop;
    private String old_djbh;
    private SyPendingOrderDateEntity pendingOrder;
    private String qydkuwei;
    private QueryConditionFilterAdapter resultAdapter;
    private int soundFailed;
    private int soundID;
    private SoundPool soundPool;
    private String spkw;
    private String sryh_djbh;
    private BottomSyMorePopupWindow tagPopup;
    private List<Map<String, String>> tempHYList;
    private double totalAll;
    int totalCount;
    double totalPrice;
    TextView tvChoose;
    @BindView(R.id.tv_sy_edit_discount)
    TextView tvEditDiscount;
    @BindView(R.id.tv_sy_edit_price)
    TextView tvEditPrice;
    @BindView(R.id.tv_edt_zkj)
    TextView tvEditZkjDone;
    TextView tvGuid;
    private TextView tvKuWei;
    TextView tvNote;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private TextView tvTip;
    LookupVipPopupWindow vipPopup;
    private String ydrq;
    private String zkMain;
    List<SyShowPriceListEntity.DataBean> goodsList = new ArrayList<>();
    private String remark = "";
    String vipCode = "";
    private boolean pick = false;
    private int smKcsl = 0;
    private int goods_type = -1;
    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList<>();
    private List<SyShowPriceListEntity.DataBean> tempGoodsList = new ArrayList<>();
    private String zkjPwd = "";
    private List<String> coupons = new ArrayList<>();
    String khwymkz = "";
    private boolean isShowZkj = false;
    private boolean isShowGkw = false;
    private boolean isShowGcx = false;
    private boolean isShowBz = false;
    private List<SyShowPriceListEntity.DataBean> tempSryhList = new ArrayList<>();
    private boolean jcStatus = false;
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();
    /**
     * Default location code used when none has been chosen.
     */
    private String dsKwdm = "000";
    private boolean isShowGz = false;
    private boolean isShowGj = false;
    private boolean isShowYhj = false;
    private boolean isShowVip = false;
    private boolean isShowRecharge = false;
    private boolean isShowRefund = false;
    private boolean isShowEx = false;
    private List<String> codes = new ArrayList<>();
    HashMap<String, Good> goodMap = new HashMap<>();
    private int total = 0;
    private int skuNum = 0;
    private String currCode = "";
    private boolean isDanSm = false;
    private boolean defaultKuWei = false;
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

    /**
     * From a pending order (isExit) back never leaves; it only shows the toast. Otherwise a
     * non-empty cart asks first, while an empty cart or an adapter not yet set finishes at once.
     */
    @Override
    public void onBackPressed() {
        if (isExit) {
            ToastUtils.showShort("请挂单后再退出");
        } else {
            if (adapter != null && adapter.getData().size() > 0) {
                showExitDialog();
            } else {
                finish();
            }
        }
    }

    @Override
    public void initViewsAndEvents() {
        setBackView(view -> onBackPressed());
        setTitleName("收银");
        initBzPermisson();
        initRecyclerView();
        initScan();
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", -1);
        bj_djbh = intent.getStringExtra("bj_djbh");
        bjh = intent.getStringExtra("bjh");
        binding.llGuadanHistory.setVisibility(View.GONE);

        // The fetch is asynchronous. Its header fields and goods arrive after the rest of this
        // method has run.
        if (!TextUtils.isEmpty(bj_djbh)) {
            getBjydData(bj_djbh);
        }

        // If both extras are present, the guide list is requested here and again when the fetch
        // succeeds.
        if (!TextUtils.isEmpty(bjh)) {
            mPresenter.getGuideList("2", UserManager.getSYUserShopCode());
        }

        // The record fills the header fields, then every row of the local goods table is added. A
        // null query result adds nothing.
        if (type == 1) {
            String record = intent.getStringExtra("record");
            showChangedDetail(record);
            List<GoodsDetailBean> goodsDetailBeans = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
            if (goodsDetailBeans != null) {
                addGoodsShowList(goodsDetailBeans);
            }
        }
        Serializable order = intent.getSerializableExtra("order");
        goods_type = intent.getIntExtra("goods_type", -1);
        if (order != null) {
            //挂单过来的
            showOrderDetail(order);
            // This overwrites bj_djbh only after the fetch above has started with the first value.
            // From here on the field holds the "bj_djbh_zy" extra, or null if it is absent.
            bj_djbh = intent.getStringExtra("bj_djbh_zy");
            // While isExit is true, back press is refused, so the screen can only be left another
            // way.
            isExit = true;
        } else {
            LogUtils.i("挂单信息为空");
            //初始正常显示 订单信息
            tvSell.setText(DateUtils.getDate(new Date()));
            tvKdrq.setText(DateUtils.getDate2(new Date()));

        }
        initWeiboPop();
        initTitleMore();
        getKhwyz();
        initDrawerLayout();
        initResultRecyclerView();
        //初始化一下码凌
        SPUtils.getInstance().put("SY_ML", "");
    }

    /**
     * On success, copies the header fields (dydm, ydrq, remark) and each goods line into
     * goodsList. Goods are appended, not replaced. A null response is ignored, and a failure
     * leaves the screen unchanged.
     */
    private void getBjydData(String code) {
        NetworkUtils.getBjydInfo(code, new NetworkUtils.ApiCallback<BjydInfoBean>() {
            @Override
            public void onSuccess(BjydInfoBean response) {
                if (response != null) {
                    BjydInfoBean.DataBean data = response.getData();
                    BjydInfoBean.DataBean.BjydinfoBean bjydinfo = data.getBjydinfo();
                    dydm = bjydinfo.getDydm();
                    mPresenter.getGuideList("2", UserManager.getSYUserShopCode());
                    String vpdm = bjydinfo.getVpdm();
                    ydrq = bjydinfo.getYdrq();
                    String bz = bjydinfo.getBz();
                    if (!TextUtils.isEmpty(bz)) {
                        tvNote.setText(bz);
                    }
                    LogUtils.i("===========" + vpdm);
                    if (!TextUtils.isEmpty(vpdm)) {
                        // The popup may not exist yet. The VIP is still queried by code below.
                        if (vipPopup != null) {
                            vipPopup.setCode(vpdm);
                        }
                        mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vpdm);
                    }
                    List<BjydInfoBean.DataBean.GoodslistBean> goodslist = data.getGoodslist();
                    if (goodslist != null && goodslist.size() > 0) {
                        for (BjydInfoBean.DataBean.GoodslistBean goodslistBean : goodslist) {
                            SyShowPriceListEntity.DataBean dataBean = new SyShowPriceListEntity.DataBean();
                            dataBean.setSpmc(goodslistBean.getSpmc());
                            dataBean.setSpdm(goodslistBean.getSpdm());
                            //设置规格
                            dataBean.setGg1_dm(goodslistBean.getGg1dm());
                            dataBean.setGg2_dm(goodslistBean.getGg2dm());
                            dataBean.setGg1_mc(goodslistBean.getGg1mc());
                            dataBean.setGg2_mc(goodslistBean.getGg2mc());
                            // Every restored line is marked cx 1 before promotions are applied.
                            dataBean.setCx(1);
                            //设置价格
                            dataBean.setCkj("" + goodslistBean.getCkj());
                            dataBean.setDj(goodslistBean.getDj());
                            dataBean.setZk(goodslistBean.getZk());
                            dataBean.setSl(goodslistBean.getSl());
                            goodsList.add(dataBean);
                        }
                        // Promotions run once for the whole list, and only when at least one line
                        // was added.
                        getPromotion(goodsList);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }


    /**
     * A null or empty record, or one that parses to null, changes nothing.
     */
    private void showChangedDetail(String record) {
        if (!TextUtils.isEmpty(record)) {
            JSONObject data = JSONObject.parseObject(record);
            if (data != null) {
                old_djbh = data.getString("init_code");
                tvSell.setText(CommonUtils.getString(data.getString("cashDate")));
                vipCode = data.getString("vip_code");
                // A non-empty VIP code builds a placeholder VIP from the record's name and
                // customer code, sets pick, and then queries the full VIP details. Otherwise
                // vipCode is normalised to "".
                if (vipCode.length() > 0) {
                    currentVip = new SyVipListEntity.DataDTOX.DataDTO();
                    currentVip.setCustomer_name(data.getString("vip_name"));
                    currentVip.setCustomer_sn(data.getString("customer_code"));
                    currentVip.setVip_code(vipCode);
                    pick = true;
                    mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
                } else {
                    vipCode = "";
                }
                remark = data.getString("remark");
                tvNote.setText(remark);
                // The stored location is used only when locations are enabled. An empty kwmc
                // leaves entitiesDTOKuWei unset.
                if (isKuWei) {
                    String kw = data.getString("kwmc");
                    String kwdm = data.getString("kwdm");
                    if (!TextUtils.isEmpty(kw)) {
                        tvKuWei.setText(kw);
                        entitiesDTOKuWei = new CommonFilterEntity.EntitiesDTO();
                        entitiesDTOKuWei.setName(kw);
                        entitiesDTOKuWei.setCode(kwdm);
                    }
                }
                //导购
                tvGuid.setText(CommonUtils.getString(data.getString("guide_user_name")));

            }
        }
    }

    /**
     * Scans every button permission. The last "QX103" entry decides isShowBz. If there is no such
     * entry, the flag keeps its current value, false by default.
     */
    private void initBzPermisson() {
        //销售备注权限
        for (int i = 0; i < BaseApplication.mInstance.syxsbuttonpermission.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO outIn = BaseApplication.mInstance.syxsbuttonpermission.get(i);
            if ("QX103".equals(outIn.getButtonCode())) {
                if (outIn.isHasPermission()) {
                    isShowBz = true;
                } else {
                    isShowBz = false;
                }
            }
        }
    }

    /**
     * Locations are enabled only when qydkuwei is "1", spkw is not "0" and the ERP type is not 1.
     * A null spkw counts as "not 0".
     */
    private void initKuwei(LinearLayout llKuwei) {
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = syUserInfo.getZdkzb();
            if (zdkzb != null) {
                qydkuwei = zdkzb.getQydkuwei();
                spkw = zdkzb.getSpkw();
                LogUtils.i(qydkuwei + "=================spkw====" + spkw);
                if ("1".equals(qydkuwei) && !"0".equals(spkw)) {
                    if (1 != UserManager.getErpType()) {
                        isKuWei = true;
                        llKuwei.setVisibility(View.VISIBLE);
                        llKuwei.setOnClickListener(view -> {
                            // The location cannot change once the cart has goods. Otherwise the
                            // search text is cleared and the list is reloaded.
                            if (adapter.getData().size() > 0) {
                                ToastUtils.showShort("已有商品，不能修改库位");

                            } else {
                                binding.edtSearch.setText("");
                                onRefresh(binding.srCondition);
                            }
                        });
                        // keyword can still be null here, since only the drawer and search paths
                        // assign it.
                        mPresenter.getSyKuwei(UserManager.getSYUserShopCode(), keyword, false);
                    }
                }
            }

        }

    }

    /**
     * Result list inside the drawer. Pull-to-refresh is disabled, so onRefresh is only called from
     * code.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(linearLayoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);

        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single choice: all entries are cleared, then the tapped one is toggled. Tapping
                // the checked entry leaves none checked, yet select still receives it.
                boolean check = resultList.get(position).isCheck();
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setCheck(false);
                }
                resultList.get(position).setCheck(!check);
                CommonFilterEntity.EntitiesDTO bean = resultList.get(position);
                select(bean);
                resultAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initDrawerLayout() {
        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Each opening starts on the first tab.
                binding.radiogroup.check(R.id.radio_one);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing clears the keyword, so the next query is unfiltered.
                keyword = "";
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    /**
     * Hides the keyboard, returns to the first tab and reloads with the typed text. Empty text
     * gives keyword "".
     */
    public void search() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        keyword = binding.edtSearch.getText().toString();
        onRefresh(binding.srCondition);
    }


    /**
     * khwymkz stays "" when user info or its data block is missing.
     */
    private void getKhwyz() {
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null) {
            SYUserInfoEntity.DataBeanX.DataBean data = syUserInfo.getData();
            if (data != null) {
                khwymkz = data.getKhwymkz();
            }

        }

    }


    /**
     * The sure listener does nothing, and finish is bound only to the cancel listener.
     */
    private void showExitDialog() {
        AlertPopuWindow window = (AlertPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertPopuWindow(this, "确认要退出开单？", "", "取消", "继续退出"));
        window.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // the cancel button is labelled "取消" but leaving is bound to it
        window.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        window.show();
    }

    /**
     * Walks menu "MSA100", then child "MSA112", then its buttons. "QX52" with permission shows the
     * title "more" icon and its dropdown. "QX82" shows or hides the clear button. If "QX82" is
     * absent, the clear button keeps its layout visibility.
     */
    private void initTitleMore() {
        PermissionEntity.EntityDTO authority = PermissionUtil.getPermission();
        if (authority != null) {
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO> menuPermissions = authority.getMenuPermissions();
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO menuPermission : menuPermissions) {
                if ("MSA100".equals(menuPermission.getMenuCode())) {
                    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = menuPermission.getChildren();
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child : children) {
                        if ("MSA112".equals(child.getMenuCode())) {
                            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = child.getButtonPermissions();
                            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : buttonPermissions) {
                                if ("QX52".equals(buttonPermission.getButtonCode())) {
                                    if (buttonPermission.isHasPermission()) {
                                        ivTitleMore.setVisibility(View.VISIBLE);
                                        llTitleMore.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Shifts the dropdown 50dp left of the anchor, e.g.
                                                // -150px on a 3.0-density screen.
                                                mWeiboPop.showAsDropDown(v, -ConvertUtils.dp2px(50), 0);
                                            }
                                        });
                                    }
                                } else if ("QX82".equals(buttonPermission.getButtonCode())) {
                                    if (buttonPermission.isHasPermission()) {
                                        llClear.setVisibility(View.VISIBLE);
                                    } else {
                                        llClear.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Holder of a code and a count, stored in goodMap under a string key.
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
