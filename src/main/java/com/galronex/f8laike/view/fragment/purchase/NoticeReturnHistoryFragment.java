/*
 * Shows one tab of a paged list of documents, each row a MatchListBean.DataBean. The list is
 * filtered by the tab code given to newInstance and by the conditions held in the host
 * NoticeReturnHistoryActivity. getList sends the filters and the page index to the presenter.
 * showRejectedList receives each page, works out every row's status from its ys, sp and jz flags,
 * and fills the adapter. Swipe menus come from the user's button permissions and that status; a
 * tapped item leads through confirm, date and time dialogs to presenter calls, and success
 * callbacks or returning screens reload page 1.
 */
package com.galronex.f8laike.view.fragment.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IMatchNoticeReturnContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertAuditPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertExecutPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.DocumentAuditBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.MatchNoticeModel;
import com.galronex.f8laike.presenter.purchase.MatchNoticeReturnPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddMatchReturnActivity;
import com.galronex.f8laike.view.activity.purchase.AddNoticeReturnActivity;
import com.galronex.f8laike.view.activity.purchase.NoticeReturnHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.MatchNoticeHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of the IMatchNoticeReturnContract: MatchNoticeReturnPresenter reports back through the
 * show, refresh and error methods here. The class is also the refresh, load-more and item-click
 * listener for its own layout.
 */
public class NoticeReturnHistoryFragment extends XDBaseFragment<IMatchNoticeReturnContract.View, MatchNoticeReturnPresenter> implements IMatchNoticeReturnContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    /**
     * Set in getLayoutView, and every later method reaches the views through it, so none of them
     * may run before the view is inflated.
     */
    private FragmentChannelBinding binding;
    /**
     * Created in initRecyclerView from list and the MSA125 tab and price permissions. It stays
     * null until then, which clearList checks.
     */
    private MatchNoticeHistoryAdapter adapter;
    /**
     * Next page number to request. onRefresh sets it to 1 and showRejectedList increments it for
     * each page within totalPage. After pages 1 to 3 of 3 it holds 4, and a response for page 4
     * still reporting totalPage 3 makes showRejectedList call refreshDataNo.
     */
    private int index;
    /**
     * Tab code read from the arguments. getList maps MR, CG, SH, JZ and ZZ to the ys, sp and jz
     * filters; any other code leaves those filters unchanged.
     */
    private String type = "";
    private NoticeReturnHistoryActivity activity;
    /**
     * Filter values sent with every page request. They keep their last values between calls: MR
     * only clears ys, so sp and jz are sent as they stood, which for a new fragment is empty.
     */
    String ys = "";
    String sp = "";
    String jz = "";
    /**
     * Rows currently shown. Menu creation, menu clicks and item clicks all index into it by
     * adapter position, each behind a size check.
     */
    List<MatchListBean.DataBean> list = new ArrayList<>();
    /**
     * Copied from the row in execut, so the dialog opened after a successful execution can pass
     * them on to AddMatchReturnActivity.
     */
    private String djbh, zdr, ydjh;
    /**
     * Label of the QX18 button as the permission data names it. The DRAFT menu click compares the
     * tapped label with it, so it must be set while the menu is built.
     */
    private String buttonName = "";
    /**
     * Same role as buttonName, for the QX58 button on ACCEPTANCE rows.
     */
    private String buttonName2 = "";
    /**
     * 0 for the approval flow and 2 for the stop flow. send and revoke set it, and
     * doTimeSelectApproval reads it after the dialogs to choose sendPhtzd or revokePhtzd.
     */
    private int timeType = 0;
    /**
     * 1 for the QX18 action on DRAFT rows and 2 for QX58 on ACCEPTANCE rows. send and
     * doTimeSelectApproval turn it into "sh1" or "sh2".
     */
    private int acceptType = 0;
    /**
     * Registered in initViewsAndEvents and shared by every screen this fragment opens, so all of
     * their results go through the one callback in initLauncher.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected View getLayoutView(ViewGroup container) {
        // Inflated without attaching to the container. The root is returned for the base class to
        // use as the fragment's view.
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    /**
     * Stores the tab code under "type" in the arguments, where initViewsAndEvents reads it back.
     * Fragment arguments are kept when the system recreates the fragment.
     */
    public static Fragment newInstance(String type) {
        Fragment fragment = new NoticeReturnHistoryFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        // Needs the arguments bundle that newInstance sets. A fragment built without it has null
        // arguments, and this call would throw.
        type = getArguments().getString("type");
        // Registering during setup keeps the registration ahead of the fragment reaching the
        // started state, as the Activity Result API requires.
        initLauncher();
    }

    private void initLauncher() {
        // Reloads page 1 unless the returning screen reports type 0. Missing data or a missing
        // extra leaves type at -1, so a plain back press also reloads. A non-empty message extra
        // is toasted first. For example, type 0 with a message only shows the toast, while type 2
        // reloads.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();
                int type = -1;
                if (data != null) {
                    type = data.getIntExtra("type", -1);
                    String message = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)) {
                        baseShowToast(message);
                    }
                }
                if (type != 0) {
                    onRefresh(binding.srRefresh);
                }
            }
        });
    }

    @Override
    public MatchNoticeReturnPresenter initPresenter() {
        return new MatchNoticeReturnPresenter();
    }

    @Override
    public void loadData() {
        // initRecyclerView also starts the refresh animation. activity is read from the host before the
        // explicit refresh, since getList needs it.
        initRecyclerView();
        // Under any other host, activity stays null and getList makes no request.
        if (getActivity() instanceof NoticeReturnHistoryActivity) {
            activity = (NoticeReturnHistoryActivity) getActivity();
        }
        onRefresh(binding.srRefresh);
    }

    private void initRecyclerView() {
        // MSA125 button permissions, read once when the list is set up. The menu creator closes
        // over this list, and every status branch checks it for null.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> listPermiss = PermissionUtil.getDocumentPermission("MSA125");
        // Labels of the added menu items in the order they were added: buttonData for DRAFT rows,
        // buttonData2 for ACCEPTANCE and buttonData3 for ACCEPTANCE2. The click handler maps the
        // tapped menu position to a label through them.
        List<String> buttonData = new ArrayList<>();
        List<String> buttonData2 = new ArrayList<>();
        List<String> buttonData3 = new ArrayList<>();
        //初始化列表
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(myLayoutManager);
        // Runs for each row as it binds. For the row's status it walks the permission list and
        // adds one item for each granted code it knows, in the order of the permission list.
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // Positions past the data get no menu.
            if (position >= list.size()) {
                return;
            }
            // 54dp per item, converted to pixels for the screen density.
            int width = CommonUtils.dip2px(getContext(), 54);
            MatchListBean.DataBean data = list.get(position);
            // RECORD rows return here with no actions. REVOKE rows match no branch below and also
            // end with an empty menu.
            if (data.getStatus() == MatchListBean.RjStatus.RECORD) {
                return;
            }
            // DRAFT rows: QX18 adds a button carrying the permission's own name, QX48 adds 修改 and
            // QX11 adds 删除.
            if (data.getStatus() == MatchListBean.RjStatus.DRAFT && listPermiss != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : listPermiss) {
                    if ("QX18".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                            // This label comes from the data, unlike the fixed labels, so the
                            // click handler matches it against this stored value instead of a
                            // constant.
                            buttonName = buttonPermissionsDTO.getButtonName();
                            deleteItem.setText(buttonName);
                            deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            deleteItem.setBackground(R.color.yellow_text_color);
                            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            deleteItem.setWidth(width);
                            rightMenu.addMenuItem(deleteItem);
                            buttonData.add(buttonName);
                        }
                    } else if ("QX48".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                            deleteItem.setText("修改");
                            deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            deleteItem.setBackground(R.color.green_text_color);
                            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            deleteItem.setWidth(width);
                            rightMenu.addMenuItem(deleteItem);
                            buttonData.add("修改");
                        }
                    } else if ("QX11".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem openItem = new SwipeMenuItem(getContext());
                            openItem.setText("删除");
                            openItem.setTextColor(getContext().getResources().getColor(R.color.white));//设置文字颜色
                            openItem.setBackground(R.color.red_text_color);//设置背景色
                            openItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);//条目高度 与container一致
                            openItem.setWidth(width);//条目宽度
                            rightMenu.addMenuItem(openItem);
                            buttonData.add("删除");
                        }
                    }
                }
            }

            // ACCEPTANCE rows: QX58 with its own name, QX62 for 终止 and QX72 for 反审.
            if (data.getStatus() == MatchListBean.RjStatus.ACCEPTANCE && listPermiss != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : listPermiss) {
                    if ("QX58".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                            buttonName2 = buttonPermissionsDTO.getButtonName();
                            deleteItem.setText(buttonName2);
                            deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            deleteItem.setBackground(R.color.them_blue);
                            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            deleteItem.setWidth(width);
                            rightMenu.addMenuItem(deleteItem);
                            buttonData2.add(buttonName2);
                        }
                    } else if ("QX62".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                            deleteItem.setText("终止");
                            deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            deleteItem.setBackground(R.color.text_color_theme_red_50);
                            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            deleteItem.setWidth(width);
                            rightMenu.addMenuItem(deleteItem);
                            buttonData2.add("终止");
                        }
                    } else if ("QX72".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem openItem = new SwipeMenuItem(getContext());
                            openItem.setText("反审");
                            openItem.setTextColor(getContext().getResources().getColor(R.color.white));//设置文字颜色
                            openItem.setBackground(R.color.hor_color);//设置背景色
                            openItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);//条目高度 与container一致
                            openItem.setWidth(width);//条目宽度
                            rightMenu.addMenuItem(openItem);
                            buttonData2.add("反审");
                        }
                    }
                }
            }
            // ACCEPTANCE2 rows: QX63 for 执行, plus the same QX62 and QX72 codes as ACCEPTANCE.
            if (data.getStatus() == MatchListBean.RjStatus.ACCEPTANCE2 && listPermiss != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : listPermiss) {
                    if ("QX63".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                            deleteItem.setText("执行");
                            deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            deleteItem.setBackground(R.color.them_blue);
                            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            deleteItem.setWidth(width);
                            rightMenu.addMenuItem(deleteItem);
                            buttonData3.add("执行");
                        }
                    } else if ("QX62".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem finishItem = new SwipeMenuItem(getContext());
                            finishItem.setText("终止");
                            finishItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            finishItem.setBackground(R.color.text_color_theme_red_50);
                            finishItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            finishItem.setWidth(width);
                            rightMenu.addMenuItem(finishItem);
                            buttonData3.add("终止");
                        }
                    } else if ("QX72".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem openItem = new SwipeMenuItem(getContext());
                            openItem.setText("反审");
                            openItem.setTextColor(getContext().getResources().getColor(R.color.white));//设置文字颜色
                            openItem.setBackground(R.color.hor_color);//设置背景色
                            openItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);//条目高度 与container一致
                            openItem.setWidth(width);//条目宽度
                            rightMenu.addMenuItem(openItem);
                            buttonData3.add("反审");
                        }
                    }
                }
            }

        });
        //设置菜单触摸
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            // Closed before any dialog, so the row does not stay swiped open behind it.
            menuBridge.closeMenu();
            // Index of the tapped item inside the side menu, used to look up its label in the
            // label list for the row's status.
            int direction = menuBridge.getPosition();
            // The row's status is checked again here. It has to match the status used when the
            // menu was built, or the label is looked up in a different list.
            if (list != null && list.size() > adapterPosition) {
                MatchListBean.DataBean data = list.get(adapterPosition);
                if (data.getStatus() == MatchListBean.RjStatus.DRAFT) {
                    String stringMenu = buttonData.get(direction);
                    LogUtils.i(stringMenu + "===" + adapterPosition);
                    // Checked before the fixed labels, so a permission name equal to 修改 or 删除
                    // would take this branch.
                    if (buttonName.equals(stringMenu)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的" + buttonName + "吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                // acceptType must be set before send runs: 1 here becomes "sh1",
                                // and 2 in the ACCEPTANCE branch becomes "sh2".
                                acceptType = 1;
                                send(data);
                            }
                        });
                    } else if ("修改".equals(stringMenu)) {
                        menuBridge.closeMenu();
                        // Editing opens its screen straight away, with no confirmation.
                        warehousing(data);
                    } else if ("删除".equals(stringMenu)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                // Deletes only after confirmation; a success reported to
                                // showSuccessDelete reloads page 1.
                                delete(data);
                            }
                        });
                    }
                } else if (data.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
                    String stringMenu = buttonData2.get(direction);
                    if (buttonName2.equals(stringMenu)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的" + buttonName2 + "吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                acceptType = 2;
                                send(data);
                            }
                        });
                    } else if ("反审".equals(stringMenu)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                reverseApproval(data);
                            }
                        });
                    } else if ("终止".equals(stringMenu)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                // Stopping does not call the server yet. revoke first asks for a
                                // date through the calendar and time dialogs.
                                revoke(data);
                            }
                        });
                    }
                } else if (data.getStatus() == MatchListBean.RjStatus.ACCEPTANCE2) {
                    String stringMenu = buttonData3.get(direction);
                    LogUtils.i(stringMenu + "===" + adapterPosition);
                    if ("执行".equals(stringMenu)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的执行吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                // execut keeps the row's keys for showExecutDialog before calling
                                // the presenter.
                                execut(data);
                            }
                        });
                    } else if ("终止".equals(stringMenu)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                revoke(data);
                            }
                        });
                    } else if ("反审".equals(stringMenu)) {
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                reverseApproval(data);
                            }
                        });
                    }

                }
            }
        });
        // Tab and price visibility come from the MSA125 permissions and are read once here.
        adapter = new MatchNoticeHistoryAdapter(list, PermissionUtil.getTabPermission("MSA125"));
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA125"));
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // autoRefreshAnimationOnly does not call onRefresh, which is why loadData calls it itself.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    //反审
    private void reverseApproval(MatchListBean.DataBean dataBean) {
        // Sends the reverse approval through NetworkUtils instead of the presenter, with the
        // current user, the current time and the code "SDTHD". Status 1 goes to showSuccess, which
        // toasts and reloads; any other status toasts the server message. onFailure does nothing,
        // so the list stays as it was.
        NetworkUtils.makeMultipartRequest2(ApiConstants.SYBaseUrl, dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), "SDTHD", new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity response) {
                if (response.getStatus() == 1) {
                    showSuccess("反审成功");
                } else {
                    showErrorToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    //审核
    private void auditDoc(MatchListBean.DataBean dataBean, String status) {
        // Requests an audit check for the row with code "PTSND". Status 1 shows the audit popup,
        // whose confirm button then calls send; any other status or a failed request calls send
        // directly. The subscription is registered through addSubscription.
        new MatchNoticeModel().doAudit(dataBean.getDjbh(), "PTSND", status).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<DocumentAuditBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(DocumentAuditBean content) {
                        if (content.getStatus() == 1) {
                            showAlertAudit(content, dataBean);
                        } else {
                            send(dataBean);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message, Object o) {
                        send(dataBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    //审核弹框
    private void showAlertAudit(DocumentAuditBean b,MatchListBean.DataBean data) {
        // The popup shows the audit result with the row's khmc, dm1 and rq values. Only its
        // confirm button goes on to send.
        AlertAuditPopuWindow alert = (AlertAuditPopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertAuditPopuWindow(activity,b, data.getKhmc(), data.getDm1(), data.getRq()));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send(data);
            }
        });
        alert.show();
    }

    private void send(MatchListBean.DataBean data) {
        // Resets timeType to 0 so the dialogs end in approval, not stopping. The "time_rule"
        // preference, "1" by default, picks the date: rules 0 and 1 open the picker at the row's
        // rq, 2 approves at the current time and 3 at the row's rq without a dialog. Any other
        // value does nothing. Example: rule "3" with acceptType 2 sends djbh, the user name, rq
        // and "sh2".
        timeType = 0;
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            showTimeSelect(data, data.getRq(), timeRule);
        } else if ("1".equals(timeRule)) {
            showTimeSelect(data, data.getRq(), timeRule);
        } else if ("2".equals(timeRule)) {//当前日期
            mPresenter.sendPhtzd(data.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), acceptType == 1 ? "sh1" : "sh2");
        } else if ("3".equals(timeRule)) {//单据日期
            mPresenter.sendPhtzd(data.getDjbh(), UserManager.getUserName(), data.getRq(), acceptType == 1 ? "sh1" : "sh2");
        }
    }

    //确认时间
    private void showTimeSelect(MatchListBean.DataBean data, String time, String ruleType) {
        // The calendar sheet gets the start date and rule, and the chosen date goes to showAlert
        // for a second confirmation. activity must be non-null, because its fragment manager hosts
        // the sheet.
        CalendarBottomSheetDialogFragment dialogFragment = CalendarBottomSheetDialogFragment.newInstance(time, ruleType);
        dialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(data, date);
            }
        });
        dialogFragment.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    //时间弹框
    private void showAlert(MatchListBean.DataBean data, String time) {
        // On confirm, the value read back from alert.getTime is passed on, not the date the
        // calendar returned.
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertTimeRulePopuWindow(getContext(), time));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("=====" + alert.getTime());
                doTimeSelectApproval(data, alert);
            }
        });
        alert.show();
    }

    //确认执行
    private void doTimeSelectApproval(MatchListBean.DataBean data, AlertTimeRulePopuWindow alertTimeRulePopuWindow) {
        // timeType was set before the dialogs opened: 0 from send approves through sendPhtzd with
        // "sh1" or "sh2", and 2 from revoke stops through revokePhtzd. Any other value sends
        // nothing.
        int type = timeType;
        if (type == 0) {
            mPresenter.sendPhtzd(data.getDjbh(), UserManager.getUserName(), alertTimeRulePopuWindow.getTime(), acceptType == 1 ? "sh1" : "sh2");
        } else if (type == 2) {
            mPresenter.revokePhtzd(data.getDjbh(), UserManager.getUserName(), alertTimeRulePopuWindow.getTime());
        }
    }

    //执行
    private void execut(MatchListBean.DataBean data) {
        // Kept in fields because the presenter call returns nothing about the row, and
        // showExecutDialog needs these three values after success.
        djbh = data.getDjbh();
        zdr = data.getZdr();
        ydjh = data.getYdjh();
        mPresenter.executPhtzd(data.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
    }

    //终止
    private void revoke(MatchListBean.DataBean data) {
        // Sets timeType to 2 so the dialogs end in revokePhtzd. The calendar starts at the current
        // time with rule "0", not at the row's date.
        timeType = 2;
        showTimeSelect(data, DateUtils.getTime(), "0");
    }

    //删除
    private void delete(MatchListBean.DataBean data) {
        mPresenter.deletePhtzd(data.getDjbh());
    }

    //修改
    private void warehousing(MatchListBean.DataBean data) {
        // Opens the edit screen in type 2 with the host's current conditions and the row's djbh,
        // and zdr under "jzr". The launcher callback reloads on return unless the screen reports
        // type 0. activity must be non-null here.
        Intent intent = new Intent(getContext(), AddNoticeReturnActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", data.getDjbh());
        intent.putExtra("jzr", data.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }

    public void getList() {
        // No request is made until the host activity and its conditions exist.
        if (activity != null && activity.getParentJudge() != null) {
            AppConditionEntity appCondition = activity.getParentJudge();
            // For example the SH tab sends ys "1", sp "0" and jz "0", and ZZ sends sp "1" with ys
            // and jz empty.
            if ("MR".equals(type)) {
                ys = "";
            } else if ("CG".equals(type)) {
                ys = "0";
                sp = "0";
                jz = "0";
            } else if ("SH".equals(type)) {
                sp = "0";
                ys = "1";
                jz = "0";
            } else if ("JZ".equals(type)) {
                sp = "0";
                ys = "1";
                jz = "1";
            } else if ("ZZ".equals(type)) {
                sp = "1";
                ys = "";
                jz = "";
            }
            // The host's getDjbh value goes first in the page query.
            String type2 = activity.getDjbh();
            LogUtils.i("获取列表数据=====" + type2 + "--- " + index + "--- " + appCondition.getStartDate() + "---" + appCondition.getEndDate() + "---" + ys);
            UserInfoEntity userInfo = UserManager.getUserInfo();
            // Stays empty when no user info or entity is stored.
            String staffCode = "";
            if (userInfo != null) {
                UserInfoEntity.EntityDTO entity = userInfo.getEntity();
                if (entity != null) {
                    staffCode = entity.getStaffCode();
                }
            }
            // A null or empty conditions value is written back as "" on the host's condition
            // object, so later reads get an empty string instead of null.
            if (TextUtils.isEmpty(appCondition.getConditions())) {
                appCondition.setConditions("");
            }
            LogUtils.i("获取查询项条件 " + appCondition.getConditions());

            // Page size is fixed at 20, and index is sent as text. The response arrives in
            // showRejectedList, which moves index forward.
            mPresenter.getPhtzdPageList(type2, index + "", "20", appCondition.getStartDate(), appCondition.getEndDate(), ys, sp, jz, staffCode, appCondition.getConditions(), activity.getByzd3(), activity.getYdjh(), activity.getRemark());

        }

    }

    public void setRefreshFragment() {
        // Lets the host reload this tab. Does nothing while isAdd is false; otherwise it starts
        // again from page 1.
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1, and the no-more-data state is cleared so load-more works again after the
        // list ran out.
        index = 1;
        resetDataNo();
        getList();
    }

    public void clearList() {
        // Empties the row list. The adapter can still be null if this runs before
        // initRecyclerView.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String title) {
        baseShowLoading(title);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        // Ends the pull-to-refresh and load-more animations, whichever is running, and hides any
        // loading dialog.
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Same as refreshDataFinish, but marks both animations as failed.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void showErrorType(int type) {
        // 1002 shows the no-network view and a failed refresh. Any other code, such as the 1001
        // that showRejectedList passes for an empty first page, shows the plain empty view.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showErrorToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void refreshDataNo() {
        // Blocks further load-more calls until resetDataNo runs from onRefresh.
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    /**
     * Contract callbacks this list does not use are left empty.
     */
    @Override
    public void getRejectedType(RejectedTypeEntity rejectedTypeList) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> list) {

    }

    @Override
    public void showRejectedList(MatchListBean rejectedListEntity) {
        // A null response or a page past totalPage ends paging. On page 1 the list is cleared and
        // the empty view shown; on later pages load-more is marked finished. Example: with
        // totalPage 2, index is 3 after two pages, and the next load-more gives refreshDataNo.
        if (rejectedListEntity == null || (rejectedListEntity != null && index > rejectedListEntity.getTotalPage())) {
            if (index == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            if (index == 1) {
                clearList();
            }
            // Moves index to the next page before the rows are handled, so the next onLoadMore
            // asks for the following page.
            index++;
            if (rejectedListEntity.getData() != null) {
                List<MatchListBean.DataBean> dataBeanList = rejectedListEntity.getData();
                // Status comes from the row's flags. A ys other than "1" gives DRAFT. ys "1" with
                // sp "1" gives REVOKE. ys "1" with any other sp gives ACCEPTANCE when jz is "0"
                // and ACCEPTANCE2 otherwise. Example: ys 1, sp 0, jz 1 gives ACCEPTANCE2, which
                // gets the 执行 menu. The swipe menu reads this status.
                for (MatchListBean.DataBean datum : dataBeanList) {
                    String gjz = datum.getJz();
                    String ys = datum.getYs();
                    String sp = datum.getSp();
                    if ("1".equals(ys)) {
                        if ("1".equals(sp)) {
                            datum.setStatus(MatchListBean.RjStatus.REVOKE);
                        } else {
                            if ("0".equals(gjz)) {
                                datum.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                            } else {
                                datum.setStatus(MatchListBean.RjStatus.ACCEPTANCE2);
                            }
                        }
                    } else {
                        datum.setStatus(MatchListBean.RjStatus.DRAFT);
                    }
                }

                if (index == 1) {
                    adapter.setNewData(dataBeanList);
                } else {
                    adapter.addData(dataBeanList);
                }
            }
        }
        // Hides any loading dialog on both the end-of-data path and the rows path.
        baseHideLoading();
    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity salesEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean itemData) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity priceEntity, boolean b) {

    }

    @Override
    public void updateResult() {

    }

    @Override
    public void showSuccess(String msg) {
        // The exact message 执行成功 opens the follow-up dialog instead of a toast and reload. Every
        // other message toasts and reloads page 1.
        if ("执行成功".equals(msg)) {
            showExecutDialog();
        } else {
            baseShowToast(msg);
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void showSuccessDelete(String msg) {
        // Reloads from page 1 so the deleted row is gone from the list.
        baseShowToast(msg);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessFinish(String msg) {
        // Follows the same rule as showSuccess.
        if ("执行成功".equals(msg)) {
            showExecutDialog();
        } else {
            baseShowToast(msg);
            onRefresh(binding.srRefresh);
        }
    }

    /**
     * Offers three follow-ups. Each opens AddMatchReturnActivity in type 2 with the djbh, zdr and
     * ydjh stored by execut, and with NOTICE_TYPE 1, 2 or 3 depending on the button. The results
     * come back through the shared launcher. The three fields are null unless execut has run
     * first.
     */
    private void showExecutDialog() {
        AlertExecutPopuWindow alert = (AlertExecutPopuWindow) new XPopup.Builder(getActivity()).asCustom(new AlertExecutPopuWindow(getActivity()));
        alert.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("====" + djbh);
                Intent intent = new Intent(getActivity(), AddMatchReturnActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("NOTICE_TYPE", 1);
                launcher.launch(intent);
            }
        });
        alert.setOnNoticeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddMatchReturnActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("NOTICE_TYPE", 2);
                launcher.launch(intent);
            }
        });
        alert.setOnZeroClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddMatchReturnActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("NOTICE_TYPE", 3);
                launcher.launch(intent);
            }
        });
        alert.show();
    }

    @Override
    public int getLayoutId() {
        // The view comes from getLayoutView, so no resource id is given here.
        return 0;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests page index without resetting it, since index already points past the last page
        // loaded.
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Saves the whole current list as JSON under DOC_STATUS_DATA, along with the tapped
        // position, for the opened screen to read. It then opens AddNoticeReturnActivity in type 0
        // with the row's djbh and zdr. A result reporting type 0 leaves the list as it is.
        if (list != null && list.size() > position) {
            MatchListBean.DataBean data = list.get(position);
            Intent intent = new Intent(getContext(), AddNoticeReturnActivity.class);
            String statusList = new Gson().toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", statusList);
            intent.putExtra("DOC_STATUS_POSITION", position);
            intent.putExtra("djbh", data.getDjbh());
            intent.putExtra("jzr", data.getZdr());
            intent.putExtra("type", 0);
            launcher.launch(intent);
        }
    }

    /**
     * Filter callbacks are unused here, since the filter conditions come from the host activity in
     * getList.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity filterEntity) {
    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity filterEntity) {
    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean wholesaleChannelBean) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean wholesaleDetailBean, String s) {

    }

    @Override
    public void showWarehouseInfo(MatchWarehouseInfoBean warehouseInfoBean) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean res) {

    }
}
