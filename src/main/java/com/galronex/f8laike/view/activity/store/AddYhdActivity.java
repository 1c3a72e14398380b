/*
 * Runs an order document screen in three modes set by the int extra type: 0 shows a saved document
 * read-only, 1 creates one, and 2 edits one named by the djbh extra. Header fields are picked in a
 * right-hand drawer whose list is paged in from the presenter; type says which field the drawer
 * serves, and the currentSelectList fields hold the picks. Detail rows come from the paged detail
 * call, the goods picker (request 202) or barcode scans, and each SKU line is also kept in the
 * flat mList with a state string. Row changes are pushed at once through autoUpdata, and save
 * builds the header JSON; in a new document an add or scan first saves, and showSaveSuccess
 * resumes it through clickType.
 */
package com.galronex.f8laike.view.activity.store;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.IMatchPhddContract;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.EditFormPricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.PricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.ShareBasePopupWindow;
import com.galronex.f8laike.customview.popuwindow.WholesaleEditPrice2PopuWindown;
import com.galronex.f8laike.databinding.ActivityAddMatchBinding;
import com.galronex.f8laike.databinding.HeaderMatchBhdBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchStockInfoBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.MatchPhddPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeMainActivity;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.purchase.WholesaleMainAdapter;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Serves as the presenter's view and as the listener for both refresh layouts, both adapters' taps
 * and the drawer's radio group; onClick handles every header and drawer button registered with
 * this activity.
 */
public class AddYhdActivity extends XDBaseActivity<IMatchPhddContract.View, MatchPhddPresenter> implements IMatchPhddContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Root binding made in getLayoutView; it holds the detail list with its refresh layout, the
     * drawer, the drawer's radio group, search box and filter list with its own refresh layout.
     */
    private ActivityAddMatchBinding binding;

    private TextView tvTip;

    /**
     * Sent unchanged as wholesale_type to the picker and scan screens and as a table argument in
     * every presenter goods request.
     */
    private String TableName = "PHJRD";

    /**
     * Mode from the type extra: 0 hides the edit block and ignores row edits, 1 adds a save button
     * and forces a save before the first add or scan, 2 loads saved lines as unchanged so only
     * later edits change state.
     */
    private int viewType = 0;
    /**
     * Set to an empty string at start when the extra is missing; for a new document it is filled
     * from the first save response, and it gates detail paging, the share button and the
     * save-first step.
     */
    private String djbh;
    /**
     * Shown as the producer text in the footer and sent as zdr in the header JSON.
     */
    private String jzr;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        // The binding is kept in a field before its root is returned, so every later method
        // reaches the views through it.
        binding=ActivityAddMatchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showErrorType(int errorType) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {
        // The drawer title follows the type set by the header click that started this load; any
        // other type leaves the title unchanged.
        if (type == 4) {
            binding.tvTitle.setText("商店");
        } else if (type == 8) {
            binding.tvTitle.setText("业务员");
        } else if (type == 400) {
            binding.tvTitle.setText("仓库");
        } else if (type == 41) {
            binding.tvTitle.setText("渠道");
        } else if (type == 37) {
            binding.tvTitle.setText("订单类型");
        }
        // Only the first page opens the drawer, so later pages from load more do not reopen or
        // reset it.
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        // Paging rule: a page is accepted while filterIndex is at most the page count. Example:
        // with a page count of 2, page 1 moves filterIndex to 2, page 2 moves it to 3, and the
        // next load more finds 3 greater than 2 and marks the list complete.
        if (entity != null && filterIndex <= entity.getPageCount()) {
            filterIndex++;
            // While the radio_two view is showing, the adapter holds a filtered copy, so new
            // results go into resultList only and appear when radio_one is chosen again; otherwise
            // they are appended through the adapter.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(entity.getEntities());
            } else {
                resultList.addAll(entity.getEntities());
            }
        } else if (filterIndex == 1) {
            // An empty or missing first page is reported through showErrorType(1001); an exhausted
            // later page tells the drawer's refresh layout that there is no more data.
            showErrorType(1001);
        } else {
            refreshDataNo();
        }
    }


    @Override
    public void getRejectedType(RejectedTypeEntity typeEntity) {
        // Same drawer flow as getCommonFilterSuccess, but this list has a fixed title and uses the
        // response total as its page bound.
        binding.tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        // Each lxdm and lxmc pair is turned into a filter entry with code and name, so the shared
        // drawer adapter can list it like any other filter result.
        if (typeEntity != null && filterIndex <= typeEntity.getTotal()) {
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> allList = new ArrayList<>();
            for (RejectedTypeEntity.Type type : typeEntity.getData()) {
                CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                entity.setCode(type.getLxdm());
                entity.setName(type.getLxmc());
                allList.add(entity);
            }
            // This list is always appended through the adapter, even when the adapter is showing
            // the radio_two subset.
            resultAdapter.addData(allList);
        } else if (filterIndex == 1) {
            showErrorType(1001);
        } else {
            refreshDataNo();
        }
    }

    @Override
    public void showRejectedList(MatchListBean listBean) {

    }

    @Override
    public void onBackPressed() {
        // In an editable mode with any entered data, a dialog offers save-and-quit, quit or
        // cancel; otherwise the screen closes at once with result code 0 and the mode in the type
        // extra.
        if (viewType != 0 && isHaveData()) {
            showDialog();
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(0, intent);
            finish();
        }
    }

    @Override
    public void initViewsAndEvents() {
        // The toolbar back arrow goes through onBackPressed, so both back paths run the same
        // unsaved-data check.
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The failure sound is loaded at start so the sample is ready before any scan result can
        // arrive.
        initPool();

        //显示权限
        showPricePermission = PermissionUtil.getShowPricePermission("MSA5001");
        Intent intent = getIntent();
        // When present, the condition extra must be an AppConditionEntity, or the cast throws.
        Serializable data = intent.getSerializableExtra("condition");
        if (data != null) {
            appConditions = (AppConditionEntity) data;
        }
        // The mode and djbh must be read before initRecyclerView, which uses them for the adapter
        // show type, the load-more switch and the header listeners.
        viewType = intent.getIntExtra("type", 0);
        jzr = intent.getStringExtra("jzr");
        djbh = intent.getStringExtra("djbh");
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }


        // Order matters here: initRecyclerView calls addHeaderView, which creates headerBinding,
        // and initTitle writes to that binding, so initTitle must come after it.
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        // initDrawerLayout also asks for price display names; their answer fills keyValues and,
        // outside new mode, requests the first detail page.
        initDrawerLayout();
        // Loads warehouse info for sddm, which starts as the user's shop code; showWarehouse then
        // fills the discount, zk, isJs and the price source.
        mPresenter.getWarehouseInfo(sddm);
    }

    private void initPool() {
        // The pool uses game usage with sonification content and allows up to ten streams at once.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // Load a sound
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttributes)
                .build();
        //第1个参数是Context对象
        //第2个参数是声音资源
        //第3个参数则是声音的优先级（目前不起任何作用，填写1）
        soundFailed = soundPool.load(this, R.raw.music, 1);

    }


    /**
     * The pool is set to null after release, so a second call does nothing; showGoodsPriceList
     * plays through soundPool and so depends on this not having run yet.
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
        // The sound pool is released after the base class teardown has run.
        releaseSoundPool();
    }


    /**
     * Sample id returned by SoundPool.load for R.raw.music; it is played when a scan result is
     * rejected or yields no goods.
     */
    private int soundFailed;


    /**
     * Adapter for the detail rows, backed by the list field; its data are the rows that totals,
     * uploads, deletes and price edits work on.
     */
    private WholesaleMainAdapter adapter;

    //标题
    private void initTitle() {
        // Mode 1 adds a save button and pre-selects the order type with code 000 so a new document
        // starts with one; mode 2 adds the save button through setRightImg1; mode 0 may add a
        // share button.
        headerBinding.tvType.setText("订单类型");
        if (viewType == 1) {
            setTitleName("新增配货订单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> {
                save(true);

            });
            headerBinding.tvOrderType.setText("未定义");
            CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
            entity.setName("未定义");
            entity.setCode("000");
            entity.setCheck(true);
            currentSelectListType.add(entity);
        } else if (viewType == 2) {
            setTitleName("配货订单");
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> {
                save(true);
            });
        } else {
            setTitleName("配货订单");
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionList = PermissionUtil.getDocumentPermission("MSA5001");
            if (permissionList != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission1 : permissionList) {
                    // The share button appears only for the QX56 button permission, only when it
                    // is granted, and only when a djbh exists.
                    if ("QX56".equals(permission1.getButtonCode())&&permission1.isHasPermission() && !TextUtils.isEmpty(djbh)) {
                        setRightImg(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, v -> {
                            // The piece count and amount are formatted when the share button is
                            // tapped, so the shared text uses the totals at that moment.
                            js = NumberUtils.fromat3(totalNum);
                            je = NumberUtils.fromat2(totalJe);
                            List<String> msg = new ArrayList<>();
                            msg.add("单号: " + djbh);
                            msg.add("商店: " + khmc);
                            msg.add("日期: " + rq);
                            msg.add("业务员: " + ywy);
                            msg.add("件数: " + js);
                            msg.add("金额: ¥" + je);
                            ShareBasePopupWindow shareBasePopupWindow = (ShareBasePopupWindow) new XPopup.Builder(this).asCustom(new ShareBasePopupWindow(this, "配货订单", djbh, msg, true, true));
                            shareBasePopupWindow.show();
                        });
                    }

                }
            }

        }
    }


    //抽屉
    private void initDrawerLayout() {
        // The drawer's radio group switches between the full result list and the list of checked
        // items, and the keyboard search action runs the same search as the search button.
        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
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
                // Each opening starts on the full list with an empty search box and copies the
                // current picks, so tv_draw_cancel can put them back.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                drawerSelectBackup = new ArrayList<>(getSelectList());
            }


            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing by any means, including a swipe, clears isDrawer so header fields can
                // start a new drawer load.
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Requests price display names; showDisplayNames builds keyValues from them and may
        // request the first detail page.
        mPresenter.getDisplayNames("1");
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    private void initResultRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(layoutManager);
        // resultAdapter starts on resultList itself; onCheckedChanged later swaps in a list of
        // checked items for radio_two and back again for radio_one.
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        // Pull-to-refresh is off for the drawer list; onRefresh is only called directly by header
        // clicks and search to restart at page 1, while load more stays on for later pages.
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * Returns true as soon as any one of the date text, the channel text or a detail row is
     * present; onBackPressed uses it to decide whether to ask before leaving.
     */
    private boolean isHaveData() {
        if (!TextUtils.isEmpty(headerBinding.tvTime.getText().toString())) {
            return true;
        }
        if (!TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            return true;
        }
        if (adapter != null && adapter.getData().size() > 0) {
            return true;
        }
        return false;
    }

    //搜索
    public void search() {
        // The soft keyboard is hidden first so the refreshed list is not covered.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Switches the drawer to the full list so the search results are shown rather than the
        // checked subset.
        binding.radiogroup.check(R.id.radio_one);
        String searchTv = binding.edtSearch.getText().toString();
        //设置搜索关键词
        JSONObject object = JSONObject.parseObject(currentConditions);
        object.put("KeyWords", searchTv);
        currentConditions = object.toJSONString();
        // Restarts paging at page 1 with the new keyword and clears the old results.
        onRefresh(binding.srCondition);
    }

    private void showDialog() {
        // Save and quit only starts the save; closing happens in showSaveSuccess once the server
        // answers, while quit closes at once without saving and cancel does nothing more.
        FormPriceAgreePopupWindow agreePopupWindow = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new FormPriceAgreePopupWindow(this));
        agreePopupWindow.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save(true);//保存订货单

            }
        });
        agreePopupWindow.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出 返回到上个页面
                finish();
            }
        });
        agreePopupWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭popuwindow
            }
        });
        agreePopupWindow.show();
    }

    /**
     * Code of the chosen channel; starts at 000, is replaced by a drawer pick or a loaded record,
     * and goes with every goods, scan and picker request.
     */
    private String qdCode = "000";
    /**
     * Code of the chosen warehouse; refreshed from the first entry of currentSelectListCk before
     * each save, scan and picker start.
     */
    private String ckdm = "";
    /**
     * Shop code for goods and warehouse requests; starts as the user's shop code, takes dm1 when a
     * document loads or a shop is picked, and is emptied when the channel changes.
     */
    private String sddm = UserManager.getSYUserShopCode();
    String qd = "";
    /**
     * Price source code set only through getJgxd, so it is empty or one of 3 to 7; sent as byzd1
     * in the header and with every goods request.
     */
    String xdjg = "";
    /**
     * State strings on SKU beans: new lines start as inserting, lines loaded in mode 2 start as
     * unchanged, and a price edit moves any line that is not inserting to updating.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";


    //保存数据为对象，可以提交为json数据也可以上传文件
    private String save(boolean isSave) {
        // Builds the header JSON; with isSave true it also sends the rows through savePhdd, and
        // with false it only checks that a warehouse is chosen and returns the header.
        JSONObject object = new JSONObject();
        if (!TextUtils.isEmpty(djbh)) {
            object.put("djbh", djbh);

        }
        // qddm, dm4 and ygdm are sent as 000 here, whatever the drawer picks show.
        object.put("qddm", "000");
        object.put("dm1", UserManager.getSYUserShopCode());

        // ckdm is refreshed from the first chosen warehouse before it is written, so a drawer pick
        // takes effect even without a separate apply step.
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0).getCode();
        }
        object.put("dm2", ckdm);
        object.put("dm4", "000");
        object.put("rq", headerBinding.tvTime.getText().toString());

        // With no warehouse chosen this shows a toast and returns an empty string, which startScan
        // reads as a stop signal; nothing is sent to the presenter.
        if (currentSelectListCk == null || currentSelectListCk.size() == 0) {
            baseShowToast("请选择仓库");
            return "";
        }
        object.put("ygdm", "000");
        object.put("byzd12", zk);
        object.put("bz", headerBinding.tvNote.getText().toString());
        object.put("sddm", UserManager.getSYUserShopCode());
        object.put("user_code", UserManager.getSYUserCode());
        object.put("byzd1", xdjg);
        object.put("ll", isJs);
        object.put("zdr", jzr);

        String main = object.toJSONString();
        if (isSave) {
            // DataManageUtils.getDetail turns the rows, the queued SKU deletes and the queued row
            // deletes into the detail payload that goes with the header.
            String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.savePhdd(main, detail);
        }
        // The header JSON is returned even when nothing is sent, so callers can use a non-empty
        // result as the validation pass.
        return main;
    }

    /**
     * Current price source key and value; startScan maps its key to xdjg before each scan launch,
     * and the popup and loaded records replace it.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();


    /**
     * Price names in the order showDisplayNames received them; showWarehouse and setTopDetail
     * index it with a price code minus 3.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();

    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNames) {
        // Outside new mode the first detail page is requested from this callback rather than from
        // initViewsAndEvents.
        if (viewType != 1) {
            getList();
        }

        if (displayNames != null && displayNames.size() > 0) {
            for (int i = 0; i < displayNames.size(); i++) {
                String value = displayNames.get(i).getParamDisplay();
                String name = displayNames.get(i).getParamName();
                // Only the keys SJ1 to SJ4 and BZSJ are kept, compared and stored upper-cased with
                // their display text; all other names are dropped.
                switch (name.toUpperCase()) {
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                    case "BZSJ":
                        KeyValueEntity entity = new KeyValueEntity();
                        entity.setKey(displayNames.get(i).getParamName().toUpperCase());
                        entity.setValue(value);
                        keyValues.add(entity);
                        break;
                }
            }

        }
    }

    /**
     * Flat list of every SKU bean across all rows; it is used to match lines already present,
     * prefill size counts, number new lines through getMaxMibh and is given to saveSku before
     * scanning.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();

    /**
     * Size data per spdm as last confirmed in the size popup; reopening that row reuses it instead
     * of asking the presenter again, and deleting the row drops the entry.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();

    /**
     * SKU lines removed in the size popup that still have to be reported as deleted by the next
     * detail upload; updateResult empties it after a successful upload.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Rows removed with the delete icon in modes 1 and 2; passed to DataManageUtils.getDetail with
     * each upload and save.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();

    //请求商品信息的结果
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity data, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean miDetail) {
        // Presenter answer to getGoodsDetailList; opens the size popup for the row that was sent
        // along with the request.
        showBottomGoodsDetail(data, miDetail, false);
    }

    //更新明细结果
    @Override
    public void updateResult() {
        //更新明细删除收集的删除数据
        if (deleteList.size() > 0) {
            // After a successful detail upload, every mList line that matches a deleteList entry
            // on spdm, gg1dm and gg2dm is removed, then deleteList is emptied so the same deletes
            // are not sent again.
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
            while (skuIterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean next = skuIterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                    if (skuBean.getSpdm().equals(next.getSpdm()) && skuBean.getGg1dm().equals(next.getGg1dm())
                            && skuBean.getGg2dm().equals(next.getGg2dm())
                    ) {
                        skuIterator.remove();
                        break;
                    }
                }
            }
            deleteList.clear();
        }
        //刷新UI
        adapter.notifyDataSetChanged();
        // Hides the loading indicator shown while the upload ran.
        baseHideLoading();
    }


    //保存成功返回结果的单号
    @Override
    public void showSaveSuccess(WholesaleSaveBean data) {
        // A plain save either closes with result 200 and a message, or, when isCheck is set, goes
        // on to acceptPhdd with the user name and today's date.
        if (!isStartShowList) {
            //如果只是保存退出
            if (!isCheck) {
                Intent intent = new Intent();
                intent.putExtra("message", "保存成功");
                setResult(200, intent);
                finish();
            } else {//保存后直接复核
                isCheck = false;
                mPresenter.acceptPhdd(djbh, UserManager.getUserName(), DateUtils.getToday());
            }
        }//新增的情况下保存成功后继续下一步操作
        else {
            isStartShowList = false;
            // The new djbh comes from the save response; later actions see a djbh, so the next add
            // or scan skips the save-first step.
            djbh = data.getData().getDjbh();
            if (deliveryTv != null) {
                if (!TextUtils.isEmpty(djbh)) {
                    deliveryTv.setText(djbh);
                    adapter.notifyDataSetChanged();
                }
            }
            // clickType records which button forced the save: 1 for a single scan, 2 for
            // continuous scanning and 3 for the goods picker.
            if (clickType == 1) {
                prepareScan(false);
            }
            else if (clickType == 2) {
                prepareScan(true);
            }
            else if (clickType == 3) {
                Intent intent = new Intent(this, SYAddGoodsListActivity.class);
                if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
                    ckdm = currentSelectListCk.get(0).getCode();
                }
                intent.putExtra("isbhd", "1");
                intent.putExtra("CKDM", ckdm);
                intent.putExtra("khdm", sddm);
                intent.putExtra("wholesale_type", TableName);
                intent.putExtra("jgxd", xdjg);
                intent.putExtra("zk", ""+zk);
                intent.putExtra("qddm", qdCode);
                intent.putExtra(Constants.DJBH, djbh);
                intent.putExtra("IS_MDDOC", true);
               // setSelectData passes the current rows to DataManageUtils before the picker
               // starts; the picker's choices come back under request 202.
               DataManageUtils.setSelectData(adapter,this);
                startActivityForResult(intent, 202);
            }

        }
    }

    //选择框切换
    private void switchAllGoods() {
        // Flips the shared expand flag and copies it to every row; rows added later take the same
        // flag through setSwitch(isShowDetail).
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        ImageView ivWholesaleSwitchMain = headerBinding.ivWholesaleSwitchMain;
        if (isShowDetail) {
            ivWholesaleSwitchMain.setImageResource(R.mipmap.ic_switch_open);
        } else {
            ivWholesaleSwitchMain.setImageResource(R.mipmap.ic_switch_close);
        }

        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            bean.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Running totals for the header; showTotalNumAndJe rebuilds them from the rows,
     * setBottomDetail takes them from the record, and deletes and price edits adjust them in
     * place.
     */
    private double totalNum = 0;
    private double totalJe = 0;


    //底部布局
    public void showBottomGoodsDetail(SyGoodsDetailEntity data, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean, boolean isUpdate) {
        // Nothing happens when data is null or its list is empty.
        if (data != null) {
            List<SyGoodsDetailEntity.DataBean> list = data.getData();
            if (list != null && list.size() > 0) {
                // The row is attached to the size data so editBottomData can key goodCarMap by its
                // spdm.
                data.setMiDetail(selectBean);
                // Prefills each size's selected count and sl_1 from the matching mList line,
                // matched on goods code, gg1mc and gg1dm, then gg2mc and gg2dm, so the popup opens
                // with the current quantities.
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean : mList) {
                    for (SyGoodsDetailEntity.DataBean dataBean : data.getData()) {
                        if (dataBean.getGoodsCode().equals(bean.getSpdm())) {
                            if (bean.getGg1mc().equals(dataBean.getGg1mc()) && bean.getGg1dm().equals(dataBean.getGg1dm())) {
                                for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : dataBean.getSizeinfo()) {
                                    if (sizeinfoBean.getGg2mc().equals(bean.getGg2mc()) && sizeinfoBean.getGg2dm().equals(bean.getGg2dm())) {
                                        sizeinfoBean.setSelectCount((int) bean.getSl());
                                        sizeinfoBean.setSl_1((int) bean.getSl_1());
                                    }
                                }
                            }
                        }

                    }

                }
                // The popup works on data directly, so the counts changed there are what
                // editBottomData reads after confirm.
                BottomGoodsEditPopuWindown windown = (BottomGoodsEditPopuWindown) new XPopup.Builder(this)
                        .asCustom(new BottomGoodsEditPopuWindown(this, data, true));
                windown.show();
                windown.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                    @Override
                    public void onClick(SyGoodsDetailEntity entity) {
                        LogUtils.i("购物车确认");
                        //更新购物车数据，设置选中未选中选项

                        editBottomData(entity, selectBean);
                        // Order matters: editBottomData rebuilds this row's sl and je first,
                        // totals are then summed over all rows, and the upload then carries the
                        // new lines and queued deletes.
                        showTotalNumAndJe();
                        autoUpdata();
                        adapter.notifyDataSetChanged();
                        if (windown != null) {
                            windown.dismiss();
                        }

                    }
                });

            }

        }
    }


    //编辑底部的数据
    private void editBottomData(SyGoodsDetailEntity data, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        // Caches the confirmed popup state by spdm, then rebuilds the row's sl, je and size grid
        // from the selected sizes.
        goodCarMap.put(data.getMiDetail().getSpdm(), data);
        List<SyGoodsDetailEntity.DataBean> list = data.getData();

        // sl and je restart at 0 and are summed again below from selected sizes only, so sizes set
        // to zero drop out of the row totals.
        selectBean.setJe(0);
        selectBean.setSl(0);
        List<List<Object>> sizeInfoList = selectBean.getGoodsSkuDetails();
        sizeInfoList.clear();
        List<Object> times = new ArrayList<>(Collections.singletonList("颜色尺码"));
        // Maps each selected size name to its ggwz2 position, which must parse as an int; a size
        // name seen twice keeps the last position. Example: S at position 2 and M at 1 give the
        // header row 颜色尺码, M, S.
        Map<String, Integer> orderMap = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean goodsDetails : list) {
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean info : goodsDetails.getSizeinfo()) {
                if (info.getSelectCount() > 0) {
                    orderMap.put(info.getGg2mc(), Integer.parseInt(info.getGgwz2()));
                }
            }
        }
        // The header row holds only "颜色尺码" plus sizes sorted by ggwz2. Streams are used on API
        // 24+, and a plain sort below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> sortedKeys = orderMap.entrySet().stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            times.addAll(sortedKeys);
        } else {
            List<Map.Entry<String, Integer>> entries = new ArrayList<>(orderMap.entrySet());
            Collections.sort(entries, (a, b) -> Integer.compare(a.getValue(), b.getValue()));
            for (Map.Entry<String, Integer> e : entries) {
                times.add(e.getKey());
            }
        }
        // The header row goes in first, so size columns are later found by indexOf on row 0 and
        // color rows start at index 1.
        sizeInfoList.add(times);
        for (SyGoodsDetailEntity.DataBean dataBean : list) {
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean info : dataBean.getSizeinfo()) {
                String code = dataBean.getGoodsCode();
                String name = dataBean.getGoodsName();
                if (info.getSelectCount() > 0) {
                    String color = dataBean.getGg1mc();
                    String size = info.getGg2mc();
                    // haveSubmitList decides whether this size already has a line; only when it
                    // reports none is a new inserting line created and added both to its row and
                    // to mList.
                    boolean haveList = DataManageUtils.haveSubmitList(info, code, mList, selectBean);
                    if (!haveList) {
                        LogUtils.i(name + "  添加新的上传商品明细" + color + size);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dto = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        dto.setState(STATE_INS);
                        dto.setSl(info.getSelectCount());
                        dto.setSpmc(name);
                        dto.setSpdm(code);
                        dto.setGg1mc(info.getGg1mc());
                        dto.setGg1dm(info.getGg1dm());
                        dto.setGg2mc(info.getGg2mc());
                        dto.setGg2dm(info.getGg2dm());
                        dto.setJe(selectBean.getJe());
                        dto.setDj(selectBean.getDj());
                        dto.setBzj(selectBean.getBzj());
                        dto.setCkj(selectBean.getCkj());
                        dto.setZk(selectBean.getZk());
                        dto.setIsbh(selectBean.getIsbh());

                        //将新增加的明细数据加入到主数据中
                        addMainList(dto);
                        mList.add(dto);
                    }
                    int sl = info.getSelectCount();

                    // Color rows are found through the row's getColorRowIndex; a missing color
                    // gets a new row whose first cell is the color name.
                    int colorIndex = selectBean.getColorRowIndex(color);
                    if (colorIndex == -1) {
                        List<Object> values = new ArrayList<>(Collections.singletonList(color));
                        sizeInfoList.add(values);
                        colorIndex = sizeInfoList.size() - 1;
                    }
                    // The color row is padded with nulls until the size column exists, then the
                    // count is written. Example: header 颜色尺码, M, S and color row Red; S is index
                    // 2, so two nulls are added and the row becomes Red, null, 3 for a count of 3.
                    int sizeIndex = sizeInfoList.get(0).indexOf(size);
                    while (sizeInfoList.get(colorIndex).size() <= sizeIndex) {
                        sizeInfoList.get(colorIndex).add(null);
                    }
                    sizeInfoList.get(colorIndex).set(sizeIndex, sl);

                    // je is recomputed from dj after each size. Example: dj 12.5 with counts 2 and
                    // 3 gives sl 5 and je 62.5; dj must parse as a double.
                    selectBean.setSl(selectBean.getSl() + sl);
                    selectBean.setJe(Double.parseDouble(selectBean.getDj()) * selectBean.getSl());
                } else {

                    // Searches mList for lines of this now unselected size, matched on spdm, gg1dm
                    // and gg2dm.
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                    while (skuIterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dto = skuIterator.next();
                        if (dto.getSpdm().equals(code) && dto.getGg1dm().equals(info.getGg1dm()) && dto.getGg2dm().equals(info.getGg2dm())) {
                            // In a new order (viewType 1), whose SKUs are uploaded as they are
                            // added, unselected SKUs are dropped and go to deleteList.
                            // Otherwise a row still marked inserting never reached the server and
                            // is dropped. Any other row goes to deleteList so the next detail
                            // upload reports it as deleted.
                            selectBean.getSku().remove(dto);
                            if (viewType == 1) {
                                deleteList.add(dto);
                                skuIterator.remove();
                            } else {
                                if (STATE_INS.equals(dto.getState())) {
                                    skuIterator.remove();
                                } else {
                                    deleteList.add(dto);
                                    skuIterator.remove();
                                }
                                LogUtils.i("设置已有数据状态" + deleteList.size());
                            }

                        }

                    }
                }
            }
        }
    }

    /**
     * 同步主数据和明细装填
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dto) {
        //添加到主数据中
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList = adapter.getData();
        // The new line is appended to each row with the same spdm, so the row's sku list and mList
        // hold the same bean and later state changes show in both.
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean miDetail : mainList) {
            if (miDetail.getSpdm().equals(dto.getSpdm())) {
                miDetail.getSku().add(dto);
            }
        }
    }

    /**
     * 计算总件数和金额
     */
    private void showTotalNumAndJe() {
        // Returns without changes when the header has no totals layout.
        if (headerBinding.llStoreTotal == null) {
            return;
        }
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
        //显示店仓件数和金额
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        int ks = 0;
        // Example: rows with sl 3 and je 30, sl 0 and je 0, and sl 2 and je 25 give totalNum 5,
        // totalJe 55 and ks 2, since zero-quantity rows are not counted.
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            int sl = dataBean.getSl();
            if (sl != 0) {
                ks++;
            }
            totalNum += sl;
            totalJe += dataBean.getJe();
        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        // Amounts show as an asterisk without price permission, while counts always show.
        headerBinding.tvStoreJe.setText("" + (showPricePermission ? NumberUtils.fromat2(totalJe) : "*"));
        headerBinding.tvStoreKs.setText("" + ks);
    }

    private QueryConditionFilterAdapter resultAdapter;

    /**
     * Page of the detail list, starting at 1 and raised by onLoadMore; setTopDetail runs only for
     * page 1.
     */
    int index = 1;
    /**
     * Next page of the drawer list; onRefresh resets it to 1 and each accepted page raises it by
     * one.
     */
    int filterIndex = 1;
    private AppConditionEntity appConditions;

    /**
     * Which header field the drawer serves; it picks the drawer title, the list from getSelectList
     * and what tv_draw_ensure applies, and 400 is sent to the presenter as 4.
     */
    int type = 4;


    //获取仓库信息
    @Override
    public void showWarehouse(MatchWarehouseBean matchWarehouseBean) {
        // Presenter answer to getWarehouseInfo, for the start-up shop or for a shop chosen in the
        // drawer.
        if (matchWarehouseBean != null) {
            MatchWarehouseBean.DataBean entity = matchWarehouseBean.getData();
            if (entity != null) {
                String qkje = entity.getQkje();
                // zk and isJs are kept for the header JSON and the goods picker.
                zk = entity.getZk();
                String jgsd = entity.getJgsd();//定价使用的零售价
                isJs = entity.getByzd1();//是否允许件装散装

                // A qkje that parses to a nonzero number is appended to the current shop text; an
                // unparsable qkje is ignored and zero adds nothing.
                if (!TextUtils.isEmpty(qkje)) {
                    try {
                        double v = Double.parseDouble(qkje);
                        if (v != 0) {
                            String tv = headerBinding.tvSd.getText().toString();
                            tv += " 欠 " + NumberUtils.fromat2(v);
                            headerBinding.tvSd.setText(tv);
                        }
                    } catch (NumberFormatException e) {

                    }
                }
                headerBinding.tvDiscount.setText("" + zk);
                // getJgxd sets xdjg only when jgsd is one of the five price keys; any other value
                // leaves xdjg as it was.
                getJgxd(jgsd);

                try {
                    // The price code picks a name by code minus 3. Example: xdjg 5 selects
                    // keyValues index 2. An empty xdjg, an index outside keyValues or any other
                    // failure lands in the catch, which shows jgsd as raw text.
                    int intValue = Integer.parseInt(xdjg);
                    KeyValueEntity entity2 = keyValues.get(intValue - 3);
                    headerBinding.tvJgxd.setText(entity2.getValue());
                    valueEntity.setKey(entity2.getKey());
                    valueEntity.setValue(entity2.getValue());
                } catch (Exception e) {
                    //赋值失败就不赋值了
                    headerBinding.tvJgxd.setText(jgsd);
                }
            } else {
                // Without warehouse data the discount shows 1, the first price name is used if one
                // exists, and isJs falls back to 0.
                headerBinding.tvDiscount.setText("1");
                if (!keyValues.isEmpty()) {
                    KeyValueEntity entity2 = keyValues.get(0);
                    headerBinding.tvJgxd.setText(entity2.getValue());
                    valueEntity.setKey(entity2.getKey());
                    valueEntity.setValue(entity2.getValue());
                }
                isJs = "0";
            }
        }
    }

    /**
     * Footer text view showing djbh; showSaveSuccess rewrites it when the first save returns a
     * djbh.
     */
    private TextView deliveryTv;
    /**
     * Starts at 1.0 and is replaced from warehouse info; sent as byzd12 and passed to the goods
     * picker as text.
     */
    private double zk = 1.0;
    /**
     * Sent as ll in the header JSON; taken from warehouse byzd1 or from the loaded record's ll.
     */
    String isJs = "0";

    //获取渠道信息
    @Override
    public void showQudaoInfo(WholesaleChannelBean channelBean) {
        // After a channel pick, the warehouse selection is replaced with the channel's dh2 and
        // fhckmc, but only when both are non-empty; otherwise the earlier warehouse stays.
        WholesaleChannelBean.DataBean entity = channelBean.getData();
        if (entity != null) {
            String qd = entity.getFhckmc();
            String ckdm = entity.getDh2();
            if (!TextUtils.isEmpty(ckdm) && !TextUtils.isEmpty(qd)) {
                CommonFilterEntity.EntitiesDTO entityDTO = new CommonFilterEntity.EntitiesDTO();
                entityDTO.setName(qd);
                entityDTO.setCode(ckdm);
                entityDTO.setCheck(true);
                currentSelectListCk.clear();
                currentSelectListCk.add(entityDTO);
                this.ckdm = ckdm;
                headerBinding.tvCk.setText(qd);
            }
        }

    }

    /**
     * Created in addHeaderView; every header field is read or written through it, so it is null
     * until initRecyclerView has run.
     */
    private HeaderMatchBhdBinding headerBinding;
    /**
     * Edit flag copied onto every row that is added or loaded.
     */
    private boolean isEdit = true;
    /**
     * Shared expand state applied to new rows and toggled for all rows by switchAllGoods.
     */
    private boolean isShowDetail = false;
    /**
     * Read from the permission utility at start; controls whether amounts are shown or masked.
     */
    private boolean showPricePermission = true;


    /**
     * 底部数据
     */
    private String getDetail() {
        JSONArray list = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                skuBean.setState(STATE_DEL);
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList = data;
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean miDetail : mainList) {
                    if (miDetail.getSpdm().equals(skuBean.getSpdm())) {
                        miDetail.getSku().add(skuBean);
                    }
                }
            }
        }
        //如果有主数据删除
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean detail : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = detail.getSku();
                LogUtils.i("列表sku数据===" + skuList.size());
                JSONArray skuArray = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuList) {
                    sku.setState(STATE_DEL);
                    JSONObject dtoSku = new JSONObject();
                    dtoSku.put("mibh", sku.getMibh());
                    dtoSku.put("gg1dm", sku.getGg1dm());
                    dtoSku.put("gg2dm", sku.getGg2dm());
                    dtoSku.put("sl", sku.getSl());
                    dtoSku.put("spdm", sku.getSpdm());
                    dtoSku.put("spmc", sku.getSpmc());
                    dtoSku.put("sl_1", sku.getSl_1());
                    dtoSku.put("sl_2", sku.getSl_2());
                    dtoSku.put("sl_3", sku.getSl_3());
                    String skuState = sku.getState();
                    if (STATE_INS.equals(skuState)) {
                        dtoSku.put("update_status", "inserting");
                    } else if (STATE_UPDATE.equals(skuState)) {
                        dtoSku.put("update_status", "updating");
                    } else if (STATE_DEL.equals(skuState)) {
                        dtoSku.put("update_status", "deleting");
                    } else if (STATE_UN.equals(skuState)) {
                        continue;
                    }
                    skuArray.add(dtoSku);

                }
                JSONObject dtoDetail = new JSONObject();
                dtoDetail.put("bz", detail.getBz());
                dtoDetail.put("bzj", detail.getBzj());
                dtoDetail.put("ckj", detail.getCkj());
                dtoDetail.put("dj", detail.getDj());
                dtoDetail.put("je", detail.getJe());
                dtoDetail.put("sl", detail.getSl());
                dtoDetail.put("spdm", detail.getSpdm());
                dtoDetail.put("spmc", detail.getSpmc());
                dtoDetail.put("zk", detail.getZk());
                dtoDetail.put("sku", skuArray);
                list.add(dtoDetail);
            }
            deleteMainList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean detail : data) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = detail.getSku();
            LogUtils.i("列表sku数据===" + skuList.size());
            JSONArray skuArray = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuList) {


                JSONObject dtoSku = new JSONObject();
                dtoSku.put("mibh", sku.getMibh());
                dtoSku.put("gg1dm", sku.getGg1dm());
                dtoSku.put("gg2dm", sku.getGg2dm());
                dtoSku.put("sl", sku.getSl());
                dtoSku.put("spdm", sku.getSpdm());
                dtoSku.put("spmc", sku.getSpmc());
                dtoSku.put("sl_1", sku.getSl_1());
                dtoSku.put("sl_2", sku.getSl_2());
                dtoSku.put("sl_3", sku.getSl_3());
                String skuState = sku.getState();
                if (STATE_INS.equals(skuState)) {
                    dtoSku.put("update_status", "inserting");
                } else if (STATE_UPDATE.equals(skuState)) {
                    dtoSku.put("update_status", "updating");
                } else if (STATE_DEL.equals(skuState)) {
                    dtoSku.put("update_status", "deleting");
                } else if (STATE_UN.equals(skuState)) {
                    continue;
                }
                skuArray.add(dtoSku);

            }
            JSONObject dtoDetail = new JSONObject();
            dtoDetail.put("bz", detail.getBz());
            dtoDetail.put("bzj", detail.getBzj());
            dtoDetail.put("ckj", detail.getCkj());
            dtoDetail.put("dj", detail.getDj());
            dtoDetail.put("je", detail.getJe());
            dtoDetail.put("sl", detail.getSl());
            dtoDetail.put("spdm", detail.getSpdm());
            dtoDetail.put("spmc", detail.getSpmc());
            dtoDetail.put("zk", detail.getZk());
            dtoDetail.put("sku", skuArray);
            list.add(dtoDetail);
        }
        return list.toJSONString();
    }

    /**
     * Set when a header field starts a drawer load and cleared when the drawer closes; most header
     * clicks return early while it is set so two loads do not overlap.
     */
    private boolean isDrawer = false;

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(manager);

        // The adapter is built on the list field, so clearList on that field empties the rows it
        // shows.
        adapter = new WholesaleMainAdapter(list);
        adapter.setShowBz(true);
        // Mode 0 uses adapter show type 0, and both editable modes use 1.
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(1);
        }
        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        // Without a djbh there are no saved rows to page through, so load more is switched off.
        if (TextUtils.isEmpty(djbh)) {
            binding.refreshLayout.setEnableLoadMore(false);
        }

        adapter.setOnItemChildClickListener(this);
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean detailBean) {
                // Read-only mode ignores row edit taps; otherwise cached size data reopens
                // directly and uncached rows ask the presenter.
                if (viewType == 0) {
                    return;
                }

                //从map中获取数据，如果有获取状态，则设置上次选中数据，否则请求接口获取商品数据！！
                if (goodCarMap.containsKey(detailBean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(detailBean.getSpdm()), detailBean, true);
                } else {
                    //请求商品尺码数据
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, detailBean.getSpdm(),
                            "", TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm,
                            "mddj", TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg
                            , headerBinding.tvDiscount.getText().toString(), qdCode, !TextUtils.isEmpty(djbh) ? djbh : "", detailBean);
                }


            }
        });
        // The header is added before the footer; both methods replace any existing header or
        // footer.
        addHeaderView();
        addFooterView();
    }

    public void addFooterView() {
        // Old footers are removed first, so repeated calls leave exactly one.
        adapter.removeAllFooterView();
        View footView = LayoutInflater.from(this).inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = footView.findViewById(R.id.tv_delivery_note_number);
        TextView producerTv = footView.findViewById(R.id.tv_producer);
        TextView noteTitleTv = footView.findViewById(R.id.tv_note_title);
        TextView producerTitleTv = footView.findViewById(R.id.tv_producer_title);
        noteTitleTv.setText("配货订单");
        producerTitleTv.setText("制单人");
        // djbh is empty for a new document until showSaveSuccess rewrites deliveryTv.
        deliveryTv.setText(djbh);
        producerTv.setText(jzr);
        adapter.addFooterView(footView);
        adapter.notifyDataSetChanged();
    }

    public void addHeaderView() {
        adapter.removeAllHeaderView();
        // A fresh header binding replaces the field, and the date starts as today.
        headerBinding = HeaderMatchBhdBinding.inflate(getLayoutInflater());
        //默认时间
        headerBinding.tvTime.setText(DateUtils.getToday());
        //设置展开隐藏
        headerBinding.rlSwitch.setOnClickListener(this);

        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);

        // Read-only mode hides the edit block and wires only the two expand toggles; editable
        // modes wire every header field to onClick.
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
        } else {
            headerBinding.llQd.setOnClickListener(this);
            headerBinding.llCk.setOnClickListener(this);
            headerBinding.llSd.setOnClickListener(this);
            headerBinding.llDiscount.setOnClickListener(this);
            headerBinding.llYwy.setOnClickListener(this);
            headerBinding.llJgxd.setOnClickListener(this);
            headerBinding.llTime.setOnClickListener(this);
            headerBinding.llNote.setOnClickListener(this);
            headerBinding.rlSwitch.setOnClickListener(this);
            headerBinding.llScan.setOnClickListener(this);
            headerBinding.llScanMore.setOnClickListener(this);
            headerBinding.llAddGoods.setOnClickListener(this);
            headerBinding.llOrderType.setOnClickListener(this);
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    //检查编辑
    private boolean checkEdit() {
        // Returns true, meaning stop, when no warehouse name is shown; callers return on true
        // after the toast.
        if (TextUtils.isEmpty(headerBinding.tvCk.getText().toString())) {
            baseShowToast("请选择仓库");
            return true;
        }
        return false;
    }

    //列表有数据时返回true
    private boolean checkListSize() {
        // True when any row exists; the channel, shop, warehouse, discount and price source clicks
        // use it to stay locked once goods are added.
        if (adapter.getData().size() > 0) {
            return true;
        }
        return false;
    }

    //后拼表体行数据
    private void autoUpdata() {
        // Sends the current rows plus queued deletes for this djbh, or an empty djbh when it is
        // null; updateResult handles a successful answer.
        String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, detail);
    }

    /**
     * Upper and lower bounds passed to the row price popup.
     */
    double min = 0;
    double max = 1;

    /**
     * 用于编辑主界面的价格数据：折扣
     *
     * @param position 需要修改的数据的索引
     * @param oldPrice 旧的数据
     * @param minValue 最小的值
     * @param limit    最大的小数点位数
     */
    private void editPrice(int position, String oldPrice, int minValue, int limit) {
        // Only position -1, the header discount, is handled: confirming writes the popup's price
        // text into tvDiscount; limit is passed to the popup as its decimal limit.
        EditFormPricePopupWindow editPopup = (EditFormPricePopupWindow) new XPopup.Builder(this).asCustom(new EditFormPricePopupWindow(this, limit));
        editPopup.setTitle("请输入折扣（0-1的小数）");
        editPopup.setOldPrice(oldPrice);
        editPopup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position == -1) {
                    headerBinding.tvDiscount.setText(editPopup.price);
                }
            }
        });
        editPopup.show();
    }


    public void setDate(TextView tView) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January and month 11 is December, and the
        // range covers whole years.
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        //自定义时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选择后改变相应的数据
                tView.setText(DateUtils.getDate(date));

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true) //是否显示为对话框样式
                .build();
        // The picker is shown only when it built a dialog; the dialog is pinned to the bottom at
        // full width with a light dim and slide animation.
        Dialog mDialog = pvTime.getDialog();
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
            pvTime.show();
        }
    }

    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();

    private String khmc = "", rq = "", ywy = "", js = "", je = "";

    private void showCheckPopup() {
        // Price source popup built on keyValues; confirming stores the picked entry in
        // valueEntity, shows its value and maps its key to xdjg.
        PricePopupWindow popup = (PricePopupWindow) new XPopup.Builder(this).asCustom(new PricePopupWindow(this, keyValues));
        popup.setTitle("请选择选定价格");
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup != null && popup.entity != null) {
                    LogUtils.i(popup.entity.getValue() + "===" + popup.entity.getKey());
                    valueEntity = popup.entity;
                    headerBinding.tvJgxd.setText(popup.entity.getValue());
                    String key = popup.entity.getKey();
                    getJgxd(key);
                }
            }
        });
        popup.show();
    }

    public void showMyDialog() {
        // Opens with the current note text and writes the edited note back into the header.
        NotePopuWindown popup = (NotePopuWindown) new XPopup.Builder(this).asCustom(new NotePopuWindown(this, headerBinding.tvNote.getText().toString()));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup != null) {
                    String s = popup.getNote();
                    headerBinding.tvNote.setText(s);
                }
            }
        });
        popup.show();
    }

    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties resultList in place, which the adapter shows in radio_one mode, before a fresh page
     * 1 load.
     */
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * When set, a successful save goes on to acceptPhdd instead of closing the screen.
     */
    private boolean isCheck = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker's choices are read from the local goods table, and isAutoSave makes the
        // resulting rows upload at once.
        if (resultCode == RESULT_OK && requestCode == 202) {
            LogUtils.i("返回选择商品信息=====");
            //操作完增加数据后，将后拼的数据更新
            isAutoSave = true;
            String s = "";
            if (TextUtils.isEmpty(s)) {
                List<GoodsDetailBean> list = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (list != null) {
                    LogUtils.i("选择的商品数量=====" + list.size());
                    showGoodsPriceList2(list);
                }

            } else {
                mPresenter.getGoodPriceList(s, sddm,
                        "", "0", false, djbh, TableName,
                        qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            //处理扫描结果
            LogUtils.i("单扫返回信息=========");
            // A single scan becomes a one-item JSON array with sptm set to the scanned text, sl 1
            // and syfs sm; isScan true lets a failed lookup play the sound.
            String result = CameraScan.parseScanResult(data);
            JSONArray array = new JSONArray();
            JSONObject itemJsonObject = new JSONObject();
            itemJsonObject.put("sptm", result);
            itemJsonObject.put("sl", "1");
            itemJsonObject.put("syfs", "sm");
            array.add(itemJsonObject);
            isAutoSave = true;
            mPresenter.getGoodPriceList(array.toJSONString(), sddm,
                    "", "0", true, djbh, TableName,
                    qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            //处理连续扫描结果
            String result = data.getStringExtra(CameraScan.SCAN_RESULT);
            // The continuous scan result string is sent as is; isLxsm marks the batch, and
            // isAutoSave is not set on this path.
            if (result != null) {
                isLxsm = true;
                mPresenter.getGoodPriceList(result, sddm,
                        "", "0", true, djbh, TableName,
                        qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        }
    }


    /**
     * @param goodsList 选择的商品列表
     */

    private void showGoodsPriceList2(List<GoodsDetailBean> goodsList) {
        //插入之前先清空数据
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        // Lines that haveMlist reports as present are skipped; the rest are grouped by spdm, the
        // first line of a spdm making a new row and later ones adding a SKU and summing sl and je
        // into it.
        if (goodsList != null && goodsList.size() > 0) {
            //搜索后重新构造数据结构
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
            // map only groups lines within this batch, and the local list here is separate from
            // the adapter's list field.
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();
            for (GoodsDetailBean goods : goodsList) {
                boolean have = DataManageUtils.haveMlist(goods, adapter, mList);
                if (!have) {
                    if (map.containsKey(goods.getSpdm())) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto = map.get(goods.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(goods.getGg1_mc());
                        skuBean.setGg1dm(goods.getGg1_dm());
                        skuBean.setGg2mc(goods.getGg2_mc());
                        skuBean.setGg2dm(goods.getGg2_dm());
                        skuBean.setGgwz2(goods.getGgwz2());
                        skuBean.setSpdm(goods.getSpdm());
                        skuBean.setSpmc(goods.getSpmc());
                        // Each new line takes one more than the largest mibh in mList, and since
                        // the line joins mList right after, numbers count on. Example: a largest
                        // mibh of 4 gives 5, then 6.
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuBean.setSl(goods.getSl());
                        if (dto != null) {
                            dto.getSku().add(skuBean);
                            dto.setSl(dto.getSl() + goods.getSl());
                            dto.setJe(dto.getJe() + goods.getJe());
                        }
                        mList.add(skuBean);
                    } else {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean detail = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        detail.setEdit(isEdit);
                        detail.setSwitch(isShowDetail);
                        detail.setBzj(goods.getBzj());
                        detail.setCkj(goods.getCkj() + "");
                        detail.setDj(goods.getDj() + "");
                        detail.setJe(goods.getJe());
                        detail.setSl(goods.getSl());
                        detail.setSpmc(goods.getSpmc());
                        detail.setSpdm(goods.getSpdm());
                        detail.setZk(goods.getZk() + "");
                        detail.setSmall_img(goods.getSmall_img());
                        detail.setBig_img(goods.getBig_img());
                        detail.setIsbh(goods.getIsbh());
                        detail.setZjf(goods.getZjf());
                        detail.setBz(goods.getBz());

                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(goods.getGg1_mc());
                        skuBean.setGg1dm(goods.getGg1_dm());
                        skuBean.setGg2mc(goods.getGg2_mc());
                        skuBean.setGg2dm(goods.getGg2_dm());
                        skuBean.setGgwz2(goods.getGgwz2());
                        skuBean.setSpdm(goods.getSpdm());
                        skuBean.setSpmc(goods.getSpmc());
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuBean.setSl(goods.getSl());
                        skuList.add(skuBean);
                        detail.setSku(skuList);
                        mList.add(skuBean);

                        map.put(goods.getSpdm(), detail);
                        // Inserting at index 0 reverses batch order: spdm A arriving before B
                        // gives rows B, A.
                        list.add(0, detail);
                    }
                }
            }

            //赋值给recyclerview
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = DataManageUtils.transformMiDetailData(list);
            // Rows go in at the top of the adapter after transformMiDetailData, then totals are
            // summed again over all rows.
            adapter.addData(0, data);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            //保存订货单
            if (isAutoSave) {
                // When the batch came from the picker, the rows are uploaded at once.
                hideLoading();
                autoUpdata();
            }
            // Both flags are reset after each batch so the next result starts from a clean state.
            isLxsm = false;
            isAutoSave = false;
        } else {
            showToast("没有对应的商品信息");
        }
    }

    /**
     * Set by the picker and single scan results so the following batch is uploaded; cleared after
     * each batch and when a batch is rejected.
     */
    private boolean isAutoSave = false;

    /**
     * Marks a continuous-scan batch; new lines then get no state, and DataManageUtils.have
     * receives the flag.
     */
    private boolean isLxsm = false;

    @Override
    public MatchPhddPresenter initPresenter() {
        return new MatchPhddPresenter();
    }

    /**
     * Filter conditions as a JSON string sent with each drawer request; header clicks replace it
     * and search merges a keyword into it.
     */
    String currentConditions = "{}";

    public void getList() {
        // Page size 20; the last argument is 1 in read-only mode and 0 otherwise.
        mPresenter.getPhddDetail(index + "", "20", djbh, viewType == 0 ? "1" : "0");
    }

    public void getFilterList() {
        LogUtils.i(currentConditions);
        // Page size 15; type 400 is requested as 4, told apart from the shop list only by its
        // conditions JSON.
        mPresenter.getCommonFilter(type == 400 ? 4 + "" : type + "", filterIndex, 15,
                currentConditions, false, false);
    }


    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        // The message is ignored, so loading always shows with empty text.
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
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
        // Marks the drawer list as complete so load more stops; resetDataNo undoes this at the
        // next refresh.
        binding.srCondition.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srCondition.resetNoMoreData();
    }

    private SoundPool soundPool;


    //显示价格列表
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean isScan) {
        // Answer to getGoodPriceList for picker, single scan and continuous scan requests.
        if (entity != null) {
            List<SyShowPriceListEntity.DataBean> goodsList = entity.getData();

            if (goodsList != null && goodsList.size() > 0) {
                // One line without gg1_dm or gg2_dm rejects the whole batch: nothing is added,
                // both flags reset, loading hides, and a scan plays the failure sound.
                for (SyShowPriceListEntity.DataBean goods : goodsList) {
                    if (TextUtils.isEmpty(goods.getGg1_dm()) || TextUtils.isEmpty(goods.getGg2_dm())) {
                        showToast("条码无效");
                        isLxsm = false;
                        isAutoSave = false;
                        hideLoading();
                        if (isScan) {
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                        }
                        return;
                    }
                }
                //搜索后重新构造数据结构
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();
                for (SyShowPriceListEntity.DataBean goodsDetail : goodsList) {
                    // Lines that DataManageUtils.have reports as present are skipped; it receives
                    // the adapter, isLxsm and mList.
                    boolean have = DataManageUtils.have(goodsDetail, adapter, isLxsm, mList);
                    if (!have) {
                        if (map.containsKey(goodsDetail.getSpdm())) {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean detail = map.get(goodsDetail.getSpdm());
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            // Lines from a continuous scan are left without a state, while all
                            // other new lines start as inserting.
                            if (!isLxsm) {
                                skuBean.setState(STATE_INS);
                            }

                            skuBean.setGg1mc(goodsDetail.getGg1_mc());
                            skuBean.setGg1dm(goodsDetail.getGg1_dm());
                            skuBean.setGg2mc(goodsDetail.getGg2_mc());
                            skuBean.setGg2dm(goodsDetail.getGg2_dm());
                            skuBean.setGgwz2(goodsDetail.getGgwz2());
                            skuBean.setSpdm(goodsDetail.getSpdm());
                            skuBean.setSpmc(goodsDetail.getSpmc());
                            skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                            skuBean.setSl(goodsDetail.getSl());
                            if (detail != null) {
                                detail.getSku().add(skuBean);
                                detail.setSl(detail.getSl() + goodsDetail.getSl());
                                detail.setJe(detail.getJe() + goodsDetail.getJe());
                            }
                            mList.add(skuBean);
                        } else {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean detail = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                            detail.setEdit(isEdit);
                            detail.setSwitch(isShowDetail);
                            detail.setBz(goodsDetail.getBz());
                            detail.setBzj(goodsDetail.getBzj());
                            detail.setCkj(goodsDetail.getCkj() + "");
                            detail.setDj(goodsDetail.getDj() + "");
                            detail.setJe(goodsDetail.getJe());
                            detail.setSl(goodsDetail.getSl());
                            detail.setSpmc(goodsDetail.getSpmc());
                            detail.setSpdm(goodsDetail.getSpdm());
                            detail.setZk(goodsDetail.getZk() + "");
                            detail.setSmall_img(goodsDetail.getSmall_img());
                            detail.setBig_img(goodsDetail.getBig_img());
                            detail.setIsbh(goodsDetail.getIsbh());
                            detail.setZjf(goodsDetail.getZjf());

                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                skuBean.setState(STATE_INS);
                            }

                            skuBean.setGg1mc(goodsDetail.getGg1_mc());
                            skuBean.setGg1dm(goodsDetail.getGg1_dm());
                            skuBean.setGg2mc(goodsDetail.getGg2_mc());
                            skuBean.setGg2dm(goodsDetail.getGg2_dm());
                            skuBean.setGgwz2(goodsDetail.getGgwz2());
                            skuBean.setSpdm(goodsDetail.getSpdm());
                            skuBean.setSpmc(goodsDetail.getSpmc());
                            skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                            skuBean.setSl(goodsDetail.getSl());
                            skuList.add(skuBean);
                            detail.setSku(skuList);
                            mList.add(skuBean);

                            map.put(goodsDetail.getSpdm(), detail);
                            list.add(0, detail);
                        }
                    }
                }
                //先把数据拼好，最后再一次性刷新界面
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = DataManageUtils.transformMiDetailData(list);
                adapter.addData(0, data);
                adapter.notifyDataSetChanged();
                showTotalNumAndJe();
                //保存订货单
                if (isAutoSave) {
                    // Uploads only when isAutoSave was set by the result that asked for this list.
                    hideLoading();
                    autoUpdata();
                }
                isLxsm = false;
                isAutoSave = false;

            } else {
                // An empty list shows the server's message, and a scan also plays the failure
                // sound.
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
        // Runs on every path that reaches the end, so loading always closes and the continuous
        // flag never carries over to the next result.
        isLxsm = false;
        hideLoading();


    }


    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String ygmc) {
        // Fills the header only for page 1 and appends rows for every page.
        if (bean.getData() != null) {

            if (index == 1) setTopDetail(bean);
            setBottomDetail(bean);
        }
        baseHideLoading();
    }

    private void setBottomDetail(WholesaleDetailBean bean) {
        //设置下方明细内容
        WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = bean.getData().getMi_detail();
        // A page is used only while index is at most the total page count. Example: with 3 pages,
        // index 1 to 3 load rows, then load more raises index to 4 and the list is marked
        // complete.
        if (mi_detail != null && mi_detail.getData() != null && index <= mi_detail.getTotalPage()) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataList = mi_detail.getData();
            LogUtils.i("获取商品明细详情的数量===" + dataList.size());
            if (dataList.size() > 0) {
                // In editable modes every loaded row is made editable.
                if (viewType != 0) {
                    //设置所有主数据列表都可编辑
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean info : dataList) {
                        info.setEdit(isEdit);
                        //设置为未修改状态
                        if (viewType == 2) {
                            // In mode 2 loaded lines start as unchanged; they change state only
                            // when edited or removed.
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = info.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku2 : sku) {
                                sku2.setState(STATE_UN);
                            }
                        }


                    }
                }
                //后台返回的数据转化为编辑的表格数据
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto : dataList) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> SkuList = dto.getSku();
                    // Every loaded SKU also joins mList so matching, prefill and mibh numbering
                    // see it.
                    mList.addAll(SkuList);
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataList2 = DataManageUtils.transformMiDetailData(dataList);
                adapter.addData(dataList2);
                adapter.notifyDataSetChanged();
                // Totals come from the record rather than from summing rows, and the ks count
                // comes from getKxs.
                WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
                //总件数和总金额赋值
                totalNum = record.getSl();
                totalJe = record.getJe();
                if (headerBinding.llStoreTotal != null) {
                    headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                    headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
                    //显示店仓件数和金额
                    headerBinding.tvStoreJe.setText("" + (showPricePermission ? NumberUtils.fromat2(totalJe) : "*"));
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreKs.setText(record.getKxs() + "");
                }

                // Closes this load; the next onLoadMore asks for index plus one.
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Rebuilds the header fields and the selection lists from the saved record, so drawers and
     * save see these entries as already picked.
     */
    private void setTopDetail(WholesaleDetailBean bean) {
        //设置主界面内容
        if (bean.getData().getRecord() != null) {
            WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
            String qdCode = record.getQddm();
            this.qdCode = qdCode;
            this.isJs = record.getLl();
            String qdmc = record.getQdmc();
            //设置渠道
            CommonFilterEntity.EntitiesDTO entityQd = new CommonFilterEntity.EntitiesDTO();
            entityQd.setName(qdmc);
            entityQd.setCode(qdCode);
            entityQd.setCheck(true);
            currentSelectListQd.add(entityQd);
            headerBinding.tvQd.setText(qdmc);
            //设置店仓
            String khmc = record.getKhmc();
            CommonFilterEntity.EntitiesDTO qdEntity = new CommonFilterEntity.EntitiesDTO();
            qdEntity.setName(khmc);
            qdEntity.setCode(record.getDm1());
            qdEntity.setCheck(true);
            currentSelectListQdck.add(qdEntity);
            // sddm switches to the record's dm1 for later goods requests.
            sddm = record.getDm1();
            String qkDm = record.getQkje();
            // The record's qkje, when it parses to a nonzero number, is shown after khmc;
            // otherwise khmc is shown alone.
            if (!TextUtils.isEmpty(qkDm)) {
                try {
                    double v = Double.parseDouble(qkDm);
                    if (v != 0) {
                        headerBinding.tvSd.setText(khmc + " 欠 " + NumberUtils.fromat2(v));
                    } else {
                        headerBinding.tvSd.setText(khmc);
                    }
                } catch (NumberFormatException e) {
                    headerBinding.tvSd.setText(khmc);
                }
            } else {
                headerBinding.tvSd.setText(khmc);
            }

            //设置仓库
            ckdm = record.getCkdm();
            CommonFilterEntity.EntitiesDTO ckEntity = new CommonFilterEntity.EntitiesDTO();
            ckEntity.setName(record.getCkmc());
            ckEntity.setCode(record.getCkdm());
            ckEntity.setCheck(true);
            currentSelectListCk.add(ckEntity);
            headerBinding.tvCk.setText(record.getCkmc());

            String discount = record.getByzd12();//折扣
            // An empty byzd12 shows blank; otherwise it must be a number, or parseDouble throws here.
            headerBinding.tvDiscount.setText(TextUtils.isEmpty(discount) ? "" : NumberUtils.fromat1(Double.parseDouble(discount)));
            //业务员
            String ygmc = record.getYgmc();
            String ygmcdm = record.getYgdm();
            if (!TextUtils.isEmpty(ygmc) && !TextUtils.isEmpty(ygmcdm)) {
                headerBinding.tvYwy.setText(ygmc);
                CommonFilterEntity.EntitiesDTO ywyEntity = new CommonFilterEntity.EntitiesDTO();
                ywyEntity.setName(ygmc);
                ywyEntity.setCode(ygmcdm);
                ywyEntity.setCheck(true);
                currentSelectListYwy.add(ywyEntity);
            }
            //定价来源
            String sj = record.getByzd1();
            // byzd1 is read as a price code. Example: 4 selects keyValues index 1; a parse or
            // index failure shows byzd1 as raw text.
            try {
                int intValue = Integer.parseInt(sj);
                KeyValueEntity entity2 = keyValues.get(intValue - 3);
                headerBinding.tvJgxd.setText(entity2.getValue());
                valueEntity.setKey(entity2.getKey());
                valueEntity.setValue(entity2.getValue());
            } catch (Exception e) {
                //赋值失败就不赋值了
                headerBinding.tvJgxd.setText(sj);
            }
            //订单类型
            String lxmc = record.getLxmc();
            String lxdm = record.getDm4();
            // Order type is set only when both lxmc and dm4 exist; otherwise the header keeps what
            // it had.
            if (!TextUtils.isEmpty(lxmc) && !TextUtils.isEmpty(lxdm)) {
                headerBinding.tvOrderType.setText(lxmc);
                CommonFilterEntity.EntitiesDTO entityLx = new CommonFilterEntity.EntitiesDTO();
                entityLx.setName(lxmc);
                entityLx.setCode(lxdm);
                entityLx.setCheck(true);
                currentSelectListType.add(entityLx);
            }
            //业务日期
            String date = record.getRq();
            headerBinding.tvTime.setText(date);
            //备注
            String bz = record.getBz();
            headerBinding.tvNote.setText(bz);
        }
    }

    /**
     * Set just before a forced save so showSaveSuccess continues with the clickType action instead
     * of closing.
     */
    private boolean isStartShowList = false;

    @Override
    public void showStockInfo(MatchStockInfoBean entityList, int flag) {
    }

    @Override
    public void showSuccess(String message) {
        // Same closing rule as a plain save: close with result 200 and the server message, or go
        // on to acceptPhdd when isCheck is set.
        if (!isCheck) {
            Intent intent = new Intent();
            intent.putExtra("message", message);
            setResult(200, intent);
            finish();
        } else {
            isCheck = false;
            mPresenter.acceptPhdd(djbh, UserManager.getUserName(), DateUtils.getToday());
        }
    }

    @Override
    public void showSuccessFinish(String message) {
    }

    @Override
    public void showSuccessDelete(String message) {
    }

    @Override
    public void showErrorToast(String msg) {
        baseShowToast(msg);
    }

    //上拉加载下拉的逻辑
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        LogUtils.i("onLoadMore: " + refreshLayout + "  refreshTipLayout :");
        // Both refresh layouts report here: the drawer list loads its next filter page, and the
        // detail list its next index.
        if (refreshLayout == binding.srCondition) {
            getFilterList();
        } else {
            LogUtils.i("=======加载数据");
            // index rises even without a djbh, but no request is sent then.
            index++;
            if (!TextUtils.isEmpty(djbh)) {
                getList();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the drawer list refreshes: paging restarts at 1, the no-more-data mark is cleared
        // and the old results are emptied before page 1 is requested.
        if (refreshLayout == binding.srCondition) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }

    /**
     * Each list holds at most one pick because select clears it before adding; the first entry is
     * what tv_draw_ensure, save and startScan read.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQdck = new ArrayList<>();//渠道店仓
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();//业务员
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();//渠道
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk = new ArrayList<>();//渠道仓库
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();//订单类型
    /**
     * Copy of the active selection list taken when the drawer opens; tv_draw_cancel puts it back.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerSelectBackup = new ArrayList<>();//抽屉打开时的已选项

    private void select(CommonFilterEntity.EntitiesDTO itemBean) {
        // Since clear runs first, the active list ends up holding the tapped item if it is now
        // checked, and nothing otherwise; remove then has nothing left to remove.
        clear();
        if (type == 4) {//渠道店仓
            if (itemBean.isCheck()) {
                currentSelectListQdck.add(itemBean);
            } else {
                currentSelectListQdck.remove(itemBean);
            }
        } else if (type == 8) {//业务员
            if (itemBean.isCheck()) {
                currentSelectListYwy.add(itemBean);
            } else {
                currentSelectListYwy.remove(itemBean);
            }
        } else if (type == 400) {
            if (itemBean.isCheck()) {
                currentSelectListCk.add(itemBean);
            } else {
                currentSelectListCk.remove(itemBean);
            }
        } else if (type == 41) {
            if (itemBean.isCheck()) {
                currentSelectListQd.add(itemBean);
            } else {
                currentSelectListQd.remove(itemBean);
            }
        } else if (type == 37) {
            if (itemBean.isCheck()) {
                currentSelectListType.add(itemBean);
            } else {
                currentSelectListType.remove(itemBean);
            }
        }
    }

    private void clear() {
        // Empties only the list that getSelectList returns for the current type.
        getSelectList().clear();
    }

    private List<CommonFilterEntity.EntitiesDTO> getSelectList() {
        if (type == 4) {//渠道店仓
            return currentSelectListQdck;
        } else if (type == 8) {//业务员
            return currentSelectListYwy;
        } else if (type == 41) {
            return currentSelectListQd;
        } else if (type == 37) {
            return currentSelectListType;
        } else if (type == 400) {
            return currentSelectListCk;
        }
        // Unknown types get a throwaway list, so clearing or filling it changes nothing.
        return new ArrayList<>();
    }

    //选择类型
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_one:
                // radio_one shows every result with type 0 and single-choice taps: tapping a
                // checked item unchecks it, tapping another checks only that one.
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setType(0);
                }
                resultAdapter.setNewData(resultList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        boolean isChecked = resultList.get(position).isCheck();
                        for (int i = 0; i < resultList.size(); i++) {
                            resultList.get(i).setCheck(false);
                        }
                        resultList.get(position).setCheck(!isChecked);
                        CommonFilterEntity.EntitiesDTO itemBean = resultList.get(position);
                        select(itemBean);
                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:

                // radio_two shows only checked items with type 1; tapping one removes it from
                // view, unchecks the item with the same code in resultList and clears the active
                // selection.
                List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO bean = resultList.get(i);
                    if (bean.isCheck()) {
                        bean.setType(1);
                        tempList.add(bean);
                    }
                }
                resultAdapter.setNewData(tempList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        if (tempList.size() > 0) {
                            CommonFilterEntity.EntitiesDTO bean = tempList.remove(position);
                            for (int i = 0; i < resultList.size(); i++) {
                                if (bean.getCode().equals(resultList.get(i).getCode())) {
                                    resultList.get(i).setCheck(false);
                                    break;
                                }
                            }
                            clear();
                            resultAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
        }

    }

    /**
     * 单选
     *
     * @param adapter       适配器
     * @param position      索引
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Same single-choice logic as the radio_one listener; it serves until onCheckedChanged
        // installs its own listener.
        if (adapter instanceof QueryConditionFilterAdapter) {//共用适配器
            boolean isChecked = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!isChecked);
            CommonFilterEntity.EntitiesDTO itemBean = resultList.get(position);
            select(itemBean);
            resultAdapter.notifyDataSetChanged();
        }
    }

    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();

    private void prepareScan(boolean isContinuous) {
        // Without camera permission an explanation popup is shown first; confirming goes on to the
        // scanner without requesting the permission here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown windown = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            windown.setYesOnClickListener(view -> {
                beforeStart(isContinuous);
                windown.dismiss();
            });
            windown.show();

        } else {
            beforeStart(isContinuous);
        }
    }

    private void beforeStart(boolean isContinuous) {
        // Continuous scanning opens QRCodeMainActivity and single scanning opens CamActivity, both
        // with the same title.
        if (isContinuous) {
            startScan(QRCodeMainActivity.class, "扫描条形码", true);
        } else {
            startScan(CamActivity.class, "扫描条形码", false);

        }

    }

    private void startScan(Class<?> cls, String title, boolean isContinuous) {
        // The scan screen opens with a custom enter and exit animation passed as launch options.
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra("wholesale_type", TableName);
        // sddm and ckdm are refreshed from the first picks, and xdjg from valueEntity, before the
        // extras are written.
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            this.sddm = currentSelectListQdck.get(0).getCode();
        }
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            this.ckdm = currentSelectListCk.get(0).getCode();
        }
        String code = valueEntity.getKey();
        getJgxd(code);
        intent.putExtra("khdm", this.sddm);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", headerBinding.tvDiscount.getText().toString());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);

        // save(false) only validates: an empty result, meaning no warehouse, stops the launch;
        // otherwise mList goes to saveSku and the request code follows the mode.
        String save = save(false);
        if (!TextUtils.isEmpty(save)) {
            DataManageUtils.saveSku(mList, this);
            ActivityCompat.startActivityForResult(this, intent, isContinuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, compat.toBundle());
        }
    }

    //子项目点击逻辑
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row is read from the adapter's data at position before the view id picks the
        // action.
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.img_delete:
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean removeDto = bean;
                // Removed rows are queued for the next upload only in modes 1 and 2.
                if (viewType == 2 || viewType == 1) {
                    deleteMainList.add(removeDto);
                }

                //删除后更新总和
                //设置店仓件数和金额
                if (headerBinding.tvStoreSl != null) {
                    // Totals drop by dj times sl. Example: dj 12.5 and sl 4 remove 4 pieces and
                    // 50.0; reaching zero pieces hides the totals and the expand switch.
                    int sl = removeDto.getSl();
                    totalNum -= sl;
                    double dj = Double.parseDouble(removeDto.getDj());
                    totalJe -= (dj * sl);
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText(NumberUtils.fromat2(totalJe));
                    if (totalNum == 0) {
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }

                adapter.remove(removeDto);
                // Every mList line with the row's spdm is removed and its cached size data dropped
                // before the upload.
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (removeDto.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(removeDto.getSpdm());
                autoUpdata();
                break;
            case R.id.ll_num_edit:
                //详情单价数量编辑
                if (viewType == 0) {
                    return;
                }

                // Same path as the row lock tab: cached size data reopens directly, otherwise the
                // presenter is asked for all sizes with page size Integer.MAX_VALUE.
                if (goodCarMap.containsKey(bean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(bean.getSpdm()), bean, true);
                } else {
                    //请求商品尺码数据
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, bean.getSpdm(),
                            "", TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm,
                            "mddj", TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg
                            , headerBinding.tvDiscount.getText().toString(), qdCode, !TextUtils.isEmpty(djbh) ? djbh : "", bean);
                }
                break;
            case R.id.iv_edit:
            case R.id.ll_edit_price:
                if (viewType == 0) {
                    return;
                }
                // The price popup gets the row and the max and min bounds, and its confirm
                // callback returns the new price and zk.
                WholesaleEditPrice2PopuWindown windown = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this)
                        .asCustom(new WholesaleEditPrice2PopuWindown(this, bean, max, min));
                windown.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                    @Override
                    public void onClick(double price, double zk) {
                        // Example: dj 10, sl 3 and a new price of 8 take 30 off totalJe and add
                        // 24, and the row's je becomes 24.
                        double oldDj = Double.parseDouble(bean.getDj());
                        double sl = bean.getSl();
                        totalJe = totalJe - oldDj * sl;
                        bean.setDj(price + "");
                        bean.setZk(zk + "");
                        bean.setJe(price * sl);
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = bean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuList) {
                            String skuState = sku.getState();
                            // Lines still inserting keep that state; the rest become updating so
                            // the upload reports the new price.
                            if (!STATE_INS.equals(skuState)) {
                                sku.setState(STATE_UPDATE);
                            }

                        }
                        double dj = Double.parseDouble(bean.getDj());
                        totalJe += (dj * sl);
                        headerBinding.tvStoreJe.setText(NumberUtils.fromat2(totalJe));
                        adapter.notifyDataSetChanged();
                        autoUpdata();
                    }
                });
                windown.show();
                break;
            case R.id.iv_wholesale_switch:
                bean.setSwitch(!bean.isSwitch());
                adapter.notifyItemChanged(position);
                break;
        }
        // Runs after every case that did not return early.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wholesale_switch_main:

                switchAllGoods();
                break;
            case R.id.ll_add_goods:
                // Adding goods needs a closed drawer and a chosen warehouse.
                if (isDrawer) {
                    return;
                }
                if (checkEdit()) {
                    return;
                }
                //新增表单
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    // A new document without djbh is saved first; showSaveSuccess opens the picker
                    // once the djbh arrives.
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                } else {
                    Intent intent = new Intent(this, SYAddGoodsListActivity.class);
                    if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
                        ckdm = currentSelectListCk.get(0).getCode();
                    }
                    intent.putExtra("isbhd", "1");
                    intent.putExtra("CKDM", ckdm);
                    intent.putExtra("khdm", sddm);
                    intent.putExtra("wholesale_type", TableName);
                    intent.putExtra("jgxd", xdjg);
                    intent.putExtra("zk", ""+zk);
                    intent.putExtra("qddm", qdCode);
                    intent.putExtra(Constants.DJBH, djbh);
                    intent.putExtra("IS_MDDOC", true);
                    DataManageUtils.setSelectData(adapter,this);
                    startActivityForResult(intent, 202);
                }
                break;
            case R.id.ll_sd:
                // The shop is locked once rows exist, and it needs a channel first because its
                // list is filtered by qdCode.
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                //进行判空处理没有渠道就不用去请求店仓了
                String qdStr = headerBinding.tvQd.getText().toString();
                if (TextUtils.isEmpty(qdStr)) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                // Example: with qdCode 000 the conditions become {"XZDM":"SD","QDDM":"000"}.
                currentConditions = "{\"XZDM\":\"SD\",\"QDDM\":\"" + qdCode + "\"}";
                type = 4;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_qd:
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                isDrawer = true;
                // The channel list is requested with empty conditions.
                type = 41;
                currentConditions = "{}";
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_ck:
                if (checkListSize()) {
                    return;
                }
                //抽屉如果是打开的就不需要再去使用了
                if (isDrawer) {
                    return;
                }
                isDrawer = true;
                // The warehouse list uses type thck and the user's own shop code, and
                // getFilterList requests it as type 4.
                JSONObject json2 = new JSONObject();
                json2.put("type", "thck");
                json2.put("KHDM", UserManager.getSYUserShopCode());
                currentConditions = json2.toJSONString();
                type = 400;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_time:
                if (isDrawer) {
                    return;
                }
                setDate(headerBinding.tvTime);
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
            case R.id.ll_ywy:
                if (isDrawer) {
                    return;
                }
                // type changes before the channel check, so it stays 8 even when the toast returns
                // early.
                type = 8;
                String tvQdStr = headerBinding.tvQd.getText().toString();
                if (TextUtils.isEmpty(tvQdStr)) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;

            case R.id.ll_order_type:
                if (isDrawer) {
                    return;
                }
                type = 37;
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.rl_switch:
                // Toggles the note row and its arrow icon; this works in every mode and while the
                // drawer is open.
                if (headerBinding.llNote.getVisibility() == View.GONE) {
                    headerBinding.llNote.setVisibility(View.VISIBLE);
                    headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_up);
                } else {
                    headerBinding.llNote.setVisibility(View.GONE);
                    headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_down);
                }
                break;
            case R.id.ll_note:
                if (isDrawer) {
                    return;
                }
                showMyDialog();
                break;

            case R.id.ll_jgxd://定价来源
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                showCheckPopup();
                break;
            case R.id.ll_scan:
                // A single scan needs a warehouse; a new document without djbh is saved first and
                // resumed with clickType 1.
                if (checkEdit()) {
                    return;
                }
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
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
                // Continuous scanning follows the same rule, resumed with clickType 2.
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 2;
                    save(true);
                } else {
                    prepareScan(true);
                }

                break;
            case R.id.tv_draw_cancel:
                // Cancel drops the picks made while the drawer was open and restores the copy
                // taken when it opened.
                isDrawer = false;
                clear();
                getSelectList().addAll(drawerSelectBackup);
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                // Applies the first pick of the active list to the header; an empty list leaves
                // the header unchanged.
                if (type == 4) {//渠道店仓
                    if (currentSelectListQdck.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectListQdck.get(0);
                        headerBinding.tvSd.setText(entity.getName());
                        //获取仓库信息
                        mPresenter.getWarehouseInfo(entity.getCode());
                        // The warehouse request carries the picked code, and sddm takes the same
                        // code for later requests.
                        this.sddm = entity.getCode();

                    }
                } else if (type == 400) {
                    if (currentSelectListCk.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectListCk.get(0);
                        headerBinding.tvCk.setText(entity.getName());
                    }
                } else if (type == 8) {
                    if (currentSelectListYwy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectListYwy.get(0);
                        headerBinding.tvYwy.setText(entity.getName());
                    }
                } else if (type == 41) {//渠道
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectListQd.get(0);
                        headerBinding.tvQd.setText(entity.getName());
                        // Changing the channel clears the store and salesperson and every
                        // price-name selection flag, since those depend on the channel.
                        if (!qdCode.equals(entity.getCode())) {
                            qdCode = entity.getCode();
                            for (KeyValueEntity entity2 : keyValues) {
                                entity2.setSelected(false);
                            }
                            headerBinding.tvSd.setText("");
                            headerBinding.tvYwy.setText("");
                            currentSelectListQdck.clear();
                            sddm = "";
                            currentSelectListYwy.clear();
                        }
                        // qdCode is set again in either case, then the channel's warehouse is
                        // requested and showQudaoInfo applies it.
                        qdCode = entity.getCode();
                        //根据渠道查询仓库
                        mPresenter.getQudaoInfo(qdCode);
                    }
                } else if (type == 37) {
                    if (currentSelectListType.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectListType.get(0);
                        headerBinding.tvOrderType.setText(entity.getName());
                    }
                }

                // isDrawer is cleared here as well as in onDrawerClosed, so the guard is released
                // at once.
                isDrawer = false;
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_search:
                search();
                break;

        }
    }


    //点击事件标识
    private int clickType;

    /**
     * Extra keys that give the scan screen its title and its continuous flag.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * Request codes for the two scan screens, distinct from the picker's 202 in onActivityResult.
     */
    public static final int REQUEST_CODE_SCAN = 0X01;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 0X02;

    private List<String> codes = new ArrayList<>();
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();
    private int total = 0;
    private int skuNum = 0;
    private String currCode = "";

    /**
     * 根据选定价格的键得到价格代码
     */
    private void getJgxd(String key) {
        // Maps a price key to its code: BZSJ gives 3, and SJ1 to SJ4 give 4 to 7; any other key,
        // including null, leaves xdjg unchanged.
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
}
