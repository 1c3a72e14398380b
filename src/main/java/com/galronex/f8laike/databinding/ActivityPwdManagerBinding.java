/*
 * Holds typed references to the two password fields and the save view of the activity_pwd_manager
 * layout, whose root must be a LinearLayout. inflate builds the view tree and passes it to bind.
 * bind looks up each ID in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivityPwdManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtFirstPwd;
    @NonNull
    public final EditText edtSecond;
    @NonNull
    public final TextView save;

    /**
     * Private, so only bind creates instances, after every view has been found non-null.
     */
    private ActivityPwdManagerBinding(@NonNull LinearLayout rootView, @NonNull EditText edtFirstPwd,
                                      @NonNull EditText edtSecond, @NonNull TextView save) {
        this.rootView = rootView;
        this.edtFirstPwd = edtFirstPwd;
        this.edtSecond = edtSecond;
        this.save = save;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPwdManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPwdManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates without attaching and adds the root itself only when attachToParent is true, in
        // which case parent must be non-null.
        View root = inflater.inflate(R.layout.activity_pwd_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPwdManagerBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves id at the lookup that failed; for example, a missing save view leaves
        // id equal to R.id.save.
        missingId:
        {
            id = R.id.edt_first_pwd;
            EditText edtFirstPwd = ViewBindings.findChildViewById(rootView, id);
            if (edtFirstPwd == null) {
                break missingId;
            }

            id = R.id.edt_second;
            EditText edtSecond = ViewBindings.findChildViewById(rootView, id);
            if (edtSecond == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the layout root is not a LinearLayout.
            return new ActivityPwdManagerBinding((LinearLayout) rootView, edtFirstPwd,
                    edtSecond, save);
        }
        // getResourceName gives the readable resource name of the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
