/*
 * Shows a paged list of custom document rows, each a map from field name to value, with per-row
 * swipe buttons for modify, delete and configured events. loadData asks for the column
 * configuration first. showCustomConfig then picks the first column as the list field and the
 * first FPKFLD "1" column as the document key, and starts a refresh. showCustomList stores each
 * page after setItemStatus has written a userxTenantId + "@" + code flag into every row, and the
 * swipe menu creator reads those flags together with the host activity's button permissions. A
 * tapped label goes through checkEvent to the presenter's pre-check, and showEventSuccess or the
 * popup from showAlert then opens the editor, deletes the document, or runs the event.
 */
package com.galronex.f8laike.view.fragment.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.ICustomDocmentContract;
import com.galronex.f8laike.customview.popuwindow.AlertCustomEventPopuWindow;
import com.galronex.f8laike.databinding.FragmentCustomDocHistoryBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.CustomConditionBelowBean;
import com.galronex.f8laike.entity.bean.CustomDocBean;
import com.galronex.f8laike.entity.bean.CustomDocDetailBean;
import com.galronex.f8laike.entity.bean.CustomDocEventBean;
import com.galronex.f8laike.entity.bean.CustomEelevanceBean;
import com.galronex.f8laike.entity.bean.CustomEventBeforeBean;
import com.galronex.f8laike.entity.bean.CustomExtendBean;
import com.galronex.f8laike.entity.bean.CustomFilterBean;
import com.galronex.f8laike.entity.bean.CustomSaveResultBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.channel.ChannelListBean;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.CustomDocmentPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.custom.AddCustomDocmentActivity;
import com.galronex.f8laike.view.activity.purchase.custom.CustomDocHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.CustomDocHistoryAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Presenter-backed list fragment that keeps the page index, the selected row's key value and the
 * modify target in fields, so each action reads whatever the most recent click or callback stored
 * there.
 */
public class CustomDocHistoryFragment extends XDBaseFragment<ICustomDocmentContract.View, CustomDocmentPresenter> implements ICustomDocmentContract.View, OnRefreshListener,
        OnLoadMoreListener {
    String ys;
    String qr = "";
    /**
     * Row data handed to the adapter at construction; clearList empties it on every refresh.
     */
    List<Map<String, Object>> list = new ArrayList<>();
    private FragmentCustomDocHistoryBinding binding;
    private String fmid = "";
    /**
     * Prefix of the per-row flag keys that the swipe menu creator looks up; it is read once in
     * initViewsAndEvents.
     */
    private String userxTenantId;

    private CustomDocHistoryAdapter adapter;

    private CustomDocHistoryActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a CustomDocHistoryActivity, otherwise this cast throws
        // ClassCastException; the fragment reads permissions, conditions and search parameters
        // from it.
        activity = (CustomDocHistoryActivity) context;
    }

    /**
     * Maps a button code to its parsed row conditions, for events that have an FJDSTATE and a
     * granted permission. Being a LinkedHashMap, it keeps the sorted event order, so configured
     * swipe buttons appear in that order.
     */
    private Map<String, List<Map<String, String>>> conditionsMaps = new LinkedHashMap<>();
    private CustomExtendBean extend;

    private ActivityResultLauncher<Intent> launcher;
    /**
     * Events sorted in initViewsAndEvents; checkEvent and getEventName take the first match by
     * name or by code from this list.
     */
    private List<CustomDocEventBean.DataBean> eventList;
    private String title;
    /**
     * Button permissions from the host; a code whose hasPermission is false gets neither a
     * registered condition nor a fixed 修改 or 删除 button.
     */
    private List<PermissionEntity.EntityDTO.CustomReportMenusDTO.ButtonPermissions> buttonPermissionsList;

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentCustomDocHistoryBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // The view is inflated by getLayoutView through view binding, so no layout id is supplied
        // here.
        return 0;
    }

    /**
     * Packs the arguments that initViewsAndEvents reads back; the event list is cast to
     * Serializable for putSerializable, so the list passed in must be a serializable
     * implementation.
     */
    public static Fragment newInstance(String index, List<CustomDocEventBean.DataBean> eventList, String fmid, String title, CustomExtendBean extend) {
        Fragment fragment = new CustomDocHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", index);
        bundle.putString("custom_fmid", fmid);
        bundle.putString("custom_title", title);
        bundle.putSerializable("event", (Serializable) eventList);
        bundle.putSerializable("extend", extend);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            userxTenantId = UserManager.getUserxTenantId();
            fmid = bundle.getString("custom_fmid");
            title = bundle.getString("custom_title");
            eventList = (List<CustomDocEventBean.DataBean>) bundle.getSerializable("event");
            // Puts btnModify first, btnDelete second and everything else after. Collections.sort
            // is stable, so returning 0 keeps the other events in their received order. Example:
            // [btnA, btnDelete, btnModify, btnB] becomes [btnModify, btnDelete, btnA, btnB].
            Collections.sort(eventList, new Comparator<CustomDocEventBean.DataBean>() {
                @Override
                public int compare(CustomDocEventBean.DataBean o1, CustomDocEventBean.DataBean o2) {
                    // 判断 o1 是否是 "btnModify"
                    if ("btnModify".equals(o1.getFJDCODE()) && !"btnModify".equals(o2.getFJDCODE())) {
                        return -1; // o1 排在 o2 之前
                    } else if ("btnModify".equals(o2.getFJDCODE()) && !"btnModify".equals(o1.getFJDCODE())) {
                        return 1; // o2 排在 o1 之前
                    }

                    // 判断 o1 是否是 "btnDelete"，并且没有 "btnModify"
                    if ("btnDelete".equals(o1.getFJDCODE()) && !"btnDelete".equals(o2.getFJDCODE())) {
                        return -1; // o1 排在 o2 之前
                    } else if ("btnDelete".equals(o2.getFJDCODE()) && !"btnDelete".equals(o1.getFJDCODE())) {
                        return 1; // o2 排在 o1 之前
                    }

                    return 0; // 保留原顺序
                }
            });
            // When the host gives no permissions, buttonPermissionsList stays null and no
            // condition is registered in the loop below.
            if (null != activity) {
                buttonPermissionsList = activity.getButtonPermissionsList();
                LogUtils.json(buttonPermissionsList);
            }
            extend = (CustomExtendBean) bundle.getSerializable("extend");
            // An event is registered only if it has a non-empty FJDSTATE and a permission entry
            // with the same button code and hasPermission true. A later event with the same code
            // replaces the earlier list but keeps the earlier map position.
            for (CustomDocEventBean.DataBean bean : eventList) {
                String fjdstate = bean.getFJDSTATE();
                String fjdcode = bean.getFJDCODE();
                if (TextUtils.isEmpty(fjdstate)) {
                    continue;
                }
                LogUtils.i("===节点code=" + fjdcode);
                List<Map<String, String>> list = parseConditionsToList2(fjdstate);
                LogUtils.json(list);
                if (buttonPermissionsList != null) {
                    for (PermissionEntity.EntityDTO.CustomReportMenusDTO.ButtonPermissions per : buttonPermissionsList) {
                        if (per.getButtonCode().equals(fjdcode)) {
                            if (per.isHasPermission()) {
                                conditionsMaps.put(fjdcode, list);
                                break;
                            }
                        }
                    }

                }


            }
            //按钮权限
            LogUtils.i(conditionsMaps);
            // registerForActivityResult must be called before the fragment reaches STARTED,
            // otherwise it throws IllegalStateException, so the launcher is registered during view
            // setup.
            initLauncher();
        }
    }

    /**
     * Name of the column marked FPKFLD "1" in showCustomConfig; its value in a row identifies the
     * document for the editor, delete and event calls.
     */
    private String ffieldnameMain;
    /**
     * Key value of the row whose swipe button was last tapped; the menu click handler sets it, and
     * checkEvent, deleteEvent and executEvent read it later.
     */
    private String ffieldnameMainValue;

    /**
     * FMID of the first configured column, exposed through getFmid_main_doc; it stays empty until
     * showCustomConfig receives status 1 with at least one column.
     */
    private String fmid_main_doc = "";

    public String getFmid_main_doc() {
        return fmid_main_doc;
    }

    /**
     * Turns an FJDSTATE string into a list holding at most one map from field name to an
     * operator-prefixed value. The regex reads [FIELD<>'v'] as "!=v" and both [FIELD='v'] and
     * [FIELD'v'] as "=v"; other text is ignored, and a field named View is skipped. Example:
     * "[FSTATUS<>'1'][FCHECK='0']" gives [{FSTATUS="!=1", FCHECK="=0"}]. A repeated field keeps
     * its last value, and a string with no match gives an empty list.
     */
    public List<Map<String, String>> parseConditionsToList2(String conditions) {
        // 条件的正则表达式，`<>` 记为 `!=`
        List<Map<String, String>> conditionList = new ArrayList<>();
        String pattern = "\\[([A-Za-z0-9_]+)<>'([^']*)'\\]|\\[([A-Za-z0-9_]+)=?'([^']*)'\\]";

        // Pattern matching
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(conditions);

        // Create a map to store the key-value pairs
        Map<String, String> conditionsMap = new HashMap<>();

        // Find all matches in the input string
        while (matcher.find()) {
            // Extract key and value
            String key = matcher.group(1) == null ? matcher.group(3) : matcher.group(1);
            // Groups 1 and 2 belong to the <> alternative and groups 3 and 4 to the = alternative;
            // only one pair is set per match, so a non-null group 2 marks the not-equal form.
            String value = (matcher.group(2) != null) ? matcher.group(2) : matcher.group(4);
            if ("View".equals(key)) {
                continue;
            }
            // 处理 "<>" 运算符
            if (matcher.group(2) != null) {
                conditionsMap.put(key, "!=" + value);
            } else {
                conditionsMap.put(key, "=" + value);
            }
        }

        // 如果保存了条件，将其加入列表
        if (!conditionsMap.isEmpty()) {
            conditionList.add(conditionsMap);
        }
        return conditionList;
    }

    //注册的时候：
    private void initLauncher() {
        // Acts only on result code 110. A non-empty message extra is shown as a toast, and the
        // list reloads from page 1 unless the returned type is 0; a missing intent or type counts
        // as -1 and so also reloads.
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 110) {
                            Intent data = result.getData();
                            int type = -1;
                            if (null != data) {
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
                    }
                }
        );
    }


    @Override
    public CustomDocmentPresenter initPresenter() {
        return new CustomDocmentPresenter();
    }

    @Override
    public void loadData() {
        // The RecyclerView and adapter are set up before the config request, because
        // showCustomConfig writes to the adapter and starts a refresh.
        initRecyclerView();
        mPresenter.getCustomDocConfig(fmid);//动态配置表头
    }

    /**
     * Fallback palette for configured buttons; the swipe menu creator picks an entry from the hash
     * of the button code.
     */
    private List<Integer> colorList;

    private void initRecyclerView() {
        colorList = new ArrayList<>();
        colorList.add(R.color.green);
        colorList.add(R.color.yellow_FFBC1F);
        colorList.add(R.color.gray_d2);
        colorList.add(R.color.color_58E296);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(layoutManager);
        setEventClick();
        adapter = new CustomDocHistoryAdapter(list);
        binding.rvChannelList.setAdapter(adapter);
        // Pull-to-refresh restarts at page 1 and pull-up requests the next page; both paths end in
        // getList.
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Tapping a row opens AddCustomDocmentActivity in type 0 with the title, fmid, the host's
        // condition map, the parent condition and the attachment flags. It is started through the
        // host activity with request code 101, so the result reaches the activity's
        // onActivityResult and not launcher.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LogUtils.i("==========");

                List<Map<String, Object>> data = (List<Map<String, Object>>) adapter.getData();
                if (null != data) {
                    if (data.size() > position) {
                        LogUtils.i("==========" + position);
                        Map<String, Object> map = data.get(position);
                        Intent intent = new Intent(getContext(), AddCustomDocmentActivity.class);
                        AppConditionEntity condition = CustomDocHistoryFragment.this.activity.getParentJudge();
                        // The key field name is sent only after showCustomConfig has found an
                        // FPKFLD column, and its value only when the row holds it as a String.
                        if (!TextUtils.isEmpty(ffieldnameMain)) {
                            intent.putExtra(Constants.DJBH, ffieldnameMain);
                            Object value = map.get(ffieldnameMain);
                            if (value instanceof String) {
                                intent.putExtra("DJBH_VALUE", (String) value);
                            }

                        }
                        intent.putExtra("custom_title", title);
                        intent.putExtra("custom_fmid", fmid);
                        intent.putExtra("custom_condition", (Serializable) activity.getConditionMap());
                        intent.putExtra("condition", condition);
                        intent.putExtra("type", 0);
                        intent.putExtra("CUSTOM_FJ_READ", CustomDocHistoryFragment.this.activity.isFj_read());//fj_read 有权限查询
                        intent.putExtra("CUSTOM_FJ_UPLOAD", CustomDocHistoryFragment.this.activity.isFj_uplaod());//fj_uplaod 是否有权限保存
                        activity.startActivityForResult(intent, 101);
                    }
                }
            }
        });
    }

    /**
     * Labels of the swipe buttons built for each adapter position, in menu order; the click
     * handler indexes this with the tapped button's position.
     */
    HashMap<Integer, List<String>> mList = new HashMap<>();

    /**
     * mColorMap is shared by every menu creation, so a configured code keeps the same palette
     * color on every row once it has been cached.
     */
    private void setEventClick() {
        //每个同一个标签同一个颜色
        Map<String, Integer> mColorMap = new HashMap<>();
        // Button order per row: 修改 when btnModify is permitted but has no registered condition,
        // then 删除 on the same rule for btnDelete, then each code in conditionsMaps whose row flag
        // is true. A code with conditions is shown only on rows that pass them.
        binding.rvChannelList.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, position) -> {
            List<String> list = new ArrayList<>();
            List<Map<String, Object>> data = adapter.getData();
            if (data.size() > position) {
                Map<String, Object> objectMap = data.get(position);
                if (conditionsMaps == null) {
                    LogUtils.i("======conditionsMaps=null");
                    return;
                }
                //根据权限
                if (!containsKey(conditionsMaps, "btnModify")) {
                    if (buttonPermissionsList != null) {
                        for (PermissionEntity.EntityDTO.CustomReportMenusDTO.ButtonPermissions per : buttonPermissionsList) {
                            if ("btnModify".equals(per.getButtonCode())) {
                                if (per.isHasPermission()) {
                                    SwipeMenuItem item = new SwipeMenuItem(getContext());
                                    String eventName = "修改";
                                    item.setText(eventName);
                                    item.setTextColor(getContext().getResources().getColor(R.color.white));
                                    item.setBackground(R.color.green_text_color);
                                    item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                    item.setWidth(CommonUtils.dip2px(getContext(), 54));
                                    swipeRightMenu.addMenuItem(item);//添加一个按钮到右侧侧菜单。
                                    list.add(eventName);
                                    break;
                                }
                            }
                        }
                    }
                }
                if (!containsKey(conditionsMaps, "btnDelete")) {
                    if (buttonPermissionsList != null) {
                        for (PermissionEntity.EntityDTO.CustomReportMenusDTO.ButtonPermissions per : buttonPermissionsList) {
                            if ("btnDelete".equals(per.getButtonCode())) {
                                if (per.isHasPermission()) {
                                    SwipeMenuItem item = new SwipeMenuItem(getContext());
                                    String eventName = "删除";
                                    item.setText(eventName);
                                    item.setTextColor(getContext().getResources().getColor(R.color.white));
                                    int color = R.color.red_text_color;
                                    item.setBackground(color);
                                    item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                    item.setWidth(CommonUtils.dip2px(getContext(), 54));
                                    swipeRightMenu.addMenuItem(item);//添加一个按钮到右侧侧菜单。
                                    list.add(eventName);
                                    break;
                                }
                            }
                        }

                    }
                }
                for (Map.Entry<String, List<Map<String, String>>> entry : conditionsMaps.entrySet()) {
                    String key = entry.getKey();//定义修改删除的条件code
                    // Flags are written by showCustomList and setItemStatus under the tenant id,
                    // "@" and the code; a missing or non-Boolean value adds no button.
                    Object value = objectMap.get(userxTenantId + "@" + key);
                    if (value instanceof Boolean) {
                        Boolean b = (Boolean) value;
                        if (b) {
                            SwipeMenuItem item = new SwipeMenuItem(getContext());
                            String eventName = getEventName(key);
                            LogUtils.i(eventName + "==========" + b);
                            item.setText(eventName);
                            item.setTextColor(getContext().getResources().getColor(R.color.white));
                            // btnModify and btnDelete get fixed colors; any other code gets 0 here
                            // and takes a palette color below.
                            int color = getColor(key);
                            if (color == 0) {
                                Integer integer = null;
                                if (!mColorMap.containsKey(key)) {
                                    // hashCode can be negative and Java's % keeps the sign, so
                                    // with four colors the index runs from -3 to 3. Only 1 to 3
                                    // are accepted, which means green at index 0 is never picked
                                    // and every other result falls back to yellow. Example: a hash
                                    // of 10 gives 2 and gray_d2, while a hash of -5 gives -1 and
                                    // yellow. Only accepted picks are cached in mColorMap.
                                    int index = key.hashCode() % colorList.size(); // 根据ID得到整型数
                                    if (colorList.size() > index && index > 0) {
                                        integer = colorList.get(index);
                                        mColorMap.put(key, integer);
                                    }
                                } else {
                                    integer = mColorMap.get(key);
                                }

                                if (integer != null) {
                                    int integer1 = integer;
                                    item.setBackground(integer1);
                                } else {
                                    item.setBackground(R.color.yellow_FFBC1F);
                                }
                            } else {
                                item.setBackground(color);
                            }

                            item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            item.setWidth(CommonUtils.dip2px(getContext(), 54));
                            swipeRightMenu.addMenuItem(item);//添加一个按钮到右侧侧菜单。
                            list.add(eventName);
                        }
                    }

                }
            }
            // Stored even when the row gets no buttons, replacing any earlier labels kept for this
            // position.
            mList.put(position, list);
        });
        // Turns the tapped button index back into its label through mList and records the row's
        // key value. 删除 asks for confirmation first, 修改 goes straight to checkEvent after storing
        // the row as modifyItem, and any other label asks for confirmation with the label put into
        // the prompt.
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, position) -> {
            List<String> strings = mList.get(position);
            int i = menuBridge.getPosition();
            LogUtils.i(strings.size() + "============" + i);
            if (strings.size() > i) {
                String menu = strings.get(i);
                LogUtils.i(strings.size() + "====" + i + "============" + menu + "=====" + strings.toString());
                List<Map<String, Object>> data = adapter.getData();
                if (data.size() > position) {
                    Map<String, Object> objectMap = data.get(position);
                    Object value = objectMap.get(ffieldnameMain);
                    if (value instanceof String) {
                        // Left unchanged when the row has no String value for the key field, so it
                        // can still hold the value from an earlier tap.
                        ffieldnameMainValue = (String) value;
                    }
                }
                // For configured events, String.format fills %s with the tapped label.
                String title = "该单据是否真的%s吗?";
                if ("删除".equals(menu)) {
                    title = "该单据是否真的删除吗?";
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", title, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            menuBridge.closeMenu();
                            checkEvent(menu);
                        }
                    });
                } else if ("修改".equals(menu)) {
                    menuBridge.closeMenu();
                    // modifyItem must be set before checkEvent, because showEventSuccess and the
                    // popup later open the editor from it.
                    modifyItem = data.get(position);
                    checkEvent(menu);
                } else {
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", String.format(title, menu), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            menuBridge.closeMenu();
                            checkEvent(menu);
                        }
                    });
                }

            }
        });
    }

    /**
     * 执行事件前 先判断
     */
    private void checkEvent(String menu) {
        // Takes the first event whose FJDNAME equals the tapped label and sends its FMID and
        // FQJDTYPE, together with the document fmid, the selected key value and the label, to the
        // presenter's pre-check. With no matching event, both values stay empty strings. The
        // answer comes back through showEventSuccess.
        String beanFMID = "";
        String beanFJDTYPE = "";
        for (CustomDocEventBean.DataBean bean : eventList) {
            String fjdname = bean.getFJDNAME();
            if (menu.equals(fjdname)) {
                beanFMID = bean.getFMID();
                beanFJDTYPE = bean.getFQJDTYPE();
                break;
            }
        }
        mPresenter.customDocExecutBefore(fmid, beanFMID, ffieldnameMainValue, beanFJDTYPE, menu);
    }

    /**
     * Row chosen through the 修改 swipe button; modify reads it once the pre-check passes.
     */
    private Map<String, Object> modifyItem;

    /**
     * Opens AddCustomDocmentActivity in type 2 with the same extras as a row tap, started through
     * the host with request code 101.
     */
    private void modify(Map<String, Object> item) {
        Intent intent = new Intent(getActivity(), AddCustomDocmentActivity.class);
        AppConditionEntity condition = activity.getParentJudge();
        if (!TextUtils.isEmpty(ffieldnameMain)) {
            intent.putExtra(Constants.DJBH, ffieldnameMain);
            Object value = item.get(ffieldnameMain);
            if (value instanceof String) {
                intent.putExtra("DJBH_VALUE", (String) value);
            }
        }
        intent.putExtra("type", 2);
        intent.putExtra("condition", condition);
        intent.putExtra("custom_title", title);
        intent.putExtra("custom_fmid", fmid);
        intent.putExtra("CUSTOM_FJ_READ", CustomDocHistoryFragment.this.activity.isFj_read());//fj_read 有权限查询
        intent.putExtra("CUSTOM_FJ_UPLOAD", CustomDocHistoryFragment.this.activity.isFj_uplaod());//fj_uplaod 是否有权限保存
        intent.putExtra("custom_condition", (Serializable) activity.getConditionMap());
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Returns 0 for any code other than btnModify and btnDelete, which tells the menu creator to
     * use the palette.
     */
    private int getColor(String menu) {
        int color = 0;
        if ("btnModify".equals(menu)) {
            color = R.color.them_blue;
        } else if ("btnDelete".equals(menu)) {
            color = R.color.red_text_color;
        }
        return color;
    }

    public boolean containsKey(Map<String, List<Map<String, String>>> conditionsMap, String specialKey) {
        if (conditionsMap.containsKey(specialKey)) {
            return true;
        }
        return false;
    }


    //获取标签中文
    private String getEventName(String key) {
        // Returns the FJDNAME of the first event with the given code, or "--" when no event
        // matches.
        for (CustomDocEventBean.DataBean bean : eventList) {
            String fjdcode = bean.getFJDCODE();
            if (fjdcode.equals(key)) {
                return bean.getFJDNAME();
            }
        }
        return "--";
    }

    private void deleteEvent() {
        // Deletes the document identified by ffieldnameMain and the key value stored by the last
        // swipe tap.
        mPresenter.customDocDelete(fmid, ffieldnameMain, ffieldnameMainValue);
    }

    private void executEvent(String beanFJDTYPE, String beanFMID, String menu) {
        // Adds the current user name from UserManager to the fields the delete call also uses.
        mPresenter.customDocExecut(fmid, ffieldnameMain, ffieldnameMainValue, UserManager.getUserName(), beanFJDTYPE, beanFMID, menu);
    }

    /**
     * Name of the first configured column; getList sends no request until showCustomConfig sets
     * it.
     */
    private String ffieldname;

    /**
     * Requests page index with a page size of 20, filtered by the host's current search parameter,
     * or by an empty parameter when there is no host.
     */
    public void getList() {
        String param = "";
        if (null != activity) {
            param = activity.getParam();
        }
        LogUtils.i("获取查询项条件 " + param);
        if (!TextUtils.isEmpty(ffieldname)) {
            mPresenter.getCustomDocList(fmid, param, ffieldname, index + "", "20");
        }
    }

    public void setRefreshFragment() {
        // Refreshes only when isAdd() returns true.
        if (isAdd()) {
            onRefresh(binding.srRefresh);
        }
    }

    /**
     * Current page, starting at 1. onRefresh resets it and onLoadMore increments it before
     * requesting, and showCustomList uses 1 to choose between replacing and appending.
     */
    private int index;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no-more-data state and empties the list before fetching, so page 1 starts
        // from an empty adapter.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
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
    public void showLoading(String tag) {
        baseShowLoading(tag);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        // Ends both the refresh and the load-more animation as successful, whichever one was
        // running.
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Ends both animations marked as failed.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void showErrorType(int type) {

        // Code 1002 shows base_no_network and finishes as failed; any other code, such as the 1001
        // that showCustomList passes, shows base_empty and finishes normally.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showErrorToast(String errorMsg) {
        baseShowToast(errorMsg);
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity data) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> data) {

    }

    @Override
    public void showCustomExtend(CustomExtendBean data) {

    }

    @Override
    public void showCustomConditionDefault(Map<String, Object> data, CustomDocDetailBean.DataBean.MainfieldsBean ffieldnameMain) {

    }

    @Override
    public void showCustomCondition(Map<String, Object> data) {

    }

    @Override
    public void showCustomFilter(CustomFilterBean data) {

    }

    @Override
    public void showCustomValue(JSONObject data) {

    }

    @Override
    public void showCustomConfig(CustomDocBean data) {
        // Acts only on status 1. It records the first column's FMID and gives the host's condition
        // list to every column with FEDITTYPE "4" whose FFIELDNAME is a key of the host's
        // condition map. It then passes the configuration to the adapter and starts loading rows.
        if (null != data) {
            if (data.getStatus() == 1) {
                Map<String, List<CustomConditionBelowBean.DataBean>> conditionMap = activity.getConditionMap();
                List<CustomDocBean.DataBean> dataBeans = data.getData();
                if (dataBeans != null && dataBeans.size() > 0) {
                    CustomDocBean.DataBean bean = dataBeans.get(0);
                    fmid_main_doc = bean.getFMID();
                }
                if (conditionMap != null && dataBeans != null) {
                    for (CustomDocBean.DataBean dataBean : dataBeans) {
                        if ("4".equals(dataBean.getFEDITTYPE())) {
                            if (conditionMap.containsKey(dataBean.getFFIELDNAME())) {
                                dataBean.setConditionList(conditionMap.get(dataBean.getFFIELDNAME()));
                            }
                        }
                    }
                }
                adapter.setDocBean(data);


                if (dataBeans != null && dataBeans.size() > 0) {
                    // ffieldname is set before onRefresh because getList sends nothing while it is
                    // empty; ffieldnameMain is read only by row taps, swipe actions and the calls
                    // that follow them.
                    ffieldname = dataBeans.get(0).getFFIELDNAME();
                    onRefresh(binding.srRefresh);
                    for (CustomDocBean.DataBean dataBean : dataBeans) {
                        if ("1".equals(dataBean.getFPKFLD())) {
                            ffieldnameMain = dataBean.getFFIELDNAME();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showCustomBelowSingle(CustomConditionBelowBean data, String ffieldname, String ffieldvalue, CustomDocDetailBean.DataBean.MainfieldsBean ffieldnameMain) {

    }

    /**
     * Returns the first run of digits directly after "=" or "!=" as a double, or 0 when there is
     * none. Example: "!=12" gives 12.0 and "=abc" gives 0.
     */
    public double parseCondition(String s) {
        double value = 0;
        String pattern = "(?<=!=|=)(\\d+)";

        // 创建 Pattern 对象
        Pattern r = Pattern.compile(pattern);

        // 查找匹配项
        Matcher m = r.matcher(s);

        // 如果找到匹配项，则提取数字
        if (m.find()) {
            value = Double.parseDouble(m.group(1));
        }
        return value;
    }

    @Override
    public void showCustomList(Map<String, Object> result) {
        // Reads the page from the "data" key. Each row first gets a false flag for every
        // registered code, setItemStatus then turns the passing ones to true, and extend fields
        // are decorated before the page reaches the adapter.
        if (result != null) {
            List<Map<String, Object>> data = (List<Map<String, Object>>) result.get("data");
            if (null != data && data.size() > 0) {
                for (Map<String, Object> map : data) {//控制按钮显示
                    for (Map.Entry<String, List<Map<String, String>>> entry : conditionsMaps.entrySet()) {
                        String s = entry.getKey();
                        // Seeding every flag leaves an explicit false on rows that fail, and the
                        // later puts in setItemStatus overwrite these same entries.
                        map.put(UserManager.getUserxTenantId() + "@" + s, false);
                    }
                    setItemStatus(map);
                }

                if (extend != null) {
                    List<CustomExtendBean.DataBean> extendList = extend.getData();
                    if (extendList != null && extendList.size() > 0) {
                        // For each extend entry, the row's KKEYFIELD value gets its KCODE value
                        // appended in brackets. Example: "Box" with code "001" becomes "Box[001]",
                        // and a row without that code gives "Box[null]".
                        for (CustomExtendBean.DataBean bean : extendList) {
                            String kkeyfield = bean.getKKEYFIELD();
                            for (Map<String, Object> map : data) {
                                if (map.containsKey(kkeyfield)) {
                                    Object value = map.get(kkeyfield);
                                    if (null != value) {
                                        map.put(kkeyfield, value + "[" + map.get(bean.getKCODE()) + "]");
                                    }
                                }
                            }
                        }
                    }
                }
                // Page 1 replaces the adapter data; later pages are appended.
                if (index == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
            } else {
                // An empty first page clears the adapter and shows the empty view; an empty later
                // page marks that there is no more data.
                if (index == 1) {
                    adapter.setNewData(data);
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
        baseHideLoading();
    }

    /**
     * Holds the last row field name visited by setItemStatus; the btnModify/btnDelete branch
     * writes its flag under this name.
     */
    private String key;

    /**
     * Sets a row's tenant@code flag to true for each registered code whose conditions the row
     * meets. For every code it walks every field of the row. When the field is named btnModify or
     * btnDelete, it tests only Double values against "=1" and "!=1" and files the flag under that
     * field name; otherwise it compares each condition as text and files the flag under the code.
     * A code with an empty condition list never sets its flag.
     */
    private void setItemStatus(Map<String, Object> map) {

        for (Map.Entry<String, List<Map<String, String>>> conditionsMap : conditionsMaps.entrySet()) {//根据条件判断是否有权限修改和删除
            boolean isOK_MODIFY = true;
            for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
                key = stringObjectEntry.getKey();
                String s = conditionsMap.getKey();
                List<Map<String, String>> maps = conditionsMap.getValue();
                // In this branch a condition counts only when the row value is a Double and the
                // condition is exactly "=1" or "!=1"; anything else leaves isOK_MODIFY true.
                if ("btnModify".equals(key) || "btnDelete".equals(key)) {
                    for (Map<String, String> map1 : maps) {
                        isOK_MODIFY = true;
                        for (Map.Entry<String, String> stringStringEntry : map1.entrySet()) {
                            String key = stringStringEntry.getKey();
                            String value = stringStringEntry.getValue();
                            Object value2 = map.get(key);
                            if (value2 instanceof Double) {
                                if ("!=1".equals(value)) {
                                    if (((Double) value2) == 1f) {
                                        isOK_MODIFY = false;
                                        break;
                                    }
                                } else if ("=1".equals(value)) {
                                    if (((Double) value2) != 1f) {
                                        isOK_MODIFY = false;
                                        break;
                                    }
                                }


                            }
                        }
                        if (isOK_MODIFY) {
                            // key here is the field, not the inner loop's variable, whose scope
                            // has ended, so the flag goes under tenant@btnModify or
                            // tenant@btnDelete as named by the row's field.
                            map.put(UserManager.getUserxTenantId() + "@" + key, true);
                        }
                    }

                } else if (key.equals(s)) {
                    for (Map<String, String> map1 : maps) {
                        isOK_MODIFY = true;
                        for (Map.Entry<String, String> stringStringEntry : map1.entrySet()) {
                            String key = stringStringEntry.getKey();
                            String value = stringStringEntry.getValue();
                            Object value2 = map.get(key);
                            if (null == value2) {
                                value2 = "0";
                            }
                            String spit = "";
                            // "!=" is tested first because a value such as "!=1" also contains
                            // "=".
                            if (value.contains("!=")) {
                                value = value.replace("!=", "");
                                spit = "!=";
                            } else if (value.contains("=")) {
                                value = value.replace("=", "");
                                spit = "=";
                            }
                            if (value2 instanceof Double) {
                                value2 = ((Double) value2).intValue();
                            }
                            if (spit.equals("!=")) {
                                if (value.equals(value2.toString())) {
                                    isOK_MODIFY = false;
                                    break;
                                }
                            } else if (spit.equals("=")) {
                                if (!value.equals(value2.toString())) {
                                    isOK_MODIFY = false;
                                    break;
                                }
                            }
                        }
                        if (isOK_MODIFY) {
                            map.put(UserManager.getUserxTenantId() + "@" + s, true);
                        }
                    }
                } else {
                    // Applies the same text test as the branch above, so any field name other than
                    // the code still decides the code's flag.
                    for (Map<String, String> map1 : maps) {
                        isOK_MODIFY = true;
                        for (Map.Entry<String, String> stringStringEntry : map1.entrySet()) {
                            String key = stringStringEntry.getKey();
                            String value = stringStringEntry.getValue();
                            Object value2 = map.get(key);
                            if (null == value2) {
                                value2 = "0";
                            }
                            String spit = "";
                            if (value.contains("!=")) {
                                value = value.replace("!=", "");
                                spit = "!=";
                            } else if (value.contains("=")) {
                                value = value.replace("=", "");
                                spit = "=";
                            }
                            if (value2 instanceof Double) {
                                value2 = ((Double) value2).intValue();
                            }
                            if (spit.equals("!=")) {
                                if (value.equals(value2.toString())) {
                                    isOK_MODIFY = false;
                                    break;
                                }
                            } else if (spit.equals("=")) {
                                if (!value.equals(value2.toString())) {
                                    isOK_MODIFY = false;
                                    break;
                                }
                            }
                        }
                        if (isOK_MODIFY) {
                            map.put(UserManager.getUserxTenantId() + "@" + s, true);
                        }
                    }
                }

            }

        }
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more requests until resetDataNo runs on the next refresh.
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    @Override
    public void showRejectedList(ChannelListBean data) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean data) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity b, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean data) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity data) {

    }

    @Override
    public void showSuccess(String message) {
        // Shows the presenter's message and reloads from page 1.
        baseShowToast(message);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessSave(CustomSaveResultBean s) {

    }

    @Override
    public void showSuccessSaveMi(CustomSaveResultBean data) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity data, boolean isFirst) {

    }

    @Override
    public void showGlResult(CustomEelevanceBean data) {

    }

    /**
     * Handles the presenter's pre-check. On status 1 it runs the action for the label: 修改 from
     * modifyItem, 删除 through deleteEvent, and other labels through executEvent with the callback
     * values passed on by position. Any other status shows the server message as a toast when data
     * is null, and otherwise opens showAlert so the user can still confirm.
     */
    @Override
    public void showEventSuccess(CustomEventBeforeBean bean, String entity, String n, String menu) {
        if (bean != null) {
            if (bean.getStatus() == 1) {
                if ("修改".equals(menu)) {
                    modify(modifyItem);
                } else if ("删除".equals(menu)) {
                    deleteEvent();
                } else {
                    executEvent(n, menu, entity);
                }
            } else {
                List<Map<String, String>> list = bean.getData();
                if (list == null) {
                    ToastUtils.showShort(bean.getMessage());
                } else {
                    showAlert(entity, list, n, menu);
                }

            }

        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page before requesting it, so showCustomList sees an index above 1 and
        // appends.
        index++;
        getList();
    }

    /**
     * Shows the pre-check rows in an XPopup. Confirming runs the same dispatch as a passed
     * pre-check; the cancel listener runs nothing.
     */
    private void showAlert(String title, List<Map<String, String>> data, String beanFMID, String menu) {
        AlertCustomEventPopuWindow popup = (AlertCustomEventPopuWindow) new XPopup.Builder(activity)
                .asCustom(new AlertCustomEventPopuWindow(activity, title, data));
        popup.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("修改".equals(menu)) {
                    modify(modifyItem);
                } else if ("删除".equals(menu)) {
                    deleteEvent();
                } else {
                    executEvent(beanFMID, menu, title);
                }
            }
        });
        popup.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        popup.show();
    }

    @Override
    public void showCustomEvent(CustomDocEventBean data) {

    }

    @Override
    public void showCustomDetail(CustomDocDetailBean data) {

    }
}
