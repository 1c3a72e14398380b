/*
 * Binds the layout_ht_echart layout: a LinearLayout root holding one required WebView. inflate
 * builds the tree and may attach it to a parent, then calls bind, which finds the WebView by id
 * and returns a holder or throws with that id's resource name if the view is absent.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class LayoutHtEchartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final android.webkit.WebView webViewId;

    private LayoutHtEchartBinding(@NonNull LinearLayout rootView,
            @NonNull android.webkit.WebView webViewId) {
        this.rootView = rootView;
        this.webViewId = webViewId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHtEchartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHtEchartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the parent only shapes layout parameters; addView below attaches when
        // requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_ht_echart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHtEchartBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // With a single lookup, the only way to reach the throw is a missing web_view_id.
        missingId: {
            id = R.id.web_view_id;
            android.webkit.WebView webViewId = ViewBindings.findChildViewById(rootView, id);
            if (webViewId == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; another root type throws
            // ClassCastException.
            return new LayoutHtEchartBinding((LinearLayout) rootView, webViewId);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
