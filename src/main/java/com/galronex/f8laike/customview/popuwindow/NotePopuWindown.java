/*
 * Shows a centered dialog for entering a note, prefilled with an existing remark and titled either
 * "备注" by default or by the caller. onCreate looks up the views, fills the field and sets the
 * title. When the title is "区位" it also changes the hint. Both buttons call their optional
 * listener before closing, so the confirm listener can still read the text through getNote.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galronex.f8laike.R;
import com.lxj.xpopup.core.CenterPopupView;

public class NotePopuWindown extends CenterPopupView implements View.OnClickListener {

    private View.OnClickListener onYesClickListener;
    private View.OnClickListener onNoClickListener;
    private TextView tvYes;
    private TextView tvNo;
    private EditText edtNote;
    private final String remark;
    private TextView tvTitle;
    private String title;

    public NotePopuWindown(@NonNull Context context,String remark) {
        super(context);
        this.remark = remark;
        title = "备注";
    }
    /**
     * onCreate calls title.equals, so this constructor needs a non-null title.
     */
    public NotePopuWindown(@NonNull Context context,String remark,String title) {
        super(context);
        this.remark = remark;
        this.title = title;
    }

    public void setYesOnClickListener(View.OnClickListener yesClickListener) {
        this.onYesClickListener = yesClickListener;
    }

    public void setNoOnClickListener(View.OnClickListener noClickListener) {
        this.onNoClickListener = noClickListener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_nomal_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);
        edtNote = findViewById(R.id.edt_note);
        tvTitle = findViewById(R.id.tv_title);

        if (!TextUtils.isEmpty(remark)){
            edtNote.setText(remark);
            // Puts the cursor after the prefilled text, so typing continues the remark instead of
            // starting at the front.
            edtNote.setSelection(remark.length());
        }
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        tvTitle.setText(title);
        // Only an exact match of this title changes the hint; every other title keeps the layout's
        // default hint.
        if (title.equals("区位")){
            edtNote.setHint("请填写区位");
        }
    }

    public String getNote(){
        // Reads the live field contents, so it is only usable after onCreate has assigned edtNote.
        return edtNote.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                // The listener runs before dismiss, which is when a caller is expected to read
                // getNote.
                if (onYesClickListener != null) {
                    onYesClickListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;
        }
    }
}
