/*
 * Builds a list of shop notices from two chained presenter calls and filters and orders it by a
 * selection saved per user. showNoticeInfo adds fixed categories (ids 0 to 7) and then requests
 * member reminders. showNoticeVip adds those (ids 8 to 12) and calls checkList, which applies the
 * saved order and hidden items from preferences key "sp_notice" and refreshes the adapter. Items
 * are matched by title, so repeated loads update existing rows instead of adding copies. Every
 * screen opened from here goes through one launcher, and returning from it rereads the saved
 * selection and reloads.
 */
package com.galronex.f8laike.view.activity.notice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.INoticeContract;
import com.galronex.f8laike.databinding.ActivityNoticeListBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.NoticeInfoBean;
import com.galronex.f8laike.entity.NoticeItemBean;
import com.galronex.f8laike.entity.NoticeVipBean;
import com.galronex.f8laike.presenter.NoticePresenter;
import com.galronex.f8laike.utils.GsonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.DistributionHistoryActivity;
import com.galronex.f8laike.view.activity.OutboundHistoryActivity;
import com.galronex.f8laike.view.activity.SYDaySettleAccountActivity;
import com.galronex.f8laike.view.activity.SYSelectVipListActivity;
import com.galronex.f8laike.view.activity.ShiftInHistoryActivity;
import com.galronex.f8laike.view.activity.ShiftOutHistoryActivity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * desc : 消息列表页面
 */
public class NoticeActivity extends XDBaseActivity<INoticeContract.View, NoticePresenter> implements INoticeContract.View {

    private ActivityNoticeListBinding binding;
    private NoticeAdapter adapter;
    /**
     * Backing list handed to NoticeAdapter; it must stay the same object, or the adapter would
     * keep showing a stale list.
     */
    private List<NoticeItemBean> itemList = new ArrayList<>();
    /**
     * Saved order and selected flags read from preferences; stays empty when nothing has been
     * saved.
     */
    private List<NoticeItemBean> editList = new ArrayList<>();
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Preferences store named by the user's phone, so each user keeps a separate notice selection.
     */
    private SPUtils instance;

    @Override
    public int getLayoutId() {
        // The view is inflated through view binding in getLayoutView instead of a resource id.
        return 0;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityNoticeListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        // The saved selection is loaded before the first request, so checkList can apply it to the
        // first response.
        instance = SPUtils.getInstance(UserManager.getUserPhone());
        String json = instance.getString("sp_notice");
        if (!TextUtils.isEmpty(json)) {
            Type listType = new TypeToken<List<NoticeItemBean>>() {
            }.getType();
            editList = (List<NoticeItemBean>) GsonUtils.fromJson(json, listType);
            LogUtils.i("============" + editList.size());
        }
        // The adapter must exist before initData, because the responses end in
        // adapter.notifyDataSetChanged.
        initList();
        initData();
        initLauncher();
    }

    private void initLauncher() {
        // Runs on return from any launched screen, settings or detail list; it reloads only when a
        // saved selection exists.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                LogUtils.i("刷新列表====");
                String json = instance.getString("sp_notice");
                if (!TextUtils.isEmpty(json)) {
                    Type listType = new TypeToken<List<NoticeItemBean>>() {
                    }.getType();
                    editList = (List<NoticeItemBean>) GsonUtils.fromJson(json, listType);
                    LogUtils.i("============" + editList.size());
                    initData();
                }
            }
        });
    }

    private void initData() {
        // Starts the chain: the info response triggers the member reminder request, and that
        // response triggers checkList.
        mPresenter.getNoticeInfo(UserManager.getSYUserShopCode(), UserManager.getSYUserCode(), "0");
    }

    private void initList() {
        binding.rvNotice.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeAdapter(itemList);
        binding.rvNotice.setAdapter(adapter);
        binding.ivTopRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NoticeActivity.this, NoticeSettingActivity.class);
                // Opened through the launcher so that changes saved in settings are applied on
                // return.
                launcher.launch(intent);
                overridePendingTransition(R.anim.anim_act_enter, R.anim.stay);
            }
        });
        binding.ivTopRightBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(0, R.anim.anim_act_exit);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // The data is the filtered and reordered list, so the index i matches what is on
                // screen.
                List<?> data = adapter.getData();
                if (data != null && data.size() > 0) {
                    NoticeItemBean itemBean = (NoticeItemBean) data.get(i);
                    int id = itemBean.getId();
                    Intent intent;
                    // The id picks the target screen: 0, 1, 3 and 5 open history lists for the
                    // current month at page 1, 7 opens the day settlement, and 8 to 12 open the
                    // member list with a source code; ids 2, 4 and 6 have no case and do nothing.
                    switch (id) {
                        case 0://货到出库单
                            intent = new Intent(NoticeActivity.this, ShiftOutHistoryActivity.class);
                            AppConditionEntity entity = new AppConditionEntity();
                            entity.setDateType("MONTH");
                            intent.putExtra("condition", entity);
                            intent.putExtra("page_index", 1);
                            launcher.launch(intent);
                            break;
                        case 1://货到入库单
                            intent = new Intent(NoticeActivity.this, ShiftInHistoryActivity.class);
                            AppConditionEntity entity2 = new AppConditionEntity();
                            entity2.setDateType("MONTH");
                            intent.putExtra("condition", entity2);
                            intent.putExtra("page_index", 1);
                            launcher.launch(intent);
                            break;
                        case 3://配货入库单
                            intent = new Intent(NoticeActivity.this, DistributionHistoryActivity.class);
                            AppConditionEntity entity3 = new AppConditionEntity();
                            entity3.setDateType("MONTH");
                            intent.putExtra("condition", entity3);
                            intent.putExtra("page_index", 1);
                            launcher.launch(intent);
                            break;
                        case 5://退货出库单
                            intent = new Intent(NoticeActivity.this, OutboundHistoryActivity.class);
                            AppConditionEntity entity5 = new AppConditionEntity();
                            entity5.setDateType("MONTH");
                            intent.putExtra("condition", entity5);
                            intent.putExtra("page_index", 1);
                            launcher.launch(intent);
                            break;
                        case 7://日结
                            intent = new Intent(NoticeActivity.this, SYDaySettleAccountActivity.class);
                            launcher.launch(intent);
                            break;
                        case 8://生日提醒
                            intent = new Intent(NoticeActivity.this, SYSelectVipListActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("source", "srtx");
                            launcher.launch(intent);
                            break;
                        case 9://金额提醒
                            intent = new Intent(NoticeActivity.this, SYSelectVipListActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("source", "jetx");
                            launcher.launch(intent);
                            break;
                        case 10://未消费提醒
                            intent = new Intent(NoticeActivity.this, SYSelectVipListActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("source", "wxftx");
                            launcher.launch(intent);
                            break;
                        case 11://到期提醒
                            intent = new Intent(NoticeActivity.this, SYSelectVipListActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("source", "dqtx");
                            launcher.launch(intent);
                            break;
                        case 12://积分提醒
                            intent = new Intent(NoticeActivity.this, SYSelectVipListActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("source", "jftx");
                            launcher.launch(intent);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.anim_act_exit);
    }

    @Override
    public NoticePresenter initPresenter() {
        return new NoticePresenter();
    }

    @Override
    public void showToast(String tip) {
    }

    @Override
    public void showLoading(String tip) {
        this.baseShowLoading(tip);
    }

    @Override
    public void hideLoading() {
        this.baseHideLoading();
    }

    @Override
    public void showErrorType(int code) {
    }

    @Override
    public void refreshDataError() {
    }

    @Override
    public void refreshDataFinish() {
    }

    @Override
    public void refreshDataNo() {
    }

    @Override
    public void resetDataNo() {
    }

    @Override
    public void showNoticeInfo(NoticeInfoBean bean) {
        // Without data no fixed categories are added, but the member reminder request still
        // follows.
        NoticeInfoBean.DataBean data = bean.getData();
        if (data != null) {
            NoticeInfoBean.DataBean.HdckdBean hdckd = data.getHdckd();
            NoticeItemBean item1 = new NoticeItemBean(
                    0,
                    R.mipmap.img_notice_ycck,
                    hdckd.getName(),
                    hdckd.getCnt(),
                    hdckd.getSl()
            );
            // If a row with this title is already listed, checkNotice only updates its read value,
            // so reloads do not duplicate rows.
            boolean checkNotice = checkNotice(hdckd.getName(), hdckd.getCnt());
            if (!checkNotice) {
                itemList.add(item1);
            }

            NoticeInfoBean.DataBean.HdrkdBean hdrkd = data.getHdrkd();
            NoticeItemBean item2 = new NoticeItemBean(
                    1,
                    R.mipmap.img_notice_ycrk,
                    hdrkd.getName(),
                    hdrkd.getCnt(),
                    hdrkd.getSl()
            );
            boolean checkNotice1 = checkNotice(hdrkd.getName(), hdrkd.getCnt());
            if (!checkNotice1) {
                itemList.add(item2);
            }

            NoticeInfoBean.DataBean.PdrwdBean pdrwd = data.getPdrwd();
            NoticeItemBean item3 = new NoticeItemBean(
                    2,
                    R.mipmap.img_notice_pdrwd,
                    pdrwd.getName(),
                    pdrwd.getCnt(),
                    pdrwd.getSl()
            );
            boolean checkNotice2 = checkNotice(pdrwd.getName(), pdrwd.getCnt());
            if (!checkNotice2) {
                itemList.add(item3);
            }
            NoticeInfoBean.DataBean.PhrkdBean phrkd = data.getPhrkd();
            NoticeItemBean item4 = new NoticeItemBean(
                    3,
                    R.mipmap.img_notice_phrk,
                    phrkd.getName(),
                    phrkd.getCnt(),
                    phrkd.getSl()
            );
            boolean checkNotice3 = checkNotice(phrkd.getName(), phrkd.getCnt());
            if (!checkNotice3) {
                itemList.add(item4);
            }

            NoticeInfoBean.DataBean.PhThtzdBean ph_thtzd = data.getPh_thtzd();
            NoticeItemBean item5 = new NoticeItemBean(
                    4,
                    R.mipmap.img_notice_thtzd,
                    ph_thtzd.getName(),
                    ph_thtzd.getCnt(),
                    ph_thtzd.getSl()
            );
            boolean checkNotice4 = checkNotice(ph_thtzd.getName(), ph_thtzd.getCnt());
            if (!checkNotice4) {
                itemList.add(item5);
            }
            NoticeInfoBean.DataBean.ThckdBean thckd = data.getThckd();
            NoticeItemBean item6 = new NoticeItemBean(
                    5,
                    R.mipmap.img_notice_thck,
                    thckd.getName(),
                    thckd.getCnt(),
                    thckd.getSl()
            );
            boolean checkNotice5 = checkNotice(thckd.getName(), thckd.getCnt());
            if (!checkNotice5) {
                itemList.add(item6);
            }

            NoticeInfoBean.DataBean.YctzdBean yctzd = data.getYctzd();
            NoticeItemBean item7 = new NoticeItemBean(
                    6,
                    R.mipmap.img_notice_yctzd,
                    yctzd.getName(),
                    yctzd.getCnt(),
                    yctzd.getSl()
            );
            boolean checkNotice6 = checkNotice(yctzd.getName(), yctzd.getCnt());
            if (!checkNotice6) {
                itemList.add(item7);
            }

            NoticeInfoBean.DataBean.WrjxpBean wrjxp = data.getWrjxp();
            NoticeItemBean item8 = new NoticeItemBean(
                    7,
                    R.mipmap.img_notice_rjxp,
                    wrjxp.getName(),
                    wrjxp.getCnt(),
                    wrjxp.getSl()
            );
            boolean checkNotice7 = checkNotice(wrjxp.getName(), wrjxp.getCnt());
            if (!checkNotice7) {
                itemList.add(item8);
            }
        }
        // Requested only after the fixed items are added, so checkList in showNoticeVip sees both
        // groups.
        mPresenter.getNoticeVip(UserManager.getSYUserShopCode());
    }

    /**
     * Uses the title as the key: the first row with a matching title takes the new read value and
     * true is returned; false means the caller should add the item.
     */
    private boolean checkNotice(String title, String read) {
        if (itemList == null) {
            return false;
        }
        for (NoticeItemBean item : itemList) {
            if (item.getTitle().equals(title)) {
                item.setRead(read);
                return true;
            }
        }
        return false;
    }

    @Override
    public void showNoticeVip(NoticeVipBean bean) {
        List<NoticeVipBean.DataBean> list = bean.getData();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                NoticeVipBean.DataBean dataBean = list.get(i);
                String txlx = dataBean.getTxlx();
                NoticeItemBean vipItem = new NoticeItemBean();
                // Reminder type codes "0" to "4" map to the ids 8 to 12 that the click handler
                // switches on.
                if ("0".equals(txlx)) {
                    vipItem.setRes(R.mipmap.img_notice_srtx);
                    vipItem.setNum(dataBean.getNum());
                    vipItem.setTitle("生日提醒");
                    vipItem.setId(8);
                } else if ("1".equals(txlx)) {
                    vipItem.setRes(R.mipmap.img_notice_jetx);
                    vipItem.setNum(dataBean.getNum());
                    vipItem.setTitle("金额提醒");
                    vipItem.setId(9);
                } else if ("2".equals(txlx)) {
                    vipItem.setRes(R.mipmap.img_notice_xftx);
                    vipItem.setNum(dataBean.getNum());
                    vipItem.setTitle("未消费提醒");
                    vipItem.setId(10);
                } else if ("3".equals(txlx)) {
                    vipItem.setRes(R.mipmap.img_notice_dqtx);
                    vipItem.setNum(dataBean.getNum());
                    vipItem.setTitle("到期提醒");
                    vipItem.setId(11);
                } else if ("4".equals(txlx)) {
                    vipItem.setRes(R.mipmap.img_notice_jftx);
                    vipItem.setNum(dataBean.getNum());
                    vipItem.setTitle("积分提醒");
                    vipItem.setId(12);
                }
                // A read value of "0" makes NoticeAdapter hide the read label for member
                // reminders.
                vipItem.setRead("0");
                boolean checkNotice = checkNotice(vipItem.getTitle(), "0");
                if (!checkNotice) {
                    itemList.add(vipItem);
                } else {
                    // For an existing row, checkNotice has already reset its read value, so only
                    // the count is refreshed here.
                    for (NoticeItemBean item : itemList) {
                        if (item.getTitle().equals(vipItem.getTitle())) {
                            item.setNum(dataBean.getNum());
                            break;
                        }
                    }
                }
            }
        }
        checkList();
    }

    /**
     * 比对显示列表与本地数据，进行数据更新
     */
    private void checkList() {
        // With a saved selection, the list is put into the saved order. Each item then takes its
        // saved selected flag (items not saved stay selected), and unselected items are removed.
        if (editList.size() > 0) {//有选择过消息，
            // sortList refills and returns the same list object, so the adapter still holds
            // itemList after this assignment.
            itemList = sortList(itemList, editList);
            for (NoticeItemBean item : itemList) {
                // Defaults to selected, so categories missing from the saved selection stay
                // visible until the user hides them.
                item.setSlt(true);
                for (NoticeItemBean itemEdit : editList) {
                    if (item.getTitle().equals(itemEdit.getTitle())) {
                        boolean slt = itemEdit.isSlt();
                        item.setSlt(slt);
                    }
                }
            }
            // 使用 Iterator 安全地删除 isSlt 为 false 的元素
            Iterator<NoticeItemBean> iterator = itemList.iterator();
            // Removing through the iterator avoids a ConcurrentModificationException; unselected
            // rows are added again on the next load and removed again here.
            while (iterator.hasNext()) {
                NoticeItemBean item = iterator.next();
                if (!item.isSlt()) {
                    iterator.remove(); // 安全地删除元素
                }
            }
        } else {
            for (NoticeItemBean item : itemList) {
                item.setSlt(true);
            }
            // On first use the full list is saved as the selection, all selected, so later loads
            // follow this order.
            String json = GsonUtils.toJson(itemList);
            instance.put("sp_notice", json);
        }

        // Refreshes the whole list because rows may have been reordered, added and removed in one
        // pass.
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns oldList reordered by newList's titles, then the rest in their old order; for example
     * old [A, B, C] and new [C, A] give [C, A, B]. Titles only in newList are skipped, and rows
     * sharing a title collapse to the first.
     */
    private List<NoticeItemBean> sortList(List<NoticeItemBean> oldList, List<NoticeItemBean> newList) {
        // 创建一个有序的 Map 来保存新的顺序
        Map<String, NoticeItemBean> orderedMap = new LinkedHashMap<>();

        // 按 newList 的顺序放入 oldList 中标题相同的元素
        for (NoticeItemBean newItem : newList) {
            for (NoticeItemBean oldItem : oldList) {
                if (oldItem.getTitle().equals(newItem.getTitle())) {
                    orderedMap.put(oldItem.getTitle(), oldItem);
                    break;
                }
            }
        }

        // 将 oldList 中未在 newList 中的元素按原顺序添加到 orderedMap
        for (NoticeItemBean oldItem : oldList) {
            if (!orderedMap.containsKey(oldItem.getTitle())) {
                orderedMap.put(oldItem.getTitle(), oldItem);
            }
        }

        // 清空 oldList 并添加 orderedMap 中的元素
        oldList.clear();
        // The LinkedHashMap keeps insertion order, so values() gives the saved order followed by
        // the remaining items.
        oldList.addAll(orderedMap.values());

        return oldList;
    }

    @Override
    public void showSeccuss(String tip) {
        this.baseHideLoading();
    }
}
