/*
 * Lays a full-screen watermark over an activity's content and builds its text from the logged-in
 * account. showWatermarkView stops on a finishing activity and uses a view tag to prevent adding a
 * second overlay. It fills the shared LIST through fillFromUser only while LIST is empty, and
 * retries on every call until it has lines. The lines go to a WaterMarkView inflated from its
 * binding and added as the last child of the content, so it draws above everything else there.
 */
package com.galronex.f8laike.customview.water;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galronex.f8laike.databinding.ViewWaterMarkBinding;
import com.galronex.f8laike.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the account watermark over activities. LIST holds the watermark's text lines; it is filled
 * from the logged-in user on first use and must be cleared when the user or account set changes,
 * so the next screen shows the new account.
 */
public class WaterMarkManager {
    public static final List<String> LIST = new ArrayList<>();

    private static final String TAG = "water_mark_view";

    private WaterMarkManager() {
    }

    /**
     * Adds the watermark on top of the activity's content, once per activity. Does nothing while
     * no user is logged in.
     */
    public static void showWatermarkView(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The tag search covers the whole content tree, so a second call on the same activity adds
        // nothing.
        if (content == null || content.findViewWithTag(TAG) != null) {
            return;
        }
        if (LIST.isEmpty()) {
            fillFromUser();
        }
        // Still empty means no user data; nothing is cached, so a later call after login tries
        // again.
        if (LIST.isEmpty()) {
            return;
        }
        // The content view is passed only as the parent for layout params; the view is attached by
        // addView below.
        ViewWaterMarkBinding binding = ViewWaterMarkBinding.inflate(activity.getLayoutInflater(), content, false);
        WaterMarkView view = binding.getRoot();
        view.setTag(TAG);
        view.setText(LIST);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** User name with the last four digits of the phone, then the shop name if there is one. */
    private static void fillFromUser() {
        if (!UserManager.isLogin() || UserManager.getUserInfo().getEntity() == null) {
            return;
        }
        String name = UserManager.getUserName();
        String phone = UserManager.getUserPhone();
        StringBuilder first = new StringBuilder(name == null ? "" : name);
        if (!TextUtils.isEmpty(phone)) {
            // Only the last four characters are kept, so "12345678" gives "5678"; a phone of four
            // or fewer characters is appended whole.
            first.append(' ').append(phone.length() > 4 ? phone.substring(phone.length() - 4) : phone);
        }
        // Trimming removes the leading space left by a null name, and a line with neither name nor
        // phone is not added.
        if (first.toString().trim().length() > 0) {
            LIST.add(first.toString().trim());
        }
        String shop = UserManager.getSYUserShopName();
        if (!TextUtils.isEmpty(shop)) {
            LIST.add(shop);
        }
    }
}
