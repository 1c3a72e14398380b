/*
 * Shows a centered confirmation dialog with a title, a message and yes/no buttons, using the
 * layout popup_nomal_permission. The title and message come from the constructor and are written
 * into the views once onCreate has looked them up. Each button first runs the listener registered
 * for it, if there is one, and then dismisses the popup, so the listener sees the click while the
 * popup is still showing.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galronex.f8laike.R;
import com.lxj.xpopup.core.CenterPopupView;

public class PermissionPopuWindown  extends CenterPopupView implements View.OnClickListener{

    private TextView tvContent,tvYes,tvNo;
    private View.OnClickListener onYesClickListener,onNoClickListener;
    private TextView tvTitle;
    private String title;
    private String content;

    public PermissionPopuWindown(Context context,String title,String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    /**
     * Can be set before or after showing, because the field is read on each click and the last
     * listener set is the one that runs.
     */
    public void setYesOnClickListener(OnClickListener onClickListener){
        this.onYesClickListener = onClickListener;
    }

    public void setNoOnClickListener(OnClickListener onClickListener){
        this.onNoClickListener = onClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);
        tvContent = findViewById(R.id.tv_content);
        tvTitle = findViewById(R.id.tv_title);

        tvTitle.setText(title);
        tvContent.setText(content);

        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id, and only the two buttons are registered with this handler,
        // so the default branch does nothing.
        switch (v.getId()){
            case R.id.tv_no:
                if(onNoClickListener!=null){
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.tv_yes:
                if(onYesClickListener!=null){
                    onYesClickListener.onClick(v);
                }
                dismiss();
                break;
            default:

                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_nomal_permission;
    }
}
