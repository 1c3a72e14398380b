/*
 * Runs a sales cart screen and prices and totals the goods for checkout. Goods come from a held
 * order, an intent record, a bj_djbh lookup, the add-goods screen, camera or Bluetooth scans and
 * scanner key input. Priced goods enter the adapter through addScanGoods, addScanList or
 * addGoodsShowList. They then pass through checkExchange, an optional item-by-item exchange check,
 * the birthday check and getPromotion, whose delayed request returns in showPromotionGoods and
 * rebuilds the rows. jiSuanJiaGe recomputes totalCount, totalPrice and totalAll after every
 * change, and guide, member, storage location and rounding state sit in fields that all these
 * steps share. createRecord and createDetail turn the cart into the JSON sent to checkout or to
 * pendingOrder.
 */
package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.galronex.f8laike.customview.popuwindow.AlertSYPromotionPopupWindow;
import com.galronex.f8laike.customview.popuwindow.BottomChooseCouponPopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomChooseKuWeiPopupWindow;
import com.galronex.f8laike.customview.popuwindow.BottomChooseVipPopupWindow;
import com.galronex.f8laike.customview.popuwindow.BottomSYGoodsEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.BottomSyMorePopupWindow;
import com.galronex.f8laike.customview.popuwindow.EditDiscountPopupWindow;
import com.galronex.f8laike.customview.popuwindow.EditGoodsNumPopupWindow;
import com.galronex.f8laike.customview.popuwindow.EditMoLingPopupWindow;
import com.galronex.f8laike.customview.popuwindow.EditPricePopuWindown;
import com.galronex.f8laike.customview.popuwindow.LookupVipPopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.SYDiscountPopupWindow;
import com.galronex.f8laike.customview.popuwindow.SYIntegralPopupWindow;
import com.galronex.f8laike.customview.popuwindow.SYSpecialPopupWindow;
import com.galronex.f8laike.databinding.ActivitySyXiaoshouBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.BjSaveBean;
import com.galronex.f8laike.entity.bean.BjydInfoBean;
import com.galronex.f8laike.entity.bean.CouponInfoBean;
import com.galronex.f8laike.entity.bean.DepositListBean;
import com.galronex.f8laike.entity.bean.GoodsExchangeBean;
import com.galronex.f8laike.entity.bean.GoodsPackageBean;
import com.galronex.f8laike.entity.bean.ReadStockBean;
import com.galronex.f8laike.entity.bean.SalesErrorListBean;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYCouponInfoEntity;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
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
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.member.MemberRefundActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCode3Activity;
import com.galronex.f8laike.view.activity.scanning.QRCodeSyBluetoothActivity;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.google.gson.Gson;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The activity is the callback target for the presenter's view contract. It is also the listener
 * for child clicks on cart rows, for the tab group in the storage-location drawer, and for refresh
 * and load-more on that drawer's list, so several unrelated UI flows meet in the override methods
 * below.
 */
public class SYXiaoShouBjActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * These two keys hold the same strings that startScan, startScanYhj and scanVipCard write as
     * literal extras for the scan screens. A change here must be matched in those literals.
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final String KEY_TITLE = "key_title";
    /**
     * Request codes 1, 2 and 3 tell onActivityResult which scan came back: a single goods scan, a
     * continuous goods scan, or a discount coupon code. 0x102 marks a member card scan from
     * scanVipCard.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    public static final int REQUEST_CODE_SCAN_YHJ = 3;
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

    /**
     * tvSell is not bound by ButterKnife. addHeaderView assigns it from the header view, so it
     * stays null until initRecyclerView has run, and every date write in startup must come after
     * that call.
     */
    TextView tvSell;
    @BindView(R.id.tv_sy_more)
    TextView tvSyMore;
    private SyCarGoodsAdapter adapter;
    private View viewMemberLine;
    private TextView tvMemberName, tvMemberTitle, tvMemberYe, tvMemberJf, tvMemberRecharge, tvMemberRefund, tvMemberScan;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Holds the chosen guides as comma-joined names, codes and shares, built in onActivityResult
     * for request 200. createRecord sends only the first name and code. getFtje splits the shares
     * to divide each line's amount, and getPromotion sends the whole joined strings.
     */
    String daoGouName = "", daoGouCode = "", daoGouFt = "";
    /**
     * Holds the discount bounds passed to EditDiscountPopupWindow and EditPricePopuWindown.
     * showGuideList and the guide picker result recompute them from the chosen guides' min_rebate
     * and max_rebate, so the bounds always follow the last guide choice.
     */
    double min = 0;
    double max = 1;
    private NotePopuWindown popup;
    /**
     * isExit is true while the screen was opened from a held order. onBackPressed refuses to leave
     * until showPendinOrderSuccess clears it after the order has been held again.
     */
    private boolean isExit;
    private ActivitySyXiaoshouBinding binding;
    private TextView tvKdrq;

    private int baseKcsl;
    private String bj_djbh;
    private String bjh;
    private ConstraintLayout clMemberInfo;
    private SYDiscountPopupWindow couponPopup;
    /**
     * Holds the last JSON array returned by the add-goods screen or by a continuous scan.
     * showOrderDetail copies kcsl from the entry that matches a row by spdm, gg1dm and gg2dm.
     * addScanList copies kcsl, kwdm and kwmc the same way.
     */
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
    /**
     * Set to true when a row is deleted, so that the next getPromotion skips the autocx shortcut
     * and always sends a promotion request. getPromotion resets it to false before posting that
     * request and whenever the list is empty.
     */
    private boolean isDeleteStatu;
    private boolean isKuWei;
    private ImageView ivCalendar;
    private ImageView ivCancel;
    private String keyword;
    private List<SyKuweiBean.DataBeanX.DataBean> kuWeiList;
    private LinearLayout llVip;
    private EasyPopup mMenuPop;
    /**
     * Holds the source order code read from the record in showChangedDetail. createRecord sends it
     * as both old_record_code and init_code whenever it is present.
     */
    private String old_djbh;
    private SyPendingOrderDateEntity pendingOrder;
    private String qydkuwei;
    private QueryConditionFilterAdapter resultAdapter;
    private int soundFailed;
    private int soundID;
    private SoundPool soundPool;
    private String spkw;
    /**
     * Holds the birthday offer document number stored by showVip. createRecord sends it as srcldh,
     * or an empty string when no member data has been loaded.
     */
    private String sryh_djbh;
    private BottomSyMorePopupWindow tagPopup;
    /**
     * Snapshot of kcsl per spdm, gg1dm and gg2dm, taken by setVipInfo just before re-pricing for a
     * member. addScanList lets these values overwrite the kcsl of an added item that matches.
     */
    private List<Map<String, String>> tempHYList;
    /**
     * totalAll is the sum of ckj times sl over all rows, computed by jiSuanJiaGe. Checkout and the
     * points dialog receive totalAll minus totalPrice as the discount amount.
     */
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
    /**
     * Set when a member is restored from a record or a held order. The next setVipInfo then skips
     * the member re-pricing once and clears the flag, because the restored prices already reflect
     * that member.
     */
    private boolean pick = false;
    /**
     * Running stock figure for the item being scanned. showGoodsKCSL and checkKcsl derive it, the
     * stock-aware addScanGoodsSm writes it into the row's kcsl, and the minus button adds one back
     * for each step down.
     */
    private int smKcsl = 0;
    /**
     * Read from the intent at startup. editYhj keeps a marked row eligible for a discount coupon
     * only when this is 0, so with the default -1 no row qualifies.
     */
    private int goods_type = -1;
    /**
     * Holds the rows marked for a discount coupon. img_check_zkj fills it, editYhj filters it, and
     * createRecordYhj and createDetailYhj build the coupon request from it. Scans, deletions and
     * cancelled popups clear or trim it.
     */
    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList<>();
    /**
     * Holds Gson deep copies of the rows, taken just before the rounding popup and again after
     * each redistribution. refreshMoling puts them back into the adapter, so newly added goods
     * join rows whose prices match that snapshot.
     */
    private List<SyShowPriceListEntity.DataBean> tempGoodsList = new ArrayList<>();
    private String zkjPwd = "";
    /**
     * Holds the coupon codes already applied in this order. showCouponInfo2 rejects a code that is
     * already here. Price edits, discount edits and row deletion remove a code so it can be used
     * again.
     */
    private List<String> coupons = new ArrayList<>();
    String khwymkz = "";
    private boolean isShowZkj = false;
    private boolean isShowGkw = false;
    private boolean isShowGcx = false;
    private boolean isShowBz = false;
    /**
     * Holds the rows repriced by the birthday offer. getPromotion leaves goods_status 7 rows out
     * of its request, so showPromotionGoods adds these rows back after it rebuilds the list.
     */
    private List<SyShowPriceListEntity.DataBean> tempSryhList = new ArrayList<>();
    /**
     * Toggled by case "5" of the more menu. While it is true each row carries jc_num, createDetail
     * sends jc_num as sl, and quantity edits keep jc_num no greater than sl.
     */
    private boolean jcStatus = false;
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();
    /**
     * Holds the storage location code for the stock read that follows a single scan. oneScan sets
     * it from the location popup or from the current location, falling back to "000".
     */
    private String dsKwdm = "000";
    private boolean isShowGz = false;
    private boolean isShowGj = false;
    private boolean isShowYhj = false;
    private boolean isShowVip = false;
    private boolean isShowRecharge = false;
    private boolean isShowRefund = false;
    private boolean isShowEx = false;
    /**
     * codes, goodMap, total and skuNum count successful lookups in showTip. total rises on every
     * hit, while skuNum rises once per distinct code.
     */
    private List<String> codes = new ArrayList<>();
    HashMap<String, Good> goodMap = new HashMap<>();
    private int total = 0;
    private int skuNum = 0;
    private String currCode = "";
    private boolean isDanSm = false;
    private boolean defaultKuWei = false;
    /**
     * Guards showLoading and hideLoading, so repeated calls neither stack loading views nor
     * dismiss one that is not showing.
     */
    boolean isShow = false;
    /**
     * Set by refreshMoling when a rounded cart is restored from the snapshot. After the next
     * promotion result, or the getPromotion shortcut, the "SY_ML" amount is spread over the rows
     * again and the flag is cleared.
     */
    private boolean isRefreshMoling = false;
    /**
     * Bundle rows held back while their components are fetched: the first list is filled from the
     * local table path, the second from the scan path. showGoodsPackageInfo clears both when
     * components arrive, or adds the held rows as they are when none exist.
     */
    List<GoodsDetailBean> packageTempList = new ArrayList<>();
    List<SyShowPriceListEntity.DataBean> packageTempList2 = new ArrayList<>();
    /**
     * Index of the next row to send to checkGoodsExchange. showGoodsExchange increments it and
     * re-enters the chain until every row in the batch has been checked.
     */
    private int checkNum = 0;
    private boolean isSelectVip = false;
    /**
     * Page counter for the storage-location drawer. A value of 1 means the first response is
     * expected, which opens the drawer or shows the empty view. onRefresh resets it to 1.
     */
    private int filterIndex = 1;
    private boolean isEdit = false;
    /**
     * Collects characters from a hardware scanner in dispatchKeyEvent until a newline ends the
     * code.
     */
    private StringBuilder buffer = new StringBuilder();

    @Override
    protected View getLayoutView() {
        // Inflating the view binding here lets getLayoutView supply the content view, which is why
        // getLayoutId returns 0.
        binding = ActivitySyXiaoshouBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {
        // A screen opened from a held order must hold it again before leaving. Otherwise, a cart
        // with goods asks for confirmation first, and an empty cart closes at once.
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
        // initRecyclerView also builds the header, which assigns tvSell, tvKdrq, tvNote, tvGuid
        // and tvKuWei. It must run before the intent handling below, because every loader writes
        // to those views.
        initRecyclerView();
        initScan();
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", -1);
        // bj_djbh and bjh come from the intent. bj_djbh may later be replaced by a held order's
        // value or by the djbh returned from saveBjInfo.
        bj_djbh = intent.getStringExtra("bj_djbh");
        bjh = intent.getStringExtra("bjh");
        binding.llGuadanHistory.setVisibility(View.GONE);

        // A non-empty bj_djbh loads that document asynchronously. The callback sets dydm before it
        // requests the guide list, so showGuideList can match that guide.
        if (!TextUtils.isEmpty(bj_djbh)) {
            getBjydData(bj_djbh);
        }

        // With a bjh, the guide list is requested at once. showGuideList checks bjh first and then
        // matches the logged-in user's dydm instead of the document's.
        if (!TextUtils.isEmpty(bjh)) {
            mPresenter.getGuideList("2", UserManager.getSYUserShopCode());
        }

        // Type 1 restores a record that is being changed. Header fields come from the record JSON,
        // and the goods come from the local database table that the add-goods screen fills.
        if (type == 1) {
            String record = intent.getStringExtra("record");
            showChangedDetail(record);
            List<GoodsDetailBean> goodsDetailBeans = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
            if (goodsDetailBeans != null) {
                addGoodsShowList(goodsDetailBeans);
            }
        }
        // A held order overrides the dates set below and replaces bj_djbh with the intent's
        // bj_djbh_zy value. It also sets isExit, so the order must be held again before leaving.
        Serializable order = intent.getSerializableExtra("order");
        goods_type = intent.getIntExtra("goods_type", -1);
        if (order != null) {
            //挂单过来的
            showOrderDetail(order);
            bj_djbh = intent.getStringExtra("bj_djbh_zy");
            isExit = true;
        } else {
            // Without a held order, both date fields start from the current time. They use the
            // same two formats that setDate and setDate2 write later.
            LogUtils.i("挂单信息为空");
            //初始正常显示 订单信息
            tvSell.setText(DateUtils.getDate(new Date()));
            tvKdrq.setText(DateUtils.getDate2(new Date()));

        }
        // mMenuPop must exist before initTitleMore installs the click handler that shows it.
        initWeiboPop();
        initTitleMore();
        getKhwyz();
        initDrawerLayout();
        initResultRecyclerView();
        //初始化一下码凌
        SPUtils.getInstance().put("SY_ML", "");
    }

    /**
     * Loads the document for code and takes its guide, note and member from it. Each goods line
     * becomes a cart row in goodsList before promotions are requested. A failed call leaves the
     * cart unchanged.
     */
    private void getBjydData(String code) {
        NetworkUtils.getBjydInfo(code, new NetworkUtils.ApiCallback<BjydInfoBean>() {
            @Override
            public void onSuccess(BjydInfoBean response) {
                // A non-null response is expected to carry data and bjydinfo. Nothing here checks
                // either one before use.
                if (response != null) {
                    BjydInfoBean.DataBean data = response.getData();
                    BjydInfoBean.DataBean.BjydinfoBean bjydinfo = data.getBjydinfo();
                    // dydm is stored before the guide list request, so that showGuideList can pick
                    // this guide when bjh is empty.
                    dydm = bjydinfo.getDydm();
                    mPresenter.getGuideList("2", UserManager.getSYUserShopCode());
                    String vpdm = bjydinfo.getVpdm();
                    ydrq = bjydinfo.getYdrq();
                    String bz = bjydinfo.getBz();
                    if (!TextUtils.isEmpty(bz)) {
                        tvNote.setText(bz);
                    }
                    LogUtils.i("===========" + vpdm);
                    // A non-empty vpdm is looked up with getQtsyVip, and the answer arrives in
                    // showVip. The lookup popup's code field is filled only if that popup already
                    // exists.
                    if (!TextUtils.isEmpty(vpdm)) {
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
                            // cx 1 marks every loaded line as promoted. That blocks quantity and
                            // price edits on the row in onItemChildClick, and whole-order price
                            // and discount changes through checkCx.
                            dataBean.setCx(1);
                            //设置价格
                            dataBean.setCkj("" + goodslistBean.getCkj());
                            dataBean.setDj(goodslistBean.getDj());
                            dataBean.setZk(goodslistBean.getZk());
                            dataBean.setSl(goodslistBean.getSl());
                            goodsList.add(dataBean);
                        }
                        // Rows go into goodsList directly, without adapter insertion. The
                        // promotion result then rebuilds the visible rows and the totals.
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
     * Parses the record JSON and restores the sale date, member, note, storage location and guide
     * name. Guide codes are not restored, so createRecord still needs a guide chosen again.
     */
    private void showChangedDetail(String record) {
        if (!TextUtils.isEmpty(record)) {
            JSONObject data = JSONObject.parseObject(record);
            if (data != null) {
                old_djbh = data.getString("init_code");
                tvSell.setText(CommonUtils.getString(data.getString("cashDate")));
                vipCode = data.getString("vip_code");
                // The record must carry vip_code. An empty value means no member. A non-empty
                // value restores a minimal member and asks the server for the full data through
                // getQtsyVip.
                if (vipCode.length() > 0) {
                    currentVip = new SyVipListEntity.DataDTOX.DataDTO();
                    currentVip.setCustomer_name(data.getString("vip_name"));
                    currentVip.setCustomer_sn(data.getString("customer_code"));
                    currentVip.setVip_code(vipCode);
                    // pick makes the next setVipInfo skip re-pricing, because the record's prices
                    // already reflect the member.
                    pick = true;
                    mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
                } else {
                    vipCode = "";
                }
                remark = data.getString("remark");
                tvNote.setText(remark);
                // isKuWei was set by initKuwei while the header was built, so the location is
                // restored only when locations are enabled for this shop.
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
     * Scans the button permissions for QX103 to decide whether line notes are shown and editable.
     * If several QX103 entries exist, the last one decides.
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
     * Turns on storage locations when qydkuwei is "1", spkw is not "0" and the ERP type is not 1.
     * The header row then opens the location drawer, and the first location is fetched as the
     * default.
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
                            // The location can change only while the cart is empty, because each
                            // row keeps the location it was added with.
                            if (adapter.getData().size() > 0) {
                                ToastUtils.showShort("已有商品，不能修改库位");

                            } else {
                                // Clearing the search box and calling onRefresh directly starts
                                // page one of the drawer list. showKuweiList opens the drawer when
                                // that page arrives.
                                binding.edtSearch.setText("");
                                onRefresh(binding.srCondition);
                            }
                        });
                        // The false flag marks this as the default-location load, so showKuweiList
                        // stores kuWeiList and selects its first entry. keyword may still be null
                        // at this point.
                        mPresenter.getSyKuwei(UserManager.getSYUserShopCode(), keyword, false);
                    }
                }
            }

        }

    }

    /**
     * Sets up the drawer's location list as single-choice. Pull-to-refresh is off and load-more is
     * on, so refreshes only come from onRefresh calls in code.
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
                // Every row is unchecked before the tapped one flips. At most one row stays
                // checked, and tapping the checked row leaves none; select then mirrors that into
                // currentSelectList.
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

    /**
     * Wires the drawer. The IME search action runs search, opening the drawer resets to the first
     * tab, and closing it clears keyword. The search, cancel and confirm buttons go through
     * onClick.
     */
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
                binding.radiogroup.check(R.id.radio_one);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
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
     * Hides the soft keyboard, switches back to the full-list tab and reloads page one of the
     * drawer with the typed keyword.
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
     * Reads khwymkz from the user info. Every goods price request in this screen sends it.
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
     * Looks under menu MSA100, child MSA112, for buttons QX52 and QX82. QX52 with permission
     * reveals the title menu and its click handler. QX82 shows or hides the clear-cart button.
     * Without permission data neither control is touched.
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
                                                mMenuPop.showAsDropDown(v, -ConvertUtils.dp2px(50), 0);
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
     * Per-code scan counter kept in goodMap by showTip.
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


    /**
     * Builds the title drop-down menu. The first entry only closes the menu, because it stands for
     * the current screen. The second opens SYXiaoShouDepositActivity and finishes this screen.
     */
    private void initWeiboPop(){
        mMenuPop = EasyPopup.create()
                 .setContentView(this, R.layout.layout_center_pop)
                 .setAnimationStyle(R.style.TopPopAnim)
                 .setFocusAndOutsideEnable(true)
                 .setBackgroundDimEnable(true)
                 .setDimValue(0.4f)
                .apply();
        TextView tvMoreSy = (TextView) mMenuPop.findViewById(R.id.tv_more_sy);
        TextView tvMoreDj = (TextView) mMenuPop.findViewById(R.id.tv_more_dj);
         tvMoreSy.setTextColor(getResources().getColor(R.color.color_blue));
        tvMoreSy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuPop.dismiss();
            }
        });
        tvMoreDj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SYXiaoShouBjActivity.this, SYXiaoShouDepositActivity.class));
                finish();
            }
        });
     }


    /**
     * Loads two sounds into one pool of up to 10 streams. soundID plays before a low-stock alert,
     * and soundFailed plays on failed lookups and error messages.
     */
    private void initScan(){
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME) //游戏音效
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION) //提示音
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(attributes)
                .build();
        //载入音频流，返回在池中的id
        soundID = soundPool.load(this, R.raw.mark, 1);
        soundFailed= soundPool.load(this, R.raw.music, 1);
    }

    /**
     * Reads the permissions for whole-order discount, whole-order price, coupon, member, recharge,
     * refund and exchange before the cart adapter is built. The header, the edit buttons and later
     * checks all read these flags.
     */
    private void initRecyclerView(){
        for (int i = 0; i < BaseApplication.mInstance.syxsbuttonpermission.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO = BaseApplication.mInstance.syxsbuttonpermission.get(i);
            String buttonCode = buttonPermissionsDTO.getButtonCode();
            if ("QX51".equals(buttonCode)) {
                if (buttonPermissionsDTO.isHasPermission()) {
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
            } else if("QX34".equals(buttonCode)){
                if (buttonPermissionsDTO.isHasPermission()) {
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
            }else if("QX79".equals(buttonCode)){
                if (buttonPermissionsDTO.isHasPermission()) {
                    isShowYhj = true;
                    LogUtils.i("有优惠卷权限");
                } else {
                    isShowYhj = false;
                    LogUtils.i("没有优惠卷权限");
                }
            } else if("QX19".equals(buttonCode)){
                isShowVip = buttonPermissionsDTO.isHasPermission();
            }else if("QX39".equals(buttonCode)){
                isShowRecharge = buttonPermissionsDTO.isHasPermission();
            }else if("QX42".equals(buttonCode)){
                isShowRefund = buttonPermissionsDTO.isHasPermission();
            }else if("QX40".equals(buttonCode)){
                isShowEx = buttonPermissionsDTO.isHasPermission();
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvGoods.setLayoutManager(linearLayoutManager);
        adapter = new SyCarGoodsAdapter(goodsList);
        rcvGoods.setAdapter(adapter);
        // isShowBz was set by initBzPermisson, which initViewsAndEvents runs before this method.
        adapter.setIsShowBz(isShowBz);
        adapter.setOnItemChildClickListener(this);
        // Rows added from inside the adapter trigger the same promotion request and total refresh
        // as additions made elsewhere.
        adapter.setOnAddGoodsListener(new SyCarGoodsAdapter.OnAddGoodsListener() {
            @Override
            public void addGoods() {
                LogUtils.i("==========刷新促销");
                 getPromotion(adapter.getData());
                 jiSuanJiaGe();
            }
        });
        addHeaderView();
     }

    /**
     * Removing old headers first keeps repeated calls from stacking headers. Every header field is
     * reassigned from the new inflation, so earlier references stop being used.
     */
    public void addHeaderView(){
        adapter.removeAllHeaderView();
        View headerView = LayoutInflater.from(this).inflate(R.layout.sy_xiao_shou_bj_header,null);
        tvSell = headerView.findViewById(R.id.tv_sell);
        tvKdrq = headerView.findViewById(R.id.tv_kdrq);
        tvGuid = headerView.findViewById(R.id.tv_guid);
        tvChoose = headerView.findViewById(R.id.tv_choose_vip);
        tvNote = headerView.findViewById(R.id.tv_note);
        clMemberInfo = headerView.findViewById(R.id.cl_sy_member_info);
        tvMemberName = headerView.findViewById(R.id.tv_sy_member_name);
        tvMemberYe = headerView.findViewById(R.id.tv_sy_member_ye);
        tvMemberJf = headerView.findViewById(R.id.tv_sy_member_jf);
        ivCalendar = headerView.findViewById(R.id.iv_sy_member_calendar);
        ivCancel = headerView.findViewById(R.id.iv_sy_member_cancel);
        tvMemberScan = headerView.findViewById(R.id.tv_sy_scan_member);
        tvMemberRecharge = headerView.findViewById(R.id.tv_sy_recharge);
        tvMemberRefund = headerView.findViewById(R.id.tv_sy_refund);
        tvMemberTitle = headerView.findViewById(R.id.tv_sy_member_title);
        llVip = headerView.findViewById(R.id.ll_vip);
        viewMemberLine = headerView.findViewById(R.id.view_member_line);
        tvKuWei = headerView.findViewById(R.id.tv_kuwei);
        LinearLayout llKuWei = headerView.findViewById(R.id.ll_kuwei);
        // initKuwei runs here, so isKuWei and the location row are ready before any goods can
        // arrive.
        initKuwei(llKuWei);
        headerView.findViewById(R.id.tv_sy_scan_member).setOnClickListener(view -> {
            startScanVip();
        });
        tvMemberYe.setOnClickListener((view -> {
            startMemberInfo();
        }));
        tvMemberJf.setOnClickListener((view -> {
            startMemberJf();
        }));
        tvMemberRecharge.setOnClickListener((view -> {
            memberRecharge();
        }));
        tvMemberRefund.setOnClickListener((view -> {
            startMemberRefund();
        }));
        ivCancel.setOnClickListener(view -> {
            clearMember();
        });
        headerView.findViewById(R.id.ll_sell_time).setOnClickListener(view -> {
            setDate();
        });
        headerView.findViewById(R.id.ll_kdrq).setOnClickListener(view -> {
            setDate2();
        });
        // Request 200 returns guid_list and guid_list_all, which onActivityResult turns into the
        // comma-joined guide fields.
        headerView.findViewById(R.id.ll_daogou).setOnClickListener(view -> {
            Intent intent = new Intent(this,SYSelectDaoGouListActivity.class);
            String guidName = tvGuid.getText().toString();
            if(!TextUtils.isEmpty(guidName)){
                intent.putExtra("guide_name",guidName);
            }
            startActivityForResult(intent,200);
        });
        headerView.findViewById(R.id.ll_vip).setOnClickListener(view -> {
            startVipActivity();
        });
        headerView.findViewById(R.id.ll_note).setOnClickListener(view -> {
            showMyDialog();
        });
        headerView.findViewById(R.id.ll_scan).setOnClickListener(view -> {
            // The scan, multi-scan and add buttons share these guards. An empty cart needs a
            // location first when locations are on and spkw is not "1". No action may start while
            // edit, coupon or location selection mode is active.
            if(adapter.getData().size() == 0){
                if(isKuWei && entitiesDTOKuWei == null && !"1".equals(spkw)){
                    ToastUtils.showShort("请先选择库位");
                    return;
                }
            }
            if(isEdit){
                ToastUtils.showShort("请点击完成退出编辑模式再操作");
                return;
            }
            if(isShowZkj){
                ToastUtils.showShort("请点击完成退出折扣劵选择模式再操作");
                return;
            }
            if(isShowGkw){
                ToastUtils.showShort("请点击完成退出改库位模式再操作");
                return;
            }
            // Clearing selectList drops any coupon marking before new goods arrive.
            selectList.clear();
            // false picks the single camera scan. The multi-scan button passes true, which leads
            // to the continuous Bluetooth or camera screen.
            prepareScan(false);
        });
        headerView.findViewById(R.id.ll_scan_more).setOnClickListener(view -> {
            if(adapter.getData().size() == 0){
                if(isKuWei && entitiesDTOKuWei == null && !"1".equals(spkw)){
                    ToastUtils.showShort("请先选择库位");
                    return;
                }
            }
            if(isEdit){
                ToastUtils.showShort("请点击完成退出编辑模式再操作");
                return;
            }
            if(isShowZkj){
                ToastUtils.showShort("请点击完成退出折扣劵选择模式再操作");
                return;
            }
            if(isShowGkw){
                ToastUtils.showShort("请点击完成退出改库位模式再操作");
                return;
            }
            selectList.clear();
            prepareScan(true);
        });
        headerView.findViewById(R.id.ll_add_goods).setOnClickListener(view -> {
            if(adapter.getData().size() == 0){
                if(isKuWei && entitiesDTOKuWei == null && !"1".equals(spkw)){
                    ToastUtils.showShort("请先选择库位");
                    return;
                }
            }
            if(isEdit){
                ToastUtils.showShort("请点击完成退出编辑模式再操作");
                return;
            }
            if(isShowZkj){
                ToastUtils.showShort("请点击完成退出折扣劵选择模式再操作");
                return;
            }
            if(isShowGkw){
                ToastUtils.showShort("请点击完成退出改库位模式再操作");
                return;
            }
            selectList.clear();
            // The local table is emptied first, because request 202 reads it back when the add
            // screen returns no JSON.
            DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
            Intent intent1 = new Intent(this, SYAddGoodsListActivity.class);
            intent1.putExtra("type",1);
            intent1.putExtra("isJcd",jcStatus);
            intent1.putExtra("isBz",isShowBz);
            // With locations on, the add screen gets the current location code, defaulting to
            // "000", together with spkw and kuWeiList.
            if(isKuWei){
                String kw = "000";
                if(entitiesDTOKuWei != null){
                    kw = entitiesDTOKuWei.getCode();
                }
                intent1.putExtra("KWDM",kw);
                intent1.putExtra("KUWEI_TYPE",spkw);
                intent1.putExtra("KUWEI_DATA",(Serializable) kuWeiList);
            }
            startActivityForResult(intent1,202);
        });

        adapter.addHeaderView(headerView);
        adapter.notifyDataSetChanged();
    }



    /**
     * A stored "0" in SY_ML means no rounding. Otherwise rounding counts as active when any row
     * has is_ml set, which setGoodsPriceMl and redistributeTotalPrice do. While this returns true,
     * most row edits are refused.
     */
    private boolean checkIsml(){
        String sy_ml = SPUtils.getInstance().getString("SY_ML");
        if("0".equals(sy_ml)){
            return false;
        }
        boolean isMl = false;
        List<SyShowPriceListEntity.DataBean> data = adapter.getData();
        for(SyShowPriceListEntity.DataBean bean:data){
            if(bean.isIs_ml()){
                isMl = true;
                break;
            }
        }
        return isMl;
    }

    /**
     * Request 211 with result code 201 reports a refund, after which the member details are
     * reloaded by phone number.
     */
    private void startMemberRefund() {
        Intent intent = new Intent(this, MemberRefundActivity.class);
        intent.putExtra("member_bean",dto);
        intent.putExtra("guide_name",daoGouName);
        intent.putExtra("guide_code",daoGouCode);
        startActivityForResult(intent,211);
    }

    /**
     * Returns the header to its no-member state and clears currentVip, vipCode and dataVipInfo.
     */
    private void clearMember() {
        // llVip is enabled again so that tapping the member row reopens the lookup. showVipInfo
        // disables it while a member is shown.
        llVip.setEnabled(true);
        clMemberInfo.setVisibility(View.GONE);
        tvMemberTitle.setVisibility(View.VISIBLE);
        tvChoose.setVisibility(View.VISIBLE);
        ivCalendar.setVisibility(View.VISIBLE);
        ivCancel.setVisibility(View.GONE);
        tvMemberScan.setVisibility(View.VISIBLE);
        viewMemberLine.setVisibility(View.VISIBLE);
        tvMemberRecharge.setVisibility(View.GONE);
        tvMemberRefund.setVisibility(View.GONE);
        currentVip = null;
        vipCode = "";
        dataVipInfo = null;
    }

    /**
     * Needs dto from setVipInfo. Request 111 with result code 200 reloads the member so the new
     * balance is shown.
     */
    private void memberRecharge() {
        if(dto == null){
            return;
        }
        Intent intent = new Intent(this, SYRechargeActivity.class);
        intent.putExtra("vip_bean",dto);
        startActivityForResult(intent,111);
    }

    /**
     * Opens the points screen with type 0. It needs a member loaded through setVipInfo, and it
     * returns nothing to this screen.
     */
    private void startMemberJf() {
        if(dto == null){
            return;
        }
        Intent intent = new Intent(this, SYIntegralAndMoneyActivity.class);
        intent.putExtra("type",0);
        intent.putExtra("member_balance",1);
        intent.putExtra("vipCode",vipCode);
        intent.putExtra("customer_code",dto.getCustomer_sn());
        intent.putExtra("num",dto.getCustomer_integral());
        startActivity(intent);
    }

    /**
     * ERP type 1 uses the older statement screen. The balance sent is dqje parsed and formatted to
     * two decimals, or 0 when dqje is empty.
     */
    private void startMemberInfo() {
        if(dto == null){
            return;
        }
        Intent intent ;
        if(UserManager.getErpType()==1){
            intent = new Intent(this, SYBalanceStatementActivity.class);
        }else {
            intent = new Intent(this, SYBalanceStatementNewActivity.class);
        }
        intent.putExtra("type",1);
        intent.putExtra("vipCode",dto.getVip_code());
        intent.putExtra("customer_code",dto.getCustomer_sn());
        intent.putExtra("vip_bean",dto);
        double yue = 0.0;
        if(dto.getDqje()!= null && dto.getDqje().length() >0){
            yue = Double.parseDouble(dto.getDqje());
        }
        intent.putExtra("num", NumberUtils.fromat2(yue));
        intent.putExtra("member_balance",1);
        startActivity(intent);
    }

    /**
     * Shows the held-order count on the badge. A null response or null data hides the badge and
     * keeps the stored pendingOrder unchanged.
     */
    @Override
    public void showPendinOrderListSuccess(SyPendingOrderDateEntity pendingOrder) {
        if(pendingOrder == null || pendingOrder.getData() == null){
            tvNum.setVisibility(View.GONE);
            return;
        }
        this.pendingOrder = pendingOrder;
        if(pendingOrder.getData().size() > 0){
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(""+pendingOrder.getData().size());
        }else{
            tvNum.setVisibility(View.GONE);
            tvNum.setText(""+pendingOrder.getData().size());
        }

    }

    /*设置销售日期*/
    public void setDate(){
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        startDate.set(2013,0,1);
        endDate.set(2050,11,31);

        final TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                 tvSell.setText(DateUtils.getDate(date));

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(),8))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // With isDialog(true) the picker owns a dialog. Its container is stretched to full width
        // and anchored to the bottom, and the window slides in and dims the screen to 0.3.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }

    /*设置日期和时间*/
    public void setDate2(){
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        startDate.set(2013,0,1);
        endDate.set(2050,11,31);
        final TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvKdrq.setText(DateUtils.getDate2(date));

            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(),8))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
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
     * Resets the order for the next sale: sale date, member, location, note, rows, birthday rows,
     * held-order link and deposit mode. The chosen guide and tvKdrq are kept.
     */
    public void clearData() {
        tvSell.setText(DateUtils.getDate(new Date()));
        currentVip = null;
        vipCode = "";
        dataVipInfo = null;
        clMemberInfo.setVisibility(View.GONE);
        tvChoose.setVisibility(View.VISIBLE);
        tvMemberTitle.setVisibility(View.VISIBLE);
        tvMemberScan.setVisibility(View.VISIBLE);
        viewMemberLine.setVisibility(View.VISIBLE);
        tvMemberRecharge.setVisibility(View.GONE);
        tvMemberRefund.setVisibility(View.GONE);
        entitiesDTOKuWei = null;
        defaultKuWei = false;
        tvKuWei.setText("");
        llVip.setEnabled(true);
        ivCalendar.setVisibility(View.VISIBLE);
        ivCancel.setVisibility(View.GONE);
        remark = "";
        tvNote.setText("");
        goodsList.clear();
        tempSryhList.clear();
        // Totals are recomputed after the rows are cleared, so the footer shows zero before the
        // adapter redraws.
        jiSuanJiaGe();
        adapter.notifyDataSetChanged();
        pendingOrder = null;
        jcStatus = false;
    }

    /**
     * Builds the goods body used for member re-pricing. sptm joins spdm and the two spec codes
     * with commas; for example "S1", "01" and "M" give "S1,01,M".
     */
    private JSONArray createGoods() {
        JSONArray goodsArray = new JSONArray();

        for (int i = 0; i < goodsList.size(); i++) {
            SyShowPriceListEntity.DataBean data = goodsList.get(i);

            JSONObject goods = new JSONObject();
            goods.put("sptm", data.getSpdm() + "," + data.getGg1_dm() + "," + data.getGg2_dm());
            goods.put("sl", data.getSl());
            goods.put("spdm", data.getSpdm());
            goods.put("gg1_dm", data.getGg1_dm());
            goods.put("gg2_dm", data.getGg2_dm());
            goods.put("small_img", data.getSmall_img());
            goods.put("big_img", data.getBig_img());
            goods.put("kcsl", data.getKcsl());
            goodsArray.add(goods);
        }

        return goodsArray;
    }

    /**
     * Builds checkout detail lines from checked rows only. detail_index is the row's position in
     * goodsList, so unchecked rows leave gaps in the sequence.
     */
    private JSONArray createDetail() {
        JSONArray detailArray = new JSONArray();

        for (int i = 0; i < goodsList.size(); i++) {
            SyShowPriceListEntity.DataBean data = goodsList.get(i);
            if (data.isChecked()) {
                int cx = data.getCx();
                int goods_status = data.getGoods_status();
                int sl = data.getSl();

                JSONObject detail = new JSONObject();
                detail.put("kwdm", data.getKw_id());
                detail.put("kwmc", data.getKwmc());
                detail.put("possptm", data.getSpwym());
                detail.put("goods_code", data.getSpdm());
                detail.put("goods_name", data.getSpmc());
                detail.put("color_code", data.getGg1_dm());
                detail.put("size_code", data.getGg2_dm());
                detail.put("guide_user_code", daoGouCode);
                detail.put("guide_user_name", daoGouName);
                detail.put("guide_user_ftbl", daoGouFt);
                detail.put("refer_price", data.getCkj());
                detail.put("zk1", data.getZk());
                detail.put("rebate", data.getZk());
                detail.put("price", CommonUtils.moneyEnd(data.getDj()));
                detail.put("money", CommonUtils.moneyEnd(data.getJe()));
                detail.put("remark", data.getBz());
                detail.put("bind_pro", data.getKbcxdh());
                detail.put("whole_pro", data.getZdcxdh());
                detail.put("bind_pro_name", data.getKbcxmc());
                detail.put("whole_pro_name", data.getZdcxmc());
                // A stored goods_status above 0 is sent unchanged. Otherwise it is derived: cx
                // above 0 gives "1", else sl above 0 gives "0", else "2". A returned line with sl
                // -1 and cx 0 therefore goes out as "2".
                if (goods_status > 0) {
                    detail.put("goods_status", goods_status);
                } else {
                    String type = "2";
                    if (cx > 0) {
                        type = "1";
                    }else {
                        if (sl > 0){
                            type = "0";
                        }else {
                            type = "2";
                        }
                    }
                    detail.put("goods_status", type);
                }
                // cx decides which promotion fields survive, overwriting what was put above. 0
                // clears both the bind and whole-order fields, 1 clears the whole-order ones, and
                // 2 clears the bind ones.
                if (cx == 0) {
                    detail.put("kb_id", 0);
                    detail.put("kbcxmc", "");
                    detail.put("kbcxdh", "");

                    detail.put("zdcx_id", 0);
                    detail.put("zdcxmc", "");
                    detail.put("zdcxdh", "");

                    detail.put("bind_pro", "");
                    detail.put("bind_pro_name", "");
                    detail.put("whole_pro", "");
                    detail.put("whole_pro_name", "");
                }
                if (cx == 1) {
                    detail.put("zdcx_id", 0);
                    detail.put("zdcxmc", "");
                    detail.put("zdcxdh", "");

                    detail.put("whole_pro", "");
                    detail.put("whole_pro_name", "");
                }
                if (cx == 2) {
                    detail.put("bind_pro", "");
                    detail.put("bind_pro_name", "");

                    detail.put("kb_id", 0);
                    detail.put("kbcxmc", "");
                    detail.put("kbcxdh", "");
                }
                detail.put("num", data.getSl());
                // In deposit mode sl carries jc_num, while num keeps the row's sl.
                if (jcStatus) {
                    detail.put("sl", data.getJc_num());
                }
                detail.put("detail_index", i);

                // Only rows holding a coupon code send its discount and saving. Other rows send an
                // empty code and zeros, so the server sees no coupon on them.
                if (!TextUtils.isEmpty(data.getDzbh())){
                    LogUtils.i("结算时======折扣劵信息  " + data.getDzbh() + "===" + data.getZk() + "===" + data.getYhjMoney());
                    detail.put("dzbh", data.getDzbh());
                    detail.put("dzzk", data.getZk());
                    //打折券优惠金额
                    detail.put("dzyhje", data.getYhjMoney());
                }else {
                    detail.put("dzbh", "");
                    detail.put("dzzk", "0");
                    detail.put("dzyhje", "0");
                }

                //导购分提金额
                detail.put("guide_user_ftje", getFtje(CommonUtils.moneyEnd(data.getJe())));

                // Exchanged or returned rows are flagged is_return 0; other rows omit the key.
                if (data.isChange() || data.isExit()) {
                    detail.put("is_return", 0);
                }
                detailArray.add(detail);
            }
        }

        return detailArray;
    }

    /**
     * Coupon variant of createDetail, built from selectList. goods_status is always derived, the
     * coupon fields are always empty, and detail_index counts positions within selectList.
     */
    private JSONArray createDetailYhj() {
        JSONArray detailArray = new JSONArray();


        for (int i = 0; i < selectList.size(); i++) {
            SyShowPriceListEntity.DataBean data = selectList.get(i);
            if (data.isChecked()) {
                int cx = data.getCx();
                int sl = data.getSl();

                JSONObject detail = new JSONObject();
                detail.put("possptm", data.getSpwym());
                detail.put("goods_code", data.getSpdm());
                detail.put("goods_name", data.getSpmc());
                detail.put("color_code", data.getGg1_dm());
                detail.put("size_code", data.getGg2_dm());
                detail.put("guide_user_code", daoGouCode);
                detail.put("guide_user_name", daoGouName);
                detail.put("guide_user_ftbl", daoGouFt);
                detail.put("refer_price", data.getCkj());
                detail.put("zk1", data.getZk());
                detail.put("rebate", data.getZk());
                detail.put("price", CommonUtils.moneyEnd(data.getDj()));
                detail.put("money", CommonUtils.moneyEnd(data.getJe()));
                detail.put("remark", data.getBz());
                detail.put("bind_pro", data.getKbcxdh());
                detail.put("whole_pro", data.getZdcxdh());
                detail.put("bind_pro_name", data.getKbcxmc());
                detail.put("whole_pro_name", data.getZdcxmc());
                String type = "2";
                if (cx > 0) {
                    type = "1";
                }else {
                    if (sl > 0){
                        type = "0";
                    }else {
                        type = "2";
                    }
                }
                detail.put("goods_status", type);
                detail.put("num", data.getSl());

                detail.put("detail_index", i);

                detail.put("dzbh", "");
                detail.put("dzzk", "0");
                detail.put("dzyhje", "0");

                //导购分提金额
                detail.put("guide_user_ftje", getFtje(CommonUtils.moneyEnd(data.getJe())));

                detailArray.add(detail);
            }
        }

        return detailArray;
    }

    /**
     * Splits money across guides by the integer shares in daoGouFt, giving each share/sum*money
     * joined by commas. "1,3" with 100 gives "25.0,75.0". An empty daoGouFt returns "100.0", and
     * every share must parse as an int.
     */
    private String getFtje(double money) {
        String result = "";
        if (daoGouFt.length() > 0) {
            String[] fts = daoGouFt.split(",");
            if (fts != null && fts.length > 0) {
                List<Integer> ftLists = new ArrayList<>();
                double sum = 0;
                for (String ft : fts) {
                    Integer cc = Integer.parseInt(ft);
                    sum += cc;
                    ftLists.add(cc);
                }
                int length = ftLists.size();
                for (int i = 0; i < length; i++) {
                    double sumFt = (ftLists.get(i) / sum) * money;
                    if (i == length - 1) {
                        result += sumFt;
                    } else {
                        result += sumFt + ",";
                    }
                }
            }
        }
        if (result.length() == 0) {
            result += money;
        }

        return result;
    }

    /**
     * Returns Double.toHexString of a whole number from 65536 up to below 131072, without its
     * first character. 65536.0 gives "0x1.0p16", so the result is "x1.0p16".
     */
    public String s4() {
        return Double.toHexString(Math.floor((Math.random() + 1) * 65536))
                .substring(1);
    }

    /**
     * Builds the checkout header. It shows a toast and returns null when no guide is chosen or the
     * cart is empty, and every caller stops on null.
     */
    private JSONObject createRecord() {

        JSONObject record = new JSONObject();
        record.put("shop_code", UserManager.getSYUserShopCode());
        UserInfoEntity userInfoBean = UserManager.getUserInfo();
        record.put("zdr", CommonUtils.getString(userInfoBean.getEntity().getUserName()));
        record.put("shr", CommonUtils.getString(userInfoBean.getEntity().getUserName()));
        record.put("cashNum", "0");
        // final_money is totalPrice rounded half-up to 2 places, so jiSuanJiaGe must have run
        // since the last change to the rows.
        record.put("final_money", BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).doubleValue());
        record.put("pay_money", 0);
        record.put("change_money", 0);
        record.put("gkname", currentVip == null ? "" : currentVip.getCustomer_name());
        record.put("customer_code", currentVip == null ? "" : currentVip.getCustomer_sn());
        record.put("vip_code", currentVip == null ? "" : currentVip.getVip_code());
        LogUtils.i("生日优惠单据编号======="+sryh_djbh);
        record.put("srcldh",  sryh_djbh == null ? "" : sryh_djbh);
        record.put("kwdm", entitiesDTOKuWei != null ? entitiesDTOKuWei.getCode() : "");
        if (!TextUtils.isEmpty(old_djbh)) {
            record.put("old_record_code", old_djbh);
            record.put("init_code", old_djbh);
        }
        record.put("remark", remark);
        record.put("zdrq", tvKdrq.getText().toString());
        if (TextUtils.isEmpty(daoGouCode)) {
            showToast("请选择导购用户");
            return null;
        }
        // Only the first of several comma-joined guides goes into the header; with daoGouCode
        // "a,b" the header gets "a". daoGouName must hold at least as many entries.
        String[] tempArray = daoGouCode.split(",");
        String[] tempArray2 = daoGouName.split(",");
        record.put("trade_user_code", UserManager.getSYUserCode());
        record.put("trade_user_name", UserManager.getSYUserName());
        record.put("guide_user_code", tempArray[0]);
        record.put("guide_user_name", tempArray2[0]);
        record.put("cashDate", tvSell.getText().toString());
        if (goodsList == null || goodsList.size() == 0) {
            showToast("请选择商品");
            return null;
        } else {
            // num sums sl over every row in goodsList, checked or not, while the detail lines
            // include only checked rows.
            int totalNums = 0;
            for (SyShowPriceListEntity.DataBean bean : goodsList) {
                totalNums += bean.getSl();
            }
            record.put("num", totalNums);
        }

        return record;
    }

    /**
     * Coupon variant of createRecord, built over selectList. It also sends gkdm, omits zdr, kwdm
     * and zdrq, and returns null after a toast when no guide is set or selectList is empty.
     */
    private JSONObject createRecordYhj() {

        JSONObject record = new JSONObject();
        record.put("shop_code", UserManager.getSYUserShopCode());
        record.put("cashNum", "0");
        record.put("final_money", BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).doubleValue());
        record.put("pay_money", 0);
        record.put("change_money", 0);
        record.put("gkname", currentVip == null ? "" : currentVip.getCustomer_name());
        record.put("customer_code", currentVip == null ? "" : currentVip.getCustomer_sn());
        record.put("gkdm", currentVip == null ? "" : currentVip.getCustomer_sn());
        record.put("vip_code", currentVip == null ? "" : currentVip.getVip_code());
        record.put("remark", remark);
        if (TextUtils.isEmpty(daoGouCode)) {
            showToast("请选择导购用户");
            return null;
        }
        String[] tempArray = daoGouCode.split(",");
        String[] tempArray2 = daoGouName.split(",");
        record.put("trade_user_code", UserManager.getSYUserCode());
        record.put("trade_user_name", UserManager.getSYUserName());
        record.put("guide_user_code", tempArray[0]);
        record.put("guide_user_name", tempArray2[0]);
        record.put("cashDate", tvSell.getText().toString());
        if (selectList == null || selectList.size() == 0) {
            showToast("折扣劵无法使用");
            return null;
        } else {
            int totalNums = 0;
            for (SyShowPriceListEntity.DataBean bean : selectList) {
                totalNums += bean.getSl();
            }
            record.put("num", totalNums);
        }

        return record;
    }

    /**
     * With camera permission already granted, the scan starts at once. Otherwise an explanation
     * popup is shown, and its yes button starts the scan; no runtime permission request is made
     * here.
     */
    private void prepareScan(boolean isSple) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            beforeStart(isSple);
        } else {
            PermissionPopuWindown pop = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            pop.setYesOnClickListener(v -> {
                beforeStart(isSple);
                pop.dismiss();
            });
            pop.show();
        }
    }

    /**
     * Counts a successful lookup for currCode in showTip. An empty or failed response shows the
     * error toast and plays the failure sound.
     */
    @Override
    public void showGoodsPrice(SyShowPriceListEntity entity) {
        if (entity != null && entity.getStatus() == 1) {
            if (entity.getData() != null && entity.getData().size() > 0) {
                showTip(currCode);
            } else {
                showErrorToast(currCode);
            }
        } else {
            showErrorToast(currCode);
        }
    }

    @Override
    public void showErrorToast(String code) {
        // Plays the failure sound first. The toast text is built from currCode.
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort("此商品（" + currCode + "）,没有对应商品信息");
    }

    /**
     * Decides whether a single-scanned item enters the cart by the fkckz stock mode. 0 adds
     * regardless of stock, 1 asks before adding when stock falls short, 2 only warns, and any
     * other value adds only when stock suffices.
     */
    @Override
    public void showGoodsKCSL(ReadStockBean data, List<SyShowPriceListEntity.DataBean> tempList) {
        int msgState = 0;
        try {
            msgState = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
            LogUtils.i("====库存控制状态=" + msgState);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (data != null) {
            List<ReadStockBean.DataBeanX.DataBean> subDataList = data.getData().getData();
            if (subDataList != null && subDataList.size() > 0) {
                //只取第1条数据
                ReadStockBean.DataBeanX.DataBean subData = subDataList.get(0);
                // Only the first stock record is used; its sl also replaces baseKcsl when it
                // parses.
                String sl = subData.getSl();
                try {
                    baseKcsl = (int) Double.parseDouble(sl);
                } catch (NumberFormatException e) {
                }
                if (msgState == 0) {
                    try {
                        smKcsl = (int) Double.parseDouble(sl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    addScanGoodsSm(tempList, subData);
                } else {
                    // In any nonzero mode, smKcsl is the stock left for this item: the cart row's
                    // kcsl minus its sl when checkKcsl finds a row, else the server stock. With
                    // stock "5", not in the cart, adding 1 leaves 4 and the item is added.
                    if (!TextUtils.isEmpty(sl) && tempList.size() > 0) {
                        int exc_sl = tempList.get(0).getSl();
                        boolean isEnough = checkKcsl(subData, sl);
                        if (!isEnough) {
                            LogUtils.i("购物车不包涵添加商品====");
                            try {
                                smKcsl = (int) Double.parseDouble(sl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        isDanSm = false;
                        LogUtils.i("===库存数量==" + smKcsl + "===预添加的数量=" + exc_sl);
                        smKcsl -= exc_sl;
                        if (smKcsl < 0) {
                            // Undoing the subtraction keeps smKcsl at the real remaining stock
                            // when the user declines. With stock "0" the value would go to -1, so
                            // it returns to 0 and the alert opens.
                            smKcsl += exc_sl;
                            if (msgState == 1) {
                                showAlertGoods("温馨提示", "该商品库存不足,是否添加?", 0, tempList, subData);
                            } else if (msgState == 2) {
                                showAlertGoods("温馨提示", "该商品库存不足", 1, tempList, subData);
                            }
                        } else {
                            addScanGoodsSm(tempList, subData);
                        }
                    } else {
                        if (msgState == 1) {
                            showAlertGoods("温馨提示", "该商品库存不足,是否添加?", 0, tempList, subData);
                        } else if (msgState == 2) {
                            showAlertGoods("温馨提示", "该商品库存不足", 1, tempList, subData);
                        }
                    }
                }
            } else {
                // No stock record at all counts as zero stock in modes 1 and 2. Mode 0 adds
                // through the overload without stock data, which sets kcsl "0".
                if (msgState == 1) {
                    showAlertGoods("温馨提示", "该商品库存不足,是否添加?", 0, tempList, null);
                } else if (msgState == 2) {
                    showAlertGoods("温馨提示", "该商品库存不足", 1, tempList, null);
                } else if (msgState == 0) {
                    addScanGoodsSm(tempList);
                }
            }
        }
    }

    /**
     * Handles the stock read for moving the row at position to kwId. Mode 0 moves it at once.
     * Modes 1 and 2 compare the row's sl with the new location's stock and alert when sl is
     * larger.
     */
    @Override
    public void showGoodsKCSLGkw(ReadStockBean readStockBean, int position, String kwId, String kwMc) {
        // The click handler showed the loading view with baseShowLoading before the read, so it is
        // hidden directly rather than through hideLoading, whose isShow guard would skip it.
        baseHideLoading();
        int gkzb = 0;

        try {
            gkzb = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
            LogUtils.i("====库存控制状态=" + gkzb);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (readStockBean != null) {
            List<ReadStockBean.DataBeanX.DataBean> list = readStockBean.getData().getData();
            if (list != null && list.size() > 0) {
                String kcsl = list.get(0).getSl();

                // The position check keeps an index outside the current rows from being read.
                if (adapter.getData().size() > position) {
                    SyShowPriceListEntity.DataBean dataBean = adapter.getData().get(position);
                    if (gkzb == 0) {
                        dataBean.setKwmc(kwMc);
                        dataBean.setKw_id(kwId);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    try {
                        int kcsl2 = (int) Double.parseDouble(kcsl);
                        if (dataBean.getSl() > kcsl2) {
                            if (gkzb == 1) {
                                // 弹窗提示是否继续添加
                                showAlertGoodsGkw("温馨提示", "该商品库存不足,是否添加?", 0, dataBean, kcsl2, position, kwId, kwMc);
                            } else if (gkzb == 2) {
                                showAlertGoodsGkw("温馨提示", "该商品库存不足", 1, dataBean, kcsl2, position, kwId, kwMc);
                            }
                        } else {
                            dataBean.setKwmc(kwMc);
                            dataBean.setKw_id(kwId);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (NumberFormatException e) {
                    }
                }

            } else {
                // A missing stock record is treated as stock 0, so in modes 1 and 2 any quantity
                // raises the alert.
                LogUtils.i("没有查到库存数量，按没有库存处理");
                if (adapter.getData().size() > position) {
                    SyShowPriceListEntity.DataBean dataBean = adapter.getData().get(position);
                    if (gkzb == 0) {
                        dataBean.setKwmc(kwMc);
                        dataBean.setKw_id(kwId);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    try {

                        if (gkzb == 1) {
                            // 弹窗提示是否继续添加
                            showAlertGoodsGkw("温馨提示", "该商品库存不足,是否添加?", 0, dataBean, 0, position, kwId, kwMc);
                        } else if (gkzb == 2) {
                            showAlertGoodsGkw("温馨提示", "该商品库存不足", 1, dataBean, 0, position, kwId, kwMc);
                        }

                    } catch (NumberFormatException e) {
                    }
                }

            }
        }

    }

    /**
     * Sorts the member's coupons into "dai", "yi" and "guo" lists by xpstatus for the chooser
     * popup. xpstatus is parsed as a double, so "1.0" counts as 1 and a non-number throws.
     */
    @Override
    public void showCouponList(SYCouponEntity entity) {

        if (entity != null && entity.getData() != null) {

            if (entity.getData().getData().size() > 0) {


                HashMap<String, List<SYCouponEntity.DataDTOX.DataDTO>> result = new HashMap<>();

                List<SYCouponEntity.DataDTOX.DataDTO> dai = new ArrayList<>();
                List<SYCouponEntity.DataDTOX.DataDTO> yi = new ArrayList<>();
                List<SYCouponEntity.DataDTOX.DataDTO> guo = new ArrayList<>();


                List<SYCouponEntity.DataDTOX.DataDTO> data = entity.getData().getData();

                for (SYCouponEntity.DataDTOX.DataDTO dataDTO : data) {
                    dataDTO.setSelect(false);

                    int status = (int) Double.parseDouble(dataDTO.getXpstatus());
                    dataDTO.setType(status);
                    /* 1 待使用，4 已使用，其余归入过期 */
                    if (status == 1) {
                        dai.add(dataDTO);
                    } else if (status == 4) {
                        yi.add(dataDTO);
                    } else {
                        guo.add(dataDTO);
                    }
                }
                result.put("dai", dai);
                result.put("yi", yi);
                result.put("guo", guo);
                showChooseCouponView(result);
            } else {
                showToast("没有可用的优惠券");
            }


        } else {
            showToast("没有可用的优惠券");
        }

    }

    /**
     * The chosen code, name and amount go into couponPopup, which couponPay must have created
     * earlier.
     */
    private void showChooseCouponView(HashMap<String, List<SYCouponEntity.DataDTOX.DataDTO>> result) {


        BasePopupView basePopupView = new XPopup.Builder(this).asCustom(new BottomChooseCouponPopuWindow(this, result, "2"));
        BottomChooseCouponPopuWindow couponPopuWindow = ((BottomChooseCouponPopuWindow) basePopupView);
        couponPopuWindow.setOnEnsureClick(new BottomChooseCouponPopuWindow.OnEnsureClick() {
            @Override
            public void onClick(String couponCode, double zhekouCoupon, String name) {
                couponPopup.setCouponCode(couponCode);
                couponPopup.setCouponName(name);
                couponPopup.setInputMoney(zhekouCoupon);
            }
        });
        couponPopuWindow.show();

    }

    /**
     * Applies a discount coupon to cart rows. For each row, the first goods_ok entry with the same
     * spdm and both spec codes sets zk to the rebate, rebuilds dj from ckj and records the saving.
     */
    @Override
    public void showCouponInfo2(SYCouponInfoEntity entity, String couponCode, CouponInfoBean couponInfoBean) {

        selectList.clear();

        if (entity != null && entity.getStatus() == 1 && entity.getData() != null) {


            couponPopup.dismiss();

            LogUtils.json(coupons);
            LogUtils.i(couponCode);
            // coupons blocks the same code twice in one order. The code is removed again if its
            // rebate cannot be parsed, so a later try is not refused.
            if (coupons.contains(couponCode)) {
                baseShowToast("该折扣券已使用");
                return;
            } else {
                coupons.add(couponCode);
            }


            String rebate = couponInfoBean.getData().getCoupon().getRebate();
            double zk = 0;
            try {
                // A rebate that is not a number shows a toast and changes no prices.
                zk = Double.parseDouble(rebate);
            } catch (Exception e) {
                coupons.remove(couponCode);
                showToast("折扣劵无法使用");
                return;
            }

            SYCouponInfoEntity.Coupon.DataBean data = entity.getData().getData();
            if (data != null) {
                // 先获取到购物车中的数据 然后设置到折扣
                List<SyShowPriceListEntity.DataBean> data2 = adapter.getData();

                List<SYCouponInfoEntity.Coupon.DataBean.GoodsOkBean> goods_ok = data.getGoods_ok();


                for (SyShowPriceListEntity.DataBean datum : data2) {


                    for (SYCouponInfoEntity.Coupon.DataBean.GoodsOkBean goodsOkBean : goods_ok) {

                        LogUtils.i(datum.getSpdm());
                        if (datum.getSpdm().equals(goodsOkBean.getGoods_code())
                                && datum.getGg1_dm().equals(goodsOkBean.getColor_code())
                                && datum.getGg2_dm().equals(goodsOkBean.getSize_code())) {
                            datum.setYhjName(couponPopup.getCouponName());
                            datum.setDzbh(couponCode);

                            // Example: ckj "200", zk 0.8, sl 2 and a previous je of 360 give dj
                            // 160, je 320, yhjMoney 40 and yhjMoneyTag 20. showPromotionGoods
                            // later scales that per-unit saving by sl.
                            double je = datum.getJe();
                            double oldDj = 0d;
                            if (!TextUtils.isEmpty(datum.getCkj())) {
                                oldDj = Double.parseDouble(datum.getCkj());
                            }

                            datum.setZk(zk);
                            double newDj = oldDj * zk;
                            LogUtils.i("==========新单价  " + newDj);
                            datum.setDj(newDj);
                            datum.setJe(datum.getDj() * datum.getSl());
                            LogUtils.i(je + "  抵扣金额======  " + datum.getJe());
                            datum.setYhjMoney(NumberUtils.fromatDouble2(je - datum.getJe()));
                            datum.setYhjMoneyTag(NumberUtils.fromatDouble2((je - datum.getJe()) / datum.getSl()));
                            // The change flag makes getPromotion send sp_status 21 for this row.
                            datum.setIs_change_price_rebate(true);
                            break;
                        }
                    }


                }


                adapter.notifyDataSetChanged();


            }


            jiSuanJiaGe();

        } else {

            showToast(entity != null ? entity.getMessage() : "折扣劵无法使用");
        }


    }

    /**
     * currentVip must be set, because its code and phone go into the coupon lookup. A failed check
     * shows code as the message.
     */
    @Override
    public void verify(String title, Boolean aBoolean, String code) {
        if (aBoolean) {
            mPresenter.getCouponInfo(title, currentVip.getVip_code(), currentVip.getTel(), "lq", "");
        } else {
            showToast(code);
        }
    }

    @Override
    public void showSalesErrorList(SalesErrorListBean entity, boolean bj) {
        if (entity != null && entity.getData() != null) {
            if (entity.getData().size() > 0) {
                Intent intent = new Intent(SYXiaoShouBjActivity.this, SYSalesListErrorActivity.class);
                intent.putExtra("SALES_ERROR_DATA", (Serializable) entity.getData());
                startActivity(intent);
            } else {
                ToastUtils.showShort("没有查询到异常小票");
            }
        }
    }

    /**
     * Expands bundle goods. Each component's sl is multiplied by the bundle's sl, so a component
     * of 2 in a bundle of 3 asks for 6. One price request then adds the components, in "sm" mode
     * after a scan or "xz" otherwise.
     */
    @Override
    public void showGoodsPackageInfo(GoodsPackageBean entity, int sl) {

        if (entity != null) {
            List<GoodsPackageBean.DataBean> data = entity.getData();
            if (data != null && data.size() > 0) {
                // Clearing both held lists drops the bundle rows themselves, because their
                // components replace them.
                packageTempList.clear();
                packageTempList2.clear();

                JSONArray jsonArray = new JSONArray();
                for (GoodsPackageBean.DataBean componentBean : data) {

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sptm", componentBean.getSpdm() + "," + componentBean.getGg1dm() + "," + componentBean.getGg2dm());
                    jsonObject.put("sl", componentBean.getSl() * sl);
                    jsonArray.add(jsonObject);

                }
                mPresenter.getGoodPriceList(jsonArray.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0", isDanSm ? "sm" : "xz", false, vipCode, khwymkz, "");

            } else {
                // With no component data, the held bundle rows are added as ordinary goods, with
                // the local-table list tried first.
                LogUtils.i(packageTempList.size() + "==" + packageTempList2.size());

                if (packageTempList.size() > 0) {
                    addGoodsShowList(packageTempList);
                    packageTempList.clear();
                } else if (packageTempList2.size() > 0) {
                    addScanList(packageTempList2);
                    packageTempList2.clear();
                }

            }
        }

    }

    /**
     * isCurrent false is the startup load: it fills kuWeiList and selects its first location as
     * the default. Every other call feeds the drawer list and opens the drawer on page one.
     */
    @Override
    public void showKuweiList(SyKuweiBean entity, boolean isCurrent) {
        if (!isCurrent && entity != null && entity.getData() != null) {
            kuWeiList = entity.getData().getData();
            if (kuWeiList != null && kuWeiList.size() > 0) {
                SyKuweiBean.DataBeanX.DataBean kuWeiBean = kuWeiList.get(0);
                entitiesDTOKuWei = new CommonFilterEntity.EntitiesDTO();
                entitiesDTOKuWei.setName(kuWeiBean.getKwmc());
                entitiesDTOKuWei.setCode(kuWeiBean.getKwdm());
                tvKuWei.setText(kuWeiBean.getKwmc());
            }
        } else {
            binding.tvTitle.setText("库位");
            if (filterIndex == 1) {
                binding.drawerLayout.openDrawer(GravityCompat.END);
            }
            if (entity != null && entity.getData() != null) {
                filterIndex++;
                List<SyKuweiBean.DataBeanX.DataBean> list = entity.getData().getData();

                List<CommonFilterEntity.EntitiesDTO> adapterList = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    for (SyKuweiBean.DataBeanX.DataBean dataBean : list) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                        entitiesDTO.setCode(dataBean.getKwdm());
                        entitiesDTO.setName(dataBean.getKwmc());
                        adapterList.add(entitiesDTO);
                    }
                }
                // Each page is appended to the drawer list, and the list is then marked as having
                // no more data.
                resultAdapter.addData(adapterList);
                binding.srCondition.finishLoadMoreWithNoMoreData();
            } else {
                // No data on the first page shows the empty view. On later pages it only ends
                // load-more.
                if (filterIndex == 1) {
                    resultAdapter.setEmptyView(R.layout.base_empty);

                } else {
                    binding.srCondition.finishLoadMoreWithNoMoreData();
                }
            }
        }

    }

    /**
     * Takes the first guide whose user_code matches dydm when bjh is empty, or the logged-in
     * user's dydm otherwise. It sets the guide name, code and discount bounds, then stops.
     */
    @Override
    public void showGuideList(SyGuideEntity entity) {

        if (entity != null && entity.getData() != null && entity.getData().getData() != null && entity.getData().getData().size() > 0) {
            guidListAll = entity.getData().getData();
            String dydm2 = UserManager.getSYUserDydm();
            String userName = UserManager.getSYUserName();

            for (SyGuideEntity.DataDTOX.DataDTO dataDTO : guidListAll) {
                // Each pass resets the guide fields. When nothing matches they end empty, with
                // daoGouFt "1", min -1 and max 1.
                daoGouName = "";
                daoGouCode = "";
                daoGouFt = "1";
                min = -1d;
                max = 1d;

                if (TextUtils.isEmpty(bjh)) {
                    if (dataDTO.getUser_code().equals(dydm)) {
                        double minZk = 0;
                        double maxZk = 1d;

                        try {
                            minZk = Double.parseDouble(dataDTO.getMin_rebate());
                            maxZk = Double.parseDouble(dataDTO.getMax_rebate());
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                        // min starts at -1, so any parsed min_rebate replaces it, while max only
                        // rises above 1. min_rebate "0.7" and max_rebate "0.95" give min 0.7 and
                        // max 1.
                        if (min < minZk) {
                            min = minZk;
                        }
                        if (maxZk > max) {
                            max = maxZk;
                        }
                        daoGouName = dataDTO.getUserName();
                        daoGouCode = dydm;

                        tvGuid.setText(daoGouName);
                        LogUtils.i(max + "===导购最大最小折扣=======" + min);
                        return;
                    }
                } else {

                    if (dataDTO.getUser_code().equals(dydm2)) {
                        double minZk = 0;
                        double maxZk = 1d;

                        try {
                            minZk = Double.parseDouble(dataDTO.getMin_rebate());
                            maxZk = Double.parseDouble(dataDTO.getMax_rebate());
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                        if (min < minZk) {
                            min = minZk;
                        }
                        if (maxZk > max) {
                            max = maxZk;
                        }
                        daoGouName = dataDTO.getUserName();
                        daoGouCode = dydm2;

                        tvGuid.setText(daoGouName);
                        LogUtils.i(max + "===导购最大最小折扣=======" + min);
                        return;
                    }
                }
            }

        }
    }

    /**
     * Marks rows whose spdm matches the first returned record as exchangeable, with its money and
     * points. It then continues the one-row-at-a-time check. When flag is true it works on a held
     * order's list before that list reaches the adapter.
     */
    @Override
    public void showGoodsExchange(GoodsExchangeBean entity, List<SyShowPriceListEntity.DataBean> dataList, boolean flag) {

        if (entity != null && entity.getData() != null) {
            List<GoodsExchangeBean.DataBeanX.DataBean> list = entity.getData().getData();
            if (list != null && list.size() > 0) {
                GoodsExchangeBean.DataBeanX.DataBean bean = list.get(0);
                if (flag) {
                    for (SyShowPriceListEntity.DataBean priceListEntity : dataList) {
                        if (priceListEntity.getSpdm().equals(bean.getSpdm())) {
                            priceListEntity.setExchange(true);
                            try {
                                priceListEntity.setExchange_je(Double.parseDouble(bean.getMoney()));
                                priceListEntity.setExchange_point(Double.parseDouble(bean.getPoint()));
                            } catch (NumberFormatException e) {

                            }
                        }
                    }
                } else {
                    for (SyShowPriceListEntity.DataBean priceListEntity : goodsList) {
                        if (priceListEntity.getSpdm().equals(bean.getSpdm())) {
                            priceListEntity.setExchange(true);
                            try {
                                priceListEntity.setExchange_je(Double.parseDouble(bean.getMoney()));
                                priceListEntity.setExchange_point(Double.parseDouble(bean.getPoint()));
                            } catch (NumberFormatException e) {

                            }
                        }
                    }
                }
            }

            // The chain advances only when entity is non-null; checkNum moves on whether or not
            // the row matched.
            checkNum++;
            if (flag) {
                checkGoodsExStatusOrder(dataList);
            } else {
                checkGoodsExStatus(dataList);
            }

        }
    }

    @Override
    public void showCouponFail(String msg) {
        showToast(msg);
    }

    /**
     * Finds a cart row that matches the stock record by spdm, spmc and gg1_mc, and sets smKcsl to
     * that row's kcsl minus its sl. Rows differing only in the gg2 spec also match.
     */
    private boolean checkKcsl(ReadStockBean.DataBeanX.DataBean dataBean, String kcsl) {
        for (SyShowPriceListEntity.DataBean datum : adapter.getData()) {

            if (datum.getSpdm().equals(dataBean.getGoodsCode())
                    && datum.getSpmc().equals(dataBean.getGoodsName())
                    && datum.getGg1_mc().equals(dataBean.getColorName())
            ) {

                // 购物车包涵了该商品
                // 剩余库存
                LogUtils.i(smKcsl + " 购物车包涵===已添加的数量" + datum.getSl() + "===" + datum.getKcsl());

                try {
                    if (datum.getKcsl() != null) {
                        // kcsl "8" with sl 3 leaves smKcsl at 5. A null kcsl leaves smKcsl as it
                        // was but still reports a match.
                        smKcsl = (int) Double.parseDouble(datum.getKcsl()) - datum.getSl();

                    }
                } catch (NumberFormatException e) {
                }
                return true;

            }


        }

        return false;
    }

    /**
     * Scanning "A", "A", "B" gives total 3 and skuNum 2, with goodMap holding A at 2 and B at 1.
     */
    private void showTip(String code) {

        total += 1;
        if (!codes.contains(code)) {
            codes.add(code);
            Good good = new Good();
            good.setCode(code);
            good.setNum(1);
            goodMap.put(code, good);
            skuNum += 1;
        } else {
            Good good = goodMap.get(code);
            good.setNum(good.getNum() + 1);
        }

        if (tvTip != null) tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
    }

    /**
     * Continuous scans use the Bluetooth scanner screen when the callback reports a connected
     * scanner, and the camera screen otherwise. Single scans always use CamActivity.
     */
    private void beforeStart(boolean continus) {
        // 连续扫描
        if (continus) {
            // 先判断蓝牙是否连接
            BluetoothUtils.checkScannerConnected(this, new BluetoothUtils.ScannerCallback() {
                @Override
                public void onResult(boolean isConnected) {
                    if (isConnected) {
                        startScan(QRCodeSyBluetoothActivity.class, "扫描条形码", true);
                    } else {
                        startScan(QRCode3Activity.class, "扫描条形码", true);
                    }
                }
            });
        } else {
            // 点击摄像头处使用默认的扫描
            startScan(CamActivity.class, "扫描条形码", continus);
        }

    }

    private void startScanYhj(Class<?> activityClass, String title, boolean continuousScan) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("key_title", title);
        intent.putExtra("key_continuous_scan", continuousScan);
        // Results come back to onActivityResult with request code 3.
        ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN_YHJ, options.toBundle());
    }


    /**
     * Sends the scan screen every non-empty spwym already in the cart. With locations on, it also
     * sends the location code, name, spkw and list, defaulting to "000" and "仓位1" when none is
     * chosen.
     */
    private void startScan(Class<?> cls, String title, boolean isSoft) {

        ActivityOptionsCompat compat = ActivityOptionsCompat.
                makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra("key_title", title);
        intent.putExtra("key_continuous_scan", isSoft);

        List<SyShowPriceListEntity.DataBean> dataArr = adapter.getData();
        ArrayList<String> wymList = new ArrayList<>();


        for (SyShowPriceListEntity.DataBean entity : dataArr) {
            String wym = entity.getSpwym();
            if (!TextUtils.isEmpty(wym)) {
                wymList.add(wym);
            }

        }
        intent.putStringArrayListExtra("KEY_WYM", wymList);
        if (entitiesDTOKuWei != null) {
            intent.putExtra("KWDM", entitiesDTOKuWei.getCode());

        }
        if(isKuWei){
           intent.putExtra("KWDM", entitiesDTOKuWei!=null?entitiesDTOKuWei.getCode():"000");
           intent.putExtra("KWMC", entitiesDTOKuWei!=null?entitiesDTOKuWei.getName():"仓位1");
           intent.putExtra("KUWEI_TYPE", this.spkw);
           intent.putExtra("KUWEI_DATA",(Serializable)this.kuWeiList);

        }
        ActivityCompat.startActivityForResult(this, intent, isSoft ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, compat.toBundle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i("==================onResume");
        // Refreshes the held-order badge for the sale date each time the screen comes back to the
        // foreground.
        mPresenter.getPendingOrder(tvSell.getText().toString(), UserManager.getSYUserShopCode(), "0");

    }


    /**
     * Dispatches every screen result by request code and result code. Most branches need
     * RESULT_OK, while recharge, refund and the checkout close use their own result codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 200) {//选择导购


            // Rebuilds the guides from the picker. Names, codes and shares are comma-joined, min
            // becomes the largest min_rebate and max the largest max_rebate above 1. Shares "50"
            // and "50" give daoGouFt "50,50".
            daoGouName = "";
            daoGouCode = "";
            daoGouFt = "";


            min = -1;
            max = 1;


            Serializable ser = data.getSerializableExtra("guid_list");
            Serializable serAll = data.getSerializableExtra("guid_list_all");
            if (serAll!=null) {

                guidListAll = (List<SyGuideEntity.DataDTOX.DataDTO>) serAll;
            }
            if (ser != null) {

                guidList = (List<SyGuideEntity.DataDTOX.DataDTO>) ser;

                //多导购将其进行拼接
                if (guidList.size() > 0) {
                    for (int i = 0; i < guidList.size(); i++) {
                        double minD = 0;
                        double maxD;
                        try {
                            minD = Double.parseDouble(guidList.get(i).getMin_rebate());
                            maxD = Double.parseDouble(guidList.get(i).getMax_rebate());

                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failed parse leaves maxD at 1, and minD at 0 unless min_rebate had
                            // already parsed.
                            maxD = 1;
                        }


                        if (min < minD) {
                            min = minD;
                        }
                        if (maxD > max) {
                            max = maxD;
                        }


                        if (i == guidList.size() - 1) {
                            daoGouName += guidList.get(i).getUser_name();
                            daoGouCode += guidList.get(i).getUser_code();

                            daoGouFt += guidList.get(i).getShare();
                        } else {
                            daoGouName += guidList.get(i).getUser_name() + ",";
                            daoGouCode += guidList.get(i).getUser_code() + ",";
                            daoGouFt += guidList.get(i).getShare() + ",";
                        }

                    }
                }

                tvGuid.setText(daoGouName);


            }


        } else if (resultCode == RESULT_OK && requestCode == 202) {
            // Empty JSON from the add screen means the goods are in the local table. Otherwise
            // they are priced in "xz" mode with the member and khwymkz.
            String goodsCodeData = data.getStringExtra("reuslt_goods_car");//返回的是json

            currGoodsJson = JSONArray.parseArray(goodsCodeData);

            if (TextUtils.isEmpty(goodsCodeData)) {

                List<GoodsDetailBean> list = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (list != null) {
                    showGoodsPriceList2(list);
                }

            } else {
                //回调商品信息
                mPresenter.getGoodPriceList(goodsCodeData, UserManager.getSYUserShopCode(), "sy", "0", "xz", false,
                        vipCode, khwymkz, "");
            }

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {

            // A single camera scan goes through oneScan, which builds a one-item request and may
            // ask for a location first.
            oneScan(CameraScan.parseScanResult(data));

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {

            // Continuous results are priced in "sm" mode with the false flag, while oneScan passes
            // true. showGoodsPriceList reads stock only when method is "sm" and isScan is set.
            String scanQRCode = data.getStringExtra(CameraScan.SCAN_RESULT);

            currGoodsJson = JSONArray.parseArray(scanQRCode);
            // isDanSm true makes bundle components from this lookup be priced in "sm" mode.
            isDanSm = true;
            Log.e("TAG", "onActivityResult: json" + scanQRCode);
            if (scanQRCode != null) {
                mPresenter.getGoodPriceList(scanQRCode, UserManager.getSYUserShopCode(), "sy", "0", "sm", false,
                        vipCode, khwymkz, "");
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_VIP_CODE_SCAN && data != null) {
            String result = CameraScan.parseScanResult(data);

            if (vipPopup != null) {

                vipPopup.setCode(result);
            }

            mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), result);

        } else if (resultCode == RESULT_OK && requestCode == 203) {
            // Request 203 returns a held order chosen from the history list, which replaces the
            // current rows.
            Serializable order = data.getSerializableExtra("order");
            showOrderDetail(order);
        } else if (resultCode == RESULT_OK && requestCode == 333) {
            // RESULT_OK from checkout (request 333) means the receipt was saved, so the cart
            // resets. Result code 888 for the same request closes the screen instead.
            clearData();
            LogUtils.i("提交小票成功");

        } else if (resultCode == RESULT_OK && requestCode == 257) {
            // A newly added member is looked up by phone number, in the same way as a typed code.
            String tel = data.getStringExtra("tel");
            data.getStringExtra("name");


            if (vipPopup != null) {
                vipPopup.setCode(tel);
            }
            mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), tel);
        } else if (requestCode == 111 && resultCode == 200) {//充值成功

            baseShowToast("充值成功");
            if (!TextUtils.isEmpty(vipCode)) {
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
            }
        } else if (requestCode == 211 && resultCode == 201) {//退款成功

            ToastUtils.showLong("退款成功");
            mPresenter.getVipDetailList(dto.getTel(), UserManager.getSYUserShopCode(), "");
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_YHJ && data != null) {
            //二维码扫描
            String result = CameraScan.parseScanResult(data);

            // A scanned coupon code fills the coupon popup, which must still exist from couponPay.
            couponPopup.setCouponCode(result);


        } else if (resultCode == 888 && requestCode == 333) {//结算完成

            LogUtils.i("结算完成关闭");
            finish();
        }
    }


    /**
     * Pauses and releases the pool. Setting the field to null makes a second call do nothing.
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseSoundPool();

    }

    /**
     * Sends one scanned code with sl "1" and the true flag for pricing. The local array shadows
     * the field, so currGoodsJson keeps its previous value.
     */
    private void oneScan(String result) {

        JSONArray currGoodsJson = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("sptm", result);
        object.put("sl", "1");
        object.put("syfs", "sm");

        currGoodsJson.add(object);

        isDanSm = true;

        // When spkw and qydkuwei are both "1", each scan asks for a location first and passes its
        // code to the price lookup. Otherwise the current location, or "000", is used for the
        // stock read.
        if("1".equals(spkw) && "1".equals(qydkuwei)){

            BottomChooseKuWeiPopupWindow popup = (BottomChooseKuWeiPopupWindow) new XPopup.Builder(this).asCustom(new BottomChooseKuWeiPopupWindow(this, kuWeiList, entitiesDTOKuWei!=null?entitiesDTOKuWei.getCode():"000", "默认库位"));
            popup.show();

            popup.setOnEnsureClick(new BottomChooseKuWeiPopupWindow.OnEnsureClick() {
                @Override
                public void onClick(String kwdm, String kwmc) {
                    dsKwdm = kwdm;
                    dskwmc = kwmc;

                    mPresenter.getGoodPriceList(currGoodsJson.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0", "sm", true,
                            vipCode, khwymkz,kwdm);
                }
            });

        }else{
            dsKwdm = entitiesDTOKuWei!=null?entitiesDTOKuWei.getCode():"000";
            mPresenter.getGoodPriceList(currGoodsJson.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0", "sm", true,
                    vipCode, khwymkz, "");

        }


    }

    /**
     * Restores a held order: header fields, member, note, location and the guide from the first
     * line. It then builds one row per detail line, sorted by receipt_record_detail_id.
     */
    public void showOrderDetail(Serializable order) {
        if (order != null) {
            SYHoldOrderEntity bean = (SYHoldOrderEntity) order;

            SYHoldOrderEntity.DataBean.RecordBean hold = bean.getData().getRecord();

            List<SYHoldOrderEntity.DataBean.RecordDetailBean> details = bean.getData().getRecord_detail();

            if (hold != null) {
                tvSell.setText(CommonUtils.getString(hold.getCashDate()));

                String kdrq = hold.getZdrq();

                if(!TextUtils.isEmpty(kdrq)){
                    // Slashes become dashes, so "y/m/d" is shown as "y-m-d".
                    if (kdrq.contains("/")) {
                        kdrq = kdrq.replaceAll("/", "-");

                    }
                }

                tvKdrq.setText(CommonUtils.getString(kdrq));
                vipCode = hold.getVip_code();
                if (vipCode.length() > 0) {
                    currentVip = new SyVipListEntity.DataDTOX.DataDTO();
                    currentVip.setCustomer_name(hold.getVip_name());
                    currentVip.setCustomer_sn(hold.getCustomer_code());
                    currentVip.setVip_code(hold.getVip_code());
                    pick = true;

                    mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);


                } else {
                    vipCode = "";
                }
                remark = hold.getRemark();
                tvNote.setText(remark);


                if(isKuWei){
                    String kwmc = hold.getKwmc();
                    String kwid = hold.getKw_id();
                    if(!TextUtils.isEmpty(kwmc)){

                        tvKuWei.setText(kwmc);
                        CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();

                        entitiesDTO.setName(kwmc);
                        entitiesDTO.setCode(kwid);

                        entitiesDTOKuWei = entitiesDTO;
                    }

                }

            }


            if (details != null && details.size() > 0) {

                daoGouCode = details.get(0).getGuide_user_code();

                daoGouName = details.get(0).getGuide_user_name();
                tvGuid.setText(CommonUtils.getString(daoGouName));
                SyShowPriceListEntity entity = new SyShowPriceListEntity();
                List<SyShowPriceListEntity.DataBean> dataArr = new ArrayList<>();
                for (int i = 0; i < details.size(); i++) {
                    SyShowPriceListEntity.DataBean dataBean = new SyShowPriceListEntity.DataBean();
                    SYHoldOrderEntity.DataBean.RecordDetailBean recordDetailBean = details.get(i);

                    int goods_status = 0;
                    try {
                        goods_status = Integer.parseInt(recordDetailBean.getGoods_status());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    LogUtils.i("getReceipt_record_detail_id===" + recordDetailBean.getReceipt_record_detail_id());
                    dataBean.setGoods_sort_index(recordDetailBean.getReceipt_record_detail_id());
                    dataBean.setGg1_dm(recordDetailBean.getColor_code());
                    dataBean.setGg1_mc(recordDetailBean.getColor_name());
                    dataBean.setGg2_dm(recordDetailBean.getSize_code());
                    dataBean.setGg2_mc(recordDetailBean.getSize_name());
                    LogUtils.i(recordDetailBean.getKwmc()+"====="+recordDetailBean.getKwdm());
                    dataBean.setKwmc(recordDetailBean.getKwmc());
                    dataBean.setKw_id(recordDetailBean.getKwdm());

                    dataBean.setSpdm(recordDetailBean.getGoods_code());
                    dataBean.setSpmc(recordDetailBean.getGoods_name());
                    dataBean.setCkj(recordDetailBean.getCkj());

                    // rebate, money, price and num must be numeric strings, because Double.valueOf
                    // and Integer.valueOf throw otherwise.
                    dataBean.setZk(Double.valueOf(recordDetailBean.getRebate()));

                    dataBean.setJe(Double.valueOf(recordDetailBean.getMoney()));

                    dataBean.setDj(Double.valueOf(recordDetailBean.getPrice()));

                    dataBean.setSl(Integer.valueOf(recordDetailBean.getNum()));


                    dataBean.setBzj(recordDetailBean.getRefer_price());
                    dataBean.setSpzk(Double.valueOf(recordDetailBean.getRebate()));
                    dataBean.setKbcxdh(recordDetailBean.getKbcxdh());
                    dataBean.setKbcxmc(recordDetailBean.getKbcxmc());
                    dataBean.setZdcxdh(recordDetailBean.getZdcxdh());
                    dataBean.setZdcxmc(recordDetailBean.getZdcxmc());
                    dataBean.setZjf(recordDetailBean.getZjf());

                    // Only goods_status 1 marks a line as promoted. The status itself is kept for
                    // createDetail.
                    dataBean.setCx(goods_status == 1 ? 1 : 0);
                    dataBean.setGoods_status(goods_status);
                    dataBean.setBz(recordDetailBean.getRemark());
                    LogUtils.i("促销状态====" + dataBean.getCx());
                    dataBean.setSmall_img(recordDetailBean.getSmall_img());
                    dataBean.setBig_img(recordDetailBean.getBig_img());

                    dataArr.add(dataBean);

                }
                //对集合进行排序
                Collections.sort(dataArr, new Comparator<SyShowPriceListEntity.DataBean>() {
                    @Override
                    public int compare(SyShowPriceListEntity.DataBean o1, SyShowPriceListEntity.DataBean o2) {
                        return Integer.compare(o1.getGoods_sort_index(), o2.getGoods_sort_index()
                        );
                    }
                });

                entity.setData(dataArr);
                entity.setStatus(1);


                // goodsList is cleared before the rebuilt rows are added, so the held order
                // replaces whatever was in the cart.
                goodsList.clear();
                List<SyShowPriceListEntity.DataBean> datalist = new ArrayList<>();
                for (SyShowPriceListEntity.DataBean dataBean : dataArr) {
                    // Each row takes kcsl from currGoodsJson when an entry matches by spdm, gg1dm
                    // and gg2dm.
                    if (currGoodsJson != null) {
                        for (Object obj : currGoodsJson) {

                            JSONObject o = (JSONObject) obj;
                            String spdm1 = o.getString("spdm");
                            String gg1dm = o.getString("gg1dm");
                            String gg2dm = o.getString("gg2dm");
                            String kcsl = o.getString("kcsl");
                            if (spdm1.equals(dataBean.getSpdm()) && gg1dm.equals(dataBean.getGg1_dm()) && gg2dm.equals(dataBean.getGg2_dm())) {
                                dataBean.setKcsl(kcsl);
                                break;
                            }

                        }
                    }

                    if (jcStatus) {
                        dataBean.setJcStatus(true);
                        dataBean.setJc_num(dataBean.getSl());
                    }
                    datalist.add(dataBean);
                }

                //开启扩展功能时先检查商品扩展状态
                if (isShowEx) {
                    // With the exchange permission, the rows are checked one by one and added when
                    // the chain ends. Otherwise they are added and totalled at once. No promotion
                    // request is made on this path.
                    checkNum = 0;
                    checkGoodsExStatusOrder(datalist);
                } else {
                    adapter.addData(datalist);
                    jiSuanJiaGe();
                }

            }
        }
    }

    /**
     * An empty note keeps the previous remark. The popup opens with the current remark.
     */
    public void showMyDialog() {
        popup = (NotePopuWindown) new XPopup.Builder(this).asCustom(new NotePopuWindown(this, remark));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup != null) {
                    if (!TextUtils.isEmpty(popup.getNote())) {

                        remark = popup.getNote();
                        tvNote.setText(remark);
                    }
                }
            }
        });
        popup.show();
    }

    @Override
    public SYXiaoShouPersenter initPresenter() {
        return new SYXiaoShouPersenter();
    }

    //库存不足时确认后仍按新数量修改
    private void showAlert(SyShowPriceListEntity.DataBean cBean, String title, String content, int position, int count) {
        // Confirming sets the new count and lowers kcsl by the increase; sl 2 to 3 with kcsl "1"
        // leaves "0.0". Cancel leaves the row unchanged.
        AlertPopuWindow window = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, content));
        window.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int diff = count - cBean.getSl();
                cBean.setSl(count);
                String kcsl = cBean.getKcsl();
                if (kcsl != null) {
                    double kcslDouble = Double.parseDouble(kcsl);
                    cBean.setKcsl(String.valueOf(kcslDouble - diff));
                }
                update(position);
            }
        });
        window.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        window.show();
    }

    /**
     * Information-only alert with a single button. Neither listener changes any state.
     */
    private void showAlert(String title, String content, int type) {
        AlertPopuWindow window = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, content, "我知道了"));
        window.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        window.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        window.show();
    }

    //数量加一,库存不足时按负库存控制提示
    private void jia(SyShowPriceListEntity.DataBean bean, int position) {
        int sl = bean.getSl();
        // Stepping up from -1 goes straight to 1, skipping 0. This mirrors the minus button's jump
        // from 1 to -1.
        int newSl = sl == -1 ? sl + 2 : sl + 1;
        int kcsl;
        try {
            kcsl = (int) Double.parseDouble(bean.getKcsl());
        } catch (Exception e) {
            e.printStackTrace();
            kcsl = 0;
        }
        int fkckz;
        try {
            fkckz = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
        } catch (Exception e) {
            e.printStackTrace();
            fkckz = 0;
        }
        LogUtils.i(newSl + "==jia===" + kcsl);
        // Only positive quantities above stock are checked. An unparsable kcsl counts as 0, and
        // modes other than 1 and 2 add without asking.
        if (newSl > 0 && newSl > kcsl) {
            if (fkckz == 1) {
                showAlert(bean, "温馨提示", "该商品库存不足,是否添加?", position, newSl);
                return;
            }
            if (fkckz == 2) {
                showAlert("温馨提示", "该商品库存不足", 1);
                return;
            }
        }
        bean.setSl(newSl);
        // kcsl "3" with sl 1 gives sl 2 and kcsl "2". When kcsl does not parse it becomes "-1".
        int leftKcsl = kcsl - 1;
        LogUtils.i("kcsl============  " + leftKcsl);
        bean.setKcsl("" + leftKcsl);
        update(position);
    }


    /**
     * Recomputes je for the row at position as sl times dj rounded half-up; sl 3 and dj 19.99 give
     * 59.97. It then refreshes promotions and totals.
     */
    private void update(int position) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (position == i) {
                SyShowPriceListEntity.DataBean dataBean = adapter.getData().get(i);
                double wjmxkwm = dataBean.getSl() * dataBean.getDj();
                dataBean.setJe(BigDecimal.valueOf(wjmxkwm).setScale(2, RoundingMode.HALF_UP).doubleValue());
            }
        }
        adapter.notifyDataSetChanged();
        LogUtils.i("==========刷新促销");
        getPromotion(adapter.getData());
        jiSuanJiaGe();
    }

    /**
     * Recomputes the footer from the adapter rows. totalAll sums ckj times sl over every row,
     * while totalCount and totalPrice include checked rows only.
     */
    public void jiSuanJiaGe() {
        totalCount = 0;
        totalPrice = 0;
        totalAll = 0;
        LogUtils.i("计算商品明细数据量====" + adapter.getData().size());
        for (int i = 0; i < adapter.getData().size(); i++) {
            SyShowPriceListEntity.DataBean data = adapter.getData().get(i);
            // ckj must parse as a number on every row, checked or not.
            totalAll += Double.parseDouble(data.getCkj()) * data.getSl();
            // The first row's location becomes the order's location once, and only when none is
            // set yet, so a restored cart shows its location.
            if (i == 0) {
                String kwmc = data.getKwmc();
                if (!TextUtils.isEmpty(kwmc) && !defaultKuWei && entitiesDTOKuWei == null) {
                    defaultKuWei = true;
                    tvKuWei.setText(kwmc);
                    entitiesDTOKuWei = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTOKuWei.setName(kwmc);
                    entitiesDTOKuWei.setCode(data.getKw_id());
                }
            }
            // Either branch adds the row's sl and its je after CommonUtils.moneyEnd.
            if (data.isChecked()) {
                double je = data.getJe();
                if (!NumberUtils.fromat2(je).equals(NumberUtils.fromat2(data.getDj() * data.getSl()))) {
                    totalCount += data.getSl();
                    LogUtils.i("===========" + CommonUtils.moneyEnd(je));
                    totalPrice += CommonUtils.moneyEnd(je);
                } else {
                    totalCount += data.getSl();
                    LogUtils.i("===========" + CommonUtils.moneyEnd(data.getJe()));
                    totalPrice += CommonUtils.moneyEnd(data.getJe());
                }
            }
        }
        totalPrice = CommonUtils.moneyEnd(totalPrice);
        tvCount.setText("共" + totalCount + "件商品");
        tvTotalPrice.setText("¥" + NumberUtils.fromat2(totalPrice));
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        // isShow keeps nested show calls from stacking a second loading view; hideLoading clears
        // it.
        if (isShow) return;
        isShow = true;
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        if (!isShow) return;
        isShow = false;
        baseHideLoading();
    }


    /**
     * Only failures need handling here. An empty or missing list shows the server message or a
     * default text and hides loading.
     */
    @Override
    public void showVipList(SyVipListEntity syVipListEntity) {
        if (syVipListEntity == null || syVipListEntity.getData() == null || syVipListEntity.getData().getData() == null
                || syVipListEntity.getData().getData().size() <= 0) {
            showToast(syVipListEntity != null ? syVipListEntity.getMessage() : "没有查到该会员");
            hideLoading();
        }
    }

    /**
     * Validates priced goods and routes them. Any item without a gg1 or gg2 code rejects the whole
     * response. A single scan goes to a stock read, and anything else goes to addScanGoods.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity,
                                   boolean isScan, String method) {
        if (syShowPriceListEntity != null) {
            List<SyShowPriceListEntity.DataBean> data1 = syShowPriceListEntity.getData();
            for (SyShowPriceListEntity.DataBean dataBean : data1) {
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    showToast("条码无效");
                    hideLoading();
                    if (isScan) {
                        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                    }
                    return;
                }
            }
            if (syShowPriceListEntity.getStatus() == 1 && data1.size() > 0) {
                try {
                    SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
                    // kczt is parsed only for logging; showGoodsKCSL reads fkckz again for the
                    // stock decision.
                    double kczt = Double.parseDouble(userInfo.getZdkzb().getFkckz());
                    LogUtils.i("====库存控制状态=" + (int) kczt);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if ("sm".equals(method) && isScan) {
                    // Only the first item is checked, at the location oneScan chose. The full list
                    // travels along so that showGoodsKCSL can add it.
                    SyShowPriceListEntity.DataBean dataBean = data1.get(0);
                    SYXiaoShouPersenter syXiaoShouPersenter = mPresenter;
                    syXiaoShouPersenter.readGoodsStock(UserManager.getSYUserShopCode(),
                            dataBean.getSpdm() + "," + dataBean.getGg1_dm() + "," + dataBean.getGg2_dm(), dsKwdm, dataBean.getSpdm(),
                            dataBean.getGg1_dm(), dataBean.getGg2_dm(), data1);
                } else {
                    addScanGoods(data1);
                }
            } else {
                showToast(syShowPriceListEntity.getMessage());
                if (isScan) {
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                }
            }
        } else {
            if (isScan) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
            showToast("没有对应的商品信息");
        }
    }

    /**
     * Applies member prices to existing rows in place, matching by spdm and both spec codes. It
     * then refreshes totals without a promotion request.
     */
    @Override
    public void showGoodsPriceListVip(SyShowPriceListEntity syShowPriceListEntity,
                                      boolean isScan, String method) {
        if (syShowPriceListEntity != null) {
            List<SyShowPriceListEntity.DataBean> dataBeans = syShowPriceListEntity.getData();
            for (SyShowPriceListEntity.DataBean dataBean : dataBeans) {
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    showToast("条码无效");
                    hideLoading();
                    if (isScan) {
                        soundPool.play(1, 1, 1, 0, 0, 1);
                    }
                    return;
                }
            }

            if (syShowPriceListEntity.getStatus() == 1 && dataBeans.size() > 0) {
                if (goodsList != null && goodsList.size() > 0) {
                    for (SyShowPriceListEntity.DataBean dataBean : goodsList) {
                        for (SyShowPriceListEntity.DataBean bean : dataBeans) {
                            if (dataBean.getSpdm().equals(bean.getSpdm()) && dataBean.getGg1_dm().equals(bean.getGg1_dm())
                                    && dataBean.getGg2_dm().equals(bean.getGg2_dm())) {
                                dataBean.setDj(bean.getDj());
                                dataBean.setBzj(bean.getBzj());
                                dataBean.setBzsj(bean.getBzsj());
                                dataBean.setZk(bean.getZk());
                                dataBean.setCkj(bean.getCkj());
                                dataBean.setJe(bean.getJe());
                                dataBean.setSpzk(bean.getSpzk());
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                jiSuanJiaGe();
            } else {
                showToast(syShowPriceListEntity.getMessage());
            }
        } else {
            showToast("没有对应的商品信息");
        }
    }

    public void showGoodsPriceList2(List<GoodsDetailBean> dataBeans) {
        if (dataBeans != null && dataBeans.size() > 0) {
            addScanGoods2(dataBeans);
        } else {
            showToast("未获取到商品信息");
        }
    }

    /**
     * Adds stock-free scan results at the top of the cart with kcsl "0". A spwym already in the
     * cart aborts the whole call, and nothing is added.
     */
    private void addScanGoodsSm(List<SyShowPriceListEntity.DataBean> addList) {
        refreshMoling();
        List<SyShowPriceListEntity.DataBean> tempList = new ArrayList<>();
        LogUtils.i("扫描添加商品============addScanGoodsSm");
        List<SyShowPriceListEntity.DataBean> data = adapter.getData();
        for (SyShowPriceListEntity.DataBean dataBean : addList) {
            // spkw "2" gives every added row the order's location. spkw "1" uses the location
            // chosen for this scan in oneScan.
            if ("2".equals(spkw) && entitiesDTOKuWei != null) {
                dataBean.setKw_id(entitiesDTOKuWei.getCode());
                dataBean.setKwmc(entitiesDTOKuWei.getName());
            } else if ("1".equals(spkw)) {
                dataBean.setKw_id(dsKwdm);
                dataBean.setKwmc(dskwmc);
            }
            boolean flag = false;
            for (SyShowPriceListEntity.DataBean data1 : data) {
                String spwym = dataBean.getSpwym();
                if (!TextUtils.isEmpty(spwym)
                        && spwym.equals(data1.getSpwym())) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                LogUtils.i("============");
                ToastUtils.showShort("唯一码商品不允许多次录入!");
                return;
            }
            if (jcStatus) {
                dataBean.setJcStatus(true);
                dataBean.setJc_num(dataBean.getSl());
            }
            dataBean.setKcsl("0");
            tempList.add(dataBean);
        }
        LogUtils.i("============addScanGoodsSm");
        // Inserting at position 0 keeps the newest goods on top, and getPromotion numbers
        // goods_sort_index from the top down.
        adapter.addData(0, tempList);
        checkExchange(tempList);
    }

    /**
     * When rounding is active, the rows are replaced by the snapshot. isRefreshMoling then makes
     * the next total refresh spread the "SY_ML" amount again.
     */
    private void refreshMoling() {
        if (checkIsml()) {
            isRefreshMoling = true;
            adapter.getData().clear();
            LogUtils.i("缓存的商品数量====" + tempGoodsList.size());
            adapter.addData(tempGoodsList);
        }
    }

    /**
     * Stock-aware variant. A row that matches the stock record by spdm, spmc and gg1_mc gets
     * smKcsl as its kcsl and the server figure as totalKcsl.
     */
    private void addScanGoodsSm(List<SyShowPriceListEntity.DataBean> addList, ReadStockBean.DataBeanX.DataBean readStockBean) {
        refreshMoling();
        List<SyShowPriceListEntity.DataBean> tempList = new ArrayList<>();
        LogUtils.i("扫描添加商品============addScanGoodsSm");
        List<SyShowPriceListEntity.DataBean> data = adapter.getData();
        for (SyShowPriceListEntity.DataBean dataBean : addList) {
            if ("2".equals(spkw) && entitiesDTOKuWei != null) {
                dataBean.setKw_id(entitiesDTOKuWei.getCode());
                dataBean.setKwmc(entitiesDTOKuWei.getName());
            } else if ("1".equals(spkw)) {
                dataBean.setKw_id(dsKwdm);
                dataBean.setKwmc(dskwmc);
            }
            boolean flag = false;
            for (SyShowPriceListEntity.DataBean data1 : data) {
                String spwym = dataBean.getSpwym();
                if (!TextUtils.isEmpty(spwym)
                        && spwym.equals(data1.getSpwym())) {
                    flag = true;
                    break;
                }
            }

            if (flag) {
                LogUtils.i("============");
                ToastUtils.showShort("唯一码商品不允许多次录入!");
                return;
            }

            if (readStockBean != null && dataBean.getSpdm()
                    .equals(readStockBean.getGoodsCode()) && dataBean.getSpmc()
                    .equals(readStockBean.getGoodsName()) && dataBean.getGg1_mc()
                    .equals(readStockBean.getColorName())) {
                LogUtils.i("单扫设置库存数量==" + smKcsl);
                dataBean.setKcsl("" + smKcsl);
                dataBean.setTotalKcsl(readStockBean.getSl());
            }

            if (jcStatus) {
                dataBean.setJcStatus(true);
                dataBean.setJc_num(dataBean.getSl());
            }
            tempList.add(dataBean);
        }
        LogUtils.i("============addScanGoodsSm");
        adapter.addData(0, tempList);
        checkExchange(tempList);
    }

    /**
     * With automatic_bag "1", bundle rows are removed from dataBeans and fetched as components.
     * The remaining rows are shown at once.
     */
    private void addScanGoods2(List<GoodsDetailBean> dataBeans) {
        SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
        if (userInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = userInfo.getZdkzb();
            if (zdkzb != null) {
                String autoMatic = zdkzb.getAutomatic_bag();
                LogUtils.i("automatic_bag======" + autoMatic);
                //1开启自动整包
                if ("1".equals(autoMatic)) {
                    Iterator<GoodsDetailBean> iterator = dataBeans.iterator();
                    while (iterator.hasNext()) {
                        GoodsDetailBean next = iterator.next();
                        String bag = next.getBag();
                        if ("1".equals(bag)) {
                            LogUtils.i("开启整单商品并获取详情===" + next.getSpmc() + "===" + next.getGg1_mc() + next.getGg2_mc());
                            //获取商品详情
                            getPackageGoodsInfo(next.getSpdm(), next.getGg1_dm(), next.getGg2_dm(), next.getSl());
                            packageTempList.add(next);
                            iterator.remove();
                        }
                    }
                }


            }
        }
        addGoodsShowList(dataBeans);
    }

    private void getPackageGoodsInfo(String goodsCode, String goodsColor, String goodsSize, int goodsNum) {
        mPresenter.getPackageInfo(goodsCode, goodsColor, goodsSize, goodsNum);
    }


    /**
     * Converts local table rows to cart rows and inserts them at the top. spkw "2" replaces each
     * row's location with the order's.
     */
    private void addGoodsShowList(List<GoodsDetailBean> addList) {
        LogUtils.json(addList);
        refreshMoling();
        List<SyShowPriceListEntity.DataBean> tempList = new ArrayList<>();
        for (GoodsDetailBean dataBeans : addList) {
            SyShowPriceListEntity.DataBean dataBean = new SyShowPriceListEntity.DataBean();
            if (jcStatus) {
                dataBean.setJcStatus(true);
                dataBean.setJc_num(dataBeans.getSl());
            }
            dataBean.setGg1_mc(dataBeans.getGg1_mc());
            dataBean.setGg1_dm(dataBeans.getGg1_dm());
            dataBean.setGg2_mc(dataBeans.getGg2_mc());
            dataBean.setGg2_dm(dataBeans.getGg2_dm());
            dataBean.setGgwz2(dataBeans.getGgwz2());
            dataBean.setBzj(dataBeans.getBzj());
            dataBean.setCkj(dataBeans.getCkj());
            dataBean.setDj(dataBeans.getDj());
            dataBean.setJe(dataBeans.getJe());
            dataBean.setSl(dataBeans.getSl());
            dataBean.setSpmc(dataBeans.getSpmc());
            dataBean.setSpdm(dataBeans.getSpdm());
            dataBean.setZk(dataBeans.getZk());
            dataBean.setSmall_img(dataBeans.getSmall_img());
            dataBean.setBig_img(dataBeans.getBig_img());
            dataBean.setIsbh(dataBeans.getIsbh());
            dataBean.setKcsl(dataBeans.getKcsl());
            dataBean.setZjf(dataBeans.getZjf());
            dataBean.setKwmc(dataBeans.getKwmc());
            dataBean.setKw_id(dataBeans.getKwdm());
            dataBean.setBz(dataBeans.getBz());
            if ("2".equals(spkw) && entitiesDTOKuWei != null) {
                dataBean.setKw_id(entitiesDTOKuWei.getCode());
                dataBean.setKwmc(entitiesDTOKuWei.getName());
            }
            // Exchange and return flags carry over, so getPromotion and the edit guards treat
            // these rows as returned or exchanged.
            dataBean.setChange(dataBeans.getIsChange());
            dataBean.setExit(dataBeans.getIsExit());

            tempList.add(dataBean);
        }


        adapter.addData(0, tempList);
        checkExchange(tempList);
    }

    /**
     * With a member whose sryh is "1" and sryh_sl is above 0, new rows may take the birthday offer
     * unless sryh_cs is 0 or less. Every other path refreshes promotions and totals.
     */
    private void checkBirthday(List<SyShowPriceListEntity.DataBean> tempList) {
        if (dataVipInfo != null && "1".equals(dataVipInfo.getSryh()) && dataVipInfo.getSryh_sl() > 0) {
            if (dataVipInfo.getSryh_cs() <= 0) {
                ToastUtils.showLong("超过生日优惠");
                LogUtils.i("==========刷新促销");
                getPromotion(adapter.getData());
                jiSuanJiaGe();
            } else {
                checkGoodsSryhNum(tempList);
            }
        } else {
            LogUtils.i("==========刷新促销");
            getPromotion(adapter.getData());
            jiSuanJiaGe();
        }
    }


    /**
     * The exchange permission (QX40) routes new rows through the one-row-at-a-time check before
     * the birthday check.
     */
    private void checkExchange(List<SyShowPriceListEntity.DataBean> tempList) {
        if (isShowEx) {
            checkNum = 0;
            checkGoodsExStatus(tempList);
        } else {
            checkBirthday(tempList);
        }
    }


    /**
     * One step of the chain. It sends checkGoodsExchange for row checkNum, and showGoodsExchange
     * answers, increments checkNum and calls back here. Three rows make three requests, and then
     * checkBirthday runs.
     */
    private void checkGoodsExStatus(List<SyShowPriceListEntity.DataBean> tempList) {
        if (tempList.size() > checkNum) {
            LogUtils.i("========是否是积分商品");
            SyShowPriceListEntity.DataBean dataBean = tempList.get(checkNum);
            mPresenter.checkGoodsExchange(dataBean.getSpdm(), tempList, false);
        } else {
            checkNum = 0;
            checkBirthday(tempList);
        }
    }

    /**
     * The same chain for a held order. When it ends, rows are added to the adapter and totalled,
     * without the birthday check or a promotion request.
     */
    private void checkGoodsExStatusOrder(List<SyShowPriceListEntity.DataBean> tempList) {
        if (tempList.size() > checkNum) {
            LogUtils.i("========是否是积分商品");
            SyShowPriceListEntity.DataBean dataBean = tempList.get(checkNum);
            mPresenter.checkGoodsExchange(dataBean.getSpdm(), tempList, true);
        } else {
            checkNum = 0;
            adapter.addData(tempList);
            jiSuanJiaGe();
        }
    }


    /**
     * When automatic_bag is "1", rows with bag "1" are taken out and expanded into components. The
     * rest go to addScanList.
     */
    private void addScanGoods(List<SyShowPriceListEntity.DataBean> addList) {
        LogUtils.i("==========" + addList.size());

        SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
        if (userInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = userInfo.getZdkzb();
            if (zdkzb != null) {
                String autoMatic = zdkzb.getAutomatic_bag();
                LogUtils.i("automatic_bag======" + autoMatic);
                //1开启自动整包
                if ("1".equals(autoMatic)) {
                    Iterator<SyShowPriceListEntity.DataBean> iterator = addList.iterator();
                    while (iterator.hasNext()) {
                        SyShowPriceListEntity.DataBean next = iterator.next();
                        String bag = next.getBag();
                        LogUtils.i("是否整包商品  " + bag);
                        if ("1".equals(bag)) {
                            LogUtils.i("开启整单商品并获取详情===" + next.getSpmc());
                            //获取商品详情
                            getPackageGoodsInfo(next.getSpdm(), next.getGg1_dm(), next.getGg2_dm(), next.getSl());
                            packageTempList2.add(next);
                            iterator.remove();
                        }
                    }
                }


            }
        }
        addScanList(addList);
    }

    /**
     * Sets each item's kcsl from, in order, a matching cart row, currGoodsJson, the local table
     * and tempHYList, with later sources overwriting earlier ones. It then inserts the items at
     * the top.
     */
    private void addScanList(List<SyShowPriceListEntity.DataBean> bean) {
        refreshMoling();
        List<SyShowPriceListEntity.DataBean> tempScanData = new ArrayList<>();
        List<SyShowPriceListEntity.DataBean> tempData = adapter.getData();
        LogUtils.i( goodsList.size() + "============addScanGoods  " + tempData.size());
        for (SyShowPriceListEntity.DataBean item : bean) {
            LogUtils.i( item.getSpdm() + "==" + item.getGg1_dm());
            for (SyShowPriceListEntity.DataBean itemTemp : tempData) {
                if (itemTemp.getSpdm().equals(item.getSpdm()) && itemTemp.getGg1_dm().equals(item.getGg1_dm()) && itemTemp.getGg2_dm().equals(item.getGg2_dm())){
                    LogUtils.i("============setKcsl  " + itemTemp.getKcsl()) ;
                    item.setKcsl(itemTemp.getKcsl());

                }
                String daMaItem = item.getSpwym();
                // A spwym already in the cart stops the whole call, including the items before it.
                if (!TextUtils.isEmpty(daMaItem) && daMaItem.equals(itemTemp.getSpwym())){
                    ToastUtils.showShort("唯一码商品不允许多次录入!");
                    return;
                }
            }
            if (currGoodsJson != null) {
                for (Object o1 : currGoodsJson) {
                    JSONObject jsonObject = (JSONObject) o1;
                    String spdm = jsonObject.getString("spdm");
                    String gg1dm = jsonObject.getString("gg1dm");
                    String gg2dm = jsonObject.getString("gg2dm");
                    String kcsl = jsonObject.getString("kcsl");
                    String kwdm = jsonObject.getString("kwdm");
                    String kwmc = jsonObject.getString("kwmc");
                    String spwym = jsonObject.getString("spwym");
                    // A currGoodsJson entry also supplies the location code and name; the local
                    // table supplies only the location name.
                    if (spdm.equals(item.getSpdm()) && gg1dm.equals(item.getGg1_dm()) && gg2dm.equals(item.getGg2_dm())) {
                        LogUtils.i("添加原来的库存数量" + kcsl);
                        item.setKcsl(kcsl);
                        item.setKwmc(kwmc);
                        item.setKw_id(kwdm);
                        try {
                            baseKcsl = (int) Double.parseDouble(kcsl);
                        } catch (NumberFormatException e) {
                        }
                        break;
                    }
                }
            }
            // 查询保存在数据库中的商品库存数
            List<GoodsDetailBean> userInfo = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
            if (userInfo != null && userInfo.size() > 0)
            {
                for (int i = 0; i < userInfo.size(); i++)
                {
                    if (userInfo.get(i).getSpdm().equals(item.getSpdm()) && userInfo.get(i).getGg1_dm().equals(item.getGg1_dm()) && userInfo.get(i).getGg2_dm().equals(item.getGg2_dm()))
                    {
                        LogUtils.i("回显库存===" + userInfo.get(i).getKcsl());
                        item.setKcsl(userInfo.get(i).getKcsl());
                        item.setKwmc(userInfo.get(i).getKwmc());
                    }
                }
            }
            if (tempHYList != null && tempHYList.size() > 0) {
                for (Map<String, String> map : tempHYList) {
                    if (map.get("spdm") == null || map.get("gg1dm") == null || map.get("gg2dm") == null) {
                        continue;
                    }
                    if (map.get("spdm").equals(item.getSpdm()) && map.get("gg1dm").equals(item.getGg1_dm()) && map.get("gg2dm").equals(item.getGg2_dm())) {
                        item.setKcsl(map.get("kcsl"));
                    }
                }
            }

            if (jcStatus) {
                item.setJcStatus(true);
                item.setJc_num(item.getSl());
            }
            tempScanData.add(item);
        }

        LogUtils.i( "============addScanGoods");
        adapter.addData(0, tempScanData);
        checkExchange(tempScanData);
    }

    /**
     * Plays soundID before asking. Status 0 asks and adds on confirm, while status 1 shows a
     * single button and adds nothing. Cancel clears selectList.
     */
    private void showAlertGoods(String title, String message, int status, List<SyShowPriceListEntity.DataBean> bean, ReadStockBean.DataBeanX.DataBean dataBean) {
        soundPool.play(this.soundID, 1, 1, 0, 0, 1);
        BasePopupView pv1;
        if (status == 1) {
            pv1 = new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, message, "我知道了"));

        }else{
            pv1 = new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, message));
        }

        ((AlertPopuWindow)pv1).setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status == 0) {
                    addScanGoodsSm(bean,dataBean);
                }
            }
        });
        ((AlertPopuWindow)pv1).setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectList.clear();
            }
        });

        pv1.show();
    }

    /**
     * Confirm applies the new location and stores kcsl as the text of a double, so 0 becomes
     * "0.0". This happens with both button layouts.
     */
    private void showAlertGoodsGkw(String title, String message, int status, SyShowPriceListEntity.DataBean item, double kcsl, int finalSubtractNum, String kwid, String kwmc) {
        BasePopupView pv;
        if (status == 1) {
            pv = new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, message, "我知道了"));

        }else{
            pv = new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, message));
        }
        ((AlertPopuWindow)pv).setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setKcsl(kcsl + "");
                item.setKwmc(kwmc);
                item.setKw_id(kwid);
                adapter.notifyDataSetChanged();
            }
        });
        ((AlertPopuWindow)pv).setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        pv.show();
    }

    /**
     * Starts a promotion recalculation. Nothing is sent when every row is exchanged or returned.
     * When autocx is not "1" and no row was just deleted, only totals and rounding are refreshed.
     */
    private void getPromotion(List<SyShowPriceListEntity.DataBean> dataBeanList) {
        if (dataBeanList == null || dataBeanList.size() == 0){
            isDeleteStatu = false;
        }else{
            boolean boolResult = true;
            for (SyShowPriceListEntity.DataBean dataBean : dataBeanList) {
                if (!dataBean.isExit() && !dataBean.isChange()){
                    boolResult = false;
                    break;
                }
            }
            if (boolResult) {
                return;
            }
            SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();


            if (syUserInfo != null && !isDeleteStatu) {
                String autocx = syUserInfo.getZdkzb().getAutocx();
                LogUtils.i( "=============是否自动促销  " + autocx);
                if (!"1".equals(autocx)) {
                    jiSuanJiaGe();
                    if (isRefreshMoling) {
                        // Spreading the rounding needs API 24 or later, because
                        // redistributeTotalPrice uses streams.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            List<SyShowPriceListEntity.DataBean> dataList = adapter.getData();
                            String SY_ML = SPUtils.getInstance().getString("SY_ML");
                            if (!TextUtils.isEmpty(SY_ML)) {
                                double subtract = Double.parseDouble(SY_ML);
                                double redistributedPrice = NumberUtils.subtract(totalPrice,subtract);
                                redistributeTotalPrice(dataList,redistributedPrice);
                            }
                        }
                        isRefreshMoling = false;
                    }
                    return;
                }
            }
            isDeleteStatu = false;
            // The request is posted one second later and reads dataBeanList at that time, so rows
            // changed during that second are sent in their new state.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonOBJ = new JSONObject();
                    jsonOBJ.put("zddm", UserManager.getSYUserShopCode());
                    jsonOBJ.put("wk_kh", "");
                    jsonOBJ.put("wk_zk", 1);
                    jsonOBJ.put("spinput_act", 0);
                    jsonOBJ.put("vip_change", 0);
                    if (currentVip != null && currentVip.getVip_code().length()>0) {
                        jsonOBJ.put("vpdm", currentVip.getVip_code());
                        jsonOBJ.put("vpzk", currentVip.getRebate());
                        jsonOBJ.put("vplbdm", currentVip.getCategory_id());
                        jsonOBJ.put("input_vip_after_input_good",1);
                    } else {
                        jsonOBJ.put("vpdm", "");
                        jsonOBJ.put("vpzk", 1);
                        jsonOBJ.put("vplbdm", "");
                        jsonOBJ.put("input_vip_after_input_good",0);
                    }

                    JSONArray mxArray = new JSONArray();

                    for (int i = 0; i < dataBeanList.size(); i++) {
                        SyShowPriceListEntity.DataBean salesGoodsInfo = dataBeanList.get(i);
                        // Birthday rows (goods_status 7) are left out here, and showPromotionGoods
                        // restores them from tempSryhList.
                        if (salesGoodsInfo.getGoods_status() == 7){
                            continue;
                        }
                        JSONObject mxInfo = new JSONObject();
                        mxInfo.put("possptm",salesGoodsInfo.getSpwym());
                        mxInfo.put("sp_id", i);
                        LogUtils.i(salesGoodsInfo.getSpmc() + "  goods_sort_index    " + (dataBeanList.size() - (i + 1)));
                        // goods_sort_index counts down from the top row, so three rows get 2, 1
                        // and 0. showPromotionGoods sorts by it and matches results to rows with
                        // it.
                        salesGoodsInfo.setGoods_sort_index(dataBeanList.size() - (i + 1));
                        mxInfo.put("goods_sort_index",dataBeanList.size() - (i + 1));

                        mxInfo.put("spdm", salesGoodsInfo.getSpdm());
                        mxInfo.put("spmc",salesGoodsInfo.getSpmc());
                        mxInfo.put("gg1_id",salesGoodsInfo.getGg1_dm());
                        mxInfo.put("gg2_id",salesGoodsInfo.getGg2_dm());
                        mxInfo.put("epc",salesGoodsInfo.getEpc());

                        double sumJe = salesGoodsInfo.getJe();
                        double itemPrice = salesGoodsInfo.getDj();
                        Integer slShu = salesGoodsInfo.getSl();

                        // 是否改价
                        if (salesGoodsInfo.isIs_change_price_rebate()){
                            // Rows edited by price or discount are sent with sp_status 21.
                            mxInfo.put("sp_status", 21);
                        }else{
                            mxInfo.put("sp_status", 0);
                        }

                        // 是否是生日优惠标志
                        mxInfo.put("is_sr", salesGoodsInfo.getIs_sr());
                        // 商品状态  7代表生日优惠
                        mxInfo.put("goods_status", salesGoodsInfo.getGoods_status());

                        mxInfo.put("kbzddz_no","");
                        mxInfo.put("vpxe","0");
                        mxInfo.put("zdfjid",0);
                        mxInfo.put("cx","" + salesGoodsInfo.getCx());
                        mxInfo.put("kbfj",0);
                        mxInfo.put("price",itemPrice);
                        mxInfo.put("zk", salesGoodsInfo.getZk());
                        mxInfo.put("sjzk",salesGoodsInfo.getZk());
                        mxInfo.put("dj",itemPrice);
                        mxInfo.put("je",sumJe);
                        mxInfo.put("sl",slShu);
                        mxInfo.put("num",slShu);
                        mxInfo.put("spzk", salesGoodsInfo.getSpzk());

                        String kw_id = salesGoodsInfo.getKw_id()==null?"":salesGoodsInfo.getKw_id();
                        String kwmc = salesGoodsInfo.getKwmc()==null?"":salesGoodsInfo.getKwmc();

                        // Rows without a location go out with kw_id 0, kwdm "000" and kwmc "普通库位".
                        mxInfo.put("kw_id",  kw_id.length() > 0 ? kw_id : 0);
                        mxInfo.put("kwdm",  kw_id.length() > 0 ? kw_id : "000");
                        mxInfo.put("kwmc",  kwmc.length() > 0 ? kwmc :"普通库位");

                        mxInfo.put("sptm",salesGoodsInfo.getSptm());
                        mxInfo.put("kb_id","0");
                        mxInfo.put("zdcx_id","0");
                        mxInfo.put("tj","0");
                        mxInfo.put("tejia","0");
                        mxInfo.put("pp_id","");
                        mxInfo.put("ckj", salesGoodsInfo.getCkj());
                        mxInfo.put("ckj_i",salesGoodsInfo.getCkj_i());
                        mxInfo.put("zjf",salesGoodsInfo.getZjf()==null?"":salesGoodsInfo.getZjf());
                        mxInfo.put("bzj",salesGoodsInfo.getCkj());
                        mxInfo.put("bz",salesGoodsInfo.getBz()==null?"":salesGoodsInfo.getBz());
                        mxInfo.put("gg1_mc",salesGoodsInfo.getGg1_mc());
                        mxInfo.put("gg2_mc",salesGoodsInfo.getGg2_mc());
                        mxInfo.put("gg1_dm", salesGoodsInfo.getGg1_dm());
                        mxInfo.put("gg2_dm",salesGoodsInfo.getGg2_dm());

                        mxInfo.put("gg3_id","0");
                        mxInfo.put("gg3_mc","");
                        mxInfo.put("dz_djh","");
                        mxInfo.put("djdh","");
                        mxInfo.put("clwz","");
                        LogUtils.i("kcsl============ "  + salesGoodsInfo.getKcsl());
                        mxInfo.put("kcsl",salesGoodsInfo.getKcsl()==null ? "0" :salesGoodsInfo.getKcsl());
                        mxInfo.put("zkdy_id","");
                        mxInfo.put("kbsp_id","0");
                        mxInfo.put("kbcx_spid","0");
                        mxInfo.put("jfbl","0");
                        mxInfo.put("jrbl","1");
                        mxInfo.put("cx_rl","0");
                        mxInfo.put("jf","");
                        mxInfo.put("mx_id","");
                        mxInfo.put("dgy_id",daoGouCode!=null?daoGouCode:"");
                        mxInfo.put("dgy_mc",daoGouName!=null?daoGouName:"");
                        mxInfo.put("dgy_qz","1");
                        mxInfo.put("dgy_dm",daoGouCode!=null?daoGouCode:"");
                        mxInfo.put("qtsygj","0");
                        mxInfo.put("weborder","0");
                        mxInfo.put("kbfj_rl","0");
                        mxInfo.put("is_hyj","0");
                        mxInfo.put("zdcxdh","");
                        mxInfo.put("zdcxmc","");
                        mxInfo.put("zkq_sy","1");
                        mxArray.add(mxInfo);

                    }

                    jsonOBJ.put("mx",mxArray);

                    mPresenter.getGoodPromotion(jsonOBJ.toString());
                }
            }, 1000);

        }

    }

    /**
     * Confirm marks each row not yet at status 7 as status 7 with is_sr 1. When sryh_zk is set and
     * not "1", the row is repriced from ckj and kept in tempSryhList; ckj "100", sryh_zk "0.9" and
     * sl 2 give dj 90 and je 180.
     */
    private void showBirthdayDialog(List<SyShowPriceListEntity.DataBean> tempList) {
        BasePopupView pv = new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, "提示","确认要使用生日优惠吗？","确定","取消"));

        ((AlertPopuWindow)pv).setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (SyShowPriceListEntity.DataBean dataBean : tempList) {
                    if (dataBean.getGoods_status() == 7) {
                        continue;
                    }else {
                        dataBean.setGoods_status(7);
                    }
                    dataBean.setIs_sr(1);

                    String sryhZk = dataVipInfo.getSryh_zk();
                    if (!TextUtils.isEmpty(sryhZk) && !"1".equals(sryhZk)) {
                        dataBean.setZk(Double.parseDouble(sryhZk));
                        double price = !TextUtils.isEmpty(dataBean.getCkj())?Double.parseDouble(dataBean.getCkj()):0;
                        double dj = price * dataBean.getZk();
                        dataBean.setDj(dj);
                        dataBean.setJe(dataBean.getDj() * dataBean.getSl());
                        tempSryhList.add(dataBean);
                    }
                }


                adapter.notifyDataSetChanged();
                jiSuanJiaGe();
            }
        });
        ((AlertPopuWindow)pv).setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SyShowPriceListEntity.DataBean> dataList1 = adapter.getData();
                LogUtils.i("==========刷新促销");
                getPromotion(dataList1);
                jiSuanJiaGe();
            }
        });
        pv.show();
    }

    /**
     * 核验生日优惠数量
     */
    private void checkGoodsSryhNum(List<SyShowPriceListEntity.DataBean> tempList) {
        int allSryhNum = 0;
        List<SyShowPriceListEntity.DataBean> dataList = adapter.getData();
        for (SyShowPriceListEntity.DataBean dataBean : dataList) {
            if (dataBean.getGoods_status() == 7) {
                allSryhNum+=dataBean.getSl();
            }
        }
        int scanGoodsSryhNum = 0;
        for (SyShowPriceListEntity.DataBean dataBean : tempList) {
            scanGoodsSryhNum += dataBean.getSl();
        }
        LogUtils.i(scanGoodsSryhNum+"生日优惠数量=======" + allSryhNum);
        // Allowed only when the status 7 rows plus the new rows' sl stay within sryh_sl. With
        // sryh_sl 3 and 1 already used, adding 2 is offered and adding 3 is refused.
        if (allSryhNum <= dataVipInfo.getSryh_sl() && scanGoodsSryhNum <= (dataVipInfo.getSryh_sl() - allSryhNum)) {
            showBirthdayDialog(tempList);
        }else {
            ToastUtils.showLong("超过生日优惠");
            LogUtils.i("==========刷新促销");
            getPromotion(adapter.getData());
            jiSuanJiaGe();
        }
    }

    /**
     * Rebuilds the cart from the promotion result. It spreads each subsidy line over its matching
     * sale lines, then copies each sale line onto a clone of its goodsList row.
     */
    @Override
    public void showPromotionGoods(SyPromotionGoods promotionGoods) {

        if (promotionGoods != null) {
            List<SyPromotionGoods.MXDTO> mx = promotionGoods.getMx();
            if (mx != null) {

                List<SyShowPriceListEntity.DataBean> goodsPricePlanList = new ArrayList<>();

                List<SyPromotionGoods.MXDTO> detailS = new ArrayList<>();//详细列表
                List<SyPromotionGoods.MXDTO> subsidyList=new ArrayList<>(); //补贴列表


                // 按 goods_sort_index 降序排列
                Collections.sort(mx, new Comparator<SyPromotionGoods.MXDTO>() {
                    public int compare(SyPromotionGoods.MXDTO o1, SyPromotionGoods.MXDTO o2) {
                        return Integer.compare(o2.getGoods_sort_index(), o1.getGoods_sort_index());
                    }
                });


                for (SyPromotionGoods.MXDTO mxdto : mx) {
                    // Lines without spdm are subsidies to spread; all other lines are sale lines.
                    if (mxdto.getSpdm() == null||mxdto.getSpdm().length()<=0) {
                        subsidyList.add(mxdto);
                    } else {
                        detailS.add(mxdto);
                    }

                }

                for (SyPromotionGoods.MXDTO goods : subsidyList) {
                    int pm_id = goods.getZdcx_id();
                    int pt_id = goods.getKb_id();

                    // A subsidy targets its zdcx_id when that is above 0, else its kb_id. Sale
                    // lines match by kb_id with cx "1" or "3", or by zdcx_id with cx "2" or "3".
                    int zket_id = pt_id;
                    if (pm_id > 0) {
                        zket_id = pm_id;
                    }

                    double je = goods.getJe() * (-1); //补贴总额
                    double zield_je = 0; //累计 匹配销售总额
                    List<SyPromotionGoods.MXDTO> zj = new ArrayList<>();
                    for (SyPromotionGoods.MXDTO sale : detailS) {
                        String cx = sale.getCx();
                        if (sale.getKb_id() == zket_id  &&("1".equals(cx)||"3".equals(cx))) {

                            zj.add(sale);
                            zield_je=zield_je+sale.getJe();
                        } else {
                            if (sale.getZdcx_id() == zket_id  &&("2".equals(cx)||"3".equals(cx))) {
                                zj.add(sale);
                                zield_je=zield_je+sale.getJe();
                            }
                        }
                    }
                    if (zj.size() <= 0) {
                        continue;
                    }

                    // Sale lines are handled smallest je first. Each takes its share of the
                    // subsidy, rounded by moneyEnd, and the last takes what remains. A subsidy of
                    // -30 over je 40 and 60 takes 12 and 18, leaving 28 and 42.
                    Collections.sort(zj, (o1, o2) -> Double.compare(o1.getJe(), o2.getJe()));

                    double t=0;//每条分摊累加金额
                    int last=zj.size()-1;

                    for (int i = 0; i < zj.size(); i++) {
                        SyPromotionGoods.MXDTO sale=zj.get(i);
                        double i_je =sale.getJe();
                        double a;
                        if(i==last){
                            // 最后一条取剩余金额，避免分摊误差
                            a=je-t;
                        }else{
                            a=CommonUtils.moneyEnd(i_je / zield_je * je) ;
                        }
                        t += a;
                        int sl=sale.getSl();
                        double ckj=sale.getCkj();
                        double g_je = i_je - a;
                        // dj is the new je divided by sl. zk is the new je divided by sl times
                        // ckj, or 1 when ckj is 0.
                        double g_dj = g_je / sl;
                        double g_zk = ckj == 0 ? 1 : (g_je / (sl * ckj));
                        LogUtils.e("showPromotionGoods: g_je："+g_je+"  g_dj："+g_dj+"  g_zk："+g_zk);
                        sale.setJe(CommonUtils.moneyEnd(g_je));
                        sale.setDj(CommonUtils.moneyEnd(g_dj));
                        LogUtils.i(sale.getJe()+"======="+sale.getDj());
                        sale.setZk(NumberUtils.fromat4(g_zk, 2));

                    }
                }

                // With rounding active, the snapshot rows join goodsList so that sale lines can
                // match them.
                if(checkIsml()){
                    goodsList.addAll(tempGoodsList);
                }

                for (SyPromotionGoods.MXDTO mxdto : detailS) {

                    for (SyShowPriceListEntity.DataBean goods : goodsList) {
                       SyShowPriceListEntity.DataBean tempGoods=goods.clone();
                        String spdm = goods.getSpdm();
                        String gg1dm = goods.getGg1_dm();
                        String gg2dm = goods.getGg2_dm();

                        // A row matches a sale line by spdm, both spec codes and goods_sort_index.
                        // Only matched rows enter the rebuilt list, so unmatched rows are dropped
                        // when goodsList is cleared.
                        if (spdm.equals(mxdto.getSpdm())
                                && gg1dm.equals(mxdto.getGg1_dm())
                                && gg2dm.equals(mxdto.getGg2_dm()) &&  mxdto.getGoods_sort_index()==tempGoods.getGoods_sort_index()) {
                            tempGoods.setJe(mxdto.getJe());
                            tempGoods.setDj(mxdto.getDj());
                            // zk becomes dj over ckj rounded to 2 places, or the server's zk when
                            // ckj is 0. dj 80 and ckj 100 give 0.8.
                            tempGoods.setZk(mxdto.getCkj()==0?mxdto.getZk():NumberUtils.fromat4(mxdto.getDj()/mxdto.getCkj(),2));//折扣
                            tempGoods.setSpzk(mxdto.getSpzk());//商品折扣
                            tempGoods.setExchange_point(goods.getExchange_point());
                            tempGoods.setExchange_je(goods.getExchange_je());
                            tempGoods.setExchange(goods.isExchange());
                            if (!TextUtils.isEmpty(mxdto.getCx())) {
                                tempGoods.setCx(Integer.parseInt(mxdto.getCx()));
                            }
                            tempGoods.setKbfj(mxdto.getKbfj());
                            tempGoods.setSp_status(mxdto.getSp_status());
                            LogUtils.i("促销状态===="+tempGoods.getCx());
                            tempGoods.setKbcxmc(mxdto.getKbcxmc());
                            tempGoods.setZdcxmc(mxdto.getZdcxmc());
                            tempGoods.setSl(mxdto.getSl());
                            if (jcStatus) {
                                LogUtils.i(mxdto.getSl()+"==========="+goods.getJc_num()+" ==="+goods.getSl());
                                // In deposit mode, jc_num is cut down to the new sl when that is
                                // smaller.
                                if (mxdto.getSl() <= goods.getJc_num()){
                                    tempGoods.setJc_num(mxdto.getSl());
                                }
                                tempGoods.setJcStatus(true);//判断有金蝉商品

                            }
                            tempGoods.setKb_id(mxdto.getKb_id());
                            tempGoods.setZdcx_id(mxdto.getZdcx_id());
                            tempGoods.setZdcxdh(mxdto.getZdcxdh());
                            tempGoods.setKbcxdh(mxdto.getKbcxdh());
                            tempGoods.setKcsl(mxdto.getKcsl());
                            tempGoods.setZkq_sy(mxdto.getZkq_sy());
                            tempGoods.setEdit(goods.isEdit());
                            tempGoods.setIs_ml(false);
                            goodsPricePlanList.add(tempGoods);
                            break;
                        }
                    }


                }

                goodsList.clear();
                adapter.addData(goodsPricePlanList);

                if (tempSryhList.size() > 0) {
                    adapter.addData(tempSryhList);
                }

                // Coupon savings are rebuilt as sl times yhjMoneyTag, so a tag of 20 on sl 3 gives
                // 60.
                for (SyShowPriceListEntity.DataBean bean : adapter.getData()) {
                    if (!TextUtils.isEmpty(bean.getDzbh())) {
                        double zkTotal = NumberUtils.parseStringToDouble(bean.getYhjMoneyTag());
                        LogUtils.i(bean.getSl()+"====="+"计算抵扣总额==="+zkTotal);
                        bean.setYhjMoney(NumberUtils.fromatDouble2(bean.getSl() * zkTotal));
                    }

                }


                adapter.notifyDataSetChanged();
            }
        }
        jiSuanJiaGe();


        // A pending redistribution runs after the totals, taking the "SY_ML" amount off
        // totalPrice.
        if (isRefreshMoling) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                List<SyShowPriceListEntity.DataBean> allData = adapter.getData();
                String mlStr = SPUtils.getInstance().getString("SY_ML");
                if (!TextUtils.isEmpty(mlStr)) {
                    double realMoney = NumberUtils.subtract(totalPrice, Double.parseDouble(mlStr));
                    redistributeTotalPrice(allData, realMoney);
                }
            }
            isRefreshMoling = false;
        }
    }

    /**
     * Chooses the member from the detail list. A member picked in the chooser is matched by
     * vipCode, and a single result with an empty isHy is applied. A single result otherwise is
     * looked up again, and several results open the chooser.
     */
    @Override
    public void showVipDetailList(SyVipDetailListEntity vipList, String isHy) {
        if (vipList == null || vipList.getData() == null || vipList.getData().getData().size() <= 0) {
            showToast("查不到会员信息");
            return;
        }

        if (!TextUtils.isEmpty(vipCode) && isSelectVip) {
            for (SyVipDetailListEntity.DataDTOX.DataDTO dataDTO : vipList.getData().getData()) {
                if (vipCode.equals(dataDTO.getVip_code())) {
                    setVipInfo(dataDTO);
                    LogUtils.i("================");

                    return;
                }
            }
        }

        if (TextUtils.isEmpty(isHy) && vipList.getData().getData().size() == 1) {
            LogUtils.i("==================");

            vipCode = vipList.getData().getData().get(0).getVip_code();
            setVipInfo(vipList.getData().getData().get(0));
        } else {
            List<SyVipDetailListEntity.DataDTOX.DataDTO> dataList = vipList.getData().getData();
            if (dataList.size() == 1) {
                vipCode = dataList.get(0).getVip_code();
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
            } else {
                showSelectVipInfo(dataList);
            }
        }
    }

    /**
     * The chooser sets isSelectVip and vipCode, so the detail list that follows getQtsyVip is
     * matched by code.
     */
    private void showSelectVipInfo(List<SyVipDetailListEntity.DataDTOX.DataDTO> dataList) {
        BottomChooseVipPopupWindow popup = (BottomChooseVipPopupWindow) new XPopup.Builder(SYXiaoShouBjActivity.this).asCustom(new BottomChooseVipPopupWindow(SYXiaoShouBjActivity.this, dataList, "请选择VIP"));
        popup.show();
        popup.setOnEnsureClick(new BottomChooseVipPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String vipCode, int position) {
                isSelectVip = true;
                if (vipPopup != null) {
                    vipPopup.dismiss();
                }
                SYXiaoShouBjActivity.this.vipCode = vipCode;
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
            }
        });

    }

    /**
     * 设置当前会员，并按会员重新查询商品价格
     */
    private void setVipInfo(SyVipDetailListEntity.DataDTOX.DataDTO vip) {
        // czzk and zkMain come from the preceding showVip. dto keeps the detail record used by the
        // recharge, points, balance and refund screens.
        dto = vip;
        dto.setCzzk(czzk);
        currentVip = new SyVipListEntity.DataDTOX.DataDTO();

        currentVip.setVip_integral(dto.getVip_integral());
        currentVip.setVip_code(dto.getVip_code());
        currentVip.setCzzk(czzk);
        currentVip.setRebate(zkMain);
        currentVip.setLast_consume_time(dto.getLast_consume_time());
        currentVip.setTel(dto.getTel());
        currentVip.setGender(dto.getGender());
        currentVip.setBirthday(dto.getBirthday());
        currentVip.setCustomer_level(dto.getCustomer_level());
        currentVip.setCategory_id(dto.getCategory_id());
        currentVip.setShop_name(dto.getShop_name());
        currentVip.setJsdy(dto.getJsdy());
        currentVip.setJsdymc(dto.getJsdymc());
        currentVip.setIs_add_time(dto.getAdd_time());
        currentVip.setCustomer_name(dto.getCustomer_name());
        currentVip.setCustomer_headphoto(dto.getCustomer_headphoto());
        currentVip.setCustomer_sn(dto.getCustomer_sn());
        currentVip.setCustomer_integral(dto.getCustomer_integral());
        currentVip.setZd_id_code(dto.getZd_id_code());
        currentVip.setEmail(dto.getEmail());
        currentVip.setDqje("" + dto.getDqje());
        currentVip.setLevel_code(dto.getLevel_code());
        currentVip.setWsycouponsl("");
        currentVip.setDqje(dto.getDqje());
        vipCode = dto.getVip_code();

        showVipInfo(dto);
        if (adapter.getData().size() > 0) {
            // After a restore the prices already match the member, so pick skips one re-pricing.
            if(pick){
                Log.e("TAG", "showVipDetailList: 1111");

                 pick = false;
            }
            else {
                Log.e("TAG", "showVipDetailList: 2222");

                String goodsBody = createGoods().toJSONString();
                // Stock figures are saved before re-pricing so that addScanList can keep them. The
                // lookup passes the displayed location name.
                tempHYList = new ArrayList<>();
                for (SyShowPriceListEntity.DataBean bean : goodsList) {
                    Map<String, String> stringStringMap = new HashMap<>();
                    stringStringMap.put("spdm", bean.getSpdm());
                    stringStringMap.put("gg1dm", bean.getGg1_dm());
                    stringStringMap.put("gg2dm", bean.getGg2_dm());
                    stringStringMap.put("kcsl", bean.getKcsl());
                    tempHYList.add(stringStringMap);
                }
                String charSequence = tvKuWei.getText().toString();
                mPresenter.getGoodPriceListVip(goodsBody, UserManager.getSYUserShopCode(), "sy", "0", "xz", false, vipCode, khwymkz,TextUtils.isEmpty(charSequence)?"":charSequence);


            }
        }
    }


    /**
     * 显示会员信息
     */
    private void showVipInfo(SyVipDetailListEntity.DataDTOX.DataDTO dto) {
        llVip.setEnabled(false);
        tvMemberTitle.setVisibility(View.GONE);
        tvChoose.setVisibility(View.GONE);

        clMemberInfo.setVisibility(View.VISIBLE);
        tvMemberName.setText(dto.getCustomer_name());
        tvMemberJf.setText(dto.getCustomer_integral());
        String dqje = dto.getDqje();
        double dqMoney;
        if (!TextUtils.isEmpty(dqje)) {
            dqMoney = Double.parseDouble(dqje);
        } else {
            dqMoney = 0;
        }

        // The balance shown is dqje plus czkye, with an empty dqje counting as 0.
        tvMemberYe.setText(String.valueOf(NumberUtils.add(dqMoney, dto.getCzkye())));
        ivCalendar.setVisibility(View.GONE);
        ivCancel.setVisibility(View.VISIBLE);
        tvMemberScan.setVisibility(View.GONE);
        // The divider under the member row is hidden only when neither recharge nor refund is
        // allowed.
        if (isShowRecharge) {
            tvMemberRecharge.setVisibility(View.VISIBLE);
        } else {
            if (!isShowRefund) {
                viewMemberLine.setVisibility(View.GONE);
            }
        }
        if (isShowRefund) {
            tvMemberRefund.setVisibility(View.VISIBLE);
        } else {
            if (!isShowRecharge) {
                viewMemberLine.setVisibility(View.GONE);
            }
        }


    }

    /**
     * On success it stores the birthday and discount data and loads member details by phone.
     * Status -1 with vpcxbymc "1" retries by vipCode. Anything else shows the message.
     */
    @Override
    public void showVip(SYVipKardEntity vip, String vipCode) {
        String vpcxbymc = UserManager.getSYUserInfo().getZdkzb().getVpcxbymc();
        if (vip != null && vip.getStatus() == 1 && vip.getData() != null) {
            dataVipInfo = vip.getData();
            sryh_djbh = dataVipInfo.getSryh_djbh();
            zkMain = dataVipInfo.getZk();
            czzk = dataVipInfo.getCzzk();
            // A missing czzk or zk defaults to "1".
            if (TextUtils.isEmpty(czzk)) {
                czzk = "1";
            }

            if (TextUtils.isEmpty(zkMain)) {
                zkMain = "1";
            }

            mPresenter.getVipDetailList(dataVipInfo.getTel(), UserManager.getSYUserShopCode(), "");

        } else if (vip != null && vip.getStatus() == -1 && "1".equals(vpcxbymc)) {

            mPresenter.getVipDetailList("", UserManager.getSYUserShopCode(), vipCode);
        } else {
            showToast(vip != null ? vip.getMessage() : "没有查到该会员");
            hideLoading();
        }
    }


    @Override
    public void showVipErrorMessage(String vip) {
        showToast(vip);
        hideLoading();

    }

    @Override
    public void showErrorMessage(String msg, boolean isSnsj) {
        // Plays the failure sound before showing the message.
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        showToast(msg);
    }


    /**
     * 挂单结果
     */
    @Override
    public void showPendinOrderSuccess(SyPendingOrderBackEntity entity) {
        // On success, the held order is linked to bj_djbh through refreshBjydInfo with the new
        // djbh, isExit is cleared so the screen may be left, and the cart resets. The badge is
        // refreshed either way.
        if (adapter != null && entity.getStatus() == 1) {
            showToast("挂单成功");
            isExit = false;
            refreshBjydInfo(entity.getData().getDjbh()); //更新比价状态
            clearData();
        } else {
            showToast("挂单失败");
        }
        mPresenter.getPendingOrder(tvSell.getText().toString(), UserManager.getSYUserShopCode(), "0");

    }


    /**
     * When the order has a bjh, holding it first saves that document. On success the returned djbh
     * becomes bj_djbh, and the order is then held.
     */
    private void saveBjInfo() {
        JSONObject jsonObject = new JSONObject();
        if (currentVip != null) {
            jsonObject.put("mc", currentVip.getCustomer_name());
            jsonObject.put("sj", currentVip.getTel());
            jsonObject.put("vpdm", currentVip.getVip_code());
        }


        String rq = tvKdrq.getText().toString();
        // tvKdrq must not be empty, because its text is sent as rq_s.
        if (TextUtils.isEmpty(rq)) {
            ToastUtils.showShort("请输入开单时间");
            return;
        }
        jsonObject.put("rq_s", rq);

        jsonObject.put("ydly", "1");

        String charSequence = tvNote.getText().toString();
        if (!TextUtils.isEmpty(charSequence)) {
            jsonObject.put("bz", charSequence);
        }
        jsonObject.put("bjh", bjh);
        jsonObject.put("sddm", UserManager.getSYUserShopCode());
        jsonObject.put("jdr", UserManager.getZdrName());
        jsonObject.put("dydm", UserManager.getSYUserDydm());


        NetworkUtils.saveBjInfo(jsonObject.toJSONString(), new NetworkUtils.ApiCallback<BjSaveBean>() {
            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onSuccess(BjSaveBean response) {
                if (response.getStatus() == 1) {
                    bj_djbh = response.getData().getDjbh();
                    guadanMathed();
                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }
        });
    }


    /**
     * Links bj_djbh and tvKdrq to the held order code ydbh. Both outcomes are ignored.
     */
    private void refreshBjydInfo(String ydbh) {
        NetworkUtils.refreshBjydInfo(bj_djbh, tvKdrq.getText().toString(), ydbh, new NetworkUtils.ApiCallback<FormNullEntity>() {

            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onSuccess(FormNullEntity response) {
            }
        });
    }

    public void startVipActivity() {
        showLookupVip();
    }

    private void addVip() {
        Intent intent = new Intent(this, AddVipActivity.class);
        startActivityForResult(intent, 257);
    }


    /**
     * Starts a one-shot camera scan whose result returns with REQUEST_VIP_CODE_SCAN.
     */
    private void scanVipCard() {
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(SYXiaoShouBjActivity.this, CamActivity.class);
        intent.putExtra("key_title", "扫描vip卡");
        intent.putExtra("key_continuous_scan", false);// 只扫一次
        ActivityCompat.startActivityForResult(this, intent, REQUEST_VIP_CODE_SCAN, compat.toBundle());

    }

    /**
     * 扫描动态码
     */
    private void startScanVip() {
        // Uses the same permission explanation flow as goods scans and ends in scanVipCard.
        boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            PermissionPopuWindown windown = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            windown.setYesOnClickListener(view1 -> {
                scanVipCard();
                windown.dismiss();
            });
            windown.show();
        } else {
            scanVipCard();
        }
    }

    /**
     * 查找会员弹窗
     */
    private void showLookupVip() {
        // A new popup is built each time. Keeping it in vipPopup lets scan and add-member results
        // fill its code field.
        vipPopup = (LookupVipPopupWindow) new XPopup.Builder(this).asCustom(new LookupVipPopupWindow(this, isShowVip));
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
            public void onClick(String code) {
                // isSelectVip false means a typed code is resolved by the single-result rules in
                // showVipDetailList.
                isSelectVip = false;
                vipPopup.dismiss();
                vipCode = code;
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), code);
            }
        });
        vipPopup.show();
    }

    /**
     * Tab one shows every location as single-choice. Tab two shows only the checked one, and
     * tapping it there unchecks it by code and clears the selection.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_one:
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setType(0);
                }
                resultAdapter.setNewData(resultList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        boolean isSelect = resultList.get(position).isCheck();
                        for (int x = 0; x < resultList.size(); x++) {
                            resultList.get(x).setCheck(false);
                        }
                        resultList.get(position).setCheck(!isSelect);
                        CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(position);
                        select(entitiesDTO);
                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:
                List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO newDto = resultList.get(i);
                    if (newDto.isCheck()) {
                        newDto.setType(1);
                        tempList.add(newDto);
                    }
                }
                resultAdapter.setNewData(tempList);

                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (tempList.size() > 0) {
                            CommonFilterEntity.EntitiesDTO removeDto = tempList.remove(position);
                            for (int x = 0; x < resultList.size(); x++) {
                                if (removeDto.getCode().equals(resultList.get(x).getCode())) {
                                    resultList.get(x).setCheck(false);
                                    break;
                                }
                            }
                            currentSelectList.clear();
                            resultAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Keeps at most the one checked entry, which tv_draw_ensure applies as the order's location.
     */
    private void select(CommonFilterEntity.EntitiesDTO position) {
        currentSelectList.clear();
        if (position.isCheck()) {
            currentSelectList.add(position);
        } else {
            currentSelectList.remove(position);
        }
    }

    /**
     * Only the drawer's layout reloads: the page counter is reset, the no-more-data state cleared,
     * the list emptied and the first page fetched.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout == binding.srCondition) {
            filterIndex = 1;
            binding.srCondition.resetNoMoreData();
            clearFilterList();
            getFilterList();
        }
    }

    /**
     * Requests the drawer list. The true flag makes showKuweiList feed the drawer instead of the
     * default location.
     */
    private void getFilterList() {
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        mPresenter.getSyKuwei(UserManager.getSYUserShopCode(), keyword, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout == binding.srCondition) {
            getFilterList();
        }
    }

    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 优惠券处理
     */
    private void couponPay() {
        // Needs currentVip. The confirm and password forms look up the code with getCouponInfo,
        // the select button lists the member's coupons into showCouponList, scan fills the code,
        // and cancel clears selectList.
        couponPopup = (SYDiscountPopupWindow) new XPopup.Builder(this).asCustom(new SYDiscountPopupWindow(this, currentVip));
        couponPopup.setEnsure(new SYDiscountPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String money, double remain, int type) {
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showShort("请选择折扣劵");
                    return;
                }
                mPresenter.getCouponInfo(money, currentVip.getVip_code(), currentVip.getTel(), "lq", "");
            }

            @Override
            public void onClickPwd(String money, double remain, String pwd) {
                zkjPwd = pwd;
                mPresenter.getCouponInfo(money, currentVip.getVip_code(), currentVip.getTel(), "lq", zkjPwd);

            }
        });
        couponPopup.setOnScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prepareScanYhj();
            }
        });
        couponPopup.setOnSelectClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getCouponList(currentVip.getVip_code(),currentVip.getCustomer_sn(),"");
            }
        });

        couponPopup.setNoOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectList.clear();
            }
        });

        couponPopup.show();
    }

    /**
     * Uses the same permission flow as goods scans and ends in startScanYhj, whose result fills
     * the coupon code.
     */
    private void prepareScanYhj() {
        boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            PermissionPopuWindown windown = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            windown.setYesOnClickListener(view1 -> {
                startScanYhj(CamActivity.class, "扫描条形码", false);
                windown.dismiss();

            });
            windown.show();
        } else {
            startScanYhj(CamActivity.class, "扫描条形码", false);
        }
    }


    /**
     * Returns true when any row has cx above 0, which stops whole-order price and discount
     * changes.
     */
    private boolean checkCx(List<SyShowPriceListEntity.DataBean> list) {
        boolean isFlag = false;
        for (SyShowPriceListEntity.DataBean entity : list) {
            if (entity.getCx() > 0) {
                isFlag = true;
                break;
            }
        }
        return isFlag;
    }

    /**
     * goods_status 7 marks a row that took the birthday offer.
     */
    private boolean checkSryh(SyShowPriceListEntity.DataBean entity) {
        if (entity.getGoods_status() == 7) {
            return true;
        }
        return false;
    }

    private boolean checkSryh(List<SyShowPriceListEntity.DataBean> list) {
        boolean isFlag = false;
        for (SyShowPriceListEntity.DataBean entity : list) {
            if (entity.getGoods_status() == 7) {
                isFlag = true;
                break;
            }
        }
        return isFlag;
    }

    /**
     * Returns true when any row has a negative sl, which blocks credit sale and deposit.
     */
    private boolean checkGoodsSl(List<SyShowPriceListEntity.DataBean> list) {
        boolean isFlag = false;
        for (SyShowPriceListEntity.DataBean entity : list) {
            if (entity.getSl() < 0) {
                isFlag = true;
                break;
            }
        }
        return isFlag;
    }


    /**
     * 检查特价
     */
    private boolean checkTj(List<SyShowPriceListEntity.DataBean> list) {
        // A row with tejia 1 blocks the change when tjspgj is 0. Any parse failure ends the scan
        // with the result found so far.
        boolean isFlag = false;
        try {
            for (SyShowPriceListEntity.DataBean entity : list) {
                int tejia = (int) Double.parseDouble(entity.getTejia());
                int zdkzc = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getTjspgj());
                if (tejia == 1 && zdkzc == 0) {
                    isFlag = true;
                    break;
                }
            }
        } catch (Exception exception) {

        }

        return isFlag;
    }


    /**
     * For a valid coupon, builds the coupon record and lines from selectList and sends them with
     * their summed je; 50 and 30 go as "80.0".
     */
    @Override
    public void showCouponInfo(CouponInfoBean couponInfoBean, String sql) {
        if (couponInfoBean.getStatus() == 1) {
            if (couponInfoBean.getData() != null) {
                //得到主订单对象
                JSONObject jsonRecord = createRecordYhj();
                //得到子订单对象
                JSONArray jsonDetails = createDetailYhj();


                if (jsonRecord != null && jsonDetails.size() > 0) {
                    LogUtils.i(selectList.size());
                    double xxxje = 0.00;
                    for (SyShowPriceListEntity.DataBean entity1 : selectList) {
                        xxxje += entity1.getJe();
                    }
                    mPresenter.getCzkInfo(sql, UserManager.getSYUserShopCode(), currentVip.getVip_code(),
                            xxxje + "", jsonRecord.toJSONString(), jsonDetails.toJSONString(), "1", "1", "lq", couponInfoBean, zkjPwd);

                }


            }
        } else {
            ToastUtils.showShort(couponInfoBean.getMessage());
        }
    }

    /**
     * 修改折扣，让折扣在商品详情里面进行保存
     *
     * @param price 计算后的价格
     * @param zk    享受折扣
     * @param list  商品列表
     * @param index 商品所在位置
     */
    private void setGoodsListDjZk(double price, double zk, List<SyShowPriceListEntity.DataBean> list, int index) {
        // Price edits drop any coupon on the row and free its code. The change flag goes out as
        // sp_status 21 on the next promotion request.
        LogUtils.i(price + "==setGoodsListDjZk=" + zk);
        SyShowPriceListEntity.DataBean entity = list.get(index);
        entity.setDj(price);
        entity.setZk(zk);
        entity.setSpzk(zk);
        entity.setJe(entity.getSl() * price);
        coupons.remove(entity.getDzbh());
        entity.setDzbh("");
        entity.setIs_change_price_rebate(true);
        adapter.notifyDataSetChanged();
        jiSuanJiaGe();
    }


    /**
     * 获取商品促销
     */
    private void showPromotionDialog(List<SyShowPriceListEntity.DataBean> list) {
        // The popup builds its own request from the rows, member and guide, and sends it through
        // getGoodPromotion on confirm and on cancel-all.
        AlertSYPromotionPopupWindow popup = (AlertSYPromotionPopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new AlertSYPromotionPopupWindow(this, list, currentVip, daoGouCode, daoGouName));
        popup.setOnEditPromotionListener(new AlertSYPromotionPopupWindow.OnEditPromotionListener() {
            @Override
            public void confirm(org.json.JSONObject object) {
                mPresenter.getGoodPromotion(object.toString());
            }

            @Override
            public void allPromotionCancel(org.json.JSONObject object) {
                mPresenter.getGoodPromotion(object.toString());
            }
        });
        popup.show();
    }

    /**
     * 积分弹窗
     */
    private void showUsePointDialog(double vipJf, String xfdh, double xiaofeije, double dk_jf, double dk_je) {
        // Confirm builds the checkout header and lines, then opens checkout with dk_je as the
        // exchange amount and jf as the remaining points. The je argument is not read.
        SYIntegralPopupWindow popup = (SYIntegralPopupWindow) new XPopup.Builder(this)
                .asCustom(new SYIntegralPopupWindow(this, vipJf, xfdh, xiaofeije, dk_jf));
        popup.setOnConfirmListener(new SYIntegralPopupWindow.OnConfirmListener() {
            @Override
            public void payIntegral(String je, String jf) {
                //得到主订单对象
                JSONObject jsonRecord = createRecord();
                //得到子订单对象
                JSONArray jsonDetails = createDetail();
                if (null != jsonRecord && jsonDetails.size() > 0) {
                    Intent intent = new Intent(SYXiaoShouBjActivity.this, SyConfirmationReceiptActivity.class);
                    intent.putExtra("record", jsonRecord.toJSONString());
                    intent.putExtra("details", jsonDetails.toJSONString());
                    if (currentVip != null) {
                        intent.putExtra("vip", currentVip);
                    }

                    //单笔积分抵扣金额
                    intent.putExtra("SY_EXCHANGE_JE", String.valueOf(dk_je));
                    //使用--剩余积分
                    intent.putExtra("SY_EXCHANGE_INTEGRAL", jf);

                    //应收金额
                    intent.putExtra("ZZSY_ALLJE", NumberUtils.formatDouble(totalPrice));
                    //优惠合计
                    intent.putExtra("ZZSY_YHJE", NumberUtils.formatDouble(NumberUtils.subtract(totalAll, totalPrice)));
                    //商品数量
                    intent.putExtra("ZZSY_SP_NUM", String.valueOf(totalCount));

                    startActivityForResult(intent, 333);
                }
            }
        });
        popup.show();
    }

    /**
     * 编辑促销
     */
    private void editPromotion() {
        // Flips use2 on every row, then enters or leaves promotion selection mode. tv_edt_gkw
        // serves as the done button for both promotion and location modes.
        for (int i = 0; i < adapter.getData().size(); i++) {
            SyShowPriceListEntity.DataBean entity = adapter.getData().get(i);
            entity.setUse2(!entity.isUse2());
            entity.setUseGcx(false);
        }


        if (!isShowGcx && adapter.getData().size() > 0) {
            selectList.clear();
            ToastUtils.showShort("请选择需要改促销的商品");
            isShowGcx = true;
            tvEditDiscount.setVisibility(View.GONE);
            tvSyMore.setVisibility(View.GONE);
            tvEditPrice.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            binding.tvEdtGkw.setVisibility(View.VISIBLE);
        } else {
            isShowGcx = false;
            if (isShowGj) {
                tvEditPrice.setVisibility(View.VISIBLE);
            }

            if (isShowGz) {
                tvEditDiscount.setVisibility(View.VISIBLE);
            }
            tvEdit.setVisibility(View.VISIBLE);
            tvSyMore.setVisibility(View.VISIBLE);
            binding.tvEdtGkw.setVisibility(View.GONE);
        }


        adapter.notifyDataSetChanged();
    }

    /**
     * 更改库位
     */
    private void editKuWei() {
        // Same toggle for location selection mode. Only one row can be marked, through
        // img_check_gkw.
        for (int i = 0; i < adapter.getData().size(); i++) {
            SyShowPriceListEntity.DataBean entity = adapter.getData().get(i);
            entity.setUse2(!entity.isUse2());
            entity.setUseGkw(false);
        }

        if (!isShowGkw && adapter.getData().size() > 0) {
            selectList.clear();
            ToastUtils.showShort("请选择需要改库位商品");
            isShowGkw = true;
            tvEditDiscount.setVisibility(View.GONE);
            tvSyMore.setVisibility(View.GONE);
            tvEditPrice.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            binding.tvEdtGkw.setVisibility(View.VISIBLE);
        } else {
            isShowGkw = false;
            if (isShowGj) {
                tvEditPrice.setVisibility(View.VISIBLE);
            }

            if (isShowGz) {
                tvEditDiscount.setVisibility(View.VISIBLE);
            }
            tvEdit.setVisibility(View.VISIBLE);
            tvSyMore.setVisibility(View.VISIBLE);

            binding.tvEdtGkw.setVisibility(View.GONE);
        }


        adapter.notifyDataSetChanged();

    }

    /**
     * 使用折扣券
     */
    private void editYhj() {
        if (currentVip == null) {
            ToastUtils.showShort("请选择会员");
            return;
        }
        // With rows marked, only those with positive sl, goods_type 0, no birthday status, no
        // coupon yet and either cx 0 or zkq_sy "1" stay. Without marks, the call toggles coupon
        // marking mode instead.
        if (selectList.size() > 0) {
            //有选择的流程
            Iterator<SyShowPriceListEntity.DataBean> iterator = selectList.iterator();
            while (iterator.hasNext()) {
                SyShowPriceListEntity.DataBean bean = iterator.next();
                LogUtils.i(bean.getCx() + "===getZkq_sy=" + bean.getZkq_sy()+"==Dzbh=="+bean.getDzbh());
                // 检查商品是否符合勾选使用折扣券的要求
                boolean isEligible = bean.getSl() > 0 && goods_type == 0 && bean.getGoods_status() != 7 && TextUtils.isEmpty(bean.getDzbh()) &&
                        (bean.getCx() == 0  || "1".equals(bean.getZkq_sy()));
                // 如果不符合条件，则移除该商品
                if (!isEligible) {
                    // 移除不符合条件的商品
                    LogUtils.i("移除不符合条件的商品");
                    iterator.remove();
                }
            }
            if (selectList.size() == 0){
                ToastUtils.showShort("没有符合折扣劵条件的商品");
                return;
            }
            couponPay();
        } else {
            //没有选择的流程 则全选
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setUse(!adapter.getData().get(i).isUse());
                //是否使用折扣券
                adapter.getData().get(i).setUseZkj(false);

            }
            if (!isShowZkj && adapter.getData().size() > 0) {
                selectList.clear();
                ToastUtils.showShort("请选择需要使用折扣劵的商品");
                isShowZkj = true;
                tvEditDiscount.setVisibility(View.GONE);
                tvSyMore.setVisibility(View.GONE);
                tvEditPrice.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
                tvEditZkjDone.setVisibility(View.VISIBLE);
            } else {
                isShowZkj = false;
                if (isShowGj){
                    tvEditPrice.setVisibility(View.VISIBLE);
                }
                if (isShowGz){
                    tvEditDiscount.setVisibility(View.VISIBLE);
                }
                tvEdit.setVisibility(View.VISIBLE);
                tvSyMore.setVisibility(View.VISIBLE);
                tvEditZkjDone.setVisibility(View.GONE);
            }

            adapter.notifyDataSetChanged();
        }


    }

    /**
     * 一键改价
     */
    private void editAllPrice() {
        if (adapter.getData().size()==0){
            ToastUtils.showShort("请先添加商品");
            return;
        }
        final List<SyShowPriceListEntity.DataBean> storeList = adapter.getData();
        if (storeList.size() > 0) {
            // Whole-order price changes stop on birthday, promoted or protected special-price
            // rows, and they need a guide, whose min and max bound the popup.
            if (checkSryh(storeList)) {
                baseShowToast("生日优惠商品不能改价！");
                return;
            }
            if (checkCx(storeList)) {
                baseShowToast("促销商品不能改价！");
                return;
            }
            if (checkTj(storeList)) {
                baseShowToast("特价商品不能改价!");
                return;
            }
            if (TextUtils.isEmpty(daoGouCode)) {
                showToast("请选择导购用户");
                return;
            }
            EditDiscountPopupWindow jjModifyPopupWindow = (EditDiscountPopupWindow) new XPopup.Builder(SYXiaoShouBjActivity.this)
                    .asCustom(new EditDiscountPopupWindow(SYXiaoShouBjActivity.this, 0, storeList,max,min));
            jjModifyPopupWindow.setOnSureClickListener(new EditDiscountPopupWindow.OnEnsureClick() {
                @Override
                public void returnListData(List<SyShowPriceListEntity.DataBean> editList, double zk) {

                    setGoodsPrice(editList, storeList);
                }

                @Override
                public void onClick(double zk) {

                }

                // Prices outside the bounds go through special approval. checkGuildZk checks the
                // approver's range before the new prices apply.
                @Override
                public void showSpecialListData(List<SyShowPriceListEntity.DataBean> editList, double sl) {
                    //显示特批
                    SYSpecialPopupWindow specialPopupWindow = (SYSpecialPopupWindow) new XPopup.Builder(SYXiaoShouBjActivity.this)
                            .asCustom(new SYSpecialPopupWindow(SYXiaoShouBjActivity.this, guidListAll));
                    specialPopupWindow.setData(editList, sl);
                    specialPopupWindow.setEnsure(new SYSpecialPopupWindow.OnEnsureClick() {
                        @Override
                        public void onClick(String cusCode, String djbh, List<SyShowPriceListEntity.DataBean> edStoreList) {

                            if (checkGuildZk(cusCode, djbh, edStoreList))
                                return;

                            setGoodsPrice(edStoreList, storeList);

                        }
                    });
                    specialPopupWindow.show();
                }

                @Override
                public void showSpecial(double zk) {

                }
            });
            jjModifyPopupWindow.show();

        }
    }

    /**
     * 一键改折
     */
    private void editAllDiscount() {
        // Same guards as editAllPrice. Mode 1 asks for one discount that is applied to every
        // non-promoted row.
        if (adapter.getData().size()==0){
            ToastUtils.showShort("请先添加商品");
            return;
        }
        final List<SyShowPriceListEntity.DataBean> storeList = adapter.getData();
        if (storeList.size() > 0) {
            if (checkSryh(storeList)) {
                baseShowToast("生日优惠商品不能改折！");
                return;
            }
            if (checkCx(storeList)) {
                baseShowToast("促销商品不能改折！");
                return;
            }
            if (checkTj(storeList)) {
                baseShowToast("特价商品不能改折!");
                return;
            }
            if (TextUtils.isEmpty(daoGouCode)) {
                showToast("请选择导购用户");
                return;
            }

            EditDiscountPopupWindow jjModifyPopupWindow = (EditDiscountPopupWindow) new XPopup.Builder(SYXiaoShouBjActivity.this)
                    .asCustom(new EditDiscountPopupWindow(SYXiaoShouBjActivity.this, 1, storeList,max,min));
            jjModifyPopupWindow.setOnSureClickListener(new EditDiscountPopupWindow.OnEnsureClick() {
                @Override
                public void returnListData(List<SyShowPriceListEntity.DataBean> editList, double zk) {

                }

                @Override
                public void onClick(final double zk) {
                    setGoodsListZk(zk, storeList);
                }

                @Override
                public void showSpecialListData(List<SyShowPriceListEntity.DataBean> editList, double sl) {

                }

                @Override
                public void showSpecial(final double zk) {
                    //显示特批
                    SYSpecialPopupWindow specialPopupWindow = (SYSpecialPopupWindow) new XPopup.Builder(SYXiaoShouBjActivity.this)
                            .asCustom(new SYSpecialPopupWindow(SYXiaoShouBjActivity.this, guidListAll));
                    specialPopupWindow.setEnsure(new SYSpecialPopupWindow.OnEnsureClick() {
                        @Override
                        public void onClick(String cusCode, String djbh, List<SyShowPriceListEntity.DataBean> edStoreList) {

                            if (checkGuildZk(cusCode, djbh, zk))
                                return;
                            setGoodsListZk(zk, storeList);
                        }
                    });
                    specialPopupWindow.show();
                }
            });
            jjModifyPopupWindow.show();
        }
    }


    /**
     * 设置价格
     *
     * @param editList
     */

    private void setGoodsPrice(List<SyShowPriceListEntity.DataBean> editList, List<SyShowPriceListEntity.DataBean> storeList) {
        // storeList must hold at least as many rows as editList, because the lists are paired by
        // index.
        LogUtils.i(editList.size() + "====" + storeList.size());
        for (int i = 0; i < editList.size(); i++) {
            SyShowPriceListEntity.DataBean data = storeList.get(i);
            SyShowPriceListEntity.DataBean dataNew = editList.get(i);
            // Each edited copy goes back to the cart line at the same position, after checking
            // spdm plus both spec codes, and these must be non-null on cart items.
            if (data.getSpdm().equals(dataNew.getSpdm()) && data.getGg1_dm().equals(dataNew.getGg1_dm()) && data.getGg2_dm().equals(dataNew.getGg2_dm())) {
                LogUtils.i("============" + dataNew.getZk());
                data.setDj(dataNew.getDj());
                data.setJe(dataNew.getJe());
                // Rows changed here drop their coupon, so its code can be used again.
                double nearestWholeNumber = NumberUtils.getNearestWholeNumber3(dataNew.getZk());
                data.setZk(nearestWholeNumber);
                data.setSpzk(nearestWholeNumber);
                data.setIs_change_price_rebate(true);
                coupons.remove(data.getDzbh());
                data.setDzbh("");//清空券
            }
        }
        adapter.notifyDataSetChanged();
        jiSuanJiaGe();
    }

    /**
     * 设置价格
     *
     * @param editList
     */
    private void setGoodsPriceMl(List<SyShowPriceListEntity.DataBean> editList, List<SyShowPriceListEntity.DataBean> storeList) {
        // Same as setGoodsPrice, but it marks the rows is_ml. That makes checkIsml report rounding
        // and locks further edits.
        LogUtils.i(editList.size() + "====" + storeList.size());
        for (int i = 0; i < editList.size(); i++) {
            SyShowPriceListEntity.DataBean data = storeList.get(i);
            SyShowPriceListEntity.DataBean dataNew = editList.get(i);
            if (data.getSpdm().equals(dataNew.getSpdm()) && data.getGg1_dm().equals(dataNew.getGg1_dm()) && data.getGg2_dm().equals(dataNew.getGg2_dm())) {
                LogUtils.i("============" + dataNew.getZk());
                data.setDj(dataNew.getDj());
                data.setJe(dataNew.getJe());
                double nearestWholeNumber = NumberUtils.getNearestWholeNumber3(dataNew.getZk());
                data.setZk(nearestWholeNumber);
                data.setSpzk(nearestWholeNumber);
                data.setIs_change_price_rebate(true);
                data.setIs_ml(true);
                coupons.remove(data.getDzbh());
                data.setDzbh("");//清空券
            }
        }
        adapter.notifyDataSetChanged();
        jiSuanJiaGe();
    }

    /**
     * 检查导购折扣
     *
     * @param cusCode
     * @param djbh
     * @param edStoreList
     * @return
     */
    private boolean checkGuildZk(String cusCode, String djbh, List<SyShowPriceListEntity.DataBean> edStoreList) {

        // cusCode and djbh are parsed as the lower and upper discount limits, and an unparsable
        // limit keeps its default of 0 or 1. With limits 0.8 and 1, a zk of 0.75 shows the toast
        // and returns true.
        double zkDjfrom = 0.00, zkDjTo = 1.00;
        try {
            zkDjfrom = Double.parseDouble(cusCode);
            zkDjTo = Double.parseDouble(djbh);
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (SyShowPriceListEntity.DataBean goodsBean : edStoreList) {
            double zk = goodsBean.getZk();
            LogUtils.i(zkDjfrom+"导购折扣"+zkDjTo+"=="+zk);
            if (zk > zkDjTo) {
                ToastUtils.showShort("超出导购折扣限制");
                return true;
            }
            if (zk < zkDjfrom) {
                ToastUtils.showShort("超出导购折扣限制");
                return true;
            }
        }
        return false;
    }
    /**
     * 检查导购折扣
     * @param cusCode
     * @param djbh
     * @param zk
     * @return
     */
    private boolean checkGuildZk(String cusCode, String djbh, double zk) {

        // Single-discount form of the same check, used for one row or one whole-order discount.
        double zkDjfrom = 0.00, zkDjTo = 1.00;
        try {
            zkDjfrom = Double.parseDouble(cusCode);
            zkDjTo = Double.parseDouble(djbh);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtils.i(cusCode+"==checkGuildZk="+djbh+"==="+zk);

        if (zk > zkDjTo) {
            ToastUtils.showShort("超出导购折扣限制");
            return true;
        }
        if (zk < zkDjfrom) {
            ToastUtils.showShort("超出导购折扣限制");
            return true;
        }
        return false;
    }

    /**
     * 批量设置非促销商品的折扣
     *
     * @param zk
     * @param list
     */
    private void setGoodsListZk(double zk, List<SyShowPriceListEntity.DataBean> list) {
        // ckj "150", zk 0.8 and sl 2 give dj 120 and je 240. Promoted rows keep their prices.
        LogUtils.i("setGoodsListZk"+zk);
        for (SyShowPriceListEntity.DataBean goodsBean : list) {
            if (goodsBean.getCx() > 0) {
                continue;
            }
            double price = 0.00;
            if (!TextUtils.isEmpty(goodsBean.getCkj())) {
                price = Double.parseDouble(goodsBean.getCkj());
            }
            goodsBean.setZk(zk);
            goodsBean.setSpzk(zk);
            goodsBean.setIs_change_price_rebate(true);
            goodsBean.setDj(price * zk);
            goodsBean.setJe(goodsBean.getDj() * goodsBean.getSl());
            coupons.remove(goodsBean.getDzbh());
            goodsBean.setDzbh("");//清空券
        }
        adapter.notifyDataSetChanged();
        jiSuanJiaGe();
    }


    /**
     * 清空方法 (取消交易)
     */
    private void showClearDialog() {
        // Confirm resets the cart through clearData.
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(SYXiaoShouBjActivity.this)
                .asCustom(new AlertPopuWindow(SYXiaoShouBjActivity.this, "是否确认取消交易？", "", "确定", "取消"));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData();
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        alertPopuWindow.show();

    }

    /**
     * 显示底部详情
     *
     * @param dataBean
     */
    public void showBottomGoodsDetail(SyShowPriceListEntity.DataBean dataBean) {

        BottomSYGoodsEditPopuWindown bottomGoodsDetailPopuWindown = (BottomSYGoodsEditPopuWindown) new XPopup.Builder(SYXiaoShouBjActivity.this)
                .asCustom(new BottomSYGoodsEditPopuWindown(SYXiaoShouBjActivity.this, dataBean, entitiesDTOKuWei != null ? entitiesDTOKuWei.getCode() : "000", vipCode));
        bottomGoodsDetailPopuWindown.show();
        // After the popup's change, totals refresh and a promotion request follows.
        bottomGoodsDetailPopuWindown.setCusOnClick(new BottomSYGoodsEditPopuWindown.CusOnClick() {
            @Override
            public void onClick(SyShowPriceListEntity.DataBean dataBean) {
                LogUtils.i("重新调用促销");
                adapter.notifyDataSetChanged();
                jiSuanJiaGe();
                //刷新促销
                LogUtils.i("==========刷新促销");
                getPromotion(adapter.getData());

            }
        });
    }


    /**
     * 跳转至结算页面
     */
    private void startJiesuan(String is_sxsy) {
        // Checkout stops when createRecord returned null, which it already toasts, or when no row
        // is checked.
        JSONObject json = createRecord();
        JSONArray details = createDetail();
        if (json == null || details.size() == 0) {
            return;
        }
        Intent intent = new Intent(SYXiaoShouBjActivity.this, SyConfirmationReceiptActivity.class);
        //主数据
        intent.putExtra("record", json.toJSONString());
        //子数据
        intent.putExtra("details", details.toJSONString());
        //会员数据
        if (currentVip != null) {
            intent.putExtra("vip", currentVip);
        }

        // is_sxsy is empty for a normal checkout and "credit_sale" from the more menu.
        intent.putExtra("is_sxsy", is_sxsy);

        intent.putExtra("bj_djbh", bj_djbh);
        //交叉销售状态
        intent.putExtra("JC_STATUS", jcStatus);
        // The discount sent is totalAll minus totalPrice, so 300 and 255 give 45.
        intent.putExtra("ZZSY_ALLJE",NumberUtils.formatDouble(totalPrice));
        //优惠金额
        intent.putExtra("ZZSY_YHJE",NumberUtils.formatDouble(NumberUtils.subtract(totalAll,totalPrice)));
        intent.putExtra("ZZSY_SP_NUM",String.valueOf(totalCount));
        startActivityForResult(intent, 333);
    }

    /**
     * 编辑商品数量
     *
     * @param oldNum
     * @param dataBean
     */
    private void editGoodsNum(int oldNum, double goods_status, SyShowPriceListEntity.DataBean dataBean, int type) {
        // The second argument is kcsl when sl is edited and sl when jc_num is edited. type 2 edits
        // jc_num, and type 1 edits sl.
        EditGoodsNumPopupWindow numPopup = (EditGoodsNumPopupWindow) new XPopup.Builder(this)
                .asCustom(new EditGoodsNumPopupWindow(this, goods_status, type));
        numPopup.setTitle("请输入数量");
        numPopup.setOldNum(String.valueOf(oldNum));
        numPopup.setJcStatus(jcStatus);
        numPopup.setYesOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(numPopup.num)) {
                    int newNum = Integer.parseInt(numPopup.num);
                    if (type == 2) {
                        //改交叉销售数量
                        dataBean.setJc_num(newNum);
                        adapter.notifyDataSetChanged();
                    } else {
                        dataBean.setSl(newNum);
                        // Only increases lower kcsl; 2 to 5 with kcsl "10" leaves "7.0". Decreases
                        // leave kcsl unchanged.
                        if (newNum > oldNum) {
                            String kcsl = dataBean.getKcsl();
                            if (!TextUtils.isEmpty(kcsl)) {
                                double parseDouble = Double.parseDouble(kcsl);
                                dataBean.setKcsl(String.valueOf(parseDouble- (newNum - oldNum) ));
                            }
                        }

                        double je = BigDecimal.valueOf(newNum * dataBean.getDj()).setScale(2, RoundingMode.HALF_UP).doubleValue();
                        dataBean.setJe(je);
                        adapter.notifyDataSetChanged();
                        //刷新促销
                        LogUtils.i("==========刷新促销");
                        getPromotion(adapter.getData());
                        //刷新价格
                        jiSuanJiaGe();

                    }
                }
            }
        });
        numPopup.show();
    }


    /**
     * 扫码枪输入
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key-down is consumed. Printable characters collect in buffer until a newline sends
        // the code to oneScan, so "6", "9", "0" and a newline scan "690". Only back reaches super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return super.dispatchKeyEvent(event);
            }

            int unicodeChar = event.getUnicodeChar();
            if (unicodeChar > 0) {
                char c = (char) unicodeChar;
                if (c == '\n') {
                    // 扫码结束，获取完整字符串
                    String scannedCode = buffer.toString();
                    Log.d("USBScanner", "扫码结果: " + scannedCode);

                    // 处理扫码结果
                    oneScan(scannedCode);
                    buffer.setLength(0); // 清空缓冲区
                } else {
                    buffer.append(c);
                }
            }
            return true; // 阻止事件传播
        }
        return true;
    }

    /**
     * 编辑备注
     * @param dataBean
     */
    public void showEditBzDialog(SyShowPriceListEntity.DataBean dataBean) {

        // An empty note is saved as well, which clears the row's note.
        final NotePopuWindown popuWindown = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this, dataBean.getBz()));
        popuWindown.setYesOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popuWindown != null) {
                    String newNote = popuWindown.getNote();
                    dataBean.setBz(newNote);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        popuWindown.show();
    }

    /**
     * Spreads newTotalPrice over the rows by each row's share of dj times sl, and rebuilds dj and
     * zk; the last row takes the remainder. Rows of 60 and 40 with a target of 95 give 57 and 38,
     * and ckj 80 yields zk 0.7125.
     */
    public void redistributeTotalPrice(List<SyShowPriceListEntity.DataBean> goodList, double newTotalPrice) {
        //计算金额不为0的商品原总价
        BigDecimal totalQuantity = goodList.stream().filter(it -> it.getJe() != 0)
                .map(item -> BigDecimal.valueOf(item.getDj()).multiply(BigDecimal.valueOf(item.getSl()))).reduce(BigDecimal.ZERO, BigDecimal::add);

        // The base sums only rows with a non-zero je. A zero base stops with a toast.
        if (totalQuantity.compareTo(BigDecimal.ZERO) == 0) {
            ToastUtils.showShort("总价格为0不能抹零");
            return;
        }

        BigDecimal totalNewPriceQuantity = BigDecimal.ZERO;
        BigDecimal newPrice = BigDecimal.valueOf(newTotalPrice);
        for (int i = 0; i < goodList.size(); i++) {
            SyShowPriceListEntity.DataBean good = goodList.get(i);
            //计算原单品占总价
            BigDecimal weight = BigDecimal.valueOf(good.getDj())
                    .multiply(BigDecimal.valueOf(good.getSl())).divide(totalQuantity, 10, RoundingMode.HALF_UP);
            BigDecimal quantity;
            if (i == goodList.size() - 1) {
                //最后一个商品取剩余金额
                quantity = newPrice.subtract(totalNewPriceQuantity);
            } else {
                //原单品占总价*新价格,保留两位小数
                quantity = newPrice.multiply(weight).setScale(2, RoundingMode.HALF_UP);
            }
            // 重新计算单价并保留两位小数
            BigDecimal unitPrice = quantity.divide(BigDecimal.valueOf(good.getSl()), 2, RoundingMode.HALF_UP);
            //计算新的折扣
            LogUtils.i(unitPrice + "=计算折扣==" + good.getCkj());
            // Each row's sl must be non-zero for the unit-price division. A ckj of 0 leaves zk at
            // 0.
            if (!TextUtils.isEmpty(good.getCkj())) {
                double ckj = Double.parseDouble(good.getCkj());
                BigDecimal newZk;
                if (ckj == 0) {
                    newZk = BigDecimal.valueOf(ckj);
                } else {
                    newZk = unitPrice.divide(BigDecimal.valueOf(ckj), 4, RoundingMode.HALF_UP);
                }
                good.setZk(newZk.doubleValue());
            }
            good.setDj(unitPrice.doubleValue());
            good.setJe(quantity.doubleValue());
            good.setIs_ml(true);
            // 累计已分配金额
            totalNewPriceQuantity = totalNewPriceQuantity.add(quantity);
        }
        adapter.notifyDataSetChanged();
        // The snapshot is rebuilt from Gson copies of the redistributed rows, so refreshMoling
        // restores them independently of later edits.
        tempGoodsList.clear();
        for (SyShowPriceListEntity.DataBean old : adapter.getData()) {
            Gson gson = new Gson();
            String json = gson.toJson(old);
            final SyShowPriceListEntity.DataBean bean = gson.fromJson(json, SyShowPriceListEntity.DataBean.class);
            tempGoodsList.add(bean);
        }
        jiSuanJiaGe();
    }

    /**
     * Creates the more-menu popup once and reuses it. Each type string picks an action.
     */
    private void showMoreFunction() {

        if (tagPopup == null) {
            tagPopup = (BottomSyMorePopupWindow) new XPopup.Builder(this)
                    .asCustom(new BottomSyMorePopupWindow(this));
            tagPopup.setKuWeiStatus(spkw);
            tagPopup.setQuJcStatus(true);
            tagPopup.setOnEnsureClick(new BottomSyMorePopupWindow.OnEnsureClick() {
                @Override
                public void onClick(String type) {
                    switch (type) {
                        case "1"://改促销
                            if (adapter.getData().size() == 0) {
                                ToastUtils.showShort("请先添加商品");
                                return;
                            }
                            editPromotion();
                            break;
                        case "2"://抹零
                            if (checkChangeAll()) {
                                ToastUtils.showShort("不能修改退换货商品");
                            }
                            if (adapter.getData().size() == 0) {
                                ToastUtils.showShort("请先添加商品");
                                return;
                            }

                            //获取员工最大抹零金额
                            double maxML = 0;
                            // The staff limit mlje must be set and non-zero before rounding is
                            // allowed.
                            SYUserInfoEntity.DataBeanX userBean = UserManager.getSYUserInfo();
                            if (userBean != null) {
                                String mlj = userBean.getZdkzb().getMlje();
                                if (TextUtils.isEmpty(mlj)) {
                                    //没有配置不可以抹零
                                    ToastUtils.showShort("不允许抹零");
                                    return;
                                }
                                maxML = Double.parseDouble(mlj);
                                if (maxML == 0) {
                                    ToastUtils.showShort("不允许抹零");
                                    return;
                                }
                            }
                            // The snapshot is taken before the popup so refreshMoling can return
                            // to these prices.
                            tempGoodsList.clear();
                            List<SyShowPriceListEntity.DataBean> currentList = adapter.getData();
                            for (SyShowPriceListEntity.DataBean goods : currentList) {
                                Gson gson = new Gson();
                                String json = gson.toJson(goods);
                                SyShowPriceListEntity.DataBean bean = gson.fromJson(json, SyShowPriceListEntity.DataBean.class);
                                tempGoodsList.add(bean);
                            }
                            String ml = SPUtils.getInstance().getString("SY_ML");
                            if (!TextUtils.isEmpty(ml)) {
                                // When rounding was already applied, its amount is added back so
                                // the popup starts from the total before rounding; 95 with "SY_ML"
                                // "5" shows 100.
                                if (checkIsml()) {
                                    jiSuanJiaGe();
                                    LogUtils.i(totalPrice + "===========" + ml);
                                    double mlj = Double.parseDouble(ml);
                                    totalPrice = NumberUtils.add(totalPrice, mlj);
                                }
                            }
                            EditMoLingPopupWindow mlPopu = (EditMoLingPopupWindow) new XPopup.Builder(SYXiaoShouBjActivity.this)
                                    .asCustom(new EditMoLingPopupWindow(SYXiaoShouBjActivity.this, 0, currentList, maxML, totalPrice));
                            mlPopu.setOnSureClickListener(new EditMoLingPopupWindow.OnEnsureClick() {
                                @Override
                                public void returnListData(List<SyShowPriceListEntity.DataBean> selectList) {
                                    setGoodsPriceMl(selectList, currentList);
                                }
                            });
                            mlPopu.show();
                            break;
                        case "3"://优惠劵
                            editYhj();
                            break;
                        case "4"://赊销
                            if (checkChangeAll()) {
                                ToastUtils.showShort("不能修改退换货商品");
                            }
                            if (checkGoodsSl(adapter.getData())) {
                                ToastUtils.showShort("存在无票退货商品，无法使用赊销");
                                return;
                            }
                            if (currentVip == null) {
                                ToastUtils.showShort("请选择会员");
                                return;
                            }
                            if (adapter.getData().size() == 0) {
                                ToastUtils.showShort("请先添加商品");
                                return;
                            }
                            startJiesuan("credit_sale");
                            break;
                        case "5"://寄存
                            if (checkChangeAll()) {
                                ToastUtils.showShort("不能修改退换货商品");
                            }
                            if (checkGoodsSl(adapter.getData())) {
                                ToastUtils.showShort("存在无票退货商品，无法使用寄存");
                                return;
                            }
                            if (currentVip == null) {
                                ToastUtils.showShort("请选择会员");
                                return;
                            }
                            if (adapter.getData().size() == 0) {
                                ToastUtils.showShort("请先添加商品");
                                return;
                            }
                            // Deposit mode toggles for the whole order, and every row's jc_num
                            // resets to its sl.
                            jcStatus = !jcStatus;
                            tagPopup.setJcStatus(jcStatus);
                            for (SyShowPriceListEntity.DataBean good : adapter.getData()) {
                                good.setJcStatus(jcStatus);
                                good.setJc_num(good.getSl());
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        case "6":
                            mPresenter.getSalesListError(UserManager.getSYUserShopCode(), "0", false);
                            break;
                        case "7"://改库位
                            editKuWei();
                            break;
                        case "8"://积分兑换
                            if (currentVip == null) {
                                ToastUtils.showShort("请选择会员");
                              return;
                            }
                           String  vip_integral = currentVip.getVip_integral();
                            //校验商品
                            boolean flag = false;
                            double allHdPrice = 0;
                            double allJe = 0;
                            double allPoint = 0;
                            // For each exchangeable row, hdPrice is exchange_je times sl and je is
                            // the rest of dj times sl. exchange_je 10, 100 points, dj 50 and sl 2
                            // give 20, 80 and 200 points.
                            for (SyShowPriceListEntity.DataBean good : adapter.getData()) {
                                if (good.isExchange()) {
                                    flag = true;
                                    double price = good.getExchange_je(); //兑换单价
                                    double point = good.getExchange_point();//兑换所需积分
                                    double sl = good.getSl();
                                    double hdPrice = price * sl;//兑换金额
                                    double je = good.getDj() * sl - hdPrice;//原金额减去兑换金额
                                    allHdPrice = NumberUtils.add(allHdPrice, hdPrice);
                                    allJe = NumberUtils.add(allJe, je);
                                    allPoint = NumberUtils.add(allPoint, point * sl);
                                }
                            }
                            if (!flag) {
                                ToastUtils.showShort("没有可积分兑换商品");
                                return;
                            }
                            //校验会员积分
                            if (vip_integral != null) {
                                try {
                                    // The dialog gets the points left after the exchange, so 500
                                    // points less 200 shows 300.
                                    double integral = Double.parseDouble(vip_integral);
                                    if (integral < allPoint) {
                                        ToastUtils.showShort("积分不足, 不能进行积分兑换");
                                        return;
                                    }
                                    showUsePointDialog(integral - allPoint, vip_integral, allHdPrice, allPoint, allJe);
                                } catch (NumberFormatException e) {
                                    ToastUtils.showShort("会员积分异常");
                                    return;
                                }
                            }
                            break;
                        case "9"://取寄存
                            if (currentVip == null) {
                                ToastUtils.showShort("取寄存需要录入会员");
                                return;
                            }
                            Intent intent = new Intent(SYXiaoShouBjActivity.this, SYGkjcListActivity.class);
                            intent.putExtra("vip_code", currentVip.getVip_code());
                            intent.putExtra("is_sy",1);
                            startActivity(intent);
                            break;
                    }
                }
            });
        }
        tagPopup.show();
    }

    /**
     * Handles the bound buttons plus the drawer's search, cancel and confirm buttons, which
     * initDrawerLayout wires to this listener.
     */
    @OnClick({R.id.tv_jiesuan, R.id.tv_edt, R.id.tv_pender_order, R.id.ll_guadan_history,
            R.id.tv_edt_zkj, R.id.ll_clear,
            R.id.tv_sy_edit_discount, R.id.tv_sy_edit_price, R.id.tv_sy_more, R.id.tv_edt_gkw})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jiesuan:
                startJiesuan("");
                break;
            case R.id.ll_clear:
                //清空
                showClearDialog();
                break;
            case R.id.tv_pender_order:
                //没有bjh时挂单,否则保存
                if(TextUtils.isEmpty(bjh)){
                    guadanMathed();
                }else{
                     saveBjInfo();
                }
                break;
            case R.id.ll_guadan_history:
                //历史挂单
                Intent data = new Intent(SYXiaoShouBjActivity.this, SyHistoryPendingOrderActivity.class);
                data.putExtra("pending_order", pendingOrder);
                data.putExtra("from_activity", "xiaoshouActivity");
                startActivityForResult(data, 203);
                break;
            case R.id.tv_edt:
                //编辑
                String edtValue = tvEdit.getText().toString();
                // The edit toggle flips isEdit on every row and hides the whole-order buttons
                // while editing.
                if (adapter.getData().size() == 0 && "编辑".equals(edtValue)) {
                    ToastUtils.showShort("请先添加商品");
                    return;
                }
                for (int i = 0; i < adapter.getData().size(); i++) {
                    SyShowPriceListEntity.DataBean dataBean = adapter.getData().get(i);
                    dataBean.setEdit(!dataBean.isEdit());
                }
                LogUtils.i("已选择使用优惠劵商品====" + selectList.size());
                if (!isEdit && adapter.getData().size() > 0) {
                    isEdit = true;
                    tvEditDiscount.setVisibility(View.GONE);
                    tvEditPrice.setVisibility(View.GONE);
                    tvSyMore.setVisibility(View.GONE);
                    tvEdit.setText("完成");
                } else {
                    isEdit = false;
                    tvSyMore.setVisibility(View.VISIBLE);
                    if (isShowGj) {
                        tvEditPrice.setVisibility(View.VISIBLE);
                    }
                    if (isShowGz) {
                        tvEditDiscount.setVisibility(View.VISIBLE);
                    }
                    tvEdit.setText("编辑");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_sy_edit_price:
                //修改价格
                if (checkChangeAll()) {
                    ToastUtils.showShort("不能修改退换货商品");
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                editAllPrice();
                break;
            case R.id.tv_sy_edit_discount:
                //修改折扣
                if (checkChangeAll()) {
                    ToastUtils.showShort("不能修改退换货商品");
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                editAllDiscount();
                break;
            case R.id.tv_sy_more:
                //更多功能
                showMoreFunction();
                break;
            // Leaving coupon marking mode flips use back and clears every row's mark. selectList
            // keeps its rows for editYhj.
            case R.id.tv_edt_zkj://批量修改折扣价 完成
                for (int i = 0; i < adapter.getData().size(); i++) {
                    SyShowPriceListEntity.DataBean dataBean = adapter.getData().get(i);
                    dataBean.setUse(!dataBean.isUse());
                    dataBean.setUseZkj(false);
                }
                if (isShowGj) {
                    tvEditPrice.setVisibility(View.VISIBLE);
                }
                if (isShowGz) {
                    tvEditDiscount.setVisibility(View.VISIBLE);
                }
                tvEdit.setVisibility(View.VISIBLE);
                tvEditZkjDone.setVisibility(View.GONE);
                binding.tvSyMore.setVisibility(View.VISIBLE);

                isShowZkj = false;
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_edt_gkw://批量修改库位/促销 完成
                //改库位,为选中的商品选择库位
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // img_check_gkw marks at most one row, so at most one location popup opens.
                    // Its choice is checked against stock in showGoodsKCSLGkw.
                    if (isShowGkw) {
                        SyShowPriceListEntity.DataBean goods = adapter.getData().get(i);
                        goods.setUse2(false);
                        if (goods.isUseGkw()) {
                            BottomChooseKuWeiPopupWindow kuWeiPopupWindow = (BottomChooseKuWeiPopupWindow) new XPopup.Builder(this)
                                    .asCustom(new BottomChooseKuWeiPopupWindow(this,
                                            kuWeiList, goods.getKw_id(), "默认库位"));
                            kuWeiPopupWindow.show();
                            int position = i;
                            kuWeiPopupWindow.setOnEnsureClick(new BottomChooseKuWeiPopupWindow.OnEnsureClick() {
                                @Override
                                public void onClick(String kwId, String name) {
                                    baseShowLoading("");
                                    mPresenter.readGoodsStockGkw(UserManager.getSYUserShopCode(), goods.getSpdm() + "," + goods.getGg1_dm() + "," + goods.getGg2_dm(),
                                            kwId, goods.getSpdm(), goods.getGg1_dm(), goods.getGg2_dm(), position, name);
                                }
                            });
                        }
                    }
                }

                //改促销
                if (isShowGcx) {
                    // Promotion mode needs a marked row before the promotion popup opens.
                    List<SyShowPriceListEntity.DataBean> list = adapter.getData();
                    boolean isCx = false;
                    for (SyShowPriceListEntity.DataBean goods : list) {
                        goods.setUse2(false);
                        if (goods.isUseGcx()) {
                            isCx = true;
                        }
                    }
                    if (!isCx) {
                        ToastUtils.showShort("请选择需要改促销的商品");
                    } else {
                        showPromotionDialog(list);
                    }
                }

                if (isShowGj) {
                    tvEditPrice.setVisibility(View.VISIBLE);
                }
                if (isShowGz) {
                    tvEditDiscount.setVisibility(View.VISIBLE);
                }
                tvEdit.setVisibility(View.VISIBLE);
                binding.tvSyMore.setVisibility(View.VISIBLE);
                binding.tvEdtGkw.setVisibility(View.GONE);
                isShowGkw = false;
                isShowGcx = false;
                adapter.notifyDataSetChanged();
                break;

            case R.id.tv_search:
                search();
                break;
            case R.id.tv_draw_cancel:
                currentSelectList.clear();
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.tv_draw_ensure:
                // The single checked location becomes the order's location.
                if (currentSelectList.size() > 0) {
                    entitiesDTOKuWei = currentSelectList.get(0);
                    tvKuWei.setText(entitiesDTOKuWei.getName());
                }
                binding.drawerLayout.closeDrawer(GravityCompat.END);

                break;
        }
    }

    /**
     * 挂单
     */
    private void guadanMathed() {
        //挂单不能使用优惠券
        for (SyShowPriceListEntity.DataBean dataBean : adapter.getData()) {
            if (!TextUtils.isEmpty(dataBean.getDzbh())) {
                ToastUtils.showShort("使用优惠券不允许挂单");
                return;
            }
        }
        // After the coupon check the order is sent, and the answer arrives in
        // showPendinOrderSuccess.
        JSONObject jsonObject = createRecord();
        JSONArray jsonArray = createDetail();
        if (jsonObject != null && jsonArray.size() > 0) {
            mPresenter.pendingOrder(jsonObject.toJSONString(), jsonArray.toJSONString());
        }
    }

    /**
     * 是否有调换或者是退货
     */
    private boolean checkChangeAll() {
        // Tests isExchange and isExit, while checkChange tests isChange and isExit.
        for (SyShowPriceListEntity.DataBean bean : adapter.getData()) {
            if (bean.isExchange() || bean.isExit()) {
                return true;
            }
        }
        return false;
    }

    private boolean checkChange(SyShowPriceListEntity.DataBean bean) {
        if (bean.isChange() || bean.isExit()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        // The layout comes from getLayoutView instead.
        return 0;
    }

    /**
     * Handles row buttons. Most edits refuse returned or exchanged rows, birthday rows, promoted
     * rows and rounded carts.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<SyShowPriceListEntity.DataBean> list = this.adapter.getData();
        int dj, zk;
        String visit_code = "";
        SyShowPriceListEntity.DataBean bean = list.get(position);
        visit_code = bean.getDzbh();
        switch (view.getId()) {
            case R.id.tv_color:
                if (checkChange(bean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                }
                showBottomGoodsDetail(bean);
                break;
            case R.id.tv_sl:
                //编辑商品数量
                if (checkChange(bean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }
                if (checkSryh(bean)) {
                    baseShowToast("生日优惠商品不可更改");
                    return;
                }
                if (bean.getCx() > 0) {
                    baseShowToast("促销商品不可更改");
                    return;
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                LogUtils.i("===" + bean.getKcsl() + "====" + bean.getTotalKcsl());

                if (!TextUtils.isEmpty(bean.getKcsl())) {
                    try {
                        Double kcsl = Double.parseDouble(bean.getKcsl());
                        editGoodsNum(bean.getSl(), kcsl, bean, 1);
                    } catch (NumberFormatException e) {
                    }
                }
                break;
            case R.id.tv_sl_jc:
                //编辑寄存数量
                editGoodsNum(bean.getJc_num(), bean.getSl(), bean, 2);
                break;
            case R.id.tv_jia:
                if (checkChange(bean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }
                if (checkSryh(bean)) {
                    baseShowToast("生日优惠商品不可更改");
                    return;
                }
                if (bean.getCx() > 0) {
                    baseShowToast("促销商品不可更改");
                    return;
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                jia(list.get(position), position);
                break;
            case R.id.tv_jian:
                if (checkChange(bean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }
                if (checkSryh(bean)) {
                    baseShowToast("生日优惠商品不可更改");
                    return;
                }
                if (bean.getCx() > 0) {
                    baseShowToast("促销商品不可更改");
                    return;
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                // With a coupon or in deposit mode, sl cannot go below 1. Otherwise 1 steps to -1,
                // skipping 0, and higher values drop by one.
                int num = bean.getSl();
                if (!TextUtils.isEmpty(visit_code)) {
                    if (num > 1) {
                        bean.setSl(num - 1);
                        smKcsl++;
                    } else {
                        ToastUtils.showShort("数量不能为0");
                        return;
                    }
                } else {
                    if (jcStatus) {//寄存状态
                        if (num > 1) {
                            bean.setSl(num - 1);
                            smKcsl++;
                            int jc_num = bean.getJc_num();
                            // jc_num drops by one when it exceeds the new sl.
                            if (bean.getSl() < jc_num && jc_num > 0) {
                                //商品数量小于寄存数量的时候
                                bean.setJc_num(jc_num - 1);
                            }

                        } else {
                            ToastUtils.showShort("数量不能为0");
                            return;
                        }
                    } else {
                        if (num == 1) {
                            bean.setSl(num - 2);
                        } else {
                            bean.setSl(num - 1);
                        }
                        smKcsl++;
                        int jc_num = bean.getJc_num();
                        if (bean.getSl() < jc_num && jc_num > 0) {
                            //商品数量小于寄存数量的时候
                            bean.setJc_num(jc_num - 1);
                        }
                    }
                }
                //重新计算该商品金额
                SyShowPriceListEntity.DataBean newBean;
                // Only the edited row's je is recomputed, rounded half-up to 2 places.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        newBean = list.get(i);
                        newBean.setJe(BigDecimal.valueOf(newBean.getSl() * newBean.getDj()).
                                setScale(2, RoundingMode.HALF_UP).doubleValue());
                    }
                }
                String kcsl = bean.getKcsl();
                LogUtils.i("kcsl==========" + kcsl);
                if (kcsl != null) {
                    // kcsl rises by one with each step down, so "4" becomes "5.0".
                    bean.setKcsl(String.valueOf(Double.parseDouble(kcsl) + 1));
                }
                LogUtils.i("==========刷新促销");
                getPromotion(list);
                this.adapter.notifyDataSetChanged();
                jiSuanJiaGe();


                break;
            case R.id.tv_jia_jc:
                // jc_num may rise only up to sl.
                int jc_num = bean.getJc_num() + 1;
                if (jc_num <= bean.getSl()) {
                    bean.setJc_num(jc_num);
                    this.adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort("寄存数量不能大于商品数量");
                    return;
                }
                break;
            case R.id.tv_jian_jc:
                jc_num = bean.getJc_num();
                LogUtils.i("寄存数量====" + jc_num);
                if (jc_num > 0) {
                    bean.setJc_num(jc_num - 1);
                }
                this.adapter.notifyDataSetChanged();
                break;
            case R.id.img_edit:
                if (checkChange(bean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                // Deleting also drops the row from the coupon marks and the birthday rows, and
                // frees its coupon code. isDeleteStatu forces a promotion request.
                list.remove(position);
                for (Iterator<SyShowPriceListEntity.DataBean> iterator = selectList.iterator(); iterator.hasNext(); ) {
                    SyShowPriceListEntity.DataBean pd = iterator.next();
                    if (pd.getSpdm().equals(bean.getSpdm()) && pd.getGg1_dm().equals(bean.getGg1_dm()) && pd.getGg2_dm().equals(bean.getGg2_dm())) {
                        LogUtils.i("====" + pd.getDzbh());
                        iterator.remove();
                    }
                }
                for (Iterator<SyShowPriceListEntity.DataBean> iterator = tempSryhList.iterator(); iterator.hasNext(); ) {
                    SyShowPriceListEntity.DataBean pd = iterator.next();
                    if (pd.getSpdm().equals(bean.getSpdm()) && pd.getGg1_dm().equals(bean.getGg1_dm()) && pd.getGg2_dm().equals(bean.getGg2_dm())) {
                        iterator.remove();
                        break;
                    }
                }
                if (!TextUtils.isEmpty(visit_code)) {
                    coupons.remove(visit_code);
                }
                this.adapter.notifyDataSetChanged();
                LogUtils.i("==========刷新促销");
                isDeleteStatu = true;
                getPromotion(list);
                jiSuanJiaGe();
                break;
            case R.id.img_goods:
                //预览图片
                ArrayList<String> images = new ArrayList<>();
                images.add(bean.getBig_img());
                CommonUtils.startPreviewImage(this, images, 0);
                break;
            case R.id.img_open:
                bean.setOpen(!bean.isOpen());
                this.adapter.notifyDataSetChanged();
                break;
            case R.id.img_check:
                // Unchecked rows drop out of the totals and out of createDetail.
                list.get(position).setChecked(!list.get(position).isChecked());
                this.adapter.notifyDataSetChanged();
                jiSuanJiaGe();
                break;
            case R.id.ll_price_edit:
            case R.id.img_price_edit:
            case R.id.ll_price_edit2:
                if (checkChange(bean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }
                if (checkSryh(bean)) {
                    baseShowToast("生日优惠商品不能改价！");
                    return;
                }
                if (bean.getCx() > 0) {
                    baseShowToast("促销商品不能改价！");
                    return;
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                dj = 0;
                zk = 0;
                try {
                    // tejia 1 with tjspgj 0 blocks the edit. A parse failure leaves the edit
                    // allowed.
                    dj = (int) Double.parseDouble(bean.getTejia());
                    zk = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getTjspgj());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (dj == 1 && zk == 0) {
                    baseShowToast("特价商品不能改价!");
                    return;
                }
                if (TextUtils.isEmpty(daoGouCode)) {
                    showToast("请选择导购用户");
                    return;
                }
                EditPricePopuWindown editPricePopuWindown = (EditPricePopuWindown) new XPopup.Builder(this)
                        .asCustom(new EditPricePopuWindown(this, bean, max, min));
                // Edits within the bounds apply at once. Edits outside them pass special approval,
                // which checkGuildZk checks.
                editPricePopuWindown.setYesOnClickListener(new EditPricePopuWindown.CusOnClick() {
                    @Override
                    public void onClick(double dj, double zk) {
                        //设置商品价格
                        setGoodsListDjZk(dj, zk, list, position);
                    }

                    @Override
                    public void showSpecial(double dj, double zk) {
                        SYSpecialPopupWindow specialPopupWindow = (SYSpecialPopupWindow) new XPopup.Builder(SYXiaoShouBjActivity.this)
                                .asCustom(new SYSpecialPopupWindow(SYXiaoShouBjActivity.this, guidListAll));
                        specialPopupWindow.setEnsure(new SYSpecialPopupWindow.OnEnsureClick() {
                            @Override
                            public void onClick(String guid, String lxr, List<SyShowPriceListEntity.DataBean> selected) {
                                if (checkGuildZk(guid, lxr, zk)) {
                                    //检查导购的折扣
                                    return;
                                } else {
                                    setGoodsListDjZk(dj, zk, list, position);
                                }

                            }
                        });
                        specialPopupWindow.show();
                    }
                });
                editPricePopuWindown.show();

                break;
            case R.id.img_check_gkw:
                if (checkChange(bean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                }
                if (checkSryh(bean)) {
                    baseShowToast("生日优惠商品不可更改");
                    return;
                }
                // Marks only this row, for both location and promotion changes.
                for (SyShowPriceListEntity.DataBean gwd : list) {
                    gwd.setUseGkw(false);
                    gwd.setUseGcx(false);
                }
                bean.setUseGcx(true);
                bean.setUseGkw(true);
                this.adapter.notifyDataSetChanged();
                break;
            case R.id.img_check_zkj:
                if (checkChange(bean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                // A row that already holds a coupon or the birthday offer cannot be marked.
                if (!TextUtils.isEmpty(visit_code)) {
                    ToastUtils.showShort("已使用过折扣劵，不能再次使用");
                    return;
                }
                if (bean.getGoods_status() == 7) {
                    ToastUtils.showShort("已使用生日优惠，不能使用折扣劵");
                    return;
                }
                bean.setUseZkj(!bean.isUseZkj());
                // Every row still marked for the discount coupon is added once, so selectList
                // holds no repeats. For an unmarked row, the inner loop removes every entry with
                // the same product and spec codes.
                for (SyShowPriceListEntity.DataBean bean1 : list) {
                    if (bean1.isUseZkj()) {
                        if (!selectList.contains(bean1)) {
                            selectList.add(bean1);
                        }
                    } else {
                        for (Iterator<SyShowPriceListEntity.DataBean> iterator = selectList.iterator(); iterator.hasNext(); ) {
                            SyShowPriceListEntity.DataBean coupondata = iterator.next();
                            if (coupondata.getSpdm().equals(bean1.getSpdm()) && coupondata.getGg1_dm().equals(bean1.getGg1_dm()) && coupondata.getGg2_dm().equals(bean1.getGg2_dm())) {
                                iterator.remove();
                            }
                        }
                    }
                }
                this.adapter.notifyDataSetChanged();
                break;
            case R.id.ll_goods_bz:
                //实现商品的备注
                showEditBzDialog(bean);
                break;
        }
    }

    /**
     * Required by the view contract. This screen does nothing with deposit lists or with this
     * stock result.
     */
    @Override
    public void showDepositList(DepositListBean bean) {
    }

    @Override
    public void showDjdGoodsKCSL(ReadStockBean readStockBean, List<SyShowPriceListEntity.DataBean> dataBeans, SyShowPriceListEntity.DataBean dataBean) {
    }
}
