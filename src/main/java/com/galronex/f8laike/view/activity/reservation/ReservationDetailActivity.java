/*
 * Shows one booking record fetched by its int id. When the launching screen passes status "0", it
 * also offers two toolbar actions: sign-in and changing the booked session. getData loads the
 * record and caches actionId, openId, unionId and the start and end times that the later requests
 * read, so both actions depend on the detail having arrived. The change flow runs in order: a date
 * range is derived from the cached times, a calendar sheet limited to it returns a date, the
 * sessions for that date are fetched, a popup picks one, and editYycc submits it. A successful
 * edit sets result code 200 for the caller and reloads the record.
 */
package com.galronex.f8laike.view.activity.reservation;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogYYFragment;
import com.galronex.f8laike.customview.popuwindow.BottomEditYyccPopupWindow;
import com.galronex.f8laike.databinding.ActivityReservationDetailBinding;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.YyRecordDetailBean;
import com.galronex.f8laike.entity.bean.YyRecordInfoBean;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.view.activity.member.MemberDetailActivity;
import com.lxj.xpopup.XPopup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReservationDetailActivity extends XDBaseActivity {
    private ActivityReservationDetailBinding binding;
    /**
     * Filled, along with openId, unionId, startTime and endTime, only by a successful getData
     * reply; each is null until then.
     */
    private String actionId;
    /**
     * Record id from the YY_ID extra, or -1 when the extra is missing; used for loading, signing
     * and editing.
     */
    private int yyId;
    private String endTime;
    private String openId;
    private String unionId;
    private String startTime;

    @Override
    protected View getLayoutView() {
        binding = ActivityReservationDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("预约详情");
        Intent intent = getIntent();
        yyId = intent.getIntExtra("YY_ID", -1);
        String status = intent.getStringExtra("YY_STATUS");
        // A null or any other status adds neither toolbar button.
        if ("0".equals(status)) {
            setRightImg2(R.mipmap.img_act_sign, ImageView.ScaleType.CENTER_INSIDE, v -> {
                doSign();
            });
            setRightImg(R.mipmap.ic_nav_modify, ImageView.ScaleType.CENTER_INSIDE, v -> {
                // startTime is set only by the getData reply, so a tap before the reply arrives,
                // or after it failed, shows a toast and stops here.
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.showShort("未获取到活动日期");
                    return;
                }

                // java.time needs API 26. Older devices use the Calendar-based variant, which
                // starts the range at today instead of tomorrow when today falls inside it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String[] dates = getUpdatedDateRange(startTime, endTime);
                    LogUtils.i(dates[0] + "  " + dates[1]);
                    showTimeSelect(dates[0], dates[1]);
                } else {
                    try {
                        String[] dates = getUpdatedDateRange2(startTime, endTime);
                        showTimeSelect(dates[0], dates[1]);
                    } catch (ParseException e) {
                    }
                }
            });
        }
        getData(yyId);
    }

    private void doSign() {
        JSONObject object = new JSONObject();
        // Signs exactly one record: idList holds only yyId and isAll is "0", and toArray sends it
        // as a one-element array.
        List<Integer> idList = new ArrayList<>();
        int i = yyId;
        idList.add(i);
        object.put("actionId", actionId);
        object.put("isAll", "0");
        object.put("idList", idList.toArray());

        NetworkUtils.batchSign(object, new NetworkUtils.ApiCallback<CustomerVirtualCardBean>() {
            @Override
            public void onSuccess(CustomerVirtualCardBean result) {
                // A null result shows nothing; otherwise isEntity picks either the success toast
                // or the server's message.
                if (result != null) {
                    if (result.isEntity()) {
                        ToastUtils.showShort("签到成功");
                    } else {
                        ToastUtils.showShort(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtils.showShort("签到失败");
            }
        });
    }

    /**
     * Turns two yyyy-MM-dd'T'HH:mm:ss timestamps into date-only bounds for the calendar. Any other
     * input shape, such as fractional seconds or a zone suffix, makes LocalDateTime.parse throw
     * DateTimeParseException.
     */
    public String[] getUpdatedDateRange(String sstartTime, String sendTime) {
        // 解析输入日期
        DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

        LocalDateTime sstart = LocalDateTime.parse(sstartTime, inputFormatter);
        LocalDateTime send = LocalDateTime.parse(sendTime, inputFormatter);
        LocalDate start = sstart.toLocalDate();
        LocalDate end = send.toLocalDate();

        // 获取当前日期
        LocalDate currentDate = LocalDate.now();

        // 当前日期在区间内时，起始日期改为次日
        LocalDate newStart;
        // Both ends of the range are inclusive. With start on day 10 and end on day 20 of one
        // month, a today of day 15 gives a start of day 16, and a today of day 25 keeps day 10.
        if (!currentDate.isBefore(start) && !currentDate.isAfter(end)) {
            newStart = currentDate.plusDays(1); // 当前日期+1
        } else {
            newStart = start; // 保持原起始日期
        }

        // 验证日期范围合法性
        if (newStart.isAfter(end)) {
            // 新起始日期晚于结束日期时仅打印提示
            System.out.println("注意：新起始时间超过结束时间，区间无效");
        }

        // 格式化输出日期
        String startStr = newStart.format(outputFormatter);
        // This case happens when today is the end date itself: day 20 yields a start of day 21 and
        // an end of day 20, and that pair is still returned.
        String endStr = end.format(outputFormatter);

        return new String[]{startStr, endStr};
    }

    /**
     * Pre-API-26 path: parses the same timestamp shape with SimpleDateFormat in the default time
     * zone and lets ParseException reach the caller.
     */
    public String[] getUpdatedDateRange2(String sstartTime, String sendTime) throws ParseException {
        // 解析输入日期
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");

        // 解析起始和结束时间
        Date start = inputFormat.parse(sstartTime);
        Date end = inputFormat.parse(sendTime);

        // 获取当前日期（不带时间部分）
        Calendar calendar = Calendar.getInstance();
        // Today at midnight, so the comparisons below work on whole days.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date currentDate = calendar.getTime();

        Calendar startc = Calendar.getInstance();
        startc.setTime(start);
        // Without truncating start, a start at 09:00 today would come after today's midnight, and
        // today would wrongly count as outside the range.
        startc.set(Calendar.HOUR_OF_DAY, 0);
        startc.set(Calendar.MINUTE, 0);
        startc.set(Calendar.SECOND, 0);
        startc.set(Calendar.MILLISECOND, 0);
        start = startc.getTime();

        Calendar endc = Calendar.getInstance();
        endc.setTime(end);
        endc.set(Calendar.HOUR_OF_DAY, 0);
        endc.set(Calendar.MINUTE, 0);
        endc.set(Calendar.SECOND, 0);
        endc.set(Calendar.MILLISECOND, 0);
        end = endc.getTime();

        // 当前日期在区间内时，起始日期改为当前日期
        Date newStart;
        // The bounds are inclusive here too, but an in-range today becomes the start itself: with
        // start on day 10, end on day 20 and today on day 15, the start is day 15.
        if (currentDate.before(start) || currentDate.after(end)) {
            // 当前日期不在区间内，保持原起始日期
            newStart = start;
        } else {
            // 当前日期在区间内，起始日期取当前日期
            newStart = currentDate;
        }

        // 格式化输出日期
        String startStr = outputFormat.format(newStart);
        String endStr = outputFormat.format(end);

        return new String[]{startStr, endStr};
    }

    private void initClick(YyRecordDetailBean detailBean) {
        // Re-registered on every getData reply, so the member screen receives the latest mobile
        // number and membership code.
        binding.cardVip.setOnClickListener(v -> {
            Intent intent = new Intent(ReservationDetailActivity.this, MemberDetailActivity.class);
            intent.putExtra("phone_number", detailBean.getMobile());
            intent.putExtra("vip_code", detailBean.getMemebershipCode());
            startActivity(intent);
        });
    }

    private void showTimeSelect(String ststartTime, String tendTime) {
        // The fragment receives the derived bounds as strings, and its chosen date string is
        // passed on to showBottom.
        CalendarBottomSheetDialogYYFragment bottomSheetDialogFragment = CalendarBottomSheetDialogYYFragment.newInstance(ststartTime, tendTime);
        // 设置监听器
        bottomSheetDialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogYYFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                LogUtils.i(date);
                showBottom(date);
            }
        });
        // 显示BottomSheet
        bottomSheetDialogFragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showBottom(String title) {
        // Asks for the sessions available on the chosen date using the cached ids; a null or empty
        // list, or a failure, opens nothing.
        JSONObject object = new JSONObject();
        object.put("actionId", actionId);
        object.put("dateTime", title);
        object.put("openId", openId);
        object.put("unionId", unionId);
        NetworkUtils.getYyRecordInfo(object, new NetworkUtils.ApiCallback<List<YyRecordInfoBean>>() {
            @Override
            public void onSuccess(List<YyRecordInfoBean> recordInfoBean) {
                if (recordInfoBean != null && recordInfoBean.size() > 0) {
                    LogUtils.i(recordInfoBean.size());
                    showEditPopup(title, recordInfoBean);
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    private void getData(int yyId) {
        // The int id is sent as text, so a missing extra requests record "-1"; a failure leaves
        // the screen unfilled.
        NetworkUtils.getYyDetail(yyId + "", new NetworkUtils.ApiCallback<YyRecordDetailBean>() {
            @Override
            public void onSuccess(YyRecordDetailBean detailBean) {
                if (detailBean != null) {
                    actionId = detailBean.getActionId();
                    openId = detailBean.getOpenId();
                    unionId = detailBean.getUnionId();
                    startTime = detailBean.getStartTime();
                    endTime = detailBean.getEndTime();

                    GlideUtils.withHeaderPic(ReservationDetailActivity.this, detailBean.getHeadImgUrl(), binding.ivYyPic);
                    binding.tvYyName.setText(detailBean.getName());
                    String cardTypeName = detailBean.getCardTypeName();
                    // An empty card type hides both the divider and the label.
                    if (TextUtils.isEmpty(cardTypeName)) {
                        binding.viewLineVip.setVisibility(View.GONE);
                        binding.tvYyVip.setVisibility(View.GONE);
                    } else {
                        binding.tvYyVip.setText(cardTypeName);
                    }
                    binding.tvYyPhone.setText(detailBean.getMobile());
                    binding.tvYyYycc.setText(detailBean.getSessName());
                    binding.tvYyYysj.setText(detailBean.getSessTime());
                    binding.tvYyYysj2.setText(DateUtils.formatTDate(detailBean.getRecordTime()));
                    binding.tvYyYymd.setText(detailBean.getStoreName());
                    binding.tvYyYydg.setText(detailBean.getStoreGuideName());

                    initClick(detailBean);
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }


    private void showEditPopup(String title, List<YyRecordInfoBean> data) {
        // 创建BottomEditYyccPopupWindow实例
        BottomEditYyccPopupWindow bottomEditPopup = (BottomEditYyccPopupWindow) new XPopup.Builder(this)
                .asCustom(new BottomEditYyccPopupWindow(this, data, title));
        bottomEditPopup.show();

        // 设置确认按钮监听器
        bottomEditPopup.setOnEnsureClick(new BottomEditYyccPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(YyRecordInfoBean bean) {
                editYycc(bean, title);
            }
        });
    }

    private void editYycc(YyRecordInfoBean bean, String time) {
        JSONObject object = new JSONObject();
        // id is this record's yyId, while actionId and sessId come from the picked session, and
        // preBookTime is the same date string used to fetch that session list.
        object.put("id", yyId);
        object.put("actionId", bean.getActionId());
        object.put("sessId", bean.getSessId());
        object.put("preBookTime", time);
        NetworkUtils.editYyTime(object, new NetworkUtils.ApiCallback<CustomerVirtualCardBean>() {
            @Override
            public void onSuccess(CustomerVirtualCardBean result) {
                if (result.isEntity()) {
                    ToastUtils.showShort("修改成功");
                    // Result code 200 tells the opening screen that the booking changed, and the
                    // reload then shows the new session and time.
                    setResult(200);
                    getData(yyId);
                } else {
                    ToastUtils.showShort(result.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtils.showShort("修改失败");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }
}
