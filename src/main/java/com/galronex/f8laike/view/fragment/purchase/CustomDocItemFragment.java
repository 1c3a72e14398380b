/*
 * Shows the detail rows of a custom document inside AddCustomDocmentActivity and keeps them in
 * step with the server and with the host's totals. newInstance packs a field template plus raw row
 * maps into arguments. initViewsAndEvents expands each map into a filled copy of the template and
 * binds them to a swipeable list. startAdd and the swipe "修改" item launch CustomAdd1Activity after
 * setting saveType (and updatePosition for edits). The result callback inserts the returned rows
 * at the top and posts them through saveMiDetail. After every change,
 * updateValueListAndCalculateTotal rebuilds this fragment's slot in the host's valueList and asks
 * the host to recalculate totals.
 */
package com.galronex.f8laike.view.fragment.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.databinding.HeaderCustomAdd1Binding;
import com.galronex.f8laike.entity.CustomAddEvent;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;
import com.galronex.f8laike.entity.bean.CustomConditionBelowBean;
import com.galronex.f8laike.entity.bean.CustomDocDetailBean;
import com.galronex.f8laike.entity.bean.CustomExtendBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.model.purchase.CustomDocmentModel;
import com.galronex.f8laike.presenter.CustomDocmentPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.GsonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.galronex.f8laike.view.activity.purchase.custom.AddCustomDocmentActivity;
import com.galronex.f8laike.view.activity.purchase.custom.CustomAdd1Activity;
import com.galronex.f8laike.view.adapter.CustomDocItemAdapter;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Must be attached to an AddCustomDocmentActivity, because onAttach casts the context and many
 * methods read host state such as getDataExtendList, getDjbh_value and valueList.
 */
public class CustomDocItemFragment extends XDBaseFragment {
    private SwipeRecyclerView rvCustomItemList;
    List<Map<String, Object>> list = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Field template, one bean per column. It is deep-copied for each row, and startAdd writes the
     * DJBH value into it before sending it to the editor as the blank form.
     */
    private List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> mxData;
    private List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> temList;
    /**
     * Mode from the caller. 0 leaves the list without swipe menus; 1 or 2 also allow the add
     * header when fmxcontrol is "1". It is forwarded to the editor as "type".
     */
    private int type;
    /**
     * Set by startAdd. Only djbh is read later: buildDetailJsonObject prefers it over the host's
     * value when a row lacks a document number.
     */
    private String mainKey, mainVlue, djbh;
    /**
     * Data index of the row being edited, with the header excluded. The result callback removes
     * this index before inserting the edited row when saveType is "update".
     */
    private int updatePosition;
    private List<Map<String, Object>> mxValue;
    /**
     * Host activity, assigned in onAttach and used for extend data, main fields, document number
     * and totals.
     */
    private AddCustomDocmentActivity activity;
    /**
     * saveType is "add" or "update". It decides whether the result callback replaces a row and
     * becomes the cztype of each saved row. fpid comes from the first template bean and stays ""
     * when the template is empty; it is sent as "fpid" in every request.
     */
    private String saveType = "", fpid = "";
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Main document id passed to customDocUpdate with every save or delete.
     */
    private String fmidMain = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity.
        activity = (AddCustomDocmentActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_item;
    }



    @Override
    public CustomDocmentPresenter initPresenter() {
        return null;
    }

    /**
     * Both lists are cast to Serializable, so callers must pass serializable list implementations
     * such as ArrayList. isAdd is stored under "fmxcontrol" and read back as the header switch.
     */
    public static Fragment newInstance(List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> data, List<Map<String, Object>> mxValue, int type, String fmidMain, String isAdd) {
        Fragment fragment = new CustomDocItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("showData", (Serializable) data);
        bundle.putSerializable("value", (Serializable) mxValue);
        bundle.putInt("type", type);
        bundle.putString("fmidMain", fmidMain);
        bundle.putString("fmxcontrol", isAdd);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        // Registered before the arguments check, so the launcher exists even when the early return
        // is taken.
        initLauncher();
        Bundle bundle = getArguments();
        if (bundle == null) return;
        mxData = (List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean>) bundle.getSerializable("showData");
        mxValue = (List<Map<String, Object>>) bundle.getSerializable("value");
        LogUtils.json(mxValue);
        // Turns each raw row map into a filled copy of the field template. These copies become the
        // adapter's backing data.
        List<List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean>> result = replaceKeysInListOfMaps(mxValue, mxData);
        type = bundle.getInt("type");
        fmidMain = bundle.getString("fmidMain");
        // With an empty template fpid keeps its initial "".
        if (mxData.size() > 0) {
            fpid = mxData.get(0).getFPID();
        }
        String isAdd = bundle.getString("fmxcontrol");
        LogUtils.i(type + "=是否新增===" + isAdd);
        // The adapter is created here, so this must run before addHeaderView uses it.
        initRecyclerView(result);
        // The add header appears only when fmxcontrol is exactly "1" and type is 1 or 2.
        if ("1".equals(isAdd)) {
            if (type == 1 || type == 2) {
                addHeaderView();
            }
        }
    }


    /**
     * 判断字符串是否符合年月日时分秒的格式
     *
     * @param dateStr 待验证的日期字符串
     * @return 符合格式返回true，否则返回false
     */
    public boolean isValidDateFormat(String dateStr) {
        // 定义正则表达式，匹配 yyyy-MM-dd'T'HH:mm:ss 格式
        // 注意：需要对特殊字符进行转义
        String regex = "^\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}$";
        // 编译正则表达式
        Pattern pattern = Pattern.compile(regex);
        // 匹配字符串
        Matcher matcher = pattern.matcher(dateStr);
        // 返回匹配结果
        return matcher.matches();
    }

    /**
     * Keeps only the day part of a value already accepted by isValidDateFormat. For example
     * "yyyy-MM-ddTHH:mm:ss" input yields "yyyy-MM-dd", with the time dropped. Both formats use the
     * default time zone, so the day is not shifted.
     */
    public String formatDate(String inputDate) {
        // 定义输入日期的格式
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // 定义输出日期的格式
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Stays null if parsing throws, and callers then store null as the value and display name.
        String formattedDate = null;
        try {
            // 解析输入日期字符串为 Date 对象
            Date date = inputFormat.parse(inputDate);
            // 将 Date 对象格式化为指定的输出格式
            formattedDate = outputFormat.format(date);
        } catch (ParseException e) {
            // 捕获并打印日期解析异常
            e.printStackTrace();
        }
        // 返回格式化后的日期字符串
        return formattedDate;
    }

    /**
     * 检查给定的 DetaillistfieldsBean 是否存在对应的扩展信息，并返回其 KCODE 值。
     * 如果不存在扩展信息或找不到匹配项，则返回空字符串。
     *
     * @param detaillistfieldsBean 包含字段信息的 DetaillistfieldsBean 对象
     * @return 如果找到匹配的扩展信息，则返回其 KCODE 值；否则返回空字符串
     */
    private String checkExtend(CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean detaillistfieldsBean) {
        // 从 activity 获取扩展数据列表
        List<CustomExtendBean.DataBean> dataBeans = activity.getDataExtendList();
        // 检查扩展数据列表是否非空且有元素
        if (dataBeans != null && dataBeans.size() > 0) {
            // 遍历扩展数据列表，查找与当前字段名称匹配的扩展数据
            for (CustomExtendBean.DataBean dataBean : dataBeans) {
                // 如果找到匹配项，返回该项的 KCODE 值
                if (dataBean.getKKEYFIELD().equals(detaillistfieldsBean.getFFIELDNAME())) {
                    // KCODE names a second key in the row map. replaceKeysInListOfMaps appends
                    // that key's value in brackets after the field's own value.
                    return dataBean.getKCODE();
                }
            }
        }
        // 如果没有找到匹配项或扩展数据列表为空，返回空字符串
        return "";
    }


    /**
     * removeAllHeaderView runs first, so repeated calls still leave a single header.
     */
    private void addHeaderView() {
        adapter.removeAllHeaderView();
        HeaderCustomAdd1Binding binding = HeaderCustomAdd1Binding.inflate(getLayoutInflater());
        binding.tvCustomAdd1.setOnClickListener(view -> {
            // The header does not open the editor itself; it posts a CustomAddEvent with -1 on the
            // default EventBus for whichever subscriber handles adding.
            EventBus.getDefault().post(new CustomAddEvent(-1));
        });
        adapter.addHeaderView(binding.getRoot());
    }


    /**
     * 打开新增明细页面
     */
    public void startAdd(String mainKey, String mainValue, String djbh, Map<String, List<CustomConditionBelowBean.DataBean>> map) {
        // mainKey and mainValue are only kept and logged here; nothing else in this fragment reads
        // them.
        this.mainKey = mainKey;
        this.mainVlue = mainValue;
        this.djbh = djbh;
        LogUtils.i("mainKey=========" + this.mainKey + "  mainValue=====" + this.mainVlue + "   djbh===" + djbh + "  ===conditionMap");
        Intent intent = new Intent(getActivity(), CustomAdd1Activity.class);
        LogUtils.json(mxData);
        // Writes the document number into the shared template, so every later add starts with this
        // DJBH value.
        for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean detaillistfieldsBean : mxData) {
            if ("DJBH".equals(detaillistfieldsBean.getFFIELDNAME())) {
                detaillistfieldsBean.setValue(djbh);
            }
        }
        List<CustomDocDetailBean.DataBean.MainfieldsBean> mainfieldsBean = activity.getMainfields();
        if (mainfieldsBean != null) {
            intent.putExtra("CUSTOM_MAIN", (Serializable) mainfieldsBean);
        }
        // Unlike the edit path, adding also sends the host's main fields (when present) and the
        // condition map supplied by the caller.
        intent.putExtra("key", (Serializable) mxData);
        intent.putExtra("custom_condition", (Serializable) map);
        intent.putExtra("type", type);

        intent.putExtra(Constants.DJBH, djbh);
        // Must be set before launch, because the result callback and buildDetailJsonObject read it
        // after the editor returns.
        saveType = "add";
        launcher.launch(intent);
        activity.overridePendingTransition(R.anim.anim_act_enter, R.anim.stay);
    }

    private void initLauncher() {
        // Registered once per fragment. The callback is the only place where rows returned from
        // CustomAdd1Activity enter the adapter.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                // The editor signals success with result code 200, not RESULT_OK. Any other code,
                // or a missing intent, leaves the list unchanged.
                if (resultCode == 200 && data != null) {
                    boolean isMultipleSelect = data.getBooleanExtra("is_multiple_select", false);
                    if (isMultipleSelect) {
                        // 多选模式
                        List<List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean>> multipleList = (ArrayList<List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean>>) data.getSerializableExtra("mi_list_multiple");
                        if (multipleList != null && !multipleList.isEmpty()) {
                            LogUtils.i(multipleList.size() + "=多选新增明细数量==========");
                            // 添加到 adapter
                            if ("add".equals(saveType)) {
                                // New rows are inserted at position 0, so they appear first, in
                                // the order the editor returned them.
                                adapter.addData(0, multipleList);
                            } else {
                                // In update mode the edited row is removed and the replacements go
                                // on top. For example, with three rows, editing index 2 removes
                                // it, inserts the new row at 0, and shifts old rows 0 and 1 to 1
                                // and 2.
                                if (adapter.getData().size() > updatePosition) {
                                    LogUtils.i("=====remove======");
                                    adapter.remove(updatePosition);
                                }
                                // When several rows come back from an edit, one row is removed and
                                // all returned rows are added, so the row count can grow.
                                adapter.addData(0, multipleList);
                            }
                            // 批量保存
                            saveDetailsBatch(multipleList);
                            // 更新 valueList 并计算金额
                            updateValueListAndCalculateTotal();
                        }
                    } else {
                        // 单选模式
                        List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> detaillistfieldsBeans = (ArrayList<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean>) data.getSerializableExtra("mi_list");
                        if (detaillistfieldsBeans != null) {
                            // Wraps the single row so it fits the adapter's list-of-rows data
                            // shape.
                            List<List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean>> newList = new ArrayList<>();
                            newList.add(detaillistfieldsBeans);
                            LogUtils.i(detaillistfieldsBeans.size() + "=新增修改时回显明细==========");
                            if ("add".equals(saveType)) {
                                adapter.addData(0, newList);
                            } else {
                                if (adapter.getData().size() > updatePosition) {
                                    LogUtils.i("=====remove======");
                                    adapter.remove(updatePosition);
                                }
                                LogUtils.i("===========");
                                adapter.addData(0, newList);
                            }
                            // Totals are recomputed right away from local data, and again in
                            // saveMiDetail when the server accepts the change.
                            saveDetail(detaillistfieldsBeans);
                            updateValueListAndCalculateTotal();
                        }
                    }
                }
            }
        });
    }

    /**
     * 单条删除：用于左滑删除，只修改一行
     */
    private void saveDetailDelete(List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> detaillistfieldsBeans) {
        // Builds {"fpid":…, "list":[{"cztype":"delete","fields":[{"field":…,"value":…}]}]}. Empty
        // values get type defaults, and no DJBH entry is added, unlike buildDetailJsonObject.
        JSONObject jsonObject = new JSONObject();
        JSONArray fieldArray = new JSONArray();
        JSONArray fieldArray1 = new JSONArray();

        for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean detaillistfieldsBean : detaillistfieldsBeans) {
            JSONObject fieldObj = new JSONObject();
            fieldObj.put("field", detaillistfieldsBean.getFFIELDNAME());

            String value = detaillistfieldsBean.getValue();
            if (TextUtils.isEmpty(value)) {
                value = getDefaultValueByFieldType(detaillistfieldsBean.getFFIELDTYPE());
            }

            fieldObj.put("value", value);
            fieldArray1.add(fieldObj);
        }

        // The delete entry holds the removed row's complete field list as the server's way to
        // identify it.
        JSONObject fieldObj = new JSONObject();
        fieldObj.put("cztype", "delete");
        fieldObj.put("fields", fieldArray1);
        fieldArray.add(fieldObj);

        jsonObject.put("fpid", fpid);
        jsonObject.put("list", fieldArray);
        LogUtils.i(jsonObject.toJSONString());
        saveMiDetail(jsonObject);

    }

    /**
     * 构建单条明细的JSONObject（供单条和批量保存使用）
     *
     * @param detaillistfieldsBeans 明细字段列表
     * @return 单条明细的JSONObject
     */
    private JSONObject buildDetailJsonObject(List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> detaillistfieldsBeans) {
        // Produces {"cztype":saveType,"fields":[…]} for one row. Empty values are replaced by
        // defaults per field type, and a DJBH entry is appended when the row has none or its value
        // is still empty.
        JSONArray fieldArray = new JSONArray();
        boolean hasDjbh = false;
        String djbhValue = null;

        for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean detaillistfieldsBean : detaillistfieldsBeans) {
            JSONObject fieldObj = new JSONObject();
            fieldObj.put("field", detaillistfieldsBean.getFFIELDNAME());

            String value = detaillistfieldsBean.getValue();
            if (TextUtils.isEmpty(value)) {
                value = getDefaultValueByFieldType(detaillistfieldsBean.getFFIELDTYPE());
            }

            fieldObj.put("value", value);
            fieldArray.add(fieldObj);

            // 检查是否包含单号字段
            if ("DJBH".equals(detaillistfieldsBean.getFFIELDNAME())) {
                hasDjbh = true;
                djbhValue = value;
            }
        }

        // 如果字段列表中没有单号，添加一个
        if (!hasDjbh || TextUtils.isEmpty(djbhValue)) {
            // Source order for the number: the djbh given to startAdd, then the host's
            // getDjbh_value. If both are empty, nothing is appended.
            String djbhToAdd = "";
            if (!TextUtils.isEmpty(djbh)) {
                djbhToAdd = djbh;
            } else if (activity != null) {
                djbhToAdd = activity.getDjbh_value();
            }

            // If a DJBH bean exists with an empty value, its empty entry stays in the array and
            // this adds a second DJBH entry. If that field type has a non-empty default such as
            // "0", no second entry is added.
            if (!TextUtils.isEmpty(djbhToAdd)) {
                JSONObject djbhObj = new JSONObject();
                djbhObj.put("field", "DJBH");
                djbhObj.put("value", djbhToAdd);
                fieldArray.add(djbhObj);
            }
        }

        JSONObject detailObj = new JSONObject();
        // Reads saveType when the row is built, so a batch is tagged "add" or "update" as a whole.
        detailObj.put("cztype", saveType);
        detailObj.put("fields", fieldArray);
        return detailObj;
    }

    /**
     * 单条保存：用于单选明细的保存
     */
    private void saveDetail(List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> detaillistfieldsBeans) {
        JSONObject jsonObject = new JSONObject();
        JSONArray fieldArray = new JSONArray();

        JSONObject detailObj = buildDetailJsonObject(detaillistfieldsBeans);
        fieldArray.add(detailObj);

        jsonObject.put("fpid", fpid);
        jsonObject.put("list", fieldArray);
        LogUtils.i(jsonObject.toJSONString());
        saveMiDetail(jsonObject);
    }

    /**
     * 批量保存：用于多选明细的批量保存
     *
     * @param multipleList 多选的新增明细列表
     */
    private void saveDetailsBatch(List<List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean>> multipleList) {
        // A null or empty selection sends no request.
        if (multipleList == null || multipleList.isEmpty()) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        JSONArray fieldArray = new JSONArray();

        // 遍历每条明细，构建JSON并添加到数组中
        for (List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> detaillistfieldsBeans : multipleList) {
            JSONObject detailObj = buildDetailJsonObject(detaillistfieldsBeans);
            fieldArray.add(detailObj);
        }

        jsonObject.put("fpid", fpid);
        jsonObject.put("list", fieldArray);
        LogUtils.i("批量保存明细：" + jsonObject.toJSONString());
        saveMiDetail(jsonObject);
    }

    /**
     * Maps field type codes to the text sent for blank values: "1" gives "0", "2" gives "0.0", "4"
     * gives "false", and every other code, including "0" and "3", gives "". A code that isn't an
     * integer, such as "x", also gives "".
     */
    private String getDefaultValueByFieldType(String fieldType) {
        if (TextUtils.isEmpty(fieldType)) return "";
        try {
            // parseInt accepts a sign, so "-1" parses and falls to the default branch.
            switch (Integer.parseInt(fieldType)) {
                case 0:
                    return ""; // 字符串类型，返回空字符串
                case 1:
                    return "0"; // 数字类型，返回0
                case 2:
                    return "0.0"; // 浮点数，返回0.0
                case 3:
                    return ""; // 日期时间，返回空字符串
                case 4:
                    return "false"; // 布尔类型，返回false
                default:
                    return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * Shared sender for add, update and delete payloads. It creates a new model per call and sends
     * the JSON text together with fmidMain.
     */
    private void saveMiDetail(JSONObject jsonObject) {
        // 保存明细
        CustomDocmentModel customDocmentModel = new CustomDocmentModel();
        customDocmentModel.customDocUpdate(jsonObject.toJSONString(), fmidMain)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription goes to the base fragment's addSubscription.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        // Recalculation runs on the UI thread because it reads the adapter and
                        // writes the host's valueList.
                        if (activity != null) {
                            activity.runOnUiThread(() -> updateValueListAndCalculateTotal());
                        }

                    }

                    // Failures leave the local list as already changed; no rollback or message
                    // happens here.
                    @Override
                    public void onFailure(int code, String message, Object data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void initRecyclerView(List<List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean>> result) {
        // The layout's list and each row's inner grid share the id rv_custom_item_list. This
        // lookup is on the fragment root, while the one in convert is on the row view.
        rvCustomItemList = getRootView().findViewById(R.id.rv_custom_item_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvCustomItemList.setLayoutManager(layoutManager);
        // Swipe edit and delete menus exist only when type is not 0.
        if (type != 0) {
            setEventClick();
        }

        // Each row is a whole field list, and convert renders it as its own two-column grid of
        // label and display value.
        adapter = new BaseQuickAdapter<List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean>, BaseViewHolder>(R.layout.item_custom_doc_detail, result) {
            @Override
            protected void convert(BaseViewHolder holder, List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> item) {
                RecyclerView rvCustomItemList = holder.getView(R.id.rv_custom_item_list);
                // 以两列网格展示可见字段
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
                // A spacing of 0 dp with includeEdge false puts no extra gap between grid cells.
                rvCustomItemList.addItemDecoration(new GridSpacingItemDecoration(2, CommonUtils.dip2px(getContext(), 0), false));
                rvCustomItemList.setLayoutManager(layoutManager);
                List<NewDisPlayNameEntity> entities = new ArrayList<>();
                for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean mxData : item) {
                    // Fields with FISVIEW "0" are hidden, but they stay in the row and are still
                    // saved and totalled.
                    if ("0".equals(mxData.getFISVIEW())) continue;
                    NewDisPlayNameEntity newDisPlayNameEntity = new NewDisPlayNameEntity();
                    newDisPlayNameEntity.setKeyName(mxData.getFDISPLYNAME());
                    newDisPlayNameEntity.setValue(mxData.getValueName());
                    entities.add(newDisPlayNameEntity);
                }
                CustomDocItemAdapter mAdapter = new CustomDocItemAdapter(entities);
                rvCustomItemList.setAdapter(mAdapter);
            }
        };

        // Set last, after any swipe creator and menu listener from setEventClick are installed.
        rvCustomItemList.setAdapter(adapter);
    }


    /**
     * Installs the right-side swipe menu and routes its clicks to edit or delete by the data index
     * derived from the adapter position.
     */
    private void setEventClick() {
        LogUtils.i("添加节点操作=====");
        Map<Integer, List<String>> customType = new HashMap<>();
        // The creator runs per position as rows are shown, so header rows and data rows can get
        // different menus.
        rvCustomItemList.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, position) -> {
            // Header rows from addHeaderView get no swipe menu. Every other adapter position maps
            // to data index position minus the header count.
            if (position >= adapter.getHeaderLayoutCount()) {
                List<String> strings = new ArrayList<>();
                // Items are added edit first, then delete. The click listener relies on this order
                // through menuBridge.getPosition().
                SwipeMenuItem updateItem = new SwipeMenuItem(getContext());
                updateItem.setText("修改");
                updateItem.setTextColor(getContext().getResources().getColor(R.color.white));
                updateItem.setBackground(R.color.green_text_color);
                updateItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                updateItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                swipeRightMenu.addMenuItem(updateItem);
                strings.add("修改");
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setText("删除");
                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                deleteItem.setBackground(R.color.red_text_color);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                swipeRightMenu.addMenuItem(deleteItem);
                strings.add("删除");

            }
        });
        rvCustomItemList.setOnItemMenuClickListener((menuBridge, position1) -> {
            int direction = menuBridge.getPosition();
            // index is captured when the menu is clicked and used later inside the delete dialog.
            // It is not recomputed if the list changes first.
            int index = position1 - adapter.getHeaderLayoutCount();
            if (direction == 0) {
                // 如果用户点击修改按钮
                menuBridge.closeMenu();
                // The edit form gets only the row and the host's current number, without the main
                // fields or condition map that startAdd sends.
                Intent intent = new Intent(getActivity(), CustomAdd1Activity.class);
                String djbh = activity.getDjbh_value();
                List list = adapter.getData();
                LogUtils.i(list.size() + "====" + position1);
                // Subtracts the header count to step over the header. Only the upper bound is
                // checked, and index is at least 0 here because header rows have no menu.
                if (list != null && list.size() > index) {
                    intent.putExtra(Constants.DJBH, djbh);
                    intent.putExtra("key", (Serializable) list.get(index));
                    intent.putExtra("type", type);
                    // Both values must be set before launch so the callback replaces this row
                    // instead of adding one.
                    saveType = "update";
                    updatePosition = index;
                    launcher.launch(intent);
                    activity.overridePendingTransition(R.anim.anim_act_enter, R.anim.stay);
                }
            } else if (direction == 1) {
                // 如果用户点击删除按钮
                DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该明细是否真的删除吗?",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row is checked and removed only after the user confirms in
                                // the dialog.
                                menuBridge.closeMenu();
                                List list = adapter.getData();
                                // 如果该位置存在对应的明细，则删除该明细
                                if (list != null && list.size() > index) {
                                    List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> list1 = (List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean>) list.get(index);
                                    LogUtils.json(list1);
                                    // The delete request is sent and the row is removed locally
                                    // without waiting for the server's reply.
                                    saveDetailDelete(list1);
                                    // Removal happens after saveDetailDelete has read the row's
                                    // fields for the payload.
                                    adapter.remove(index);
                                    updateValueListAndCalculateTotal();
                                }

                            }
                        });
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * Only logs; paging has no effect on this list.
     */
    public void loadDataMore(int pager) {
        LogUtils.i("加载更多===");
    }

    /**
     * 按字段模板为每行数据复制一份字段列表，并填充对应的值和显示名
     *
     * @param values     原始数据列表
     * @param tableNames 字段模板列表
     * @return 填充后的数据列表
     */
    public List<List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean>> replaceKeysInListOfMaps(List<Map<String, Object>> values, List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> tableNames) {
        // Returns one filled template copy per input map, in the same order. A null input gives an
        // empty list, and an empty map still gives a row holding the template's own values.
        List<List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean>> list133 = new ArrayList<>();
        if (values == null) return list133;

        for (Map<String, Object> map : values) {
            // A deep copy per row keeps rows from sharing bean instances, so filling one row never
            // changes another or the template.
            List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> list1 = GsonUtils.deepCopyList(tableNames, CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean.class);
            for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean item : list1) {
                String key = item.getFFIELDNAME();
                String editType = item.getFEDITTYPE();
                // Template fields without a name are left as copied.
                if (key == null) continue;

                // 遍历 Map 的键集合查找匹配
                for (String mapKey : map.keySet()) {
                    // Scanning the key set finds a key even when its mapped value is null, so a
                    // null entry can still set a yes/no field to "0".
                    if (!key.equals(mapKey)) continue;

                    Object value = map.get(mapKey);

                    // 统一处理空值
                    if (value == null) {
                        // Only edit type "2" (the yes/no style using the 未/已 prefixes) turns null
                        // into "0". Fields of other types keep their template value.
                        if ("2".equals(editType)) {
                            item.setValue("0");
                            item.setValueName("未" + item.getFDISPLYNAME());
                        }
                        // 其他类型的null值不做处理
                        continue;
                    }

                    // The date check comes before the edit-type checks, so any string matching the
                    // timestamp pattern is shortened to a date, whatever the field type.
                    if (value instanceof String) {
                        if ((mapKey).equals("SL")) {
                            LogUtils.i(editType + "  取值========" + (String) value);
                        }
                        String strValue = (String) value;
                        // 日期格式处理
                        if (isValidDateFormat(strValue)) {
                            strValue = formatDate(strValue);
                            item.setValue(strValue);
                            item.setValueName(strValue);
                            continue;
                        }

                        // 布尔类型处理
                        if ("2".equals(editType)) {
                            // Only "1" counts as set; any other text, such as "true", becomes "0"
                            // with the 未 prefix.
                            if ("1".equals(strValue)) {
                                item.setValue("1");
                                item.setValueName("已" + item.getFDISPLYNAME());
                            } else {
                                item.setValueName("未" + item.getFDISPLYNAME());
                                item.setValue("0");
                            }
                            continue;
                        }

                        // 单选类型处理
                        if ("4".equals(editType)) {
                            // Edit type "4" shows the display name of the option whose FFIELDNAME
                            // equals the value. If no option matches, or there is no option list,
                            // both value and name stay as in the template.
                            List<CustomConditionBelowBean.DataBean> listAllSign = item.getConditionList();
                            if (listAllSign != null) {
                                for (CustomConditionBelowBean.DataBean dataBean : listAllSign) {
                                    if (dataBean.getFFIELDNAME().equals(strValue)) {
                                        item.setValueName(dataBean.getFDISPLYNAME());
                                        item.setValue(strValue);
                                        break;
                                    }
                                }
                            }
                            continue;
                        }

                        // 默认字符串处理
                        item.setValue(strValue);
                        // A non-empty KCODE means the display adds a related column. For example,
                        // value "A01" whose KCODE "NAME" maps to "Blue" shows "A01[Blue]". An
                        // empty or non-string related value shows just "A01".
                        String dataBeans = checkExtend(item);
                        if (TextUtils.isEmpty(dataBeans)) {
                            item.setValueName(strValue);
                        } else {
                            String key1 = dataBeans;
                            if ("SPDM".equals(mapKey)) {
                                LogUtils.i(key1 + "  取值========" + value);
                            }
                            Object objects = map.get(key1);
                            if (objects instanceof String) {
                                String objects1 = (String) objects;
                                if (!TextUtils.isEmpty(objects1)) {
                                    item.setValueName(strValue + "[" + objects1 + "]");
                                } else {
                                    item.setValueName(strValue);
                                }
                            } else {
                                item.setValueName(strValue);
                            }
                        }

                    } else if (value instanceof Double) {
                        // For Double values, edit type "2" counts only exactly 1 as set. Other
                        // types are formatted by NumberUtils.fromatDouble2 into both value and
                        // display.
                        LogUtils.i(editType + "  取值========" + value);
                        if ("2".equals(editType)) {
                            double val = (double) value;
                            if (val == 1) {
                                item.setValue("1");
                                item.setValueName("已" + item.getFDISPLYNAME());
                            } else {
                                item.setValueName("未" + item.getFDISPLYNAME());
                                item.setValue("0");
                            }
                        } else {
                            double val = (double) value;
                            String scaled = NumberUtils.fromatDouble2(val);
                            item.setValue(scaled);
                            item.setValueName(scaled);
                        }
                    } else if (value instanceof Integer) {
                        // Integers follow the same yes/no rule and otherwise become plain decimal
                        // text, for example 7 becomes "7".
                        LogUtils.i(editType + "  取值========" + value);
                        if ("2".equals(editType)) {
                            int val = (int) value;
                            if (val == 1) {
                                item.setValue("1");
                                item.setValueName("已" + item.getFDISPLYNAME());
                            } else {
                                item.setValueName("未" + item.getFDISPLYNAME());
                                item.setValue("0");
                            }
                        } else {
                            int val = (int) value;
                            item.setValue(val + "");
                            item.setValueName(val + "");
                        }
                    } else if (value instanceof BigDecimal) {
                        // compareTo ignores scale, so 1 and 1.00 both count as set for edit type
                        // "2".
                        if ("2".equals(editType)) {
                            BigDecimal val = (BigDecimal) value;
                            if (val.compareTo(BigDecimal.ONE) == 0) {
                                item.setValue("1");
                                item.setValueName("已" + item.getFDISPLYNAME());
                            } else {
                                item.setValueName("未" + item.getFDISPLYNAME());
                                item.setValue("0");
                            }
                        } else {
                            BigDecimal val = (BigDecimal) value;
                            // Rounds half up to two places, for example 3.145 becomes "3.15" and 2
                            // becomes "2.00". Values of any other class, such as Long or Boolean,
                            // leave the field untouched.
                            String scaled = val.setScale(2, RoundingMode.HALF_UP).toString();
                            item.setValue(scaled);
                            item.setValueName(scaled);
                        }
                    }
                }
            }
            // Every map produces a row, even when none of its keys match a template field.
            list133.add(list1);
        }
        return list133;
    }

    /**
     * 更新 activity.valueList，并触发小计相关字段的重新计算。
     */
    private void updateValueListAndCalculateTotal() {
        // Nothing happens before the adapter exists or after the host is gone, so early results
        // cannot touch the totals.
        if (adapter == null || activity == null) return;
        List data = adapter.getData();
        if (data == null) return;

        // Rebuilt from scratch in adapter order (newest additions first), so the host always sees
        // the full current list rather than a delta.
        List<Map<String, Object>> rows = new ArrayList<>();

        for (Object rowObj : data) {
            List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean> fields = (List<CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean>) rowObj;
            Map<String, Object> rowMap = new HashMap<>();

            for (CustomDocDetailBean.DataBean.Detail1Bean.DetaillistfieldsBean bean : fields) {
                String fieldName = bean.getFFIELDNAME();
                String fieldValue = bean.getValue();
                if (TextUtils.isEmpty(fieldName)) continue;

                String fieldType = bean.getFFIELDTYPE();
                // Conversion follows FFIELDTYPE, the same codes as getDefaultValueByFieldType, not
                // the FEDITTYPE used for display. For example, "12" becomes 12, while "" or "abc"
                // become 0.
                if ("1".equals(fieldType)) {
                    // 数字类型
                    try {
                        if (TextUtils.isEmpty(fieldValue)) {
                            rowMap.put(fieldName, 0);  // 空值默认为0
                        } else {
                            rowMap.put(fieldName, Integer.parseInt(fieldValue));
                        }
                    } catch (Exception e) {
                        rowMap.put(fieldName, 0);  // 解析失败默认为0
                    }
                } else if ("2".equals(fieldType)) {
                    // 浮点数
                    try {
                        if (TextUtils.isEmpty(fieldValue)) {
                            rowMap.put(fieldName, BigDecimal.ZERO);  // 空值默认为0
                        } else {
                            // Float fields become BigDecimal. For example "0.0" becomes 0.0, and a
                            // value that fails to parse becomes BigDecimal.ZERO.
                            rowMap.put(fieldName, new BigDecimal(fieldValue));
                        }
                    } catch (Exception e) {
                        rowMap.put(fieldName, BigDecimal.ZERO);  // 解析失败默认为0
                    }
                } else {
                    // 字符串类型：空值设为空字符串
                    rowMap.put(fieldName, fieldValue != null ? fieldValue : "");
                }
            }
            // Keys are field names, so a name repeated within one row keeps only its last value.
            rows.add(rowMap);
        }

        // The host locates this fragment's slot. A negative index means the fragment isn't
        // registered and the totals are left alone.
        int fragmentIndex = activity.findFragmentDetailIndex(this);
        if (fragmentIndex >= 0) {
            // Pads valueList with empty lists so set() cannot go out of range. For example, size 1
            // with index 2 adds two empty lists first.
            while (activity.valueList.size() <= fragmentIndex) {
                activity.valueList.add(new ArrayList<>());
            }
            activity.valueList.set(fragmentIndex, rows);
            // Runs only after this fragment's rows are stored, so the totals include the change
            // just made.
            activity.calculateTotalFields();
        }
    }
}
