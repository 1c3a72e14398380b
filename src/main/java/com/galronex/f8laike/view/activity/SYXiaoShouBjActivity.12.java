package com.galronex.f8laike.view.activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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

public class SYXiaoShouBjActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {
    String daoGouCode = "";
    double min = 0, max = 1;
    private int smKcsl = 0;
    private boolean isDeleteStatu;
    private SyCarGoodsAdapter adapter;
    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList<>();
    private List<String> coupons = new ArrayList<>();
    private List<SyShowPriceListEntity.DataBean> tempSryhList = new ArrayList<>();
    private boolean jcStatus = false;
    List<SyGuideEntity.DataDTOX.DataDTO> guidListAll;

    /**
     * 挂单
     */
    private void guadanMathed() {
        //挂单不能使用优惠券
        for (SyShowPriceListEntity.DataBean dataBean : adapter.getData()) {
            // A single row carrying a coupon number blocks the whole pending order, and nothing is
            // sent.
            if (!TextUtils.isEmpty(dataBean.getDzbh())) {
                ToastUtils.showShort("使用优惠券不允许挂单");
                return;
            }
        }
        JSONObject jsonObject = createRecord();
        JSONArray jsonArray = createDetail();
        // The request goes out only when there is a record and at least one detail line.
        if (jsonObject != null && jsonArray.size() > 0) {
            mPresenter.pendingOrder(jsonObject.toJSONString(), jsonArray.toJSONString());
        }
    }

    /**
     * 是否有调换或者是退货
     */
    private boolean checkChangeAll() {
        // Stops at the first row flagged as exchanged or returned. An empty list gives false.
        for (SyShowPriceListEntity.DataBean bean : adapter.getData()) {
            if (bean.isExchange() || bean.isExit()) {
                return true;
            }
        }
        return false;
    }

    private boolean checkChange(SyShowPriceListEntity.DataBean bean) {
        if (bean.isChange() || bean.isExit()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<SyShowPriceListEntity.DataBean> list = this.adapter.getData();
        int dj, zk;
        String visit_code = "";
        // A non-empty dzbh means a coupon has already been applied to this row. The cases below
        // test it through visit_code.
        SyShowPriceListEntity.DataBean bean = list.get(position);
        visit_code = bean.getDzbh();
        switch (view.getId()) {
            case R.id.tv_color:
                if (checkChange(bean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                }
                showBottomGoodsDetail(bean);
                break;
            case R.id.tv_sl:
                //编辑商品数量
                if (checkChange(bean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                }
                if (checkSryh(bean)) {
                    baseShowToast("生日优惠商品不可更改");
                    return;
                }
                if (bean.getCx() > 0) {
                    baseShowToast("促销商品不可更改");
                    return;
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                LogUtils.i("===" + bean.getKcsl() + "====" + bean.getTotalKcsl());

                // The quantity editor opens only when the stock value is present and numeric.
                // Otherwise the tap has no effect.
                if (!TextUtils.isEmpty(bean.getKcsl())) {
                    try {
                        Double kcsl = Double.parseDouble(bean.getKcsl());
                        editGoodsNum(bean.getSl(), kcsl, bean, 1);
                    } catch (NumberFormatException e) {
                    }
                }
                break;
            case R.id.tv_sl_jc:
                //编辑寄存数量
                editGoodsNum(bean.getJc_num(), bean.getSl(), bean, 2);
                break;
            case R.id.tv_jia:
                if (checkChange(bean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                }
                if (checkSryh(bean)) {
                    baseShowToast("生日优惠商品不可更改");
                    return;
                }
                if (bean.getCx() > 0) {
                    baseShowToast("促销商品不可更改");
                    return;
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                jia(list.get(position), position);
                break;
            case R.id.tv_jian:
                if (checkChange(bean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                }
                if (checkSryh(bean)) {
                    baseShowToast("生日优惠商品不可更改");
                    return;
                }
                if (bean.getCx() > 0) {
                    baseShowToast("促销商品不可更改");
                    return;
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                int num = bean.getSl();
                // On a row with a coupon, the quantity can go down to 1 but never to 0.
                if (!TextUtils.isEmpty(visit_code)) {
                    if (num > 1) {
                        bean.setSl(num - 1);
                        // smKcsl counts one step for every unit removed through this button.
                        smKcsl++;
                    } else {
                        ToastUtils.showShort("数量不能为0");
                        return;
                    }
                } else {
                    if (jcStatus) {//寄存状态
                        if (num > 1) {
                            bean.setSl(num - 1);
                            smKcsl++;
                            int jc_num = bean.getJc_num();
                            // Once the quantity drops below the deposit count, the deposit count
                            // drops by one too. Both moved by one, so a deposit that was within
                            // the quantity stays within it. For example, sl 3 / jc 3 becomes sl 2
                            // / jc 2.
                            if (bean.getSl() < jc_num && jc_num > 0) {
                                //商品数量小于寄存数量的时候
                                bean.setJc_num(jc_num - 1);
                            }

                        } else {
                            ToastUtils.showShort("数量不能为0");
                            return;
                        }
                    } else {
                        if (num == 1) {
                            bean.setSl(num - 2);
                        } else {
                            bean.setSl(num - 1);
                        }
                        smKcsl++;
                        int jc_num = bean.getJc_num();
                        if (bean.getSl() < jc_num && jc_num > 0) {
                            //商品数量小于寄存数量的时候
                            bean.setJc_num(jc_num - 1);
                        }
                    }
                }
                //重新计算该商品金额
                SyShowPriceListEntity.DataBean newBean;
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        newBean = list.get(i);
                        // Only the tapped row is repriced: je = sl × dj, rounded half-up to two
                        // decimals, which also trims floating-point noise. For example, sl 3 and
                        // dj 19.99 give 59.97.
                        newBean.setJe(BigDecimal.valueOf(newBean.getSl() * newBean.getDj()).
                                setScale(2, RoundingMode.HALF_UP).doubleValue());
                    }
                }
                String kcsl = bean.getKcsl();
                LogUtils.i("kcsl==========" + kcsl);
                if (kcsl != null) {
                    // Each decrement gives one unit back to the row's available stock. The value
                    // is stored back as a double string, so "5" becomes "6.0".
                    bean.setKcsl(String.valueOf(Double.parseDouble(kcsl) + 1));
                }
                LogUtils.i("==========刷新促销");
                // Promotions are recomputed from the updated list first; the adapter refresh and
                // the total recalculation come after it.
                getPromotion(list);
                this.adapter.notifyDataSetChanged();
                jiSuanJiaGe();


                break;
            case R.id.tv_jia_jc:
                int jc_num = bean.getJc_num() + 1;
                // The deposit count can rise only while it stays at or below the row quantity.
                if (jc_num <= bean.getSl()) {
                    bean.setJc_num(jc_num);
                    this.adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort("寄存数量不能大于商品数量");
                    return;
                }
                break;
            case R.id.tv_jian_jc:
                jc_num = bean.getJc_num();
                LogUtils.i("寄存数量====" + jc_num);
                // The deposit count never goes below zero.
                if (jc_num > 0) {
                    bean.setJc_num(jc_num - 1);
                }
                this.adapter.notifyDataSetChanged();
                break;
            case R.id.img_edit:
                if (checkChange(bean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                // Removing a row also clears its coupon selections, its entry in tempSryhList and
                // its coupon code, and then reprices the remaining rows.
                list.remove(position);
                for (Iterator<SyShowPriceListEntity.DataBean> iterator = selectList.iterator(); iterator.hasNext(); ) {
                    SyShowPriceListEntity.DataBean pd = iterator.next();
                    // Rows are matched on product code plus both spec codes. The stored entry's
                    // codes must be non-null, since equals is called on them.
                    if (pd.getSpdm().equals(bean.getSpdm()) && pd.getGg1_dm().equals(bean.getGg1_dm()) && pd.getGg2_dm().equals(bean.getGg2_dm())) {
                        LogUtils.i("====" + pd.getDzbh());
                        iterator.remove();
                    }
                }
                // Only the first matching entry is removed from tempSryhList, while the loop above
                // removes every match from selectList.
                for (Iterator<SyShowPriceListEntity.DataBean> iterator = tempSryhList.iterator(); iterator.hasNext(); ) {
                    SyShowPriceListEntity.DataBean pd = iterator.next();
                    if (pd.getSpdm().equals(bean.getSpdm()) && pd.getGg1_dm().equals(bean.getGg1_dm()) && pd.getGg2_dm().equals(bean.getGg2_dm())) {
                        iterator.remove();
                        break;
                    }
                }
                if (!TextUtils.isEmpty(visit_code)) {
                    coupons.remove(visit_code);
                }
                this.adapter.notifyDataSetChanged();
                LogUtils.i("==========刷新促销");
                // The delete flag is set before the promotion refresh runs on the shortened list.
                isDeleteStatu = true;
                getPromotion(list);
                jiSuanJiaGe();
                break;
            case R.id.img_goods:
                //预览图片
                ArrayList<String> images = new ArrayList<>();
                // Previews only this row's large image, opened at index 0.
                images.add(bean.getBig_img());
                CommonUtils.startPreviewImage(this, images, 0);
                break;
            case R.id.img_open:
                bean.setOpen(!bean.isOpen());
                this.adapter.notifyDataSetChanged();
                break;
            case R.id.img_check:
                list.get(position).setChecked(!list.get(position).isChecked());
                this.adapter.notifyDataSetChanged();
                jiSuanJiaGe();
                break;
            case R.id.ll_price_edit:
            case R.id.img_price_edit:
            case R.id.ll_price_edit2:
                if (checkChange(bean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                }
                if (checkSryh(bean)) {
                    baseShowToast("生日优惠商品不能改价！");
                    return;
                }
                if (bean.getCx() > 0) {
                    baseShowToast("促销商品不能改价！");
                    return;
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                // Both values default to 0 and are truncated to int, so "1.0" reads as 1. If
                // parsing the special-price flag fails, the permission value is never read and
                // stays 0.
                dj = 0;
                zk = 0;
                try {
                    dj = (int) Double.parseDouble(bean.getTejia());
                    zk = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getTjspgj());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A special-price item is blocked only when its flag is 1 and the user's setting
                // is 0.
                if (dj == 1 && zk == 0) {
                    baseShowToast("特价商品不能改价!");
                    return;
                }
                // A shopping guide must be chosen before any price edit.
                if (TextUtils.isEmpty(daoGouCode)) {
                    showToast("请选择导购用户");
                    return;
                }
                EditPricePopuWindown editPricePopuWindown = (EditPricePopuWindown) new XPopup.Builder(this)
                        .asCustom(new EditPricePopuWindown(this, bean, max, min));
                editPricePopuWindown.setYesOnClickListener(new EditPricePopuWindown.CusOnClick() {
                    @Override
                    public void onClick(double dj, double zk) {
                        //设置商品价格
                        setGoodsListDjZk(dj, zk, list, position);
                    }

                    @Override
                    public void showSpecial(double dj, double zk) {
                        SYSpecialPopupWindow specialPopupWindow = (SYSpecialPopupWindow) new XPopup.Builder(SYXiaoShouBjActivity.this)
                                .asCustom(new SYSpecialPopupWindow(SYXiaoShouBjActivity.this, guidListAll));
                        specialPopupWindow.setEnsure(new SYSpecialPopupWindow.OnEnsureClick() {
                            @Override
                            public void onClick(String guid, String lxr, List<SyShowPriceListEntity.DataBean> selected) {
                                // If the guide discount check returns true, the edit is dropped.
                                // The price is applied only when it returns false.
                                if (checkGuildZk(guid, lxr, zk)) {
                                    //检查导购的折扣
                                    return;
                                } else {
                                    setGoodsListDjZk(dj, zk, list, position);
                                }

                            }
                        });
                        specialPopupWindow.show();
                    }
                });
                editPricePopuWindown.show();

                break;
            case R.id.img_check_gkw:
                if (checkChange(bean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                }
                if (checkSryh(bean)) {
                    baseShowToast("生日优惠商品不可更改");
                    return;
                }
                // The gkw/gcx marks are exclusive: all rows are cleared, then only the tapped row
                // is set.
                for (SyShowPriceListEntity.DataBean gwd : list) {
                    gwd.setUseGkw(false);
                    gwd.setUseGcx(false);
                }
                bean.setUseGcx(true);
                bean.setUseGkw(true);
                this.adapter.notifyDataSetChanged();
                break;
            case R.id.img_check_zkj:
                if (checkChange(bean)) {
                    ToastUtils.showShort("不能修改退换货商品");
                }
                if (checkIsml()) {
                    ToastUtils.showShort("抹零后不允许该操作");
                    return;
                }
                // A discount coupon cannot be added to a row that already has a coupon number, or
                // whose goods_status is 7, the status the toast reports as a birthday discount.
                if (!TextUtils.isEmpty(visit_code)) {
                    ToastUtils.showShort("已使用过折扣劵，不能再次使用");
                    return;
                }
                if (bean.getGoods_status() == 7) {
                    ToastUtils.showShort("已使用生日优惠，不能使用折扣劵");
                    return;
                }
                bean.setUseZkj(!bean.isUseZkj());
                // Every row still marked for the discount coupon is appended on each toggle, so
                // selectList can hold repeats. For an unmarked row, the inner loop removes every
                // entry with the same product and spec codes.
                for (SyShowPriceListEntity.DataBean bean1 : list) {
                    if (bean1.isUseZkj()) {
                        selectList.add(bean1);
                    } else {
                        for (Iterator<SyShowPriceListEntity.DataBean> iterator = selectList.iterator(); iterator.hasNext(); ) {
                            SyShowPriceListEntity.DataBean coupondata = iterator.next();
                            if (coupondata.getSpdm().equals(bean1.getSpdm()) && coupondata.getGg1_dm().equals(bean1.getGg1_dm()) && coupondata.getGg2_dm().equals(bean1.getGg2_dm())) {
                                iterator.remove();
                            }
                        }
                    }
                }
                this.adapter.notifyDataSetChanged();
                break;
            case R.id.ll_goods_bz:
                //实现商品的备注
                showEditBzDialog(bean);
                break;
        }
    }

    @Override
    public void showDepositList(DepositListBean bean) {
    }

    @Override
    public void showDjdGoodsKCSL(ReadStockBean readStockBean, List<SyShowPriceListEntity.DataBean> dataBeans, SyShowPriceListEntity.DataBean dataBean) {
    }

    /**
     * Plain holder pairing a code with an integer count.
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
