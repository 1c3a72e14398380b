/*
 * A bottom popup that lets the user change the colour and size of one sales record line. The
 * constructor copies the given record and at once requests the goods detail list for its goods
 * code. On success, the colour that matches the record is checked and its sizes are shown, with
 * both lists laid out in wrapping flexbox rows. Picking a colour rebuilds the size list and tries
 * to keep the current size code (gg2Dm). Save copies the checked colour and size into the copy and
 * passes it to the CusOnClick callback. Request subscriptions are gathered so that onUnsubscribe
 * can dispose them.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import cn.cyvotor.library.dialog.XDLoadingDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.BottomSelectGoodsSyEditGg2Binding;
import com.galronex.f8laike.entity.sy.SYSalesDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.SYAddGoodsModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.InventoryDetailSYActivity;
import com.galronex.f8laike.view.adapter.SYColorTabFlexboxAdapter;
import com.galronex.f8laike.view.adapter.SYSizeTabFlexboxAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class BottomSYGoodsChangeEditPopuWindown extends BottomPopupView implements View.OnClickListener {
    /**
     * Shown while the goods detail request runs and dismissed in every callback branch of that
     * request.
     */
    private final XDLoadingDialog.Imp loading;
    /**
     * Created lazily by addSubscription, so it stays null until the first request subscribes.
     */
    private CompositeDisposable compositeDisposable;
    private boolean isAdd = false;
    private String kwdm;
    private String vip_code;
    /**
     * Private copy of the caller's record; save writes the chosen colour and size into this copy,
     * never into the caller's instance.
     */
    private SYSalesDetailEntity.DataDTO.RecordDetailDTO dataBean;
    private BottomSelectGoodsSyEditGg2Binding binding;
    private TextWatcher watcher;
    /**
     * Set in onCreate from the user info; it keeps 0 when parsing fails.
     */
    private int fkckz = 0;
    /**
     * One entry per colour (gg1dm), each holding its own size list; the check flags on these
     * entries and their sizes are the selection state that save reads.
     */
    private List<SyGoodsDetailEntity.DataBean> colorList;
    /**
     * Size list of the currently checked colour; the size adapter and its click handler share this
     * list.
     */
    private List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeInfo;
    /**
     * Stock of the selected size; a blank stock string counts as 0.
     */
    private double zkslDouble;
    private SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBeanSelect;
    private SyGoodsDetailEntity bean;
    /**
     * Size code to keep when the colour changes; it starts as the record's size code and follows
     * each size click.
     */
    private String gg2Dm;
    private SYSizeTabFlexboxAdapter sizeFlexadapter;
    private CusOnClick cusOnClick;

    public BottomSYGoodsChangeEditPopuWindown(Context context, SYSalesDetailEntity.DataDTO.RecordDetailDTO
            dataBean, String kwdm, String vip_code) {
        super(context);
        Gson gson = new Gson();
        // A Gson round trip builds a new instance, so changes made before save do not reach the
        // caller's object.
        this.dataBean = gson.fromJson(gson.toJson(dataBean), SYSalesDetailEntity.DataDTO.RecordDetailDTO.class);
        this.kwdm = kwdm;
        this.vip_code = vip_code;
        // The context must be an Activity, or this cast throws ClassCastException.
        loading = XDLoadingDialog.build((Activity) context, "");
        this.gg2Dm = dataBean.getSize_code();
        // The request starts at construction, so the list data can arrive before or after the
        // popup is shown.
        getGoodsPriceInfo(dataBean.getGoods_code(), dataBean.getColor_code(), dataBean.getSize_code());
    }

    public void setCusOnClick(CusOnClick cusOnClick) {
        this.cusOnClick = cusOnClick;
    }

    private void getGoodsPriceInfo(String goods_code, String gg1_dm, String gg2_dm) {
        loading.show();
        SYAddGoodsModel model = new SYAddGoodsModel();
        // Asks for page 1 with the largest int as page size, using the record's goods code, the
        // user's shop code, kwdm and vip_code; the remaining filters are empty strings.
        model.getGoodsDetailList(1, Integer.MAX_VALUE, goods_code, "", UserManager.getSYUserShopCode(),
                        "sy", "", "", "", "", "", "", "", "1", "", kwdm, vip_code, "")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity bean) {
                        // A null body leaves the lists unbuilt, and the loading dialog is closed
                        // only by onFinish.
                        if (bean != null) {
                            loading.dismiss();
                            // Qualified with the outer class because the callback parameter has
                            // the same name as the field.
                            BottomSYGoodsChangeEditPopuWindown.this.bean = bean;
                            colorList = bean.getData();
                            setDataLayout(gg1_dm, gg2_dm);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        ToastUtils.showShort("获取商品价格失败");
                        loading.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        loading.dismiss();
                    }
                });

    }

    //添加订阅
    public void addSubscription(Disposable disposable) {
        // A null disposable is ignored rather than stored.
        if (disposable == null) {
            return;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * After dispose, the container stays disposed, and RxJava disposes anything added to it later
     * at once.
     */
    public void onUnsubscribe() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected int getImplLayoutId() {
        // The content view comes from getImplLayoutView through view binding, so no layout
        // resource id is given here.
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        // Inflated against bottomPopupContainer for its layout params, but not attached; the popup
        // adds the root view itself.
        binding = BottomSelectGoodsSyEditGg2Binding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer,
                false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        try {
            // Parsed as a double and then truncated, so "2.7" gives 2; any exception, including
            // missing user info, leaves fkckz at 0.
            fkckz = (int) Double.parseDouble
                    (UserManager.getSYUserInfo().getZdkzb().getFkckz());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Price, ckj and rebate are parsed as doubles with no guard, so they must hold numeric
        // text.
        if (dataBean != null) {
            GlideUtils.with(getContext(), dataBean.getSmall_img(), binding.imgGoods);
            binding.tvGoodsName.setText(dataBean.getGoods_name() + "("
                    + dataBean.getGoods_code() + ")");
            binding.tvGoodPrice.setText("¥" + NumberUtils.fromat2(Double.parseDouble(dataBean.getPrice())));
            binding.tvGoodBzj.setText("¥" + NumberUtils.fromat2(Double.parseDouble(dataBean.getCkj())));
            binding.tvGoodZk.setText(NumberUtils.fromat2(Double.parseDouble(dataBean.getRebate())) + "折");
        }
        // Only close, save and sy_read have branches in onClick; taps on the other views fall
        // through it with no effect.
        binding.tvSave.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvSyRead.setOnClickListener(this);
        binding.tvJia.setOnClickListener(this);
        binding.tvJian.setOnClickListener(this);
    }

    public boolean isValidInteger(String str) {
        // Whole-string match of an optional minus sign followed by digits: "-12" passes, "1.0" and
        // "" fail.
        return str != null && str.matches("-?\\d+");
    }


    /**
     * Marks the first colour whose gg1dm equals gg1_dm, takes its sizes, and marks the size equal
     * to gg2_dm as selected with its stock shown.
     */
    private void setDataLayout(String gg1_dm, String gg2_dm) {
        if (colorList != null && colorList.size() > 0) {
            for (int i = 0; i < colorList.size(); i++) {
                SyGoodsDetailEntity.DataBean dataBeanItem = colorList.get(i);
                if (gg1_dm.equals(dataBeanItem.getGg1dm())) {
                    dataBeanItem.setCheck(true);
                    //尺码
                    sizeInfo = colorList.get(i).getSizeinfo();
                    // Shows the current zkslDouble (0 on the first call) before any size matches,
                    // so the label still appears when no size code is found.
                    binding.tvGoodsKcNum.setText("库存：" + NumberUtils.formatDouble(zkslDouble));
                    for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeInfo) {
                        if (gg2_dm.equals(sizeinfoBean.getGg2dm())) {
                            sizeinfoBean.setCheck(true);
                            sizeinfoBeanSelect = sizeinfoBean;
                            String zksl = sizeinfoBeanSelect.getZksl();
                            // A blank stock string counts as 0, so for example "" shows the stock
                            // as formatDouble(0).
                            if (TextUtils.isEmpty(zksl)) {
                                zksl = "0";
                            }
                            zkslDouble = Double.parseDouble(zksl);
                            binding.tvGoodsKcNum.setText("库存：" + NumberUtils.formatDouble(zkslDouble));
                        }
                    }
                    // Only the first matching colour is used; when none matches, sizeInfo stays
                    // null and the size adapter is given null.
                    break;
                }
            }
        }
        // The colour list is built first, but its click handler uses sizeFlexadapter, which exists
        // once the next call returns and before any click can be handled.
        initTabRecyclerView();
        initSizeRecyclerView();
    }

    /**
     * Size picker: a click clears every check in the current size list, checks the tapped size,
     * remembers its code in gg2Dm for later colour changes and shows its stock.
     */
    private void initSizeRecyclerView() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());

        manager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        manager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        manager.setJustifyContent(JustifyContent.FLEX_START);
        binding.rcvGoodsSize.setLayoutManager(manager);
        sizeFlexadapter = new SYSizeTabFlexboxAdapter(sizeInfo);
        binding.rcvGoodsSize.setAdapter(sizeFlexadapter);
        sizeFlexadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view,
                                    int position) {

                // Guards against a click position outside the current list, or a list that is null
                // because no colour matched.
                if (sizeInfo != null && sizeInfo.size() > position) {
                    sizeinfoBeanSelect = sizeInfo.get(position);
                    for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeInfo) {
                        sizeinfoBean.setCheck(false);
                    }
                    gg2Dm = sizeinfoBeanSelect.getGg2dm();
                    sizeinfoBeanSelect.setCheck(true);
                    String keysl = sizeinfoBeanSelect.getZksl();
                    //库存为空时按0处理
                    if (TextUtils.isEmpty(keysl)) {
                        keysl = "0";
                    }
                    zkslDouble = Double.parseDouble(keysl);
                    binding.tvGoodsKcNum.setText("库存：" + NumberUtils.formatDouble(zkslDouble));
                    sizeFlexadapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 颜色
     */
    private void initTabRecyclerView() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());

        manager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        manager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        manager.setJustifyContent(JustifyContent.FLEX_START);
        binding.rcvGoodsColor.setLayoutManager(manager);
        SYColorTabFlexboxAdapter flexadapter = new SYColorTabFlexboxAdapter(colorList);
        binding.rcvGoodsColor.setAdapter(flexadapter);
        flexadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view,
                                    int position) {

                if (colorList != null && colorList.size() > position) {
                    SyGoodsDetailEntity.DataBean dataBean = colorList.get(position);
                    for (int i = 0; i < colorList.size(); i++) {
                        colorList.get(i).setCheck(false);
                        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = colorList.get(i).getSizeinfo();
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                            sizeinfoBean.setCheck(false);
                        }
                    }
                    dataBean.setCheck(true);
                    //尺码
                    sizeInfo = dataBean.getSizeinfo();
                    // Keeps the size whose code equals gg2Dm; if the new colour lacks it, no size
                    // stays checked, save asks the user to pick a size, and the stock label keeps
                    // its last value.
                    for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeInfo) {
                        if (gg2Dm.equals(sizeinfoBean.getGg2dm())) {
                            sizeinfoBeanSelect = sizeinfoBean;
                            sizeinfoBean.setCheck(true);
                            String keysl = sizeinfoBeanSelect.getZksl();
                            //库存为空时按0处理
                            if (TextUtils.isEmpty(keysl)) {
                                keysl = "0";
                            }
                            zkslDouble = Double.parseDouble(keysl);
                            binding.tvGoodsKcNum.setText("库存：" + NumberUtils.formatDouble(zkslDouble));
                        }
                    }
                    // Points the size adapter at the new colour's list so that later size clicks
                    // act on the same list as sizeInfo.
                    sizeFlexadapter.setNewData(sizeInfo);
                    sizeFlexadapter.notifyDataSetChanged();
                    flexadapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Opens a number popup preset with num, the stock and salesQuantity; on confirm, the entered
     * number goes into dataBean's temp quantity and the count field.
     */
    private void editGoodsNum(int num, double zksl, SyShowPriceListEntity.DataBean dataBean, int salesQuantity) {
        //弹窗
        EditGoodsNumPopupWindow puwindow = new EditGoodsNumPopupWindow(getContext(), zksl,
                salesQuantity);
        EditGoodsNumPopupWindow editPopupView = (EditGoodsNumPopupWindow) new XPopup.Builder(getContext())
                .asCustom(puwindow);
        editPopupView.setTitle("请输入数量");
        editPopupView.setOldNum(String.valueOf(num));
        editPopupView.setJcStatus(dataBean.isJcStatus());
        editPopupView.setYesOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry changes nothing, and a non-empty one is read with
                // Integer.parseInt.
                if (!TextUtils.isEmpty(editPopupView.num)) {
                    int finalNum = Integer.parseInt(editPopupView.num);
                    dataBean.setTempSl(finalNum);
                    binding.etCount.setText(dataBean.getTempSl() + "");
                }
            }
        });
        editPopupView.show();
    }

    @Override
    public void onClick(View v) {
        int ids = v.getId();
        if (ids == R.id.iv_close) {
            dismiss();
        } else if (ids == R.id.tv_save) {
            // With no callback set, save just closes the popup without touching the copy.
            if (cusOnClick != null) {
                boolean isCheckSize = false;
                // colorList is null until the detail request succeeds, so saving before then shows
                // the size prompt and keeps the popup open.
                if (colorList == null) {
                    ToastUtils.showShort("请选择尺码");
                    return;
                }
                // Walks every colour: the colour code comes from the checked colour, and the size
                // comes from any checked size in any colour's list.
                for (SyGoodsDetailEntity.DataBean data : colorList) {
                    if (data.isCheck()) {
                        dataBean.setColor_code(data.getGg1dm());
                        dataBean.setColor_name(data.getGg1mc());
                    }
                    List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = data.getSizeinfo();
                    for (SyGoodsDetailEntity.DataBean.SizeinfoBean size : sizeinfo) {
                        if (size.isCheck()) {
                            dataBean.setSize_code(size.getGg2dm());
                            dataBean.setSize_name(size.getGg2mc());
                            isCheckSize = true;
                        }
                    }
                }
                if (!isCheckSize) {
                    ToastUtils.showShort("请选择尺码");
                    return;
                }
                // Hands over the edited copy only after a checked size was found; the popup is
                // then dismissed.
                cusOnClick.onClick(dataBean);
            }
            dismiss();
        } else if (ids == R.id.tv_sy_read) {
            if (dataBean == null) {
                return;
            }
            Intent intent = new Intent(getContext(), InventoryDetailSYActivity.class);
            // Starts InventoryDetailSYActivity and passes the goods code under the extra key
            // "store_code".
            intent.putExtra("store_code", dataBean.getGoods_code());
            getContext().startActivity(intent);
        }
    }

    /**
     * Receives the edited record copy with the chosen colour and size codes and names.
     */
    public interface CusOnClick {
        void onClick(SYSalesDetailEntity.DataDTO.RecordDetailDTO dataBean);
    }
}
