/*
 * Lets the user set how many units of each size of one product go to one customer within one
 * document, then saves the changes as rows tagged as new, updated or deleted. Startup sends two
 * loads. One fetches the product header together with the stored per-customer rows and the
 * customer list. The other fetches the colour and size grid, and once that arrives the counts
 * already stored for the current customer are pulled in, becoming both the editable counts and,
 * added to the unallocated amount, each size's cap. Plus and minus buttons, a number popup, a bulk
 * field for the shown colour and a one-tap fill all change counts, and jisuan recomputes the
 * totals after each change. Switching customer first saves the shown counts under the old customer
 * and then loads the new one's, while the save button sends every row and closes with result 201.
 */
package com.galronex.f8laike.view.activity.allocate;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.ISYAddGoodsContract;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomFhtcPopupWindow;
import com.galronex.f8laike.customview.popuwindow.EditAllocateGoodsNumPopupWindow;
import com.galronex.f8laike.customview.popuwindow.FhtcModePopupWindow;
import com.galronex.f8laike.databinding.ActivityAllocateSkuBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.AllocateDetailBean;
import com.galronex.f8laike.entity.bean.AllocateSkuBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsListEntity;
import com.galronex.f8laike.presenter.SYAddGoodsListPersenter;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.SelectNumAdapter;
import com.galronex.f8laike.view.adapter.TabFlexboxAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view and as the handler for colour-tab clicks, size-row button clicks,
 * the drawer's radio group and the screen's buttons. All of these read and write the shared
 * colorList. The size lists given to the size adapter come straight from colorList, so a count
 * changed in any of these places is what jisuan sums and what the save sends.
 */
public class AllocateSkuActivity extends XDBaseActivity<ISYAddGoodsContract.View, SYAddGoodsListPersenter> implements ISYAddGoodsContract.View, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {


    /**
     * Colours of the product, each holding its size rows. It is set from the goods-detail result
     * and shared with the tab adapter, so selection flags, per-colour totals and bulk-field values
     * stored here show in the tabs. It is null until that result arrives.
     */
    private List<SyGoodsDetailEntity.DataBean> colorList;
    /**
     * Colour tabs. jisuan walks this adapter's data to total the counts, so the adapter must exist
     * before jisuan runs.
     */
    private TabFlexboxAdapter tabFlexadapter;
    /**
     * Size rows of the selected colour. A new adapter replaces it each time a colour is chosen.
     */
    private SelectNumAdapter numAdapter;
    /**
     * Customer list in the side drawer. The radio group swaps its item-click handler.
     */
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Whole goods-detail result. jisuan reads the first colour's price fields and the parent price
     * from it, and the one-tap fill walks its colours.
     */
    private SyGoodsDetailEntity bean;
    private ActivityAllocateSkuBinding binding;
    /**
     * Values taken from the launch intent. khdm also changes when another customer is chosen, and
     * it names the customer used by every count load and by the final save.
     */
    private String djbh, spdm, ckdm, xdjg, zk, ckmc, khdm, qddm, ghsdm;
    /**
     * Customers of the document, taken first from the intent and then replaced by the detail load.
     * Entries with zt "0" are offered for choosing, and entries with sl above 0 are offered as
     * sources to copy counts from.
     */
    private List<AllocateDetailBean.FpkhinfoBean> fpkhinfo;
    /**
     * Stored rows per size and customer from the detail load; compareData diffs the current counts
     * against them. They are reloaded after each switch-time save, so later diffs see the mxbh
     * values just written.
     */
    private List<AllocateDetailBean.DataBean.SpkhskuinfoBean> spkhskuinfo;
    /**
     * Last per-size rows loaded for the current customer.
     */
    private List<AllocateSkuBean.DataBean> fpslList;
    /**
     * The customer whose stored counts the sizes show, and its label; null until a load succeeds.
     */
    private String countsKhdm, countsKehu;
    /**
     * Applies the bulk field to the shown sizes. It is detached around every programmatic setText
     * on that field so the write does not re-run the bulk assignment.
     */
    private TextWatcher watcher;

    /**
     * When false, the total amount shows "*" in place of a number.
     */
    private boolean isShowMoney = true;
    private boolean isShowMoneyEdit;
    private boolean isShowMoneyBzj = true;
    /**
     * Gates the bulk field; when false, the watcher is never created and the plus and minus
     * buttons for it are not wired.
     */
    private boolean isShowMainEdit=true;
    /**
     * Finishes this screen with result 200 when a screen started through it returns 200.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected View getLayoutView() {
        // Inflated through view binding; every later view access in this class goes through
        // binding.
        this.binding = ActivityAllocateSkuBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("分货明细");


        // Launch extras. Missing strings stay null and are replaced by empty strings or a fallback
        // only where getPriceData sends them.
        Intent intent = getIntent();
        this.djbh = intent.getStringExtra(Constants.DJBH);
        this.spdm = intent.getStringExtra("GOOD_SPDM");
        isShowMoney = intent.getBooleanExtra("is_show_money", true);
        isShowMoneyEdit = intent.getBooleanExtra("IS_SHOW_MONEY_EDIT", true);
        isShowMoneyBzj = intent.getBooleanExtra("IS_SHOW_MONEY_BZJ", true);
        this.ckdm = intent.getStringExtra("CKDM");
        this.ckmc = intent.getStringExtra("ckmc");
        this.khdm = intent.getStringExtra("khdm");
        String khmc = intent.getStringExtra("KHMC");
        this.ghsdm = intent.getStringExtra("GHSDM");
        this.xdjg = intent.getStringExtra("jgxd");
        this.zk = intent.getStringExtra("zk");
        this.qddm = intent.getStringExtra("qddm");

        // Customer list passed in at launch. The customer label is filled from khdm and the KHMC
        // extra only when this list was passed.
        fpkhinfo = (List<AllocateDetailBean.FpkhinfoBean>) intent.getSerializableExtra("KH_LIST");
        if (fpkhinfo != null) {
            LogUtils.i("==============" + fpkhinfo.size());
            binding.tvKehu.setText(khdm + "[" + khmc + "]");
        }

        // Registered here during creation, because AndroidX allows result registration only before
        // the activity is started.
        initLacuncher();

        totalEdit();

        // Starts the colour and size load. Its result builds the tabs and size rows and then
        // fetches the stored counts for this customer.
        getPriceData();

        initResultRecyclerView();
        // With a warehouse name, the stock column is labelled with it; without one, a placeholder
        // text is shown instead.
        if (!TextUtils.isEmpty(this.ckmc)) {
            switchKcType();
            binding.llCkmc.setVisibility(View.VISIBLE);
            binding.tvKcNoMc.setVisibility(View.GONE);
        } else {
            binding.llCkmc.setVisibility(View.GONE);
            binding.tvKcNoMc.setVisibility(View.VISIBLE);
        }
        initClick();
        initDrawlayout();
        // Loads the product header and stored rows alongside the size load; nothing orders the two
        // replies.
        getGoodsData(this.djbh, this.spdm);

    }


    /**
     * Fills the header and replaces spkhskuinfo and fpkhinfo from the server. A reply whose status
     * is not 1, or a failure, only hides the loading indicator and keeps the old lists. It is
     * called again after each switch-time save, so the baseline for the next diff includes the
     * rows just written.
     */
    private void getGoodsData(String djbh, String spdm) {
        NetworkUtils.getAllocateDetail(djbh, spdm, new NetworkUtils.ApiCallback<AllocateDetailBean>() {
            @Override
            public void onSuccess(AllocateDetailBean bean) {
                baseHideLoading();
                if (bean != null && bean.getStatus() == 1) {
                    AllocateDetailBean.DataBean data = bean.getData();
                    AllocateDetailBean.DataBean.FpspinfoBean fpspinfo = data.getFpspinfo();

                    spkhskuinfo = data.getSpkhskuinfo();
                    fpkhinfo = data.getFpkhinfo();
                    binding.tvGoodsName.setText(fpspinfo.getSpmc() + "(" + fpspinfo.getSpdm() + ")");

                    GlideUtils.with(AllocateSkuActivity.this, fpspinfo.getSmall_img(), R.mipmap.ic_placeholder, binding.imgGoods);
                    binding.imgGoods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Previews every large image, or the single large image when the list
                            // is null or empty, opening at the first one.
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img = fpspinfo.getImg();
                            ArrayList<String> imgList = new ArrayList<>();
                            if (img != null && img.size() > 0) {
                                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean imgBean : img) {
                                    imgList.add(imgBean.getBig_img());
                                }
                            } else {
                                imgList.add(fpspinfo.getBig_img());
                            }

                            Intent intent = new Intent(AllocateSkuActivity.this, ImgPreviewActivity.class);
                            intent.putStringArrayListExtra("imgUrlList", imgList);
                            intent.putExtra("index", 0);
                            startActivity(intent);
                        }
                    });
                    binding.tvGoodBzj.setText("¥" + NumberUtils.fromat2(fpspinfo.getBzj()));
                    binding.tvGoodZk.setText(NumberUtils.fromat2(fpspinfo.getZk()) + "折");
                    binding.tvGoodPrice.setText("¥" + NumberUtils.fromat2(fpspinfo.getDj()));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
            }
        });
    }


    /**
     * 初始化结果列表
     */
    private void initResultRecyclerView() {
        // Drawer list of customers, with pull-to-refresh off. Item clicks go to onItemClick until
        // the radio group installs its own handler.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(linearLayoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);

        binding.refreshLayout.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);

    }

    private boolean isDrawer = false;

    /**
     * Wires the drawer's buttons, radio group and search field. Load-more is also off, so the list
     * holds only what getCommonFilterSuccess puts in it.
     */
    private void initDrawlayout() {
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);

        binding.radiogroup.setOnCheckedChangeListener(this);


        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs search and consumes the event; other actions
                // fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Each time the drawer opens, it returns to the full-list tab and the search text
                // is cleared.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    private void initLacuncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only result code 200 is passed up; any other result leaves this screen open.
                if (result.getResultCode() == 200) {
                    setResult(200);
                    finish();
                }
            }
        });
    }

    /**
     * All three clicks are handled in onClick.
     */
    private void initClick() {
        binding.llKehu.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
        binding.tvOneSave.setOnClickListener(this);
    }


    /**
     * 根据客户代码选择客户
     */
    private void kehuSelect(String khdm2) {


        // Offers only customers with zt "0". The one matching the field khdm is marked checked so
        // the popup can show it as selected.
        List<AllocateDetailBean.FpkhinfoBean> sizeinfoBeans = new ArrayList<>();

        for (AllocateDetailBean.FpkhinfoBean bean : fpkhinfo) {
            if (bean.getZt().equals("0")) {
                if (bean.getKhdm().equals(khdm)) {
                    bean.setCheck(true);
                }
                sizeinfoBeans.add(bean);
            }
        }

        BottomFhtcPopupWindow bottomPopus = (BottomFhtcPopupWindow) new XPopup.Builder(this)
                .asCustom(new BottomFhtcPopupWindow(this, sizeinfoBeans));
        bottomPopus.show();
        bottomPopus.setOnEnsureClick(new BottomFhtcPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(AllocateDetailBean.FpkhinfoBean data) {
                // khdm changes first. saveSkuDetailTemp then stores the shown counts under khdm2,
                // the customer chosen before, and its follow-up getMatchNum loads the counts for
                // the new khdm.
                khdm = data.getKhdm();
                binding.tvKehu.setText(data.getKhdm() + "[" + data.getKhmc() + "]");
                // Clearing the bulk field fires the watcher with empty text, which it ignores, so
                // the sizes stay as they are for the save.
                binding.etMainCount.setText("");
                saveSkuDetailTemp(khdm2);
            }

            @Override
            public void onClickCondition(List<MemberTagListBean.TagsBean> selectList) {

            }
        });
    }


    /***
     * 一键分货
     */
    private void oneAllocate() {
        // Fills counts in one go. Mode "1" gives every size of every colour its whole kysl, and
        // the other mode copies a chosen customer's stored counts onto the sizes. Nothing is saved
        // here; the user still has to press save.
        FhtcModePopupWindow fhtcModePopupWindow = (FhtcModePopupWindow) new XPopup.Builder(this)
                .asCustom(new FhtcModePopupWindow(this));
        fhtcModePopupWindow.setOnFhtcModeListener(new FhtcModePopupWindow.OnFhtcModeListener() {
            @Override
            public void selectMode(String index) {
                if ("1".equals(index)) {
                    for (SyGoodsDetailEntity.DataBean datum : bean.getData()) {
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : datum.getSizeinfo()) {
                            String kySl = sizeinfoBean.getKysl();
                            if (kySl != null) {
                                // Once getMatchNum has run, kysl holds the unallocated amount. The
                                // cast drops any fraction, so "3.7" gives 3, and a size whose kysl
                                // is null keeps its count.
                                sizeinfoBean.setSelectCount((int) Double.parseDouble(kySl));
                            }
                        }
                    }
                    numAdapter.notifyDataSetChanged();
                    jisuan();
                } else {
                    // Only customers with sl above 0 are offered as a source.
                    List<AllocateDetailBean.FpkhinfoBean> sizeinfoBeans = new ArrayList<>();
                    for (AllocateDetailBean.FpkhinfoBean bean : fpkhinfo) {
                        if (bean.getSl() > 0) {
                            sizeinfoBeans.add(bean);
                        }
                    }
                    BottomFhtcPopupWindow bottomPopus = (BottomFhtcPopupWindow) new XPopup.Builder(AllocateSkuActivity.this)
                            .asCustom(new BottomFhtcPopupWindow(AllocateSkuActivity.this, sizeinfoBeans));
                    bottomPopus.show();
                    bottomPopus.setOnEnsureClick(new BottomFhtcPopupWindow.OnEnsureClick() {
                        @Override
                        public void onClick(AllocateDetailBean.FpkhinfoBean data) {
                            // Fetches the chosen customer's stored rows for this document and
                            // product.
                            NetworkUtils.fhspGetSkumx(djbh, spdm, data.getKhdm(), new NetworkUtils.ApiCallback<AllocateSkuBean>() {
                                @Override
                                public void onSuccess(AllocateSkuBean skuBean) {
                                    if (skuBean != null) {
                                        if (skuBean.getStatus() == 1) {
                                            List<AllocateSkuBean.DataBean> sizeinfoBeans = skuBean.getData();
                                            for (AllocateSkuBean.DataBean sizeinfoBean : sizeinfoBeans) {
                                                for (SyGoodsDetailEntity.DataBean datum : colorList) {
                                                    for (SyGoodsDetailEntity.DataBean.SizeinfoBean bean : datum.getSizeinfo()) {
                                                        // Rows match on gg1dm and gg2dm across all colours.
                                                        // Each matching size gets the smaller of that
                                                        // customer's yfpsl (truncated) and its own kysl:
                                                        // with yfpsl 5 and kysl 3 the count is 3, and with
                                                        // yfpsl 2 and kysl 3 it is 2.
                                                        if (sizeinfoBean.getGg1dm().equals(bean.getGg1dm()) && sizeinfoBean.getGg2dm().equals(bean.getGg2dm())) {
                                                            String kysl = bean.getKysl();
                                                            String zksl = bean.getZksl();
                                                            double kySl = Double.parseDouble(kysl);
                                                            double zkSl = Double.parseDouble(zksl);
                                                            int yfpsl = (int) sizeinfoBean.getYfpsl();
                                                            if (kySl > yfpsl) {
                                                                bean.setSelectCount(yfpsl);
                                                            } else {
                                                                bean.setSelectCount((int) kySl);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Runs for any non-null reply, including one whose status
                                        // is not 1.
                                        numAdapter.notifyDataSetChanged();
                                        jisuan();
                                    }
                                }

                                @Override
                                public void onFailure(Throwable e) {

                                }
                            });
                        }

                        @Override
                        public void onClickCondition(List<MemberTagListBean.TagsBean> selectList) {

                        }
                    });
                }
            }
        });
        fhtcModePopupWindow.show();
    }

    /**
     * Extra checked entries merged into the selected-only view. When null, that view holds only
     * entries from resultList.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList;
    List<CommonFilterEntity.EntitiesDTO> selectedList = new ArrayList<>();

    /**
     * Refills the drawer with the customers whose zt is "0", as code and name entries, opens it,
     * and marks the list as having no more pages. With fpkhinfo null, the drawer opens empty.
     */
    public void getCommonFilterSuccess() {
        resultList.clear();
        binding.tvTitle.setText("仓库");
        binding.drawerLayout.openDrawer(Gravity.END);
        if (fpkhinfo != null) {

            for (AllocateDetailBean.FpkhinfoBean bean : fpkhinfo) {

                if (bean.getZt().equals("0")) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO.setCode(bean.getKhdm());
                    entitiesDTO.setName(bean.getKhmc());
                    resultList.add(entitiesDTO);
                }
            }
            refreshDataNo();
        }

    }

    /**
     * Tags each size row for the save by diffing it against the stored rows of khdm, keyed as
     * gg1dm_gg2dm_khdm. First every row's mxbh is cleared, so only rows matched to a stored row
     * carry one. A non-zero row whose stored match has a non-zero yfpsl becomes "updating" with
     * that mxbh, and any other non-zero row gets "" (new). Stored rows of khdm that stay unmatched
     * and have a non-zero mxbh are appended to sizeinfoList as "deleting".
     */
    public void compareData(List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfoList, List<AllocateDetailBean.DataBean.SpkhskuinfoBean> sizeinfolist) {
        if (sizeinfoList != null) {
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean datum : sizeinfoList) {
                datum.setMxbh(0);
            }
        }
        if (sizeinfolist != null) {
            // 创建原始数据的映射，方便快速查找
            Map<String, AllocateDetailBean.DataBean.SpkhskuinfoBean> originalMap = new HashMap<>();
            for (AllocateDetailBean.DataBean.SpkhskuinfoBean originalItem : sizeinfolist) {
                String key = originalItem.getGg1dm() + "_" + originalItem.getGg2dm() + "_" + originalItem.getKhdm();
                originalMap.put(key, originalItem);
            }
            // 遍历新数据，判断状态
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean newItem : sizeinfoList) {
                // 数量为0的不判断新增或修改，对应的原有记录在后面按删除处理
                if (newItem.getSelectCount() == 0) {
                    // A zero row keeps mxbh 0 after the reset, so the save loop skips it whatever
                    // update_status it still holds.
                    continue;
                }
                // Example: stored row A has yfpsl 2 and mxbh 10, and stored row B has mxbh 11. The
                // user now sets A to 3, B to 0 and a new row C to 1. A becomes updating with mxbh
                // 10 and C becomes new. B is skipped here, stays in the map, and is appended below
                // as deleting with mxbh 11.
                String key = newItem.getGg1dm() + "_" + newItem.getGg2dm() + "_" + khdm;
                if (originalMap.containsKey(key)) {
                    AllocateDetailBean.DataBean.SpkhskuinfoBean originalItem = originalMap.get(key);
                    // A stored row with yfpsl 0 counts as not yet allocated, so the row is sent as
                    // new without that mxbh.
                    if (originalItem != null && originalItem.getYfpsl() != 0) {
                        newItem.setUpdate_status("updating"); // 修改
                        newItem.setMxbh(originalItem.getMxbh());
                    } else {
                        newItem.setUpdate_status(""); // 新增
                    }

                    // 已匹配的记录，从原始数据集中删除
                    originalMap.remove(key);
                } else {
                    newItem.setUpdate_status(""); // 新增
                }
            }
            // 遍历未在新数据集中匹配的原始数据项，标记为删除
            for (String key : originalMap.keySet()) {
                AllocateDetailBean.DataBean.SpkhskuinfoBean sizeinfoBean = originalMap.get(key);
                // Only the current customer's rows become deletions. Stored rows of other
                // customers are left alone, and a row without an mxbh has nothing to delete.
                if (sizeinfoBean != null && sizeinfoBean.getKhdm().equals(khdm)) {
                    int mxbh = sizeinfoBean.getMxbh();
                    if (mxbh == 0) {
                        continue;
                    }
                    SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean1 = new SyGoodsDetailEntity.DataBean.SizeinfoBean();
                    sizeinfoBean1.setGg1dm(sizeinfoBean.getGg1dm());
                    sizeinfoBean1.setGg2dm(sizeinfoBean.getGg2dm());
                    sizeinfoBean1.setMxbh(mxbh);
                    sizeinfoBean1.setUpdate_status("deleting"); // 删除
                    // The added rows go only into the caller's flattened list, not into colorList,
                    // so they never show on screen.
                    sizeinfoList.add(sizeinfoBean1);
                }
            }
        }
    }

    /**
     * Does the same diff as compareData, but for the customer passed as khdm2 instead of the field
     * khdm. This lets the counts of the customer being left be tagged after khdm has already moved
     * on.
     */
    public void compareDataTemp(List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfoList, List<AllocateDetailBean.DataBean.SpkhskuinfoBean> sizeinfolist, String khdm2) {
        if (sizeinfoList != null) {
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean datum : sizeinfoList) {
                datum.setMxbh(0);
            }
        }
        if (sizeinfolist != null) {
            // 创建原始数据的映射，方便快速查找
            Map<String, AllocateDetailBean.DataBean.SpkhskuinfoBean> originalMap = new HashMap<>();
            for (AllocateDetailBean.DataBean.SpkhskuinfoBean originalItem : sizeinfolist) {
                String key = originalItem.getGg1dm() + "_" + originalItem.getGg2dm() + "_" + originalItem.getKhdm();
                originalMap.put(key, originalItem);
            }
            // 遍历新数据，判断状态
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean newItem : sizeinfoList) {
                // 数量为0的不判断新增或修改，对应的原有记录在后面按删除处理
                if (newItem.getSelectCount() == 0) {
                    continue;
                }
                String key = newItem.getGg1dm() + "_" + newItem.getGg2dm() + "_" + khdm2;
                if (originalMap.containsKey(key)) {
                    AllocateDetailBean.DataBean.SpkhskuinfoBean originalItem = originalMap.get(key);
                    if (originalItem != null && originalItem.getYfpsl() != 0) {
                        newItem.setUpdate_status("updating"); // 修改
                        newItem.setMxbh(originalItem.getMxbh());
                    } else {
                        newItem.setUpdate_status(""); // 新增
                    }

                    // 已匹配的记录，从原始数据集中删除
                    originalMap.remove(key);
                } else {
                    newItem.setUpdate_status(""); // 新增
                }
            }
            // 遍历未在新数据集中匹配的原始数据项，标记为删除
            for (String key : originalMap.keySet()) {
                AllocateDetailBean.DataBean.SpkhskuinfoBean sizeinfoBean = originalMap.get(key);
                if (sizeinfoBean != null && sizeinfoBean.getKhdm().equals(khdm2)) {
                    int mxbh = sizeinfoBean.getMxbh();
                    if (mxbh == 0) {
                        continue;
                    }
                    SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean1 = new SyGoodsDetailEntity.DataBean.SizeinfoBean();
                    sizeinfoBean1.setGg1dm(sizeinfoBean.getGg1dm());
                    sizeinfoBean1.setGg2dm(sizeinfoBean.getGg2dm());
                    sizeinfoBean1.setMxbh(mxbh);
                    sizeinfoBean1.setUpdate_status("deleting"); // 删除
                    sizeinfoList.add(sizeinfoBean1);
                }
            }
        }
    }

    /**
     * 保存分配明细，提交时判断分配数是否都为0
     */
    private void saveSkuDetail() {

        // Sends the final save for khdm, asking for confirmation whenever no row carries a
        // non-zero count.
        JSONArray jsonArray = new JSONArray();
        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfolist = new ArrayList<>();
        // Flattens every colour's sizes into one list of the same row objects, so the whole
        // product is saved, not only the shown colour.
        for (SyGoodsDetailEntity.DataBean datum : colorList) {
            sizeinfolist.addAll(datum.getSizeinfo());
        }

        // 新数据和原始数据比较
        compareData(sizeinfolist, spkhskuinfo);

        // isCan becomes true once any sent row has a non-zero count; rows sent with count 0 are
        // deletions.
        boolean isCan = false;
        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfolist) {

            int selectCount = sizeinfoBean.getSelectCount();
            int mxbh = sizeinfoBean.getMxbh();
            // Untouched zero rows are not sent.
            if (selectCount == 0 && mxbh == 0) {
                continue;
            }
            if (!isCan) {
                if (selectCount != 0) {
                    isCan = true;
                }
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("djbh", djbh);
            jsonObject.put("khdm", khdm);
            jsonObject.put("spdm", spdm);
            jsonObject.put("mxbh", mxbh);
            jsonObject.put("gg1dm", sizeinfoBean.getGg1dm());
            jsonObject.put("gg2dm", sizeinfoBean.getGg2dm());
            jsonObject.put("sl", selectCount);
            jsonObject.put("update_status", sizeinfoBean.getUpdate_status());
            jsonArray.add(jsonObject);
        }
        // With nothing to send at all, confirming just closes the screen without a request.
        if (jsonArray.size() == 0) {
            AlertPopuWindow sureCancelPopuWindow = (AlertPopuWindow) new XPopup.Builder(this)
                    .asCustom(new AlertPopuWindow(this, "确认", "分配数为0，是否确认提交", "确认", "取消"));
            sureCancelPopuWindow.setOnSureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            sureCancelPopuWindow.show();
            return;
        }
        // With only deletions to send, confirming sends them and cancelling sends nothing.
        if (!isCan) {
            AlertPopuWindow sureCancelPopuWindow = (AlertPopuWindow) new XPopup.Builder(this)
                    .asCustom(new AlertPopuWindow(this, "确认", "分配数为0，是否确认提交", "确认", "取消"));
            sureCancelPopuWindow.setOnSureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doAllocate(jsonArray, true);
                }
            });
            sureCancelPopuWindow.show();

            return;
        }
        doAllocate(jsonArray, true);
    }

    /**
     * Saves the shown counts under khdm2 during a customer switch, without the loading dialog and
     * without closing. doAllocate then reloads the header and fetches the new customer's counts.
     * With nothing to send, it goes straight to fetching those counts.
     */
    private void saveSkuDetailTemp(String khdm2) {
        JSONArray jsonArray = new JSONArray();
        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfolist = new ArrayList<>();
        for (SyGoodsDetailEntity.DataBean datum : colorList) {
            sizeinfolist.addAll(datum.getSizeinfo());
        }

        // 新数据和原始数据比较
        compareDataTemp(sizeinfolist, spkhskuinfo, khdm2);

        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfolist) {
            int selectCount = sizeinfoBean.getSelectCount();
            int mxbh = sizeinfoBean.getMxbh();
            if (selectCount == 0 && mxbh == 0) {
                continue;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("djbh", djbh);
            // Uses khdm2, not the field khdm, because khdm already names the new customer.
            jsonObject.put("khdm", khdm2);
            jsonObject.put("spdm", spdm);
            jsonObject.put("mxbh", mxbh);
            jsonObject.put("gg1dm", sizeinfoBean.getGg1dm());
            jsonObject.put("gg2dm", sizeinfoBean.getGg2dm());
            jsonObject.put("sl", selectCount);
            jsonObject.put("update_status", sizeinfoBean.getUpdate_status());
            jsonArray.add(jsonObject);
        }
        if (jsonArray.size() == 0) {
            LogUtils.i("新增的时候,没有分配数,不调接口");
            getMatchNum();
            return;
        }

        doAllocate(jsonArray, false);
    }

    /**
     * isStart true is the final save: it shows loading, returns result 201 and closes on status 1,
     * and otherwise toasts the server message, while a failure only hides loading. isStart false
     * is the switch-time save: success and failure both reload the stored rows and the current
     * customer's counts, and a failure also shows a toast.
     */
    private void doAllocate(JSONArray jsonArray, boolean isStart) {
        if (isStart) {
            baseShowLoading("");
        }
        NetworkUtils.fhspSaveSku(jsonArray.toJSONString(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity bean) {
                baseHideLoading();
                if (isStart) {
                    if (bean != null) {
                        if (bean.getStatus() == 1) {
                            setResult(201);
                            finish();
                        } else {
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }
                } else {
                    getGoodsData(djbh, spdm);
                    getMatchNum();
                }

            }

            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
                if (!isStart) {
                    ToastUtils.showShort("保存失败");
                    getGoodsData(djbh, spdm);
                    getMatchNum();
                }
            }
        });
    }


    @Override
    public SYAddGoodsListPersenter initPresenter() {
        return new SYAddGoodsListPersenter();
    }

    /**
     * 获取销售价
     */
    public void getPriceData() {
        // Requests the product's colours and sizes as one page of size Integer.MAX_VALUE, so no
        // paging follows. The customer falls back to the user's shop code when khdm is empty, and
        // other null or empty extras are sent as empty strings.
        mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, spdm, "", TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm, "zbdj",
                null, "JORDER", TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, TextUtils.isEmpty(zk) ? "" : zk, TextUtils.isEmpty(qddm) ? "" : qddm, TextUtils.isEmpty(djbh) ? "" : djbh, TextUtils.isEmpty(ghsdm) ? "" : ghsdm, "1", "", "", "", "", "");
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * The message is ignored; the loader always shows with empty text.
     */
    @Override
    public void showLoading(String msg) {
        baseShowLoading("");

    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void addNetCount() {

    }

    @Override
    public void deleteNetCount() {

    }

    @Override
    public void refreshDataFinish() {

    }

    /**
     * Ends load-more and marks the drawer list as complete.
     */
    @Override
    public void refreshDataNo() {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showGoodsList(SyGoodsListEntity bean) {


    }


    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity bean, SyGoodsListEntity.DataDTO itemEntity, String orderStatusName, String operaMode, String colName, String price) { // 获取商品详情 size列表

        // Stores the detail and sets every size's zksl and kysl to "0", so each cap is 0 until
        // getMatchNum supplies the real values. A null bean leaves the screen as it was.
        if (bean != null) {
            this.bean = bean;
            this.colorList = bean.getData();

            for (SyGoodsDetailEntity.DataBean data : this.colorList) {
                List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = data.getSizeinfo();
                for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                    sizeinfoBean.setZksl("0");
                    sizeinfoBean.setKysl("0");
                }
            }


            // Order matters here: the tabs must exist before jisuan runs, and setDataLayout
            // creates numAdapter, which getMatchNum then notifies.
            initTabRecyclerView();
            setDataLayout();
            getMatchNum();
        }
    }

    /**
     * Loads khdm's stored rows and copies them onto matching sizes in every colour: sl and the
     * count become yfpsl (truncated), kysl becomes wfpsl, and zksl becomes yfpsl. The cap used
     * elsewhere, kysl + zksl, is therefore what is unallocated plus what this customer already
     * holds; yfpsl 3 and wfpsl 4 give a count of 3 and a cap of 7. Sizes with no matching row keep
     * their values.
     */
    private void getMatchNum() {
        LogUtils.i(djbh + "===" + spdm + "===" + khdm);
        NetworkUtils.fhspGetSkumx(djbh, spdm, khdm, new NetworkUtils.ApiCallback<AllocateSkuBean>() {
            @Override
            public void onSuccess(AllocateSkuBean skuBean) {
                if (skuBean != null) {
                    if (skuBean.getStatus() == 1) {
                        // Records which customer the sizes now reflect, for use by the failure
                        // path below.
                        countsKhdm = khdm;
                        countsKehu = binding.tvKehu.getText().toString();
                        fpslList = skuBean.getData();
                        for (AllocateSkuBean.DataBean bean : fpslList) {
                            for (SyGoodsDetailEntity.DataBean datum : colorList) {
                                for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfo : datum.getSizeinfo()) {
                                    if (bean.getGg1dm().equals(sizeinfo.getGg1dm()) && bean.getGg2dm().equals(sizeinfo.getGg2dm())) {
                                        LogUtils.i("已分配数量=========" + bean.getYfpsl());
                                        sizeinfo.setSl((int) bean.getYfpsl());
                                        sizeinfo.setSelectCount((int) bean.getYfpsl());
                                        sizeinfo.setKysl(NumberUtils.formatDouble(bean.getWfpsl()));
                                        sizeinfo.setZksl(NumberUtils.formatDouble(bean.getYfpsl()));
                                    }
                                }

                            }
                        }
                    }
                    // Runs for any non-null reply, so a status other than 1 still triggers a
                    // refresh and a recount.
                    numAdapter.notifyDataSetChanged();
                    jisuan();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // The sizes still show countsKhdm's counts, so the screen goes back to that
                // customer, or to none when nothing has loaded, and saving stores them under it.
                ToastUtils.showShort("加载失败");
                khdm = countsKhdm;
                binding.tvKehu.setText(countsKehu);
            }
        });
    }

    /**
     * Takes the warehouse name from the first colour, marks only that colour as selected, and
     * shows its sizes.
     */
    private void setDataLayout() {
        if (colorList.size() > 0) {
            ckmc = colorList.get(0).getCkmc();
        }

        if (colorList != null && colorList.size() > 0) {
            for (int i = 0; i < colorList.size(); i++) {
                colorList.get(i).setCheck(false);
            }
            colorList.get(0).setCheck(true);
            initOtherRecyclerView(colorList.get(0).getSizeinfo());
        }

    }

    /**
     * size初始化
     */
    private void initOtherRecyclerView(List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo) {
        // Builds a new size adapter over the given colour's size list, so counts entered through
        // it land directly in colorList.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rcvNum.setLayoutManager(linearLayoutManager);
        numAdapter = new SelectNumAdapter(sizeinfo);
        numAdapter.setInputType(true);
        numAdapter.setIsSy(true);
        numAdapter.setKcType(1);
        binding.rcvNum.setAdapter(numAdapter);

        numAdapter.setOnItemChildClickListener(this);
        numAdapter.setListener(new SelectNumAdapter.OnTextChangeListener() {
            @Override
            public void inputChanged(int position, SyGoodsDetailEntity.DataBean.SizeinfoBean datum) {
                // A tap on the count opens the number popup with a cap of zksl + kysl. An empty
                // zksl, or numbers that fail to parse, skip the popup.
                String zksl = datum.getZksl();
                if (!TextUtils.isEmpty(zksl)) {
                    try {
                        double add = NumberUtils.add(Double.parseDouble(zksl), Double.parseDouble(datum.getKysl()));
                        editGoodsNum(datum.getSelectCount(), add, datum, 1, position);
                    } catch (NumberFormatException e) {

                    }
                }
            }

            @Override
            public void onTextChanged(int position, SyGoodsDetailEntity.DataBean.SizeinfoBean datum, EditText editText) {
                // Typed text arrives as tempSelectCount and goes through the same cap check as the
                // plus button.
                jia(datum, position, false);
            }
        });
    }

    /**
     * Applies tempSelectCount when it is at most kysl + zksl, or when it is 0 or less; a larger
     * value shows an alert and leaves the count as it was. With kysl 4 and zksl 3, 7 is applied
     * and 8 is refused.
     */
    private void jia(SyGoodsDetailEntity.DataBean.SizeinfoBean datum, int position, boolean isEdit) {

        int parseInt = Integer.parseInt(datum.getTempSelectCount());
        double parseDouble = Double.parseDouble(datum.getKysl());
        double parseDouble1 = Double.parseDouble(datum.getZksl());
        if (parseInt > 0 && parseInt > NumberUtils.add(parseDouble, parseDouble1)) {
            showAlert("温馨提示", "已超过商品可分配数", 1, position);
        } else {
            datum.setSelectCount(parseInt);
            update(position);
        }
    }

    /**
     * Shows a notice with one button. Closing it does nothing further, so a refused count stays at
     * its old value.
     */
    private void showAlert(String title, String content, int type, int position) {

        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }
                })
                .asCustom(new AlertPopuWindow(this, title, content, "我知道了"));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        alertPopuWindow.show();
    }


    // 自定义修改数量弹窗
    private void editGoodsNum(int oldCount, double kosCount, SyGoodsDetailEntity.DataBean.SizeinfoBean data, int type, int position) {

        // Opens the number popup with the cap kosCount and the current count filled in. On
        // confirm, a non-empty entry becomes the size's count and the totals are redone. This
        // method does not itself compare the entry with kosCount.
        EditAllocateGoodsNumPopupWindow editPopup
                = (EditAllocateGoodsNumPopupWindow) new XPopup.Builder(this)
                .asCustom(new EditAllocateGoodsNumPopupWindow(this, kosCount, type));
        editPopup.setTitle("请输入数量");
        editPopup.setOldNum(String.valueOf(oldCount));
        editPopup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(editPopup.num)) {
                    int index = Integer.parseInt(editPopup.num);
                    data.setSelectCount(index);
                    update(position);
                }
            }
        });
        editPopup.show();
    }

    /**
     * Redraws one size row and recomputes the totals. A failure in the row redraw is swallowed so
     * that jisuan still runs.
     */
    private void update(int position) {
        LogUtils.e("刷新的角标=====" + position);
        try {
            numAdapter.notifyItemChanged(position);
        } catch (Exception e) {

        }
        jisuan();
    }

    /**
     * Index of the selected colour. The bulk field's value is stored on that colour so it can be
     * restored when the colour is selected again.
     */
    private int editPosition = 0;

    /**
     * Builds the watcher that pushes the bulk field's value onto every size of the shown colour,
     * limited by each size's cap.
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
            public void afterTextChanged(Editable s) {

                // Empty text, such as when the field is cleared during a customer switch, changes
                // nothing.
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean datum : numAdapter.getData()) {
                            // The typed value v goes to every size of the visible colour. Each
                            // size gets v when kysl + zksl is at least v, otherwise kysl + zksl.
                            // With kysl 4 and zksl 3, v 5 gives 5, v 7 gives 7, while v 8 or more
                            // gives 7. A non-integer sets every size to 0.
                            if (isValidInteger(s.toString())) {
                                int parse = Integer.parseInt(s.toString());
                                double parseDouble = Double.parseDouble(datum.getKysl());
                                if (NumberUtils.add(Double.parseDouble(datum.getZksl()), parseDouble) >= parse) {
                                    datum.setSelectCount(parse);
                                } else {
                                    datum.setSelectCount((int) NumberUtils.add(Double.parseDouble(datum.getZksl()), parseDouble));
                                }
                            } else {
                                datum.setSelectCount(0);
                            }
                        }
                        // The value is kept on the selected colour so that switching back restores
                        // it; a non-integer is kept as "0".
                        if (isValidInteger(s.toString())) {
                            colorList.get(editPosition).setEditValue(s.toString());
                        } else {
                            colorList.get(editPosition).setEditValue("0");
                        }

                        numAdapter.notifyDataSetChanged();
                        jisuan();
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort("输入格式有误");
                    }
                }
            }
        };
    }

    /**
     * True for an optional minus sign followed by digits only: "12" and "-3" pass, while "1.5", ""
     * and null fail.
     */
    public boolean isValidInteger(String str) {
        return str != null && str.matches("-?\\d+");
    }

    /**
     * Sums each colour's counts into that colour's localCount and into the grand total, refreshes
     * the tabs, and shows 1 or 0 as the style total along with the grand total count. The amount
     * is the total times one unit price: the parent goods price when the first colour has dj and
     * zk both 0, and otherwise the first colour's dj. It shows "*" when money is hidden. With 6
     * units and dj 59.5, the amount is 357 before formatting. tabFlexadapter and bean must already
     * be set.
     */
    public void jisuan() {
        int allCount = 0;
        for (int i = 0; i < tabFlexadapter.getData().size(); i++) {
            int localCount = 0;
            SyGoodsDetailEntity.DataBean data = tabFlexadapter.getData().get(i);
            if (data != null && data.getSizeinfo() != null && data.getSizeinfo().size() > 0) {

                for (int j = 0; j < data.getSizeinfo().size(); j++) {
                    int selectCount = data.getSizeinfo().get(j).getSelectCount();

                    localCount = localCount + selectCount;
                    double dj = data.getSizeinfo().get(j).getDj();
                    int shuliang = data.getSizeinfo().get(j).getSelectCount();
                }
            }
            // A colour whose sum is 0 or less shows 0.
            if (localCount > 0) {
                data.setLocalCount(localCount);
            } else {
                data.setLocalCount(0);
            }
            allCount = allCount + localCount;
        }
        tabFlexadapter.notifyDataSetChanged();
        binding.tvAllKuan.setText((allCount != 0) ? "1" : "0");
        binding.tvAllCount.setText("" + allCount);

        SyGoodsDetailEntity.DataBean dataBean = bean.getData().get(0);
        double dj = dataBean.getDj();
        double zk = dataBean.getZk();
        if (dj == 0 && zk == 0) {
            binding.tvAllJe.setText(isShowMoney ? NumberUtils.fromat2(allCount * bean.getParentGoodsInfo().getPrice()) : "*");
        } else {
            binding.tvAllJe.setText(isShowMoney ? NumberUtils.fromat2(allCount * bean.getData().get(0).getDj()) : "*");
        }
    }

    /**
     * 色组初始化
     */
    private void initTabRecyclerView() {
        // Colour tabs laid out in rows that wrap, aligned to the start; tapping one goes to
        // onItemClick.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        //设置主轴排列方式
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.rcvTab.setLayoutManager(flexboxLayoutManager);
        tabFlexadapter = new TabFlexboxAdapter(colorList);
        binding.rcvTab.setAdapter(tabFlexadapter);
        tabFlexadapter.setOnItemClickListener(this);
    }

    /**
     * Sets up the bulk field, its input filter, and the plus and minus buttons that step every
     * size of the shown colour together.
     */
    private void totalEdit() {
        if (isShowMainEdit) {
            binding.llMainEdit.setVisibility(View.VISIBLE);

            initMainTextWatcher();

            binding.etMainCount.addTextChangedListener(watcher);
            binding.etMainCount.setFilters(new InputFilter[]{new InputFilter() {
                // Checks the text as it would read after the edit. A leading minus, or a leading
                // zero followed by more digits, rejects the insertion by returning "", while
                // returning null accepts it. Typing 5 after "0" is refused; "0" alone or "10" is
                // accepted.
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // 构建替换指定范围字符后的目标文本
                    StringBuilder destTextBuilder = new StringBuilder(dest);
                    destTextBuilder.replace(dstart, dend, source.subSequence(start, end).toString());
                    String newText = destTextBuilder.toString();
                    if (newText.startsWith("-")) {
                        return "";
                    }
                    if (newText.length() > 1 && newText.startsWith("0")) {
                        return "";
                    }
                    return null;
                }
            }});

            // Adds one to each size of the visible colour. The new count n is kept when kysl +
            // zksl is at least n; otherwise the size is set to kysl + zksl. With kysl 4 and zksl
            // 3, 2 becomes 3 and 7 stays 7.
            binding.ivJia.setOnClickListener((v) -> {


                for (SyGoodsDetailEntity.DataBean.SizeinfoBean datum : numAdapter.getData()) {
                    int sl = datum.getSelectCount();
                    int count = sl + 1;
                    double amount = Double.parseDouble(datum.getKysl());
                    if (NumberUtils.add(Double.parseDouble(datum.getZksl()), amount) >= count) {
                        datum.setSelectCount(count);
                    } else {
                        datum.setSelectCount((int) NumberUtils.add(Double.parseDouble(datum.getZksl()), amount));
                    }


                }
                // The field is stepped too, with an empty field counting as 0, so its shown value
                // keeps pace with the sizes.
                String trim = binding.etMainCount.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    trim = "0";
                }
                try {
                    int index = Integer.parseInt(trim);
                    int endNum = index + 1;
                    // The watcher is detached while writing so it does not re-assign the new value
                    // to every size and undo the capped results above.
                    binding.etMainCount.removeTextChangedListener(watcher);
                    binding.etMainCount.setText(endNum + "");
                    colorList.get(editPosition).setEditValue(endNum + "");
                    binding.etMainCount.addTextChangedListener(watcher);
                } catch (NumberFormatException e) {

                }


                numAdapter.notifyDataSetChanged();
                jisuan();
            });

            // Lowers every size of the shown colour by one, stopping at 0, and steps the field
            // down the same way. No cap check is needed when lowering.
            binding.ivJian.setOnClickListener((v) -> {
                for (SyGoodsDetailEntity.DataBean.SizeinfoBean datum : numAdapter.getData()) {
                    int sl = datum.getSelectCount();
                    int finalSl = sl - 1;
                    if (finalSl < 0) {
                        finalSl = 0;
                    }
                    datum.setSelectCount(finalSl);
                }
                String trim = binding.etMainCount.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    trim = "0";
                }
                try {
                    int index = Integer.parseInt(trim);
                    int endNum = index - 1;
                    if (endNum < 0) {
                        endNum = 0;
                    }
                    binding.etMainCount.removeTextChangedListener(watcher);
                    binding.etMainCount.setText(endNum + "");
                    colorList.get(editPosition).setEditValue(endNum + "");
                    binding.etMainCount.addTextChangedListener(watcher);
                } catch (NumberFormatException e) {

                }
                numAdapter.notifyDataSetChanged();

                jisuan();
            });
        }
    }


    /**
     * 库存显示类型切换
     */
    private void switchKcType() {
        // Labels the stock column with the warehouse name in brackets and redraws the sizes if
        // they exist.
        binding.tvCkmc.setText("["+ckmc+"]");
        binding.tvKc.setText("未分配数");
        if (numAdapter != null) {
            numAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Drawer entries built from the customers; radio changes and the ensure button read their
     * check flags.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();

    /**
     * Selects the colour at position. Every tab is unchecked and this one checked, the bulk field
     * shows the colour's saved value ("0" when none) without firing the watcher, and a new size
     * adapter is built over its sizes.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        editPosition = position;
        LogUtils.i("选择的颜色角标===" + editPosition);
        SyGoodsDetailEntity.DataBean dataBean = colorList.get(position);
        for (int i = 0; i < colorList.size(); i++) {
            SyGoodsDetailEntity.DataBean dataBean1 = colorList.get(i);
            dataBean1.setCheck(false);
        }
        dataBean.setCheck(true);
        if (isShowMainEdit) {
            binding.etMainCount.removeTextChangedListener(watcher);
            String editValue = dataBean.getEditValue();
            if (TextUtils.isEmpty(editValue)) {
                editValue = "0";
            }
            binding.etMainCount.setText(editValue);
            binding.etMainCount.addTextChangedListener(watcher);
        }
        adapter.notifyDataSetChanged();
        initOtherRecyclerView(tabFlexadapter.getData().get(position).getSizeinfo());

        LogUtils.i("===" + dataBean.getSizeinfo().get(0).getDj());
        switchKcType();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof SelectNumAdapter) {
            SyGoodsDetailEntity.DataBean.SizeinfoBean datumEntity = numAdapter.getData().get(position);
            int index;
            switch (view.getId()) {
                case R.id.tv_jia:
                    // Plus goes through jia's cap check by way of tempSelectCount; with count 7
                    // and a cap of 7, the step to 8 is refused.
                    datumEntity.setTempSelectCount(String.valueOf(datumEntity.getSelectCount() + 1)) ;
                    jia(datumEntity, position,true);
                    break;
                case R.id.tv_jian:
                    index = datumEntity.getSelectCount();
                    // Minus stops at 0; at 0 it returns without redrawing or recounting.
                    if (index > 0) {
                        index = index - 1;
                    } else {
                        return;
                    }
                    datumEntity.setSelectCount(index);
                    update(position);
                    break;

            }
        }
    }


    /**
     * The first tab shows all entries, and tapping one toggles its check. The second tab shows
     * only checked entries, plus checked entries from currentSelectList that equals finds not
     * already present. Tapping one there drops it from this view and unchecks the resultList entry
     * with the same code.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_one) {
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    resultList.get(position).setCheck(!resultList.get(position).isCheck());
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {

            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(i);
                if (entitiesDTO.isCheck()) {
                    entitiesDTO.setType(1);
                    tempList.add(entitiesDTO);
                }
            }
            if (currentSelectList != null && currentSelectList.size() > 0) {
                for (CommonFilterEntity.EntitiesDTO entitiesDTO1 : currentSelectList) {
                    if (entitiesDTO1.isCheck() && !tempList.contains(entitiesDTO1)) {
                        entitiesDTO1.setType(1);
                        tempList.add(entitiesDTO1);
                    }
                }
            }
            LogUtils.i("已选择====" + resultList.size());
            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The guard skips removal on an empty list; removal is by position in the
                    // shown list.
                    if (tempList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            CommonFilterEntity.EntitiesDTO entitiesDTO1 = resultList.get(i);
                            if (entitiesDTO.getCode().equals(entitiesDTO1.getCode())) {
                                resultList.get(i).setCheck(false);
                                break;
                            }
                        }
                        resultAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_one_save:
                oneAllocate();
                break;
            case R.id.tv_save:
                saveSkuDetail();
                break;
            case R.id.ll_kehu:
                // Passes the current khdm, so the old customer is still known after the popup
                // changes khdm.
                kehuSelect(khdm);
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_draw_cancel:
                isDrawer = false;
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                // Each checked entry overwrites khdm and the label, so when several are checked
                // the last one in list order wins. With none checked, both stay as they were.
                for (CommonFilterEntity.EntitiesDTO entitiesDTO : resultList) {
                    if (entitiesDTO.isCheck()) {
                        binding.tvKehu.setText(entitiesDTO.getCode() + "[" + entitiesDTO.getName() + "]");
                        khdm = entitiesDTO.getCode();
                    }
                }
                isDrawer = false;
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public void search() {

    }

    @Override
    public void showAttrList(int groupIndex, SyGoodsAttrEntity bean, String orderStatusName) {

    }
}
