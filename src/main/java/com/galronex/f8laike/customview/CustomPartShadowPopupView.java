/*
 * Shows a part-shadow popup that lists goods attribute entries in a RecyclerView, with a search
 * box that filters them by substring match on getSxmc(). The adapter switches between the caller's
 * full list and the reused newList buffer. The search button or the keyboard search action copy
 * the text into keyword and call onRefresh, and the cancel icon clears everything and restores the
 * full list. Item taps go to the CustomItemChildClick given to the constructor, together with the
 * adapter and the position in whatever data the adapter currently shows.
 */
package com.galronex.f8laike.customview;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.adapter.PopupAttrAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class CustomPartShadowPopupView extends PartShadowPopupView implements OnItemClickListener {

    private ImageView ivCancel;
    private ImageView ivSearch;
    private EditText etSearch;
    /**
     * Last submitted search text; it changes only on the search button, the keyboard search action
     * or cancel, not on each keystroke.
     */
    private String keyword;
    /**
     * Filter results; after a keyword search the adapter is showing them, even when empty, instead
     * of the full list.
     */
    List<SyGoodsAttrEntity.DataDTOX.DataDTO> newList = new ArrayList<>();
    PopupAttrAdapter popupAdapter;
    /**
     * Full list from the constructor, kept by reference and never modified here; it is put back
     * whenever the search is cleared.
     */
    List<SyGoodsAttrEntity.DataDTOX.DataDTO> list;
    /**
     * Called without a null check in onItemClick, so it must be non-null.
     */
    CustomItemChildClick click;

    public CustomPartShadowPopupView(Context context, List<SyGoodsAttrEntity.DataDTOX.DataDTO> list, CustomItemChildClick clickListener) {
        super(context);
        this.list = list;
        this.click = clickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_popup_goods_attr;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rcv = (RecyclerView) findViewById(R.id.rcv_popup);
        etSearch = findViewById(R.id.edt_search);
        ivSearch = findViewById(R.id.iv_search_btn);
        ivCancel = findViewById(R.id.iv_search_cancel);
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created here and initSearch runs afterwards, so every search handler can
        // rely on popupAdapter existing.
        rcv.setAdapter(popupAdapter = new PopupAttrAdapter(list));
        popupAdapter.setOnItemClickListener(this);
        initSearch();
    }

    private void initSearch() {
        ivCancel.setOnClickListener(v -> {
            etSearch.setText("");
            keyword = "";
            newList.clear();
            popupAdapter.setNewData(list);
            popupAdapter.notifyDataSetChanged();
        });
        ivSearch.setOnClickListener(v -> {
            // The context is cast to Activity, so the popup must be built with an Activity context
            // or this throws ClassCastException.
            CommonUtils.hideSoftInputMethod((Activity) getContext());
            keyword = etSearch.getText().toString();
            onRefresh();
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cancel icon is shown only while the box holds text.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivCancel.setVisibility(View.VISIBLE);
                } else {
                    ivCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false leaves other editor actions
                // to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = etSearch.getText().toString();
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    private void onRefresh() {
        if (TextUtils.isEmpty(keyword)) {
            // Identity check: the reset happens only while the filtered buffer is displayed, so an
            // empty search over the full list does nothing.
            if (popupAdapter.getData() == newList) {
                newList.clear();
                popupAdapter.setNewData(list);
                popupAdapter.notifyDataSetChanged();
            }
            return;
        }
        // newList is reused and may be the adapter's current data, so it is cleared and refilled
        // in place.
        newList.clear();
        for (SyGoodsAttrEntity.DataDTOX.DataDTO data :
                list) {
            // Case-sensitive substring test: keyword "ab" matches "xaby" but not "AB"; an entry
            // with a null getSxmc() would throw here.
            if (data.getSxmc().contains(keyword)) {
                newList.add(data);
            }
        }
        popupAdapter.setNewData(newList);
        popupAdapter.notifyDataSetChanged();
    }



    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // The position refers to the adapter's current data, so after filtering, index 0 is the
        // first match in newList, not list.0.
        click.customClick(popupAdapter, i);
    }

    //自定义item的子View的点击事件,设置回调让外部监听获取数据
    public interface CustomItemChildClick {
        void customClick(PopupAttrAdapter adapter, int position);
    }
}
