/*
 * Lets the user fill in and submit an allocation for the document number passed in the intent: a
 * salesman and a shipping type chosen from a paged list in a right-hand drawer, plus a free-text
 * note. Tapping a picker sets type and the query conditions, then onRefresh resets paging and asks
 * the presenter for page one. getCommonFilterSuccess opens the drawer, appends each page and
 * advances filterIndex, while onLoadMore asks for the next page. Row clicks go through select,
 * which keeps one chosen entry in the list for the current type, and the drawer's ensure button
 * copies it to the label. submitAllocate sends the chosen codes and note, and on status 1 returns
 * result code 200 and finishes.
 */
package com.galronex.f8laike.view.activity.allocate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.IOrderContract;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.databinding.ActivityAllocateBzBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseOrderEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.OrderPresenter;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 备注分货
 */
public class AllocateBzActivity extends XDBaseActivity<IOrderContract.View, OrderPresenter> implements IOrderContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {

    private ActivityAllocateBzBinding binding;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Read once from the intent under Constants.DJBH and passed unchanged as the first argument of
     * fhspSubmit.
     */
    private String djbh;
    /**
     * Backing list of the drawer for whichever type is loaded; onRefresh empties it and each page
     * received is appended, so after pages 1 and 2 of size 15 it holds up to 30 rows.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    private QueryConditionFilterAdapter resultAdapter;

    /**
     * Chosen salesman entry; it starts with a placeholder coded "000", select keeps at most one
     * entry, and its first element supplies the code in submitAllocate.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    /**
     * Chosen shipping-type entry, kept under the same rules as currentSelectListYwy but touched
     * only while type is 37.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    /**
     * Set when a picker button starts loading and cleared when the drawer closes or cancel/ensure
     * is pressed; while true the main-screen buttons return without acting.
     */
    private boolean isDrawer = false;
    /**
     * Filter type sent to the presenter and checked by select, clear and the drawer buttons: 8
     * loads salesmen, 37 shipping types; the starting 3 matches neither, so row clicks change no
     * selection until a picker sets it.
     */
    int type = 3;
    /**
     * Placed into the salesman query as the QDDM value.
     */
    private String qdCode = "";
    /**
     * JSON text of the query conditions sent with every page request; a picker replaces it and
     * search adds the KeyWords field to it.
     */
    String currentConditions = "{}";
    /**
     * One-based number of the next page to request; onRefresh resets it to 1 and each non-empty
     * page received increments it.
     */
    int filterIndex = 1;

    @Override
    protected View getLayoutView() {
        binding = ActivityAllocateBzBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("提交分货");
        djbh = getIntent().getStringExtra(Constants.DJBH);
        initClick();
        initResultRecyclerView();
        initDrawerLayout();
    }

    private void initResultRecyclerView() {
        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(filterLayoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, so onRefresh runs only when search or a picker button
        // calls it directly, while load-more stays on for paging.
        binding.refreshLayout.setEnableRefresh(false);
        // This listener is replaced by the one installed in onCheckedChanged whenever the radio
        // group's checked button changes.
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * Hides the keyboard, switches to the full-list tab, merges the typed text into
     * currentConditions and reloads from page one. For example, with currentConditions "{}" and
     * the text ab, the conditions become {"KeyWords":"ab"}; a later search overwrites that field
     * rather than adding another.
     */
    public void search() {
        //执行搜索操作
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String keyword = binding.edtSearch.getText().toString();
        // Parsing and re-serialising keeps fields already present, such as QDDM from the salesman
        // picker.
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", keyword);
        currentConditions = jsonObject.toJSONString();
        onRefresh(binding.refreshLayout);
    }

    private void initDrawerLayout() {
        // 从右侧抽屉拉出
        binding.radiogroup.setOnCheckedChangeListener(this);
        // The keyboard's search action runs the same search as the search button; returning false
        // for other actions leaves them to default handling.
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    search();

                    return true;
                }
                return false;
            }
        });
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Each time the drawer opens it starts on the full-list tab with an empty search
                // box.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing by swipe or by either drawer button re-enables the main-screen buttons.
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    private void initClick() {
        binding.llSalesman.setOnClickListener(this);
        binding.llOrderType.setOnClickListener(this);
        binding.llNote.setOnClickListener(this);
        binding.tvAllocateSave.setOnClickListener(this);
        binding.tvAllocateUp.setOnClickListener(this);

        // Both pickers start with a placeholder coded "000" and the 未定义 label, so submitAllocate
        // has an entry to read before any choice is made.
        CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
        entitiesDTO.setCode("000");
        entitiesDTO.setName("未定义");
        currentSelectListYwy.add(entitiesDTO);
        binding.tvSalesman.setText("未定义");

        CommonFilterEntity.EntitiesDTO entitiesDTO1 = new CommonFilterEntity.EntitiesDTO();
        entitiesDTO1.setCode("000");
        entitiesDTO1.setName("未定义");
        currentSelectListType.add(entitiesDTO1);
        binding.tvOrderType.setText("未定义");
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

        switch (checkedId) {
            case R.id.radio_one:
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setType(0);//显示未选中框
                }
                resultAdapter.setNewData(resultList);
                // Same single-choice rule as onItemClick: every row is unticked, then the clicked
                // row flips, so tapping the ticked row again leaves nothing ticked and select
                // empties the list for the current type.
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        boolean currentState = resultList.get(position).isCheck();
                        for (int i = 0; i < resultList.size(); i++) {
                            resultList.get(i).setCheck(false);
                        }
                        resultList.get(position).setCheck(!currentState);
                        CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(position);
                        select(entitiesDTO);
                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:
                // The rows added here are the same objects as in resultList, so setType(1) changes
                // them in both lists; the click handler below indexes by position in tempList.
                List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(i);
                    if (entitiesDTO.isCheck()) {
                        entitiesDTO.setType(1);
                        tempList.add(entitiesDTO);
                    }
                }
                resultAdapter.setNewData(tempList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // Removes the clicked row from this view, finds it in resultList by code
                        // and unticks it, then clear empties the selection for the current type;
                        // since at most one row is ticked, nothing stays chosen.
                        if (tempList.size() > 0) {
                            CommonFilterEntity.EntitiesDTO entitiesDTO = tempList.remove(position);
                            for (int i = 0; i < resultList.size(); i++) {
                                if (entitiesDTO.getCode().equals(resultList.get(i).getCode())) {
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

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        //列表筛选item点击
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean currentState = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!currentState);
            select(resultList.get(position));
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * clear runs first, so the list for the current type never holds more than one entry: a ticked
     * row replaces the previous choice, and an unticked row leaves the list empty because remove
     * finds nothing left. Types other than 37 and 8 change nothing.
     */
    private void select(CommonFilterEntity.EntitiesDTO entitiesDTO) {
        //选择/取消选择
        clear();
        if (type == 37) {
            if (entitiesDTO.isCheck()) {
                currentSelectListType.add(entitiesDTO);
            } else {
                currentSelectListType.remove(entitiesDTO);
            }
        } else if (type == 8) {
            if (entitiesDTO.isCheck()) {
                currentSelectListYwy.add(entitiesDTO);
            } else {
                currentSelectListYwy.remove(entitiesDTO);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void updateResult() {

    }

    @Override
    public void refreshDataFinish() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showOrderList(PurchaseOrderEntity purchaseOrderEntity) {

    }

    /**
     * Passing false finishes both operations as failed rather than successful.
     */
    @Override
    public void refreshDataError() {
        binding.refreshLayout.finishLoadMore(false);
        binding.refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // After this, load-more stays stopped until resetDataNo, which onRefresh calls before
        // fetching page one.
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.refreshLayout.resetNoMoreData();
    }

    /**
     * Titles the drawer by type, opens it only for page one, then appends the page or ends paging.
     * Example with pageCount 2: page 1 opens the drawer and sets filterIndex to 2, page 2 sets it
     * to 3, and a further load-more response fails the 3 > 2 check and calls refreshDataNo.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {
        if (type == 3) {
            binding.tvTitle.setText("供货商");
        } else if (type == 37) {
            binding.tvTitle.setText("发货类型");
        } else if (type == 4) {
            binding.tvTitle.setText("仓库");
        } else if (type == 8) {
            binding.tvTitle.setText("业务员");
        } else if (type == 41) {
            binding.tvTitle.setText("渠道");
        }
        // The drawer opens before the empty check, so a first page with no data still shows an
        // open, empty drawer.
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }

        // A null entity or a page number past pageCount counts as no data: on page one this goes
        // to showErrorType, otherwise load-more is marked as having no more data.
        if (entity == null || filterIndex > entity.getPageCount()) {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            filterIndex++;
            resultList.addAll(entity.getEntities());
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void showErrorToast(String msg) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //加载更多
        if (refreshLayout == binding.refreshLayout) {
            getFilterList();
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //刷新列表数据
        if (refreshLayout == binding.refreshLayout) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }

    public void getFilterList() {
        // Asks for 15 rows per page of the current type with the current conditions; type is sent
        // as text, so 8 becomes "8".
        mPresenter.getCommonFilter("" + type, filterIndex, 15, currentConditions, false, false);
    }

    public void clearFilterList() {
        resultList.clear();
        // The null check allows a call before initResultRecyclerView has created the adapter.
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties only the list for the current type, placeholder included; for any other type it does
     * nothing.
     */
    private void clear() {
        if (type == 37) {
            currentSelectListType.clear();
        } else if (type == 8) {
            currentSelectListYwy.clear();
        }
    }

    /**
     * Opens the note popup pre-filled with the current note; the yes button copies the popup's
     * text back only when it is non-empty, so a blank entry keeps the previous note.
     */
    public void showMyDialog() {
        NotePopuWindown popup = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this, binding.tvNote.getText().toString()));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null && !TextUtils.isEmpty(popup.getNote())) {
                    String note = popup.getNote();
                    binding.tvNote.setText(note);
                }
            }
        });
        popup.show();
    }

    /**
     * Each field falls back to "000" when its list is empty, the same code as the starting
     * placeholder, so a cancelled picker and an untouched one submit the same value. Example: a
     * salesman chosen with code S1 and a cancelled shipping type sends S1 and 000.
     */
    private void submitAllocate() {
        String ywyCode = "000";
        if (currentSelectListYwy.size() > 0) {
            ywyCode = currentSelectListYwy.get(0).getCode();
        }
        String fhlx = "000";
        if (currentSelectListType.size() > 0) {
            fhlx = currentSelectListType.get(0).getCode();
        }
        String bz = binding.tvNote.getText().toString();
        baseShowLoading("");
        // Loading is hidden on every path: status 1 returns result code 200 and closes the screen,
        // any other status shows the server message, and a null response or a failure only stops
        // the loading indicator.
        NetworkUtils.fhspSubmit(djbh, ywyCode, fhlx, bz, UserManager.getZdrName(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity response) {
                baseHideLoading();
                if (response != null) {
                    if (response.getStatus() == 1) {
                        setResult(200);
                        finish();
                    } else {
                        ToastUtils.showShort(response.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                baseHideLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_salesman:
                if (isDrawer) return;
                type = 8;//业务员
                // The salesman list is filtered by QDDM, while the shipping-type list starts with
                // no conditions; either way any earlier KeyWords is dropped.
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.refreshLayout);
                break;
            case R.id.ll_order_type:
                if (isDrawer) return;
                currentConditions = "{}";
                isDrawer = true;
                type = 37;//发货类型
                onRefresh(binding.refreshLayout);
                break;
            case R.id.ll_note:
                if (isDrawer) return;
                showMyDialog();
                break;
            case R.id.tv_allocate_save:
                if (isDrawer) return;
                submitAllocate();
                break;
            case R.id.tv_allocate_up:
                if (isDrawer) return;
                finish();
                break;
            case R.id.tv_draw_cancel:
                // Cancel drops the choice for the current type and resets its label to match.
                isDrawer = false;
                // Clearing also removes the starting placeholder, so submitAllocate then uses its
                // own "000" default for this field.
                clear();
                if (type == 8) {
                    binding.tvSalesman.setText("未定义");
                } else if (type == 37) {
                    binding.tvOrderType.setText("未定义");
                }
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.tv_draw_ensure:
                // Ensure copies the first chosen entry's name to the label for the current type,
                // or shows 未定义 when nothing is chosen; the choice lists stay as they are for
                // submitAllocate.
                if (type == 8) {
                    if (currentSelectListYwy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListYwy.get(0);
                        binding.tvSalesman.setText(entitiesDTO.getName());
                    } else {
                        binding.tvSalesman.setText("未定义");
                    }
                } else if (type == 37) {
                    if (currentSelectListType.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListType.get(0);
                        binding.tvOrderType.setText(entitiesDTO.getName());
                    } else {
                        binding.tvOrderType.setText("未定义");
                    }
                }
                isDrawer = false;
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    /**
     * The detail, save and info callbacks from here down belong to the view contract and do
     * nothing on this screen.
     */
    @Override
    public void getOrderDetail(WholesaleDetailBean bean, String djlx) {

    }

    @Override
    public void showSuccessFinish(String finishNo) {

    }

    @Override
    public void showSuccess(String info) {

    }

    @Override
    public void showSuccessDelete(String info) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean bean) {

    }

    @Override
    public void showWarehouseInfo(SupplierBean bean) {

    }

    /**
     * getCommonFilterSuccess passes 1001 here when page one is empty; the body is empty, so the
     * drawer stays open with no rows.
     */
    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity priceListEntity, boolean isDefault) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBeanX) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean bean) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> list) {

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }
}
