/*
 * Shows one sales receipt fetched through the presenter and lets the user return or exchange its
 * lines, return the whole receipt, void it, print it and open follow-up screens from a drop-down
 * menu. initViewsAndEvents reads the intent extras, builds the goods and payment lists and asks
 * the presenter for the detail. showSalesDetail then fills the views, flags lines that can no
 * longer be edited, appends total and change rows to the payments and rebuilds the menu. Tapping
 * return or exchange on a line adds entries to that line's change list and relabels the two bottom
 * buttons, and onClick reads those labels to choose between the exchange flow, the whole-receipt
 * return, closing, or printing. The fields record, dto, goodsDetail, showZdth and the permission
 * flags are shared state: the detail callback writes them and the click handlers read them.
 */
package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.utils.XDUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYSalesDetailContract;
import com.galronex.f8laike.customview.popuwindow.BottomBluetoothSelectPopupWindow;
import com.galronex.f8laike.customview.popuwindow.BottomSYGoodsChangeEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.EditChangePopupWindow;
import com.galronex.f8laike.databinding.LayoutSalesDetailBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.sy.PrintEntity;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
import com.galronex.f8laike.entity.sy.SYSalesDetailEntity;
import com.galronex.f8laike.presenter.SYSalesDetailPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.http.OkHttpUtils;
import com.galronex.f8laike.utils.http.callback.StringCallback;
import com.galronex.f8laike.utils.printer.SunmiPrintHelper;
import com.galronex.f8laike.utils.printer.XinyeBluetoothPrinter;
import com.galronex.f8laike.view.activity.print.ReceiptPrintSettingActivity;
import com.galronex.f8laike.view.adapter.SYSalesDetailGoodsAdapter;
import com.galronex.f8laike.view.adapter.SYSalesDetailMoneyAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.zyyoona7.popup.EasyPopup;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Besides the contract callbacks (showSalesDetail, showPrintSuccess, showRepealSuccess), the
 * activity is the item-child click listener of the goods adapter, so taps on a line's exchange or
 * return control arrive in onItemChildClick.
 */
public class SYSalesDetailActivity extends XDBaseActivity<ISYSalesDetailContract.View, SYSalesDetailPersenter> implements ISYSalesDetailContract.View, OnItemChildClickListener {
    @BindView(R.id.rcv_goods)
    RecyclerView rcvgoods;
    @BindView(R.id.ll_order_kuwei)
    LinearLayout llOrderKuwei;
    @BindView(R.id.tv_kuwei)
    TextView tvKuWei;
    @BindView(R.id.rcv_money)
    RecyclerView rcvprice;
    @BindView(R.id.tv_zdth)
    TextView tvzdth;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_syy)
    TextView tvsyy;
    @BindView(R.id.tv_dy)
    TextView tvdy;
    @BindView(R.id.tv_remark)
    TextView tvremark;
    @BindView(R.id.tv_yysj)
    TextView tvyysj;
    @BindView(R.id.tv_zdrq)
    TextView tvzdrq;
    @BindView(R.id.tv_record_code)
    TextView tvRecordCode;
    /**
     * Most of these come from the launching intent. qydkuwei is filled by initKuWei from the user
     * settings and djbh by showSalesDetail from the record. When isth is "1", the whole-return
     * button is hidden, the 开票 item is left out of the menu and the return and exchange permission
     * flags are not updated.
     */
    private String isth, recordCode, goodNum, goodZje, goodBzje, gdType, qydkuwei, djbh;
    /**
     * Backing list handed to the goods adapter; rows arrive later through goodsAdapter.addData in
     * showSalesDetail.
     */
    List<SYSalesDetailEntity.DataDTO.RecordDetailDTO> goodsList = new ArrayList<>();
    /**
     * Backing list handed to the payment adapter; payment rows plus the appended 总计 and 找零 rows
     * are added through paymentAdapter.addData.
     */
    List<SYSalesDetailEntity.DataDTO.PaymentDTO> moneyList = new ArrayList<>();
    private SYSalesDetailGoodsAdapter goodsAdapter;
    private SYSalesDetailMoneyAdapter paymentAdapter;
    /**
     * Kept in a field so that convert can read the adapter's own data size to decide which row is
     * the last one.
     */
    private BaseQuickAdapter eventAdapter;
    /**
     * Independent Gson copy of the response, taken before showSalesDetail edits any rows; every
     * print path uses it and does nothing while it is still null, that is, before the detail has
     * arrived.
     */
    private SYSalesDetailEntity goodsDetail;
    private SYSalesDetailEntity.DataDTO.RecordDTO record;
    private XinyeBluetoothPrinter bluetoothPrinter;
    /**
     * Starts as an empty DataDTO so the menu handlers and the create* builders have an object to
     * read before the response arrives; showSalesDetail replaces it with the response data.
     */
    SYSalesDetailEntity.DataDTO dto = new SYSalesDetailEntity.DataDTO();
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Set in showSalesDetail when gd, isth and zf are all not 1 and user info exists;
     * initMoreEvent then adds the three express menu items.
     */
    private boolean mShowQddButtons = false;
    /**
     * isChange and isExit are written by initMoreEvent from button codes QX105 and QX104 and are
     * passed to the goods adapter in initGoodsRecyclerView.
     */
    private boolean isChange = false;
    private boolean isExit = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sy_sales_detail;
    }

    @Override
    public void showErrorType(int errorType) {
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("详情");
        // registerForActivityResult has to be called before the activity reaches the started
        // state, so the launcher is created here during setup rather than when the exchange flow
        // runs.
        initLauncher();
        Intent intent = getIntent();
        isth = intent.getStringExtra("isth");
        recordCode = intent.getStringExtra("record_code");
        goodNum = intent.getStringExtra("GOOD_NUM");
        goodZje = intent.getStringExtra("GOOD_ZJE");
        goodBzje = intent.getStringExtra("GOOD_BZJE");
        gdType = intent.getStringExtra("good_gd_type");
// 初始化蓝牙打印机
        bluetoothPrinter = XinyeBluetoothPrinter.getInstance();
        bluetoothPrinter.init(this);
        // Runs before initGoodsRecyclerView so that isChange and isExit already hold the
        // permission values when the adapter is given them. The 打印设置 item depends on whether the
        // printer is connected at this moment.
        initMoreEvent();

        initGoodsRecyclerView();
        initMoneyRecyclerView();

        // The whole-return button starts hidden for an already returned receipt (isth "1") or when
        // gdType is "1"; showSalesDetail may show it again only under its own stricter conditions.
        if ("1".equals(isth)) {
            tvzdth.setVisibility(View.GONE);
            LogUtils.i("GONE===tvzdth");
        } else if ("1".equals(gdType)) {
            LogUtils.i("======隐藏退货按键");
            tvzdth.setVisibility(View.GONE);
        }
        // The response comes back through showSalesDetail, which fills every view below the
        // header.
        mPresenter.getSalesDetail(UserManager.getSYUserShopCode(), recordCode);
        // Must follow initGoodsRecyclerView because it calls goodsAdapter.setIsKuWei. It also sets
        // qydkuwei, which showSalesDetail reads to decide whether to show the location row.
        initKuWei();

    }

    /**
     * True only when showSalesDetail made the whole-return button visible; the edit-mode handlers
     * and onRefreshChangeStatus use it to decide whether tvzdth should stay visible once the edit
     * state ends.
     */
    private boolean showZdth;

    private void initLauncher() {
        // Used only by the exchange flow in onClick; whatever result code the launched screen
        // returns, this callback reports RESULT_OK to the caller and closes this screen.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void showPrintSuccess(PrintEntity entity) {
        // Status 1 means the server print succeeded; any other status shows the server message
        // instead.
        if (entity != null && entity.getStatus() == 1) {
            showToast("打印成功");
        } else {
            showToast(entity.getMessage());
        }
    }

    @Override
    public void showRepealSuccess(SYHoldOrderEntity entity) {
        // A successful void returns RESULT_OK with an empty intent and closes the screen;
        // otherwise the server message is shown, or a fixed failure text when the message is null
        // or empty.
        if (entity != null && entity.getStatus() == 1) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            if (entity.getMessage() != null && entity.getMessage().length() > 0) {
                baseShowToast(entity.getMessage());
            } else {
                baseShowToast("小票作废失败");
            }
        }
    }

    @Override
    public void showSalesDetail(SYSalesDetailEntity entity) {

        // Serialising to JSON and reading it back with Gson builds a separate object graph, so the
        // later money formatting, banEdit flags and appended payment rows change entity but not
        // goodsDetail, which is what gets printed.
        Gson gson = new Gson();
// 序列化对象为 JSON 字符串
        String json = gson.toJson(entity);

// 反序列化 JSON 字符串为对象
        goodsDetail = gson.fromJson(json, SYSalesDetailEntity.class);
        // Decides whether the void icon is offered; it becomes true for a record from the user's
        // own shop that is not marked hz, zf or isth, or when the response has no record at all.
        boolean isShow = false;
        if (entity != null && entity.getData() != null) {
            dto = entity.getData();
            List<SYSalesDetailEntity.DataDTO.PaymentDTO> payment = entity.getData().getPayment();
            List<SYSalesDetailEntity.DataDTO.RecordDetailDTO> record_detail = entity.getData().getRecord_detail();
            record = entity.getData().getRecord();
            djbh = record != null ? record.getDjbh() : null;
            if (record != null) {
                //是否开启库位设置
                if ("1".equals(qydkuwei)) {

                    if (UserManager.getErpType() != 1) {
                        String kwmc = record.getKwmc();
                        String kw_id = record.getKw_id();
                        if (!TextUtils.isEmpty(kwmc) && !TextUtils.isEmpty(kw_id)) {
                            llOrderKuwei.setVisibility(View.VISIBLE);
                            tvKuWei.setText(kwmc + "(" + kw_id + ")");

                        }
                    }

                }
                tvRecordCode.setText(CommonUtils.getString(record.getRecord_code()));
                tvyysj.setText(CommonUtils.getString(record.getCashDate()));
                tvzdrq.setText(CommonUtils.getString(record.getIs_add_time()));
                // Shows the guide as "name(code)"; the closing parenthesis is appended to the code
                // before it goes through CommonUtils.getString.
                tvdy.setText(CommonUtils.getString(record.getDgy_list_mc()) + "(" + CommonUtils.getString(record.getDgy_list_dm() + ")"));
                // The cashier text is the logged-in user's code, not a field of the record.
                tvsyy.setText(CommonUtils.getString(UserManager.getSYUserCode()));
                tvVip.setText(CommonUtils.getString(record.getVipinfo()));
                tvremark.setText(CommonUtils.getString(record.getRemark()));
                // These flags arrive as numeric strings and are truncated to int, so "1.0" becomes
                // 1; an empty hz or a null gd counts as 0.
                int hz = !TextUtils.isEmpty(record.getHz()) ? (int) Double.parseDouble(record.getHz()) : 0;
                int gd = (record.getGd() != null) ? (int) Double.parseDouble(record.getGd()) : 0;
                int zf = (int) Double.parseDouble(record.getZf());
                String shopCode = record.getShop_code();
                String userShopCode = UserManager.getSYUserShopCode();
                double num = Double.parseDouble(record.getNum());  //商品数量
                record.getReturn_num(); //退货数量
                // This local int isth shadows the String field isth for the rest of the block;
                // here it is the record's own returned flag, not the intent extra.
                int isth = (int) Double.parseDouble(record.getIsth());//是否已退货
                // A receipt can be voided only when it belongs to the logged-in shop and none of
                // hz, zf or the record's isth equals 1.
                if (shopCode.equals(userShopCode) && hz != 1 && zf != 1 && isth != 1) {
                    isShow = true;
                }
                if (record_detail != null && record_detail.size() > 0) {
                    // checkNum is true when any line has a negative num. Such a receipt gets no
                    // whole-return button. The button also requires the logged-in shop,
                    // is_checkout "1", zf not 1 and gdType not "1".
                    boolean checkNum = checkNum(record_detail);
                    if (!checkNum && shopCode.equals(userShopCode) && "1".equals(record.getIs_checkout()) && zf != 1 && !"1".equals(gdType)) {
                        tvzdth.setVisibility(View.VISIBLE);
                        showZdth = true;
                        LogUtils.i("VISIBLE===tvzdth");
                    }//设置可退数量禁止编辑

                    // A line is locked once its return_num reaches its sold quantity sl; for
                    // example sl "2" with return_num "2" sets banEdit, while an empty return_num
                    // counts as 0.
                    for (SYSalesDetailEntity.DataDTO.RecordDetailDTO recordDetailDTO : record_detail) {
                        String sl = recordDetailDTO.getSl();
                        String retnu = recordDetailDTO.getReturn_num();
                        double return_num1 = 0;
                        if (!TextUtils.isEmpty(retnu)) {
                            return_num1 = Double.parseDouble(retnu);
                        }

                        double goodnum = Double.parseDouble(sl);
                        if (goodnum <= return_num1) {
                            recordDetailDTO.setBanEdit(true);
                        }
                    }
                    // Rows are added only after their banEdit flags are set, so the adapter binds
                    // them with the flags already in place.
                    goodsAdapter.addData(record_detail);
                }
                // Express order actions are offered when the record is not marked gd, isth or zf
                // and user info is available; zdkzb is only logged here and is read again when a
                // menu item is tapped.
                if (gd != 1 && isth != 1 && zf != 1) {
                    SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
                    if (userInfo != null) {
                        SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = userInfo.getZdkzb();
                        LogUtils.i("===企达达参数==" + zdkzb.getDjqdd() + "  " + zdkzb.getQddurl());
                        mShowQddButtons = true;
                    }
                }
            } else {
                isShow = true;
            }
                // The void icon needs both isShow and the user-level permission; when the record
                // is missing, isShow is already true, so the permission alone decides.
                Boolean per = UserManager.isPermission();
                if (isShow && per) {
                    LogUtils.i("=======显示作废");
                    setRightImg(R.mipmap.ic_nav_repeal, ImageView.ScaleType.CENTER_INSIDE, v -> repeal());
                }

            // Sums the payment amounts and rewrites each amount through NumberUtils.fromat2; rows
            // with an empty money string are neither summed nor reformatted. For example "10" and
            // "5.5" give amount 15.5, which becomes the money of an appended 总计 row.
            if (payment != null && payment.size() > 0) {
                double amount = 0;
                for (int i = 0; i < payment.size(); i++) {
                    SYSalesDetailEntity.DataDTO.PaymentDTO paymentDTO = payment.get(i);
                    String money = paymentDTO.getMoney();

                    if (!TextUtils.isEmpty(money)) {
                        double mnum = Double.valueOf(money);
                        amount += mnum;

                        paymentDTO.setMoney(NumberUtils.fromat2(mnum));
                    }

                }
                SYSalesDetailEntity.DataDTO.PaymentDTO paymentDTO = new SYSalesDetailEntity.DataDTO.PaymentDTO();
                paymentDTO.setTrade_type_name("总计");
                paymentDTO.setMoney(NumberUtils.fromat2(amount));
                payment.add(paymentDTO);
                // The 找零 row is appended only when a record exists and change_money parses as a
                // number; otherwise it is silently left out.
                if (record != null) {
                    paymentDTO = new SYSalesDetailEntity.DataDTO.PaymentDTO();
                    paymentDTO.setTrade_type_name("找零");
                    String change_money = record.getChange_money();
                    if (!TextUtils.isEmpty(change_money)) {
                        try {
                            double v = Double.parseDouble(change_money);
                            paymentDTO.setMoney(NumberUtils.fromat2(v));
                            payment.add(paymentDTO);
                        } catch (NumberFormatException e) {
                            // 找零金额无法解析时不显示找零
                        }
                    }
                }

                paymentAdapter.addData(payment);
            }

            // Rebuilds the menu because mShowQddButtons may have just become true, which adds the
            // express items.
            initMoreEvent();
        }
    }

    /**
     * Returns true as soon as one detail line has a negative num, for example ["2", "-1"] gives
     * true; an empty list gives false.
     */
    private static boolean checkNum(List<SYSalesDetailEntity.DataDTO.RecordDetailDTO> record_detail) {
        boolean checkNum = false;

        for (SYSalesDetailEntity.DataDTO.RecordDetailDTO dto : record_detail) {
            double d = Double.parseDouble(dto.getNum());
            if (d < 0) {
                checkNum = true;

                break;
            }
        }
        return checkNum;
    }

    /**
     * Builds the menu labels and shows the menu only when at least one label exists. It walks the
     * permission tree from menu MSA100 to child MSA104 to its button codes. isExit and isChange
     * change only when their button code is present and the field isth is not "1", so otherwise
     * they keep earlier values. It runs at setup, after the detail arrives and after a Bluetooth
     * print finishes.
     */
    private void initMoreEvent() {
        List<String> list = new ArrayList<>();
        // 如果已连接打印机，显示打印设置
        if (bluetoothPrinter.isConnected()) {
            list.add("打印设置");
        }
        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        if (permission != null) {
            //菜单权限
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO> menuPermissions = permission.getMenuPermissions();
            for (int i = 0; i < menuPermissions.size(); i++) {
                PermissionEntity.EntityDTO.MenuPermissionsDTO menuPermissionsDTO = menuPermissions.get(i);
                if ("MSA100".equals(menuPermissionsDTO.getMenuCode())) {
                    //销售的权限code
                    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = menuPermissionsDTO.getChildren();
                    for (int i1 = 0; i1 < children.size(); i1++) {
                        PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO = children.get(i1);
                        if ("MSA104".equals(childrenDTO.getMenuCode())) {
                            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = childrenDTO.getButtonPermissions();
                            for (int i2 = 0; i2 < buttonPermissions.size(); i2++) {
                                PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO = buttonPermissions.get(i2);
                                if ("QX102".equals(buttonPermissionsDTO.getButtonCode())) {
                                    //  按钮 QX102:开票
                                    if (!"1".equals(isth) && buttonPermissionsDTO.isHasPermission()) {
                                        list.add("开票");
                                    }

                                }else if ("QX104".equals(buttonPermissionsDTO.getButtonCode())) {
                                    //是否有退货权限
                                    if (!"1".equals(isth)) {
                                        isExit = buttonPermissionsDTO.isHasPermission();
                                    }
                                }else if ("QX105".equals(buttonPermissionsDTO.getButtonCode())) {
                                    //是否有换货权限
                                    if (!"1".equals(isth)) {
                                        isChange = buttonPermissionsDTO.isHasPermission();
                                    }
                                }else if ("QX107".equals(buttonPermissionsDTO.getButtonCode())) {
                                    //按钮 QX107:再来一单
                                    if (buttonPermissionsDTO.isHasPermission()) {
                                        list.add("再来一单");
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        if (mShowQddButtons) {
            list.add("快递下单");
            list.add("取消订单");
            list.add("物流查看");
        }
        if (list.size() > 0) {
            initMorePopup(list);
        }

    }

    /**
     * Each call builds a new popup over the given labels and binds the toolbar's more icon to show
     * it as a drop-down shifted 56 dp to the left.
     */
    private void initMorePopup(List<String> data) {
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        //查找view
        RecyclerView recyclerView = mMenuPop.findViewById(R.id.rv_doc_event);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, data) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                // The divider under an item is hidden for the last row only, found by comparing
                // the item's position with the adapter's data size.
                helper.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1);
            }
        };
        recyclerView.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The popup is dismissed first, so it is closed whichever action follows and also
                // when an action does nothing because data is missing.
                mMenuPop.dismiss();
                List<?> data = adapter.getData();

                if (data.size() > position) {
                    String item = (String) data.get(position);
                    // Each label maps to one action by exact string match, so these labels must
                    // equal the strings added in initMoreEvent.
                    if ("开票".equals(item)) {
                        if (dto != null && dto.getRecord() != null) {
                            Intent intent = new Intent(SYSalesDetailActivity.this, SYOpenCodeActivity.class);
                            intent.putExtra("SY_RECORD_CODE", dto.getRecord().getRecord_code());
                            startActivity(intent);
                        }

                    } else if ("再来一单".equals(item)) {
                        // Rebuilds the receipt's lines as a JSON array for a new sale. sl comes
                        // from num, and sptm joins goods, color and size codes with commas, for
                        // example "G1,C2,S3". The record itself goes as a separate extra.
                        if (dto != null && dto.getRecord_detail() != null) {
                            Intent intent = new Intent(SYSalesDetailActivity.this, SYXiaoShouActivity.class);
                            intent.putExtra("SY_XP_DETAIL", record);
                            List<SYSalesDetailEntity.DataDTO.RecordDetailDTO> record_detail = dto.getRecord_detail();
                            JSONArray jsonArray1 = new JSONArray();
                            for (SYSalesDetailEntity.DataDTO.RecordDetailDTO recordDetailDTO : record_detail) {
                                JSONObject jsonObject1 = new JSONObject();
                                jsonObject1.put("sl", recordDetailDTO.getNum());
                                jsonObject1.put("syfs", "sm");
                                jsonObject1.put("spdm", recordDetailDTO.getGoods_code());
                                jsonObject1.put("sptm", recordDetailDTO.getGoods_code() + "," + recordDetailDTO.getColor_code() + "," + recordDetailDTO.getSize_code());
                                jsonObject1.put("gg1dm", recordDetailDTO.getColor_code());
                                jsonObject1.put("gg2dm", recordDetailDTO.getSize_code());
                                jsonObject1.put("kwmc", recordDetailDTO.getKwmc());
                                jsonObject1.put("kwdm", recordDetailDTO.getKwdm());
                                jsonArray1.add(jsonObject1);
                            }
                            intent.putExtra("SY_XP_GOODS", jsonArray1.toJSONString());
                            startActivity(intent);
                        }

                    } else if ("打印设置".equals(item)) {
                        // 打开打印设置页面
                        Intent intent = new Intent(SYSalesDetailActivity.this, ReceiptPrintSettingActivity.class);
                        startActivity(intent);
                    } else if ("快递下单".equals(item)) {
                        // The three express actions read qddurl from the user's settings each time
                        // and do nothing when there is no user info.
                        SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
                        if (userInfo != null) {
                            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = userInfo.getZdkzb();
                            String qddurl = zdkzb.getQddurl();
                            Intent qddIntent = new Intent(SYSalesDetailActivity.this, DeliveryInformationQddActivity.class);
                            qddIntent.putExtra("SY_RECORD_CODE", recordCode);
                            qddIntent.putExtra("SY_RECORD_DJBH", djbh);
                            qddIntent.putExtra("QDD_URL", qddurl);
                            startActivity(qddIntent);
                        }
                    } else if ("取消订单".equals(item)) {
                        SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
                        if (userInfo != null) {
                            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = userInfo.getZdkzb();
                            String qddurl = zdkzb.getQddurl();
                            orderCancel(qddurl);
                        }
                    } else if ("物流查看".equals(item)) {
                        SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
                        if (userInfo != null) {
                            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = userInfo.getZdkzb();
                            String qddurl = zdkzb.getQddurl();
                            Intent qddIntent = new Intent(SYSalesDetailActivity.this, LogisticsInformationQddActivity.class);
                            qddIntent.putExtra("SY_RECORD_CODE", recordCode);
                            qddIntent.putExtra("SY_RECORD_DJBH", djbh);
                            qddIntent.putExtra("QDD_URL", qddurl);
                            startActivity(qddIntent);
                        }
                    }
                }
            }
        });
        setRightImg1(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, v -> {
            mMenuPop.showAsDropDown(v, -ConvertUtils.dp2px(56), 0);
        });
    }


    /**
     * Posts a JSON body holding orderId to the given base URL with the method and customer id
     * added as query parameters. The loading indicator is hidden on both the error and the
     * response path.
     */
    private void orderCancel(String url) {
        // 创建POST请求参数
        JSONObject jsonObject = new JSONObject();
        // With ERP type 1 the order is identified by the receipt's record code; any other type
        // uses the djbh taken from the record.
        jsonObject.put("orderId", UserManager.getErpType() == 1 ? recordCode : djbh);
        baseShowLoading("正在取消...");
        // 使用OkHttpUtils发送POST请求
        OkHttpUtils.postString()
                .url(url + "?method=orderCancel&customerId=KD")
                .content(jsonObject.toJSONString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // View and toast work is wrapped in runOnUiThread so it runs on the main
                        // thread whatever thread delivers the callback.
                        runOnUiThread(() -> {
                            baseHideLoading();
                            LogUtils.e("取消订单失败: " + e.getMessage());
                            ToastUtils.showShort("取消失败，请重试");
                        });
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        runOnUiThread(() -> {
                            baseHideLoading();
                            try {
                                JSONObject jsonResponse = JSONObject.parseObject(response);
                                int code = jsonResponse.getIntValue("code");
                                // Only a response code of 200 counts as success; otherwise the
                                // server's msg is shown, or a fixed text when msg is missing.
                                if (code == 200) {
                                    ToastUtils.showShort("取消成功");
                                } else {
                                    String errorMsg = jsonResponse.getString("msg") != null ?
                                            jsonResponse.getString("msg") : "取消失败";
                                    ToastUtils.showShort(errorMsg);
                                }
                            } catch (Exception e) {
                                // A body that is not parseable JSON is reported with the same
                                // retry message as a network error.
                                ToastUtils.showShort("取消失败，请重试");
                            }
                        });
                    }
                });
    }

    /**
     * Reads the location switch from the user's settings into qydkuwei; with no user info or no
     * zdkzb, qydkuwei stays null and the adapter flag is left unchanged.
     */
    private void initKuWei() {
        SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
        if (userInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = userInfo.getZdkzb();
            if (zdkzb != null) {
                qydkuwei = zdkzb.getQydkuwei();// 是否启用库位
                LogUtils.i("qydkuwei============" + qydkuwei);
                // The adapter's location display is on only for qydkuwei "1" with an ERP type
                // other than 1; for example "1" with type 2 gives true, and "1" with type 1 gives
                // false.
                boolean b = "1".equals(qydkuwei) && (UserManager.getErpType() != 1);
                goodsAdapter.setIsKuWei(b);
            }
        }
    }

    private void initMoneyRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvprice.setLayoutManager(linearLayoutManager);
        paymentAdapter = new SYSalesDetailMoneyAdapter(moneyList);
        rcvprice.setAdapter(paymentAdapter);

    }

    private void initGoodsRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvgoods.setLayoutManager(linearLayoutManager);
        goodsAdapter = new SYSalesDetailGoodsAdapter(goodsList);
        // These flags hold whatever initMoreEvent set before this call; later updates to isChange
        // and isExit are not passed to the adapter here again.
        goodsAdapter.setIsChange(isChange);
        goodsAdapter.setEtix(isExit);
        rcvgoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemChildClickListener(this);
        // When the adapter reports a change, the whole list is scanned; if no line still has
        // change entries, the bottom buttons go back to their normal labels, and tvzdth is hidden
        // again unless showZdth put it there.
        goodsAdapter.setOnGoodsChangeListener(new SYSalesDetailGoodsAdapter.OnGoodsChangeListener() {
            @Override
            public void onRefreshChangeStatus() {
                List<SYSalesDetailEntity.DataDTO.RecordDetailDTO> data = goodsAdapter.getData();
                boolean isChange = false;
                for (SYSalesDetailEntity.DataDTO.RecordDetailDTO dto : data) {
                    List<SYSalesDetailEntity.DataDTO.RecordDetailDTO> changeList = dto.getChangeList();
                    if (changeList != null && changeList.size() > 0) {
                        isChange = true;
                    }
                }
                if (!isChange) {
                    if (!showZdth) {
                        tvzdth.setVisibility(View.GONE);
                    }
                    tvzdth.setText("整单退货");
                    tvPrint.setText("打印小票");
                }
            }
        });

        // The header shows the item count and the two totals passed in by the caller, formatted
        // with NumberUtils.fromat2.
        LayoutSalesDetailBinding layoutSalesDetailBinding = LayoutSalesDetailBinding.inflate(getLayoutInflater());
        layoutSalesDetailBinding.tvDetailNum.setText(goodNum + "件");
        // One try block covers both amounts, so a goodBzje that does not parse also skips goodZje,
        // leaving both texts as inflated; empty values are skipped without parsing.
        try {

            LogUtils.i("======" + goodBzje + "===" + goodZje);

            if (!TextUtils.isEmpty(goodBzje)) {
                double bzt = Double.parseDouble(goodBzje);
                String fromat2 = NumberUtils.fromat2(bzt);
                layoutSalesDetailBinding.tvDetailBzTotal.setText("￥" + fromat2);

            }
            if (!TextUtils.isEmpty(goodZje)) {

                double z = Double.parseDouble(goodZje);
                String fromat3 = NumberUtils.fromat2(z);
                layoutSalesDetailBinding.tvDetailTotal.setText("￥" + fromat3);
            }
        } catch (Exception e) {
        }
        goodsAdapter.addHeaderView(layoutSalesDetailBinding.getRoot());
    }

    @Override
    public SYSalesDetailPersenter initPresenter() {
        return new SYSalesDetailPersenter();
    }

    /**
     * Asks the presenter to void this receipt by its record code; the outcome arrives in
     * showRepealSuccess.
     */
    private void repeal() {
        mPresenter.deleteSmallTicketDetailDetail(recordCode);
    }


    /**
     * Builds the negated payment rows for a whole-receipt return. The loop stops one short of the
     * list's end, so the last row is skipped, and any row named 总计 is skipped too. For example
     * money "20.00" gives pay_money and money of -20.0.
     */
    private JSONArray createPayment() {
        JSONArray payments = new JSONArray();
        for (int i = 0; i < dto.getPayment().size() - 1; i++) {
            SYSalesDetailEntity.DataDTO.PaymentDTO paymentDTO = dto.getPayment().get(i);
            String trade_type_name = paymentDTO.getTrade_type_name();
            if (!"总计".equals(trade_type_name)) {

                JSONObject jsonObjectPayment = new JSONObject();
                // Convert String to Double
                double payMoney = 0.0;
                // When parsing money throws NumberFormatException, ssje is tried instead, and if
                // that also fails the amount stays 0.0.
                try {
                    payMoney = Double.parseDouble(paymentDTO.getMoney());
                } catch (NumberFormatException e) {
                    // Handle the case where money cannot be parsed as double
                    try {
                        payMoney = Double.parseDouble(paymentDTO.getSsje());
                    } catch (NumberFormatException e2) {
                        // ignore
                    }
                }
                jsonObjectPayment.put("trade_type_code", paymentDTO.getTrade_type_code());
                jsonObjectPayment.put("pay_money", -payMoney);
                jsonObjectPayment.put("money", -payMoney);
                jsonObjectPayment.put("coupon_code", paymentDTO.getCoupon_code());
                jsonObjectPayment.put("integral", paymentDTO.getIntegral());
                jsonObjectPayment.put("je1", paymentDTO.getJe1());
                jsonObjectPayment.put("remark", paymentDTO.getRemark());
                jsonObjectPayment.put("trade_type_name", trade_type_name);
                payments.add(jsonObjectPayment);
            }
        }
        return payments;
    }

    /**
     * Negates quantities and money by prefixing "-" to the stored strings. For example, sl "2"
     * becomes "-2". This works on copies of the detail rows, so the rows held in dto keep their
     * original values.
     */
    private String createDetail() {
        List<SYSalesDetailEntity.DataDTO.RecordDetailDTO> record_detail = new ArrayList<>();
        Gson copyGson = new Gson();
        for (SYSalesDetailEntity.DataDTO.RecordDetailDTO source : dto.getRecord_detail()) {
            record_detail.add(copyGson.fromJson(copyGson.toJson(source), SYSalesDetailEntity.DataDTO.RecordDetailDTO.class));
        }
        for (SYSalesDetailEntity.DataDTO.RecordDetailDTO detailDTO : record_detail) {
            // zk takes the rebate value, null discount fields are replaced with empty strings, and
            // zk1 is cleared before the lines are serialised.
            detailDTO.setZk(detailDTO.getRebate());
            detailDTO.setDzyhje(detailDTO.getDzyhje() == null ? "" : detailDTO.getDzyhje());
            detailDTO.setDzzk(detailDTO.getDzzk() == null ? "" : detailDTO.getDzzk());
            detailDTO.setDzbh(detailDTO.getDzbh() == null ? "" : detailDTO.getDzbh());
            detailDTO.setZk1("");
            detailDTO.setSl("-" + detailDTO.getSl());
            detailDTO.setMoney("-" + detailDTO.getMoney());
            detailDTO.setNum("-" + detailDTO.getNum());
            detailDTO.setKwmc(detailDTO.getKwmc());
        }
        // If Gson serialisation throws, the stack trace is printed and an empty string is returned
        // as the details extra.
        String json = "";
        try {
            json = new Gson().toJson(record_detail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds the header of the return document from dto's record, negating the amounts and the
     * quantity. It reads dto.getRecord() directly, so it needs the detail response to have arrived
     * with a record.
     */
    private JSONObject createRecord() {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("kwdm", dto.getRecord().getKw_id());
        jsonObject.put("kwmc", dto.getRecord().getKwmc());

        jsonObject.put("xslx", dto.getRecord().getXslx());
        jsonObject.put("shop_code", UserManager.getSYUserShopCode());
        jsonObject.put("cashNum", "0");
        // 创建一个 Double 对象
        Double original = Double.valueOf(dto.getRecord().getFinal_money());
        // 将 Double 对象转换为 BigDecimal，并保留两位小数
        BigDecimal bd = BigDecimal.valueOf(original).setScale(2, RoundingMode.HALF_UP);
        // 将 BigDecimal 对象转换回 double
        Double finalMoney = bd.doubleValue();

        jsonObject.put("final_money", -finalMoney);
        jsonObject.put("pay_money", -finalMoney);
        jsonObject.put("money", -finalMoney);
        jsonObject.put("change_money", 0);
        // The new document gets an empty record_code, and the original code goes into both
        // init_code and old_record_code to link the return to this receipt.
        String record_code = dto.getRecord().getRecord_code();
        jsonObject.put("record_code", "");
        jsonObject.put("init_code", record_code);
        jsonObject.put("old_record_code", record_code);
        jsonObject.put("customer_code", dto.getRecord().getCustomer_code());
        jsonObject.put("gkdm", dto.getRecord().getGkdm());
        jsonObject.put("vip_code", dto.getRecord().getVip_code());
        jsonObject.put("vip_name", dto.getRecord().getVip_name());
        jsonObject.put("cashDate", UserManager.getCasherTime());
        jsonObject.put("cashStore", dto.getRecord().getCashStore());
        jsonObject.put("cut_money", dto.getRecord().getCut_money());
        jsonObject.put("discount_money", dto.getRecord().getDiscount_money());
        // The quantity is truncated to int: "3.0" sends num -3 and return_num 3.
        int num = (int) Double.parseDouble(dto.getRecord().getNum());//商品数量
        jsonObject.put("num", -num);
        jsonObject.put("return_num", num);
        jsonObject.put("remark", dto.getRecord().getRemark());
        jsonObject.put("trade_user_code", UserManager.getSYUserCode());
        jsonObject.put("trade_user_name", UserManager.getSYUserName());
        // The guide's code and name are each written under two keys, guide_user_* and user_*.
        String guide_user_code = dto.getRecord().getGuide_user_code();
        jsonObject.put("guide_user_code", guide_user_code);
        jsonObject.put("user_code", guide_user_code);
        String guide_user_name = dto.getRecord().getGuide_user_name();
        jsonObject.put("guide_user_name", guide_user_name);
        jsonObject.put("user_name", guide_user_name);

        return jsonObject;
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 333 matches the startActivityForResult call in the whole-return branch of
        // onClick; a successful return is reported upward and this screen closes.
        if (resultCode == RESULT_OK && requestCode == 333) {
            setResult(RESULT_OK, new Intent());
            finish();

        }

    }

    /**
     * Opens the exchange editor for one line, passing its kwdm, or "000" when that is null, and
     * the record's VIP code. On confirm, sl is added to the line's return_num, for example "1"
     * plus 2 gives "3.0". A copy of the returned row, marked as a change with quantity sl, is
     * added to that row's change list, and the list is then stored on bean.
     */
    public void showBottomGoodsDetail(SYSalesDetailEntity.DataDTO.RecordDetailDTO bean, int sl) {
        BottomSYGoodsChangeEditPopuWindown infoPopuWindown = (BottomSYGoodsChangeEditPopuWindown) new XPopup.Builder(SYSalesDetailActivity.this).asCustom(new BottomSYGoodsChangeEditPopuWindown(SYSalesDetailActivity.this, bean, bean.getKwdm() != null ? bean.getKwdm() : "000", dto.getRecord().getVip_code()));
        infoPopuWindown.show();
        infoPopuWindown.setCusOnClick(new BottomSYGoodsChangeEditPopuWindown.CusOnClick() {
            @Override
            public void onClick(SYSalesDetailEntity.DataDTO.RecordDetailDTO observer) {

                String return_num = bean.getReturn_num();
                if (!TextUtils.isEmpty(return_num)) {
                    double i = Double.parseDouble(return_num);
                    bean.setReturn_num((i + sl) + "");
                } else {
                    bean.setReturn_num(sl + "");
                }
                LogUtils.e("==" + bean.getReturn_num());
                Gson gson = new Gson();
                // 序列化对象为 JSON 字符串
                String json = gson.toJson(observer);
                SYSalesDetailEntity.DataDTO.RecordDetailDTO recordDetailDTO = gson.fromJson(json, SYSalesDetailEntity.DataDTO.RecordDetailDTO.class);

                recordDetailDTO.setSl(sl + "");
                recordDetailDTO.setChange(true);

                List<SYSalesDetailEntity.DataDTO.RecordDetailDTO> changeList = observer.getChangeList();

                if (changeList == null) {
                    changeList = new ArrayList<>();

                }
                changeList.add(recordDetailDTO);

                // The lock check runs before the list is stored and the adapter refreshed, so a
                // line whose quantity is now used up is drawn as locked.
                checkGoodsChangeNum(changeList, bean);
                bean.setChangeList(changeList);
                goodsAdapter.notifyDataSetChanged();
                // Entering edit mode relabels the buttons to 确定 and 取消, which onClick uses to pick
                // the exchange flow or closing; tvzdth is made visible when it was not already
                // shown.
                if (!showZdth) {
                    tvzdth.setVisibility(View.VISIBLE);
                }
                tvzdth.setText("确定");
                tvPrint.setText("取消");
            }
        });

    }
    /**
     * Adds up the positive sl of change or exit entries and locks the line once that sum reaches
     * the line's sl. For example a line of sl "3" with exchange entries "1" and "2" sums to 3 and
     * is locked. Entries with a negative sl do not count.
     */
    private void checkGoodsChangeNum(List<SYSalesDetailEntity.DataDTO.RecordDetailDTO> changeList, SYSalesDetailEntity.DataDTO.RecordDetailDTO dto) {
        double sl = 0;
        for (SYSalesDetailEntity.DataDTO.RecordDetailDTO changeGoods : changeList) {
            double changeSl = Double.parseDouble(changeGoods.getSl());

            if ((changeGoods.isChange() || changeGoods.isExit()) && changeSl > 0) {
                sl += changeSl;

            }
        }

        if (sl >= Double.parseDouble(dto.getSl())) {
            dto.setBanEdit(true);
        }
    }

    /**
     * Returns the line's sl minus the positive quantities of its change or exit entries. For
     * example sl "5" with entries "2" (change) and "-1" (exit) gives 5 - 2 = 3; with no change
     * list it returns sl unchanged.
     */
    private double checkGoodsSysl(SYSalesDetailEntity.DataDTO.RecordDetailDTO dto) {
        double  sl = Double.parseDouble(dto.getSl());

        List<SYSalesDetailEntity.DataDTO.RecordDetailDTO> changeList = dto.getChangeList();
        if (changeList == null) {
            return sl;
        }
        double se = 0;
        for (SYSalesDetailEntity.DataDTO.RecordDetailDTO changeGoods : changeList) {
            double changeSl = Double.parseDouble(changeGoods.getSl());
            if ((changeGoods.isChange() || changeGoods.isExit()) && changeSl > 0) {
                se += changeSl;
            }
        }
        return NumberUtils.subtract(sl, se);
    }

    /**
     * Replaces the contents of the local goods table with the lines of the pending exchange. For
     * each exchange entry it first adds a negated copy marked as a return, which carries the
     * original line's size and color. Then it appends the line's whole change list. Lines without
     * change entries contribute nothing.
     */
    private void createChangeDetail() {
        // Clearing first keeps rows from an earlier exchange out of this one.
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        List<SYSalesDetailEntity.DataDTO.RecordDetailDTO> dataList = new ArrayList<>();
        Gson gson = new Gson();
        for (SYSalesDetailEntity.DataDTO.RecordDetailDTO detailDTO : dto.getRecord_detail()) {
            List<SYSalesDetailEntity.DataDTO.RecordDetailDTO> changeList = detailDTO.getChangeList();
            if (changeList != null && changeList.size() > 0) {
                //如果有换货的商品
                for (SYSalesDetailEntity.DataDTO.RecordDetailDTO changeGood : changeList) {
                    if (changeGood.isChange()) {
                        // For example an exchange entry with sl "1" yields a return row with sl
                        // "-1" and the original line's size and color codes, followed by the
                        // exchange entry itself with sl "1".
                        SYSalesDetailEntity.DataDTO.RecordDetailDTO tuiGood = gson.fromJson(gson.toJson(changeGood), SYSalesDetailEntity.DataDTO.RecordDetailDTO.class);
                        tuiGood.setSl("-" + changeGood.getSl());
                        //需要退货的商品需要补全尺码和颜色数据
                        tuiGood.setSize_name(detailDTO.getSize_name());
                        tuiGood.setSize_code(detailDTO.getSize_code());
                        tuiGood.setColor_name(detailDTO.getColor_name());
                        tuiGood.setColor_code(detailDTO.getColor_code());
                        tuiGood.setExit(true);
                        tuiGood.setChange(false);
                        dataList.add(tuiGood);
                    }

                }
                dataList.addAll(changeList);

            }
        }
        List<GoodsDetailBean> beans = new ArrayList<>();
        setGoodsInfo(beans, dataList);
        DaoUtilsStore.getInstance().getUserDaoUtils().insertMultiple(beans, this);
    }

    /**
     * Maps each detail row to a GoodsDetailBean for the local table. sl is truncated to int and je
     * is price times sl; for example price "99.5" and sl "-2" give je -199.0. price and rebate are
     * parsed as doubles, so both must be numeric strings.
     */
    private void setGoodsInfo(List<GoodsDetailBean> beans, List<SYSalesDetailEntity.DataDTO.RecordDetailDTO> dataList) {
        for (SYSalesDetailEntity.DataDTO.RecordDetailDTO data : dataList) {
            GoodsDetailBean goodsDetailBean = new GoodsDetailBean();
            goodsDetailBean.setZjf(data.getZjf());
            goodsDetailBean.setSpdm(data.getGoods_code());
            goodsDetailBean.setSpmc(data.getGoods_name());
            int sl = (int) Double.parseDouble(data.getSl());
            goodsDetailBean.setSl(sl);
            goodsDetailBean.setGg1_dm(data.getColor_code());
            goodsDetailBean.setGg1_mc(data.getColor_name());
            goodsDetailBean.setGg2_dm(data.getSize_code());
            goodsDetailBean.setGg2_mc(data.getSize_name());
            goodsDetailBean.setKwdm(data.getKwdm());
            goodsDetailBean.setKwmc(data.getKwmc());
            double price = Double.parseDouble(data.getPrice());
            goodsDetailBean.setDj(price);
            goodsDetailBean.setBzj(data.getCkj());
            goodsDetailBean.setZk(Double.parseDouble(data.getRebate()));
            goodsDetailBean.setCkj(data.getCkj() + "");
            goodsDetailBean.setBig_img(data.getBig_img());
            goodsDetailBean.setSmall_img(data.getSmall_img());
            goodsDetailBean.setJe(price * sl);
            goodsDetailBean.setPcdm(data.getPpdm());
            goodsDetailBean.setPcmc(data.getPpmc());
            goodsDetailBean.setBz(data.getBz());
            goodsDetailBean.setGoods_status(data.getGoods_status());
            goodsDetailBean.setSp_status(data.getSp_status());
            goodsDetailBean.setZdcxdh(data.getZdcxdh());
            goodsDetailBean.setZdcxmc(data.getZdcxmc());
            goodsDetailBean.setKbcxdh(data.getKbcxdh());
            goodsDetailBean.setKbcxmc(data.getKbcxmc());
            goodsDetailBean.setIsChange(data.isChange());
            goodsDetailBean.setIsExit(data.isExit());
            LogUtils.i(sl + "========" + price + "=========" + goodsDetailBean.getJe());
            beans.add(goodsDetailBean);
        }
    }

    /**
     * @param observer
     * @return 是否禁止退货
     */
    private boolean checkIsChangeTH(SYSalesDetailEntity.DataDTO.RecordDetailDTO observer) {
        // Returns true when a return is blocked, showing a toast with the reason. It checks in
        // order: no record, the document's allow_ddth flag not "1", then the line's mx_allow_ddth
        // flag not "1".
        if (record == null) {
            ToastUtils.showShort("不能退换货");
            return true;
        } else {
            if (!"1".equals(record.getAllow_ddth())) {
                //  不允许退换货
                ToastUtils.showShort("不能退货");
                return true;
            } else {
                if (!"1".equals(observer.getMx_allow_ddth())) {
                    ToastUtils.showShort("不能退货");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param observer
     * @return 是否禁止换货
     */
    private boolean checkIsChangeHH(SYSalesDetailEntity.DataDTO.RecordDetailDTO observer) {
        // Returns true when an exchange is blocked, checking in order: no record, the document's
        // allow_ddhh flag not "1", then the line's mx_allow_ddhh flag not "1", and showing a toast
        // for the first one that fails.
        if (record == null) {
            ToastUtils.showShort("不能退换货");
            return true;
        } else {
            if (!"1".equals(record.getAllow_ddhh())) {
                //  不允许退换货
                ToastUtils.showShort("不能换货");
                return true;
            } else {
                if (!"1".equals(observer.getMx_allow_ddhh())) {
                    ToastUtils.showShort("不能换货");
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped view's id tells an exchange tap (tv_sales_change) from a return tap
        // (tv_sales_exit); positions outside the adapter's data are ignored.
        int id = view.getId();
        List<SYSalesDetailEntity.DataDTO.RecordDetailDTO> dataT = adapter.getData();
        if (dataT.size() > position) {
            SYSalesDetailEntity.DataDTO.RecordDetailDTO observer = dataT.get(position);
            String return_num = observer.getReturn_num();

            double goodnum = Double.parseDouble(observer.getSl());
            double return_num1 = 0;
            if (!TextUtils.isEmpty(return_num)) {
                return_num1 = Double.parseDouble(return_num);
            }

        /*
        不能退货：
        1、单据开关 “AllowDDTH”=0
        2、商品开关“AllowDDTH”=0
        3、数量不够 可退数量=0
        */
            if (observer.isBanEdit()) {
                return;
            }

            // d is the quantity still available; for example sl "3" with return_num "1" gives d 2,
            // which becomes the upper limit of the quantity popup.
            double d = goodnum - return_num1;
            if (d <= 0) {
                return;
            }
            LogUtils.e("可退数量=======" + return_num + "=========数量==" + goodnum);
            double sysl = checkGoodsSysl(observer);
            if (id == R.id.tv_sales_change) {
                //换货操作
                boolean isCanChange = "1".equals(observer.getMx_allow_ddhh()) && "1".equals(record.getAllow_ddhh()) && goodnum > return_num1;
                if (isCanChange) {
                    if (d == 1) {
                        showBottomGoodsDetail(observer, 1);
                    } else {
                        EditChangePopupWindow changePopupWindow = (EditChangePopupWindow) new XPopup.Builder(this).asCustom(new EditChangePopupWindow(SYSalesDetailActivity.this, d));
                        changePopupWindow.setOnSureClickListener(new EditChangePopupWindow.OnEnsureClick() {
                            @Override
                            public void returnListData(int sl) {
                                showBottomGoodsDetail(observer, sl);

                            }
                        });
                        changePopupWindow.show();
                    }
                } else {
                    ToastUtils.showShort("不能退换货");
                }

            } else if (id == R.id.tv_sales_exit) {
                //退货操作
                boolean isCanChange = "1".equals(observer.getMx_allow_ddth()) && "1".equals(record.getAllow_ddth()) && goodnum > return_num1;
                if (isCanChange) {
                    if (d == 1) {
                        // Returning the last single unit updates return_num, for example "0"
                        // becomes "1.0", appends a copy marked as a return with sl "-1" to this
                        // line's change list and locks the line.
                        observer.setReturn_num((return_num1 + 1) + "");
                        Gson gson = new Gson();
                        String json = gson.toJson(observer);
                        SYSalesDetailEntity.DataDTO.RecordDetailDTO recordDetailDTO = gson.fromJson(json, SYSalesDetailEntity.DataDTO.RecordDetailDTO.class);
                        recordDetailDTO.setExit(true);

                        recordDetailDTO.setSl(-1 + "");

                        List<SYSalesDetailEntity.DataDTO.RecordDetailDTO> changeList = observer.getChangeList();

                        if (changeList == null) {
                            changeList = new ArrayList<>();
                        }
                        changeList.add(recordDetailDTO);
                        observer.setChangeList(changeList);
                        observer.setBanEdit(true);
                        if (!showZdth) {
                            tvzdth.setVisibility(View.VISIBLE);
                        }
                        tvzdth.setText("确定");
                        tvPrint.setText("取消");
                    } else {
                        EditChangePopupWindow changePopupWindow = (EditChangePopupWindow) new XPopup.Builder(this).asCustom(new EditChangePopupWindow(SYSalesDetailActivity.this, d));
                        // return_num1 is assigned twice, so it is not effectively final; this copy
                        // lets the listener below use it.
                        double finalReturnNum = return_num1;
                        changePopupWindow.setOnSureClickListener(new EditChangePopupWindow.OnEnsureClick() {
                            @Override
                            public void returnListData(int sl) {
                                // The picked quantity is added to the previous return_num; for
                                // example 1.0 plus 2 gives "3.0", and the appended return entry
                                // gets sl "-2".
                                observer.setReturn_num(finalReturnNum + sl + "");
                                LogUtils.e("==" + observer.getReturn_num());
                                Gson gson = new Gson();
                                String json = gson.toJson(observer);
                                SYSalesDetailEntity.DataDTO.RecordDetailDTO recordDetailDTO = gson.fromJson(json, SYSalesDetailEntity.DataDTO.RecordDetailDTO.class);
                                recordDetailDTO.setExit(true);
                                recordDetailDTO.setSl("-" + sl);
                                List<SYSalesDetailEntity.DataDTO.RecordDetailDTO> changeList = observer.getChangeList();
                                if (changeList == null) {
                                    changeList = new ArrayList<>();
                                }
                                changeList.add(recordDetailDTO);
                                observer.setChangeList(changeList);
                                checkGoodsChangeNum(changeList, observer);

                                goodsAdapter.notifyDataSetChanged();
                                if (!showZdth) {
                                    tvzdth.setVisibility(View.VISIBLE);
                                }
                                tvzdth.setText("确定");
                                tvPrint.setText("取消");
                            }
                        });
                        changePopupWindow.show();
                    }
                    // Redraws the list right after the return branch; the popup path also
                    // refreshes on its own once its listener runs.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort("不能退换货");
                }

            }
        }


    }
    /**
     * 处理蓝牙打印
     */
    private void handleBluetoothPrint() {
        // Prints goodsDetail on the Bluetooth printer. With a saved MAC address it connects on a
        // background thread and then prints; without one, or when the automatic connect fails, it
        // opens the printer picker.
        if (goodsDetail == null) {
            return;
        }

        XinyeBluetoothPrinter printer = XinyeBluetoothPrinter.getInstance();
        printer.init(this);

        // 获取保存的蓝牙打印机MAC地址
        SPUtils spUtils = SPUtils.getInstance();
        String savedMac = spUtils.getString("BLUETOOTH_PRINTER_MAC", "");

        if (!TextUtils.isEmpty(savedMac)) {
            // 有保存的打印机，尝试自动连接
            baseShowLoading("正在连接蓝牙打印机...");

            // 在后台线程中连接蓝牙（避免阻塞UI）
            new Thread(() -> {
                // connect blocks, so it runs off the main thread; the UI work is posted back and
                // skipped when the activity is finishing or destroyed by then.
                boolean connected = printer.connect(savedMac);

                runOnUiThread(() -> {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }

                    baseHideLoading();

                    if (connected) {
                        // 连接成功，执行打印
                        ToastUtils.showShort("正在打印中...");
                        baseShowLoading("正在打印...");
                        printer.printCopies(goodsDetail, () -> {
                            runOnUiThread(() -> {
                                if (isFinishing() || isDestroyed()) {
                                    return;
                                }
                                baseHideLoading();
                                ToastUtils.showShort("打印完成");
                                // Rebuilding the menu after printing lets the 打印设置 item appear now
                                // that the printer is connected.
                                initMoreEvent(); // 刷新更多菜单
                            });
                        });
                    } else {
                        // 连接失败，弹出窗口让用户重新选择
                        ToastUtils.showShort("自动连接失败，请重新选择打印机");
                        showBluetoothSelectDialog();
                    }
                });
            }).start();
        } else {
            // 没有保存的打印机，弹出选择窗口
            showBluetoothSelectDialog();
        }
    }

    /**
     * 显示蓝牙打印机选择窗口
     */
    private void showBluetoothSelectDialog() {
        // Shows the list of Bluetooth devices; picking one connects and prints through
        // connectBluetoothPrinter.
        BottomBluetoothSelectPopupWindow popupWindow = new BottomBluetoothSelectPopupWindow(this);

        popupWindow.setOnBluetoothSelectedListener(new BottomBluetoothSelectPopupWindow.OnBluetoothSelectedListener() {
            @Override
            public void onBluetoothSelected(String macAddress, String deviceName) {
                // 连接选中的蓝牙打印机
                connectBluetoothPrinter(macAddress, deviceName);
            }
        });

        new XPopup.Builder(this)
                .asCustom(popupWindow)
                .show();
    }

    /**
     * 检查蓝牙权限
     */
    private boolean checkBluetoothPermission() {
        // From Android 12 (API 31) the runtime BLUETOOTH_CONNECT permission is needed; older
        // versions need both BLUETOOTH and BLUETOOTH_ADMIN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ 需要 BLUETOOTH_CONNECT 权限
            return ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            return ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH)
                    == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN)
                    == PackageManager.PERMISSION_GRANTED;
        }
    }
    /**
     * 连接蓝牙打印机
     */
    private void connectBluetoothPrinter(String macAddress, String deviceName) {
        // Connects to the chosen printer and prints on success. It stops early with a toast when
        // the Bluetooth permission is missing or the detail has not arrived yet.
        if (!checkBluetoothPermission()) {
            ToastUtils.showShort("缺少蓝牙权限，请先申请权限");
            return;
        }
        if (goodsDetail == null) {
            ToastUtils.showShort("打印数据为空");
            return;
        }

        baseShowLoading("正在连接蓝牙打印机...");

        XinyeBluetoothPrinter printer = XinyeBluetoothPrinter.getInstance();
        printer.init(this);

        // 在后台线程中连接蓝牙（避免阻塞UI）
        new Thread(() -> {
            boolean success = printer.connect(macAddress);

            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                baseHideLoading();

                if (success) {
                    // 保存蓝牙打印机信息
                    SPUtils spUtils = SPUtils.getInstance();
                    // The MAC address and name are saved only after a successful connect, so
                    // handleBluetoothPrint can reconnect automatically next time.
                    spUtils.put("BLUETOOTH_PRINTER_MAC", macAddress);
                    spUtils.put("BLUETOOTH_PRINTER_NAME", deviceName);
                    LogUtils.i("已保存蓝牙打印机信息: " + deviceName + " (" + macAddress + ")");

                    ToastUtils.showShort("蓝牙打印机连接成功: " + deviceName);
                    // 连接成功后直接执行打印
                    ToastUtils.showShort("正在打印中...");
                    baseShowLoading("正在打印...");
                    printer.printCopies(goodsDetail, () -> {
                        runOnUiThread(() -> {
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
                            baseHideLoading();
                            ToastUtils.showShort("打印完成");
                        });
                    });
                } else {
                    ToastUtils.showShort("蓝牙打印机连接失败，请重试");
                }
            });
        }).start();
    }


    /**
     * Both bottom buttons change meaning with their current label: the edit flows set them to 确定
     * and 取消, and onRefreshChangeStatus sets them back.
     */
    @OnClick({R.id.tv_zdth, R.id.tv_print})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_print) {
            //小票打印
            TextView printText = (TextView) v;
            String sureStr = printText.getText().toString();
            // In edit mode the print button reads 取消, and pressing it closes the screen without
            // submitting the pending return or exchange entries.
            if ("取消".equals(sureStr)) {
                finish();
            } else {
                // 优先商米设备打印，其次已连接的蓝牙打印机，最后走接口打印
                if (XDUtils.isSunMiDevice() && goodsDetail != null) {
                    // 商米设备，使用商米打印
                    LogUtils.i("==========");
                    baseShowLoading("正在打印...");
                    SunmiPrintHelper.getInstance().printCopies(goodsDetail);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (!isFinishing() && !isDestroyed()) {
                            baseHideLoading();
                            ToastUtils.showShort("打印完成");
                        }
                    }, 2000);
                } else if (bluetoothPrinter.isConnected() && goodsDetail != null) {
                    // 蓝牙已连接
                    baseShowLoading("正在打印...");
                    bluetoothPrinter.printCopiesByPosText(goodsDetail);
                    // 延迟隐藏，让用户看到反馈
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (!isFinishing() && !isDestroyed()) {
                            baseHideLoading();
                            ToastUtils.showShort("打印完成");
                        }
                    }, 1000);
                } else {
                    // 其他情况通过接口打印
                    mPresenter.printOrder(UserManager.getSYUserShopCode(), recordCode);
                }
            }

        } else if (id == R.id.tv_zdth) {//整单退货

            TextView qdText = (TextView) v;
            String string = qdText.getText().toString();
            // The 确定 label means pending edits exist. The header goes as an extra and
            // createChangeDetail writes the line rows to the local table before launch, and the
            // launcher's callback closes this screen when the next one returns.
            if ("确定".equals(string)) {
                //小票到退换货
                Intent intent = new Intent(SYSalesDetailActivity.this, SYXiaoShouActivity.class);
                intent.putExtra("type", 1);
                String createRecord = createRecord().toJSONString();
                intent.putExtra("record", createRecord);
                createChangeDetail();
                launcher.launch(intent);

            } else {
                // 小票内有已退换货的商品时不能整单退
                List<SYSalesDetailEntity.DataDTO.RecordDetailDTO> recordDetails = dto.getRecord_detail();
                for (SYSalesDetailEntity.DataDTO.RecordDetailDTO recordDetail : recordDetails) {
                    String returnNum = recordDetail.getReturn_num();
                    if (!TextUtils.isEmpty(returnNum)) {
                        try {
                            if (Double.parseDouble(returnNum) > 0) {
                                ToastUtils.showShort("小票内有已退换货商品，不能整单退");
                                return;
                            }
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort("小票内商品数量异常");
                            return;
                        }
                    }
                }
                // createDetail negates copies of the lines, so the on-screen data is left as it
                // was.
                JSONObject record = createRecord();
                Intent intent = new Intent(SYSalesDetailActivity.this, SyConfirmationReceiptActivity.class);

                intent.putExtra("type", 1);
                intent.putExtra("record", record.toJSONString());
                intent.putExtra("details", createDetail());
                intent.putExtra("payments", createPayment().toJSONString());
                startActivityForResult(intent, 333);
            }
        }
    }
}
