/*
 * Lists custom documents for one menu, identified by the fmid extra, and lets the user filter,
 * refresh and add documents. Setup starts three independent chains. The first asks for the event
 * list, then the extend values, and only then builds the single pager fragment. The second reads
 * the cached permission tree to set the add button and the attachment flags. The third loads the
 * document field configuration and fills conditionMap with pop-up choice lists. Filtering goes
 * through the launcher: the query screen returns the edited fields, and the activity turns them
 * into one SQL condition string, param, before asking the current fragment to refresh.
 */
package com.galronex.f8laike.view.activity.purchase.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityCustomHistoryBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.CustomConditionBelowBean;
import com.galronex.f8laike.entity.bean.CustomDocDetailBean;
import com.galronex.f8laike.entity.bean.CustomDocEventBean;
import com.galronex.f8laike.entity.bean.CustomExtendBean;
import com.galronex.f8laike.model.CustomerFormsModel;
import com.galronex.f8laike.model.purchase.CustomDocmentModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.purchase.CustomDocHistoryFragment;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CustomDocHistoryActivity extends XDBaseActivity implements View.OnClickListener {


    /**
     * Returns 0 because the layout comes from the view binding built in getLayoutView, not from a
     * resource id.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    protected View getLayoutView() {
        // The binding is stored here so that initView, which runs later after the network replies,
        // can reach the pager and indicator.
        binding = ActivityCustomHistoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private ActivityCustomHistoryBinding binding;
    /**
     * Filter values chosen on the query screen, keyed by field. They are sent back on each open so
     * earlier selections reappear. The field is replaced whole by the returned extra, so it can
     * become null.
     */
    private HashMap<String, List<CommonFilterEntity.EntitiesDTO>> showMap = new HashMap<>();
    private String title;
    /**
     * 父单据号
     */
    private String djbh = "";
    private String fmid = "";
    private AppConditionEntity appConditions;
    /**
     * Stored from the request-100 result in onActivityResult; nothing shown here reads it.
     */
    private Serializable showList;
    /**
     * Registered in initLauncher and used only by onClick. The click listener that needs it is
     * attached in initView, which always runs after initViewsAndEvents has registered it.
     */
    private ActivityResultLauncher<Intent> launcher;//启动弹窗activity

    /**
     * Query fields sent to the query screen. It is filled from the config bean on the first click
     * while empty, and after that it is replaced by the list the query screen returns.
     * getParamStringSql reads each entry's MRZ value.
     */
    private ArrayList<CustomDocDetailBean.DataBean.MainfieldsBean> mData = new ArrayList<>();
    private List<PermissionEntity.EntityDTO.CustomReportMenusDTO.ButtonPermissions> buttonPermissionsList;

    /**
     * 附件显示 true可查看 false不能查看
     */
    private boolean fj_read;
    private boolean fj_uplaod;//附件是否可以上传 true 可上传

    /**
     * Document configuration from getDocConfig. It stays null until that request answers, and
     * onClick does nothing while it is null.
     */
    private CustomDocDetailBean bean;

    /**
     * 子表字段获取查询条件key值
     */
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;

    /**
     * 根据字段名字为key存取
     */
    private Map<String, List<CustomConditionBelowBean.DataBean>> conditionMap = new HashMap<>();
    /**
     * Always the one CustomDocHistoryFragment built in initView, set by default there and again on
     * a title click. onRefresh and onClick skip fragment work while it is null.
     */
    private Fragment current;//获取fragment 跟新数据


    /**
     * 获取查询条件
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public boolean isFj_read() {
        return fj_read;
    }

    public boolean isFj_uplaod() {
        return fj_uplaod;
    }

    public String getDjbh() {
        // djbh can become null when the request-100 result lacks the extra, so callers get an
        // empty string instead.
        return djbh == null ? "" : djbh;
    }

    public List<PermissionEntity.EntityDTO.CustomReportMenusDTO.ButtonPermissions> getButtonPermissionsList() {
        // When no permissions were found, a new empty list is returned on every call, so anything
        // added to it is not kept.
        return buttonPermissionsList == null ? new ArrayList<>() : buttonPermissionsList;
    }

    public Map<String, List<CustomConditionBelowBean.DataBean>> getConditionMap() {
        return conditionMap;
    }

    @Override
    public void onClick(View v) {
        // The button's listener is attached only in initView, so a click is possible only after
        // the event and extend requests have both succeeded.
        if (v.getId() == R.id.img_queryconditions) {//查询条件
            Intent intent = new Intent(getMContext(), CustomerDocQueryActivity.class);
            // The intent is built first, but nothing is launched until getDocConfig has stored a
            // config bean.
            if (bean == null) return;
            // Only the first open copies the configured main fields; later opens reuse the list
            // last returned by the query screen, keeping its filled values.
            if (mData.size() == 0) {
                //获取需要查询条件的字段
                List<CustomDocDetailBean.DataBean.MainfieldsBean> data = bean.getData().getMainfields();
                mData.addAll(data);
            }

            intent.putExtra("custom_condition", mData);
            if (current != null) {
                // The fmid comes from the current fragment rather than the activity field, so the
                // query screen uses whatever id the fragment reports.
                intent.putExtra("custom_fmid", ((CustomDocHistoryFragment) current).getFmid_main_doc());
            }

            intent.putExtra("custom_show_list", showMap);
            launcher.launch(intent);
        }
    }

    /**
     * Called only from getExtendValue's success path, so both responses are present. It always
     * builds exactly one fragment titled "默认". Its initial state is the first event's FJDSTATE, or
     * an empty string when the event list is empty.
     */
    private void initView(CustomDocEventBean bean, CustomExtendBean customExtendBean) {//初始化数据
        final List<String> mTitles = new ArrayList<>();
        List<CustomDocEventBean.DataBean> list = bean.getData();//获取事项数据
        if (list.size() > 0) {
            String fjdzl = list.get(0).getFJDSTATE();//默认选中第一个
            fragments.add(CustomDocHistoryFragment.newInstance(fjdzl, list, fmid, title, customExtendBean));
            mTitles.add("默认");
        } else {
            fragments.add(CustomDocHistoryFragment.newInstance("", list, fmid, title, customExtendBean));
            mTitles.add("默认");
        }
        binding.imgQueryconditions.setOnClickListener(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The adapter shares the fragments field, so the index passed to the title click handler
        // lines up with fragments.get(index).
        MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager, fragments);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off, the title views keep their own widths instead of being stretched
        // to fill the indicator.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(mTitles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // current is set before the page change and refresh, so onRefresh reaches
                        // the fragment the user picked.
                        current = fragments.get(index);
                        binding.viewpager.setCurrentItem(index);
                        onRefresh();//更换数据为当前数据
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
        // The navigator must be set on the indicator before ViewPagerHelper.bind so that scroll
        // and selection events have a navigator to drive.
        binding.magicIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        // Every callback of this listener is empty, so switching pages has no effect here;
        // refreshes come only from title clicks and results.
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Always true after the add above, so current points at the only fragment once initView
        // returns.
        if (fragments.size() > 0) {
            current = fragments.get(0);//默认选中第一个
        }
    }

    private void onRefresh() {//请求最新的数据
        // The cast holds because fragments only ever receives CustomDocHistoryFragment instances.
        // The fragment is expected to read the latest param, djbh and appConditions through this
        // activity's getters.
        if (current != null) {
            ((CustomDocHistoryFragment) current).setRefreshFragment();
        }
    }

    @Override
    public void initViewsAndEvents() {
        // The title and fmid must be read before getEvent, the permission scan and getDocConfig,
        // because all three use fmid.
        setBackView();
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("custom_title");
            fmid = intent.getStringExtra("custom_fmid");
            setTitleName(title);
        }
        appConditions = new AppConditionEntity();
        // The default date range is by month until a request-100 result sets another dateType.
        appConditions.setDateType("MONTH");
        // Runs asynchronously, so the permission scan below finishes before initView can run.
        getEvent();

        //获取当前公司权限
        PermissionEntity.EntityDTO entityDTO = PermissionUtil.getPermission();
        if (entityDTO != null) {
            List<PermissionEntity.EntityDTO.CustomReportMenusDTO> list = entityDTO.getCustomBillMenus();
            if (list != null && list.size() > 0) {
                for (PermissionEntity.EntityDTO.CustomReportMenusDTO customReportMenusDTO : list) {
                    LogUtils.json(customReportMenusDTO);
                    /**
                     *  获取当前menuCode 的权限
                     */
                    if (customReportMenusDTO.getMenuCode().equals(fmid)) {
                        buttonPermissionsList = customReportMenusDTO.getButtonPermissions();
                        if (buttonPermissionsList != null) {
                            for (PermissionEntity.EntityDTO.CustomReportMenusDTO.ButtonPermissions buttonPermissions : buttonPermissionsList) {
                                String buttonCode = buttonPermissions.getButtonCode();
                                //新增权限
                                if ("btnNew".equals(buttonCode)) {
                                    if (buttonPermissions.isHasPermission()) {
                                        // The add icon appears only when btnNew is granted;
                                        // without that entry the user has no way to reach
                                        // startAddActivity.
                                        setRightImg(R.mipmap.ic_nav_add, (view -> this.startAddActivity()));
                                    }
                                } else if ("FJOPT".equals(buttonCode)) {
                                    //是否可上传附件
                                    if (buttonPermissions.isHasPermission()) {
                                        LogUtils.i("附件上传");
                                        fj_uplaod = true;
                                    }
                                } else if ("FJTPCKOPT".equals(buttonCode)) {
                                    //可查看附件
                                    if (buttonPermissions.isHasPermission()) {
                                        LogUtils.i("附件查看");
                                        fj_read = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        //初始化回调函数
        initLauncher();
        // Independent of getEvent; the two requests may finish in either order.
        getDocConfig();
    }

    //新增界面
    private void startAddActivity() {
        Intent intent = new Intent(getMContext(), AddCustomDocmentActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("custom_title", title);
        intent.putExtra("custom_fmid", fmid);
        // conditionMap is a HashMap and therefore Serializable. It holds only the pop-up lists
        // whose requests have already answered.
        intent.putExtra("custom_condition", (Serializable) conditionMap);//查询条件
        intent.putExtra("CUSTOM_FJ_READ", fj_read);
        intent.putExtra("CUSTOM_FJ_UPLOAD", fj_uplaod);
        // Request code 101 is handled in onActivityResult: on result 200 it shows the returned
        // message and refreshes.
        startActivityForResult(intent, 101);
    }


    private void getEvent() {
        // The loading view opened here is closed in this callback's onFinish and again in
        // getExtendValue's onFinish.
        baseShowLoading("");
        CustomDocmentModel customerFormsModel = new CustomDocmentModel();
        customerFormsModel.getCustomDocEvent(fmid).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CustomDocEventBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(CustomDocEventBean bean) {
                // On failure or a null body, getExtendValue never runs, initView is skipped and
                // the pager stays empty.
                if (bean != null) {
                    getExtendValue(bean);
                }
            }

            @Override
            public void onFailure(int code, String message, Object result) {

            }

            @Override
            public void onFinish() {
                baseHideLoading();
            }
        });
    }

    private void getExtendValue(CustomDocEventBean bean) {
        CustomDocmentModel customerFormsModel = new CustomDocmentModel();
        customerFormsModel.getCustomExtend(fmid).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CustomExtendBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(CustomExtendBean customExtendBean) {
                // A null extend body also leaves the page without any fragment.
                if (customExtendBean != null)
                    initView(bean, customExtendBean);


            }

            @Override
            public void onFailure(int code, String message, Object result) {

            }

            @Override
            public void onFinish() {
                baseHideLoading();
            }
        });
    }

    public CustomDocDetailBean getBean() {
        return bean;
    }

    /**
     * 获取主单据config配置信息
     */
    private void getDocConfig() {
        CustomDocmentModel customDocmentModel = new CustomDocmentModel();
        customDocmentModel.getCustomDocDetail(fmid).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CustomDocDetailBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(CustomDocDetailBean customDocDetailBean) {
                // The bean is assigned before the null check, so a null response clears any
                // previous config and disables the query button.
                bean = customDocDetailBean;
                if (customDocDetailBean == null) return;
                CustomDocDetailBean.DataBean bean = customDocDetailBean.getData();
                if (bean == null) return;
                List<CustomDocDetailBean.DataBean.MainfieldsBean> mainfieldsBeanList = bean.getMainfields();
                if (mainfieldsBeanList != null && mainfieldsBeanList.size() > 0) {
                    for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean : mainfieldsBeanList) {
                        String edit = mainfieldsBean.getFEDITTYPE();
                        String ffieldname = mainfieldsBean.getFFIELDNAME();//关联字段
                        String faction = mainfieldsBean.getFACTION();//action key
                        // Only fields with edit type "4" and an action other than "0" need a
                        // choice list. Example: FEDITTYPE "4" with FACTION "A1" triggers a fetch
                        // keyed by that field's name, while FACTION "0" is skipped.
                        if (TextUtils.equals("4", edit) && !"0".equals(faction)) {
                            //表示是弹窗
                            getDialogData(ffieldname, faction);
                        }
                    }
                }
                // All five detail tables share the Detail1Bean type and get the same edit-type-4
                // check as the main fields, so their pop-up lists land in the same conditionMap.
                CustomDocDetailBean.DataBean.Detail1Bean detail1Bean = bean.getDetail1();
                CustomDocDetailBean.DataBean.Detail1Bean detail2Bean = bean.getDetail2();
                CustomDocDetailBean.DataBean.Detail1Bean detail3Bean = bean.getDetail3();
                CustomDocDetailBean.DataBean.Detail1Bean detail4Bean = bean.getDetail4();
                CustomDocDetailBean.DataBean.Detail1Bean detail5Bean = bean.getDetail5();

                if (detail1Bean != null) {
                    List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> detaillistfields = detail1Bean.getDetaillistfields();
                    if (detaillistfields != null && detaillistfields.size() > 0) {
                        for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean detaill : detaillistfields) {
                            String edit = detaill.getFEDITTYPE();
                            String ffieldname = detaill.getFFIELDNAME();//关联字段
                            String faction = detaill.getFACTION();//action key
                            if (TextUtils.equals("4", edit) && !"0".equals(faction)) {
                                getDialogData(ffieldname, faction);
                            }
                        }
                    }
                }

                if (detail2Bean != null) {
                    List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> detaillistfields = detail2Bean.getDetaillistfields();
                    if (detaillistfields != null && detaillistfields.size() > 0) {
                        for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean detaill : detaillistfields) {
                            String edit = detaill.getFEDITTYPE();
                            String ffieldname = detaill.getFFIELDNAME();//关联字段
                            String faction = detaill.getFACTION();//action key
                            if (TextUtils.equals("4", edit) && !"0".equals(faction)) {
                                getDialogData(ffieldname, faction);
                            }
                        }
                    }
                }
                if (detail3Bean != null) {
                    List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> detaillistfields = detail3Bean.getDetaillistfields();
                    if (detaillistfields != null && detaillistfields.size() > 0) {
                        for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean detaill : detaillistfields) {
                            String edit = detaill.getFEDITTYPE();
                            String ffieldname = detaill.getFFIELDNAME();//关联字段
                            String faction = detaill.getFACTION();//action key
                            if (TextUtils.equals("4", edit) && !"0".equals(faction)) {
                                getDialogData(ffieldname, faction);
                            }
                        }
                    }
                }
                if (detail4Bean != null) {
                    List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> detaillistfields = detail4Bean.getDetaillistfields();
                    if (detaillistfields != null && detaillistfields.size() > 0) {
                        for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean detaill : detaillistfields) {
                            String edit = detaill.getFEDITTYPE();
                            String ffieldname = detaill.getFFIELDNAME();//关联字段
                            String faction = detaill.getFACTION();//action key
                            if (TextUtils.equals("4", edit) && !"0".equals(faction)) {
                                getDialogData(ffieldname, faction);
                            }
                        }
                    }
                }
                if (detail5Bean != null) {
                    List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> detaillistfields = detail5Bean.getDetaillistfields();
                    if (detaillistfields != null && detaillistfields.size() > 0) {
                        for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean detaill : detaillistfields) {
                            String edit = detaill.getFEDITTYPE();
                            String ffieldname = detaill.getFFIELDNAME();//关联字段
                            String faction = detaill.getFACTION();//action key
                            if (TextUtils.equals("4", edit) && !"0".equals(faction)) {
                                getDialogData(ffieldname, faction);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String message, Object result) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    private void getDialogData(String ffieldname, String faction) {

        //ffieldname 关联字段
        //faction 关联表单
        CustomerFormsModel customerFormsModel = new CustomerFormsModel();
        // Each qualifying field starts its own request. Replies may come in any order, and
        // conditionMap fills in gradually.
        customerFormsModel.getCustomBelow(faction).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CustomConditionBelowBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(CustomConditionBelowBean customConditionBelowBean) {
                if (customConditionBelowBean != null) {
                    List<CustomConditionBelowBean.DataBean> mData = customConditionBelowBean.getData();
                    // Empty or missing lists are not stored, so such a field has no entry in
                    // conditionMap.
                    if (mData != null && mData.size() > 0) {
                        conditionMap.put(ffieldname, mData);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message, Object result) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * The SQL condition built from the last query result. It is reset at the start of each rebuild
     * and is empty until the first result with code 200.
     */
    private String param = "";

    public String getParam() {
        return param;
    }

    private void initLauncher() {
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {

                    @Override
                    public void onActivityResult(ActivityResult result) {
                        int resultCode = result.getResultCode();
                        Intent intent1 = result.getData();
                        // Only result code 200 with data triggers a rebuild; any other return
                        // leaves param, mData and showMap unchanged.
                        if (resultCode == 200 && intent1 != null) {
                            //返回之后执行数据刷新
                            param = "";
                            ArrayList<CustomDocDetailBean.DataBean.MainfieldsBean> customDocbackList = (ArrayList<CustomDocDetailBean.DataBean.MainfieldsBean>) intent1.getSerializableExtra("custom_condition");
                            // An empty or missing returned list keeps the previous mData, and
                            // param is then rebuilt from those older fields.
                            if (customDocbackList != null && customDocbackList.size() > 0) {
                                mData.clear();//每次清除之前点选的数据
                                mData.addAll(customDocbackList);
                            }
                            showMap = (HashMap<String, List<CommonFilterEntity.EntitiesDTO>>) intent1.getSerializableExtra("custom_show_list");//选择的搜索值
                            for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean : mData) {
                                String paramValue = getParamStringSql(mainfieldsBean);
                                // " AND " is added only between two non-empty conditions. Example:
                                // A gives "A = 'x'", B gives "" and C gives "C BETWEEN '10' AND
                                // '20'"; the result is "A = 'x' AND C BETWEEN '10' AND '20'".
                                if (!param.isEmpty() && !TextUtils.isEmpty(paramValue)) {
                                    //说明进行进行 AND 操作
                                    param += " AND ";
                                }
                                if (!TextUtils.isEmpty(paramValue)) {
                                    param += paramValue;
                                }
                            }
                            if(!TextUtils.isEmpty(param)){
                                // The IN rewrite runs on the joined string, so every single-value
                                // IN clause from any field is handled.
                                param= formatSQLConditions(param);
                            }
                            LogUtils.i("===========刷新条件  " + param);
                            onRefresh();
                        }
                    }
                });
    }


    /**
     * Wraps the field of each single-value IN clause in ISNULL with default '0'. Example: "ZXKCY
     * IN ('12')" becomes "ISNULL(ZXKCY,'0') IN ('12')". A multi-value list such as "A IN
     * ('1','2')" does not match, because a comma follows the first quoted value, so it stays as it
     * is.
     */
    public String formatSQLConditions(String originalString) {
        // 定义正则表达式来匹配 "ZXKCY IN ('12')" 形式的子字符串
        String regex = "(\\w+)\\s+IN\\s+\\(\\s*'([^']+)'\\s*\\)";
        // The pattern captures the field name as group 1 and the single quoted value as group 2,
        // allowing whitespace around IN and inside the parentheses.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(originalString);

        // 创建 StringBuffer 来存储替换后的结果
        StringBuffer modifiedString = new StringBuffer();

        // appendReplacement copies the text between matches and then the replacement, and
        // appendTail adds what follows the last match, so nothing outside the matches is lost.
        while (matcher.find()) {
            String fieldName = matcher.group(1);
            // quoteReplacement below keeps any $ or \ in this value from being read as a group
            // reference or escape.
            String searchValue = matcher.group(2);

            // 构造替换后的字符串
            String replacement = "ISNULL(" + fieldName + ",'0') IN ('" + searchValue + "')";

            // 使用 appendReplacement 方法将替换后的子字符串添加到 StringBuffer 中
            matcher.appendReplacement(modifiedString, Matcher.quoteReplacement(replacement));
        }

        // 将未被替换的子字符串添加到 StringBuffer 中
        matcher.appendTail(modifiedString);
        LogUtils.i("formatSQLConditions====" + modifiedString.toString());

        // 构造并返回替换后的字符串

        return modifiedString.toString();
    }


    /**
     * 根据 是否包含 % 开头或者结尾 表示  is key word ,如果没有 并且mrz 不为null 的话类似=
     */
    private String getParamStringSql(CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean) {
        // Which form is used depends on the order of the checks below: IN first, then @, then %,
        // else equality. A value matching several markers takes the first one.
        StringBuilder param = new StringBuilder();
        // An empty or null MRZ means the field has no value, and an empty string is returned,
        // which the caller skips.
        String ffieldname = mainfieldsBean.getFFIELDNAME();
        String mrz = mainfieldsBean.getMRZ();
        if (TextUtils.isEmpty(mrz)) {
            return "";
        }
        //说明有值
        if (mrz.contains("IN")) {
            //说明是in 查询
            param.append(mrz);
        } else if (mrz.contains("@")) {
            //说明是between连接
            String[] paramList = mrz.split("@", -1);//包含值
            LogUtils.i(paramList[0] + "===" + paramList[1]);

            // Both bounds must be present. Example: "10@20" on field F gives "F BETWEEN '10' AND
            // '20'", while "10@" gives an empty result. Parts after a second @ are ignored.
            if (!TextUtils.isEmpty(paramList[0]) && !TextUtils.isEmpty(paramList[1])) {
                param.append(ffieldname)
                        .append(" BETWEEN ")
                        .append("'")
                        .append(escapeSqlLiteral(paramList[0]))
                        .append("'")
                        .append(" AND ")
                        .append("'")
                        .append(escapeSqlLiteral(paramList[1]))
                        .append("'");
            }
        } else if (mrz.contains("%")) {
            //说明类似like 查询
            int startIndex = mrz.indexOf("%");
            int endIndex = mrz.lastIndexOf("%");
            // A like is built only when there are two distinct % signs with at least one character
            // between them. Example: "%ab%" has start 0 and end 3, which is greater than 1, so it
            // qualifies. "%ab" (start equals end) and "%%" (end 1, not greater than 1) return
            // empty.
            boolean isKeyWord = startIndex != -1 && endIndex != -1 && endIndex > startIndex + 1;
            if (isKeyWord) {
                param.append(ffieldname).append(" like ").append("'").append(escapeSqlLiteral(mrz)).append("'");
            }
        } else {
            //类似 等于表达式
            param.append(ffieldname).append(" = ").append("'").append(escapeSqlLiteral(mrz)).append("'");
        }
        LogUtils.i("条件值====="+param.toString());
        return param.toString();
    }

    /**
     * 字符串常量中的单引号转义为两个单引号
     */
    private static String escapeSqlLiteral(String value) {
        // Doubling each quote keeps the value inside its quoted literal. Example: O'K becomes
        // O''K. Null becomes an empty string.
        return value == null ? "" : value.replace("'", "''");
    }

    /**
     * Shared by initView, the title click handler and the pager adapter, and also reached through
     * current.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with result 200 copies the returned conditions, date range, date type,
        // showList and djbh into this activity's state, then refreshes. data is read without a
        // null check.
        if (requestCode == 100 && resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");
            LogUtils.i("onActivityResult: " + djbh);
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200) {
            // The add screen's result is acted on only when data is present; the message extra is
            // shown as a toast before the refresh.
            if (data != null) {
                String message = data.getStringExtra("message");
                baseShowToast(message);
                onRefresh();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is released so the inflated views are not kept after destruction. Any
        // callback that arrives later and calls initView would then find it null.
        binding = null;
    }
}
