/*
 * Shows one goods color's figures in a scrollable table with its first row and first column
 * locked. newInstance packs the color code, a JSON condition and a code into the arguments.
 * initViewsAndEvents parses the condition and adds the color under "GG1DM". loadData then sends
 * that query to the presenter. showSingleGoodsAnlysis renders a six-column per-store table into
 * linearLayout as soon as it is called. Separately, showInventoryDetail groups stock rows by
 * warehouse into the mTableDatas field, and showTable draws that field. Loading calls share the
 * isShowDialog flag, and most other contract callbacks are left empty.
 */
package com.galronex.f8laike.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IInventoryListContract;
import com.galronex.f8laike.customview.meau.ArcMenu;
import com.galronex.f8laike.databinding.FragmentInventoryDetailBinding;
import com.galronex.f8laike.entity.CaiGouDetailEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.DistributionDetailEntity;
import com.galronex.f8laike.entity.GoodTop10Entity;
import com.galronex.f8laike.entity.GoodsAttrEntity;
import com.galronex.f8laike.entity.GoodsListEntity;
import com.galronex.f8laike.entity.InventoryCountEntity;
import com.galronex.f8laike.entity.InventoryDetailEntity;
import com.galronex.f8laike.entity.SingleGoodsAnlysisEntity;
import com.galronex.f8laike.entity.SingleMoveblePinEntity;
import com.galronex.f8laike.entity.bean.GoodsColorsBean;
import com.galronex.f8laike.presenter.InventoryListPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.SingleGoodsAnlysisDetailActivity;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleColorDetailFragment extends XDBaseFragment<IInventoryListContract.View, InventoryListPresenter> implements IInventoryListContract.View {
    private FragmentInventoryDetailBinding binding;
    @BindView(R.id.ll_content)
    LinearLayout linearLayout;
    @BindView(R.id.arcMenuX)
    ArcMenu arcMenu;
    @BindView(R.id.tv_no_data)
    TextView tvNodata;

    private List<Button> buttonItems = new ArrayList<>();
    private int flag = 1;
    /**
     * True from showLoading until hideLoading, so repeated showLoading calls open only one loading
     * view.
     */
    private boolean isShowDialog = false;
    /**
     * Stays null when the "condition" argument is empty, and loadData then sends no request.
     */
    private JSONObject jsonObject;

    private SingleGoodsAnlysisDetailActivity activity;
    String colorCode;
    private int kcType;
    private String code;

    /**
     * Rows for showTable, where row 0 is the header. It is rebuilt by showInventoryDetail and is
     * not touched by showSingleGoodsAnlysis, which uses its own local list.
     */
    ArrayList<ArrayList<String>> mTableDatas = new ArrayList<>();

    /**
     * The keys written here must match the ones read in initViewsAndEvents; shaddingCode is stored
     * under "color_code".
     */
    public static Fragment newInstance(String shaddingCode,String condition,String code) {
        Fragment fragment = new SingleColorDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("color_code", shaddingCode);
        bundle.putString("condition", condition);
        bundle.putString("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentInventoryDetailBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        // getArguments() returns null for an instance not made through newInstance, so these reads
        // would throw.
        colorCode = getArguments().getString("color_code");
        code = getArguments().getString("code");
        String condition = getArguments().getString("condition");
        if (!TextUtils.isEmpty(condition)) {
            // JSONObject.put replaces any existing GG1DM, so the query is always narrowed to this
            // fragment's color.
            jsonObject = JSONObject.parseObject(condition);
            jsonObject.put("GG1DM", colorCode);
        }

    }

    @Override
    public InventoryListPresenter initPresenter() {
        return new InventoryListPresenter();
    }

    @Override
    public void loadData() {
        if (jsonObject != null && code != null) {
            // Needs both the parsed query and a non-null code. It passes 1 and Integer.MAX_VALUE
            // (2147483647) as the first two arguments.
            mPresenter.getSingleGoodsAnlysis(1, 2147483647, jsonObject.toJSONString(), code);
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Reloads through loadData only when isAdd() returns true; otherwise the call does nothing.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            loadData();
        }
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String isLoadMore) {
        LogUtils.i("showLoading");
        if (!isShowDialog) {
            isShowDialog = true;
            baseShowLoading(isLoadMore);
        }

    }

    @Override
    public void hideLoading() {
        baseHideLoading();
        // Reset after hiding so the next showLoading can open the loading view again.
        isShowDialog = false;
    }


    @Override
    public void showGoodsList(GoodsListEntity goodsListEntity) {

    }

    @Override
    public void showGoodsAttr(GoodsAttrEntity goodsAttrEntity) {

    }

    @Override
    public void showGoodsColors(GoodsColorsBean goodsColorsBean) {

    }

    @Override
    public void showGoodsStock(InventoryDetailEntity goodsStockEntity) {

    }

    @Override
    public void showInventoryDetail(InventoryDetailEntity inventoryDetailEntity) {
        // Cleared first so a second response replaces the old rows instead of appending to them.
        mTableDatas.clear();
        // group stock rows by warehouse code
        Map<String,List<InventoryDetailEntity.StoreGoodsSizeStocksDTO>> positons = new HashMap<>();
        // A null entity or a null or empty stock list leaves the map empty, which takes the hide
        // branch below.
        if(inventoryDetailEntity!=null && inventoryDetailEntity.getStoreGoodsSizeStocks()!=null && inventoryDetailEntity.getStoreGoodsSizeStocks().size()>0){
            for(int i=0;i<inventoryDetailEntity.getStoreGoodsSizeStocks().size();i++){
                InventoryDetailEntity.StoreGoodsSizeStocksDTO item =  inventoryDetailEntity.getStoreGoodsSizeStocks().get(i);
                String key = item.getCkdm();
                // The group list is changed in place, so the same list stays in the map.
                if(positons.containsKey(key)){
                    List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> temp = positons.get(key);
                    temp.add(item);
                    positons.put(key,temp);
                }else{
                    List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> temp = new ArrayList<>();
                    temp.add(item);
                    positons.put(key,temp);
                }
            }
        }

        if(positons.size()==0){
            LogUtils.i("没有库存信息");
            // Nothing is rendered here; mTableDatas stays empty after the clear above.
            linearLayout.setVisibility(View.GONE);
        }else{
            linearLayout.setVisibility(View.VISIBLE);
            ArrayList<String> titles = new ArrayList<String>();
            titles.add("仓库");
            // The size columns come from the warehouse group with the most rows, in its order, then
            // each size only other groups stock, as met. Ties and row order follow HashMap
            // iteration, so they are not stable.
            List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> max = new ArrayList<>();
            for(Map.Entry<String, List<InventoryDetailEntity.StoreGoodsSizeStocksDTO>> entry : positons.entrySet()){
                List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> temp = entry.getValue();
                // Strict ">" keeps the first largest group met when groups tie in size.
                if(temp.size()>max.size()){
                    // Copied because max grows in the loop below; appending to the group's own
                    // list would add rows to that warehouse.
                    max = new ArrayList<>(temp);
                }
            }
            for(int i=0;i<max.size();i++){
                InventoryDetailEntity.StoreGoodsSizeStocksDTO item = max.get(i);
                titles.add(item.getGg2mc());
            }
            // Titles and max grow together, so size column j+1 in titles matches max.get(j).
            // Example: group A has S, M, L and group B has M, XL; titles become warehouse, S, M,
            // L, XL, total, and max becomes S, M, L, XL.
            for(List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> temp : positons.values()){
                for(InventoryDetailEntity.StoreGoodsSizeStocksDTO c: temp){
                    if(!titles.contains(c.getGg2mc())){
                        titles.add(c.getGg2mc());
                        max.add(c);
                    }
                }
            }

            titles.add("合计");
            mTableDatas.add(titles);


            ArrayList<String> totalList = new ArrayList<>();
            // Added as row 1 before it is filled and filled through the same reference, so the
            // "sum" group sits just under the header whatever the map order. Without a "sum"
            // group, row 1 stays an empty list.
            mTableDatas.add(totalList);
            for(Map.Entry<String, List<InventoryDetailEntity.StoreGoodsSizeStocksDTO>> entry : positons.entrySet()){
                List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> temp = entry.getValue();
                // Every row in a group shares the grouping key, so the first row's ckdm decides
                // for the whole group.
                if("sum".equals(temp.get(0).getCkdm())){
                    int totaxx = 0;
                    for(int j=0;j<max.size();j++){
                        InventoryDetailEntity.StoreGoodsSizeStocksDTO item = max.get(j);
                        if(j==0){
                            // The total row is labelled with ckmc alone, while warehouse rows use
                            // "ckdm[ckmc]".
                            totalList.add(temp.get(0).getCkmc());
                        }

                        boolean isFound = false;
                        // If one group has two rows of the same size, both add a cell and both add
                        // to the total, which shifts that row's later cells.
                        for(InventoryDetailEntity.StoreGoodsSizeStocksDTO c: temp){
                            if(c.getGg2mc().equals(item.getGg2mc())){
                                totalList.add(c.getKcsl()+"");
                                totaxx = totaxx+ c.getKcsl() ;
                                isFound = true;
                            }
                        }

                        if(!isFound){
                            // A size missing from the sum group shows "0", whereas a size missing
                            // from a warehouse shows a blank.
                            totalList.add("0");
                        }
                    }
                    totalList.add(totaxx+"");
                }else{
                    ArrayList<String> list = new ArrayList<>();
                    Integer total = 0;
                    for(int j=0;j<max.size();j++){
                        InventoryDetailEntity.StoreGoodsSizeStocksDTO item = max.get(j);
                        if(j==0){
                            list.add(temp.get(0).getCkdm()+"["+temp.get(0).getCkmc()+"]");
                        }

                        boolean isFound = false;
                        for(InventoryDetailEntity.StoreGoodsSizeStocksDTO c: temp){
                            if(c.getGg2mc().equals(item.getGg2mc())){
                                // Zero stock shows as a blank cell but still goes through the
                                // total, adding nothing.
                                if(c.getKcsl()==0){
                                    list.add(" ");
                                }else{
                                    list.add(c.getKcsl()+"");
                                }
                                total = total+c.getKcsl();
                                isFound = true;
                            }
                        }

                        if(!isFound){
                            list.add(" ");
                        }
                    }
                    // The total comes last. Example: with the columns above, warehouse B holding
                    // M=2 and XL=0 gives label, blank, 2, blank, blank, 2.
                    list.add(total+"");
                    mTableDatas.add(list);
                }

            }

        }


    }

    @Override
    public void showInventoryCount(InventoryCountEntity inventoryCountEntity) {
    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataNo() {
    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void resetDataNo() {
    }

    @Override
    public void showErrorType(int refreshFlag) {

    }

    @Override
    public void showCaiGouDetail(CaiGouDetailEntity caiGouDetailEntity) {

    }

    @Override
    public void showTop10(GoodTop10Entity goodTop10Entity) {

    }

    @Override
    public void showDistributionDetail(DistributionDetailEntity distributionDetailEntity) {

    }

    @Override
    public void showDispalyNames(List<DisplayNameEntity> displayNames) {

    }

    @Override
    public void showSingleGoodsAnlysis(SingleGoodsAnlysisEntity singleGoodsAnlysisEntity) {
        // A null entity or a null list throws at the calls below; an empty list gives a
        // header-only table.
        List<SingleGoodsAnlysisEntity.StoreSingleGoodsInventoriesBean> dataList = singleGoodsAnlysisEntity.getStoreSingleGoodsInventories();
        // This local list shadows the field, so this table is built and shown here and showTable's
        // data is unchanged.
        ArrayList<ArrayList<String>> mTableDatas = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<String>();
        titles.add("门店");
        titles.add("到货日期");
        titles.add("周转天数");
        titles.add("销量");
        titles.add("库存");
        titles.add("售罄率");

        mTableDatas.add(titles);

        for(int i=0;i<dataList.size();i++){
            SingleGoodsAnlysisEntity.StoreSingleGoodsInventoriesBean bean = dataList.get(i);
            ArrayList<String> data = new ArrayList<>();
            String sdmc = CommonUtils.getString(bean.getSdmc())+"";
            String date = "";
            // Keeps only the text before the first "T", dropping a time part; a value without "T"
            // goes through CommonUtils.getString whole.
            if(bean.getDhrq()!=null && bean.getDhrq().contains("T")){
                date = CommonUtils.getString(bean.getDhrq().split("T")[0]);
            }else{
                date = CommonUtils.getString(bean.getDhrq());
            }
            String zztd = NumberUtils.fromat2(bean.getZzdays())+"";
            String sl = NumberUtils.fromat2(bean.getXssl())+"";
            String kc = NumberUtils.fromat2(bean.getKcsl())+"";
            // xsql is scaled by 100 before formatting; for example, 0.256 becomes fromat2(25.6)
            // followed by "%".
            String sell = NumberUtils.fromat2(bean.getXsql()*100)+"%";

            data.add(sdmc);
            data.add(date);
            data.add(zztd);
            data.add(sl);
            data.add(kc);
            data.add(sell);
            mTableDatas.add(data);
        }


        // A new table is built into linearLayout on each call.
        LockTableView lockTableView =  new LockTableView(getActivity(),linearLayout, mTableDatas);
        // mChangeColumns is cleared before setColumnWidthsFixed sets column widths from the six
        // titles.
        lockTableView.mChangeColumns.clear();
        ScreenUtils.setColumnWidthsFixed(titles,lockTableView,getActivity());
        lockTableView.setLockFristColumn(true)
                .setLockFristRow(true)
                .setMinColumnWidth(30)
                .setTextViewSize(CommonUtils.dip2px(getActivity(),4))
                .setFristRowBackGroudColor(R.color.table_header)
                .setTableHeadTextColor(R.color.charts_nomal_text_color)
                .setTableContentTextColor(R.color.charts_nomal_text_color)
                .setCellPadding(4)
                .setNullableString(" ")
                .setOnItemSeletor(R.color.translucent_white_95)
                .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                    @Override
                    public void onItemClick(View view, int position) {

                    }
                })
                .show();


        // Pull-to-refresh and load-more are switched off, so the table only changes when the
        // method runs again.
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);
        lockTableView.getTableScrollView().setLoadingMoreEnabled(false);
    }

    @Override
    public void showSingleMoveblePinDetail(SingleMoveblePinEntity singleMoveblePinEntity) {

    }

    public void showTable() {
        // Size 1 means only the header row, so the no-data text is shown but the table is still
        // built. The text is never hidden again here.
        if (mTableDatas.size() == 1) {
            tvNodata.setVisibility(View.VISIBLE);
        }
        LockTableView lockTableView = new LockTableView(getActivity(), linearLayout, mTableDatas);
        lockTableView.mChangeColumns.clear();
        // Unlike showSingleGoodsAnlysis, the widths come from setColumnWidths using the header
        // row, with cell padding 2 instead of 4.
        if (mTableDatas != null && mTableDatas.size() > 0) {
            ArrayList<String> arrayList = mTableDatas.get(0);
            if (arrayList != null && arrayList.size() > 0) {
                ScreenUtils.setColumnWidths(arrayList, lockTableView, getContext());
            }
        }
        lockTableView.setLockFristColumn(true)
                .setLockFristRow(true)
                .setMinColumnWidth(30)
                .setTextViewSize(CommonUtils.dip2px(getContext(), 4))
                .setFristRowBackGroudColor(R.color.table_header)
                .setTableHeadTextColor(R.color.charts_nomal_text_color)
                .setTableContentTextColor(R.color.charts_nomal_text_color)
                .setCellPadding(2)
                .setNullableString(" ")
                .setOnItemSeletor(R.color.translucent_white_95)
                .show();
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);
        lockTableView.getTableScrollView().setLoadingMoreEnabled(false);
    }


}
