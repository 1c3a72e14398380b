/*
 * Shows a centered dialog that lists the caller's price beans, each with a radio icon driven by
 * its hasPermission flag, and lets the user tick at most one of them. The view comes from a
 * PopupPriceLayoutBinding created in getImplLayoutView, and onCreate then wires it up, so binding
 * must exist before onCreate runs. Taps change the hasPermission flags directly on the caller's
 * bean objects. The yes button copies the ticked bean, if any, into the public entity field before
 * it calls the yes listener and dismisses.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.PopupPriceLayoutBinding;
import com.galronex.f8laike.entity.bean.MenuCostPriceBean;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class PriceCostPopupWindow  extends CenterPopupView implements View.OnClickListener{

    private PopupPriceLayoutBinding binding;
    private View.OnClickListener onYesClickListener,onNoClickListener;
    private String title;
    private List<MenuCostPriceBean.StaffPricePermissionBean> list;
    private BaseQuickAdapter adapter;

    /**
     * Set only when checkSelected finds a ticked bean. If none is ticked it keeps whatever it held
     * before, starting as null.
     */
    public MenuCostPriceBean.StaffPricePermissionBean entity;
    public List<MenuCostPriceBean.StaffPricePermissionBean> getList() {
        return list;
    }


    public void setYesOnClickListener(OnClickListener onClickListener){
        this.onYesClickListener = onClickListener;
    }

    public void setNoOnClickListener(OnClickListener onClickListener){
        this.onNoClickListener = onClickListener;
    }
    public PriceCostPopupWindow(Context context,List<MenuCostPriceBean.StaffPricePermissionBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected View getImplLayoutView() {
        // Inflated without attaching to centerPopupContainer, and the root is returned to the
        // popup base class.
        binding = PopupPriceLayoutBinding.inflate(LayoutInflater.from(getContext()),centerPopupContainer,false);
        return binding.getRoot();
    }

    @Override
    protected int getImplLayoutId() {

        // No layout resource id here, because the view for this popup comes from
        // getImplLayoutView.
        return 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.tvYes.setOnClickListener(this);
        binding.tvNo.setOnClickListener(this);
        binding.rvPriceList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<MenuCostPriceBean.StaffPricePermissionBean, BaseViewHolder>(R.layout.item_price_check,list) {
            @Override
            protected void convert(BaseViewHolder helper, MenuCostPriceBean.StaffPricePermissionBean item) {
                helper.setText(R.id.tv_price_value,item.getPriceName());
                helper.setImageResource(R.id.iv_price_select,item.isHasPermission()?R.mipmap.ic_radio_check:R.mipmap.ic_radio_uncheck);
            }
        };
        binding.rvPriceList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Does nothing when the list is null or the position is past its end.
                if(list==null||list.size()<=position){
                    return;
                }
                MenuCostPriceBean.StaffPricePermissionBean  tmp = list.get(position);
                // Tapping a ticked row clears every row, so no price is chosen, and tapping any
                // other row clears all rows and ticks only that one. For example, with A ticked,
                // tapping A leaves A, B and C all unticked, and tapping B leaves only B ticked.
                if(tmp.isHasPermission()){
                    for(MenuCostPriceBean.StaffPricePermissionBean item:list){
                        item.setHasPermission(false);
                    }
                }else{
                    for(MenuCostPriceBean.StaffPricePermissionBean item:list){
                        item.setHasPermission(false);
                    }
                    tmp.setHasPermission(true);
                }
                // Redraws every row because any row may have been cleared.
                adapter.notifyDataSetChanged();
            }
        });

        // Applies a title given through setTitle before the views existed; it is null unless
        // setTitle was called.
        binding.tvName.setText(title);
    }

    /**
     * Before onCreate this only stores the title for onCreate to apply, and afterwards it also
     * updates the shown text at once.
     */
    public void setTitle(String title){
        this.title = title;
        if(binding!=null){
            binding.tvName.setText(title);
        }
    }

    /**
     * Stores the first bean that has hasPermission set into entity and returns true, or returns
     * false and leaves entity as it was.
     */
    private boolean checkSelected(){
        List<MenuCostPriceBean.StaffPricePermissionBean> list =adapter.getData();
        for (MenuCostPriceBean.StaffPricePermissionBean menuEntity:list){
            if(menuEntity.isHasPermission()){
                entity = menuEntity;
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
                // The result is not checked, so the yes listener runs and the popup closes even
                // when no price is ticked.
                checkSelected();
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
