/*
 * Shows a per-store table of stock movement figures for one store code inside
 * GoodsCenterInfoActivity. newInstance stores the code and initViewsAndEvents reads it back.
 * loadData sends it, with the host activity's getParentJudge filter, to InventoryListPresenter.
 * showSingleMoveblePinDetail turns the returned getStoreGoodsStocks list into an eleven-column
 * LockTableView, while the other content callbacks are left empty.
 */
package com.galronex.f8laike.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IInventoryListContract;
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
import com.galronex.f8laike.view.activity.GoodsCenterInfoActivity;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情 移动pin
 */
public class GoodsSingleMovablePinFragment extends
        XDBaseFragment<IInventoryListContract.View, InventoryListPresenter>
        implements IInventoryListContract.View {

    @BindView(R.id.ll_content)
    LinearLayout linearLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNodata;
    private String code;
    private GoodsCenterInfoActivity activity;

    @Override
    public void initViewsAndEvents() {
        // Throws NullPointerException when the fragment was not created through newInstance, since
        // only newInstance sets the arguments.
        code = getArguments().getString("store_code");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

    }

    public static Fragment newInstance(String code) {
        Fragment fragment = new GoodsSingleMovablePinFragment();
        Bundle bundle = new Bundle();
        bundle.putString("store_code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_single_movable;
    }

    @Override
    public InventoryListPresenter initPresenter() {
        return new InventoryListPresenter();
    }

    @Override
    public void loadData() {
        // With any other host, or none, the check fails and the field keeps its previous value,
        // which is null until a first successful check; a null field means no request is sent.
        if (getActivity() instanceof GoodsCenterInfoActivity) {
            activity = (GoodsCenterInfoActivity) getActivity();
        }
        if (this.activity != null && this.activity.getParentJudge() != null) {
            // Filter values are read afresh on each call. 1 and Integer.MAX_VALUE are passed as
            // they stand, and the store code is the last argument.
            mPresenter.getSingleMoveblePinList(
                    activity.getParentJudge().getDateType(), activity.getParentJudge().getStartDate(),
                    activity.getParentJudge().getEndDate(), 1, Integer.MAX_VALUE, activity.getParentJudge().getConditions()
                    , code);
        }
    }

    @Override
    public void showSingleMoveblePinDetail(SingleMoveblePinEntity data) {
        data.getAttribute();
        // data must be non-null, but a null or empty list is allowed and still yields a
        // header-only table.
        List<SingleMoveblePinEntity.StoreGoodsStocksDTO> list = data.getStoreGoodsStocks();
        //组装数据
        ArrayList<ArrayList<String>> tableDatas = new ArrayList<>();
        // The eleven headers fix the column order. Each row below appends exactly eleven cells in
        // the same order, so adding or moving a column means changing both places.
        ArrayList<String> top = new ArrayList<>();//表头
        top.add("商店");
        top.add("期初");
        top.add("配货");
        top.add("配退");
        top.add("移入");
        top.add("移出");
        top.add("零售");
        top.add("零退");
        top.add("调整");
        top.add("期末");
        top.add("未日结");
        tableDatas.add(top);
        // A null or empty list shows the no-data text but still falls through and draws a table
        // holding only the header.
        if (list == null || list.size() == 0) {
            tvNodata.setVisibility(View.VISIBLE);
        }
        // The list != null test in the loop condition covers the null case that only set tvNodata
        // visible above.
        for (int i = 0; list != null && i < list.size(); i++) {
            SingleMoveblePinEntity.StoreGoodsStocksDTO storeGoodsStocksDTO = list.get(i);
            ArrayList<String> row = new ArrayList<>();

            // Each numeric getter goes through NumberUtils.fromat2. The getter called, not the
            // local name, decides the column: for example, getPtcsl fills the fourth cell and
            // getYcrsl the fifth.
            String sdmc = CommonUtils.getString(storeGoodsStocksDTO.getSdmc()) + "";
            String qcsl = NumberUtils.fromat2(storeGoodsStocksDTO.getQcsl()) + "";
            String phrsl = NumberUtils.fromat2(storeGoodsStocksDTO.getPhrsl()) + "";
            String pfhrsl = NumberUtils.fromat2(storeGoodsStocksDTO.getPtcsl()) + "";
            String yjrsl = NumberUtils.fromat2(storeGoodsStocksDTO.getYcrsl()) + "";
            String llcsl = NumberUtils.fromat2(storeGoodsStocksDTO.getYccsl()) + "";
            String llssl = NumberUtils.fromat2(storeGoodsStocksDTO.getLssl()) + "";
            String ltssl = NumberUtils.fromat2(storeGoodsStocksDTO.getLtsl()) + "";
            String tzsl = NumberUtils.fromat2(storeGoodsStocksDTO.getTzsl()) + "";
            String qmsl = NumberUtils.fromat2(storeGoodsStocksDTO.getQmsl()) + "";
            String wrjsl = NumberUtils.fromat2(storeGoodsStocksDTO.getWrjsl()) + "";

            row.add(sdmc);
            row.add(qcsl);
            row.add(phrsl);
            row.add(pfhrsl);
            row.add(yjrsl);
            row.add(llcsl);
            row.add(llssl);
            row.add(ltssl);
            row.add(tzsl);
            row.add(qmsl);
            row.add(wrjsl);
            tableDatas.add(row);
        }
        // Each call builds a new LockTableView inside linearLayout from this call's tableDatas.
        LockTableView lockTableView = new LockTableView(getActivity(), linearLayout, tableDatas);
        lockTableView.mChangeColumns.clear();
        // mChangeColumns is emptied before the widths are set from this header.
        ScreenUtils.setColumnWidths(top, lockTableView, getContext());
        lockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMinColumnWidth(30) //设置列最小宽度
                .setTextViewSize(CommonUtils.dip2px(getContext(), 4f)) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_header)//表头背景色
                .setTableHeadTextColor(R.color.charts_header_text_color) //表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //单元格字体颜色颜色
                .setCellPadding(4) //设置cell的内边距
                .setNullableString(" ") //空值替换内容
                .setOnItemSeletor(R.color.translucent_white_95) //行背景色
                .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                    // Empty body, so tapping a row has no effect.
                    @Override
                    public void onItemClick(View item, int position) {
                    }
                })
                .show(); //开始生成表格
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);  //禁上下拉刷新
        lockTableView.getTableScrollView().setLoadingMoreEnabled(false);  //禁上下拉刷新

    }

    /**
     * Left empty, like the other content callbacks below; this fragment draws only what
     * showSingleMoveblePinDetail receives.
     */
    @Override
    public void showGoodsColors(GoodsColorsBean data) {

    }

    @Override
    public void showGoodsList(GoodsListEntity data) {

    }

    /**
     * Reloads only while isAdd() is true, so a call before the fragment is added does nothing.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            loadData();
        }
    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void showInventoryCount(InventoryCountEntity inventoryCount) {

    }

    @Override
    public void showGoodsAttr(GoodsAttrEntity goodsAttrEntity) {

    }


    @Override
    public void showInventoryDetail(InventoryDetailEntity goodStockList) {

    }

    @Override
    public void showTop10(GoodTop10Entity goodTopList) {

    }

    @Override
    public void showGoodsStock(InventoryDetailEntity data) {

    }

    @Override
    public void showSingleGoodsAnlysis(SingleGoodsAnlysisEntity data) {

    }

    @Override
    public void showDistributionDetail(DistributionDetailEntity data) {

    }

    @Override
    public void showDispalyNames(List<DisplayNameEntity> data) {

    }

    @Override
    public void showCaiGouDetail(CaiGouDetailEntity data) {

    }
}
