/*
 * Settings-style row that inflates a layout with an optional left icon, a left title, right text
 * and an arrow, all configured from XDRowLayout attributes in the constructor. Setters change
 * these parts afterwards. isEmpty treats null, "" and the text "null" in any case as empty, and is
 * used to skip blank titles and to show blank right text as "". The arrow's visibility uses one
 * integer code for both the attribute and setArrowVisibility: 0 is visible, 1 is gone, and any
 * other value is invisible.
 */
package cn.cyvotor.library.widegts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.cyvotor.library.R;

public class XDRowLayout extends LinearLayout {
    private TextView leftTitleValue;
    private ImageView leftImg;
    private TextView rightTextValue;
    private ImageView arrowImg;
    /**
     * Holds the last arrow code given, starting at 0 (visible).
     */
    private int arrowVisibility = 0;

    public XDRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, context);
    }

    private void initView(AttributeSet attrs, Context context) {
        //加载自定义属性
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.XDRowLayout, 0, 0);
        // 左边文字
        String leftXDRowTitle = typedArray.getString(R.styleable.XDRowLayout_leftTitleValue);
        // When the attribute is absent, the colours fall back to the library's txt_color3 and
        // txt_color6 resources.
        int leftXDRowTitleColor = typedArray.getColor(R.styleable.XDRowLayout_leftTitleColor, ContextCompat.getColor(context, R.color.txt_color3));
        // Sizes are read as integers, defaulting to 16 and 14, and are applied as sp.
        float leftXDRowTitleSize = typedArray.getInteger(R.styleable.XDRowLayout_leftTitleSize, 16);
        // 右边文字
        String rightXDRowTextValue = typedArray.getString(R.styleable.XDRowLayout_rightTextValue);
        int rightXDRowTextColor = typedArray.getColor(R.styleable.XDRowLayout_rightTextColor, ContextCompat.getColor(context, R.color.txt_color6));
        float rightXDRowTextSize = typedArray.getInteger(R.styleable.XDRowLayout_rightTextSize, 14);
        //左边图标
        Drawable drawable = typedArray.getDrawable(R.styleable.XDRowLayout_leftImg);
        // 下拉箭头
        arrowVisibility = typedArray.getInteger(R.styleable.XDRowLayout_arrowVisibility, 0);
        // Because this row is passed as root, inflate attaches the children and returns the row
        // itself, so the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.custormview_line_arrow, this);
        leftTitleValue = (TextView) view.findViewById(R.id.title_txtv);
        rightTextValue = (TextView) view.findViewById(R.id.sub_title_txtv);
        leftImg = (ImageView) view.findViewById(R.id.image_imgv);
        arrowImg = (ImageView) view.findViewById(R.id.arrow_imgv);
        // The icon shows only when the attribute supplies a drawable.
        if (drawable == null) {
            leftImg.setVisibility(GONE);
        } else {
            leftImg.setVisibility(VISIBLE);
            leftImg.setImageDrawable(drawable);
        }

        // Must run after arrowImg is looked up, because it sets that view's visibility.
        setArrowVisibility(arrowVisibility);

        leftTitleValue.setText(leftXDRowTitle);
        leftTitleValue.setTextColor(leftXDRowTitleColor);
        leftTitleValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, leftXDRowTitleSize);
        // A value of "null" or a missing value shows as empty text.
        rightTextValue.setText(isEmpty(rightXDRowTextValue) ? "" : rightXDRowTextValue);
        rightTextValue.setTextColor(rightXDRowTextColor);
        rightTextValue.setTextSize(rightXDRowTextSize);
        // The COMPLEX_UNIT_SP call runs last, so the size ends up in sp.
        rightTextValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightXDRowTextSize);
    }


    /**
     * 设置左边图片
     */
    public void setLeftImg(Drawable img) {
        // A null argument is ignored, and any earlier image stays.
        if (img == null) {
            return;
        }
        // Visibility is not changed here, so a row inflated without a leftImg attribute keeps the
        // icon GONE.
        leftImg.setBackground(img);
    }


    /**
     * 设置左边Title文字内容
     */
    public void setLeftText(String text) {
        // Blank values are ignored, so this cannot clear the title.
        if (leftTitleValue == null || isEmpty(text)) {
            return;
        }
        leftTitleValue.setText(text);
    }

    /**
     * 设置右边文字内容
     *
     * @param content
     */
    public void setRightText(String content) {
        if (!isEmpty(content) || rightTextValue != null) {
            // Forces the right text visible before setting it.
            rightTextValue.setVisibility(View.VISIBLE);
            rightTextValue.setText(content);
        }
    }

    /**
     * 设置右边颜色内容
     *
     * @param color
     */
    public void setRightTextColor(int color) {
        if (null != rightTextValue) {
            rightTextValue.setVisibility(View.VISIBLE);
            rightTextValue.setTextColor(color);
        }
    }

    /**
     * 获取右边内容
     */
    public String getRightText() {
        // Returns "" if the view was not found.
        if (null == rightTextValue) {
            return "";
        }

        return rightTextValue.getText().toString();
    }

    /**
     * 设置箭头的显示隐藏
     *
     * @param visibility
     */
    public void setArrowVisibility(int visibility) {
        // Stored so the last code given is kept in the field.
        arrowVisibility = visibility;
        if (arrowVisibility == 0) {
            arrowImg.setVisibility(View.VISIBLE);
        } else if (arrowVisibility == 1) {
            arrowImg.setVisibility(View.GONE);
        } else {
            arrowImg.setVisibility(View.INVISIBLE);

        }
    }

    public boolean isEmpty(String string) {
        // For example, "NULL" and "Null" count as empty, but " " does not.
        return string == null || string.equals("") || "null".equalsIgnoreCase(string);
    }
}
