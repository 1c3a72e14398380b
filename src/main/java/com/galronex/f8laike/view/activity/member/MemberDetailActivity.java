/*
 * Runs the screen for one customer. It reads the phone number, member code, card value and client
 * flag from the launching Intent and asks the presenter for the customer's detail and coupons. It
 * then shows a header and a three-tab pager (info, tags, records). Presenter callbacks fill the
 * header, the coupon counts and the card-issuing flow: checkCustomerCard, then showCheckCard, then
 * getCardStatus, then showCardStatus, which either sends the card directly or opens a popup where
 * a code is typed or scanned. One result launcher is shared by the edit, coupon-sending and
 * scanner screens, and the result code tells their returns apart.
 */
package com.galronex.f8laike.view.activity.member;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IMemberDetailContract;
import com.galronex.f8laike.customview.popuwindow.LookupSendCardPopupWindow;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.databinding.ActivityMemberDetailBinding;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.MemberCouponBean;
import com.galronex.f8laike.entity.bean.MemberDetailBean;
import com.galronex.f8laike.entity.bean.MemberJcListBean;
import com.galronex.f8laike.entity.bean.MemberOnlineBean;
import com.galronex.f8laike.entity.bean.MemberSxListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.presenter.MemberDetailPresenter;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.member.MemberInfoFragment;
import com.galronex.f8laike.view.fragment.member.MemberRecordFragment;
import com.galronex.f8laike.view.fragment.member.MemberTagFragment;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;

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
 * Acts as the view half of the member-detail contract and receives every presenter callback. Most
 * list and refresh callbacks are left with empty bodies here.
 */
public class MemberDetailActivity extends XDBaseActivity<IMemberDetailContract.View, MemberDetailPresenter> implements IMemberDetailContract.View {
    /**
     * 标题
     */
    public static final String KEY_TITLE = "key_title";

    /**
     * 是否连续扫描
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_SCAN = 0X01;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 0X02;
    public static final int REQUEST_CODE_SCAN_YHJ = 0X03;

    private ActivityMemberDetailBinding binding;
    /**
     * Holds the last non-null detail response and is set even when that response carries no user
     * info.
     */
    public MemberDetailBean detailBean;
    /**
     * phoneNumber and memberCode come from the Intent extras "phone_number" and "vip_code" and key
     * every presenter request. They stay null if no Intent was delivered.
     */
    private String phoneNumber;
    /**
     * Taken from the "VIP_CARD" extra. Only its emptiness is used here, to show or hide the VIP
     * tag, and it is also handed to the info fragment.
     */
    private String vip_card;
    private String memberCode;
    private MemberInfoFragment memberInfoFragment;
    /**
     * Stays null until showSendCardDialog first runs. Scan results are delivered into it, and the
     * latest popup replaces any earlier one.
     */
    private LookupSendCardPopupWindow vipPopup;
    /**
     * Shared by the edit, coupon-sending and scanner screens, so onActivityResult must tell their
     * results apart by result code.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Starts as an empty string, so the coupon screen gets "" as the name if it is opened before
     * the detail has loaded.
     */
    private String name = "";

    @Override
    protected View getLayoutView() {
        // The binding is created here, and every later view lookup goes through it.
        binding = ActivityMemberDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("顾客详情");
        Intent intent = getIntent();
        if (intent != null) {
            // All four extras must be read before initViewPager and initView, because the
            // fragments and the client check use them.
            phoneNumber = intent.getStringExtra("phone_number");
            memberCode = intent.getStringExtra("vip_code");
            vip_card = intent.getStringExtra("VIP_CARD");
            isClient = intent.getBooleanExtra("IS_CLIENT", false);
            // Both requests go out before initViewPager runs, yet showMemberDetail calls
            // memberInfoFragment, which initViewPager creates. The detail handler therefore relies
            // on the response arriving after this method has finished.
            mPresenter.getMemberDetail(phoneNumber, memberCode);
            mPresenter.getMemberCoupon(memberCode);
        }

        initViewPager();
        initView();
        // The launcher must exist before any click handler below can call launch on it.
        initLauncher();


        // Walks the menu tree looking only for menu MSA80, then its child MSA81, then that child's
        // buttons. A granted QX48 reveals the edit icon and a granted QX20 reveals the send-card
        // icon. With no permission data, both icons keep their layout visibility.
        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        if (permission != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO menuPermission : permission.getMenuPermissions()) {
                if ("MSA80".equals(menuPermission.getMenuCode())) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children : menuPermission.getChildren()) {
                        if ("MSA81".equals(children.getMenuCode())) {
                            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : children.getButtonPermissions()) {
                                if ("QX48".equals(buttonPermission.getButtonCode()) && buttonPermission.isHasPermission()) {
                                    binding.topRightIv1.setVisibility(View.VISIBLE);
                                    binding.topRightIv1.setOnClickListener(v -> {
                                        // Opens the edit screen keyed by "DM". A return with
                                        // result code 200 reloads the detail.
                                        Intent intent1 = new Intent(this,AddCustomerActivity.class);
                                        intent1.putExtra("DM",memberCode);
                                        launcher.launch(intent1);
                                    });
                                } else if ("QX20".equals(buttonPermission.getButtonCode()) && buttonPermission.isHasPermission()) {
                                    binding.topRightIv.setVisibility(View.VISIBLE);
                                    binding.topRightIv.setOnClickListener(v -> {
                                        // Starts the card flow. The presenter's answer arrives in
                                        // showCheckCard with the same code.
                                        mPresenter.checkCustomerCard(memberCode);
                                    });
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showCardStatus(CustomerVirtualCardBean bean, String cardcode) {
        // If isEntity is true, the card is sent with the given code and two empty strings and no
        // dialog is shown. Otherwise the popup collects a card code from the user.
        if (bean.isEntity()) {
            mPresenter.sendCustomerCard(cardcode, "", "");
        } else {
            showSendCardDialog();
        }
    }

    @Override
    public void showSendCard(CustomerVirtualCardBean bean) {
        // A send succeeds only when isEntity is true. Any false value shows the failure toast.
        if (bean.isEntity()) {
            ToastUtils.showShort("发卡成功");
        } else {
            ToastUtils.showShort("发卡失败");
        }
    }

    @Override
    public void showCheckCard(FormNullEntity entity, String cardCode) {
        // The status code is compared as the string "200". Any other code, including a null one,
        // shows the server's message instead of continuing to getCardStatus.
        if ("200".equals(entity.getCode())) {
            mPresenter.getCardStatus(cardCode);
        } else {
            ToastUtils.showShort(entity.getMessage());
        }
    }

    private void showSendCardDialog() {
        // A fresh popup is built on each call, and vipPopup then points at it so scan results
        // reach the one on screen.
        vipPopup = (LookupSendCardPopupWindow) new XPopup.Builder(this)
                .asCustom(new LookupSendCardPopupWindow(this));
        vipPopup.setOnScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开启扫码
                startScanCard();
            }
        });
        vipPopup.setOnSureClickListener(new LookupSendCardPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String string) {
                //发卡
                vipPopup.dismiss();
                // Sends with the member code, the typed or scanned card string and the current
                // user name. The popup is dismissed first.
                mPresenter.sendCustomerCard(memberCode, string, UserManager.getSYUserName());
            }
        });
        vipPopup.show();
    }


    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        final int resultCode = result.getResultCode();
                        final Intent data = result.getData();
                        // Result code 200 is the edit screen's return and re-fetches the detail.
                        // Code 300 is the coupon screen's return and re-fetches the coupons. Any
                        // other code is handled as a possible scanner result.
                        if (resultCode == 200) {
                            mPresenter.getMemberDetail(phoneNumber, memberCode);
                        } else if (resultCode == 300) {
                            mPresenter.getMemberCoupon(memberCode);
                            ToastUtils.showShort("发劵成功");
                        } else {
                            // Only RESULT_OK with data counts as a scan. A cancelled or empty
                            // return is ignored.
                            if (resultCode == RESULT_OK) {
                                if (data == null) {
                                    return;
                                }
                                String result2 = CameraScan.parseScanResult(data);
                                LogUtils.i("扫码会员卡===" + result2);
                                // If no send-card popup has been opened yet, the parsed code is
                                // only logged and then dropped.
                                if (vipPopup != null) {//扫码
                                    vipPopup.setCode(result2);
                                }
                            }

                        }
                    }
                });
    }


    /**
     * 开启扫码界面
     */
    private void startScanCard() {
        // Without camera permission, an explanation popup is shown first, and its Yes button
        // launches the scanner and then dismisses the popup. With permission already granted, the
        // scanner opens at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown permissionPopuWindown = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            permissionPopuWindown.setYesOnClickListener(v -> {
                scanVipCard();
                permissionPopuWindown.dismiss();
            });
            permissionPopuWindown.show();
        } else {
            scanVipCard();
        }

    }

    /**
     * VIP卡扫描
     */
    private void scanVipCard() {
        Intent intent = new Intent(this, CamActivity.class);
        // Asks the scanner for a single scan titled "VIP卡". Its result comes back through the
        // shared launcher as RESULT_OK.
        intent.putExtra(KEY_TITLE, "VIP卡");
        intent.putExtra(KEY_IS_CONTINUOUS, false);
        launcher.launch(intent);
    }

    /**
     * Set from the "IS_CLIENT" extra, defaulting to false, and read by initView and by the public
     * isClient getter.
     */
    private boolean isClient;

    private void initView() {
        if (isClient) {
            // In client mode the call and send-coupon bar is removed from the layout.
            binding.clCallSend.setVisibility(View.GONE);
        }
        // All five views send their taps to onClick below, which switches on the view id.
        binding.tvMemberCall.setOnClickListener(this);
        binding.tvMemberCallCoupons.setOnClickListener(this);
        binding.llMemberKj.setOnClickListener(this);
        binding.llMemberZkj.setOnClickListener(this);
        binding.llMemberXjj.setOnClickListener(this);
    }

    public CustomViewPager getViewPage() {
        return binding.viewpager;
    }

    public boolean isClient() {
        return isClient;
    }

    private void initViewPager() {
        // The title at each index must match the fragment added at the same index, or the tabs
        // will label the wrong pages.
        List<String> titles = new ArrayList<>();
        titles.add("基础信息");
        titles.add("会员标签");
        titles.add("消费记录");
        List<Fragment> fragments = new ArrayList<>();
        LogUtils.i("=====" + vip_card);
        // The info fragment is kept in a field because showMemberDetail forwards the detail bean
        // to it.
        memberInfoFragment = MemberInfoFragment.newInstance(vip_card, memberCode, phoneNumber);
        fragments.add(memberInfoFragment);
        fragments.add(MemberTagFragment.newInstance(memberCode));
        fragments.add(MemberRecordFragment.newInstance(phoneNumber, memberCode));
        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fm, fragments);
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
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode makes the three titles share the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                simplePagerTitleView.setText(titles.get(index));

                // Tapping a title jumps the pager to that index, and the bind call below keeps the
                // indicator in step with swipes.
                simplePagerTitleView.setOnClickListener(view -> binding.viewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);

    }

    @Override
    public void showToast(String string) {
        baseShowToast(string);
    }

    @Override
    public void showLoading(String string) {
        baseShowLoading(string);
    }

    @Override
    public int getLayoutId() {
        // The view comes from the binding in getLayoutView, so no resource id is returned here.
        return 0;
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showErrorType(int errorType) {

    }

    @Override
    public void showJcList(MemberJcListBean bean) {

    }

    @Override
    public void showMarkName(String markName, int position) {

    }

    @Override
    public void showSxList(MemberSxListBean bean) {

    }

    @Override
    public void showTags(MemberTagListBean bean) {

    }

    @Override
    public void showShopRecord(List<MemberOnlineBean> bean) {

    }

    @Override
    public void showMemberDetail(MemberDetailBean bean) {
        // A null bean is ignored. A bean without user info is still stored in detailBean but only
        // produces an error toast, and the header is left as it was.
        if (bean != null) {
            detailBean = bean;
            MemberDetailBean.UserInfoBean userInfo = bean.getUser_info();
            if (userInfo == null) {
                ToastUtils.showShort("获取顾客信息异常");
                return;
            }
            // The name is kept for the send-coupon screen as well as being shown in the header.
            this.name = userInfo.getName();
            binding.tvMemberName.setText(name);
            GlideUtils.withHeaderPic(this, userInfo.getAvatar(), binding.ivMemberPic);
            binding.tvMemberBirthday.setText(userInfo.getBirthday());
            memberInfoFragment.showInfo(bean);
            binding.tvMemberType.setText(userInfo.getCard());
            // The VIP tag depends on the launching Intent's card value, not on anything in the
            // response.
            binding.ivVipTag.setVisibility(TextUtils.isEmpty(vip_card) ? View.GONE : View.VISIBLE);
        }
    }

    private MemberCouponBean bean;

    @Override
    public void showMemberCoupon(MemberCouponBean bean) {
        // The bean is kept so the three coupon buttons can pass it on. Until it arrives, those
        // buttons do nothing.
        if (bean != null) {
            this.bean = bean;
            if (null != binding) {
                List datalist = bean.getDatalist();
                // Each count is written only when its list has at least one entry. For example,
                // three items in datalist set the text to "3", while an empty or missing list
                // leaves the current text unchanged.
                if (datalist != null && datalist.size() > 0) {
                    binding.tvMemberKjNum.setText(datalist.size() + "");
                }
                List cash_list = bean.getCash_list();//现金券
                if (cash_list != null && cash_list.size() > 0) {
                    binding.tvMemberXjjNum.setText(cash_list.size() + "");
                }
                List discount_list = bean.getDiscount_list();//折扣券
                if (discount_list != null && discount_list.size() > 0) {
                    binding.tvMemberZkjNum.setText(discount_list.size() + "");
                }
            }
        }
    }

    @Override
    public MemberDetailPresenter initPresenter() {
        return new MemberDetailPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_member_call:
                // ACTION_DIAL opens the dialer with the number filled in. It does not place the
                // call itself.
                Uri uri = Uri.parse("tel:" + phoneNumber);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                break;
            case R.id.tv_member_call_coupons://发优惠券
                // The member code and name are each wrapped in a one-item list under "vip_code"
                // and "vip_name". This screen's result code 300 triggers the coupon refresh and
                // the success toast.
                Intent intent1 = new Intent(this, MemberCouponSendActivity.class);
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(memberCode);
                ArrayList<String> arrayList2 = new ArrayList<>();
                arrayList2.add(name);
                intent1.putExtra("vip_code", arrayList);
                intent1.putExtra("vip_name", arrayList2);
                launcher.launch(intent1);
                break;
            case R.id.ll_member_kj:
                // Each coupon button returns early until showMemberCoupon has stored a bean.
                if (bean == null) {
                    return;
                }
                Intent intentKj = new Intent(this, MemberCouponActivity.class);
                // Type "1" is used by the button whose count comes from datalist. Type "3" goes
                // with the discount list and type "2" with the cash list, and all three pass the
                // same whole bean.
                intentKj.putExtra("coupon_type", "1");
                intentKj.putExtra("coupon_data", bean);
                startActivity(intentKj);
                break;
            case R.id.ll_member_zkj://折扣券
                if (bean == null) {
                    return;
                }
                Intent intentZkj = new Intent(this, MemberCouponActivity.class);
                intentZkj.putExtra("coupon_type", "3");
                intentZkj.putExtra("coupon_data", bean);
                startActivity(intentZkj);
                break;
            case R.id.ll_member_xjj://现金券
                if (bean == null) {
                    return;
                }
                Intent intentXjj = new Intent(this, MemberCouponActivity.class);
                intentXjj.putExtra("coupon_type", "2");
                intentXjj.putExtra("coupon_data", bean);
                startActivity(intentXjj);
                break;
            default:
                break;
        }
    }
}
