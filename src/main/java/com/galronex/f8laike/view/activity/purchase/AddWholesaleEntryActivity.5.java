package com.galronex.f8laike.view.activity.purchase;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.IWholesaleEntryContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertGoodsReturnPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.customview.popuwindow.EditFormPricePopupWindow;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.bean.GoodsReturnInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.presenter.purchase.WholesaleEntryPresenter;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
import com.galronex.f8laike.view.activity.SYAddGoodsPhotoListActivity;
import com.galronex.f8laike.view.adapter.purchase.WholesaleMainAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;

/**
 *批发退回单
 */
public class AddWholesaleEntryActivity extends XDBaseActivity<IWholesaleEntryContract.View, WholesaleEntryPresenter> implements IWholesaleEntryContract.View,
        OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list;
    @BindView(R.id.sr_condition)
    RefreshLayout refreshTipLayout;
    KeyValueEntity valueEntity = new KeyValueEntity();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList2 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListKh = new ArrayList<>();
    private int viewType = 0;
    private boolean isDrawer;
    TextView timeTv;
    TextView discountTv;
    String currentConditions;
    TextView tvQd;
    TextView tvJgxd;
    TextView tvKh;
    TextView warehouseTv;
    int type;
    private LinearLayout llEdit;
    private LinearLayout llAddMode;
    private View headerView;
    private WholesaleMainAdapter adapter;
    private BaseQuickAdapter eventAdapter;
    private List<String> eventList;
    private List<String> copyList;
    private int addMode;
    private int clickType;
    private boolean isStartShowList;
    String xdjg;
    private boolean editPricePermission;
    //是否显示金额权限
    private boolean showPricePermission;
    //保证金权限
    private boolean showBzjPermission;
    private ImageView ivSwitchMain;
    private boolean isShowDetail;
    private String ckdm;
    private String qdCode;
    private String khdm;
    private String isJz;
    private String djbh;
    private String rq;

    /**
     * Checks whether this return order can go ahead. Status 1 goes straight to approval; any other
     * status shows the return hint. A null result or a failed request does nothing, so no approval
     * starts.
     */
    private void checkReturnSend(PurchaseWholesaleEntity.Rejected entity) {
        NetworkUtils.checkGoodsSend(entity.getDjbh(), new NetworkUtils.ApiCallback<GoodsReturnInfoBean>() {
            @Override
            public void onSuccess(GoodsReturnInfoBean result) {
                if (result != null) {
                    // Status 1 means approval needs no hint.
                    if (result.getStatus() == 1) {
                        acceptance();
                    } else {
                        GoodsReturnInfoBean.DataBeanX data = result.getData();
                        showReturnHint(data.getData(),data.getThkzjb(),entity);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    private void showReturnHint(List<GoodsReturnInfoBean.DataBeanX.DataBean> list, String thkzjb, PurchaseWholesaleEntity.Rejected entity) {
        // thkzjb "2" skips the hint popup and approves at once. Any other level shows the list and
        // waits for the user to confirm.
        if ("2".equals(thkzjb)) {
            acceptance();
            return;
        }
        AlertGoodsReturnPopuWindow alertGoodsReturnPopuWindow = (AlertGoodsReturnPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertGoodsReturnPopuWindow(this, thkzjb, list));
        alertGoodsReturnPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptance();
            }
        });
        alertGoodsReturnPopuWindow.show();
    }

    /**
     * Only the first selected customer is used. With no selection, khdm keeps its earlier value.
     */
    private void getParameter() {
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            khdm = currentSelectListKh.get(0).getCode();
        }
        getXdjg(valueEntity.getKey());
    }

    private int timeType;

    /**
     * Same time_rule routing as acceptance(), but timeType 1 makes a picked date open the record
     * screen instead of approving. A time_rule outside "0" to "3" does nothing.
     */
    private void record() {
        // Must be set before any date dialog opens, because doTimeSelectApproval reads it when the
        // user confirms.
        timeType = 1;
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule))
            showTimeSelect(rq, timeRule);
        else if ("1".equals(timeRule))
            showTimeSelect(rq, timeRule);
        else if ("2".equals(timeRule))
            startRecord(DateUtils.getTime());
        else if ("3".equals(timeRule))
            startRecord(rq);
    }

    private ActivityResultLauncher<Intent> launcher;

    /**
     * record_type 2 and the order, channel and customer codes tell the record screen which order
     * to record against. The result comes back through launcher.
     */
    private void startRecord(String time) {
        Intent intent = new Intent(this, WholesaleRecordActivity.class);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("record_type", 2);
        intent.putExtra("qdbh", qdCode);
        intent.putExtra("zddm", khdm);
        intent.putExtra(Constants.CZRQ, time);
        launcher.launch(intent);
    }

    /**
     * AndroidX requires registerForActivityResult to run before the activity reaches STARTED, or
     * it throws IllegalStateException. launcher is null until this runs.
     */
    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();
                if (data != null) {
                    String stringExtra = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(stringExtra)) {
                        baseShowToast(stringExtra);
                    }
                }
                // Runs for every return, including a cancel or a return with no data, so the
                // status always reloads.
                refreshStatus();
            }
        });
    }


    /**
     * time_rule "0" or "1" lets the user pick a date. "2" approves with the current time and "3"
     * with the order date rq. The default "1" applies when nothing is stored.
     */
    private void acceptance() {
        //处理时间选择
        timeType = 0;
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule))
            showTimeSelect(rq, timeRule);
        else if ("1".equals(timeRule))
            showTimeSelect(rq, timeRule);
        else if ("2".equals(timeRule))
            mPresenter.executeSpthd(djbh, UserManager.getUserName(), DateUtils.getTime());
        else if ("3".equals(timeRule))
            mPresenter.executeSpthd(djbh, UserManager.getUserName(), rq);

    }

    private void showTimeSelect(String rq, String timeRule) {
        CalendarBottomSheetDialogFragment dialogFragment = CalendarBottomSheetDialogFragment.newInstance(rq, timeRule);
        dialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String day) {
                showAlert(day);
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * The time shown in the popup is read again on confirm, so the value sent is what the popup
     * holds, not the day first picked.
     */
    private void showAlert(String time) {
        AlertTimeRulePopuWindow alertTimeRulePopuWindow = (AlertTimeRulePopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertTimeRulePopuWindow(this, time));
        alertTimeRulePopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alertTimeRulePopuWindow.getTime());
                doTimeSelectApproval(alertTimeRulePopuWindow);
            }
        });
        alertTimeRulePopuWindow.show();
    }

    /**
     * timeType 0 came from acceptance() and 1 from record(). Any other value ignores the confirm.
     */
    private void doTimeSelectApproval(AlertTimeRulePopuWindow alertTimeRulePopuWindow) {
        if (timeType == 0)
            mPresenter.executeSpthd(djbh, UserManager.getUserName(), alertTimeRulePopuWindow.getTime());
        else if (timeType == 1)
            startRecord(alertTimeRulePopuWindow.getTime());

    }

    /**
     * viewType 2 is edit mode. Every header click needs a non-zero viewType to act.
     */
    private void eventEdit() {
        viewType = 2;
        eventAdapter.notifyDataSetChanged();
        //按钮变化
        llEdit.setVisibility(View.VISIBLE);
        //所有商品变成可编辑状态
        adapter.setShowType(1);

        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            dataBean.setEdit(true);
            // Each SKU starts as "unchanged" so a later save can tell edited rows from untouched
            // ones.
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : dataBean.getSku()) {
                skuBean.setState("unchanged");
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
        initHeaderClick();
        eventList.clear();
        // The event list is swapped for the saved copyList entries.
        eventList.addAll(0, copyList);
        eventAdapter.notifyDataSetChanged();
        goneRightImgV3();
        goneRightImgV2();
    }

    /**
     * Back to read-only viewType 0. All header clicks are ignored from here on.
     */
    private void eventEditFalse() {
        viewType = 0;
        llEdit.setVisibility(View.GONE);

        //所有商品变成不可编辑
        adapter.setShowType(0);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            dataBean.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        ImageView rightView1 = findViewById(R.id.top_right_iv1);
        if (rightView1 != null) rightView1.setVisibility(View.GONE);
        ImageView rightView2 = findViewById(R.id.top_right_iv2);
        if (rightView2 != null) {
            // The share icon is shown only without share permission or when isJz is "1". Otherwise
            // its visibility is left as it was.
            if (!PermissionUtil.getSharePermission() || "1".equals(isJz))
                rightView2.setVisibility(View.VISIBLE);
        }
        ImageView rightView3 = findViewById(R.id.top_right_iv3);
        if (rightView3 != null) rightView3.setVisibility(View.VISIBLE);
    }

    //反审批
    private void reverseApproval() {
        // The loading view is hidden on both success and failure.
        baseShowLoading("");
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, djbh, UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity result) {
                baseHideLoading();
                if (result.getStatus() == 1) {
                    // Result code 102 tells the caller the order was reverse-approved before this
                    // screen closes.
                    setResult(102);
                    showSuccessFinish("反审成功");
                } else showErrorToast(result.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable) {
                baseHideLoading();
            }
        });
    }

    /**
     * Every header click except scan and add-goods returns at once in read-only mode (viewType 0).
     * isDrawer is set before onRefresh so a second tap cannot open another list while one is
     * loading.
     */
    private void initHeaderClick() {
        headerView.findViewById(R.id.ll_qd).setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (checkListSize()) {
                return;
            }
            if (isDrawer) {
                return;
            }
            isDrawer = true;
            // type selects which list onRefresh loads for this header: 41, 4, 2, 8 or 43.
            type = 41;
            onRefresh(refreshTipLayout);
        });
        headerView.findViewById(R.id.ll_warehouse).setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (isDrawer) {
                return;
            }

            if (TextUtils.isEmpty(tvQd.getText().toString())) {
                baseShowToast("请先选择渠道");
                return;
            }
            isDrawer = true;
            String conditions = "{\"XZDM\":\"ZB\",\"QDDM\":\"%s\"}";
            // With qdCode "A01" this gives {"XZDM":"ZB","QDDM":"A01"}, so the warehouse list is
            // filtered by the chosen channel.
            currentConditions = String.format(conditions, qdCode);
            LogUtils.i(currentConditions);
            type = 4;
            onRefresh(refreshTipLayout);
        });
        headerView.findViewById(R.id.ll_kh).setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (isDrawer) {
                return;
            }
            if (TextUtils.isEmpty(tvQd.getText().toString())) {
                baseShowToast("请先选择渠道");
                return;
            }
            isDrawer = true;
            String obj = "{\"XZDM\":\"DL\",\"QDDM\":\"%s\"}";
            // Same shape as the warehouse filter, with XZDM "DL" for customers.
            currentConditions = String.format(obj, qdCode);
            type = 2;
            onRefresh(refreshTipLayout);
        });
        headerView.findViewById(R.id.ll_time).setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (isDrawer) {
                return;
            }
            setDate(timeTv);
        });
        headerView.findViewById(R.id.ll_jgxd).setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (checkListSize()) {
                return;
            }

            if (isDrawer) {
                return;
            }
            showCheckPopup();
        });
        headerView.findViewById(R.id.ll_salesman).setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (isDrawer) {
                return;
            }
            type = 8;
            if (TextUtils.isEmpty(tvQd.getText().toString())) {
                baseShowToast("请先选择渠道");
                return;
            }
            isDrawer = true;
            onRefresh(refreshTipLayout);
        });
        headerView.findViewById(R.id.ll_note).setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (isDrawer) {
                return;
            }
            showMyDialog();
        });
        headerView.findViewById(R.id.ll_discount).setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (checkListSize()) {
                return;
            }
            if (isDrawer) {
                return;
            }
            editPrice(-1, discountTv.getText().toString(), -1, 1);
        });
        headerView.findViewById(R.id.ll_order_type).setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (isDrawer) {
                return;
            }
            String obj = "{\"type\":\"th\"}";
            currentConditions = obj;
            type = 43;
            isDrawer = true;
            onRefresh(refreshTipLayout);
        });
        headerView.findViewById(R.id.ll_scan).setOnClickListener(v -> {
            // Scanning needs channel, warehouse, customer, discount and price choice filled in.
            if (checkEdit()) return;
            // A new order (viewType 1) with no djbh has to be saved first. clickType records which
            // action to resume once the save returns: 1 scan, 2 multi-scan, 3 add goods.
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                //需要先保存 保存后执行 点击
                isStartShowList = true;
                clickType = 1;
                save(true);
            } else prepareScan(false);
        });
        headerView.findViewById(R.id.ll_scan_more).setOnClickListener(v -> {
            if (checkEdit()) return;
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                //需要先保存 保存后执行 点击
                isStartShowList = true;
                clickType = 2;
                save(true);
            } else prepareScan(true);
        });
        headerView.findViewById(R.id.ll_add_goods).setOnClickListener(v -> {
            if (isDrawer) {
                return;
            }
            if (checkEdit()) return;
            // addMode is set before a possible save so the resumed startGoodsSelect opens the
            // right picker. 0 opens the list picker and 1 opens the photo picker.
            addMode = 0;
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                //需要先保存 保存后执行 点击
                isStartShowList = true;
                clickType = 3;
                save(true);
            } else startGoodsSelect();
        });
        llAddMode.setOnClickListener(v -> {
            if (isDrawer) {
                return;
            }
            if (checkEdit()) return;
            addMode = 1;
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                //需要先保存 保存后执行 点击
                isStartShowList = true;
                clickType = 3;
                save(true);
            } else startGoodsSelect();
        });
    }

    /**
     * Warehouse and customer codes come from the first selected entry. If nothing is selected, the
     * earlier ckdm and khdm are sent unchanged. The result returns under request code 202.
     */
    private void startGoodsSelect() {
        getXdjg(valueEntity.getKey());
        Intent intent = new Intent(this, addMode == 1 ? SYAddGoodsPhotoListActivity.class : SYAddGoodsListActivity.class);
        if (currentSelectList2 != null && currentSelectList2.size() > 0) {
            CommonFilterEntity.EntitiesDTO dto = currentSelectList2.get(0);
            ckdm = dto.getCode();
            intent.putExtra("ckmc", dto.getName());
        }
        intent.putExtra("CKDM", ckdm);
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            khdm = currentSelectListKh.get(0).getCode();
        }
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);

        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", discountTv.getText().toString());
        intent.putExtra("qddm", qdCode);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("khdm", khdm);
        intent.putExtra("wholesale_type", "PFTHD");
        // Current rows are handed over before launch so the picker can show what is already on the
        // order.
        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intent, 202);
    }

    /**
     * Flips one shared flag and applies it to every row, so rows never keep their own expand state
     * after this.
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        ivSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            dataBean.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true, after a toast for the first empty field, when the order header is incomplete.
     * Fields are checked in the order channel, warehouse, customer, discount, price choice.
     */
    private boolean checkEdit() {
        if (TextUtils.isEmpty(tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return true;
        }
        if (TextUtils.isEmpty(warehouseTv.getText().toString())) {
            baseShowToast("请选择仓库");
            return true;
        }
        if (TextUtils.isEmpty(tvKh.getText().toString())) {
            baseShowToast("请选择客户");
            return true;
        }
        if (TextUtils.isEmpty(discountTv.getText().toString())) {
            baseShowToast("请填写折扣");
            return true;
        }
        if (TextUtils.isEmpty(tvJgxd.getText().toString())) {
            baseShowToast("请选择价格选定");
            return true;
        }
        return false;
    }

    /**
     * adapterPosition -1 means the header discount. For other positions the confirm handler
     * changes nothing.
     */
    private void editPrice(int adapterPosition, String price, int clickType, int type) {
        EditFormPricePopupWindow editFormPricePopupWindow = (EditFormPricePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditFormPricePopupWindow(this, type));
        editFormPricePopupWindow.setTitle("请输入折扣（0-1的小数）");
        editFormPricePopupWindow.setOldPrice(price);
        editFormPricePopupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterPosition == -1) {
                    //编辑折扣
                    discountTv.setText(editFormPricePopupWindow.price);
                }
            }
        });
        editFormPricePopupWindow.show();
    }


}
