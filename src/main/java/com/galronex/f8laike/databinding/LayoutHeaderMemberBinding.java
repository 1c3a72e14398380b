/*
 * Binds the layout_header_member layout, a RelativeLayout root with a required CheckBox and
 * TextView. inflate creates the tree and may attach it to a parent before calling bind. bind finds
 * the CheckBox and then the TextView by id and builds the holder only when both exist, otherwise
 * it throws with the first missing id's resource name.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class LayoutHeaderMemberBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbMemberLookMe;

    @NonNull
    public final TextView tvMemberNum;

    private LayoutHeaderMemberBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox cbMemberLookMe, @NonNull TextView tvMemberNum) {
        this.rootView = rootView;
        this.cbMemberLookMe = cbMemberLookMe;
        this.tvMemberNum = tvMemberNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; whether the root is attached depends on
        // the flag and addView below, which fails with a null parent.
        View root = inflater.inflate(R.layout.layout_header_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeaderMemberBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A missing child breaks out to the throw. Example: if cb_member_look_me is absent,
        // tv_member_num is never looked up and the message names cb_member_look_me.
        missingId: {
            id = R.id.cb_member_look_me;
            CheckBox cbMemberLookMe = ViewBindings.findChildViewById(rootView, id);
            if (cbMemberLookMe == null) {
                break missingId;
            }

            id = R.id.tv_member_num;
            TextView tvMemberNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberNum == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; another root type throws
            // ClassCastException.
            return new LayoutHeaderMemberBinding((RelativeLayout) rootView, cbMemberLookMe,
                    tvMemberNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
