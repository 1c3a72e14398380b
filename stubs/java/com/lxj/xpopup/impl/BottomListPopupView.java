// Stand-in for XPopup (com.lxj.xpopup), not served here: a titled list at the bottom of the screen; a
// pick calls the OnSelectListener and closes the list.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public BottomListPopupView(@NonNull Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected View getImplLayoutView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(PopupLists.card(context, true));
        if (title != null && title.length() > 0) {
            TextView titleView = PopupLists.text(context, title, 17, true);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // Rows get no icon and no checked mark here, since no icon ids are passed; XPopup's own
        // asBottomList has overloads that take iconIds and a checkedPosition.
        root.addView(PopupLists.list(this, data, null, popupInfo.maxHeight, selectListener));
        return root;
    }
}
