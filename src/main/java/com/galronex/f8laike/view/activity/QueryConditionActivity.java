package com.galronex.f8laike.view.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IQueryConditionContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.SerialStoreInfo;
import com.galronex.f8laike.entity.VisitType;
import com.galronex.f8laike.entity.bean.InventoryLdckListBean;
import com.galronex.f8laike.entity.bean.InventoryZbckListBean;
import com.galronex.f8laike.entity.bean.SytListBean;
import com.galronex.f8laike.entity.bean.UserReadDayBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.adapter.QueryConditionAdapter;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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
    List<QueryConditionEntity.EntityBean.QueryFieldsBean> list = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    private QueryConditionAdapter adapter;
    private QueryConditionFilterAdapter resultAdapter;
    private AppConditionEntity appConditions;
    private String keyword = "";
    private String keyword_ld = "";
    private int isForm = 0;
    private String rj = "";
    private String isRepay = "";
    private String phone = "";
    private String gkmc = "";
    @BindView(R.id.cb_all_select)
    CheckBox cbAll;
    private String JZ = "1";
    private String photo = "";
    private String ffxz = "";
    private String stockType = "1";
    private String vip = "";
    int queryTabId = 0;
    String dateType = "CUSTOM";
    private CheckBox cbStopGoods;
    private CheckBox cbStopWarehouse;
    private CheckBox fushu;
    private CheckBox zero;
    private String kcReadType = "1";
    int index = 1;
    /**
     * Holds earlier selections keyed by a field's arguments plus value, so selections survive when
     * the field objects are rebuilt.
     */
    HashMap<String, List<CommonFilterEntity.EntitiesDTO>> showMap = new HashMap<>();
    int currentClickPosition = -1;
    private String kccxType = "";
    //收银台
    private List<SytListBean.DataBeanX.DataBean> sytList;
    private String sytdm;
    TextView startDate, endDate, tvWeek, tvMonth, tvYear, tvLastDay, tvNeayWeek, tvNeayMonth, tvNeayThreeMonth, tvtoday;
    TextView tvVcBirthdayStart, tvVcBirthdayEnd;
    String queryType;
    List<TextView> tvList = new ArrayList<>();
    ArrayList<SerialStoreInfo> storeInfoList, guidInfoList;
    String currentTitle = "";
    /**
     * Starts as an empty JSON object, so there are no conditions before any are chosen.
     */
    String currentConditions = "{}";
    /**
     * Only selectedList gets an initial list. currentSelectList starts null.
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
    private int typeId;
    private int is_sy;
    private List<InventoryZbckListBean.DataBeanX.DataBean> zbckList;
    private List<InventoryLdckListBean.DataBeanX.DataBean> ldckList;
    //会员卡号
    private EditText edtTextVip;
    EditText edtPhone;
    EditText edtXfcsStart, edtXfcsEnd;
    EditText edtXfjeStart, edtXfjeEnd;
    EditText edtDqjfStart, edtDqjfEnd;
    private String dy_status;
    private String birthdayStart, birthdayEnd;
    @BindView(R.id.edt_search)
    EditText editText;

    /**
     * Read-day limits load only when the server API check passes. initQuerySetting reads queryType
     * and calls adapter, so it stays after the other setup calls.
     */
    @Override
    public void initViewsAndEvents() {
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
     * IS_DOC picks which cached limit applies: the order limit for documents, otherwise the report
     * limit. read_day is reset to 0 unless the matching flag equals 1. For example, with
     * limitQueryOrderDays 1 and queryOrderDays 30 on a document, read_day becomes 30.
     */
    private void initReadDayPermission() {
        isDocReadDay = getIntent().getBooleanExtra("IS_DOC", false);
        LogUtils.i("=====是否是单据==" + isDocReadDay);
        UserReadDayBean readDayBean = MMKV.defaultMMKV().decodeParcelable("read_day_info", UserReadDayBean.class);
        // With no cached bean, read_day and isDocReadDay's effect are skipped and read_day keeps
        // its current value, 0 on a fresh activity.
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
     * Adds the fixed fields for the current queryType to list, after any fields already in it.
     * Most branches replace the adapter header with the date header before adding fields.
     */
    private void initQuerySetting() {
        if ("商品详情".equals(queryType)) {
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
            // The key joins arguments and value, e.g. "CKDM" + "CANGKU.CKDM" gives
            // "CKDMCANGKU.CKDM". It must match the key used when storing into showMap, or an
            // earlier selection is not restored onto the rebuilt field.
            String 仓库id = queryFieldsBean1.getArguments() + queryFieldsBean1.getValue();
            if (showMap.containsKey(仓库id)) {
                queryFieldsBean1.setSelectQueryCondition(showMap.get(仓库id));
            }
            list.add(queryFieldsBean1);
            // Redraw after adding the field and route child clicks to this activity, which handles
            // the selection.
            adapter.notifyDataSetChanged();
            adapter.setOnItemChildClickListener(this);

        } else if ("预约记录表".equals(queryType)) {
            adapter.removeAllHeaderView();
            View view = LayoutInflater.from(QueryConditionActivity.this).inflate(R.layout.item_query_condition_header, null);
            initHeaderDate(view);
            adapter.addHeaderView(view);

            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean1 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean1.setId(2);
            queryFieldsBean1.setTitle("包间名称");
            // The label becomes the previously entered value only when that value is non-empty.
            // Otherwise it stays unset.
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
            // These query types get only the date header and no extra fields.
            adapter.removeAllHeaderView();
            View view = LayoutInflater.from(QueryConditionActivity.this).inflate(R.layout.item_query_condition_header, null);
            initHeaderDate(view);
            adapter.addHeaderView(view);
        } else if ("会员签到".equals(queryType)) {
            adapter.removeAllHeaderView();
            View view = LayoutInflater.from(QueryConditionActivity.this).inflate(R.layout.item_query_condition_header, null);
            // This header reuses the shared date layout, and its title is changed to the
            // registration date.
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText("登记日期");
            initHeaderDate(view);

            adapter.addHeaderView(view);

            // The three member fields are added in a fixed order: card number, phone, then name.
            // Each one shows its earlier input as its label when present.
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
            // Without SYT_DATA no cashier field is added at all. The list gets an "all" entry with
            // an empty value, followed by one entry per cashier.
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
                    // Only the first entry whose value equals sytdm is marked. If sytdm is null,
                    // nothing is marked. If it is empty, the "all" entry matches.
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
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean1 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            queryFieldsBean1.setId(2);
            queryFieldsBean1.setTitle("日期");
            // The default label is replaced by bjrq once a date has been chosen.
            queryFieldsBean1.setLabel("查询日期");
            if (!TextUtils.isEmpty(bjrq)) {
                queryFieldsBean1.setLabel(bjrq);
            }
            queryFieldsBean1.setType(6);
            list.add(queryFieldsBean1);
            adapter.notifyDataSetChanged();
            adapter.setOnItemChildClickListener(this);
        } else if ("盘点任务单".equals(queryType)) {
            // Headers are removed and none is added back, so this query type shows no date header.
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
        // This block is a separate if, not part of the chain above, so it runs after whichever
        // branch matched. The document number field is inserted at index 0 so it always appears
        // first, ahead of anything added earlier.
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
            // The original order number field is appended after the existing fields, unlike the
            // document number, which goes to the front.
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
                    // ffxz starts empty and matches none of "0", "1" or "2", so no fee option is
                    // preselected until ffxz is set.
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

}
