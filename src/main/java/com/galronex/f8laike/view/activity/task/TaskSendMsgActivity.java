/*
 * Lets the user write a text message to members passed in by intent, or pick a preset message from
 * a server-loaded list, and send it. On start it reads the selected members, message type and an
 * "all" flag from the intent, loads up to 20 presets, and keeps a live count of the Chinese
 * characters left. Tapping send posts the message through the model. Only if that returns true is
 * a second call made to record a result for each member's task id. After that, result code 301 is
 * set and the screen closes once the success tip is dismissed. A coupon button opens the coupon
 * screen for the same members.
 */
package com.galronex.f8laike.view.activity.task;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityTaskSendMsgBinding;
import com.galronex.f8laike.entity.bean.TaskGwghListBean;
import com.galronex.f8laike.entity.bean.TaskSendMsgList;
import com.galronex.f8laike.model.TaskGuiderModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaskSendMsgActivity extends XDBaseActivity {
    private ActivityTaskSendMsgBinding binding;
    private TaskGuiderModel mModel = new TaskGuiderModel();
    /**
     * Members to send to, read from the "TASK_SELECT_USER" extra; stays null if the extra is
     * absent, which sendMsg rejects.
     */
    private List<TaskGwghListBean.EntitiesBean> selectUser;
    /**
     * Never changes from 1 here, so only the first page of presets is requested.
     */
    private int page = 1;
    private String msgType;
    /**
     * Preset picked in the list; null until an item is tapped, in which case the send call passes
     * flow number 0.
     */
    private TaskSendMsgList.EntitiesBean entitiesBean;
    /**
     * Passed to the send call as is; defaults to "0" and falls back to "0" again when the intent
     * lacks "vip_is_all".
     */
    private String isAll = "0";

    @Override
    protected View getLayoutView() {
        binding = ActivityTaskSendMsgBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }



    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("发消息");
        // Registered during setup because the Activity Result API requires registration before the
        // activity reaches STARTED; the coupon button relies on this launcher.
        initLauncher();
        Intent intent = getIntent();
        if (intent != null) {
            selectUser = (List<TaskGwghListBean.EntitiesBean>) intent.getSerializableExtra("TASK_SELECT_USER");
            msgType = intent.getStringExtra("TASK_MSG_TYPE");
           // getStringExtra returns null for a missing key, hence the fallback below.
           isAll = intent.getStringExtra("vip_is_all");
           if (isAll == null){
               isAll = "0";
           }
        }
        // Runs after msgType is read, since the preset request filters by it.
        getMsgList();
        initEditText();
    }
    private ActivityResultLauncher<Intent> launcher;

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only result code 300 is acted on; any other code, including a cancel, is
                        // ignored without feedback.
                        if (result.getResultCode() == 300) {
                            ToastUtils.showShort("发劵成功");
                        }
                    }
                });
    }
    /**
     * Budget for Chinese characters only; the counter is not clamped, so 75 such characters
     * display 剩余-5字.
     */
    private static final int MAX_CHAR_COUNT = 70;

    private void initEditText() {
        binding.etTaskMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 更新剩余字数

                updateRemainingText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Sets the counter before any edit, e.g. an empty box shows 剩余70字.
        updateRemainingText(binding.etTaskMsg.getText().toString());
        // The text is trimmed, so whitespace-only input becomes empty and is rejected in sendMsg.
        binding.tvTaskSend.setOnClickListener(v -> sendMsg(binding.etTaskMsg.getText().toString().trim()));
        binding.tvTaskSendYhj.setOnClickListener(v -> {
            // With no selected members the button does nothing and shows no message.
            if (selectUser != null && selectUser.size() > 0) {
                Intent intent = new Intent(TaskSendMsgActivity.this,TaskMemberCouponSendActivity.class);
                intent.putExtra("TASK_SELECT_USER", (Serializable) selectUser);
                launcher.launch(intent);
            }
        });
    }
    /**
     * Validates, shows loading, then sends; the loading is hidden in onFinish whatever the
     * outcome.
     */
    private void sendMsg(String content) {
        // Only null is rejected; an empty list passes on to the request.
        if (selectUser == null) {
            ToastUtils.showShort("请选择用户");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("发送内容不能为空");
            return;
        }
        String syUserDydm = UserManager.getSYUserDydm();
        String userPhone = UserManager.getUserPhone();
        baseShowLoading("");
        // A hand-typed message sends flow number 0 when no preset was tapped, even if the text
        // matches a preset.
        mModel.sendMsg(entitiesBean==null?0:entitiesBean.getFlowNo(),
                        content, syUserDydm,
                        userPhone,isAll,
                        selectUser,msgType)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        // A false result only hides the loading, with no message to the user.
                        if (result) {
                            taskResult();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object object) {
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onFinish() {
                        baseHideLoading();
                    }
                });
    }
    /**
     * Collects each selected member's task id in list order and reports them with channel
     * "WeiXin".
     */
    private void taskResult() {
        List<String> taskIds = new ArrayList<>();
        for (TaskGwghListBean.EntitiesBean entitiesBean : selectUser) {
            taskIds.add(entitiesBean.getTaskId());
        }
        mModel.taskResult(taskIds, 0, "WeiXin")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        if (result) {
                            // Set before the dialog so the caller receives 301 when finish runs on
                            // dismiss; TaskSrwhActivity shows "发送消息成功" for it.
                            setResult(301);
                            TipDialog.show("发送成功", WaitDialog.TYPE.SUCCESS)
                                    .setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
                                        @Override
                                        public void onDismiss(WaitDialog dialog) {
                                            finish();
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object object) {
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onFinish() {
                        baseHideLoading();
                    }
                });
    }
    /**
     * The counter counts only characters matched by getChineseCharacterCount; e.g. "你好abc" counts
     * 2 and shows 剩余68字.
     */
    private void updateRemainingText(String content) {
        // 统计已输入的汉字字数
        int chineseCharacterCount = getChineseCharacterCount(content);
        // 计算剩余字数
        int remainingCharacterCount = MAX_CHAR_COUNT - chineseCharacterCount;
        // 更新 TextView 显示剩余字数
        binding.tvRemainingText.setText("剩余" + remainingCharacterCount + "字");
    }

    /**
     * Tests each UTF-16 char against the range U+4E00 to U+9FA5, so Latin letters, digits,
     * punctuation and characters outside that range add nothing.
     */
    private int getChineseCharacterCount(String content) {
        int count = 0;
        for (int i = 0; i < content.length(); i++) {
            // 判断是否为汉字
            if (Character.toString(content.charAt(i)).matches("[\u4e00-\u9fa5]")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Requests page 1 with 20 entries for msgType; a failure only shows a toast and leaves the
     * list unbuilt.
     */
    private void getMsgList(){
        mModel.getTaskSendList(page,20,msgType)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<TaskSendMsgList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(TaskSendMsgList result) {
                        if (result != null){
                            List<TaskSendMsgList.EntitiesBean> entities = result.getEntities();
                            // Removal goes through the iterator so the list can shrink while it is
                            // traversed; entries with a null or empty msg are dropped before
                            // display.
                            Iterator<TaskSendMsgList.EntitiesBean> iterator = entities.iterator();
                            while (iterator.hasNext()) {
                                TaskSendMsgList.EntitiesBean entity = iterator.next();
                                String msg = entity.getMsg();
                                if (TextUtils.isEmpty(msg)) {
                                    iterator.remove();
                                }
                            }
                            initList(entities);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object object) {
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }




    /**
     * Builds a new adapter over the filtered list; tapping an item marks it as the only selected
     * entry and copies its text into the editor.
     */
    private void initList(List<TaskSendMsgList.EntitiesBean> list){
        binding.rvTaskSysMsg.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<TaskSendMsgList.EntitiesBean, BaseViewHolder> adapter = new BaseQuickAdapter<TaskSendMsgList.EntitiesBean, BaseViewHolder>(R.layout.item_task_send_list,list) {
            @Override
            protected void convert(BaseViewHolder holder, TaskSendMsgList.EntitiesBean bean) {

                holder.setText(R.id.tv_task_send_msg,bean.getMsg());
                // A checked entry gets the blue outline and all others the grey one, so the drawn
                // state follows isCheck.
                holder.setBackgroundResource(R.id.tv_task_send_msg,bean.isCheck()
                        ?R.drawable.sp_line_blue_r4 :R.drawable.sp_line_d8_r4);
            }
        };
        binding.rvTaskSysMsg.setAdapter(adapter);
        // Shown when filtering left no presets.
        adapter.setEmptyView(R.layout.base_empty);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                List<?> data = baseQuickAdapter.getData();
                if (data != null && data.size() > i){
                    List<TaskSendMsgList.EntitiesBean> data1 = (List<TaskSendMsgList.EntitiesBean>) data;
                    // Every entry is unchecked first so that at most one stays selected.
                    for (TaskSendMsgList.EntitiesBean bean : data1) {
                        bean.setCheck(false);
                    }
                    entitiesBean = (TaskSendMsgList.EntitiesBean) data.get(i);
                    entitiesBean.setCheck(true);
                    String msg = entitiesBean.getMsg();
                    if (msg != null){
                        // setText fires the TextWatcher, so the remaining-character counter
                        // follows the chosen preset.
                        binding.etTaskMsg.setText(msg);
                        // Moves the cursor to the end of the inserted text.
                        binding.etTaskMsg.setSelection(msg.length());
                    }
                    // A full refresh redraws both the previously checked row and the new one.
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        // No presenter; requests go straight through mModel.
        return null;
    }
}
