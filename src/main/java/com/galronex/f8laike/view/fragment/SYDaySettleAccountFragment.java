/*
 * Shows one tab of a day-end settlement screen, with the tab picked by the "index" argument: 0
 * lists sales figures, 1 lists settlement-method amounts plus a grand total, and any other value
 * lists non-sales amounts. The selected date lives in the host activity: each tab reads it when it
 * becomes visible and writes it when the user picks a new day, then reloads. loadData empties the
 * shared row list and asks the presenter for that tab's data, and the matching show* callback
 * appends rows and refreshes the adapter. save() submits the shown date with the user's codes, and
 * saveSuccess returns a result code to the host activity and closes it.
 */
package com.galronex.f8laike.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseFragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYDaySettleAccountContract;
import com.galronex.f8laike.entity.sy.KeyValueEntity;
import com.galronex.f8laike.entity.sy.SYJieSuanInfoEntity;
import com.galronex.f8laike.entity.sy.SYNoXiaoShouEntity;
import com.galronex.f8laike.entity.sy.SYNomalEntity;
import com.galronex.f8laike.entity.sy.SYXiaoShouEntity;
import com.galronex.f8laike.presenter.SYDaySettleAccountListPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYDaySettleAccountActivity;
import com.galronex.f8laike.view.adapter.DaySettleAccountAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SYDaySettleAccountFragment extends XDBaseFragment<ISYDaySettleAccountContract.View, SYDaySettleAccountListPersenter> implements ISYDaySettleAccountContract.View {


    @BindView(R.id.rcv_list)
    RecyclerView recyclerView;
    /**
     * Tab selector read from the arguments: 0 is sales, 1 is settlement, anything else is
     * non-sales.
     */
    private int index;

    @BindView(R.id.ll_jiesuan)
    LinearLayout llJiesun;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;


    private DaySettleAccountAdapter adapter;
    /**
     * The adapter is built on this same list and handed it again in setNewInstance, so rows added
     * here are what the list shows.
     */
    List<KeyValueEntity> list = new ArrayList<>();
    /**
     * Holds the date shared by all tabs; it is set only when the host activity is a
     * SYDaySettleAccountActivity.
     */
    private SYDaySettleAccountActivity activity;

    /**
     * The index goes into the arguments bundle rather than a field, so the fragment can read it
     * back in initViewsAndEvents after Android recreates it.
     */
    public static Fragment newInstance(int index) {
        Fragment fragment = new SYDaySettleAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_day_settle_account;
    }

    @Override
    public void initViewsAndEvents() {
        index = getArguments().getInt("index");
        // The settlement panel holding the total-money label is visible only on tab 1, the only
        // tab whose callback fills that label.
        if (index == 1) {
            llJiesun.setVisibility(View.VISIBLE);
        } else {
            llJiesun.setVisibility(View.GONE);
        }
        if (getActivity() instanceof SYDaySettleAccountActivity) {
            activity = (SYDaySettleAccountActivity) getActivity();
        }
        initRecyclerView();
    }

    @OnClick({  R.id.tv_date})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_date) {
            setDate();
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Copies the activity's date each time this tab is shown, so a date picked on another
            // tab also appears here.
            tvDate.setText(activity.getDate());
        }
    }

    /**
     * Opens a year/month/day picker at the bottom of the screen, starting on today and limited to
     * 2013-2050; the chosen day goes to both the label and the activity before the data is
     * reloaded.
     */
    public void setDate() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from zero, so (2013, 0, 1) is 1 January 2013 and (2050, 11, 31) is
        // 31 December 2050.
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        //时间选择器
        TimePickerView settelTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDate.setText(DateUtils.getDate(date));
                // The activity stores the same formatted string so the other tabs show this day
                // when they next become visible.
                activity.setDate(DateUtils.getDate(date));
                loadData();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getContext(), 8))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // The picker is built in dialog mode; its container is stretched to full width at the
        // bottom, and the picker is shown only when a dialog was returned.
        Dialog mDialog = settelTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            settelTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            settelTime.show();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DaySettleAccountAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public SYDaySettleAccountListPersenter initPresenter() {
        return new SYDaySettleAccountListPersenter();
    }

    @Override
    public void loadData() {
        // The show* callbacks only append, so without this clear a reload would stack the new
        // day's rows under the old ones.
        list.clear();
        adapter.notifyDataSetChanged();

        if (index == 0) {
            mPresenter.getXiaoShouInfo(UserManager.getSYUserShopCode(), UserManager.getSYUserCode(), activity.getDate(), "0");
        } else {
            if (index == 1) {
                // Resets the total first because showJieSuanInfo leaves the label unchanged when a
                // day has no rows, which would otherwise keep the previous day's sum.
                tvTotalMoney.setText("¥" + 0);
                mPresenter.getJieSuanInfo(UserManager.getSYUserShopCode(), activity.getDate());
            } else {
                mPresenter.getNoXiaoShouInfo(UserManager.getSYUserShopCode(), activity.getDate(), "0", UserManager.getSYUserCode());
            }
        }
    }

    @Override
    public void showToast(String toast) {
        baseShowToast(toast);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Each dto field is a two-item string list: item 0 is the number and item 1 is the row label.
     * For example, a value of "12.5" goes through Double.valueOf to 12.5 and is then formatted by
     * fromat2. Money rows get a "¥" prefix and the money icon.
     */
    @Override
    public void showXiaoShouInfo(SYXiaoShouEntity entity) {
        if (entity != null && entity.getData() != null && entity.getData().getXs() != null) {
            SYXiaoShouEntity.DataDTOX.XsDTO dto = entity.getData().getXs();
            list.add(new KeyValueEntity(dto.getCjbs().get(1), NumberUtils.fromat2(Double.valueOf(dto.getCjbs().get(0))), R.mipmap.ic_sy_lushui2));
            List<String> kdj = dto.getKdj();
            // When kdj is absent its row is skipped, so every later row moves up one place.
            if (kdj != null) {
                list.add(new KeyValueEntity(kdj.get(1), "¥" + NumberUtils.fromat2(Double.valueOf(kdj.get(0))), R.mipmap.ic_sy_lushui2));
            }

            list.add(new KeyValueEntity(dto.getThbs().get(1), NumberUtils.fromat2(Double.valueOf(dto.getThbs().get(0))), R.mipmap.ic_sy_lushui2));
            list.add(new KeyValueEntity(dto.getXssl().get(1), NumberUtils.fromat2(Double.valueOf(dto.getXssl().get(0))), R.mipmap.ic_sy_lushui2));
            list.add(new KeyValueEntity(dto.getThsl().get(1), NumberUtils.fromat2(Double.valueOf(dto.getThsl().get(0))), R.mipmap.ic_sy_lushui2));
            list.add(new KeyValueEntity(dto.getHjsl().get(1), NumberUtils.fromat2(Double.valueOf(dto.getHjsl().get(0))), R.mipmap.ic_sy_lushui2));
            list.add(new KeyValueEntity(dto.getXsje().get(1), "¥" + NumberUtils.fromat2(Double.valueOf(dto.getXsje().get(0))), R.mipmap.ic_sy_money2));
            list.add(new KeyValueEntity(dto.getThje().get(1), "¥" + NumberUtils.fromat2(Double.valueOf(dto.getThje().get(0))), R.mipmap.ic_sy_money2));
            list.add(new KeyValueEntity(dto.getDjbs().get(1), NumberUtils.fromat2(Double.valueOf(dto.getDjbs().get(0))), R.mipmap.ic_sy_lushui2));
            list.add(new KeyValueEntity(dto.getDjsl().get(1), NumberUtils.fromat2(Double.valueOf(dto.getDjsl().get(0))), R.mipmap.ic_sy_lushui2));
            list.add(new KeyValueEntity(dto.getDjje().get(1), "¥" + NumberUtils.fromat2(Double.valueOf(dto.getDjje().get(0))), R.mipmap.ic_sy_money2));
            list.add(new KeyValueEntity(dto.getDjtksl().get(1), NumberUtils.fromat2(Double.valueOf(dto.getDjtksl().get(0))), R.mipmap.ic_sy_lushui2));
            list.add(new KeyValueEntity(dto.getDjtkje().get(1), "¥" + NumberUtils.fromat2(Double.valueOf(dto.getDjtkje().get(0))), R.mipmap.ic_sy_money2));
            list.add(new KeyValueEntity(dto.getHjje().get(1), "¥" + NumberUtils.fromat2(Double.valueOf(dto.getHjje().get(0))), R.mipmap.ic_sy_money2));
            list.add(new KeyValueEntity(dto.getFrealmoney().get(1), "¥" + NumberUtils.fromat2(Double.valueOf(dto.getFrealmoney().get(0))), R.mipmap.ic_sy_money2));
            adapter.setNewInstance(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showJieSuanInfo(SYJieSuanInfoEntity entity) {
        // Sums hjje over all rows while adding them. For example, rows "10.5" and "4.5" give a
        // total of 15.0, shown as "¥" plus fromat2(15.0).
        double total = 0;
        if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
            for (int i = 0; i < entity.getData().size(); i++) {
                total += Double.valueOf(entity.getData().get(i).getHjje());
                list.add(new KeyValueEntity(entity.getData().get(i).getJsmc(), "¥" + NumberUtils.fromat2(Double.valueOf(entity.getData().get(i).getHjje())), R.mipmap.ic_sy_money2));
            }
            tvTotalMoney.setText("¥" + NumberUtils.fromat2(total));
            adapter.setNewInstance(list);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void saveSuccess(SYNomalEntity entity) {
        // Two replies count as success. Status 1 finishes with result 200 and no extras, while
        // code "SUCCESS" finishes with result 201 and passes the server message as "message". Both
        // first store today as the cashier time and clear the cashing flag. Any other reply is
        // shown as a toast, and a null reply does nothing.
        if (entity != null && entity.getStatus() == 1) {
            UserManager.saveCasherTime(DateUtils.getToday());
            UserManager.saveCashing(false);
            Intent intent = new Intent();
            getActivity().setResult(200, intent);
            getActivity().finish();
        } else if (entity != null && "SUCCESS".equals(entity.getCode())) {
            UserManager.saveCasherTime(DateUtils.getToday());
            UserManager.saveCashing(false);
            Intent intent = new Intent();
            intent.putExtra("message", entity.getMessage());
            getActivity().setResult(201, intent);
            getActivity().finish();
        } else if (entity != null) {
            showToast(entity.getMessage());
        }
    }

    @Override
    public void showNoXiaoShouInfo(SYNoXiaoShouEntity entity) {
        if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
            for (int i = 0; i < entity.getData().size(); i++) {
                // je is passed straight to fromat2 without parsing, unlike hjje in
                // showJieSuanInfo.
                list.add(new KeyValueEntity(entity.getData().get(i).getJsmc(), "¥" + NumberUtils.fromat2(entity.getData().get(i).getJe()), R.mipmap.ic_sy_money2));
            }
            adapter.setNewInstance(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the date as it appears on the label, the shop code, the user code twice, "0", and the
     * current time in "yyyy-MM-dd HH:mm:ss" format twice.
     */
    public void save() {
        mPresenter.save(tvDate.getText().toString(), UserManager.getSYUserShopCode(), UserManager.getSYUserCode(),
                UserManager.getSYUserCode(), "0", CommonUtils.getDate(new Date(), "yyyy-MM-dd HH:mm:ss"), CommonUtils.getDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
    }
}
