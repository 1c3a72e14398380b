/*
 * Shows a bottom sheet that lists plain strings through BaChooseAdapter under a title. Tapping a
 * row hands that string and its position to the OnEnsureClick listener and closes the sheet; the
 * confirm button only closes it and reports nothing.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.view.adapter.BaChooseAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class BottomChoosePopupWindow extends BottomPopupView implements View.OnClickListener, OnItemClickListener {
    private List<String> list = new ArrayList<>();
    private BaChooseAdapter cAdapter;
    private OnEnsureClick onEnsureClick;

    private String title;

    /**
     * The list is stored by reference and given to the adapter when onCreate builds the view.
     */
    public BottomChoosePopupWindow(Context context, List<String> list, String title) {
        super(context);
        this.list = list;
        this.title = title;
    }

    RecyclerView recyclerView;
    TextView tvSure;
    TextView tvTitle;

    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.rcv_result);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        tvTitle.setText(title);
        initRecycerView();
    }

    private void initRecycerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        cAdapter = new BaChooseAdapter(list);
        recyclerView.setAdapter(cAdapter);
        // The popup itself handles row taps in onItemClick below.
        cAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The value is read from the adapter's current data at the tapped position, and the sheet
        // closes even when no listener is set.
        if (onEnsureClick != null)   onEnsureClick.onClick(cAdapter.getData().get(position), position);
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_choose_popup;
    }

    public interface OnEnsureClick {
        /**
         * Receives the tapped string and its zero-based row index.
         */
        void onClick(String value, int position);
    }
}
