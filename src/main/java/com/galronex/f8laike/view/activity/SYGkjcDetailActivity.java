/*
 * Shows one record, named by the "record_code" extra. getData fetches it with getJcdDetail, fills
 * the header fields, turns state codes 0 to 3 into labels and keeps dydm. It then hands the two
 * detail lists to initViewPager, which builds a two-page pager with linked tabs. getRecordCode and
 * getDydm expose those values; getDydm returns null until the request has succeeded.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivitySyJcdDetailBinding;
import com.galronex.f8laike.entity.bean.JcdDetailBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.JcdDetailFragment;
import com.galronex.f8laike.view.fragment.JczlsDetailFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SYGkjcDetailActivity extends XDBaseActivity {
    private ActivitySyJcdDetailBinding binding;
    private String recordCode;
    private String dydm;

    @Override
    protected View getLayoutView() {
        binding = ActivitySyJcdDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("详情");
        recordCode = getIntent().getStringExtra("record_code");
        getData();

    }

    public String getRecordCode() {
        return recordCode;
    }

    public String getDydm() {
        return dydm;
    }

    /**
     * Returns before the loading indicator is shown when the code is null or empty. In that case
     * the fields stay empty and no pager is set up. The pager is only built inside a successful
     * callback that has a non-null response.
     */
    private void getData() {
        if (TextUtils.isEmpty(recordCode)) {
            return;
        }
        baseShowLoading("");
        NetworkUtils.getJcdDetail(recordCode, new NetworkUtils.ApiCallback<JcdDetailBean>() {
            @Override
            public void onSuccess(JcdDetailBean response) {
                baseHideLoading();
                if (response != null) {
                    JcdDetailBean.DataBean data = response.getData();
                    JcdDetailBean.DataBean.GkjcdBean gkjcd = data.getGkjcd();
                    List<JcdDetailBean.DataBean.GkjcdlszBean> gkjcdlsz = data.getGkjcdlsz();
                    List<JcdDetailBean.DataBean.GkjcdmxBean> gkjcdmx = data.getGkjcdmx();
                    binding.tvRecordCode.setText(CommonUtils.getString(gkjcd.getDjbh()));
                    binding.tvYysj.setText(CommonUtils.getString(gkjcd.getRq()));
                    // Both time fields are filled from the same rq value.
                    binding.tvZdrq.setText(CommonUtils.getString(gkjcd.getRq()));
                    // Any state outside 0 to 3 is shown as the raw code.
                    String zt = gkjcd.getState();
                    if ("0".equals(zt)) {
                        zt = "未提取";
                    } else if ("1".equals(zt)) {
                        zt = "部分提取";
                    } else if ("2".equals(zt)) {
                        zt = "提取完毕";
                    } else if ("3".equals(zt)) {
                        zt = "退货";
                    }
                    binding.tvTqzt.setText(CommonUtils.getString(zt));
                    dydm = gkjcd.getDydm();
                    // Shown as the name followed by the code in parentheses.
                    binding.tvDy.setText(CommonUtils.getString(gkjcd.getDymc()) + "(" + CommonUtils.getString(dydm) + ")");
                    binding.tvVip.setText(CommonUtils.getString(gkjcd.getGkmc()));
                    binding.tvPhone.setText(CommonUtils.getString(gkjcd.getSj()));
                    binding.tvGldh.setText(CommonUtils.getString(gkjcd.getLxdj()));
                    initViewPager(gkjcdmx, gkjcdlsz);

                }
            }

            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
            }
        });
    }

    /**
     * titles and fragments are built in the same order because the pager adapter and the tab
     * navigator both look them up by position. A new page must go into both lists at the same
     * index.
     */
    private void initViewPager(List<JcdDetailBean.DataBean.GkjcdmxBean> gkjcdmx, List<JcdDetailBean.DataBean.GkjcdlszBean> gkjcdlsz) {
        List<String> titles = new ArrayList<>();
        titles.add("详细信息");
        titles.add("寄存流水账");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(JcdDetailFragment.newInstance(gkjcdmx));
        fragments.add(JczlsDetailFragment.newInstance(gkjcdlsz));

        FragmentManager manager = this.getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(manager, fragments);
        binding.viewpager.setAdapter(adapter);

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles over the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(SYGkjcDetailActivity.this);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(SYGkjcDetailActivity.this.getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(i));
                // Tapping a title moves the pager to that page.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (binding != null) {
                            binding.viewpager.setCurrentItem(i);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(SYGkjcDetailActivity.this.getResources().getColor(R.color.them_blue));
                return linePagerIndicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection events to the indicator, so the tab colour and
        // underline follow swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
    }


    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 请求码333返回成功时，回传成功结果并关闭页面
        if (resultCode == RESULT_OK && requestCode == 333) {
            // The empty intent carries only the result code, so the caller sees RESULT_OK with no
            // extras.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
