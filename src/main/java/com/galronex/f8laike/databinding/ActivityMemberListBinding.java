/*
 * Exposes the fourteen child views of the member list layout as final fields of one object; they
 * include an EditText, a CheckBox, a SwipeRecyclerView and a SmartRefreshLayout. A call to either
 * inflate method or a direct call to bind ends in the same id-by-id lookup, which stops at the
 * first view it cannot find and throws NullPointerException naming it. The constructor is private
 * and runs only after every lookup has succeeded, so an instance always has all its fields set to
 * non-null views.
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

public final class ActivityMemberListBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; it is the same view that was passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbMemberAll;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final ImageView ivMemberSearch;

    @NonNull
    public final ImageView ivMemberSortIcon;

    @NonNull
    public final LinearLayout llMemberSend;

    @NonNull
    public final LinearLayout llMemberSort;

    @NonNull
    public final LinearLayout llMemberSortMain;

    @NonNull
    public final LinearLayout llSearch;

    /**
     * Both list-related views are library types; this class only stores them and configures
     * neither.
     */
    @NonNull
    public final SwipeRecyclerView rvMemberList;

    @NonNull
    public final SmartRefreshLayout srRefresh;

    @NonNull
    public final TextView tvMemberSendCard;

    @NonNull
    public final TextView tvMemberSendMsg;

    @NonNull
    public final TextView tvMemberSortBtn;

    /**
     * Despite its tv prefix, this field is an ImageView, matching the type used for its lookup in
     * bind; code that treats it as a TextView will not compile.
     */
    @NonNull
    public final ImageView tvQueryconditions;

    /**
     * Only assigns the given views to fields; bind has already checked that none is null.
     */
    private ActivityMemberListBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbMemberAll, @NonNull EditText edtSearch,
            @NonNull ImageView ivMemberSearch, @NonNull ImageView ivMemberSortIcon,
            @NonNull LinearLayout llMemberSend, @NonNull LinearLayout llMemberSort,
            @NonNull LinearLayout llMemberSortMain, @NonNull LinearLayout llSearch,
            @NonNull SwipeRecyclerView rvMemberList, @NonNull SmartRefreshLayout srRefresh,
            @NonNull TextView tvMemberSendCard, @NonNull TextView tvMemberSendMsg,
            @NonNull TextView tvMemberSortBtn, @NonNull ImageView tvQueryconditions) {
        this.rootView = rootView;
        this.cbMemberAll = cbMemberAll;
        this.edtSearch = edtSearch;
        this.ivMemberSearch = ivMemberSearch;
        this.ivMemberSortIcon = ivMemberSortIcon;
        this.llMemberSend = llMemberSend;
        this.llMemberSort = llMemberSort;
        this.llMemberSortMain = llMemberSortMain;
        this.llSearch = llSearch;
        this.rvMemberList = rvMemberList;
        this.srRefresh = srRefresh;
        this.tvMemberSendCard = tvMemberSendCard;
        this.tvMemberSendMsg = tvMemberSendMsg;
        this.tvMemberSortBtn = tvMemberSortBtn;
        this.tvQueryconditions = tvQueryconditions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root is inflated on its own, and the caller must
        // add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but attachToRoot false gives the root layout params from that parent
        // while still returning the inflated view itself, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_member_list, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null, since
            // addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before its lookup, so a break leaves the absent view's id behind. For
        // example, if ll_search were absent, the first seven lookups succeed, id becomes
        // R.id.ll_search, the lookup returns null, and control jumps to the code after this block.
        missingId: {
            id = R.id.cb_member_all;
            CheckBox cbMemberAll = ViewBindings.findChildViewById(rootView, id);
            if (cbMemberAll == null) {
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
            SwipeRecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
            if (rvMemberList == null) {
                break missingId;
            }

            id = R.id.sr_refresh;
            SmartRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srRefresh == null) {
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

            id = R.id.tv_queryconditions;
            // Looked up as an ImageView; a view with this id but of another class causes
            // ClassCastException at this assignment instead of the missing-view error.
            ImageView tvQueryconditions = ViewBindings.findChildViewById(rootView, id);
            if (tvQueryconditions == null) {
                break missingId;
            }

            // Reached only with all fourteen views found; the layout root has to be a LinearLayout
            // for the cast to succeed.
            return new ActivityMemberListBinding((LinearLayout) rootView, cbMemberAll, edtSearch,
                    ivMemberSearch, ivMemberSortIcon, llMemberSend, llMemberSort, llMemberSortMain,
                    llSearch, rvMemberList, srRefresh, tvMemberSendCard, tvMemberSendMsg,
                    tvMemberSortBtn, tvQueryconditions);
        }
        // The resource name of the last id assigned is what identifies the absent view in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
