/*
 * Builds a bottom sheet for entering new prices for one goods item. It edits either a saved form
 * line or a fresh line made from the goods data. The constructor sets bean, then calculate turns
 * the digit mask gridStrDefine into the price rows in list, each seeded with an old price from
 * getOldPrice; isModify decides whether that price comes from the saved line or from dto. onCreate
 * shows the goods details and binds the adapter to list. Save requires a new price in every row,
 * writes the prices into bean through complete, and passes bean, the goods code and index to
 * CusOnClick.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.form.FormInfoEntity;
import com.galronex.f8laike.entity.form.PriceItemEntity;
import com.galronex.f8laike.entity.sy.SyGoodsListEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.adapter.PriceItemAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class BottomChooseEditPopuWindow extends BottomPopupView {

    /**
     * Price rows shown by the adapter; they are filled in the constructor, so they exist before
     * onCreate binds the adapter.
     */
    List<PriceItemEntity> list = new ArrayList<>();
    RecyclerView recyclerViewPrice;
    private final SyGoodsListEntity.DataDTO dto;
    private FormInfoEntity.FormInfo.FormBean bean;
    /**
     * Passed back unchanged to CusOnClick so the receiver knows which line was edited.
     */
    private int index;
    /**
     * Count of lines already present; a new line is numbered total + 1.
     */
    private int total;
    PriceItemAdapter adapter;
    /**
     * Must be set before calculate runs, because getOldPrice reads it to choose the price source.
     */
    boolean isModify = false;

    //点击完成回调
    CusOnClick cusOnClick;


    public interface CusOnClick {
        /**
         * Gets the updated bean, the goods code from dto and the index given to the constructor.
         */
        void onClick(FormInfoEntity.FormInfo.FormBean bean, String goodsCode, int index);
    }

    public BottomChooseEditPopuWindow(Context context, SyGoodsListEntity.DataDTO dto, FormInfoEntity.FormInfo.FormBean bean, int index, String gridStrDefine, int total) {
        super(context);

        this.dto = dto;
        this.total = total;
        this.index = index;

        //修改
        if (bean != null) {
            this.bean = bean;
            isModify = true;
        } else {
            //初始化model的实例化
            this.bean = new FormInfoEntity.FormInfo.FormBean();
            FormInfoEntity.FormInfo.GoodsBean dx = new FormInfoEntity.FormInfo.GoodsBean();
            dx.setBig_img(dto.getBig_img());
            dx.setByzd8(dto.getPrice());
            dx.setByzd11(0.0);
            dx.setBz(dto.getBz());
            dx.setSmall_img(dto.getSmall_img());
            dx.setSpdm(dto.getGoodsCode());
            dx.setSpmc(dto.getGoodsName());
            dx.setBig_img(dto.getBig_img());
            // A discount of 1.00 means full price; byzd11, which complete fills from the zkj row,
            // starts at 0.0.
            dx.setZk(1.00);
            dx.setZjf(dto.getZjf());
            LogUtils.i("total=====================" + total);
            // For example, total 3 gives mibh "4" and mxbh 4.
            dx.setMibh((total + 1) + "");
            dx.setMxbh(total + 1);
            this.bean.setgBean(dx);
            this.bean.calculate(gridStrDefine);//重新计算
            this.bean.setEdit(true);
            this.bean.setType(0);
        }

        // Runs for both new and saved lines, after bean and isModify are set.
        calculate(gridStrDefine);
    }

    private void calculate(String gridStrDefine) {
        // Only the first six characters count, one per price slot 0 to 5 as mapped in getOldPrice.
        // Any character that is not a digit makes parseInt throw NumberFormatException.
        gridStrDefine = gridStrDefine.trim();
        for (int i = 0; i < gridStrDefine.length(); i++) {
            if (i >= 6) {
                return;
            }
            // A '1' enables slot i and any other digit skips it; for example, mask "110000" yields
            // rows for slots 0 and 1.
            if (Integer.parseInt(String.valueOf(gridStrDefine.charAt(i))) == 1) {
                PriceItemEntity priceItemEntity = new PriceItemEntity();
                priceItemEntity.setKey(CommonUtils.getPriceKeys1()[i]);
                priceItemEntity.setName(CommonUtils.pirceName(CommonUtils.getPriceKeys()[i]));
                priceItemEntity.setOldPrice(getOldPrice(i));
                priceItemEntity.setNewPrice("");
                list.add(priceItemEntity);

                LogUtils.i(CommonUtils.pirceName(CommonUtils.getPriceKeys()[i]) + "===" + CommonUtils.getPriceKeys1()[i] + "====" + getOldPrice(i));
                // Adds the discounted-price (zkj) row right after the zk row only when zk is the
                // first or second row. The new row's old price is copied from row 0.
                if (list.size() < 3) {
                    if ("zk".equals(CommonUtils.getPriceKeys1()[i])) {
                        //添加折后价
                        LogUtils.i("添加折后价");
                        PriceItemEntity priceItemEntity1 = new PriceItemEntity();
                        priceItemEntity1.setKey("zkj");
                        priceItemEntity1.setName("折后价");
                        priceItemEntity1.setOldPrice(list.get(0).getOldPrice());
                        priceItemEntity1.setNewPrice("");
                        list.add(priceItemEntity1);
                    }
                }
            }
        }
    }

    /**
     * 获取原价
     */
    private double getOldPrice(int index) {
        // Indices outside 0 to 5 fall through both switches and return 0.
        double price = 0;
        //修改状态取已保存的价格，否则取商品价格
        if (isModify) {
            // When editing, slots 0 to 4 read je4 to je8 from the saved line and slot 5 reads its
            // discount.
            switch (index) {
                case 0:
                    price = bean.getgBean().getJe4();
                    break;
                case 1:
                    price = bean.getgBean().getJe5();
                    break;
                case 2:
                    price = bean.getgBean().getJe6();
                    break;
                case 3:
                    price = bean.getgBean().getJe7();
                    break;
                case 4:
                    price = bean.getgBean().getJe8();
                    break;
                case 5:
                    price = bean.getgBean().getZk();
                    break;
            }
        } else {
            switch (index) {
                case 0:
                    price = dto.getPrice();
                    break;
                case 1:
                    price = dto.getPrice1();
                    break;
                case 2:
                    price = dto.getPrice2();
                    break;
                case 3:
                    price = dto.getPrice3();
                    break;
                case 4:
                    price = dto.getPrice4();
                    break;
                case 5:
                    // A new line starts slot 5 at 1, meaning no discount.
                    price = 1;
                    break;
            }
        }


        return price;
    }

    public void setCusOnClick(CusOnClick cusOnClick) {
        this.cusOnClick = cusOnClick;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ImageFilterView img = findViewById(R.id.img_goods);
        TextView tvGoodsName = findViewById(R.id.tv_goods_name);
        TextView tvGoodsCode = findViewById(R.id.tv_goods_code);
        TextView tvGoodPrice = findViewById(R.id.tv_good_price);
        TextView tvZJF = findViewById(R.id.tv_zjf_info);

        View imgClose = findViewById(R.id.iv_tjd_cancel);
        imgClose.setOnClickListener(v -> {
            dismiss();
        });

        TextView tvSave = findViewById(R.id.tv_save);
        // The mnemonic is shown only when the IS_SHOW_ZJF preference is true; it defaults to
        // false.
        if (SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false)) {
            tvZJF.setVisibility(VISIBLE);
            tvZJF.setText("助记符：" + CommonUtils.getString(dto.getZjf()));
        }

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first empty row with a toast naming it, so nothing is written into
                // bean unless every row has a value.
                for (PriceItemEntity e : list) {
                    if (TextUtils.isEmpty(e.getNewPrice())) {
                        ToastUtils.showShort("请输入" + e.getName());
                        return;
                    }
                }
                // Runs before the callback so the receiver sees the updated prices; Save does not
                // dismiss the popup here.
                complete();
                if (cusOnClick != null) {
                    cusOnClick.onClick(bean, dto.getGoodsCode(), index);
                }
            }
        });
        GlideUtils.with(getContext(), dto.getBig_img(), img);
        tvGoodsName.setText(dto.getGoodsName());
        tvGoodsCode.setText("(" + dto.getGoodsCode() + ")");
        // The header shows dto's base price, not the prices being edited.
        tvGoodPrice.setText("¥" + NumberUtils.fromat2(dto.getPrice()));

        recyclerViewPrice = findViewById(R.id.rcv_form_price);
        initTabRecyclerView();
    }

    private void complete() {
        for (PriceItemEntity e : list) {
            String s = e.getNewPrice();
            // Empty input counts as 0; a non-numeric string makes parseDouble throw.
            if (TextUtils.isEmpty(s)) {
                s = "0";
            }
            double price = Double.parseDouble(s);
            switch (e.getKey()) {
                case "je4":
                    bean.getgBean().setJe4(price);
                    break;
                case "je5":
                    bean.getgBean().setJe5(price);
                    break;
                case "je6":
                    bean.getgBean().setJe6(price);
                    break;
                case "je7":
                    bean.getgBean().setJe7(price);
                    break;
                case "je8":
                    bean.getgBean().setJe8(price);
                    break;
                case "zk":
                    // A discount of 0 is stored as 1, so an input of 0 keeps full price.
                    bean.getgBean().setZk(price == 0 ? 1 : price);
                    break;
                // The zkj row is stored in byzd11; keys not listed here are ignored.
                case "zkj":
                    bean.getgBean().setByzd11(price);
                    break;
            }
        }

    }

    private void initTabRecyclerView() {
        // Price items flow left to right and wrap onto new lines, aligned to the start.
        FlexboxLayoutManager linearLayoutManager = new FlexboxLayoutManager(getContext());
        linearLayoutManager.setFlexDirection(FlexDirection.ROW);
        linearLayoutManager.setFlexWrap(FlexWrap.WRAP);
        linearLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerViewPrice.setLayoutManager(linearLayoutManager);
        adapter = new PriceItemAdapter(list);
        recyclerViewPrice.setAdapter(adapter);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_choose_edit_goods_card;
    }

}
