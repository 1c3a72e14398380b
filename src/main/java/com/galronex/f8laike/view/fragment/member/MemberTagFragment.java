/*
 * Shows two lists for one member: the member's tags and the mark tags. It lets the user edit them
 * through bottom popups, while MemberDetailTagPresenter does the requests. initViewsAndEvents
 * reads member_code and asks the presenter for both lists, and the presenter answers through
 * showTags and showMarkTags. Saving or deleting calls the presenter, whose success callbacks
 * re-request the affected list. The host must be a MemberDetailActivity, whose isClient() hides
 * both edit buttons.
 */
package com.galronex.f8laike.view.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IMemberDetailTagContract;
import com.galronex.f8laike.customview.popuwindow.BottomMarkTagPopupWindow;
import com.galronex.f8laike.customview.popuwindow.BottomTagPopupWindow;
import com.galronex.f8laike.databinding.FragmentMemberTagBinding;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.MemberMarkTagBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.presenter.MemberDetailTagPresenter;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.member.MemberDetailActivity;
import com.galronex.f8laike.view.fragment.member.adapter.MemberMarkTagAdapter;
import com.galronex.f8laike.view.fragment.member.adapter.MemberTagAdapter;
import com.google.gson.JsonArray;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class MemberTagFragment extends XDBaseFragment<IMemberDetailTagContract.View, MemberDetailTagPresenter>
        implements IMemberDetailTagContract.View, View.OnClickListener {

    private FragmentMemberTagBinding binding;
    private MemberDetailActivity activity;
    private String member_code;
    private MemberTagListBean tagListBean;
    private MemberTagAdapter tagAdapter;
    private MemberMarkTagAdapter markTagAdapter;
    private List<MemberTagListBean.MemberTagsBean> memberTags;
    private List<MemberMarkTagBean.ListBean> markTagBeanList;

    public static MemberTagFragment newInstance(String member_code) {
        MemberTagFragment fragment = new MemberTagFragment();
        Bundle bundle = new Bundle();
        bundle.putString("member_code", member_code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting here means attaching to any other host activity throws ClassCastException.
        activity = (MemberDetailActivity) context;
    }

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentMemberTagBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        //获取会员代码
        Bundle bundle = getArguments();
        // Without arguments, no request is made and member_code stays null, so both lists stay
        // empty.
        if (bundle != null) {
            member_code = bundle.getString("member_code");
            //请求标签数据
            mPresenter.getMemberTags(member_code);
            mPresenter.getMemberMarkTags(member_code);
        }
        initListView();
        //如果是客户联系人
        if (activity.isClient()) {
            //隐藏编辑
            binding.tvTagEdit.setVisibility(View.GONE);
            binding.tvMarkTagEdit.setVisibility(View.GONE);
        }
    }

    private void initListView() {
        binding.tvTagEdit.setOnClickListener(this);
        binding.tvMarkTagEdit.setOnClickListener(this);
        //会员标签
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.rvMemberTag.setLayoutManager(manager);
        // Both adapters start with still-null lists; the data arrives later through setNewData in
        // the show callbacks.
        tagAdapter = new MemberTagAdapter(memberTags);
        binding.rvMemberTag.setAdapter(tagAdapter);
        //会员标记
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        binding.rvMemberMarkTag.setLayoutManager(manager2);
        markTagAdapter = new MemberMarkTagAdapter(markTagBeanList);
        binding.rvMemberMarkTag.setAdapter(markTagAdapter);
        //标记标签item点击删除
        markTagAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view,
                                         int position) {
                // Guards against a stale position if the list was replaced after the row was
                // drawn.
                if (markTagBeanList == null || markTagBeanList.size() <= position) {
                    return;
                }
                // The bean is read before removal so its id survives. The row disappears at once,
                // and showDeleteSuccess later reloads the list from the server.
                MemberMarkTagBean.ListBean bean = markTagBeanList.get(position);
                markTagAdapter.remove(position);
                mPresenter.deleteMarkTag(bean.getId() + "");
            }
        });
    }

    @Override
    public MemberDetailTagPresenter initPresenter() {
        return new MemberDetailTagPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment holds no reference to the destroyed view tree; binding is
        // rebuilt by getLayoutView.
        binding = null;
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showTags(MemberTagListBean bean) {
        // A null response is ignored and the currently shown tags stay.
        if (bean == null) {
            return;
        }
        // Kept for the tag edit popup; until this runs once, tapping the tag edit button does
        // nothing.
        tagListBean = bean;
        memberTags = tagListBean.getMemberTags();
        if (memberTags != null && memberTags.size() > 0) {
            tagAdapter.setNewData(memberTags);
        } else {
            // An empty or null tag list clears the rows and shows base_empty.
            tagAdapter.setNewData(null);
            tagAdapter.setEmptyView(R.layout.base_empty);
        }
    }

    @Override
    public void showMarkTags(MemberMarkTagBean bean) {
        if (bean == null) {
            return;
        }
        markTagBeanList = bean.getList();
        if (markTagBeanList != null && markTagBeanList.size() > 0) {
            markTagAdapter.setNewData(markTagBeanList);
        } else {
            // An empty or null mark list only sets the empty view.
            markTagAdapter.setEmptyView(R.layout.base_empty);
        }
    }

    @Override
    public void showDeleteSuccess() {
        //刷新列表
        mPresenter.getMemberMarkTags(member_code);
    }

    @Override
    public void showSaveTag() {
        // The loading indicator is shown before the tag list is requested again after a save;
        // closing it is left to hideLoading.
        baseShowLoading("");
        //刷新标签
        mPresenter.getMemberTags(member_code);
    }

    @Override
    public void showSaveMarkTag() {
        baseShowLoading("");
        //刷新标记列表
        mPresenter.getMemberMarkTags(member_code);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tag_edit:
                if (tagListBean == null) {
                    return;
                }
                // The popup gets the full tag list bean to build its choices. It is shown before
                // the ensure listener is attached.
                BottomTagPopupWindow popupWindow = (BottomTagPopupWindow) new XPopup.Builder(getActivity())
                        .asCustom(new BottomTagPopupWindow(getActivity(), tagListBean, 0));
                popupWindow.show();
                popupWindow.setOnEnsureClick(new BottomTagPopupWindow.OnEnsureClick() {
                    @Override
                    public void onClick(JsonArray array) {
                        // The popup returns the chosen tags as a JsonArray, which is saved for
                        // this member; success comes back through showSaveTag.
                        mPresenter.saveTag(array, member_code);
                    }

                    @Override
                    public void onClickCondition(List<MemberTagListBean.TagsBean> tags) {
                    }
                });

                break;
            case R.id.tv_mark_tag_edit:
                BottomMarkTagPopupWindow popupWindow2 = (BottomMarkTagPopupWindow) new XPopup.Builder(getActivity())
                        .asCustom(new BottomMarkTagPopupWindow(getActivity()));
                popupWindow2.show();
                popupWindow2.setOnEnsureClick(new BottomMarkTagPopupWindow.OnEnsureClick() {
                    @Override
                    public void onClick(String tag_name) {
                        // The clerk code comes from the logged-in user info. If the info or its
                        // data is missing, a toast asks to link a clerk code and nothing is saved.
                        String dydm = "";
                        SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
                        if (userInfo != null) {
                            SYUserInfoEntity.DataBeanX.DataBean dataBean = userInfo.getData();
                            if (dataBean != null) {
                                dydm = dataBean.getDydm();
                            } else {
                                ToastUtils.showShort("请关联店员代码");
                                return;
                            }
                        } else {
                            ToastUtils.showShort("请关联店员代码");
                            return;
                        }
                        // Success comes back through showSaveMarkTag, which reloads the mark list.
                        mPresenter.saveMarkTag(dydm, member_code, tag_name);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void showErrorType(int errorType) {

    }
}
