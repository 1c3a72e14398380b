/*
 * Shows a configurable report as a paged table. It loads the report definition for the id passed
 * in the Intent, then turns the filter values into either an AND-joined SQL condition or a
 * comma-joined list of stored-procedure arguments, and requests rows page by page along with a
 * totals line. showCustomReport sets main, fields, filter, procparam and param, and builds the
 * header through initTable; getInfo sends the page request, plus a totals request on page 1;
 * showReportInfo appends rows to mTableDatas and redraws the grid through setupSmartTable.
 * mTableDatas keeps the header row at index 0, and rows, image entries and visible fields are
 * matched by position. Tapping a row opens a linked report, and the filter button opens a query
 * screen whose result rebuilds param and restarts at page 1.
 */
package com.galronex.f8laike.view.activity.custom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.cyvotor.library.base.XDBaseActivity;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.draw.TextDrawFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.ArrayTableData;
import com.bin.david.form.data.table.TableData;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ICustomFormsContract;
import com.galronex.f8laike.customview.UrlBitmapDrawFormat;
import com.galronex.f8laike.databinding.ActivityCustomFormsBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.CommonSelectedBean;
import com.galronex.f8laike.entity.bean.CustomConditionBelowBean;
import com.galronex.f8laike.entity.bean.CustomFilterBean;
import com.galronex.f8laike.entity.bean.CustomReportBean;
import com.galronex.f8laike.entity.bean.ImgBean;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.presenter.CustomFormsPresenter;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.google.gson.Gson;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义报表工单
 */
public class CustomFormsActivity extends XDBaseActivity<ICustomFormsContract.View, CustomFormsPresenter> implements ICustomFormsContract.View {

    /**
     * onCreate reads this right after super.onCreate, so it depends on getLayoutView having run by
     * then.
     */
    private ActivityCustomFormsBinding binding;
    private String fmid; //自定义报表ID
    /**
     * Report header from showCustomReport. An empty FPRO selects SQL mode and a non-empty one
     * selects stored-procedure mode, and FMID keys every data request; it is null until the
     * definition arrives, so the filter button and the launcher callback need it loaded first.
     */
    private CustomReportBean.DataBean.MainBean main;
    /**
     * Column definitions, kept sorted by sortFields; only entries with FISVIEW "1" become table
     * columns, so any column index must count only those entries.
     */
    private List<CustomReportBean.DataBean.FieldsBean> fields;
    private List<CustomReportBean.DataBean.ProcparamBean> procparam; //存储过程参数
    /**
     * 1-based page number; page 1 also triggers the totals request in getInfo, and the
     * scroll-bottom listener increments it before each fetch.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Set to the ZDDM of the first field after sortFields, so a fixed field wins when there is
     * one.
     */
    private String orderby = "";
    /**
     * Empty in SQL mode; in procedure mode it is "Re" plus a dash-free random UUID, embedded in
     * param through XTBLLY "2" arguments.
     */
    private String tablename = "";
    /**
     * Holds either AND-joined SQL conditions or comma-joined quoted procedure arguments; the
     * launcher callback resets it to empty before rebuilding, while showCustomReport appends to
     * its current value.
     */
    String param = "";
    /**
     * Filter items whose MRZ holds the current value read by both param builders; showCustomReport
     * fills it from the definition only when it is empty, so a restored or returned list is kept.
     */
    private ArrayList<CustomReportBean.DataBean.FilterBean> filter = new ArrayList<>(); //筛选条件项目
    /**
     * Key/value pairs handed to the linked report; cleared and refilled on each row tap.
     */
    private ArrayList<CommonSelectedBean> ctList = new ArrayList<>();
    /**
     * Conditions shown by the query screen, sent to it and replaced by its result.
     */
    private HashMap<String, List<CommonFilterEntity.EntitiesDTO>> showMap = new HashMap<>(); //子表和主表显示筛选条件
    private int mWidth = 100;
    /**
     * Drag state for the floating orientation button, recorded on ACTION_DOWN and read on
     * ACTION_MOVE and ACTION_UP.
     */
    private boolean isDragging = false;
    private float initialX, initialY, initialTouchX, initialTouchY;
    private int containerLeft, containerRight, containerTop, containerBottom;
    /**
     * Display size read once in initTouch and used as the drag bounds.
     */
    private int screenWidth, screenHeight;
    private int statusBarHeight = 44;
    /**
     * True after the toggle has requested landscape; saved in the instance state so it survives
     * recreation.
     */
    private boolean isScreen = false;
    /**
     * Link targets: every entry adds one key/value pair, but only the first entry's RESKIPORDERID
     * chooses the destination.
     */
    private ArrayList<CustomReportBean.DataBean.ReskiporderBean> reskiporder = new ArrayList<>(); //联动界面
    /**
     * Registered in initLauncher and used by the filter button.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Row-major table: index 0 is the header of visible column names, each later index one data
     * row in the same order. It stays null until initTable or a state restore, and
     * showCustomReport checks for null to decide whether to build the header.
     */
    private ArrayList<ArrayList<String>> mTableDatas;
    /**
     * Per-column widths from LK, 100 when LK is not an integer; setupSmartTable falls back to them
     * only when fields has too few visible entries.
     */
    private ArrayList<Integer> columnWidths;

    //合计
    private StringBuilder total;
    /**
     * One ImgBean array per record that carries an SPDM key; when the list is non-empty the table
     * gets an extra leading column showing the first image of the entry at the same row position.
     */
    private List<ImgBean[]> imgList = new ArrayList<>();

    @Override
    protected View getLayoutView() {
        binding = ActivityCustomFormsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    /**
     * Restores rows, paging, filters, fields, totals and images saved by onSaveInstanceState. The
     * grid is redrawn only when there is at least one data row beyond the header, with the image
     * column when any image entry was saved.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Each value comes back under the key and type it was written with in
            // onSaveInstanceState.
            mTableDatas = (ArrayList<ArrayList<String>>) savedInstanceState.getSerializable("custom_content");
            columnWidths = (ArrayList<Integer>) savedInstanceState.getSerializable("custom_width");
            page = savedInstanceState.getInt("custom_page");
            isScreen = savedInstanceState.getBoolean("custom_screen");
            showMap = (HashMap<String, List<CommonFilterEntity.EntitiesDTO>>) savedInstanceState.getSerializable("custom_condition");
            filter = savedInstanceState.getParcelableArrayList("custom_filter");
            reskiporder = savedInstanceState.getParcelableArrayList("custom_ct");
            fields = (List<CustomReportBean.DataBean.FieldsBean>) savedInstanceState.getSerializable("custom_fields");
            total = (StringBuilder) savedInstanceState.getSerializable("custom_total");
            imgList = (List<ImgBean[]>) savedInstanceState.getSerializable("custom_photo");
            // total holds the HTML built by showTotalInfo, so it is rendered through Html.fromHtml
            // again.
            if (total != null) {
                binding.tvCustomTotal.setVisibility(View.VISIBLE);
                binding.tvCustomTotal.setText(Html.fromHtml(total.toString()));
            }
            if (mTableDatas != null && mTableDatas.size() > 1) {
                binding.tvNoData.setVisibility(View.GONE);
                LogUtils.i("恢复数据" + mTableDatas.size());
                setupSmartTable(imgList != null && imgList.size() > 0);
                // Registered here because showCustomReport skips initTable, where this listener is
                // normally set, once mTableDatas is non-null.
                binding.smartTable.setOnScrollBottomListener(() -> {
                    page++;
                    getInfo();
                });
            }
        }
    }

    /**
     * Reads the title and report id from the Intent, wires the filter button and the orientation
     * controls, sets up the chrome for the current orientation, then asks the presenter for the
     * report definition, which arrives in showCustomReport.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView();
        Intent intent = getIntent();
        String fmName = intent.getStringExtra("custom_title");
        fmid = intent.getStringExtra("custom_fmid");
        setTitleName(fmName);
        // Sends the current filter, report id, mode flag and shown conditions to
        // CustomerQueryActivity; its result returns through launcher.
        setRightImg(R.mipmap.ic_nav_selection, ImageView.ScaleType.CENTER_INSIDE, v -> {
            Intent intent1 = new Intent(getMContext(), CustomerQueryActivity.class);
            intent1.putParcelableArrayListExtra("custom_condition", filter);
            intent1.putExtra("custom_fmid", fmid);
            intent1.putExtra("custom_type", main.getFPRO());
            intent1.putExtra("custom_show_list", showMap);
            // Collects the GSXVALUE of filters whose XSZJ is "3" or "7", keyed by ZDDM; entries
            // missing either the key or the format are skipped.
            HashMap<String, String> dateFormatMap = new HashMap<>();
            if (filter!=null){
                for (CustomReportBean.DataBean.FilterBean bean:filter) {
                    if ("3".equals(bean.getXSZJ()) || "7".equals(bean.getXSZJ())){
                        String key = bean.getZDDM();
                        String format = bean.getGSXVALUE();
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(format)) {
                            dateFormatMap.put(key, format);
                        }
                    }
                }
            }
            intent1.putExtra("custom_date_format_map", dateFormatMap);
            launcher.launch(intent1);
        });
        binding.ivScreenSwitch.setOnClickListener(v -> {
            LogUtils.i("竖屏设置");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        });
        // Requests landscape when isScreen is false and portrait otherwise, then flips the flag.
        // The drag handler also reaches this through performClick when a touch did not move far
        // enough.
        binding.ivScreenShu.setOnClickListener(v -> {
            LogUtils.i("竖屏设置");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (!isScreen) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                binding.topRightIv.setVisibility(View.VISIBLE);
            }
            isScreen = !isScreen;

        });
        // Portrait shows the title bar, status bar view and top-right icon and gives the toggle
        // the landscape icon; landscape hides those three views and shows the portrait icon.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.topRightIv.setVisibility(View.VISIBLE);
            binding.statusBarView.setVisibility(View.VISIBLE);
            binding.ivScreenShu.setImageResource(R.mipmap.img_custom_heng);
            binding.titleBack.setVisibility(View.VISIBLE);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.topRightIv.setVisibility(View.GONE);
            binding.ivScreenShu.setImageResource(R.mipmap.img_custom_shu);
            binding.statusBarView.setVisibility(View.GONE);
            binding.titleBack.setVisibility(View.GONE);
        }

        // initLauncher runs here, during creation, because registerForActivityResult must be
        // called before the activity is started.
        initTouch();
        initLauncher();
        mPresenter.getCustomReport(fmid);
    }

    /**
     * Saves what is needed to redraw without refetching: rows, page, orientation flag, conditions,
     * filters, link targets, widths, fields, totals and images.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("custom_content", mTableDatas);
        outState.putInt("custom_page", page);
        outState.putBoolean("custom_screen", isScreen);
        outState.putSerializable("custom_condition", showMap);
        outState.putParcelableArrayList("custom_filter", filter);
        outState.putParcelableArrayList("custom_ct", reskiporder);
        outState.putSerializable("custom_width", columnWidths);
        outState.putSerializable("custom_fields", (Serializable) fields);
        outState.putSerializable("custom_total", total);
        outState.putSerializable("custom_photo", (Serializable) imgList);
    }

    /**
     * 联动到其他界面
     *
     * @param row 行
     */
    private void startActivityReski(int row) {
        // Builds one CommonSelectedBean per link entry. Entries without GLGLQTJ take their value
        // from the tapped row; the others take it from the matching filter's MRZ. row indexes
        // mTableDatas directly, so it must already skip the header.
        if (reskiporder.size() > 0) {
            ctList.clear();
            for (CustomReportBean.DataBean.ReskiporderBean bean : reskiporder) {
                String glglqtj = bean.getGLGLQTJ();
                CommonSelectedBean entity = new CommonSelectedBean();
                String szglglqtj = bean.getSZGLGLQTJ();
                if (TextUtils.isEmpty(glglqtj)) {
                    // The key is SZGLGLQTJ cut before its second-to-last underscore, e.g.
                    // "A_B_C_D" becomes "A_B".
                    String ffielid = bean.getFFELID();
                    String beforeSecondUnderscore = getBeforeSecondUnderscore(szglglqtj);
                    LogUtils.i("进行匹配的key值============" + beforeSecondUnderscore);
                    entity.setKey(beforeSecondUnderscore);
                    //不是筛选条件进行寻找
                    int value = 0;
                    //获取数据
                    if (fields != null) {
                        // value becomes the visible-column position of the field whose ZDDM equals
                        // FFELID, counting only FISVIEW "1" fields before it. E.g. fields a
                        // (visible), b (hidden), c (visible) with FFELID c gives 1. With no match
                        // it stays 0, the first column; with several matches the last one wins.
                        int visibleIndex = 0;
                        for (int i = 0; i < fields.size(); i++) {
                            if (fields.get(i).getZDDM().equals(ffielid)) {
                                value = visibleIndex;
                            }
                            if ("1".equals(fields.get(i).getFISVIEW())) {
                                visibleIndex++;
                            }
                        }
                        if (mTableDatas != null) {
                            ArrayList<String> strings = mTableDatas.get(row);
                            // A row shorter than that position leaves the value unset.
                            if (strings.size() > value) {
                                LogUtils.i("取值====" + strings.get(value));
                                entity.setValue(strings.get(value));
                            }
                        }
                    }

                } else {
                    // The key is cut from SZGLGLQTJ as above; the filter to read is the one whose
                    // ZDDM equals GLGLQTJ cut the same way.
                    String beforeSecondUnderscore = getBeforeSecondUnderscore(szglglqtj);
                    String beforeSecond = getBeforeSecondUnderscore(glglqtj);
                    LogUtils.i("==============  " + beforeSecond);
                    entity.setKey(beforeSecondUnderscore);

                    if (filter != null) {
                        for (CustomReportBean.DataBean.FilterBean filterBean : filter) {
                            if (filterBean.getZDDM().equals(beforeSecond)) {
                                String mrz = filterBean.getMRZ();
                                if (!TextUtils.isEmpty(mrz)) {
                                    // "@" is tested first, so a value already in start@end form
                                    // passes through unchanged even if it contains "date".
                                    if (mrz.contains("@")) {
                                        entity.setValue(mrz);
                                    } else if (mrz.contains("date")) {
                                        // These three keywords all mean today@today.
                                        if ("date".equals(mrz) || "date+0".equals(mrz) || "date-0".equals(mrz)) {
                                            entity.setValue(DateUtils.getToday() + "@" + DateUtils.getToday());
                                        } else if (mrz.contains("+")) {
                                            String dateAfterDays = DateUtils.getDateAfterDays(DateUtils.extractNumber(mrz));
                                            String today = DateUtils.getToday();
                                            entity.setValue(today + "@" + dateAfterDays);
                                        } else if (mrz.contains("-")) {
                                            String today = DateUtils.getToday();
                                            String dateAfterDays = DateUtils.getDateAfterDays(DateUtils.extractNumber(mrz));
                                            entity.setValue(dateAfterDays + "@" + today);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ctList.add(entity);
            }
            // Destination comes from the first link entry only: RESKIPORDERID split on "|" and
            // trimmed, part 2 being the report id and part 0 the title, e.g. "Sales | x | 42"
            // opens report 42 titled Sales. With fewer than three parts the activity still starts,
            // but without extras.
            String field = reskiporder.get(0).getRESKIPORDERID();
            String[] split = splitAndTrim(field);
            Intent intent = new Intent(this, CustomForms2Activity.class);
            if (split.length > 2) {
                intent.putExtra("custom_fmid", split[2]);
                intent.putExtra("custom_title", split[0]);
                intent.putParcelableArrayListExtra("CUSTOM_CT_CONDITION", ctList);
            }
            startActivity(intent);
        }
    }

    /**
     * Returns input up to, but not including, its second-to-last underscore; with fewer than two
     * underscores it returns input unchanged, e.g. "A_B" stays "A_B". A null input throws
     * NullPointerException.
     */
    public String getBeforeSecondUnderscore(String input) {
        int lastUnderscore = input.lastIndexOf('_');
        if (lastUnderscore == -1) {
            return input;
        }
        int secondLastUnderscore = input.lastIndexOf('_', lastUnderscore - 1);
        if (secondLastUnderscore != -1) {
            return input.substring(0, secondLastUnderscore);
        }
        return input;
    }

    /**
     * The pipe is escaped because split takes a regex. null yields an empty array, and split drops
     * trailing empty parts, so "a|b|" gives two elements.
     */
    public String[] splitAndTrim(String str) {
        if (str == null) {
            return new String[0]; // 返回一个空数组
        }
        String[] parts = str.split("\\|");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        return parts;
    }

    /**
     * Makes the orientation toggle draggable: DOWN records start positions, MOVE moves the view,
     * and UP turns a touch that never became a drag into a click. Returning true from DOWN is what
     * keeps MOVE and UP coming to this listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initTouch() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        LogUtils.i(screenWidth + "====" + screenHeight);
        binding.ivScreenShu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = v.getX();
                        initialY = v.getY();
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        isDragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float deltaX = event.getRawX() - initialTouchX;
                        float deltaY = event.getRawY() - initialTouchY;

                        // 如果移动略大于 10px，标记为拖动
                        if (Math.abs(deltaX) > 10 || Math.abs(deltaY) > 10) {
                            isDragging = true;
                        }

                        // New position is the view's position at DOWN plus the pointer's raw
                        // displacement, so the touch point stays at the same spot inside the view.
                        // X is clamped to 0 through screenWidth minus the view width.
                        float newX = initialX + deltaX;
                        float newY = initialY + deltaY;
                        // 边界限制
                        if (newX < 0) {
                            newX = 0;
                        } else if (newX + v.getWidth() > screenWidth) {
                            newX = screenWidth - v.getWidth();
                        }

                        // The bottom bound keeps two view heights free, e.g. on a 2000 px screen
                        // with a 100 px button newY is capped at 1800. isDragging stays true until
                        // the next DOWN, so a drag that returns to its start still suppresses the
                        // click.
                        if (newY < 0) {
                            newY = 0;
                        } else if (newY + v.getHeight() + v.getHeight() > screenHeight) {
                            newY = screenHeight - v.getHeight() - v.getHeight();
                        }
                        LogUtils.i(newY + "=====" + (screenHeight - v.getHeight()) + "==" + v.getHeight());
                        v.setX(newX);
                        v.setY(newY);
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!isDragging) {
                            v.performClick();
                        }
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * 获取主表详情数据
     */
    private void getInfo() {
        // Uses the staff code of the logged-in user, or an empty string when there is no user or
        // entity.
        String userCode = "";
        UserInfoEntity userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            UserInfoEntity.EntityDTO userInfoEntity = userInfo.getEntity();
            if (userInfoEntity != null) {
                userCode = userInfoEntity.getStaffCode();
            }
        }
        // On page 1 only, also requests totals. In procedure mode the totals call gets a copy of
        // param with tablename replaced by a fresh random name, so the two calls carry different
        // names; in SQL mode tablename is empty and param is sent unchanged.
        if (page == 1) {
            String newTable = "Re" + UUID.randomUUID().toString().replace("-", "");
            String auto = param;
            if (!tablename.isEmpty() && param.contains(tablename)) {
                auto = param.replace(tablename, newTable);
            }
            mPresenter.getTotalInfo(main.getFMID(), newTable, auto, orderby);
        }
        // Every call, page 1 included, requests pageSize rows of the current page; the result
        // arrives in showReportInfo.
        mPresenter.getReportInfo(main.getFMID(), tablename, param, orderby, page + "", pageSize + "", userCode);
    }

    @Override
    public CustomFormsPresenter initPresenter() {
        return new CustomFormsPresenter();
    }

    /**
     * 初始化注册回调
     */
    private void initLauncher() {
        // Only resultCode 200 with data is handled. It replaces filter and showMap, rebuilds param
        // from empty in the current mode, then trims the table to its header, clears images,
        // returns to page 1, clears the no-more-data state and refetches.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                if (resultCode == 200 && data != null) {
                    param = "";
                    filter = data.getParcelableArrayListExtra("custom_condition");
                    showMap = (HashMap<String, List<CommonFilterEntity.EntitiesDTO>>) data.getSerializableExtra("custom_show_list");
                    // SQL mode: non-empty conditions are joined with " AND " and empty ones are
                    // skipped, so conditions A, "", B give "A AND B".
                    if (TextUtils.isEmpty(main.getFPRO())) {
                        //拼接 SQL
                        for (CustomReportBean.DataBean.FilterBean bean : filter) {
                            String paramSql = getParamStringSql(bean);
                            if (!param.isEmpty() && !TextUtils.isEmpty(paramSql)) {
                                param += " AND ";
                            }
                            if (!TextUtils.isEmpty(paramSql)) {
                                param += paramSql;
                            }
                        }
                    } else {
                        //拼接存储
                        for (CustomReportBean.DataBean.ProcparamBean bean : procparam) {
                            // Procedure mode: one argument per procparam entry, in the order
                            // sortProcparam set, joined with commas. The current tablename is
                            // reused, so the page request keeps the name chosen in
                            // showCustomReport.
                            String paramString = getParamString(bean, filter, tablename);
                            if (!param.isEmpty()) {
                                param += ",";
                            }
                            param += paramString;
                        }
                    }
                    if (mTableDatas.size() > 0) {
                        // The header list is taken before clear() and put back, so the grid keeps
                        // its columns.
                        ArrayList<String> headerContent = mTableDatas.get(0);
                        mTableDatas.clear();
                        mTableDatas.add(headerContent);
                        imgList.clear();
                        page = 1;
                        resetDataNo();
                        getInfo();
                    }
                }
            }
        });
    }

    /**
     * 初始化 表格
     *
     * @param list 表头数据
     */
    private void initTable(List<CustomReportBean.DataBean.FieldsBean> list) {
        // Starts the table with a header of FDISPLYNAME for each visible field, in list order, and
        // records each width from LK (100 if it is not an integer). The grid is drawn with no
        // rows, and the no-data label stays visible until showReportInfo receives rows.
        mTableDatas = new ArrayList<>();
        ArrayList<String> headerContent = new ArrayList<>();
        columnWidths = new ArrayList<>();
        // 添加表头数据
        for (CustomReportBean.DataBean.FieldsBean bean : list) {
            if ("1".equals(bean.getFISVIEW())) {
                headerContent.add(bean.getFDISPLYNAME());
                try {
                    columnWidths.add(Integer.parseInt(bean.getLK()));
                } catch (NumberFormatException exception) {
                    columnWidths.add(100);
                }
            }
        }
        mTableDatas.add(headerContent);
        // Each time the table reaches the bottom, page is incremented before fetching, so the
        // first scroll fetches page 2.
        binding.smartTable.setOnScrollBottomListener(() -> {
            page++;
            getInfo();
        });
        //初始化表格
        setupSmartTable(false);
        binding.tvNoData.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the whole grid from mTableDatas on every call. Rows are transposed into one String
     * array per column, because ArrayTableData takes columns, and when isImg is true an extra
     * first column holds each row's first small-image URL. Column settings come from the visible
     * fields, falling back to columnWidths. Returns without drawing when there is no header or it
     * has no columns.
     */
    private void setupSmartTable(boolean isImg) {
        if (mTableDatas == null || mTableDatas.isEmpty()) return;

        // 确定列数和行数
        ArrayList<String> headerData = mTableDatas.get(0);
        int columnCount = headerData.size();
        if (columnCount == 0) return;

        // The header is excluded, so a header plus 3 rows gives rowCount 3.
        int rowCount = mTableDatas.size() - 1;

        // 构建 Table 的列标题
        String[] tableTitles;

        // 构建 Table 的内容数组，每列一个 String[]
        // 若首列是图片，则多分配一列
        String[][] tableContents = new String[columnCount + (isImg ? 1 : 0)][rowCount];

        // 如果首列是图片，优先填充图片 URL 列
        if (isImg) {
            // Rows match imgList by position; a row past the end of the list, or with an empty
            // array or a null first entry, gets an empty string.
            for (int row = 0; row < rowCount; row++) {
                ImgBean[] imgArray = (row < imgList.size()) ? imgList.get(row) : null;
                tableContents[0][row] = (imgArray != null && imgArray.length > 0 && imgArray[0] != null) ? imgArray[0].getSmall_img() : "";
            }
        }

        // 填充数据内容
        for (int col = 0; col < columnCount; col++) {
            // Columns shift right by one when the image column is present, and a short row gets
            // empty strings. E.g. with isImg, header [A, B] and row [x] set tableContents[1][0] to
            // x and tableContents[2][0] to "".
            for (int row = 0; row < rowCount; row++) {
                ArrayList<String> rowData = mTableDatas.get(row + 1);
                tableContents[col + (isImg ? 1 : 0)][row] = (col < rowData.size()) ? rowData.get(col) : "";
            }
        }

        // 构建标题数组
        if (isImg) {
            // The image column's title goes first so titles line up with the shifted content
            // arrays.
            tableTitles = new String[headerData.size() + 1];
            tableTitles[0] = "图片";
            for (int i = 0; i < headerData.size(); i++) {
                tableTitles[i + 1] = headerData.get(i);
            }
        } else {
            tableTitles = headerData.toArray(new String[0]);
        }

        // 初始化 ArrayTableData 和 Column
        ArrayTableData arrayTableData = ArrayTableData.create("", tableTitles, tableContents, new TextDrawFormat());
        // The image column draws URLs through UrlBitmapDrawFormat at 38×30 dp, stays pinned, and
        // is at least 38 dp wide.
        if (isImg) {
            Column imgColumn = (Column) arrayTableData.getArrayColumns().get(0);
            UrlBitmapDrawFormat drawFormat = new UrlBitmapDrawFormat(this, ConvertUtils.dp2px(38), ConvertUtils.dp2px(30));
            drawFormat.setTableView(binding.smartTable);
            imgColumn.setDrawFormat(drawFormat);
            imgColumn.setFixed(true);
            imgColumn.setMinWidth(ConvertUtils.dp2px(38));
        }

        // 如果有固定列或列宽配置，提前设置列状态
        List<CustomReportBean.DataBean.FieldsBean> dataBeans = new ArrayList<>();
        // dataBeans keeps the visible fields in fields order, the same filter and order initTable
        // used for the header, so dataBeans entry i describes data column i.
        if (fields != null) {
            for (CustomReportBean.DataBean.FieldsBean bean : fields) {
                if ("1".equals(bean.getFISVIEW())) {
                    dataBeans.add(bean);
                }
            }
        }
        // 获取列集合，以便统一处理不同状态的列
        List<Column> columns = arrayTableData.getArrayColumns();

        // 遍历列集合设置样式与属性
        for (int i = isImg ? 1 : 0; i < columns.size(); i++) {
            // dataIndex undoes the image-column shift. Fields with ISFIXED "1" are pinned, and LK
            // gives the minimum width in dp, 100 dp when it is not an integer.
            Column column = columns.get(i);

            // 获取原始列数据索引（dataBeans 或 mTableDatas 对应索引）
            int dataIndex = i - (isImg ? 1 : 0);

            // 优先处理 dataBeans 中的配置
            if (dataIndex < dataBeans.size()) {
                CustomReportBean.DataBean.FieldsBean bean = dataBeans.get(dataIndex);
                if ("1".equals(bean.getISFIXED())) {
                    column.setFixed(true);
                }
                try {
                    column.setMinWidth(ConvertUtils.dp2px(Integer.parseInt(bean.getLK())));
                } catch (NumberFormatException e) {
                    column.setMinWidth(ConvertUtils.dp2px(100));
                }
            } else if (columnWidths != null && dataIndex < columnWidths.size()) {
                // 如果 dataBeans 没有足够数据，用 columnWidths 的数据填充
                column.setMinWidth(ConvertUtils.dp2px(columnWidths.get(dataIndex)));
            }
        }
        // 设置点击监听
        arrayTableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {
                LogUtils.i("===跳转==" + row);
                // 在此处处理点击事件
                if (reskiporder != null && !reskiporder.isEmpty()) {
                    // startActivityReski indexes mTableDatas, whose index 0 is the header, so the
                    // clicked row is shifted by one.
                    startActivityReski(row + 1);
                }
            }
        });
        // 创建字体样式
        FontStyle titleFontStyle = new FontStyle(this, 12, ContextCompat.getColor(this, R.color.charts_nomal_text_color));
        FontStyle contentFontStyle = new FontStyle(this, 12, ContextCompat.getColor(this, R.color.charts_nomal_text_color));

        // 设置表格配置
        binding.smartTable.getConfig()
                .setShowTableTitle(false)
                .setShowYSequence(false)
                .setShowXSequence(false)
                .setColumnTitleStyle(titleFontStyle)
                .setContentStyle(contentFontStyle)
                .setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(this, R.color.table_header)))
                .setColumnTitleVerticalPadding(ConvertUtils.dp2px(4))
                .setHorizontalPadding(ConvertUtils.dp2px(4))
                .setVerticalPadding(ConvertUtils.dp2px(4))
                .setMinTitleHeight(ConvertUtils.dp2px(32));

        // Each call hands the table a freshly built ArrayTableData holding every accumulated row,
        // not only the latest page.
        arrayTableData.setMinHeight(ConvertUtils.dp2px(28));
        // 设置表格数据并刷新
        binding.smartTable.setTableData(arrayTableData);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    public void refreshDataFinish() {
        //设置当前加载更多完成
        binding.smartTable.setLoadingMore(false);
    }

    @Override
    public void refreshDataError() {
        //设置当前加载更多完成
        binding.smartTable.setLoadingMore(false);
    }

    /**
     * Marks the end of paging: stops load-more, sets the table's no-more-data state, shows the
     * footer label and syncs the footer inset; resetDataNo undoes each of these.
     */
    @Override
    public void refreshDataNo() {
        binding.smartTable.setLoadingMore(false);
        //打开无数据提示
        binding.smartTable.setNoMoreData(true);
        binding.tvNoMoreData.setVisibility(View.VISIBLE);
        CustomFormsNoMoreFooterInset.sync(binding, true);
    }

    /**
     * Used by the launcher callback before refetching page 1, so a new filter can page again.
     */
    @Override
    public void resetDataNo() {
        binding.smartTable.setLoadingMore(false);
        //关闭无数据提示
        binding.smartTable.setNoMoreData(false);
        binding.tvNoMoreData.setVisibility(View.GONE);
        CustomFormsNoMoreFooterInset.sync(binding, false);
    }

    /**
     * Hides the table container and shows the empty view for every type value; type is not read.
     */
    @Override
    public void showErrorType(int type) {
        binding.flContainerLayout.setVisibility(View.GONE);
        binding.llEmpty.setVisibility(View.VISIBLE);
        refreshDataFinish();
    }

    /**
     * 获取自定义报表主子表和查询SQL
     *
     * @param data data
     */
    @Override
    public void showCustomReport(CustomReportBean data) {
        // Receives the definition requested in initViewsAndEvents. A response without data shows
        // the server message and the error view. Link entries and filters are copied in only when
        // the current lists are empty, so restored lists are kept.
        if (data != null) {
            CustomReportBean.DataBean dataBean = data.getData();
            if (dataBean == null) {
                ToastUtils.showLong(data.getMessage());
                showErrorType(0);
                return;
            }
            main = dataBean.getMain();
            procparam = dataBean.getProcparam();
            if (reskiporder != null && reskiporder.size() == 0) {
                reskiporder.addAll(dataBean.getReskiporder());
            }
            List<CustomReportBean.DataBean.FilterBean> filters = dataBean.getFilter();
            if (filter != null && filter.size() == 0) {
                filter.addAll(filters);
            }
            fields = dataBean.getFields();
            // Same AND-joining of filter conditions as the launcher callback.
            if (TextUtils.isEmpty(main.getFPRO())) {
                //拼接 SQL
                for (CustomReportBean.DataBean.FilterBean bean : filter) {
                    String paramSql = getParamStringSql(bean);
                    if (!param.isEmpty() && !TextUtils.isEmpty(paramSql)) {
                        param += " AND ";
                    }
                    if (!TextUtils.isEmpty(paramSql)) {
                        param += paramSql;
                    }
                }
                LogUtils.i("拼接的sql条件===" + param);
            } else {
                // A new table name, "Re" plus the 32 hex digits of a UUID without dashes, is set
                // before the arguments are built, so XTBLLY "2" arguments embed it.
                tablename = "Re" + UUID.randomUUID().toString().replace("-", "");
                // Sorting first makes param list the arguments in ascending FGRIDVIEWORDER.
                sortProcparam(procparam);
                if (procparam.size() > 1) {
                    CustomReportBean.DataBean.ProcparamBean bean = procparam.get(1);
                    LogUtils.i(bean.getCS() + "====" + bean.getLYLX());
                }
                for (CustomReportBean.DataBean.ProcparamBean bean1 : procparam) {
                    String paramString = getParamString(bean1, filter, tablename);
                    if (!param.isEmpty()) {
                        param += ",";
                    }
                    param += paramString;
                }
                LogUtils.i("拼接的存储条件===" + param);
            }
            // After sorting, fixed fields come first and the first ZDDM becomes the order-by
            // column. initTable runs only when no table exists yet, so a restored table keeps its
            // rows; an empty field list shows the error view.
            sortFields(fields);
            if (fields.size() > 0) {
                orderby = fields.get(0).getZDDM();
                if (mTableDatas == null) {
                    initTable(fields);
                }
            } else {
                showErrorType(0);
            }
        }
    }

    /**
     * 拼接 sql
     */
    private String getParamStringSql(CustomReportBean.DataBean.FilterBean bean) {
        // Turns one filter's MRZ into a condition: an empty MRZ gives "", a value containing an IN
        // list is used as written, start@end becomes ZDDM BETWEEN 'start' AND 'end' only when both
        // ends are present, and anything else becomes ZDDM = 'value'. Single quotes inside
        // literals are doubled.
        StringBuilder builder = new StringBuilder();
        String zddm = bean.getZDDM();
        String mrz = bean.getMRZ();
        if (TextUtils.isEmpty(mrz)) {
            return "";
        }
        // The word boundary means JOIN( does not match, and the test is case-sensitive, so a
        // lowercase in ( does not match either.
        if (Pattern.compile("\\bIN\\s*\\(").matcher(mrz).find()) {
            builder.append(mrz);
        } else if (mrz.contains("@")) {
            // 保留空的开始或结束时间，避免越界
            String[] times = mrz.split("@", -1);
            LogUtils.i(times[0] + "===" + times[1]);
            // E.g. "a@b" gives ZDDM BETWEEN 'a' AND 'b', while "a@" or "@b" give an empty string;
            // parts after a second "@" are ignored.
            if (!TextUtils.isEmpty(times[0]) && !TextUtils.isEmpty(times[1])) {
                builder.append(zddm).append(" BETWEEN '").append(times[0].replace("'", "''")).append("' AND '").append(times[1].replace("'", "''")).append("'");
            }
        } else {
            // E.g. ZDDM CODE with MRZ O'K gives CODE = 'O''K'.
            builder.append(zddm).append(" = '").append(mrz.replace("'", "''")).append("'");
        }
        return builder.toString();
    }

    /**
     * 按照 FGRIDVIEWORDER 排序
     */
    public void sortProcparam(List<CustomReportBean.DataBean.ProcparamBean> procparam) {
        // Sorts in place by FGRIDVIEWORDER read as an integer; a null or non-numeric order throws
        // NumberFormatException.
        Collections.sort(procparam, new Comparator<CustomReportBean.DataBean.ProcparamBean>() {
            @Override
            public int compare(CustomReportBean.DataBean.ProcparamBean p1, CustomReportBean.DataBean.ProcparamBean p2) {
                int order1 = Integer.parseInt(p1.getFGRIDVIEWORDER());
                int order2 = Integer.parseInt(p2.getFGRIDVIEWORDER());
                return Integer.compare(order1, order2);
            }
        });
    }

    /**
     * 排序
     */
    public void sortFields(List<CustomReportBean.DataBean.FieldsBean> filterFileds) {
        // Fixed fields (ISFIXED "1") come first, then ascending FGRIDVIEWORDER within each group.
        // When either order is null the pair compares equal, and Collections.sort is stable, so
        // such pairs keep their relative order; non-numeric orders throw NumberFormatException.
        Collections.sort(filterFileds, new Comparator<CustomReportBean.DataBean.FieldsBean>() {
            @Override
            public int compare(CustomReportBean.DataBean.FieldsBean p1, CustomReportBean.DataBean.FieldsBean p2) {
                // 获取两个元素的ISFIXED属性
                boolean fixed1 = "1".equals(p1.getISFIXED());
                boolean fixed2 = "1".equals(p2.getISFIXED());
                // 如果两个元素的ISFIXED属性不同，则ISFIXED == "1"的元素排在前面
                if (fixed1 != fixed2) {
                    return fixed1 ? -1 : 1;
                }
                // 如果ISFIXED属性相同，则按照FGRIDVIEWORDER升序排序
                String order1 = p1.getFGRIDVIEWORDER();
                String order2 = p2.getFGRIDVIEWORDER();
                if (order1 != null && order2 != null) {
                    return Integer.compare(Integer.parseInt(order1), Integer.parseInt(order2));
                }
                // 如果FGRIDVIEWORDER为空，则保持原顺序
                return 0;
            }
        });
    }

    /**
     * Produces one single-quoted procedure argument. LYLX "1" takes a system value chosen by
     * XTBLLY: "1" the ERP user id, "2" the table name, anything else an empty literal. LYLX "2"
     * reads the filter whose ZDDM equals SJQLY. Any other LYLX gives '0'.
     */
    private String getParamString(CustomReportBean.DataBean.ProcparamBean bean, List<CustomReportBean.DataBean.FilterBean> filter, String tablename) {
        StringBuilder builder = new StringBuilder();
        if ("1".equals(bean.getLYLX())) {         //系统表来源
            String XTBLLY = bean.getXTBLLY();
            switch (XTBLLY) {
                case "1":
                    builder.append("'").append(UserManager.getERPUserid()).append("'");
                    break;
                case "2":
                    builder.append("'").append(tablename).append("'");
                    break;
                default:
                    builder.append("''");
            }
        } else if ("2".equals(bean.getLYLX())) {    //筛选条件来源
            // The first filter whose ZDDM equals SJQLY is used; with none the argument is ''.
            CustomReportBean.DataBean.FilterBean filterBean = null;
            for (CustomReportBean.DataBean.FilterBean filterBean1 : filter) {
                if (filterBean1.getZDDM().equals(bean.getSJQLY())) {
                    filterBean = filterBean1;
                    break;
                }
            }
            if (filterBean != null) {
                String text_value = "";
                String mrz = filterBean.getMRZ();
                if (!TextUtils.isEmpty(mrz)) {
                    // IsStarTime "S" keeps the part before "@" and "E" the part after, so a@b
                    // gives a for S and b for E. With the -1 limit, "a@" gives an empty end.
                    switch (bean.getIsStarTime()) {
                        case "S":
                            //进行获取开始时间
                            if (mrz.contains("@")) {
                                String[] split = mrz.split("@");
                                mrz = split[0];
                            }
                            break;
                        case "E":
                            //进行获取结束时间
                            if (mrz.contains("@")) {
                                String[] split = mrz.split("@", -1);
                                mrz = split[1];
                            }
                            break;
                    }
                }
                // The literal 全部 maps to an empty value; a value holding an IN (...) list is kept
                // as written, and any other value has its quotes doubled.
                if (!TextUtils.isEmpty(mrz)) {
                    if ("全部".equals(mrz)){
                        text_value="";
                    }else {
                        text_value = extractWithRegex(mrz).isEmpty() ? mrz.replace("'", "''") : mrz;
                    }
                    //判断一对多多对多情况【单选避免多个参数进行选中】
                    String TJQLY = bean.getTJQLY();
                    // TJQLY "1" reduces an IN clause to its list, e.g. CODE IN ('A','B') becomes
                    // 'A','B'. TJQLY "2" leaves the value as it is when the filter has GLSJLX "1"
                    // with XSZJ inputappend, or already holds an IN list; otherwise it wraps it as
                    // ZDDM IN (''value''), with doubled quotes because the whole argument is
                    // quoted again below.
                    switch (TJQLY) {
                        case "1":     //多选
                            if (text_value.contains("IN")) {
                                text_value = extractWithRegex(text_value);
                            }
                            break;
                        case "2":     //单选
                            if (("1".equals(filterBean.getGLSJLX()) && "inputappend".equals(filterBean.getXSZJ())) || !extractWithRegex(text_value).isEmpty()) {

                            } else {
                                text_value = filterBean.getZDDM() + " IN (''" + text_value.replace("'", "''") + "'')";
                            }
                            break;
                    }
                }
                // When the steps above leave the value empty, the raw MRZ is used instead unless
                // it is empty or 全部, with quotes doubled. So E on "a@" falls back to the whole
                // "a@".
                if (TextUtils.isEmpty(text_value)) {
                    String default_value = filterBean.getMRZ();
                    if (!"全部".equals(default_value)&&!TextUtils.isEmpty(default_value)) {
                        text_value = default_value.replace("'", "''");
                    }
                }
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append("'").append(text_value).append("'");
            } else {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append("''");
            }
        } else {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append("'0'");
        }
        return builder.toString();
    }

    /**
     * Returns the trimmed text inside the first IN( ... ), up to the first closing parenthesis, or
     * "" when there is none; e.g. "X IN ( 'a','b' )" gives "'a','b'". The match is case-sensitive.
     */
    public String extractWithRegex(String input) {
        String regex = "IN\\s*\\(([^)]+)\\)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);

        if (matcher.find()) {
            return matcher.group(1).trim();
        }
        return "";
    }

    /**
     * 返回主表数据
     */
    @Override
    public void showReportInfo(Map<String, Object> data) {
        // 处理请求成功的数据
        if (data != null) {
            // Appends one page of records. Each record becomes one row holding a cell for each
            // visible field present in it, in fields order, formatted by XSGSVALUE. An empty page
            // on page 1 shows the no-data label and clears images; on a later page it switches the
            // table into the no-more-data state.
            binding.tvNoData.setVisibility(View.GONE);
            List<Map<String, Object>> contacts = (List<Map<String, Object>>) data.get("data");
            Gson gson = new Gson();
            if (contacts != null && contacts.size() > 0) {
                for (Map<String, Object> entity : contacts) {
                    ArrayList<String> rowList = new ArrayList<>();
                    for (CustomReportBean.DataBean.FieldsBean bean : fields) {
                        String item = bean.getZDDM();
                        if (entity.containsKey(item) && "1".equals(bean.getFISVIEW())) {
                            String xsgsvalue = bean.getXSGSVALUE();
                            Object valueObj = entity.get(item);
                            String value = "";

                            if (valueObj != null) {
                                // Doubles: "#0.00" uses NumberUtils.format2 and "#0" uses
                                // NumberUtils.fromat3. Any other format prints whole values
                                // without decimals, e.g. 12.0 as "12", and the rest through
                                // String.valueOf, e.g. 12.5 as "12.5".
                                if (valueObj instanceof Double) {
                                    double doubleValue = (double) valueObj;
                                    // 判断格式字符串类型，确定小数位数
                                    if ("#0.00".equals(xsgsvalue)) {
                                        value = NumberUtils.format2(doubleValue);
                                    } else if ("#0".equals(xsgsvalue)) {
                                        value = NumberUtils.fromat3(doubleValue);
                                    } else {
                                        // 如果是整数且没有小数部分，就不显示 ".00"
                                        if (doubleValue == Math.floor(doubleValue) && !Double.isInfinite(doubleValue)) {
                                            value = String.valueOf((long) doubleValue);  // 是整数
                                        } else {
                                            value = String.valueOf(valueObj);  // 其他情况，按原样显示
                                        }
                                    }
                                } else if (valueObj instanceof BigDecimal) {
                                    // BigDecimal follows the same rules through doubleValue, but
                                    // in the non-whole case it prints the BigDecimal itself, so
                                    // 1.50 stays "1.50"; 2.00 prints as "2".
                                    double doubleValue = ((BigDecimal) valueObj).doubleValue();
                                    // 判断格式字符串类型，确定小数位数
                                    if ("#0.00".equals(xsgsvalue)) {
                                        value = NumberUtils.format2(doubleValue);
                                    } else if ("#0".equals(xsgsvalue)) {
                                        value = NumberUtils.fromat3(doubleValue);
                                    } else {
                                        // 如果是整数且没有小数部分，就不显示 ".00"
                                        if (doubleValue == Math.floor(doubleValue) && !Double.isInfinite(doubleValue)) {
                                            value = String.valueOf((long) doubleValue);  // 是整数
                                        } else {
                                            value = String.valueOf(valueObj);  // 其他情况，按原样显示
                                        }
                                    }
                                } else {
                                    // 其他类型直接转换为字符串
                                    value = String.valueOf(valueObj);
                                    // A value whose text is "null" shows as an empty cell.
                                    if ("null".equals(value)) {
                                        value = "";
                                    }
                                }
                            }
                            // Values that DateUtils.isIsoDateTime accepts are reformatted with
                            // XSGSVALUE as the pattern.
                            if (DateUtils.isIsoDateTime(value)) {
                                value = DateUtils.dateCustomFormat(value, xsgsvalue);
                            }
                            rowList.add(value);
                        }
                    }
                    // Records with SPDM add one image entry, parsed by Gson from the img value as
                    // a JSON array of ImgBean. A missing img turns into the text "null", which
                    // Gson parses to a null array, and setupSmartTable treats that as no image.
                    if (entity.containsKey("SPDM")) {
                        Object preImgEncoded = entity.get("img");
                        String imgStr1 = String.valueOf(preImgEncoded);
                        ImgBean[] imgBean;
                        if (!TextUtils.isEmpty(imgStr1)) {
                            imgBean = gson.fromJson(imgStr1, ImgBean[].class);
                        } else {
                            imgBean = new ImgBean[0];
                        }
                        imgList.add(imgBean);
                    }
                    mTableDatas.add(rowList);
                }
            } else {
                if (page == 1) {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    imgList.clear();
                }
                LogUtils.i(page + "==============setLoadingMore(false)");
                binding.smartTable.setLoadingMore(false);
                if (page > 1) {
                    binding.smartTable.setNoMoreData(true);
                    binding.tvNoMoreData.setVisibility(View.VISIBLE);
                    CustomFormsNoMoreFooterInset.sync(binding, true);
                }
            }
            // Redrawn after every response, empty pages included, with the image column whenever
            // any image entry exists.
            setupSmartTable(imgList.size() > 0);
        }
        baseHideLoading(); // 隐藏 loading
    }

    /**
     * 底部合计
     */
    @Override
    public void showTotalInfo(Map<String, Object> data) {
        // Builds the totals line as HTML: for each total record and each field present in it, the
        // display name, a colon and the value in a red font tag. data must not be null; an empty
        // map or a missing or empty record list hides the line. total is kept for the saved state.
        if (data.size() > 0) {
            binding.tvCustomTotal.setVisibility(View.VISIBLE);
            List<Map<String, Object>> contacts = (List<Map<String, Object>>) data.get("data");
            if (contacts != null && contacts.size() > 0) {
                total = new StringBuilder();
                for (Map<String, Object> entity : contacts) {
                    for (CustomReportBean.DataBean.FieldsBean bean : fields) {
                        String item = bean.getZDDM();
                        if (entity.containsKey(item)) {
                            String fdisplyname = bean.getFDISPLYNAME();
                            String totalstr = "";
                            Object value = entity.get(item);
                            if (value != null) {
                                totalstr = String.valueOf(value);
                                // Numbers go through BigDecimal(toString()).toPlainString(), which
                                // expands exponent notation, e.g. 1.5E7 becomes 15000000. Text
                                // that looks like an exponent gets the same treatment and keeps
                                // its original form if parsing fails.
                                if (value instanceof Number) {
                                    BigDecimal bigDecimal = new BigDecimal(value.toString());
                                    totalstr = bigDecimal.toPlainString();
                                } else if (totalstr.matches(".*[eE][+-]?\\d+.*")) {
                                    try {
                                        // 尝试转换为 BigDecimal
                                        BigDecimal bigDecimal = new BigDecimal(totalstr);
                                        totalstr = bigDecimal.toPlainString();
                                    } catch (Exception e) {
                                        // 转换失败时保持原值
                                    }
                                }
                            }

                            // Values that NumberUtils.isValidDateFormat accepts are rewritten by
                            // NumberUtils.formatDate.
                            if (NumberUtils.isValidDateFormat(totalstr)) {
                                totalstr = NumberUtils.formatDate(totalstr);
                            }
                            // Several records produce several name:value groups on the same line.
                            total.append(fdisplyname).append(":").append("<font color='red'>").append(totalstr).append("</font> ");
                        }
                    }
                }
                binding.tvCustomTotal.setText(Html.fromHtml(total.toString()));
            } else {
                binding.tvCustomTotal.setVisibility(View.GONE);

            }
        } else {
            binding.tvCustomTotal.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCustomCondition(Map<String, Object> data) {
    }

    @Override
    public void showCustomBelow(CustomConditionBelowBean data, String value, String displayField) {
    }

    @Override
    public void showCustomBelowSingle(CustomConditionBelowBean data, String value, String displayField) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void showCustomFilter(CustomFilterBean data) {
        //获取条件筛选
    }

    /**
     * Keeps only the header row and drops all images; mTableDatas must be non-null and hold a
     * header.
     */
    private void clearList() {
        ArrayList<String> headerContent = mTableDatas.get(0);
        mTableDatas.clear();
        mTableDatas.add(headerContent);
        imgList.clear();
    }

    /**
     * Joins eight s4 results, so the result is made of hex digits and is at most 24 characters
     * long, and its length varies.
     */
    private String guid() {
        return s4() + s4() + s4() + s4() + s4() + s4() + s4() + s4();
    }

    /**
     * Takes a random value in 0..65535, writes it in hex without leading zeros and drops the first
     * digit, so it gives three digits from 4096 up and fewer below, e.g. 0x1A2B gives "a2b" and
     * 0x00FF gives "f".
     */
    private String s4() {
        int randomVal = (int) (Math.random() * (65536));
        return Integer.toHexString(randomVal).substring(1);
    }
}
