/*
 * Drives app screens by their visible text and reads back what they produced, for the member and
 * CRM tests. click walks the window's view tree to the last visible TextView with the text, then
 * taps the list row holding it or its nearest clickable ancestor. toast lets pending work settle
 * before reading the latest toast through App. part cuts one field out of a captured multipart
 * request body, and balanceScreen builds the intent for a member's balance screen and opens it
 * through App.
 */
package com.galronex.f8laike.testing.crm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.SYBalanceStatementActivity;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;


/** Small steps the member/CRM tests share: tap a visible text, read a toast, read a form part. */
public final class Ui {

    private Ui() {
    }

    /** Taps the visible text TEXT (the last one in layout order, so a popup's row wins): the list row holding it, else its nearest clickable ancestor. */
    public static void click(Activity activity, String text) {
        // find searches children from last to first, so the match it returns is the last one in
        // layout order. On failure, the message lists every text on screen, which shows what was
        // there instead.
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in: " + App.texts(activity));
        }
        View target = view;
        // The climb stops below a RecyclerView, so the row itself, the RecyclerView's direct
        // child, gets the click even when it is not clickable. It also stops at the first
        // clickable view, or at the root, whose parent is not a View.
        while (target.getParent() instanceof View && !(target.getParent() instanceof RecyclerView) && !target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
        // Settling after the click lets the work it posted and any requests it started finish
        // before the caller asserts.
        App.settle();
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so no text inside a gone or
        // invisible container can match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters with the CharSequence, so styled (spanned) text
        // matches like plain text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Searching the last child first makes views drawn later, such as popup content above
            // the page, win over earlier ones.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast (the app's ToastUtils shows it in a view of its own). */
    public static String toast() {
        // Settling first lets a toast raised by still-pending work be the one returned.
        App.settle();
        return App.toast();
    }

    /** The value of the multipart form part NAME in BODY (the last one: the app's own parts follow SignInterceptor's). */
    public static String part(String body, String name) {
        // Example: a body holding name="shop_code", then a blank line, then MD001 and a CRLF
        // before the next boundary gives "MD001".
        int at = body.lastIndexOf("name=\"" + name + "\"");
        if (at < 0) {
            throw new AssertionError("no part " + name + " in " + body);
        }
        // The value starts after the blank line that ends the part's headers and stops before the
        // CRLF that leads into the next boundary. An empty value therefore yields "".
        int start = body.indexOf("\r\n\r\n", at) + 4;
        return body.substring(start, body.indexOf("\r\n--", start));
    }

    /** The member's balance screen, as SyVipDetailActivity opens it for a card found by whxwcrm/vip/get_qtsy_vip. */
    public static SYBalanceStatementActivity balanceScreen() {
        // The card is parsed from JSON, so only the fields named in it are set. The balance
        // appears in the card as "120.5" and again as the "num" extra "120.50".
        SyVipDetailListEntity.DataDTOX.DataDTO vip = new Gson().fromJson(
                "{\"vip_code\":\"V7\",\"customer_name\":\"周寿星\",\"tel\":\"13900000007\",\"dqje\":\"120.5\",\"czzk\":\"1\"}",
                SyVipDetailListEntity.DataDTOX.DataDTO.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SYBalanceStatementActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("vipCode", "V7");
        intent.putExtra("customer_code", "C7");
        intent.putExtra("vip_bean", vip);
        intent.putExtra("num", "120.50");
        // App.open returns a plain Activity; the cast holds because the intent names
        // SYBalanceStatementActivity.
        return (SYBalanceStatementActivity) App.open(intent);
    }
}
