/*
 * Shows one product's header attributes and a tab per colour, each tab backed by its own detail
 * fragment. initViewsAndEvents reads field permissions under menu code "MSA2701" to show or hide
 * the llJJ and llPP rows. It builds a JSON query from the intent's product code and condition
 * entity, then asks the presenter for the single-goods analysis. showSingleGoodsAnlysis fills the
 * header and requests the colour list, and showGoodsColors passes that list to initView, which
 * builds the pager and tab strip. jsonObject and code are set in initViewsAndEvents and read again
 * in initView, so the query must be built before the colour list is handled.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IInventoryListContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CaiGouDetailEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.DistributionDetailEntity;
import com.galronex.f8laike.entity.GoodTop10Entity;
import com.galronex.f8laike.entity.GoodsAttrEntity;
import com.galronex.f8laike.entity.GoodsListEntity;
import com.galronex.f8laike.entity.InventoryCountEntity;
import com.galronex.f8laike.entity.InventoryDetailEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SingleGoodsAnlysisEntity;
import com.galronex.f8laike.entity.SingleMoveblePinEntity;
import com.galronex.f8laike.entity.bean.GoodsColorsBean;
import com.galronex.f8laike.presenter.InventoryListPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.SingleColorDetailFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SingleGoodsAnlysisDetailActivity extends XDBaseActivity<IInventoryListContract.View, InventoryListPresenter> implements IInventoryListContract.View {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Loaded from the SPUtils key "IS_SHOW_RQ" with false as the default. When false, the
     * listing-date and listing-days fields show "*" instead of their values.
     */
    private boolean isShowRq;
    /**
     * The first permission entry whose menu code is "MSA2701". initViewsAndEvents reads its field
     * permissions without a null check, so such an entry must exist.
     */
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_whole_fahuochengben)
    TextView tvpp;
    @BindView(R.id.tv_dalei)
    TextView tvdl;
    @BindView(R.id.tv_shangshiriqi)
    TextView tvssrq;
    @BindView(R.id.tv_shangshitianshu)
    TextView tvssts;
    @BindView(R.id.tv_shoujia)
    TextView tvbzsj;
    @BindView(R.id.tv_jinjia)
    TextView tvbzjj;
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.ll_jj)
    LinearLayout llJJ;
    @BindView(R.id.ll_pp)
    LinearLayout llPP;
    /**
     * Query conditions built once in initViewsAndEvents and serialized both for the presenter
     * request and for every colour fragment.
     */
    private JSONObject jsonObject;
    /**
     * Product code from the "procode_code" extra, stored in the query as "SPDM" and passed to each
     * fragment.
     */
    private String code;

    @BindView(R.id.ll_single_goods_detail)
    LinearLayout llDetail;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    /**
     * Condition entity from the "condition" extra; the page listener later overwrites its date
     * type.
     */
    private AppConditionEntity appConditions;
    String type;
    /**
     * One fragment per colour, added in the same order as the tab titles, so tab i and page i show
     * the same colour.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Fragment most recently selected. initView sets it to page 0, and a tab click sets it to that
     * tab's fragment before calling loadData.
     */
    private SingleColorDetailFragment current;


    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("单品颜色分析");
        isShowRq = SPUtils.getInstance().getBoolean("IS_SHOW_RQ", false);

        // The loop stops at the first matching menu code, so any later entries with the same code
        // are ignored.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> displayListChildren = BaseApplication.mInstance.displayListChildren;
        for (int i = 0; i < displayListChildren.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO = displayListChildren.get(i);
            if (childrenDTO.getMenuCode().equals("MSA2701")) {
                child = childrenDTO;
                break;
            }
        }

        // Field codes are upper-cased before comparison, so "bzjj" matches "BZJJ". Only the BZJJ
        // and PPMC codes change visibility; a row with no matching entry keeps the visibility set
        // in the layout, and if a code appears twice the later entry wins.
        for (int i = 0; i < child.getFieldPermission().size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermissionDTO = child.getFieldPermission().get(i);
            if (fieldPermissionDTO.getFieldCode().toUpperCase().equals("BZJJ")) {
                if (fieldPermissionDTO.isHasPermission()) {
                    llJJ.setVisibility(View.VISIBLE);
                } else {
                    llJJ.setVisibility(View.GONE);
                }

            } else if (fieldPermissionDTO.getFieldCode().toUpperCase().equals("PPMC")) {
                if (fieldPermissionDTO.isHasPermission()) {
                    llPP.setVisibility(View.VISIBLE);
                } else {
                    llPP.setVisibility(View.GONE);
                }

            }
        }
        code = getIntent().getStringExtra("procode_code");
        Serializable condition = getIntent().getSerializableExtra("condition");
        // The cast runs only when the extra is present, but appConditions is used without a check
        // right after, so callers must always pass "condition".
        if (condition != null) {
            appConditions = (AppConditionEntity) condition;
        }
        // TextUtils.isEmpty is true for both null and "", and either case starts from an empty
        // object. Otherwise the stored JSON is parsed, and the four keys below are added to it or
        // overwrite existing values.
        if (TextUtils.isEmpty(appConditions.getConditions())) {
            jsonObject = new JSONObject();
        } else {
            jsonObject = JSONObject.parseObject(appConditions.getConditions());
        }
        jsonObject.put("SPDM", code);
        jsonObject.put("DateType", appConditions.getDateType());
        jsonObject.put("BeginDate", appConditions.getStartDate());
        jsonObject.put("EndDate", appConditions.getEndDate());
        LogUtils.i(jsonObject.toJSONString());
        // The same serialized query is later handed to each colour fragment, so the product code
        // appears both inside the JSON and as a separate argument.
        mPresenter.getSingleGoodsAnlysis(1, Integer.MAX_VALUE, jsonObject.toJSONString(), code);

    }

    @Override
    public InventoryListPresenter initPresenter() {
        return new InventoryListPresenter();
    }

    /**
     * The callbacks this screen does not use are left empty so the class still satisfies
     * IInventoryListContract.View.
     */
    @Override
    public void showDispalyNames(List<DisplayNameEntity> displayNameEntity) {

    }

    @Override
    public void showTop10(GoodTop10Entity goodTop10Entity) {

    }

    @Override
    public void showGoodsList(GoodsListEntity goodsListEntity) {

    }

    @Override
    public void showInventoryDetail(InventoryDetailEntity inventoryDetailEntity) {

    }

    @Override
    public void showInventoryCount(InventoryCountEntity inventoryCountEntity) {

    }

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

    @Override
    public void showErrorType(int errorType) {

    }

    @Override
    public void showCaiGouDetail(CaiGouDetailEntity caiGouDetailEntity) {

    }

    @Override
    public void showDistributionDetail(DistributionDetailEntity distributionDetailEntity) {

    }

    @Override
    public void showGoodsStock(InventoryDetailEntity inventoryDetailEntity) {

    }

    @Override
    public void showSingleGoodsAnlysis(SingleGoodsAnlysisEntity canshu) {
        SingleGoodsAnlysisEntity.AttributeBean attribute = canshu.getAttribute();
        // Only the "(code)" part goes through CommonUtils.getString; the product name is
        // concatenated in front of it as is.
        tvName.setText(attribute.getSpmc() + CommonUtils.getString("(" + attribute.getSpdm() + ")"));
        tvpp.setText(CommonUtils.getString(attribute.getPpmc()));
        tvdl.setText(CommonUtils.getString(attribute.getDlmc()));
        tvssrq.setText(isShowRq ? CommonUtils.getString(attribute.getSsrq()) : "*");
        // The (int) cast truncates toward zero, so a day count of 12.7 is shown as "12".
        tvssts.setText(isShowRq ? CommonUtils.getString("" + (int) attribute.getSsdays()) : "*");
        tvbzjj.setText(CommonUtils.getString("" + attribute.getBzjj()));
        tvbzsj.setText(CommonUtils.getString("" + attribute.getBzsj()));
        GlideUtils.with(this, attribute.getPicurl(), R.mipmap.ic_placeholder, imgGoods);
        // Opens the image preview at index 0 with every URL from getPicurls. Nothing happens when
        // that list is null, but an empty list still starts the preview.
        imgGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList imageUrlList = new ArrayList<>();
                List<String> allUrl = attribute.getPicurls();
                if (allUrl != null) {
                    imageUrlList.addAll(allUrl);
                    Intent intent = new Intent(SingleGoodsAnlysisDetailActivity.this, ImgPreviewActivity.class);
                    intent.putStringArrayListExtra("imgUrlList", imageUrlList);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
            }
        });

        // The pager is not built here. It is built later, once the colour reply reaches
        // showGoodsColors.
        mPresenter.getGoodsColors(attribute.getSpdm()); // 获取单品颜色列表

    }
    /**
     * Each colour adds one title and one fragment, both from the same list element, so their
     * indexes stay aligned. Each fragment receives the colour's ggdm, the serialized query and the
     * product code. fragments is never cleared here, so a second call would append to the pages
     * already built.
     */
    private void initView(List<GoodsColorsBean.DataBeanX.DataBean> data) {
        final List<String> titles = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                titles.add(data.get(i).getGgmc());
                fragments.add(SingleColorDetailFragment.newInstance(data.get(i).getGgdm(), jsonObject.toJSONString(), code));
            }
        }

        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(fm, fragments);
        viewPager.setAdapter(mainPagerAdapter);
        viewPager.setScanScroll(false);

        final CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off, titles keep their own width instead of sharing the strip's width
        // equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                // A click picks the fragment at the same index, switches the pager to that page,
                // and then calls loadData, so the data for the tapped colour is loaded on demand.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        current = (SingleColorDetailFragment) fragments.get(index);
                        viewPager.setCurrentItem(index);
                        current.loadData();
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }

        });

        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager, so page changes move the selected tab and its line.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Positions 0 to 4 map to date-type strings, for example position 2 sets "WEEK", and
            // higher positions leave the value unchanged. jsonObject and the fragments already
            // hold the date type read at start, so this change does not reach them.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        appConditions.setDateType("TODAY");
                        break;
                    case 1:
                        appConditions.setDateType("YESTERDAY");
                        break;
                    case 2:
                        appConditions.setDateType("WEEK");
                        break;
                    case 3:
                        appConditions.setDateType("MONTH");
                        break;
                    case 4:
                        appConditions.setDateType("CUSTOM");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Indexing 0 needs at least one fragment; showGoodsColors calls initView only when the
        // colour list is not empty.
        current = (SingleColorDetailFragment) fragments.get(0);
    }

    @Override
    public void showGoodsAttr(GoodsAttrEntity goodsAttrEntity) {

    }

    @Override
    public void showGoodsColors(GoodsColorsBean goodsColorsEntity) {
        // The pager is built only when status equals 1 and the colour list has entries; otherwise
        // the tab area stays empty.
        if (goodsColorsEntity.getStatus() == 1) {
            List<GoodsColorsBean.DataBeanX.DataBean> data = goodsColorsEntity.getData().getData();
            if (data != null && data.size() > 0) {
                initView(data);
            }
        }
    }

    @Override
    public void showSingleMoveblePinDetail(SingleMoveblePinEntity singleMoveblePinEntity) {

    }

    /**
     * Loading and toast calls from the presenter are passed to the base activity's helpers.
     */
    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_goods_detail;
    }
}
