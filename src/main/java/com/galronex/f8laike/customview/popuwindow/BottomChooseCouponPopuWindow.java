/*
 * Shows a bottom sheet of coupons in three tabs: pending (the "dai" list), used ("yi") and expired
 * ("guo"), and lets the user pick a pending coupon. Pending coupons are narrowed to those whose
 * getLqlx equals ljlx, and the others are removed from the list held in couponMap itself, so the
 * caller's map changes too. onCreate fills list and builds the views. Tab clicks set page and call
 * refreshUI, which reloads the adapter from the map. Row or check-icon taps clear the select flag
 * on the entries of list and flip the tapped row. The confirm button reads the selection from the
 * pending list, hands the code, amount and name to OnEnsureClick, and then dismisses.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.view.adapter.ChooseCouponAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BottomChooseCouponPopuWindow extends BottomPopupView implements View.OnClickListener, OnItemChildClickListener {
    /**
     * Read with the keys "dai", "yi" and "guo"; each key must be present, because the get results
     * are used without a null check.
     */
    private final HashMap<String, List<SYCouponEntity.DataDTOX.DataDTO>> couponMap;
    private List<SYCouponEntity.DataDTOX.DataDTO> list = new ArrayList<>();
    /**
     * Pending coupons are kept only when their getLqlx equals this value; it must be non-null
     * because equals is called on it.
     */
    private String ljlx;
    /**
     * Selected tab: 0 pending, 1 used, 2 expired. For any other value refreshUI only clears the
     * rows.
     */
    private int page = 0;
    RecyclerView recyclerView;
    private ChooseCouponAdapter cAdapter;
    TextView tvCoupon1;
    TextView tvCoupon2;
    TextView tvCoupon3;
    TextView tvSure;
    private OnEnsureClick onEnsureClick;

    public BottomChooseCouponPopuWindow(Context context, HashMap<String, List<SYCouponEntity.DataDTOX.DataDTO>> couponMap, String ljlx) {
        super(context);
        this.couponMap = couponMap;
        this.ljlx = ljlx;
    }

    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_choose_coupon;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        List<SYCouponEntity.DataDTOX.DataDTO> couponLists = couponMap.get("dai");

        // Removes entries through the iterator, so the dropped entries are also gone from
        // couponMap and from later reads of "dai".
        Iterator<SYCouponEntity.DataDTOX.DataDTO> it = couponLists.iterator();
        while (it.hasNext()) {
            SYCouponEntity.DataDTOX.DataDTO dto = it.next();
            if (!ljlx.equals(dto.getLqlx())) {
                it.remove();
            }
        }
        // list is handed to the adapter in initRecyclerView, so it must be filled before initView
        // runs.
        list.addAll(couponLists);
        initView();
    }


    private void initView() {
        tvCoupon1 = findViewById(R.id.tv_coupon_title_1);
        tvCoupon2 = findViewById(R.id.tv_coupon_title_2);
        tvCoupon3 = findViewById(R.id.tv_coupon_title_3);

        //过滤数据

        List<SYCouponEntity.DataDTOX.DataDTO> couponLists31 = couponMap.get("dai");
        // Filters again; on a list already narrowed in onCreate nothing more is removed, so the
        // pending count matches the rows first shown.
        Iterator<SYCouponEntity.DataDTOX.DataDTO> it = couponLists31.iterator();
        while (it.hasNext()) {
            SYCouponEntity.DataDTOX.DataDTO dto = it.next();
            if (!ljlx.equals(dto.getLqlx())) {
                it.remove();
            }
        }


        // Labels read "to use (n)", "used (n)" and "expired (n)"; for example, 2 matching pending
        // coupons give 待使用(2).
        tvCoupon1.setText("待使用(" + couponLists31.size() + ")");
        tvCoupon2.setText("已使用(" + couponMap.get("yi").size() + ")");
        tvCoupon3.setText("已过期(" + couponMap.get("guo").size() + ")");


        recyclerView = findViewById(R.id.rcv_result);
        tvSure = findViewById(R.id.tv_sure);
        tvCoupon1.setOnClickListener(this);
        tvCoupon2.setOnClickListener(this);
        tvCoupon3.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        // Must run after recyclerView is looked up, since the adapter is attached to it.
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        cAdapter = new ChooseCouponAdapter(list);
        recyclerView.setAdapter(cAdapter);
        cAdapter.setOnItemChildClickListener(this);
        cAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The flag is read before clearing, so tapping a selected coupon leaves it
                // unselected and tapping another one marks it.
                boolean check = cAdapter.getData().get(position).isSelect();
                for (SYCouponEntity.DataDTOX.DataDTO dto : list) {
                    dto.setSelect(false);
                }
                cAdapter.getData().get(position).setSelect(!check);//设置反选
                cAdapter.notifyDataSetChanged();
            }
        });
    }

    private void refreshUI() {
        // Empties the rows before the chosen page's data is appended, so entries from two tabs are
        // never shown together.
        list.clear();
        cAdapter.notifyDataSetChanged();
        switch (page) {
            case 0:
                tvCoupon1.setBackgroundResource(R.drawable.shape_bottom_line_blue_10);
                tvCoupon2.setBackgroundResource(R.drawable.shape_bottom_line_gray);
                tvCoupon3.setBackgroundResource(R.drawable.shape_bottom_line_gray);


                tvCoupon1.setTextColor(getContext().getResources().getColor(R.color.home_agreement_color));
                tvCoupon2.setTextColor(getContext().getResources().getColor(R.color.home_agree_color));
                tvCoupon3.setTextColor(getContext().getResources().getColor(R.color.home_agree_color));
                //过滤下
                List<SYCouponEntity.DataDTOX.DataDTO> couponLists1 = couponMap.get("dai");
                // Pending rows are filtered by ljlx again each time this tab is shown.
                Iterator<SYCouponEntity.DataDTOX.DataDTO> it1 = couponLists1.iterator();
                while (it1.hasNext()) {
                    SYCouponEntity.DataDTOX.DataDTO dto = it1.next();
                    if (!ljlx.equals(dto.getLqlx())) {
                        it1.remove();
                    }
                }
                cAdapter.addData(couponLists1);
                break;
            case 1:
                tvCoupon2.setBackgroundResource(R.drawable.shape_bottom_line_blue_10);
                tvCoupon1.setBackgroundResource(R.drawable.shape_bottom_line_gray);
                tvCoupon3.setBackgroundResource(R.drawable.shape_bottom_line_gray);


                tvCoupon1.setTextColor(getContext().getResources().getColor(R.color.home_agree_color));
                tvCoupon2.setTextColor(getContext().getResources().getColor(R.color.home_agreement_color));
                tvCoupon3.setTextColor(getContext().getResources().getColor(R.color.home_agree_color));
                // Used coupons are shown unfiltered.
                cAdapter.addData(couponMap.get("yi"));
                break;
            case 2:
                tvCoupon3.setBackgroundResource(R.drawable.shape_bottom_line_blue_10);
                tvCoupon2.setBackgroundResource(R.drawable.shape_bottom_line_gray);
                tvCoupon1.setBackgroundResource(R.drawable.shape_bottom_line_gray);

                tvCoupon1.setTextColor(getContext().getResources().getColor(R.color.home_agree_color));
                tvCoupon2.setTextColor(getContext().getResources().getColor(R.color.home_agree_color));
                tvCoupon3.setTextColor(getContext().getResources().getColor(R.color.home_agreement_color));

                // Expired coupons are shown unfiltered.
                cAdapter.addData(couponMap.get("guo"));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_coupon_title_1:
                page = 0;
                refreshUI();
                break;
            case R.id.tv_coupon_title_2:
                page = 1;
                refreshUI();
                break;
            case R.id.tv_coupon_title_3:
                page = 2;
                refreshUI();
                break;
            case R.id.tv_sure:
                //确定优惠券
                List<SYCouponEntity.DataDTOX.DataDTO> couponLists = couponMap.get("dai");
                double price1 = 0;
                String name1 = "";
                String code = "";
                for (SYCouponEntity.DataDTOX.DataDTO dto : couponLists) {
                    if (dto.isSelect()) {
                        code = dto.getCzkdm();
                        name1 = dto.getLbmc();
                        price1 = Double.valueOf(dto.getDqje());
                        break;
                    }
                }
                // With no selection, code stays empty: a toast asks the user to choose a coupon
                // and the popup stays open.
                if (code.length() <= 0) {
                    ToastUtils.showShort("请选择优惠券");
                    return;
                }
                if (onEnsureClick != null) {
                    onEnsureClick.onClick(code, price1, name1);
                }
                // Dismisses after a valid choice even when no listener is set.
                dismiss();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Same toggle as the row click, but it runs only for taps on the check icon.
        if (view.getId() == R.id.img_item_check) {
            boolean check = cAdapter.getData().get(position).isSelect();
            for (SYCouponEntity.DataDTOX.DataDTO dto : list) {
                dto.setSelect(false);
            }
            cAdapter.getData().get(position).setSelect(!check);//设置反选
            cAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Receives the chosen coupon's getCzkdm code, its getDqje amount as a double, and its getLbmc
     * name.
     */
    public interface OnEnsureClick {
        void onClick(String chosenCode, double dqje, String name);
    }
}
