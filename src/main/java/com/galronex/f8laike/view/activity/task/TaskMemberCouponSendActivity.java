/*
 * Lists coupons for the current clerk page by page, lets the user pick one, and sends it to the
 * members chosen on the previous screen. The incoming intent carries the selected entries. From
 * them, member codes, member names and task ids are copied into three lists in the same order, and
 * the clerk code comes from UserManager. onRefresh and onLoadMore both request a page through
 * TaskMemberPresenter.getMemberCoupon, and showTaskCouponList receives the result. Confirming the
 * popup builds a JSON request for sendMemberCoupon. When the presenter calls showSuccess, the task
 * ids are reported through TaskGuiderModel, and a true reply finishes the screen with result code
 * 300.
 */
package com.galronex.f8laike.view.activity.task;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ITaskMemberContract;
import com.galronex.f8laike.customview.popuwindow.CouponSendPopupWindow;
import com.galronex.f8laike.databinding.ActivityTaskMemberCouponListBinding;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.MemberCouponSendBean;
import com.galronex.f8laike.entity.bean.TaskGwghListBean;
import com.galronex.f8laike.entity.bean.TaskMemberActivityBean;
import com.galronex.f8laike.model.TaskGuiderModel;
import com.galronex.f8laike.presenter.TaskMemberPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.task.adapter.MemberTaskCouponAdapter;
import com.google.gson.JsonArray;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TaskMemberCouponSendActivity extends XDBaseActivity<ITaskMemberContract.View, TaskMemberPresenter> implements ITaskMemberContract.View, OnRefreshListener, OnLoadMoreListener {

    private ActivityTaskMemberCouponListBinding binding;
    /**
     * One-based page number. onRefresh sets it to 1 and onLoadMore increments it, and
     * showTaskCouponList uses it to choose between replacing and appending rows.
     */
    private int page = 1;
    private int size = 20;
    private List<MemberCouponSendBean.EntitiesBean> entities;
    private MemberTaskCouponAdapter adapter;
    /**
     * The single checked coupon. It is null until a row is tapped, and the send button refuses to
     * open the dialog while it is null.
     */
    private MemberCouponSendBean.EntitiesBean entitiesBean;
    /**
     * Filled in parallel with taskIdList from the selected entries, so index i of each list refers
     * to the same member.
     */
    private ArrayList<String> memberCode, memberName;
    private String isAllVip;
    private ArrayList<String> taskIdList;
    /**
     * Starts empty and stays empty when no clerk info is available.
     */
    private String dydm = "";

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showMemberActivity(TaskMemberActivityBean bean) {
    }

    @Override
    public void showTaskMember(TaskGwghListBean bean) {
    }

    @Override
    public void refreshDataFinish() {
        // Both states are ended because a response may answer either a refresh or a load-more.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks the refresh or load as failed rather than successful.
        binding.refreshLayout.finishLoadMore(false);
        binding.refreshLayout.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void refreshDataNo() {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.refreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorType(int type) {
        // Type 1002 shows the no-network empty view and fails the refresh. Any other type shows
        // the generic empty view; showTaskCouponList passes 1001 for an empty first page.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showSuccess() {
        TaskGuiderModel taskGuiderModel = new TaskGuiderModel();
        // Reports every selected task id with execution mode "coupon".
        taskGuiderModel.taskResult(taskIdList, 0, "coupon")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Only a true reply sets result 300 and closes the screen. On false the
                        // screen stays open with no message.
                        if (aBoolean) {
                            setResult(300);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int status, String message, Object object) {
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void showTaskCouponList(MemberCouponSendBean bean) {
        if (bean != null) {
            entities = bean.getEntities();
            if (entities != null && entities.size() > 0) {
                // Page 1 replaces the rows and later pages append. An empty page 1 shows the empty
                // view, and an empty later page turns off further loading. A null bean changes
                // nothing.
                if (page == 1) {
                    adapter.setNewData(entities);
                } else {
                    adapter.addData(entities);
                }
            } else {
                if (page == 1) {
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
        }
    }


    @Override
    protected View getLayoutView() {
        binding = ActivityTaskMemberCouponListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("优惠劵");
        Intent intent = getIntent();
        if (intent != null) {
            ArrayList<TaskGwghListBean.EntitiesBean> selectList = (ArrayList<TaskGwghListBean.EntitiesBean>) intent.getSerializableExtra("TASK_SELECT_USER");
            memberCode = new ArrayList<>();
            memberName = new ArrayList<>();
            taskIdList = new ArrayList<>();
            for (TaskGwghListBean.EntitiesBean entitiesBean : selectList) {
                memberCode.add(entitiesBean.getMemebershipCode());
                memberName.add(entitiesBean.getMemebershipName());
                taskIdList.add(entitiesBean.getTaskId());
            }
            // A missing or empty "vip_is_all" extra falls back to "0", which is sent as isAll.
            isAllVip = intent.getStringExtra("vip_is_all");
            if (TextUtils.isEmpty(isAllVip)) {
                isAllVip = "0";
            }
        }
        // If the clerk info or its data is missing, a toast is shown but loading continues with an
        // empty clerk code.
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null) {
            SYUserInfoEntity.DataBeanX.DataBean data = syUserInfo.getData();
            if (data != null) {
                dydm = data.getDydm();
            } else {
                ToastUtils.showShort("请关联店员代码");
            }
        } else {
            ToastUtils.showShort("请关联店员代码");
        }
        // initList must run before onRefresh, because onRefresh clears the adapter's data.
        initList();
        onRefresh(binding.refreshLayout);
    }

    private void initList() {
        binding.refreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is disabled, so onRefresh runs only when initViewsAndEvents calls it
        // directly. Load-more stays enabled.
        binding.refreshLayout.setEnableRefresh(false);
        binding.rcvCoupon.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MemberTaskCouponAdapter(entities);
        binding.rcvCoupon.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single selection: every row is unchecked, then the tapped one is checked and
                // remembered. For example, tapping row 2 after row 0 unchecks row 0.
                List<MemberCouponSendBean.EntitiesBean> data = (List<MemberCouponSendBean.EntitiesBean>) adapter.getData();
                if (data.size() > position) {
                    for (MemberCouponSendBean.EntitiesBean datum : data) {
                        datum.setCheck(false);
                    }
                    entitiesBean = data.get(position);
                    entitiesBean.setCheck(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        binding.tvTaskSendCoupon.setOnClickListener(view -> {
            if (entitiesBean != null) {
                showSendDialog();
            } else {
                ToastUtils.showShort("请选择优惠劵");
            }
        });
    }

    private void showSendDialog() {
        // The popup shows the chosen coupon and the member names, and hands back the quantity
        // entered when the user confirms.
        CouponSendPopupWindow couponSendPopupWindow = (CouponSendPopupWindow) new XPopup.Builder(this).asCustom(new CouponSendPopupWindow(this, entitiesBean, memberName));
        couponSendPopupWindow.setOnSureClickListener(new CouponSendPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(int num) {
                JSONObject ticketParam = new JSONObject();

                ticketParam.put("billId", entitiesBean.getDjbh());//引用单据编号
                ticketParam.put("couponBillId", entitiesBean.getBillId());
                // The quantity is sent as text, for example 3 becomes "3".
                ticketParam.put("count", "" + num);//申请数量
                ticketParam.put("tackType", "1");//领用方式
                ticketParam.put("type", entitiesBean.getType());
                ticketParam.put("isAll", isAllVip); //是否会员全劵
                ticketParam.put("GuiderCode", dydm);//店员代码

                //接收会员代码
                JsonArray sendee = new JsonArray();
                //任务代码
                JSONArray taskIdlist = new JSONArray();
                for (String code : memberCode) {
                    sendee.add(code);
                }
                // Each task id becomes an object such as {"taskId": id, "execWay": "coupon"}, in
                // the same order as taskIdList.
                for (String id : taskIdList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("taskId", id);
                    jsonObject.put("execWay", "coupon");
                    taskIdlist.add(jsonObject);
                }
                ticketParam.put("taskIdlist", taskIdlist);
                ticketParam.put("memebershipCodeList", sendee);
                mPresenter.sendMemberCoupon(ticketParam);
            }
        });
        couponSendPopupWindow.show();

    }

    @Override
    public TaskMemberPresenter initPresenter() {
        return new TaskMemberPresenter();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page, clears the no-more-data flag and drops the existing rows
        // before loading again.
        page = 1;
        resetDataNo();
        adapter.getData().clear();
        // Replaces a null clerk code with an empty string, so the request never receives null.
        if (dydm == null)
            dydm = "";
        getCouponData();
    }

    private void getCouponData() {
        // Page and size are sent as strings, for example "2" and "20" for the second page.
        mPresenter.getMemberCoupon(page + "", size + "", dydm);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request. After the first page, the next load asks for
        // page "2".
        page++;
        getCouponData();
    }
}
