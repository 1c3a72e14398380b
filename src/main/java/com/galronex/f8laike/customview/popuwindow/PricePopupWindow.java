/*
 * Shows a centered dialog in which the user picks one price from the caller's list, limited to the
 * prices allowed by the stored permission settings. onCreate reads a BillPricePermission object
 * from JSON saved under the preference key sp_price_permission. It turns each granted flag into a
 * key entry in showList and keeps only the caller's entries whose key appears there. The filtered
 * entries feed the adapter, and tapping a row makes it the only selected one. The yes button will
 * not proceed until a row is selected, then stores that row in entity, runs the yes listener and
 * dismisses.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.PopupPriceLayoutBinding;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PricePopupWindow  extends CenterPopupView implements View.OnClickListener{

    private PopupPriceLayoutBinding binding;
    private View.OnClickListener onYesClickListener,onNoClickListener;
    private String title;
    private List<KeyValueEntity> list;
    private BaseQuickAdapter adapter;
    /**
     * Built in onCreate with one entry per granted price key, each marked selected. These are key
     * markers, not the entries shown in the list.
     */
    private List<KeyValueEntity> showList = new ArrayList<>();
    /**
     * Set by checkSelected to the selected row when yes is accepted, and null until then.
     */
    public KeyValueEntity entity;

    /**
     * Returns the granted key markers, which are filled only after onCreate has run.
     */
    public List<KeyValueEntity> getShowList() {
        return showList;
    }


    public void setYesOnClickListener(OnClickListener onClickListener){
        this.onYesClickListener = onClickListener;
    }

    public void setNoOnClickListener(OnClickListener onClickListener){
        this.onNoClickListener = onClickListener;
    }
    public PricePopupWindow(Context context, List<KeyValueEntity> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected View getImplLayoutView() {
        binding = PopupPriceLayoutBinding.inflate(LayoutInflater.from(getContext()),centerPopupContainer,false);
        return binding.getRoot();
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.tvYes.setOnClickListener(this);
        binding.tvNo.setOnClickListener(this);

        // When permission comes back null, showList stays empty and the list below shows nothing.
        PermissionEntity.EntityDTO.BillPricePermission permission = GsonUtils.fromJson(SPUtils.getInstance().getString("sp_price_permission"), PermissionEntity.EntityDTO.BillPricePermission.class);
        if(permission!=null){
            // Each granted flag adds one key in the fixed order BZJJ, JJ1, JJ2, BZSJ, SJ1, SJ2,
            // SJ3, SJ4, and that order becomes the display order.
            if(permission.isBzjj()){
                KeyValueEntity entity = new KeyValueEntity();
                entity.setKey("BZJJ");
                entity.setSelected(true);
                showList.add(entity);
            }

            if(permission.isJj1()){
                KeyValueEntity entity = new KeyValueEntity();
                entity.setKey("JJ1");
                entity.setSelected(true);
                showList.add(entity);
            }

            if(permission.isJj2()){
                KeyValueEntity entity = new KeyValueEntity();
                entity.setKey("JJ2");
                entity.setSelected(true);
                showList.add(entity);
            }

            if(permission.isBzsj()){
                KeyValueEntity entity = new KeyValueEntity();
                entity.setKey("BZSJ");
                entity.setSelected(true);
                showList.add(entity);
            }

            if(permission.isSj1()){
                KeyValueEntity entity = new KeyValueEntity();
                entity.setKey("SJ1");
                entity.setSelected(true);
                showList.add(entity);
            }

            if(permission.isSj2()){
                KeyValueEntity entity = new KeyValueEntity();
                entity.setKey("SJ2");
                entity.setSelected(true);
                showList.add(entity);
            }

            if(permission.isSj3()){
                KeyValueEntity entity = new KeyValueEntity();
                entity.setKey("SJ3");
                entity.setSelected(true);
                showList.add(entity);
            }

            if(permission.isSj4()){
                KeyValueEntity entity = new KeyValueEntity();
                entity.setKey("SJ4");
                entity.setSelected(true);
                showList.add(entity);
            }
        }

        // This local list hides the field of the same name: it holds the caller's entries to
        // display, while the field keeps the key markers. For example, with caller keys JJ1, SJ1
        // and BZJJ and only bzjj and sj1 granted, showList is BZJJ, SJ1, and the rows shown are
        // the caller's BZJJ and SJ1 entries in that order.
        List<KeyValueEntity> showList = filterListBySelection(list,this.showList);
        binding.rvPriceList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows keep the selected flags they already had in the caller's list, so an entry that was
        // already selected shows as checked on first display.
        adapter = new BaseQuickAdapter<KeyValueEntity, BaseViewHolder>(R.layout.item_price_check,showList) {
            @Override
            protected void convert(BaseViewHolder helper, KeyValueEntity item) {
                helper.setText(R.id.tv_price_value,item.getValue());
                helper.setImageResource(R.id.iv_price_select,item.isSelected()?R.mipmap.ic_radio_check:R.mipmap.ic_radio_uncheck);
            }
        };
        binding.rvPriceList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<KeyValueEntity> list =adapter.getData();
                // Clears every row's flag and sets only the tapped one, so tapping a row that is
                // already checked leaves it checked.
                if(list!=null&&list.size()>0){
                    for(KeyValueEntity entity:list){
                        entity.setSelected(false);
                    }
                    KeyValueEntity tmp = list.get(position);
                    tmp.setSelected(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        binding.tvName.setText(title);
    }


    /**
     * 根据右边的选中状态从左边过滤 key 相同的项
     *
     * @param listA    左边的数据列表
     * @param listB    包含选中状态的右边的数据列表
     * @return 根据条件过滤后的新列表
     */
    private List<KeyValueEntity> filterListBySelection(List<KeyValueEntity> listA, List<KeyValueEntity> listB) {
        // 创建一个映射，用于根据 key 快速查找左边列表的实体
        Map<String, KeyValueEntity> keyToEntityMap = new HashMap<>();
        // listA must not be null. If two entries share a key, the later one replaces the earlier
        // one in the map.
        for (KeyValueEntity entityA : listA) {
            keyToEntityMap.put(entityA.getKey(), entityA);
        }
        List<KeyValueEntity> resultList = new ArrayList<>();
        // Walks listB so the result follows its order and skips its unselected or unmatched keys.
        // Each result item is the caller's own object from listA.
        for (KeyValueEntity entityB : listB) {
            if (entityB.isSelected() && keyToEntityMap.containsKey(entityB.getKey())) {
                KeyValueEntity entityA = keyToEntityMap.get(entityB.getKey());
                resultList.add(entityA);
            }
        }

        // Logs the value of each entry that will be shown.
        for (KeyValueEntity entityB:resultList){
            LogUtils.i("显示有权限的价格==="+entityB.getValue());
        }
        return resultList;
    }


    /**
     * Before onCreate this only stores the title for onCreate to apply, and afterwards it also
     * updates the shown text.
     */
    public void setTitle(String title){
        this.title = title;
        if(binding!=null){
            binding.tvName.setText(title);
        }
    }

    /**
     * Reads the rows the adapter shows and stores the first selected one in entity. It returns
     * false and leaves entity unchanged when nothing is selected or nothing is shown.
     */
    private boolean checkSelected(){
        List<KeyValueEntity> list =adapter.getData();
        for (KeyValueEntity keyValueEntity:list){
            if(keyValueEntity.isSelected()){
                entity = keyValueEntity;
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_no:
                if(onNoClickListener!=null){
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.tv_yes:
                // With no selection, a short toast asks the user to choose a price, and the popup
                // stays open without calling the yes listener.
                if(!checkSelected()){
                    ToastUtils.showShort("请选择选定价格");
                    return;
                }
                if(onYesClickListener!=null){
                    onYesClickListener.onClick(v);
                }
                dismiss();
                break;
            default:

                break;
        }
    }


}
