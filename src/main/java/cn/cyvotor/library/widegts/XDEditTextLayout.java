/*
 * Compound input field that inflates an edit box with a clear icon and configures it from XDInput
 * attributes. The constructor reads text size, hint, maximum length and keyboard type, then
 * attaches a text watcher. The watcher shows the clear icon while there is text, and it tells a
 * registered OnLoginStateListener true when the text is exactly 11 characters and false otherwise.
 * Tapping the icon empties the field. The listener can be set at any time after construction
 * because the watcher reads the field on each change.
 */
package cn.cyvotor.library.widegts;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.cyvotor.library.R;

public class XDEditTextLayout extends RelativeLayout {
    private EditText inputEdit;
    private ImageView cleanImage;

    public XDEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * 加载自定义属性
     *
     * @param context
     * @param attrs
     */
    private void initView(final Context context, AttributeSet attrs) {
        //加载自定义属性
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.XDInput, 0, 0);
        float titleTextSize = typedArray.getInteger(R.styleable.XDInput_titleSize, 16);
        String hint = typedArray.getString(R.styleable.XDInput_hintText);
        int maxlength = typedArray.getInteger(R.styleable.XDInput_textLenth, 20);
        int inputType = typedArray.getInteger(R.styleable.XDInput_inputType, 0);

        //加载布局
        LayoutInflater.from(context).inflate(R.layout.customview_edit_input, this);

        //设置文字大小，hint内容，edit最大字数
        inputEdit = (EditText) findViewById(R.id.input_edit);
        // The clear icon; its visibility is kept in step with the text by the watcher below.
        cleanImage = (ImageView) findViewById(R.id.clean_phone);
        inputEdit.setTextSize(titleTextSize);
        inputEdit.setHint(hint);
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlength)});

        //设置键盘内容
        if (inputType == 0) {
            inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (inputType == 1) {
            inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (inputType == 2) {
            inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    cleanImage.setVisibility(VISIBLE);
                } else {
                    cleanImage.setVisibility(GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is counted before trimming, so spaces count. For example,
                // "12345678901" reports true, while ten characters or twelve report false.
                if (s.toString().length() == 11) {
                    // With no listener set, changes only update the icon.
                    if (onLoginStateListener != null) {
                        onLoginStateListener.isClick(true);
                    }
                } else {
                    if (onLoginStateListener != null) {
                        onLoginStateListener.isClick(false);
                    }
                }
            }
        });

        cleanImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                inputEdit.setText("");
                cleanImage.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取输入内容
     *
     * @return
     */
    public String getEditTextValue() {
        // Trimmed, so it can be shorter than the text the 11-character check saw.
        return inputEdit.getText().toString().trim();
    }

    /**
     * 获取输入框
     */
    public EditText getEditText() {
        return inputEdit;
    }

    /**
     * 设置EditText不可编辑
     */
    public void unableEdit() {
        // The watcher stays attached. A later setTextValue with non-empty text will show the clear
        // icon again.
        inputEdit.setFocusableInTouchMode(false);
        inputEdit.setKeyListener(null);
        inputEdit.setClickable(false);
        inputEdit.setFocusable(false);
        inputEdit.setEnabled(false);
        cleanImage.setVisibility(View.GONE);
    }

    /**
     * 给输入框设置内容
     */
    public void setTextValue(String textString) {
        // Goes through the length filter and fires the watcher, so the icon and listener update as
        // for typed text.
        inputEdit.setText(textString);

    }


    public interface OnLoginStateListener {
        void isClick(boolean isOk);
    }

    /**
     * Public and nullable; the watcher checks it for null before each callback.
     */
    public OnLoginStateListener onLoginStateListener;

    public void setOnLoginStateListener(OnLoginStateListener onLoginStateListener) {
        this.onLoginStateListener = onLoginStateListener;
    }
}
