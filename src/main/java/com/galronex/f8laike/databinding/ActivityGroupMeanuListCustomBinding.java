/*
 * Gives typed access to the RecyclerView and TextView of the activity_group_meanu_list_custom
 * layout under a LinearLayout root. inflate builds the tree, and bind resolves both children or
 * throws naming the first one missing.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivityGroupMeanuListCustomBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final RecyclerView rcv;

@NonNull
public final TextView save;

private ActivityGroupMeanuListCustomBinding(@NonNull LinearLayout rootView,
    @NonNull RecyclerView rcv, @NonNull TextView save) {
  this.rootView = rootView;
  this.rcv = rcv;
  this.save = save;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityGroupMeanuListCustomBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates without a container, so the root is returned unattached and without layout params
  // from a parent.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityGroupMeanuListCustomBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_group_meanu_list_custom, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityGroupMeanuListCustomBinding bind(@NonNull View rootView) {
  // On the first missing child, id holds its resource id for the error message.
  int id;
  // rcv is checked before save, so when both are missing only rcv appears in the message.
  missingId: {
    id = R.id.rcv;
    RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
    if (rcv == null) {
      break missingId;
    }

    id = R.id.save;
    TextView save = ViewBindings.findChildViewById(rootView, id);
    if (save == null) {
      break missingId;
    }

    // The cast throws a ClassCastException if the root is not a LinearLayout, even when both
    // children were found.
    return new ActivityGroupMeanuListCustomBinding((LinearLayout) rootView, rcv, save);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
