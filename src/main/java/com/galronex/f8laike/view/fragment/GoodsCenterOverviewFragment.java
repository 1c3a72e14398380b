/*
 * Shows one item's overview: text rows, a two-column attribute grid and a line chart of sales,
 * stock and wholesale. loadData keeps the host activity when it is a GoodsCenterInfoActivity, and
 * getGoodGK sends that activity's filter (date type, start and end date, conditions) to the
 * presenter. The presenter answers through showGoodsDetail, which fills the text with initScrData
 * and the chart with initChartData, or through showErrorType, which swaps in the empty view. Each
 * response rebuilds fieldPermissionMap, refills the infoList that the grid adapter reads and
 * refills the dataSets that the chart draws. initRecyclerview must run before any response
 * arrives, because initScrData writes into infoList and the adapter that it creates.
 */
package com.galronex.f8laike.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IGoodsCenterOverviewContract;
import com.galronex.f8laike.databinding.FragmentGoodsCenterOverviewBinding;
import com.galronex.f8laike.entity.GoodsCenterGoodsGKEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.presenter.GoodsOverviewPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.galronex.f8laike.view.activity.GoodsCenterInfoActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsCenterOverviewFragment extends XDBaseFragment<IGoodsCenterOverviewContract.View, GoodsOverviewPresenter> implements IGoodsCenterOverviewContract.View {
    /**
     * Field permissions keyed by upper-cased field code and rebuilt on every response. A field
     * whose key is missing, or whose entry has no permission, is shown as "*" instead of its
     * value.
     */
    HashMap<String, PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermissionMap;

    /**
     * Set only in loadData, and only when the host activity is a GoodsCenterInfoActivity. While it
     * is null, getGoodGK requests nothing. initScrData reads the permission and season attribute
     * from it without a null check.
     */
    private GoodsCenterInfoActivity activity;

    @BindView(R.id.tv_one_value1)
    TextView tvOneValue1;

    @BindView(R.id.tv_one_value2)
    TextView tvOneValue2;

    @BindView(R.id.tv_one_value3)
    TextView tvOneValue3;

    @BindView(R.id.tv_one_value4)
    TextView tvOneValue4;

    @BindView(R.id.tv_one_value5)
    TextView tvOneValue5;

    @BindView(R.id.tv_one_value6)
    TextView tvOneValue6;

    @BindView(R.id.tv_one_value7)
    TextView tvOneValue7;

    @BindView(R.id.tv_one_value8)
    TextView tvOneValue8;

    @BindView(R.id.tv_three_value1)
    TextView tvThreeValue1;

    @BindView(R.id.tv_three_value2)
    TextView tvThreeValue2;

    @BindView(R.id.tv_three_value3)
    TextView tvThreeValue3;

    @BindView(R.id.tv_three_value4)
    TextView tvThreeValue4;

    @BindView(R.id.tv_three_value5)
    TextView tvThreeValue5;

    @BindView(R.id.tv_three_value6)
    TextView tvThreeValue6;

    @BindView(R.id.tv_three_value7)
    TextView tvThreeValue7;

    @BindView(R.id.tv_three_value8)
    TextView tvThreeValue8;

    @BindView(R.id.tv_three_value9)
    TextView tvThreeValue9;

    /**
     * Shown instead of the chart's scroll view when the sales series is missing or empty; the two
     * always get opposite visibility.
     */
    @BindView(R.id.img_no_data)
    ImageView imgNodataView;

    @BindView(R.id.line_chart)
    LineChart lineChart;

    @BindView(R.id.line_chart_layout)
    LinearLayout layout;

    /**
     * Wraps the chart so a chart wider than the screen, at 50 px per date, can be scrolled
     * sideways.
     */
    @BindView(R.id.line_chart_scrollview)
    HorizontalScrollView scrollView;

    /**
     * Swapped with llEmptyShow: a good response shows this and hides the empty view, and an error
     * response does the reverse.
     */
    @BindView(R.id.sl_show_main)
    ScrollView slShowMain;

    @BindView(R.id.ll_empty_show)
    LinearLayout llEmptyShow;

    /**
     * Both flags are read from SPUtils in initViewsAndEvents and default to false. When false, the
     * mnemonic row or the days-on-market row shows "*" in place of the value.
     */
    private boolean isShowZjf;
    private boolean isShowRq;

    private FragmentGoodsCenterOverviewBinding binding;

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place and
     * never reassigned. Otherwise the adapter would keep showing the old list.
     */
    private List<String> infoList;

    private BaseQuickAdapter adapter;

    @Override
    protected View getLayoutView(ViewGroup parent) {
        // Inflated without attaching to parent. The grid and the three barcode texts are reached
        // through this binding rather than through the ButterKnife fields.
        binding = FragmentGoodsCenterOverviewBinding.inflate(getLayoutInflater(), parent, false);
        return binding.getRoot();
    }

    /**
     * Shared by the chart code: initChartData clears it, addData appends one line set per call,
     * and initChartData then wraps the whole list in LineData. Clearing first stops lines from
     * earlier responses piling up.
     */
    private ArrayList<ILineDataSet> dataSets = new ArrayList<>();

    @Override
    public void initViewsAndEvents() {
        // Missing keys give false, so both values are masked until the preference is set.
        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);
        isShowRq = SPUtils.getInstance().getBoolean("IS_SHOW_RQ", false);
        initRecyclerview();
    }

    /**
     * Builds the attribute grid with two columns and a spacing of dip2px(0). Rows are filled later
     * by initScrData.
     */
    private void initRecyclerview() {
        infoList = new ArrayList<>();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);

        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, CommonUtils.dip2px(getContext(), 0), false);

        binding.rvGoodsFjsx.addItemDecoration(itemDecoration);

        binding.rvGoodsFjsx.setLayoutManager(gridLayoutManager);

        // Each string in infoList is already a full "label：value" text, so binding only sets it on
        // tv_goods_fjsx.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_fjsx, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, String s) {
                helper.setText(R.id.tv_goods_fjsx, s);
            }
        };
        binding.rvGoodsFjsx.setAdapter(adapter);

    }


    /**
     * Adds no behaviour of its own; visibility changes do not trigger a reload here.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * Attaches an empty Bundle; the fragment reads no arguments and takes its filter from the host
     * activity.
     */
    public static Fragment newInstance() {
        Fragment f = new GoodsCenterOverviewFragment();
        Bundle b = new Bundle();
        f.setArguments(b);
        return f;
    }

    @Override
    public GoodsOverviewPresenter initPresenter() {
        return new GoodsOverviewPresenter();
    }

    @Override
    public void loadData() {
        initRecyclerView();
        // If the host is another activity type, activity stays null and getGoodGK below returns
        // without a request.
        if (getActivity() instanceof GoodsCenterInfoActivity) {
            activity = (GoodsCenterInfoActivity) getActivity();
        }
        getGoodGK();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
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
     * These four callbacks have empty bodies. showErrorType calls refreshDataError and
     * refreshDataFinish, so those calls change nothing on screen.
     */
    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void resetDataNo() {

    }

    /**
     * 获取单品概况数据
     */
    public void getGoodGK() {
        // Both guards must pass before a request is sent. With no host activity or no parent
        // filter object, the screen keeps whatever it last showed.
        if (activity == null) {
            return;
        }
        if(activity.getParentJudge()== null){
            return;
        }
        LogUtils.i(activity.getParentJudge().getConditions());
        // Arguments go in the order date type, start date, end date, the fixed values 0 and 10,
        // then conditions. The conditions are logged first.
        mPresenter.getGoodsCenterGoodsGK(activity.getParentJudge().getDateType(),
                activity.getParentJudge().getStartDate(),
                activity.getParentJudge().getEndDate(),
                0, 10,
                activity.getParentJudge().getConditions());
    }

    @Override
    public void showGoodsDetail(GoodsCenterGoodsGKEntity.EntitiesBean entitiesBean) {
        // A null item leaves both the empty view and the main view as they were.
        if (entitiesBean == null) {
            return;
        }
        // INVISIBLE keeps the empty view's layout space while the main view is shown.
        llEmptyShow.setVisibility(View.INVISIBLE);
        slShowMain.setVisibility(View.VISIBLE);
        initScrData(entitiesBean);
        initChartData(entitiesBean);
    }

    @Override
    public void showErrorType(int type) {
        // Type 1002 exits after an empty callback, so the current views are left alone. Every
        // other type shows the empty view.
        if (type == 1002) {
            refreshDataError();
            return;
        }
        llEmptyShow.setVisibility(View.VISIBLE);
        slShowMain.setVisibility(View.INVISIBLE);
        refreshDataFinish();
    }

    private void initScrData(GoodsCenterGoodsGKEntity.EntitiesBean entitiesBean) {

        fieldPermissionMap = new HashMap<>();
        // The host activity's permission node is used first. Only when it is null does the code
        // walk the global permission tree: menu "MSA02", then child "MSA12", then grandchild
        // "MSA1201", taking that node's field permissions.
        PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission = activity.getPermission();

        if (permission != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermissionDTO : permission.getFieldPermission()) {
                Log.e("TAG", "initScrData: " + fieldPermissionDTO.getFieldCode().toUpperCase());
                // Codes are upper-cased so the fixed lookups below, such as "GHSMC", match
                // whatever case the server sends. A repeated code overwrites the earlier entry.
                fieldPermissionMap.put(fieldPermissionDTO.getFieldCode().toUpperCase(), fieldPermissionDTO);
            }
        } else {

            PermissionEntity.EntityDTO permissionEntity = PermissionUtil.getPermission();
            if (permissionEntity != null) {
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO> menuPermissions = permissionEntity.getMenuPermissions();
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO menuPermission : menuPermissions) {
                    // Every matching node on the path is visited. If several grandchildren carry
                    // "MSA1201", all of their field permissions are merged into the one map.
                    if ("MSA02".equals(menuPermission.getMenuCode())) {
                        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = menuPermission.getChildren();
                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child : children) {
                            if ("MSA12".equals(child.getMenuCode())) {
                                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child1 : child.getChildren()) {
                                    if ("MSA1201".equals(child1.getMenuCode())) {
                                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermissionDTO : child1.getFieldPermission()) {
                                            fieldPermissionMap.put(fieldPermissionDTO.getFieldCode().toUpperCase(), fieldPermissionDTO);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        // The days-on-market and mnemonic rows depend on the preference flags from
        // initViewsAndEvents, not on fieldPermissionMap. Stock, sales, storage place and
        // distribution are never masked.
        tvOneValue2.setText("上市天数：" + (isShowRq ? NumberUtils.fromat2(entitiesBean.getSsDay()) : "*"));
        tvOneValue3.setText("总部库存：" + NumberUtils.fromat2(entitiesBean.getZkc()));
        tvOneValue4.setText("助记符：" + (isShowZjf ? CommonUtils.getString(entitiesBean.getZjf()) : "*"));
        tvOneValue5.setText("总销售：" + NumberUtils.fromat2(entitiesBean.getXl()));
        tvOneValue6.setText("店铺总库存：" + NumberUtils.fromat2(entitiesBean.getKc()));
        tvOneValue7.setText("存放位置：" + CommonUtils.getString(entitiesBean.getCfwz()));
        // Three have/total pairs in a fixed order: the direct, franchise and wholesale counts,
        // each formatted with NumberUtils.fromat2 on both sides of the slash.
        String s = "铺货数据：直营 " + NumberUtils.fromat2(entitiesBean.getHaveZysl()) + "/" + NumberUtils.fromat2(entitiesBean.getZysl())
                + " 加盟 " + NumberUtils.fromat2(entitiesBean.getHaveJmsl()) + "/" + NumberUtils.fromat2(entitiesBean.getJmsl())
                + " 批发 " + NumberUtils.fromat2(entitiesBean.getHavePfsl()) + "/" + NumberUtils.fromat2(entitiesBean.getPfsl());
        tvOneValue8.setText(s);
        // Supplier masking needs both an entry and isHasPermission true. A missing entry is
        // treated like a denied one.
        if (fieldPermissionMap.get("GHSMC") == null || !fieldPermissionMap.get("GHSMC").isHasPermission()) {
            tvOneValue1.setText("供应商：*");
        } else {
            tvOneValue1.setText("供应商：" + CommonUtils.getString(entitiesBean.getGhsmc()));
        }
        String jdrq = CommonUtils.getString(entitiesBean.getJdrq());
        // Only the first 10 characters of the stored date are kept, so a 19-character value keeps
        // its first 10. Values of 10 characters or fewer are shown unchanged.
        if (jdrq.length() > 10) {
            jdrq = jdrq.substring(0, 10);
        }
        // The list is cleared before refilling. Without this, each response would append its rows
        // after those of the last one.
        infoList.clear();
        String ppmc = "品牌：";
        if (fieldPermissionMap.get("PPMC") == null || !fieldPermissionMap.get("PPMC").isHasPermission()) {
            ppmc += "*";
        } else {
            ppmc += CommonUtils.getString(entitiesBean.getPpmc());
        }
        infoList.add(ppmc);
        // The season comes from the host activity's attribute, not from the item. When that
        // attribute is null, fixed fallback text is used.
        infoList.add("季节：" + CommonUtils.getString(activity.attribute == null ? "未定义" : activity.attribute.getJjmc()));
        infoList.add("大类：" + CommonUtils.getString(entitiesBean.getDlmc()));
        infoList.add("年度：" + entitiesBean.getByzD8());

        // Preference default is "1", so the extra attributes 10 to 16 appear unless it has been
        // set to something else.
        String attr = SPUtils.getInstance().getString("GOODS_SHOW_ATTR", "1");
        int erpType = UserManager.getErpType();
        // Row count, traced: four fixed rows (brand, season, category, year), then attributes 1 to
        // 9, then up to seven of 10 to 16, then the date, giving 14 to 21 rows. When erpType is 1,
        // only attributes 5 to 9 are added, giving 4 + 5 + 1 = 10 rows, which is five lines in the
        // two-column grid.
        if (erpType != 1) {
            infoList.add(CommonUtils.getString(entitiesBean.getFjmc1()) + "：" + CommonUtils.getString(entitiesBean.getFjsx1Name()));
            infoList.add(CommonUtils.getString(entitiesBean.getFjmc2()) + "：" + CommonUtils.getString(entitiesBean.getFjsx2Name()));
            infoList.add(CommonUtils.getString(entitiesBean.getFjmc3()) + "：" + CommonUtils.getString(entitiesBean.getFjsx3Name()));
            infoList.add(CommonUtils.getString(entitiesBean.getFjmc4()) + "：" + CommonUtils.getString(entitiesBean.getFjsx4Name()));

            infoList.add(CommonUtils.getString(entitiesBean.getFjmc5()) + "：" + CommonUtils.getString(entitiesBean.getFjsx5Name()));
            infoList.add(CommonUtils.getString(entitiesBean.getFjmc6()) + "：" + CommonUtils.getString(entitiesBean.getFjsx6Name()));
            infoList.add(CommonUtils.getString(entitiesBean.getFjmc7()) + "：" + CommonUtils.getString(entitiesBean.getFjsx7Name()));
            infoList.add(CommonUtils.getString(entitiesBean.getFjmc8()) + "：" + CommonUtils.getString(entitiesBean.getFjsx8Name()));
            infoList.add(CommonUtils.getString(entitiesBean.getFjmc9()) + "：" + CommonUtils.getString(entitiesBean.getFjsx9Name()));
            if ("1".equals(attr)) {
                // Attributes 10 to 16 are added only when their name is non-empty, while
                // attributes 1 to 9 are always added even with an empty name.
                String fjmc10 = CommonUtils.getString(entitiesBean.getFjmc10());
                if (!TextUtils.isEmpty(fjmc10)) {
                    infoList.add(fjmc10 + "：" + CommonUtils.getString(entitiesBean.getFjsx10Name()));
                }
                String fjmc11 = CommonUtils.getString(entitiesBean.getFjmc11());
                if (!TextUtils.isEmpty(fjmc11)) {
                    infoList.add(fjmc11 + "：" + CommonUtils.getString(entitiesBean.getFjsx11Name()));
                }
                String fjmc12 = CommonUtils.getString(entitiesBean.getFjmc12());
                if (!TextUtils.isEmpty(fjmc12)) {
                    infoList.add(fjmc12 + "：" + CommonUtils.getString(entitiesBean.getFjsx12Name()));
                }
                String fjmc13 = CommonUtils.getString(entitiesBean.getFjmc13());
                if (!TextUtils.isEmpty(fjmc13)) {
                    infoList.add(fjmc13 + "：" + CommonUtils.getString(entitiesBean.getFjsx13Name()));
                }
                String fjmc14 = CommonUtils.getString(entitiesBean.getFjmc14());
                if (!TextUtils.isEmpty(fjmc14)) {
                    infoList.add(fjmc14 + "：" + CommonUtils.getString(entitiesBean.getFjsx14Name()));
                }
                String fjmc15 = CommonUtils.getString(entitiesBean.getFjmc15());
                if (!TextUtils.isEmpty(fjmc15)) {
                    infoList.add(fjmc15 + "：" + CommonUtils.getString(entitiesBean.getFjsx15Name()));
                }
                String fjmc16 = CommonUtils.getString(entitiesBean.getFjmc16());
                if (!TextUtils.isEmpty(fjmc16)) {
                    infoList.add(fjmc16 + "：" + CommonUtils.getString(entitiesBean.getFjsx16Name()));
                }
            }
        } else {

            infoList.add(CommonUtils.getString(entitiesBean.getFjmc5()) + "：" + CommonUtils.getString(entitiesBean.getFjsx5Name()));
            infoList.add(CommonUtils.getString(entitiesBean.getFjmc6()) + "：" + CommonUtils.getString(entitiesBean.getFjsx6Name()));
            infoList.add(CommonUtils.getString(entitiesBean.getFjmc7()) + "：" + CommonUtils.getString(entitiesBean.getFjsx7Name()));
            infoList.add(CommonUtils.getString(entitiesBean.getFjmc8()) + "：" + CommonUtils.getString(entitiesBean.getFjsx8Name()));
            infoList.add(CommonUtils.getString(entitiesBean.getFjmc9()) + "：" + CommonUtils.getString(entitiesBean.getFjsx9Name()));
        }

        // The date row is always last, and the adapter is refreshed once after every row is in
        // place.
        infoList.add("建档日期：" + CommonUtils.getString(jdrq));
        adapter.notifyDataSetChanged();
        binding.tvGoodsTm1.setText(CommonUtils.getString(entitiesBean.getTm1()));
        binding.tvGoodsTm2.setText(CommonUtils.getString(entitiesBean.getTm2()));
        binding.tvGoodsTm3.setText(CommonUtils.getString(entitiesBean.getTm3()));

        // Price rows follow the same rule as supplier. Their labels come from
        // CommonUtils.pirceName1 with the field code, except the fixed cost label. The cost row is
        // gated by "CBJ" but shows getCbje.
        if (fieldPermissionMap.get("CBJ") == null || !fieldPermissionMap.get("CBJ").isHasPermission()) {
            tvThreeValue9.setText("成本价：*");
        } else {
            tvThreeValue9.setText("成本价：" + NumberUtils.fromat2(entitiesBean.getCbje()));
        }
        if (fieldPermissionMap.get("BZSJ") == null || !fieldPermissionMap.get("BZSJ").isHasPermission()) {
            tvThreeValue1.setText(CommonUtils.pirceName1("BZSJ") + "：*");
        } else {
            tvThreeValue1.setText(CommonUtils.pirceName1("BZSJ") + "：" + NumberUtils.fromat2(entitiesBean.getBzsj()));
        }

        if (fieldPermissionMap.get("SJ1") == null || !fieldPermissionMap.get("SJ1").isHasPermission()) {
            tvThreeValue2.setText(CommonUtils.pirceName1("SJ1") + "：*");
        } else {
            tvThreeValue2.setText(CommonUtils.pirceName1("SJ1") + "：" + NumberUtils.fromat2(entitiesBean.getsJ1()));
        }

        if (fieldPermissionMap.get("SJ2") == null || !fieldPermissionMap.get("SJ2").isHasPermission()) {
            tvThreeValue3.setText(CommonUtils.pirceName1("SJ2") + "：*");
        } else {
            tvThreeValue3.setText(CommonUtils.pirceName1("SJ2") + "：" + NumberUtils.fromat2(entitiesBean.getsJ2()));
        }

        if (fieldPermissionMap.get("SJ3") == null || !fieldPermissionMap.get("SJ3").isHasPermission()) {
            tvThreeValue4.setText(CommonUtils.pirceName1("SJ3") + "：*");
        } else {
            tvThreeValue4.setText(CommonUtils.pirceName1("SJ3") + "：" + NumberUtils.fromat2(entitiesBean.getsJ3()));
        }
        if (fieldPermissionMap.get("SJ4") == null || !fieldPermissionMap.get("SJ4").isHasPermission()) {
            tvThreeValue5.setText(CommonUtils.pirceName1("SJ4") + "：*");
        } else {
            tvThreeValue5.setText(CommonUtils.pirceName1("SJ4") + "：" + NumberUtils.fromat2(entitiesBean.getsJ4()));
        }
        if (fieldPermissionMap.get("BZJJ") == null || !fieldPermissionMap.get("BZJJ").isHasPermission()) {
            tvThreeValue6.setText(CommonUtils.pirceName1("BZJJ") + "：*");
        } else {
            tvThreeValue6.setText(CommonUtils.pirceName1("BZJJ") + "：" + NumberUtils.fromat2(entitiesBean.getBzjj()));
        }
        if (fieldPermissionMap.get("JJ1") == null || !fieldPermissionMap.get("JJ1").isHasPermission()) {
            tvThreeValue7.setText(CommonUtils.pirceName1("JJ1") + "：*");
        } else {
            tvThreeValue7.setText(CommonUtils.pirceName1("JJ1") + "：" + NumberUtils.fromat2(entitiesBean.getjJ1()));
        }
        if (fieldPermissionMap.get("JJ2") == null || !fieldPermissionMap.get("JJ2").isHasPermission()) {
            tvThreeValue8.setText(CommonUtils.pirceName1("JJ2") + "：*");
        } else {
            tvThreeValue8.setText(CommonUtils.pirceName1("JJ2") + "：" + NumberUtils.fromat2(entitiesBean.getjJ2()));
        }
    }

    private void initChartData(GoodsCenterGoodsGKEntity.EntitiesBean entitiesBean) {
        // The previous response's line sets are dropped before new ones are added.
        dataSets.clear();
        //解析出销售，库存，批发的数据
        JSONArray jsonArray1 = JSON.parseArray(entitiesBean.getXiaoshou());
        JSONArray jsonArray2 = JSON.parseArray(entitiesBean.getKucun());
        // Only stock and wholesale are replaced with empty arrays when parsing yields null.
        // Missing sales instead selects the no-data branch below.
        if (jsonArray2 == null) jsonArray2 = new JSONArray();
        JSONArray jsonArray3 = JSON.parseArray(entitiesBean.getPifa());
        if (jsonArray3 == null) jsonArray3 = new JSONArray();
        // The sales series alone decides whether the chart is shown. It also supplies the x
        // labels, so stock and wholesale points are placed by their position in the array.
        if (jsonArray1 != null && jsonArray1.size() > 0) {
            imgNodataView.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            List<String> xList = new ArrayList<>();
            List<Float> xiaoShouList = new ArrayList<>();
            for (Object item : jsonArray1) {
                // Each element is cast to JSONObject. "rq" becomes the x label and "sl" the
                // plotted value.
                JSONObject jsonObject = (JSONObject) item;
                xList.add(jsonObject.getString("rq"));
                xiaoShouList.add(jsonObject.getFloat("sl"));
            }
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(lineChart.getLayoutParams());
            // The width grows with the number of dates: 30 dates give 30 × 50 = 1500 px. The
            // horizontal scroll view lets that scroll.
            linearParams.width = xList.size() * 50;
            lineChart.setLayoutParams(linearParams);
            // Axes are set up before the series are added. initX needs xList so the formatter can
            // turn positions back into date labels.
            initX(lineChart, xList);
            initY(lineChart);
            // Three calls append in the order sales, stock, wholesale, each with its own colour
            // resource. That order is the order of the sets inside LineData.
            addData(lineChart, xiaoShouList, R.color.chart_color_3C98FF);


            List<Float> kucunList = new ArrayList<>();
            // If the stock array is shorter than sales, its line simply ends early, since addData
            // numbers points from 0.
            for (Object item : jsonArray2) {
                JSONObject jsonObject = (JSONObject) item;
                kucunList.add(jsonObject.getFloat("sl"));
            }
            addData(lineChart, kucunList, R.color.chart_color_FA5151);

            List<Float> pifaList = new ArrayList<>();
            for (Object item : jsonArray3) {
                JSONObject jsonObject = (JSONObject) item;
                pifaList.add(jsonObject.getFloat("sl"));
            }

            addData(lineChart, pifaList, R.color.chart_color_58E2D0);
            // LineData is built only after all three sets are in dataSets. invalidate then redraws
            // the chart with them.
            LineData lineData = new LineData(dataSets);
            lineChart.setData(lineData);
            lineChart.invalidate();
        } else {
            // In this branch the chart's old data is not cleared; it is only hidden behind the
            // no-data image.
            imgNodataView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
        }
    }

    private void initY(LineChart chart) {
        YAxis axisLeft = chart.getAxisLeft();
        // This colour is replaced three lines below, so the left axis labels end up black.
        axisLeft.setTextColor(ColorTemplate.getHoloBlue());
        axisLeft.setDrawGridLines(true);//显示 表格线
        // Granularity is enabled without a value being set here; the library's default interval
        // applies.
        axisLeft.setGranularityEnabled(true);
        axisLeft.setTextColor(getResources().getColor(R.color.black));

        YAxis axisRight = chart.getAxisRight();
        // Only the left axis is drawn; the right axis and its labels are hidden.
        axisRight.setEnabled(false);//隐藏 右侧 Y轴
    }

    private void initX(LineChart chart, List<String> xList) {
        //设置图表偏移
        chart.setExtraOffsets(15, 10, 10, 10);
        //折线图例 标签 设置
        Legend legend = chart.getLegend();
        //隐藏底部折线说明
        legend.setEnabled(false);


        //禁用双指缩放，隐藏描述
        chart.setPinchZoom(false);
        chart.getDescription().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        //设置X轴最小间隔为1
        xAxis.setGranularity(1f);
        // The float position is truncated to an index into the dates from initChartData, so
        // position 2 shows xList.get(2). With granularity 1, labels fall on whole positions that
        // match addData's indexes.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "" + xList.get((int) value);

            }
        });
        //设置X轴文字大小和颜色
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.BLACK);

        //不显示x轴 网格线
        xAxis.setDrawGridLines(false);
        //不显示x轴
        xAxis.setDrawAxisLine(false);
        // Labels sit below the plot, while the axis line and vertical grid lines are not drawn.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴信息（文字）显示在下侧
    }

    /**
     * Turns a list of values into one line set and appends it to dataSets; nothing is drawn until
     * initChartData sets the data.
     */
    private void addData(LineChart lineChart, List<Float> values, int colorId) {
        ArrayList<Entry> yValues = new ArrayList<>();
        // The x value is the list index, so [4, 7, 2] becomes points (0,4), (1,7), (2,2), lined up
        // with the date labels by position.
        for (int i = 0; i < values.size(); i++) {
            Entry entry = new Entry(i, values.get(i));
            yValues.add(entry);
        }

        //通过yValues数组生成一条折线
        LineDataSet lineDataSet = new LineDataSet(yValues, "year");
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setColor(getContext().getResources().getColor(colorId));
        lineDataSet.setCircleColor(getContext().getResources().getColor(colorId));
        // Points are drawn as solid 3-unit dots on 2-unit lines, all in the series colour.
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(3f);
        // Fill alpha is 65 out of 255, with the same colour as the line.
        lineDataSet.setFillAlpha(65);
        lineDataSet.setFillColor(getContext().getResources().getColor(colorId));
        lineDataSet.setDrawCircleHole(false);   //圆点不画空心
        lineDataSet.setHighLightColor(getContext().getResources().getColor(colorId));
        lineDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                // The fill base is read from the left axis minimum each time the library asks, so
                // it follows the current axis range.
                return lineChart.getAxisLeft().getAxisMinimum();
            }
        });

        // Appends to the shared list. The caller must have cleared dataSets first, or sets from
        // earlier calls remain.
        dataSets.add(lineDataSet);

    }

    private void initRecyclerView() {
    }


}
