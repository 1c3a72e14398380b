/*
 * An activity that shows one configurable report as a paged, scrollable table and lets the user
 * filter it, drill through to a follow-up report, and move a draggable rotate button.
 * initViewsAndEvents reads the intent extras and asks the presenter for the report definition.
 * showCustomReport stores main, fields, filter, procparam and reskiporder, builds the query string
 * param, prepares the header row and calls getInfo. showReportInfo turns each returned record into
 * display strings, appends them to mTableDatas and redraws through setupSmartTable, and scrolling
 * to the bottom requests the next page. Results from the query screen rebuild param and reload
 * from page 1, and onSaveInstanceState with the restore branch of onCreate redraw the table after
 * recreation without a new request.
 */
package com.galronex.f8laike.view.activity.custom;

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
import androidx.annotation.Nullable;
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
 * 自订表
 */
public class CustomForms2Activity extends XDBaseActivity<ICustomFormsContract.View, CustomFormsPresenter> implements ICustomFormsContract.View {

    private ActivityCustomFormsBinding binding;
    /**
     * Row-major table model: row 0 holds the header names of the visible fields, and each later
     * row holds one record's display strings in the same column order; setupSmartTable transposes
     * it into the column-major array that ArrayTableData needs.
     */
    private ArrayList<ArrayList<String>> mTableDatas;
    /**
     * One width per visible field, taken from LK and set to 100 when LK is not an integer;
     * setupSmartTable reads it only for columns that have no matching visible field, such as after
     * a restore where fields is empty.
     */
    private ArrayList<Integer> columnWidths;
    /**
     * Field definitions in the order set by sortFields; the FISVIEW "1" entries define the table
     * columns, and showReportInfo, startActivityReski and setupSmartTable all walk this same
     * order.
     */
    private List<CustomReportBean.DataBean.FieldsBean> fields;
    /**
     * Image arrays collected by showReportInfo, one per record whose map has an SPDM key;
     * setupSmartTable pairs entry i with data row i and leaves rows past the end of this list with
     * an empty image cell.
     */
    private List<ImgBean[]> imgList = new ArrayList<>();

    /**
     * 1-based page number sent with each request; the scroll-bottom listener increments it, and a
     * new report definition or a new set of query conditions resets it to 1.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * ZDDM of the first field after sortFields has run, so fixed fields come before the others
     * when this sort key is chosen.
     */
    private String orderby = "";
    private CustomReportBean.DataBean.MainBean main;
    private List<CustomReportBean.DataBean.ProcparamBean> procparam;
    /**
     * Empty for plain queries; in procedure mode it is "Re" followed by a random UUID with its
     * dashes removed, and it is sent with every page request and inserted as an argument wherever
     * a procparam has XTBLLY "2".
     */
    private String tablename = "";
    /**
     * Query string sent to the presenter: when main.getFPRO() is empty it is SQL conditions joined
     * with " AND ", otherwise a comma-separated list of single-quoted procedure arguments in
     * procparam order.
     */
    String param = "";
    /**
     * Filter definitions whose MRZ holds the current value of each condition; they are seeded from
     * the report, overwritten by incoming drill conditions, and replaced wholesale by the query
     * screen result.
     */
    private ArrayList<CustomReportBean.DataBean.FilterBean> filter = new ArrayList<>();
    /**
     * Opaque state handed to CustomerQueryActivity and taken back from its result so that screen
     * can reopen with the earlier selections; it is saved across recreation.
     */
    private HashMap<String, List<CommonFilterEntity.EntitiesDTO>> showMap = new HashMap<>();
    /**
     * HTML summary built by showTotalInfo and shown through Html.fromHtml; the restore branch of
     * onCreate redisplays it when it is non-null.
     */
    private StringBuilder total;//合计
    private String fmid;
    private ActivityResultLauncher<Intent> launcher;
    private int mWidth = 100;

    private int containerLeft, containerTop, containerRight, containerBottom;
    /**
     * Drag state shared between the ACTION_DOWN, ACTION_MOVE and ACTION_UP events of the rotate
     * button: its view position and the raw finger position at touch-down, plus whether the finger
     * has moved more than 10 px.
     */
    private float initialX, initialY;
    private float initialTouchX, initialTouchY;
    private boolean isDragging = false;
    private int statusBarHeight = 44;
    private int screenWidth;
    private int screenHeight;
    /**
     * Flipped on every tap of ivScreenShu: false means the next tap requests landscape, true means
     * it requests portrait.
     */
    private boolean isScreen = false;
    /**
     * Drill-through rules from the report; each entry produces one condition for the next report,
     * while entry 0 alone decides whether and where to navigate.
     */
    private ArrayList<CustomReportBean.DataBean.ReskiporderBean> reskiporder = new ArrayList<>();
    /**
     * Conditions built by startActivityReski for one tap; it is cleared and refilled on each tap
     * and then sent as CUSTOM_CT_CONDITION.
     */
    private ArrayList<CommonSelectedBean> ctList = new ArrayList<>();
    /**
     * Conditions received from a previous report; showCustomReport copies each value into the MRZ
     * of the filter whose ZDDM equals its key.
     */
    private ArrayList<CommonSelectedBean> ctConditionList;//下钻条件

    @Override
    protected View getLayoutView() {
        binding = ActivityCustomFormsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the table model, paging, filters, drill rules, fields and images come
        // back from the bundle, so the table can be redrawn without waiting for the presenter.
        if (savedInstanceState != null) {
            mTableDatas = (ArrayList<ArrayList<String>>) savedInstanceState.getSerializable("custom_content");
            columnWidths = (ArrayList<Integer>) savedInstanceState.getSerializable("custom_width");
            page = savedInstanceState.getInt("custom_page");
            isScreen = savedInstanceState.getBoolean("custom_screen");
            showMap = (HashMap<String, List<CommonFilterEntity.EntitiesDTO>>) savedInstanceState.getSerializable("custom_condition");
            filter = savedInstanceState.getParcelableArrayList("custom_filter");
            reskiporder = savedInstanceState.getParcelableArrayList("custom_ct");
            fields = (List<CustomReportBean.DataBean.FieldsBean>) savedInstanceState.getSerializable("custom_fields");
            LogUtils.json(fields);
            total = (StringBuilder) savedInstanceState.getSerializable("custom_total");
            imgList = (List<ImgBean[]>) savedInstanceState.getSerializable("custom_photo");
            if (total != null) {
                binding.tvCustomTotal.setVisibility(View.VISIBLE);
                binding.tvCustomTotal.setText(Html.fromHtml(total.toString()));
            }
            // size() > 1 means there is at least one data row besides the header; with only a
            // header nothing is drawn here.
            if (mTableDatas != null && mTableDatas.size() > 1) {
                binding.tvNoData.setVisibility(View.GONE);
                LogUtils.i("恢复数据" + mTableDatas.size());
                setupSmartTable(imgList != null && imgList.size() > 0);
                // initTable is skipped on this path, so the scroll-to-bottom paging listener has
                // to be attached again here.
                binding.smartTable.setOnScrollBottomListener(() -> {
                    page++;
                    getInfo();
                });
            }
        }
    }

    //穿透到下一个报表
    private void startActivityReski(int pos) {
        // Runs for a tapped table row; pos already skips the header row because the click handler
        // passes row + 1.
        if (reskiporder.size() > 0) {
            ctList.clear();
            for (CustomReportBean.DataBean.ReskiporderBean reskiporderBean : reskiporder) {
                String glglqtj = reskiporderBean.getGLGLQTJ();
                CommonSelectedBean selectedBean = new CommonSelectedBean();
                String szglglqtj = reskiporderBean.getSZGLGLQTJ();
                // With no GLGLQTJ, the condition value comes from the tapped row itself, in the
                // column that holds field FFELID.
                if (TextUtils.isEmpty(glglqtj)) {
                    //不需要过滤条件 取点击的列key 字段
                    String ffelid = reskiporderBean.getFFELID();
                    // The condition key is SZGLGLQTJ with its last two underscore-separated parts
                    // removed, as getBeforeSecondUnderscore shows.
                    String beforeSecondUnderscore = getBeforeSecondUnderscore(szglglqtj);
                    LogUtils.i("进行匹配的key值============" + beforeSecondUnderscore);
                    selectedBean.setKey(beforeSecondUnderscore);
                    if (fields != null) {
                        int index = 0;
                        int visibleIndex = 0;
                        // Converts the position of FFELID within fields into a column index by
                        // counting the visible fields in front of it. For fields A(FISVIEW 1),
                        // B(0), C(1) with FFELID C, visibleIndex is 1 when i reaches 2, so cell 1
                        // is used. If no ZDDM matches, index stays 0 and the first cell is used.
                        for (int i = 0; i < fields.size(); i++) {
                            String zddm = fields.get(i).getZDDM();
                            if (zddm.equals(ffelid)) {
                                index = visibleIndex;
                            }
                            if ("1".equals(fields.get(i).getFISVIEW())) {
                                visibleIndex++;
                            }
                        }
                        if (mTableDatas != null) {
                            ArrayList<String> datas = mTableDatas.get(pos);
                            //匹配所有的列
                            if (datas.size() > index) {
                                //拿到数据的值
                                LogUtils.i("取值===="+datas.get(index));
                                selectedBean.setValue(datas.get(index));
                            }
                        }
                    }
                } else {
                    //需要过滤条件刷选
                    String beforeSecondUnderscore = getBeforeSecondUnderscore(szglglqtj);
                    selectedBean.setKey(beforeSecondUnderscore);
                    // 1. 参数校验
                    if (filter != null) {
                        for (CustomReportBean.DataBean.FilterBean filterBean : filter) {
                            String keys = filterBean.getZDDM();
                            if (keys.equals(beforeSecondUnderscore)) {
                                String mrz = filterBean.getMRZ();
                                if (!TextUtils.isEmpty(mrz)) {
                                    // An MRZ that contains "@" is already a start@end range and is
                                    // passed on as it is.
                                    if (mrz.contains("@")) {
                                        selectedBean.setValue(mrz);
                                    } else if (mrz.contains("date")) {
                                        // Date keywords become start@end ranges. "date", "date+0"
                                        // and "date-0" give today@today, a "+" form gives
                                        // today@(today plus extractNumber days), and a "-" form
                                        // puts the computed date first and today second; any other
                                        // MRZ leaves the value unset.
                                        if ("date".equals(mrz) || "date+0".equals(mrz) || "date-0".equals(mrz)) {
                                            //date 取当天
                                            String today = DateUtils.getToday();
                                            selectedBean.setValue(today + "@" + today);
                                        } else if (mrz.contains("+")) {
                                            //取后面天数
                                            String today = DateUtils.getToday();
                                            String date = DateUtils.getDateAfterDays(DateUtils.extractNumber(mrz));
                                            selectedBean.setValue(today + "@" + date);
                                        } else if (mrz.contains("-")) {
                                            String today = DateUtils.getToday();
                                            String date = DateUtils.getDateAfterDays(DateUtils.extractNumber(mrz));
                                            selectedBean.setValue(date + "@" + today);
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                ctList.add(selectedBean);
            }
            // The target is taken from the first rule only. LYTYPE "2" or "3" opens
            // CustomForms3Activity, and any other type leaves this tap without navigation, even
            // though ctList has been built.
            CustomReportBean.DataBean.ReskiporderBean reskiporderBean = reskiporder.get(0);
            String lytype = reskiporderBean.getLYTYPE();
            if ("2".equals(lytype) || "3".equals(lytype)) {
                String reskiporderid = reskiporderBean.getRESKIPORDERID();
                // RESKIPORDERID is a "|"-separated list. Part 0 is the title and part 2 is the
                // fmid, so at least three parts are needed before any extras, including the
                // conditions, are added. With fewer parts the activity still starts, but with no
                // extras.
                String[] strings = splitAndTrim(reskiporderid);
                Intent intent = new Intent(this, CustomForms3Activity.class);
                if (strings.length > 2) {
                    intent.putExtra("custom_fmid", strings[2]);
                    intent.putExtra("custom_title", strings[0]);
                    LogUtils.i("穿透下一个报表  " + strings[0]);
                    intent.putParcelableArrayListExtra("CUSTOM_CT_CONDITION", ctList);
                }
                startActivity(intent);
            }

        }
    }

    /**
     * Returns the text before the second-to-last underscore. For "A_B_C_D" the last "_" is at 5
     * and the one before it is at 3, giving "A_B". "A_B" has only one underscore and "AB" has
     * none, so both come back unchanged.
     */
    public String getBeforeSecondUnderscore(String str) {
        // 查找最后一个下划线的位置
        int lastUnderscore = str.lastIndexOf('_');
        if (lastUnderscore == -1) {
            return str; // 没有下划线则返回原字符串
        }
        // 查找倒数第二个下划线的位置
        int secondLastUnderscore = str.lastIndexOf('_', lastUnderscore - 1);
        if (secondLastUnderscore == -1) {
            return str; // 不足两个下划线则返回原字符串
        }
        // 截取倒数第二个下划线之前的内容
        return str.substring(0, secondLastUnderscore);
    }

    /**
     * Splits on "|" and trims every part, so " T | x | 9 " gives ["T", "x", "9"]. String.split
     * removes trailing empty parts, so "a|b|" gives two elements, and null gives an empty array,
     * which fails the length check in startActivityReski.
     */
    public String[] splitAndTrim(String str) {
        if (str == null) {
            return new String[0];
        }
        // 按|分割
        String[] parts = str.split("\\|");
        // 去除每个部分的前后空格
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        return parts;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        Intent intent = getIntent();
        String title = intent.getStringExtra("custom_title");
        fmid = intent.getStringExtra("custom_fmid");
        ctConditionList = intent.getParcelableArrayListExtra("CUSTOM_CT_CONDITION");
        LogUtils.json(ctConditionList);
        setTitleName(title);
        //自定义查询
        setRightImg(R.mipmap.ic_nav_selection, ImageView.ScaleType.CENTER_INSIDE, v -> {
            // The query screen needs the report definition: it sends FPRO and the filters, so taps
            // before showCustomReport has stored main do nothing.
            if (main == null) {
                return;
            }
            Intent intent1 = new Intent(getMContext(), CustomerQueryActivity.class);
            intent1.putParcelableArrayListExtra("custom_condition", filter);
            intent1.putExtra("custom_fmid", fmid);
            intent1.putExtra("custom_type", main.getFPRO());//是否是存储过程
            intent1.putExtra("custom_show_list", showMap);
            //传递日期控件信息
            HashMap<String, String> dateMap = new HashMap<>();
            if (filter != null) {
                for (CustomReportBean.DataBean.FilterBean filterBean : filter) {
                    String xszj = filterBean.getXSZJ();
                    if ("3".equals(xszj) || "7".equals(xszj)) {
                        String zddm = filterBean.getZDDM();
                        String gsxvalue = filterBean.getGSXVALUE();
                        if (!TextUtils.isEmpty(zddm) && !TextUtils.isEmpty(gsxvalue)) {
                            dateMap.put(zddm, gsxvalue);
                        }
                    }
                }
            }
            intent1.putExtra("custom_date_format_map", dateMap);
            // launcher is assigned by initLauncher further down in this method, which finishes
            // before any tap can run this listener.
            launcher.launch(intent1);
        });
        // 切换成竖屏
        binding.ivScreenSwitch.setOnClickListener(v -> {
            LogUtils.i("竖屏设置");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        });

        binding.ivScreenShu.setOnClickListener(v -> {
            // 切换横竖屏
            LogUtils.i("竖屏设置");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The portrait request just above is replaced by the request made here. With isScreen
            // false the activity asks for landscape; with isScreen true it asks for portrait again
            // and shows topRightIv. The flag flips after each tap and is saved, so it survives the
            // recreation that the rotation causes.
            if (!isScreen) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                binding.topRightIv.setVisibility(View.VISIBLE);
            }
            isScreen = !isScreen;
        });
        // 设置初始图标，根据当前屏幕方向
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
        // 设置按钮的触摸监听器
        initTouch();
        initLauncher();
        mPresenter.getCustomReport(fmid);

    }

    // 使用 OnTouchListener 来实现拖动
    private void initTouch() {
        // 获取屏幕尺寸
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The screen size is read once here, and the drag limits in the touch handler use these
        // values.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        LogUtils.i(screenWidth + "====" + screenHeight);

        binding.ivScreenShu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // Returning true for DOWN, MOVE and UP consumes the gesture, so the button's click
                // listener runs only through the performClick call on UP. Other actions, such as
                // cancel, return false.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录按钮初始位置和触摸点的初始位置
                        initialX = v.getX();
                        initialY = v.getY();
                        initialTouchX = motionEvent.getRawX();
                        initialTouchY = motionEvent.getRawY();
                        isDragging = false;
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        // 计算手指移动的距离
                        float deltaX = motionEvent.getRawX() - initialTouchX;
                        float deltaY = motionEvent.getRawY() - initialTouchY;
                        // 如果移动距离较大，判定为拖动
                        if (Math.abs(deltaX) > 10 || Math.abs(deltaY) > 10) {
                            isDragging = true;
                        }
                        // 计算新位置
                        float newX = initialX + deltaX;
                        float newY = initialY + deltaY;


                        // 确保按钮不会移出屏幕
                        if (newX < 0) newX = 0;
                        else if (newX + v.getWidth() > screenWidth) newX = screenWidth - v.getWidth();
                        // 上下边界检查
                        if (newY < 0) {
                            newY = 0;
                        } else if (newY + v.getHeight() > screenHeight - v.getHeight()) {
                            newY = screenHeight - v.getHeight() - v.getHeight();
                        }
                        LogUtils.i(newY + "=====" + (screenHeight - v.getHeight()) + "==" + v.getHeight());
                        // 设置新位置（左上角坐标）
                        v.setX(newX);
                        v.setY(newY);
                        return true;

                    case MotionEvent.ACTION_UP:
                        // 如果不是拖动，则触发点击事件
                        if (!isDragging) {
                            v.performClick();
                        }
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存表单数据
        outState.putSerializable("custom_content", mTableDatas);
        outState.putInt("custom_page", page);
        outState.putBoolean("custom_screen", isScreen);
        outState.putSerializable("custom_condition", showMap);
        outState.putParcelableArrayList("custom_filter", filter);
        outState.putParcelableArrayList("custom_ct", reskiporder);
        outState.putSerializable("custom_width", columnWidths);
        outState.putSerializable("custom_fields", (Serializable) fields);
        outState.putSerializable("custom_photo", (Serializable) imgList);
    }


    //获取所有数据
    private void getInfo() {
        // The staff code of the logged-in user is sent as the account; it stays empty when there
        // is no user info or entity.
        String erpAccount = "";
        UserInfoEntity userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            UserInfoEntity.EntityDTO entity = userInfo.getEntity();
            if (entity != null) {
                erpAccount = entity.getStaffCode();
            }
        }
        // Reads main, so the report definition must be loaded first. page and pageSize go to the
        // presenter as strings, and the answer arrives in showReportInfo.
        mPresenter.getReportInfo(main.getFMID(), tablename, param, orderby, page + "", pageSize + "", erpAccount);
    }


    @Override
    public CustomFormsPresenter initPresenter() {
        return new CustomFormsPresenter();
    }

    private void initLauncher() {
        // The query screen reports new conditions with result code 200. Any other code, or a
        // missing Intent, leaves the current conditions and table untouched.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        int resultCode = result.getResultCode();
                        Intent data = result.getData();
                        //清空之前的数据
                        if (resultCode == 200 && data != null) {
                            // param is cleared and then rebuilt with the same two branches as
                            // showCustomReport, using the returned filters; in procedure mode it
                            // reuses the existing tablename and the procparam order sorted
                            // earlier.
                            param = "";
                            filter = data.getParcelableArrayListExtra("custom_condition");
                            showMap = (HashMap<String, List<CommonFilterEntity.EntitiesDTO>>) data.getSerializableExtra("custom_show_list");
                            if (TextUtils.isEmpty(main.getFPRO())) {
                                for (CustomReportBean.DataBean.FilterBean filterBean : filter) {
                                    String paramStringSql = getParamStringSql(filterBean);
                                    if (!param.isEmpty() && !TextUtils.isEmpty(paramStringSql)) {
                                        param += " AND ";
                                    }
                                    if (!TextUtils.isEmpty(paramStringSql)) {
                                        param += paramStringSql;
                                    }
                                }
                            } else {
                                for (CustomReportBean.DataBean.ProcparamBean bean : procparam) {
                                    String paramString = getParamString(bean, filter, tablename);
                                    if (!param.isEmpty()) {
                                        param += ",";
                                    }
                                    param += paramString;
                                }
                            }
                            // Keeps only the header row and resets paging and images before
                            // reloading, so the new result starts from page 1 instead of being
                            // appended to the old rows.
                            if (mTableDatas.size() > 0) {
                                ArrayList<String> strings = mTableDatas.get(0);
                                mTableDatas.clear();
                                mTableDatas.add(strings);
                                page = 1;
                                imgList.clear();//清空图片
                                getInfo();
                            }
                        }
                    }
                });
    }

    /**
     * 构建表格数据
     *
     * @param fields 字段配置
     */
    private void initTable(List<CustomReportBean.DataBean.FieldsBean> fields) {
        // Builds the header row and the width list from the visible fields, attaches the paging
        // listener, draws an empty table and shows the no-data text until showReportInfo hides it.
        // For example, an LK of "abc" adds width 100.
        mTableDatas = new ArrayList<>();
        ArrayList<String> strings = new ArrayList<>();
        columnWidths = new ArrayList<>();
        for (CustomReportBean.DataBean.FieldsBean field : fields) {
            if ("1".equals(field.getFISVIEW())) {
                strings.add(field.getFDISPLYNAME());
                try {
                    columnWidths.add(Integer.parseInt(field.getLK()));
                } catch (NumberFormatException e) {
                    columnWidths.add(100);
                }
            }
        }
        mTableDatas.add(strings);
        binding.smartTable.setOnScrollBottomListener(() -> {
            // 加载下一页数据
            page++;
            getInfo();
        });
        setupSmartTable(false);
        binding.tvNoData.setVisibility(View.VISIBLE);

    }

    private void setupSmartTable(boolean showImg) {
        // Nothing is drawn without a header row, or when the header is empty, which would give a
        // zero-column array.
        if (mTableDatas == null || mTableDatas.isEmpty()) return;
        // 1. 准备表头和数据
        ArrayList<String> headers = mTableDatas.get(0);
        int columnCount = headers.size();
        if (columnCount == 0) return; // 避免 columnCount 为 0
        int rowCount = mTableDatas.size() - 1;
        // 2. 初始化二维数组（列优先，适配 ArrayTableData）
        int columnSize = showImg ? columnCount + 1 : columnCount;
        String[][] dataArray = new String[columnSize][rowCount];
        // 3. 如果是显示照片，图片数据单独处理
        if (showImg) {
            for (int i = 0; i < rowCount; i++) {
                ImgBean[] imgBeans = (i < imgList.size()) ? imgList.get(i) : null;
                // The cell gets the small image of the first ImgBean for that row; a missing, null
                // or empty array gives "".
                dataArray[0][i] = (imgBeans != null && imgBeans.length > 0 && imgBeans[0] != null)
                        ? imgBeans[0].getSmall_img()
                        : "";
            }
        }
        // 4. 填充数据（安全访问避免越界）
        for (int col = 0; col < columnCount; col++) {
            for (int row = 0; row < rowCount; row++) {
                ArrayList<String> currentRow = mTableDatas.get(row + 1);
                // Data columns move one place to the right when the image column is present, and a
                // row shorter than the header is padded with "".
                dataArray[col + (showImg ? 1 : 0)][row] = (col < currentRow.size())
                        ? currentRow.get(col) : ""; // 防止越界
            }
        }

        String[] headerArray;

        if (showImg) {
            headerArray = new String[columnCount + 1];
            headerArray[0] = "图片";
            for (int i = 0; i < columnCount; i++) {
                headerArray[i + 1] = headers.get(i);
            }
        } else {
            headerArray = headers.toArray(new String[0]);// 否则使用原表头
        }
        // 6. 创建表格数据
        ArrayTableData<String> tableData = ArrayTableData.create(
                "", headerArray, dataArray, new TextDrawFormat<String>());
        // 8. 处理绘制格式和列宽
        if (showImg) {
            // The image column is drawn by UrlBitmapDrawFormat at 38 by 30 dp, fixed to the left
            // while scrolling, and at least 38 dp wide.
            Column<String> originalColumn = tableData.getArrayColumns().get(0);
            UrlBitmapDrawFormat drawFormat = new UrlBitmapDrawFormat(this, ConvertUtils.dp2px(38), ConvertUtils.dp2px(30));
            // 设置表格视图
            drawFormat.setTableView(binding.smartTable);
            originalColumn.setDrawFormat(drawFormat);
            originalColumn.setFixed(true);
            originalColumn.setMinWidth(ConvertUtils.dp2px(38));
        }

        // 1. 获取可见字段列表（与表头生成逻辑完全一致）
        List<CustomReportBean.DataBean.FieldsBean> visibleFields = new ArrayList<>();
        if (fields != null) {
            for (CustomReportBean.DataBean.FieldsBean field : fields) {
                if ("1".equals(field.getFISVIEW())) {
                    visibleFields.add(field);
                }
            }
        }
        // 列宽设置：相对于实际数据列数
        List<Column<String>> arrayColumns = tableData.getArrayColumns();
        int startCol = showImg ? 1 : 0;
        for (int col = startCol; col < arrayColumns.size(); col++) {
            Column<String> column = arrayColumns.get(col);


            int visibleFieldIndex = col - startCol;
            if (visibleFieldIndex < visibleFields.size()) {
                CustomReportBean.DataBean.FieldsBean field = visibleFields.get(visibleFieldIndex);
                CustomReportBean.DataBean.FieldsBean config = field;

                // 固定列设置
                if ("1".equals(config.getISFIXED())) {
                    column.setFixed(true);
                }
                // 列宽设置
                try {
                    // Visible fields take their minimum width from LK in dp, with 100 dp when LK
                    // is not an integer, and ISFIXED "1" pins the column.
                    column.setMinWidth(ConvertUtils.dp2px(Integer.parseInt(config.getLK())));
                } catch (NumberFormatException e) {
                    column.setMinWidth(ConvertUtils.dp2px(100));
                }
            } else {
                // Columns with no matching field, which happens when fields is empty after a
                // restore, use the saved columnWidths instead.
                if (columnWidths != null && visibleFieldIndex < columnWidths.size()) {
                    column.setMinWidth(ConvertUtils.dp2px(columnWidths.get(visibleFieldIndex)));
                }
            }
        }
        tableData.setOnItemClickListener(new TableData.OnItemClickListener<String>() {
            @Override
            public void onClick(Column<String> column, String value, String o, int col, int row) {
                LogUtils.i("===跳转==" + row);
                //点击跳转
                if (reskiporder != null && !reskiporder.isEmpty()) {
                    // The table's row index counts data rows only, so adding 1 gives the matching
                    // row of mTableDatas, whose row 0 is the header.
                    startActivityReski(row + 1);
                }
            }
        });
        // 11. 配置表格样式
        FontStyle titleStyle = new FontStyle(this, 12, ContextCompat.getColor(this, R.color.charts_nomal_text_color));
        FontStyle contentStyle = new FontStyle(this, 12, ContextCompat.getColor(this, R.color.charts_nomal_text_color));

        // The library title and sequence numbers are switched off, and titles and cells share a
        // 12-size font in the same color and the same paddings.
        binding.smartTable.getConfig()
                .setShowTableTitle(false)//隐藏顶部标题 ，用自定义的
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setColumnTitleStyle(titleStyle)
                .setContentStyle(contentStyle)
                .setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(this, R.color.table_header)))
                .setColumnTitleVerticalPadding(ConvertUtils.dp2px(4))
                .setHorizontalPadding(ConvertUtils.dp2px(4))
                .setVerticalPadding(ConvertUtils.dp2px(4))
                .setMinTitleHeight(ConvertUtils.dp2px(32));

        tableData.setMinHeight(ConvertUtils.dp2px(28));
        // The table is rebuilt from the full mTableDatas after every page, and the loading-more
        // state is cleared so the next scroll to the bottom can trigger another page.
        binding.smartTable.setTableData(tableData);
        binding.smartTable.setLoadingMore(false);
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
    public void refreshDataFinish() {
        binding.smartTable.setLoadingMore(false);
    }

    @Override
    public void refreshDataError() {
        binding.smartTable.setLoadingMore(false);
    }

    @Override
    public void refreshDataNo() {
        binding.smartTable.setLoadingMore(false);
        binding.smartTable.setNoMoreData(true);
        binding.tvNoMoreData.setVisibility(View.VISIBLE);
        CustomFormsNoMoreFooterInset.sync(binding, true);
    }

    @Override
    public void resetDataNo() {
        binding.smartTable.setLoadingMore(false);
        binding.smartTable.setNoMoreData(false);
        binding.tvNoMoreData.setVisibility(View.GONE);
        CustomFormsNoMoreFooterInset.sync(binding, false);
    }

    @Override
    public void showErrorType(int type) {
        // The same empty view is shown for every error type, and any pending load-more is ended.
        binding.flContainerLayout.setVisibility(View.GONE);
        binding.llEmpty.setVisibility(View.VISIBLE);
        refreshDataFinish();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void showCustomBelow(CustomConditionBelowBean bean, String fmid, String fBH) {

    }

    @Override
    public void showCustomBelowSingle(CustomConditionBelowBean bean, String fmid, String FBH) {

    }

    @Override
    public void showCustomFilter(CustomFilterBean bean) {

    }

    @Override
    public void showCustomCondition(Map<String, Object> map) {

    }

    @Override
    public void showCustomReport(CustomReportBean report) {
        if (report != null) {
            CustomReportBean.DataBean data = report.getData();
            if (data == null) {
                ToastUtils.showLong(report.getMessage());
                showErrorType(0);
                return;
            }
            main = data.getMain();
            procparam = data.getProcparam();
            // Drill rules and filters are taken from the response only while the lists are empty,
            // so lists restored from the bundle or changed on the query screen are kept.
            if (reskiporder != null && reskiporder.size() == 0) {
                reskiporder.addAll(data.getReskiporder());
            }
            List<CustomReportBean.DataBean.FilterBean> filterList = data.getFilter();
            if (filter != null && filter.size() == 0) {
                filter.addAll(filterList);
                //将新传递的值给filter
                if (ctConditionList != null) {
                    for (CustomReportBean.DataBean.FilterBean filterBean : filter) {
                        String zddm = filterBean.getZDDM();
                        for (CommonSelectedBean commonSelectedBean : ctConditionList) {
                            if (commonSelectedBean.getKey().equals(zddm)) {
                                filterBean.setMRZ(commonSelectedBean.getValue());
                            }
                        }
                    }
                }


            }
            fields = data.getFields();
            // With empty FPRO, each filter with a value adds one SQL condition. For filter X with
            // MRZ "a@b" and filter Y with MRZ "c", param becomes X BETWEEN 'a' AND 'b' AND Y =
            // 'c'. Filters without a value add nothing and no extra " AND ".
            if (TextUtils.isEmpty(main.getFPRO())) {
                for (CustomReportBean.DataBean.FilterBean filterBean : filter) {
                    String paramStringSql = getParamStringSql(filterBean);
                    if (!param.isEmpty() && !TextUtils.isEmpty(paramStringSql)) {
                        param += " AND ";
                    }
                    if (!TextUtils.isEmpty(paramStringSql)) {
                        param += paramStringSql;
                    }
                }
                LogUtils.i("拼接的sql条件===" + param);
            } else {
                // In procedure mode a new table name is created, the parameters are sorted by
                // FGRIDVIEWORDER, and each one adds exactly one quoted argument, so the argument
                // count equals the number of procparam entries.
                tablename = "Re" + UUID.randomUUID().toString().replace("-", "");
                sortProcparam(procparam);
                CustomReportBean.DataBean.ProcparamBean bean = procparam.size() > 1 ? procparam.get(1) : null;
                for (CustomReportBean.DataBean.ProcparamBean b : procparam) {
                    String paramString = getParamString(b, filter, tablename);
                    if (!param.isEmpty()) {
                        param += ",";
                    }
                    param += paramString;
                }
                LogUtils.i("拼接的存储条件===" + param);

            }
            // Fields are sorted before the header is built, so every later index into mTableDatas
            // rows follows this fixed-first order.
            sortFields(fields);

            if (fields.size() > 0) {
                CustomReportBean.DataBean.FieldsBean fieldsBean = fields.get(0);
                orderby = fieldsBean.getZDDM();

                // The first definition builds the header; a restored table keeps its header row
                // and only its data rows are cleared so that page 1 is fetched again.
                if (mTableDatas == null) {
                    initTable(fields);
                } else {
                    clearList();
                    page = 1;
                    imgList.clear();
                }
            } else {
                // Without fields the empty view is shown, but the request below is still sent.
                showErrorType(0);
            }
            //获取记录
            getInfo();
        }


    }

    private String getParamStringSql(CustomReportBean.DataBean.FilterBean filter) {
        StringBuilder parBuilder = new StringBuilder();
        String zddm = filter.getZDDM();
        String mrz = filter.getMRZ();
        // Returns "" for a filter without a value so that callers skip it. An MRZ containing an
        // "IN (...)" clause is used verbatim as a ready-made condition.
        if (TextUtils.isEmpty(mrz)) {
            return "";
        }
        if (!extractWithRegex(mrz).isEmpty()) {
            parBuilder.append(mrz);
        } else {
            if (mrz.contains("@")) {
                // 保留空的起止值，只选了一端时不越界
                String[] split = mrz.split("@", -1);
                LogUtils.i(split[0] + "===" + split[1]);
                if (TextUtils.isEmpty(split[0]) || TextUtils.isEmpty(split[1])) {
                    return "";
                }
                parBuilder.append(zddm);
                parBuilder.append(" BETWEEN ");
                parBuilder.append("'");
                // Single quotes are doubled inside the literals, so the value O'K becomes 'O''K'.
                parBuilder.append(split[0].replace("'", "''"));
                parBuilder.append("'");
                parBuilder.append(" AND ");
                parBuilder.append("'");
                parBuilder.append(split[1].replace("'", "''"));
                parBuilder.append("'");
            } else {
                parBuilder.append(zddm);
                parBuilder.append(" = ");
                parBuilder.append("'");
                parBuilder.append(mrz.replace("'", "''"));
                parBuilder.append("'");
            }
        }
        return parBuilder.toString();
    }

    public void sortProcparam(List<CustomReportBean.DataBean.ProcparamBean> procparams) {
        // FGRIDVIEWORDER must hold an integer string, because Integer.parseInt throws
        // NumberFormatException otherwise. The list is sorted in place in ascending order.
        Collections.sort(procparams, new Comparator<CustomReportBean.DataBean.ProcparamBean>() {
            @Override
            public int compare(CustomReportBean.DataBean.ProcparamBean o1, CustomReportBean.DataBean.ProcparamBean o2) {
                return Integer.compare(Integer.parseInt(o1.getFGRIDVIEWORDER()), Integer.parseInt(o2.getFGRIDVIEWORDER()));
            }
        });
    }

    public void sortFields(List<CustomReportBean.DataBean.FieldsBean> procparams) {
        // ISFIXED "1" entries come first, and within each group the order is by FGRIDVIEWORDER as
        // an integer. For A(not fixed, order 1) and B(fixed, order 5), B comes first.
        // Collections.sort is stable for equal keys.
        Collections.sort(procparams, new Comparator<CustomReportBean.DataBean.FieldsBean>() {
            @Override
            public int compare(CustomReportBean.DataBean.FieldsBean o1, CustomReportBean.DataBean.FieldsBean o2) {
                boolean isFixed1 = "1".equals(o1.getISFIXED());
                boolean isFixed2 = "1".equals(o2.getISFIXED());
                // 先按固定性排序（固定列在前）
                if (isFixed1 != isFixed2) {
                    return isFixed1 ? -1 : 1;
                }
                // 固定性相同时按显示顺序排序
                return Integer.compare(Integer.parseInt(o1.getFGRIDVIEWORDER()), Integer.parseInt(o2.getFGRIDVIEWORDER()));
            }
        });

    }

    /**
     * Produces one single-quoted procedure argument. LYLX "1" inserts a system value chosen by
     * XTBLLY, LYLX "2" inserts a value taken from a filter, and any other source gives '0'.
     */
    private String getParamString(CustomReportBean.DataBean.ProcparamBean bean, List<CustomReportBean.DataBean.FilterBean> filter, String tableName) {
        StringBuilder builder = new StringBuilder();
        if ("1".equals(bean.getLYLX())) {
            // 固定值
            String xtblly = bean.getXTBLLY();
            // XTBLLY "1" gives the ERP account and "2" gives the generated table name. Any other
            // value gives an empty literal.
            switch (xtblly) {
                case "1"://erp账号
                    builder.append("'");
                    builder.append(UserManager.getERPAccount());
                    builder.append("'");
                    break;
                case "2"://表名
                    builder.append("'");
                    builder.append(tableName);
                    builder.append("'");
                    break;
                default://"3"无值
                    builder.append("''");
                    break;

            }
        } else if ("2".equals(bean.getLYLX())) {
            // 获取条件值
            CustomReportBean.DataBean.FilterBean f = null;
            // The first filter whose ZDDM equals SJQLY supplies the value; when there is none, the
            // argument is ''.
            for (CustomReportBean.DataBean.FilterBean filterBean : filter) {
                if (filterBean.getZDDM().equals(bean.getSJQLY())) {
                    f = filterBean;
                    break;
                }
            }
            //1、值存在filter 里，获取值，
            String value;
            if (f != null) {
                String mrz = f.getMRZ();
                if (!TextUtils.isEmpty(mrz)) {
                    // For a range "a@b", IsStarTime "S" keeps "a" and "E" keeps "b". For "a@", "E"
                    // gives "", and the fallback further down then uses the whole original MRZ.
                    switch (bean.getIsStarTime()) {
                        case "S":
                            //开始时间,取第一个
                            if (mrz.contains("@")) {
                                String[] split = mrz.split("@");
                                mrz = split[0];
                            }
                            break;
                        case "E"://结束时间，取第二个
                            if (mrz.contains("@")) {
                                String[] split = mrz.split("@", -1);
                                mrz = split[1];
                            }
                            break;
                    }

                }
                //匹配的值
                value = (TextUtils.isEmpty(mrz)) ? "" : (extractWithRegex(mrz).isEmpty() ? mrz.replace("'", "''") : mrz);
                //2、判断条件处理方式 1、中包含有值未单选，2未多选值
                //存在值，判断是多选或单选，或为日期  或者如果是inppedit 的多选值
                if (!TextUtils.isEmpty(value)) {
                    // The value "全部" means no restriction, so it becomes empty.
                    if ("全部".equals(value)) {
                        value = "";
                    }
                    String tjqly = bean.getTJQLY();
                    switch (tjqly) {
                        case "1":
                            //单选 直接取值
                            if (value.contains("IN")) {
                                String s = extractWithRegex(value);
                                value = s;
                            }
                            break;
                        case "2":
                            //多选 或者需要转多值的，已是多值时直接返回
                            if (!("1".equals(f.getGLSJLX()) && "inputappend".equals(f.getXSZJ())) && extractWithRegex(value).isEmpty()) {
                                value = f.getZDDM() + " IN (''" + value.replace("'", "''") + "'')";
                            }

                            break;
                    }
                }
                //存储过程参数拼接的值
                if (TextUtils.isEmpty(value)) {//可能值存在
                    String originalMrz = f.getMRZ();
                    value = (!"全部".equals(originalMrz) && !TextUtils.isEmpty(originalMrz)) ? originalMrz.replace("'", "''") : "";
                }
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append("'");
                builder.append(value);
                builder.append("'");
            } else {
                //不存在
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append("''");
            }
        } else {
            // 其他来源
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append("'0'");
        }
        return builder.toString();
    }

    public String extractWithRegex(String input) {
        // Returns the trimmed text inside the first case-sensitive "IN (...)". For example, K IN
        // ('a','b') gives 'a','b'. The text cannot contain ")", and "" means no match, which
        // callers use as an "is not an IN clause" test.
        Pattern pattern = Pattern.compile("IN\\s*\\(([^)]+)\\)");
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            return matcher.group(1).trim();
        }
        return "";
    }

    @Override
    public void showReportInfo(Map<String, Object> info) {
        if (info != null) {
            binding.tvNoData.setVisibility(View.GONE);
            Gson gson = new Gson();
            List<Map<String, Object>> data = (List<Map<String, Object>>) info.get("data");
            //没有值了就显示没有了
            if (data != null && data.size() > 0) {
                for (Map<String, Object> map : data) {
                    ArrayList<String> dataList = new ArrayList<>();
                    // 只处理字段配置中定义的字段，并且只处理"是否显示"=1（显示）的字段
                    for (CustomReportBean.DataBean.FieldsBean field : fields) {
                        String fieldCode = field.getZDDM();
                        //只处理符合条件的数据
                        if (map.containsKey(fieldCode) && "1".equals(field.getFISVIEW())) {
                            String format = field.getXSGSVALUE();
                            Object value = map.get(fieldCode);
                            String displayValue = "";
                            if (value != null) {
                                // Gson gives JSON numbers in untyped maps as Double. "#0.00" and
                                // "#0" go through NumberUtils, and other formats print whole
                                // numbers without a fraction, so 12.0 shows as "12" and 12.5 as
                                // "12.5".
                                if (value instanceof Double) {
                                    double numValue = (Double) value;
                                    if ("#0.00".equals(format)) {
                                        displayValue = NumberUtils.format2(numValue);
                                    } else if ("#0".equals(format)) {
                                        displayValue = NumberUtils.fromat3(numValue);
                                    } else {
                                        // 非小数数据正常显示，不要硬写 #0.00
                                        if (numValue == Math.floor(numValue) && !Double.isInfinite(numValue)) {
                                            displayValue = String.valueOf((long) numValue);
                                        } else {
                                            displayValue = String.valueOf(value);
                                        }
                                    }
                                } else if (value instanceof java.math.BigDecimal) {
                                    double numValue = ((java.math.BigDecimal) value).doubleValue();
                                    if ("#0.00".equals(format)) {
                                        displayValue = NumberUtils.format2(numValue);
                                    } else if ("#0".equals(format)) {
                                        displayValue = NumberUtils.fromat3(numValue);
                                    } else {
                                        // 非小数数据正常显示，不要硬写 #0.00
                                        if (numValue == Math.floor(numValue) && !Double.isInfinite(numValue)) {
                                            displayValue = String.valueOf((long) numValue);
                                        } else {
                                            displayValue = String.valueOf(value);
                                        }
                                    }
                                } else {
                                    String strValue = String.valueOf(value);
                                    // A value whose text is "null" is shown as an empty cell.
                                    displayValue = "null".equals(strValue) ? "" : strValue;
                                }
                            }

                            // 如果是时间格式，则按字段配置的格式显示
                            if (DateUtils.isIsoDateTime(displayValue)) {
                                displayValue = DateUtils.dateCustomFormat(displayValue, format);
                            }
                            dataList.add(displayValue);
                        }
                    }
                    // Only records with an SPDM key add an image entry. A missing img gives the
                    // text "null", which Gson parses to null, and setupSmartTable shows a null
                    // entry as an empty cell.
                    if (map.containsKey("SPDM")) {
                        String img = String.valueOf(map.get("img"));
                        ImgBean[] arr;
                        if (!TextUtils.isEmpty(img)) {
                            arr = gson.fromJson(img, ImgBean[].class);
                        } else {
                            arr = new ImgBean[0];
                        }
                        imgList.add(arr);
                    }
                    mTableDatas.add(dataList);
                }
            } else {

                if (page == 1) {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
                binding.smartTable.setLoadingMore(false);
                if (page > 1) {
                    binding.smartTable.setNoMoreData(true);
                    binding.tvNoMoreData.setVisibility(View.VISIBLE);
                    CustomFormsNoMoreFooterInset.sync(binding, true);
                }
            }
            // The image column is shown as soon as any record of any loaded page has added an
            // entry.
            setupSmartTable(imgList.size() > 0);
        }
        baseHideLoading();
    }

    @Override
    public void showTotalInfo(Map<String, Object> total) {
        if (total.size() > 0) {
            binding.tvCustomTotal.setVisibility(View.VISIBLE);
            List<Map<String, Object>> data = (List<Map<String, Object>>) total.get("data");
            //没有值了就显示没有了
            if (data != null && data.size() > 0) {
                this.total = new StringBuilder();
                for (Map<String, Object> map : data) {
                    for (CustomReportBean.DataBean.FieldsBean field : fields) {
                        String fieldCode = field.getZDDM();
                        if (map.containsKey(fieldCode)) {
                            String fieldName = field.getFDISPLYNAME();
                            Object fieldValue = map.get(fieldCode);
                            String fieldText = fieldValue != null ? String.valueOf(fieldValue) : "";

                            // 统一用 BigDecimal 输出不带科学计数法的字符串
                            if (fieldValue instanceof Number) {
                                // Numbers are printed through BigDecimal so no exponent appears: a
                                // Double of 1.0E7 becomes "10000000". Text that looks like it has
                                // an exponent is converted the same way and is kept as it is if it
                                // is not a number.
                                fieldText = new java.math.BigDecimal(fieldValue.toString()).toPlainString();
                            } else if (fieldText.matches(".*[eE][+-]?\\d+.*")) {
                                try {
                                    fieldText = new java.math.BigDecimal(fieldText).toPlainString();
                                } catch (Exception ignored) {
                                }
                            }


                            // 日期格式则格式化显示
                            if (NumberUtils.isValidDateFormat(fieldText)) {
                                fieldText = NumberUtils.formatDate(fieldText);
                            }
                            this.total.append(fieldName).append(":").append("<font color='red'>").append(fieldText).append("</font> ");
                        }
                    }
                }
                binding.tvCustomTotal.setText(Html.fromHtml(this.total.toString()));
            } else {
                binding.tvCustomTotal.setVisibility(View.GONE);
            }
        } else {
            binding.tvCustomTotal.setVisibility(View.GONE);
        }
    }


    /**
     * Keeps only the header row and assumes that row exists.
     */
    private void clearList() {
        ArrayList<String> titles = mTableDatas.get(0);
        mTableDatas.clear();
        mTableDatas.add(titles);
    }

    private String guid() {
        return randomHex4() + randomHex4() + randomHex4() + randomHex4() + randomHex4() + randomHex4() + randomHex4() + randomHex4();
    }

    private String randomHex4() {
        return Integer.toHexString((int) (Math.random() * 65536)).substring(1);
    }
}
