/*
 * Collects shipping details for a record passed in by intent and places an express order in two
 * requests: orderCreate, then, only after a code of 200, orderConfirm against the same qddurl
 * endpoint. Two intent flags choose the mode: with either flag set, the user toggles between a
 * left tab that only picks a logistics type and a right tab that needs a receiver, while with
 * neither flag only the receiver form shows and the ERP type decides the order id and type.
 * Province, city and district choices come from a bundled JSON tree loaded lazily on a worker
 * thread and cached in areaData, and each level must be picked before the next. The loading
 * indicator shown before orderCreate is hidden on each error or non-200 reply and once the confirm
 * reply arrives.
 */
package com.galronex.f8laike.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.http.OkHttpUtils;
import com.galronex.f8laike.utils.http.callback.StringCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 快递寄件信息页：填写寄件信息后提交快递下单，并确认订单。
 */
public class DeliveryInformationQddActivity extends XDBaseActivity {

    private static final int ADDRESS_MAX_LENGTH = 30;

    // ── 模式标志 ────────────────────────────────────────────────
    private boolean fromOutbound;
    /**
     * Checked only after fromOutbound, so if both flags arrive true the outbound tab labels and
     * the SDTH order type are used.
     */
    private boolean fromShiftOut;

    // ── 传递数据 ────────────────────────────────────────────────
    private String recordCode;
    /**
     * Order id sent in both flag modes and, in the plain mode, whenever the ERP type is not 1;
     * recordCode replaces it only in the plain mode with ERP type 1.
     */
    private String djbh;
    /**
     * Base URL for both order requests; the method and customer id are appended as a query string,
     * e.g. qddurl + ?method=orderCreate&customerId=KD.
     */
    private String qddurl;

    // ── Tab 区域 ─────────────────────────────────────────────────
    private LinearLayout llTabToggle;
    private TextView tvToHeadquarters;
    private TextView tvToSupplier;
    private LinearLayout llExpressTypeSection;
    private TextView tvExpress;
    private TextView tvFreight;
    private LinearLayout llSupplierForm;

    // 当前选中的 Tab：true=左侧 Tab（选择物流类型），false=右侧 Tab（填写收货人）
    private boolean isToHeadquarters = true;

    // ── 收货联系人 ──────────────────────────────────────────────
    private EditText etReceiverName;
    private EditText etReceiverTel;
    private LinearLayout llProvince;
    private LinearLayout llCity;
    private LinearLayout llDistrict;
    private TextView tvProvince;
    private TextView tvCity;
    private TextView tvDistrict;
    private EditText etAddress;
    private TextView tvAddressCount;

    // ── 左侧 Tab 选中的物流类型 ─────────────────────────────────
    // 1=快递，2=货运
    private int expressCompanyId = 1;

    // ── 省市区数据 ───────────────────────────────────────────────
    private JSONArray areaData;
    /**
     * The three selections form a chain: choosing a province clears city and district, and
     * choosing a city clears district, so a non-null district always lies under the current city
     * and province.
     */
    private JSONObject selectedProvince;
    private JSONObject selectedCity;
    private JSONObject selectedDistrict;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_information_qdd;
    }

    @Override
    public Object initPresenter() {
        // No presenter; this screen issues its requests directly through OkHttpUtils.
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("快递下单");

        // ── 解析传入参数 ────────────────────────────────────────
        recordCode   = getIntent().getStringExtra("SY_RECORD_CODE");
        djbh         = getIntent().getStringExtra("SY_RECORD_DJBH");
        qddurl       = getIntent().getStringExtra("QDD_URL");
        // Both flags default to false, which leads to the plain mode below where the tab bar and
        // logistics-type section are hidden.
        fromOutbound = getIntent().getBooleanExtra("QDD_FROM_OUTBOUND", false);
        fromShiftOut = getIntent().getBooleanExtra("QDD_FROM_SHIFT_OUT", false);

        // ── Tab 区域引用 ─────────────────────────────────────────
        llTabToggle          = findViewById(R.id.ll_tab_toggle);
        tvToHeadquarters     = findViewById(R.id.tv_to_headquarters);
        tvToSupplier         = findViewById(R.id.tv_to_supplier);
        llExpressTypeSection = findViewById(R.id.ll_express_type_section);
        tvExpress            = findViewById(R.id.tv_express);
        tvFreight            = findViewById(R.id.tv_freight);
        llSupplierForm       = findViewById(R.id.ll_supplier_form);

        // ── 收货联系人区域引用 ───────────────────────────────────
        etReceiverName  = findViewById(R.id.et_receiver_name);
        etReceiverTel   = findViewById(R.id.et_receiver_tel);
        llProvince      = findViewById(R.id.ll_province);
        llCity          = findViewById(R.id.ll_city);
        llDistrict      = findViewById(R.id.ll_district);
        tvProvince      = findViewById(R.id.tv_province);
        tvCity          = findViewById(R.id.tv_city);
        tvDistrict      = findViewById(R.id.tv_district);
        etAddress       = findViewById(R.id.et_address);
        tvAddressCount  = findViewById(R.id.tv_address_count);

        // ── 按模式初始化界面 ─────────────────────────────────────
        if (fromOutbound) {
            // Outbound mode keeps the layout's tab labels and only wires clicks; no switch method
            // runs here, so the first look comes from the layout while isToHeadquarters and
            // expressCompanyId start as true and 1.
            tvToHeadquarters.setOnClickListener(v -> switchToHeadquarters());
            tvToSupplier.setOnClickListener(v -> switchToSupplier());
            tvExpress.setOnClickListener(v -> selectExpressType(1));
            tvFreight.setOnClickListener(v -> selectExpressType(2));
        } else if (fromShiftOut) {
            // Shift-out mode renames the two tabs but wires the same handlers, so the left tab
            // still means logistics type only and the right tab still means the receiver form.
            tvToHeadquarters.setText("寄给门店");
            tvToSupplier.setText("寄给客户");
            tvToHeadquarters.setOnClickListener(v -> switchToHeadquarters());
            tvToSupplier.setOnClickListener(v -> switchToSupplier());
            tvExpress.setOnClickListener(v -> selectExpressType(1));
            tvFreight.setOnClickListener(v -> selectExpressType(2));
        } else {
            // With neither flag the receiver form is the only choice; isToHeadquarters stays true
            // but is not read in this mode because onConfirmClick checks the flags first.
            llTabToggle.setVisibility(View.GONE);
            llExpressTypeSection.setVisibility(View.GONE);
            llSupplierForm.setVisibility(View.VISIBLE);
        }

        // ── 省市区选择器 ─────────────────────────────────────────
        llProvince.setOnClickListener(v -> loadAreaDataIfNeeded(this::showProvincePopup));
        llCity.setOnClickListener(v -> {
            // The city and district pickers refuse to open until the level above is chosen, which
            // keeps showCityPopup and showDistrictPopup from reading a null parent.
            if (selectedProvince == null) { ToastUtils.showShort("请先选择省份"); return; }
            showCityPopup();
        });
        llDistrict.setOnClickListener(v -> {
            if (selectedCity == null) { ToastUtils.showShort("请先选择城市"); return; }
            showDistrictPopup();
        });

        // ── 地址字数计数 ──────────────────────────────────────────
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // The counter refreshes after each edit, e.g. typing 12 characters shows 12/30.
                tvAddressCount.setText(s.length() + "/30");
            }
        });

        // ── 确认下单 ──────────────────────────────────────────────
        ((TextView) findViewById(R.id.tv_confirm)).setOnClickListener(v -> onConfirmClick());
    }

    // ── Tab 切换 ─────────────────────────────────────────────────

    private void switchToHeadquarters() {
        // Left tab: only the logistics type is needed, so the type section shows and the receiver
        // form hides; onConfirmClick reads isToHeadquarters to decide which data to send.
        isToHeadquarters = true;
        tvToHeadquarters.setBackgroundColor(0xFF4A90D9);
        tvToHeadquarters.setTextColor(0xFFFFFFFF);
        tvToSupplier.setBackgroundColor(0xFFFFFFFF);
        tvToSupplier.setTextColor(0xFF666666);
        llExpressTypeSection.setVisibility(View.VISIBLE);
        llSupplierForm.setVisibility(View.GONE);
    }

    private void switchToSupplier() {
        // Right tab mirrors switchToHeadquarters; the receiver form becomes required at confirm
        // time.
        isToHeadquarters = false;
        tvToSupplier.setBackgroundColor(0xFF4A90D9);
        tvToSupplier.setTextColor(0xFFFFFFFF);
        tvToHeadquarters.setBackgroundColor(0xFFFFFFFF);
        tvToHeadquarters.setTextColor(0xFF666666);
        llExpressTypeSection.setVisibility(View.GONE);
        llSupplierForm.setVisibility(View.VISIBLE);
    }

    private void selectExpressType(int id) {
        // The id is stored as given and sent as expressCompanyId; any value other than 1
        // highlights the freight option, e.g. 2 highlights tvFreight and dims tvExpress.
        expressCompanyId = id;
        if (id == 1) {
            tvExpress.setBackgroundColor(0xFF4A90D9);
            tvExpress.setTextColor(0xFFFFFFFF);
            tvFreight.setBackgroundColor(0xFFF0F0F0);
            tvFreight.setTextColor(0xFF999999);
        } else {
            tvFreight.setBackgroundColor(0xFF4A90D9);
            tvFreight.setTextColor(0xFFFFFFFF);
            tvExpress.setBackgroundColor(0xFFF0F0F0);
            tvExpress.setTextColor(0xFF999999);
        }
    }

    // ── 省市区数据加载与选择 ─────────────────────────────────────

    private void loadAreaDataIfNeeded(Runnable onReady) {
        // Any cached array, including the empty one a failed load leaves, skips the read and runs
        // the callback immediately.
        if (areaData != null) {
            onReady.run();
            return;
        }
        // The asset read and JSON parse run off the UI thread; the callback is posted back with
        // runOnUiThread because it opens a popup.
        new Thread(() -> {
            try {
                InputStream is = getAssets().open("pca-code.json");
                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                is.close();
                areaData = JSONArray.parseArray(new String(buffer, "UTF-8"));
            } catch (Exception e) {
                LogUtils.e("加载省市区数据失败: " + e.getMessage());
                // On any read or parse error an empty array is stored, so each later tap reaches
                // showProvincePopup and its failure toast without reading the file again.
                areaData = new JSONArray();
            }
            runOnUiThread(onReady);
        }).start();
    }

    private void showProvincePopup() {
        // A missing and an empty tree lead to the same toast; the empty case is what a failed load
        // leaves behind.
        if (areaData == null || areaData.isEmpty()) {
            ToastUtils.showShort("省市区数据加载失败");
            return;
        }
        // Popup entries are the top-level names in array order, so the selected position indexes
        // straight back into areaData.
        String[] names = new String[areaData.size()];
        for (int i = 0; i < areaData.size(); i++) {
            names[i] = areaData.getJSONObject(i).getString("name");
        }
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(tvProvince)
                .popupPosition(PopupPosition.Left)
                .asAttachList(names, new int[0], new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Picking a province resets city and district both in state and on screen,
                        // turning the city into an active prompt and the district into a hint, so
                        // stale lower levels cannot be submitted.
                        selectedProvince = areaData.getJSONObject(position);
                        selectedCity = null;
                        selectedDistrict = null;
                        tvProvince.setText(text);
                        tvProvince.setTextColor(0xFF333333);
                        tvCity.setText("请选择城市");
                        tvCity.setTextColor(0xFF999999);
                        tvDistrict.setText("请先选择城市");
                        tvDistrict.setTextColor(0xFFCCCCCC);
                    }
                })
                .show();
    }

    private void showCityPopup() {
        // Cities are the province's children array; a province without one, or with an empty one,
        // stops here with a toast.
        JSONArray cities = selectedProvince.getJSONArray("children");
        if (cities == null || cities.isEmpty()) {
            ToastUtils.showShort("该省份暂无城市数据");
            return;
        }
        String[] names = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            names[i] = cities.getJSONObject(i).getString("name");
        }
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(tvCity)
                .popupPosition(PopupPosition.Left)
                .asAttachList(names, new int[0], new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The popup list was built from this same captured cities array, so
                        // position maps to the right entry; the district is cleared and its prompt
                        // becomes active.
                        selectedCity = cities.getJSONObject(position);
                        selectedDistrict = null;
                        tvCity.setText(text);
                        tvCity.setTextColor(0xFF333333);
                        tvDistrict.setText("请选择区县");
                        tvDistrict.setTextColor(0xFF999999);
                    }
                })
                .show();
    }

    private void showDistrictPopup() {
        // Districts come from the chosen city's children array, read the same way as cities.
        JSONArray districts = selectedCity.getJSONArray("children");
        if (districts == null || districts.isEmpty()) {
            ToastUtils.showShort("该城市暂无区县数据");
            return;
        }
        String[] names = new String[districts.size()];
        for (int i = 0; i < districts.size(); i++) {
            names[i] = districts.getJSONObject(i).getString("name");
        }
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(tvDistrict)
                .popupPosition(PopupPosition.Left)
                .asAttachList(names, new int[0], new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The district is the last level; once it is set, buildReceiverContact can
                        // pass all three area checks.
                        selectedDistrict = districts.getJSONObject(position);
                        tvDistrict.setText(text);
                        tvDistrict.setTextColor(0xFF333333);
                    }
                })
                .show();
    }

    // ── 确认下单 ─────────────────────────────────────────────────

    private void onConfirmClick() {
        // Customer id appended to the create URL; orderConfirm writes the same value inline in its
        // URL.
        String qddkhh = "KD";

        JSONObject bodyJson = new JSONObject();
        bodyJson.put("remark", "");

        // In the flag modes orderType is SDTH for outbound and YCCK otherwise, and the body
        // carries either expressCompanyId or receiverContact depending on the tab, never both.
        if (fromOutbound || fromShiftOut) {
            bodyJson.put("orderId", djbh);
            bodyJson.put("orderType", fromOutbound ? "SDTH" : "YCCK");
            if (isToHeadquarters) {
                // 左侧 Tab：只需选物流类型
                bodyJson.put("expressCompanyId", expressCompanyId);
            } else {
                // 右侧 Tab：收货人信息必填
                JSONObject contactJson = buildReceiverContact();
                // A null contact means validation already showed a toast, so the request is
                // abandoned before the loading indicator appears.
                if (contactJson == null) return;
                bodyJson.put("receiverContact", contactJson);
            }
        } else {
            // Plain mode: ERP type 1 sends recordCode with LSXP and any other type sends djbh with
            // LSCK; orderConfirm repeats this choice so both requests carry the same id.
            bodyJson.put("orderId", UserManager.getErpType() == 1 ? recordCode : djbh);
            bodyJson.put("orderType", UserManager.getErpType() == 1 ? "LSXP" : "LSCK");
            JSONObject contactJson = buildReceiverContact();
            if (contactJson == null) return;
            bodyJson.put("receiverContact", contactJson);
        }

        // Loading starts only after validation passes and stays up through orderConfirm, because
        // the success path here hands over without hiding it.
        baseShowLoading("正在下单...");
        LogUtils.i(bodyJson.toJSONString());

        OkHttpUtils.postString()
                .url(qddurl + "?method=orderCreate&customerId=" + qddkhh)
                .content(bodyJson.toJSONString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        runOnUiThread(() -> {
                            baseHideLoading();
                            LogUtils.e("快递下单失败: " + e.getMessage());
                            ToastUtils.showShort("下单失败，请重试");
                        });
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            LogUtils.i("============" + response);
                            JSONObject resultJson = JSONObject.parseObject(response);
                            // getIntValue gives 0 when code is absent, so such a reply counts as a
                            // failure; a body that fails to parse ends in the catch below.
                            int code = resultJson.getIntValue("code");
                            if (code == 200) {
                                // Only code 200 moves on to the confirm request, which keeps the
                                // loading indicator showing.
                                orderConfirm();
                            } else {
                                runOnUiThread(() -> {
                                    baseHideLoading();
                                    String msg = resultJson.getString("msg");
                                    // The server's msg is shown when present, otherwise a generic
                                    // failure text.
                                    ToastUtils.showShort(TextUtils.isEmpty(msg) ? "下单失败" : msg);
                                });
                            }
                        } catch (Exception e) {
                            runOnUiThread(() -> {
                                baseHideLoading();
                                ToastUtils.showShort("下单失败，请重试");
                            });
                        }
                    }
                });
    }

    /**
     * 构建收货人联系信息 JSON，校验失败时返回 null。
     */
    private JSONObject buildReceiverContact() {
        // Trimmed values are checked in on-screen order and the first missing one is named in a
        // toast, e.g. a filled name with an empty phone stops at the phone check.
        String name = etReceiverName.getText().toString().trim();
        String tel = etReceiverTel.getText().toString().trim();
        String address = etAddress.getText().toString().trim();

        if (TextUtils.isEmpty(name)) { ToastUtils.showShort("请输入收货人姓名"); return null; }
        if (TextUtils.isEmpty(tel)) { ToastUtils.showShort("请输入手机号"); return null; }
        if (selectedProvince == null) { ToastUtils.showShort("请选择省份"); return null; }
        if (selectedCity == null) { ToastUtils.showShort("请选择城市"); return null; }
        if (selectedDistrict == null) { ToastUtils.showShort("请选择区县"); return null; }
        if (TextUtils.isEmpty(address)) { ToastUtils.showShort("请输入详细地址"); return null; }

        // Area names are read from the selected JSON nodes, not from the TextViews showing them.
        String province = selectedProvince.getString("name");
        String city = selectedCity.getString("name");
        String county = selectedDistrict.getString("name");

        JSONObject receiverJson = new JSONObject();
        receiverJson.put("name", name);
        // company is a fixed literal, not taken from any input field.
        receiverJson.put("company", "客户名称");
        receiverJson.put("mobile", tel);
        // The single phone field fills both mobile and phone.
        receiverJson.put("phone", tel);
        // fullAddress joins the parts with no separator, e.g. province A, city B, county C and
        // detail D give ABCD.
        receiverJson.put("fullAddress", province + city + county + address);
        receiverJson.put("province", province);
        receiverJson.put("city", city);
        receiverJson.put("county", county);
        return receiverJson;
    }

    /**
     * Runs only after orderCreate returned code 200; it sends just the order id, chosen by the
     * same rules as the create body so the two calls refer to one order.
     */
    private void orderConfirm() {
        JSONObject bodyJson = new JSONObject();
        String orderId = (fromOutbound || fromShiftOut)
                ? djbh
                : (UserManager.getErpType() == 1 ? recordCode : djbh);
        bodyJson.put("orderId", orderId);

        OkHttpUtils.postString()
                .url(qddurl + "?method=orderConfirm&customerId=KD")
                .content(bodyJson.toJSONString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        runOnUiThread(() -> {
                            baseHideLoading();
                            LogUtils.e("订单确认失败: " + e.getMessage());
                            ToastUtils.showShort("订单确认失败，请重试");
                        });
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        // Unlike the create callback, all result handling runs on the UI thread,
                        // and loading is hidden first on every outcome.
                        runOnUiThread(() -> {
                            baseHideLoading();
                            try {
                                JSONObject resultJson = JSONObject.parseObject(response);
                                int code = resultJson.getIntValue("code");
                                if (code == 200) {
                                    ToastUtils.showShort("下单成功");
                                    // Success closes the screen; on any other code the user stays
                                    // and can tap confirm again, which repeats orderCreate as
                                    // well.
                                    finish();
                                } else {
                                    String msg = resultJson.getString("msg");
                                    ToastUtils.showShort(TextUtils.isEmpty(msg) ? "订单确认失败" : msg);
                                }
                            } catch (Exception e) {
                                ToastUtils.showShort("订单确认失败，请重试");
                            }
                        });
                    }
                });
    }
}
