/*
 * Binds each customer row in a selection list. A row shows the customer name, the account-set
 * expiry date (or a permanent label) and the ERP and staff type labels. It also shows a selected
 * marker on the row that matches the signed-in tenant. The authorization flag is read from
 * SharedPreferences once, when the adapter is built, so a later change to it does not affect an
 * adapter that already exists.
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

public class CustomerListAdapter extends BaseQuickAdapter<CustomerItemEntity, BaseViewHolder> {
    private final boolean isAuth;

    public CustomerListAdapter() {
        super(R.layout.item_customer_list);
        // This value is read only here, and every call to convert reuses it.
        isAuth = SPUtils.getInstance().getBoolean("IS_AUTHORIZE");
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerItemEntity item) {
        helper.setText(R.id.tv_customer_name, CommonUtils.getString(item.getCustomerName()));
        // Only the text before the first space is shown, so a value like "D T" becomes 授权账套(D). A
        // null value, or one with no space, gets the permanent label instead.
        if (item.getExpiryDate()!=null&&item.getExpiryDate().contains(" ")) {
            helper.setText(R.id.tv_info, "授权账套(" + CommonUtils.getString(item.getExpiryDate().split(" ")[0] + ")"));
        }else {
            helper.setText(R.id.tv_info,"授权账套(永久)");
        }
        // Codes 0, 1 and 2 map to named types. Any other code leaves nothing after the prefix.
        int typeType = item.getErpType();
        helper.setText(R.id.tv_type, "客户类型: " + CommonUtils.getString(
                typeType == 0 ? "E3全渠道" :
                        typeType == 1 ? "3000J" :
                                typeType == 2 ? "E3IPOS" : ""));
        int userType = item.getStaffType();
        // Any staff type other than 0 is shown as a store user.
        helper.setText(R.id.tv_user_type, "用户类型: " + (userType == 0 ? "总部" : "门店"));

        String xTeantId = UserManager.getUserxTenantId();
        UserInfoEntity.EntityDTO entityDTO = UserManager.getUserInfo().getEntity();

        // When authorized, the marker shows only if the tenant id equals the customer code and
        // this row's staff type equals the signed-in user's. Otherwise only the tenant id has to
        // match.
        if (isAuth) {
            int staffType = entityDTO.getStaffType(); // 当前是什么类型的账号
            LogUtils.i(xTeantId + "======" + item.getCustomerCode() + "==" + staffType);
            helper.setGone(R.id.tv_selected, !Objects.equals(xTeantId, item.getCustomerCode()) || userType != staffType);
        } else {
            LogUtils.i("======");
            helper.setGone(R.id.tv_selected, !Objects.equals(xTeantId, item.getCustomerCode()));
        }
    }
}
