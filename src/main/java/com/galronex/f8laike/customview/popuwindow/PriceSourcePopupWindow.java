/*
 * Shows a centered dialog in which the user picks one source from the caller's list of key-value
 * entries, each row showing its value with a radio icon for its selected flag. The view comes from
 * a PopupPriceLayoutBinding built in getImplLayoutView, and onCreate wires it up. Tapping a row
 * makes it the only selected one. The yes button proceeds only once a row is selected, storing
 * that row in entity before it runs the yes listener and dismisses. The no button runs its
 * listener and dismisses.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.PopupPriceLayoutBinding;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class PriceSourcePopupWindow  extends CenterPopupView implements View.OnClickListener{

    private PopupPriceLayoutBinding binding;
    private View.OnClickListener onYesClickListener,onNoClickListener;
    private String title;
    private List<KeyValueEntity> list;
    private BaseQuickAdapter adapter;
    private List<KeyValueEntity> showList = new ArrayList<>();
    /**
     * Set by checkSelected to the selected row when yes is accepted, and null until then.
     */
    public KeyValueEntity entity;

    public List<KeyValueEntity> getShowList() {
        return showList;
    }


    public void setYesOnClickListener(OnClickListener onClickListener){
        this.onYesClickListener = onClickListener;
    }

    public void setNoOnClickListener(OnClickListener onClickListener){
        this.onNoClickListener = onClickListener;
    }
    public PriceSourcePopupWindow(Context context, List<KeyValueEntity> list) {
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
        // No layout resource id here, because the view comes from getImplLayoutView.
        return 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.tvYes.setOnClickListener(this);
        binding.tvNo.setOnClickListener(this);

        binding.rvPriceList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given the caller's list, so selection changes are made on the caller's
        // entries, and rows start with the selected flags those entries already carry.
        adapter = new BaseQuickAdapter<KeyValueEntity, BaseViewHolder>(R.layout.item_price_check,list) {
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
                // Clears every row and selects only the tapped one, so tapping the checked row
                // keeps it checked. For example, with A checked and B and C unchecked, tapping C
                // leaves only C checked.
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

        // Shows a title set through setTitle before the views existed; it is null if setTitle was
        // never called.
        binding.tvName.setText(title);
    }

    /**
     * Before onCreate this only stores the title, and afterwards it also updates the shown text.
     */
    public void setTitle(String title){
        this.title = title;
        if(binding!=null){
            binding.tvName.setText(title);
        }
    }

    /**
     * Stores the first selected row in entity and returns true, or returns false and leaves entity
     * unchanged when no row is selected.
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
                // With no selection, a short toast asks the user to choose a source, and the popup
                // stays open without calling the yes listener.
                if(!checkSelected()){
                    ToastUtils.showShort("请选择来源");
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
