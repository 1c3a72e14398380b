/*
 * Shows and edits the line items of a custom document inside AddCustomDocmentActivity, as group
 * rows keyed by spdm that each hold a list of sku rows. Rows arrive by three paths: paged loading
 * through getCustomDetailSku into setBottomDetail, scanned codes priced by getGoodPriceList into
 * showGoodsPriceList, and picker results read from the local GoodsDetailBean store into
 * showGoodsPriceList2. All paths share the adapter's group list, the flat sku list mList, the two
 * delete lists and the running totals, and each path updates them by hand. After most edits
 * autoUpdata sends the current groups plus the deletions through customDocUpdateSku.
 * initViewsAndEvents must have run before startAdd, which sets djbh and then starts a scan or the
 * goods picker.
 */
package com.galronex.f8laike.view.fragment.purchase;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyvotor.library.base.XDBaseFragment;
import cn.cyvotor.library.utils.XDUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.ICustomDocmentContract;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.WholesaleEditPrice2PopuWindown;
import com.galronex.f8laike.databinding.HeaderCustomAdd2Binding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.CustomAddEvent;
import com.galronex.f8laike.entity.DisplayNameEntity;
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
import com.galronex.f8laike.entity.bean.DocumentMainBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.channel.ChannelListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.CustomDocmentModel;
import com.galronex.f8laike.presenter.CustomDocmentPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;
import com.galronex.f8laike.view.activity.purchase.custom.AddCustomDocmentActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeCustomActivity;
import com.galronex.f8laike.view.adapter.purchase.WholesaleMainAdapter;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

/**
 * 货品选择页面--商品列表
 * A simple {@link Fragment} subclass.
 * Use the {@link CustomDocSkuItemFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CustomDocSkuItemFragment extends XDBaseFragment<ICustomDocmentContract.View, CustomDocmentPresenter> implements ICustomDocmentContract.View, OnLoadMoreListener, OnRefreshListener, OnItemChildClickListener {
    /**
     * Read from the "type" argument. 0 hides the edit area, sets adapter show type 0, blocks the
     * edit popups and loads with "1"; 1 skips server loading; any other value loads with "0". Only
     * 1 and 2 record deleted groups.
     */
    private int viewType;//0查看  1创建  2编辑
    private HeaderCustomAdd2Binding headerBinding;
    /**
     * Backed by the list field below; new goods are inserted at the top and loaded pages are
     * appended at the end.
     */
    private WholesaleMainAdapter adapter;//明细
    /**
     * Every sku row of every group, kept flat. Duplicate checks, mibh numbering and popup prefill
     * read it, so each path that adds or removes a sku in a group also adds or removes it here.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();//非继承下的明细
    //缓存选择的商品
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    //子listview
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list= new ArrayList<>();
    /**
     * Skus that were loaded rather than created locally and were then deselected in the bottom
     * popup. They are kept here so the update payload can still report them after they leave
     * mList.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Filled by the delete icon only when viewType is 1 or 2, and passed to
     * DataManageUtils.getDetail together with deleteList.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();//删除整个商品明细模块
    private String fmid = "";
    private ActivityResultLauncher<Intent> launcher;
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    /**
     * codes, goodMap, total, skuNum and currCode are reset together in beforeStart when a
     * continuous scan starts.
     */
    private List<String> codes = new ArrayList<>();
    private HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();//非继承状态下扫描的集合
    /**
     * Loaded once in initViewsAndEvents and played only as the error beep in showGoodsPriceList.
     */
    private SoundPool soundPool;
    /**
     * Per-sku state tags. getJsonObject maps them onto update_status and leaves STATE_UN rows out
     * of the payload.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    private int total = 0;//扫码商品总数量
    private int skuNum = 0;//扫码sku总数量
    private String currCode = "";//最新一个扫描商品编码

    /**
     * Empty until the DJBH argument or startAdd sets it. getList does nothing while it is empty,
     * but autoUpdata stops only when it is null.
     */
    private String djbh = "";

    /**
     * Packs the arguments into a Bundle, but initViewsAndEvents reads back only type, fmidMain and
     * DJBH. The Serializable casts throw if a non-null list passed in is not Serializable at
     * runtime.
     */
    public static Fragment newInstance(List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> showData, List<Map<String, Object>> value, int type, String fmidMain, String djbh) {
        Fragment fragment = new CustomDocSkuItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("showData", (Serializable) showData);
        args.putSerializable("value", (Serializable) value);
        args.putInt("type", type);
        args.putString("fmidMain", fmidMain);
        args.putString(Constants.DJBH, djbh);
        fragment.setArguments(args);
        return fragment;
    }

    private AddCustomDocmentActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AddCustomDocmentActivity, or this cast throws. The fragment takes
        // zk, the refresh layout and the layout-manager context from it.
        activity = (AddCustomDocmentActivity) context;
    }

    @Override
    public void initViewsAndEvents() {
        // The launcher is registered first because registerForActivityResult has to be called
        // before the fragment reaches STARTED; scanning and the goods picker both reuse it later.
        initLauncher();
        Bundle bundle = getArguments();
        // Ten streams on the system audio stream. The sample loaded here is the one played when a
        // priced scan comes back empty.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(getActivity(), R.raw.music, 1);
        // Without arguments, the RecyclerView, adapter and header are not set up, so arguments are
        // required before any code touches adapter or headerBinding. getList still runs, but it
        // returns at once because djbh is empty.
        if (bundle != null) {
            viewType = bundle.getInt("type");
            fmid = bundle.getString("fmidMain");
            djbh = bundle.getString(Constants.DJBH);
            LogUtils.i("djbh========" + djbh);
            initRecyclerView();
        }
        getList();
    }

    /**
     * Page number for getCustomDetailSku. It starts at 1 and is set by loadDataMore, and
     * setBottomDetail ends paging once it passes the total page count.
     */
    private int index = 1;

    private void getList() {
        // Nothing is loaded for viewType 1 or without djbh. The page is sent as a string with size
        // "20"; for example, index 3 goes out as "3".
        if (viewType == 1 || TextUtils.isEmpty(djbh)) return;
        mPresenter.getCustomDetailSku(index + "", "20", djbh, viewType == 0 ? "1" : "0", fmid);
    }


    private void addHeaderView() {
        // The old header is removed first, so repeated calls do not stack headers. The new binding
        // replaces headerBinding, which the totals code writes to.
        adapter.removeAllHeaderView();
        headerBinding = HeaderCustomAdd2Binding.inflate(getLayoutInflater());
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
        }
        // The header buttons post CustomAddEvent 1, 2 or 3 on EventBus instead of acting directly.
        // These are the same numbers that startAdd accepts as index.
        headerBinding.llScan.setOnClickListener(v -> {
            EventBus.getDefault().post(new CustomAddEvent(1));
        });
        headerBinding.llScanMore.setOnClickListener(v -> {
            EventBus.getDefault().post(new CustomAddEvent(2));
        });
        headerBinding.llAddGoods.setOnClickListener(v -> {
            EventBus.getDefault().post(new CustomAddEvent(3));
        });
        headerBinding.llGoodsSwitch.setOnClickListener(v -> {
            switchAllGoods();

        });
        adapter.addHeaderView(headerBinding.getRoot());
    }

    private boolean isShowDetail = false;

    /**
     * One flag drives every group. Toggling sets every row's switch to the same value, which
     * overrides rows opened one by one, and new rows take the current flag when they are created.
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean datum : data) {
            datum.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    private void prepareScan(boolean isHandScan) {
        //非红外设备需先取得相机权限
        if (!XDUtils.isInfraredDevice() && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown permissionPopuWindown = (PermissionPopuWindown) new XPopup.Builder(getActivity()).asCustom(new PermissionPopuWindown(getActivity(), "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));

            permissionPopuWindown.setYesOnClickListener(view1 -> {
                beforeStart(isHandScan);
                permissionPopuWindown.dismiss();
            });

            permissionPopuWindown.show();

        } else {
            beforeStart(isHandScan);

        }
    }

    private void beforeStart(boolean isHand) {
        // A continuous scan clears the scan counters and codes before QRCodeCustomActivity opens;
        // a single scan through CamActivity leaves them as they are.
        if (isHand) {
            goodMap.clear();
            codes.clear();
            total = 0;
            skuNum = 0;
            currCode = "";
            startScan(QRCodeCustomActivity.class, "扫描条形码", true);
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }

    private void startScan(Class<?> cls, String title, boolean isContinuous) {
        // Before the launch, mList is handed to DataManageUtils.saveSku, and the intent carries
        // the title, the continuous flag, djbh, custom_fmid and the host's zk.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getActivity(), R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("custom_fmid", fmid);
        intent.putExtra("zk", activity.getZk());
        DataManageUtils.saveSku(mList, activity);
        launcher.launch(intent);
    }

    /**
     * isAutoSave tells the two price handlers to call autoUpdata after the new rows are shown.
     * Both flags are cleared only after a merge with a non-empty result.
     */
    private boolean isLxsm = false;
    private boolean isAutoSave = false;

    private void initLauncher() {
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override public void onActivityResult(ActivityResult result) {
                        // Three result codes are handled. 101 reads all picked goods from the
                        // local store and auto-saves; RESULT_OK parses one scanned code and asks
                        // for its price; 2 reads the store without auto-saving, and only when data
                        // is present. Any other code is ignored.
                        int resultCode = result.getResultCode();
                        Intent data = result.getData();
                        if (resultCode == 101) {
                            List<GoodsDetailBean> alls = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                            if (alls != null) {
                                LogUtils.i("选择的商品数量=====" + alls.size());
                                isAutoSave = true;
                                showGoodsPriceList2(alls);
                            }
                        } else if (resultCode == Activity.RESULT_OK) {
                            //处理扫描结果
                            if (data == null) return;
                            String result1 = CameraScan.parseScanResult(data);
                            // The scan is sent as a one-element array of {sptm, sl "1", syfs
                            // "sm"}. The reply comes back through showGoodsPriceList, which sees
                            // isAutoSave true and saves. A null zk from the host is sent as an
                            // empty string.
                            JSONArray jsonArray = new JSONArray();
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("sptm", result1);
                            jsonObject.put("sl", "1");
                            jsonObject.put("syfs", "sm");
                            jsonArray.add(jsonObject);
                            isAutoSave = true;
                            mPresenter.getGoodPriceList(jsonArray.toJSONString(), UserManager.getSYUserShopCode(), "", "0", "", activity.getZk() == null ? "" : activity.getZk(), false);
                        } else if (resultCode == 2 && data != null) {
                            isAutoSave = false;
                            List<GoodsDetailBean> alls = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                            if (alls != null) {
                                LogUtils.i("选择的商品数量=====" + alls.size());
                                showGoodsPriceList2(alls);
                            }
                        }
                    }
                }
        );

    }


    /**
     * Merges picked goods into the list in the same way as showGoodsPriceList, but new groups go
     * to the front of the batch, and each sku gets a mibh from NumberUtils.getMaxMibh.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> showList) {
        // The local store is emptied before the merge, even when showList is empty, so the next
        // queryAll does not return the same picks again.
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (showList != null && showList.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list= new ArrayList<>();//转换结果集
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();//用来装配子listview数据
            for (GoodsDetailBean bean : showList) {
                // Goods for which DataManageUtils.haveMlist returns true are skipped. The first
                // row of an spdm creates a group with one sku; later rows with that spdm add skus
                // to the same group and add their sl and je to it. For example, two rows of one
                // spdm with sl 2 and 3 give one group with sl 5 and two skus.
                if (!DataManageUtils.haveMlist(bean, adapter, mList)) {
                    if (map.containsKey(bean.getSpdm())) {
                        //此处说明sku有多个
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = map.get(bean.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();

                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(bean.getGg1_mc());
                        skuBean.setGg1dm(bean.getGg1_dm());
                        skuBean.setGg2mc(bean.getGg2_mc());
                        skuBean.setGg2dm(bean.getGg2_dm());
                        skuBean.setGgwz2(bean.getGgwz2());
                        skuBean.setSpdm(bean.getSpdm());
                        skuBean.setSpmc(bean.getSpmc());
                        // mibh is computed from mList before this sku is appended, so the next row
                        // in the same batch sees this sku when it computes its own value.
                        skuBean.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                        skuBean.setSl(bean.getSl());
                        if (dataBean != null) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list2 = dataBean.getSku();
                            list2.add(skuBean);
                            dataBean.setSl(dataBean.getSl() + bean.getSl());
                            dataBean.setJe(dataBean.getJe() + bean.getJe());
                        }
                        mList.add(skuBean);
                    } else {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean miDetailBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        miDetailBean.setEdit(isEdit);
                        miDetailBean.setSwitch(isShowDetail);
                        miDetailBean.setBzj(bean.getBzj());
                        miDetailBean.setCkj(bean.getCkj() + "");
                        miDetailBean.setDj(bean.getDj() + "");
                        miDetailBean.setJe(bean.getJe());
                        miDetailBean.setSl(bean.getSl());
                        miDetailBean.setSpmc(bean.getSpmc());
                        miDetailBean.setSpdm(bean.getSpdm());
                        miDetailBean.setZk(bean.getZk() + "");
                        miDetailBean.setSmall_img(bean.getSmall_img());
                        miDetailBean.setBig_img(bean.getBig_img());
                        miDetailBean.setIsbh(bean.getIsbh());
                        miDetailBean.setZjf(bean.getZjf());
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(bean.getGg1_mc());
                        skuBean.setGg1dm(bean.getGg1_dm());
                        skuBean.setGg2mc(bean.getGg2_mc());
                        skuBean.setGg2dm(bean.getGg2_dm());
                        skuBean.setGgwz2(bean.getGgwz2());
                        skuBean.setSpdm(bean.getSpdm());
                        skuBean.setSpmc(bean.getSpmc());
                        skuBean.setSl(bean.getSl());
                        skuBean.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                        skuList.add(skuBean);
                        miDetailBean.setSku(skuList);
                        mList.add(skuBean);
                        map.put(bean.getSpdm(), miDetailBean);
                        // Inserting at index 0 puts the newest spdm of the batch first; the whole
                        // batch is then inserted above the existing rows.
                        list.add(0,miDetailBean);
                    }
                }
            }

            // The batch goes through DataManageUtils.transformMiDetailData before display, and the
            // totals are then recomputed from all rows.
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailData(list);
            adapter.addData(0, dataBeans);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            LogUtils.i("=========" + isAutoSave);
            // Only result code 101 sets isAutoSave, so picks returned with code 2 are shown
            // without being sent. Both flags are reset whichever path ran.
            if (isAutoSave) {
                hideLoading();
                autoUpdata();
            }
            isLxsm = false;
            isAutoSave = false;
        } else {
            // With an empty pick list, only the toast appears, and isAutoSave keeps its value.
            showToast("没有对应的商品信息");
        }
    }

    /**
     * Sends each DocumentMainBean as {field: hint, value} to customDocUpdate for fmid, observed on
     * the main thread. The subscription is passed to addSubscription, and neither success nor
     * failure changes the screen.
     */
    private void saveDetail(List<DocumentMainBean> list) {
        JSONArray jsonArray = new JSONArray();
        for (DocumentMainBean bean : list) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("field", bean.getHint());
            jsonObject.put("value", bean.getValue());
            jsonArray.add(jsonObject);
        }
        String json = jsonArray.toJSONString();

        new CustomDocmentModel().customDocUpdate(json, fmid).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity wholesaleDetailBean) {
            }

            @Override
            public void onFailure(int code, String msg, Object data) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public CustomDocmentPresenter initPresenter() {
        return new CustomDocmentPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_item;
    }


    private void initRecyclerView() {
        RecyclerView mRv = getRootView().findViewById(R.id.rv_custom_item_list);
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new WholesaleMainAdapter(list);
        // Show type 0 in view mode, 1 otherwise. The lock-tab callback below opens the same sku
        // editor as the ll_num_edit child click.
        adapter.setShowType(viewType == 0 ? 0 : 1);
        mRv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {

            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto) {
                //弹窗
                if (viewType == 0) return;
                // Cached goods reopen from goodCarMap. Otherwise, every sku detail of the spdm is
                // requested (page 1, size Integer.MAX_VALUE), and the reply reaches
                // showGoodsDetailList together with this row.
                if (goodCarMap.containsKey(dto.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dto.getSpdm()), dto, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dto.getSpdm(), "", UserManager.getSYUserShopCode(), "sy", "", "", "", "1", "", TextUtils.isEmpty(djbh) ? "" : djbh, dto);
                }
            }

        });
        addHeaderView();
    }

    /**
     * Does nothing unless the entity has at least one data entry. Before the popup opens, each
     * mList sku copies its sl and sl_1 into the size cell matched by goods code, gg1mc, gg1dm,
     * gg2mc and gg2dm, so the popup starts with the current quantities.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean, boolean isFromEdit) {
        //底部弹窗
        if (syGoodsDetailEntity != null && syGoodsDetailEntity.getData() != null && syGoodsDetailEntity.getData().size() > 0) {
            syGoodsDetailEntity.setMiDetail(selectBean);
            //编辑状态下，主表有对应商品，把sku数量赋到明细里
            //mList sku明细    颜色 尺码
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean : mList) {
                for (SyGoodsDetailEntity.DataBean dataBean : syGoodsDetailEntity.getData()) {

                    if (dataBean.getGoodsCode().equals(bean.getSpdm())
                            && bean.getGg1mc().equals(dataBean.getGg1mc())
                            && bean.getGg1dm().equals(dataBean.getGg1dm())) {
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : dataBean.getSizeinfo()) {
                            if (sizeinfoBean.getGg2mc().equals(bean.getGg2mc()) && sizeinfoBean.getGg2dm().equals(bean.getGg2dm())) {
                                // sl is a double and is cut to int, so 2.7 shows as 2 in the
                                // popup.
                                sizeinfoBean.setSelectCount((int) bean.getSl());
                                sizeinfoBean.setSl_1((int) bean.getSl_1());
                            }
                        }
                    }

                }
            }
            BottomGoodsEditPopuWindown confirm = (BottomGoodsEditPopuWindown) new XPopup.Builder(getActivity()).asCustom(new BottomGoodsEditPopuWindown(getActivity(), syGoodsDetailEntity, true));
            confirm.show();
            // The popup edits the same entity and row objects that were passed in. Confirm
            // rebuilds the row from them, recomputes the totals, sends the update and redraws.
            confirm.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity syGoodsDetailEntity) {
                    LogUtils.i("购物车确认");
                    //对象引用会直接修改原值
                    editBottomData(syGoodsDetailEntity, selectBean);
                    showTotalNumAndJe();
                    autoUpdata();
                    adapter.notifyDataSetChanged();

                    if (confirm != null) {
                        confirm.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Rebuilds dto from the popup choices. sl and je start from 0 and are summed again.
     * goodsSkuDetails becomes a grid: row 0 is "颜色尺码" followed by the selected size names, and
     * each later row is a color name followed by counts in the size columns.
     */
    private void editBottomData(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto) {
        goodCarMap.put(syGoodsDetailEntity.getMiDetail().getSpdm(), syGoodsDetailEntity);
        List<SyGoodsDetailEntity.DataBean> list = syGoodsDetailEntity.getData();

        dto.setJe(0);
        dto.setSl(0);
        List<List<Object>> goodsSkuDetails = dto.getGoodsSkuDetails();
        goodsSkuDetails.clear();
        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList("颜色尺码")));
        // Maps each selected size name to its ggwz2. parseInt throws on a non-integer ggwz2, and a
        // size name that appears more than once keeps the last position seen.
        Map<String, Integer> map = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean colorBean : list) {
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean detailBean : colorBean.getSizeinfo()) {

                if (detailBean.getSelectCount() > 0) {
                    String size = detailBean.getGg2mc();
                    int ggwz2 = Integer.parseInt(detailBean.getGgwz2());
                    map.put(size, ggwz2);
                }
            }
        }
        //遍历所有尺码集合，然后找sku.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> sizeList = map.entrySet().stream().sorted(Map.Entry.comparingByValue()).map(Map.Entry::getKey).collect(Collectors.toList());
            goodsSkuDetails.get(0).addAll(sizeList);
        } else {
            List<String> sizeList = new ArrayList<>(map.keySet());
            Collections.sort(sizeList, (a, c) -> map.get(a).compareTo(map.get(c)));
            goodsSkuDetails.get(0).addAll(sizeList);
        }

        for (SyGoodsDetailEntity.DataBean colorBean : list) {
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeBean : colorBean.getSizeinfo()) {

                String code = colorBean.getGoodsCode();
                String goodsName = colorBean.getGoodsName();
                if (sizeBean.getSelectCount() > 0) {
                    String gg1dm = colorBean.getGg1mc();
                    String gg2dm = sizeBean.getGg2mc();

                    // A selected cell that DataManageUtils.haveSubmitList does not match gets a
                    // new STATE_INS sku with dto's price fields. It is added to every group with
                    // the same spdm and to mList. Its je is dto's running je at that moment, which
                    // is 0 for the first selected cell.
                    if (!DataManageUtils.haveSubmitList(sizeBean, code, mList, dto)) {
                        LogUtils.i(goodsName + "  添加新的上传商品明细" + gg1dm + gg2dm);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setSl(sizeBean.getSelectCount());
                        skuBean.setSpmc(goodsName);
                        skuBean.setSpdm(code);
                        skuBean.setGg1mc(sizeBean.getGg1mc());
                        skuBean.setGg1dm(sizeBean.getGg1dm());
                        skuBean.setGg2mc(sizeBean.getGg2mc());
                        skuBean.setGg2dm(sizeBean.getGg2dm());
                        skuBean.setJe(dto.getJe());
                        skuBean.setDj(dto.getDj());
                        skuBean.setBzj(dto.getBzj());
                        skuBean.setCkj(dto.getCkj());
                        skuBean.setZk(dto.getZk());
                        skuBean.setIsbh(dto.getIsbh());
                        addMainList(skuBean);
                        mList.add(skuBean);
                    }

                    int selectCount = sizeBean.getSelectCount();
                    // The color row is found by gg1mc through dto.getColorRowIndex, or appended if
                    // absent. It is then padded with nulls up to the size column: with header
                    // 颜色尺码, M, S and 3 of S on a new row Red, the row becomes Red, null, 3.
                    int index = dto.getColorRowIndex(gg1dm);
                    if (index == -1) {
                        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList(gg1dm)));
                        index = goodsSkuDetails.size() - 1;
                    }
                    int sizeRowIndex = goodsSkuDetails.get(0).indexOf(gg2dm);
                    while (goodsSkuDetails.get(index).size() <= sizeRowIndex) {
                        goodsSkuDetails.get(index).add(null);
                    }
                    goodsSkuDetails.get(index).set(sizeRowIndex, selectCount);
                    // sl grows by each selected count, and je is recomputed each time as dj times
                    // the running sl. For example, dj "12.5" with counts 3 and 1 gives sl 4 and je
                    // 50. parseDouble throws if dj is not numeric.
                    dto.setSl(dto.getSl() + selectCount);
                    dto.setJe(Double.parseDouble(dto.getDj()) * dto.getSl());
                } else {
                    // An unselected cell removes every mList sku with the same goods code, gg1dm
                    // and gg2dm. In viewType 1 it is simply dropped. In other modes a STATE_INS
                    // sku is dropped, and any other sku is also added to deleteList so the next
                    // payload reports it.
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                        if (skuBean.getSpdm().equals(code) && skuBean.getGg1dm().equals(sizeBean.getGg1dm()) && skuBean.getGg2dm().equals(sizeBean.getGg2dm())) {
                            if (viewType == 1) {
                                iterator.remove();
                            } else {
                                if (STATE_INS.equals(skuBean.getState())) {
                                    //删除本地新建
                                    iterator.remove();
                                } else {
                                    //已保存的明细记入删除列表
                                    deleteList.add(skuBean);
                                    iterator.remove();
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
     * Appends the sku to every adapter group with the same spdm; if no group matches, the sku
     * exists only in mList.
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeanList = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : dataBeanList) {
            if (dataBean.getSpdm().equals(skuBean.getSpdm())) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = dataBean.getSku();
                skuList.add(skuBean);
            }
        }
    }

    @Override
    public void showToast(String errorMessage) {
        ToastUtils.showShort(errorMessage);
    }

    @Override
    public void showEventSuccess(CustomEventBeforeBean bean, String type, String key, String fmid1) {

    }

    @Override
    public void showRejectedList(ChannelListBean data) {

    }

    /**
     * Reply to getCustomDetailSku. Status 1 goes on to setBottomDetail; any other status shows the
     * server message.
     */
    @Override
    public void showRejectedDetail(WholesaleDetailBean data) {
        if (data.getStatus() == 1) {
            setBottomDetail(data);
        } else {
            ToastUtils.showShort(data.getMessage());
        }
    }

    private void setBottomDetail(WholesaleDetailBean data) {
        WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = data.getData().getMi_detail();
        // Paging ends with no more data when the detail block or its list is null, or when the
        // requested page is past getTotalPage, for example index 3 with 2 pages.
        if (mi_detail == null || mi_detail.getData() == null || index > mi_detail.getTotalPage()) {
            activity.getRefreshLayout().finishLoadMoreWithNoMoreData();
            return;
        }
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> beans = mi_detail.getData();
        LogUtils.i("获取商品明细详情的数量===" + beans.size());
        if (beans.size() > 0) {
            double num = 0;
            double je = 0;
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean datum : beans) {
                num += datum.getSl();
                je += datum.getJe();

                // Loaded rows take isEdit. In viewType 2 every loaded sku is marked STATE_UN, so
                // only later changes reach the payload.
                if (viewType != 0) {
                    datum.setEdit(isEdit);
                    if (viewType == 2) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = datum.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                            skuBean.setState(STATE_UN);
                        }

                    }
                }
            }
            // The sums of this page are added to the totals.
            totalNum += num;
            totalJe += je;

            // Loaded skus join mList before the groups go through transformMiDetailData3 and are
            // appended at the end, below any rows added by scans.
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : beans) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = bean.getSku();
                mList.addAll(skuList);
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailData3(beans);
            adapter.addData(dataBeans);
            adapter.notifyDataSetChanged();
            headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
            headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
            headerBinding.tvStoreJe.setText(NumberUtils.fromat2(totalJe));
            headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
            activity.getRefreshLayout().finishLoadMore();
        } else {
            activity.getRefreshLayout().finishLoadMoreWithNoMoreData();
        }

    }

    /**
     * isEdit starts true and this class does not change it; it is copied into every new or loaded
     * row. The totals are added to per page, recomputed from scratch by showTotalNumAndJe, and
     * adjusted in place by the delete and price handlers.
     */
    private boolean isEdit = true;
    private double totalNum = 0;
    private double totalJe = 0;

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity, boolean isNoLoading) {
        if (syShowPriceListEntity != null) {


            List<SyShowPriceListEntity.DataBean> showList = syShowPriceListEntity.getData();
            if (showList != null && showList.size() > 0) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();//转换结果集
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();//用来装配子listview数据
                for (SyShowPriceListEntity.DataBean bean : showList) {
                    if (!DataManageUtils.have(bean, adapter, isLxsm, mList)) {
                        if (map.containsKey(bean.getSpdm())) {
                            //此处说明sku有多个
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = map.get(bean.getSpdm());
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                skuBean.setState(STATE_INS);
                            }
                            skuBean.setGg1mc(bean.getGg1_mc());
                            skuBean.setGg1dm(bean.getGg1_dm());
                            skuBean.setGg2mc(bean.getGg2_mc());
                            skuBean.setGg2dm(bean.getGg2_dm());
                            skuBean.setGgwz2(bean.getGgwz2());
                            skuBean.setSpdm(bean.getSpdm());
                            skuBean.setSpmc(bean.getSpmc());
                            skuBean.setSl(bean.getSl());
                            if (dataBean != null) {
                                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list2 = dataBean.getSku();
                                list2.add(skuBean);
                                dataBean.setSl(dataBean.getSl() + bean.getSl());
                                dataBean.setJe(dataBean.getJe() + bean.getJe());
                            }
                            mList.add(skuBean);
                        } else {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean miDetailBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                            miDetailBean.setEdit(isEdit);
                            miDetailBean.setSwitch(isShowDetail);
                            miDetailBean.setBz(bean.getBz());
                            miDetailBean.setBzj(bean.getBzj());
                            miDetailBean.setCkj(bean.getCkj() + "");
                            miDetailBean.setDj(bean.getDj() + "");
                            miDetailBean.setJe(bean.getJe());
                            miDetailBean.setSl(bean.getSl());
                            miDetailBean.setSpmc(bean.getSpmc());
                            miDetailBean.setSpdm(bean.getSpdm());
                            miDetailBean.setZk(bean.getZk() + "");
                            miDetailBean.setSmall_img(bean.getSmall_img());
                            miDetailBean.setBig_img(bean.getBig_img());
                            miDetailBean.setIsbh(bean.getIsbh());
                            // The group mibh is the current sku count plus one; for example, 7
                            // skus in mList give 8.
                            miDetailBean.setMibh(mList.size() + 1);
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                skuBean.setState(STATE_INS);
                            }
                            skuBean.setGg1mc(bean.getGg1_mc());
                            skuBean.setGg1dm(bean.getGg1_dm());
                            skuBean.setGg2mc(bean.getGg2_mc());
                            skuBean.setGg2dm(bean.getGg2_dm());
                            skuBean.setGgwz2(bean.getGgwz2());
                            skuBean.setSpdm(bean.getSpdm());
                            skuBean.setSpmc(bean.getSpmc());

                            skuBean.setSl(bean.getSl());
                            skuList.add(skuBean);
                            miDetailBean.setSku(skuList);
                            mList.add(skuBean);
                            map.put(bean.getSpdm(), miDetailBean);
                            list.add(miDetailBean);
                        }
                    }
                }

                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailData(list);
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
                // An empty or null result shows a toast and beeps only when isNoLoading is true.
                // The flags are not reset on these paths.
                showToast(syShowPriceListEntity.getMessage());
                if (isNoLoading) {
                    //进行播放声音，提示错误
                    soundPool.play(1, 1, 1, 0, 0, 1.0f);
                }
            }
        } else {
            showToast("没有对应的商品信息");
            if (isNoLoading) {
                //进行播放声音，提示错误
                soundPool.play(1, 1, 1, 0, 0, 1.0f);
            }
        }
        hideLoading();

    }

    /**
     * Stops when djbh is null. Otherwise DataManageUtils.getDetail builds the payload from the
     * current groups and both delete lists, and customDocUpdateSku sends it with fmid; an empty
     * djbh is still sent.
     */
    private void autoUpdata() {
        LogUtils.i("=========" + djbh);
        if (djbh == null) return;
        String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);

        mPresenter.customDocUpdateSku(djbh == null ? "" : djbh, detail, fmid);
    }

    /**
     * Builds the same kind of payload locally. Each deleteList sku is marked STATE_DEL and
     * appended to every group with its spdm. Groups in deleteMainList are written first through
     * getJsonObjectDelete, and that list is then cleared; every current group follows through
     * getJsonObject.
     */
    private String getDetail() {
        JSONArray jsonArray = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        //循环把删除的sku插入到主表下
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean : deleteList) {
                bean.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean1 : data) {
                    if (bean1.getSpdm().equals(bean.getSpdm())) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = bean1.getSku();
                        skuList.add(bean);
                    }
                }
            }
        }
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = bean.getSku();
                LogUtils.i("列表sku数据===" + skuList.size());
                jsonArray.add(getJsonObjectDelete(bean, skuList, new JSONArray()));
            }
            deleteMainList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = bean.getSku();
            LogUtils.i("列表sku数据===" + skuList.size());
            jsonArray.add(getJsonObject(bean, skuList, new JSONArray()));
        }
        return jsonArray.toJSONString();
    }

    /**
     * Works like getJsonObject, except that update_status starts as deleting. A sku with non-zero
     * sl and a state outside the four tags therefore still goes out as deleting.
     */
    private JSONObject getJsonObjectDelete(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList, JSONArray details) {
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean1 : skuList) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("update_status", "deleting");


            jsonObject.put("mibh", bean1.getMibh());
            jsonObject.put("gg1dm", bean1.getGg1dm());
            jsonObject.put("gg2dm", bean1.getGg2dm());
            double slSub = bean1.getSl();
            jsonObject.put("sl", slSub);
            jsonObject.put("spdm", bean1.getSpdm());
            jsonObject.put("spmc", bean1.getSpmc());
            jsonObject.put("sl_1", bean1.getSl_1());
            jsonObject.put("sl_2", bean1.getSl_2());
            jsonObject.put("sl_3", bean1.getSl_3());

            String subState = bean1.getState();
            if (slSub == 0) {
                jsonObject.put("update_status", "deleting");
            } else {
                if (STATE_INS.equals(subState)) {
                    jsonObject.put("update_status", "inserting");
                } else if (STATE_UPDATE.equals(subState)) {
                    jsonObject.put("update_status", "updating");
                } else if (STATE_DEL.equals(subState)) {
                    jsonObject.put("update_status", "deleting");
                } else if (STATE_UN.equals(subState)) {
                    continue;
                }
            }

            details.add(jsonObject);
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bz", bean.getBz());
        jsonObject.put("bzj", bean.getBzj());
        jsonObject.put("ckj", bean.getCkj());
        jsonObject.put("dj", bean.getDj());
        jsonObject.put("je", bean.getJe());
        jsonObject.put("sl", bean.getSl());
        jsonObject.put("spdm", bean.getSpdm());
        jsonObject.put("spmc", bean.getSpmc());
        jsonObject.put("zk", bean.getZk());
        jsonObject.put("sku", details);

        return jsonObject;
    }

    /**
     * Each sku becomes an object with mibh, sizes, sl and sl_1 to sl_3. sl 0 always gives
     * deleting; otherwise the state tag picks inserting, updating or deleting. STATE_UN skus are
     * skipped, and a sku with a null or other state is kept without update_status.
     */
    private JSONObject getJsonObject(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList, JSONArray details) {
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean1 : skuList) {
            JSONObject jsonObject = new JSONObject();


            jsonObject.put("mibh", bean1.getMibh());
            jsonObject.put("gg1dm", bean1.getGg1dm());
            jsonObject.put("gg2dm", bean1.getGg2dm());
            double slSub = bean1.getSl();
            jsonObject.put("sl", slSub);
            jsonObject.put("spdm", bean1.getSpdm());
            jsonObject.put("spmc", bean1.getSpmc());
            jsonObject.put("sl_1", bean1.getSl_1());
            jsonObject.put("sl_2", bean1.getSl_2());
            jsonObject.put("sl_3", bean1.getSl_3());

            String subState = bean1.getState();
            if (slSub == 0) {
                jsonObject.put("update_status", "deleting");
            } else {
                if (STATE_INS.equals(subState)) {
                    jsonObject.put("update_status", "inserting");
                } else if (STATE_UPDATE.equals(subState)) {
                    jsonObject.put("update_status", "updating");
                } else if (STATE_DEL.equals(subState)) {
                    jsonObject.put("update_status", "deleting");
                } else if (STATE_UN.equals(subState)) {
                    continue;
                }
            }

            details.add(jsonObject);
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bz", bean.getBz());
        jsonObject.put("bzj", bean.getBzj());
        jsonObject.put("ckj", bean.getCkj());
        jsonObject.put("dj", bean.getDj());
        jsonObject.put("je", bean.getJe());
        jsonObject.put("sl", bean.getSl());
        jsonObject.put("spdm", bean.getSpdm());
        jsonObject.put("spmc", bean.getSpmc());
        jsonObject.put("zk", bean.getZk());
        jsonObject.put("sku", details);

        return jsonObject;
    }

    /**
     * Rebuilds both totals from every adapter row, replacing whatever setBottomDetail had added
     * up, and shows the totals and switch areas. With no rows, the totals become 0, but the
     * labels, which are set inside the loop, keep their old text.
     */
    private void showTotalNumAndJe() {
        if (headerBinding.llStoreTotal == null) return;

        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean datum : data) {
            totalNum += datum.getSl();
            totalJe += datum.getJe();
            headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
            headerBinding.tvStoreJe.setText(NumberUtils.fromat1(totalJe));
        }

    }


    /**
     * Presenter reply to getGoodsDetailList; opens the bottom popup for the row that made the
     * request.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto) {
        showBottomGoodsDetail(syGoodsDetailEntity, dto, false);

    }

    /**
     * This and the remaining contract callbacks, the refresh listeners and the loading hooks have
     * empty bodies here, so the hideLoading calls in this class have no visible effect.
     */
    @Override
    public void showGlResult(CustomEelevanceBean gl_result) {

    }

    @Override
    public void showErrorType(int index) {

    }

    @Override
    public void showErrorToast(String msg) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity data) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity bean) {

    }


    @Override
    public void showDisplayNames(List<DisplayNameEntity> data) {

    }

    @Override
    public void showCustomExtend(CustomExtendBean bean) {

    }

    @Override
    public void showCustomValue(JSONObject object) {

    }

    @Override
    public void showCustomCondition(Map<String, Object> Maps) {

    }

    @Override
    public void showCustomConditionDefault(Map<String, Object> map, CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean) {

    }

    @Override
    public void showCustomConfig(CustomDocBean data) {

    }

    @Override
    public void showCustomEvent(CustomDocEventBean data) {

    }

    @Override
    public void showCustomList(Map<String, Object> map) {

    }

    @Override
    public void showCustomDetail(CustomDocDetailBean data) {

    }

    @Override
    public void showCustomBelowSingle(CustomConditionBelowBean data, String DocumentConditionName, String fmid, CustomDocDetailBean.DataBean.MainfieldsBean bean) {

    }

    @Override
    public void showCustomFilter(CustomFilterBean data) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean data) {

    }

    @Override
    public void showSuccessSave(CustomSaveResultBean data) {

    }

    @Override
    public void showSuccessSaveMi(CustomSaveResultBean data) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSuccess(String type) {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void refreshDataError() {

    }

    /**
     * Passed to WholesaleEditPrice2PopuWindown as its price bounds; this class leaves them at 0
     * and 1.
     */
    private double min;//最小单价
    private double max = 1;//最大单价


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // dto is read from the adapter's data at the given position. Every case that does not
        // return early ends with a full redraw after the switch.
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);

        switch (view.getId()) {
            case R.id.iv_wholesale_switch:
                dto.setSwitch(!dto.isSwitch());
                adapter.notifyItemChanged(position);
                break;
            case R.id.ll_num_edit:
                // This follows the same path as the lock-tab callback, and in view mode it returns
                // before the final redraw.
                if (viewType == 0) return;
                if (goodCarMap.containsKey(dto.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dto.getSpdm()), dto, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dto.getSpdm(), "", UserManager.getSYUserShopCode(), "sy", "", "", "", "1", "", TextUtils.isEmpty(djbh) ? "" : djbh, dto);
                }
                break;
            case R.id.img_delete:
                // Only viewType 1 and 2 record the removed group for the payload. The header
                // totals drop by sl and by dj times sl; for example, sl 3 at dj "10" lowers them
                // by 3 and 30. The totals area hides when the count reaches exactly 0.
                if (viewType == 2 || viewType == 1) {
                    deleteMainList.add(dto);
                }
                if (headerBinding.tvStoreSl != null) {
                    int num2 = dto.getSl();
                    totalNum -= num2;
                    double money = Double.parseDouble(dto.getDj());
                    totalJe -= (money * num2);
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText(NumberUtils.fromat1(totalJe));
                    if (totalNum == 0) {
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);

                    }
                }
                // The group leaves the adapter, all its skus leave mList by spdm, and its cached
                // popup entity is dropped before the change is sent.
                adapter.remove(dto);
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (dto.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(dto.getSpdm());

                autoUpdata();
                break;
            case R.id.iv_edit:
                // On confirm, the old dj times sl is taken off totalJe; dj, zk and je are
                // replaced; and every sku not in STATE_INS becomes STATE_UPDATE so the payload
                // reports it. For example, sl 4 moving from dj 10 to 8 changes totalJe by -40 then
                // +32.
                WholesaleEditPrice2PopuWindown windown = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(getActivity()).asCustom(new WholesaleEditPrice2PopuWindown(getActivity(), dto, max, min));
                windown.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                    @Override
                    public void onClick(double price, double discount) {
                        double money = Double.parseDouble(dto.getDj());
                        double num = dto.getSl();
                        totalJe -= (money * num);
                        dto.setDj(price + "");
                        dto.setZk(discount + "");
                        dto.setJe(price * num);
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean : dto.getSku()) {
                            if (!STATE_INS.equals(bean.getState())) {
                                bean.setState(STATE_UPDATE);
                            }
                        }
                        double newMoney = Double.parseDouble(dto.getDj()) * num;
                        totalJe += newMoney;
                        if (headerBinding.tvStoreJe != null) {
                            headerBinding.tvStoreJe.setText(NumberUtils.fromat1(totalJe));
                        }
                        adapter.notifyDataSetChanged();
                        autoUpdata();
                    }
                });

                windown.show();
                break;
            default:
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * djbh is replaced first, so the scanner intent and later saves use the key passed in. Index 1
     * leads to CamActivity and 2 to QRCodeCustomActivity with its counters reset. Other values
     * only change djbh, and every result returns through the launcher.
     */
    public void startAdd(int index, String key) {
        LogUtils.i("djbh====" + key);
        this.djbh = key;
        if (index == 1) {
            //扫码操作
            prepareScan(false);
        } else if (index == 2) {
            //连续扫码操作
            prepareScan(true);
        } else if (index == 3) {
            //添加商品
            Intent intent = new Intent(getActivity(), SYAddGoodsListActivity.class);
            // A null host zk is sent as an empty string, and CUSTOM_TAG is passed as true. The
            // picked goods come back through result code 101 or 2.
            intent.putExtra("zk", activity.getZk() == null ? "" : activity.getZk());
            intent.putExtra("CUSTOM_TAG", true);
            launcher.launch(intent);
        }
    }

    /**
     * Stores the requested page before fetching; setBottomDetail compares this same index against
     * the total page count.
     */
    public void loadDataMore(int index) {
        this.index = index;
        getList();
    }

}
