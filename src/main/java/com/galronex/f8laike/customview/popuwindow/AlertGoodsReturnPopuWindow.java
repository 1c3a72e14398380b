/*
 * Warns that return quantities exceed picked-up quantities for the goods passed in, shown either
 * as one sentence or as a table. The constructor only stores status and the row list, and onCreate
 * does all the view work. Status "1" reduces the footer to a single acknowledge button. Two or
 * more rows become a RecyclerView table with a synthetic header row, and a single row becomes text
 * in tv_message. The sure and cancel buttons call their optional listeners and then dismiss.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.GoodsReturnInfoBean;
import com.lxj.xpopup.core.CenterPopupView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AlertGoodsReturnPopuWindow extends CenterPopupView implements View.OnClickListener {
    private View.OnClickListener onSureClickListener;
    private View.OnClickListener onCancelClickListener;


    private TextView tvSure;
    private TextView tCancel;
    private TextView tvMessage;

    /**
     * Compared with "1" in onCreate. Any other value, including null, keeps both footer buttons.
     */
    private String status;
    /**
     * Held by reference, not copied. onCreate inserts the header row into this same list, so the
     * caller's list grows by one when two or more rows are given.
     */
    private List<GoodsReturnInfoBean.DataBeanX.DataBean> dataBeanList;


    public AlertGoodsReturnPopuWindow(@NonNull Context context, String status, List<GoodsReturnInfoBean.DataBeanX.DataBean> dataBeanList) {
        super(context);
        this.status = status;
        this.dataBeanList = dataBeanList;
    }

    public void setOnSureClickListener(View.OnClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tvSure = findViewById(R.id.tv_sure);
        tCancel = findViewById(R.id.tv_cancel);
        View viewLine = findViewById(R.id.view_line);

        tvSure.setOnClickListener(this);
        tCancel.setOnClickListener(this);

        tvMessage = findViewById(R.id.tv_message);
        RecyclerView rvReturnGoods = findViewById(R.id.rv_return_goods);
        // For status "1" the sure button and its divider are hidden. Cancel becomes the only
        // button, with its text replaced by an acknowledgement label.
        if ("1".equals(status)) {
            tvSure.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            tCancel.setText("我知道了");
        }

        if (dataBeanList != null) {
            // Two or more rows switch to the table and one row uses the plain message. An empty or
            // null list leaves the layout's own text and visibility unchanged.
            if (dataBeanList.size() > 1) {
                tvMessage.setVisibility(GONE);
                rvReturnGoods.setVisibility(View.VISIBLE);
                rvReturnGoods.setLayoutManager(new LinearLayoutManager(getContext()));
                // Read before the header is inserted, so this is the second original row. The
                // color and size header labels appear only when that row has both spec names;
                // otherwise they stay empty and convert hides those columns.
                GoodsReturnInfoBean.DataBeanX.DataBean secondRowBean = dataBeanList.get(1);
                GoodsReturnInfoBean.DataBeanX.DataBean titleDataBean = new GoodsReturnInfoBean.DataBeanX.DataBean();
                titleDataBean.setSpmc("商品");
                String gg1mc = secondRowBean.getGg1mc();
                String gg2mc = secondRowBean.getGg2mc();
                if (!TextUtils.isEmpty(gg1mc) && !TextUtils.isEmpty(gg2mc)) {
                    titleDataBean.setGg1mc("颜色");
                    titleDataBean.setGg2mc("尺码");
                }
                titleDataBean.setBcthsl("提示");
                dataBeanList.add(0, titleDataBean);
                // Checked after the header insertion. Ten data rows give size 11 and cap the table
                // at 200dp so it scrolls, while nine rows give size 10 and keep the layout's
                // height.
                if (dataBeanList.size() > 10) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvReturnGoods.getLayoutParams();
                    layoutParams.height = ConvertUtils.dp2px(200);
                    rvReturnGoods.setLayoutParams(layoutParams);
                }

                rvReturnGoods.setAdapter(new BaseQuickAdapter<GoodsReturnInfoBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_goods_return, dataBeanList) {
                    @Override
                    protected void convert(@NonNull @NotNull BaseViewHolder baseViewHolder, GoodsReturnInfoBean.DataBeanX.DataBean dataBean) {
                        String gg1mc = dataBean.getGg1mc();
                        String gg2mc = dataBean.getGg2mc();
                        baseViewHolder.setGone(R.id.ll_color, TextUtils.isEmpty(gg1mc));
                        baseViewHolder.setGone(R.id.tv_size, TextUtils.isEmpty(gg2mc));
                        // Position 0 is the synthetic header, so it shows raw labels on the
                        // alternate background. Every other row shows name plus code in brackets
                        // and the fixed warning text rather than its own bcthsl value.
                        if (getItemPosition(dataBean) == 0) {
                            baseViewHolder.setBackgroundResource(R.id.cl_xiaoliang_main,R.drawable.shape_bottom_line_gray2);
                            baseViewHolder.setText(R.id.tv_goods_title, dataBean.getSpmc());
                            baseViewHolder.setText(R.id.tv_color, gg1mc);
                            baseViewHolder.setText(R.id.tv_size, gg2mc);
                            baseViewHolder.setText(R.id.tv_return_hint, dataBean.getBcthsl());
                        } else {
                            baseViewHolder.setBackgroundResource(R.id.cl_xiaoliang_main,R.drawable.shape_bottom_line_gray);
                            baseViewHolder.setText(R.id.tv_goods_title, dataBean.getSpmc() + "[" + dataBean.getSpdm() + "]");
                            baseViewHolder.setText(R.id.tv_color, gg1mc);
                            baseViewHolder.setText(R.id.tv_size, gg2mc);
                            baseViewHolder.setText(R.id.tv_return_hint, "退货数量高于拿货数量，请核对");
                        }
                    }
                });
            } else {
                // With exactly one row, the message uses name and code only when both spec names
                // are empty. If either spec name is set, both are appended.
                if (dataBeanList.size() > 0) {
                    GoodsReturnInfoBean.DataBeanX.DataBean dataBean = dataBeanList.get(0);
                    String message;
                    if (TextUtils.isEmpty(dataBean.getGg1mc()) && TextUtils.isEmpty(dataBean.getGg2mc())) {
                        message = "款号[" + dataBean.getSpmc() + "," + dataBean.getSpdm() + "]"
                                + "退货数高于拿货总数量，请核对";
                    } else {
                        message = "款号[" + dataBean.getSpmc() + "," + dataBean.getSpdm() + "," + dataBean.getGg1mc() + "," + dataBean.getGg2mc() + "]"
                                + "退货数高于拿货总数量，请核对";
                    }
                    tvMessage.setText(message);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each button calls its listener before dismissing. With status "1" only the cancel path
        // is reachable, since the sure view is gone.
        switch (view.getId()) {
            case R.id.tv_sure:
                if (onSureClickListener != null) {
                    onSureClickListener.onClick(view);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(view);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_form_alert_goods_return;
    }
}
