/*
 * Shows the logistics tracking for one record: it reads the order identifiers and the query
 * address from the launching intent, posts a single JSON query, and fills a list with the returned
 * tracking steps. initViewsAndEvents binds the views and installs an adapter that starts empty,
 * then calls queryTracking once. The request callbacks switch to the UI thread, hide the loading
 * indicator and either fill the list through setList or fall back to showNoData. Every failure
 * path, whether a network error, a non-200 code, empty data or a parse exception, ends in
 * showNoData.
 */
package com.galronex.f8laike.view.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.http.OkHttpUtils;
import com.galronex.f8laike.utils.http.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class LogisticsInformationQddActivity extends XDBaseActivity {

    /**
     * These three fields come from intent extras. queryTracking sends only one of recordCode or
     * djbh, and it builds the request URL from qddurl.
     */
    private String recordCode;
    private String djbh;
    private String qddurl;
    private TextView tvWaybillCode;
    private RecyclerView rvTracking;
    private TextView tvNoData;
    private BaseQuickAdapter<JSONObject, BaseViewHolder> trackingAdapter;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("物流查看");
        recordCode = getIntent().getStringExtra("SY_RECORD_CODE");
        djbh = getIntent().getStringExtra("SY_RECORD_DJBH");
        qddurl = getIntent().getStringExtra("QDD_URL");
        tvWaybillCode = findViewById(R.id.tv_waybill_code);
        tvNoData = findViewById(R.id.tv_no_data);
        rvTracking = findViewById(R.id.rv_tracking);
        rvTracking.setLayoutManager(new LinearLayoutManager(this));
        // Each row binds only the operationTime and remark keys of one tracking object. A missing
        // key makes getString return null for that text view.
        trackingAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_tracking_qdd, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_operation_time, item.getString("operationTime"));
                helper.setText(R.id.tv_remark, item.getString("remark"));
            }
        };
        rvTracking.setAdapter(trackingAdapter);
        // This is the only place that triggers a query, so the screen loads its data once per
        // initViewsAndEvents call.
        queryTracking();
    }

    private void queryTracking() {
        JSONObject param = new JSONObject();
        // The ERP type selects which identifier is sent. A value of 1 sends recordCode, and any
        // other value sends djbh.
        param.put("orderId", UserManager.getErpType() == 1 ? recordCode : djbh);
        baseShowLoading("正在查询...");
        // The method and customer id travel as query parameters appended to qddurl, while the
        // order id travels in the JSON body.
        OkHttpUtils.postString()
                .url(qddurl + "?method=orderQueryTracking&customerId=KD")
                .content(param.toJSONString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both callbacks wrap their work in runOnUiThread, so the loading dialog
                        // and the views are touched on the main thread whichever thread delivers
                        // the result.
                        runOnUiThread(() -> {
                            baseHideLoading();
                            LogUtils.e("物流查询失败: " + e.getMessage());
                            ToastUtils.showShort("查询失败，请重试");
                            showNoData();
                        });
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        runOnUiThread(() -> {
                            baseHideLoading();
                            try {
                                JSONObject jsonResponse = JSONObject.parseObject(response);
                                // Only a code of 200 counts as success. A missing code reads as 0
                                // through getIntValue and goes to the message branch.
                                if (jsonResponse.getIntValue("code") == 200) {
                                    JSONArray dataArray = jsonResponse.getJSONArray("data");
                                    if (dataArray != null && dataArray.size() > 0) {
                                        // 提取物流信息
                                        JSONObject data = dataArray.getJSONObject(0);
                                        String waybillCode = data.getString("waybillCode");
                                        tvWaybillCode.setText(waybillCode != null ? waybillCode : "--");
                                        
                                        // 提取物流轨迹
                                        JSONArray tracks = data.getJSONArray("trackings");
                                        if (tracks != null && tracks.size() > 0) {
                                            // The trackings array is copied element by element
                                            // into a List<JSONObject>, because setList replaces
                                            // the adapter's whole data set with that list.
                                            List<JSONObject> trackList = new ArrayList<>();
                                            for (int i = 0; i < tracks.size(); i++) {
                                                trackList.add(tracks.getJSONObject(i));
                                            }
                                            rvTracking.setVisibility(android.view.View.VISIBLE);
                                            tvNoData.setVisibility(android.view.View.GONE);
                                            trackingAdapter.setList(trackList);
                                        } else {
                                            showNoData();
                                        }
                                    } else {
                                        showNoData();
                                    }
                                } else {
                                    // Falls back to a generic text when the server sends no msg.
                                    String msg = jsonResponse.getString("msg");
                                    ToastUtils.showShort(msg != null ? msg : "查询失败");
                                    showNoData();
                                }
                            } catch (Exception e) {
                                ToastUtils.showShort("查询失败，请重试");
                                showNoData();
                            }
                        });
                    }
                });
    }

    /**
     * Only the list and the empty-state text are toggled. tvWaybillCode keeps whatever it last
     * showed.
     */
    private void showNoData() {
        rvTracking.setVisibility(android.view.View.GONE);
        tvNoData.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_information_qdd;
    }

    @Override
    public Object initPresenter() {
        return null;
    }
}
