/*
 * Lets the user build filter conditions for a list or report screen chosen by the "type" extra,
 * and returns them to the caller through setResult(200, ...) and finish. initCondition reads the
 * caller's previous values, then rows of QueryFieldsBean are built in `list`, either locally in
 * initQuerySetting or from the server in getListSuccess. Tapping a row's hint opens a right-hand
 * drawer that pages candidate codes into `resultList`, and the drawer's confirm button copies the
 * ticked entries back onto that row. The ensure button turns every row into a JSON object through
 * getqueryconditions. Picks carry over between visits through `showMap`, keyed by
 * "arguments,value" and passed back and forth as the "showList" extra.
 */
package com.galronex.f8laike.view.activity;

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

import androidx.annotation.NonNull;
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
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.SerialStoreInfo;
import com.galronex.f8laike.entity.VisitType;
import com.galronex.f8laike.entity.bean.DataModelBean;
import com.galronex.f8laike.entity.bean.InventoryLdckListBean;
import com.galronex.f8laike.entity.bean.InventoryZbckListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.bean.SytListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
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
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the presenter's view and as the listener for row child clicks, drawer candidate
 * clicks, the drawer's radio filter and the candidate list's load-more. Pull-to-refresh is turned
 * off on that list, so onRefresh runs only when this class calls it directly: after a row tap,
 * after a search, or after an attribute is saved.
 */
public class QueryConditionArchivesActivity extends XDBaseActivity<IQueryConditionContract.View, IQueryConditionContract.Presenter>
        implements IQueryConditionContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Rows of the condition form. Row type decides how a row is edited and encoded: 0 is a
     * multi-pick filled from the drawer, 1 a set of VisitType options, 2 free text in the label, 3
     * a date range in label and label2, 5 the MSA101 birthday range and 6 the 看板 date. The adapter
     * is built over this list, and the methods below read it both directly and through
     * adapter.getData() as the same rows.
     */
    List<QueryConditionEntity.EntityBean.QueryFieldsBean> list = new ArrayList<>();
    @BindView(R.id.rcv_query_condition)
    RecyclerView recyclerView;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;

    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    private QueryConditionAdapter adapter;

    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Candidates shown in the drawer for the row last tapped. onRefresh empties it, and
     * getCommonFilterSuccess, showLdckList and showZbckList append to it. radio_one shows it in
     * full, while radio_two puts a filtered copy into the adapter and leaves this list whole.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.cb_all_select)
    CheckBox cbAll;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 会员标签筛选 关键词搜索
     */
    private String keyword = "";
    /**
     * Text typed into the drawer's search box. search() copies it into currentConditions under
     * "KeyWords", and the warehouse branch of getList passes it as the keyword instead.
     */
    private String keyword_ld = "";
    /**
     * When 1, getListSuccess drops rows whose arguments are KHDM, KHLB or KHSX1, and
     * onItemChildClick always limits KHDM to the logged-in user's shop code.
     */
    private int isForm = 0;
    /**
     * Previous 日结 choice for MSA104/MSA105, used only to preselect the matching option in
     * getListSuccess; an empty value preselects the "全部" option, whose value is "".
     */
    private String rj = "";
    /**
     * Read from the intent for MSA132/MSA133 and reset to "" on clear so that clear reselects the
     * option with value ""; getqueryconditions builds its own local value instead of reading this
     * field.
     */
    private String isRepay = "";
    private String phone = "";
    private String gkmc = "";
    /**
     * Stored 记账 choice for MSA19/MSA20, loaded from SPUtils under "YSHZ_JZ" or "YFHZ_JZ" with "1"
     * when nothing is saved, and used to preselect the 状态 row; getqueryconditions writes the new
     * choice back under the same key.
     */
    private String JZ = "1"; // 默认已记账
    /**
     * MSA14 picture filter, one of "", "0" or "1", used to preselect the 商品图片 option; the chosen
     * value goes back as the "photo" extra rather than inside the JSON.
     */
    private String photo = ""; // 是否有商品图片
    /**
     * Previous 费用性质 value for MSA92/MSA912, used to preselect one of "0", "1" or "2"; a null or
     * unmatched value leaves all three options unticked.
     */
    private String ffxz = ""; // 费用性质
    /**
     * 店员状态
     */
    private String dy_status;
    /**
     * dymc and dydm hold the MSA210 clerk name and code from the intent. They prefill the text
     * rows with ids 2 and 1 that getListSuccess adds, and the edited values go back as intent
     * extras, not inside the JSON.
     */
    private String dymc;
    private String dydm;

    /**
     * Used both as the SPUtils key that remembers the stock-quantity choice for MSA12/MSA37 and as
     * the JSON key that sends that choice.
     */
    private static final String STOCK_TYPE = "stock_type";

    /**
     * Extra name under which getqueryconditions returns the chosen 费用性质 value for MSA92 and
     * MSA912.
     */
    private static final String FFXZ_TYPE = "ffxz";

    /**
     * Remembered stock-quantity selection: a single value such as "2", or for MSA37 a comma list
     * such as "1,3". getListSuccess splits it to tick several options.
     */
    private String stockType = "1";

    /**
     * Member value: read from "vpdm" for 会员签到 or from "vip" for the MSA104/105/132/133 types, then
     * used to prefill the matching text row.
     */
    private String vip = "";

    /**
     * Passed in by the caller and returned unchanged as "queryTabId" on ensure.
     */
    int queryTabId = 0; //选择进来的是哪个tab

    /**
     * 自定义日期
     */
    String dateType = "CUSTOM";

    /**
     * Stock-read scope for MSA1613, MSA1619, MSA37 and MSA991. It becomes "1" when the intent
     * gives none, and clear resets it to "1", which ticks the matching option in rows 1055 and
     * 1057.
     */
    private String kcReadType = "1";
    /**
     * Next drawer page to ask for, starting at 1. onRefresh resets it, and getCommonFilterSuccess
     * advances it only after accepting a page, so index == 1 there means the first page is
     * arriving.
     */
    int index = 1;

    /**
     * Copies the typed text of rows with fixed titles into extras for the caller, matching rows by
     * title, not by position. Both "订单单号" and "原单号" write "ydjh", so when both rows exist the one
     * later in the list wins. Whatever getLabel returns is put as is, including the "" that clear
     * leaves behind.
     */
    private void getDocDjbh(Intent intent) {
            for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : list) {
                String title = bean.getTitle();
                if ("单据编号".equals(title)) {
                    intent.putExtra("djbh", bean.getLabel());
                } else if ("通知单号".equals(title)) {
                    intent.putExtra("byzd3", bean.getLabel());
                } else if ("订单单号".equals(title)) {
                    intent.putExtra("ydjh", bean.getLabel());
                } else if ("备注".equals(title)) {
                    intent.putExtra("bz", bean.getLabel());
                } else if ("原单号".equals(title)) {
                    intent.putExtra("ydjh",bean.getLabel());
                }
            }
    }

    /**
     * Read from the intent with 0 as default; only 0 lets MSA5101 filter its rows through
     * getDataModel in getListSuccess.
     */
    private int spjd_type;
    private int is_sy;
    /**
     * 是否允许添加属性
     */
    private boolean isAddAttr = false;

    /**
     * Filled from the "storeInfoList" and "guidInfoList" intent extras only when those lists are
     * non-empty; otherwise both fields stay null.
     */
    ArrayList<SerialStoreInfo> storeInfoList;
    ArrayList<SerialStoreInfo> guidInfoList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_condition;
    }

    /**
     * Order matters. initCondition must set queryType and the cached state before getQueryType
     * asks the presenter for rows. initRecyclerView must create `adapter` before initQuerySetting
     * adds header views and rows to it. initQuerySetting runs last, so its local rows go into the
     * list the adapter shows.
     */
    @Override
    public void initViewsAndEvents() {
        initCondition();
        setBackView();
        setTitleName("查询");
        getQueryType();
        initRecyclerView();
        initResultRecyclerView();
        initDrawLayout();
        initQuerySetting();
    }

    /**
     * Builds rows locally for the Chinese-named types that getQueryType keeps away from the
     * server, and adds the leading document-number rows for MSA52 to MSA57, MSA91, MSA92, MSA912
     * and MSA93. Drawer rows (type 0) get their earlier picks back from showMap. Option rows carry
     * a VisitType list, and text rows carry their prefill in the label.
     */
    private void initQuerySetting() {
        if ("商品详情".equals(queryType)) {
            adapter.removeAllHeaderView();
            View view = LayoutInflater.from(this).inflate(R.layout.item_query_condition_header, null);
            initHeaderDate(view);
            adapter.addHeaderView(view);
            LogUtils.i("商品详情查询==添加头部布局和仓库==============");
            QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean.setId(4);
            bean.setTitle("仓库");
            bean.setLabel("请输入仓库代码/名称");
            bean.setArguments("CKDM");
            bean.setType(0);
            bean.setValue("CANGKU.CKDM");
            // The key, "CKDM,CANGKU.CKDM" here, is built the same way save() builds it, so a
            // warehouse picked on the last visit comes back ticked. Only a key present in showMap
            // replaces the row's picks; an absent key leaves them unset.
            String configKey = bean.getArguments() + "," + bean.getValue();
            List<CommonFilterEntity.EntitiesDTO> cacheList = showMap.get(configKey);
            if (showMap.containsKey(configKey)) {
                bean.setSelectQueryCondition(cacheList);
            }
            list.add(bean);
            adapter.notifyDataSetChanged();
            // The listener is registered here because these local types never reach
            // getListSuccess, which is where server-built forms register the same listener.
            adapter.setOnItemChildClickListener(this);
        } else if ("预约记录表".equals(queryType)) {
            adapter.removeAllHeaderView();
            View view = LayoutInflater.from(this).inflate(R.layout.item_query_condition_header, null);
            initHeaderDate(view);
            adapter.addHeaderView(view);
            QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean.setId(2);
            bean.setTitle("包间名称");
            // bjmc is read from the intent only for this type, and the label of this single row is
            // sent back as the "bjmc" extra on ensure.
            if (!TextUtils.isEmpty(bjmc)) {
                bean.setLabel(bjmc);
            }
            bean.setType(2);
            list.add(bean);
        } else if ("销量".equals(queryType)) {
            adapter.removeAllHeaderView();
            View view = LayoutInflater.from(this).inflate(R.layout.item_query_condition_header, null);
            initHeaderDate(view);
            adapter.addHeaderView(view);
            QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean.setId(36);
            bean.setTitle("区域");
            bean.setLabel("请选择区域");
            bean.setArguments("QUYU");
            bean.setType(0);
            bean.setValue("QUYU.QYDM");
            // Same showMap lookup as the warehouse row, this time under "QUYU,QUYU.QYDM", so the
            // region picks survive between visits.
            String configKey = bean.getArguments() + "," + bean.getValue();
            List<CommonFilterEntity.EntitiesDTO> cacheList = showMap.get(configKey);
            if (showMap.containsKey(configKey)) {
                bean.setSelectQueryCondition(cacheList);
            }
            list.add(bean);
            adapter.notifyDataSetChanged();
            adapter.setOnItemChildClickListener(this);
        } else if ("往来账流水".equals(queryType) || "单款流水".equals(queryType)) {
            adapter.removeAllHeaderView();
            View view = LayoutInflater.from(this).inflate(R.layout.item_query_condition_header, null);
            initHeaderDate(view);
            adapter.addHeaderView(view);
        } else if ("服用量设置".equals(queryType)) {
            QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean.setId(1);
            bean.setTitle("商品");
            bean.setLabel("请输入商品代码/名称/助记符");
            bean.setArguments("SPDM");
            bean.setType(0);
            bean.setValue("SHANGPIN.SPDM");
            String configKey = bean.getArguments() + "," + bean.getValue();
            List<CommonFilterEntity.EntitiesDTO> cacheList = showMap.get(configKey);
            if (showMap.containsKey(configKey)) {
                bean.setSelectQueryCondition(cacheList);
            }
            list.add(bean);
            adapter.notifyDataSetChanged();
            adapter.setOnItemChildClickListener(this);
        } else if ("会员签到".equals(queryType)) {
            adapter.removeAllHeaderView();
            View view = LayoutInflater.from(this).inflate(R.layout.item_query_condition_header, null);
            // The shared date header's title is changed to "登记日期" for this type before its date
            // buttons are wired.
            TextView timeTitle = view.findViewById(R.id.tv_title);
            timeTitle.setText("登记日期");

            initHeaderDate(view);
            adapter.addHeaderView(view);

            // These three text rows are read back by position on ensure as "vpdm", "phone" and
            // "gkmc", so their order here must stay as indexes 0, 1 and 2.
            QueryConditionEntity.EntityBean.QueryFieldsBean bean1 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean1.setId(1);
            bean1.setTitle("会员卡号");
            if (!TextUtils.isEmpty(vip)) {
                bean1.setLabel(vip);
            }
            bean1.setType(2);
            list.add(bean1);

            QueryConditionEntity.EntityBean.QueryFieldsBean bean2 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean2.setId(2);
            bean2.setTitle("会员手机号");
            if (!TextUtils.isEmpty(phone)) {
                bean2.setLabel(phone);
            }
            bean2.setType(2);
            list.add(bean2);

            QueryConditionEntity.EntityBean.QueryFieldsBean bean3 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean3.setId(3);
            bean3.setTitle("会员姓名");
            if (!TextUtils.isEmpty(gkmc)) {
                bean3.setLabel(gkmc);
            }
            bean3.setType(2);
            list.add(bean3);


        } else if ("挂单".equals(queryType) || "经营".equals(queryType)) {
            // The cashier list and the current cashier code come from the caller; without
            // "SYT_DATA" no cashier row is added at all. The first option, with value "", means
            // all cashiers. The option whose value equals sytdm starts ticked, and a null sytdm
            // ticks none.
            sytList = (List<SytListBean.DataBeanX.DataBean>) getIntent().getSerializableExtra("SYT_DATA");
            sytdm = getIntent().getStringExtra("SYT_DM");
            if (sytList != null) {
                QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                List<VisitType> visitTypes = new ArrayList<>();
                visitTypes.add(new VisitType("全部", ""));
                for (SytListBean.DataBeanX.DataBean bean1 : sytList) {
                    visitTypes.add(new VisitType(bean1.getSytmc(), bean1.getSytdm()));
                }
                for (VisitType visitType : visitTypes) {
                    if (visitType.getValue().equals(sytdm)) {
                        visitType.setSelect(true);
                        break;
                    }
                }
                bean.setVisitTypeList(visitTypes);
                bean.setType(1);
                bean.setId(106);
                bean.setTitle("收银台");
                list.add(bean);
            }
        } else if ("指定导购".equals(queryType)) {
            QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean.setId(2);
            bean.setTitle("店铺");
            bean.setLabel("请输入店铺代码/名称");
            bean.setArguments("KHDM");
            bean.setType(0);
            bean.setValue("KEHU.KHDM");
            String configKey = bean.getArguments() + "," + bean.getValue();
            List<CommonFilterEntity.EntitiesDTO> cacheList = showMap.get(configKey);
            if (showMap.containsKey(configKey)) {
                bean.setSelectQueryCondition(cacheList);
            }
            list.add(bean);
            adapter.notifyDataSetChanged();
            adapter.setOnItemChildClickListener(this);

        } else if ("看板".equals(queryType)) {
            QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean.setId(2);
            bean.setTitle("日期");
            bean.setLabel("查询日期");
            // The 看板 row is type 6 and holds a single date in its label; the label reads "查询日期"
            // unless the caller passed a non-empty bjrq, which ensure sends back.
            String bjrq = this.bjrq;
            if (!TextUtils.isEmpty(bjrq)) {
                bean.setLabel(bjrq);
            }
            bean.setType(6);
            list.add(bean);
            adapter.notifyDataSetChanged();
            adapter.setOnItemChildClickListener(this);
        }
        // Runs after the branches above, not as an alternative to them. The 单据编号 row is inserted
        // at index 0 so it comes before every server row that getListSuccess appends later with
        // addData.
        if ("MSA52".equals(queryType) || "MSA53".equals(queryType) || "MSA54".equals(queryType) ||
                "MSA55".equals(queryType) || "MSA56".equals(queryType) || "MSA57".equals(queryType)
                || "MSA91".equals(queryType) || "MSA92".equals(queryType) || "MSA912".equals(queryType)
                || "MSA93".equals(queryType)) {
            QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean.setId(52);
            bean.setTitle("单据编号");
            if (!TextUtils.isEmpty(djbh)) {
                bean.setLabel(djbh);
            }
            bean.setType(2);
            list.add(0, bean);

            if ("MSA93".equals(queryType)) {
                QueryConditionEntity.EntityBean.QueryFieldsBean bean1 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                bean1.setId(53);
                bean1.setTitle("原单号");
                if (!TextUtils.isEmpty(ydjh)) {
                    bean1.setLabel(ydjh);
                }
                bean1.setType(2);
                list.add(bean1);
            }

            // 费用性质 is a single-choice row with values "0", "1" and "2"; getqueryconditions returns
            // the choice as the FFXZ_TYPE extra, not inside the JSON.
            if ("MSA92".equals(queryType) || "MSA912".equals(queryType)) {
                QueryConditionEntity.EntityBean.QueryFieldsBean bean1 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                List<VisitType> visitTypes = new ArrayList<>();
                visitTypes.add(new VisitType("对方代付", "0"));
                visitTypes.add(new VisitType("我方代付", "1"));
                visitTypes.add(new VisitType("我方自付", "2"));
                for (VisitType visitType : visitTypes) {
                    if (visitType.getValue().equals(ffxz)) {
                        visitType.setSelect(true);
                        break;
                    }
                }
                bean1.setVisitTypeList(visitTypes);
                bean1.setType(1);
                bean1.setId(105);
                bean1.setTitle("费用性质");
                list.add(bean1);
            }
        }
    }

    /**
     * Adds document-number, remark and related text rows for document query types once the server
     * rows are in place, since it runs at the end of getListSuccess. Each 单据编号 row is inserted at
     * index 0 and the others are appended, so for the second group the order becomes 单据编号, server
     * rows, 备注, 通知单号, 订单单号. Labels start from the values initCondition read from the intent, and
     * getDocDjbh reads them back by title.
     */
    private void initDocDjbh() {
        if ("MSA71".equals(queryType) ||
                "MSA72".equals(queryType) || "MSA510".equals(queryType) ||
                "MSA69".equals(queryType) || "MSA121".equals(queryType) || "MSA124".equals(queryType)
                 || "MSA5005".equals(queryType) ||
                "MSA5008".equals(queryType) || "MSA5009".equals(queryType) || "MSA5003".equals(queryType)
                || "MSA94".equals(queryType) || "MSA95".equals(queryType) || "MSA5004".equals(queryType)
                || "MSA151".equals(queryType) || "MSA021".equals(queryType)) {
            QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean.setId(52);
            bean.setTitle("单据编号");
            if (!TextUtils.isEmpty(djbh)) {
                bean.setLabel(djbh);
            }
            bean.setType(2);
            list.add(0, bean);

            QueryConditionEntity.EntityBean.QueryFieldsBean bean2 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean2.setId(53);
            bean2.setTitle("备注");
            if (!TextUtils.isEmpty(remark)) {
                bean2.setLabel(remark);
            }
            bean2.setType(2);
            list.add(bean2);
        }

        if ("MSA61".equals(queryType)
                || "MSA67".equals(queryType) || "MSA123".equals(queryType) || "MSA126".equals(queryType)
                || "MSA511".equals(queryType) || "MSA509".equals(queryType)
                || "MSA142".equals(queryType)) {
            QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean.setId(52);
            bean.setTitle("单据编号");
            if (!TextUtils.isEmpty(djbh)) {
                bean.setLabel(djbh);
            }
            bean.setType(2);
            list.add(0, bean);

            QueryConditionEntity.EntityBean.QueryFieldsBean bean2 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean2.setId(53);
            bean2.setTitle("备注");
            if (!TextUtils.isEmpty(remark)) {
                bean2.setLabel(remark);
            }
            bean2.setType(2);
            list.add(bean2);

            QueryConditionEntity.EntityBean.QueryFieldsBean bean3 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean3.setId(53);
            bean3.setTitle("通知单号");
            if (!TextUtils.isEmpty(byzd3)){
                bean3.setLabel(byzd3);
            }
            bean3.setType(2);
            list.add(bean3);

            QueryConditionEntity.EntityBean.QueryFieldsBean bean4 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean4.setId(53);
            bean4.setTitle("订单单号");
            if (!TextUtils.isEmpty(ydjh)){
                bean4.setLabel(ydjh);
            }
            bean4.setType(2);
            list.add(bean4);

        }

        // Same rows as the group above without 通知单号. 备注 is appended before 单据编号 is inserted at the
        // front, but the end result still has 单据编号 first and 备注 before 订单单号 at the end.
        if ("MSA68".equals(queryType) ||
                "MSA122".equals(queryType) || "MSA125".equals(queryType)
                || "MSA73".equals(queryType)) {
            QueryConditionEntity.EntityBean.QueryFieldsBean bean3 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            QueryConditionEntity.EntityBean.QueryFieldsBean bean2 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean2.setId(53);
            bean2.setTitle("备注");
            if (!TextUtils.isEmpty(remark)) {
                bean2.setLabel(remark);
            }
            bean2.setType(2);
            list.add(bean2);

            bean3.setId(52);
            bean3.setTitle("单据编号");
            if (!TextUtils.isEmpty(djbh)) {
                bean3.setLabel(djbh);
            }
            bean3.setType(2);
            list.add(0, bean3);

            QueryConditionEntity.EntityBean.QueryFieldsBean bean1 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean1.setId(53);
            bean1.setTitle("订单单号");
            if (!TextUtils.isEmpty(ydjh)) {
                bean1.setLabel(ydjh);
            }
            bean1.setType(2);
            list.add(bean1);
        }
    }

    /**
     * Wires the drawer used to pick codes: it sets the panel width, shows the add-attribute button
     * only when allowed, hooks the search action, and resets the drawer's filter state every time
     * the drawer opens.
     */
    private void initDrawLayout() {
        //设置抽屉右侧的布局 拉伸宽度
        View rightView = drawerLayout.getChildAt(1);
        if (rightView != null) {
            // Child 1 of the DrawerLayout is treated as the right-hand panel, and its width
            // becomes 80% of the screen; a 1080 px wide screen gives (int)(1080 × 0.8) = 864 px.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
            ViewGroup.LayoutParams layoutParams = rightView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = width;
                rightView.setLayoutParams(layoutParams);
            }
        }

        TextView tvAddAttribute = findViewById(R.id.tv_add_attribute);
        // The button appears only when the type is MSA5101, the caller passed "isAddAttr" true and
        // CommonUtils.checkServerApi2510() passes; in every other case it is hidden.
        if (tvAddAttribute != null) {
            // 只有MSA5101且允许添加属性时，才显示添加属性按钮
            if ("MSA5101".equals(queryType) &&
                    isAddAttr &&
                    CommonUtils.checkServerApi2510()) {
                tvAddAttribute.setVisibility(View.VISIBLE);
                tvAddAttribute.setOnClickListener(v -> showAddAttributePopup(tvAddAttribute));
            } else {
                tvAddAttribute.setVisibility(View.GONE);
            }
        }

        radioGroup.setOnCheckedChangeListener(this);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning true for the search action consumes it; other IME actions fall through
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Each opening starts from the full candidate view, an empty search box, a hidden
                // select-all box and an empty selectedList, so ticks from an earlier opening that
                // were not confirmed are no longer kept in selectedList.
                radioGroup.check(R.id.radio_one);
                editText.setText("");
                cbAll.setVisibility(View.GONE);
                selectedList.clear();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                radioGroup.check(R.id.radio_one);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all ticks or unticks whatever the result adapter shows at that moment;
                // under radio_one that is resultList.
                for (CommonFilterEntity.EntitiesDTO bean : resultAdapter.getData()) {
                    bean.setCheck(isChecked);
                }
                resultAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化筛选条件
     */
    private void initCondition() {
        // Reads everything the caller passed: the previous AppConditionEntity, the showMap cache,
        // the query type and the per-type prefill values. It must run before getQueryType and
        // initQuerySetting, because both branch on queryType and read these fields.
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("condition");
        Serializable serializableExtra = intent.getSerializableExtra("showList");
        is_sy = intent.getIntExtra("is_sy", -1);
        spjd_type = intent.getIntExtra("spjd_type", 0);
        isAddAttr = intent.getBooleanExtra("isAddAttr", false); // 是否显示添加属性按钮
        if (serializable != null) {
            appConditions = (AppConditionEntity) serializable;
        }
        if (serializableExtra != null) {
            // Replaces the empty default map. Without the extra, showMap stays an empty HashMap,
            // so the later get and containsKey calls never see a null map.
            showMap = (HashMap<String, List<CommonFilterEntity.EntitiesDTO>>) serializableExtra;
        }
        isForm = intent.getIntExtra("isForm", 0);
        queryType = intent.getStringExtra("type");
        LogUtils.i("queryType=" + queryType);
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
        // For these stock types both warehouse lists are fetched up front with isNeedShow false.
        // showLdckList and showZbckList then only cache them in ldckList and zbckList, and
        // getqueryconditions uses those caches when scope "2" or "3" is chosen without a warehouse
        // pick.
        if ("MSA1613".equals(queryType) || "MSA1619".equals(queryType) || "MSA37".equals(queryType) || "MSA991".equals(queryType)) {
            kcReadType = intent.getStringExtra("kcReadType");
            if (TextUtils.isEmpty(kcReadType)) {
                kcReadType = "1";
            }
            mPresenter.getLdckList(UserManager.getSYUserShopCode(), "", false);
            mPresenter.getZbckList(UserManager.getSYUserShopCode(), "kc", "", false);
        }

        if ("MSA72".equals(queryType) || "MSA71".equals(queryType) || "MSA94".equals(queryType) ||
                "MSA95".equals(queryType) || "MSA5004".equals(queryType) || "MSA5005".equals(queryType) ||
                "MSA5008".equals(queryType) || "MSA5009".equals(queryType) || "MSA151".equals(queryType)
                || "MSA021".equals(queryType)) {
            djbh = intent.getStringExtra("djbh");
            remark = intent.getStringExtra("bz");
        }

        if ("MSA52".equals(queryType) || "MSA53".equals(queryType) || "MSA54".equals(queryType) ||
                "MSA55".equals(queryType) || "MSA56".equals(queryType) || "MSA57".equals(queryType) || "MSA912".equals(queryType)
                || "MSA91".equals(queryType) || "MSA92".equals(queryType) || "MSA93".equals(queryType)
        || "MSA510".equals(queryType)) {
            djbh = intent.getStringExtra("djbh");
            ydjh = intent.getStringExtra("ydjh");
            ffxz = intent.getStringExtra("ffxz");
            remark = intent.getStringExtra("bz");
        }

        if ("MSA68".equals(queryType) || "MSA61".equals(queryType)
        || "MSA67".equals(queryType) ||
                "MSA69".equals(queryType) || "MSA73".equals(queryType) || "MSA121".equals(queryType) ||
                "MSA124".equals(queryType) || "MSA123".equals(queryType)  || "MSA126".equals(queryType) ||
                "MSA122".equals(queryType) || "MSA125".equals(queryType) || "MSA511".equals(queryType)
        || "MSA509".equals(queryType) || "MSA142".equals(queryType)) {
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

        if ("MSA12".equals(queryType) || "MSA37".equals(queryType)) {
            // The stock-quantity choice is kept by SPUtils across launches rather than passed by
            // the caller, and it falls back to "1" when nothing was saved.
            stockType = SPUtils.getInstance().getString(STOCK_TYPE, "1");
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
            // A missing dy_status becomes "2", which preselects the option with value "2" in the
            // status row that getListSuccess builds.
            if (dy_status == null) {
                dy_status = "2"; // 默认已启用
            }
        }

        // Each of the two types keeps its own stored 记账 choice: MSA19 under "YSHZ_JZ" and MSA20
        // under "YFHZ_JZ", the same keys getqueryconditions writes.
        if ("MSA19".equals(queryType) || "MSA20".equals(queryType)) {
            String key = "";
            if ("MSA19".equals(queryType)) {
                key = "YSHZ_JZ";
            } else {
                key = "YFHZ_JZ";
            }
            JZ = SPUtils.getInstance().getString(key, "1"); // 默认已记账
        }

        if ("MSA14".equals(queryType)) {
            photo = intent.getStringExtra("photo");
        }

        // The local named guidInfoList holds the "storeInfoList" extra and fills the storeInfoList
        // field; an empty or absent list leaves the field null.
        ArrayList<SerialStoreInfo> guidInfoList = intent.getParcelableArrayListExtra("storeInfoList");
        if (guidInfoList != null && guidInfoList.size() > 0) {
            this.storeInfoList = guidInfoList;
        }

        ArrayList<SerialStoreInfo> guidInfoList1 = intent.getParcelableArrayListExtra("guidInfoList");
        if (guidInfoList1 != null && guidInfoList1.size() > 0) {
            this.guidInfoList = guidInfoList1;
        }
    }

    /**
     * Cashier rows from the caller. The 挂单/经营 and MSA104/MSA105 forms use them to build the 收银台
     * option row with id 106, whose first option "全部" has value "".
     */
    List<SytListBean.DataBeanX.DataBean> sytList;
    private String sytdm;
    /**
     * Id of the row last tapped. getList sends it as the filter type to getCommonFilter, and the
     * value 4, together with a stock type, switches getList to the warehouse lists.
     */
    private int typeId;

    /**
     * 查询类型
     */
    String queryType;

    /**
     * Asks the presenter for the server-defined rows, which arrive in getListSuccess. The
     * Chinese-named types listed here build all their rows in initQuerySetting and never call the
     * presenter, so getListSuccess, echo, initZeroType and initDocDjbh do not run for them.
     */
    private void getQueryType() {
        if ("看板".equals(queryType)) {
            return;
        }

        if ("单款流水".equals(queryType)) {
            return;
        }
        if ("商品详情".equals(queryType)) {
            return;
        }
        if ("往来账流水".equals(queryType)) {
            return;
        }
        if ("服用量设置".equals(queryType)) {
            return;
        }

        if ("会员签到".equals(queryType)) {
            return;
        }

        if ("挂单".equals(queryType) || "经营".equals(queryType)) {
            return;
        }

        if ("销量".equals(queryType)) {
            return;
        }

        if ("指定导购".equals(queryType)) {
            return;
        }
        if ("预约记录表".equals(queryType)) {
            return;
        }
        mPresenter.getList(queryType);
    }

    private void initResultRecyclerView() {
        // Sets up the drawer's candidate list with paging through load-more only. Pull-to-refresh
        // is disabled, and onRefresh is called directly whenever the list must restart from page
        // 1.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvResult.setLayoutManager(layoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        rcvResult.setAdapter(resultAdapter);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);

        resultAdapter.setOnItemClickListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new QueryConditionAdapter(list);
        // The adapter reports the stock-read option picked in a row. kccxType keeps it for
        // getList, and checkKccxType adds or removes the warehouse row to match.
        adapter.setOnShowCkListener(new QueryConditionAdapter.OnShowCkListener() {
            @Override
            public void checkCkType(String type) {
                kccxType = type;
                checkKccxType();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void checkKccxType() {
        // Shows a warehouse row (id 4) only while the option row with id 1055 has value "2" or "3"
        // ticked. Otherwise every id 4 row is removed. When the row is needed, an existing one has
        // its picks cleared, and a missing one is inserted at position 2, or at position 1 when
        // only one row exists; an empty form gets none.
        boolean isCk = false;
        List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = adapter.getData();
        for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : data) {
            if (bean.getId() == 1055) {
                List<VisitType> visitTypes = bean.getVisitTypeList();
                if (visitTypes != null && visitTypes.size() > 0) {
                    for (VisitType visitType : visitTypes) {
                        String typeId = visitType.getValue();
                        if (visitType.isSelect()) {
                            if ("2".equals(typeId) || "3".equals(typeId)) {
                                isCk = true;
                            }
                        }
                    }
                }
            }
        }

        if (!isCk) {
            // Rows are removed through the Iterator because removing inside a for-each loop would
            // throw ConcurrentModificationException.
            Iterator<QueryConditionEntity.EntityBean.QueryFieldsBean> iterator = data.iterator();
            while (iterator.hasNext()) {
                QueryConditionEntity.EntityBean.QueryFieldsBean bean = iterator.next();
                if (bean.getId() == 4) {
                    iterator.remove();
                }
            }
        } else {
            boolean isHasCangKu = false;
            for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : data) {
                if (bean.getId() == 4) {
                    isHasCangKu = true;
                    // Switching between scopes "2" and "3" empties the warehouse picks, so
                    // warehouses picked under the previous scope are not carried into the new one.
                    bean.setSelectQueryCondition(new ArrayList<>());
                }
            }

            if (!isHasCangKu) {
                QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                bean.setType(0);
                bean.setId(4);
                bean.setTitle("仓库");
                bean.setArguments("CKDM");
                bean.setLabel("请输入仓库代码/名称");
                bean.setValue("CANGKU.CKDM");
                bean.setSelectQueryCondition(new ArrayList<>());

                if (data.size() >= 2) {
                    data.add(2, bean);
                } else if (data.size() == 1) {
                    data.add(1, bean);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 会员 查询返回条件
     */
    public void getMemberQueryconditions() {
        // Builds the MSA101 result, which uses intent extras instead of the JSON from
        // getqueryconditions. Each row with picks adds an extra named by its arguments, holding
        // the codes joined by commas without quotes; codes A and B give "A,B". Any row's non-empty
        // label and label2 become birthdayStart and birthdayEnd, and later rows overwrite earlier
        // ones.
        Intent intent = new Intent();
        for (int i = 0; i < list.size(); i++) {
            QueryConditionEntity.EntityBean.QueryFieldsBean bean = list.get(i);
            List<CommonFilterEntity.EntitiesDTO> selectQueryCondition = bean.getSelectQueryCondition();
            if (selectQueryCondition != null && selectQueryCondition.size() > 0) {
                String key = bean.getArguments();
                String queryCondition = bean.getValue();
                String value = "";
                for (int j = 0; j < bean.getSelectQueryCondition().size(); j++) {
                    String code = bean.getSelectQueryCondition().get(j).getCode();
                    if (j == bean.getSelectQueryCondition().size() - 1) {
                        value += code;
                    } else {
                        value += code + ",";
                    }
                }
                intent.putExtra(key, value);
            }
            // 生日范围 开始生日和结束生日
            String birthdayStart = bean.getLabel();
            String birthdayEnd = bean.getLabel2();
            if (!TextUtils.isEmpty(birthdayStart)) {
                intent.putExtra("birthdayStart", birthdayStart);
            }
            if (!TextUtils.isEmpty(birthdayEnd)) {
                intent.putExtra("birthdayEnd", birthdayEnd);
            }
        }
        // save() runs before showMap is put into the intent, so the map the caller receives holds
        // the current picks.
        save();

        intent.putExtra("showList", showMap);
        // edtTextVip exists only after initZeroType built the MSA101 header. The keyword is read
        // from the field itself, so text typed without pressing done still goes back.
        if (edtTextVip != null) {
            intent.putExtra("keyword", edtTextVip.getText().toString());
        }

        setResult(200, intent);
        finish();
    }

    /**
     * Date range sent on ensure. tv_ensure fills both from the header, and getqueryconditions may
     * replace them with the 业务日期 row for MSA51/MSA031; the texts "开始时间" and "结束时间" are sent as "".
     */
    String startTime;
    String endTime;

    /**
     * 获得查询条件 通用方法
     */
    public JSONObject getqueryconditions(Intent intent) {
        // Turns every row into the JSON sent back as "conditions", while some types also write
        // extras straight into `intent`. Keys written later overwrite earlier ones, so row order
        // can change the result. onItemChildClick also calls this with a throwaway intent, only to
        // collect the MSA4901 to MSA4903 store codes.
        JSONObject jsonObject = new JSONObject();
        // MSA133 多个选项以逗号拼接
        String isRepay = "";

        // For MSA4901, MSA4902 and MSA4903 the picked KHDM and DYDM codes go into these arrays
        // instead of an IN string; they are added as "StoreCodes" and "GuiderCodes" at the end
        // when not empty.
        JSONArray storeCodes = new JSONArray();
        JSONArray guiderCodes = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            QueryConditionEntity.EntityBean.QueryFieldsBean bean = list.get(i);
            int type = bean.getType();
            if (type == 0) {
                if (bean.getSelectQueryCondition() != null && bean.getSelectQueryCondition().size() > 0) {
                    String key = bean.getArguments();
                    String queryCondition = bean.getValue();
                    // The general encoding is the row's value followed by an IN list. For value
                    // "KEHU.KHDM" and picks A01 and B02 the result is KEHU.KHDM IN
                    // (''A01'',''B02'' ), with each code in doubled single quotes and a space
                    // before the closing bracket.
                    String value = queryCondition + " IN (";
                    // MSA104/MSA105 encode two arguments differently and then skip the general
                    // path with continue: SPDM uses single quotes, giving <value> IN ('X1','X2' ),
                    // and DYDM is only the bare list, such as "D1,D2".
                    if ("MSA104".equals(queryType) || "MSA105".equals(queryType)) {
                        if (key.equals("SPDM")) {
                            String condition = "";
                            for (int j = 0; j < bean.getSelectQueryCondition().size(); j++) {
                                String code = bean.getSelectQueryCondition().get(j).getCode();
                                if (j == bean.getSelectQueryCondition().size() - 1) {
                                    condition += "'" + code + "'";
                                } else {
                                    condition += "'" + code + "',";
                                }
                            }
                            value += condition + " )";
                            jsonObject.put(key, value);
                            continue;
                        }
                        if (key.equals("DYDM")) {
                            String condition = "";
                            for (int j = 0; j < bean.getSelectQueryCondition().size(); j++) {
                                String code = bean.getSelectQueryCondition().get(j).getCode();
                                if (j == bean.getSelectQueryCondition().size() - 1) {
                                    condition += code;
                                } else {
                                    condition += code + ",";
                                }
                            }
                            value = condition;
                            jsonObject.put(key, value);
                            continue;
                        }
                    }
                    String condition = "";
                    for (int j = 0; j < bean.getSelectQueryCondition().size(); j++) {
                        String code = bean.getSelectQueryCondition().get(j).getCode();
                        if (j == bean.getSelectQueryCondition().size() - 1) {
                            condition += "''" + code + "''";
                        } else {
                            condition += "''" + code + "'',";
                        }
                        // 选择店铺和导购
                        if ("MSA4901".equals(queryType) || "MSA4902".equals(queryType) || "MSA4903".equals(queryType)) {
                            if ("KHDM".equals(key)) {
                                storeCodes.add(code);
                            } else if ("DYDM".equals(key)) {
                                guiderCodes.add(code);
                            }
                        }
                    }
                    value += condition + " )";
                    // For the three guide types the IN string is built but never stored, so only
                    // the arrays carry the picks.
                    if (!"MSA4901".equals(queryType) && !"MSA4902".equals(queryType) && !"MSA4903".equals(queryType)) {
                        jsonObject.put(key, value);
                    }
                }
            } else if (bean.getType() == 1) {
                if (bean.getVisitTypeList() != null && bean.getVisitTypeList().size() > 0) {
                    if ("MSA104".equals(queryType) || "MSA105".equals(queryType)) {
                        // Only the MSA104/MSA105 option rows with id 105 and id 106 are read, as
                        // "rj" and "SYT_DM"; the first ticked option wins, and nothing is written
                        // when none is ticked.
                        if (bean.getId() == 105) { // 日结
                            for (int j = 0; j < bean.getVisitTypeList().size(); j++) {
                                VisitType visitType = bean.getVisitTypeList().get(j);
                                if (visitType.isSelect()) {
                                    jsonObject.put("rj", bean.getVisitTypeList().get(j).getValue());
                                    break;
                                }
                            }
                        } else if (bean.getId() == 106) { // 收银台
                            for (int j = 0; j < bean.getVisitTypeList().size(); j++) {
                                VisitType visitType = bean.getVisitTypeList().get(j);
                                if (visitType.isSelect()) {
                                    jsonObject.put("SYT_DM", bean.getVisitTypeList().get(j).getValue());
                                    break;
                                }
                            }
                        }
                    } else if ("挂单".equals(queryType) || "经营".equals(queryType)) {
                        for (int j = 0; j < bean.getVisitTypeList().size(); j++) {
                            if (bean.getVisitTypeList().get(j).isSelect()) {
                                jsonObject.put("SYT_DM", bean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    } else if ("MSA210".equals(queryType)) {
                        // The clerk status goes back as the "dy_status" extra, not inside the
                        // JSON.
                        for (int j = 0; j < bean.getVisitTypeList().size(); j++) {
                            if (bean.getVisitTypeList().get(j).isSelect()) {
                                intent.putExtra("dy_status", bean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    } else if ("MSA132".equals(queryType)) {
                        for (int j = 0; j < bean.getVisitTypeList().size(); j++) {
                            if (bean.getVisitTypeList().get(j).isSelect()) {
                                jsonObject.put("isRepay", bean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    }
                    else if ("MSA133".equals(queryType)) {
                        // Several options may be ticked. The key is rewritten on every pass, so
                        // after the loop it holds all ticked values; ticks on "0" and "1" give
                        // "0,1", and no tick gives "".
                        for (int j = 0; j < bean.getVisitTypeList().size(); j++) {
                            if (bean.getVisitTypeList().get(j).isSelect()) {
                                if (TextUtils.isEmpty(isRepay)) {
                                    isRepay = bean.getVisitTypeList().get(j).getValue();
                                } else {
                                    isRepay += "," + bean.getVisitTypeList().get(j).getValue();
                                }
                            }
                            LogUtils.i("MSA133===" + isRepay);
                            jsonObject.put("isRepay", isRepay);
                        }

                    } else if ("MSA12".equals(queryType)) {
                        // The first ticked stock option is both sent and stored under STOCK_TYPE,
                        // so initCondition preselects it on the next visit.
                        for (int j = 0; j < bean.getVisitTypeList().size(); j++) {
                            if (bean.getVisitTypeList().get(j).isSelect()) {
                                jsonObject.put(STOCK_TYPE, bean.getVisitTypeList().get(j).getValue());
                                SPUtils.getInstance().put(STOCK_TYPE, bean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    }  else if ("MSA37".equals(queryType) && bean.getId() == 1057) {
                        // MSA37 allows several quantity types. Ticked values are joined by commas,
                        // so "1" and "3" give "1,3", which getListSuccess splits again on the next
                        // visit; nothing ticked stores "".
                        StringBuilder type_id = new StringBuilder();
                        for (int j = 0; j < bean.getVisitTypeList().size(); j++) {
                            VisitType visitType = bean.getVisitTypeList().get(j);
                            if (visitType.isSelect()) {
                                if (type_id.length() > 0) {
                                    type_id.append(",");
                                    type_id.append(visitType.getValue());
                                } else {
                                    type_id.append(visitType.getValue());
                                }
                            }
                        }
                        jsonObject.put(STOCK_TYPE, type_id.toString());
                        SPUtils.getInstance().put(STOCK_TYPE, type_id.toString());
                    }else if ("MSA19".equals(queryType) || "MSA20".equals(queryType)) {
                        for (int j = 0; j < bean.getVisitTypeList().size(); j++) {
                            if (bean.getVisitTypeList().get(j).isSelect()) {
                                jsonObject.put("JZSTATUS", bean.getVisitTypeList().get(j).getValue());
                                String key = "";
                                if ("MSA19".equals(queryType)) {
                                    key = "YSHZ_JZ";
                                } else {
                                    key = "YFHZ_JZ";
                                }
                                SPUtils.getInstance().put(key, bean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    } else if ("MSA92".equals(queryType) || "MSA912".equals(queryType)) {
                        for (int j = 0; j < bean.getVisitTypeList().size(); j++) {
                            if (bean.getVisitTypeList().get(j).isSelect()) {
                                intent.putExtra(FFXZ_TYPE, bean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    } else if ("MSA14".equals(queryType)) {
                        for (int j = 0; j < bean.getVisitTypeList().size(); j++) {
                            if (bean.getVisitTypeList().get(j).isSelect()) {
                                intent.putExtra("photo", bean.getVisitTypeList().get(j).getValue());
                                break;
                            }
                        }
                    } else if ("MSA1613".equals(queryType) || "MSA1619".equals(queryType) || "MSA991".equals(queryType) || "MSA37".equals(queryType)) {
                        for (int j = 0; j < bean.getVisitTypeList().size(); j++) {
                            if (bean.getVisitTypeList().get(j).isSelect()) {
                                String value = bean.getVisitTypeList().get(j).getValue();
                                LogUtils.i("=======" + value);
                                if ("2".equals(value)) {
                                    List<QueryConditionEntity.EntityBean.QueryFieldsBean> datas = adapter.getData();
                                    for (QueryConditionEntity.EntityBean.QueryFieldsBean item : datas) {
                                        // 未手动筛选仓库
                                        if (item.getTitle().equals("仓库")) {
                                            List<CommonFilterEntity.EntitiesDTO> selectQueryCondition = item.getSelectQueryCondition();
                                            // size() == 0 tells an untouched warehouse row apart
                                            // from one with picks; a row with picks keeps the CKDM
                                            // written by its own type 0 pass.
                                            if (selectQueryCondition != null && selectQueryCondition.size() == 0) {
                                                if (ldckList != null && ldckList.size() > 0) {
                                                    // With two cached warehouses whose friend shop codes
                                                    // are W1 and W2, this builds CANGKU.CKDM IN
                                                    // (''W1'',''W2'').
                                                    StringBuilder filterWarehouse = new StringBuilder();
                                                    filterWarehouse.append("CANGKU.CKDM IN (");
                                                    for (int k = 0; k < ldckList.size(); k++) {
                                                        if (k > 0) {
                                                            filterWarehouse.append(",");
                                                        }
                                                        filterWarehouse.append("''").append(ldckList.get(k).getFriend_shop_code()).append("''");
                                                    }
                                                    filterWarehouse.append(")");
                                                    String finalFilter = filterWarehouse.toString();
                                                    LogUtils.i(finalFilter);

                                                    jsonObject.put("CKDM", finalFilter);
                                                }
                                            }
                                        }
                                    }
                                    // Removing KHDM affects only an entry written by an earlier
                                    // row; a KHDM row later in the list still writes its own
                                    // entry.
                                    jsonObject.remove("KHDM");
                                } else if ("3".equals(value)) {
                                    List<QueryConditionEntity.EntityBean.QueryFieldsBean> datas = adapter.getData();
                                    for (QueryConditionEntity.EntityBean.QueryFieldsBean item : datas) {
                                        // 未手动筛选仓库
                                        if (item.getTitle().equals("仓库")) {
                                            List<CommonFilterEntity.EntitiesDTO> selectQueryCondition = item.getSelectQueryCondition();
                                            if (selectQueryCondition != null && selectQueryCondition.size() == 0) {
                                                if (zbckList != null && zbckList.size() > 0) {
                                                    StringBuilder filterWarehouse = new StringBuilder();
                                                    filterWarehouse.append("CANGKU.CKDM IN (");
                                                    for (int k = 0; k < zbckList.size(); k++) {
                                                        if (k > 0) {
                                                            filterWarehouse.append(",");
                                                        }
                                                        filterWarehouse.append("''").append(zbckList.get(k).getCkdm()).append("''");
                                                    }
                                                    filterWarehouse.append(")");
                                                    String finalFilter = filterWarehouse.toString();
                                                    LogUtils.i(finalFilter);

                                                    jsonObject.put("CKDM", finalFilter);
                                                }
                                            }
                                        }
                                    }

                                    jsonObject.remove("KHDM");
                                } else if ("1".equals(value)) {
                                    // Uses = rather than IN: with shop code S the value is
                                    // (KEHU.KHDM =''S'').
                                    jsonObject.put("KHDM", "(KEHU.KHDM =''" + UserManager.getSYUserShopCode() + "'')");
                                }
                                intent.putExtra("kcReadType", value);
                                break;
                            }
                        }
                    } else {
                        // Every other type with options sends all ticked values as the "TaskTypes"
                        // array, and leaves the key out when nothing is ticked.
                        JSONArray array = new JSONArray();
                        for (int j = 0; j < bean.getVisitTypeList().size(); j++) {
                            if (bean.getVisitTypeList().get(j).isSelect()) {
                                String value = bean.getVisitTypeList().get(j).getValue();
                                array.add(value);
                            }
                        }
                        if (array.size() > 0) {
                            jsonObject.put("TaskTypes", array);
                        }
                    }
                }
            } else if (bean.getType() == 2) {
                // For MSA104/MSA105 every text row writes "vip", so with several text rows the
                // last one wins; an empty label sends "".
                if ("MSA104".equals(queryType) || "MSA105".equals(queryType)) {
                    String vip = "";
                    if (bean.getLabel() != null && bean.getLabel().length() > 0) {
                        vip = bean.getLabel();
                    }
                    jsonObject.put("vip", vip);
                } else if (("MSA132".equals(queryType)) || "MSA133".equals(queryType)) {
                    String label = "";
                    if (bean.getLabel() != null && bean.getLabel().length() > 0) {
                        label = bean.getLabel();
                    }
                    if (bean.getId() == 52) {
                        jsonObject.put("djbh", label);
                    } else if (bean.getId() == 106) {
                        jsonObject.put("vip", label);
                    } else if (bean.getId() == 105) {
                        jsonObject.put("phone", label);
                    } else if (bean.getId() == 107) {
                        jsonObject.put("gkmc", label);
                    }
                } else if ("MSA210".equals(queryType)) {
                    // Clerk code, name and phone go back as extras by row id 1, 2 and 3, the ids
                    // of the text rows that getListSuccess adds for MSA210.
                    String label = "";
                    if (bean.getLabel() != null && bean.getLabel().length() > 0) {
                        label = bean.getLabel();
                    }
                    if (bean.getId() == 1) {
                        intent.putExtra("dydm", label);
                    } else if (bean.getId() == 2) {
                        intent.putExtra("dymc", label);
                    } else if (bean.getId() == 3) {
                        intent.putExtra("phone", label);
                    }
                } else if ("MSA021".equals(queryType)) {
                    // MSA021 sends a non-empty label as "DJBH"; an empty label adds no key.
                    if (bean.getLabel() != null && bean.getLabel().length() > 0) {
                        jsonObject.put("DJBH", bean.getLabel());
                    }
                }
            } else if (bean.getType() == 3) {
                // 时间范围查询
                if (("MSA51".equals(queryType)) || "MSA031".equals(queryType)) {
                    // Only MSA51 and MSA031 read date ranges, and only when both ends are filled.
                    // Row 52 becomes JDRQ_S and JDRQ_E, and row 51 replaces startTime and endTime,
                    // which tv_ensure sends as extras after this method returns.
                    String label = bean.getLabel();
                    String label2 = bean.getLabel2();
                    if (!TextUtils.isEmpty(label) && !TextUtils.isEmpty(label2)) {
                        if (bean.getId() == 52) {
                            // 建档日期 开始和结束
                            jsonObject.put("JDRQ_S", label);
                            jsonObject.put("JDRQ_E", label2);
                        } else if (bean.getId() == 51) {
                            // 业务日期
                            startTime = label;
                            endTime = label2;
                        }
                    }
                }
            }
        }

        if ("MSA4901".equals(queryType) || "MSA4902".equals(queryType) || "MSA4903".equals(queryType)) {
            if (storeCodes.size() > 0) {
                jsonObject.put("StoreCodes", storeCodes);
            }
            if (guiderCodes.size() > 0) {
                jsonObject.put("GuiderCodes", guiderCodes);
            }
        }
        return jsonObject;
    }

    /**
     * Handles the form's clear, search and ensure buttons and the drawer's cancel and confirm
     * buttons; ButterKnife binds them by id.
     */
    @OnClick({R.id.tv_ensure, R.id.tv_clear, R.id.tv_search, R.id.tv_draw_cancel, R.id.tv_draw_ensure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:
                // Clear resets the form without leaving the screen: header dates, every row's
                // picks and labels, the per-type option defaults, the showMap cache, the MSA32
                // fields and the stock footer boxes.
                if (startDate != null) {
                    startDate.setText("开始时间");
                }
                if (endDate != null) {
                    endDate.setText("结束时间");
                }
                // These three types go back to today's range and the others to this month's;
                // changeBgColor highlights preset button 0 or 3 to match.
                if ("MSA104".equals(queryType) || "MSA021".equals(queryType) || "MSA031".equals(queryType)) {
                    changeBgColor(0);
                    showDate(DateUtils.getTodayDate());
                    dateType = "TODAY";
                } else {
                    changeBgColor(3);
                    showDate(DateUtils.getMonthDate());
                    dateType = "MONTH";
                }
                if (this.adapter != null) {
                    if (this.adapter.getData() != null && this.adapter.getData().size() > 0) {
                        for (int i = 0; i < this.adapter.getData().size(); i++) {
                            if (this.adapter.getData().get(i).getSelectQueryCondition() != null) {
                                // The pick list is cleared in place, so any other holder of the
                                // same list object, such as a showMap entry restored onto this
                                // row, sees it emptied as well.
                                this.adapter.getData().get(i).getSelectQueryCondition().clear();
                            }

                            if (("MSA52".equals(queryType) || "MSA53".equals(queryType) ||
                                    "MSA54".equals(queryType) ||
                                    "MSA55".equals(queryType) ||
                                    "MSA56".equals(queryType) ||
                                    "MSA57".equals(queryType) ||
                                    "MSA132".equals(queryType) ||
                                    "MSA133".equals(queryType) ||
                                    "MSA510".equals(queryType))
                                    && this.adapter.getData().get(i).getLabel() != null &&
                                    this.adapter.getData().get(i).getLabel().length() > 0) {

                                this.adapter.getData().get(i).setLabel("");
                            }
                            LogUtils.i(queryType + "======" + this.adapter.getData().get(i).getId() + "===" + this.adapter.getData().get(i).getType());
                            // 单据编号清空
                            if ("MSA61".equals(queryType)
                                    || "MSA67".equals(queryType)
                                    || "MSA68".equals(queryType) ||
                                    "MSA69".equals(queryType) || "MSA511".equals(queryType)
                                    || "MSA73".equals(queryType) ||
                                    "MSA509".equals(queryType) || "MSA142".equals(queryType) ||
                                    "MSA5003".equals(queryType)
                                    ||
                                    "MSA121".equals(queryType)
                                    || "MSA124".equals(queryType) || "MSA123".equals(queryType) || "MSA126".equals(queryType)
                                    || "MSA122".equals(queryType) || "MSA125".equals(queryType)
                                    || "MSA94".equals(queryType) || "MSA95".equals(queryType) || "MSA5004".equals(queryType) || "MSA5005".equals(queryType)
                                    || "MSA151".equals(queryType) || "MSA021".equals(queryType)
                                    ||
                                    "MSA5008".equals(queryType) || "MSA5009".equals(queryType)
                                    && (this.adapter.getData().get(i).getId() == 52 || this.adapter.getData().get(i).getId() == 53)) {
                                LogUtils.i("======");
                                this.adapter.getData().get(i).setLabel("");
                            }

                            if (("MSA71".equals(queryType) || "MSA72".equals(queryType)) && this.adapter.getData().get(i).getLabel() != null &&
                                    this.adapter.getData().get(i).getLabel().length() > 0) {

                                this.adapter.getData().get(i).setLabel("");
                            }

                            if (("MSA91".equals(queryType) || "MSA92".equals(queryType) || "MSA912".equals(queryType) ||
                                    "MSA93".equals(queryType) ||
                                    "会员签到".equals(queryType) || "看板".equals(queryType)) && this.adapter.getData().get(i).getLabel() != null &&
                                    this.adapter.getData().get(i).getLabel().length() > 0) {
                                this.adapter.getData().get(i).setLabel("");
                            }
                            // Every row's label and label2 end empty after this, whatever the row
                            // type.
                            this.adapter.getData().get(i).setLabel("");
                            this.adapter.getData().get(i).setLabel2("");

                            if ("MSA101".equals(queryType)) {
                                if (edtTextVip != null) {
                                    edtTextVip.setText("");
                                }
                            }
                            // The option resets from here on sit inside the per-row loop and rerun
                            // once per row; each pass sets the same defaults, so the end state
                            // does not depend on the number of rows.
                            if ("MSA14".equals(queryType)) {
                                // An empty photo reselects the option whose value is "", which is
                                // "全部" in the picture row.
                                photo = "";
                                List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = this.adapter.getData();
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : data) {
                                    if (bean.getType() == 1) {
                                        List<VisitType> visitTypes = bean.getVisitTypeList();
                                        for (VisitType visitType : visitTypes) {
                                            visitType.setSelect(false);
                                            if (visitType.getValue().equals(photo)) {
                                                visitType.setSelect(true);
                                            }
                                        }
                                    }
                                }
                            }

                            // 费用性质 has no option with value "", so after clear nothing is ticked
                            // and getqueryconditions writes no FFXZ_TYPE extra.
                            if ("MSA92".equals(queryType) || "MSA912".equals(queryType)) {
                                List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = this.adapter.getData();
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : data) {
                                    if (bean.getType() == 1) {
                                        List<VisitType> visitTypes = bean.getVisitTypeList();
                                        for (VisitType visitType : visitTypes) {
                                            visitType.setSelect(false);
                                        }
                                    }
                                }
                            }

                            if ("MSA133".equals(queryType)) {
                                isRepay = "";
                                List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = this.adapter.getData();
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : data) {
                                    if (bean.getType() == 1) {
                                        List<VisitType> visitTypes = bean.getVisitTypeList();
                                        for (VisitType visitType : visitTypes) {
                                            visitType.setSelect(false);
                                            if (visitType.getValue().equals(isRepay)) {
                                                visitType.setSelect(true);
                                            }
                                        }
                                    }
                                }
                            }

                            if ("MSA1613".equals(queryType) || "MSA1619".equals(queryType) || "MSA991".equals(queryType) || "MSA37".equals(queryType)) {
                                // Scope returns to "1": value "1" is ticked in rows 1055 and 1057
                                // and every other option there is unticked.
                                kcReadType = "1";
                                List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = this.adapter.getData();
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : data) {
                                    if (bean.getId() == 1055 || bean.getId() == 1057) {
                                        List<VisitType> visitTypes = bean.getVisitTypeList();
                                        for (VisitType visitType : visitTypes) {
                                            visitType.setSelect(false);
                                            if (visitType.getValue().equals(kcReadType)) {
                                                visitType.setSelect(true);
                                            }
                                        }
                                    }
                                }
                            }

                            if ("MSA210".equals(queryType)) {
                                // Status returns to "2", and the clerk text rows are emptied.
                                dy_status = "2";
                                List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = this.adapter.getData();
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : data) {
                                    if (bean.getType() == 1) {
                                        List<VisitType> visitTypes = bean.getVisitTypeList();
                                        for (VisitType visitType : visitTypes) {
                                            visitType.setSelect(false);
                                            if (visitType.getValue().equals(dy_status)) {
                                                visitType.setSelect(true);
                                            }
                                        }
                                    } else if (bean.getType() == 2) {
                                        bean.setLabel("");
                                    }
                                }
                            }

                            if ("MSA104".equals(queryType) || "MSA105".equals(queryType)) {
                                List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = this.adapter.getData();
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : data) {
                                    if (bean.getType() == 1) {
                                        if (bean.getId() == 105) {
                                            List<VisitType> visitTypes = bean.getVisitTypeList();
                                            for (VisitType visitType : visitTypes) {
                                                visitType.setSelect(false);
                                                if (visitType.getValue().equals("")) {
                                                    visitType.setSelect(true);
                                                }
                                            }
                                        }

                                        if (bean.getId() == 106) {
                                            // The cashier row returns to the logged-in user's
                                            // cashier; an exception while reading it is rethrown
                                            // wrapped in a RuntimeException.
                                            String sytdm = null;
                                            try {
                                                sytdm = UserManager.getSYUserInfo().getData().getSytdm();
                                            } catch (Exception e) {
                                                throw new RuntimeException(e);
                                            }
                                            List<VisitType> visitTypes = bean.getVisitTypeList();
                                            for (VisitType visitType : visitTypes) {
                                                visitType.setSelect(false);
                                                if (visitType.getValue().equals(sytdm)) {
                                                    visitType.setSelect(true);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // 挂单 还原为当前收银台
                            if ("挂单".equals(queryType) || "经营".equals(queryType)) {
                                // Every row of these forms is reset as an option row to the
                                // logged-in cashier; the form holds at most the 收银台 row from
                                // initQuerySetting.
                                List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = this.adapter.getData();
                                for (QueryConditionEntity.EntityBean.QueryFieldsBean bean : data) {
                                    String sytdm;
                                    try {
                                        sytdm = UserManager.getSYUserInfo().getData().getSytdm();
                                    } catch (Exception e) {
                                        throw new RuntimeException(e);
                                    }
                                    List<VisitType> visitTypes = bean.getVisitTypeList();
                                    for (VisitType visitType : visitTypes) {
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

                // Emptying showMap drops the remembered picks of every drawer row; save() on
                // ensure writes the current, now empty, picks back.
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

                if ("MSA991".equals(queryType)
                        || "MSA37".equals(queryType)
                || "MSA1613".equals(queryType)
                || "MSA1619".equals(queryType)) {
                    // The footer check boxes exist only after initZeroType has built them, hence
                    // the null checks.
                    if (zero != null) {
                        zero.setChecked(false);
                    }
                    if (fushu != null) {
                        fushu.setChecked(false);
                    }
                    if (cbStopGoods != null) {
                        cbStopGoods.setChecked(false);
                    }
                    if (cbStopWarehouse != null) {
                        cbStopWarehouse.setChecked(false);
                    }
                }

                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_ensure:
                // MSA101 returns through getMemberQueryconditions and skips the JSON path
                // entirely.
                if ("MSA101".equals(queryType)) {
                    getMemberQueryconditions();
                    return;
                }

                // Without a date header, startTime and endTime keep the texts "开始时间" and "结束时间",
                // which are sent as "" further down.
                startTime = "开始时间";
                if (startDate != null) {
                    startTime = startDate.getText().toString();
                }

                endTime = "结束时间";
                if (endDate != null) {
                    endTime = endDate.getText().toString();
                }

                Intent intent = new Intent();
                JSONObject conditions = getqueryconditions(intent);

                if ("MSA4901".equals(queryType) || "MSA4902".equals(queryType) || "MSA4903".equals(queryType)) {
                    JSONArray storeCodes = conditions.getJSONArray("StoreCodes");
                    if (storeCodes != null && storeCodes.size() > 0) {
                        conditions.put("StoreCodes", storeCodes);
                    }

                    JSONArray guiderCodes = conditions.getJSONArray("GuiderCodes");
                    if (guiderCodes != null && guiderCodes.size() > 0) {
                        conditions.put("GuiderCodes", guiderCodes);
                    }
                }

                // 库存筛选
                if ("MSA37".equals(queryType)
                        || "MSA12".equals(queryType)
                        || "MSA991".equals(queryType) || "MSA99".equals(queryType)
                        || "MSA1613".equals(queryType) || "MSA1619".equals(queryType)
                        || "MSA13".equals(queryType)
                ) {
                    // All four boxes must exist. zero and negative are sent for every stock type,
                    // stop_goods only for the listed subset, and stop_warehouse for all, each as
                    // "1" or "0".
                    if (zero != null && fushu != null && cbStopGoods != null && cbStopWarehouse != null) {
                        boolean cbZero = zero.isChecked();
                        boolean cbFushu = fushu.isChecked();

                        conditions.put("zero", cbZero ? "1":"0");
                        conditions.put("negative", cbFushu? "1":"0");
                        if ("MSA12".equals(queryType) || "MSA1613".equals(queryType) || "MSA1619".equals(queryType)
                                || "MSA13".equals(queryType)
                                || "MSA99".equals(queryType)) {
                            conditions.put("stop_goods", cbStopGoods.isChecked() ? "1":"0");
                        }

                        conditions.put("stop_warehouse", cbStopWarehouse.isChecked() ? "1":"0");
                    }
                }

                if ("MSA14".equals(queryType)) {
                    if (cbStopGoods != null) {
                        conditions.put("stop_goods", cbStopGoods.isChecked() ? "1":"0");
                    }
                }

                if ("MSA27".equals(queryType) || "MSA51".equals(queryType)) {
                    if (cbStopGoods != null && cbStopWarehouse != null) {
                        conditions.put("stop_goods", cbStopGoods.isChecked() ? "1":"0");
                        conditions.put("stop_warehouse", cbStopWarehouse.isChecked() ? "1":"0");
                    }
                }

                if ("MSA32".equals(queryType)) {
                    // Birthday views still showing "开始时间" or "结束时间" are sent as ""; the other
                    // MSA32 fields are sent as typed, empty included.
                    conditions.put("BeginBirth", tvVcBirthdayStart.getText().equals("开始时间") ? "" : tvVcBirthdayStart.getText().toString());
                    conditions.put("EndBirth", tvVcBirthdayEnd.getText().equals("结束时间") ? "" : tvVcBirthdayEnd.getText().toString());
                    conditions.put("Beginxfcs", edtXfcsStart.getText().toString());
                    conditions.put("Endxfcs", edtXfcsEnd.getText().toString());
                    conditions.put("sj", edtPhone.getText().toString());
                    conditions.put("Beginxfje", edtXfjeStart.getText().toString());
                    conditions.put("Endxfje", edtXfjeEnd.getText().toString());
                    conditions.put("Begindqjf", edtDqjfStart.getText().toString());
                    conditions.put("Enddqjf", edtDqjfEnd.getText().toString());
                }

                // save() stores the current picks into showMap before the map is attached, so the
                // caller can pass it back as "showList" and echo can restore them next time.
                save();
                intent.putExtra("conditions", conditions.toJSONString());
                intent.putExtra("startTime", startTime.equals("开始时间") ? "" : startTime);
                intent.putExtra("endTime", endTime.equals("结束时间") ? "" : endTime);
                // dateType reflects the last preset or picker choice; for 看板 it is replaced
                // further down.
                intent.putExtra("dateType", dateType);
                intent.putExtra("showList", showMap);
                intent.putExtra("queryTabId", queryTabId);

                if ("MSA68".equals(queryType) || "MSA52".equals(queryType) || "MSA53".equals(queryType) ||
                        "MSA54".equals(queryType) ||
                        "MSA55".equals(queryType) ||
                        "MSA56".equals(queryType) ||
                        "MSA57".equals(queryType)
                 || "MSA91".equals(queryType) || "MSA92".equals(queryType) || "MSA912".equals(queryType)
                || "MSA93".equals(queryType)) {
                    getDocDjbh(intent);
                }

                // The first three rows are read by position, not by argument, as "qddm", "khdm"
                // and "ygdm". Each pick list is joined by commas; a null list adds no extra and an
                // empty list adds "". The result depends on the row order that initQuerySetting
                // and getListSuccess built for these types.
                if ("MSA91".equals(queryType) || "MSA92".equals(queryType) || "MSA912".equals(queryType) ||
                        "MSA93".equals(queryType)) {
                    if (list.size() > 0) {
                        QueryConditionEntity.EntityBean.QueryFieldsBean bean = list.get(0);
                        if (bean != null && bean.getSelectQueryCondition() != null) {
                            String qddm = "";
                            for (int j = 0; j < bean.getSelectQueryCondition().size(); j++) {
                                String code = bean.getSelectQueryCondition().get(j).getCode();
                                if (j == bean.getSelectQueryCondition().size() - 1) {
                                    qddm += code;
                                } else {
                                    qddm += code + ",";
                                }
                            }
                            intent.putExtra("qddm", qddm);
                        }
                    }

                    if (list.size() > 1) {
                        QueryConditionEntity.EntityBean.QueryFieldsBean bean = list.get(1);
                        if (bean != null && bean.getSelectQueryCondition() != null) {
                            String khdm = "";
                            for (int j = 0; j < bean.getSelectQueryCondition().size(); j++) {
                                String code = bean.getSelectQueryCondition().get(j).getCode();
                                if (j == bean.getSelectQueryCondition().size() - 1) {
                                    khdm += code;
                                } else {
                                    khdm += code + ",";
                                }
                            }
                            intent.putExtra("khdm", khdm);
                        }
                    }

                    if (list.size() > 2) {
                        QueryConditionEntity.EntityBean.QueryFieldsBean bean = list.get(2);
                        if (bean != null && bean.getSelectQueryCondition() != null) {
                            String ygdm = "";
                            for (int j = 0; j < bean.getSelectQueryCondition().size(); j++) {
                                String code = bean.getSelectQueryCondition().get(j).getCode();
                                if (j == bean.getSelectQueryCondition().size() - 1) {
                                    ygdm += code;
                                } else {
                                    ygdm += code + ",";
                                }
                            }
                            intent.putExtra("ygdm", ygdm);
                        }
                    }
                }

                // Reads the labels in the row order initQuerySetting created for this type and
                // returns them as vpdm, phone and gkmc.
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
                        String bjrq = list.get(0).getLabel();
                        intent.putExtra("bjrq", bjrq);
                        String dateType = "";
                        // DateUtils.compareDate is called only on API 26 and above, so older
                        // devices send dateType "". This extra replaces the dateType put earlier.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            dateType = DateUtils.compareDate(bjrq);
                        }
                        intent.putExtra("dateType", dateType);
                    }
                }

                // getDocDjbh runs for several type groups. MSA68 is in more than one of them, so
                // its extras are written again with the same values.
                if ("MSA71".equals(queryType) ||
                        "MSA72".equals(queryType) || "MSA61".equals(queryType) ||
                        "MSA67".equals(queryType) || "MSA123".equals(queryType) || "MSA142".equals(queryType) || "MSA126".equals(queryType) || "MSA511".equals(queryType) || "MSA509".equals(queryType)) {
                    getDocDjbh(intent);
                }

                if ("MSA68".equals(queryType)
                     || "MSA122".equals(queryType) || "MSA125".equals(queryType)
                        || "MSA73".equals(queryType)) {
                    getDocDjbh(intent);
                }

                if ("MSA69".equals(queryType)
                        || "MSA121".equals(queryType)
                        || "MSA124".equals(queryType)
                        || "MSA5004".equals(queryType) || "MSA5005".equals(queryType)
                        || "MSA5008".equals(queryType) || "MSA5009".equals(queryType)
                        || "MSA510".equals(queryType)
                        || "MSA5003".equals(queryType)
                        || "MSA94".equals(queryType) || "MSA95".equals(queryType) || "MSA151".equals(queryType) || "MSA021".equals(queryType)) {
                    getDocDjbh(intent);
                }
                JSONObject democonditions = conditions;
                LogUtils.e("筛选选择条件onClick: " + democonditions.toString());
                // The same result code 200 is used by getMemberQueryconditions, so the caller
                // handles both paths alike.
                setResult(200, intent);
                finish();
                break;
            case R.id.tv_draw_cancel:
                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                // Merges three sources of ticks into the tapped row's picks: ticked entries in
                // resultList, ticked entries in selectedList and, except for MSA5101, ticked
                // entries among the row's previous picks. contains uses EntitiesDTO.equals, so an
                // entry is skipped only when equals finds it already in the list.
                if (currentClickPosition != -1) {
                    List<CommonFilterEntity.EntitiesDTO> resultSelectArrays = new ArrayList<>();
                    for (int i = 0; i < resultList.size(); i++) {
                        if (resultList.get(i).isCheck()) {
                            resultSelectArrays.add(resultList.get(i));
                        }
                    }
                    if (selectedList != null && selectedList.size() > 0) {
                        for (CommonFilterEntity.EntitiesDTO entity : selectedList) {
                            if (entity.isCheck()) {
                                if (!resultSelectArrays.contains(entity)) {
                                    // 不包含才加入
                                    resultSelectArrays.add(entity);
                                }
                            }
                        }
                    }
                    if (!"MSA5101".equals(queryType)) {
                        if (currentSelectList != null && currentSelectList.size() > 0) {
                            for (CommonFilterEntity.EntitiesDTO bean : currentSelectList) {
                                if (bean.isCheck()) {
                                    if (!resultSelectArrays.contains(bean)) {
                                        // 不包含才加入
                                        resultSelectArrays.add(bean);
                                    }
                                }
                            }
                        }
                    }

                    // The merged list replaces the row's picks, so a code is dropped only when it
                    // is unticked in every source that is merged.
                    QueryConditionEntity.EntityBean.QueryFieldsBean bean = list.get(currentClickPosition);
                    if (bean != null) {
                        bean.setSelectQueryCondition(resultSelectArrays);
                    }
                    adapter.notifyDataSetChanged();
                }

                drawerLayout.closeDrawer(Gravity.END);
                break;
            default:
                break;
        }
    }

    public void search() {
        // Keeps the drawer's current conditions and adds or replaces "KeyWords" before reloading
        // from page 1. currentConditions must hold a JSON object; it starts as "{}", and
        // onItemChildClick always stores an object.
        isSearch = true;
        radioGroup.check(R.id.radio_one);
        cbAll.setChecked(false);
        keyword_ld = editText.getText().toString();
        // 重新构造查询条件 然后再获取列表
        JSONObject democonditions = JSONObject.parseObject(currentConditions);
        democonditions.put("KeyWords", keyword_ld);
        currentConditions = democonditions.toJSONString();
        onRefresh(refreshLayout);
    }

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

    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Stops load-more until resetDataNo, which onRefresh calls before every new listing.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    public void getList() {
        // Chooses the source of drawer candidates. For the warehouse row (id 4) of stock types,
        // kccxType "2" or "3" picks the warehouse endpoint, and any other kccxType loads nothing.
        // Otherwise one page of 15 entries is requested by row id, page index and
        // currentConditions.
        if (typeId == 4 && ("MSA1613".equals(queryType) || "MSA1619".equals(queryType) || "MSA991".equals(queryType) || "MSA37".equals(queryType))) {
            LogUtils.i("kccxType===========" + kccxType);
            if (TextUtils.isEmpty(keyword_ld)) {
                keyword_ld = "";
            }
            if ("2".equals(kccxType)) {
                mPresenter.getLdckList(UserManager.getSYUserShopCode(), keyword_ld, true);
            } else if ("3".equals(kccxType)) {
                mPresenter.getZbckList(UserManager.getSYUserShopCode(), "kc", keyword_ld, true);
            }
        }  else {
            mPresenter.getCommonFilter("" + typeId, index, 15, currentConditions, false);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts the drawer listing: it shows loading, goes back to page 1, re-enables load-more
        // and empties resultList before asking for the first page.
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        // Empties resultList and refreshes the adapter when it exists; onRefresh relies on this so
        // a new listing does not append to the old one.
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorType(int type) {
        // Type 1002 shows the no-network layout and ends paging as failed; any other type shows
        // the empty layout and ends paging normally.
        if (type == 1002) {
            resultAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            resultAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void getListSuccess(QueryConditionEntity queryConditionEntity) {
        // Builds the server-defined form. A date header is added only when the entity asks for
        // dates, and MSA51, MSA031 and MSA32 get their own rows or layout. Per-type rows are then
        // put at the front or the end of the server's field list before it reaches the adapter, so
        // a row added at index 0 later in this method ends up above one added earlier. Finally
        // picks are restored, footers built and document rows added.
        if (queryConditionEntity != null && queryConditionEntity.getEntity() != null
                && queryConditionEntity.getEntity().isIsShowDate()) {
            if ("MSA51".equals(queryType)) {
                // 业务日期
                QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                bean.setId(51);
                bean.setTitle("业务日期");
                bean.setType(3);
                if (appConditions != null) {
                    String time = appConditions.getStartDate() + "";
                    // Prefills the 业务日期 row with the range the caller used last time;
                    // getqueryconditions copies it into startTime and endTime on ensure.
                    bean.setLabel(time);
                    String time2 = appConditions.getEndDate() + "";
                    bean.setLabel2(time2);
                }
                list.add(bean);

                // 建档日期 开始/结束日期  JDRQ_S  JDRQ_E
                QueryConditionEntity.EntityBean.QueryFieldsBean bean2 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                bean2.setId(52);
                bean2.setTitle("建档日期");
                bean2.setType(3);
                if (appConditions != null) {
                    String conditions = appConditions.getConditions();
                    if (!TextUtils.isEmpty(conditions)) {
                        // JDRQ_S and JDRQ_E are read back from the previous conditions JSON, the
                        // same keys getqueryconditions writes for row 52.
                        JSONObject jsonObject = JSONObject.parseObject(conditions);
                        if (jsonObject != null) {
                            String jdrq_s = jsonObject.getString("JDRQ_S");
                            String jdrq_e = jsonObject.getString("JDRQ_E");
                            bean2.setLabel(jdrq_s);
                            bean2.setLabel2(jdrq_e);
                        }
                    }
                }

                list.add(bean2);
            } else if ("MSA031".equals(queryType)) {
                adapter.removeAllHeaderView();
                View view = LayoutInflater.from(this).inflate(R.layout.item_query_condition_header, null);
                initHeaderDate(view);
                adapter.addHeaderView(view);

                // 建档日期
                QueryConditionEntity.EntityBean.QueryFieldsBean bean2 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                bean2.setId(52);
                bean2.setTitle("建档日期");
                bean2.setType(3);
                if (appConditions != null) {
                    String conditions = appConditions.getConditions();
                    if (!TextUtils.isEmpty(conditions)) {
                        JSONObject jsonObject = JSONObject.parseObject(conditions);
                        if (jsonObject != null) {
                            String jdrq_s = jsonObject.getString("JDRQ_S");
                            String jdrq_e = jsonObject.getString("JDRQ_E");
                            bean2.setLabel(jdrq_s);
                            bean2.setLabel2(jdrq_e);
                        }
                    }
                }

                list.add(bean2);
            } else if ("MSA32".equals(queryType)) {
                adapter.removeAllHeaderView();
                // MSA32 uses the vip_footer_view layout as its header. Ensure and clear read these
                // views directly, so they exist only for MSA32 and only after this branch has run.
                View view = LayoutInflater.from(this).inflate(R.layout.vip_footer_view, null);
                initHeaderDate(view);
                tvVcBirthdayStart = view.findViewById(R.id.tv_start_date_srfw);
                tvVcBirthdayStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setDate(tvVcBirthdayStart, false);
                    }
                });

                tvVcBirthdayEnd = view.findViewById(R.id.tv_end_date_srfw);
                tvVcBirthdayEnd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setDate(tvVcBirthdayEnd, false);
                    }
                });

                edtPhone = view.findViewById(R.id.edt_phone);
                edtXfcsStart = view.findViewById(R.id.edt_xfcs_start);
                edtXfcsEnd = view.findViewById(R.id.edt_xfcs_end);
                edtXfjeStart = view.findViewById(R.id.edt_xfje_start);
                edtXfjeEnd = view.findViewById(R.id.edt_xfje_end);
                edtDqjfStart = view.findViewById(R.id.edt_dqjf_start);
                edtDqjfEnd = view.findViewById(R.id.edt_dqjf_end);

                // Each field is refilled only when the previous JSON holds a non-empty value under
                // the key that ensure wrote it with.
                if (appConditions != null && !TextUtils.isEmpty(appConditions.getConditions())) {
                    JSONObject jsonObject = JSONObject.parseObject(appConditions.getConditions());
                    if (jsonObject != null) {
                        String beginBirth = jsonObject.getString("BeginBirth");
                        String endBirth = jsonObject.getString("EndBirth");
                        String beginxfcs = jsonObject.getString("Beginxfcs");
                        String endxfcs = jsonObject.getString("Endxfcs");
                        String sj = jsonObject.getString("sj");
                        String beginxfje = jsonObject.getString("Beginxfje");
                        String endxfje = jsonObject.getString("Endxfje");
                        String begindqjf = jsonObject.getString("Begindqjf");
                        String enddqjf = jsonObject.getString("Enddqjf");

                        if (!TextUtils.isEmpty(beginBirth)) {
                            tvVcBirthdayStart.setText(beginBirth);
                        }
                        if (!TextUtils.isEmpty(endBirth)) {
                            tvVcBirthdayEnd.setText(endBirth);
                        }

                        if (!TextUtils.isEmpty(sj)) {
                            edtPhone.setText(sj);
                        }
                        if (!TextUtils.isEmpty(beginxfcs)) {
                            edtXfcsStart.setText(beginxfcs);
                        }
                        if (!TextUtils.isEmpty(endxfcs)) {
                            edtXfcsEnd.setText(endxfcs);
                        }
                        if (!TextUtils.isEmpty(beginxfje)) {
                            edtXfjeStart.setText(beginxfje);
                        }
                        if (!TextUtils.isEmpty(endxfje)) {
                            edtXfjeEnd.setText(endxfje);
                        }
                        if (!TextUtils.isEmpty(begindqjf)) {
                            edtDqjfStart.setText(begindqjf);
                        }
                        if (!TextUtils.isEmpty(enddqjf)) {
                            edtDqjfEnd.setText(enddqjf);
                        }
                    }
                }

                adapter.addHeaderView(view);
            } else {
                adapter.removeAllHeaderView();
                View view = LayoutInflater.from(this).inflate(R.layout.item_query_condition_header, null);
                initHeaderDate(view);
                adapter.addHeaderView(view);
            }
        }

        // With isForm 1 the KHDM filter is fixed by onItemChildClick, so rows whose arguments are
        // KHDM, KHLB or KHSX1 are taken out of the server list before it is shown.
        if (isForm == 1) {
            List<QueryConditionEntity.EntityBean.QueryFieldsBean> queryFields = queryConditionEntity.getEntity().getQueryFields();
            List<QueryConditionEntity.EntityBean.QueryFieldsBean> contrast = new ArrayList<>();
            if (queryFields != null && queryFields.size() > 0) {
                for (int i = 0; i < queryFields.size(); i++) {
                    QueryConditionEntity.EntityBean.QueryFieldsBean bean = queryFields.get(i);
                    if (bean != null) {
                        if ("KHDM".equals(bean.getArguments())) {
                            contrast.add(bean);
                        }
                    }

                    if (bean != null) {
                        if ("KHLB".equals(bean.getArguments())) {
                            contrast.add(bean);
                        }
                    }

                    if (bean != null) {
                        if ("KHSX1".equals(bean.getArguments())) {
                            contrast.add(bean);
                        }
                    }
                }
                queryConditionEntity.getEntity().getQueryFields().removeAll(contrast);
            }
        }

        /**
         * 商品图片
         */
        if (UserManager.getErpType() != 1) {
            // ERP type 1 gets no picture filter. Other ERP types get a 商品图片 option row with id 105
            // at the top, preselected from photo.
            if ("MSA14".equals(queryType)) {
                QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                List<VisitType> visitTypeList = new ArrayList<>();
                VisitType allType = new VisitType("全部","");
                VisitType notType = new VisitType("未上图","0");
                VisitType yesType = new VisitType("已上图","1");

                visitTypeList.add(allType);
                visitTypeList.add(notType);
                visitTypeList.add(yesType);

                // 选中之前选择的
                for (VisitType visitType : visitTypeList) {
                    if (visitType.getValue().equals(photo)) {
                        visitType.setSelect(true);
                        break;
                    }
                }

                bean.setVisitTypeList(visitTypeList);
                bean.setType(1);
                bean.setId(105);
                bean.setTitle("商品图片");
                if (queryConditionEntity.getEntity().getQueryFields() != null) {
                    queryConditionEntity.getEntity().getQueryFields().add(0, bean);
                }
            }
        }

        // 店员状态
        if ("MSA210".equals(queryType)) {
            // Adds the status options at the top and three clerk text rows at the end with ids 1
            // to 3, which getqueryconditions maps to the "dydm", "dymc" and "phone" extras.
            QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            List<VisitType> visitTypeList = new ArrayList<>();
            VisitType allType = new VisitType("全部","");
            VisitType yesType = new VisitType("已启用","2");
            VisitType notType = new VisitType("已停用","1");
            visitTypeList.add(allType);
            visitTypeList.add(yesType);
            visitTypeList.add(notType);

            LogUtils.i(dy_status + "  " + dymc + "  " + dydm + "  " + phone);
            // 选中之前选择的
            for (VisitType visitType : visitTypeList) {
                if (visitType.getValue().equals(dy_status)) {
                    visitType.setSelect(true);
                    break;
                }
            }

            bean.setVisitTypeList(visitTypeList);
            bean.setType(1);
            bean.setId(105);
            bean.setTitle("店员状态");
            if (queryConditionEntity.getEntity().getQueryFields() != null) {
                queryConditionEntity.getEntity().getQueryFields().add(0, bean);
            }

            // 店员代码
            QueryConditionEntity.EntityBean.QueryFieldsBean beanDYDM = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            beanDYDM.setId(1);
            beanDYDM.setTitle("店员代码");
            beanDYDM.setLabel(dydm);
            beanDYDM.setType(2);
            if (queryConditionEntity.getEntity().getQueryFields() != null) {
                queryConditionEntity.getEntity().getQueryFields().add(beanDYDM);
            }

            // 店员名称
            QueryConditionEntity.EntityBean.QueryFieldsBean beanDYMC = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            beanDYMC.setId(2);
            beanDYMC.setTitle("店员名称");
            beanDYMC.setLabel(dymc);
            beanDYMC.setType(2);
            if (queryConditionEntity.getEntity().getQueryFields() != null) {
                queryConditionEntity.getEntity().getQueryFields().add(beanDYMC);
            }

            // 手机号
            QueryConditionEntity.EntityBean.QueryFieldsBean beanPhone = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            beanPhone.setId(3);
            beanPhone.setTitle("手机号");
            beanPhone.setLabel(phone);
            beanPhone.setType(2);
            if (queryConditionEntity.getEntity().getQueryFields() != null) {
                queryConditionEntity.getEntity().getQueryFields().add(beanPhone);
            }
        }

        // 在库/可用/在途库存
        if ("MSA12".equals(queryType) || "MSA37".equals(queryType)) {
            // Option row for stock quantity. MSA37 adds a third value "3" and gets id 1057, which
            // getqueryconditions treats as multi-choice; the others use id 105 and a single
            // choice.
            QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            List<VisitType> visitTypeList = new ArrayList<>();

            VisitType inStockType = new VisitType("在库库存","1");
            VisitType canUseType = new VisitType("可用库存","2");

            visitTypeList.add(inStockType);
            visitTypeList.add(canUseType);

            if ("MSA37".equals(queryType)) {
                visitTypeList.add(new VisitType("在途库存", "3"));
            }

            LogUtils.i(stockType);
            // 选中之前选择的
            if (stockType.contains(",")) {
                String[] arrs = stockType.split(",");
                for (VisitType visitType : visitTypeList) {
                    for (String arr : arrs) {
                        if (visitType.getValue().equals(arr)) {
                            visitType.setSelect(true);
                        }
                    }
                }
            } else {
                for (VisitType visitType : visitTypeList) {
                    if (visitType.getValue().equals(stockType)) {
                        visitType.setSelect(true);
                    }
                }
            }

            bean.setVisitTypeList(visitTypeList);
            bean.setType(1);
            bean.setId("MSA37".equals(queryType) ? 1057 : 105);
            bean.setTitle("统计数量选择");
            if (queryConditionEntity.getEntity().getQueryFields() != null) {
                queryConditionEntity.getEntity().getQueryFields().add(0, bean);
            }
        }

        // 记账状态
        if ("MSA19".equals(queryType) || "MSA20".equals(queryType)) {
            QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            List<VisitType> visitTypeList = new ArrayList<>();
            VisitType allType = new VisitType("全部","");
            VisitType inStockType = new VisitType("已记账","1");
            VisitType canUseType = new VisitType("未记账","0");

            visitTypeList.add(allType);
            visitTypeList.add(inStockType);
            visitTypeList.add(canUseType);

            // 选中之前选择的
            for (VisitType visitType : visitTypeList) {
                if (visitType.getValue().equals(JZ)) {
                    visitType.setSelect(true);
                    break;
                }
            }

            bean.setVisitTypeList(visitTypeList);
            bean.setType(1);
            bean.setId(105);
            bean.setTitle("状态");
            if (queryConditionEntity.getEntity().getQueryFields() != null) {
                queryConditionEntity.getEntity().getQueryFields().add(0, bean);
            }
        }

        // 日结
        if ("MSA104".equals(queryType) || "MSA105".equals(queryType)) {
            // MSA104/MSA105 end up with 日结 above 收银台 at the top and 会员 at the bottom, because each
            // later add(0, ...) pushes the earlier rows down.
            if (sytList != null) {
                QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
                List<VisitType> visitTypes = new ArrayList<>();
                visitTypes.add(new VisitType("全部", ""));
                for (SytListBean.DataBeanX.DataBean bean1 : sytList) {
                    visitTypes.add(new VisitType(bean1.getSytmc(), bean1.getSytdm()));
                }
                for (VisitType visitType : visitTypes) {
                    if (visitType.getValue().equals(sytdm)) {
                        visitType.setSelect(true);
                        break;
                    }
                }
                bean.setVisitTypeList(visitTypes);
                bean.setType(1);
                bean.setId(106);
                bean.setTitle("收银台");
                if (queryConditionEntity.getEntity().getQueryFields() != null) {
                    queryConditionEntity.getEntity().getQueryFields().add(0, bean);
                }
            }

            QueryConditionEntity.EntityBean.QueryFieldsBean bean = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            List<VisitType> visitTypeList = new ArrayList<>();
            VisitType allType = new VisitType("全部","");
            VisitType inStockType = new VisitType("已日结","1");
            VisitType canUseType = new VisitType("未日结","0");

            visitTypeList.add(allType);
            visitTypeList.add(inStockType);
            visitTypeList.add(canUseType);

            // 选中之前选择的
            for (VisitType visitType : visitTypeList) {
                if (visitType.getValue().equals(rj)) {
                    visitType.setSelect(true);
                    break;
                }
            }

            bean.setVisitTypeList(visitTypeList);
            bean.setType(1);
            bean.setId(105);
            bean.setTitle("日结");
            if (queryConditionEntity.getEntity().getQueryFields() != null) {
                queryConditionEntity.getEntity().getQueryFields().add(0, bean);
            }

           QueryConditionEntity.EntityBean.QueryFieldsBean bean2 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean2.setId(104);
            bean2.setTitle("会员");
            bean2.setLabel(vip);
            bean2.setType(2);
            if (queryConditionEntity.getEntity().getQueryFields() != null) {
                queryConditionEntity.getEntity().getQueryFields().add(bean2);
            }
        }

        // For MSA5101 with spjd_type 0, an ERP type other than 1 and a passing checkServerApi2440,
        // rows are first filtered against the data model and shown when that request returns;
        // otherwise the server rows are added directly.
        if ("MSA5101".equals(queryType)) {
            if (queryConditionEntity != null && queryConditionEntity.getEntity() != null
                    && spjd_type == 0 && UserManager.getErpType() != 1
                    && CommonUtils.checkServerApi2440()) {
                getDataModel(queryConditionEntity.getEntity().getQueryFields());
            } else {
                adapter.addData(queryConditionEntity.getEntity().getQueryFields());
            }
        } else if (queryConditionEntity != null && queryConditionEntity.getEntity() != null
                && queryConditionEntity.getEntity().getQueryFields() != null) {
            adapter.addData(queryConditionEntity.getEntity().getQueryFields());
        }

        // echo and initDocDjbh run even while MSA5101 waits for getDataModel; echo sets picks on
        // the same row objects that are shown later.
        echo(queryConditionEntity);
        initZeroType();
        adapter.setOnItemChildClickListener(this);
        initDocDjbh();
    }

    /**
     * 获取动态字典，移除未启用的字段
     */
    private void getDataModel(List<QueryConditionEntity.EntityBean.QueryFieldsBean> queryFields) {
        // Keeps only rows whose arguments match a data model field with FISVIEW "1". Field names
        // that start with "fjsx" and end with "Code" lose the "Code" suffix and are upper-cased
        // before matching, so "fjsx3Code" becomes "FJSX3". The surviving rows replace `list` on
        // success; onFailure does nothing, so in that case no server rows are added.
        NetworkUtils.getDataModel(new NetworkUtils.ApiCallback<DataModelBean>() {
            @Override
            public void onSuccess(DataModelBean model) {
                if (model != null) {
                    List<DataModelBean.DataBean> dataList = model.getData();
                    Iterator<QueryConditionEntity.EntityBean.QueryFieldsBean> iterator = queryFields.iterator();
                    while (iterator.hasNext()) {
                        QueryConditionEntity.EntityBean.QueryFieldsBean bean = iterator.next();
                        boolean isEnable = false;
                        for (DataModelBean.DataBean t : dataList) {
                            String fisview = t.getFISVIEW();
                            String ffieldname = t.getFFIELDNAME();

                            if (ffieldname.startsWith("fjsx") && ffieldname.endsWith("Code")) {
                                ffieldname = ffieldname.substring(0, ffieldname.length() - 4).toUpperCase();
                            }

                            if ("1".equals(fisview) && ffieldname.equals(bean.getArguments())) {
                                isEnable = true;
                                break;
                            }
                        }
                        if (!isEnable) {
                            LogUtils.i(bean.getArguments());
                            iterator.remove();
                        }
                    }

                    list.clear();
                    list.addAll(queryFields);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * 库存相关的底部勾选项，以及会员查询的头部
     */
    private void initZeroType() {
        // Adds the stock footer with four check boxes for the listed stock types, or, for MSA101,
        // the keyword header and the birthday-range row. The boxes' state is restored from the
        // previous conditions under the same keys that tv_ensure writes.
        if ("MSA37".equals(queryType) || "MSA12".equals(queryType)
                || "MSA991".equals(queryType) || "MSA99".equals(queryType) || "MSA13".equals(queryType)
                || "MSA1613".equals(queryType) || "MSA1619".equals(queryType) || "MSA14".equals(queryType)
                || "MSA27".equals(queryType) || "MSA51".equals(queryType)
        ) {
            View footerView = LayoutInflater.from(this).inflate(R.layout.footer_view, null);
            zero = footerView.findViewById(R.id.cb_zero);
            fushu = footerView.findViewById(R.id.cb_fushu);
            cbStopGoods = footerView.findViewById(R.id.cb_stop_goods);
            cbStopWarehouse = footerView.findViewById(R.id.cb_stop_warehouse);

            // MSA13, MSA14, MSA27 and MSA51 hide zero and negative; MSA37 and MSA991 hide
            // stop_goods; MSA14 also hides stop_warehouse.
            if ("MSA13".equals(queryType) || "MSA14".equals(queryType) ||
                    "MSA27".equals(queryType) || "MSA51".equals(queryType)) {
                zero.setVisibility(View.GONE);
                fushu.setVisibility(View.GONE);
            }

            if ("MSA37".equals(queryType) || "MSA991".equals(queryType)) {
                cbStopGoods.setVisibility(View.GONE);
            }

            if ("MSA14".equals(queryType)) {
                cbStopWarehouse.setVisibility(View.GONE);
            }

            // Only "1" or "0" changes a box; a missing key or any other value leaves the box as
            // the layout defines it.
            if (appConditions != null && !TextUtils.isEmpty(appConditions.getConditions())) {
                JSONObject jsonObject = JSONObject.parseObject(appConditions.getConditions());
                if (jsonObject != null) {
                    String _zero = jsonObject.getString("zero");
                    if ("1".equals(_zero)) {
                        zero.setChecked(true);
                    } else if ("0".equals(_zero)) {
                        zero.setChecked(false);
                    }

                    String _fushu = jsonObject.getString("negative");
                    if ("1".equals(_fushu)) {
                        fushu.setChecked(true);
                    } else if ("0".equals(_fushu)) {
                        fushu.setChecked(false);
                    }

                    String _stop_goods = jsonObject.getString("stop_goods");
                    if ("1".equals(_stop_goods)) {
                        cbStopGoods.setChecked(true);
                    } else if ("0".equals(_stop_goods)) {
                        cbStopGoods.setChecked(false);
                    }

                    String _stop_warehouse = jsonObject.getString("stop_warehouse");
                    if ("1".equals(_stop_warehouse)) {
                        cbStopWarehouse.setChecked(true);
                    } else if ("0".equals(_stop_warehouse)) {
                        cbStopWarehouse.setChecked(false);
                    }
                }
            }

            adapter.addFooterView(footerView);
        } else if ("MSA101".equals(queryType)) {
            View headView = LayoutInflater.from(this).inflate(R.layout.item_query_condition_member_header, null);
            edtTextVip = headView.findViewById(R.id.et_document);
            edtTextVip.setText(keyword);
            // The keyword field stores its text in keyword on done or on Enter, which arrives as
            // IME_NULL, and hides the keyboard; getMemberQueryconditions reads the field again in
            // any case.
            edtTextVip.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    Log.e("TAG", "convert: " + edtTextVip.getText().toString());
                    keyword = edtTextVip.getText().toString();
                    CommonUtils.hideSoftInputMethod(QueryConditionArchivesActivity.this);
                    return true; // 表示你已经处理了这个事件
                }
                return false; // 表示你没有处理这个事件
            });

            adapter.addHeaderView(headView);

            // Type 5 row for the birthday range; getMemberQueryconditions reads its label and
            // label2 as birthdayStart and birthdayEnd.
            QueryConditionEntity.EntityBean.QueryFieldsBean bean2 = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            bean2.setId(2);
            bean2.setTitle("生日范围");
            bean2.setType(5);
            bean2.setLabel(birthdayStart);
            bean2.setLabel2(birthdayEnd);
            list.add(bean2);
        }
    }

    private EditText edtTextVip;

    private void echo(QueryConditionEntity queryConditionEntity) {
        // Restores previous picks onto the server's drawer rows from showMap, using the
        // "arguments,value" key that save() writes. An absent key leaves the row untouched, while
        // a key holding null sets null.
        if (queryConditionEntity != null
                && queryConditionEntity.getEntity() != null
                && queryConditionEntity.getEntity().getQueryFields() != null
                && queryConditionEntity.getEntity().getQueryFields().size() > 0) {
            for (int i = 0; i < queryConditionEntity.getEntity().getQueryFields().size(); i++) {
                QueryConditionEntity.EntityBean.QueryFieldsBean bean = queryConditionEntity.getEntity().getQueryFields().get(i);
                if (bean.getType() == 0) {
                    String configKey = bean.getArguments() + "," + bean.getValue();
                    List<CommonFilterEntity.EntitiesDTO> cacheList = showMap.get(configKey);
                    if (showMap.containsKey(configKey)) {
                        bean.setSelectQueryCondition(cacheList);
                    }
                }

            }
            adapter.notifyDataSetChanged();
        }
    }

    private void save() {
        // Writes each drawer row's current pick list, which may be empty or null, into showMap
        // under "arguments,value", such as "CKDM,CANGKU.CKDM". The map holds the rows' own list
        // objects, not copies.
        List<QueryConditionEntity.EntityBean.QueryFieldsBean> list = adapter.getData();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                QueryConditionEntity.EntityBean.QueryFieldsBean bean = list.get(i);
                if (bean.getType() == 0) {
                    String configKey = bean.getArguments() + "," + bean.getValue();
                    showMap.put(configKey, bean.getSelectQueryCondition());
                }
            }
        }
    }

    /**
     * Start and end views of the date header; they stay null when the form has no header, which
     * showDate and clear check for.
     */
    TextView startDate;
    TextView endDate;
    /**
     * Cache of drawer picks keyed by "arguments,value". initCondition may replace it with the
     * caller's map, and ensure sends it back as "showList".
     */
    HashMap<String, List<CommonFilterEntity.EntitiesDTO>> showMap = new HashMap<String, List<CommonFilterEntity.EntitiesDTO>>();
    private AppConditionEntity appConditions;

    public void showDate(String data) {
        // Splits the DateUtils result on the letter "x": the part before goes to the start view
        // and the part after goes to the end view.
        if (startDate != null && endDate != null) {
            startDate.setText(data.split("x")[0]);
            endDate.setText(data.split("x")[1]);
        }
    }

    /**
     * Opens a date picker as a bottom dialog within a fixed range, starting at the current day.
     * isYMD true shows year, month and day and writes DateUtils.getDate; false hides the year and
     * writes month and day only, as the MSA32 birthday fields use. Any pick clears the preset
     * highlights and sets dateType to CUSTOM.
     */
    public void setDate(TextView textView, boolean isYMD) {
        // 控制时间范围
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months count from 0, so 0 and 11 give the first and last month of the range's
        // start and end years.
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                if (isYMD) {
                    textView.setText(DateUtils.getDate(date));
                } else {
                    textView.setText(DateUtils.getDateMonthAndDay(date));
                }
                changeBgColor(-1);
                dateType = "CUSTOM";
            }
        }).setType(new boolean[]{isYMD, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 6)).setOutSideCancelable(true).isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).isDialog(true).build();
        // The dialog container is stretched to full width and pinned to the bottom with a light
        // dim; show() is reached only when the picker built a dialog.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }

    private void setQueryDate() {
        // Restores the preset used on the previous visit. TODAY, YESTERDAY and WEEK recompute
        // their range from now, MONTH highlights its button but shows the stored dates, and CUSTOM
        // shows the stored dates with no highlight. It needs the header views, so initHeaderDate
        // calls it last.
        if (appConditions != null && !TextUtils.isEmpty(appConditions.getDateType())) {
            LogUtils.i(appConditions.getDateType());
            switch (appConditions.getDateType()) {
                case "TODAY":
                    changeBgColor(0);
                    dateType = "TODAY";
                    showDate(DateUtils.getTodayDate());
                    break;
                case "YESTERDAY":
                    changeBgColor(1);
                    dateType = "YESTERDAY";
                    showDate(DateUtils.getLastDayDate());
                    break;
                case "WEEK":
                    changeBgColor(2);
                    dateType = "WEEK";
                    showDate(DateUtils.getWeekDate());
                    break;

                case "MONTH":
                    changeBgColor(3);
                    dateType = "MONTH";
                    if (!TextUtils.isEmpty(appConditions.getStartDate())) {
                        startDate.setText(appConditions.getStartDate() + "");
                    }
                    if (!TextUtils.isEmpty(appConditions.getEndDate())) {
                        endDate.setText(appConditions.getEndDate() + "");
                    }
                    break;

                case "CUSTOM":
                    if (!TextUtils.isEmpty(appConditions.getStartDate())) {
                        startDate.setText(appConditions.getStartDate() + "");
                    }
                    if (!TextUtils.isEmpty(appConditions.getEndDate())) {
                        endDate.setText(appConditions.getEndDate() + "");
                    }
                    break;

                default:
                    break;
            }
        }
    }

    TextView tvtoday;
    TextView tvLastDay;
    TextView tvWeek;
    TextView tvMonth;
    TextView tvNeayWeek;
    TextView tvNeayMonth;
    TextView tvNeayThreeMonth;
    TextView tvYear;
    /**
     * Preset buttons in the order initHeaderDate adds them; changeBgColor indexes into this list,
     * from 0 for today up to 7 for the year button.
     */
    List<TextView> tvList = new ArrayList<TextView>();

    private void initHeaderDate(View headView) {
        // Binds the date header's start and end fields and its eight preset buttons. Presets 0 to
        // 3 set dateType to TODAY, YESTERDAY, WEEK or MONTH. Presets 4 to 7 pass -6 days and -1,
        // -3 and -12 months to DateUtils and report CUSTOM together with their dates.
        startDate = headView.findViewById(R.id.tv_start_date);
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate(startDate, true);
            }
        });
        endDate = headView.findViewById(R.id.tv_end_date);
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate(endDate, true);
            }
        });

        tvtoday = headView.findViewById(R.id.tv_today);
        tvList.add(tvtoday);
        tvtoday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBgColor(0);
                String data = DateUtils.getTodayDate();
                showDate(data);
                dateType = "TODAY";
            }
        });

        tvLastDay = headView.findViewById(R.id.tv_last_day);
        tvList.add(tvLastDay);
        tvLastDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBgColor(1);
                String data = DateUtils.getLastDayDate();
                showDate(data);
                dateType = "YESTERDAY";
            }
        });

        tvWeek = headView.findViewById(R.id.tv_week);
        tvList.add(tvWeek);
        tvWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBgColor(2);
                String data = DateUtils.getWeekDate();
                showDate(data);
                dateType = "WEEK";
            }
        });

        tvMonth = headView.findViewById(R.id.tv_month);
        tvList.add(tvMonth);
        tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBgColor(3);
                String data = DateUtils.getMonthDate();
                showDate(data);
                dateType = "MONTH";
            }
        });

        tvNeayWeek = headView.findViewById(R.id.tv_near_week);
        tvList.add(tvNeayWeek);
        tvNeayWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBgColor(4);
                String data = DateUtils.getlastDayDate(-6);
                showDate(data);
                dateType = "CUSTOM";
            }
        });

        tvNeayMonth = headView.findViewById(R.id.tv_near_month);
        tvList.add(tvNeayMonth);
        tvNeayMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBgColor(5);
                String data = DateUtils.getlastMonthDate(-1);
                showDate(data);
                dateType = "CUSTOM";
            }
        });

        tvNeayThreeMonth = headView.findViewById(R.id.tv_near_three_month);
        tvList.add(tvNeayThreeMonth);
        tvNeayThreeMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBgColor(6);
                String data = DateUtils.getlastMonthDate(-3);
                showDate(data);
                dateType = "CUSTOM";
            }
        });

        tvYear = headView.findViewById(R.id.tv_year);
        tvList.add(tvYear);
        tvYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBgColor(7);
                String data = DateUtils.getlastMonthDate(-12);
                showDate(data);
                dateType = "CUSTOM";
            }
        });

        setQueryDate();
    }

    public void changeBgColor(int position) {
        // Unhighlights every preset button, then highlights the one at position; -1 or an index
        // past the list leaves none highlighted, which setDate relies on after a manual pick.
        LogUtils.i(tvList.size() + "=====changeBgColor====" + position);
        for (int i = 0; i < tvList.size(); i++) {
            tvList.get(i).setBackgroundResource(R.drawable.shape_date_unselect);
            tvList.get(i).setTextColor(getResources().getColor(R.color.text_color_2E3656));
        }

        if (position >= 0 && tvList.size() > position) {
            tvList.get(position).setBackgroundResource(R.drawable.shape_date_select);
            tvList.get(position).setTextColor(getResources().getColor(R.color.text_color_3F87FF));
        }
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {
        // Appends one page of drawer candidates, and opens the drawer only on the first page. A
        // page is accepted while index ≤ pageCount: with pageCount 3, pages 1 to 3 are added and
        // the fourth call ends paging. An empty first page shows the empty view. Entries whose
        // code matches the row's previous picks arrive ticked.
        tvTitle.setText(currentTitle);
        if (index == 1) {
            // 首次请求
            drawerLayout.openDrawer(Gravity.END);
        }

        if (commonFilterEntity != null && index <= commonFilterEntity.getPageCount()) {
            index++;
            List<CommonFilterEntity.EntitiesDTO> entities = commonFilterEntity.getEntities();
            // 用户已选择的需要标记为选中
            if (currentSelectList != null && currentSelectList.size() > 0) {
                for (int i = 0; i < entities.size(); i++) {
                    String currentCode = entities.get(i).getCode();
                    for (int j = 0; j < currentSelectList.size(); j++) {
                        if (currentCode.equals(currentSelectList.get(j).getCode())) {
                            entities.get(i).setCheck(true);
                        }
                    }
                }
            }

            // When radio_two has put a filtered copy into the adapter, new entries go only into
            // resultList and the ticked view stays as it is; otherwise addData appends them
            // through the adapter and refreshes it.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(entities);
            } else {
                resultList.addAll(entities);
            }
        } else {
            if (index == 1) {
                // 首次没有查到数据
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void getCommonFilterDrawerSuccess(CommonFilterEntity commonFilterEntity) {
        
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping a row's hint starts the drawer for that row. The method builds a condition
        // object from the query type and the row's arguments, such as an XZDM kind, or a QDDM or
        // KHDM taken from other rows' picks. It stores the object in currentConditions, records
        // the row's position, title, id and picks, and reloads the drawer from page 1.
        if (view.getId() == R.id.tv_hint) {
            LogUtils.i("判断查询条件");
            JSONObject jsonObject = new JSONObject();
            // For the guide types the picked stores limit the list, encoded as KEHU.KHDM IN
            // (''S1'',''S2'' ); getqueryconditions is called only to collect StoreCodes, and its
            // intent is discarded.
            if ("MSA4902".equals(queryType) || "MSA4903".equals(queryType) || "MSA4901".equals(queryType)) {
                JSONObject conditions = getqueryconditions(new Intent());
                JSONArray storeCodes = conditions.getJSONArray("StoreCodes");
                if (storeCodes != null && storeCodes.size() > 0) {
                    jsonObject = new JSONObject();
                    String stores = "";
                    for (int j = 0; j < storeCodes.size(); j++) {
                        String code = storeCodes.getString(j);
                        if (j == storeCodes.size() - 1) {
                            stores += "''" + code + "''";
                        } else {
                            stores += "''" + code + "'',";
                        }
                    }

                    jsonObject.put("KHDM", "KEHU.KHDM IN (" + stores + " )");
                }
            }

            String key = this.adapter.getData().get(position).getArguments();
            currentSelectList = this.adapter.getData().get(position).getSelectQueryCondition();

            if ("MSA32".equals(queryType)
                    || "MSA66".equals(queryType)
                    || "MSA27".equals(queryType)
                    || "MSA24".equals(queryType)
                    || "MSA210".equals(queryType) || "指定导购".equals(queryType)) {
                if ("KHDM".equals(key)) {
                    jsonObject.put("XZDM", "SD");
                }
            } else if ("MSA17".equals(queryType) || "MSA513".equals(queryType)
            || "MSA021".equals(queryType)) {
                if ("KHDM".equals(key)) {
                    jsonObject.put("XZDM", "DL");
                }
            } else if ("MSA16".equals(queryType)) {
                if ("KHDM".equals(key)) {
                    jsonObject.put("XZDM", "SD");
                }
                if ("CKDM".equals(key)) {
                    jsonObject.put("XZDM", "ZB");
                }
            } else if ("MSA61".equals(queryType) || "MSA67".equals(queryType) || "MSA68".equals(queryType) ||"MSA69".equals(queryType)) {
                List<QueryConditionEntity.EntityBean.QueryFieldsBean> datas = this.adapter.getData();
                if (datas.size() > 0) {
                    for (QueryConditionEntity.EntityBean.QueryFieldsBean questBean : datas) {
                        String queryTypeArguments = questBean.getArguments();
                        if ("QDDM".equals(queryTypeArguments)) {
                            // Each picked code overwrites QDDM, so with picks Q1 and Q2 the
                            // condition carries only Q2.
                            List<CommonFilterEntity.EntitiesDTO> currentSelectList = questBean.getSelectQueryCondition();
                            if (currentSelectList != null && currentSelectList.size() > 0) {
                                for (CommonFilterEntity.EntitiesDTO bean : currentSelectList) {
                                    jsonObject.put("QDDM", bean.getCode());
                                }
                            }
                        }
                    }
                }
                if ("KHDM".equals(key)) {
                    jsonObject.put("XZDM", "DL");
                }
                if ("CKDM".equals(key)) {
                    jsonObject.put("XZDM", "ZB");
                }
            } else if ("MSA71".equals(queryType) || "MSA72".equals(queryType)) {
                List<QueryConditionEntity.EntityBean.QueryFieldsBean> datas = this.adapter.getData();
                if (datas.size() > 0) {
                    for (QueryConditionEntity.EntityBean.QueryFieldsBean questBean : datas) {
                        String queryTypeArguments = questBean.getArguments();
                        if ("QDDM".equals(queryTypeArguments)) {
                            List<CommonFilterEntity.EntitiesDTO> currentSelectList = questBean.getSelectQueryCondition();
                            if (currentSelectList != null && currentSelectList.size() > 0) {
                                for (CommonFilterEntity.EntitiesDTO bean : currentSelectList) {
                                    jsonObject.put("QDDM", bean.getCode());
                                }
                            }
                        }
                    }
                }

                if ("CKDM".equals(key)) {
                    jsonObject.put("XZDM", "QDCK");
                }
            }  else if ("MSA122".equals(queryType) || "MSA123".equals(queryType) || "MSA73".equals(queryType)
            || "MSA125".equals(queryType)
                    || "MSA126".equals(queryType)){
                List<QueryConditionEntity.EntityBean.QueryFieldsBean> datas = this.adapter.getData();
                if (datas.size() > 0) {
                    for (QueryConditionEntity.EntityBean.QueryFieldsBean questBean : datas) {
                        String queryTypeArguments = questBean.getArguments();
                        if ("QDDM".equals(queryTypeArguments)) {
                            List<CommonFilterEntity.EntitiesDTO> currentSelectList = questBean.getSelectQueryCondition();
                            if (currentSelectList != null && currentSelectList.size() > 0) {
                                for (CommonFilterEntity.EntitiesDTO bean : currentSelectList) {
                                    jsonObject.put("QDDM", bean.getCode());
                                }
                            }
                        }
                    }
                }
                if ("KHDM".equals(key)) {
                    jsonObject.put("XZDM", "SD");
                }
                if ("CKDM".equals(key)) {
                    jsonObject.put("XZDM", "ZB");
                }
            } else if ("MSA911".equals(queryType)) {
                if ("KHDM".equals(key)) {
                    jsonObject.put("XZDM", "LS");
                }
            } else if ("MSA26".equals(queryType) || "MSA101".equals(queryType)
                    || "MSA23".equals(queryType)) {
                if ("KHDM".equals(key)) {
                    jsonObject.put("XZDM", "SD");
                }
                if ("DYDM".equals(key)) {
                    jsonObject.put("linkfilters", "KHDM");
                }

                // The first row whose arguments are KHDM supplies the KHDM filter, and the loop
                // stops there even when that row has no picks.
                List<QueryConditionEntity.EntityBean.QueryFieldsBean> datas = this.adapter.getData();
                // 以已选店铺作为关联条件
                if (datas != null) {
                    for (int i = 0; i < datas.size(); i++) {
                        String queryTypeArguments = datas.get(i).getArguments();
                        if ("KHDM".equals(queryTypeArguments)) {
                            List<CommonFilterEntity.EntitiesDTO> currentSelectList = datas.get(i).getSelectQueryCondition();
                            if (currentSelectList != null && currentSelectList.size() > 0) {
                                String kh = "";
                                for (int j = 0; j < currentSelectList.size(); j++) {
                                    String code = currentSelectList.get(j).getCode();
                                    if (j == currentSelectList.size() - 1) {
                                        kh += "''" + code + "''";
                                    } else {
                                        kh += "''" + code + "'',";
                                    }
                                }
                                jsonObject.put("KHDM", "KEHU.KHDM IN (" + kh + " )");
                            }
                            break;
                        }
                    }
                }
            } else if ("MSA97".equals(queryType)) {
                if ("CKDM".equals(key)) {
                    jsonObject.put("XZDM", "QDCK");
                }
            } else if ("MSA54".equals(queryType) ||
                    "MSA55".equals(queryType)
                    || "MSA5005".equals(queryType)
                    || "MSA5008".equals(queryType) || "MSA5009".equals(queryType)) {
                // These types always restrict the list to the logged-in user's shop and pass type
                // "thck".
                jsonObject.put("KHDM", UserManager.getSYUserShopCode());
                jsonObject.put("type", "thck");
            } else if ("MSA56".equals(queryType) || "MSA57".equals(queryType) || "MSA5003".equals(queryType)) {
                // 默认查当前登录账户绑定的门店
                jsonObject.put("KHDM", UserManager.getSYUserShopCode());
            } else if ("MSA141".equals(queryType)) {
                List<QueryConditionEntity.EntityBean.QueryFieldsBean> datas = this.adapter.getData();
                if (datas.size() > 0) {
                    for (QueryConditionEntity.EntityBean.QueryFieldsBean questBean : datas) {
                        String queryTypeArguments = questBean.getArguments();
                        if ("QDDM".equals(queryTypeArguments)) {
                            List<CommonFilterEntity.EntitiesDTO> currentSelectList = questBean.getSelectQueryCondition();
                            if (currentSelectList != null && currentSelectList.size() > 0) {
                                for (CommonFilterEntity.EntitiesDTO bean : currentSelectList) {
                                    jsonObject.put("QDDM", bean.getCode());
                                }
                            }
                        }
                    }
                }
            } else if ("MSA1001".equals(queryType)) {
                jsonObject.put("TZSY", "1");
            }

            // Applied after the per-type branches, so with isForm 1 it replaces any KHDM set
            // above.
            if (isForm == 1) {
                jsonObject.put("KHDM", "KEHU.KHDM = ''" + UserManager.getSYUserShopCode() + "''");
            }
            // currentClickPosition is the row the drawer confirm writes back to, and typeId is the
            // filter type that getList requests.
            currentClickPosition = position;
            // 返回查询条件
            currentTitle = this.adapter.getData().get(currentClickPosition).getTitle();
            typeId = this.adapter.getData().get(currentClickPosition).getId();
            LogUtils.e("条件筛选 查询type " + typeId + "  onItemChildClick: " + jsonObject.toJSONString());

            currentConditions = jsonObject.toJSONString();
            onRefresh(refreshLayout);
        }
    }

    /**
     * 会员标签条件返回
     */
    @Override
    public void showTags(MemberTagListBean bean) {
        // 会员标签筛选
        adapter.setTagList(bean);
    }

    @Override
    public void showLdckList(InventoryLdckListBean bean, boolean isNeedShow) {
        // With isNeedShow false the list is only cached for getqueryconditions. With true the
        // whole list is shown in the drawer as code and name pairs, previous picks are ticked, and
        // paging is closed because the list arrives in a single response.
        if (!isNeedShow) {
            ldckList = bean.getData().getData();
            return;
        }

        tvTitle.setText("仓库");
        drawerLayout.openDrawer(Gravity.END);
        if (bean != null) {
            ldckList = bean.getData().getData();
            if (ldckList != null && ldckList.size() > 0) {
                for (InventoryLdckListBean.DataBeanX.DataBean ck : ldckList) {
                    CommonFilterEntity.EntitiesDTO ckBean = new CommonFilterEntity.EntitiesDTO();
                    ckBean.setCode(ck.getFriend_shop_code());
                    ckBean.setName(ck.getFriend_shop_name());
                    resultList.add(ckBean);
                }
                // 回显已选择
                if (currentSelectList != null && currentSelectList.size() > 0) {
                    for (int i = 0; i < resultList.size(); i++) {
                        String currentCode = resultList.get(i).getCode();
                        for (int j = 0; j < currentSelectList.size(); j++) {
                            if (currentCode.equals(currentSelectList.get(j).getCode())) {
                                resultList.get(i).setCheck(true);
                            }
                        }
                    }
                }
                refreshDataNo();
            } else {
                resultAdapter.setEmptyView(R.layout.base_empty);
                ToastUtils.showShort(bean.getMessage());
            }
        } else {
            resultAdapter.setEmptyView(R.layout.base_empty);
        }
    }

    /**
     * Scope value last reported by the adapter's OnShowCkListener; "2" and "3" choose which
     * warehouse list getList loads.
     */
    private String kccxType = "";
    private List<InventoryLdckListBean.DataBeanX.DataBean> ldckList;
    private List<InventoryZbckListBean.DataBeanX.DataBean> zbckList;

    @Override
    public void showZbckList(InventoryZbckListBean bean, boolean isNeedShow) {
        // Same flow as showLdckList for the other warehouse source, taking getCkdm and getCkmc as
        // code and name.
        if (!isNeedShow) {
            zbckList = bean.getData().getData();
            return;
        }

        tvTitle.setText("仓库");
        drawerLayout.openDrawer(Gravity.END);
        if (bean != null) {
            zbckList = bean.getData().getData();
            if (zbckList != null && zbckList.size() > 0) {
                for (InventoryZbckListBean.DataBeanX.DataBean ck : zbckList) {
                    CommonFilterEntity.EntitiesDTO ckBean = new CommonFilterEntity.EntitiesDTO();
                    ckBean.setCode(ck.getCkdm());
                    ckBean.setName(ck.getCkmc());
                    resultList.add(ckBean);
                }

                // 回显已选择
                if (currentSelectList != null && currentSelectList.size() > 0) {
                    for (int i = 0; i < resultList.size(); i++) {
                        String currentCode = resultList.get(i).getCode();
                        for (int j = 0; j < currentSelectList.size(); j++) {
                            if (currentCode.equals(currentSelectList.get(j).getCode())) {
                                resultList.get(i).setCheck(true);
                            }
                        }
                    }
                }
                refreshDataNo();
            } else {
                resultAdapter.setEmptyView(R.layout.base_empty);
                ToastUtils.showShort(bean.getMessage());
            }
        } else {
            resultAdapter.setEmptyView(R.layout.base_empty);
        }
    }

    private String ydjh; //订单单号
    private String djbh;
    private String byzd3; //通知单号
    private String drf;
    private String remark;
    /**
     * MSA32 header fields bound in getListSuccess; they stay null for other types, so only MSA32
     * paths in clear and ensure touch them.
     */
    private EditText edtPhone, edtXfcsStart, edtXfcsEnd, edtXfjeStart, edtXfjeEnd, edtDqjfStart, edtDqjfEnd;
    private String bjmc;
    private String bjrq;
    TextView tvVcBirthdayStart, tvVcBirthdayEnd;
    /**
     * Footer boxes from initZeroType; they stay null for types without that footer, which clear
     * and ensure check.
     */
    private CheckBox zero;
    private CheckBox cbStopGoods;
    private CheckBox cbStopWarehouse;
    private CheckBox fushu;

    /**
     * 生日开始
     */
    private String birthdayStart;
    /**
     * 生日结束
     */
    private String birthdayEnd;

    /**
     * 点击的位置
     */
    int currentClickPosition = -1;

    /**
     * Switches the drawer between all candidates (radio_one) and only the ticked ones (radio_two);
     * each switch replaces both the adapter's data and its item click handler.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_one:
                // 还原为全部数据
                for (int i = 0; i < resultList.size(); i++) {
                    // Every entry gets type 0 here, while the ticked view below sets type 1 on the
                    // entries it shows.
                    resultList.get(i).setType(0);
                }
                resultAdapter.setNewData(resultList);
                // Replaces the listener set in initResultRecyclerView, so in this view a tap only
                // toggles the tick, without the MSA5101 single-choice rule or the selectedList
                // bookkeeping of onItemClick.
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        resultList.get(position).setCheck(!resultList.get(position).isCheck());
                        resultAdapter.notifyDataSetChanged();
                    }

                });

                break;
            case R.id.radio_two:
                // 只显示已选择的数据
                cbAll.setVisibility(View.GONE);
                // The ticked view gathers ticked entries from resultList, the row's earlier picks
                // and selectedList, skipping any that contains already finds; it is a new list, so
                // resultList keeps its full contents.
                List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO current = resultList.get(i);
                    if (current.isCheck()) {
                        current.setType(1);
                        tempList.add(current);
                    }
                }

                if (currentSelectList != null && currentSelectList.size() > 0) {
                    for (CommonFilterEntity.EntitiesDTO bean : currentSelectList) {
                        if (bean.isCheck()) {
                            if (!tempList.contains(bean)) {
                                // 不包含才加入
                                bean.setType(1);
                                tempList.add(bean);
                            }
                        }
                    }
                }

                for (CommonFilterEntity.EntitiesDTO bean : selectedList) {
                    if (bean.isCheck()) {
                        if (!tempList.contains(bean)) {
                            // 不包含才加入
                            bean.setType(1);
                            tempList.add(bean);
                        }
                    }
                }

                LogUtils.i("已选择====" + resultList.size());
                resultAdapter.setNewData(tempList);

                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // A tap here unticks the entry, removes it from this view and unticks the
                        // first resultList entry with the same code.
                        if (tempList.size() > 0) {
                            CommonFilterEntity.EntitiesDTO remove = tempList.remove(position);
                            remove.setCheck(false);
                            // 移除更改选中标识
                            for (int i = 0; i < resultList.size(); i++) {
                                if (remove.getCode().equals(resultList.get(i).getCode())) {
                                    resultList.get(i).setCheck(false);
                                    break;
                                }
                            }

                            resultAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    List<CommonFilterEntity.EntitiesDTO> currentSelectList; // 当前条件已选择的数据
    /**
     * Gathers ticked entries across pages and searches so they survive onRefresh emptying
     * resultList, and is cleared whenever the drawer opens. onItemClick appends every ticked entry
     * on each tap, so an entry can appear here more than once; later merges skip entries that
     * contains finds.
     */
    List<CommonFilterEntity.EntitiesDTO> selectedList = new ArrayList<>();
    String currentTitle = "";
    /**
     * JSON object string sent as the drawer filter. onItemChildClick replaces it on each tap,
     * search() adds KeyWords, and refreshAttributeList resets it to "{}".
     */
    String currentConditions = "{}"; // 默认筛选条件

    /**
     * Toggles the tapped candidate. For MSA5101 every entry is unticked first, which makes the
     * list single-choice. Then every ticked entry in resultList is appended to selectedList, so
     * later merges can find picks from pages that have since been cleared.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean isChecked = !resultList.get(position).isCheck();

            // 添加属性窗口是单选 需要把之前选择的置为未选中状态
            if ("MSA5101".equals(queryType)) {
                for (CommonFilterEntity.EntitiesDTO bean : resultList) {
                    bean.setCheck(false);
                }
            }

            resultList.get(position).setCheck(isChecked);

            for (CommonFilterEntity.EntitiesDTO bean : resultList) {
                if (bean.isCheck()) {
                    // 标记为选中的存储起来先
                    LogUtils.i("添加选项==");
                    selectedList.add(bean);
                }
            }

            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 是否查询
     */
    private boolean isSearch = false;

    private void showAddAttributePopup(TextView anchorView) {
        // 确保已经选择了属性类型
        if (currentClickPosition == -1 || currentClickPosition >= list.size()) {
            ToastUtils.showShort("请先选择属性类型");
            return;
        }

        // 获取当前选中的argumentType
        String argumentType = list.get(currentClickPosition).getArguments();
        String attributeType = mapArgumentsToAttributeType(argumentType);

        if (TextUtils.isEmpty(attributeType)) {
            ToastUtils.showShort("无法识别的属性类型");
            return;
        }

        // 创建并显示弹窗
        EasyPopup popup = EasyPopup.create()
                .setContentView(this, R.layout.layout_add_attribute_popup)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();

        // 获取弹窗中的控件
        EditText etAttributeName = (EditText) popup.findViewById(R.id.et_attribute_name);
        EditText etAttributeValue = (EditText) popup.findViewById(R.id.et_attribute_value);
        TextView tvCancel = (TextView) popup.findViewById(R.id.tv_cancel);
        TextView tvSave = (TextView) popup.findViewById(R.id.tv_save);

        // 设置取消按钮点击事件
        tvCancel.setOnClickListener(v -> popup.dismiss());

        // 设置保存按钮点击事件
        tvSave.setOnClickListener(v -> {
            // Both fields are trimmed and required. saveAttribute dismisses the popup only on
            // success, so the user can correct the input after an error.
            String attributeName = etAttributeName.getText().toString().trim();
            String attributeValue = etAttributeValue.getText().toString().trim();

            if (TextUtils.isEmpty(attributeName)) {
                ToastUtils.showShort("请输入属性名称");
                return;
            }

            if (TextUtils.isEmpty(attributeValue)) {
                ToastUtils.showShort("请输入属性值");
                return;
            }

            // 调用保存属性的方法
            saveAttribute(attributeType, attributeValue, attributeName, popup);
        });

        // 显示弹窗在TextView下方
        popup.showAsDropDown(anchorView, 0, 0);
    }

    /**
     * 映射argumentType到属性类型
     */
    private String mapArgumentsToAttributeType(String arguments) {
        // Maps a row's arguments to an attribute kind, ignoring case. Names containing PINPAI or
        // PPDM, or equal to PP, give "pinpai"; the DALEI and JIJIE groups work the same way;
        // anything starting with FJSX comes back lower-cased, so "FJSX2" gives "fjsx2". The checks
        // run in that order, and empty or unmatched input returns null.
        if (TextUtils.isEmpty(arguments)) {
            return null;
        }

        String argUpper = arguments.toUpperCase();
        if (argUpper.contains("PINPAI") || argUpper.contains("PPDM") || argUpper.equals("PP")) {
            return "pinpai";
        } else if (argUpper.contains("DALEI") || argUpper.contains("DLDM") || argUpper.equals("DL")) {
            return "dalei";
        } else if (argUpper.contains("JIJIE") || argUpper.contains("JJDM") || argUpper.equals("JJ")) {
            return "jijie";
        } else if (argUpper.startsWith("FJSX")) {
            return arguments.toLowerCase();
        } else {
            LogUtils.w("无法识别的属性类型 arguments: " + arguments);
            return null;
        }
    }

    /**
     * 调用 API 保存属性
     */
    private void saveAttribute(String attributeType, String value, String labelName, EasyPopup popup) {
        // Shows loading, sends the new value and name, and treats status 1 as success, which
        // dismisses the popup and reloads the drawer. Any other status shows the server message,
        // or "保存失败" when the response is null, and a failed call shows the throwable's message;
        // loading is hidden first in every case.
        baseShowLoading("保存中...");

        NetworkUtils.saveAttribute(attributeType, value, labelName, new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity response) {
                baseHideLoading();
                if (response != null && response.getStatus() == 1) {
                    ToastUtils.showShort("保存成功");
                    popup.dismiss();

                    // 保存成功后刷新列表
                    refreshAttributeList();
                } else {
                    String errorMsg = response != null ? response.getMessage() : "保存失败";
                    ToastUtils.showShort(errorMsg);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                baseHideLoading();
                ToastUtils.showShort("保存失败: " + throwable.getMessage());
            }
        });
    }

    /**
     * 刷新属性列表，直接更新 resultList 并刷新 UI
     */
    private void refreshAttributeList() {
        // 重新获取当前点击的属性信息
        if (currentClickPosition != -1 && currentClickPosition < list.size()) {
            // Reloads the drawer for the row last tapped with the empty condition "{}", so an
            // earlier KeyWords search or per-type filter is no longer applied. Both resultList and
            // the adapter's current data are emptied, which also covers the list held by the
            // ticked view.
            QueryConditionEntity.EntityBean.QueryFieldsBean bean = list.get(currentClickPosition);
            String arguments = bean.getArguments();
            typeId = bean.getId();
            currentTitle = bean.getTitle();
            currentConditions = "{}";
            currentSelectList = bean.getSelectQueryCondition();

            // 清空现有的 resultList
            index = 1;
            resultList.clear();
            resultAdapter.getData().clear();
            resultAdapter.notifyDataSetChanged();

            // 重新获取并填充 resultList
            onRefresh(refreshLayout);
        }
    }
}
