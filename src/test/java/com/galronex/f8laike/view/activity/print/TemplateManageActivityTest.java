package com.galronex.f8laike.view.activity.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.fragment.MineTiles;
import com.galronex.f8laike.view.fragment.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TemplateManageActivityTest {

    /**
     * P3: Store-ops › 条码打印 › more › 编辑模板 lists the label templates (not the slip ones); a template's swipe
     * "删除", confirmed, deletes it by its id.
     */
    @Test
    public void labelTemplatesAreListedAndOneIsDeleted() {
        BackendStandIn backend = App.backend("p3");
        App.signIn();
        PrintListActivity print = (PrintListActivity) App.open(MineTiles.store("条码打印"));
        Taps.id(print, R.id.top_right_iv1);
        PopupWindow more = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View menu = more.getContentView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 600, 800);
        Taps.text(menu, "编辑模板");
        TemplateManageActivity manage = (TemplateManageActivity) Taps.next(print);
        String texts = App.texts(manage);
        assertTrue(texts, texts.contains("吊牌 40x30") && !texts.contains("小票模板"));
        Taps.text(manage, "删除");
        Taps.text(manage, "确定");
        String body = backend.requests("whxwapp/basic/delete_bluetoothprint").get(0).body;
        assertTrue(body, body.contains("41"));
        assertEquals("删除成功", Taps.toast());
    }
}
