/*
 * Shows one day as a SmartTable grid, with one row per distinct bjmc value and one column per
 * distinct HH:mm time taken from rq_s. loadData and setRefreshFragment call getBjData. getBjData
 * turns type into a start and end date, fetches BjLookBean data through NetworkUtils for the
 * user's shop, and passes a non-empty result to initTable2. initTable2 fills the cells and sets up
 * custom drawing, reading colors, fonts and dp sizes through the host SYPackageRecordActivity
 * captured in onAttach. The refresh and load-more callbacks only reset index and call getList.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.cyvotor.library.base.XDBaseFragment;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.data.format.sequence.ISequenceFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.ArrayTableData;
import com.bin.david.form.utils.DensityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.FragmentBjLookDetailBinding;
import com.galronex.f8laike.entity.StoreXiaoLiangMingXiEntity;
import com.galronex.f8laike.entity.bean.BjLookBean;
import com.galronex.f8laike.entity.bean.CellInfoDataBean;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYPackageRecordActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class PackageLookDetailFragment extends XDBaseFragment implements OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {


    int index;

    String type;
    String customerCode;

    List<StoreXiaoLiangMingXiEntity.EntitiesBean> list = new ArrayList<>();
    private FragmentBjLookDetailBinding binding;
    private SmartTable<CellInfoDataBean> table;
    /**
     * Set in onAttach. initTable2 and its draw callbacks read colors, dimensions and resources
     * through it, so the host must be a SYPackageRecordActivity whenever a table is built.
     */
    private SYPackageRecordActivity activity;

    @Override
    public int getLayoutId() {
        // Supplies no resource id; the view is inflated in getLayoutView through view binding and
        // kept in binding.
        return 0;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SYPackageRecordActivity) {
            this.activity = (SYPackageRecordActivity) context;
        }
    }

    @Override
    public Object initPresenter() {
        // No presenter: getBjData fetches data directly through NetworkUtils.
        return null;
    }


    public static Fragment newInstance(String type) {
        Fragment fragment = new PackageLookDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentBjLookDetailBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        type = getArguments().getString("type");
        // newInstance puts only "type" into the arguments, so this is null unless the caller adds
        // "customerCode" itself.
        customerCode = getArguments().getString("customerCode");
    }

    private void initTable2(List<BjLookBean.DataBean> list) {
        table = getRootView().findViewById(R.id.table_bj);

        // LinkedHashSet drops duplicate bjmc values and keeps first-seen order, so rows follow
        // response order. Entries with an empty bjmc get no row.
        LinkedHashSet<String> bjSet = new LinkedHashSet<>();
        for (BjLookBean.DataBean bean : list) {
            if (!TextUtils.isEmpty(bean.getBjmc())) {
                bjSet.add(bean.getBjmc());
            }
        }

        String[] bjNames = bjSet.toArray(new String[0]);
        int rows = bjNames.length;

        Map<String, Integer> row = new HashMap<>();
        for (int i = 0; i < bjNames.length; i++) {
            row.put(bjNames[i], i);
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat hhmmFormat = new SimpleDateFormat("HH:mm");

        // TreeSet sorts the HH:mm labels as strings, which for zero-padded 24-hour times is also
        // time order, e.g. "09:30" before "14:00". Only hour and minute are kept, so entries at
        // the same minute on different dates share a column. Beans with an empty bjmc still add
        // their time here, so a column can hold no filled cell.
        TreeSet<String> timeSetTmp = new TreeSet<>();
        for (BjLookBean.DataBean bean : list) {
            String rqS = bean.getRq_s();
            if (TextUtils.isEmpty(rqS)) continue;
            try {
                java.util.Date dt = sdf.parse(rqS);
                String label = hhmmFormat.format(dt);
                timeSetTmp.add(label);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        String[] timeSlots = timeSetTmp.toArray(new String[0]);
        int cols = timeSlots.length;

        Map<String, Map<String, BjLookBean.DataBean>> map = new HashMap<>();
        for (BjLookBean.DataBean dataBean : list) {
            String bjName = dataBean.getBjmc();
            String rqS = dataBean.getRq_s();
            if (TextUtils.isEmpty(bjName) || TextUtils.isEmpty(rqS)) continue;
            try {
                java.util.Date dt = sdf.parse(rqS);
                String hhmm = hhmmFormat.format(dt);

                Map<String, BjLookBean.DataBean> timeMap = map.get(bjName);
                if (timeMap == null) {
                    timeMap = new HashMap<>();
                    map.put(bjName, timeMap);
                }
                // Keeps one bean per name and minute: a later bean with the same bjmc and HH:mm
                // replaces the earlier one.
                timeMap.put(hhmm, dataBean);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Every cell first gets a no-arg CellInfoDataBean. Only matched cells are replaced with
        // one built with hasData true, which draw paints green.
        CellInfoDataBean[][] dataA = new CellInfoDataBean[rows][cols];

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                dataA[i][j] = new CellInfoDataBean();
            }
        }

        for (Map.Entry<String, Map<String, BjLookBean.DataBean>> it : map.entrySet()) {
            String bjName = it.getKey();

            Integer rowIndex = row.get(bjName);
            if (rowIndex == null) continue;

            for (Map.Entry<String, BjLookBean.DataBean> it2 : it.getValue().entrySet()) {
                String hhmm = it2.getKey();
                BjLookBean.DataBean dataBean = it2.getValue();

                int colIndex = -1;
                // Linear search for the column. hhmm comes from the same formatter as the
                // timeSlots labels, so a parsed time finds its label.
                for (int c = 0; c < timeSlots.length; c++) {
                    if (timeSlots[c].equals(hhmm)) {
                        colIndex = c;
                        break;
                    }
                }
                if (colIndex == -1) continue;


                dataA[rowIndex][colIndex] = new CellInfoDataBean(
                        dataBean.getMc(),
                        dataBean.getSj(),
                        dataBean.getYdsl() == null ? "" : dataBean.getYdsl(),
                        true
                );
            }
        }

        final FontStyle fontStyle = new FontStyle(activity, 12, ContextCompat.getColor(activity, R.color.black));

        // dataA is indexed [bjmc][time]. After transposing, the outer index runs over time slots,
        // one per timeSlots entry, and each inner array holds one cell per bjmc row.
        CellInfoDataBean[][] transposedA = transpose(dataA);

        // Decoded once here and reused by every cell that draws a ydsl value.
        Bitmap iconYdsl = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.img_bj_look_num);
        ArrayTableData<CellInfoDataBean> tableData = ArrayTableData.create("日程表", timeSlots, transposedA, new IDrawFormat<CellInfoDataBean>() {
            @Override
            public int measureWidth(Column<CellInfoDataBean> column, int position, TableConfig config) {
                // Every cell uses a fixed size of 96dp by 68dp, whatever its content.
                return DensityUtils.dp2px(activity, 96f);
            }

            @Override
            public int measureHeight(Column<CellInfoDataBean> column, int position, TableConfig config) {
                return DensityUtils.dp2px(activity, 68f);
            }

            @Override
            public void draw(Canvas c, Rect rect, CellInfo<CellInfoDataBean> cellInfo, TableConfig config) {

                Paint paint = config.getPaint();
                paint.setAntiAlias(true);

                CellInfoDataBean value = cellInfo.data;
                boolean hasData = value != null && value.hasData;

                int bgColor = ContextCompat.getColor(activity, hasData ? R.color.green_bj : R.color.white);


                paint.setStyle(Paint.Style.FILL);
                paint.setColor(bgColor);
                // The background is inset 5px on each side, leaving a gap between neighbouring
                // cells. It is green_bj when the cell has data and white otherwise.
                c.drawRect(rect.left + 5, rect.top + 5, rect.right - 5, rect.bottom - 5, paint);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ContextCompat.getColor(activity, R.color.black));
                paint.setTextSize(ConvertUtils.dp2px(12));
                Paint.FontMetrics fm = paint.getFontMetrics();


                // 第一行提示文字
                if (value != null && !TextUtils.isEmpty(value.mc)) {
                    paint.setTextAlign(Paint.Align.LEFT);
                    float startX = rect.left + ConvertUtils.dp2px(6);
                    // fm.top is negative, so subtracting it moves the baseline down until the top
                    // of the mc text sits 6dp below the cell top.
                    float startY = rect.top + ConvertUtils.dp2px(6) - fm.top;
                    c.drawText(value.mc, startX, startY, paint);
                }


                // 中间文字
                if (value != null && !TextUtils.isEmpty(value.sj)) {
                    paint.setTextAlign(Paint.Align.CENTER);
                    float cx = rect.centerX();
                    // Offsetting by half of ascent plus descent centres the sj glyphs vertically
                    // on the cell middle.
                    float cy = rect.centerY() - (fm.ascent + fm.descent) / 2;
                    c.drawText(value.sj, cx, cy, paint);
                }

                if (value != null && !TextUtils.isEmpty(value.ydsl)) {
                    paint.setTextAlign(Paint.Align.LEFT);

                    float textWidth = paint.measureText(value.ydsl);

                    float iconWidth = ConvertUtils.dp2px(6);
                    float iconHeight = ConvertUtils.dp2px(14);

                    float marginRight = ConvertUtils.dp2px(2);
                    float marginBottom = ConvertUtils.dp2px(2);

                    float bottomY = rect.bottom - ConvertUtils.dp2px(6) - marginBottom;
                    // ydsl is right-aligned with the icon to its left. Example at 1px per dp, with
                    // right=96 and a text width of 20: textRight=96-20-6=70 and iconRight=68, so
                    // the icon spans 54 to 68 (14 wide and 14 high). The icon ends 6 above the
                    // bottom, while the text baseline sits 8 above it.
                    float textRight = rect.right - textWidth - iconWidth;

                    float iconRight = textRight - marginRight;

                    float iconTop = rect.bottom - ConvertUtils.dp2px(6) - iconHeight;
                    float iconBottom = iconTop + iconHeight;

                    RectF iconRect = new RectF(
                            iconRight - iconHeight,
                            iconTop,
                            iconRight,
                            iconBottom
                    );

                    c.drawBitmap(iconYdsl, null, iconRect, paint);
                    c.drawText(value.ydsl, textRight, bottomY, paint);
                }

                // Leaves the config paint LEFT-aligned for whatever draws with it next, since the
                // sj step may have set CENTER.
                paint.setTextAlign(Paint.Align.LEFT);


            }
        });


        // The table title and column sequence are hidden. The row sequence is shown and is drawn
        // by the ISequenceFormat set below; the time labels use fontStyle as column titles.
        table.getConfig()
                .setShowTableTitle(false)
                .setShowXSequence(false)
                .setShowYSequence(true)
                .setColumnTitleStyle(fontStyle)
                .setHorizontalPadding(0)
                .setVerticalPadding(ConvertUtils.dp2px(6))
                .setColumnTitleVerticalPadding(ConvertUtils.dp2px(6))
                .setContentGridStyle(new LineStyle());

        tableData.setYSequenceFormat(new ISequenceFormat() {
            @Override
            public void draw(Canvas c, int row, Rect rect, TableConfig config) {
                Paint paint = config.getPaint();
                paint.setColor(ContextCompat.getColor(activity, R.color.black));
                paint.setTextSize(ConvertUtils.dp2px(12));
                paint.setTextAlign(Paint.Align.CENTER);
                float text4x = rect.centerX();
                float text4y = rect.centerY() - (paint.getFontMetrics().top + paint.getFontMetrics().bottom) / 2;
                c.drawText(format(row), text4x, text4y, paint);
            }

            @Override
            public String format(Integer position) {
                // Position 0 gets an empty label and position n shows bjNames[n-1]; any position
                // past the names is blank. Example with bjNames ["A","B"]: 1→"A", 2→"B", 3→"".
                if (position == 0) return "";
                int idx = position - 1;
                if (idx < 0 || idx >= bjNames.length) {
                    return "";
                }
                return bjNames[idx];
            }
        });
        table.setTableData(tableData);
    }

    CellInfoDataBean[][] transpose(CellInfoDataBean[][] input) {
        // Swaps the two dimensions: a 2×3 input becomes 3×2, with out[r][c] = input[c][r]. Null
        // returns null and zero rows returns an empty array. The column count is read from
        // input[0], so every row is expected to have that length.
        if (input == null) return null;

        int rows = input.length;
        if (rows == 0) return new CellInfoDataBean[0][0];

        int cols = input[0].length;
        CellInfoDataBean[][] out = new CellInfoDataBean[cols][rows];

        for (int r = 0; r < cols; r++) {
            for (int c = 0; c < rows; c++) {
                out[r][c] = input[c][r];
            }
        }
        return out;
    }


    @Override
    public void loadData() {
        getBjData();
    }

    private String start = "";
    private String end = "";

    private void getBjData() {

        // Four keywords map to DateUtils days, and any other type is passed unchanged as both
        // bounds. start and end are always equal, so each request covers a single day.
        if ("TODAY".equals(type)) {
            start = DateUtils.getToday();
            end = DateUtils.getToday();
        } else if ("YESTERDAY".equals(type)) {
            start = DateUtils.getYesterday();
            end = DateUtils.getYesterday();
        } else if ("TOMORROW".equals(type)) {
            start = DateUtils.getTomorrow();
            end = DateUtils.getTomorrow();
        } else if ("AFTER".equals(type)) {
            start = DateUtils.getAfterDay();
            end = DateUtils.getAfterDay();
        } else {
            start = type;
            end = type;
        }


        baseShowLoading("");
        // Loading is shown before the request and hidden in both callbacks.
        NetworkUtils.getBjLook(UserManager.getSYUserShopCode(), start, end, new NetworkUtils.ApiCallback<BjLookBean>() {
            @Override
            public void onSuccess(BjLookBean bjLookBean) {
                baseHideLoading();
                // A null response leaves the screen unchanged.
                if (bjLookBean != null) {
                    List<BjLookBean.DataBean> dataBeans = bjLookBean.getData();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        // Below API 24 no table is built, though the empty layout is still hidden.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            initTable2(dataBeans);
                        }
                        binding.layoutEmpty.setVisibility(View.GONE);
                    } else {
                        binding.layoutEmpty.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {
                // Only the loading indicator is hidden; the previous table and empty layout stay
                // as they were.
                baseHideLoading();
            }
        });
    }

    public void setRefreshFragment(String type) {
        // type is stored before the guard, so a later loadData also uses it even when isAdd() is
        // false now.
        this.type = type;
        if (isAdd()) {
            getBjData();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }


    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        index = 1;
        getList();
    }

    public void getList() {
    }


}
