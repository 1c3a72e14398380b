/*
 * Shows one member's stored-value card as a list of label/value rows and submits a refund for it.
 * The member record and any preselected guide arrive as Intent extras, and the rows are built once
 * from them. Tapping a row opens a guide picker (returning through an activity-result launcher), a
 * payment-method chooser, a note popup or an amount editor, and each writes its answer back into
 * the row's hint. doRefund later reads those hints back by row title and passes them to the
 * presenter. A successful refund ends the screen with result code 201.
 */
package com.galronex.f8laike.view.activity.member;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IRechargeContract;
import com.galronex.f8laike.customview.popuwindow.BottomChoosePopupWindow;
import com.galronex.f8laike.customview.popuwindow.EditFormPricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.databinding.ActivityMemberRefundBinding;
import com.galronex.f8laike.entity.balance.SYGeneralEntity;
import com.galronex.f8laike.entity.balance.SYRechargeFsEntity;
import com.galronex.f8laike.entity.bean.MemberRefundMainBean;
import com.galronex.f8laike.entity.sy.PayTypeEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.presenter.RxchargePresenter;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYSelectDaoGouListActivity;
import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员退款页面
 */
public class MemberRefundActivity extends XDBaseActivity<IRechargeContract.View, RxchargePresenter> implements IRechargeContract.View {

    /**
     * View binding inflated in getLayoutView; it holds the RecyclerView and the confirm button
     * used later.
     */
    private ActivityMemberRefundBinding binding;
    /**
     * Null until initRecyclerView runs with a non-null member, so row callbacks only exist once
     * the list is built.
     */
    private BaseQuickAdapter adapter;

    /**
     * Read from the "member_bean" extra; when it is null no rows are built and the confirm button
     * does nothing.
     */
    private SyVipDetailListEntity.DataDTOX.DataDTO memberInfo;//会员详情
    /**
     * Row models; each hint doubles as the row's current value, and getMainBean finds rows by
     * title, so titles must stay unique.
     */
    private List<MemberRefundMainBean> mainBeanList;
    /**
     * Each title constant is both the text shown on its row and a switch label in the row click
     * handler, so changing one changes both.
     */
    private final String MAIN_NAME = "姓名";
    private final String MAIN_TEL = "手机号";
    private final String MAIN_DG = "导购";
    private final String MAIN_CZK = "充值卡";
    private final String MAIN_KNJE = "卡内金额";
    private final String MAIN_CZZK = "充值折扣";
    private final String MAIN_KTJE = "可退金额";
    private final String MAIN_TKJE = "退款金额";
    private final String MAIN_HKJE = "回馈金额";
    private final String MAIN_BZ = "备注";
    private final String MAIN_TKFS = "退款方式";
    /**
     * Guides returned by the selection screen; their names, codes and shares are joined into the
     * strings below.
     */
    List<SyGuideEntity.DataDTOX.DataDTO> guidList;//导购列表
    private String guideCode;
    /**
     * Filled asynchronously by showPayTypeList, and its order matches the names offered by
     * showChoosePaymentView, so a chooser position indexes straight into this list.
     */
    List<PayTypeEntity.DataDTOX.DataDTO> payments = new ArrayList<>();//支付方式列表
    /**
     * Chosen refund method; while null, doRefund sends the code "000".
     */
    private PayTypeEntity.DataDTOX.DataDTO payment;//退款方式
    /**
     * Comma-joined guide fields; daoGouCode is what the refund request sends as the guide code.
     */
    String daoGouName = "";
    String daoGouCode = "";
    String daoGouFt = "";
    /**
     * Overwritten to -100 and 100 in the launcher callback, then narrowed to the tightest rebate
     * range shared by all selected guides.
     */
    double min = 0;
    double max = 1;
    /**
     * Read from the shop settings; only "1" adds the feedback-amount row.
     */
    private String tkjexg;//是否显示回馈金额(为1时显示)
    private ActivityResultLauncher launcher;
    /**
     * Never changed here, so the feedback row starts as the text "0.0" (0.0 concatenated with an
     * empty string).
     */
    private double czhkje = 0;
    /**
     * Refundable amount, the card balance times the recharge discount; it caps the refund-amount
     * editor and gates whether it opens at all.
     */
    private double ktjeValue;//可退金额

    @Override
    protected View getLayoutView() {
        binding = ActivityMemberRefundBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // 0 because the layout comes from getLayoutView through view binding.
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("退款");
        Intent intent = getIntent();
        if (intent != null) {
            // A guide chosen before this screen opened is preloaded into the guide row and into
            // the code sent with the refund.
            daoGouName = intent.getStringExtra("guide_name");
            daoGouCode = intent.getStringExtra("guide_code");
            memberInfo = (SyVipDetailListEntity.DataDTOX.DataDTO) intent.getSerializableExtra("member_bean");
            //是否显示回馈金额
            tkjexg = UserManager.getSYUserInfo().getZdkzb().getTkjexg();
            LogUtils.i("是否显示回馈金额====" + tkjexg);
            initRecyclerView(memberInfo);
            // Pay types load asynchronously; opening the chooser before they arrive lists whatever
            // has been added so far.
            mPresenter.getPayTypeList(UserManager.getSYUserShopCode());
        }
        // Registration happens during setup, which AndroidX requires to occur before the activity
        // is started.
        initLauncher();

        //确定退款
        binding.tvConfirm.setOnClickListener(v -> {
            // No member means no rows to read, so the tap is ignored.
            if (memberInfo == null) return;
            doRefund();
        });
    }

    private void doRefund() {
        String qrtk_price = "";
        String trade_money = "";
        //退款金额
        MemberRefundMainBean mainBeanTK = getMainBean(MAIN_TKJE);
        if (mainBeanTK != null) {
            qrtk_price = mainBeanTK.getHint();
            // Rejects an empty value or the initial "0" the row starts with; other zero forms such
            // as "0.00" are not caught here.
            if (TextUtils.isEmpty(qrtk_price) || "0".equals(qrtk_price)) {
                ToastUtils.showShort("请输入退款金额");
                return;
            }
        }
        //退款方式
        MemberRefundMainBean mainBeanTKFS = getMainBean(MAIN_TKFS);
        // The method row starts with an empty hint, so the user must pick a method from the
        // chooser before submitting.
        if (mainBeanTKFS != null && TextUtils.isEmpty(mainBeanTKFS.getHint())) {
            ToastUtils.showShort("请选择退款方式");
            return;
        }
        //回馈金额
        MemberRefundMainBean mainBeanHK = getMainBean(MAIN_HKJE);
        // The feedback row exists only when tkjexg is "1"; otherwise trade_money stays empty.
        if (mainBeanHK != null) {
            trade_money = mainBeanHK.getHint();
        }
        //备注
        String sell_note = "";
        MemberRefundMainBean mainBeanBZ = getMainBean(MAIN_BZ);
        if (mainBeanBZ != null) {
            sell_note = mainBeanBZ.getHint();
        }
        String trade_type = "000";//退款方式编码
        if (payment != null) {
            trade_type = payment.getTrade_type_code();
        }
        // Payment detail is a one-element array tying the whole refund to the chosen method, e.g.
        // refund 50 by code X gives [{"pay_code":"X","charge_money":"50"}].
        JSONArray jsonArray = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("pay_code", trade_type);
        object.put("charge_money", qrtk_price);
        jsonArray.add(object);
        // On success the presenter's view callback showSuccess closes the screen.
        mPresenter.vipRefund(UserManager.getSYUserShopCode(), memberInfo.getVip_code(), UserManager.getSYUserCode(), daoGouCode,
                memberInfo.getCustomer_name(), memberInfo.getTel(), qrtk_price, trade_money, sell_note, jsonArray.toJSONString());
    }

    //初始化launcher
    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                // A cancelled pick or missing data leaves the previous guide selection untouched.
                if (resultCode == RESULT_OK && data != null) {
                    // Cleared first so the joined strings are rebuilt from the new selection
                    // instead of appended to the old one.
                    daoGouName = "";
                    daoGouCode = "";
                    daoGouFt = "";
                    min = -100;
                    max = 100;
                    // If the extra is absent nothing is rebuilt, but the joined strings have
                    // already been cleared.
                    Serializable serializableExtra = data.getSerializableExtra("guid_list");
                    if (serializableExtra != null) {
                        guidList = (List<SyGuideEntity.DataDTOX.DataDTO>) serializableExtra;
                        if (guidList.size() > 0) {
                            for (int i = 0; i < guidList.size(); i++) {
                                double ratebMin = 0;
                                double ratebMax = 1;
                                try {
                                    // A value that does not parse keeps the defaults 0 and 1 for
                                    // that guide.
                                    ratebMin = Double.parseDouble(guidList.get(i).getMin_rebate());
                                    ratebMax = Double.parseDouble(guidList.get(i).getMax_rebate());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //取所有导购返利下限中的最大值
                                if (min < ratebMin) {
                                    min = ratebMin;
                                }
                                //取所有导购返利上限中的最小值
                                if (max > ratebMax) {
                                    max = ratebMax;
                                }
                                // The last guide gets no trailing comma, so guides A and B give
                                // "A,B".
                                if (i == guidList.size() - 1) {
                                    daoGouName += guidList.get(i).getUser_name();
                                    daoGouCode += guidList.get(i).getUser_code();
                                    daoGouFt += guidList.get(i).getShare();
                                } else {
                                    daoGouName += guidList.get(i).getUser_name() + ",";
                                    daoGouCode += guidList.get(i).getUser_code() + ",";
                                    daoGouFt += guidList.get(i).getShare() + ",";
                                }
                            }
                        }
                        for (MemberRefundMainBean itemBean : mainBeanList) {
                            // Matches the guide row by its literal title, the same text as
                            // MAIN_DG.
                            if (itemBean.getTitle().equals("导购")) {
                                itemBean.setHint(daoGouName);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    private void initRecyclerView(SyVipDetailListEntity.DataDTOX.DataDTO information) {
        // Without a member no rows or adapter are created, so later row callbacks never run.
        if (information == null) return;
        mainBeanList = new ArrayList<>();
        //姓名
        mainBeanList.add(new MemberRefundMainBean(MAIN_NAME, information.getCustomer_name()));
        //手机号
        mainBeanList.add(new MemberRefundMainBean(MAIN_TEL, information.getTel()));
        //导购
        mainBeanList.add(new MemberRefundMainBean(MAIN_DG, daoGouName, true));
        //充值卡
        mainBeanList.add(new MemberRefundMainBean(MAIN_CZK, information.getVip_code()));
        //卡内金额
        double kndje = Double.parseDouble(information.getDqje());
        mainBeanList.add(new MemberRefundMainBean(MAIN_KNJE, NumberUtils.fromat2(kndje)));
        //充值折扣
        double czzk = Double.parseDouble(information.getCzzk());
        mainBeanList.add(new MemberRefundMainBean(MAIN_CZZK, NumberUtils.fromat2(czzk)));
        //可退金额=卡内金额*充值折扣
        ktjeValue = NumberUtils.multiply(kndje, czzk);
        mainBeanList.add(new MemberRefundMainBean(MAIN_KTJE, NumberUtils.fromat2(ktjeValue)));
        //退款金额
        MemberRefundMainBean mainBeanTK = new MemberRefundMainBean(MAIN_TKJE, "0");
        mainBeanTK.setRed(true);
        mainBeanList.add(mainBeanTK);
        // The feedback row is added only when the shop flag equals "1".
        if ("1".equals(tkjexg)) {
            //回馈金额
            mainBeanList.add(new MemberRefundMainBean(MAIN_HKJE, czhkje + ""));
        }

        //备注
        mainBeanList.add(new MemberRefundMainBean(MAIN_BZ, ""));
        //退款方式
        MemberRefundMainBean mainBeanTKFS = new MemberRefundMainBean(MAIN_TKFS, "", true);
        mainBeanTKFS.setRed(true);
        mainBeanList.add(mainBeanTKFS);

        binding.rvRefund.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MemberRefundMainBean, BaseViewHolder>(R.layout.item_member_refund, mainBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, MemberRefundMainBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_value, item.getHint());
                // The cursor icon shows only for rows whose display flag is set, and the red
                // marker only for required rows.
                helper.setGone(R.id.iv_cursor, !item.isDisplay());
                helper.setGone(R.id.tv_red, !item.isRed());
            }
        };
        binding.rvRefund.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Guards against a stale position past the end of the row list.
                if (mainBeanList.size() > position) {
                    String title = mainBeanList.get(position).getTitle();
                    // Rows without a case here (name, phone, card, balance, discount, refundable)
                    // do nothing when tapped.
                    switch (title) {
                        case MAIN_DG://导购(选择导购)
                            Intent intent = new Intent(MemberRefundActivity.this, SYSelectDaoGouListActivity.class);
                            launcher.launch(intent);
                            break;
                        case MAIN_TKFS://退款方式(选择支付方式)
                            showChoosePaymentView();
                            break;
                        case MAIN_BZ://备注
                            showMyDialog();
                            break;
                        case MAIN_TKJE://退款金额(可退金额上限)
                            MemberRefundMainBean mainBeanKT = getMainBean(MAIN_TKJE);
                            String oldValue = "";
                            if (mainBeanKT != null) {
                                oldValue = mainBeanKT.getHint();
                            }
                            //可退金额
                            LogUtils.i(oldValue + "=========可退金额=" + ktjeValue);
                            // When the refundable amount is 0 or less, the editor never opens and
                            // the refund amount cannot leave "0".
                            if (ktjeValue > 0) {
                                // Position -1 tells the popup's confirm handler to write its value
                                // back into the row named by main_type.
                                editPrice(-1, oldValue, -1, ktjeValue, MAIN_TKJE);
                            }
                            break;
                        case MAIN_HKJE://回馈金额
                            double finalTuiKuan = 0;
                            MemberRefundMainBean mainBeanTK = getMainBean(MAIN_TKJE);
                            if (mainBeanTK != null) {
                                String oldValueTK = mainBeanTK.getHint();
                                // Only an empty value is refused; the initial "0" passes and
                                // parses to 0.
                                if (TextUtils.isEmpty(oldValueTK)) {
                                    ToastUtils.showShort("请输入退款金额");
                                    return;
                                }
                                finalTuiKuan = Double.parseDouble(oldValueTK);
                            }
                            LogUtils.i("充值回馈金额:" + czhkje);
                            // Gives the feedback editor both the refundable amount and the refund
                            // amount already entered.
                            editPrice2(-1, finalTuiKuan, -1, ktjeValue, MAIN_HKJE);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 显示选择充值方式
     */
    private void showChoosePaymentView() {
        // Names are collected in payments order so the chooser's position maps straight back into
        // payments.
        List<String> pay_paymentList = new ArrayList<>();
        for (PayTypeEntity.DataDTOX.DataDTO payment : payments) {
            pay_paymentList.add(payment.getTrade_type_name());
        }
        BottomChoosePopupWindow choosePopupWindow = (BottomChoosePopupWindow) new XPopup.Builder(this)
                .asCustom(new BottomChoosePopupWindow(this, pay_paymentList, "请选择充值方式"));
        choosePopupWindow.show();
        choosePopupWindow.setOnEnsureClick(new BottomChoosePopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String result, int position) {
                // Keeps the full pay-type entry for its trade type code, while the row shows only
                // the chosen name.
                payment = payments.get(position);
                getMainBean(MAIN_TKFS).setHint(result);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 备注弹框
     */
    public void showMyDialog() {
        // Preloads the popup with the note already saved in the row, so editing keeps the previous
        // text.
        String des = getMainBean(MAIN_BZ).getHint();
        NotePopuWindown popuWindown = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this, des));
        popuWindown.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popuWindown == null) {
                    return;
                }
                String note = popuWindown.getNote();
                getMainBean(MAIN_BZ).setHint(note);
                adapter.notifyDataSetChanged();
            }
        });
        popuWindown.show();
    }


    //输入回馈金额
    private void editPrice2(final int position, double finalTuiKuan, final int remainingNumber, double oldPrice, String main_type) {
        // The popup is built with the refundable amount the caller passes as oldPrice.
        EditFormPricePopupWindow xpopup = (EditFormPricePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditFormPricePopupWindow(this, oldPrice));
        xpopup.setTitle("请输入回馈金额");
        // The entered refund amount is handed to the popup alongside the refundable amount.
        xpopup.setTkje(finalTuiKuan);
        MemberRefundMainBean mainBeanHK = getMainBean(main_type);
        if (mainBeanHK != null) {
            xpopup.setOldPrice(mainBeanHK.getHint());
        }
        xpopup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callers pass -1, so the confirmed value always replaces the row's hint.
                if (position == -1) {
                    getMainBean(main_type).setHint(xpopup.price);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        xpopup.show();
    }

    //输入退款金额
    private void editPrice(final int position, String oldTuiKuan, final int remainingNumber, double czzk, String main_type) {
        EditFormPricePopupWindow xpopup = (EditFormPricePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditFormPricePopupWindow(this, czzk));
        xpopup.setTitle("请输入退款金额");
        xpopup.setOldPrice(oldTuiKuan);
        xpopup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == -1) {
                    MemberRefundMainBean mainBean = getMainBean(main_type);
                    String price = xpopup.price;
                    // The entered text becomes the row value that doRefund later reads as the
                    // refund amount.
                    mainBean.setHint(price);
                    Double.parseDouble(price);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        xpopup.show();
    }

    /**
     * Linear search returning the first row whose title matches; returns null when absent, as for
     * the feedback row when tkjexg is not "1".
     */
    private MemberRefundMainBean getMainBean(String title) {
        for (MemberRefundMainBean bean : mainBeanList) {
            if (title.equals(bean.getTitle())) {
                return bean;
            }
        }
        return null;
    }


    @Override
    public RxchargePresenter initPresenter() {
        return new RxchargePresenter();
    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showToast(String msg) {
        // Messages from the presenter, such as request errors, surface as short toasts.
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(String title) {
        baseShowLoading(title);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showGuideList(SyGuideEntity guideList) {

    }

    @Override
    public void showPayTypeList(PayTypeEntity payTypeEntity) {
        // Only pay types whose settlement category is "0" are offered as refund methods; each
        // accepted entry is appended to payments.
        if (payTypeEntity != null && payTypeEntity.getData() != null) {
            if (payTypeEntity.getData().getData().size() > 0) {
                for (PayTypeEntity.DataDTOX.DataDTO dto : payTypeEntity.getData().getData()) {
                    if (dto.getSettlement_cate().equals("0")) {
                        payments.add(dto);
                    }
                }
            }
        }
    }

    @Override
    public void showRechargeFs(SYRechargeFsEntity entity) {

    }

    @Override
    public void showGeneralDownload(SYGeneralEntity entity) {

    }

    @Override
    public void showSuccess() {
        LogUtils.i("============");
        // 201 tells the calling screen that the refund went through before this one closes.
        setResult(201);
        finish();
    }

    @Override
    public void showErrorType(int errorType) {

    }
}
