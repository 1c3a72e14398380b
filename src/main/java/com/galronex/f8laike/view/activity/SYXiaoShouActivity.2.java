package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.PermissionEntity.EntityDTO;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.member.MemberRefundActivity;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Sales order screen. It shows the cart as a RecyclerView with one rebuildable header (date,
 * guide, member, note, location, scan and add buttons), and it serves as the view for the
 * sales-order presenter.
 */
public class SYXiaoShouActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.ll_title_more)
    LinearLayout llTitleMore;
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;
    @BindView(R.id.tv_sy_edit_discount)
    TextView tvEditDiscount;
    @BindView(R.id.tv_sy_edit_price)
    TextView tvEditPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    TextView tvSell;
    TextView tvGuid;
    TextView tvChoose;
    TextView tvNote;
    private TextView tvMemberName;
    private TextView tvMemberYe;
    private TextView tvMemberJf;
    private ImageView ivCalendar;
    private ImageView ivCancel;
    private TextView tvMemberScan;
    private TextView tvMemberRecharge;
    private TextView tvMemberRefund;
    private TextView tvMemberTitle;
    private LinearLayout llVip;
    private View viewMemberLine;
    private TextView tvKuWei;
    List<SyShowPriceListEntity.DataBean> goodsList = new ArrayList<>();
    private SyCarGoodsAdapter adapter;
    private EasyPopup mWeiboPop;
    private ConstraintLayout clMemberInfo;
    private SyVipListEntity.DataDTOX.DataDTO currentVip;
    private SyVipDetailListEntity.DataDTOX.DataDTO dto;
    private CommonFilterEntity.EntitiesDTO entitiesDTOKuWei;
    private boolean isKuWei;
    private List<SyKuweiBean.DataBeanX.DataBean> kuWeiList;
    private SyPendingOrderDateEntity pendingOrder;
    private String spkw;
    String daoGouName = "";
    String daoGouCode = "";
    String vipCode = "";
    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList<>();
    private boolean isShowZkj = false;
    private boolean isShowGkw = false;
    private boolean isShowBz = false;
    private boolean jcStatus = false;
    private boolean isShowGz = false;
    private boolean isShowGj = false;
    private boolean isShowYhj = false;
    private boolean isShowVip = false;
    private boolean isShowRecharge = false;
    private boolean isShowRefund = false;
    private boolean isShowEx = false;
    private boolean isEdit = false;

    private void showExitDialog() {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertPopuWindow(this, "确认要退出开单？", "", "取消", "继续退出"));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The "继续退出" action is wired to the cancel listener and closes the screen
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        alertPopuWindow.show();
    }

    /**
     * Walks the permission tree MSA100 → MSA112 and reads buttons QX52 (the title "more" menu) and
     * QX82 (the clear button). If there are no permissions, both views keep their layout
     * visibility.
     */
    private void initTitleMore() {
        EntityDTO permission = PermissionUtil.getPermission();
        if (permission != null) {
            List<EntityDTO.MenuPermissionsDTO> menuPermissions = permission.getMenuPermissions();
            for (EntityDTO.MenuPermissionsDTO menuPermissionsDTO : menuPermissions) {
                if ("MSA100".equals(menuPermissionsDTO.getMenuCode())) {//获取子菜单集合
                    List<EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = menuPermissionsDTO.getChildren();
                    for (EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO : children) {
                        if ("MSA112".equals(childrenDTO.getMenuCode())) {
                            List<EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = childrenDTO.getButtonPermissions();
                            for (EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : buttonPermissions) {
                                // QX52 only ever turns the menu on. Without the grant the icon is
                                // never hidden here and the title area gets no click listener, so
                                // tapping it does nothing.
                                if ("QX52".equals(buttonPermissionsDTO.getButtonCode())) {
                                    if (buttonPermissionsDTO.isHasPermission()) {
                                        ivTitleMore.setVisibility(View.VISIBLE);
                                        llTitleMore.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Shifts the drop-down 50dp left of the anchor so
                                                // the popup lines up under the title icon.
                                                mWeiboPop.showAsDropDown(v, -ConvertUtils.dp2px(50), 0);
                                            }
                                        });
                                    }
                                } else if ("QX82".equals(buttonPermissionsDTO.getButtonCode())) {
                                    if (buttonPermissionsDTO.isHasPermission()) {
                                        llClear.setVisibility(View.VISIBLE);
                                    } else {
                                        llClear.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The popup switches between this sales screen and the deposit screen. The current entry,
     * tv_sy, is coloured blue and only closes the popup.
     */
    private void initWeiboPop() {
        mWeiboPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_center_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        TextView tv_sy = mWeiboPop.findViewById(R.id.tv_more_sy);
        TextView tv_dj = mWeiboPop.findViewById(R.id.tv_more_dj);
        tv_sy.setTextColor(getResources().getColor(R.color.color_blue));
        tv_sy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWeiboPop.dismiss();
            }
        });
        tv_dj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SYXiaoShouActivity.this, SYXiaoShouDepositActivity.class);
                startActivity(intent);
                // Finishes this screen after opening the deposit screen, so the two are not
                // stacked on the back stack.
                finish();
            }
        });
    }

    private SoundPool soundPool;//声明一个SoundPool
    private int soundID, soundFailed;//创建某个声音对应的音频ID

    /**
     * Up to 10 sound streams may overlap. load() is asynchronous, so a play request before loading
     * finishes may produce no sound.
     */
    private void initScan() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttributes)
                .build();

        soundID = soundPool.load(this, R.raw.mark, 1);//第三个参数为优先级
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    private SYVipKardEntity.DataDTOX dataVipInfo;

    /**
     * Reads the order-level button permissions into the isShow* flags before the adapter is built.
     * Codes not present leave their flag at its field default of false, and if a code repeats, the
     * last entry wins.
     */
    private void initRecyclerView() {
        for (int i = 0; i < BaseApplication.mInstance.syxsbuttonpermission.size(); i++) {
            EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO = BaseApplication.mInstance.syxsbuttonpermission.get(i);
            String buttonCode = buttonPermissionsDTO.getButtonCode();
            if ("QX51".equals(buttonCode)) {
                if (buttonPermissionsDTO.isHasPermission()) {
                    LogUtils.i("有整单改折权限");
                    isShowGz = true;
                    tvEditDiscount.setEnabled(true);
                    tvEditDiscount.setVisibility(View.VISIBLE);
                } else {
                    isShowGz = false;
                    LogUtils.i("没有整单改折权限");
                    tvEditDiscount.setEnabled(false);
                    tvEditDiscount.setVisibility(View.GONE);
                }
            } else if ("QX34".equals(buttonCode)) {
                if (buttonPermissionsDTO.isHasPermission()) {
                    isShowGj = true;
                    LogUtils.i("有整单改价权限");
                    tvEditPrice.setEnabled(true);
                    tvEditPrice.setVisibility(View.VISIBLE);
                } else {
                    isShowGj = false;
                    LogUtils.i("没有整单改价权限");
                    tvEditPrice.setEnabled(false);
                    tvEditPrice.setVisibility(View.GONE);
                }
            } else if ("QX79".equals(buttonCode)) {
                if (buttonPermissionsDTO.isHasPermission()) {
                    isShowYhj = true;
                    LogUtils.i("有优惠卷权限");
                } else {
                    isShowYhj = false;
                    LogUtils.i("没有优惠卷权限");
                }
            } else if ("QX19".equals(buttonCode)) {
                if (buttonPermissionsDTO.isHasPermission()) {
                    isShowVip = true;
                } else {
                    isShowVip = false;
                }
            } else if ("QX39".equals(buttonCode)) {
                if (buttonPermissionsDTO.isHasPermission()) {
                    isShowRecharge = true;
                } else {
                    isShowRecharge = false;
                }
            } else if ("QX42".equals(buttonCode)) {
                if (buttonPermissionsDTO.isHasPermission()) {
                    isShowRefund = true;
                } else {
                    isShowRefund = false;
                }
            } else if ("QX40".equals(buttonCode)) {
                if (buttonPermissionsDTO.isHasPermission()) {
                    isShowEx = true;
                } else {
                    isShowEx = false;
                }
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvGoods.setLayoutManager(linearLayoutManager);
        adapter = new SyCarGoodsAdapter(goodsList);
        rcvGoods.setAdapter(adapter);
        adapter.setIsShowBz(isShowBz);
        adapter.setOnItemChildClickListener(this);
        // Whenever the adapter reports that goods were added, promotions are refreshed and the
        // total is recomputed from the adapter's current data.
        adapter.setOnAddGoodsListener(new SyCarGoodsAdapter.OnAddGoodsListener() {
            @Override
            public void addGoods() {
                LogUtils.i("==========刷新促销" );
                getPromotion(adapter.getData());
                jiSuanJiaGe();
            }
        });

        // Must run after the adapter is created, because addHeaderView works on it.
        addHeaderView();
    }

    /**
     * Rebuilds the header from scratch. Old headers are removed first so repeated calls never
     * stack them. All header field references and listeners are re-bound to the new views, so
     * references to views from an earlier header are replaced.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        View header = LayoutInflater.from(this).inflate(R.layout.sy_xiao_shou_header, null);
        tvSell = header.findViewById(R.id.tv_sell);
        tvGuid = header.findViewById(R.id.tv_guid);
        tvChoose = header.findViewById(R.id.tv_choose_vip);
        tvNote = header.findViewById(R.id.tv_note);
        clMemberInfo = header.findViewById(R.id.cl_sy_member_info);
        tvMemberName = header.findViewById(R.id.tv_sy_member_name);
        tvMemberYe = header.findViewById(R.id.tv_sy_member_ye);
        tvMemberJf = header.findViewById(R.id.tv_sy_member_jf);
        ivCalendar = header.findViewById(R.id.iv_sy_member_calendar);
        ivCancel = header.findViewById(R.id.iv_sy_member_cancel);
        tvMemberScan = header.findViewById(R.id.tv_sy_scan_member);
        tvMemberRecharge = header.findViewById(R.id.tv_sy_recharge);
        tvMemberRefund = header.findViewById(R.id.tv_sy_refund);
        tvMemberTitle = header.findViewById(R.id.tv_sy_member_title);
        llVip = header.findViewById(R.id.ll_vip);
        viewMemberLine = header.findViewById(R.id.view_member_line);
        tvKuWei = header.findViewById(R.id.tv_kuwei);
        LinearLayout llKuWei = header.findViewById(R.id.ll_kuwei);
        initKuwei(llKuWei);
        header.findViewById(R.id.tv_sy_scan_member).setOnClickListener(view -> startScanVip());
        tvMemberYe.setOnClickListener(view -> startMemberInfo());
        tvMemberJf.setOnClickListener(view -> startMemberJf());
        tvMemberRecharge.setOnClickListener(view -> memberRecharge());
        tvMemberRefund.setOnClickListener(view -> startMemberRefund());
        ivCancel.setOnClickListener(view -> clearMember());
        header.findViewById(R.id.ll_sell_time).setOnClickListener(v -> {
            setDate();
        });
        header.findViewById(R.id.ll_daogou).setOnClickListener(v -> {
            Intent intent = new Intent(this, SYSelectDaoGouListActivity.class);
            String guide_name = tvGuid.getText().toString();
            if (!TextUtils.isEmpty(guide_name)) {
                intent.putExtra("guide_name", guide_name);
            }
            // The chosen guide comes back under request code 200. The current name is passed only
            // when one is already shown.
            startActivityForResult(intent, 200);
        });
        header.findViewById(R.id.ll_vip).setOnClickListener(view -> startVipActivity());
        header.findViewById(R.id.ll_note).setOnClickListener(view -> {
            showMyDialog();
        });
        header.findViewById(R.id.ll_scan).setOnClickListener(view -> {
            // Scanning is blocked only while the cart is empty, location mode is on, no location
            // is chosen and spkw is not "1". Once the cart has goods, no location is required. The
            // same four checks, in the same order, guard the scan, batch-scan and add-goods
            // buttons, so keep them in step.
            if (adapter.getData().size() == 0 && isKuWei && entitiesDTOKuWei == null && !"1".equals(spkw)) {
                ToastUtils.showShort("请先选择库位");
                return;
            }
            if (isEdit) {
                ToastUtils.showShort("请点击完成退出编辑模式再操作");
                return;
            }
            if (isShowZkj) {
                ToastUtils.showShort("请点击完成退出折扣劵选择模式再操作");
                return;
            }
            if (isShowGkw) {
                ToastUtils.showShort("请点击完成退出改库位模式再操作");
                return;
            }
            // Drops any earlier row selection so it does not carry into the scan flow.
            selectList.clear();
            prepareScan(false);
        });
        header.findViewById(R.id.ll_scan_more).setOnClickListener(view -> {
            if (adapter.getData().size() == 0 && isKuWei && entitiesDTOKuWei == null && !"1".equals(spkw)) {
                ToastUtils.showShort("请先选择库位");
                return;
            }
            if (isEdit) {
                ToastUtils.showShort("请点击完成退出编辑模式再操作");
                return;
            }
            if (isShowZkj) {
                ToastUtils.showShort("请点击完成退出折扣劵选择模式再操作");
                return;
            }
            if (isShowGkw) {
                ToastUtils.showShort("请点击完成退出改库位模式再操作");
                return;
            }
            selectList.clear();
            // true selects the multi-scan flow, false the single scan.
            prepareScan(true);
        });

        header.findViewById(R.id.ll_add_goods).setOnClickListener(view -> {
            if (adapter.getData().size() == 0 && isKuWei && entitiesDTOKuWei == null && !"1".equals(spkw)) {
                ToastUtils.showShort("请先选择库位");
                return;
            }
            if (isEdit) {
                ToastUtils.showShort("请点击完成退出编辑模式再操作");
                return;
            }
            if (isShowZkj) {
                ToastUtils.showShort("请点击完成退出折扣劵选择模式再操作");
                return;
            }
            if (isShowGkw) {
                ToastUtils.showShort("请点击完成退出改库位模式再操作");
                return;
            }
            selectList.clear();
            // Empties that local table before the picker opens, so the picker starts with no
            // leftover rows.
            DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
            Intent addGoods = new Intent(SYXiaoShouActivity.this, SYAddGoodsListActivity.class);
            addGoods.putExtra("type", 1);
            addGoods.putExtra("isJcd", jcStatus);
            addGoods.putExtra("isBz", isShowBz);
            addGoods.putExtra("vip_code", vipCode);

            // isZsz is sent only once member card info is loaded; otherwise the extra is absent.
            if (dataVipInfo != null) {
                addGoods.putExtra("isZsz", dataVipInfo.getQYZSZ());
            }
            if (isKuWei) {
                // With the guard above, a missing location here means spkw is "1" or the cart
                // already has goods, and "000" is sent in its place.
                addGoods.putExtra("KWDM", entitiesDTOKuWei != null ? entitiesDTOKuWei.getCode() : "000");
                addGoods.putExtra("KUWEI_TYPE", spkw);
                addGoods.putExtra("KUWEI_DATA", (Serializable) kuWeiList);
            }
            // Picked goods come back under request code 202.
            startActivityForResult(addGoods, 202);
        });

        adapter.addHeaderView(header);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns false when the SY_ML preference is exactly "0", or when the cart is empty. An unset
     * preference does not count as "0", so the cart is still checked and one is_ml line is enough
     * to return true.
     */
    private boolean checkIsml() {
        String sy_ml = SPUtils.getInstance().getString("SY_ML");
        if ("0".equals(sy_ml)) {
            return false;
        }
        List<SyShowPriceListEntity.DataBean> tempList = adapter.getData();
        for (SyShowPriceListEntity.DataBean temp : tempList) {
            if (temp.isIs_ml()) {
                return true;
            }
        }

        return false;
    }

    private void startMemberRefund() {
        Intent intent = new Intent(this, MemberRefundActivity.class);
        intent.putExtra("member_bean", dto);
        intent.putExtra("guide_name", daoGouName);
        intent.putExtra("guide_code", daoGouCode);
        // The refund result comes back under request code 211. dto may be null here, because this
        // path has no null check.
        startActivityForResult(intent, 211);
    }

    /**
     * Returns the header to the "no member" layout. Only currentVip and vipCode are cleared; dto
     * and dataVipInfo keep their values.
     */
    private void clearMember() {
        llVip.setEnabled(true);
        clMemberInfo.setVisibility(View.GONE);
        tvMemberTitle.setVisibility(View.VISIBLE);
        tvChoose.setVisibility(View.VISIBLE);
        ivCalendar.setVisibility(View.VISIBLE);
        ivCancel.setVisibility(View.GONE);
        tvMemberScan.setVisibility(View.VISIBLE);
        viewMemberLine.setVisibility(View.VISIBLE);
        tvMemberRecharge.setVisibility(View.GONE);
        tvMemberRefund.setVisibility(View.GONE);
        currentVip = null;
        vipCode = "";
    }

    private void memberRecharge() {
        // Recharge, points and balance all do nothing until member detail (dto) is loaded.
        if (dto == null) {
            return;
        }
        Intent intent = new Intent(this, SYRechargeActivity.class);
        intent.putExtra("vip_bean", dto);
        // The recharge result comes back under request code 111.
        startActivityForResult(intent, 111);
    }

    private void startMemberJf() {
        if (dto == null) {
            return;
        }
        Intent intent = new Intent(this, SYIntegralAndMoneyActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("member_balance", 1);
        intent.putExtra("vipCode", vipCode);
        intent.putExtra("customer_code", dto.getCustomer_sn());
        intent.putExtra("num", dto.getCustomer_integral());
        startActivity(intent);
    }

    private void startMemberInfo() {
        if (dto == null) {
            return;
        }
        // ERP type 1 uses the older statement screen; any other value uses the new one.
        Intent intent = new Intent(this, UserManager.getErpType() == 1 ? SYBalanceStatementActivity.class : SYBalanceStatementNewActivity.class);

        intent.putExtra("type", 1);
        intent.putExtra("vipCode", dto.getVip_code());
        intent.putExtra("customer_code", dto.getCustomer_sn());
        intent.putExtra("vip_bean", dto);
        // A null or empty current balance (dqje) is sent as 0 and formatted by NumberUtils.fromat2
        // before being passed as "num".
        double num = 0.00;
        if (dto.getDqje() != null && dto.getDqje().length() > 0) {
            num = Double.parseDouble(dto.getDqje());
        }
        intent.putExtra("num", NumberUtils.fromat2(num));
        intent.putExtra("member_balance", 1);
        startActivity(intent);
    }

    @Override
    public void showPendinOrderListSuccess(SyPendingOrderDateEntity pendingOrder) {
        // A null response or null list hides the badge but leaves the stored pendingOrder
        // unchanged.
        if (pendingOrder == null || pendingOrder.getData() == null) {
            tvNum.setVisibility(View.GONE);
            return;
        }
        this.pendingOrder = pendingOrder;
        // The badge is visible only for a non-empty list. When the list is empty the text is still
        // set to "0" while the badge is hidden.
        if (pendingOrder.getData().size() > 0) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(pendingOrder.getData().size() + "");
        } else {
            tvNum.setVisibility(View.GONE);
            tvNum.setText(pendingOrder.getData().size() + "");
        }

    }
}
