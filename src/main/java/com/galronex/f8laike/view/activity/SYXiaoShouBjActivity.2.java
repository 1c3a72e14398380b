package com.galronex.f8laike.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYXiaoShouContract;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYXiaoShouPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.member.MemberRefundActivity;
import com.galronex.f8laike.view.adapter.SyCarGoodsAdapter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Edit screen for a sale: a goods list whose header holds the date, guide, member, note and
 * location controls. Its buttons are shown or hidden by the user's button permissions.
 */
public class SYXiaoShouBjActivity extends XDBaseActivity<ISYXiaoShouContract.View, SYXiaoShouPersenter> implements ISYXiaoShouContract.View,
        OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener,OnLoadMoreListener {
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;
    /**
     * These header views are assigned in addHeaderView, not by ButterKnife. They stay null until
     * it has run and are replaced each time it runs.
     */
    TextView tvSell;
    private TextView tvKdrq;
    TextView tvGuid;
    TextView tvChoose;
    TextView tvNote;
    private ImageView ivCalendar;
    private ConstraintLayout clMemberInfo;
    private TextView tvMemberName;
    private TextView tvMemberYe;
    private TextView tvMemberJf;
    private ImageView ivCancel;
    private TextView tvMemberScan;
    private TextView tvMemberRecharge;
    private TextView tvMemberRefund;
    private TextView tvMemberTitle;
    private LinearLayout llVip;
    private View viewMemberLine;
    private TextView tvKuWei;
    private SyCarGoodsAdapter adapter;
    List<SyShowPriceListEntity.DataBean> goodsList = new ArrayList<>();
    private List<SyShowPriceListEntity.DataBean> selectList = new ArrayList<>();
    String daoGouName = "";
    String daoGouCode = "";

    String vipCode= "";
    private SyVipDetailListEntity.DataDTOX.DataDTO dto;
    private SyVipListEntity.DataDTOX.DataDTO currentVip;
    private SyPendingOrderDateEntity pendingOrder;

    private boolean isKuWei;
    /**
     * When this is "1", goods may be added to an empty list without a chosen location.
     */
    private String spkw;
    private CommonFilterEntity.EntitiesDTO entitiesDTOKuWei;
    private List<SyKuweiBean.DataBeanX.DataBean> kuWeiList;
    private boolean jcStatus = false;

    /** 整单改折权限*/
    private boolean isShowGz = false;
    /** 整单改价权限*/
    private boolean isShowGj = false;
    /** 优惠卷权限*/
    private boolean isShowYhj = false;
    /** 会员*/
    private boolean isShowVip = false;
    /** 会员充值*/
    private boolean isShowRecharge = false;
    /** 会员退货*/
    private boolean isShowRefund = false;
    /**
     * Set from button code QX40.
     */
    private boolean isShowEx = false;

    /** 编辑模式*/
    private boolean isEdit = false;

    /** 折扣劵选择模式*/
    private boolean isShowZkj = false;
    /** 改库位模式*/
    private boolean isShowGkw = false;

    /**
     * Passed to the adapter and to the add-goods screen as "isBz". Nothing in this class changes
     * it.
     */
    private boolean isShowBz = false;

    private EasyPopup mWeiboPop;
    @BindView(R.id.tv_sy_edit_discount)
    TextView tvEditDiscount;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_sy_edit_price)
    TextView tvEditPrice;
    private SoundPool soundPool;
    private int soundID;
    private int soundFailed;


    /**
     * The sales entry is shown in blue and only closes the popup. The other entry opens the
     * deposit screen and finishes this one, so this screen is not left underneath.
     */
    private void initWeiboPop(){
        mWeiboPop = (EasyPopup) EasyPopup.create()
                 .setContentView(this, R.layout.layout_center_pop)
                 .setAnimationStyle(R.style.TopPopAnim)
                 .setFocusAndOutsideEnable(true)
                 .setBackgroundDimEnable(true)
                 .setDimValue(0.4f)
                .apply();
        TextView tvMoreSy = (TextView) mWeiboPop.findViewById(R.id.tv_more_sy);
        TextView tvMoreDj = (TextView) mWeiboPop.findViewById(R.id.tv_more_dj);
         tvMoreSy.setTextColor(getResources().getColor(R.color.color_blue));
        tvMoreSy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWeiboPop.dismiss();
            }
        });
        tvMoreDj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SYXiaoShouBjActivity.this, SYXiaoShouDepositActivity.class));
                finish();
            }
        });
     }


    private void initScan(){
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME) //游戏音效
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION) //提示音
                .build();
        // Up to 10 sounds can play at once. load is asynchronous, so the IDs below may not be
        // playable right away.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(attributes)
                .build();
        //载入音频流，返回在池中的id
        soundID = soundPool.load(this, R.raw.mark, 1);
        soundFailed= soundPool.load(this, R.raw.music, 1);
    }

    /**
     * Reads the button permissions. A later entry with the same code overwrites an earlier one. A
     * code absent from the list leaves its flag false and, for QX51 and QX34, its button as laid
     * out. This touches tvEditDiscount and tvEditPrice, so view binding must come first.
     * addHeaderView must run after the adapter is created.
     */
    private void initRecyclerView(){
        for (int i = 0; i < BaseApplication.mInstance.syxsbuttonpermission.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO = BaseApplication.mInstance.syxsbuttonpermission.get(i);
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
            } else if("QX34".equals(buttonCode)){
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
            }else if("QX79".equals(buttonCode)){
                if (buttonPermissionsDTO.isHasPermission()) {
                    isShowYhj = true;
                    LogUtils.i("有优惠卷权限");
                } else {
                    isShowYhj = false;
                    LogUtils.i("没有优惠卷权限");
                }
            } else if("QX19".equals(buttonCode)){
                isShowVip = buttonPermissionsDTO.isHasPermission();
            }else if("QX39".equals(buttonCode)){
                isShowRecharge = buttonPermissionsDTO.isHasPermission();
            }else if("QX42".equals(buttonCode)){
                isShowRefund = buttonPermissionsDTO.isHasPermission();
            }else if("QX40".equals(buttonCode)){
                isShowEx = buttonPermissionsDTO.isHasPermission();
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvGoods.setLayoutManager(linearLayoutManager);
        adapter = new SyCarGoodsAdapter(goodsList);
        rcvGoods.setAdapter(adapter);
        adapter.setIsShowBz(isShowBz);
        adapter.setOnItemChildClickListener(this);
        // Whenever the adapter reports added goods, promotions are refreshed from the current data
        // first, then the prices are recomputed.
        adapter.setOnAddGoodsListener(new SyCarGoodsAdapter.OnAddGoodsListener() {
            @Override
            public void addGoods() {
                LogUtils.i("==========刷新促销");
                 getPromotion(adapter.getData());
                 jiSuanJiaGe();
            }
        });
        addHeaderView();
     }

    /**
     * Safe to call again: old headers are removed first so they never stack. Every header field is
     * then re-pointed at the fresh views, so anything set on the previous header (member block,
     * dates, guide text) is lost.
     */
    public void addHeaderView(){
        adapter.removeAllHeaderView();
        View headerView = LayoutInflater.from(this).inflate(R.layout.sy_xiao_shou_bj_header,null);
        tvSell = headerView.findViewById(R.id.tv_sell);
        tvKdrq = headerView.findViewById(R.id.tv_kdrq);
        tvGuid = headerView.findViewById(R.id.tv_guid);
        tvChoose = headerView.findViewById(R.id.tv_choose_vip);
        tvNote = headerView.findViewById(R.id.tv_note);
        clMemberInfo = headerView.findViewById(R.id.cl_sy_member_info);
        tvMemberName = headerView.findViewById(R.id.tv_sy_member_name);
        tvMemberYe = headerView.findViewById(R.id.tv_sy_member_ye);
        tvMemberJf = headerView.findViewById(R.id.tv_sy_member_jf);
        ivCalendar = headerView.findViewById(R.id.iv_sy_member_calendar);
        ivCancel = headerView.findViewById(R.id.iv_sy_member_cancel);
        tvMemberScan = headerView.findViewById(R.id.tv_sy_scan_member);
        tvMemberRecharge = headerView.findViewById(R.id.tv_sy_recharge);
        tvMemberRefund = headerView.findViewById(R.id.tv_sy_refund);
        tvMemberTitle = headerView.findViewById(R.id.tv_sy_member_title);
        llVip = headerView.findViewById(R.id.ll_vip);
        viewMemberLine = headerView.findViewById(R.id.view_member_line);
        tvKuWei = headerView.findViewById(R.id.tv_kuwei);
        LinearLayout llKuWei = headerView.findViewById(R.id.ll_kuwei);
        initKuwei(llKuWei);
        // tv_sy_scan_member is the same view as tvMemberScan.
        headerView.findViewById(R.id.tv_sy_scan_member).setOnClickListener(view -> {
            startScanVip();
        });
        tvMemberYe.setOnClickListener((view -> {
            startMemberInfo();
        }));
        tvMemberJf.setOnClickListener((view -> {
            startMemberJf();
        }));
        tvMemberRecharge.setOnClickListener((view -> {
            memberRecharge();
        }));
        tvMemberRefund.setOnClickListener((view -> {
            startMemberRefund();
        }));
        ivCancel.setOnClickListener(view -> {
            clearMember();
        });
        headerView.findViewById(R.id.ll_sell_time).setOnClickListener(view -> {
            setDate();
        });
        headerView.findViewById(R.id.ll_kdrq).setOnClickListener(view -> {
            setDate2();
        });
        headerView.findViewById(R.id.ll_daogou).setOnClickListener(view -> {
            Intent intent = new Intent(this,SYSelectDaoGouListActivity.class);
            String guidName = tvGuid.getText().toString();
            if(!TextUtils.isEmpty(guidName)){
                intent.putExtra("guide_name",guidName);
            }
            // Request codes tell the results apart: 200 for guide selection, 202 for added goods,
            // 211 for refund, 111 for recharge.
            startActivityForResult(intent,200);
        });
        headerView.findViewById(R.id.ll_vip).setOnClickListener(view -> {
            startVipActivity();
        });
        headerView.findViewById(R.id.ll_note).setOnClickListener(view -> {
            showMyDialog();
        });
        // The scan, scan-more and add-goods handlers share these guards in this order. The
        // location check applies only while the list is empty and is skipped when spkw is "1".
        // Edit, discount-coupon and location modes must each be left before any of them runs.
        headerView.findViewById(R.id.ll_scan).setOnClickListener(view -> {
            if(adapter.getData().size() == 0){
                if(isKuWei && entitiesDTOKuWei == null && !"1".equals(spkw)){
                    ToastUtils.showShort("请先选择库位");
                    return;
                }
            }
            if(isEdit){
                ToastUtils.showShort("请点击完成退出编辑模式再操作");
                return;
            }
            if(isShowZkj){
                ToastUtils.showShort("请点击完成退出折扣劵选择模式再操作");
                return;
            }
            if(isShowGkw){
                ToastUtils.showShort("请点击完成退出改库位模式再操作");
                return;
            }
            selectList.clear();
            prepareScan(false);
        });
        headerView.findViewById(R.id.ll_scan_more).setOnClickListener(view -> {
            if(adapter.getData().size() == 0){
                if(isKuWei && entitiesDTOKuWei == null && !"1".equals(spkw)){
                    ToastUtils.showShort("请先选择库位");
                    return;
                }
            }
            if(isEdit){
                ToastUtils.showShort("请点击完成退出编辑模式再操作");
                return;
            }
            if(isShowZkj){
                ToastUtils.showShort("请点击完成退出折扣劵选择模式再操作");
                return;
            }
            if(isShowGkw){
                ToastUtils.showShort("请点击完成退出改库位模式再操作");
                return;
            }
            selectList.clear();
            prepareScan(true);
        });
        headerView.findViewById(R.id.ll_add_goods).setOnClickListener(view -> {
            if(adapter.getData().size() == 0){
                if(isKuWei && entitiesDTOKuWei == null && !"1".equals(spkw)){
                    ToastUtils.showShort("请先选择库位");
                    return;
                }
            }
            if(isEdit){
                ToastUtils.showShort("请点击完成退出编辑模式再操作");
                return;
            }
            if(isShowZkj){
                ToastUtils.showShort("请点击完成退出折扣劵选择模式再操作");
                return;
            }
            if(isShowGkw){
                ToastUtils.showShort("请点击完成退出改库位模式再操作");
                return;
            }
            selectList.clear();
            // Every row of this DAO table is deleted each time the add-goods screen opens.
            DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
            Intent intent1 = new Intent(this, SYAddGoodsListActivity.class);
            intent1.putExtra("type",1);
            intent1.putExtra("isJcd",jcStatus);
            intent1.putExtra("isBz",isShowBz);
            if(isKuWei){
                // "000" is sent when location mode is on but none is chosen. The guard above
                // allows that once goods exist or when spkw is "1".
                String kw = "000";
                if(entitiesDTOKuWei != null){
                    kw = entitiesDTOKuWei.getCode();
                }
                intent1.putExtra("KWDM",kw);
                intent1.putExtra("KUWEI_TYPE",spkw);
                // The cast is checked at run time: the list object must implement Serializable or
                // this throws ClassCastException. A null list passes.
                intent1.putExtra("KUWEI_DATA",(Serializable) kuWeiList);
            }
            startActivityForResult(intent1,202);
        });

        // notifyDataSetChanged redraws the list so the new header appears.
        adapter.addHeaderView(headerView);
        adapter.notifyDataSetChanged();
    }



    /**
     * Returns false outright when the stored SY_ML setting is "0". Any other value, including
     * none, falls through to the scan. An empty list gives false; one flagged item gives true.
     */
    private boolean checkIsml(){
        String sy_ml = SPUtils.getInstance().getString("SY_ML");
        if("0".equals(sy_ml)){
            return false;
        }
        boolean isMl = false;
        List<SyShowPriceListEntity.DataBean> data = adapter.getData();
        for(SyShowPriceListEntity.DataBean bean:data){
            if(bean.isIs_ml()){
                isMl = true;
                break;
            }
        }
        return isMl;
    }

    private void startMemberRefund() {
        Intent intent = new Intent(this, MemberRefundActivity.class);
        intent.putExtra("member_bean",dto);
        intent.putExtra("guide_name",daoGouName);
        intent.putExtra("guide_code",daoGouCode);
        startActivityForResult(intent,211);
    }

    /**
     * Returns the header to its no-member state and clears currentVip and vipCode.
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
        // With no member detail loaded, the recharge, points and balance actions do nothing.
        if(dto == null){
            return;
        }
        Intent intent = new Intent(this, SYRechargeActivity.class);
        intent.putExtra("vip_bean",dto);
        startActivityForResult(intent,111);
    }

    private void startMemberJf() {
        if(dto == null){
            return;
        }
        Intent intent = new Intent(this, SYIntegralAndMoneyActivity.class);
        intent.putExtra("type",0);
        intent.putExtra("member_balance",1);
        intent.putExtra("vipCode",vipCode);
        intent.putExtra("customer_code",dto.getCustomer_sn());
        intent.putExtra("num",dto.getCustomer_integral());
        startActivity(intent);
    }

    private void startMemberInfo() {
        if(dto == null){
            return;
        }
        Intent intent ;
        // ERP type 1 opens SYBalanceStatementActivity; every other value opens
        // SYBalanceStatementNewActivity.
        if(UserManager.getErpType()==1){
            intent = new Intent(this, SYBalanceStatementActivity.class);
        }else {
            intent = new Intent(this, SYBalanceStatementNewActivity.class);
        }
        intent.putExtra("type",1);
        intent.putExtra("vipCode",dto.getVip_code());
        intent.putExtra("customer_code",dto.getCustomer_sn());
        intent.putExtra("vip_bean",dto);
        // Null or empty dqje counts as 0.0, and a non-numeric value throws NumberFormatException.
        // For example, "12.5" parses to 12.5 before formatting.
        double yue = 0.0;
        if(dto.getDqje()!= null && dto.getDqje().length() >0){
            yue = Double.parseDouble(dto.getDqje());
        }
        intent.putExtra("num", NumberUtils.fromat2(yue));
        intent.putExtra("member_balance",1);
        startActivity(intent);
    }

    /**
     * Null data hides the badge and leaves the previously stored pendingOrder in place. Otherwise
     * the badge shows the count, e.g. 3 pending orders show "3", and is hidden at zero.
     */
    @Override
    public void showPendinOrderListSuccess(SyPendingOrderDateEntity pendingOrder) {
        if(pendingOrder == null || pendingOrder.getData() == null){
            tvNum.setVisibility(View.GONE);
            return;
        }
        this.pendingOrder = pendingOrder;
        if(pendingOrder.getData().size() > 0){
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(""+pendingOrder.getData().size());
        }else{
            tvNum.setVisibility(View.GONE);
            tvNum.setText(""+pendingOrder.getData().size());
        }

    }

    /*设置销售日期*/
    public void setDate(){
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is the first month and 11 the last. The other
        // fields keep the current time of day.
        startDate.set(2013,0,1);
        endDate.set(2050,11,31);

        // Only the year, month and day wheels are shown, and isCyclic makes them wrap around. The
        // chosen date goes into tvSell through DateUtils.getDate.
        final TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                 tvSell.setText(DateUtils.getDate(date));

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(),8))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // getDialog is non-null here because of isDialog(true); if it were null the picker would
        // never be shown. The container is stretched to full width with no side margins and pinned
        // to the bottom.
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
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }

    /*设置日期和时间*/
    public void setDate2(){
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        startDate.set(2013,0,1);
        endDate.set(2050,11,31);
        // Same picker as setDate, but with hour and minute wheels added and no seconds. The result
        // goes into tvKdrq through DateUtils.getDate2.
        final TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvKdrq.setText(DateUtils.getDate2(date));

            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(),8))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();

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


}
