/*
 * Covers label-template management, reached from the barcode-print screen's more menu or opened
 * directly. The more icon shows a PopupWindow that Robolectric records, and its content is laid
 * out by hand so 编辑模板 can be tapped. Taps.next then opens the activity that tap started. Deleting
 * needs a confirmation and sends the template id to delete_bluetoothprint. Adding goes through a
 * name dialog, then TemplateEditActivity, which checks paper width, height and spacing before
 * add_bluetoothprint.
 */
package com.galronex.f8laike.view.activity.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
     * Store-ops › 条码打印 › more › 编辑模板 lists the label templates (not the slip ones); a template's swipe
     * "删除", confirmed, deletes it by its id.
     */
    @Test
    public void labelTemplatesAreListedAndOneIsDeleted() {
        BackendStandIn backend = App.backend("label-templates");
        App.signIn();
        PrintListActivity print = (PrintListActivity) App.open(MineTiles.store("条码打印"));
        Taps.id(print, R.id.top_right_iv1);
        // The popup is not in the activity's view tree, so it is fetched from the application
        // shadow.
        PopupWindow more = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View menu = more.getContentView();
        // The popup content gets no layout pass of its own; measuring at 600 by up to 800 pixels
        // gives its rows bounds so the text tap can find them.
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 600, 800);
        Taps.text(menu, "编辑模板");
        TemplateManageActivity manage = (TemplateManageActivity) Taps.next(print);
        String texts = App.texts(manage);
        // Only label templates are listed; the slip template 小票模板 in the same data must not
        // appear.
        assertTrue(texts, texts.contains("吊牌 40x30") && !texts.contains("小票模板"));
        Taps.text(manage, "删除");
        // 删除 only asks for confirmation, and nothing is sent until 确定 is tapped.
        Taps.text(manage, "确定");
        String body = backend.requests("whxwapp/basic/delete_bluetoothprint").get(0).body;
        // 41 is the id of the listed template being deleted.
        assertTrue(body, body.contains("41"));
        assertEquals("删除成功", Taps.toast());
    }

    /** Add: a new template needs a name and a complete paper size; then it is added for the shop. */
    @Test
    public void newTemplateNeedsNameAndPaperSize() {
        BackendStandIn backend = App.backend("label-template-add");
        App.signIn();
        TemplateManageActivity manage = (TemplateManageActivity) App.open(
                new Intent(RuntimeEnvironment.getApplication(), TemplateManageActivity.class));
        // The name dialog refuses an empty name and stays on this screen.
        Taps.id(manage, R.id.top_right_iv);
        Taps.id(manage, R.id.tv_yes);
        assertEquals("模板名称不能为空", Taps.toast());
        // The dialog is reopened after the refusal, and the name goes in its edt_price field.
        Taps.id(manage, R.id.top_right_iv);
        ((EditText) manage.findViewById(R.id.edt_price)).setText("吊牌 50x40");
        Taps.id(manage, R.id.tv_yes);
        TemplateEditActivity edit = (TemplateEditActivity) Taps.next(manage);
        Taps.id(edit, R.id.top_right_iv);
        // Saving with all paper fields blank is refused.
        assertEquals("请填写完整的纸张设置", Taps.toast());
        ((EditText) edit.findViewById(R.id.et_paper_width)).setText("50");
        ((EditText) edit.findViewById(R.id.et_paper_height)).setText("40");
        ((EditText) edit.findViewById(R.id.et_paper_spacing)).setText("2");
        // Filling the fields sends nothing on its own; only the save tap does.
        assertEquals(0, backend.requests("whxwapp/basic/add_bluetoothprint").size());
        Taps.id(edit, R.id.top_right_iv);
        String body = backend.requests("whxwapp/basic/add_bluetoothprint").get(0).body;
        assertTrue(body, body.contains("\"templateName\":\"吊牌 50x40\"") && body.contains("\"width\":50")
                && body.contains("\"height\":40") && body.contains("\"interval\":2") && body.contains("\"shopCode\":\"MD001\""));
        assertEquals("保存成功", Taps.toast());
        // The edit screen finishes after the add succeeds.
        assertTrue(edit.isFinishing());
    }
}
