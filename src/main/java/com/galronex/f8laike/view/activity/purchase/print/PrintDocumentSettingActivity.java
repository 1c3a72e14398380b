/*
 * Edits the document name, header and footer printed for one document type, chosen by the
 * print_djtype extra. Three fixed rows are built in a set order. The presenter then loads the
 * saved setting, and showPageSetting copies any non-empty values into rows 0 to 2. Typing writes
 * back into each row's bean through a TextWatcher, and the save icon reads rows 0 to 2 by position
 * into a JSON payload, together with the id captured on load. Because initRecyclerView,
 * showPageSetting and save all depend on that row order, the three must change together. A
 * successful save returns result 200 and finishes.
 */
package com.galronex.f8laike.view.activity.purchase.print;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IPrintContract;
import com.galronex.f8laike.databinding.ActivityPrintDocumentBinding;
import com.galronex.f8laike.entity.bean.DocumentMainBean;
import com.galronex.f8laike.entity.bean.PrintInfoBean;
import com.galronex.f8laike.entity.bean.PrintPageSettingBean;
import com.galronex.f8laike.entity.bean.PrintResultBean;
import com.galronex.f8laike.entity.bean.PrintStatusBean;
import com.galronex.f8laike.entity.bean.PrintTypeBean;
import com.galronex.f8laike.presenter.PrintPresenter;
import com.galronex.f8laike.utils.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrintDocumentSettingActivity extends XDBaseActivity<IPrintContract.View , PrintPresenter> implements IPrintContract.View{
    private ActivityPrintDocumentBinding binding;

    /**
     * Sent both when loading the setting and when saving it, so both calls refer to the same
     * document type.
     */
    private String djType; //传递的打印类型
    private BaseQuickAdapter adapter;
    /**
     * Stays null until showPageSetting runs, so a save tapped before the load finishes carries no
     * id.
     */
    private String id; //id用于保存

    @Override
    protected View getLayoutView() {
        binding =  ActivityPrintDocumentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        Intent intent = getIntent();
        // The display name from PrintSettingActivity, used here only as the screen title.
        String type  = intent.getStringExtra("print_document");
        djType = intent.getStringExtra("print_djtype");
        setTitleName(type);
        setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        initRecyclerView();
        // Requested after initRecyclerView so the adapter already exists when showPageSetting
        // fills it.
        mPresenter.getPageSetting(djType ,UserManager.getUserPhone());
    }

    private void initRecyclerView(){
        List<DocumentMainBean> mData = new ArrayList<>();
        // Each row holds a title, a hint and a starting value. Index 0 is the document name, 1 the
        // header and 2 the footer, and save and showPageSetting rely on these positions.
        mData.add(new DocumentMainBean("单据名称","F8出库单",""));
        mData.add(new DocumentMainBean("页眉","例如：欢迎使用F8产品",""));
        mData.add(new DocumentMainBean("页脚","可填写公司电话、地址等信息",""));
        binding.rvPrintType.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<DocumentMainBean, BaseViewHolder>(R.layout.item_print_doc_setting, mData) {
            @Override
            protected void convert(BaseViewHolder holder, DocumentMainBean item) {
                holder.setText(R.id.tv_title, item.getTitle());
                EditText tvValue = holder.getView(R.id.et_print_info);
                tvValue.setHint(item.getHint());
                String requestKey = item.getRequestKey();
                // Rows are recycled, so the previous row's watcher must be removed before setText.
                // Otherwise setting this row's text would fire the old watcher and write this text
                // into the other row's bean.
                if (tvValue.getTag() != null && tvValue.getTag() instanceof TextWatcher) {
                    tvValue.removeTextChangedListener((TextWatcher) tvValue.getTag());
                }
                if (!TextUtils.isEmpty(requestKey)) {
                    tvValue.setText(requestKey);
                    // Puts the cursor after the loaded text so editing continues at the end.
                    tvValue.setSelection(requestKey.length());
                } else {
                    tvValue.setText("");
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s != null) {
                            // Keeping the bean in sync lets save read values from the adapter data
                            // instead of the views, which also covers rows that are not currently
                            // bound.
                            item.setRequestKey(s.toString());
                        }
                    }
                };
                tvValue.addTextChangedListener(watcher);
                tvValue.setTag(watcher); // 保存 TextWatcher 到 EditText 的 tag 中,防止多次添加TextWatcher
            }
        };
        binding.rvPrintType.setAdapter(adapter);
    }

    //保存
    private void save(){
        List<DocumentMainBean> data = adapter.getData();
        JSONObject postData = new JSONObject();
        postData.put("id", id);
        postData.put("mobile", UserManager.getUserPhone());
        // Rows are read by position, and a null or empty value is sent as "" so each key is always
        // present.
        String djmc = data.get(0).getRequestKey();
        postData.put("djmc", TextUtils.isEmpty(djmc)?"": djmc);
        postData.put("djtype", djType);
        String header = data.get(1).getRequestKey();
        postData.put("header", TextUtils.isEmpty(header)?"": header);
        String footer = data.get(2).getRequestKey();
        postData.put("footer", TextUtils.isEmpty(footer)? "": footer);
        mPresenter.savePageSetting(postData.toJSONString());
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
        if(page!=null){
            PrintPageSettingBean.DataBean data = page.getData();
            // The id is kept so that save updates this setting record.
            id = data.getId(); //保存需要id
            String djmc  = data.getDjmc();
            String header = data.getHeader();
            String footer = data.getFooter();
            List<DocumentMainBean> mList = adapter.getData();
            // The index picks which server field goes into which row. An empty server value leaves
            // the row as it was, so it stays blank and shows its hint.
            for(int i=0;i<mList.size();i++){
                DocumentMainBean mainBean = mList.get(i);
                if(i==0){
                    if(!TextUtils.isEmpty(djmc)){
                        mainBean.setRequestKey(djmc);
                    }
                }else if(i==1){
                    if(!TextUtils.isEmpty(header)){
                        mainBean.setRequestKey(header);
                    }
                }else if(i==2){
                    if(!TextUtils.isEmpty(footer)){
                        mainBean.setRequestKey(footer);
                    }
                }
            }
            // A full refresh rebinds every row, and convert then pushes the new values into the
            // EditTexts with watchers detached.
            adapter.notifyDataSetChanged();
        }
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
        // 200 makes PrintSettingActivity show its "保存成功" toast.
        setResult(200);
        finish();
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
