/*
 * Shows each priced cart line of a sale in the item_sy_car_goods row. convert fills names, prices,
 * discount, quantities, tags and check images from the DataBean, and shows or hides parts from the
 * bean's flags plus three adapter-wide switches: isShowZjf, read once at construction, and
 * isShowBz and isDjd, set by the host. Clicks on the registered child views reach the host through
 * the base adapter's child-click listener. jia sets a new quantity after checking it against stock
 * and the store's oversell setting, which may open a dialog. doSubmitIfNeeded commits a pending
 * quantity, lowers the stock counts and then calls OnAddGoodsListener.
 */
package com.galronex.f8laike.view.adapter;

import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class SyCarGoodsAdapter extends BaseQuickAdapter<SyShowPriceListEntity.DataBean, BaseViewHolder> {
    private OnAddGoodsListener onAddGoodsListener;

    public SyCarGoodsAdapter(List<SyShowPriceListEntity.DataBean> dataArr) {
        super(R.layout.item_sy_car_goods, dataArr);
        // Only the ids listed here send their clicks to the adapter's child-click listener; a
        // clickable view added to the layout must also be added here, or its taps never reach the
        // host.
        addChildClickViewIds(R.id.img_price_edit, R.id.img_edit, R.id.img_check, R.id.tv_jia, R.id.tv_jian, R.id.tv_jia_jc, R.id.tv_jian_jc, R.id.img_goods, R.id.img_open,
                R.id.img_check_zkj, R.id.ll_price_edit, R.id.ll_price_edit2, R.id.tv_color, R.id.tv_sl, R.id.tv_sl_jc,
                R.id.img_check_gkw, R.id.ll_goods_bz);
        // Read only once, so a later change to the IS_SHOW_ZJF preference shows only in a newly
        // built adapter.
        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);
    }


    public void setOnAddGoodsListener(OnAddGoodsListener onAddGoodsListener) {
        this.onAddGoodsListener = onAddGoodsListener;
    }

    /**
     * The setters for isDjd and isShowBz do not redraw rows, so the caller must call a notify
     * method after changing them.
     */
    private boolean isDjd = false;
    private boolean isShowBz = false;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SyShowPriceListEntity.DataBean dataBean) {
        // The tag shows when any one of four conditions holds: the negative-store flag, a stock
        // count of zero or less, the change flag or the exit flag. Its text puts change ahead of
        // exit and falls back to the out-of-stock label, so a bean with both flags reads as an
        // exchange.
        final boolean showTag = dataBean.isNegativeStore() || checkKcsl(dataBean.getKcsl()) || dataBean.isChange() || dataBean.isExit();
        baseViewHolder.setVisible(R.id.tv_lack_goods, showTag);
        baseViewHolder.setText(R.id.tv_lack_goods, dataBean.isChange() ? "换货" : dataBean.isExit() ? "退货" : "缺货");
        baseViewHolder.setGone(R.id.ll_goods_bz, !isShowBz);
        baseViewHolder.setText(R.id.tv_goods_bz, dataBean.getBz());

        String yhjStr = dataBean.getYhjName();
        // The voucher row hides when the bean has no dzbh, whatever the voucher name or amount
        // holds.
        baseViewHolder.setGone(R.id.ll_sy_yhj,TextUtils.isEmpty(dataBean.getDzbh()));
        baseViewHolder.setText(R.id.tv_sy_yhj, yhjStr + ",抵扣"+dataBean.getYhjMoney());

        String spdm = dataBean.getSpwym();
        baseViewHolder.setText(R.id.tv_good_name, dataBean.getSpmc() + "(" + dataBean.getSpdm() + ")");
        baseViewHolder.setText(R.id.tv_color, dataBean.getGg1_mc() + "  " + dataBean.getGg2_mc());
        TextView textView = baseViewHolder.getView(R.id.tv_ckj);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间加横线
        // getCkj must hold a numeric string, because Double.parseDouble throws on null or on text
        // that is not a number.
        baseViewHolder.setText(R.id.tv_ckj, NumberUtils.fromat2(Double.parseDouble(dataBean.getCkj())));
        baseViewHolder.setText(R.id.tv_zk, NumberUtils.fromatDouble3(dataBean.getZk()));
        baseViewHolder.setText(R.id.tv_je, NumberUtils.fromat2(CommonUtils.moneyEnd(dataBean.getDj())));
        baseViewHolder.setText(R.id.tv_sl, "" + NumberUtils.fromat2(dataBean.getSl()));
        ImageFilterView imageView = baseViewHolder.getView(R.id.img_goods);
        GlideUtils.with(getContext(), dataBean.getSmall_img(), imageView);
        ImageView imgEdit = baseViewHolder.getView(R.id.img_edit);
        ImageView imgCheck = baseViewHolder.getView(R.id.img_check);
        ImageView imgCheckZkj = baseViewHolder.getView(R.id.img_check_zkj);
        ImageView imgCheckGkw = baseViewHolder.getView(R.id.img_check_gkw);
        // ll_sy_edit and tv_tm_info depend on the same spwym value in opposite ways, so exactly
        // one of them shows.
        baseViewHolder.setGone(R.id.ll_sy_edit, !TextUtils.isEmpty(spdm));
        baseViewHolder.setGone(R.id.tv_zjf_info, !isShowZjf);
        baseViewHolder.setText(R.id.tv_zjf_info, "助记符：" + CommonUtils.getString(dataBean.getZjf()));
        baseViewHolder.setGone(R.id.tv_tm_info, TextUtils.isEmpty(spdm));
        baseViewHolder.setText(R.id.tv_tm_info, TextUtils.isEmpty(spdm) ? "" : spdm);
        TextView textViewSl = baseViewHolder.getView(R.id.tv_sl);
        TextView textViewSlJc = baseViewHolder.getView(R.id.tv_sl_jc);
        baseViewHolder.setText(R.id.tv_sy_kuwei, "库位：" + dataBean.getKwmc());
        // setVisible leaves the hidden view's space in place. The location shows only when it has
        // a name, the adapter is not in djd mode and kw_id is non-null.
        baseViewHolder.setVisible(R.id.tv_sy_kuwei, !TextUtils.isEmpty(dataBean.getKwmc()) && !isDjd && null != dataBean.getKw_id());

        // Rows are recycled, so each flag-driven view is set in both branches; setting only one
        // branch would leave the previous bean's state on the row.
        if (dataBean.isUse())
            imgCheckZkj.setVisibility(View.VISIBLE);
        else
            imgCheckZkj.setVisibility(View.GONE);

        baseViewHolder.setGone(R.id.tv_exchange, !dataBean.isExchange()); //是否置换
        // 是否可用
        baseViewHolder.setGone(R.id.img_check_gkw, !dataBean.isUse2());
        if (dataBean.isEdit()) {
            imgEdit.setVisibility(View.VISIBLE);
            imgCheck.setVisibility(View.VISIBLE);
        } else {
            imgEdit.setVisibility(View.GONE);
            imgCheck.setVisibility(View.GONE);
        }
        // 促销
        if (dataBean.getCx() > 0) {
            baseViewHolder.getView(R.id.tv_promotion).setVisibility(View.VISIBLE);
            // An sp_status of "2" labels the row as an exchange purchase, and any other status as
            // a promotion.
            baseViewHolder.setText(R.id.tv_promotion, "2".equals(dataBean.getSp_status()) ? "换购" : "促销");
            baseViewHolder.getView(R.id.ll_promotion).setVisibility(View.VISIBLE);
            TextView tvPromotionTip = baseViewHolder.getView(R.id.tv_promotion_tip);
            ImageView imgOpen = baseViewHolder.getView(R.id.img_open);

            // When expanded, the two promotion names are numbered in order. If both are present
            // the tip reads "1. kb\n2. zd", if only zd is present it reads "1. zd", and if neither
            // is present it is empty.
            if (dataBean.isOpen()) {
                tvPromotionTip.setVisibility(View.VISIBLE);
                imgOpen.setImageResource(R.mipmap.icon_retract);
                String kbStr = dataBean.getKbcxmc();
                String zdStr = dataBean.getZdcxmc();
                String str = "";
                if (kbStr != null && kbStr.length() > 0) {
                    str = "1. " + kbStr;
                    if (zdStr != null && zdStr.length() > 0) {
                        str = str + "\n" + "2. " + zdStr;
                    }
                } else if (zdStr != null && zdStr.length() > 0) {
                    str = "1. " + zdStr;
                }
                tvPromotionTip.setText(str);
            } else {
                tvPromotionTip.setVisibility(View.GONE);
                imgOpen.setImageResource(R.mipmap.icon_open);
            }
        } else {
            baseViewHolder.getView(R.id.tv_promotion).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.ll_promotion).setVisibility(View.GONE);
        }
        textViewSl.setText("" + dataBean.getSl());
        textViewSlJc.setText("" + dataBean.getJc_num());
        if (dataBean.isChecked()) {
            imgCheck.setImageResource(R.mipmap.ic_sy_new_red_check);
        } else {
            imgCheck.setImageResource(R.mipmap.ic_sy_new_red_uncheck);
        }
        if (dataBean.isUseZkj()) {
            imgCheckZkj.setImageResource(R.mipmap.ic_sy_new_red_check);
        } else {
            imgCheckZkj.setImageResource(R.mipmap.ic_sy_new_red_uncheck);
        }
        if (dataBean.isUseGkw()) {
            imgCheckGkw.setImageResource(R.mipmap.ic_sy_new_red_check);
        } else {
            imgCheckGkw.setImageResource(R.mipmap.ic_sy_new_red_uncheck);
        }
        if (dataBean.isUseGcx() && dataBean.isUseGkw()) {
            imgCheckGkw.setImageResource(R.mipmap.ic_sy_new_red_check);
        } else {
            imgCheckGkw.setImageResource(R.mipmap.ic_sy_new_red_uncheck);
        }
        // 添加生日日标签
        baseViewHolder.setVisible(R.id.tv_birthday, dataBean.getGoods_status() == 7);
        // 进出商品
        baseViewHolder.setGone(R.id.ll_sy_edit_jc, !dataBean.isJcStatus());

    }

    public interface OnAddGoodsListener {
        void addGoods();
    }

    // 判断库存数量
    private boolean checkKcsl(String kcsl) {
        try {
            if (kcsl != null) {
                double k = Double.parseDouble(kcsl);
                if (k <= 0) {
                    return true;
                }
            }
        } catch (NumberFormatException ignored) {
        }
        return false;
    }

    private void doSubmitIfNeeded(SyShowPriceListEntity.DataBean dataBean, EditText et) {
        //更新数据
        dataBean.setSl(dataBean.getTempSl());
        // The line amount is quantity times unit price, rounded half-up to two places. For
        // example, a quantity of 3 at 3.333 gives 9.999, which is stored as 10.0.
        dataBean.setJe(BigDecimal.valueOf(dataBean.getSl() * dataBean.getDj()).setScale(2, RoundingMode.HALF_UP).doubleValue());
        String kcsl = dataBean.getKcsl();
        //更新库存
        //1. 更新指定门店库存
        if (!TextUtils.isEmpty(kcsl)) {
            // Integer.parseInt needs a whole-number string here, so a value such as "3.0" throws
            // instead of being lowered by one.
            dataBean.setKcsl(String.valueOf(Integer.parseInt(kcsl) - 1));
        }
        //2. 更新所有门店的总库存
        kcsl = dataBean.getTotalKcsl();
        if (!TextUtils.isEmpty(kcsl)) {
            dataBean.setTotalKcsl(String.valueOf(Integer.parseInt(kcsl) - 1));
        }
        // The field shows the committed quantity, and the listener runs only after the bean's
        // quantity, amount and both stock counts have been updated.
        et.setText("" + dataBean.getTempSl());
        if (onAddGoodsListener != null)
            onAddGoodsListener.addGoods();
    }

    //手动调用清理
    public void clearPendingRequest() {
        // Takes the queued runnable off the handler so it never runs after the row or screen goes
        // away, then clears the reference so a second call does nothing.
        if (null != pendingRequest) {
            handler.removeCallbacks(pendingRequest);
            pendingRequest = null;
        }
    }

    /**
     * The no-argument Handler is tied to the Looper of the thread that builds the adapter, so that
     * thread must have one, such as the main thread.
     */
    Handler handler = new Handler();
    Runnable pendingRequest;

    /**
     * Confirming writes the requested quantity into the bean without redrawing. Cancelling redraws
     * every row, so views show the unchanged quantity again.
     */
    private void showAlert(SyShowPriceListEntity.DataBean dataBean, String title, String content, int sl) {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertPopuWindow(getContext(), title, content));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBean.setSl(sl);
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDataSetChanged();
            }
        });
        alertPopuWindow.show();
    }

    /**
     * An information-only dialog with a single acknowledge button; both buttons just close it and
     * leave the bean unchanged.
     */
    private void showAlert(SyShowPriceListEntity.DataBean dataBean, String title, String content) {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertPopuWindow(getContext(), title, content, "我知道了"));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        alertPopuWindow.show();
    }

    private final boolean isShowZjf;

    /**
     * @param dataBean
     * @param sl
     * @param type     1加 2减
     */
    private void jia(SyShowPriceListEntity.DataBean dataBean, int sl, int type) {
        // Lines with a promotion are never changed; a toast explains why and the quantity stays as
        // it is.
        if (dataBean.getCx() > 0) {
            ToastUtils.showShort("促销商品不可更改");
            return;
        }
        String kcsl = null;
        int imageStock = 0;
        try {
            // Total stock across stores is used when present, otherwise this store's count. The
            // value is truncated to an int, and parse failures leave it at 0, so every positive
            // quantity then counts as over stock.
            kcsl = TextUtils.isEmpty(dataBean.getTotalKcsl()) ? dataBean.getKcsl() : dataBean.getTotalKcsl();
            imageStock = (int) Double.parseDouble(kcsl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String kqkcz = "0";
        int is_too_much = 0;
        try {
            kqkcz = UserManager.getSYUserInfo().getZdkzb().getFkckz();
            // Setting 1 asks the user before overselling and setting 2 refuses. Any other value,
            // including the 0 left by a failed lookup, lets the quantity through.
            is_too_much = (int) Double.parseDouble(kqkcz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, a stock of "2.7" becomes 2. Asking for 3 with setting 1 opens the confirm
        // dialog, while asking for 2 sets the quantity directly.
        if (sl > 0 && sl > imageStock) {
            if (is_too_much == 1) {
                showAlert(dataBean, "温馨提示", "该商品库存不足,是否添加?", sl);
                return;
            } else if (is_too_much == 2) {
                showAlert(dataBean, "温馨提示", "该商品库存不足");
                return;
            }
        }
        dataBean.setSl(sl);

    }

    public void setIsShowBz(boolean isShowBz) {
        this.isShowBz = isShowBz;
    }

    public void setDjd(boolean djd) {
        isDjd = djd;
    }
}
