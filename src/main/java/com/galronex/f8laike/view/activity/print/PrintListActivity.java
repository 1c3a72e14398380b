/*
 * Collects label rows (goods, colour and size codes with a copy count), fills in extra attribute
 * values fetched per goods code, and prints the rows as TSPL labels over Bluetooth. Startup reads
 * the intent extras, then loads the shop's default template. The template callbacks either drain
 * pending batch rows or refresh the attributes of rows already listed. Rows enter through
 * addPrintItem, which merges rows with equal code triples. Printing checks or restores the printer
 * connection; a worker thread then opens its own POSConnect link and lays out each row through
 * printSingleLabelTSPL, with defaultTemplate, printItemList and pendingBatchItems shared by every
 * path.
 */
package com.galronex.f8laike.view.activity.print;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSON;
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
import com.galronex.f8laike.customview.popuwindow.BottomBluetoothSelectPopupWindow;
import com.galronex.f8laike.customview.popuwindow.BottomSkuSelectPopupWindow;
import com.galronex.f8laike.customview.popuwindow.BottomTemplateSelectPopupWindow;
import com.galronex.f8laike.entity.GoodsDtlAppEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintDetailEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateDetailResponse;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateListEntity;
import com.galronex.f8laike.entity.print.PrintField;
import com.galronex.f8laike.entity.print.PrintItem;
import com.galronex.f8laike.entity.print.PrintTemplate;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsListEntity;
import com.galronex.f8laike.model.SYAddGoodsModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.printer.ESCUtil;
import com.galronex.f8laike.utils.printer.XinyeBluetoothPrinter;
import com.galronex.f8laike.view.adapter.print.PrintListAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.lxj.xpopup.XPopup;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.posprinter.IDeviceConnection;
import net.posprinter.POSConnect;
import net.posprinter.TSPLPrinter;
import net.posprinter.model.AlgorithmType;

/**
 * Activity state is written by network callbacks and by runOnUiThread blocks, while the print
 * worker thread reads printItemList and defaultTemplate as labels are sent.
 */
public class PrintListActivity extends XDBaseActivity {

    @BindView(R.id.rv_print_list)
    RecyclerView rvPrintList;
    
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;
    
    @BindView(R.id.btn_print)
    TextView btnPrint;
    
    @BindView(R.id.ll_search_bar)
    LinearLayout llSearchBar;
    
    @BindView(R.id.et_search_sku)
    EditText etSearchSku;
    
    @BindView(R.id.tv_search_btn)
    TextView tvSearchBtn;

    /**
     * The adapter is built on the same printItemList instance, so every change to that list has to
     * be followed by an adapter notify call, as addPrintItem, deletePrintItem and print completion
     * do.
     */
    private PrintListAdapter adapter;
    private List<PrintItem> printItemList = new ArrayList<>();
    /**
     * Holds the template used for layout and for deciding which detail-backed attributes to fetch.
     * It is replaced by template loading, by the chooser or by an activity result, and
     * loadTemplateDetails fills its fields later.
     */
    private PrintTemplate defaultTemplate;
    /**
     * Raw entities from the last chooser fetch; a picked PrintTemplate is matched back to its
     * entity by id so the full record can be sent to the server as the new default.
     */
    private List<BluetoothPrintTemplateEntity> bluetoothTemplateList;
    private SYAddGoodsModel model;
    /**
     * Parent goods info handed to the SKU popup; it is built from the intent's goods code or
     * updated from a goods-picker result.
     */
    private SyGoodsListEntity.DataDTO selectBean;
    private String goodsCode;
    private String goodsName;
    /**
     * Tenant id; printLabelWithTemplateFields compares it with one value to decide whether a logo
     * is drawn at the top of each label.
     */
    private String khdm;
    /**
     * True only when the intent carries a non-empty item list; it shows the search bar and routes
     * the template callbacks to loadBatchPendingItems.
     */
    private boolean isBatchMode = false;
    /**
     * Batch rows waiting for the template. loadBatchPendingItems empties it, and nothing else
     * refills it, so only the first finished template load lists these rows.
     */
    private List<PrintItem> pendingBatchItems = new ArrayList<>();

    /**
     * Setup order matters: intent extras are read first, so isBatchMode and goodsCode are known
     * before the toolbar buttons, search bar and template load are wired. loadDefaultTemplate only
     * starts a request, so updateEmptyView runs on a still-empty list and batch rows appear later
     * from the template callbacks.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("条码打印");
        
        khdm = UserManager.getUserxTenantId();
        LogUtils.i("khdm===============" + khdm);

        
        Intent intent = getIntent();
        if (intent != null) {
            goodsCode = intent.getStringExtra("GOOD_SPDM");
            goodsName = intent.getStringExtra("GOOD_SPMC");
            
            // Only a non-empty ArrayList switches on batch mode; a missing extra, another
            // Serializable type or an empty list leaves single-goods mode. The rows are parked
            // rather than listed because their attribute lookup needs the template's bind fields
            // first.
            Serializable extraPrintItems = intent.getSerializableExtra("EXTRA_PRINT_ITEMS");
            if (extraPrintItems instanceof ArrayList) {
                ArrayList<PrintItem> batchItems = (ArrayList<PrintItem>) extraPrintItems;
                if (!batchItems.isEmpty()) {
                    isBatchMode = true;
                    pendingBatchItems.addAll(batchItems);
                }
            }
        }
        
        model = new SYAddGoodsModel();
        
        // selectBean is built only when a goods code arrives; showSkuSelectPopup refuses to run
        // without both goodsCode and selectBean, and passes selectBean to the popup as parent
        // goods info.
        if (!TextUtils.isEmpty(goodsCode)) {
            selectBean = new SyGoodsListEntity.DataDTO();
            selectBean.setGoodsCode(goodsCode);
            selectBean.setGoodsName(goodsName);
        }

        // With no goods code the add button opens the goods picker under request code 200, whose
        // result onActivityResult sends through loadGoodsAdditionalFieldsAndValues; with a code it
        // opens the SKU popup for that goods directly.
        setRightImg2(R.mipmap.ic_nav_add, ImageView.ScaleType.CENTER_INSIDE, v -> {
            if (TextUtils.isEmpty(goodsCode)) {
                Intent intent2 = new Intent(this, GoodsSelectActivity.class);
                startActivityForResult(intent2, 200);
            } else {
                showSkuSelectPopup();
            }
        });
        
        setRightImg1(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, v -> {
            showMorePopup(v);
        });

        initRecyclerView();
        
        if (isBatchMode) {
            llSearchBar.setVisibility(View.VISIBLE);
            initSearchBar();
        }
        
        loadDefaultTemplate();
        
        updateEmptyView();

        // Starts a background reconnect; the result is only logged and does not hold up the
        // screen.
        autoConnectSavedPrinter();
    }

    /**
     * Reconnects to the printer whose MAC connectBluetoothPrinter saved after an earlier
     * successful connect. An empty saved value skips everything, and a live connection to the same
     * MAC is kept. A connection to a different MAC is replaced by a connect to the saved one. The
     * user sees nothing here, and onPrintClick checks the connection again before printing.
     */
    private void autoConnectSavedPrinter() {
        String savedMac = SPUtils.getInstance().getString("BLUETOOTH_PRINTER_MAC", "");
        if (TextUtils.isEmpty(savedMac)) {
            LogUtils.i("未找到已保存的蓝牙打印机 MAC 地址");
            return;
        }
        LogUtils.i("找到已保存的蓝牙打印机 MAC: " + savedMac);

        XinyeBluetoothPrinter printer = XinyeBluetoothPrinter.getInstance();
        printer.init(this);

        if (printer.isConnected()) {
            String connectedMac = printer.getConnectedMacAddress();
            if (savedMac.equals(connectedMac)) {
                LogUtils.i("蓝牙打印机已连接: " + connectedMac);
                return;
            }
        }

        // connect returns its result directly, so it runs on a new thread and only the logging
        // hops back with runOnUiThread.
        new Thread(() -> {
            final boolean success = printer.connect(savedMac);
            runOnUiThread(() -> {
                if (success) {
                    String name = SPUtils.getInstance().getString("BLUETOOTH_PRINTER_NAME", "打印机");
                    LogUtils.i("自动连接蓝牙打印机成功: " + name);
                } else {
                    LogUtils.w("自动连接蓝牙打印机失败，请手动连接");
                }
            });
        }).start();
    }

    private void initSearchBar() {
        tvSearchBtn.setOnClickListener(v -> performSearch());
        
        etSearchSku.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
                return true;
            }
            return false;
        });
    }

    /**
     * Case-insensitive substring match on goods code, then goods name, over rows in list order.
     * Only the first hit is scrolled to, so repeating a keyword always lands on the same row. For
     * example, the keyword "ab" matches a row whose code is "XAB01". The keyword is trimmed, and
     * an empty keyword only shows a toast.
     */
    private void performSearch() {
        String keyword = etSearchSku.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort("请输入搜索内容");
            return;
        }

        String lowerKeyword = keyword.toLowerCase();
        for (int i = 0; i < printItemList.size(); i++) {
            PrintItem item = printItemList.get(i);
            boolean matched = (item.getGoodsCode() != null && item.getGoodsCode().toLowerCase().contains(lowerKeyword))
                    || (item.getGoodsName() != null && item.getGoodsName().toLowerCase().contains(lowerKeyword));

            if (matched) {
                rvPrintList.scrollToPosition(i);
                return;
            }
        }

        ToastUtils.showShort("未找到匹配的商品");
    }

    private void initRecyclerView() {
        adapter = new PrintListAdapter(printItemList);
        rvPrintList.setLayoutManager(new LinearLayoutManager(this));
        rvPrintList.setAdapter(adapter);

        // Only the delete and preview icons raise child clicks. Preview hands the row and the
        // current defaultTemplate to PrintPreviewActivity; while details are still loading, the
        // template carries whatever fields it has at that moment.
        adapter.addChildClickViewIds(R.id.iv_delete, R.id.iv_preview);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    deletePrintItem(position);
                } else if (view.getId() == R.id.iv_preview) {
                    PrintItem item = printItemList.get(position);
                    Intent intent = new Intent(PrintListActivity.this, PrintPreviewActivity.class);
                    intent.putExtra("extra_print_item", item);
                    intent.putExtra("extra_print_template", defaultTemplate);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fetches the shop's template list, takes the first entry whose isDefault is "1", converts it
     * and hands off to loadTemplateDetails, which finishes the chain. Every other outcome falls
     * back to createDefaultTemplate and runs the tail here: no default, no data, a bad status, an
     * entry dropped by conversion, or a failed request. In that tail, pending batch rows take
     * priority, and otherwise listed rows are refreshed when reloadGoodsInfo is true.
     */
    private void loadDefaultTemplate(boolean reloadGoodsInfo) {
        baseShowLoading("加载默认模板...");
        NetworkUtils.getBluetoothPrintTemplateList(UserManager.getSYUserShopCode(), new NetworkUtils.ApiCallback<BluetoothPrintTemplateListEntity>() {
            @Override
            public void onSuccess(BluetoothPrintTemplateListEntity body) {
                baseHideLoading();
                if (body != null && body.getStatus() == 1) {
                    if (body.getData() != null && !body.getData().isEmpty()) {
                        BluetoothPrintTemplateEntity defaultTemplateEntity = null;
                        for (BluetoothPrintTemplateEntity template : body.getData()) {
                            if ("1".equals(template.getIsDefault())) {
                                defaultTemplateEntity = template;
                                break;
                            }
                        }
                        if (defaultTemplateEntity != null) {
                            // convertToPrintTemplateList drops entries with printType "1", so a
                            // default entry of that type yields an empty list and lands on the
                            // built-in template.
                            List<PrintTemplate> list = convertToPrintTemplateList(Collections.singletonList(defaultTemplateEntity));
                            if (!list.isEmpty()) {
                                defaultTemplate = list.get(0);
                                LogUtils.i("已加载默认模板: " + defaultTemplate.getName());
                                loadTemplateDetails(defaultTemplate.getId(), reloadGoodsInfo);
                                // Returning skips the batch/reload tail below, because
                                // loadTemplateDetails runs the same tail once the field details
                                // arrive.
                                return;
                            }
                            else{
                                defaultTemplate = createDefaultTemplate();
                            }
                        } else {
                            LogUtils.i("未找到默认模板，使用系统默认模板");
                            defaultTemplate = createDefaultTemplate();
                        }
                    } else {
                        LogUtils.i("没有模板数据，使用系统默认模板");
                        defaultTemplate = createDefaultTemplate();
                    }
                } else {
                    LogUtils.w("加载默认模板失败，使用系统默认模板");
                    defaultTemplate = createDefaultTemplate();
                }
                
                // Batch rows win over a reload because they are not listed yet;
                // loadBatchPendingItems empties the pending list, so this branch drains them only
                // once.
                if (isBatchMode && !pendingBatchItems.isEmpty()) {
                    loadBatchPendingItems();
                } else if (reloadGoodsInfo && printItemList != null && !printItemList.isEmpty()) {
                    LogUtils.i("模板加载完成，重新获取商品信息");
                    reloadGoodsAdditionalFieldsForExistingItems();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
                LogUtils.e("加载默认模板失败", e);
                // A failed request gets the same built-in fallback and the same tail as a bad
                // response, so batch rows are still listed without a server template.
                defaultTemplate = createDefaultTemplate();
                
                
                if (isBatchMode && !pendingBatchItems.isEmpty()) {
                    loadBatchPendingItems();
                } else if (reloadGoodsInfo && printItemList != null && !printItemList.isEmpty()) {
                    LogUtils.i("模板加载失败，但仍尝试重新获取商品信息");
                    reloadGoodsAdditionalFieldsForExistingItems();
                }
            }
        });
    }

    /**
     * Startup entry point; no reload, since only pending batch rows exist at that moment.
     */
    private void loadDefaultTemplate() {
        loadDefaultTemplate(false);
    }

    /**
     * Built-in fallback of 40 x 30 mm with a 2 mm gap and no fields; at 8 dots per mm that is 320
     * dots across. Its id "default" makes loadTemplateDetails skip the network, and its empty
     * field list is what printSingleLabelTSPL checks before choosing printDefaultLabel.
     */
    private PrintTemplate createDefaultTemplate() {
        PrintTemplate template = new PrintTemplate();
        template.setId("default");
        template.setName("默认模板");
        template.setPaperWidth(40f);
        template.setPaperHeight(30f);
        template.setPaperSpacing(2f);
        template.setDefault(true);
        return template;
    }

    /**
     * Fetches per-field layout for a server template and replaces the fields on defaultTemplate.
     * It then runs the same batch/reload tail as loadDefaultTemplate, on success and on failure
     * alike. An empty id or "default" skips the request and only performs the reload, so pending
     * batch rows are not drained on that path.
     */
    private void loadTemplateDetails(String templateId, boolean reloadGoodsInfo) {
        if (TextUtils.isEmpty(templateId) || "default".equals(templateId)) {
            if (reloadGoodsInfo && printItemList != null && !printItemList.isEmpty()) {
                reloadGoodsAdditionalFieldsForExistingItems();
            }
            return;
        }

      
        NetworkUtils.getBluetoothPrintTemplateDetail(templateId, new NetworkUtils.ApiCallback<BluetoothPrintTemplateDetailResponse>() {
            @Override
            public void onSuccess(BluetoothPrintTemplateDetailResponse body) {
                if (body != null && body.getStatus() == 1 && body.getData() != null) {
                    List<BluetoothPrintDetailEntity.Data> details = body.getData().getDetails();
                    // Fields are written to whatever defaultTemplate holds when the response
                    // arrives. With no details in the response, the fields parsed from
                    // templateContent by convertToPrintTemplateList stay in place.
                    if (details != null && defaultTemplate != null) {
                        List<PrintField> fields = new ArrayList<>();
                        for (BluetoothPrintDetailEntity.Data detail : details) {
                            PrintField field = mapDetailToField(detail);
                            fields.add(field);
                        }
                        defaultTemplate.setFields(fields);
                        LogUtils.i("模板打印项加载完成，共 " + fields.size() + " 项");
                    }
                }
                
                if (isBatchMode && !pendingBatchItems.isEmpty()) {
                    loadBatchPendingItems();
                } else if (reloadGoodsInfo && printItemList != null && !printItemList.isEmpty()) {
                    reloadGoodsAdditionalFieldsForExistingItems();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                LogUtils.e("加载模板打印项失败", e);
                
                if (isBatchMode && !pendingBatchItems.isEmpty()) {
                    loadBatchPendingItems();
                } else if (reloadGoodsInfo && printItemList != null && !printItemList.isEmpty()) {
                    reloadGoodsAdditionalFieldsForExistingItems();
                }
            }
        });
    }

    /**
     * Turns one server detail row into a PrintField. Numeric flags use 1 for true, so any other
     * value, including 0, 2 or a negative number, reads as false. Sizes, margins and barcode
     * settings are copied unchanged; margins are in millimetres and are multiplied by 8 when laid
     * out.
     */
    private PrintField mapDetailToField(BluetoothPrintDetailEntity.Data detail) {
        PrintField field = new PrintField();
        field.setId(String.valueOf(detail.getId()));
        
        // 1 = barcode, 2 = QR code, 0 = text
        if ("1".equals(detail.getType())) {
            field.setType(1);
        } else if ("2".equals(detail.getType())) {
            field.setType(2);
        } else {
            field.setType(0);
        }
        
        field.setFieldName(detail.getTitle());
        field.setContentType(detail.getPrintContent());
        
        // Content type 1 stores the bound content as literal text, which getFieldValue returns
        // before looking at any binding. Any other type stores it as a data key such as
        // "goodsCode" or "fjsx1Name".
        if (detail.getPrintContent() == 1) {
            field.setFixedText(detail.getBoundContent());
        } else {
            field.setBindField(detail.getBoundContent());
        }
        
        // Bold later means a default scale of 2.0 instead of 1.0 in printLabelWithTemplateFields,
        // unless titleSize or contentSize is positive.
        field.setBold(detail.getFontMagnification() == 1);
        field.setFixedPosition(detail.getIsFixedPosition() == 1);
        field.setAlign(detail.getAlignment());
        field.setAutoWrap(detail.getAutoWrap() == 1);
        field.setTopMargin(detail.getTopMargin());
        field.setLeftMargin(detail.getLeftMargin());
        field.setBarcodeHeight(detail.getBarcodeHeight());
        field.setLineBreak(detail.getIsLineBreak() == 1);
        field.setMultiLine(detail.getIsMultiLine() == 1);
        field.setBarcodeFormat(detail.getBarcodeFormat());
        field.setBottomMargin(detail.getBottomMargin());
        field.setTitleSize(detail.getTitleSize());
        field.setContentSize(detail.getContentSize());
        
        return field;
    }

    /**
     * Drop-down menu whose actions are chosen by row position, so the order of optionList must
     * match the position checks in the click listener: 0 selects a template, 1 opens template
     * management.
     */
    private void showMorePopup(View anchorView) {
        List<String> optionList = new ArrayList<>();
        optionList.add("选择模板");
        optionList.add("编辑模板");
        EasyPopup popup = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event120)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rvDocEvent = popup.findViewById(R.id.rv_doc_event);
        rvDocEvent.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.item_print_template_event, optionList) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                holder.setText(R.id.tv_event, s);
                // Hides the divider under the last option. getItemPosition finds the row by its
                // text, so the option labels must stay distinct.
                holder.setGone(R.id.view_event_line, getItemPosition(s) == getData().size() - 1);
                ImageView iv_event_icon = holder.getView(R.id.iv_event_icon);
                if ("选择模板".equals(s)) {
                    iv_event_icon.setImageResource(R.mipmap.img_tm_printer2);
                } else if ("编辑模板".equals(s)) {
                    iv_event_icon.setImageResource(R.mipmap.img_tm_bjmb);
                }
            }
        };
        rvDocEvent.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                popup.dismiss();
                if (position == 0) {
                    selectTemplate();
                } else if (position == 1) {
                    editTemplate();
                }
            }
        });
        popup.showAsDropDown(anchorView, -ConvertUtils.dp2px(56), 0);
    }

    /**
     * Loads the full template list again, keeps the raw entities in bluetoothTemplateList and
     * opens a chooser with the current template's id marked. A pick switches defaultTemplate at
     * once and asks the server to mark the matching entity as default. It then reloads field
     * details with reloadGoodsInfo true, so listed rows refetch attributes for the new bindings.
     */
    private void selectTemplate() {
        baseShowLoading("加载模板列表...");
        NetworkUtils.getBluetoothPrintTemplateList(UserManager.getSYUserShopCode(), new NetworkUtils.ApiCallback<BluetoothPrintTemplateListEntity>() {
            @Override
            public void onSuccess(BluetoothPrintTemplateListEntity body) {
                baseHideLoading();
                if (body != null && body.getStatus() == 1) {
                    if (body.getData() != null && !body.getData().isEmpty()) {
                        bluetoothTemplateList = body.getData();
                        
                        List<PrintTemplate> templateList = convertToPrintTemplateList(body.getData());
                        
                        String currentDefaultId = defaultTemplate != null ? defaultTemplate.getId() : null;
                        
                        BottomTemplateSelectPopupWindow popupWindow = new BottomTemplateSelectPopupWindow(
                                PrintListActivity.this, templateList, currentDefaultId);
                        popupWindow.setOnTemplateSelectedListener(new BottomTemplateSelectPopupWindow.OnTemplateSelectedListener() {
                            @Override
                            public void onTemplateSelected(PrintTemplate template) {
                                // The local switch does not wait for updateTemplateAsDefault; if
                                // the server update fails, this template stays in use on this
                                // screen while the server keeps its old default.
                                defaultTemplate = template;
                                BluetoothPrintTemplateEntity selectedEntity = null;
                                if (bluetoothTemplateList != null) {
                                    for (BluetoothPrintTemplateEntity entity : bluetoothTemplateList) {
                                        // Matching is by id against every raw entity, including
                                        // printType "1" entries the chooser never shows; no match
                                        // only produces a toast.
                                        if (template.getId() != null && template.getId().equals(entity.getId())) {
                                            selectedEntity = entity;
                                            break;
                                        }
                                    }
                                }
                                
                                if (selectedEntity != null) {
                                    updateTemplateAsDefault(selectedEntity);
                                } else {
                                    ToastUtils.showShort("已选择模板: " + template.getName());
                                }
                                
                                loadTemplateDetails(template.getId(), true);
                            }
                        });
                        new XPopup.Builder(PrintListActivity.this).asCustom(popupWindow).show();
                    } else {
                        ToastUtils.showShort("暂无模板数据");
                    }
                } else {
                    String message = body != null ? body.getMessage() : "获取模板列表失败";
                    ToastUtils.showShort(message);
                    LogUtils.e("获取模板列表失败: status=" + (body != null ? body.getStatus() : "null"));
                }
            }
            
            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
                ToastUtils.showShort("获取模板列表失败: " + (e.getMessage() != null ? e.getMessage() : "网络错误"));
                LogUtils.e("获取模板列表失败", e);
            }
        });
    }

    /**
     * Skips entries with printType "1" and copies size, gap, default flag, barcode format and
     * printType. From templateContent only each field's fieldName, bindField and fixedText are
     * read; the rest of a field's layout comes later from loadTemplateDetails. Barcode height is
     * the JSON value when it is positive, and 50 in every other case.
     */
    private List<PrintTemplate> convertToPrintTemplateList(List<BluetoothPrintTemplateEntity> entityList) {
        List<PrintTemplate> templateList = new ArrayList<>();
        if (entityList != null && !entityList.isEmpty()) {
            for (BluetoothPrintTemplateEntity entity : entityList) {
                String printType = entity.getPrintType();
                if ("1".equals(printType)) {
                    continue;
                }
                
                PrintTemplate template = new PrintTemplate();
                template.setId(entity.getId());
                template.setName(entity.getTemplateName() != null ? entity.getTemplateName() : "");
                template.setPaperWidth(entity.getWidth());
                template.setPaperHeight(entity.getHeight());
                template.setPaperSpacing(entity.getInterval());
                template.setDefault("1".equals(entity.getIsDefault()));
                template.setBarcodeFormat(entity.getBarcodeFormat());
                template.setPrintType(printType);
                
                if (!TextUtils.isEmpty(entity.getTemplateContent())) {
                    try {
                        // A parse failure is caught below; the template is still listed, with
                        // barcode height 50 and no fields taken from the JSON.
                        JSONObject templateJson = JSON.parseObject(entity.getTemplateContent());
                        if (templateJson != null) {
                            JSONArray fieldsArray = templateJson.getJSONArray("fields");
                            List<PrintField> fields = new ArrayList<>();
                            if (fieldsArray != null) {
                                for (int i = 0; i < fieldsArray.size(); i++) {
                                    JSONObject fieldJson = fieldsArray.getJSONObject(i);
                                    PrintField field = new PrintField();
                                    field.setFieldName(fieldJson.getString("fieldName"));
                                    field.setBindField(fieldJson.getString("bindField"));
                                    field.setFixedText(fieldJson.getString("fixedText"));
                                    fields.add(field);
                                }
                            }
                            template.setFields(fields);
                            
                            if (templateJson.containsKey("barcodeHeight")) {
                                Integer barcodeHeight = templateJson.getInteger("barcodeHeight");
                                // Example: a barcodeHeight of 80 keeps 80, while 0, a negative
                                // number or null becomes 50.
                                if (barcodeHeight != null && barcodeHeight > 0) {
                                    template.setBarcodeHeight(barcodeHeight);
                                } else {
                                    template.setBarcodeHeight(50);
                                }
                            } else {
                                template.setBarcodeHeight(50);
                            }
                        } else {
                            LogUtils.w("解析模板内容为空，使用默认值");
                            template.setBarcodeHeight(50);
                        }
                    } catch (Exception e) {
                        LogUtils.e("解析模板字段失败", e);
                        template.setBarcodeHeight(50);
                    }
                } else {
                    template.setBarcodeHeight(50);
                }
                
                templateList.add(template);
            }
        }
        return templateList;
    }

    /**
     * Request code 300; onActivityResult reloads the default template when this screen is returned
     * to with RESULT_OK.
     */
    private void editTemplate() {
        Intent intent = new Intent(this, TemplateManageActivity.class);
        startActivityForResult(intent, 300);
    }

    /**
     * Adds rows for one goods code after filling their additionalFields from getGoodsDtlApp; used
     * for goods-picker results and for each batch group. The request is made only when spdm is set
     * and the current template binds at least one detail-backed field. In every other case, and on
     * a bad response or a failure, the rows are added without extra values, so no path loses a
     * row.
     */
    private void loadGoodsAdditionalFieldsAndValues(List<PrintItem> printItems, String spdm) {
        if (TextUtils.isEmpty(spdm)) {
            for (PrintItem item : printItems) {
                addPrintItem(item);
            }
            return;
        }

        List<String> additionalFields = new ArrayList<>();
        if (defaultTemplate != null && defaultTemplate.getFields() != null) {
            LogUtils.i("模板字段数: " + defaultTemplate.getFields().size());
            for (PrintField field : defaultTemplate.getFields()) {
                String bindField = field.getBindField();
                LogUtils.i("检查字段: bindField=" + bindField + ", fieldName=" + field.getFieldName());
                // tm1 to tm3 here only decide whether a fetch is needed;
                // storeAdditionalFieldValues writes BZSJ, SJ1 to SJ4 and tm1 to tm3 whenever it
                // runs, whichever fields were asked for.
                if (!TextUtils.isEmpty(bindField) && 
                    (bindField.startsWith("fjsx") || 
                     bindField.startsWith("byzd") ||
                     bindField.equals("BZSJ") ||
                     bindField.equals("SJ1") ||
                     bindField.equals("SJ2") ||
                     bindField.equals("SJ3") || 
                     bindField.equals("SJ4")||
                     bindField.equals("tm1")||
                     bindField.equals("tm2")||
                     bindField.equals("tm3"))){
                    // Keeps the list distinct, in template field order; two template fields bound
                    // to the same key share one entry.
                    if (!additionalFields.contains(bindField)) {
                        additionalFields.add(bindField);
                        LogUtils.i("添加需要加载的附加属性字段: " + bindField);
                    }
                }
            }
        } else {
            LogUtils.w("模板为空或没有字段配置");
        }
        
        LogUtils.i("需要加载的附加属性字段数: " + additionalFields.size() + ", spdm=" + spdm);

        if (additionalFields.isEmpty()) {
            LogUtils.w("没有需要加载的附加属性字段，直接添加打印项");
            for (PrintItem item : printItems) {
                addPrintItem(item);
            }
            return;
        }

        baseShowLoading("");
        LogUtils.i("调用 getGoodsDtlApp 接口，spdm=" + spdm);
        NetworkUtils.getGoodsDtlApp(spdm, new NetworkUtils.ApiCallback<GoodsDtlAppEntity>() {
            @Override
            public void onSuccess(GoodsDtlAppEntity entity) {
                baseHideLoading();
                LogUtils.i("getGoodsDtlApp 接口返回: status=" + (entity != null ? entity.getStatus() : "null") + 
                          ", data=" + (entity != null && entity.getData() != null ? "not null" : "null"));
                if (entity != null && entity.getStatus() == 1 && entity.getData() != null) {
                    GoodsDtlAppEntity.DataDTO data = entity.getData();
                    LogUtils.i("商品附加属性数据: fjsx1_sxmc=" + data.getFjsx1_sxmc() + 
                              ", fjsx2_sxmc=" + data.getFjsx2_sxmc());
                    
                    for (PrintItem item : printItems) {
                        // Each row gets its own map, so a later change to one row's values never
                        // shows up on another row of the same goods.
                        Map<String, String> additionalFieldValues = new HashMap<>();
                        storeAdditionalFieldValues(data, additionalFields, additionalFieldValues);
                        LogUtils.i("PrintItem 附加属性值设置完成，共 " + additionalFieldValues.size() + " 个字段: " + additionalFieldValues.toString());
                        item.setAdditionalFields(additionalFieldValues);
                        addPrintItem(item);
                    }
                } else {
                    LogUtils.w("接口返回数据无效: response=" + (entity == null ? "null" : "not null") + 
                              ", status=" + (entity != null ? entity.getStatus() : "null"));
                    for (PrintItem item : printItems) {
                        addPrintItem(item);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
                LogUtils.e("获取商品附加属性失败", e);
                for (PrintItem item : printItems) {
                    addPrintItem(item);
                }
            }
        });
    }

    /**
     * Groups the parked batch rows by goods code in first-seen order, then calls
     * loadGoodsAdditionalFieldsAndValues once per group. Rows without a code share the "" group,
     * which that method adds without a request. Example: rows A-red, B-blue and A-blue become
     * group A with A-red and A-blue, and group B with B-blue, so two detail requests are made.
     */
    private void loadBatchPendingItems() {
        if (pendingBatchItems.isEmpty()) {
            return;
        }
        
        LinkedHashMap<String, List<PrintItem>> groupedItems = new LinkedHashMap<>();
        for (PrintItem item : pendingBatchItems) {
            String spdm = item.getGoodsCode() != null ? item.getGoodsCode() : "";
            if (!groupedItems.containsKey(spdm)) {
                groupedItems.put(spdm, new ArrayList<>());
            }
            groupedItems.get(spdm).add(item);
        }
        
        // Clearing before any request starts means a second template load finds nothing pending
        // and cannot list the same rows twice.
        pendingBatchItems.clear();
        
        LogUtils.i("批量模式加载附加字段，共 " + groupedItems.size() + " 个商品分组");
        
        for (Map.Entry<String, List<PrintItem>> entry : groupedItems.entrySet()) {
            String spdm = entry.getKey();
            List<PrintItem> itemsForGoods = entry.getValue();
            loadGoodsAdditionalFieldsAndValues(itemsForGoods, spdm);
        }
    }
    
    /**
     * Fills additionalFieldValues from one goods detail record for the requested bind fields. byzd
     * keys 3, 4, 5 and 8 are read from dedicated getters and stored under several alias keys, so
     * getFieldValue finds the value whether a template binds "byzd3", "byzd3Name" or "byzd3_sxmc";
     * other byzd indexes store nothing. The remaining keys go through
     * getAdditionalFieldValueFromGoodsDtlApp. The fixed BZSJ, SJ and tm keys are written at the
     * end regardless.
     */
    private void storeAdditionalFieldValues(GoodsDtlAppEntity.DataDTO data, List<String> additionalFields,
                                              Map<String, String> additionalFieldValues) {
        for (String field : additionalFields) {
            if (field.startsWith("byzd")) {
                // The index is what remains after removing "byzd" and a trailing "Name", so
                // "byzd3Name" gives "3". A key like "byzd3_sxmc" leaves "3_sxmc", which fails to
                // parse; the failure is logged and nothing is stored.
                String byzdIndexStr = field.replace("byzd", "");
                if (byzdIndexStr.endsWith("Name")) {
                    byzdIndexStr = byzdIndexStr.replace("Name", "");
                }
                try {
                    int byzdIndex = Integer.parseInt(byzdIndexStr);
                    switch (byzdIndex) {
                        case 3:
                            String ppdmSxdm = CommonUtils.getString(data.getPpdm_sxdm());
                            String ppdmSxmc = CommonUtils.getString(data.getPpdm_sxmc());
                            // Only non-empty values are stored, so to getFieldValue an absent key
                            // and an empty value look the same.
                            if (!TextUtils.isEmpty(ppdmSxdm)) {
                                additionalFieldValues.put("ppdm_sxdm", ppdmSxdm);
                                additionalFieldValues.put("byzd3", ppdmSxdm);
                            }
                            if (!TextUtils.isEmpty(ppdmSxmc)) {
                                additionalFieldValues.put("ppdm_sxmc", ppdmSxmc);
                                additionalFieldValues.put("byzd3Name", ppdmSxmc);
                                additionalFieldValues.put("byzd3_sxmc", ppdmSxmc);
                            }
                            LogUtils.i("设置品牌信息: ppdm_sxdm=" + ppdmSxdm + ", ppdm_sxmc=" + ppdmSxmc);
                            break;
                        case 4:
                            String dldmSxdm = CommonUtils.getString(data.getDldm_sxdm());
                            String dldmSxmc = CommonUtils.getString(data.getDldm_sxmc());
                            if (!TextUtils.isEmpty(dldmSxdm)) {
                                additionalFieldValues.put("dldm_sxdm", dldmSxdm);
                                additionalFieldValues.put("byzd4", dldmSxdm);
                            }
                            if (!TextUtils.isEmpty(dldmSxmc)) {
                                additionalFieldValues.put("dldm_sxmc", dldmSxmc);
                                additionalFieldValues.put("byzd4Name", dldmSxmc);
                                additionalFieldValues.put("byzd4_sxmc", dldmSxmc);
                            }
                            LogUtils.i("设置大类信息: dldm_sxdm=" + dldmSxdm + ", dldm_sxmc=" + dldmSxmc);
                            break;
                        case 5:
                            String jjdmSxdm = CommonUtils.getString(data.getJjdm_sxdm());
                            String jjdmSxmc = CommonUtils.getString(data.getJjdm_sxmc());
                            if (!TextUtils.isEmpty(jjdmSxdm)) {
                                additionalFieldValues.put("jjdm_sxdm", jjdmSxdm);
                                additionalFieldValues.put("byzd5", jjdmSxdm);
                            }
                            if (!TextUtils.isEmpty(jjdmSxmc)) {
                                additionalFieldValues.put("jjdm_sxmc", jjdmSxmc);
                                additionalFieldValues.put("byzd5Name", jjdmSxmc);
                                additionalFieldValues.put("byzd5_sxmc", jjdmSxmc);
                            }
                            LogUtils.i("设置季节信息: jjdm_sxdm=" + jjdmSxdm + ", jjdm_sxmc=" + jjdmSxmc);
                            break;
                        case 8:
                            String yearCode = CommonUtils.getString(data.getYearCode());
                            if (!TextUtils.isEmpty(yearCode)) {
                                additionalFieldValues.put("yearCode", yearCode);
                                additionalFieldValues.put("byzd8", yearCode);
                                additionalFieldValues.put("byzd8Name", yearCode);
                            }
                            LogUtils.i("设置年份信息: yearCode=" + yearCode);
                            break;
                    }
                } catch (NumberFormatException e) {
                    LogUtils.e("解析 byzd 字段索引失败: bindField=" + field, e);
                }
                // byzd keys never reach the generic lookup below.
                continue;
            }
            // fjsx values are stored twice, under the key itself and under its _sxmc form.
            // "fjsx2Name" also gets "fjsx2_sxmc". "fjsx2" has no "Name", so _sxmc is appended and
            // it gets "fjsx2_sxmc" too. Keys like BZSJ get "" from this lookup and are covered by
            // the tail below.
            String value = getAdditionalFieldValueFromGoodsDtlApp(data, field);
            LogUtils.i("获取附加属性值: bindField=" + field + ", value=" + value);
            if (!TextUtils.isEmpty(value)) {
                String convertedField = field.replace("Name", "_sxmc");
                if (field.equals(convertedField)) {
                    convertedField = field + "_sxmc";
                }
                additionalFieldValues.put(convertedField, value);
                additionalFieldValues.put(field, value);
                LogUtils.i("设置附加属性值: bindField=" + field + ", storageKey=" + convertedField + ", value=" + value);
            } else {
                LogUtils.w("附加属性值为空: bindField=" + field);
            }
        }
        // Written on every call, not only when the template binds these keys; empty values are
        // left out.
        putIfNotEmpty(additionalFieldValues, "BZSJ", CommonUtils.getString(data.getBzsj()));
        putIfNotEmpty(additionalFieldValues, "SJ1", CommonUtils.getString(data.getSj1()));
        putIfNotEmpty(additionalFieldValues, "SJ2", CommonUtils.getString(data.getSj2()));
        putIfNotEmpty(additionalFieldValues, "SJ3", CommonUtils.getString(data.getSj3()));
        putIfNotEmpty(additionalFieldValues, "SJ4", CommonUtils.getString(data.getSj4()));
        putIfNotEmpty(additionalFieldValues, "tm1", CommonUtils.getString(data.getTm1()));
        putIfNotEmpty(additionalFieldValues, "tm2", CommonUtils.getString(data.getTm2()));
        putIfNotEmpty(additionalFieldValues, "tm3", CommonUtils.getString(data.getTm3()));
    }

    /**
     * Leaves out null or empty values, matching how the rest of the map is filled.
     */
    private void putIfNotEmpty(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    /**
     * Resolves an fjsx or byzd bind key to a display value. The index is the key minus its prefix
     * and any "Name", so "fjsx12Name" gives 12 and reads getFjsx12_sxmc. fjsx covers 1 to 16; byzd
     * covers 3, 4, 5 and 8, preferring the _sxmc value and falling back to _sxdm for 3 to 5. Null
     * data, an empty key, another prefix, a non-numeric index or an index outside these sets
     * returns "" instead of throwing.
     */
    private String getAdditionalFieldValueFromGoodsDtlApp(GoodsDtlAppEntity.DataDTO data, String bindField) {
        if (data == null || TextUtils.isEmpty(bindField)) {
            LogUtils.w("getAdditionalFieldValueFromGoodsDtlApp: data 或 bindField 为空");
            return "";
        }
        
        String fieldPrefix = "fjsx";
        String fieldName = "";
        
        if (bindField.startsWith("fjsx")) {
            fieldName = bindField.replace("fjsx", "");
        } else if (bindField.startsWith("byzd")) {
            fieldPrefix = "byzd";
            fieldName = bindField.replace("byzd", "");
        } else {
            LogUtils.w("不支持的附加属性字段前缀: bindField=" + bindField);
            return "";
        }
        
        if (fieldName.endsWith("Name")) {
            fieldName = fieldName.replace("Name", "");
        }
        
        try {
            int index = Integer.parseInt(fieldName);
            LogUtils.i("解析附加属性索引: bindField=" + bindField + ", prefix=" + fieldPrefix + ", index=" + index);
            String value = "";
            
            if ("byzd".equals(fieldPrefix)) {
                switch (index) {
                    case 3:
                        value = CommonUtils.getString(data.getPpdm_sxmc());
                        if (TextUtils.isEmpty(value)) {
                            value = CommonUtils.getString(data.getPpdm_sxdm());
                        }
                        LogUtils.i("获取品牌信息: byzd3 -> ppdm_sxmc=" + data.getPpdm_sxmc() + ", ppdm_sxdm=" + data.getPpdm_sxdm() + ", 返回值=" + value);
                        break;
                    case 4:
                        value = CommonUtils.getString(data.getDldm_sxmc());
                        if (TextUtils.isEmpty(value)) {
                            value = CommonUtils.getString(data.getDldm_sxdm());
                        }
                        LogUtils.i("获取大类信息: byzd4 -> dldm_sxmc=" + data.getDldm_sxmc() + ", dldm_sxdm=" + data.getDldm_sxdm() + ", 返回值=" + value);
                        break;
                    case 5:
                        value = CommonUtils.getString(data.getJjdm_sxmc());
                        if (TextUtils.isEmpty(value)) {
                            value = CommonUtils.getString(data.getJjdm_sxdm());
                        }
                        LogUtils.i("获取季节信息: byzd5 -> jjdm_sxmc=" + data.getJjdm_sxmc() + ", jjdm_sxdm=" + data.getJjdm_sxdm() + ", 返回值=" + value);
                        break;
                    case 8:
                        value = CommonUtils.getString(data.getYearCode());
                        LogUtils.i("获取年份信息: byzd8 -> yearCode=" + value);
                        break;
                    default:
                        LogUtils.w("byzd 字段索引暂不支持: index=" + index);
                        return "";
                }
                LogUtils.i("获取 byzd 附加属性值成功: bindField=" + bindField + ", index=" + index + ", value=" + value);
                return value;
            }
            
            // Each fjsx index reads only its _sxmc getter; there is no fallback to a code value as
            // in the byzd branch above.
            switch (index) {
                case 1:
                    value = CommonUtils.getString(data.getFjsx1_sxmc());
                    break;
                case 2:
                    value = CommonUtils.getString(data.getFjsx2_sxmc());
                    break;
                case 3:
                    value = CommonUtils.getString(data.getFjsx3_sxmc());
                    break;
                case 4:
                    value = CommonUtils.getString(data.getFjsx4_sxmc());
                    break;
                case 5:
                    value = CommonUtils.getString(data.getFjsx5_sxmc());
                    break;
                case 6:
                    value = CommonUtils.getString(data.getFjsx6_sxmc());
                    break;
                case 7:
                    value = CommonUtils.getString(data.getFjsx7_sxmc());
                    break;
                case 8:
                    value = CommonUtils.getString(data.getFjsx8_sxmc());
                    break;
                case 9:
                    value = CommonUtils.getString(data.getFjsx9_sxmc());
                    break;
                case 10:
                    value = CommonUtils.getString(data.getFjsx10_sxmc());
                    break;
                case 11:
                    value = CommonUtils.getString(data.getFjsx11_sxmc());
                    break;
                case 12:
                    value = CommonUtils.getString(data.getFjsx12_sxmc());
                    break;
                case 13:
                    value = CommonUtils.getString(data.getFjsx13_sxmc());
                    break;
                case 14:
                    value = CommonUtils.getString(data.getFjsx14_sxmc());
                    break;
                case 15:
                    value = CommonUtils.getString(data.getFjsx15_sxmc());
                    break;
                case 16:
                    value = CommonUtils.getString(data.getFjsx16_sxmc());
                    break;
                default:
                    LogUtils.w("附加属性索引超出范围: index=" + index);
                    return "";
            }
            LogUtils.i("获取附加属性值成功: bindField=" + bindField + ", index=" + index + ", value=" + value);
            return value;
        } catch (NumberFormatException e) {
            LogUtils.e("解析附加属性字段索引失败: bindField=" + bindField, e);
            return "";
        }
    }

    /**
     * Entry point from the SKU popup. The goods code of the first row is used for the whole list,
     * so all selected SKUs must belong to one goods; a missing code adds the rows as they are.
     */
    private void loadGoodsAdditionalFieldValues(List<PrintItem> printItems) {
        if (printItems == null || printItems.isEmpty()) {
            return;
        }
        
        String spdm = printItems.get(0) != null ? printItems.get(0).getGoodsCode() : null;
        if (TextUtils.isEmpty(spdm)) {
            for (PrintItem item : printItems) {
                addPrintItem(item);
            }
            return;
        }

        loadGoodsAdditionalFieldValues(printItems, spdm);
    }

    /**
     * Same flow as loadGoodsAdditionalFieldsAndValues without its logging, except that the trigger
     * list lacks tm1 to tm3. When the only detail-backed bindings in a template are tm fields,
     * these rows are added without a fetch.
     */
    private void loadGoodsAdditionalFieldValues(List<PrintItem> printItems, String spdm) {
        if (printItems == null || printItems.isEmpty() || TextUtils.isEmpty(spdm)) {
            for (PrintItem item : printItems) {
                addPrintItem(item);
            }
            return;
        }

        List<String> additionalFields = new ArrayList<>();
        if (defaultTemplate != null && defaultTemplate.getFields() != null) {
            for (PrintField field : defaultTemplate.getFields()) {
                String bindField = field.getBindField();
                if (!TextUtils.isEmpty(bindField) && 
                    (bindField.startsWith("fjsx") || 
                     bindField.startsWith("byzd")||
                     bindField.equals("BZSJ")||
                     bindField.equals("SJ1")||
                     bindField.equals("SJ2")||
                     bindField.equals("SJ3")||
                      bindField.equals("SJ4"))) {
                    if (!additionalFields.contains(bindField)) {
                        additionalFields.add(bindField);
                    }
                }
            }
        }

        if (additionalFields.isEmpty()) {
            for (PrintItem item : printItems) {
                addPrintItem(item);
            }
            return;
        }

        baseShowLoading("");
        NetworkUtils.getGoodsDtlApp(spdm, new NetworkUtils.ApiCallback<GoodsDtlAppEntity>() {
            @Override
            public void onSuccess(GoodsDtlAppEntity entity) {
                baseHideLoading();
                if (entity != null && entity.getStatus() == 1 && entity.getData() != null) {
                    GoodsDtlAppEntity.DataDTO data = entity.getData();
                    for (PrintItem item : printItems) {
                        Map<String, String> additionalFieldValues = new HashMap<>();
                        storeAdditionalFieldValues(data, additionalFields, additionalFieldValues);
                        item.setAdditionalFields(additionalFieldValues);
                        addPrintItem(item);
                    }
                } else {
                    for (PrintItem item : printItems) {
                        addPrintItem(item);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
                LogUtils.e("获取商品附加属性值失败", e);
                for (PrintItem item : printItems) {
                    addPrintItem(item);
                }
            }
        });
    }

    /**
     * Refreshes the additionalFields of listed rows after the template changes, since the set of
     * bound keys may differ. A template with no detail-backed bindings clears every row's map.
     * Otherwise one request goes out per distinct goods code, and each success overwrites the map
     * of every row with that code. A failed request leaves those rows' old values in place.
     */
    private void reloadGoodsAdditionalFieldsForExistingItems() {
        if (printItemList == null || printItemList.isEmpty()) {
            LogUtils.i("打印列表为空，无需重新加载附加属性值");
            return;
        }

        if (defaultTemplate == null) {
            LogUtils.w("模板为空，无法重新加载附加属性值");
            return;
        }

        List<String> additionalFields = new ArrayList<>();
        if (defaultTemplate.getFields() != null) {
            for (PrintField field : defaultTemplate.getFields()) {
                String bindField = field.getBindField();
                if (!TextUtils.isEmpty(bindField) && 
                    (bindField.startsWith("fjsx") || 
                     bindField.startsWith("byzd")||
                     bindField.equals("BZSJ")||
                     bindField.equals("SJ1")||
                     bindField.equals("SJ2")||
                     bindField.equals("SJ3")||
                     bindField.equals("SJ4"))) {
                    if (!additionalFields.contains(bindField)) {
                        additionalFields.add(bindField);
                    }
                }
            }
        }

        // Clearing stops values fetched for the previous template from staying in the rows.
        if (additionalFields.isEmpty()) {
            LogUtils.i("新模板没有附加属性字段，清空已存在项的附加属性值");
            for (PrintItem item : printItemList) {
                item.setAdditionalFields(new HashMap<>());
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }

        // A HashSet gives one request per goods code, however many colour and size rows share it;
        // rows without a code are left untouched.
        Set<String> goodsCodes = new HashSet<>();
        for (PrintItem item : printItemList) {
            if (!TextUtils.isEmpty(item.getGoodsCode())) {
                goodsCodes.add(item.getGoodsCode());
            }
        }

        // Rows exist but none has a goods code, so their maps are left as they are.
        if (goodsCodes.isEmpty()) {
            LogUtils.w("没有商品代码，无法重新加载附加属性值");
            return;
        }

        LogUtils.i("开始重新加载附加属性值，商品代码数: " + goodsCodes.size() + 
                   ", 需要加载的字段数: " + additionalFields.size());

        baseShowLoading("重新加载商品信息...");

        // counts finished requests so loading is hidden after the last one
        int[] completedCount = {0};
        // Success and failure both count toward totalCount, so the loading indicator hides and the
        // list redraws once, after the last response. Example: with three goods codes, the first
        // two callbacks only update rows, and the third hides loading and calls
        // notifyDataSetChanged.
        int totalCount = goodsCodes.size();
        
        for (String spdm : goodsCodes) {
            final String currentSpdm = spdm;
            final List<String> currentAdditionalFields = additionalFields;
            
            NetworkUtils.getGoodsDtlApp(currentSpdm, new NetworkUtils.ApiCallback<GoodsDtlAppEntity>() {
                @Override
                public void onSuccess(GoodsDtlAppEntity entity) {
                    completedCount[0]++;
                    if (entity != null && entity.getStatus() == 1 && entity.getData() != null) {
                        GoodsDtlAppEntity.DataDTO data = entity.getData();
                        for (PrintItem item : printItemList) {
                            if (currentSpdm.equals(item.getGoodsCode())) {
                                Map<String, String> additionalFieldValues = new HashMap<>();
                                storeAdditionalFieldValues(data, currentAdditionalFields, additionalFieldValues);
                                item.setAdditionalFields(additionalFieldValues);
                                LogUtils.i("已更新 PrintItem 的附加属性值，spdm=" + currentSpdm + ", 字段数=" + additionalFieldValues.size());
                            }
                        }
                    }
                    
                    if (completedCount[0] >= totalCount) {
                        baseHideLoading();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        LogUtils.i("所有商品的附加属性值已重新加载完成");
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    completedCount[0]++;
                    LogUtils.e("重新加载商品附加属性失败，spdm=" + currentSpdm, e);
                    
                    if (completedCount[0] >= totalCount) {
                        baseHideLoading();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        LogUtils.w("部分商品的附加属性值加载失败");
                    }
                }
            });
        }
    }

    /**
     * Sends the chosen template back with isDefault "1" and the shop code, so the next
     * loadDefaultTemplate picks it. Null fields get fixed fallbacks: printType "0", "CODE128",
     * templateContent "[]" and an empty name and printer model. The outcome only produces a toast;
     * defaultTemplate is not touched here.
     */
    private void updateTemplateAsDefault(BluetoothPrintTemplateEntity template) {
        if (template == null || TextUtils.isEmpty(template.getId())) {
            ToastUtils.showShort("模板信息不完整");
            return;
        }

        baseShowLoading("设置默认模板...");

        JSONObject jsonParams = new JSONObject();
        jsonParams.put("id", template.getId());
        jsonParams.put("templateName", template.getTemplateName() != null ? template.getTemplateName() : "");
        jsonParams.put("width", template.getWidth());
        jsonParams.put("height", template.getHeight());
        jsonParams.put("interval", template.getInterval());
        jsonParams.put("printType", template.getPrintType() != null ? template.getPrintType() : "0");
        jsonParams.put("barcodeFormat", template.getBarcodeFormat() != null ? template.getBarcodeFormat() : "CODE128");
        jsonParams.put("templateContent", template.getTemplateContent() != null ? template.getTemplateContent() : "[]");
        jsonParams.put("printerModel", template.getPrinterModel() != null ? template.getPrinterModel() : "");
        jsonParams.put("isDefault", "1");
        jsonParams.put("shopCode", UserManager.getSYUserShopCode());

        String jsonBody = jsonParams.toJSONString();
        LogUtils.i("更新默认模板: " + jsonBody);

        NetworkUtils.updateBluetoothPrintTemplate(jsonBody, new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity body) {
                baseHideLoading();
                if (body != null && body.getStatus() == 1) {
                    ToastUtils.showShort("已设置默认模板: " + template.getTemplateName());
                    LogUtils.i("设置默认模板成功");
                } else {
                    String message = body != null ? body.getMessage() : "设置默认模板失败";
                    ToastUtils.showShort(message);
                    LogUtils.e("设置默认模板失败: status=" + (body != null ? body.getStatus() : "null"));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
                ToastUtils.showShort("设置默认模板失败: " + (e.getMessage() != null ? e.getMessage() : "网络错误"));
                LogUtils.e("设置默认模板失败", e);
            }
        });
    }

    /**
     * Loads every SKU of goodsCode (page 1, page size Integer.MAX_VALUE, the "mddj" argument and
     * blank filters), attaches selectBean as parent goods info and opens the SKU chooser. An empty
     * response or a failure only shows a toast.
     */
    private void showSkuSelectPopup() {
        if (TextUtils.isEmpty(goodsCode) || selectBean == null) {
            ToastUtils.showShort("商品代码为空，无法添加SKU");
            return;
        }

        baseShowLoading("加载商品信息...");
        model.getGoodsDetailList(1, Integer.MAX_VALUE, goodsCode, "", 
                UserManager.getSYUserShopCode(), "mddj", "", "", "", "", "", "", "", "", "", "", "", "")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSuccess(SyGoodsDetailEntity body) {
                        baseHideLoading();
                        if (body != null && body.getData() != null && !body.getData().isEmpty()) {
                            if (selectBean != null) {
                                body.setParentGoodsInfo(selectBean);
                            }
                            showSkuSelectPopup(body);
                        } else {
                            ToastUtils.showShort("未获取到商品详情");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object body) {
                        baseHideLoading();
                        ToastUtils.showShort("获取商品详情失败: " + msg);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Fills in parent info if it is missing. Picked SKUs go through
     * loadGoodsAdditionalFieldValues, which reads the goods code from the first picked row.
     */
    private void showSkuSelectPopup(SyGoodsDetailEntity detail) {
        if (detail == null || detail.getData() == null || detail.getData().isEmpty()) {
            ToastUtils.showShort("未获取到商品详情");
            return;
        }
        
        if (detail.getParentGoodsInfo() == null && selectBean != null) {
            detail.setParentGoodsInfo(selectBean);
        }
        
        BottomSkuSelectPopupWindow popupWindow = new BottomSkuSelectPopupWindow(this, detail);
        
        popupWindow.setOnSkuSelectedListener(new BottomSkuSelectPopupWindow.OnSkuSelectedListener() {
            @Override
            public void onSkuSelected(List<PrintItem> selectedItems) {
                if (selectedItems != null && !selectedItems.isEmpty()) {
                    loadGoodsAdditionalFieldValues(selectedItems);
                }
            }
        });
        
        new XPopup.Builder(this)
                .asCustom(popupWindow)
                .show();
    }

    /**
     * The chosen device goes to connectBluetoothPrinter, which prints right after a successful
     * connect.
     */
    private void showBluetoothSelectDialog() {
        BottomBluetoothSelectPopupWindow popupWindow = new BottomBluetoothSelectPopupWindow(this);
        popupWindow.setOnBluetoothSelectedListener(new BottomBluetoothSelectPopupWindow.OnBluetoothSelectedListener() {
            @Override
            public void onBluetoothSelected(String address, String name) {
                connectBluetoothPrinter(address, name);
            }
        });

        new XPopup.Builder(this)
                .asCustom(popupWindow)
                .show();
    }

    /**
     * Only checks and never requests permissions. Android 12 (Build.VERSION_CODES.S) and later
     * need BLUETOOTH_CONNECT; earlier versions need both BLUETOOTH and BLUETOOTH_ADMIN.
     */
    private boolean checkBluetoothPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED &&
                   ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Connects the shared printer instance off the UI thread. Only a successful connect saves the
     * MAC and name that autoConnectSavedPrinter and onPrintClick read later, and it starts
     * printAllItems straight away. A failure only shows a toast and keeps any earlier saved
     * printer.
     */
    private void connectBluetoothPrinter(String macAddress, String deviceName) {
        if (!checkBluetoothPermission()) {
            ToastUtils.showShort("缺少蓝牙权限，请先申请权限");
            return;
        }

        baseShowLoading("正在连接蓝牙打印机...");
        XinyeBluetoothPrinter printer = XinyeBluetoothPrinter.getInstance();
        printer.init(this);
        
        new Thread(() -> {
            boolean connected = printer.connect(macAddress);
            runOnUiThread(() -> {
                baseHideLoading();
                if (connected) {
                    SPUtils.getInstance().put("BLUETOOTH_PRINTER_MAC", macAddress);
                    SPUtils.getInstance().put("BLUETOOTH_PRINTER_NAME", deviceName);
                    LogUtils.i("已保存蓝牙打印机信息: " + deviceName + " (" + macAddress + ")");
                    
                    ToastUtils.showShort("蓝牙打印机连接成功: " + deviceName);
                    
                    printAllItems();
                } else {
                    ToastUtils.showShort("蓝牙打印机连接失败，请重试");
                }
            });
        }).start();
    }

    /**
     * Prints every row. The shared printer instance only confirms a connection and supplies its
     * MAC; the TSPL traffic goes over a separate POSConnect Bluetooth device opened to that MAC on
     * a worker thread and closed in the finally block. Only a run with no exception clears the
     * list. After a failure the list stays as it was, including rows whose labels were already
     * sent.
     */
    private void printAllItems() {
        XinyeBluetoothPrinter printer = XinyeBluetoothPrinter.getInstance();
        printer.init(this);
        
        if (!printer.isConnected()) {
            ToastUtils.showShort("打印机未连接");
            return;
        }

        baseShowLoading("正在打印...");

        new Thread(() -> {
            // Stays false unless the loop over every row finishes without an exception.
            boolean allSuccess = false;
            IDeviceConnection conn = null;
            try {
                LogUtils.i("开始打印，共 " + printItemList.size() + " 项");

                POSConnect.init(this);
                
                String connectedMac = printer.getConnectedMacAddress();
                // The MAC comes from the shared printer's current connection; without it no
                // separate device is opened.
                if (TextUtils.isEmpty(connectedMac)) {
                    throw new Exception("未获取到已连接的 MAC 地址");
                }
                
                // device type 2: Bluetooth
                conn = POSConnect.createDevice(2);
                
                if (conn == null) {
                    throw new Exception("创建连接失败");
                }
                
                // Single-element arrays let the connect callback set the result from inside the
                // lambda.
                boolean[] connected = {false};
                String[] errorMsg = {null};

                // Callback code 0 means connected; any other code keeps the message for the error
                // thrown below.
                conn.connect(connectedMac, (code, data, msg) -> {
                    LogUtils.i("TSPL 连接回调: code=" + code + ", msg=" + msg);
                    if (code == 0) {
                        connected[0] = true;
                        LogUtils.i("TSPL 连接成功");
                    } else {
                        errorMsg[0] = msg;
                        LogUtils.e("TSPL 连接失败: code=" + code + ", msg=" + msg);
                        ToastUtils.showShort("连接失败");
                    }
                });
                
                int waitCount = 0;
                // Polls every 700 ms up to 50 times, so the wait gives up after 35 seconds.
                while (!connected[0] && waitCount < 50) {
                    Thread.sleep(700);
                    waitCount++;
                }
                if (!connected[0]) {
                    throw new Exception("TSPL 连接失败: " + (errorMsg[0] != null ? errorMsg[0] : "连接超时"));
                }
                
                LogUtils.i("连接已建立，创建 TSPLPrinter");
                
                TSPLPrinter tspl = new TSPLPrinter(conn);

                for (PrintItem item : printItemList) {
                    // Rows without a goods code, or with a count of zero or less, are skipped and
                    // do not fail the run.
                    if (item == null || TextUtils.isEmpty(item.getGoodsCode())) {
                        LogUtils.w("跳过空项");
                        continue;
                    }

                    int count = item.getPrintCount();
                    if (count <= 0) {
                        LogUtils.w("打印数量非法，跳过，goodsCode=" + item.getGoodsCode() + ", count=" + count);
                        continue;
                    }

                    LogUtils.i("打印项: " + item.getGoodsCode() + ", 数量: " + count);

                    // send at most 50 copies per print command
                    while (count > 0) {
                        // Example: a count of 120 sends three print commands, with 50, 50 and 20
                        // copies.
                        int batch = Math.min(count, 50);
                        try {
                            printSingleLabelTSPL(tspl, item, batch);
                            count -= batch;
                        } catch (Exception e) {
                            String msg = e.getMessage();
                            // Messages that mention close or port are turned into one reconnect
                            // message, and any other error is rethrown unchanged. Either way the
                            // whole run ends and later items are not printed.
                            // Errors from both printLabelWithTemplateFields and printDefaultLabel
                            // arrive here.
                            if (msg != null && (msg.toLowerCase().contains("close") || 
                                msg.toLowerCase().contains("closed") ||
                                msg.toLowerCase().contains("port"))) {
                                LogUtils.e("打印过程中连接已关闭: " + msg);
                                throw new Exception("蓝牙连接已关闭，请重新连接打印机后重试");
                            }
                            throw e;
                        }
                    }
                }

                LogUtils.i("打印完成");
                allSuccess = true;
                
            } catch (Exception e) {
                LogUtils.e("打印异常: " + e.getMessage());
                e.printStackTrace();
                allSuccess = false;
            } finally {
                // The connection is closed on success and failure alike, after a 200 ms pause;
                // errors while closing are only logged and do not change the result.
                if (conn != null) {
                    try {
                        Thread.sleep(200);
                        conn.close();
                        LogUtils.i("连接已关闭");
                    } catch (Exception e) {
                        LogUtils.e("关闭连接异常: " + e.getMessage());
                    }
                }
            }
            
            final boolean success = allSuccess;
            // Back on the UI thread the list is cleared only after full success, and then the
            // empty view takes over.
            runOnUiThread(() -> {
                baseHideLoading();
                if (success) {
                    ToastUtils.showShort("打印完成");
                    printItemList.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    updateEmptyView();
                    LogUtils.i("打印完成，已清除商品列表");
                } else {
                    ToastUtils.showShort("打印失败，请查看日志");
                }
            });
        }).start();
    }

    /**
     * True when currentItem is found and is not the last entry; indexOf uses equals, so with equal
     * rows the first one's position counts. Example: index 1 of 3 gives true, index 2 gives false.
     */
    private boolean hasMoreItems(PrintItem currentItem, List<PrintItem> itemList) {
        int currentIndex = itemList.indexOf(currentItem);
        return currentIndex >= 0 && currentIndex < itemList.size() - 1;
    }

    /**
     * Sends a bitmap through the shared printer as ESC/POS bytes: left alignment, line spacing 0,
     * the bitmap, then default spacing and one line feed. A null or recycled bitmap throws before
     * anything is sent.
     */
    private void printSingleLabelByPos(XinyeBluetoothPrinter printer, Bitmap bitmap) throws Exception {
        if (bitmap == null || bitmap.isRecycled()) {
            throw new Exception("Bitmap 为空或已回收");
        }

        printer.sendBytesDirect(ESCUtil.alignLeft());

        printer.sendBytesDirect(ESCUtil.setLineSpace(0));

        printer.sendBytesDirect(ESCUtil.printBitmap(bitmap));

        printer.sendBytesDirect(ESCUtil.setDefaultLineSpace());

        printer.sendBytesDirect(ESCUtil.nextLine(1));

        LogUtils.i("POS 方式打印 Bitmap 完成");
    }

    /**
     * Chooses the layout for one row and sends copies labels. A null template or an empty goods
     * code returns without printing and without an exception, so printAllItems still counts those
     * copies as done. Only printType "0" is laid out; any other value, null included, also returns
     * silently. A template without fields uses printDefaultLabel with the template's barcode
     * height, or 50 when that is not positive.
     */
    private void printSingleLabelTSPL(TSPLPrinter tspl, PrintItem printItem, int copies) {
        if (defaultTemplate == null) {
            LogUtils.e("模板为空，无法打印");
            return;
        }

        if (TextUtils.isEmpty(printItem.getGoodsCode())) {
            LogUtils.w("商品代码为空，跳过打印");
            return;
        }

        if (copies <= 0) {
            copies = 1;
        }

        // Paper sizes are in millimetres; a 40 mm wide label is 320 dots across.
        float labelWidthMm = defaultTemplate.getPaperWidth();
        float labelHeightMm = defaultTemplate.getPaperHeight();
        float gapMm = defaultTemplate.getPaperSpacing();

        String printType = defaultTemplate.getPrintType();
        
        // 8 dots per mm
        int labelWidthDots = (int) (labelWidthMm * 8);
        
        List<PrintField> fields = defaultTemplate.getFields();
        LogUtils.i("打印标签: 宽度=" + labelWidthMm + "mm, 高度=" + labelHeightMm + 
                   "mm, printType=" + printType + ", 字段数=" + (fields != null ? fields.size() : 0));

        if (!"0".equals(printType)) {
            LogUtils.i("printType=" + printType + "，暂不处理");
            return;
        }

        if (fields == null || fields.isEmpty()) {
            LogUtils.i("没有配置字段，使用默认打印方式");
            printDefaultLabel(tspl, printItem, labelWidthMm, labelHeightMm, gapMm, 
                            labelWidthDots, defaultTemplate.getBarcodeHeight() > 0 ? 
                            defaultTemplate.getBarcodeHeight() : 50, copies);
            return;
        }

        // The layout loop works on a copy of the field list.
        List<PrintField> fieldsCopy = new ArrayList<>(fields);
        printLabelWithTemplateFields(tspl, printItem, labelWidthMm, labelHeightMm, gapMm, labelWidthDots, fieldsCopy, copies);
    }

    /**
     * Builds one TSPL label from the template fields and prints it copies times. currentY tracks
     * the next free row in dots from the top, and each field advances it; margins in millimetres
     * are converted at 8 dots per mm. Errors are rethrown as RuntimeException with the same
     * message, so printAllItems can still check it for connection words.
     */
    private void printLabelWithTemplateFields(TSPLPrinter tspl, PrintItem printItem,
                                               float labelWidthMm, float labelHeightMm, float gapMm,
                                               int labelWidthDots, List<PrintField> fields, int copies) {
        try {
            // Label setup: size and gap from the template, no offset, speed 5, density 10,
            // direction 0 and the reference point at the origin; cls then clears the image buffer
            // before anything is drawn.
            TSPLPrinter t = tspl.sizeMm(labelWidthMm, labelHeightMm)
                    .gapMm(gapMm, 0.0)
                    .offsetInch(0.0)
                    .speed(5.0)
                    .density(10)
                    .direction(0)
                    .reference(0, 0)
                    .cls();

            int currentY = 0;

            // For one tenant value, a logo is downloaded on this worker thread on every call, that
            // is, for each batch of up to 50 copies. The address comes from a system property with
            // a built-in fallback. A failed download returns null and the label prints without the
            // logo.
            if ("CDZYYB".equals(khdm)) {
                String imgUrl = System.getProperty("f8laike.printLogoUrl", "http://203.0.113.27:8082/ERPPOSAPI/logo.png");
                Bitmap logoBmp = downloadBitmap(imgUrl);
                if (logoBmp != null) {
                    // The logo is drawn 200 dots wide and centred, and its height keeps the aspect
                    // ratio. Example: on a 320-dot label x = 60, and a 400 x 100 image becomes 50
                    // dots tall, which moves currentY to 54.
                    int targetWidth = 200;
                    int x = (labelWidthDots - targetWidth) / 2;
                    if (x < 0) {
                        x = 0;
                    }
                    int y = currentY;

                    int originWidth = logoBmp.getWidth();
                    int originHeight = logoBmp.getHeight();
                    int targetHeight = (targetWidth * originHeight) / originWidth;

                    t.bitmap(x, y, 0, targetWidth, logoBmp, AlgorithmType.Threshold);
                    // Recycled once the bitmap command has been written.
                    logoBmp.recycle();
                    currentY += targetHeight + 4;
                }
            }

            int i = 0;
            // A while loop rather than a for loop, because a pair of multi-line fields advances
            // the index by two.
            while (i < fields.size()) {
                PrintField field = fields.get(i);
                
                // The value is resolved before the type checks; a multi-line field with an empty
                // value draws nothing but still takes up its row.
                String fieldValue = getFieldValue(printItem, field);
                
                // multi-line text fields are laid out two per row
                if (field.getType() == 0 && field.isMultiLine()) {
                    // The default scale is 2.0 for bold and 1.0 otherwise, and a positive
                    // titleSize or contentSize overrides it. The row height uses the larger scale,
                    // so a title of 1.5 and content of 1.0 give 24 x 1.5 = 36 dots.
                    float titleSize1 = field.isBold() ? 2.0f : 1.0f;
                    float finalTitleSize1 = (field.getTitleSize() > 0) ? field.getTitleSize() : titleSize1;
                    float finalContentSize1 = (field.getContentSize() > 0) ? field.getContentSize() : titleSize1;
                    
                    int lineHeight1 = (int) (24.0f * Math.max(finalTitleSize1, finalContentSize1));
                    
                    int leftMargin = (int) (field.getLeftMargin() * 8);
                    int x1 = leftMargin;
                    int y1 = currentY + (int) (field.getTopMargin() * 8);
                    
                    // The left margin is taken off both sides, and the second column starts
                    // halfway across what is left. Example: 320 dots with a 2 mm (16-dot) margin
                    // leave 288, so the second column starts at x = 160.
                    int usableWidth = labelWidthDots - leftMargin * 2;
                    int x2 = leftMargin + usableWidth / 2;
                    int y2 = y1;
                    
                    if (!TextUtils.isEmpty(fieldValue)) {
                        String title1 = field.getFieldName();
                        // Title and value are drawn separately only when their scales differ by at
                        // least 0.05; each is then centred vertically within the taller line.
                        // Example: a title at 1.5 (36 dots) and content at 1.0 (24 dots) give
                        // offsets 0 and 6.
                        if (!TextUtils.isEmpty(title1) && Math.abs(finalTitleSize1 - finalContentSize1) >= 0.05f) {
                            int titleLineHeight1 = (int) (24.0f * finalTitleSize1);
                            int contentLineHeight1 = (int) (24.0f * finalContentSize1);
                            int maxLineHeight1 = Math.max(titleLineHeight1, contentLineHeight1);
                            int titleCenterOffset1 = (maxLineHeight1 - titleLineHeight1) / 2;
                            int contentCenterOffset1 = (maxLineHeight1 - contentLineHeight1) / 2;
                            
                            int titleY1 = y1 + titleCenterOffset1;
                            int contentY1 = y1 + contentCenterOffset1;
                            
                            printTsplText(t, title1, x1, titleY1, finalTitleSize1, labelWidthDots);
                            // The value starts after the title's estimated width from
                            // tsplTextWidth.
                            int titleWidth1 = tsplTextWidth(title1, finalTitleSize1);
                            
                            printTsplText(t, fieldValue, x1 + titleWidth1, contentY1, finalContentSize1, labelWidthDots);
                        } else {
                            // With equal scales, or no title, one joined string is drawn, using
                            // the title scale when there is no title and the content scale
                            // otherwise.
                            float finalSize1 = TextUtils.isEmpty(title1) ? finalTitleSize1 : finalContentSize1;
                            String text1 = TextUtils.isEmpty(title1) ? fieldValue : title1 + fieldValue;
                            printTsplText(t, text1, x1, y1, finalSize1, labelWidthDots);
                        }
                    }
                    
                    // The next field joins this row only if it is also a multi-line text field;
                    // otherwise this field has the row to itself.
                    boolean hasNextMulti = (i + 1 < fields.size()) && 
                                          (fields.get(i + 1).getType() == 0) &&
                                          fields.get(i + 1).isMultiLine();
                    
                    if (hasNextMulti) {
                        PrintField field2 = fields.get(i + 1);
                        float titleSize2 = field2.isBold() ? 2.0f : 1.0f;
                        float finalTitleSize2 = (field2.getTitleSize() > 0) ? field2.getTitleSize() : titleSize2;
                        float finalContentSize2 = (field2.getContentSize() > 0) ? field2.getContentSize() : titleSize2;
                        
                        String fieldValue2 = getFieldValue(printItem, field2);
                        if (!TextUtils.isEmpty(fieldValue2)) {
                            String title2 = field2.getFieldName();
                            if (!TextUtils.isEmpty(title2) && Math.abs(finalTitleSize2 - finalContentSize2) >= 0.05f) {
                                int titleLineHeight2 = (int) (24.0f * finalTitleSize2);
                                int contentLineHeight2 = (int) (24.0f * finalContentSize2);
                                int maxLineHeight2 = Math.max(titleLineHeight2, contentLineHeight2);
                                int titleCenterOffset2 = (maxLineHeight2 - titleLineHeight2) / 2;
                                int contentCenterOffset2 = (maxLineHeight2 - contentLineHeight2) / 2;
                                
                                int titleY2 = y2 + titleCenterOffset2;
                                int contentY2 = y2 + contentCenterOffset2;
                                
                                printTsplText(t, title2, x2, titleY2, finalTitleSize2, labelWidthDots);
                                int titleWidth2 = tsplTextWidth(title2, finalTitleSize2);
                                
                                printTsplText(t, fieldValue2, x2 + titleWidth2, contentY2, finalContentSize2, labelWidthDots);
                            } else {
                                float finalSize2 = TextUtils.isEmpty(title2) ? finalTitleSize2 : finalContentSize2;
                                String text2 = TextUtils.isEmpty(title2) ? fieldValue2 : title2 + fieldValue2;
                                printTsplText(t, text2, x2, y2, finalSize2, labelWidthDots);
                            }
                        }
                        i += 2;
                    } else {
                        i++;
                    }
                    // The second column shares y1, so its own top margin is not applied, and the
                    // row height comes from the first field's scales only, plus a 6-dot gap.
                    currentY = y1 + lineHeight1 + 6;
                    continue;
                }
                
                // Outside the multi-line path an empty value skips the field entirely, including
                // its top margin.
                if (TextUtils.isEmpty(fieldValue)) {
                    LogUtils.w("字段值为空，跳过: fieldName=" + field.getFieldName());
                    i++;
                    continue;
                }
                i++;
                
                float titleSize = field.isBold() ? 2.0f : 1.0f;
                // Margins are converted to dots; x stays at the left margin unless a centring rule
                // below replaces it.
                int topMargin = (int) (field.getTopMargin() * 8);
                int x = (int) (field.getLeftMargin() * 8);
                
                if (field.getType() == 1) {
                    // A barcode height that is not positive falls back to 50 dots.
                    int barcodeHeight = field.getBarcodeHeight() > 0 ? field.getBarcodeHeight() : 50;
                    int y = currentY + topMargin;

                    int align = field.getAlign();
                    String barcodeContent = fieldValue;
                    // barcodes can only encode ASCII characters
                    StringBuilder ascii = new StringBuilder();
                    for (char c : barcodeContent.toCharArray()) {
                        if (c < 0x80) {
                            ascii.append(c);
                        }
                    }
                    // Non-ASCII characters are dropped and the rest is trimmed, so "AB-12"
                    // followed by Chinese characters prints as "AB-12".
                    String barcodeContentAscii = ascii.toString().trim();
                    LogUtils.i("条码字段: fieldName=" + field.getFieldName() +
                            " 原始value=" + barcodeContent +
                            " barcodeValue=" + barcodeContentAscii +
                            " y=" + y +
                            " barcodeH=" + barcodeHeight);
                    if (!TextUtils.isEmpty(barcodeContentAscii)) {
                        String barcodeFormat = field.getBarcodeFormat();
                        String tsplCodeType = getTsplCodeType(barcodeFormat);

                        // Starts with 2-dot narrow bars and drops to 1 dot when the encoded width
                        // does not fit the label. Example: 180 modules at 2 dots make 360, which
                        // is more than 320, so 1 dot is used and the barcode is 180 dots wide.
                        int z = 2;
                        int narrow = getActualBarcodeWidthDots(barcodeContentAscii, z, barcodeFormat);
                        if (narrow > labelWidthDots) {
                            z = 1;
                            narrow = getActualBarcodeWidthDots(barcodeContentAscii, z, barcodeFormat);
                        }
                        // Only alignment 1 centres; any other value keeps the left margin.
                        if (align == 1) {
                            x = Math.max(0, (labelWidthDots - narrow) / 2);
                        }
                        
                        t.barcode(x, y, tsplCodeType, barcodeHeight, 2, 0, z, z, barcodeContentAscii);
                        LogUtils.i("条码指令已写入: x=" + x + " y=" + y +
                                " w=" + narrow + " narrow=" + z +
                                " align=" + field.getAlign());
                    } else {
                        // When no ASCII is left, the original value prints as 24-dot text instead,
                        // and the row is treated as 24 dots tall.
                        LogUtils.w("条码值不含 ASCII，降级为文本: " + fieldValue);
                        try {
                            // The GBK round trip turns characters GBK cannot encode into '?'
                            // before the text reaches the printer.
                            byte[] gbkBytes = fieldValue.getBytes("GBK");
                            String fallbackText = new String(gbkBytes, Charset.forName("GBK"));
                            int textWidth = calculateTextWidthSmall(fieldValue);
                            if (field.getAlign() == 1) {
                                x = Math.max(0, (labelWidthDots - textWidth) / 2);
                            }
                            t.text(x, y, "TSS24.BF2", 0, 1, 1, fallbackText);
                        } catch (Exception e) {
                            LogUtils.e("降级文本写入失败", e);
                        }
                        barcodeHeight = 24;
                    }
                    int bottom = (int) (field.getBottomMargin() * 8);
                    // Moves past the bars plus 24 dots, then by the bottom margin when centred or
                    // by a fixed 8 dots otherwise. Example: y = 0, height 50, centred with a 1 mm
                    // bottom margin gives 0 + 50 + 24 + 8 = 82.
                    currentY = y + barcodeHeight + 24 + (field.getAlign() == 1 ? bottom : 8);
                } else if (field.getType() == 2) {
                    // The field's barcode height doubles as the QR cell size in dots when it is 1
                    // to 10; any other value uses 4.
                    int cellWidth = (field.getBarcodeHeight() > 0 && field.getBarcodeHeight() <= 10) 
                                    ? field.getBarcodeHeight() 
                                    : 4;
                    String qrValue = fieldValue;

                    int y = currentY + topMargin;

                    // The ZXing module count times the cell size gives the printed width. Example:
                    // 25 modules x 4 = 100 dots, which centres on 320 dots at x = 110.
                    int modules = getActualQrCodeModules(qrValue);
                    int actualWidth = cellWidth * modules;
                    
                    if (field.getAlign() == 1) {
                        x = Math.max(0, (labelWidthDots - actualWidth) / 2);
                    }

                    LogUtils.i("二维码字段: value=" + qrValue + " x=" + x + " y=" + y +
                            " cellWidth=" + cellWidth + " modules=" + modules);
                    
                    // Error correction "M" matches the level used in getActualQrCodeModules, so
                    // the width estimate fits the printed symbol.
                    t.qrcode(x, y, "M", cellWidth, "A", 0, qrValue);
                    // A QR code is square, so its width also serves as its height.
                    currentY = y + actualWidth + 8;
                } else {
                    // Plain text follows the same default and override rules as the multi-line
                    // path, with 24 dots per scale step.
                    float titleScale = (field.getTitleSize() > 0) ? field.getTitleSize() : titleSize;
                    float contentScale = (field.getContentSize() > 0) ? field.getContentSize() : titleSize;
                    int titleLineHeight = (int) (24.0f * titleScale);
                    int contentLineHeight = (int) (24.0f * contentScale);
                    
                    LogUtils.i("文本字段打印: fieldName=" + field.getFieldName() + 
                               " titleSize=" + field.getTitleSize() + 
                               " contentSize=" + field.getContentSize() + 
                               " titleScale=" + titleScale +
                               " contentScale=" + contentScale +
                               " isLineBreak=" + field.isLineBreak() +
                               " isFixedPosition=" + field.isFixedPosition());
                    
                    // The top margin is added to currentY itself, so it also pushes down every
                    // later field.
                    currentY += topMargin;
                    
                    // Fixed-position fields print the title at the left margin on its own line,
                    // then centre every content line, whatever the alignment setting.
                    if (field.isFixedPosition()) {
                        String fixedTitleText = field.getFieldName();
                        if (!TextUtils.isEmpty(fixedTitleText)) {
                            printTsplText(t, fixedTitleText, x, currentY, titleScale, labelWidthDots);
                            currentY += titleLineHeight + 6;
                        }
                        
                        // Auto-wrap splits the value by measured width; without it only explicit
                        // line breaks split it.
                        List<String> lines = field.isAutoWrap()
                                ? wrapText(fieldValue, labelWidthDots, contentScale)
                                : splitByNewline(fieldValue);
                        for (String line : lines) {
                            int w = tsplTextWidth(line, contentScale);
                            int textX = Math.max(0, (labelWidthDots - w) / 2);
                            printTsplText(t, line, textX, currentY, contentScale, labelWidthDots);
                            currentY += contentLineHeight + 6;
                        }
                    } else if (field.isLineBreak()) {
                        // Line-break fields leave a blank step before the title and another after
                        // the content, each one content line height plus 6 dots.
                        int lineStep = contentLineHeight + 6;
                        currentY += lineStep;
                        
                        String lineBreakTitleText = field.getFieldName();
                        if (!TextUtils.isEmpty(lineBreakTitleText)) {
                            printTsplText(t, lineBreakTitleText, x, currentY, titleScale, labelWidthDots);
                            currentY += titleLineHeight + 6;
                        }
                        
                        List<String> lines = field.isAutoWrap()
                                ? wrapText(fieldValue, labelWidthDots, contentScale)
                                : splitByNewline(fieldValue);
                        for (String line : lines) {
                            int w = tsplTextWidth(line, contentScale);
                            int textX = Math.max(0, (labelWidthDots - w) / 2);
                            printTsplText(t, line, textX, currentY, contentScale, labelWidthDots);
                            currentY += lineStep;
                        }
                        
                        currentY += lineStep;
                    } else {
                        String titleText = field.getFieldName();
                        LogUtils.i("普通模式: titleText=" + titleText + " isEmpty=" + TextUtils.isEmpty(titleText) + " scalesDiff=" + Math.abs(titleScale - contentScale));
                        // A non-empty title whose scale differs from the value's: both are centred
                        // within the taller line height, and the value follows the title's
                        // estimated width.
                        if (!TextUtils.isEmpty(titleText) && Math.abs(titleScale - contentScale) >= 0.05f) {
                            int maxLineHeight2 = Math.max(titleLineHeight, contentLineHeight);
                            int titleCenterOffset = (maxLineHeight2 - titleLineHeight) / 2;
                            int contentCenterOffset = (maxLineHeight2 - contentLineHeight) / 2;
                            
                            int titleWidth = tsplTextWidth(titleText, titleScale);
                            int valueWidth = TextUtils.isEmpty(fieldValue) ? 0 : tsplTextWidth(fieldValue, contentScale);
                            int titleX;
                            if (field.getAlign() == 1) {
                                // Centring treats title and value as one block. Example: a 48-dot
                                // title and a 120-dot value on 320 dots start at (320 - 168) / 2 =
                                // 76.
                                titleX = Math.max(0, (labelWidthDots - titleWidth - valueWidth) / 2);
                            } else {
                                titleX = x;
                            }
                            
                            printTsplText(t, titleText, titleX, currentY + titleCenterOffset, titleScale, labelWidthDots);
                            
                            String currentValueText = fieldValue;
                            if (!TextUtils.isEmpty(currentValueText)) {
                                int firstLineX = titleX + titleWidth;
                                
                                List<String> lines;
                                if (field.isAutoWrap()) {
                                    // Every wrapped line is limited to the width left after the
                                    // title, not only the first one.
                                    int firstLineMaxWidth = labelWidthDots - firstLineX;
                                    lines = wrapText(currentValueText, firstLineMaxWidth, contentScale);
                                } else {
                                    lines = splitByNewline(currentValueText);
                                }
                                
                                for (int lineIndex = 0; lineIndex < lines.size(); lineIndex++) {
                                    String line = lines.get(lineIndex);
                                    int lineX;
                                    
                                    // The first line sits right after the title; later lines
                                    // restart at the left margin, or are centred when alignment is
                                    // 1.
                                    if (lineIndex == 0) {
                                        lineX = firstLineX;
                                    } else if (field.getAlign() == 1) {
                                        int w = tsplTextWidth(line, contentScale);
                                        lineX = Math.max(0, (labelWidthDots - w) / 2);
                                    } else {
                                        lineX = x;
                                    }
                                    
                                    // Only the first line shares the title's row, so only it gets
                                    // the vertical centring offset.
                                    int contentY = currentY + (lineIndex == 0 ? contentCenterOffset : 0);
                                    
                                    printTsplText(t, line, lineX, contentY, contentScale, labelWidthDots);
                                    
                                    currentY += maxLineHeight2 + 6;
                                }
                                
                                if (lines.isEmpty()) {
                                    currentY += maxLineHeight2 + 6;
                                }
                            } else {
                                currentY += maxLineHeight2 + 6;
                            }
                        } else {
                            // With the same scale or no title, title and value are joined into one
                            // string. It is measured at the title scale when there is no title and
                            // at the content scale otherwise, and each line goes at the left
                            // margin or is centred.
                            float baseScale = TextUtils.isEmpty(titleText) ? titleScale : contentScale;
                            int baseLineHeight = (int) (24.0f * baseScale);
                            
                            String currentValueText = fieldValue;
                            if (!TextUtils.isEmpty(titleText)) {
                                currentValueText = titleText + currentValueText;
                            }
                            List<String> lines = field.isAutoWrap()
                                    ? wrapText(currentValueText, labelWidthDots, baseScale)
                                    : splitByNewline(currentValueText);
                            
                            for (String line : lines) {
                                int lineX = x;
                                int w = tsplTextWidth(line, baseScale);
                                if (field.getAlign() == 1) {
                                    lineX = Math.max(0, (labelWidthDots - w) / 2);
                                }
                                
                                printTsplText(t, line, lineX, currentY, baseScale, labelWidthDots);
                                currentY += baseLineHeight + 6;
                            }
                        }
                        
                        // The bottom margin applies to centred fields only.
                        currentY += (field.getAlign() == 1) ? (int) (field.getBottomMargin() * 8) : 0;
                    }
                }
            }

            if (copies <= 0) {
                copies = 1;
            }
            t.print(copies);
            LogUtils.i("模板字段打印指令已发送");

        } catch (Exception e) {
            LogUtils.e("模板字段打印失败", e);
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Blocking download on the calling thread. Any error, such as a malformed URL or undecodable
     * data, is logged and returns null, so the label prints without an image.
     */
    private Bitmap downloadBitmap(String url) {
        try {
            URL imgUrl = new URL(url);
            java.io.InputStream is = imgUrl.openStream();
            return BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            LogUtils.e("下载图片失败: " + e.getMessage());
            return null;
        }
    }

    /**
     * Prints each field that has a value as 24-dot text centred by calculateTextWidthSmall. Fields
     * are placed 30 dots apart, and each is also moved down by its own top margin.
     */
    private void printTextFields(TSPLPrinter printer, List<PrintField> fields, PrintItem item, 
                                 int labelWidthDots, int startY) {
        for (PrintField field : fields) {
            String value = getFieldValue(item, field);
            LogUtils.i("打印字段: bindField=" + field.getBindField() + ", fieldName=" + field.getFieldName() + ", value=" + value);
            
            String text = buildFieldText(field, value);
            if (TextUtils.isEmpty(text)) {
                continue;
            }

            int y = startY + (int) (field.getTopMargin() * 8);

            int lineH = 30;
            int textWidth = calculateTextWidthSmall(text);
            int xx = (labelWidthDots - textWidth) / 2;
            
            try {
                byte[] gbkBytes = text.getBytes("GBK");
                String gbkText = new String(gbkBytes, Charset.forName("GBK"));
                printer.text(xx, y, "TSS24.BF2", 0, 1, 1, gbkText);
                LogUtils.i("打印文本(居中): " + text + ", X=" + xx + ", Y=" + y + ", 宽度=" + textWidth);
            } catch (Exception e) {
                LogUtils.e("文本编码转换失败: " + e.getMessage());
                printer.text(xx, y, "TSS24.BF2", 0, 1, 1, text);
            }
            
            startY += lineH;
        }
    }

    /**
     * Estimates printed width for the 24-dot font: printable ASCII (32 to 126) counts 12 dots and
     * anything else 24. Example: "AB" plus one Chinese character is 12 + 12 + 24 = 48 dots.
     */
    private int calculateTextWidthSmall(String text) {
        if (TextUtils.isEmpty(text)) return 0;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= 32 && c <= 126) {
                width += 12;
            } else {
                width += 24;
            }
        }
        return width;
    }

    /**
     * Returns "" when there is no value, so a title never prints alone; otherwise the title is
     * prefixed with no separator.
     */
    private String buildFieldText(PrintField field, String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String label = field.getFieldName();
        if (TextUtils.isEmpty(label)) {
            return value;
        }
        return label + value;
    }

    /**
     * Resolves what a field prints, in this order: non-empty fixed text, then "" for an empty
     * binding. For fjsx and byzd keys it next tries the row's additionalFields under the key with
     * "Name" replaced by "_sxmc", then under the raw key. Last come the named bindings in the
     * switch. An fjsx or byzd key with no stored value reaches the switch default and returns "".
     */
    private String getFieldValue(PrintItem item, PrintField field) {
        String bindField = field.getBindField();
        
        if (!TextUtils.isEmpty(field.getFixedText())) {
            return field.getFixedText();
        }

        if (TextUtils.isEmpty(bindField)) {
            return "";
        }


        if (bindField != null && (bindField.startsWith("fjsx")||bindField.startsWith("byzd"))) {
            // Example: "fjsx1Name" is looked up as "fjsx1_sxmc", the key
            // storeAdditionalFieldValues wrote; "fjsx1" has no "Name" and is looked up unchanged.
            String actualField = bindField.replace("Name","_sxmc");
            
            if (item.getAdditionalFields() != null) {
                LogUtils.i("查找附加属性: bindField=" + bindField + ", convertedField=" + actualField + 
                          ", additionalFields keys=" + (item.getAdditionalFields() != null ? 
                          item.getAdditionalFields().keySet().toString() : "null"));
                if (item.getAdditionalFields().containsKey(actualField)) {
                    String fieldValue = item.getAdditionalFieldValue(actualField);
                    if (!TextUtils.isEmpty(fieldValue)) {
                        LogUtils.i("从附加属性获取值(转换后): bindField=" + bindField + ", convertedField=" + actualField + ", value=" + fieldValue);
                        return fieldValue;
                    }
                }
                if (item.getAdditionalFields().containsKey(bindField)) {
                    String fieldValue = item.getAdditionalFieldValue(bindField);
                    if (!TextUtils.isEmpty(fieldValue)) {
                        LogUtils.i("从附加属性获取值(原始key): bindField=" + bindField + ", value=" + fieldValue);
                        return fieldValue;
                    }
                }
            }
            LogUtils.w("附加属性字段 " + bindField + " 在 additionalFields 中未找到值, additionalFields=" + 
                      (item.getAdditionalFields() != null ? item.getAdditionalFields().toString() : "null"));
        }

        switch (bindField) {
            // A null sku breaks out of the switch and returns "" below.
            case "SKU":
            case "sku":
                if (item.getSku() != null) {
                    return item.getSku();
                }
                break;
            case "code":
            case "goodsCode":
            case "商品编码":
                return item.getGoodsCode() != null ? item.getGoodsCode() : "";
            case "name":
            case "goodsName":
            case "商品名称":
                return item.getGoodsName() != null ? item.getGoodsName() : "";
            case "size":
                return item.getSizeName() != null ? item.getSizeName() : "";
            case "color":
                return item.getColorName() != null ? item.getColorName() : "";
            case "price":
                return NumberUtils.fromat2(item.getPrice());
            // Goods, colour and size codes joined with no separator and with null parts left out;
            // printDefaultLabel builds its barcode content in the same order.
            case "skuBarcode":
                return (item.getGoodsCode() != null ? item.getGoodsCode() : "")
                    + (item.getColorCode() != null ? item.getColorCode() : "")
                    + (item.getSizeCode() != null ? item.getSizeCode() : "");
            // These keys read only the row's additionalFields, so they print "" until a goods
            // detail fetch has filled them.
            case "BZSJ":
                String bzsjValue = item.getAdditionalFieldValue("BZSJ");
                return !TextUtils.isEmpty(bzsjValue) ? bzsjValue : "";
            case "tm1":
                String tm1Value = item.getAdditionalFieldValue("tm1");
                return !TextUtils.isEmpty(tm1Value) ? tm1Value : "";
            case "tm2":
                String tm2Value = item.getAdditionalFieldValue("tm2");
                return !TextUtils.isEmpty(tm2Value) ? tm2Value : "";
            case "tm3":
                String tm3Value = item.getAdditionalFieldValue("tm3");
                return !TextUtils.isEmpty(tm3Value) ? tm3Value : "";
            case "SJ1":
                String sj1Value = item.getAdditionalFieldValue("SJ1");
                return !TextUtils.isEmpty(sj1Value) ? sj1Value : "";
            case "SJ2":
                String sj2Value = item.getAdditionalFieldValue("SJ2");
                return !TextUtils.isEmpty(sj2Value) ? sj2Value : "";
            case "SJ3":
                String sj3Value = item.getAdditionalFieldValue("SJ3");
                return !TextUtils.isEmpty(sj3Value) ? sj3Value : "";
            case "SJ4":
                String sj4Value = item.getAdditionalFieldValue("SJ4");
                return !TextUtils.isEmpty(sj4Value) ? sj4Value : "";
            default:
                return "";
        }
        return "";
    }

    /**
     * Greedy wrap, one character at a time. Explicit \n or \r\n breaks are kept, empty lines
     * included, because of split limit -1. ASCII below 0x80 counts 12 x scale dots and anything
     * else 24 x scale, truncated to int. A character always goes onto an empty line, even if it is
     * wider than the limit. Example: limit 100, scale 1, "ABCDEFGHIJ" gives "ABCDEFGH" (96 dots)
     * and "IJ". Empty text returns an empty list.
     */
    private List<String> wrapText(String text, int maxWidthDots, float textScale) {
        List<String> lines = new ArrayList<>();
        if (TextUtils.isEmpty(text)) return lines;
        String[] hardLines = text.split("\\r?\\n", -1);
        for (String hardLine : hardLines) {
            if (hardLine.isEmpty()) {
                lines.add("");
                continue;
            }
            StringBuilder current = new StringBuilder();
            int currentWidth = 0;
            for (int i = 0; i < hardLine.length(); i++) {
                char ch = hardLine.charAt(i);
                int charWidth = (ch < 0x80) ? (int) (12 * textScale) : (int) (24 * textScale);
                if (currentWidth + charWidth > maxWidthDots && current.length() > 0) {
                    lines.add(current.toString());
                    current = new StringBuilder();
                    currentWidth = 0;
                }
                current.append(ch);
                currentWidth += charWidth;
            }
            if (current.length() > 0) {
                lines.add(current.toString());
            }
        }
        return lines;
    }

    /**
     * Splits on \n or \r\n and keeps empty pieces, so "a\n\nb" gives "a", "" and "b". Empty text
     * gives one empty line, so callers still advance one row for it.
     */
    private List<String> splitByNewline(String text) {
        if (TextUtils.isEmpty(text)) {
            return Collections.singletonList("");
        }
        String[] parts = text.split("\\r?\\n", -1);
        List<String> list = new ArrayList<>();
        for (String part : parts) {
            list.add(part);
        }
        return list;
    }

    /**
     * Draws one line and returns its height in dots. The scale is rounded to an integer of at
     * least 1; within 0.05 of that integer, the printer's 24-dot font is scaled by it. Otherwise
     * the text is rendered to a bitmap round(24 x scale) tall (at least 8) and at most widthDots
     * wide. Example: 1.5 rounds to 2, which is 0.5 away, so a 36-dot bitmap is used; 2.0 uses the
     * font at 2 x 2. Empty text draws nothing and returns 0.
     */
    private int printTsplText(TSPLPrinter printer, String text, int x, int y, float scale, int widthDots) {
        if (TextUtils.isEmpty(text)) return 0;
        int scaleInt = Math.max(1, Math.round(scale));
        // integer scales use the printer font; fractional scales are rendered as a bitmap
        if (Math.abs(scale - scaleInt) < 0.05f) {
            int lineHeight = 24 * scaleInt;
            try {
                byte[] gbkBytes = text.getBytes("GBK");
                String gbkText = new String(gbkBytes, Charset.forName("GBK"));
                printer.text(x, y, "TSS24.BF2", 0, scaleInt, scaleInt, gbkText);
            } catch (Exception e) {
                printer.text(x, y, "TSS24.BF2", 0, scaleInt, scaleInt, text);
            }
            return lineHeight;
        }
        int lineHeight = Math.max(8, Math.round(24 * scale));
        Bitmap bmp = renderTextToBitmap(text, lineHeight, widthDots);
        if (bmp != null) {
            printer.bitmap(x, y, 0, bmp.getWidth(), bmp, AlgorithmType.Threshold);
            bmp.recycle();
        }
        return lineHeight;
    }

    /**
     * Width estimate from calculateTextWidthSmall times the scale, truncated; bitmap-rendered text
     * is measured by Paint instead, so the two can differ.
     */
    private int tsplTextWidth(String text, float scale) {
        return (int) (calculateTextWidthSmall(text) * scale);
    }

    /**
     * The text size is 90% of the row height and anti-aliasing is off, so pixels stay pure black
     * or white. The baseline sits at -ascent, which puts the tops of the glyphs on the top row.
     * The width is the measured text plus 4 dots, capped at maxWidthDots, so longer text is cut
     * off; a width of zero or less returns null.
     */
    private Bitmap renderTextToBitmap(String text, int heightDots, int maxWidthDots) {
        Paint paint = new Paint();
        paint.setTextSize(heightDots * 0.9f);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(false);
        
        int textWidth = (int) paint.measureText(text);
        int bmpWidth = Math.min(textWidth + 4, maxWidthDots);
        if (bmpWidth <= 0) return null;
        
        Bitmap bmp = Bitmap.createBitmap(bmpWidth, heightDots, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        
        float x = 0;
        float y = -paint.getFontMetrics().ascent;
        canvas.drawText(text, x, y, paint);
        
        return bmp;
    }

    /**
     * Maps the template's barcode format to a TSPL code type; anything other than CODE93 or
     * CODE39, null included, becomes "128". getActualBarcodeWidthDots uses the same mapping, so
     * the width check matches what is printed.
     */
    private String getTsplCodeType(String barcodeFormat) {
        if ("CODE93".equals(barcodeFormat)) {
            return "93";
        } else if ("CODE39".equals(barcodeFormat)) {
            return "39";
        }
        return "128";
    }

    /**
     * Asks ZXing for a 1 x 1 pixel QR code with no margin; ZXing grows the output to the symbol's
     * own size, so the matrix width equals the module count (21 for the smallest symbol). Any
     * encoding error returns 33.
     */
    private int getActualQrCodeModules(String content) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.MARGIN, 0);
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, 1, 1, hints);
            int modules = bitMatrix.getWidth();
            LogUtils.i("ZXing QR module数=" + modules);
            return modules;
        } catch (Exception e) {
            LogUtils.e("ZXing QR module数计算失败，使用默认值33", e);
            return 33;
        }
    }

    /**
     * Uses the same 1-pixel trick for linear barcodes: with margin 0 the matrix width is the
     * module count, which is then multiplied by the narrow bar width in dots. Content the format
     * cannot encode throws, and the per-character estimate from calculateBarcodeWidth is used
     * instead.
     */
    private int getActualBarcodeWidthDots(String content, int narrow, String barcodeFormat) {
        try {
            BarcodeFormat format;
            if ("CODE39".equals(barcodeFormat)) {
                format = BarcodeFormat.CODE_39;
            } else if ("CODE93".equals(barcodeFormat)) {
                format = BarcodeFormat.CODE_93;
            } else {
                format = BarcodeFormat.CODE_128;
            }
            
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix bitMatrix = new MultiFormatWriter().encode(content, format, 1, 1, hints);
            int modules = bitMatrix.getWidth();
            int totalW = modules * narrow;
            LogUtils.i("ZXing 条码模块数=" + modules + " narrow=" + narrow + " 实际宽度=" + totalW);
            return totalW;
        } catch (Exception e) {
            LogUtils.e("ZXing 条码宽度计算失败，使用估算值", e);
            return calculateBarcodeWidth(content, narrow, narrow, barcodeFormat);
        }
    }

    /**
     * Estimates modules without encoding. CODE128 counts 11 per character plus 11 for start, 11
     * for check and 13 for stop; CODE93 counts 9 per character plus 9, 18 and 9; CODE39 counts 12
     * per character plus 12 each for start and stop. Empty or unknown formats use the CODE128
     * rule, and names are compared case-insensitively. Example: "ABC123" in CODE128 is 11 + 66 +
     * 11 + 13 = 101 modules, or 202 dots at width 2.
     */
    private int calculateBarcodeWidth(String content, int moduleWidth, int codeLength, String barcodeFormat) {
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        
        if (TextUtils.isEmpty(barcodeFormat)) {
            barcodeFormat = "CODE128";
        }
        
        String upperFormat = barcodeFormat.toUpperCase();
        int totalModules = 0;
        int contentLength = content.length();
        
        if ("CODE128".equals(upperFormat)) {
            int startChar = 11;
            int checkChar = 11;
            int stopChar = 13;
            int contentChars = contentLength * 11;
            totalModules = startChar + contentChars + checkChar + stopChar;
        } else if ("CODE93".equals(upperFormat)) {
            int startChar = 9;
            int checkChars = 18;
            int stopChar = 9;
            int contentChars = contentLength * 9;
            totalModules = startChar + contentChars + checkChars + stopChar;
        } else if ("CODE39".equals(upperFormat)) {
            int startChar = 12;
            int stopChar = 12;
            int contentChars = contentLength * 12;
            totalModules = startChar + contentChars + stopChar;
        } else {
            LogUtils.w("不支持的条码格式: " + barcodeFormat + "，使用 CODE128 计算方式");
            int startChar = 11;
            int checkChar = 11;
            int stopChar = 13;
            int contentChars = contentLength * 11;
            totalModules = startChar + contentChars + checkChar + stopChar;
        }
        
        int totalWidth = totalModules * moduleWidth;
        LogUtils.i("条码宽度计算: 格式=" + upperFormat + ", 内容=" + content + ", 长度=" + contentLength + ", 总modules=" + totalModules + ", moduleWidth=" + moduleWidth + ", 计算宽度=" + totalWidth);
        return totalWidth;
    }

    /**
     * Fallback layout for templates without fields: one CODE128 barcode of goods, colour and size
     * codes, centred between 16-dot margins at y = 16, with an optional colour and size text line
     * under it. With no codes at all, nothing is printed and no error is raised.
     */
    private void printDefaultLabel(TSPLPrinter printer, PrintItem item, float labelWidthMm, 
                                   float labelHeightMm, float gapMm, int labelWidthDots, int barcodeHeight, int labelCount) {
        String colorText = item.getColorName();
        String sizeText = item.getSizeName();
        
        StringBuilder textLine1 = new StringBuilder();
        if (!TextUtils.isEmpty(colorText)) {
            textLine1.append("颜色:").append(colorText);
        }
        if (!TextUtils.isEmpty(sizeText)) {
            if (textLine1.length() > 0) {
                textLine1.append("  ");
            }
            textLine1.append("尺码:").append(sizeText);
        }
        
        StringBuilder barcodeContentBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(item.getGoodsCode())) {
            barcodeContentBuilder.append(item.getGoodsCode());
        }
        if (!TextUtils.isEmpty(item.getColorCode())) {
            barcodeContentBuilder.append(item.getColorCode());
        }
        if (!TextUtils.isEmpty(item.getSizeCode())) {
            barcodeContentBuilder.append(item.getSizeCode());
        }
        String barcodeContent = barcodeContentBuilder.toString();
        
        if (TextUtils.isEmpty(barcodeContent)) {
            LogUtils.w("条码内容为空，跳过打印");
            return;
        }
        
        String format = "CODE128";
        int narrowWidth = 2;
        // Here the module estimate, not ZXing, decides whether bars are 2 or 1 dots wide. The
        // barcode is always CODE128, whatever the template's format.
        int totalWidth = calculateBarcodeWidth(barcodeContent, narrowWidth, 2,format);
        
        if (totalWidth > labelWidthDots) {
            narrowWidth = 1;
            totalWidth = calculateBarcodeWidth(barcodeContent, narrowWidth, 1,format);
        }
        
        int margin = 16;
        // printable width between the left and right margins
        int usableWidth = labelWidthDots - margin * 2;
        
        // Example: a 320-dot label leaves 288 usable dots, so a 202-dot barcode starts at (288 -
        // 202) / 2 + 16 = 59.
        int barcodeStartX = Math.max(0, (usableWidth - totalWidth) / 2);
        barcodeStartX += margin;
        
        int barcodeStartY = margin;
        
        TSPLPrinter t = printer.sizeMm(labelWidthMm, labelHeightMm)
                .gapMm(gapMm, 0.0)
                .offsetInch(0.0)
                .speed(5.0)
                .density(10)
                .direction(0)
                .reference(0, 0)
                .cls()
                .barcode(barcodeStartX, barcodeStartY, "128", barcodeHeight, 2, 0, narrowWidth, narrowWidth, barcodeContent);

        if (textLine1.length() > 0) {
            // The text line starts 30 dots below the bars, for example at 16 + 50 + 30 = 96 with a
            // 50-dot barcode, and is centred the same way.
            int textStartY = barcodeStartY + barcodeHeight + 30;
            String text = textLine1.toString();
            int textWidth = calculateTextWidthSmall(text);
            int textStartX = Math.max(0, (usableWidth - textWidth) / 2);
            
            textStartX += margin;
            
            try {
                byte[] gbkBytes = text.getBytes("GBK");
                String gbkText = new String(gbkBytes, Charset.forName("GBK"));
                t.text(textStartX, textStartY, "TSS24.BF2", 0, 1, 1, gbkText);
            } catch (Exception e) {
                LogUtils.e("文本编码转换失败: " + e.getMessage());
                t.text(textStartX, textStartY, "TSS24.BF2", 0, 1, 1, text);
            }
        }

        if (labelCount <= 0) {
            labelCount = 1;
        }
        t.print(labelCount);
    }

    /**
     * Ignores positions outside the list. notifyItemRangeChanged rebinds the rows below, so their
     * positions stay correct after the shift.
     */
    private void deletePrintItem(int position) {
        if (position >= 0 && position < printItemList.size()) {
            printItemList.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, printItemList.size() - position);
            updateEmptyView();
        }
    }

    /**
     * The print button and the list show only when there is at least one row; otherwise the hint
     * shows.
     */
    private void updateEmptyView() {
        if (printItemList.isEmpty()) {
            tvEmptyHint.setVisibility(View.VISIBLE);
            btnPrint.setVisibility(View.GONE);
            rvPrintList.setVisibility(View.GONE);
        } else {
            tvEmptyHint.setVisibility(View.GONE);
            btnPrint.setVisibility(View.VISIBLE);
            rvPrintList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every path in this screen that lists a row goes through here, so the merge rule applies to
     * picker results, SKU choices and batch rows alike.
     */
    public void addPrintItem(PrintItem item) {
        if (item == null) {
            return;
        }
        
        // Rows merge when goods, colour and size codes all match, and their counts are added.
        // Null codes are compared safely.
        boolean exists = false;
        for (PrintItem existItem : printItemList) {
            if (TextUtils.equals(existItem.getGoodsCode(), item.getGoodsCode())
                    && TextUtils.equals(existItem.getColorCode(), item.getColorCode())
                    && TextUtils.equals(existItem.getSizeCode(), item.getSizeCode())) {
                // A merge adds only the count, e.g. 2 + 3 = 5; the existing row's additionalFields
                // and names are kept, and the incoming row's are dropped.
                existItem.setPrintCount(existItem.getPrintCount() + item.getPrintCount());
                exists = true;
                break;
            }
        }
        
        // A new row notifies just its own insertion. A merge does not track the row's index, so
        // the whole list is redrawn.
        if (!exists) {
            printItemList.add(item);
            adapter.notifyItemInserted(printItemList.size() - 1);
        } else {
            adapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }

    /**
     * Request codes: 300 returns from template management and reloads the default template,
     * refreshing rows when any are listed; 200 returns picked goods as "printItems"; 100 accepts a
     * PrintTemplate under "template". Any other code, or a result other than RESULT_OK, is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                Serializable templateSerializable = data.getSerializableExtra("template");
                if (templateSerializable instanceof PrintTemplate) {
                    PrintTemplate selectedTemplate = (PrintTemplate) templateSerializable;
                    // The returned template replaces defaultTemplate directly, without fetching
                    // field details.
                    defaultTemplate = selectedTemplate;
                    ToastUtils.showShort("已选择模板: " + defaultTemplate.getName());
                    
                    if (printItemList != null && !printItemList.isEmpty()) {
                        LogUtils.i("模板选择完成，重新获取商品信息");
                        reloadGoodsAdditionalFieldsForExistingItems();
                    }
                }
            }
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            LogUtils.i("模板管理页面返回，重新加载默认模板");
            boolean reloadGoodsInfo = printItemList != null && !printItemList.isEmpty();
            loadDefaultTemplate(reloadGoodsInfo);
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data != null) {
                Serializable printItemsSerializable = data.getSerializableExtra("printItems");
                if (printItemsSerializable instanceof List) {
                    List<PrintItem> list = (List<PrintItem>) printItemsSerializable;
                    if (list != null && !list.isEmpty()) {
                        // The first row's goods code stands for the whole list. It updates
                        // selectBean, but goodsCode stays as it was, so the add button still
                        // decides by goodsCode.
                        String spdm = list.get(0).getGoodsCode();
                        if (!TextUtils.isEmpty(spdm)) {
                            if (selectBean == null) {
                                selectBean = new SyGoodsListEntity.DataDTO();
                            }
                            selectBean.setGoodsCode(spdm);
                            loadGoodsAdditionalFieldsAndValues(list, spdm);
                        } else {
                            for (PrintItem item : list) {
                                addPrintItem(item);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks that rows and a template exist, then makes sure the printer is connected. An existing
     * connection prints straight away. Otherwise the saved MAC is tried off the UI thread; if that
     * fails, or no printer is saved, the device chooser opens, and its connect path prints on
     * success.
     */
    @OnClick(R.id.btn_print)
    public void onPrintClick() {
        if (printItemList.isEmpty()) {
            ToastUtils.showShort("请先添加打印项");
            return;
        }

        if (defaultTemplate == null) {
            ToastUtils.showShort("请先选择打印模板");
            return;
        }

        XinyeBluetoothPrinter printer = XinyeBluetoothPrinter.getInstance();
        printer.init(this);
        
        if (!printer.isConnected()) {
            String savedMac = SPUtils.getInstance().getString("BLUETOOTH_PRINTER_MAC", "");
            
            if (!TextUtils.isEmpty(savedMac)) {
                baseShowLoading("正在连接蓝牙打印机...");
                new Thread(() -> {
                    boolean connected = printer.connect(savedMac);
                    runOnUiThread(() -> {
                        baseHideLoading();
                        if (connected) {
                            printAllItems();
                        } else {
                            ToastUtils.showShort("自动连接失败，请重新选择打印机");
                            showBluetoothSelectDialog();
                        }
                    });
                }).start();
            } else {
                showBluetoothSelectDialog();
            }
            return;
        }

        ToastUtils.showShort("正在打印中...");
        printAllItems();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_list;
    }

    /**
     * This screen uses no presenter.
     */
    @Override
    public Object initPresenter() {
        return null;
    }
}
