/*
 * Binds the activity_member_batch_list layout: a LinearLayout root with two check boxes, a search
 * field, search and sort icons, several LinearLayout sections, a SwipeRecyclerView list, a
 * SmartRefreshLayout and four TextViews. Either inflate overload inflates the layout and passes
 * the result to bind, which searches for all sixteen children by id. It builds the instance only
 * when every one is found, so no public field is ever null.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityMemberBatchListBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbMemberAll;

  @NonNull
  public final CheckBox cbMemberLookMe;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivMemberSearch;

  @NonNull
  public final ImageView ivMemberSortIcon;

  @NonNull
  public final LinearLayout llMemberScreen;

  @NonNull
  public final LinearLayout llMemberSend;

  @NonNull
  public final LinearLayout llMemberSort;

  @NonNull
  public final LinearLayout llMemberSortMain;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Typed as SwipeRecyclerView, so the view with id rv_member_list must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView rvMemberList;

  /**
   * Typed as SmartRefreshLayout; the view with id sr_refresh must match that type for bind to
   * succeed.
   */
  @NonNull
  public final SmartRefreshLayout srRefresh;

  @NonNull
  public final TextView tvMemberNum;

  @NonNull
  public final TextView tvMemberSendCard;

  @NonNull
  public final TextView tvMemberSendMsg;

  @NonNull
  public final TextView tvMemberSortBtn;

  /**
   * Private, so the only way in is bind, which calls this only after every lookup returned
   * non-null.
   */
  private ActivityMemberBatchListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbMemberAll, @NonNull CheckBox cbMemberLookMe, @NonNull EditText edtSearch,
      @NonNull ImageView ivMemberSearch, @NonNull ImageView ivMemberSortIcon,
      @NonNull LinearLayout llMemberScreen, @NonNull LinearLayout llMemberSend,
      @NonNull LinearLayout llMemberSort, @NonNull LinearLayout llMemberSortMain,
      @NonNull LinearLayout llSearch, @NonNull SwipeRecyclerView rvMemberList,
      @NonNull SmartRefreshLayout srRefresh, @NonNull TextView tvMemberNum,
      @NonNull TextView tvMemberSendCard, @NonNull TextView tvMemberSendMsg,
      @NonNull TextView tvMemberSortBtn) {
    this.rootView = rootView;
    this.cbMemberAll = cbMemberAll;
    this.cbMemberLookMe = cbMemberLookMe;
    this.edtSearch = edtSearch;
    this.ivMemberSearch = ivMemberSearch;
    this.ivMemberSortIcon = ivMemberSortIcon;
    this.llMemberScreen = llMemberScreen;
    this.llMemberSend = llMemberSend;
    this.llMemberSort = llMemberSort;
    this.llMemberSortMain = llMemberSortMain;
    this.llSearch = llSearch;
    this.rvMemberList = rvMemberList;
    this.srRefresh = srRefresh;
    this.tvMemberNum = tvMemberNum;
    this.tvMemberSendCard = tvMemberSendCard;
    this.tvMemberSendMsg = tvMemberSendMsg;
    this.tvMemberSortBtn = tvMemberSortBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_member_batch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBatchListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run top to bottom and stop at the first null, which leaves id holding that view's id
    // for the error path.
    missingId: {
      id = R.id.cb_member_all;
      CheckBox cbMemberAll = ViewBindings.findChildViewById(rootView, id);
      if (cbMemberAll == null) {
        break missingId;
      }

      id = R.id.cb_member_look_me;
      CheckBox cbMemberLookMe = ViewBindings.findChildViewById(rootView, id);
      if (cbMemberLookMe == null) {
        break missingId;
      }

      // edt_search is an app-wide id that other layouts also use; the search covers only this
      // rootView's tree, so only this layout's field is matched.
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_member_search;
      ImageView ivMemberSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberSearch == null) {
        break missingId;
      }

      id = R.id.iv_member_sort_icon;
      ImageView ivMemberSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberSortIcon == null) {
        break missingId;
      }

      id = R.id.ll_member_screen;
      LinearLayout llMemberScreen = ViewBindings.findChildViewById(rootView, id);
      if (llMemberScreen == null) {
        break missingId;
      }

      id = R.id.ll_member_send;
      LinearLayout llMemberSend = ViewBindings.findChildViewById(rootView, id);
      if (llMemberSend == null) {
        break missingId;
      }

      id = R.id.ll_member_sort;
      LinearLayout llMemberSort = ViewBindings.findChildViewById(rootView, id);
      if (llMemberSort == null) {
        break missingId;
      }

      id = R.id.ll_member_sort_main;
      LinearLayout llMemberSortMain = ViewBindings.findChildViewById(rootView, id);
      if (llMemberSortMain == null) {
        break missingId;
      }

      // ll_search is likewise shared with another layout and resolved only within this tree.
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_member_list;
      SwipeRecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.sr_refresh;
      SmartRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      id = R.id.tv_member_num;
      TextView tvMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_member_send_card;
      TextView tvMemberSendCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberSendCard == null) {
        break missingId;
      }

      id = R.id.tv_member_send_msg;
      TextView tvMemberSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberSendMsg == null) {
        break missingId;
      }

      id = R.id.tv_member_sort_btn;
      TextView tvMemberSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberSortBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all sixteen
      // lookups succeeded.
      return new ActivityMemberBatchListBinding((LinearLayout) rootView, cbMemberAll, cbMemberLookMe,
          edtSearch, ivMemberSearch, ivMemberSortIcon, llMemberScreen, llMemberSend, llMemberSort,
          llMemberSortMain, llSearch, rvMemberList, srRefresh, tvMemberNum, tvMemberSendCard,
          tvMemberSendMsg, tvMemberSortBtn);
    }
    // Only the first missing view in lookup order is reported. For example, if both cb_member_all
    // and tv_member_sort_btn are absent, the message ends in id/cb_member_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
