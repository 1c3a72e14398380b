package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.StoreTiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchHistoryActivityTest {

    /** I3: the store tile 配货出库 opens the document list and shows the documents the server lists. */
    @Test
    public void distributionOutboundListsTheDocuments() {
        BackendStandIn backend = App.backend("i3");
        MatchHistoryActivity screen = StoreTiles.open("配货出库", MatchHistoryActivity.class);
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/get_sdphdpagelist").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("PC0103"));
    }
}
