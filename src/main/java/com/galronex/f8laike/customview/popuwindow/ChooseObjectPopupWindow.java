/*
 * Shows a centered dialog with two tappable rows, channel and customer, and records the choice in
 * fplx, which callers read through getFplx. Tapping a row sets fplx to 0 or 1 and moves the check
 * mark and the highlight colour to that row. onCreate draws the starting state from the value
 * given to the constructor. Both buttons run their optional callback and then close the dialog.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galronex.f8laike.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ChooseObjectPopupWindow extends CenterPopupView implements View.OnClickListener {

    private TextView tvNo;
    private TextView tvYes;
    private LinearLayout llChannel;
    private LinearLayout llCustomer;
    private TextView tvChannel;
    private TextView tvCustomer;
    private ImageView imgCheck1;
    private ImageView imgCheck2;
    private View.OnClickListener onNoClickListener;
    private View.OnClickListener onYesClickListener;
    /**
     * Holds the constructor's value until a row is tapped, so getFplx returns a value other than 0
     * or 1 unchanged. For example, 2 is drawn as the channel row, but getFplx still gives 2 until
     * the user taps a row.
     */
    private int fplx;

    public int getFplx() {
        return fplx;
    }

    public void setYesOnClickListener(View.OnClickListener onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }

    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    public ChooseObjectPopupWindow(Context context, final int fplx) {
        super(context);
        this.fplx = fplx;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        tvChannel = findViewById(R.id.tv_channel);
        tvCustomer = findViewById(R.id.tv_customer);
        imgCheck1 = findViewById(R.id.img_check_1);
        imgCheck2 = findViewById(R.id.img_check_2);
        llChannel = findViewById(R.id.ll_content_channel);
        llCustomer = findViewById(R.id.ll_content_customer);
        // Only the icon visibility and the text colours change here; nothing reaches a callback
        // until yes is tapped.
        llChannel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fplx = 0;
                imgCheck1.setVisibility(VISIBLE);
                imgCheck2.setVisibility(INVISIBLE);
                tvChannel.setTextColor(getResources().getColor(R.color.color_theme_blue));
                tvCustomer.setTextColor(getResources().getColor(R.color.text_color_2E3656));

            }
        });
        llCustomer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fplx = 1;
                imgCheck1.setVisibility(INVISIBLE);
                imgCheck2.setVisibility(VISIBLE);
                tvChannel.setTextColor(getResources().getColor(R.color.text_color_2E3656));
                tvCustomer.setTextColor(getResources().getColor(R.color.color_theme_blue));
            }
        });
        // 1 为客户，其余为渠道
        if (fplx == 1) {
            // Looks the same as tapping the customer row, but fplx is left as given.
            imgCheck1.setVisibility(INVISIBLE);
            imgCheck2.setVisibility(VISIBLE);
            tvChannel.setTextColor(getResources().getColor(R.color.text_color_2E3656));
            tvCustomer.setTextColor(getResources().getColor(R.color.color_theme_blue));
        } else {
            // Any value other than 1, including negatives, draws the channel row as chosen.
            imgCheck1.setVisibility(VISIBLE);
            imgCheck2.setVisibility(INVISIBLE);
            tvChannel.setTextColor(getResources().getColor(R.color.color_theme_blue));
            tvCustomer.setTextColor(getResources().getColor(R.color.text_color_2E3656));
        }

    }

    /**
     * The yes callback runs before dismiss, so it can read the choice through getFplx.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yes:
                if (onYesClickListener != null) {
                    onYesClickListener.onClick(view);
                }
                dismiss();
                break;
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(view);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_object_confirm;
    }
}
