/*
 * Shows a bottom sheet that lists member tag groups, each with checkable sub-options. Views are
 * bound in onCreate, and the adapter exists only when the bean has a non-empty tag list. Save
 * hands the adapter's current list to the OnEnsureClick callback, then closes the sheet: as the
 * list itself when type is 1, or as a Gson JSON array otherwise. Reset unchecks every sub-option
 * in place and redraws the list, leaving the sheet open.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.view.fragment.member.adapter.MemberEditTagAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class BottomTagPopupWindow extends BottomPopupView implements View.OnClickListener {


    private TextView tvSure;
    private TextView tvReset;
    private RecyclerView rvEditTag;
    private MemberEditTagAdapter adapter;
    private MemberTagListBean tagListBean;

    private OnEnsureClick onEnsureClick;
    /**
     * Mode flag: 1 relabels the save button and makes save call onClickCondition; any other value
     * makes save send a JSON array through onClick.
     */
    private int type;

    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }


    /**
     * Only stores the bean and the mode; views are looked up later in onCreate.
     */
    public BottomTagPopupWindow(Context context, MemberTagListBean tagListBean, int type) {
        super(context);
        this.tagListBean = tagListBean;
        this.type = type;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        tvSure = (TextView) findViewById(R.id.tv_save);
        tvReset = (TextView) findViewById(R.id.tv_reset);
        rvEditTag = (RecyclerView) findViewById(R.id.rv_edit_tag);
        tvSure.setOnClickListener(this);
        tvReset.setOnClickListener(this);

        // When the bean or its tag list is null or empty, no adapter is created, so adapter stays
        // null and onClick falls back to an empty list.
        if (tagListBean != null) {
            List<MemberTagListBean.TagsBean> tagListBeans = tagListBean.getTags();
            if (tagListBeans != null && tagListBeans.size() > 0) {
                rvEditTag.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter = new MemberEditTagAdapter(tagListBeans);
                rvEditTag.setAdapter(adapter);

                adapter.setNewData(tagListBeans);
            }
        }


        // Only type 1 changes the save label; other types keep the layout's text.
        if (type == 1) {
            tvSure.setText("确认");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onClick(View v) {

        // The adapter's data list is used directly, so reset changes those same beans. Without an
        // adapter, save reports an empty list and reset has nothing to clear.
        List<MemberTagListBean.TagsBean> currentList = adapter != null ? adapter.getData() : new ArrayList<MemberTagListBean.TagsBean>();
        switch (v.getId()) {
            case R.id.tv_save:
                if (onEnsureClick != null) {
                    if (type == 1) {
                        onEnsureClick.onClickCondition(currentList);
                    } else {
                        Gson gson = new Gson();
                        // A List serialises to a JSON array, one element per tag group; for
                        // example, two groups give an array of two objects.
                        JsonElement jsonElement = gson.toJsonTree(currentList);
                        if (jsonElement.isJsonArray()) {
                            JsonArray jsonArray = jsonElement.getAsJsonArray();
                            LogUtils.i("====" + jsonArray.toString());
                            onEnsureClick.onClick(jsonArray);
                        }
                    }
                }
                // Closes the sheet even when no callback is set.
                dismiss();
                break;
            case R.id.tv_reset:
                // Clears the checked flag on every sub-item of every group, then redraws through
                // the adapter; the sheet is not dismissed.
                for (MemberTagListBean.TagsBean tagsBean : currentList) {
                    List<MemberTagListBean.TagsBean.SubBeanX> subBeanXES = tagsBean.getSub();
                    for (MemberTagListBean.TagsBean.SubBeanX subBeanX : subBeanXES) {
                        subBeanX.setChecked(false);
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
        }
    }

    /**
     * Save calls exactly one of these methods, chosen by type.
     */
    public interface OnEnsureClick {
        void onClick(JsonArray jsonArray);

        void onClickCondition(List<MemberTagListBean.TagsBean> tagBeans);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_edit_tag;
    }

}
