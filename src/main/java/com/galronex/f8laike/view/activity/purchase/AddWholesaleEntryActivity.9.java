package com.galronex.f8laike.view.activity.purchase;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.IWholesaleEntryContract;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.WholesaleEditPrice2PopuWindown;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.GoodsReturnInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.presenter.purchase.WholesaleEntryPresenter;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeMainActivity;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.purchase.WholesaleMainAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Screen for entering a wholesale document of table "PFTHD". A right-side drawer picks filter
 * values, the list holds the goods rows, and the scanners add more rows.
 */
public class AddWholesaleEntryActivity extends XDBaseActivity<IWholesaleEntryContract.View, WholesaleEntryPresenter> implements IWholesaleEntryContract.View,  OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    private String qdCode;
    TextView tvQd;
    TextView orderTv;
    TextView noteTv;

    TextView warehouseTv;
    private LinearLayout llStoreTotal;
    TextView tvStoreSl;
    TextView tvStoreJe;
    TextView tvStoreKs;

    private LinearLayout llStoreSwitch;

    /**
     * Also sent to the scan screen as "wholesale_type" and passed to the goods detail request.
     */
    private String TableName = "PFTHD";
    private WholesaleMainAdapter adapter;
    private QueryConditionFilterAdapter resultAdapter;

    /**
     * Running totals. They are changed by adding or subtracting per row, so every path that
     * changes a row's quantity or price must adjust them too.
     */
    private double totalNum = 0;
    private double totalJe = 0;
    private String khdm;
    private String djbh;
    private boolean editPricePermission;
    private boolean showPricePermission;
    private boolean isCheck;
    List<KeyValueEntity> keyValues = new ArrayList<>();
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList1 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList2 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList3 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListKh = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    TextView tvKhck;
    TextView tvKh;
    TextView tvJgxd;
    KeyValueEntity valueEntity = new KeyValueEntity();
    TextView discountTv;
    TextView salesmanTv;
    private int viewType = 0;
    private boolean isDrawer;
    int type;
    private List<String> codes;
    private int total;
    private int skuNum;
    private TextView tvTip;
    HashMap<String, SYXiaoShouActivity.Good> goodMap;
    /**
     * Bounds passed to the price edit popup.
     */
    double min;
    double max;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_match;
    }

    /**
     * Clears only the selection list that belongs to the current filter type. An unknown type
     * clears nothing.
     */
    private void clear() {
        int type = this.type;
        if (type == 3) {
            currentSelectList.clear();
        } else if (type == 37) {
            currentSelectList1.clear();
        } else if (type == 4) {
            currentSelectList2.clear();
        } else if (type==8){
            currentSelectList3.clear();
        }else if (type==41){
            currentSelectListQd.clear();
        }else if (type==2){
            currentSelectListKh.clear();
        }else if (type==43) {
            currentSelectListType.clear();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            // The old state is read before all rows are unchecked, so tapping the checked row
            // unchecks it and the list holds at most one checked row.
            boolean check=resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!check);
            select(resultList.get(position));
            resultAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_draw_cancel, R.id.tv_draw_ensure, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_draw_ensure:
                Log.e("TAG", "onClick: " );
                int type=this.type;
                // Types 3 and 41 both fill tvQd, and types 37 and 43 both fill orderTv. Only the
                // first entry of each selection list is used.
                if (type==3){
                    if (currentSelectList.size()>0){
                        CommonFilterEntity.EntitiesDTO entitiesBean=currentSelectList.get(0);
                        tvQd.setText(entitiesBean.getName());
                    }
                }else if (type==37){
                    if (currentSelectList1.size()>0){
                        CommonFilterEntity.EntitiesDTO entitiesBean=currentSelectList1.get(0);
                        orderTv.setText(entitiesBean.getName());
                    }
                }else if (type==4){
                    if (currentSelectList2.size()>0){
                        CommonFilterEntity.EntitiesDTO entitiesBean=currentSelectList2.get(0);
                        warehouseTv.setText(entitiesBean.getName());
                        // Warehouse code, later sent to the goods detail request and the scan
                        // screen.
                        ckdm=entitiesBean.getCode();
                    }
                }else if (type==8){
                    if (currentSelectList3.size()>0){
                        CommonFilterEntity.EntitiesDTO entitiesBean=currentSelectList3.get(0);
                        salesmanTv.setText(entitiesBean.getName());
                    }
                }else if (type==41){
                    if (currentSelectListQd.size()>0){
                        CommonFilterEntity.EntitiesDTO entitiesBean=currentSelectListQd.get(0);
                        tvQd.setText(entitiesBean.getName());
                        // The first channel pick only stores the code. Switching to a different
                        // channel blanks the fields that depend on it and deselects every price
                        // level. The channel info is fetched again even when the code is
                        // unchanged.
                        if (TextUtils.isEmpty(qdCode)){
                            qdCode=entitiesBean.getCode();
                        }else {
                            if(!qdCode.equals(entitiesBean.getCode())){
                                qdCode=entitiesBean.getCode();
                                warehouseTv.setText("");
                                tvKh.setText("");
                                discountTv.setText("");
                                salesmanTv.setText("");
                                tvJgxd.setText("");
                                for (KeyValueEntity k:keyValues
                                     ) {
                                    k.setSelected(false);
                                }
                                tvKhck.setText("");
                                noteTv.setText("");
                            }
                        }
                        mPresenter.getQudaoInfo(qdCode);
                    }
                }else if (type==2){
                    if (currentSelectListKh.size()>0){
                        CommonFilterEntity.EntitiesDTO entitiesBean=currentSelectListKh.get(0);
                        tvKh.setText(entitiesBean.getName());
                        mPresenter.getKehuInfo(entitiesBean.getCode());
                    }
                }else if(type==43){
                    if (currentSelectListType.size()>0){
                        CommonFilterEntity.EntitiesDTO entitiesBean=currentSelectListType.get(0);
                        orderTv.setText(entitiesBean.getName());
                    }
                }

                isDrawer = false;
                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_cancel:
                // Cancel drops the pending selection for this type. Text already confirmed on
                // screen stays as it is.
                isDrawer = false;
                clear();
                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.radio_one:
                // Full list view (type 0). Setting this listener replaces any listener set on the
                // adapter before, so it repeats the single-select toggle.
                for (int j = 0; j <resultList.size() ; j++) {
                    resultList.get(j).setType(0);
                }

                resultAdapter.setNewData(resultList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        boolean check=resultList.get(position).isCheck();
                        for (int i = 0; i < resultList.size(); i++) {
                            resultList.get(i).setCheck(false);
                        }
                        resultList.get(position).setCheck(!check);
                        CommonFilterEntity.EntitiesDTO entitiesListBean=resultList.get(position);
                        select(entitiesListBean);
                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:
                // Shows only the checked rows, marked type 1. Tapping one removes it and unchecks
                // the first result with the same code. clear() then empties the whole selection
                // list for the current type, not only that entry.
                List<CommonFilterEntity.EntitiesDTO> sortList=new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO entitiesListBean=resultList.get(i);
                    if (entitiesListBean.isCheck()) {
                        entitiesListBean.setType(1);
                        sortList.add(entitiesListBean);
                    }
                }
                resultAdapter.setNewData(sortList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        if (sortList.size() > 0) {
                            CommonFilterEntity.EntitiesDTO entitiesListBean = sortList.remove(position);

                            for (int i = 0; i < resultList.size(); i++) {
                                if (entitiesListBean.getCode().equals(resultList.get(i).getCode())) {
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
    private String ckdm;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_edit:
            case R.id.ll_edit_price:
                // viewType 0 blocks price and quantity edits. Without both price permissions the
                // method returns before the final refresh.
                if (viewType == 0) {
                    return;
                }
                if (editPricePermission&&showPricePermission) {
                    WholesaleEditPrice2PopuWindown wholesaleEditPricePopuWindown = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this).asCustom(new WholesaleEditPrice2PopuWindown(this, bean,max,min));
                    wholesaleEditPricePopuWindown.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                        @Override
                        public void onClick(double dj,double zk) {
                            //减去原有的金额 重新计算金额  总额修改
                            double djold = Double.parseDouble(bean.getDj());
                            double num =  bean.getSl();
                            totalJe = totalJe - (djold * num);
                            bean.setDj("" + dj);
                            bean.setZk("" + zk);
                            bean.setJe(dj * num);

                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean b : bean.getSku()) {
                                // SKUs still marked "inserting" keep that state. Every other SKU
                                // is flagged "updating".
                                if (!"inserting".equals(b.getState())) {
                                    b.setState("updating");
                                }
                            }
                            double djnew = Double.parseDouble(bean.getDj());
                            totalJe += (djnew * num);
                            if (tvStoreJe != null)
                                tvStoreJe.setText(showPricePermission?NumberUtils.fromat2(totalJe):"*");
                            adapter.notifyDataSetChanged();
                            autoUpdata();
                        }
                    });
                    wholesaleEditPricePopuWindown.show();
                    break;
                }
                return;

            case R.id.iv_wholesale_switch:
                // Flips the row's switch flag and redraws only that row.
                bean.setSwitch(!bean.isSwitch());
                adapter.notifyItemChanged(position);
                break;

            case R.id.ll_num_edit:
                LogUtils.i("数量编辑");
                if (viewType == 0) {
                    return;
                }
                // Reuses cached goods detail when present. Otherwise it fetches page 1 with
                // Integer.MAX_VALUE as the page size, so every entry comes in one page. An empty
                // khdm falls back to the user's shop code.
                if (goodCarMap.containsKey(bean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(bean.getSpdm()), bean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, bean.getSpdm(), "", TextUtils.isEmpty(khdm)?UserManager.getSYUserShopCode():khdm, "zbdj", TableName,TextUtils.isEmpty(ckdm)?"":ckdm,TextUtils.isEmpty(xdjg)?"":xdjg,discountTv.getText().toString(),qdCode,TextUtils.isEmpty(djbh)?"":djbh,bean);
                }
                break;
            case R.id.img_delete:
                // In viewType 1 and 2 a removed row is kept in deleteMainList. In viewType 0 it is
                // only dropped from the list.
                if (viewType == 2||viewType==1) {
                    deleteMainList.add(bean);
                }
                // Example: totalNum 10 and a row with sl 4 and dj 5 give totalNum 6 and totalJe
                // minus 20. At exactly 0 the total and switch bars are hidden. Quantities are
                // ints, so the equality test on 0 holds.
                if (tvStoreSl != null) {
                    //减去数量 计算总金额 更新金额
                    int sl = bean.getSl();
                    totalNum = totalNum - sl;
                    double dj = Double.parseDouble(bean.getDj());
                    totalJe = totalJe - (dj*sl);
                    tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    tvStoreJe.setText(showPricePermission?NumberUtils.fromat2(totalJe):"*");
                    if (totalNum == 0) {
                        llStoreTotal.setVisibility(View.GONE);
                        llStoreSwitch.setVisibility(View.GONE);
                    }
                }
                // only the first sku of the list is checked
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                if (iterator.hasNext() && iterator.next().getSpdm().equals(bean.getSpdm())) {
                    iterator.remove();
                }
                // Removing the row updates the goods count and calls autoUpdata, as a price edit
                // does.
                adapter.remove(bean);
                tvStoreKs.setText(adapter.getData().size() + "");
                autoUpdata();
                break;
        }
        // Runs after every case that ends in break. The early returns skip it.
        adapter.notifyDataSetChanged();
    }
    /**
     * Without camera permission, a popup explains its use first, and confirming it continues to
     * the scanner. With permission the scanner opens directly.
     */
    private void prepareScan(boolean continuous) {
        //权限判断

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown cameraPermissionPopuWindown = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this,
                    "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            cameraPermissionPopuWindown.setYesOnClickListener(v -> {
                beforeStart(continuous);
                cameraPermissionPopuWindown.dismiss();
            });
            cameraPermissionPopuWindown.show();
        } else {
            beforeStart(continuous);
        }

    }
    @Override
    public void showErrorReturn(GoodsReturnInfoBean goodsReturnInfoBean) {

    }

    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean bean) {

    }

    @Override
    public void showRejectedList(PurchaseWholesaleEntity entity) {

    }

    @Override
    public void showErrorToast(String msg) {
        baseShowToast(msg);
    }

    /**
     * total counts every scan and skuNum counts distinct codes. Example: scans A, A, B give total
     * 3, skuNum 2 and a count of 2 for A. codes and goodMap must be created before the first call.
     */
    private void showTip(String code) {
        total++;
        if (!codes.contains(code)) {
            codes.add(code);
            SYXiaoShouActivity.Good good = new SYXiaoShouActivity.Good();
            good.setCode(code);
            good.setNum(1);
            goodMap.put(code, good);
            skuNum++;
        } else {
            SYXiaoShouActivity.Good good = goodMap.get(code);
            good.setNum(good.getNum() + 1);
        }
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
    }
    private void beforeStart(boolean continuous) {
        // Continuous scanning uses QRCodeMainActivity with request code 2. Single scanning uses
        // CamActivity with request code 1.
        if (continuous) {

            startScan(QRCodeMainActivity.class, "扫描条形码", true);
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }

    }

    String xdjg;
    private void startScan(Class<?> cls, String title, boolean continuous) {
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(AddWholesaleEntryActivity.this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(AddWholesaleEntryActivity.this, cls);

        intent.putExtra("wholesale_type", "PFTHD");

        // The first selected customer overrides khdm. With no selection the previous value stays.
        if (currentSelectListKh!=null&&currentSelectListKh.size()>0) {

            khdm=currentSelectListKh.get(0).getCode();
        }
        // Maps the selected price level key to xdjg: BZSJ to "3" and SJ1 through SJ4 to "4"
        // through "7". Any other key leaves xdjg unchanged.
        String key= valueEntity.getKey();
        if ("BZSJ".equals(key)) {
            xdjg = "3";
        }
        if ("SJ1".equals(key)) {
            xdjg = "4";
        }
        if ("SJ2".equals(key)) {
            xdjg = "5";
        }
        if ("SJ3".equals(key)) {
            xdjg = "6";
        }
        if ("SJ4".equals(key)) {
            xdjg = "7";
        }
        intent.putExtra("khdm", khdm);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("XDJG",xdjg );
        intent.putExtra("DISCOUNT", discountTv.getText().toString());
        intent.putExtra("key_title", title);
        intent.putExtra("key_continuous_scan", continuous);
        intent.putExtra("key_title", title);
        intent.putExtra("key_continuous_scan", continuous);
        // The scan screen opens only when save(false) returns a non-empty value. mList is stored
        // through DataManageUtils before it opens.
        if (!TextUtils.isEmpty(save(false))) {
            DataManageUtils.saveSku(mList, this);

            ActivityCompat.startActivityForResult(AddWholesaleEntryActivity.this, intent, continuous ? 2 : 1, compat.toBundle());
        }
    }

}
