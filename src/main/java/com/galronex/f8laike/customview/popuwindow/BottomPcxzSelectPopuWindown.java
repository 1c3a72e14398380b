/*
 * Shows a paged bottom list of batches for one product in the current shop, reports the tapped
 * batch through CusOnClick, then closes. onCreate sets up the list and loads the first page. Each
 * load-more from the refresh layout fetches the next page, and pageIndex advances only after a
 * page with entries arrives. A batch passed to the constructor is matched by code on each page and
 * flagged as checked. Pull-to-refresh is disabled, so pages are only ever appended.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.databinding.LayoutPcxzFullScreenBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.model.purchase.MatchModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BottomPcxzSelectPopuWindown extends BottomPopupView implements OnLoadMoreListener {

    /**
     * Next page to request, starting at 1; it is incremented only on a non-empty page within the
     * page count, so a failed request retries the same page.
     */
    private int pageIndex = 1;
    private String spdm;

    private QueryConditionFilterAdapter resultAdapter;
    private LayoutPcxzFullScreenBinding binding;
    /**
     * Replaced by each response; it is null when onCreate builds the adapter with it, because no
     * response has arrived yet.
     */
    private List<CommonFilterEntity.EntitiesDTO> entities;
    private List<CommonFilterEntity.EntitiesDTO> entitiesDTOList;
    private CusOnClick cusOnClick;
    /**
     * Previously chosen batch, possibly null; only its code is compared.
     */
    private CommonFilterEntity.EntitiesDTO entitiesDTO;


    public BottomPcxzSelectPopuWindown(@NonNull Context context, CommonFilterEntity.EntitiesDTO entitiesDTO, String spdm) {
        super(context);
        this.entitiesDTO=entitiesDTO;
        this.spdm=spdm;
    }

    public void setCusOnClick(CusOnClick cusOnClick) {
        this.cusOnClick = cusOnClick;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        binding = LayoutPcxzFullScreenBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.rcvPcxz.setLayoutManager(new LinearLayoutManager(getContext()));

        resultAdapter = new QueryConditionFilterAdapter(entities);
        binding.rcvPcxz.setAdapter(resultAdapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Refresh is off, so only load-more triggers further requests.
        binding.refreshLayout.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                // the adapter holds all loaded pages, entities only the last one
                List<CommonFilterEntity.EntitiesDTO> data = resultAdapter.getData();
                // A tap past the loaded data is ignored, but the popup still dismisses, as it also
                // does when no callback is set.
                if (data.size() > i) {
                    if (cusOnClick != null) {
                        cusOnClick.onClick(data.get(i));
                    }
                }
                dismiss();
            }
        });
        initData();
    }

    private void initData() {
        JSONObject sendObj = new JSONObject();
        // The filter body carries the shop code from UserManager and the product code, and is sent
        // as JSON text.
        sendObj.put("CKDM", UserManager.getSYUserShopCode());
        sendObj.put("SPDM", spdm);

        // Requests page pageIndex with 20 rows per page, composed with
        // RxThreadUtils.observableToMain before the callbacks below update the adapter and refresh
        // layout.
        new MatchModel().getCommonFilter("55", pageIndex, 20, sendObj.toJSONString(), false).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonFilterEntity result) {
                        entities = result.getEntities();
                        // A page counts only if it has entries and pageIndex is within the
                        // server's page count. For example, with pageCount 3, pages 1 to 3 are
                        // added and pageIndex reaches 4, so the next load-more ends with no more
                        // data.
                        if (entities.size() > 0 && pageIndex <= result.getPageCount()) {
                            pageIndex++;
                            //选中第一次过来选中的对象
                            if (entitiesDTO != null) {
                                for (CommonFilterEntity.EntitiesDTO dto : entities) {
                                    // Every entry whose code matches is checked, not just the
                                    // first.
                                    if (entitiesDTO.getCode().equals(dto.getCode())) {
                                        dto.setCheck(true);
                                    }
                                }
                            }
                            resultAdapter.addData(entities);
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg,Object data) {
                        // Marks the load as failed without changing pageIndex.
                        binding.refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Each load-more reuses initData with the current pageIndex.
        initData();
    }


    public interface CusOnClick{
        void onClick(CommonFilterEntity.EntitiesDTO entitiesDTO);
    }
}
