package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IQueryConditionContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.SerialStoreInfo;
import com.galronex.f8laike.entity.bean.SytListBean;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionAdapter;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QueryConditionActivity extends XDBaseActivity<IQueryConditionContract.View, IQueryConditionContract.Presenter>
        implements IQueryConditionContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcv_query_condition)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.cb_all_select)
    CheckBox cbAll;
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;


    List<QueryConditionEntity.EntityBean.QueryFieldsBean> list = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();

    private String keyword = "";
    private String birthdayStart;
    private String birthdayEnd;

    private int isForm = 0;
    ArrayList<SerialStoreInfo> storeInfoList;
    ArrayList<SerialStoreInfo> guidInfoList;
    private String rj = "";
    private List<SytListBean.DataBeanX.DataBean> sytList;
    private String sytdm;
    private String isRepay = "";
    private String vip = "";
    private String phone = "";
    private String gkmc = "";
    private String dy_status;
    private String dydm;
    private String dymc;
    private String JZ = "1";
    private String photo = "";
    private boolean isDocReadDay;
    private String djbh;
    private String byzd3;
    private String drf;
    private String ydjh;
    private String remark;
    private String ffxz = "";
    private String bjmc;
    private String bjrq;
    private String stockType = "1";
    int queryTabId = 0;
    private String kcReadType = "1";

    HashMap<String, List<CommonFilterEntity.EntitiesDTO>> showMap = new HashMap<>();
    private QueryConditionAdapter adapter;
    private QueryConditionFilterAdapter resultAdapter;
    private AppConditionEntity appConditions;
    String queryType;
    private int is_sy;
    private String kccxType = "";
    List<CommonFilterEntity.EntitiesDTO> selectedList = new ArrayList<>();

    /**
     * Adds the extra document-number and remark fields for the listed query types. Call it only
     * after initCondition, since it reads queryType, djbh, remark, byzd3 and ydjh from there. Each
     * call inserts items again, so a second call on the same list duplicates the fields. 1) 单据编号
     * always goes to index 0, ahead of any server fields. 2) The others are appended in insertion
     * order.
     */
    private void initDocDjbh() {
        if ("MSA71".equals(queryType) || "MSA72".equals(queryType) || "MSA510".equals(queryType)
                || "MSA69".equals(queryType) || "MSA121".equals(queryType) || "MSA124".equals(queryType)
                || "MSA5005".equals(queryType) || "MSA5008".equals(queryType) || "MSA5009".equals(queryType)
                || "MSA5003".equals(queryType) || "MSA94".equals(queryType) || "MSA95".equals(queryType)
                || "MSA5004".equals(queryType) || "MSA151".equals(queryType) || "MSA021".equals(queryType)) {

            QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            item.setId(52);
            item.setTitle("单据编号");
            // The label is set only for a non-empty value. With a null or empty value the field
            // keeps whatever default label the bean has.
            if (!TextUtils.isEmpty(djbh)) {
                item.setLabel(djbh);
            }
            item.setType(2);
            list.add(0, item);
            QueryConditionEntity.EntityBean.QueryFieldsBean item2 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            item2.setId(53);
            item2.setTitle("备注");
            if (!TextUtils.isEmpty(remark)) {
                item2.setLabel(remark);
            }
            item2.setType(2);
            list.add(item2);
        }
        if ("MSA61".equals(queryType) || "MSA67".equals(queryType)
                || "MSA123".equals(queryType) || "MSA126".equals(queryType)
                || "MSA511".equals(queryType) || "MSA509".equals(queryType) || "MSA142".equals(queryType)) {
            QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            item.setId(52);
            item.setTitle("单据编号");
            if (!TextUtils.isEmpty(djbh)) {
                item.setLabel(djbh);
            }
            item.setType(2);
            list.add(0, item);

            QueryConditionEntity.EntityBean.QueryFieldsBean item2 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            item2.setId(53);
            item2.setTitle("备注");
            if (!TextUtils.isEmpty(remark)) {
                item2.setLabel(remark);
            }
            item2.setType(2);
            list.add(item2);

            QueryConditionEntity.EntityBean.QueryFieldsBean item3 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            // Remark, notice number and order number all share id 53 and differ only by title.
            // Anything that looks items up by id alone cannot tell them apart.
            item3.setId(53);
            item3.setTitle("通知单号");
            if (!TextUtils.isEmpty(byzd3)) {
                item3.setLabel(byzd3);
            }
            item3.setType(2);
            list.add(item3);

            QueryConditionEntity.EntityBean.QueryFieldsBean item4 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            item4.setId(53);
            item4.setTitle("订单单号");
            if (!TextUtils.isEmpty(ydjh)) {
                item4.setLabel(ydjh);
            }
            item4.setType(2);
            list.add(item4);
        }
        // The remark item is built and appended before the document-number item. The final order
        // still matches the other branches because the document number is inserted at index 0, not
        // appended.
        if ("MSA68".equals(queryType) || "MSA127".equals(queryType) || "MSA122".equals(queryType)
                || "MSA128".equals(queryType) || "MSA125".equals(queryType) || "MSA73".equals(queryType)) {
            QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            QueryConditionEntity.EntityBean.QueryFieldsBean item2 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            item2.setId(53);
            item2.setTitle("备注");
            if (!TextUtils.isEmpty(remark)) {
                item2.setLabel(remark);
            }
            item2.setType(2);
            list.add(item2);

            item.setId(52);
            item.setTitle("单据编号");
            if (!TextUtils.isEmpty(djbh)) {
                item.setLabel(djbh);
            }
            item.setType(2);
            list.add(0, item);

            QueryConditionEntity.EntityBean.QueryFieldsBean item4 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            item4.setId(53);
            item4.setTitle("订单单号");
            if (!TextUtils.isEmpty(ydjh)) {
                item4.setLabel(ydjh);
            }
            item4.setType(2);
            list.add(item4);
        }
    }


    private void initDrawLayout() {
        radioGroup.setOnCheckedChangeListener(this);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // 这里的作用是监听软键盘的回车键响应
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed here. Every other action returns false so the
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            // Each opening starts from the first tab with an empty search box and no carried-over
            // selection. check() fires onCheckedChanged only if another tab was selected.
            @Override
            public void onDrawerOpened(View drawerView) {
                radioGroup.check(R.id.radio_one);
                editText.setText("");
                selectedList.clear();
            }

            // setChecked(false) fires the listener only when the box was checked. That listener
            // then clears every row's check flag, so closing the drawer also drops the ticks.
            @Override
            public void onDrawerClosed(View drawerView) {
                radioGroup.check(R.id.radio_one);
                cbAll.setChecked(false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Applies the box state to every row currently held by resultAdapter, including rows added
        // by load-more. resultAdapter must be created before the box is first toggled, or this
        // throws.
        cbAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (CommonFilterEntity.EntitiesDTO dto : resultAdapter.getData()) {
                dto.setCheck(isChecked);
            }
            resultAdapter.notifyDataSetChanged();
        });
    }

    private void initCondition() {
        Intent intent = getIntent();
        Serializable condition = intent.getSerializableExtra("condition");
        Serializable showList = intent.getSerializableExtra("showList");
        // Defaults to -1 when the extra is absent, which keeps "not passed" distinct from 0 and 1.
        is_sy = intent.getIntExtra("is_sy", -1);

        if (condition != null) {
            appConditions = (AppConditionEntity) condition;
            LogUtils.i("========initCondition appConditions 不为空，conditions=" + (appConditions != null ? appConditions.getConditions() : "null"));
        } else {
            LogUtils.i("========initCondition appConditions 为空");
        }
        // Without the extra, showMap stays the empty map set at declaration rather than null.
        if (showList != null) {
            showMap = (HashMap<String, List<CommonFilterEntity.EntitiesDTO>>) showList;
        }
        isForm = intent.getIntExtra("isForm", 0);
        queryType = intent.getStringExtra("type");
        LogUtils.i("========initCondition queryType=" + queryType);
        queryTabId = intent.getIntExtra("queryTabId", 0);
        // MSA5003 reads djbh but not bz, so its remark field is always left without a label.
        if ("MSA5003".equals(queryType)) {
            djbh = intent.getStringExtra("djbh");
            drf = intent.getStringExtra("drf");
        }
        // This page passes the member code under "vpdm". The MSA104/105 and MSA132/133 pages use
        // "vip" for the same field.
        if ("会员签到".equals(queryType)) {
            vip = intent.getStringExtra("vpdm");
            phone = intent.getStringExtra("phone");
            gkmc = intent.getStringExtra("gkmc");
        }
        if ("预约记录表".equals(queryType)) {
            bjmc = intent.getStringExtra("bjmc");
        }
        if ("看板".equals(queryType)) {
            bjrq = intent.getStringExtra("bjrq");
        }
        // These requests are sent while the intent is still being read, so mPresenter must already
        // exist. A missing or empty kcReadType falls back to "1".
        if ("MSA1613".equals(queryType) || "MSA1619".equals(queryType) || "MSA37".equals(queryType) || "MSA991".equals(queryType)) {
            kcReadType = intent.getStringExtra("kcReadType");
            if (TextUtils.isEmpty(kcReadType)) {
                kcReadType = "1";
            }
            mPresenter.getLdckList(UserManager.getSYUserShopCode(), "", false);
            mPresenter.getZbckList(UserManager.getSYUserShopCode(), "kc", "", false);
        }
        // The djbh-reading groups below do not overlap, so each query type takes djbh from exactly
        // one block. They must list the same types as initDocDjbh, or that field shows with no
        // label.
        if ("MSA72".equals(queryType) || "MSA71".equals(queryType) || "MSA94".equals(queryType) || "MSA95".equals(queryType)
                || "MSA5004".equals(queryType) || "MSA5005".equals(queryType) || "MSA5008".equals(queryType) || "MSA5009".equals(queryType)
                || "MSA151".equals(queryType) || "MSA021".equals(queryType)) {
            djbh = intent.getStringExtra("djbh");
            remark = intent.getStringExtra("bz");
        }
        if ("MSA52".equals(queryType) || "MSA53".equals(queryType) || "MSA54".equals(queryType)
                || "MSA55".equals(queryType) || "MSA56".equals(queryType) || "MSA57".equals(queryType)
                || "MSA912".equals(queryType) || "MSA91".equals(queryType) || "MSA92".equals(queryType)
                || "MSA93".equals(queryType) || "MSA510".equals(queryType)) {
            djbh = intent.getStringExtra("djbh");
            ydjh = intent.getStringExtra("ydjh");
            ffxz = intent.getStringExtra("ffxz");
            remark = intent.getStringExtra("bz");
        }
        if ("MSA68".equals(queryType) || "MSA127".equals(queryType) || "MSA61".equals(queryType) || "MSA67".equals(queryType)
                || "MSA69".equals(queryType) || "MSA73".equals(queryType) || "MSA121".equals(queryType) || "MSA124".equals(queryType)
                || "MSA123".equals(queryType) || "MSA126".equals(queryType) || "MSA122".equals(queryType) || "MSA125".equals(queryType)
                || "MSA128".equals(queryType) || "MSA511".equals(queryType) || "MSA509".equals(queryType) || "MSA142".equals(queryType)) {
            djbh = intent.getStringExtra("djbh");
            byzd3 = intent.getStringExtra("byzd3");
            ydjh = intent.getStringExtra("ydjh");
            remark = intent.getStringExtra("bz");
        }
        if ("MSA101".equals(queryType)) {
            keyword = intent.getStringExtra("keyword");
            birthdayStart = intent.getStringExtra("birthdayStart");
            birthdayEnd = intent.getStringExtra("birthdayEnd");
            LogUtils.i(birthdayStart + "==========" + birthdayEnd);
        }
        // MSA12 uses only the saved "stock_type" value, default "1". MSA37 lets a non-empty
        // "stock_type2" extra override it.
        if ("MSA12".equals(queryType) || "MSA37".equals(queryType)) {
            stockType = SPUtils.getInstance().getString("stock_type", "1");
            if ("MSA37".equals(queryType)) {
                String stockType2 = intent.getStringExtra("stock_type2");
                if (!TextUtils.isEmpty(stockType2)) {
                    stockType = stockType2;
                }
            }
        }
        if ("MSA104".equals(queryType) || "MSA105".equals(queryType)) {
            rj = intent.getStringExtra("rj");
            vip = intent.getStringExtra("vip");
            sytList = (List<SytListBean.DataBeanX.DataBean>) intent.getSerializableExtra("SYT_DATA");
            sytdm = intent.getStringExtra("SYT_DM");
        }
        if ("MSA132".equals(queryType) || "MSA133".equals(queryType)) {
            djbh = intent.getStringExtra("djbh");
            isRepay = intent.getStringExtra("isRepay");
            // getStringExtra returns null for a missing extra, which would replace the "" default.
            // This puts the empty string back.
            if (TextUtils.isEmpty(isRepay)) {
                isRepay = "";
            }
            vip = intent.getStringExtra("vip");
            phone = intent.getStringExtra("phone");
            gkmc = intent.getStringExtra("gkmc");
            LogUtils.i("isRepay====" + isRepay);
        }
        if ("MSA210".equals(queryType)) {
            phone = intent.getStringExtra("phone");
            dy_status = intent.getStringExtra("dy_status");
            dydm = intent.getStringExtra("dydm");
            dymc = intent.getStringExtra("dymc");
            LogUtils.i(dy_status + "  " + dymc + "  " + dydm + "  " + phone);
            // Only a missing value becomes "2". An empty string passed in the extra is kept as it
            // is.
            if (dy_status == null) {
                dy_status = "2";
            }
        }
        if ("MSA19".equals(queryType) || "MSA20".equals(queryType)) {
            // Each of the two types keeps its own saved setting. MSA19 reads "YSHZ_JZ" and MSA20
            // reads "YFHZ_JZ", both defaulting to "1".
            JZ = SPUtils.getInstance().getString("MSA19".equals(queryType) ? "YSHZ_JZ" : "YFHZ_JZ", "1");
        }
        if ("MSA14".equals(queryType)) {
            photo = intent.getStringExtra("photo");
        }
        // Replaced only by a non-empty list. A missing or empty extra leaves the field null.
        ArrayList<SerialStoreInfo> tmpStoreInfo = intent.getParcelableArrayListExtra("storeInfoList");
        if (tmpStoreInfo != null && tmpStoreInfo.size() > 0) {
            storeInfoList = tmpStoreInfo;
        }
        ArrayList<SerialStoreInfo> tmpGuideInfo = intent.getParcelableArrayListExtra("guidInfoList");
        if (tmpGuideInfo != null && tmpGuideInfo.size() > 0) {
            guidInfoList = tmpGuideInfo;
        }
    }

    private void getQueryType() {
        // These local pages do not load their conditions from the server
        if ("看板".equals(queryType) || "单款流水".equals(queryType)
                || "商品详情".equals(queryType) || "往来账流水".equals(queryType)
                || "服用量设置".equals(queryType) || "会员签到".equals(queryType)
                || "挂单".equals(queryType) || "经营".equals(queryType)
                || "销量".equals(queryType) || "指定导购".equals(queryType)
                || "预约记录表".equals(queryType) || "盘点任务单".equals(queryType)) {

        } else {
            // Every type not in the local list above requests its conditions from the presenter by
            // the type string.
            mPresenter.getList(queryType);
        }
    }

    private void initResultRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvResult.setLayoutManager(linearLayoutManager);
        // The adapter shares resultList, so rows added to or removed from that list show after a
        // notify call.
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        rcvResult.setAdapter(resultAdapter);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off. The result list only grows through load-more.
        refreshLayout.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter wraps this same list instance, so items inserted by initDocDjbh are the ones
        // it renders.
        adapter = new QueryConditionAdapter(list);
        // A storage-type choice made inside a row is stored in kccxType before checkKccxType runs.
        adapter.setOnShowCkListener(new QueryConditionAdapter.OnShowCkListener() {
            @Override
            public void checkCkType(String type) {
                kccxType = type;
                checkKccxType();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setIsDoc(isDocReadDay);
    }

}
