package com.galronex.f8laike.view.adapter;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galronex.f8laike.entity.distribution.DistributionInfoEntity;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddGoodsAdapterTest {

    /** A distribution record row shows the picture of its goods, fetched from the row's small image. */
    @Test
    public void aRowShowsItsGoodsPicture() {
        BackendStandIn backend = App.backend("distribution-orders");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<DistributionInfoEntity.DataDTO.RecordDetail> rows = new ArrayList<>();
        rows.add(new Gson().fromJson("{\"goods_name\":\"T恤\",\"goods_code\":\"SP001\",\"size_name\":\"M\",\"small_img\":\""
                + backend.url() + "img/sp001.png\"}", DistributionInfoEntity.DataDTO.RecordDetail.class));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new AddGoodsAdapter(rows));
        host.setContentView(list);
        // Without a layout pass the RecyclerView creates no rows, so the adapter would never bind
        // and no image would be requested.
        Pos.layoutTall(list);
        App.settle();
        // Exactly one request also rules out the row being bound twice for the same picture.
        assertEquals(1, backend.requests("img/sp001.png").size());
    }
}
