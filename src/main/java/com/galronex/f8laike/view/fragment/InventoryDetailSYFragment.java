/*
 * Builds a stock table of warehouses by sizes from a list of ProductDataBean and draws it with
 * LockTableView. initViewsAndEvents reads display switches from the stored user info into fields,
 * then calls showInventoryDetail with the list passed through newInstance; refreshData calls it
 * again with a new list. showInventoryDetail rebuilds mTableDatas as a header row, one row per
 * named shop and a closing 合计 row, then calls showTable to draw it into linearLayout. The text of
 * each cell depends on the host activity's store type and on the sjkcmode, ldkcmode and xskcxssl
 * switches. countShort and countNameShort reorder the shop rows between the header and the 合计 row.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IInventorySYContract;
import com.galronex.f8laike.customview.meau.ArcMenu;
import com.galronex.f8laike.databinding.FragmentInventoryDetailBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.GoodsColorsBean;
import com.galronex.f8laike.entity.bean.InventoryGoodsBean;
import com.galronex.f8laike.entity.bean.InventoryJginfoBean;
import com.galronex.f8laike.entity.bean.InventoryLdckListBean;
import com.galronex.f8laike.entity.bean.InventoryPriceInfoBean;
import com.galronex.f8laike.entity.bean.InventoryZbckListBean;
import com.galronex.f8laike.entity.bean.InventoryZbkcBean;
import com.galronex.f8laike.entity.bean.ProductDataBean;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.presenter.InventorySYPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.InventoryDetailSYActivity;
import com.rmondjone.locktableview.LockTableView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Acts as the view side of IInventorySYContract with an InventorySYPresenter; the table is built
 * from fragment arguments and setters rather than from the presenter callbacks.
 */
public class InventoryDetailSYFragment extends XDBaseFragment<IInventorySYContract.View, InventorySYPresenter> implements IInventorySYContract.View {


    /**
     * Assigned by InventoryDetailSYFragment_ViewBinding; LockTableView draws into this container,
     * and showInventoryDetail hides it when the list is empty.
     */
    @BindView(R.id.ll_content)
    LinearLayout linearLayout;
    @BindView(R.id.arcMenuX)
    ArcMenu arcMenu;
    String colorCode;
    private boolean isShowDialog = false;
    /**
     * Row 0 is the header and the last row is 合计, with the shop rows in between;
     * showInventoryDetail clears and refills it, and the sort methods replace it with a new list.
     */
    ArrayList<ArrayList<String>> mTableDatas = new ArrayList<>();
    private InventoryDetailSYActivity activity;
    private String ggdm;
    private String storeCode;
    private FragmentInventoryDetailBinding binding;
    private String ldkcmode;//零代开关
    private String xskcxssl;//库存显示销售数量
    @BindView(R.id.tv_no_data)
    TextView tvNodata;
    /**
     * Only initViewsAndEvents sets this, and nothing here sets it back to false; when true, a 库位
     * column follows the 仓库 column.
     */
    private boolean isShowKuWei;
    private String sjkcmode;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an InventoryDetailSYActivity, or this cast throws ClassCastException;
        // every cell format in showInventoryDetail depends on activity.getStoreType().
        activity = (InventoryDetailSYActivity) context;
    }

    /**
     * The cast needs a Serializable list such as ArrayList; initViewsAndEvents reads the list back
     * under the same "ProductData" key.
     */
    public static Fragment newInstance(List<ProductDataBean> dataBeans) {
        Fragment fragment = new InventoryDetailSYFragment();

        Bundle args = new Bundle();
        args.putSerializable("ProductData", (Serializable) dataBeans);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentInventoryDetailBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }


    @Override
    public void dispatchChildVisibleState(boolean visible) {
        // getChildFragmentManager throws when the fragment has no host, so the method returns
        // early when the fragment is not added.
        if (!isAdded()) {
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                // Only child XDBaseFragments that are user-visible and not hidden receive the
                // visibility change.
                if ((fragment instanceof XDBaseFragment) && fragment.getUserVisibleHint() && !fragment.isHidden()) {
                    ((XDBaseFragment) fragment).dispatchVisibleHint(visible);
                }
            }
        }
    }

    @Override
    public void initViewsAndEvents() {
        // getArguments() is null unless the fragment was created through newInstance, and this
        // line would then throw.
        List<ProductDataBean> serializable = (List<ProductDataBean>) getArguments().getSerializable("ProductData");
        // The switches are read once here and kept in fields, so later table builds keep these
        // values even if the user info changes.
        SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzbX = UserManager.getSYUserInfo().getZdkzb();
        xskcxssl = zdkzbX.getXskcxssl();
        ldkcmode = zdkzbX.getLdkcmode();
        sjkcmode = zdkzbX.getSjkcmode();
        // The 库位 column needs qydkuwei set to "1" and an ERP type other than 1.
        if ("1".equals(zdkzbX.getQydkuwei()) && UserManager.getErpType() != 1) {
            LogUtils.i("=============库位开启");
            isShowKuWei = true;
        }
        // showInventoryDetail uses Map.getOrDefault and Arrays.stream, which need API 24, so no
        // table is built on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            showInventoryDetail(serializable);
        }

    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public InventorySYPresenter initPresenter() {
        return new InventorySYPresenter();
    }

    private void formData(List<InventoryGoodsBean.DataBean> dataBeans) {
    }


    @Override
    public void showInventoryGoods(InventoryGoodsBean inventoryGoodsBean) {
        List<InventoryGoodsBean.DataBean> dataBeans = inventoryGoodsBean.getData();
        // A non-empty list goes to formData, whose body is empty, so the presenter's goods data
        // never reaches the table; an empty or null list shows the server message as a toast.
        if (dataBeans != null && dataBeans.size() > 0) {
            formData(dataBeans);
        } else {
            ToastUtils.showShort(inventoryGoodsBean.getMessage());
        }
    }


    @Override
    public void showGoodsColors(GoodsColorsBean goodsColorsBean) {
    }

    @Override
    public void showGoodsSizes(GoodsColorsBean goodsColorsBean, GoodsColorsBean goodsColorsBean1) {
    }

    @Override
    public void showGoodsPriceInfo(InventoryPriceInfoBean priceInfoBean, boolean isAddShopCar) {
    }

    @Override
    public void showZbckList(InventoryZbckListBean inventoryZbckListBean) {
    }

    @Override
    public void showZbkc(InventoryZbkcBean inventoryZbkcBean) {
    }


    @Override
    public void showLoading(String str) {
        LogUtils.i("showLoading");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String str) {

    }

    @Override
    public void showErrorType(int i) {

    }

    @Override
    public void showGoodsJginfo(InventoryJginfoBean jginfoBean) {

    }


    @Override
    public void showKuweiList(SyKuweiBean syKuweiList) {

    }


    @Override
    public void showLdckList(InventoryLdckListBean inventoryLdckListBean) {

    }



    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void loadData() {

    }

    /**
     * 刷新列表数据
     *
     * @param inventoryDetailList
     */
    public void refreshData(List<ProductDataBean> inventoryDetailList) {
        LogUtils.i("===============refreshData");
        // A null list is ignored and leaves the current table as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (inventoryDetailList != null) {
                LogUtils.i("===============refreshData");
                showInventoryDetail(inventoryDetailList);
            }
        }

    }


    public void setRefreshFragment() {
        // loadData has an empty body here, so this call has no visible effect.
        if (isAdd()) {
            loadData();
        }
    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNameList) {
    }

    /**
     * Sorts the shop rows, between the header and the 合计 row, by their last cell, read as a
     * number. reverse true gives ascending order and false gives descending. The header goes back
     * on top and the 合计 row at the bottom, unchanged. The table needs at least two rows, and each
     * sorted row's last cell must parse with Double.valueOf, so cells like "有" or "3/1" cannot be
     * sorted this way.
     */
    public void countShort(boolean reverse) {
        ArrayList<ArrayList<String>> countList = new ArrayList<>();
        for (int i = 1; i < mTableDatas.size() - 1; i++) {
            countList.add(mTableDatas.get(i));
        }
        Collections.sort(countList, new Comparator<ArrayList<String>>() {
            @Override
            public int compare(ArrayList<String> o1I, ArrayList<String> o2I) {
                if (reverse) {
                    return Double.valueOf(o1I.get(o1I.size() - 1)).compareTo(Double.valueOf(o2I.get(o2I.size() - 1)));
                } else {
                    return Double.valueOf(o2I.get(o2I.size() - 1)).compareTo(Double.valueOf(o1I.get(o1I.size() - 1)));
                }
            }
        });
        countList.add(0, mTableDatas.get(0));
        countList.add(mTableDatas.get(mTableDatas.size() - 1));
        // This method does not call showTable, so the caller must redraw the table to see the new
        // order.
        mTableDatas = countList;
    }

    /**
     * Sorts the shop rows by their first cell with String.compareTo, which compares characters by
     * their code values and ignores locale; reverse true gives ascending order. An empty table
     * makes get(0) throw, and a table with only a header ends up holding that row twice.
     */
    public void countNameShort(boolean reverse) {
        ArrayList<ArrayList<String>> countList = new ArrayList<>();
        for (int i = 1; i < mTableDatas.size() - 1; i++) {
            countList.add(mTableDatas.get(i));
        }
        Collections.sort(countList, new Comparator<ArrayList<String>>() {
            @Override
            public int compare(ArrayList<String> o1I, ArrayList<String> o2I) {
                if (reverse) {
                    return o1I.get(0).compareTo(o2I.get(0));
                } else {
                    return o2I.get(0).compareTo(o1I.get(0));
                }
            }
        });
        countList.add(0, mTableDatas.get(0));
        countList.add(mTableDatas.get(mTableDatas.size() - 1));
        mTableDatas = countList;
    }

    public void showInventoryDetail(List<ProductDataBean> productDataBeans) {
        // productDataBeans must not be null, since toString() is called on it before any check.
        Timber.i(productDataBeans.toString());
        mTableDatas.clear();
        // An empty list hides the container and returns without calling showTable, so tvNodata is
        // left as it was.
        if (productDataBeans.size()==0) {
            LogUtils.i("没有库存信息");
            linearLayout.setVisibility(View.GONE);
            return;
        }
        linearLayout.setVisibility(View.VISIBLE);

        // 保持仓库的插入顺序，使其与 kuweiList 的下标一一对应
        Map<String, Map<String, Double>> shopSizeMap = new LinkedHashMap<>();
        // Each size keeps the ggwz2 of the last bean read for it; a null or non-integer ggwz2
        // makes parseInt throw NumberFormatException, and the size then gets 0.
        Map<String, Integer> sizeNameToGgwz2 = new HashMap<>();
        // Holds the kwmc of the first bean seen for each shop, in the same order as the keys of
        // shopSizeMap.
        List<String> kuweiList = new ArrayList<>();

        for (ProductDataBean bean : productDataBeans) {
            String shopName = bean.getShopName();
            String sizeName = bean.getSizeName();
            String kwmc = bean.getKwmc();
            String skuNumStr = bean.getSkuNum();
            String ggwz2Str = bean.getGgwz2();
            // A bean with an empty skuNum is skipped completely, so it adds no shop, no size and
            // no 库位 entry.
            if (TextUtils.isEmpty(skuNumStr))
                continue;
            // A non-numeric skuNum throws NumberFormatException, which nothing here catches.
            double skuNum = Double.parseDouble(skuNumStr);
            try {
                int ggwz2 = Integer.parseInt(ggwz2Str);
                // 将 sizeName 和 ggwz2_int 的映射存储起来
                sizeNameToGgwz2.put(sizeName, ggwz2);
            } catch (NumberFormatException e) {
                // 处理异常（例如，将错误的 ggwz2 值记录下来或设置缺省值）
                sizeNameToGgwz2.put(sizeName, 0); // 或者使用其他合适的默认值
            }

            if (!shopSizeMap.containsKey(shopName)) {
                shopSizeMap.put(shopName, new HashMap<>());
                if (isShowKuWei) {
                    kuweiList.add(kwmc);
                }
            }

            Map<String, Double> sizeSkuNumMap = shopSizeMap.get(shopName);
            // Beans with the same shop and size are added together; shop A with size M at 2 and
            // again at 3 gives A→M = 5.
            if (sizeSkuNumMap.containsKey(sizeName)) {
                sizeSkuNumMap.put(sizeName, sizeSkuNumMap.get(sizeName) + skuNum);
            } else {
                sizeSkuNumMap.put(sizeName, skuNum);
            }
        }

        // The columns are the union of sizes over all shops, so a shop without a given size shows
        // 0 for it.
        Set<String> allSizeNames = new HashSet<>();
        for (Map<String, Double> sizeSkuNumMap : shopSizeMap.values()) {
            allSizeNames.addAll(sizeSkuNumMap.keySet());
        }
        List<String> allSizeNamesList = new ArrayList<>(allSizeNames);
        // Sizes are ordered by ggwz2 and then by name; with S at ggwz2 1, M at 2 and L whose ggwz2
        // does not parse (so 0), the order is L, S, M.
        Collections.sort(allSizeNamesList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                int ggwz2_int1 = sizeNameToGgwz2.getOrDefault(o1, 0);
                int ggwz2_int2 = sizeNameToGgwz2.getOrDefault(o2, 0);
                int result;
                result = Integer.compare(ggwz2_int1, ggwz2_int2);
                if (result == 0) {
                    result = o1.compareTo(o2);
                }
                return result;
            }
        });

        // The header is 仓库, then 库位 if enabled, then the sorted sizes, then 合计; every row below
        // must match this column count.
        ArrayList<String> header = new ArrayList<>();
        header.add("仓库");
        if (isShowKuWei) {
            header.add("库位");
        }
        header.addAll(allSizeNamesList); // 使用排序后的列表
        header.add("合计");
        mTableDatas.add(header);


        // i counts the shops of shopSizeMap, including one with an empty name that gets no row, so
        // it indexes kuweiList, which holds one entry per shop. When there is no entry for a row,
        // its 库位 cell is empty.
        int i=0;
        for (String shopName : shopSizeMap.keySet()) {
            ArrayList<String> row = new ArrayList<>();
            if (TextUtils.isEmpty(shopName)) {
                i++;
                continue;
            }
            row.add(shopName); // 将 shopName 添加到第一列

            if (isShowKuWei) {
                if(!kuweiList.isEmpty()){
                    if(i<kuweiList.size()){
                        String kuwei = kuweiList.get(i);
                        row.add(kuwei); // 将 kuwei 添加到第二列
                    }else{
                        row.add(""); // 将 其他 添加到第二列
                    }
                }else{
                    row.add(""); // 将 其他 添加到第二列
                }
            }
            i++;
            Map<String, Double> sizeSkuNumMap = shopSizeMap.get(shopName);
            double total = 0;
            int totalXssl=0;
            // 按照所有 sizeName 的顺序填充每个级别的 skuNum
            for (String sizeName : allSizeNamesList) {
                // A size this shop does not have counts as 0.
                double skuNumValue = sizeSkuNumMap.containsKey(sizeName) ? sizeSkuNumMap.get(sizeName) : 0;
                String data;

                // Each cell is chosen this way: store type 3 with sjkcmode "1" gives 有 or 无; any
                // store type other than 2 gives the number from fromat3; store type 2 with
                // ldkcmode not "1" gives the number, with "/xssl" added when xskcxssl is "1";
                // store type 2 with ldkcmode "1" gives 有 or 无. The row total, the column totals
                // and the grand total use the same rules.
                if (activity.getStoreType() == 3 && "1".equals(sjkcmode)) {
                    data = skuNumValue > 0 ? "有" : "无";
                } else {
                    if (activity.getStoreType() != 2) {
                        data = NumberUtils.fromat3(skuNumValue);
                    } else if (!"1".equals(ldkcmode)) {
                        // 需要获取 xssl 值
                        String xssl = "";
                        if ("1".equals(xskcxssl)) {
                            // Only the first bean for this shop and size supplies xssl, even when
                            // several counts were summed above. A null or empty xssl comes back as
                            // "0"; any other non-integer string makes parseInt throw.
                            xssl = getXsslForSize(shopName, sizeName, productDataBeans);
                            data = NumberUtils.fromat3(skuNumValue) + "/" + xssl;
                            // The row's xssl total is kept as an int because each xssl is parsed
                            // with Integer.parseInt.
                            totalXssl = totalXssl + Integer.parseInt(xssl);
                        } else {
                            data = NumberUtils.fromat3(skuNumValue);
                        }

                    } else {
                        data = skuNumValue > 0 ? "有" : "无";
                    }
                }

                row.add(data);
                // The total adds the raw counts whatever text the cell shows, so 有/无 cells still
                // count toward the total.
                total += skuNumValue;
            }

            String data1;
            // In the xssl mode, cells 2/1 and 3/0 give the row total fromat3(5.0) + "/1".
            if (activity.getStoreType() == 3 && "1".equals(sjkcmode)) {
                data1 = total > 0 ? "有" : "无";
            } else {
                if (activity.getStoreType() != 2) {
                    data1 = NumberUtils.fromat3(total);
                } else if (!"1".equals(ldkcmode)) {
                    // 需要获取 xssl 值
                    if ("1".equals(xskcxssl)) {
                        data1 = NumberUtils.fromat3(total) + "/" + totalXssl;
                    } else {
                        data1 = NumberUtils.fromat3(total);
                    }

                } else {
                    data1 = total > 0 ? "有" : "无";
                }
            }

            row.add(data1);
            mTableDatas.add(row);
        }

        ArrayList<String> totalRow = new ArrayList<>();
        totalRow.add("合计");
        // The blank cell lines the 合计 row up under the 库位 column of the header.
        if (isShowKuWei && header.contains("库位")) {
            totalRow.add("");
        }
        // Both arrays are indexed like allSizeNamesList, one slot per size column.
        double[] totals = new double[allSizeNamesList.size()];
        int[] totalXsslArray = new int[allSizeNamesList.size()]; // 用于存储每个列的 xssl 总和

        // This loop goes over every shop in shopSizeMap, including a shop with an empty name that
        // got no row, so its stock still counts in the 合计 row.
        for (String shopName : shopSizeMap.keySet()) {
            Map<String, Double> sizeSkuNumMap = shopSizeMap.get(shopName);
            for (int i1 = 0; i1 < allSizeNamesList.size(); i1++) {
                String sizeName = allSizeNamesList.get(i1);
                if (sizeSkuNumMap.containsKey(sizeName)) {
                    totals[i1] += sizeSkuNumMap.get(sizeName);
                }
                // getXsslForSize scans the whole bean list on each call, so this loop does about
                // shops × sizes × beans name comparisons.
                String xssl = getXsslForSize(shopName, sizeName, productDataBeans);
                // xssl is summed for every column in every display mode. A null or empty xssl on
                // the matched bean comes back as "0".
                if (xssl != null) {
                    totalXsslArray[i1] += Integer.parseInt(xssl);
                }
            }
        }

        for (int i1 = 0; i1 < totals.length; i1++) {
            String data;
            if (activity.getStoreType() == 3 && "1".equals(sjkcmode)) {
                data = totals[i1] > 0 ? "有" : "无";
            } else {
                if (activity.getStoreType() != 2) {
                    data = NumberUtils.fromat3(totals[i1]);
                } else if (!"1".equals(ldkcmode)) {
                    if ("1".equals(xskcxssl)) {
                        data = NumberUtils.fromat3(totals[i1]) + "/" + totalXsslArray[i1];
                    } else {
                        data = NumberUtils.fromat3(totals[i1]);
                    }

                } else {
                    data = totals[i1] > 0 ? "有" : "无";
                }
            }

            totalRow.add(data);
        }
        // totalSum equals the sum of all counted stock, because every shop's sizes are added into
        // totals above.
        double totalSum = Arrays.stream(totals).sum();
        int totalSumInt = Arrays.stream(totalXsslArray).sum();
        String data1;
        if (activity.getStoreType() == 3 && "1".equals(sjkcmode)) {
            data1 = totalSum > 0 ? "有" : "无";
        } else {
            if (activity.getStoreType() != 2) {
                // In the numeric mode the grand total is formatted with fromatDouble2, while the
                // column totals use fromat3.
                data1 = NumberUtils.fromatDouble2(totalSum);
            } else if (!"1".equals(ldkcmode)) {
                if ("1".equals(xskcxssl)) {
                    data1 = NumberUtils.fromat3(totalSum) + "/" + totalSumInt;
                } else {
                    data1 = NumberUtils.fromat3(totalSum);
                }

            } else {
                data1 = totalSum > 0 ? "有" : "无";
            }
        }

        totalRow.add(data1);
        mTableDatas.add(totalRow);
        // showTable draws the table again from the rebuilt mTableDatas.
        showTable();
    }

    /**
     * Returns the xssl of the first bean that matches both names, or "0" when none matches or its
     * xssl is null or empty. Every bean must have non-null shop and size names.
     */
    private static String getXsslForSize(String shopName, String sizeName, List<ProductDataBean> productDataBeans) {
        for (ProductDataBean bean : productDataBeans) {
            // equals is called on the bean's names, so a bean with a null shop or size name throws
            // NullPointerException here.
            if (bean.getShopName().equals(shopName) && bean.getSizeName().equals(sizeName)) {
                return TextUtils.isEmpty(bean.getXssl()) ? "0" : bean.getXssl();
            }
        }
        return "0";
    }

    public void showTable() {

        // tvNodata is shown only when the table has exactly one row, and nothing here hides it
        // again.
        if (mTableDatas.size() == 1) {
            tvNodata.setVisibility(View.VISIBLE);
        }
        // Each call creates a new LockTableView over linearLayout and the current mTableDatas;
        // mChangeColumns is cleared before the column widths are set from the header.
        LockTableView lockTableView = new LockTableView(getActivity(), linearLayout, mTableDatas);
        lockTableView.mChangeColumns.clear();
        if (null != mTableDatas && mTableDatas.size() > 0) {//初始化应当有的适配器宽度，为本地化宽度
            ArrayList<String> titles = mTableDatas.get(0);
            if (null != titles && titles.size() > 0) {//获取每一列宽度并对每一列的宽度值进行比较差异化适配决定最终宽度，具体适配计算规则，看ScreenUtils
                ScreenUtils.setColumnWidths(titles, lockTableView,getContext());
            }
        }
        lockTableView
                .setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMinColumnWidth(30) //设置最小的列宽
                .setTextViewSize(CommonUtils.dip2px(getContext(),4)) //设置字体大小
                .setFristRowBackGroudColor(R.color.table_header) //表头背景色
                .setTableHeadTextColor(R.color.charts_nomal_text_color) //表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //单元字体颜色
                .setCellPadding(2) //设置文字边距
                .setNullableString(" ")
                .setOnItemSeletor(R.color.translucent_white_95)
                .show(); //显示表格,此方法必须调用
        // The scroll view is set up after show(), turning off pull-to-refresh and load-more,
        // because this table is refreshed only through refreshData.
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);//取消下拉刷新
        lockTableView.getTableScrollView().setLoadingMoreEnabled(false);//取消上拉加载
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity filterEntity) {

    }
}
