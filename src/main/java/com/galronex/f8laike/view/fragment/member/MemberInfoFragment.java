/*
 * Shows a member's account details and transaction summary in two two-column grids, plus a set of
 * action links that appear only when the signed-in user holds the matching button permission. The
 * host must be MemberDetailActivity: onAttach casts to it, its isClient flag chooses which
 * permission menu is searched, and its ViewPager is switched by the two ledger links.
 * initViewsAndEvents reads the card number, member code and phone from the arguments, reveals
 * links by permission and wires each link to another screen or to a tab change. The host calls
 * showInfo with the loaded detail to fill the grids, and it works only while the view binding
 * exists.
 */
package com.galronex.f8laike.view.fragment.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.cyvotor.library.base.XDBaseFragment;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.databinding.FragmentMemberInfoBinding;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.MemberDetailBean;
import com.galronex.f8laike.entity.event.TabChangeEvent;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.galronex.f8laike.view.activity.member.MemberDetailActivity;
import com.galronex.f8laike.view.activity.member.MemberReservationRecordActivity;
import com.galronex.f8laike.view.activity.member.MemberReturnRecordActivity;
import com.galronex.f8laike.view.activity.member.MemberReturnVisitActivity;
import com.galronex.f8laike.view.activity.member.MemberTakeSettingActivity;
import com.galronex.f8laike.view.adapter.MemberUserInfoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：会员详情里面的基础信息
 */
public class MemberInfoFragment extends XDBaseFragment {

    /**
     * Set in getLayoutView and cleared in onDestroyView, so showInfo and the click handlers may
     * only run while the view exists.
     */
    private FragmentMemberInfoBinding binding;
    /**
     * Filled in onAttach; any other host activity makes that cast throw ClassCastException.
     */
    private MemberDetailActivity activity;
    /**
     * Holds the button list of the last matching child menu, and is only read inside the
     * permission loops below.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MemberDetailActivity) context;
    }

    /**
     * The card, member code and phone are stored under keys that initViewsAndEvents reads back;
     * the member code is later forwarded under the different key GKDM.
     */
    public static MemberInfoFragment newInstance(String vipCard, String gkdm, String phone) {
        MemberInfoFragment fragment = new MemberInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("VIP_CARD", vipCard);
        bundle.putString("member_code", gkdm);
        bundle.putString("phone_number", phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentMemberInfoBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViewsAndEvents() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String vipCard = bundle.getString("VIP_CARD");
            String gkdm = bundle.getString("member_code");
            String phone = bundle.getString("phone_number");
            // With no permission data, every link keeps the visibility set in the layout, but the
            // click listeners below are still attached.
            PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
            if (permission != null) {
                // The menu list is iterated without a null check, so a permission entity is
                // expected to always carry one.
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO> menuPermissions = permission.getMenuPermissions();

                // Client members are checked under menu MSA02 with child MSA1002, and others under
                // MSA80 with child MSA81; the button codes and the views they reveal are the same
                // in both branches.
                if (activity.isClient()) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO menu : menuPermissions) {
                        if ("MSA02".equals(menu.getMenuCode())) {
                            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = menu.getChildren();
                            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child : children) {
                                if ("MSA1002".equals(child.getMenuCode())) {
                                    buttonPermissions = child.getButtonPermissions();
                                    // Each button code maps to exactly one view, and unknown codes
                                    // are skipped. A code with hasPermission false leaves its view
                                    // alone, and because nothing ever hides a view here, any true
                                    // entry for a code is enough to show it.
                                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : buttonPermissions) {
                                        if ("QX83".equals(button.getButtonCode())) {         //添加回访记录
                                            if (button.isHasPermission()) {
                                                binding.tvAddRecord.setVisibility(View.VISIBLE);
                                            }
                                        } else if ("QX84".equals(button.getButtonCode())) {   //跳转赊销tab
                                            if (button.isHasPermission()) {
                                                binding.llShexiao.setVisibility(View.VISIBLE);
                                            }
                                        } else if ("QX85".equals(button.getButtonCode())) {   //跳转寄存tab
                                            if (button.isHasPermission()) {
                                                binding.llJichun.setVisibility(View.VISIBLE);
                                            }
                                        } else if ("QX86".equals(button.getButtonCode())) {   //查看回访记录
                                            if (button.isHasPermission()) {
                                                binding.llHuifang.setVisibility(View.VISIBLE);
                                            }
                                        } else if ("QX87".equals(button.getButtonCode())) {   //查看预约记录
                                            if (button.isHasPermission()) {
                                                binding.llCanhui.setVisibility(View.VISIBLE);
                                            }
                                        } else if ("QX92".equals(button.getButtonCode())) {   //设置取货方式
                                            if (button.isHasPermission()) {
                                                binding.llTakeSetting.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO menu : menuPermissions) {
                        if ("MSA80".equals(menu.getMenuCode())) {
                            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = menu.getChildren();
                            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child : children) {
                                if ("MSA81".equals(child.getMenuCode())) {
                                    buttonPermissions = child.getButtonPermissions();
                                    // The matching here is the same as in the client branch, only
                                    // under a different menu path.
                                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : buttonPermissions) {
                                        if ("QX83".equals(button.getButtonCode())) {         //添加回访记录
                                            if (button.isHasPermission()) {
                                                binding.tvAddRecord.setVisibility(View.VISIBLE);
                                            }
                                        } else if ("QX84".equals(button.getButtonCode())) {   //跳转赊销tab
                                            if (button.isHasPermission()) {
                                                binding.llShexiao.setVisibility(View.VISIBLE);
                                            }
                                        } else if ("QX85".equals(button.getButtonCode())) {   //跳转寄存tab
                                            if (button.isHasPermission()) {
                                                binding.llJichun.setVisibility(View.VISIBLE);
                                            }
                                        } else if ("QX86".equals(button.getButtonCode())) {   //查看回访记录
                                            if (button.isHasPermission()) {
                                                binding.llHuifang.setVisibility(View.VISIBLE);
                                            }
                                        } else if ("QX87".equals(button.getButtonCode())) {   //查看预约记录
                                            if (button.isHasPermission()) {
                                                binding.llCanhui.setVisibility(View.VISIBLE);
                                            }
                                        } else if ("QX92".equals(button.getButtonCode())) {   //设置取货方式
                                            if (button.isHasPermission()) {
                                                binding.llTakeSetting.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            //添加回访记录
            binding.tvAddRecord.setOnClickListener(v -> {
                // The listener is attached whatever the permission result; a link whose view stays
                // hidden simply cannot be tapped.
                Intent intent = new Intent(getActivity(), MemberReturnVisitActivity.class);
                intent.putExtra("VIP_CARD", vipCard);
                startActivity(intent);
            });

            //赊销流水
            binding.llShexiao.setOnClickListener(v -> {
                // Both ledger links move the pager to page index 2; only the TabChangeEvent value
                // tells them apart, 2 here and 3 from llJichun.
                CustomViewPager viewPager = activity.getViewPage();
                if (viewPager != null) {
                    viewPager.setCurrentItem(2);
                }
                // The event is posted even when the pager is null, so subscribers can still switch
                // the inner tab.
                EventBus.getDefault().post(new TabChangeEvent(2));
            });

            //寄存流水
            binding.llJichun.setOnClickListener(v -> {
                CustomViewPager viewPager = activity.getViewPage();
                if (viewPager != null) {
                    viewPager.setCurrentItem(2);
                }
                // Value 3 selects the other inner tab on the same pager page.
                EventBus.getDefault().post(new TabChangeEvent(3));
            });

            //直接去回访记录
            binding.llHuifang.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), MemberReturnRecordActivity.class);
                intent.putExtra("VIP_CARD", vipCard);
                startActivity(intent);
            });

            //去预约记录
            binding.llCanhui.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), MemberReservationRecordActivity.class);
                LogUtils.i("=====" + vipCard);
                intent.putExtra("VIP_CARD", vipCard);
                // Unlike the other record screens, this one also receives the phone number.
                intent.putExtra("phone_number", phone);
                startActivity(intent);
            });

            //设置取货方式
            binding.llTakeSetting.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), MemberTakeSettingActivity.class);
                // The value read from the member_code argument is forwarded here under the key
                // GKDM.
                intent.putExtra("GKDM", gkdm);
                startActivity(intent);
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view tree; any later use of binding,
        // including showInfo, would throw NullPointerException.
        binding = null;
    }

    /**
     * A null bean does nothing. Each section is rebuilt only when its list has entries, so a null
     * or empty list leaves whatever that grid showed before.
     */
    public void showInfo(MemberDetailBean bean) {
        if (bean != null) {
            List<MemberDetailBean.AccountInfoBean> accountInfo = bean.getAccount_info();
            if (accountInfo != null && accountInfo.size() > 0) {
                List<NewDisPlayNameEntity> displayList = new ArrayList<>();
                // Each key/val pair becomes one cell, in the original order; for example, 5
                // entries fill 3 rows across two columns, and the last row has one cell.
                for (MemberDetailBean.AccountInfoBean info : accountInfo) {
                    String key = info.getKey();
                    NewDisPlayNameEntity displayNameEntity = new NewDisPlayNameEntity();
                    displayNameEntity.setKeyName(key);
                    displayNameEntity.setValue(info.getVal());
                    displayList.add(displayNameEntity);
                }
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
                // The spacing is 0 dp with no edge spacing. addItemDecoration appends, so every
                // showInfo call adds one more decoration to this RecyclerView.
                GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(2,
                        CommonUtils.dip2px(getContext(), 0.0F), false);
                binding.rvMemberInfo.addItemDecoration(spacingItemDecoration);
                binding.rvMemberInfo.setLayoutManager(layoutManager);
                MemberUserInfoAdapter memberUserInfoAdapter = new MemberUserInfoAdapter(displayList);
                binding.rvMemberInfo.setAdapter(memberUserInfoAdapter);
            }
            // The transaction summary is built into rvMemberTrade the same way the account details
            // were built into rvMemberInfo.
            List<MemberDetailBean.TransactionInfoBean> transactionInfo = bean.getTransaction_info();
            if (transactionInfo != null && transactionInfo.size() > 0) {
                List<NewDisPlayNameEntity> displayList = new ArrayList<>();
                for (MemberDetailBean.TransactionInfoBean info : transactionInfo) {
                    String key = info.getKey();
                    NewDisPlayNameEntity displayNameEntity = new NewDisPlayNameEntity();
                    displayNameEntity.setKeyName(key);
                    displayNameEntity.setValue(info.getVal());
                    displayList.add(displayNameEntity);
                }
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
                GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(2,
                        CommonUtils.dip2px(getContext(), 0.0F), false);
                binding.rvMemberTrade.addItemDecoration(spacingItemDecoration);
                binding.rvMemberTrade.setLayoutManager(layoutManager);
                MemberUserInfoAdapter memberUserInfoAdapter = new MemberUserInfoAdapter(displayList);
                binding.rvMemberTrade.setAdapter(memberUserInfoAdapter);
            }
        }
    }
}
