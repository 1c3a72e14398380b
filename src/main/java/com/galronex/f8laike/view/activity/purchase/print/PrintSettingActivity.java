/*
 * Shows the document types returned by getPageType and opens PrintDocumentSettingActivity for the
 * tapped type, passing its name as the title and its djtype as the key. The top-right icon opens
 * PrintInfoActivity with a plain start, so nothing comes back from it. When the document screen
 * finishes with result 200, a "保存成功" toast is shown. The launcher and adapter are set up before
 * the request so that showPageType has an adapter to fill.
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IPrintContract;
import com.galronex.f8laike.databinding.ActivityPrintSettingBinding;
import com.galronex.f8laike.entity.bean.PrintInfoBean;
import com.galronex.f8laike.entity.bean.PrintPageSettingBean;
import com.galronex.f8laike.entity.bean.PrintResultBean;
import com.galronex.f8laike.entity.bean.PrintStatusBean;
import com.galronex.f8laike.entity.bean.PrintTypeBean;
import com.galronex.f8laike.presenter.PrintPresenter;

import java.util.List;
import java.util.Map;

public class PrintSettingActivity extends XDBaseActivity<IPrintContract.View , PrintPresenter> implements IPrintContract.View{
    private ActivityPrintSettingBinding binding;
    /**
     * Used only for the document setting screen, whose 200 result is handled in initLacunher.
     */
    private ActivityResultLauncher<Intent> launcher; //启动类

    private BaseQuickAdapter adapter; //适配器
    private List<PrintTypeBean.DataBean> data; //打印页面列表

    @Override
    protected View getLayoutView() {
        binding = ActivityPrintSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("打印设置");
        // Started without a launcher, so the printer list screen's outcome is not observed here.
        binding.ivTopRight.setOnClickListener(v->
                startActivity(new Intent(this,PrintInfoActivity.class)));
        initLacunher();
        initRecyclerView();
        // Called after initRecyclerView so the response has an adapter to receive it.
        mPresenter.getPageType();
    }

    private void initLacunher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // 200 comes from PrintDocumentSettingActivity.showSuccess after its save succeeds.
                if (result.getResultCode() == 200) {
                    ToastUtils.showLong("保存成功");
                }
            }
        });
    }

    //单据列表
    private void initRecyclerView(){
        binding.rvPrintType.setLayoutManager(new LinearLayoutManager(this));
        // data is still null here, and showPageType later supplies the real list through
        // setNewData.
        adapter = new BaseQuickAdapter<PrintTypeBean.DataBean, BaseViewHolder>(R.layout.item_print_setting, data) {
            @Override
            protected void convert(BaseViewHolder holder, PrintTypeBean.DataBean item) {
                holder.setText(R.id.tv_title, item.getDjmc());
            }
        };

        binding.rvPrintType.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The bean is taken from the adapter's current data at the tapped position.
                PrintTypeBean.DataBean bean = (PrintTypeBean.DataBean)baseQuickAdapter.getData().get(i);
                Intent intent = new Intent(PrintSettingActivity.this, PrintDocumentSettingActivity.class);
                intent.putExtra("print_document", bean.getDjmc());
                // Also used there to load and save that type's setting.
                intent.putExtra("print_djtype", bean.getDjtype()); //用于编辑页面信息
                launcher.launch(intent);
            }
        });
    }

    @Override
    public PrintPresenter initPresenter() {
        return new PrintPresenter();
    }

    @Override
    public void showBindResult(Map<String, Object> bind) {

    }

    @Override
    public void showPrintDevice(PrintInfoBean printInfo) {

    }

    @Override
    public void showPageSetting(PrintPageSettingBean page) {

    }

    @Override
    public void showPageType(PrintTypeBean page) {
        // A null response keeps the current list, and otherwise the whole list is replaced.
        if(page!=null){
            data = page.getData();
            adapter.setNewData(data);
        }
    }

    @Override
    public void showPrintStatus(PrintStatusBean status) {

    }

    @Override
    public void showPrintResult(PrintResultBean result) {

    }

    @Override
    public void showSuccess(String message) {

    }

    @Override
    public void showErrorType(int errorCode) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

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
