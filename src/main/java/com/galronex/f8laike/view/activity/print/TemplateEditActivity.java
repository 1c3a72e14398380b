/*
 * Edits one Bluetooth label-print template: its name, paper width, height and interval, and a
 * swipeable list of print fields. initViewsAndEvents reads intent extras and picks a mode: an
 * existing template with an id fetches its details from the server, and a source template id
 * fetches another template's fields with their ids cleared. The save paths build a fastjson
 * payload and call the update endpoint or the add endpoint. After an add, the new template's id is
 * found by listing the shop's templates and matching the name exactly, and fields are then copied
 * one request at a time. The shared state is template, fieldList and isEditMode, and adding a
 * field needs a template id, so a new template is saved first.
 */
package com.galronex.f8laike.view.activity.print;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.popuwindow.EditPhonePopupWindow;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateDetailResponse;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateListEntity;
import com.galronex.f8laike.entity.print.PrintField;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * 模板编辑界面
 */
public class TemplateEditActivity extends XDBaseActivity {

    /**
     * The three paper EditTexts are read, trimmed and parsed as int by save, saveTemplateAsCopy
     * and saveTemplateFirst. Only loadTemplateData and the source-template branch of
     * initViewsAndEvents write values into them.
     */
    @BindView(R.id.et_paper_width)
    EditText etPaperWidth;

    @BindView(R.id.et_paper_height)
    EditText etPaperHeight;

    @BindView(R.id.et_paper_spacing)
    EditText etPaperSpacing;

    /**
     * Swipe list of print fields; its right-side menu holds edit (index 0) and delete (index 1),
     * built in initRecyclerView.
     */
    @BindView(R.id.rv_field_list)
    SwipeRecyclerView rvFieldList;

    @BindView(R.id.tv_modify_name)
    TextView tvModifyName;

    /**
     * Hidden in new mode and shown in edit mode; fetchTemplateIdAndRun also shows it once a newly
     * added template gets its id.
     */
    @BindView(R.id.tv_copy_template)
    TextView tvCopyTemplate;

    /**
     * Holds the template name that the save paths send, so a rename here is sent on the next save
     * even though template is also updated.
     */
    @BindView(R.id.tv_template_name)
    TextView tvTemplateName;

    @BindView(R.id.tv_add_field)
    TextView tvAddField;

    /**
     * Working copy of the template. Its id decides update versus add in save, and the name lookups
     * after an add overwrite the id and name.
     */
    private BluetoothPrintTemplateEntity template;
    /**
     * Created in initRecyclerView, which runs before any loader, so load callbacks normally find
     * it non-null.
     */
    private FieldListAdapter adapter;

    /**
     * These indexes match the order in which onCreateMenu adds the swipe items: edit first, then
     * delete.
     */
    private static final int MENU_EDIT = 0;
    private static final int MENU_DELETE = 1;

    /**
     * True when the intent carried a "template" extra. It is also switched to true after an added
     * template's id is found by name.
     */
    private boolean isEditMode = false; // 是否为编辑模式
    /**
     * Filled by loadTemplateData and loadTemplateDataById and handed to the adapter through
     * setNewData; save and the copy paths serialize fields from it.
     */
    private java.util.List<PrintField> fieldList = new java.util.ArrayList<>(); // 打印项列表缓存
    /**
     * When set in edit mode with no template id, initViewsAndEvents preloads this template's
     * fields. save then copies them to the new template after the add succeeds.
     */
    private String sourceTemplateId = null; // 源模板ID（用于打开模板时，作为新模板的来源数据）
    
    /**
     * Both request codes are handled the same way in onActivityResult: any RESULT_OK reloads the
     * field list from the server.
     */
    private static final int REQUEST_ADD_FIELD = 200; // 添加打印项请求码
    private static final int REQUEST_EDIT_FIELD = 201; // 编辑打印项请求码

    /**
     * Picks the mode, fills the title and name, builds the list, starts any server load and wires
     * the save button. The list must be built before loadTemplateData runs, because the load
     * callbacks push data into the adapter.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView();
        
        Intent intent = getIntent();
        String templateName = null;
        // An optional name extra is used for the title, or as the name of a new template.
        if (intent != null && intent.hasExtra("templateName")) {
            templateName = intent.getStringExtra("templateName");
        }
        
        // 获取源模板ID
        if (intent != null && intent.hasExtra("sourceTemplateId")) {
            sourceTemplateId = intent.getStringExtra("sourceTemplateId");
        }
        
        // In edit mode the serialized entity's own name replaces any "templateName" extra.
        if (intent != null && intent.hasExtra("template")) {
            // 编辑模式
            template = (BluetoothPrintTemplateEntity) intent.getSerializableExtra("template");
            isEditMode = true;
            templateName = template.getTemplateName();
        } else {
            // 新增模式
            template = new BluetoothPrintTemplateEntity();
            // New-mode defaults are 40 x 30 with interval 2, printType "0", CODE128 and not
            // default. They are stored only on template; this method does not write them into the
            // paper EditTexts.
            template.setWidth(40); // 默认宽度
            template.setHeight(30); // 默认高度
            template.setInterval(2); // 默认间距
            if (templateName != null) {
                template.setTemplateName(templateName);
            } else {
                template.setTemplateName("新模板");
            }
            template.setPrintType("0");
            template.setBarcodeFormat("CODE128");
            template.setIsDefault("0");
            template.setShopCode(UserManager.getSYUserShopCode());
        }

        // Title fallback: in new mode the name is already set ("新模板" when no extra came in), so
        // the title matches it. Only an edit-mode entity with a null name ends up with "新增模版".
        LogUtils.i(templateName);
        // 设置标题
        if (templateName == null) {
            // 未取得名称时使用模板名称，仍为空则显示"新增模版"
            if (template != null && template.getTemplateName() != null) {
                templateName = template.getTemplateName();
            } else {
                templateName = "新增模版";
            }
        }
        setTitleName(templateName);
        
        // 初始化模板名称显示
        if (template != null && template.getTemplateName() != null) {
            tvTemplateName.setText(template.getTemplateName());
        }
        
        // 初始化打印项列表
        initRecyclerView();
        
        // 编辑模式：有模板ID时加载模板数据，否则加载源模板的打印项
        if(isEditMode ){
            // With an id, loadTemplateData fills the edit texts and fetches the fields. Without an
            // id but with a source id, the edit texts are filled here from the passed entity and
            // the source fields are loaded as new ones. With neither id, nothing is loaded.
            if(!TextUtils.isEmpty(template.getId())){
                loadTemplateData();
            }else if(!TextUtils.isEmpty(sourceTemplateId)){
                etPaperWidth.setText(String.valueOf(template.getWidth()));
                etPaperHeight.setText(String.valueOf(template.getHeight()));
                etPaperSpacing.setText(String.valueOf(template.getInterval()));
                // 加载源模板的打印项作为新模板
                loadTemplateDataById(sourceTemplateId);
            }
        }
        
        // 设置保存按钮（RightImg）
        setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        
        // 根据模式显隐"复制模板"按钮：新增模式隐藏，编辑模式显示
        if (!isEditMode) {
            // fetchTemplateIdAndRun makes this button visible later if a new template is saved
            // while adding a field.
            tvCopyTemplate.setVisibility(View.GONE);
        } else {
            tvCopyTemplate.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * 保存模板（保存按钮）
     */
    private void save() {
        // Validation order is name, then all three paper values present, then all three parse as
        // int. The first failure shows a toast and sends nothing.
        String templateName = tvTemplateName.getText().toString().trim();
        if (TextUtils.isEmpty(templateName)) {
            ToastUtils.showShort("请输入模板名称");
            return;
        }
        
        String widthStr = etPaperWidth.getText().toString().trim();
        String heightStr = etPaperHeight.getText().toString().trim();
        String intervalStr = etPaperSpacing.getText().toString().trim();
        
        if (TextUtils.isEmpty(widthStr) || TextUtils.isEmpty(heightStr) || TextUtils.isEmpty(intervalStr)) {
            ToastUtils.showShort("请填写完整的纸张设置");
            return;
        }
        
        // Integer.parseInt rejects decimals and out-of-range values. For example, "40.5" or
        // "99999999999" reaches the catch; negative numbers such as "-3" pass.
        int width, height, interval;
        try {
            width = Integer.parseInt(widthStr);
            height = Integer.parseInt(heightStr);
            interval = Integer.parseInt(intervalStr);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("纸张设置格式不正确");
            return;
        }
        
        // 构建打印项 JSON 字符串
        com.alibaba.fastjson.JSONArray fieldsArray = new com.alibaba.fastjson.JSONArray();
        // Each field becomes a 13-key object. A null id becomes "", which is the case for fields
        // copied from a source template. lineBreak, multiLine, bottomMargin, titleSize,
        // contentSize and the field's barcodeFormat are not part of this JSON; copyFieldAt is the
        // path that sends them.
        for (PrintField field : fieldList) {
            com.alibaba.fastjson.JSONObject fieldJson = new com.alibaba.fastjson.JSONObject();
            fieldJson.put("id", field.getId() != null ? field.getId() : "");
            fieldJson.put("type", field.getType());
            fieldJson.put("fieldName", field.getFieldName());
            fieldJson.put("bindField", field.getBindField());
            fieldJson.put("fixedText", field.getFixedText());
            fieldJson.put("contentType", field.getContentType());
            fieldJson.put("align", field.getAlign());
            fieldJson.put("autoWrap", field.isAutoWrap());
            fieldJson.put("isBold", field.isBold());
            fieldJson.put("fixedPosition", field.isFixedPosition());
            fieldJson.put("topMargin", field.getTopMargin());
            fieldJson.put("leftMargin", field.getLeftMargin());
            fieldJson.put("barcodeHeight", field.getBarcodeHeight());
            fieldsArray.add(fieldJson);
        }

        // barcodeHeight at the content level is always 50, independent of each field's own
        // barcodeHeight.
        com.alibaba.fastjson.JSONObject contentJson = new com.alibaba.fastjson.JSONObject();
        contentJson.put("fields", fieldsArray);
        contentJson.put("barcodeHeight", 50);

        // 构建完整请求参数
        com.alibaba.fastjson.JSONObject dataJson = new com.alibaba.fastjson.JSONObject();
        // The id is included only when the update endpoint will be called, which uses the same
        // condition as the branch below.
        if (isEditMode && !TextUtils.isEmpty(template.getId())) {
            dataJson.put("id", template.getId());
        }
        dataJson.put("templateName", templateName);
        dataJson.put("width", width);
        dataJson.put("height", height);
        dataJson.put("interval", interval);
        // Null template properties fall back to the same defaults that new mode sets: "0",
        // "CODE128", "" and "0".
        dataJson.put("printType", template.getPrintType() != null ? template.getPrintType() : "0");
        dataJson.put("barcodeFormat", template.getBarcodeFormat() != null ? template.getBarcodeFormat() : "CODE128");
        // templateContent is sent as a JSON string nested inside the outer JSON, not as a nested
        // object.
        dataJson.put("templateContent", contentJson.toJSONString());
        dataJson.put("printerModel", template.getPrinterModel() != null ? template.getPrinterModel() : "");
        dataJson.put("isDefault", template.getIsDefault() != null ? template.getIsDefault() : "0");
        // shopCode always comes from the logged-in user, not from template, even though new mode
        // also stored it on template.
        dataJson.put("shopCode", UserManager.getSYUserShopCode());
        
        String jsonString = dataJson.toJSONString();
        LogUtils.i("保存模板数据: " + jsonString);
        
        // Every branch below hides this loading indicator, either directly or at the end of the
        // lookup-and-copy chain.
        baseShowLoading("保存中...");
        
        // 根据模式调用不同的 API
        if (isEditMode && !TextUtils.isEmpty(template.getId())) {
            // 编辑模式：调用更新接口
            NetworkUtils.updateBluetoothPrintTemplate(jsonString, new NetworkUtils.ApiCallback<FormNullEntity>() {
                @Override
                public void onSuccess(FormNullEntity entity) {
                    baseHideLoading();
                    if (entity != null && entity.getStatus() == 1) {
                        ToastUtils.showShort("保存成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showShort(entity != null ? entity.getMessage() : "保存失败");
                    }
                }
                
                @Override
                public void onFailure(Throwable e) {
                    baseHideLoading();
                    // A throwable without a message shows "网络错误" instead of "null".
                    String errorMsg = e.getMessage() != null ? e.getMessage() : "网络错误";
                    ToastUtils.showShort("保存失败: " + errorMsg);
                    LogUtils.e("保存模板失败", e);
                }
            });
        } else {
            // 新增模式：先保存模板
            // 如果有源模板ID且源模板有打印项，保存成功后再复制打印项到新模板
            java.util.List<PrintField> fieldsToCopy = null;
            // Fields are copied to the server only when they came from a source template. The list
            // is snapshotted so that a later change to fieldList does not alter what gets copied.
            if (!TextUtils.isEmpty(sourceTemplateId) && !fieldList.isEmpty()) {
                // 复制当前显示的打印项列表（这些打印项来自源模板）
                fieldsToCopy = new java.util.ArrayList<>(fieldList);
            }
            
            final java.util.List<PrintField> finalFieldsToCopy = fieldsToCopy;
            
            NetworkUtils.addBluetoothPrintTemplate(jsonString, new NetworkUtils.ApiCallback<FormNullEntity>() {
                @Override
                public void onSuccess(FormNullEntity entity) {
                    if (entity != null && entity.getStatus() == 1) {
                        // RESULT_OK is set before the id lookup, so the caller sees success even
                        // if the lookup or copying does not complete.
                        setResult(RESULT_OK);
                        // 如果有需要复制的打印项，获取新建的模板ID后复制打印项
                        if (finalFieldsToCopy != null) {
                            // The loading indicator stays up; loadTemplateIdByName or
                            // copyFieldsToTemplate hides it, then the callback closes the screen.
                            loadTemplateIdByName(templateName, finalFieldsToCopy, () -> {
                                finish();
                            });
                        } else {
                            // 没有打印项需要复制，直接完成
                            baseHideLoading();
                            ToastUtils.showShort("保存成功");
                            finish();
                        }
                    } else {
                        baseHideLoading();
                        ToastUtils.showShort(entity != null ? entity.getMessage() : "保存失败");
                    }
                }
                
                @Override
                public void onFailure(Throwable e) {
                    baseHideLoading();
                    String errorMsg = e.getMessage() != null ? e.getMessage() : "网络错误";
                    ToastUtils.showShort("保存失败: " + errorMsg);
                    LogUtils.e("保存模板失败", e);
                }
            });
        }
    }
    
    /**
     * 加载模板数据
     */
    private void loadTemplateData() {
        // Shows the template's name and paper values, then fetches its fields from the server when
        // it has an id. It is also the reload step after the field editor returns and after a copy
        // completes.
        if (template == null) {
            return;
        }
        
        // 加载模板名称
        if (template.getTemplateName() != null) {
            tvTemplateName.setText(template.getTemplateName());
        } else {
            tvTemplateName.setText("");
        }
        
        // 加载纸张设置
        etPaperWidth.setText(String.valueOf(template.getWidth()));
        etPaperHeight.setText(String.valueOf(template.getHeight()));
        etPaperSpacing.setText(String.valueOf(template.getInterval()));
        
        // 调试信息：检查模板数据
        LogUtils.d("loadTemplateData: templateId=" + template.getId() + " isEditMode=" + isEditMode + " adapter=" + (adapter != null ? "非null" : "null"));
        
        // 加载打印项列表（编辑模式使用模板ID，新增模式不需要加载打印项）
        if (!TextUtils.isEmpty(template.getId())) {
            // 模板ID不为空，加载打印项
            
            baseShowLoading("加载中...");
            
            // On a null response, a status other than 1 or null data, the callback returns early
            // after a toast, leaving fieldList and the list unchanged.
            NetworkUtils.getBluetoothPrintTemplateDetail(template.getId(), new NetworkUtils.ApiCallback<BluetoothPrintTemplateDetailResponse>() {
                @Override
                public void onSuccess(BluetoothPrintTemplateDetailResponse response) {
                    baseHideLoading();
                    LogUtils.d("onSuccess 回调触发, response=" + (response != null ? "非null" : "null"));
                    
                    if (response == null) {
                        LogUtils.e("加载打印项失败: response为null");
                        ToastUtils.showShort("加载失败: 响应为空");
                        return;
                    }
                    
                    LogUtils.d("response.status=" + response.getStatus() + " message=" + response.getMessage() + " data=" + (response.getData() != null ? "非null" : "null"));
                    
                    if (response.getStatus() != 1) {
                        LogUtils.e("加载打印项失败: status=" + response.getStatus() + " msg=" + response.getMessage());
                        ToastUtils.showShort("加载失败: " + response.getMessage());
                        return;
                    }
                    
                    if (response.getData() == null) {
                        LogUtils.w("加载打印项: data为null");
                        ToastUtils.showShort("加载失败: data为空");
                        return;
                    }
                    
                    List<com.galronex.f8laike.entity.print.BluetoothPrintDetailEntity.Data> detailList = response.getData().getDetails();
                    LogUtils.d("details=" + (detailList != null ? "size=" + detailList.size() : "null") + " templateId=" + response.getData().getId() + " templateName=" + response.getData().getTemplateName());
                    
                    // 清空现有列表
                    fieldList.clear();
                    
                    // fieldList has already been cleared, so a null details list shows an empty
                    // list rather than the previous fields.
                    if (detailList != null) {
                        for (com.galronex.f8laike.entity.print.BluetoothPrintDetailEntity.Data detail : detailList) {
                            PrintField field = mapDetailToField(detail);
                            LogUtils.d("映射打印项: id=" + detail.getId() + " type=" + detail.getType() + " title=" + detail.getTitle() 
                                + " boundContent=" + detail.getBoundContent() + " → fieldName=" + field.getFieldName());
                            fieldList.add(field);
                        }
                    }
                    
                    // 更新列表显示
                    LogUtils.d("fieldList.size()=" + fieldList.size() + " adapter=" + (adapter != null ? "非null" : "null"));
                    // The adapter receives fieldList itself; the delete handler later edits
                    // adapter.getData() directly.
                    if (adapter != null) {
                        adapter.setNewData(fieldList);
                        adapter.notifyDataSetChanged();
                        LogUtils.d("adapter 已刷新, adapterData.size()=" + adapter.getData().size());
                    } else {
                        LogUtils.e("adapter为null，无法刷新列表");
                    }
                }
                
                @Override
                public void onFailure(Throwable e) {
                    baseHideLoading();
                    LogUtils.e("加载打印项失败: " + e.getMessage(), e);
                    ToastUtils.showShort("加载打印项失败: " + e.getMessage());
                }
            });
        } else {
            // 模板ID为空：不加载打印项
            LogUtils.w("模板ID为空，跳过加载打印项 (template.getId()=" + template.getId() + ")");
        }
    }

    
    /**
     * 通过模板ID加载源模板的打印项，作为新模板的初始数据（清除打印项 id）
     * 
     * @param templateId 源模板ID
     */
    private void loadTemplateDataById(String templateId) {
        // Loads another template's fields as unsaved fields for this one. Any failure leaves the
        // list empty and is not shown to the user.
        baseShowLoading("加载中...");
        
        NetworkUtils.getBluetoothPrintTemplateDetail(templateId, new NetworkUtils.ApiCallback<BluetoothPrintTemplateDetailResponse>() {
            @Override
            public void onSuccess(BluetoothPrintTemplateDetailResponse response) {
                baseHideLoading();
                
                // A null response, a status other than 1 or missing data all return silently.
                // Template creation can still go on without fields.
                if (response == null || response.getStatus() != 1 || response.getData() == null) {
                    // 加载失败，不影响创建新模板，只是没有打印项
                    return;
                }
                
                List<com.galronex.f8laike.entity.print.BluetoothPrintDetailEntity.Data> detailList = response.getData().getDetails();
                
                // 清空现有列表
                fieldList.clear();
                
                // 将打印项作为新模板的初始数据（清除 id，标记为新建）
                if (detailList != null) {
                    for (com.galronex.f8laike.entity.print.BluetoothPrintDetailEntity.Data detail : detailList) {
                        // Each mapped field then has its id cleared. Because of that, swipe delete
                        // removes it locally without an API call, and save serializes its id as
                        // "".
                        PrintField field = mapDetailToField(detail);
                        // 清除 id，表示这是新建的打印项
                        field.setId(null);
                        fieldList.add(field);
                    }
                }
                
                // 更新列表显示
                if (adapter != null) {
                    adapter.setNewData(fieldList);
                    adapter.notifyDataSetChanged();
                }
            }
            
            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
                LogUtils.e("加载源模板打印项失败: " + e.getMessage(), e);
                // 加载失败不影响创建新模板，只是没有打印项数据
            }
        });
    }
    
    /**
     * 映射详情数据到 PrintField
     */
    private PrintField mapDetailToField(com.galronex.f8laike.entity.print.BluetoothPrintDetailEntity.Data detail) {
        // Converts a server detail row into the PrintField model used by the list and the save
        // JSON; copyFieldAt performs the reverse mapping.
        PrintField field = new PrintField();
        field.setId(String.valueOf(detail.getId()));
        // type: "1"=条码, "2" 映射为 2, 其余按文本(0)处理
        int typeInt = 0;
        // Comparing against the literal handles a null type. For example, type "1" gives 1, "2"
        // gives 2, and null or "3" gives 0 (text).
        if ("1".equals(detail.getType())) {
            typeInt = 1; // 条码
        } else if ("2".equals(detail.getType())) {
            typeInt = 2;
        }
        field.setType(typeInt);
        field.setFieldName(detail.getTitle());
        // printContent 1 puts boundContent into fixedText; any other value puts it into bindField.
        // For example, printContent 1 with boundContent "X" gives fixedText "X" and leaves
        // bindField unset.
        field.setContentType(detail.getPrintContent());
        if (detail.getPrintContent() == 1) {
            field.setFixedText(detail.getBoundContent());
        } else {
            field.setBindField(detail.getBoundContent());
        }
        // Integer flags become booleans only when they equal 1. A value of 2 maps to false, and
        // copyFieldAt then sends it back as 0.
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
     * 初始化打印项列表
     */
    private void initRecyclerView() {
        // Builds the vertical list, its two-item swipe menu and the menu handlers, then attaches
        // an adapter that starts empty.
        rvFieldList.setLayoutManager(new LinearLayoutManager(this));
        
        // 创建滑动菜单
        SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // 右侧菜单：编辑和删除
                SwipeMenuItem editItem = new SwipeMenuItem(TemplateEditActivity.this);
                editItem.setText("编辑");
                editItem.setTextColor(getResources().getColor(R.color.white));
                editItem.setBackground(R.color.green_text_color);
                editItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // Both menu items are 60dp wide and fill the row height.
                editItem.setWidth(CommonUtils.dip2px(TemplateEditActivity.this, 60));
                // Adding edit before delete gives them menu positions 0 and 1, which is what
                // MENU_EDIT and MENU_DELETE compare against.
                swipeRightMenu.addMenuItem(editItem);
                
                SwipeMenuItem deleteItem = new SwipeMenuItem(TemplateEditActivity.this);
                deleteItem.setText("删除");
                deleteItem.setTextColor(getResources().getColor(R.color.white));
                deleteItem.setBackground(R.color.red_text_color);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setWidth(CommonUtils.dip2px(TemplateEditActivity.this, 60));
                swipeRightMenu.addMenuItem(deleteItem);
            }
        };
        rvFieldList.setSwipeMenuCreator(menuCreator);
        
        // 设置菜单点击监听
        rvFieldList.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The menu is closed before acting, so the row is back in place when the list
                // changes or another screen opens.
                menuBridge.closeMenu();
                int menuPosition = menuBridge.getPosition();
                
                if (menuPosition == MENU_EDIT) {
                    // 编辑：跳转到编辑打印项界面
                    List<PrintField> adapterData = adapter.getData();
                    // The position is checked against adapter.getData() because that list is what
                    // the rows show.
                    if (adapterPosition >= 0 && adapterPosition < adapterData.size()) {
                        PrintField field = adapterData.get(adapterPosition);
                        Intent intent = new Intent(TemplateEditActivity.this, PrintFieldEditActivity.class);
                        // The field editor receives the row index, the field object, the template
                        // id and the field's own id. Each id is "" when missing, so the extras are
                        // never null strings.
                        intent.putExtra("isEdit", true);
                        intent.putExtra("editIndex", adapterPosition);
                        intent.putExtra("printField", field);
                        intent.putExtra("templateId", template != null ? template.getId() : "");
                        intent.putExtra("detailId", field.getId() != null ? field.getId() : "");
                        startActivityForResult(intent, REQUEST_EDIT_FIELD);
                    }
                } else if (menuPosition == MENU_DELETE) {
                    // 删除打印项
                    List<PrintField> adapterData = adapter.getData();
                    LogUtils.i("MENU_DELETE adapterData.size()=" + adapterData.size() + " position=" + adapterPosition);
                    if (adapterPosition >= 0 && adapterPosition < adapterData.size()) {
                        String detailId =  adapterData.get(adapterPosition).getId();
                        LogUtils.i("======"+detailId);
                        // 调用删除API
                        if (!TextUtils.isEmpty(detailId)) {
                            baseShowLoading("删除中...");
                            NetworkUtils.deleteBluetoothPrintDetail(detailId, new NetworkUtils.ApiCallback<FormNullEntity>() {
                                @Override
                                public void onSuccess(FormNullEntity entity) {
                                    baseHideLoading();
                                    if (entity != null && entity.getStatus() == 1) {
                                        // adapterPosition is the index captured when the menu was
                                        // tapped, and it is used again when the response arrives.
                                        adapterData.remove(adapterPosition);
                                        adapter.notifyItemRemoved(adapterPosition);
                                        // Rebinding the rows after the removed one keeps their
                                        // bound positions in step with the shorter list.
                                        adapter.notifyItemRangeChanged(adapterPosition, adapterData.size());
                                        // 已经使用 adapter.getData()，无需同步到 fieldList
                                    } else {
                                        ToastUtils.showShort(entity != null ? entity.getMessage() : "删除失败");
                                    }
                                }

                                @Override
                                public void onFailure(Throwable e) {
                                    baseHideLoading();
                                    ToastUtils.showShort("删除失败: " + e.getMessage());
                                }
                            });
                        } else {
                            // 没有ID，直接从列表中删除
                            adapterData.remove(adapterPosition);
                            adapter.notifyItemRemoved(adapterPosition);
                            adapter.notifyItemRangeChanged(adapterPosition, adapterData.size());
                            // 已经使用 adapter.getData()，无需同步到 fieldList
                        }
                    }
                }
            }
        });
        
        // 创建适配器
        adapter = new FieldListAdapter();
        // Created after the swipe handlers are set; the handlers read the adapter field only when
        // a menu item is tapped.
        rvFieldList.setAdapter(adapter);
    }
    
    /**
     * 显示编辑字段名称弹窗
     */
    private void showEditFieldDialog(final int position) {
        // Renames a field in memory only; the new name reaches the server on the next save. An
        // out-of-range position does nothing.
        if (position < 0 || position >= fieldList.size()) {
            return;
        }
        
        final PrintField field = fieldList.get(position);
        
        // 使用 EditPhonePopupWindow（支持中文）
        EditPhonePopupWindow popup = (EditPhonePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditPhonePopupWindow(this));
        popup.setTitle("编辑字段名称");
        // setOldPrice pre-fills the dialog with the current field name, or "" when it is null.
        popup.setOldPrice(field.getFieldName() != null ? field.getFieldName() : "");
        popup.setSupportChinese(true);
        popup.setYesOnClickListener(v -> {
            // The confirmed text is read from the popup's price field. An empty value keeps the
            // dialog's result from being applied and shows a toast.
            String fieldName = popup.price;
            if (TextUtils.isEmpty(fieldName)) {
                ToastUtils.showShort("字段名称不能为空");
                return;
            }
            
            field.setFieldName(fieldName);
            adapter.notifyItemChanged(position);
        });
        popup.show();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from the field editor are ignored.
        if (resultCode != RESULT_OK) return;

        // After an add or edit the list is fetched again from the server rather than patched
        // locally. loadTemplateData skips that fetch when template has no id.
        if (requestCode == REQUEST_ADD_FIELD || requestCode == REQUEST_EDIT_FIELD) {
            // 添加或编辑成功后，重新加载打印项列表
            loadTemplateData();
        }
    }
    /**
     * 修改模板名称
     */
    @OnClick(R.id.tv_modify_name)
    public void onModifyNameClick() {
        // 使用 EditPhonePopupWindow（支持中文）
        EditPhonePopupWindow popup = (EditPhonePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditPhonePopupWindow(this));
        popup.setTitle("模板名称");
        // Pre-fills the dialog with the name currently shown, which may differ from template's
        // name after a lookup.
        popup.setOldPrice(tvTemplateName.getText().toString());
        popup.setSupportChinese(true);
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newName = popup.price;
                if (TextUtils.isEmpty(newName)) {
                    ToastUtils.showShort("模板名称不能为空");
                    return;
                }

                // Renames locally only: template, the name label and the title. Nothing is sent
                // until a save path runs.
                if (template != null) {
                    template.setTemplateName(newName);
                }
                tvTemplateName.setText(newName);
                setTitleName(newName); // 同时更新标题

                ToastUtils.showShort("模板名称已更新");
            }
        });
        popup.show();
    }
    
    /**
     * 复制模板
     */
    @OnClick(R.id.tv_copy_template)
    public void onCopyTemplateClick() {
        // Asks for a name for the copy, then hands it to saveTemplateAsCopy. The button is visible
        // only in edit mode.
        if (template == null) {
            ToastUtils.showShort("无法复制，模板不存在");
            return;
        }
        
        // 输入新模板名称
        EditPhonePopupWindow popup = (EditPhonePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditPhonePopupWindow(this));
        popup.setTitle("模板名称");
        // The suggested name appends "_副本". For example, "标签A" becomes "标签A_副本", and a null name
        // becomes "新模板_副本".
        String defaultName = (template.getTemplateName() != null ? template.getTemplateName() : "新模板") + "_副本";
        popup.setOldPrice(defaultName);
        popup.setSupportChinese(true);
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newTemplateName = popup.price;
                if (TextUtils.isEmpty(newTemplateName)) {
                    ToastUtils.showShort("模板名称不能为空");
                    return;
                }
                
                // 保存模板为副本（使用保存按钮的逻辑，但调用新增接口）
                saveTemplateAsCopy(newTemplateName);
            }
        });
        popup.show();
    }
    
    /**
     * 将当前模板保存为副本
     * 使用保存按钮的逻辑调用新增接口，再把当前打印项复制到新模板
     * 
     * @param newTemplateName 新模板名称
     */
    private void saveTemplateAsCopy(String newTemplateName) {
        // Paper values are validated exactly as in save. The name has already been checked in the
        // dialog.
        String widthStr = etPaperWidth.getText().toString().trim();
        String heightStr = etPaperHeight.getText().toString().trim();
        String intervalStr = etPaperSpacing.getText().toString().trim();
        
        if (TextUtils.isEmpty(widthStr) || TextUtils.isEmpty(heightStr) || TextUtils.isEmpty(intervalStr)) {
            ToastUtils.showShort("请填写完整的纸张设置");
            return;
        }
        
        int width, height, interval;
        try {
            width = Integer.parseInt(widthStr);
            height = Integer.parseInt(heightStr);
            interval = Integer.parseInt(intervalStr);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("纸张设置格式不正确");
            return;
        }
        
        // 构建打印项 JSON 字符串（和保存按钮逻辑一样）
        com.alibaba.fastjson.JSONArray fieldsArray = new com.alibaba.fastjson.JSONArray();
        for (PrintField field : fieldList) {
            com.alibaba.fastjson.JSONObject fieldJson = new com.alibaba.fastjson.JSONObject();
            fieldJson.put("id", field.getId() != null ? field.getId() : "");
            fieldJson.put("type", field.getType());
            fieldJson.put("fieldName", field.getFieldName());
            fieldJson.put("bindField", field.getBindField());
            fieldJson.put("fixedText", field.getFixedText());
            fieldJson.put("contentType", field.getContentType());
            fieldJson.put("align", field.getAlign());
            fieldJson.put("autoWrap", field.isAutoWrap());
            fieldJson.put("isBold", field.isBold());
            fieldJson.put("fixedPosition", field.isFixedPosition());
            fieldJson.put("topMargin", field.getTopMargin());
            fieldJson.put("leftMargin", field.getLeftMargin());
            fieldJson.put("barcodeHeight", field.getBarcodeHeight());
            fieldsArray.add(fieldJson);
        }

        com.alibaba.fastjson.JSONObject contentJson = new com.alibaba.fastjson.JSONObject();
        contentJson.put("fields", fieldsArray);
        contentJson.put("barcodeHeight", 50);

        // 构建新增请求参数（不包含 id，表示新增）
        com.alibaba.fastjson.JSONObject dataJson = new com.alibaba.fastjson.JSONObject();
        // No id is put into this payload, so the add endpoint creates a separate template.
        dataJson.put("templateName", newTemplateName);
        dataJson.put("width", width);
        dataJson.put("height", height);
        dataJson.put("interval", interval);
        dataJson.put("printType", template.getPrintType() != null ? template.getPrintType() : "0");
        dataJson.put("barcodeFormat", template.getBarcodeFormat() != null ? template.getBarcodeFormat() : "CODE128");
        dataJson.put("templateContent", contentJson.toJSONString());
        dataJson.put("printerModel", template.getPrinterModel() != null ? template.getPrinterModel() : "");
        // isDefault is forced to "0" for the copy, whatever the current template's value.
        dataJson.put("isDefault", "0"); // 副本默认不设为默认模板
        dataJson.put("shopCode", UserManager.getSYUserShopCode());
        
        String jsonString = dataJson.toJSONString();
        LogUtils.i("复制模板数据: " + jsonString);
        
        // 保存新模板前，先复制当前显示的打印项列表
        final List<PrintField> fieldsToCopy = new java.util.ArrayList<>(adapter.getData());
        // Storing the parsed values on template lets loadTemplateData, run after the copy, refill
        // the edit texts with what was typed.
        template.setWidth(width);
        template.setHeight(height);
        template.setInterval(interval);
        
        baseShowLoading("保存中...");
        
        // 调用新增接口
        NetworkUtils.addBluetoothPrintTemplate(jsonString, new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity entity) {
                if (entity != null && entity.getStatus() == 1) {
                    setResult(RESULT_OK);
                    // 获取新建的模板ID后，复制打印项（不关闭界面，继续使用新模板）
                    loadTemplateIdByName(newTemplateName, fieldsToCopy, () -> loadTemplateData());
                } else {
                    baseHideLoading();
                    ToastUtils.showShort(entity != null ? entity.getMessage() : "复制失败");
                }
            }
            
            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
                String errorMsg = e.getMessage() != null ? e.getMessage() : "网络错误";
                ToastUtils.showShort("复制失败: " + errorMsg);
                LogUtils.e("复制模板失败", e);
            }
        });
    }
    
    /**
     * 根据模板名称查找新建的模板ID，将当前界面切换到新模板，然后复制打印项
     * @param templateName 模板名称
     * @param sourceFields 源打印项列表（要复制的打印项来源）
     * @param onComplete 完成后的回调，可为 null
     */
    private void loadTemplateIdByName(String templateName, List<PrintField> sourceFields, Runnable onComplete) {
        // Finds the just-added template by listing every template of the user's shop and matching
        // the name exactly, because the add response handled here gives no id.
        String shopCode = UserManager.getSYUserShopCode();
        NetworkUtils.getBluetoothPrintTemplateList(shopCode, new NetworkUtils.ApiCallback<BluetoothPrintTemplateListEntity>() {
            @Override
            public void onSuccess(BluetoothPrintTemplateListEntity entity) {
                if (entity != null && entity.getStatus() == 1 && entity.getData() != null) {
                    // 查找与当前保存的模板名称匹配的模板
                    for (BluetoothPrintTemplateEntity t : entity.getData()) {
                        // The first template whose name equals exactly is taken, in server list
                        // order. equals on templateName tolerates a null name on the listed entry.
                        if (templateName.equals(t.getTemplateName())) {
                            // 找到新建的模板ID
                            String newTemplateId = t.getId();
                            
                            // 将当前界面切换到新模板（更新 template 和标题）
                            template.setId(newTemplateId);
                            // From here on template points at the new template, so later saves
                            // call the update endpoint and loadTemplateData fetches the new
                            // template's fields.
                            template.setTemplateName(templateName);
                            isEditMode = true; // 切换为编辑模式
                            tvTemplateName.setText(templateName);
                            setTitleName(templateName);
                            
                            // 复制打印项到新模板
                            copyFieldsToTemplate(newTemplateId, sourceFields, onComplete);
                            return;
                        }
                    }
                }
                // 未找到新模板：只更新名称显示，不设置 ID
                baseHideLoading();
                // With no match, only the name display changes. template keeps its previous id:
                // the original template's id when copying, or an empty one after a new-mode save.
                template.setTemplateName(templateName);
                tvTemplateName.setText(templateName);
                setTitleName(templateName);
                ToastUtils.showShort("复制成功");
                // onComplete runs even without a match, so save() still closes the screen and the
                // copy flow still reloads.
                if (onComplete != null) onComplete.run();
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed list request is reported as a successful copy whose details could not
                // be fetched, and onComplete still runs.
                baseHideLoading();
                // 失败时也切换到新模板名称，但不设置 ID
                template.setTemplateName(templateName);
                tvTemplateName.setText(templateName);
                setTitleName(templateName);
                ToastUtils.showShort("复制成功，但获取模板信息失败");
                LogUtils.e("获取模板列表失败", e);
                if (onComplete != null) onComplete.run();
            }
        });
    }
    
    /**
     * 将打印项列表依次保存到新模板中
     * @param newTemplateId 新模板ID
     * @param sourceFields 源打印项列表（要复制的打印项）
     * @param onComplete 全部保存完成后的回调
     */
    private void copyFieldsToTemplate(String newTemplateId, List<PrintField> sourceFields, Runnable onComplete) {
        // Starts the sequential copy at index 0. A null or empty list ends at once with the
        // success toast and the callback.
        if (sourceFields == null || sourceFields.isEmpty()) {
            // 没有需要复制的打印项，直接完成
            baseHideLoading();
            ToastUtils.showShort("复制成功");
            if (onComplete != null) onComplete.run();
            return;
        }

        // 依次复制每个打印项到新模板
        copyFieldAt(newTemplateId, sourceFields, 0, onComplete);
    }
    
    /**
     * 复制指定索引的打印项到新模板
     */
    private void copyFieldAt(String newTemplateId, List<PrintField> sourceFields, int index, Runnable onComplete) {
        // Copies fields one request at a time by recursing from each callback. With 3 fields,
        // indexes 0, 1 and 2 are posted in turn, and the call with index 3 hides loading, shows
        // the toast and runs onComplete.
        if (index >= sourceFields.size()) {
            // 全部复制完成
            baseHideLoading();
            ToastUtils.showShort("复制成功");
            if (onComplete != null) onComplete.run();
            return;
        }

        PrintField sourceField = sourceFields.get(index);
        
        // 构建打印项数据
        com.alibaba.fastjson.JSONObject fieldJson = new com.alibaba.fastjson.JSONObject();
        fieldJson.put("templateId", newTemplateId);
        // The type goes back as a string; for example, 1 becomes "1", matching the strings that
        // mapDetailToField reads.
        fieldJson.put("type", String.valueOf(sourceField.getType()));
        fieldJson.put("title", sourceField.getFieldName() != null ? sourceField.getFieldName() : "");
        // printContent reuses contentType, and the branch below chooses which text becomes
        // boundContent. For example, contentType 1 with fixedText null sends "".
        fieldJson.put("printContent", sourceField.getContentType());
        // boundContent: 如果 contentType=1，使用 fixedText；否则使用 bindField
        String boundContent = "";
        if (sourceField.getContentType() == 1) {
            boundContent = sourceField.getFixedText() != null ? sourceField.getFixedText() : "";
        } else {
            boundContent = sourceField.getBindField() != null ? sourceField.getBindField() : "";
        }
        fieldJson.put("boundContent", boundContent);
        // Booleans go back as 1 or 0, the reverse of the == 1 checks in mapDetailToField.
        fieldJson.put("fontMagnification", sourceField.isBold() ? 1 : 0);
        fieldJson.put("isFixedPosition", sourceField.isFixedPosition() ? 1 : 0);
        fieldJson.put("alignment", sourceField.getAlign());
        fieldJson.put("autoWrap", sourceField.isAutoWrap() ? 1 : 0);
        // The (int) casts drop any fractional margin part; for example, 2.7 is sent as 2.
        fieldJson.put("topMargin", (int) sourceField.getTopMargin());
        fieldJson.put("leftMargin", (int) sourceField.getLeftMargin());
        fieldJson.put("bottomMargin", (int) sourceField.getBottomMargin());
        fieldJson.put("isMultiLine", sourceField.isMultiLine() ? 1 : 0);
        fieldJson.put("isLineBreak", sourceField.isLineBreak() ? 1 : 0);
        fieldJson.put("barcodeHeight", sourceField.getBarcodeHeight());
        fieldJson.put("barcodeFormat", sourceField.getBarcodeFormat() != null ? sourceField.getBarcodeFormat() : "");
        
        String jsonString = fieldJson.toJSONString();
        
        // 保存打印项的回调
        NetworkUtils.ApiCallback<FormNullEntity> callback = new NetworkUtils.ApiCallback<FormNullEntity>() {
            // The next index is requested whatever status the entity holds.
            @Override
            public void onSuccess(FormNullEntity entity) {
                // 继续复制下一个
                copyFieldAt(newTemplateId, sourceFields, index + 1, onComplete);
            }
            
            // A failed field is only logged and the chain goes on, so one failure does not stop
            // the fields after it.
            @Override
            public void onFailure(Throwable e) {
                LogUtils.e("复制打印项失败: index=" + index, e);
                // 即使失败也继续复制下一个
                copyFieldAt(newTemplateId, sourceFields, index + 1, onComplete);
            }
        };
        
        // 调用保存打印项API
        NetworkUtils.saveBluetoothPrintDetail(jsonString, callback);
    }
    
    /**
     * 显示条码类型选择弹窗
     */
    private void showBarcodeFormatPopup() {
        // Offers three barcode formats in a bottom list and stores the chosen one on template,
        // where save's barcodeFormat value picks it up.
        final String[] formats = {"CODE128", "CODE93", "CODE39"};
        String currentFormat = template.getBarcodeFormat();
        int selectedIndex = 0;
        
        // 查找当前格式在列表中的索引
        if (!TextUtils.isEmpty(currentFormat)) {
            // The current format is matched without case, so "code39" resolves to index 2. No
            // match, or an empty format, leaves index 0.
            for (int i = 0; i < formats.length; i++) {
                if (formats[i].equalsIgnoreCase(currentFormat)) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        
        new XPopup.Builder(this)
                .asBottomList("选择条码格式", formats, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // 更新 template
                        template.setBarcodeFormat(formats[position]);
                    }
                })
                .show();
    }

    /**
     * 获取条码格式的显示名称
     * @param format 条码格式
     * @return 显示名称
     */
    private String getBarcodeFormatDisplayName(String format) {
        // An empty or null format maps to "CODE128". Known formats are returned in upper case (for
        // example, "code93" gives "CODE93"), and any other value is returned unchanged.
        if (TextUtils.isEmpty(format)) {
            return "CODE128";
        }
        if ("CODE128".equalsIgnoreCase(format)) {
            return "CODE128";
        } else if ("CODE93".equalsIgnoreCase(format)) {
            return "CODE93";
        } else if ("CODE39".equalsIgnoreCase(format)) {
            return "CODE39";
        }
        return format;
    }

    /**
     * 添加打印项点击事件
     */
    @OnClick(R.id.tv_add_field)
    public void onAddFieldClick() {
        // 如果是编辑已有模板，直接跳转
        if (template != null && !TextUtils.isEmpty(template.getId())) {
            // A template with a server id opens the field editor directly. Otherwise the template
            // is first added on the server, because the editor needs a template id.
            launchAddFieldActivity();
        } else {
            // 新模板：先自动保存，再跳转
            saveTemplateFirst(() -> launchAddFieldActivity());
        }
    }

    /**
     * 跳转到添加打印项页面
     */
    private void launchAddFieldActivity() {
        // Unlike the swipe edit path, no "isEdit" or "printField" extra is passed, only the
        // template id. The RESULT_OK reply reloads the list.
        Intent intent = new Intent(TemplateEditActivity.this, PrintFieldEditActivity.class);
        intent.putExtra("templateId", template.getId());
        startActivityForResult(intent, REQUEST_ADD_FIELD);
    }

    /**
     * 先自动保存模板，保存成功并取得模板ID后执行回调
     */
    private void saveTemplateFirst(Runnable onSuccess) {
        // Applies the same name and paper checks as save, then adds the template with empty
        // content and, once its id is known, runs onSuccess.
        String templateName = tvTemplateName.getText().toString().trim();
        if (TextUtils.isEmpty(templateName)) {
            ToastUtils.showShort("请输入模板名称");
            return;
        }

        String widthStr = etPaperWidth.getText().toString().trim();
        String heightStr = etPaperHeight.getText().toString().trim();
        String intervalStr = etPaperSpacing.getText().toString().trim();

        if (TextUtils.isEmpty(widthStr) || TextUtils.isEmpty(heightStr) || TextUtils.isEmpty(intervalStr)) {
            ToastUtils.showShort("请填写完整的纸张设置");
            return;
        }

        int width, height, interval;
        try {
            width = Integer.parseInt(widthStr);
            height = Integer.parseInt(heightStr);
            interval = Integer.parseInt(intervalStr);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("纸张设置格式不正确");
            return;
        }

        com.alibaba.fastjson.JSONObject dataJson = new com.alibaba.fastjson.JSONObject();
        dataJson.put("templateName", templateName);
        dataJson.put("width", width);
        dataJson.put("height", height);
        dataJson.put("interval", interval);
        // Unlike save, these reads guard against a null template, although the setWidth calls
        // below use it directly.
        dataJson.put("printType", template != null && template.getPrintType() != null ? template.getPrintType() : "0");
        dataJson.put("barcodeFormat", template != null && template.getBarcodeFormat() != null ? template.getBarcodeFormat() : "CODE128");
        // Content is sent as "{}", so any fields already in fieldList are not part of this add.
        dataJson.put("templateContent", "{}");
        dataJson.put("printerModel", template != null && template.getPrinterModel() != null ? template.getPrinterModel() : "");
        dataJson.put("isDefault", template != null && template.getIsDefault() != null ? template.getIsDefault() : "0");
        dataJson.put("shopCode", UserManager.getSYUserShopCode());

        // Writing the parsed values back keeps template in step with the edit texts for later
        // loads.
        template.setWidth(width);
        template.setHeight(height);
        template.setInterval(interval);

        baseShowLoading("保存中...");
        NetworkUtils.addBluetoothPrintTemplate(dataJson.toJSONString(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity entity) {
                // On status 1 the loading indicator stays up until fetchTemplateIdAndRun hides it.
                if (entity != null && entity.getStatus() == 1) {
                    // 保存成功，获取新模板ID后执行回调
                    fetchTemplateIdAndRun(templateName, onSuccess);
                } else {
                    baseHideLoading();
                    ToastUtils.showShort(entity != null ? entity.getMessage() : "保存失败");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
                String errorMsg = e.getMessage() != null ? e.getMessage() : "网络错误";
                ToastUtils.showShort("保存失败: " + errorMsg);
                LogUtils.e("保存模板失败", e);
            }
        });
    }

    /**
     * 获取新建模板的ID，完成后执行回调
     */
    private void fetchTemplateIdAndRun(String templateName, Runnable onSuccess) {
        // Looks up the added template by exact name in the shop's list; on a match it stores the
        // id, switches to edit mode, shows the copy button and runs onSuccess.
        String shopCode = UserManager.getSYUserShopCode();
        NetworkUtils.getBluetoothPrintTemplateList(shopCode, new NetworkUtils.ApiCallback<BluetoothPrintTemplateListEntity>() {
            @Override
            public void onSuccess(BluetoothPrintTemplateListEntity entity) {
                // The indicator is hidden before the result is examined, so every outcome below
                // leaves it hidden.
                baseHideLoading();
                if (entity != null && entity.getStatus() == 1 && entity.getData() != null) {
                    for (BluetoothPrintTemplateEntity t : entity.getData()) {
                        // The first listed template with an equal name wins. With no match the id
                        // stays empty, so onAddFieldClick takes the save-first path again on its
                        // next tap.
                        if (templateName.equals(t.getTemplateName())) {
                            template.setId(t.getId());
                            isEditMode = true;
                            tvCopyTemplate.setVisibility(View.VISIBLE);
                            onSuccess.run();
                            return;
                        }
                    }
                }
                ToastUtils.showShort("获取模版信息失败，请重试");
            }

            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
                ToastUtils.showShort("获取模版信息失败: " + e.getMessage());
                LogUtils.e("获取模版列表失败", e);
            }
        });
    }

    /**
     * 保存模板（未被调用）
     */
    private void onSaveClick() {
        // 获取模板名称
        String templateName = tvTemplateName.getText().toString().trim();
        // Follows the same validation and payload structure as save, except that the paper values
        // are parsed without a try block.
        if (TextUtils.isEmpty(templateName)) {
            ToastUtils.showShort("请输入模板名称");
            return;
        }

        // 获取纸张设置
        String widthStr = etPaperWidth.getText().toString().trim();
        String heightStr = etPaperHeight.getText().toString().trim();
        String intervalStr = etPaperSpacing.getText().toString().trim();

        if (TextUtils.isEmpty(widthStr) || TextUtils.isEmpty(heightStr) || TextUtils.isEmpty(intervalStr)) {
            ToastUtils.showShort("请填写完整的纸张设置");
            return;
        }

        int width = Integer.parseInt(widthStr);
        int height = Integer.parseInt(heightStr);
        int interval = Integer.parseInt(intervalStr);

        // 构建打印项 JSON 字符串
        com.alibaba.fastjson.JSONArray fieldsArray = new com.alibaba.fastjson.JSONArray();
        // Each field is reduced to five keys: id, type, fieldName, bindField and fixedText.
        for (PrintField field : fieldList) {
            com.alibaba.fastjson.JSONObject fieldJson = new com.alibaba.fastjson.JSONObject();
            fieldJson.put("id", field.getId() != null ? field.getId() : "");
            fieldJson.put("type", field.getType());
            fieldJson.put("fieldName", field.getFieldName());
            fieldJson.put("bindField", field.getBindField());
            fieldJson.put("fixedText", field.getFixedText());
            // 只添加核心字段
            fieldsArray.add(fieldJson);
        }

        com.alibaba.fastjson.JSONObject contentJson = new com.alibaba.fastjson.JSONObject();
        contentJson.put("fields", fieldsArray);
        contentJson.put("barcodeHeight", 50);

        // 构建完整请求参数
        com.alibaba.fastjson.JSONObject dataJson = new com.alibaba.fastjson.JSONObject();
        if (isEditMode && !TextUtils.isEmpty(template.getId())) {
            dataJson.put("id", template.getId());
        }
        dataJson.put("templateName", templateName);
        dataJson.put("width", width);
        dataJson.put("height", height);
        dataJson.put("interval", interval);
        dataJson.put("printType", template.getPrintType() != null ? template.getPrintType() : "0");
        dataJson.put("barcodeFormat", template.getBarcodeFormat() != null ? template.getBarcodeFormat() : "CODE128");
        dataJson.put("templateContent", contentJson.toJSONString());
        dataJson.put("printerModel", template.getPrinterModel() != null ? template.getPrinterModel() : "");
        dataJson.put("isDefault", template.getIsDefault() != null ? template.getIsDefault() : "0");
        dataJson.put("shopCode", UserManager.getSYUserShopCode());

        String jsonString = dataJson.toJSONString();
        baseShowLoading("保存中...");

        // 根据模式调用不同的 API
        if (isEditMode && !TextUtils.isEmpty(template.getId())) {
            NetworkUtils.updateBluetoothPrintTemplate(jsonString, new NetworkUtils.ApiCallback<FormNullEntity>() {
                @Override
                public void onSuccess(FormNullEntity entity) {
                    baseHideLoading();
                    if (entity != null && entity.getStatus() == 0) {
                        ToastUtils.showShort("保存成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showShort(entity != null ? entity.getMessage() : "保存失败");
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    baseHideLoading();
                    ToastUtils.showShort("保存失败: " + e.getMessage());
                }
            });
        } else {
            // The add branch closes the screen directly on status 1, without looking up the new id
            // or copying fields.
            NetworkUtils.addBluetoothPrintTemplate(jsonString, new NetworkUtils.ApiCallback<FormNullEntity>() {
                @Override
                public void onSuccess(FormNullEntity entity) {
                    baseHideLoading();
                    if (entity != null && entity.getStatus() == 1) {
                        ToastUtils.showShort("保存成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showShort(entity != null ? entity.getMessage() : "保存失败");
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    baseHideLoading();
                    ToastUtils.showShort("保存失败: " + e.getMessage());
                }
            });
        }
    }


    @Override
    public int getLayoutId() {
        // Layout inflated by the base activity for this screen.
        return R.layout.activity_template_edit;
    }

    @Override
    public Object initPresenter() {
        // No presenter: this screen makes its network calls directly through NetworkUtils.
        return null;
    }

    /**
     * 打印项列表适配器
     */
    private class FieldListAdapter extends BaseQuickAdapter<PrintField, BaseViewHolder> {
        
        /**
         * Starts with an empty list; the loaders replace it with setNewData(fieldList).
         */
        public FieldListAdapter() {
            super(R.layout.item_template_field, new java.util.ArrayList<PrintField>());
        }

        @Override
        protected void convert(BaseViewHolder helper, PrintField field) {
            // Binds one row from a PrintField: a type label and a content summary.
            TextView tvFieldType = (TextView) helper.getView(R.id.tv_field_type);
            TextView tvFieldContent = (TextView) helper.getView(R.id.tv_field_content);

            // 设置类型
            if (field.getType() == 1) {
                // Only type 1 is labeled as a barcode; types 0 and 2 both show the text label.
                tvFieldType.setText("类型: 条码");
            } else {
                tvFieldType.setText("类型: 文本");
            }

            // 设置内容（优先显示字段名称）
            String fieldName = field.getFieldName();
            // The content shown is the field name first, then fixed text, then the bound field,
            // then "未设置". For example, an empty name with fixedText "abc" shows "内容: abc".
            if (!TextUtils.isEmpty(fieldName)) {
                tvFieldContent.setText("内容: " + fieldName);
            } else if (!TextUtils.isEmpty(field.getFixedText())) {
                tvFieldContent.setText("内容: " + field.getFixedText());
            } else if (!TextUtils.isEmpty(field.getBindField())) {
                tvFieldContent.setText("内容: " + field.getBindField());
            } else {
                tvFieldContent.setText("内容: 未设置");
            }
        }
    }
}
