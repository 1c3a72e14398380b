package com.galronex.f8laike.view.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.cyvotor.library.base.XDBaseActivity;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IQueryConditionContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.SerialStoreInfo;
import com.galronex.f8laike.entity.VisitType;
import com.galronex.f8laike.entity.bean.SytListBean;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionAdapter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Report filter screen. It builds the condition rows for the report named by queryType, adds
 * report-specific headers and rows, and restores earlier choices from the fields below.
 */
public class QueryConditionActivity extends XDBaseActivity<IQueryConditionContract.View, IQueryConditionContract.Presenter> implements IQueryConditionContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    EditText edtPhone;
    EditText edtXfcsStart;
    EditText edtXfcsEnd;
    EditText edtXfjeStart;
    EditText edtXfjeEnd;
    EditText edtDqjfStart;
    EditText edtDqjfEnd;
    TextView tvVcBirthdayStart;
    TextView tvVcBirthdayEnd;
    private CheckBox cbStopGoods, cbStopWarehouse;
    /**
     * Only the MSA51 date rows are appended here; all other rows go into the entity's own field
     * list.
     */
    List<QueryConditionEntity.EntityBean.QueryFieldsBean> list = new ArrayList<>();
    private QueryConditionAdapter adapter;
    // 判断是从哪里进来的
    private int isForm = 0;
    String queryType;
    private String sytdm;
    /**
     * An empty value matches the "全部" option, so with no earlier choice "全部" is preselected.
     */
    private String vip = "";
    private String rj = "";
    /**
     * For MSA133 this may hold several comma-joined values, e.g. "0,1"; for MSA132 it holds a
     * single value.
     */
    private String isRepay = "";
    private String djbh;
    // 会员手机号
    private String phone = "";
    //会员姓名
    private String gkmc = "";
    private List<SytListBean.DataBeanX.DataBean> sytList;
    private AppConditionEntity appConditions;
    /**
     * Defaults to "1", so "已记账" is preselected until the user picks another status.
     */
    private String JZ = "1";

    private String photo = "";
    /**
     * Comma-joined for multi-select, e.g. "1,2" preselects both 在库库存 and 可用库存.
     */
    private String stockType = "1";
    private String dy_status;
    ArrayList<SerialStoreInfo> storeInfoList;
    ArrayList<SerialStoreInfo> guidInfoList;
    private String dymc, dydm;
    private int is_sy;
    /**
     * Preferred stock query scope; it only takes effect if the user has permission for that scope.
     */
    private String kcReadType = "1";
    /**
     * Stays empty unless kcReadType matches one of the permitted scopes built from KCCX_TYPE.
     */
    private String kccxType = "";

    /**
     * Builds the final condition list. Rows inserted with add(0, ...) stack upward, so the last
     * one inserted shows first. For MSA104 "日结" is inserted after "收银台" and appears above it. All
     * changes must happen before the list is handed to the adapter at the end.
     */
    @Override
    public void getListSuccess(QueryConditionEntity entity) {
        if (entity != null && entity.getEntity() != null) {
            if (entity.getEntity().isIsShowDate()){
                // 增加业务日期、建档日期
                if ("MSA51".equals(queryType)){
                    QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                    queryFieldsBean.setId(51);
                    queryFieldsBean.setTitle("业务日期");
                    queryFieldsBean.setType(3);
                    // String concatenation turns the dates into text; a null date becomes the text
                    // "null".
                    queryFieldsBean.setLabel(""+appConditions.getStartDate());
                    queryFieldsBean.setLabel2(""+appConditions.getEndDate());
                    list.add(queryFieldsBean);

                    QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean2 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                    queryFieldsBean2.setId(52);
                    queryFieldsBean2.setTitle("建档日期");
                    queryFieldsBean2.setType(3);
                    if (appConditions!=null){
                        String conditions = appConditions.getConditions();
                        if (!TextUtils.isEmpty(conditions)){
                            // JDRQ_S and JDRQ_E restore the saved start and end of the 建档日期 range.
                            JSONObject object = JSONObject.parseObject(conditions);
                            if (object!=null){
                                queryFieldsBean2.setLabel(object.getString("JDRQ_S"));
                                queryFieldsBean2.setLabel2(object.getString("JDRQ_E"));
                            }
                        }
                    }
                    list.add(queryFieldsBean2);
                }else if ("MSA031".equals(queryType)){
                    // Old headers are cleared first, so a second call replaces the header instead
                    // of stacking another one.
                    adapter.removeAllHeaderView();
                    @SuppressLint("InflateParams") View inflateHeader = LayoutInflater.from(this).inflate(R.layout.item_query_condition_header, null);
                    initHeaderDate(inflateHeader);
                    adapter.addHeaderView(inflateHeader);
                    QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                    queryFieldsBean.setId(52);
                    queryFieldsBean.setTitle("建档日期");
                    queryFieldsBean.setType(3);
                    if (appConditions!=null){
                        String conditions = appConditions.getConditions();
                        if (!TextUtils.isEmpty(conditions)){
                            JSONObject object = JSONObject.parseObject(conditions);
                            if (object!=null){
                                queryFieldsBean.setLabel(object.getString("JDRQ_S"));
                                queryFieldsBean.setLabel2(object.getString("JDRQ_E"));
                            }
                        }
                    }
                    list.add(queryFieldsBean);
                }else if ("MSA32".equals(queryType)){
                    adapter.removeAllHeaderView();
                    // MSA32 reuses the vip_footer_view layout as its header. The birthday,
                    // purchase count, amount and points inputs are bound from it below.
                    @SuppressLint("InflateParams") View inflateHeader = LayoutInflater.from(this).inflate(R.layout.vip_footer_view, null);
                    initHeaderDate(inflateHeader);
                    tvVcBirthdayStart = inflateHeader.findViewById(R.id.tv_start_date_srfw);
                    tvVcBirthdayStart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //会员生日-开始
                            setDate(tvVcBirthdayStart,false,0);
                        }
                    });
                    tvVcBirthdayEnd = inflateHeader.findViewById(R.id.tv_end_date_srfw);
                    tvVcBirthdayEnd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //会员生日-结束
                            setDate(tvVcBirthdayEnd,false,0);
                        }
                    });
                    edtPhone = inflateHeader.findViewById(R.id.edt_phone);
                    edtXfcsStart = inflateHeader.findViewById(R.id.edt_xfcs_start);
                    edtXfcsEnd = inflateHeader.findViewById(R.id.edt_xfcs_end);
                    edtXfjeStart = inflateHeader.findViewById(R.id.edt_xfje_start);
                    edtXfjeEnd = inflateHeader.findViewById(R.id.edt_xfje_end);
                    edtDqjfStart = inflateHeader.findViewById(R.id.edt_dqjf_start);
                    edtDqjfEnd = inflateHeader.findViewById(R.id.edt_dqjf_end);
                    // 恢复已保存的条件
                    if (appConditions!=null&&!TextUtils.isEmpty(appConditions.getConditions())){
                        JSONObject jsonObject = JSONObject.parseObject(appConditions.getConditions());
                        if (jsonObject!=null){
                            String birthStart1 = jsonObject.getString("BeginBirth");
                            String birthEnd = jsonObject.getString("EndBirth");
                            String cs_start = jsonObject.getString("Beginxfcs");
                            String cs_end = jsonObject.getString("Endxfcs");
                            // This local shadows the phone field, so restoring it fills only the
                            // input and leaves the field unchanged.
                            String phone = jsonObject.getString("sj");
                            String xfjeStart = jsonObject.getString("Beginxfje");
                            String xfjeEnd = jsonObject.getString("Endxfje");
                            String Begindqjf = jsonObject.getString("Begindqjf");
                            String Enddqjf = jsonObject.getString("Enddqjf");
                            if(!TextUtils.isEmpty(birthStart1)){
                                tvVcBirthdayStart.setText(birthStart1);
                            }
                            if(!TextUtils.isEmpty(birthEnd)){
                                tvVcBirthdayEnd.setText(birthEnd);
                            }
                            if(!TextUtils.isEmpty(phone)){
                                edtPhone.setText(phone);
                            }
                            if(!TextUtils.isEmpty(cs_start)){
                                edtXfcsStart.setText(cs_start);
                            }
                            if(!TextUtils.isEmpty(cs_end)){
                                edtXfcsEnd.setText(cs_end);
                            }
                            if(!TextUtils.isEmpty(xfjeStart)){
                                edtXfjeStart.setText(xfjeStart);
                            }
                            if(!TextUtils.isEmpty(xfjeEnd)){
                                edtXfjeEnd.setText(xfjeEnd);
                            }
                            if(!TextUtils.isEmpty(Begindqjf)){
                                edtDqjfStart.setText(Begindqjf);
                            }
                            if(!TextUtils.isEmpty(Enddqjf)){
                                edtDqjfEnd.setText(Enddqjf);
                            }
                        }
                    }
                    adapter.addHeaderView(inflateHeader);
                }else if ("MSA27".equals(queryType)){
                    adapter.removeAllHeaderView();
                    @SuppressLint("InflateParams") View inflateHeader = LayoutInflater.from(this).inflate(R.layout.item_query_condition_header_spfx, null);
                    cbStopGoods = (CheckBox) inflateHeader.findViewById(R.id.cb_stop_goods);
                    cbStopWarehouse = (CheckBox) inflateHeader.findViewById(R.id.cb_stop_warehouse);
                    // Only "1" or "0" changes the checkbox. Any other value, including a missing
                    // key, leaves the state set by the layout.
                    String stop_goods = SPUtils.getInstance().getString("stop_goods");
                    if ("1".equals(stop_goods)){
                        cbStopGoods.setChecked(true);
                    }else if ("0".equals(stop_goods)){
                        cbStopGoods.setChecked(false);
                    }
                    String stop_warehouse = SPUtils.getInstance().getString("stop_warehouse");
                    if ("1".equals(stop_warehouse)){
                        cbStopWarehouse.setChecked(true);
                    }else if ("0".equals(stop_warehouse)){
                        cbStopWarehouse.setChecked(false);
                    }
                    initHeaderDate(inflateHeader);
                    adapter.addHeaderView(inflateHeader);
                }
                else{
                    adapter.removeAllHeaderView();
                    @SuppressLint("InflateParams") View inflateHeader = LayoutInflater.from(this).inflate(R.layout.item_query_condition_header, null);
                    initHeaderDate(inflateHeader);
                    adapter.addHeaderView(inflateHeader);
                }
            }
        }
        // When isForm is 1, the KHDM, KHLB and KHSX1 rows are dropped. They are gathered into temp
        // first and removed after the loop, because removing while indexing would skip the next
        // row.
        if (isForm==1){
            List<QueryConditionEntity.EntityBean.QueryFieldsBean> queryFields = entity.getEntity().getQueryFields();
            List<QueryConditionEntity.EntityBean.QueryFieldsBean> temp = new ArrayList<QueryConditionEntity.EntityBean.QueryFieldsBean>();
            if (queryFields!=null && queryFields.size()>0){
                for (int i = 0; i < queryFields.size(); i++) {
                    // 移除 KHDM、KHLB、KHSX1 条件
                    QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = queryFields.get(i);
                    if (queryFieldsBean!=null&&"KHDM".equals(queryFieldsBean.getArguments())){
                        temp.add(queryFieldsBean);
                    }
                    if (queryFieldsBean!=null&&"KHLB".equals(queryFieldsBean.getArguments())){
                        temp.add(queryFieldsBean);
                    }
                    if (queryFieldsBean!=null&&"KHSX1".equals(queryFieldsBean.getArguments())){
                        temp.add(queryFieldsBean);
                    }
                }
                entity.getEntity().getQueryFields().removeAll(temp);
            }
        }
        // 增加商品图片的查询条件
        if (UserManager.getErpType() != 1){
            if ("MSA14".equals(queryType)){
                QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                List<VisitType> visitTypes = new ArrayList<VisitType>();
                visitTypes.add(new VisitType("全部", ""));
                visitTypes.add(new VisitType("未上图", "0"));
                visitTypes.add(new VisitType("已上图", "1"));
                for (VisitType item1 : visitTypes){
                    // Only the first matching option is selected; the default "" selects "全部".
                    if (item1.getValue().equals(photo)){
                        item1.setSelect(true);
                        break;
                    }
                }
                item.setVisitTypeList(visitTypes);
                item.setType(1);
                item.setId(105);
                item.setTitle("商品图片");
                if (entity.getEntity().getQueryFields()!=null){
                    entity.getEntity().getQueryFields().add(0, item);
                }
            }
        }
        if ("MSA210".equals(queryType)){
            //增加店员状态
            QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            List<VisitType> visitTypes = new ArrayList<VisitType>();
            visitTypes.add(new VisitType("全部", ""));
            visitTypes.add(new VisitType("已启用", "2"));
            visitTypes.add(new VisitType("已停用", "1"));
            LogUtils.i(dy_status+"  "+dymc+"  "+dydm+"  "+phone);
            for (VisitType item1 : visitTypes){
                // A null dy_status matches no option, so the status row starts with nothing
                // selected.
                if (item1.getValue().equals(dy_status)){
                    item1.setSelect(true);
                    break;
                }
            }
            item.setVisitTypeList(visitTypes);
            item.setType(1);
            item.setId(105);
            item.setTitle("店员状态");
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(0, item);
            }

            // The 店员代码, 店员名称 and 手机号 rows are appended at the end, after the server rows, and
            // prefilled from the saved values.
            QueryConditionEntity.EntityBean.QueryFieldsBean dyCode = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            dyCode.setId(1);
            dyCode.setTitle("店员代码");
            dyCode.setLabel(dydm);
            dyCode.setType(2);
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(dyCode);
            }

            QueryConditionEntity.EntityBean.QueryFieldsBean dyName = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            dyName.setId(2);
            dyName.setTitle("店员名称");
            dyName.setLabel(dymc);
            dyName.setType(2);
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(dyName);
            }

            // This local shadows the phone field, so the saved number has to be read as
            // this.phone.
            QueryConditionEntity.EntityBean.QueryFieldsBean phone = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            phone.setId(3);
            phone.setTitle("手机号");
            phone.setLabel(this.phone);
            phone.setType(2);
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(phone);
            }
        }
        if ("MSA12".equals(queryType) || "MSA37".equals(queryType)){
            //增加库存类型切换
            QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            List<VisitType> visitTypes = new ArrayList<VisitType>();
            visitTypes.add(new VisitType("在库库存", "1"));
            visitTypes.add(new VisitType("可用库存", "2"));
            if ("MSA37".equals(queryType)){
                visitTypes.add(new VisitType("在途库存", "3"));//只有 MSA37 才显示在途库存
            }
            //初始化选中状态
            LogUtils.i(stockType);
            // Every value in a comma-joined string is selected, with no break, so several options
            // can start checked.
            if (stockType.contains(",")){
                String[] split = stockType.split(",");
                for (VisitType item1 : visitTypes){
                    for (String s : split) {
                        if (item1.getValue().equals(s)){
                            item1.setSelect(true);
                        }
                    }
                }
            }else {
                for (VisitType item1 : visitTypes){
                    if (item1.getValue().equals(stockType)){
                        item1.setSelect(true);
                    }
                }
            }
            item.setVisitTypeList(visitTypes);
            item.setType(1);
            // The title "统计数量选择" is also the key that the MSA37 whitelist below uses to keep this
            // row. Renaming it would drop the row there.
            item.setId("MSA37".equals(queryType)?1057:105);
            item.setTitle("统计数量选择");
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(0, item);
            }
        }
        if ("MSA19".equals(queryType)
                ||"MSA20".equals(queryType)){
            //增加记账状态
            QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            List<VisitType> visitTypes = new ArrayList<VisitType>();
            visitTypes.add(new VisitType("全部", ""));
            visitTypes.add(new VisitType("已记账", "1"));
            visitTypes.add(new VisitType("未记账", "0"));
            for (VisitType item1 : visitTypes){
                if (item1.getValue().equals(JZ)){
                    item1.setSelect(true);
                    break;
                }
            }
            item.setVisitTypeList(visitTypes);
            item.setType(1);
            item.setId(105);
            item.setTitle("状态");
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(0, item);
            }
        }

        if ("MSA104".equals(queryType)||"MSA105".equals(queryType)){
            // The cashier row needs the cashier list to be loaded. The 日结 and 会员 rows below are
            // added even when it is null.
            if (sytList!=null){
                //增加收银台
                QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                List<VisitType> visitTypes = new ArrayList<VisitType>();
                visitTypes.add(new VisitType("全部", ""));
                for (SytListBean.DataBeanX.DataBean item1 : sytList){
                    visitTypes.add(new VisitType(item1.getSytmc(), item1.getSytdm()));
                }
                for (VisitType item1 : visitTypes){
                    if (item1.getValue().equals(sytdm)){
                        item1.setSelect(true);
                        break;
                    }
                }
                item.setVisitTypeList(visitTypes);
                item.setType(1);
                item.setId(106);
                item.setTitle("收银台");
                if (entity.getEntity().getQueryFields()!=null){
                    entity.getEntity().getQueryFields().add(0, item);
                }
            }

            // This is inserted at index 0 after the cashier row, so it sits above that row.
            QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            List<VisitType> visitTypes = new ArrayList<VisitType>();
            visitTypes.add(new VisitType("全部", ""));
            visitTypes.add(new VisitType("已日结", "1"));
            visitTypes.add(new VisitType("未日结", "0"));
            for (VisitType item1 : visitTypes){
                if (item1.getValue().equals(rj)){
                    item1.setSelect(true);
                    break;
                }
            }
            item.setVisitTypeList(visitTypes);
            item.setType(1);
            item.setId(105);
            item.setTitle("日结");
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(0, item);
            }

            // The member row is appended at the end and prefilled from vip.
            QueryConditionEntity.EntityBean.QueryFieldsBean f_vip = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            f_vip.setId(104);
            f_vip.setTitle("会员");
            f_vip.setLabel(vip);
            f_vip.setType(2);
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(f_vip);
            }
        }
        if ("MSA5101".equals(queryType)){
            if (entity!=null&&entity.getEntity()!=null){
                getDataModel(entity.getEntity().getQueryFields());
            }
        }
        if ("MSA132".equals(queryType)||"MSA133".equals(queryType)){
            //增加还款/提取状态
            QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            List<VisitType> visitTypes = new ArrayList<VisitType>();
            if ("MSA132".equals(queryType)){
                visitTypes.add(new VisitType("全部", ""));
                visitTypes.add(new VisitType("已还款", "1"));
                visitTypes.add(new VisitType("未还款", "0"));
            }else{
                visitTypes.add(new VisitType("全部", ""));
                visitTypes.add(new VisitType("未提取", "0"));
                visitTypes.add(new VisitType("部分提取", "1"));
                visitTypes.add(new VisitType("提取完毕", "2"));
                visitTypes.add(new VisitType("退货", "3"));
            }

            // MSA133 allows several extraction states, e.g. "0,1" checks 未提取 and 部分提取. MSA132
            // stops at the first match, so only one repayment state is checked.
            if ("MSA133".equals(queryType)){
                if (isRepay.contains(",")){
                    String[] strings = isRepay.split(",");
                    for (VisitType item1 : visitTypes){
                        for (String string : strings) {
                            if (item1.getValue().equals(string)){
                                item1.setSelect(true);
                            }
                        }
                    }
                }else{
                    for (VisitType item1 : visitTypes){
                        if (item1.getValue().equals(isRepay)){
                            item1.setSelect(true);
                        }
                    }
                }
            } else {
                for (VisitType item1 : visitTypes){
                    if (item1.getValue().equals(isRepay)){
                        item1.setSelect(true);
                        break;
                    }
                }
            }
            item.setVisitTypeList(visitTypes);
            item.setType(1);
            item.setId("MSA132".equals(queryType)?105:1056);
            item.setTitle("MSA132".equals(queryType)?"还款状态":"提取状态");
            if (entity.getEntity().getQueryFields()!=null){
                // When is_sy is 1, the status, card number, phone and name rows are left out; 单据编号
                // is always added.
                if(is_sy!=1)
                entity.getEntity().getQueryFields().add(0, item);
            }

            QueryConditionEntity.EntityBean.QueryFieldsBean item_djbh = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            item_djbh.setId(52);
            item_djbh.setTitle("单据编号");
            item_djbh.setLabel(djbh);
            item_djbh.setType(2);
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(item_djbh);
            }

            QueryConditionEntity.EntityBean.QueryFieldsBean vipNum = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            vipNum.setId(106);
            vipNum.setTitle("会员卡号");
            vipNum.setLabel(vip);
            vipNum.setType(2);
            if (entity.getEntity().getQueryFields()!=null){
                if(is_sy!=1)
                entity.getEntity().getQueryFields().add(vipNum);
            }

            // This local shadows the phone field; the saved number comes from this.phone.
            QueryConditionEntity.EntityBean.QueryFieldsBean phone = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            phone.setId(105);
            phone.setTitle("会员手机号");
            phone.setLabel(this.phone);
            phone.setType(2);
            if (entity.getEntity().getQueryFields()!=null){
                if(is_sy!=1)
                entity.getEntity().getQueryFields().add(phone);
            }

            // This local shadows the gkmc field; the saved name comes from this.gkmc.
            QueryConditionEntity.EntityBean.QueryFieldsBean gkmc = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            gkmc.setId(107);
            gkmc.setTitle("会员名称");
            gkmc.setLabel(this.gkmc);
            gkmc.setType(2);
            if (entity.getEntity().getQueryFields()!=null){
                if(is_sy!=1)
                entity.getEntity().getQueryFields().add(gkmc);
            }
        } else if (!"MSA1623".equals(queryType)
                && ("MSA4901".equals(queryType) || "MSA4902".equals(queryType) || "MSA4903".equals(queryType))){
            //增加回访类型
            QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            List<VisitType> visitTypes = new ArrayList<VisitType>();
            visitTypes.add(new VisitType("购物关怀", "SalesVisit"));
            visitTypes.add(new VisitType("生日问候", "BirthdayGreetings"));
            visitTypes.add(new VisitType("休眠激活", "DormancyAct"));
            visitTypes.add(new VisitType("节日关怀", "HolidayGreetings"));
            visitTypes.add(new VisitType("其他任务", "Other"));
            // The visit type row gets no id and no preselection, and it is appended after the
            // server rows.
            item.setVisitTypeList(visitTypes);
            item.setType(1);
            item.setTitle("回访类型");
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(item);
            }

            // 回填已选的门店和店员
            List<QueryConditionEntity.EntityBean.QueryFieldsBean> queryFields = entity.getEntity().getQueryFields();
            if (queryFields!=null && queryFields.size()>0){
                for (int i = 0; i < queryFields.size(); i++) {
                    QueryConditionEntity.EntityBean.QueryFieldsBean field = queryFields.get(i);
                    // A row counts as the store picker only if both its argument and its value
                    // match. The selection is rebuilt from storeInfoList each time, so an empty or
                    // null list clears it.
                    if (field!=null&&"KHDM".equals(field.getArguments())&&"KEHU.KHDM".equals(field.getValue())){
                        List<CommonFilterEntity.EntitiesDTO> selected = new ArrayList<>();
                        if (storeInfoList!=null&&storeInfoList.size()>0){
                            for (int j = 0; j < storeInfoList.size(); j++) {
                                CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                                dto.setName(storeInfoList.get(j).getName());
                                dto.setCode(storeInfoList.get(j).getCode());
                                selected.add(dto);
                            }
                        }
                        field.setSelectQueryCondition(selected);
                    }else if (field!=null&&"DYDM".equals(field.getArguments())&&"DIANYUAN.DYDM".equals(field.getValue())){
                        List<CommonFilterEntity.EntitiesDTO> selected = new ArrayList<>();
                        if (guidInfoList!=null&&guidInfoList.size()>0){
                            for (int j = 0; j < guidInfoList.size(); j++) {
                                CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                                dto.setName(guidInfoList.get(j).getName());
                                dto.setCode(guidInfoList.get(j).getCode());
                                selected.add(dto);
                            }
                        }
                        field.setSelectQueryCondition(selected);
                    }
                }
            }
        }
        // 增加库存查询类型单选
        if ("MSA1613".equals(queryType)
                || "MSA1619".equals(queryType)|| "MSA991".equals(queryType)|| "MSA37".equals(queryType)){
            List<VisitType> visitTypes = new ArrayList<VisitType>();
            // The available scopes come from button permissions passed in the KCCX_TYPE extra.
            // QX46 gives 本店 "1", QX47 gives 邻店 "2" and QX45 gives 总部 "3", in the order the
            // permissions arrive. Without the extra no scope row is added.
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> mKcCxType= (List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO>) getIntent().getSerializableExtra("KCCX_TYPE");
            if (mKcCxType!=null){
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : mKcCxType){
                    String buttonCode = buttonPermissionsDTO.getButtonCode();
                    if ("QX46".equals(buttonCode) && buttonPermissionsDTO.isHasPermission()) {
                        // 本店
                        visitTypes.add(new VisitType("本店", "1"));
                    } else if ("QX47".equals(buttonCode) && buttonPermissionsDTO.isHasPermission()) {
                        // 邻店
                        visitTypes.add(new VisitType("邻店", "2"));
                    } else if ("QX45".equals(buttonCode) && buttonPermissionsDTO.isHasPermission()) {
                        // 总部
                        visitTypes.add(new VisitType("总部", "3"));
                    }
                }
            }

            // The scope row exists only if at least one scope is permitted.
            if (visitTypes.size()>0){
                QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                // 初始化选中状态
                for (VisitType item1 : visitTypes){
                    // kccxType is set only when the preferred scope is permitted. Otherwise no
                    // option is selected and kccxType keeps its previous value.
                    if (item1.getValue().equals(kcReadType)){
                        kccxType = kcReadType;
                        item1.setSelect(true);
                        break;
                    }
                }
                item.setVisitTypeList(visitTypes);
                item.setType(1);
                item.setId(1055);
                item.setTitle("库存查询类型");
                if (entity.getEntity().getQueryFields()!=null){
                    entity.getEntity().getQueryFields().add(0, item);
                }
            }

            //集中排除仓库
            boolean kcType = false;
            // This scans the id 1055 row built above to see whether 邻店 or 总部 starts selected. If
            // no scope row was added, kcType stays false.
            List<QueryConditionEntity.EntityBean.QueryFieldsBean> queryFields = entity.getEntity().getQueryFields();
            for (QueryConditionEntity.EntityBean.QueryFieldsBean itemExclusion : queryFields){
                //取出库存查询类型自定义参数
                if (itemExclusion.getId() == 1055){
                    List<VisitType> visitTypeList = itemExclusion.getVisitTypeList();
                    if(visitTypeList != null && visitTypeList.size() > 0){
                        for(VisitType item : visitTypeList) {
                            String value = item.getValue();
                            if (item.isSelect()) {
                                if ("2".equals(value) || "3".equals(value)) {
                                    kcType = true;
                                }
                            }
                        }
                    }
                }
            }
            // Iterator.remove is used because removing inside a for-each loop over the list would
            // throw ConcurrentModificationException.
            if (!kcType){
                // 未选邻店或总部时移除 id 为 4 的条件
                Iterator<QueryConditionEntity.EntityBean.QueryFieldsBean> iterator = queryFields.iterator();
                while (iterator.hasNext()) {
                    QueryConditionEntity.EntityBean.QueryFieldsBean next = iterator.next();
                    if (next.getId() == 4) {
                        iterator.remove();
                    }
                }
            }
            boolean kc_isyx = getIntent().getBooleanExtra("KC_ISYX", false);
            // Rows are whitelisted by title. With KC_ISYX set, only 库存查询类型 and 仓库 remain; without
            // it, 仓库类别, 区域 and 统计数量选择 also stay.
            if ("MSA991".equals(queryType)||"MSA37".equals(queryType)){
                // 只保留下列条件，其余移除
                Iterator<QueryConditionEntity.EntityBean.QueryFieldsBean> iterator = queryFields.iterator();
                while (iterator.hasNext()){
                    QueryConditionEntity.EntityBean.QueryFieldsBean next = iterator.next();
                    // 未设置 KC_ISYX 时保留仓库类别、区域、统计数量选择
                    if (!kc_isyx){
                        if ("仓库类别".equals(next.getTitle())||"区域".equals(next.getTitle())||"统计数量选择".equals(next.getTitle())){
                            continue;
                        }
                    }
                    // 保留 库存查询类型
                    if ("库存查询类型".equals(next.getTitle())){
                        continue;
                    }
                    // 保留 仓库
                    if ("仓库".equals(next.getTitle())){
                        continue;
                    }
                    iterator.remove();
                }
            }
        }

        if(entity!=null&&entity.getEntity()!=null){
            // The adapter receives the rows only here, so any row added to the field list after
            // this line will not be shown.
            adapter.addData(entity.getEntity().getQueryFields());
        }
        echo(entity);
        initZeroType();
        adapter.setOnItemChildClickListener(this);
        initDocDjbh();
    }

}
