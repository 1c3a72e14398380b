package com.galronex.f8laike.view.activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IQueryConditionContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionAdapter;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;

public class QueryConditionActivity extends XDBaseActivity<IQueryConditionContract.View, IQueryConditionContract.Presenter> implements IQueryConditionContract.View , OnItemChildClickListener, RadioGroup.OnCheckedChangeListener , OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

  private QueryConditionAdapter adapter;

  TextView tvtoday,tvLastDay,tvWeek,tvMonth,tvNeayWeek,tvNeayMonth,tvNeayThreeMonth,tvYear;
  TextView startDate,endDate;

  private int read_day;

    private QueryConditionFilterAdapter resultAdapter;

  @BindView(R.id.cb_all_select)
  CheckBox cbAll;

  @BindView(R.id.drawer_layout)
  DrawerLayout drawerLayout;

  @BindView(R.id.refreshLayout)
  RefreshLayout refreshLayout;

  @BindView(R.id.tv_title)
  TextView tvTitle;

   String queryType;

   private int isForm =0;
  String dateType = "CUSTOM";

  int index = 1;
  List<CommonFilterEntity.EntitiesDTO> currentSelectList;
  int currentClickPosition = -1;
  List<TextView> tvList = new ArrayList<>();

  private int typeId;
  String currentTitle = "";
  String currentConditions = "{}";

  /**
   * 初始化头部日期
   * @param headerView
   */
  private void initHeaderDate(View headerView){

    startDate = headerView.findViewById(R.id.tv_start_date);
    startDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //起始时间
        setDate(startDate,true, read_day);
      }
    });
    endDate = headerView.findViewById(R.id.tv_end_date);
    //结束时间
    endDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setDate(endDate,true, read_day);
      }
    });
    tvtoday = headerView.findViewById(R.id.tv_today);
    tvList.add(tvtoday);
    //今天
    tvtoday.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        changeBgColor(0);
        String today = DateUtils.getTodayDate();
        showDate(today);
        dateType = "TODAY";
      }
    });
    //昨天
    tvLastDay = headerView.findViewById(R.id.tv_last_day);
    tvList.add(tvLastDay);
    tvLastDay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        changeBgColor(1);
        String lastDayDate = DateUtils.getLastDayDate();
        showDate(lastDayDate);
        dateType = "YESTERDAY";
      }
    });

    //本周
    tvWeek = headerView.findViewById(R.id.tv_week);
    tvList.add(tvWeek);
    tvWeek.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        changeBgColor(2);
        String weekDate = DateUtils.getWeekDate();
        showDate(weekDate);
        dateType = "WEEK";
      }
    });

    //本月
    tvMonth = headerView.findViewById(R.id.tv_month);
    tvList.add(tvMonth);
    tvMonth.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        changeBgColor(3);
        String monthDate = DateUtils.getMonthDate();
        showDate(monthDate);
        dateType = "MONTH";
      }
    });

    //上一周
    tvNeayWeek = headerView.findViewById(R.id.tv_near_week);
    tvList.add(tvNeayWeek);
    tvNeayWeek.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        changeBgColor(4);
        String lastWeekDate = DateUtils.getLastWeekDate();
        LogUtils.i("====== 上一周: "+lastWeekDate);
        showDate(lastWeekDate);
        dateType = "CUSTOM";
      }
    });
    //上月
    tvNeayMonth = headerView.findViewById(R.id.tv_near_month);
    tvList.add(tvNeayMonth);
    tvNeayMonth.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        changeBgColor(5);
        String lastMonthDate = DateUtils.getLastMonthDate();
        LogUtils.i("====== 上一月: "+lastMonthDate);
        showDate(lastMonthDate);
        dateType = "CUSTOM";
      }
    });

    //近三月
    tvNeayThreeMonth = headerView.findViewById(R.id.tv_near_three_month);
    tvList.add(tvNeayThreeMonth);
    tvNeayThreeMonth.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        changeBgColor(6);
        String lastMonthDate =  DateUtils.getlastMonthDate(-3);
        showDate(lastMonthDate);
        dateType = "CUSTOM";
      }
    });

    //近一年
    tvYear = headerView.findViewById(R.id.tv_year);
    tvList.add(tvYear);
    tvYear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        changeBgColor(7);
        String lastMonthDate =   DateUtils.getlastMonthDate(-12);
        showDate(lastMonthDate);
        dateType = "CUSTOM";
      }
    });

    setQueryDate();
    /**
     * 根据可查询天数 隐藏超出范围的快捷日期
     */
    if(read_day <90 && read_day >=30){
      tvYear.setVisibility(View.INVISIBLE);
      tvNeayThreeMonth.setVisibility(View.INVISIBLE);
      tvNeayMonth.setVisibility(View.INVISIBLE);
      tvNeayMonth.setEnabled(false);
      tvYear.setEnabled(false);
      tvNeayThreeMonth.setEnabled(false);
    }else if(read_day <360 && read_day >90){
      tvYear.setVisibility(View.INVISIBLE);
      tvYear.setEnabled(false);
    }
  }

  /**
   * 切换 背景颜色
   * @param position
   */
  public void changeBgColor(int position){
    LogUtils.i(tvList.size()+"=====changeBgColor===="+position);
    for (int i =0;i<tvList.size();i++){
      tvList.get(i).setBackgroundResource(R.drawable.shape_date_unselect);
      tvList.get(i).setTextColor(getResources().getColor(R.color.text_color_2E3656));
    }
    if(position >= 0 && tvList.size() > position){
      tvList.get(position).setBackgroundResource(R.drawable.shape_date_select);
      tvList.get(position).setTextColor(getResources().getColor(R.color.text_color_3F87FF));
    }
  }

  @Override
  public void getCommonFilterSuccess(CommonFilterEntity entity) {

    tvTitle.setText(currentTitle);

    if(index == 1){
      drawerLayout.openDrawer(GravityCompat.END);
    }

    if(entity != null && index <=entity.getPageCount()){
      index++;

      List<CommonFilterEntity.EntitiesDTO> entities = entity.getEntities();
      if(currentSelectList != null && currentSelectList.size()>0){
        /**
         * 判断勾选
         */
        for(int i=0;i<entities.size();i++){
          String code = entities.get(i).getCode();
          for(int j=0;j<currentSelectList.size();j++){
            if(code.equals(currentSelectList.get(j).getCode())){
              entities.get(i).setCheck(true);
            }
          }
        }
      }

      resultAdapter.addData(entities);
      if(entities.size() > 0 && !"MSA5101".equals(queryType)){
        cbAll.setVisibility(View.VISIBLE);
      }
    }else{
      if(index == 1){
        showErrorType(1001);
      }else{
        // 请求成功 没有更多数据
        refreshDataNo();
      }
    }
  }

  /**
   * 获取点击的
   * @param adapter
   * @param view
   * @param position
   */

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    if(view.getId() == R.id.tv_hint){

      LogUtils.i("判断查询条件");
      JSONObject yhyhUserQueryModel = new JSONObject();

      if("MSA4902".equals(queryType) || "MSA4903".equals(queryType) || "MSA4901".equals(queryType)){

        Intent intent = new Intent();

        JSONObject queryConditions = getqueryconditions(intent);
        JSONArray storeCodes = queryConditions.getJSONArray("StoreCodes");

        if(storeCodes != null && storeCodes.size() > 0){

          yhyhUserQueryModel = new JSONObject();

          String khdms = "";
          for (int i=0;i<storeCodes.size();i++){

            String khdm = storeCodes.getString(i);

            if(i == storeCodes.size()-1){
              khdms += "''"+khdm+"''";
            }else{
              khdms += "''"+khdm+"'',";
            }
          }
          yhyhUserQueryModel.put("KHDM","KEHU.KHDM IN ("+khdms+" )");
        }
      }

      /**
       * 获取当前请求 条件内容
       *
       */
      String arguments = this.adapter.getData().get(position).getArguments();
      currentSelectList = this.adapter.getData().get(position).getSelectQueryCondition();
      if("MSA32".equals(queryType) || "MSA66".equals(queryType) || "MSA27".equals(queryType) || "MSA24".equals(queryType) || "MSA210".equals(queryType) ||"指定导购".equals(queryType)){
        if("KHDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "SD");
        }

      }else if("MSA17".equals(queryType) || "MSA513".equals(queryType) || "MSA021".equals(queryType)){
        if("KHDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "DL");
        }

      }else if("MSA16".equals(queryType)){

        if("KHDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "SD");
        }
        if("CKDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "ZB");
        }

      }else if("MSA61".equals(queryType) || "MSA67".equals(queryType) || "MSA68".equals(queryType)
       || "MSA127".equals(queryType) || "MSA69".equals(queryType)
      ){

        for (int i=0;i<this.adapter.getData().size();i++){
          QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = (QueryConditionEntity.EntityBean.QueryFieldsBean) this.adapter.getData().get(i);
          String fieldArguments = queryFieldsBean.getArguments();
          if("QDDM".equals(fieldArguments)){
            List<CommonFilterEntity.EntitiesDTO> qddmlist = queryFieldsBean.getSelectQueryCondition();
            if(qddmlist != null && qddmlist.size() > 0){
              for(int j=0;j<qddmlist.size();j++){
                CommonFilterEntity.EntitiesDTO entitiesDTO = qddmlist.get(j);
                yhyhUserQueryModel.put("QDDM", entitiesDTO.getCode());
              }
            }
          }
        }
        if("KHDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "DL");
        }
        if("CKDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "ZB");
        }

      }else if("MSA71".equals(queryType) || "MSA72".equals(queryType)){

        for (int i=0;i<this.adapter.getData().size();i++){
          QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = (QueryConditionEntity.EntityBean.QueryFieldsBean) this.adapter.getData().get(i);
          String fieldArguments = queryFieldsBean.getArguments();
          if("QDDM".equals(fieldArguments)){
            List<CommonFilterEntity.EntitiesDTO> qddmlist = queryFieldsBean.getSelectQueryCondition();
            if(qddmlist != null && qddmlist.size() > 0){
              for(int j=0;j<qddmlist.size();j++){
                CommonFilterEntity.EntitiesDTO entitiesDTO = qddmlist.get(j);
                yhyhUserQueryModel.put("QDDM", entitiesDTO.getCode());
              }
            }
          }
        }

        if("CKDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "QDCK");
        }


      }else if("MSA122".equals(queryType) || "MSA128".equals(queryType)
      || "MSA123".equals(queryType) || "MSA73".equals(queryType)
      || "MSA125".equals(queryType)|| "MSA126".equals(queryType)){

        for (int i=0;i<this.adapter.getData().size();i++){
          QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = (QueryConditionEntity.EntityBean.QueryFieldsBean) this.adapter.getData().get(i);
          String fieldArguments = queryFieldsBean.getArguments();
          if("QDDM".equals(fieldArguments)){
            List<CommonFilterEntity.EntitiesDTO> qddmlist = queryFieldsBean.getSelectQueryCondition();
            if(qddmlist != null && qddmlist.size() > 0){
              for(int j=0;j<qddmlist.size();j++){
                CommonFilterEntity.EntitiesDTO entitiesDTO = qddmlist.get(j);
                yhyhUserQueryModel.put("QDDM", entitiesDTO.getCode());
              }
            }
          }
        }

        if("KHDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "SD");
        }
        if("CKDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "ZB");
        }

      }else if("MSA911".equals(queryType)){

        if("KHDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "LS");
        }

      }else if( "MSA142".equals(queryType)){

      }else if("MSA26".equals(queryType)  || "MSA101".equals(queryType) || "MSA23".equals(queryType)
     ){
        if("KHDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "SD");
        }

        if("DYDM".equals(arguments)){
          yhyhUserQueryModel.put("linkfilters", "KHDM");
        }

        List<QueryConditionEntity.EntityBean.QueryFieldsBean> adapterData = this.adapter.getData();


        if(adapterData!= null){
          for (int i=0;i<adapterData.size();i++) {
              QueryConditionEntity.EntityBean.QueryFieldsBean fieldsBean = adapterData.get(i);
            String arguments1 = fieldsBean.getArguments();
            if ("KHDM".equals(arguments1)) {
              List<CommonFilterEntity.EntitiesDTO> currentSelect = fieldsBean.getSelectQueryCondition();

                if(currentSelect != null && currentSelect.size() >0) {
                  String khdms = "";
                  for (int j = 0; j < currentSelect.size(); j++) {
                    String code = currentSelect.get(j).getCode();
                    if (j == currentSelect.size() - 1) {
                      khdms += "''" + code + "''";
                    } else {
                      khdms += "''" + code + "'',";
                    }
                  }
                  yhyhUserQueryModel.put("KHDM", "KEHU.KHDM IN (" + khdms + " )");
                }
              break;

            }
          }
        }

      }else if("MSA97".equals(queryType)){

        if("CKDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "QDCK");
        }


      }else if("MSA54".equals(queryType) || "MSA55".equals(queryType)
      || "MSA5005".equals(queryType)|| "MSA5008".equals(queryType)
      || "MSA5009".equals(queryType)|| "MSA5001".equals(queryType)
      || "MSA5002".equals(queryType)){

        String userId = UserManager.getSYUserShopCode();
        yhyhUserQueryModel.put("KHDM",userId);
        yhyhUserQueryModel.put("type", "thck");
      }else if("MSA56".equals(queryType)
      || "MSA57".equals(queryType)
      || "MSA5003".equals(queryType)){

        String userId = UserManager.getSYUserShopCode();
        yhyhUserQueryModel.put("KHDM",userId);

      }else if("MSA141".equals(queryType)){

        List<QueryConditionEntity.EntityBean.QueryFieldsBean> adapterData = this.adapter.getData();

        if(adapterData.size() >0){

          for(QueryConditionEntity.EntityBean.QueryFieldsBean item : adapterData){

            String fieldArguments = item.getArguments();

            if("QDDM".equals(fieldArguments)){

              List<CommonFilterEntity.EntitiesDTO> qddm_list = item.getSelectQueryCondition();

              if(qddm_list!= null && qddm_list.size() > 0){

                for (CommonFilterEntity.EntitiesDTO entitiesDTO : qddm_list){

                  yhyhUserQueryModel.put("QDDM", entitiesDTO.getCode());

                }
              }
            }
          }
        }

      }else if("MSA1001".equals(queryType)){
        yhyhUserQueryModel.put("TZSY", "1");
      }

      if(isForm  == 1){
        yhyhUserQueryModel.put("KHDM", "KEHU.KHDM = ''"+UserManager.getSYUserShopCode()+"''"); //匹配查询店面
      }

      currentClickPosition = position;
      currentTitle = this.adapter.getData().get(currentClickPosition).getTitle();
      typeId = this.adapter.getData().get(currentClickPosition).getId();
      LogUtils.e("条件筛选 查询type "+typeId+"  onItemChildClick: " +yhyhUserQueryModel.toJSONString());
      currentConditions = yhyhUserQueryModel.toJSONString();

      onRefresh(refreshLayout);
    }

  }

  @Override
  public void showTags(MemberTagListBean bean) {
    adapter.setTagList(bean);
  }
}
