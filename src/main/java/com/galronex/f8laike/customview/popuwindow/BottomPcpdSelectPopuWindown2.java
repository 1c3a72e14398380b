/*
 * Shows a bottom sheet for editing one price-list line: the product's name and code, unit, price,
 * deposit and discount, a quantity field, a note and, when the line uses batch management, a batch
 * picker. Quantity changes from typing or from the plus and minus buttons are written into the
 * bean straight away, so the bean passed in changes even before saving. The batch picker is a
 * second popup, BottomPcxzSelectPopuWindown, and its choice is copied back into the bean. Save
 * checks the batch, copies the note, hands the bean to the CusOnClick callback and closes.
 * onCreate reads both money flags, so their setters must be called before it runs.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.databinding.BottomSelectGoodsPcpdEdit2Binding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListPcpdEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class BottomPcpdSelectPopuWindown2 extends BottomPopupView {

    /**
     * The line being edited; every handler below mutates this same instance.
     */
    private final SyShowPriceListPcpdEntity.DataBean bean;
    private BottomSelectGoodsPcpdEdit2Binding binding;

    CusOnClick cusOnClick;
    /**
     * When true the price is shown as a ¥ amount, when false it is masked as "*"; the default is
     * shown.
     */
    private boolean isHindMoney=true;
    /**
     * Same rule as isHindMoney, applied to the deposit amount.
     */
    private boolean isHindMoneyBzj=true;

    /**
     * Quantity display pattern from the PDD_KJLX preference; it is only loaded when decimals is
     * "1", otherwise it stays null and getGoodsNum returns values unformatted.
     */
    private String editKjlx;

    /**
     * Last batch picked in the child popup; it is passed back in so that batch shows as checked
     * when the picker reopens. It is null until the first pick.
     */
    private CommonFilterEntity.EntitiesDTO entitiesDTO;

    public BottomPcpdSelectPopuWindown2(@NonNull Context context, SyShowPriceListPcpdEntity.DataBean bean) {
        super(context);
        this.bean = bean;
    }

    public void setHindMoney(boolean hindMoney) {
        isHindMoney = hindMoney;
    }

    public void setHindMoneyBzj(boolean hindMoneyBzj) {
        isHindMoneyBzj = hindMoneyBzj;
    }

    @Override
    protected int getImplLayoutId() {
        // No layout id is given; the content view comes from getImplLayoutView through view
        // binding instead.
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        // Inflated against bottomPopupContainer without attaching, and kept in binding, which
        // onCreate and every click handler read.
        binding = BottomSelectGoodsPcpdEdit2Binding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, false);
        return binding.getRoot();
    }


    public void setCusOnClick(CusOnClick cusOnClick) {
        this.cusOnClick = cusOnClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Raw double text of the quantity, e.g. 2.0 becomes "2.0", before one of the branches
        // below reformats it.
        String editSl = bean.getSl() + "";
        //设置商品 名称+编码、单价、 单位、 保证金
        binding.tvGoodsName.setText(bean.getSpmc() + "(" + bean.getSpdm() + ")");
        if ("1".equals(bean.getDecimals())) {//表示可以修改数量
            binding.llInputNum.setVisibility(View.VISIBLE);
            editKjlx = SPUtils.getInstance().getString("PDD_KJLX");
            if ("#0".equals(editKjlx)) {//表示不要小数
                binding.etCount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            } else {
                binding.etCount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            // Reformats with the pattern, e.g. "#0.00" goes through fromatDouble2; any other
            // pattern keeps the raw text.
            editSl = getGoodsNum(editSl);
        } else {
            binding.etCount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            // Here the quantity is not editable as a decimal, so it is rounded to a whole number:
            // 2.6 shows as "3".
            editSl = "" + (int) Math.round(bean.getSl());
        }

        //如果启用批次管理
        if ("1".equals(bean.getQypcgl())) {
            binding.llSelectPcxz.setVisibility(View.VISIBLE);
        }

        binding.etCount.setText(editSl);
        // Puts the cursor after the last character so typing appends.
        binding.etCount.setSelection(editSl.length());//焦点位置
        binding.etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String editSl = editable.toString().trim();
                // Skips empty text and a lone "-" or ".", which appear mid-typing, and leaves the
                // bean's previous quantity in place; any other text that fails to parse, such as
                // "1-", sets the quantity to 0.0.
                if (!TextUtils.isEmpty(editSl) && !"-".equals(editSl) && !editSl.equals(".")) {
                    try {
                        bean.setSl(Double.parseDouble(editSl));
                    } catch (NumberFormatException e) {
                        bean.setSl(0.0);
                    }
                }


            }
        });
        binding.tvGoodDw.setText("单位：" + bean.getDwmc());
        // The mnemonic line appears only when the IS_SHOW_ZJF preference is true; it defaults to
        // false.
        boolean isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);

        if (isShowZjf) {
            binding.tvZjfInfo.setVisibility(View.VISIBLE);
            binding.tvZjfInfo.setText("助记符：" + CommonUtils.getString(bean.getZjf()));
        }
        binding.tvGoodPrice.setText(isHindMoney?"¥" + NumberUtils.fromat2(bean.getDj()):"*");
        binding.tvGoodBzj.setText(isHindMoneyBzj ?"¥" + (bean.getBzj()):"*");
        binding.tvGoodZk.setText(NumberUtils.fromat2(bean.getZk()) + "折");
        initClick();
        GlideUtils.with(getContext(), bean.getBig_img(), binding.imgGoods);
    }

    @NonNull
    private String getGoodsNum(String editSl) {
        // Math.round rounds half up, so 2.5 becomes "3" and -2.5 becomes "-2".
        if ("#0".equals(editKjlx)) {//表示不要小数
            editSl = "" + (int) Math.round(bean.getSl());
        } else if ("#0.0".equals(editKjlx)) {
            editSl = NumberUtils.fromatDouble1(bean.getSl());
        } else if ("#0.00".equals(editKjlx)) {
            editSl = NumberUtils.fromatDouble2(bean.getSl());
        } else if ("#0.000".equals(editKjlx)) {
            editSl = NumberUtils.fromatDouble3(bean.getSl());
        }
        // A null or unmatched pattern returns the input text untouched.
        return editSl;
    }

    private void initClick() {
        binding.tvSave.setOnClickListener(view -> {
            // Without a callback the tap does nothing and the popup stays open.
            if (null != cusOnClick && null != bean) {
                if ("1".equals(bean.getQypcgl())) {
                    // A batch-managed line cannot be saved until a batch code is chosen; the toast
                    // is shown and the popup stays open.
                    if (TextUtils.isEmpty(bean.getPcdm())){
                        ToastUtils.showShort("请选择批次");
                        return;
                    }
                }
                bean.setBz(binding.etBz.getText().toString());
                cusOnClick.onClick(bean);
                dismiss();
            }
        });
        binding.ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 批次选择
        binding.llSelectPcxz.setOnClickListener(view -> {
            // The current selection is passed in so the picker can mark it as checked; the
            // listener is attached after show and is only invoked when an item is tapped.
            BottomPcxzSelectPopuWindown bottomPcxzSelectPopuWindown =
                    (BottomPcxzSelectPopuWindown) new XPopup.Builder(getContext()).asCustom(new BottomPcxzSelectPopuWindown(getContext(), entitiesDTO, bean.getSpdm()));
            bottomPcxzSelectPopuWindown.show();
            bottomPcxzSelectPopuWindown.setCusOnClick(new BottomPcxzSelectPopuWindown.CusOnClick() {
                @Override
                public void onClick(CommonFilterEntity.EntitiesDTO entitiesDTO) {
                    BottomPcpdSelectPopuWindown2.this.entitiesDTO=entitiesDTO;
                    binding.tvPcxzValue.setText(entitiesDTO.getCode());
                    // Both the batch code and the batch name are set to the picked entry's code.
                    bean.setPcdm(entitiesDTO.getCode());
                    bean.setPcmc(entitiesDTO.getCode());
                }
            });
        });
        binding.tvJia.setOnClickListener(view -> {
            // Steps the quantity by exactly 1 with no bound. The new text also passes through the
            // TextWatcher, which parses it back into the bean: with pattern "#0" and quantity 2.5,
            // plus gives 3.5, which is shown as "4", and the watcher then stores 4.0.
            double beanNum = bean.getSl();
            beanNum++;
            bean.setSl(beanNum);
            String editSl = getGoodsNum(bean.getSl() + "");
            binding.etCount.setText(editSl);
            binding.etCount.setSelection(editSl.length());
        });
        binding.tvJian.setOnClickListener(view -> {
            double beanNum = bean.getSl();
            // The quantity can go below zero, e.g. 0.0 becomes -1.0, which the signed input type
            // accepts.
            beanNum--;
            bean.setSl(beanNum);
            String editSl = getGoodsNum(bean.getSl() + "");
            binding.etCount.setText(editSl);
            binding.etCount.setSelection(editSl.length());
        });
    }


    /**
     * Save callback; it receives the same bean instance that was edited.
     */
    public interface CusOnClick{
        void onClick(SyShowPriceListPcpdEntity.DataBean bean);
    }
}
