package com.galronex.f8laike.view.activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.customview.popuwindow.BottomChooseKuWeiPopupWindow;
import com.galronex.f8laike.customview.popuwindow.BottomSyMorePopupWindow;
import com.galronex.f8laike.customview.popuwindow.EditMoLingPopupWindow;
import com.galronex.f8laike.databinding.ActivitySyXiaoshouBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class SYXiaoShouBjActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter>
        implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {

    private SyCarGoodsAdapter adapter;
    private ActivitySyXiaoshouBinding binding;

    private BottomSyMorePopupWindow tagPopup;
    private String spkw;

    private List<SyKuweiBean.DataBeanX.DataBean> kuWeiList;
    private TextView tvKuWei;


    @BindView(R.id.tv_sy_more)
    TextView tvSyMore;// 更多功能
    @BindView(R.id.tv_sy_edit_price)
    TextView tvEditPrice;//修改价格
    @BindView(R.id.tv_sy_edit_discount)
    TextView tvEditDiscount;//修改折扣
    @BindView(R.id.tv_edt)
    TextView tvEdit;//编辑
    @BindView(R.id.tv_edt_zkj)
    TextView tvEditZkjDone;// 用了折扣价完成按钮


    private String bjh;
    private SyPendingOrderDateEntity pendingOrder;

    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList();
    /**
     * This holds independent copies of the cart goods, made with a Gson round trip.
     */
    private List<SyShowPriceListEntity.DataBean> tempGoodsList = new ArrayList<>();
    private SyVipListEntity.DataDTOX.DataDTO currentVip;//当前选择的会员


    private boolean isShowZkj = false;//是否显示折扣价
    private boolean isShowGkw = false;//是否显示改库位
    private boolean isShowGcx = false;//是否显示改促销

    private boolean jcStatus = false;//是否寄存
    private CommonFilterEntity.EntitiesDTO entitiesDTOKuWei;

    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();
    private boolean isShowGz = false;//是否显示改折
    private boolean isShowGj = false;//是否显示改价
    private boolean isEdit = false;

    private SyVipDetailListEntity.DataDTOX.DataDTO dto;


    /**
     * This is the order total that jiSuanJiaGe() recalculates and the zeroing popup is given.
     */
    double totalPrice;

    /**
     * Spreads a new order total over the goods in proportion to each good's dj × sl share.
     * Example: goods worth 10×1 and 20×1 with a new total of 29 get shares 0.3333333333 and
     * 0.6666666667. The first is given 9.67 and the last takes the remainder, 19.33.
     */
    public void redistributeTotalPrice(List<SyShowPriceListEntity.DataBean> goodList, double newTotalPrice) {
        //计算金额不为0的商品原总价
        BigDecimal totalQuantity = goodList.stream().filter(it -> it.getJe() != 0)
                .map(item -> BigDecimal.valueOf(item.getDj()).multiply(BigDecimal.valueOf(item.getSl()))).reduce(BigDecimal.ZERO, BigDecimal::add);

        // If every good's amount is zero, the share division below would divide by zero, so the
        // user is told and nothing is changed.
        if (totalQuantity.compareTo(BigDecimal.ZERO) == 0) {
            ToastUtils.showShort("总价格为0不能抹零");
            return;
        }

        BigDecimal totalNewPriceQuantity = BigDecimal.ZERO;
        BigDecimal newPrice = BigDecimal.valueOf(newTotalPrice);
        for (int i = 0; i < goodList.size(); i++) {
            SyShowPriceListEntity.DataBean good = goodList.get(i);
            //计算原单品占总价
            BigDecimal weight = BigDecimal.valueOf(good.getDj())
                    .multiply(BigDecimal.valueOf(good.getSl())).divide(totalQuantity, 10, RoundingMode.HALF_UP);
            BigDecimal quantity;
            // The last good takes whatever is left instead of its rounded share. This way the
            // allocated amounts always add up exactly to newTotalPrice, and any rounding drift
            // lands on that item.
            if (i == goodList.size() - 1) {
                //最后一个商品取剩余金额
                quantity = newPrice.subtract(totalNewPriceQuantity);
            } else {
                //原单品占总价*新价格,保留两位小数
                quantity = newPrice.multiply(weight).setScale(2, RoundingMode.HALF_UP);
            }
            // 重新计算单价并保留两位小数
            BigDecimal unitPrice = quantity.divide(BigDecimal.valueOf(good.getSl()), 2, RoundingMode.HALF_UP);
            //计算新的折扣
            LogUtils.i(unitPrice + "=计算折扣==" + good.getCkj());
            // The discount is only recalculated when ckj is present. Double.parseDouble throws
            // NumberFormatException if ckj is not numeric.
            if (!TextUtils.isEmpty(good.getCkj())) {
                double ckj = Double.parseDouble(good.getCkj());
                BigDecimal newZk;
                // A zero ckj gives a zero discount, which avoids dividing by zero.
                if (ckj == 0) {
                    newZk = BigDecimal.valueOf(ckj);
                } else {
                    // The discount is the new unit price over ckj, to 4 decimals. For example,
                    // 9.67 / 12.00 gives 0.8058.
                    newZk = unitPrice.divide(BigDecimal.valueOf(ckj), 4, RoundingMode.HALF_UP);
                }
                good.setZk(newZk.doubleValue());
            }
            good.setDj(unitPrice.doubleValue());
            good.setJe(quantity.doubleValue());
            good.setIs_ml(true);
            // 累计已分配金额
            totalNewPriceQuantity = totalNewPriceQuantity.add(quantity);
        }
        adapter.notifyDataSetChanged();
        // The snapshot is rebuilt after zeroing. The Gson round trip makes independent copies, so
        // later edits to adapter items do not change tempGoodsList.
        tempGoodsList.clear();
        for (SyShowPriceListEntity.DataBean old : adapter.getData()) {
            Gson gson = new Gson();
            String json = gson.toJson(old);
            final SyShowPriceListEntity.DataBean bean = gson.fromJson(json, SyShowPriceListEntity.DataBean.class);
            tempGoodsList.add(bean);
        }
        jiSuanJiaGe();
    }

    private void showMoreFunction() {

        // The popup is built only once. Because of this, spkw and the other setters called here
        // are read only on first use.
        if (tagPopup == null) {
            tagPopup = (BottomSyMorePopupWindow) new XPopup.Builder(this)
                    .asCustom(new BottomSyMorePopupWindow(this));
            tagPopup.setKuWeiStatus(spkw);
            tagPopup.setQuJcStatus(true);
            tagPopup.setOnEnsureClick(new BottomSyMorePopupWindow.OnEnsureClick() {
                @Override
                public void onClick(String type) {
                    switch (type) {
                        case "1"://改促销
                            if (adapter.getData().size() == 0) {
                                ToastUtils.showShort("请先添加商品");
                                return;
                            }
                            editPromotion();
                            break;
                        case "2"://抹零
                            if (checkChangeAll()) {
                                ToastUtils.showShort("不能修改退换货商品");
                            }
                            if (adapter.getData().size() == 0) {
                                ToastUtils.showShort("请先添加商品");
                                return;
                            }

                            //获取员工最大抹零金额
                            double maxML = 0;
                            // Zeroing needs an mlje limit. An empty or zero limit stops the action
                            // here.
                            SYUserInfoEntity.DataBeanX userBean = UserManager.getSYUserInfo();
                            if (userBean != null) {
                                String mlj = userBean.getZdkzb().getMlje();
                                if (TextUtils.isEmpty(mlj)) {
                                    //没有配置不可以抹零
                                    ToastUtils.showShort("不允许抹零");
                                    return;
                                }
                                maxML = Double.parseDouble(mlj);
                                if (maxML == 0) {
                                    ToastUtils.showShort("不允许抹零");
                                    return;
                                }
                            }
                            // A copy of the goods is taken before the zeroing dialog opens, using
                            // the same Gson round trip as in redistributeTotalPrice.
                            tempGoodsList.clear();
                            List<SyShowPriceListEntity.DataBean> currentList = adapter.getData();
                            for (SyShowPriceListEntity.DataBean goods : currentList) {
                                Gson gson = new Gson();
                                String json = gson.toJson(goods);
                                SyShowPriceListEntity.DataBean bean = gson.fromJson(json, SyShowPriceListEntity.DataBean.class);
                                tempGoodsList.add(bean);
                            }
                            // When a stored SY_ML amount exists and checkIsml() is true, the
                            // totals are recalculated and the stored amount is added back before
                            // the total is handed to the popup.
                            String ml = SPUtils.getInstance().getString("SY_ML");
                            if (!TextUtils.isEmpty(ml)) {
                                if (checkIsml()) {
                                    jiSuanJiaGe();
                                    LogUtils.i(totalPrice + "===========" + ml);
                                    double mlj = Double.parseDouble(ml);
                                    totalPrice = NumberUtils.add(totalPrice, mlj);
                                }
                            }
                            // The popup receives the live adapter list and the allowed maximum.
                            // maxML stays 0 when no user info is available.
                            EditMoLingPopupWindow mlPopu = (EditMoLingPopupWindow) new XPopup.Builder(SYXiaoShouBjActivity.this)
                                    .asCustom(new EditMoLingPopupWindow(SYXiaoShouBjActivity.this, 0, currentList, maxML, totalPrice));
                            mlPopu.setOnSureClickListener(new EditMoLingPopupWindow.OnEnsureClick() {
                                @Override
                                public void returnListData(List<SyShowPriceListEntity.DataBean> selectList) {
                                    setGoodsPriceMl(selectList, currentList);
                                }
                            });
                            mlPopu.show();
                            break;
                        case "3"://优惠劵
                            editYhj();
                            break;
                        case "4"://赊销
                            if (checkChangeAll()) {
                                ToastUtils.showShort("不能修改退换货商品");
                            }
                            if (checkGoodsSl(adapter.getData())) {
                                ToastUtils.showShort("存在无票退货商品，无法使用赊销");
                                return;
                            }
                            if (currentVip == null) {
                                ToastUtils.showShort("请选择会员");
                                return;
                            }
                            if (adapter.getData().size() == 0) {
                                ToastUtils.showShort("请先添加商品");
                                return;
                            }
                            startJiesuan("credit_sale");
                            break;
                        case "5"://寄存
                            if (checkChangeAll()) {
                                ToastUtils.showShort("不能修改退换货商品");
                            }
                            if (checkGoodsSl(adapter.getData())) {
                                ToastUtils.showShort("存在无票退货商品，无法使用寄存");
                                return;
                            }
                            if (currentVip == null) {
                                ToastUtils.showShort("请选择会员");
                                return;
                            }
                            if (adapter.getData().size() == 0) {
                                ToastUtils.showShort("请先添加商品");
                                return;
                            }
                            // Deposit is switched on or off for the whole order. Every good gets
                            // the new status, and its deposit count is reset to its full sl.
                            jcStatus = !jcStatus;
                            tagPopup.setJcStatus(jcStatus);
                            for (SyShowPriceListEntity.DataBean good : adapter.getData()) {
                                good.setJcStatus(jcStatus);
                                good.setJc_num(good.getSl());
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        case "6":
                            mPresenter.getSalesListError(UserManager.getSYUserShopCode(), "0", false);
                            break;
                        case "7"://改库位
                            editKuWei();
                            break;
                        case "8"://积分兑换
                            if (currentVip == null) {
                                ToastUtils.showShort("请选择会员");
                              return;
                            }
                           String  vip_integral = currentVip.getVip_integral();
                            //校验商品
                            boolean flag = false;
                            double allHdPrice = 0;
                            double allJe = 0;
                            double allPoint = 0;
                            // Only goods marked for exchange are counted. Example: exchange_je 5,
                            // exchange_point 100, sl 2 and dj 8 give 10 redeemed, 6 still to pay
                            // (16 − 10) and 200 points.
                            for (SyShowPriceListEntity.DataBean good : adapter.getData()) {
                                if (good.isExchange()) {
                                    flag = true;
                                    double price = good.getExchange_je(); //兑换单价
                                    double point = good.getExchange_point();//兑换所需积分
                                    double sl = good.getSl();
                                    double hdPrice = price * sl;//兑换金额
                                    double je = good.getDj() * sl - hdPrice;//原金额减去兑换金额
                                    allHdPrice = NumberUtils.add(allHdPrice, hdPrice);
                                    allJe = NumberUtils.add(allJe, je);
                                    allPoint = NumberUtils.add(allPoint, point * sl);
                                }
                            }
                            if (!flag) {
                                ToastUtils.showShort("没有可积分兑换商品");
                                return;
                            }
                            //校验会员积分
                            if (vip_integral != null) {
                                try {
                                    double integral = Double.parseDouble(vip_integral);
                                    if (integral < allPoint) {
                                        ToastUtils.showShort("积分不足, 不能进行积分兑换");
                                        return;
                                    }
                                    // The points left after the exchange are passed to the dialog
                                    // together with the original balance.
                                    showUsePointDialog(integral - allPoint, vip_integral, allHdPrice, allPoint, allJe);
                                } catch (NumberFormatException e) {
                                    ToastUtils.showShort("会员积分异常");
                                    return;
                                }
                            }
                            break;
                        case "9"://取寄存
                            if (currentVip == null) {
                                ToastUtils.showShort("取寄存需要录入会员");
                                return;
                            }
                            // Shows the member's deposited goods. is_sy is sent as the int 1.
                            Intent intent = new Intent(SYXiaoShouBjActivity.this, SYGkjcListActivity.class);
                            intent.putExtra("vip_code", currentVip.getVip_code());
                            intent.putExtra("is_sy",1);
                            startActivity(intent);
                            break;
                    }
                }
            });
        }
        tagPopup.show();
    }

    @OnClick({R.id.tv_jiesuan, R.id.tv_edt, R.id.tv_pender_order, R.id.ll_guadan_history,
            R.id.tv_edt_zkj, R.id.ll_clear,
            R.id.tv_sy_edit_discount, R.id.tv_sy_edit_price, R.id.tv_sy_more, R.id.tv_edt_gkw})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jiesuan:
                startJiesuan("");
                break;
            case R.id.ll_clear:
                //清空
                showClearDialog();
                break;
            case R.id.tv_pender_order:
                //没有bjh时挂单,否则保存
                if(TextUtils.isEmpty(bjh)){
                    guadanMathed();
                }else{
                     saveBjInfo();
                }
                break;
            case R.id.ll_guadan_history:
                //历史挂单
                Intent data = new Intent(SYXiaoShouBjActivity.this, SyHistoryPendingOrderActivity.class);
                data.putExtra("pending_order", pendingOrder);
                data.putExtra("from_activity", "xiaoshouActivity");
                // The chosen pending order comes back with request code 203.
                startActivityForResult(data, 203);
                break;
            case R.id.tv_edt:
                //编辑
                String edtValue = tvEdit.getText().toString();
                // An empty cart is blocked only when entering edit mode. Leaving it ("完成") still
                // works.
                if (adapter.getData().size() == 0 && "编辑".equals(edtValue)) {
                    ToastUtils.showShort("请先添加商品");
                    return;
                }
                for (int i = 0; i < adapter.getData().size(); i++) {
                    SyShowPriceListEntity.DataBean dataBean = adapter.getData().get(i);
                    // Each item's edit flag is flipped rather than set, so it only stays in step
                    // with isEdit if all items started with the same flag.
                    dataBean.setEdit(!dataBean.isEdit());
                }
                LogUtils.i("已选择使用优惠劵商品====" + selectList.size());
                // Edit mode is entered only when there are goods. Otherwise the screen falls back
                // to the normal button set.
                if (!isEdit && adapter.getData().size() > 0) {
                    isEdit = true;
                    tvEditDiscount.setVisibility(View.GONE);
                    tvEditPrice.setVisibility(View.GONE);
                    tvSyMore.setVisibility(View.GONE);
                    tvEdit.setText("完成");
                } else {
                    isEdit = false;
                    tvSyMore.setVisibility(View.VISIBLE);
                    // The price and discount buttons come back only if they were shown before.
                    if (isShowGj) {
                        tvEditPrice.setVisibility(View.VISIBLE);
                    }
                    if (isShowGz) {
                        tvEditDiscount.setVisibility(View.VISIBLE);
                    }
                    tvEdit.setText("编辑");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_sy_edit_price:
                //修改价格
                if (checkChangeAll()) {
                    ToastUtils.showShort("不能修改退换货商品");
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                editAllPrice();
                break;
            case R.id.tv_sy_edit_discount:
                //修改折扣
                if (checkChangeAll()) {
                    ToastUtils.showShort("不能修改退换货商品");
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                editAllDiscount();
                break;
            case R.id.tv_sy_more:
                //更多功能
                showMoreFunction();
                break;
            case R.id.tv_edt_zkj://批量修改折扣价 完成
                // Confirming the discount-price batch flips each item's use flag and clears useZkj
                // on every item.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    SyShowPriceListEntity.DataBean dataBean = adapter.getData().get(i);
                    dataBean.setUse(!dataBean.isUse());
                    dataBean.setUseZkj(false);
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
            case R.id.tv_edt_gkw://批量修改库位/促销 完成
                //改库位,为选中的商品选择库位
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (isShowGkw) {
                        SyShowPriceListEntity.DataBean goods = adapter.getData().get(i);
                        goods.setUse2(false);
                        if (goods.isUseGkw()) {
                            BottomChooseKuWeiPopupWindow kuWeiPopupWindow = (BottomChooseKuWeiPopupWindow) new XPopup.Builder(this)
                                    .asCustom(new BottomChooseKuWeiPopupWindow(this,
                                            kuWeiList, goods.getKw_id(), "默认库位"));
                            kuWeiPopupWindow.show();
                            // The row index is captured so that the stock reply can update the
                            // right row.
                            int position = i;
                            kuWeiPopupWindow.setOnEnsureClick(new BottomChooseKuWeiPopupWindow.OnEnsureClick() {
                                @Override
                                public void onClick(String kwId, String name) {
                                    // A loading indicator is shown while the storage-location
                                    // stock is read for this good's spdm, gg1_dm and gg2_dm.
                                    baseShowLoading("");
                                    mPresenter.readGoodsStockGkw(UserManager.getSYUserShopCode(), goods.getSpdm() + "," + goods.getGg1_dm() + "," + goods.getGg2_dm(),
                                            kwId, goods.getSpdm(), goods.getGg1_dm(), goods.getGg2_dm(), position, name);
                                }
                            });
                        }
                    }
                }

                //改促销
                if (isShowGcx) {
                    List<SyShowPriceListEntity.DataBean> list = adapter.getData();
                    boolean isCx = false;
                    for (SyShowPriceListEntity.DataBean goods : list) {
                        // Every good's use2 flag is cleared, whether or not it was selected for
                        // the promotion change.
                        goods.setUse2(false);
                        if (goods.isUseGcx()) {
                            isCx = true;
                        }
                    }
                    // At least one good must be marked for the promotion change, or the promotion
                    // dialog is not opened.
                    if (!isCx) {
                        ToastUtils.showShort("请选择需要改促销的商品");
                    } else {
                        showPromotionDialog(list);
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
                // Both batch modes end here, so later confirmations start without a mode.
                isShowGkw = false;
                isShowGcx = false;
                adapter.notifyDataSetChanged();
                break;

            case R.id.tv_draw_cancel:
                // Cancel throws away the drawer selection.
                currentSelectList.clear();
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.tv_draw_ensure:
                // Only the first selected entry is used as the storage location.
                if (currentSelectList.size() > 0) {
                    entitiesDTOKuWei = currentSelectList.get(0);
                    tvKuWei.setText(entitiesDTOKuWei.getName());
                }
                binding.drawerLayout.closeDrawer(GravityCompat.END);

                break;
        }
    }
}
