/*
 * Lists the user's bound cloud printers, lets the user pick which one is checked, and opens
 * PrintBindActivity to add another. The list is fetched on start and again whenever the bind
 * screen returns 200. showPrintDevice stores the result in data, which startBind reads to pass the
 * current count. Tapping a row when there are at least two printers clears status on every item,
 * sets it on the tapped one, posts only that one with status "1" and redraws. The launcher is
 * registered inside initViewsAndEvents, before any launch can happen.
 */
package com.galronex.f8laike.view.activity.purchase.print;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IPrintContract;
import com.galronex.f8laike.databinding.ActivityPrintInfoBinding;
import com.galronex.f8laike.entity.bean.PrintInfoBean;
import com.galronex.f8laike.entity.bean.PrintPageSettingBean;
import com.galronex.f8laike.entity.bean.PrintResultBean;
import com.galronex.f8laike.entity.bean.PrintStatusBean;
import com.galronex.f8laike.entity.bean.PrintTypeBean;
import com.galronex.f8laike.presenter.PrintPresenter;
import com.galronex.f8laike.utils.UserManager;

import java.util.List;
import java.util.Map;

public class PrintInfoActivity extends XDBaseActivity<IPrintContract.View , PrintPresenter> implements IPrintContract.View{

    private ActivityPrintInfoBinding binding;

    /**
     * Created through registerForActivityResult, which Android requires to run before the activity
     * is started, so it must stay in the init path.
     */
    private ActivityResultLauncher<Intent> launcher; //启动类

    private BaseQuickAdapter adapter; //适配器
    /**
     * Null until the first response arrives, and replaced each time the list is reloaded.
     */
    private List<PrintInfoBean.DataBean> data; //打印设备列表

    @Override
    protected View getLayoutView() {
        binding = ActivityPrintInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("打印机设置");
        initRecyclerView();
        initLacunher();

        binding.tvPrintAdd.setOnClickListener(v->startBind());

        initList();
    }

    // 重新读取接口数据
    private void initList(){
        // Fetches the device list for the current user's phone number. It runs on start and after
        // each successful bind.
        mPresenter.getPrintDeviceInfo(UserManager.getUserPhone(),"1","200");
    }
    private void initLacunher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // PrintBindActivity sets 200 only after its save succeeds, so other ways of
                // leaving that screen do not reload the list.
                if (result.getResultCode() == 200) {
                    ToastUtils.showShort("绑定成功");
                    initList();
                }
            }
        });
    }

    private void startBind(){
        Intent intent = new Intent(this, PrintBindActivity.class);
        // The count is only passed for a non-empty list. With no devices, the bind screen falls
        // back to 0 and saves the new printer as checked.
        if(data!=null && data.size()>0){
            intent.putExtra("print_size",data.size());
        }
        launcher.launch(intent);
    }

    private void initRecyclerView(){
        binding.rvPrintInfo.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<PrintInfoBean.DataBean, BaseViewHolder>(R.layout.item_print_info, data) {
            @Override
            protected void convert(BaseViewHolder holder, PrintInfoBean.DataBean item) {
                holder.setText(R.id.tv_value, item.getSerialnumber());
                // The check icon shows only on the item whose status is 1.
                holder.setVisible(R.id.iv_print_check,item.getStatus()==1);
            }
        };
        binding.rvPrintInfo.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                List<?> data = baseQuickAdapter.getData();
                // With a single device a tap does nothing. With three devices, tapping index 2
                // sets items 0 and 1 to 0 locally and sets item 2 to 1.
                if(data.size()>1){
                    for(PrintInfoBean.DataBean mBean:(List<PrintInfoBean.DataBean>)data){
                        mBean.setStatus(0);
                    }
                    PrintInfoBean.DataBean mBean = (PrintInfoBean.DataBean) data.get(i);
                    mBean.setStatus(1);
                    // Only the tapped device is posted, and the zeroed statuses of the others
                    // change only in the local list.
                    save(mBean);
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }

        });
    }

    //保存数据
    private void save( PrintInfoBean.DataBean bean){
        JSONObject postJson = new JSONObject();
        // The numeric id is turned into a string by concatenation.
        postJson.put("id", bean.getId()+"");
        postJson.put("serialnumber", bean.getSerialnumber());
        postJson.put("mobile", UserManager.getUserPhone());
        postJson.put("status","1");
        String postData = postJson.toJSONString();
        mPresenter.savePrintDevice(postData);
    }

    @Override
    public PrintPresenter initPresenter() {
        return new PrintPresenter();
    }

    @Override
    public void showLoading(String title) {
        baseShowLoading(title);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showBindResult(Map<String, Object> bind) {

    }

    @Override
    public void showPrintDevice(PrintInfoBean printInfo) {
        if(printInfo!=null){
            // A null or empty list shows the empty_print layout instead of calling setNewData.
            data = printInfo.getData();
            if(data!=null && data.size()>0){
                adapter.setNewData(data);
            }else{
                adapter.setEmptyView(R.layout.empty_print);
            }
        }
    }

    @Override
    public void showPageSetting(PrintPageSettingBean page) {

    }

    @Override
    public void showPageType(PrintTypeBean page) {

    }

    @Override
    public void showPrintStatus(PrintStatusBean status) {

    }

    @Override
    public void showPrintResult(PrintResultBean result) {

    }

    @Override
    public void showSuccess(String message) {
        // The server message is shown after a status save. The list is not reloaded because the
        // local items already reflect the change.
        ToastUtils.showShort(message);
    }

    @Override
    public void showErrorType(int errorCode) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public int getLayoutId() {
        // 0 because the layout is supplied by getLayoutView through view binding.
        return 0;
    }
}
