/*
 * Shows a paged, searchable list of goods and lets the user attach photos to each item, taken with
 * the camera or picked from the gallery, then uploaded. A search can start from the text box, a
 * barcode scan or the query-condition screen. Each search goes through onRefresh, which resets
 * paging and clears the list. getList then builds a JSON condition from appConditions, searchType,
 * keyword, the sort fields and photo, and asks the presenter for the page; the page comes back
 * through showGoodsInfoList. A floating menu changes the sort key and direction. Tapping a photo
 * button stores the row in dto and position, and both the camera and gallery paths end in
 * imageUpLoad or imageUpLoad15, which post a multipart form and replace that row's images with the
 * list the server returns.
 */
package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.utils.log.XDLogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IGoodsAboveContract;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.GoodsInfoEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.UploadImgEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.CgrkModel;
import com.galronex.f8laike.presenter.GoodsAbovePresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GetJsonDataUtil;
import com.galronex.f8laike.utils.GlideEngine;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.picture.MeOnMediaEditInterceptListener;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.adapter.GoodsAboveAdapter;
import com.king.camera.scan.CameraScan;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.lxj.xpopup.XPopup;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yalantis.ucrop.UCrop;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnNewCompressListener;

/**
 * @ClassName GoodsAboveActivity
 * @Description 商品上图
 */
public class GoodsAboveActivity extends XDBaseActivity<IGoodsAboveContract.View, GoodsAbovePresenter> implements IGoodsAboveContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    /**
     * Request code for the barcode scanner; onActivityResult matches it to put the scanned text
     * into keyword and reload.
     */
    public static final int REQUEST_CODE_SCAN = 0x01;
    /**
     * Extra keys written by startScan: the scanner screen's title and whether it keeps scanning
     * after the first code.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    @BindView(R.id.edt_search)
    EditText edtText;
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.iv_search_cancel)
    ImageView ivSearchCancel;
    @BindView(R.id.tv_search_more)
    TextView tvSearchMore;
    /**
     * 悬浮框 Tag
     */
    private final String FLOAT_TAG = "GoodsAboveActivity";
    /**
     * Backing list handed to the adapter in initRecyclerView; clearList empties it on each
     * refresh, and pages are appended through the adapter.
     */
    List<GoodsInfoEntity.EntitiesDTO> list = new ArrayList<>();
    private GoodsAboveAdapter adapter;
    /**
     * Sort direction for the floating menu's "ssrq" key. It starts true and each tap flips it
     * before checkMenu reads it, so the first tap sorts with "0".
     */
    private boolean isQmqk = true;
    private boolean isJhje = false;
    private boolean isJhsl = false;
    private boolean isSkje = false;
    /**
     * 排序下拉框是否展开
     */
    private boolean isExpanded = false;
    /**
     * Floating-menu views in order: index 0 is the toggle, which never moves, and later entries
     * are the options that slide out below it.
     */
    private List<TextView> viewList = new ArrayList<>();
    /**
     * 菜单权限
     */
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;
    /**
     * 按钮权限
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermission;
    /**
     * Next page number to request; onRefresh sets it to 1 and showGoodsInfoList advances it after
     * each page that arrives.
     */
    int index;
    private Drawable drawableUp;
    private Drawable drawableDown;
    /**
     * Field-display selection returned by the query-condition screen; it is stored from that
     * screen's result and sent back to it as an extra on the next visit.
     */
    private Serializable showList;
    private EasyPopup mMenuPop;  //搜索框右侧 分类菜单
    /**
     * Index of the chosen entry in the search-type popup (0 all, 1 goods, 2 barcode, 3 mnemonic);
     * getList turns it into the SPCXLX condition.
     */
    private int searchType = 0;
    /**
     * Holds the condition JSON and the date range from the query-condition screen;
     * GetJsonDataUtil.initConditions fills in defaults before the first load.
     */
    private AppConditionEntity appConditions;
    /**
     * Picture filter returned by the query-condition screen; it is sent back to that screen and
     * also sent as SPTP by getList.
     */
    private String photo = "";
    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> displayList = new ArrayList<>();
    /**
     * Sort field name and direction ("1" or "0") set by checkMenu and sent as Pxname and SX; both
     * stay empty until the floating menu is used.
     */
    private String conditionKey = "", conditionValue = "";
    /**
     * Row whose photo button was tapped last. onItemChildClick sets it, and the camera path and
     * imageUpLoad15 read it later, after the activity result arrives.
     */
    private GoodsInfoEntity.EntitiesDTO dto;
    /**
     * Target file for the system camera, with its content URI below; both are kept in fields
     * because the capture result in onActivityResult does not carry the file.
     */
    private File photoFile;
    private Uri photoUri;
    /**
     * Request code for the system camera. The query-condition screen is also started with 100, so
     * onActivityResult tells them apart by result code: 200 for conditions, RESULT_OK for the
     * camera.
     */
    private static final int REQUEST_CAMERA = 100;
    /**
     * List index of the row held in dto; imageUpLoad15 uses it to update that row.
     */
    private int position;
    private static final int REQUEST_CAMERA_PERMISSION = 100;
    /**
     * Extra gap in pixels between floating-menu buttons, added into the slide offsets.
     */
    int buttonSpacing = ConvertUtils.dp2px(6);
    /**
     * Search text actually sent to the server. It changes only on submit, scan or clear, not on
     * each keystroke.
     */
    String keyword = "";

    @Override
    public void showDispalyNames(List<DisplayNameEntity> displayNames) {

    }

    /**
     * Setup order matters here. The permission extra must be read before initRecyclerView, because
     * the adapter is built with displayList and buttonPermission; without the extra, displayList
     * stays empty and buttonPermission stays null. Conditions get their defaults before the first
     * onRefresh so that getList has a JSON to start from.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("商品上图");
        initMorePopup();
        Serializable permissionSerializable = getIntent().getSerializableExtra("permission");
        if (null != permissionSerializable) {
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) permissionSerializable;
            displayList = permission.getFieldPermission();
            buttonPermission = permission.getButtonPermissions();
        }
        appConditions = new AppConditionEntity();
        GetJsonDataUtil.initConditions(appConditions);
        initRecyclerView();
        // The keyboard's search action commits the typed text to keyword and reloads from page 1.
        // Other actions return false so their default handling still runs.
        edtText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = edtText.getText().toString();
                    onRefresh(refreshLayout);
                    return true;
                }
                return false;
            }
        });


        // First load of page 1, made before the floating menu exists, so it has no sort fields.
        onRefresh(refreshLayout);
        // Arrow icons that checkMenu uses to show the sort direction; they are needed only once
        // the floating menu is tapped, which happens after this point.
        drawableUp = getResources().getDrawable(R.drawable.img_up);
        drawableDown = getResources().getDrawable(R.drawable.img_down);

        //悬浮框
        createFloat();
    }

    /**
     * Shows a floating menu docked at the end edge, centred vertically with a 300 y offset, and
     * tagged with FLOAT_TAG so onDestroy can remove it. initMenuSort wires the two text views from
     * the inflated layout.
     */
    private void createFloat() {
        LogUtils.i("创建悬浮菜单");
        EasyFloat.with(this)
                .setTag(FLOAT_TAG).setSidePattern(SidePattern.RESULT_HORIZONTAL).setGravity(Gravity.END | Gravity.CENTER_VERTICAL, 0, 300)
                .setLayout(R.layout.layout_float_query_above, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        TextView tvMenuQmqk = view.findViewById(R.id.tv_menu_qmqk);
                        TextView tvMenuBase = view.findViewById(R.id.tv_menu_base);

                        initMenuSort(tvMenuBase, tvMenuQmqk);
                    }
                }).show();
    }

    /**
     * Adds the views to viewList with the toggle first, then wires taps: the toggle expands or
     * collapses the option, and the option flips the sort direction and applies it through
     * checkMenu.
     */
    private void initMenuSort(TextView tvMenuBase, TextView tvMenuQmqk) {
        viewList.add(tvMenuBase);
        viewList.add(tvMenuQmqk);


        tvMenuBase.setOnClickListener(view -> {
            if (isExpanded) {
                goneButtons();
            } else {
                visibleButtons();
            }
            // The flag is flipped after the animation starts, so a true value before the tap means
            // the options are currently showing.
            isExpanded = !isExpanded;
        });

        tvMenuQmqk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flip first so that checkMenu sees the new direction.
                isQmqk = !isQmqk;
                checkMenu("ssrq", view, isQmqk, tvMenuBase);
            }
        });

    }

    /**
     * Builds the search-type dropdown. Choosing row n sets searchType to n, shows that label next
     * to the box and swaps the hint, but the list does not reload until the next search.
     */
    private void initMorePopup() {

        List<String> eventList = new ArrayList<>();
        eventList.add("全部");
        eventList.add("商品");
        eventList.add("条码");
        eventList.add("助记符");

        mMenuPop = EasyPopup.create()
                .setContentView(GoodsAboveActivity.this, R.layout.layout_doc_event_search)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();

        RecyclerView rvEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        rvEvent.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<String, BaseViewHolder> eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, eventList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                // Hide the divider only under the last row.
                helper.setGone(R.id.view_event_line, getItemPosition(item) == eventList.size() - 1);
            }
        };
        rvEvent.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                // The row index is used directly as the search type, so the order of eventList
                // must match the branches in getList.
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
     * Besides setting up the list, this toggles the clear icon as text changes and registers the
     * activity as the refresh, load-more and item-button listener.
     */
    private void initRecyclerView() {

        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button shows only while the box has text.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    ivSearchCancel.setVisibility(View.VISIBLE);
                } else {
                    ivSearchCancel.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        //商品列表
        LinearLayoutManager myLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(myLinearLayoutManager);
        // The adapter gets the permission lists read in initViewsAndEvents, so they must be set
        // before this call.
        adapter = new GoodsAboveAdapter(list, displayList, buttonPermission);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public GoodsAbovePresenter initPresenter() {
        return new GoodsAbovePresenter();
    }

    @Override
    public void showToast(String toast) {
        baseShowToast(toast);
    }

    @Override
    public void showLoading(String title) {
        baseShowLoading(title);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }


    /**
     * The option is tapped while the menu is open, so flipping isExpanded first normally leaves it
     * false. The menu then collapses, the sort key and direction are stored, the toggle takes the
     * option's label, and the list reloads. If this runs while the menu is closed, the flip only
     * marks it open. Example: the first tap makes isQmqk false, so conditionValue becomes "0", the
     * option shows the down arrow and the toggle shows the up arrow.
     */
    private void checkMenu(String key, View view, boolean flag, TextView tvMenuBase) {
        //更改悬浮菜单的排序字段 和 降升序
        isExpanded = !isExpanded;
        if (!isExpanded) {
            goneButtons();
            conditionKey = key;
            if (flag) {
                conditionValue = "1";
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);
                tvMenuBase.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
            } else {
                conditionValue = "0";
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
                tvMenuBase.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);
            }
            tvMenuBase.setText(((TextView) view).getText().toString());
            onRefresh(refreshLayout);
        }

    }

    /**
     * Slides each option from its open offset back to 0 and fades it out; index 0, the toggle, is
     * skipped. For i = 1 the start is dp2px(35) + buttonSpacing, the same point where
     * visibleButtons ends.
     */
    private void goneButtons() {
        for (int i = 1; i < viewList.size(); i++) {
            View view = viewList.get(i);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", ConvertUtils.dp2px(35) * i + buttonSpacing, 0);
            translationY.setDuration(300);
            translationY.setStartDelay(100);
            translationY.setInterpolator(new DecelerateInterpolator());

            ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
            alpha.setDuration(300);
            alpha.setStartDelay(100);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(translationY, alpha);
            animatorSet.start();
        }
    }

    private void visibleButtons() {
        for (int i = 1; i < viewList.size(); i++) {
            View view = viewList.get(i);
            // Option i ends (35dp + 6dp) × i below the toggle, so the options stack one button
            // height plus a gap apart, each fading in over 300 ms after a 100 ms delay.
            ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0, (ConvertUtils.dp2px(35) + buttonSpacing) * i);
            translationY.setDuration(300);
            translationY.setStartDelay(100);
            translationY.setInterpolator(new DecelerateInterpolator());

            ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            alpha.setDuration(300);
            alpha.setStartDelay(100);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(translationY, alpha);
            animatorSet.start();
        }
    }


    /**
     * One handler for the search, clear, query-condition, scan and search-type buttons, dispatched
     * by view id.
     */
    @OnClick({R.id.iv_search_btn, R.id.iv_search_cancel, R.id.tv_queryconditions, R.id.tv_scan, R.id.tv_search_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_btn:
                // Search commits the text, reloads page 1 and hides the keyboard.
                keyword = edtText.getText().toString();
                onRefresh(refreshLayout);
                CommonUtils.hideSoftInputMethod(this);
                break;

            case R.id.iv_search_cancel:
                // Clearing empties both the box and keyword, but the loaded list stays as it is
                // until the next search.
                edtText.setText("");
                keyword = "";
                break;
            case R.id.tv_queryconditions:
                // The condition screen gets the current conditions, field selection and picture
                // filter; onActivityResult handles its answer when it returns result code 200 for
                // request 100.
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                intent.putExtra("type", "MSA14");
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList", showList);
                intent.putExtra("photo", photo);
                startActivityForResult(intent, 100);
                break;

            case R.id.tv_scan:
                // Without camera permission, an explanation popup is shown first, and confirming
                // it opens the scanner; with permission, the scanner opens directly.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
                    popup.setYesOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startScan(CamActivity.class, "扫描条形码");
                            popup.dismiss();
                        }
                    });
                    popup.show();
                } else {
                    startScan(CamActivity.class, "扫描条形码");
                }
                break;

            case R.id.tv_search_more:
                // Drops the type menu under the button, shifted 12dp to the right.
                mMenuPop.showAsDropDown(view, ConvertUtils.dp2px(12), 0);
                break;
            default:
                break;
        }

    }

    private void analysisTm(String tm) {
        //查询商品信息，获取商品代码
        JSONArray rightNow = new JSONArray();
        JSONObject shopObject = new JSONObject();
        shopObject.put("sptm", tm);
        shopObject.put("sl", 1);
        shopObject.put("syfs", "sm");
        rightNow.add(shopObject);

        CgrkModel model = new CgrkModel();
        model.getGoodPriceList(rightNow.toJSONString(), "", "", "0", "", "", "", "", "", "", "")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity model) {
                        if (null != model) {
                            if (model.getStatus() == 1 && null != model.getData() && model.getData().size() > 0) {
                                keyword = model.getData().get(0).getSpdm();
                            } else {
                                ToastUtils.showShort(model.getMessage());
                                keyword = searchType == 0 ? tm : "";
                            }
                            edtText.setText(keyword);
                            onRefresh(refreshLayout);

                        }

                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        ToastUtils.showShort("此商品（" + code + "）,没有对应商品信息");
                        keyword = searchType == 0 ? tm : "";
                        edtText.setText(keyword);
                        onRefresh(refreshLayout);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Opens the scanner for a single code (not continuous) with custom enter and exit animations;
     * the result comes back under REQUEST_CODE_SCAN.
     */
    private void startScan(Class<?> clazz, String title) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(GoodsAboveActivity.this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, clazz);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, false);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN, options.toBundle());
    }

    /**
     * Ends both the refresh and load-more indicators as successful.
     */
    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Ends both indicators flagged as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Locks load-more so no further pages are requested; resetDataNo undoes this on the next
        // refresh.
        this.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        this.refreshLayout.resetNoMoreData();
    }

    /**
     * Pages are numbered from 1. A null result, or a page number past getPageCount, means no data:
     * on page 1 this shows the empty view, and on later pages it locks load-more. Otherwise the
     * page is appended and index advances. Example: with getPageCount 3, pages 1 to 3 leave index
     * at 4; the next load-more asks for page 4, and 4 > 3 ends paging.
     */
    @Override
    public void showGoodsInfoList(GoodsInfoEntity model) {
        if (model == null || (index > model.getPageCount())) {
            if (index == 1) {
                //没有数据的情况
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            index++;
            adapter.addData(model.getEntities());
        }
    }

    /**
     * 1002 selects the no-network view and marks the indicators failed. Any other code, such as
     * 1001 from showGoodsInfoList, selects the plain empty view.
     */
    @Override
    public void showErrorType(int type) {
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    /**
     * Load-more fetches the page held in index without resetting anything.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    //拉去商品列表
    public void getList() {

        // Starts from the saved condition JSON, or from an empty object when parsing gives null,
        // then adds the search type, keyword, sort and picture filter on top. Example: searchType
        // 2 with keyword "690" gives SPCXLX "tm" and KeyWords "690".
        JSONObject jsonObject = JSONObject.parseObject(appConditions.getConditions());
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        if (searchType == 1) {
            jsonObject.put("SPCXLX", "sp");
        } else if (searchType == 2) {
            jsonObject.put("SPCXLX", "tm");
        } else if (searchType == 3) {
            jsonObject.put("SPCXLX", "zjf");
        } else {
            jsonObject.put("SPCXLX", "");
        }
        jsonObject.put("KeyWords", keyword);
        jsonObject.put("Pxname", conditionKey);
        jsonObject.put("SX", conditionValue);

        // A null photo from the condition screen is sent as an empty string.
        jsonObject.put("SPTP", photo != null ? photo : "");
        LogUtils.i("商品上图条件====" + jsonObject.toJSONString());
        // Page size is 10, and keyword is passed both inside the JSON and as its own argument.
        mPresenter.showGoodsInfoList("TODAY", "", "", index, 10, jsonObject.toJSONString(), keyword);
    }

    /**
     * Every new search goes through here: page 1, load-more unlocked, list emptied, then fetched.
     * The loading dialog is shown for pull-to-refresh as well.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }


    /**
     * Empties the list the adapter was built with and redraws; the null check allows a call before
     * the adapter exists.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 检查并请求相机和相册权限。
     * 如果权限未被授予，则请求权限。
     * 如果所有权限均已授予，则调用 startCamera 方法。
     */
    private void checkPermissionsAndOpenCamera() {
        // 创建一个列表来存放未授予的权限
        List<String> permissionsToRequest = new ArrayList<>();

        // 检查相机权限是否已被授予
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 如果未被授予，则添加到权限请求列表中
            permissionsToRequest.add(Manifest.permission.CAMERA);
        }

        // 检查 Android 版本是否在 Tiramisu (API 级别 33) 或更高版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 检查读取图片权限是否已被授予
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                // 如果未被授予，则添加到权限请求列表中
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
        } else {
            // 对于较旧的 Android 版本，检查外部存储读取权限是否已被授予
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 如果未被授予，则添加到权限请求列表中
                permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        // 如果权限请求列表不为空，则请求这些权限
        if (!permissionsToRequest.isEmpty()) {
            // Missing permissions are only requested here; when a request is made, the camera is
            // not opened in this call.
            ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[0]), REQUEST_CAMERA_PERMISSION);
        } else {
            // 所有权限均已授予，调用 startCamera 方法
            startCamera(position, dto);
        }
    }

    /**
     * Stores the tapped row and its index in fields before branching, because the camera and
     * permission callbacks run later and read them from there. Both photo buttons refuse to run
     * while the row is in delete mode.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        dto = (GoodsInfoEntity.EntitiesDTO) adapter.getData().get(position);
        this.position = position;
        switch (view.getId()) {
            case R.id.img_delete:
                GoodsInfoEntity.EntitiesDTO data = (GoodsInfoEntity.EntitiesDTO) adapter.getData().get(position);
                // Toggles delete mode on the row and flips each image's flag one by one, then
                // redraws only that row.
                data.setDeleteStatus(!data.isDeleteStatus());
                if (null != data.getImages() && data.getImages().size() > 0) {
                    for (int i = 0; i < data.getImages().size(); i++) {
                        data.getImages().get(i).setDeleteStatue(!data.getImages().get(i).isDeleteStatue());
                    }
                }
                adapter.notifyItemChanged(position);

                break;
            case R.id.tv_tack_picture:
                if (dto.isDeleteStatus()) {
                    ToastUtils.showShort("请先取消删除模式");
                    return;
                }

                // Android 14 and later use the platform permission request and the system camera;
                // older versions use PermissionX and the picture selector's camera.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Android 14 或新版本
                    LogUtils.i("android 14 获取权限");
                    checkPermissionsAndOpenCamera();

                } else if (PermissionChecker.isCheckReadStorage(SelectMimeType.ofImage(), this) && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                    // Read-storage and camera are both already granted, so the request goes ahead
                    // without an explanation popup.
                    getPermission(position, dto);
                } else {
                    // Otherwise an explanation is shown first, and the request starts only after
                    // the user confirms.
                    PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行拍照上传图片，允许后才能使用拍照功能，否则无法使用?"));
                    popup.setYesOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPermission(position, dto);
                            popup.dismiss();
                        }
                    });
                    popup.show();
                }

                break;
            case R.id.tv_select_picture:
                if (dto.isDeleteStatus()) {
                    ToastUtils.showShort("请先取消删除模式");
                    return;
                }
                // The gallery needs only read-storage; without it, an explanation popup comes
                // before doGallery.
                if (!PermissionChecker.isCheckReadStorage(SelectMimeType.ofImage(), this)) {

                    PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "文件读写权限说明", "使用相册选择图片功能，进行图片上传，允许后才能使用图片选择和上次功能，否则无法使用?"));
                    popup.setYesOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doGallery(position, dto);
                            popup.dismiss();
                        }
                    });
                    popup.show();
                } else {
                    doGallery(position, dto);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 启动相机应用程序或执行与摄影相关的操作。
     * 此方法根据不同的 Android 版本进行不同的操作。
     *
     * @param position 项目列表或数据集中的位置
     * @param dto 数据传输对象，包含与项目相关的信息
     */
    private void startCamera(int position, GoodsInfoEntity.EntitiesDTO dto) {
        // 检查 Android 版本是否在 UPSIDE_DOWN_CAKE 或更高版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // 记录日志并调用 launchCamera 方法
            LogUtils.i("startCamera=== launchCamera()");
            launchCamera();
        } else {
            // 如果版本低于 UPSIDE_DOWN_CAKE，则记录日志并调用 doCamera 方法
            doCamera(position, dto);
            LogUtils.i("startCamera=== doCamera(position, dto)");
        }
    }

    /**
     * Asks through PermissionX for the camera, plus write-storage below Android 13, and shows a
     * toast when a reason has to be explained. If all are granted it goes to startCamera; any
     * denial calls this method again, which issues a new request with the same row and position.
     */
    private void getPermission(int position, GoodsInfoEntity.EntitiesDTO dto) {
        PermissionX.init(this)
                .permissions(
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                ? new String[]{Manifest.permission.CAMERA}
                                : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                )
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope explainScope, @NonNull List<String> deniedList) {
                        ToastUtils.showShort("您已拒绝授权,暂时无法使用此功能,请到设置页开启权限后使用此功能");
                    }

                }).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean grantedAll, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (grantedAll) {
                            LogUtils.i("已授权");
                            startCamera(position, dto);

                        } else {
                            getPermission(position, dto);
                        }

                    }
                });
    }

    /**
     * Opens the picker for at most three images, with no camera tile, sends edits through the crop
     * interceptor, and compresses with Luban, skipping files under 100 KB. A compression error
     * reports null for that source. The chosen list goes to imageUpLoad for the row captured at
     * tap time.
     */
    private void doGallery(int position, GoodsInfoEntity.EntitiesDTO dto) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(3)
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setEditMediaInterceptListener(getCustomEditMediaEvent())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    // Maps each source to its compressed file path so the selector
                                    // can fill in the compress path, which imageUpLoad prefers.
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        LogUtils.json(result);
                        imageUpLoad(result, position, dto);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 自定义裁剪、截图、美化效果实现
     */
    private OnMediaEditInterceptListener getCustomEditMediaEvent() {
        // Crop output goes to the sandbox folder, using the options from buildOptions.
        return new MeOnMediaEditInterceptListener(getSandboxPath(), buildOptions());
    }

    /**
     * UCrop.Options
     */
    private static UCrop.Options buildOptions() {
        // Free-form crop with the frame and grid shown, a rectangular dimmed layer, and zoom up to
        // 100×.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(-1, -1);
        options.isCropDragSmoothToCenter(false);
        options.setMaxScaleMultiplier(100);
        return options;
    }

    /**
     * 裁剪输出沙盒路径
     */
    private String getSandboxPath() {
        // Creates the Sandbox folder in app-specific external storage when it is missing; the
        // trailing separator lets callers append a file name directly.
        File externalFilesDir = getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * Takes one photo with the picture selector's camera, run as a foreground service, applies the
     * same Luban compression as doGallery, and uploads the result through imageUpLoad.
     */
    private void doCamera(int position, GoodsInfoEntity.EntitiesDTO dto) {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .isCameraForegroundService(true)
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        imageUpLoad(result, position, dto);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void deleteSuccess(Object obj, int position, int imagePosition) {
        // Runs after a server delete. Here position is the image index and imagePosition is the
        // row index. The row's image list is rebuilt without that entry and the whole list is
        // redrawn. Example: images [a, b, c] with position 1 become [a, c]. A position outside the
        // list removes nothing.
        List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> images = adapter.getData().get(imagePosition).getImages();
        List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> newImages = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (position != i) {
                newImages.add(images.get(i));
            }
        }
        GoodsInfoEntity.EntitiesDTO dto = adapter.getData().get(imagePosition);
        dto.setImages(newImages);
        adapter.getData().set(imagePosition, dto);
        adapter.notifyDataSetChanged();

    }

    /**
     * 商品图片删除
     */
    public void deleteImg(int position, int imagePosition, GoodsInfoEntity.EntitiesDTO.ImagesDTO imagesDTO) {
        // Passes the image to the presenter with imagePosition before position.
        mPresenter.deleteImg(imagesDTO, imagePosition, position);
    }

    /**
     * 上传商品图片
     */
    public void imageUpLoad(ArrayList<LocalMedia> localMediaList, int postion, GoodsInfoEntity.EntitiesDTO dto) {

        // The loading dialog stays up until the request fails or a response arrives.
        baseShowLoading("图片上传中……");
        MediaType mediaType = MediaType.parse("image/png");

        //日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.HEADERS;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Logs headers only, never bodies, and redacts the token header so it does not appear in
        // the log.
        loggingInterceptor.setLevel(level);
        //不在日志中输出认证令牌
        loggingInterceptor.redactHeader("Authorization");
        // A new client is built for each upload, with 360-second timeouts for connect, write and
        // read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(360, TimeUnit.SECONDS)
                .writeTimeout(360, TimeUnit.SECONDS)
                .readTimeout(360, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //注意：此处files要和WebApi接收的字段相同
        for (int i = 0; i < localMediaList.size(); i++) {
            LocalMedia localMedia = localMediaList.get(i);
            if (localMedia != null) {
                String path;
                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                    path = localMedia.getCompressPath();
                } else if (!TextUtils.isEmpty(localMedia.getCutPath())) {
                    path = localMedia.getCutPath();
                } else if (!TextUtils.isEmpty(localMedia.getPath())) {
                    if (localMedia.getPath().startsWith("content:")) {
                        path = PictureFileUtils.getPath(this, Uri.parse(localMedia.getPath()));
                    } else {
                        path = localMedia.getRealPath();
                    }
                } else {
                    path = localMedia.getRealPath();
                }
                LogUtils.i(path);
                File newFile = new File(path);
                // Every part is labelled image/png, whatever format the file actually has.
                builder.addFormDataPart("Files", newFile.getName(), RequestBody.create(mediaType, newFile));
                LogUtils.i(newFile.getName() + "====" + dto.getSpdm());
            }
        }
        // The row's goods code and the fixed group values are sent along with the files.
        builder.addFormDataPart("GoodsCode", dto.getSpdm());
        builder.addFormDataPart("GroupTypeCode", "1");
        builder.addFormDataPart("GroupCode", "NotGrouped");

        MultipartBody requestBody = builder.build();

        // Authorization carries the stored token and x-tenant-id carries the tenant; both come
        // from UserManager.
        Request request = new Request.Builder()
                .url(ApiConstants.getBaseUrl() + "api/app/reportCenter/app_UploadGoodsPicture")
                .post(requestBody).addHeader("Authorization", UserManager.getUserToken())
                .addHeader("x-tenant-id", UserManager.getUserxTenantId())
                .build();

        Timber.i(UserManager.getUserxTenantId());
        // OkHttp runs these callbacks off the main thread, so UI work is posted with
        // runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        baseHideLoading();
                        showToast("上传失败，请检查");
                        XDLogUtils.d(e.toString());
                    }
                });
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                baseHideLoading();
                // The body is parsed on the network thread; only the UI update is posted.
                final UploadImgEntity codeEntity = parseUploadResponse(response);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A missing parse result or a missing image list counts as failure.
                        // Otherwise the row's images are replaced with the server's list, at the
                        // index passed in as postion.
                        if (codeEntity == null || codeEntity.getEntity() == null) {
                            showToast("上传失败，请检查");
                            return;
                        }
                        adapter.getData().get(postion).setImages(codeEntity.getEntity());
                        adapter.notifyItemChanged(postion);
                    }
                });
            }
        });
    }

    /**
     * Returns null for a non-2xx status, a missing body or malformed JSON. Reading the body
     * consumes it, so this runs once per response. An IOException while reading propagates to the
     * caller.
     */
    private UploadImgEntity parseUploadResponse(Response response) throws IOException {
        if (!response.isSuccessful() || response.body() == null) {
            return null;
        }
        try {
            return JSON.parseObject(response.body().string(), UploadImgEntity.class);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 启动相机应用程序以拍照并将照片保存到文件中。
     * 此方法创建目标文件并设置相机意图。
     */
    private void launchCamera() {
        // 创建用于捕获图像的意图
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 添加标志以授予对意图组件的临时访问权限
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // 创建文件来存储捕获的图像
        photoFile = createImageFile();

        // 从文件创建 URI
        photoUri = FileProvider.getUriForFile(this, getPackageName()+".fileProvider", photoFile);

        // 将 URI 添加到意图中
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        // 启动带有相机意图的活动以进行结果
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    /**
     * 用于存储拍摄照片的文件
     */
    private File createImageFile() {
        // 创建用于存储拍摄照片的文件名和目录
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The name uses a timestamp with one-second resolution. No file is created here; the
        // camera app writes it through the URI.
        String imageFileName = "JPEG_" + timeStamp + ".jpg";

        // 获取与外部存储图片目录相关联的目录
        File storageDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // 在存储目录中创建一个新的图像文件
        return new File(storageDirectory, imageFileName);
    }

    /**
     * 上传图片，Android 14 及以上用相机拍照，得到的是一个文件，而不是ArrayList<LocalMedia>
     * @param file 压缩后的照片文件
     */
    public void imageUpLoad15(File file) {

        // Needs a tapped row, and without one it returns with no upload. Unlike imageUpLoad, it
        // sends a single file and updates the row at the position field.
        if(dto==null){
            return;
        }
        // 显示上传进度的基本加载方法
        baseShowLoading("图片上传中……");

        // 创建媒体类型对象以指定正在上传的文件类型
        MediaType mediaType = MediaType.parse("image/png");

        // 使用所需的日志记录级别创建 HttpLoggingInterceptor
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.HEADERS;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(logLevel);
        // 不在日志中输出认证令牌
        loggingInterceptor.redactHeader("Authorization");

        // 配置 OkHttpClient，包括超时和日志机制
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(360, TimeUnit.SECONDS)
                .writeTimeout(360, TimeUnit.SECONDS)
                .readTimeout(360, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();

        // 构建一个多部分请求以上传文件
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // 使用 WebApi 期望的字段将文件添加到请求中
        multipartBuilder.addFormDataPart("Files", file.getName(), RequestBody.create(mediaType, file));

        // 将其他表单数据添加到请求中
        multipartBuilder.addFormDataPart("GoodsCode", dto.getSpdm());
        multipartBuilder.addFormDataPart("GroupTypeCode", "1");
        multipartBuilder.addFormDataPart("GroupCode", "NotGrouped");

        // 从多部分生成器构建 MultipartBody
        MultipartBody requestBody = multipartBuilder.build();

        // 创建一个 POST 请求对象，包括身份验证和租户 ID 的标头
        Request request = new Request.Builder()
                .url(ApiConstants.getBaseUrl()+"api/app/reportCenter/app_UploadGoodsPicture")
                .post(requestBody)
                .addHeader("Authorization", UserManager.getUserToken())
                .addHeader("x-tenant-id", UserManager.getUserxTenantId())
                .build();

        // 记录与 API 调用相关的租户 ID
        Timber.i(UserManager.getUserxTenantId());

        // 将请求排队并添加回调以处理响应
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // 在 UI 线程上运行的代码来处理请求失败的情况
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        baseHideLoading();
                        showToast("上传失败，请检查");
                        XDLogUtils.d(e.toString());
                    }
                });
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // 上传后隐藏加载指示器
                baseHideLoading();

                // 将响应主体解析为 UploadImgEntity 对象
                final UploadImgEntity codeEntity = parseUploadResponse(response);

                // 在 UI 线程上运行的代码来更新 UI
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (codeEntity == null || codeEntity.getEntity() == null) {
                            showToast("上传失败，请检查");
                            return;
                        }
                        // 使用上传的图片更新数据集中的相关项目
                        adapter.getData().get(position).setImages(codeEntity.getEntity());

                        // 通知已更改适配器以刷新视图
                        adapter.notifyItemChanged(position);
                    }
                });
            }
        });

    }

    /**
     * 处理返回活动的结果，根据请求代码进行不同的处理。
     *
     * @param requestCode 请求的整数代码。
     * @param resultCode  指示结果的整数代码。
     * @param data        返回的数据意图。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("========");

        // 扫描成功并且数据不为空
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && null != data) {
            // 处理扫描结果
            keyword = CameraScan.parseScanResult(data);
            CommonUtils.hideSoftInputMethod(this);
            edtText.setText(keyword);

            // Moves the cursor to the end of the scanned text; this is skipped when the text is
            // empty.
            if(!TextUtils.isEmpty(keyword)){
                edtText.setSelection(keyword.length());
            }
            onRefresh(refreshLayout);

        } else if (requestCode == 100 && resultCode == 200) {
            // 处理查询条件页面返回的结果
            String conditions = data.getStringExtra("conditions");
            // Result from the condition screen: the conditions, date range, date type, picture
            // filter and field selection are stored, then the list reloads from page 1.
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            photo = data.getStringExtra("photo");
            showList = data.getSerializableExtra("showList");
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            onRefresh(refreshLayout);
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {

            // Only a capture started by launchCamera sets photoFile. It is compressed, skipping
            // files under 100 KB, and the compressed file is passed to imageUpLoad15 for the row
            // saved at tap time.
            if (photoFile != null) {
                // 处理拍照结果，压缩后上传
                LogUtils.i("======" + photoUri);

                Luban.with(this)
                        .load(photoFile)
                        .ignoreBy(100)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(int index,File fil) {
                                imageUpLoad15(fil);
                            }

                            @Override
                            public void onError(int index,Throwable e) {
                            }
                        }).launch();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the floating menu created in createFloat, found by FLOAT_TAG.
        EasyFloat.dismiss(FLOAT_TAG);
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base activity for this screen.
        return R.layout.activity_inventory_query_goods_list_upload;
    }

}
