/*
 * Shows one recommended goods item and lets the user pass it on. The goods code and two mini
 * program ids arrive as intent extras. getDetail posts them with the current user's codes. On
 * success it fills the image pager, title, description and prices, and keeps the response in
 * detailBean. Both click handlers read detailBean, so they do nothing until that request has
 * succeeded.
 */
package com.galronex.f8laike.view.activity.member;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsRecPopupWindow;
import com.galronex.f8laike.databinding.ActivityGoodsRecommendDetailBinding;
import com.galronex.f8laike.entity.bean.GoodsRecDetailBean;
import com.galronex.f8laike.entity.bean.GoodsResListBean;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.WxShareUtils;
import com.galronex.f8laike.view.activity.member.adapter.ImagePagerAdapter;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class GoodsRecommendDetailActivity extends XDBaseActivity {
    private ActivityGoodsRecommendDetailBinding binding;
    /**
     * Response of the detail request. It stays null until onSuccess receives a non-null bean, and
     * both click handlers return early while it is null.
     */
    private GoodsRecDetailBean detailBean;
    private String goodsCode;
    private String appId;
    private String origId;

    @Override
    protected View getLayoutView() {
        binding = ActivityGoodsRecommendDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("商品推荐");
        Intent intent = getIntent();
        // These keys match the ones GoodsRecommendListActivity puts on the intent when a list row
        // is tapped. A missing extra leaves the field null.
        goodsCode = intent.getStringExtra("GOOD_SPDM");
        appId = intent.getStringExtra("MINI_APP_ID");
        origId = intent.getStringExtra("MINI_ORIG_ID");
        // The request is asynchronous, so the listeners registered next may fire before detailBean
        // is set, which is why they check it for null.
        getDetail();
        initEvent();
    }

    private void initEvent() {
        //发送给客户
        binding.tvGoodsSend.setOnClickListener(view -> {
            if (detailBean == null){
                return;
            }
            // Copies the detail fields into the list row type so the same bottom popup the list
            // screen uses can be shown here. The first gallery image becomes its picture; with no
            // images, picUrl is left unset.
            GoodsResListBean.EntitiesBean itemBean = new GoodsResListBean.EntitiesBean();
            itemBean.setOrigId(detailBean.getOrigId());
            itemBean.setSharePath(detailBean.getSharePath());
            itemBean.setGoodsCode(detailBean.getGoodsCode());
            itemBean.setShareTitle(detailBean.getShareTitle());
            List<GoodsRecDetailBean.GoodsInfoImgListBean> imgList = detailBean.getGoodsInfoImgList();
            if (imgList != null && imgList.size() > 0) {
                itemBean.setPicUrl(imgList.get(0).getPicUrl());
            }
            new XPopup.Builder(this)
                    .asCustom(new BottomGoodsRecPopupWindow(this, itemBean, appId, origId)).show();
        });
        //商城小程序
        binding.tvGoodsDetail.setOnClickListener(view -> {
            shareGoodsMini("商城小程序");
        });
    }

    private void shareGoodsMini(String title) {
        if (detailBean == null) {return;}
        WxShareUtils.shareMiniLauncherProgram(this, origId, detailBean.getSharePath());
    }

    private void getDetail() {
        baseShowLoading("");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("source", "Android");
        jsonObject.put("guiderCode", UserManager.getSYUserDydm());
        jsonObject.put("storeCode", UserManager.getSYUserShopCode());
        jsonObject.put("shopAppId", appId);
        jsonObject.put("GoodsCode", goodsCode);
        // The body carries source fixed to Android, guiderCode and storeCode from UserManager, and
        // shopAppId and GoodsCode from the intent extras.
        NetworkUtils.getGoodsRecDetail(jsonObject, new NetworkUtils.ApiCallback<GoodsRecDetailBean>() {
            @Override
            public void onSuccess(GoodsRecDetailBean bean) {
                baseHideLoading();
                if (bean != null){
                    detailBean = bean;
                    List<GoodsRecDetailBean.GoodsInfoImgListBean> imgList = bean.getGoodsInfoImgList();
                    // The pager adapter is only set when at least one image exists. Otherwise this
                    // code sets no adapter at all.
                    if (imgList != null && imgList.size() > 0){
                        List<String> resList = new ArrayList<>();
                        for (GoodsRecDetailBean.GoodsInfoImgListBean item : imgList) {
                            resList.add(item.getPicUrl());
                        }
                        //设置适配器
                        ImagePagerAdapter adapter = new ImagePagerAdapter(GoodsRecommendDetailActivity.this, resList);
                        binding.viewPager.setAdapter(adapter);
                    }
                    binding.tvGoodsName.setText(bean.getGoodsTitle());
                    binding.tvGoodsContent.setText(bean.getPicDesc());
                    // Both prices go through NumberUtils.fromatDouble2. Only the standard price
                    // gets the currency sign, and it is struck through as the old price.
                    binding.tvGoodsPriceOld.setText("￥" + NumberUtils.fromatDouble2(bean.getStdPrice()));
                    binding.tvGoodsPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.tvGoodsPriceOld.getPaint().setAntiAlias(true);//抗锯齿
                    binding.tvGoodsPrice.setText(NumberUtils.fromatDouble2(bean.getPrice()));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // On failure only the loading indicator is hidden. detailBean stays null, so both
                // buttons do nothing.
                baseHideLoading();

            }
        });
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }
}
