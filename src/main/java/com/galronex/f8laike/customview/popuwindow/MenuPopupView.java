/*
 * Shows a menu popup at a chosen position, laying out MenuEntity items as a wrapping grid of
 * cells. The constructor takes the item list, and onCreate builds a flexbox-managed RecyclerView
 * whose MenuAdapter uses that list. A tapped item is looked up by position and handed to the
 * MenuItemOnClick callback. The popup does not dismiss itself on a tap.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.form.MenuEntity;
import com.galronex.f8laike.view.adapter.MenuAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.xpopup.core.PositionPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单弹窗
 */

public class MenuPopupView extends PositionPopupView implements OnItemClickListener {
    /**
     * adapter
     */
    MenuAdapter mAdapter;
    RecyclerView recyclerView;
    /**
     * 菜单数据源
     */
    List<MenuEntity> list = new ArrayList<>();
    private MenuItemOnClick onClick;

    public MenuPopupView(@NonNull Context context, List<MenuEntity> list) {
        super(context);
        // Replaces the default empty list; onCreate later builds the adapter on whatever list is
        // stored here.
        this.list = list;

    }

    public void setOnClick(MenuItemOnClick onClick) {
        this.onClick = onClick;
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_shop_menu_small;
    }

    @Override
    protected void onCreate() {
        recyclerView = findViewById(R.id.rcv_menu);
        // The adapter is created here and not in the constructor, because the RecyclerView exists
        // only once the layout is inflated.
        initTabRecyclerView();
    }

    /**
     * 初始化内容recyclerview
     */
    private void initTabRecyclerView() {
        // Items run left to right in rows, wrap onto a new row when full, and are packed at the
        // row start, so a short last row stays left-aligned.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        mAdapter = new MenuAdapter(list);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 菜单项的监听
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Reads the item from mAdapter by the clicked position; taps from any other adapter type
        // are ignored.
        if (adapter instanceof MenuAdapter) {
            MenuEntity entity = mAdapter.getData().get(position);
            if (onClick != null){
                onClick.onClick(entity);
            }
        }
    }


    public interface MenuItemOnClick{
        void onClick(MenuEntity menuEntity);
    }
}
