/*
 * Lets the user create, edit or view one channel transfer document: a header (channel, parent
 * channel, warehouses, salesperson, price level, discount, date, note) above goods rows, each
 * holding per-colour, per-size SKU lines. Header choices come from a right-hand drawer that pages
 * through ChannelPresenter.getCommonFilter results. The int field type says which header field is
 * being chosen, and a matching currentSelectList* holds the pick. Goods arrive from barcode scans,
 * the goods picker or the size popup; they merge into adapter rows and the flat mList, while
 * deleteList and deleteMainList record removals for the next upload. A new document is saved once
 * before its first scan or goods pick so autoUpdata has a number, and presenter callbacks such as
 * showRejectedDetail, showQudaoInfo and showKehuInfo fill the header.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.IChannelContract;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.EditFormPricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.PricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.ShareBasePopupWindow;
import com.galronex.f8laike.customview.popuwindow.WholesaleEditPrice2PopuWindown;
import com.galronex.f8laike.databinding.ActivityAddChannelBinding;
import com.galronex.f8laike.databinding.FooterEditDistributionBinding;
import com.galronex.f8laike.databinding.HeaderChannelAddBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.channel.ChannelListBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.ChannelPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeMainActivity;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.purchase.WholesaleMainAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view and as the listener for paging, row clicks, row child clicks and
 * the drawer's radio tabs. One instance therefore handles both the goods list
 * (binding.refreshLayout) and the filter drawer (binding.srCondition), and the refresh layout
 * passed to a paging callback tells the two apart.
 */
public class AddChannelActivity extends XDBaseActivity<IChannelContract.View, ChannelPresenter> implements IChannelContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Allows changing a row's unit price, and counts only together with showPricePermission; read
     * in initViewsAndEvents and handed to the adapter.
     */
    private boolean editPricePermission;
    private ActivityAddChannelBinding binding;
    private HeaderChannelAddBinding headerBinding;

    //paramName  paramDisplay
    KeyValueEntity valueEntity = new KeyValueEntity();
    /**
     * Price-level choices built by showDisplayNames from the BZSJ and SJ1 to SJ4 display names, in
     * the order the server lists them. valueEntity above holds the current choice; getJgxd turns
     * its key into the xdjg code that is sent with requests and saved as byzd1.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();

    /**
     * Backs the more-menu shown in view mode. It is assigned only in initMorePopup, and
     * refreshStatusLayout swaps its items between draftList and sendList when the document status
     * changes.
     */
    private BaseQuickAdapter eventAdapter;

    /**
     * Empty for a new document until a save returns a number in showSaveSuccess; sent with detail
     * loads, updates, scans and the goods picker.
     */
    private String djbh;//单据编号
    private FooterEditDistributionBinding footerBinding;

    /**
     * Documents of the list screen, read from SharedPreferences. docStatusPosition points at this
     * document, so its status can be read, and after a delete the next entry can be opened.
     */
    private ArrayList<ChannelListBean.DataBean> docStatusList;

    /**
     * Sound id returned by SoundPool.load in initPool; played when a scan yields no usable goods.
     */
    private int soundFailed;
    private AppConditionEntity appConditions;

    private List<String> codes = new ArrayList<>();
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();

    @Override
    public View getLayoutView() {
        // The screen's content comes from this view binding rather than from a layout id.
        binding = ActivityAddChannelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Add and edit modes ask through showDialog whenever isHaveData finds entered data. Because
     * addHeaderView pre-fills the date with today, that is the usual case. Otherwise the activity
     * closes with RESULT_CANCELED and puts the current viewType in the type extra.
     */
    @Override
    public void onBackPressed() {
        if (viewType != 0 && isHaveData()) {
            showDialog();
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Controls whether a channel's outstanding amount (qkje) is appended to the channel name in
     * showQudaoInfo and setTopDetail.
     */
    private boolean showQkjePermission;

    /**
     * Taken from the IS_MDDOC extra. It picks the permission menu code, leaves the channel and
     * warehouse rows without click listeners in initClick, and makes initDefault load defaults
     * through getKehuInfo instead of the channel list.
     */
    private boolean isMd;

    /**
     * Order matters here. Permissions are read before initRecyclerView because the adapter
     * receives them there. viewType, noticeType, jzr, ydjh and djbh are read before it because
     * addHeaderView and addFooterView use them. initTitle runs after it because it writes into
     * headerBinding, which addHeaderView creates.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        isMd = intent.getBooleanExtra("IS_MDDOC", false);
        // Each permission is looked up under the menu code chosen by isMd, except the
        // outstanding-amount one, which uses the MSA71 code in both cases.
        showPricePermission = PermissionUtil.getShowPricePermission(isMd ? "MSA5008" : "MSA71");
        showBzjPermission = PermissionUtil.getShowBzjPermission(isMd ? "MSA5008" : "MSA71");
        editPricePermission = PermissionUtil.getEditPricePermission(!isMd ? "MSA71" : "MSA5008");
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA71");
        LogUtils.i("========" + showQkjePermission);

        initPool();

        // The previous screen stores the document list as JSON. When nothing is stored the parse
        // can give null, and each later use of docStatusList checks for null.
        String docStatusDatas = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type type = new TypeToken<ArrayList<ChannelListBean.DataBean>>() {
        }.getType();
        docStatusList = new Gson().fromJson(docStatusDatas, type);

        // -1 means the screen was opened without a list position; addHeaderView then builds no
        // more-menu.
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        noticeType = intent.getIntExtra("NOTICE_TYPE", 0);
        viewType = intent.getIntExtra("type", 0);
        jzr = intent.getStringExtra("jzr");
        ydjh = intent.getStringExtra("ydjh");
        djbh = (intent.getStringExtra("djbh"));
        initRecyclerView();
        // djbh is turned into an empty string only after initRecyclerView, whose TextUtils.isEmpty
        // check treats null and empty alike.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();
    }

    /**
     * Builds a SoundPool for short effects with up to ten streams and loads the failure tone.
     * Loading is asynchronous, so a play call made before it completes produces no sound.
     */
    private void initPool() {
        AudioAttributes audioAttribute = new AudioAttributes.Builder()
                // USAGE_GAME 游戏音效类型
                .setUsage(AudioAttributes.USAGE_GAME)
                // CONTENT_TYPE_SONIFICATION 内容类型
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                // 同时对多少个声音进行处理
                .setMaxStreams(10)
                .setAudioAttributes(audioAttribute).build();
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    /**
     * Pauses any playing streams, releases the pool and drops the reference, so a second call does
     * nothing.
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        releaseSoundPool();
    }

    /**
     * 0 查看
     * 1 新增
     * 2 编辑
     */
    private int viewType = 0;
    /**
     * Copied into each new goods row as its edit flag in showGoodsPriceList, showGoodsPriceList2
     * and setBottomDetail.
     */
    private boolean isEdit = true;
    /**
     * Set when a header row starts a drawer request and cleared on drawer close, cancel or
     * confirm. While it is set, further header taps return early, so two lookups cannot overlap.
     */
    private boolean isDrawer = false;
    /**
     * Copy of the current type's selection, taken when the drawer opens; the cancel button empties
     * the list and restores this copy.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerBackup = new ArrayList<>();
    /**
     * JSON conditions sent with each filter page. onClick replaces it per field, for example with
     * the parent channel code for salespeople, and search adds a KeyWords key on top.
     */
    String currentConditions = "{}";

    /**
     * Index into docStatusList; showSuccessDelete advances it by one before opening the next
     * document.
     */
    private int docStatusPosition = -1;

    /**
     * New mode pre-selects a placeholder order type so that save's type check passes, then loads
     * defaults. Edit mode adds a save icon. View mode adds a share icon only for a document that
     * has a number and whose permission list grants QX56.
     */
    private void initTitle() {
        if (viewType == 1) {
            setTitleName("新增渠道调拨单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
            headerBinding.tvOrderType.setText("未定义");
            CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
            entity.setName("未定义");
            entity.setCode("000");
            entity.setCheck(true);
            currentSelectListType.add(entity);
            initDefault();
        } else if (viewType == 2) {
            setTitleName("渠道调拨单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
        } else {
            setTitleName("渠道调拨单");
            setTitleDjbh(djbh);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> listSY = PermissionUtil.getDocumentPermission(isMd ? "MSA5008" : "MSA71");
            if (listSY != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : listSY) {
                    if ("QX56".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) {
                            if (!TextUtils.isEmpty(djbh)) {
                                setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                    // Totals are formatted when the icon is tapped, so the shared
                                    // text reflects the latest totalNum and totalJe. Without price
                                    // permission the amount line shows an asterisk.
                                    js = NumberUtils.fromat3(totalNum);
                                    je = NumberUtils.fromat2(totalJe);
                                    List<String> list = new ArrayList<>();
                                    list.add("单号: " + djbh);
                                    list.add("日期: " + rq);
                                    list.add("渠道仓库: " + headerBinding.tvQdCk.getText());
                                    list.add("上级渠道: " + qymc);
                                    list.add("业务员: " + jsdymc);
                                    list.add("件数: " + js);
                                    String amount = !showPricePermission ? "*" : "¥" + je;
                                    list.add("金额: " + amount);
                                    ShareBasePopupWindow popup = (ShareBasePopupWindow) new XPopup.Builder(AddChannelActivity.this).asCustom(new ShareBasePopupWindow(AddChannelActivity.this, "渠道调拨单", djbh, list, showPricePermission, true));
                                    popup.show();
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * MD documents take channel, warehouse, salesperson and price level from the shop's customer
     * record through showKehuInfo. Otherwise the discount starts at 1 and the first channel page
     * is requested with the last flag true, unlike getFilterList. getCommonFilterDefault takes the
     * first channel, then switches to salespeople and takes the first one from the next result.
     */
    private void initDefault() {
        if (isMd) {
            mPresenter.getKehuInfo(UserManager.getSYUserShopCode());
        } else {
            //设置折扣的默认值
            headerBinding.tvDiscount.setText("1");
            type = 41;
            mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
        }
    }

    /**
     * Wires the drawer: the search key, tab changes and open/close callbacks. The display-name
     * request is sent here; its callback showDisplayNames fills keyValues and, for existing
     * documents, starts the detail load.
     */
    private void initDrawerLayout() {
        binding.radiogroup.setOnCheckedChangeListener(this);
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
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // 抽屉滑动过程中回调
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // The copy holds the same entity objects, so cancel restores which entries are in
                // the list but not their check flags.
                drawerBackup = new ArrayList<>(currentTypeList());
                // 抽屉完全打开时回调
                binding.radiogroup.check(R.id.radio_one);
                // Each opening returns to the all-results tab and clears the search box, so the
                // visible list matches resultList.
                binding.edtSearch.setText("");
            }

            // Closing by swipe also runs this callback, so a swipe-close unblocks header taps as
            // well.
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // 抽屉完全关闭时回调
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // 抽屉状态改变时回调
            }
        });
        // The display-name callback is where existing documents start loading their details.
        mPresenter.getDisplayNames("1");
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    /**
     * The drawer list shows resultList. Pull-to-refresh is off, so new queries go through
     * onRefresh called from code, and pulling up loads the next page through onLoadMore.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(layoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);

        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);

        resultAdapter.setOnItemClickListener(this);
    }

    private QueryConditionFilterAdapter resultAdapter;

    /**
     * True when the header date or channel has text or at least one goods row exists;
     * onBackPressed uses it to decide whether to warn.
     */
    private boolean isHaveData() {
        if (!TextUtils.isEmpty(headerBinding.tvTime.getText().toString())) {
            return true;
        }
        if (!TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            return true;
        }
        return adapter != null && adapter.getData().size() > 0;
    }

    /**
     * Hides the keyboard and returns to the all tab. The typed text is merged into
     * currentConditions as KeyWords, so field-specific keys stay; for example {"QDDM":"A1"} with
     * text x becomes {"QDDM":"A1","KeyWords":"x"}. onRefresh then reloads from page 1.
     */
    public void search() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String s = binding.edtSearch.getText().toString();
        JSONObject json = JSONObject.parseObject(currentConditions);
        json.put("KeyWords", s);
        currentConditions = json.toJSONString();
        onRefresh(binding.srCondition);
    }

    /**
     * Offers three choices. Save and quit runs save(true); quit finishes without saving or setting
     * a result; cancel only closes the popup.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow window = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).asCustom(new FormPriceAgreePopupWindow(this));
        window.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save(true);
            }
        });
        window.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        window.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        window.show();
    }


    /**
     * 校验并组装表头数据，submit 为 true 时连同明细一起提交保存
     *
     * @param submit
     * @return 表头 JSON，校验未通过时返回空字符串
     */
    private String save(boolean submit) {
        // Validation stops at the first missing value, in this order: order type, channel text,
        // channel warehouse text, date, warehouse, salesperson. For notice-derived documents the
        // number goes to byzd3 and the source number ydjh to lxdj; otherwise it is sent as djbh.
        // With submit false nothing is sent, so startScan can use this as a header check.
        JSONObject json = new JSONObject();
        String value = djbh;
        if (value != null && value.length() > 0) {
            if (noticeType != 0) {
                json.put("lxdj", ydjh);
                json.put("byzd3", djbh);
            } else {
                json.put("djbh", djbh);
            }
        }
        // The selection lists take precedence. When they are empty, the qd and qdckdm values from
        // earlier calls are kept.
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            qd = currentSelectListQd.get(0).getCode();
        }
        json.put("qddm", qd);

        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            qdckdm = currentSelectListQdck.get(0).getCode();
        }

        json.put("dm1", qdckdm);
        // Parent channel code, set by showQudaoInfo or setTopDetail.
        json.put("qydm", sjqdCode);
        String typeDm = "";
        if (currentSelectListType != null && currentSelectListType.size() > 0) {
            typeDm = currentSelectListType.get(0).getCode();
        }
        if (TextUtils.isEmpty(typeDm)) {
            baseShowToast("请选择发货类型");
            return "";
        }
        json.put("dm4", typeDm);

        if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return "";
        }

        if (TextUtils.isEmpty(headerBinding.tvQdCk.getText().toString())) {
            baseShowToast("请选择渠道仓库");
            return "";
        }
        String s = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(s)) {
            baseShowToast("请填写业务日期");
            return "";
        }
        json.put("rq", s);
        // yxrq is today's date, while rq is the date chosen in the header.
        json.put("yxrq", DateUtils.getToday());

        if (currentSelectListCk == null || currentSelectListCk.size() == 0) {
            baseShowToast("请选择仓库");
            return "";
        }

        json.put("dm2", currentSelectListCk.get(0).getCode());

        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }

        json.put("ygdm", currentSelectListYwy.get(0).getCode());

        // Linked warehouse and sub-customer are optional and are left out of the JSON when not
        // chosen.
        if (currentSelectListKhck != null && currentSelectListKhck.size() > 0) {
            json.put("glck", currentSelectListKhck.get(0).getCode());
        }

        if (currentSelectListXjkh != null && currentSelectListXjkh.size() > 0) {
            json.put("dm6", currentSelectListXjkh.get(0).getCode());
        }
        json.put("byzd12", headerBinding.tvDiscount.getText().toString());
        String s1 = headerBinding.tvNote.getText().toString();
        json.put("bz", !TextUtils.isEmpty(s1) ? s1 : "");

        json.put("sddm", UserManager.getSYUserShopCode());
        json.put("user_code", UserManager.getSYUserCode());
        String key = valueEntity.getKey();
        LogUtils.i("选择的价格======" + key);
        // Refreshes xdjg from the chosen price level. A null key or one outside the five levels
        // keeps the previous xdjg.
        getJgxd(key);

        json.put("byzd1", xdjg);
        json.put("ll", isJs);

        json.put("zdr", jzr);
        String string = json.toJSONString();
        // Details combine the adapter's rows with deleteList and deleteMainList, so removed lines
        // are uploaded too.
        if (submit) {
            String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.saveChannel(string, detail);
        }
        return string;
    }

    /**
     * Menu actions allowed for a draft and for a sent document, filled in addHeaderView from the
     * button permissions.
     */
    private List<String> draftList;
    private List<String> sendList;

    /**
     * For existing documents the detail load starts first, so it runs even when no names come
     * back. Only the five price-field names are kept, upper-cased, in arrival order. Positions in
     * keyValues later stand for price levels, so setTopDetail and showQudaoInfo depend on this
     * order.
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> list) {
        if (viewType != 1) {
            getList();
        }
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            String displayName = list.get(i).getParamDisplay();
            String name = list.get(i).getParamName();
            switch (name.toUpperCase()) {
                case "SJ1":
                case "SJ2":
                case "SJ3":
                case "SJ4":
                case "BZSJ":
                    KeyValueEntity entity = new KeyValueEntity();
                    entity.setKey(name.toUpperCase());
                    entity.setValue(displayName);
                    keyValues.add(entity);
                    break;
            }

        }
    }

    /**
     * Codes gathered from lookups: ckdm for the warehouse row, sjqdCode the parent channel, qdCode
     * the selected channel, qdckdm the channel warehouse. qd holds the selected channel code for
     * save.
     */
    private String ckdm = "";
    private String sjqdCode = "";
    private String qdCode = "";
    private String qdckdm = "";
    String qd = "";
    /**
     * False while the selected channel's own info is expected and true while its parent's is.
     * Callers reset it right after calling getQudaoInfo, before the response is handled.
     */
    private boolean isGetSjqd = false;

    /**
     * Taken from the channel info's byzd1, defaulting to "0", and saved as ll.
     */
    String isJs = "0";

    /**
     * Handles two lookups in turn. The first, for the selected channel, fills channel warehouse,
     * debt, parent channel, customer code and price level, then sets isGetSjqd and asks for the
     * parent's info. The second uses the parent's record only to fill the warehouse row.
     */
    @Override
    public void showQudaoInfo(WholesaleChannelBean info) {
        WholesaleChannelBean.DataBean data = info.getData();
        if (data != null) {
            String fhckmc = data.getFhckmc();
            String dh2 = data.getDh2();
            if (isGetSjqd) {
                if (!TextUtils.isEmpty(dh2) && !TextUtils.isEmpty(fhckmc)) {
                    CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                    entity.setName(fhckmc);
                    entity.setCode(dh2);
                    entity.setCheck(true);
                    currentSelectListCk.clear();
                    currentSelectListCk.add(entity);
                    headerBinding.tvCk.setText(fhckmc);
                }
            } else {
                if (!TextUtils.isEmpty(dh2) && !TextUtils.isEmpty(fhckmc)) {
                    CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                    entity.setName(fhckmc);
                    entity.setCode(dh2);
                    entity.setCheck(true);
                    currentSelectListQdck.clear();
                    currentSelectListQdck.add(entity);
                    headerBinding.tvQdCk.setText(fhckmc);
                }


                // A debt that parses to a non-zero number is appended to the channel text; for
                // example name A with qkje 12.5 shows A, then 欠, then the formatted amount.
                // Unparsable text is ignored.
                String qkje = data.getQkje();
                if (showQkjePermission && !TextUtils.isEmpty(qkje)) {
                    try {
                        double value = Double.parseDouble(qkje);
                        if (value != 0) {
                            String s = headerBinding.tvQd.getText().toString();
                            headerBinding.tvQd.setText(s + " 欠 " + NumberUtils.fromat2(value));
                        }
                    } catch (NumberFormatException e) {
                    }
                }

                headerBinding.tvSjQd.setText(data.getSjqdmc());

                String sjqd = data.getSjqd();
                // When the parent channel changes, the warehouse text and the salesperson belonged
                // to the old parent and are cleared. The first lookup counts as a change because
                // sjqdCode starts empty, and a null parent code also counts.
                if (!sjqdCode.equals(sjqd)) {
                    headerBinding.tvCk.setText("");
                    headerBinding.tvYwy.setText("");
                    currentSelectListYwy.clear();
                }
                sjqdCode = sjqd;
                if (!isGetSjqd) {
                    isGetSjqd = true;
                    mPresenter.getQudaoInfo(sjqdCode);

                }

                String byzd1 = data.getByzd1();
                if (TextUtils.isEmpty(byzd1)) {
                    isJs = "0";
                } else {
                    isJs = byzd1;
                }

                khdm = data.getKhdm();

                // The price level is chosen by position in keyValues: BZSJ takes index 0, SJ1
                // index 1, and so on up to SJ4 at index 4. A list too short for the index leaves
                // the level as it was.
                String jgsd = data.getJgsd();
                KeyValueEntity jgxdEntity = null;
                if ("BZSJ".equals(jgsd)) {
                    if (keyValues.size() > 0) {
                        jgxdEntity = keyValues.get(0);
                    }
                } else if ("SJ1".equals(jgsd)) {
                    if (keyValues.size() > 1) {
                        jgxdEntity = keyValues.get(1);
                    }
                } else if ("SJ2".equals(jgsd)) {
                    if (keyValues.size() > 2) {
                        jgxdEntity = keyValues.get(2);
                    }
                } else if ("SJ3".equals(jgsd)) {
                    if (keyValues.size() > 3) {
                        jgxdEntity = keyValues.get(3);
                    }
                } else if ("SJ4".equals(jgsd)) {
                    if (keyValues.size() > 4) {
                        jgxdEntity = keyValues.get(4);
                    }
                }
                // Key and value are copied into the existing valueEntity rather than replacing it.
                if (jgxdEntity != null) {
                    jgxdEntity.setSelected(true);
                    headerBinding.tvJgxd.setText(jgxdEntity.getValue());
                    valueEntity.setKey(jgxdEntity.getKey());
                    valueEntity.setValue(jgxdEntity.getValue());
                }
            }
        }
    }

    //显示商品明细编辑弹框
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity goodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean) {
        // Callback for getGoodsDetailList; opens the size popup for the row that asked, with
        // isEdit false.
        showBottomGoodsDetail(goodsDetailEntity, bean, false);
    }

    /**
     * Builds the detail JSON in three steps. Deleted SKUs are first re-attached, as deleting, to
     * rows with the same goods code. Removed rows follow with all their SKUs. Then each current
     * row is added. Per SKU, unchanged lines are skipped and an unknown state is sent without
     * update_status.
     */
    private String getDetail() {
        JSONArray jsonArray = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();

        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                skuBean.setState(STATE_DEL);
                for (int i = 0; i < data.size(); i++) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean = data.get(i);
                    if (bean.getSpdm().equals(skuBean.getSpdm())) {
                        bean.getSku().add(skuBean);
                    }
                }
            }
        }

        if (deleteMainList.size() > 0) {
            for (int i = 0; i < deleteMainList.size(); i++) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean = deleteMainList.get(i);
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();
                LogUtils.i("列表sku数据===" + sku.size());
                JSONArray ar2 = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                    // The state is set to deleting before the check below, so every SKU of a
                    // removed row is sent as a deletion.
                    skuBean.setState(STATE_DEL);
                    JSONObject js1 = new JSONObject();
                    js1.put("mibh", skuBean.getMibh());
                    js1.put("gg1dm", skuBean.getGg1dm());
                    js1.put("gg2dm", skuBean.getGg2dm());
                    js1.put("sl", skuBean.getSl());

                    js1.put("spdm", skuBean.getSpdm());
                    js1.put("spmc", skuBean.getSpmc());
                    js1.put("sl_1", skuBean.getSl_1());
                    js1.put("sl_2", skuBean.getSl_2());
                    js1.put("sl_3", skuBean.getSl_3());
                    String state = skuBean.getState();
                    if (STATE_INS.equals(state)) {
                        js1.put("update_status", STATE_INS);
                    } else if (STATE_UPDATE.equals(state)) {
                        js1.put("update_status", STATE_UPDATE);
                    } else if (STATE_DEL.equals(state)) {
                        js1.put("update_status", STATE_DEL);
                    } else if (STATE_UN.equals(state)) {
                        continue;
                    }
                    ar2.add(js1);
                }

                JSONObject json = new JSONObject();
                json.put("bz", bean.getBz());
                json.put("bzj", bean.getBzj());
                json.put("ckj", bean.getCkj());
                json.put("dj", bean.getDj());
                json.put("je", bean.getJe());
                json.put("sl", bean.getSl());
                json.put("spdm", bean.getSpdm());
                json.put("spmc", bean.getSpmc());
                json.put("zk", bean.getZk());
                json.put("sku", ar2);
                jsonArray.add(json);
            }
            // Removed rows are sent once; the list is emptied after they are serialized.
            deleteMainList.clear();
        }

        for (int i = 0; i < data.size(); i++) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean = data.get(i);
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();
            LogUtils.i("列表sku数据===" + sku.size());
            JSONArray ar2 = new JSONArray();

            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                JSONObject js1 = new JSONObject();
                js1.put("mibh", skuBean.getMibh());
                js1.put("gg1dm", skuBean.getGg1dm());
                js1.put("gg2dm", skuBean.getGg2dm());
                js1.put("sl", skuBean.getSl());

                js1.put("spdm", skuBean.getSpdm());
                js1.put("spmc", skuBean.getSpmc());
                js1.put("sl_1", skuBean.getSl_1());
                js1.put("sl_2", skuBean.getSl_2());
                js1.put("sl_3", skuBean.getSl_3());
                String state = skuBean.getState();
                if (STATE_INS.equals(state)) {
                    js1.put("update_status", STATE_INS);
                } else if (STATE_UPDATE.equals(state)) {
                    js1.put("update_status", STATE_UPDATE);
                } else if (STATE_DEL.equals(state)) {
                    js1.put("update_status", STATE_DEL);
                } else if (STATE_UN.equals(state)) {
                    continue;
                }
                ar2.add(js1);
            }

            JSONObject json = new JSONObject();
            json.put("bz", bean.getBz());
            json.put("bzj", bean.getBzj());
            json.put("ckj", bean.getCkj());
            json.put("dj", bean.getDj());
            json.put("je", bean.getJe());
            json.put("sl", bean.getSl());
            json.put("spdm", bean.getSpdm());
            json.put("spmc", bean.getSpmc());
            json.put("zk", bean.getZk());
            json.put("sku", ar2);
            jsonArray.add(json);

        }
        return jsonArray.toJSONString();
    }


    /**
     * Backing list of the goods adapter, one entry per goods code; clearList empties it.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    private WholesaleMainAdapter adapter;

    /**
     * Global expand state for SKU grids, applied to all rows by switchAllGoods and given to rows
     * added later.
     */
    private boolean isShowDetail = false;

    /**
     * From the NOTICE_TYPE extra; non-zero means the document comes from a notice. It chooses the
     * notice detail request, the save keys, the footer numbers and adapter show type 0, and after
     * saving sends the user to the history screen. Values 2 and 3 also change quantities in
     * setBottomDetail, and 1 loads no goods rows.
     */
    private int noticeType;

    /**
     * Show type 0 is used in view mode and for notice-derived documents, 1 otherwise. Loading
     * further goods pages needs a document number, so it is disabled for new documents.
     */
    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(layoutManager);
        adapter = new WholesaleMainAdapter(list);
        adapter.setShowBz(true);
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(noticeType != 0 ? 0 : 1);
        }
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        binding.rvChannelGoods.setAdapter(adapter);

        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        if (TextUtils.isEmpty(djbh)) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);

        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean) {
                if (viewType == 0) {
                    return;
                }
                // Reuses cached size-popup data when the goods code was edited before. Otherwise
                // it requests all sizes of the goods in one page (Integer.MAX_VALUE) with the
                // current customer, warehouse, price level, discount and channel, using the shop
                // code when khdm is empty.
                if (goodCarMap.containsKey(bean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(bean.getSpdm()), bean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, bean.getSpdm(), "",
                            TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm, "zbdj", "QDDBD"
                            , TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, headerBinding.tvDiscount.getText().toString(),
                            qdCode, !TextUtils.isEmpty(djbh) ? djbh : "", bean);
                }
            }
        });

        // Header 和 Footer
        addHeaderView();
        // Header and footer are built from fields set by initViewsAndEvents, so they must run
        // after the intent extras are read.
        addFooterView();
    }

    private TextView tvTip;

    /**
     * Removes any earlier footer first so repeated calls do not stack. Regular documents show
     * their number in the delivery-note field. Notice-derived ones show the number and the source
     * number in separate rows, each only when present.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        footerBinding = FooterEditDistributionBinding.inflate(getLayoutInflater());

        footerBinding.tvNoteTitle.setText("渠道调拨单号");
        footerBinding.tvProducerTitle.setText("制单人");
        footerBinding.tvProducer.setText(jzr);

        if (noticeType == 0) {
            footerBinding.tvDeliveryNoteNumber.setText(djbh);
        } else {
            if (!TextUtils.isEmpty(djbh)) {
                footerBinding.llTzdh.setVisibility(View.VISIBLE);
                footerBinding.tvTzdh.setText(djbh);
            }
            if (!TextUtils.isEmpty(ydjh)) {
                footerBinding.llDdh.setVisibility(View.VISIBLE);
                footerBinding.tvDdh.setText(ydjh);
            }
        }

        adapter.addFooterView(footerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates a new header binding on each call, replacing headerBinding, so anything set on an
     * older header is lost. The date starts as today. View mode hides the edit bar and builds the
     * more-menu from the status in docStatusList; other modes wire the header rows' clicks.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderChannelAddBinding.inflate(getLayoutInflater());
        headerBinding.tvTime.setText(DateUtils.getToday());

        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);

        // Linked warehouse and sub-customer rows appear for ERP types other than 1.
        if (UserManager.getErpType() != 1) {
            headerBinding.llKhck.setVisibility(View.VISIBLE);
            headerBinding.llXjkh.setVisibility(View.VISIBLE);
        }

        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            // The status is read only when the list exists and docStatusPosition lies inside it.
            if (docStatusList != null && docStatusPosition != -1) {
                if (docStatusList.size() > docStatusPosition) {
                    ChannelListBean.RjStatus status = docStatusList.get(docStatusPosition).getStatus();
                    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> listSY = PermissionUtil.getDocumentPermission(isMd ? "MSA5008" : "MSA71");

                    if (listSY == null) {
                        listSY = new ArrayList<>();
                    }
                    draftList = new ArrayList<>();
                    sendList = new ArrayList<>();

                    // Draft actions and sent actions are collected in two passes over the same
                    // permissions. Order within each menu follows the permission list.
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : listSY) {
                        if ("QX59".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                draftList.add("发出");
                            }
                        } else if ("QX48".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                draftList.add("修改");
                            }
                        } else if ("QX11".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                draftList.add("删除");
                            }
                        }
                    }

                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : listSY) {
                        if ("QX57".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                sendList.add("验收");
                            }
                        } else if ("QX72".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                sendList.add("反审");
                            }
                        }
                    }

                    // A draft gets its menu; a sent document gets its menu and a status banner; an
                    // accepted document gets only the banner, so no menu icon is added.
                    if (status == ChannelListBean.RjStatus.DRAFT) {
                        initMorePopup(draftList);
                    } else if (status == ChannelListBean.RjStatus.SEND) {
                        initMorePopup(sendList);
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已发出");
                    } else if (status == ChannelListBean.RjStatus.ACCEPTANCE) {
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已验收");
                    }
                }
            }
        } else {
            initClick();
        }

        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Header rows call onClick on this activity. MD documents leave the channel and warehouse rows
     * without a listener, because showKehuInfo fills those.
     */
    private void initClick() {
        if (!isMd) {
            headerBinding.llQd.setOnClickListener(this);
            headerBinding.llCk.setOnClickListener(this);
        }
        headerBinding.llQdCk.setOnClickListener(this);
        headerBinding.llDiscount.setOnClickListener(this);
        headerBinding.llYwy.setOnClickListener(this);
        headerBinding.llJgxd.setOnClickListener(this);
        headerBinding.llTime.setOnClickListener(this);
        headerBinding.llNote.setOnClickListener(this);
        headerBinding.llScan.setOnClickListener(this);
        headerBinding.llScanMore.setOnClickListener(this);
        headerBinding.llAddGoods.setOnClickListener(this);
        headerBinding.llOrderType.setOnClickListener(this);
        headerBinding.llXjkh.setOnClickListener(this);
        headerBinding.llKhck.setOnClickListener(this);
    }

    /**
     * An empty action list returns before creating the popup, which leaves no menu icon and
     * eventAdapter unset. Each item hides its separator when it is last. Chosen actions are
     * matched by label: edit switches modes in place; delete asks, then calls deleteChannel; send,
     * accept and reverse each ask before acting on the entry at docStatusPosition.
     */
    private void initMorePopup(List<String> clickList) {
        if (clickList.size() == 0) {
            return;
        }
        EasyPopup mMenuPop = EasyPopup.create().setContentView(this, R.layout.layout_doc_event).setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.4f).apply();

        RecyclerView rv = mMenuPop.findViewById(R.id.rv_doc_event);
        rv.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, clickList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                helper.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1);
            }
        };
        rv.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                List<?> data = adapter.getData();
                // Ignores a click when the position or the document list is out of step.
                if (data.size() > position && docStatusList != null && docStatusList.size() > docStatusPosition) {
                    ChannelListBean.DataBean bean = docStatusList.get(docStatusPosition);
                    String event = (String) data.get(position);
                    if ("修改".equals(event)) {
                        eventEdit();
                    } else if ("删除".equals(event)) {
                        DialogUtil.showConfirmDialog(AddChannelActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.deleteChannel(djbh);
                            }
                        });
                    } else if ("发出".equals(event)) {
                        DialogUtil.showConfirmDialog(AddChannelActivity.this, "温馨提示", "该单据是否真的发出吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                send(bean);
                            }
                        });
                    } else if ("验收".equals(event)) {
                        DialogUtil.showConfirmDialog(AddChannelActivity.this, "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                acceptance(bean);
                            }
                        });
                    } else if ("反审".equals(event)) {
                        DialogUtil.showConfirmDialog(AddChannelActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                reverseApproval(bean);
                            }
                        });
                    }
                }
            }
        });
        // Shows the menu under the toolbar icon, shifted 56dp to the left.
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view -> mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(56), 0));
    }

    //反审
    private void reverseApproval(ChannelListBean.DataBean bean) {
        // Unlike send and accept, this goes through NetworkUtils directly. Status 1 calls
        // showSuccessFinish, which reloads the document's status; any other status shows the
        // server message; a transport failure shows nothing.
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, bean.getRecord_code(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity response) {
                if (response.getStatus() == 1) {
                    showSuccessFinish("反审成功");
                } else {
                    showErrorToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    //验收
    private void acceptance(ChannelListBean.DataBean bean) {
        // Sends the document code with the user name and the current time; the presenter reports
        // back through the view callbacks.
        mPresenter.executeChannel(bean.getRecord_code(), UserManager.getUserName(), DateUtils.getTime());
    }

    //发出
    private void send(ChannelListBean.DataBean bean) {
        mPresenter.sendChannel(bean.getRecord_code(), UserManager.getUserName(), DateUtils.getTime());
    }

    /**
     * Turns view mode into edit mode in place. Rows become editable and every SKU is marked
     * unchanged, so only later changes are uploaded. It then sets the save icon, wires the header
     * clicks, and calls goneRightImg and goneRightImgV2.
     */
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto : data) {
            dto.setEdit(true);
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dto.getSku();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                skuBean.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));

        initClick();
        goneRightImg();
        goneRightImgV2();
    }

    /**
     * Returns to view mode after the document is sent. Rows lose their edit flag, but SKU states
     * stay as they are.
     */
    private void eventEditFalse() {
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto : data) {
            dto.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }


    /**
     * These defaults are overwritten in initViewsAndEvents before the adapter is built.
     */
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;

    private int total = 0;

    /**
     * Size-popup data per goods code. It keeps the user's counts so the popup can reopen without a
     * new request, and it is removed when the row is deleted.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Upload states for SKU lines: inserting is new, updating is changed, deleting is removed, and
     * unchanged lines are skipped when details are built.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";

    private int skuNum = 0;

    private String currCode = "";

    //显示筛选数据bottom
    public void showBottomGoodsDetail(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean miDetail, boolean isEdit) {
        // Does nothing without size data. Before showing, each SKU already in mList copies its
        // quantity and sl_1 into the matching size cell, matched by goods code, colour name and
        // code, and size name and code, so the popup opens with the document's counts. Confirm
        // applies the counts, recomputes totals and uploads.
        if (entity == null || entity.getData() == null || entity.getData().size() <= 0) {
            return;
        }
        entity.setMiDetail(miDetail);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
            for (SyGoodsDetailEntity.DataBean dto : entity.getData()) {
                if (dto.getGoodsCode().equals(skuBean.getSpdm()) && skuBean.getGg1mc().equals(dto.getGg1mc()) && skuBean.getGg1dm().equals(dto.getGg1dm())) {
                    for (SyGoodsDetailEntity.DataBean.SizeinfoBean dataBean : dto.getSizeinfo()) {
                        if (dataBean.getGg2mc().equals(skuBean.getGg2mc()) && dataBean.getGg2dm().equals(skuBean.getGg2dm())) {
                            // Quantities are cast to int, so 2.0 becomes 2 and any fraction is
                            // dropped.
                            dataBean.setSelectCount((int) skuBean.getSl());
                            dataBean.setSl_1((int) skuBean.getSl_1());
                        }
                    }
                }
            }
        }
        BottomGoodsEditPopuWindown bottom = (BottomGoodsEditPopuWindown) new XPopup.Builder(this).asCustom(new BottomGoodsEditPopuWindown(this, entity, showPricePermission));
        bottom.show();

        bottom.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
            @Override
            public void onClick(SyGoodsDetailEntity entity) {
                LogUtils.i("购物车确认");
                editBottomData(entity, miDetail);
                showTotalNumAndJe();

                autoUpdata();
                adapter.notifyDataSetChanged();

                if (bottom != null) {
                    bottom.dismiss();
                }
            }
        });
    }

    /**
     * Applies the size popup's counts to one goods row. It caches the edited entity by goods code,
     * zeroes the row's quantity and amount, and rebuilds them from scratch. Sizes with a count
     * above zero add or keep a SKU. Sizes at zero remove the matching SKU from mList. In new mode,
     * whose SKUs are uploaded as they are added, the SKU also leaves the row and goes to
     * deleteList. In edit mode a SKU that was never uploaded (STATE_INS) is
     * dropped, and any other goes to deleteList so the next update sends it as a deletion.
     */
    private void editBottomData(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean miDetail) {
        goodCarMap.put(entity.getMiDetail().getSpdm(), entity);

        List<SyGoodsDetailEntity.DataBean> data = entity.getData();

        // Row totals are rebuilt from the selected counts below rather than adjusted.
        miDetail.setJe(0);
        miDetail.setSl(0);

        // Grid for the row: row 0 is the title cell followed by size names, and each further row
        // starts with a colour name followed by counts.
        List<List<Object>> goodsSkuDetails = miDetail.getGoodsSkuDetails();
        goodsSkuDetails.clear();
        // 初始化标题行
        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList("颜色尺码")));

        //对数据进行尺码排序
        Map<String, Integer> map = new HashMap<>();
        // Collects each size with a count above zero and its ggwz2 position as an int. A size name
        // shared by several colours keeps the last position read.
        for (SyGoodsDetailEntity.DataBean dataBean : data) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                int selectCount = sizeinfoBean.getSelectCount();
                if (selectCount > 0) {
                    map.put(sizeinfoBean.getGg2mc(), Integer.parseInt(sizeinfoBean.getGgwz2()));
                }
            }
        }

        // Both branches sort size names by position, ascending; streams need API 24. Example: S at
        // 1, L at 3 and M at 2 give a header of title, S, M, L.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> sortedKeys = map.entrySet().stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            List<Object> headList = goodsSkuDetails.get(0);
            headList.addAll(sortedKeys);
        } else {
            List<Map.Entry<String, Integer>> entries = new ArrayList<>(map.entrySet());
            Collections.sort(entries, new Comparator<Map.Entry<String, Integer>>() {
                @Override
                public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                    return a.getValue().compareTo(b.getValue());
                }
            });
            List<Object> headList = goodsSkuDetails.get(0);
            for (Map.Entry<String, Integer> entry : entries) {
                headList.add(entry.getKey());
            }
        }

        for (SyGoodsDetailEntity.DataBean dataBean : data) {

            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                String skuCode = dataBean.getGoodsCode();
                String skuName = dataBean.getGoodsName();
                int selectCount = sizeinfoBean.getSelectCount();
                if (selectCount > 0) {
                    String colorName = dataBean.getGg1mc();
                    String sizeName = sizeinfoBean.getGg2mc();
                    // A new SKU is created only when DataManageUtils.haveSubmitList finds no
                    // matching line. It starts as inserting and copies the row's price fields.
                    if (!DataManageUtils.haveSubmitList(sizeinfoBean, skuCode, mList, miDetail)) {
                        LogUtils.i(skuName + "  添加新的上传商品明细" + colorName + sizeName);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dto = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        dto.setState(STATE_INS);
                        dto.setSl(sizeinfoBean.getSelectCount());
                        dto.setSpmc(skuName);
                        dto.setSpdm(skuCode);
                        dto.setGg1mc(sizeinfoBean.getGg1mc());
                        dto.setGg1dm(sizeinfoBean.getGg1dm());
                        dto.setGg2mc(sizeinfoBean.getGg2mc());
                        dto.setGg2dm(sizeinfoBean.getGg2dm());

                        // The row amount copied here is the running amount, covering only the
                        // sizes already processed in this pass.
                        dto.setJe(miDetail.getJe());
                        dto.setDj(miDetail.getDj());
                        dto.setBzj(miDetail.getBzj());
                        dto.setCkj(miDetail.getCkj());
                        dto.setZk(miDetail.getZk());
                        dto.setIsbh(miDetail.getIsbh());

                        //将明细数据添加在主列表上
                        addMainList(dto);
                        // The same SKU object goes into the row and into mList, so later state
                        // changes are visible in both.
                        mList.add(dto);
                    }

                    int count = sizeinfoBean.getSelectCount();

                    // A colour not yet in the grid gets a new row at the end.
                    int colorRowIndex = miDetail.getColorRowIndex(colorName);
                    if (colorRowIndex == -1) {
                        // 如果颜色不存在，创建新行
                        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList(colorName)));
                        colorRowIndex = goodsSkuDetails.size() - 1;
                    }
                    int sizeIndex = goodsSkuDetails.get(0).indexOf(sizeName);
                    // Pads the colour row with nulls up to the size's column. Example: header
                    // title, S, M, L and colour row Red; a count of 5 for L pads the row to four
                    // cells and gives Red, null, null, 5.
                    while (goodsSkuDetails.get(colorRowIndex).size() <= sizeIndex) {
                        goodsSkuDetails.get(colorRowIndex).add(null);
                    }
                    goodsSkuDetails.get(colorRowIndex).set(sizeIndex, count);
                    // Quantity accumulates over sizes, and amount is unit price times quantity;
                    // price 20 with counts 3 and 5 gives 8 and 160. A non-numeric price throws
                    // here.
                    int ssl = miDetail.getSl() + count;
                    miDetail.setSl(ssl);
                    miDetail.setJe(Double.parseDouble(miDetail.getDj()) * miDetail.getSl());
                } else if (selectCount <= 0) {

                    // A SKU matches when goods code, colour code and size code are all equal.
                    for (Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> it = mList.iterator(); it.hasNext(); ) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean listSkuBean = it.next();
                        if (listSkuBean.getSpdm().equals(skuCode) && listSkuBean.getGg1dm().equals(sizeinfoBean.getGg1dm()) && listSkuBean.getGg2dm().equals(sizeinfoBean.getGg2dm())) {
                            if (viewType == 1) {
                                DataManageUtils.removeMainList(listSkuBean, adapter);
                                deleteList.add(listSkuBean);
                                it.remove();
                                continue;
                            }
                            if (STATE_INS.equals(listSkuBean.getState())) {
                                it.remove();
                            } else {
                                deleteList.add(listSkuBean);
                                it.remove();
                            }
                            LogUtils.i("设置已有数据状态" + deleteList.size());
                        }
                    }
                }
            }
        }
    }


    /**
     * Adds the SKU to each row with the same goods code; when no row matches, the SKU is kept only
     * in mList.
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dto) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            if (dataBean.getSpdm().equals(dto.getSpdm())) {
                dataBean.getSku().add(dto);
            }
        }
    }

    /**
     * Document totals shown in the header. showTotalNumAndJe recomputes them, while price edits
     * and row deletes adjust them by difference.
     */
    private double totalNum = 0;
    private double totalJe = 0;
    private int totalKs;

    /**
     * //显示总计
     */
    private void showTotalNumAndJe() {
        if (headerBinding.llStoreTotal == null) {
            return;
        }
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);

        // Recomputes from the rows: quantity and amount are summed, and kinds counts rows with a
        // quantity above zero. Example: rows of 3 at 60 and 0 at 0 give 3, 60 and 1. The amount
        // shows an asterisk without price permission.
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        totalKs = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto : data) {
            int sl = dto.getSl();
            if (sl > 0) {
                totalKs++;
            }
            totalNum = totalNum + sl;
            totalJe = totalJe + dto.getJe();
        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        headerBinding.tvStoreJe.setText(!showPricePermission ? "*" : NumberUtils.fromat2(totalJe));
        headerBinding.tvStoreKs.setText(totalKs + "");
    }

    /**
     * Returns true, after a toast, when something required before adding goods is missing. Unlike
     * save, it also needs the parent channel, discount and price level.
     */
    private boolean checkEdit() {
        if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return true;
        }
        if (TextUtils.isEmpty(headerBinding.tvSjQd.getText().toString())) {
            baseShowToast("请选择上级渠道");
            return true;
        }

        if (TextUtils.isEmpty(headerBinding.tvQdCk.getText().toString())) {
            baseShowToast("请选择渠道仓库");
            return true;
        }
        if (TextUtils.isEmpty(headerBinding.tvDiscount.getText().toString())) {
            baseShowToast("请填写折扣");
            return true;
        }
        if (TextUtils.isEmpty(headerBinding.tvJgxd.getText().toString())) {
            baseShowToast("请选择价格选定");
            return true;
        }
        return false;
    }

    /**
     * True once goods exist. onClick then refuses changes to channel, warehouses, price level,
     * discount and sub-customer, because the goods requests sent those values.
     */
    private boolean checkListSize() {
        return adapter.getData().size() > 0;
    }

    /**
     * Header texts kept for the share text: qymc the parent channel name, jsdymc the salesperson
     * name, rq the date, with js and je filled when sharing.
     */
    private String qymc;
    private String jsdymc;
    private String js = "";
    private String je = "";
    private String khmc = "";
    private String rq = "";
    private String jzr;
    private String ydjh;


    /**
     * Only position -1, the header discount, is handled; the popup's text is written to the
     * discount field as entered.
     */
    private void editPrice(int position, String oldPrice, int type, int isDiscount) {

        EditFormPricePopupWindow pop = (EditFormPricePopupWindow) new XPopup.Builder(AddChannelActivity.this).asCustom(new EditFormPricePopupWindow(AddChannelActivity.this, isDiscount));
        pop.setTitle("请输入折扣（0-1的小数）");
        pop.setOldPrice(oldPrice);
        pop.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position == -1) {
                    headerBinding.tvDiscount.setText(pop.price);
                }
            }
        });
        pop.show();
    }


    /**
     * 选择日期
     */
    public void setDate(final TextView tView) {
        // Date picker limited to 2013-01-01 through 2050-12-31 (Calendar months start at 0). It
        // shows only year, month and day wheels, opens at today, appears as a bottom dialog and
        // writes the chosen date into the given view.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(AddChannelActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tView.setText(DateUtils.getDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.them_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))//取消按钮文字颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }

    /**
     * valueEntity is replaced by the popup's chosen entity object. xdjg is recomputed from its key
     * later by getJgxd, when saving, scanning or picking goods.
     */
    private void showCheckPopup() {
        PricePopupWindow pop = (PricePopupWindow) new XPopup.Builder(this).asCustom(new PricePopupWindow(this, keyValues));
        pop.setTitle("请选择选定价格");
        pop.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pop == null || pop.entity == null) {
                    return;
                }
                LogUtils.i(pop.entity.getValue() + "===" + pop.entity.getKey());
                valueEntity = pop.entity;
                headerBinding.tvJgxd.setText(valueEntity.getValue());
            }
        });
        pop.show();
    }

    @Override
    public ChannelPresenter initPresenter() {
        return new ChannelPresenter();
    }

    /**
     * Edits the note text in the header; save sends it as bz.
     */
    public void showMyDialog() {
        NotePopuWindown pop = (NotePopuWindown) new XPopup.Builder(AddChannelActivity.this).asCustom(new NotePopuWindown(AddChannelActivity.this, headerBinding.tvNote.getText().toString()));
        pop.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pop != null) {
                    String note = pop.getNote();
                    headerBinding.tvNote.setText(note);
                }
            }
        });
        pop.show();
    }

    /**
     * Flat list of the SKU lines across rows. Duplicate checks, the size popup, mibh numbering
     * (largest plus one) and the scan screens read it, and deletions prune it.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();

    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads page index of the goods detail, 20 per page. The first and last flags swap between
     * view mode (0 and 1) and the other modes (1 and 0). Notice-derived documents use the notice
     * detail request.
     */
    public void getList() {
        LogUtils.i("====" + noticeType);
        if (noticeType != 0) {
            mPresenter.getChannelNoticeDetail(viewType == 0 ? "0" : "1", index + "", "20", djbh, UserManager.getSYUserShopCode(), viewType == 0 ? "1" : "0");
        } else {
            mPresenter.getChannelDetail(viewType == 0 ? "0" : "1", index + "", "20", djbh, UserManager.getSYUserShopCode(), viewType == 0 ? "1" : "0");
        }
    }

    /**
     * Types 400 and 401 both go to the server as type 4 and differ only in their conditions; the
     * local type keeps the titles and selection lists apart.
     */
    public void getFilterList() {
        mPresenter.getCommonFilter((type == 400 || type == 401 ? 4 : type) + "", filterIndex, 15, currentConditions, false, false);
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    /**
     * The tip text is dropped; an empty message is passed instead.
     */
    @Override
    public void showLoading(String tip) {
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * These paging callbacks act on the drawer's refresh layout, not on the goods list.
     */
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

    private SoundPool soundPool;

    //查询商品
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean isScan) {
        // A line without a colour or size code rejects the whole batch, with the failure tone for
        // scans. Other lines that DataManageUtils.have does not find are grouped by goods code:
        // the first makes a new row, and later ones add a SKU and add to that row's quantity and
        // amount. Continuous-scan lines get no state.
        if (entity != null) {
            List<SyShowPriceListEntity.DataBean> data = entity.getData();
            if (data != null && data.size() > 0) {

                for (SyShowPriceListEntity.DataBean dataBean : data) {

                    if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                        showToast("条码无效");
                        hideLoading();
                        if (isScan) {
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                        }
                        // Both flags are reset so the next request starts clean.
                        isLxsm = false;
                        isAutoSave = false;
                        return;
                    }
                }


                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> listAdd = new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> tempMap = new HashMap<>();

                for (SyShowPriceListEntity.DataBean dto : data) {
                    if (!DataManageUtils.have(dto, adapter, isLxsm, mList)) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean addDto;
                        if (tempMap.containsKey(dto.getSpdm())) {
                            //已经存在相同的商品添加明细
                            addDto = tempMap.get(dto.getSpdm());
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuAddBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                skuAddBean.setState(STATE_INS);
                            }
                            skuAddBean.setGg1mc(dto.getGg1_mc());
                            skuAddBean.setSpdm(dto.getSpdm());
                            skuAddBean.setSpmc(dto.getSpmc());
                            skuAddBean.setGg1dm(dto.getGg1_dm());
                            skuAddBean.setGg2mc(dto.getGg2_mc());
                            skuAddBean.setGg2dm(dto.getGg2_dm());

                            skuAddBean.setGgwz2(dto.getGgwz2());
                            // mibh is one above the largest in mList; largest 7 gives 8, and since
                            // the new SKU joins mList at once, the next one gets 9.
                            skuAddBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                            skuAddBean.setSl(dto.getSl());
                            if (addDto != null) {
                                addDto.getSku().add(skuAddBean);
                                addDto.setSl(addDto.getSl() + dto.getSl());
                                addDto.setJe(addDto.getJe() + dto.getJe());
                            }
                            mList.add(skuAddBean);
                            continue;
                        }
                        addDto = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        addDto.setEdit(isEdit);
                        addDto.setSwitch(isShowDetail);
                        addDto.setBz(dto.getBz());
                        addDto.setBzj(dto.getBzj());
                        addDto.setCkj(dto.getCkj() + "");
                        addDto.setDj(dto.getDj() + "");
                        addDto.setJe(dto.getJe());
                        addDto.setSl(dto.getSl());
                        addDto.setSpmc(dto.getSpmc());
                        addDto.setSpdm(dto.getSpdm());
                        addDto.setZk(dto.getZk() + "");
                        addDto.setSmall_img(dto.getSmall_img());
                        addDto.setBig_img(dto.getBig_img());
                        addDto.setIsbh(dto.getIsbh());
                        addDto.setZjf(dto.getZjf());
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> listSkuAdd = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuAddBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (!isLxsm) {
                            skuAddBean.setState(STATE_INS);
                        }
                        skuAddBean.setGg1mc(dto.getGg1_mc());
                        skuAddBean.setGg1dm(dto.getGg1_dm());
                        skuAddBean.setGg2mc(dto.getGg2_mc());
                        skuAddBean.setSpdm(dto.getSpdm());
                        skuAddBean.setSpmc(dto.getSpmc());
                        skuAddBean.setGg2dm(dto.getGg2_dm());

                        skuAddBean.setGgwz2(dto.getGgwz2());
                        skuAddBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuAddBean.setSl(dto.getSl());
                        listSkuAdd.add(skuAddBean);
                        addDto.setSku(listSkuAdd);
                        mList.add(skuAddBean);

                        tempMap.put(dto.getSpdm(), addDto);
                        // Inserting at index 0 reverses batch order, so the last new goods appears
                        // first.
                        listAdd.add(0, addDto);

                    }
                }


                // DataManageUtils.transformMiDetailData converts the new rows before they go to
                // the top of the list; loaded pages pass through the same call in setBottomDetail.
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailData(listAdd);
                adapter.addData(0, dataBeans);
                adapter.notifyDataSetChanged();

                showTotalNumAndJe();

                // Results from the goods picker or a single scan are uploaded at once; the
                // continuous-scan branch in onActivityResult does not set isAutoSave.
                if (isAutoSave) {
                    hideLoading();
                    autoUpdata();
                }
                isLxsm = false;
                isAutoSave = false;
            } else {
                showToast(entity.getMessage());
                if (isScan) {
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                }
            }
        } else {
            showToast("没有对应的商品信息");
            if (isScan) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        }
        // Hides the loader on each path that reaches the end.
        hideLoading();
    }

    /**
     * Uploads the current rows plus pending deletions; the updateResult callback prunes mList of
     * deleted SKUs and empties deleteList.
     */
    private void autoUpdata() {
        String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, detail);
    }


    @Override
    public void showRejectedList(ChannelListBean data) {
    }

    /**
     * Type "1" only refreshes the status. Otherwise page 1 fills the header; notice type 1 loads
     * no goods rows, and other documents append the page's rows.
     */
    @Override
    public void showRejectedDetail(WholesaleDetailBean data, String type) {
        if (data.getData() != null) {
            if ("1".equals(type)) {
                refreshStatusLayout(data);
            } else {
                adapter.setNotice_type(noticeType);
                if (noticeType == 1) {
                    if (index == 1) setTopDetail(data);
                } else {
                    if (index == 1) setTopDetail(data);
                    setBottomDetail(data);
                }
            }
        }
        baseHideLoading();
    }

    /**
     * Posts DocRefreshEvent so listening screens reload, then reads ys and sh. Both 1 marks the
     * document accepted and calls goneRightAll. ys 1 alone marks it sent, leaves edit mode and
     * shows the sent menu. Anything else is a draft and gets the draft menu. The status is also
     * written into the in-memory docStatusList entry.
     */
    private void refreshStatusLayout(WholesaleDetailBean data) {
        if (data.getData().getRecord() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean record = data.getData().getRecord();
            String ys = record.getYs();
            String sh = record.getSh();
            if (docStatusList != null) {
                if (docStatusList.size() > docStatusPosition) {
                    ChannelListBean.DataBean dataBean = docStatusList.get(docStatusPosition);

                    if ("1".equals(ys)) {
                        viewType = 0;
                        if ("1".equals(sh)) {
                            //验收状态
                            dataBean.setStatus(ChannelListBean.RjStatus.ACCEPTANCE);
                            headerBinding.tvDocStatus.setText("已验收");
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            goneRightAll();
                        } else {
                            //发出状态
                            eventEditFalse();
                            dataBean.setStatus(ChannelListBean.RjStatus.SEND);
                            headerBinding.tvDocStatus.setText("已发出");
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            eventAdapter.setNewData(sendList);
                        }
                    } else {
                        //草稿
                        dataBean.setStatus(ChannelListBean.RjStatus.DRAFT);
                        headerBinding.tvDocStatus.setText("");
                        headerBinding.rlDocStatus.setVisibility(View.GONE);
                        eventAdapter.setNewData(draftList);
                    }

                }

            }

        }

    }

    /**
     * Skips pages past the server's total page count. In edit mode rows become editable, and their
     * SKUs start unchanged, or inserting for notice-derived documents so that all lines are
     * uploaded as new. All SKUs of the page join mList.
     */
    private void setBottomDetail(WholesaleDetailBean data) {
        WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = data.getData().getMi_detail();

        if (mi_detail != null && mi_detail.getData() != null && index <= mi_detail.getTotalPage()) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data1 = mi_detail.getData();
            LogUtils.i("获取商品明细详情的数量===" + data1.size());
            if (data1.size() > 0) {

                if (viewType != 0) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data1) {
                        dataBean.setEdit(isEdit);
                        if (viewType == 2) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku1 : sku) {
                                if (noticeType == 0) {
                                    sku1.setState(STATE_UN);
                                } else {
                                    sku1.setState(STATE_INS);
                                }
                            }
                        }
                    }
                }

                WholesaleDetailBean.DataBeanX.RecordBean record = data.getData().getRecord();

                //noticeType 2：sl_2 取原数量
                if (noticeType == 2) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data1) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku1 : sku) {
                            sku1.setSl_2(sku1.getSl());
                        }
                        totalSkuNum(bean, sku);
                    }
                    totalNum = record.getSl();
                    totalJe = record.getJe();
                } else if (noticeType == 3) {
                    //noticeType 3：sl_2 取原数量，sl 清零
                    totalJe = 0;
                    totalNum = 0;
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data1) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku1 : sku) {
                            sku1.setSl_2(sku1.getSl());
                            sku1.setSl(0.0);
                        }
                        totalSkuNum(bean, sku);
                    }
                } else {
                    totalNum = record.getSl();
                    totalJe = record.getJe();
                }

                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data1) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();
                    mList.addAll(sku);
                }

                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailData(data1);

                adapter.addData(dataBeans);
                adapter.notifyDataSetChanged();


                // Totals are taken from the record here, whatever noticeType set above; kinds uses
                // the record's kxs.
                totalNum = record.getSl();
                totalJe = record.getJe();
                if (headerBinding.llStoreTotal != null) {
                    headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                    headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
                    headerBinding.tvStoreJe.setText(!showPricePermission ? "*" : NumberUtils.fromat2(totalJe));
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreKs.setText(record.getKxs() + "");
                }

                // Ends the goods list's load-more. An empty page or a page past the total marks no
                // more data.
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Sums the SKUs' sl into the row quantity and their sl_1 into the row's sl_2, truncated to
     * int; SKUs with sl 2 and 3 give 5.
     */
    private void totalSkuNum(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku) {
        double totalSl = 0;
        double totalSl_ = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            totalSl = sku.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl).sum();
            totalSl_ = sku.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl_1).sum();

        }
        bean.setSl((int) totalSl);
        bean.setSl_2((int) totalSl_);
    }

    /**
     * Fills header fields and selection lists from the record. The lists are appended to, not
     * cleared, and this runs only for page 1. Notice-derived documents take the channel warehouse
     * from dm1 and khckmc and use today's date; others use qdckdm, qdckmc and the record date.
     */
    private void setTopDetail(WholesaleDetailBean data) {
        if (data.getData().getRecord() != null) {
            WholesaleDetailBean.DataBeanX.RecordBean mi_detail1 = data.getData().getRecord();
            rq = mi_detail1.getRq();
            khmc = mi_detail1.getQdckmc();
            qdCode = mi_detail1.getQddm();
            String qdmc = mi_detail1.getQdmc();
            CommonFilterEntity.EntitiesDTO qdDto = new CommonFilterEntity.EntitiesDTO();
            qdDto.setName(qdmc);
            qdDto.setCode(qdCode);
            qdDto.setCheck(true);
            currentSelectListQd.add(qdDto);
            headerBinding.tvQd.setText(qdmc);

            String qkje = mi_detail1.getQkje();
            if (showQkjePermission && !TextUtils.isEmpty(qkje)) {
                try {
                    double value = Double.parseDouble(qkje);
                    if (value != 0) {
                        headerBinding.tvQd.setText(qdmc + " 欠 " + NumberUtils.fromat2(value));
                    }
                } catch (NumberFormatException e) {
                }
            }
            if (noticeType != 0) {
                qdckdm = mi_detail1.getDm1();
                CommonFilterEntity.EntitiesDTO ckDto = new CommonFilterEntity.EntitiesDTO();
                String khckmc = mi_detail1.getKhckmc();
                ckDto.setName(khckmc);
                ckDto.setCode(mi_detail1.getDm1());
                ckDto.setCheck(true);
                currentSelectListQdck.add(ckDto);
                headerBinding.tvQdCk.setText(khckmc);
            } else {
                qdckdm = mi_detail1.getQdckdm();
                CommonFilterEntity.EntitiesDTO ckDto = new CommonFilterEntity.EntitiesDTO();
                ckDto.setName(mi_detail1.getQdckmc());
                ckDto.setCode(mi_detail1.getQdckdm());
                ckDto.setCheck(true);
                currentSelectListQdck.add(ckDto);
                headerBinding.tvQdCk.setText(mi_detail1.getQdckmc());
            }

            sjqdCode = mi_detail1.getQydm();
            qymc = mi_detail1.getQymc();
            headerBinding.tvSjQd.setText(qymc);

            ckdm = mi_detail1.getCkdm();
            CommonFilterEntity.EntitiesDTO ckDto = new CommonFilterEntity.EntitiesDTO();
            ckDto.setName(mi_detail1.getCkmc());
            ckDto.setCode(mi_detail1.getCkdm());
            ckDto.setCheck(true);
            currentSelectListCk.add(ckDto);
            headerBinding.tvCk.setText(mi_detail1.getCkmc());
            try {
                // The saved discount is shown reformatted; an unparsable value leaves the previous
                // text.
                headerBinding.tvDiscount.setText(NumberUtils.fromat1(Double.parseDouble(mi_detail1.getByzd12())));
            } catch (NumberFormatException ignored) {
            }

            khdm = mi_detail1.getShift_in_shop_code();
            LogUtils.i("客户代码======" + khdm);
            jsdymc = mi_detail1.getYgmc();
            String ygdm = mi_detail1.getYgdm();
            // The salesperson is set only when both name and code exist; the same holds for order
            // type, sub-customer and linked warehouse below.
            if (TextUtils.isEmpty(jsdymc) || TextUtils.isEmpty(ygdm)) {

            } else {
                headerBinding.tvYwy.setText(jsdymc);
                //设置业务员状态值
                CommonFilterEntity.EntitiesDTO ywyDto = new CommonFilterEntity.EntitiesDTO();
                ywyDto.setName(jsdymc);
                ywyDto.setCode(ygdm);
                ywyDto.setCheck(true);
                currentSelectListYwy.add(ywyDto);
            }

            String byzd1 = mi_detail1.getByzd1();
            try {
                // byzd1 stores the price level as 3 to 7, so 3 is subtracted to index keyValues; 5
                // gives index 2, the third name. A non-numeric value, or an index outside
                // keyValues, shows the raw text and leaves valueEntity unchanged.
                int pos = Integer.parseInt(byzd1);
                KeyValueEntity entity = keyValues.get(pos - 3);
                headerBinding.tvJgxd.setText(entity.getValue());//jgxd

                valueEntity.setKey(entity.getKey());
                valueEntity.setValue(entity.getValue());
            } catch (Exception e) {
                headerBinding.tvJgxd.setText(byzd1);//jgxd
            }

            //设置发货类型
            String lxmc = mi_detail1.getLxmc();
            String dm4 = mi_detail1.getDm4();
            if (TextUtils.isEmpty(lxmc) || TextUtils.isEmpty(dm4)) {

            } else {
                headerBinding.tvOrderType.setText(lxmc);
                CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                entity.setName(lxmc);
                entity.setCode(dm4);
                entity.setCheck(true);
                currentSelectListType.add(entity);
            }

            //设置下级客户
            String dm6 = mi_detail1.getDm6();
            String xjkhmc = mi_detail1.getXjkhmc();
            if (TextUtils.isEmpty(dm6) || TextUtils.isEmpty(xjkhmc)) {

            } else {
                headerBinding.tvXjkh.setText(xjkhmc);
                CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                entity.setName(xjkhmc);
                entity.setCode(dm6);
                entity.setCheck(true);
                currentSelectListXjkh.add(entity);
            }
            //关联仓库
            String glck = mi_detail1.getGlck();
            String glckmc = mi_detail1.getGlckmc();
            if (TextUtils.isEmpty(glck) || TextUtils.isEmpty(glckmc)) {

            } else {
                headerBinding.tvKhck.setText(glckmc);
                CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                entity.setName(glckmc);
                entity.setCode(glck);
                entity.setCheck(true);
                currentSelectListKhck.add(entity);
            }


            if (noticeType != 0) {
                headerBinding.tvTime.setText(DateUtils.getToday());
            } else {
                rq = mi_detail1.getRq();
                headerBinding.tvTime.setText(rq);
            }
            headerBinding.tvNote.setText(mi_detail1.getBz());
        }
    }

    /**
     * filterIndex is the drawer's next page, index the goods list's page, and type the header
     * field the drawer is editing; getCommonFilterSuccess shows the title for each type.
     */
    int filterIndex = 1;
    int index = 1;
    int type = 4;

    /**
     * Titles the drawer from type and opens it on the first page. A page counts while filterIndex
     * is within pageCount. Entities go through the adapter when it shows resultList, otherwise
     * straight into resultList, because the selected tab shows a separate list. An empty first
     * page goes to showErrorType, which does nothing here; a later one marks no more data.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {
        if (type == 4) {
            binding.tvTitle.setText("渠道仓库");
        } else if (type == 400) {
            binding.tvTitle.setText("仓库");
        } else if (type == 8) {
            binding.tvTitle.setText("业务员");
        } else if (type == 41) {
            binding.tvTitle.setText("渠道");
        } else if (type == 43) {
            binding.tvTitle.setText("发货类型");
        } else if (type == 401) {
            binding.tvTitle.setText("客户仓库");
        } else if (type == 2) {
            binding.tvTitle.setText("下级客户");
        }
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }

        if (entity != null && filterIndex <= entity.getPageCount()) {
            filterIndex++;
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(entity.getEntities());
            } else {
                resultList.addAll(entity.getEntities());
            }
        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    /**
     * Default setup: takes the first channel, starts its info lookup, then switches to salespeople
     * and requests them; the first salesperson is taken on the next call. filterIndex is not
     * advanced here.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {
        if (entity != null) {
            List<CommonFilterEntity.EntitiesDTO> entities = entity.getEntities();
            if (entities != null && entities.size() > 0) {
                CommonFilterEntity.EntitiesDTO dto = entities.get(0);
                if (type == 41) {
                    currentSelectListQd.add(dto);
                    headerBinding.tvQd.setText(dto.getName());//渠道
                    qdCode = dto.getCode();

                    mPresenter.getQudaoInfo(qdCode);
                    isGetSjqd = false;

                    type = 8;
                    mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
                } else if (type == 8) {
                    currentSelectListYwy.add(dto);
                    headerBinding.tvYwy.setText(dto.getName());//业务员
                }
            }
        }
    }

    /**
     * Same paging as getCommonFilterSuccess but bounded by total; each type's code and name become
     * a drawer entity.
     */
    @Override
    public void getRejectedType(RejectedTypeEntity entity) {
        binding.tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }

        if (entity != null && filterIndex <= entity.getTotal()) {
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> list = new ArrayList<>();
            for (RejectedTypeEntity.Type ty : entity.getData()) {
                CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                dto.setCode(ty.getLxdm());
                dto.setName(ty.getLxmc());
                list.add(dto);
            }
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(list);
            } else {
                resultList.addAll(list);
            }
        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showErrorType(int type) {
    }

    /**
     * Without isCheck, returns result 200 with the message and finishes; notice-derived documents
     * also open the history screen for the current month. With isCheck set, the flag is cleared
     * and the document is sent instead.
     */
    @Override
    public void showSuccess(String message) {
        if (!isCheck) {
            Intent intent = new Intent();
            intent.putExtra("message", message);
            setResult(200, intent);
            finish();
            if (noticeType != 0) {
                Intent intent1 = new Intent(AddChannelActivity.this, ChannelHistoryActivity.class);
                AppConditionEntity appConditions = new AppConditionEntity();
                appConditions.setDateType("MONTH");
                intent1.putExtra("condition", appConditions);
                startActivity(intent1);
            }
        } else {
            isCheck = false;
            mPresenter.sendChannel(djbh, UserManager.getUserName(), DateUtils.getToday());
        }
    }

    /**
     * Tells listeners to refresh, then opens the next document of docStatusList in view mode after
     * 100 ms with a slide. Deleting position 3 of 5 opens position 4; deleting the last returns
     * result 201. This screen finishes in both cases.
     */
    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());

        docStatusPosition++;
        Intent intent = new Intent(this, AddChannelActivity.class);
        if (docStatusList != null) {
            if (docStatusList.size() > docStatusPosition) {
                ChannelListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
                intent.putExtra("djbh", dataBean.getRecord_code());
                intent.putExtra("jzr", dataBean.getZdr());
                intent.putExtra("type", 0);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    startActivity(intent);

                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }, 100);

            } else {
                setResult(201);
            }
        } else {
            setResult(201);
        }

        finish();
    }

    @Override
    public void showSuccessFinish(String message) {
        refreshStatus();
    }

    /**
     * Reloads the document to read its new status, asking for page 1 with a page size of 1 in
     * getList's argument order.
     */
    private void refreshStatus() {
        mPresenter.getChannelDetail("0", "1", "1", djbh, UserManager.getSYUserShopCode(), "1");
    }


    @Override
    public void showErrorToast(String message) {
        baseShowToast(message);
    }


    /**
     * Drawer paging loads the next filter page; goods paging advances index and loads only for a
     * document with a number.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshTipLayout) {
        LogUtils.i("onLoadMore: " + refreshTipLayout + "  refreshTipLayout :");
        if (refreshTipLayout == binding.srCondition) {
            getFilterList();
        } else {
            LogUtils.i("=======加载数据");
            index++;
            if (!TextUtils.isEmpty(djbh)) {
                getList();
            }
        }
    }

    /**
     * Only the drawer refreshes: it resets to page 1, clears the no-more-data flag and old
     * results, then loads. Header rows call this to open the drawer.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshTipLayout) {
        if (refreshTipLayout == binding.srCondition) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }

    /**
     * Results for the current drawer type. On the all tab the adapter holds this same list, so
     * changes to it show there.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();

    /**
     * One selection list per header field. select leaves at most one entry, and save and the
     * lookups read the code of the first.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQdck = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListKhck = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListXjkh = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();

    /**
     * Single choice: the current type's list is emptied, then the entry is added if it is now
     * checked, so unchecking leaves nothing chosen.
     */
    private void select(CommonFilterEntity.EntitiesDTO dto) {
        clear();
        if (type == 4) {
            if (dto.isCheck()) {
                currentSelectListQdck.add(dto);
            } else {
                currentSelectListQdck.remove(dto);
            }
        } else if (type == 400) {
            if (dto.isCheck()) {
                currentSelectListCk.add(dto);
            } else {
                currentSelectListCk.remove(dto);
            }
        } else if (type == 8) {
            if (dto.isCheck()) {
                currentSelectListYwy.add(dto);
            } else {
                currentSelectListYwy.remove(dto);
            }
        } else if (type == 41) {
            if (dto.isCheck()) {
                currentSelectListQd.add(dto);
            } else {
                currentSelectListQd.remove(dto);
            }
        } else if (type == 43) {
            if (dto.isCheck()) {
                currentSelectListType.add(dto);
            } else {
                currentSelectListType.remove(dto);
            }
        } else if (type == 401) {
            if (dto.isCheck()) {
                currentSelectListKhck.add(dto);
            } else {
                currentSelectListKhck.remove(dto);
            }
        } else if (type == 2) {
            if (dto.isCheck()) {
                currentSelectListXjkh.add(dto);
            } else {
                currentSelectListXjkh.remove(dto);
            }
        }
    }

    private void clear() {
        currentTypeList().clear();
    }

    /**
     * An unknown type gets a new empty list, so clearing or restoring it changes nothing.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentTypeList() {
        if (type == 4) {
            return currentSelectListQdck;
        } else if (type == 8) {
            return currentSelectListYwy;
        } else if (type == 41) {
            return currentSelectListQd;
        } else if (type == 400) {
            return currentSelectListCk;
        } else if (type == 43) {
            return currentSelectListType;
        } else if (type == 401) {
            return currentSelectListKhck;
        } else if (type == 2) {
            return currentSelectListXjkh;
        }
        return new ArrayList<>();
    }


    /**
     * The all tab shows resultList with item type 0 and single-choice taps. The selected tab shows
     * only checked entries with type 1; tapping one there removes it, unchecks the entry with the
     * same code in resultList and clears the selection.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_one) {
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    boolean check = resultList.get(position).isCheck();
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!check);

                    CommonFilterEntity.EntitiesDTO entity = resultList.get(position);
                    select(entity);
                    resultAdapter.notifyDataSetChanged();
                }
            });

        } else if (checkedId == R.id.radio_two) {
            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO dto = resultList.get(i);
                if (dto.isCheck()) {
                    dto.setType(1);
                    tempList.add(dto);
                }
            }

            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (tempList.size() > 0) {
                        // Removal is by position in tempList, and the match in resultList is by
                        // code.
                        CommonFilterEntity.EntitiesDTO remove = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            if (remove.getCode().equals(resultList.get(i).getCode())) {
                                resultList.get(i).setCheck(false);
                                break;
                            }
                        }
                        clear();
                        resultAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Drawer taps before any tab change land here. The listeners set in onCheckedChanged replace
     * it afterwards, with the same logic for the all tab.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean check = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!check);

            CommonFilterEntity.EntitiesDTO entity = resultList.get(position);
            select(entity);
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Without camera permission an explanation popup appears first, and confirming it goes on to
     * the scan screen; with permission the scan screen opens directly.
     */
    private void prepareScan(boolean isContinuous) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            popup.setYesOnClickListener(view1 -> {
                beforeStart(isContinuous);
                popup.dismiss();
            });
            popup.show();
        } else {
            beforeStart(isContinuous);
        }
    }

    /**
     * Continuous scanning uses QRCodeMainActivity, a single scan CamActivity.
     */
    private void beforeStart(boolean isContinuous) {

        if (isContinuous) {
            startScan(QRCodeMainActivity.class, "扫描条形码", true);
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }

    /**
     * 跳转扫码界面
     */
    private void startScan(Class<?> cls, String title, boolean isContinuousScan) {
        // Passes the header context the scan screen needs. save(false) checks the header; a failed
        // check shows its toast and no scan starts. Before starting, mList is stored through
        // DataManageUtils.saveSku. Results return to onActivityResult with request code 1 or 2.
        ActivityOptionsCompat eo = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra("wholesale_type", "QDDBD");

        getJgxd(valueEntity.getKey());

        intent.putExtra("khdm", khdm);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);

        intent.putExtra("CKDM", ckdm);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", headerBinding.tvDiscount.getText().toString());
        intent.putExtra("key_title", title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuousScan);
        String string = save(false);
        if (!TextUtils.isEmpty(string)) {
            DataManageUtils.saveSku(mList, this);
            ActivityCompat.startActivityForResult(this, intent, isContinuousScan ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, eo.toBundle());
        }
    }


    /**
     * qdckdm and xdjg are refreshed first because the requests below send them. Code 202 is the
     * goods picker: an empty result means its picks are in the local database, read and merged by
     * showGoodsPriceList2; otherwise the JSON goes to the price lookup. Code 2 is the continuous
     * scan, whose result is passed as is with isLxsm set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            qdckdm = currentSelectListQdck.get(0).getCode();
        }

        getJgxd(valueEntity.getKey());

        if (resultCode == Activity.RESULT_OK && requestCode == 202) {
            String dataStr = data.getStringExtra("reuslt_goods_car");
            LogUtils.i("返回选择商品信息=====" + dataStr);
            isAutoSave = true;
            if (TextUtils.isEmpty(dataStr)) {
                List<GoodsDetailBean> list = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (list != null) {
                    LogUtils.i("选择的商品数量=====" + list.size());
                    showGoodsPriceList2(list);
                }
            } else {
                mPresenter.getGoodPriceList(dataStr, khdm, "", "0", false, djbh, "QDDBD", qdCode, qdckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            LogUtils.i("单扫返回信息=========");
            // A single scan becomes a one-item array holding the barcode, quantity 1 and syfs sm.
            String parseScanResult = CameraScan.parseScanResult(data);
            JSONArray jsonArray = new JSONArray();
            JSONObject goodsObject = new JSONObject();
            goodsObject.put("sptm", parseScanResult);
            goodsObject.put("sl", "1");
            goodsObject.put("syfs", "sm");
            jsonArray.add(goodsObject);
            isAutoSave = true;
            mPresenter.getGoodPriceList(jsonArray.toJSONString(), khdm, "", "0", true, djbh, "QDDBD", qdCode, qdckdm, xdjg, headerBinding.tvDiscount.getText().toString());
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2 && data != null) {
            String resultStr = data.getStringExtra(CameraScan.SCAN_RESULT);
            if (resultStr != null) {
                isLxsm = true;
                mPresenter.getGoodPriceList(resultStr, khdm, "", "0", true, djbh, "QDDBD", qdCode, qdckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        }
    }


    /**
     * Set before a goods request and cleared when its result is handled: isLxsm marks
     * continuous-scan results, and isAutoSave asks for an upload after merging.
     */
    private boolean isLxsm = false;
    private boolean isAutoSave = false;

    /**
     * 将本地选中的商品合并到列表中，已存在的明细跳过
     *
     * @param list
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> list) {
        // The local store is emptied after its rows were read, so the same picks are not merged
        // twice.
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();

        if (list != null && list.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> listAdd = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> tempMap = new HashMap<>();
            for (GoodsDetailBean dto : list) {
                // Grouping and mibh numbering match showGoodsPriceList, but each new SKU starts as
                // inserting and the row's own mibh is mList's size plus one.
                if (!DataManageUtils.haveMlist(dto, adapter, mList)) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean addDto;
                    if (tempMap.containsKey(dto.getSpdm())) {
                        //已经存在相同的商品添加明细
                        addDto = tempMap.get(dto.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuAddBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuAddBean.setState(STATE_INS);
                        skuAddBean.setGg1mc(dto.getGg1_mc());
                        skuAddBean.setGg1dm(dto.getGg1_dm());
                        skuAddBean.setGg2mc(dto.getGg2_mc());
                        skuAddBean.setGg2dm(dto.getGg2_dm());
                        skuAddBean.setGgwz2(dto.getGgwz2());
                        skuAddBean.setSpdm(dto.getSpdm());
                        skuAddBean.setSpmc(dto.getSpmc());
                        skuAddBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuAddBean.setSl(dto.getSl());
                        skuAddBean.setBz(dto.getBz());
                        if (addDto != null) {
                            addDto.getSku().add(skuAddBean);
                            addDto.setSl(addDto.getSl() + dto.getSl());
                            addDto.setJe(addDto.getJe() + dto.getJe());
                        }
                        mList.add(skuAddBean);
                        continue;
                    }
                    addDto = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                    addDto.setEdit(isEdit);
                    addDto.setSwitch(isShowDetail);

                    addDto.setBzj(dto.getBzj());
                    addDto.setCkj(dto.getCkj() + "");
                    addDto.setDj(dto.getDj() + "");
                    addDto.setJe(dto.getJe());
                    addDto.setSl(dto.getSl());
                    addDto.setSpmc(dto.getSpmc());
                    addDto.setSpdm(dto.getSpdm());
                    addDto.setZk(dto.getZk() + "");
                    addDto.setSmall_img(dto.getSmall_img());
                    addDto.setBig_img(dto.getBig_img());
                    addDto.setIsbh(dto.getIsbh());
                    addDto.setMibh(mList.size() + 1);
                    addDto.setZjf(dto.getZjf());
                    addDto.setBz(dto.getBz());
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> listSkuAdd = new ArrayList<>();
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuAddBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuAddBean.setState(STATE_INS);
                    skuAddBean.setBz(dto.getBz());
                    skuAddBean.setGg1mc(dto.getGg1_mc());
                    skuAddBean.setGg1dm(dto.getGg1_dm());
                    skuAddBean.setGg2mc(dto.getGg2_mc());
                    skuAddBean.setGg2dm(dto.getGg2_dm());
                    skuAddBean.setGgwz2(dto.getGgwz2());
                    skuAddBean.setSpdm(dto.getSpdm());
                    skuAddBean.setSpmc(dto.getSpmc());
                    skuAddBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                    skuAddBean.setSl(dto.getSl());
                    listSkuAdd.add(skuAddBean);
                    addDto.setSku(listSkuAdd);
                    mList.add(skuAddBean);

                    tempMap.put(dto.getSpdm(), addDto);
                    listAdd.add(0, addDto);

                }
            }

            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailData(listAdd);
            adapter.addData(0, dataBeans);
            adapter.notifyDataSetChanged();

            showTotalNumAndJe();
            if (isAutoSave) {
                hideLoading();
                autoUpdata();
            }

            isLxsm = false;
            isAutoSave = false;
        } else {
            showToast("没有对应的商品信息");
        }
    }


    private int clickType;

    /**
     * Toggles the expand state for all rows and swaps the header switch icon.
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);

        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();

        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto : data) {
            dto.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Set when a new document must be saved before the first scan or goods pick. showSaveSuccess
     * then runs the action in clickType: 1 single scan, 2 continuous scan, 3 goods picker.
     */
    private boolean isStartShowList = false;

    /**
     * Request codes 1 and 2 for single and continuous scans; onActivityResult tests the continuous
     * one as the literal 2.
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final String KEY_TITLE = "key_title";
    public static final int REQUEST_CODE_SCAN = 0X01;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 0X02;

    /**
     * A normal save returns 200 and finishes, or sends the document when isCheck is set. A save
     * made before adding goods keeps the new number, shows it in the footer and continues with the
     * waiting action instead of closing.
     */
    @Override
    public void showSaveSuccess(WholesaleSaveBean bean) {
        if (!isStartShowList) {
            if (!isCheck) {
                Intent intent = new Intent();
                intent.putExtra("message", "保存成功");
                setResult(200, intent);
                finish();
                if (noticeType != 0) {
                    Intent intent1 = new Intent(AddChannelActivity.this, ChannelHistoryActivity.class);
                    AppConditionEntity appConditions = new AppConditionEntity();
                    appConditions.setDateType("MONTH");
                    intent1.putExtra("condition", appConditions);
                    startActivity(intent1);
                }
            } else {
                isCheck = false;
                mPresenter.sendChannel(djbh, UserManager.getUserName(), DateUtils.getToday());
            }
        } else {
            isStartShowList = false;
            djbh = bean.getData().getDjbh();
            if (footerBinding.tvDeliveryNoteNumber != null && !TextUtils.isEmpty(djbh)) {
                footerBinding.tvDeliveryNoteNumber.setText(djbh);
                adapter.notifyDataSetChanged();
            }
            if (clickType == 1) {
                prepareScan(false);
            } else if (clickType == 2) {
                prepareScan(true);
            } else if (clickType == 3) {
                startGoodsSelect();
            }
        }
    }

    /**
     * Passes the current header choices and permissions to the goods picker, including the channel
     * warehouse code under khdm. DataManageUtils.setSelectData hands over the current rows, and
     * the picks return with request code 202.
     */
    private void startGoodsSelect() {
        Intent intent = new Intent(this, SYAddGoodsListActivity.class);

        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            qdckdm = currentSelectListQdck.get(0).getCode();
        }
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            CommonFilterEntity.EntitiesDTO dto = currentSelectListCk.get(0);
            ckdm = dto.getCode();
            intent.putExtra("ckmc", dto.getName());
        }

        getJgxd(valueEntity.getKey());

        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("khdm", qdckdm);
        intent.putExtra("wholesale_type", "QDDBD");
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", headerBinding.tvDiscount.getText().toString());
        intent.putExtra("qddm", qdCode);
        intent.putExtra(Constants.DJBH, djbh);
        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intent, 202);
    }

    /**
     * SKU lines and whole rows removed since the last upload; DataManageUtils.getDetail includes
     * both.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();

    @Override
    public void updateResult() {
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean next = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : deleteList) {
                    if (item.getSpdm().equals(next.getSpdm()) && item.getGg1dm().equals(next.getGg1dm()) && item.getGg2dm().equals(next.getGg2dm())) {
                        iterator.remove();
                        break;
                    }
                }
            }
            deleteList.clear();
        }

        adapter.notifyDataSetChanged();
        baseHideLoading();
    }

    private boolean isCheck = false;

    /**
     * Fills defaults from a customer record: warehouse, channel, salesperson when both code and
     * name exist, price level, discount, and linked warehouse, which uses the same warehouse code
     * and name. It ends with the channel info lookup for the new channel.
     */
    @Override
    public void showKehuInfo(WholesaleInfoBean entity) {
        WholesaleInfoBean.DataBean data = entity.getData();
        //设置默认仓库
        ckdm = data.getCkdm();
        qdCode = data.getQddm();

        String jgsd = data.getJgsd();

        String ckmc = data.getCkmc();
        String qdmc = data.getQdmc();
        CommonFilterEntity.EntitiesDTO ckDto = new CommonFilterEntity.EntitiesDTO();
        ckDto.setName(ckmc);
        ckDto.setCode(ckdm);
        ckDto.setCheck(true);
        currentSelectListCk.clear();
        currentSelectListCk.add(ckDto);
        headerBinding.tvCk.setText(ckmc);

        CommonFilterEntity.EntitiesDTO qdDto = new CommonFilterEntity.EntitiesDTO();
        qdDto.setName(qdmc);
        qdDto.setCode(qdCode);
        qdDto.setCheck(true);
        currentSelectListQd.clear();
        currentSelectListQd.add(qdDto);
        headerBinding.tvQd.setText(qdmc);

        //设置业务员
        String ygmc = data.getYgmc();
        String ygdm = data.getYgdm();
        if (TextUtils.isEmpty(ygdm) || TextUtils.isEmpty(ygmc)) {

        } else {
            headerBinding.tvYwy.setText(ygmc);
            //设置业务员状态值
            CommonFilterEntity.EntitiesDTO ywyDto = new CommonFilterEntity.EntitiesDTO();
            ywyDto.setName(ygmc);
            ywyDto.setCode(ygdm);
            ywyDto.setCheck(true);
            currentSelectListYwy.clear();
            currentSelectListYwy.add(ywyDto);
        }


        //设置价格选定
        if (PermissionUtil.checkPricePermission(jgsd)) {
            // Maps the level to a number, BZSJ 3 up to SJ4 7, then indexes keyValues at that
            // number minus 3; SJ2 gives 5 and index 2. A failed lookup shows the raw level. When
            // PermissionUtil.checkPricePermission rejects the level, the block is skipped.
            if ("BZSJ".equals(jgsd)) {
                xdjg = "3";
            }
            if ("SJ1".equals(jgsd)) {
                xdjg = "4";
            }
            if ("SJ2".equals(jgsd)) {
                xdjg = "5";
            }
            if ("SJ3".equals(jgsd)) {
                xdjg = "6";
            }
            if ("SJ4".equals(jgsd)) {
                xdjg = "7";
            }

            try {
                int pos = Integer.parseInt(xdjg);
                KeyValueEntity entityData = keyValues.get(pos - 3);
                headerBinding.tvJgxd.setText(entityData.getValue());//jgxd

                valueEntity.setKey(entityData.getKey());
                valueEntity.setValue(entityData.getValue());
            } catch (Exception e) {
                headerBinding.tvJgxd.setText(jgsd);//jgxd
            }
        }
        double zk = data.getZk();
        headerBinding.tvDiscount.setText(NumberUtils.fromatDouble2(zk));

        //设置默认关联仓库
        String ckmc1 = data.getCkmc();
        String ckdm1 = data.getCkdm();
        if (TextUtils.isEmpty(ckdm1) || TextUtils.isEmpty(ckmc1)) {
            currentSelectListKhck.clear();
            headerBinding.tvKhck.setText("");
        } else {
            CommonFilterEntity.EntitiesDTO entity1 = new CommonFilterEntity.EntitiesDTO();
            entity1.setName(ckmc1);
            entity1.setCode(ckdm1);
            entity1.setCheck(true);
            currentSelectListKhck.clear();
            currentSelectListKhck.add(entity1);
            headerBinding.tvKhck.setText(ckmc1);
        }

        mPresenter.getQudaoInfo(qdCode);
        isGetSjqd = false;
    }

    /**
     * Same mapping to xdjg numbers as showKehuInfo; a key outside the five leaves xdjg unchanged.
     */
    private void getJgxd(String key) {
        if ("BZSJ".equals(key)) {
            xdjg = "3";
        }
        if ("SJ1".equals(key)) {
            xdjg = "4";
        }
        if ("SJ2".equals(key)) {
            xdjg = "5";
        }
        if ("SJ3".equals(key)) {
            xdjg = "6";
        }
        if ("SJ4".equals(key)) {
            xdjg = "7";
        }
    }


    private String khdm;

    String xdjg = "";

    /**
     * Bounds passed to the price edit popup.
     */
    double max = 1, min = 0;

    /**
     * Row child clicks: the expand icon toggles one row, the price and quantity controls need add
     * or edit mode, and delete removes the row.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_wholesale_switch:
                dto.setSwitch(!dto.isSwitch());
                adapter.notifyItemChanged(position);
                break;
            case R.id.iv_edit:
            case R.id.ll_edit_price:
                if (viewType == 0) {
                    return;
                }
                //显示改价弹框，更新当前价格 更新dto数据，数量不变。
                if (editPricePermission && showPricePermission) {


                    // Price edits need both edit and show price permission; without them the click
                    // does nothing.
                    WholesaleEditPrice2PopuWindown pop = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this).asCustom(new WholesaleEditPrice2PopuWindown(this, dto, max, min));
                    pop.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                        @Override
                        public void onClick(double value1, double value2) {

                            // totalJe moves by the difference: price 20 to 18 on quantity 3
                            // subtracts 60 and adds 54. Lines not inserting become updating so the
                            // upload sends them.
                            double oldTotal = Double.parseDouble(dto.getDj());
                            double sl = dto.getSl();
                            totalJe -= oldTotal * sl;
                            dto.setDj(value1 + "");
                            dto.setZk(value2 + "");
                            dto.setJe(value1 * sl);//更新总价

                            //更新所有的sku数据
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dto.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku1 : sku) {
                                //更改修改状态
                                if (!STATE_INS.equals(sku1.getState())) {
                                    sku1.setState(STATE_UPDATE);
                                }
                            }
                            double newtotalJe = Double.parseDouble(dto.getDj()) * sl;
                            totalJe += newtotalJe;
                            headerBinding.tvStoreJe.setText(!showPricePermission ? "*" : NumberUtils.fromat2(totalJe));
                            adapter.notifyDataSetChanged();
                            autoUpdata();
                        }
                    });
                    pop.show();
                } else {
                    return;
                }
                break;
            case R.id.ll_num_edit:
                if (viewType == 0) {
                    return;
                }
                // Same reuse-or-fetch as the lock tab listener in initRecyclerView.
                if (goodCarMap.containsKey(dto.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dto.getSpdm()), dto, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dto.getSpdm(), "", TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm, "zbdj",
                            "QDDBD", TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg,
                            headerBinding.tvDiscount.getText().toString(), qdCode, TextUtils.isEmpty(djbh) ? "" : djbh, dto);
                }
                break;
            case R.id.img_delete:
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data = dto;
                // Only add and edit mode queue the row for the deletion upload.
                if (viewType == 2 || viewType == 1) {
                    deleteMainList.add(data);
                }

                // Totals drop by the row's quantity and by quantity times price; at zero the
                // totals bar hides.
                if (headerBinding.tvStoreSl != null) {
                    int jian = data.getSl();
                    totalNum -= jian;
                    double dj = Double.parseDouble(data.getDj());
                    totalJe -= jian * dj;
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText(!showPricePermission ? "*" : NumberUtils.fromat2(totalJe));
                    if (totalNum == 0) {
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }

                // Removes the row, each mList line with its goods code and its cached popup data;
                // kinds then shows the remaining row count before uploading.
                adapter.remove(data);
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (data.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(data.getSpdm());
                headerBinding.tvStoreKs.setText(adapter.getData().size() + "");
                autoUpdata();
                break;
            default:
                break;
        }

        // Runs after each case that does not return early.
        adapter.notifyDataSetChanged();
    }

    /**
     * The two toggles work in any mode; everything after them needs add or edit mode. Drawer rows
     * set type and currentConditions and call onRefresh, and getCommonFilterSuccess opens the
     * drawer with the first page.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_wholesale_switch_main) {
            switchAllGoods();
        } else if (view.getId() == R.id.rl_switch) {
            if (headerBinding.llNote.getVisibility() == View.GONE) {
                headerBinding.llNote.setVisibility(View.VISIBLE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_up);
            } else {
                headerBinding.llNote.setVisibility(View.GONE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_down);
            }
        }

        if (viewType == 0) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_qd:
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                isDrawer = true;
                type = 41;
                currentConditions = "{}";
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_ywy:
                if (isDrawer) {
                    return;
                }
                type = 8;
                if (TextUtils.isEmpty(headerBinding.tvSjQd.getText().toString())) {
                    baseShowToast("请先选择上级渠道");
                    return;
                }
                // Salespeople are filtered by the parent channel code.
                currentConditions = "{\"QDDM\":\"" + sjqdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_time:
                if (isDrawer) {
                    return;
                }
                setDate(headerBinding.tvTime);
                break;
            case R.id.ll_qd_ck:
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                // Channel warehouses are filtered by kind QDCK and the selected channel; the
                // warehouse row below uses kind ZB and the parent channel.
                currentConditions = "{\"XZDM\":\"QDCK\",\"QDDM\":\"" + qdCode + "\"}";
                type = 4;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_ck:
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                if (TextUtils.isEmpty(headerBinding.tvSjQd.getText().toString())) {
                    baseShowToast("请先选择上级渠道");
                    return;
                }
                isDrawer = true;
                currentConditions = "{\"XZDM\":\"ZB\",\"QDDM\":\"" + sjqdCode + "\"}";
                type = 400;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_jgxd:
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                showCheckPopup();
                break;
            case R.id.ll_discount:
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                editPrice(-1, headerBinding.tvDiscount.getText().toString(), -1, 1);
                break;
            case R.id.ll_note:
                if (isDrawer) {
                    return;
                }
                showMyDialog();
                break;
            case R.id.ll_scan:
                if (checkEdit()) {
                    return;
                }
                //跳转条形码扫描界面
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    // A new document without a number is saved first, and showSaveSuccess starts
                    // the scan; otherwise the scan starts at once. The continuous scan and goods
                    // picker below follow the same pattern.
                    isStartShowList = true;
                    clickType = 1;
                    save(true);
                } else {
                    prepareScan(false);
                }
                break;
            case R.id.ll_scan_more:
                if (checkEdit()) {
                    return;
                }
                //连扫界面
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 2;
                    save(true);
                } else {
                    prepareScan(true);
                }
                break;
            case R.id.ll_add_goods:
                if (isDrawer) {
                    return;
                }
                //检查表头是否都已经填写
                //如果点击添加商品时还没有保存，就做一次保存。
                if (checkEdit()) {
                    return;
                }
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                } else {
                    startGoodsSelect();
                }
                break;
            case R.id.ll_order_type:
                if (isDrawer) {
                    return;
                }
                //获取发货类型
                currentConditions = "{\"type\":\"fh\"}";
                // Order types are fetched with type fh; unlike most header rows, this one stays
                // open after goods exist.
                type = 43;
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_xjkh:
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }

                isDrawer = true;
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                type = 2;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_khck:
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                type = 401;
                onRefresh(binding.srCondition);
                break;

            // Restores the selection captured when the drawer opened.
            case R.id.tv_draw_cancel:
                isDrawer = false;
                clear();
                currentTypeList().addAll(drawerBackup);
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                // Shows the chosen entry's name for the current field.
                if (type == 4) {
                    if (currentSelectListQdck.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectListQdck.get(0);
                        headerBinding.tvQdCk.setText(dto.getName());
                    }
                } else if (type == 400) {
                    if (currentSelectListCk.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectListCk.get(0);
                        headerBinding.tvCk.setText(dto.getName());
                    }
                } else if (type == 8) {
                    if (currentSelectListYwy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectListYwy.get(0);
                        headerBinding.tvYwy.setText(dto.getName());
                    }
                } else if (type == 41) {
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectListQd.get(0);
                        headerBinding.tvQd.setText(dto.getName());
                        // A different channel clears the channel warehouse, sub-customer and
                        // linked warehouse and unmarks every price level. The channel info lookup
                        // runs even when the channel is unchanged.
                        if (!qdCode.equals(dto.getCode())) {
                            qdCode = dto.getCode();
                            for (KeyValueEntity entity : keyValues) {
                                entity.setSelected(false);
                            }
                            headerBinding.tvQdCk.setText("");
                            headerBinding.tvXjkh.setText("");
                            headerBinding.tvKhck.setText("");
                            currentSelectListXjkh.clear();
                            currentSelectListKhck.clear();
                        }
                        //设置新的请求
                        qdCode = dto.getCode();
                        mPresenter.getQudaoInfo(qdCode);
                        isGetSjqd = false;
                    }
                } else if (type == 43) {
                    if (currentSelectListType.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectListType.get(0);
                        headerBinding.tvOrderType.setText(dto.getName());
                    }
                } else if (type == 401) {
                    if (currentSelectListKhck.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectListKhck.get(0);
                        headerBinding.tvKhck.setText(dto.getName());
                    }
                } else if (type == 2) {
                    if (currentSelectListXjkh.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectListXjkh.get(0);
                        headerBinding.tvXjkh.setText(dto.getName());
                        // A chosen sub-customer refills header defaults through getKehuInfo and
                        // showKehuInfo.
                        mPresenter.getKehuInfo(dto.getCode());
                    }
                }

                isDrawer = false;
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }
}
