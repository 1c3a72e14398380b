/*
 * A self-checkout screen. Barcode key strokes become price requests, and the priced rows go into
 * an adapter-backed list. A delayed promotion request then rewrites their prices. Member lookup by
 * mobile fills currentVip and dataVipInfo, which drive the birthday discount offer and the member
 * fields of each promotion request. jiSuanJiaGe recomputes the totals after each change, and
 * checkout builds a sale record and detail array for the payment popup. Registering with EventBus
 * in initViewsAndEvents pairs with unregistering in onDestroy, and any PaySuccessEvent received in
 * between closes the screen.
 */
package com.galronex.f8laike.view.activity.zzsy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertSelfGuideSelectWindow;
import com.galronex.f8laike.customview.popuwindow.AlertSelfMemberPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertSelfPaySelectWindow;
import com.galronex.f8laike.customview.popuwindow.BottomChooseVipPopupWindow;
import com.galronex.f8laike.databinding.ActivitySelfSygoodsListBinding;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.CouponInfoBean;
import com.galronex.f8laike.entity.bean.DepositListBean;
import com.galronex.f8laike.entity.bean.GoodsExchangeBean;
import com.galronex.f8laike.entity.bean.GoodsPackageBean;
import com.galronex.f8laike.entity.bean.ReadStockBean;
import com.galronex.f8laike.entity.bean.SalesErrorListBean;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.event.PaySuccessEvent;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYCouponInfoEntity;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderBackEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.entity.sy.SyPromotionGoods;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.SySelfGoodsAdapter;
import com.histonepos.npsdk.api.IServiceManager;
import com.histonepos.npsdk.bind.IServiceConnector;
import com.histonepos.npsdk.bind.SmartService;
import com.histonepos.npsdk.printer.IPrinterService;
import com.histonepos.npsdk.scanner.IScanEventListener;
import com.histonepos.npsdk.scanner.IScannerService;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the contract's view: the presenter reports results through the show* callbacks, which
 * update goodsList, the member state and the totals. Several callbacks have empty bodies, so those
 * results change nothing on this screen.
 */
public class SelfSYGoodsListActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View {

    /**
     * Set in getLayoutView; every view access below goes through it.
     */
    private ActivitySelfSygoodsListBinding binding;
    private SySelfGoodsAdapter adapter;
    /**
     * Handed to the adapter as its data in initRecyclerView. createRecord, createDetail and
     * showPromotionGoods read it directly, while the click and scan code goes through
     * adapter.getData().
     */
    private List<SyShowPriceListEntity.DataBean> goodsList = new ArrayList<>();
    //扫码回调
    private IScanEventListener listener = null;
    //扫码服务接口
    private IScannerService scanner = null;

    /**
     * Taken from dataVipInfo in showVip and sent as srcldh by createRecord, or as an empty string
     * while no member has been looked up.
     */
    private String sryh_djbh;
    /**
     * Stays null until getGuildData gets a status-1 reply; the guide picker checks for null and
     * empty before opening.
     */
    private List<SyGuideEntity.DataDTOX.DataDTO> guildListData;
    /**
     * Holds the rows confirmed in showBirthdayDialog (goods_status 7). getPromotion never sends
     * them, so showPromotionGoods appends them again after rebuilding the list; deleting a row
     * removes its first match by spdm, gg1 and gg2.
     */
    private List<SyShowPriceListEntity.DataBean> tempSryhList = new ArrayList<>();//生日优惠商品

    /**
     * The last detail entry passed to setVipInfo.
     */
    private SyVipDetailListEntity.DataDTOX.DataDTO dto;
    /**
     * Set only by a status-1 showVip reply; checkExchange reads its sryh fields to decide whether
     * to offer the birthday discount.
     */
    private SYVipKardEntity.DataDTOX dataVipInfo;
    /**
     * Empty until a member is chosen. getCodeInfo sends it with each scan, and showVipDetailList
     * matches picked members against it.
     */
    private String vipCode = "";

    /**
     * Collects the characters of key-down events until a newline ends one scan.
     */
    private StringBuilder buffer = new StringBuilder();

    /**
     * Reset and rebuilt by jiSuanJiaGe from the current rows; showPaySelectDialog and createRecord
     * read whatever the last run left.
     */
    private int totalCount;//总商品数量 件数
    private double totalPrice, totalAll;
    /**
     * Built by setVipInfo. While it is null, createRecord writes empty member fields and
     * getPromotion sends vpzk 1 with empty vpdm.
     */
    private SyVipListEntity.DataDTOX.DataDTO currentVip;

    //打印机
    private com.histonepos.npsdk.printer.IPrinterService printer = null;

    /**
     * Both are set in showVip and default to "1" when the reply leaves them empty. setVipInfo
     * copies them into currentVip, so they hold the values of the most recent showVip.
     */
    private String czzk, zkMain;
    /**
     * Comma-separated integer weights read by getFtje. The single weight "1" gives the whole
     * amount to one guide.
     */
    private String daoGouFt = "1";//导购分摊比例 多个以逗号隔开
    /**
     * Cleared on each new mobile lookup and set after a pick from the member list, so that
     * showVipDetailList matches the picked vipCode only after a pick.
     */
    private boolean isSelectVip=false;
    @Override
    protected View getLayoutView() {
        // Inflates the view binding whose root becomes this screen's content.
        binding = ActivitySelfSygoodsListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        // Subscribes saveMain until onDestroy unregisters this screen.
        EventBus.getDefault().register(this);

        //获取手机号跳转过来查询会员
        String mobile = getIntent().getStringExtra("MOBILE");
        // A mobile passed by the caller starts the member lookup at once; the result comes back
        // through showVip.
        if (!TextUtils.isEmpty(mobile)) getVipInfo(mobile);

        getGuildData();
        initClick();
        // initRecyclerView creates the adapter, so any path that reads adapter data needs this
        // call to have run first.
        initRecyclerView();
        startClock(binding.tvSelfTime);
        //自助收银机服务
        initSelfSdk();
    }

    //获取导购员数据
    private void getGuildData() {
        // The guide list is stored only when status is 1; other statuses toast the message. A
        // failure only hides the loading view and leaves guildListData null.
        NetworkUtils.getGuildData(new NetworkUtils.ApiCallback<SyGuideEntity>() {
            @Override
            public void onSuccess(SyGuideEntity data) {
                baseHideLoading();
                if (data != null) {
                    if (data.getStatus() == 1) {
                        SyGuideEntity.DataDTOX guildList = data.getData();
                        guildListData = guildList.getData();
                    } else {
                        ToastUtils.showShort(data.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                baseHideLoading();
            }
        });
    }

    private void initSelfSdk() {
        // On connect the service manager is stored in GlobalDefines.sm, which getPrinter reads.
        // Printing therefore depends on this callback having run.
        SmartService.getInstance().register(this, new IServiceConnector() {
            @Override
            public void onServiceConnected(IServiceManager serviceManager) {
                GlobalDefines.sm = serviceManager;
                if (GlobalDefines.sm != null) {
                    LogUtils.i("Bind SmartService Success");
                }
            }

            @Override
            public void onServiceDisconnected() {

            }
        });
    }

    /**
     * 获取打印机服务
     */
    private com.histonepos.npsdk.printer.IPrinterService getPrinter() {
        com.histonepos.npsdk.printer.IPrinterService printerService = null;
        try {
            // Wraps the binder returned by the service manager as a printer interface. A
            // RemoteException leaves the result null, which initPrinter checks.
            printerService = com.histonepos.npsdk.printer.IPrinterService.Stub.asInterface(GlobalDefines.sm.getService(0));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return printerService;
    }

    /**
     * 初始化打印机服务
     */
    private void initPrinter() {
        // With no printer service the method returns before any configuration is attempted.
        printer = getPrinter();
        if (printer == null) {
            return;
        }
        // The status check and setConfig catch their exceptions separately, so a failed check does
        // not stop the 80-width configuration from being sent.
        try {
            printer.checkStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 设置打印配置
        Bundle bundle = new Bundle();
        bundle.putString("WIDTH_MODE", "WIDTH_MODE_80");

        try {
            printer.setConfig(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //扫码枪获取的信息
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is counted, so each key press adds one character. Keys whose
        // getUnicodeChar is 0, such as modifiers, are skipped. For example, key downs '6', '9',
        // '1' then '\n' call getCodeInfo("691") and empty the buffer.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int c = event.getUnicodeChar();
            if (c != 0) {
                if ((char) c == '\n') {
                    String barCode = buffer.toString();
                    LogUtils.d("扫码结果: " + barCode);
                    getCodeInfo(barCode);
                    // Emptying the buffer after each lookup makes the next scan start fresh
                    // instead of appending to the previous code.
                    buffer.setLength(0);
                } else {
                    buffer.append((char) c);
                }
            }
        }
        // The event is still passed on, so normal key handling continues alongside the scan
        // buffer.
        return super.dispatchKeyEvent(event);
    }

    private void getCodeInfo(String code) {
        // Sends one entry with sl "1" for the scanned sptm; the priced rows arrive in
        // showGoodsPriceList.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sptm", code);
        jsonObject.put("sl", "1");
        jsonObject.put("syfs", "sm");
        jsonArray.add(jsonObject);
        // Carries the current vipCode, which is empty before a member is set.
        mPresenter.getGoodPriceList(jsonArray.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0", "sm", true, vipCode, "", "");
    }

    //RecyclerView列表
    private void initRecyclerView() {
        binding.rvSelfGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and goodsList share rows, so adapter edits show up when goodsList is read
        // later.
        adapter = new SySelfGoodsAdapter(goodsList);
        // Disables checkout while the list is empty.
        checkButStatus();

        binding.rvSelfGoods.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_zzsy);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A position past the end of the data, as can happen with a tap on a row that was
                // just removed, is ignored.
                List data = adapter.getData();
                if (data == null || data.size() <= position) return;
                SyShowPriceListEntity.DataBean item = (SyShowPriceListEntity.DataBean) data.get(position);
                switch (view.getId()) {
                    case R.id.iv_self_delete://删除
                        // Removes the row, then the first birthday entry with the same spdm, gg1
                        // and gg2. Without that, showPromotionGoods would append the deleted row
                        // again from tempSryhList. The remaining rows are then re-priced.
                        data.remove(position);
                        for (Iterator<SyShowPriceListEntity.DataBean> iterator = tempSryhList.iterator(); iterator.hasNext(); ) {
                            SyShowPriceListEntity.DataBean tempBean = iterator.next();
                            if (tempBean.getSpdm().equals(item.getSpdm()) && tempBean.getGg1_dm().equals(item.getGg1_dm()) && tempBean.getGg2_dm().equals(item.getGg2_dm())) {
                                iterator.remove();
                                break;
                            }
                        }
                        getPromotion(data);
                        adapter.notifyDataSetChanged();
                        checkButStatus();
                        jiSuanJiaGe();
                        break;
                    case R.id.iv_self_subtract://减
                        // Birthday rows and rows with cx above 0 keep the sl the promotion set, so
                        // quantity taps on them only show a toast.
                        if (checkSryh(item)) {
                            baseShowToast("生日优惠商品不可更改");
                            break;
                        }
                        if (item.getCx() > 0) {
                            baseShowToast("促销商品不可更改");
                            break;
                        }
                        // After the change, je is rebuilt as sl × dj rounded half-up to two
                        // places; for example dj 59.9 with sl 3 gives je 179.7. The loop only
                        // touches the row at position, which is the same object as item.
                        item.setSl(item.getSl() - 1);
                        //价格
                        for (int i = 0; i < data.size(); i++) {
                            if (position == i) {
                                SyShowPriceListEntity.DataBean bean = (SyShowPriceListEntity.DataBean) data.get(i);
                                bean.setJe(BigDecimal.valueOf(bean.getSl() * bean.getDj()).setScale(2, RoundingMode.HALF_UP).doubleValue());
                            }
                        }
                        // A row that reaches sl 0 is removed, so the later notifyItemChanged
                        // refers to whichever row now sits at that position.
                        if (item.getSl() == 0) adapter.removeAt(position);
                        checkButStatus();
                        //调用获取优惠信息
                        getPromotion(data);
                        adapter.notifyItemChanged(position);
                        jiSuanJiaGe();
                        break;
                    case R.id.iv_self_add://加
                        if (checkSryh(item)) {
                            baseShowToast("生日优惠商品不可更改");
                            break;
                        }
                        if (item.getCx() > 0) {
                            baseShowToast("促销商品不可更改");
                            break;
                        }
                        // Same as the subtract case, but the quantity rises and no row is removed.
                        item.setSl(item.getSl() + 1);
                        for (int i = 0; i < data.size(); i++) {
                            if (position == i) {
                                SyShowPriceListEntity.DataBean bean = (SyShowPriceListEntity.DataBean) data.get(i);
                                bean.setJe(BigDecimal.valueOf(bean.getSl() * bean.getDj()).setScale(2, RoundingMode.HALF_UP).doubleValue());
                            }
                        }
                        //调用获取优惠信息
                        getPromotion(data);
                        adapter.notifyItemChanged(position);
                        jiSuanJiaGe();
                        break;
                    case R.id.iv_guild_select://选择导购
                        // The picker preselects the row's current dymc; the chosen guide's code
                        // and name are stored on the row only. createDetail uses the logged-in
                        // guide for rows whose guide is left empty.
                        if (guildListData != null && guildListData.size() > 0) {
                            LogUtils.i(item.getDymc() + "=======" + UserManager.getSYUserDymc());
                            AlertSelfGuideSelectWindow popupView = (AlertSelfGuideSelectWindow) new XPopup.Builder(SelfSYGoodsListActivity.this).asCustom(new AlertSelfGuideSelectWindow(SelfSYGoodsListActivity.this, guildListData, "", 1, item.getDymc()));
                            popupView.show();
                            popupView.setOnSelectGuildListener(new AlertSelfGuideSelectWindow.OnSelectGuildListener() {
                                @Override
                                public void checkGuild(SyGuideEntity.DataDTOX.DataDTO dto) {
                                    item.setDydm(dto.getUser_code());
                                    item.setDymc(dto.getUser_name());
                                    adapter.notifyItemChanged(position);
                                }
                            });
                        } else {
                            ToastUtils.showShort("没有配置导购");
                        }
                        break;
                }
            }
        });
    }

    //判断是否是生日优惠
    private boolean checkSryh(SyShowPriceListEntity.DataBean item) {
        // A goods_status of 7 marks a birthday-discount row. The same value is tested in
        // getPromotion, showBirthdayDialog, checkGoodsSryhNum and showPromotionGoods.
        return item.getGoods_status() == 7;
    }

    private void initClick() {
        // All three views share onClick, which switches on the view id.
        binding.tvSelfJs.setOnClickListener(this);
        binding.llSelfVip.setOnClickListener(this);
        binding.tvSelfCancel.setOnClickListener(this);
    }

    /**
     * 计算商品价格
     */
    public void jiSuanJiaGe() {
        // Rebuilds all three totals from adapter.getData(), so it must run after every change to
        // the rows. totalCount is the sum of each row's sl.
        totalCount = 0;
        totalPrice = 0;
        totalAll = 0;
        LogUtils.i("计算商品明细数据量====" + adapter.getData().size());
        for (SyShowPriceListEntity.DataBean item : adapter.getData()) {
            totalCount += item.getSl();
            // Each row's je passes through moneyEnd before it is added.
            totalPrice += CommonUtils.moneyEnd(item.getJe());
            // totalAll is the reference total from ckj × sl, and the amount saved is totalAll
            // minus totalPrice. For example, ckj "100" with sl 2 and je 150 saves 50. An empty ckj
            // counts as 0.
            totalAll += (TextUtils.isEmpty(item.getCkj()) ? 0 : Double.parseDouble(item.getCkj())) * item.getSl();
        }
        // Rounding the sum again trims the long fractions that adding doubles can produce, such as
        // 0.1 + 0.2.
        totalPrice = CommonUtils.moneyEnd(totalPrice);
        binding.tvSelfNum.setText("(共" + totalCount + "件)");
        binding.tvSelfJe.setText(NumberUtils.fromat2(totalPrice));
        // The savings shown is totalAll minus totalPrice. It is negative when a row's je exceeds
        // ckj × sl.
        binding.tvSelfYhje.setText("共计优惠： ¥ " + NumberUtils.fromat2((totalAll - totalPrice)));
    }

    @Override
    public SYXiaoShouPersenter initPresenter() {
        return new SYXiaoShouPersenter();
    }


    private void startClock(TextView textView) {
        // The task reposts itself every 1000 ms on the main looper, so setText runs on the UI
        // thread. The formatter is rebuilt on every tick.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Date curDate = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE yyyy-MM-dd HH:mm:ss a", Locale.CHINA);
                String curTime = simpleDateFormat.format(curDate);
                textView.setText(curTime);
                handler.postDelayed(this, 1000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销事件总线和自助机服务
        EventBus.getDefault().unregister(this);
        // Releases the SmartService registration made in initSelfSdk.
        SmartService.getInstance().unregister();
    }

    //支付成功后关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(PaySuccessEvent message) {
        // Runs on the main thread because of ThreadMode.MAIN; any PaySuccessEvent posted while
        // this screen is registered closes it.
        finish();
    }

    //显示会员登录
    private void showLoginDialog() {
        // Back and outside taps cannot dismiss the popup; the entered mobile goes to getVipInfo.
        AlertSelfMemberPopuWindow popupView = (AlertSelfMemberPopuWindow) new XPopup.Builder(this)
                .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(new AlertSelfMemberPopuWindow(this));
        popupView.show();
        popupView.setOnSelfMemberLoginListener(new AlertSelfMemberPopuWindow.OnSelfMemberLoginListener() {
            @Override
            public void loginMobile(String mobile) {
                getVipInfo(mobile);
            }
        });
    }

    private void getVipInfo(String mobile) {
        // Clears the picked-member flag before a fresh lookup, so the reply is not matched against
        // an earlier pick. The reply arrives in showVip.
        isSelectVip=false;
        mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), mobile);
    }

    /**
     * Builds the sale header. final_money is totalPrice rounded half-up to two places, so
     * jiSuanJiaGe must already have run. With an empty goodsList it shows a toast and returns
     * null.
     */
    private JSONObject createRecord() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("shop_code", UserManager.getSYUserShopCode());
        UserInfoEntity infoEntity = UserManager.getUserInfo();
        jsonObject.put("zdr", CommonUtils.getString(infoEntity.getEntity().getUserName()));
        jsonObject.put("shr", CommonUtils.getString(infoEntity.getEntity().getUserName()));
        jsonObject.put("cashNum", "0");
        jsonObject.put("final_money", BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).doubleValue());
        jsonObject.put("pay_money", 0);
        jsonObject.put("change_money", 0);
        // Without a member the three member fields are empty strings.
        jsonObject.put("gkname", currentVip == null ? "" : currentVip.getCustomer_name());
        jsonObject.put("customer_code", currentVip == null ? "" : currentVip.getCustomer_sn());
        jsonObject.put("vip_code", currentVip == null ? "" : currentVip.getVip_code());
        LogUtils.i("生日优惠单据编号=======" + sryh_djbh);
        jsonObject.put("srcldh", sryh_djbh == null ? "" : sryh_djbh);
        jsonObject.put("kwdm", "");
        jsonObject.put("remark", "");
        jsonObject.put("trade_user_code", UserManager.getSYUserCode());
        jsonObject.put("trade_user_name", UserManager.getSYUserName());
        String dydm = UserManager.getSYUserDydm();
        String dymc = UserManager.getSYUserDymc();
        jsonObject.put("guide_user_code", dydm);
        jsonObject.put("guide_user_name", dymc);
        jsonObject.put("cashDate", DateUtils.getDate(new Date()));
        if (goodsList == null || goodsList.size() == 0) {
            showToast("请选择商品");
            return null;
        }
        // num adds up sl across every row of goodsList, while createDetail keeps only rows with
        // isChecked.
        int saleNum = 0;
        for (SyShowPriceListEntity.DataBean dataBean : goodsList) {
            saleNum += dataBean.getSl();
        }
        jsonObject.put("num", saleNum);
        return jsonObject;
    }

    /**
     * Builds one detail object per row with isChecked. detail_index is the row's position in
     * goodsList, so unchecked rows leave gaps in the numbering.
     */
    private JSONArray createDetail() {
        //创建商品明细列表
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < goodsList.size(); i++) {
            SyShowPriceListEntity.DataBean item = goodsList.get(i);
            if (item.isChecked()) {
                int goods_status = item.getGoods_status();
                int cx = item.getCx();
                int sl = item.getSl();
                JSONObject sp = new JSONObject();
                sp.put("kwdm", item.getKw_id());
                sp.put("kwmc", item.getKwmc());
                sp.put("possptm", item.getSpwym());
                sp.put("goods_code", item.getSpdm());
                sp.put("goods_name", item.getSpmc());
                sp.put("color_code", item.getGg1_dm());
                sp.put("color_name", item.getGg1_mc());
                sp.put("size_code", item.getGg2_dm());
                sp.put("size_name", item.getGg2_mc());
                //商品未选导购时使用当前登录导购
                String dymc = item.getDymc();
                String dydm = item.getDydm();
                // A row with no guide of its own falls back to the logged-in guide's code and
                // name.
                sp.put("guide_user_code", TextUtils.isEmpty(dydm) ? UserManager.getSYUserDydm():dydm);
                sp.put("guide_user_name", TextUtils.isEmpty(dymc) ? UserManager.getSYUserDymc():dymc);
                sp.put("guide_user_ftbl", daoGouFt);
                sp.put("refer_price", item.getCkj());
                sp.put("zk1", item.getZk());
                sp.put("rebate", item.getZk());
                sp.put("price", CommonUtils.moneyEnd(item.getDj()));
                sp.put("money", CommonUtils.moneyEnd(item.getJe()));
                sp.put("remark", "");
                sp.put("bind_pro", item.getKbcxdh());
                sp.put("whole_pro", item.getZdcxdh());
                sp.put("bind_pro_name", item.getKbcxmc());
                sp.put("whole_pro_name", item.getZdcxmc());
                // A positive stored goods_status, such as 7, is sent as is. Otherwise it is
                // derived: cx above 0 gives "1", then sl above 0 gives "0", else "2". For example,
                // cx 0 with sl 2 sends "0".
                if (goods_status > 0) {
                    sp.put("goods_status", goods_status);
                } else {
                    sp.put("goods_status", cx > 0 ? "1" : (sl > 0 ? "0" : "2"));
                }
                sp.put("num", item.getSl());
                sp.put("detail_index", i);
                // Only rows with a dzbh send their zk and yhjMoney; the others send "", "0" and
                // "0".
                if (!TextUtils.isEmpty(item.getDzbh())) {
                    LogUtils.i("结算时======折扣劵信息  " + item.getDzbh() + "===" + item.getZk() + "===" + item.getYhjMoney());
                    sp.put("dzbh", item.getDzbh());
                    sp.put("dzzk", item.getZk());
                    sp.put("dzyhje", item.getYhjMoney());
                } else {
                    sp.put("dzbh", "");
                    sp.put("dzzk", "0");
                    sp.put("dzyhje", "0");
                }
                // The split of the row's rounded je among the guides in daoGouFt.
                sp.put("guide_user_ftje", getFtje(CommonUtils.moneyEnd(item.getJe())));
                jsonArray.add(sp);
            }
        }
        return jsonArray;
    }

    /**
     * Splits je among the comma-separated integer weights in daoGouFt and returns the shares
     * joined by commas. A part that is not an integer makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String getFtje(double je) {
        String ft = "";
        if (daoGouFt.length() > 0) {
            String[] split = daoGouFt.split(",");
            if (split != null && split.length > 0) {
                double oldGggb = 0;
                List<Integer> intFtBl = new ArrayList<>();
                for (String s : split) {
                    Integer integer = Integer.parseInt(s);
                    oldGggb += integer;
                    intFtBl.add(Integer.parseInt(s));
                }
                int length = intFtBl.size();
                for (int i = 0; i < length; i++) {
                    // The weight is divided by a double sum, so the division is not truncated. For
                    // example, "1,2" with je 90 gives 1/3 × 90 = 30.0 and 2/3 × 90 = 60.0, joined
                    // as "30.0,60.0". Shares are not rounded.
                    double jsonDouble = (intFtBl.get(i) / oldGggb) * je;
                    if (i == length - 1) {
                        ft += jsonDouble;
                    } else {
                        ft += (jsonDouble + ",");
                    }
                }
            }
        }
        // ft stays empty only when daoGouFt is empty or made of commas alone, because such a
        // string splits to an empty array. In that case the whole je is returned.
        if (ft.length() == 0) {
            ft += je;
        }
        return ft;
    }

    private void showPaySelectDialog() {
        // Both payloads are built from the current rows and totals just before the popup opens.
        // The popup receives the formatted total, savings and reference total, the item count and
        // currentVip.
        JSONObject jsonObject = createRecord();
        JSONArray jsonArray = createDetail();
        // Back and outside taps cannot dismiss the payment popup; a finished payment arrives as
        // PaySuccessEvent in saveMain.
        AlertSelfPaySelectWindow window = (AlertSelfPaySelectWindow) new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(new AlertSelfPaySelectWindow(this, NumberUtils.format2(totalPrice), NumberUtils.format2(NumberUtils.subtract(totalAll, totalPrice)), NumberUtils.format2(totalAll), String.valueOf(totalCount), jsonObject, jsonArray, currentVip));
        window.show();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {
        // The message argument is ignored; an empty text is always shown.
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    //GoodsPriceList扫码，列表
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity data, boolean isSm, String sptms) {
        // The whole response is rejected if any row lacks a gg1 or gg2 code. Otherwise rows are
        // added only with status 1 and at least one row.
        if (data != null) {
            // This local list hides the field of the same name; only the response rows are checked
            // here.
            List<SyShowPriceListEntity.DataBean> goodsList = data.getData();
            boolean canNext = true;
            for (SyShowPriceListEntity.DataBean dataBean : goodsList) {
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    canNext = false;
                    break;
                }
            }
            if (canNext) {
                if (data.getStatus() == 1 && goodsList.size() > 0) {
                    addScanGoods(goodsList);
                } else {
                    showToast(data.getMessage());
                }
            } else {
                showToast("条码无效");
                hideLoading();
            }
        } else {
            showToast("没有对应的商品信息");
        }
    }

    private void addScanGoods(List<SyShowPriceListEntity.DataBean> goodsList) {
        addScanList(goodsList);
    }

    /**
     * Copies kcsl from any existing row with the same spdm, gg1 and gg2. If any incoming spwym is
     * already in the list, the method returns before adding anything, so the whole batch is
     * dropped. New rows take the logged-in guide.
     */
    private void addScanList(List<SyShowPriceListEntity.DataBean> timeListData) {
        List<SyShowPriceListEntity.DataBean> petingList = new ArrayList<>();
        List<SyShowPriceListEntity.DataBean> data = adapter.getData();
        LogUtils.i(goodsList.size() + "============addScanGoods  " + data.size());
        for (SyShowPriceListEntity.DataBean bean : timeListData) {
            LogUtils.i(bean.getSpdm() + "==" + bean.getGg1_dm());
            for (SyShowPriceListEntity.DataBean bean2 : data) {
                if (bean2.getSpdm().equals(bean.getSpdm()) && bean2.getGg1_dm().equals(bean.getGg1_dm()) && bean2.getGg2_dm().equals(bean.getGg2_dm())) {
                    LogUtils.i("============setKcsl  " + bean2.getKcsl());
                    bean.setKcsl(bean2.getKcsl());
                }
                String tm = bean.getSpwym();
                if (!TextUtils.isEmpty(tm) && bean2.getSpwym().equals(tm)) {
                    ToastUtils.showShort("唯一码商品不允许多次录入!");
                    return;
                }
            }
            bean.setDymc(UserManager.getSYUserDymc());
            bean.setDydm(UserManager.getSYUserDydm());
            petingList.add(bean);
        }
        LogUtils.i("============addScanGoods");
        // New rows go to the top. getPromotion gives the top row the highest goods_sort_index, and
        // showPromotionGoods sorts by it to keep this order.
        adapter.addData(0, petingList);
        binding.rvSelfGoods.smoothScrollToPosition(0);
        checkButStatus();
        // Only the rows just added are considered for the birthday offer; every path out of
        // checkExchange ends in a promotion request or the birthday dialog.
        checkExchange(petingList);
    }

    private void checkButStatus() {
        // The checkout button is enabled, with its active background, only while the list has
        // rows.
        if (adapter.getData().size() > 0) {
            binding.tvSelfJs.setEnabled(true);
            binding.tvSelfJs.setBackgroundResource(R.drawable.sp_bg_zzsy_r8);
        } else {
            binding.tvSelfJs.setEnabled(false);
            binding.tvSelfJs.setBackgroundResource(R.drawable.sp_bg_zzsy_def_r8);
        }
    }

    //生日检测 和  获取优惠信息
    private void checkExchange(List<SyShowPriceListEntity.DataBean> goodsList) {
        // The birthday path is taken only when a member record exists, sryh is "1" and sryh_sl is
        // positive. With sryh_cs at or below 0 a toast is shown and pricing goes on as normal
        // promotion.
        if (dataVipInfo == null || !"1".equals(dataVipInfo.getSryh()) || dataVipInfo.getSryh_sl() <= 0) {
            LogUtils.i("==========刷新促销");
            getPromotion(adapter.getData());
            jiSuanJiaGe();
        } else {
            if (dataVipInfo.getSryh_cs() <= 0) {
                ToastUtils.showLong("超过生日优惠");
                LogUtils.i("==========刷新促销");
                getPromotion(adapter.getData());
                jiSuanJiaGe();
            } else {
                checkGoodsSryhNum(goodsList);
            }
        }
    }

    //共享生日优惠 检测数量
    private void checkGoodsSryhNum(List<SyShowPriceListEntity.DataBean> goodsList) {
        // sryhTotalNum counts the sl already marked 7. The new rows, which addScanList has already
        // inserted, must fit in what is left of sryh_sl. For example, sryh_sl 3 with 2 marked
        // allows adding 1; adding 2 exceeds it and falls back to promotion.
        int sryhTotalNum = 0;
        for (SyShowPriceListEntity.DataBean bean : adapter.getData()) {
            if (bean.getGoods_status() == 7) {
                sryhTotalNum += bean.getSl();
            }
        }
        int addGoodsNum = 0;
        for (SyShowPriceListEntity.DataBean bean : goodsList) {
            addGoodsNum += bean.getSl();
        }
        LogUtils.i(addGoodsNum + "生日优惠数量=======" + sryhTotalNum);
        if (sryhTotalNum > dataVipInfo.getSryh_sl() || addGoodsNum > (dataVipInfo.getSryh_sl() - sryhTotalNum)) {
            ToastUtils.showLong("超过生日优惠");
            LogUtils.i("==========刷新促销");
            getPromotion(adapter.getData());
            jiSuanJiaGe();
        } else {
            showBirthdayDialog(goodsList);
        }
    }

    //显示生日优惠
    private void showBirthdayDialog(List<SyShowPriceListEntity.DataBean> tempList) {
        // Confirming marks the given rows as birthday rows and only recomputes totals, with no
        // promotion request. Cancelling runs the promotion request instead.
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, "提示", "确认要使用生日优惠吗？", "确定", "取消"));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Iterator<SyShowPriceListEntity.DataBean> iterator = tempList.iterator(); iterator.hasNext(); ) {
                    SyShowPriceListEntity.DataBean bean = iterator.next();
                    // Rows already marked 7 are skipped so they are not added to tempSryhList
                    // twice.
                    if (bean.getGoods_status() == 7) continue;
                    bean.setGoods_status(7);
                    bean.setIs_sr(1);
                    String sryh_zk = dataVipInfo.getSryh_zk();
                    // The price changes only when sryh_zk is set and not "1". Otherwise the row is
                    // marked 7 at its old price. Either way the row is kept in tempSryhList.
                    // For example, ckj "200" with sryh_zk "0.8" and sl 1 gives dj 160 and je
                    // 160.
                    if (!TextUtils.isEmpty(sryh_zk) && !"1".equals(sryh_zk)) {
                        bean.setZk(Double.parseDouble(sryh_zk));
                        double ckkj = TextUtils.isEmpty(bean.getCkj()) ? 0 : Double.parseDouble(bean.getCkj());
                        bean.setDj(ckkj * bean.getZk());
                        bean.setJe(bean.getDj() * bean.getSl());
                    }
                    tempSryhList.add(bean);
                }
                // The adapter is refreshed because the rows were changed in place.
                adapter.notifyDataSetChanged();
                jiSuanJiaGe();
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SyShowPriceListEntity.DataBean> data = adapter.getData();
                LogUtils.i("==========刷新促销");
                getPromotion(data);
                jiSuanJiaGe();
            }
        });
        alertPopuWindow.show();
    }

    //获取商品明细优惠
    private void getPromotion(List<SyShowPriceListEntity.DataBean> data) {
        // An empty or null list sends nothing. Otherwise the request is built one second later
        // from the list as it is then, so changes made during that second are included. The reply
        // arrives in showPromotionGoods.
        if (data == null || data.size() == 0) return;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("zddm", UserManager.getSYUserShopCode());
                jsonObject.put("wk_kh", "");
                jsonObject.put("wk_zk", 1);
                jsonObject.put("spinput_act", 0);
                jsonObject.put("vip_change", 0);
                // Member discount fields are sent only when currentVip has a non-empty vip_code;
                // otherwise vpzk is 1 and the member codes are empty.
                if (currentVip != null && currentVip.getVip_code().length() > 0) {
                    jsonObject.put("vpdm", currentVip.getVip_code());
                    jsonObject.put("vpzk", currentVip.getRebate());
                    jsonObject.put("vplbdm", currentVip.getCategory_id());
                    jsonObject.put("input_vip_after_input_good", 1);
                } else {
                    jsonObject.put("vpdm", "");
                    jsonObject.put("vpzk", 1);
                    jsonObject.put("vplbdm", "");
                    jsonObject.put("input_vip_after_input_good", 0);
                }
                JSONArray sp_list = new JSONArray();
                for (int i = 0; i < data.size(); i++) {
                    SyShowPriceListEntity.DataBean bean = data.get(i);
                    //生日优惠商品不参与促销计算
                    if (bean.getGoods_status() == 7) continue;
                    JSONObject goodObject = new JSONObject();
                    goodObject.put("possptm", bean.getSpwym());
                    // sp_id is the row's position in the full list, so positions of skipped
                    // birthday rows do not appear.
                    goodObject.put("sp_id", i);
                    // goods_sort_index counts down from the top. With 3 rows the indexes are 2, 1
                    // and 0. The value is also stored on the row so that showPromotionGoods can
                    // pair each reply line with its source row.
                    int sortValue = data.size() - (i + 1);
                    LogUtils.i(bean.getSpmc() + "  goods_sort_index    " + sortValue);
                    bean.setGoods_sort_index(data.size() - (i + 1));
                    goodObject.put("goods_sort_index", data.size() - (i + 1));
                    goodObject.put("spdm", bean.getSpdm());
                    goodObject.put("spmc", bean.getSpmc());
                    goodObject.put("gg1_id", bean.getGg1_dm());
                    goodObject.put("gg2_id", bean.getGg2_dm());
                    goodObject.put("epc", bean.getEpc());
                    double goodsMoney = bean.getJe();
                    double goodsPrice = bean.getDj();
                    int goodsNum = bean.getSl();
                    // sp_status is 21 for rows flagged is_change_price_rebate, else 0.
                    goodObject.put("sp_status", bean.isIs_change_price_rebate() ? 21 : 0);
                    goodObject.put("is_sr", bean.getIs_sr());
                    goodObject.put("goods_status", bean.getGoods_status());
                    goodObject.put("kbzddz_no", "");
                    goodObject.put("vpxe", "0");
                    goodObject.put("zdfjid", 0);
                    goodObject.put("cx", "" + bean.getCx());
                    goodObject.put("kbfj", 0);
                    goodObject.put("price", goodsPrice);
                    goodObject.put("zk", bean.getZk());
                    goodObject.put("sjzk", bean.getZk());
                    goodObject.put("dj", goodsPrice);//成交价
                    goodObject.put("je", goodsMoney);
                    goodObject.put("sl", goodsNum);
                    goodObject.put("num", goodsNum);
                    goodObject.put("spzk", bean.getSpzk());
                    String kh_id = bean.getKw_id();
                    String kwmc = bean.getKwmc();
                    // A row with no kw_id is sent with kw_id 0, kwdm "000" and the default
                    // location name.
                    goodObject.put("kw_id", kh_id != null && kh_id.length() > 0 ? kh_id : 0);
                    goodObject.put("kwdm", kh_id != null && kh_id.length() > 0 ? kh_id : "000");
                    goodObject.put("kwmc", kwmc != null && kwmc.length() > 0 ? kwmc : "普通库位");
                    goodObject.put("sptm", bean.getSptm());
                    goodObject.put("kb_id", "0");
                    goodObject.put("zdcx_id", "0");
                    goodObject.put("tj", "0");
                    goodObject.put("tejia", "0");
                    goodObject.put("pp_id", "");
                    goodObject.put("ckj", bean.getCkj());
                    goodObject.put("ckj_i", bean.getCkj_i());
                    goodObject.put("zjf", bean.getZjf() != null ? bean.getZjf() : "");
                    goodObject.put("bzj", bean.getCkj());
                    goodObject.put("bz", bean.getBz() != null ? bean.getBz() : "");
                    goodObject.put("gg1_mc", bean.getGg1_mc());
                    goodObject.put("gg2_mc", bean.getGg2_mc());
                    goodObject.put("gg1_dm", bean.getGg1_dm());
                    goodObject.put("gg2_dm", bean.getGg2_dm());
                    goodObject.put("gg3_id", "0");
                    goodObject.put("gg3_mc", "");
                    goodObject.put("dz_djh", "");
                    goodObject.put("djdh", "");
                    goodObject.put("clwz", "");
                    LogUtils.i("kcsl============ " + bean.getKcsl());
                    // A null kcsl is sent as "0".
                    goodObject.put("kcsl", bean.getKcsl() == null ? "0" : bean.getKcsl());
                    goodObject.put("zkdy_id", "");
                    goodObject.put("kbsp_id", "0");
                    goodObject.put("kbcx_spid", "0");
                    goodObject.put("jfbl", "0");
                    goodObject.put("jrbl", "1");
                    goodObject.put("cx_rl", "0");
                    goodObject.put("jf", "");
                    goodObject.put("mx_id", "");
                    // The guide fields come from the logged-in user, not from the row's own dydm.
                    goodObject.put("dgy_id", UserManager.getSYUserDydm());
                    goodObject.put("dgy_mc", UserManager.getSYUserDymc());
                    goodObject.put("dgy_qz", "1");
                    goodObject.put("dgy_dm", "");
                    goodObject.put("qtsygj", "0");
                    goodObject.put("weborder", "0");
                    goodObject.put("kbfj_rl", "0");
                    goodObject.put("is_hyj", "0");
                    goodObject.put("zdcxdh", "");
                    goodObject.put("zdcxmc", "");
                    goodObject.put("zkq_sy", "1");
                    sp_list.add(goodObject);
                }
                jsonObject.put("mx", sp_list);
                mPresenter.getGoodPromotion(jsonObject.toString());
            }
        }, 1000);
    }

    @Override
    public void showPromotionGoods(SyPromotionGoods promotionGoods) {
        // Reply lines with a spdm are product rows; lines without one are summary lines carrying a
        // promotion's discount, which is spread over its product rows below.
        if (promotionGoods != null) {
            List<SyPromotionGoods.MXDTO> mx = promotionGoods.getMx();
            if (mx != null) {
                List<SyPromotionGoods.MXDTO> listTrue = new ArrayList<>();
                List<SyPromotionGoods.MXDTO> listFalse = new ArrayList<>();
                Collections.sort(mx, new Comparator<SyPromotionGoods.MXDTO>() {
                    @Override
                    public int compare(SyPromotionGoods.MXDTO left, SyPromotionGoods.MXDTO right) {
                        // Sorts by goods_sort_index in descending order, putting the reply back in
                        // the list's top-first order.
                        return Integer.compare(right.getGoods_sort_index(), left.getGoods_sort_index());
                    }
                });
                for (SyPromotionGoods.MXDTO bean : mx) {
                    if (bean.getSpdm() != null && bean.getSpdm().length() > 0) {
                        listTrue.add(bean);
                    } else {
                        listFalse.add(bean);
                    }
                }

                //把促销优惠金额按金额比例分摊到参与促销的商品
                for (SyPromotionGoods.MXDTO totalInfo : listFalse) {
                    // The promotion id is zdcx_id when positive, otherwise kb_id. g_je is the
                    // summary line's je with its sign flipped; for example, je -30 gives g_je 30.
                    int g_zdcx_id = totalInfo.getZdcx_id();
                    int g_zdfj_id = totalInfo.getKb_id();
                    int goods_cx_id = g_zdcx_id > 0 ? g_zdcx_id : g_zdfj_id;
                    double g_je = totalInfo.getJe() * -1;
                    double je_total = 0;
                    List<SyPromotionGoods.MXDTO> temp = new ArrayList<>();
                    for (SyPromotionGoods.MXDTO mxdto : listTrue) {
                        String cx = mxdto.getCx();
                        // A product row belongs to the promotion when its kb_id matches with cx
                        // "1" or "3", or its zdcx_id matches with cx "2" or "3". je_total sums the
                        // je of those rows.
                        if (mxdto.getKb_id() == goods_cx_id && ("1".equals(cx) || "3".equals(cx))) {
                            temp.add(mxdto);
                            je_total += mxdto.getJe();
                        } else if (mxdto.getZdcx_id() == goods_cx_id && ("2".equals(cx) || "3".equals(cx))) {
                            temp.add(mxdto);
                            je_total += mxdto.getJe();
                        }

                    }
                    if (temp.size() > 0) {
                        // Rows are sorted by je in ascending order, so the largest row is last and
                        // takes the rounding remainder.
                        Collections.sort(temp, (left, right) -> Double.compare(left.getJe(), right.getJe()));
                        double zfme = 0;
                        int size = temp.size() - 1;
                        for (int i = 0; i < size + 1; i++) {

                            SyPromotionGoods.MXDTO item = temp.get(i);
                            double itemJe = item.getJe();
                            // For example, g_je 30 over rows with je 100 and 200 gives the first
                            // row 100/300 × 30 = 10 and the last row 30 − 10 = 20, leaving je 90
                            // and 180.
                            double temZfme = i == size ? (g_je - zfme) : CommonUtils.moneyEnd((itemJe / je_total) * g_je);
                            zfme += temZfme;
                            int sl = item.getSl();
                            double ckj = item.getCkj();
                            double g_je_new = itemJe - temZfme;
                            // dj is the new je divided by sl, and zk is the new je divided by sl ×
                            // ckj, or 1 when ckj is 0. For example, je 90, sl 1 and ckj 100 gives
                            // dj 90 and zk 0.9.
                            double g_dj_new = g_je_new / sl;
                            double g_zk_new = (ckj == 0 ? 1 : g_je_new / (sl * ckj));
                            LogUtils.e("showPromotionGoods: g_je：" + g_je_new + "  g_dj：" + g_dj_new + "  g_zk：" + g_zk_new);
                            item.setJe(CommonUtils.moneyEnd(g_je_new));
                            item.setDj(CommonUtils.moneyEnd(g_dj_new));
                            LogUtils.i(item.getJe() + "=======" + item.getDj());
                            item.setZk(NumberUtils.fromat4(g_zk_new, 2));

                        }
                    }
                }

                List<SyShowPriceListEntity.DataBean> list = new ArrayList<>();
                // The set compares rows by reference, so two rows with equal fields are tracked
                // apart, whatever DataBean's equals does.
                Set<SyShowPriceListEntity.DataBean> matched = Collections.newSetFromMap(new IdentityHashMap<>());
                for (SyPromotionGoods.MXDTO goods : listTrue) {
                    // Each product line takes the first row with the same spdm, gg1, gg2 and
                    // goods_sort_index. A clone of that row gets the reply values, so the original
                    // row is never changed.
                    for (SyShowPriceListEntity.DataBean dataBean : goodsList) {
                        SyShowPriceListEntity.DataBean source = dataBean;
                        dataBean = dataBean.clone();
                        String spdm = dataBean.getSpdm();
                        String gg1dm = dataBean.getGg1_dm();
                        String gg2dm = dataBean.getGg2_dm();
                        if (spdm.equals(goods.getSpdm()) && gg1dm.equals(goods.getGg1_dm()) && gg2dm.equals(goods.getGg2_dm()) && goods.getGoods_sort_index() == dataBean.getGoods_sort_index()) {
                            dataBean.setJe(goods.getJe());
                            dataBean.setDj(goods.getDj());
                            // zk is dj over ckj formatted to two places, or the reply's zk when
                            // ckj is 0; for example, dj 80 with ckj 100 gives 0.8.
                            dataBean.setZk(goods.getCkj() == 0 ? goods.getZk() : NumberUtils.fromat4(goods.getDj() / goods.getCkj(), 2));
                            dataBean.setSpzk(goods.getSpzk());
                            dataBean.setExchange_point(dataBean.getExchange_point());
                            dataBean.setExchange_je(dataBean.getExchange_je());
                            dataBean.setExchange(dataBean.isExchange());
                            if (!TextUtils.isEmpty(goods.getCx())) {
                                // cx comes back as text; an empty value keeps the row's old cx,
                                // and a non-numeric one makes parseInt throw.
                                dataBean.setCx(Integer.parseInt(goods.getCx()));
                            }
                            dataBean.setKbfj(goods.getKbfj());
                            dataBean.setSp_status(goods.getSp_status());
                            LogUtils.i("促销状态====" + dataBean.getCx());
                            dataBean.setKbcxmc(goods.getKbcxmc());
                            dataBean.setZdcxmc(goods.getZdcxmc());
                            dataBean.setSl(goods.getSl());
                            dataBean.setKb_id(goods.getKb_id());
                            dataBean.setZdcx_id(goods.getZdcx_id());
                            dataBean.setZdcxdh(goods.getZdcxdh()); //整单促销单号
                            dataBean.setKbcxdh(goods.getKbcxdh());//捆绑促销单号
                            //获取库存
                            dataBean.setKcsl(goods.getKcsl());
                            dataBean.setZkq_sy(goods.getZkq_sy());
                            dataBean.setDydm(dataBean.getDydm());
                            dataBean.setDymc(dataBean.getDymc());
                            matched.add(source);
                            list.add(dataBean);
                            break;
                        }
                    }
                }
                //保留请求发出后新加入的商品
                List<SyShowPriceListEntity.DataBean> unsent = new ArrayList<>();
                // Rows that no reply line matched and that are not birthday rows are kept, such as
                // rows scanned while the request was pending.
                for (SyShowPriceListEntity.DataBean dataBean : goodsList) {
                    if (dataBean.getGoods_status() != 7 && !matched.contains(dataBean)) unsent.add(dataBean);
                }
                // goodsList is the list handed to the adapter. After clearing it, the rows go back
                // in this order: unmatched rows, repriced clones in top-first order, then birthday
                // rows.
                goodsList.clear();
                adapter.addData(unsent);
                adapter.addData(list);
                //重置生日优惠
                if (tempSryhList.size() > 0) {
                    // Birthday rows are never sent for promotion, so they are restored from
                    // tempSryhList.
                    adapter.addData(tempSryhList);
                }
                //代金券
                for (SyShowPriceListEntity.DataBean bean : adapter.getData()) {
                    // For rows with a dzbh, yhjMoney is rebuilt as yhjMoneyTag × sl, so it follows
                    // any sl set by the reply. For example, tag "5" with sl 3 gives 15.00.
                    if (!TextUtils.isEmpty(bean.getDzbh())) {
                        double yhjMoneyTag = NumberUtils.parseStringToDouble(bean.getYhjMoneyTag());
                        LogUtils.i(bean.getSl() + "=====计算抵扣总额===" + yhjMoneyTag);
                        bean.setYhjMoney(NumberUtils.fromatDouble2((yhjMoneyTag * bean.getSl())));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
        // Totals are recomputed even when the reply is null or has no mx.
        jiSuanJiaGe();
    }

    @Override
    public void showVipDetailList(SyVipDetailListEntity detailList, String mobile) {
        // An empty result shows a toast and leaves the current member unchanged.
        if (detailList == null || detailList.getData() == null || detailList.getData().getData().size() <= 0) {
            showToast("查不到会员信息");
            return;
        }
        // After a pick from the member list, the entry whose vip_code equals the picked vipCode is
        // applied directly.
        if (!TextUtils.isEmpty(vipCode) && isSelectVip){
            for (SyVipDetailListEntity.DataDTOX.DataDTO datum : detailList.getData().getData()) {
                if (vipCode.equals(datum.getVip_code())) {
                    setVipInfo(datum);
                    LogUtils.i("================");
                    return;
                }
            }
        }
        // With an empty mobile and exactly one entry, that entry becomes the member at once. With
        // one entry otherwise, its code goes into a new getQtsyVip lookup whose reply returns
        // through showVip. Several entries open the picker.
        if (TextUtils.isEmpty(mobile) && detailList.getData().getData().size() == 1) {
            LogUtils.i("==================");
            vipCode = detailList.getData().getData().get(0).getVip_code();
            setVipInfo(detailList.getData().getData().get(0));
        } else {
            List<SyVipDetailListEntity.DataDTOX.DataDTO> data = detailList.getData().getData();
            if (data.size() == 1) {
                vipCode = data.get(0).getVip_code();
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
            } else {
                showSelectVipInfo(data);
            }
        }
    }

    /**
     * Copies the detail entry into a new currentVip, using czzk and zkMain from the most recent
     * showVip. The rebate set here is what getPromotion sends as vpzk. Setting the member does not
     * re-price the list; the next row change does.
     */
    private void setVipInfo(SyVipDetailListEntity.DataDTOX.DataDTO info) {
        dto = info;
        info.setCzzk(czzk);
        currentVip = new SyVipListEntity.DataDTOX.DataDTO();
        currentVip.setVip_integral(dto.getVip_integral());
        currentVip.setVip_code(dto.getVip_code());
        currentVip.setCzzk(czzk);
        currentVip.setRebate(zkMain);
        currentVip.setLast_consume_time(dto.getLast_consume_time());
        currentVip.setTel(dto.getTel());
        currentVip.setGender(dto.getGender());
        currentVip.setBirthday(dto.getBirthday());
        currentVip.setCustomer_level(dto.getCustomer_level());
        currentVip.setCategory_id(dto.getCategory_id());
        currentVip.setShop_name(dto.getShop_name());
        currentVip.setJsdy(dto.getJsdy());
        currentVip.setJsdymc(dto.getJsdymc());
        currentVip.setIs_add_time(dto.getAdd_time());
        currentVip.setCustomer_name(dto.getCustomer_name());
        currentVip.setCustomer_headphoto(dto.getCustomer_headphoto());
        currentVip.setCustomer_sn(dto.getCustomer_sn());
        currentVip.setCustomer_integral(dto.getCustomer_integral());
        currentVip.setZd_id_code(dto.getZd_id_code());
        currentVip.setEmail(dto.getEmail());
        currentVip.setDqje("" + dto.getDqje());
        currentVip.setLevel_code(dto.getLevel_code());
        currentVip.setWsycouponsl("");
        currentVip.setDqje(dto.getDqje());
        vipCode = dto.getVip_code();
    }

    /**
     * The popup's first callback argument is stored as vipCode and sent to a new getQtsyVip
     * lookup, with isSelectVip set so the detail reply is matched against it.
     */
    private void showSelectVipInfo(List<SyVipDetailListEntity.DataDTOX.DataDTO> datas) {
        BottomChooseVipPopupWindow window = (BottomChooseVipPopupWindow) new XPopup.Builder(this).asCustom(new BottomChooseVipPopupWindow(SelfSYGoodsListActivity.this, datas, "请选择VIP"));
        window.show();
        window.setOnEnsureClick(new BottomChooseVipPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String name, int level) {
                isSelectVip=true;
                vipCode = name;
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(), vipCode);
            }
        });
    }

    @Override
    public void showVip(SYVipKardEntity vip, String mobile) {
        // With status 1 and data, the member is shown and the birthday and discount fields are
        // stored, then details are requested by tel. Status -1 with vpcxbymc "1" searches details
        // by mobile instead. Any other reply shows its message.
        String vpcxbymc = UserManager.getSYUserInfo().getZdkzb().getVpcxbymc();
        if (vip != null && vip.getStatus() == 1 && vip.getData() != null) {
            setVipName(vip);
            dataVipInfo = vip.getData();
            sryh_djbh = dataVipInfo.getSryh_djbh();
            zkMain = dataVipInfo.getZk();
            czzk = dataVipInfo.getCzzk();
            if (TextUtils.isEmpty(czzk)) czzk = "1";
            if (TextUtils.isEmpty(zkMain)) zkMain = "1";
            mPresenter.getVipDetailList(dataVipInfo.getTel(), UserManager.getSYUserShopCode(), "");
        } else if ((vip != null && vip.getStatus() == -1) && "1".equals(vpcxbymc)) {
            mPresenter.getVipDetailList("", UserManager.getSYUserShopCode(), mobile);
        } else {
            showToast(vip != null ? vip.getMessage() : "没有查到该会员");
            hideLoading();
        }
    }

    /**
     * Shows the masked name and phone and hides the member login entry.
     */
    private void setVipName(SYVipKardEntity vip) {
        SYVipKardEntity.DataDTOX data = vip.getData();
        String customer_name = data.getCustomer_name();
        String tel = data.getTel();
        binding.clSelfMemberInfo.setVisibility(View.VISIBLE);
        binding.llSelfVip.setVisibility(View.GONE);
        binding.tvVipName.setText(CommonUtils.getString(CommonUtils.maskString(customer_name)));
        binding.tvVipMobile.setText(CommonUtils.getString(CommonUtils.getSpecPhone(tel)));
    }

    /**
     * 执行自助机打印
     */
    private void printBill() {
        // Runs the printer calls off the main thread. It relies on printer having been set by
        // initPrinter, and a RemoteException ends the receipt where it was thrown.
        new Thread() {
            @Override
            public void run() {
                try {
                    printer.beginTranscation();
                    printer.setTextBold();
                    printer.cancelTextBold();
                    printer.addTextSizeDouble();
                    printer.addText("销售小票\n", 1);
                    printer.addText("------------------------\n", 1);
                    printer.addTextSizeNormal();
                    SYUserInfoEntity.DataBeanX.DataBean data = UserManager.getSYUserInfo().getData();
                    printer.addText("打印时间：" + DateUtils.getLocalDate() + "\n", 1);
                    printer.addText("小票时间：" + DateUtils.getToday() + "\n", 1);
                    printer.addText("店铺：" + UserManager.getSYUserShopName() + "\n", 1);
                    printer.addText("收银台：" + data.getSytmc() + "\n", 1);
                    String syUserName = UserManager.getSYUserName();
                    printer.addText("导购员：" + syUserName + "\n", 1);
                    printer.addText("导购：" + syUserName + "\n", 1);
                    printer.addText("收银员：" + syUserName + "\n", 1);
                    printer.addText("小票号：1239884123848374" + "\n", 1);
                    if (currentVip != null) {
                        printer.addText("会员姓名：" + currentVip.getCustomer_name() + "\n", 1);
                        printer.addText("会员号：" + currentVip.getVip_code() + "\n", 1);
                    }
                    printer.addText("---------------------------------------------\n", 1);
                    // Rows come from createDetail, so the receipt lists the same checked rows as
                    // the sale detail.
                    JSONArray jsonArray = createDetail();
                    int[] loop = {2, 1, 1, 1, 1, 1, 1};
                    int[] align = {0, 1, 1, 1, 1, 1, 1};
                    // Each goods row below passes the same seven-column layout arrays as this
                    // header, so the columns line up.
                    printer.addTextsAutoWrap(loop, align, new String[]{"商品名", "代码", "数量", "原价", "金额", "尺码", "颜色"});
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String goods_name = jsonObject.getString("goods_name");
                        String goods_code = jsonObject.getString("goods_code");
                        int num = jsonObject.getIntValue("num");
                        String refer_price = jsonObject.getString("refer_price");
                        Double money = jsonObject.getDouble("money");
                        String size_name = jsonObject.getString("size_name");
                        String color_name = jsonObject.getString("color_name");
                        printer.addTextsAutoWrap(loop, align, new String[]{goods_name, goods_code, String.valueOf(num), refer_price, String.valueOf(money), size_name, color_name});
                    }
                    printer.addText("---------------------------------------------\n", 1);
                    int[] loop2 = {2, 1, 1};
                    int[] align2 = {0, 1, 2};
                    printer.addTextsAutoWrap(loop2, align2, new String[]{"合计", "" + totalCount, "" + totalPrice});
                    printer.addText("---------------------------------------------\n", 1);
                    int[] loop3 = {1, 1};
                    int[] align3 = {0, 2};
                    printer.addTextsAutoWrap(loop3, align3, new String[]{"标准金额：" + totalAll, "实付金额：" + totalPrice});
                    printer.addTextsAutoWrap(loop3, align3, new String[]{"优惠金额：" + NumberUtils.subtract(totalAll, totalPrice), "支付方式：在线支付"});
                    printer.addText("---------------------------------------------\n", 1);

                    printer.addBarcode("ABCD0123456789012345");
                    printer.addQRCode("This Is A Simple QR Code", 6);
                    printer.addFeedLine(1);
                    printer.addTextSizeDouble();
                    printer.addText("谢谢惠顾，欢迎下次再来\n", 1);
                    printer.addCut();
                    // The value returned by endTranscation is handed to commit, which finishes the
                    // print job.
                    int result = printer.endTranscation();
                    printer.commit(result);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public int getLayoutId() {
        // Returns 0; the screen's view comes from getLayoutView.
        return 0;
    }

    @Override
    public void verify(String jsonArray, Boolean onlyLocaSixCode, String openMarket) {

    }

    @Override
    public void showCouponFail(String message) {

    }

    @Override
    public void showSalesErrorList(SalesErrorListBean data, boolean isDZ) {

    }

    @Override
    public void showErrorMessage(String ml, boolean isDZ) {

    }

    @Override
    public void showGoodsPrice(SyShowPriceListEntity showPriceListEntity) {

    }

    @Override
    public void showGoodsPackageInfo(GoodsPackageBean data, int status) {

    }

    @Override
    public void showGoodsExchange(GoodsExchangeBean data, List<SyShowPriceListEntity.DataBean> goodsList, boolean isShowPointAndJe) {

    }

    @Override
    public void showGoodsKCSL(ReadStockBean data, List<SyShowPriceListEntity.DataBean> goodsList) {

    }

    @Override
    public void showDjdGoodsKCSL(ReadStockBean data, List<SyShowPriceListEntity.DataBean> goodsList, SyShowPriceListEntity.DataBean bean) {

    }

    @Override
    public void showDepositList(DepositListBean depositListBean) {

    }

    @Override
    public void showKuweiList(SyKuweiBean kuweiList, boolean onclick) {

    }

    @Override
    public void showErrorToast(String message) {

    }

    @Override
    public void showVipErrorMessage(String message) {

    }

    @Override
    public void showCouponList(SYCouponEntity couponListEntity) {

    }

    @Override
    public void showGuideList(SyGuideEntity guideList) {

    }

    @Override
    public void showGoodsKCSLGkw(ReadStockBean data, int status, String kw, String kwmc) {

    }

    @Override
    public void showVipList(SyVipListEntity vipList) {

    }

    @Override
    public void showGoodsPriceListVip(SyShowPriceListEntity data, boolean isSm, String vpdm) {

    }

    @Override
    public void showPendinOrderSuccess(SyPendingOrderBackEntity pendingOrderBackEntitie) {

    }

    @Override
    public void showPendinOrderListSuccess(SyPendingOrderDateEntity pendingOrderDateEntity) {

    }

    @Override
    public void showCouponInfo(CouponInfoBean data, String infoCode) {

    }

    @Override
    public void showCouponInfo2(SYCouponInfoEntity data, String infoCode, CouponInfoBean bean) {

    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps are dropped before the switch. Checkout opens the payment popup, the
        // member entry opens login, and cancel closes the screen.
        if (DateUtils.isFastClick(v)) return;
        switch (v.getId()) {
            case R.id.tv_self_js://结算
                showPaySelectDialog();
                break;
            case R.id.ll_self_vip://会员
                showLoginDialog();
                break;
            case R.id.tv_self_cancel://取消
                finish();
                break;
        }
    }
}
