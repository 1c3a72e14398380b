/*
 * Renders a list of titled sections, each holding a nested four-column grid of entries, and turns
 * a tap on an entry into navigation to a screen. For each section, convert binds the title,
 * prepares the inner RecyclerView and gives it a fresh StatisticsItemAdapter over that section's
 * ContentDTO list. The click listener reads the tapped ContentDTO from that same list by position,
 * then switches on its integer index to pick the target activity and its extras. Many targets
 * receive the entry's permission object, some also a condition preset to today, and index 111
 * first asks the server for a custom report configuration.
 */
package com.galronex.f8laike.view.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.StatisticsEntity;
import com.galronex.f8laike.entity.bean.CustomReportBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.galronex.f8laike.view.activity.AllotCollectActivity;
import com.galronex.f8laike.view.activity.CaiGouHuiZongActivity;
import com.galronex.f8laike.view.activity.CrashBankListActivity;
import com.galronex.f8laike.view.activity.DapeiRecommendActivity;
import com.galronex.f8laike.view.activity.GoodsAboveActivity;
import com.galronex.f8laike.view.activity.GoodsAnalysisListActivity;
import com.galronex.f8laike.view.activity.GoodsCenterListActivity;
import com.galronex.f8laike.view.activity.GoodsHotActivity;
import com.galronex.f8laike.view.activity.GuidRankListActivity;
import com.galronex.f8laike.view.activity.InventoryQueryActivity;
import com.galronex.f8laike.view.activity.InventorySummaryActivity;
import com.galronex.f8laike.view.activity.LingShouHuiZongActivity;
import com.galronex.f8laike.view.activity.LingShouJieSuanActivity;
import com.galronex.f8laike.view.activity.PeiHuoHuiZongActivity;
import com.galronex.f8laike.view.activity.PfdzActivity;
import com.galronex.f8laike.view.activity.PiFaHuiZongActivity;
import com.galronex.f8laike.view.activity.StockSellOutActivity;
import com.galronex.f8laike.view.activity.StoreRankListActivity;
import com.galronex.f8laike.view.activity.SuperVersionCenterActivity;
import com.galronex.f8laike.view.activity.TicketArchivesActivity;
import com.galronex.f8laike.view.activity.VipAnalysisActivity;
import com.galronex.f8laike.view.activity.VipComsumerActivity;
import com.galronex.f8laike.view.activity.VipStoreActivity;
import com.galronex.f8laike.view.activity.WebViewTestActivity;
import com.galronex.f8laike.view.activity.YingShouHuiZongActivity;
import com.galronex.f8laike.view.activity.custom.CustomFormsActivity;
import com.galronex.f8laike.view.activity.member.MemberListActivity;
import com.galronex.f8laike.view.activity.member.MemberTransferActivity;

import java.util.List;

/**
 * Outer adapter whose rows are sections; it keeps no fields, so everything a tap needs is read
 * from the bound section at click time.
 */
public class StatisticsAdapter extends BaseQuickAdapter<StatisticsEntity, BaseViewHolder> {


    /**
     * Each section is inflated from item_statistics, which must contain the tv_title text and the
     * item_rcv grid that convert looks up.
     */
    public StatisticsAdapter(List<StatisticsEntity> data) {
        super(R.layout.item_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Rows are recycled, so this inner RecyclerView may come back bound to a different
        // section; the manager, adapter and listener below are therefore set again on every bind.
        RecyclerView rcv = helper.getView(R.id.item_rcv);
        // A new four-column manager on each bind; the 4 passed to the decoration below matches
        // this column count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        // recycled holders already carry the decoration
        if (rcv.getItemDecorationCount() == 0) {
            // The gap is 6 dp, converted to pixels through CommonUtils.dip2px for the current
            // display.
            GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(4, CommonUtils.dip2px(getContext(), 6), false);
            rcv.addItemDecoration(itemDecoration);
        }
        rcv.setLayoutManager(gridLayoutManager);
        // A new inner adapter is built on every bind, so the listener set next is always tied to
        // this section's list and none from an earlier section survives recycling.
        StatisticsItemAdapter statisticsItemAdapter = new StatisticsItemAdapter(item.getContentDTOList());
        rcv.setAdapter(statisticsItemAdapter);
        // Only taps inside the inner grid are handled; the section title has no click handling
        // here.
        statisticsItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the inner adapter's data, which is this same list taken from
                // item, so the lookup returns the tapped entry; the entry is also captured for the
                // asynchronous callback in case 111.
                StatisticsEntity.ContentDTO tempDTO = item.getContentDTOList().get(position);
                // The dispatch key is this index, not the position: an entry with index 13 opens
                // StoreRankListActivity wherever it sits in the grid.
                int index = tempDTO.getIndex();
                // Forwarded as the "permission" extra only in the cases that put it; the other
                // cases leave it unused.
                PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO bean = item.getContentDTOList().get(position).getPermission();
                // An index matching no case falls through the switch, so the tap does nothing.
                switch (index) {
                    case 21:
                        Intent pfdzIntent = new Intent(getContext(), PfdzActivity.class);
                        // Like 11, 18, 19, 23, 31, 32, 1001 and 1002, this case starts its screen
                        // with no extras at all.
                        getContext().startActivity(pfdzIntent);
                        break;
                    case 0:
                        Intent inventoryDetailIntent = new Intent(getContext(), InventoryQueryActivity.class);
                        inventoryDetailIntent.putExtra("permission", bean);
                        // Cases 0 and 120 open the same activity; the only difference between them
                        // is this kc_type extra of 1.
                        inventoryDetailIntent.putExtra("kc_type", 1);
                        getContext().startActivity(inventoryDetailIntent);
                        break;
                    case 1:
                        Intent intent = new Intent(getContext(), InventorySummaryActivity.class);
                        AppConditionEntity appConditionEntity = new AppConditionEntity();
                        // The condition starts with the "TODAY" date type; cases 13, 15, 16, 22
                        // and 24 build the same preset.
                        appConditionEntity.setDateType("TODAY");
                        intent.putExtra("condition", appConditionEntity);
                        intent.putExtra("permission", bean);
                        getContext().startActivity(intent);
                        break;
                    case 2:
                        Intent aboveIntent = new Intent(getContext(), GoodsAboveActivity.class);
                        aboveIntent.putExtra("permission", bean);
                        getContext().startActivity(aboveIntent);
                        break;
                    case 3:
                        Intent caiGouIntent = new Intent(getContext(), CaiGouHuiZongActivity.class);
                        caiGouIntent.putExtra("permission", bean);
                        getContext().startActivity(caiGouIntent);
                        break;
                    case 4:
                        Intent peiHuoIntent = new Intent(getContext(), PeiHuoHuiZongActivity.class);
                        peiHuoIntent.putExtra("permission", bean);
                        getContext().startActivity(peiHuoIntent);
                        break;
                    //批发回总
                    case 5:
                        Intent piFaIntent = new Intent(getContext(), PiFaHuiZongActivity.class);
                        piFaIntent.putExtra("permission", bean);
                        getContext().startActivity(piFaIntent);
                        break;
                    case 7:
                        Intent yingshouIntent = new Intent(getContext(), YingShouHuiZongActivity.class);
                        // Cases 7 and 8 share YingShouHuiZongActivity and differ only in the
                        // category extra, which equals the index: a tap on index 8 sends category
                        // 8.
                        yingshouIntent.putExtra("category", 7);
                        getContext().startActivity(yingshouIntent);
                        break;
                    case 8:
                        Intent yingshou2Intent = new Intent(getContext(), YingShouHuiZongActivity.class);
                        yingshou2Intent.putExtra("category", 8);
                        getContext().startActivity(yingshou2Intent);
                        break;
                    case 10:
                        Intent lssvIntent = new Intent(getContext(), SuperVersionCenterActivity.class);
                        lssvIntent.putExtra("permission", bean);
                        getContext().startActivity(lssvIntent);
                        break;
                    case 11:
                        Intent creditIntent = new Intent(getContext(), CrashBankListActivity.class);
                        getContext().startActivity(creditIntent);
                        break;
                    case 12:
                        Intent lingshouIntent = new Intent(getContext(), LingShouHuiZongActivity.class);
                        lingshouIntent.putExtra("permission", bean);
                        getContext().startActivity(lingshouIntent);
                        break;
                    case 13:
                        Intent storeRankIntent = new Intent(getContext(), StoreRankListActivity.class);
                        AppConditionEntity conditionEntity = new AppConditionEntity();
                        conditionEntity.setDateType("TODAY");
                        storeRankIntent.putExtra("condition", conditionEntity);
                        storeRankIntent.putExtra("permission", bean);
                        getContext().startActivity(storeRankIntent);
                        break;
                    case 15:
                        Intent tipsRankIntent = new Intent(getContext(), GuidRankListActivity.class);
                        AppConditionEntity conditionEntity1 = new AppConditionEntity();
                        conditionEntity1.setDateType("TODAY");
                        // Extras are looked up by key, so putting permission before condition here
                        // changes nothing for the receiving screen.
                        tipsRankIntent.putExtra("permission", bean);
                        tipsRankIntent.putExtra("condition", conditionEntity1);
                        getContext().startActivity(tipsRankIntent);
                        break;
                    case 1001:
                        Intent memberTransferIntent = new Intent(getContext(), MemberTransferActivity.class);
                        getContext().startActivity(memberTransferIntent);
                        break;
                    case 1002:
                        Intent showMemberIntent = new Intent(getContext(), MemberListActivity.class);
                        getContext().startActivity(showMemberIntent);
                        break;
                    case 16:
                        Intent rankIntent = new Intent(getContext(), GoodsAnalysisListActivity.class);
                        AppConditionEntity conditionEntity2 = new AppConditionEntity();
                        conditionEntity2.setDateType("TODAY");
                        rankIntent.putExtra("condition", conditionEntity2);
                        rankIntent.putExtra("permission", bean);
                        getContext().startActivity(rankIntent);
                        break;
                    case 17:
                        Intent resolutionIntent = new Intent(getContext(), LingShouJieSuanActivity.class);
                        resolutionIntent.putExtra("permission", bean);
                        getContext().startActivity(resolutionIntent);
                        break;
                    case 18://vip分析
                        Intent vipAnalysisIntent = new Intent(getContext(), VipAnalysisActivity.class);
                        getContext().startActivity(vipAnalysisIntent);
                        break;
                    case 19:
                        Intent vipIntent = new Intent(getContext(), VipStoreActivity.class);
                        getContext().startActivity(vipIntent);
                        break;
                    case 22:
                        Intent intent22 = new Intent(getContext(), VipComsumerActivity.class);
                        AppConditionEntity conditionEntity22 = new AppConditionEntity();
                        conditionEntity22.setDateType("TODAY");
                        // Cases 22 and 24 send the today condition but no permission object.
                        intent22.putExtra("condition", conditionEntity22);
                        getContext().startActivity(intent22);
                        break;
                    case 23:
                        Intent intent23 = new Intent(getContext(), TicketArchivesActivity.class);
                        getContext().startActivity(intent23);
                        break;
                    case 24:
                        Intent intent24 = new Intent(getContext(), GoodsCenterListActivity.class);
                        AppConditionEntity conditionEntity24 = new AppConditionEntity();
                        conditionEntity24.setDateType("TODAY");
                        intent24.putExtra("condition", conditionEntity24);
                        getContext().startActivity(intent24);
                        break;
                    case 25:
                        Intent allotIntent = new Intent(getContext(), AllotCollectActivity.class);
                        allotIntent.putExtra("permission", bean);
                        getContext().startActivity(allotIntent);
                        break;
                    case 26:
                        Intent stckIntent = new Intent(getContext(), StockSellOutActivity.class);
                        stckIntent.putExtra("permission", bean);
                        getContext().startActivity(stckIntent);
                        break;
                    case 31:
                        Intent hotGoodsIntent = new Intent(getContext(), GoodsHotActivity.class);
                        getContext().startActivity(hotGoodsIntent);
                        break;
                    case 32:
                        Intent tipsIntent = new Intent(getContext(), DapeiRecommendActivity.class);
                        getContext().startActivity(tipsIntent);
                        break;
                    case 111://自定义报表
                        // Nothing is launched yet: the entry's code is sent to fetch its custom
                        // report configuration, and the break below runs before any response
                        // arrives.
                        NetworkUtils.getCustomFormsConfig(tempDTO.getCode(), new NetworkUtils.ApiCallback<CustomReportBean>() {
                            @Override
                            public void onSuccess(CustomReportBean data) {
                                // Only a status of 1 opens the report screen, with the entry's
                                // code and name as custom_fmid and custom_title; any other status
                                // shows the returned message as a short toast instead.
                                if (data.getStatus() == 1) {
                                    Intent customIntent = new Intent(getContext(), CustomFormsActivity.class);
                                    customIntent.putExtra("custom_fmid", tempDTO.getCode());
                                    customIntent.putExtra("custom_title", tempDTO.getName());
                                    getContext().startActivity(customIntent);
                                } else {
                                    ToastUtils.showShort(data.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {

                            }
                        });
                        break;
                    case 112:
                        Intent webIntent = new Intent(getContext(), WebViewTestActivity.class);
                        // Opens a web view at ApiConstants.testUrl under a fixed title string,
                        // with no permission extra.
                        webIntent.putExtra(Constants.WEB_URL, ApiConstants.testUrl);
                        webIntent.putExtra("title", "销售看板");
                        getContext().startActivity(webIntent);
                        break;
                    case 120://库存查询
                        Intent inventoryQueryIntent = new Intent(getContext(), InventoryQueryActivity.class);
                        // Same screen as case 0, but without the kc_type extra.
                        inventoryQueryIntent.putExtra("permission", bean);
                        getContext().startActivity(inventoryQueryIntent);
                        break;
                }
            }
        });
    }
}
