/*
 * Runs a point-of-sale checkout screen. Goods enter a cart list from camera, Bluetooth or
 * keyboard-style scans, from the add-goods screen, or from a restored pending order or edited
 * receipt, and are priced through presenter calls whose answers come back through the
 * ISYXiaoShouContract.View callbacks below. Rows added by scans, the add-goods screen or the local
 * database go through applyMemberDiscountOnGoods and are inserted at the top, then pass through
 * optional one-request-per-row exchange checks, an optional birthday-offer step, and getPromotion,
 * whose delayed request is answered by showPromotionGoods rewriting row prices. jiSuanJiaGe
 * redraws the totals after each of these steps, and all methods share the cart, the member fields,
 * the guides, the order location and several edit-mode flags. Checkout, credit sale and points
 * exchange serialize the rows with createRecord and createDetail and open the confirmation screen
 * with request 333, whose success clears the cart.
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
import androidx.drawerlayout.widget.DrawerLayout;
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
import com.galronex.f8laike.entity.PermissionEntity.EntityDTO;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.CouponInfoBean;
import com.galronex.f8laike.entity.bean.DepositListBean;
import com.galronex.f8laike.entity.bean.GoodsExchangeBean;
import com.galronex.f8laike.entity.bean.GoodsPackageBean;
import com.galronex.f8laike.entity.bean.ReadStockBean;
import com.galronex.f8laike.entity.bean.SalesErrorListBean;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYCouponInfoEntity;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
import com.galronex.f8laike.entity.sy.SYSalesDetailEntity;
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
import com.galronex.f8laike.utils.printer.SunmiPrintHelper;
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
import com.permissionx.guolindev.PermissionX;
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
import org.json.JSONException;

/**
 * Implements the contract view, so presenter results land in the show* and verify callbacks. It
 * also takes child clicks on cart rows, the radio group of the location drawer, and that drawer's
 * refresh and load-more callbacks. onClick is bound by Butterknife and is also set by hand on the
 * drawer's search, cancel and ensure buttons.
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
    /**
     * Header location label, assigned in addHeaderView. The drawer's ensure button, restored
     * orders and receipts, and jiSuanJiaGe's first-row default write the chosen location name
     * here, and clearData empties it.
     */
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

    /**
     * Undiscounted cart value (see jiSuanJiaGe). startJiesuan and the points dialog send totalAll
     * minus totalPrice as the discount amount of the sale.
     */
    private double totalAll;
    /**
     * Quantity and money of the checked rows, rebuilt by jiSuanJiaGe. createRecord rounds
     * totalPrice half-up to two places for final_money. The rounding-off menu briefly adds the
     * saved SY_ML amount back to totalPrice before it opens its dialog.
     */
    int totalCount;
    double totalPrice;
    /**
     * Last stock quantity parsed from a stock reply or from the scan JSON. A value that does not
     * parse leaves the previous one in place.
     */
    private int baseKcsl;
    /**
     * The cart rows. The cart adapter is built on this list, so clearing or adding here and then
     * notifying the adapter changes the same rows that adapter.getData() returns.
     */
    List<SyShowPriceListEntity.DataBean> goodsList = new ArrayList<>();
    private SyCarGoodsAdapter adapter;
    /**
     * JSON array from the last add-goods result or continuous scan. showOrderDetail and
     * addScanList look rows up in it by spdm, gg1dm and gg2dm to copy kcsl, the location and the
     * attribute codes that the multiple-discount lookup reads.
     */
    private JSONArray currGoodsJson;
    /**
     * Member card data from showVip. Null means no member pricing: applyMemberDiscountOnGoods, the
     * birthday step and the double-discount checks all test it first, and clearMember and
     * clearData set it back to null.
     */
    private SYVipKardEntity.DataDTOX dataVipInfo;
    /**
     * Member detail chosen in setVipInfo. The balance, points and recharge screens return early
     * while it is null; the refund screen is opened without that check.
     */
    private SyVipDetailListEntity.DataDTOX.DataDTO dto;
    /**
     * Location mode from the shop settings, used as its string value. With qydkuwei also "1", "1"
     * asks for a location on every single scan; "2" stamps the order location onto new rows; "0"
     * keeps the location header hidden.
     */
    private String spkw;

    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * 请求扫码
     */
    public static final int REQUEST_CODE_SCAN = 1;
    /**
     * Request codes for the continuous scan, the coupon scan and the member-card scan.
     * onActivityResult also handles 200 (guides), 202 (add goods), 203 (pending order), 257 (new
     * member phone) and 333 (checkout), plus 111 and 211, which use their own result codes.
     */
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    public static final int REQUEST_CODE_SCAN_YHJ = 3;
    public static final int REQUEST_VIP_CODE_SCAN = 258;
    private BottomSyMorePopupWindow tagPopup;
    private NotePopuWindown popup;
    private SYDiscountPopupWindow couponPopup;
    /**
     * Member lookup popup, created anew by showLookupVip. Scan and phone results write the found
     * code into it when it exists, and the chooser dismisses it.
     */
    LookupVipPopupWindow vipPopup;
    /**
     * Member used in the receipt header, the coupon calls and the promotion request. setVipInfo
     * builds it from the member detail; a restored order or receipt builds it partly, from name,
     * codes and customer number only.
     */
    private SyVipListEntity.DataDTOX.DataDTO currentVip;
    private SyPendingOrderDateEntity pendingOrder;
    /**
     * Order-level location. It is set by the drawer's ensure button, by a restored order or
     * receipt, or from the first cart row in jiSuanJiaGe, and clearData sets it back to null.
     */
    private CommonFilterEntity.EntitiesDTO entitiesDTOKuWei;

    /**
     * Set just before getPromotion after a row is deleted, so that the promotion request is sent
     * even when the shop setting autocx is not "1". getPromotion resets it.
     */
    private boolean isDeleteStatu;

    /**
     * Per-row spdm, gg1dm, gg2dm and kcsl snapshot taken in setVipInfo before member re-pricing.
     * addScanList copies that kcsl back onto rows with the same three codes.
     */
    private List<Map<String, String>> tempHYList;
    private String qydkuwei;
    private int soundFailed;
    private int soundID;
    private SoundPool soundPool;
    /**
     * Birthday-offer document number from the member card. createRecord sends it as srcldh, or an
     * empty string when it is null.
     */
    private String sryh_djbh;
    /**
     * Receipt code being changed, read from the init_code of the change-order record. When set,
     * createRecord sends it as both old_record_code and init_code.
     */
    private String old_djbh;
    /**
     * Member zk and czzk from the card lookup, each defaulted to "1" when empty. setVipInfo copies
     * them onto currentVip as its rebate and czzk.
     */
    private String zkMain;
    /**
     * Guide names, codes and share ratios, each comma-joined in selection order by the guide
     * screen result. createRecord takes the first name and code, createDetail sends the whole
     * strings on every line, and getFtje splits the shares.
     */
    String daoGouName = "";
    private String czzk;
    String daoGouCode = "";
    String daoGouFt = "";

    private String remark = "";
    String vipCode = "";
    String khwymkz = "";


    /**
     * Discount bounds passed to the price and discount dialogs. showGuideList and the guide result
     * reset them to -1 and 1 and then keep the largest minimum and the largest maximum among the
     * guides.
     */
    double min = 0;
    double max = 1;
    /**
     * Set when a member is restored from a saved order or receipt, so that the next setVipInfo
     * skips re-pricing the cart once and then clears it.
     */
    private boolean pick = false;

    /**
     * Stock left for the goods being scanned, worked out in showGoodsKCSL and checkKcsl and
     * written to the new row's kcsl by addScanGoodsSm. The minus button also adds one to it.
     */
    private int smKcsl = 0;
    /**
     * Goods type from the starting intent, -1 when absent. editYhj keeps coupon candidates only
     * when it is 0.
     */
    private int goods_type = -1;
    private String keyword;

    /**
     * Rows picked for a discount coupon. createRecordYhj and createDetailYhj serialize them,
     * showCouponInfo sums their je, and many scan, edit and coupon entry points clear the list.
     */
    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList<>();
    /**
     * Gson deep copies of the cart, taken when the rounding-off dialog opens and again at the end
     * of redistributeTotalPrice. refreshMoling puts them back into the cart before new goods are
     * added.
     */
    private List<SyShowPriceListEntity.DataBean> tempGoodsList = new ArrayList<>();
    private String zkjPwd = "";
    /**
     * Coupon codes already applied. Price edits, discount edits, rounding-off and row deletion
     * take the row's code out again so it can be reused.
     */
    private List<String> coupons = new ArrayList<>();
    /**
     * Mode flags for coupon selection, location change and promotion change, plus isShowBz, which
     * goes to the adapter and the add-goods screen. The scan and add buttons refuse to start while
     * coupon selection, location change or row editing is on.
     */
    private boolean isShowZkj = false;
    private boolean isShowGkw = false;
    private boolean isShowGcx = false;
    private boolean isShowBz = false;
    /**
     * Rows given the birthday price. showPromotionGoods appends them after rebuilding the cart
     * from the promotion reply, and deleting a row removes one entry with the same codes.
     */
    private List<SyShowPriceListEntity.DataBean> tempSryhList = new ArrayList<>();

    List<SyGuideEntity.DataDTOX.DataDTO> guidListAll;  //导购
    List<SyGuideEntity.DataDTOX.DataDTO> guidList;  //导购
    /**
     * Deposit mode, toggled from the more menu. While on, new and restored rows get jcStatus and
     * jc_num equal to sl, createDetail sends jc_num as sl, and the minus button stops at 1.
     */
    private boolean jcStatus = false;
    private ImageView ivCalendar;
    private LinearLayout llVip;
    private TextView tvMemberName, tvMemberTitle, tvMemberJf, tvMemberScan, tvMemberYe, tvMemberRecharge, tvMemberRefund;
    private View viewMemberLine;
    private ConstraintLayout clMemberInfo;
    private ImageView ivCancel;
    private EasyPopup mMenuPop;
    /**
     * Location drawer data: resultList holds the loaded entries, and currentSelectList holds at
     * most the one entry ticked for the ensure button.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Locations loaded without the drawer. They are handed to the add-goods and scan screens and
     * to the per-scan and per-row location pickers.
     */
    private List<SyKuweiBean.DataBeanX.DataBean> kuWeiList;
    /**
     * Location picked for a single scan. addScanGoodsSm writes it onto new rows when spkw is "1",
     * and showGoodsPriceList reads stock at dsKwdm.
     */
    private String dskwmc;
    private String dsKwdm="000";
    /**
     * True when the location header is shown (see initKuwei). It gates restoring locations and the
     * check that a location must be chosen before the first goods.
     */
    private boolean isKuWei;
    /**
     * Button permission flags set in initRecyclerView from codes QX51, QX34, QX79, QX19, QX39,
     * QX42 and QX40. They show or hide the edit buttons and the recharge and refund links, are
     * passed to the member popup, and turn on the exchange checks.
     */
    private boolean isShowGz;
    private boolean isShowGj;
    private boolean isShowYhj;
    private boolean isShowVip;
    private boolean isShowRecharge;
    private boolean isShowRefund;
    private boolean isShowEx;
    /**
     * Scan tally used by showTip: codes keeps each distinct code once, and goodMap keeps its Good
     * with a running count.
     */
    private List<String> codes=new ArrayList<>();
    HashMap<String, Good> goodMap = new HashMap<>();
    private int total=0;
    private int skuNum=0;
    private String currCode="";
    /**
     * True for lookups that start from a scan. showGoodsPackageInfo sends "sm" instead of "xz" for
     * package components while it is set.
     */
    private boolean isDanSm=false;
    private ActivitySyXiaoshouBinding binding;
    /**
     * Set once jiSuanJiaGe has taken the first row's location as the order location. clearData
     * resets it so the next sale can do so again.
     */
    private boolean defaultKuWei=false;
    /**
     * Loading guard, so that repeated showLoading or hideLoading calls show and hide the base
     * loading view only once.
     */
    boolean isShow = false;
    /**
     * Set by refreshMoling when the kept copies were put back. The next getPromotion or
     * showPromotionGoods then spreads totalPrice minus the saved SY_ML amount over the rows and
     * clears it.
     */
    private boolean isRefreshMoling = false;
    /**
     * Package (bag) rows taken out of a batch while their components are fetched: rows from the
     * local database go to packageTempList, rows from a price lookup to packageTempList2.
     */
    List<GoodsDetailBean> packageTempList = new ArrayList<>();
    List<SyShowPriceListEntity.DataBean> packageTempList2 = new ArrayList<>();
    /**
     * Index of the next row in the one-request-per-row exchange check chain; reset to 0 at the
     * start and end of each chain.
     */
    private int checkNum = 0;
    /**
     * True when the member was picked from the multi-result chooser, so showVipDetailList matches
     * the reply by vipCode instead of handling it by count.
     */
    private boolean isSelectVip = false;
    /**
     * Page counter for the location drawer. A value of 1 means the next reply is the first page
     * and opens the drawer.
     */
    private int filterIndex = 1;
    /**
     * Row edit mode toggled by the edit button; scans and adds are refused while it is on.
     */
    private boolean isEdit = false;
    /**
     * Characters from a hardware scanner, collected by dispatchKeyEvent until a newline ends the
     * code.
     */
    private StringBuilder buffer = new StringBuilder();

    /**
     * Inflates the view binding and returns its root as the screen's view. Every binding.* access
     * below relies on this having run.
     */
    @Override
    protected View getLayoutView() {
        binding = ActivitySyXiaoshouBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * A cart with rows asks for confirmation before leaving; an empty cart closes at once.
     */
    @Override
    public void onBackPressed() {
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
        // The Bluetooth permission is requested only on API 31 (S) and later, where
        // BLUETOOTH_CONNECT is a runtime permission.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            getBluetoothPermission();
        }
        // Order matters: initBzPermisson sets isShowBz before initRecyclerView hands it to the
        // adapter, and initRecyclerView inflates the header whose views (tvSell, tvNote, tvGuid,
        // tvKuWei) the restore calls below write. initKuwei, run from the header, also sets
        // isKuWei before those calls read it.
        initBzPermisson();
        initRecyclerView();
        initScan();
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", -1);    //1改单
        // A receipt passed as SY_XP_DETAIL restores the header fields. Its goods string
        // SY_XP_GOODS is priced as an "sm" batch without sound, so showGoodsPriceList adds the
        // rows through addScanGoods without a stock read.
        SYSalesDetailEntity.DataDTO.RecordDTO item = (SYSalesDetailEntity.DataDTO.RecordDTO) intent.getSerializableExtra("SY_XP_DETAIL");
        String ids = intent.getStringExtra("SY_XP_GOODS");
        if (item != null) {
            showXpDetail(item);
            if (ids != null) {
                mPresenter.getGoodPriceList(ids, UserManager.getSYUserShopCode(), "sy", "0", "sm", false, vipCode, khwymkz, "");
            }
        }
        // Type 1 is a change of an existing receipt: the header comes from the record JSON and the
        // rows from the local goods database.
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
        // A pending order passed as "order" fills the header and the rows; without one the sale
        // date is today.
        goods_type = intent.getIntExtra("goods_type", -1);
        if (order != null) {
            showOrderDetail(order);
        } else {
            LogUtils.i("挂单信息为空");
            tvSell.setText(DateUtils.getDate(new Date()));
        }
        // Loads the guide list; showGuideList makes the logged-in user the default guide and sets
        // the discount bounds.
        mPresenter.getGuideList("2",UserManager.getSYUserShopCode());
        initWeiboPop();
        initTitleMore();
        getKhwyz();
        initDrawerLayout();
        initResultRecyclerView();
        // Clears any rounding-off amount left from an earlier sale, so getPromotion and
        // showPromotionGoods skip redistribution until an amount is saved again.
        SPUtils.getInstance().put("SY_ML","");
        SunmiPrintHelper.getInstance().initPrinter();

    }

    private void  showXpDetail(SYSalesDetailEntity.DataDTO.RecordDTO item) {
        // Restores the header from a receipt record. A member code sets pick and triggers
        // getQtsyVip, so the member is shown without re-pricing the rows; the location is restored
        // only when the location header is in use.
        if (item != null) {
            tvSell.setText(DateUtils.getDate(new Date()));
            vipCode = item.getVip_code();
            //设置会员信息
            if (vipCode != null && vipCode.length() > 0) {
                currentVip = new SyVipListEntity.DataDTOX.DataDTO();
                currentVip.setCustomer_name(item.getVip_name());
                currentVip.setVip_code(item.getVip_code());
                pick = true;
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
            } else {
                vipCode = "";
            }
            //备注问题
            remark = item.getRemark();
            tvNote.setText(remark);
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
        // Parses the change-order record with fastjson. Besides the header fields it keeps
        // init_code in old_djbh, so createRecord marks the new receipt as replacing that one. An
        // empty record, or one that does not parse to an object, changes nothing.
        if (TextUtils.isEmpty(record)) {
            return;
        }
        JSONObject jsonObject = JSONObject.parseObject(record);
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
            // The guide name is only shown here; daoGouName keeps its earlier value while
            // daoGouCode was replaced above.
            tvGuid.setText(CommonUtils.getString(jsonObject.getString("guide_user_name")));
        }

    }

    /**
     * Asks for the Bluetooth permissions through PermissionX: a rationale dialog before the
     * request, a settings dialog after a permanent denial, and a log line with the outcome. A
     * denial only affects the Bluetooth scanner; beforeStart uses QRCode3Activity when no scanner
     * is connected.
     */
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
        // Scans the cached sales-button permissions for code QX103. If it appears more than once
        // the last entry decides; if it is missing, isShowBz stays false.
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
        // Reads qydkuwei and spkw from the cashier's zdkzb settings; with no user data or settings
        // the location header stays hidden and isKuWei stays false.
        if (syUserInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = syUserInfo.getZdkzb();
            if (zdkzb != null) {
                qydkuwei = zdkzb.getQydkuwei();
                spkw = zdkzb.getSpkw();
                LogUtils.i(qydkuwei + "=================spkw====" + spkw);
                // The location header is shown only when qydkuwei is "1", spkw is not "0" and the
                // ERP type is not 1. The request at the end of this block uses isMore false, so
                // showKuweiList only caches the list in kuWeiList without opening the drawer.
                if ("1".equals(qydkuwei) && !"0".equals(spkw) && UserManager.getErpType() != 1) {
                    isKuWei = true;
                    ll.setVisibility(View.VISIBLE);
                    // A tap is refused once the cart has rows. Otherwise it clears the search text
                    // and loads the first drawer page through onRefresh, which opens the drawer.
                    ll.setOnClickListener(v -> {
                        if(adapter.getData().size()>0){
                            ToastUtils.showShort("已有商品，不能修改库位");
                            return;
                        }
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
        // Location results list: pull-to-refresh is off and load-more is on, both handled by this
        // activity's onRefresh and onLoadMore. A tap unchecks every entry and then flips the
        // tapped one, so at most one stays checked and tapping it again unchecks it.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(manager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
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
                // select mirrors that single checked entry into currentSelectList for the ensure
                // button.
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
                // The keyboard's search action runs the same search as the search button and
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // Opening the drawer switches to the all-results tab; closing it clears keyword, so the
        // next load from the header searches without a filter.
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                binding.radiogroup.check(R.id.radio_one);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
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
        // Hides the keyboard, returns to the all-results tab, takes the typed keyword and reloads
        // the list from page 1 through onRefresh.
        inputMethodManager.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        keyword = binding.edtSearch.getText().toString();
        onRefresh(binding.srCondition);
    }


    /**
     * 获取是否开启会员
     */
    private void getKhwyz() {
        // Reads khwymkz from the cashier's user data; it is passed unchanged to every goods price
        // lookup and stays empty when the data is missing.
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null) {
            SYUserInfoEntity.DataBeanX.DataBean data = syUserInfo.getData();
            if (data != null) {
                khwymkz = data.getKhwymkz();
            }
        }
    }

    /**
     * Count record for one scanned code, kept in goodMap by showTip.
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



    private void showExitDialog() {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertPopuWindow(this, "确认要退出开单？", "", "取消", "继续退出"));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The "继续退出" action is wired to the cancel listener and closes the screen
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        alertPopuWindow.show();
    }

    private void initTitleMore() {
        // Walks the permission tree MSA100, its child MSA112 and that child's buttons. QX52 shows
        // the title menu icon and makes the title open the menu built in initWeiboPop; QX82 shows
        // or hides the clear-cart button. A null permission leaves both as the layout sets them;
        // the menu, child and button lists must not be null, or the for-each loops throw.
        EntityDTO permission = PermissionUtil.getPermission();
        if (permission != null) {
            List<EntityDTO.MenuPermissionsDTO> menuPermissions = permission.getMenuPermissions();
            for (EntityDTO.MenuPermissionsDTO menuPermissionsDTO : menuPermissions) {
                if ("MSA100".equals(menuPermissionsDTO.getMenuCode())) {//获取子菜单集合
                    List<EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = menuPermissionsDTO.getChildren();
                    for (EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO : children) {
                        if ("MSA112".equals(childrenDTO.getMenuCode())) {
                            List<EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = childrenDTO.getButtonPermissions();
                            for (EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : buttonPermissions) {
                                if ("QX52".equals(buttonPermissionsDTO.getButtonCode())) {
                                    if (buttonPermissionsDTO.isHasPermission()) {
                                        ivTitleMore.setVisibility(View.VISIBLE);
                                        llTitleMore.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The menu drops below the title, shifted 50 dp to
                                                // the left.
                                                mMenuPop.showAsDropDown(v, -ConvertUtils.dp2px(50), 0);
                                            }
                                        });
                                    }
                                } else if ("QX82".equals(buttonPermissionsDTO.getButtonCode())) {
                                    if (buttonPermissionsDTO.isHasPermission()) {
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

    private void initWeiboPop() {
        // Builds the title drop-down once. The first entry stands for this screen, is highlighted
        // and only closes the menu; the second opens SYXiaoShouDepositActivity and finishes this
        // screen.
        mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_center_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        TextView tv_sy = mMenuPop.findViewById(R.id.tv_more_sy);
        TextView tv_dj = mMenuPop.findViewById(R.id.tv_more_dj);
        tv_sy.setTextColor(getResources().getColor(R.color.color_blue));
        tv_sy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuPop.dismiss();
            }
        });
        tv_dj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SYXiaoShouActivity.this, SYXiaoShouDepositActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void initScan() {
        // Sets up a SoundPool of up to 10 streams. soundID is the alert played with stock warnings
        // and soundFailed the tone for failed lookups; both stay valid until releaseSoundPool runs
        // in onDestroy.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttributes)
                .build();

        soundID = soundPool.load(this, R.raw.mark, 1);//第三个参数为优先级
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    private void initRecyclerView() {
        // Turns each cached sales-button permission into a flag. The whole-order discount (QX51)
        // and price (QX34) buttons are shown and enabled only with their permission; flags for
        // codes that are absent keep false.
        for (int i = 0; i < BaseApplication.mInstance.syxsbuttonpermission.size(); i++) {
            EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO = BaseApplication.mInstance.syxsbuttonpermission.get(i);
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
            } else if ("QX34".equals(buttonCode)) {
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
            } else if ("QX79".equals(buttonCode)) {
                if (buttonPermissionsDTO.isHasPermission()) {
                    isShowYhj = true;
                    LogUtils.i("有优惠卷权限");
                } else {
                    isShowYhj = false;
                    LogUtils.i("没有优惠卷权限");
                }
            } else if ("QX19".equals(buttonCode)) {
                if (buttonPermissionsDTO.isHasPermission()) {
                    isShowVip = true;
                } else {
                    isShowVip = false;
                }
            } else if ("QX39".equals(buttonCode)) {
                if (buttonPermissionsDTO.isHasPermission()) {
                    isShowRecharge = true;
                } else {
                    isShowRecharge = false;
                }
            } else if ("QX42".equals(buttonCode)) {
                if (buttonPermissionsDTO.isHasPermission()) {
                    isShowRefund = true;
                } else {
                    isShowRefund = false;
                }
            } else if ("QX40".equals(buttonCode)) {
                if (buttonPermissionsDTO.isHasPermission()) {
                    isShowEx = true;
                } else {
                    isShowEx = false;
                }
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvGoods.setLayoutManager(linearLayoutManager);
        adapter = new SyCarGoodsAdapter(goodsList);
        rcvGoods.setAdapter(adapter);
        adapter.setIsShowBz(isShowBz);
        adapter.setOnItemChildClickListener(this);
        // The adapter calls back after it changes goods itself; the cart is re-sent for promotions
        // and the totals are redrawn.
        adapter.setOnAddGoodsListener(new SyCarGoodsAdapter.OnAddGoodsListener() {
            @Override
            public void addGoods() {
                LogUtils.i("==========刷新促销" );
                getPromotion(adapter.getData());
                jiSuanJiaGe();
            }
        });

        // The header goes in last, once the adapter exists.
        addHeaderView();
    }

    public void addHeaderView() {
        // Removes any earlier header first, so calling this again replaces the header instead of
        // stacking another. Each call also re-reads every header view into its field and re-runs
        // initKuwei.
        adapter.removeAllHeaderView();
        View header = LayoutInflater.from(this).inflate(R.layout.sy_xiao_shou_header, null);
        tvSell = header.findViewById(R.id.tv_sell);
        tvGuid = header.findViewById(R.id.tv_guid);
        tvChoose = header.findViewById(R.id.tv_choose_vip);
        tvNote = header.findViewById(R.id.tv_note);
        clMemberInfo = header.findViewById(R.id.cl_sy_member_info);
        tvMemberName = header.findViewById(R.id.tv_sy_member_name);
        tvMemberYe = header.findViewById(R.id.tv_sy_member_ye);
        tvMemberJf = header.findViewById(R.id.tv_sy_member_jf);
        ivCalendar = header.findViewById(R.id.iv_sy_member_calendar);
        ivCancel = header.findViewById(R.id.iv_sy_member_cancel);
        tvMemberScan = header.findViewById(R.id.tv_sy_scan_member);
        tvMemberRecharge = header.findViewById(R.id.tv_sy_recharge);
        tvMemberRefund = header.findViewById(R.id.tv_sy_refund);
        tvMemberTitle = header.findViewById(R.id.tv_sy_member_title);
        llVip = header.findViewById(R.id.ll_vip);
        viewMemberLine = header.findViewById(R.id.view_member_line);
        tvKuWei = header.findViewById(R.id.tv_kuwei);
        LinearLayout llKuWei = header.findViewById(R.id.ll_kuwei);
        initKuwei(llKuWei);
        header.findViewById(R.id.tv_sy_scan_member).setOnClickListener(view -> startScanVip());
        tvMemberYe.setOnClickListener(view -> startMemberInfo());
        tvMemberJf.setOnClickListener(view -> startMemberJf());
        tvMemberRecharge.setOnClickListener(view -> memberRecharge());
        tvMemberRefund.setOnClickListener(view -> startMemberRefund());
        ivCancel.setOnClickListener(view -> clearMember());
        header.findViewById(R.id.ll_sell_time).setOnClickListener(v -> {
            setDate();
        });
        header.findViewById(R.id.ll_daogou).setOnClickListener(v -> {
            Intent intent = new Intent(this, SYSelectDaoGouListActivity.class);
            String guide_name = tvGuid.getText().toString();
            if (!TextUtils.isEmpty(guide_name)) {
                intent.putExtra("guide_name", guide_name);
            }
            startActivityForResult(intent, 200);
        });
        header.findViewById(R.id.ll_vip).setOnClickListener(view -> startVipActivity());
        header.findViewById(R.id.ll_note).setOnClickListener(view -> {
            showMyDialog();
        });
        header.findViewById(R.id.ll_scan).setOnClickListener(view -> {
            // The scan, continuous-scan and add buttons share one guard. With an empty cart, the
            // location header on and no location chosen, a location is required first unless spkw
            // is "1", which asks per scan. Open edit, coupon or location modes also block them.
            if (adapter.getData().size() == 0 && isKuWei && entitiesDTOKuWei == null && !"1".equals(spkw)) {
                ToastUtils.showShort("请先选择库位");
                return;
            }
            if (isEdit) {
                ToastUtils.showShort("请点击完成退出编辑模式再操作");
                return;
            }
            if (isShowZkj) {
                ToastUtils.showShort("请点击完成退出折扣劵选择模式再操作");
                return;
            }
            if (isShowGkw) {
                ToastUtils.showShort("请点击完成退出改库位模式再操作");
                return;
            }
            selectList.clear();
            // prepareScan(false) opens the single camera scan; the next button's prepareScan(true)
            // opens a continuous scan.
            prepareScan(false);
        });
        header.findViewById(R.id.ll_scan_more).setOnClickListener(view -> {
            if (adapter.getData().size() == 0 && isKuWei && entitiesDTOKuWei == null && !"1".equals(spkw)) {
                ToastUtils.showShort("请先选择库位");
                return;
            }
            if (isEdit) {
                ToastUtils.showShort("请点击完成退出编辑模式再操作");
                return;
            }
            if (isShowZkj) {
                ToastUtils.showShort("请点击完成退出折扣劵选择模式再操作");
                return;
            }
            if (isShowGkw) {
                ToastUtils.showShort("请点击完成退出改库位模式再操作");
                return;
            }
            selectList.clear();
            prepareScan(true);
        });

        header.findViewById(R.id.ll_add_goods).setOnClickListener(view -> {
            if (adapter.getData().size() == 0 && isKuWei && entitiesDTOKuWei == null && !"1".equals(spkw)) {
                ToastUtils.showShort("请先选择库位");
                return;
            }
            if (isEdit) {
                ToastUtils.showShort("请点击完成退出编辑模式再操作");
                return;
            }
            if (isShowZkj) {
                ToastUtils.showShort("请点击完成退出折扣劵选择模式再操作");
                return;
            }
            if (isShowGkw) {
                ToastUtils.showShort("请点击完成退出改库位模式再操作");
                return;
            }
            selectList.clear();
            // The local goods database is emptied before the add-goods screen opens; when request
            // 202 returns no JSON, onActivityResult reads the rows from that database instead.
            DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
            Intent addGoods = new Intent(SYXiaoShouActivity.this, SYAddGoodsListActivity.class);
            addGoods.putExtra("type", 1);
            addGoods.putExtra("isJcd", jcStatus);
            addGoods.putExtra("isBz", isShowBz);
            addGoods.putExtra("vip_code", vipCode);

            if (dataVipInfo != null) {
                addGoods.putExtra("isZsz", dataVipInfo.getQYZSZ());
            }
            if (isKuWei) {
                // In location mode the add-goods screen gets the chosen location code or "000",
                // spkw and the cached location list.
                addGoods.putExtra("KWDM", entitiesDTOKuWei != null ? entitiesDTOKuWei.getCode() : "000");
                addGoods.putExtra("KUWEI_TYPE", spkw);
                addGoods.putExtra("KUWEI_DATA", (Serializable) kuWeiList);
            }
            startActivityForResult(addGoods, 202);
        });

        adapter.addHeaderView(header);
        adapter.notifyDataSetChanged();
    }

    private boolean checkIsml() {
        // Reports whether the cart is rounded off. A saved SY_ML of "0" answers false at once;
        // otherwise any row flagged is_ml answers true. setGoodsPriceMl and redistributeTotalPrice
        // set that flag and rows rebuilt by showPromotionGoods lose it; while it is true, price,
        // discount, quantity, deletion and coupon actions are refused.
        String sy_ml = SPUtils.getInstance().getString("SY_ML");
        if ("0".equals(sy_ml)) {
            return false;
        }
        List<SyShowPriceListEntity.DataBean> tempList = adapter.getData();
        for (SyShowPriceListEntity.DataBean temp : tempList) {
            if (temp.isIs_ml()) {
                return true;
            }
        }

        return false;
    }

    private void startMemberRefund() {
        // Opens refunds with request 211. A result code of 201 reloads the member detail through
        // dto's phone, so dto must be set by then.
        Intent intent = new Intent(this, MemberRefundActivity.class);
        intent.putExtra("member_bean", dto);
        intent.putExtra("guide_name", daoGouName);
        intent.putExtra("guide_code", daoGouCode);
        startActivityForResult(intent, 211);
    }

    /**
     * Returns the header to the "no member" layout. Only currentVip, vipCode and dataVipInfo are
     * cleared; dto keeps its value.
     */
    private void clearMember() {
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

    private void memberRecharge() {
        // Request 111 answers with result code 200, after which the member is looked up again to
        // refresh the balance.
        if (dto == null) {
            return;
        }
        Intent intent = new Intent(this, SYRechargeActivity.class);
        intent.putExtra("vip_bean", dto);
        startActivityForResult(intent, 111);
    }

    private void startMemberJf() {
        // Opens the statement screen with type 0 for the current member, passing its vip code,
        // customer number and customer_integral.
        if (dto == null) {
            return;
        }
        Intent intent = new Intent(this, SYIntegralAndMoneyActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("member_balance", 1);
        intent.putExtra("vipCode", vipCode);
        intent.putExtra("customer_code", dto.getCustomer_sn());
        intent.putExtra("num", dto.getCustomer_integral());
        startActivity(intent);
    }

    private void startMemberInfo() {
        // Opens the balance statement, choosing the screen by ERP type. dqje becomes the num extra
        // through NumberUtils.fromat2, 0 when empty; a non-numeric dqje throws
        // NumberFormatException.
        if (dto == null) {
            return;
        }
        Intent intent = new Intent(this, UserManager.getErpType() == 1 ? SYBalanceStatementActivity.class : SYBalanceStatementNewActivity.class);

        intent.putExtra("type", 1);
        intent.putExtra("vipCode", dto.getVip_code());
        intent.putExtra("customer_code", dto.getCustomer_sn());
        intent.putExtra("vip_bean", dto);
        double num = 0.00;
        if (dto.getDqje() != null && dto.getDqje().length() > 0) {
            num = Double.parseDouble(dto.getDqje());
        }
        intent.putExtra("num", NumberUtils.fromat2(num));
        intent.putExtra("member_balance", 1);
        startActivity(intent);
    }

    @Override
    public void showPendinOrderListSuccess(SyPendingOrderDateEntity pendingOrder) {
        // Keeps the reply for the pending-order history screen and shows its count as a badge,
        // hidden when the count is zero. A null reply or null list hides the badge and keeps the
        // previous pendingOrder.
        if (pendingOrder == null || pendingOrder.getData() == null) {
            tvNum.setVisibility(View.GONE);
            return;
        }
        this.pendingOrder = pendingOrder;
        if (pendingOrder.getData().size() > 0) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(pendingOrder.getData().size() + "");
        } else {
            tvNum.setVisibility(View.GONE);
            tvNum.setText(pendingOrder.getData().size() + "");
        }

    }

    public void setDate() {
        TimePickerView pvTime;
        // Date-only picker over the fixed range set below, opening on today. A picked date
        // replaces the sale date only when DateUtils.checkCashTime accepts its formatted text;
        // otherwise the label keeps its value.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            if (DateUtils.checkCashTime(DateUtils.getDate(date))) {
                tvSell.setText(DateUtils.getDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))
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
        // The picker is shown as a full-width dialog sliding in at the bottom with a light dim;
        // when the builder gives no dialog, nothing is shown.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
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

    public void clearData() {
        // Resets the screen after checkout or a held order succeeds, or after the clear dialog is
        // confirmed: today's date, no member, no location, no remark, empty cart and birthday
        // list, and deposit mode off. Guides, dto, coupons, selectList, old_djbh and tempGoodsList
        // are left as they are.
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
        // Totals are recomputed from the now empty list before the adapter is notified, so the
        // footer shows zero.
        jiSuanJiaGe();
        adapter.notifyDataSetChanged();
        pendingOrder = null;
        jcStatus = false;
    }

    private JSONArray createGoods() {
        // Lists every cart row as sptm (spdm, gg1_dm and gg2_dm joined by commas) with quantity,
        // codes, images and kcsl; setVipInfo sends this for member re-pricing.
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < goodsList.size(); i++) {
            SyShowPriceListEntity.DataBean bean = goodsList.get(i);
            JSONObject object = new JSONObject();
            object.put("sptm", bean.getSpdm() + "," + bean.getGg1_dm() + "," + bean.getGg2_dm());
            object.put("sl", bean.getSl());
            object.put("spdm", bean.getSpdm());
            object.put("gg1_dm", bean.getGg1_dm());
            object.put("gg2_dm", bean.getGg2_dm());
            object.put("small_img", bean.getSmall_img());
            object.put("big_img", bean.getBig_img());
            object.put("kcsl", bean.getKcsl());
            jsonArray.add(object);
        }
        return jsonArray;
    }

    private JSONArray createDetail() {
        // Builds receipt or pending-order detail lines from the checked rows only. detail_index is
        // the row's position in goodsList, so unchecked rows leave gaps in the numbering.
        JSONArray array = new JSONArray();
        for (int i = 0; i < goodsList.size(); i++) {
            SyShowPriceListEntity.DataBean bean = goodsList.get(i);
            if (bean.isChecked()) {
                LogUtils.e("==========" + bean.getZdcx_id());
                int goods_status = bean.getGoods_status();
                int cx = bean.getCx();
                int sl = bean.getSl();
                JSONObject object = new JSONObject();
                object.put("kwdm", bean.getKw_id());
                object.put("kwmc", bean.getKwmc());
                object.put("possptm", bean.getSpwym());
                object.put("goods_code", bean.getSpdm());
                object.put("goods_name", bean.getSpmc());
                object.put("color_code", bean.getGg1_dm());
                object.put("size_code", bean.getGg2_dm());
                object.put("size_name", bean.getGg2_mc());
                object.put("color_name", bean.getGg1_mc());
                object.put("guide_user_code", daoGouCode);
                object.put("guide_user_name", daoGouName);
                object.put("guide_user_ftbl", daoGouFt);
                object.put("refer_price", bean.getCkj());
                object.put("zk1", bean.getZk());
                object.put("rebate", bean.getZk());
                object.put("price", CommonUtils.moneyEnd(bean.getDj()));
                object.put("money", CommonUtils.moneyEnd(bean.getJe()));
                object.put("remark", bean.getBz());
                object.put("bind_pro", bean.getKbcxdh());
                object.put("whole_pro", bean.getZdcxdh());
                object.put("bind_pro_name", bean.getKbcxmc());
                object.put("whole_pro_name", bean.getZdcxmc());
                object.put("zdcx_id", bean.getZdcx_id());
                object.put("cx", bean.getCx());
                // A stored goods_status above 0 is sent as it is. Otherwise it is "1" for any
                // promotion, "0" for a positive quantity and "2" for zero or negative, so cx 0
                // with sl -1 sends "2".
                if (goods_status > 0) {
                    object.put("goods_status", goods_status);
                } else {
                    object.put("goods_status", cx > 0 ? "1" : sl > 0 ? "0" : "2");
                }
                // cx decides which promotion fields survive, overwriting the values put above: 0
                // clears both the kb and zd fields, 1 keeps only kb_id, kbcxmc and kbcxdh, 2 keeps
                // only zdcx_id, zdcxmc and zdcxdh, and 3 keeps both groups.
                if (cx == 0) {
                    object.put("kb_id", 0);
                    object.put("kbcxmc", "");
                    object.put("kbcxdh", "");
                    object.put("zdcx_id", 0);
                    object.put("zdcxmc", "");
                    object.put("zdcxdh", "");
                    object.put("bind_pro", "");
                    object.put("bind_pro_name", "");
                    object.put("whole_pro", "");
                    object.put("whole_pro_name", "");
                }
                if (cx == 1) {
                    object.put("zdcx_id", 0);
                    object.put("zdcxmc", "");
                    object.put("zdcxdh", "");
                    object.put("whole_pro", "");
                    object.put("whole_pro_name", "");

                    object.put("kb_id", bean.getKb_id());
                    object.put("kbcxmc", bean.getKbcxmc());
                    object.put("kbcxdh", bean.getKbcxdh());
                }
                if (cx == 2) {
                    object.put("bind_pro", "");
                    object.put("bind_pro_name", "");
                    object.put("kb_id", 0);
                    object.put("kbcxmc", "");
                    object.put("kbcxdh", "");

                    object.put("zdcx_id", bean.getZdcx_id());
                    object.put("zdcxmc", bean.getZdcxmc());
                    object.put("zdcxdh", bean.getZdcxdh());
                }
                if (cx == 3) {
                    object.put("kb_id", bean.getKb_id());
                    object.put("kbcxmc", bean.getKbcxmc());
                    object.put("kbcxdh", bean.getKbcxdh());

                    object.put("zdcx_id", bean.getZdcx_id());
                    object.put("zdcxmc", bean.getZdcxmc());
                    object.put("zdcxdh", bean.getZdcxdh());

                }
                object.put("num", bean.getSl());
                // In deposit mode sl carries the deposited count jc_num while num keeps the full
                // quantity.
                if (jcStatus) {
                    object.put("sl", bean.getJc_num());
                }
                object.put("detail_index", i);
                // A row with a coupon sends its code, the row's rebate as dzzk and the coupon
                // saving as dzyhje; other rows send an empty code and zeros.
                if (!TextUtils.isEmpty(bean.getDzbh())) {
                    LogUtils.i("结算时======折扣券信息  " + bean.getDzbh() + "===" + bean.getZk() + "===" + bean.getYhjMoney());
                    object.put("dzbh", bean.getDzbh());
                    object.put("dzzk", bean.getZk());
                    object.put("dzyhje", bean.getYhjMoney());
                } else {
                    object.put("dzbh", "");
                    object.put("dzzk", "0");
                    object.put("dzyhje", "0");
                }
                // guide_user_ftje splits the moneyEnd-rounded line amount between the chosen
                // guides by share; see getFtje.
                object.put("guide_user_ftje", getFtje(CommonUtils.moneyEnd(bean.getJe())));
                // Rows flagged isChange or isExit are sent with is_return 0.
                if (bean.isChange() || bean.isExit()) {
                    object.put("is_return", 0);
                }
                array.add(object);
            }
        }

        return array;
    }

    private JSONArray createDetailYhj() {
        // Same line layout as createDetail for the checked rows in selectList, without location,
        // cx-based promotion fields or coupon fields; goods_status is derived from cx and sl only.
        JSONArray array = new JSONArray();
        for (int i = 0; i < selectList.size(); i++) {
            SyShowPriceListEntity.DataBean bean = selectList.get(i);
            if (bean.isChecked()) {
                int cx = bean.getCx();
                int sl = bean.getSl();
                JSONObject object = new JSONObject();
                object.put("possptm", bean.getSpwym());
                object.put("goods_code", bean.getSpdm());
                object.put("goods_name", bean.getSpmc());
                object.put("color_code", bean.getGg1_dm());
                object.put("size_code", bean.getGg2_dm());
                object.put("guide_user_code", daoGouCode);
                object.put("guide_user_name", daoGouName);
                object.put("guide_user_ftbl", daoGouFt);
                object.put("refer_price", bean.getCkj());
                object.put("zk1", bean.getZk());
                object.put("rebate", bean.getZk());
                object.put("price", CommonUtils.moneyEnd(bean.getDj()));
                object.put("money", CommonUtils.moneyEnd(bean.getJe()));
                object.put("remark", bean.getBz());
                object.put("bind_pro", bean.getKbcxdh());
                object.put("whole_pro", bean.getZdcxdh());
                object.put("bind_pro_name", bean.getKbcxmc());
                object.put("whole_pro_name", bean.getZdcxmc());
                object.put("goods_status", cx > 0 ? "1" : sl > 0 ? "0" : "2");
                object.put("num", bean.getSl());
                object.put("detail_index", i);
                object.put("dzbh", "");
                object.put("dzzk", "0");
                object.put("dzyhje", "0");
                object.put("guide_user_ftje", getFtje(CommonUtils.moneyEnd(bean.getJe())));
                array.add(object);
            }
        }
        return array;
    }

    private String getFtje(double je) {
        // Splits je by the guides' integer shares. For shares "3,1" and je 100 the sum is 4 and
        // the result is "75.0,25.0"; with no shares it returns je alone, such as "100.0". A share
        // that is not an integer throws NumberFormatException.
        String rs = "";
        String[] r = daoGouFt.length() > 0 ? daoGouFt.split(",") : null;
        if (r != null && r.length > 0) {
            List<Integer> R = new ArrayList<>();
            double fs = 0;
            for (String v : r) {
                Integer tf = Integer.parseInt(v);
                fs += tf;
                R.add(tf);
            }
            int z = R.size();
            for (int i = 0; i < z; i++) {
                double jz = R.get(i) / fs * je;
                if (i == z - 1) {
                    rs += jz;
                } else {
                    rs += jz + ",";
                }
            }
        }
        return rs.length() == 0 ? "" + je : rs;
    }

    public String s4() {
        // Returns Double.toHexString of a random whole number in [65536, 131072) without its first
        // character.
        return Double.toHexString(Math.floor((Math.random() + 1.0) * 65536))
                .substring(1);
    }

    private JSONObject createRecord() {
        // Builds the receipt header from the current sale. It returns null after a toast when no
        // guide is chosen, so every caller checks for null. Only the first comma-separated guide
        // goes in, num sums sl over every row whether checked or not, and
        // UserManager.getUserInfo() must return an entity with a user name.
        JSONObject object = new JSONObject();
        object.put("shop_code", UserManager.getSYUserShopCode());
        UserInfoEntity infoEntity = UserManager.getUserInfo();
        object.put("zdr", CommonUtils.getString(infoEntity.getEntity().getUserName()));
        object.put("shr", CommonUtils.getString(infoEntity.getEntity().getUserName()));
        object.put("cashNum", "0");
        // final_money rounds totalPrice half-up to two places, so 99.995 is sent as 100.0.
        object.put("final_money", BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).doubleValue());
        object.put("pay_money", 0);
        object.put("change_money", 0);
        object.put("gkname", currentVip == null ? "" : currentVip.getCustomer_name());
        object.put("customer_code", currentVip == null ? "" : currentVip.getCustomer_sn());
        object.put("vip_code", currentVip == null ? "" : currentVip.getVip_code());
        LogUtils.i("生日优惠单据编号=======" + sryh_djbh);
        object.put("srcldh", sryh_djbh == null ? "" : sryh_djbh);
        object.put("kwdm", entitiesDTOKuWei != null ? entitiesDTOKuWei.getCode() : "");
        if (!TextUtils.isEmpty(old_djbh)) {
            object.put("old_record_code", old_djbh);
            object.put("init_code", old_djbh);
        }
        object.put("remark", remark);
        if (TextUtils.isEmpty(daoGouCode)) {
            showToast("请选择导购用户");
            return null;
        }
        String[] daoGouCodeList = daoGouCode.split(",");
        String[] daoGouNameList = daoGouName.split(",");
        object.put("trade_user_code", UserManager.getSYUserCode());
        object.put("trade_user_name", UserManager.getSYUserName());
        object.put("guide_user_code", daoGouCodeList[0]);
        object.put("guide_user_name", daoGouNameList[0]);
        object.put("cashDate", tvSell.getText().toString());
        int total = 0;
        for (SyShowPriceListEntity.DataBean bean : goodsList) {
            total += bean.getSl();
        }
        object.put("num", total);
        return object;
    }

    private JSONObject createRecordYhj() {
        // Header for coupon verification: like createRecord but without clerk names, location or
        // old receipt codes, with gkdm set to the customer number and num summed over selectList.
        // It also returns null, after a toast, when selectList is empty.
        JSONObject object = new JSONObject();
        object.put("shop_code", UserManager.getSYUserShopCode());
        object.put("cashNum", "0");
        object.put("final_money", BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).doubleValue());
        object.put("pay_money", 0);
        object.put("change_money", 0);
        object.put("gkname", currentVip == null ? "" : currentVip.getCustomer_name());
        object.put("customer_code", currentVip == null ? "" : currentVip.getCustomer_sn());
        object.put("gkdm", currentVip == null ? "" : currentVip.getCustomer_sn());
        object.put("vip_code", currentVip == null ? "" : currentVip.getVip_code());
        object.put("remark", remark);
        if (TextUtils.isEmpty(daoGouCode)) {
            showToast("请选择导购用户");
            return null;
        }
        String[] daoGouCodeList = daoGouCode.split(",");
        String[] daoGouNameList = daoGouName.split(",");
        object.put("trade_user_code", UserManager.getSYUserCode());
        object.put("trade_user_name", UserManager.getSYUserName());
        object.put("guide_user_code", daoGouCodeList[0]);
        object.put("guide_user_name", daoGouNameList[0]);
        object.put("cashDate", tvSell.getText().toString());
        int total = 0;
        if (selectList==null||selectList.size()==0){
            showToast("折扣券无法使用");
            return null;
        }
        for (SyShowPriceListEntity.DataBean bean : selectList) {
            total += bean.getSl();
        }
        object.put("num", total);

        return object;
    }


    private void prepareScan(boolean last) {
        // Without camera permission an explanation popup is shown first and its yes button goes on
        // to beforeStart; with permission the scan starts at once.
        int hasCameraPermission = ContextCompat.checkSelfPermission(SYXiaoShouActivity.this,
                Manifest.permission.CAMERA);
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {//缺少权限
            PermissionPopuWindown windown = (PermissionPopuWindown) new XPopup.Builder(this).
                    asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            windown.setYesOnClickListener(v -> {
                beforeStart(last);
                windown.dismiss();
            });
            windown.show();
        } else {
            beforeStart(last);
        }

    }

    @Override
    public void showGoodsPrice(SyShowPriceListEntity data) {
        // A successful reply with at least one row counts currCode in the scan tally; anything
        // else plays the failure tone and names currCode in a toast.
        if (data != null && data.getStatus() == 1 && data.getData() != null && data.getData().size() > 0) {
            showTip(currCode);
        } else {
            showErrorToast(currCode);
        }
    }

    @Override
    public void showErrorToast(String vipCode) {
        // Plays the failure tone; the toast text is built from currCode.
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort("此商品（" + currCode + "）,没有对应商品信息");
    }

    @Override
    public void showGoodsKCSL(ReadStockBean entity, List<SyShowPriceListEntity.DataBean> temp) {
        // Decides by stock whether a priced scan may enter the cart. fkcks comes from the shop
        // settings and stays 0 when missing or unparsable: 0 adds at once, 1 asks with a sure
        // button that adds anyway, 2 only informs and adds nothing. The reply's getData() must not
        // be null.
        int fkcks = 0;
        try {
            fkcks = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
            LogUtils.i("====库存控制状态=" + fkcks);//0不控制库存，1警告控制库存，2严格控制库存
        } catch (Exception o) {
            o.printStackTrace();
        }

        if (entity == null)
            return;

        List<ReadStockBean.DataBeanX.DataBean> data = entity.getData().getData();
        if (data != null && data.size() > 0) {
            ReadStockBean.DataBeanX.DataBean bean = data.get(0);
            //当前库存数量
            String sl = bean.getSl();

            try {
                // baseKcsl keeps the queried stock; a value that does not parse leaves the
                // previous one.
                baseKcsl = (int) Double.parseDouble(sl);
            } catch (NumberFormatException e) {

            }

            //判断是否控制库存
            if (fkcks == 0) {//不控制库存，直接添加
                // Without stock control smKcsl becomes the queried stock, 0 when it does not
                // parse, and the row is added carrying it.
                try {
                    smKcsl = (int) Double.parseDouble(sl);
                } catch (NumberFormatException e) {
                    smKcsl = 0;
                }

                //添加商品到列表
                addScanGoodsSm(temp, bean);
                return;
            }

            // An empty stock quantity counts as no stock.
            if (TextUtils.isEmpty(sl)) {//库存不足
                if (fkcks == 1) {//警告控制库存,只显示弹框提示，不加入商品
                    showAlertGoods("温馨提示", "该商品库存不足,是否添加?", 0, temp, bean);
                } else if (fkcks == 2) {
                    showAlertGoods("温馨提示", "该商品库存不足", 1, temp, bean);
                }
            } else {
                // count is the quantity of the first returned row. When the cart already holds
                // these goods, checkKcsl has set smKcsl to that row's kcsl minus its quantity;
                // otherwise smKcsl becomes the queried stock.
                if (temp.size() > 0) {
                    int count = temp.get(0).getSl();//当前要添加的数量
                    //购物车中没有该商品，取查询到的库存
                    if (!checkKcsl(bean, sl)) {
                        LogUtils.i("购物车不包涵添加商品====");
                        try {
                            smKcsl = (int) Double.parseDouble(sl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    isDanSm = false;
                    LogUtils.i("===库存数量==" + smKcsl + "===预添加的数量=" + count);
                    // The subtraction only tests the result and is undone in both branches, so
                    // smKcsl keeps the stock before this scan. With stock 5 and nothing in the
                    // cart, adding 1 leaves 4 and the row is added; with kcsl 5 and sl 2 in the
                    // cart, adding 4 gives 3 − 4 < 0 and the warning or refusal follows.
                    smKcsl = smKcsl - count;
                    if (smKcsl < 0) {//库存不足，不添加
                        smKcsl = smKcsl + count;
                        if (fkcks == 1) {//警告控制库存,只显示弹框提示，不加入商品
                            showAlertGoods("温馨提示", "该商品库存不足,是否添加?", 0, temp, bean);
                        } else if (fkcks == 2) {
                            showAlertGoods("温馨提示", "该商品库存不足", 1, temp, bean);
                        }
                    } else {
                        smKcsl = smKcsl + count;
                        //添加商品到列表
                        addScanGoodsSm(temp, bean);
                    }
                } else {//扫码没有数据
                    // A reply with no rows to add is handled as no stock.
                    if (fkcks == 1) {//警告控制库存,只显示弹框提示，不加入商品
                        showAlertGoods("温馨提示", "该商品库存不足,是否添加?", 0, temp, bean);
                    } else if (fkcks == 2) {
                        showAlertGoods("温馨提示", "该商品库存不足", 1, temp, bean);
                    }
                }
            }
        } else {//没有查到库存，按库存不足处理
            // No stock record at all: with fkcks 0 the one-argument addScanGoodsSm adds the rows
            // with kcsl "0".
            if (fkcks == 1) {//警告控制库存,只显示弹框提示，不加入商品
                showAlertGoods("温馨提示", "该商品库存不足,是否添加?", 0, temp, null);
            } else if (fkcks == 2) {
                showAlertGoods("温馨提示", "该商品库存不足", 1, temp, null);
            } else if (fkcks == 0) {//不控制库存，直接添加
                addScanGoodsSm(temp);
            }
        }
    }

    @Override
    public void showGoodsKCSLGkw(ReadStockBean entity, int position, String kwdm, String kwmc) {
        // Answers a location change for the row at position, started from the location-mode done
        // button; the loading view shown there is hidden first. fkcks 0 applies the new location
        // at once; otherwise the row's quantity is compared with the stock at the new location,
        // with no record counting as 0.
        baseHideLoading();
        int fkcks = 0;
        try {
            fkcks = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
            LogUtils.i("====库存控制状态=" + fkcks);//0不控制库存，1警告控制库存，2严格控制库存
        } catch (Exception o) {
            o.printStackTrace();
        }

        if (entity == null)
            return;

        List<ReadStockBean.DataBeanX.DataBean> data = entity.getData().getData();
        if (data != null && data.size() > 0) {
            ReadStockBean.DataBeanX.DataBean bean = data.get(0);
            //当前库存数量
            String sl = bean.getSl();

            // The position is checked against the cart size again, since rows can be removed while
            // the stock request is out.
            if (adapter.getData().size() > position) {


                SyShowPriceListEntity.DataBean datas = adapter.getData().get(position);

                if (fkcks == 0) {//0不控制库存，1警告控制库存，2严格控制库存
                    datas.setKwmc(kwmc);
                    datas.setKw_id(kwdm);
                    adapter.notifyDataSetChanged();
                } else {
                    try {
                        int kcsl = (int) Double.parseDouble(sl);
                        // For example, sl 3 at a location holding 2 opens the warning or notice,
                        // while sl 2 applies the change directly. A stock string that does not
                        // parse changes nothing.
                        if (datas.getSl() > kcsl) {//商品数量大于库存数量
                            if (fkcks == 1) {//警告控制库存,只显示弹框提示
                                showAlertGoodsGkw("温馨提示", "该商品库存不足,是否添加?", 0, datas, kcsl, position, kwdm, kwmc);
                            } else if (fkcks == 2) {
                                showAlertGoodsGkw("温馨提示", "该商品库存不足", 1, datas, kcsl, position, kwdm, kwmc);
                            }
                        } else {//商品数量小于等于库存数量
                            datas.setKwmc(kwmc);
                            datas.setKw_id(kwdm);
                            adapter.notifyDataSetChanged();
                        }

                    } catch (
                            NumberFormatException e) {

                    }
                }
            }
        } else {//没有查到库存，按库存不足处理
            LogUtils.i("没有查到库存数量，按没有库存处理");
            if (adapter.getData().size() > position) {
                SyShowPriceListEntity.DataBean datas = adapter.getData().get(position);

                if (fkcks == 0) {//0不控制库存，1警告控制库存，2严格控制库存
                    datas.setKwmc(kwmc);
                    datas.setKw_id(kwdm);
                    adapter.notifyDataSetChanged();
                } else {
                    try {
                        if (fkcks == 1) {//警告控制库存,只显示弹框提示
                            showAlertGoodsGkw("温馨提示", "该商品库存不足,是否添加?", 0, datas, 0, position, kwdm, kwmc);
                        } else if (fkcks == 2) {
                            showAlertGoodsGkw("温馨提示", "该商品库存不足", 1, datas, 0, position, kwdm, kwmc);
                        }

                    } catch (
                            NumberFormatException e) {

                    }
                }
            }
        }
    }

    @Override
    public void showCouponList(SYCouponEntity entity) {
        // Sorts the member's coupons by xpstatus parsed as a number: 1 goes to "dai", 4 to "yi",
        // anything else to "guo", and each coupon's selection is cleared before the chooser opens.
        // A non-numeric xpstatus throws.
        if (entity != null && entity.getData() != null && entity.getData().getData().size() > 0) {
            List<SYCouponEntity.DataDTOX.DataDTO> datas = entity.getData().getData();
            HashMap<String, List<SYCouponEntity.DataDTOX.DataDTO>> map = new HashMap<>();
            List<SYCouponEntity.DataDTOX.DataDTO> dai = new ArrayList<>();//未使用
            List<SYCouponEntity.DataDTOX.DataDTO> yi = new ArrayList<>();//已使用
            List<SYCouponEntity.DataDTOX.DataDTO> guo = new ArrayList<>();//已过期
            for (SYCouponEntity.DataDTOX.DataDTO bean : datas) {
                bean.setSelect(false);
                int type = (int) Double.parseDouble(bean.getXpstatus());
                bean.setType(type);
                if (type == 1) {
                    dai.add(bean);
                } else if (type == 4) {//已使用
                    yi.add(bean);
                } else {//已过期
                    guo.add(bean);
                }
            }

            map.put("dai", dai);
            map.put("yi", yi);
            map.put("guo", guo);
            showChooseCouponView(map);
        } else {
            showToast("没有可用的优惠券");
        }

    }

    /**
     * 显示选择优惠券列表
     */
    private void showChooseCouponView(HashMap<String, List<SYCouponEntity.DataDTOX.DataDTO>> map) {
        // The chosen code, name and amount are written into couponPopup, so this must run while
        // couponPay's popup exists.
        BottomChooseCouponPopuWindow bottomChooseCouponPopuWindow = (BottomChooseCouponPopuWindow) new XPopup.Builder(this).asCustom(new BottomChooseCouponPopuWindow(this, map, "2"));
        bottomChooseCouponPopuWindow.setOnEnsureClick((code, vipm, name) -> {
            couponPopup.setCouponCode(code);
            couponPopup.setCouponName(name);
            couponPopup.setInputMoney(vipm);
        });
        bottomChooseCouponPopuWindow.show();

    }

    @Override
    public void showCouponInfo2(SYCouponInfoEntity entity, String code, CouponInfoBean bean) {
        // Applies a verified discount coupon to the cart. selectList is cleared first, whatever
        // the reply says.
        selectList.clear();
        if (entity != null && entity.getStatus() == 1 && entity.getData() != null) {
            couponPopup.dismiss();
            LogUtils.json(coupons);
            LogUtils.i(code);
            // A code is refused once it is in coupons. It is recorded only after the rebate is
            // parsed, so a parse failure leaves it unused.
            if (coupons.contains(code)) {
                baseShowToast("该折扣券已使用");
                return;
            }
            String rebate = bean.getData().getCoupon().getRebate();
            double tobig;//折扣
            try {
                tobig = Double.parseDouble(rebate);
            } catch (NumberFormatException e) {
                baseShowToast("折扣券无法使用");
                return;
            }
            coupons.add(code);

            SYCouponInfoEntity.Coupon.DataBean couponInfo1 = entity.getData().getData();
            if (couponInfo1 != null) {
                //1.先获取全部的
                List<SyShowPriceListEntity.DataBean> datas = adapter.getData();
                //2.折扣券能使用的商品
                List<SYCouponInfoEntity.Coupon.DataBean.GoodsOkBean> goods_ok = couponInfo1.getGoods_ok();
                //3.循坏比较获取符合折扣的
                for (SyShowPriceListEntity.DataBean bean1 : datas) {
                    // Every cart row, not only those in selectList, takes the first goods_ok entry
                    // with the same spdm, gg1_dm and gg2_dm. Its price is rebuilt from ckj times
                    // the rebate and the saving kept as yhjMoney and per unit as yhjMoneyTag: ckj
                    // 200, rebate 0.8, sl 2 and je 360 give dj 160, je 320, yhjMoney 40 and
                    // yhjMoneyTag 20.
                    for (SYCouponInfoEntity.Coupon.DataBean.GoodsOkBean bean2 : goods_ok) {
                        LogUtils.i(bean1.getSpdm());
                        if (bean1.getSpdm().equals(bean2.getGoods_code())
                                && bean1.getGg1_dm().equals(bean2.getColor_code())
                                && bean1.getGg2_dm().equals(bean2.getSize_code())) {
                            bean1.setYhjName(couponPopup.getCouponName());
                            bean1.setDzbh(code);
                            //使用折扣券前的金额
                            double yhjMoney = bean1.getJe();

                            //原单价
                            double ddj = !TextUtils.isEmpty(bean1.getCkj()) ? Double.parseDouble(bean1.getCkj()) : 0;
                            bean1.setZk(tobig);
                            LogUtils.i("==========新单价  " + ddj * tobig);
                            bean1.setDj(ddj * tobig);
                            bean1.setJe(bean1.getDj() * bean1.getSl());
                            LogUtils.i(yhjMoney + "  抵扣金额======  " + bean1.getJe());
                            yhjMoney = yhjMoney - bean1.getJe();
                            bean1.setYhjMoney(NumberUtils.fromatDouble2(yhjMoney));
                            bean1.setYhjMoneyTag(NumberUtils.fromatDouble2(yhjMoney / bean1.getSl()));
                            // The manual-edit flag makes later promotion requests send sp_status
                            // 21 and is_apply_zsz_dzk 0 for this row.
                            bean1.setIs_change_price_rebate(true);
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            // Totals are redrawn even when the reply held no goods data.
            jiSuanJiaGe();
        } else {
            showToast(entity != null ? entity.getMessage() : "折扣券无法使用");
        }
    }

    @Override
    public void verify(String couponCode, Boolean ok, String message) {
        // A successful check fetches the coupon details for the current member, which must not be
        // null.
        if (ok) {
            mPresenter.getCouponInfo(couponCode, currentVip.getVip_code(), currentVip.getTel(), "lq", "");
        } else {
            showToast(message);
        }
    }


    @Override
    public void showSalesErrorList(SalesErrorListBean bean, boolean ok) {
        // Opens the error-receipt list when the reply holds entries; a null reply or null list
        // shows nothing.
        if (bean != null && bean.getData() != null) {
            if (bean.getData().size() > 0) {
                Intent intent = new Intent(SYXiaoShouActivity.this, SYSalesListErrorActivity.class);
                intent.putExtra("SALES_ERROR_DATA", (Serializable) bean.getData());
                startActivity(intent);
            } else {
                ToastUtils.showShort("没有查询到异常小票");
            }
        }
    }

    @Override
    public void showGoodsPackageInfo(GoodsPackageBean bean, int size) {
        // Answers getPackageInfo for a bag row. With components, both held lists are cleared and
        // the components are priced as a new batch, each quantity times size (the bag quantity),
        // so a component of 2 in a bag of 3 asks for 6. Without components, the held database rows
        // are added as ordinary goods if any, else the held price-lookup rows.
        if (bean != null) {
            List<GoodsPackageBean.DataBean> data = bean.getData();
            if (data != null && data.size() > 0) {
                packageTempList.clear();
                packageTempList2.clear();
                JSONArray jsonArray = new JSONArray();
                for (GoodsPackageBean.DataBean dataBean : data) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sptm", (dataBean.getSpdm() + "," + dataBean.getGg1dm() + "," + dataBean.getGg2dm()));
                    jsonObject.put("sl", dataBean.getSl() * size);
                    jsonArray.add(jsonObject);
                }
                // isDanSm selects "sm" for scanned bags and "xz" otherwise; the reply comes back
                // through showGoodsPriceList without sound, like any batch.
                mPresenter.getGoodPriceList(jsonArray.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0", isDanSm ? "sm" : "xz", false, vipCode, khwymkz, "");
            } else {
                LogUtils.i(packageTempList.size() + "==" + packageTempList2.size());
                //不是材料包
                if (packageTempList.size() > 0) {
                    // 直接查询出来的商品列表
                    addGoodsShowList(packageTempList);
                    packageTempList.clear();
                } else if (packageTempList2.size() > 0) {//扫码出来的商品列表
                    addScanList(packageTempList2);
                    packageTempList2.clear();
                }
            }
        }
    }

    @Override
    public void showKuweiList(SyKuweiBean bean, boolean isMore) {
        // A non-drawer request (isMore false) with data only caches the list. Every other reply
        // feeds the drawer: the first page opens it, entries are mapped to code and name and
        // appended, and load-more is marked finished after each reply. No data shows the empty
        // view on the first page.
        if (!isMore) {
            if (bean != null && bean.getData() != null) {
                kuWeiList = bean.getData().getData();
                return;
            }
        }

        binding.tvTitle.setText("库位");
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }

        if (bean != null && bean.getData() != null) {
            // filterIndex rises after each reply with data, so later replies append without
            // reopening the drawer.
            filterIndex++;
            List<SyKuweiBean.DataBeanX.DataBean> data = bean.getData().getData();
            List<CommonFilterEntity.EntitiesDTO> temp = new ArrayList<>();
            if (data != null && data.size() > 0) {
                for (SyKuweiBean.DataBeanX.DataBean datum : data) {
                    CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                    dto.setCode(datum.getKwdm());
                    dto.setName(datum.getKwmc());
                    temp.add(dto);
                }
            }

            resultAdapter.addData(temp);
            binding.srCondition.finishLoadMoreWithNoMoreData();
        } else {//没有数据
            if (filterIndex == 1) {
                resultAdapter.setEmptyView(R.layout.base_empty);
            } else {
                binding.srCondition.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showGuideList(SyGuideEntity bean) {
        // Makes the logged-in user, matched by getSYUserDydm, the default guide and takes their
        // rebate range as the bounds. min starts at -1 so the guide's minimum replaces it, while
        // max only rises above 1: "0.6" and "0.95" give min 0.6 and max 1. An unparsable minimum
        // also skips the maximum, leaving 0 and 1; each user_code must not be null.
        if (bean != null && bean.getData() != null) {
            if (bean.getData().getData() != null) {
                if (bean.getData().getData().size() > 0) {
                    guidListAll = bean.getData().getData();

                    String currentCode = UserManager.getSYUserDydm();
                    //最大值和最小值 从导购中获取
                    min = -1;
                    max = 1;
                    for (SyGuideEntity.DataDTOX.DataDTO datum : guidListAll) {
                        if (datum.getUser_code().equals(currentCode)) {
                            double min2 = 0;
                            double max2 = 1;
                            try {
                                min2 = Double.parseDouble(datum.getMin_rebate());
                                max2 = Double.parseDouble(datum.getMax_rebate());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (min < min2) {
                                min = min2;
                            }

                            if (max2 > max) {
                                max = max2;
                            }

                            daoGouName = datum.getUserName();
                            daoGouCode = currentCode;
                            tvGuid.setText(daoGouName);
                            LogUtils.i(max + "===导购最大最小折扣=======" + min);
                            break;
                        }
                    }

                }
            }
        }
    }

    @Override
    public void showGoodsExchange(GoodsExchangeBean bean, List<SyShowPriceListEntity.DataBean> list, boolean isPackage) {
        // Answers one exchange check. A listed item marks rows with the same spdm as exchange
        // goods with its money and points, skipping values that do not parse. isPackage true
        // updates the passed rows, which are not in the cart yet; false updates the cart.
        if (bean != null && bean.getData() != null) {
            List<GoodsExchangeBean.DataBeanX.DataBean> datas = bean.getData().getData();
            if (datas != null && datas.size() > 0) {
                GoodsExchangeBean.DataBeanX.DataBean dataBean = datas.get(0);
                if (isPackage) {
                    for (SyShowPriceListEntity.DataBean datum : list) {
                        if (datum.getSpdm().equals(dataBean.getSpdm())) {
                            datum.setExchange(true);
                            try {
                                datum.setExchange_je(Double.parseDouble(dataBean.getMoney()));
                                datum.setExchange_point(Double.parseDouble(dataBean.getPoint()));
                            } catch (NumberFormatException e) {

                            }
                        }
                    }
                } else {
                    for (SyShowPriceListEntity.DataBean datum : goodsList) {
                        if (datum.getSpdm().equals(dataBean.getSpdm())) {
                            datum.setExchange(true);
                            try {
                                datum.setExchange_je(Double.parseDouble(dataBean.getMoney()));
                                datum.setExchange_point(Double.parseDouble(dataBean.getPoint()));
                            } catch (NumberFormatException e) {

                            }
                        }
                    }
                }
            }
            // The chain moves on to the next row only for a non-null reply with data; a null reply
            // stops it here.
            checkNum++;
            //获取积分兑换
            if (isPackage) {
                checkGoodsExStatusOrder(list);
            } else {
                checkGoodsExStatus(list);
            }
        }
    }

    @Override
    public void showCouponFail(String t) {
        showToast(t);
    }

    /**
     * @param goodsInfo 新添加的商品
     */
    private boolean checkKcsl(ReadStockBean.DataBeanX.DataBean goodsInfo, String kcsl) {
        // Looks for a cart row with the same goods code, name and gg1_mc as the stock record's
        // colour name. When found, smKcsl becomes that row's kcsl minus its quantity, so "10" and
        // 4 give 6, and true is returned; a null or unparsable kcsl leaves smKcsl as it was.
        boolean isHasShop = false;
        for (SyShowPriceListEntity.DataBean bean : adapter.getData()) {
            if (bean.getSpdm().equals(goodsInfo.getGoodsCode())
                    && bean.getSpmc().equals(goodsInfo.getGoodsName())
                    && bean.getGg1_mc().equals(goodsInfo.getColorName())) {
                LogUtils.i(smKcsl + " 购物车包涵===已添加的数量" + bean.getSl() + "===" + bean.getKcsl());
                //购物车中商品的库存总数-已添加的数量
                try {
                    if (bean.getKcsl() != null)
                        smKcsl = (int) Double.parseDouble(bean.getKcsl()) - bean.getSl();
                } catch (NumberFormatException e) {

                }
                isHasShop = true;
                break;
            }
        }
        return isHasShop;
    }

    /**
     * total counts every scan and skuNum counts distinct codes. codes and goodMap gain an entry
     * together, so goodMap.get never misses for a code already listed. For example, scans A, A, B
     * count total 3 and SKU 2. This screen's layout has no tip view, so tvTip stays null and the
     * counts are not shown.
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
        }else{
            Good good = goodMap.get(code);
            good.setNum(good.getNum() + 1);
        }

        if (tvTip != null) tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
    }

    private void beforeStart(boolean continuous) {
        // Continuous scans use QRCodeSyBluetoothActivity when BluetoothUtils reports a connected
        // scanner and QRCode3Activity otherwise; single scans use CamActivity.
        if (continuous) {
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
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }

    /**
     * Always uses request code 3, even for continuous scans, and passes no cart or location
     * extras.
     */
    private void startScanYhj(Class<?> cls, String title, boolean continuous) {
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra("key_title", title);
        intent.putExtra("key_continuous_scan", continuous);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN_YHJ, activityOptions.toBundle());
    }

    private void startScan(Class<?> cls, String title, boolean continuous) {
        // Passes the unique codes (spwym) already in the cart as KEY_WYM. In location mode KWDM
        // and KWMC carry the chosen location or the fallbacks "000" and "仓位1", overriding the KWDM
        // set just above, together with spkw and the cached location list.
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra("key_title", title);
        intent.putExtra("key_continuous_scan", continuous);

        List<SyShowPriceListEntity.DataBean> data = adapter.getData();
        ArrayList<String> wyms = new ArrayList<>();
        for (SyShowPriceListEntity.DataBean datum : data) {
            String spwym = datum.getSpwym();
            if (!TextUtils.isEmpty(spwym)) {
                wyms.add(spwym);
            }
        }

        intent.putStringArrayListExtra("KEY_WYM", wyms);
        if (entitiesDTOKuWei != null) {
            intent.putExtra("KWDM", entitiesDTOKuWei.getCode());
        }
        if (isKuWei) {
            intent.putExtra("KWDM", entitiesDTOKuWei != null ? entitiesDTOKuWei.getCode() : "000");
            intent.putExtra("KWMC", entitiesDTOKuWei != null ? entitiesDTOKuWei.getName() : "仓位1");
            intent.putExtra("KUWEI_TYPE", spkw);
            intent.putExtra("KUWEI_DATA", (Serializable) kuWeiList);
        }

        // continuous scans return a JSON list (request 2), single scans one code (request 1)
        ActivityCompat.startActivityForResult(this, intent, continuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, activityOptions.toBundle());
    }

    @Override
    protected void onResume() {
        // Reloads the pending orders for the shown sale date on every resume, so the badge follows
        // orders held or restored on other screens.
        super.onResume();
        LogUtils.i("==================onResume");
        mPresenter.getPendingOrder(tvSell.getText().toString(), UserManager.getSYUserShopCode(),"0");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guide selection (200): bounds reset to -1 and 1, then each chosen guide raises min to
        // its minimum and max to its maximum when larger, so guides (0.7, 0.95) and (0.8, 1.0)
        // give min 0.8 and max 1.0. Names, codes and shares are joined in order with commas. This
        // branch and 202 read data without a null check.
        if (resultCode == RESULT_OK && requestCode == 200) {
            min = -1;
            max = 1;
            Serializable guid_list = data.getSerializableExtra("guid_list");
            Serializable guid_list_all = data.getSerializableExtra("guid_list_all");
            if (guid_list_all!=null){
                guidListAll = (List<SyGuideEntity.DataDTOX.DataDTO>) guid_list_all;
            }
            if (guid_list != null) {
                guidList = (List<SyGuideEntity.DataDTOX.DataDTO>) guid_list;
                // An empty selection keeps the earlier guides and only re-shows their names.
                if (guidList.size() > 0) {
                    daoGouName = "";
                    daoGouCode = "";
                    daoGouFt = "";
                    for (int i = 0; i < guidList.size(); i++) {
                        double min = 0;
                        double max = 1;
                        try {
                            min = Double.parseDouble(guidList.get(i).getMin_rebate());
                            max = Double.parseDouble(guidList.get(i).getMax_rebate());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (this.min < min) {
                            this.min = min;
                        }
                        if (max > this.max) {
                            this.max = max;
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
            // Add-goods result (202): a JSON string is kept in currGoodsJson and priced as an "xz"
            // batch; an empty string falls back to the rows left in the local database.
            String reuslt_goods_car = data.getStringExtra("reuslt_goods_car");
            currGoodsJson = JSONArray.parseArray(reuslt_goods_car);
            LogUtils.json(currGoodsJson);
            if (TextUtils.isEmpty(reuslt_goods_car)) {
                List<GoodsDetailBean> goodsDetailBeans = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (goodsDetailBeans != null) {
                    showGoodsPriceList2(goodsDetailBeans);
                }
            } else {
                mPresenter.getGoodPriceList(reuslt_goods_car, UserManager.getSYUserShopCode(), "sy", "0", "xz", false, vipCode, khwymkz, "");
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            // Single scan (1): the code goes through oneScan like a hardware-scanner code.
            String result = CameraScan.parseScanResult(data);
            oneScan(result);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            // Continuous scan (2): the result extra is a JSON list priced as one "sm" batch
            // without sound, so its rows go to addScanGoods without a stock check.
            String json = data.getStringExtra(CameraScan.SCAN_RESULT);
            currGoodsJson = JSONArray.parseArray(json);

            //批量扫描
            isDanSm = true;
            LogUtils.e("onActivityResult: json" + json);
            if (json != null) {
                mPresenter.getGoodPriceList(json, UserManager.getSYUserShopCode(), "sy", "0", "sm", false, vipCode, khwymkz,"");
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_VIP_CODE_SCAN && data != null) {
            //vip扫描结束
            String tel = CameraScan.parseScanResult(data);
            // Member card scan (258): the code is shown in the lookup popup when it exists and is
            // looked up as a member.
            if (vipPopup != null)
                vipPopup.setCode(tel);
            mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), tel);
        } else if (resultCode == RESULT_OK && requestCode == 203) {
            // A pending order picked from history (203) is restored like the starting intent's
            // order.
            Serializable order = data.getSerializableExtra("order");
            showOrderDetail(order);
        } else if (resultCode == RESULT_OK && requestCode == 333) {
            //提交订单成功
            clearData();

            LogUtils.i("提交小票成功");
        } else if (resultCode == RESULT_OK && requestCode == 257) {
            // Result 257 comes from addVip (request 0x101) with the new member's phone, which is
            // shown and looked up.
            String tel = data.getStringExtra("tel");
            data.getStringExtra("name");
            if (vipPopup != null)
                vipPopup.setCode(tel);

            mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), tel);
        } else if (requestCode == 111 && resultCode == 200) {
            // Recharge (111) reports with result code 200 rather than RESULT_OK.
            baseShowToast("充值成功");
            if (!TextUtils.isEmpty(vipCode))
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
        } else if (requestCode == 211 && resultCode == 201) {
            // Refund (211) reports with result code 201; the member detail is reloaded by dto's
            // phone.
            ToastUtils.showLong("退款成功");
            mPresenter.getVipDetailList(dto.getTel(), UserManager.getSYUserShopCode(), "");
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_YHJ && data != null) { // 页面带回了二维码扫描结果
            // Coupon scan (3) fills the code field of the coupon popup.
            String result = CameraScan.parseScanResult(data);
            couponPopup.setCouponCode(result);
        }
    }

    private void releaseSoundPool() {
        // Pauses and releases the pool once; clearing the field makes a second call do nothing.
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

    private void oneScan(String result) {
        // Prices one scanned code as a batch of quantity 1 with needPlaySound true, so
        // showGoodsPriceList goes on to a stock check. isDanSm marks the lookup as a scan for
        // package handling.
        JSONArray all = new JSONArray();
        JSONObject jom = new JSONObject();
        jom.put("sptm", result);
        jom.put("sl", "1");
        jom.put("syfs", "sm");
        all.add(jom);

        isDanSm = true;
        // With spkw and qydkuwei both "1", a location picker opens first, preset to the order
        // location or "000"; the pick becomes dsKwdm and dskwmc and is sent with the request.
        // Otherwise dsKwdm is the order location or "000" and the request carries no location.
        if ("1".equals(spkw) && "1".equals(qydkuwei)) {
            BottomChooseKuWeiPopupWindow window = (BottomChooseKuWeiPopupWindow) new XPopup.Builder(this)
                    .asCustom(new BottomChooseKuWeiPopupWindow(this, kuWeiList, entitiesDTOKuWei != null ? entitiesDTOKuWei.getCode() : "000", "默认库位"));
            window.show();
            window.setOnEnsureClick(new BottomChooseKuWeiPopupWindow.OnEnsureClick() {
                @Override
                public void onClick(String dskwdm, String kwmc) {
                    dsKwdm = dskwdm;
                    dskwmc = kwmc;

                    mPresenter.getGoodPriceList(all.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0", "sm", true, vipCode, khwymkz, dskwdm);
                }
            });
            return;
        }
        dsKwdm = entitiesDTOKuWei != null ? entitiesDTOKuWei.getCode() : "000";
        mPresenter.getGoodPriceList(all.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0", "sm", true, vipCode, khwymkz, "");
    }

    public void showOrderDetail(Serializable dataBean) {
        // Restores a held order: header from its record, rows from its detail lines. vipCode must
        // not be null, since length() is called on it, and numeric detail fields must parse or
        // Double.valueOf and Integer.valueOf throw.
        if (dataBean != null) {
            SYHoldOrderEntity dataBean1 = (SYHoldOrderEntity) dataBean;
            SYHoldOrderEntity.DataBean.RecordBean record = dataBean1.getData().getRecord();
            List<SYHoldOrderEntity.DataBean.RecordDetailBean> record_detail = dataBean1.getData().getRecord_detail();
            if (record != null) {
                tvSell.setText(CommonUtils.getString(record.getCashDate()));
                vipCode = record.getVip_code();
                if (vipCode.length() > 0) {
                    currentVip = new SyVipListEntity.DataDTOX.DataDTO();
                    currentVip.setCustomer_name(record.getVip_name());
                    currentVip.setCustomer_sn(record.getCustomer_code());
                    currentVip.setVip_code(record.getVip_code());
                    pick = true;
                    mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
                } else {
                    vipCode = "";
                }

                remark = record.getRemark();
                tvNote.setText(remark);
                if (isKuWei) {
                    String kw_name = record.getKwmc();
                    String kw_id = record.getKw_id();
                    if (!TextUtils.isEmpty(kw_name)) {
                        tvKuWei.setText(kw_name);
                        entitiesDTOKuWei = new CommonFilterEntity.EntitiesDTO();
                        entitiesDTOKuWei.setName(kw_name);
                        entitiesDTOKuWei.setCode(kw_id);
                    }
                }
            }
            // The guide is taken from the first detail line.
            if (record_detail != null && record_detail.size() > 0) {
                daoGouCode = record_detail.get(0).getGuide_user_code();
                daoGouName = record_detail.get(0).getGuide_user_name();
                tvGuid.setText(CommonUtils.getString(daoGouName));
                SyShowPriceListEntity syShowPriceListEntity = new SyShowPriceListEntity();
                List<SyShowPriceListEntity.DataBean> dataBeans = new ArrayList<>();
                for (int i = 0; i < record_detail.size(); i++) {
                    SyShowPriceListEntity.DataBean dataBean3 = new SyShowPriceListEntity.DataBean();
                    SYHoldOrderEntity.DataBean.RecordDetailBean recordDetailBean = record_detail.get(i);
                    int goodsStatus = 0;
                    try {
                        goodsStatus = Integer.parseInt(recordDetailBean.getGoods_status());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtils.i("getReceipt_record_detail_id===" + recordDetailBean.getReceipt_record_detail_id());
                    dataBean3.setGoods_sort_index(recordDetailBean.getReceipt_record_detail_id());
                    dataBean3.setGg1_dm(recordDetailBean.getColor_code());
                    dataBean3.setGg1_mc(recordDetailBean.getColor_name());
                    dataBean3.setGg2_dm(recordDetailBean.getSize_code());
                    dataBean3.setGg2_mc(recordDetailBean.getSize_name());
                    LogUtils.i(recordDetailBean.getKwmc() + "=====" + recordDetailBean.getKwdm());
                    dataBean3.setKwmc(recordDetailBean.getKwmc());
                    dataBean3.setKw_id(recordDetailBean.getKwdm());

                    dataBean3.setSpdm(recordDetailBean.getGoods_code());
                    dataBean3.setSpmc(recordDetailBean.getGoods_name());
                    dataBean3.setCkj(recordDetailBean.getCkj());
                    dataBean3.setZk(Double.valueOf(recordDetailBean.getRebate()));
                    dataBean3.setJe(Double.valueOf(recordDetailBean.getMoney()));
                    dataBean3.setDj(Double.valueOf(recordDetailBean.getPrice()));
                    dataBean3.setSl(Integer.valueOf(recordDetailBean.getNum()));
                    dataBean3.setBzj(recordDetailBean.getRefer_price());
                    dataBean3.setSpzk(Double.valueOf(recordDetailBean.getRebate()));
                    dataBean3.setKbcxdh(recordDetailBean.getKbcxdh());
                    dataBean3.setKbcxmc(recordDetailBean.getKbcxmc());
                    dataBean3.setZdcxdh(recordDetailBean.getZdcxdh());
                    dataBean3.setZdcxmc(recordDetailBean.getZdcxmc());
                    dataBean3.setZjf(recordDetailBean.getZjf());
                    // Only goods_status 1 restores as a promotion row (cx 1); the status itself is
                    // kept in goods_status.
                    dataBean3.setCx(goodsStatus == 1 ? 1 : 0);
                    dataBean3.setGoods_status(goodsStatus);
                    dataBean3.setBz(recordDetailBean.getRemark());
                    LogUtils.i("促销状态====" + dataBean3.getCx());
                    dataBean3.setSmall_img(recordDetailBean.getSmall_img());
                    dataBean3.setBig_img(recordDetailBean.getBig_img());
                    dataBeans.add(dataBean3);
                }
                // Rows are sorted by their saved detail id, ascending.
                Collections.sort(dataBeans, new Comparator<SyShowPriceListEntity.DataBean>() {
                    @Override
                    public int compare(SyShowPriceListEntity.DataBean a, SyShowPriceListEntity.DataBean b) {
                        return Integer.compare(a.getGoods_sort_index(), b.getGoods_sort_index());
                    }
                });
                syShowPriceListEntity.setData(dataBeans);
                syShowPriceListEntity.setStatus(1);
                // The cart is emptied before the restored rows are added, so restoring replaces
                // the cart.
                goodsList.clear();
                List<SyShowPriceListEntity.DataBean> data = new ArrayList<>();
                for (SyShowPriceListEntity.DataBean dataBean2 : dataBeans) {
                    // Attribute codes come from currGoodsJson only where the row has none; the
                    // first match by spdm, gg1dm and gg2dm also sets kcsl.
                    if (currGoodsJson != null) {
                        for (Object object : currGoodsJson) {
                            JSONObject jsonObject = (JSONObject) object;
                            String spdm = jsonObject.getString("spdm");
                            String gg1dm = jsonObject.getString("gg1dm");
                            String gg2dm = jsonObject.getString("gg2dm");
                            String kcsl = jsonObject.getString("kcsl");
                            if (spdm.equals(dataBean2.getSpdm()) && gg1dm.equals(dataBean2.getGg1_dm()) && gg2dm.equals(dataBean2.getGg2_dm())) {
                                dataBean2.setKcsl(kcsl);
                                if (dataBean2.getPpdm() == null) {
                                    dataBean2.setPpdm(jsonObject.getString("ppdm"));
                                }
                                if (dataBean2.getDldm() == null) {
                                    dataBean2.setDldm(jsonObject.getString("dldm"));
                                }
                                if (dataBean2.getJjdm() == null) {
                                    dataBean2.setJjdm(jsonObject.getString("jjdm"));
                                }
                                if (dataBean2.getNddm() == null) {
                                    dataBean2.setNddm(jsonObject.getString("nddm"));
                                }
                                if (dataBean2.getXldm() == null) {
                                    dataBean2.setXldm(jsonObject.getString("xldm"));
                                }
                                if (dataBean2.getSx1dm() == null) {
                                    dataBean2.setSx1dm(jsonObject.getString("sx1dm"));
                                }
                                if (dataBean2.getSx2dm() == null) {
                                    dataBean2.setSx2dm(jsonObject.getString("sx2dm"));
                                }
                                if (dataBean2.getSx3dm() == null) {
                                    dataBean2.setSx3dm(jsonObject.getString("sx3dm"));
                                }
                                if (dataBean2.getSx4dm() == null) {
                                    dataBean2.setSx4dm(jsonObject.getString("sx4dm"));
                                }
                                if (dataBean2.getSx5dm() == null) {
                                    dataBean2.setSx5dm(jsonObject.getString("sx5dm"));
                                }
                                if (dataBean2.getSx6dm() == null) {
                                    dataBean2.setSx6dm(jsonObject.getString("sx6dm"));
                                }
                                break;
                            }
                        }
                    }
                    if (jcStatus) {
                        dataBean2.setJcStatus(true);
                        dataBean2.setJc_num(dataBean2.getSl());
                    }
                    data.add(dataBean2);
                }
                // With points exchange on, the rows are added only at the end of the exchange
                // chain, which has no birthday or promotion step; otherwise they are added and
                // totalled directly.
                if (isShowEx) {
                    checkNum = 0;
                    checkGoodsExStatusOrder(data);
                } else {
                    adapter.addData(data);
                    jiSuanJiaGe();
                }
            }
        }
    }

    public void showMyDialog() {
        // An empty note is ignored, so this dialog cannot clear the order remark.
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

    private void update(int p) {
        // Recomputes je for the row at p as sl times dj rounded half-up to two places, so 3 ×
        // 19.99 gives 59.97, then re-sends promotions and redraws totals.
        for (int j = 0; j < adapter.getData().size(); j++) {
            if (p == j) {
                SyShowPriceListEntity.DataBean dataBean = adapter.getData().get(j);
                double je = BigDecimal.valueOf(dataBean.getSl() * dataBean.getDj()).setScale(2, RoundingMode.HALF_UP).doubleValue();
                dataBean.setJe(je);
            }
        }
        adapter.notifyDataSetChanged();
        LogUtils.i("==========刷新促销");
        getPromotion(adapter.getData());
        jiSuanJiaGe();
    }

    private void showAlert(SyShowPriceListEntity.DataBean cBean, String title, String msg, int pos, int sl) {
        // Stock-warning confirmation for the plus button. Confirming sets the new quantity and
        // lowers kcsl by the increase, so kcsl "10" going from 5 to 7 becomes "8.0"; cancelling
        // keeps the row as it was.
        AlertPopuWindow popup = (AlertPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertPopuWindow(this, title, msg));
        popup.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = sl - cBean.getSl();// 需要再扣掉的 例如变动7-5 =2
                cBean.setSl(sl);
                String kcsl = cBean.getKcsl();
                if (kcsl != null) {
                    double i = Double.parseDouble(kcsl);
                    cBean.setKcsl(String.valueOf(i - number));
                }
                update(pos);
            }
        });
        popup.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        popup.show();
    }

    private void showAlert(String title, String msg, int type) {
        // One-button notice used under strict stock control; neither button changes the row.
        AlertPopuWindow popup = (AlertPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertPopuWindow(this, title, msg, "我知道了"));
        popup.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        popup.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        popup.show();
    }

    private void jia(SyShowPriceListEntity.DataBean item, int p) {
        // Adds one to the quantity; -1 jumps to 1 because the minus button goes from 1 to -1, so 0
        // never appears.
        int i = item.getSl();
        if (i == -1) {
            i = i + 2;
        } else {
            i = i + 1;
        }
        double parseDouble;
        try {
            parseDouble = Double.parseDouble(item.getKcsl());
        } catch (Exception e) {
            parseDouble = 0;
            e.printStackTrace();
        }
        // Stock is the integer part of kcsl, 0 when it does not parse. fkckz 1 asks through
        // showAlert, 2 refuses, and 0, also used when the setting is missing, proceeds; negative
        // quantities skip the check.
        int result = (int) parseDouble;
        int fkckz;
        try {
            fkckz = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
        } catch (Exception e) {
            e.printStackTrace();
            fkckz = 0;
        }
        LogUtils.i(i + "==jia===" + result);
        if (i > 0) {
            if (i > result) {
                if (fkckz == 1) {
                    showAlert(item, "温馨提示", "该商品库存不足,是否添加?", p, i);
                    return;
                } else if (fkckz == 2) {
                    showAlert("温馨提示", "该商品库存不足", 1);
                    return;
                }
            }
        }
        item.setSl(i);
        // After adding, kcsl becomes that integer part minus 1, so kcsl "4.0" with sl 2 ends as sl
        // 3 and kcsl "3".
        i = result - 1;
        LogUtils.i("kcsl============  " + i);
        item.setKcsl(i + "");
        update(p);

    }

    public void jiSuanJiaGe() {
        // Totals are rebuilt from scratch on each call. totalAll sums ckj × sl over all rows,
        // checked or not. An empty ckj counts as 0. Count and price include checked rows only.
        totalCount = 0;
        totalPrice = 0;
        totalAll = 0;
        LogUtils.i("计算商品明细数据量====" + adapter.getData().size());
        for (int i = 0; i < adapter.getData().size(); i++) {
            SyShowPriceListEntity.DataBean goodsBean = adapter.getData().get(i);
            totalAll += (TextUtils.isEmpty(goodsBean.getCkj()) ? 0 : Double.parseDouble(goodsBean.getCkj())) * goodsBean.getSl();
            // The first row's location becomes the order location once per sale and only while
            // none is chosen; defaultKuWei blocks it until clearData.
            if (i == 0) {
                String kwmc = goodsBean.getKwmc();
                if (!TextUtils.isEmpty(kwmc)) { // 默认给出第一个商品的仓库
                    if (!defaultKuWei) {
                        if (entitiesDTOKuWei == null) {
                            defaultKuWei = true;
                            tvKuWei.setText(kwmc);
                            entitiesDTOKuWei = new CommonFilterEntity.EntitiesDTO();
                            entitiesDTOKuWei.setName(kwmc);
                            entitiesDTOKuWei.setCode(goodsBean.getKw_id());
                        }
                    }
                }
            }
            // Checked rows add sl to the count and moneyEnd(je) to the price in both branches,
            // whether or not je still equals dj times sl.
            if (goodsBean.isChecked()) {
                double je = goodsBean.getJe();
                if (NumberUtils.fromat2(je).equals(NumberUtils.fromat2(goodsBean.getDj() * goodsBean.getSl()))) {
                    totalCount += goodsBean.getSl();
                    LogUtils.i("===========" + CommonUtils.moneyEnd(je));
                    totalPrice += CommonUtils.moneyEnd(je);
                } else {// 改价
                    totalCount += goodsBean.getSl();
                    LogUtils.i("===========" + CommonUtils.moneyEnd(goodsBean.getJe()));
                    totalPrice += CommonUtils.moneyEnd(goodsBean.getJe());
                }
            }
        }
        // The sum is rounded once more by moneyEnd and shown with two decimals.
        totalPrice = CommonUtils.moneyEnd(totalPrice);
        tvCount.setText("共" + totalCount + "件商品");
        LogUtils.i("=====显示总金额  " + totalPrice);
        tvTotalPrice.setText("¥" + NumberUtils.fromat2(totalPrice));
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String tip) {
        // Ignored while the loading view is already shown.
        if (isShow) {
            return;
        }
        isShow = true;
        baseShowLoading(tip);
    }

    @Override
    public void hideLoading() {
        // Ignored while nothing is shown.
        if (!isShow) {
            return;
        }
        isShow = false;
        baseHideLoading();
    }


    @Override
    public void showVipList(SyVipListEntity dataBean) {
        // Only an empty or failed reply is handled: it shows the message and hides the loading
        // view.
        if (dataBean == null || dataBean.getData() == null || dataBean.getData().getData() == null || dataBean.getData().getData().size() <= 0) {
            showToast(dataBean == null ? "没有查到该会员" : dataBean.getMessage());
            hideLoading();
        }
    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean needPlaySound, String type) {
        // Handles every goods price reply. A single row without gg1_dm or gg2_dm rejects the whole
        // batch as an invalid barcode. The reply's getData() must not be null.
        if (entity != null) {
            List<SyShowPriceListEntity.DataBean> dataBeans = entity.getData();
            for (SyShowPriceListEntity.DataBean dataBean : dataBeans) {
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    showToast("条码无效");
                    hideLoading();
                    if (needPlaySound) {
                        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                    }
                    return;
                }
            }
            if (entity.getStatus() == 1 && dataBeans.size() > 0) {
                // Member pricing is applied to the new rows before any stock check.
                applyMemberDiscountOnGoods(dataBeans);
                try {
                    int i = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
                    LogUtils.i("====库存控制状态=" + i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A lookup sent with needPlaySound true, as oneScan sends it, reads stock for the
                // first row at dsKwdm and continues in showGoodsKCSL; all other batches go to
                // addScanGoods.
                if ("sm".equals(type) && needPlaySound) {// 扫码获取库存
                    SyShowPriceListEntity.DataBean dataBean = dataBeans.get(0);
                    mPresenter.readGoodsStock(UserManager.getSYUserShopCode(), dataBean.getSpdm() + "," + dataBean.getGg1_dm() + "," + dataBean.getGg2_dm(), dsKwdm, dataBean.getSpdm(), dataBean.getGg1_dm(), dataBean.getGg2_dm(), dataBeans);
                } else {
                    addScanGoods(dataBeans);
                }
            } else {
                showToast(entity.getMessage());
                if (needPlaySound)
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        } else {
            if (needPlaySound)
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            showToast("没有对应的商品信息");
        }
    }

    @Override
    public void showGoodsPriceListVip(SyShowPriceListEntity entity, boolean needPlaySound, String type) {
        // Answers the member re-pricing sent by setVipInfo. No rows are added: each cart row with
        // the same spdm, gg1_dm and gg2_dm takes dj, bzj, bzsj, zk, ckj, je and spzk from the
        // freshly priced row, after member pricing has been applied to it.
        if (entity != null) {
            List<SyShowPriceListEntity.DataBean> dataBeans = entity.getData();
            for (SyShowPriceListEntity.DataBean dataBean : dataBeans) {
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    showToast("条码无效");
                    hideLoading();
                    if (needPlaySound) {
                        soundPool.play(1, 1, 1, 0, 0, 1);
                    }
                    return;
                }
            }
            if (entity.getStatus() == 1 && dataBeans.size() > 0) {
                applyMemberDiscountOnGoods(dataBeans);
                if (goodsList != null && goodsList.size() > 0) {
                    for (SyShowPriceListEntity.DataBean dataBean : goodsList) {
                        for (SyShowPriceListEntity.DataBean dataBean1 : dataBeans) {
                            if (dataBean.getSpdm().equals(dataBean1.getSpdm()) && dataBean.getGg1_dm().equals(dataBean1.getGg1_dm()) && dataBean.getGg2_dm().equals(dataBean1.getGg2_dm())) {
                                dataBean.setDj(dataBean1.getDj());
                                dataBean.setBzj(dataBean1.getBzj());
                                dataBean.setBzsj(dataBean1.getBzsj());
                                dataBean.setZk(dataBean1.getZk());
                                dataBean.setCkj(dataBean1.getCkj());
                                dataBean.setJe(dataBean1.getJe());
                                dataBean.setSpzk(dataBean1.getSpzk());
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                jiSuanJiaGe();
            } else {
                showToast(entity.getMessage());
            }
        } else {
            showToast("没有对应的商品信息");
        }
    }

    public void showGoodsPriceList2(List<GoodsDetailBean> entity) {
        // Rows left in the local database after the add-goods screen; an empty list only shows a
        // toast.
        if (entity != null && entity.size() > 0) {
            addScanGoods2(entity);
        } else {
            showToast("未获取到商品信息");
        }
    }

    private void addScanGoodsSm(List<SyShowPriceListEntity.DataBean> resBeanList, ReadStockBean.DataBeanX.DataBean dataBean) {
        // Adds the rows of a stock-checked scan. refreshMoling runs first, so kept copies replace
        // rounded rows before new goods join. Rows take the order location when spkw is "2" and
        // one is chosen, or the per-scan location when spkw is "1".
        refreshMoling();//刷新默认模板数据
        List<SyShowPriceListEntity.DataBean> scanAddList = new ArrayList<>();
        LogUtils.i("扫描添加商品============addScanGoodsSm");
        List<SyShowPriceListEntity.DataBean> dataBeans = adapter.getData();
        for (SyShowPriceListEntity.DataBean dataBean1 : resBeanList) {
            if ("2".equals(spkw) && entitiesDTOKuWei != null) {//设置库位
                dataBean1.setKw_id(entitiesDTOKuWei.getCode());
                dataBean1.setKwmc(entitiesDTOKuWei.getName());
            } else if ("1".equals(spkw)) {
                dataBean1.setKw_id(dsKwdm);
                dataBean1.setKwmc(dskwmc);
            }

            // A unique code (spwym) already in the cart stops the whole batch, rows already
            // prepared included.
            for (SyShowPriceListEntity.DataBean bean : dataBeans) {
                String spwym = dataBean1.getSpwym();
                if (!TextUtils.isEmpty(spwym) && spwym.equals(bean.getSpwym())) {
                    LogUtils.i("============");
                    ToastUtils.showShort("唯一码商品不允许多次录入!");
                    return;
                }
            }
            // The row matching the stock record by code, name and colour name takes smKcsl as kcsl
            // and the queried stock as totalKcsl.
            if (dataBean != null && dataBean1.getSpdm().equals(dataBean.getGoodsCode()) && dataBean1.getSpmc().equals(dataBean.getGoodsName()) && dataBean1.getGg1_mc().equals(dataBean.getColorName())) {
                LogUtils.i("单扫设置库存数量==" + smKcsl);
                dataBean1.setKcsl(smKcsl + "");
                dataBean1.setTotalKcsl(dataBean.getSl());
            }
            if (jcStatus) {
                dataBean1.setJcStatus(jcStatus);
                dataBean1.setJc_num(dataBean1.getSl());
            }
            scanAddList.add(dataBean1);
        }
        applyMemberDiscountOnGoods(scanAddList);
        LogUtils.i("============addScanGoodsSm");
        // New rows go to the top, then the exchange, birthday and promotion chain starts.
        adapter.addData(0, scanAddList);

        checkExchange(scanAddList); //检查是否是兑换商品
    }

    private void refreshMoling() { //每当有商品添加进购物列表 如果是默认模板的情况 就先刷新显示默认模板的数据
        // Runs before each addition: if the cart is rounded off, its rows are replaced by the
        // copies in tempGoodsList, and isRefreshMoling asks the next promotion pass to spread the
        // saved SY_ML amount again.
        if (checkIsml()) {
            isRefreshMoling = true;
            adapter.getData().clear();
            //展示缓存的商品
            LogUtils.i("缓存的商品数量====" + tempGoodsList.size());
            adapter.addData(tempGoodsList);
        }
    }

    private void addScanGoodsSm(List<SyShowPriceListEntity.DataBean> resBeanList) {
        // Variant for scans without a stock record: the same location, duplicate and deposit
        // handling, but every row gets kcsl "0".
        refreshMoling();//刷新默认模板数据
        List<SyShowPriceListEntity.DataBean> scanAddList = new ArrayList<>();
        LogUtils.i("扫描添加商品============addScanGoodsSm");
        List<SyShowPriceListEntity.DataBean> dataBeans = adapter.getData();
        for (SyShowPriceListEntity.DataBean dataBean : resBeanList) {

            if ("2".equals(spkw) && entitiesDTOKuWei != null) {//设置库位
                dataBean.setKw_id(entitiesDTOKuWei.getCode());
                dataBean.setKwmc(entitiesDTOKuWei.getName());
            } else if ("1".equals(spkw)) {
                dataBean.setKw_id(dsKwdm);
                dataBean.setKwmc(dskwmc);
            }

            for (SyShowPriceListEntity.DataBean bean : dataBeans) {
                String spwym = dataBean.getSpwym();
                if (!TextUtils.isEmpty(spwym) && spwym.equals(bean.getSpwym())) {
                    LogUtils.i("============");
                    ToastUtils.showShort("唯一码商品不允许多次录入!");
                    return;
                }
            }

            if (jcStatus) {
                dataBean.setJcStatus(jcStatus);
                dataBean.setJc_num(dataBean.getSl());
            }
            dataBean.setKcsl("0");
            scanAddList.add(dataBean);
        }
        applyMemberDiscountOnGoods(scanAddList);
        LogUtils.i("============addScanGoodsSm");
        adapter.addData(0, scanAddList);
        checkExchange(scanAddList); //检查是否是兑换商品
    }

    private void addScanGoods2(List<GoodsDetailBean> resBeanList) {//将商询返回的数据添加到集合
        // With automatic_bag "1", rows flagged bag "1" are taken out of the list, held in
        // packageTempList, and their components requested; showGoodsPackageInfo adds what comes
        // back. The remaining rows are added now.
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null && syUserInfo.getZdkzb() != null) {
            String automatic_bag = syUserInfo.getZdkzb().getAutomatic_bag();
            LogUtils.i("automatic_bag======" + automatic_bag);
            if ("1".equals(automatic_bag)) {
                for (Iterator<GoodsDetailBean> it = resBeanList.iterator(); it.hasNext(); ) {
                    GoodsDetailBean goodsDetailBean = it.next();

                    String bag = goodsDetailBean.getBag();
                    if ("1".equals(bag)) {
                        LogUtils.i("开启整单商品并获取详情===" + goodsDetailBean.getSpmc() + "===" + goodsDetailBean.getGg1_mc() + goodsDetailBean.getGg2_mc());
                        getPackageGoodsInfo(goodsDetailBean.getSpdm(), goodsDetailBean.getGg1_dm(), goodsDetailBean.getGg2_dm(), goodsDetailBean.getSl());
                        packageTempList.add(goodsDetailBean); //添加到暂存集合
                        it.remove();
                    }
                }
            }
        }

        addGoodsShowList(resBeanList);
    }

    private void getPackageGoodsInfo(String goodsCode, String color, String size, int sl) {//添加整单商品
        mPresenter.getPackageInfo(goodsCode, color, size, sl);
    }

    private void addGoodsShowList(List<GoodsDetailBean> resBeanList) {//将商询返回的数据添加到集合
        // Turns local-database rows into cart rows. A row with either promotion name is marked cx
        // 1, and with spkw "2" and an order location, that location overrides the row's own.
        LogUtils.json(resBeanList);
        refreshMoling();//刷新默认模板数据
        List<SyShowPriceListEntity.DataBean> sy_scanAddList = new ArrayList<>();
        for (GoodsDetailBean goodsDetailBean : resBeanList) {
            SyShowPriceListEntity.DataBean dataBean = new SyShowPriceListEntity.DataBean();

            if (jcStatus) {
                dataBean.setJcStatus(jcStatus);
                dataBean.setJc_num(goodsDetailBean.getSl());
            }

            dataBean.setGg1_mc(goodsDetailBean.getGg1_mc());
            dataBean.setGg1_dm(goodsDetailBean.getGg1_dm());
            dataBean.setGg2_mc(goodsDetailBean.getGg2_mc());
            dataBean.setGg2_dm(goodsDetailBean.getGg2_dm());
            dataBean.setGgwz2(goodsDetailBean.getGgwz2());
            dataBean.setBzj(goodsDetailBean.getBzj());
            dataBean.setCkj(goodsDetailBean.getCkj());
            dataBean.setDj(goodsDetailBean.getDj());
            dataBean.setJe(goodsDetailBean.getJe());
            dataBean.setSl(goodsDetailBean.getSl());
            dataBean.setSpmc(goodsDetailBean.getSpmc());
            dataBean.setSpdm(goodsDetailBean.getSpdm());
            dataBean.setZk(goodsDetailBean.getZk());
            dataBean.setSmall_img(goodsDetailBean.getSmall_img());
            dataBean.setBig_img(goodsDetailBean.getBig_img());
            dataBean.setIsbh(goodsDetailBean.getIsbh());
            dataBean.setKcsl(goodsDetailBean.getKcsl());
            dataBean.setZjf(goodsDetailBean.getZjf());



            dataBean.setKwmc(goodsDetailBean.getKwmc());
            dataBean.setKw_id(goodsDetailBean.getKwdm());
            dataBean.setBz(goodsDetailBean.getBz());
            if ("2".equals(spkw) && entitiesDTOKuWei != null) {//设置库位显示
                dataBean.setKw_id(entitiesDTOKuWei.getCode());
                dataBean.setKwmc(entitiesDTOKuWei.getName());
            }


            dataBean.setChange(goodsDetailBean.getIsChange());
            dataBean.setExit(goodsDetailBean.getIsExit());
            String kbcxmc = goodsDetailBean.getKbcxmc();
            String zdcxmc = goodsDetailBean.getZdcxmc();
            if (!TextUtils.isEmpty(kbcxmc) || !TextUtils.isEmpty(zdcxmc)) {
                dataBean.setCx(1);
            }
            dataBean.setZdcxdh(goodsDetailBean.getZdcxdh());
            dataBean.setZdcxmc(zdcxmc);
            dataBean.setKbcxdh(goodsDetailBean.getKbcxdh());
            dataBean.setKbcxmc(kbcxmc);
            dataBean.setSp_status(goodsDetailBean.getSp_status());
            sy_scanAddList.add(dataBean);
        }

        applyMemberDiscountOnGoods(sy_scanAddList);  //应用会员折扣

        adapter.addData(0, sy_scanAddList);
        checkExchange(sy_scanAddList);   //检查是否是兑换商品
    }

    private void checkBirthday(List<SyShowPriceListEntity.DataBean> scanAddList) {
        // Runs the birthday step when the member has sryh "1" and a positive sryh_sl. With sryh_cs
        // at 0 or below a toast says the offer is used up; otherwise checkGoodsSryhNum checks the
        // quantities. Every other path goes straight to promotions and totals.
        if (dataVipInfo != null && "1".equals(dataVipInfo.getSryh()) && dataVipInfo.getSryh_sl() > 0) {//计算生日优惠
            if (dataVipInfo.getSryh_cs() <= 0) {
                ToastUtils.showLong("超过生日优惠");
                LogUtils.i("==========刷新促销");
                List<SyShowPriceListEntity.DataBean> beanList = adapter.getData();
                getPromotion(beanList);
                jiSuanJiaGe();
            } else {

                checkGoodsSryhNum(scanAddList);
            }
        } else {
            LogUtils.i("==========刷新促销");
            List<SyShowPriceListEntity.DataBean> beanList = adapter.getData();
            getPromotion(beanList);
            jiSuanJiaGe();
        }
    }

    private void checkExchange(List<SyShowPriceListEntity.DataBean> scanAddList) {
        if (isShowEx) {//如果积分兑换开启则进行是否是积分兑换商品校验
            checkNum = 0;
            checkGoodsExStatus(scanAddList);  //积分校验完成后进行在检查生日优惠
        } else {//未开启积分兑换则直接检查生日优惠
            checkBirthday(scanAddList);
        }
    }

    private void checkGoodsExStatus(List<SyShowPriceListEntity.DataBean> scanAddList) {//调用接口去检查是否是兑换商品
        // One step of the exchange chain: while checkNum is inside the list, the row at checkNum
        // is checked and showGoodsExchange calls back here; past the end the index resets and the
        // birthday step follows. Three rows make three requests in order.
        if (scanAddList.size() > checkNum) {
            LogUtils.i("========是否是积分商品");
            SyShowPriceListEntity.DataBean dataBean = scanAddList.get(checkNum);
            mPresenter.checkGoodsExchange(dataBean.getSpdm(), scanAddList, false);
        } else {
            checkNum = 0;
            checkBirthday(scanAddList);
        }
    }

    private void checkGoodsExStatusOrder(List<SyShowPriceListEntity.DataBean> scanAddList) {//调用接口去检查是否是兑换商品
        // Same chain for restored-order rows; at its end the rows are appended to the cart and
        // totalled, with no birthday or promotion step.
        if (scanAddList.size() > checkNum) {
            LogUtils.i("========是否是积分商品");
            SyShowPriceListEntity.DataBean dataBean = scanAddList.get(checkNum);
            mPresenter.checkGoodsExchange(dataBean.getSpdm(), scanAddList, true);
        } else {
            checkNum = 0;
            adapter.addData(scanAddList);
            jiSuanJiaGe();
        }
    }

    private void addScanGoods(List<SyShowPriceListEntity.DataBean> resBeanList) {
        LogUtils.i("==========" + resBeanList.size());
        // Takes bag rows out of a priced batch when automatic_bag is "1", holding them in
        // packageTempList2 while their components are fetched, and adds the rest through
        // addScanList.
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null && syUserInfo.getZdkzb() != null) {
            String automatic_bag = syUserInfo.getZdkzb().getAutomatic_bag();
            LogUtils.i("automatic_bag======" + automatic_bag);
            if ("1".equals(automatic_bag)) {
                for (Iterator<SyShowPriceListEntity.DataBean> iterator = resBeanList.iterator(); iterator.hasNext(); ) {
                    SyShowPriceListEntity.DataBean dataBean = iterator.next();

                    String bag = dataBean.getBag();
                    LogUtils.i("是否整包商品  " + bag);
                    if ("1".equals(bag)) {
                        LogUtils.i("开启整单商品并获取详情===" + dataBean.getSpmc());
                        getPackageGoodsInfo(dataBean.getSpdm(), dataBean.getGg1_dm(), dataBean.getGg2_dm(), dataBean.getSl());
                        packageTempList2.add(dataBean); //添加到暂存集合
                        iterator.remove();
                    }
                }
            }
        }

        addScanList(resBeanList);
    }

    /**
     * 对商品列表应用会员折上折（用原始标准价×折上折后折扣重新计算实付价格）
     */
    private void applyMemberDiscountOnGoods(List<SyShowPriceListEntity.DataBean> goodList) {
        // Reprices rows for the member double discount. It returns without changes for an empty
        // list, no member card, a member zk that is empty, "1", outside (0, 1] or unparsable, or a
        // QYZSZ other than "1".
        LogUtils.i("========== 开始应用会员折上折 ==========");
        LogUtils.i("商品列表数量：" + (goodList == null ? 0 : goodList.size()));

        if (goodList == null || goodList.isEmpty()) {
            LogUtils.i("商品列表为空，退出折上折处理");
            return;
        }

        // 检查会员信息是否存在
        if (dataVipInfo == null) {
            LogUtils.i("会员信息为空，退出折上折处理");
            return;
        }

        String vipCode = dataVipInfo.getVip_code() != null ? dataVipInfo.getVip_code() : "null";
        LogUtils.i("会员信息存在，会员卡号：" + vipCode);

        // 获取会员折扣字段（字符串型）
        String zkStr = dataVipInfo.getZk();
        LogUtils.i("会员折扣字段值：" + zkStr);

        // 空值或"1"直接退出
        if (TextUtils.isEmpty(zkStr) || "1".equals(zkStr)) {
            LogUtils.i("会员折扣为空或为1，退出折上折处理");
            return;
        }

        try {
            // 解析折扣值
            double zk = Double.parseDouble(zkStr);

            // 折扣值有效性校验（0 < zk ≤ 1）
            if (zk <= 0 || zk > 1) {
                LogUtils.i("会员折扣值无效：" + zk + "，退出折上折处理");
                return;
            }
            LogUtils.i("会员折扣解析成功：" + zk);

            // 校验QYZSZ字段，必须为"1"才启用折上折
            String qyzsz = dataVipInfo.getQYZSZ();
            LogUtils.i("QYZSZ字段值：" + qyzsz);
            if (!"1".equals(qyzsz)) {
                LogUtils.i("QYZSZ未启用（需为1），不进行折上折赋值，退出处理");
                return;
            }
            LogUtils.i("QYZSZ=1，启用折上折");

            // 获取最大折扣限制（zk_limit字段）
            String zkLimitStr = dataVipInfo.getZk_limit();
            double zkLimit = 1.0; // 默认值1.0表示不限制
            boolean hasZkLimit = false;

            // A non-empty zk_limit always counts as a limit, even when it does not parse and stays
            // 1.0; then only rows whose discount is above 1 qualify.
            if (TextUtils.isEmpty(zkLimitStr)) {
                LogUtils.i("zk_limit字段为空，使用默认值1.0（不限制）");
            } else {
                // 字段非空即视为存在限制，格式错误时保持默认值1.0
                hasZkLimit = true;
                try {
                    zkLimit = Double.parseDouble(zkLimitStr);
                    LogUtils.i("获取到zk_limit字段：" + zkLimit);
                } catch (NumberFormatException e) {
                    LogUtils.e("zk_limit字段值格式错误：" + zkLimitStr);
                }
            }

            int successCount = 0;
            int skipCount = 0;
            LogUtils.i("折上折参数：会员折扣=" + zk + "，最大折扣限制=" + zkLimit + "（hasZkLimit=" + hasZkLimit + "）");

            // 遍历每个商品：用"原始标准价×折上折"重新计算实付价格
            for (SyShowPriceListEntity.DataBean good : goodList) {
                // Rows flagged isExit or isChange, with zk 0 or less, or with an empty or
                // non-positive ckj are skipped.
                LogUtils.i("--- 处理商品：" + good.getSpmc() + " ---");

                // 跳过退换货或已修改的商品
                if (good.isExit() || good.isChange()) {
                    LogUtils.i("商品" + good.getSpmc() + "是退换货或已修改，跳过");
                    skipCount++;
                    continue;
                }

                // 商品原折扣校验
                double goodsZk = good.getZk();
                LogUtils.i("商品" + good.getSpmc() + "当前折扣：" + goodsZk);

                if (goodsZk <= 0) {
                    LogUtils.i("商品" + good.getSpmc() + "折扣无效（<=0），跳过");
                    skipCount++;
                    continue;
                }

                // 获取原标准价（ckj字段）
                String standardPriceStr = good.getCkj();
                if (TextUtils.isEmpty(standardPriceStr)) {
                    LogUtils.i("商品" + good.getSpmc() + "标准价为空，跳过");
                    skipCount++;
                    continue;
                }

                try {
                    double standardPrice = Double.parseDouble(standardPriceStr);

                    if (standardPrice <= 0) {
                        LogUtils.i("商品" + good.getSpmc() + "标准价无效（<=0），跳过");
                        skipCount++;
                        continue;
                    }
                    LogUtils.i("商品" + good.getSpmc() + "标准价：" + standardPrice);

                    // 有zk_limit时，只有商品折扣大于zk_limit才应用折上折
                    boolean allowZsz;
                    // With a limit, only a goods discount strictly above it is discounted again: a
                    // limit of 0.8 skips a row at 0.8 and takes one at 0.9.
                    if (hasZkLimit) {
                        allowZsz = goodsZk > zkLimit;
                        LogUtils.i("商品" + good.getSpmc() + "折扣检查：goodsZk(" + goodsZk + ") > zkLimit(" + zkLimit + ") = " + allowZsz);
                    } else {
                        LogUtils.i("商品" + good.getSpmc() + "折扣检查：zk_limit不存在，允许应用折上折");
                        allowZsz = true;
                    }
                    if (!allowZsz) {
                        LogUtils.i("商品" + good.getSpmc() + "折扣已大于等于折上折最大限制，跳过");
                        skipCount++;
                        continue;
                    }

                    // 判断是否应用多折扣：多折扣有效且与会员折扣不同
                    boolean useMultipleDiscount = false;
                    double multipleRebate = 0;

                    LogUtils.i("商品" + good.getSpmc() + "开始检查多折扣");

                    // 获取最新的多折扣
                    multipleRebate = getMultipleRebate(good);
                    LogUtils.i("商品" + good.getSpmc() + "多折扣检查结果：" + multipleRebate);

                    // Rebate choice: a category discount from getMultipleRebate is used when
                    // positive and different from the member zk by more than 0.0001; otherwise the
                    // first zsz_info range holding the goods discount; otherwise the member zk.
                    if (multipleRebate > 0 && Math.abs(multipleRebate - zk) > 0.0001) {
                        // 有多折扣：应用多折扣
                        useMultipleDiscount = true;
                        LogUtils.i("商品" + good.getSpmc() + "应用多折扣：" + multipleRebate);
                    }

                    // 如果没有应用多折扣，则判断是否关联了折上折明细
                    if (!useMultipleDiscount) {
                        // 查询商品关联的折上折明细
                        LogUtils.i("商品" + good.getSpmc() + "开始检查折上折明细，商品折扣=" + goodsZk + "，默认折上折=" + zk);
                        double discountFromZszDetail = getZszDiscountFromDetail(goodsZk, zk);
                        LogUtils.i("商品" + good.getSpmc() + "折上折明细检查结果：" + discountFromZszDetail + "（0表示使用默认折上折）");

                        if (discountFromZszDetail > 0) {
                            // 从zsz_info中匹配到了折上折明细，使用匹配到的折扣值
                            multipleRebate = discountFromZszDetail;
                            LogUtils.i("商品" + good.getSpmc() + "使用折上折明细折扣：" + discountFromZszDetail + "（从zsz_info中匹配）");
                        } else {
                            // zsz_info中没有匹配项，使用默认的折上折
                            LogUtils.i("商品" + good.getSpmc() + "使用默认折上折：" + zk + "（vip.zk）");
                            multipleRebate = zk;
                        }

                        double expectedZk = NumberUtils.multiply(goodsZk, multipleRebate);
                        LogUtils.i("商品" + good.getSpmc() + "预期最终折扣（折上折前）：" + goodsZk + " * " + multipleRebate + " = " + expectedZk);
                    }

                    LogUtils.i("商品" + good.getSpmc() + "确定应用折扣：" + multipleRebate + "（" + (useMultipleDiscount ? "多折扣" : "折上折") + "）");

                    // 计算新价格：使用原始标准价 * 折上折
                    double originalGoodsZk = good.getZk(); // 重新读取商品当前折扣
                    // The new discount is the goods discount times the chosen rebate, then clamped
                    // by getZSZAfter. For ckj 100, goods zk 0.9, member zk 0.9 and no other
                    // settings the result is 0.81, dj 81 and je 81 × sl.
                    double newZk = NumberUtils.multiply(originalGoodsZk, multipleRebate);
                    LogUtils.i("商品" + good.getSpmc() + "计算新折扣（折上折前）：" + originalGoodsZk + " * " + multipleRebate + " = " + newZk);

                    // 应用getZSZAfter处理折扣
                    newZk = getZSZAfter(good, newZk, originalGoodsZk, multipleRebate, useMultipleDiscount);
                    LogUtils.i("商品" + good.getSpmc() + "计算新折扣（折上折后，应用getZSZAfter）：" + newZk);

                    // Prices come from ckj times the new discount; zk is stored to four places, dj
                    // and je are rounded by moneyEnd, and zk3 is a two-decimal string.
                    double newPrice = NumberUtils.multiply(standardPrice, newZk);
                    double total = NumberUtils.multiply(newPrice, good.getSl());

                    LogUtils.i("商品" + good.getSpmc() + "价格计算：标准价=" + standardPrice + "，新折扣=" + newZk + "，新单价=" + newPrice + "，数量=" + good.getSl() + "，新总价=" + total);

                    // 重新赋值
                    good.setZk(NumberUtils.fromat4(newZk, 4));
                    good.setDj(CommonUtils.moneyEnd(newPrice));
                    good.setJe(CommonUtils.moneyEnd(total));
                    good.setZk3(NumberUtils.fromat2(newZk));

                    // 标记为双重折扣商品
                    if (!good.isIs_double_discount()) {
                        // The double-discount flag, zsz_dzk_zk and an original_zsz_dzk_zk of 1
                        // when unset go out with later promotion requests.
                        good.setIs_double_discount(true);
                    }
                    // 设置折上折系数
                    good.setZsz_dzk_zk(newZk);
                    // 如果原始折扣为0，设置为1
                    if (good.getOriginal_zsz_dzk_zk() == 0) {
                        good.setOriginal_zsz_dzk_zk(1.0);
                    }

                    String discountTypeName = useMultipleDiscount ? "多折扣" : "折上折";
                    LogUtils.i("✓✓✓ 商品" + discountTypeName + "应用成功：" + good.getSpmc() + " 商品原折扣：" + originalGoodsZk + " 应用折扣：" + multipleRebate + " " + discountTypeName + "后折扣：" + newZk + " 原单价：" + standardPrice + " " + discountTypeName + "后单价：" + newPrice);
                    successCount++;
                } catch (Exception e) {
                    // A failure on one row is logged and counted as skipped; the other rows still
                    // go on.
                    LogUtils.e("商品" + good.getSpmc() + "应用折上折/多折扣时出错：" + e.getMessage());
                    e.printStackTrace();
                    skipCount++;
                }
            }

            LogUtils.i("========== 折上折处理完成 ==========");
            LogUtils.i("处理成功：" + successCount + " 个商品");
            LogUtils.i("跳过：" + skipCount + " 个商品");
            LogUtils.i("总计：" + goodList.size() + " 个商品");
        } catch (Exception e) {
            LogUtils.e("解析会员折上折折扣出错：" + e.getMessage());
            e.printStackTrace();
        }
    }

    private double getZszDiscountFromDetail(double goodsZk, double defaultZk) {
        // Returns the zk of the first zsz_info entry whose [zk_min, zk_max] holds the goods
        // discount, bounds included, or 0 for none. With entries [0.5, 0.79] → 0.95 and [0.8, 1] →
        // 0.9, a goods discount of 0.8 gets 0.9. dataVipInfo must not be null.
        LogUtils.i("getZszDiscountFromDetail: ========== 开始匹配折上折明细 ==========");
        LogUtils.i("getZszDiscountFromDetail: 商品折扣=" + goodsZk + "，默认折上折=" + defaultZk);

        List<SYVipKardEntity.DataDTOX.ZszInfoBean> zszInfo = dataVipInfo.getZsz_info();
        LogUtils.i("getZszDiscountFromDetail: zsz_info字段获取结果=" + (zszInfo != null ? "存在" : "null"));

        if (zszInfo != null && !zszInfo.isEmpty()) {
            LogUtils.i("getZszDiscountFromDetail: zsz_info列表大小=" + zszInfo.size());
            List<SYVipKardEntity.DataDTOX.ZszInfoBean> matchedList = new ArrayList<>();

            for (int i = 0; i < zszInfo.size(); i++) {
                SYVipKardEntity.DataDTOX.ZszInfoBean item = zszInfo.get(i);
                double zkMin = item.getZk_min();
                double zkMax = item.getZk_max();
                LogUtils.i("getZszDiscountFromDetail: 明细[" + i + "] zk_min=" + zkMin + ", zk_max=" + zkMax + ", zk=" + item.getZk());

                if (goodsZk <= zkMax && goodsZk >= zkMin) {
                    LogUtils.i("getZszDiscountFromDetail: 明细[" + i + "]匹配成功！goodsZk(" + goodsZk + ")在[" + zkMin + "," + zkMax + "]范围内");
                    matchedList.add(item);
                } else {
                    LogUtils.i("getZszDiscountFromDetail: 明细[" + i + "]不匹配：goodsZk(" + goodsZk + ")不在[" + zkMin + "," + zkMax + "]范围内");
                }
            }

            if (matchedList.size() > 0) {
                double resultZk = matchedList.get(0).getZk();
                LogUtils.i("getZszDiscountFromDetail: ========== 匹配成功！找到" + matchedList.size() + "个匹配项，使用第一项的zk=" + resultZk + " ==========");
                return resultZk;
            } else {
                LogUtils.i("getZszDiscountFromDetail: 没有找到匹配的明细项");
            }
        } else {
            LogUtils.i("getZszDiscountFromDetail: zsz_info为空或不存在");
        }

        LogUtils.i("getZszDiscountFromDetail: ========== 没有匹配到明细，返回0（将使用默认折上折） ==========");
        return 0;
    }

    /**
     * 价格处理
     */
    private void allMoneyDeal(List<SyShowPriceListEntity.DataBean> dataBeanList, boolean isShowNew) {
        // Does nothing unless isShowNew is true. When true it fills zk3 "1.0000" and
        // original_zsz_dzk_zk 1 on rows lacking them; the other values are only logged.
        if (!isShowNew) {
            return;
        }
        if (dataBeanList != null && !dataBeanList.isEmpty()) {
            LogUtils.i("allMoneyDeal: 开始处理商品折上折相关字段，商品数量=" + dataBeanList.size());

            for (SyShowPriceListEntity.DataBean bean : dataBeanList) {
                String zk3 = bean.getZk3();
                if (TextUtils.isEmpty(zk3)) {
                    bean.setZk3("1.0000");
                    LogUtils.i("allMoneyDeal: 商品[" + bean.getSpmc() + "] zk3为空，设置为默认值1.0000");
                } else {
                    LogUtils.i("allMoneyDeal: 商品[" + bean.getSpmc() + "] zk3=" + zk3);
                }

                boolean isDoubleDiscount = bean.isIs_double_discount();
                boolean isChangePriceRebate = bean.isIs_change_price_rebate();
                int isApplyZszDzk = isDoubleDiscount && !isChangePriceRebate ? 1 : 0;

                LogUtils.i("allMoneyDeal: 商品[" + bean.getSpmc() + "] is_double_discount=" + isDoubleDiscount + ", is_change_price_rebate=" + isChangePriceRebate + ", is_apply_zsz_dzk=" + isApplyZszDzk);

                double zszDzkZk = bean.getZsz_dzk_zk();
                LogUtils.i("allMoneyDeal: 商品[" + bean.getSpmc() + "] zsz_dzk_zk=" + zszDzkZk);

                double originalZszDzkZk = bean.getOriginal_zsz_dzk_zk();
                if (originalZszDzkZk == 0) {
                    bean.setOriginal_zsz_dzk_zk(1);
                    LogUtils.i("allMoneyDeal: 商品[" + bean.getSpmc() + "] original_zsz_dzk_zk为0，设置为默认值1");
                } else {
                    LogUtils.i("allMoneyDeal: 商品[" + bean.getSpmc() + "] original_zsz_dzk_zk=" + originalZszDzkZk);
                }
            }

            LogUtils.i("allMoneyDeal: 处理完成");
        }
    }


    /*折上折处理,使用折上折后，折上折价格不能超过多折后*/
    private double getZSZAfter(SyShowPriceListEntity.DataBean nextFcBean, double zszRebate, double rebate, double dzkRebate, boolean hasMultipleRebateFromSettings) {
        // Clamps a computed double discount; each cap keeps the smaller value, and a smaller zk
        // means a lower price. A positive zk_min below the value returns it untouched; otherwise
        // the value is raised to zk_min and capped further. So 0.72 with zk_min 0.7 returns 0.72,
        // while with zk_min 0.75, goods zk 0.9 and member rebate 0.8 it returns 0.75.
        LogUtils.i("getZSZAfter: 开始处理，computeRebate=" + zszRebate + "，goodsZk=" + rebate);

        double zk_min = 0d;

        if (!TextUtils.isEmpty(dataVipInfo.getZk_min())) {
            try {
                zk_min = Double.parseDouble(dataVipInfo.getZk_min());
            } catch (NumberFormatException e) {
                LogUtils.e("getZSZAfter: zk_min字段值格式错误：" + dataVipInfo.getZk_min());
            }
        }
        LogUtils.i("getZSZAfter: zk_min=" + zk_min);

        if (zk_min > 0 && zszRebate > zk_min) {
            LogUtils.i("getZSZAfter: computeRebate(" + zszRebate + ") > zk_min(" + zk_min + ")，直接返回（不进行后续处理）");
            return zszRebate;
        } else if (zk_min > 0 && zszRebate <= zk_min) {
            LogUtils.i("getZSZAfter: computeRebate(" + zszRebate + ") <= zk_min(" + zk_min + ")，设置为zk_min，然后进行后续处理");
            zszRebate = zk_min;
        }

        boolean hasMultiple = false;

        // With a multiple discount given, the value is capped by that discount and then by the
        // goods discount.
        if (hasMultipleRebateFromSettings) {
            if (zszRebate > dzkRebate) {
                LogUtils.i("getZSZAfter: 有多折扣，computeRebate(" + zszRebate + ") > discountToApply(" + dzkRebate + ")，取discountToApply");
                zszRebate = dzkRebate;
            }
            if (zszRebate > rebate) {
                LogUtils.i("getZSZAfter: 有多折扣，computeRebate(" + zszRebate + ") > goodsZk(" + rebate + ")，取goodsZk");
                zszRebate = rebate;
            }
            hasMultiple = true;
        } else {
            // With none given, the row's category discount is looked up again; finding one
            // switches to the same two caps.
            double dzkRebateFromDetail = getMultipleRebate(nextFcBean);
            if (dzkRebateFromDetail > 0) {
                LogUtils.i("getZSZAfter: 检查到多折扣配置，dzkRebate=" + dzkRebateFromDetail);
                if (zszRebate > dzkRebateFromDetail) {
                    LogUtils.i("getZSZAfter: computeRebate(" + zszRebate + ") > dzkRebate(" + dzkRebateFromDetail + ")，取dzkRebate");
                    zszRebate = dzkRebateFromDetail;
                }
                if (zszRebate > rebate) {
                    LogUtils.i("getZSZAfter: 有多折扣，computeRebate(" + zszRebate + ") > goodsZk(" + rebate + ")，取goodsZk");
                    zszRebate = rebate;
                }
                hasMultiple = true;
            }
        }

        // Without any multiple discount the caps are the goods discount and the member rebate; an
        // empty or unparsable rebate is skipped.
        if (!hasMultiple) {
            if (zszRebate > rebate) {
                LogUtils.i("getZSZAfter: 没有多折扣，computeRebate(" + zszRebate + ") > goodsZk(" + rebate + ")，取goodsZk");
                zszRebate = rebate;
            }
        }

        if (!hasMultiple) {
            String vipRebate = dataVipInfo.getRebate();
            if (!TextUtils.isEmpty(vipRebate)) {
                try {
                    double vipRebateValue = Double.parseDouble(vipRebate);
                    LogUtils.i("getZSZAfter: vip.rebate=" + vipRebateValue);
                    if (zszRebate > vipRebateValue) {
                        LogUtils.i("getZSZAfter: computeRebate(" + zszRebate + ") > vipRebate(" + vipRebateValue + ")，取vipRebate");
                        zszRebate = vipRebateValue;
                    }
                } catch (NumberFormatException e) {
                    LogUtils.e("getZSZAfter: rebate字段值格式错误：" + vipRebate);
                }
            } else {
                LogUtils.i("getZSZAfter: rebate字段为空");
            }
        }

        LogUtils.i("getZSZAfter: 最终返回折扣=" + zszRebate);
        return zszRebate;
    }

    private double getMultipleRebate(SyShowPriceListEntity.DataBean item) {
        // Finds a per-category member discount: dzk_table names the row field (see
        // getMultipleRebateCategory), the row's value for it is read, and the first dzk_info entry
        // with the same sxdm gives its zk. Any missing piece returns 0.
        if (dataVipInfo == null || item == null) {
            LogUtils.i("getMultipleRebate: dataVipInfo或item为null，返回0");
            return 0;
        }

        List<SYVipKardEntity.DataDTOX.DzkInfoBean> dzkInfo = dataVipInfo.getDzk_info();
        LogUtils.i("getMultipleRebate: dzk_info字段获取结果=" + (dzkInfo != null ? "存在" : "null"));

        if (dzkInfo == null || dzkInfo.isEmpty()) {
            LogUtils.i("getMultipleRebate: dzk_info为null或为空，返回0");
            return 0;
        }

        String category = getMultipleRebateCategory();
        LogUtils.i("getMultipleRebate: 多折扣分类字段=" + category);

        if (TextUtils.isEmpty(category)) {
            LogUtils.i("getMultipleRebate: 分类字段为空，返回0");
            return 0;
        }

        String categoryValue = getCategoryValue(item, category);
        LogUtils.i("getMultipleRebate: 商品属性值（" + category + "）=" + categoryValue);

        if (TextUtils.isEmpty(categoryValue)) {
            LogUtils.i("getMultipleRebate: 商品属性值为空，返回0");
            return 0;
        }

        LogUtils.i("getMultipleRebate: dzk_info列表大小=" + dzkInfo.size());

        for (int i = 0; i < dzkInfo.size(); i++) {
            SYVipKardEntity.DataDTOX.DzkInfoBean dzkItem = dzkInfo.get(i);
            String sxdm = dzkItem.getSxdm();
            double zk = dzkItem.getZk();
            LogUtils.i("getMultipleRebate: 明细[" + i + "] sxdm=" + sxdm + ", zk=" + zk);

            if (categoryValue.equals(sxdm)) {
                LogUtils.i("getMultipleRebate: 匹配成功！返回多折扣=" + zk);
                return zk;
            } else {
                LogUtils.i("getMultipleRebate: 明细[" + i + "]不匹配：sxdm(" + sxdm + ") != categoryValue(" + categoryValue + ")");
            }
        }

        LogUtils.i("getMultipleRebate: 没有匹配到多折扣，返回0");
        return 0;
    }

    private String getMultipleRebateCategory() {
        // Maps dzk_table, either a table name or a code, to the row field read by
        // getCategoryValue; unknown values give "". getCategoryValue has no case for "sxdm" or
        // "bddm", so those categories read as empty.
        if (dataVipInfo == null) {
            LogUtils.i("getMultipleRebateCategory: dataVipInfo为null，返回空字符串");
            return "";
        }

        String dzkTable = dataVipInfo.getDzk_table();
        LogUtils.i("getMultipleRebateCategory: dzk_table字段获取结果=" + (dzkTable != null ? dzkTable : "null"));

        if (TextUtils.isEmpty(dzkTable)) {
            LogUtils.i("getMultipleRebateCategory: dzk_table为空，返回空字符串");
            return "";
        }

        LogUtils.i("getMultipleRebateCategory: dzk_table值=" + dzkTable);

        String result = "";
        switch (dzkTable) {
            case "com_base_pinpai":
            case "byzd3":
                result = "ppdm";
                break;
            case "com_base_dalei":
            case "byzd4":
                result = "dldm";
                break;
            case "com_base_jijie":
            case "byzd5":
                result = "jjdm";
                break;
            case "com_base_niandu":
            case "byzd8":
                result = "nddm";
                break;
            case "com_base_sexi":
                result = "sxdm";
                break;
            case "com_base_xilie":
                result = "xldm";
                break;
            case "com_base_boduan":
                result = "bddm";
                break;
            case "04":
            case "fjsx1":
                result = "sx1dm";
                break;
            case "05":
            case "fjsx2":
                result = "sx2dm";
                break;
            case "06":
            case "fjsx3":
                result = "sx3dm";
                break;
            case "07":
            case "fjsx4":
                result = "sx4dm";
                break;
            case "08":
            case "fjsx5":
                result = "sx5dm";
                break;
            case "09":
            case "fjsx6":
                result = "sx6dm";
                break;
        }

        LogUtils.i("getMultipleRebateCategory: dzk_table(" + dzkTable + ") -> category(" + result + ")");
        return result;
    }

    private String getCategoryValue(SyShowPriceListEntity.DataBean item, String category) {
        // Reads the named attribute from the row as text; null values, unknown names and errors
        // give "".
        if (item == null || TextUtils.isEmpty(category)) {
            LogUtils.i("getCategoryValue: item或category为空，返回空字符串");
            return "";
        }

        LogUtils.i("getCategoryValue: 开始获取商品属性值，category=" + category);

        String result = "";
        try {
            switch (category) {
                case "ppdm":
                    result = item.getPpdm() != null ? item.getPpdm() : "";
                    LogUtils.i("getCategoryValue: ppdm=" + result);
                    break;
                case "dldm":
                    Object dldmObj = item.getDldm();
                    result = dldmObj != null ? String.valueOf(dldmObj) : "";
                    LogUtils.i("getCategoryValue: dldm=" + result);
                    break;
                case "jjdm":
                    result = item.getJjdm() != null ? String.valueOf(item.getJjdm()) : "";
                    LogUtils.i("getCategoryValue: jjdm=" + result);
                    break;
                case "nddm":
                    result = item.getNddm() != null ? String.valueOf(item.getNddm()) : "";
                    LogUtils.i("getCategoryValue: nddm=" + result);
                    break;
                case "xldm":
                    result = item.getXldm() != null ? String.valueOf(item.getXldm()) : "";
                    LogUtils.i("getCategoryValue: xldm=" + result);
                    break;
                case "sx1dm":
                    result = item.getSx1dm() != null ? String.valueOf(item.getSx1dm()) : "";
                    LogUtils.i("getCategoryValue: sx1dm=" + result);
                    break;
                case "sx2dm":
                    result = item.getSx2dm() != null ? String.valueOf(item.getSx2dm()) : "";
                    LogUtils.i("getCategoryValue: sx2dm=" + result);
                    break;
                case "sx3dm":
                    result = item.getSx3dm() != null ? String.valueOf(item.getSx3dm()) : "";
                    LogUtils.i("getCategoryValue: sx3dm=" + result);
                    break;
                case "sx4dm":
                    result = item.getSx4dm() != null ? String.valueOf(item.getSx4dm()) : "";
                    LogUtils.i("getCategoryValue: sx4dm=" + result);
                    break;
                case "sx5dm":
                    result = item.getSx5dm() != null ? String.valueOf(item.getSx5dm()) : "";
                    LogUtils.i("getCategoryValue: sx5dm=" + result);
                    break;
                case "sx6dm":
                    result = item.getSx6dm() != null ? String.valueOf(item.getSx6dm()) : "";
                    LogUtils.i("getCategoryValue: sx6dm=" + result);
                    break;
                default:
                    LogUtils.i("getCategoryValue: 未知的category=" + category + "，返回空字符串");
                    break;
            }
        } catch (Exception e) {
            LogUtils.e("getCategoryValue: 获取属性值出错：" + e.getMessage());
            result = "";
        }
        return result;
    }

    private void addScanList(List<SyShowPriceListEntity.DataBean> goodsBeans) {
        // Adds a priced batch. kcsl can be set by several sources in turn, the last one winning:
        // the cart row with the same codes, the first match in currGoodsJson (which also sets the
        // location and fills missing attribute codes), the local database, then the tempHYList
        // snapshot.
        refreshMoling();


        List<SyShowPriceListEntity.DataBean> tempList = new ArrayList<>();
        List<SyShowPriceListEntity.DataBean> carlist = adapter.getData();
        LogUtils.i(goodsList.size() + "============addScanGoods  " + carlist.size());

        for (SyShowPriceListEntity.DataBean goodsBean : goodsBeans) {
            LogUtils.i(goodsBean.getSpdm() + "==" + goodsBean.getGg1_dm());
            for (SyShowPriceListEntity.DataBean carBean : carlist) {
                if (carBean.getSpdm().equals(goodsBean.getSpdm())
                        && carBean.getGg1_dm().equals(goodsBean.getGg1_dm())
                        && carBean.getGg2_dm().equals(goodsBean.getGg2_dm())) {
                    LogUtils.i("============setKcsl  " + carBean.getKcsl());
                    goodsBean.setKcsl(carBean.getKcsl());
                }

                // A unique code already in the cart drops the whole batch.
                String spwym = goodsBean.getSpwym();
                if (!TextUtils.isEmpty(spwym)) {
                    String spwymInCar = carBean.getSpwym();
                    if (spwym.equals(spwymInCar)) {
                        ToastUtils.showShort("唯一码商品不允许多次录入!");
                        return;
                    }
                }

            }

            if (currGoodsJson != null) {
                for (Object o : currGoodsJson) {
                    JSONObject jo = (JSONObject) o;
                    String spdm = jo.getString("spdm");
                    String gg1_dm = jo.getString("gg1dm");
                    String gg2_dm = jo.getString("gg2dm");
                    String kcsl = jo.getString("kcsl");
                    String kw_id = jo.getString("kwdm");
                    String kwmc = jo.getString("kwmc");
                    String spwym = jo.getString("spwym");
                    if (spdm.equals(goodsBean.getSpdm())
                            && gg1_dm.equals(goodsBean.getGg1_dm())
                            && gg2_dm.equals(goodsBean.getGg2_dm())) {
                        LogUtils.i("添加原来的库存数量" + kcsl);
                        goodsBean.setKcsl(kcsl);
                        goodsBean.setKwmc(kwmc);
                        goodsBean.setKw_id(kw_id);
                        try {
                            this.baseKcsl = (int) Double.parseDouble(kcsl);
                        } catch (NumberFormatException e) {
                        }
                        if (goodsBean.getPpdm() == null) {
                            String ppdm = jo.getString("ppdm");
                            goodsBean.setPpdm(ppdm);
                        }
                        if (goodsBean.getDldm() == null) {
                            String dldm = jo.getString("dldm");
                            goodsBean.setDldm(dldm);
                        }
                        if (goodsBean.getJjdm() == null) {
                            String jjdm = jo.getString("jjdm");
                            goodsBean.setJjdm(jjdm);
                        }
                        if (goodsBean.getNddm() == null) {
                            String nddm = jo.getString("nddm");
                            goodsBean.setNddm(nddm);
                        }
                        if (goodsBean.getXldm() == null) {
                            String xldm = jo.getString("xldm");
                            goodsBean.setXldm(xldm);
                        }
                        if (goodsBean.getSx1dm() == null) {
                            String sx1dm = jo.getString("sx1dm");
                            goodsBean.setSx1dm(sx1dm);
                        }
                        if (goodsBean.getSx2dm() == null) {
                            String sx2dm = jo.getString("sx2dm");
                            goodsBean.setSx2dm(sx2dm);
                        }
                        if (goodsBean.getSx3dm() == null) {
                            String sx3dm = jo.getString("sx3dm");
                            goodsBean.setSx3dm(sx3dm);
                        }
                        if (goodsBean.getSx4dm() == null) {
                            String sx4dm = jo.getString("sx4dm");
                            goodsBean.setSx4dm(sx4dm);
                        }
                        if (goodsBean.getSx5dm() == null) {
                            String sx5dm = jo.getString("sx5dm");
                            goodsBean.setSx5dm(sx5dm);
                        }
                        if (goodsBean.getSx6dm() == null) {
                            String sx6dm = jo.getString("sx6dm");
                            goodsBean.setSx6dm(sx6dm);
                        }
                        // 只取第一条匹配的库存记录
                        break;
                    }
                }
            }


            // The local database rows with the same codes also set kcsl and the location name.
            List<GoodsDetailBean> goodsDetailBeans = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
            if (goodsDetailBeans != null && goodsDetailBeans.size() > 0) {

                for (GoodsDetailBean goodsDetailBean : goodsDetailBeans)
                    if (goodsDetailBean.getSpdm().equals(goodsBean.getSpdm()) && goodsDetailBean.getGg1_dm().equals(goodsBean.getGg1_dm()) && goodsDetailBean.getGg2_dm().equals(goodsBean.getGg2_dm())) {
                        LogUtils.i("回显库存===" + goodsDetailBean.getKcsl());
                        goodsBean.setKcsl(goodsDetailBean.getKcsl());
                        goodsBean.setKwmc(goodsDetailBean.getKwmc());
                    }


            }


            if(tempHYList!=null && tempHYList.size()>0){
                for(Map<String, String> item : tempHYList){
                    if(item.get("spdm") !=null && item.get("gg1dm") !=null && item.get("gg2dm") !=null) {
                        if (item.get("spdm").equals(goodsBean.getSpdm()) && item.get("gg1dm").equals(goodsBean.getGg1_dm()) && item.get("gg2dm").equals(goodsBean.getGg2_dm())) {
                            goodsBean.setKcsl(item.get("kcsl"));
                        }
                    }
                }
            }

            if (jcStatus) {
                goodsBean.setJcStatus(true);
                goodsBean.setJc_num(goodsBean.getSl());
            }
            tempList.add(goodsBean);
        }
        // Member pricing, insertion at the top and the exchange, birthday and promotion chain
        // follow.
        applyMemberDiscountOnGoods(tempList);
        LogUtils.i("============addScanGoods");
        adapter.addData(0, tempList);
        checkExchange(tempList);
    }

    private void showAlertGoods(String title, String messgae, int type, final List<SyShowPriceListEntity.DataBean> goodsList, final ReadStockBean.DataBeanX.DataBean goods) {
        // Plays the alert sound. Type 0 is the stock warning whose sure button adds the rows
        // anyway; type 1 is a notice whose sure button adds nothing. Cancelling clears selectList.
        soundPool.play(soundID, 1, 1, 0, 0, 1); //播放提示音

        AlertPopuWindow alertPopuWindow;
        if (type == 1) {
            alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, messgae, "我知道了"));
        } else {
            alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, messgae));
        }
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    addScanGoodsSm(goodsList, goods);
                }
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectList.clear();
            }
        });
        alertPopuWindow.show();


    }


    private void showAlertGoodsGkw(String title, String messgae, int type, SyShowPriceListEntity.DataBean goods, double kcsl, int kcslInt, String kw_id, String kwmc) {
        // Stock dialog for a location change. Whatever the type, the sure button writes the
        // location and the stock, as text such as "2.0", onto the row; cancel leaves the row
        // unchanged.
        AlertPopuWindow alertPopuWindow;
        if (type == 1) {
            alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, messgae, "我知道了"));
        } else {
            alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, messgae));
        }
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goods.setKcsl(kcsl + "");
                goods.setKwmc(kwmc);
                goods.setKw_id(kw_id);
                adapter.notifyDataSetChanged();
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        alertPopuWindow.show();
    }

    private void getPromotion(List<SyShowPriceListEntity.DataBean> goodsBeans) {
        // Asks the server to apply promotions to the given rows. An empty list only resets
        // isDeleteStatu. When every row is flagged isExit or isChange, nothing is sent and totals
        // are not redrawn.
        if (goodsBeans == null || goodsBeans.size() == 0) {
            isDeleteStatu = false;
            return;
        }
        //所有数据都取消参与优惠了直接返回
        boolean isAll = true;
        for (SyShowPriceListEntity.DataBean goodsBean : goodsBeans) {
            if (!goodsBean.isExit() && !goodsBean.isChange()) {
                isAll = false;
                break;
            }
        }
        if (isAll) return;
        SYUserInfoEntity.DataBeanX dataBean = UserManager.getSYUserInfo();
        // Unless a deletion forced it, autocx other than "1" gets only a totals refresh here, plus
        // the rounding-off redistribution when refreshMoling asked for it; that step needs API 24
        // for streams.
        if (dataBean != null && !isDeleteStatu) {
            String autocx = dataBean.getZdkzb().getAutocx(); //是否自动获取优惠信息
            LogUtils.i("=============是否自动促销  " + autocx);
            if ("1".equals(autocx)) {
            } else {
                jiSuanJiaGe();
                if (isRefreshMoling) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        List<SyShowPriceListEntity.DataBean> tempDatas = adapter.getData();
                        String totalMl = SPUtils.getInstance().getString("SY_ML");
                        if (!TextUtils.isEmpty(totalMl)) {
                            double credit = Double.parseDouble(totalMl);
                            redistributeTotalPrice(tempDatas, NumberUtils.subtract(totalPrice, credit));
                        }
                    }
                    isRefreshMoling = false;
                }
                return;
            }
        }
        isDeleteStatu = false;
        // The request is built and sent one second later through a Handler on the calling thread's
        // looper, so it reads the rows as they are then; each call posts its own request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                allMoneyDeal(goodsBeans, false);
                JSONObject yhObj = new JSONObject();
                yhObj.put("zddm", UserManager.getSYUserShopCode());
                yhObj.put("wk_kh", "");
                yhObj.put("wk_zk", 1);
                yhObj.put("spinput_act", 0);
                yhObj.put("vip_change", 0);
                // Without a member the vip fields are empty with rate 1; with one, its code,
                // rebate and category are sent. currentVip's vip_code must not be null.
                if (currentVip == null || currentVip.getVip_code().length() <= 0) {
                    yhObj.put("vpdm", "");
                    yhObj.put("vpzk", 1);
                    yhObj.put("vplbdm", "");
                    yhObj.put("input_vip_after_input_good", 0);
                } else {
                    yhObj.put("vpdm", currentVip.getVip_code());
                    yhObj.put("vpzk", currentVip.getRebate());
                    yhObj.put("vplbdm", currentVip.getCategory_id());
                    yhObj.put("input_vip_after_input_good", 1);
                }
                JSONArray mxArray = new JSONArray();
                for (int i = 0; i < goodsBeans.size(); i++) {
                    SyShowPriceListEntity.DataBean bean = goodsBeans.get(i);
                    // Birthday-priced rows (goods_status 7) are left out of the request.
                    if (bean.getGoods_status() == 7) {
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("possptm", bean.getSpwym());
                        jsonObject.put("sp_id", i);
                        LogUtils.i(bean.getSpmc() + "  goods_sort_index    " + (goodsBeans.size() - (i + 1)));
                        // goods_sort_index counts down from the top, so 3 rows get 2, 1 and 0. It
                        // is also stored on each row so showPromotionGoods can match the reply
                        // lines back.
                        bean.setGoods_sort_index(goodsBeans.size() - (i + 1));
                        jsonObject.put("goods_sort_index", goodsBeans.size() - (i + 1));  //和列表顺序一致
                        jsonObject.put("spdm", bean.getSpdm());
                        jsonObject.put("spmc", bean.getSpmc());
                        jsonObject.put("gg1_id", bean.getGg1_dm());
                        jsonObject.put("gg2_id", bean.getGg2_dm());
                        jsonObject.put("epc", bean.getEpc());

                        double mje = bean.getJe();
                        double mdj = bean.getDj();
                        int msl = bean.getSl();
                        jsonObject.put("sp_status", bean.isIs_change_price_rebate() ? 21 : 0); //手动改过价格时为21
                        jsonObject.put("is_sr", bean.getIs_sr());  //生日优惠
                        jsonObject.put("goods_status", bean.getGoods_status());
                        jsonObject.put("kbzddz_no", "");
                        jsonObject.put("vpxe", "0");
                        jsonObject.put("zdfjid", 0);
                        jsonObject.put("cx", "" + bean.getCx());
                        jsonObject.put("kbfj", 0);
                        jsonObject.put("price", mdj);
                        jsonObject.put("zk", bean.getZk());
                        jsonObject.put("sjzk", bean.getZk());
                        jsonObject.put("dj", mdj);
                        jsonObject.put("je", mje);
                        jsonObject.put("sl", msl);
                        jsonObject.put("num", msl);
                        jsonObject.put("spzk", bean.getSpzk());
                        String kw_id = bean.getKw_id();
                        String kwmc = bean.getKwmc();
                        // Rows without a location go out as kw_id 0, kwdm "000" and kwmc "普通库位"; a
                        // null kcsl goes out as "0".
                        jsonObject.put("kw_id", kw_id != null && kw_id.length() > 0 ? kw_id : 0);
                        jsonObject.put("kwdm", kw_id != null && kw_id.length() > 0 ? kw_id : "000");
                        jsonObject.put("kwmc", kwmc != null && kwmc.length() > 0 ? kwmc : "普通库位");
                        jsonObject.put("sptm", bean.getSptm());   //条形码
                        jsonObject.put("kb_id", "0");
                        jsonObject.put("zdcx_id", "0");
                        jsonObject.put("tj", "0");
                        jsonObject.put("tejia", "0");
                        jsonObject.put("pp_id", "");
                        jsonObject.put("ckj", bean.getCkj());
                        jsonObject.put("ckj_i", bean.getCkj_i());
                        jsonObject.put("zjf", bean.getZjf() != null ? bean.getZjf() : "");
                        jsonObject.put("bzj", bean.getCkj());
                        jsonObject.put("bz", bean.getBz()!=null?bean.getBz():"");
                        jsonObject.put("gg1_mc", bean.getGg1_mc());

                        jsonObject.put("gg2_mc", bean.getGg2_mc());

                        jsonObject.put("gg1_dm", bean.getGg1_dm());
                        jsonObject.put("gg2_dm", bean.getGg2_dm());
                        jsonObject.put("gg3_id", "0");
                        jsonObject.put("gg3_mc", "");
                        jsonObject.put("dz_djh", "");
                        jsonObject.put("djdh", "");
                        jsonObject.put("clwz", "");
                        LogUtils.i("kcsl============ "+ bean.getKcsl());
                        jsonObject.put("kcsl", bean.getKcsl() == null ? "0":bean.getKcsl() );     //库存数量
                        jsonObject.put("zkdy_id", "");
                        jsonObject.put("kbsp_id", "0");
                        jsonObject.put("kbcx_spid", "0");
                        jsonObject.put("jfbl", "0");
                        jsonObject.put("jrbl", "1");
                        jsonObject.put("cx_rl", "0");
                        jsonObject.put("jf", "");
                        jsonObject.put("mx_id", "");
                        jsonObject.put("dgy_id", daoGouCode != null ? daoGouCode : "");
                        jsonObject.put("dgy_mc", daoGouName != null ? daoGouName : "");
                        jsonObject.put("dgy_qz", "1");
                        jsonObject.put("dgy_dm", daoGouCode != null ? daoGouCode : "");
                        jsonObject.put("qtsygj", "0");
                        jsonObject.put("weborder", "0");
                        jsonObject.put("kbfj_rl", "0");
                        jsonObject.put("is_hyj", "0");
                        jsonObject.put("zdcxdh", "");
                        jsonObject.put("zdcxmc", "");
                        jsonObject.put("zkq_sy", "1");
                        String zk3 = bean.getZk3();
                        if (TextUtils.isEmpty(zk3)) {
                            zk3 = "1.0000";
                        }
                        jsonObject.put("zk3", zk3);
                        // is_apply_zsz_dzk is 1 only for double-discounted rows whose price was
                        // not edited by hand.
                        jsonObject.put("is_apply_zsz_dzk", bean.isIs_double_discount() && !bean.isIs_change_price_rebate() ? 1 : 0);  //是否参与双打折
                        jsonObject.put("zsz_dzk_zk", bean.getZsz_dzk_zk());
                        double original_zsz_dzk_zk = bean.getOriginal_zsz_dzk_zk();
                        if (original_zsz_dzk_zk == 0) {
                            original_zsz_dzk_zk = 1.0000;
                        }
                        jsonObject.put("original_zsz_dzk_zk", original_zsz_dzk_zk);

                        mxArray.add(jsonObject);
                    }

                }
                yhObj.put("mx", mxArray);
                mPresenter.getGoodPromotion(yhObj.toString());
            }
        }, 1000);
    }

    private void showBirthdayDialog(List<SyShowPriceListEntity.DataBean> tempList) {
        // Asks whether to use the birthday offer for the new rows. Confirming marks each unmarked
        // row with goods_status 7 and is_sr 1; when sryh_zk is set and not "1", its price becomes
        // ckj × sryh_zk (ckj 300 and 0.8 give dj 240) and it joins tempSryhList. Confirming
        // redraws totals without a promotion request; declining sends the cart for promotions.
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, "提示", "确认要使用生日优惠吗？", "确定", "取消"));

        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (SyShowPriceListEntity.DataBean bean : tempList) {
                    if (bean.getGoods_status() != 7) {
                        bean.setGoods_status(7);
                        bean.setIs_sr(1); //生日优惠
                        String sryhZk = dataVipInfo.getSryh_zk();
                        if (!TextUtils.isEmpty(sryhZk) && !"1".equals(sryhZk)) {
                            bean.setZk(Double.parseDouble(sryhZk));
                            double ckj = 0;
                            if (!TextUtils.isEmpty(bean.getCkj())) {
                                ckj = Double.parseDouble(bean.getCkj());
                            }
                            double dj = ckj * bean.getZk();
                            bean.setDj(dj);
                            double je = dj * bean.getSl();
                            bean.setJe(je);
                            tempSryhList.add(bean);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                jiSuanJiaGe();
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SyShowPriceListEntity.DataBean> tempList = adapter.getData();
                LogUtils.i("==========刷新促销");
                getPromotion(tempList);
                jiSuanJiaGe();
            }
        });
        alertPopuWindow.show();
    }


    /**
     * 检查生日优惠数量
     */
    private void checkGoodsSryhNum(List<SyShowPriceListEntity.DataBean> infoEntity) {
        // Counts birthday units already used (status 7 rows in the cart) and the units of the new
        // rows. Too many, as with a limit of 2, 1 used and 2 new, shows a toast and sends the cart
        // for promotions; otherwise showBirthdayDialog asks.
        List<SyShowPriceListEntity.DataBean> list = adapter.getData();
        int sryhNum = 0;
        for (SyShowPriceListEntity.DataBean bean : list) {
            if (bean.getGoods_status() == 7) {
                sryhNum += bean.getSl();
            }
        }
        int tempSryhNum = 0;
        for (SyShowPriceListEntity.DataBean bean : infoEntity) {
            tempSryhNum += bean.getSl();
        }
        LogUtils.i(tempSryhNum + "生日优惠数量=======" + sryhNum);
        if (sryhNum > dataVipInfo.getSryh_sl() || tempSryhNum > (dataVipInfo.getSryh_sl() - sryhNum)) {
            ToastUtils.showLong("超过生日优惠");
            LogUtils.i("==========刷新促销");
            getPromotion(adapter.getData());
            jiSuanJiaGe();
        } else {
            showBirthdayDialog(infoEntity);
        }
    }

    @Override
    public void showPromotionGoods(SyPromotionGoods syPromotionGoods) {
        // Applies the promotion reply to the cart. Lines are sorted by goods_sort_index
        // descending, which is cart order from the top. Lines with a goods code are goods; lines
        // without one are promotion totals whose negative je is spread over their goods.
        if (syPromotionGoods != null) {
            List<SyPromotionGoods.MXDTO> mxdto = syPromotionGoods.getMx();
            if (mxdto != null) {
                List<SyPromotionGoods.MXDTO> spdm = new ArrayList<>();
                List<SyPromotionGoods.MXDTO> spcxdm = new ArrayList<>();
                //排序*****
                Collections.sort(mxdto, new Comparator<SyPromotionGoods.MXDTO>() {
                    @Override
                    public int compare(SyPromotionGoods.MXDTO mxdto1, SyPromotionGoods.MXDTO t1) {
                        return Integer.compare(t1.getGoods_sort_index(), mxdto1.getGoods_sort_index());
                    }
                });
                for (SyPromotionGoods.MXDTO syPromotionGoods1 : mxdto) {
                    if (syPromotionGoods1.getSpdm() != null && syPromotionGoods1.getSpdm().length() > 0) {
                        spdm.add(syPromotionGoods1);
                    } else {
                        spcxdm.add(syPromotionGoods1);
                    }
                }
                //处理分摊金额
                for (SyPromotionGoods.MXDTO t : spcxdm) {
                    //获取id
                    int zdcx_id = t.getZdcx_id();
                    // A total belongs to zdcx_id when that is positive, else to kb_id. Its goods
                    // are the lines with that kb_id and cx "1" or "3", or that zdcx_id and cx "2"
                    // or "3"; a total with no goods is skipped.
                    int kb_id = t.getKb_id();
                    int cxid = zdcx_id > 0 ? zdcx_id : kb_id;//哪个id大于0  取出哪个
                    double je = t.getJe();
                    je = je * -1;
                    //参与分摊的商品
                    List<SyPromotionGoods.MXDTO> fenTandata = new ArrayList<>();
                    //循环存入数据
                    double goodsAllMoney = 0;//商品总金额
                    for (SyPromotionGoods.MXDTO mxdto1 : spdm) {
                        if (mxdto1.getKb_id() == cxid && ("1".equals(mxdto1.getCx()) || "3".equals(mxdto1.getCx()))) {
                            fenTandata.add(mxdto1);
                            goodsAllMoney += mxdto1.getJe();
                        } else if (mxdto1.getZdcx_id() == cxid && ("2".equals(mxdto1.getCx()) || "3".equals(mxdto1.getCx()))) {
                            fenTandata.add(mxdto1);
                            goodsAllMoney += mxdto1.getJe();
                        }
                    }
                    if (fenTandata.size() <= 0) {
                        continue;
                    }
                    //公式= 参与分摊商品金额/参与分摊的商品总金额*总减金额
                    //重新排序
                    Collections.sort(fenTandata, (o1, o2) -> Double.compare(o1.getJe(), o2.getJe()));

                    // Shares go from the smallest je up; each one but the last is je / sum ×
                    // discount rounded by moneyEnd, and the last takes the remainder so the shares
                    // add up exactly. A 30 discount over goods of 50 and 100 gives 10 then 20,
                    // leaving 40 and 80.
                    double allocatedJe = 0.0;//已分摊金额
                    for (int i = 0; i < fenTandata.size(); i++) {
                        SyPromotionGoods.MXDTO mxdto1 = fenTandata.get(i);
                        double g_je = mxdto1.getJe();
                        double c_fx_je = 0.0;
                        //判断当前循环的是不是最后一条
                        if (i == fenTandata.size() - 1) {
                            c_fx_je = je - allocatedJe;//总分摊金额-已分摊金额
                        } else {
                            //计算每个商品占用分摊金额=  商品金额/参与分摊商品总金额 * 分摊总金额  然后保留两位小数
                            double fx_je = (g_je / goodsAllMoney) * je;
                            c_fx_je = CommonUtils.moneyEnd(fx_je);
                        }
                        allocatedJe += c_fx_je;
                        g_je = g_je - c_fx_je;
                        int g_num = mxdto1.getSl();
                        double ckj = mxdto1.getCkj();
                        double g_dj = g_je / g_num;
                        double g_zk = 1;
                        if (ckj == 0) {
                            g_zk = 1;
                        } else {
                            // Unit price is the new je over sl; zk is je over sl × ckj to two
                            // places, or 1 when ckj is 0.
                            g_zk = g_je / (g_num * ckj);
                        }
                        LogUtils.e("showPromotionGoods: g_je：" + g_je + "  g_dj：" + g_dj + "  g_zk：" + g_zk);
                        mxdto1.setJe(CommonUtils.moneyEnd(g_je));//分摊后金额
                        mxdto1.setDj(CommonUtils.moneyEnd(g_dj));//分摊后单价
                        LogUtils.i(mxdto1.getJe()+"======="+mxdto1.getDj());
                        mxdto1.setZk(NumberUtils.fromat4(g_zk, 2));
                    }
                }
                //进行过滤然后，将过滤后的数据重新排序赋值回集合中
                List<SyShowPriceListEntity.DataBean> bean = new ArrayList<>();
                // When rounded off, the kept copies are appended to goodsList before matching, so
                // a reply line can match a copy as well as a live row.
                if(checkIsml()){
                    goodsList.addAll(tempGoodsList);
                }
                //进行循环，将分摊后的价格赋值给数据
                for (SyPromotionGoods.MXDTO mxdto1 : spdm) {
                    // Each goods line is copied onto a clone of the first cart row with the same
                    // codes and goods_sort_index. The cart is then rebuilt from the clones only,
                    // so rows absent from the reply, such as birthday rows, vanish unless
                    // tempSryhList adds them back.
                    for (SyShowPriceListEntity.DataBean dataBean : goodsList) {
                        SyShowPriceListEntity.DataBean cloata = dataBean.clone();
                        String spdm_ = dataBean.getSpdm();
                        String gg1_ = dataBean.getGg1_dm();
                        String gg2_ = dataBean.getGg2_dm();
                        if (spdm_.equals(mxdto1.getSpdm()) && gg1_.equals(mxdto1.getGg1_dm()) && gg2_.equals(mxdto1.getGg2_dm()) && mxdto1.getGoods_sort_index() == cloata.getGoods_sort_index()) {
                            cloata.setJe(mxdto1.getJe());
                            cloata.setDj(mxdto1.getDj());
                            cloata.setZk(mxdto1.getCkj() == 0 ? mxdto1.getZk() : NumberUtils.fromat4(mxdto1.getDj() / mxdto1.getCkj(), 2));
                            cloata.setSpzk(mxdto1.getSpzk());
                            cloata.setExchange_point(dataBean.getExchange_point());
                            cloata.setExchange_je(dataBean.getExchange_je());
                            cloata.setExchange(dataBean.isExchange());
                            if (!TextUtils.isEmpty(mxdto1.getCx())) {
                                cloata.setCx(Integer.parseInt(mxdto1.getCx()));
                            }
                            cloata.setKbfj(mxdto1.getKbfj());
                            cloata.setSp_status(mxdto1.getSp_status());
                            LogUtils.i("促销状态====" + cloata.getCx());
                            cloata.setKbcxmc(mxdto1.getKbcxmc());
                            cloata.setZdcxmc(mxdto1.getZdcxmc());
                            cloata.setSl(mxdto1.getSl());
                            if (jcStatus) {
                                LogUtils.i(mxdto1.getSl() + "===========" + dataBean.getJc_num() + " ===" + dataBean.getSl());
                                if (mxdto1.getSl() <= dataBean.getJc_num()) {
                                    cloata.setJc_num(mxdto1.getSl());
                                }
                                cloata.setJcStatus(true);
                            }
                            cloata.setKb_id(mxdto1.getKb_id());
                            cloata.setZdcx_id(mxdto1.getZdcx_id());
                            cloata.setZdcxdh(mxdto1.getZdcxdh());
                            cloata.setKbcxdh(mxdto1.getKbcxdh());
                            cloata.setKcsl(mxdto1.getKcsl());
                            cloata.setZkq_sy(mxdto1.getZkq_sy());
                            cloata.setEdit(dataBean.isEdit());
                            // Rebuilt rows lose the is_ml flag, so checkIsml turns false until
                            // rounding happens again.
                            cloata.setIs_ml(false);
                            bean.add(cloata);
                            break;
                        }
                    }
                }
                applyMemberDiscountOnGoods(bean);
                goodsList.clear();
                adapter.addData(bean);
                if (tempSryhList.size() > 0) {
                    adapter.addData(tempSryhList);
                }
                //计算代金券的抵扣额
                for (SyShowPriceListEntity.DataBean datum : adapter.getData()) {
                    // Coupon savings are recomputed as the per-unit yhjMoneyTag times the new
                    // quantity.
                    if (!TextUtils.isEmpty(datum.getDzbh())) {
                        double yhjMoney = NumberUtils.parseStringToDouble(datum.getYhjMoneyTag());
                        LogUtils.i(datum.getSl() + "=====计算抵扣总额===" + yhjMoney);
                        datum.setYhjMoney(NumberUtils.fromatDouble2(yhjMoney * datum.getSl()));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
        //计算金额
        jiSuanJiaGe();
        // A pending redistribution spreads totalPrice minus the saved SY_ML over the cart; it
        // needs API 24 for streams.
        if (isRefreshMoling) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                List<SyShowPriceListEntity.DataBean> data = adapter.getData();
                String refundMoney = SPUtils.getInstance().getString("SY_ML");
                if (!TextUtils.isEmpty(refundMoney)) {
                    double refund_ = Double.parseDouble(refundMoney);
                    redistributeTotalPrice(data, NumberUtils.subtract(totalPrice, refund_));
                }
            }
            isRefreshMoling = false;
        }
    }

    @Override
    public void showVipDetailList(SyVipDetailListEntity syVipDetailListEntity, String realVipCode) {
        // Picks a member from the detail reply. After the chooser (isSelectVip) the entry with
        // vipCode is used directly. Otherwise one entry with an empty realVipCode is used
        // directly, one entry with a realVipCode is looked up again by its code, and several
        // entries open the chooser. An empty reply shows a toast; getData().getData() must not be
        // null.
        if (syVipDetailListEntity != null && syVipDetailListEntity.getData() != null && syVipDetailListEntity.getData().getData().size() > 0) {
            //找出当前选中的VIP在EntityVip中的信息
            if (!TextUtils.isEmpty(vipCode) && isSelectVip) {
                for (SyVipDetailListEntity.DataDTOX.DataDTO data : syVipDetailListEntity.getData().getData()) {
                    if (vipCode.equals(data.getVip_code())) {
                        setVipInfo(data);
                        LogUtils.i("================");
                        return;
                    }
                }
            }

            //根据会员列表个数：单个直接设置或重新请求，多个显示列表弹出框
            if (TextUtils.isEmpty(realVipCode) && syVipDetailListEntity.getData().getData().size() == 1) {
                LogUtils.i("==================");
                vipCode = syVipDetailListEntity.getData().getData().get(0).getVip_code();
                setVipInfo(syVipDetailListEntity.getData().getData().get(0));
            } else {
                List<SyVipDetailListEntity.DataDTOX.DataDTO> data = syVipDetailListEntity.getData().getData();
                if (data.size() == 1) {
                    vipCode = data.get(0).getVip_code();
                    mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
                } else {
                    showSelectVipInfo(data);
                }
            }

        } else {
            showToast("查不到会员信息");
        }
    }

    /*
     *  列表弹出框
     * */
    private void showSelectVipInfo(List<SyVipDetailListEntity.DataDTOX.DataDTO> data) {
        BottomChooseVipPopupWindow bottomChooseVipPopupWindow = new BottomChooseVipPopupWindow(this, data, "请选择VIP");
        BasePopupView popupView = new XPopup.Builder(this).asCustom(bottomChooseVipPopupWindow);
        popupView.show();
        bottomChooseVipPopupWindow.setOnEnsureClick(new BottomChooseVipPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String code, int position) {
                // This is set before the request so that the coming detail list is matched by this
                // code. vipPopup is null when showLookupVip has not run yet.
                isSelectVip = true;
                if (vipPopup != null)
                    vipPopup.dismiss();
                vipCode = code;
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), code);
            }
        });
    }

    private void setVipInfo(SyVipDetailListEntity.DataDTOX.DataDTO data) {
        // Shows the chosen member and rebuilds currentVip from the detail, with czzk and zkMain
        // from the card lookup; dqje is set twice and the second value stays.
        this.dto = data;
        dto.setCzzk(czzk);
        currentVip = new SyVipListEntity.DataDTOX.DataDTO();
        currentVip.setQYZSZ(this.dto.getQYZSZ());
        currentVip.setVip_integral(this.dto.getVip_integral());
        currentVip.setVip_code(this.dto.getVip_code());
        currentVip.setCzzk(czzk);
        currentVip.setRebate(zkMain);
        currentVip.setLast_consume_time(this.dto.getLast_consume_time());
        currentVip.setTel(this.dto.getTel());
        currentVip.setGender(this.dto.getGender());
        currentVip.setBirthday(this.dto.getBirthday());
        currentVip.setCustomer_level(this.dto.getCustomer_level());
        currentVip.setCategory_id(this.dto.getCategory_id());
        currentVip.setShop_name(this.dto.getShop_name());
        currentVip.setJsdy(this.dto.getJsdy());
        currentVip.setJsdymc(this.dto.getJsdymc());
        currentVip.setIs_add_time(this.dto.getAdd_time());
        currentVip.setCustomer_name(dto.getCustomer_name());
        currentVip.setCustomer_headphoto(dto.getCustomer_headphoto());
        currentVip.setCustomer_sn(this.dto.getCustomer_sn());
        currentVip.setCustomer_integral(this.dto.getCustomer_integral());
        currentVip.setZd_id_code(this.dto.getZd_id_code());
        currentVip.setEmail(this.dto.getEmail());
        currentVip.setDqje(this.dto.getDqje() + "");
        currentVip.setLevel_code(this.dto.getLevel_code());
        currentVip.setWsycouponsl("");
        currentVip.setDqje(this.dto.getDqje());
        vipCode = this.dto.getVip_code();
        showVipInfo(this.dto);
        // With rows in the cart, a restored member (pick) is taken once without changes; otherwise
        // the stock is snapshot into tempHYList and every row is re-priced for the member, with
        // tvKuWei's text as the location. Promotions are re-sent in both cases.
        if (adapter.getData().size() > 0) {
            if (pick) {
                Log.e("TAG", "showVipDetailList: 1111");
                pick = false;
            } else {
                Log.e("TAG", "showVipDetailList: 2222");
                String jsonData = createGoods().toJSONString();
                //当选择会员之后，将数据保存至集合中
                tempHYList = new ArrayList<>();
                for (SyShowPriceListEntity.DataBean good : goodsList) {
                    Map<String, String> areaMap = new HashMap<String, String>();
                    areaMap.put("spdm", good.getSpdm());
                    areaMap.put("gg1dm", good.getGg1_dm());
                    areaMap.put("gg2dm", good.getGg2_dm());
                    areaMap.put("kcsl", good.getKcsl());
                    tempHYList.add(areaMap);
                }
                String ws = tvKuWei.getText().toString();
                mPresenter.getGoodPriceListVip(jsonData, UserManager.getSYUserShopCode(), "sy", "0", "xz", false, vipCode, khwymkz, TextUtils.isEmpty(ws) ? "" : ws);
            }
            getPromotion(adapter.getData());
        }
    }

    private void showVipInfo(SyVipDetailListEntity.DataDTOX.DataDTO data) {
        // Switches the header to member mode. The balance is dqje, 0 when empty, plus czkye, so
        // 50.5 and 100 show 150.5. The divider hides only when neither recharge nor refund is
        // permitted.
        llVip.setEnabled(false);
        tvMemberTitle.setVisibility(View.GONE);
        tvChoose.setVisibility(View.GONE);
        clMemberInfo.setVisibility(View.VISIBLE);
        tvMemberName.setText(data.getCustomer_name());
        tvMemberJf.setText(data.getCustomer_integral());
        double money = !TextUtils.isEmpty(data.getDqje()) ? Double.parseDouble(data.getDqje()) : 0;
        double mainMoney = data.getCzkye();//主卡余额
        tvMemberYe.setText(String.valueOf(NumberUtils.add(money, mainMoney)));
        ivCalendar.setVisibility(View.GONE);
        ivCancel.setVisibility(View.VISIBLE);
        tvMemberScan.setVisibility(View.GONE);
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

    @Override
    public void showVip(SYVipKardEntity vipCardEntity, String content) {
        // Answers the card lookup; vpcxbymc is read first, so the cashier's zdkzb must exist. On
        // success the card becomes dataVipInfo, empty zk and czzk become "1", and the detail is
        // requested by phone. Status -1 with vpcxbymc "1" searches the detail by the scanned
        // content instead; anything else shows the message.
        String vpcxbymc = UserManager.getSYUserInfo().getZdkzb().getVpcxbymc();
        if (vipCardEntity != null && vipCardEntity.getStatus() == 1 && vipCardEntity.getData() != null) {
            dataVipInfo = vipCardEntity.getData();
            sryh_djbh = dataVipInfo.getSryh_djbh();
            zkMain = dataVipInfo.getZk();
            czzk = dataVipInfo.getCzzk();
            if (TextUtils.isEmpty(czzk)) {
                czzk = "1";
            }
            if (TextUtils.isEmpty(zkMain)) {
                zkMain = "1";
            }
            //扫码完毕获取vip
            mPresenter.getVipDetailList(dataVipInfo.getTel(), UserManager.getSYUserShopCode(), "");
        } else {
            //扫码查不到的话，判断是否开启vip查询
            if (vipCardEntity != null && vipCardEntity.getStatus() == -1 && "1".equals(vpcxbymc)) {
                mPresenter.getVipDetailList("", UserManager.getSYUserShopCode(), content);
            } else {
                showToast(vipCardEntity != null ? vipCardEntity.getMessage() : "没有查到该会员");
                hideLoading();
            }
        }
    }

    @Override
    public void showVipErrorMessage(String message) {
        showToast(message);
        hideLoading();
    }

    @Override
    public void showErrorMessage(String message, boolean isPendingOrder) {
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        showToast(message);
    }

    @Override
    public void showPendinOrderSuccess(SyPendingOrderBackEntity syPendingOrderBackEntity) {
        // Only status 1 clears the cart; the pending order list is reloaded either way. A failed
        // request arrives as null.
        if (adapter != null && syPendingOrderBackEntity != null && syPendingOrderBackEntity.getStatus() == 1) {
            showToast("挂单成功");
            clearData();
        } else {
            showToast("挂单失败");
        }
        mPresenter.getPendingOrder(tvSell.getText().toString(), UserManager.getSYUserShopCode(), "0");
    }

    /**
     * 显示会员查找弹出框
     */
    public void startVipActivity() {
        showLookupVip();

    }


    /**
     * 新增
     */
    private void addVip() {
        // Request 0x101 is 257, the result branch that reads the new member's phone.
        Intent intent = new Intent(this, AddVipActivity.class);
        startActivityForResult(intent, 0x101);
    }

    /**
     * 扫描vip卡
     */
    private void scanVipCard() {
        // Single camera scan with request 258; the result is looked up as a member code.
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, CamActivity.class);
        intent.putExtra("key_title", "扫描vip卡");
        intent.putExtra("key_continuous_scan", false);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_VIP_CODE_SCAN, options.toBundle());
    }

    /**
     * 开启扫描vip
     */
    private void startScanVip() {
        // Same permission-popup pattern as prepareScan, ending in scanVipCard.
        if (ContextCompat.checkSelfPermission(SYXiaoShouActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown permissionPopu = new PermissionPopuWindown(SYXiaoShouActivity.this,
                    "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?");
            BasePopupView popupView = new XPopup.Builder(SYXiaoShouActivity.this).asCustom(permissionPopu);
            permissionPopu.setYesOnClickListener(view -> {
                scanVipCard();
                permissionPopu.dismiss();
            });
            popupView.show();
        } else {
            scanVipCard();
        }
    }

    private void showLookupVip() {
        // Builds a fresh popup each time, passing isShowVip. Confirming clears isSelectVip, so the
        // detail reply is handled by count, and looks up the entered code.
        vipPopup = new LookupVipPopupWindow(SYXiaoShouActivity.this, isShowVip);
        BasePopupView popupView = new XPopup.Builder(SYXiaoShouActivity.this).asCustom(vipPopup);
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
                isSelectVip = false;
                vipPopup.dismiss();
                vipCode = code;
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), code);
            }
        });
        popupView.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // radio_one shows every loaded location with single-choice taps. radio_two shows only the
        // checked ones; tapping one there removes it from that view, unchecks it in resultList and
        // empties currentSelectList.
        switch (checkedId) {
            case R.id.radio_one:
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setType(0);
                }
                resultAdapter.setNewData(resultList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        boolean ischeck = resultList.get(position).isCheck();
                        for (int i = 0; i < resultList.size(); i++) {
                            resultList.get(i).setCheck(false);
                        }
                        resultList.get(position).setCheck(!ischeck);

                        CommonFilterEntity.EntitiesDTO currentChoice = resultList.get(position);
                        select(currentChoice);

                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:
                List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(i);
                    if (entitiesDTO.isCheck()) {
                        entitiesDTO.setType(1);
                        tempList.add(entitiesDTO);
                    }
                }
                resultAdapter.setNewData(tempList);//  设置新数据列表
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        if (tempList.size() > 0) {
                            CommonFilterEntity.EntitiesDTO entitiesDTO = tempList.remove(position);//移除自身
                            for (int i = 0; i < resultList.size(); i++) {
                                if (entitiesDTO.getCode().equals(resultList.get(i).getCode())) {
                                    resultList.get(i).setCheck(false);
                                    break;
                                }
                            }
                            currentSelectList.clear();
                            resultAdapter.notifyDataSetChanged();//刷新一次
                        }
                    }
                });
                break;
        }
    }

    private void select(CommonFilterEntity.EntitiesDTO entitiesDTO) {
        // currentSelectList holds at most the tapped entry, and only while that entry is checked.
        currentSelectList.clear();
        if (entitiesDTO.isCheck()) {
            currentSelectList.add(entitiesDTO);
        } else {
            currentSelectList.remove(entitiesDTO);
        }
    }

    // 刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the drawer list: the page counter goes back to 1 so the reply opens the drawer,
        // no-more-data is reset and the old entries are cleared before the request.
        if (refreshLayout == binding.srCondition) {
            // 货位名称查询
            filterIndex = 1;
            binding.srCondition.resetNoMoreData();//将底部的加载更多页脚复位

            clearFilterList();
            getFilterList();
        }
    }

    // 获取列表
    private void getFilterList() {
        // A null keyword is sent as an empty one; isMore true routes the reply into the drawer.
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        mPresenter.getSyKuwei(UserManager.getSYUserShopCode(), keyword,true);

    }


    // 加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout == binding.srCondition) {
            getFilterList();
        }
    }

    // 清空列表
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 折扣劵支付
     */
    private void couponPay() {
        // Opens the discount-coupon popup for currentVip, which callers make sure is set.
        // Confirming fetches coupon details for the entered code; the password variant also keeps
        // the password in zkjPwd for the later verification. Scan fills the code through request
        // 3, select lists the member's coupons, and the no button clears selectList.
        couponPopup = (SYDiscountPopupWindow) new XPopup.Builder(
                SYXiaoShouActivity.this)
                .asCustom(new SYDiscountPopupWindow(SYXiaoShouActivity.this, currentVip));

        couponPopup.setEnsure(new SYDiscountPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String coupons, double couponsMoney, int totalNum) {
                if (TextUtils.isEmpty(coupons)) {
                    ToastUtils.showShort("请选择折扣劵");
                    return;
                }
                mPresenter.getCouponInfo(coupons, currentVip.getVip_code(), currentVip.getTel(), "lq", "");
            }

            @Override
            public void onClickPwd(String coupons, double couponsMoney, String zkPwd) {
                zkjPwd = zkPwd;
                mPresenter.getCouponInfo(coupons, currentVip.getVip_code(), currentVip.getTel(), "lq", zkjPwd);
            }
        });
        couponPopup.setOnScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转扫码

                    prepareScanYhj();
            }
        });
        couponPopup.setOnSelectClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择查询
                mPresenter.getCouponList(currentVip.getVip_code(), currentVip.getCustomer_sn(), "");
            }
        });
        couponPopup.setNoOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 不使用 将当前绑定的商品 全部解绑
                selectList.clear();
            }
        });
        couponPopup.show();
    }

    // 检查相机权限
    private void prepareScanYhj() {
        // Camera permission popup as in prepareScan, then a single coupon scan through
        // startScanYhj.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown permissionPopuWindown = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            permissionPopuWindown.setYesOnClickListener(view -> {
                startScanYhj(CamActivity.class, "扫描条形码", false);
                permissionPopuWindown.dismiss();
            });
            permissionPopuWindown.show();
        } else {
            startScanYhj(CamActivity.class, "扫描条形码", false);
        }
    }


    /**
     * 是否有商品选择了促销
     */
    private boolean checkCx(List<SyShowPriceListEntity.DataBean> dataBean) {
        // True as soon as one row has a promotion (cx above 0).
        for (SyShowPriceListEntity.DataBean bean : dataBean) {
            if (bean.getCx() > 0) return true;
        }
        return false;
    }

    /**
     * 商品状态是否为7
     */
    private boolean checkSryh(SyShowPriceListEntity.DataBean bean) {
        if (bean.getGoods_status() == 7) {// 不满足则进入弹框
            return true;
        }
        return false;
    }

    private boolean checkSryh(List<SyShowPriceListEntity.DataBean> dataBeans) {
        for (SyShowPriceListEntity.DataBean bean : dataBeans) {
            if (bean.getGoods_status() == 7) {// 有一个满足则进入弹框
                return true;
            }
        }
        return false;
    }

    // 检查是否有商品数量为负 进行弹框提示
    private boolean checkGoodsSl(List<SyShowPriceListEntity.DataBean> dataBeans) {
        // Credit sale and deposit refuse a cart holding any negative quantity.
        for (SyShowPriceListEntity.DataBean bean : dataBeans) {
            if (bean.getSl() < 0) {// 有一个满足则进入弹框
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否为特价 且 是否允许特价参与改价， 当前策略有一个为真
     */
    private boolean checkTj(List<SyShowPriceListEntity.DataBean> dataBeans) {
        // True when a row has tejia 1 while the shop's tjspgj is 0. Any parse failure, such as a
        // null tejia, ends the loop with false.
        try {
            for (SyShowPriceListEntity.DataBean bean : dataBeans) {
                int tejia = (int) Double.parseDouble(bean.getTejia());
                int checkTj = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getTjspgj());
                if (tejia == 1 && checkTj == 0) {// 有一个满足则进入弹框
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }


    @Override
    public void showCouponInfo(CouponInfoBean entity, String value) {
        // Verifies a discount coupon against the rows in selectList: builds the coupon record and
        // detail, sums their je as the amount, and calls getCzkInfo with the saved password.
        // entity must not be null; a missing guide or empty selection stops here.
        if (entity.getStatus() == 1) {
            if (entity.getData() != null) {
                JSONObject record = createRecordYhj();
                JSONArray detail = createDetailYhj();
                if (record == null || detail.size()<=0) {
                    return;
                }
                LogUtils.i(selectList.size());
                double hionJe=0.0;
                for (SyShowPriceListEntity.DataBean data:selectList){
                    hionJe+=data.getJe();
                }


                mPresenter.getCzkInfo(value, UserManager.getSYUserShopCode(), currentVip.getVip_code(), hionJe + "", record.toJSONString(), detail.toJSONString(), "1", "1","lq", entity, zkjPwd);

            }

        } else {
            ToastUtils.showShort(entity.getMessage());
        }
    }

    private void setGoodsListDjZk(double price, double zk, List<SyShowPriceListEntity.DataBean> dataList, int position) {
        // Applies a single-row price edit: dj, zk and spzk as given, je = sl × price without
        // rounding (2 × 33.3 gives 66.6), the row's coupon released and the manual-edit flag set.
        // No promotion request follows.
        LogUtils.i(price + "==setGoodsListDjZk=" + zk);
        SyShowPriceListEntity.DataBean bean = dataList.get(position);
        bean.setDj(price);// 设置当前商品价格
        bean.setZk(zk);// 设置当前商品折扣
        bean.setSpzk(zk);// 设置当前商品折扣
        bean.setJe(bean.getSl() * price);// 设置当前商品合计金额
        coupons.remove(bean.getDzbh());//有改价的使用了使用券退回
        bean.setDzbh("");// 修改价格后该款商品无法单独使用优惠券等活动 因此手动解绑绑定的优惠券
        bean.setIs_change_price_rebate(true);//修改是否修改改过折扣参数
        adapter.notifyDataSetChanged();// 刷新列表
        jiSuanJiaGe();
    }

    /***
     * 价格和折扣、预存卡、用券等管理收发
     */
    private void showPromotionDialog(List<SyShowPriceListEntity.DataBean> dataList) {
        // Opens the promotion editor for the cart. Its choice is sent to getGoodPromotion after
        // pass-through fields are added for rows picked in promotion mode (isUseGcx) with the same
        // spdm, gg1_id and gg2_id.
        allMoneyDeal(dataList, false);

        AlertSYPromotionPopupWindow alertSYPromotionPopupWindow = (AlertSYPromotionPopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new AlertSYPromotionPopupWindow(SYXiaoShouActivity.this, dataList,currentVip, daoGouCode,daoGouName));
        alertSYPromotionPopupWindow.setOnEditPromotionListener(new AlertSYPromotionPopupWindow.OnEditPromotionListener() {

            /**
             * 确定了哪个折扣
             * @param jsonObject 促销明细
             */
            @Override
            public void confirm(org.json.JSONObject jsonObject) {
                try {
                    // 检查所有商品是否都没有勾选过其他促销（促销ID为0的情况）
                    org.json.JSONArray mxArray = jsonObject.getJSONArray("mx");
                    // When every line has kb_id 0, zdcx_id 0 and cx "0", the picked rows are sent
                    // with kbfj 1 and zk set to spzk under QYZSZ "1", else to 1.
                    boolean allNoUsePromotion = true;

                    for (int i = 0; i < mxArray.length(); i++) {
                        org.json.JSONObject item = mxArray.getJSONObject(i);
                        int kbId = item.optInt("kb_id", 0);
                        int zdcxId = item.optInt("zdcx_id", 0);
                        String cx = item.optString("cx", "0");

                        if (kbId != 0 || zdcxId != 0 || !"0".equals(cx)) {
                            allNoUsePromotion = false;
                            break;
                        }
                    }

                    // 为所有商品设置透传字段
                    for (int i = 0; i < mxArray.length(); i++) {
                        org.json.JSONObject item = mxArray.getJSONObject(i);
                        String spdm = item.optString("spdm");
                        String gg1Id = item.optString("gg1_id");
                        String gg2Id = item.optString("gg2_id");

                        // 在dataList中查找对应的商品并设置透传字段
                        for (SyShowPriceListEntity.DataBean bean : dataList) {
                            if (bean.getSpdm().equals(spdm) &&
                                    bean.getGg1_dm().equals(gg1Id) &&
                                    bean.getGg2_dm().equals(gg2Id) && bean.isUseGcx()) {
                                if (allNoUsePromotion) {
                                    LogUtils.i("confirm: 商品[" + bean.getSpmc() + "] 检测到所有商品都没有勾选促销，按照allNoUsePromotion逻辑处理");
                                    item.put("kbfj", 1);
                                    if (dataVipInfo != null ? "1".equals(dataVipInfo.getQYZSZ()) : false) {
                                        double spzk = bean.getSpzk();
                                        item.put("zk", spzk);
                                        LogUtils.i("confirm: 商品[" + bean.getSpmc() + "] 启用折上折，设置zk=spzk=" + spzk);
                                    } else {
                                        item.put("zk", 1);
                                        LogUtils.i("confirm: 商品[" + bean.getSpmc() + "] 未启用折上折，设置zk=1");
                                    }
                                }
                                // 添加zk3折扣和是否支持折上折参数
                                String zk3 = bean.getZk3();
                                // The double-discount fields match getPromotion's: zk3 "1.0000"
                                // when empty, is_apply_zsz_dzk, zsz_dzk_zk, and
                                // original_zsz_dzk_zk 1 when it is 0.
                                item.put("zk3", zk3 == null || zk3.isEmpty() ? "1.0000" : zk3);

                                // 是否支持折上折（支持折上折且未改价）
                                boolean isApplyZszDzk = bean.isIs_double_discount() && !bean.isIs_change_price_rebate();
                                item.put("is_apply_zsz_dzk", isApplyZszDzk ? 1 : 0);

                                // 折上折折扣（从DataBean的zsz_dzk_zk字段获取）
                                double zszDzkZk = bean.getZsz_dzk_zk();
                                item.put("zsz_dzk_zk", zszDzkZk);

                                // 原始折上折折扣（从DataBean的original_zsz_dzk_zk字段获取，为0时按1处理）
                                double originalZszDzkZk = bean.getOriginal_zsz_dzk_zk();
                                if (originalZszDzkZk == 0.0) {
                                    originalZszDzkZk = 1.0;
                                }
                                item.put("original_zsz_dzk_zk", originalZszDzkZk);

                                LogUtils.i("confirm: 商品[" + bean.getSpmc() + "] 折上折参数：zk3=" + zk3 + ", is_apply_zsz_dzk=" + (isApplyZszDzk ? 1 : 0) + ", zsz_dzk_zk=" + zszDzkZk + ", original_zsz_dzk_zk=" + originalZszDzkZk);
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    LogUtils.e("confirm: 处理JSON出错：" + e.getMessage());
                }

                // The request goes out even after a JSON error, with whatever fields were already
                // added.
                mPresenter.getGoodPromotion(jsonObject.toString());
            }

            /**
             * 不使用任何折扣或者折上折
             * @param jsonObject 促销明细
             */
            @Override
            public void allPromotionCancel(org.json.JSONObject jsonObject) {
                // Cancelling all promotions always resets zk on the picked rows, to spzk under
                // QYZSZ "1" or to 1 otherwise, and adds the same double-discount fields.
                try {
                    // 为所有商品设置透传字段
                    org.json.JSONArray mxArray = jsonObject.getJSONArray("mx");
                    for (int i = 0; i < mxArray.length(); i++) {
                        org.json.JSONObject item = mxArray.getJSONObject(i);
                        String spdm = item.optString("spdm");
                        String gg1Id = item.optString("gg1_id");
                        String gg2Id = item.optString("gg2_id");

                        // 在dataList中查找对应的商品并设置透传字段
                        for (SyShowPriceListEntity.DataBean bean : dataList) {
                            if (bean.getSpdm().equals(spdm) &&
                                    bean.getGg1_dm().equals(gg1Id) &&
                                    bean.getGg2_dm().equals(gg2Id) && bean.isUseGcx()) {
                                if (dataVipInfo != null ? "1".equals(dataVipInfo.getQYZSZ()) : false) {
                                    double spzk = bean.getSpzk();
                                    item.put("zk", spzk);
                                    LogUtils.i("allPromotionCancel: 商品[" + bean.getSpmc() + "] 启用折上折，设置zk=spzk=" + spzk);
                                } else {
                                    item.put("zk", 1);
                                    LogUtils.i("allPromotionCancel: 商品[" + bean.getSpmc() + "] 未启用折上折，设置zk=1");
                                }

                                // 添加zk3折扣和是否支持折上折参数
                                String zk3 = bean.getZk3();
                                item.put("zk3", zk3 == null || zk3.isEmpty() ? "1.0000" : zk3);

                                // 是否支持折上折（支持折上折且未改价）
                                boolean isApplyZszDzk = bean.isIs_double_discount() && !bean.isIs_change_price_rebate();
                                item.put("is_apply_zsz_dzk", isApplyZszDzk ? 1 : 0);

                                // 折上折折扣（从DataBean的zsz_dzk_zk字段获取）
                                double zszDzkZk = bean.getZsz_dzk_zk();
                                item.put("zsz_dzk_zk", zszDzkZk);

                                // 原始折上折折扣（从DataBean的original_zsz_dzk_zk字段获取，为0时按1处理）
                                double originalZszDzkZk = bean.getOriginal_zsz_dzk_zk();
                                if (originalZszDzkZk == 0.0) {
                                    originalZszDzkZk = 1.0;
                                }
                                item.put("original_zsz_dzk_zk", originalZszDzkZk);

                                LogUtils.i("allPromotionCancel: 商品[" + bean.getSpmc() + "] 折上折参数：zk3=" + zk3 + ", is_apply_zsz_dzk=" + (isApplyZszDzk ? 1 : 0) + ", zsz_dzk_zk=" + zszDzkZk + ", original_zsz_dzk_zk=" + originalZszDzkZk);
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    LogUtils.e("allPromotionCancel: 处理JSON出错：" + e.getMessage());
                }

                mPresenter.getGoodPromotion(jsonObject.toString());
            }
        });
        alertSYPromotionPopupWindow.show();
    }

    private void allNoUsePromotion(List<SyShowPriceListEntity.DataBean> dataBeans) {
        // Local form of "no promotion": rows that allow promotion changes (isUseGcx) get kbfj "1",
        // zk = spzk under QYZSZ "1" or 1 otherwise, and dj and je rebuilt from ckj and rounded by
        // moneyEnd, so ckj 120, zk 0.85 and sl 2 give dj 102 and je 204.
        if (dataBeans == null || dataBeans.isEmpty()) {
            return;
        }

        LogUtils.i("allNoUsePromotion: 开始处理所有商品不促销，商品数量=" + dataBeans.size());

        // 判断后台会员设置是否确认使用会员折上折
        boolean isQyzszEnabled = false;
        if (dataVipInfo != null) {
            String qyzszValue = dataVipInfo.getQYZSZ();
            isQyzszEnabled = "1".equals(qyzszValue);
            LogUtils.i("allNoUsePromotion: QYZSZ=" + qyzszValue + ", isQyzszEnabled=" + isQyzszEnabled);
        }

        for (SyShowPriceListEntity.DataBean dataBean : dataBeans) {
            // 检查商品是否可以促销（isUseGcx控制是否可促销）
            if (!dataBean.isUseGcx()) {
                LogUtils.i("allNoUsePromotion: 商品[" + dataBean.getSpmc() + "] 不可促销（isUseGcx=false），跳过");
                continue;
            }

            // isUseGcx为true的商品，kbfj始终设为"1"表示不促销
            // 会员折上折判断基于QYZSZ参数，而不是kbfj参数
            dataBean.setKbfj("1");

            if (isQyzszEnabled) {
                // 启用了会员折上折，设置折扣率为spzk
                double spzk = dataBean.getSpzk();
                dataBean.setZk(NumberUtils.fromat4(spzk, 4));
                LogUtils.i("allNoUsePromotion: 商品[" + dataBean.getSpmc() + "] 启用折上折，设置zk=spzk=" + spzk);
            } else {
                // 未启用会员折上折，设置折扣率为1
                dataBean.setZk(NumberUtils.fromat4(1.0, 4));
                LogUtils.i("allNoUsePromotion: 商品[" + dataBean.getSpmc() + "] 未启用折上折，设置zk=1");
            }

            // 重新计算价格
            try {
                String ckjStr = dataBean.getCkj();
                if (!TextUtils.isEmpty(ckjStr)) {
                    double ckj = Double.parseDouble(ckjStr);
                    double dj = NumberUtils.multiply(ckj, dataBean.getZk());
                    double je = NumberUtils.multiply(dj, dataBean.getSl());
                    dataBean.setDj(CommonUtils.moneyEnd(dj));
                    dataBean.setJe(CommonUtils.moneyEnd(je));
                    LogUtils.i("allNoUsePromotion: 商品[" + dataBean.getSpmc() + "] 重新计算价格：标准价=" + ckj + "，折扣=" + dataBean.getZk() + "，单价=" + dj + "，总价=" + je);
                }
            } catch (Exception e) {
                LogUtils.e("allNoUsePromotion: 商品[" + dataBean.getSpmc() + "] 计算价格出错：" + e.getMessage());
            }
        }
        LogUtils.i("allNoUsePromotion: 处理完成");
    }

    private void showUsePointDialog(double conversionRate, String pointRate, double totalMoney, double totalIntegral ,double dk_je){
        // Shows the points dialog with the points left after the exchange, the member's points,
        // the exchange money and the points used. Confirming builds the receipt as startJiesuan
        // does and opens checkout (333) with dk_je as SY_EXCHANGE_JE and the dialog's point count.
        SYIntegralPopupWindow syIntegralPopupWindow = (SYIntegralPopupWindow) new XPopup.Builder(SYXiaoShouActivity.this).asCustom(new SYIntegralPopupWindow(SYXiaoShouActivity.this, conversionRate, pointRate, totalMoney, totalIntegral));
        syIntegralPopupWindow.setOnConfirmListener(new SYIntegralPopupWindow.OnConfirmListener() {
            @Override
            public void payIntegral(String exchangeJe, String exchangeIntegral) {
                JSONObject recordInfo = createRecord();
                JSONArray detailsInfo = createDetail();
                if (recordInfo != null && detailsInfo.size() > 0){
                    Intent intent = new Intent(SYXiaoShouActivity.this, SyConfirmationReceiptActivity.class);
                    intent.putExtra("record", recordInfo.toJSONString());
                    intent.putExtra("details", detailsInfo.toJSONString());
                    if (currentVip != null) {
                        intent.putExtra("vip", currentVip);
                    }
                    intent.putExtra("SY_EXCHANGE_JE", String.valueOf(dk_je));
                    intent.putExtra("SY_EXCHANGE_INTEGRAL", exchangeIntegral);
                    intent.putExtra("ZZSY_ALLJE",NumberUtils.formatDouble(totalPrice)); //总金额
                    intent.putExtra("ZZSY_YHJE",  NumberUtils.formatDouble(NumberUtils.subtract(totalAll,totalPrice))); //优惠金额
                    intent.putExtra("ZZSY_SP_NUM",String.valueOf(totalCount)); //商品数量
                    startActivityForResult(intent, 333);
                }
            }
        });
        syIntegralPopupWindow.show();
    }

    private void editPromotion() {
        // Toggles promotion-change mode. Every row flips use2 and loses its promotion pick.
        // Entering hides the price, discount, edit and more buttons and shows the shared done
        // button tvEdtGkw; leaving, or an empty cart, restores them.
        for (int i = 0; i < adapter.getData().size(); i++) {
            SyShowPriceListEntity.DataBean selectBean = adapter.getData().get(i);
            selectBean.setUse2(!selectBean.isUse2());
            selectBean.setUseGcx(false);
        }

        // 事件 可编辑促销
        if (isShowGcx || adapter.getData().size() <= 0) {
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
        } else {
            selectList.clear();
            ToastUtils.showShort("请选择需要改促销的商品");
            isShowGcx = true;
            tvEditDiscount.setVisibility(View.GONE);
            tvSyMore.setVisibility(View.GONE);
            tvEditPrice.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            binding.tvEdtGkw.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    // 改库位
    private void editKuWei() {
        // Same toggle for location-change mode, clearing each row's useGkw; both modes finish
        // through the tv_edt_gkw button.
        for (int i = 0; i < adapter.getData().size(); i++) {
            SyShowPriceListEntity.DataBean selectBean = adapter.getData().get(i);
            selectBean.setUse2(!selectBean.isUse2());
            selectBean.setUseGkw(false);
        }

        // 事件 可编辑库位
        if (isShowGkw || adapter.getData().size() <= 0) {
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
        } else {
            selectList.clear();
            ToastUtils.showShort("请选择需要改库位商品");
            isShowGkw = true;
            tvEditDiscount.setVisibility(View.GONE);
            tvSyMore.setVisibility(View.GONE);
            tvEditPrice.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            binding.tvEdtGkw.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    private void editYhj() {
        // With rows already picked, keeps those with a positive quantity, goods_type 0, no
        // birthday status, no coupon yet and either no promotion or zkq_sy "1", then opens the
        // coupon popup; any goods_type other than 0 removes all of them. With none picked, toggles
        // coupon-selection mode the way editPromotion toggles its mode.
        if (currentVip == null) {
            ToastUtils.showShort("请选择会员");
            return;
        }
        if (selectList.size() > 0) {
            Iterator<SyShowPriceListEntity.DataBean> iterator = selectList.iterator();
            while (iterator.hasNext()) {
                SyShowPriceListEntity.DataBean list = iterator.next();
                LogUtils.i(list.getCx() +"===getZkq_sy="+list.getZkq_sy()+"==Dzbh=="+(list.getDzbh()));
                if (list.getSl() > 0) {
                    if (goods_type == 0) {
                        if (list.getGoods_status()!=7) {
                            if (TextUtils.isEmpty(list.getDzbh()) && (list.getCx() == 0 || "1".equals(list.getZkq_sy()))) {
                                continue;
                            }
                        }
                    }
                }
                LogUtils.i("移除不符合条件的商品");
                iterator.remove();
            }

            if (selectList.size() == 0) {
                ToastUtils.showShort("没有符合折扣劵条件的商品");
                return;
            }
            couponPay();
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setUse(!adapter.getData().get(i).isUse());
                adapter.getData().get(i).setUseZkj(false);
            }

            // 事件 可编辑折扣券
            if (isShowZkj || adapter.getData().size() <= 0) {
                isShowZkj = false;
                if (isShowGj) {
                    tvEditPrice.setVisibility(View.VISIBLE);
                }
                if (isShowGz) {
                    tvEditDiscount.setVisibility(View.VISIBLE);
                }
                tvEdit.setVisibility(View.VISIBLE);
                tvSyMore.setVisibility(View.VISIBLE);
                tvEditZkjDone.setVisibility(View.GONE);
            } else {
                selectList.clear();
                ToastUtils.showShort("请选择需要使用折扣劵的商品");
                isShowZkj = true;
                tvEditDiscount.setVisibility(View.GONE);
                tvSyMore.setVisibility(View.GONE);
                tvEditPrice.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
                tvEditZkjDone.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     *
     *  一键改价弹框
     */
    private void editAllPrice() {
        // Whole-order price edit. Birthday, promotion and special-price rows block it, and a guide
        // must be chosen. The dialog gets the cart and the guide bounds; its result list is copied
        // back by setGoodsPrice, or first passes a guide authorization in which the popup's two
        // strings are parsed as the allowed minimum and maximum.
        if (adapter.getData().size()==0){
            ToastUtils.showShort("请先添加商品");
            return;
        }
        List<SyShowPriceListEntity.DataBean> ts = adapter.getData();
        if (ts.size()>0){
            //判断商品是否含有生日优惠，如果含有则不能改
            boolean isSryh = checkSryh(ts);
            if (isSryh){
                baseShowToast("生日优惠商品不能改价！");
                return;
            }
            //判断商品是否含有促销商品，如果含有不能改价
            boolean isCx = checkCx(ts);
            if (isCx){
                baseShowToast("促销商品不能改价！");
                return;
            }
            //判断商品是否含有特价商品，如果含有不能改价
            boolean isTj = checkTj(ts);
            if (isTj){
                baseShowToast("特价商品不能改价!");
                return;
            }
            if (TextUtils.isEmpty(daoGouCode)){
                showToast("请选择导购用户");
                return;
            }
            final EditDiscountPopupWindow editDiscountPopupWindow = (EditDiscountPopupWindow) new XPopup.Builder(SYXiaoShouActivity.this).asCustom(new EditDiscountPopupWindow(SYXiaoShouActivity.this, 0, ts, max, min));
            editDiscountPopupWindow.setOnSureClickListener(new EditDiscountPopupWindow.OnEnsureClick() {
                @Override
                public void onClick(double zk) {
                }

                @Override
                public void returnListData(List<SyShowPriceListEntity.DataBean> bean, double ckj) {
                    setGoodsPrice(bean,ts);
                }

                @Override
                public void showSpecialListData(List<SyShowPriceListEntity.DataBean> bean, double ckj) {
                    SYSpecialPopupWindow specialPopupWindow = (SYSpecialPopupWindow) new XPopup.Builder(SYXiaoShouActivity.this)
                            .asCustom(new SYSpecialPopupWindow(SYXiaoShouActivity.this,guidListAll));
                    specialPopupWindow.setData(bean,ckj);
                    specialPopupWindow.setEnsure(new SYSpecialPopupWindow.OnEnsureClick() {
                        @Override
                        public void onClick(String daoGouCode, String daogouPass, List<SyShowPriceListEntity.DataBean> bean) {
                            if (checkGuildZk(daoGouCode,daogouPass,bean)){
                                return;
                            }
                            setGoodsPrice(bean,ts);
                        }
                    });
                    specialPopupWindow.show();
                }

                @Override
                public void showSpecial(double ckj) {
                }
            });
            editDiscountPopupWindow.show();
        }

    }

    /**
     *一键改折弹框
     */
    private void editAllDiscount() {
        // Whole-order discount edit with the same guards. onClick applies the discount through
        // setGoodsListZk; showSpecial routes the same discount through a guide authorization
        // checked by checkGuildZk first.
        if (adapter.getData().size()==0){
            ToastUtils.showShort("请先添加商品");
            return;
        }
        List<SyShowPriceListEntity.DataBean> ts = adapter.getData();
        if (ts.size()>0){
            //判断商品是否含有生日优惠，如果含有则不能改折
            boolean isSryh = checkSryh(ts);
            if (isSryh){
                baseShowToast("生日优惠商品不能改折！");
                return;
            }
            //判断商品是否含有促销商品，如果含有不能改折
            boolean isCx = checkCx(ts);
            if (isCx){
                baseShowToast("促销商品不能改折！");
                return;
            }
            //判断商品是否含有特价商品，如果含有不能改折
            boolean isTj = checkTj(ts);
            if (isTj){
                baseShowToast("特价商品不能改折!");
                return;
            }
            if (TextUtils.isEmpty(daoGouCode)){
                showToast("请选择导购用户");
                return;
            }
            final EditDiscountPopupWindow editDiscountPopupWindow = (EditDiscountPopupWindow) new XPopup.Builder(SYXiaoShouActivity.this).asCustom(new EditDiscountPopupWindow(SYXiaoShouActivity.this, 1, ts, max, min));
            editDiscountPopupWindow.setOnSureClickListener(new EditDiscountPopupWindow.OnEnsureClick() {
                @Override
                public void onClick(double zk) {
                    setGoodsListZk(zk,ts);
                }

                @Override
                public void returnListData(List<SyShowPriceListEntity.DataBean> bean, double ckj) {}

                @Override
                public void showSpecialListData(List<SyShowPriceListEntity.DataBean> bean, double ckj) {}

                @Override
                public void showSpecial(double zk) {
                    SYSpecialPopupWindow specialPopupWindow = (SYSpecialPopupWindow) new XPopup.Builder(SYXiaoShouActivity.this)
                            .asCustom(new SYSpecialPopupWindow(SYXiaoShouActivity.this,guidListAll));
                    specialPopupWindow.setEnsure(new SYSpecialPopupWindow.OnEnsureClick() {
                        @Override
                        public void onClick(String daoGouCode, String daogouPass, List<SyShowPriceListEntity.DataBean> bean) {
                            if (checkGuildZk(daoGouCode,daogouPass,zk)){
                                return;
                            }
                            setGoodsListZk(zk,ts);
                        }
                    });
                    specialPopupWindow.show();
                }

            });
            editDiscountPopupWindow.show();
        }
    }

    /**
     *  检查导购员的折扣，超出范围时提示并返回true
     */
    private boolean checkGuildZk(String minZk,String maxZk,List<SyShowPriceListEntity.DataBean> list) {
        // True, after a toast, when any row's zk lies outside [minZk, maxZk]. Bounds that do not
        // parse keep 0 and 1; with "0.7" and "1", a row at 0.65 fails.
        double max = 1.0;
        double min = 0.0;
        try {
            min = Double.parseDouble(minZk);
            max = Double.parseDouble(maxZk);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (SyShowPriceListEntity.DataBean dataBean : list) {
            double zk = dataBean.getZk();
            LogUtils.i(""+min+"导购折扣"+max+"=="+zk);
            if (zk>max){
                ToastUtils.showShort("超出导购折扣限制");
                return true;
            }

            if (zk<min){
                ToastUtils.showShort("超出导购折扣限制");
                return true;
            }
        }
        return false;
    }


    /**
     *  检查导购员折扣，超出范围时提示并返回true
     */
    private boolean checkGuildZk(String minZk,String maxZk,double zk) {
        // Single-discount form of the same check: with bounds "0.7" and "1", 0.75 passes and 1.05
        // fails.
        double max = 1.0;
        double min = 0.0;
        try {
            min = Double.parseDouble(minZk);
            max = Double.parseDouble(maxZk);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.i(minZk+"==checkGuildZk="+maxZk+"==="+zk);
        if (zk>max){
            ToastUtils.showShort("超出导购折扣限制");
            return true;
        }

        if (zk<min){
            ToastUtils.showShort("超出导购折扣限制");
            return true;
        }
        return false;
    }

    /**
     *  改折时，把折扣赋值到商品
     */
    private void setGoodsListZk(double zk,List<SyShowPriceListEntity.DataBean> ts){
        // Sets one discount on every row without a promotion: dj = ckj × zk unrounded (199 × 0.85
        // gives 169.15), je = dj × sl, coupon released and manual-edit flag set. Promotion rows
        // keep their prices.
        LogUtils.i("setGoodsListZk"+zk);
        for (SyShowPriceListEntity.DataBean spxxListBean : ts) {
            if (spxxListBean.getCx() > 0) {
            } else {
                double spckj = 0;
                if (!TextUtils.isEmpty(spxxListBean.getCkj())) {
                    spckj = Double.parseDouble(spxxListBean.getCkj());
                }
                spxxListBean.setZk(zk);
                spxxListBean.setSpzk(zk);
                spxxListBean.setIs_change_price_rebate(true);
                spxxListBean.setDj(spckj*zk);
                spxxListBean.setJe(spxxListBean.getDj()*spxxListBean.getSl());
                coupons.remove(spxxListBean.getDzbh());
                spxxListBean.setDzbh("");
            }
        }
        adapter.notifyDataSetChanged();
        jiSuanJiaGe();
    }

    /**
     *  一键改价
     */
    private void setGoodsPrice(List<SyShowPriceListEntity.DataBean> bean,List<SyShowPriceListEntity.DataBean> ts){
        // bean must not be longer than ts, since ts.get(i) is read for every index of bean.
        LogUtils.i(bean.size()+"===="+ts.size());
        for (int i = 0; i < bean.size(); i++) {
            SyShowPriceListEntity.DataBean spxxListBean1 = ts.get(i);
            SyShowPriceListEntity.DataBean spxxListBean2 = bean.get(i);
            // Each returned bean is a copy of the row at the same position in ts and is written
            // back to that row only, after checking the spdm, gg1_dm and gg2_dm triple. A row
            // whose triple does not match keeps its prices.
            if (spxxListBean1.getSpdm().equals(spxxListBean2.getSpdm()) && spxxListBean1.getGg1_dm().equals(spxxListBean2.getGg1_dm()) && spxxListBean1.getGg2_dm().equals(spxxListBean2.getGg2_dm())) {
                LogUtils.i("============"+spxxListBean2.getZk());
                spxxListBean1.setDj(spxxListBean2.getDj());
                spxxListBean1.setJe(spxxListBean2.getJe());
                double zk = spxxListBean2.getZk();
                spxxListBean1.setZk(NumberUtils.getNearestWholeNumber3(zk));
                spxxListBean1.setSpzk(NumberUtils.getNearestWholeNumber3(zk));
                spxxListBean1.setIs_change_price_rebate(true);
                coupons.remove(spxxListBean1.getDzbh());
                spxxListBean1.setDzbh("");
            }
        }
        adapter.notifyDataSetChanged();
        jiSuanJiaGe();
    }

    /**
     * Copies the rounded-off dj, je and zk from the dialog's result list onto the live rows, each
     * result onto the row at the same position, after checking spdm, gg1_dm and gg2_dm. Those
     * three getters on mlGoodsList must not return null, or equals throws.
     */
    private void setGoodsPriceMl(List<SyShowPriceListEntity.DataBean> tempGoodsList, List<SyShowPriceListEntity.DataBean> mlGoodsList) {
        LogUtils.i(tempGoodsList.size() + "====" + mlGoodsList.size());

        for (int i = 0; i < tempGoodsList.size(); i++) {
            SyShowPriceListEntity.DataBean oldDataBean = mlGoodsList.get(i);
            SyShowPriceListEntity.DataBean newDataBean = tempGoodsList.get(i);
            if (oldDataBean.getSpdm().equals(newDataBean.getSpdm()) && oldDataBean.getGg1_dm().equals(newDataBean.getGg1_dm()) && oldDataBean.getGg2_dm().equals(newDataBean.getGg2_dm())) {
                LogUtils.i("============" + newDataBean.getZk());
                oldDataBean.setDj(newDataBean.getDj());
                oldDataBean.setJe(newDataBean.getJe());
                double zk = newDataBean.getZk();
                oldDataBean.setZk(NumberUtils.getNearestWholeNumber3(zk));
                oldDataBean.setSpzk(NumberUtils.getNearestWholeNumber3(zk));
                oldDataBean.setIs_change_price_rebate(true);
                // is_ml makes checkIsml answer true, which blocks further edits until
                // showPromotionGoods rebuilds the rows.
                oldDataBean.setIs_ml(true);

                //去掉原本的优惠券
                coupons.remove(oldDataBean.getDzbh());
                oldDataBean.setDzbh("");
            }
        }
        adapter.notifyDataSetChanged();
        jiSuanJiaGe();
    }

    private void showClearDialog() {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, "是否确认取消交易？", "", "确定", "取消"));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearData();
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        alertPopuWindow.show();
    }

    public void showBottomGoodsDetail(SyShowPriceListEntity.DataBean dataBean) {
        // Opens the row's colour and size editor with the order location or "000" and the member
        // code; when it reports back, only the list and the totals are refreshed.
        BottomSYGoodsEditPopuWindown popuWindown = (BottomSYGoodsEditPopuWindown) new XPopup.Builder(this).asCustom(new BottomSYGoodsEditPopuWindown(this, dataBean, entitiesDTOKuWei != null ? entitiesDTOKuWei.getCode() : "000", vipCode));
        popuWindown.show();
        popuWindown.setCusOnClick(new BottomSYGoodsEditPopuWindown.CusOnClick() {
            @Override
            public void onClick(SyShowPriceListEntity.DataBean dataBean) {
                LogUtils.i("重新调用促销");
                adapter.notifyDataSetChanged();
                jiSuanJiaGe();
                LogUtils.i("==========刷新促销");
            }
        });
    }

    private void startJiesuan(String smType) {
        // Opens checkout when createRecord succeeds and at least one row is checked. smType is ""
        // for the checkout button and "credit_sale" from the more menu. The discount extra is
        // totalAll minus totalPrice, so 500 and 420 send 80 through NumberUtils.formatDouble.
        JSONObject record = createRecord();
        JSONArray details = createDetail();
        if (record != null && details.size() > 0) {
            Intent intent = new Intent(this, SyConfirmationReceiptActivity.class);
            intent.putExtra("record", record.toJSONString());
            intent.putExtra("details", details.toJSONString());
            if (currentVip != null) {
                intent.putExtra("vip", currentVip);
            }
            intent.putExtra("is_sxsy", smType);
            intent.putExtra("JC_STATUS", jcStatus);
            //总应收
            intent.putExtra("ZZSY_ALLJE", NumberUtils.formatDouble(Double.valueOf(totalPrice)));

            //优惠金额
            double sy_je = NumberUtils.subtract(totalAll, totalPrice);
            intent.putExtra("ZZSY_YHJE", NumberUtils.formatDouble(Double.valueOf(sy_je)));

            //商品数量
            intent.putExtra("ZZSY_SP_NUM", String.valueOf(totalCount));

            startActivityForResult(intent, 333);
        }
    }

    private void editGoodsNum(int oldNum, double vipRebate, SyShowPriceListEntity.DataBean dataBean, int type) {
        // Quantity dialog for a row. Type 2 edits only the deposit count. Type 1 sets sl, lowers
        // kcsl by any increase (kcsl "5" going from 2 to 4 gives "3.0"), sets je rounded half-up
        // and re-sends promotions. Callers pass the row's kcsl as vipRebate for type 1 and its sl
        // for type 2.
        EditGoodsNumPopupWindow editGoodsNumPopupWindow = (EditGoodsNumPopupWindow) new XPopup.Builder(this).asCustom(new EditGoodsNumPopupWindow(this, vipRebate, type));
        editGoodsNumPopupWindow.setTitle("请输入数量");
        editGoodsNumPopupWindow.setOldNum(String.valueOf(oldNum));
        editGoodsNumPopupWindow.setJcStatus(jcStatus);
        editGoodsNumPopupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(editGoodsNumPopupWindow.num)) {
                    int newNum = Integer.parseInt(editGoodsNumPopupWindow.num);
                    if (type == 2) {
                        //寄存
                        dataBean.setJc_num(newNum);
                        adapter.notifyDataSetChanged();
                    } else {
                        dataBean.setSl(newNum);
                        if (newNum > oldNum) {
                            //数量增加了，库存减少
                            String kcsl = dataBean.getKcsl();
                            if (!TextUtils.isEmpty(kcsl)) {
                                double nums = Double.parseDouble(kcsl);
                                //减掉新增的数量
                                dataBean.setKcsl(String.valueOf(nums - (newNum - oldNum)));
                            }
                        }

                        BigDecimal dj = BigDecimal.valueOf(newNum * dataBean.getDj());
                        double je = dj.setScale(2, RoundingMode.HALF_UP).doubleValue();
                        dataBean.setJe(je);
                        adapter.notifyDataSetChanged();
                        LogUtils.i("==========刷新促销");

                        getPromotion(adapter.getData());
                        jiSuanJiaGe();
                    }

                }
            }
        });
        editGoodsNumPopupWindow.show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Hardware scanners that type like a keyboard are read here: each printable key-down is
        // buffered and a newline ends the code, so keys 6, 9, 2 then Enter run oneScan("692").
        // Back calls onBackPressed before the normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                onBackPressed(); // 执行自定义逻辑
                return super.dispatchKeyEvent(event);
            }

            // 获取按下的字符
            int unicodeChar = event.getUnicodeChar();
            if (unicodeChar > 0) {
                char c = (char) unicodeChar;
                if (c == '\n') { // 遇到回车
                    // 完整一次扫码结束
                    String result = buffer.toString();
                    Log.d("USBScanner", "扫码结果: " + result);
                    oneScan(result);

                    // 清空 buffer
                    buffer.setLength(0);
                } else {
                    buffer.append(c); // 拼接字符
                }
            }
        }
        // Every other key returns true without reaching super, so hardware key events reach the
        // screen's views only through this buffer.
        return true;
    }

    public void showEditBzDialog(SyShowPriceListEntity.DataBean dataBean) {
        // Unlike the order note, the row remark takes whatever is entered, an empty text included.
        NotePopuWindown popuWindown = (NotePopuWindown) new XPopup.Builder(this).asCustom(new NotePopuWindown(this, dataBean.getBz()));
        popuWindown.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popuWindown != null) {
                    String content = popuWindown.getNote();
                    dataBean.setBz(content);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        popuWindown.show();
    }


    public void redistributeTotalPrice(List<SyShowPriceListEntity.DataBean> goodsList, double newTotalPrice) {
        // 1. 计算原总价 (去掉 je == 0 的商品)
        BigDecimal originalTotal = goodsList.stream()
                .filter(item -> item.getJe() != 0)
                .map(item -> BigDecimal.valueOf(item.getDj()).multiply(BigDecimal.valueOf(item.getSl())))
                .reduce(BigDecimal.ZERO, BigDecimal::add);

        // The base is the sum of dj × sl over rows with non-zero je; a zero base stops with a
        // toast. Streams need API 24, which both callers check.
        if (originalTotal.compareTo(BigDecimal.ZERO) == 0) {
            ToastUtils.showShort("总价格为0不能抹零");
            return;
        }

        // 2. 累计分配过的金额
        BigDecimal allocatedTotal = BigDecimal.ZERO;

        // 3. 最新总价
        BigDecimal newTotal = BigDecimal.valueOf(newTotalPrice);

        // Each row gets newTotal × (dj × sl / base) rounded to cents and the last row the
        // remainder: rows 60 × 1 and 40 × 1 with a new total of 95 get 57.00 and 38.00. dj becomes
        // the share over sl, which must not be 0, and zk becomes dj over ckj to four places, so 38
        // / 50 gives 0.76.
        for (int i = 0; i < goodsList.size(); i++) {
            SyShowPriceListEntity.DataBean item = goodsList.get(i);

            // 单品总价 = 单价 * 数量
            BigDecimal itemTotal = BigDecimal.valueOf(item.getDj())
                    .multiply(BigDecimal.valueOf(item.getSl()));

            // 占比
            BigDecimal ratio = itemTotal.divide(originalTotal, 10, RoundingMode.HALF_UP);

            // 最后一个商品补齐
            BigDecimal allocated;
            if (i == goodsList.size() - 1) {
                allocated = newTotal.subtract(allocatedTotal);
            } else {
                allocated = newTotal.multiply(ratio).setScale(2, RoundingMode.HALF_UP);
            }

            // 计算单价 = 总金额 ÷ 数量
            BigDecimal dj_new = allocated.divide(BigDecimal.valueOf(item.getSl()), 2, RoundingMode.HALF_UP);
            LogUtils.i(dj_new + "=计算折扣==" + item.getCkj());
            if (!TextUtils.isEmpty(item.getCkj())) {
                double ckj = Double.parseDouble(item.getCkj());
                if (ckj != 0) {
                    //计算folat折扣
                    BigDecimal defaultDJ = BigDecimal.valueOf(ckj);
                    BigDecimal zk = dj_new.divide(defaultDJ, 4, RoundingMode.HALF_UP);
                    item.setZk(zk.doubleValue());
                } else {
                    // A ckj of 0 sets zk to 0.
                    item.setZk(BigDecimal.valueOf(ckj).doubleValue());
                }
            }
            item.setDj(dj_new.doubleValue());
            item.setJe(allocated.doubleValue());
            item.setIs_ml(true);

            allocatedTotal = allocatedTotal.add(allocated);
        }
        adapter.notifyDataSetChanged();

        // The result is copied with Gson into tempGoodsList, so a later refreshMoling puts back
        // these redistributed rows.
        tempGoodsList.clear();
        for (SyShowPriceListEntity.DataBean bean : adapter.getData()) {
            Gson gson = new Gson();
            String temp = gson.toJson(bean);
            SyShowPriceListEntity.DataBean entity = gson.fromJson(temp, SyShowPriceListEntity.DataBean.class);
            tempGoodsList.add(entity);
        }

        jiSuanJiaGe();
    }


    private void showMoreFunction() {
        // The more-menu popup is built once and reused, and spkw is set on it only at that time.
        // Its choice arrives as a string code.
        if (tagPopup == null) {
            tagPopup = (BottomSyMorePopupWindow) new XPopup.Builder(this).asCustom(new BottomSyMorePopupWindow(this));
            tagPopup.setKuWeiStatus(spkw);
            tagPopup.setOnEnsureClick(new BottomSyMorePopupWindow.OnEnsureClick() {
                @Override
                public void onClick(String data) {
                    switch (data) {
                        case "1"://促销
                            if (adapter.getData().size() == 0) {
                                ToastUtils.showShort("请先添加商品");
                                return;
                            }
                            editPromotion();
                            break;
                        case "2"://手动抹零
                            if (checkChangeAll()) {
                                ToastUtils.showShort("不能修改退换货商品");
                                return;
                            }

                            if (adapter.getData().size() == 0) {
                                ToastUtils.showShort("请先添加商品");
                                return;
                            }

                            //抹零
                            double mlFlot = 0;
                            // Manual rounding-off needs a non-empty, non-zero mlje from the shop
                            // settings; with no user data it goes on with a limit of 0.
                            SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
                            if (userInfo != null) {
                                String zdz = userInfo.getZdkzb().getMlje();
                                if (TextUtils.isEmpty(zdz)) {
                                    ToastUtils.showShort("不允许抹零");
                                    return;
                                }
                                mlFlot = Double.parseDouble(zdz);
                                if (mlFlot == 0) {
                                    ToastUtils.showShort("不允许抹零");
                                    return;
                                }
                            }

                            //克隆
                            tempGoodsList.clear();
                            // The cart is deep-copied into tempGoodsList before the dialog. If it
                            // is already rounded off, the saved SY_ML is added back to totalPrice
                            // so the dialog starts from the total before rounding; the dialog's
                            // rows are written back by setGoodsPriceMl.
                            List<SyShowPriceListEntity.DataBean> storeList = adapter.getData();

                            for (SyShowPriceListEntity.DataBean bean : storeList) {
                                Gson gson = new Gson();
                                String temp = gson.toJson(bean);
                                SyShowPriceListEntity.DataBean entity = gson.fromJson(temp, SyShowPriceListEntity.DataBean.class);
                                tempGoodsList.add(entity);
                            }

                            String sy_ml = SPUtils.getInstance().getString("SY_ML");
                            if (!TextUtils.isEmpty(sy_ml) && checkIsml()) {
                                jiSuanJiaGe();
                                LogUtils.i(totalPrice + "===========" + sy_ml);
                                double mljeFlot = Double.parseDouble(sy_ml);
                                totalPrice = NumberUtils.add(totalPrice, mljeFlot);
                            }

                            EditMoLingPopupWindow window = (EditMoLingPopupWindow) new XPopup.Builder(SYXiaoShouActivity.this).asCustom(new EditMoLingPopupWindow(SYXiaoShouActivity.this, 0, storeList, mlFlot, totalPrice));
                            window.setOnSureClickListener(new EditMoLingPopupWindow.OnEnsureClick() {
                                @Override
                                public void returnListData(List<SyShowPriceListEntity.DataBean> data) {
                                    setGoodsPriceMl(data, storeList);
                                }
                            });
                            window.show();
                            break;
                        case "3"://优惠券
                            editYhj();
                            break;
                        case "4"://赊销
                            if (checkChangeAll()) {
                                ToastUtils.showShort("不能修改退换货商品");
                                return;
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
                            // Credit sale needs a member, a non-empty cart, no negative quantities
                            // and no exchange or isExit rows.
                            startJiesuan("credit_sale");
                            break;
                        case "5"://寄存
                            if (checkChangeAll()) {
                                ToastUtils.showShort("不能修改退换货商品");
                                return;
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

                            // Deposit mode toggles for the whole cart and sets every row's jc_num
                            // to its full quantity.
                            jcStatus = !jcStatus;
                            tagPopup.setJcStatus(jcStatus);
                            List<SyShowPriceListEntity.DataBean> goodsList = adapter.getData();
                            for (SyShowPriceListEntity.DataBean bean : goodsList) {
                                bean.setJcStatus(jcStatus);
                                bean.setJc_num(bean.getSl());
                            }

                            adapter.notifyDataSetChanged();

                            break;
                        case "6"://异常单据
                            mPresenter.getSalesListError(UserManager.getSYUserShopCode(), "0", false);
                            break;
                        case "7"://库位
                            editKuWei();
                            break;
                        case "8":
                            if (currentVip == null) {
                                ToastUtils.showShort("请选择会员");
                                return;
                            }

                            //点击使用积分
                            String vipIntegral = currentVip.getVip_integral();
                            double use_point = 0;
                            boolean hasPointGoods = false;
                            double kdk_price = 0;
                            double dk_price = 0;
                            for (SyShowPriceListEntity.DataBean goodsBean : adapter.getData()) {
                                if (goodsBean.isExchange()) {
                                    hasPointGoods = true;
                                    double exchangePrice = goodsBean.getExchange_je();
                                    double exchangePoint = goodsBean.getExchange_point();
                                    double goodsSl = goodsBean.getSl();
                                    double kdkPrice = exchangePrice * goodsSl;
                                    double dkPrice = goodsBean.getDj() * goodsSl - kdkPrice;

                                    kdk_price = NumberUtils.add(kdk_price, kdkPrice);
                                    dk_price = NumberUtils.add(dk_price, dkPrice);
                                    use_point = NumberUtils.add(use_point, exchangePoint * goodsSl);
                                }
                            }

                            if (!hasPointGoods) {
                                ToastUtils.showShort("没有可积分兑换商品");
                                return;
                            }
                            if (vipIntegral != null) {
                                try {
                                    double vipPoint = Double.parseDouble(vipIntegral);
                                    if (vipPoint < use_point) {
                                        ToastUtils.showShort("积分不足, 不能进行积分兑换");
                                        return;
                                    }

                                    showUsePointDialog(vipPoint - use_point, vipIntegral, kdk_price, use_point, dk_price);
                                } catch (NumberFormatException e) {
                                    ToastUtils.showShort("会员积分异常");
                                    return;
                                }

                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        tagPopup.show();

    }



    @Override
    @OnClick({R.id.tv_jiesuan, R.id.tv_edt, R.id.tv_pender_order, R.id.ll_guadan_history, R.id.tv_edt_zkj, R.id.ll_clear,
            R.id.tv_sy_edit_discount, R.id.tv_sy_edit_price, R.id.tv_sy_more, R.id.tv_edt_gkw})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_clear:
                showClearDialog();
                break;
            case R.id.ll_guadan_history:
                Intent intent = new Intent(this, SyHistoryPendingOrderActivity.class);
                intent.putExtra("pending_order", pendingOrder);
                intent.putExtra("from_activity", "xiaoshouActivity");
                startActivityForResult(intent, 203);
                break;
            case R.id.tv_pender_order:
                for (SyShowPriceListEntity.DataBean dataBean : adapter.getData()) {
                    if (!TextUtils.isEmpty(dataBean.getDzbh())) {
                        ToastUtils.showShort("使用优惠券不允许挂单");
                        return;
                    }
                }
                JSONObject record = createRecord();
                JSONArray detail = createDetail();
                if (record != null && detail.size() > 0) {
                    mPresenter.pendingOrder(record.toJSONString(), detail.toJSONString());
                }
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_draw_cancel:
                currentSelectList.clear();
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                if (currentSelectList.size() > 0) {
                    entitiesDTOKuWei = currentSelectList.get(0);
                    tvKuWei.setText(entitiesDTOKuWei.getName());
                }
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_edt:
                String s = tvEdit.getText().toString();
                if (adapter.getData().size() == 0 && "编辑".equals(s)) {
                    ToastUtils.showShort("请先添加商品");
                    return;
                }
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setEdit(!adapter.getData().get(i).isEdit());
                }
                LogUtils.i("已选择使用优惠劵商品====" + selectList.size());
                if (isEdit || adapter.getData().size() <= 0) {
                    isEdit = false;
                    tvSyMore.setVisibility(View.VISIBLE);
                    if (isShowGj) {
                        tvEditPrice.setVisibility(View.VISIBLE);
                    }
                    if (isShowGz) {
                        tvEditDiscount.setVisibility(View.VISIBLE);
                    }
                    tvEdit.setText("编辑");
                } else {
                    isEdit = true;
                    tvEditDiscount.setVisibility(View.GONE);
                    tvEditPrice.setVisibility(View.GONE);
                    tvSyMore.setVisibility(View.GONE);
                    tvEdit.setText("完成");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_sy_edit_discount:
                if (checkChangeAll()) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                editAllDiscount();
                break;
            case R.id.tv_sy_more:
                showMoreFunction();
                break;
            case R.id.tv_jiesuan:
                startJiesuan("");
                break;
            case R.id.tv_edt_zkj:
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setUse(!adapter.getData().get(i).isUse());
                    adapter.getData().get(i).setUseZkj(false);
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
            case R.id.tv_edt_gkw:
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (isShowGkw) {
                        SyShowPriceListEntity.DataBean dataBean = adapter.getData().get(i);
                        dataBean.setUse2(false);
                        if (dataBean.isUseGkw()) {
                            int pos = i;
                            BottomChooseKuWeiPopupWindow bottomChooseKuWeiPopupWindow = (BottomChooseKuWeiPopupWindow) new XPopup.Builder(this).asCustom(new BottomChooseKuWeiPopupWindow(this, kuWeiList
                                    , dataBean.getKw_id(), "默认库位"));
                            bottomChooseKuWeiPopupWindow.show();
                            bottomChooseKuWeiPopupWindow.setOnEnsureClick(new BottomChooseKuWeiPopupWindow.OnEnsureClick() {
                                @Override
                                public void onClick(String kuwei_id, String kuwei_name) {
                                    SYXiaoShouActivity.this.baseShowLoading("");
                                    mPresenter.readGoodsStockGkw(UserManager.getSYUserShopCode(), dataBean.getSpdm() + "," + dataBean.getGg1_dm() + "," + dataBean.getGg2_dm()
                                            , kuwei_id, dataBean.getSpdm(), dataBean.getGg1_dm(), dataBean.getGg2_dm(), pos, kuwei_name);
                                }
                            });
                        }
                    }


                }
                if (isShowGcx) {
                    List<SyShowPriceListEntity.DataBean> data = adapter.getData();
                    boolean isSel = false;
                    for (SyShowPriceListEntity.DataBean dataBean : data) {
                        dataBean.setUse2(false);
                        if (dataBean.isUseGcx()) {
                            isSel = true;
                        }
                    }
                    if (!isSel) {
                        ToastUtils.showShort("请选择需要改促销的商品");
                    } else {
                        showPromotionDialog(data);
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
            case R.id.tv_sy_edit_price:
                if (checkChangeAll()) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                editAllPrice();
                break;
        }
    }

    private boolean checkChangeAll() {
        List<SyShowPriceListEntity.DataBean> data = adapter.getData();
        boolean isChange = false;
        for (SyShowPriceListEntity.DataBean dataBean : data) {
            if (dataBean.isExchange() || dataBean.isExit()) {
                //退货之后不允许修改
                isChange = true;
                break;
            }
        }
        return isChange;
    }

    private boolean checkChange(SyShowPriceListEntity.DataBean dataBean) {
        //退货之后不允许修改
        return dataBean.isChange() || dataBean.isExit();
    }



    @Override
    public int getLayoutId() {
        return 0;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<SyShowPriceListEntity.DataBean> data = this.adapter.getData();
        SyShowPriceListEntity.DataBean dataBean = data.get(position);
        String dzbh = dataBean.getDzbh();
        switch (view.getId()) {
            //选中商品
            case R.id.img_check:
                data.get(position).setChecked(!data.get(position).isChecked());
                this.adapter.notifyDataSetChanged();
                jiSuanJiaGe();
                break;
            //只让当前商品使用gkw和gcx
            case R.id.img_check_gkw:
                if (checkChange(dataBean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }

                if (checkSryh(dataBean)) {
                    baseShowToast("生日优惠商品不可更改");
                    return;
                }

                List<SyShowPriceListEntity.DataBean> allData = data;
                for (SyShowPriceListEntity.DataBean aa : allData) {
                    aa.setUseGkw(false);
                    aa.setUseGcx(false);
                }
                dataBean.setUseGcx(true);
                dataBean.setUseGkw(true);
                this.adapter.notifyDataSetChanged();
                break;
            //切换折扣劵的使用
            case R.id.img_check_zkj:
                if (checkChange(dataBean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }

                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }

                if (!TextUtils.isEmpty(dzbh)) {
                    ToastUtils.showShort("已使用过折扣劵，不能再次使用");
                    return;
                }

                if (dataBean.getGoods_status() == 7) {
                    ToastUtils.showShort("已使用生日优惠，不能使用折扣劵");
                    return;
                }

                dataBean.setUseZkj(!dataBean.isUseZkj());


                List<SyShowPriceListEntity.DataBean> allData2 = data;
                for (SyShowPriceListEntity.DataBean aa : allData2) {
                    if (aa.isUseZkj()) {
                        // Each toggle adds every line that currently has a coupon on and is not
                        // yet listed. Lines with it off are cleared from selectList by the loop
                        // below.
                        if (!selectList.contains(aa)) {
                            selectList.add(aa);
                        }
                    } else {

                        Iterator<SyShowPriceListEntity.DataBean> List = selectList.iterator();
                        while (List.hasNext()) {
                            SyShowPriceListEntity.DataBean next = List.next();
                            //spdm   , gg1_dm ,    gg2_dm
                            if (next.getSpdm().equals(aa.getSpdm()) && next.getGg1_dm().equals(aa.getGg1_dm()) && next.getGg2_dm().equals(aa.getGg2_dm())) {
                                List.remove();
                            }
                        }
                    }
                }


                this.adapter.notifyDataSetChanged();
                break;
            //编辑商品备注
            case R.id.ll_goods_bz:
                showEditBzDialog(dataBean);
                break;

            case R.id.img_goods:
                ArrayList<String> list = new ArrayList<>();
                list.add(dataBean.getBig_img());
                CommonUtils.startPreviewImage(this, list, 0);
                break;
            //商品尺码和颜色选择
            case R.id.tv_color:
                if (checkChange(dataBean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }
                showBottomGoodsDetail(dataBean);
                break;
            case R.id.img_edit:
                if (checkChange(dataBean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }
                //删除商品
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                data.remove(position);


                List<SyShowPriceListEntity.DataBean> allData3 = selectList;
                Iterator<SyShowPriceListEntity.DataBean> List = allData3.iterator();
                while (List.hasNext()) {
                    SyShowPriceListEntity.DataBean next = List.next();
                    //spdm   , gg1_dm ,    gg2_dm
                    if (next.getSpdm().equals(dataBean.getSpdm()) && next.getGg1_dm().equals(dataBean.getGg1_dm()) && next.getGg2_dm().equals(dataBean.getGg2_dm())) {
                        LogUtils.i("====" + next.getDzbh());
                        List.remove();
                    }
                }


                List<SyShowPriceListEntity.DataBean> allData4 = tempSryhList;
                Iterator<SyShowPriceListEntity.DataBean> List2 = allData4.iterator();
                while (List2.hasNext()) {
                    SyShowPriceListEntity.DataBean next = List2.next();
                    //spdm   , gg1_dm ,    gg2_dm
                    if (next.getSpdm().equals(dataBean.getSpdm()) && next.getGg1_dm().equals(dataBean.getGg1_dm()) && next.getGg2_dm().equals(dataBean.getGg2_dm())) {
                        List2.remove();
                        break;
                    }
                }

                if (!TextUtils.isEmpty(dzbh)) {
                    coupons.remove(dzbh);
                }

                this.adapter.notifyDataSetChanged();
                LogUtils.i("==========刷新促销");
                isDeleteStatu = true;
                getPromotion(data);

                jiSuanJiaGe();
                break;
            //点击价格编辑按钮
            case R.id.img_price_edit:
            case R.id.ll_price_edit:
            case R.id.ll_price_edit2:
                if (checkChange(dataBean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }


                if (checkSryh(dataBean)) {
                    baseShowToast("生日优惠商品不能改价！");
                    return;
                }

                if (dataBean.getCx() > 0) {
                    baseShowToast("促销商品不能改价！");
                    return;
                }


                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }


                int tejiaa = 0;
                int tjspgjJ = 0;
                try {
                    tejiaa = (int) Double.parseDouble(dataBean.getTejia());
                    tjspgjJ = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getTjspgj());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (tejiaa == 1 && tjspgjJ == 0) {
                    baseShowToast("特价商品不能改价!");
                    return;
                }


                if (TextUtils.isEmpty(daoGouCode)) {
                    showToast("请选择导购用户");
                    return;
                }


                EditPricePopuWindown editPricePopuWindown = (EditPricePopuWindown) new XPopup.Builder(this).asCustom(new EditPricePopuWindown(this, dataBean, max, min));
                editPricePopuWindown.setYesOnClickListener(new EditPricePopuWindown.CusOnClick() {
                    @Override
                    public void onClick(double dj, double zk) {
                        setGoodsListDjZk(dj, zk, data, position);
                    }

                    @Override
                    public void showSpecial(double dj, double zk) {
                        SYSpecialPopupWindow specialPopupWindow = (SYSpecialPopupWindow) new XPopup.Builder(SYXiaoShouActivity.this).asCustom(new SYSpecialPopupWindow(SYXiaoShouActivity.this, guidListAll));
                        specialPopupWindow.setEnsure(new SYSpecialPopupWindow.OnEnsureClick() {
                            @Override
                            public void onClick(String id, String name, List<SyShowPriceListEntity.DataBean> selectList) {


                                if (checkGuildZk(id, name, zk)) {
                                    return;
                                }

                                setGoodsListDjZk(dj, zk, data, position);
                            }
                        });
                        specialPopupWindow.show();

                    }
                });
                editPricePopuWindown.show();
                break;
            //点击数量加
            case R.id.tv_jia:
                if (checkChange(dataBean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }
                if (checkSryh(dataBean)) {
                    baseShowToast("生日优惠商品不可更改");
                    return;
                }

                if (dataBean.getCx() > 0) {
                    baseShowToast("促销商品不可更改");
                    return;
                }


                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }

                jia(data.get(position), position);

                break;


            //点击寄存数量加
            case R.id.tv_jia_jc:
                int jcSl = dataBean.getJc_num();
                jcSl = jcSl + 1;
                if (jcSl > dataBean.getSl()) {
                    ToastUtils.showShort("寄存数量不能大于商品数量");
                    return;
                }
                dataBean.setJc_num(jcSl);
                this.adapter.notifyDataSetChanged();
                break;
            //点击数量减
            case R.id.tv_jian:
                if (checkChange(dataBean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }
                if (checkSryh(dataBean)) {
                    baseShowToast("生日优惠商品不可更改");
                    return;
                }

                if (dataBean.getCx() > 0) {
                    baseShowToast("促销商品不可更改");
                    return;
                }


                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                int sl1 = dataBean.getSl();


                if (!TextUtils.isEmpty(dzbh)) {  //判断是否使用了折扣劵
                    if (sl1 <= 1) {
                        ToastUtils.showShort("数量不能为0");
                        return;
                    }
                    sl1 = sl1 - 1;
                    dataBean.setSl(sl1);
                    smKcsl++;
                } else {
                    if (jcStatus) {
                        if (sl1 <= 1) {
                            ToastUtils.showShort("数量不能为0");
                            return;
                        }
                        sl1 = sl1 - 1;
                        dataBean.setSl(sl1);
                        smKcsl++;

                        int jcSl2 = dataBean.getJc_num();

                        if (dataBean.getSl() < jcSl2) {
                            if (jcSl2 > 0) {
                                jcSl2 = jcSl2 - 1;
                                dataBean.setJc_num(jcSl2);
                            }
                        }

                    } else {
                        if (sl1 == 1) {
                            sl1 = sl1 - 2;
                            dataBean.setSl(sl1);
                        } else {
                            sl1 = sl1 - 1;
                            dataBean.setSl(sl1);
                        }
                        smKcsl++;

                        int jcSl0 = dataBean.getJc_num();

                        if (dataBean.getSl() < jcSl0) {
                            if (jcSl0 > 0) {
                                jcSl0 = jcSl0 - 1;
                                dataBean.setJc_num(jcSl0);
                            }
                        }

                    }
                }


                for (int i = 0; i < data.size(); i++) {
                    if (position == i) {
                        SyShowPriceListEntity.DataBean bean = data.get(i);
                        double je = BigDecimal.valueOf(bean.getSl() * bean.getDj()).setScale(2, RoundingMode.HALF_UP).doubleValue();
                        bean.setJe(je);
                    }
                }
                String kcsl = dataBean.getKcsl();
                LogUtils.i("kcsl==========" + kcsl);
                if (kcsl != null) {
                    dataBean.setKcsl(String.valueOf(Double.parseDouble(kcsl) + 1D));
                }

                LogUtils.i("==========刷新促销");
                getPromotion(data);
                this.adapter.notifyDataSetChanged();

                jiSuanJiaGe();
                break;
            //点击寄存数量-
            case R.id.tv_jian_jc:
                int jcSl3 = dataBean.getJc_num();
                LogUtils.i("寄存数量====" + jcSl3);
                if (jcSl3 > 0) {
                    jcSl3 = jcSl3 - 1;
                    dataBean.setJc_num(jcSl3);
                }
                this.adapter.notifyDataSetChanged();
                break;
            case R.id.tv_sl:
                if (checkChange(dataBean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }
                if (checkSryh(dataBean)) {
                    baseShowToast("生日优惠商品不可更改");
                    return;
                }

                if (dataBean.getCx() > 0) {
                    baseShowToast("促销商品不可更改");
                    return;
                }


                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                LogUtils.i("===" + dataBean.getKcsl() + "====" + dataBean.getTotalKcsl());


                if (!TextUtils.isEmpty(dataBean.getKcsl())) {
                    try {
                        double i = Double.parseDouble(dataBean.getKcsl());
                        editGoodsNum(dataBean.getSl(), i, dataBean, 1);
                    } catch (NumberFormatException e) {

                    }

                }
                break;
            case R.id.tv_sl_jc:
                editGoodsNum(dataBean.getJc_num(), dataBean.getSl(), dataBean, 2);
                break;

        }

    }

    @Override
    public void showDjdGoodsKCSL(ReadStockBean data, List<SyShowPriceListEntity.DataBean> selectList, SyShowPriceListEntity.DataBean dataBean) {

    }

    @Override
    public void showDepositList(DepositListBean data) {

    }
}
