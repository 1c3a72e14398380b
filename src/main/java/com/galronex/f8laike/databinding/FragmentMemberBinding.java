/*
 * Wraps the fragment_member layout, whose LinearLayout root holds 24 named children: two
 * CheckBoxes, one EditText, four ImageViews, eight LinearLayouts, a RelativeLayout, a
 * SwipeRecyclerView, a SmartRefreshLayout and six TextViews. inflate builds the tree and passes it
 * to bind. bind resolves every child by ID in the same order the fields are declared, and it calls
 * the private constructor only once all of them are found. A single absent ID makes bind throw, so
 * a caller either gets every reference or none. The fields are final and public, so screen code
 * reads the views straight from the binding.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbMemberAll;

  @NonNull
  public final CheckBox cbMemberLookMe;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivMemberSearch;

  @NonNull
  public final ImageView ivMemberSortIcon;

  @NonNull
  public final ImageView ivTitleMore;

  @NonNull
  public final LinearLayout llMemberMore;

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

  @NonNull
  public final SwipeRecyclerView rvMemberList;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  @NonNull
  public final LinearLayout statusBarView;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final ImageView topRightIv;

  @NonNull
  public final TextView tvDgCode;

  @NonNull
  public final TextView tvMemberNum;

  @NonNull
  public final TextView tvMemberSendCard;

  @NonNull
  public final TextView tvMemberSendMsg;

  @NonNull
  public final TextView tvMemberSortBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus the 24 views in declaration order, matching the argument list in bind.
   * Many parameters share a type, for example eight LinearLayouts and six TextViews. Swapping two
   * of the same type would compile silently and wire views to the wrong fields, so this signature
   * and the call in bind must change together.
   */
  private FragmentMemberBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbMemberAll,
      @NonNull CheckBox cbMemberLookMe, @NonNull RelativeLayout centerRl,
      @NonNull EditText edtSearch, @NonNull ImageView ivMemberSearch,
      @NonNull ImageView ivMemberSortIcon, @NonNull ImageView ivTitleMore,
      @NonNull LinearLayout llMemberMore, @NonNull LinearLayout llMemberScreen,
      @NonNull LinearLayout llMemberSend, @NonNull LinearLayout llMemberSort,
      @NonNull LinearLayout llMemberSortMain, @NonNull LinearLayout llSearch,
      @NonNull SwipeRecyclerView rvMemberList, @NonNull SmartRefreshLayout srRefresh,
      @NonNull LinearLayout statusBarView, @NonNull LinearLayout titleBack,
      @NonNull ImageView topRightIv, @NonNull TextView tvDgCode, @NonNull TextView tvMemberNum,
      @NonNull TextView tvMemberSendCard, @NonNull TextView tvMemberSendMsg,
      @NonNull TextView tvMemberSortBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbMemberAll = cbMemberAll;
    this.cbMemberLookMe = cbMemberLookMe;
    this.centerRl = centerRl;
    this.edtSearch = edtSearch;
    this.ivMemberSearch = ivMemberSearch;
    this.ivMemberSortIcon = ivMemberSortIcon;
    this.ivTitleMore = ivTitleMore;
    this.llMemberMore = llMemberMore;
    this.llMemberScreen = llMemberScreen;
    this.llMemberSend = llMemberSend;
    this.llMemberSort = llMemberSort;
    this.llMemberSortMain = llMemberSortMain;
    this.llSearch = llSearch;
    this.rvMemberList = rvMemberList;
    this.srRefresh = srRefresh;
    this.statusBarView = statusBarView;
    this.titleBack = titleBack;
    this.topRightIv = topRightIv;
    this.tvDgCode = tvDgCode;
    this.tvMemberNum = tvMemberNum;
    this.tvMemberSendCard = tvMemberSendCard;
    this.tvMemberSendMsg = tvMemberSendMsg;
    this.tvMemberSortBtn = tvMemberSortBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top LinearLayout, which is the view a fragment would return as its content.
    return rootView;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent. The caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because attaching is left to the addView call. Parent is
    // still passed so the root's layout params suit that container. attachToParent set to true
    // with a null parent fails on parent.addView.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each of the 24 steps first stores the ID it needs and then looks it up. The first null
    // breaks out with that ID still in id, so only the earliest missing view in this order is
    // reported. If several are missing, the rest stay unreported until the first is fixed.
    missingId: {
      id = R.id.cb_member_all;
      // findChildViewById is generic, so the declared type is checked only by this assignment. A
      // view with this ID of another class throws ClassCastException instead of reaching the
      // missing-view path.
      CheckBox cbMemberAll = ViewBindings.findChildViewById(rootView, id);
      if (cbMemberAll == null) {
        break missingId;
      }

      id = R.id.cb_member_look_me;
      CheckBox cbMemberLookMe = ViewBindings.findChildViewById(rootView, id);
      if (cbMemberLookMe == null) {
        break missingId;
      }

      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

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

      id = R.id.iv_title_more;
      ImageView ivTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleMore == null) {
        break missingId;
      }

      id = R.id.ll_member_more;
      LinearLayout llMemberMore = ViewBindings.findChildViewById(rootView, id);
      if (llMemberMore == null) {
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

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_member_list;
      // The layout must declare this ID as a SwipeRecyclerView or one of its subclasses. A plain
      // RecyclerView with the same ID fails the cast here.
      SwipeRecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.sr_refresh;
      // Here a SmartRefreshLayout is held as srRefresh, while the other bindings expose theirs as
      // refreshLayout. Code shared between screens cannot rely on a common field name.
      SmartRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      // The IDs statusBarView and titleBack are camelCase in the layout, and the field names copy
      // them unchanged, unlike the snake_case IDs around them.
      id = R.id.statusBarView;
      LinearLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.titleBack;
      LinearLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.top_right_iv;
      ImageView topRightIv = ViewBindings.findChildViewById(rootView, id);
      if (topRightIv == null) {
        break missingId;
      }

      id = R.id.tv_dg_code;
      TextView tvDgCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDgCode == null) {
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

      id = R.id.tv_title;
      // This is the last lookup, so reaching the constructor below proves that all 24 IDs resolved
      // to views of the declared types.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a LinearLayout. The arguments then follow
      // the constructor's parameter order exactly.
      return new FragmentMemberBinding((LinearLayout) rootView, cbMemberAll, cbMemberLookMe,
          centerRl, edtSearch, ivMemberSearch, ivMemberSortIcon, ivTitleMore, llMemberMore,
          llMemberScreen, llMemberSend, llMemberSort, llMemberSortMain, llSearch, rvMemberList,
          srRefresh, statusBarView, titleBack, topRightIv, tvDgCode, tvMemberNum, tvMemberSendCard,
          tvMemberSendMsg, tvMemberSortBtn, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, for example the one
    // for tv_title when that lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
