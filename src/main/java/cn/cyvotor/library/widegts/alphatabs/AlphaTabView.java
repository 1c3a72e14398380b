/*
 * Behaves as a plain text view that centres its content unless the layout sets gravity itself.
 */
package cn.cyvotor.library.widegts.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 底部导航的一个页签：图标 + 文字。图标用 android:drawableTop，文字颜色用 android:textColor；
 * 选中状态由 AlphaTabsIndicator 通过 setSelected 设置，所以两者宜用带 state_selected 的 selector。
 */
public class AlphaTabView extends AppCompatTextView {

    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centres only when no android:gravity attribute was given, so an explicit gravity in XML
        // wins; the one-argument constructor always centres.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
    }

    /**
     * 设置页签文字
     */
    public void setmText(String text) {
        setText(text);
    }
}
