package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IQueryConditionContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.VisitType;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionAdapter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Filter screen for report queries. Behaviour branches on queryType, and the chosen conditions go
 * back to the caller through setResult with result code 200 and a set of Intent extras.
 */
public class QueryConditionActivity extends XDBaseActivity<IQueryConditionContract.View, IQueryConditionContract.Presenter> implements IQueryConditionContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    EditText edtXfcsStart;
    EditText edtXfcsEnd;
    EditText edtXfjeStart;
    EditText edtXfjeEnd;
    EditText edtDqjfStart;
    EditText edtDqjfEnd;
    TextView tvVcBirthdayStart;
    TextView tvVcBirthdayEnd;
    private String sytdm;
    EditText edtPhone;//会员手机号
    TextView startDate;
    TextView endDate;
    /**
     * Condition rows shown by the adapter. Some query types read these rows by position (index 0,
     * 1, 2), so the row order must stay as the server sends it.
     */
    List<QueryConditionEntity.EntityBean.QueryFieldsBean> list = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    private String isRepay = "";
    private String photo = "";
    private EditText edtTextVip;
    /**
     * Sent back unchanged as the "queryTabId" extra.
     */
    int queryTabId = 0;
    String queryType;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Date range mode sent back as the "dateType" extra. Clearing sets it to "TODAY" or "MONTH";
     * otherwise it stays "CUSTOM".
     */
    String dateType = "CUSTOM";
    private QueryConditionAdapter adapter;
    /**
     * Default stock read type. Clearing resets it to "1" and re-selects the option with that
     * value.
     */
    private String kcReadType = "1";
    private String dy_status;
    private CheckBox zero, fushu, cbStopGoods, cbStopWarehouse;

    /**
     * Sent back whole as the Serializable "showList" extra and emptied by clear, so a later
     * confirm sends an empty map.
     */
    HashMap<String, List<CommonFilterEntity.EntitiesDTO>> showMap = new HashMap<>();
    private String startTime;
    private String endTime;
    /**
     * Index into list of the row whose drawer is open. -1 means no row, and the drawer confirm
     * then only closes the drawer.
     */
    int currentClickPosition = -1;
    List<CommonFilterEntity.EntitiesDTO> currentSelectList;
    List<CommonFilterEntity.EntitiesDTO> selectedList = new ArrayList<>();

    @OnClick({R.id.tv_ensure, R.id.tv_clear, R.id.tv_search, R.id.tv_draw_ensure, R.id.tv_draw_cancel})
    @Override
    public void onClick(View view) {
        // Every branch of the main confirm ends in setResult(200) and finish(), except the MSA101
        // early return. Callers must check for 200, not RESULT_OK (-1).
        switch (view.getId()) {
            case R.id.tv_ensure:
                // MSA101 builds its result in getMemberQueryconditions and returns at once. None
                // of the steps below, including save() and setResult here, run for it.
                if ("MSA101".equals(queryType)) {
                    getMemberQueryconditions();
                    return;
                }
                // The placeholder text stands for "no date picked". It is mapped back to "" when
                // the extras are written, so a date view showing this text sends an empty time.
                startTime = "开始时间";
                if (startDate != null) {
                    startTime = startDate.getText().toString();
                }
                endTime = "结束时间";

                if (endDate != null) {
                    endTime = endDate.getText().toString();
                }

                Intent intent = new Intent();
                // The same intent that later gets the result extras is passed in, so extras added
                // inside getqueryconditions travel with the result.
                JSONObject object = getqueryconditions(intent);
                if ("MSA4901".equals(queryType) || "MSA4902".equals(queryType) || "MSA4903".equals(queryType)) {
                    JSONArray array = object.getJSONArray("StoreCodes");
                    if (array != null && array.size() > 0) {
                        object.put("StoreCodes", array);
                    }
                    JSONArray GuiderCodesarrary = object.getJSONArray("GuiderCodes");
                    if (GuiderCodesarrary != null && GuiderCodesarrary.size() > 0) {
                        object.put("GuiderCodes", GuiderCodesarrary);

                    }
                }
                // For these stock-style types the four checkbox flags are always sent as "1"/"0"
                // strings. A checkbox that is not inflated falls back to the last value saved for
                // this queryType, and "0" is used if none was saved.
                if ("MSA37".equals(queryType) || "MSA12".equals(queryType) || "MSA991".equals(queryType) || "MSA99".equals(queryType) || "MSA1613".equals(queryType) || "MSA1619".equals(queryType) || "MSA13".equals(queryType)) {
                    // 在 save() 方法之前保存选项状态
                    LogUtils.i("========getqueryconditions 开始保存条件，queryType=" + queryType);
                    
                    boolean zeroStatus = false;
                    if (zero != null) {
                        zeroStatus = zero.isChecked();
                        LogUtils.i("========从 checkbox 读取 zero=" + zeroStatus);
                    } else {
                        // 如果 checkbox 为 null，尝试从 SPUtils 读取
                        String spValue = SPUtils.getInstance().getString(queryType + "_zero", "0");
                        zeroStatus = "1".equals(spValue);
                        LogUtils.i("========checkbox zero 为 null，从 SPUtils 读取 " + queryType + "_zero=" + spValue + ", zeroStatus=" + zeroStatus);
                    }
                    
                    boolean fushuStatus = false;
                    if (fushu != null) {
                        fushuStatus = fushu.isChecked();
                        LogUtils.i("========从 checkbox 读取 fushu=" + fushuStatus);
                    } else {
                        // 如果 checkbox 为 null，尝试从 SPUtils 读取
                        String spValue = SPUtils.getInstance().getString(queryType + "_negative", "0");
                        fushuStatus = "1".equals(spValue);
                        LogUtils.i("========checkbox fushu 为 null，从 SPUtils 读取 " + queryType + "_negative=" + spValue + ", fushuStatus=" + fushuStatus);
                    }
                    
                    boolean stopGoodsStatus = false;
                    if (cbStopGoods != null) {
                        stopGoodsStatus = cbStopGoods.isChecked();
                        LogUtils.i("========从 checkbox 读取 cbStopGoods=" + stopGoodsStatus);
                    } else {
                        // 如果 checkbox 为 null，尝试从 SPUtils 读取
                        String spValue = SPUtils.getInstance().getString(queryType + "_stop_goods", "0");
                        stopGoodsStatus = "1".equals(spValue);
                        LogUtils.i("========checkbox cbStopGoods 为 null，从 SPUtils 读取 " + queryType + "_stop_goods=" + spValue + ", stopGoodsStatus=" + stopGoodsStatus);
                    }
                    
                    boolean stopWarehouseStatus = false;
                    if (cbStopWarehouse != null) {
                        stopWarehouseStatus = cbStopWarehouse.isChecked();
                        LogUtils.i("========从 checkbox 读取 cbStopWarehouse=" + stopWarehouseStatus);
                    } else {
                        // 如果 checkbox 为 null，尝试从 SPUtils 读取
                        String spValue = SPUtils.getInstance().getString(queryType + "_stop_warehouse", "0");
                        stopWarehouseStatus = "1".equals(spValue);
                        LogUtils.i("========checkbox cbStopWarehouse 为 null，从 SPUtils 读取 " + queryType + "_stop_warehouse=" + spValue + ", stopWarehouseStatus=" + stopWarehouseStatus);
                    }
                    
                    // zero, negative and stop_warehouse go out for every type in this group.
                    // stop_goods is added only for the narrower list below, so MSA37 and MSA991
                    // never send it.
                    object.put("zero", zeroStatus ? "1" : "0");
                    object.put("negative", fushuStatus ? "1" : "0");
                    if ("MSA12".equals(queryType) || "MSA1613".equals(queryType) || "MSA1619".equals(queryType) || "MSA13".equals(queryType) || "MSA99".equals(queryType)) {
                        object.put("stop_goods", stopGoodsStatus ? "1" : "0");
                    }
                    object.put("stop_warehouse", stopWarehouseStatus ? "1" : "0");
                    
                    LogUtils.i("========保存到 bigObject: zero=" + (zeroStatus ? "1" : "0") + 
                            ", negative=" + (fushuStatus ? "1" : "0") + 
                            ", stop_goods=" + (stopGoodsStatus ? "1" : "0") + 
                            ", stop_warehouse=" + (stopWarehouseStatus ? "1" : "0"));
                    
                    // 同时保存到 SPUtils，使用 queryType 作为前缀，确保不同模块的值独立保存
                    SPUtils.getInstance().put(queryType + "_zero", zeroStatus ? "1" : "0");
                    SPUtils.getInstance().put(queryType + "_negative", fushuStatus ? "1" : "0");
                    if ("MSA12".equals(queryType) || "MSA1613".equals(queryType) || "MSA1619".equals(queryType) || "MSA13".equals(queryType) || "MSA99".equals(queryType)) {
                        SPUtils.getInstance().put(queryType + "_stop_goods", stopGoodsStatus ? "1" : "0");
                    }
                    SPUtils.getInstance().put(queryType + "_stop_warehouse", stopWarehouseStatus ? "1" : "0");
                    
                    LogUtils.i("========保存到 SPUtils: " + queryType + "_zero=" + (zeroStatus ? "1" : "0") + 
                            ", " + queryType + "_negative=" + (fushuStatus ? "1" : "0") + 
                            ", " + queryType + "_stop_goods=" + (stopGoodsStatus ? "1" : "0") + 
                            ", " + queryType + "_stop_warehouse=" + (stopWarehouseStatus ? "1" : "0"));
                }
                if ("MSA14".equals(queryType)) {
                    if (cbStopGoods != null) {
                        object.put("stop_goods", cbStopGoods.isChecked() ? "1" : "0");
                    }
                }
                // MSA27 and MSA51 store under unprefixed keys, so the two types share one saved
                // state. Nothing is sent or saved unless both checkboxes exist.
                if ("MSA27".equals(queryType) || "MSA51".equals(queryType)) {
                    if (cbStopGoods != null && cbStopWarehouse != null) {
                        object.put("stop_goods", cbStopGoods.isChecked() ? "1" : "0");
                        object.put("stop_warehouse", cbStopWarehouse.isChecked() ? "1" : "0");
                        SPUtils.getInstance().put("stop_goods", cbStopGoods.isChecked() ? "1" : "0");
                        SPUtils.getInstance().put("stop_warehouse", cbStopWarehouse.isChecked() ? "1" : "0");
                    }
                }

                // MSA32 needs all its member fields bound before confirm. The birthday
                // placeholders "开始时间"/"结束时间" become "", and the other fields are sent as typed,
                // empty included.
                if ("MSA32".equals(queryType)) {
                    object.put("BeginBirth", tvVcBirthdayStart.getText().equals("开始时间") ? "" : tvVcBirthdayStart.getText().toString());
                    object.put("EndBirth", tvVcBirthdayEnd.getText().equals("结束时间") ? "" : tvVcBirthdayEnd.getText().toString());
                    object.put("Beginxfcs", edtXfcsStart.getText().toString());
                    object.put("Endxfcs", edtXfcsEnd.getText().toString());
                    object.put("sj", edtPhone.getText().toString());
                    object.put("Beginxfje", edtXfjeStart.getText().toString());
                    object.put("Endxfje", edtXfjeEnd.getText().toString());
                    object.put("Begindqjf", edtDqjfStart.getText().toString());
                    object.put("Enddqjf", edtDqjfEnd.getText().toString());
                }

                save();

                intent.putExtra("conditions", object.toJSONString());
                intent.putExtra("startTime", startTime.equals("开始时间") ? "" : startTime);
                intent.putExtra("endTime", endTime.equals("结束时间") ? "" : endTime);
                intent.putExtra("dateType", dateType);
                // HashMap is Serializable, so it goes in as a Serializable extra. The caller must
                // cast it back to the same map type.
                intent.putExtra("showList", showMap);
                intent.putExtra("queryTabId", queryTabId);


                // A type listed here and in one of the later getDocDjbh lists gets one call per
                // matching list. MSA68 and MSA127 match both this list and the one further down.
                if ("MSA68".equals(queryType) || "MSA127".equals(queryType) || "MSA52".equals(queryType) || "MSA53".equals(queryType)
                        || "MSA54".equals(queryType) || "MSA55".equals(queryType) || "MSA56".equals(queryType)
                        || "MSA57".equals(queryType) || "MSA91".equals(queryType) || "MSA92".equals(queryType)
                        || "MSA912".equals(queryType) || "MSA93".equals(queryType)) {
                    getDocDjbh(intent);
                }

                if ("MSA91".equals(queryType) || "MSA92".equals(queryType) || "MSA912".equals(queryType) || "MSA93".equals(queryType)) {
                    // The title scan only runs when there are more than two rows. Rows are matched
                    // by title text, so a renamed title stops that extra from being sent.
                    if (list.size() > 2) {
                        for (int i = 0; i < list.size(); i++) {
                            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = list.get(i);
                            if ("渠道".equals(queryFieldsBean.getTitle())) {
                                QueryConditionEntity.EntityBean.QueryFieldsBean bean = list.get(i);
                                if (bean != null && bean.getSelectQueryCondition() != null) {
                                    String code = "";

                                    // Joins the selected codes with commas and no trailing comma.
                                    // For example, codes A, B and C give "A,B,C". An empty
                                    // selection still puts "" under the key.
                                    for (int j = 0; j < bean.getSelectQueryCondition().size(); j++) {
                                        String code1 = bean.getSelectQueryCondition().get(j).getCode();
                                        if (j == bean.getSelectQueryCondition().size() - 1) {
                                            code += code1;
                                        } else {
                                            code += code1 + ",";
                                        }
                                    }
                                    intent.putExtra("qddm", code);
                                }

                            }
                            if ("客户".equals(queryFieldsBean.getTitle())) {
                                QueryConditionEntity.EntityBean.QueryFieldsBean bean = list.get(i);
                                if (bean != null && bean.getSelectQueryCondition() != null) {
                                    String code = "";

                                    for (int j = 0; j < bean.getSelectQueryCondition().size(); j++) {
                                        String code1 = bean.getSelectQueryCondition().get(j).getCode();
                                        if (j == bean.getSelectQueryCondition().size() - 1) {
                                            code += code1;
                                        } else {
                                            code += code1 + ",";
                                        }
                                    }
                                    intent.putExtra("khdm", code);
                                }

                            }
                            if ("业务员".equals(queryFieldsBean.getTitle())) {
                                QueryConditionEntity.EntityBean.QueryFieldsBean bean = list.get(i);
                                if (bean != null && bean.getSelectQueryCondition() != null) {
                                    String code = "";
                                    for (int j = 0; j < bean.getSelectQueryCondition().size(); j++) {
                                        String code1 = bean.getSelectQueryCondition().get(j).getCode();
                                        if (j == bean.getSelectQueryCondition().size() - 1) {
                                            code += code1;
                                        } else {
                                            code += code1 + ",";
                                        }
                                    }
                                    intent.putExtra("ygdm", code);
                                }

                            }

                        }
                    }
                }

                // Positional mapping: row 0 gives vpdm, row 1 gives phone and row 2 gives gkmc.
                // Each is sent only when that row exists.
                if ("会员签到".equals(queryType)) {
                    if (list.size() > 0) {
                        intent.putExtra("vpdm", list.get(0).getLabel());
                    }
                    if (list.size() > 1) {
                        intent.putExtra("phone", list.get(1).getLabel());
                    }
                    if (list.size() > 2) {
                        intent.putExtra("gkmc", list.get(2).getLabel());
                    }
                }
                if ("预约记录表".equals(queryType)) {
                    if (list.size() > 0) {
                        intent.putExtra("bjmc", list.get(0).getLabel());
                    }
                }
                // The first row's label holds the chosen date. The local dateType shadows the
                // field and replaces the "dateType" extra written above. Below API 26 it is "".
                if ("看板".equals(queryType)) {
                    if (list.size() > 0) {
                        String bjmc = list.get(0).getLabel();
                        intent.putExtra("bjrq", bjmc);
                        String dateType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? DateUtils.compareDate(bjmc) : "";
                        intent.putExtra("dateType", dateType);
                    }
                }
                if ("MSA71".equals(queryType) || "MSA72".equals(queryType)
                        || "MSA61".equals(queryType) || "MSA67".equals(queryType) || "MSA123".equals(queryType) || "MSA142".equals(queryType)
                        || "MSA126".equals(queryType) || "MSA511".equals(queryType) || "MSA509".equals(queryType)) {
                    getDocDjbh(intent);
                }
                if ("MSA68".equals(queryType) || "MSA127".equals(queryType)
                        || "MSA122".equals(queryType) || "MSA128".equals(queryType) || "MSA125".equals(queryType) || "MSA73".equals(queryType)) {
                    getDocDjbh(intent);
                }

                if ("MSA69".equals(queryType) || "MSA121".equals(queryType)
                        || "MSA124".equals(queryType) || "MSA5004".equals(queryType) || "MSA5005".equals(queryType)
                        || "MSA5008".equals(queryType) || "MSA5009".equals(queryType)
                        || "MSA510".equals(queryType) || "MSA5003".equals(queryType)
                        || "MSA94".equals(queryType) || "MSA95".equals(queryType)
                        || "MSA151".equals(queryType) || "MSA021".equals(queryType)
                ) {
                    getDocDjbh(intent);
                }
                LogUtils.e("筛选选择条件onClick: " + object.toString());
                // 200 is a custom result code, not Activity.RESULT_OK.
                setResult(200, intent);
                finish();
                break;
            case R.id.tv_draw_cancel:
                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                if (currentClickPosition != -1) {
                    // This local list shadows the field. The row being edited is reached through
                    // this.list below.
                    List<CommonFilterEntity.EntitiesDTO> list = new ArrayList<>();

                    // Selection is merged in a fixed order: checked items in resultList, then
                    // checked items in selectedList, then checked items in currentSelectList.
                    // contains() filters duplicates, so dedup depends on EntitiesDTO equality.
                    for (int i = 0; i < resultList.size(); i++) {
                        if (resultList.get(i).isCheck()) {
                            list.add(resultList.get(i));
                        }
                    }

                    if (selectedList != null && selectedList.size() > 0) {
                        for (CommonFilterEntity.EntitiesDTO entitiesDTO : selectedList) {
                            if (entitiesDTO.isCheck() && !list.contains(entitiesDTO)) {
                                list.add(entitiesDTO);
                            }

                        }
                    }
                    // MSA5101 skips currentSelectList, so only resultList and selectedList feed
                    // its selection.
                    if (!"MSA5101".equals(queryType)) {
                        if (currentSelectList != null && currentSelectList.size() > 0) {
                            for (CommonFilterEntity.EntitiesDTO entitiesDTO : currentSelectList) {
                                if (entitiesDTO.isCheck() && !list.contains(entitiesDTO)) {
                                    list.add(entitiesDTO);
                                }

                            }
                        }
                    }
                    // currentClickPosition must still be a valid index of this.list here, or get()
                    // throws.
                    QueryConditionEntity.EntityBean.QueryFieldsBean bean = this.list.get(currentClickPosition);
                    if (bean != null) {
                        // The row's selection is replaced with the new list, not appended to.
                        bean.setSelectQueryCondition(list);
                    }
                    adapter.notifyDataSetChanged();
                }
                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_clear:
                // Resets both date views to their placeholder text before the default range is
                // applied.
                if (startDate != null) {
                    startDate.setText("开始时间");
                }
                if (endDate != null) {
                    endDate.setText("结束时间");
                }
                // MSA104, MSA021 and MSA031 default to today. Every other type defaults to the
                // current month.
                if ("MSA104".equals(queryType) || "MSA021".equals(queryType) || "MSA031".equals(queryType)) {
                    changeBgColor(0);
                    showDate(DateUtils.getTodayDate());
                    dateType = "TODAY";
                } else {
                    changeBgColor(3);
                    showDate(DateUtils.getMonthDate());
                    dateType = "MONTH";
                }
                if (adapter != null) {
                    if (adapter.getData() != null && adapter.getData().size() > 0) {
                        // The resets inside this loop that walk adapter.getData() again repeat
                        // once per outer row. They must stay idempotent so that running them n
                        // times gives the same state as running them once.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).getSelectQueryCondition() != null) {
                                adapter.getData().get(i).getSelectQueryCondition().clear();
                            }
                            if ("MSA52".equals(queryType) || "MSA53".equals(queryType) || "MSA54".equals(queryType)
                                    || "MSA55".equals(queryType) || "MSA56".equals(queryType) || "MSA57".equals(queryType)
                                    || "MSA132".equals(queryType) || "MSA133".equals(queryType)
                                    || "MSA510".equals(queryType)) {
                                if (adapter.getData().get(i).getLabel() != null && adapter.getData().get(i).getLabel().length() > 0) {
                                    adapter.getData().get(i).setLabel("");
                                }
                            }
                            LogUtils.i(queryType + "======" + adapter.getData().get(i).getId() + "===" + adapter.getData().get(i).getType());

                            if ("MSA61".equals(queryType) || "MSA67".equals(queryType) || "MSA68".equals(queryType) || "MSA127".equals(queryType)
                                    || "MSA69".equals(queryType) || "MSA511".equals(queryType) || "MSA73".equals(queryType)
                                    || "MSA509".equals(queryType) || "MSA142".equals(queryType) || "MSA5003".equals(queryType)
                                    || "MSA121".equals(queryType) || "MSA124".equals(queryType) || "MSA123".equals(queryType)
                                    || "MSA126".equals(queryType) || "MSA122".equals(queryType) || "MSA125".equals(queryType)
                                    || "MSA128".equals(queryType) || "MSA94".equals(queryType) || "MSA95".equals(queryType)
                                    || "MSA5004".equals(queryType) || "MSA5005".equals(queryType) || "MSA151".equals(queryType)
                                    || "MSA021".equals(queryType) || "MSA5008".equals(queryType)
                                    || ("MSA5009".equals(queryType) && (adapter.getData().get(i).getId() == 52 || adapter.getData().get(i).getId() == 53))
                            ) {
                                LogUtils.i("======");
                                adapter.getData().get(i).setLabel("");
                            }

                            if (("MSA71".equals(queryType) || "MSA72".equals(queryType)) && adapter.getData().get(i).getLabel() != null && adapter.getData().get(i).getLabel().length() > 0) {
                                adapter.getData().get(i).setLabel("");
                            }

                            if (("MSA91".equals(queryType) || "MSA92".equals(queryType) || "MSA912".equals(queryType) || "MSA93".equals(queryType) || "会员签到".equals(queryType) || "看板".equals(queryType)) && adapter.getData().get(i).getLabel() != null && adapter.getData().get(i).getLabel().length() > 0) {
                                adapter.getData().get(i).setLabel("");
                            }
                            // Whatever the type, every row ends with an empty label and label2.
                            adapter.getData().get(i).setLabel("");
                            adapter.getData().get(i).setLabel2("");

                            if ("MSA101".equals(queryType)) {
                                if (edtTextVip != null)
                                    edtTextVip.setText("");
                            }
                            // Resetting photo to "" re-selects the option whose value is "", which
                            // makes that option the cleared state for type-1 rows.
                            if ("MSA14".equals(queryType)) {
                                photo = "";
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean rBean : adapter.getData()) {
                                    if (rBean.getType() == 1) {
                                        for (VisitType visitType : rBean.getVisitTypeList()) {
                                            visitType.setSelect(false);
                                            if (visitType.getValue().equals(photo)) {
                                                visitType.setSelect(true);
                                            }
                                        }
                                    }
                                }

                            }
                            // MSA92 and MSA912 clear every option of type-1 rows and leave none
                            // selected.
                            if ("MSA92".equals(queryType) || "MSA912".equals(queryType)) {
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean rBean : adapter.getData()) {
                                    if (rBean.getType() == 1) {
                                        for (VisitType visitType : rBean.getVisitTypeList()) {
                                            visitType.setSelect(false);
                                        }
                                    }
                                }

                            }
                            // Resetting isRepay to "" re-selects the option whose value is "".
                            if ("MSA133".equals(queryType)) {
                                isRepay = "";
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean rBean : adapter.getData()) {
                                    if (rBean.getType() == 1) {
                                        for (VisitType visitType : rBean.getVisitTypeList()) {
                                            visitType.setSelect(false);
                                            if (visitType.getValue().equals(isRepay)) {
                                                visitType.setSelect(true);
                                            }
                                        }
                                    }
                                }

                            }

                            // Only rows with id 1055 or 1057 are reset, each to the option whose
                            // value equals kcReadType "1".
                            if ("MSA37".equals(queryType) || "MSA1613".equals(queryType) || "MSA1619".equals(queryType) || "MSA991".equals(queryType)) {
                                kcReadType = "1";
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean rBean : adapter.getData()) {
                                    if (rBean.getId() == 1055 || rBean.getId() == 1057) {
                                        for (VisitType visitType : rBean.getVisitTypeList()) {
                                            visitType.setSelect(false);
                                            if (visitType.getValue().equals(kcReadType)) {
                                                visitType.setSelect(true);
                                            }
                                        }
                                    }
                                }

                            }
                            // MSA210 resets type-1 rows to the option with value "2" and empties
                            // the label of type-2 rows.
                            if ("MSA210".equals(queryType)) {
                                dy_status = "2";
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean rBean : adapter.getData()) {
                                    if (rBean.getType() == 1) {
                                        for (VisitType visitType : rBean.getVisitTypeList()) {
                                            visitType.setSelect(false);
                                            if (visitType.getValue().equals(dy_status)) {
                                                visitType.setSelect(true);
                                            }
                                        }
                                    } else if (rBean.getType() == 2) {
                                        rBean.setLabel("");
                                    }
                                }

                            }
                            // Row 105 goes back to the option with value "". Row 106 goes back to
                            // the current user's sytdm.
                            if ("MSA104".equals(queryType) || "MSA105".equals(queryType)) {
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean rBean : adapter.getData()) {
                                    if (rBean.getType() == 1) {
                                        if (rBean.getId() == 105) {
                                            for (VisitType visitType : rBean.getVisitTypeList()) {
                                                visitType.setSelect(false);
                                                if (visitType.getValue().equals("")) {
                                                    visitType.setSelect(true);
                                                }
                                            }
                                        }
                                        if (rBean.getId() == 106) {
                                            // This local sytdm shadows the field. A failure to
                                            // read the user info is rethrown unchecked and ends
                                            // the clear with an exception.
                                            String sytdm;
                                            try {
                                                sytdm = UserManager.getSYUserInfo().getData().getSytdm();
                                            } catch (Exception e) {
                                                throw new RuntimeException(e);
                                            }
                                            for (VisitType visitType : rBean.getVisitTypeList()) {
                                                visitType.setSelect(false);
                                                if (visitType.getValue().equals(sytdm)) {
                                                    visitType.setSelect(true);
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                            // Here every row is walked without a type check, so each row of these
                            // two types needs a non-null option list.
                            if ("挂单".equals(queryType)||"经营".equals(queryType)) {
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean rBean : adapter.getData()) {
                                    String sytdm;
                                    try {
                                        sytdm = UserManager.getSYUserInfo().getData().getSytdm();
                                    } catch (Exception e) {
                                        throw new RuntimeException(e);
                                    }
                                    for (VisitType visitType : rBean.getVisitTypeList()) {
                                        visitType.setSelect(false);
                                        if (visitType.getValue().equals(sytdm)) {
                                            visitType.setSelect(true);
                                        }
                                    }
                                }

                            }
                        }
                        // One refresh after all rows are reset, so the list redraws the cleared
                        // state once.
                        adapter.notifyDataSetChanged();
                    }
                }

                if (showMap != null) {
                    showMap.clear();
                }

                // MSA32 needs its member fields bound here. The birthday views get their
                // placeholder text back, which confirm maps to "".
                if ("MSA32".equals(queryType)) {
                    edtPhone.setText("");
                    edtXfcsStart.setText("");
                    edtXfcsEnd.setText("");
                    edtXfjeStart.setText("");
                    edtXfjeEnd.setText("");
                    edtDqjfStart.setText("");
                    edtDqjfEnd.setText("");
                    tvVcBirthdayStart.setText("开始时间");
                    tvVcBirthdayEnd.setText("结束时间");

                }
                break;

            // Search is handled in search(). This method only dispatches to it.
            case R.id.tv_search:
                search();
                break;
        }
    }


}
