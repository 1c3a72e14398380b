/*
 * Runs the top-up screen for one member card: the operator enters a deposit amount, picks a
 * recharge method, a staff member and one or more payment rows, and the screen submits the
 * recharge. The deposit box drives rechargeCallbackMoney, which turns the downloaded rules for the
 * chosen method into a feedback amount and a projected balance. Editing the feedback box instead
 * drives rechargeCallbackMoney2. The two paths share the fields fMoney, money, cMoney and aMoney,
 * which recharge later sends to the presenter. Presenter replies arrive through the show…
 * callbacks and refill the method, rule, guide and payment-type lists used by the pickers.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IRechargeContract;
import com.galronex.f8laike.customview.popuwindow.BottomChoosePopupWindow;
import com.galronex.f8laike.customview.popuwindow.BottomUnsalablePopupWindow;
import com.galronex.f8laike.customview.popuwindow.ConfirmRechargePopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.databinding.ActivityRxcahrgeMoneyNewBinding;
import com.galronex.f8laike.databinding.FooterXsfydBinding;
import com.galronex.f8laike.databinding.HeadRxcahrgeMoneyBinding;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.balance.SYGeneralEntity;
import com.galronex.f8laike.entity.balance.SYRechargeFsEntity;
import com.galronex.f8laike.entity.bean.ConditionBean;
import com.galronex.f8laike.entity.bean.ConditionoPeratorBean;
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.entity.sy.PayTypeEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.presenter.RxchargePresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.purchase.XsfydAdapter;
import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for VIP card top-up that acts as its own presenter view and click listener; the header,
 * footer and payment rows all live inside one RecyclerView driven by XsfydAdapter.
 */
public class SYRechargeActivity extends XDBaseActivity<IRechargeContract.View, RxchargePresenter> implements IRechargeContract.View {

    private ActivityRxcahrgeMoneyNewBinding binding;
    private HeadRxcahrgeMoneyBinding headerBinding;
    /**
     * Card passed in through the "vip_bean" extra; its vip_code, customer_name and tel go into the
     * header and the recharge request.
     */
    SyVipDetailListEntity.DataDTOX.DataDTO cbean;
    List<SYRechargeFsEntity.DataDTOX.DataDTO> recharges = new ArrayList<>();
    List<SyGuideEntity.DataDTOX.DataDTO> guides = new ArrayList<>();
    List<SYGeneralEntity.DataDTOX.DataDTO> generals = new ArrayList<>();
    List<PayTypeEntity.DataDTOX.DataDTO> payments = new ArrayList<>();
    private XsfydAdapter adapter;
    /**
     * Payment rows shown by the adapter; the adapter was built on this list, so adding or removing
     * here and calling notifyDataSetChanged is how rows change.
     */
    private List<SaleCollectDetailBean.DataBean.XhskdmxBean> entities = new ArrayList<>();
    private BottomUnsalablePopupWindow popupWindow;
    //选中的充值方式
    private SYRechargeFsEntity.DataDTOX.DataDTO currReCharge;
    //选中的导购
    private SyGuideEntity.DataDTOX.DataDTO currGuides;
    /*
     * 卡内余额
     */
    private double fMoney = 0;

    /**
     * 储值金额 *
     */
    private double money = 0;
    /**
     * 回馈金额 * 全局变量，目前点击确认充值的时候，会使用到
     */
    private double cMoney = 0;
    //充值后总余额
    private double aMoney = 0;
    /**
     * 点击付款方式下标  *
     */
    private int selectPosition;

    /**
     * 付款方式 选中的对象 *
     */
    private PayTypeEntity.DataDTOX.DataDTO payment;
    /**
     * Set only around the setText in rechargeCallbackMoney so the feedback watcher skips that
     * change and the computed cMoney and aMoney stay as they are.
     */
    private boolean isSettingFeedbackMoney = false; // 标记是否正在程序化设置回馈金额，防止TextWatcher递归调用

    @Override
    protected View getLayoutView() {
        binding = ActivityRxcahrgeMoneyNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        // Runs once at creation; the order matters because the header must exist before
        // initEditText attaches listeners to its fields.
        setBackView();
        setTitleName("VIP卡充值");
        // When the extra is absent cbean stays null and fMoney stays 0; an empty or null dqje also
        // leaves fMoney at 0.
        Serializable serializableExtra = getIntent().getSerializableExtra("vip_bean");
        if (serializableExtra != null) {
            cbean = ((SyVipDetailListEntity.DataDTOX.DataDTO) serializableExtra);
            if (cbean.getDqje() != null && cbean.getDqje().length()>0){
                fMoney = Double.parseDouble(cbean.getDqje());
            }
        }

        // Three independent requests for recharge methods, guides and payment types; each answer
        // arrives in showRechargeFs, showGuideList or showPayTypeList, in no fixed order.
        mPresenter.getCzfs(UserManager.getSYUserShopCode());
        mPresenter.getGuideList("2", UserManager.getSYUserShopCode());
        mPresenter.getPayTypeList(UserManager.getSYUserShopCode());


        // Must follow the fMoney parse above, since addHeaderView prints fMoney and the card code
        // when it inflates the header.
        initRecyclerView();
        initEditText();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvRxcahrge.setLayoutManager(linearLayoutManager);
        adapter = new XsfydAdapter(entities);
        adapter.goneRemark(true);
        binding.rvRxcahrge.setAdapter(adapter);
        setAdapterClick();
        addHeaderView();
        addFooterView();
    }

    /**
     * Builds the header that holds every input field, so headerBinding is only usable after this
     * runs.
     */
    private void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeadRxcahrgeMoneyBinding.inflate(getLayoutInflater());
        SYUserInfoEntity.DataBeanX userinfo = UserManager.getSYUserInfo();
        if (userinfo != null) {
            // Kept in a field because the feedback InputFilter reads it later to decide whether an
            // over-large feedback is rejected.
            zdkzb = userinfo.getZdkzb();
            if (zdkzb != null) {
                // The feedback box becomes editable only when hkjexg is "1"; any other value
                // leaves it at the layout's default state.
                if ("1".equals(zdkzb.getHkjexg())){
                    headerBinding.etFeedbackMoney.setEnabled(true);
                }
            }
        }
        headerBinding.tvMoneyInCard.setText(NumberUtils.fromat2(fMoney));
        headerBinding.llGuide.setOnClickListener(this);
        headerBinding.llRechargeFangSi.setOnClickListener(this);
        // ll_sure lives in the activity layout rather than the header, but it goes to the same
        // onClick switch.
        binding.llSure.setOnClickListener(this);
        headerBinding.llPaymentMethod.setOnClickListener(this);
        headerBinding.tvCard.setText(CommonUtils.getString(cbean.getVip_code()));
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds the "add payment method" button below the rows; each tap appends a row whose amount
     * covers what the existing rows leave of the deposit.
     */
    private void addFooterView() {
        adapter.removeAllFooterView();
        FooterXsfydBinding binding = FooterXsfydBinding.inflate(getLayoutInflater());
        binding.tvXsfyAdd.setText("添加付款方式");
        binding.tvXsfyAdd.setOnClickListener(view -> {
            // A recharge method and a deposit amount are both required before a row can be added.
            if (TextUtils.isEmpty(headerBinding.tvRechargeFangSi.getText().toString())) {
                ToastUtils.showShort("请先选择充值方式");
                return;
            }
            if (TextUtils.isEmpty(headerBinding.edtMoney.getText().toString())) {
                ToastUtils.showShort("请先输入充值金额");
                return;
            }
            SaleCollectDetailBean.DataBean.XhskdmxBean xhskdmxBean = new SaleCollectDetailBean.DataBean.XhskdmxBean();
            String s =headerBinding.edtMoney.getText().toString().trim();
            double m = 0;
            if (!TextUtils.isEmpty(s)){
                m = Double.parseDouble(s);
            }
            //减去已经添加的付款方式
            double  allJe =0;
            // Sums the amounts already on the rows, so the new row gets the remainder. For
            // example, a deposit of 500 with one row of 300 gives a new row of 200, and the result
            // can be zero or negative once the rows already reach the deposit.
            for(SaleCollectDetailBean.DataBean.XhskdmxBean item: adapter.getData()){
                allJe =  NumberUtils.add(allJe,item.getJe());
            }
            m = NumberUtils.subtract(m,allJe);
            xhskdmxBean.setJe(m);
            entities.add(xhskdmxBean);
            adapter.notifyDataSetChanged();
        });
        adapter.addFooterView(binding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the payment-type picker from payments; it is called from showPayTypeList, so
     * popupWindow stays null until at least one payment type has arrived.
     */
    private void initPopup() {
        List<ConditionoPeratorBean> list = new ArrayList<>();
        if (payments != null && payments.size() > 0) {
            LogUtils.i("====" + payments.size());
            for (PayTypeEntity.DataDTOX.DataDTO item : payments) {
                list.add(new ConditionoPeratorBean(item.getTrade_type_name(), item.getTrade_type_code()));
            }
        }
        popupWindow = (BottomUnsalablePopupWindow) new XPopup.Builder(this).asCustom(new BottomUnsalablePopupWindow(this, list, "请选择支付方式"));

        // The chosen type is written onto the row at selectPosition, which the row's type button
        // set just before the picker opened.
        popupWindow.setOnEnsureClick(new BottomUnsalablePopupWindow.OnEnsureClick() {
            @Override
            public void onClickType(ConditionoPeratorBean conditionoPeratorBean, int i) {
                LogUtils.i(selectPosition);
                if (entities.size() > selectPosition) {
                    SaleCollectDetailBean.DataBean.XhskdmxBean item = entities.get(selectPosition);
                    // A type may appear on only one row; the check covers every row, including the
                    // one being edited, so picking the row's current type again is also refused.
                    for (SaleCollectDetailBean.DataBean.XhskdmxBean info : adapter.getData()) {
                        if (conditionoPeratorBean.getLabel().equals(info.getKmmc())) {
                            ToastUtils.showShort(info.getKmmc() + "付款方式只能选择一次");
                            return;
                        }
                    }
                    item.setKmmc(conditionoPeratorBean.getLabel());
                    item.setKmdm(conditionoPeratorBean.getValue());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onClick(ConditionBean conditionBean, int i) {

            }
        });
    }

    /**
     * Routes taps on a row's type button, delete icon and note field by view id; the position i is
     * the one the adapter reports for the row.
     */
    private void setAdapterClick() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                int id = view.getId();
                if (id == R.id.ll_xsfy_type) {
                    // Remembered because the picker callback runs later and has no other way to
                    // know which row it edits.
                    selectPosition = i;
                    if (popupWindow != null) {
                        popupWindow.show();
                    }
                } else if (id == R.id.iv_xsfy_delete) {
                    // The bounds check guards against a stale position; the removed row simply
                    // drops out of the list the adapter reads.
                    if (entities.size() > i) {
                        SaleCollectDetailBean.DataBean.XhskdmxBean data = entities.get(i);
                        entities.remove(i);
                    }
                    adapter.notifyDataSetChanged();
                } else if (id == R.id.tv_xsfy_bz) {
                    bzPosition = i;
                    showMyDialog();
                }

            }
        });
    }

    /**
     * Row whose note is being edited; -1 means no row is pending, and it is reset after a note is
     * saved.
     */
    private int bzPosition = -1;

    /**
     * Opens an empty note dialog; the note is written to row bzPosition only if the text is
     * non-empty and the position is still in range, otherwise nothing changes.
     */
    public void showMyDialog() {
        NotePopuWindown popup = (NotePopuWindown) new XPopup.Builder(this).asCustom(new NotePopuWindown(this, ""));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup != null && !TextUtils.isEmpty(popup.getNote())) {
                    String note = popup.getNote();
                    if (bzPosition >= 0) {
                        if (entities != null) {
                            if (entities.size() > bzPosition) {
                                SaleCollectDetailBean.DataBean.XhskdmxBean bean = entities.get(bzPosition);
                                bean.setBz(note);
                            }
                        }
                        bzPosition = -1;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        popup.show();
    }

    /**
     * Wires both amount boxes: the deposit box recomputes feedback from the rules, and the
     * feedback box overrides that feedback by hand.
     */
    private void initEditText() {

        // 1. 充值金额监听器
        headerBinding.edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank field or a lone "." or "-" counts as 0, and any other text that does not
                // parse also falls back to 0, so rechargeCallbackMoney always gets a number.
                String inputStr = s == null ? "" : s.toString().trim();
                double mMoney;
                if (TextUtils.isEmpty(inputStr) || inputStr.equals(".") || inputStr.equals("-")) {
                    mMoney = 0;
                } else {
                    try {
                        mMoney = Double.parseDouble(inputStr);
                    } catch (NumberFormatException e) {
                        mMoney = 0;
                    }
                }
                rechargeCallbackMoney(mMoney);
            }
        });
        // Limits the deposit to two decimal places by checking the text as it would look after the
        // edit.
        headerBinding.edtMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the text that would result. For example, with dest "12.3", typing "4"
                // gives "12.34" and is kept, while a further "5" gives "12.345", which has three
                // digits after the dot.
                StringBuilder stringBuilder = new StringBuilder(dest);    //实例化StringBuilder ,接收dest的字符 dstart, dend表示光标处开始结束
                stringBuilder.replace(dstart, dend, source.subSequence(start, end).toString());   //把dstart,dend中间的字符删除，换成拼接dstart,dend以及source的字符串
                String result = stringBuilder.toString();
                if (result.contains(".")) {
                    int length = result.length();
                    int index = result.indexOf(".");
                    // Returning "" drops the inserted characters, and returning null accepts the
                    // edit unchanged.
                    if (length - index - 1 > 2) {
                        return "";
                    }
                }
                return null;
            }
        }});

        // 2. 回馈金额监听器
        TextWatcher feedbackWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 如果正在程序化设置回馈金额，忽略此次变化
                if (isSettingFeedbackMoney) {
                    return;
                }

                String inputStr = s == null ? "" : s.toString().trim();
                double mMoney;
                if (!TextUtils.isEmpty(inputStr)) {
                    if (inputStr.equals(".") || inputStr.equals("-")) {
                        mMoney = 0;
                    } else {
                        try {
                            mMoney = Double.parseDouble(inputStr);
                        } catch (NumberFormatException e) {
                            mMoney = 0;
                        }
                    }
                } else {
                    // A cleared feedback box is refilled with "0". The watcher is detached during
                    // setText so the refill does not trigger this method again, and cMoney still
                    // becomes 0 below.
                    mMoney = 0;
                    // 当用户清空时，设置默认值
                    headerBinding.etFeedbackMoney.removeTextChangedListener(this);
                    headerBinding.etFeedbackMoney.setText("0");
                    headerBinding.etFeedbackMoney.addTextChangedListener(this);
                }
                rechargeCallbackMoney2(mMoney);
            }
        };

        // The feedback filter compares the feedback that would result against the current deposit
        // text.
        headerBinding.etFeedbackMoney.addTextChangedListener(feedbackWatcher);
        headerBinding.etFeedbackMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 获取储值金额
                String depositAmountStr = headerBinding.edtMoney.getText().toString().trim();
                // With no deposit entered there is nothing to compare against, so any feedback is
                // accepted.
                if (TextUtils.isEmpty(depositAmountStr)) {
                    return null; // 储值金额为空，允许输入
                }

                try {
                    // 拼接新输入的内容
                    String newInput = dest.toString();
                    // Splices the inserted text over the replaced range dstart..dend to get the
                    // value the field would hold.
                    String before = newInput.substring(0, dstart);
                    String after = newInput.substring(dend);
                    String resultInput = before + source + after;

                    // 如果新输入内容为空或仅为小数点，允许输入
                    if (resultInput.isEmpty() || resultInput.equals(".")) {
                        return null;
                    }

                    double depositAmount = Double.parseDouble(depositAmountStr);
                    // 解析新输入的金额
                    double feedbackAmount = Double.parseDouble(resultInput);
                    // 回馈金额大于储值金额，且允许修改回馈金额时提示，不允许输入
                    if (feedbackAmount > depositAmount) {
                        if (zdkzb != null) {
                            if ("1".equals(zdkzb.getHkjexg())){
                                ToastUtils.showShort("回馈金额不支持大于充值金额");
                                return "";
                            }
                        }

                    }

                    return null; // 允许输入
                } catch (Exception e) {
                    return ""; // 异常情况，不允许输入
                }
            }
        }});

    }


    /**
     * Handles a hand-typed feedback: cMoney takes the typed value and the projected balance
     * becomes card balance + feedback + deposit, with the deposit read from its field and counted
     * as 0 if it does not parse.
     */
    private void rechargeCallbackMoney2(double mMoney) {
        String inputStr = headerBinding.edtMoney.getText().toString();
        double a;
        a = 0;
        this.cMoney = mMoney;
        if (!TextUtils.isEmpty(inputStr)) {
            try {
                a = Double.parseDouble(inputStr);
            } catch (NumberFormatException e) {
                a = 0;
            }
        }
        // BigDecimal.valueOf adds the decimal forms, so 0.1 + 0.2 gives 0.3 here instead of the
        // binary double sum.
        BigDecimal add = BigDecimal.valueOf(fMoney).add(BigDecimal.valueOf(cMoney)).add(BigDecimal.valueOf(a));
        aMoney = add.doubleValue();
        headerBinding.tvEndMoney.setText(NumberUtils.fromat2(aMoney));
    }

    /**
     * Store-level settings from the logged-in user, read once in addHeaderView; it stays null when
     * no user info is stored.
     */
    private SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb;

    /**
     * Works out feedback from the rules of the chosen recharge method. Among the rules whose
     * threshold czje the deposit reaches, the largest payout wins: hkfs 2 pays a fixed hkje and
     * hkfs 1 pays deposit × hkbl / 100.
     */
    private void rechargeCallbackMoney(double mMoney) {
        this.money = mMoney;
        // With an empty rule list the loop does nothing and the feedback is 0.
        LogUtils.i("开始计算回馈金额，充值金额: " + mMoney + ", 规则数量: " + generals.size());
        double gMoney = 0;
        for (SYGeneralEntity.DataDTOX.DataDTO item : generals) {
            try {
                // 解析回馈规则参数
                int hkfs = (int) Double.parseDouble(item.getHkfs()); // 回馈方式：1=比例回馈，2=固定回馈
                double czje = Double.parseDouble(item.getCzje());    // 充值金额门槛
                LogUtils.i("规则: hkfs=" + hkfs + ", czje=" + czje + ", hkje=" + item.getHkje() + ", hkbl=" + item.getHkbl());

                // Rules are not exclusive. For example, with a deposit of 500, a fixed rule of
                // czje 300 and hkje 30, and a ratio rule of czje 200 and hkbl 10, both match and
                // the 50 from the ratio rule is kept.
                if (hkfs == 2) {
                    // 固定回馈规则 (hkfs=2)
                    if (mMoney >= czje) {
                        String hkje = item.getHkje();
                        // An empty or "0" payout is skipped, so the rule adds nothing.
                        if (TextUtils.isEmpty(hkje) || hkje.trim().equals("0")) {
                            LogUtils.w("固定回馈规则 hkje 为空或为0: czje=" + czje + ", hkje=" + hkje);
                            continue; // 跳过这条规则
                        }
                        try {
                            double gMoney1 = Double.parseDouble(hkje);
                            LogUtils.i("匹配固定回馈规则: czje=" + czje + ", hkje=" + gMoney1);
                            if (gMoney1 > gMoney) {
                                gMoney = gMoney1;
                                LogUtils.i("更新最大回馈金额: " + gMoney);
                            }
                        } catch (NumberFormatException e) {
                            LogUtils.w("固定回馈规则 hkje 格式错误: " + hkje);
                            continue; // 跳过这条规则
                        }
                    } else {
                        LogUtils.i("固定回馈规则不满足条件: money=" + mMoney + " < czje=" + czje);
                    }
                } else if (hkfs == 1) {
                    // 比例回馈规则 (hkfs=1) 计算：充值金额 * 回馈比例 / 100
                    if (mMoney >= czje) {
                        String hkbl = item.getHkbl();
                        if (TextUtils.isEmpty(hkbl) || hkbl.trim().equals("0")) {
                            LogUtils.w("比例回馈规则 hkbl 为空或为0: czje=" + czje + ", hkbl=" + hkbl);
                            continue; // 跳过这条规则
                        }
                        try {
                            double rate = Double.parseDouble(hkbl);
                            double percentageMoney = mMoney * rate / 100.0;
                            LogUtils.i("匹配比例回馈规则: czje=" + czje + ", hkbl=" + rate + ", 计算回馈=" + percentageMoney);
                            if (percentageMoney > gMoney) {
                                gMoney = percentageMoney;
                                LogUtils.i("更新最大回馈金额: " + gMoney);
                            }
                        } catch (NumberFormatException e) {
                            LogUtils.w("比例回馈规则 hkbl 格式错误: " + hkbl);
                            continue; // 跳过这条规则
                        }
                    } else {
                        LogUtils.i("比例回馈规则不满足条件: money=" + mMoney + " < czje=" + czje);
                    }
                } else {
                    LogUtils.w("未知的回馈方式: hkfs=" + hkfs);
                }
            } catch (Exception e) {
                LogUtils.e("计算回馈金额异常: " + e.getMessage());
                e.printStackTrace();
            }
        }
        // Rounds half up to cents, so a computed 12.345 becomes 12.35 before it is shown and
        // stored in cMoney.
        gMoney = BigDecimal.valueOf(gMoney).setScale(2, RoundingMode.HALF_UP).doubleValue();
        this.cMoney = gMoney;
        LogUtils.i("最终回馈金额: " + gMoney);
        // The projected balance is card balance + deposit + feedback. For example, 100 + 500 + 50
        // gives 650.
        aMoney = BigDecimal.valueOf(fMoney).add(BigDecimal.valueOf(this.money)).add(BigDecimal.valueOf(this.cMoney)).doubleValue();

        // 设置标志位，防止TextWatcher递归调用
        isSettingFeedbackMoney = true;
        // try/finally clears the flag even if setText throws, so later hand edits of the feedback
        // are not ignored.
        try {
            // 格式化回馈金额
            String formattedGMoney = NumberUtils.formatDouble(gMoney);
            LogUtils.i("设置回馈金额文本: " + formattedGMoney);
            headerBinding.etFeedbackMoney.setText(formattedGMoney);
        } finally {
            isSettingFeedbackMoney = false;
        }
        // Shows the projected balance with two decimals through NumberUtils.fromat2.
        headerBinding.tvEndMoney.setText(NumberUtils.fromat2(aMoney));

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public RxchargePresenter initPresenter() {
        return new RxchargePresenter();
    }

    @Override
    public void showToast(String text) {
        baseShowToast(text);
    }

    @Override
    public void showLoading(String text) {
        baseShowLoading(text);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showErrorType(int type) {

    }

    /**
     * Receives the rules requested when a recharge method is picked. An empty answer leaves
     * generals as the list cleared in showRechargesPopView.
     */
    @Override
    public void showGeneralDownload(SYGeneralEntity entity) {
        if (entity != null) {
            if (entity.getData() != null) {
                if (entity.getData().getData().size() > 0) {
                    this.generals = entity.getData().getData();
                }
            }
        }

        // Recomputes with the deposit already typed, so switching methods after entering an amount
        // refreshes the feedback and the projected balance.
        rechargeCallbackMoney(this.money);
    }

    /**
     * Keeps the previous method list when the answer is empty.
     */
    @Override
    public void showRechargeFs(SYRechargeFsEntity entity) {
        if (entity != null) {
            if (entity.getData() != null) {
                if (entity.getData().getData().size() > 0) {
                    this.recharges = entity.getData().getData();
                }
            }
        }
    }

    /**
     * Starts the second guide lookup first, then stores the first list. getFriendGuide later
     * extends that same list object.
     */
    @Override
    public void showGuideList(SyGuideEntity entity) {
        getFriendGuide(entity);
        if (entity != null) {
            if (entity.getData() != null) {
                if (entity.getData().getData().size() > 0) {
                    this.guides = entity.getData().getData();
                }
            }
        }
    }

    /**
     * Merges the result of NetworkUtils.getGuildDataFriend into the list from the first response.
     * Nothing happens when the first response has no guides.
     */
    private void getFriendGuide(SyGuideEntity bean) {
        NetworkUtils.getGuildDataFriend(new NetworkUtils.ApiCallback<SyGuideEntity>() {
            @Override
            public void onSuccess(SyGuideEntity result) {
                if (bean != null) {
                    if (bean.getData() != null) {
                        List<SyGuideEntity.DataDTOX.DataDTO> data = bean.getData().getData();
                        if (data != null && data.size() > 0) {
                            if (result != null) {
                                if (result.getData() != null) {
                                    List<SyGuideEntity.DataDTOX.DataDTO> data1 = result.getData().getData();
                                    if (data1 != null && data1.size() > 0) {
                                        for (SyGuideEntity.DataDTOX.DataDTO item : data1) {
                                            // Copies user_name and user_code into userName and
                                            // userCode on the merged entries.
                                            item.setUserName(item.getUser_name());
                                            item.setUserCode(item.getUser_code());
                                        }
                                        // data is the list object already held in guides, so the
                                        // appended entries reach the picker even before guides is
                                        // reassigned.
                                        data.addAll(data1);
                                    }
                                }
                            }
                            guides = data;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    /**
     * Keeps only payment types whose settlement_cate is "0", appending them to payments, then
     * rebuilds the picker from that list.
     */
    @Override
    public void showPayTypeList(PayTypeEntity result) {

        if (result != null) {
            if (result.getData() != null) {
                if (result.getData().getData().size() > 0) {
                    for (PayTypeEntity.DataDTOX.DataDTO
                            item : result.getData().getData()) {
                        if (item.getSettlement_cate().equals("0")) {
                            payments.add(item);
                        }
                    }
                    initPopup();
                }
            }
        }
    }

    /**
     * Result code 200 tells the caller the recharge went through; no data is returned.
     */
    @Override
    public void showSuccess() {
        setResult(200, new Intent());
        finish();
    }

    /**
     * Dispatches the header and bottom-bar clicks registered in addHeaderView by view id.
     */
    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.ll_guide) {
            showGuidePopView();
        } else if (vid == R.id.ll_recharge_fang_si) {
            showRechargesPopView();
        } else if (vid == R.id.ll_sure) {
            showConfirmRechargeView();
        }
    }

    /**
     * Lists guides by user_name; the chosen index maps straight back into guides, so the two stay
     * in step only while guides is not replaced between opening and choosing.
     */
    private void showGuidePopView() {
        List<String> names = new ArrayList<>();
        for (SyGuideEntity.DataDTOX.DataDTO item : guides) {
            names.add(item.getUser_name());
        }
        BottomChoosePopupWindow window = (BottomChoosePopupWindow) new XPopup.Builder(this).asCustom(new BottomChoosePopupWindow(this, names, "请选择店员"));
        window.show();
        window.setOnEnsureClick(new BottomChoosePopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String name, int position) {
                // currGuides is set here together with the label, so a non-empty tvGuide means
                // currGuides is non-null when recharge runs.
                currGuides = guides.get(position);
                headerBinding.tvGuide.setText(name);
            }
        });
    }

    /**
     * Picking a method clears the old rules, remembers the method, and requests its rules from
     * table pos_czfsgz filtered by pid equal to the method's fsdm.
     */
    private void showRechargesPopView() {
        List<String> names = new ArrayList<>();
        for (SYRechargeFsEntity.DataDTOX.DataDTO item : recharges) {
            names.add(item.getFsmc());
        }
        BottomChoosePopupWindow window = (BottomChoosePopupWindow) new XPopup.Builder(this).asCustom(new BottomChoosePopupWindow(this, names, "请选择充值方式"));
        window.show();
        window.setOnEnsureClick(new BottomChoosePopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String name, int position) {
                // Clearing first means no rules from the previous method can linger if the new
                // request returns nothing.
                generals.clear();
                currReCharge = recharges.get(position);
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                jsonObject.put("column", "pid");
                jsonObject.put("value", currReCharge.getFsdm());
                jsonObject.put("type", "=");
                jsonArray.add(jsonObject);
                // The filter is sent as a JSON array of {column, value, type} conditions.
                mPresenter.generalDownload("pos_czfsgz", jsonArray.toJSONString());
                headerBinding.tvRechargeFangSi.setText(name);
            }
        });
    }

    /**
     * Checks run in a fixed order: staff member, recharge method, at least one row, a payment type
     * on every row, a deposit amount, and finally that the row amounts add up to the deposit.
     */
    private void showConfirmRechargeView() {
        if (headerBinding.tvGuide.getText().toString() == null || headerBinding.tvGuide.getText().toString().length() == 0) {
            baseShowToast("请选择店员");
        } else if (headerBinding.tvRechargeFangSi.getText().toString() == null || headerBinding.tvRechargeFangSi.getText().toString().length() == 0) {
            baseShowToast("请选择充值方式");
        }//付款方式
        else if (adapter.getData().size() == 0) {
            baseShowToast("请添加付款方式");
        } else {
            List<SaleCollectDetailBean.DataBean.XhskdmxBean> data = adapter.getData();
            for (SaleCollectDetailBean.DataBean.XhskdmxBean item : data) {
                if (TextUtils.isEmpty(item.getKmdm())) {  //有未选择的付款方式
                    baseShowToast("请选择付款方式");
                    return;
                }
            }
            if (headerBinding.edtMoney.getText().toString() == null || headerBinding.edtMoney.getText().toString().length() == 0) {
                baseShowToast("请填写充值金额");
                return;
            }
            //检测输入付款金额 是否和充值金额不一致
            double checkMoney = 0;
            for (SaleCollectDetailBean.DataBean.XhskdmxBean item : data) {
                checkMoney = BigDecimal.valueOf(checkMoney).add(BigDecimal.valueOf(item.getJe())).doubleValue();
            }
            // An exact match is required. For example, a deposit of 500 with rows of 300 and 150
            // gives 450 and is refused.
            if (checkMoney != money) {
                baseShowToast("付款金额和充值金额不一致");
            } else {
                //二次Dialog确认
                ConfirmRechargePopupWindow window = (ConfirmRechargePopupWindow) new XPopup.Builder(this).asCustom(new ConfirmRechargePopupWindow(this, cbean.getVip_code(), money, cMoney));
                window.setOnSureClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recharge();
                    }
                });
                window.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                window.show();
            }
        }
    }

    /**
     * Lets the user pick a single payment type into payment and fills the header label with its
     * name.
     */
    private void showChoosePaymentView() {
        List<String> names = new ArrayList<>();
        for (PayTypeEntity.DataDTOX.DataDTO item : payments) {
            names.add(item.getTrade_type_name());
        }
        BottomChoosePopupWindow window = (BottomChoosePopupWindow) new XPopup.Builder(this).asCustom(new BottomChoosePopupWindow(this, names, "请选择充值方式"));
        window.show();
        window.setOnEnsureClick(new BottomChoosePopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String name, int position) {
                payment = payments.get(position);
                headerBinding.tvPaymentMethod.setText(name);
            }
        });
    }

    //本次充值接口
    private void recharge() {
        JSONArray jsonArray = new JSONArray();
        for (SaleCollectDetailBean.DataBean.XhskdmxBean skdmxBean : adapter.getData()) {
            JSONObject object = new JSONObject();
            object.put("jsdm", skdmxBean.getKmdm());
            object.put("je", NumberUtils.fromatDouble2(skdmxBean.getJe()));
            jsonArray.add(object);
        }
        // 获取回馈金额，为空则使用空字符串
        String feedbackMoneyStr = headerBinding.etFeedbackMoney.getText().toString();
        if (feedbackMoneyStr == null) {
            feedbackMoneyStr = "";
        }
        // currReCharge and currGuides are non-null here because showConfirmRechargeView only
        // reaches this after both labels were filled by their pickers.
        mPresenter.vipRecharge(UserManager.getSYUserShopCode(), "", feedbackMoneyStr, aMoney + "", fMoney + "", cbean.getVip_code(), currReCharge.getFsdm(), money + "", UserManager.getSYUserCode(), currGuides.getUser_code(), cbean.getCustomer_name(), cbean.getTel(), jsonArray.toJSONString());
    }


}
