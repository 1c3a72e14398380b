/*
 * Shows a centered prompt that holds a message and caller-supplied yes and no listeners. In
 * onCreate it registers itself as the click handler of its two text views.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/**
 *<b><p>校准失败提示</p></b>
*/
public class CalibrationFaildPopuWindown extends CenterPopupView implements View.OnClickListener {

    private TextView tvYes;
    private TextView tvNo;

    private View.OnClickListener onYesClickListener;
    private View.OnClickListener onNoClickListener;

    private String msg;


    /**
     * The constructor only records the message; nothing here puts it on screen.
     */
    public CalibrationFaildPopuWindown(Context context, String msg) {
        super(context);
        this.msg = msg;
    }

    public void setYesOnClickListener(View.OnClickListener onClickListener) {
        this.onYesClickListener = onClickListener;
    }


    public void setNoOnClickListener(View.OnClickListener onClickListener) {
        this.onNoClickListener = onClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // These fields are not assigned anywhere in this class before they are used here.
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected int getImplLayoutId() {
        return 1;
    }

}
