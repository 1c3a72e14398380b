/*
 * Binds each customer row with its name, authorization expiry, customer type and user type. It
 * also shows a selected marker on the row whose customer code matches the current user's tenant
 * id. The authorization flag is read once in the constructor, and when it is true the marker also
 * requires the row's staff type to match the user's.
 */
package com.galronex.f8laike.view.adapter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;

import java.util.Objects;

public class CustomerList2Adapter extends BaseQuickAdapter<CustomerItemEntity, BaseViewHolder> {

    /**
     * Read from preferences once per adapter, so later changes to the flag are not seen by an
     * existing adapter.
     */
    private final boolean isAuth;

    public CustomerList2Adapter() {
        super(R.layout.item_customer_list2);
        isAuth = SPUtils.getInstance().getBoolean("IS_AUTHORIZE");
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerItemEntity item) {
        helper.setText(R.id.tv_customer_name, CommonUtils.getString(item.getCustomerName()));

        //expiryDate:授权到期日期，为 null 时表示永久
        String str = "";
        // A null expiry, or one without a space, is shown as permanent. Otherwise only the part
        // before the first space is kept; for "A B" the text shows A.
        if (item.getExpiryDate() == null || !item.getExpiryDate().contains(" ")) {
            str = "授权账套(永久)";
        } else {
            str = "授权账套(" + CommonUtils.getString(item.getExpiryDate().split(" ")[0] + ")");
        }
        helper.setText(R.id.tv_info, str);

        //客户类型：erpType:0，E3全渠道版本，1，3000J;2，E3IPOS客户端
        String customerType;
        int erpType = item.getErpType();
        // Unknown erpType values leave the type text empty after the prefix.
        if (erpType == 0) {
            customerType = "E3全渠道";
        } else if (erpType == 1) {
            customerType = "3000J";
        } else if (erpType == 2) {
            customerType = "E3IPOS";
        } else {
            customerType = "";
        }
        customerType = "客户类型: " + CommonUtils.getString(customerType);
        helper.setText(R.id.tv_type, customerType);

        //用户类型: staffType:0，总部；1，门店。
        String userType;
        int staffType = item.getStaffType();
        // Any staffType other than 0 is shown as a store.
        if (staffType == 0) {
            userType = "总部";
        } else {
            userType = "门店";
        }
        helper.setText(R.id.tv_user_type, "用户类型: " + userType);

        //customer.customerCode === userInfo.x_tenant_id
        String userxTenantId = UserManager.getUserxTenantId();
        UserInfoEntity.EntityDTO userInfo = UserManager.getUserInfo().getEntity();
        // With authorization the marker needs both a code match and the same staff type.
        // Objects.equals treats two null ids as a match.
        if (isAuth) {
            int staffType2 = userInfo.getStaffType();
            LogUtils.i(userxTenantId + "======" + item.getCustomerCode() + "==" + staffType2);
            //既要看类型,还要看用户类型哦
            helper.setGone(R.id.tv_selected, !(Objects.equals(userxTenantId, item.getCustomerCode()) && staffType == staffType2));
        } else {
            LogUtils.i("======");
            helper.setGone(R.id.tv_selected, !Objects.equals(userxTenantId, item.getCustomerCode()));
        }
    }
}
