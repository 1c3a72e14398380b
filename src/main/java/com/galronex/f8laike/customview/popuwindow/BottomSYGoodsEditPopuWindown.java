/*
 * Shows a bottom sheet for editing one sales line: choosing its colour (gg1) and size (gg2) and
 * changing its quantity. The constructor fetches the goods' full colour and size list. The
 * response fills the colour and size grids and marks the line's current pair as checked. Taps on
 * the grids, the plus and minus buttons and the count field change a working count (tempSl) and
 * the checked flags. Save copies the checked pair and the entered count back into the same
 * dataBean object and passes it to the CusOnClick callback.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import cn.cyvotor.library.dialog.XDLoadingDialog;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.BottomSelectGoodsSyEditGgBinding;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class BottomSYGoodsEditPopuWindown extends BottomPopupView implements View.OnClickListener {
    /**
     * Created on first use by addSubscription and holds the request subscriptions so onUnsubscribe
     * can cancel them together.
     */
    private CompositeDisposable compositeDisposable;
    private BottomSelectGoodsSyEditGgBinding binding;
    private SYSizeTabFlexboxAdapter sizeFlexadapter;
    private CusOnClick cusOnClick;
    private List<SyGoodsDetailEntity.DataBean> colorList;
    private List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeInfo;
    /**
     * Size bean currently selected; it stays null until a size is matched or tapped, and the plus
     * and minus buttons refuse to act while it is null.
     */
    private SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBeanSelect;
    /**
     * Stock of the selected size, parsed from its zksl text with empty text counted as 0, and
     * shown in the stock label.
     */
    private double zkslDouble;
    /**
     * Filled in onCreate from the user's fkckz setting, truncated to int; if parsing fails it
     * keeps 0.
     */
    private int fkckz = 0;
    private boolean isAdd = false;
    private SyGoodsDetailEntity bean;

    /**
     * Loading dialog shown while the goods detail request runs.
     */
    private final XDLoadingDialog.Imp loading;
    /**
     * Size code carried across colour switches, so a newly tapped colour re-selects the size with
     * the same code.
     */
    private String gg2Dm;
    private String kwdm;
    private String vip_code;
    private TextWatcher watcher;

    public void setCusOnClick(CusOnClick cusOnClick) {
        this.cusOnClick = cusOnClick;
    }

    private SyShowPriceListEntity.DataBean dataBean;

    /**
     * The context is cast to Activity for the loading dialog, so it must be an Activity. The
     * request starts at once, before the popup view exists.
     */
    public BottomSYGoodsEditPopuWindown(Context context, SyShowPriceListEntity.DataBean dataBean, String kwdm, String vip_code) {
        super(context);
        this.dataBean = dataBean;
        this.kwdm = kwdm;
        this.vip_code = vip_code;
        loading = XDLoadingDialog.build(((Activity) context), "");
        gg2Dm = dataBean.getGg2_dm();
        getGoodsPriceInfo(dataBean.getSpdm(), dataBean.getGg1_dm(), dataBean.getGg2_dm());
    }

    // 选择规格
    private void getGoodsPriceInfo(String key_word, String gg1_dm, String gg2_dm) {
        loading.show();

        SYAddGoodsModel syAddGoodsModel = new SYAddGoodsModel();
        // Page 1 with Integer.MAX_VALUE as the page size asks for every matching row in one
        // response; the result is delivered on the main thread so the handlers can touch views.
        syAddGoodsModel.getGoodsDetailList(1, Integer.MAX_VALUE, key_word, "", UserManager.getSYUserShopCode(), "sy", "", "", "", "", "", "", "", "1", "", kwdm, vip_code, "").compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SyGoodsDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SyGoodsDetailEntity dt) {
                // A null result skips layout setup; the dialog is still closed by onFinish.
                if (dt != null) {
                    //获取数据
                    loading.dismiss();
                    bean = dt;
                    colorList = dt.getData();
                    // Writes to binding, so it relies on the popup view having been inflated by
                    // the time the response arrives.
                    setDataLayout(gg1_dm, gg2_dm);
                    //设置布局数据
                }
            }

            @Override
            public void onFailure(int code, String errorMsg, Object data) {
                ToastUtils.showShort("获取商品价格失败");
                loading.dismiss();
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }
        });
    }

    /**
     * Null disposables are ignored. By RxJava's CompositeDisposable rules, one added after
     * onUnsubscribe has run is disposed immediately.
     */
    public void addSubscription(Disposable disposable) {
        if (null == disposable) {
            return;
        }

        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        compositeDisposable.add(disposable);
    }

    public void onUnsubscribe() {
        if (compositeDisposable != null) {
            // 停止正在执行的任务
            if (!compositeDisposable.isDisposed()) {
                compositeDisposable.dispose();
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        // Returns 0 because the layout comes from getImplLayoutView through view binding instead
        // of a resource id.
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        // Inflated against bottomPopupContainer without attaching it, so layout params resolve
        // while the popup base class adds the root itself.
        binding = BottomSelectGoodsSyEditGgBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        try {
            // Truncates a decimal setting such as "1.0" to 1; any failure, including a missing
            // user or setting, leaves the earlier value.
            fkckz = (int) (Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dataBean != null) {
            GlideUtils.with(getContext(), dataBean.getSmall_img(), binding.imgGoods);
            binding.tvGoodsName.setText(dataBean.getSpmc() + "(" + dataBean.getSpdm() + ")");
            binding.tvGoodPrice.setText("¥" + NumberUtils.fromat2(dataBean.getDj()));
            binding.tvGoodBzj.setText("¥" + dataBean.getCkj());
            binding.tvGoodZk.setText(NumberUtils.fromat2(dataBean.getZk()) + "折");
            // Shows the saved quantity and also seeds tempSl, which jia and the cancel path of
            // showAlert read as the working count.
            setGoodsNum(dataBean.getSl());
            dataBean.setTempSl(dataBean.getSl());
            // 如果促销活动则不允许修改数量
            if (dataBean.getCx() > 0) {
                // 不允许修改数量
                binding.etCount.setEnabled(false);
            } else {
                // 允许修改数量
                binding.etCount.setOnClickListener(this);
            }

        }

        // The save, close, stock-view, plus and minus buttons are always wired; only the count
        // field depends on the promotion flag.
        binding.tvSave.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvSyRead.setOnClickListener(this);
        binding.tvJia.setOnClickListener(this);
        binding.tvJian.setOnClickListener(this);
    }

    public boolean isValidInteger(String str) {
        // Accepts an optional leading minus followed by digits: "-3" and "12" pass, while "",
        // "+3", "1.5" and null fail.
        return str != null && str.matches("-?\\d+");
    }

    /**
     * Finds the first colour whose code equals gg1Dm, checks it and uses its sizes as the size
     * grid. Within those sizes it checks the one with code gg2Dm and shows its stock. If no colour
     * matches, sizeInfo stays null and both grids are built anyway. gg1Dm and gg2Dm must not be
     * null, because equals is called on them.
     */
    private void setDataLayout(String gg1Dm, String gg2Dm) {
        if (null != colorList && colorList.size() > 0) {
            for (int i = 0; i < colorList.size(); i++) {
                SyGoodsDetailEntity.DataBean bean = colorList.get(i);
                if (gg1Dm.equals(bean.getGg1dm())) {
                    bean.setCheck(true);
                    sizeInfo = colorList.get(i).getSizeinfo();
                    String zksl;
                    // This label uses whatever zkslDouble held before the size loop; the loop
                    // below replaces it once a size matches.
                    binding.tvGoodsKcNum.setText("库存：" + NumberUtils.formatDouble(zkslDouble));
                    for (SyGoodsDetailEntity.DataBean.SizeinfoBean bean1 : sizeInfo) {
                        if (gg2Dm.equals(bean1.getGg2dm())) {
                            bean1.setCheck(true);
                            sizeinfoBeanSelect = bean1;
                            zksl = bean1.getZksl();
                            if (TextUtils.isEmpty(zksl)) {
                                zksl = "0";
                            }
                            zkslDouble = Double.parseDouble(zksl);
                            binding.tvGoodsKcNum.setText("库存：" + NumberUtils.formatDouble(zkslDouble));
                        }
                    }
                    break;
                }
            }
        }
        // The colour grid's click handler uses sizeFlexadapter, which is created in the very next
        // call, so both grids are ready before any tap can arrive.
        initTabRecyclerView(); // 项色列表
        initSizeRecyclerView();// 尺寸列表
    }

    private void initSizeRecyclerView() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);//顺序
        binding.rcvGoodsSize.setLayoutManager(layoutManager);
        sizeFlexadapter = new SYSizeTabFlexboxAdapter(sizeInfo);
        binding.rcvGoodsSize.setAdapter(sizeFlexadapter);
        sizeFlexadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Clears checks only within the current colour's sizes, then checks the tapped one
                // and records its code in gg2Dm for later colour switches.
                if (sizeInfo != null && sizeInfo.size() > position) {
                    String zksl;
                    sizeinfoBeanSelect = sizeInfo.get(position);
                    for (SyGoodsDetailEntity.DataBean.SizeinfoBean bean : sizeInfo) {
                        bean.setCheck(false);
                    }
                    gg2Dm = sizeinfoBeanSelect.getGg2dm();
                    sizeinfoBeanSelect.setCheck(true);
                    zksl = sizeinfoBeanSelect.getZksl();
                    if (TextUtils.isEmpty(zksl)) {
                        zksl = "0";
                    }
                    // Example: a zksl of "" becomes "0", giving a stock of 0.0; "12.5" gives 12.5.
                    // Text that is not a number would throw here.
                    zkslDouble = Double.parseDouble(zksl);
                    binding.tvGoodsKcNum.setText("库存：" + NumberUtils.formatDouble(zkslDouble));
                    sizeFlexadapter.notifyDataSetChanged();
                }


            }
        });
    }

    private void initTabRecyclerView() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);//顺序
        binding.rcvGoodsColor.setLayoutManager(layoutManager);
        SYColorTabFlexboxAdapter colorFlexadapter = new SYColorTabFlexboxAdapter(colorList);
        binding.rcvGoodsColor.setAdapter(colorFlexadapter);
        colorFlexadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Unchecks every colour and every size across all colours, so at most the tapped
                // colour and one of its sizes stay checked, which is what save relies on.
                if (colorList != null && colorList.size() > position) {
                    SyGoodsDetailEntity.DataBean bean = colorList.get(position);
                    for (int i = 0; i < colorList.size(); i++) {
                        colorList.get(i).setCheck(false);
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : colorList.get(i).getSizeinfo()) {
                            sizeinfoBean.setCheck(false);
                        }
                    }
                    bean.setCheck(true);

                    String zksl;
                    sizeInfo = bean.getSizeinfo();
                    // Keeps the size code chosen earlier: with gg2Dm "M01", switching colour
                    // checks that colour's "M01" size. If it has none, nothing is checked and
                    // sizeinfoBeanSelect and the stock label keep their earlier values.
                    for (SyGoodsDetailEntity.DataBean.SizeinfoBean bean1 : sizeInfo) {
                        if (gg2Dm.equals(bean1.getGg2dm())) {
                            sizeinfoBeanSelect = bean1;
                            bean1.setCheck(true);
                            zksl = bean1.getZksl();
                            if (TextUtils.isEmpty(zksl)) {
                                zksl = "0";
                            }
                            zkslDouble = Double.parseDouble(zksl);
                            binding.tvGoodsKcNum.setText("库存：" + NumberUtils.formatDouble(zkslDouble));
                        }
                    }
                    // The size grid is pointed at the new colour's size list, so later size taps
                    // and the sizeInfo field refer to the same list.
                    sizeFlexadapter.setNewData(sizeInfo);
                    sizeFlexadapter.notifyDataSetChanged();
                    colorFlexadapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Modal confirmation that cannot be dismissed by an outside touch. Sure applies count as the
     * new quantity. Cancel rewrites the field from tempSl, leaving the previous value in place.
     */
    private void showAlert(final String title, String message, final int count, final int kcsl) {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(getContext()).setPopupCallback(new XPopupCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
            }

            @Override
            public void onDismiss(BasePopupView popupView) {

            }

            @Override
            public boolean onBackPressed(BasePopupView popupView) {
                return false;
            }

            @Override
            public void onCreated(BasePopupView popupView) {

            }

            @Override
            public void beforeShow(BasePopupView popupView) {

            }

            @Override
            public void beforeDismiss(BasePopupView popupView) {

            }
        }).dismissOnTouchOutside(false).asCustom(new AlertPopuWindow(getContext(), title, message));
        alertPopuWindow.setOnSureClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 同步
                dataBean.setTempSl(count);
                setGoodsNum(count);
            }
        });
        alertPopuWindow.setOnCancelClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int tempSl = dataBean.getTempSl();
                binding.etCount.setText(String.valueOf(tempSl));
            }
        });
        alertPopuWindow.show();
    }

    /**
     * Opens the number editor capped at maxNum. A confirmed entry is parsed as int and written to
     * tempSl and the field directly, without the negative check in setGoodsNum. An empty entry
     * changes nothing.
     */
    private void editGoodsNum(final int oldNum, double maxNum, final SyShowPriceListEntity.DataBean data, int mode) {
        final EditGoodsNumPopupWindow editPopup = (EditGoodsNumPopupWindow) new XPopup.Builder(getContext()).asCustom(new EditGoodsNumPopupWindow(getContext(), maxNum, mode));
        editPopup.setTitle("请输入数量");
        editPopup.setOldNum(String.valueOf(oldNum));
        editPopup.setJcStatus(data.isJcStatus());
        editPopup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(editPopup.num)) {
                    int i = Integer.parseInt(editPopup.num);
                    data.setTempSl(i);
                    binding.etCount.setText("" + data.getTempSl());
                }
            }
        });
        editPopup.show();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_save) {
            if (null != cusOnClick) {
                //解析SKU
                boolean setFlag = false;
                if (colorList != null) {
                    for (SyGoodsDetailEntity.DataBean bean : colorList) {
                        if (bean.isCheck()) {
                            dataBean.setGg1_dm(bean.getGg1dm());
                            dataBean.setGg1_mc(bean.getGg1mc());
                        }
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean bean1 : bean.getSizeinfo()) {
                            if (bean1.isCheck()) {
                                dataBean.setGg2_dm(bean1.getGg2dm());
                                dataBean.setGg2_mc(bean1.getGg2mc());
                                setFlag = true;
                            }
                        }
                    }
                }
                if (!setFlag) {
                    ToastUtils.showShort("请选择尺码");
                    return;
                }
                String countStr = binding.etCount.getText().toString();
                if (TextUtils.isEmpty(countStr)) {
                    ToastUtils.showShort("请输入数量");
                    return;
                }
                // The text is parsed as int and the amount is count times unit price, for example
                // 3 × 19.9 = 59.7; the mutated dataBean itself is handed to the callback.
                int i = Integer.parseInt(countStr);
                dataBean.setSl(i);
                dataBean.setJe(i * dataBean.getDj());
                cusOnClick.onClick(dataBean);
            }
            // Reached both after a successful save and when no callback is set; the validation
            // failures above return early and keep the sheet open.
            dismiss();
        } else if (id == R.id.tv_sy_read) {
            if (dataBean != null) {
                Intent intent = new Intent(getContext(), InventoryDetailSYActivity.class);
                // The goods code is passed under the "store_code" key.
                intent.putExtra("store_code", dataBean.getSpdm());
                getContext().startActivity(intent);
            }
        } else if (id == R.id.tv_jia) {
            if (sizeinfoBeanSelect == null) {
                ToastUtils.showShort("请选择尺码");
                return;
            }
            // Promotion and birthday-offer checks are repeated here because the plus and minus
            // buttons are wired even when the count field is disabled.
            if (dataBean.getCx() > 0) {
                ToastUtils.showShort("促销商品不可更改");
                return;
            }
            if (checkSryh(dataBean)) {
                ToastUtils.showShort("生日优惠商品不可更改");
                return;
            }
            if (TextUtils.isEmpty(binding.etCount.getText().toString())) {
                ToastUtils.showShort("请输入数量");
                return;
            }

            jia(dataBean);
        } else if (id == R.id.tv_jian) {
            if (sizeinfoBeanSelect == null) {
                ToastUtils.showShort("请选择尺码");
                return;
            }
            if (dataBean.getCx() > 0) {
                ToastUtils.showShort("促销商品不可更改");
                return;
            }
            if (checkSryh(dataBean)) {
                ToastUtils.showShort("生日优惠商品不可更改");
                return;
            }

            String countStr = binding.etCount.getText().toString();
            if (TextUtils.isEmpty(countStr)) {
                ToastUtils.showShort("请输入数量");
                return;
            }
            int count = Integer.parseInt(countStr);
            // 从1减时跳过0，直接到-1
            if (count == 1) {
                count = count - 2;
                setGoodsNum(count);
            } else {
                setGoodsNum(count - 1);
            }
        } else if (id == R.id.et_count) {
            if (checkSryh(dataBean)) {
                ToastUtils.showShort("生日优惠商品不可更改");
                return;
            }
            if (dataBean.getCx() > 0) {
                ToastUtils.showShort("促销商品不可更改");
                return;
            }
            // The editor opens only when kcsl is non-empty and parses as a number; otherwise the
            // tap does nothing.
            LogUtils.i("===" + dataBean.getKcsl() + "====" + dataBean.getTotalKcsl());

            double maxNum;
            if (!TextUtils.isEmpty(dataBean.getKcsl())) {
                int oldNum = dataBean.getTempSl();
                try {
                    maxNum = Double.parseDouble(dataBean.getKcsl());
                    editGoodsNum(oldNum, maxNum, dataBean, 1);
                } catch (NumberFormatException e) {
                }
            }
        }
    }

    /**
     * Only goods_status 7 counts as a birthday-offer item; every other status returns false.
     */
    private boolean checkSryh(SyShowPriceListEntity.DataBean dataBean) {
        // 判断是否是生日优惠商品
        int status = dataBean.getGoods_status();
        if (status == 7) {
            return true;
        }
        return false;
    }

    /**
     * Keeps tempSl and the field text in step. When jcStatus is true, a negative num shows a toast
     * and changes neither.
     */
    private void setGoodsNum(int num) {
        String s = String.valueOf(num);
        if (dataBean.isJcStatus() && num < 0) {
            ToastUtils.showShort("数量不能为负数");
            return;
        }
        dataBean.setTempSl(num);

        binding.etCount.setText(s);
    }

    /**
     * Adds one to tempSl, stepping from -1 straight to 1 so 0 is skipped. A new positive count
     * above the stock kcsl goes through the fkckz setting. With 1 the user is asked whether to add
     * anyway, with 2 sure resets the count to 1, and any other value ignores the tap. Otherwise
     * the count is applied directly.
     */
    private void jia(SyShowPriceListEntity.DataBean dataBean) {
        // 临时记录的数值 -1 && +1
        int tempShul = dataBean.getTempSl();
        int shul = tempShul + 1;
        if (tempShul == -1) {
            shul = tempShul + 2;
        }

        int kcsl = 0;
        try {
            // A missing or unparseable stock value leaves kcsl at 0, so every positive count
            // counts as over stock.
            kcsl = (int) (Double.parseDouble(dataBean.getKcsl()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        int check = 0;
        try {
            // Read again here, not from the fkckz field; a failed parse gives 0, which matches
            // neither alert branch below.
            check = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
        } catch (Exception e) {
            e.printStackTrace();
        }


        LogUtils.i(shul + "==jia===" + kcsl);

        // Example: tempSl 3 and kcsl "3.0" give shul 4, which exceeds 3, so with a setting of 1
        // the alert offers 4. Counts of 0 or less always take the else branch.
        if (shul > 0 && shul > kcsl) {
            // 提示
            if (check == 1) {
                showAlert("温馨提示", "该商品库存不足,是否添加?", shul, kcsl);
            } else if (check == 2) {
                showAlert("温馨提示", "该商品库存不足", 1, kcsl);
            }
        } else {
            // 展示数值
            dataBean.setTempSl(shul);
            setGoodsNum(shul);
        }
    }

    /**
     * Receives the edited line after save; it is the same object the popup was built with, already
     * updated.
     */
    public interface CusOnClick {
        void onClick(SyShowPriceListEntity.DataBean data);
    }
}
