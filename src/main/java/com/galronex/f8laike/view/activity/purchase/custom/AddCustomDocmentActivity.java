/*
 * Runs a server-configured document form in view, add or edit mode, chosen by the intent's "type"
 * extra. Loading is a chain of presenter callbacks. showCustomExtend stores extension mappings and
 * requests the layout. showCustomDetail sorts fields into visible rows, temList and goneList and
 * applies defaults. For view or edit, showCustomValue then fills stored values, builds detail tabs
 * and computes TOTAL fields. Lookup rows open a drawer of paged, filtered results, and a confirmed
 * pick triggers linked-field updates. Saving flattens all three field groups into field/value
 * JSON. A CustomAddEvent saves the header first when djbh_value is empty, then calls the current
 * detail fragment.
 */
package com.galronex.f8laike.view.activity.purchase.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.ICustomDocmentContract;
import com.galronex.f8laike.customview.popuwindow.BottomChoosePopupWindow;
import com.galronex.f8laike.databinding.ActivityCustomDocmentBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.CustomAddEvent;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.VisitType;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.CustomConditionBelowBean;
import com.galronex.f8laike.entity.bean.CustomDocBean;
import com.galronex.f8laike.entity.bean.CustomDocDetailBean;
import com.galronex.f8laike.entity.bean.CustomDocEventBean;
import com.galronex.f8laike.entity.bean.CustomEelevanceBean;
import com.galronex.f8laike.entity.bean.CustomEventBeforeBean;
import com.galronex.f8laike.entity.bean.CustomExtendBean;
import com.galronex.f8laike.entity.bean.CustomFilterBean;
import com.galronex.f8laike.entity.bean.CustomSaveResultBean;
import com.galronex.f8laike.entity.bean.FjInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.channel.ChannelListBean;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.CustomDocmentPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.fragment.purchase.CustomDocItemFragment;
import com.galronex.f8laike.view.fragment.purchase.CustomDocSkuItemFragment;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the listener for both refresh layouts, the drawer's radio
 * group and its buttons. Each shared callback, such as onLoadMore, must tell its source apart or
 * apply only to the drawer list.
 */
public class AddCustomDocmentActivity extends XDBaseActivity<ICustomDocmentContract.View, CustomDocmentPresenter>
        implements ICustomDocmentContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Set in getLayoutView; every view access in this class goes through it.
     */
    private ActivityCustomDocmentBinding binding;
    /**
     * Model id from the "custom_fmid" extra. It keys the extension, layout, value and save
     * requests and is handed to item-detail fragments. It differs from fmid, which comes from the
     * first loaded field.
     */
    private String fmidMain = "";
    /**
     * Returns the field copied from binding at the end of initViewsAndEvents, so it is null if
     * called before that method has run.
     */
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Mode 0 makes every field read-only and is the only mode with load-more on the main list.
     * Modes 1 and 2 get a save button, and modes 0 and 2 fetch stored values before drawing rows.
     */
    private int viewType = 0;//0 查看 1 新增 2 编辑
    private CustomAddAdapter mainAdapter;
    /**
     * Two-step flag for showSuccess: the first success callback only sets it true, and the second
     * finishes the screen. saveMi puts it back to false when a required field is empty, so the
     * count starts over.
     */
    private boolean isFinish = false;
    /**
     * Type of the last CustomAddEvent, kept so showSuccessSaveMi can pass it to a sku-detail
     * fragment's startAdd after the header save returns.
     */
    private int startType;
    /**
     * Dropdown options keyed by field name, from the "custom_condition" extra. showCustomDetail
     * and setMxDetail attach a list to each edit-type "4" field whose name is a key. The map is
     * null when the extra is absent, which skips that step.
     */
    private Map<String, List<CustomConditionBelowBean.DataBean>> conditionMap;
    /**
     * Displayed fields whose FLAYOUT is not "0". They sit outside mainfields until the switch row
     * expands them, yet save, saveMi, showCustomValue and calculateTotalFields still process them.
     */
    private List<CustomDocDetailBean.DataBean.MainfieldsBean> goneList;
    /**
     * Adapter position of the lookup row being edited, refreshed with notifyItemChanged after the
     * drawer choice is confirmed.
     */
    private int selectIndex;
    /**
     * Labels for the view-mode more-menu. getFjList keeps the attachment-view entry at index 0,
     * with the upload entry after it. The list is created only when the intent is non-null.
     */
    private List<String> draftList;
    private BaseQuickAdapter eventAdapter;
    /**
     * Opens CustomFileActivity; any result, whatever its code, triggers a fresh attachment fetch.
     */
    private ActivityResultLauncher launcher;
    /**
     * Attachments from the last successful getFjList. Null until then, and the view entry shows a
     * toast when it is null or empty.
     */
    private List<FjInfoBean.DataBeanX.DataBean> fjList;
    /**
     * Key of the saved record, from the "DJBH_VALUE" extra and later replaced by the id returned
     * in showSuccessSaveMi. Empty or null means not saved yet, which makes saveMain call saveMi
     * and makes save choose "add" outside edit mode.
     */
    private String djbh_value;

    /**
     * 单据类型,用于多附件上传参数
     */
    private String djlx;
    /**
     * Taken from the first field's FTABLENAME. It is passed to the upload screen and lets
     * findDetailTableIndex map a "<dj_name>MX" table name to the first detail.
     */
    private String dj_name;


    /**
     * Value of the Constants.DJBH extra. It is passed to the value request and written into any
     * field whose FDEFAULT is "DJBH" while saving.
     */
    private String djbh;
    public List<CustomExtendBean.DataBean> getDataExtendList() {
        return dataExtendList;
    }

    /**
     * Extension rows from getCustomExtend. checkExtend maps a field name (KKEYFIELD) to another
     * column (KCODE), whose value setCocValue shows in brackets after the field's value.
     */
    public List<CustomExtendBean.DataBean> dataExtendList;
    /**
     * Always-visible header rows left after showCustomDetail removes the temList and goneList
     * entries, plus a trailing switch row when goneList is non-empty. initRecyclerView builds the
     * adapter from this list.
     */
    private List<CustomDocDetailBean.DataBean.MainfieldsBean> mainfields;
    /**
     * Detail table configs in order detail1 to detail5, with null ones skipped. A position here
     * therefore counts the present details and is not the detail number. addFooter makes one tab
     * per entry.
     */
    private List<CustomDocDetailBean.DataBean.Detail1Bean> detail1BeanList;
    /**
     * Stored detail rows appended by showCustomValue in fixed order detail1 to detail5, empty
     * lists included. It stays empty in add mode, so detail tabs get null values and totals have
     * nothing to sum.
     */
    public List<List<Map<String, Object>>> valueList = new ArrayList<>();
    /**
     * Value of the primary-key field, captured while save or saveMi walks the fields. It is then
     * passed with mainValue to an item-detail fragment's startAdd.
     */
    public String mainKey;
    /**
     * Name of the first visible field whose FPKFLD is "1". It stays empty when none is found, so
     * no field matches it while saving and mainKey is left unchanged.
     */
    private String mainValue = "";
    /**
     * Full result list for the lookup drawer. Pages from showCustomCondition are appended here,
     * while the adapter may show a filtered copy under the second radio tab.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * When non-empty, results whose code matches one of these entries arrive already checked.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList;
    private QueryConditionFilterAdapter resultAdapter;
    private String glsjid;
    /**
     * Single drawer selection, or null when nothing is checked; the drawer's close listener resets
     * it.
     */
    private CommonFilterEntity.EntitiesDTO item;
    /**
     * Display name of the last tapped row. It titles the drawer and, on confirm, finds the target
     * field by display name, so two fields sharing a display name resolve to the first one.
     */
    private String title;
    /**
     * Condition text sent with each drawer page request. It is reset to null when a lookup row is
     * tapped and rebuilt by showCustomFilter; null is sent as an empty string.
     */
    private StringBuilder filterConditions;
    /**
     * Row whose lookup is in progress. showCustomFilter uses only the filter entries whose FCODE
     * equals this row's field name, and does nothing while this is null.
     */
    private CustomDocDetailBean.DataBean.MainfieldsBean documentMainSelect;
    private String searchCode;
    /**
     * Fields whose FISVIEW is "0". They are never added to the adapter but are placed first in
     * every save payload.
     */
    private List<CustomDocDetailBean.DataBean.MainfieldsBean> temList;
    /**
     * From the CUSTOM_FJ_READ and CUSTOM_FJ_UPLOAD extras; consulted only in view mode, to add
     * attachment menu entries.
     */
    private boolean fj_read, fj_upload;
    public SmartRefreshLayout refreshLayout;
    /**
     * Search text for drawer pages, cleared when the drawer opens and when a lookup row is tapped.
     */
    private String keyword = "";
    /**
     * FMID of the first loaded field, sent with drawer page requests and with getCustomGl after a
     * pick.
     */
    private String fmid = "";
    /**
     * Next drawer page to request, starting at 1. showCustomCondition increments it after
     * accepting a page; onRefresh and closing the drawer set it back to 1.
     */
    private int index = 1;
    /**
     * Page number for load-more on the main list in view mode. onLoadMore increments it before
     * passing it to a sku-detail fragment, and nothing in this class resets it.
     */
    private int page = 1;
    int currentClickPosition = -1;
    /**
     * Detail tab fragments in tab order. addFooter appends one per detail config, and the tab
     * callbacks index into this list.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Fragment of the selected detail tab. addFooter sets it to the first tab, and it follows tab
     * clicks and page changes. It is null when there are no detail tabs, so the startAdd hand-offs
     * do nothing.
     */
    Fragment current;

    public String getZk() {
        return zk;
    }

    /**
     * zk and jgxd follow the BYZD12 and BYZD1 fields. Both start from their FDEFAULT in
     * showCustomDetail and take the current values in saveMi; zk is also refreshed from loaded
     * values and in saveMain.
     */
    private String zk="";
    private String jgxd="";

    public String getJgxd() {
        return jgxd;
    }


    /**
     * The whole layout comes from this binding, which is why getLayoutId returns 0.
     */
    @Override
    protected View getLayoutView() {
        binding = ActivityCustomDocmentBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    public List<CustomDocDetailBean.DataBean.MainfieldsBean> getMainfields() {
        return mainfields;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();


        // Registered here and unregistered in onDestroy, so saveMain receives CustomAddEvent posts
        // only while this screen exists.
        EventBus.getDefault().register(this);
        // The launcher is registered during setup, before the activity starts, as the Activity
        // Result API requires.
        initLauncher();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "type" extra gives 0, the read-only mode.
            viewType = intent.getIntExtra("type", 0);
            djbh = intent.getStringExtra(Constants.DJBH);
            djbh_value = intent.getStringExtra("DJBH_VALUE");
            // This local title shadows the field of the same name, which is set later from tapped
            // rows.
            String title = intent.getStringExtra("custom_title");
            fmidMain = intent.getStringExtra("custom_fmid");
            LogUtils.i("模型id=========" + fmidMain+"===="+djbh+"======"+djbh_value);
            conditionMap = (Map<String, List<CustomConditionBelowBean.DataBean>>) intent.getSerializableExtra("custom_condition");
            LogUtils.json(conditionMap);
            setTitleName(title);
            fj_read = intent.getBooleanExtra("CUSTOM_FJ_READ", false);
            fj_upload = intent.getBooleanExtra("CUSTOM_FJ_UPLOAD", false);
            draftList = new ArrayList<>();
            // Add mode prefixes the title, and both add and edit get a save button. View mode
            // builds the attachment menu instead.
            if (viewType == 1) {
                setTitleName("新增" + title);
                setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
                    save();
                });
            } else if (viewType == 2) {
                setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
                    save();
                });
            } else if (viewType == 0) {
                // getFjList is asynchronous, and its callback notifies eventAdapter, which
                // initMorePopup creates just below. The upload entry is appended now, and the view
                // entry is later inserted before it.
                if (fj_read) {
                    getFjList(draftList, djbh_value);
                }
                if (fj_upload) {
                    draftList.add("附件上传");
                }
                initMorePopup(draftList);
            }
        }
        // First step of the load chain; showCustomExtend continues it with the layout request.
        mPresenter.getCustomExtend(fmidMain);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        // Paging of the main list applies only to view mode, where onLoadMore forwards pages to a
        // sku-detail fragment.
        binding.refreshLayout.setEnableLoadMore(viewType == 0 ? true : false);
        refreshLayout=binding.refreshLayout;

        // The drawer list and its listeners are wired before any lookup callback, because
        // showCustomBelowSingle and showCustomCondition write into resultAdapter.
        initResultRecyclerView();
        initDrawerLayout();
    }

    private void initLauncher() {
        // The result is ignored: returning from the upload screen in any way reloads the
        // attachment list, so the view entry's count stays current.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                getFjList(draftList, djbh_value);
            }
        });
    }

    private void getFjList(List<String> draftList, String djbh_value) {
        // Asks for page "1" with Integer.MAX_VALUE as the page size, so every attachment arrives
        // in one response. Failures are ignored and leave the menu as it was.
        NetworkUtils.getFjInfo(djbh_value, "1", "" + Integer.MAX_VALUE, "", new NetworkUtils.ApiCallback<FjInfoBean>() {
            @Override
            public void onSuccess(FjInfoBean data) {
                // Only a SUCCESS code updates the menu; any other code leaves it untouched.
                if (data != null && "SUCCESS".equals(data.getCode())) {
                    FjInfoBean.DataBeanX dataBeanX = data.getData();
                    fjList = dataBeanX.getData();
                    // Once the list has more than one entry, index 0 holds the view entry from an
                    // earlier call, so it is removed before the new one is inserted. Trace with
                    // upload allowed: the first call sees [upload] and gives [view(3), upload].
                    // After an upload, the next call sees size 2, removes view(3) and inserts
                    // view(4).
                    if (draftList.size() > 1) {
                        draftList.remove(0);
                    }
                    // The count in brackets appears only when at least one attachment exists.
                    if (fjList.size() > 0) {
                        draftList.add(0, "附件图片查看(" + fjList.size() + ")");
                    } else {
                        draftList.add(0, "附件图片查看");
                    }
                    eventAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });

    }

    private void initMorePopup(List<String> eventList) {

        // The popup is built once per screen; the menu button added below shows it anchored under
        // the tapped view.
        EasyPopup mMenuPop = EasyPopup.create()
                //设置contentView
                .setContentView(this, R.layout.layout_doc_event_custom)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rvDocEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        rvDocEvent.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event_custom, eventList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                // Hides the divider under the last entry. The position is looked up by item value,
                // so two equal labels would both get the position of the first.
                helper.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1 ? true : false);
            }
        };
        rvDocEvent.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                List<?> data = adapter.getData();
                // Guards against a stale position after getFjList has rebuilt the list.
                if (data.size() > position) {
                    String event = (String) data.get(position);
                    // The action is chosen by the entry's text, not its position: an entry
                    // containing "查看" previews images, and one containing "上传" opens the upload
                    // screen.
                    if (event.contains("查看")) {
                        if (fjList != null && fjList.size() > 0) {
                            // Each attachment's LYFS is passed as an image address in fjList
                            // order, and the preview opens at the first image.
                            ArrayList<String> imgUrls = new ArrayList<>();
                            for (FjInfoBean.DataBeanX.DataBean dataBean : fjList) {
                                imgUrls.add(dataBean.getLYFS());// 全路径
                            }
                            Intent intent = new Intent(AddCustomDocmentActivity.this, ImgPreviewActivity.class);
                            intent.putStringArrayListExtra("imgUrlList", imgUrls);
                            intent.putExtra("index", 0);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort("没有附件");
                        }
                    } else if (event.contains("上传")) {
                        // djlx and dj_name come from the first field in showCustomDetail, so they
                        // are null if the layout has not loaded. Launching through launcher makes
                        // the return trip refresh the attachment list.
                        Intent intent = new Intent(AddCustomDocmentActivity.this, CustomFileActivity.class);
                        intent.putExtra(Constants.DJBH, djbh_value);
                        intent.putExtra("DOC_TYPE", djlx);
                        intent.putExtra("DOC_NAME", dj_name);
                        launcher.launch(intent);
                    }
                }

            }
        });
        // With fj_read set, the menu button is added even though the view entry is still being
        // fetched and the list may be empty at this point.
        if (eventList.size() > 0 || fj_read) {
            setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(60), 0);
                }
            });
        }

    }

    private void initResultRecyclerView() {
        binding.radiogroup.setOnCheckedChangeListener(this);
        LinearLayoutManager uLinearLayoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(uLinearLayoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        // The drawer's refresh layout shares this activity's listeners. onLoadMore tells it apart
        // from the main layout by identity, and pull-to-refresh is disabled on it.
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single-choice toggle: all entries are unchecked, then the tapped one takes the
                // opposite of its old state. Tapping the checked entry therefore leaves nothing
                // selected and item null. Tapping any other entry checks only that one.
                CommonFilterEntity.EntitiesDTO clicked = (CommonFilterEntity.EntitiesDTO) adapter.getData().get(position);
                boolean isSelect = clicked.isCheck();
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setCheck(false);
                }
                clicked.setCheck(!isSelect);
                item = isSelect ? null : clicked;
                LogUtils.i("选择的条件=====" + clicked.getName());
                resultAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initDrawerLayout() {
        binding.radiogroup.setOnCheckedChangeListener(this);
        // The keyboard's search action runs the same search as the search button.
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }

                return false;
            }
        });

        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Every opening starts on the first tab with an empty search box and keyword, so
                // later page requests carry no leftover search text.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                keyword = "";
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Resetting index and item makes the next lookup start at page 1 with no
                // carried-over selection.
                isDrawer = false;
                index = 1;
                item = null;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // These clicks are handled in this activity's onClick.
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    public void search() {
        // Hides the keyboard and switches to the full-list tab so new results are visible, then
        // reloads from page 1 with the typed keyword.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        keyword = binding.edtSearch.getText().toString();
        onRefresh(binding.srCondition);
    }

    private void finishHint() {
        // Ends the screen with result code 200 and a fixed success message, the same result
        // showSuccessSave produces.
        Intent intent = new Intent();
        intent.putExtra("message", "保存成功");
        setResult(200, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void save() {
        // Payload order is temList, then goneList rows not in the adapter (collapsed), then the
        // adapter rows. The contains check keeps expanded goneList rows from appearing twice.
        List<CustomDocDetailBean.DataBean.MainfieldsBean> data = mainAdapter.getData();
        LogUtils.i("保存时添加临时隐藏数据===");

        List<CustomDocDetailBean.DataBean.MainfieldsBean> fieldsBeanList = new ArrayList<>();
        fieldsBeanList.addAll(temList);
        for (CustomDocDetailBean.DataBean.MainfieldsBean goneBean : goneList) {
            if (!data.contains(goneBean)) {
                fieldsBeanList.add(goneBean);
            }
        }
        fieldsBeanList.addAll(data);

        JSONArray mainList = new JSONArray();
        for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean : fieldsBeanList) {
            JSONObject customData = new JSONObject();
            String FDISPLYNAME = mainfieldsBean.getFDISPLYNAME();
            String edittype = mainfieldsBean.getFEDITTYPE();
            String field = mainfieldsBean.getFFIELDNAME();

            // Rows without a field name, such as the switch row appended in showCustomDetail, are
            // left out of the payload.
            if (TextUtils.isEmpty(field)) {
                continue;
            }
            customData.put("field", field);
            // When this row is the primary-key field, its current value becomes mainKey.
            if (mainValue.equals(field)) {
                mainKey = mainfieldsBean.getValue();
            }
            String value = mainfieldsBean.getValue();
            // Edit-type "4" values are turned back into option codes before sending, since a row
            // may hold a display name.
            if ("4".equals(edittype)) {
                value = resolveDropdownValue(mainfieldsBean, value);
            }
            String fneed = mainfieldsBean.getFNEED();//是否必输
            // A field whose FDEFAULT is "DJBH" gets djbh as its bean value and is exempt from the
            // required check.
            if ("DJBH".equals(mainfieldsBean.getFDEFAULT())){
                mainfieldsBean.setValue(djbh);
                fneed="0";
            }
            // The first empty required field stops the save with a prompt. Edit type "0" gets the
            // input wording, and every other type gets the selection wording. Rows earlier in the
            // loop may already have updated mainKey.
            if (TextUtils.isEmpty(value) && "1".equals(fneed)) {
                ToastUtils.showShort("0".equals(edittype) ? "请输入" + FDISPLYNAME : "请选择" + FDISPLYNAME);
                return;
            }
            customData.put("value", value);
            mainList.add(customData);
        }
        LogUtils.i(djbh+"djbh====="+djbh_value);
        // The operation is "update" in edit mode or when the record already has a key, otherwise
        // "add". Trace: add mode after a detail save has set djbh_value sends "update", while add
        // mode with an empty key sends "add".
        mPresenter.customDocSave(mainList.toJSONString(), fmidMain,(viewType==2||!TextUtils.isEmpty(djbh_value))?"update":"add",true);

    }

    private void saveMi() {
        // Builds the same payload as save, but runs from saveMain before the first detail entry
        // exists. It also copies the current BYZD1 and BYZD12 values into jgxd and zk.
        List<CustomDocDetailBean.DataBean.MainfieldsBean> data = mainAdapter.getData();

        LogUtils.i("保存明细时添加临时隐藏数据===");
        List<CustomDocDetailBean.DataBean.MainfieldsBean> fieldsBeanList = new ArrayList<>();
        fieldsBeanList.addAll(temList);
        for (CustomDocDetailBean.DataBean.MainfieldsBean goneBean : goneList) {
            if (!data.contains(goneBean)) {
                fieldsBeanList.add(goneBean);
            }
        }
        fieldsBeanList.addAll(data);

        JSONArray mainList = new JSONArray();
        for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean : fieldsBeanList) {

            JSONObject customData = new JSONObject();
            String FDISPLYNAME = mainfieldsBean.getFDISPLYNAME();
            String edittype = mainfieldsBean.getFEDITTYPE();
            // jgxd and zk are read before the empty-name skip, so they reflect the values the user
            // last entered.
            if ("BYZD1".equals(mainfieldsBean.getFFIELDNAME())){
                jgxd=mainfieldsBean.getValue();
            }else if ("BYZD12".equals(mainfieldsBean.getFFIELDNAME())){
                zk=mainfieldsBean.getValue();
            }
            String field = mainfieldsBean.getFFIELDNAME();

            if (TextUtils.isEmpty(field)) {
                continue;
            }
            customData.put("field", field);
            if (mainValue.equals(field)) {
                mainKey = mainfieldsBean.getValue();
            }
            String value = mainfieldsBean.getValue();
            if ("4".equals(edittype)) {
                value = resolveDropdownValue(mainfieldsBean, value);
            }
            String fneed = mainfieldsBean.getFNEED();//是否必输
            if ("DJBH".equals(mainfieldsBean.getFDEFAULT())){
                mainfieldsBean.setValue(djbh);
                fneed="0";
            }
            if (TextUtils.isEmpty(value) && "1".equals(fneed)) {
                ToastUtils.showShort("0".equals(edittype) ? "请输入" + FDISPLYNAME : "请选择" + FDISPLYNAME);
                // Resetting isFinish keeps showSuccess's two-call count from carrying over from an
                // attempt that never reached the server.
                isFinish=false;
                return;
            }
            customData.put("value", value);
            mainList.add(customData);
        }
        // Unlike save, the operation depends only on edit mode, because saveMain calls this method
        // only while djbh_value is empty.
        mPresenter.customDocSave(mainList.toJSONString(), fmidMain, viewType==2?"update":"add",false);

    }

    //下拉框的值转换为对应的字段编码
    private String resolveDropdownValue(CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean, String value) {
        // Maps a dropdown value to an option code. Options are checked in list order, and for each
        // one the code, display name and default name are compared in turn. Trace with one option
        // (code A1, display Red): "Red" gives "A1", "A1" gives "A1", and "Blue" comes back
        // unchanged. Null values and rows without options are returned as they are. A matched
        // option with a null code also returns the input.
        if (value == null) return value;

        List<CustomConditionBelowBean.DataBean> conditionList = mainfieldsBean.getConditionList();
        if (conditionList == null) return value;

        // 遍历条件列表，查找匹配项
        for (CustomConditionBelowBean.DataBean condition : conditionList) {
            // 检查值是否匹配字段名、显示名或默认值名
            if (condition.getFFIELDNAME() != null && condition.getFFIELDNAME().equals(value)) {
                return condition.getFFIELDNAME();
            } else if (condition.getFDISPLYNAME() != null && condition.getFDISPLYNAME().equals(value)) {
                return condition.getFFIELDNAME() != null ? condition.getFFIELDNAME() : value;
            } else if (condition.getFDEFAULTNAME() != null && condition.getFDEFAULTNAME().equals(value)) {
                return condition.getFFIELDNAME() != null ? condition.getFFIELDNAME() : value;
            }
        }


        return value;
    }


    @Override

    public CustomDocmentPresenter initPresenter() {
        return new CustomDocmentPresenter();
    }

    @Override
    public void showLoading(String str) {
        baseShowLoading(str);
        LogUtils.i("=====showLoading");
    }

    @Override
    public void showSuccess(String str) {
        // Needs two success callbacks before finishing, because the first only arms isFinish. The
        // message passed in becomes the "message" extra of result code 200.
        if (isFinish) {
            Intent intent = new Intent();
            intent.putExtra("message", str);
            setResult(200, intent);
            finish();
        } else {
            isFinish = true;
        }
    }

    @Override
    public void showCustomEvent(CustomDocEventBean eventBean) {
    }


    @Override
    public void showCustomDetail(CustomDocDetailBean customDocBean) {
        // Status 1 marks a usable layout; anything else leaves the screen without rows.
        if (customDocBean != null && customDocBean.getStatus() == 1) {
            CustomDocDetailBean.DataBean data = customDocBean.getData();
            mainfields = data.getMainfields();
            // The first field supplies fmid, djlx and dj_name for the whole document.
            if (mainfields.size() > 0) {
                CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean = mainfields.get(0);
                fmid = mainfieldsBean.getFMID();
                djlx = mainfieldsBean.getDJLX();
                dj_name = mainfieldsBean.getFTABLENAME();
            }
            temList = new ArrayList<>();
            goneList = new ArrayList<>();
            // The iterator lets fields be removed from mainfields while they are sorted into
            // temList and goneList.
            for (Iterator<CustomDocDetailBean.DataBean.MainfieldsBean> iterator = mainfields.iterator(); iterator.hasNext(); ) {
                CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean = iterator.next();

                String ffieldname = mainfieldsBean.getFFIELDNAME();

                // The initial jgxd and zk are the raw FDEFAULT of BYZD1 and BYZD12, later
                // overwritten by loaded or entered values.
                if ("BYZD1".equals(ffieldname)){
                    jgxd=mainfieldsBean.getFDEFAULT();
                }else if ("BYZD12".equals(ffieldname)){
                    zk=mainfieldsBean.getFDEFAULT();
                }

                boolean dropdownDefaultSet = false;
                // For dropdowns, FDEFAULT is read as a zero-based option index. Trace: "1" with
                // three options sets the value to option 1's code and the name to its display
                // text. "5" is out of range and "DATE" is not a number, so both leave the value to
                // the default chain below.
                if (conditionMap != null && "4".equals(mainfieldsBean.getFEDITTYPE())) {
                    if (conditionMap.containsKey(ffieldname)) {
                        LogUtils.e(ffieldname);
                        List<CustomConditionBelowBean.DataBean> conditionBeanList = conditionMap.get(ffieldname);
                        if (conditionBeanList != null) {
                            LogUtils.i("设置下拉选择框的数据===="+ffieldname+"=="+conditionBeanList.size());
                            mainfieldsBean.setConditionList( conditionBeanList);
                            String defaultValue=mainfieldsBean.getFDEFAULT();
                            try {
                               int index= Integer.parseInt(defaultValue);
                                if (conditionBeanList.size()>index){
                                    mainfieldsBean.setValue(conditionBeanList.get(index).getFFIELDNAME());
                                    mainfieldsBean.setValueName(conditionBeanList.get(index).getFDISPLYNAME());
                                    dropdownDefaultSet = true;
                                }

                            } catch (NumberFormatException e) {
                            }


                        }
                    }
                }
                String ffieldtype = mainfieldsBean.getFFIELDTYPE();
                // Integer and decimal field types, "1" and "2", start at "0" before any default
                // applies.
                if ("1".equals(ffieldtype)||"2".equals(ffieldtype)) {
                    mainfieldsBean.setValue("0");
                    mainfieldsBean.setValueName("0");

                }
                // Edit type "0" rows get row type 1 and all others row type 0; type 2 is reserved
                // for the switch row added below.
                if ("0".equals(mainfieldsBean.getFEDITTYPE())) {
                    mainfieldsBean.setType(1);
                } else {
                    mainfieldsBean.setType(0);
                }
                // View mode marks every field non-editable, which the row-click handler checks
                // before opening any editor.
                if (viewType == 0) {
                    mainfieldsBean.setFISEDIT("0");
                }
                String fdefault = mainfieldsBean.getFDEFAULT();
                String FDISPLYNAME = mainfieldsBean.getFDISPLYNAME();
                String FLAYOUT = mainfieldsBean.getFLAYOUT();


                // Keyword defaults are tested before dropdownDefaultSet, so USERNAME, USERQDDM,
                // UserID and DATE override an index-based dropdown default. The literal "0" and
                // "1" cases, the TOTAL case, USERSD and the raw fallback come after it.
                if ("USERNAME".equals(fdefault)) {
                    UserInfoEntity userBean = UserManager.getUserInfo();
                    if (userBean != null) {
                        UserInfoEntity.EntityDTO entity = userBean.getEntity();
                        if (entity != null) {
                            mainfieldsBean.setValueName(entity.getUserName());
                            mainfieldsBean.setValue(entity.getUserName());
                        }
                    }
                } else if ("USERQDDM".equals(fdefault)) {
                    // Fetched asynchronously as page 1 of 15 results; showCustomConditionDefault
                    // later writes the first result into this bean.
                    mPresenter.getCustomConditionDefault(mainfieldsBean.getFMID(), mainfieldsBean.getFACTION(), "", "1", "15", "", mainfieldsBean);
                } else if ("UserID".equals(fdefault)) {
                    mainfieldsBean.setValueName(UserManager.getSYUserCode());
                    mainfieldsBean.setValue(UserManager.getSYUserCode());
                } else if ("DATE".equals(fdefault)) {
                    mainfieldsBean.setValueName(DateUtils.getToday());
                    mainfieldsBean.setValue(DateUtils.getToday());
                } else if (dropdownDefaultSet) {
                    // 下拉框默认值已按序号设置
                } else if ("0".equals(fdefault)) {
                    // Numeric types keep the digit as their shown name. Other types show 否 for "0"
                    // and 是 for "1" while still sending the digit.
                    if("1".equals(ffieldtype) || "2".equals(ffieldtype)) {
                        mainfieldsBean.setValueName("0");
                        mainfieldsBean.setValue("0");
                    }else {
                        mainfieldsBean.setValueName("否");
                        mainfieldsBean.setValue("0");
                    }

                } else if ("1".equals(fdefault)) {
                    if("1".equals(ffieldtype) || "2".equals(ffieldtype)) {
                        mainfieldsBean.setValueName("1");
                        mainfieldsBean.setValue("1");
                    }else {
                        mainfieldsBean.setValueName("是");
                        mainfieldsBean.setValue("1");
                    }
                }else if (fdefault != null && fdefault.startsWith("TOTAL[")) {
                    // TOTAL[...] fields start at zero. calculateTotalFields replaces this once
                    // stored detail rows are loaded, which happens only in view and edit mode.
                    if("1".equals(ffieldtype) || "2".equals(ffieldtype)) {
                        mainfieldsBean.setValueName("0");
                        mainfieldsBean.setValue("0");
                    }else {
                        mainfieldsBean.setValueName("0");
                        mainfieldsBean.setValue("0");
                    }
                }else if ("USERSD".equals(fdefault)) {
                    // The shop code is applied only when non-empty; otherwise the field keeps
                    // whatever was set above.
                    String sdCode = UserManager.getSYUserShopCode();
                    if (!TextUtils.isEmpty(sdCode)) {
                        mainfieldsBean.setValue(sdCode);
                        mainfieldsBean.setValueName(sdCode);
                    }
                } else {
                    // Any other default is used verbatim as the value, without a shown name; a
                    // null FDEFAULT gives a null value.
                    mainfieldsBean.setValue(fdefault);
                }

                // FISVIEW "0" takes precedence over FLAYOUT: such a field goes to temList whatever
                // its layout. Only viewable fields with a non-"0" layout become collapsible.
                if ("0".equals(mainfieldsBean.getFISVIEW())) {
                    temList.add(mainfieldsBean);
                    iterator.remove();
                } else {
                    if (!"0".equals(FLAYOUT)) {
                        goneList.add(mainfieldsBean);
                        iterator.remove();
                    }
                }
            }
            // A synthetic row with no field name, row type 2 and FISEDIT "GONE" is appended as the
            // expand/collapse switch. Its FISEDIT then tracks whether goneList is shown.
            if (goneList.size() > 0) {
                CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean = new CustomDocDetailBean.DataBean.MainfieldsBean();
                mainfieldsBean.setFISEDIT("GONE");
                mainfieldsBean.setType(2);
                mainfields.add(mainfieldsBean);
            }
            CustomDocDetailBean.DataBean.Detail1Bean detail1 = data.getDetail1();
            CustomDocDetailBean.DataBean.Detail1Bean detail2 = data.getDetail2();
            CustomDocDetailBean.DataBean.Detail1Bean detail3 = data.getDetail3();
            CustomDocDetailBean.DataBean.Detail1Bean detail4 = data.getDetail4();
            CustomDocDetailBean.DataBean.Detail1Bean detail5 = data.getDetail5();
            // Null detail sections are skipped, so this list holds between zero and five configs.
            detail1BeanList = new ArrayList<>();
            if (detail1 != null) {
                detail1BeanList.add(detail1);
            }
            if (detail2 != null) {
                detail1BeanList.add(detail2);
            }
            if (detail3 != null) {
                detail1BeanList.add(detail3);
            }
            if (detail4 != null) {
                detail1BeanList.add(detail4);
            }
            if (detail5 != null) {
                detail1BeanList.add(detail5);
            }
            // The primary-key search runs after the partition, so it sees only the rows left in
            // mainfields.
            for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean : mainfields) {
                if ("1".equals(mainfieldsBean.getFPKFLD())) {
                    mainValue = mainfieldsBean.getFFIELDNAME();
                    break;
                }
            }
            // View and edit wait for stored values before drawing. Add mode draws at once, with
            // defaults and without detail values.
            if (viewType == 0 || viewType == 2) {
                mPresenter.getCustomDocValue(fmidMain, djbh, djbh_value);
            } else {
                initRecyclerView();
            }
        }
    }

    @Override
    public void showCustomValue(JSONObject mainInitValue) {
        // The main array and the detail1 to detail5 arrays are each converted into a list of maps
        // keyed by field name.
        if (mainInitValue != null) {
            JSONObject jsonObject = mainInitValue.getJSONObject("data");
            if (jsonObject != null) {
                List<Map<String, Object>> main = JSON.parseObject(jsonObject.getJSONArray("main").toJSONString(), new TypeReference<List<Map<String, Object>>>() {
                });
                List<Map<String, Object>> detail1 = JSON.parseObject(jsonObject.getJSONArray("detail1").toJSONString(), new TypeReference<List<Map<String, Object>>>() {
                });
                List<Map<String, Object>> detail2 = JSON.parseObject(jsonObject.getJSONArray("detail2").toJSONString(), new TypeReference<List<Map<String, Object>>>() {
                });
                String detail3JsonStr = jsonObject.getJSONArray("detail3").toJSONString();
                LogUtils.i(detail3JsonStr);
                List<Map<String, Object>> detail3 = JSON.parseObject(detail3JsonStr, new TypeReference<List<Map<String, Object>>>() {
                });
                List<Map<String, Object>> detail4 = JSON.parseObject(jsonObject.getJSONArray("detail4").toJSONString(), new TypeReference<List<Map<String, Object>>>() {
                });
                List<Map<String, Object>> detail5 = JSON.parseObject(jsonObject.getJSONArray("detail5").toJSONString(), new TypeReference<List<Map<String, Object>>>() {
                });
                // setMxDetail receives each list before valueList is filled. The fixed order keeps
                // valueList positions aligned with detail1 to detail5.
                setMxDetail(detail1, 0);
                setMxDetail(detail2, 1);
                setMxDetail(detail3, 2);
                setMxDetail(detail4, 3);
                setMxDetail(detail5, 4);
                valueList.add(detail1);
                valueList.add(detail2);
                LogUtils.i("detail3======="+detail3.size());
                valueList.add(detail3);
                valueList.add(detail4);
                valueList.add(detail5);
                // Only the first main row is applied, to the visible rows and the goneList rows;
                // temList fields keep their defaults.
                if (main.size() > 0) {
                    Map<String, Object> map = main.get(0);
                    for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean : mainfields) {
                        setCocValue(map, mainfieldsBean);
                    }
                    for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean : goneList) {
                        setCocValue(map, mainfieldsBean);
                    }
                }

                // Rows are drawn before totals are computed, and calculateTotalFields then
                // notifies the adapter for each changed row.
                initRecyclerView();
                calculateTotalFields();
            }
        }

    }

    private void setCocValue(Map<String, Object> map, CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean) {
        // Branches on the runtime type of the parsed JSON value. An absent value leaves the
        // showCustomDetail default, except for edit type "2", which becomes "0" with the name 否.
        String field = mainfieldsBean.getFFIELDNAME();
        String edittype = mainfieldsBean.getFEDITTYPE();
        String field1 = mainfieldsBean.getFFIELDNAME();
        Object value = map.get(field);
        if (value != null) {
            if (value instanceof String) {
                String revValue= (String) value;
                // Strings shaped exactly like yyyy-MM-ddTHH:mm:ss are cut to their yyyy-MM-dd
                // part, whatever the edit type.
                if (isValidDateFormat(revValue)) {
                    String dateText = formatDate(revValue);
                    mainfieldsBean.setValue(dateText);
                    mainfieldsBean.setValueName(dateText);
                } else if("2".equals(edittype)){
                    // For switch-type strings, only "1" counts as on; any other text becomes "0".
                    if ("1".equals(value)){
                        mainfieldsBean.setValue("1");
                        mainfieldsBean.setValueName("是");
                    }else {
                        mainfieldsBean.setValueName("否");
                        mainfieldsBean.setValue("0");
                    }
                }else if ("4".equals(edittype)){
                    // A dropdown string must equal an option code. On a match the value is kept
                    // and the name becomes that option's display text; with no match both stay as
                    // they were.
                    List<CustomConditionBelowBean.DataBean> conditionList = mainfieldsBean.getConditionList();
                    if (conditionList != null) {
                        LogUtils.e(mainfieldsBean.getFFIELDNAME());
                        LogUtils.json(conditionList);
                        for (CustomConditionBelowBean.DataBean conditonBean : conditionList) {
                            if (conditonBean.getFFIELDNAME().equals(revValue)) {
                                mainfieldsBean.setValueName(conditonBean.getFDISPLYNAME());
                                mainfieldsBean.setValue(revValue);
                                break;
                            }
                        }
                    }
                } else{
                    // When an extension maps this field to another column, a non-empty value there
                    // is shown in brackets. Trace: value C01 with companion value Shop gives the
                    // name "C01[Shop]". An empty companion gives "C01", and a non-string companion
                    // leaves the name unchanged.
                    mainfieldsBean.setValue(revValue);
                    String bz = checkExtend(mainfieldsBean);
                    if (TextUtils.isEmpty(bz)) {
                        mainfieldsBean.setValueName(revValue);
                    } else {
                        Object o = map.get(bz);
                        if (o instanceof String) {
                            String revBz= (String) o;
                            if (!TextUtils.isEmpty(revBz)) {
                                mainfieldsBean.setValueName(revValue + "[" + revBz+ "]");
                            }else {
                                mainfieldsBean.setValueName(revValue);
                            }
                        }

                    }
                }
            } else if (value instanceof Double) {
                if("2".equals(edittype)){
                    if ((Double)value==1){
                        mainfieldsBean.setValue("1");
                        mainfieldsBean.setValueName("是");
                    }else {
                        mainfieldsBean.setValueName("否");
                        mainfieldsBean.setValue("0");
                    }
                }else {
                    // A BYZD12 number also refreshes zk, formatted the same way as the row.
                    if ("BYZD12".equals(field1)){
                        zk= NumberUtils.fromatDouble2((Double) value);
                    }
                    LogUtils.i(field1+"====="+value);
                    mainfieldsBean.setValue(NumberUtils.fromatDouble2((Double) value));
                    mainfieldsBean.setValueName(NumberUtils.fromatDouble2((Double) value));
                }

            } else if (value instanceof Integer) {
                if("2".equals(edittype)){
                    if ((Integer) value==1){
                        mainfieldsBean.setValue("1");
                        mainfieldsBean.setValueName("是");
                    }else {
                        mainfieldsBean.setValueName("否");
                        mainfieldsBean.setValue("0");
                    }
                }else if ("4".equals(edittype)) {
                    LogUtils.e(mainfieldsBean.getFFIELDNAME());
                    List<CustomConditionBelowBean.DataBean> conditionList = mainfieldsBean.getConditionList();
                    if (conditionList != null) {
                        for (CustomConditionBelowBean.DataBean conditonBean : conditionList) {
                            // Integer dropdown values are matched against option codes as text. On
                            // a match the value becomes that option's FDEFAULTNAME rather than its
                            // code.
                            if (conditonBean.getFFIELDNAME().equals(String.valueOf((Integer) value))) {
                                mainfieldsBean.setValueName(conditonBean.getFDISPLYNAME());
                                mainfieldsBean.setValue(conditonBean.getFDEFAULTNAME());
                                break;
                            }
                        }
                    }
                }else {
                    LogUtils.i(field1+"====="+value);
                    if ("BYZD12".equals(field1)){
                        zk= (((Integer) value
                        ) + "");
                    }
                    mainfieldsBean.setValue((((Integer) value
                    ) + ""));
                    mainfieldsBean.setValueName((((Integer) value
                    ) + ""));
                }
            } else if (value instanceof BigDecimal) {
                if ("2".equals(edittype)){
                    // BigDecimal switches compare by value, so 1 and 1.00 both count as on. The
                    // name is 已 or 未 followed by the field's display name.
                    if (((BigDecimal) value).compareTo(BigDecimal.ONE) == 0) {
                        mainfieldsBean.setValue("1");
                        mainfieldsBean.setValueName("已" + mainfieldsBean.getFDISPLYNAME());
                    }else {
                        mainfieldsBean.setValueName("未" + mainfieldsBean.getFDISPLYNAME());
                        mainfieldsBean.setValue("0");
                    }
                }else {
                    // Other decimals are rounded half up to two places, so 12.345 is stored and
                    // shown as "12.35".
                    String formattedValue = ((BigDecimal) value).setScale(2, RoundingMode.HALF_UP).toString();
                    mainfieldsBean.setValue(formattedValue);
                    mainfieldsBean.setValueName(formattedValue);
                }

            }
        }else {
            if ("2".equals(edittype)){
                mainfieldsBean.setValue( "0");
                mainfieldsBean.setValueName( "否");

            }

        }

    }

    private String checkExtend(CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean) {
        // Returns the KCODE of the first extension whose KKEYFIELD equals this field's name. It
        // returns an empty string when the list is missing or empty, or has no match.
        if (dataExtendList != null && dataExtendList.size() > 0) {
            for (CustomExtendBean.DataBean dataBean : dataExtendList) {
                if (dataBean.getKKEYFIELD().equals(mainfieldsBean.getFFIELDNAME())) {
                    return dataBean.getKCODE();
                }
            }

        }
        return "";
    }

    /**
     * Accepts only the exact shape: four-digit year, two-digit month and day, T, then two-digit
     * hour, minute and second. A trailing zone or fractional seconds fail the match, so
     * setCocValue keeps such a string unchanged. Digit ranges are not checked here.
     */
    public boolean isValidDateFormat(String date) {
        // 定义日期格式
        String regex = "^\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}$";
        // 编译正则表达式
        Pattern pattern = Pattern.compile(regex);
        // 创建 Matcher 对象并检查是否匹配
        return pattern.matcher(date).matches();
    }

    /**
     * Keeps only the date part of a matched string. SimpleDateFormat parses leniently by default,
     * so out-of-range parts roll over instead of failing. A parse error returns null, which
     * setCocValue then stores as both value and name.
     */
    public String formatDate(String date) {
        // 定义输入日期格式
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // 定义输出日期格式
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // 解析输入日期
            Date parsedDate = inputFormat.parse(date);
            // 格式化输出日期
            return outputFormat.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null; // 解析失败返回 null
        }
    }

    @Override
    public void showCustomBelowSingle(CustomConditionBelowBean moreCustomBean, String fmid, String title, CustomDocDetailBean.DataBean.MainfieldsBean queryFieldsBean) {
        // Fills the drawer from a single option list: each option's display name becomes the entry
        // name and its FEDITORDER the code. The adapter's current data is cleared before adding.
        if (moreCustomBean != null) {
            binding.tvTitle.setText(title);
            binding.drawerLayout.openDrawer(Gravity.END);
            List<CustomConditionBelowBean.DataBean> data = moreCustomBean.getData();
            resultAdapter.getData().clear();
            for (CustomConditionBelowBean.DataBean dataBean : data) {
                CommonFilterEntity.EntitiesDTO filterEntity = new CommonFilterEntity.EntitiesDTO();
                filterEntity.setName(dataBean.getFDISPLYNAME());
                filterEntity.setCode(dataBean.getFEDITORDER());
                resultAdapter.addData(filterEntity);
            }
            LogUtils.i("==============="+resultList.size());
        }

    }

    @Override
    public void showCustomCondition(Map<String, Object> moreCustomBean) {
        if (moreCustomBean != null) {
            Map<String, Object> data = (Map<String, Object>) moreCustomBean.get("data");
            // The response carries data.Controlfields, which names the code and name columns,
            // data.data with the rows, and totalCount as a number.
            double totalCount = (double) moreCustomBean.get("totalCount");
            if (data == null) {
                return;
            }
            List<Map<String, String>> controlfields = (List<Map<String, String>>) data.get("Controlfields");
            List<Map<String, Object>> dataList = (List<Map<String, Object>>) data.get("data");
            // Missing columns or rows return without touching the drawer or its loaders.
            if (dataList == null || controlfields == null) {
                return;
            }
            binding.tvTitle.setText(title);
            // Only the first page opens the drawer; later pages are load-more results.
            if (index == 1) {
                binding.drawerLayout.openDrawer(Gravity.END);
            }
            LogUtils.i("========总页数====="+totalCount);
            // totalCount acts as the last page number. Trace with totalCount 3: pages 1, 2 and 3
            // are appended and index ends at 4, so the next load-more marks no more data. With
            // totalCount 0, the first call shows the empty view.
            if (index <= (int) totalCount) {
                index++;
                List<CommonFilterEntity.EntitiesDTO> dataBeans = new ArrayList<>();
                for (Map<String, Object> dataBeanMap : dataList) {
                    CommonFilterEntity.EntitiesDTO filterEntity = new CommonFilterEntity.EntitiesDTO();
                    // Controlfields entry 0 names the column used as the code, and entry 1 the
                    // column used as the name. Missing entries leave those properties unset.
                    if (controlfields.size() > 0) {
                        filterEntity.setCode((String) dataBeanMap.get(controlfields.get(0).get("FFIELDNAME")));
                    }
                    if (controlfields.size() > 1) {
                        filterEntity.setName((String) dataBeanMap.get(controlfields.get(1).get("FFIELDNAME")));
                    }

                    dataBeans.add(filterEntity);
                }
                if (currentSelectList != null && currentSelectList.size() > 0) {
                    for (int i = 0; i < dataBeans.size(); i++) {
                        String  currentCode= dataBeans.get(i).getCode();
                        for (int j = 0; j < currentSelectList.size(); j++) {
                            if (currentCode.equals(currentSelectList.get(j).getCode())){
                                dataBeans.get(i).setCheck(true);
                            }
                        }
                    }
                }


                // When the second radio tab has swapped in a filtered list, new rows go into
                // resultList only. They appear once the first tab is selected again.
                if (resultAdapter.getData() == resultList) {
                    resultAdapter.addData(dataBeans);
                } else {
                    resultList.addAll(dataBeans);
                }
                resultAdapter.notifyDataSetChanged();
            } else {

                // On the first page this means the query found nothing; afterwards it means paging
                // has passed the last page.
                if (index==1 ) {
                    showErrorType(1001);
                }else {
                    refreshDataNo();
                }

            }
        }
    }


    @Override
    public void showCustomConditionDefault(Map<String, Object> moreCustomBean, CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean) {
        // Fills a USERQDDM default from the first returned row, using the same Controlfields
        // columns as the drawer. Only the bean changes here; no adapter notification is sent.
        if (moreCustomBean != null) {
            Map<String, Object> data = (Map<String, Object>) moreCustomBean.get("data");
            if (data == null) {
                return;
            }
            List<Map<String, String>> controlfields = (List<Map<String, String>>) data.get("Controlfields");
            List<Map<String, Object>> dataList = (List<Map<String, Object>>) data.get("data");

            if (dataList != null && controlfields != null) {
                if (dataList.size() > 0) {
                    Map<String, Object> objectMap = dataList.get(0);

                    if (controlfields.size() > 0) {
                        String customCode = (String) objectMap.get(controlfields.get(0).get("FFIELDNAME"));
                        LogUtils.i("默认渠道code===" + customCode);
                        mainfieldsBean.setValue(customCode);

                    }
                    if (controlfields.size() > 1) {
                        String customName = (String) objectMap.get(controlfields.get(1).get("FFIELDNAME"));
                        LogUtils.i("默认渠道名称===" + customName);
                        mainfieldsBean.setValueName(customName);
                    }
                }
            }
        }
    }

    @Override
    public void showCustomFilter(CustomFilterBean customFilterBean) {
        if (customFilterBean != null) {
            List<CustomFilterBean.DataBean> data = customFilterBean.getData();
            LogUtils.json(data);
            List<CustomDocDetailBean.DataBean.MainfieldsBean> mainfieldBeanList = mainAdapter.getData();
            // Conditions are rebuilt from scratch for every lookup and joined with " AND ". When
            // no lookup row is selected, nothing is requested.
            filterConditions = new StringBuilder();
            if (documentMainSelect == null) {
                return;
            }
            // Only filter entries whose FCODE names the selected field contribute conditions.
            for (CustomFilterBean.DataBean dataBean : data) {
                String fsource = dataBean.getFsource();
                String fcode = dataBean.getFCODE();
                if (documentMainSelect.getFFIELDNAME().equals(fcode)) {
                    // Source "0" takes its value from another row: the adapter row whose field
                    // name equals FVALUE supplies it. An empty value becomes '' and single quotes
                    // are doubled. Trace: FTJCODE CODE with a linked value of O'B gives CODE =
                    // 'O''B'.
                    if ("0".equals(fsource)) {
                        for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean : mainfieldBeanList) {
                            String ffieldname = mainfieldsBean.getFFIELDNAME();
                            if (dataBean.getFVALUE().equals(ffieldname)) {
                                String value = mainfieldsBean.getValue();
                                if (TextUtils.isEmpty(value)) {
                                    value = "";
                                }
                                // 单引号转义，防止输入值破坏条件语句
                                String s = dataBean.getFTJCODE() + " = '" + value.replace("'", "''") + "'";
                                if (filterConditions.length() > 0) {
                                    filterConditions.append(" AND ");
                                }
                                filterConditions.append(s);
                            }

                        }
                    } else {
                        // Any other source compares FTJCODE with the literal FVALUE, using the
                        // operator coded in FWHERE: "0" to "6" map to =, >, <, <>, >=, <= and IN.
                        // An unknown code is used as written. Trace: FWHERE "4" with FVALUE 10
                        // gives CODE >= '10'.
                        String fwhere = dataBean.getFWHERE();

                        String s1 = dataBean.getFVALUE();
                        if ("0".equals(fwhere)) {
                            fwhere = "=";
                        } else if ("1".equals(fwhere)) {
                            fwhere = ">";
                        } else if ("2".equals(fwhere)) {
                            fwhere = "<";
                        } else if ("3".equals(fwhere)) {
                            fwhere = "<>";
                        } else if ("4".equals(fwhere)) {
                            fwhere = ">=";
                        } else if ("5".equals(fwhere)) {
                            fwhere = "<=";
                        } else if ("6".equals(fwhere)) {
                            fwhere = "IN";
                        }
                        String s = dataBean.getFTJCODE() + " " + fwhere + " '" + s1 + "'";
                        if (filterConditions.length() > 0) {
                            filterConditions.append(" AND ");
                        }
                        filterConditions.append(s);

                    }

                }
            }
            // Loads page 1 of the drawer with the new conditions; showCustomCondition opens the
            // drawer when results arrive.
            onRefresh(binding.srCondition);

        }

    }

    private boolean checkCondition(List<CustomDocDetailBean.DataBean.MainfieldsBean> fieldList, String fcode) {
        // Returns true when any row's field name equals fcode, and false for an empty list.
        for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean : fieldList) {
            if (mainfieldsBean.getFFIELDNAME().equals(fcode)) {
                return true;

            }
        }
        return false;
    }

    @Override
    public void showCustomExtend(CustomExtendBean customExtendBean) {
        // Extensions are stored before the layout and values load, because setCocValue consults
        // them through checkExtend. A null response ends the chain with nothing loaded. The
        // loading indicator started here is hidden in initRecyclerView.
        if (customExtendBean != null) {
            dataExtendList = customExtendBean.getData();
            baseShowLoading("");
            mPresenter.getCustomDocDetail(fmidMain);
        }

    }

    @Override
    public void showSuccessSave(CustomSaveResultBean customSaveResultBean) {
        // Any non-null result ends the screen with result code 200; a null result leaves it open.
        if (customSaveResultBean != null) {
            Intent intent = new Intent();
            intent.putExtra("message", "保存成功");
            setResult(200, intent);
            finish();
        }
    }

    @Override
    public void showSuccessSaveMi(CustomSaveResultBean customSaveResultBean) {
        // The returned data becomes the record key, so later CustomAddEvent posts skip the header
        // save. It is also written into the first visible DJBH row before the detail fragment's
        // startAdd runs.
        djbh_value = customSaveResultBean.getData();
        for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean : mainfields) {
            if ("DJBH".equals(mainfieldsBean.getFFIELDNAME())){
                mainfieldsBean.setValue(djbh_value);
                break;
            }
        }
        // current decides which fragment continues. Item tabs get the primary-key data and the
        // dropdown options, and sku tabs get the event type. Neither runs when there are no tabs.
        if (current instanceof CustomDocItemFragment) {
            ((CustomDocItemFragment) current).startAdd(mainKey, mainValue, djbh_value, conditionMap);
        }
        if (current instanceof CustomDocSkuItemFragment) {
            ((CustomDocSkuItemFragment) current).startAdd(startType, djbh_value);
        }

    }

    public String getDjbh_value() {
        return djbh_value;
    }

    @Override
    public void showCustomList(Map<String, Object> moreCustomBean) {

    }

    @Override
    public void showCustomConfig(CustomDocBean customDocBean) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNameEntities) {

    }

    @Override
    public void showErrorToast(String msg) {

    }


    @Override
    public void showToast(String str) {

    }

    @Override
    public void showEventSuccess(CustomEventBeforeBean customEventBeforeBean, String field, String modelId, String value) {

    }

    @Override
    public void showGlResult(CustomEelevanceBean customEelevanceBean) {

        // Applies linked values after a drawer pick. Each returned field updates every row in
        // mainfields with that field name, using the raw value as both value and shown name, and
        // refreshes that position.
        if (customEelevanceBean != null) {
            List<CustomEelevanceBean.DataBean> data = customEelevanceBean.getData();
            if (data != null && data.size() > 0) {
                for (CustomEelevanceBean.DataBean dataBean : data) {
                    String field = dataBean.getField();

                    for (int i = 0; i < mainfields.size(); i++) {
                        CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean = mainfields.get(i);
                        if (field.equals(mainfieldsBean.getFFIELDNAME())) {
                            mainfieldsBean.setValue(dataBean.getValue());
                            mainfieldsBean.setValueName(dataBean.getValue());
                            LogUtils.i("联动位置========="+i);
                            mainAdapter.notifyItemChanged(i);

                        }
                    }
                }
            }
        }
    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity showPriceListEntity, boolean isFirstUp) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean curGoodsBean) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean data) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean channelBean) {

    }

    @Override
    public void showRejectedList(ChannelListBean channelListBean) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity rejectedTypeEntity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {

    }


    private void setMxDetail(List<Map<String, Object>> values, int position) {
        // Copies stored detail values onto one detail table's field configs and attaches dropdown
        // options. Every row writes to the same beans, so after the loop they hold the last row's
        // values: rows with QTY 1 and then 2 leave "2".
        if (values.size() == 0) {
            return;
        }
        CustomDocDetailBean.DataBean.Detail1Bean detail1Bean = null;
        if (detail1BeanList.size() > position) {
            detail1Bean = detail1BeanList.get(position);
        }
        if (detail1Bean == null) {
            return;
        }
        for (Map<String, Object> value : values) {
            List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> detaillistfields = detail1Bean.getDetaillistfields();
            for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean detaillistfieldsBean : detaillistfields) {
                if (conditionMap != null && "4".equals(detaillistfieldsBean.getFEDITTYPE())) {
                    if (conditionMap.containsKey(detaillistfieldsBean.getFFIELDNAME())) {
                        detaillistfieldsBean.setConditionList(conditionMap.get(detaillistfieldsBean.getFFIELDNAME()));
                    }
                }
                String field = detaillistfieldsBean.getFFIELDNAME();
                String FDISPLYNAME = detaillistfieldsBean.getFDISPLYNAME();

                Object objectValue = value.get(field);
                // Strings are kept, doubles become their Java text such as "3.0", and BigDecimals
                // are rounded half up to two places. Integers and other types leave the previous
                // value.
                if (objectValue != null) {
                    if (objectValue instanceof String) {
                        detaillistfieldsBean.setValue((String) objectValue);
                    } else if (objectValue instanceof Double) {
                        detaillistfieldsBean.setValue("" + ((Double) objectValue
                        ));
                    } else if (objectValue instanceof BigDecimal) {
                        String formattedValue = ((BigDecimal) objectValue).setScale(2, RoundingMode.HALF_UP).toString();
                        detaillistfieldsBean.setValue(formattedValue);
                    }
                }
            }
        }
    }

    private void initRecyclerView() {
        // Ends the loader started in showCustomExtend, builds the header list from mainfields,
        // then adds the detail tabs.
        baseHideLoading();
        binding.rvChannelGoods.setLayoutManager(new LinearLayoutManager(this));
        mainAdapter = new CustomAddAdapter(mainfields);
        mainAdapter.setViewType(viewType);
        binding.rvChannelGoods.setAdapter(mainAdapter);
        // Only the switch row and the row body report clicks, and both go through the listener
        // below.
        mainAdapter.addChildClickViewIds(R.id.rl_switch, R.id.ll_main);
        mainAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CustomDocDetailBean.DataBean.MainfieldsBean> orderBeans = adapter.getData();
                if (orderBeans == null || orderBeans.size() <= position) {
                    return;
                }
                CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean = orderBeans.get(position);
                String isEdit = mainfieldsBean.getFISEDIT();
                switch (view.getId()) {
                    case R.id.rl_switch:
                        // Expanding appends the goneList rows, then moves the first type-2 row
                        // (the switch) to the end, so it stays below the revealed rows. Collapsing
                        // removes those rows again.
                        if ("GONE".equals(isEdit)) {
                            mainfieldsBean.setFISEDIT("VISIBILITY");
                            for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean1 : goneList) {
                                mainAdapter.addData(mainfieldsBean1);
                            }
                            List<CustomDocDetailBean.DataBean.MainfieldsBean> data = mainAdapter.getData();
                            List<CustomDocDetailBean.DataBean.MainfieldsBean> temp = new ArrayList<>();
                            for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean2 : data) {
                                if (mainfieldsBean2.getType() == 2) {
                                    temp.add(mainfieldsBean2);
                                    break;
                                }
                            }
                            data.removeAll(temp);
                            data.addAll(temp);
                        } else {
                            mainfieldsBean.setFISEDIT("GONE");
                            for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean1 : goneList) {
                                mainAdapter.remove(mainfieldsBean1);
                            }
                        }
                        mainAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_main:
                        String style = mainfieldsBean.getFEDITTYPE();


                        title = mainfieldsBean.getFDISPLYNAME();
                        // tvValue is the row's value view, passed to the pickers so they can show
                        // the choice immediately.
                        TextView tvValue = (TextView) adapter.getViewByPosition(position, R.id.tv_value);
                        // Editors open only in add or edit mode, for rows with FISEDIT "1" and a
                        // non-text edit type. title is updated even when one of these checks
                        // returns.
                        if (viewType != 1 && viewType != 2) {
                            return;
                        }
                        if (!"1".equals(isEdit)) {
                            return;
                        }
                        if ("0".equals(style)) {
                            return;
                        }

                        if ("1".equals(style)) {
                            // Lookup rows start a round trip. getCustomFilter comes first, then
                            // showCustomFilter builds the conditions and refreshes, and
                            // showCustomCondition fills and opens the drawer.
                            selectIndex = position;
                            documentMainSelect = mainfieldsBean;
                            searchCode = mainfieldsBean.getFFIELDNAME();
                            filterConditions = null;
                            keyword = "";
                            glsjid = mainfieldsBean.getFACTION();
                            mPresenter.getCustomFilter(mainfieldsBean.getFMID());

                        } else if ("2".equals(style)) {
                            // Two-state fields offer value "0", labeled 未 plus the field name, and
                            // value "1", labeled 已 plus the field name.
                            List<VisitType> list = new ArrayList<>();
                            list.add(new VisitType("未" + title, "0"));
                            list.add(new VisitType("已" + title, "1"));
                            showChoosePaymentView(list, title, tvValue, mainfieldsBean);

                        } else if ("3".equals(style)) {
                            //日期框
                            setDate(tvValue, true, mainfieldsBean);
                        } else if ("4".equals(style)) {
                            // Dropdown rows list their attached options, with the display name as
                            // label and the code as value. A row without options does nothing.
                            List<CustomConditionBelowBean.DataBean> conditionList = mainfieldsBean.getConditionList();
                            if (conditionList != null) {
                                List<VisitType> list = new ArrayList<>();
                                for (CustomConditionBelowBean.DataBean dataBean : conditionList) {
                                    list.add(new VisitType(dataBean.getFDISPLYNAME(), dataBean.getFFIELDNAME()));
                                }
                                showChoosePaymentView(list, title, tvValue, mainfieldsBean);
                            } else {
                                return;

                            }

                        }
                        break;


                }
            }
        });
        addFooter();

    }

    public void getList() {
        // Requests drawer page index with a fixed page size of 15. It uses fmid from the first
        // loaded field plus the current keyword and conditions.
        mPresenter.getCustomCondition(fmid, glsjid, filterConditions == null ? "" : filterConditions.toString(), "" + index, "" + 15, keyword);
    }


    //添加明细页签
    private void addFooter() {

        // No tabs are built when the layout has no detail sections, which leaves current null.
        if (detail1BeanList == null || detail1BeanList.size() == 0) {
            return;
        }
        List<String> titles = new ArrayList<>();
        LogUtils.i("valueList============="+valueList.size());
        for (int i = 0; i < detail1BeanList.size(); i++) {
            CustomDocDetailBean.DataBean.Detail1Bean detail1Bean = detail1BeanList.get(i);
            String fmxcontrol = detail1Bean.getFMXCONTROL();
            String fpid=detail1Bean.getFPID();
            LogUtils.i("明细配置类型=="+fmxcontrol);
            // FMXCONTROL "2" gets the sku fragment with the detail's FPID and the current
            // djbh_value. Any other value gets the item fragment with fmidMain and that
            // FMXCONTROL. Tab i's stored rows come from valueList position i, or null in add mode,
            // where valueList is empty.
            if ("2".equals(fmxcontrol)) {
                fragments.add(CustomDocSkuItemFragment.newInstance(detail1Bean.getDetaillistfields(), valueList.size() > i ?
                        valueList.get(i) : null, viewType, fpid, djbh_value));
            }else {
                fragments.add(CustomDocItemFragment.newInstance(detail1Bean.getDetaillistfields(), valueList.size() > i ?
                valueList.get(i) : null, viewType, fmidMain, fmxcontrol));
            }
            titles.add(detail1Bean.getDetailTitle());


        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(fragmentManager, fragments);
        binding.viewpager.setAdapter(pagerAdapter);
        // The tab strip shows grey titles, a theme-blue selected title and an underline sized to
        // the text, and it is bound to the pager below.
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));

                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title selects the page and updates current directly, alongside
                        // the page-change listener.
                        binding.viewpager.setCurrentItem(index);
                        current = fragments.get(index);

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
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = fragments.get(position);
            }
        });
        // The first tab is current until the user switches.
        current = fragments.get(0);
    }


    private void showChoosePaymentView(List<VisitType> list, String type, TextView bottomTitle, CustomDocDetailBean.DataBean.MainfieldsBean queryFieldsBean) {
        // Shows a bottom picker of labels. The chosen position indexes the same list, so label and
        // value stay paired. The TextView is set directly, and the bean gets the code as its value
        // and the label as its name.
        List<String> paymentList = new ArrayList<>();
        for (VisitType visitType : list) {
            paymentList.add(visitType.getLabel());
        }
        BottomChoosePopupWindow popupWindow = (BottomChoosePopupWindow) new XPopup.Builder(this)
                .asCustom(new BottomChoosePopupWindow(this, paymentList, "请选择" + type));
        popupWindow.show();
        popupWindow.setOnEnsureClick(new BottomChoosePopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String value, int pos) {
                VisitType visitType = list.get(pos);
                bottomTitle.setText(visitType.getLabel());
                queryFieldsBean.setValue(visitType.getValue());
                queryFieldsBean.setValueName(visitType.getLabel());

            }
        });
    }

    /**
     * Opens a bottom date dialog. isDate true shows year, month and day and formats with
     * DateUtils.getDate. False hides the year wheel and uses getDateMonthAndDay. The chosen text
     * goes into the TextView and into both the bean's value and its name.
     */
    public void setDate(final TextView tv, boolean isDate, CustomDocDetailBean.DataBean.MainfieldsBean queryFieldsBean) {
        LogUtils.i("==========");
        //获取当前日期
        final Calendar calendar = Calendar.getInstance();
        //创建起始日期
        Calendar start_date = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from the first day of the start year
        // to the last day of the end year; the picker opens on today.
        start_date.set(2013, 0, 1);
        Calendar end_date = Calendar.getInstance();
        end_date.set(2050, 11, 31);
        final Resources resources = getResources();
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {//选中事件回调
                String text;
                if (isDate) {
                    text = DateUtils.getDate(date);
                } else {
                    text = DateUtils.getDateMonthAndDay(date);
                }
                tv.setText(text);
                queryFieldsBean.setValue(text);
                queryFieldsBean.setValueName(text);
            }
        })
                .setType(new boolean[]{isDate, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(this, 6))//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(resources.getColor(R.color.them_blue))//确定按钮文字颜色
                .setCancelColor(resources.getColor(R.color.text_color_3F87FF))//取消按钮文字颜色
                .setBgColor(resources.getColor(R.color.white))//滚轮背景颜色 Night mode
                .setDate(calendar)// 如果不设置的话，默认是系统时间
                .setRangDate(start_date, end_date) //起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();

        Dialog mDialog = pvTime.getDialog();
        LogUtils.i("==========");
        // Layout and window styling apply to the dialog form, and the picker is shown only inside
        // this branch.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            LogUtils.i("==========");

            pvTime.show();
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Both refresh layouts report here. The drawer's layout loads its next page. The main one
        // pages a sku-detail tab in view mode, while an item-detail tab ends loading with no more
        // data.
        if (refreshlayout == binding.srCondition) {
            getList();
        } else {
            if (viewType == 0) {
                page++;
                LogUtils.i("page==========" + page);
                // page is shared by all tabs, so it keeps counting across tab switches.
                if (current instanceof CustomDocSkuItemFragment) {
                    ((CustomDocSkuItemFragment) current).loadDataMore(page);
                } else if (current instanceof CustomDocItemFragment) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }

    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Starts the drawer list over: page 1, no-more flag cleared, results emptied, then a fresh
        // request. search and showCustomFilter call it directly as well.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        // Both lists are cleared because, after the second radio tab, the adapter may hold a
        // separate filtered list.
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.getData().clear();
            resultAdapter.notifyDataSetChanged();
        }
    }

    private boolean isDrawer = false;
    /**
     * Runs on the main thread for each CustomAddEvent. Trace: with an empty djbh_value, the header
     * is saved first through saveMi, and showSuccessSaveMi later starts the detail add. With a key
     * present, zk is refreshed and the current tab's startAdd runs at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(CustomAddEvent event) {
        int type = event.getType();
        startType = type;
        LogUtils.i(djbh_value+"保存主表获取djbh===="+djbh);
        if (TextUtils.isEmpty(djbh_value)) {
            saveMi();
        } else {
            // An existing record skips the header save but still takes zk from the BYZD12 row, so
            // getZk returns the current entry.
            for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean : mainfields) {
                if ("BYZD12".equals(mainfieldsBean.getFFIELDNAME())){
                    zk=mainfieldsBean.getValue();
                }
            }
            if (current instanceof CustomDocItemFragment) {
                ((CustomDocItemFragment) current).startAdd(mainKey, mainValue, djbh_value, conditionMap);
            }
            if (current instanceof CustomDocSkuItemFragment) {
                ((CustomDocSkuItemFragment) current).startAdd(startType, djbh_value);
            }
        }

    }


    @Override
    public void hideLoading() {
        LogUtils.i("=====hideLoading");
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        binding.srCondition.finishRefresh();
        binding.srCondition.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        binding.srCondition.finishLoadMore(false);
        binding.srCondition.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        binding.srCondition.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srCondition.resetNoMoreData();
    }

    @Override
    public void showErrorType(int errorType) {
        // Code 1002 shows the no-network layout and fails the loaders. Every other code shows the
        // empty layout and finishes them normally.
        if (errorType == 1002) {
            resultAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            resultAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The first tab marks every result type 0 and shows resultList itself. The second builds a
        // new list of the checked results marked type 1, which showCustomCondition detects by
        // identity.
        switch (checkedId) {
            case R.id.radio_one:
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setType(0);
                }
                resultAdapter.setNewData(resultList);
                break;
            case R.id.radio_two:
                List<CommonFilterEntity.EntitiesDTO> dataList = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(i);
                    if (entitiesDTO.isCheck()) {
                        entitiesDTO.setType(1);
                        dataList.add(entitiesDTO);
                    }
                }
                resultAdapter.setNewData(dataList);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_draw_ensure:
                // Confirming without a selection keeps the drawer open.
                if (item == null) {
                    break;
                }
                LogUtils.i(title+"===选择的条件==="+item.getName());
                // The target is the first header row whose display name equals title. Its value
                // becomes the code, and its name shows the code in brackets when KISVIEW is "1",
                // e.g. "Shop(C01)". getCustomGl then asks for linked values, which showGlResult
                // applies.
                for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean : mainfields) {
                    if (title.equals(mainfieldsBean.getFDISPLYNAME())) {
                        mainfieldsBean.setValue(item.getCode());
                        String kisview = mainfieldsBean.getKISVIEW();
                        if ("1".equals(kisview)){
                            mainfieldsBean.setValueName(item.getName() + "(" + item.getCode() + ")");
                        }else {
                            mainfieldsBean.setValueName(item.getName());
                        }

                        mPresenter.getCustomGl(fmid, mainfieldsBean.getFFIELDNAME(), item.getCode());
                        // selectIndex comes from the row tap, so the refresh targets that adapter
                        // position rather than the matched row's index.
                        mainAdapter.notifyItemChanged(selectIndex);
                        isDrawer = false;
                        binding.drawerLayout.closeDrawer(Gravity.END);
                        break;
                    }
                }
                break;
            case R.id.tv_search:
                search();
                break;

            case R.id.tv_draw_cancel:
                // Cancel drops the results and closes the drawer; onDrawerClosed then resets the
                // page and the selection.
                isDrawer = false;
                resultList.clear();
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }
    public int findFragmentDetailIndex(Fragment fragment) {
        // Finds a tab's position by identity, returning -1 for a null argument or a fragment not
        // in the list.
        if (fragments == null || fragment == null) {
            return -1;
        }
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) == fragment) {
                return i;
            }
        }
        return -1;
    }


    /**
     * 解析 TOTAL[表名.字段名] 表达式，返回表名和字段名
     */
    private String[] parseTotalExpression(String defaultValue) {
        // Parses TOTAL[table.field] using the first [, the first ] and a single dot. Trace:
        // "TOTAL[ ABCMX . QTY ]" gives ["ABCMX", "QTY"] after trimming. "TOTAL[QTY]" and
        // "TOTAL[A.B.C]" give null, as does a ] before the [. Exceptions are logged and also give
        // null.
        if (TextUtils.isEmpty(defaultValue) || !defaultValue.startsWith("TOTAL[")) {
            return null;
        }
        
        try {
            // 提取表名和字段名
            int start = defaultValue.indexOf("[");
            int end = defaultValue.indexOf("]");
            if (start == -1 || end == -1 || start >= end) {
                return null;
            }
            
            String tableFieldPart = defaultValue.substring(start + 1, end);
            String[] parts = tableFieldPart.split("\\.");
            
            if (parts.length != 2) {
                return null;
            }
            
            String tableName = parts[0].trim();
            String fieldName = parts[1].trim();
            
            return new String[]{tableName, fieldName};
        } catch (Exception e) {
            LogUtils.e("解析合计表达式失败: " + defaultValue, e);
            return null;
        }
    }
    
    /**
     * 根据表名找到对应的明细表索引
     */
    private int findDetailTableIndex(String tableName) {
        // Each detail is checked in order, and the first hit wins: FPID equal to the name, FPID
        // containing it, or the name containing the FPID. Trace: table ABCMX with FPIDs XYZ and
        // ABC returns 1, because ABCMX contains ABC. Broad FPIDs can therefore match early.
        if (detail1BeanList == null || TextUtils.isEmpty(tableName)) {
            return -1;
        }
        
        // 按 fpid 匹配
        for (int i = 0; i < detail1BeanList.size(); i++) {
            CustomDocDetailBean.DataBean.Detail1Bean detail = detail1BeanList.get(i);
            if (detail != null) {
                String fpid = detail.getFPID();
                // 先尝试精确匹配
                if (tableName.equals(fpid)) {
                    return i;
                }
                // 再尝试包含匹配（双向）
                if (fpid != null && fpid.contains(tableName)) {
                    return i;
                }
                if (fpid != null && tableName.contains(fpid)) {
                    return i;
                }
            }
        }
        
        // 如果找不到，尝试通过主表名推断（dj_name + "MX"），返回第一个明细表
        if (!TextUtils.isEmpty(dj_name) && tableName.equalsIgnoreCase(dj_name + "MX")) {
            // Reached when no FPID matched and the name equals dj_name plus MX, ignoring case; the
            // first detail is used if any exists.
            if (detail1BeanList.size() > 0) {
                LogUtils.i("通过主表名推断找到明细表: " + tableName + " -> index 0");
                return 0;
            }
        }
        
        // 如果表名以"MX"结尾，返回第一个有字段配置的明细表
        if (tableName.toUpperCase().endsWith("MX")) {
            // A name ending in MX, in any case, falls back to the first detail that has fields;
            // anything else returns -1.
            for (int i = 0; i < detail1BeanList.size(); i++) {
                CustomDocDetailBean.DataBean.Detail1Bean detail = detail1BeanList.get(i);
                if (detail != null && detail.getDetaillistfields() != null && !detail.getDetaillistfields().isEmpty()) {
                    LogUtils.i("通过表名后缀匹配找到明细表: " + tableName + " -> index " + i);
                    return i;
                }
            }
        }
        
        LogUtils.w("未找到明细表: " + tableName);
        return -1;
    }
    
    /**
     * 计算合计字段
     * 遍历主表，找出所有TOTAL[表名.字段名]格式的字段，从对应明细表汇总计算
     */
    public void calculateTotalFields() {
        // Fills every TOTAL[table.field] header field from the stored detail rows. Visible rows
        // are refreshed in the adapter first; temList and goneList fields are then computed
        // without notifications.
        if (mainfields == null || valueList == null) {
            return;
        }
        
        // 遍历主表字段，找出所有合计字段
        for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean : mainfields) {
            String defaultValue = mainfieldsBean.getFDEFAULT();
            if (TextUtils.isEmpty(defaultValue) || !defaultValue.startsWith("TOTAL[")) {
                continue;
            }
            
            // 解析表达式
            String[] parts = parseTotalExpression(defaultValue);
            if (parts == null || parts.length != 2) {
                LogUtils.w("无法解析合计表达式: " + defaultValue);
                continue;
            }
            
            String tableName = parts[0];
            String fieldName = parts[1];
            
            LogUtils.i("计算合计字段: " + mainfieldsBean.getFFIELDNAME() + " = TOTAL[" + tableName + "." + fieldName + "]");
            
            // 找到对应的明细表
            int detailIndex = findDetailTableIndex(tableName);
            // An unresolvable table sets the field to "0", while a resolved index past valueList
            // is skipped and keeps its current value.
            if (detailIndex == -1) {
                LogUtils.w("未找到明细表: " + tableName + "，主表名: " + dj_name);
                // 如果找不到，设置默认值
                mainfieldsBean.setValue("0");
                mainfieldsBean.setValueName("0");
                if (mainAdapter != null) {
                    int position = mainfields.indexOf(mainfieldsBean);
                    if (position >= 0) {
                        mainAdapter.notifyItemChanged(position);
                    }
                }
                continue;
            }
            
            LogUtils.i("找到明细表索引: " + detailIndex + "，表名: " + tableName);
            
            // 检查 valueList 是否有足够的数据
            if (detailIndex >= valueList.size()) {
                LogUtils.w("明细表索引超出范围: " + detailIndex);
                continue;
            }
            
            // 从明细表汇总计算
            List<Map<String, Object>> detailList = valueList.get(detailIndex);
            if (detailList == null || detailList.isEmpty()) {
                mainfieldsBean.setValue("0");
                mainfieldsBean.setValueName("0");
                if (mainAdapter != null) {
                    int position = mainfields.indexOf(mainfieldsBean);
                    if (position >= 0) {
                        mainAdapter.notifyItemChanged(position);
                    }
                }
                continue;
            }
            
            // 汇总计算
            BigDecimal total = BigDecimal.ZERO;
            // The sum accepts BigDecimal, Double via its decimal text, Integer and numeric
            // strings. Empty strings add nothing, and an unparsable string is logged and skipped
            // without stopping the sum.
            for (Map<String, Object> detailRow : detailList) {
                Object fieldValue = detailRow.get(fieldName);
                if (fieldValue != null) {
                    try {
                        BigDecimal value = null;
                        if (fieldValue instanceof BigDecimal) {
                            value = (BigDecimal) fieldValue;
                        } else if (fieldValue instanceof Double) {
                            value = BigDecimal.valueOf((Double) fieldValue);
                        } else if (fieldValue instanceof Integer) {
                            value = BigDecimal.valueOf((Integer) fieldValue);
                        } else if (fieldValue instanceof String) {
                            String strValue = (String) fieldValue;
                            if (!TextUtils.isEmpty(strValue)) {
                                value = new BigDecimal(strValue);
                            }
                        }
                        
                        if (value != null) {
                            total = total.add(value);
                        }
                    } catch (Exception e) {
                        LogUtils.e("计算合计字段值失败: " + fieldName + " = " + fieldValue, e);
                    }
                }
            }
            
            // 设置计算结果
            String resultValue;
            String fieldType = mainfieldsBean.getFFIELDTYPE();
            // Integer fields truncate toward zero, so 7.9 gives "7". Every other type is rounded
            // half up to two places, so 1.5 + 2.255 gives "3.76".
            if ("1".equals(fieldType)) {
                // 整数类型
                resultValue = String.valueOf(total.intValue());
            } else if ("2".equals(fieldType)) {
                // 小数类型，保留2位小数
                resultValue = total.setScale(2, RoundingMode.HALF_UP).toString();
            } else {
                // 其他类型，也保留2位小数
                resultValue = total.setScale(2, RoundingMode.HALF_UP).toString();
            }
            
            mainfieldsBean.setValue(resultValue);
            mainfieldsBean.setValueName(resultValue);
            
            // 通知适配器更新
            if (mainAdapter != null) {
                int position = mainfields.indexOf(mainfieldsBean);
                if (position >= 0) {
                    mainAdapter.notifyItemChanged(position);
                }
            }
            
            LogUtils.i("合计字段计算完成: " + mainfieldsBean.getFFIELDNAME() + " = " + resultValue);
        }
        
        // 检查 goneList 和 temList 中的合计字段（也需要计算）
        List<CustomDocDetailBean.DataBean.MainfieldsBean> allFields = new ArrayList<>();
        if (temList != null) {
            allFields.addAll(temList);
        }
        if (goneList != null) {
            allFields.addAll(goneList);
        }
        
        for (CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean : allFields) {
            String defaultValue = mainfieldsBean.getFDEFAULT();
            if (TextUtils.isEmpty(defaultValue) || !defaultValue.startsWith("TOTAL[")) {
                continue;
            }
            
            String[] parts = parseTotalExpression(defaultValue);
            if (parts == null || parts.length != 2) {
                continue;
            }
            
            String tableName = parts[0];
            String fieldName = parts[1];
            
            int detailIndex = findDetailTableIndex(tableName);
            // Hidden fields differ from visible ones in one case: an index past valueList sets "0"
            // instead of keeping the old value.
            if (detailIndex == -1 || detailIndex >= valueList.size()) {
                mainfieldsBean.setValue("0");
                mainfieldsBean.setValueName("0");
                continue;
            }
            
            List<Map<String, Object>> detailList = valueList.get(detailIndex);
            if (detailList == null || detailList.isEmpty()) {
                mainfieldsBean.setValue("0");
                mainfieldsBean.setValueName("0");
                continue;
            }
            
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> detailRow : detailList) {
                Object fieldValue = detailRow.get(fieldName);
                if (fieldValue != null) {
                    try {
                        BigDecimal value = null;
                        if (fieldValue instanceof BigDecimal) {
                            value = (BigDecimal) fieldValue;
                        } else if (fieldValue instanceof Double) {
                            value = BigDecimal.valueOf((Double) fieldValue);
                        } else if (fieldValue instanceof Integer) {
                            value = BigDecimal.valueOf((Integer) fieldValue);
                        } else if (fieldValue instanceof String) {
                            String strValue = (String) fieldValue;
                            if (!TextUtils.isEmpty(strValue)) {
                                value = new BigDecimal(strValue);
                            }
                        }
                        
                        if (value != null) {
                            total = total.add(value);
                        }
                    } catch (Exception e) {
                        LogUtils.e("计算合计字段值失败: " + fieldName, e);
                    }
                }
            }
            
            String fieldType = mainfieldsBean.getFFIELDTYPE();
            String resultValue;
            if ("1".equals(fieldType)) {
                resultValue = String.valueOf(total.intValue());
            } else {
                resultValue = total.setScale(2, RoundingMode.HALF_UP).toString();
            }
            
            mainfieldsBean.setValue(resultValue);
            mainfieldsBean.setValueName(resultValue);
        }
    }
}
