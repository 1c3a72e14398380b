/*
 * Shows one member's detail screen. It reads vip_code and customer_code from the launching intent,
 * then asks the presenter for the member record and the coupon list, and fills header texts and a
 * two-tab pager from the callbacks. The first record delivered to showVipDetailList is kept in
 * cbean, which the click handler and showVip read; clicks are ignored until it is set. Tapping the
 * balance area asks the presenter for card data, and showVip then opens a balance screen with the
 * record attached. A screen started with request code 257 that returns result 200 causes the
 * member record to be fetched again.
 */
package com.galronex.f8laike.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISyVipDetailContract;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailLiuShuiEntity;
import com.galronex.f8laike.presenter.SYVipDetailListPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.SYConsumptionFlowFragment;
import com.galronex.f8laike.view.fragment.SYVipInfoFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Describe:会员详情
 */
public class SyVipDetailActivity extends XDBaseActivity<ISyVipDetailContract.View, SYVipDetailListPersenter> implements ISyVipDetailContract.View {



    /**
     * The three areas share this handler and are told apart by view id; nothing happens before the
     * member record has arrived.
     */
    @OnClick({R.id.ll_vip_integral, R.id.ll_vip_money, R.id.ll_coupon})
    public void onclick(View view) {
        if (cbean == null) {
            return;
        }
        switch (view.getId()){
            case R.id.ll_vip_integral:
                // Type 0 opens the shared integral/money screen for points, passing the current
                // points value; its result comes back through onActivityResult with code 257.
                Intent intent = new Intent(this, SYIntegralAndMoneyActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("vipCode", vipCode);
                intent.putExtra("customer_code", customerCode);
                intent.putExtra("num", cbean.getCustomer_integral());
                startActivityForResult(intent, 257);
                break;
            case R.id.ll_vip_money:
                LogUtils.i("vip卡号===="+cbean.getTel());
                // Does not open a screen directly: the card lookup by shop code and phone answers
                // in showVip, which starts the balance screen.
                mPresenter.getQtsyVip(UserManager.getSYUserShopCode(),cbean.getTel());
                break;
            case R.id.ll_coupon:
                // Started without a result, so returning from the coupon screen does not reload
                // anything.
                Intent intent2 = new Intent(this, CouponActivity.class);
                intent2.putExtra("vipCode", vipCode);
                intent2.putExtra("customer_code", customerCode);
                startActivity(intent2);
                break;
        }
    }


    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_yxq)
    TextView tvYxq;
    @BindView(R.id.tv_store_num)
    TextView tvStoreNum;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_ye)
    TextView tvYe;
    @BindView(R.id.tv_yhq)
    TextView tvyhq;
    @BindView(R.id.tv_vip_ye)
    TextView tvVipYe;
    @BindView(R.id.img_header)
    ImageFilterView imgHeader;
    /**
     * Rebuilt from scratch on each initView call so a reload does not stack extra pages.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Read from the extra "vip_code", but passed on to child screens under the key "vipCode".
     */
    private String vipCode;
    private String customerCode;
    /**
     * Tracks whether the loading dialog is up so repeated show or hide calls reach the base class
     * only once.
     */
    boolean isShow = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sy_vip_detail;
    }

    @Override
    public void initViewsAndEvents() {
        // Both codes may be null if the launcher did not supply them; they are passed on to the
        // presenter as they are.
        vipCode = getIntent().getStringExtra("vip_code");
        customerCode = getIntent().getStringExtra("customer_code");
        setBackView();
        setTitleName("会员详情");
        // Both requests start here; the member record fills the header and pager, and the coupon
        // list fills only the coupon count.
        getList();

        mPresenter.getCouponList(vipCode, customerCode, "");
    }


    /**
     * The organisation code falls back to an empty string when the stored user info or its data
     * part is missing.
     */
    public void getList() {
        String code = "";
        SYUserInfoEntity.DataBeanX sYUserInfo = UserManager.getSYUserInfo();
        if (sYUserInfo != null) {
            if (sYUserInfo.getData() != null) {
                code = sYUserInfo.getData().getOrg_code();
            }
        }
        mPresenter.getVipList(vipCode, UserManager.getSYUserShopCode(), customerCode, code);
    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public SYVipDetailListPersenter initPresenter() {
        return new SYVipDetailListPersenter();
    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void resetDataNo() {

    }

    /**
     * beans is handed as is to the info tab, so it is null when no record has arrived yet.
     */
    private void initView(SyVipDetailListEntity.DataDTOX.DataDTO beans) {
        List<String> titleList = new ArrayList<>();
        titleList.add("会员资料");
        titleList.add("消费流水");
        // Clearing first keeps exactly two pages after a reload; a new adapter is set on the pager
        // each time.
        fragments.clear();
        fragments.add(SYVipInfoFragment.newInstance(beans));
        fragments.add(SYConsumptionFlowFragment.newInstance(customerCode));
        FragmentManager fragmentManager = getSupportFragmentManager();
        MainPagerAdapter mAdapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(mAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode spreads the two titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_171a1d));
                colorTransitionPagerTitleView.setText(titleList.get(index));
                // Tapping a title moves the pager to that title's index, so title order must match
                // fragment order.
                colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(10); // 设置线段的边角弧度
                indicator.setColors(getResources().getColor(R.color.them_blue)); // 设置线段颜色
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the pager's scroll and page changes to the indicator so the line and colours
        // follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String string) {
        // A second showLoading while the dialog is already up is dropped, so a single hideLoading
        // closes it.
        if (isShow) {
            return;
        }
        isShow = true;
        baseShowLoading(string);
    }

    @Override
    public void hideLoading() {
        if (!isShow) {
            return;
        }
        isShow = false;
        baseHideLoading();
    }

    private String czzk;
    /**
     * Holds the first record from the last non-empty detail response; a later empty response
     * leaves the previous record in place.
     */
    SyVipDetailListEntity.DataDTOX.DataDTO cbean = null;

    @Override
    public void showVipDetailList(SyVipDetailListEntity bean) {
        // Only the first element of the list is shown; any further records are ignored.
        if (bean != null) {
            if (bean.getData() != null) {
                if (bean.getData().getData() != null) {
                    if (bean.getData().getData().size() > 0) {
                        cbean = bean.getData().getData().get(0);
                        // The label shows the formatted phone, but a tap copies the raw tel value
                        // to the clipboard.
                        tvPhone.setText(CommonUtils.getString(CommonUtils.getSpecPhone(cbean.getTel())));
                        tvPhone.setOnClickListener(view -> {
                            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData data = ClipData.newPlainText("label", cbean.getTel());
                            cmb.setPrimaryClip(data);
                            ToastUtils.showShort("复制成功");
                        });
                        tvName.setText(CommonUtils.getString(cbean.getCustomer_name()));
                        GlideUtils.with(this, cbean.getCustomer_headphoto(), R.mipmap.img_user_pic, imgHeader);
                        tvStoreName.setText(CommonUtils.getString(cbean.getShop_name()));
                        String yxrq = cbean.getYxrq();
                        // An empty or null expiry date is shown as "不限期限".
                        yxrq = TextUtils.isEmpty(yxrq) ? "不限期限" : yxrq;
                     tvYxq.setText("有效期：" + yxrq);
                        tvStoreNum.setText(CommonUtils.getString("No." + cbean.getVip_code()));
                        tvCard.setText(CommonUtils.getString(cbean.getCustomer_level()));
                        tvJf.setText(CommonUtils.getString(cbean.getCustomer_integral()));
                        // A null or empty balance string counts as 0 before two-decimal
                        // formatting.
                        double num = cbean.getDqje() != null && (cbean.getDqje()).length() > 0 ? Double.parseDouble(cbean.getDqje()) : 0;
                        tvVipYe.setText(NumberUtils.fromat2(num));
                    }
                }
            }
        }
        // Runs whether or not a record arrived, so the pager is built even for an empty response.
        initView(cbean);
    }

    @Override
    public void showCoupon(SYCouponEntity bean) {
        if (bean != null) {
            // The count is only written when the list has entries; on an empty list the label
            // keeps its previous text.
            if (bean.getData() != null && bean.getData().getData().size() > 0) {
                int size = bean.getData().getData().size();
                tvyhq.setText(size + "");
            }
        }

    }

    @Override
    public void showVip(SYVipKardEntity bean) {
        // Only status 1 with a data part counts as found; anything else shows a message instead of
        // opening a screen.
        if (bean != null && bean.getStatus() == 1 && bean.getData() != null
        ) {
            String zk = bean.getData().getZk();
            czzk = bean.getData().getCzzk();
            // An empty czzk becomes "1". It is written onto cbean before cbean is sent as the
            // vip_bean extra.
            if (TextUtils.isEmpty(czzk)) {
                czzk = "1";
            }
            if (TextUtils.isEmpty(zk)) {
            }
            // ERP type 1 opens one balance screen; any other value opens the other.
            Intent intent2 = new Intent(this, UserManager.getErpType() == 1 ? SYBalanceStatementActivity.class : SYBalanceStatementNewActivity.class);
            intent2.putExtra("type", 1);
            intent2.putExtra("vipCode", vipCode);
            intent2.putExtra("customer_code", customerCode);
            cbean.setCzzk(czzk);
            intent2.putExtra("vip_bean", cbean);
            // Uses the same parse as the header: a null or empty balance becomes 0 before
            // formatting.
            intent2.putExtra("num", NumberUtils.fromat2(cbean.getDqje() != null && (cbean.getDqje()).length() > 0 ? Double.parseDouble(cbean.getDqje()) : 0));
            startActivityForResult(intent2, 257);
        } else {
            // Shows the server's message, or "没有查到该会员" when no response object came back.
            showToast(bean != null ? bean.getMessage() : "没有查到该会员");
        }
    }

    @Override
    public void showLiuShui(SyVipDetailLiuShuiEntity bean) {

    }

    @Override
    public void showErrorType(int errorType) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 257 with result 200 reloads the member record. The coupon count is not requested
        // again.
        if (requestCode == 257 && resultCode == 200) {
            getList();

        }

    }

}
