/*
 * Shows the detail lines of one warehouse-transfer receipt and lets the user grow, edit and delete
 * them. Lines come from the presenter page by page and are kept in two views: adapter data grouped
 * by style code (spdm), and a flat list mList of every size line (sku). Goods are added from the
 * camera or a keyboard scanner through showGoodsPriceList, or from the goods picker through the
 * local database. Quantities are edited per color and size in a bottom popup. Each change is
 * serialised by getDetail into a JSON array of style objects with nested sku arrays and is sent
 * through autoUpdata. viewType sets the mode: 0 browse, 1 opened editable, 2 switched to editing
 * from browse.
 */
package com.galronex.f8laike.view.activity.store;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.IShiftInInfoContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.ShareBasePopupWindow;
import com.galronex.f8laike.databinding.HeaderDistributionInfoBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.stocktaking.StockTakingDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.ShiftInInfoPresenter;
import com.galronex.f8laike.utils.BluetoothUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeMdActivity;
import com.galronex.f8laike.view.adapter.purchase.WholesaleMainAdapter;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The activity is its own presenter view: presenter results come back through the show* and
 * refreshData* callbacks below. It also acts as the load-more listener and as the item-child click
 * listener for the line adapter.
 */
public class EidtShiftInInfoActivity extends XDBaseActivity<IShiftInInfoContract.View, ShiftInInfoPresenter> implements IShiftInInfoContract.View, OnLoadMoreListener, OnRefreshListener, OnItemChildClickListener {

    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private WholesaleMainAdapter adapter;
    /**
     * Sent to the goods picker as its "wholesale_type" extra.
     */
    private String tableName = "SPYCD";//移仓
    /**
     * Flat list of every size line, both loaded and newly added. New lines take their mibh from
     * its current maximum. The quantity popup is prefilled from it, and it is handed to
     * DataManageUtils before scanning.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Caches, per style code, the last confirmed popup entity. Reopening that style's quantity
     * popup then reuses it instead of fetching goods details again.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Backing list of the adapter; adapter.getData() is read wherever the grouped style lines are
     * needed.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * Size lines that the popup removed and that had already been saved (not inserting). getDetail
     * reattaches them to their style line as deleting, and showSuccess clears this list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole style lines zeroed by the delete icon. getDetail emits each one once with every size
     * at rksl 0, then clears the list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    private String djbh;
    /**
     * Read from the "type" intent extra. eventEdit later raises it from 0 to 2, and it chooses the
     * adapter layout, the header, the getList flag and how getDetail filters sizes.
     */
    private int viewType = 0;
    /**
     * Detail page to request, starting at 1; onLoadMore raises it and showShiftIn compares it with
     * the total page count.
     */
    private int page = 1;
    /**
     * Starts true, so loaded and added style lines open in edit form; the header edit toggle flips
     * it.
     */
    private boolean isEdit = true;

    private final String STATE_INS = "inserting", STATE_DEL = "deleting", STATE_UN = "unchanged", STATE_UPDATE = "updating";
    private HeaderDistributionInfoBinding headerBinding;
    /**
     * From the "STATUS_RUKU" extra. "1" shows the received status in the header instead of
     * offering the more-actions menu.
     */
    private String statusRuku;
    private List<StockTakingDetailEntity.DataDTO.Detail> data_ruku_mx;
    /**
     * Running totals shown in the header and in the share text. They are first set from the
     * document record, then recomputed from the lines by showTotalNumAndJe.
     */
    private double totalNum = 0;
    private double totalJe = 0;
    private double totalKs = 0;
    /**
     * True while results from continuous scanning are processed. It is passed to
     * DataManageUtils.haveRuku, stops new sizes from being marked inserting, and is reset after
     * each batch.
     */
    private boolean isLxsm = false;
    /**
     * Set by a single scan or a picker result so that the lines built from the answer are pushed
     * at once through autoUpdata; reset after each batch.
     */
    private boolean isAutoSave = false;
    /**
     * Set by autoUpdata so that the next showSuccess only records result 200 and keeps the screen
     * open, rather than finishing.
     */
    private boolean isFinish = false;
    /**
     * Document date from the loaded record. Used in the share text, as the preset for the calendar
     * picker, and as the receipt time when the time rule is "3".
     */
    private String rq;
    private boolean showPricePermission  = true;
    private boolean showBzjPermission  = true;
    private boolean editPricePermission;
    /**
     * Plays the failure sound for an invalid barcode or an empty price answer; created in initPool
     * and released in onDestroy.
     */
    private SoundPool soundPool;
    private int soundFailed;
    TextView deliveryTv, producerTv;
    private String jzr;
    /// 权限
    private AppConditionEntity appConditions;
    private BaseQuickAdapter eventAdapter;
    /**
     * Collects characters typed by a keyboard-style scanner until a newline ends the barcode.
     */
    private StringBuilder buffer = new StringBuilder();
    /**
     * Whether every style line shows its expanded size detail; switchAllGoods flips it, and new
     * lines inherit it.
     */
    private boolean isShowDetail = false;
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";

    /**
     * Request codes for the single-shot and continuous scanners; the goods picker uses 202.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    private String storenName;


    /**
     * In editing modes, getDetail decides: "[]" means nothing is pending, so the screen closes;
     * anything else opens the save-or-quit dialog. getDetail has side effects: it folds deleteList
     * into its style lines and empties deleteMainList. In browse mode the result is
     * RESULT_CANCELED, with the mode put in "type".
     */
    @Override
    public void onBackPressed() {
        if (viewType != 0) {
            String detail = getDetail();
            if (!TextUtils.isEmpty(detail)) {
                if ("[]".equals(detail)) {
                    finish();
                } else {
                    showDialog();
                }
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(RESULT_CANCELED,intent);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_form_price_adjustment;
    }

    @Override
    public void initViewsAndEvents() {
        // The permissions are read before initRecyclerView because the adapter takes them at
        // creation. viewType is read from the intent first because the adapter layout, the header
        // and getList all depend on it.
        setBackView(v -> onBackPressed());
        setTitleName("移仓入库明细");
        showPricePermission =PermissionUtil.getShowPricePermission("MSA56");
        showBzjPermission =PermissionUtil.getShowBzjPermission("MSA56");
        editPricePermission=PermissionUtil.getEditPricePermission("MSA56");
        initPool();

        Intent intent = getIntent();
        statusRuku = intent.getStringExtra("STATUS_RUKU");
        viewType = intent.getIntExtra("type", 0);
        djbh = intent.getStringExtra("djbh");
        initRecyclerView();
        getList();
        setTitleDjbh(djbh);
        // Opened editable: the right icon is the save action. Otherwise a share icon is offered,
        // but only when the QX56 button entry grants permission and djbh is non-empty.
        if (viewType == 1) {
            setRightImg(R.mipmap.ic_nav_warehouse, ImageView.ScaleType.CENTER_INSIDE, v -> save());
        } else {
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA56");
            if (documentPermission != null){
                //有分享权限
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO:documentPermission){
                    if ("QX56".equals(buttonPermissionsDTO.getButtonCode())){
                        if (buttonPermissionsDTO.isHasPermission()&&!TextUtils.isEmpty(djbh)){
                            //单号为空不允许分享
                            setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE,v->{
                                // The share text is built at click time, so it carries whatever
                                // totals hold then; without price permission the amount shows as
                                // "*".
                                String fat_num = NumberUtils.fromat3(totalNum);
                                String fat_je = NumberUtils.fromat2(totalJe);
                                List<String> infoList = new ArrayList<>();
                                infoList.add("单号: "+djbh);
                                if (!TextUtils.isEmpty(storenName)){
                                    infoList.add("移出仓库: "+storenName);
                                }
                                infoList.add("业务日期: "+rq);
                                infoList.add("件数: "+fat_num);
                                infoList.add("金额: "+(showPricePermission?("¥"+fat_je):"*"));
                                ShareBasePopupWindow popuwindow = (ShareBasePopupWindow) new XPopup.Builder(this).asCustom(new ShareBasePopupWindow(this, "移仓入库单", djbh, infoList,true,true));
                                popuwindow.show();
                            });
                        }
                    }
                }
            }

        }
    }

    /**
     * Loading is asynchronous. soundFailed is the sample id that the failure paths pass to play,
     * so a very early failure may play nothing.
     */
    private void initPool() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttributes)
                .build();
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    /**
     * autoPause and release free the streams; the field is set to null so a second call does
     * nothing.
     */
    private void releaseSoundPool() {
        if (null != soundPool) {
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
     * Shown on back when edits are pending. Save-and-quit runs save, which only finishes the
     * activity, and quit also just finishes.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow window = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).asCustom(new FormPriceAgreePopupWindow(EidtShiftInInfoActivity.this));
        window.setOnSaveAndQuitClickListener(v -> save());
        window.setOnQuitClickListener(v -> finish());
        window.setOnCancelClickListener(v -> {
        });
        window.show();
    }

    /**
     * Builds the upload payload in three passes. First, each deleteList size is marked deleting
     * and appended to the style line in the adapter data that has the same spdm. Second, each
     * deleteMainList style is emitted with all its sizes. Third, every adapter style is emitted
     * with its sizes; in mode 1, unchanged sizes are skipped and a style left with no sizes is
     * dropped. Example: in mode 1, a style with sizes unchanged and inserting yields one object
     * whose sku array holds only the inserting size.
     */
    private String getDetail() {
        JSONArray array = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        //删除明细
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                skuBean.setState("deleting");
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean d : data) {
                    if (d.getSpdm().equals(skuBean.getSpdm())) {
                        d.getSku().add(skuBean);
                    }
                }
            }
        }
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean d : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = d.getSku();
                LogUtils.i("列表sku数据===" + sku.size());
                JSONArray jsonArray = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                    // Every size is marked deleting just before the state checks. So the STATE_DEL
                    // branch is the one taken: the size goes out with update_status "updating" and
                    // rksl 0, and its state returns to unchanged.
                    skuBean.setState("deleting");
                    JSONObject obj = new JSONObject();
                    obj.put("mibh", skuBean.getMibh());
                    obj.put("gg1dm", skuBean.getGg1dm());
                    obj.put("gg2dm", skuBean.getGg2dm());
                    //入库数量
                    obj.put("rksl", 0);
                    //商品代码
                    obj.put("spdm", skuBean.getSpdm());
                    //商品描述
                    obj.put("spmc", skuBean.getSpmc());
                    //数量
                    obj.put("sl_1", skuBean.getSl_1());
                    obj.put("sl_2", skuBean.getSl_2());
                    obj.put("sl_3", skuBean.getSl_3());
                    String state = skuBean.getState();
                    if (STATE_INS.equals(state)) {
                        //插入
                        obj.put("update_status", "inserting");
                    } else if (STATE_UPDATE.equals(state)) {
                        //更新
                        obj.put("update_status", "updating");
                    } else if (STATE_DEL.equals(state)) {
                        //删除
                        obj.put("update_status", "updating");
                        skuBean.setState(STATE_UN);
                    } else if (STATE_UN.equals(state)) {
                        continue;
                    }
                    jsonArray.add(obj);
                }
                JSONObject jsonObject = new JSONObject();
                //备注
                jsonObject.put("bz", d.getBz());
                //吊牌价
                jsonObject.put("bzj", d.getBzj());
                jsonObject.put("ckj", d.getCkj());
                //售价
                jsonObject.put("dj", d.getDj());
                //金额
                jsonObject.put("je", d.getJe());
                //入库数量
                d.getRksl();
                //商品代码
                jsonObject.put("spdm", d.getSpdm());
                //商品描述
                jsonObject.put("spmc", d.getSpmc());
                //折扣
                jsonObject.put("zk", d.getZk());
                jsonObject.put("sku", jsonArray);
                array.add(jsonObject);
            }
            // Clearing here means a deleted style is sent with the first payload built after its
            // deletion and not again.
            deleteMainList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
            JSONArray jsonArray = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                JSONObject obj = new JSONObject();
                obj.put("mibh", skuBean.getMibh());
                obj.put("gg1dm", skuBean.getGg1dm());
                obj.put("gg2dm", skuBean.getGg2dm());
                //入库数量
                obj.put("sl", (int) skuBean.getRksl());
                //入库数量
                obj.put("rksl", skuBean.getRksl());
                //商品代码
                obj.put("spdm", skuBean.getSpdm());
                //商品描述
                obj.put("spmc", skuBean.getSpmc());
                //已修改
                if (viewType == 1) {
                    String state = skuBean.getState();
                    if (STATE_INS.equals(state)) {
                        //插入
                        obj.put("update_status", "inserting");
                    } else if (STATE_UPDATE.equals(state)) {
                        //更新
                        obj.put("update_status", "updating");
                    } else if (STATE_DEL.equals(state)) {
                        //删除
                        obj.put("update_status", "deleting");
                    } else if (STATE_UN.equals(state)) {
                        continue;
                    }
                }

                jsonArray.add(obj);
            }
            // A style is omitted when all its sizes were skipped, so an untouched document in mode
            // 1 gives "[]".
            if (jsonArray.size() > 0) {
                JSONObject jsonObject = new JSONObject();
                //备注
                jsonObject.put("bz", dataBean.getBz());
                //吊牌价
                jsonObject.put("bzj", dataBean.getBzj());
                jsonObject.put("ckj", dataBean.getCkj());
                //售价
                jsonObject.put("dj", dataBean.getDj());
                //金额
                jsonObject.put("je", dataBean.getJe());
                //商品代码
                jsonObject.put("spdm", dataBean.getSpdm());
                //商品描述
                jsonObject.put("spmc", dataBean.getSpmc());
                //折扣
                jsonObject.put("zk", dataBean.getZk());
                jsonObject.put("sku", jsonArray);
                array.add(jsonObject);
            }
        }
        return array.toJSONString();
    }

    private void save() {
        finish();
    }

    /**
     * Pull-to-refresh is disabled; only load-more is wired, and it fetches the next page. The
     * lock-tab callback opens the quantity popup for a style: a cached entity from goodCarMap is
     * reused, otherwise all sizes are fetched in one page of Integer.MAX_VALUE and the popup opens
     * in showGoodsDetailList.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(EidtShiftInInfoActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WholesaleMainAdapter(list);
        adapter.setPermission(showBzjPermission,showPricePermission,editPricePermission);
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(1);
        }
        adapter.setIsShowRuku(true);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);

        adapter.setOnItemChildClickListener(this);
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goodsDetailBean) {
                if (viewType == 0) {
                    //浏览状态无法编辑
                    return;
                }
                if (goodCarMap.containsKey(goodsDetailBean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(goodsDetailBean.getSpdm()), goodsDetailBean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, goodsDetailBean.getSpdm(), "", UserManager.getSYUserShopCode(), "mddj", "", "", "", "", "", TextUtils.isEmpty(djbh) ? "" : djbh, goodsDetailBean);
                }
            }
        });
        addHeaderView();
        addFooterView();
    }

    /**
     * Footers are removed first, so a repeated call does not stack them. The delivery number shows
     * djbh and the handler shows jzr as they are at the time of the call.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        View footerView = LayoutInflater.from(EidtShiftInInfoActivity.this).inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = footerView.findViewById(R.id.tv_delivery_note_number);//送货单号
        producerTv = footerView.findViewById(R.id.tv_producer);//经手人
        deliveryTv.setText(djbh);
        producerTv.setText(jzr);
        adapter.addFooterView(footerView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilt from scratch on each call. In browse mode the edit bar is hidden and the more-menu
     * lists 验收 and 入库, each only if its button code (QX57, QX61) grants permission. The menu is
     * skipped when the status is "1" or when no document permissions exist. In editing modes the
     * scan, add and edit controls are wired instead.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderDistributionInfoBinding.inflate(getLayoutInflater());
        //全部明细切换
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(v -> switchAllGoods());
        //移出仓库
        headerBinding.tvStoreHouseTitle.setText("移出仓库");
        if (viewType == 0) {
            //浏览样式
            headerBinding.llEdit.setVisibility(View.GONE);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA56");
            if (documentPermission != null) {
                List<String> eventList = new ArrayList<>();
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : documentPermission) {
                    if ("QX57".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            eventList.add("验收");
                            //有验收权限
                        }
                    }else if ("QX61".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            eventList.add("入库");
                            //有入库权限
                        }

                    }
                }
                LogUtils.i("==="+statusRuku);
                if ("1".equals(statusRuku)) {
                    //已验收
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已收货");
                } else {
                    //待验收
                    initMorePopup(eventList);
                }

            }
        } else {
            //可操作  验收/入库后再次操作的情况
            initClick();
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 页头更多按钮弹窗
     */
    private void initMorePopup(List<String> eventList) {
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                //设置允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                //弹窗背景变暗程度
                .setDimValue(0.4f)
                .apply();
        RecyclerView rvEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvEvent.setLayoutManager(linearLayoutManager);
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, eventList) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                holder.setText(R.id.tv_event, s);
                // The divider under an item is hidden for the last entry, so a single-action menu
                // shows no line.
                holder.setGone(R.id.view_event_line, getItemPosition(s) == eventAdapter.getData().size() - 1);
            }
        };
        rvEvent.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                String data = (String) adapter.getData().get(position);
                if ("入库".equals(data)) {
                    //设置为可编辑状态
                    eventEdit();
                }
                if ("验收".equals(data)) {
                    DialogUtil.showConfirmDialog(EidtShiftInInfoActivity.this, "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            acceptance();
                        }
                    });
                }

            }
        });
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, v -> mMenuPop.showAsDropDown(v, -ConvertUtils.dp2px(56), 0));
    }

    //可编辑状态
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean miDetail : data) {
            miDetail.setEdit(true);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : miDetail.getSku()) {
                skuBean.setState("unchanged");
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_warehouse, ImageView.ScaleType.CENTER_INSIDE, v -> save());
        goneRightImgV2();
        goneRightImg();
        //可以操作扫码和添加商品
        initClick();
    }

    //扫码、添加商品和编辑切换的点击事件
    private void initClick() {
        headerBinding.llScan.setOnClickListener(view -> prepareScan(false));
        headerBinding.llScanMore.setOnClickListener(view -> prepareScan(true));
        headerBinding.llAddGoods.setOnClickListener(view -> {
            Intent intent = new Intent(EidtShiftInInfoActivity.this, SYAddGoodsListActivity.class);
            intent.putExtra("is_show_money", showPricePermission);
            intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
            intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
            intent.putExtra("wholesale_type", tableName);
            intent.putExtra("IS_MDDOC", true);
            DataManageUtils.setSelectDataRuku(adapter, EidtShiftInInfoActivity.this);
            startActivityForResult(intent, 202);
        });

        //编辑状态切换
        headerBinding.tvEdt.setOnClickListener(v -> {
            if (viewType == 0) {
                //浏览样式不能编辑
                return;
            }
            // isEdit starts true, so the first tap turns editing off and the label becomes 编辑. The
            // new value is then applied to every style line.
            isEdit = !isEdit;
            if (isEdit) {
                headerBinding.tvEdt.setText("取消编辑");
            } else {
                headerBinding.tvEdt.setText("编辑");
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
                bean.setEdit(isEdit);
            }
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * The time rule comes from preferences, default "1". Rules "0" and "1" open the calendar with
     * that rule. Rule "2" submits the receipt with the current time, and rule "3" submits it with
     * the document date rq. Any other value does nothing.
     */
    private void acceptance() {
        //读取时间规则
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time_rule);
        if ("0".equals(time_rule)) {
            showTimeSelect(rq, time_rule);
        } else if ("1".equals(time_rule)) {
            showTimeSelect(rq, time_rule);
        } else if ("2".equals(time_rule)) {
            //当前时间
            mPresenter.rukuShiftIN(djbh, UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(time_rule)) {
            //单据日期
            mPresenter.rukuShiftIN(djbh, UserManager.getUserName(), rq);
        }

    }


    /**
     * The date picked in the calendar is only a proposal; the receipt is submitted from showAlert
     * after confirmation.
     */
    private void showTimeSelect(String rq, String time_rule) {
        CalendarBottomSheetDialogFragment bottomSheetDialogFragment = CalendarBottomSheetDialogFragment.newInstance(rq, time_rule);
        bottomSheetDialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(date);
            }
        });
        bottomSheetDialogFragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }


    /**
     * The time submitted is read from the popup when confirmed, not the date passed in, so an
     * adjustment made in the popup is what rukuShiftIN receives.
     */
    private void showAlert(String date) {
        //确认
        AlertTimeRulePopuWindow alertTimeRulePopuWindow = (AlertTimeRulePopuWindow) new XPopup.Builder(EidtShiftInInfoActivity.this).asCustom(new AlertTimeRulePopuWindow(EidtShiftInInfoActivity.this, date));
        alertTimeRulePopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("=====" + alertTimeRulePopuWindow.getTime());
                mPresenter.rukuShiftIN(djbh, UserManager.getUserName(), alertTimeRulePopuWindow.getTime());
            }
        });
        alertTimeRulePopuWindow.show();
    }

    /**
     * 处理返回键，并把扫码枪输入的字符拼成条码
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // BACK is handled on key down and its key up is consumed; every other event goes on to
        // super. A hardware scanner typing as a keyboard is read here too.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                //按下的是BACK
                onBackPressed();
                return super.dispatchKeyEvent(event);
            }
            // Keys with no printable character give 0 and are ignored. The Enter key gives '\n',
            // which ends a barcode; for example keys 6, 9, Enter lead to oneScan("69"). In browse
            // mode the barcode is discarded but the buffer is still cleared.
            int unicodeChar = event.getUnicodeChar();
            if (unicodeChar > 0) {
                char character = (char) unicodeChar;

                if (character == '\n') {
                    // 收到了扫描的结束信号
                    String barcode = buffer.toString();
                    Log.d("USBScanner", "扫码结果: " + barcode);
                    if (viewType != 0) {
                        oneScan(barcode);
                    }
                    // 清空缓冲区，准备下一次扫描
                    buffer.setLength(0);
                } else {
                    // 将字符添加到缓冲区
                    buffer.append(character);
                }
            }
        }

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);

    }

    /**
     * Wraps one barcode as a one-element JSON array with quantity "1" and scan source "sm".
     * isAutoSave is set so that the lines built in showGoodsPriceList are pushed straight away.
     */
    private void oneScan(String sptm) {
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("sptm", sptm);
        object.put("sl", "1");
        object.put("syfs", "sm");
        array.add(object);
        isAutoSave = true;
        mPresenter.getGoodPriceList(array.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result. With no JSON extra, the picks are read from the local goods table and
        // turned into lines here; with JSON, prices are fetched and the lines are built in
        // showGoodsPriceList.
        if (resultCode == RESULT_OK && requestCode == 202) {
            //添加进去的数据
            String json = data.getStringExtra("reuslt_goods_car");
            isAutoSave = true;
            if (TextUtils.isEmpty(json)) {
                List<GoodsDetailBean> goodsDetailBeans = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                //选择商品数量
                if (goodsDetailBeans != null) {
                    LogUtils.i("选择的商品数量=====" + goodsDetailBeans.size());
                    showGoodsPriceList2(goodsDetailBeans);
                }
            } else {
                mPresenter.getGoodPriceList(json, UserManager.getSYUserShopCode(), "sy", "0");
            }
        }else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            oneScan(CameraScan.parseScanResult(data));
        }else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            String result = data.getStringExtra(CameraScan.SCAN_RESULT);
            Log.e("TAG", "onActivityResult: json"+result );
            if (result != null) {
                // 处理扫描结果
                isLxsm = true;
                mPresenter.getGoodPriceList(result, UserManager.getSYUserShopCode(), "sy", "0");
            }
        }

    }


    //显示展示列表
    private void showGoodsPriceList2(List<GoodsDetailBean> list2) {
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (list2 != null && list2.size() > 0) {
            //已添加的商品列表
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataMap = new HashMap<>();
            for (GoodsDetailBean bean : list2) {
                //列表没有添加 && 添加的对象有
                boolean haveRukuMlist = DataManageUtils.haveRukuMlist(bean, adapter, isLxsm, mList);
                if (!haveRukuMlist) {
                    if (dataMap.containsKey(bean.getSpdm())) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = dataMap.get(bean.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState("inserting");
                        skuBean.setGg1mc(bean.getGg1_mc());
                        skuBean.setGg1dm(bean.getGg1_dm());
                        skuBean.setGg2mc(bean.getGg2_mc());
                        skuBean.setGg2dm(bean.getGg2_dm());
                        skuBean.setGgwz2(bean.getGgwz2());
                        skuBean.setSpdm(bean.getSpdm());
                        skuBean.setSpmc(bean.getSpmc());
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        LogUtils.i("mibh====" + skuBean.getMibh());
                        skuBean.setRksl(bean.getSl());
                        if (dataBean != null) {
                            dataBean.getSku().add(skuBean);
                            dataBean.setRksl(String.valueOf(Integer.parseInt(dataBean.getRksl()) + bean.getSl()));
                            dataBean.setJe(dataBean.getJe() + bean.getJe());
                        }
                        mList.add(skuBean);
                    } else {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        dataBean.setEdit(isEdit);
                        dataBean.setSwitch(isShowDetail);
                        //吊牌金额
                        dataBean.setBzj(bean.getBzj());
                        dataBean.setCkj(bean.getCkj() + "");
                        dataBean.setDj(bean.getDj() + "");
                        dataBean.setRksl(bean.getSl() + "");
                        dataBean.setSpmc(bean.getSpmc());
                        dataBean.setSpdm(bean.getSpdm());
                        dataBean.setZk(bean.getZk() + "");
                        //小图
                        dataBean.setSmall_img(bean.getSmall_img());
                        dataBean.setBig_img(bean.getBig_img());
                        dataBean.setIsbh(bean.getIsbh());
                        dataBean.setZjf(bean.getZjf());
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState("inserting");
                        skuBean.setGg1mc(bean.getGg1_mc());
                        skuBean.setGg1dm(bean.getGg1_dm());
                        skuBean.setGg2mc(bean.getGg2_mc());
                        skuBean.setGg2dm(bean.getGg2_dm());
                        skuBean.setGgwz2(bean.getGgwz2());
                        skuBean.setSpdm(bean.getSpdm());
                        skuBean.setSpmc(bean.getSpmc());
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        LogUtils.i("mibh====" + skuBean.getMibh());
                        skuBean.setRksl(bean.getSl());
                        skuList.add(skuBean);
                        dataBean.setSku(skuList);
                        mList.add(skuBean);
                        dataMap.put(bean.getSpdm(), dataBean);
                        data.add(0, dataBean);
                    }
                }

            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailDataRuku(data);
            adapter.addData(0, dataBeans);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            // Only when an auto-save was requested is the payload pushed at once; both flags are
            // reset for the next batch either way.
            if (isAutoSave) {
                hideLoading();
                //自动上传数据
                autoUpdata();
            }

            isLxsm = false;
            isAutoSave = false;
        } else {
            showToast("没有对应的商品信息");
        }
    }


    @Override
    public ShiftInInfoPresenter initPresenter() {
        return new ShiftInInfoPresenter();
    }


    /**
     * Pages are 20 lines. Nothing is requested without a document number, and the last argument is
     * "1" only in browse mode.
     */
    public void getList() {
        if (djbh != null && djbh.length() > 0) {
            mPresenter.getShiftInDetail(page, 20, djbh, UserManager.getSYUserCode(),viewType==0?"1":"0");
        }
    }

    @Override
    public void showToast(String text) {
        baseShowToast(text);
    }

    @Override
    public void showErrorToast(String text) {

    }

    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void showLoading(String text) {
        baseShowLoading(text);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goodsDetailBean) {
        showBottomGoodsDetail(syGoodsDetailEntity, goodsDetailBean, false);

    }

    @Override
    public void showGoodsPrice(SyShowPriceListEntity syShowPriceListEntity) {


    }

    /**
     * Applies one expand or collapse state to every style line and flips the header switch icon to
     * match.
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            bean.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing when the entity has no color rows. Each size in the popup is prefilled from the
     * mList line with the same goods code, color name and code, and size name and code. Quantities
     * are cast to int. On confirm, the grid and the lines are rebuilt, totals are recomputed, the
     * payload is pushed, and the popup closes.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity dat, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean miDetail, boolean isShow) {
        if (dat == null || dat.getData() == null || dat.getData().size() <= 0) {
            return;
        }
        dat.setMiDetail(miDetail);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
            for (SyGoodsDetailEntity.DataBean dataBean : dat.getData()) {
                if (dataBean.getGoodsCode().equals(skuBean.getSpdm()) && skuBean.getGg1mc().equals(dataBean.getGg1mc()) && skuBean.getGg1dm().equals(dataBean.getGg1dm())) {
                    for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : dataBean.getSizeinfo()) {
                        if (sizeinfoBean.getGg2mc().equals(skuBean.getGg2mc()) && sizeinfoBean.getGg2dm().equals(skuBean.getGg2dm())) {
                            sizeinfoBean.setSelectCount((int) skuBean.getRksl());
                            sizeinfoBean.setRksl((int) skuBean.getRksl());
                            sizeinfoBean.setSl((int) skuBean.getSl());
                        }
                    }
                }
            }
        }
        BottomGoodsEditPopuWindown confirm = (BottomGoodsEditPopuWindown) new XPopup.Builder(EidtShiftInInfoActivity.this).asCustom(new BottomGoodsEditPopuWindown(EidtShiftInInfoActivity.this, dat,showPricePermission));
        confirm.show();

        confirm.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
            @Override
            public void onClick(SyGoodsDetailEntity syGoodsDetailEntity) {
                LogUtils.i("购物车确认");
                editBottomData(syGoodsDetailEntity, miDetail);
                showTotalNumAndJe();
                autoUpdata();
                adapter.notifyDataSetChanged();
                if (confirm != null) {
                    confirm.dismiss();
                }
            }
        });

    }

    /**
     * Rebuilds the style's color-by-size grid. The header row holds 颜色尺码 followed by each size
     * with a positive count. The same pass creates, updates or removes size lines. rksl restarts
     * at "0" and is summed as a double, so counts 2 and 1 give "3.0". je is recomputed as dj times
     * the style's sl.
     */
    private void editBottomData(SyGoodsDetailEntity dat, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean miDetail) {
        goodCarMap.put(dat.getMiDetail().getSpdm(), dat);
        List<SyGoodsDetailEntity.DataBean> data = dat.getData();
        //在商品选择界面选择的数量总数
        miDetail.setRksl("0");
        List<List<String>> goodsSkuList = (List) miDetail.getGoodsSkuDetails();
        goodsSkuList.clear();
        goodsSkuList.add(new ArrayList<>(Collections.singletonList("颜色尺码")));
        Map<String, Integer> map = new HashMap<>();

        for (SyGoodsDetailEntity.DataBean bean : data) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = bean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                if (sizeinfoBean.getSelectCount() > 0) {
                    //数量不为0 尺码需要表单参与
                    map.put(sizeinfoBean.getGg2mc(), Integer.parseInt(sizeinfoBean.getGgwz2()));
                }
            }
        }

        // Sizes sort by their ggwz2 value; for example L=3, S=1, M=2 gives the header [颜色尺码, S, M,
        // L]. Below API 24 the sizes are sorted with Collections.sort.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> sortedKeys = map.entrySet().stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            goodsSkuList.get(0).addAll(sortedKeys);
        } else {
            List<String> sortedKeys = new ArrayList<>(map.keySet());
            Collections.sort(sortedKeys, (a, b) -> map.get(a).compareTo(map.get(b)));
            goodsSkuList.get(0).addAll(sortedKeys);
        }

        for (SyGoodsDetailEntity.DataBean dataBean : data) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                String spdm = dataBean.getGoodsCode();
                String spmc = dataBean.getGoodsName();
                int selectCount = sizeinfoBean.getSelectCount();
                // A selectCount of 0 takes this branch only for a size that already has a line,
                // which then gets rksl 0; only a negative count removes the size's lines.
                if (selectCount > 0 || (selectCount == 0 && DataManageUtils.haveSubmitListRuku(sizeinfoBean, spdm, mList, miDetail))) {
                    String gg1mc = dataBean.getGg1mc();
                    String gg2mc = sizeinfoBean.getGg2mc();
                    boolean haveSubmitListRuku = DataManageUtils.haveSubmitListRuku(sizeinfoBean, spdm, mList, miDetail);
                    if (!haveSubmitListRuku) {
                        LogUtils.i(spmc + "  添加新的上传商品明细" + gg1mc + gg2mc);
                        //上传入库明细列表无该商品 -- 添加
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState("inserting");
                        skuBean.setSpmc(spmc);
                        skuBean.setSpdm(spdm);
                        skuBean.setGg1mc(sizeinfoBean.getGg1mc());
                        skuBean.setGg1dm(sizeinfoBean.getGg1dm());
                        skuBean.setGg2mc(sizeinfoBean.getGg2mc());
                        skuBean.setGg2dm(sizeinfoBean.getGg2dm());
                        //商品信息
                        skuBean.setJe(miDetail.getJe());
                        skuBean.setDj(miDetail.getDj());
                        skuBean.setBzj(miDetail.getBzj());
                        skuBean.setCkj(miDetail.getCkj());
                        skuBean.setZk(miDetail.getZk());
                        skuBean.setRksl(sizeinfoBean.getSelectCount());
                        skuBean.setIsbh(miDetail.getIsbh());
                        addMainList(skuBean);
                        mList.add(skuBean);

                    }

                    //颜色和尺码添加数量
                    int rksl = sizeinfoBean.getSelectCount();
                    // Each cell holds "sl/rksl". Rows are padded with nulls up to the size's
                    // column. Example with header [颜色尺码, S, M]: color 红 with S sl 3 count 2 gives
                    // row [红, "3/2"]. A second entry for the same cell adds its sl to the first
                    // number.
                    int rowIndex = miDetail.getColorRowIndex(gg1mc);

                    if (rowIndex == -1) {
                        // 如果该颜色没有对应行，则新建一行
                        goodsSkuList.add(new ArrayList<>(Collections.singletonList(gg1mc)));
                        rowIndex = goodsSkuList.size() - 1;
                    }

                    int columnIndex = goodsSkuList.get(0).indexOf(gg2mc);
                    while (goodsSkuList.get(rowIndex).size() <= columnIndex) {
                        goodsSkuList.get(rowIndex).add(null);
                    }
                    List<String> row = goodsSkuList.get(rowIndex);
                    if (columnIndex > -1) {
                        if (row.get(columnIndex) == null) {
                            row.set(columnIndex, sizeinfoBean.getSl() + "/" + rksl);
                        } else {
                            int num = Integer.parseInt(row.get(columnIndex).split("/")[0]);
                            row.set(columnIndex, (num + sizeinfoBean.getSl()) + "/" + rksl);
                        }
                    }

                    //商品总数
                    miDetail.setRksl(String.valueOf(Double.parseDouble(miDetail.getRksl()) + rksl));
                    //总金额
                    miDetail.setJe(Double.parseDouble(miDetail.getDj()) * (miDetail.getSl()));
                } else {
                    // Removes the matching size line from mList. A line still inserting was never
                    // saved and is simply dropped; others are queued in deleteList so getDetail
                    // sends them as deletions.
                    for (Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean = iterator.next();
                        //从列表移除，已提交过的记入删除列表
                        if (bean.getSpdm().equals(spdm) && bean.getGg1dm().equals(sizeinfoBean.getGg1dm()) && bean.getGg2dm().equals(sizeinfoBean.getGg2dm())) {
                            if (STATE_INS.equals(bean.getState())) {
                                //移除
                                iterator.remove();
                            } else {
                                //标记为删除
                                deleteList.add(bean);
                                iterator.remove();
                            }
                            LogUtils.i("设置已有数据状态" + deleteList.size());
                        }
                    }
                }
            }
        }
    }


    //把明细加入对应款号的sku列表
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            if (dataBean.getSpdm().equals(skuBean.getSpdm())) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                sku.add(skuBean);
            }
        }
    }

    /**
     * Recomputes the header totals from the style lines. Count of styles includes only lines with
     * sl above 0; for example sl 3, 0 and 2 give 2 styles, 5 pieces. The amount shows "*" without
     * price permission.
     */
    private void showTotalNumAndJe() {
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        totalKs = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            if (bean.getSl() > 0) {
                totalKs += 1;
            }
            totalNum += bean.getSl();
            totalJe += bean.getJe();
        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        headerBinding.tvStoreJe.setText(showPricePermission?NumberUtils.fromat2(totalJe):"*");
        headerBinding.tvStoreKs.setText(NumberUtils.formatDouble(totalKs));
    }

    @Override
    public void showShiftIn(WholesaleDetailBean dat) {
        // Header fields and totals come from the record on every page. Lines are appended only
        // while page does not exceed the total page count and the page is non-empty; otherwise
        // load-more ends with no more data.
        if (dat.getData() != null) {
            WholesaleDetailBean.DataBeanX.RecordBean record = dat.getData().getRecord();
            rq = record.getRq();
            //时间
            headerBinding.tvTime.setText(rq);
            storenName = record.getKhmc();
            //客户名称
            headerBinding.tvStoreHouse.setText(storenName);
            //备注
            String bz = record.getBz();
            headerBinding.tvNote.setText(bz);
            totalNum = record.getSl();
            totalJe = record.getJe();
            headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
            headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
            headerBinding.tvStoreJe.setText(showPricePermission?NumberUtils.fromat2(totalJe) :"*");
            headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
            headerBinding.tvStoreKs.setText(record.getKxs() + "");
            WholesaleDetailBean.DataBeanX.MiDetailBean miDetail = dat.getData().getMi_detail();
            if (miDetail != null && miDetail.getData() != null) {
                //有明细
                if (page <= miDetail.getTotalPage()) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = miDetail.getData();
                    if (data != null && data.size() > 0) {

                        if (viewType != 0) {
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
                                bean.setEdit(isEdit);
                                // In mode 1, loaded sizes start unchanged, so only later edits
                                // reach getDetail's payload. All loaded sizes also join mList for
                                // mibh numbering and popup prefill.
                                if (viewType == 1) {
                                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();
                                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                                        skuBean.setState("unchanged");
                                    }
                                }

                            }
                        }
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean d : data) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = d.getSku();
                            mList.addAll(sku);
                        }
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailDataRuku(data);
                        adapter.addData(dataBeans);
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {
            if (page == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
        baseHideLoading();
    }

    /**
     * One entry lacking a color or size code rejects the whole answer with a toast and the failure
     * sound, and the scan flags are reset. Otherwise lines are grouped and numbered as in
     * showGoodsPriceList2, with the remark also copied. In continuous mode new sizes get no state,
     * so they match none of getDetail's checks and are sent without update_status.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity) {
        if (syShowPriceListEntity != null) {
            List<SyShowPriceListEntity.DataBean> data = syShowPriceListEntity.getData();
            if (data != null && data.size() > 0) {
                for (SyShowPriceListEntity.DataBean bean : data) {
                    if (TextUtils.isEmpty(bean.getGg1_dm()) || TextUtils.isEmpty(bean.getGg2_dm())) {
                        showToast("条码无效");
                        hideLoading();
                        soundPool.play(soundFailed, 1f, 1f, 0, 0, 1f);
                        isLxsm = false;
                        isAutoSave = false;
                        return;
                    }
                }
                //已添加的商品列表
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data2 = new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataMap = new HashMap<>();
                for (SyShowPriceListEntity.DataBean bean : data) {
                    //列表没有添加 && 添加的对象有
                    boolean haveRuku = DataManageUtils.haveRuku(bean, adapter, isLxsm, mList);
                    if (!haveRuku) {
                        if (dataMap.containsKey(bean.getSpdm())) {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = dataMap.get(bean.getSpdm());
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm)
                                skuBean.setState("inserting");
                            skuBean.setGg1mc(bean.getGg1_mc());
                            skuBean.setGg1dm(bean.getGg1_dm());
                            skuBean.setGg2mc(bean.getGg2_mc());
                            skuBean.setGg2dm(bean.getGg2_dm());
                            skuBean.setGgwz2(bean.getGgwz2());
                            skuBean.setSpdm(bean.getSpdm());
                            skuBean.setSpmc(bean.getSpmc());
                            skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                            skuBean.setRksl(bean.getSl());
                            if (dataBean != null) {
                                dataBean.getSku().add(skuBean);
                                dataBean.setRksl(String.valueOf(Integer.parseInt(dataBean.getRksl()) + bean.getSl()));
                                dataBean.setJe(dataBean.getJe() + bean.getJe());
                            }
                            mList.add(skuBean);
                        } else {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                            dataBean.setEdit(isEdit);
                            dataBean.setSwitch(isShowDetail);
                            //备注
                            dataBean.setBz(bean.getBz());
                            //吊牌金额
                            dataBean.setBzj(bean.getBzj());
                            dataBean.setCkj(bean.getCkj() + "");
                            dataBean.setDj(bean.getDj() + "");
                            dataBean.setRksl(bean.getSl() + "");
                            dataBean.setSpmc(bean.getSpmc());
                            dataBean.setSpdm(bean.getSpdm());
                            dataBean.setZk(bean.getZk() + "");
                            //小图
                            dataBean.setSmall_img(bean.getSmall_img());
                            dataBean.setBig_img(bean.getBig_img());
                            dataBean.setIsbh(bean.getIsbh());
                            dataBean.setZjf(bean.getZjf());
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm)
                                skuBean.setState("inserting");
                            skuBean.setGg1mc(bean.getGg1_mc());
                            skuBean.setGg1dm(bean.getGg1_dm());
                            skuBean.setGg2mc(bean.getGg2_mc());
                            skuBean.setGg2dm(bean.getGg2_dm());
                            skuBean.setGgwz2(bean.getGgwz2());
                            skuBean.setSpdm(bean.getSpdm());
                            skuBean.setSpmc(bean.getSpmc());
                            skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                            skuBean.setRksl(bean.getSl());
                            skuList.add(skuBean);
                            dataBean.setSku(skuList);
                            mList.add(skuBean);
                            dataMap.put(bean.getSpdm(), dataBean);
                            data2.add(0, dataBean);
                        }
                    }

                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailDataRuku(data2);
                adapter.addData(0, dataBeans);
                adapter.notifyDataSetChanged();
                showTotalNumAndJe();
                if (isAutoSave) {
                    hideLoading();
                    //自动上传数据
                    autoUpdata();
                }
                isLxsm = false;
                isAutoSave = false;
            } else {
                showToast(syShowPriceListEntity.getMessage());
                soundPool.play(soundFailed, 1f, 1f, 0, 0, 1f);
            }
        } else {
            showToast("没有对应的商品信息");
            soundPool.play(soundFailed, 1f, 1f, 0, 0, 1f);
        }
        hideLoading();
    }

    /**
     * Marks the save as automatic so showSuccess keeps the screen open, then sends the payload
     * under the current document number or "" when there is none.
     */
    private void autoUpdata() {
        isFinish = true;
        String detail = getDetail();
        mPresenter.insertShiftIN(djbh == null ? "" : djbh, detail);
    }


    /**
     * After a save, mList lines matching a deleteList entry by goods, color and size code are
     * removed, and the list is emptied. When no auto-save is pending, code 1 returns result 200
     * with a message and closes; any other code only shows the message. After an auto-save, only
     * result 200 is recorded.
     */
    @Override
    public void showSuccess(String msg, int code) {
        if (deleteList.size() > 0) {
            //删除列表里面是有数据的
            for (Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean0 = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean1 : deleteList) {
                    if (bean1.getSpdm().equals(bean0.getSpdm()) && bean1.getGg1dm().equals(bean0.getGg1dm()) && bean1.getGg2dm().equals(bean0.getGg2dm())) {
                        iterator.remove();
                        break;
                    }
                }
            }
            deleteList.clear();
        }
        adapter.notifyDataSetChanged();
        baseHideLoading();
        if (!isFinish) {
            if (code == 1) {
                Intent intent = new Intent();
                intent.putExtra("message", "操作成功");
                setResult(200, intent);
                finish();
            } else {
                baseShowToast(msg);
            }
        } else {
            setResult(200);
            isFinish = false;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * 跳转扫码
     */
    private void prepareScan(boolean isLxsm) {
        if (ContextCompat.checkSelfPermission(EidtShiftInInfoActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown permissionPopuWindown = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            permissionPopuWindown.setYesOnClickListener(v -> {
                beforeStart(isLxsm);
                permissionPopuWindown.dismiss();
            });
            permissionPopuWindown.show();
        } else {
            beforeStart(isLxsm);
        }
    }

    /**
     * The parameter, not the field, picks the scanner. Continuous scanning first checks for a
     * Bluetooth scanner and passes the outcome on; single scanning always uses the camera screen.
     */
    private void beforeStart(boolean isLxsm) {
        if (isLxsm) {
            BluetoothUtils.checkScannerConnected(EidtShiftInInfoActivity.this, new BluetoothUtils.ScannerCallback() {
                @Override
                public void onResult(boolean isConnected) {
                    startScan(QRCodeMdActivity.class, "扫描条形码", true,  isConnected);
                }
            });
        } else {
            startScan(CamActivity.class, "扫描条形码", false,  false);
        }

    }

    /**
     * Before launch, DataManageUtils.saveSku receives mList. The result returns under the request
     * code for continuous or single scanning, and both are handled in onActivityResult.
     */
    private void startScan(Class<?> cls, String title, boolean isContinuous, boolean isBluetooth) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(EidtShiftInInfoActivity.this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(EidtShiftInInfoActivity.this, cls);
        intent.putExtra("IS_BLUETOOTH", isBluetooth);
        intent.putExtra("wholesale_type", "YCRK");
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);
        if (!TextUtils.isEmpty(getDetail())) {
            DataManageUtils.saveSku(mList, EidtShiftInInfoActivity.this);
            ActivityCompat.startActivityForResult(this, intent, isContinuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, options.toBundle());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = data.get(position);
        int id = view.getId();
        if (id == R.id.img_delete) {
            // A style whose rksl is "0" counts as already deleted, so a second tap only shows a
            // toast.
            if ("0".equals(dataBean.getRksl())) {
                ToastUtils.showShort("入库商品已删除");
                return;
            } else {
                // In the editing modes every size is zeroed and the style is queued in
                // deleteMainList; the line counts are then rebuilt and the payload pushed.
                if (viewType == 2 || viewType == 1) {
                    dataBean.setRksl("0");
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : dataBean.getSku()) {
                        skuBean.setRksl(0);
                        //删除全部款号的商品
                    }
                    deleteMainList.add(dataBean);
                }
                DataManageUtils.transformMiDetailDataRuku(data);
                adapter.notifyDataSetChanged();
                autoUpdata();
            }
        } else if (id == R.id.iv_wholesale_switch) {
            //展开/收起明细
            dataBean.setSwitch(!dataBean.isSwitch());
            adapter.notifyItemChanged(position);
        } else if (id == R.id.ll_value7) {
            LogUtils.i("数量编辑");
            if (viewType == 0) {
                //浏览状态无法编辑
                return;
            }
            if (goodCarMap.containsKey(dataBean.getSpdm())) {
                showBottomGoodsDetail(goodCarMap.get(dataBean.getSpdm()), dataBean, true);
            } else {
                mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dataBean.getSpdm(), "", UserManager.getSYUserShopCode(), "mddj", "", "", "", "", "", TextUtils.isEmpty(djbh) ? "" : djbh, dataBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void checkRkmx(StockTakingDetailEntity.DataDTO.Detail detail) {
        for (StockTakingDetailEntity.DataDTO.Detail rukuMxBean : data_ruku_mx) {
            if (rukuMxBean.getGoods_code().equals(detail.getGoods_code()) && rukuMxBean.getColor_code().equals(detail.getColor_code()) && rukuMxBean.getSize_code().equals(detail.getSize_code())) {
                //更新
                detail.setState("updating");
            } else {
                //插入
                detail.setState("inserting");
            }
        }
    }
}
