package com.galronex.f8laike.view.activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import cn.cyvotor.library.base.XDBaseActivity;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.customview.popuwindow.EditPricePopuWindown;
import com.galronex.f8laike.customview.popuwindow.SYSpecialPopupWindow;
import com.galronex.f8laike.entity.bean.DepositListBean;
import com.galronex.f8laike.entity.bean.ReadStockBean;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This screen handles the tap actions on each row of the sales cart list: check, coupons, price,
 * quantity, deposit and removal.
 */
public class SYXiaoShouActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements
        ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {



    @Override
    public int getLayoutId() {
        return 0;
    }




    private SyCarGoodsAdapter adapter;

    List<SyGuideEntity.DataDTOX.DataDTO> guidListAll;

    private boolean isDeleteStatu;

    String daoGouCode = "";
    double min = 0.0;
    double max = 1.0;
    private int smKcsl = 0;
    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList<>();
    private List<String> coupons = new ArrayList<>();
    private List<SyShowPriceListEntity.DataBean> tempSryhList = new ArrayList<>();
    private boolean jcStatus = false;


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The list comes from the field adapter rather than the callback parameter. Every edit and
        // removal below works on that live list, and dataBean is captured here so it stays usable
        // after the row is removed.
        List<SyShowPriceListEntity.DataBean> data = this.adapter.getData();
        SyShowPriceListEntity.DataBean dataBean = data.get(position);
        String dzbh = dataBean.getDzbh();
        switch (view.getId()) {
            //选中商品
            case R.id.img_check:
                // Toggling a row's checked state changes the totals, so the price is recalculated
                // right after.
                data.get(position).setChecked(!data.get(position).isChecked());
                this.adapter.notifyDataSetChanged();
                jiSuanJiaGe();
                break;
            //只让当前商品使用gkw和gcx
            case R.id.img_check_gkw:
                if (checkChange(dataBean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }

                if (checkSryh(dataBean)) {
                    baseShowToast("生日优惠商品不可更改");
                    return;
                }

                List<SyShowPriceListEntity.DataBean> allData = data;
                // Only one line at a time may have gkw and gcx on, so all lines are cleared before
                // the tapped one is set.
                for (SyShowPriceListEntity.DataBean aa : allData) {
                    aa.setUseGkw(false);
                    aa.setUseGcx(false);
                }
                dataBean.setUseGcx(true);
                dataBean.setUseGkw(true);
                this.adapter.notifyDataSetChanged();
                break;
            //切换折扣劵的使用
            case R.id.img_check_zkj:
                if (checkChange(dataBean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }

                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }

                // A non-empty dzbh means a coupon is already bound to this line, so the toggle is
                // refused.
                if (!TextUtils.isEmpty(dzbh)) {
                    ToastUtils.showShort("已使用过折扣劵，不能再次使用");
                    return;
                }

                // Status 7 lines have the birthday discount, which excludes a coupon.
                if (dataBean.getGoods_status() == 7) {
                    ToastUtils.showShort("已使用生日优惠，不能使用折扣劵");
                    return;
                }

                // This flips the flag on the tapped line only. selectList is then rebuilt from the
                // whole list.
                dataBean.setUseZkj(!dataBean.isUseZkj());


                List<SyShowPriceListEntity.DataBean> allData2 = data;
                for (SyShowPriceListEntity.DataBean aa : allData2) {
                    if (aa.isUseZkj()) {
                        // Each toggle appends every line that currently has a coupon on. Lines
                        // with it off are cleared from selectList by the loop below.
                        selectList.add(aa);
                    } else {

                        Iterator<SyShowPriceListEntity.DataBean> List = selectList.iterator();
                        while (List.hasNext()) {
                            SyShowPriceListEntity.DataBean next = List.next();
                            //spdm   , gg1_dm ,    gg2_dm
                            if (next.getSpdm().equals(aa.getSpdm()) && next.getGg1_dm().equals(aa.getGg1_dm()) && next.getGg2_dm().equals(aa.getGg2_dm())) {
                                List.remove();
                            }
                        }
                    }
                }


                this.adapter.notifyDataSetChanged();
                break;
            //编辑商品备注
            case R.id.ll_goods_bz:
                showEditBzDialog(dataBean);
                break;

            case R.id.img_goods:
                ArrayList<String> list = new ArrayList<>();
                list.add(dataBean.getBig_img());
                CommonUtils.startPreviewImage(this, list, 0);
                break;
            //商品尺码和颜色选择
            case R.id.tv_color:
                if (checkChange(dataBean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }
                showBottomGoodsDetail(dataBean);
                break;
            case R.id.img_edit:
                if (checkChange(dataBean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }
                //删除商品
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                // The row is removed before selectList, tempSryhList, coupons and promotions are
                // updated, so getPromotion sees the list without it.
                data.remove(position);


                List<SyShowPriceListEntity.DataBean> allData3 = selectList;
                Iterator<SyShowPriceListEntity.DataBean> List = allData3.iterator();
                while (List.hasNext()) {
                    SyShowPriceListEntity.DataBean next = List.next();
                    //spdm   , gg1_dm ,    gg2_dm
                    if (next.getSpdm().equals(dataBean.getSpdm()) && next.getGg1_dm().equals(dataBean.getGg1_dm()) && next.getGg2_dm().equals(dataBean.getGg2_dm())) {
                        LogUtils.i("====" + next.getDzbh());
                        List.remove();
                    }
                }


                List<SyShowPriceListEntity.DataBean> allData4 = tempSryhList;
                Iterator<SyShowPriceListEntity.DataBean> List2 = allData4.iterator();
                while (List2.hasNext()) {
                    SyShowPriceListEntity.DataBean next = List2.next();
                    //spdm   , gg1_dm ,    gg2_dm
                    if (next.getSpdm().equals(dataBean.getSpdm()) && next.getGg1_dm().equals(dataBean.getGg1_dm()) && next.getGg2_dm().equals(dataBean.getGg2_dm())) {
                        List2.remove();
                        // Only the first matching entry in tempSryhList is removed, while
                        // selectList loses every match.
                        break;
                    }
                }

                if (!TextUtils.isEmpty(dzbh)) {
                    coupons.remove(dzbh);
                }

                this.adapter.notifyDataSetChanged();
                LogUtils.i("==========刷新促销");
                // The flag is set before getPromotion runs and is not cleared here.
                isDeleteStatu = true;
                getPromotion(data);

                jiSuanJiaGe();
                break;
            //点击价格编辑按钮
            case R.id.img_price_edit:
            case R.id.ll_price_edit:
            case R.id.ll_price_edit2:
                if (checkChange(dataBean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }


                if (checkSryh(dataBean)) {
                    baseShowToast("生日优惠商品不能改价！");
                    return;
                }

                if (dataBean.getCx() > 0) {
                    baseShowToast("促销商品不能改价！");
                    return;
                }


                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }


                int tejiaa = 0;
                int tjspgjJ = 0;
                try {
                    // The int cast truncates, so "1.9" counts as 1. A failed parse leaves both
                    // values at 0, and the check below then passes.
                    tejiaa = (int) Double.parseDouble(dataBean.getTejia());
                    tjspgjJ = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getTjspgj());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Special-price lines are blocked only when the tjspgj setting is 0.
                if (tejiaa == 1 && tjspgjJ == 0) {
                    baseShowToast("特价商品不能改价!");
                    return;
                }


                // A guide must be chosen before any price edit. max and min start at 1.0 and 0.0.
                if (TextUtils.isEmpty(daoGouCode)) {
                    showToast("请选择导购用户");
                    return;
                }


                EditPricePopuWindown editPricePopuWindown = (EditPricePopuWindown) new XPopup.Builder(this).asCustom(new EditPricePopuWindown(this, dataBean, max, min));
                editPricePopuWindown.setYesOnClickListener(new EditPricePopuWindown.CusOnClick() {
                    @Override
                    public void onClick(double dj, double zk) {
                        // The callback keeps the data list and position from when the dialog
                        // opened.
                        setGoodsListDjZk(dj, zk, data, position);
                    }

                    @Override
                    public void showSpecial(double dj, double zk) {
                        SYSpecialPopupWindow specialPopupWindow = (SYSpecialPopupWindow) new XPopup.Builder(SYXiaoShouActivity.this).asCustom(new SYSpecialPopupWindow(SYXiaoShouActivity.this, guidListAll));
                        specialPopupWindow.setEnsure(new SYSpecialPopupWindow.OnEnsureClick() {
                            @Override
                            public void onClick(String id, String name, List<SyShowPriceListEntity.DataBean> selectList) {


                                // If checkGuildZk returns true, the dialog does nothing and the
                                // price stays unchanged.
                                if (checkGuildZk(id, name, zk)) {
                                    return;
                                }

                                setGoodsListDjZk(dj, zk, data, position);
                            }
                        });
                        specialPopupWindow.show();

                    }
                });
                editPricePopuWindown.show();
                break;
            //点击数量加
            case R.id.tv_jia:
                if (checkChange(dataBean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }
                if (checkSryh(dataBean)) {
                    baseShowToast("生日优惠商品不可更改");
                    return;
                }

                if (dataBean.getCx() > 0) {
                    baseShowToast("促销商品不可更改");
                    return;
                }


                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }

                jia(data.get(position), position);

                break;


            //点击寄存数量加
            case R.id.tv_jia_jc:
                int jcSl = dataBean.getJc_num();
                jcSl = jcSl + 1;
                // jc_num may never exceed sl.
                if (jcSl > dataBean.getSl()) {
                    ToastUtils.showShort("寄存数量不能大于商品数量");
                    return;
                }
                dataBean.setJc_num(jcSl);
                this.adapter.notifyDataSetChanged();
                break;
            //点击数量减
            case R.id.tv_jian:
                if (checkChange(dataBean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }
                if (checkSryh(dataBean)) {
                    baseShowToast("生日优惠商品不可更改");
                    return;
                }

                if (dataBean.getCx() > 0) {
                    baseShowToast("促销商品不可更改");
                    return;
                }


                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                int sl1 = dataBean.getSl();


                if (!TextUtils.isEmpty(dzbh)) {  //判断是否使用了折扣劵
                    // Lines with a coupon (dzbh set) and lines in jcStatus mode stop at 1 and
                    // cannot go lower.
                    if (sl1 <= 1) {
                        ToastUtils.showShort("数量不能为0");
                        return;
                    }
                    sl1 = sl1 - 1;
                    dataBean.setSl(sl1);
                    // smKcsl counts every successful decrement, across all lines.
                    smKcsl++;
                } else {
                    if (jcStatus) {
                        if (sl1 <= 1) {
                            ToastUtils.showShort("数量不能为0");
                            return;
                        }
                        sl1 = sl1 - 1;
                        dataBean.setSl(sl1);
                        smKcsl++;

                        int jcSl2 = dataBean.getJc_num();

                        // This keeps jc_num <= sl after the decrement. For example, sl 3 and jc 3
                        // become sl 2 and jc 2, while sl 3 and jc 1 keep jc 1.
                        if (dataBean.getSl() < jcSl2) {
                            if (jcSl2 > 0) {
                                jcSl2 = jcSl2 - 1;
                                dataBean.setJc_num(jcSl2);
                            }
                        }

                    } else {
                        if (sl1 == 1) {
                            // A quantity of 1 steps to -1 rather than 0, so in this branch a line
                            // never sits at zero. Any other quantity drops by one.
                            sl1 = sl1 - 2;
                            dataBean.setSl(sl1);
                        } else {
                            sl1 = sl1 - 1;
                            dataBean.setSl(sl1);
                        }
                        smKcsl++;

                        int jcSl0 = dataBean.getJc_num();

                        if (dataBean.getSl() < jcSl0) {
                            if (jcSl0 > 0) {
                                jcSl0 = jcSl0 - 1;
                                dataBean.setJc_num(jcSl0);
                            }
                        }

                    }
                }


                for (int i = 0; i < data.size(); i++) {
                    if (position == i) {
                        SyShowPriceListEntity.DataBean bean = data.get(i);
                        // The product is taken in double and then rounded HALF_UP to 2 places, for
                        // example 3 x 19.99 = 59.97. Only the tapped row is recalculated.
                        double je = BigDecimal.valueOf(bean.getSl() * bean.getDj()).setScale(2, RoundingMode.HALF_UP).doubleValue();
                        bean.setJe(je);
                    }
                }
                String kcsl = dataBean.getKcsl();
                LogUtils.i("kcsl==========" + kcsl);
                if (kcsl != null) {
                    // One unit goes back to the shown stock for each decrement. The value is
                    // written back in double form, so "5" becomes "6.0".
                    dataBean.setKcsl(String.valueOf(Double.parseDouble(kcsl) + 1D));
                }

                LogUtils.i("==========刷新促销");
                getPromotion(data);
                this.adapter.notifyDataSetChanged();

                jiSuanJiaGe();
                break;
            //点击寄存数量-
            case R.id.tv_jian_jc:
                int jcSl3 = dataBean.getJc_num();
                LogUtils.i("寄存数量====" + jcSl3);
                // jc_num never drops below 0.
                if (jcSl3 > 0) {
                    jcSl3 = jcSl3 - 1;
                    dataBean.setJc_num(jcSl3);
                }
                this.adapter.notifyDataSetChanged();
                break;
            case R.id.tv_sl:
                if (checkChange(dataBean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                    return;
                }
                if (checkSryh(dataBean)) {
                    baseShowToast("生日优惠商品不可更改");
                    return;
                }

                if (dataBean.getCx() > 0) {
                    baseShowToast("促销商品不可更改");
                    return;
                }


                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                LogUtils.i("===" + dataBean.getKcsl() + "====" + dataBean.getTotalKcsl());


                // An empty or non-numeric stock value means the quantity editor simply does not
                // open.
                if (!TextUtils.isEmpty(dataBean.getKcsl())) {
                    try {
                        double i = Double.parseDouble(dataBean.getKcsl());
                        // Mode 1 edits the quantity and passes the parsed stock with it.
                        editGoodsNum(dataBean.getSl(), i, dataBean, 1);
                    } catch (NumberFormatException e) {

                    }

                }
                break;
            case R.id.tv_sl_jc:
                // Mode 2 edits jc_num and passes sl with it, matching the jc_num <= sl rule used
                // by the +/- buttons.
                editGoodsNum(dataBean.getJc_num(), dataBean.getSl(), dataBean, 2);
                break;

        }

    }

    @Override
    public void showDjdGoodsKCSL(ReadStockBean data, List<SyShowPriceListEntity.DataBean> selectList, SyShowPriceListEntity.DataBean dataBean) {

    }

    @Override
    public void showDepositList(DepositListBean data) {

    }

    /**
     * Holds a goods code with its count.
     */
    public static class Good {
        private String code;
        private int num;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
