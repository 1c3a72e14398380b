/*
 * Screen for creating a customer (record_type 0, the default) or editing one (any other
 * record_type, with khdm naming the customer), which gathers form fields and sends them to the
 * presenter's saveKehu as one JSON string. Channel, category, region and salesman are picked from
 * a paged list in a right-hand drawer, and the shared field type (41, 10, 36 or 8) decides which
 * selection list, drawer title and filter request apply. Startup runs in a set order: display
 * names load first, then, in edit mode, the customer info whose price key is matched against them,
 * while new mode chains a default channel and then a default salesman. Presenter callbacks write
 * their results back into the views and the selection lists that save reads.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.record.IRecordContract;
import com.galronex.f8laike.customview.popuwindow.EditFormPricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.PricePopupWindow;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.CustomerInfoBean;
import com.galronex.f8laike.entity.bean.KehuCodeBean;
import com.galronex.f8laike.presenter.RecordPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the view for RecordPresenter and the listener for paging, list item clicks and
 * the radio group, so every callback below shares the fields declared here.
 */
public class PutOnRecordActivity extends XDBaseActivity<IRecordContract.View, RecordPresenter> implements IRecordContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.et_address)
    EditText edtAddress;
    @BindView(R.id.et_name)
    EditText edtName;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.et_telephone)
    EditText edtTelephone;
    @BindView(R.id.et_phone)
    EditText edtPhone;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.et_select_price)
    TextView etSelectPrice;
    @BindView(R.id.ll_name_rec)
    LinearLayout llNameRec;
    @BindView(R.id.ll_code_rec)
    LinearLayout llCodeRec;
    @BindView(R.id.tv_name_recommend)
    TextView tvNameRec;
    @BindView(R.id.tv_code_recommend)
    TextView tvCodeRec;
    @BindView(R.id.tv_salesman)
    TextView tvSalesman;
    @BindView(R.id.tv_name_do)
    TextView tvNameDo;
    @BindView(R.id.tv_code_do)
    TextView tvCodeDo;
    @BindView(R.id.ll_kh_ydm)
    LinearLayout llKhYdm;
    @BindView(R.id.ll_channel)
    LinearLayout llChannel;
    /**
     * Reference name from showQudaoInfo; tapping tvNameDo copies it into edtName when it is not
     * empty.
     */
    private String zjkhmc;
    /**
     * Reference code from showQudaoInfo; tapping tvCodeDo copies it into edtCode, and it is not
     * shown when autokhcode is "1".
     */
    private String zjkhdm;
    /**
     * Read from SPUtils key "AUTO_KEHU" in new mode only; "1" disables edtCode and asks the
     * presenter for a code.
     */
    private String autokhcode;
    private int recordType;//0：新增客户，2：修改客户
    /**
     * Passed to getCustomerInfo in edit mode once the display names have arrived.
     */
    private String khdm;
    @BindView(R.id.et_source_code)
    EditText etSourceCode;
    @BindView(R.id.et_source_zjf)
    EditText etSourceZjf;
    @BindView(R.id.et_source_bz1)
    EditText etSourceBz1;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshTipLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shared selector for the drawer: 41 feeds tvChannel, 10 feeds tvType, 36 feeds tvRegion and 8
     * feeds tvSalesman. It starts at 4, which matches no branch, so currentTypeList returns a
     * throwaway empty list until a picker is opened or initDefault sets 41.
     */
    int type = 4;
    /**
     * Rows shown in the drawer for the current type; pages are appended by getCommonFilterSuccess
     * and the list is emptied on every refresh.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * Pick for type 41. It and the three lists below hold at most one entry after select, and save
     * reads element 0 of each.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();

    List<CommonFilterEntity.EntitiesDTO> currentSelectList1 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList2 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList3 = new ArrayList<>();
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Filled by showDisplayNames with only the SJ1 to SJ4 and BZSJ fields; it supplies the price
     * popup and the key lookup in showCustomerInfo.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();
    /**
     * Chosen price entry, whose key is sent as JGSD and TJSD. It stays an empty entity until the
     * price popup or showCustomerInfo replaces it.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    /**
     * Filter JSON sent with each list request; the picker buttons reset it to "{}" and search adds
     * KeyWords to it.
     */
    String currentConditions = "{}";

    /**
     * Pick of the current type when the drawer opened, put back by cancel.
     */
    List<CommonFilterEntity.EntitiesDTO> openedSelectList = new ArrayList<>();

    /**
     * One-based number of the next page to request. Each accepted page increments it, and
     * onRefresh resets it to 1.
     */
    int filterIndex = 1;
    /**
     * Set while a picker list is loading or open, so the picker and discount rows ignore taps.
     * Ensure, cancel, closing the drawer and save all clear it.
     */
    private boolean isDrawer = false;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        // Without an intent, recordType stays 0 and khdm stays null, so the screen runs in new
        // mode.
        Intent intent = getIntent();
        if (intent != null) {
            recordType = intent.getIntExtra("record_type", 0);
            khdm = intent.getStringExtra("khdm");
        }
        // Only new mode loads defaults. Edit mode disables the code field and the channel row, so
        // an existing customer's code and channel can't be changed here.
        if (recordType == 0) {
            setTitleName("新增客户");
            initDefault();
        } else {
            setTitleName("修改客户");
            edtCode.setEnabled(false);
            llChannel.setEnabled(false);
        }
        initResultRecyclerView();
        radioGroup.setOnCheckedChangeListener(this);
        // The keyboard's search action runs the same search as the tv_search button and consumes
        // only that action.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        initDrawer();
        initState();
    }

    private void initDrawer() {
        // llKhYdm is shown for every ERP type except 1.
        if (UserManager.getErpType() != 1) {
            llKhYdm.setVisibility(View.VISIBLE);
        }
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Each time the drawer opens, it switches to the full-list tab and clears the
                // keyword. It also copies the current type's pick, because item clicks mutate the
                // live list and cancel must be able to put it back.
                radioGroup.check(R.id.radio_one);
                editText.setText("");
                openedSelectList = new ArrayList<>(currentTypeList());
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing the drawer by swipe, and not only through the buttons, clears the guard
                // so the pickers work again.
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // showDisplayNames is where edit mode requests the customer info, so the price keys are
        // loaded before that info is matched against them.
        mPresenter.getDisplayNames("1");
    }

    private void initDefault() {
        // When auto-code is "1", the code comes from getKehuCode and is written in showKehuCode
        // only if its status is 1.
        autokhcode = SPUtils.getInstance().getString("AUTO_KEHU");
        if ("1".equals(autokhcode)) {
            LogUtils.i("=====生成客户代码");
            edtCode.setEnabled(false);
            mPresenter.getKehuCode();
        }
        // Requests channels (type 41) with the last argument true. showCommonFilterDefault, which
        // hides this loading indicator, takes the first entry of a type 41 result as the default
        // channel and then requests the salesman default.
        baseShowLoading("");
        type = 41;
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
    }

    private void initState() {
        // Runs in both modes. The placeholder category and region, each with code "000", sit in
        // currentSelectList1 and currentSelectList2, so save sends "000" as LBDM and QYDM unless
        // the user picks something else. The matching text also lets save's empty-text checks
        // pass; showCustomerInfo clears these placeholders in edit mode.
        tvDiscount.setText("1");//折扣默认为1
        //客户类别默认为未定义
        CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
        entity.setName("未定义");
        entity.setCode("000");
        entity.setCheck(true);
        currentSelectList1.add(entity);
        //区域默认为未定义
        CommonFilterEntity.EntitiesDTO entity1 = new CommonFilterEntity.EntitiesDTO();
        entity1.setName("未定义");
        entity1.setCode("000");
        entity1.setCheck(true);
        currentSelectList2.add(entity1);

        tvType.setText("未定义");
        tvRegion.setText("未定义");

    }

    /**
     * Channel code sent as QDDM. It is set by the default channel, by customer info, or at save
     * time from currentSelectList when that list has an entry.
     */
    String qd = "";

    private void initResultRecyclerView() {
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(this);
        rcvResult.setLayoutManager(mlayoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        rcvResult.setAdapter(resultAdapter);
        refreshTipLayout.setOnRefreshListener(this);
        refreshTipLayout.setOnLoadMoreListener(this);
        refreshTipLayout.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
        // The underline marks the two reference labels as tappable.
        tvCodeDo.setPaintFlags(tvCodeDo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvNameDo.setPaintFlags(tvNameDo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvCodeDo.setOnClickListener(view -> {
            // Nothing happens until showQudaoInfo has delivered a non-empty code. Otherwise the
            // code is copied in, with the cursor at its end and focus on the field.
            if (!TextUtils.isEmpty(zjkhdm)) {
                edtCode.setText(zjkhdm);
                edtCode.setSelection(zjkhdm.length());
                edtCode.requestFocus();
            }
        });
        tvNameDo.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(zjkhmc)) {
                edtName.setText(zjkhmc);
                edtName.setSelection(zjkhmc.length());
                edtName.requestFocus();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_put_on_record;
    }

    @Override
    public RecordPresenter initPresenter() {
        return new RecordPresenter();
    }

    /**
     * 方法描述：显示提示
     *
     * @method
     */
    @Override
    public void showToast(String docNumber) {
        baseShowToast(docNumber);
    }

    @Override
    public void showLoading(String content) {
        baseShowLoading(content);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * 方法描述：刷新结束
     *
     * @method refreshFinish
     */
    @Override
    public void refreshDataFinish() {
        // Ends both the pull and the load-more states, since either one may have started the
        // request.
        refreshTipLayout.finishRefresh();
        refreshTipLayout.finishLoadMore();
    }

    /**
     * 刷新状态标记为失败
     */
    @Override
    public void refreshDataError() {
        // Marks both states as failed, so the layout shows the failure instead of a success.
        refreshTipLayout.finishLoadMore(false);
        refreshTipLayout.finishRefresh(false);
    }
    /**
     * 没有更多数据了
     */
    public void refreshDataNo() {
        // Shows the no-more-data footer; getCommonFilterSuccess calls it when a later page is past
        // pageCount.
        refreshTipLayout.finishLoadMoreWithNoMoreData();
    }
    /**
     * 重置没有更多数据的状态
     */
    public void resetDataNo() {
        // Called on every refresh so a list that earlier ran out can page again.
        refreshTipLayout.resetNoMoreData();
    }

    /**
     * 显示操作异常的类型
     *
     * @param errorType
     */
    @Override
    public void showErrorType(int errorType) {

    }

    @Override
    public void showSuccess(String message) {
        // Both modes return result code 200. Only new mode attaches the server message as the
        // "message" extra, and then the screen closes.
        if (recordType == 2) {
            setResult(200);
        } else {
            Intent intent = new Intent();
            intent.putExtra("message", message);
            setResult(200, intent);
        }
        finish();
    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> datas) {
        // Field names are matched case-insensitively, but each entry keeps the name as received.
        // For example, "sj1" with display text X becomes key "sj1", value X. Other fields are
        // skipped.
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                //设置字段显示名称
                String display = datas.get(i).getParamDisplay();
                String fieldCode = datas.get(i).getParamName();
                //保存字段名称和显示名称
                switch (fieldCode.toUpperCase()) {
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                    case "BZSJ":
                        KeyValueEntity entity = new KeyValueEntity();
                        entity.setKey(fieldCode);
                        entity.setValue(display);
                        keyValues.add(entity);
                        break;
                }
            }
        }
        // Edit mode asks for the customer info even when no names came back, in which case the
        // price key in that info finds no label.
        if (recordType == 2) {
            mPresenter.getCustomerInfo(khdm);
        }
    }

    private void clear() {
        // Empties only the list that belongs to the current type.
        currentTypeList().clear();
    }

    private List<CommonFilterEntity.EntitiesDTO> currentTypeList() {
        // An unknown type gets a new empty list, so clear and addAll on it leave every stored pick
        // unchanged.
        if (type == 41) {
            return currentSelectList;
        } else if (type == 10) {
            return currentSelectList1;
        } else if (type == 36) {
            return currentSelectList2;
        } else if (type == 8) {
            return currentSelectList3;
        }
        return new ArrayList<>();
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity result) {
        // The title follows the type that was set before the request.
        if (type == 41) {
            tvTitle.setText("所属渠道");
        } else if (type == 10) {
            tvTitle.setText("客户类别");
        } else if (type == 36) {
            tvTitle.setText("区域");
        } else if (type == 8) {
            tvTitle.setText("业务员");
        }
        // The drawer opens only when the first page arrives, so a picker tap shows the drawer
        // after loading.
        if (filterIndex == 1) {
            drawerLayout.openDrawer(GravityCompat.END);
        }
        // A page is kept while filterIndex is at most pageCount. With pageCount 2, pages 1 and 2
        // are appended and filterIndex ends at 3, so the next load-more takes the no-data branch
        // and shows the no-more footer. A null result or pageCount 0 on page 1 goes to
        // showErrorType(1001).
        if (result != null && filterIndex <= result.getPageCount()) {
            filterIndex++;
            resultList.addAll(result.getEntities());
            resultAdapter.notifyDataSetChanged();
        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    private void select(CommonFilterEntity.EntitiesDTO dto) {
        // Clearing first keeps one pick per type. When the tapped entry was just unchecked, the
        // remove finds nothing and the list stays empty, so ensure leaves the row's text as it
        // was.
        clear();
        if (type == 41) {
            if (dto.isCheck()) {
                currentSelectList.add(dto);
            } else {
                currentSelectList.remove(dto);
            }
        } else if (type == 10) {
            if (dto.isCheck()) {
                currentSelectList1.add(dto);
            } else {
                currentSelectList1.remove(dto);
            }
        } else if (type == 36) {
            if (dto.isCheck()) {
                currentSelectList2.add(dto);
            } else {
                currentSelectList2.remove(dto);
            }
        } else if (type == 8) {
            if (dto.isCheck()) {
                currentSelectList3.add(dto);
            } else {
                currentSelectList3.remove(dto);
            }
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The radio choice replaces the adapter's click listener, so after the first switch the
        // listener set in initResultRecyclerView is no longer used.
        switch (checkedId) {
            case R.id.radio_one:
                // Full-list mode sets item type 0 on every row and uses the same single-choice tap
                // logic as onItemClick.
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setType(0);
                }
                resultAdapter.setNewData(resultList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        boolean isSelected = resultList.get(position).isCheck();
                        for (int i = 0; i < resultList.size(); i++) {
                            resultList.get(i).setCheck(false);
                        }
                        resultList.get(position).setCheck(!isSelected);
                        CommonFilterEntity.EntitiesDTO entity = resultList.get(position);
                        select(entity);
                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:
                // Checked-only mode builds a separate list of checked rows with item type 1.
                // Tapping one removes it, unchecks the row in resultList with the same code, and
                // empties the current type's pick.
                List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO etity = resultList.get(i);
                    if (etity.isCheck()) {
                        etity.setType(1);
                        tempList.add(etity);
                    }
                }
                resultAdapter.setNewData(tempList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The size check keeps a tap from doing anything once the list is empty.
                        if (tempList.size() > 0) {
                            CommonFilterEntity.EntitiesDTO entity = tempList.remove(position);
                            for (int i = 0; i < resultList.size(); i++) {
                                if (entity.getCode().equals(resultList.get(i).getCode())) {
                                    resultList.get(i).setCheck(false);
                                    break;
                                }
                            }
                            clear();
                            resultAdapter.notifyDataSetChanged();

                        }
                    }
                });
                break;
        }
    }

    /**
     * 筛选列表的单选点击
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Single choice: all rows are unchecked, then the tapped row is flipped. For example, with
        // A checked and B tapped, B becomes the pick. Tapping B again leaves nothing checked and
        // an empty pick list.
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean isSelected = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!isSelected);
            CommonFilterEntity.EntitiesDTO entity = resultList.get(position);
            select(entity);
            resultAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page with the same type and conditions; filterIndex was already
        // advanced by the last accepted page.
        getFilterList();
    }

    /**
     * 下拉刷新监听
     * {@link OnRefreshListener}
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh is disabled, but the picker buttons and search call this directly to
        // reload from page 1 with a cleared list and a reset no-more state.
        filterIndex = 1;
        resetDataNo();
        clearFilterList();
        getFilterList();
    }

    /**
     * The popup's price is read when confirm is tapped. Only position -1, the value onClick
     * passes, writes it into tvDiscount, and no range check is made here.
     */
    private void editPrice(int position, String price, int type, int supplierType) {
        EditFormPricePopupWindow popup = (EditFormPricePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditFormPricePopupWindow(this, supplierType));
        popup.setTitle("请输入折扣（0-1的小数）");
        popup.setOldPrice(price);
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == -1) {
                    tvDiscount.setText(popup.price);
                }
            }
        });
        popup.show();

    }

    @Override
    @OnClick({R.id.ll_add_discount, R.id.tv_search, R.id.tv_yes, R.id.ll_select_price, R.id.ll_channel, R.id.ll_type, R.id.ll_region, R.id.ll_salesman, R.id.tv_draw_cancel, R.id.tv_draw_ensure})
    public void onClick(View v) {
        // Each picker case ignores taps while a list is open, sets type, drops any earlier keyword
        // by resetting conditions to "{}", and reloads page 1; the drawer then opens in
        // getCommonFilterSuccess.
        switch (v.getId()) {
            case R.id.tv_yes:
                save();
                break;
            case R.id.ll_channel:
                if (isDrawer) {
                    return;
                }
                type = 41;
                isDrawer = true;
                currentConditions = "{}";
                onRefresh(refreshTipLayout);
                break;
            case R.id.ll_type:
                if (isDrawer) {
                    return;
                }
                type = 10;
                isDrawer = true;
                currentConditions = "{}";
                onRefresh(refreshTipLayout);
                break;
            case R.id.ll_add_discount:
                if (isDrawer) {
                    return;
                }
                editPrice(-1, tvDiscount.getText().toString(), -1, 1);
                break;
            case R.id.ll_region:
                if (isDrawer) {
                    return;
                }
                type = 36;
                isDrawer = true;
                currentConditions = "{}";
                onRefresh(refreshTipLayout);
                break;
            case R.id.ll_select_price:
                showCheckPopup();
                break;
            case R.id.ll_salesman:
                if (isDrawer) {
                    return;
                }
                type = 8;
                isDrawer = true;
                currentConditions = "{}";
                onRefresh(refreshTipLayout);
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_draw_ensure:
                Log.e("TAG", "onClick: ");
                // Ensure copies the first pick's name into the matching row, or leaves the row
                // alone when nothing is picked. A channel pick also requests channel info to
                // refresh the reference code and name.
                if (type == 41) {
                    if (currentSelectList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectList.get(0);
                        LogUtils.i("设置=====" + entity.getName());
                        tvChannel.setText(entity.getName());
                        mPresenter.getQudaoInfo(entity.getCode());
                    }
                } else if (type == 10) {
                    if (currentSelectList1.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectList1.get(0);
                        LogUtils.i("设置=====" + entity.getName());
                        tvType.setText(entity.getName());
                    }
                } else if (type == 36) {
                    if (currentSelectList2.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectList2.get(0);
                        LogUtils.i("设置=====" + entity.getName());
                        tvRegion.setText(entity.getName());
                    }
                } else if (type == 8) {
                    if (currentSelectList3.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectList3.get(0);
                        tvSalesman.setText(entity.getName());
                    }
                }
                isDrawer = false;
                drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.tv_draw_cancel:
                // Cancel puts back the pick the current type had when the drawer opened.
                isDrawer = false;
                clear();
                currentTypeList().addAll(openedSelectList);
                drawerLayout.closeDrawer(GravityCompat.END);
                break;
        }
    }

    private void showCheckPopup() {
        // Lists the entries in keyValues, so the popup has no choices until showDisplayNames has
        // stored some.
        PricePopupWindow popup = (PricePopupWindow) new XPopup.Builder(this)
                .asCustom(new PricePopupWindow(this, keyValues));
        popup.setTitle("请选择选定价格");
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without a choice keeps the earlier valueEntity and text.
                if (popup != null) {
                    if (popup.entity != null) {
                        valueEntity = popup.entity;
                        etSelectPrice.setText(popup.entity.getValue());

                    }
                }
            }
        });
        popup.show();
    }

    private void save() {
        // Checks run in order, and the first failure shows its toast and stops the save, so later
        // fields are not checked and nothing is sent.
        isDrawer = false;
        if (edtCode.getText() == null || edtCode.getText().toString().length() == 0) {
            baseShowToast("请填写客户代码");
            return;
        }
        if (edtName.getText() == null || edtName.getText().toString().length() == 0) {
            baseShowToast("请填写客户名称");
            return;
        }
        if (tvDiscount.getText() == null || tvDiscount.getText().toString().length() == 0) {
            baseShowToast("请输入折扣");
            return;
        }
        if (etSelectPrice.getText() == null || etSelectPrice.getText().toString().length() == 0) {
            baseShowToast("请选择选定价格");
            return;
        }
        if (tvRegion.getText() == null || tvRegion.getText().toString().length() == 0) {
            baseShowToast("请选择区域");
            return;
        }
        if (tvSalesman.getText() == null || tvSalesman.getText().toString().length() == 0) {
            baseShowToast("请选择业务员");
            return;
        }
        // The mobile number is trimmed, has inner spaces removed and written back to the field,
        // and only then must pass isMobile.
        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            baseShowToast("请填写手机号");
            return;
        }
        if (CommonUtils.hasSpace(phone)) {
            phone = CommonUtils.removeAllSpaces(phone);
            edtPhone.setText(phone);
        }
        if (!CommonUtils.isMobile(phone)) {
            baseShowToast("请填写正确的手机号");
            return;
        }
        // The landline is optional and is rejected only when it is non-empty and fails both phone
        // checks.
        if (edtTelephone.getText() != null && edtTelephone.getText().toString().length() > 0 && !CommonUtils.isPhoneNumber(edtTelephone.getText().toString()) && !CommonUtils.validatePhoneNumber(edtTelephone.getText().toString())) {
            baseShowToast("请填写正确的电话");
            return;
        }
        JSONObject json = new JSONObject();
        json.put("KHDM", edtCode.getText().toString());
        json.put("KHMC", edtName.getText().toString());
        // The channel check comes after two keys are already put, but returning here discards the
        // JSON.
        if (tvChannel.getText() == null || tvChannel.getText().toString().length() == 0) {
            baseShowToast("请选择渠道");
            return;
        }
        // Without a channel pick, qd keeps its earlier value, which in edit mode comes from the
        // customer info because the channel row is disabled there.
        if (currentSelectList != null && currentSelectList.size() > 0) {
            qd = currentSelectList.get(0).getCode();
            LogUtils.i("选择的渠道code====" + qd);
        }
        json.put("QDDM", qd);
        if (tvType.getText() == null || tvType.getText().toString().length() == 0) {
            baseShowToast("请选择客户类别");
            return;
        }
        // Each code comes from element 0 of its pick list, or is empty when that list is empty.
        json.put("LBDM", currentSelectList1 != null && currentSelectList1.size() > 0 ? currentSelectList1.get(0).getCode() : "");
        json.put("QYDM", currentSelectList2 != null && currentSelectList2.size() > 0 ? currentSelectList2.get(0).getCode() : "");
        json.put("YGDM", currentSelectList3 != null && currentSelectList3.size() > 0 ? currentSelectList3.get(0).getCode() : "");
        json.put("JGSD", valueEntity.getKey()); //选定价格
        json.put("TJSD", valueEntity.getKey()); //推荐售价，与选定价格一致
        json.put("ZK", tvDiscount.getText().toString());
        json.put("SJ", edtPhone.getText() == null ? "" : phone);
        json.put("DH1", edtTelephone.getText() != null ? edtTelephone.getText().toString() : "");
        json.put("DZ", edtAddress.getText() != null ? edtAddress.getText().toString() : "");
        json.put("UserName", UserManager.getUserName());
        // Any recordType other than 0 marks the request as an update.
        json.put("update_status", recordType != 0 ? "update" : "");
        // The three source fields are put only when they are non-blank after trimming.
        String sourceCode = etSourceCode.getText().toString().trim();
        if (!TextUtils.isEmpty(sourceCode)) {
            json.put("BYZD5", sourceCode);
        }
        String sourceZjf = etSourceZjf.getText().toString().trim();
        if (!TextUtils.isEmpty(sourceZjf)) {
            json.put("ZJF", sourceZjf);
        }
        String sourceBz1 = etSourceBz1.getText().toString().trim();
        if (!TextUtils.isEmpty(sourceBz1)) {
            json.put("BZ1", sourceBz1);
        }
        mPresenter.saveKehu(json.toJSONString());
    }

    public void search() {
        // Hides the keyboard first, then returns to the full-list tab so the new results are shown
        // in single-choice mode.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        radioGroup.check(R.id.radio_one);
        String object = editText.getText().toString();
        // currentConditions holds a JSON object, "{}" at first. Only KeyWords is merged in, and it
        // is reset each time a list is opened.
        JSONObject json = JSONObject.parseObject(currentConditions);
        json.put("KeyWords", object);
        currentConditions = json.toJSONString();
        onRefresh(refreshTipLayout);
    }

    public void clearFilterList() {
        // The adapter is null-checked because onRefresh can run before initResultRecyclerView
        // creates it.
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    public void getFilterList() {
        Log.e("TAG", "getFilterList: 122");
        LogUtils.i("选择的渠道====" + type + " " + filterIndex + "  " + currentConditions);
        // Page size is 15, and the last argument is false, unlike the default-value requests in
        // initDefault and showCommonFilterDefault.
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, false);
    }

    @Override
    public void showCustomerInfo(CustomerInfoBean infoBean) {
        //赋值
        CustomerInfoBean.DataBean data = infoBean.getData();
        // A null data object leaves the form untouched.
        if (data != null) {
            // The source fields are overwritten only when the stored value is non-empty.
            String sourceCode = data.getZJF();
            if (!TextUtils.isEmpty(sourceCode)) {
                etSourceZjf.setText(sourceCode);
            }
            sourceCode = data.getBZ1();
            if (!TextUtils.isEmpty(sourceCode)) {
                etSourceBz1.setText(sourceCode);
            }
            sourceCode = data.getBYZD5();
            if (!TextUtils.isEmpty(sourceCode)) {
                etSourceCode.setText(sourceCode);
            }
            edtCode.setText(data.getKHDM());
            edtName.setText(data.getKHMC());
            edtName.setSelection(data.getKHMC().length());
            try {
                // The discount is parsed and then formatted with NumberUtils.fromat1. Any failure
                // leaves it blank, which save then rejects with its discount toast.
                double discount = Double.parseDouble(data.getZK());
                tvDiscount.setText(NumberUtils.fromat1(discount));
            } catch (Exception e) {
                tvDiscount.setText("");
            }
            // The stored price key is looked up in keyValues by exact match. With no match, the
            // price text stays empty and save asks the user to choose one.
            String type = data.getJGSD();
            for (KeyValueEntity key : keyValues) {
                if (key.getKey().equals(type)) {
                    etSelectPrice.setText(key.getValue());
                    valueEntity = key;
                }
            }
            tvChannel.setText(data.getQDMC());
            // Kept so save can send the channel code while currentSelectList stays empty in edit
            // mode.
            qd = data.getQDDM();

            tvType.setText(data.getLBMC());
            CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
            entity.setName(data.getLBMC());
            entity.setCode(data.getLBDM());
            entity.setCheck(true);
            // 替换默认的“未定义”选项，保存时取第一项
            currentSelectList1.clear();
            currentSelectList1.add(entity);

            tvRegion.setText(data.getQYMC());
            CommonFilterEntity.EntitiesDTO entity1 = new CommonFilterEntity.EntitiesDTO();
            entity1.setName(data.getQYMC());
            entity1.setCode(data.getQYDM());
            entity1.setCheck(true);
            currentSelectList2.clear();
            currentSelectList2.add(entity1);

            tvSalesman.setText(data.getYGMC());
            CommonFilterEntity.EntitiesDTO entity2 = new CommonFilterEntity.EntitiesDTO();
            entity2.setName(data.getYGMC());
            entity2.setCode(data.getYGDM());
            entity2.setCheck(true);
            // Unlike category and region, the salesman is appended without clearing. In edit mode
            // nothing earlier in the startup path fills currentSelectList3.
            currentSelectList3.add(entity2);

            edtPhone.setText(data.getSJ());
            edtTelephone.setText(data.getDH1());
            edtAddress.setText(data.getDZ());
        }
    }

    @Override
    public void showCommonFilterDefault(CommonFilterEntity result) {
        // Hides the loading indicator shown in initDefault, whatever the result.
        baseHideLoading();
        if (result != null) {
            List<CommonFilterEntity.EntitiesDTO> datas = result.getEntities();
            if (datas != null && datas.size() > 0) {
                CommonFilterEntity.EntitiesDTO entity = datas.get(0);
                // A channel result is the first of two steps. Its first entry becomes the channel,
                // and type switches to 8 before the salesman request, so the second response takes
                // the salesman branch and type stays 8 afterwards.
                if (type == 41) {
                    currentSelectList.add(entity);
                    tvChannel.setText(entity.getName());
                    qd = entity.getCode();
                    type = 8;
                    // Also fetches the default channel's info so the reference rows appear without
                    // the user opening a picker.
                    mPresenter.getQudaoInfo(qd);
                    mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
                } else if (type == 8) {
                    currentSelectList3.add(entity);
                    tvSalesman.setText(entity.getName());
                }
            }
        }
    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean channelBean) {
        // Each reference row appears only for a non-empty value, and the code row stays hidden in
        // auto-code mode. Nothing here hides a row again once it has been shown.
        if (channelBean != null) {
            WholesaleChannelBean.DataBean data = channelBean.getData();
            if (data != null) {
                zjkhmc = data.getZjkhmc();
                if (!TextUtils.isEmpty(zjkhmc)) {
                    llNameRec.setVisibility(View.VISIBLE);
                    tvNameRec.setText("输入参考： " + zjkhmc);
                }
                zjkhdm = data.getZjkhdm();
                if (!TextUtils.isEmpty(zjkhdm) && !"1".equals(autokhcode)) {
                    llCodeRec.setVisibility(View.VISIBLE);
                    tvCodeRec.setText("输入参考： " + zjkhdm);
                }
            }
        }

    }

    @Override
    public void showKehuCode(KehuCodeBean kehuCodeBean) {
        if (kehuCodeBean != null) {
            // A code is written only when status is 1. Otherwise edtCode stays empty and disabled,
            // so save stops at its code check.
            if (kehuCodeBean.getStatus() == 1) {
                edtCode.setText(kehuCodeBean.getData());
            }
        }
    }
}
