package com.galronex.f8laike.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IHomeOneContract;
import com.galronex.f8laike.customview.CircleProgressBar;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.NoticeInfoBean;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SYHomeEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.MobileStoreBean;
import com.galronex.f8laike.entity.bean.TimeRuleBean;
import com.galronex.f8laike.entity.form.FormPriceEntity;
import com.galronex.f8laike.entity.home.HomeInfoBean;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.sy.SYNomalEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.entity.sy.SyTodoEntity;
import com.galronex.f8laike.presenter.HomeOnePresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.InventoryQueryActivity;
import com.galronex.f8laike.view.activity.SYDaySettleAccountActivity;
import com.galronex.f8laike.view.activity.SYSalesListActivity;
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;
import com.galronex.f8laike.view.adapter.POSHomeAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as the View side of IHomeOneContract; initPresenter supplies the presenter, which the
 * rest of the class reaches through mPresenter.
 */
public class HomeOneFragment extends XDBaseFragment<IHomeOneContract.View, HomeOnePresenter> implements IHomeOneContract.View{
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Task rows shown below the header; the adapter holds this same list instance, so it is
     * cleared and refilled in place and never reassigned.
     */
    List<SyTodoEntity.Agency> list = new ArrayList<>();
    POSHomeAdapter adapter;
    @BindView(R.id.rcv_menu)
    RecyclerView rcvMenu;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_shop)
    TextView tvShop;

    TextView tvShmb;
    TextView tvYye;//营业额
    TextView tvNewVip;
    TextView tvVipConsumer;//会员消费
    CircleProgressBar progressBar;
    SyTodoEntity bean;
    TextView tvCz;//充值金额
    TextView tvKdj;//客单价
    TextView tvLdl;//连带率
    TextView tvHyzb;//会员占比
    private SyPendingOrderDateEntity pendingOrder;
    /**
     * Menu permission entries taken from the arguments; when it is empty, hasPermission is false
     * for every code and the sale entry stays hidden.
     */
    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = new ArrayList();
    List<String> childrenKey = new ArrayList<>();
    @Override
    public HomeOnePresenter initPresenter() {
        return new HomeOnePresenter();
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_one;
    }

    @Override
    public void initViewsAndEvents() {
        // The fragment needs an arguments Bundle, as newInstance provides, because getArguments()
        // is dereferenced here without a check.
        Serializable children = getArguments().getSerializable("children");
        if(children!=null){
            this.children = (List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO>)children;
        }
        // Clearing first keeps a repeated init from duplicating the eight rows.
        list.clear();
        initListData();
        initRecyclerView();
    }

    @Override
    public void loadData() {
    }

    private void initListData() {
        list.add(createAgency("phrkd", "配货入库", R.mipmap.ic_distribution_and_warehousing));
        list.add(createAgency("ph_thtzd", "配货通知", R.mipmap.ic_return_notice));
        list.add(createAgency("thckd", "退货出库", R.mipmap.ic_return_and_outbound));
        list.add(createAgency("hdrkd", "移仓入库", R.mipmap.ic_warehouse_transfer_and_warehousing));
        list.add(createAgency("hdckd", "移仓出库", R.mipmap.ic_warehouse_transfer_and_outbound));
        list.add(createAgency("yctzd", "移仓通知", R.mipmap.ic_warehouse_transfer_notice));
        list.add(createAgency("pdrwd", "盘点任务", R.mipmap.ic_inventory_task_sheet));
        list.add(createAgency("wrjxp", "未日结小票", R.mipmap.ic_daily_settlement));
    }

    private SyTodoEntity.Agency createAgency(String key,String name,Integer ic){
        SyTodoEntity.Agency agency = new SyTodoEntity.Agency();
        agency.setKey(key);
        agency.setName(name);
        agency.setMipmap(ic);
        JSONObject obj =  getAgency(key);
        if(obj!=null){
            agency.setCnt(obj.getString("cnt"));
            agency.setSl(obj.getString("sl"));
        }else{
            agency.setCnt("0");
            agency.setSl("0");
        }
        return agency;
    }
    private JSONObject getAgency(String key){
        if(bean==null|| bean.getData()==null)
            return null;
        String json="";
        try {
            // Serializes the data with Gson and reparses it with fastjson so entries can be
            // fetched by key name, so the data object's property names must match the row keys.
            json = new Gson().toJson(bean.getData());
        }catch (Exception e){
            e.printStackTrace();
        }
        return JSONObject.parseObject(json).getJSONObject(key);
    }
    /**
     * Linear search where the first entry with a matching menuCode decides; an unknown code yields
     * false.
     */
    private boolean hasPermission(String menuCode){

        for(int i=0;i<children.size();i++){
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO oneChild = children.get(i);
            boolean hasPermission = oneChild.isHasPermission();

            if(menuCode.equals(oneChild.getMenuCode())){
                return hasPermission;
            }
        }
        return false;
    }
    /**
     * Returns null when no entry has this code, as getPermissions below does too.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> getButtonPermissions(String menuCode){
        for(int i=0;i<children.size();i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO oneChild = children.get(i);
            if (menuCode.equals(oneChild.getMenuCode())) {
                return oneChild.getButtonPermissions();
            }
        }
        return null;
    }
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO getPermissions(String menuCode){
        for(int i=0;i<children.size();i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO oneChild = children.get(i);
            if (menuCode.equals(oneChild.getMenuCode())) {
                return oneChild;
            }
        }
        return null;
    }
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcvMenu.setLayoutManager(layoutManager);
        // Hands the shared list to the adapter, so later refills only need notifyDataSetChanged.
        adapter = new POSHomeAdapter(list);
        rcvMenu.setAdapter(adapter);

        // Header metric views are looked up here rather than bound, so they stay null until this
        // method has run, and showSyHome depends on that.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.header_home_one,null);
        tvShmb = headView.findViewById(R.id.tv_shmb);
        tvYye = headView.findViewById(R.id.tv_yye);
        tvNewVip = headView.findViewById(R.id.tv_new_vip);
        tvVipConsumer = headView.findViewById(R.id.tv_vip_consumer);
        tvCz = headView.findViewById(R.id.tv_cz);
        tvKdj = headView.findViewById(R.id.tv_kdj);
        tvLdl = headView.findViewById(R.id.tv_ldl);
        tvHyzb = headView.findViewById(R.id.tv_hyzb);
        progressBar = headView.findViewById(R.id.color_progress_view);
        // The scale is 100 so it matches the percentage that showSyHome passes to update.
        progressBar.setMaxStepNum(100);


        LinearLayout salep = headView.findViewById(R.id.ll_sale);
        // MSA112 gates the header sale entry; its button permissions go onto
        // BaseApplication.mInstance, and INVISIBLE hides the entry while keeping its layout space.
        if(hasPermission("MSA112")){
            BaseApplication.mInstance.syxsbuttonpermission = getButtonPermissions("MSA112");
            headView.findViewById(R.id.ll_sale).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkCashStatus();
                }
            });
            salep.setVisibility(View.VISIBLE);
        }else{
            salep.setVisibility(View.INVISIBLE);
        }

        headView.findViewById(R.id.ll_stock_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), InventoryQueryActivity.class);
                // The MSA113 entry may be null when the user lacks it, and it is still put into
                // the intent.
                intent.putExtra("permission",getPermissions("MSA113"));
                intent.putExtra("isForm",1);
                intent.putExtra("kc_read_type",1);
                getContext().startActivity(intent);
            }
        });
        initToday();

        tvShop.setText(UserManager.getSYUserShopName());
        // The header is added after the adapter exists, then a full refresh redraws it above the
        // rows.
        adapter.addHeaderView(headView);
        adapter.notifyDataSetChanged();
    }

    private void initToday(){
        if(tvTime!=null)
            tvTime.setText(DateUtils.getToday());
        if(tvWeek!=null)
            tvWeek.setText(DateUtils.getWeek());
    }




    public static Fragment newInstance(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children) {
        Bundle args = new Bundle();
        HomeOneFragment fragment = new HomeOneFragment();
        // The cast requires the caller's list to be Serializable, as ArrayList is, otherwise it
        // throws ClassCastException.
        args.putSerializable("children",(Serializable)children);
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Requests today's totals from local midnight up to now; with no stored user info no request
     * is sent.
     */
    private void loadBannerData() {
        SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
        if (userInfo==null)
            return;
        // The getKhdm() value is passed as the first argument to getSYHomeData.
        String token = userInfo.getData().getKhdm();

        //开始日期
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long beginTime = calendar.getTimeInMillis();
        //结束日期
        long endTime = System.currentTimeMillis();

        // Both bounds go out as whole seconds: for example 1700000000123 ms becomes "1700000000".
        mPresenter.getSYHomeData(token, beginTime/1000+"", endTime/1000+"");

    }

    @Override
    public void showToast(String msg) {
        super.baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {
        super.baseHideLoading();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showSyHome(SYHomeEntity entity) {
        // Each metric is only written when its field is non-empty, so otherwise a view keeps its
        // earlier text.
        if (entity != null) {
            tvShmb.setText(CommonUtils.getString(entity.getData().getSum().getZbje()));

            double yyje = 0;
            if (!TextUtils.isEmpty(entity.getData().getSum().getSjje())){
                yyje = Double.parseDouble(entity.getData().getSum().getSjje());
                tvYye.setText(CommonUtils.getString(entity.getData().getSum().getSjje()));
            }
            tvNewVip.setText(CommonUtils.getString(entity.getData().getSum().getXzvp()));
            double vipje = 0;
            if (!TextUtils.isEmpty(entity.getData().getSum().getVpje())) {
                vipje = Double.parseDouble(entity.getData().getSum().getVpje());
                tvVipConsumer.setText(CommonUtils.getString(entity.getData().getSum().getVpje()));
            }
            if (!TextUtils.isEmpty(entity.getData().getSum().getCzje())) {
                tvCz.setText(NumberUtils.fromat2(Double.valueOf(entity.getData().getSum().getCzje())));
            }
            // Share of revenue spent by members: vipje 300 and yyje 1200 give 25; zero member
            // sales give 0, and member sales with zero revenue give 100.
            double hyzb = 0;
            if (vipje!=0){
                hyzb = yyje==0 ? 100 : vipje * 100 / yyje;
            }
            // The label is shown only when vpzb is present, but the figure displayed is the share
            // computed above, not vpzb.
            if (!TextUtils.isEmpty(entity.getData().getSum().getVpzb())) {
                tvHyzb.setText(NumberUtils.fromat2(hyzb) + "%");
            }
            if (!TextUtils.isEmpty(entity.getData().getSum().getLdl())) {
                tvLdl.setText(NumberUtils.fromat2(Double.valueOf(entity.getData().getSum().getLdl())));
            }
            if (!TextUtils.isEmpty(entity.getData().getSum().getKdj())) {
                tvKdj.setText(NumberUtils.fromat2(Double.valueOf(entity.getData().getSum().getKdj())));
            }
            // Assumes zbje holds a number; an empty or non-numeric value makes parseDouble throw,
            // and the fraction is truncated, so "0.4" becomes 0.
            final int zbje = (int)Double.parseDouble(entity.getData().getSum().getZbje());
            // wcl is read as a fraction and scaled, so "0.35" gives 35.0; when zbje truncates to
            // 0, wcl is not parsed and the bar shows 100.
            final double fhyzb = zbje!=0?(100*Double.parseDouble(entity.getData().getSum().getWcl())):100;
            // The no-argument Handler posts to the calling thread's Looper, so the bar animates
            // one second after the data arrives.
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    progressBar.update(fhyzb, 1000, "完成率");
                }
            }, 1000);
            Log.e("TAG", "showSyHome: zbje"+zbje+"wcl"+fhyzb );
        }

    }

    @Override
    public void showNoticeInfo(NoticeInfoBean bean) {

    }

    @Override
    public void showMobileStore(MobileStoreBean bean) {

    }

    @Override
    public void showHomeInfoPer(HomeInfoBean bean) {
    }

    @Override
    public void showHomeInfo(HomeInfoBean bean) {
    }
    @Override
    public void showConfigTime() {
    }

    @Override
    public void showTimeRule(TimeRuleBean bean) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void fail(String errMsg, int reqcode) {

    }

    @Override
    public void success(String msg, int reqcode) {

    }

    @Override
    public void showDispalyNames(List<DisplayNameEntity> data) {

    }

    @Override
    public void saveSuccess(SYNomalEntity entity) {
        // Marks today as the business date and the shop as cashing before opening sales with that
        // date.
        UserManager.saveCasherTime(DateUtils.getToday());
        UserManager.saveCashing(true);
        gotoXiaoShou(DateUtils.getToday());
    }

    @Override
    public void showPendinOrderListSuccess(SyPendingOrderDateEntity syPendingOrderDateEntity) {
        this.pendingOrder = syPendingOrderDateEntity;
    }

    @Override
    public void getCustomerListSuccess(List<CustomerItemEntity> data) {

    }

    @Override
    public void switchCustomerSuccess(UserInfoEntity.EntityDTO entity) {

    }



    @Override
    public void showTodo(SyTodoEntity bean) {
        // Stores the response and rebuilds every row so createAgency picks up the new counts; the
        // adapter from initRecyclerView must already exist.
        this.bean = bean;
        list.clear();
        initListData();
        adapter.notifyDataSetChanged();
    }
    @OnClick({R.id.ll_xs,R.id.ll_kccx,R.id.ll_form_history})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_form_history://查询小票
                Intent intent2 = new Intent(getActivity(), SYSalesListActivity.class);
                intent2.putExtra("isth","2");
                startActivity(intent2);
                break;
            case R.id.ll_kccx:
                // Starts the same stock query as the header entry, with identical extras.
                Intent intent1 = new Intent(getContext(), InventoryQueryActivity.class);
                intent1.putExtra("permission",getPermissions("MSA113"));
                intent1.putExtra("isForm",1);
                intent1.putExtra("kc_read_type",1);
                getContext().startActivity(intent1);
                break;
            case R.id.ll_xs:
                checkCashStatus();
                break;
        }
    }


    @Override
    protected void onFragmentVisibleChange(boolean visible) {
        super.onFragmentVisibleChange(visible);
        // Runs every time the fragment turns visible, so all these requests repeat on each return
        // to the tab.
        if(visible){

            Log.e("TAG", "onFragmentVisibleChange: wefwef" );
            loadBannerData();
            mPresenter.getPendingOrder(UserManager.getSYUserShopCode(),"0");
            mPresenter.getTodoList(UserManager.getSYUserShopCode(), UserManager.getSYUserShopCode(), "0");
            mPresenter.SYLogin(UserManager.getUserPhone());
            initToday();
            // After a settlement result the config fetch is skipped once and the flag reset, so
            // the next visibility fetches again.
            if(this.bDaySettle){
                this.bDaySettle = false;
                return;
            }
            mPresenter.getConfigData(UserManager.getSYUserShopCode(),"0");
        }
    }

    /**
     * One-shot flag set by onActivityResult after day settlement and consumed in
     * onFragmentVisibleChange.
     */
    boolean bDaySettle = false;
    //小票时间确认
    //是否进行
    private void checkCashStatus(){
        // Not cashing, or an empty stored date, asks to start business; a date passing
        // checkCashTime either opens sales when it matches today or offers day settlement when it
        // differs; otherwise nothing happens.
        boolean bCashing = UserManager.isCashing();
        String sCashTime = UserManager.getCasherTime();
        // getCasherTime must not return null here, because length() is called on it.
        if(!bCashing||sCashTime.length()==0){
            showAlert("温馨提示", "店铺尚未开始营业，请确认要开始营业进行收银操作?", 0);
            //提示
        }else if(DateUtils.checkCashTime(sCashTime)){
            String today = DateUtils.getToday();
            LogUtils.i(today+"===="+DateUtils.formatDate(sCashTime));
            if(today.equals(DateUtils.formatDate(sCashTime))){
                gotoXiaoShou(sCashTime);
            }else{
              String message = "当前营业时间【"+sCashTime+"】与系统日期【"+
                      today +"】不一致，是否继续？您可以点击确认'日结'操作后，再做'销售'时重新指定营业日期。";
                showAlert("温馨提示", message, 1);
            }
        }
    }

    /**
     * 弹出提示框
     *
     * @param title
     * @param msg
     * @param typeFlag 0营业 1结日结
     */
    private void showAlert(String title, String msg, int typeFlag) {
        // typeFlag 1 leads to day settlement; any other value starts business for today.
        AlertPopuWindow aa = (AlertPopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertPopuWindow(getContext(),title,msg));
        aa.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typeFlag == 1) {
                    gotoDaySettle();
                } else {
                    UserManager.saveCasherTime(DateUtils.getToday());
                    UserManager.saveCashing(true);
                    // Updates the stored config: cashier date set to today, finished set to "0",
                    // plus a fresh cashsetData object.
                    JSONObject obj = JSONObject.parseObject(UserManager.getConfig());
                    obj.put("cashierTime",DateUtils.getToday());
                    obj.put("finished","0");
                    JSONObject jo = new JSONObject();
                    jo.put("cashDate",DateUtils.getToday());
                    jo.put("cashName","0");
                    jo.put("cashNum","0");
                    jo.put("remark","");
                    obj.put("cashsetData",jo);
                    mPresenter.saveConfigData(UserManager.getSYUserShopCode(),obj.toJSONString(),"0");
                    // Opening sends the local date in the fourth argument and "" in the fifth,
                    // mirroring the settlement call in onActivityResult, and sales opens without
                    // waiting for either reply.
                    mPresenter.submitShopStatus(UserManager.getSYUserShopCode(),DateUtils.getToday(), DateUtils.getLocalDate(),"",UserManager.getSYUserCode(),"0");
                    gotoXiaoShou(DateUtils.getToday());
                }
            }
        });
        aa.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        aa.show();
    }
    private void gotoXiaoShou(String casherTime){
        Intent intent = new Intent(getContext(), SYXiaoShouActivity.class);
        intent.putExtra("cash_time",casherTime);
        intent.putExtra("goods_type",0);
        getContext().startActivity(intent);
    }
    private void gotoDaySettle(){
        Intent intent = new Intent(getActivity(), SYDaySettleAccountActivity.class);
        // Request code 257 is the one onActivityResult matches.
        startActivityForResult(intent,257);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results 200 and 201 both close the day the same way, with finished set to "1", the
        // finish date set and the stored cashierTime passed on; 201 also shows its message extra
        // first, and other codes are ignored.
        if(requestCode==257&&resultCode==200){
            this.bDaySettle = true;
            JSONObject obj =  JSONObject.parseObject(UserManager.getConfig());
            obj.put("finishedTime", DateUtils.getToday());
            obj.put("finished","1");
            mPresenter.saveConfigData(UserManager.getSYUserShopCode(),obj.toJSONString(),"0");
            mPresenter.submitShopStatus(UserManager.getSYUserShopCode(),obj.getString("cashierTime"),"", DateUtils.getLocalDate(),UserManager.getSYUserCode(),"0");
        }else if(requestCode==257&&resultCode==201){
            showToast(data.getStringExtra("message"));
            this.bDaySettle = true;
            JSONObject obj =  JSONObject.parseObject(UserManager.getConfig());
            obj.put("finishedTime", DateUtils.getToday());
            obj.put("finished","1");
            mPresenter.saveConfigData(UserManager.getSYUserShopCode(),obj.toJSONString(),"0");
            mPresenter.submitShopStatus(UserManager.getSYUserShopCode(),obj.getString("cashierTime"),"", DateUtils.getLocalDate(),UserManager.getSYUserCode(),"0");
        }
    }

    public void save(String msg) {

    }

    @Override
    public void saveFail() {

    }

    @Override
    public void saveFormPrice(FormPriceEntity formPrice) {

    }

}
