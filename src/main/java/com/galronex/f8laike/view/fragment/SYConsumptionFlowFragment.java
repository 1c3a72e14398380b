/*
 * Shows a paged list of consumption-flow rows for one customer, under a header that holds a search
 * box, a scan button and four summary totals. A refresh can start from loadData, a search action
 * or a scan. It resets the header to dashes, sets the page index to 1, clears the list and asks
 * the presenter for page 1 with the current keyword, and load-more asks for the next page.
 * showLiuShui appends each non-empty page, fills the header totals from the first page and
 * advances the index, while an empty page either ends paging or shows the empty view. A scanned
 * barcode is first looked up through a price query, and the first matching item's spdm becomes the
 * keyword.
 */
package com.galronex.f8laike.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISyVipDetailContract;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailLiuShuiEntity;
import com.galronex.f8laike.model.purchase.CgrkModel;
import com.galronex.f8laike.presenter.SYVipDetailListPersenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.adapter.VipConsumptionFlowInfoAdapter;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SYConsumptionFlowFragment extends XDBaseFragment<ISyVipDetailContract.View,SYVipDetailListPersenter> implements ISyVipDetailContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rcv_list)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.ll_empty_xfls)
    LinearLayout llEmpty;
    /**
     * Customer code read from the arguments in loadData and sent with every page request.
     */
    private String customerCode;
    private VipConsumptionFlowInfoAdapter adapter;
    /**
     * Rows handed to the adapter at construction; clearList empties this same list and notifies
     * the adapter.
     */
    List<SyVipDetailLiuShuiEntity.DataDTOXX.DataDTOX> list = new ArrayList<>();
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Next page number to request. onRefresh sets it to 1 and each non-empty page adds one, so
     * once page 1 arrives it is 2 and load-more asks for page 2.
     */
    private int index;
    /**
     * Search term sent with each page request. It is set from the search box, from a scan lookup
     * or from onActivityResult, and kept across load-more calls.
     */
    private String keyword = "";
    /**
     * editText and header belong to the inflated header view and exist only after getheaderView
     * has run.
     */
    EditText editText;
    View header;

    /**
     * Request code checked in onActivityResult; scans started by startScan go through launcher
     * instead.
     */
    public static final int REQUEST_CODE_SCAN = 0x01;
    /**
     * Extra key for the title text passed to the scan screen.
     */
    public static final String KEY_TITLE = "key_title";
    /**
     * 是否要连续扫码
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    @Override
    public int getLayoutId() {
        return R.layout.fragment_consumption_flow;
    }

    @Override
    public void initViewsAndEvents() {
        // The recycler view setup runs first because it creates the adapter and the header that
        // onRefresh and the launcher callback use.
        initRecyclerView();
        initLauncher();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VipConsumptionFlowInfoAdapter(list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        // Only load-more is enabled, so a refresh is always started in code and never by pulling.
        refreshLayout.setEnableRefresh(false);
        // Runs after the adapter exists, so the adapter != null branch in getheaderView attaches
        // the header.
        getheaderView();
    }

    private void initLauncher() {
        // The callback parses the returned intent with CameraScan and hands the code to
        // analysisTm; a result without an intent is ignored.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            String scnanRePsSult = CameraScan.parseScanResult(intent);
                            analysisTm(scnanRePsSult);
                        }
                    }
                });
    }

    private void analysisTm(String tm) {
        // Builds a one-element JSON array for the scanned barcode with quantity 1 and sends it to
        // the price-list query, with every other filter empty or "0".
        JSONArray data = new JSONArray();
        JSONObject syData = new JSONObject();
        syData.put("sptm", tm);
        syData.put("sl", 1);
        syData.put("syfs", "sm");
        data.add(syData);
        CgrkModel model = new CgrkModel();
        model.getGoodPriceList(data.toJSONString(), "", "", "0", "", "", "", "", "", "", "")
                .compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity model) {
                        if (model != null) {
                            // Success needs status 1 and at least one item. The box then shows the
                            // raw barcode, the keyword becomes the first item's spdm, and a
                            // refresh reloads page 1 with it.
                            if (model.getStatus() == 1 && model.getData() != null && model.getData().size() > 0) {
                                editText.setText(tm);
                                keyword = model.getData().get(0).getSpdm();
                                onRefresh(refreshLayout);
                            } else {
                                // Any other status shows the server's message, and the keyword is
                                // left as it was.
                                showToast(model.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        // A failed lookup shows the error code in the toast and leaves the keyword
                        // unchanged.
                        ToastUtils.showShort("此商品（" + code + "）,没有对应商品信息");
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void getheaderView() {
        // Inflated without a parent because the adapter places it as a list header.
        header = LayoutInflater.from(getContext()).inflate(R.layout.header_liushui, null);
        editText = header.findViewById(R.id.edt_search);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads; other actions return false so their
                // default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = editText.getText().toString();
                    onRefresh(refreshLayout);
                    return true;
                }
                return false;
            }
        });
        header.findViewById(R.id.img_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission an explanation popup comes first, and its confirm
                // button starts the scan; with permission the scan starts at once.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(getActivity()).asCustom(new PermissionPopuWindown(getActivity(), "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
                    popup.setYesOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startScan(CamActivity.class, "扫描条形码");
                            popup.dismiss();
                        }
                    });
                    popup.show();
                } else {
                    startScan(CamActivity.class, "扫描条形码");
                }
            }
        });

        if (adapter != null) {
            // Removing any existing headers first keeps exactly one header even if this runs
            // again.
            adapter.removeAllHeaderView();
            adapter.addHeaderView(header);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the scanner activity in single-scan mode with the given title through launcher, whose
     * callback receives the result.
     */
    private void startScan(Class<?> cla, String type) {
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(getActivity(), R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(getActivity(), cla);
        intent.putExtra(KEY_TITLE, type);
        intent.putExtra(KEY_IS_CONTINUOUS, false);
        launcher.launch(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result with data for REQUEST_CODE_SCAN. The raw scan becomes the
        // keyword directly, with no price lookup as in analysisTm, then the list reloads and the
        // keyboard is hidden.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SCAN) {
                String scnanRePsSult = CameraScan.parseScanResult(data);
                keyword = scnanRePsSult;
                editText.setText(scnanRePsSult);
                onRefresh(refreshLayout);
                CommonUtils.hideSoftInputMethod(getActivity());
            }
        }
    }

    /**
     * The code is stored under "customer_code", the key loadData reads back.
     */
    public static Fragment newInstance(String code) {
        Fragment fragment = new SYConsumptionFlowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("customer_code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SYVipDetailListPersenter initPresenter() {
        return new SYVipDetailListPersenter();
    }

    @Override
    public void loadData() {
        // Reads the code stored by newInstance, then loads page 1.
        customerCode = getArguments().getString("customer_code");
        onRefresh(refreshLayout);
    }

    /**
     * No-op: this fragment does nothing with coupon, card or detail-list results.
     */
    @Override
    public void showCoupon(SYCouponEntity entity) {

    }

    @Override
    public void showVip(SYVipKardEntity entity) {

    }

    @Override
    public void showVipDetailList(SyVipDetailListEntity model) {

    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        // Ends both the refresh and the load-more indicators, since either one may be running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false ends both indicators in their failed state.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Marks the list as complete, so load-more stops firing until resetDataNo.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        // Called on each refresh, so load-more works again after an earlier end of data.
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }



    public void getList() {
        // Requests the page numbered index, 10 rows per page, for the current keyword and
        // customer.
        mPresenter.getLuiShuiList(keyword, customerCode, index, 10);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The order matters. The header goes back to dashes and index to 1 before the request, and
        // the list is cleared first so page 1 is not appended after old rows.
        baseShowLoading("");
        llEmpty.setVisibility(View.GONE);
        initHeaderViewData();
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorType(int code) {
        llEmpty.setVisibility(View.VISIBLE);
        refreshDataNo();
    }

    @Override
    public void showLiuShui(SyVipDetailLiuShuiEntity model) {
        // A page counts only when the nested data list is non-null and non-empty.
        if (model != null && model.getData() != null && model.getData().getData() != null && model.getData().getData().size() > 0) {
            // Header totals come only from the first page, read before index is advanced.
            if (index == 1) {
                setHeaderViewData(model.getData());
            }
            index++;
            adapter.addData(model.getData().getData());
        } else {
            // An empty first page means there are no rows at all, so the empty view is shown; an
            // empty later page only ends paging.
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    private void setHeaderViewData(SyVipDetailLiuShuiEntity.DataDTOXX model) {
        TextView tv_xsds = header.findViewById(R.id.tv_xsds);
        TextView tv_xssps = header.findViewById(R.id.tv_xssps);
        TextView tv_xsdps = header.findViewById(R.id.tv_xsdps);
        TextView tv_xsje = header.findViewById(R.id.tv_xsje);

        // Both counts are shown as plain string conversions of the model values.
        tv_xsds.setText("" + model.getXsbs());
        tv_xssps.setText("" + model.getXsspsl());

        // A blank or non-numeric xssl leaves the dash set by initHeaderViewData.
        String xssl = model.getXssl();
        if (!TextUtils.isEmpty(xssl)) {
            try {
                tv_xsdps.setText(NumberUtils.fromat3(Double.parseDouble(xssl)));
            } catch (NumberFormatException e) {
            }
        }
        // The amount is prefixed with the yuan sign and formatted by fromat2.
        if (!TextUtils.isEmpty(model.getXsje())) {
            tv_xsje.setText("¥" + NumberUtils.fromat2(Double.valueOf(model.getXsje())));
        }
    }

    /**
     * Resets the four totals to "-" so stale values do not show while a refresh loads.
     */
    private void initHeaderViewData() {
        TextView tv_xsds = header.findViewById(R.id.tv_xsds);
        TextView tv_xssps = header.findViewById(R.id.tv_xssps);
        TextView tv_xsdps = header.findViewById(R.id.tv_xsdps);
        TextView tv_xsje = header.findViewById(R.id.tv_xsje);
        tv_xsds.setText("-");
        tv_xssps.setText("-");
        tv_xsdps.setText("-");
        tv_xsje.setText("-");
    }
}
