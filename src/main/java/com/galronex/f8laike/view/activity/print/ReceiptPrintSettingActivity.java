/*
 * Lets the user edit the header, footer and paper width of a Bluetooth print template and save
 * them to the server, scoped by an optional table code passed in the intent. On start,
 * loadSettings fetches the shop's template list, picks an entry with findMatchingTemplate and
 * fills the form, falling back to per-table defaults when nothing matches or the request fails.
 * saveSettings validates the form and fetches the list again. It then calls updateTemplate when
 * the match has an id and addTemplate otherwise, and the activity finishes once the server reports
 * success. selectedWidth is shared by the radio listener, the load callback and both request
 * bodies.
 */
package com.galronex.f8laike.view.activity.print;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateListEntity;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;

public class ReceiptPrintSettingActivity extends XDBaseActivity {
    
    /**
     * Used as the header only when tableName is not one of the three known codes; the footer below
     * is the default only when tableName is empty.
     */
    private static final String DEFAULT_HEADER = "收银小票";
    private static final String DEFAULT_FOOTER = "收银小票是您退换货的凭证,请妥善保管,无收银小票恕不退换,在不影响二次销售情况下,7天内包退换,特价商品和已维护商品除外.";
    
    /**
     * Intent extra key; when it is absent, tableName is null and the screen edits the plain
     * receipt template, whose table name is empty.
     */
    public static final String EXTRA_TABLE_NAME = "extra_table_name";
    
    private EditText etReceiptHeader;
    private EditText etReceiptFooter;
    private RadioGroup rgPaperWidth;
    /**
     * Sent as "width" in add and update requests; only 58 or 80 are ever stored here, starting at
     * 80 to match the radio button preselected in initViewsAndEvents.
     */
    private int selectedWidth = 80;
    private String existingTemplateId;
    private String tableName;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_receipt_print_setting;
    }
    
    @Override
    public Object initPresenter() {
        return null;
    }
    
    @Override
    public void initViewsAndEvents() {
        // 获取传递的 tableName 参数
        tableName = getIntent().getStringExtra(EXTRA_TABLE_NAME);
        
        // 根据 tableName 设置标题
        setTitleName(getPageTitle());
        setBackView();
        
        etReceiptHeader = findViewById(R.id.et_receipt_header);
        etReceiptFooter = findViewById(R.id.et_receipt_footer);
        rgPaperWidth = findViewById(R.id.rg_paper_width);
        
        // 多行文本输入，回车换行由 dispatchKeyEvent 处理
        etReceiptHeader.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // With no IME action, Enter is not turned into an editor action; dispatchKeyEvent inserts
        // the line break itself.
        etReceiptHeader.setImeOptions(android.view.inputmethod.EditorInfo.IME_ACTION_NONE);
        etReceiptFooter.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        etReceiptFooter.setImeOptions(android.view.inputmethod.EditorInfo.IME_ACTION_NONE);
        
        TextView tvSave = findViewById(R.id.tv_save);
        
        // Preselects 80 so the form agrees with selectedWidth while the template list is still
        // loading.
        rgPaperWidth.check(R.id.rb_width_80);
        // Any checked id other than the 58 button maps to 80, so the field stays one of the two
        // widths.
        rgPaperWidth.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_width_58) {
                selectedWidth = 58;
            } else {
                selectedWidth = 80;
            }
        });
        
        // Returns at once; the form is filled later from its callback.
        loadSettings();
        
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveSettings();
            }
        });
    }
    
    /**
     * 根据 tableName 获取页面标题
     */
    private String getPageTitle() {
        // The constant is on the left so a null tableName falls through; null, empty and unknown
        // codes all get the generic receipt title.
        if ("PFXHD".equals(tableName)) {
            return "批发销货单打印设置";
        } else if ("PFTHD".equals(tableName)) {
            return "批退入库单打印设置";
        } else if ("SDPHD".equals(tableName)) {
            return "配货出库单打印设置";
        }
        return "小票打印设置";
    }
    
    /**
     * 根据 tableName 获取默认页眉
     */
    private String getDefaultHeader() {
        // Uses the same three codes as the title; any other code, including an unknown non-empty
        // one, falls back to DEFAULT_HEADER.
        if ("PFXHD".equals(tableName)) {
            return "批发销货单";
        } else if ("PFTHD".equals(tableName)) {
            return "批退入库单";
        } else if ("SDPHD".equals(tableName)) {
            return "配货出库单";
        }
        return DEFAULT_HEADER;
    }
    
    /**
     * 根据 tableName 获取默认页尾
     */
    private String getDefaultFooter() {
        // Any non-empty tableName, known or not, yields an empty footer, which agrees with
        // saveSettings allowing an empty footer only in that case.
        if (!TextUtils.isEmpty(tableName)) {
            return ""; // 有 tableName 时默认为空
        }
        return DEFAULT_FOOTER; // 没有 tableName 时使用小票默认页尾
    }
    
    private void loadSettings() {
        // Every path in both callbacks hides this indicator before filling the form.
        baseShowLoading("加载中...");
        NetworkUtils.getBluetoothPrintTemplateList(UserManager.getSYUserShopCode(), new NetworkUtils.ApiCallback<BluetoothPrintTemplateListEntity>() {
            @Override
            public void onSuccess(BluetoothPrintTemplateListEntity result) {
                baseHideLoading();
                // Status 1 with a non-null data list counts as success; any other response shows
                // the defaults, just like a transport failure.
                if (result != null && result.getStatus() == 1 && result.getData() != null) {
                    // 根据 tableName 查找匹配的小票模板
                    BluetoothPrintTemplateEntity receiptTemplate = findMatchingTemplate(result);
                    
                    if (receiptTemplate != null) {
                        existingTemplateId = receiptTemplate.getId();
                        // Null values are replaced field by field, so a template with a name but
                        // null content shows its name plus the default footer; an empty string is
                        // kept as is.
                        String header = receiptTemplate.getTemplateName() != null ? receiptTemplate.getTemplateName() : getDefaultHeader();
                        String footer = receiptTemplate.getTemplateContent() != null ? receiptTemplate.getTemplateContent() : getDefaultFooter();
                        int width = receiptTemplate.getWidth();
                        
                        etReceiptHeader.setText(header);
                        etReceiptFooter.setText(footer);
                        
                        // Any width other than 58 shows as 80, e.g. a stored 76 loads as 80 and
                        // would be saved as 80.
                        if (width == 58) {
                            selectedWidth = 58;
                            rgPaperWidth.check(R.id.rb_width_58);
                        } else {
                            selectedWidth = 80;
                            rgPaperWidth.check(R.id.rb_width_80);
                        }
                        LogUtils.i("加载小票模板成功: id=" + existingTemplateId + " width=" + width);
                    } else {
                        // The list loaded but nothing matched, so a later save takes the add path.
                        etReceiptHeader.setText(getDefaultHeader());
                        etReceiptFooter.setText(getDefaultFooter());
                        LogUtils.i("未找到小票模板，使用默认值");
                    }
                } else {
                    etReceiptHeader.setText(getDefaultHeader());
                    etReceiptFooter.setText(getDefaultFooter());
                    LogUtils.w("加载模板列表失败，使用默认值");
                }
            }
            
            @Override
            public void onFailure(Throwable t) {
                // Defaults are shown here, but saving fetches the list again, so an existing
                // template would still be updated instead of a second one being added.
                baseHideLoading();
                etReceiptHeader.setText(getDefaultHeader());
                etReceiptFooter.setText(getDefaultFooter());
                LogUtils.e("加载模板列表异常: " + t.getMessage());
            }
        });
    }
    
    /**
     * 根据 tableName 查找匹配的模板
     * @param result 模板列表结果
     * @return 匹配的模板，未找到返回 null
     */
    private BluetoothPrintTemplateEntity findMatchingTemplate(BluetoothPrintTemplateListEntity result) {
        // Returns the first hit in list order; later entries with the same table code are never
        // picked.
        for (BluetoothPrintTemplateEntity template : result.getData()) {
            // 只处理 printType = "1" 的模板
            if (!"1".equals(template.getPrintType())) {
                continue;
            }
            
            // 如果有 tableName，查找匹配 tableName 的模板
            if (!TextUtils.isEmpty(tableName)) {
                // tableName is on the left, so a template with a null table name does not throw.
                if (tableName.equals(template.getTableName())) {
                    return template;
                }
            } else {
                // 如果没有 tableName，查找 tableName 为空的模板
                if (TextUtils.isEmpty(template.getTableName())) {
                    return template;
                }
            }
        }
        return null;
    }
    
    private void saveSettings() {
        // Trimmed, so whitespace-only input counts as empty and leading or trailing blank lines
        // are not saved.
        String header = etReceiptHeader.getText().toString().trim();
        String footer = etReceiptFooter.getText().toString().trim();
        
        if (TextUtils.isEmpty(header)) {
            ToastUtils.showShort("票头不能为空");
            return;
        }
        
        // 如果没有 tableName（空），页尾不能为空；如果有 tableName，页尾可以为空
        if (TextUtils.isEmpty(footer) && TextUtils.isEmpty(tableName)) {
            // The footer is mandatory only for the plain receipt, where no table code was passed.
            ToastUtils.showShort("票尾不能为空");
            return;
        }
        
        // Stays visible across the list fetch and the following add or update call, and is hidden
        // only by their callbacks or by the fetch failure branch.
        baseShowLoading("保存中...");
        
        // 先获取模板列表，查找是否已有模板
        NetworkUtils.getBluetoothPrintTemplateList(UserManager.getSYUserShopCode(), new NetworkUtils.ApiCallback<BluetoothPrintTemplateListEntity>() {
            @Override
            public void onSuccess(BluetoothPrintTemplateListEntity result) {
                // A successful fetch only chooses the route; the indicator stays until addTemplate
                // or updateTemplate completes.
                if (result != null && result.getStatus() == 1 && result.getData() != null) {
                    // 根据 tableName 查找匹配的模板
                    BluetoothPrintTemplateEntity matchingTemplate = findMatchingTemplate(result);
                    
                    // A match without an id cannot be addressed by an update, so a new template is
                    // added instead.
                    if (matchingTemplate != null && !TextUtils.isEmpty(matchingTemplate.getId())) {
                        // 已有匹配的模板，调用修改接口
                        updateTemplate(matchingTemplate.getId(), header, footer);
                    } else {
                        // 未有匹配的模板，调用新增接口
                        addTemplate(header, footer);
                    }
                } else {
                    // 获取列表失败，默认调用新增接口
                    addTemplate(header, footer);
                }
            }
            
            @Override
            public void onFailure(Throwable t) {
                // Nothing is saved; the activity stays open with the user's edits intact.
                baseHideLoading();
                ToastUtils.showShort("获取模板列表失败: " + t.getMessage());
                LogUtils.e("获取模板列表异常: " + t.getMessage());
            }
        });
    }
    
    /**
     * 新增小票模板
     * @param header 票头
     * @param footer 票尾
     */
    private void addTemplate(String header, String footer) {
        // Builds the same body as updateTemplate minus the id; height, interval, barcodeFormat,
        // printerModel and isDefault always go out as fixed values from this screen.
        JSONObject templateData = new JSONObject();
        templateData.put("templateName", header);
        templateData.put("templateContent", footer);
        templateData.put("printType", "1");
        templateData.put("width", selectedWidth);
        templateData.put("height", 0);
        templateData.put("interval", 0);
        templateData.put("barcodeFormat", "");
        templateData.put("printerModel", "");
        templateData.put("isDefault", "0");
        templateData.put("shopCode", UserManager.getSYUserShopCode());
        
        // 如果传递了 tableName，添加到请求参数中
        if (!TextUtils.isEmpty(tableName)) {
            // Omitted rather than sent empty, so the saved template has no table name and
            // findMatchingTemplate treats it as the plain receipt.
            templateData.put("tableName", tableName);
        }
        
        String jsonData = templateData.toJSONString();
        LogUtils.i("新增小票模板: " + jsonData);
        
        NetworkUtils.addBluetoothPrintTemplate(jsonData, new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity result) {
                baseHideLoading();
                // Success closes the activity; otherwise the server message, or a generic text
                // when the result is null, is shown and the form stays open for a retry.
                if (result != null && result.getStatus() == 1) {
                    ToastUtils.showShort("保存成功");
                    finish();
                } else {
                    ToastUtils.showShort(result != null ? result.getMessage() : "保存失败");
                }
            }
            
            @Override
            public void onFailure(Throwable t) {
                baseHideLoading();
                ToastUtils.showShort("保存失败: " + t.getMessage());
                LogUtils.e("新增模板异常: " + t.getMessage());
            }
        });
    }
    
    /**
     * 修改小票模板
     * @param templateId 模板ID
     * @param header 票头
     * @param footer 票尾
     */
    private void updateTemplate(String templateId, String header, String footer) {
        JSONObject templateData = new JSONObject();
        // The id selects which template the server overwrites; every other key mirrors
        // addTemplate.
        templateData.put("id", templateId);
        templateData.put("templateName", header);
        templateData.put("templateContent", footer);
        templateData.put("printType", "1");
        templateData.put("width", selectedWidth);
        templateData.put("height", 0);
        templateData.put("interval", 0);
        templateData.put("barcodeFormat", "");
        templateData.put("printerModel", "");
        templateData.put("isDefault", "0");
        templateData.put("shopCode", UserManager.getSYUserShopCode());
        
        // 如果传递了 tableName，添加到请求参数中
        if (!TextUtils.isEmpty(tableName)) {
            templateData.put("tableName", tableName);
        }
        
        String jsonData = templateData.toJSONString();
        LogUtils.i("修改小票模板: " + jsonData);
        
        NetworkUtils.updateBluetoothPrintTemplate(jsonData, new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity result) {
                baseHideLoading();
                if (result != null && result.getStatus() == 0) {
                    ToastUtils.showShort("保存成功");
                    finish();
                } else {
                    ToastUtils.showShort(result != null ? result.getMessage() : "保存失败");
                }
            }
            
            @Override
            public void onFailure(Throwable t) {
                baseHideLoading();
                ToastUtils.showShort("保存失败: " + t.getMessage());
                LogUtils.e("修改模板异常: " + t.getMessage());
            }
        });
    }
    
    @Override
    public boolean dispatchKeyEvent(android.view.KeyEvent event) {
        // Only the key-down Enter is intercepted; the matching key-up still goes to super.
        if (event.getKeyCode() == android.view.KeyEvent.KEYCODE_ENTER && event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            // Enter pressed in any other view keeps its normal behavior.
            View focus = getCurrentFocus();
            if (focus == etReceiptHeader || focus == etReceiptFooter) {
                // 在光标位置插入换行符
                EditText editText = (EditText) focus;
                int start = editText.getSelectionStart();
                int end = editText.getSelectionEnd();
                // Start can exceed end after a backward selection, so min and max put them in
                // order. Selecting from 7 back to 3 replaces characters 3 to 6 with one "\n"; with
                // no selection, start equals end and the newline is inserted at the cursor.
                editText.getText().replace(Math.min(start, end), Math.max(start, end), "\n");
                // Consuming the event stops the view from also handling Enter, so exactly one line
                // break is added.
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
    
}
