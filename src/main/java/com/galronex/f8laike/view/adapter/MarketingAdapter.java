/*
 * Renders a list of titled sections, each holding a nested four-column grid of entries, and turns
 * a tap on a grid entry into an action chosen by that entry's index. Binding builds a fresh
 * StatisticsItemAdapter for each section from its content list. The click handler reads the tapped
 * entry's index and permission and builds a shop filter from UserManager's shop code. It then
 * either forwards to the share listener or starts a screen with the filter and permission as
 * extras. The listener field is the only shared state and is read on each click, so it may be set
 * at any time before a tap.
 */
package com.galronex.f8laike.view.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.StatisticsEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.galronex.f8laike.view.activity.DapeiRecommendActivity;
import com.galronex.f8laike.view.activity.GoodsAnalysisListActivity;
import com.galronex.f8laike.view.activity.GuidRankListActivity;
import com.galronex.f8laike.view.activity.InventoryQueryActivity;
import com.galronex.f8laike.view.activity.InventorySummaryActivity;
import com.galronex.f8laike.view.activity.VipAnalysisActivity;
import com.galronex.f8laike.view.activity.VipComsumerActivity;
import com.galronex.f8laike.view.activity.VipStoreActivity;
import com.galronex.f8laike.view.activity.marketing.JxcfxActivity;
import com.galronex.f8laike.view.activity.marketing.OpenCardActivity;
import com.galronex.f8laike.view.activity.marketing.RFMAnalyseActivity;
import com.galronex.f8laike.view.activity.marketing.UnsalableActivity;
import com.galronex.f8laike.view.activity.member.GoodsRecommendListActivity;
import com.galronex.f8laike.view.activity.member.MemberSignListActivity;
import com.galronex.f8laike.view.activity.reservation.ReservationActivity;
import com.galronex.f8laike.view.activity.task.TaskMainActivity;

import java.util.List;

public class MarketingAdapter extends BaseQuickAdapter<StatisticsEntity, BaseViewHolder> {

    /**
     * Optional callback for the three share entries; while it is null, those taps are silently
     * ignored rather than failing.
     */
    private OnShareMiniProgramListener onShareMiniProgramListener;

    public void  setOnShareMiniProgramListener(OnShareMiniProgramListener onShareMiniProgramListener){
        this.onShareMiniProgramListener = onShareMiniProgramListener;
    }

    /**
     * Every section uses the item_statistics layout, which must contain tv_title and the nested
     * RecyclerView item_rcv.
     */
    public MarketingAdapter(List<StatisticsEntity> list) {
        super(R.layout.item_statistics, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StatisticsEntity item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // The nested grid lives inside a recycled row, so everything below runs again whenever the
        // row is rebound to another section.
        RecyclerView recyclerView = holder.getView(R.id.item_rcv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        // The decoration is added only once per RecyclerView instance, because rows are reused;
        // adding it on every bind would stack the spacing, so a third rebind would apply the 6dp
        // gap three times.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, CommonUtils.dip2px(getContext(),6), false));
        }
        // The layout manager and adapter are replaced on each bind, so the grid always shows the
        // current section's entries and no state carries over from the section the row showed
        // before.
        recyclerView.setLayoutManager(gridLayoutManager);
        StatisticsItemAdapter adapter = new StatisticsItemAdapter(item.getContentDTOList());
        recyclerView.setAdapter(adapter);

        // The listener closes over this bind's item, so the position is looked up in the same
        // content list the nested adapter was built from.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int index = item.getContentDTOList().get(position).getIndex();
                PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission = item.getContentDTOList().get(position).getPermission();
                JSONObject object = new JSONObject();
                // Restricts KEHU.KHDM to the current shop code, with the doubled single quotes
                // kept exactly as written; every screen below that takes a conditions or condition
                // extra receives this same filter.
                object.put("KHDM","(KEHU.KHDM =''"+UserManager.getSYUserShopCode()+"'')");
                // Index values that match no case fall through the switch, and the tap does
                // nothing.
                switch (index){
                    case 161://分享商品
                        // Share actions are handed to the host, since the adapter holds only a
                        // context; with no listener set, the tap is a no-op.
                        if (onShareMiniProgramListener!=null){
                            onShareMiniProgramListener.shareGoods();
                        }
                        break;
                    case 162://抽奖发券
                        if (onShareMiniProgramListener!=null){
                            onShareMiniProgramListener.sendCoupon();
                        }
                        break;
                    case 163://转发会员
                        if (onShareMiniProgramListener!=null){
                            onShareMiniProgramListener.shareMember();
                        }
                        break;
                    case 164://RFM分析
                        // All launches use the adapter's context without FLAG_ACTIVITY_NEW_TASK,
                        // so that context must be an Activity for startActivity to succeed.
                        getContext().startActivity(new Intent(getContext(), RFMAnalyseActivity.class));
                        break;
                    case 165:
                        Intent intentcopy = new Intent(getContext(), VipStoreActivity.class);
                        // This screen receives the filter as a raw JSON string under conditions,
                        // not wrapped in an AppConditionEntity.
                        intentcopy.putExtra("conditions",object.toJSONString());
                        getContext().startActivity(intentcopy);
                        break;
                    case 166://开卡
                        getContext().startActivity(new Intent(getContext(), OpenCardActivity.class));
                        break;
                    case 167://VIP分析
                        Intent intentVip = new Intent(getContext(), VipAnalysisActivity.class);
                        intentVip.putExtra("conditions",object.toJSONString());
                        getContext().startActivity(intentVip);
                        break;
                    case 168://VIP消费
                        Intent intent = new Intent(getContext(), VipComsumerActivity.class);
                        // The entity bundles a TODAY date type with the shop filter, so the target
                        // reads both from one extra; putExtra accepts it only because
                        // AppConditionEntity is Serializable or Parcelable.
                        AppConditionEntity entity = new AppConditionEntity();
                        entity.setDateType("TODAY");
                        entity.setConditions(object.toJSONString());
                        intent.putExtra("condition",entity);
                        getContext().startActivity(intent);
                        break;
                    case 169://导购排名
                        Intent intent1 = new Intent(getContext(), GuidRankListActivity.class);
                        AppConditionEntity entity1 = new AppConditionEntity();
                        entity1.setDateType("TODAY");
                        entity1.setConditions(object.toJSONString());
                        // This target gets the tapped entry's permission alongside the condition.
                        intent1.putExtra("permission",permission);
                        intent1.putExtra("condition",entity1);
                        getContext().startActivity(intent1);
                        break;
                    case 1623://进销存分析
                        Intent intentJXC = new Intent(getContext(), JxcfxActivity.class);
                        AppConditionEntity entityJXC = new AppConditionEntity();
                        entityJXC.setDateType("TODAY");
                        entityJXC.setConditions(object.toJSONString());
                        // Here the entity goes under the key conditions, while the other
                        // entity-based cases use condition, so the receiving screen must read that
                        // key.
                        intentJXC.putExtra("conditions",entityJXC);
                        getContext().startActivity(intentJXC);
                        break;
                    case 1624://会员签到
                        Intent intentQDQD = new Intent(getContext(), MemberSignListActivity.class);
                        getContext().startActivity(intentQDQD);
                        break;
                    case 1625:
                        Intent intentTJGD = new Intent(getContext(), GoodsRecommendListActivity.class);
                        getContext().startActivity(intentTJGD);
                        break;
                    case 1626://库存汇总
                        Intent intentKCHZ = new Intent(getContext(), InventorySummaryActivity.class);
                        AppConditionEntity entityKCHZ = new AppConditionEntity();
                        entityKCHZ.setDateType("TODAY");
                        entityKCHZ.setConditions(object.toJSONString());
                        intentKCHZ.putExtra("condition",entityKCHZ);
                        intentKCHZ.putExtra("permission",permission);
                        // KC_ISYX true is passed by all three inventory launches in this switch:
                        // cases 1626, 113 and 1619.
                        intentKCHZ.putExtra("KC_ISYX",true);
                        getContext().startActivity(intentKCHZ);
                        break;
                    case 1627://搭配推荐
                        Intent intentDPTJ = new Intent(getContext(), DapeiRecommendActivity.class);
                        AppConditionEntity entityDPTJ = new AppConditionEntity();
                        entityDPTJ.setDateType("TODAY");
                        entityDPTJ.setConditions(object.toJSONString());
                        intentDPTJ.putExtra("DP_ISYX",true);
                        intentDPTJ.putExtra("condition",entityDPTJ);
                        getContext().startActivity(intentDPTJ);
                        break;
                    case 109://商品分析
                        Intent intentSPFX = new Intent(getContext(), GoodsAnalysisListActivity.class);
                        AppConditionEntity entitySPFX = new AppConditionEntity();
                        entitySPFX.setDateType("TODAY");
                        entitySPFX.setConditions(object.toJSONString());
                        intentSPFX.putExtra("condition",entitySPFX);
                        intentSPFX.putExtra("permission",permission);
                        getContext().startActivity(intentSPFX);
                        break;
                    case 113://库存查询
                        // Cases 113 and 1619 open the same InventoryQueryActivity and differ only
                        // in kc_type and kc_read_type, 1 and 1 here versus 2 and 2 below; both
                        // carry the raw JSON filter string rather than an entity.
                        Intent intentKCCX = new Intent(getContext(), InventoryQueryActivity.class);
                        intentKCCX.putExtra("permission",permission);
                        intentKCCX.putExtra("kc_type",1);
                        intentKCCX.putExtra("conditions",object.toJSONString());
                        intentKCCX.putExtra("KC_ISYX",true);
                        intentKCCX.putExtra("kc_read_type",1);
                        getContext().startActivity(intentKCCX);
                        break;
                    case 1619://库存分布
                        Intent intentKCFB = new Intent(getContext(), InventoryQueryActivity.class);
                        intentKCFB.putExtra("permission",permission);
                        intentKCFB.putExtra("conditions",object.toJSONString());
                        intentKCFB.putExtra("kc_read_type",2);
                        intentKCFB.putExtra("kc_type",2);
                        intentKCFB.putExtra("KC_ISYX",true);
                        getContext().startActivity(intentKCFB);
                        break;
                    case 1611://滞销商品
                        Intent intentZXSP = new Intent(getContext(), UnsalableActivity.class);
                        intentZXSP.putExtra("conditions",object.toJSONString());
                        getContext().startActivity(intentZXSP);
                        break;
                    case 1612://任务
                        Intent intentRw = new Intent(getContext(), TaskMainActivity.class);
                        getContext().startActivity(intentRw);
                        break;
                    case 1618://预约
                        Intent intentYYCF = new Intent(getContext(), ReservationActivity.class);
                        getContext().startActivity(intentYYCF);
                        break;
                }
            }
        });
    }

    /**
     * Implemented by the host screen to carry out the share actions; exactly one method is called
     * per matching tap, on the main thread, from the nested grid's click handler.
     */
    public interface  OnShareMiniProgramListener{
        void  shareGoods();
        void sendCoupon();
        void  shareMember();
    }

}
