/*
 * Collects a date and a session for an activity in a centered popup and hands them to its owner
 * instead of submitting them. Tapping the session row builds a date range from the activity's
 * start and end timestamps and opens a calendar sheet. A picked date fetches that day's sessions
 * for a second popup, and the chosen session is stored and shown in the row. Confirm requires a
 * session and passes the stored date and session to the ensure callback.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.cyvotor.library.dialog.XDLoadingDialog;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogYYFragment;
import com.galronex.f8laike.databinding.PopupReservationBatchAddBinding;
import com.galronex.f8laike.entity.bean.ReturnVisitResultBean;
import com.galronex.f8laike.entity.bean.YyRecordInfoBean;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The context must be a FragmentActivity: the constructor casts it, and the calendar and the
 * session popup are hosted on it.
 */
public class ReservationBatchAddPopupWindow extends CenterPopupView implements View.OnClickListener {
    private String startTime;
    private String endTime;
    private String actionId;
    /**
     * Set when a calendar date is picked, and passed to the ensure callback together with the
     * session.
     */
    private String selectDate;
    /**
     * Cleared on every new date; confirm is refused while it is null.
     */
    private YyRecordInfoBean infoBean;
    private String name;
    private String phone;

    private XDLoadingDialog.Imp loading;


    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    public interface OnEnsureClick {
        /**
         * Receives the last picked date and session. selectDate has been set by then, since a
         * session can only be picked after a date.
         */
        void onClick(String selectDate, YyRecordInfoBean infoBean);
    }

    private OnEnsureClick onEnsureClick;
    private PopupReservationBatchAddBinding binding;
    private FragmentActivity activity;

    public void setNoOnClickListener(OnClickListener noOnClickListener) {
        this.onNoClickListener = noOnClickListener;
    }

    private OnClickListener onNoClickListener;

    public void setOnScanClickListener(OnClickListener onScanClickListener) {
        this.onScanClickListener = onScanClickListener;
    }

    private OnClickListener onScanClickListener;

    public void setOnSelectClickListener(OnClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    private OnClickListener onSelectClickListener;

    public ReservationBatchAddPopupWindow(Context context, String startTime, String endTime, String actionId) {
        super(context);
        this.activity = (FragmentActivity) context;
        this.startTime = startTime;
        this.endTime = endTime;
        this.actionId = actionId;
    }

    @Override
    protected int getImplLayoutId() {
        // Content comes from the binding in getImplLayoutView, so no resource id is given.
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        // Inflated with centerPopupContainer for its layout params but not attached; the root is
        // returned to the popup.
        binding = PopupReservationBatchAddBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.tvYes.setOnClickListener(this);
        binding.tvNo.setOnClickListener(this);
        binding.llSelectYycc.setOnClickListener(this);
        // Built here, so it is null before onCreate; only AddYycc shows it.
        loading = XDLoadingDialog.build(activity, "");
        loading.setTag(this.getClass().toString());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select:
                if (this.onSelectClickListener != null) {
                    this.onSelectClickListener.onClick(v);
                }
                break;
            case R.id.tv_yes:
                // Only a session is checked here; no name or phone input is read, and this branch
                // does not dismiss the popup after the callback.
                if (infoBean == null) {
                    ToastUtils.showShort("请选择场次");
                    return;
                }

                if (onEnsureClick != null) {
                    onEnsureClick.onClick(selectDate, infoBean);
                }
                break;
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    this.onNoClickListener.onClick(v);
                }
                // Any cancel listener runs first, then the popup closes.
                this.dismiss();
                break;

            case R.id.ll_select_yycc:
                // Without a start time there is no range to offer, so a toast shows and no
                // calendar opens.
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.showShort("未获取到活动日期");
                    return;
                }

                LogUtils.i(startTime + "=======" + endTime);
                // java.time needs API 26, so older devices use the Calendar version, whose range
                // starts today instead of tomorrow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        String s[] = getUpdatedDateRange(startTime, endTime);
                        LogUtils.i(s[0] + "  " + s[1]);
                        showTimeSelect(s[0], s[1]);
                    } catch (DateTimeParseException e) {
                        // 日期无法解析时不弹出日历
                    }
                } else {
                    try {
                        String s[] = getUpdatedDateRange2(startTime, endTime);
                        showTimeSelect(s[0], s[1]);
                    } catch (ParseException e) {
                        // 日期无法解析时不弹出日历
                    }
                }


                break;
        }
    }

    //预约
    private void showTimeSelect(String startTime, String endTime) {
        // Both bounds arrive as yyyy-MM-dd strings from the range methods.
        CalendarBottomSheetDialogYYFragment calendarDialog = CalendarBottomSheetDialogYYFragment.newInstance(startTime, endTime);

        calendarDialog.setOnDateSelectedListener(new CalendarBottomSheetDialogYYFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                LogUtils.i(date);
                // The date is stored before the session list is requested. Picking a new date
                // overwrites it and clears the session picked for the previous date.
                selectDate = date;
                infoBean = null;
                showBottom(date);
            }
        });
        calendarDialog.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }


    private void showBottom(String date) {

        JSONObject jsonObject = new JSONObject();
        // Sessions are queried by activity id and the date string exactly as the calendar returned
        // it.
        jsonObject.put("actionId", actionId);
        jsonObject.put("dateTime", date);

        NetworkUtils.getYyRecordInfo(jsonObject, new NetworkUtils.ApiCallback<List<YyRecordInfoBean>>() {
            @Override
            public void onSuccess(List<YyRecordInfoBean> response) {
                // A null or empty list, or a failed request, opens no session popup. infoBean then
                // stays null for this date, and confirm keeps refusing.
                if (response != null && response.size() > 0) {
                    LogUtils.i(response.size());
                    showEditPopup(date, response);
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    private void showEditPopup(String date, List<YyRecordInfoBean> response) {
        // The cast matches the view passed to asCustom; the popup gets the whole session list and
        // the date.
        BottomEditYyccPopupWindow popup = (BottomEditYyccPopupWindow) new XPopup.Builder(activity)
                .asCustom(new BottomEditYyccPopupWindow(activity, response, date));
        popup.show();
        popup.setOnEnsureClick(new BottomEditYyccPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(YyRecordInfoBean infoBean) {
                // Stores the choice in the field confirm checks, and shows its name in the session
                // row.
                ReservationBatchAddPopupWindow.this.infoBean = infoBean;
                binding.tvSelectGuide.setText(infoBean.getName());
            }
        });
    }

    private void AddYycc(YyRecordInfoBean infoBean, String selectDate) {
        // Posts one reservation for the given session and date; the loading dialog shown here is
        // dismissed in both callbacks.
        loading.show();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("actionId", actionId);
        jsonObject.put("sessId", infoBean.getSessId());
        jsonObject.put("sessName", infoBean.getName());
        // Store and guide codes come from UserManager, and name and mobile come from the name and
        // phone fields.
        jsonObject.put("storeCode", UserManager.getSYUserShopCode());
        jsonObject.put("storeGuideCode", UserManager.getSYUserDydm());
        jsonObject.put("name", name);
        jsonObject.put("mobile", phone);
        jsonObject.put("preBookTime", selectDate);

        NetworkUtils.addYyTime(jsonObject, new NetworkUtils.ApiCallback<ReturnVisitResultBean>() {
            @Override
            public void onSuccess(ReturnVisitResultBean data) {
                loading.dismiss();
                // On code 200 the popup closes without calling the ensure callback. Other codes
                // show the server's message and leave the popup open.
                if (data.getCode() == 200) {
                    ToastUtils.showShort("新增成功");
                    dismiss();
                } else {
                    ToastUtils.showShort(data.getMessage());
                }

            }


            @Override
            public void onFailure(Throwable t) {
                // 错误处理
                loading.dismiss();
                ToastUtils.showShort("新增失败");
            }
        });
    }

    /**
     * Returns yyyy-MM-dd start and end strings for the calendar. The start becomes tomorrow when
     * today falls inside the activity's dates, with both ends counted as inside, and otherwise
     * stays the original start. From day 1 to day 10, today on day 4 gives day 5 to day 10, and
     * today on day 12 gives day 1 to day 10. Unparseable input throws DateTimeParseException.
     */
    public String[] getUpdatedDateRange(String startTimestamp, String endTimestamp) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        DateTimeFormatter formatter2 = DateTimeFormatter.ofPattern("yyyy-MM-dd");

        LocalDateTime originStart = LocalDateTime.parse(startTimestamp, formatter);
        LocalDateTime originEnd = LocalDateTime.parse(endTimestamp, formatter);

        LocalDate originStartDate = originStart.toLocalDate();
        LocalDate originEndDate = originEnd.toLocalDate();
        // Taken in the device's default time zone.
        LocalDate today = LocalDate.now();

        // 确定新的 startTime
        LocalDate newStartDate = originStartDate;
        if (today.isBefore(originStartDate) || today.isAfter(originEndDate)) {
            // 今天在范围外 → 保留原始 StartTime
        } else {
            // 今天在范围内 → 用 tomorrow (默认规则)
            newStartDate = today.plusDays(1);
        }

        // 校验：如果超出 endTime → 仅打印提示
        if (newStartDate.isAfter(originEndDate)) {
            // Reached when today is the end date. Only a console note prints, and the returned
            // start is one day past the end.
            System.out.println("注意：新起始时间超过结束时间，区间无效");
        }
        return new String[]{newStartDate.format(formatter2), originEndDate.format(formatter2)};
    }


    /**
     * Calendar counterpart of getUpdatedDateRange that starts on today, not tomorrow, when today
     * is inside the range. From day 1 to day 10 with today on day 4, it gives day 4 to day 10. The
     * default time zone and locale apply.
     */
    public String[] getUpdatedDateRange2(String startTimestamp, String endTimestamp) throws ParseException {
        String pattern = "yyyy-MM-dd'T'HH:mm:ss";
        String pattern2 = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        SimpleDateFormat sdf2 = new SimpleDateFormat(pattern2);
        // 解析时间戳
        Date originStart = sdf.parse(startTimestamp);
        Date originEnd = sdf.parse(endTimestamp);

        // 把今天转换成 Date（清除时间部分，仅保留日期）
        Calendar cal = Calendar.getInstance();
        // Time fields are zeroed on today, and on the start and end below, so every comparison is
        // by whole day.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date today = cal.getTime();

        Calendar calStart = Calendar.getInstance();
        calStart.setTime(originStart);
        calStart.set(Calendar.HOUR_OF_DAY, 0);
        calStart.set(Calendar.MINUTE, 0);
        calStart.set(Calendar.SECOND, 0);
        calStart.set(Calendar.MILLISECOND, 0);
        Date originStartDate = calStart.getTime();

        Calendar calEnd = Calendar.getInstance();
        calEnd.setTime(originEnd);
        calEnd.set(Calendar.HOUR_OF_DAY, 0);
        calEnd.set(Calendar.MINUTE, 0);
        calEnd.set(Calendar.SECOND, 0);
        calEnd.set(Calendar.MILLISECOND, 0);
        Date originEndDate = calEnd.getTime();

        // 判断逻辑
        Date newStartDate;
        // The comparisons are strict, so today on the start or end date counts as inside and
        // becomes the start.
        if (today.before(originStartDate) || today.after(originEndDate)) {
            // 今天在范围外 → 保留原始 startTime
            newStartDate = originStartDate;
        } else {
            // 今天在范围内 → 用今天
            newStartDate = today;
        }
        return new String[]{sdf2.format(newStartDate), sdf2.format(originEndDate)};
    }

}
