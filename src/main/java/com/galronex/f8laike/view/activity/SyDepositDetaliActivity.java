/*
 * Displays one deposit order passed in as the serializable "order" extra. It fills a header with
 * the order's fields and totals, lists the item rows as the list body, and shows a footer of
 * payment lines ending in a total row. initRecyclerView must run before showDetail, because it
 * creates the header binding and payment adapter that showDetail writes into. The refund button
 * asks the presenter for return info, which arrives in showReturnInfo and opens a popup;
 * confirming it calls doDepositReturn, and success in showReturnSuccess closes the screen with
 * result 300. The print button sends a print request, and showPrintSuccess reports the outcome as
 * a toast.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYHistoryPendingOrderContract;
import com.galronex.f8laike.customview.popuwindow.EditDepositReturnPopupWindow;
import com.galronex.f8laike.databinding.ActivityDepositDetailBinding;
import com.galronex.f8laike.databinding.FooterDepositDetailBinding;
import com.galronex.f8laike.databinding.HeaderDepositDetailBinding;
import com.galronex.f8laike.entity.bean.DepositDetailBean;
import com.galronex.f8laike.entity.bean.DepositHistoryBean;
import com.galronex.f8laike.entity.bean.DepositListBean;
import com.galronex.f8laike.entity.bean.DepositReturnInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.PrintEntity;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
import com.galronex.f8laike.entity.sy.SYSalesDetailEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.presenter.SYHistoryPendingOrderPersenter;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.HistoryDepositDetailAdapter;
import com.galronex.f8laike.view.adapter.SYSalesDetailMoneyAdapter;
import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the click handler for both buttons; most contract callbacks
 * do nothing on this screen.
 */
public class SyDepositDetaliActivity extends XDBaseActivity<ISYHistoryPendingOrderContract.View, SYHistoryPendingOrderPersenter> implements ISYHistoryPendingOrderContract.View,View.OnClickListener {
    private ActivityDepositDetailBinding binding;
    private HeaderDepositDetailBinding headerBinding;
    private FooterDepositDetailBinding footerBinding;
    private HistoryDepositDetailAdapter adapter;
    private List<DepositListBean.DataBean> data;
    private String status;
    private String djbh;
    /**
     * Null until showDetail runs, so the adapter is first built with a null list.
     */
    private List<DepositDetailBean.DataBean.SpmxBean> spmx;
    /**
     * Same list instance the footer's payment adapter holds, so rows added in showDetail appear
     * there after a notify.
     */
    private List<SYSalesDetailEntity.DataDTO.PaymentDTO> moneyList = new ArrayList<>();
    private SYSalesDetailMoneyAdapter paymentAdapter;
    /**
     * Stays 0 when the record's amount cannot be parsed.
     */
    private double djje = 0;
    /**
     * Taken from the first settlement row and handed to the refund popup.
     */
    private  String vip_code;
    /**
     * The order note, shown in the header and handed to the refund popup.
     */
    private String bz;

    @Override
    protected View getLayoutView() {
        binding=ActivityDepositDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("订金单详情");
        // Must come before showDetail, which writes to headerBinding and paymentAdapter; both are
        // null until this call.
        initRecyclerView();
        Intent intent= getIntent();
        Serializable order=intent.getSerializableExtra("order");
         status=intent.getStringExtra("deposit_status");
        // The refund button shows only for this exact status string, so every other status, or no
        // extra at all, hides it.
        if("已付款".equals(status)){
            binding.tvReturnMoney.setVisibility(View.VISIBLE);
        }else {
            binding.tvReturnMoney.setVisibility(View.GONE);
        }
        showDetail(order);
        binding.tvReturnMoney.setOnClickListener(this);
        binding.tvPrintOrder.setOnClickListener(this);
    }

    private void showDetail(Serializable order) {
        if(order!=null){
            // Assumes the extra is a DepositDetailBean whose data and record are non-null.
            DepositDetailBean depositDetailBean=(DepositDetailBean) order;
            DepositDetailBean.DataBean data=depositDetailBean.getData();
            DepositDetailBean.DataBean.RecordBean record=data.getRecord();
            List<DepositDetailBean.DataBean.TkjsBean> tkjs=data.getTkjs();
            spmx=data.getSpmx();
            List<DepositDetailBean.DataBean.JsmxBean> jsmx=data.getJsmx();
            djbh=record.getDjbh();
            headerBinding.tvDjbh.setText(djbh);
            headerBinding.tvSell.setText(record.getRq());
            headerBinding.tvGetTime.setText(record.getYqrq());
            headerBinding.tvGuid.setText(record.getDymc());
            String vip=record.getGkmc();
            // Only the first settlement row supplies the code, even when several exist.
            if(jsmx!=null&&jsmx.size()>0){
                 vip_code=jsmx.get(0).getDm();
            }
            // A customer name becomes "name/phone"; with no name, only the phone from getSj is
            // shown.
            if(!TextUtils.isEmpty(vip)){
                vip=vip+"/"+record.getSj();
            }else {
                vip=record.getSj();
            }
            headerBinding.tvChooseVip.setText(vip);
             bz=record.getBz();
            headerBinding.tvNote.setText(bz);
            double num=0;
            double je=0;
            // The try surrounds the whole loop, so the first unparseable quantity or amount stops
            // summing. Rows ("2","10"), ("x","5"), ("1","3") give num 2 and je 10, because the "x"
            // fails before its amount is added.
            try {
                if(spmx!=null&&spmx.size()>0){
                    for(DepositDetailBean.DataBean.SpmxBean  spmxBean:spmx){
                        String sl=spmxBean.getSl();
                    String s=  spmxBean.getJe();
                    num= Double.parseDouble(sl)+num;
                    je= Double.parseDouble(s)+je;
                    }
                }
            }catch (NumberFormatException e){
                // keep the totals summed so far
            }
            // Quantities are formatted with fromat3 and money with fromat2.
            headerBinding.tvDetailNum.setText(NumberUtils.fromat3(num)+"件");
            headerBinding.tvDetailJe.setText("￥"+NumberUtils.fromat2(je));
            String djje=record.getJe();
            try{
                this.djje=Double.parseDouble(djje);
            }catch (NumberFormatException e){

            }
            headerBinding.tvDetailDjje.setText("￥"+NumberUtils.fromat2(this.djje));
            // Only the first refund record's amount is shown; with none, the refund label keeps
            // its layout text.
            if(tkjs!=null&&tkjs.size()>0){
            String tkje=tkjs.get(0).getTkje();
            double tkjea=0;
                try {
                    tkjea=Double.parseDouble(tkje);
                }catch (NumberFormatException e){

                }
                headerBinding.tvDetailTkje.setText("￥"+ NumberUtils.fromat2(tkjea));
            }
            // Each settlement row becomes a footer line, and an unparseable or null amount counts
            // as 0. A "总计" line holding the sum follows, so amounts 50 and 30.5 add a total row
            // built from 80.5.
            if(jsmx!=null&&jsmx.size()>0){
                double millly=0;
                for(int i=0;i<jsmx.size();i++){
                   DepositDetailBean.DataBean.JsmxBean  paymentDTO=jsmx.get(i);
                    double je2=0;
                    try {
                        je2=Double.parseDouble(paymentDTO.getJe());
                    }catch (NumberFormatException | NullPointerException e){

                    }
                    millly=millly+je2;
                    SYSalesDetailEntity.DataDTO.PaymentDTO paymentDTO2 =new SYSalesDetailEntity.DataDTO.PaymentDTO();
                    paymentDTO2.setMoney(NumberUtils.fromat2(je2));
                    paymentDTO2.setTrade_type_name(paymentDTO.getJsmc());
                    moneyList.add(paymentDTO2);
                }
                SYSalesDetailEntity.DataDTO.PaymentDTO paymentDTO2 =new SYSalesDetailEntity.DataDTO.PaymentDTO();
                paymentDTO2.setTrade_type_name("总计");
                paymentDTO2.setMoney(NumberUtils.fromat2(millly));
                moneyList.add(paymentDTO2);
            // moneyList is appended to and never cleared, which relies on showDetail running once,
            // from initViewsAndEvents.
            paymentAdapter.setNewData(moneyList);
                paymentAdapter.notifyDataSetChanged();
            }
            // Hands the item rows to the body list; spmx can still be null here when the order has
            // no item data.
            adapter.setNewData(spmx);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * The header is added before the footer; each helper first removes any existing header or
     * footer, so calling them again does not stack duplicates.
     */
    private void initRecyclerView() {
        LinearLayoutManager lin=new LinearLayoutManager(this);
        binding.rcvDetail.setLayoutManager(lin);
        adapter=new HistoryDepositDetailAdapter(spmx);
        binding.rcvDetail.setAdapter(adapter);
        addHeaderView();
        addFooterView();
    }

    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding =  HeaderDepositDetailBinding.inflate(getLayoutInflater());
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }
    public void addFooterView(){
        adapter.removeAllFooterView();
        footerBinding=FooterDepositDetailBinding.inflate(getLayoutInflater());
        footerBinding.rvDetailFooter.setLayoutManager(new LinearLayoutManager(this));
        // Shares moneyList by reference, so showDetail can fill the same list later.
        paymentAdapter=new SYSalesDetailMoneyAdapter(moneyList);
        footerBinding.rvDetailFooter.setAdapter(paymentAdapter);
        adapter.addFooterView(footerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    @Override
    public SYHistoryPendingOrderPersenter initPresenter() {
        return new SYHistoryPendingOrderPersenter();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void addNetCount() {

    }

    @Override
    public void deleteNetCount() {

    }


    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        baseHideLoading();
    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataError() {
        baseHideLoading();
    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showErrorType(int msg) {

    }

    @Override
    public void showOrderDetail(SYHoldOrderEntity entity, int position) {

    }

    @Override
    public void showPendingOrder(SyPendingOrderDateEntity data) {

    }

    @Override
    public void showDeleteOrderDetail(SYHoldOrderEntity entity, int position) {

    }

    @Override
    public void showDepositList(DepositListBean depositListBean) {

    }

    @Override
    public void showPrintSuccess(PrintEntity entity) {
        // Status 1 shows the success toast, any other status shows the server message, and a null
        // entity shows nothing.
        if(entity!=null&&entity.getStatus()==1){
            showToast("打印成功");
        }else if(entity!=null){
        showToast(entity.getMessage());
        }
    }

    @Override
    public void showDepositDetail(DepositDetailBean depositDetailBean) {

    }

    @Override
    public void showDepositHistory(DepositHistoryBean depositHistoryBean) {

    }


    @Override
    public void showReturnInfo(DepositReturnInfoBean depositReturnInfoBean) {
        showReturnDialog(depositReturnInfoBean);
    }

    @Override
    public void showReturnSuccess(FormNullEntity entity) {
        // Result code 300 tells the calling screen the refund went through before this screen
        // closes.
        setResult(300);
        finish();
    }
    private void showReturnDialog(DepositReturnInfoBean depositReturnInfoBean) {
        XPopup.Builder builder=new XPopup.Builder(this);
        // The popup gets the note, the settlement code and the order number saved by showDetail,
        // plus the return info from the presenter.
        EditDepositReturnPopupWindow depositReturnPopupWindow=(EditDepositReturnPopupWindow)builder.asCustom(new EditDepositReturnPopupWindow(SyDepositDetaliActivity.this,depositReturnInfoBean,bz,vip_code,djbh));
        depositReturnPopupWindow.setTitle("订金退款");
        depositReturnPopupWindow.setOnDepositReturnListener(new EditDepositReturnPopupWindow.OnDepositReturnListener() {
            @Override
            public void returnMoney(String djh) {
                // The popup passes back the order number to refund, and the presenter submits it.
                mPresenter.doDepositReturn(djh);
            }
        });
        depositReturnPopupWindow.show();

    }
    @Override
    public void onClick(View v) {
        // Both actions use the djbh saved by showDetail.
        int id=v.getId();
        if(R.id.tv_return_money==id){
            mPresenter.getDepositInfo(djbh);
        }else if(R.id.tv_print_order==id){
            mPresenter.printOrder(UserManager.getSYUserShopCode(),djbh,"Deposit");
        }
    }
}
