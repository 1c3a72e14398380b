/*
 * Hosts a single-tab pager of MemberSignHistoryFragment and holds the query filter that the tab's
 * list is refreshed against. initViewsAndEvents builds the pager and tab strip, then shows an add
 * icon only when the permission lookup allows it. The filter button sends the current filter to
 * QueryConditionActivity under request code 100, and a result code of 200 copies the returned
 * values into the fields and refreshes. A result code of 200 from MemberSignAddActivity (request
 * 101) also refreshes. Every refresh goes through onRefresh, which casts the current page to
 * MemberSignHistoryFragment, so each entry in fragments must be of that type.
 */
package com.galronex.f8laike.view.activity.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityMemberSignListBinding;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.member.MemberSignHistoryFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 会员签到列表
 */
public class MemberSignListActivity extends XDBaseActivity {

    /**
     * Assigned only in getLayoutView; initView and the click handlers read it, so they depend on
     * that inflation having happened first.
     */
    private ActivityMemberSignListBinding binding;

    /**
     * Pages shown by the pager; initView adds exactly one, and the tab title list must be the same
     * length because tapping tab i selects fragments.get(i).
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Page that onRefresh reloads; initView sets it to the first page at its end, and tapping a
     * tab title updates it.
     */
    private Fragment current;

    /**
     * The filter fields start as empty strings and are exposed through the getters below; after a
     * query result they hold whatever the result carried, which is null for a missing extra
     * because getStringExtra returns null for absent keys.
     */
    private String djbh = ""; //单据编号

    private String sj = ""; //手机

    private String vpdm = ""; //VP代码

    private String gkmc = ""; //顾客名称

    private String sddm = "";

    /**
     * start and end are sent to and read back from QueryConditionActivity under the keys startTime
     * and endTime.
     */
    private String start = "";

    private String end = "";

    public String getDjbh() {
        return djbh;
    }

    public String getSj() {
        return sj;
    }

    public String getVpdm() {
        return vpdm;
    }

    public String getGkmc() {
        return gkmc;
    }

    public String getSddm() {
        return sddm;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    /**
     * Inflates the layout through view binding and keeps the binding for all later view access.
     */
    @Override
    protected View getLayoutView() {
        binding = ActivityMemberSignListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Title and pager are set up before the permission check, so the list shows even without
     * permission. The add icon appears only if the list for MSA1624 has an entry with button code
     * QX17 that reports permission; a null list or no match leaves no icon. The icon opens
     * MemberSignAddActivity with type 1 and the current user name under jzr, using request code
     * 101 so onActivityResult can tell it apart from the filter screen.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("会员签到列表");
        initView();
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO>  buttonPermissions =
                PermissionUtil.getYxPermission("MSA1624");
        if (buttonPermissions != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : buttonPermissions) {
                if ("QX17".equals(button.getButtonCode())) {
                    if (button.isHasPermission()) {
                        setRightImg(R.mipmap.ic_nav_add, view -> {
                            Intent intent = new Intent(getMContext(), MemberSignAddActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("jzr", UserManager.getZdrName());
                            startActivityForResult(intent, 101);
                        });
                    }
                }
            }
        }
    }

    /**
     * Builds one page, MemberSignHistoryFragment.newInstance(-1), titled 默认, binds it to the pager
     * through a CommonNavigator tab strip, and leaves current pointing at that page.
     */
    private void initView() {
        binding.imgQueryconditions.setOnClickListener(this);
        fragments.add(MemberSignHistoryFragment.newInstance(-1));

        List<String> titles = new ArrayList<>();
        titles.add("默认");
        FragmentManager manager = getSupportFragmentManager();
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(manager, fragments);
        binding.viewpager.setAdapter(pagerAdapter);
        binding.viewpager.setScanScroll(false);
        //magicindactor
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title both switches the pager and refreshes that page, so
                        // tapping the tab already shown reloads it.
                        current = fragments.get(index);
                        binding.viewpager.setCurrentItem(index);
                        onRefresh();
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with pager scrolling and page changes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Must run after fragments is filled; with an empty list get(0) would throw.
        current = fragments.get(0);
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    /**
     * The null check covers calls made before initView sets current; the cast requires every page
     * to be a MemberSignHistoryFragment.
     */
    private void onRefresh() {
        if (current != null) {
            ((MemberSignHistoryFragment) current).setRefreshFragment();
        }
    }

    @Override
    public void onClick(View v) {
        // Sends the current filter out so the query screen starts from it; sj travels under the
        // key phone, matching the key read back in onActivityResult.
        if (v.getId() == R.id.img_queryconditions) {
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            intent.putExtra("type", "会员签到");
            intent.putExtra("gkmc", gkmc);
            intent.putExtra("vpdm", vpdm);
            intent.putExtra("phone", sj);
            intent.putExtra("startTime", start);
            intent.putExtra("endTime", end);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 counts only with result code 200 and non-null data, and each field is
        // replaced outright rather than merged. Request 101 needs only code 200, because nothing
        // is read from that result's data.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            start = data.getStringExtra("startTime");
            end = data.getStringExtra("endTime");
            gkmc = data.getStringExtra("gkmc");
            vpdm = data.getStringExtra("vpdm");
            sj = data.getStringExtra("phone");
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200) {
            baseShowToast("保存成功");
            LogUtils.i("onRefresh");
            onRefresh();
        }
    }
}
