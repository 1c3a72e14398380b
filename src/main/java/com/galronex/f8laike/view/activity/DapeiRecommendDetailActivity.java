/*
 * Shows one product's pairing statistics and the list of products paired with it, loaded by a
 * single network query keyed by the product code passed in the Intent. initViewsAndEvents reads
 * the Intent extras into fields, binds the views and attaches an adapter to the shared detailList,
 * then calls loadDetailData. That method's callback fills the header from the first returned row
 * and refills detailList from that row's dpksp entries. Tapping a paired item's info area runs the
 * same query for that item and, only if it has pairings, opens a new instance of this screen with
 * the item's code and the current date parameters. Tapping any product image opens
 * ImgPreviewActivity with the image URLs.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.DapeiRecommendEntity;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.adapter.DapeiDetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搭配详情页
 * 展示搭配主商品信息以及搭配商品列表
 */
public class DapeiRecommendDetailActivity extends XDBaseActivity {

    // 主商品信息区域
    private TextView tvProductCode;      // 商品代码
    private TextView tvProductName;      // 商品名称
    private ImageView ivProductImage;    // 商品图片
    private TextView tvDpcsValue;
    private TextView tvBzsjValue;        // 标准售价
    private TextView tvDpksValue;
    private TextView tvSsrqValue;
    private TextView tvDpdsValue;
    private TextView tvSstsValue;

    // 搭配详情列表
    private RecyclerView rvDetailList;
    /**
     * The adapter is built over detailList itself, so every refresh must change that list in place
     * and then call notifyDataSetChanged.
     */
    private DapeiDetailAdapter adapter;
    /**
     * Holds the paired items of the first returned row. It is cleared and refilled, never
     * reassigned, because the adapter keeps this same reference.
     */
    private List<DapeiRecommendEntity.ListBean.DpkspBean> detailList = new ArrayList<>();
    
    // 主商品区域，无数据时隐藏
    private LinearLayout llDpspMain;

    // 搭配相关参数
    private String spdm;          // 商品代码
    private String spmc;          // 商品名称
    /**
     * dateType, beginDate and endDate are passed unchanged to every query and copied into the
     * Intent for nested detail pages.
     */
    private String dateType;      // 日期类型
    private String beginDate;     // 开始日期
    private String endDate;       // 结束日期

    /**
     * The order of calls matters. updateTitle reads the Intent itself, so it can run before the
     * fields are set. initViews must run before initRecyclerView, which uses rvDetailList, and
     * before loadDetailData, whose callback writes to the bound views.
     */
    @Override
    public void initViewsAndEvents() {
        // 设置返回按钮
        setBackView();
        // 更新标题
        updateTitle();

        // 获取传入的参数
        spdm = getIntent().getStringExtra("spdm");
        spmc = getIntent().getStringExtra("spmc");
        dateType = getIntent().getStringExtra("dateType");
        beginDate = getIntent().getStringExtra("beginDate");
        endDate = getIntent().getStringExtra("endDate");

        // 初始化搭配信息区域
        initViews();
        // 初始化列表
        initRecyclerView();
        // 加载详情数据
        loadDetailData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dapei_recommend_detail;
    }

    @Override
    public Object initPresenter() {
        // No presenter is used; both queries go straight through NetworkUtils with callbacks.
        return null;
    }

    /**
     * 初始化搭配信息视图
     */
    private void initViews() {
        tvProductCode = findViewById(R.id.tv_product_code);
        tvProductName = findViewById(R.id.tv_product_name);
        ivProductImage = findViewById(R.id.iv_product_image);
        tvDpcsValue = findViewById(R.id.tv_dpcs_value);
        tvBzsjValue = findViewById(R.id.tv_bzsj_value);
        tvDpksValue = findViewById(R.id.tv_dpks_value);
        tvSsrqValue = findViewById(R.id.tv_ssrq_value);
        tvDpdsValue = findViewById(R.id.tv_dpds_value);
        tvSstsValue = findViewById(R.id.tv_ssts_value);
        rvDetailList = findViewById(R.id.rv_detail_list);
        llDpspMain = findViewById(R.id.ll_dpsp_main);
    }

    /**
     * 初始化搭配详情列表
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvDetailList.setLayoutManager(layoutManager);

        adapter = new DapeiDetailAdapter(detailList);
        rvDetailList.setAdapter(adapter);

        // 设置空数据视图
        adapter.setEmptyView(R.layout.base_empty);
        
        // 设置点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns without action when position is past the end of detailList, so a stale
                // position cannot cause an out-of-range get.
                if (detailList == null || detailList.size() <= position) {
                    return;
                }
                DapeiRecommendEntity.ListBean.DpkspBean item = detailList.get(position);
                
                // 点击搭配商品信息区域，查询搭配数据
                if (view.getId() == R.id.ll_product_info) {
                    // An item with an empty code is ignored. Otherwise a query decides whether a
                    // nested page is opened.
                    String itemSpdm = item.getSpdm();
                    if (!TextUtils.isEmpty(itemSpdm)) {
                        // 查询该商品是否有搭配数据，有则跳转到详情页
                        checkAndJumpToDetail(itemSpdm, item.getSpmc());
                    }
                }
                // 点击图片，显示大图
                else if (view.getId() == R.id.iv_product_image) {
                    // 展示大图
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> imgList = item.getImg();
                    // Each gallery entry contributes its big_img. With no gallery, the item's own
                    // big_img is used, so the preview always receives at least one entry, even if
                    // that URL is empty.
                    List<String> imgUrlList = new ArrayList<>();
                    if (imgList != null && imgList.size() > 0) {
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean img : imgList) {
                            imgUrlList.add(img.getBig_img());
                        }
                    } else {
                        imgUrlList.add(item.getBig_img());
                    }
                    Intent intent = new Intent(DapeiRecommendDetailActivity.this, ImgPreviewActivity.class);
                    // The cast holds because imgUrlList was created as an ArrayList. Index 0 opens
                    // the preview on the first URL.
                    intent.putStringArrayListExtra("imgUrlList", (ArrayList<String>) imgUrlList);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 根据日期类型更新标题
     * 格式：商品搭配销售详情 (开始日期~结束日期)
     */
    private void updateTitle() {
        // The title's date range comes only from the dateType extra via DateUtils; the beginDate
        // and endDate extras are not consulted. Any dateType other than the four listed leaves
        // dateRange empty and produces the plain title.
        String dateRange = "";
        Intent intent = getIntent();
        if (intent != null) {
            String dateType = getIntent().getStringExtra("dateType");
            if (!TextUtils.isEmpty(dateType)) {
                // 根据日期类型获取对应的日期范围
                switch (dateType) {
                    case "TODAY":
                        dateRange = DateUtils.getTodayDate();
                        break;
                    case "YESTERDAY":
                        dateRange = DateUtils.getLastDayDate();
                        break;
                    case "WEEK":
                        dateRange = DateUtils.getWeekDate();
                        break;
                    case "MONTH":
                        dateRange = DateUtils.getMonthDate();
                        break;
                }
            }
        }
        
        // 解析日期范围，格式：开始日期x结束日期
        String beginDate = "";
        String endDate = "";
        
        // beginDate and endDate here are locals that shadow the fields, so nothing parsed here
        // reaches the queries. The range must split into exactly two parts on "x". A value with a
        // second "x" splits into three parts, and one ending in "x" drops the trailing empty part
        // and yields one. Both cases fall back to the plain title.
        if (!TextUtils.isEmpty(dateRange) && dateRange.contains("x")) {
            String[] dates = dateRange.split("x");
            if (dates.length == 2) {
                beginDate = dates[0].trim();
                endDate = dates[1].trim();
            }
        }
        
        String title;
        if (!TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
            // Each dateFormat2 result is reshaped only when it is exactly four characters long; a
            // result of any other length is shown unchanged.
            String beginDateFormatted = DateUtils.dateFormat2(beginDate);
            String endDateFormatted = DateUtils.dateFormat2(endDate);
            
            String beginDateDisplay = beginDateFormatted;
            String endDateDisplay = endDateFormatted;
            
            // 4位格式（如 "0711"）在月、日之间插入 "-"
            if (beginDateFormatted.length() == 4) {
                beginDateDisplay = beginDateFormatted.substring(0, 2) + "-" + beginDateFormatted.substring(2);
            }
            if (endDateFormatted.length() == 4) {
                endDateDisplay = endDateFormatted.substring(0, 2) + "-" + endDateFormatted.substring(2);
            }
            
            title = "商品搭配销售详情 (" + beginDateDisplay + "~" + endDateDisplay + ")";
        } else {
            title = "商品搭配销售详情";
        }
        setTitleName(title);
    }

    /**
     * 加载搭配详情数据
     */
    private void loadDetailData() {
        // The loading indicator shown here is dismissed in both onSuccess and onFailure.
        baseShowLoading("");

        // 构建查询条件
        JSONObject queryParamObj = new JSONObject();

        // 设置isDetail=1，表示需要获取搭配详情数据
        queryParamObj.put("IsDetail", "1");

        // 添加SPDM参数
        if (!TextUtils.isEmpty(spdm)) {
            queryParamObj.put("SPDM", "SHANGPIN.SPDM IN (''" + spdm + "'')");
        }

        // Only page 1 with up to 100 rows is requested, and only the first row of the result is
        // used.
        NetworkUtils.getDapeiRecommendList(
                dateType,           // 日期类型（从Intent中获取）
                beginDate,          // 开始日期
                endDate,            // 结束日期
                queryParamObj.toJSONString(),  // 查询参数，包含SPDM
                "1",                // 页码
                "100",              // 每页数量
                new NetworkUtils.ApiCallback<DapeiRecommendEntity>() {
                    @Override
                    public void onSuccess(DapeiRecommendEntity entity) {
                        baseHideLoading();
                        // A null entity, a null list and an empty list all take the else branch
                        // below.
                        if (entity != null && entity.getList() != null && !entity.getList().isEmpty()) {
                            // list的第一项是主商品数据，其中dpksp字段是搭配商品列表
                            llDpspMain.setVisibility(View.VISIBLE); // 设置显示
                            // The list is cleared before refilling so rows from an earlier
                            // response don't remain. If the first row is null, the list stays
                            // empty and the header is made visible but not updated.
                            detailList.clear();
                            DapeiRecommendEntity.ListBean mainProduct = entity.getList().get(0);
                            List<DapeiRecommendEntity.ListBean.DpkspBean> dpkspList = mainProduct != null ? mainProduct.getDpksp() : null;
                            if (dpkspList != null) {
                                detailList.addAll(dpkspList);
                            }
                            // 更新主商品信息
                            if (mainProduct != null) {
                                tvProductCode.setText("商品代码: " + (TextUtils.isEmpty(mainProduct.getSpdm()) ? "" : mainProduct.getSpdm()));
                                tvProductName.setText("商品名称: " + (TextUtils.isEmpty(mainProduct.getSpmc()) ? "" : mainProduct.getSpmc()));
                                
                                // 加载商品图片
                                String imageUrl = TextUtils.isEmpty(mainProduct.getSmall_img()) ? mainProduct.getBig_img() : mainProduct.getSmall_img();
                                GlideUtils.with(DapeiRecommendDetailActivity.this, imageUrl, R.mipmap.ic_placeholder, ivProductImage);

                                // 设置商品图片点击事件
                                ivProductImage.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // mainProduct is the row captured when this listener was
                                        // installed, and each successful load installs a new
                                        // listener. URLs are collected the same way as for list
                                        // items.
                                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> imgList = mainProduct.getImg();
                                        List<String> imgUrlList = new ArrayList<>();
                                        if (imgList != null && imgList.size() > 0) {
                                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean img : imgList) {
                                                imgUrlList.add(img.getBig_img());
                                            }
                                        } else {
                                            imgUrlList.add(mainProduct.getBig_img());
                                        }
                                        Intent intent = new Intent(DapeiRecommendDetailActivity.this, ImgPreviewActivity.class);
                                        intent.putStringArrayListExtra("imgUrlList", (ArrayList<String>) imgUrlList);
                                        intent.putExtra("index", 0);
                                        startActivity(intent);
                                    }
                                });
                                
                                // 更新搭配统计数据
                                tvDpcsValue.setText(String.valueOf(mainProduct.getDpcs()));
                                // Count fields are shown with String.valueOf, the price goes
                                // through NumberUtils.fromat2 with a ¥ prefix, and an empty ssrq
                                // shows as blank.
                                tvBzsjValue.setText("¥" + NumberUtils.fromat2(mainProduct.getBzsj()));// 标准售价
                                tvDpksValue.setText(String.valueOf(mainProduct.getDpks()));
                                tvSsrqValue.setText(!TextUtils.isEmpty(mainProduct.getSsrq()) ? mainProduct.getSsrq() : "");
                                tvDpdsValue.setText(String.valueOf(mainProduct.getDpds()));
                                tvSstsValue.setText(String.valueOf(mainProduct.getSsts()));
                            }
                            
                            // A single full refresh runs after both the list and the header are
                            // updated.
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty response clears old rows and hides the header. The refresh
                            // below then lets the adapter show the base_empty layout.
                            detailList.clear();
                            llDpspMain.setVisibility(View.GONE); // 设置隐藏
                            // 空数据时也要刷新adapter，确保空视图显示
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        baseHideLoading();
                        // On failure, only the indicator is hidden and the message logged.
                        // detailList, the header and its visibility keep their earlier state, and
                        // nothing is shown to the user.
                        LogUtils.e("获取搭配详情数据失败: " + t.getMessage());
                    }
                }
        );
    }

    /**
     * 查询搭配数据并在有搭配数据时跳转到详情页
     * @param targetSpdm 要查询的商品代码
     * @param targetSpmc 要查询的商品名称
     */
    private void checkAndJumpToDetail(String targetSpdm, String targetSpmc) {
        // Runs the same query as loadDetailData, but with the tapped item's code. The response is
        // used only to decide whether to navigate.
        baseShowLoading("");

        // 构建查询条件
        JSONObject queryParamObj = new JSONObject();

        // 设置isDetail=1，表示需要获取搭配详情数据
        queryParamObj.put("IsDetail", "1");

        // 添加SPDM参数
        if (!TextUtils.isEmpty(targetSpdm)) {
            queryParamObj.put("SPDM", "SHANGPIN.SPDM IN (''" + targetSpdm + "'')");
        }

        NetworkUtils.getDapeiRecommendList(
                dateType,           // 日期类型（从Intent中获取）
                beginDate,          // 开始日期
                endDate,            // 结束日期
                queryParamObj.toJSONString(),  // 查询参数，包含SPDM
                "1",                // 页码
                "100",              // 每页数量
                new NetworkUtils.ApiCallback<DapeiRecommendEntity>() {
                    @Override
                    public void onSuccess(DapeiRecommendEntity entity) {
                        baseHideLoading();
                        if (entity != null && entity.getList() != null && !entity.getList().isEmpty()) {
                            DapeiRecommendEntity.ListBean mainProduct = entity.getList().get(0);
                            // A nested page opens only when the first row has at least one paired
                            // item. The new page then issues the same query again to fill itself.
                            if (mainProduct != null && mainProduct.getDpksp() != null && mainProduct.getDpksp().size()>0) {
                                // 有搭配数据，跳转到详情页
                                Intent intent = new Intent(DapeiRecommendDetailActivity.this, DapeiRecommendDetailActivity.class);
                                intent.putExtra("spdm", targetSpdm);
                                intent.putExtra("spmc", targetSpmc);
                                // The current date parameters are forwarded, so every nested page
                                // queries the same date window. Each successful tap pushes another
                                // instance of this screen onto the back stack.
                                intent.putExtra("dateType", dateType);
                                intent.putExtra("beginDate", beginDate);
                                intent.putExtra("endDate", endDate);
                                startActivity(intent);
                            } else {
                                // 没有搭配数据
                                ToastUtils.showShort("该商品暂无搭配数据");
                            }
                        } else {
                            // 没有搭配数据
                            ToastUtils.showShort("该商品暂无搭配数据");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        baseHideLoading();
                        LogUtils.e("查询搭配数据失败: " + t.getMessage());
                        // Unlike loadDetailData, a failure here also shows a short retry toast.
                        ToastUtils.showShort("查询失败，请重试");
                    }
                }
        );
    }
}
