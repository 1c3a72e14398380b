/*
 * Shows the authorization menu for one staff member or one authorization group, identified by the
 * code extra. Each entry opens a sub-screen with code, and some also pass authCategory or
 * MENU_TYPE. For staff (authCategory staff, in any case) the menu, report and template entries are
 * hidden and the cost-price entry is shown. Otherwise only the cost-price entry is hidden. The
 * cost-price entry fetches the staff's price permissions through NetworkUtils, shows them in a
 * PriceCostPopupWindow and saves the confirmed list back.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.popuwindow.PriceCostPopupWindow;
import com.galronex.f8laike.entity.bean.MenuCostPriceBean;
import com.galronex.f8laike.entity.bean.MenuSaveCostPriceBean;
import com.galronex.f8laike.utils.NetworkUtils;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class StaticMeauActivity extends XDBaseActivity {


    /**
     * getStringExtra replaces this default and may set it to null.
     */
    private String authCategory = "";
    private String code;
    /**
     * Is -1 when absent. It is only forwarded to AuthorizationGroupMeanuListActivity.
     */
    private int menu_type;



    /**
     * Each case starts a screen for the current code. Only ll_cbjgxd stays here and opens the
     * cost-price popup.
     */
    @OnClick({R.id.ll_caidan, R.id.ll_jiage, R.id.ll_jiage_dj, R.id.ll_shuju, R.id.ll_doc, R.id.ll_baobiao, R.id.ll_mb, R.id.ll_cbjgxd})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_caidan: {
                Intent intent = new Intent(getMContext(), AuthorizationGroupMeanuListActivity.class);
                intent.putExtra("MENU_TYPE",menu_type);
                intent.putExtra("code",code);
                startActivity(intent);
                break;
            }
            case R.id.ll_jiage: {
                Intent intent = new Intent(getMContext(), AuthorizationPriceActivity.class);
                intent.putExtra("authCategory", authCategory);
                intent.putExtra("code", code);
                startActivity(intent);
                break;
            }
            case R.id.ll_jiage_dj: {
                Intent intent = new Intent(getMContext(), AuthorizationPriceBillActivity.class);
                intent.putExtra("authCategory", authCategory);
                intent.putExtra("code", code);
                LogUtils.i("code==="+code);
                startActivity(intent);
                break;
            }
            case R.id.ll_shuju: {
                Intent intent = new Intent(getMContext(), AuthorizationDataActivity.class);
                intent.putExtra("authCategory", authCategory);
                intent.putExtra("code", code);
                startActivity(intent);
                break;
            }
            case R.id.ll_doc: {
                Intent intent = new Intent(getMContext(), AuthCustomDocActivity.class);
                intent.putExtra("code", code);
                startActivity(intent);
                break;
            }
            case R.id.ll_baobiao: {
                Intent intent = new Intent(getMContext(), AuthCustomActivity.class);
                intent.putExtra("code", code);
                startActivity(intent);
                break;
            }
            case R.id.ll_mb: {
                Intent intent = new Intent(getMContext(), MoBanSetActivity.class);
                intent.putExtra("code", code);
                startActivity(intent);
                break;
            }
            case R.id.ll_cbjgxd:
                showCbjgxdDialog();
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_static_meau;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        Intent intent = getIntent();
        if(intent!=null){
            menu_type = intent.getIntExtra("MENU_TYPE",-1);
            authCategory = intent.getStringExtra("authCategory");
            code = intent.getStringExtra("code");
            LogUtils.i("code==="+code);
            String name = intent.getStringExtra("name");
            setBackView();
            // The comparison starts from the literal, so a null authCategory takes the group
            // branch instead of throwing.
            if("staff".equalsIgnoreCase(authCategory)){
                setTitleName("用户授权("+name+")");
                findViewById(R.id.ll_caidan).setVisibility(View.GONE);
                findViewById(R.id.ll_baobiao).setVisibility(View.GONE);
                findViewById(R.id.ll_mb).setVisibility(View.GONE);
                findViewById(R.id.ll_cbjgxd).setVisibility(View.VISIBLE);
            }else{
                setTitleName("授权组授权("+name+")");
                findViewById(R.id.ll_cbjgxd).setVisibility(View.GONE);
            }
        }
    }
    /**
     * Fetches the cost-price choices for code. An empty list shows nothing, a null bean shows a
     * toast, and onFailure does nothing.
     */
    private void showCbjgxdDialog() {
        NetworkUtils.getCbjgxdList(code, new NetworkUtils.ApiCallback<MenuCostPriceBean>() {
            @Override
            public void onSuccess(MenuCostPriceBean bean) {
                if (bean != null) {
                   final List<MenuCostPriceBean.StaffPricePermissionBean> staffPricePermissionBeans = bean.getStaffPricePermission();

                    if (staffPricePermissionBeans.size() > 0) {
                        final PriceCostPopupWindow popup = (PriceCostPopupWindow) new XPopup.Builder(StaticMeauActivity.this).asCustom(new PriceCostPopupWindow(StaticMeauActivity.this, staffPricePermissionBeans));
                        popup.setTitle("请选择成本价格");
                        popup.setYesOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Saves the list the popup holds when confirm is pressed. A null
                                // list saves nothing.
                                if(popup.getList()!=null){
                                    saveCbjgxd(popup.getList());
                                }
                            }
                        });
                        popup.show();
                    }
                } else {
                    ToastUtils.showLong("获取价格选定失败");
                }
            }
            @Override
            public void onFailure(Throwable t) {
            }
        });
    }
    /**
     * Posts a JSON object with staffCode and staffPricePermission. It counts as saved only when
     * the bean is non-null and isEntity() is true, and a request failure shows no message.
     */
    private void saveCbjgxd(List<MenuCostPriceBean.StaffPricePermissionBean>list) {
        JSONObject object = new JSONObject();
        object.put("staffCode", code);
        object.put("staffPricePermission", list);
        NetworkUtils.saveCbjgxd(object, new NetworkUtils.ApiCallback<MenuSaveCostPriceBean>() {
            @Override
            public void onSuccess(MenuSaveCostPriceBean bean) {
                if (bean != null && bean.isEntity()) {
                    ToastUtils.showShort("保存成功");
                } else {
                    ToastUtils.showShort("保存失败");
                }


            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }
}
