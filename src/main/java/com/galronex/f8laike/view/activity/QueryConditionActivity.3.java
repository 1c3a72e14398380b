package com.galronex.f8laike.view.activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.contract.IQueryConditionContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.VisitType;
import com.galronex.f8laike.entity.bean.InventoryLdckListBean;
import com.galronex.f8laike.entity.bean.InventoryZbckListBean;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionAdapter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class QueryConditionActivity extends XDBaseActivity<IQueryConditionContract.View,IQueryConditionContract.Presenter> implements IQueryConditionContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    private QueryConditionAdapter adapter;

    //  处理仓库条件联动
    private List<InventoryLdckListBean.DataBeanX.DataBean> ldckList;
    private List<InventoryZbckListBean.DataBeanX.DataBean> zbckList;

    private void checkKccxType() {

        //  当前数据
        List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = adapter.getData();

        //  标志
        boolean needKccx = false;
        for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : data) {
            if (bean.getId() == 1055) {
                List<VisitType> visitTypeList = bean.getVisitTypeList();
                if (visitTypeList != null && visitTypeList.size() > 0) {
                    for (VisitType visitType : visitTypeList) {
                        String value = visitType.getValue();
                        if (visitType.isSelect()) {
                            if ("2".equals(value) || "3".equals(value)) {
                                needKccx = true;
                            }
                        }
                    }
                }
            }
        }

        if (!needKccx) {
            Iterator<QueryConditionEntity.EntityBean.QueryFieldsBean> iterator = data.iterator();
            while (iterator.hasNext()) {
                QueryConditionEntity.EntityBean.QueryFieldsBean next = iterator.next();
                if(next.getId() == 4){
                    iterator.remove();
                }
            }
        } else {

            //  查找当前的仓库条件
            boolean dataContainsCKDM = false;
            for (QueryConditionEntity.EntityBean.QueryFieldsBean datum : data) {
                if (datum.getId() == 4) {
                    datum.setSelectQueryCondition(new ArrayList<>());
                    dataContainsCKDM = true;
                }
            }
            if(!dataContainsCKDM){
                QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                bean.setType(0);
                bean.setId(4);
                bean.setTitle("仓库");
                bean.setArguments("CKDM");
                bean.setLabel("请输入仓库代码/名称");
                bean.setValue("CANGKU.CKDM");
                bean.setSelectQueryCondition(new ArrayList<>());
                if(data.size() > 2){
                    data.add(2,bean);
                }else if(data.size() == 1){
                    data.add(1,bean);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    List<QueryConditionEntity.EntityBean.QueryFieldsBean> list = new ArrayList<>();
    HashMap<String, List<CommonFilterEntity.EntitiesDTO>> showMap = new HashMap<>();

    public void getMemberQueryconditions() {
        Intent intent = new Intent();
        for (int i = 0; i < list.size(); i++) {

            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = list.get(i);
            if (queryFieldsBean.getSelectQueryCondition() != null && queryFieldsBean.getSelectQueryCondition().size() > 0) {           //  多选筛选条件
                String argument = queryFieldsBean.getArguments();
                String value = queryFieldsBean.getValue();
                String result = "";

                for (int j = 0; j < queryFieldsBean.getSelectQueryCondition().size(); j++) {
                    String code = queryFieldsBean.getSelectQueryCondition().get(j).getCode();
                    if (j == queryFieldsBean.getSelectQueryCondition().size() - 1) {
                        result += code;
                    } else {
                        result += code + ",";
                    }
                }
                intent.putExtra(argument, result);

            }
            if(queryFieldsBean.getType() == 5){
                String bir1 = queryFieldsBean.getLabel();
                String bir2 = queryFieldsBean.getLabel2();
                if(!TextUtils.isEmpty(bir1)){
                    intent.putExtra("birthdayStart", bir1);
                }
                if(!TextUtils.isEmpty(bir2)){
                    intent.putExtra("birthdayEnd", bir2);
                }
            }
        }
        save();
        intent.putExtra("showList",showMap);
        if(edtTextVip != null){
            intent.putExtra("keyword",edtTextVip.getText().toString());
        }
        setResult(200, intent);
        finish();

    }


    String queryType;

    private String startTime;
    private String endTime;

    private EditText edtTextVip;

    public JSONObject getqueryconditions(Intent intent) {
        JSONObject conditions = new JSONObject();
        JSONArray jsonArrayKH = new JSONArray();
        JSONArray jsonArrayDY = new JSONArray();
        //  MSA133 选中值，跨条件累加
        String typeStr = "";

        for (int i = 0; i < list.size(); i++) {

            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = list.get(i);
            int type = queryFieldsBean.getType();

            //  多选筛选条件
            if (type == 0) {
                if (queryFieldsBean.getSelectQueryCondition() != null && queryFieldsBean.getSelectQueryCondition().size() > 0) {
                    String argument = queryFieldsBean.getArguments();
                    String value = queryFieldsBean.getValue();
                    String result = "";

                    value += " IN (";

                    if ("MSA104".equals(queryType) || "MSA105".equals(queryType)) {
                        if (argument.equals("SPDM")) {

                            for (int j = 0; j < queryFieldsBean.getSelectQueryCondition().size(); j++) {
                                String code = queryFieldsBean.getSelectQueryCondition().get(j).getCode();
                                if (j == queryFieldsBean.getSelectQueryCondition().size() - 1) {
                                    result = result + "'" + code + "'";
                                } else {
                                    result = result + "'" + code + "',";
                                }
                            }

                            conditions.put(argument, value + result + " )");
                            continue;
                        } else if (argument.equals("DYDM")) {

                            for (int j = 0; j < queryFieldsBean.getSelectQueryCondition().size(); j++) {
                                String code = queryFieldsBean.getSelectQueryCondition().get(j).getCode();

                                if (j == queryFieldsBean.getSelectQueryCondition().size() - 1) {
                                    result = result + code;
                                } else {
                                    result = result + code + ",";
                                }
                            }
                            conditions.put(argument, result);
                            continue;
                        }
                    }
                    for (int j = 0; j < queryFieldsBean.getSelectQueryCondition().size(); j++) {
                        String code = queryFieldsBean.getSelectQueryCondition().get(j).getCode();
                        if (j == queryFieldsBean.getSelectQueryCondition().size() - 1) {
                            result = result + "''" + code + "''";
                        } else {
                            result = result + "''" + code + "'',";
                        }
                        if("MSA4902".equals(queryType) || "MSA4903".equals(queryType) || "MSA4901".equals(queryType)){
                            if("KHDM".equals(argument)){
                                jsonArrayKH.add(code);
                            }else if("DYDM".equals(argument)){
                                jsonArrayDY.add(code);
                            }
                        }
                    }
                    String msa4901Single = value + result + " )";
                    if(!"MSA4901".equals(queryType) && !"MSA4902".equals(queryType) && !"MSA4903".equals(queryType)){
                        conditions.put(argument, msa4901Single);
                    }
                }
            } else if (type == 1) {
                if (queryFieldsBean.getVisitTypeList() != null && queryFieldsBean.getVisitTypeList().size() > 0) {
                    if ("MSA104".equals(queryType) || "MSA105".equals(queryType)) {

                        if (queryFieldsBean.getId() == 105) {
                            for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                                if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                    conditions.put("rj", queryFieldsBean.getVisitTypeList().get(j).getValue());
                                    break;
                                }
                            }
                        } else if (queryFieldsBean.getId() == 106) {
                            for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                                if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                    conditions.put("SYT_DM", queryFieldsBean.getVisitTypeList().get(j).getValue());
                                    break;
                                }
                            }
                        }
                    } else if ("挂单".equals(queryType) || "经营".equals(queryType)) {
                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                conditions.put("SYT_DM", queryFieldsBean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    } else if("MSA210".equals(queryType)){
                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                intent.putExtra("dy_status", queryFieldsBean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    }else if("MSA132".equals(queryType)){
                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                conditions.put("isRepay", queryFieldsBean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    } else if("MSA133".equals(queryType)){
                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {

                                if(TextUtils.isEmpty(typeStr)){
                                    typeStr = queryFieldsBean.getVisitTypeList().get(j).getValue();
                                }else{
                                    typeStr += "," + queryFieldsBean.getVisitTypeList().get(j).getValue();
                                }
                            }
                            LogUtils.i("MSA133===" + typeStr);
                            conditions.put("isRepay", typeStr);
                        }
                    }else if("MSA12".equals(queryType)){
                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                conditions.put("stock_type", queryFieldsBean.getVisitTypeList().get(j).getValue());
                                SPUtils.getInstance().put("stock_type",queryFieldsBean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    } else if("MSA19".equals(queryType) || "MSA20".equals(queryType)){
                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                conditions.put("JZSTATUS", queryFieldsBean.getVisitTypeList().get(j).getValue());
                                SPUtils.getInstance().put(queryType.equals("MSA19") ? "YSHZ_JZ" : "YFHZ_JZ" , queryFieldsBean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    }else if("MSA92".equals(queryType) || "MSA912".equals(queryType)){
                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                intent.putExtra("ffxz", queryFieldsBean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    }else if("MSA14".equals(queryType)){
                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                intent.putExtra("photo", queryFieldsBean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    }else if("MSA1613".equals(queryType) || "MSA1619".equals(queryType) || "MSA991".equals(queryType) || "MSA37".equals(queryType)){

                        if("MSA37".equals(queryType)){
                            StringBuilder strSB = new StringBuilder();
                            for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                                VisitType visitType = queryFieldsBean.getVisitTypeList().get(j);
                                if (visitType.isSelect()) {
                                    if(strSB.length() > 0){
                                        strSB.append(",");
                                        strSB.append(visitType.getValue());
                                    }else{
                                        strSB.append(visitType.getValue());
                                    }
                                }
                            }
                            conditions.put("stock_type", strSB.toString());
                            intent.putExtra("stock_type2",strSB.toString());
                        }

                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                String value = queryFieldsBean.getVisitTypeList().get(j).getValue();
                                LogUtils.i("=======" + value);
                                if("2".equals(value)){

                                    for(QueryConditionEntity.EntityBean.QueryFieldsBean bean : adapter.getData()){
                                        if(bean.getTitle().equals("仓库")){
                                            List<CommonFilterEntity.EntitiesDTO> selectQueryCondition = bean.getSelectQueryCondition();
                                            if(selectQueryCondition != null && selectQueryCondition.size() == 0){
                                                if(ldckList != null && ldckList.size() > 0){

                                                    StringBuilder builder = new StringBuilder("CANGKU.CKDM IN (");
                                                    for (int i1 = 0; i1 < ldckList.size(); i1++) {
                                                        if(i1 > 0){
                                                            builder.append(",");
                                                        }
                                                        builder.append("''");
                                                        builder.append(ldckList.get(i1).getFriend_shop_code());
                                                        builder.append("''");
                                                    }
                                                    builder.append(")" );

                                                    String str = builder.toString();
                                                    LogUtils.i(str);

                                                    conditions.put("CKDM",str);
                                                }
                                            }
                                        }
                                    }
                                    //  在 Map 中去掉客户条件 而使用仓库条件
                                    conditions.remove("KHDM");
                                } else if("3".equals(value)){

                                    for(QueryConditionEntity.EntityBean.QueryFieldsBean bean : adapter.getData()){
                                        if(bean.getTitle().equals("仓库")){
                                            List<CommonFilterEntity.EntitiesDTO> selectQueryCondition = bean.getSelectQueryCondition();
                                            if(selectQueryCondition != null && selectQueryCondition.size() == 0){
                                                if(zbckList != null && zbckList.size() > 0){

                                                    StringBuilder builder = new StringBuilder("CANGKU.CKDM IN (");
                                                    for (int i1 = 0; i1 < zbckList.size(); i1++) {
                                                        if(i1 > 0){
                                                            builder.append(",");
                                                        }
                                                        builder.append("''");
                                                        builder.append(zbckList.get(i1).getCkdm());
                                                        builder.append("''");
                                                    }
                                                    builder.append(")" );

                                                    String str = builder.toString();
                                                    LogUtils.i(str);

                                                    conditions.put("CKDM",str);
                                                }
                                            }
                                        }
                                    }
                                    //  在 Map 中去掉客户条件 而使用仓库条件
                                    conditions.remove("KHDM");

                                }else if("1".equals(value)){

                                    if(!TextUtils.isEmpty(UserManager.getSYUserShopCode())){
                                        conditions.put("KHDM", "(KEHU.KHDM =''" + UserManager.getSYUserShopCode() + "'')");
                                    }
                                }
                                intent.putExtra("kcReadType", value);
                                break;
                            }
                        }
                    }else {
                        JSONArray array = new JSONArray();

                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                array.add(queryFieldsBean.getVisitTypeList().get(j).getValue());
                            }
                        }
                        if(array.size() > 0){
                            conditions.put("TaskTypes",array);
                        }
                    }
                }
            } else if (type == 2) {
                if ("MSA104".equals(queryType) || "MSA105".equals(queryType)) {

                    String input1 = "";
                    if (queryFieldsBean.getLabel() != null && queryFieldsBean.getLabel().length() > 0) {
                        input1 = queryFieldsBean.getLabel();
                        conditions.put("vip", input1);
                    } else {
                        conditions.put("vip", "");
                    }

                } else if ("MSA132".equals(queryType) || "MSA133".equals(queryType)) {
                    String input1 = "";
                    if (queryFieldsBean.getLabel() != null && queryFieldsBean.getLabel().length() > 0) {
                        input1 = queryFieldsBean.getLabel();
                    }
                    if (queryFieldsBean.getId() == 52) {             //  单号
                        conditions.put("djbh", input1);


                    } else if (queryFieldsBean.getId() == 106) {             //  卡号
                        conditions.put("vip", input1);

                    } else if (queryFieldsBean.getId() == 105) {        //  手机号
                        conditions.put("phone", input1);

                    } else if (queryFieldsBean.getId() == 107) {        //  顾客名称
                        conditions.put("gkmc", input1);
                    }
                }else if("MSA210".equals(queryType)){
                    String input1 = "";
                    if (queryFieldsBean.getLabel() != null && queryFieldsBean.getLabel().length() > 0) {
                        input1 = queryFieldsBean.getLabel();
                    }
                    if (queryFieldsBean.getId() == 1) {
                        intent.putExtra("dydm", input1);
                    } else if (queryFieldsBean.getId() == 2) {
                        intent.putExtra("dymc", input1);

                    } else if (queryFieldsBean.getId() == 3) {        //  手机号
                        intent.putExtra("phone", input1);
                    }
                }else if("MSA021".equals(queryType)){
                    if (queryFieldsBean.getLabel() != null && queryFieldsBean.getLabel().length() > 0) {
                        conditions.put("DJBH",queryFieldsBean.getLabel());
                    }
                }
            } else if (type == 3) {
                if ("MSA51".equals(queryType) || "MSA031".equals(queryType)) {
                    String input1 = queryFieldsBean.getLabel();
                    String input2 = queryFieldsBean.getLabel2();
                    if (!TextUtils.isEmpty(input1) && !TextUtils.isEmpty(input2)) {
                        if (queryFieldsBean.getId() == 52) {
                            conditions.put("JDRQ_S", input1);
                            conditions.put("JDRQ_E", input2);
                        } else if (queryFieldsBean.getId() == 51) {
                            startTime = input1;
                            endTime = input2;
                        }
                    }
                }
            }
        }
        if ("MSA4901".equals(queryType) || "MSA4902".equals(queryType) || "MSA4903".equals(queryType)) {
            if (jsonArrayKH.size() > 0) {
                conditions.put("StoreCodes", jsonArrayKH);
            }
            if (jsonArrayDY.size() > 0) {
                conditions.put("GuiderCodes", jsonArrayDY);
            }
        }
        return conditions;
    }


}
