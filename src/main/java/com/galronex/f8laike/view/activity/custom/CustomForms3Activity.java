/*
 * Shows a configurable report as a scrollable SmartTable. The presenter first returns the report
 * definition to showCustomReport. From it the activity takes the filters, procedure parameters,
 * visible fields and drill-down links, and builds param as either an SQL condition or a
 * comma-separated procedure argument list. getInfo then requests pages of rows, and showReportInfo
 * formats them and appends them to mTableDatas, whose row 0 holds the header; setupSmartTable
 * rebuilds the whole table each time. Results from the filter screen rebuild param and reload from
 * page 1. Tapping a row opens another instance of this activity. State survives recreation through
 * the custom_* bundle keys written in onSaveInstanceState and read in onCreate.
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

public class CustomForms3Activity extends XDBaseActivity<ICustomFormsContract.View, CustomFormsPresenter> implements ICustomFormsContract.View {

    private ActivityCustomFormsBinding binding;
    /**
     * Row 0 holds the titles of the visible fields; each later row holds one record's formatted
     * values, in the order of the sorted fields.
     */
    private ArrayList<ArrayList<String>> mTableDatas;
    /**
     * Parsed from LK for each visible field, with 100 when LK is not an integer; setupSmartTable
     * reads it only for columns that have no matching visible field.
     */
    private ArrayList<Integer> columnWidths;
    /**
     * One-based page index. The scroll-bottom listener increments it, and a new filter result sets
     * it back to 1.
     */
    private int page=1;
    private int pageSize=20;
    /**
     * Set to the ZDDM of the first field after sortFields, so the rows are ordered by the leftmost
     * column.
     */
    private String orderby="";
    /**
     * Filled only for procedure reports, as "Re" followed by a dash-free UUID. getParamString
     * passes it as the argument whose XTBLLY is "2".
     */
    private String tablename="";
    /**
     * Either an AND-joined SQL condition or a comma-separated procedure argument list, depending
     * on whether main.getFPRO() is empty; sent with every page request.
     */
    String param="";
    private CustomReportBean.DataBean.MainBean main;
    private List<CustomReportBean.DataBean.ProcparamBean> procparam;
    private List<CustomReportBean.DataBean.FieldsBean> fields;
    private ArrayList<CustomReportBean.DataBean.FilterBean> filter=new ArrayList<>();
    /**
     * Selections shown by the query screen; sent there and replaced by whatever it returns.
     */
    private HashMap<String, List<CommonFilterEntity.EntitiesDTO>> showMap=new HashMap<>();
    private ActivityResultLauncher<Intent> launcher;
    private int mWidth=100;
    /**
     * Start position of the view and of the raw touch, recorded on ACTION_DOWN so each move is
     * applied relative to where the drag began.
     */
    private float initialX;
    private float initialY;
    private float initialTouchX;
    private float initialTouchY;
    private boolean isDragging = false;
    private int containerTop;
    private int containerBottom;
    private int containerLeft;
    private int containerRight;
    private int screenWidth;
    private int screenHeight;
    private int statusBarHeight=44;
    /**
     * Orientation toggle state flipped by ivScreenShu; saved so a recreated activity keeps it.
     */
    private boolean isScreen=false;
    private String fmid;

    /**
     * Drill-down links from the definition. It is filled only while empty, so a list restored from
     * the bundle is not doubled.
     */
    private ArrayList<CustomReportBean.DataBean.ReskiporderBean> reskiporder=new ArrayList<>();
    /**
     * HTML summary text; kept so onCreate can show it again after recreation.
     */
    private StringBuilder total;
    private ArrayList<CommonSelectedBean> ctList=new ArrayList<>();
    /**
     * Key/value conditions handed over by a parent report through CUSTOM_CT_CONDITION; they
     * override filter defaults in showCustomReport.
     */
    private ArrayList<CommonSelectedBean> ctConditionList;

    /**
     * One image array per row whose map has SPDM, appended in row order. setupSmartTable pairs
     * entry i with data row i.
     */
    private List<ImgBean[]> imgList=new ArrayList<>();
    @Override
    protected View getLayoutView() {
        binding=ActivityCustomFormsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState!=null){
            // The keys read here must match those written in onSaveInstanceState, or the restored
            // value is null.
            mTableDatas=(ArrayList<ArrayList<String>>) savedInstanceState.getSerializable("custom_content");
            columnWidths= (ArrayList<Integer>) savedInstanceState.getSerializable("custom_width");
            page=savedInstanceState.getInt("custom_page");
            isScreen=savedInstanceState.getBoolean("custom_screen");
            showMap=(HashMap<String, List<CommonFilterEntity.EntitiesDTO>>)savedInstanceState.getSerializable("custom_condition");
            filter=savedInstanceState.getParcelableArrayList("custom_filter");
            reskiporder=savedInstanceState.getParcelableArrayList("custom_ct");
            fields= (List<CustomReportBean.DataBean.FieldsBean>) savedInstanceState.getSerializable("custom_fields");
            total=(StringBuilder)savedInstanceState.getSerializable("custom_total");
            imgList=(List<ImgBean[]>)savedInstanceState.getSerializable("custom_photo");
            if(total!=null){
                binding.tvCustomTotal.setVisibility(View.VISIBLE);
                binding.tvCustomTotal.setText(Html.fromHtml(total.toString()));
            }
            // A size above 1 means at least one data row besides the header.
            if(mTableDatas!=null&&mTableDatas.size()>1){
                binding.tvNoData.setVisibility(View.GONE);
                LogUtils.i("\u6062\u590d\u6570\u636e"+mTableDatas.size());
                setupSmartTable(imgList!=null&&imgList.size()>0);
                // initTable is skipped when rows are restored, because showCustomReport builds the
                // table only while mTableDatas is null. This listener is therefore attached here
                // again.
                binding.smartTable.setOnScrollBottomListener(()->{
                    page++;
                    getInfo();
                });
            }
        }
    }


    // Opens the linked report for the clicked row, passing the collected conditions along.
    private void startActivityReski(int position) {
        // Builds one CommonSelectedBean per link. The key is SZGLGLQTJ cut before its second
        // underscore. The value comes either from the clicked row or from a filter default.
        if(reskiporder.size()>0){
            ctList.clear();
            for (CustomReportBean.DataBean.ReskiporderBean reskiporderBean : reskiporder) {
                String value=reskiporderBean.getGLGLQTJ();
                CommonSelectedBean bean=new CommonSelectedBean();
                String sKKey=reskiporderBean.getSZGLGLQTJ();
                // An empty GLGLQTJ means the value is taken from the clicked row's cell for field
                // FFELID.
                if(TextUtils.isEmpty(value)){
                    // Value comes from the clicked row's column matching FFELID
                    String ffelID=reskiporderBean.getFFELID();
                    bean.setKey(getBeforeSecondUnderscore(sKKey));
                    int index=0;
                    if(fields!=null){
                        // v counts only visible fields, so index is the column position in a table
                        // row. With visible A, hidden B and visible C, FFELID C gives index 1. The
                        // last match wins, and with no match index stays 0.
                        for(int k=0,v=0;k<fields.size();k++){
                            if(!"1".equals(fields.get(k).getFISVIEW())) continue;
                            String zddm=fields.get(k).getZDDM();
                            if(zddm.equals(ffelID)){
                                index=v;
                            }
                            v++;
                        }
                        if(mTableDatas!=null){
                            // position counts the header as row 0; the click listener passes
                            // row+1.
                            ArrayList<String> record=mTableDatas.get(position);
                            if(record.size()>index){
                                LogUtils.i("\u53d6\u503c===="+record.get(index));
                                bean.setValue(record.get(index));
                            }
                        }
                    }
                }else{
                    // Value comes from the current filter's default value
                    String key=getBeforeSecondUnderscore(sKKey);
                    bean.setKey(key);
                    if(filter!=null){
                        for (CustomReportBean.DataBean.FilterBean filterBean : filter) {
                            String zddm=filterBean.getZDDM();
                            if(zddm.equals(key)){
                                String mrz=filterBean.getMRZ();
                                if(!TextUtils.isEmpty(mrz)){
                                    // A value containing "@" is already a range and is passed
                                    // unchanged.
                                    if(mrz.contains("@")){
                                        bean.setValue(mrz);
                                    }else {
                                        // "date", "date+0" and "date-0" give today@today. "date+N"
                                        // ends at getDateAfterDays(extractNumber) and "date-N"
                                        // begins there, with today as the other end. Any other
                                        // value leaves the bean without a value.
                                        if (mrz.contains("date")) {
                                            if("date".equals(mrz)||"date+0".equals(mrz)||"date-0".equals(mrz)){
                                                String begin=DateUtils.getToday();
                                                String end=DateUtils.getToday();
                                                bean.setValue(begin+'@'+end);
                                            }else if(mrz.contains("+")){
                                                String begin=DateUtils.getToday();
                                                String end=DateUtils.getDateAfterDays(DateUtils.extractNumber(mrz));
                                                bean.setValue(begin+'@'+end);
                                            }else if(mrz.contains("-")){
                                                String begin=DateUtils.getDateAfterDays(DateUtils.extractNumber(mrz));
                                                String end=DateUtils.getToday();
                                                bean.setValue(begin+'@'+end);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ctList.add(bean);
            }
            // Only the first link's RESKIPORDERID picks the target report, split on "|" into title
            // at index 0 and fmid at index 2.
            String reskiorder=reskiporder.get(0).getRESKIPORDERID();
            // Format: title|...|fmid
            String[] strings = splitAndTrim(reskiorder);
            Intent intent = new Intent(this, CustomForms3Activity.class);
            // With fewer than three parts, the new activity starts with no fmid, title or
            // conditions.
            if(strings.length>2){
                intent.putExtra("custom_fmid", strings[2]);
                intent.putExtra("custom_title", strings[0]);
                LogUtils.i("\u7a7f\u900f\u4e0b\u4e00\u4e2a\u62a5\u8868"+strings[0]);
                intent.putParcelableArrayListExtra("CUSTOM_CT_CONDITION", ctList);
            }
            startActivity(intent);
        }
    }

    /**
     * Keeps text up to the second underscore. "A_B_C" gives "A_B", while "A_B" and "AB" come back
     * unchanged.
     */
    public String getBeforeSecondUnderscore(String text) {
        int firstIdx = text.indexOf('_');
        if (firstIdx == -1) {
            return text;
        }

        int startIdx = firstIdx + 1;
        int secondIdx = text.indexOf('_', startIdx);

        if (secondIdx != -1) {
            return text.substring(0, secondIdx);
        }
        return text;
    }

    /**
     * Splits on "|" and trims each part, so "T | x | 42" gives ["T","x","42"]. A null input gives
     * an empty array. String.split drops trailing empty parts.
     */
    public String[] splitAndTrim(String input) {
        if (input == null) {
            return new String[0];
        }
        String[] parts = input.split("\\|");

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
        // fmid selects the report definition and is also forwarded to the query screen.
        fmid=intent.getStringExtra("custom_fmid");
        ctConditionList=intent.getParcelableArrayListExtra("CUSTOM_CT_CONDITION");
        LogUtils.json(ctConditionList);
        setTitleName(title);
        setRightImg(R.mipmap.ic_nav_selection,ImageView.ScaleType.CENTER_INSIDE,view->{
            // Taps are ignored until the definition has set main, because main.getFPRO() is needed
            // below.
            if(main==null) return;
            Intent ntent=new Intent(getMContext(), CustomerQueryActivity.class);
            ntent.putParcelableArrayListExtra("custom_condition",filter);
            ntent.putExtra("custom_fmid",fmid);
            ntent.putExtra("custom_type",main.getFPRO());
            ntent.putExtra("custom_show_list",showMap);
            // Date format per field for date-type filters (XSZJ 3 or 7)
            HashMap<String, String> dateFormatMap = new HashMap<>();
            if (filter != null) {
                for (CustomReportBean.DataBean.FilterBean filterBean : filter) {
                    if ("3".equals(filterBean.getXSZJ()) || "7".equals(filterBean.getXSZJ())) {
                        String fieldKey = filterBean.getZDDM();
                        String dateFormat = filterBean.getGSXVALUE();
                        if (!TextUtils.isEmpty(fieldKey) && !TextUtils.isEmpty(dateFormat)) {
                            dateFormatMap.put(fieldKey, dateFormat);
                        }
                    }
                }
            }
            ntent.putExtra("custom_date_format_map", dateFormatMap);
            // launcher is assigned in initLauncher further down; this lambda reads it only when
            // tapped. The result is handled there.
            launcher.launch(ntent);
        });
        binding.ivScreenSwitch.setOnClickListener(v->{
            LogUtils.i("\u7ad6\u5c4f\u8bbe\u7f6e");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        });
        binding.ivScreenShu.setOnClickListener(v->{
            LogUtils.i("\u7ad6\u5c4f\u8bbe\u7f6e");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // isScreen decides the direction. Its value before the flip selects landscape when
            // false and portrait when true.
            if(!isScreen){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }else{
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                binding.topRightIv.setVisibility(View.VISIBLE);
            }
            isScreen=!isScreen;

        });
        // The top bar, status bar spacer, back button and toggle icon are set to match the
        // orientation in effect now.
        Configuration cfg = this.getResources().getConfiguration();
        if (cfg.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.topRightIv.setVisibility(View.VISIBLE);
            binding.statusBarView.setVisibility(View.VISIBLE);
            binding.ivScreenShu.setImageResource(R.mipmap.img_custom_heng);
            binding.titleBack.setVisibility(View.VISIBLE);
        }else if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.topRightIv.setVisibility(View.GONE);
            binding.ivScreenShu.setImageResource(R.mipmap.img_custom_shu);
            binding.statusBarView.setVisibility(View.GONE);
            binding.titleBack.setVisibility(View.GONE);
        }
        initTouch();
        // registerForActivityResult has to be called before the activity is started, so the
        // registration stays in this setup path and not in a click handler.
        initLauncher();
        // The definition request comes last. Its callback needs the launcher, listeners and fmid
        // prepared above.
        mPresenter.getCustomReport(fmid);
    }

    // Lets the orientation button be dragged around; a touch without dragging counts as a click.
    private void initTouch() {
        // Bounds are in pixels from the display metrics and are read once, so they reflect the
        // orientation at setup time.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        LogUtils.i(screenWidth+"===="+screenHeight);
        binding.ivScreenShu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    // Consuming ACTION_DOWN is required to receive the following MOVE and UP
                    // events.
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
                        // Movement above 10 px on either axis turns the gesture into a drag.
                        // Smaller movements still move the view but count as a tap.
                        if (Math.abs(deltaX) > 10 || Math.abs(deltaY) > 10) {
                            isDragging = true;
                        }
                        float newX = initialX + deltaX;
                        float newY = initialY + deltaY;

                        // Keep the button inside the screen
                        if (newX < 0) {
                            newX = 0;
                        } else if (newX + v.getWidth() > screenWidth) {
                            newX = screenWidth - v.getWidth();
                        }

                        if (newY < 0) {
                            newY = 0;
                        } else if (newY + v.getHeight()+v.getHeight() > screenHeight) {
                            newY = screenHeight - v.getHeight()-v.getHeight();
                        }
                        LogUtils.i(newY+"====="+(screenHeight-v.getHeight())+"=="+(v.getHeight()));

                        v.setX(newX);
                        v.setY(newY);
                        return true;

                    case MotionEvent.ACTION_UP:
                        // Only a gesture that never passed the drag threshold fires the click
                        // listener, so dragging does not toggle the orientation.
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each key written here is read back in onCreate. Adding a piece of state needs both
        // sides.
        outState.putSerializable("custom_content",mTableDatas);
        outState.putInt("custom_page",page);
        outState.putBoolean("custom_screen",isScreen);
        outState.putSerializable("custom_condition",showMap);
        outState.putParcelableArrayList("custom_filter",filter);
        outState.putParcelableArrayList("custom_ct",reskiporder);
        outState.putSerializable("custom_width",columnWidths);
        outState.putSerializable("custom_fields",(Serializable)fields);
        outState.putSerializable("custom_total",total);
        outState.putSerializable("custom_photo",(Serializable)imgList);
    }

    private void getInfo(){
        UserInfoEntity userInfo = UserManager.getUserInfo();
        // Stays empty when no user or entity is available, and the request is still sent.
        String staffCode="";
        if (userInfo!=null) {
            UserInfoEntity.EntityDTO entity = userInfo.getEntity();
            if(entity!=null){
                staffCode=entity.getStaffCode();
            }
        }
        // Needs main, so it relies on showCustomReport having stored the definition first.
        mPresenter.getReportInfo(main.getFMID(),tablename,param,orderby,page+"",pageSize+"",staffCode);
    }
    @Override
    public CustomFormsPresenter initPresenter() {
        return new CustomFormsPresenter();
    }

    private void initLauncher(){
        launcher=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                // Only result code 200 with data is treated as a new filter choice; anything else
                // leaves the table unchanged.
                if (resultCode == 200) {
                    if (data != null) {
                        // param is cleared and rebuilt from the returned filters with the same
                        // rules as in showCustomReport.
                        param="";
                        filter = data.getParcelableArrayListExtra("custom_condition");
                        showMap = (HashMap<String, List<CommonFilterEntity.EntitiesDTO>>) data.getSerializableExtra("custom_show_list");
                        // Plain SQL condition when no procedure is set, else procedure arguments
                        if (TextUtils.isEmpty(main.getFPRO())) {
                            for (CustomReportBean.DataBean.FilterBean entity : filter) {
                                String value = getParamStringSql(entity);
                                if (!param.isEmpty() && !TextUtils.isEmpty(value)) {
                                    param += " AND ";
                                }
                                if (!TextUtils.isEmpty(value)) {
                                    param += value;
                                }
                            }
                        } else {
                            // procparam is already sorted by FGRIDVIEWORDER, so the arguments keep
                            // their positional order.
                            for (CustomReportBean.DataBean.ProcparamBean bean : procparam) {
                                String value = getParamString(bean, filter, tablename);
                                if (!param.isEmpty()) {
                                    param += ",";
                                }
                                param = param + value;
                            }
                        }
                        // Keep only the header row and reload from the first page
                        if(mTableDatas.size()>0){
                            ArrayList<String> title = mTableDatas.get(0);
                            mTableDatas.clear();
                            mTableDatas.add(title);
                            imgList.clear();
                            page=1;
                            getInfo();
                        }
                    }
                }
            }
        });

    }

    /**
     * Creates the header row and widths from fields whose FISVIEW is "1", in the already sorted
     * order.
     */
    private void initTable(List<CustomReportBean.DataBean.FieldsBean> fields) {
        mTableDatas = new ArrayList<>();
        ArrayList<String> titleRow = new ArrayList<>();
        columnWidths = new ArrayList<>();
        for (CustomReportBean.DataBean.FieldsBean bean : fields) {
            if ("1".equals(bean.getFISVIEW())) {
                titleRow.add(bean.getFDISPLYNAME());
                try {
                    int width = Integer.parseInt(bean.getLK());
                    columnWidths.add(width);
                } catch (NumberFormatException e) {
                    columnWidths.add(100);
                }
            }
        }

        // The first row holds the column titles
        mTableDatas.add(titleRow);
        binding.smartTable.setOnScrollBottomListener(() -> {
            page++;
            getInfo();
        });
        setupSmartTable(false);
        // The no-data view stays visible until showReportInfo receives rows.
        binding.tvNoData.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the whole table from mTableDatas after every page, so all loaded rows are redrawn
     * each time.
     */
    private void setupSmartTable(boolean showImg) {
        if (mTableDatas == null || mTableDatas.isEmpty()) return;

        ArrayList<String> headerRow = mTableDatas.get(0);
        int originalColumnCount = headerRow.size();
        if (originalColumnCount == 0) return;

        // An extra leading column holds the image when images are shown
        int columnCount = originalColumnCount + (showImg ? 1 : 0);
        int rowCount = mTableDatas.size() - 1;

        // Column-major: tableData[column][row]
        String[][] tableData = new String[columnCount][rowCount];
        if (showImg) {
            for (int i = 0; i < rowCount; i++) {
                ImgBean[] imageArr = null;
                // imgList may be shorter than the row count. Rows without an entry, or with an
                // empty or null array, get "".
                if (i < imgList.size()) {
                    imageArr = imgList.get(i);
                }
                tableData[0][i] = (imageArr != null && imageArr.length > 0 && imageArr[0] != null)
                        ? imageArr[0].getSmall_img() : "";
            }
        }

        for (int i = 0; i < originalColumnCount; i++) {
            for (int j = 0; j < rowCount; j++) {
                ArrayList<String> row = mTableDatas.get(j + 1);
                // Short rows are padded with "". The cell at mTableDatas row 2, column 0 lands in
                // tableData[1][1] when images are shown.
                tableData[i + (showImg ? 1 : 0)][j] = i < row.size() ? row.get(i) : "";
            }
        }


        String[] columnTitles;
        if (showImg) {
            columnTitles = new String[columnCount];
            columnTitles[0] = "\u56fe\u7247";
            for (int i = 0; i < originalColumnCount; i++) {
                columnTitles[i + 1] = headerRow.get(i);
            }
        } else {
            columnTitles = headerRow.toArray(new String[0]);
        }

        ArrayTableData arrayTableData = ArrayTableData.create("", columnTitles, tableData, new TextDrawFormat());

        if (showImg) {
            Column imageCol = (Column) arrayTableData.getArrayColumns().get(0);
            // Image cells are drawn from URLs at 38x30 dp. The column is fixed so it stays visible
            // while scrolling sideways.
            UrlBitmapDrawFormat urlBitmapFormat = new UrlBitmapDrawFormat(this, ConvertUtils.dp2px(38), ConvertUtils.dp2px(30));
            urlBitmapFormat.setTableView(binding.smartTable);
            imageCol.setDrawFormat(urlBitmapFormat);
            imageCol.setFixed(true);
            imageCol.setMinWidth(ConvertUtils.dp2px(38));
        }

        // Rebuilt with the same FISVIEW filter used for the header, so index i lines up with
        // column i after the image offset.
        List<CustomReportBean.DataBean.FieldsBean> filteredFields = new ArrayList<>();
        if (fields != null) {
            for (CustomReportBean.DataBean.FieldsBean f : fields) {
                if ("1".equals(f.getFISVIEW())) {
                    filteredFields.add(f);
                }
            }
        }

        // Apply fixed flag and width of each visible field to its column
        List<Column> arrayColumns = arrayTableData.getArrayColumns();
        int startIndex = showImg ? 1 : 0;
        for (int i = startIndex; i < arrayColumns.size(); i++) {
            Column<?> col = arrayColumns.get(i);
            int adjustedIndex = i - startIndex;

            // The LK width is applied in dp, with 100 dp when LK is not an integer. columnWidths
            // is a fallback used only when no visible field exists at that index.
            if (adjustedIndex < filteredFields.size()) {
                CustomReportBean.DataBean.FieldsBean f = filteredFields.get(adjustedIndex);
                if ("1".equals(f.getISFIXED())) {
                    col.setFixed(true);
                }
                try {
                    int width = Integer.parseInt(f.getLK());
                    col.setMinWidth(ConvertUtils.dp2px(width));
                } catch (NumberFormatException e) {
                    col.setMinWidth(ConvertUtils.dp2px(100));
                }
            } else if (columnWidths != null && adjustedIndex < columnWidths.size()) {
                col.setMinWidth(ConvertUtils.dp2px(columnWidths.get(adjustedIndex)));
            }
        }

        arrayTableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {
                LogUtils.i("===\u8df3\u8f6c==" + row);
                if (reskiporder != null && !reskiporder.isEmpty()) {
                    // The table's row is zero-based over data rows only, so +1 skips the header
                    // row of mTableDatas.
                    startActivityReski(row + 1);
                }
            }
        });

        FontStyle headerStyle = new FontStyle(this, 12, ContextCompat.getColor(this, R.color.charts_nomal_text_color));
        FontStyle contentStyle = new FontStyle(this, 12, ContextCompat.getColor(this, R.color.charts_nomal_text_color));

        binding.smartTable.getConfig()
                .setShowTableTitle(false)
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setColumnTitleStyle(headerStyle)
                .setContentStyle(contentStyle)
                .setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(this, R.color.table_header)))
                .setColumnTitleVerticalPadding(ConvertUtils.dp2px(4))
                .setHorizontalPadding(ConvertUtils.dp2px(4))
                .setVerticalPadding(ConvertUtils.dp2px(4))
                .setMinTitleHeight(ConvertUtils.dp2px(32));

        arrayTableData.setMinHeight(ConvertUtils.dp2px(28));
        binding.smartTable.setTableData(arrayTableData);
        // Clears the loading-more state left by the scroll-bottom request.
        binding.smartTable.setLoadingMore(false);
    }

    @Override
    public void showCustomReport(CustomReportBean data) {
        if(data!=null){
            CustomReportBean.DataBean dataBean = data.getData();
            // A response without data shows its message and the empty view and stops here.
            if(dataBean==null){
                ToastUtils.showLong(data.getMessage());
                showErrorType(0);
                return;
            }
            main=dataBean.getMain();
            procparam=dataBean.getProcparam();
            // reskiporder and filter are filled only while empty. Lists restored from the bundle,
            // which hold the user's choices, are not overwritten.
            if(reskiporder!=null&&reskiporder.size()==0){
                reskiporder.addAll(dataBean.getReskiporder());
            }

            List<CustomReportBean.DataBean.FilterBean> filters=dataBean.getFilter();
            if(filter!=null&&filter.size()==0){
                filter.addAll(filters);
                // Conditions passed from the parent report override the defaults
                if(ctConditionList!=null){
                    for (CustomReportBean.DataBean.FilterBean bean : filter) {
                        String settingKey=bean.getZDDM();
                        for (CommonSelectedBean commonSelectedBean : ctConditionList) {
                            String ctKey=commonSelectedBean.getKey();
                            if(ctKey.equals(settingKey)){
                                bean.setMRZ(commonSelectedBean.getValue());
                            }
                        }
                    }
                }
            }
            fields=dataBean.getFields();
            // Without a procedure, non-empty filter values are joined with AND. Filters A="x",
            // B="" and C="5@9" give "A = 'x' AND C BETWEEN '5' AND '9'".
            if (TextUtils.isEmpty(main.getFPRO())) {
                for (CustomReportBean.DataBean.FilterBean entity : filter) {
                    String value = getParamStringSql(entity);
                    if (!param.isEmpty() && !TextUtils.isEmpty(value)) {
                        param += " AND ";
                    }
                    if (!TextUtils.isEmpty(value)) {
                        param += value;
                    }
                }
                LogUtils.i("\u62fc\u63a5\u7684sql\u6761\u4ef6===" + param);
            } else {
                // A fresh table name is made on every definition load.
                tablename = "Re" + UUID.randomUUID().toString().replace("-", "");
                sortProcparam(procparam);
                if (procparam.size() > 1) {
                    CustomReportBean.DataBean.ProcparamBean bean = procparam.get(1);
                    LogUtils.i(bean.getCS() + "==\u6765\u6e90\u7c7b\u578b==" + bean.getLYLX());
                }
                LogUtils.json(procparam);
                // Every parameter adds one argument, even an empty '', so positions stay fixed;
                // for example "'acct','Re…',''".
                for (CustomReportBean.DataBean.ProcparamBean reportBean : procparam) {
                    String value = getParamString(reportBean, filter, tablename);
                    if (!param.isEmpty()) {
                        param += ",";
                    }
                    param = param + value;
                }
                LogUtils.i("\u62fc\u63a5\u7684\u5b58\u50a8\u6761\u4ef6===" + param);
            }
            // Sorting puts fixed fields first. The first sorted field becomes the sort column, and
            // the header is built only when no rows exist yet.
            sortFields(fields);
            if (fields.size() > 0) {
                orderby = fields.get(0).getZDDM();
                if (mTableDatas == null) {
                    initTable(fields);
                }
            } else {
                showErrorType(0);
            }
            // Requests the first page unless restored data rows are already present.
            if (mTableDatas == null || mTableDatas.size() <= 1) getInfo();
        }
    }


    // Builds an SQL condition from a filter's default value
    private String getParamStringSql(CustomReportBean.DataBean.FilterBean bean) {
        // Returns "" for an empty MRZ. A value containing "IN (...)" is used verbatim. "a@b"
        // becomes key BETWEEN 'a' AND 'b', and anything else becomes key = 'value'.
        StringBuilder builder = new StringBuilder();
        String key = bean.getZDDM();
        String MRZ = bean.getMRZ();
        if (TextUtils.isEmpty(MRZ)) return "";
        if (!extractWithRegex(MRZ).isEmpty()) {
            builder.append(MRZ);
        } else if (MRZ.contains("@")) {
            String[] split = MRZ.split("@", -1);
            LogUtils.i(split[0] + "===" + split[1]);
            // An open range such as "@9" or "5@" adds no condition.
            if (TextUtils.isEmpty(split[0]) || TextUtils.isEmpty(split[1])) {

            } else {
                builder.append(key);
                builder.append(" BETWEEN '");
                // Single quotes are doubled, so a value a'b becomes 'a''b' inside the literal.
                builder.append(split[0].replace("'", "''"));
                builder.append("' AND '");
                builder.append(split[1].replace("'", "''"));
                builder.append("'");
            }
        } else {
            builder.append(key);
            builder.append(" = '");
            builder.append(MRZ.replace("'", "''"));
            builder.append("'");
        }
        return builder.toString();
    }

    public void sortProcparam(List<CustomReportBean.DataBean.ProcparamBean> items) {
        // FGRIDVIEWORDER must parse as an int for every parameter; otherwise parseInt throws
        // during the sort.
        Collections.sort(items, new Comparator<CustomReportBean.DataBean.ProcparamBean>() {
            @Override
            public int compare(CustomReportBean.DataBean.ProcparamBean customEntity, CustomReportBean.DataBean.ProcparamBean t1) {
                return Integer.compare(Integer.parseInt(customEntity.getFGRIDVIEWORDER()), Integer.parseInt(t1.getFGRIDVIEWORDER()));
            }
        });
    }

    // Fixed fields first, then by display order
    public void sortFields(List<CustomReportBean.DataBean.FieldsBean> items) {
        // Two fixed fields, or two non-fixed ones, compare by numeric FGRIDVIEWORDER. Fixed 5,
        // plain 1 and fixed 2 sort as fixed 2, fixed 5, plain 1.
        Collections.sort(items, new Comparator<CustomReportBean.DataBean.FieldsBean>() {
            @Override
            public int compare(CustomReportBean.DataBean.FieldsBean customEntity, CustomReportBean.DataBean.FieldsBean t1) {
                boolean b1 = "1".equals(customEntity.getISFIXED());
                boolean b2 = "1".equals(t1.getISFIXED());
                if (b1 != b2) {
                    return b1 ? -1 : 1;
                }
                return Integer.compare(Integer.parseInt(customEntity.getFGRIDVIEWORDER()), Integer.parseInt(t1.getFGRIDVIEWORDER()));
            }
        });
    }


    // Builds one stored-procedure argument
    private String getParamString(CustomReportBean.DataBean.ProcparamBean bean, List<CustomReportBean.DataBean.FilterBean> beanList, String tableName) {
        // Returns one quoted argument. LYLX "1" takes a system value, "2" takes the default of the
        // filter named by SJQLY, and any other source gives '0'.
        StringBuilder builder = new StringBuilder();
        if ("1".equals(bean.getLYLX())) {
            // XTBLLY "1" passes the ERP account and "2" passes the generated table name. Other
            // values pass an empty string.
            switch (bean.getXTBLLY()) {
                case "1":
                    builder.append("'");
                    builder.append(UserManager.getERPAccount());
                    builder.append("'");
                    break;
                case "2":
                    builder.append("'");
                    builder.append(tableName);
                    builder.append("'");
                    break;
                default:
                    builder.append("''");
            }
        } else if ("2".equals(bean.getLYLX())) {
            CustomReportBean.DataBean.FilterBean beans = null;
            // Finds the first filter whose ZDDM equals SJQLY. Without one, the argument is ''.
            for (CustomReportBean.DataBean.FilterBean be : beanList) {
                if (be.getZDDM().equals(bean.getSJQLY())) {
                    beans = be;
                    break;
                }
            }
            if (beans != null) {
                String MRZ = beans.getMRZ();
                if (!TextUtils.isEmpty(MRZ)) {
                    // IsStarTime "S" takes the part before "@" and "E" the part after it. The -1
                    // limit keeps an empty end part, so "5@" gives "".
                    switch (bean.getIsStarTime()) {
                        case "S":
                            if (MRZ.contains("@")) {
                                MRZ = MRZ.split("@")[0];
                            }
                            break;
                        case "E":
                            if (MRZ.contains("@")) {
                                MRZ = MRZ.split("@", -1)[1];
                            }
                            break;
                    }
                }
                if (!TextUtils.isEmpty(MRZ)) {
                    // One fixed value is mapped to an empty argument. Quote doubling is skipped
                    // for values holding an IN expression.
                    if ("\u5168\u90e8".equals(MRZ)) {
                        MRZ = "";
                    } else if (extractWithRegex(MRZ).isEmpty()) {
                        MRZ = MRZ.replace("'", "''");
                    }
                    switch (bean.getTJQLY()) {
                        case "1":
                            // With TJQLY "1", an IN expression is reduced to its list contents.
                            if (MRZ.contains("IN")) {
                                MRZ = extractWithRegex(MRZ);
                            }
                            break;
                        case "2":
                            if (!"1".equals(beans.getGLSJLX()) ||
                                    !"inputappend".equals(beans.getXSZJ())
                                    ) {
                                // With TJQLY "2", a plain value is wrapped as an IN expression.
                                // Key K and value a give "K IN (''a'')". The exception is a filter
                                // with GLSJLX "1" and XSZJ "inputappend", which keeps the plain
                                // value.
                                if (extractWithRegex(MRZ).isEmpty()) {
                                    MRZ = beans.getZDDM() + " IN (''" + MRZ.replace("'", "''") + "'')";
                                }
                            }
                            break;
                    }
                }
                // If processing left nothing, the raw MRZ is used again. The fixed value or an
                // empty one gives ''; otherwise quotes are doubled.
                if (TextUtils.isEmpty(MRZ)) {
                    MRZ = beans.getMRZ();
                    if ("\u5168\u90e8".equals(MRZ) || TextUtils.isEmpty(MRZ))
                        MRZ = "";
                    else MRZ = MRZ.replace("'", "''");

                }

                if (builder.length() > 0) builder.append(",");
                builder.append("'");
                builder.append(MRZ);
                builder.append("'");
            } else {
                if (builder.length() > 0) builder.append(",");
                builder.append("''");
            }
        } else {
            if (builder.length() > 0) builder.append(",");
            builder.append("'0'");
        }
        return builder.toString();
    }

    // Returns the content inside "IN (...)"
    public String extractWithRegex(String str) {
        // Captures the text between "IN (" and the first ")". "X IN ( 'a','b' )" gives "'a','b'".
        // An empty result is used elsewhere to mean "not an IN expression".
        String regex = "IN\\s*\\(([^)]+)\\)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);

        if (matcher.find()) {
            return matcher.group(1).trim();
        }
        return "";
    }

    @Override
    public void showReportInfo(Map<String, Object> data) {
        if (data != null) {
            binding.tvNoData.setVisibility(View.GONE);

            Gson sg = new Gson();
            // "data" holds one map per row, keyed by field code.
            List<Map<String, Object>> data1 = (List<Map<String, Object>>) data.get("data");
            if (data1 != null && data1.size() > 0) {
                for (Map<String, Object> map : data1) {
                    ArrayList<String> mData = new ArrayList<>();
                    // Walking the sorted fields keeps cells in header order. A visible field
                    // missing from the map adds no cell to that row.
                    for (CustomReportBean.DataBean.FieldsBean bean : fields) {
                        String keyName = bean.getZDDM();
                        if (map.containsKey(keyName) && ("1").equals(bean.getFISVIEW())) {
                            String xsgs = bean.getXSGSVALUE();
                            Object value = map.get(keyName);
                            String valueStr = "";
                            if (value != null) {
                                if (value instanceof Double) {
                                    double d = (Double) value;
                                    // XSGSVALUE "#0.00" and "#0" choose NumberUtils formats.
                                    // Otherwise whole numbers drop the fraction, so 12.0 gives
                                    // "12" while 12.5 stays "12.5".
                                    if ("#0.00".equals(xsgs)) {
                                        valueStr = NumberUtils.format2(d);
                                    } else if ("#0".equals(xsgs)) {
                                        valueStr = NumberUtils.fromat3(d);
                                    } else {
                                        if (d == Math.floor(d) && !Double.isInfinite(d)) {
                                            valueStr = String.valueOf((long) d);
                                        } else {
                                            valueStr = String.valueOf(value);
                                        }
                                    }
                                } else if (value instanceof java.math.BigDecimal) {
                                    double d = ((java.math.BigDecimal) value).doubleValue();
                                    if ("#0.00".equals(xsgs)) {
                                        valueStr = NumberUtils.format2(d);
                                    } else if ("#0".equals(xsgs)) {
                                        valueStr = NumberUtils.fromat3(d);
                                    } else {
                                        if (d == Math.floor(d) && !Double.isInfinite(d)) {
                                            valueStr = String.valueOf((long) d);
                                        } else {
                                            valueStr = String.valueOf(value);
                                        }
                                    }
                                } else {
                                    valueStr = String.valueOf(value);
                                    // The text "null" is shown as an empty cell.
                                    if ("null".equals(valueStr)) valueStr = "";
                                }
                            }
                            // ISO date-time strings are reformatted with the field's XSGSVALUE
                            // pattern.
                            if (DateUtils.isIsoDateTime(valueStr)) {
                                valueStr = DateUtils.dateCustomFormat(valueStr, xsgs);
                            }
                            mData.add(valueStr);
                        }
                    }
                    // Rows with a product code carry images
                    if (map.containsKey("SPDM")) {
                        // The img value is parsed as a JSON array of ImgBean. String.valueOf turns
                        // a missing value into "null", which is not empty and is also passed to
                        // Gson.
                        String imgValue = String.valueOf(map.get("img"));
                        ImgBean[] imgArr=new ImgBean[]{};
                        if(!TextUtils.isEmpty(imgValue)){
                            imgArr = sg.fromJson(imgValue, ImgBean[].class);
                        }
                        imgList.add(imgArr);
                    }
                    mTableDatas.add(mData);
                }
            } else {
                // An empty first page shows the no-data view. An empty later page marks the end of
                // the data and shows the no-more footer.
                if (this.page == 1) {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
                binding.smartTable.setLoadingMore(false);
                if (this.page > 1) {
                    binding.smartTable.setNoMoreData(true);
                    binding.tvNoMoreData.setVisibility(View.VISIBLE);
                    CustomFormsNoMoreFooterInset.sync(binding, true);
                }
            }
            // The image column appears once any image entry has been collected.
            setupSmartTable(imgList.size()>0);
        }
        // Loading is hidden even when data is null.
        baseHideLoading();
    }

    @Override
    public void showTotalInfo(Map<String, Object> data) {
        // Builds an HTML line of "Name:value " pairs, with each value in red, for every field
        // present in each map. An empty response hides the line.
        if (data.size() > 0) {
            binding.tvCustomTotal.setVisibility(View.VISIBLE);
            List<Map<String, Object>> data1 = (List<Map<String, Object>>) data.get("data");
            if (data1 != null && data1.size() > 0) {
                total = new StringBuilder();
                for (Map<String, Object> map : data1) {
                    for (CustomReportBean.DataBean.FieldsBean bean : fields) {
                        String value = bean.getZDDM();
                        if (map.containsKey(value)) {
                            String name = bean.getFDISPLYNAME();
                            Object obj = map.get(value);
                            String valueStr = obj != null ? String.valueOf(obj) : "";
                            // Avoid scientific notation
                            if (obj instanceof Number) {
                                // BigDecimal.toPlainString avoids scientific notation, so 1.0E7
                                // becomes "10000000". Strings that look like exponent notation are
                                // converted the same way when they parse.
                                valueStr = new java.math.BigDecimal(obj.toString()).toPlainString();
                            } else if (valueStr.matches(".*[eE][+-]?\\d+.*")) {
                                try {
                                    valueStr = new java.math.BigDecimal(valueStr).toPlainString();
                                } catch (Exception ignore) {}
                            }
                            // Values in a date format NumberUtils recognises are reformatted
                            // before they are added.
                            if (NumberUtils.isValidDateFormat(valueStr)) {
                                valueStr = NumberUtils.formatDate(valueStr);
                            }
                            total.append(name).append(":").append("<font color='red'>").append(valueStr).append("</font>").append(" ");
                        }
                    }
                }
                binding.tvCustomTotal.setText(Html.fromHtml(total.toString()));
            }else{
                binding.tvCustomTotal.setVisibility(View.GONE);
            }
        }else{
            binding.tvCustomTotal.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCustomCondition(Map<String, Object> data) {

    }

    @Override
    public void showCustomBelow(CustomConditionBelowBean bean, String position, String value) {

    }

    @Override
    public void showCustomBelowSingle(CustomConditionBelowBean bean, String position, String searchName) {

    }

    @Override
    public void showCustomFilter(CustomFilterBean data) {

    }

    @Override
    public void showToast(String msg) {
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
        // The no-more state is applied to the table, the footer text and
        // CustomFormsNoMoreFooterInset together; resetDataNo undoes all three.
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
        // Every error type gets the same treatment. The table container is hidden, the empty view
        // is shown, and any loading-more state is cleared.
        binding.flContainerLayout.setVisibility(View.GONE);
        binding.llEmpty.setVisibility(View.VISIBLE);
        refreshDataFinish();
    }

    private void clearList() {
        // Needs at least the header row in mTableDatas; keeps it and drops the data rows.
        ArrayList<String> titleRow = mTableDatas.get(0);
        mTableDatas.clear();
        mTableDatas.add(titleRow);
    }

    private String guid() {
        // Joins eight randomHex4 results. The output length varies with the random values.
        return (randomHex4() + randomHex4()
                + randomHex4() + randomHex4()
                + randomHex4() + randomHex4()
                + randomHex4() + randomHex4());
    }

    private String randomHex4() {
        // Converts a value in 0..65535 to hex and drops its first character. 4660 gives "1234" and
        // returns "234", and 5 gives "5" and returns "".
        return Integer.toHexString((int) (Math.random() * 65536.0)).substring(1);
    }
}
