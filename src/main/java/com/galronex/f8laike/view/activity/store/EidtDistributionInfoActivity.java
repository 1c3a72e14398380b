/*
 * Shows the line items of one distribution document, identified by djbh, and lets the user view,
 * accept, receive or edit them. getList loads pages of items into the adapter through
 * showDistributionInfo. Each row is one goods code holding SKU lines, and mList keeps a flat copy
 * of every SKU line. Camera scans, keyboard-mode scanners, the add-goods screen and the per-goods
 * quantity popup add, change or remove SKU lines. Each line is tagged inserting, updating,
 * deleting or unchanged. autoUpdata turns those tags into JSON with getDetail and sends them to
 * the presenter, and showSeccuss then drops removed lines. viewType selects the mode: 0 is view
 * only with an accept/receive menu, 1 is editing, and 2 is receipt editing, which eventEdit
 * switches on from the menu.
 */
package com.galronex.f8laike.view.activity.store;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.galronex.f8laike.contract.IDistributionInfoContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.ShareBasePopupWindow;
import com.galronex.f8laike.databinding.HeaderDistributionInfoBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.TmDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.DistributionInfoModel;
import com.galronex.f8laike.presenter.DistributionInfoPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.BluetoothUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeMdActivity;
import com.galronex.f8laike.view.adapter.purchase.WholesaleMainAdapter;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.rmondjone.locktableview.LockTableView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 配货单明细编辑
 */
public class EidtDistributionInfoActivity extends XDBaseActivity<IDistributionInfoContract.View, DistributionInfoPresenter> implements IDistributionInfoContract.View, OnLoadMoreListener, OnRefreshListener, OnItemChildClickListener {
    /**
     * Extra keys put on the scan intent in startScan. KEY_IS_CONTINUOUS carries the continuous
     * flag and KEY_TITLE carries the title text.
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final String KEY_TITLE = "key_title";
    /**
     * 扫码requestCode
     */
    public static final int REQUEST_CODE_SCAN = 1;
    /**
     * Request code for the continuous scanner. Its result is read as a string under
     * CameraScan.SCAN_RESULT and passed straight to the price lookup, while single scans are
     * parsed with CameraScan.parseScanResult.
     */
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    private WholesaleMainAdapter adapter;
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Footer views, filled with djbh and jzr in addFooterView.
     */
    TextView deliveryTv;
    TextView producerTv;
    /**
     * Document number from the intent. When it is empty, getList loads nothing, the barcode table
     * is not fetched and the share button is not added.
     */
    private String djbh;
    private String jzr;
    private String rq;
    private String statusRuku;
    /**
     * Passed as wholesale_type to the add-goods screen. getTmDetail uses the same literal.
     */
    private String tableName = "SDPHD";
    /**
     * Flat list of every SKU line across all rows, both loaded and newly added. It is the source
     * for new mibh numbers, for matching existing lines, for preloading popup counts and for
     * saveSku before scanning. Removed lines leave it in editBottomData or after a successful
     * upload in showSeccuss.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Goods code mapped to the last confirmed quantity-popup entity. Reopening the popup for that
     * code reuses it instead of fetching the goods detail again.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Backing list handed to the adapter in initRecyclerView.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    //需要删除的列表
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Rows removed with the delete button. getDetail sends them once and then clears the list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    //0不可编辑，1编辑页面，2入库编辑
    private int viewType = 0;
    /**
     * 1-based page for getList. onLoadMore increments it and nothing resets it.
     */
    private int page = 1;
    /**
     * Starts true and is copied onto every loaded or added row. The header edit button toggles it.
     */
    private boolean isEdit = true;
    private HeaderDistributionInfoBinding headerBinding;
    private BaseQuickAdapter eventAdapter;
    PopupWindow popupwindow;
    private SoundPool soundPool;
    private int soundFailed;
    /**
     * Per-SKU tags: new lines get inserting, removed lines deleting, and loaded lines unchanged in
     * edit mode. getDetail maps them to update_status and, in viewType 1, skips unchanged lines.
     */
    private final String STATE_INS = "inserting";//插入
    private final String STATE_DEL = "deleting";//删除
    private final String STATE_UN = "unchanged";//不变
    private final String STATE_UPDATE = "updating"; //修改

    /**
     * Header totals. showDistributionInfo sets them from the server record and showTotalNumAndJe
     * recomputes them from the rows; the share button reads them.
     */
    private double totalNum = 0;
    private double totalJe = 0;
    private double totalKs = 0;
    /**
     * True while a continuous-scan batch is processed. SKUs created from that batch get no state,
     * and the flag is reset after the batch.
     */
    private boolean isLxsm = false;
    /**
     * Set by the scan and add-goods paths so that processing the next goods list ends with an
     * upload through autoUpdata.
     */
    private boolean isAutoSave = false;
    /**
     * True from autoUpdata until its reply reaches showSeccuss. While it is set, showSeccuss stays
     * on screen instead of finishing with a result.
     */
    private boolean isFinish = false;
    private boolean showPricePermission = true;//是否有显示价格权限
    private boolean showBzjPermission = true;//是否有显示保证金权限
    private boolean editPricePermission; //是否有修改价格权限
    private String storenName;
    private boolean isShowDetail = false;
    /**
     * Characters typed by a keyboard-mode scanner, collected until a newline ends the code.
     */
    private StringBuilder buffer = new StringBuilder();
    private List<StockTakingDetailEntity.DataDTO.Detail> data_ruku_mx;


    @Override
    public void onBackPressed() {
        // Editing modes ask before leaving if getDetail has anything to send. getDetail is not
        // read-only: it folds deleteList into the rows and empties deleteMainList.
        if (viewType != 0) {
            String detail = getDetail();
            if (!TextUtils.isEmpty(detail)) {
                // In viewType 1 only lines whose state is not unchanged are serialized. In
                // viewType 2 every line is serialized, so "[]" there means no rows hold any SKU
                // line.
                if ("[]".equals(detail)) {
                    finish();
                } else {
                    showDialog();
                }
            }
        } else {
            // View mode reports RESULT_CANCELED and passes back the current viewType.
            Intent data = new Intent();
            data.putExtra("type", viewType);
            setResult(RESULT_CANCELED, data);
            finish();
        }
    }

    @Override
    public void initViewsAndEvents() {
        setBackView(v -> onBackPressed());
        setTitleName("配货明细");
        // Permission flags are read first because initRecyclerView hands them to the adapter.
        showPricePermission = PermissionUtil.getShowPricePermission("MSA54");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA54");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA54");
        initPool();
        Intent intent = getIntent();
        statusRuku = intent.getStringExtra("STATUS_RUKU");
        // viewType must be known before initRecyclerView, because it picks the adapter show type,
        // the header layout and the flag sent by getList.
        viewType = intent.getIntExtra("type", 0);
        djbh = intent.getStringExtra("djbh");
        jzr = intent.getStringExtra("jzr");

        // The adapter and header must exist before getList, since showDistributionInfo writes into
        // headerBinding and the adapter.
        initRecyclerView();
        getList();
        setTitleDjbh(djbh);

        // viewType 1 gets a save button. Other modes get the share button only with permission
        // QX56 and a document number; the view-mode menu is added by addHeaderView.
        if (viewType == 1) {
            setRightImg(R.mipmap.ic_nav_warehouse, ImageView.ScaleType.CENTER_INSIDE, v -> {
                save();
            });
        } else {
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA54");
            if (documentPermission != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : documentPermission) {
                    if ("QX56".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            if (!TextUtils.isEmpty(djbh)) {
                                setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, v -> {
                                    // Values are read when tapped. rq and storenName come from
                                    // showDistributionInfo, and the totals may have been
                                    // recomputed by showTotalNumAndJe since loading.
                                    String total = NumberUtils.fromat3(totalNum);
                                    String totalMoney = NumberUtils.fromat2(totalJe);
                                    List<String> shareList = new ArrayList<>();
                                    shareList.add("单号: " + djbh);
                                    shareList.add("发货方: " + storenName);
                                    shareList.add("日期: " + rq);
                                    shareList.add("件数: " + total);
                                    shareList.add("金额: ¥" + (showPricePermission ? "¥" + totalMoney : "*"));
                                    ShareBasePopupWindow shareBasePopupWindow = (ShareBasePopupWindow) new XPopup.Builder(this).asCustom(new ShareBasePopupWindow(this, "配货入库", djbh, shareList, true, true));
                                    shareBasePopupWindow.show();
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置声音池
     */
    private void initPool() {
        // The pool allows at most 10 simultaneous streams and plays short sonification sounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)  //游戏音效用途
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)   //设置音频的内容类型
                    .build();   //创建AudioAttributes
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(10)     //设置允许同时播放的流的最大值
                    .setAudioAttributes(audioAttributes)    //完全限定的参数
                    .build();  //创建SoundPool对象
        }
        // Sound id played by showGoodsPriceList when a barcode is invalid or no goods match.
        soundFailed = soundPool.load(this, R.raw.music, 1);

    }

    /**
     * 释放声音池
     */
    private void releaseSoundPool() {
        // The null check and reset make a second call do nothing.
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

    private void showDialog() {
        // Back-press prompt with three choices: save and quit, quit, or cancel.
        FormPriceAgreePopupWindow priceAgreePopupWindow = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).asCustom(new FormPriceAgreePopupWindow(this));
        priceAgreePopupWindow.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        priceAgreePopupWindow.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Cancel does nothing here, so the screen stays open with the edits still in memory.
        priceAgreePopupWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        priceAgreePopupWindow.show();
    }

    /**
     * 组装明细数据
     *
     * @return
     */
    private String getDetail() {
        // Builds the upload body as an array of rows, each with its price fields and a "sku"
        // array. It makes three passes: deleted lines are re-attached, removed rows are
        // serialized, then every adapter row is serialized.
        JSONArray jsonArray = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        // Pass 1: each deleted line is tagged deleting and added back to the row with the same
        // goods code, unless that row already holds it, so pass 3 serializes it.
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                skuBean.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : data) {
                    if (mainBean.getSpdm().equals(skuBean.getSpdm()) && !mainBean.getSku().contains(skuBean)) {
                        mainBean.getSku().add(skuBean);
                    }
                }
            }
        }
        // Pass 2: the state is set to deleting just before it is checked, so every line takes that
        // branch. Each is sent with rksl 0, the sl_1 to sl_3 values and update_status updating,
        // then retagged unchanged. The row stays in the adapter, so in viewType 1 pass 3 skips
        // those lines and sends no duplicate.
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();
                LogUtils.i("列表sku数据===" + sku.size());
                JSONArray array = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                    skuBean.setState(STATE_DEL);
                    JSONObject obj = new JSONObject();
                    obj.put("mibh", skuBean.getMibh());
                    obj.put("gg1dm", skuBean.getGg1dm());
                    obj.put("gg2dm", skuBean.getGg2dm());
                    obj.put("rksl", 0);
                    obj.put("spdm", skuBean.getSpdm());
                    obj.put("spmc", skuBean.getSpmc());
                    obj.put("sl_1", skuBean.getSl_1());
                    obj.put("sl_2", skuBean.getSl_2());
                    obj.put("sl_3", skuBean.getSl_3());
                    String itemStatus = skuBean.getState();
                    if (STATE_INS.equals(itemStatus)) {
                        obj.put("update_status", STATE_INS);
                    } else if (STATE_UPDATE.equals(itemStatus)) {
                        obj.put("update_status", STATE_UPDATE);
                    } else if (STATE_DEL.equals(itemStatus)) {
                        obj.put("update_status", "updating");
                        skuBean.setState(STATE_UN);
                    } else if (STATE_UN.equals(itemStatus)) {
                        continue;
                    }
                    array.add(obj);
                }
                JSONObject ob = new JSONObject();
                ob.put("bz", bean.getBz());
                ob.put("bzj", bean.getBzj());
                ob.put("ckj", bean.getCkj());
                ob.put("dj", bean.getDj());
                ob.put("je", bean.getJe());
                ob.put("spdm", bean.getSpdm());
                ob.put("spmc", bean.getSpmc());
                ob.put("zk", bean.getZk());
                ob.put("sku", array);
                jsonArray.add(ob);
            }
            // Cleared so that a removed row is sent only once.
            deleteMainList.clear();
        }
        // Pass 3 covers every row in the adapter, including rows whose quantities were zeroed by
        // the delete button.
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();
            LogUtils.i("列表sku数据===" + sku.size());
            JSONArray array = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                JSONObject obj = new JSONObject();
                obj.put("mibh", skuBean.getMibh());
                obj.put("gg1dm", skuBean.getGg1dm());
                obj.put("gg2dm", skuBean.getGg2dm());
                // The double quantity is truncated and sent as both sl and rksl; for example, 2.0
                // becomes 2.
                int rksl = (int) skuBean.getRksl();
                obj.put("sl", rksl);
                obj.put("rksl", rksl);
                obj.put("spdm", skuBean.getSpdm());
                obj.put("spmc", skuBean.getSpmc());
                // State filtering happens only in viewType 1, so viewType 2 sends every line,
                // including unchanged ones. A line with no state, such as one from a continuous
                // scan, matches no branch and is sent without update_status.
                if (viewType == 1) {
                    String itemStatus = skuBean.getState();
                    if (STATE_INS.equals(itemStatus)) {
                        obj.put("update_status", STATE_INS);
                    } else if (STATE_UPDATE.equals(itemStatus)) {
                        obj.put("update_status", STATE_UPDATE);
                    } else if (STATE_DEL.equals(itemStatus)) {
                        obj.put("update_status", STATE_DEL);
                    } else if (STATE_UN.equals(itemStatus)) {
                        continue;
                    }
                }
                array.add(obj);
            }
            // A row is omitted when no line was serialized, for example in viewType 1 when all its
            // lines are unchanged.
            if (array.size() > 0) {
                JSONObject ob = new JSONObject();
                ob.put("bz", bean.getBz());
                ob.put("bzj", bean.getBzj());
                ob.put("ckj", bean.getCkj());
                ob.put("dj", bean.getDj());
                ob.put("je", bean.getJe());
                ob.put("spdm", bean.getSpdm());
                ob.put("spmc", bean.getSpmc());
                ob.put("zk", bean.getZk());
                ob.put("sku", array);
                jsonArray.add(ob);
            }
        }
        // The result is never an empty string: with no rows it is "[]".
        return jsonArray.toJSONString();
    }


    /**
     * 保存
     */
    private void save() {
        finish();
    }

    private void initRecyclerView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter is built on the field list, so load paths add to it through adapter.addData.
        adapter = new WholesaleMainAdapter(list);
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        // Show type 0 is read-only. Both editing modes use show type 1.
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(1);
        }
        adapter.setIsShowRuku(true);
        UserInfoEntity userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            UserInfoEntity.EntityDTO entity = userInfo.getEntity();
            if (entity != null) {
                // The barcode-detail button is shown only when the user's ERP type is not 1.
                if (entity.getErpType() != 1) {
                    adapter.setShowReadTm(true);
                }
            }
        }
        recyclerView.setAdapter(adapter);
        //下拉刷新
        refreshLayout.setEnableRefresh(false);
        //上拉加载
        refreshLayout.setOnLoadMoreListener(this);
        // Child-view taps on rows go to onItemChildClick.
        adapter.setOnItemChildClickListener(this);
        //编辑数量
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
                // Quantity editing does nothing in view mode. Otherwise it opens the cached popup
                // entity, or asks the presenter for all SKUs of the goods code in one page
                // (Integer.MAX_VALUE), and the answer arrives in showGoodsDetailList.
                if (viewType == 0) {
                    return;
                }
                if (goodCarMap.containsKey(selectBean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(selectBean.getSpdm()), selectBean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, selectBean.getSpdm(), "",
                            UserManager.getSYUserShopCode(), "mddj", "", "",
                            "", "", "",
                            TextUtils.isEmpty(djbh) ? "" : djbh,
                            selectBean);
                }
            }
        });
        // The header and footer each remove their old view before adding a new one, so calling
        // them again does not stack views.
        addHeaderView();
        addFooterView();
    }

    //添加footerRecyclerView
    public void addFooterView() {
        //先清除
        adapter.removeAllFooterView();
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = footerView.findViewById(R.id.tv_delivery_note_number);
        producerTv = footerView.findViewById(R.id.tv_producer);

        // Filled from the intent values read in initViewsAndEvents, which run before
        // initRecyclerView.
        deliveryTv.setText(djbh);
        producerTv.setText(jzr);
        adapter.addFooterView(footerView);
        adapter.notifyDataSetChanged();
    }


    //添加headerRecyclerView
    public void addHeaderView() {
        //先清除
        adapter.removeAllHeaderView();
        // The header is rebuilt on each call; its switch icon expands or collapses all rows
        // through switchAllGoods.
        headerBinding = HeaderDistributionInfoBinding.inflate(getLayoutInflater());
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(v -> switchAllGoods());
        // View mode hides the edit bar and builds the menu from the document's button permissions:
        // QX57 adds accept and QX61 adds receive.
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA54");
            if (documentPermission != null) {
                List<String> meanList = new ArrayList<>();
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : documentPermission) {
                    if ("QX57".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            meanList.add("验收");
                        }

                    } else if ("QX61".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            meanList.add("入库");
                        }
                    }
                }
                // An accepted document ("1") shows a status badge instead of the menu. With no
                // permission list, neither is shown.
                if ("1".equals(statusRuku)) {
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已验收");
                } else {
                    initMorePopup(meanList);
                }
            }

        } else {
            // Editing modes wire the scan, add-goods and edit-toggle buttons.
            initClick();
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    private void initMorePopup(List<String> meanList) {
        // The menu popup dims the window to 0.4 and closes on an outside tap.
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                //变暗的透明度(0-1)，0为完全透明
                .setDimValue(0.4f)
                .apply();
        RecyclerView recyclerView1 = mMenuPop.findViewById(R.id.rv_doc_event);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, meanList) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                holder.setText(R.id.tv_event, s);
                // The separator is hidden on the last item; with two items, only the second item
                // has none.
                holder.setGone(R.id.view_event_line, getItemPosition(s) == eventAdapter.getData().size() - 1);
            }
        };
        recyclerView1.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The menu closes before acting. Receive switches to receipt editing; accept first
                // asks for confirmation.
                mMenuPop.dismiss();
                String name = (String) adapter.getData().get(position);
                if ("入库".equals(name)) {
                    eventEdit();
                }
                if ("验收".equals(name)) {
                    DialogUtil.showConfirmDialog(EidtDistributionInfoActivity.this, "温馨提示", "该单据是否真的验收吗?",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    acceptance();
                                }
                            });
                }
            }
        });
        // The more button replaces the right image and opens the menu 56 dp to the left of it.
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view -> {
            mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(56), 0);
        });
    }


    /**
     * 入库编辑
     */
    private void eventEdit() {
        // From here on viewType is 2. getDetail then sends every line, back-press asks before
        // leaving, and keyboard scans are processed.
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : data) {
            mainBean.setEdit(true);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mainBean.getSku()) {
                // Every existing line starts as unchanged, so lines added later can be told apart
                // by their state.
                skuBean.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        // The save button takes slot 1, and the share and more buttons are hidden.
        setRightImg1(R.mipmap.ic_nav_warehouse, ImageView.ScaleType.CENTER_INSIDE, v -> {
            save();
        });
        goneRightImgV2();
        goneRightImg();
        initClick();
    }

    /**
     * 验收
     */
    private void acceptance() {
        // The rule is read from SharedPreferences with default "1". Rules 0 and 1 open a calendar
        // seeded with rq, 2 uses the current time, 3 uses the document date, and any other value
        // does nothing.
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time_rule);
        if ("0".equals(time_rule)) {
            showTimeSelect(rq, time_rule);
        } else if ("1".equals(time_rule)) {
            showTimeSelect(rq, time_rule);
        } else if ("2".equals(time_rule)) {
            mPresenter.ruku(djbh, UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(time_rule)) {
            mPresenter.ruku(djbh, UserManager.getUserName(), rq);
        }
    }

    private void showTimeSelect(String time, String time_rule) {
        // Chain: date picked, then confirmation alert, then presenter.ruku with the time read back
        // from the alert.
        CalendarBottomSheetDialogFragment dialog = CalendarBottomSheetDialogFragment.newInstance(time, time_rule);
        dialog.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(selectedDate);
            }
        });
        dialog.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(String selectedDate) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(this).asCustom(new AlertTimeRulePopuWindow(this, selectedDate));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alert.getTime());
                // Sends the alert's time, not selectedDate directly.
                mPresenter.ruku(djbh, UserManager.getUserName(), alert.getTime());
            }
        });
        alert.show();
    }

    /**
     * 功能其他按钮的点击事件
     */
    private void initClick() {
        // One button starts a single camera scan and the other a continuous scan.
        headerBinding.llScan.setOnClickListener(v -> {
            prepareScan(false);
        });
        headerBinding.llScanMore.setOnClickListener(v -> {
            prepareScan(true);
        });
        //添加商品
        headerBinding.llAddGoods.setOnClickListener(v -> {
            Intent intent = new Intent(this, SYAddGoodsListActivity.class);
            intent.putExtra("is_show_money", showPricePermission);
            intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
            intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
            intent.putExtra("wholesale_type", tableName);
            intent.putExtra("IS_MDDOC", true);
            // Runs setSelectDataRuku on the adapter before opening the goods picker. The result
            // returns under request code 202.
            DataManageUtils.setSelectDataRuku(adapter, this);
            startActivityForResult(intent, 202);
        });
        headerBinding.tvEdt.setOnClickListener(view -> {
            // Ignored in view mode. Since isEdit starts true, the first tap turns editing off and
            // shows "编辑".
            if (viewType == 0) return;
            isEdit = !isEdit;
            if (isEdit) {
                headerBinding.tvEdt.setText("取消编辑");
            } else {
                headerBinding.tvEdt.setText("编辑");
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : data) {
                mainBean.setEdit(isEdit);
            }
            adapter.notifyDataSetChanged();
        });
    }


    /**
     * Empties the backing list and redraws if the adapter exists.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        // Asynchronous answer to the getGoodsDetailList request made from a row tap; the same
        // popup then opens.
        showBottomGoodsDetail(entity, selectBean, false);
    }

    /**
     * Expands or collapses every row at once. Rows added later copy isShowDetail.
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        if (isShowDetail) {
            headerBinding.ivWholesaleSwitchMain.setImageResource(R.mipmap.ic_switch_open);
        } else {
            headerBinding.ivWholesaleSwitchMain.setImageResource(R.mipmap.ic_switch_close);
        }
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : data) {
            mainBean.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    public void showBottomGoodsDetail(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean, boolean type) {
        // Nothing is shown unless the entity holds goods data.
        if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
            entity.setMiDetail(selectBean);
            // Preloads the popup with the current counts. Each mList line matching goods code,
            // colour name and code, and size name and code sets that size's selected count, rksl
            // and sl, cast to int.
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean : mList) {
                for (SyGoodsDetailEntity.DataBean da : entity.getData()) {
                    if (da.getGoodsCode().equals(bean.getSpdm()) && bean.getGg1mc().equals(da.getGg1mc()) && bean.getGg1dm().equals(da.getGg1dm())) {
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean size : da.getSizeinfo()) {
                            if (size.getGg2mc().equals(bean.getGg2mc()) && size.getGg2dm().equals(bean.getGg2dm())) {
                                size.setSelectCount((int) bean.getRksl());
                                size.setRksl((int) bean.getRksl());
                                size.setSl((int) bean.getSl());
                            }
                        }
                    }
                }
            }
            XPopup.Builder builder = new XPopup.Builder(this);
            BottomGoodsEditPopuWindown confirm = (BottomGoodsEditPopuWindown) builder.asCustom(new BottomGoodsEditPopuWindown(this, entity, showPricePermission));
            confirm.show();
            // On confirm: apply the edits, recompute the totals, upload, redraw and close the
            // popup.
            confirm.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity data) {
                    LogUtils.i("购物车确认");
                    editBottomData(data, selectBean);
                    showTotalNumAndJe();
                    autoUpdata();
                    adapter.notifyDataSetChanged();
                    if (confirm != null) {
                        confirm.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Applies a confirmed popup to one row. It rebuilds the row's colour/size grid, recomputes its
     * rksl and je, creates lines for new sizes and removes lines for dropped sizes.
     */
    private void editBottomData(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        // Caches the entity under the goods code of the row attached in showBottomGoodsDetail.
        goodCarMap.put(entity.getMiDetail().getSpdm(), entity);
        List<SyGoodsDetailEntity.DataBean> data = entity.getData();
        // rksl is reset to "0" and re-summed below. The grid is rebuilt from scratch, with row 0
        // as the header.
        selectBean.setRksl("0");
        List goodsSkuDetails = selectBean.getGoodsSkuDetails();
        goodsSkuDetails.clear();
        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList("颜色尺码")));

        // Columns are the sizes with a count above 0, ordered by ggwz2 parsed as an int. For
        // example, S at "1" and M at "2" give the header [颜色尺码, S, M]. Repeated size names keep
        // the last position.
        Map<String, Integer> size2IndexMap = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean colorItem : data) {
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeItem : colorItem.getSizeinfo()) {
                if (sizeItem.getSelectCount() > 0) {
                    size2IndexMap.put(sizeItem.getGg2mc(), Integer.parseInt(sizeItem.getGgwz2()));
                }
            }
        }
        // The column sort uses streams from API 24, and Collections.sort below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> sortedKeys = size2IndexMap.entrySet().stream().sorted(Map.Entry.comparingByValue()).map(Map.Entry::getKey).collect(Collectors.toList());
            ((List) goodsSkuDetails.get(0)).addAll(sortedKeys);
        } else {
            List<String> sortedKeys = new ArrayList<>(size2IndexMap.keySet());
            Collections.sort(sortedKeys, (a, b) -> size2IndexMap.get(a).compareTo(size2IndexMap.get(b)));
            ((List) goodsSkuDetails.get(0)).addAll(sortedKeys);
        }
        for (SyGoodsDetailEntity.DataBean bean : data) {
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean infoBean : bean.getSizeinfo()) {
                String Spdm = bean.getGoodsCode();
                String spmc = bean.getGoodsName();
                // A count of -1 marks a size the user removed; zero is kept only for a size that
                // already has a line.
                if (infoBean.getSelectCount() > 0 || (infoBean.getSelectCount() == 0 && DataManageUtils.haveSubmitListRuku(infoBean, Spdm, mList, selectBean))) {
                    String gg1mc = bean.getGg1mc();
                    String gg2mc = infoBean.getGg2mc();
                    //判断是否是新的商品明细
                    if (!DataManageUtils.haveSubmitListRuku(infoBean, Spdm, mList, selectBean)) {
                        LogUtils.i(spmc + "  添加新的上传商品明细  " + gg1mc + gg2mc);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        //设置插入状态
                        skuBean.setState(STATE_INS);
                        skuBean.setSpmc(spmc);
                        skuBean.setSpdm(Spdm);
                        skuBean.setGg1mc(infoBean.getGg1mc());
                        skuBean.setGg1dm(infoBean.getGg1dm());
                        skuBean.setGg2mc(infoBean.getGg2mc());
                        skuBean.setGg2dm(infoBean.getGg2dm());
                        skuBean.setJe(selectBean.getJe());
                        skuBean.setDj(selectBean.getDj());
                        skuBean.setBzj(selectBean.getBzj());
                        skuBean.setCkj(selectBean.getCkj());
                        skuBean.setZk(selectBean.getZk());
                        skuBean.setRksl(infoBean.getSelectCount());
                        skuBean.setIsbh(selectBean.getIsbh());
                        addMainList(skuBean);
                        mList.add(skuBean);
                    }

                    int selectCount = infoBean.getSelectCount();
                    // When the colour has no grid row yet, a new row starting with the colour name
                    // is appended.
                    int rowIndex = selectBean.getColorRowIndex(gg1mc);
                    if (rowIndex == -1) {
                        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList(gg1mc)));
                        rowIndex = goodsSkuDetails.size() - 1;
                    }
                    // A size kept at 0 is not a header column, so colIndex is -1. The padding loop
                    // then does nothing, the cell is skipped, and only rksl is updated.
                    int colIndex = ((List) goodsSkuDetails.get(0)).indexOf(gg2mc);
                    // Pads the row with nulls so that set(colIndex) is in range. A row of size 1
                    // with colIndex 2 grows to size 3.
                    while (((List) goodsSkuDetails.get(rowIndex)).size() <= colIndex) {
                        ((List) goodsSkuDetails.get(rowIndex)).add(null);
                    }

                    List colorItem = (List) goodsSkuDetails.get(rowIndex);
                    LogUtils.i(rowIndex + "---" + colIndex + "===选择的数量==" + selectCount + "===入库数量=" + selectBean.getRksl());
                    if (colIndex > -1) {
                        // Cells read "sl/selected". A filled cell adds to the first part: "3/2"
                        // with sl 1 and a selection of 4 becomes "4/4".
                        if (colorItem.get(colIndex) == null) {
                            colorItem.set(colIndex, infoBean.getSl() + "/" + selectCount);
                        } else {
                            Double s = Double.parseDouble(String.valueOf(colorItem.get(colIndex)).split("/")[0]);
                            LogUtils.i(s + "===" + selectBean.getSl());
                            int i = (int) (s + infoBean.getSl());
                            colorItem.set(colIndex, i + "/" + selectCount);
                        }
                    }
                    // rksl is summed as a string of a double: "0" plus 2 gives "2.0", then plus 3
                    // gives "5.0". je becomes dj times the row's sl, for example "50" times 3
                    // gives 150.0.
                    selectBean.setRksl(String.valueOf(Double.parseDouble(selectBean.getRksl()) + selectCount));
                    selectBean.setJe(Double.parseDouble(selectBean.getDj()) * selectBean.getSl());
                } else {
                    // Removal: each mList line with the same goods, colour and size and a positive
                    // rksl is dropped. Inserted lines are simply discarded; others are queued in
                    // deleteList for getDetail.
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                        if (skuBean.getSpdm().equals(Spdm) && skuBean.getGg1dm().equals(infoBean.getGg1dm()) && skuBean.getGg2dm().equals(infoBean.getGg2dm()) && skuBean.getRksl() > 0) {
                            if (STATE_INS.equals(skuBean.getState())) {
                                iterator.remove();
                            } else {
                                deleteList.add(skuBean);
                                iterator.remove();
                            }
                            LogUtils.i("设置已有数据状态" + deleteList.size());
                        }

                    }
                }
            }
        }
    }

    /**
     * Adds the line to every row with the same goods code.
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : data) {
            if (mainBean.getSpdm().equals(skuBean.getSpdm())) {
                mainBean.getSku().add(skuBean);
            }
        }
    }

    /**
     * Recomputes the totals from the rows. For rows with sl 3, 0 and 2, the quantity is 5 and the
     * style count is 2.
     */
    private void showTotalNumAndJe() {
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        totalKs = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean model : data) {
            if (model.getSl() > 0) {
                totalKs += 1;
            }
            totalNum = totalNum + model.getSl();
            totalJe = totalJe + model.getJe();
        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        // The amount is masked as "*" without price permission.
        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreKs.setText(NumberUtils.formatDouble(totalKs));
    }


    /**
     * 蓝牙扫码监听
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back is handled here on key down. The matching key up is swallowed below, so the
            // framework does not run onBackPressed a second time.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return super.dispatchKeyEvent(event);
            }
            // 检查按键是否为字符输入（包括数字、字母等）
            final int unicodeChar = event.getUnicodeChar();
            // Keys that produce no character, such as shift, give 0 and are ignored.
            if (unicodeChar > 0) {
                final char c = (char) unicodeChar;
                // A newline ends a scanned code. In view mode the code is dropped, but the buffer
                // is still cleared so the next scan starts fresh.
                if (c == '\n') { // Enter键表示扫描结束
                    final String scanResult = buffer.toString();
                    Log.d("USBScanner", "扫码结果: " + scanResult);
                    // 处理扫码结果
                    if (viewType != 0) {
                        oneScan(scanResult);
                    }
                    // 清空缓冲区以准备下一个输入
                    buffer.setLength(0);
                } else {
                    buffer.append(c);
                }
            }
        }
        // The back key up is consumed here; every other event goes on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Wraps one barcode as a one-item batch with quantity "1". isAutoSave makes the resulting
     * lines upload as soon as they are processed.
     */
    private void oneScan(String result) {
        JSONArray jsonArray = new JSONArray();
        JSONObject ob = new JSONObject();
        ob.put("sptm", result);
        ob.put("sl", "1");
        ob.put("syfs", "sm");
        jsonArray.add(ob);
        isAutoSave = true;
        mPresenter.getGoodPriceList(jsonArray.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the goods picker (request 202).
        if (resultCode == RESULT_OK && requestCode == 202) {
            String jsonData = data.getStringExtra("reuslt_goods_car");
            isAutoSave = true;
            // An empty extra means the picker stored its selection in the local database, so it is
            // read from there.
            if (TextUtils.isEmpty(jsonData)) {
                List<GoodsDetailBean> list = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (list != null) {
                    LogUtils.i("选择的商品数量=====" + list.size());
                    showGoodsPriceList2(list);
                }
            } else {
                mPresenter.getGoodPriceList(jsonData, UserManager.getSYUserShopCode(), "sy", "0");
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN) {
            if (data != null) {
                // A single camera scan goes through the same path as a keyboard scan.
                String result = CameraScan.parseScanResult(data);
                oneScan(result);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS) {
            // 处理扫码结果
            if (data != null) {
                String result = data.getStringExtra(CameraScan.SCAN_RESULT);
                Log.e("TAG", "onActivityResult: json" + result);
                if (result != null) {
                    // The continuous scanner returns a ready batch, and isLxsm makes its lines
                    // stateless.
                    isLxsm = true;
                    mPresenter.getGoodPriceList(result, UserManager.getSYUserShopCode(), "sy", "0");
                }
            }
        }
    }

    /**
     * 批量入货
     *
     * @param list
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> list) {
        // Clears the local selection table first, then builds rows much like showGoodsPriceList.
        // Here every line is tagged inserting, there is no barcode check, and rows are not
        // reversed.
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (list != null && list.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataList = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataMap = new HashMap<>();
            for (GoodsDetailBean bean : list) {
                // Items for which haveRukuMlist returns true are not added as new lines.
                boolean isshowList = DataManageUtils.haveRukuMlist(bean, adapter, isLxsm, mList);
                if (isshowList) {
                    continue;
                }
                if (dataMap.containsKey(bean.getSpdm())) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = dataMap.get(bean.getSpdm());
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setState(STATE_INS);
                    skuBean.setGg1mc(bean.getGg1_mc());
                    skuBean.setGg1dm(bean.getGg1_dm());
                    skuBean.setGg2mc(bean.getGg2_mc());
                    skuBean.setGg2dm(bean.getGg2_dm());
                    skuBean.setGgwz2(bean.getGgwz2());
                    skuBean.setSpdm(bean.getSpdm());
                    skuBean.setSpmc(bean.getSpmc());
                    // The next mibh is one above the highest in mList, which already includes
                    // lines created earlier in this batch.
                    skuBean.setMibh(String.valueOf(NumberUtils
                            .getMaxMibh(mList) + 1));
                    LogUtils.i("mibh====" + skuBean.getMibh());
                    skuBean.setRksl(bean.getSl());
                    if (dataBean != null) {
                        dataBean.getSku().add(skuBean);
                        // A further size of a goods code already in this batch adds to the row:
                        // rksl "2" plus 1 gives "3", and je is summed.
                        dataBean.setRksl(String.valueOf(Integer.parseInt(dataBean.getRksl()) + bean.getSl()));
                        dataBean.setJe(dataBean.getJe() + bean.getJe());
                    }
                    mList.add(skuBean);
                } else {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                    dataBean.setEdit(isEdit);
                    dataBean.setSwitch(isShowDetail);
                    dataBean.setBzj(bean.getBzj());
                    dataBean.setCkj(bean.getCkj() + "");
                    dataBean.setDj(bean.getDj() + "");
                    dataBean.setRksl(bean.getSl() + "");
                    dataBean.setSpmc(bean.getSpmc());
                    dataBean.setSpdm(bean.getSpdm());
                    dataBean.setZk(bean.getZk() + "");
                    dataBean.setSmall_img(bean.getSmall_img());
                    dataBean.setBig_img(bean.getBig_img());
                    dataBean.setIsbh(bean.getIsbh());
                    dataBean.setZjf(bean.getZjf());
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setState(STATE_INS);
                    skuBean.setGg1mc(bean.getGg1_mc());
                    skuBean.setGg1dm(bean.getGg1_dm());
                    skuBean.setGg2mc(bean.getGg2_mc());
                    skuBean.setGg2dm(bean.getGg2_dm());
                    skuBean.setGgwz2(bean.getGgwz2());
                    skuBean.setRksl(bean.getSl());
                    skuBean.setSpdm(bean.getSpdm());
                    skuBean.setSpmc(bean.getSpmc());
                    skuBean.setMibh(String.valueOf(NumberUtils
                            .getMaxMibh(mList) + 1));
                    LogUtils.i("mibh====" + skuBean.getMibh());
                    skuList.add(skuBean);
                    dataBean.setSku(skuList);
                    mList.add(skuBean);
                    dataMap.put(bean.getSpdm(), dataBean);
                    // Each new row is put first, so dataList holds the newest goods code at the
                    // front.
                    dataList.add(0, dataBean);
                }
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeanList = DataManageUtils.transformMiDetailDataRuku(dataList);
            // New rows go above the loaded ones.
            adapter.addData(0, dataBeanList);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            // Uploads only when a scan or the picker started this batch.
            if (isAutoSave) {
                hideLoading();
                autoUpdata();
            }
            isLxsm = false;
            isAutoSave = false;
        } else {
            showToast("没有对应的商品信息");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_form_price_adjustment;
    }

    @Override
    public DistributionInfoPresenter initPresenter() {
        return new DistributionInfoPresenter();
    }

    /**
     * Requests page `page` in pages of 20. The flag is "1" in view mode and "0" otherwise, and
     * nothing is requested without a document number.
     */
    public void getList() {
        if (djbh != null && djbh.length() > 0) {
            mPresenter.getAllocateRecordDetail(page, 20, 0, djbh, UserManager.getSYUserCode(),
                    viewType == 0 ? "1" : "0"
            );
        }
    }

    @Override
    public void showErrorType(int code) {

    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showGoodsPrice(SyShowPriceListEntity entity) {

    }

    @Override
    public void refreshDataFinish() {
        // Ends both refresh and load-more indicators after a successful page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataError() {
        // Marks both indicators as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void showErrorToast(String error) {

    }

    @Override
    public void showDistributionInfo(WholesaleDetailBean bean) {
        // Fills the header from the record, then appends one page of rows.
        if (bean != null) {
            if (bean.getData() != null) {
                WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
                rq = record.getRq();
                headerBinding.tvTime.setText(rq);
                storenName = record.getCkmc();
                headerBinding.tvStoreHouse.setText(storenName);
                String bz = record.getBz();
                headerBinding.tvNote.setText(bz);

                // Header totals come from the server record until an edit recomputes them from the
                // rows.
                totalNum = record.getSl();
                totalJe = record.getJe();
                headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
                headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                headerBinding.tvStoreKs.setText(record.getKxs() + "");

                WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = bean.getData().getMi_detail();
                // A page past totalPage, or a missing item list, ends loading with no more data.
                // It returns before the shared hideLoading at the end, so loading is hidden here.
                if (mi_detail == null || mi_detail.getData() == null || page > mi_detail.getTotalPage()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    baseHideLoading();
                    return;
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = mi_detail.getData();
                if (data == null || data.size() <= 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Editing modes make rows editable. viewType 1 also marks every loaded line
                    // unchanged, so only later edits are sent.
                    if (viewType != 0) {
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : data) {
                            mainBean.setEdit(isEdit);
                            if (viewType == 1) {
                                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mainBean.getSku()) {
                                    skuBean.setState(STATE_UN);
                                }
                            }
                        }
                    }
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : data) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = mainBean.getSku();
                        // Every loaded line also goes into mList.
                        mList.addAll(sku);
                    }
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeanList = DataManageUtils.transformMiDetailDataRuku(data);
                    // Later pages are appended below earlier ones.
                    adapter.addData(dataBeanList);
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                }
            }
        } else {
            // A null reply on the first page goes to showErrorType; on later pages it ends
            // loading.
            if (page == 1) {
                showErrorType(1001);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        baseHideLoading();
    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity) {
        if (entity != null) {
            List<SyShowPriceListEntity.DataBean> data = entity.getData();
            if (data != null && data.size() > 0) {
                for (SyShowPriceListEntity.DataBean item : data) {
                    // If any item lacks a colour or size code, the whole batch is rejected with a
                    // toast and a sound, and both flags are reset.
                    if (TextUtils.isEmpty(item.getGg1_dm()) || TextUtils.isEmpty(item.getGg2_dm())) {
                        showToast("条码无效");
                        hideLoading();
                        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                        isLxsm = false;
                        isAutoSave = false;
                        return;
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataList = new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataMap = new HashMap<>();
                for (SyShowPriceListEntity.DataBean bean : data) {
                    // Items for which haveRuku returns true are not added as new lines.
                    boolean isshowList = DataManageUtils.haveRuku(bean, adapter, isLxsm, mList);
                    if (isshowList) {
                        continue;
                    }
                    if (dataMap.containsKey(bean.getSpdm())) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = dataMap.get(bean.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        // Lines from a continuous scan stay without a state.
                        if (!isLxsm) {
                            skuBean.setState(STATE_INS);
                        }
                        skuBean.setGg1mc(bean.getGg1_mc());
                        skuBean.setGg1dm(bean.getGg1_dm());
                        skuBean.setGg2mc(bean.getGg2_mc());
                        skuBean.setGg2dm(bean.getGg2_dm());
                        skuBean.setGgwz2(bean.getGgwz2());
                        skuBean.setSpdm(bean.getSpdm());
                        skuBean.setSpmc(bean.getSpmc());
                        skuBean.setMibh(String.valueOf(NumberUtils
                                .getMaxMibh(mList) + 1));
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
                        dataBean.setBz(bean.getBz());
                        dataBean.setBzj(bean.getBzj());
                        dataBean.setCkj(bean.getCkj() + "");
                        dataBean.setDj(bean.getDj() + "");
                        dataBean.setRksl(bean.getSl() + "");
                        dataBean.setSpmc(bean.getSpmc());
                        dataBean.setSpdm(bean.getSpdm());
                        dataBean.setZk(bean.getZk() + "");
                        dataBean.setSmall_img(bean.getSmall_img());
                        dataBean.setBig_img(bean.getBig_img());
                        dataBean.setIsbh(bean.getIsbh());
                        dataBean.setZjf(bean.getZjf());
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (!isLxsm) {
                            skuBean.setState(STATE_INS);
                        }
                        skuBean.setGg1mc(bean.getGg1_mc());
                        skuBean.setGg1dm(bean.getGg1_dm());
                        skuBean.setGg2mc(bean.getGg2_mc());
                        skuBean.setGg2dm(bean.getGg2_dm());
                        skuBean.setGgwz2(bean.getGgwz2());
                        skuBean.setSpdm(bean.getSpdm());
                        skuBean.setSpmc(bean.getSpmc());
                        skuBean.setMibh(String.valueOf(NumberUtils
                                .getMaxMibh(mList) + 1));
                        skuBean.setRksl(bean.getSl());
                        skuList.add(skuBean);
                        dataBean.setSku(skuList);
                        mList.add(skuBean);
                        dataMap.put(bean.getSpdm(), dataBean);
                        dataList.add(0, dataBean);
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeanList = DataManageUtils.transformMiDetailDataRuku(dataList);
                // dataList was built newest-first, so reversing before inserting at the top
                // restores scan order: for goods A then B, dataList is [B, A] and the rows show A,
                // B.
                Collections.reverse(dataBeanList);
                adapter.addData(0, dataBeanList);
                adapter.notifyDataSetChanged();
                showTotalNumAndJe();
                // The scan and add-goods paths set isAutoSave, so their results are saved to the
                // server immediately. Both flags are reset when a batch is processed or rejected;
                // after an empty result they stay set until the next batch.
                if (isAutoSave) {
                    hideLoading();
                    autoUpdata();
                }
                isLxsm = false;
                isAutoSave = false;
            } else {
                showToast("没有对应的商品信息");
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        } else {
            showToast("没有对应的商品信息");
            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        }
        hideLoading();
    }

    /**
     * Flags the reply as an auto-save, serializes the edits and sends them. A null document number
     * is sent as "".
     */
    private void autoUpdata() {
        isFinish = true;
        String data = getDetail();
        mPresenter.updateAllocateRecordDetail(djbh == null ? "" : djbh, data);
    }

    @Override
    public void showSeccuss(String message, int code) {
        // After success, removes from mList every line matching a deleted one by goods, colour and
        // size code, detaches the deleted objects from all rows, then clears deleteList.
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku = iterator.next(); // 获取下一个元素的引用
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean : deleteList) {
                    if (bean.getSpdm().equals(sku.getSpdm()) && bean.getGg1dm().equals(sku.getGg1dm()) && bean.getGg2dm().equals(sku.getGg2dm())) {
                        // 使用迭代器的 remove 方法安全移除当前元素
                        iterator.remove();
                        break; // 找到匹配后跳出内部循环
                    }
                }
            }
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : adapter.getData()) {
                mainBean.getSku().removeAll(deleteList);
            }
            deleteList.clear();
        }
        adapter.notifyDataSetChanged();
        baseHideLoading();
        // A reply not started by autoUpdata closes the screen with result 200 on code 1 and
        // otherwise shows the message.
        if (!isFinish) {
            if (code == 1) {
                Intent data = new Intent();
                data.putExtra("message", "操作成功");
                setResult(200, data);
                finish();
            } else {
                baseShowToast(message);
            }
        } else {
            // An auto-save records result 200, keeps the screen open and resets the flag.
            setResult(200);
            isFinish = false;
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before requesting it, so showDistributionInfo sees the new number.
        page++;
        getList();
    }


    private void prepareScan(boolean isScanning) {
        // Without camera permission an explanation popup is shown first. Its confirm button
        // continues to beforeStart and then closes the popup.
        boolean cameraAuthorized = (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        if (!cameraAuthorized) {
            PermissionPopuWindown popuWindown = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            popuWindown.setYesOnClickListener(v -> {
                beforeStart(isScanning);
                popuWindown.dismiss();
            });
            popuWindown.show();
        } else {
            beforeStart(isScanning);
        }
    }

    /**
     * 启动扫码
     *
     * @param isContinuous
     */
    private void beforeStart(boolean isContinuous) {
        // Continuous scanning first checks for a connected Bluetooth scanner and passes the answer
        // on. Single scanning always uses the camera screen.
        if (isContinuous) {
            BluetoothUtils.checkScannerConnected(this, new BluetoothUtils.ScannerCallback() {
                @Override
                public void onResult(boolean isBluetooth) {
                    startScan(QRCodeMdActivity.class, "扫描条形码", true, isBluetooth);
                }
            });
        } else {
            startScan(CamActivity.class, "扫描条形码", false, false);
        }

    }

    private void startScan(Class<?> activityClass, String title, boolean isContinuous, boolean isBluetooth) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("IS_BLUETOOTH", isBluetooth);
        intent.putExtra("wholesale_type", "PHRK");
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);
        intent.putExtra(Constants.DJBH, djbh);
        // Calling getDetail here also folds deleteList into the rows and empties deleteMainList.
        // saveSku then stores mList before the scan screen opens.
        String detail = getDetail();
        if (!TextUtils.isEmpty(detail)) {
            DataManageUtils.saveSku(mList, this);
            ActivityCompat.startActivityForResult(this, intent, isContinuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, options.toBundle());
        }
    }

    /**
     * 主表数量和数量编辑点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is taken from the adapter passed in, at the tapped position.
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean = data.get(position);
        switch (view.getId()) {
            //查看条码明细
            case R.id.tv_read_tm:
                getTmDetail(selectBean, position, (WholesaleMainAdapter) adapter, view);
                break;
            //展开主表
            case R.id.iv_wholesale_switch:
                selectBean.setSwitch(!selectBean.isSwitch());
                adapter.notifyItemChanged(position);
                break;
            //删除主表
            case R.id.img_delete:
                // A row whose rksl is already "0" has been deleted, so a second delete only shows
                // a toast.
                if ("0".equals(selectBean.getRksl())) {
                    ToastUtils.showShort("入库商品已删除");
                    return;
                }
                // Editing modes zero the row and all its lines and queue the row in
                // deleteMainList. The row stays in the list, and autoUpdata sends the removal.
                if (viewType == 2 || viewType == 1) {
                    selectBean.setRksl("0");
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeanList = selectBean.getSku();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuBeanList) {
                        skuBean.setRksl(0);
                    }
                    deleteMainList.add(selectBean);
                }
                DataManageUtils.transformMiDetailDataRuku(data);
                adapter.notifyDataSetChanged();
                autoUpdata();
                break;
            case R.id.ll_value7:
                LogUtils.i("数量编辑");
                if (viewType == 0) {
                    return;
                }
                if (goodCarMap.containsKey(selectBean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(selectBean.getSpdm()), selectBean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, selectBean.getSpdm(), "",
                            UserManager.getSYUserShopCode(), "mddj", "", "",
                            "", "", "",
                            TextUtils.isEmpty(djbh) ? "" : djbh,
                            selectBean);
                }
                break;
            default:
                break;
        }
        // The whole list is redrawn after any child tap, including unhandled ids.
        adapter.notifyDataSetChanged();
    }

    private void checkRkmx(StockTakingDetailEntity.DataDTO.Detail item) {
        for (StockTakingDetailEntity.DataDTO.Detail checkitem : data_ruku_mx) {
            if (checkitem.getGoods_code().equals(item.getGoods_code()) && checkitem.getColor_code().equals(item.getColor_code()) && checkitem.getSize_code().equals(item.getSize_code())) {
                item.setState(STATE_UPDATE);
            } else {
                item.setState(STATE_INS);
            }
        }
    }

    /**
     * 条码明细查看
     *
     * @param selectBean
     * @param position
     */
    private void getTmDetail(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean, int position, WholesaleMainAdapter adapter1, View view) {
        // Fetches the barcode table through the model, outside the presenter. The subscription is
        // registered with addSubscription, and loading is hidden in onFinish or onFailure.
        if (TextUtils.isEmpty(djbh)) return;
        if (selectBean != null) {
            baseShowLoading("");
            new DistributionInfoModel().getTmDetail(djbh, "SDPHD", selectBean.getSpdm())
                    .compose(RxThreadUtils.<TmDetailBean>observableToMain())
                    .subscribe(new ApiCallback<TmDetailBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }

                        @Override
                        public void onSuccess(TmDetailBean model) {
                            if (model != null) {
                                List<TmDetailBean.DataBean> list = model.getData();
                                if (list != null && list.size() > 0) {
                                    // The table is shown only on API 24 and above; older devices
                                    // get no table.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        showConfirmDialog2(view, list);
                                    }
                                } else {
                                    ToastUtils.showShort("暂无条码数据");
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg, Object data) {
                            ToastUtils.showShort(msg);
                            baseHideLoading();
                        }

                        @Override
                        public void onFinish() {
                            baseHideLoading();
                        }
                    });
        }
    }


    /**
     * The popup is created once and reused, and its content is replaced on each call. The table
     * has a header row plus one row per barcode with goods, colour and size codes.
     */
    public void showConfirmDialog2(View rootView, List<TmDetailBean.DataBean> dialogNames) {
        // 创建并配置 popupwindow
        if (popupwindow == null) {
            popupwindow = new PopupWindow(this);
            popupwindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupwindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        LinearLayout ll_table = new LinearLayout(this);
        ArrayList<ArrayList<String>> tableDatas = new ArrayList<>();
        //配置表格头部某一列内容
        ArrayList<String> titles = new ArrayList<>();
        titles.add("条码");
        titles.add("商品代码");
        titles.add("颜色代码");
        titles.add("尺码代码");
        tableDatas.add(titles);
        for (int i = 0; i < dialogNames.size(); i++) {
            ArrayList<String> item = new ArrayList<>();
            TmDetailBean.DataBean dataBean = dialogNames.get(i);
            item.add(dataBean.getTm());
            item.add(dataBean.getSpdm());
            item.add(dataBean.getGg1dm());
            item.add(dataBean.getGg2dm());

            tableDatas.add(item);
        }
        //布局内容
        LockTableView tableView = new LockTableView(this, ll_table, tableDatas);
        //设置表格列宽
        ScreenUtils.setColumnWidths(titles, tableView, this);
        tableView.setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(false) //是否锁定第一行
                .setMinColumnWidth(30) //设置最小宽度
                .setTextViewSize(CommonUtils.dip2px(this, 4)) //设置字体大小
                .setFristRowBackGroudColor(R.color.table_header)//表头背景色
                .setTableHeadTextColor(R.color.charts_nomal_text_color) //表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //数据字体颜色
                .setCellPadding(4)
                .setNullableString(" ")
                .setOnItemSeletor(R.color.translucent_white_95)
                .show(); //显示表格,此方法必须调用


        tableView.getTableScrollView().setPullRefreshEnabled(false);
        tableView.getTableScrollView().setLoadingMoreEnabled(false);
        // The transparent background together with outside-touchable lets a tap outside close the
        // popup.
        popupwindow.setContentView(ll_table);
        // 设置透明背景
        popupwindow.setBackgroundDrawable(new ColorDrawable(0));
        // 设置点击外部关闭PopupWindow
        popupwindow.setOutsideTouchable(true);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        //获取屏幕宽高
        Point point = new Point();
        display.getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;

        // 在屏幕中央显示PopupWindow
        popupwindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void resetDataNo() {

    }
}
