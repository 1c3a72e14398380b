/*
 * Shows one item's figures for a chosen type and store: an attribute header plus a scrollable
 * table with one row per store. newInstance stores "type" and "store_code" in the arguments, and
 * initViewsAndEvents reads them back together with the IS_SHOW_RQ preference. loadData, also
 * reached through setRefreshFragment, takes the date range and conditions from the host
 * SingleMovablePinActivity's parent judge and passes them to
 * InventoryListPresenter.getSingleMoveblePinList. The result arrives in
 * showSingleMoveblePinDetail, which fills the header and builds a LockTableView. showErrorType
 * swaps the content for the empty layout.
 */
package com.galronex.f8laike.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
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
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.SingleMovablePinActivity;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.List;

public class SingleMovablePinFragment extends XDBaseFragment<IInventoryListContract.View, InventoryListPresenter> implements IInventoryListContract.View {
   
    @BindView(R.id.ll_content)
    LinearLayout linearLayout;
    @BindView(R.id.ll_base_empty)
    LinearLayout llBaseEmpty;
    @BindView(R.id.ll_dkdx)
    LinearLayout llDkdx;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_whole_fahuochengben)
    TextView tvpp;
    @BindView(R.id.tv_dalei)
    TextView tvdl;
    @BindView(R.id.tv_shangshiriqi)
    TextView tvssrq;
    @BindView(R.id.tv_shangshitianshu)
    TextView tvssts;
    @BindView(R.id.tv_shoujia)
    TextView tvbzsj;
    @BindView(R.id.tv_jinjia)
    TextView tvbzjj;
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_no_data)
    TextView tvNodata;

    @BindView(R.id.ll_pp)
    LinearLayout llPP;
    @BindView(R.id.ll_jj)
    LinearLayout llJJ;

    /**
     * Read once in initViewsAndEvents from the IS_SHOW_RQ preference, with false as the default;
     * while it is false, the two date-related fields show "*" instead of data.
     */
    private boolean isShowRq;

    /**
     * Set in loadData only when the host is a SingleMovablePinActivity; while it is null, loadData
     * requests nothing.
     */
    private SingleMovablePinActivity activity;

    /**
     * Store code from the "store_code" argument, sent as the last parameter of the presenter
     * request.
     */
    private String code;


    /**
     * Value of the "type" argument, sent as the first parameter of the presenter request.
     */
    String type;

    @Override
    public void initViewsAndEvents() {
        // These keys must match the ones newInstance writes.
        type = getArguments().getString("type");
        code = getArguments().getString("store_code");

        isShowRq = SPUtils.getInstance().getBoolean("IS_SHOW_RQ", false);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * Use this instead of the constructor, so that initViewsAndEvents finds both arguments in the
     * Bundle.
     */
    public static Fragment newInstance(String type, String code) {
        Fragment fragment = new SingleMovablePinFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("store_code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_movable;
    }

    @Override
    public InventoryListPresenter initPresenter() {
        return new InventoryListPresenter();
    }

    /**
     * The request goes out only when the host activity provides a parent judge; otherwise the
     * screen stays as it is.
     */
    @Override
    public void loadData() {
        if (getActivity() instanceof SingleMovablePinActivity) {
            activity = (SingleMovablePinActivity) getActivity();
        }

        if (activity != null && activity.getParentJudge() != null) {

            // Visibility of the two permission-gated rows changes only when both bzjj and ppmc
            // exist; if either is null, both rows keep their layout defaults.
            if (activity.bzjj !=null&& activity.ppmc!=null) {
                if (activity.bzjj.isHasPermission()) {
                    llJJ.setVisibility(View.VISIBLE);
                }else {
                    llJJ.setVisibility(View.GONE);
                }
                if (activity.ppmc.isHasPermission()) {
                    llPP.setVisibility(View.VISIBLE);
                }else {
                    llPP.setVisibility(View.GONE);
                }
            }

            LogUtils.i(activity.getParentJudge().getConditions());
            // Asks for page 1 with a page size of Integer.MAX_VALUE, so every store row comes back
            // in one response; the table below turns off load-more to match.
            mPresenter.getSingleMoveblePinList(
                    type,
                    activity.getParentJudge().getStartDate(),
                    activity.getParentJudge().getEndDate(),
                    1, Integer.MAX_VALUE,
                    activity.getParentJudge().getConditions(),
                    code);
        }
    }

    /**
     * Lets the host rerun loadData with its current dates and conditions; it does nothing unless
     * isAdd() returns true.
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
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * The error type is ignored, so any error gives the same empty layout as a null entity in
     * showSingleMoveblePinDetail.
     */
    @Override
    public void showErrorType(int type) {
        llDkdx.setVisibility(View.GONE);
        llBaseEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * This callback and the other contract callbacks left empty here get no handling on this
     * screen.
     */
    @Override
    public void showInventoryCount(InventoryCountEntity entity) {

    }

    @Override
    public void showInventoryDetail(InventoryDetailEntity entity) {

    }

    @Override
    public void showGoodsStock(InventoryDetailEntity entity) {

    }

    @Override
    public void showGoodsList(GoodsListEntity entity) {

    }

    @Override
    public void showDistributionDetail(DistributionDetailEntity entity) {

    }

    @Override
    public void showDispalyNames(List<DisplayNameEntity> entities) {

    }

    /**
     * Fills the header from the entity's attribute block and turns its store list into table rows;
     * a null entity shows the empty layout and stops.
     */
    @Override
    public void showSingleMoveblePinDetail(SingleMoveblePinEntity entity) {


        if (entity == null) {
            llDkdx.setVisibility(View.GONE);
            llBaseEmpty.setVisibility(View.VISIBLE);
            return;
        }
        llDkdx.setVisibility(View.VISIBLE);
        llBaseEmpty.setVisibility(View.GONE);
        SingleMoveblePinEntity.AttributeDTO attri = entity.getAttribute();

        List<SingleMoveblePinEntity.StoreGoodsStocksDTO> storeGoodsStocks = entity.getStoreGoodsStocks();

        // The item name is followed by its code wrapped in parentheses, and that part goes through
        // CommonUtils.getString.
        tvName.setText(attri.getSpmc() + CommonUtils.getString("(" + attri.getSpdm() + ")"));
        tvpp.setText(CommonUtils.getString(attri.getPpmc()));
        tvdl.setText(CommonUtils.getString(attri.getDlmc()));
        // When isShowRq is false, both this field and the next show "*" whatever the data holds.
        tvssrq.setText(isShowRq ? CommonUtils.getString(attri.getSsrq()) : "*");
        tvssts.setText(isShowRq ? CommonUtils.getString(attri.getSsdays() + "") : "*");
        // Appending "" turns the numeric price into a String before it goes to
        // CommonUtils.getString.
        tvbzjj.setText(CommonUtils.getString(attri.getBzjj() + ""));
        tvbzsj.setText(CommonUtils.getString(attri.getBzsj() + ""));
        GlideUtils.with(getContext(), attri.getPicurl(), R.mipmap.ic_placeholder, imgGoods);

        // A preview click is attached only when a picture URL exists; it opens a one-item list at
        // index 0.
        if (!TextUtils.isEmpty(attri.getPicurl())) {
            imgGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> previewList = new ArrayList<>();
                    previewList.add(attri.getPicurl());
                    CommonUtils.startPreviewImage(getContext(), previewList, 0);
                }
            });
        }


        // Row 0 holds the headings and every later row holds one store; each row has eleven cells,
        // and LockTableView reads them by position.
        ArrayList<ArrayList<String>> list = new ArrayList<>();
        ArrayList<String> list_first = new ArrayList<>();
        list_first.add("商店名称");
        list_first.add("期初");
        list_first.add("配货");
        list_first.add("配退");
        list_first.add("移入");
        list_first.add("移出");
        list_first.add("零售");
        list_first.add("零退");
        list_first.add("调整");
        list_first.add("期末");
        list_first.add("未日结");
        //第一行为表头
        list.add(list_first);

        // With no stores, the no-data label appears, but the table is still built and shows only
        // its heading row.
        if (storeGoodsStocks==null||storeGoodsStocks.size()==0) {
            tvNodata.setVisibility(View.VISIBLE);
        }

        // The null check inside the loop condition makes a null list run zero times instead of
        // throwing.
        for (int i = 0; storeGoodsStocks != null && i < storeGoodsStocks.size(); i++) {
            SingleMoveblePinEntity.StoreGoodsStocksDTO dto = storeGoodsStocks.get(i);
            ArrayList<String> list_i = new ArrayList<>();
            // The first cell is the store name; the other ten cells are quantities passed through
            // NumberUtils.fromat2.
            String sdmc = "" + CommonUtils.getString(dto.getSdmc());
            String qcsl = "" + NumberUtils.fromat2(dto.getQcsl());
            String phrsl = "" + NumberUtils.fromat2(dto.getPhrsl());
            String ptcsl = "" + NumberUtils.fromat2(dto.getPtcsl());
            String ycrsl = "" + NumberUtils.fromat2(dto.getYcrsl());
            String yccsl = "" + NumberUtils.fromat2(dto.getYccsl());
            String lssl = "" + NumberUtils.fromat2(dto.getLssl());
            String ltsl = "" + NumberUtils.fromat2(dto.getLtsl());
            String tzsl = "" + NumberUtils.fromat2(dto.getTzsl());
            String qmsl = "" + NumberUtils.fromat2(dto.getQmsl());
            String wrjsl = "" + NumberUtils.fromat2(dto.getWrjsl());

            // The order of these adds must match the heading order in list_first, or values land
            // under the wrong columns.
            list_i.add(sdmc);
            list_i.add(qcsl);
            list_i.add(phrsl);
            list_i.add(ptcsl);
            list_i.add(ycrsl);
            list_i.add(yccsl);
            list_i.add(lssl);
            list_i.add(ltsl);
            list_i.add(tzsl);
            list_i.add(qmsl);
            list_i.add(wrjsl);
            list.add(list_i);
        }

// 传入数组数据
        LockTableView mLockTableView = new LockTableView(getActivity(), linearLayout, list);
        // Clears the library's mChangeColumns list before ScreenUtils.setColumnWidthsFixed sets
        // the widths from the heading row.
        mLockTableView.mChangeColumns.clear();
        ScreenUtils.setColumnWidthsFixed(list_first, mLockTableView, getContext());

        // Locking the first column keeps store names in view during horizontal scrolling, and
        // locking the first row keeps the headings in view; text size comes from
        // CommonUtils.dip2px of 4.
        mLockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMinColumnWidth(30)//最小列宽
                .setTextViewSize(CommonUtils.dip2px(getContext(), 4))
                .setFristRowBackGroudColor(R.color.table_header) //设置第一行背景色
                .setTableHeadTextColor(R.color.charts_nomal_text_color) //设置第一行字体色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //设置内容字体色
                .setCellPadding(4)//设置文字边距
                .setNullableString(" ")
                .setOnItemSeletor(R.color.translucent_white_95)
                .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                    @Override
                    public void onItemClick(View item, int position) {

                    }
                })
                .show(); //显示表格

        // Pull-to-refresh and load-more stay off because the request already asked for all rows in
        // a single page.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void showCaiGouDetail(CaiGouDetailEntity caiGouDetailEntity) {

    }

    @Override
    public void showTop10(GoodTop10Entity entity) {

    }

    @Override
    public void showSingleGoodsAnlysis(SingleGoodsAnlysisEntity entity) {

    }

    @Override
    public void showGoodsColors(GoodsColorsBean entity) {

    }

    @Override
    public void showGoodsAttr(GoodsAttrEntity entity) {

    }

    @Override
    public void resetDataNo() {

    }
}
