/*
 * Lets the user mark notice items on or off, reorder them, and save the result per user. initView
 * loads the saved list as JSON from preferences named by the user's phone, builds the adapter over
 * it and adds a footer. initClick then flips an item's selected flag on tap, and on save writes
 * the adapter's data back under the same key. The save path returns result code 200 and closes
 * with the exit animation; the cancel button and back key close with the same animation and no
 * result.
 */
package com.galronex.f8laike.view.activity.notice;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityNoticeSettingBinding;
import com.galronex.f8laike.entity.NoticeItemBean;
import com.galronex.f8laike.utils.GsonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class NoticeSettingActivity extends XDBaseActivity {

    private ActivityNoticeSettingBinding binding;
    private NoticeSettingAdapter adapter;
    /**
     * Preferences file is named by the user's phone, so each phone number keeps its own saved
     * notice list under "sp_notice".
     */
    private SPUtils instance;
    private List<NoticeItemBean> itemList;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityNoticeSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        // initView must run first: it creates the adapter and the preferences handle that
        // initClick dereferences, so swapping these calls would throw NullPointerException.
        initView();
        initClick();
    }

    private void initClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<?> data = adapter.getData();
                if (data != null && data.size() > 0) {
                    NoticeItemBean noticeItemBean = (NoticeItemBean) data.get(position);
                    // The bean is changed in place inside the adapter's list, so a later save
                    // picks up the flag without copying anything back.
                    noticeItemBean.setSlt(!noticeItemBean.isSlt());
                    // Full refresh makes convert rerun and swap the icon for the toggled flag.
                    adapter.notifyDataSetChanged();
                }
            }
        });

        binding.tvNoticeSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    // Serializes the adapter's list as it stands, so the order and flags on screen
                    // are what get stored.
                    String json = GsonUtils.toJson(adapter.getData());
                    instance.put("sp_notice", json);

                    // Only this path sets 200; cancel and back leave the default RESULT_CANCELED.
                    setResult(200);
                    finish();
                    overridePendingTransition(0, R.anim.anim_act_exit);
                }
            }
        });
    }

    private void initView() {
        binding.ivTopRightCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, R.anim.anim_act_exit);
            }
        });

        instance = SPUtils.getInstance(UserManager.getUserPhone());
        // A missing key comes back as an empty string, which takes the empty-list branch below.
        String notice = instance.getString("sp_notice");
        if (!TextUtils.isEmpty(notice)) {
            itemList = GsonUtils.fromJson(notice, new TypeToken<List<NoticeItemBean>>() {
            }.getType());
            LogUtils.i("============" + itemList.size());
        } else {
            itemList = new ArrayList<>();
        }

        binding.rvNotice.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeSettingAdapter(itemList);
        View footer = LayoutInflater.from(this).inflate(R.layout.footer_notice, null);
        // The footer is shown below the items but is not part of the adapter data, so it is never
        // saved.
        adapter.addFooterView(footer);
        binding.rvNotice.setAdapter(adapter);

    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.anim_act_exit);
    }
}
