/*
 * Shows the current shop's print templates in a swipeable list and opens TemplateEditActivity to
 * edit, copy or create one. The list is fetched with the user's shop code, and only templates
 * whose print type is "0" are kept in templateList. That list is handed to the adapter on each
 * load and is also changed in place when a delete succeeds. Tapping a row or using the edit swipe
 * action passes the entity itself to the editor. Copy passes a new entity built from the source,
 * and add first asks for a name. All three editor launches use request code 100, and an OK result
 * reloads the list.
 */
package com.galronex.f8laike.view.activity.print;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.popuwindow.EditPhonePopupWindow;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateListEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.lxj.xpopup.XPopup;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 模版管理主界面
 */
public class TemplateManageActivity extends XDBaseActivity {
    
    /**
     * Filled by the generated view binding class and set back to null when it unbinds.
     */
    @BindView(R.id.rv_template_list)
    SwipeRecyclerView recyclerView;

    private TemplateListAdapter adapter;
    /**
     * Holds only the filtered templates; it is cleared and refilled on every load, so a reload
     * never duplicates rows.
     */
    private List<BluetoothPrintTemplateEntity> templateList = new ArrayList<>();
    /**
     * Indexes of the buttons in the right swipe menu, in the order they are added. The menu click
     * listener compares them with menuBridge.getPosition().
     */
    private int menuPositionEdit = 0;
    private int menuPositionCopy = 1;
    private int menuPositionDelete = 2;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_template_manage;
    }
    
    @Override
    public Object initPresenter() {
        return null;
    }
    
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("模版列表");
        // The add icon in the title bar leads to the name prompt in onAddClick.
        setRightImg(R.mipmap.ic_nav_add, ImageView.ScaleType.CENTER_INSIDE, v -> onAddClick());
        
        // The adapter is created in initRecyclerView and must exist before loading, because both
        // network callbacks call adapter methods.
        initRecyclerView();
        loadTemplateList();
    }
    
    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        
        // 设置滑动菜单创建器
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            // 编辑按钮
            menuPositionEdit = 0;
            SwipeMenuItem editItem = new SwipeMenuItem(this);
            editItem.setText("编辑");
            editItem.setTextColor(getResources().getColor(R.color.white));
            editItem.setBackground(R.color.green_text_color);
            // Each button is 54 dp wide, converted to pixels, and as tall as the row.
            int width = 54;
            int height = LinearLayout.LayoutParams.MATCH_PARENT;
            editItem.setHeight(height);
            editItem.setWidth(CommonUtils.dip2px(this, width));
            rightMenu.addMenuItem(editItem);
            
            // 复制按钮
            menuPositionCopy = 1;
            SwipeMenuItem copyItem = new SwipeMenuItem(this);
            copyItem.setText("复制");
            copyItem.setTextColor(getResources().getColor(R.color.white));
            copyItem.setBackground(R.color.orange);
            copyItem.setHeight(height);
            copyItem.setWidth(CommonUtils.dip2px(this, width));
            rightMenu.addMenuItem(copyItem);
            
            // 删除按钮
            menuPositionDelete = 2;
            SwipeMenuItem deleteItem = new SwipeMenuItem(this);
            deleteItem.setText("删除");
            deleteItem.setTextColor(getResources().getColor(R.color.white));
            deleteItem.setBackground(R.color.red_text_color);
            deleteItem.setHeight(height);
            deleteItem.setWidth(CommonUtils.dip2px(this, width));
            rightMenu.addMenuItem(deleteItem);
        });
        
        // 设置滑动菜单点击监听
        recyclerView.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            // The menu is closed before acting, so the row does not stay swiped open behind the
            // editor or the confirm dialog.
            menuBridge.closeMenu();
            
            // This is the index of the tapped button inside the menu: 0 for edit, 1 for copy, 2
            // for delete.
            int direction = menuBridge.getPosition();
            // adapterPosition indexes the adapter's data, which is the list passed in by the last
            // setNewData call.
            BluetoothPrintTemplateEntity entity = adapter.getData().get(adapterPosition);
            
            if (direction == menuPositionEdit) {
                // 编辑
                editTemplate(entity);
            } else if (direction == menuPositionCopy) {
                // 复制
                copyTemplate(entity);
            } else if (direction == menuPositionDelete) {
                // 删除
                deleteTemplate(entity, adapterPosition);
            }
        });
        
        adapter = new TemplateListAdapter();
        recyclerView.setAdapter(adapter);
        
        // 设置点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Here the lambda's adapter parameter hides the field, and its items are untyped, so a
            // cast is needed.
            BluetoothPrintTemplateEntity entity = (BluetoothPrintTemplateEntity) adapter.getData().get(position);
            editTemplate(entity);
        });
    }
    
    /**
     * 加载模版列表
     */
    private void loadTemplateList() {
        // The loading dialog stays up until one of the two callbacks hides it.
        baseShowLoading("加载中...");
        String shopCode = UserManager.getSYUserShopCode();
        LogUtils.i("加载模板列表，shopCode: " + shopCode);
        NetworkUtils.getBluetoothPrintTemplateList(shopCode, new NetworkUtils.ApiCallback<BluetoothPrintTemplateListEntity>() {
            @Override
            public void onSuccess(BluetoothPrintTemplateListEntity result) {
                baseHideLoading();
                LogUtils.i("模板列表响应: status=" + (result != null ? result.getStatus() : "null") + 
                        ", data=" + (result != null && result.getData() != null ? result.getData().size() : "null"));
                if (result != null) {
                    // Status 1 counts as success; any other status takes the error branch and
                    // shows the server message.
                    if (result.getStatus() == 1) {
                        if (result.getData() != null && !result.getData().isEmpty()) {
                            // For example, a response with print types "0", "1" and "0" leaves two
                            // rows.
                            templateList.clear();
                            // 只显示 printType 为 "0" 的模板
                            for (BluetoothPrintTemplateEntity template : result.getData()) {
                                if ("0".equals(template.getPrintType())) {
                                    templateList.add(template);
                                }
                            }
                            adapter.setNewData(templateList);
                            LogUtils.i("模板列表加载成功，共 " + templateList.size() + " 条");
                        } else {
                            // Every empty or failed path clears the list and sets the base_empty
                            // layout, so no rows from an earlier load remain on screen.
                            templateList.clear();
                            adapter.setNewData(templateList);
                            adapter.setEmptyView(R.layout.base_empty);
                            LogUtils.i("模板列表为空");
                        }
                    } else {
                        // API 返回错误
                        String errorMsg = result.getMessage() != null ? result.getMessage() : "获取模板列表失败";
                        ToastUtils.showShort(errorMsg);
                        LogUtils.e("获取模板列表失败: status=" + result.getStatus() + ", message=" + errorMsg);
                        templateList.clear();
                        adapter.setNewData(templateList);
                        adapter.setEmptyView(R.layout.base_empty);
                    }
                } else {
                    ToastUtils.showShort("获取模板列表失败：响应为空");
                    templateList.clear();
                    adapter.setNewData(templateList);
                    adapter.setEmptyView(R.layout.base_empty);
                }
                // This refresh runs after every branch of onSuccess.
                adapter.notifyDataSetChanged();
            }
            
            @Override
            public void onFailure(Throwable t) {
                baseHideLoading();
                // A generic network message is used when the exception has no message.
                String errorMsg = "获取模板列表失败: " + (t.getMessage() != null ? t.getMessage() : "网络错误");
                ToastUtils.showShort(errorMsg);
                LogUtils.e("获取模板列表失败", t);
                templateList.clear();
                adapter.setNewData(templateList);
                adapter.setEmptyView(R.layout.base_empty);
            }
        });
    }
    
    /**
     * 编辑模版
     */
    private void editTemplate(BluetoothPrintTemplateEntity entity) {
        Intent intent = new Intent(this, TemplateEditActivity.class);
        intent.putExtra("template", entity);
        // The same request code 100 is used for edit, copy and add; onActivityResult reloads the
        // list for any of them.
        startActivityForResult(intent, 100);
    }
    
    /**
     * 复制模版
     */
    private void copyTemplate(BluetoothPrintTemplateEntity entity) {
        Intent intent = new Intent(this, TemplateEditActivity.class);
        // 传递一个新的模板对象（副本），作为创建新模板的基础
        BluetoothPrintTemplateEntity newTemplate = new BluetoothPrintTemplateEntity();
        newTemplate.setTemplateName(entity.getTemplateName() + "_副本");
        newTemplate.setWidth(entity.getWidth());
        newTemplate.setHeight(entity.getHeight());
        newTemplate.setInterval(entity.getInterval());
        newTemplate.setPrintType(entity.getPrintType());
        newTemplate.setBarcodeFormat(entity.getBarcodeFormat());
        newTemplate.setTemplateContent(entity.getTemplateContent());
        newTemplate.setPrinterModel(entity.getPrinterModel());
        // A copy never inherits the default flag of its source.
        newTemplate.setIsDefault("0"); // 新模板默认不是默认模板
        newTemplate.setShopCode(UserManager.getSYUserShopCode());
        // 将新模板对象作为 template 参数传递，而不是原模板的 ID
        intent.putExtra("template", newTemplate);
        // The source id travels as a separate extra, beside the copied entity.
        intent.putExtra("sourceTemplateId", entity.getId()); // 记录源模板ID
        startActivityForResult(intent, 100);
    }
    
    /**
     * 删除模版
     */
    private void deleteTemplate(BluetoothPrintTemplateEntity entity, int position) {
        // Deleting without an id is refused before any dialog is shown.
        if (entity == null || TextUtils.isEmpty(entity.getId())) {
            ToastUtils.showShort("无法删除，模板ID为空");
            return;
        }
        
        // The network call runs only when the user confirms the dialog.
        new XPopup.Builder(this)
                .asConfirm("确认删除", "确定要删除模板 \"" + entity.getTemplateName() + "\" 吗？", 
                        () -> {
                            baseShowLoading("删除中...");
                            NetworkUtils.deleteBluetoothPrintTemplate(entity.getId(), new NetworkUtils.ApiCallback<FormNullEntity>() {
                                @Override
                                public void onSuccess(FormNullEntity result) {
                                    baseHideLoading();
                                    if (result != null && result.getStatus() == 1) {
                                        ToastUtils.showShort("删除成功");
                                        // position was captured when the menu was tapped and is
                                        // used only after the server replies.
                                        templateList.remove(position);
                                        adapter.notifyItemRemoved(position);
                                        // Rebinding the rows after the removed one keeps their
                                        // shown positions in step with the list.
                                        adapter.notifyItemRangeChanged(position, templateList.size());
                                    } else {
                                        ToastUtils.showShort(result != null ? result.getMessage() : "删除失败");
                                    }
                                }
                                
                                @Override
                                public void onFailure(Throwable t) {
                                    baseHideLoading();
                                    ToastUtils.showShort("删除失败: " + t.getMessage());
                                }
                            });
                        })
                .show();
    }
    
    /**
     * 新增模版
     */
    private void onAddClick() {
        // asCustom returns the popup as a general type, so it is cast back to reach the setters.
        EditPhonePopupWindow pop = (EditPhonePopupWindow) new XPopup.Builder(this).asCustom(new EditPhonePopupWindow(this));
        pop.setTitle("模板名称");
        // The name field starts empty.
        pop.setOldPrice("");
        pop.setSupportChinese(true);
        pop.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entered name is read from the popup's price field.
                String templateName = pop.price;
                if (TextUtils.isEmpty(templateName)) {
                    ToastUtils.showShort("模板名称不能为空");
                    return;
                }
                
                // 跳转到模板编辑界面
                Intent intent = new Intent(TemplateManageActivity.this, TemplateEditActivity.class);
                // Only the name is passed here, with no template extra.
                intent.putExtra("templateName", templateName);
                startActivityForResult(intent, 100);
            }
        });
        pop.show();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit, or any other request code, leaves the list unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // 模版保存成功，刷新列表
            loadTemplateList();
            // The OK result is passed on to this activity's own caller.
            setResult(RESULT_OK);
        }
    }
    
    /**
     * 模版列表适配器
     */
    private class TemplateListAdapter extends BaseQuickAdapter<BluetoothPrintTemplateEntity, BaseViewHolder> {
        
        /**
         * The adapter starts with an empty list; rows arrive through setNewData.
         */
        public TemplateListAdapter() {
            super(R.layout.item_template_manage, new ArrayList<>());
        }
        
        @Override
        protected void convert(BaseViewHolder helper, BluetoothPrintTemplateEntity item) {
            TextView tvTemplateName = helper.getView(R.id.tv_template_name);
            // A null name is shown as empty text.
            tvTemplateName.setText(item.getTemplateName() != null ? item.getTemplateName() : "");
        }
    }
}
