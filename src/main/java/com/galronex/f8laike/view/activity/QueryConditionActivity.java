/*
 * Runs a filter screen for many report and document query types, chosen by the "type" intent
 * extra, and hands the chosen filters back to the caller with result code 200. Startup reads the
 * extras and the read-day limit, then builds condition rows: some types build them locally, and
 * the rest ask the presenter for field definitions, which arrive in getListSuccess. Tapping a
 * multi-select row opens a right-hand drawer. The drawer is filled page by page through
 * getCommonFilter, or from the neighbour-shop and headquarters warehouse lists, and its picks are
 * written back onto that row. On confirm, the rows are encoded into a JSON conditions string plus
 * loose extras. The showMap of picks, keyed by arguments plus value, goes back with them so the
 * next visit can restore the selections.
 */
package com.galronex.f8laike.view.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.view.GravityCompat;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IQueryConditionContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.SerialStoreInfo;
import com.galronex.f8laike.entity.VisitType;
import com.galronex.f8laike.entity.bean.DataModelBean;
import com.galronex.f8laike.entity.bean.InventoryLdckListBean;
import com.galronex.f8laike.entity.bean.InventoryZbckListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.bean.SytListBean;
import com.galronex.f8laike.entity.bean.UserReadDayBean;
import com.galronex.f8laike.presenter.QueryConditionPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionAdapter;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the MVP view for the presenter and as the listener for several events: condition-row
 * child clicks, drawer tab switches, drawer item clicks and drawer load-more.
 */
public class QueryConditionActivity extends XDBaseActivity<IQueryConditionContract.View, IQueryConditionContract.Presenter>
        implements IQueryConditionContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    private static final String FFXZ_TYPE = "ffxz";
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    @BindView(R.id.rcv_query_condition)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Condition rows given to the main adapter's constructor. Code that reads rows by index, such
     * as currentClickPosition or the 会员签到 labels, depends on the order in which rows are added
     * here.
     */
    List<QueryConditionEntity.EntityBean.QueryFieldsBean> list = new ArrayList<>();
    /**
     * Candidate entries shown in the drawer for the row being edited. onRefresh clears it, and
     * each page or warehouse list that arrives is appended to it.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    private QueryConditionAdapter adapter;
    private QueryConditionFilterAdapter resultAdapter;
    private AppConditionEntity appConditions;
    /**
     * keyword is the member keyword for MSA101. keyword_ld is the drawer's search text, which
     * getList also passes when it loads the warehouse lists.
     */
    private String keyword = "";
    private String keyword_ld = "";
    /**
     * When set to 1, getListSuccess drops the KHDM, KHLB and KHSX1 rows, and every drawer query
     * pins KHDM to the user's own shop.
     */
    private int isForm = 0;
    /**
     * These strings are prefilled from intent extras in initCondition. They decide which option or
     * text value is preselected when rows are built: rj, isRepay, phone, gkmc, photo, ffxz and
     * vip.
     */
    private String rj = "";
    private String isRepay = "";
    private String phone = "";
    private String gkmc = "";
    @BindView(R.id.cb_all_select)
    CheckBox cbAll;
    /**
     * Bookkeeping status for MSA19 and MSA20. It defaults to "1" and is restored from SPUtils
     * under a key specific to each type.
     */
    private String JZ = "1";
    private String photo = "";
    private String ffxz = "";
    /**
     * May hold a comma-separated list for MSA37, for example "1,3", which preselects two options
     * of the 统计数量选择 row.
     */
    private String stockType = "1";
    private String vip = "";
    /**
     * Passed in and returned unchanged in the result intent.
     */
    int queryTabId = 0;
    /**
     * One of TODAY, YESTERDAY, WEEK, MONTH or CUSTOM. The last-week, last-month, three-month and
     * year shortcuts, and any manual pick, all report CUSTOM.
     */
    String dateType = "CUSTOM";
    /**
     * These checkboxes are only assigned by initZeroType's footer or the MSA27 header. When
     * neither ran they are null, which is why the ensure handler falls back to SPUtils for their
     * values.
     */
    private CheckBox cbStopGoods;
    private CheckBox cbStopWarehouse;
    private CheckBox fushu;
    private CheckBox zero;
    /**
     * Stock query scope: "1", "2" or "3", matching the option values of the 库存查询类型 row. It
     * defaults to "1".
     */
    private String kcReadType = "1";
    /**
     * Next page number for the drawer fetch. onRefresh sets it to 1, and getCommonFilterSuccess
     * increments it after each page that is accepted.
     */
    int index = 1;
    /**
     * Maps arguments+value to the selections for each multi-select row. For example, "CKDM" +
     * "CANGKU.CKDM" gives the key "CKDMCANGKU.CKDM". save() writes it, echo() and initQuerySetting
     * read it, and it travels in and out through the "showList" extra.
     */
    HashMap<String, List<CommonFilterEntity.EntitiesDTO>> showMap = new HashMap<>();
    /**
     * Index into the adapter data of the row whose drawer is open. It stays -1 until a row's
     * tv_hint is tapped, and tv_draw_ensure does nothing to rows while it is -1.
     */
    int currentClickPosition = -1;
    /**
     * Scope most recently reported by the adapter's OnShowCkListener, or preselected in
     * getListSuccess. When typeId is 4, getList uses "2" and "3" to load the warehouse lists
     * instead of the common filter.
     */
    private String kccxType = "";
    //收银台
    private List<SytListBean.DataBeanX.DataBean> sytList;
    /**
     * Checkout code to preselect in the 收银台 option row. A null value matches no option, so nothing
     * is preselected.
     */
    private String sytdm;
    /**
     * The date header views are assigned only by initHeaderDate. For types without a date header
     * they stay null, which is why showDate, onClick and tv_clear guard startDate and endDate.
     */
    TextView startDate, endDate, tvWeek, tvMonth, tvYear, tvLastDay, tvNeayWeek, tvNeayMonth, tvNeayThreeMonth, tvtoday;
    TextView tvVcBirthdayStart, tvVcBirthdayEnd;
    String queryType;
    /**
     * Shortcut labels in the order initHeaderDate adds them: 0 today, 1 yesterday, 2 this week, 3
     * this month, 4 last week, 5 last month, 6 three months, 7 year. changeBgColor uses the same
     * indexes.
     */
    List<TextView> tvList = new ArrayList<>();
    /**
     * Stores and guides preselected for MSA4901 to MSA4903. Each is set only when its extra is a
     * non-empty list and otherwise stays null.
     */
    ArrayList<SerialStoreInfo> storeInfoList, guidInfoList;
    /**
     * Title shown at the top of the drawer when a filter page arrives. onItemChildClick copies it
     * from the tapped row.
     */
    String currentTitle = "";
    /**
     * JSON body sent with every drawer page request. onItemChildClick rebuilds it, and search()
     * adds KeyWords to it. It starts as "{}" so search() can parse it before any row has been
     * tapped.
     */
    String currentConditions = "{}";
    /**
     * currentSelectList is the tapped row's own selection list, used to precheck returned entries.
     * selectedList collects entries clicked in the drawer and is cleared each time the drawer
     * opens.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList, selectedList = new ArrayList<>();
    private String bjrq;
    private String dydm;
    private String bjmc;
    private String drf;
    private String dymc;
    private String djbh;
    private String ydjh;
    private String byzd3;
    private String remark;
    private String startTime;
    private String endTime;
    /**
     * Id of the tapped row, sent as the filter type to getCommonFilter. The value 4 on the stock
     * types routes getList to the warehouse lists instead.
     */
    private int typeId;
    /**
     * Defaults to -1 when the extra is absent. The value 1 hides the status, card number, phone
     * and name rows for MSA132 and MSA133.
     */
    private int is_sy;
    /**
     * Warehouse lists cached by the silent preload in initCondition. getqueryconditions uses them
     * to build a CKDM IN list when the user picked no warehouse.
     */
    private List<InventoryZbckListBean.DataBeanX.DataBean> zbckList;
    private List<InventoryLdckListBean.DataBeanX.DataBean> ldckList;
    //会员卡号
    private EditText edtTextVip;
    /**
     * The MSA32 member range fields live in the vip_footer_view header and are assigned only for
     * MSA32. Both onClick branches that read them are limited to that type.
     */
    EditText edtPhone;
    EditText edtXfcsStart, edtXfcsEnd;
    EditText edtXfjeStart, edtXfjeEnd;
    EditText edtDqjfStart, edtDqjfEnd;
    /**
     * Clerk status for MSA210. A missing extra becomes "2", and tv_clear resets it to "2".
     */
    private String dy_status;
    /**
     * Birthday range for MSA101. It prefills the type-5 生日范围 row, and getMemberQueryconditions
     * returns it.
     */
    private String birthdayStart, birthdayEnd;
    @BindView(R.id.edt_search)
    EditText editText;

    /**
     * Call order matters. The read-day limit is read first because initRecyclerView passes
     * isDocReadDay to the adapter and the header shortcuts depend on read_day. initCondition must
     * set queryType before getQueryType and initQuerySetting branch on it. initRecyclerView must
     * create the adapter before initQuerySetting uses it.
     */
    @Override
    public void initViewsAndEvents() {
        // The limit is only read when the server API check passes. Otherwise read_day stays 0,
        // which lets the date picker use its fixed wide range and keeps every shortcut visible.
        if (CommonUtils.checkServerApi2470()) {
            initReadDayPermission();
        }
        initCondition();
        setBackView();
        setTitleName("查询");
        getQueryType();
        initRecyclerView();
        initResultRecyclerView();
        initDrawLayout();
        initQuerySetting();
    }

    private boolean isDocReadDay;
    private int read_day;

    /**
     * Reads the day limits stored in MMKV under "read_day_info". The IS_DOC extra chooses between
     * the order limit and the report limit, and a flag equal to 1 turns the limit on. For example,
     * a report with the limit flag at 1 and 60 days gives read_day 60. The picker then allows only
     * the last 60 days up to today, and the header hides the last-month, three-month and year
     * shortcuts.
     */
    private void initReadDayPermission() {
        isDocReadDay = getIntent().getBooleanExtra("IS_DOC", false);
        LogUtils.i("=====是否是单据==" + isDocReadDay);
        // If nothing is stored under the key, the decode returns null and read_day keeps its
        // previous value, which is 0 on a fresh activity.
        UserReadDayBean readDayBean = MMKV.defaultMMKV().decodeParcelable("read_day_info", UserReadDayBean.class);
        if (readDayBean != null) {
            LogUtils.json(readDayBean);
            if (isDocReadDay) {
                read_day = 0;
                //限制单据可查天数
                if (readDayBean.getLimitQueryOrderDays() == 1) {
                    read_day = readDayBean.getQueryOrderDays();
                }
            } else {
                read_day = 0;
                if (readDayBean.getLimitQueryReportDays() == 1) {
                    read_day = readDayBean.getQueryReportDays();
                }
            }
        }
    }

    /**
     * Adds rows built locally for the types that get no server definitions, and adds the 单据编号 row
     * for the MSA52 group. Row types used across this class: 0 is a multi-select through the
     * drawer, 1 is an option list, 2 is a text label, 3 is a date range in label and label2, 5 is
     * a birthday range and 6 is a single date.
     */
    private void initQuerySetting() {
        if ("商品详情".equals(queryType)) {
            // Existing headers are removed first, so only one date header is attached.
            adapter.removeAllHeaderView();
            View view = LayoutInflater.from(QueryConditionActivity.this).inflate(R.layout.item_query_condition_header, null);
            initHeaderDate(view);
            adapter.addHeaderView(view);
            LogUtils.i("商品详情查询==添加头部布局和仓库==============");
                QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean1 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean1.setId(4);
            queryFieldsBean1.setTitle("仓库");
            queryFieldsBean1.setLabel("请输入仓库代码/名称");
            queryFieldsBean1.setArguments("CKDM");
            queryFieldsBean1.setType(0);
            queryFieldsBean1.setValue("CANGKU.CKDM");
            // The key is built exactly as save() and echo() build it, so earlier warehouse picks
            // carried in showMap reappear on this row.
            String 仓库id = queryFieldsBean1.getArguments() + queryFieldsBean1.getValue();
            if (showMap.containsKey(仓库id)) {
                queryFieldsBean1.setSelectQueryCondition(showMap.get(仓库id));
            }
            // Rows are added to the list directly, so the adapter is told to redraw afterwards.
            list.add(queryFieldsBean1);
            adapter.notifyDataSetChanged();
            // Registers the activity so that a tap on a row's tv_hint reaches onItemChildClick and
            // opens the drawer.
            adapter.setOnItemChildClickListener(this);

        } else if ("预约记录表".equals(queryType)) {
            adapter.removeAllHeaderView();
            View view = LayoutInflater.from(QueryConditionActivity.this).inflate(R.layout.item_query_condition_header, null);
            initHeaderDate(view);
            adapter.addHeaderView(view);

            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean1 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean1.setId(2);
            queryFieldsBean1.setTitle("包间名称");
            if (!TextUtils.isEmpty(bjmc)) {
                queryFieldsBean1.setLabel(bjmc);
            }
            queryFieldsBean1.setType(2);
            list.add(queryFieldsBean1);


        } else if ("销量".equals(queryType)) {
            adapter.removeAllHeaderView();
            View view = LayoutInflater.from(QueryConditionActivity.this).inflate(R.layout.item_query_condition_header, null);
            initHeaderDate(view);
            adapter.addHeaderView(view);

            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean1 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean1.setId(36);
            queryFieldsBean1.setTitle("区域");
            queryFieldsBean1.setLabel("请选择区域");
            queryFieldsBean1.setArguments("QUYU");
            queryFieldsBean1.setType(0);
            queryFieldsBean1.setValue("QUYU.QYDM");
            String 仓库id = queryFieldsBean1.getArguments() + queryFieldsBean1.getValue();
            if (showMap.containsKey(仓库id)) {
                queryFieldsBean1.setSelectQueryCondition(showMap.get(仓库id));
            }
            list.add(queryFieldsBean1);
            adapter.notifyDataSetChanged();
            adapter.setOnItemChildClickListener(this);
        } else if ("往来账流水".equals(queryType) || "单款流水".equals(queryType)) {
            adapter.removeAllHeaderView();
            View view = LayoutInflater.from(QueryConditionActivity.this).inflate(R.layout.item_query_condition_header, null);
            initHeaderDate(view);
            adapter.addHeaderView(view);
        } else if ("会员签到".equals(queryType)) {
            adapter.removeAllHeaderView();
            View view = LayoutInflater.from(QueryConditionActivity.this).inflate(R.layout.item_query_condition_header, null);
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText("登记日期");
            initHeaderDate(view);

            adapter.addHeaderView(view);

            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBeanVip = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBeanVip.setId(1);
            queryFieldsBeanVip.setTitle("会员卡号");
            if (!TextUtils.isEmpty(vip)) {
                queryFieldsBeanVip.setLabel(vip);
            }
            queryFieldsBeanVip.setType(2);
            list.add(queryFieldsBeanVip);

            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean1 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean1.setId(2);
            queryFieldsBean1.setTitle("会员手机号");
            if (!TextUtils.isEmpty(phone)) {
                queryFieldsBean1.setLabel(phone);
            }
            queryFieldsBean1.setType(2);
            list.add(queryFieldsBean1);


            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean.setId(3);
            queryFieldsBean.setTitle("会员姓名");
            if (!TextUtils.isEmpty(gkmc)) {
                queryFieldsBean.setLabel(gkmc);
            }
            queryFieldsBean.setType(2);
            list.add(queryFieldsBean);
        } else if ("挂单".equals(queryType) || "经营".equals(queryType)) {
            // The checkout list and the current checkout code come from extras. The 收银台 row is
            // only added when the list is present, with a leading 全部 option whose value is empty.
            sytList = (List<SytListBean.DataBeanX.DataBean>) getIntent().getSerializableExtra("SYT_DATA");
            sytdm = getIntent().getStringExtra("SYT_DM");
            if (sytList != null) {
                QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                List<VisitType> typeList = new ArrayList<>();
                typeList.add(new VisitType("全部", ""));
                for (SytListBean.DataBeanX.DataBean dataBean : sytList) {
                    typeList.add(new VisitType(dataBean.getSytmc(), dataBean.getSytdm()));
                }
                for (VisitType type : typeList) {
                    // The first option whose value equals sytdm is selected and the loop stops, so
                    // only one option is preselected.
                    if (type.getValue().equals(sytdm)) {
                        type.setSelect(true);
                        break;
                    }
                }
                queryFieldsBean.setVisitTypeList(typeList);
                queryFieldsBean.setType(1);
                queryFieldsBean.setId(106);
                queryFieldsBean.setTitle("收银台");
                list.add(queryFieldsBean);
            }
        } else if ("服用量设置".equals(queryType)) {
            // Adds a single goods multi-select row whose selections are written under the key
            // "SPDM" + "SHANGPIN.SPDM".
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean1 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean1.setId(1);
            queryFieldsBean1.setTitle("商品");
            queryFieldsBean1.setLabel("请输入商品代码/名称/助记符");
            queryFieldsBean1.setArguments("SPDM");
            queryFieldsBean1.setType(0);
            queryFieldsBean1.setValue("SHANGPIN.SPDM");
            String 商品id = queryFieldsBean1.getArguments() + queryFieldsBean1.getValue();
            if (showMap.containsKey(商品id)) {
                queryFieldsBean1.setSelectQueryCondition(showMap.get(商品id));
            }
            list.add(queryFieldsBean1);
            adapter.notifyDataSetChanged();
            adapter.setOnItemChildClickListener(this);
        } else if ("指定导购".equals(queryType)) {
            // Adds a single store multi-select row. In onItemChildClick, the 指定导购 type sends XZDM
            // "SD" when this KHDM row is tapped.
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean1 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean1.setId(2);
            queryFieldsBean1.setTitle("店铺");
            queryFieldsBean1.setLabel("请输入店铺代码/名称");
            queryFieldsBean1.setArguments("KHDM");
            queryFieldsBean1.setType(0);
            queryFieldsBean1.setValue("KEHU.KHDM");
            String 店铺id = queryFieldsBean1.getArguments() + queryFieldsBean1.getValue();
            if (showMap.containsKey(店铺id)) {
                queryFieldsBean1.setSelectQueryCondition(showMap.get(店铺id));
            }
            list.add(queryFieldsBean1);
            adapter.notifyDataSetChanged();
            adapter.setOnItemChildClickListener(this);
        } else if ("看板".equals(queryType)) {
            // Adds a single type-6 date row labelled with bjrq. The ensure handler reads its label
            // back as bjrq and derives dateType from it.
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean1 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean1.setId(2);
            queryFieldsBean1.setTitle("日期");
            queryFieldsBean1.setLabel("查询日期");
            if (!TextUtils.isEmpty(bjrq)) {
                queryFieldsBean1.setLabel(bjrq);
            }
            queryFieldsBean1.setType(6);
            list.add(queryFieldsBean1);
            adapter.notifyDataSetChanged();
            adapter.setOnItemChildClickListener(this);
        } else if ("盘点任务单".equals(queryType)) {
            // Adds the same warehouse row as 商品详情 but without a date header.
            adapter.removeAllHeaderView();
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean1 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean1.setId(4);
            queryFieldsBean1.setTitle("仓库");
            queryFieldsBean1.setLabel("请输入仓库代码/名称");
            queryFieldsBean1.setArguments("CKDM");
            queryFieldsBean1.setType(0);
            queryFieldsBean1.setValue("CANGKU.CKDM");
            String 仓库id = queryFieldsBean1.getArguments() + queryFieldsBean1.getValue();
            if (showMap.containsKey(仓库id)) {
                queryFieldsBean1.setSelectQueryCondition(showMap.get(仓库id));
            }
            list.add(queryFieldsBean1);
            adapter.notifyDataSetChanged();
            adapter.setOnItemChildClickListener(this);
        }
        // For the MSA52 group, 单据编号 goes in at index 0. MSA91, MSA92 and MSA93 also append 原单号.
        // MSA92 and MSA912 get a 费用性质 option row with values "0", "1" and "2", preselected from
        // the ffxz extra. getqueryconditions later returns the chosen value as the "ffxz" extra.
        if ("MSA52".equals(queryType) || "MSA53".equals(queryType)||"MSA54".equals(queryType)||"MSA55".equals(queryType)||"MSA56".equals(queryType)||"MSA57".equals(queryType)
                ||"MSA91".equals(queryType)|| "MSA92".equals(queryType)||"MSA912".equals(queryType)||"MSA93".equals(queryType)) {
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean.setId(52);
            queryFieldsBean.setTitle("单据编号");
            if (!TextUtils.isEmpty(djbh)) {
                queryFieldsBean.setLabel(djbh);
            }
            queryFieldsBean.setType(2);
            list.add(0, queryFieldsBean);
            if ("MSA93".equals(queryType) || "MSA91".equals(queryType)|| "MSA92".equals(queryType)){
                QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBeanYdjh = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                queryFieldsBeanYdjh.setId(53);
                queryFieldsBeanYdjh.setTitle("原单号");
                if (!TextUtils.isEmpty(ydjh)) {
                    queryFieldsBeanYdjh.setLabel(ydjh);
                }
                queryFieldsBeanYdjh.setType(2);
                list.add(queryFieldsBeanYdjh);
            }
            if("MSA92".equals(queryType)|| "MSA912".equals(queryType)){
                QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean1 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                List<VisitType> typeList = new ArrayList<>();
                typeList.add(new VisitType("对方代付", "0"));
                typeList.add(new VisitType("我方代付", "1"));
                typeList.add(new VisitType("我方自付", "2"));
                for (VisitType type : typeList) {
                    if (type.getValue().equals(ffxz)) {
                        type.setSelect(true);
                        break;
                    }
                }
                queryFieldsBean1.setVisitTypeList(typeList);
                queryFieldsBean1.setType(1);
                queryFieldsBean1.setId(105);
                queryFieldsBean1.setTitle("费用性质");
                list.add(queryFieldsBean1);
            }
        }
    }


    /**
     * Runs at the end of getListSuccess, after the server rows are added, so add(0, …) puts 单据编号
     * above every other row while the other text rows go to the end. Rows are matched back to
     * extras by title in getDocDjbh, because several of these rows share id 53.
     */
    private void initDocDjbh() {
        // Group A adds 单据编号 and 备注, which are returned as the djbh and bz extras.
        if ("MSA71".equals(queryType) || "MSA72".equals(queryType) || "MSA510".equals(queryType)
                || "MSA69".equals(queryType) || "MSA121".equals(queryType) || "MSA124".equals(queryType)
                || "MSA5005".equals(queryType) || "MSA5008".equals(queryType) || "MSA5009".equals(queryType)
                || "MSA5003".equals(queryType) || "MSA94".equals(queryType) || "MSA95".equals(queryType)
                || "MSA5004".equals(queryType) || "MSA151".equals(queryType) || "MSA021".equals(queryType)) {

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
        }
        // Group B also adds 通知单号 and 订单单号, which are returned as byzd3 and ydjh.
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
        // Group C appends 备注 first and then puts 单据编号 at index 0, so the final order is 单据编号, the
        // server rows, 备注, then 订单单号.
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


    /**
     * Wires the drawer. The radio group switches between all results and the selected ones. The
     * keyboard's search action runs search(). Opening the drawer resets it to the first tab with
     * an empty search and an empty selectedList. Closing it resets the tab and the select-all box.
     */
    private void initDrawLayout() {
        radioGroup.setOnCheckedChangeListener(this);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // 这里的作用是监听软键盘的回车键响应
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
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

            @Override
            public void onDrawerOpened(View drawerView) {
                // Checking the id that is already checked does not fire onCheckedChanged. The
                // item-click listener therefore stays whatever it was until the user actually
                // switches tabs.
                radioGroup.check(R.id.radio_one);
                editText.setText("");
                selectedList.clear();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                radioGroup.check(R.id.radio_one);
                cbAll.setChecked(false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Toggles every entry the drawer adapter currently shows, then redraws. resultList is
        // changed only while the first tab is displayed, because radio_two hides this box.
        cbAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (CommonFilterEntity.EntitiesDTO dto : resultAdapter.getData()) {
                dto.setCheck(isChecked);
            }
            resultAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Unpacks the intent extras into fields for the given queryType. Later builders read those
     * fields to prefill rows. For example, for MSA37 with no kcReadType extra the scope becomes
     * "1". For the stock types, both warehouse lists are also preloaded with isSelect false, so
     * their results are only cached in ldckList and zbckList.
     */
    private void initCondition() {
        Intent intent = getIntent();
        Serializable condition = intent.getSerializableExtra("condition");
        Serializable showList = intent.getSerializableExtra("showList");
        is_sy = intent.getIntExtra("is_sy", -1);

        if (condition != null) {
            appConditions = (AppConditionEntity) condition;
            LogUtils.i("========initCondition appConditions 不为空，conditions=" + (appConditions != null ? appConditions.getConditions() : "null"));
        } else {
            LogUtils.i("========initCondition appConditions 为空");
        }
        if (showList != null) {
            // Adopts the caller's map, so selections from the previous visit are echoed back onto
            // the matching rows.
            showMap = (HashMap<String, List<CommonFilterEntity.EntitiesDTO>>) showList;
        }
        isForm = intent.getIntExtra("isForm", 0);
        queryType = intent.getStringExtra("type");
        LogUtils.i("========initCondition queryType=" + queryType);
        queryTabId = intent.getIntExtra("queryTabId", 0);
        if ("MSA5003".equals(queryType)) {
            djbh = intent.getStringExtra("djbh");
            drf = intent.getStringExtra("drf");
        }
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
        if ("MSA1613".equals(queryType) || "MSA1619".equals(queryType) || "MSA37".equals(queryType) || "MSA991".equals(queryType)) {
            kcReadType = intent.getStringExtra("kcReadType");
            if (TextUtils.isEmpty(kcReadType)) {
                kcReadType = "1";
            }
            // These preloads feed the CKDM IN list that getqueryconditions builds for scopes "2"
            // and "3" when no warehouse is chosen.
            mPresenter.getLdckList(UserManager.getSYUserShopCode(), "", false);
            mPresenter.getZbckList(UserManager.getSYUserShopCode(), "kc", "", false);
        }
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
        // The saved "stock_type" is the default. For MSA37, a non-empty stock_type2 extra, which
        // is the comma list this screen returned last time, takes precedence.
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
            // With no extra, the status defaults to "2", which preselects the 已启用 option added in
            // getListSuccess.
            if (dy_status == null) {
                dy_status = "2";
            }
        }
        // MSA19 reads YSHZ_JZ and MSA20 reads YFHZ_JZ. The same keys are written back in
        // getqueryconditions when a status is chosen.
        if ("MSA19".equals(queryType) || "MSA20".equals(queryType)) {
            JZ = SPUtils.getInstance().getString("MSA19".equals(queryType) ? "YSHZ_JZ" : "YFHZ_JZ", "1");
        }
        if ("MSA14".equals(queryType)) {
            photo = intent.getStringExtra("photo");
        }
        // An empty list is ignored, so these fields keep their previous value, which is null on a
        // fresh activity.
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
            // For server-driven types, the field definitions are requested here and the rows are
            // built when getListSuccess is called.
            mPresenter.getList(queryType);
        }
    }

    /**
     * The drawer list uses load-more only, and pull-to-refresh is turned off. Item clicks start in
     * onItemClick, but switching tabs replaces that listener.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvResult.setLayoutManager(linearLayoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        rcvResult.setAdapter(resultAdapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * The adapter reports scope changes through OnShowCkListener, so the warehouse row can be
     * inserted or removed while the screen is open.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new QueryConditionAdapter(list);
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

    /**
     * Checks the selected values of the scope row (id 1055). If "2" or "3" is selected, it ensures
     * a warehouse row (id 4) exists and empties its selection. Otherwise it removes every id-4
     * row. For example, with the rows [scope, stat, 区域] and "3" chosen, the new warehouse row is
     * inserted at index 2, after the stat row. With an empty data list nothing is inserted.
     */
    private void checkKccxType() {

        //  当前数据
        List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = adapter.getData();

        //  标志
        boolean needKccx = false;
        for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : data) {
            if (bean.getId() == 1055) {
                List<VisitType> visitTypeList = bean.getVisitTypeList();
                if (visitTypeList != null && visitTypeList.size() > 0) {
                    for (VisitType visitType : visitTypeList) {
                        String value = visitType.getValue();
                        if (visitType.isSelect()) {
                            if ("2".equals(value) || "3".equals(value)) {
                                needKccx = true;
                            }
                        }
                    }
                }
            }
        }

        if (!needKccx) {
            Iterator<QueryConditionEntity.EntityBean.QueryFieldsBean> iterator = data.iterator();
            while (iterator.hasNext()) {
                QueryConditionEntity.EntityBean.QueryFieldsBean next = iterator.next();
                if(next.getId() == 4){
                    iterator.remove();
                }
            }
        } else {

            //  查找当前的仓库条件
            boolean dataContainsCKDM = false;
            // Emptying the selection drops codes picked under the other scope. An empty list, not
            // null, is also what makes getqueryconditions fall back to the whole cached warehouse
            // list.
            for (QueryConditionEntity.EntityBean.QueryFieldsBean datum : data) {
                if (datum.getId() == 4) {
                    datum.setSelectQueryCondition(new ArrayList<>());
                    dataContainsCKDM = true;
                }
            }
            if(!dataContainsCKDM){
                QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                bean.setType(0);
                bean.setId(4);
                bean.setTitle("仓库");
                bean.setArguments("CKDM");
                bean.setLabel("请输入仓库代码/名称");
                bean.setValue("CANGKU.CKDM");
                bean.setSelectQueryCondition(new ArrayList<>());
                if(data.size() >= 2){
                    data.add(2,bean);
                }else if(data.size() == 1){
                    data.add(1,bean);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the MSA101 result. For each row with selections, the row's arguments key maps to its
     * codes joined by commas, so codes A and B give "A,B". The type-5 row adds birthdayStart and
     * birthdayEnd only when they are non-empty. The current picks are saved into showMap, which is
     * returned along with the keyword typed in the member header.
     */
    public void getMemberQueryconditions() {
        Intent intent = new Intent();
        for (int i = 0; i < list.size(); i++) {

            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = list.get(i);
            if (queryFieldsBean.getSelectQueryCondition() != null && queryFieldsBean.getSelectQueryCondition().size() > 0) {           //  多选筛选条件
                String argument = queryFieldsBean.getArguments();
                String value = queryFieldsBean.getValue();
                String result = "";

                for (int j = 0; j < queryFieldsBean.getSelectQueryCondition().size(); j++) {
                    String code = queryFieldsBean.getSelectQueryCondition().get(j).getCode();
                    if (j == queryFieldsBean.getSelectQueryCondition().size() - 1) {
                        result += code;
                    } else {
                        result += code + ",";
                    }
                }
                intent.putExtra(argument, result);

            }
            if(queryFieldsBean.getType() == 5){
                String bir1 = queryFieldsBean.getLabel();
                String bir2 = queryFieldsBean.getLabel2();
                if(!TextUtils.isEmpty(bir1)){
                    intent.putExtra("birthdayStart", bir1);
                }
                if(!TextUtils.isEmpty(bir2)){
                    intent.putExtra("birthdayEnd", bir2);
                }
            }
        }
        save();
        intent.putExtra("showList",showMap);
        if(edtTextVip != null){
            intent.putExtra("keyword",edtTextVip.getText().toString());
        }
        setResult(200, intent);
        finish();

    }

    /**
     * Encodes the rows into a JSON object for the "conditions" extra. The given intent also
     * receives values that travel outside the JSON, such as dy_status, ffxz, photo, kcReadType and
     * stock_type2. The rows are read in list order, and a later row can overwrite a key written by
     * an earlier one.
     */
    public JSONObject getqueryconditions(Intent intent) {
        JSONObject conditions = new JSONObject();
        JSONArray jsonArrayKH = new JSONArray();
        JSONArray jsonArrayDY = new JSONArray();
        //  MSA133 选中值，跨条件累加
        String typeStr = "";

        for (int i = 0; i < list.size(); i++) {

            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = list.get(i);
            int type = queryFieldsBean.getType();

            //  多选筛选条件
            if (type == 0) {
                if (queryFieldsBean.getSelectQueryCondition() != null && queryFieldsBean.getSelectQueryCondition().size() > 0) {
                    String argument = queryFieldsBean.getArguments();
                    String value = queryFieldsBean.getValue();
                    String result = "";

                    // Type-0 rows become a clause on the row's value. For example, value
                    // "CANGKU.CKDM" with codes 01 and 02 gives "CANGKU.CKDM IN (''01'',''02'' )",
                    // with each code wrapped in doubled single quotes.
                    value += " IN (";

                    // For MSA104 and MSA105, SPDM uses single quotes, giving "… IN ('a','b' )".
                    // DYDM is sent as a plain comma list, such as "d1,d2". Both skip the generic
                    // clause below.
                    if ("MSA104".equals(queryType) || "MSA105".equals(queryType)) {
                        if (argument.equals("SPDM")) {

                            for (int j = 0; j < queryFieldsBean.getSelectQueryCondition().size(); j++) {
                                String code = queryFieldsBean.getSelectQueryCondition().get(j).getCode();
                                if (j == queryFieldsBean.getSelectQueryCondition().size() - 1) {
                                    result = result + "'" + code + "'";
                                } else {
                                    result = result + "'" + code + "',";
                                }
                            }

                            conditions.put(argument, value + result + " )");
                            continue;
                        } else if (argument.equals("DYDM")) {

                            for (int j = 0; j < queryFieldsBean.getSelectQueryCondition().size(); j++) {
                                String code = queryFieldsBean.getSelectQueryCondition().get(j).getCode();

                                if (j == queryFieldsBean.getSelectQueryCondition().size() - 1) {
                                    result = result + code;
                                } else {
                                    result = result + code + ",";
                                }
                            }
                            conditions.put(argument, result);
                            continue;
                        }
                    }
                    for (int j = 0; j < queryFieldsBean.getSelectQueryCondition().size(); j++) {
                        String code = queryFieldsBean.getSelectQueryCondition().get(j).getCode();
                        if (j == queryFieldsBean.getSelectQueryCondition().size() - 1) {
                            result = result + "''" + code + "''";
                        } else {
                            result = result + "''" + code + "'',";
                        }
                        // For MSA4901 to MSA4903, store and guide codes are also collected into
                        // arrays. The IN string built for these types is never stored; only the
                        // StoreCodes and GuiderCodes arrays are sent.
                        if("MSA4902".equals(queryType) || "MSA4903".equals(queryType) || "MSA4901".equals(queryType)){
                            if("KHDM".equals(argument)){
                                jsonArrayKH.add(code);
                            }else if("DYDM".equals(argument)){
                                jsonArrayDY.add(code);
                            }
                        }
                    }
                    String msa4901Single = value + result + " )";
                    if(!"MSA4901".equals(queryType) && !"MSA4902".equals(queryType) && !"MSA4903".equals(queryType)){
                        conditions.put(argument, msa4901Single);
                    }
                }
            } else if (type == 1) {
                if (queryFieldsBean.getVisitTypeList() != null && queryFieldsBean.getVisitTypeList().size() > 0) {
                    if ("MSA104".equals(queryType) || "MSA105".equals(queryType)) {

                        // For MSA104 and MSA105, the option row with id 105 (日结) goes to "rj" and
                        // the row with id 106 (收银台) goes to "SYT_DM". Only the first selected
                        // option is used.
                        if (queryFieldsBean.getId() == 105) {
                            for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                                if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                    conditions.put("rj", queryFieldsBean.getVisitTypeList().get(j).getValue());
                                    break;
                                }
                            }
                        } else if (queryFieldsBean.getId() == 106) {
                            for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                                if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                    conditions.put("SYT_DM", queryFieldsBean.getVisitTypeList().get(j).getValue());
                                    break;
                                }
                            }
                        }
                    } else if ("挂单".equals(queryType) || "经营".equals(queryType)) {
                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                conditions.put("SYT_DM", queryFieldsBean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    } else if("MSA210".equals(queryType)){
                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                intent.putExtra("dy_status", queryFieldsBean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    }else if("MSA132".equals(queryType)){
                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                conditions.put("isRepay", queryFieldsBean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    } else if("MSA133".equals(queryType)){
                        // For MSA133, status is multi-select. Every selected value is joined with
                        // commas under "isRepay", so choosing "0" and "2" gives "0,2".
                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {

                                if(TextUtils.isEmpty(typeStr)){
                                    typeStr = queryFieldsBean.getVisitTypeList().get(j).getValue();
                                }else{
                                    typeStr += "," + queryFieldsBean.getVisitTypeList().get(j).getValue();
                                }
                            }
                            LogUtils.i("MSA133===" + typeStr);
                            conditions.put("isRepay", typeStr);
                        }
                    }else if("MSA12".equals(queryType)){
                        // The choice is also written to SPUtils "stock_type", which initCondition
                        // reads as the default next time.
                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                conditions.put("stock_type", queryFieldsBean.getVisitTypeList().get(j).getValue());
                                SPUtils.getInstance().put("stock_type",queryFieldsBean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    } else if("MSA19".equals(queryType) || "MSA20".equals(queryType)){
                        // The key is chosen per type, mirroring the one initCondition reads.
                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                conditions.put("JZSTATUS", queryFieldsBean.getVisitTypeList().get(j).getValue());
                                SPUtils.getInstance().put(queryType.equals("MSA19") ? "YSHZ_JZ" : "YFHZ_JZ" , queryFieldsBean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    }else if("MSA92".equals(queryType) || "MSA912".equals(queryType)){
                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                intent.putExtra("ffxz", queryFieldsBean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    }else if("MSA14".equals(queryType)){
                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                intent.putExtra("photo", queryFieldsBean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    }else if("MSA1613".equals(queryType) || "MSA1619".equals(queryType) || "MSA991".equals(queryType) || "MSA37".equals(queryType)){

                        // For MSA37, every selected stat type is joined with commas, for example
                        // "1,3". It is sent as stock_type and also returned as stock_type2 so the
                        // same options are preselected next time.
                        if("MSA37".equals(queryType)){
                            StringBuilder strSB = new StringBuilder();
                            for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                                VisitType visitType = queryFieldsBean.getVisitTypeList().get(j);
                                if (visitType.isSelect()) {
                                    if(strSB.length() > 0){
                                        strSB.append(",");
                                        strSB.append(visitType.getValue());
                                    }else{
                                        strSB.append(visitType.getValue());
                                    }
                                }
                            }
                            conditions.put("stock_type", strSB.toString());
                            intent.putExtra("stock_type2",strSB.toString());
                        }

                        // For the scope row, the selected value decides the shop filter, and that
                        // value is returned as kcReadType. With "2" and an empty warehouse
                        // selection, CKDM becomes an IN list of every cached neighbour-shop code;
                        // for example, codes S1 and S2 give "CANGKU.CKDM IN (''S1'',''S2'')". Any
                        // KHDM already stored is then removed. "3" does the same with the
                        // headquarters warehouse codes. "1" pins KHDM to the user's shop.
                        if (queryFieldsBean.getId() == 1055)
                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                String value = queryFieldsBean.getVisitTypeList().get(j).getValue();
                                LogUtils.i("=======" + value);
                                if("2".equals(value)){

                                    for(QueryConditionEntity.EntityBean.QueryFieldsBean bean : adapter.getData()){
                                        if(bean.getTitle().equals("仓库")){
                                            List<CommonFilterEntity.EntitiesDTO> selectQueryCondition = bean.getSelectQueryCondition();
                                            if(selectQueryCondition != null && selectQueryCondition.size() == 0){
                                                if(ldckList != null && ldckList.size() > 0){

                                                    StringBuilder builder = new StringBuilder("CANGKU.CKDM IN (");
                                                    for (int i1 = 0; i1 < ldckList.size(); i1++) {
                                                        if(i1 > 0){
                                                            builder.append(",");
                                                        }
                                                        builder.append("''");
                                                        builder.append(ldckList.get(i1).getFriend_shop_code());
                                                        builder.append("''");
                                                    }
                                                    builder.append(")" );

                                                    String str = builder.toString();
                                                    LogUtils.i(str);

                                                    conditions.put("CKDM",str);
                                                }
                                            }
                                        }
                                    }
                                    //  在 Map 中去掉客户条件 而使用仓库条件
                                    conditions.remove("KHDM");
                                } else if("3".equals(value)){

                                    for(QueryConditionEntity.EntityBean.QueryFieldsBean bean : adapter.getData()){
                                        if(bean.getTitle().equals("仓库")){
                                            List<CommonFilterEntity.EntitiesDTO> selectQueryCondition = bean.getSelectQueryCondition();
                                            if(selectQueryCondition != null && selectQueryCondition.size() == 0){
                                                if(zbckList != null && zbckList.size() > 0){

                                                    StringBuilder builder = new StringBuilder("CANGKU.CKDM IN (");
                                                    for (int i1 = 0; i1 < zbckList.size(); i1++) {
                                                        if(i1 > 0){
                                                            builder.append(",");
                                                        }
                                                        builder.append("''");
                                                        builder.append(zbckList.get(i1).getCkdm());
                                                        builder.append("''");
                                                    }
                                                    builder.append(")" );

                                                    String str = builder.toString();
                                                    LogUtils.i(str);

                                                    conditions.put("CKDM",str);
                                                }
                                            }
                                        }
                                    }
                                    //  在 Map 中去掉客户条件 而使用仓库条件
                                    conditions.remove("KHDM");

                                }else if("1".equals(value)){

                                    // With "1", KHDM is only set when the user has a shop code;
                                    // for code X it reads "(KEHU.KHDM =''X'')".
                                    if(!TextUtils.isEmpty(UserManager.getSYUserShopCode())){
                                        conditions.put("KHDM", "(KEHU.KHDM =''" + UserManager.getSYUserShopCode() + "'')");
                                    }
                                }
                                intent.putExtra("kcReadType", value);
                                break;
                            }
                        }
                    }else {
                        // Option rows on types with no branch above land here, including the 回访类型
                        // row for MSA4901 to MSA4903. All selected values become a "TaskTypes"
                        // array, which is stored only when it is non-empty.
                        JSONArray array = new JSONArray();

                        for (int j = 0; j < queryFieldsBean.getVisitTypeList().size(); j++) {
                            if (queryFieldsBean.getVisitTypeList().get(j).isSelect()) {
                                array.add(queryFieldsBean.getVisitTypeList().get(j).getValue());
                            }
                        }
                        if(array.size() > 0){
                            conditions.put("TaskTypes",array);
                        }
                    }
                }
            } else if (type == 2) {
                // Text rows are encoded only for these types. For the others, labels are read by
                // title in getDocDjbh or by position in onClick. MSA104 and MSA105 send "vip" even
                // when it is blank, as an empty string.
                if ("MSA104".equals(queryType) || "MSA105".equals(queryType)) {

                    String input1 = "";
                    if (queryFieldsBean.getLabel() != null && queryFieldsBean.getLabel().length() > 0) {
                        input1 = queryFieldsBean.getLabel();
                        conditions.put("vip", input1);
                    } else {
                        conditions.put("vip", "");
                    }

                } else if ("MSA132".equals(queryType) || "MSA133".equals(queryType)) {
                    String input1 = "";
                    if (queryFieldsBean.getLabel() != null && queryFieldsBean.getLabel().length() > 0) {
                        input1 = queryFieldsBean.getLabel();
                    }
                    // Ids 52, 106, 105 and 107 are the text rows that getListSuccess adds for
                    // MSA132 and MSA133. Their type is 2, so the option row that shares id 105
                    // never reaches this branch.
                    if (queryFieldsBean.getId() == 52) {             //  单号
                        conditions.put("djbh", input1);


                    } else if (queryFieldsBean.getId() == 106) {             //  卡号
                        conditions.put("vip", input1);

                    } else if (queryFieldsBean.getId() == 105) {        //  手机号
                        conditions.put("phone", input1);

                    } else if (queryFieldsBean.getId() == 107) {        //  顾客名称
                        conditions.put("gkmc", input1);
                    }
                }else if("MSA210".equals(queryType)){
                    String input1 = "";
                    if (queryFieldsBean.getLabel() != null && queryFieldsBean.getLabel().length() > 0) {
                        input1 = queryFieldsBean.getLabel();
                    }
                    if (queryFieldsBean.getId() == 1) {
                        intent.putExtra("dydm", input1);
                    } else if (queryFieldsBean.getId() == 2) {
                        intent.putExtra("dymc", input1);

                    } else if (queryFieldsBean.getId() == 3) {        //  手机号
                        intent.putExtra("phone", input1);
                    }
                }else if("MSA021".equals(queryType)){
                    if (queryFieldsBean.getLabel() != null && queryFieldsBean.getLabel().length() > 0) {
                        conditions.put("DJBH",queryFieldsBean.getLabel());
                    }
                }
            } else if (type == 3) {
                // A date range is used only when both ends are set. Id 52 gives JDRQ_S and JDRQ_E.
                // Id 51 overwrites startTime and endTime, which onClick has already taken from the
                // header, so for MSA51 the 业务日期 row wins.
                if ("MSA51".equals(queryType) || "MSA031".equals(queryType)) {
                    String input1 = queryFieldsBean.getLabel();
                    String input2 = queryFieldsBean.getLabel2();
                    if (!TextUtils.isEmpty(input1) && !TextUtils.isEmpty(input2)) {
                        if (queryFieldsBean.getId() == 52) {
                            conditions.put("JDRQ_S", input1);
                            conditions.put("JDRQ_E", input2);
                        } else if (queryFieldsBean.getId() == 51) {
                            startTime = input1;
                            endTime = input2;
                        }
                    }
                }
            }
        }
        // The arrays are added only when non-empty, so no selection means the keys are absent
        // rather than empty.
        if ("MSA4901".equals(queryType) || "MSA4902".equals(queryType) || "MSA4903".equals(queryType)) {
            if (jsonArrayKH.size() > 0) {
                conditions.put("StoreCodes", jsonArrayKH);
            }
            if (jsonArrayDY.size() > 0) {
                conditions.put("GuiderCodes", jsonArrayDY);
            }
        }
        // The caller may still add keys to the returned object, such as zero and negative or the
        // MSA32 ranges, before it is serialised.
        return conditions;
    }

    @OnClick({R.id.tv_ensure, R.id.tv_clear, R.id.tv_search, R.id.tv_draw_ensure, R.id.tv_draw_cancel})
    @Override
    public void onClick(View view) {
        // tv_ensure returns the filters. tv_draw_cancel and tv_draw_ensure close the drawer
        // without or with applying its picks. tv_clear resets the screen. tv_search runs a drawer
        // search.
        switch (view.getId()) {
            case R.id.tv_ensure:
                // MSA101 returns its own flat set of extras and skips the JSON path completely.
                if ("MSA101".equals(queryType)) {
                    getMemberQueryconditions();
                    return;
                }
                // The placeholder texts are the default. They are turned into empty strings when
                // the extras are written, so a missing header or an untouched date returns "".
                startTime = "开始时间";
                if (startDate != null) {
                    startTime = startDate.getText().toString();
                }
                endTime = "结束时间";

                if (endDate != null) {
                    endTime = endDate.getText().toString();
                }

                // getqueryconditions may overwrite startTime and endTime for MSA51 and MSA031, so
                // it has to run after they are read from the header.
                Intent intent = new Intent();
                JSONObject object = getqueryconditions(intent);
                if ("MSA4901".equals(queryType) || "MSA4902".equals(queryType) || "MSA4903".equals(queryType)) {
                    JSONArray array = object.getJSONArray("StoreCodes");
                    if (array != null && array.size() > 0) {
                        object.put("StoreCodes", array);
                    }
                    JSONArray GuiderCodesarrary = object.getJSONArray("GuiderCodes");
                    if (GuiderCodesarrary != null && GuiderCodesarrary.size() > 0) {
                        object.put("GuiderCodes", GuiderCodesarrary);

                    }
                }
                // For the stock types, each of the four flags comes from its checkbox when one
                // exists, or otherwise from the SPUtils value stored for this queryType. For
                // example, with queryType MSA12 and zero checked, the JSON gets zero "1" and
                // SPUtils gets MSA12_zero "1". initZeroType reads that value next time if the
                // saved conditions lack the key.
                if ("MSA37".equals(queryType) || "MSA12".equals(queryType) || "MSA991".equals(queryType) || "MSA99".equals(queryType) || "MSA1613".equals(queryType) || "MSA1619".equals(queryType) || "MSA13".equals(queryType)) {
                    // 在 save() 方法之前保存选项状态
                    LogUtils.i("========getqueryconditions 开始保存条件，queryType=" + queryType);
                    
                    boolean zeroStatus = false;
                    if (zero != null) {
                        zeroStatus = zero.isChecked();
                        LogUtils.i("========从 checkbox 读取 zero=" + zeroStatus);
                    } else {
                        // 如果 checkbox 为 null，尝试从 SPUtils 读取
                        String spValue = SPUtils.getInstance().getString(queryType + "_zero", "0");
                        zeroStatus = "1".equals(spValue);
                        LogUtils.i("========checkbox zero 为 null，从 SPUtils 读取 " + queryType + "_zero=" + spValue + ", zeroStatus=" + zeroStatus);
                    }
                    
                    boolean fushuStatus = false;
                    if (fushu != null) {
                        fushuStatus = fushu.isChecked();
                        LogUtils.i("========从 checkbox 读取 fushu=" + fushuStatus);
                    } else {
                        // 如果 checkbox 为 null，尝试从 SPUtils 读取
                        String spValue = SPUtils.getInstance().getString(queryType + "_negative", "0");
                        fushuStatus = "1".equals(spValue);
                        LogUtils.i("========checkbox fushu 为 null，从 SPUtils 读取 " + queryType + "_negative=" + spValue + ", fushuStatus=" + fushuStatus);
                    }
                    
                    boolean stopGoodsStatus = false;
                    if (cbStopGoods != null) {
                        stopGoodsStatus = cbStopGoods.isChecked();
                        LogUtils.i("========从 checkbox 读取 cbStopGoods=" + stopGoodsStatus);
                    } else {
                        // 如果 checkbox 为 null，尝试从 SPUtils 读取
                        String spValue = SPUtils.getInstance().getString(queryType + "_stop_goods", "0");
                        stopGoodsStatus = "1".equals(spValue);
                        LogUtils.i("========checkbox cbStopGoods 为 null，从 SPUtils 读取 " + queryType + "_stop_goods=" + spValue + ", stopGoodsStatus=" + stopGoodsStatus);
                    }
                    
                    boolean stopWarehouseStatus = false;
                    if (cbStopWarehouse != null) {
                        stopWarehouseStatus = cbStopWarehouse.isChecked();
                        LogUtils.i("========从 checkbox 读取 cbStopWarehouse=" + stopWarehouseStatus);
                    } else {
                        // 如果 checkbox 为 null，尝试从 SPUtils 读取
                        String spValue = SPUtils.getInstance().getString(queryType + "_stop_warehouse", "0");
                        stopWarehouseStatus = "1".equals(spValue);
                        LogUtils.i("========checkbox cbStopWarehouse 为 null，从 SPUtils 读取 " + queryType + "_stop_warehouse=" + spValue + ", stopWarehouseStatus=" + stopWarehouseStatus);
                    }
                    
                    // stop_goods is sent and persisted only for MSA12, MSA1613, MSA1619, MSA13 and
                    // MSA99. The remaining three flags are sent for every type in this block.
                    object.put("zero", zeroStatus ? "1" : "0");
                    object.put("negative", fushuStatus ? "1" : "0");
                    if ("MSA12".equals(queryType) || "MSA1613".equals(queryType) || "MSA1619".equals(queryType) || "MSA13".equals(queryType) || "MSA99".equals(queryType)) {
                        object.put("stop_goods", stopGoodsStatus ? "1" : "0");
                    }
                    object.put("stop_warehouse", stopWarehouseStatus ? "1" : "0");
                    
                    LogUtils.i("========保存到 bigObject: zero=" + (zeroStatus ? "1" : "0") + 
                            ", negative=" + (fushuStatus ? "1" : "0") + 
                            ", stop_goods=" + (stopGoodsStatus ? "1" : "0") + 
                            ", stop_warehouse=" + (stopWarehouseStatus ? "1" : "0"));
                    
                    // 同时保存到 SPUtils，使用 queryType 作为前缀，确保不同模块的值独立保存
                    SPUtils.getInstance().put(queryType + "_zero", zeroStatus ? "1" : "0");
                    SPUtils.getInstance().put(queryType + "_negative", fushuStatus ? "1" : "0");
                    if ("MSA12".equals(queryType) || "MSA1613".equals(queryType) || "MSA1619".equals(queryType) || "MSA13".equals(queryType) || "MSA99".equals(queryType)) {
                        SPUtils.getInstance().put(queryType + "_stop_goods", stopGoodsStatus ? "1" : "0");
                    }
                    SPUtils.getInstance().put(queryType + "_stop_warehouse", stopWarehouseStatus ? "1" : "0");
                    
                    LogUtils.i("========保存到 SPUtils: " + queryType + "_zero=" + (zeroStatus ? "1" : "0") + 
                            ", " + queryType + "_negative=" + (fushuStatus ? "1" : "0") + 
                            ", " + queryType + "_stop_goods=" + (stopGoodsStatus ? "1" : "0") + 
                            ", " + queryType + "_stop_warehouse=" + (stopWarehouseStatus ? "1" : "0"));
                }
                // For MSA14, only stop_goods is sent, and it is not persisted.
                if ("MSA14".equals(queryType)) {
                    if (cbStopGoods != null) {
                        object.put("stop_goods", cbStopGoods.isChecked() ? "1" : "0");
                    }
                }
                // These keys are unprefixed and shared, and they are the ones the MSA27 header
                // reads to restore its two checkboxes.
                if ("MSA27".equals(queryType) || "MSA51".equals(queryType)) {
                    if (cbStopGoods != null && cbStopWarehouse != null) {
                        object.put("stop_goods", cbStopGoods.isChecked() ? "1" : "0");
                        object.put("stop_warehouse", cbStopWarehouse.isChecked() ? "1" : "0");
                        SPUtils.getInstance().put("stop_goods", cbStopGoods.isChecked() ? "1" : "0");
                        SPUtils.getInstance().put("stop_warehouse", cbStopWarehouse.isChecked() ? "1" : "0");
                    }
                }

                // Birthday placeholders become empty strings. The range fields are sent as typed,
                // including empty text.
                if ("MSA32".equals(queryType)) {
                    object.put("BeginBirth", tvVcBirthdayStart.getText().equals("开始时间") ? "" : tvVcBirthdayStart.getText().toString());
                    object.put("EndBirth", tvVcBirthdayEnd.getText().equals("结束时间") ? "" : tvVcBirthdayEnd.getText().toString());
                    object.put("Beginxfcs", edtXfcsStart.getText().toString());
                    object.put("Endxfcs", edtXfcsEnd.getText().toString());
                    object.put("sj", edtPhone.getText().toString());
                    object.put("Beginxfje", edtXfjeStart.getText().toString());
                    object.put("Endxfje", edtXfjeEnd.getText().toString());
                    object.put("Begindqjf", edtDqjfStart.getText().toString());
                    object.put("Enddqjf", edtDqjfEnd.getText().toString());
                }

                // Saving before showMap is put on the intent ensures the returned map holds the
                // current picks rather than those from the previous visit.
                save();

                intent.putExtra("conditions", object.toJSONString());
                // The placeholder text stands for "no date", so it is sent as an empty string.
                intent.putExtra("startTime", startTime.equals("开始时间") ? "" : startTime);
                intent.putExtra("endTime", endTime.equals("结束时间") ? "" : endTime);
                intent.putExtra("dateType", dateType);
                intent.putExtra("showList", showMap);
                intent.putExtra("queryTabId", queryTabId);


                // Copies the doc-number text rows into extras by title. Some types appear in more
                // than one of these groups, and each call writes the same extras again.
                if ("MSA68".equals(queryType) || "MSA127".equals(queryType) || "MSA52".equals(queryType) || "MSA53".equals(queryType)
                        || "MSA54".equals(queryType) || "MSA55".equals(queryType) || "MSA56".equals(queryType)
                        || "MSA57".equals(queryType) || "MSA91".equals(queryType) || "MSA92".equals(queryType)
                        || "MSA912".equals(queryType) || "MSA93".equals(queryType)) {
                    getDocDjbh(intent);
                }

                // For these types, the codes chosen on the 渠道, 客户 and 业务员 rows are also returned
                // as comma lists qddm, khdm and ygdm. For example, Q1 and Q2 give "Q1,Q2". A row
                // with an empty selection gives "", and a row whose selection is null is skipped.
                if ("MSA91".equals(queryType) || "MSA92".equals(queryType) || "MSA912".equals(queryType) || "MSA93".equals(queryType)) {
                    if (list.size() > 2) {
                        for (int i = 0; i < list.size(); i++) {
                            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = list.get(i);
                            if ("渠道".equals(queryFieldsBean.getTitle())) {
                                QueryConditionEntity.EntityBean.QueryFieldsBean bean = list.get(i);
                                if (bean != null && bean.getSelectQueryCondition() != null) {
                                    String code = "";

                                    for (int j = 0; j < bean.getSelectQueryCondition().size(); j++) {
                                        String code1 = bean.getSelectQueryCondition().get(j).getCode();
                                        if (j == bean.getSelectQueryCondition().size() - 1) {
                                            code += code1;
                                        } else {
                                            code += code1 + ",";
                                        }
                                    }
                                    intent.putExtra("qddm", code);
                                }

                            }
                            if ("客户".equals(queryFieldsBean.getTitle())) {
                                QueryConditionEntity.EntityBean.QueryFieldsBean bean = list.get(i);
                                if (bean != null && bean.getSelectQueryCondition() != null) {
                                    String code = "";

                                    for (int j = 0; j < bean.getSelectQueryCondition().size(); j++) {
                                        String code1 = bean.getSelectQueryCondition().get(j).getCode();
                                        if (j == bean.getSelectQueryCondition().size() - 1) {
                                            code += code1;
                                        } else {
                                            code += code1 + ",";
                                        }
                                    }
                                    intent.putExtra("khdm", code);
                                }

                            }
                            if ("业务员".equals(queryFieldsBean.getTitle())) {
                                QueryConditionEntity.EntityBean.QueryFieldsBean bean = list.get(i);
                                if (bean != null && bean.getSelectQueryCondition() != null) {
                                    String code = "";
                                    for (int j = 0; j < bean.getSelectQueryCondition().size(); j++) {
                                        String code1 = bean.getSelectQueryCondition().get(j).getCode();
                                        if (j == bean.getSelectQueryCondition().size() - 1) {
                                            code += code1;
                                        } else {
                                            code += code1 + ",";
                                        }
                                    }
                                    intent.putExtra("ygdm", code);
                                }

                            }

                        }
                    }
                }

                // The labels are read by position and rely on the order set in initQuerySetting.
                // Each read is guarded by the list size.
                if ("会员签到".equals(queryType)) {
                    if (list.size() > 0) {
                        intent.putExtra("vpdm", list.get(0).getLabel());
                    }
                    if (list.size() > 1) {
                        intent.putExtra("phone", list.get(1).getLabel());
                    }
                    if (list.size() > 2) {
                        intent.putExtra("gkmc", list.get(2).getLabel());
                    }
                }
                if ("预约记录表".equals(queryType)) {
                    if (list.size() > 0) {
                        intent.putExtra("bjmc", list.get(0).getLabel());
                    }
                }
                if ("看板".equals(queryType)) {
                    if (list.size() > 0) {
                        String bjmc = list.get(0).getLabel();
                        intent.putExtra("bjrq", bjmc);
                        // Replaces the dateType put earlier with one derived from the chosen date.
                        // Below API 26 it is an empty string.
                        String dateType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? DateUtils.compareDate(bjmc) : "";
                        intent.putExtra("dateType", dateType);
                    }
                }
                if ("MSA71".equals(queryType) || "MSA72".equals(queryType)
                        || "MSA61".equals(queryType) || "MSA67".equals(queryType) || "MSA123".equals(queryType) || "MSA142".equals(queryType)
                        || "MSA126".equals(queryType) || "MSA511".equals(queryType) || "MSA509".equals(queryType)) {
                    getDocDjbh(intent);
                }
                if ("MSA68".equals(queryType) || "MSA127".equals(queryType)
                        || "MSA122".equals(queryType) || "MSA128".equals(queryType) || "MSA125".equals(queryType) || "MSA73".equals(queryType)) {
                    getDocDjbh(intent);
                }

                if ("MSA69".equals(queryType) || "MSA121".equals(queryType)
                        || "MSA124".equals(queryType) || "MSA5004".equals(queryType) || "MSA5005".equals(queryType)
                        || "MSA5008".equals(queryType) || "MSA5009".equals(queryType)
                        || "MSA510".equals(queryType) || "MSA5003".equals(queryType)
                        || "MSA94".equals(queryType) || "MSA95".equals(queryType)
                        || "MSA151".equals(queryType) || "MSA021".equals(queryType)
                ) {
                    getDocDjbh(intent);
                }
                LogUtils.e("筛选选择条件onClick: " + object.toString());
                // Result code 200 is what the caller receives on both confirm paths.
                setResult(200, intent);
                finish();
                break;
            case R.id.tv_draw_cancel:
                // Closes the drawer without touching the row. The row keeps its previous
                // selection.
                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                // Gathers the checked entries from three sources: the current results, entries
                // clicked in this drawer session, and, except for MSA5101, the row's previous
                // selection. contains() stops the same entry from being added twice. The merged
                // list then replaces the row's selection.
                if (currentClickPosition != -1) {
                    List<CommonFilterEntity.EntitiesDTO> list = new ArrayList<>();

                    for (int i = 0; i < resultList.size(); i++) {
                        if (resultList.get(i).isCheck()) {
                            list.add(resultList.get(i));
                        }
                    }

                    if (selectedList != null && selectedList.size() > 0) {
                        for (CommonFilterEntity.EntitiesDTO entitiesDTO : selectedList) {
                            if (entitiesDTO.isCheck() && !list.contains(entitiesDTO)) {
                                list.add(entitiesDTO);
                            }

                        }
                    }
                    // MSA5101 is single-select, so its previous pick is not carried over. Only
                    // what is checked now is kept.
                    if (!"MSA5101".equals(queryType)) {
                        if (currentSelectList != null && currentSelectList.size() > 0) {
                            for (CommonFilterEntity.EntitiesDTO entitiesDTO : currentSelectList) {
                                if (entitiesDTO.isCheck() && !list.contains(entitiesDTO)) {
                                    list.add(entitiesDTO);
                                }

                            }
                        }
                    }
                    // The row is looked up through the field list, not adapter.getData(), at the
                    // index recorded when the drawer was opened.
                    QueryConditionEntity.EntityBean.QueryFieldsBean bean = this.list.get(currentClickPosition);
                    if (bean != null) {
                        bean.setSelectQueryCondition(list);
                    }
                    adapter.notifyDataSetChanged();
                }
                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_clear:
                if (startDate != null) {
                    startDate.setText("开始时间");
                }
                if (endDate != null) {
                    endDate.setText("结束时间");
                }
                // Dates reset to today for MSA104, MSA021 and MSA031, and to this month for all
                // other types. The shortcut highlight and dateType follow.
                if ("MSA104".equals(queryType) || "MSA021".equals(queryType) || "MSA031".equals(queryType)) {
                    changeBgColor(0);
                    showDate(DateUtils.getTodayDate());
                    dateType = "TODAY";
                } else {
                    changeBgColor(3);
                    showDate(DateUtils.getMonthDate());
                    dateType = "MONTH";
                }
                if (adapter != null) {
                    if (adapter.getData() != null && adapter.getData().size() > 0) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            // Every row's selection list is emptied in place. Any reference to
                            // that list elsewhere, such as currentSelectList, sees the change.
                            if (adapter.getData().get(i).getSelectQueryCondition() != null) {
                                adapter.getData().get(i).getSelectQueryCondition().clear();
                            }
                            if ("MSA52".equals(queryType) || "MSA53".equals(queryType) || "MSA54".equals(queryType)
                                    || "MSA55".equals(queryType) || "MSA56".equals(queryType) || "MSA57".equals(queryType)
                                    || "MSA132".equals(queryType) || "MSA133".equals(queryType)
                                    || "MSA510".equals(queryType)) {
                                if (adapter.getData().get(i).getLabel() != null && adapter.getData().get(i).getLabel().length() > 0) {
                                    adapter.getData().get(i).setLabel("");
                                }
                            }
                            LogUtils.i(queryType + "======" + adapter.getData().get(i).getId() + "===" + adapter.getData().get(i).getType());

                            if ("MSA61".equals(queryType) || "MSA67".equals(queryType) || "MSA68".equals(queryType) || "MSA127".equals(queryType)
                                    || "MSA69".equals(queryType) || "MSA511".equals(queryType) || "MSA73".equals(queryType)
                                    || "MSA509".equals(queryType) || "MSA142".equals(queryType) || "MSA5003".equals(queryType)
                                    || "MSA121".equals(queryType) || "MSA124".equals(queryType) || "MSA123".equals(queryType)
                                    || "MSA126".equals(queryType) || "MSA122".equals(queryType) || "MSA125".equals(queryType)
                                    || "MSA128".equals(queryType) || "MSA94".equals(queryType) || "MSA95".equals(queryType)
                                    || "MSA5004".equals(queryType) || "MSA5005".equals(queryType) || "MSA151".equals(queryType)
                                    || "MSA021".equals(queryType) || "MSA5008".equals(queryType)
                                    || ("MSA5009".equals(queryType) && (adapter.getData().get(i).getId() == 52 || adapter.getData().get(i).getId() == 53))
                            ) {
                                LogUtils.i("======");
                                adapter.getData().get(i).setLabel("");
                            }

                            if (("MSA71".equals(queryType) || "MSA72".equals(queryType)) && adapter.getData().get(i).getLabel() != null && adapter.getData().get(i).getLabel().length() > 0) {
                                adapter.getData().get(i).setLabel("");
                            }

                            if (("MSA91".equals(queryType) || "MSA92".equals(queryType) || "MSA912".equals(queryType) || "MSA93".equals(queryType) || "会员签到".equals(queryType) || "看板".equals(queryType)) && adapter.getData().get(i).getLabel() != null && adapter.getData().get(i).getLabel().length() > 0) {
                                adapter.getData().get(i).setLabel("");
                            }
                            // Every row's label and label2 are cleared here whatever the type,
                            // including text and date-range rows.
                            adapter.getData().get(i).setLabel("");
                            adapter.getData().get(i).setLabel2("");

                            if ("MSA101".equals(queryType)) {
                                if (edtTextVip != null)
                                    edtTextVip.setText("");
                            }
                            // Setting photo to "" reselects the 全部 option, whose value is empty.
                            if ("MSA14".equals(queryType)) {
                                photo = "";
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean rBean : adapter.getData()) {
                                    if (rBean.getType() == 1) {
                                        for (VisitType visitType : rBean.getVisitTypeList()) {
                                            visitType.setSelect(false);
                                            if (visitType.getValue().equals(photo)) {
                                                visitType.setSelect(true);
                                            }
                                        }
                                    }
                                }

                            }
                            if ("MSA92".equals(queryType) || "MSA912".equals(queryType)) {
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean rBean : adapter.getData()) {
                                    if (rBean.getType() == 1) {
                                        for (VisitType visitType : rBean.getVisitTypeList()) {
                                            visitType.setSelect(false);
                                        }
                                    }
                                }

                            }
                            if ("MSA133".equals(queryType)) {
                                isRepay = "";
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean rBean : adapter.getData()) {
                                    if (rBean.getType() == 1) {
                                        for (VisitType visitType : rBean.getVisitTypeList()) {
                                            visitType.setSelect(false);
                                            if (visitType.getValue().equals(isRepay)) {
                                                visitType.setSelect(true);
                                            }
                                        }
                                    }
                                }

                            }

                            // Scope "1" reselects 本店 on the scope row, and 在库库存 on the MSA37 stat
                            // row (id 1057), whose first option also has value "1".
                            if ("MSA37".equals(queryType) || "MSA1613".equals(queryType) || "MSA1619".equals(queryType) || "MSA991".equals(queryType)) {
                                kcReadType = "1";
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean rBean : adapter.getData()) {
                                    if (rBean.getId() == 1055 || rBean.getId() == 1057) {
                                        for (VisitType visitType : rBean.getVisitTypeList()) {
                                            visitType.setSelect(false);
                                            if (visitType.getValue().equals(kcReadType)) {
                                                visitType.setSelect(true);
                                            }
                                        }
                                    }
                                }

                            }
                            // Resets the status to 已启用 ("2") and blanks the clerk code, name and
                            // phone rows.
                            if ("MSA210".equals(queryType)) {
                                dy_status = "2";
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean rBean : adapter.getData()) {
                                    if (rBean.getType() == 1) {
                                        for (VisitType visitType : rBean.getVisitTypeList()) {
                                            visitType.setSelect(false);
                                            if (visitType.getValue().equals(dy_status)) {
                                                visitType.setSelect(true);
                                            }
                                        }
                                    } else if (rBean.getType() == 2) {
                                        rBean.setLabel("");
                                    }
                                }

                            }
                            // 日结 goes back to 全部, and 收银台 goes back to the user's own checkout
                            // code.
                            if ("MSA104".equals(queryType) || "MSA105".equals(queryType)) {
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean rBean : adapter.getData()) {
                                    if (rBean.getType() == 1) {
                                        if (rBean.getId() == 105) {
                                            for (VisitType visitType : rBean.getVisitTypeList()) {
                                                visitType.setSelect(false);
                                                if (visitType.getValue().equals("")) {
                                                    visitType.setSelect(true);
                                                }
                                            }
                                        }
                                        if (rBean.getId() == 106) {
                                            String sytdm;
                                            // A failure while reading the user's checkout code is
                                            // rethrown unchecked, which ends the click handler
                                            // with an exception.
                                            try {
                                                sytdm = UserManager.getSYUserInfo().getData().getSytdm();
                                            } catch (Exception e) {
                                                throw new RuntimeException(e);
                                            }
                                            for (VisitType visitType : rBean.getVisitTypeList()) {
                                                visitType.setSelect(false);
                                                if (visitType.getValue().equals(sytdm)) {
                                                    visitType.setSelect(true);
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                            // Every row's options are reset here. For these two types the only row
                            // built is the 收银台 option row.
                            if ("挂单".equals(queryType)||"经营".equals(queryType)) {
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean rBean : adapter.getData()) {
                                    String sytdm;
                                    try {
                                        sytdm = UserManager.getSYUserInfo().getData().getSytdm();
                                    } catch (Exception e) {
                                        throw new RuntimeException(e);
                                    }
                                    for (VisitType visitType : rBean.getVisitTypeList()) {
                                        visitType.setSelect(false);
                                        if (visitType.getValue().equals(sytdm)) {
                                            visitType.setSelect(true);
                                        }
                                    }
                                }

                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                // Clearing showMap means that a confirm after Clear returns only selections made
                // since the reset.
                if (showMap != null) {
                    showMap.clear();
                }

                if ("MSA32".equals(queryType)) {
                    edtPhone.setText("");
                    edtXfcsStart.setText("");
                    edtXfcsEnd.setText("");
                    edtXfjeStart.setText("");
                    edtXfjeEnd.setText("");
                    edtDqjfStart.setText("");
                    edtDqjfEnd.setText("");
                    tvVcBirthdayStart.setText("开始时间");
                    tvVcBirthdayEnd.setText("结束时间");

                }
                break;

            case R.id.tv_search:
                search();
                break;
        }
    }

    /**
     * Copies text-row labels into extras by title, because several of these rows share id 53. 订单单号
     * and 原单号 both write ydjh, so if both existed the later row would win.
     */
    private void getDocDjbh(Intent intent) {
        for (QueryConditionEntity.EntityBean.QueryFieldsBean entity : list) {
            String title = entity.getTitle();
            if ("单据编号".equals(title)) {
                intent.putExtra("djbh", entity.getLabel());
            } else if ("通知单号".equals(title)) {
                intent.putExtra("byzd3", entity.getLabel());
            } else if ("订单单号".equals(title)) {
                intent.putExtra("ydjh", entity.getLabel());
            } else if ("备注".equals(title)) {
                intent.putExtra("bz", entity.getLabel());
            } else if ("原单号".equals(title)) {
                intent.putExtra("ydjh", entity.getLabel());
            }
        }
    }

    /**
     * 搜索
     */
    public void search() {
        // Any search restarts from the first tab.
        radioGroup.check(R.id.radio_one);//先选中第一项
        cbAll.setChecked(false);//全选也变换下
        keyword_ld = editText.getText().toString();
        // Adds the text as KeyWords to the query built for the tapped row and reloads from page 1.
        // Before any row has been tapped, currentConditions is "{}" and typeId is 0.
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", keyword_ld);
        currentConditions = jsonObject.toJSONString();
        onRefresh(refreshLayout);
    }

    /**
     * Supplies the presenter that the base activity stores as mPresenter.
     */
    @Override
    public QueryConditionPresenter initPresenter() {
        return new QueryConditionPresenter();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Ends both the refresh and the load-more spinners. The presenter calls this after a normal
     * response.
     */
    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Marks both spinners as failed rather than finished.
     */
    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    /**
     * Tells the drawer list that no further pages exist, so load-more stops firing.
     */
    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Re-enables load-more. onRefresh calls it before fetching page 1.
     */
    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    /**
     * Each load-more fetches the page held in index, using the same conditions as the first page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    /**
     * On the stock types, the warehouse row (typeId 4) loads the neighbour-shop list for scope "2"
     * and the headquarters list for scope "3", with isSelect true, which opens the drawer. For any
     * other scope no request is made. All other rows ask for 15 entries of page index.
     */
    public void getList() {
        if (typeId == 4 && ("MSA1613".equals(queryType) || "MSA1619".equals(queryType) || "MSA991".equals(queryType) || "MSA37".equals(queryType))
        ) {
            LogUtils.i("kccxType===========" + kccxType);
            if (TextUtils.isEmpty(keyword_ld)) {
                keyword_ld = "";
            }
            if ("2".equals(kccxType)) {
                mPresenter.getLdckList(UserManager.getSYUserShopCode(), keyword_ld, true);
            } else if ("3".equals(kccxType)) {
                mPresenter.getZbckList(UserManager.getSYUserShopCode(), "kc", keyword_ld, true);
            }


        } else {
            // typeId is sent as a string, so row id 36 becomes "36".
            mPresenter.getCommonFilter(typeId + "", index, 15, currentConditions, false);
        }
    }

    /**
     * Resets the paging and the list before the first fetch, so results from another row never mix
     * with the new ones.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    /**
     * Empties the shared result list and redraws. Adapter data that is not resultList, such as the
     * selected-tab list, is not cleared.
     */
    public void clearList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 1002 shows the no-network view and marks the load as failed. Any other code, such as the
     * 1001 sent for an empty first page, shows the empty view.
     */
    @Override
    public void showErrorType(int type) {
        if (type == 1002) {
            resultAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            resultAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    /**
     * With isSelect false, the list is only cached for getqueryconditions. With isSelect true, the
     * drawer opens with one entry per warehouse, code from ckdm and name from ckmc. Entries
     * already on the row are prechecked, and load-more is closed because the whole list arrives at
     * once.
     */
    @Override
    public void showZbckList(InventoryZbckListBean inventoryZbckListBean, boolean isSelect) {
        if (!isSelect) {
            zbckList = inventoryZbckListBean.getData().getData();

        } else {
            //仓库
            tvTitle.setText("仓库");
            drawerLayout.openDrawer(Gravity.END);
            if (inventoryZbckListBean != null) {
                zbckList = inventoryZbckListBean.getData().getData();

                if (zbckList != null && zbckList.size() > 0) {

                    for (InventoryZbckListBean.DataBeanX.DataBean zbck : zbckList) {
                        CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                        entity.setCode(zbck.getCkdm());
                        entity.setName(zbck.getCkmc());
                        resultList.add(entity);
                    }
                    // Codes are compared with equals, so entry 01 is checked when the row's
                    // selection holds code 01.
                    if (currentSelectList != null && currentSelectList.size() > 0) {

                        for (int i = 0; i < resultList.size(); i++) {
                            String code = resultList.get(i).getCode();
                            for (int j = 0; j < currentSelectList.size(); j++) {
                                if (code.equals(currentSelectList.get(j).getCode())) {
                                    resultList.get(i).setCheck(true);
                                }
                            }
                        }
                    }

                    refreshDataNo();
                } else {
                    resultAdapter.setEmptyView(R.layout.base_empty);
                    ToastUtils.showShort(inventoryZbckListBean.getMessage());
                }
            } else {
                resultAdapter.setEmptyView(R.layout.base_empty);
            }
        }
    }


    /**
     * Same flow as showZbckList, but the entries come from the neighbour shops' friend_shop_code
     * and friend_shop_name.
     */
    @Override
    public void showLdckList(InventoryLdckListBean inventoryLdckListBean, boolean isSelect) {
        if (!isSelect) {
            ldckList = inventoryLdckListBean.getData().getData();

        } else {
            tvTitle.setText("仓库");
            drawerLayout.openDrawer(Gravity.END);
            if (inventoryLdckListBean != null) {
                ldckList = inventoryLdckListBean.getData().getData();
                if (ldckList != null && ldckList.size() > 0) {

                    for (InventoryLdckListBean.DataBeanX.DataBean ldckBean : ldckList) {
                        CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                        entity.setCode(ldckBean.getFriend_shop_code());
                        entity.setName(ldckBean.getFriend_shop_name());
                        resultList.add(entity);
                    }
                    if (currentSelectList != null && currentSelectList.size() > 0) {

                        for (int i = 0; i < resultList.size(); i++) {
                            String code = resultList.get(i).getCode();
                            for (int j = 0; j < currentSelectList.size(); j++) {
                                if (code.equals(currentSelectList.get(j).getCode())) {
                                    resultList.get(i).setCheck(true);
                                }
                            }
                        }
                    }

                    refreshDataNo();
                } else {
                    resultAdapter.setEmptyView(R.layout.base_empty);
                    ToastUtils.showShort(inventoryLdckListBean.getMessage());
                }
            } else {
                resultAdapter.setEmptyView(R.layout.base_empty);
            }
        }
    }

    /**
     * Builds the server-driven rows. Optional date headers and rows come first, then the isForm
     * filtering, then extra rows for specific types. Rows added with add(0, …) later end up above
     * those added earlier; for MSA104, 收银台 goes in first and 日结 is then placed above it. Finally
     * the rows are handed to the adapter, restored from showMap, given footers or headers, and the
     * doc-number row is put on top.
     */
    @Override
    public void getListSuccess(QueryConditionEntity entity) {
        if (entity != null && entity.getEntity() != null) {
            // The date header is only built when the server's definition asks for it. The branches
            // below pick the header layout per type.
            if (entity.getEntity().isIsShowDate()){
                // 增加业务日期、建档日期
                if ("MSA51".equals(queryType)){
                    // MSA51 gets two type-3 rows. 业务日期 (id 51) is prefilled from the saved start
                    // and end dates. 建档日期 (id 52) is prefilled from JDRQ_S and JDRQ_E in the saved
                    // conditions JSON.
                    QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                    queryFieldsBean.setId(51);
                    queryFieldsBean.setTitle("业务日期");
                    queryFieldsBean.setType(3);
                    if (appConditions != null) {
                        queryFieldsBean.setLabel(""+appConditions.getStartDate());
                        queryFieldsBean.setLabel2(""+appConditions.getEndDate());
                    }
                    list.add(queryFieldsBean);

                    QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean2 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                    queryFieldsBean2.setId(52);
                    queryFieldsBean2.setTitle("建档日期");
                    queryFieldsBean2.setType(3);
                    if (appConditions!=null){
                        String conditions = appConditions.getConditions();
                        if (!TextUtils.isEmpty(conditions)){
                            JSONObject object = JSONObject.parseObject(conditions);
                            if (object!=null){
                                queryFieldsBean2.setLabel(object.getString("JDRQ_S"));
                                queryFieldsBean2.setLabel2(object.getString("JDRQ_E"));
                            }
                        }
                    }
                    list.add(queryFieldsBean2);
                }else if ("MSA031".equals(queryType)){
                    // MSA031 gets the standard date header plus a 建档日期 range row restored from the
                    // saved JSON.
                    adapter.removeAllHeaderView();
                    @SuppressLint("InflateParams") View inflateHeader = LayoutInflater.from(this).inflate(R.layout.item_query_condition_header, null);
                    initHeaderDate(inflateHeader);
                    adapter.addHeaderView(inflateHeader);
                    QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                    queryFieldsBean.setId(52);
                    queryFieldsBean.setTitle("建档日期");
                    queryFieldsBean.setType(3);
                    if (appConditions!=null){
                        String conditions = appConditions.getConditions();
                        if (!TextUtils.isEmpty(conditions)){
                            JSONObject object = JSONObject.parseObject(conditions);
                            if (object!=null){
                                queryFieldsBean.setLabel(object.getString("JDRQ_S"));
                                queryFieldsBean.setLabel2(object.getString("JDRQ_E"));
                            }
                        }
                    }
                    list.add(queryFieldsBean);
                }else if ("MSA32".equals(queryType)){
                    // MSA32 uses a header that holds the date shortcuts plus birthday and member
                    // range inputs. Each input is restored from the key the ensure handler writes
                    // for it.
                    adapter.removeAllHeaderView();
                    @SuppressLint("InflateParams") View inflateHeader = LayoutInflater.from(this).inflate(R.layout.vip_footer_view, null);
                    initHeaderDate(inflateHeader);
                    // The birthday pickers show month and day only, with no read-day limit.
                    tvVcBirthdayStart = inflateHeader.findViewById(R.id.tv_start_date_srfw);
                    tvVcBirthdayStart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //会员生日-开始
                            setDate(tvVcBirthdayStart,false,0);
                        }
                    });
                    tvVcBirthdayEnd = inflateHeader.findViewById(R.id.tv_end_date_srfw);
                    tvVcBirthdayEnd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //会员生日-结束
                            setDate(tvVcBirthdayEnd,false,0);
                        }
                    });
                    edtPhone = inflateHeader.findViewById(R.id.edt_phone);
                    edtXfcsStart = inflateHeader.findViewById(R.id.edt_xfcs_start);
                    edtXfcsEnd = inflateHeader.findViewById(R.id.edt_xfcs_end);
                    edtXfjeStart = inflateHeader.findViewById(R.id.edt_xfje_start);
                    edtXfjeEnd = inflateHeader.findViewById(R.id.edt_xfje_end);
                    edtDqjfStart = inflateHeader.findViewById(R.id.edt_dqjf_start);
                    edtDqjfEnd = inflateHeader.findViewById(R.id.edt_dqjf_end);
                    // 恢复已保存的条件
                    if (appConditions!=null&&!TextUtils.isEmpty(appConditions.getConditions())){
                        // Only non-empty saved values replace what the layout shows, so missing
                        // keys leave the defaults in place.
                        JSONObject jsonObject = JSONObject.parseObject(appConditions.getConditions());
                        if (jsonObject!=null){
                            String birthStart1 = jsonObject.getString("BeginBirth");
                            String birthEnd = jsonObject.getString("EndBirth");
                            String cs_start = jsonObject.getString("Beginxfcs");
                            String cs_end = jsonObject.getString("Endxfcs");
                            String phone = jsonObject.getString("sj");
                            String xfjeStart = jsonObject.getString("Beginxfje");
                            String xfjeEnd = jsonObject.getString("Endxfje");
                            String Begindqjf = jsonObject.getString("Begindqjf");
                            String Enddqjf = jsonObject.getString("Enddqjf");
                            if(!TextUtils.isEmpty(birthStart1)){
                                tvVcBirthdayStart.setText(birthStart1);
                            }
                            if(!TextUtils.isEmpty(birthEnd)){
                                tvVcBirthdayEnd.setText(birthEnd);
                            }
                            if(!TextUtils.isEmpty(phone)){
                                edtPhone.setText(phone);
                            }
                            if(!TextUtils.isEmpty(cs_start)){
                                edtXfcsStart.setText(cs_start);
                            }
                            if(!TextUtils.isEmpty(cs_end)){
                                edtXfcsEnd.setText(cs_end);
                            }
                            if(!TextUtils.isEmpty(xfjeStart)){
                                edtXfjeStart.setText(xfjeStart);
                            }
                            if(!TextUtils.isEmpty(xfjeEnd)){
                                edtXfjeEnd.setText(xfjeEnd);
                            }
                            if(!TextUtils.isEmpty(Begindqjf)){
                                edtDqjfStart.setText(Begindqjf);
                            }
                            if(!TextUtils.isEmpty(Enddqjf)){
                                edtDqjfEnd.setText(Enddqjf);
                            }
                        }
                    }
                    adapter.addHeaderView(inflateHeader);
                }else if ("MSA27".equals(queryType)){
                    // MSA27's header restores its two checkboxes from the unprefixed SPUtils keys.
                    // A value other than "0" or "1" leaves the layout default.
                    adapter.removeAllHeaderView();
                    @SuppressLint("InflateParams") View inflateHeader = LayoutInflater.from(this).inflate(R.layout.item_query_condition_header_spfx, null);
                    cbStopGoods = (CheckBox) inflateHeader.findViewById(R.id.cb_stop_goods);
                    cbStopWarehouse = (CheckBox) inflateHeader.findViewById(R.id.cb_stop_warehouse);
                    String stop_goods = SPUtils.getInstance().getString("stop_goods");
                    if ("1".equals(stop_goods)){
                        cbStopGoods.setChecked(true);
                    }else if ("0".equals(stop_goods)){
                        cbStopGoods.setChecked(false);
                    }
                    String stop_warehouse = SPUtils.getInstance().getString("stop_warehouse");
                    if ("1".equals(stop_warehouse)){
                        cbStopWarehouse.setChecked(true);
                    }else if ("0".equals(stop_warehouse)){
                        cbStopWarehouse.setChecked(false);
                    }
                    initHeaderDate(inflateHeader);
                    adapter.addHeaderView(inflateHeader);
                }
                else{
                    // Every other type with dates gets the standard header.
                    adapter.removeAllHeaderView();
                    @SuppressLint("InflateParams") View inflateHeader = LayoutInflater.from(this).inflate(R.layout.item_query_condition_header, null);
                    initHeaderDate(inflateHeader);
                    adapter.addHeaderView(inflateHeader);
                }
            }
        }
        // With isForm 1, rows whose arguments are KHDM, KHLB or KHSX1 are collected and then
        // removed in one call, so the loop's indexes stay valid while scanning.
        if (isForm==1){
            List<QueryConditionEntity.EntityBean.QueryFieldsBean> queryFields = entity.getEntity().getQueryFields();
            List<QueryConditionEntity.EntityBean.QueryFieldsBean> temp = new ArrayList<QueryConditionEntity.EntityBean.QueryFieldsBean>();
            if (queryFields!=null && queryFields.size()>0){
                for (int i = 0; i < queryFields.size(); i++) {
                    // 移除 KHDM、KHLB、KHSX1 条件
                    QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = queryFields.get(i);
                    if (queryFieldsBean!=null&&"KHDM".equals(queryFieldsBean.getArguments())){
                        temp.add(queryFieldsBean);
                    }
                    if (queryFieldsBean!=null&&"KHLB".equals(queryFieldsBean.getArguments())){
                        temp.add(queryFieldsBean);
                    }
                    if (queryFieldsBean!=null&&"KHSX1".equals(queryFieldsBean.getArguments())){
                        temp.add(queryFieldsBean);
                    }
                }
                entity.getEntity().getQueryFields().removeAll(temp);
            }
        }
        // 增加商品图片的查询条件
        if (UserManager.getErpType() != 1){
            // Adds the 商品图片 option row at the top, preselected from photo. The empty value means
            // 全部.
            if ("MSA14".equals(queryType)){
                QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                List<VisitType> visitTypes = new ArrayList<VisitType>();
                visitTypes.add(new VisitType("全部", ""));
                visitTypes.add(new VisitType("未上图", "0"));
                visitTypes.add(new VisitType("已上图", "1"));
                for (VisitType item1 : visitTypes){
                    if (item1.getValue().equals(photo)){
                        item1.setSelect(true);
                        break;
                    }
                }
                item.setVisitTypeList(visitTypes);
                item.setType(1);
                item.setId(105);
                item.setTitle("商品图片");
                if (entity.getEntity().getQueryFields()!=null){
                    entity.getEntity().getQueryFields().add(0, item);
                }
            }
        }
        // MSA210 gets the status option row (id 105) on top, and text rows with ids 1, 2 and 3
        // appended. Those ids are what getqueryconditions maps to dydm, dymc and phone.
        if ("MSA210".equals(queryType)){
            //增加店员状态
            QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            List<VisitType> visitTypes = new ArrayList<VisitType>();
            visitTypes.add(new VisitType("全部", ""));
            visitTypes.add(new VisitType("已启用", "2"));
            visitTypes.add(new VisitType("已停用", "1"));
            LogUtils.i(dy_status+"  "+dymc+"  "+dydm+"  "+phone);
            for (VisitType item1 : visitTypes){
                if (item1.getValue().equals(dy_status)){
                    item1.setSelect(true);
                    break;
                }
            }
            item.setVisitTypeList(visitTypes);
            item.setType(1);
            item.setId(105);
            item.setTitle("店员状态");
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(0, item);
            }

            QueryConditionEntity.EntityBean.QueryFieldsBean dyCode = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            dyCode.setId(1);
            dyCode.setTitle("店员代码");
            dyCode.setLabel(dydm);
            dyCode.setType(2);
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(dyCode);
            }

            QueryConditionEntity.EntityBean.QueryFieldsBean dyName = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            dyName.setId(2);
            dyName.setTitle("店员名称");
            dyName.setLabel(dymc);
            dyName.setType(2);
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(dyName);
            }

            QueryConditionEntity.EntityBean.QueryFieldsBean phone = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            phone.setId(3);
            phone.setTitle("手机号");
            phone.setLabel(this.phone);
            phone.setType(2);
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(phone);
            }
        }
        // The stat row gets id 1057 on MSA37, where tv_clear resets it, and 105 elsewhere. Only
        // MSA37 has the third option, "3".
        if ("MSA12".equals(queryType) || "MSA37".equals(queryType)){
            //增加库存类型切换
            QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            List<VisitType> visitTypes = new ArrayList<VisitType>();
            visitTypes.add(new VisitType("在库库存", "1"));
            visitTypes.add(new VisitType("可用库存", "2"));
            if ("MSA37".equals(queryType)){
                visitTypes.add(new VisitType("在途库存", "3"));//只有 MSA37 才显示在途库存
            }
            //初始化选中状态
            LogUtils.i(stockType);
            // A comma list can select several options. For example, "1,3" selects 在库库存 and 在途库存.
            if (stockType.contains(",")){
                String[] split = stockType.split(",");
                for (VisitType item1 : visitTypes){
                    for (String s : split) {
                        if (item1.getValue().equals(s)){
                            item1.setSelect(true);
                        }
                    }
                }
            }else {
                for (VisitType item1 : visitTypes){
                    if (item1.getValue().equals(stockType)){
                        item1.setSelect(true);
                    }
                }
            }
            item.setVisitTypeList(visitTypes);
            item.setType(1);
            item.setId("MSA37".equals(queryType)?1057:105);
            item.setTitle("统计数量选择");
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(0, item);
            }
        }
        // The status row is preselected from JZ, which comes from SPUtils, so the last saved
        // status reappears.
        if ("MSA19".equals(queryType)
                ||"MSA20".equals(queryType)){
            //增加记账状态
            QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            List<VisitType> visitTypes = new ArrayList<VisitType>();
            visitTypes.add(new VisitType("全部", ""));
            visitTypes.add(new VisitType("已记账", "1"));
            visitTypes.add(new VisitType("未记账", "0"));
            for (VisitType item1 : visitTypes){
                if (item1.getValue().equals(JZ)){
                    item1.setSelect(true);
                    break;
                }
            }
            item.setVisitTypeList(visitTypes);
            item.setType(1);
            item.setId(105);
            item.setTitle("状态");
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(0, item);
            }
        }

        // The 收银台 row is only added when a checkout list came in. 日结 is always added above it, and
        // the 会员 text row (id 104) is appended at the end.
        if ("MSA104".equals(queryType)||"MSA105".equals(queryType)){
            if (sytList!=null){
                //增加收银台
                QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                List<VisitType> visitTypes = new ArrayList<VisitType>();
                visitTypes.add(new VisitType("全部", ""));
                for (SytListBean.DataBeanX.DataBean item1 : sytList){
                    visitTypes.add(new VisitType(item1.getSytmc(), item1.getSytdm()));
                }
                for (VisitType item1 : visitTypes){
                    if (item1.getValue().equals(sytdm)){
                        item1.setSelect(true);
                        break;
                    }
                }
                item.setVisitTypeList(visitTypes);
                item.setType(1);
                item.setId(106);
                item.setTitle("收银台");
                if (entity.getEntity().getQueryFields()!=null){
                    entity.getEntity().getQueryFields().add(0, item);
                }
            }

            QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            List<VisitType> visitTypes = new ArrayList<VisitType>();
            visitTypes.add(new VisitType("全部", ""));
            visitTypes.add(new VisitType("已日结", "1"));
            visitTypes.add(new VisitType("未日结", "0"));
            for (VisitType item1 : visitTypes){
                if (item1.getValue().equals(rj)){
                    item1.setSelect(true);
                    break;
                }
            }
            item.setVisitTypeList(visitTypes);
            item.setType(1);
            item.setId(105);
            item.setTitle("日结");
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(0, item);
            }

            QueryConditionEntity.EntityBean.QueryFieldsBean f_vip = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            f_vip.setId(104);
            f_vip.setTitle("会员");
            f_vip.setLabel(vip);
            f_vip.setType(2);
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(f_vip);
            }
        }
        // MSA5101's rows are pruned asynchronously against the data model once it arrives.
        if ("MSA5101".equals(queryType)){
            if (entity!=null&&entity.getEntity()!=null){
                getDataModel(entity.getEntity().getQueryFields());
            }
        }
        // Adds the repayment or extraction status row. For MSA132 it has id 105 and single select.
        // For MSA133 it has id 1056 and multi select.
        if ("MSA132".equals(queryType)||"MSA133".equals(queryType)){
            //增加还款/提取状态
            QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            List<VisitType> visitTypes = new ArrayList<VisitType>();
            if ("MSA132".equals(queryType)){
                visitTypes.add(new VisitType("全部", ""));
                visitTypes.add(new VisitType("已还款", "1"));
                visitTypes.add(new VisitType("未还款", "0"));
            }else{
                visitTypes.add(new VisitType("全部", ""));
                visitTypes.add(new VisitType("未提取", "0"));
                visitTypes.add(new VisitType("部分提取", "1"));
                visitTypes.add(new VisitType("提取完毕", "2"));
                visitTypes.add(new VisitType("退货", "3"));
            }

            // For MSA133, a comma list such as "0,2" selects 未提取 and 提取完毕.
            if ("MSA133".equals(queryType)){
                if (isRepay.contains(",")){
                    String[] strings = isRepay.split(",");
                    for (VisitType item1 : visitTypes){
                        for (String string : strings) {
                            if (item1.getValue().equals(string)){
                                item1.setSelect(true);
                            }
                        }
                    }
                }else{
                    for (VisitType item1 : visitTypes){
                        if (item1.getValue().equals(isRepay)){
                            item1.setSelect(true);
                        }
                    }
                }
            } else {
                for (VisitType item1 : visitTypes){
                    if (item1.getValue().equals(isRepay)){
                        item1.setSelect(true);
                        break;
                    }
                }
            }
            item.setVisitTypeList(visitTypes);
            item.setType(1);
            item.setId("MSA132".equals(queryType)?105:1056);
            item.setTitle("MSA132".equals(queryType)?"还款状态":"提取状态");
            if (entity.getEntity().getQueryFields()!=null){
                // With is_sy 1, the status, card number, phone and name rows are left out, but the
                // 单据编号 row is still added.
                if(is_sy!=1)
                entity.getEntity().getQueryFields().add(0, item);
            }

            // The doc number row is always appended for these two types, whatever is_sy is.
            QueryConditionEntity.EntityBean.QueryFieldsBean item_djbh = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            item_djbh.setId(52);
            item_djbh.setTitle("单据编号");
            item_djbh.setLabel(djbh);
            item_djbh.setType(2);
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(item_djbh);
            }

            QueryConditionEntity.EntityBean.QueryFieldsBean vipNum = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            vipNum.setId(106);
            vipNum.setTitle("会员卡号");
            vipNum.setLabel(vip);
            vipNum.setType(2);
            if (entity.getEntity().getQueryFields()!=null){
                if(is_sy!=1)
                entity.getEntity().getQueryFields().add(vipNum);
            }

            // The phone row reuses id 105 with type 2. getqueryconditions tells it apart from an
            // option row by type.
            QueryConditionEntity.EntityBean.QueryFieldsBean phone = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            phone.setId(105);
            phone.setTitle("会员手机号");
            phone.setLabel(this.phone);
            phone.setType(2);
            if (entity.getEntity().getQueryFields()!=null){
                if(is_sy!=1)
                entity.getEntity().getQueryFields().add(phone);
            }

            QueryConditionEntity.EntityBean.QueryFieldsBean gkmc = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            gkmc.setId(107);
            gkmc.setTitle("会员名称");
            gkmc.setLabel(this.gkmc);
            gkmc.setType(2);
            if (entity.getEntity().getQueryFields()!=null){
                if(is_sy!=1)
                entity.getEntity().getQueryFields().add(gkmc);
            }
        } else if (!"MSA1623".equals(queryType)
                && ("MSA4901".equals(queryType) || "MSA4902".equals(queryType) || "MSA4903".equals(queryType))){
            //增加回访类型
            QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            // The 回访类型 row gets no id. getqueryconditions reaches it in its generic branch and
            // sends its choices as TaskTypes.
            List<VisitType> visitTypes = new ArrayList<VisitType>();
            visitTypes.add(new VisitType("购物关怀", "SalesVisit"));
            visitTypes.add(new VisitType("生日问候", "BirthdayGreetings"));
            visitTypes.add(new VisitType("休眠激活", "DormancyAct"));
            visitTypes.add(new VisitType("节日关怀", "HolidayGreetings"));
            visitTypes.add(new VisitType("其他任务", "Other"));
            item.setVisitTypeList(visitTypes);
            item.setType(1);
            item.setTitle("回访类型");
            if (entity.getEntity().getQueryFields()!=null){
                entity.getEntity().getQueryFields().add(item);
            }

            // 回填已选的门店和店员
            List<QueryConditionEntity.EntityBean.QueryFieldsBean> queryFields = entity.getEntity().getQueryFields();
            // Incoming stores and guides replace the selections on the KHDM/KEHU.KHDM and
            // DYDM/DIANYUAN.DYDM rows. echo() runs afterwards, so an entry in showMap for the same
            // key takes precedence.
            if (queryFields!=null && queryFields.size()>0){
                for (int i = 0; i < queryFields.size(); i++) {
                    QueryConditionEntity.EntityBean.QueryFieldsBean field = queryFields.get(i);
                    if (field!=null&&"KHDM".equals(field.getArguments())&&"KEHU.KHDM".equals(field.getValue())){
                        List<CommonFilterEntity.EntitiesDTO> selected = new ArrayList<>();
                        if (storeInfoList!=null&&storeInfoList.size()>0){
                            for (int j = 0; j < storeInfoList.size(); j++) {
                                CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                                dto.setName(storeInfoList.get(j).getName());
                                dto.setCode(storeInfoList.get(j).getCode());
                                selected.add(dto);
                            }
                        }
                        field.setSelectQueryCondition(selected);
                    }else if (field!=null&&"DYDM".equals(field.getArguments())&&"DIANYUAN.DYDM".equals(field.getValue())){
                        List<CommonFilterEntity.EntitiesDTO> selected = new ArrayList<>();
                        if (guidInfoList!=null&&guidInfoList.size()>0){
                            for (int j = 0; j < guidInfoList.size(); j++) {
                                CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                                dto.setName(guidInfoList.get(j).getName());
                                dto.setCode(guidInfoList.get(j).getCode());
                                selected.add(dto);
                            }
                        }
                        field.setSelectQueryCondition(selected);
                    }
                }
            }
        }
        // 增加库存查询类型单选
        if ("MSA1613".equals(queryType)
                || "MSA1619".equals(queryType)|| "MSA991".equals(queryType)|| "MSA37".equals(queryType)){
            // The scope options come from the KCCX_TYPE permission extra. Granted QX46 adds 本店
            // "1", QX47 adds 邻店 "2" and QX45 adds 总部 "3", in the order the extra lists them. If
            // none is granted, no scope row is added.
            List<VisitType> visitTypes = new ArrayList<VisitType>();
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> mKcCxType= (List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO>) getIntent().getSerializableExtra("KCCX_TYPE");
            if (mKcCxType!=null){
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : mKcCxType){
                    String buttonCode = buttonPermissionsDTO.getButtonCode();
                    if ("QX46".equals(buttonCode) && buttonPermissionsDTO.isHasPermission()) {
                        // 本店
                        visitTypes.add(new VisitType("本店", "1"));
                    } else if ("QX47".equals(buttonCode) && buttonPermissionsDTO.isHasPermission()) {
                        // 邻店
                        visitTypes.add(new VisitType("邻店", "2"));
                    } else if ("QX45".equals(buttonCode) && buttonPermissionsDTO.isHasPermission()) {
                        // 总部
                        visitTypes.add(new VisitType("总部", "3"));
                    }
                }
            }

            if (visitTypes.size()>0){
                QueryConditionEntity.EntityBean.QueryFieldsBean item = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                // 初始化选中状态
                for (VisitType item1 : visitTypes){
                    if (item1.getValue().equals(kcReadType)){
                        // The preselected scope is also stored in kccxType, so getList routes the
                        // warehouse row correctly before the user changes anything.
                        kccxType = kcReadType;
                        item1.setSelect(true);
                        break;
                    }
                }
                item.setVisitTypeList(visitTypes);
                item.setType(1);
                item.setId(1055);
                item.setTitle("库存查询类型");
                if (entity.getEntity().getQueryFields()!=null){
                    entity.getEntity().getQueryFields().add(0, item);
                }
            }

            //集中排除仓库
            boolean kcType = false;
            // The warehouse row (id 4) is kept only when 邻店 or 总部 is selected. This applies the
            // same rule as checkKccxType, but on the incoming rows.
            List<QueryConditionEntity.EntityBean.QueryFieldsBean> queryFields = entity.getEntity().getQueryFields();
            for (QueryConditionEntity.EntityBean.QueryFieldsBean itemExclusion : queryFields){
                //取出库存查询类型自定义参数
                if (itemExclusion.getId() == 1055){
                    List<VisitType> visitTypeList = itemExclusion.getVisitTypeList();
                    if(visitTypeList != null && visitTypeList.size() > 0){
                        for(VisitType item : visitTypeList) {
                            String value = item.getValue();
                            if (item.isSelect()) {
                                if ("2".equals(value) || "3".equals(value)) {
                                    kcType = true;
                                }
                            }
                        }
                    }
                }
            }
            if (!kcType){
                // 未选邻店或总部时移除 id 为 4 的条件
                Iterator<QueryConditionEntity.EntityBean.QueryFieldsBean> iterator = queryFields.iterator();
                while (iterator.hasNext()) {
                    QueryConditionEntity.EntityBean.QueryFieldsBean next = iterator.next();
                    if (next.getId() == 4) {
                        iterator.remove();
                    }
                }
            }
            // For MSA991 and MSA37, only the scope and warehouse rows are kept. Without the
            // KC_ISYX extra, 仓库类别, 区域 and 统计数量选择 are kept as well. Every other row is removed by
            // title.
            boolean kc_isyx = getIntent().getBooleanExtra("KC_ISYX", false);
            if ("MSA991".equals(queryType)||"MSA37".equals(queryType)){
                // 只保留下列条件，其余移除
                Iterator<QueryConditionEntity.EntityBean.QueryFieldsBean> iterator = queryFields.iterator();
                while (iterator.hasNext()){
                    QueryConditionEntity.EntityBean.QueryFieldsBean next = iterator.next();
                    // 未设置 KC_ISYX 时保留仓库类别、区域、统计数量选择
                    if (!kc_isyx){
                        if ("仓库类别".equals(next.getTitle())||"区域".equals(next.getTitle())||"统计数量选择".equals(next.getTitle())){
                            continue;
                        }
                    }
                    // 保留 库存查询类型
                    if ("库存查询类型".equals(next.getTitle())){
                        continue;
                    }
                    // 保留 仓库
                    if ("仓库".equals(next.getTitle())){
                        continue;
                    }
                    iterator.remove();
                }
            }
        }

        // The server rows are appended after any rows added locally earlier.
        if(entity!=null&&entity.getEntity()!=null){
            adapter.addData(entity.getEntity().getQueryFields());
        }
        // The order matters here. echo() restores picks onto rows that are already attached.
        // initZeroType adds the footer. initDocDjbh runs last so its add(0, …) places 单据编号 above
        // all the rest.
        echo(entity);
        initZeroType();
        adapter.setOnItemChildClickListener(this);
        initDocDjbh();
    }

    /**
     * Keeps only the rows whose arguments match a data-model entry with FISVIEW "True". For
     * example, a row with arguments KHDM survives only if some entry has FFIELDNAME KHDM and
     * FISVIEW "True". Rows without arguments never match and are dropped. The adapter then keeps
     * only the rows still in the pruned list.
     */
    private void getDataModel(List<QueryConditionEntity.EntityBean.QueryFieldsBean> entities) {
        NetworkUtils.getDataModel(new NetworkUtils.ApiCallback<DataModelBean>() {
            @Override
            public void onSuccess(DataModelBean data) {
                if (data != null) {
                    List<DataModelBean.DataBean> data1 = data.getData();
                    Iterator<QueryConditionEntity.EntityBean.QueryFieldsBean> iterator = entities.iterator();
                    while (iterator.hasNext()) {
                        QueryConditionEntity.EntityBean.QueryFieldsBean next = iterator.next();
                        boolean keep = false;
                        for (DataModelBean.DataBean dataBean : data1) {
                            String fisview = dataBean.getFISVIEW();
                            String ffieldname = dataBean.getFFIELDNAME();
                            if ("True".equals(fisview) && ffieldname.equals(next.getArguments())) {
                                keep = true;
                                break;
                            }
                        }
                        if (!keep) {
                            iterator.remove();
                        }
                    }
                    adapter.getData().retainAll(entities);
                    adapter.notifyDataSetChanged();
                }
            }

            // A failed fetch changes nothing, so every row stays visible.
            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }
    /**
     * Adds a footer with four flag checkboxes for the stock types, MSA14 and MSA51, or a member
     * header for MSA101. Flags are restored from the saved conditions JSON first. If that JSON
     * yields no recognised value, the per-type SPUtils keys are used instead. For example, if the
     * JSON holds only zero "1", SPUtils is skipped for all four flags, and the other three keep
     * their layout defaults.
     */
    private void initZeroType() {
        if ("MSA37".equals(queryType)
                || "MSA12".equals(queryType)
                || "MSA991".equals(queryType)
                || "MSA99".equals(queryType)
                || "MSA13".equals(queryType)
                || "MSA1613".equals(queryType)
                || "MSA1619".equals(queryType)
                || "MSA14".equals(queryType)
                || "MSA51".equals(queryType)) {
            View view = LayoutInflater.from(this).inflate(R.layout.footer_view, null);
            zero = view.findViewById(R.id.cb_zero);
            fushu = view.findViewById(R.id.cb_fushu);
            cbStopGoods = view.findViewById(R.id.cb_stop_goods);
            cbStopWarehouse = view.findViewById(R.id.cb_stop_warehouse);
            // 查询类型为"MSA13"、"MSA14"、"MSA51"时，隐藏零库存和负库存
            if ("MSA13".equals(queryType) || "MSA14".equals(queryType) || "MSA51".equals(queryType)) {
                // MSA13, MSA14 and MSA51 hide the zero and negative options. Their values are
                // still sent when the type falls in the ensure handler's list.
                zero.setVisibility(View.GONE);
                fushu.setVisibility(View.GONE);
            }

            //查询类型为"MSA37"、"MSA991"时隐藏停售商品
            if ("MSA37".equals(queryType) || "MSA991".equals(queryType)) {
                cbStopGoods.setVisibility(View.GONE);
            }

            //查询类型为"MSA14"时隐藏停售仓位
            if ("MSA14".equals(queryType)) {
                cbStopWarehouse.setVisibility(View.GONE);
            }

            // 优先从appConditions读取，如果没有则从SPUtils读取
            LogUtils.i("========initZeroType 开始，queryType=" + queryType);
            boolean hasConditions = false;
            
            // 优先从传入的实体类读取
            if (appConditions != null && !android.text.TextUtils.isEmpty(appConditions.getConditions())) {
                LogUtils.i("========appConditions 不为空，conditions=" + appConditions.getConditions());
                // Only "0" or "1" counts as a saved value. Any other string leaves the checkbox as
                // it is and does not set hasConditions.
                JSONObject conditionsJson = JSONObject.parseObject(appConditions.getConditions());
                if (conditionsJson != null) {
                    String zeroStr = conditionsJson.getString("zero");
                    LogUtils.i("========从 appConditions 读取 zero=" + zeroStr);
                    if ("1".equals(zeroStr)) {
                        zero.setChecked(true);
                        LogUtils.i("========设置 zero 为 true");
                        hasConditions = true;
                    } else if ("0".equals(zeroStr)) {
                        zero.setChecked(false);
                        LogUtils.i("========设置 zero 为 false");
                        hasConditions = true;
                    }
                    String fushuStr = conditionsJson.getString("negative");
                    LogUtils.i("========从 appConditions 读取 negative=" + fushuStr);
                    if ("1".equals(fushuStr)) {
                        fushu.setChecked(true);
                        LogUtils.i("========设置 negative 为 true");
                        hasConditions = true;
                    } else if ("0".equals(fushuStr)) {
                        fushu.setChecked(false);
                        LogUtils.i("========设置 negative 为 false");
                        hasConditions = true;
                    }
                    String stopGoodsStr = conditionsJson.getString("stop_goods");
                    LogUtils.i("========从 appConditions 读取 stop_goods=" + stopGoodsStr);
                    if ("1".equals(stopGoodsStr)) {
                        cbStopGoods.setChecked(true);
                        LogUtils.i("========设置 stop_goods 为 true");
                        hasConditions = true;
                    } else if ("0".equals(stopGoodsStr)) {
                        cbStopGoods.setChecked(false);
                        LogUtils.i("========设置 stop_goods 为 false");
                        hasConditions = true;
                    }
                    String stopWarehouseStr = conditionsJson.getString("stop_warehouse");
                    LogUtils.i("========从 appConditions 读取 stop_warehouse=" + stopWarehouseStr);
                    if ("1".equals(stopWarehouseStr)) {
                        cbStopWarehouse.setChecked(true);
                        LogUtils.i("========设置 stop_warehouse 为 true");
                        hasConditions = true;
                    } else if ("0".equals(stopWarehouseStr)) {
                        cbStopWarehouse.setChecked(false);
                        LogUtils.i("========设置 stop_warehouse 为 false");
                        hasConditions = true;
                    }
                } else {
                    LogUtils.i("========appConditions 解析为 null");
                }
            } else {
                LogUtils.i("========appConditions 为空或 conditions 为空，appConditions=" + appConditions);
            }
            
            // 如果实体类中没有状态，从SPUtils读取
            if (!hasConditions) {
                LogUtils.i("========appConditions 中没有条件，从 SPUtils 读取，queryType=" + queryType);
                // The empty default marks "never saved", which keeps the layout default rather
                // than forcing unchecked.
                String zeroStr = SPUtils.getInstance().getString(queryType + "_zero", "");
                LogUtils.i("========从 SPUtils 读取 " + queryType + "_zero=" + zeroStr);
                if ("1".equals(zeroStr)) {
                    zero.setChecked(true);
                    LogUtils.i("========从 SPUtils 设置 zero 为 true");
                } else if ("0".equals(zeroStr)) {
                    zero.setChecked(false);
                    LogUtils.i("========从 SPUtils 设置 zero 为 false");
                } else {
                    // 如果SPUtils中没有值，保持默认值
                    LogUtils.i("========从 SPUtils 读取 zero 为空，保持默认值");
                }
                String fushuStr = SPUtils.getInstance().getString(queryType + "_negative", "");
                LogUtils.i("========从 SPUtils 读取 " + queryType + "_negative=" + fushuStr);
                if ("1".equals(fushuStr)) {
                    fushu.setChecked(true);
                    LogUtils.i("========从 SPUtils 设置 negative 为 true");
                } else if ("0".equals(fushuStr)) {
                    fushu.setChecked(false);
                    LogUtils.i("========从 SPUtils 设置 negative 为 false");
                } else {
                    LogUtils.i("========从 SPUtils 读取 negative 为空，保持默认值");
                }
                String stopGoodsStr = SPUtils.getInstance().getString(queryType + "_stop_goods", "");
                LogUtils.i("========从 SPUtils 读取 " + queryType + "_stop_goods=" + stopGoodsStr);
                if ("1".equals(stopGoodsStr)) {
                    cbStopGoods.setChecked(true);
                    LogUtils.i("========从 SPUtils 设置 stop_goods 为 true");
                } else if ("0".equals(stopGoodsStr)) {
                    cbStopGoods.setChecked(false);
                    LogUtils.i("========从 SPUtils 设置 stop_goods 为 false");
                } else {
                    LogUtils.i("========从 SPUtils 读取 stop_goods 为空，保持默认值");
                }
                String stopWarehouseStr = SPUtils.getInstance().getString(queryType + "_stop_warehouse", "");
                LogUtils.i("========从 SPUtils 读取 " + queryType + "_stop_warehouse=" + stopWarehouseStr);
                if ("1".equals(stopWarehouseStr)) {
                    cbStopWarehouse.setChecked(true);
                    LogUtils.i("========从 SPUtils 设置 stop_warehouse 为 true");
                } else if ("0".equals(stopWarehouseStr)) {
                    cbStopWarehouse.setChecked(false);
                    LogUtils.i("========从 SPUtils 设置 stop_warehouse 为 false");
                } else {
                    LogUtils.i("========从 SPUtils 读取 stop_warehouse 为空，保持默认值");
                }
            } else {
                LogUtils.i("========已从 appConditions 读取到条件，hasConditions=true");
            }
            
            LogUtils.i("========initZeroType 结束，zero=" + (zero != null ? zero.isChecked() : "null") + 
                ", fushu=" + (fushu != null ? fushu.isChecked() : "null") + 
                ", cbStopGoods=" + (cbStopGoods != null ? cbStopGoods.isChecked() : "null") +
                ", cbStopWarehouse=" + (cbStopWarehouse != null ? cbStopWarehouse.isChecked() : "null"));
            // The footer is attached after the rows are added, so it sits below the whole
            // condition list.
            adapter.addFooterView(view);
        } else if ("MSA101".equals(queryType)) {
            // MSA101's header holds the keyword field, prefilled from the keyword extra. Its text
            // is read again when results are returned.
            View view = LayoutInflater.from(this).inflate(R.layout.item_query_condition_member_header, null);
            edtTextVip = view.findViewById(R.id.et_document);
            edtTextVip.setText(keyword);
            // The Done key, or an unspecified action, stores the keyword and hides the keyboard.
            // Other actions fall through to the default handling.
            edtTextVip.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    Log.e("TAG", "convert: " + edtTextVip.getText().toString());
                    keyword = edtTextVip.getText().toString();
                    CommonUtils.hideSoftInputMethod(this);
                    return true;
                }
                return false;
            });
            adapter.addHeaderView(view);
            //添加生日范围
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFields = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            // The birthday range row is type 5. getMemberQueryconditions reads it as birthdayStart
            // and birthdayEnd.
            queryFields.setId(2);
            queryFields.setTitle("生日范围");
            queryFields.setType(5);
            queryFields.setLabel(birthdayStart);
            queryFields.setLabel2(birthdayEnd);
            list.add(queryFields);
        }
    }

    /**
     * Restores earlier multi-select picks onto server rows, using the same arguments+value key
     * that save() writes. Rows with no saved entry keep whatever they already hold.
     */
    private void echo(QueryConditionEntity entity) {
        if (entity == null || entity.getEntity() == null) {
            return;
        }
        if (entity.getEntity().getQueryFields() == null || entity.getEntity().getQueryFields().size() <= 0) {
            return;
        }
        for (int i = 0; i < entity.getEntity().getQueryFields().size(); i++) {
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = entity.getEntity().getQueryFields().get(i);
            if (queryFieldsBean.getType() == 0) {
                String id = queryFieldsBean.getArguments() + queryFieldsBean.getValue();
                if (showMap.containsKey(id)) {
                    queryFieldsBean.setSelectQueryCondition(showMap.get(id));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores every type-0 row's selection under its key, overwriting any earlier entry. An empty
     * or null selection is stored as it is.
     */
    private void save() {
        List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = adapter.getData();
        if (data == null || data.size() <= 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = data.get(i);
            if (queryFieldsBean.getType() == 0) {
                String id = queryFieldsBean.getArguments() + queryFieldsBean.getValue();
                showMap.put(id, queryFieldsBean.getSelectQueryCondition());
            }
        }
    }

    /**
     * The date string holds the start and end separated by "x", so "SxE" shows S as the start and
     * E as the end. Types without a date header skip this.
     */
    public void showDate(String date) {
        if (startDate != null && endDate != null) {
            startDate.setText(date.split("x")[0]);
            endDate.setText(date.split("x")[1]);
        }
    }

    /**
     * Opens a bottom date picker that writes into the given view. A positive minDay allows only
     * that many days back up to today, and any non-positive minDay keeps the fixed wide range. For
     * example, minDay 90 allows the last 90 days.
     */
    public void setDate(TextView startTime, boolean showYear, int minDay) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();

        if (minDay != 0) {
            int daysToSubtract = Math.max(1, minDay);
            startDate.add(Calendar.DAY_OF_YEAR, -daysToSubtract);
        } else {
            // Calendar months are zero-based, so 0 and 11 stand for the first and last month of
            // the fixed range.
            startDate.set(2013, 0, 1);
            endDate.set(2050, 11, 31);
        }

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // With showYear the full date is written. Without it, only month and day are
                // written, as the birthday fields use.
                if (showYear) {
                    startTime.setText(DateUtils.getDate(date));
                } else {
                    startTime.setText(DateUtils.getDateMonthAndDay(date));
                }
                // A manual pick clears the shortcut highlight and marks the range as CUSTOM.
                changeBgColor(-1);
                dateType = "CUSTOM";
            }
        });

        // The year column is shown only when showYear is true. Month and day are always shown, and
        // the time columns are always hidden.
        TimePickerView timePickerView = timePickerBuilder
                .setType(new boolean[]{showYear, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 6.0f))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // The picker is built in dialog mode. The container is stretched full width and anchored
        // to the bottom before it is shown.
        Dialog dialog = timePickerView.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.3f);
            }
            timePickerView.show();
        }
    }

    /**
     * Restores the header from the saved dateType. TODAY, YESTERDAY and WEEK are recomputed from
     * the current date. MONTH and CUSTOM restore the saved start and end text. An unknown type
     * leaves the header alone.
     */
    private void setQueryDate() {
        if (appConditions == null || android.text.TextUtils.isEmpty(appConditions.getDateType())) {
            return;
        }
        LogUtils.i(appConditions.getDateType());
        switch (appConditions.getDateType()) {
            case "TODAY":
                changeBgColor(0);
                dateType = "TODAY"; // 设置dateType为TODAY
                showDate(DateUtils.getTodayDate());
                break;
            case "YESTERDAY":
                changeBgColor(1);
                dateType = "YESTERDAY"; // 设置dateType为YESTERDAY
                showDate(DateUtils.getLastDayDate());
                break;
            case "WEEK":
                changeBgColor(2);
                dateType = "WEEK"; // 设置dateType为WEEK
                showDate(DateUtils.getWeekDate());
                break;
            case "MONTH":
                changeBgColor(3);
                dateType = "MONTH"; // 设置dateType为MONTH
                // For MONTH, the saved dates are shown as they are rather than being recomputed,
                // while the month shortcut is highlighted.
                if (!android.text.TextUtils.isEmpty(appConditions.getStartDate())) {
                    startDate.setText("" + appConditions.getStartDate());
                }
                if (!android.text.TextUtils.isEmpty(appConditions.getEndDate())) {
                    endDate.setText("" + appConditions.getEndDate());
                }
                break;
            case "CUSTOM":
                if (!android.text.TextUtils.isEmpty(appConditions.getStartDate())) {
                    startDate.setText("" + appConditions.getStartDate());
                }
                if (!android.text.TextUtils.isEmpty(appConditions.getEndDate())) {
                    endDate.setText("" + appConditions.getEndDate());
                }
                break;
        }
    }

  /**
   * 初始化头部日期
   * @param headerView
   */
  private void initHeaderDate(View headerView){

    // The start and end views get pickers limited by read_day. These assignments replace any
    // earlier header's views.
    startDate = headerView.findViewById(R.id.tv_start_date);
    startDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //起始时间
        setDate(startDate,true, read_day);
      }
    });
    endDate = headerView.findViewById(R.id.tv_end_date);
    //结束时间
    endDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setDate(endDate,true, read_day);
      }
    });
    tvtoday = headerView.findViewById(R.id.tv_today);
    // Each shortcut is added to tvList in the order that matches the index passed to
    // changeBgColor.
    tvList.add(tvtoday);
    //今天
    tvtoday.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        changeBgColor(0);
        String today = DateUtils.getTodayDate();
        showDate(today);
        dateType = "TODAY";
      }
    });
    //昨天
    tvLastDay = headerView.findViewById(R.id.tv_last_day);
    // Yesterday is index 1 and reports YESTERDAY.
    tvList.add(tvLastDay);
    tvLastDay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        changeBgColor(1);
        String lastDayDate = DateUtils.getLastDayDate();
        showDate(lastDayDate);
        dateType = "YESTERDAY";
      }
    });

    //本周
    tvWeek = headerView.findViewById(R.id.tv_week);
    // This week is index 2 and reports WEEK.
    tvList.add(tvWeek);
    tvWeek.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        changeBgColor(2);
        String weekDate = DateUtils.getWeekDate();
        showDate(weekDate);
        dateType = "WEEK";
      }
    });

    //本月
    tvMonth = headerView.findViewById(R.id.tv_month);
    // This month is index 3, reports MONTH, and is the highlight tv_clear uses for most types.
    tvList.add(tvMonth);
    tvMonth.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        changeBgColor(3);
        String monthDate = DateUtils.getMonthDate();
        showDate(monthDate);
        dateType = "MONTH";
      }
    });

    //上一周
    tvNeayWeek = headerView.findViewById(R.id.tv_near_week);
    // Last week is index 4 and reports CUSTOM, because there is no dedicated type for it.
    tvList.add(tvNeayWeek);
    tvNeayWeek.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        changeBgColor(4);
        String lastWeekDate = DateUtils.getLastWeekDate();
        LogUtils.i("====== 上一周: "+lastWeekDate);
        showDate(lastWeekDate);
        dateType = "CUSTOM";
      }
    });
    //上月
    tvNeayMonth = headerView.findViewById(R.id.tv_near_month);
    // Last month is index 5 and also reports CUSTOM.
    tvList.add(tvNeayMonth);
    tvNeayMonth.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        changeBgColor(5);
        String lastMonthDate = DateUtils.getLastMonthDate();
        LogUtils.i("====== 上一月: "+lastMonthDate);
        showDate(lastMonthDate);
        dateType = "CUSTOM";
      }
    });

    //近三月
    tvNeayThreeMonth = headerView.findViewById(R.id.tv_near_three_month);
    // Three months is index 6. The range runs from three months back, and it reports CUSTOM.
    tvList.add(tvNeayThreeMonth);
    tvNeayThreeMonth.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        changeBgColor(6);
        String lastMonthDate =  DateUtils.getlastMonthDate(-3);
        showDate(lastMonthDate);
        dateType = "CUSTOM";
      }
    });

    //近一年
    tvYear = headerView.findViewById(R.id.tv_year);
    // The year shortcut is index 7. It goes twelve months back and reports CUSTOM.
    tvList.add(tvYear);
    tvYear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        changeBgColor(7);
        String lastMonthDate =   DateUtils.getlastMonthDate(-12);
        showDate(lastMonthDate);
        dateType = "CUSTOM";
      }
    });

    // Runs after startDate and endDate are assigned, because the MONTH and CUSTOM cases write to
    // them directly.
    setQueryDate();
    /**
     * 根据可查询天数 隐藏超出范围的快捷日期
     */
    if(read_day <90 && read_day >=30){
      // A limit of 30 to 89 days hides and disables the last-month, three-month and year
      // shortcuts. INVISIBLE keeps their space, so the layout does not shift. Limits of 0 to 29
      // and 360 or more leave every shortcut visible.
      tvYear.setVisibility(View.INVISIBLE);
      tvNeayThreeMonth.setVisibility(View.INVISIBLE);
      tvNeayMonth.setVisibility(View.INVISIBLE);
      tvNeayMonth.setEnabled(false);
      tvYear.setEnabled(false);
      tvNeayThreeMonth.setEnabled(false);
    }else if(read_day <360 && read_day >=90){
      // A limit of 90 to 359 days hides only the year shortcut.
      tvYear.setVisibility(View.INVISIBLE);
      tvYear.setEnabled(false);
    }
  }

  /**
   * 切换 背景颜色
   * @param position
   */
  public void changeBgColor(int position){
    // Every shortcut is reset to the unselected style, then the one at the given position is
    // highlighted. A position of -1 or one beyond the list only resets.
    LogUtils.i(tvList.size()+"=====changeBgColor===="+position);
    for (int i =0;i<tvList.size();i++){
      tvList.get(i).setBackgroundResource(R.drawable.shape_date_unselect);
      tvList.get(i).setTextColor(getResources().getColor(R.color.text_color_2E3656));
    }
    if(position >= 0 && tvList.size() > position){
      tvList.get(position).setBackgroundResource(R.drawable.shape_date_select);
      tvList.get(position).setTextColor(getResources().getColor(R.color.text_color_3F87FF));
    }
  }

  @Override
  public void getCommonFilterSuccess(CommonFilterEntity entity) {

    // The drawer title is set from the row that was tapped.
    tvTitle.setText(currentTitle);

    // Only the first page opens the drawer. Later pages arrive while it is already open.
    if(index == 1){
      drawerLayout.openDrawer(GravityCompat.END);
    }

    // A page is accepted while index has not passed pageCount. For example, with pageCount 3,
    // pages 1 to 3 are accepted and index reaches 4, so the next load-more ends with no more data.
    if(entity != null && index <=entity.getPageCount()){
      index++;

      List<CommonFilterEntity.EntitiesDTO> entities = entity.getEntities();
      // Returned entries whose code is already on the row are prechecked, so earlier picks stay
      // visible in the list.
      if(currentSelectList != null && currentSelectList.size()>0){
        /**
         * 判断勾选
         */
        for(int i=0;i<entities.size();i++){
          String code = entities.get(i).getCode();
          for(int j=0;j<currentSelectList.size();j++){
            if(code.equals(currentSelectList.get(j).getCode())){
              entities.get(i).setCheck(true);
            }
          }
        }
      }

      // While the selected tab shows its own list, new entries go only into resultList. They
      // appear when the user returns to the first tab.
      if (resultAdapter.getData() == resultList) {
        resultAdapter.addData(entities);
      } else {
        resultList.addAll(entities);
      }
      // MSA5101 is single-select, so the select-all box stays hidden there.
      if(entities.size() > 0 && !"MSA5101".equals(queryType)){
        cbAll.setVisibility(View.VISIBLE);
      }
    }else{
      // An empty first page shows the empty view. An empty later page just ends load-more.
      if(index == 1){
        showErrorType(1001);
      }else{
        // 请求成功 没有更多数据
        refreshDataNo();
      }
    }
  }

  /**
   * 获取点击的
   * @param adapter
   * @param view
   * @param position
   */

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    // Only the row's tv_hint opens the drawer. The block builds the request model for the tapped
    // row from the type and the row's arguments, then loads page 1.
    if(view.getId() == R.id.tv_hint){

      LogUtils.i("判断查询条件");
      JSONObject yhyhUserQueryModel = new JSONObject();

      // Selected stores are turned into a KHDM IN clause, so the drawer list is narrowed to them.
      // getqueryconditions is called only to read its StoreCodes array; the throwaway intent is
      // discarded.
      if("MSA4902".equals(queryType) || "MSA4903".equals(queryType) || "MSA4901".equals(queryType)){

        Intent intent = new Intent();

        JSONObject queryConditions = getqueryconditions(intent);
        JSONArray storeCodes = queryConditions.getJSONArray("StoreCodes");

        if(storeCodes != null && storeCodes.size() > 0){

          yhyhUserQueryModel = new JSONObject();

          String khdms = "";
          for (int i=0;i<storeCodes.size();i++){

            String khdm = storeCodes.getString(i);

            if(i == storeCodes.size()-1){
              khdms += "''"+khdm+"''";
            }else{
              khdms += "''"+khdm+"'',";
            }
          }
          yhyhUserQueryModel.put("KHDM","KEHU.KHDM IN ("+khdms+" )");
        }
      }

      /**
       * 获取当前请求 条件内容
       *
       */
      String arguments = this.adapter.getData().get(position).getArguments();
      // The row's own selection list is kept by reference for prechecking and merging in the
      // drawer.
      currentSelectList = this.adapter.getData().get(position).getSelectQueryCondition();
      // XZDM is set per type and depends on which row was tapped. For example, for MSA16 a KHDM
      // row sends "SD" and a CKDM row sends "ZB".
      if("MSA32".equals(queryType) || "MSA66".equals(queryType) || "MSA27".equals(queryType) || "MSA24".equals(queryType) || "MSA210".equals(queryType) ||"指定导购".equals(queryType)){
        if("KHDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "SD");
        }

      }else if("MSA17".equals(queryType) || "MSA513".equals(queryType) || "MSA021".equals(queryType)){
        if("KHDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "DL");
        }

      }else if("MSA16".equals(queryType)){

        if("KHDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "SD");
        }
        if("CKDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "ZB");
        }

      }else if("MSA61".equals(queryType) || "MSA67".equals(queryType) || "MSA68".equals(queryType)
       || "MSA127".equals(queryType) || "MSA69".equals(queryType)
      ){

        // The QDDM of the channel row is put once per selected code, and each put replaces the
        // previous one. With codes Q1 and Q2 the model holds "Q2".
        for (int i=0;i<this.adapter.getData().size();i++){
          QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = this.adapter.getData().get(i);
          String fieldArguments = queryFieldsBean.getArguments();
          if("QDDM".equals(fieldArguments)){
            List<CommonFilterEntity.EntitiesDTO> qddmlist = queryFieldsBean.getSelectQueryCondition();
            if(qddmlist != null && qddmlist.size() > 0){
              for(int j=0;j<qddmlist.size();j++){
                CommonFilterEntity.EntitiesDTO entitiesDTO = qddmlist.get(j);
                yhyhUserQueryModel.put("QDDM", entitiesDTO.getCode());
              }
            }
          }
        }
        if("KHDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "DL");
        }
        if("CKDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "ZB");
        }

      }else if("MSA71".equals(queryType) || "MSA72".equals(queryType)){

        for (int i=0;i<this.adapter.getData().size();i++){
          QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = this.adapter.getData().get(i);
          String fieldArguments = queryFieldsBean.getArguments();
          if("QDDM".equals(fieldArguments)){
            List<CommonFilterEntity.EntitiesDTO> qddmlist = queryFieldsBean.getSelectQueryCondition();
            if(qddmlist != null && qddmlist.size() > 0){
              for(int j=0;j<qddmlist.size();j++){
                CommonFilterEntity.EntitiesDTO entitiesDTO = qddmlist.get(j);
                yhyhUserQueryModel.put("QDDM", entitiesDTO.getCode());
              }
            }
          }
        }

        if("CKDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "QDCK");
        }


      }else if("MSA122".equals(queryType) || "MSA128".equals(queryType)
      || "MSA123".equals(queryType) || "MSA73".equals(queryType)
      || "MSA125".equals(queryType)|| "MSA126".equals(queryType)){

        for (int i=0;i<this.adapter.getData().size();i++){
          QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = this.adapter.getData().get(i);
          String fieldArguments = queryFieldsBean.getArguments();
          if("QDDM".equals(fieldArguments)){
            List<CommonFilterEntity.EntitiesDTO> qddmlist = queryFieldsBean.getSelectQueryCondition();
            if(qddmlist != null && qddmlist.size() > 0){
              for(int j=0;j<qddmlist.size();j++){
                CommonFilterEntity.EntitiesDTO entitiesDTO = qddmlist.get(j);
                yhyhUserQueryModel.put("QDDM", entitiesDTO.getCode());
              }
            }
          }
        }

        if("KHDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "SD");
        }
        if("CKDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "ZB");
        }

      }else if("MSA911".equals(queryType)){

        if("KHDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "LS");
        }

      }else if( "MSA142".equals(queryType)){

      }else if("MSA26".equals(queryType)  || "MSA101".equals(queryType) || "MSA23".equals(queryType)
     ){
        // For these types, a store row sends XZDM "SD", and a guide row sends linkfilters "KHDM".
        // The selected store codes are sent as a KHDM IN clause. The scan stops at the first KHDM
        // row.
        if("KHDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "SD");
        }

        if("DYDM".equals(arguments)){
          yhyhUserQueryModel.put("linkfilters", "KHDM");
        }

        List<QueryConditionEntity.EntityBean.QueryFieldsBean> adapterData = this.adapter.getData();


        if(adapterData!= null){
          for (int i=0;i<adapterData.size();i++) {
              QueryConditionEntity.EntityBean.QueryFieldsBean fieldsBean = adapterData.get(i);
            String arguments1 = fieldsBean.getArguments();
            if ("KHDM".equals(arguments1)) {
              List<CommonFilterEntity.EntitiesDTO> currentSelect = fieldsBean.getSelectQueryCondition();

                if(currentSelect != null && currentSelect.size() >0) {
                  String khdms = "";
                  for (int j = 0; j < currentSelect.size(); j++) {
                    String code = currentSelect.get(j).getCode();
                    if (j == currentSelect.size() - 1) {
                      khdms += "''" + code + "''";
                    } else {
                      khdms += "''" + code + "'',";
                    }
                  }
                  yhyhUserQueryModel.put("KHDM", "KEHU.KHDM IN (" + khdms + " )");
                }
              break;

            }
          }
        }

      }else if("MSA97".equals(queryType)){

        if("CKDM".equals(arguments)){
          yhyhUserQueryModel.put("XZDM", "QDCK");
        }


      }else if("MSA54".equals(queryType) || "MSA55".equals(queryType)
      || "MSA5005".equals(queryType)|| "MSA5008".equals(queryType)
      || "MSA5009".equals(queryType)|| "MSA5001".equals(queryType)
      || "MSA5002".equals(queryType)){

        // These types send the user's shop code as KHDM along with the type "thck".
        String userId = UserManager.getSYUserShopCode();
        yhyhUserQueryModel.put("KHDM",userId);
        yhyhUserQueryModel.put("type", "thck");
      }else if("MSA56".equals(queryType)
      || "MSA57".equals(queryType)
      || "MSA5003".equals(queryType)){

        // These types send only the user's shop code as KHDM.
        String userId = UserManager.getSYUserShopCode();
        yhyhUserQueryModel.put("KHDM",userId);

      }else if("MSA141".equals(queryType)){

        // Same channel handling as the groups above: the last selected QDDM code is the one sent.
        List<QueryConditionEntity.EntityBean.QueryFieldsBean> adapterData = this.adapter.getData();

        if(adapterData.size() >0){

          for(QueryConditionEntity.EntityBean.QueryFieldsBean item : adapterData){

            String fieldArguments = item.getArguments();

            if("QDDM".equals(fieldArguments)){

              List<CommonFilterEntity.EntitiesDTO> qddm_list = item.getSelectQueryCondition();

              if(qddm_list!= null && qddm_list.size() > 0){

                for (CommonFilterEntity.EntitiesDTO entitiesDTO : qddm_list){

                  yhyhUserQueryModel.put("QDDM", entitiesDTO.getCode());

                }
              }
            }
          }
        }

      }else if("MSA1001".equals(queryType)){
        // MSA1001 adds a fixed TZSY flag of "1".
        yhyhUserQueryModel.put("TZSY", "1");
      }

      // isForm 1 overrides any KHDM set above with the user's own shop, for example "KEHU.KHDM =
      // ''X''" for shop X.
      if(isForm  == 1){
        yhyhUserQueryModel.put("KHDM", "KEHU.KHDM = ''"+UserManager.getSYUserShopCode()+"''"); //匹配查询店面
      }

      // The position, title and id are recorded before the request, so getList,
      // getCommonFilterSuccess and tv_draw_ensure act on this row.
      currentClickPosition = position;
      currentTitle = this.adapter.getData().get(currentClickPosition).getTitle();
      typeId = this.adapter.getData().get(currentClickPosition).getId();
      LogUtils.e("条件筛选 查询type "+typeId+"  onItemChildClick: " +yhyhUserQueryModel.toJSONString());
      // The built model replaces the previous conditions, which also drops any KeyWords from an
      // earlier search.
      currentConditions = yhyhUserQueryModel.toJSONString();

      onRefresh(refreshLayout);
    }

  }

  @Override
  public void showTags(MemberTagListBean bean) {
    // Hands the member tag list to the condition adapter.
    adapter.setTagList(bean);
  }

    /**
     * radio_one shows every result, marked type 0, and lets a click toggle the check. radio_two
     * gathers the checked entries from resultList, the row's previous selection and selectedList
     * into a new list, marks them type 1 and shows it. In that list a click removes the entry and
     * unchecks its match in resultList. Both tabs replace the drawer's item-click listener.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_one:
                cbAll.setVisibility(View.VISIBLE);
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setType(0);
                }
                // Passing resultList itself makes the adapter's data the shared list again, which
                // getCommonFilterSuccess checks before appending pages.
                resultAdapter.setNewData(resultList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        resultList.get(position).setCheck(!resultList.get(position).isCheck());
                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:
                cbAll.setVisibility(View.GONE);
                List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO dto = resultList.get(i);
                    if (dto.isCheck()) {
                        dto.setType(1);
                        tempList.add(dto);
                    }
                }

                // contains() stops an entry that is both in results and in the old selection from
                // appearing twice.
                if (currentSelectList != null && currentSelectList.size() > 0) {
                    for (CommonFilterEntity.EntitiesDTO dto : currentSelectList) {
                        if (dto.isCheck() && !tempList.contains(dto)) {
                            dto.setType(1);
                            tempList.add(dto);
                        }
                    }
                }
                for (CommonFilterEntity.EntitiesDTO dto : selectedList) {
                    if (dto.isCheck() && !tempList.contains(dto)) {
                        dto.setType(1);
                        tempList.add(dto);
                    }
                }
                LogUtils.i("已选择====" + resultList.size());
                resultAdapter.setNewData(tempList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The removed entry is unchecked and so is the first resultList entry with
                        // the same code. Returning to the first tab then shows it unticked.
                        if (tempList.size() > 0) {
                            CommonFilterEntity.EntitiesDTO dto = tempList.remove(position);
                            dto.setCheck(false);
                            for (int i = 0; i < resultList.size(); i++) {
                                if (dto.getCode().equals(resultList.get(i).getCode())) {
                                    resultList.get(i).setCheck(false);
                                    break;
                                }
                            }
                            resultAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Toggles the clicked entry. MSA5101 unchecks all the others first, so only one stays checked.
     * Every checked entry is then appended to selectedList, which can hold repeats that
     * tv_draw_ensure filters out with contains().
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean currentStatus = !resultList.get(position).isCheck();
            // For example, in MSA5101, clicking entry 2 while entry 0 is checked leaves only entry
            // 2 checked.
            if ("MSA5101".equals(queryType)) {
                //单选
                for (CommonFilterEntity.EntitiesDTO dto : resultList) {
                    dto.setCheck(false);
                }
            }

            resultList.get(position).setCheck(currentStatus);
            //添加列表
            for (CommonFilterEntity.EntitiesDTO dto : resultList) {
                if (dto.isCheck()) {
                    LogUtils.i("添加选项==");
                    selectedList.add(dto);
                }
            }
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCommonFilterDrawerSuccess(CommonFilterEntity entity) {

    }

    /**
     * Layout that holds the condition list, the drawer and their buttons.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_query_condition;
    }
}
