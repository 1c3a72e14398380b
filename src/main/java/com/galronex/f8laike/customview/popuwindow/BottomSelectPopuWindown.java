/*
 * A bottom sheet for choosing per-size quantities of one goods item across its color tabs, showing
 * price, discount, stock mode and running totals, then handing the edited entity back to the host.
 * The host creates it with the goods entity and a type, calls the setters, and shows it; onCreate
 * reads those flags once, builds the color tabs, the optional main quantity box and the size list
 * for the first color. Every quantity change, whether from plus/minus buttons, typed input, the
 * main box or popups, writes selectCount on size rows and then calls jisuan to rebuild the color
 * badges and totals. The color list is the entity's own data list, so edits land directly in the
 * object passed to CusOnClick.onClick on save. For types 1 and 2, tapping a color without prices
 * triggers onTabClick, and the host answers through setData.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.BottomSelectGoodsCardBinding;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsListEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.galronex.f8laike.view.activity.InventoryDetailActivity;
import com.galronex.f8laike.view.activity.InventoryDetailSYActivity;
import com.galronex.f8laike.view.activity.SYAddGoodsBhInfoActivity;
import com.galronex.f8laike.view.adapter.SelectNumAdapter;
import com.galronex.f8laike.view.adapter.TabFlexboxAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for color tab taps, size-row plus/minus taps and the sheet's buttons,
 * so every path ends in this class's jia, update or jisuan.
 */
public class BottomSelectPopuWindown extends BottomPopupView implements OnItemClickListener, OnItemChildClickListener,View.OnClickListener {

    /**
     * Host callback; each use is null-checked, so without it saving and price lookup do nothing.
     */
    CusOnClick cusOnClick;
    private ImageFilterView imgFilter;
    private TextView tvGoodsName;
    private TextView tvGoodsPrice;
    private TextView tvKc;
    /**
     * Same list object as bean.getData(), so changing a color or size here changes the entity
     * returned on save.
     */
    List<SyGoodsDetailEntity.DataBean> colorList;
    TabFlexboxAdapter tabFlexadapter;
    SelectNumAdapter numAdapter;
    private String ckmc;
    /**
     * When false, unit price and total amount are shown as "*"; it also gates the price editor
     * together with isMoneyEdit.
     */
    private boolean isHindMoney = true;
    private boolean isMoneyEdit = true;
    /**
     * When false the bzj label shows "*" in setDataLayout, onItemClick and setData.
     */
    private boolean isHindMoneyBzj = true;
    private String khdm,tablename;
    /**
     * Bounds handed unchanged to the price edit popup; nothing in this class reassigns them.
     */
    double min = 0.00;
    double max = 1.0;

    /**
     * 多选颜色模式
     */
    private boolean isColorMulti = false;

    /**
     * 库存可用模式
     */
    private boolean isKcType = false;

    /**
     * Index of the last tapped color; the main box saves its value into that color's editValue. It
     * starts at 0 to match setDataLayout checking the first color.
     */
    private int editPosition = 0;

    RecyclerView recyclerViewTab,recyclerViewNum;
    private SyGoodsDetailEntity bean;
    private ImageView ivIsAdd;
    private LinearLayout llMainEdit;
    private EditText etMainCount;
    /**
     * Behaviour switch: 1 and 2 hide price editing and enable price lookup, 3 allows negative
     * counts, and 0 clamps the main-box minus at zero.
     */
    int type;

    private boolean isAllot = false;
    private boolean isKctzd = false;
    private boolean isShowBz = false;
    private boolean isJcdType;
    private int erpType;
    private boolean isIpd;

    /**
     * colorList points at bean.getData() without copying; setDataLayout calls size() on it, so the
     * entity must carry a non-null data list.
     */
    public BottomSelectPopuWindown(Context context, SyGoodsDetailEntity bean, int type) {
        super(context);
        this.bean = bean;
        this.colorList = bean.getData();
        this.type = type;
    }

    /**
     * The price edit entry needs both flags true, plus a type other than 1 or 2 and no allot mode.
     */
    public void setHindMoney(boolean hindMoney, boolean moneyEditable ) {
        isHindMoney = hindMoney;
        isMoneyEdit = moneyEditable;
    }

    /***
     * 设置是否显示bzj价格
     */
    public void setHindMoneyBzj(boolean moneyBzj) {

        isHindMoneyBzj = moneyBzj;
    }

    /**
     * No layout resource id is given; the content comes from getImplLayoutView through view
     * binding.
     */
    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    private BottomSelectGoodsCardBinding binding ;
    @Override
    protected View getImplLayoutView() {
        // Inflated with attachToRoot false against the popup container; binding must exist before
        // onCreate, which reads both binding fields and findViewById results.
        binding = BottomSelectGoodsCardBinding.inflate(LayoutInflater.from(getContext()),bottomPopupContainer,false);
        return binding.getRoot();
    }

    /**
     * onClick receives the whole edited entity on save; onTabClick is sent with mode 0 and a
     * color's gg1dm when that color has no prices, and setData accepts the lookup result with the
     * same code.
     */
    public interface CusOnClick{
        void onClick(SyGoodsDetailEntity result);
        void onTabClick(int mode,String colorCode);
    }

    public void setCusOnClick(CusOnClick cusOnClick) {
        this.cusOnClick = cusOnClick;
    }

    /**
     * Order matters: setDataLayout builds numAdapter and, outside types 1 and 2, fills ckmc, so it
     * must run before the ckmc check that calls switchKcType, and jisuan needs tabFlexadapter from
     * initTabRecyclerView.
     */
    @Override
    protected void onCreate() {
        super.onCreate();

        // Cached for setDataLayout and jisuan; onItemClick reads it again into a local.
        erpType = UserManager.getErpType();



        imgFilter = findViewById(R.id.img_goods);
        tvGoodsName = findViewById(R.id.tv_goods_name);
        tvGoodsPrice = findViewById(R.id.tv_good_price);
        TextView tvCommit = findViewById(R.id.tv_save);
        tvKc = findViewById(R.id.tv_kc);
        ivIsAdd = findViewById(R.id.iv_goods_add);
        llMainEdit = findViewById(R.id.ll_main_edit);
        // The inventory read button shows only for types 1 and 2; the other types get the store
        // read and multi-color buttons below instead.
        binding.tvSyRead.setVisibility(1==type||2==type?View.VISIBLE:View.GONE);
        recyclerViewTab = findViewById(R.id.rcv_tab);
        recyclerViewNum = findViewById(R.id.rcv_num);


       // Read from shared preferences each time the sheet is created; the default false keeps the
       // label hidden.
       if ( SPUtils.getInstance().getBoolean("IS_SHOW_ZJF",false)){
           // 助记符拼音初始化
           binding.tvZjfInfo.setVisibility(View.VISIBLE);
           binding.tvZjfInfo.setText("助记符：" +
                   CommonUtils.getString(bean.getParentGoodsInfo().getZjf()));
       }

        initTabRecyclerView();

        totalEdit();

        binding.llCkmc.setOnClickListener(this);
        binding.imgGoods.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        binding.tvSyRead.setOnClickListener(this);
        // Because the multi-color toggle is wired only here, isColorMulti can become true only for
        // types other than 1 and 2.
        if (1!=type&&2!=type) {
            binding.tvReadStore.setVisibility(View.VISIBLE);
            binding.tvReadStore.setOnClickListener(this);
            binding.tvColorMulti.setVisibility(View.VISIBLE);
            binding.tvColorMulti.setOnClickListener(this);
        }
        findViewById(R.id.iv_close).setOnClickListener(this);
        binding.tvGoodsAddInfo.setOnClickListener(this);

        setDataLayout();

        // For types 1 and 2 ckmc comes only from setCkmc; an empty name hides the switch row, so
        // switchKcType is not called at creation.
        if (!TextUtils.isEmpty(ckmc)) {
            switchKcType();
            binding.llCkmc.setVisibility(View.VISIBLE);
            binding.tvKcNoMc.setVisibility(View.GONE);
        } else {
            binding.llCkmc.setVisibility(View.GONE);
            binding.tvKcNoMc.setVisibility(View.VISIBLE);
        }

        // Totals are computed once up front so counts already present in the entity show
        // immediately.
        jisuan();


       // Setter must be called before show; the 130dp top margin replaces whatever the layout set.
       if (isIpd){
           // 平板上加大顶部间距
           LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.llGoodsMain.getLayoutParams();
           params.topMargin = ConvertUtils.dp2px(130);
           binding.llGoodsMain.setLayoutParams(params);
       }

        if (isShowBz){
            binding.llSelectBz.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Seeds the header and size list from the first color; with an empty list only the image and
     * name are filled and no size list is built.
     */
    private void setDataLayout() {

        SyGoodsListEntity.DataDTO parentGoodsInfo = null;
        if (colorList.size() > 0) {

            // 获取第一个颜色角标为：0的所有尺码，并直接将初始值塞入到初始值内
            if (1 == type|| 2 == type) {
                // For types 1 and 2 outside erpType 1, copies the first color's ckj, dj, zk and
                // bzj onto each of its sizes, but only when ckj is non-empty; a non-numeric ckj
                // makes parseDouble throw here.
                if (erpType != 1) {
                    // Both locals refer to element 0 of the same list, since colorList is
                    // bean.getData().
                    SyGoodsDetailEntity.DataBean dataBean = bean.getData().get(0);
                    SyGoodsDetailEntity.DataBean dataBean1 = colorList.get(0);
                    String ckj = dataBean.getCkj();
                    if (!TextUtils.isEmpty(ckj)) {
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : dataBean1.getSizeinfo()) {
                            sizeinfoBean.setCkj(Double.parseDouble(ckj));
                            sizeinfoBean.setDj(dataBean.getDj());
                            sizeinfoBean.setZk(dataBean.getZk());
                            sizeinfoBean.setBzj(dataBean.getBzj());
                        }
                    }
                }
            }


            SyGoodsDetailEntity.DataBean dataBean = colorList.get(0);
            // 允许改价时显示改价入口
            binding.ivEditPc.setVisibility(isHindMoney&&isMoneyEdit&&type!=1&&type!=2&&!isAllot?View.VISIBLE:View.GONE);
            parentGoodsInfo = this.bean.getParentGoodsInfo();



            // Each listener captures the first color, so the editor opens with its values; the
            // editor's confirm then writes the new values to every color.
            binding.ivEditPc.setOnClickListener(v -> {
                showEditPrice(dataBean);
            });


            binding.llPriceBiao.setOnClickListener(v -> {
                // 允许改价时点击价格区域弹出改价
                if (isHindMoney && isMoneyEdit && 1!=type&&2!=type&&!isAllot){
                    showEditPrice(dataBean);
                }
            });

            binding.llPriceDan.setOnClickListener(v -> {
                // 允许改价时点击价格区域弹出改价
                if (isHindMoney && isMoneyEdit && 1!=type&&2!=type&&!isAllot){
                    showEditPrice(dataBean);
                }
            });

            // Header values always come from the first color here; onItemClick and setData can
            // replace them later.
            tvGoodsPrice.setText(isHindMoney?"¥"+NumberUtils.fromat2(dataBean.getDj()):"*");
            binding.tvGoodBzj.setText(isHindMoneyBzj ? "¥" + NumberUtils.fromat2(dataBean.getBzj()):"*");
            binding.tvGoodZk.setText(NumberUtils.fromat2(dataBean.getZk())+"折");
            // The add icon and add-info button appear only when isbh is exactly "1".
            if ("1".equals(dataBean.getIsbh())) {
                ivIsAdd.setVisibility(View.VISIBLE);
                binding.tvGoodsAddInfo.setVisibility(View.VISIBLE);
            } else {
                ivIsAdd.setVisibility(View.GONE);
                binding.tvGoodsAddInfo.setVisibility(View.GONE);
            }
            // For types 1 and 2 the host-supplied ckmc is kept; otherwise it is overwritten with
            // the first color's.
            if (1!=type&&2!=type) {
                ckmc = dataBean.getCkmc();
            }
        }else{
            parentGoodsInfo = this.bean.getParentGoodsInfo();
        }

        // parentGoodsInfo must be non-null on both branches, or these two lines throw.
        GlideUtils.with(getContext(),parentGoodsInfo.getBig_img(),imgFilter);
        tvGoodsName.setText(parentGoodsInfo.getGoodsName() + "(" + parentGoodsInfo.getGoodsCode() + ")");

        if (colorList != null && colorList.size() > 0) {

            // Clears every check then selects only the first color so checks agree with
            // editPosition 0 before the first size list is built.
            for (int i = 0; i < colorList.size(); i++) {
                colorList.get(i).setCheck(false);
            }

            colorList.get(0).setCheck(true);
            initOtherRecyclerView(colorList.get(0).getSizeinfo());
        }
    }

    /**
     * Opens the price popup seeded with the given color and the min/max bounds. On confirm it
     * stores price and discount on that color and all colors, refreshes the labels and reruns
     * jisuan; outside types 1 and 2 the total then uses the first color's new dj, e.g. 5 pieces at
     * 20 gives 100.
     */
    private void showEditPrice(SyGoodsDetailEntity.DataBean dataBean) {
        WholesaleEditPriceSelectedPopuWindown priceSelectedPopuWindown = (WholesaleEditPriceSelectedPopuWindown) new XPopup.Builder(getContext())
                .asCustom(new WholesaleEditPriceSelectedPopuWindown(getContext(), dataBean, max, min));
        priceSelectedPopuWindown.setYesOnClickListener(new WholesaleEditPriceSelectedPopuWindown.CusOnClick() {
            @Override
            public void onClick(double price, double discount) {
                dataBean.setDj(price);
                dataBean.setZk(discount);
                // No "*" branch is needed here because the editor is only reachable when
                // isHindMoney is true.
                tvGoodsPrice.setText("¥"+NumberUtils.fromat2(dataBean.getDj()));
                binding.tvGoodZk.setText(NumberUtils.fromat2(dataBean.getZk())+"折");

                for(SyGoodsDetailEntity.DataBean bean1: colorList){
                    bean1.setDj(price);
                    bean1.setZk(discount);
                }

                jisuan();

            }
        });
        priceSelectedPopuWindown.show();
    }


    /**
     * Only types other than 1 and 2 use the stock switch; isKcType true shows "可用" with adapter
     * mode 1, false shows "在库" with mode 0. numAdapter must already exist.
     */
    private void switchKcType() {
        if (type!=1&&type!=2) {
            binding.tvCkmc.setText("[" + ckmc + "]");
            if (isKcType) {
                tvKc.setText("可用");
                numAdapter.setKcType(1);
            } else {
                tvKc.setText("在库");
                numAdapter.setKcType(0);
            }
            // A full refresh is needed because every row shows stock according to the mode.
            numAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Held in a field so code that sets the box text can detach it first; otherwise
     * afterTextChanged would push the new text onto every size count.
     */
    private TextWatcher watcher;

    /**
     * Builds the main quantity box only when setMainEdit(true) came before show; otherwise
     * etMainCount stays null, which is why onItemClick checks isShowMainEdit before touching it.
     */
    private void totalEdit() {

        if (isShowMainEdit){
            llMainEdit.setVisibility(View.VISIBLE);
            ImageView ivAdd = findViewById(R.id.iv_jia);
            ImageView ivReduce = findViewById(R.id.iv_jian);
            etMainCount = findViewById(R.id.et_main_count);
            initMainTextWatcher();
            etMainCount.addTextChangedListener(watcher);
            // Checks the text as it would look after the edit: a leading "-" is refused unless
            // type is 3 or isKctzd is set, and any multi-character text starting with "0" is
            // refused, so typing 5 after 0 is dropped while "0" alone is kept.
            etMainCount.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    StringBuilder sb = new StringBuilder(dest);
                    sb.replace(dstart, dend, source.subSequence(start, end).toString());
                    String resultingTxt = sb.toString();
                    // 仅类型3或库存调整单允许输入负数
                    if (type!=3&&!isKctzd&&resultingTxt.startsWith("-")){
                        return "";
                    }
                    if (resultingTxt.length() > 1 && resultingTxt.startsWith("0")){
                        return "";
                    }
                    return null;
                }
            }});
            // Adds one to each size of every checked color in multi mode, or to each row of the
            // shown list otherwise, then steps the box number. E.g. rows 2,0,3 with box "1" become
            // 3,1,4 with box "2".
            ivAdd.setOnClickListener(v -> {
                if (isColorMulti){
                    for(SyGoodsDetailEntity.DataBean bean:colorList){
                        if (bean.isCheck()){
                            for(SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean:bean.getSizeinfo()){
                                int selectCount = sizeinfoBean.getSelectCount();
                                sizeinfoBean.setSelectCount(selectCount+1);
                            }
                        }
                    }

                }else{
                    for(SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean:numAdapter.getData()){
                        int selectCount = sizeinfoBean.getSelectCount();
                        sizeinfoBean.setSelectCount(selectCount+1);
                    }
                }

                // An empty box counts as 0, so the first plus shows "1".
                String count = etMainCount.getText().toString().trim();
                if (TextUtils.isEmpty(count)){
                    count = "0";
                }
                // Text that is not a plain number, such as a lone "-", makes parseInt throw; the
                // box and editValue then stay as they were while the size counts have already been
                // stepped.
                try {
                    int num = Integer.parseInt(count);
                    num=num+1;
                    // The watcher is detached for this setText so the rows incremented above are
                    // not overwritten by the box value.
                    etMainCount.removeTextChangedListener(watcher);
                    etMainCount.setText(num+"");
                    if (isColorMulti){
                        for(SyGoodsDetailEntity.DataBean bean:colorList){
                            if (bean.isCheck()){
                                bean.setEditValue(num+"");
                            }
                        }
                    }else{
                        colorList.get(editPosition).setEditValue(num+"");
                    }
                    etMainCount.addTextChangedListener(watcher);
                }catch (NumberFormatException e) {

                }
                numAdapter.notifyDataSetChanged();
                jisuan();
            });


            // Mirror of plus: only type 0 clamps at zero, so a row at 0 stays 0 for type 0 but
            // becomes -1 for type 3.
            ivReduce.setOnClickListener(v -> {

                if (isColorMulti){

                    for(SyGoodsDetailEntity.DataBean bean:colorList){
                        if (bean.isCheck()){

                            for(SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean:bean.getSizeinfo()){
                                int selectCount = sizeinfoBean.getSelectCount();
                                selectCount--;
                                if (type==0&&selectCount<0){
                                    selectCount =0;
                                }
                                sizeinfoBean.setSelectCount(selectCount);
                            }
                        }
                    }
                }else{

                    for(SyGoodsDetailEntity.DataBean.SizeinfoBean bean:numAdapter.getData()) {
                        int selectCount = bean.getSelectCount();
                        selectCount--;
                        if (type==0&&selectCount<0){
                            selectCount =0;
                        }
                        bean.setSelectCount(selectCount);
                    }
                }

                String count = etMainCount.getText().toString().trim();
                if (TextUtils.isEmpty(count)) {
                    count = "0";
                }

                try {
                    int num = Integer.parseInt(count);
                    --num;
                    // The box number gets the same type-0 floor as the rows, keeping them in step.
                    if (type==0&&num<0){
                        num =0;
                    }
                    etMainCount.removeTextChangedListener(watcher);
                    etMainCount.setText(num+"");
                    if (isColorMulti){
                        for(SyGoodsDetailEntity.DataBean bean:colorList){
                            if (bean.isCheck()){
                                bean.setEditValue(num+"");
                            }
                        }
                    }else{
                        colorList.get(editPosition).setEditValue(num+"");
                    }
                    etMainCount.addTextChangedListener(watcher);
                }catch (NumberFormatException e) {

                }
                numAdapter.notifyDataSetChanged();
                jisuan();

            });
        }
    }

    /**
     * The watcher sets every size count to the typed number: all checked colors in multi mode, the
     * shown list otherwise. E.g. typing "3" with three sizes gives 9 pieces for that color;
     * non-integer text such as "-" sets counts to 0.
     */
    private void initMainTextWatcher() {
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // Clearing the box leaves counts untouched, so deleting the text does not zero the
                // rows.
                if (TextUtils.isEmpty(edit.toString())){
                    return;
                }
                try {

                    LogUtils.i("触发刷新所有数据");

                    if (isColorMulti){
                        for(SyGoodsDetailEntity.DataBean bean:colorList){
                            if (bean.isCheck()){
                                // Multi mode stores the raw text as editValue, while single mode
                                // below stores "0" for non-integer text.
                                bean.setEditValue(edit.toString());
                                for(SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean :bean.getSizeinfo()){
                                    if (isValidInteger(edit.toString())) {
                                        sizeinfoBean.setSelectCount(Integer.parseInt(edit.toString()));
                                    }else{
                                        sizeinfoBean.setSelectCount(0);
                                    }
                                }
                            }
                        }

                    }else{
                        LogUtils.i(edit.toString());
                        for(SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean :numAdapter.getData()){
                            if (isValidInteger(edit.toString())) {
                                sizeinfoBean.setSelectCount(Integer.parseInt(edit.toString()));
                            }else{
                                sizeinfoBean.setSelectCount(0);
                            }
                        }

                        if (isValidInteger(edit.toString())){
                            // 保存主编输入
                            colorList.get(editPosition).setEditValue(edit.toString());
                        }else{
                            // 保存主编输入
                            colorList.get(editPosition).setEditValue("0");
                        }
                    }

                    numAdapter.notifyDataSetChanged();
                    jisuan();
                }catch (NumberFormatException e) {
                    ToastUtils.showShort("输入格式有误");
                }
            }
        };
    }
    /**
     * Accepts an optional minus followed by digits; "", "-" and "1.5" fail, and range is not
     * checked.
     */
    public boolean isValidInteger(String str) {
        if (str == null) {
            return false;
        }
        return str.matches("-?\\d+");
    }

    /**
     * The tabs wrap into rows from the left; this class is the click listener, so each tap lands
     * in onItemClick.
     */
    private void initTabRecyclerView() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        //方向 主轴为水平方向，起点在左端。
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //按正常方向换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //主轴为水平方向，起点在左端。
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerViewTab.setLayoutManager(flexboxLayoutManager);

        tabFlexadapter = new TabFlexboxAdapter(colorList);
        recyclerViewTab.setAdapter(tabFlexadapter);
        tabFlexadapter.setOnItemClickListener(this);
    }

    /**
     * Selects or toggles a color, reloads the main box, rebuilds the size list, refreshes prices
     * and finally reapplies the stock mode.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // 编辑index保存
        editPosition = position;
        LogUtils.i("选择的颜色角标==="+editPosition);
        SyGoodsDetailEntity.DataBean color = colorList.get(position);

        // Single mode keeps exactly one color checked; multi mode toggles the tapped one, so it
        // can leave zero or several checked.
        if (!isColorMulti) {
            for (int i = 0;i<colorList.size();i++) {
                colorList.get(i).setCheck(false);
            }
            color.setCheck(true);
        } else {
            color.setCheck(!color.isCheck());
        }

        // The color's saved editValue, or "0" if none, is loaded with the watcher detached so
        // showing it does not rewrite that color's counts.
        if (isShowMainEdit){
            etMainCount.removeTextChangedListener(watcher);
            String mainValue = color.getEditValue();
            if (TextUtils.isEmpty(mainValue)){
                mainValue = "0";
            }
            etMainCount.setText(mainValue);
            etMainCount.addTextChangedListener(watcher);
        }

        adapter.notifyDataSetChanged();

        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfoListVo = tabFlexadapter.getData().get(position).getSizeinfo();
        // In multi mode the list shows the first checked color in list order, not the tapped one;
        // e.g. with A checked, tapping C still shows A's sizes. With none checked it falls back to
        // the tapped color.
        if (isColorMulti) {
            for (SyGoodsDetailEntity.DataBean bean : colorList) {
                if (bean.isCheck()) {
                    sizeinfoListVo = bean.getSizeinfo();
                    break;
                }
            }
        }
        initOtherRecyclerView(sizeinfoListVo);
        int erpType = UserManager.getErpType();

        // Reads the first size of the tapped color, so every color needs at least one size here.
        LogUtils.i("==="+color.getSizeinfo().get(0).getDj());

        SyGoodsDetailEntity.DataBean dataBean = colorList.get(0);
        double dj = dataBean.getDj();
        double zk = dataBean.getZk();
        // When the first color has both dj and zk at 0, the method stops here, before the lookup
        // and before switchKcType is reapplied to the size adapter just built.
        if (dj==0&&zk==0){
            // 老版本单价折扣都取不到，不用查价
            LogUtils.i("老版本单价折扣都取不到，不用查价");
            return;
        }

        // Types 1 and 2 outside erpType 1: a tapped color whose first size has dj and zk both 0 is
        // sent to the host for lookup; otherwise its first size's prices fill the header.
        if (erpType != 1 && (1 == type || 2 == type)) {

            if (cusOnClick != null) {
                List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = color.getSizeinfo();
                if (sizeinfo != null && sizeinfo.size() > 0) {
                    SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean = sizeinfo.get(0);

                    if (sizeinfoBean.getDj()==0&&sizeinfoBean.getZk()==0){
                        cusOnClick.onTabClick(0,color.getGg1dm());
                    }else{
                        tvGoodsPrice.setText(isHindMoney?"¥"+NumberUtils.fromat2(sizeinfoBean.getDj()):"*");
                        binding.tvGoodBzj.setText(isHindMoneyBzj ? "¥" + NumberUtils.fromat2(sizeinfoBean.getBzj()) : "*");
                        binding.tvGoodZk.setText(NumberUtils.fromat2(sizeinfoBean.getZk())+"折");
                    }
                }
            }
        }

        // Needed because initOtherRecyclerView made a new adapter that has not received the
        // current stock mode.
        switchKcType();


    }

    /**
     * Creates a fresh adapter on every call, so listeners are registered again each time. Typed
     * input is on for types other than 1, 2 and 3, or whenever isJcdType is set.
     */
    private void initOtherRecyclerView(List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfoListVo) {
        // 初始化其他属性 RecycleView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewNum.setLayoutManager(linearLayoutManager);
        numAdapter = new SelectNumAdapter(sizeinfoListVo);
        if(type != 1 && type != 2&&type!=3)
            numAdapter.setInputType(true);

        if (isJcdType){

            numAdapter.setInputType(true);
        }

        numAdapter.setIsSy(type==1||type==2);


        recyclerViewNum.setAdapter(numAdapter);
        numAdapter.setOnItemChildClickListener(this);
        numAdapter.setListener(new SelectNumAdapter.OnTextChangeListener() {

            // Fires only when the row has a numeric zksl; that value becomes the popup's maximum
            // and the row index is passed for the later refresh.
            @Override
            public void inputChanged(int position, SyGoodsDetailEntity.DataBean.SizeinfoBean bean) {
                if (!TextUtils.isEmpty(bean.getZksl())) {
                    try {
                        double max = Double.parseDouble(bean.getZksl());

                        editGoodsNum(bean.getSelectCount(),max,bean,1,position);

                    } catch (NumberFormatException e) {

                    }
                }
            }


            // fkckz defaults to 0 when the user setting is missing or not numeric. Temp text "-"
            // or "0" is ignored here, so neither is applied through this path.
            @Override
            public void onTextChanged(int position, SyGoodsDetailEntity.DataBean.SizeinfoBean bean, EditText editText) {
                int fkckz =0;
                try {
                   fkckz = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String tempCount = bean.getTempSelectCount();

                if ("-".equals(tempCount) || "0".equals(tempCount)) {
                    return;
                }

                int count = Integer.parseInt(tempCount);

                LogUtils.i(type+"======fkckz==="+fkckz+"===="+count);

                // For type 1 with fkckz 1 or 2, jia waits until the field loses focus, so the
                // stock dialog does not appear for each keystroke; each change installs a new
                // focus listener in place of the previous one.
                if(type==1){
                    if(fkckz == 1|| fkckz == 2) {
                        // 需要库存校验时，等输入框失去焦点再处理
                        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(!hasFocus){
                                    LogUtils.i("加上输入的商品数量");
                                    jia(bean, position,false);
                                }
                            }
                        });
                    }else{
                        jia(bean, position,false);
                    }
                }else{

                    // Multi mode copies the row's current selectCount into the same-position size
                    // of each checked color and runs jia on each, so all checked colors need at
                    // least position+1 sizes.
                    if (isColorMulti){
                        for(SyGoodsDetailEntity.DataBean colorData:colorList) {
                            if (colorData.isCheck()){
                                SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean = colorData.getSizeinfo().get(position);
                                sizeinfoBean.setTempSelectCount(bean.getSelectCount()+"");
                                jia(sizeinfoBean, position,true);
                            }
                        }
                    }else{
                        jia(bean, position,false);
                    }
                }

            }


        });

    }

    /**
     * On confirm with non-empty input, sets the row count; an increase is also taken off zksl,
     * e.g. old 2, new 5, zksl "10" leaves "7.0". A decrease does not restore zksl. The row at
     * itemPosition and totals are refreshed.
     */
    private void editGoodsNum(int oldNum, double max, SyGoodsDetailEntity.DataBean.SizeinfoBean bean, int position, int itemPosition) {

        EditGoodsNumPopupWindow editGoodsNumPopupWindow =new EditGoodsNumPopupWindow(getContext(), max, position);
        EditGoodsNumPopupWindow numPopupWindow = (EditGoodsNumPopupWindow) new XPopup.Builder(getContext())
                .asCustom(editGoodsNumPopupWindow);

        numPopupWindow.setTitle("请输入数量");
        numPopupWindow.setJcStatus(isJcdType);
        numPopupWindow.setOldNum(String.valueOf(oldNum));
        numPopupWindow.setYesOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(editGoodsNumPopupWindow.num)){

                    int newNum = Integer.parseInt(editGoodsNumPopupWindow.num);
                    bean.setSelectCount(newNum);
                    if (newNum>oldNum){
                        String currentKc = bean.getZksl();
                        if (!TextUtils.isEmpty(currentKc)){
                            double kc = Double.parseDouble(currentKc);

                            bean.setZksl(String.valueOf(kc-(newNum-oldNum)));
                        }

                    }
                    update(itemPosition);
                }

            }
        });
        numPopupWindow.show();
    }

    /**
     * Confirmation dialog for over-stock entries: only the sure button applies count to the row
     * and refreshes; cancel leaves the row unchanged.
     */
    private void showAlert(SyGoodsDetailEntity.DataBean.SizeinfoBean cBean,String title,String content,int mode,int count,int position,boolean isMulti) {
        // Scrolls the size list so the row in question is on screen behind the dialog.
        recyclerViewNum.scrollToPosition(position);
        AlertPopuWindow alertPopuWindow = new AlertPopuWindow(getContext(), title, content);
        AlertPopuWindow alert = (AlertPopuWindow) new XPopup.Builder(getContext())
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }
                })
                .asCustom(alertPopuWindow);

        alertPopuWindow.setOnSureClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cBean.setSelectCount(count);
                update(position);
            }
        });
        alertPopuWindow.setOnCancelClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        alert.show();
    }

    /**
     * Notice-only dialog with a single acknowledge button; neither button changes any count, so
     * the entry is dropped.
     */
    private void showAlert(String title,String content,int mode,int position) {
        recyclerViewNum.scrollToPosition(position);
        AlertPopuWindow alertPopuWindow = new AlertPopuWindow(getContext(), title, content,"我知道了");
        AlertPopuWindow alert = (AlertPopuWindow) new XPopup.Builder(getContext())
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }
                })
                .asCustom(alertPopuWindow);

        alertPopuWindow.setOnSureClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        alertPopuWindow.setOnCancelClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        alert.show();
    }

    /**
     * Moves the row's temp text into selectCount; null or "-" temp text is ignored.
     */
    private void jia(SyGoodsDetailEntity.DataBean.SizeinfoBean bean, int position,boolean isMulti) {

        if (bean.getTempSelectCount() == null || "-".equals(bean.getTempSelectCount())) {
            return;
        }
        int count = Integer.parseInt(bean.getTempSelectCount());

        // Only type 1 checks stock: zksl is truncated to int and becomes 0 if missing or not
        // numeric, e.g. "3.8" gives 3.
        if (type==1){
            int kcsl = 0;
            try {
                kcsl = (int) Double.parseDouble(bean.getZksl());
            } catch (Exception e) {
                e.printStackTrace();
            }
            int fkckz =0;
            try {
                fkckz = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
            } catch (Exception e) {
                e.printStackTrace();
            }

            LogUtils.i("count===="+count+"  kcsl==="+kcsl);
            // Only positive counts above stock are checked. With stock 3, count 4 under fkckz 1
            // opens the confirm dialog, under 2 the notice and is not applied; other fkckz values,
            // or count 3, apply directly.
            if (count>0&&count > kcsl) {
                // 库存不足：1 提示后可继续添加，2 仅提示
                if (fkckz == 1) {

                    showAlert(bean,"温馨提示", "该商品库存不足,是否添加?", 1, count, position,isMulti);
                    return;

                } else if (fkckz == 2) {

                    showAlert("温馨提示", "该商品库存不足", 1, position);
                    return;
                }
            }

        }

        bean.setSelectCount(count);
        update(position);
    }




    /**
     * Refreshes one row then recomputes totals; an exception from the row refresh is ignored so
     * jisuan still runs.
     */
    private void update(int position) {
        LogUtils.e("刷新的角标====="+position);
        try{
            numAdapter.notifyItemChanged(position);
        }catch (Exception e){
        }
        jisuan();
    }

    /**
     * Read only in onCreate and onItemClick, so setMainEdit must be called before the sheet is
     * shown.
     */
    private boolean isShowMainEdit;
    public void setMainEdit(boolean isMainEdit){
        isShowMainEdit = isMainEdit;
    }


    /**
     * Outside types 1 and 2, setDataLayout replaces this with the first color's ckmc during
     * onCreate.
     */
    public void setCkmc(String ckmc) {
        this.ckmc = ckmc;
    }

    /***
     * 设置在库或可用模式
     * @param isNotice
     */
    public void setIsNotice(boolean isNotice) {
        this.isKcType = isNotice;
    }


    /**
     * Takes a price lookup result: the header shows its first entry's values, and only the first
     * color whose gg1dm equals tempCode receives ckj, dj, zk and bzj on itself and every size.
     * tempCode must be non-null, and ckj must parse as a number. jisuan is not rerun, so the total
     * amount refreshes on the next change.
     */
    public void setData(SyGoodsDetailEntity result,String tempCode) {
        if (result == null) {
            return;
        }
        if (result.getData() == null || result.getData().size() <= 0) {
            return;
        }
        SyGoodsDetailEntity.DataBean dataBean = result.getData().get(0);


        tvGoodsPrice.setText(isHindMoney?"¥"+NumberUtils.fromat2(dataBean.getDj()):"*");
        binding.tvGoodBzj.setText(isHindMoneyBzj ? "¥" + NumberUtils.fromat2(dataBean.getBzj()) : "*");
        binding.tvGoodZk.setText(NumberUtils.fromat2(dataBean.getZk())+"折");


        // 在所有的颜色数据里面找到gg1dm相等的那一条数据，并更新价格
        for (SyGoodsDetailEntity.DataBean dataBean1 : colorList) {
            if (tempCode.equals(dataBean1.getGg1dm())){

                dataBean1.setCkj(dataBean.getCkj());
                dataBean1.setDj(dataBean.getDj());
                dataBean1.setZk(dataBean.getZk());
                dataBean1.setBzj(dataBean.getBzj());

                List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean1.getSizeinfo();
                for (SyGoodsDetailEntity.DataBean.SizeinfoBean bean:sizeinfo){
                    bean.setCkj(Double.parseDouble(dataBean.getCkj()));
                    bean.setDj(dataBean.getDj());
                    bean.setZk(dataBean.getZk());
                    bean.setBzj(dataBean.getBzj());
                }
                break;
            }
        }
        // colorList is normally the entity's own list already; setting it again makes the entity
        // carry it either way.
        bean.setData(colorList);
    }

    /**
     * Sums selectCount over every size of every color into the piece total, and size dj times
     * count into the per-size amount. E.g. sizes counted 2 and 1 at dj 10 and 12 give 3 pieces and
     * 32.
     */
    public void jisuan() {
        int zongshu = 0;//大分类-总数
        double zongjia = 0;//大分类-总价

        List<SyGoodsDetailEntity.DataBean> dataBeans = tabFlexadapter.getData();
        int num = 0;//大分类总数量

        for (int i = 0; i < dataBeans.size(); i++) {
            SyGoodsDetailEntity.DataBean dataBean = tabFlexadapter.getData().get(i);
            // num is reset per color, so a color without sizes gets a local count of 0.
            if (dataBean != null && dataBean.getSizeinfo() != null && dataBean.getSizeinfo().size() > 0) {
                num = 0;
                for (int j = 0; j < dataBean.getSizeinfo().size(); j++) {
                    num = num + dataBean.getSizeinfo().get(j).getSelectCount();
                    zongjia = zongjia + dataBean.getSizeinfo().get(j).getDj() * dataBean.getSizeinfo().get(j).getSelectCount();
                }
                zongshu = zongshu + num;
            } else {
                num = 0;
            }
            // Types 1 and 3 keep a negative color sum on the badge, e.g. -2; other types show 0
            // for it, though the piece total still includes the -2.
            if(type==1||type==3){
                dataBean.setLocalCount(num);
            }else{
                if (num >0){
                    dataBean.setLocalCount(num);
                }else{
                    dataBean.setLocalCount(0);
                }
            }
        }

        tabFlexadapter.notifyDataSetChanged();

        // Shows "0" when the piece total is 0 and "1" otherwise, since the sheet holds a single
        // goods item.
        binding.tvAllKuan.setText(zongshu==0?"0":"1");
        binding.tvAllCount.setText(zongshu + "");
        // Types 1 and 2 outside erpType 1 show the per-size amount; all other cases multiply the
        // piece total by one price below.
        if (1 == type || 2 == type) {
            if (erpType != 1) {
                LogUtils.i("====="+zongjia);
                binding.tvAllJe.setText(isHindMoney?NumberUtils.fromat2(zongjia):"*");
                return;
            }
        }

        LogUtils.i("====="+this.bean.getParentGoodsInfo().getPrice());

        SyGoodsDetailEntity.DataBean dataBean = this.bean.getData().get(0);
        double dj = dataBean.getDj();
        double zk = dataBean.getZk();
        // Uses the parent goods price when the first color has both dj and zk at 0, else the first
        // color's dj; e.g. 4 pieces at dj 25 show 100.
        if (dj==0&&zk==0){
            binding.tvAllJe.setText(isHindMoney?NumberUtils.fromat2( zongshu * this.bean.getParentGoodsInfo().getPrice()):"*");
        }else{
            binding.tvAllJe.setText(isHindMoney?NumberUtils.fromat2( zongshu * this.bean.getData().get(0).getDj()):"*");
        }

    }


    /**
     * Handles the plus and minus taps inside size rows; plus always goes through jia, so type 1
     * gets the stock check.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof SelectNumAdapter) {
            SyGoodsDetailEntity.DataBean.SizeinfoBean bean = numAdapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.tv_jia) {
                    // Multi mode steps the same-position size in every checked color, each with
                    // its own stock check.
                    if (isColorMulti){

                        for (SyGoodsDetailEntity.DataBean colorData:colorList) {
                             if (colorData.isCheck()){
                                 SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean = colorData.getSizeinfo().get(position);
                                 int selectCount = sizeinfoBean.getSelectCount();
                                 sizeinfoBean.setTempSelectCount((selectCount+1)+"");
                                 jia(sizeinfoBean, position,true);
                             }
                        }
                    }else{
                        int selectCount = bean.getSelectCount();
                        bean.setTempSelectCount((selectCount+1)+"");
                        jia(bean, position,true);
                    }
            } else if (id == R.id.tv_jian) {
                    int count1 = bean.getSelectCount();

                    LogUtils.i("====="+type);

                    // Type 1 outside isJcdType decrements without a floor, so a row can go below
                    // zero; type 1 with isJcdType falls to the last branch.
                    if (type == 1&&!isJcdType) {
                        --count1;
                        bean.setSelectCount(count1);
                        update(position);
                    } else if (type == 3) {
                        if (isColorMulti){
                            for (SyGoodsDetailEntity.DataBean colorData:colorList) {
                                if (colorData.isCheck()){
                                    SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean = colorData.getSizeinfo().get(position);
                                    int selectCount = sizeinfoBean.getSelectCount();

                                    sizeinfoBean.setSelectCount(--selectCount);
                                    update(position);
                                }
                            }
                        }else{
                            LogUtils.i("====="+type);
                            --count1;
                            bean.setSelectCount(count1);
                            update(position);
                        }
                    }else{
                        // Other types act only when the shown row is above zero, e.g. a type 0 row
                        // at 0 ignores minus; in multi mode each checked color's row is also
                        // floored at 0.
                        if (count1 > 0) {
                            if (isColorMulti){
                                for (SyGoodsDetailEntity.DataBean colorData:colorList) {
                                    if (colorData.isCheck()){
                                        SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean = colorData.getSizeinfo().get(position);
                                        int selectCount = sizeinfoBean.getSelectCount();
                                        if (selectCount>0){
                                            --selectCount;
                                        }
                                        sizeinfoBean.setSelectCount(selectCount);
                                        update(position);
                                    }
                                }
                            }else{
                                --count1;
                                bean.setSelectCount(count1);
                                update(position);
                            }
                        }
                    }
            }
        }
    }

    /**
     * Routes the sheet's buttons; save passes the entity to the host without dismissing the sheet,
     * so closing is left to the host or the close button.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_save) {
            // The remark is written even when empty, so a previous remark on the parent info is
            // cleared.
            String bz = binding.etBz.getText().toString().trim();
            if (TextUtils.isEmpty(bz)){
                bz = "";
            }
            bean.getParentGoodsInfo().setBz(bz);
            if (cusOnClick != null) {
                cusOnClick.onClick(bean);
            }
        } else if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.ll_ckmc) {// 在库、可用切换
            // Flips between "在库" and "可用" and reapplies the mode to the current size list.
            isKcType = !isKcType;
            switchKcType();
        } else if (id == R.id.tv_sy_read) {

            Intent intent = new Intent(getContext(),InventoryDetailSYActivity.class);
            intent.putExtra("store_code",bean.getParentGoodsInfo().getGoodsCode());
            getContext().startActivity(intent);
        } else if (id == R.id.tv_color_multi) {

            // Only the flag and button look change; colors checked earlier stay checked until the
            // next tab tap.
            isColorMulti = !isColorMulti;
            binding.tvColorMulti.setBackgroundResource(isColorMulti?R.drawable.sp_btn_blue_r4:R.drawable.sp_btn_9e_r4);

        }else if (id == R.id.tv_goods_add_info) {
            // Passes the values from setShopCode and setTabname with the goods code; both are null
            // if those setters were not called.
            Intent intent = new Intent(getContext(), SYAddGoodsBhInfoActivity.class);
            intent.putExtra("khdm",khdm);
            intent.putExtra("wholesale_type",tablename);
            intent.putExtra("GOOD_SPDM",bean.getParentGoodsInfo().getGoodsCode());
            getContext().startActivity(intent);

        }else if (id == R.id.tv_read_store) {
            Intent intent = new Intent(getContext(), InventoryDetailActivity.class);
            intent.putExtra("kc_type", 1);
            intent.putExtra("store_code", bean.getParentGoodsInfo().getGoodsCode());
            getContext().startActivity(intent);
        }else if (id == R.id.img_goods) {
            // Uses every image's big_img, or the parent's single big_img when the list is null or
            // empty, and opens the preview at the first image.
            SyGoodsListEntity.DataDTO parentGoodsInfo = bean.getParentGoodsInfo();
            List<SyGoodsListEntity.DataDTO.ImageBean> imgList = parentGoodsInfo.getImg();
            ArrayList<String> imgUrl = new ArrayList<>();
            if (imgList!=null&&imgList.size()>0) {
               for (SyGoodsListEntity.DataDTO.ImageBean imageBean : imgList) {
                   imgUrl.add(imageBean.getBig_img());
               }
            } else {
                imgUrl.add(parentGoodsInfo.getBig_img());
            }


            Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
            intent.putStringArrayListExtra("imgUrlList",imgUrl);
            intent.putExtra("index",0);
            getContext().startActivity(intent);
        }
    }

    /**
     * 设置是否调拨
     * @param isAllot
     */
    public void setIsAllot(boolean isAllot) {
        this.isAllot = isAllot;
    }

    /**
     * Enables typed input for every type, is passed to the quantity popup, and makes type 1 use
     * the floored minus branch.
     */
    public void setIsJcd(boolean jcdType) {
        isJcdType = jcdType;
    }
    /**
     * 是否库存调整单
     * @param isKctzd
     */
    public void setIsKctz(boolean isKctzd) {
        this.isKctzd = isKctzd;
    }

    public void setIpdHeight(boolean b) {
        isIpd = b;
    }

    public void setShopCode(String khdm) {
        this.khdm = khdm;
    }

    public void setTabname(String tablename) {
        this.tablename = tablename;
    }

    /**
     * Read once in onCreate; it only reveals the remark block and never hides it.
     */
    public void setShowBz(boolean isShowBz) {
        this.isShowBz = isShowBz;
    }
}
