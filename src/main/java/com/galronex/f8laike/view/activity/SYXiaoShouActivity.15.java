package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.customview.popuwindow.BottomChooseKuWeiPopupWindow;
import com.galronex.f8laike.databinding.ActivitySyXiaoshouBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that holds the current cart of goods and drives pending orders, settlement, bulk price
 * and discount edits, and the per-item change modes.
 */
public class SYXiaoShouActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View,
        OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_edt)
    TextView tvEdit;
    @BindView(R.id.tv_sy_edit_discount)
    TextView tvEditDiscount;
    @BindView(R.id.tv_sy_edit_price)
    TextView tvEditPrice;

    @BindView(R.id.tv_edt_zkj)
    TextView tvEditZkjDone;
    @BindView(R.id.tv_sy_more)
    TextView tvSyMore;


    private SyCarGoodsAdapter adapter;

    private ActivitySyXiaoshouBinding binding;
    private SyVipDetailListEntity.DataDTOX.DataDTO dto;
    private SyPendingOrderDateEntity pendingOrder;

    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList<>();
    private boolean isShowZkj = false;
    private boolean isShowGkw = false;
    private boolean isShowGcx = false;
    private List<SyKuweiBean.DataBeanX.DataBean> kuWeiList;

    private TextView tvKuWei;
    /**
     * Selection made in the filter drawer; only its first entry is ever applied, on confirm.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();
    private boolean isShowGz = false;
    private boolean isShowGj = false;
    private boolean isEdit = false;
    /**
     * Set only when the drawer is confirmed with a non-empty selection.
     */
    private CommonFilterEntity.EntitiesDTO entitiesDTOKuWei;



    @Override
    @OnClick({R.id.tv_jiesuan, R.id.tv_edt, R.id.tv_pender_order, R.id.ll_guadan_history, R.id.tv_edt_zkj, R.id.ll_clear,
            R.id.tv_sy_edit_discount, R.id.tv_sy_edit_price, R.id.tv_sy_more, R.id.tv_edt_gkw})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_clear:
                showClearDialog();
                break;
            case R.id.ll_guadan_history:
                Intent intent = new Intent(this, SyHistoryPendingOrderActivity.class);
                intent.putExtra("pending_order", pendingOrder);
                intent.putExtra("from_activity", "xiaoshouActivity");
                // 203 identifies this request when the history screen returns its result.
                startActivityForResult(intent, 203);
                break;
            case R.id.tv_pender_order:
                // Any item with a non-empty dzbh blocks suspending the whole order.
                for (SyShowPriceListEntity.DataBean dataBean : adapter.getData()) {
                    if (!TextUtils.isEmpty(dataBean.getDzbh())) {
                        ToastUtils.showShort("使用优惠券不允许挂单");
                        return;
                    }
                }
                JSONObject record = createRecord();
                JSONArray detail = createDetail();
                // Nothing is sent when the record is null or the detail array has no rows.
                if (record != null && detail.size() > 0) {
                    mPresenter.pendingOrder(record.toJSONString(), detail.toJSONString());
                }
                break;
            case R.id.tv_draw_cancel:
                // Cancelling discards the drawer choice and leaves the previously applied value
                // untouched.
                currentSelectList.clear();
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                // An empty selection keeps the previous value and its label.
                if (currentSelectList.size() > 0) {
                    entitiesDTOKuWei = currentSelectList.get(0);
                    tvKuWei.setText(entitiesDTOKuWei.getName());
                }
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_edt:
                String s = tvEdit.getText().toString();
                // The empty-cart guard applies only while the label reads 编辑, so an empty cart can
                // still leave edit mode.
                if (adapter.getData().size() == 0 && "编辑".equals(s)) {
                    ToastUtils.showShort("请先添加商品");
                    return;
                }
                // Each item's flag is flipped rather than set, so items stay in step only if they
                // all started with the same value.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setEdit(!adapter.getData().get(i).isEdit());
                }
                LogUtils.i("已选择使用优惠劵商品====" + selectList.size());
                // An empty cart always falls back to the non-edit state.
                if (isEdit || adapter.getData().size() <= 0) {
                    isEdit = false;
                    tvSyMore.setVisibility(View.VISIBLE);
                    // Price and discount buttons reappear only when their modes are enabled; the
                    // more button always does.
                    if (isShowGj) {
                        tvEditPrice.setVisibility(View.VISIBLE);
                    }
                    if (isShowGz) {
                        tvEditDiscount.setVisibility(View.VISIBLE);
                    }
                    tvEdit.setText("编辑");
                } else {
                    isEdit = true;
                    tvEditDiscount.setVisibility(View.GONE);
                    tvEditPrice.setVisibility(View.GONE);
                    tvSyMore.setVisibility(View.GONE);
                    tvEdit.setText("完成");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_sy_edit_discount:
                // Returned or exchanged items are checked before the rounding-off state, so their
                // message wins when both apply.
                if (checkChangeAll()) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                editAllDiscount();
                break;
            case R.id.tv_sy_more:
                showMoreFunction();
                break;
            case R.id.tv_jiesuan:
                startJiesuan("");
                break;
            case R.id.tv_edt_zkj:
                // Flips every item's use flag, clears useZkj on all of them, then restores the
                // normal toolbar.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setUse(!adapter.getData().get(i).isUse());
                    adapter.getData().get(i).setUseZkj(false);
                }
                if (isShowGj) {

                    tvEditPrice.setVisibility(View.VISIBLE);
                }
                if (isShowGz) {

                    tvEditDiscount.setVisibility(View.VISIBLE);
                }
                tvEdit.setVisibility(View.VISIBLE);
                tvEditZkjDone.setVisibility(View.GONE);
                binding.tvSyMore.setVisibility(View.VISIBLE);
                isShowZkj = false;
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_edt_gkw:
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // Each item marked useGkw opens its own popup, so several marked items stack
                    // several popups.
                    if (isShowGkw) {
                        SyShowPriceListEntity.DataBean dataBean = adapter.getData().get(i);
                        dataBean.setUse2(false);
                        if (dataBean.isUseGkw()) {
                            // Copy of i, since the callback may only capture effectively final
                            // values; it lets the stock result be matched back to this row.
                            int pos = i;
                            BottomChooseKuWeiPopupWindow bottomChooseKuWeiPopupWindow = (BottomChooseKuWeiPopupWindow) new XPopup.Builder(this).asCustom(new BottomChooseKuWeiPopupWindow(this, kuWeiList
                                    , dataBean.getKw_id(), "默认库位"));
                            bottomChooseKuWeiPopupWindow.show();
                            bottomChooseKuWeiPopupWindow.setOnEnsureClick(new BottomChooseKuWeiPopupWindow.OnEnsureClick() {
                                @Override
                                public void onClick(String kuwei_id, String kuwei_name) {
                                    SYXiaoShouActivity.this.baseShowLoading("");
                                    // The item key is spdm, gg1_dm and gg2_dm joined by commas;
                                    // the same codes are also sent separately.
                                    mPresenter.readGoodsStockGkw(UserManager.getSYUserShopCode(), dataBean.getSpdm() + "," + dataBean.getGg1_dm() + "," + dataBean.getGg2_dm()
                                            , kuwei_id, dataBean.getSpdm(), dataBean.getGg1_dm(), dataBean.getGg2_dm(), pos, kuwei_name);
                                }
                            });
                        }
                    }


                }
                if (isShowGcx) {
                    List<SyShowPriceListEntity.DataBean> data = adapter.getData();
                    boolean isSel = false;
                    for (SyShowPriceListEntity.DataBean dataBean : data) {
                        // use2 is cleared on every item; the promotion dialog opens only when at
                        // least one item has useGcx.
                        dataBean.setUse2(false);
                        if (dataBean.isUseGcx()) {
                            isSel = true;
                        }
                    }
                    if (!isSel) {
                        ToastUtils.showShort("请选择需要改促销的商品");
                    } else {
                        showPromotionDialog(data);
                    }
                }
                if (isShowGj) {
                    tvEditPrice.setVisibility(View.VISIBLE);
                }
                if (isShowGz) {
                    tvEditDiscount.setVisibility(View.VISIBLE);
                }
                tvEdit.setVisibility(View.VISIBLE);
                binding.tvSyMore.setVisibility(View.VISIBLE);
                binding.tvEdtGkw.setVisibility(View.GONE);

                // Both modes end on this click whether or not a popup was confirmed.
                isShowGkw = false;
                isShowGcx = false;
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_sy_edit_price:
                if (checkChangeAll()) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                editAllPrice();
                break;
        }
    }

    /**
     * True as soon as any item is an exchange or an exit; an empty cart gives false.
     */
    private boolean checkChangeAll() {
        List<SyShowPriceListEntity.DataBean> data = adapter.getData();
        boolean isChange = false;
        for (SyShowPriceListEntity.DataBean dataBean : data) {
            if (dataBean.isExchange() || dataBean.isExit()) {
                //退货之后不允许修改
                isChange = true;
                break;
            }
        }
        return isChange;
    }

    /**
     * Single-item check: true when the item is flagged change or exit.
     */
    private boolean checkChange(SyShowPriceListEntity.DataBean dataBean) {
        //退货之后不允许修改
        return dataBean.isChange() || dataBean.isExit();
    }


}
