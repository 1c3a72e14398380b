/*
 * Hosts a tabbed goods list in which each tab is a GoodsCenterListFragment bound to a data-type
 * code, and it holds the shared search, sort and filter state that those fragments read through
 * public getters. Tabs are built from the permission passed in the intent, with the stock ("KC")
 * tab always added last. Keyword search, barcode scanning, the search-type popup, the sort popup
 * and the query-condition screen all update this state and then call onRefresh, which reaches only
 * the fragment held in current. That field and dataType are set together on tab clicks and in
 * juedePage, so they stay in step with the pager.
 */
package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IShopContract;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsSortPopupWindow;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.GoodsSortBean;
import com.galronex.f8laike.entity.form.FormPriceEntity;
import com.galronex.f8laike.entity.form.MenuEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.CgrkModel;
import com.galronex.f8laike.presenter.ShopPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GetJsonDataUtil;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.adapter.MainGoodsCenterPagerAdapter;
import com.galronex.f8laike.view.fragment.GoodsCenterListFragment;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.disposables.Disposable;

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

/**
 * Implements the shop view contract, but only the two methods that persist data do anything; the
 * refresh and error callbacks are empty.
 */
public class GoodsCenterListActivity extends XDBaseActivity<IShopContract.View, ShopPresenter> implements IShopContract.View {

    /**
     * Request code shared by startScan and onActivityResult, so the scan result can be told apart
     * from codes 100 and 256.
     */
    public static final int REQUEST_CODE_SCAN=1;

    /**
     * Intent extra keys read by the scanner activity; startScan always sends continuous mode as
     * false.
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final String KEY_TITLE = "key_title";

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.edt_search)
    EditText edtText;

    @BindView(R.id.viewpager)
     CustomViewPager viewPager;

    @BindView(R.id.iv_search_cancel)
    ImageView ivSearchCancel;

    @BindView(R.id.tv_search_more)
    TextView tvSearchMore;

    @BindView(R.id.tvTime)
    TextView tvTime;

    List<Fragment> fragments = new ArrayList<>();

    List<MenuEntity> menuList = new ArrayList<>();

    @BindView(R.id.iv_goods_sort)
    ImageView ivGoodsSort;

    /**
     * Sort field code taken from the sort popup or the cached sort; it stays null until either one
     * supplies it.
     */
    private String pxField;

    /**
     * Tab permission flags, copied from the tab permission when one was passed in; otherwise all
     * stay false and only the stock tab is built.
     */
    private boolean isPh;
    private boolean isJh;
    private boolean isLs;
    private boolean isPf;

    /**
     * Sort direction as the string "1" or "0", set together with pxField.
     */
    private String issx;

    /**
     * Filter and date range shared by every tab; getParentJudge writes the tab code and keyword
     * into its conditions JSON in place.
     */
    private AppConditionEntity appConditions;

    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;//控制tab tabPermission

    private EasyPopup mMenuPop;

    private String keyWord;

    /**
     * Data-type code of the selected tab, such as "JH" or "KC"; it starts as "KC", so juedePage
     * first selects the stock tab.
     */
    private String dataType;

    /**
     * Opaque value received from the query-condition screen and sent back to it unchanged the next
     * time that screen is opened.
     */
    private Serializable showList;

    /**
     * Fragment that onRefresh targets; it stays null until juedePage or a tab click assigns it,
     * and while it is null refreshes do nothing.
     */
    private Fragment current;
    /**
     * Three sort options handed to the sort popup; the popup works on this same list.
     */
    private List<GoodsSortBean> sortlist;

    public String getPxField() {
        return pxField;
    }

    public String getIssx() {
        return issx;
    }

    private int searchType = 0; //0-全部,1:商品,2:条码,3:助记符

    /**
     * Order matters: permission must be read before initView, because initView decides from it
     * which tabs exist. appConditions must exist before the tabs are selected, because
     * getParentJudge reads it.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("商品");
        dataType = "KC";
        keyWord = "";
        initMorePopup();
        // With no permission extra, permission stays null and getPermission returns null to its
        // callers.
        Serializable serializable = getIntent().getSerializableExtra("permission");
        if (serializable != null) {
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) serializable;
        }
        // Starts with a month date range; the top time label is produced from that range before
        // GetJsonDataUtil fills in the default conditions.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");
        setSelectTime(CommonUtils.getTopSelectTime(appConditions));
        GetJsonDataUtil.initConditions(appConditions);
        initView();
        initSortData();
        // Handles the search key on the soft keyboard; the unspecified action id 0 is also
        // accepted, as some keyboards send it for the enter key.
        edtText.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 0) {
                keyWord = edtText.getText().toString();
                // Passing false keeps the fragment's paging position, while a tab change calls
                // onRefresh(true).
                onRefresh(false);
                CommonUtils.hideSoftInputMethod(this);//隐藏键盘
                return true;
            }
            return false;
        });
        // Opens the archive editor in add mode with request code 256; onActivityResult only shows
        // its message when it returns result code 200.
        setRightImg(R.mipmap.ic_nav_add, v -> {
            Intent intent = new Intent(this, UpdateArchivesActivity.class);
            intent.putExtra("type", 0);
            startActivityForResult(intent, 256);
        });
        mPresenter.getCdjgInfo("2024-5-12");

        mPresenter.getDisplayNames("1");
    }

    /**
     * Builds the default sort options, with "JE" selected and descending. A cached choice under
     * "SORT_SP" then overrides them: the entry that matches by both field and name takes the
     * cached flags, and every other entry is cleared. pxField and issx are set only on a match, so
     * a cached entry that matches nothing leaves all three unselected and both fields null.
     */
    private void initSortData() {
        sortlist = new ArrayList<>();
        GoodsSortBean slGoodsSort=new GoodsSortBean();
        slGoodsSort.setPxfield("SL");
        slGoodsSort.setPxName("数量");
        GoodsSortBean jeGoodsSort=new GoodsSortBean();
        jeGoodsSort.setPxfield("JE");
        jeGoodsSort.setPxName("金额");
        jeGoodsSort.setIsjx(true);
        jeGoodsSort.setSelect(true);
        GoodsSortBean jdrqGoodSort=new GoodsSortBean();
        jdrqGoodSort.setPxfield("JDRQ");
        jdrqGoodSort.setPxName("建档日期");
        sortlist.add(slGoodsSort);
        sortlist.add(jeGoodsSort);
        sortlist.add(jdrqGoodSort);
        //读缓存 更新默认值
        GoodsSortBean goodsSort= MMKV.defaultMMKV().decodeParcelable("SORT_SP",GoodsSortBean.class);
        if(goodsSort!=null){
            for (GoodsSortBean goodsSortBean:sortlist) {
                if(goodsSortBean.getPxfield().equals(goodsSort.getPxfield())&&goodsSortBean.getPxName().equals(goodsSort.getPxName())){
                    goodsSortBean.setSelect(goodsSort.isSelect());
                    goodsSortBean.setIssx(goodsSort.isIssx());
                    goodsSortBean.setIsjx(goodsSort.isIsjx());
                    pxField=goodsSortBean.getPxfield();
                    // Example: a cached "SL" entry with issx true gives pxField "SL" and issx "1".
                    issx=goodsSortBean.isIssx()?"1":"0";
                }else {
                    goodsSortBean.setSelect(false);
                    goodsSortBean.setIssx(false);
                    goodsSortBean.setIsjx(false);
                }
            }
        }
    }

    @Override
    public void setSelectTime(String time){
        tvTime.setText(time);
    }
    public PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO getPermission() {
        return permission;
    }

    /**
     * Builds the tab fragments and the title strip, and keeps the two lists parallel by index. For
     * example, with JH and LS permitted the tabs are JH, LS, KC and the titles are 进货, 零售, 库存.
     */
    private void initView() {
        //控制清空X 的显示和隐藏
        edtText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while the field has text; clearing the text through
                // the icon hides it again.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivSearchCancel.setVisibility(View.VISIBLE);
                } else {
                    ivSearchCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //判断展示哪些tab 的fragment
        if (permission != null) {
            // Assumes the permission carries a tab permission, because its flags are read without
            // a null check.
            PermissionEntity.EntityDTO.MenuPermissionsDTO.TabPermissionDTO tabPermission = permission.getTabPermission();
            isPh = tabPermission.isPH();
            isJh = tabPermission.isJH();
            isLs = tabPermission.isLS();
            isPf = tabPermission.isPF();
        }
        // The order JH, PH, PF, LS, then KC fixes each tab's index, which click handlers and
        // juedePage use to look up its fragment.
        List<FragmentData> fragmentsData = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (isJh) {
            fragmentsData.add(new FragmentData(GoodsCenterListFragment.newInstance("JH"), "JH"));
            titles.add("进货");
        }
        if (isPh) {
            fragmentsData.add(new FragmentData(GoodsCenterListFragment.newInstance("PH"), "PH"));
            titles.add("配货");
        }
        if (isPf) {
            fragmentsData.add(new FragmentData(GoodsCenterListFragment.newInstance("PF"), "PF"));
            titles.add("批发");
        }
        if (isLs) {
            fragmentsData.add(new FragmentData(GoodsCenterListFragment.newInstance("LS"), "LS"));
            titles.add("零售");
        }
        //库存默认存在
        fragmentsData.add(new FragmentData(GoodsCenterListFragment.newInstance("KC"), "KC"));
        titles.add("库存");
        FragmentManager fm = getSupportFragmentManager();
        // The pager adapter receives fragmentsData, so pager pages and titles share the same
        // indexes.
        MainGoodsCenterPagerAdapter mAdapter = new MainGoodsCenterPagerAdapter(fm, fragmentsData);
        viewPager.setAdapter(mAdapter);
        viewPager.setScanScroll(false);

        // With adjust mode off, titles keep their natural width and the strip can scroll instead
        // of being squeezed to fit.
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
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
                // dataType and current are updated before the page changes, so the onPageSelected
                // refresh reaches the new tab's fragment with the new code.
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    dataType = fragmentsData.get(index).dataType;
                    current = fragmentsData.get(index).fragment;
                    viewPager.setCurrentItem(index);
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
        };
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binding lets the indicator follow the pager's scroll and selection events.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page selection refreshes current from its first page; current must already
                // point at the new page's fragment when this runs.
                onRefresh(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //默认选中填充
        juedePage(fragmentsData);

    }

    /**
     * Forwards to the current fragment; isResetPage true is used on tab changes, and false for
     * keyword, scan, sort and condition changes.
     */
    private void onRefresh(boolean isResetPage) {
        if (current != null) {
            ((GoodsCenterListFragment) current).setRefreshFragment(isResetPage);
        }
    }

    /**
     * Never returns null, so callers can always concatenate or send the keyword.
     */
    public String getKeyWord() {
        return keyWord == null ? "" : keyWord;
    }

    public int getSearchType() {
        return searchType;
    }

    /**
     * Returns null when no tab code is set. Otherwise it merges the tab code and keyword into the
     * existing conditions JSON and returns the shared appConditions object, not a copy.
     */
    public AppConditionEntity getParentJudge() {
        if (dataType == null || dataType.length() == 0) {
            return null;
        }
        // Empty or missing conditions parse to null, so a fresh object is used and only the two
        // keys are written.
        JSONObject jsonObject = JSON.parseObject(appConditions.getConditions());
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The keys are overwritten on every call, so the JSON always holds the latest tab and
        // keyword. For example, dataType "PF" and keyword "abc" give DATATYPE "PF" and SPCX "abc".
        jsonObject.put("DATATYPE", dataType);
        jsonObject.put("SPCX", keyWord);//助记符
        Log.e("TAG", "getParentJudge: " + jsonObject.toString());
        appConditions.setConditions(jsonObject.toString());
        return appConditions;
    }

    /**
     * Selects the tab whose code equals dataType and makes its fragment current. The page listener
     * is registered first, so moving to a non-zero index here also triggers onRefresh(true).
     */
    public void juedePage(List<FragmentData> fragmentsData) {
        if (fragmentsData == null || fragmentsData.isEmpty()) {
            current = fragmentsData.get(0).fragment;
            viewPager.setCurrentItem(0);
            return;
        }
        // Example: for tabs JH, LS, KC with dataType "KC", the match is at index 2.
        for (int i = 0; i < fragmentsData.size(); i++) {
            if (dataType.equals(fragmentsData.get(i).dataType)) {
                current = fragmentsData.get(i).fragment;
                viewPager.setCurrentItem(i);
                return;
            }
        }
        // If no code matches, the first tab is used.
        current = fragmentsData.get(0).fragment;
        viewPager.setCurrentItem(0);
    }

    @Override
    public ShopPresenter initPresenter() {
        return new ShopPresenter();
    }

    /**
     * 类型弹出框
     */
    private void initMorePopup() {
        // Popup entries, listed in the same order as the searchType values 0 to 3 that their
        // positions become.
        List<String> eventList = new ArrayList<>();
        eventList.add("全部");
        eventList.add("商品");
        eventList.add("条码");
        eventList.add("助记符");
        mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event_search)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        // The list is looked up inside the popup's own content view, so it only exists after apply
        // has built that view.
        RecyclerView rvDocEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        rvDocEvent.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<String, BaseViewHolder> mEventAdapter
                = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, eventList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                // Hides the divider under the last entry; the lookup by item works because the
                // four labels differ.
                helper.setGone(R.id.view_event_line, getItemPosition(item) == (eventList.size() - 1));
            }
        };
        rvDocEvent.setAdapter(mEventAdapter);
        mEventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                // The position is stored directly as searchType, and the hint is changed to match
                // it; only the keyword is kept, and no refresh is done here.
                searchType = position;
                tvSearchMore.setText(eventList.get(position));
                if (position == 0) {
                    edtText.setHint("商品/条码/助记符");
                } else if (position == 1) {
                    edtText.setHint("代码/名称");
                } else if (position == 2) {
                    edtText.setHint("条码");
                } else if (position == 3) {
                    edtText.setHint("助记符");
                }
            }
        });
    }

    /**
     * Opens the scanner with a custom enter and exit animation, in single-scan mode, with
     * REQUEST_CODE_SCAN, so the result arrives in onActivityResult.
     */
    private void startScan(String title) {
        ActivityOptionsCompat optionsCompat=ActivityOptionsCompat.makeCustomAnimation(this,
                R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, CamActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, false);
        ActivityCompat.startActivityForResult(this, intent,REQUEST_CODE_SCAN,optionsCompat.toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_center_wu_han;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK&&requestCode==REQUEST_CODE_SCAN){
            // The scanned text becomes the keyword directly, and the cursor is moved to the end of
            // the field before refreshing.
            keyWord = CameraScan.parseScanResult(data);
            CommonUtils.hideSoftInputMethod(this);//隐藏键盘
            edtText.setText(keyWord);
            if (!TextUtils.isEmpty(keyWord)) {
                edtText.setSelection(keyWord.length());
            }
            LogUtils.i("扫码返回===="+keyWord);
            onRefresh(false);
            // Returning here keeps a scan result out of the result-code-200 handling below.
            return;
        }
        if (resultCode == 200) {
            if (data != null) {
                // Code 256 comes from the add button, and any other code with result 200 is
                // treated as query conditions, such as 100 from tv_queryconditions.
                if (requestCode == 256) {
                    String message = data.getStringExtra("message");
                    baseShowToast(message);
                } else {
                    // Copies the conditions, the date range, the date type and the showList value
                    // into the shared state, then rebuilds the top time label from them.
                    String conditions = data.getStringExtra("conditions");
                    LogUtils.i("商品查询条件===" + conditions);
                    String startTime = data.getStringExtra("startTime");
                    String endTime = data.getStringExtra("endTime");
                    String dateType = data.getStringExtra("dateType");
                    showList= data.getSerializableExtra("showList");
                    appConditions.setConditions(conditions);
                    appConditions.setStartDate(startTime);
                    appConditions.setEndDate(endTime);
                    appConditions.setDateType(dateType);
                    setSelectTime(CommonUtils.getTopSelectTime(appConditions));
                    for (Fragment fragment : fragments) {
                        ((GoodsCenterListFragment) fragment).setChange(true);
                    }
                    // Refreshes without resetting the page, after the new conditions are in place.
                    onRefresh(false);
                }
            }
        }
    }

    /**
     * 按条码查询商品代码作为关键字
     */
    private void analysisTm(String tm) {
        // Looks up a barcode as a one-item price query, with quantity 1 and mode "sm", and turns
        // it into a goods-code keyword.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sptm", tm);
        jsonObject.put("sl", 1);
        jsonObject.put("syfs", "sm");
        jsonArray.add(jsonObject);
        // Empty strings fill the remaining query arguments; the result is delivered on the main
        // thread, where the views are updated.
        new CgrkModel().getGoodPriceList(jsonArray.toJSONString(), "", "", "0", "", "", "", "", "", "", "")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base activity's addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity entity) {
                        if (entity != null) {
                            // Needs status 1 and at least one row; the spdm of the first row
                            // becomes the keyword.
                            if (entity.getStatus() == 1 && entity.getData() != null && entity.getData().size() > 0) {
                                keyWord = entity.getData().get(0).getSpdm();
                            } else {
                                ToastUtils.showShort(entity.getMessage());
                                // With search type 0 ("全部") the raw barcode is kept as the
                                // keyword, while other types clear it.
                                keyWord = searchType == 0 ? tm : "";
                            }
                            edtText.setText(keyWord);
                            onRefresh(false);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // On a failed request the same fallback is applied, and the toast shows
                        // the failure code.
                        ToastUtils.showShort("此商品（" + code + "）,没有对应商品信息");
                        keyWord = searchType == 0 ? tm : "";
                        edtText.setText(keyWord);
                        onRefresh(false);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    @OnClick({R.id.tv_queryconditions, R.id.tv_scan, R.id.iv_search_cancel, R.id.iv_search_btn, R.id.tv_search_more,R.id.iv_goods_sort})
    public void onClick(View view) {
        // One handler serves all six bound views, dispatched by view id.
        switch (view.getId()) {
            // The query screen receives the current conditions and showList, and its answer comes
            // back with request code 100.
            case R.id.tv_queryconditions://查询条件
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                intent.putExtra("type", "MSA51");
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList",showList);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_scan: {//扫码
                //动态申请权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Without camera permission, an explanation popup is shown first, and the scan
                    // starts only when its confirm button is pressed.
                    PermissionPopuWindown permissionPopuWindown = (PermissionPopuWindown) new XPopup.Builder(this)
                            .asCustom(new PermissionPopuWindown(this,"相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
                    permissionPopuWindown.setYesOnClickListener(v -> {
                        startScan("扫描条形码");
                        permissionPopuWindown.dismiss();
                    });
                    permissionPopuWindown.show();
                } else {
                    startScan("扫描条形码");
                }
                break;
            }
            // Clears both the field and the keyword, without refreshing the list.
            case R.id.iv_search_cancel: //删除关键字
                edtText.setText("");
                keyWord = "";
                break;
            case R.id.iv_search_btn:
                // Reads the keyword from the field before refreshing, like the keyboard search
                // action.
                keyWord = edtText.getText().toString();
                onRefresh(false);
                CommonUtils.hideSoftInputMethod(this);//隐藏键盘
                break;
            case R.id.tv_search_more://切换类型
                // Opens the search-type popup below the button, moved 12 dp horizontally.
                mMenuPop.showAsDropDown(view, ConvertUtils.dp2px(12), 0);
                break;
            case R.id.iv_goods_sort:
                // A new sort popup is built from sortlist on each click.
                BottomGoodsSortPopupWindow sortPopupWindow = (BottomGoodsSortPopupWindow) new XPopup.Builder(this)
                        .asCustom(new BottomGoodsSortPopupWindow(this, sortlist));
                sortPopupWindow.show();
                sortPopupWindow.setOnEnsureClick(new BottomGoodsSortPopupWindow.OnEnsureClick() {
                    @Override
                    public void onConfirm(String pxfield, String issx) {
                        // The confirmed field and direction replace the stored ones before the
                        // refresh, so the fragment can read them through getPxField and getIssx.
                        GoodsCenterListActivity.this.pxField=pxfield;
                        GoodsCenterListActivity.this.issx=issx;
                        onRefresh(false);
                    }
                });
                break;
        }
    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showErrorType(int errorType) {

    }

    /**
     * Stores the price settings through UserManager instead of showing them.
     */
    @Override
    public void saveFormPrice(FormPriceEntity priceEntity) {
        UserManager.saveFormPrice(priceEntity);
    }

    /**
     * Stores the display names for later use through UserManager.
     */
    @Override
    public void showDispalyNames(List<DisplayNameEntity> displayNames) {
        UserManager.saveGoodCenterPrice(displayNames);
    }

    /**
     * Pairs a tab's fragment with its data-type code; tab clicks and juedePage read the code from
     * here to keep dataType in step with current.
     */
    public static class FragmentData {
        Fragment fragment;

        String dataType;

        public FragmentData(Fragment fragment, String dataType) {
            this.fragment = fragment;
            this.dataType = dataType;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }
    }
}
