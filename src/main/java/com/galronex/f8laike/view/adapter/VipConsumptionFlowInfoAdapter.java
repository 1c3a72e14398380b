/*
 * Builds one consumption record per row and nests a RecyclerView that lists the record's goods
 * lines. convert adds up the money strings of all lines to get the record total and takes the time
 * and khmc from the first line. It then builds a new VipConsumptionFlowInfoChildAdapter over the
 * same list for the inner view.
 */
package com.galronex.f8laike.view.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyVipDetailLiuShuiEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class VipConsumptionFlowInfoAdapter extends BaseQuickAdapter<SyVipDetailLiuShuiEntity.DataDTOXX.DataDTOX, BaseViewHolder> {
    public VipConsumptionFlowInfoAdapter(List<SyVipDetailLiuShuiEntity.DataDTOXX.DataDTOX> data) {
        super(R.layout.item_vip_comsumption, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, SyVipDetailLiuShuiEntity.DataDTOXX.DataDTOX item) {
        helper.setText(R.id.tv_djbh, item.getXpbh());

        List<SyVipDetailLiuShuiEntity.DataDTOXX.DataDTOX.DataDTO> list = item.getData();
        // With an empty list the total, time and khmc texts are not set, so a recycled row keeps
        // the earlier values, but the inner list is still rebound below.
        if (list.size() > 0) {
            SyVipDetailLiuShuiEntity.DataDTOXX.DataDTOX.DataDTO busIncom1 = list.get(0);
            double allIncome = 0.0;
            for (SyVipDetailLiuShuiEntity.DataDTOXX.DataDTOX.DataDTO customProduct : list) {
                String num = customProduct.getNum();
                String money = customProduct.getMoney();
                if (!TextUtils.isEmpty(money)) {
                    // Lines with empty money are skipped, so money values "12.5", "" and "7.5"
                    // give a total of 20.0.
                    allIncome += Double.parseDouble(money);
                }
                if (!TextUtils.isEmpty(num)) {
                    double number = Double.parseDouble(num);
                }
            }

            helper.setText(R.id.tv_flow_je, "¥" + NumberUtils.fromat2(allIncome));
            helper.setText(R.id.tv_xfsj, CommonUtils.getString(busIncom1.getTime()));
            helper.setText(R.id.tv_xfdp, CommonUtils.getString(busIncom1.getKhmc()));
        }
        RecyclerView rcvItem = helper.getView(R.id.rcv_item);
        initRecyclerView(rcvItem, list);

    }
    /**
     * A new layout manager and child adapter are made on every bind, so the inner list shows
     * exactly the list passed in and keeps no state from the row's previous item.
     */
    private void initRecyclerView(RecyclerView rcv, List<SyVipDetailLiuShuiEntity.DataDTOXX.DataDTOX.DataDTO> list) {
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        VipConsumptionFlowInfoChildAdapter  adapter = new VipConsumptionFlowInfoChildAdapter(list);
        rcv.setAdapter(adapter);
    }

}
