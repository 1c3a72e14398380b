/*
 * Drives one purchase-return document screen ("采退出库明细"), which can be viewed, created or edited.
 * The mode is viewType: 0 views, 1 creates, 2 edits, and a view can switch to editing or back in
 * place. initViewsAndEvents reads the intent and the saved document list, then builds the header,
 * footer and adapters, and asks for display names. showDisplayNames loads the document, and
 * showRejectedDetail fills the header and the goods list. Each header field is picked in a
 * right-side drawer. `type` selects which picker is active and which currentSelect list holds its
 * choice, and tv_draw_ensure copies that choice into the header. Goods come from the goods
 * selector, the barcode scanners or the bottom size editor. They are merged into the adapter beans
 * and the flat mList with a state string on each sku, and autoUpdata uploads them together with
 * the removals held in deleteList and deleteMainList.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.IRejectedContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.EditFormPricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.PricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.ShareBasePopupWindow;
import com.galronex.f8laike.customview.popuwindow.WholesaleEditPrice2PopuWindown;
import com.galronex.f8laike.databinding.HeaderOrderInfoBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.CombinedItem;
import com.galronex.f8laike.entity.bean.PddDataBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseRejectedEntity;
import com.galronex.f8laike.entity.purchase.RejectedDetailEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.RejectedPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeCgActivity;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.purchase.WholesaleMainAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.zyyoona7.popup.EasyPopup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view and as the listener for both refresh layouts, the drawer's result
 * list and the detail list's child clicks. onRefresh and onLoadMore check which refresh layout
 * called them, because the drawer list and the detail list share this instance.
 */
public class AddRejectedActivity extends XDBaseActivity<IRejectedContract.View, RejectedPresenter> implements IRejectedContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {


    /**
     * Refresh layout of the drawer's result list. onRefresh and onLoadMore compare the layout they
     * receive against this field to tell drawer paging from detail paging.
     */
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshTipLayout;
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    /**
     * Switches the drawer between every loaded entry (radio_one) and only the checked ones
     * (radio_two); see onCheckedChanged.
     */
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    /**
     * Keyword box of the drawer. The search IME action or the search button merges its text into
     * currentConditions as "KeyWords".
     */
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /******主单 开始*****/
    TextView timeTv;
    /**
     * These header views are not bound by ButterKnife. addHeaderView assigns them from
     * headerBinding, so they stay null until initRecyclerView has run, and they point at the new
     * binding each time the header is rebuilt.
     */
    TextView supplierTv;
    TextView noteTv;
    TextView warehouseTv;
    TextView orderTv;
    TextView salesmanTv;
    TextView discountTv;
    TextView editTv;

    /**
     * Intent extra keys that startScan sets for the scanner activities: the screen title and
     * whether the scan is continuous.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";


    /******主单 结束*****/

    /******底单 开始*****/
    TextView deliveryTv;
    /**
     * Footer views that addFooterView assigns. deliveryTv shows djbh and is updated when a first
     * save returns a new number.
     */
    TextView producerTv;
    private TextView tvTip;
    /******底单 结束*****/
    private TextView tvStoreSl;
    /**
     * Header total labels. tvStoreSl shows totalNum and tvStoreJe shows totalJe, or "*" when
     * prices are hidden.
     */
    private TextView tvStoreJe;

    /**
     * Goods detail list. Its adapter is WholesaleMainAdapter over `list`, with the order header
     * and footer views attached.
     */
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;

    /**
     * Refresh layout of the detail list. initRecyclerView disables both refresh and load-more on
     * it, yet showRejectedDetail still calls its finish methods after each page.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Running totals shown in the header. They are taken from the stored record on load and
     * recomputed in full by showTotalNumAndJe. A delete or a price edit adjusts them step by step
     * instead.
     */
    private double totalNum;
    private double totalJe;

    /**
     * All four permission flags are read for menu "MSA511" in initViewsAndEvents, before
     * initRecyclerView passes three of them to the adapter. The three defaults of true hold only
     * until then.
     */
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    private boolean showQkjePermission = true;
    private boolean editPricePermission;

    /**
     * Document list stored under "DOC_STATUS_DATA" by the list screen. docStatusPosition indexes
     * the document shown here, is -1 when none was given, and is used to update its status and to
     * open the next document after a delete.
     */
    private ArrayList<PurchaseRejectedEntity.Rejected> docStatusList;
    private int docStatusPosition = -1;
    /**
     * Copied onto every bean and, outside view mode, onto loaded beans. Nothing in this class
     * changes it.
     */
    private boolean isEdit = true;
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Upper and lower bounds handed to WholesaleEditPrice2PopuWindown when a line's price or
     * discount is edited.
     */
    double min = 0.0;
    double max = 1.0;

    /**
     * Header binding, rebuilt by every addHeaderView call. The header fields below point into it,
     * and several methods write its views directly.
     */
    private HeaderOrderInfoBinding headerBinding;
    private LinearLayout llStoreTotal;
    /**
     * Adapter of the "more" menu, created in initMorePopup. That happens only in view mode when
     * docStatusList holds the current position, so refreshStatusLayout depends on that path having
     * run.
     */
    private BaseQuickAdapter eventAdapter;
    /**
     * Action labels allowed by button permissions. draftList is for a draft document (验收, 修改, 删除)
     * and recordList is for an accepted one (反审). refreshStatusLayout swaps the menu between them.
     */
    private List<String> draftList;
    private List<String> recordList;

    @Override
    public void showRejectedList(PurchaseRejectedEntity listEntity) {

    }

    /**
     * Handles a detail reply. When type is "1", only the document status area is refreshed. Any
     * other type fills the header from the record and appends one page of goods. A reply without
     * data only hides the loading indicator.
     */
    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String type) {
        if (bean.getData() != null) {
            if ("1".equals(type)) {

                refreshStatusLayout(bean);

            } else {
                // Besides filling the header views, the record seeds every currentSelect list
                // (channel, supplier, order type, warehouse, salesman). save() and the drawer's
                // cancel action read those lists, not the labels.
                WholesaleDetailBean.DataBeanX.RecordBean date = bean.getData().getRecord();

                //主表单
                if (date != null) {
                    String rq = date.getRq();
                    timeTv.setText(rq);
                    ghsmc = date.getGhsmc();
                    lxmc = date.getLxmc();
                    orderTv.setText(lxmc);
                    ckmc = date.getCkmc();
                    ckdm = date.getCkdm();
                    ghsdm = date.getDm1();
                    // When the debt permission is on and qkje parses to a nonzero number, the
                    // supplier label becomes the name, " 欠 ", then fromat2 of the amount. Zero, an
                    // empty or unparsable value, or a missing permission shows the name alone.
                    String qkje = date.getQkje();
                    if (showQkjePermission && !TextUtils.isEmpty(qkje)) {
                        try {
                            double qk = Double.parseDouble(qkje);
                            if (qk != 0) {
                                supplierTv.setText(ghsmc + " 欠 " + NumberUtils.fromat2(qk));
                            } else {
                                supplierTv.setText(ghsmc);
                            }
                        } catch (NumberFormatException e) {
                            supplierTv.setText(ghsmc);
                        }

                    } else {
                        supplierTv.setText(ghsmc);
                    }
                    warehouseTv.setText(ckmc);
                    String zk = date.getByzd12();
                    // An empty byzd12 shows blank; otherwise it is parsed without a catch, so it must be numeric.
                    discountTv.setText(TextUtils.isEmpty(zk) ? "" : NumberUtils.fromat1(Double.parseDouble(zk)));

                    // ygmc is both shown and later stored as the salesman pick's name.
                    ygmc = date.getYgmc();
                    salesmanTv.setText(ygmc);
                    String bz = date.getBz();
                    noteTv.setText(bz);
                    //价格显示
                    String jgxd = date.getByzd1();

                    // byzd1 holds the stored price number that getJgxd produces, so "1" selects
                    // JJ1. A non-number or a number with no matching key shows the raw byzd1 text.
                    try {
                        String key = new String[]{"BZJJ", "JJ1", "JJ2", "BZSJ", "SJ1", "SJ2", "SJ3", "SJ4"}[Integer.parseInt(jgxd)];
                        KeyValueEntity entity = null;
                        for (KeyValueEntity kv : keyValues) {
                            if (key.equalsIgnoreCase(kv.getKey())) {
                                entity = kv;
                                break;
                            }
                        }
                        headerBinding.tvJgxd.setText(entity.getValue());
                        valueEntity.setKey(entity.getKey());
                        valueEntity.setValue(entity.getValue());
                    } catch (Exception e) {
                        headerBinding.tvJgxd.setText(jgxd);
                    }

                    // qdCode goes into the drawer conditions of the supplier, warehouse and
                    // salesman pickers. tv_draw_ensure also compares it to spot a change of
                    // channel.
                    qdCode = date.getQddm();
                    //结算号
                    isJs = date.getLl();
                    String qdmc = date.getQdmc();

                    // These lists are appended to, not cleared, so each pick added here joins
                    // whatever the list held before.
                    CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                    entity.setName(qdmc);
                    entity.setCode(qdCode);
                    entity.setCheck(true);
                    currentSelectListQd.add(entity);
                    headerBinding.tvQd.setText(qdmc);

                    CommonFilterEntity.EntitiesDTO supplierDTO = new CommonFilterEntity.EntitiesDTO();
                    supplierDTO.setName(ghsmc);
                    supplierDTO.setCode(date.getDm1());
                    supplierDTO.setCheck(true);
                    currentSelectList.add(supplierDTO);

                    CommonFilterEntity.EntitiesDTO orderTypeDTO = new CommonFilterEntity.EntitiesDTO();
                    orderTypeDTO.setName(lxmc);
                    orderTypeDTO.setCode(date.getDm4());
                    orderTypeDTO.setCheck(true);
                    currentSelectList1.add(orderTypeDTO);

                    CommonFilterEntity.EntitiesDTO warehouseDTO = new CommonFilterEntity.EntitiesDTO();
                    warehouseDTO.setName(ckmc);
                    warehouseDTO.setCode(date.getCkdm());
                    warehouseDTO.setCheck(true);
                    currentSelectList2.add(warehouseDTO);

                    CommonFilterEntity.EntitiesDTO salesmanDTO = new CommonFilterEntity.EntitiesDTO();
                    salesmanDTO.setName(ygmc);
                    salesmanDTO.setCode(ygmc);
                    salesmanDTO.setCheck(true);
                    currentSelectList3.add(salesmanDTO);

                }

                //明细
                WholesaleDetailBean.DataBeanX.MiDetailBean mi = bean.getData().getMi_detail();
                // Pages are read only while index is within the reported page count. For example,
                // with getTotalPage() = 3, pages 1 to 3 load and index 4 ends with "no more data".
                // A missing page also ends loading.
                if (mi != null && mi.getData() != null && index <= mi.getTotalPage()) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mlist0 = mi.getData();

                    if (mlist0.size() > 0) {
                        // Outside view mode, each loaded bean takes the edit flag. In edit mode
                        // (2), every stored sku also starts as STATE_UN, so an upload skips it
                        // until an edit gives it another state.
                        if (viewType != 0) {
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto : mlist0) {
                                dto.setEdit(isEdit);
                                // viewType 1 never reaches here with a stored document, because
                                // showDisplayNames calls getList only when viewType is not 1.
                                if (viewType == 2) {
                                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : dto.getSku()) {
                                        sku.setState(STATE_UN);
                                    }
                                }
                            }
                        }


                        //还原到编辑状态
                        //要将每一项编辑状态添加进去
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto : mlist0) {
                            // Every sku of the page is also flattened into mList. The duplicate
                            // checks, the bottom editor's counts and the delete matching all
                            // search mList, not the adapter beans.
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list = dto.getSku();
                            mList.addAll(list);

                        }
                        // Beans go through transformMiDetailData before they join the adapter
                        // list. The skus already in mList are the same objects the beans hold.
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newList = DataManageUtils.transformMiDetailData(mlist0);
                        adapter.addData(newList);
                        adapter.notifyDataSetChanged();
                        // Totals come from the record rather than from summing this page, so they
                        // stay those of the whole document while pages arrive.
                        totalNum = bean.getData().getRecord().getSl();
                        totalJe = bean.getData().getRecord().getJe();
                        // llStoreTotal is null only before the header exists. When it is null the
                        // totals are kept but not shown.
                        if (llStoreTotal != null) {
                            llStoreTotal.setVisibility(View.VISIBLE);
                            llStoreSwitch.setVisibility(View.VISIBLE);
                            tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                            tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                            headerBinding.tvStoreKs.setText("" + date.getKxs());
                        }

                        refreshLayout.finishLoadMore();

                    } else {
                        // An empty page also counts as the end of the list.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }


                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
        baseHideLoading();
    }

    private List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> getRefreshList(List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> list) {
        Map<String, CombinedItem> itemMap = new HashMap<>();
        // 遍历列表，将相同名称的项合并成一个对象
        for (RejectedDetailEntity.Detail.PageDetail.DataDX.Goods goods : list) {
            String key = goods.getSpdm();
            CombinedItem combinedItem = itemMap.get(key);
            if (combinedItem == null) {
                // 如果 Map 中不存在这个名称的项，则创建一个新的组合项
                combinedItem = new CombinedItem(key, goods.getSpmc());
                List<List<Object>> list1 = new ArrayList<>();
                list1.add(new ArrayList<>(Collections.singletonList("颜色尺码")));
                goods.setGoodsSkuDetails(list1);
                goods.setTotalSl(goods.getSl());
                combinedItem.setGoods(goods);
                itemMap.put(key, combinedItem);
            } else {
                // 如果 Map 中已经存在这个名称的项，则将信息合并到组合项中
                combinedItem.getGoods().addToTotalJe(goods.getJe());
                combinedItem.getGoods().addToTotalSl(goods.getSl());
            }

            if (!combinedItem.getGoods().getGoodsSkuDetails().get(0).contains(goods.getGg2mc())) {
                combinedItem.getGoods().getGoodsSkuDetails().get(0).add(goods.getGg2mc());
            }

            // 处理横坐标信息
            String colorKey = goods.getGg1mc();
            int colorRow = combinedItem.getGoods().getColorRowIndex(colorKey);
            if (colorRow == -1) {
                List<Object> colorData = new ArrayList<>(Collections.singletonList(colorKey));
                combinedItem.getGoods().getGoodsSkuDetails().add(colorData);
                colorRow = combinedItem.getGoods().getGoodsSkuDetails().size() - 1;
            }
            int sizeColumn = combinedItem.getGoods().getGoodsSkuDetails().get(0).indexOf(goods.getGg2mc());
            while (combinedItem.getGoods().getGoodsSkuDetails().get(colorRow).size() <= sizeColumn) {
                combinedItem.getGoods().getGoodsSkuDetails().get(colorRow).add(null);
            }
            combinedItem.getGoods().getGoodsSkuDetails().get(colorRow).set(sizeColumn, goods.getSl());
        }


        // 将 Map 转换为列表
        List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> mergedList = new ArrayList<>();
        for (Map.Entry<String, CombinedItem> entry : itemMap.entrySet()) {
            String name = entry.getKey();
            CombinedItem item = entry.getValue();
            mergedList.add(item.getGoods());
        }

        return mergedList;
    }


    /**
     * Status refresh after an accept or a reverse approval. A DocRefreshEvent is posted first so
     * EventBus subscribers reload. A record whose ys is "1" switches this screen to view mode,
     * marks the stored entry Acceptance, shows the "已验收" badge and the reverse menu. Any other ys
     * marks it Draft, hides the badge and restores the draft menu.
     */
    private void refreshStatusLayout(WholesaleDetailBean bean) {
        if (bean.getData().getRecord() != null) {

            EventBus.getDefault().post(new DocRefreshEvent());

            WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
            String status = record.getJz();
            String ys = record.getYs();

            // The status is written into the in-memory docStatusList entry, not back to SPUtils.
            if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                PurchaseRejectedEntity.Rejected rejected = docStatusList.get(docStatusPosition);
                if ("1".equals(ys)) {
                    eventEditFalse();
                    rejected.setStatus(PurchaseRejectedEntity.RjStatus.Acceptance);
                    headerBinding.tvDocStatus.setText("已验收");
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    eventAdapter.setNewData(recordList);
                } else {
                    rejected.setStatus(PurchaseRejectedEntity.RjStatus.Draft);
                    headerBinding.tvDocStatus.setText("");
                    headerBinding.rlDocStatus.setVisibility(View.GONE);
                    eventAdapter.setNewData(draftList);
                }
            }
        }

    }


    /**
     * With isSave false the message is returned to the caller with result code 200 and the screen
     * closes. With isSave true the flag is cleared and executeSpthd runs for this document, with
     * the current user name and today's date.
     */
    @Override
    public void showSuccess(String message) {
        if (!isSave) {
            Intent intent = new Intent();
            intent.putExtra("message", message);
            setResult(200, intent);
            finish();
        } else {
            isSave = false;
            mPresenter.executeSpthd(djbh, UserManager.getUserName(), DateUtils.getToday());
        }

    }

    /**
     * After a delete, the screen moves on to the next document of the stored list. Example: at
     * position 2 of 5, a new instance opens position 3 in view mode (type 0) with the next entry's
     * djbh and zdr. When the deleted document was the last one, result code 201 is set instead.
     * This instance finishes in both cases.
     */
    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);

        EventBus.getDefault().post(new DocRefreshEvent());

        // The position is advanced before the bounds check, so the check tests whether a following
        // entry exists.
        docStatusPosition++;
        Intent intent1 = new Intent(this, AddRejectedActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            PurchaseRejectedEntity.Rejected next = docStatusList.get(docStatusPosition);
            intent1.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent1.putExtra("djbh", next.getDjbh());
            intent1.putExtra("jzr", next.getZdr());
            intent1.putExtra("type", 0);

            // finish() below runs at once. The next screen is started 100 ms later on the main
            // looper, with a slide-in-from-right animation.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }, 100);
        } else {
            setResult(201);
        }

        finish();
    }

    @Override
    public void showSuccessFinish(String message) {
        refreshStatus();
    }

    /**
     * Requests the detail of the current document again, with fixed arguments "0", "1", "1".
     * showSuccessFinish calls this after a reverse approval succeeds.
     */
    private void refreshStatus() {
        mPresenter.getSpthdDetail("0", "1", "1", djbh, UserManager.getSYUserShopCode());
    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean) {
        showBottomGoodsDetail(entity, mainBean, false);
    }

    /**
     * Opens the bottom size editor for one goods bean. Before the popup shows, every size entry
     * matching a sku in mList takes that sku's counts. A sku matches on goods code, gg1mc and
     * gg1dm, and a size on gg2mc and gg2dm. Confirming rebuilds the bean through editBottomData,
     * recomputes the totals, uploads the details and redraws the list. Nothing opens when the
     * entity has no data.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean, boolean isShow) {
        if (entity != null && entity.getData() != null && entity.getData().size() > 0) {

            entity.setMiDetail(mainBean);


            // This is a nested scan of mList against every color and size entry. It writes counts
            // onto the entity, and goodCarMap may hold that entity for reuse.
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuDataBean : mList) {
                for (SyGoodsDetailEntity.DataBean dataBean : entity.getData()) {
                    if (dataBean.getGoodsCode().equals(skuDataBean.getSpdm()) && skuDataBean.getGg1mc().equals(dataBean.getGg1mc()) && skuDataBean.getGg1dm().equals(dataBean.getGg1dm())) {
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfo : dataBean.getSizeinfo()) {
                            if (sizeinfo.getGg2mc().equals(skuDataBean.getGg2mc()) && sizeinfo.getGg2dm().equals(skuDataBean.getGg2dm())) {
                                sizeinfo.setSelectCount((int) skuDataBean.getSl());
                                sizeinfo.setSl_1((int) skuDataBean.getSl_1());
                            }
                        }
                    }
                }
            }

            // The permission flag lets the popup hide prices.
            BottomGoodsEditPopuWindown popup2 = (BottomGoodsEditPopuWindown) new XPopup.Builder(this).asCustom(new BottomGoodsEditPopuWindown(this, entity, showPricePermission));
            popup2.show();
            // The confirm callback receives the edited entity. Its order matters: totals are read
            // from the beans after editBottomData has rewritten them, and autoUpdata then sends
            // the result.
            popup2.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity entity) {
                    LogUtils.i("购物车确认");
                    editBottomData(entity, mainBean);
                    showTotalNumAndJe();
                    autoUpdata();
                    adapter.notifyDataSetChanged();



                    if (popup2 != null) {
                        popup2.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Rebuilds one goods bean from the edited size entity and syncs the sku lists. The entity is
     * cached in goodCarMap by the bean's goods code. The bean's sl, je and size grid are reset.
     * The grid's first row is the "颜色尺码" label followed by the chosen sizes, ordered by ggwz2.
     * Each size with a count above zero gets a sku (a new STATE_INS sku if haveSubmitList finds
     * none) and a grid cell. Each size at zero has its matching sku removed from mList.
     */
    private void editBottomData(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean) {

        // Reopening this goods bean from the list uses this cached entity and skips a new request.
        goodCarMap.put(entity.getMiDetail().getSpdm(), entity);

        List<SyGoodsDetailEntity.DataBean> data = entity.getData();


        // sl and je are summed again from zero below, so removed sizes drop out of the totals.
        mainBean.setJe(0);
        mainBean.setSl(0);
        //initSkusValues


        List<List<Object>> skusValues = mainBean.getGoodsSkuDetails();
        // The grid is cleared in place, so the list object the bean returns from
        // getGoodsSkuDetails is reused.
        skusValues.clear();
        skusValues.add(new ArrayList<>(Collections.singletonList("颜色尺码")));

        // 创建一个 Map，用于存储尺码和对应的数值
        Map<String, Integer> sizeValueMap = new HashMap<>();

        // Only sizes with a count above zero become columns. If two colors share a size name, the
        // last ggwz2 read wins.
        for (SyGoodsDetailEntity.DataBean dataBean : data) {
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfo : dataBean.getSizeinfo()) {
                // 只获取加入购物车的尺码，数量大于0
                if (sizeinfo.getSelectCount() > 0) {
                    // ggwz2 must parse as an int, or Integer.parseInt throws.
                    sizeValueMap.put(sizeinfo.getGg2mc(), Integer.parseInt(sizeinfo.getGgwz2()));
                }
            }
        }

        // Columns are sorted by ggwz2 ascending. With S=1, M=2, L=3 the header is [label, S, M, L]
        // whatever order the picks came in. Streams are used on API 24 and above, Collections.sort
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> sortedKeys = sizeValueMap.entrySet()
                    .stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            skusValues.get(0).addAll(sortedKeys);
        } else {
            List<String> sortedKeys = new ArrayList<>(sizeValueMap.keySet());
            Collections.sort(sortedKeys, (a, b) -> sizeValueMap.get(a).compareTo(sizeValueMap.get(b)));
            skusValues.get(0).addAll(sortedKeys);
        }



        // 填充 goodsSkuDetails 二维数组(以款号分类评分颜色排序）
        for (SyGoodsDetailEntity.DataBean dataBean : data) {
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfo : dataBean.getSizeinfo()) {
                String code = dataBean.getGoodsCode();
                String mc = dataBean.getGoodsName();
                //只获取加入购物车
                if (sizeinfo.getSelectCount() > 0) {
                    String mc0 = dataBean.getGg1mc();
                    String mc1 = sizeinfo.getGg2mc();
                    // 新增的上传商品明细数据
                    if (!DataManageUtils.haveSubmitList(sizeinfo, code, mList, mainBean)) {

                        LogUtils.i(mc + "  添加新的上传商品明细" + mc0 + mc1);
                        // The new sku copies price fields from the bean. je is the bean's running
                        // value at this point, because sl and je are still being summed in this
                        // loop.
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean add = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        add.setState(STATE_INS);
                        add.setSl(sizeinfo.getSelectCount());
                        add.setSpmc(mc);
                        add.setSpdm(code);
                        add.setGg1mc(sizeinfo.getGg1mc());
                        add.setGg1dm(sizeinfo.getGg1dm());
                        add.setGg2mc(sizeinfo.getGg2mc());
                        add.setGg2dm(sizeinfo.getGg2dm());
                        add.setJe(mainBean.getJe());
                        add.setDj(mainBean.getDj());
                        add.setBzj(mainBean.getBzj());
                        add.setCkj(mainBean.getCkj());
                        add.setZk(mainBean.getZk());
                        add.setIsbh(mainBean.getIsbh());
                        // The same sku object goes into the adapter bean (addMainList) and into
                        // mList, so a later state or count change shows in both.
                        addMainList(add);

                        mList.add(add);

                    }

                    // Grid placement. With the header [颜色尺码, S, M] and color Red getting 3 in M, a
                    // new Red row is added and padded with null to [Red, null, 3]. A color is
                    // given a new row only when getColorRowIndex returns -1.
                    int count = sizeinfo.getSelectCount();
                    int colorRow = mainBean.getColorRowIndex(mc0);
                    if (colorRow == -1) {
                        List<Object> colorData = new ArrayList<>(Collections.singletonList(mc0));
                        skusValues.add(colorData);
                        colorRow = skusValues.size() - 1;
                    }
                    // The size is in the header, because the header was built from these same
                    // nonzero sizes.
                    int sizeColumn = skusValues.get(0).indexOf(mc1);
                    while (skusValues.get(colorRow).size() <= sizeColumn) {
                        skusValues.get(colorRow).add(null);
                    }
                    skusValues.get(colorRow).set(sizeColumn, count);
                    // Example: a dj of "50" and sizes of 2 and 1 give sl 1 and je 50 after the
                    // first size, then sl 3 and je 150.
                    mainBean.setSl(mainBean.getSl() + count);
                    // dj must parse as a double for every bean given a count, or
                    // Double.parseDouble throws.
                    mainBean.setJe(Double.parseDouble(mainBean.getDj()) * mainBean.getSl());
                } else {
                    //已经添加的需要更换成删除状态
                    //且在明细和暂存的明细中需要删除
                    for (Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dto = iterator.next();
                        if (dto.getSpdm().equals(code) && dto.getGg1dm().equals(sizeinfo.getGg1dm()) && dto.getGg2dm().equals(sizeinfo.getGg2dm())) {
                            // In create mode (1), which uploads each change at once, a size whose
                            // count fell to zero is dropped and queued in deleteList. In other
                            // modes a sku inserted during this session is dropped too. A stored sku
                            // is also queued in deleteList, so the next upload sends it as a
                            // deletion.
                            if (viewType == 1) {
                                DataManageUtils.removeMainList(dto, adapter);
                                deleteList.add(dto);
                                iterator.remove();
                            } else {
                                // 检查设置状态为删除
                                if (STATE_INS.equals(dto.getState())) {
                                    iterator.remove();
                                } else {
                                    deleteList.add(dto);
                                    iterator.remove();
                                }
                                LogUtils.i("设置已有数据状态" + deleteList.size());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the new sku to every adapter bean with the same goods code. If no bean has that code,
     * the sku lives only in mList.
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean add) {
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto : adapter.getData()) {
            if (dto.getSpdm().equals(add.getSpdm())) {
                dto.getSku().add(add);
            }
        }
    }

    /**
     * Recomputes the header totals from the adapter beans. It shows the total rows, or returns at
     * once when the header does not exist yet. kh counts beans whose sl is above zero. Example:
     * beans with sl 3, 0 and 2 give totalNum 5, totalJe the sum of their je, and a kind count of
     * 2.
     */
    private void showTotalNumAndJe() {
        if (llStoreTotal != null) {
            llStoreTotal.setVisibility(View.VISIBLE);
            llStoreSwitch.setVisibility(View.VISIBLE);
        } else {
            return;
        }

        // adapter.getData() holds only the goods beans. The header and footer views are not part
        // of it.
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        int kh = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto : list) {
            int num = dto.getSl();
            if (num > 0) {
                kh++;
            }
            totalNum += num;
            totalJe += dto.getJe();

        }


        tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreKs.setText("" + kh);

    }


    @Override
    public RejectedPresenter initPresenter() {
        return new RejectedPresenter();
    }

    /**
     * In create or edit mode, isHaveData decides whether to ask save, quit or stay. Because
     * addHeaderView writes today's date into timeTv, its date check is true whenever the header
     * exists. View mode returns RESULT_CANCELED with the mode under "type".
     */
    @Override
    public void onBackPressed() {
        if (viewType != 0 && isHaveData()) {
            showDialog();
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }


    /**
     * The order of steps matters. Permissions are read before initRecyclerView hands them to the
     * adapter. viewType, djbh and jzr are read before the header, footer and title branch on them.
     * initTitle runs after the header exists, because initDefaultDate writes header views.
     * initDrawerLayout runs last and asks for display names, whose reply loads the document.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each flag is read for the same menu code "MSA511", which also selects the document
        // buttons in initTitle and addHeaderView.
        showPricePermission = PermissionUtil.getShowPricePermission("MSA511");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA511");
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA511");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA511");//价格编辑权限

        // Loads the failure sound used when a scan finds no valid goods.
        initPool();
        setTitleName("采退出库明细");
        Intent intent = getIntent();

        // 读取单据列表数据
        String spjsd = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        // Gson returns null for a missing stored string, so docStatusList can be null, and every
        // user of it checks for that.
        Type type = new TypeToken<ArrayList<PurchaseRejectedEntity.Rejected>>() {
        }.getType();
        docStatusList = new Gson().fromJson(spjsd, type);

        // -1 means no list position was given. addHeaderView then builds no "more" menu.
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);

        // The mode defaults to 0 (view) when the intent has no "type".
        viewType = intent.getIntExtra("type", 0);
        djbh = intent.getStringExtra("djbh");
        jzr = intent.getStringExtra("jzr");
        // initRecyclerView also builds the header and footer, which need the viewType and djbh
        // just read.
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        // Ends by requesting the display names. Everything loaded later depends on that reply.
        initDrawerLayout();


    }

    private SoundPool soundPool;
    private int soundFailed;


    /**
     * Sound set up with sonification attributes and at most 10 streams. load() returns the id at
     * once and decodes in the background.
     */
    private void initPool() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // SoundPool.Builder is an API 21 class.
        soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(audioAttributes).build();
        soundFailed = soundPool.load(this, R.raw.music, 1); //加载音频资源到SoundPool中，并赋给当前音频ID
    }

    /**
     * Releases the pool when the activity is destroyed and nulls the field.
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
     * Sets the title bar by mode. Create mode gets a save icon and the default header picks. Edit
     * mode shows the document number and a save icon in the second slot. View mode shows the
     * number and, when button QX56 is granted and djbh is set, a share icon.
     */
    private void initTitle() {

        if (viewType == 1) {//新建状态

            // save(true) validates the header and uploads the record with the details.
            // showSaveSuccess handles the reply.
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));

            initDefaultDate();
        } else if (viewType == 2) {//修改状态
            setTitleDjbh(djbh);

            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
        } else {
            setTitleDjbh(djbh);

            // A null permission list simply adds no share icon.
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> button = PermissionUtil.getDocumentPermission("MSA511");
            if (button != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : button) {
                    if ("QX56".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) {
                            if (!TextUtils.isEmpty(djbh)) {
                                // The share text is built at click time, so it uses the header
                                // values and totals current when tapped. The amount is "*" without
                                // the price permission.
                                setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {

                                    String sl = NumberUtils.fromat3(totalNum);
                                    String je = NumberUtils.fromat2(totalJe);
                                    List<String> list = new ArrayList<>();
                                    list.add("单号: " + djbh);
                                    list.add("供货商: " + ghsmc);
                                    list.add("入库类型: " + lxmc);
                                    list.add("仓库: " + ckmc);
                                    list.add("业务员: " + ygmc);
                                    list.add("件数: " + sl);
                                    list.add("金额: " + (showPricePermission ? "¥" + je : "*"));

                                    new XPopup.Builder(this)
                                            .asCustom(new ShareBasePopupWindow(this, "采退出库明细", djbh, list, showPricePermission, showQkjePermission))
                                            .show();

                                });
                            }
                        }
                    }
                }
            }

        }
    }


    /**
     * Defaults for a new document: order type "未定义" with code "000", discount 1, then a request
     * for the first channel. The trailing true differs from getFilterList's false.
     * getCommonFilterDefault handles channel type 41 and then salesman type 8.
     */
    private void initDefaultDate() {
        orderTv.setText("未定义");
        CommonFilterEntity.EntitiesDTO orderTypeDTO = new CommonFilterEntity.EntitiesDTO();
        orderTypeDTO.setName("未定义");
        orderTypeDTO.setCode("000");
        orderTypeDTO.setCheck(true);
        currentSelectList1.add(orderTypeDTO);

        // discountTv must be non-empty for save() to pass, so the default keeps a new document
        // savable.
        discountTv.setText("" + 1);
        // type is shared with the drawer pickers. Setting it to 41 here makes
        // getCommonFilterDefault treat the reply as a channel.
        type = 41;
        mPresenter.getCommonFilter("" + type, filterIndex, 15, currentConditions, false, true);

    }

    /**
     * Wires the drawer. The search IME action runs search(). Opening the drawer resets it to the
     * all-results tab, clears the keyword and snapshots the active picker's choice for cancel.
     * Closing it clears isDrawer, which unlocks the header rows.
     */
    private void initDrawerLayout() {
        // onCheckedChanged swaps the result list and its click handling between all entries and
        // checked entries.
        radioGroup.setOnCheckedChangeListener(this);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    search();

                    return true;
                }
                return false;
            }
        });
        // The slide and state callbacks do nothing.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {


            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // check() fires onCheckedChanged only when the checked button actually changes.
                radioGroup.check(R.id.radio_one);
                editText.setText("");
                // A copy is needed because select() and clear() empty the live list, and
                // tv_draw_ensure reads it.
                openedSelectList = new ArrayList<>(currentTypeList());
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing the drawer by any means unlocks the header rows again.
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        //把所有的展示名称都查询回来
        mPresenter.getDisplayNames("1");

    }


    /**
     * The drawer's result list. Pull-to-refresh is off, so only load-more pages it. Row taps reach
     * onItemClick until onCheckedChanged installs its own listener.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvResult.setLayoutManager(manager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        rcvResult.setAdapter(resultAdapter);
        refreshTipLayout.setOnRefreshListener(this);
        refreshTipLayout.setOnLoadMoreListener(this);
        // onRefresh is still called directly by the header rows and by search to restart at page
        // 1.
        refreshTipLayout.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * Handles the display-name reply. Outside create mode it first requests the document. It then
     * collects the price keys that the ERP role allows: role 1 keeps BZJJ, BZSJ, SJ1 to SJ4, JJ1
     * and JJ2, and any other role keeps JJ1, JJ2 and BZJJ. Keys are stored in upper case, in the
     * order they arrived. The first key with price permission becomes the default: its display
     * name is shown, valueEntity takes it and getJgxd sets xdjg. For example, JJ1 allowed first
     * gives xdjg "1".
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> listAll) {
        //非新建时查询单据数据
        if (viewType != 1) {
            //查询主表数据
            getList();
        }
        // Names are matched in upper case, so "jj1" from the server counts as JJ1.
        int role = UserManager.getErpType();
        if (listAll != null && listAll.size() > 0) {
            for (int i = 0; i < listAll.size(); i++) {
                String displayName = listAll.get(i).getParamDisplay();
                String key = listAll.get(i).getParamName();
                if (role != 1) {//采购不需要查询其他
                    switch (key.toUpperCase()) {
                        case "JJ1":
                        case "JJ2":
                        case "BZJJ":

                            KeyValueEntity keyValueEntity = new KeyValueEntity();
                            keyValueEntity.setKey(key.toUpperCase());
                            keyValueEntity.setValue(displayName);
                            keyValues.add(keyValueEntity);
                            break;
                    }

                } else {
                    switch (key.toUpperCase()) {
                        case "BZJJ":

                        case "BZSJ":
                        case "SJ1":
                        case "SJ2":
                        case "SJ3":
                        case "SJ4":
                        case "JJ1":
                        case "JJ2":
                            KeyValueEntity keyValueEntity = new KeyValueEntity();
                            keyValueEntity.setKey(key.toUpperCase());
                            keyValueEntity.setValue(displayName);
                            keyValues.add(keyValueEntity);

                            break;

                    }
                }

            }

        }
        // Only the first permitted key is applied. If none is permitted, valueEntity and xdjg keep
        // their earlier values.
        if (keyValues.size() > 0) {
            for (KeyValueEntity kg : keyValues) {
                String jgxd = kg.getKey();
                if (PermissionUtil.checkPricePermission(jgxd)) {
                    getJgxd(jgxd);
                    headerBinding.tvJgxd.setText(kg.getValue());
                    valueEntity.setKey(kg.getKey());
                    valueEntity.setValue(kg.getValue());
                    break;
                }
            }
        }
    }

    /**
     * True when the date, supplier or warehouse label has text or the goods list is non-empty.
     */
    private boolean isHaveData() {
        if (timeTv.getText().toString() != null && timeTv.getText().toString().length() > 0) {
            return true;

        }
        if (supplierTv.getText().toString() != null && supplierTv.getText().toString().length() > 0) {
            return true;

        }
        if (warehouseTv.getText().toString() != null && warehouseTv.getText().toString().length() > 0) {
            return true;

        }


        if (list != null && list.size() > 0) {
            return true;
        }


        return false;
    }

    /**
     * Hides the keyboard, returns to the all-results tab and reloads page 1 with the keyword.
     * Example: conditions {"QDDM":"A"} and keyword "x" become {"QDDM":"A","KeyWords":"x"}. The
     * keyword stays in currentConditions until a header row replaces the conditions.
     */
    public void search() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        radioGroup.check(R.id.radio_one);
        String keywords = editText.getText().toString();
        // currentConditions must be valid JSON, and every writer in this class sets it to an
        // object literal.
        JSONObject object = JSONObject.parseObject(currentConditions);
        object.put("KeyWords", keywords);
        currentConditions = object.toJSONString();
        onRefresh(refreshTipLayout);
    }

    /**
     * Exit dialog for unsaved changes. Save-and-quit runs save(true) and leaves closing to
     * showSaveSuccess. Quit finishes without a result. Cancel keeps the screen open.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow popup = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).asCustom(new FormPriceAgreePopupWindow(this));
        popup.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If validation fails, save shows a toast and the screen stays open.
                save(true);
            }
        });
        popup.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        popup.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        popup.show();

    }


    /**
     * Builds the header record as JSON and returns it, or returns "" after a toast when a required
     * field is missing. The checks run in this order: date, supplier, order type, warehouse,
     * salesman, discount. With isSave true the record is also sent to saveSpthdApp, together with
     * the details and pending removals. The parameter hides the isSave field.
     */
    private String save(boolean isSave) {


        JSONObject object = new JSONObject();
        // A new document has no djbh, so the key is left out and the save creates one.
        if (djbh != null && djbh.length() > 0) {
            object.put("djbh", djbh);
        }

        // The channel code comes from the first channel pick. Without one, qd keeps its earlier
        // value, which starts as "".
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            qd = currentSelectListQd.get(0).getCode();
        }
        object.put("qddm", qd);


        // The first field that fails validation stops the save. Later fields are not checked.
        if (timeTv.getText() == null || timeTv.getText().toString().length() == 0) {
            baseShowToast("请填写业务日期");
            return "";
        }
        object.put("rq", timeTv.getText().toString());

        object.put("yxrq", DateUtils.getToday());
        // Each required pick is read from position 0 of its list. select() keeps at most one entry
        // per list.
        if (currentSelectList != null && currentSelectList.size() != 0) {
            object.put("dm1", currentSelectList.get(0).getCode());
        } else {
            baseShowToast("请选择供应商");
            return "";

        }
        if (currentSelectList1 == null || currentSelectList1.size() == 0) {
            baseShowToast("请选择入库类型");
            return "";

        }
        object.put("dm4", currentSelectList1.get(0).getCode());


        if (currentSelectList2 == null || currentSelectList2.size() == 0) {
            baseShowToast("请选择仓库");
            return "";

        }
        object.put("dm2", currentSelectList2.get(0).getCode());

        if (currentSelectList3 == null || currentSelectList3.size() == 0) {
            baseShowToast("请选择业务员");
            return "";

        }
        object.put("ygdm", currentSelectList3.get(0).getCode());


        if (discountTv.getText() == null || discountTv.getText().toString().length() == 0) {
            baseShowToast("请填写折扣");
            return "";
        }
        // The discount is sent as the label's text, without parsing.
        object.put("byzd12", discountTv.getText().toString());

        object.put("bz", noteTv.getText().toString() == null ? "" : noteTv.getText().toString());
        object.put("lxdj", "");
        object.put("byzd3", "");
        object.put("byzd13", "");
        object.put("byzd5", "");
        object.put("sddm", UserManager.getSYUserShopCode());
        object.put("user_code", UserManager.getSYUserCode());
        // zdr is the jzr value from the intent, so a new document sends null unless the intent set
        // it.
        object.put("zdr", jzr);

        // The price key chosen in the popup becomes its index string through getJgxd. A null or
        // unknown key leaves xdjg unchanged.
        String selectedJgxd = valueEntity.getKey();
        LogUtils.i("选择的价格======" + selectedJgxd);
        getJgxd(selectedJgxd);
        object.put("byzd1", xdjg);
        object.put("ll", isJs);
        String record = object.toJSONString();
        // With isSave false, startScan calls this only to validate the header and obtain the
        // record.
        if (isSave) {
            String details = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.saveSpthdApp(record, details);
        }

        // Callers treat an empty result as failed validation.
        return record;
    }

    /**
     * Maps a price key to the index string sent as byzd1: BZJJ "0", JJ1 "1", JJ2 "2", BZSJ "3",
     * SJ1 "4", SJ2 "5", SJ3 "6", SJ4 "7". This is the same order showRejectedDetail uses to decode
     * byzd1, so "SJ2" is stored as "5" and read back as SJ2. Any other key, including null, leaves
     * xdjg as it was.
     */
    private void getJgxd(String jgxd) {
        if ("BZJJ".equals(jgxd)) {
            xdjg = "0";
        }
        if ("JJ1".equals(jgxd)) {
            xdjg = "1";
        }
        if ("JJ2".equals(jgxd)) {
            xdjg = "2";
        }
        if ("BZSJ".equals(jgxd)) {
            xdjg = "3";
        }
        if ("SJ1".equals(jgxd)) {
            xdjg = "4";
        }
        if ("SJ2".equals(jgxd)) {
            xdjg = "5";
        }
        if ("SJ3".equals(jgxd)) {
            xdjg = "6";
        }
        if ("SJ4".equals(jgxd)) {
            xdjg = "7";
        }
    }

    private String getDetail() {
        JSONArray jsonArray = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> pageBeanList = adapter.getData();
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            //遍历删除的
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : deleteList) {
                sku.setState(STATE_DEL);

                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean pageBean : pageBeanList) {
                    //如果款号一致 那么将sku直接添加进列表
                    if (pageBean.getSpdm().equals(sku.getSpdm())) {
                        pageBean.getSku().add(sku);
                    }
                }


            }
        }
        if (deleteMainList.size() > 0) {

            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean pageListDto : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list = pageListDto.getSku();
                LogUtils.i("列表sku数据===" + list.size());
                //需要转化为json对象
                JSONArray jTwro = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dto : list) {
                    dto.setState(STATE_DEL);

                    JSONObject jOne = new JSONObject();
                    jOne.put("mibh", dto.getMibh());
                    jOne.put("gg1dm", dto.getGg1dm());
                    jOne.put("gg2dm", dto.getGg2dm());
                    jOne.put("sl", dto.getSl());
                    jOne.put("spdm", dto.getSpdm());
                    jOne.put("spmc", dto.getSpmc());
                    jOne.put("sl_1", dto.getSl_1());
                    jOne.put("sl_2", dto.getSl_2());
                    jOne.put("sl_3", dto.getSl_3());

                    String state = dto.getState();


                    if (STATE_INS.equals(state)) {
                        jOne.put("update_status", "inserting");
                    } else if (STATE_UPDATE.equals(state)) {
                        jOne.put("update_status", "updating");
                    } else if (STATE_DEL.equals(state)) {
                        jOne.put("update_status", "deleting");
                    } else if (STATE_UN.equals(state)) {
                        continue;
                    }
                    jTwro.add(jOne);
                }
                JSONObject jone = new JSONObject();
                jone.put("bz", pageListDto.getBz());
                jone.put("bzj", pageListDto.getBzj());
                jone.put("ckj", pageListDto.getCkj());
                jone.put("dj", pageListDto.getDj());
                jone.put("je", pageListDto.getJe());
                jone.put("sl", pageListDto.getSl());
                jone.put("spdm", pageListDto.getSpdm());
                jone.put("spmc", pageListDto.getSpmc());
                jone.put("zk", pageListDto.getZk());
                jone.put("sku", jTwro);
                jsonArray.add(jone);
            }
            deleteMainList.clear();

        }
        //最终设置全部数据状态
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean pageListDto : pageBeanList) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list = pageListDto.getSku();
            LogUtils.i("列表sku数据===" + list.size());
            //需要转化为json对象
            JSONArray jTwro = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dto : list) {
                JSONObject jOne = new JSONObject();
                jOne.put("mibh", dto.getMibh());
                jOne.put("gg1dm", dto.getGg1dm());
                jOne.put("gg2dm", dto.getGg2dm());
                jOne.put("sl", dto.getSl());
                jOne.put("spdm", dto.getSpdm());
                jOne.put("spmc", dto.getSpmc());
                jOne.put("sl_1", dto.getSl_1());
                jOne.put("sl_2", dto.getSl_2());
                jOne.put("sl_3", dto.getSl_3());

                String state = dto.getState();


                if (STATE_INS.equals(state)) {
                    jOne.put("update_status", "inserting");
                } else if (STATE_UPDATE.equals(state)) {
                    jOne.put("update_status", "updating");
                } else if (STATE_DEL.equals(state)) {
                    jOne.put("update_status", "deleting");
                } else if (STATE_UN.equals(state)) {
                    continue;
                }
                jTwro.add(jOne);
            }

            JSONObject jone = new JSONObject();
            jone.put("bz", pageListDto.getBz());
            jone.put("bzj", pageListDto.getBzj());
            jone.put("ckj", pageListDto.getCkj());
            jone.put("dj", pageListDto.getDj());
            jone.put("je", pageListDto.getJe());
            jone.put("sl", pageListDto.getSl());
            jone.put("spdm", pageListDto.getSpdm());
            jone.put("spmc", pageListDto.getSpmc());
            jone.put("zk", pageListDto.getZk());
            jone.put("sku", jTwro);
            jsonArray.add(jone);
        }

        return jsonArray.toJSONString();
    }

    /**
     * Runs after a detail update. Every sku in mList that matches a pending deletion on goods
     * code, gg1dm and gg2dm is removed, then deleteList is emptied so the next getDetail call
     * receives no deletions. The list is redrawn and loading hidden even when nothing was pending.
     */
    @Override
    public void updateResult() {
        // The inner loop breaks after the first match, because the iterator can remove the current
        // sku only once.
        if (deleteList.size() > 0) {
            for (Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dto = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean delete : deleteList) {
                    //同一款号 颜色 尺码才删除
                    if (delete.getSpdm().equals(dto.getSpdm()) && delete.getGg1dm().equals(dto.getGg1dm()) && delete.getGg2dm().equals(dto.getGg2dm())) {
                        iterator.remove(); // 使用迭代器的 remove() 方法来删除元素
                        break;
                    }
                }
            }
            // Cleared only after the matching, which reads every entry.
            deleteList.clear();
        }
        adapter.notifyDataSetChanged();
        baseHideLoading();

    }


    /**
     * Sets up the detail list. The adapter shows read-only rows in view mode (show type 0) and
     * editable rows otherwise. Paging is off on this layout. The lock-tab callback opens the size
     * editor outside view mode: it uses the cached entity when goodCarMap has the goods code,
     * otherwise it requests all sizes (page size Integer.MAX_VALUE) for that code, warehouse and
     * supplier.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter works on `list` itself, so clearing or adding through the adapter changes
        // this field.
        adapter = new WholesaleMainAdapter(list);
        adapter.setShowMatch(true);
        // eventEdit and eventEditFalse later change the show type without rebuilding the adapter.
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(1);
        }
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        recyclerView.setAdapter(adapter);
        // Both are disabled, yet showRejectedDetail still calls finishLoadMore on this layout.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(this);
        // The same bean p is sent with the request, so showGoodsDetailList can edit that bean.
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean p) {
                if (viewType == 0) {
                    return;
                }
                // A cached entity keeps the counts and sizes from the last edit of this goods
                // code.
                if (goodCarMap.containsKey(p.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(p.getSpdm()), p, true);
                } else {
                    // An empty djbh is sent as "".
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, p.getSpdm(), "", UserManager.getSYUserShopCode(), "zbdj", TableName, ckdm, "", "", "", TextUtils.isEmpty(djbh) ? "" : djbh, p, ghsdm);
                }
            }
        });

        // The header must be built before the footer and before initTitle, because both write
        // header views.
        addHeaderView();
        addFooterView();
    }

    /**
     * Replaces any previous footer with one that shows the document number and jzr. Removing first
     * keeps repeated calls from stacking footers.
     */
    public void addFooterView() {
        // The footer labels are set here, not in the layout file.
        adapter.removeAllFooterView();
        View view = LayoutInflater.from(this).inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = view.findViewById(R.id.tv_delivery_note_number);
        producerTv = view.findViewById(R.id.tv_producer);
        TextView noteTitle = view.findViewById(R.id.tv_note_title);
        TextView producerTitle = view.findViewById(R.id.tv_producer_title);
        noteTitle.setText("采退出库单号");
        producerTitle.setText("制单人");
        deliveryTv.setText(djbh);
        producerTv.setText(jzr);
        adapter.addFooterView(view);
        adapter.notifyDataSetChanged();
    }


    /**
     * Builds a fresh header binding and points every header field at it, so views from an earlier
     * header are dropped. The date starts as today and a loaded record overwrites it. In view mode
     * with a valid list position, the action menu is built from button permissions and the
     * document's stored status. In the other modes the header rows are made clickable.
     */
    public void addHeaderView() {
        // Removing first keeps a rebuilt header from stacking on the old one.
        adapter.removeAllHeaderView();
        headerBinding = HeaderOrderInfoBinding.inflate(getLayoutInflater());
        timeTv = headerBinding.tvTime;
        supplierTv = headerBinding.tvSupplier;
        noteTv = headerBinding.tvNote;
        warehouseTv = headerBinding.tvWarehouse;
        orderTv = headerBinding.tvOrderType;
        salesmanTv = headerBinding.tvSalesman;
        discountTv = headerBinding.tvDiscount;
        editTv = headerBinding.tvEdt;
        llStoreTotal = headerBinding.llStoreTotal;
        tvStoreSl = headerBinding.tvStoreSl;
        tvStoreJe = headerBinding.tvStoreJe;
        ivSwitchMain = headerBinding.ivWholesaleSwitchMain;
        llStoreSwitch = headerBinding.llGoodsSwitch;

        headerBinding.ivWholesaleSwitchMain.setOnClickListener(view -> switchAllGoods());

        // This date is what isHaveData's date check sees.
        timeTv.setText(DateUtils.getToday());

        headerBinding.tvType.setText("入库类型");

        // In view mode the edit bar stays hidden until eventEdit shows it.
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            // Without a list position, view mode gets no action menu at all.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                PurchaseRejectedEntity.Rejected rejected = docStatusList.get(docStatusPosition);
                PurchaseRejectedEntity.RjStatus status = rejected.getStatus();

                // A missing permission list is treated as empty, which leaves both menus empty.
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> button = PermissionUtil.getDocumentPermission("MSA511");
                if (button == null) {
                    button = new ArrayList<>();
                }
                // Menu order follows the order of the permission list: 验收 for QX57, 修改 for QX48,
                // 删除 for QX11.
                draftList = new ArrayList<>();
                recordList = new ArrayList<>();
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : button) {
                    if ("QX57".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) {
                            draftList.add("验收");
                        }
                    } else if ("QX48".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) {

                            draftList.add("修改");
                        }
                    } else if ("QX11".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) {
                            draftList.add("删除");

                        }
                    }
                }
                // A second pass fills the accepted-document menu, which has only 反审 for QX72.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : button) {
                    if ("QX72".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) {

                            recordList.add("反审");
                        }
                    }
                }


                // The stored status chooses the first menu. refreshStatusLayout swaps it later
                // through eventAdapter.
                if (status == PurchaseRejectedEntity.RjStatus.Acceptance) {
                    initMorePopup(recordList);
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已验收");
                } else {
                    initMorePopup(draftList);
                }
            }
        } else {
            //都可以编辑
            initClick();
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates the dropdown menu behind the "more" icon. Each label runs its action on the document
     * at docStatusPosition: 修改 switches to editing, while 删除, 验收 and 反审 first ask for
     * confirmation. The icon shows the menu shifted 56 dp to the left of its anchor.
     */
    private void initMorePopup(List<String> list) {
        EasyPopup morePopup = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        // The list view comes from the inflated layout_doc_event content.
        RecyclerView rvEvent = (RecyclerView) morePopup.findViewById(R.id.rv_doc_event);
        rvEvent.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_event, item);
                //最后一项不显示分割线
                holder.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1);
            }
        };
        rvEvent.setAdapter(eventAdapter);
        // The popup closes before the action runs, including when the action only opens a
        // confirmation.
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                morePopup.dismiss();
                List<?> data = adapter.getData();
                // The document entry is fetched only when the position is in range. A bad position
                // does nothing.
                if (data.size() > position && docStatusList != null && docStatusList.size() > docStatusPosition) {
                    PurchaseRejectedEntity.Rejected rejected = docStatusList.get(docStatusPosition);
                    String event = (String) data.get(position);
                    if ("修改".equals(event)) {
                        eventEdit();
                    } else if ("删除".equals(event)) {
                        DialogUtil.showConfirmDialog(AddRejectedActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.deleteSpthd(djbh);
                            }
                        });
                    } else if ("验收".equals(event)) {
                        DialogUtil.showConfirmDialog(AddRejectedActivity.this, "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                acceptance(rejected);
                            }
                        });
                    } else if ("反审".equals(event)) {
                        DialogUtil.showConfirmDialog(AddRejectedActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reverseApproval(rejected);
                            }
                        });
                    }
                }
            }
        });
        // The right icon slot holds the menu. eventEdit later hides it with goneRightImg.
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view -> morePopup.showAsDropDown(view, -ConvertUtils.dp2px(56), 0));
    }

    /**
     * Reverse approval goes to SYBaseUrl directly through NetworkUtils instead of the presenter.
     * Status 1 refreshes the document through showSuccessFinish. Any other status shows the server
     * message.
     */
    private void reverseApproval(PurchaseRejectedEntity.Rejected rejected) {
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, rejected.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity entity) {
                // The entity's status field decides the outcome. The request itself succeeding is
                // not enough.
                if (entity.getStatus() == 1) {
                    showSuccessFinish("反审成功");
                } else {
                    showErrorToast(entity.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * Switches a viewed document into edit mode without reopening it. The edit bar shows, rows
     * become editable, and every stored sku is reset to STATE_UN so only later changes upload. The
     * save icon takes the second slot, the share and more icons hide, and the header rows get
     * their click handlers.
     */
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto : adapter.getData()) {
            dto.setEdit(true);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : dto.getSku()) {
                // Resetting the states matters: an upload sends a sku only when its state is not
                // STATE_UN.
                sku.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        // The save uploads the record and details, and showSaveSuccess handles the reply.
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
        goneRightImgV2();
        goneRightImg();
        initClick();
    }

    /**
     * Returns to view mode after an acceptance: the edit bar hides, rows turn read-only and the
     * save icon in the second slot is hidden. The header click handlers stay installed but ignore
     * taps, because each one checks viewType first.
     */
    private void eventEditFalse() {
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto : adapter.getData()) {
            dto.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        // Only the second icon slot is hidden here.
        goneRightImgV1();
    }

    /**
     * Accepts the document on the date chosen by the stored "time_rule", which defaults to "1".
     * Rules "0" and "1" open the calendar with the document's date, then a confirmation. Rule "2"
     * uses the current time and rule "3" the document's own date, both without asking. Any other
     * value does nothing.
     */
    private void acceptance(PurchaseRejectedEntity.Rejected rejected) {
        // The rule value is passed on to the calendar, so rules "0" and "1" may differ inside
        // CalendarBottomSheetDialogFragment.
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            showTimeSelect(rejected, rejected.getRq(), timeRule);
        } else if ("1".equals(timeRule)) {
            showTimeSelect(rejected, rejected.getRq(), timeRule);
        } else if ("2".equals(timeRule)) {
            // DateUtils.getTime is sent here, while showSuccess sends getToday.
            mPresenter.executeSpthd(rejected.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) {
            // The date is the rq of the list entry, not the value shown in the header.
            mPresenter.executeSpthd(rejected.getDjbh(), UserManager.getUserName(), rejected.getRq());
        }
    }

    /**
     * Shows the calendar sheet starting at the given date. A picked date goes to the confirmation
     * popup, not straight to the server.
     */
    private void showTimeSelect(PurchaseRejectedEntity.Rejected rejected, String date, String timeRule) {
        CalendarBottomSheetDialogFragment fragment = CalendarBottomSheetDialogFragment.newInstance(date, timeRule);
        fragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(rejected, selectedDate);
            }
        });
        fragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * Confirmation step. The time is read back from the popup with getTime when sure is tapped, so
     * it can differ from the date passed in.
     */
    private void showAlert(PurchaseRejectedEntity.Rejected rejected, String time) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(this).asCustom(new AlertTimeRulePopuWindow(this, time));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alert.getTime());
                // Acceptance runs for the list entry's djbh, which is the document shown.
                mPresenter.executeSpthd(rejected.getDjbh(), UserManager.getUserName(), alert.getTime());
            }
        });
        alert.show();
    }

    /**
     * Code of the chosen channel. It comes from the record, the default channel reply or
     * tv_draw_ensure.
     */
    private String qdCode = "";

    /**
     * Wires the header rows. Every row ignores taps while the drawer is open (isDrawer), and every
     * row except scan and add ignores them in view mode. A picker row sets `type` and
     * currentConditions, marks the drawer busy and reloads page 1. getCommonFilterSuccess opens
     * the drawer once the first page arrives.
     */
    private void initClick() {

        // The price key and channel cannot change once any goods are listed, because checkListSize
        // then returns true.
        headerBinding.llJgxd.setOnClickListener(view -> {
            if (viewType == 0) return;
            // Unlike the picker rows, this one opens a popup, so isDrawer is not set.
            if (checkListSize()) return;
            if (isDrawer) {
                return;
            }
            showCheckPopup();
        });

        // The channel picker lists every channel, with empty conditions.
        headerBinding.llQd.setOnClickListener(view -> {
            if (viewType == 0) return;
            if (checkListSize()) return;
            if (isDrawer) {
                return;
            }
            isDrawer = true;
            // Replacing currentConditions also drops any keyword from an earlier search.
            currentConditions = "{}";
            type = 41;
            onRefresh(refreshTipLayout);
        });

        // The date opens a day picker and writes to timeTv directly.
        headerBinding.llTime
                .setOnClickListener(view -> {
                    if (viewType == 0) return;
                    if (isDrawer) {
                        return;
                    }
                    setDate(timeTv);
                });
        // The supplier is locked once goods exist, and it needs a channel shown in the header
        // first.
        headerBinding.llSupplier.setOnClickListener(view -> {
            if (viewType == 0) return;
            if (isDrawer) {
                return;
            }
            if (checkListSize()) return;
            // The channel label, not qdCode, is what this check tests.
            if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                baseShowToast("请先选择渠道");
                return;
            }
            isDrawer = true;
            // Suppliers are filtered by the channel. Example: qdCode "A" gives {"QDDM":"A"}.
            currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
            type = 3;
            onRefresh(refreshTipLayout);
        });
        // The warehouse needs a channel but is not locked by listed goods.
        headerBinding.llWarehouse
                .setOnClickListener(view -> {
                    if (viewType == 0) return;

                    if (isDrawer) {
                        return;
                    }

                    if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                        baseShowToast("请先选择渠道");
                        return;
                    }
                    isDrawer = true;

                    LogUtils.i("getFilterList: " + currentConditions);
                    // The warehouse conditions add "XZDM":"ZB" to the channel filter, giving
                    // {"XZDM":"ZB","QDDM":"A"} for channel "A".
                    currentConditions = "{\"XZDM\":\"ZB\",\"QDDM\":\"" + qdCode + "\"}";


                    type = 4;
                    onRefresh(refreshTipLayout);
                });
        // The order type is not filtered by channel, so its conditions are empty.
        headerBinding.llOrderType
                .setOnClickListener(view -> {
                    if (viewType == 0) return;

                    if (isDrawer) {
                        return;
                    }
                    currentConditions = "{}";

                    isDrawer = true;
                    type = 46;
                    onRefresh(refreshTipLayout);
                });
        // The salesman is filtered by channel in the same way as the supplier.
        headerBinding.llSalesman.setOnClickListener(view -> {
            if (viewType == 0) return;

            if (isDrawer) {
                return;
            }
            if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                baseShowToast("请先选择渠道");
                return;
            }
            type = 8;
            currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";

            isDrawer = true;
            onRefresh(refreshTipLayout);
        });
        // The note opens a text popup prefilled with the current note.
        headerBinding.llNote
                .setOnClickListener(view -> {
                    if (viewType == 0) return;

                    if (isDrawer) {
                        return;
                    }
                    showMyDialog();
                });
        // The discount goes through editPrice with position -1, which writes the result back to
        // discountTv.
        headerBinding.llDiscount.setOnClickListener(view -> {
            if (viewType == 0) return;

            if (isDrawer) {
                return;
            }
            // A priceType of 1 is passed to the popup. The `type` argument of -1 is not read by
            // editPrice.
            editPrice(-1, discountTv.getText().toString(), -1, 1);
        });
        // In create mode, when nothing has been saved yet, a save comes first. clickType remembers
        // the action so showSaveSuccess can continue it once the new djbh arrives: 1 single scan,
        // 2 continuous scan, 3 goods selector.
        headerBinding.llScan.setOnClickListener(view -> {
            //判断是更新还是 新建
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                // isStartShowList makes showSaveSuccess continue the action instead of closing the
                // screen.
                isStartShowList = true;
                clickType = 1;
                //先保存 保存成功后回调然后跳转
                save(true);
            } else {
                prepareScan(false);
            }
        });
        // The same save-first flow as single scan, with clickType 2.
        headerBinding.llScanMore.setOnClickListener(view -> {
            //判断是更新还是 新建
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                isStartShowList = true;
                clickType = 2;
                //先保存 保存成功后回调然后跳转
                save(true);
            } else {
                prepareScan(true);
            }
        });
        // Adding goods also respects the open drawer, unlike the two scan rows.
        headerBinding.llAddGoods.setOnClickListener(view -> {
            if (isDrawer) {
                return;
            }
            //判断是更新还是 新建
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                isStartShowList = true;
                clickType = 3;
                //先保存 保存成功后回调然后跳转
                save(true);
            } else {
                startGoodsSelect();
            }
        });


    }


    /**
     * Set before a goods lookup so that the merge uploads right away. showGoodsPriceList and
     * showGoodsPriceList2 clear it afterwards. The continuous-scan path does not set it.
     */
    private boolean isAutoSave = false;

    /**
     * Handles goods coming back from the selector (202), a single scan or a continuous scan. Each
     * sends the current warehouse, supplier, discount and price index with the lookup.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The discount is sent as text, and an empty label stays "".
        String discount = discountTv.getText().toString();
        if (TextUtils.isEmpty(discount)) {
            discount = "";
        }

        // From the goods selector. An empty "reuslt_goods_car" extra means the picks are in the
        // local goods table. Otherwise the extra is the goods list sent for a price lookup with
        // isScan false.
        if (resultCode == RESULT_OK && requestCode == 202) {
            // The extra key is read exactly as spelled.
            String goodsCode = data.getStringExtra("reuslt_goods_car");
            isAutoSave = true;
            if (TextUtils.isEmpty(goodsCode)) {
                //从数据库里面查询出来
                List<GoodsDetailBean> list = DaoUtilsStore
                        .getInstance()
                        .getUserDaoUtils()
                        .queryAll();

                // showGoodsPriceList2 empties the table after this read, so the picks are used
                // once.
                if (list != null) {
                    LogUtils.i("选择的商品数量=====" + list.size());
                    showGoodsPriceList2(list);

                }

            } else {
                // The presenter's price reply is handled in showGoodsPriceList.
                mPresenter.getGoodPriceList(goodsCode, UserManager.getSYUserShopCode(), "", "0", false, TableName, ckdm, ghsdm, discount, xdjg);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN) {
            // A single scan becomes a one-item list [{"sptm": code, "sl": "1", "syfs": "sm"}],
            // looked up with isScan true so a bad code plays the failure sound.
            if (data != null) {
                String result = CameraScan.parseScanResult(data);
                // The lookup takes a JSON array, so one code is wrapped in an array.
                JSONArray jsonArray = new JSONArray();
                JSONObject object = new JSONObject();
                object.put("sptm", result);
                object.put("sl", "1");

                object.put("syfs", "sm");
                jsonArray.add(object);
                isAutoSave = true;
                mPresenter.getGoodPriceList(jsonArray.toJSONString(), UserManager.getSYUserShopCode(), "", "0", true, TableName, ckdm, ghsdm, discount, xdjg);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS) {
            // The continuous scanner returns its JSON list ready-made. isLxsm marks the batch, so
            // the new skus get no STATE_INS.
            if (data != null) {
                String jsonData = data.getStringExtra(CameraScan.SCAN_RESULT);
                Log.e("TAG", "onActivityResult: json" + jsonData);
                if (jsonData != null) {
                    // isAutoSave is not set here, so this batch is merged without an automatic
                    // upload.
                    isLxsm = true;
                    mPresenter.getGoodPriceList(jsonData, UserManager.getSYUserShopCode(), "", "0", true, TableName, ckdm, ghsdm, discount, xdjg);
                }
            }
        }
    }

    /**
     * Merges goods chosen in the selector into the list. The local table is emptied first, because
     * the picks are already in memory. Entries that haveMlist reports as present are skipped. The
     * rest are grouped by goods code: the first entry of a code creates a bean holding one sku,
     * and later entries add a sku and add their sl and je to that bean. Example: picks A, B, A
     * give list0 [B, A], with A holding two skus.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> list) {
        //删除所有本地数据库
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();

        // 获取列表数据
        if (list != null && list.size() > 0) {
            //遍历展示
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list0 = new ArrayList<>();

            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> itemMap = new HashMap<>();

            // 遍历列表，将相同名称的项合并成一个对象
            for (GoodsDetailBean dto : list) {
                // A skipped entry adds nothing to the bean, the totals or mList.
                if (DataManageUtils.haveMlist(dto, adapter, mList)) {
                    continue;
                }

                // itemMap groups only within this batch. A code already in the adapter is handled
                // by haveMlist, not here.
                String code = dto.getSpdm();
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean id = itemMap.get(code);
                // containsKey and the fetched bean agree, so id is non-null on this branch.
                if (itemMap.containsKey(code)) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean add = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    add.setState(STATE_INS);

                    add.setGg1mc(dto.getGg1_mc());
                    add.setGg1dm(dto.getGg1_dm());
                    add.setGg2mc(dto.getGg2_mc());
                    add.setGg2dm(dto.getGg2_dm());
                    add.setGgwz2(dto.getGgwz2());
                    add.setSpdm(dto.getSpdm());
                    add.setSpmc(dto.getSpmc());

                    // mibh is one above getMaxMibh(mList). It is read after every earlier sku of
                    // the batch has joined mList, so each new sku is numbered against those too.
                    add.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                    add.setSl(dto.getSl());
                    if (id != null) {
                        id.getSku().add(add);
                        id.setSl(id.getSl() + dto.getSl());
                        id.setJe(id.getJe() + dto.getJe());
                    }
                    mList.add(add);

                } else {

                    // The bean takes the current isEdit and detail-switch flags, so it matches the
                    // rows already shown.
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                    // Prices are stored as strings on the bean, so ckj, dj and zk are turned to
                    // text here.
                    bean.setEdit(isEdit);
                    bean.setSwitch(isShowDetail);
                    bean.setBzj(dto.getBzj());
                    bean.setCkj("" + dto.getCkj());
                    bean.setDj("" + dto.getDj());
                    bean.setJe(dto.getJe());
                    bean.setSl(dto.getSl());
                    bean.setSpmc(dto.getSpmc());
                    bean.setSpdm(dto.getSpdm());
                    bean.setZk("" + dto.getZk());
                    bean.setSmall_img(dto.getSmall_img());
                    bean.setBig_img(dto.getBig_img());
                    bean.setIsbh(dto.getIsbh());
                    bean.setZjf(dto.getZjf());
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skus = new ArrayList<>();
                    //因为接手的数据结构不同需要跟换
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean add = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    add.setState(STATE_INS);
                    add.setGg1mc(dto.getGg1_mc());
                    add.setGg1dm(dto.getGg1_dm());
                    add.setGg2mc(dto.getGg2_mc());
                    add.setGg2dm(dto.getGg2_dm());
                    add.setGgwz2(dto.getGgwz2());
                    add.setSpdm(dto.getSpdm());
                    add.setSpmc(dto.getSpmc());
                    add.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));

                    add.setSl(dto.getSl());
                    skus.add(add);
                    bean.setSku(skus);
                    mList.add(add);

                    // Later entries of the same code attach to this bean through itemMap.
                    itemMap.put(code, bean);

                    // Inserting at index 0 reverses the batch order within list0.
                    list0.add(0, bean);

                }

            }
            // The batch goes before the existing rows, at adapter index 0.
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newList = DataManageUtils.transformMiDetailData(list0);

            adapter.addData(0, newList);
            adapter.notifyDataSetChanged();

            // Totals are recomputed from all beans, then the whole detail set is uploaded when
            // isAutoSave is set.
            showTotalNumAndJe();

            // hideLoading runs only on this auto-upload path, and only when the list is non-empty.
            if (isAutoSave) {
                hideLoading();
                autoUpdata();

            }
            //恢复状态
            isLxsm = false;
            isAutoSave = false;


        } else {
            showToast("没有对应的商品信息");
        }

    }

    /**
     * Uploads the current details with pending removals. An empty djbh is sent as "". updateResult
     * handles the reply and clears deleteList.
     */
    private void autoUpdata() {
        String details = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, details);
    }

    /**
     * Lets the user pick a price key from keyValues. Only valueEntity and the label change here.
     * xdjg is recomputed from valueEntity in save().
     */
    private void showCheckPopup() {
        PricePopupWindow popup = (PricePopupWindow) new XPopup.Builder(this).asCustom(new PricePopupWindow(this, keyValues));
        popup.setTitle("请选择选定价格");
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null && popup.entity != null) {
                    LogUtils.i(popup.entity.getValue() + "===" + popup.entity.getKey());

                    // valueEntity now refers to the popup's entity object, not a copy.
                    valueEntity = popup.entity;
                    headerBinding.tvJgxd.setText(popup.entity.getValue());
                }
            }
        });
        popup.show();
    }


    /**
     * True when the list holds any goods beans. The price key, channel and supplier rows are then
     * locked.
     */
    private boolean checkListSize() {

        return adapter.getData().size() > 0;
    }


    /**
     * Whether every row shows its size detail. New beans from the lookups take this value.
     */
    private boolean isShowDetail = false;
    private ImageView ivSwitchMain;
    private LinearLayout llStoreSwitch;

    /**
     * Flips the show-detail switch for every bean and updates the switch icon. Single rows can
     * still be toggled on their own through iv_wholesale_switch.
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        ivSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto : list) {
            dto.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Opens the numeric popup titled for a 0 to 1 discount. Only position -1 is handled, and it
     * writes the entered text to discountTv as given.
     */
    private void editPrice(int position, String price, int type, int priceType) {
        EditFormPricePopupWindow popup2 = (EditFormPricePopupWindow) new XPopup.Builder(this).asCustom(new EditFormPricePopupWindow(this, priceType));
        popup2.setTitle("请输入折扣（0-1的小数）");
        popup2.setOldPrice(price);
        popup2.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup's price field is copied as text. Any range check happens inside
                // EditFormPricePopupWindow.
                if (position == -1) {
                    discountTv.setText(popup2.price);
                }


            }
        });
        popup2.show();
    }

    /**
     * Shows a cyclic day picker (year, month and day only) limited to 2013-01-01 through
     * 2050-12-31, starting at today, as a dialog at the bottom of the screen. The chosen day,
     * formatted by DateUtils.getDate, is written to the given view.
     */
    public void setDate(TextView tvDate) {
        Calendar currentDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so 0 is January and 11 is December.
        startDate.set(2013, 0, 1);//年、月、日
        endDate.set(2050, 11, 31);//年、月、日
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String dateTime = DateUtils.getDate(date);
                tvDate.setText(dateTime);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(currentDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        // The picker is built as a dialog, so getDialog() returns it. If it returned null, the
        // picker would not be shown.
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
     * Edits the note in a popup that starts with the current text. Confirm writes the popup's text
     * back to noteTv.
     */
    public void showMyDialog() {
        NotePopuWindown popup = (NotePopuWindown) new XPopup.Builder(this).asCustom(new NotePopuWindown(this, noteTv.getText().toString()));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    String note = popup.getNote();
                    noteTv.setText(note);
                }
            }
        });
        popup.show();
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }


    /**
     * Presenter callbacks for drawer paging. They all act on refreshTipLayout, the drawer's
     * layout.
     */
    @Override
    public void refreshDataFinish() {
        refreshTipLayout.finishRefresh();
        refreshTipLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        refreshTipLayout.finishLoadMore(false);
        refreshTipLayout.finishRefresh(false);
    }

    /**
     * Called from onRefresh before page 1 reloads, so load-more works again after an earlier "no
     * more data".
     */
    @Override
    public void resetDataNo() {
        refreshTipLayout.resetNoMoreData();
    }

    @Override
    public void refreshDataNo() {
        refreshTipLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showErrorType(int type) {

    }


    public void clearList() {

        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties the drawer results before a reload.
     */
    public void clearFilterList() {

        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Requests one detail page of the stored document, with page index `index` and page size 20.
     * The first argument is "0" in view mode and "1" otherwise. Nothing is requested without a
     * djbh.
     */
    public void getList() {
        if (djbh != null && djbh.length() > 0) {
            // index starts at 1, and only onLoadMore raises it.
            mPresenter.getSpthdDetail((viewType == 0) ? "0" : "1", "" + index, "" + 20, djbh, UserManager.getSYUserShopCode());
        }
    }


    /**
     * Requests one page of 15 entries for the active picker, filtered by currentConditions.
     */
    public void getFilterList() {
        mPresenter.getCommonFilter("" + type, filterIndex, 15, currentConditions, false, false);
    }

    /**
     * keyValues holds the price keys that showDisplayNames allowed, in arrival order. valueEntity
     * is the current pick. xdjg is that pick's index string from getJgxd, sent with saves and
     * goods lookups.
     */
    private List<KeyValueEntity> keyValues = new ArrayList<>();
    private KeyValueEntity valueEntity = new KeyValueEntity();
    private String xdjg = "";//默认价格 修改的


    /**
     * Handles one page of picker entries. The drawer title follows `type`, and the drawer opens on
     * page 1. While filterIndex does not exceed the page count, the page is appended and
     * filterIndex advances. Example: with a page count of 2, pages 1 and 2 load, and the next
     * load-more sees 3 > 2 and reports no more data.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity listEntity) {

        //设置标题
        if (type == 3) {
            tvTitle.setText("供货商");
        } else if (type == 46) {
            tvTitle.setText("入库类型");
        } else if (type == 4) {
            tvTitle.setText("仓库");
        } else if (type == 8) {
            tvTitle.setText("业务员");
        } else if (type == 41) {
            tvTitle.setText("渠道");
        }
        // The drawer opens here, after data arrives, not when the header row is tapped.
        if (filterIndex == 1) {
            drawerLayout.openDrawer(Gravity.END);
        }

        // A null reply on page 1 reaches showErrorType(1001); on later pages it ends paging.
        if (listEntity != null && filterIndex <= listEntity.getPageCount()) {
            filterIndex++;
            // When the adapter still shows resultList itself, addData appends and notifies. When
            // it shows another list, such as the checked-only one, the page goes into resultList
            // alone.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(listEntity.getEntities());
            } else {
                resultList.addAll(listEntity.getEntities());
            }
        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }


    }

    /**
     * Takes the first entry of a default reply. A channel (type 41) becomes the chosen channel,
     * its channel info is requested for the warehouse, and type switches to 8 to request the
     * default salesman in the same way. A salesman (type 8) becomes the chosen salesman. An empty
     * reply changes nothing.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity listEntity) {

        if (listEntity != null) {
            List<CommonFilterEntity.EntitiesDTO> list = listEntity.getEntities();
            if (list != null && list.size() > 0) {
                CommonFilterEntity.EntitiesDTO entity = list.get(0);
                // The picks are appended, so this relies on the lists being empty, as they are for
                // a new document.
                if (type == 41) {
                    currentSelectListQd.add(entity);
                    if (headerBinding.tvQd != null) {
                        headerBinding.tvQd.setText(entity.getName());
                        qdCode = entity.getCode();
                    }
                    // showQudaoInfo handles this reply and may preset the warehouse.
                    mPresenter.getQudaoInfo(entity.getCode());

                    // The salesman request keeps the current filterIndex and currentConditions.
                    type = 8;
                    mPresenter.getCommonFilter("" + type, filterIndex, 15, currentConditions, false, true);

                } else if (type == 8) {

                    // salesmanTv is checked for null before it is written.
                    currentSelectList3.add(entity);
                    if (salesmanTv != null) {
                        salesmanTv.setText(entity.getName());
                    }
                }


            }
        }
    }

    /**
     * Turns order-type rows into drawer entries with lxdm as code and lxmc as name. It uses the
     * same paging rule as getCommonFilterSuccess, but compares filterIndex with getTotal. Entries
     * always go through resultAdapter.addData.
     */
    @Override
    public void getRejectedType(RejectedTypeEntity listEntity) {
        //设置标题
        tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            drawerLayout.openDrawer(Gravity.END);
        }

        // A null reply on page 1 reaches showErrorType(1001); later pages end paging.
        if (listEntity != null && filterIndex <= listEntity.getTotal()) {
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> list = new ArrayList<>();
            for (RejectedTypeEntity.Type type : listEntity.getData()) {
                CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                dto.setCode(type.getLxdm());
                dto.setName(type.getLxmc());
                list.add(dto);
            }
            resultAdapter.addData(list);
        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }


    /**
     * The chosen entry of each picker. `type` 3 uses this list, 46 uses currentSelectList1, 4 uses
     * currentSelectList2, 8 uses currentSelectList3 and 41 uses currentSelectListQd. Because
     * select() clears first, each holds at most one entry from the drawer.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();


    /**
     * Changed later only by eventEdit (to 2) and eventEditFalse (to 0).
     */
    private int viewType = 0;//0 查看 1新建 2修改
    private String djbh;
    private String lxmc;
    private String ckmc;
    private WholesaleMainAdapter adapter;
    /**
     * Flat list of every sku in the document. It holds the same objects as the adapter beans' sku
     * lists, so a state change on one shows in the other.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    private String ckdm;
    /**
     * Sent as the document kind with goods lookups and to the selector and scanners.
     */
    private String TableName = "SPTHD";
    private String jzr;
    private String ygmc;
    private String ghsmc;
    private String ghsdm;
    /**
     * Bottom-editor entities by goods code. Reopening a row reuses the entity, and deleting the
     * row drops it.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * The adapter's backing list. Every adapter call edits this list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * deleteList holds single skus queued for deletion. deleteMainList holds whole beans removed
     * in create or edit mode. Both go out with the next getDetail call, and updateResult clears
     * deleteList.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();

    /**
     * Every entry loaded for the active picker. The checked-only tab shows a filtered copy.
     */
    private List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    private List<CommonFilterEntity.EntitiesDTO> currentSelectList1 = new ArrayList<>();
    private List<CommonFilterEntity.EntitiesDTO> currentSelectList2 = new ArrayList<>();
    private List<CommonFilterEntity.EntitiesDTO> currentSelectList3 = new ArrayList<>();
    private List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    /**
     * Pick of the current type when the drawer opened, put back by cancel.
     */
    private List<CommonFilterEntity.EntitiesDTO> openedSelectList = new ArrayList<>();


    /**
     * JSON filter for picker requests. Header rows replace it and search adds KeyWords.
     */
    String currentConditions = "{}";
    String qd = "";
    /**
     * filterIndex is the next drawer page to load, reset to 1 by onRefresh. index is the detail
     * page.
     */
    int filterIndex = 1;
    /**
     * Page index for getList.
     */
    int index = 1;
    //供货商 3，入库类型 46，仓库 4，业务员 8，渠道 41
    int type = 3;
    /**
     * Sku states. Every state except STATE_UN is sent on upload.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    /**
     * Makes a successful save continue to executeSpthd instead of closing the screen.
     */
    private boolean isSave = false;

    /**
     * Drawer buttons. Ensure copies the active picker's choice into the header: a supplier also
     * sets ghsdm and requests that supplier's info, a warehouse sets ckdm, and a channel may reset
     * related picks. Both ensure and cancel clear isDrawer and close the drawer. An empty choice
     * leaves the header unchanged.
     */
    @Override
    @OnClick({R.id.tv_draw_ensure, R.id.tv_draw_cancel, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel puts back the pick the active picker had when the drawer opened.
            case R.id.tv_draw_cancel:
                isDrawer = false;
                // clear() empties the live list, then the snapshot taken when the drawer opened is
                // put back.
                clear();
                currentTypeList().addAll(openedSelectList);
                drawerLayout.closeDrawer(Gravity.END);
                break;
            // The picker is chosen by `type`, which the opening row set.
            case R.id.tv_draw_ensure:
                Log.e("TAG", "onClick: ");

                if (type == 3) {
                    if (currentSelectList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectList.get(0);
                        supplierTv.setText(entitiesDTO.getName());
                        ghsdm = entitiesDTO.getCode();
                        // The supplier's details can preset the discount, price key and salesman,
                        // as described at showWarehouseInfo.
                        mPresenter.getWarehouseInfo("1", "20", entitiesDTO.getCode(), entitiesDTO.getName());
                    }

                } else if (type == 46) {
                    if (currentSelectList1.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectList1.get(0);
                        orderTv.setText(entitiesDTO.getName());

                    }
                } else if (type == 4) {
                    if (currentSelectList2.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectList2.get(0);
                        warehouseTv.setText(entitiesDTO.getName());
                        // ckdm travels with goods lookups, the size editor and the scanners.
                        ckdm = entitiesDTO.getCode();
                    }
                } else if (type == 8) {
                    if (currentSelectList3.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectList3.get(0);
                        salesmanTv.setText(entitiesDTO.getName());
                    }
                } else if (type == 41) {
                    // A new channel is compared with qdCode before qdCode is overwritten. Choosing
                    // the same channel again keeps the other picks.
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListQd.get(0);
                        headerBinding.tvQd.setText(entitiesDTO.getName());
                        // A different channel clears the supplier, salesman and warehouse choice and
                        // deselects every price key. The channel's warehouse is then loaded.
                        if (!qdCode.equals(entitiesDTO.getCode())) {
                            //清空价格库和供应商
                            for (KeyValueEntity kg : keyValues) {
                                kg.setSelected(false);
                            }
                            headerBinding.tvSupplier.setText("");
                            headerBinding.tvSalesman.setText("");
                            headerBinding.tvWarehouse.setText("");
                            currentSelectList.clear();
                            currentSelectList2.clear();
                            currentSelectList3.clear();
                            ghsdm = null;
                            ckdm = null;
                        }
                        // The channel info is requested even when the channel did not change.
                        qdCode = entitiesDTO.getCode();
                        mPresenter.getQudaoInfo(qdCode);

                    }

                }
                isDrawer = false;

                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_search:
                search();
                break;
            default:
                break;
        }
    }

    /**
     * Remembers which action started a save-first flow: 1 single scan, 2 continuous scan, 3 goods
     * selector.
     */
    private int clickType;

    /**
     * Set before a save-first flow so that showSaveSuccess continues it instead of finishing.
     */
    private boolean isStartShowList = false;
    /**
     * Request codes of the two scanners. The goods selector uses 202.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;

    /**
     * Starts a scanner. Without camera permission, an explanation popup appears first, and
     * confirming it continues to beforeStart.
     */
    private void prepareScan(boolean isScanMore) {
        // Only a granted permission skips the popup.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            // The popup is dismissed after the scanner is launched.
            popup.setYesOnClickListener(view -> {
                beforeStart(isScanMore);
                popup.dismiss();
            });
            popup.show();
        } else {
            beforeStart(isScanMore);
        }

    }


    @Override
    public void showErrorToast(String message) {
        baseShowToast(message);
    }

    int total = 0;
    int skuNum = 0;
    List<String> codes = new ArrayList<>();
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();

    private void showTip(String code) {
        total++;
        if (!codes.contains(code)) {
            codes.add(code);
            SYXiaoShouActivity.Good good = new SYXiaoShouActivity.Good();
            good.setCode(code);
            good.setNum(1);
            goodMap.put(code, good);
            skuNum++;
        } else {
            SYXiaoShouActivity.Good good = goodMap.get(code);
            good.setNum(good.getNum() + 1);
        }
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
    }


    /**
     * Continuous scanning uses QRCodeCgActivity and single scanning uses CamActivity, both titled
     * "扫描条形码".
     */
    private void beforeStart(boolean isScanMore) {
        if (isScanMore) {
            startScan(QRCodeCgActivity.class, "扫描条形码", true);
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }

    /**
     * Opens a scanner with the document's context. Extras carry the warehouse, supplier, price
     * index, discount, document number and price visibility. The header record from save(false) is
     * added only when validation passes, and then mList is stored in MMKV under "PDD_DATA". A
     * failed validation shows its toast and no scanner starts.
     */
    private void startScan(Class<?> cls, String title, boolean isContinuous) {
        ActivityOptionsCompat compat = ActivityOptionsCompat
                .makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        // An empty discount is sent as "".
        String discount = discountTv.getText().toString();
        if (TextUtils.isEmpty(discount)) {
            discount = "";
        }

        if (currentSelectList2 != null && currentSelectList2.size() > 0) {
            CommonFilterEntity.EntitiesDTO dto = currentSelectList2.get(0);
            intent.putExtra("CKDM", dto.getCode());
            intent.putExtra("ckmc", dto.getName());
        }

        // The supplier code goes under both "khdm" and "GHSDM", and the discount under both "zk"
        // and "DISCOUNT".
        intent.putExtra("khdm", ghsdm);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", discount);
        intent.putExtra("DISCOUNT", discount);
        intent.putExtra("qddm", "");
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);
        intent.putExtra("GHSDM", ghsdm);
        // save(false) validates without uploading. An empty result means a required field is
        // missing.
        String content = save(false);
        if (!TextUtils.isEmpty(content)) {
            intent.putExtra("RECORD_CONTENT", content);
            // The scanner can read the current sku list from the default MMKV store.
            MMKV kv = MMKV.defaultMMKV();
            PddDataBean bean = new PddDataBean();
            bean.setmList(mList);
            kv.encode("PDD_DATA", bean);


            ActivityCompat.startActivityForResult(this, intent, isContinuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN
                    , compat.toBundle());
        }
    }

    /**
     * Handles a saved record. Outside a save-first flow it behaves like showSuccess: it returns
     * result 200 and closes, or continues to executeSpthd when isSave is set. In a save-first flow
     * it takes the new document number and resumes the remembered action.
     */
    @Override
    public void showSaveSuccess(WholesaleSaveBean bean) {
        // A save from the title icon or the exit dialog takes this branch.
        if (!isStartShowList) {
            if (!isSave) {
                Intent intent = new Intent();
                intent.putExtra("message", "保存成功");
                setResult(200, intent);
                finish();
            } else {
                isSave = false;
                mPresenter.executeSpthd(djbh, UserManager.getUserName(), DateUtils.getToday());
            }

        } else {
            //如果是开启的商品列表 那把djbh 设置
            isStartShowList = false;
            // After this, djbh is set, so later scan and add taps skip the save even though
            // viewType is still 1.
            djbh = bean.getData().getDjbh();
            if (deliveryTv != null && !TextUtils.isEmpty(djbh)) {
                deliveryTv.setText(djbh);
                adapter.notifyDataSetChanged();
            }
            // Any other clickType value stops after storing the number.
            if (clickType == 1) {
                prepareScan(false);
            } else if (clickType == 2) {
                prepareScan(true);
            } else if (clickType == 3) {
                startGoodsSelect();
            }
        }
    }

    /**
     * Opens the goods selector with the same context extras as the scanners, plus the channel code
     * and the price permissions. Its result returns to onActivityResult with request code 202.
     */
    private void startGoodsSelect() {

        String discount = discountTv.getText().toString();
        if (TextUtils.isEmpty(discount)) {
            discount = "";
        }

        Intent intent = new Intent(this, SYAddGoodsListActivity.class);
        if (currentSelectList2 != null && currentSelectList2.size() > 0) {
            CommonFilterEntity.EntitiesDTO dto = currentSelectList2.get(0);
            intent.putExtra("CKDM", dto.getCode());
            intent.putExtra("ckmc", dto.getName());
        }

        intent.putExtra("khdm", ghsdm);
        intent.putExtra("GHSDM", ghsdm);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", discount);
        intent.putExtra("qddm", qdCode);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        // The adapter's current goods are handed over through DataManageUtils before the selector
        // opens.
        DataManageUtils.setSelectData(adapter, this);
        // No header validation runs on this path, unlike startScan.
        startActivityForResult(intent, 202);
    }


    /**
     * Load-more for either list. The drawer loads its next page, and the detail list advances
     * index and loads only when djbh is set.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Log.e("TAG", "onLoadMore: " + refreshLayout + "refreshTipLayout :" + refreshTipLayout);
        // The layouts are told apart by object identity.
        if (refreshLayout == refreshTipLayout) {
            getFilterList();
        } else {
            // index advances even when no request follows.
            index++;
            if (!TextUtils.isEmpty(djbh)) {
                getList();
            }
        }

    }

    /**
     * Only the drawer reloads: back to page 1 with cleared results and "no more data" reset. A
     * refresh of the detail list does nothing.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // The header rows and search call this directly with refreshTipLayout to restart paging.
        if (refreshLayout == refreshTipLayout) {
            LogUtils.i("获取条件参数=======");
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }

    /**
     * True while a continuous-scan batch merges. New skus then get no state, and the flag is
     * cleared after the merge.
     */
    private boolean isLxsm = false;

    /**
     * Merges a price-lookup reply into the list, like showGoodsPriceList2 but also copying the
     * note. If any row lacks a gg1_dm or gg2_dm, the whole batch is rejected: a toast, the failure
     * sound for scans, flags reset and nothing added. An empty or null reply shows a message and,
     * for scans, plays the sound.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity listBean, boolean isScan) {
        if (listBean != null) {
            List<SyShowPriceListEntity.DataBean> list = listBean.getData();
            if (list != null && list.size() > 0) {
                // The whole batch is checked before anything is merged, so one bad row rejects
                // every row.
                for (SyShowPriceListEntity.DataBean dto : list) {
                    // Empty codes count as missing.
                    if (TextUtils.isEmpty(dto.getGg1_dm()) || TextUtils.isEmpty(dto.getGg2_dm())) {
                        showToast("条码无效");
                        hideLoading();
                        if (isScan) {
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                        }
                        isLxsm = false;
                        isAutoSave = false;
                        return;
                    }
                }


                //遍历展示
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list0 = new ArrayList<>();

                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> itemMap = new HashMap<>();

                // 遍历列表，将相同名称的项合并成一个对象
                for (SyShowPriceListEntity.DataBean dto : list) {
                    // have() decides, using isLxsm, whether an entry is already listed. A skipped
                    // entry adds nothing.
                    if (DataManageUtils.have(dto, adapter, isLxsm, mList)) {
                        continue;
                    }

                    String code = dto.getSpdm();
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean id = itemMap.get(code);
                    // Entries sharing a goods code within this reply attach to one bean, with sl
                    // and je summed.
                    if (itemMap.containsKey(code)) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean add = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        // A continuous-scan sku keeps whatever default state SkuBean has.
                        if (!isLxsm) {
                            add.setState(STATE_INS);
                        }

                        add.setGg1mc(dto.getGg1_mc());
                        add.setGg1dm(dto.getGg1_dm());
                        add.setGg2mc(dto.getGg2_mc());
                        add.setGg2dm(dto.getGg2_dm());
                        add.setGgwz2(dto.getGgwz2());
                        add.setSpdm(dto.getSpdm());
                        add.setSpmc(dto.getSpmc());

                        // Numbered against mList, which already holds the earlier skus of this
                        // reply.
                        add.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        add.setSl(dto.getSl());
                        if (id != null) {
                            id.getSku().add(add);
                            id.setSl(id.getSl() + dto.getSl());
                            id.setJe(id.getJe() + dto.getJe());
                        }
                        mList.add(add);

                    } else {

                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        bean.setEdit(isEdit);
                        bean.setSwitch(isShowDetail);
                        bean.setBz(dto.getBz());
                        bean.setBzj(dto.getBzj());
                        bean.setCkj("" + dto.getCkj());
                        bean.setDj("" + dto.getDj());
                        bean.setJe(dto.getJe());
                        bean.setSl(dto.getSl());
                        bean.setSpmc(dto.getSpmc());
                        bean.setSpdm(dto.getSpdm());
                        bean.setZk("" + dto.getZk());
                        bean.setSmall_img(dto.getSmall_img());
                        bean.setBig_img(dto.getBig_img());
                        bean.setIsbh(dto.getIsbh());
                        bean.setZjf(dto.getZjf());
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skus = new ArrayList<>();
                        //因为接手的数据结构不同需要跟换
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean add = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (!isLxsm) {
                            add.setState(STATE_INS);
                        }

                        add.setGg1mc(dto.getGg1_mc());
                        add.setGg1dm(dto.getGg1_dm());
                        add.setGg2mc(dto.getGg2_mc());
                        add.setGg2dm(dto.getGg2_dm());
                        add.setGgwz2(dto.getGgwz2());
                        add.setSpdm(dto.getSpdm());
                        add.setSpmc(dto.getSpmc());
                        add.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));

                        add.setSl(dto.getSl());
                        skus.add(add);
                        bean.setSku(skus);
                        mList.add(add);

                        itemMap.put(code, bean);

                        // New beans go to the front of list0, so the reply's order is reversed
                        // before insertion at the top.
                        list0.add(0, bean);

                    }

                }
                // The transformed beans are inserted above the existing rows.
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newList = DataManageUtils.transformMiDetailData(list0);

                adapter.addData(0, newList);
                adapter.notifyDataSetChanged();

                showTotalNumAndJe();
                // The upload follows the merge only when a selector or single-scan result set
                // isAutoSave.
                if (isAutoSave) {
                    hideLoading();
                    autoUpdata();

                }
                //恢复状态
                isLxsm = false;
                isAutoSave = false;


            } else {
                showToast(listBean.getMessage());
                if (isScan) {
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                }
            }

        } else {
            showToast("没有对应的商品信息");
            if (isScan) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        }
        // Loading is hidden on every path that does not return early.
        hideLoading();
    }

    /**
     * Fills defaults from the chosen supplier: debt suffix, discount, price key and salesman. An
     * empty zk gives 1, otherwise zk must parse as a double.
     */
    @Override
    public void showWarehouseInfo(SupplierBean bean) {
        // A null bean changes nothing.
        if (bean != null) {
            List<SupplierBean.DataBean> list = bean.getData();
            if (list != null && list.size() > 0) {
                SupplierBean.DataBean supplier = list.get(0);
                String qk = supplier.getQkje();
                String zk = supplier.getZk();
                String jgxd = supplier.getJgsd();
                isJs = supplier.getByzd1();
                if (showQkjePermission) {//欠款金额
                    if (!TextUtils.isEmpty(qk)) {
                        try {
                            double qkje = Double.parseDouble(qk);
                            if (qkje != 0) {
                                // The debt goes after the label's current text, which
                                // tv_draw_ensure has just set to the supplier name. Zero or
                                // unparsable amounts add nothing.
                                headerBinding.tvSupplier.setText(headerBinding.tvSupplier.getText().toString() + " 欠 " + NumberUtils.fromat2(qkje));
                            }
                        } catch (NumberFormatException e) {

                        }
                    }
                }
                //折扣默认是1
                double discount = TextUtils.isEmpty(zk) ? 1 : Double.parseDouble(zk);
                // The discount text is the supplier's zk formatted by fromat2, or fromat2 of 1
                // when zk is empty.
                headerBinding.tvDiscount.setText("" + NumberUtils.fromat2(discount));
                // The supplier's jgsd goes through getJgxd. An unknown key leaves xdjg at its
                // previous value.
                getJgxd(jgxd);
                try {
                    // xdjg is then used as a position in keyValues. A non-numeric xdjg or a
                    // position past the list shows the raw jgsd text.
                    int pos = Integer.parseInt(xdjg);
                    KeyValueEntity entity = keyValues.get(pos);
                    headerBinding.tvJgxd.setText(entity.getValue());
                    valueEntity.setKey(entity.getKey());
                    valueEntity.setValue(entity.getValue());
                } catch (Exception e) {
                    headerBinding.tvJgxd.setText(jgxd);
                }
                // A salesman on the supplier replaces the salesman pick. Without one, the pick and
                // the label are cleared.
                String ygmc = supplier.getYgmc();
                if (!TextUtils.isEmpty(ygmc)) {
                    headerBinding.tvSalesman.setText(ygmc);
                    currentSelectList3.clear();
                    CommonFilterEntity.EntitiesDTO supplierDTO = new CommonFilterEntity.EntitiesDTO();
                    supplierDTO.setName(ygmc);
                    supplierDTO.setCode(supplier.getYgdm());
                    supplierDTO.setCheck(true);
                    currentSelectList3.add(supplierDTO);
                } else {
                    currentSelectList3.clear();
                    headerBinding.tvSalesman.setText("");
                }


            } else {
                // A reply without supplier rows resets the discount to "1", the price key to the
                // first allowed key and isJs to "0".
                headerBinding.tvDiscount.setText("1");
                KeyValueEntity entity = keyValues.get(0);
                headerBinding.tvJgxd.setText(entity.getValue());
                valueEntity.setKey(entity.getKey());
                valueEntity.setValue(entity.getValue());
                isJs = "0";
            }
        }

    }

    /**
     * Sent as "ll" in the saved record. It is set from the record's ll or the supplier's byzd1.
     */
    private String isJs = "0";


    /**
     * Presets the warehouse from the channel. The warehouse is replaced only when both its name
     * and code are present.
     */
    @Override
    public void showQudaoInfo(WholesaleChannelBean bean) {
        WholesaleChannelBean.DataBean data = bean.getData();
        if (data != null) {
            String rkck = data.getFhckmc();
            String rkcKDh = data.getDh2();
            // Missing values keep the current warehouse pick.
            if (!TextUtils.isEmpty(rkcKDh) && !TextUtils.isEmpty(rkck)) {
                CommonFilterEntity.EntitiesDTO warehouseDTO = new CommonFilterEntity.EntitiesDTO();
                warehouseDTO.setName(rkck);
                warehouseDTO.setCode(rkcKDh);
                warehouseDTO.setCheck(true);
                currentSelectList2.clear();
                currentSelectList2.add(warehouseDTO);
                ckdm = rkcKDh;
                headerBinding.tvWarehouse.setText(rkck);
            }
        }
    }

    /**
     * Empties only the active picker's list.
     */
    private void clear() {
        currentTypeList().clear();
    }

    /**
     * Maps `type` to its pick list. Any other value returns a fresh list, so clearing or filling
     * it has no lasting effect.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentTypeList() {
        if (type == 3) {
            return currentSelectList;
        } else if (type == 46) {
            return currentSelectList1;
        } else if (type == 4) {
            return currentSelectList2;
        } else if (type == 8) {
            return currentSelectList3;
        } else if (type == 41) {
            return currentSelectListQd;
        }
        // A throwaway list for an unknown type.
        return new ArrayList<>();
    }

    /**
     * True from the moment a picker row is tapped until the drawer closes. While it is set, header
     * rows ignore taps.
     */
    private boolean isDrawer = false;

    /**
     * Switches the drawer tab. All results (radio_one) shows every entry in normal style and makes
     * taps single-select. Checked (radio_two) shows a copy holding only checked entries in style
     * 1, and a tap there unchecks the entry.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // resultList is marked type 0, so a later return from the checked tab restores the normal
        // style.
        if (checkedId == R.id.radio_one) {

            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Single select: every entry is unchecked, then the tapped one takes the
                    // opposite of its old state. Tapping a checked entry leaves nothing checked,
                    // and select() then leaves the pick empty.
                    boolean check = resultList.get(position).isCheck();

                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!check);
                    CommonFilterEntity.EntitiesDTO entity = resultList.get(position);
                    select(entity);
                    resultAdapter.notifyDataSetChanged();

                }
            });
        } else if (checkedId == R.id.radio_two) {
            // tempList is a new list, so load-more pages arriving meanwhile go into resultList
            // only.
            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO entity = resultList.get(i);
                if (entity.isCheck()) {
                    entity.setType(1);
                    tempList.add(entity);
                }
            }
            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Removing the entry from tempList also unchecks it in resultList by code, and
                    // then clears the whole current pick.
                    if (tempList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            if (entity.getCode().equals(resultList.get(i).getCode())) {
                                resultList.get(i).setCheck(false);
                                break;
                            }
                        }
                        // The pick list holds at most one entry, so clearing it matches removing
                        // that entry.
                        clear();
                        resultAdapter.notifyDataSetChanged();
                    }

                }
            });
        }
    }

    /**
     * Default tap handler of the drawer list, with the same single-select rule as the all-results
     * tab. Taps from other adapters are ignored.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean check = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!check);
            CommonFilterEntity.EntitiesDTO entity = resultList.get(position);
            select(entity);
            resultAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Records the tapped entry as the active picker's choice. The list is cleared first and the
     * entry is added only when it is now checked, so each list holds at most one entry. For an
     * order type, a non-empty attribute is parsed as a double and shown as the discount.
     */
    private void select(CommonFilterEntity.EntitiesDTO entity) {
        // Because the list is already empty, the remove branches below find nothing.
        clear();

        if (type == 3) {
            if (entity.isCheck()) {
                currentSelectList.add(entity);
            } else {
                currentSelectList.remove(entity);
            }
        } else if (type == 46) {
            if (entity.isCheck()) {
                currentSelectList1.add(entity);
                // The attribute must parse as a double, or Double.parseDouble throws.
                String zk = entity.getAttribute();
                if (!TextUtils.isEmpty(zk)) {
                    double discount = Double.parseDouble(zk);
                    headerBinding.tvDiscount.setText(NumberUtils.fromat2(discount));
                }
            } else {
                currentSelectList1.remove(entity);
            }
        } else if (type == 4) {
            if (entity.isCheck()) {
                currentSelectList2.add(entity);
            } else {
                currentSelectList2.remove(entity);
            }
        } else if (type == 8) {
            if (entity.isCheck()) {
                currentSelectList3.add(entity);
            } else {
                currentSelectList3.remove(entity);
            }
        } else if (type == 41) {
            if (entity.isCheck()) {
                currentSelectListQd.add(entity);
            } else {
                currentSelectListQd.remove(entity);
            }
        }
    }

    /**
     * Row child actions. Delete removes a goods bean. Price edit changes its dj and zk. Switch
     * toggles its size detail. Quantity edit opens the size editor. After any branch that does not
     * return early, the whole list is redrawn.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.img_delete: {
                //编辑和新建时记录删除的主单明细
                if (viewType == 2 || viewType == 1) {
                    // In create and edit mode, the removed bean is kept so the next upload sends
                    // its skus as deletions.
                    deleteMainList.add(dto);
                }
                // tvStoreSl is null only before the header exists. The totals are adjusted only
                // when it exists.
                if (tvStoreSl != null) {
                    double num = dto.getSl();
                    totalNum -= num;
                    // The amount is taken back as dj times sl. Example: dj "20" and sl 3 lower
                    // totalJe by 60. dj must parse as a double.
                    totalJe -= Double.parseDouble(dto.getDj()) * num;
                    tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    // The total rows hide when the count drops to exactly 0.
                    if (totalNum == 0) {
                        llStoreTotal.setVisibility(View.GONE);
                        llStoreSwitch.setVisibility(View.GONE);
                    }
                }
                // Removing the bean from the adapter also removes it from `list`.
                adapter.remove(dto);
                // Every sku with the bean's goods code leaves mList, so the duplicate checks no
                // longer find them.
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (dto.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                // The cached editor entity for the code is dropped, so a re-added row fetches
                // fresh sizes.
                goodCarMap.remove(dto.getSpdm());
                // The kind count is set to the number of beans left. showTotalNumAndJe counts only
                // beans with sl above zero.
                headerBinding.tvStoreKs.setText("" + adapter.getData().size());
                // The upload runs in every mode, including view mode.
                autoUpdata();
                break;
            }
            // Price edits need edit or create mode plus both the edit-price and show-price
            // permissions.
            case R.id.iv_edit:
            case R.id.ll_edit_price: {
                if (viewType == 0) {
                    return;
                }
                // Without either permission the tap does nothing.
                if (!editPricePermission || !showPricePermission) {
                    return;
                }
                // The popup gets the bean and the max and min bounds.
                WholesaleEditPrice2PopuWindown popup = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this).asCustom(new WholesaleEditPrice2PopuWindown(this, dto, max, min));
                popup.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                    @Override
                    public void onClick(double price, double discount) {
                        // totalJe swaps the old line amount for the new one. Example: dj 20 to 18
                        // with sl 3 lowers it by 60 and raises it by 54. The bean's je becomes
                        // price times sl.
                        double oldPrice = Double.parseDouble(dto.getDj());
                        double num = dto.getSl();
                        totalJe -= oldPrice * num;
                        dto.setDj("" + price);
                        dto.setZk("" + discount);
                        dto.setJe(price * num);
                        //已有明细改为更新状态
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : dto.getSku()) {
                            // Skus inserted in this session stay STATE_INS. Every other sku,
                            // including STATE_UN ones, becomes STATE_UPDATE so the upload sends
                            // it.
                            if (!STATE_INS.equals(sku.getState())) {
                                sku.setState(STATE_UPDATE);
                            }
                        }
                        // The bean's new dj text is parsed back, so the added amount is the stored
                        // price times sl.
                        totalJe += Double.parseDouble(dto.getDj()) * num;
                        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                        adapter.notifyDataSetChanged();
                        autoUpdata();
                    }
                });
                popup.show();
                break;
            }
            // Only this row's size detail is toggled.
            case R.id.iv_wholesale_switch:
                dto.setSwitch(!dto.isSwitch());
                adapter.notifyItemChanged(position);
                break;
            // Quantity edits are blocked in view mode. Otherwise the row follows the same path as
            // the lock tab: the cached entity if one exists, else a full size request.
            case R.id.ll_num_edit:
                LogUtils.i("数量编辑");
                if (viewType == 0) {
                    return;
                }
                // With a cached entity the request is skipped.
                if (goodCarMap.containsKey(dto.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dto.getSpdm()), dto, true);
                    break;
                }
                mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dto.getSpdm(), "", UserManager.getSYUserShopCode(), "zbdj", TableName, ckdm, "", "", "", !TextUtils.isEmpty(djbh) ? djbh : "", dto, ghsdm);
                break;
            default:
                break;
        }
        // The early returns for view mode and missing permissions skip this redraw.
        adapter.notifyDataSetChanged();
    }

    /**
     * The layout file is shared with other screens by name.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_form_price_adjustment;
    }

    @Override
    public void showKehuInfo(WholesaleInfoBean bean) {

    }

}
