/*
 * Shows a bottom popup with three ways to pass one goods item on: a WeWork mini-program card, a
 * WeChat mini-program share through WxShareUtils, or a recommendation link fetched from the server
 * and copied to the clipboard. The item and the two ids come in through the constructor, and
 * onCreate builds the loading dialog and wires the buttons. Both share routes load the item's
 * picture with Glide as the thumbnail and use the bundled logo when picUrl is empty. The WeWork
 * route first fetches the enterprise settings (QyShareBean) from the server, then share() builds
 * the message from them together with origId and the item fields.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cyvotor.library.dialog.XDLoadingDialog;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.GoodsResListBean;
import com.galronex.f8laike.entity.bean.QyShareBean;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.WxShareUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWMediaMiniProgram;
import com.tencent.wework.api.model.WWSimpleRespMessage;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * 分享
 */

public class BottomGoodsRecPopupWindow extends BottomPopupView implements View.OnClickListener {

    /**
     * Loading dialog for the link request, created in onCreate, so it exists before any click can
     * reach getProgmessUrl.
     */
    private XDLoadingDialog.Imp dialog;
    private GoodsResListBean.EntitiesBean listBean;
    private TextView tvCancel;
    private OnEnsureClick onEnsureClick;
    /**
     * appid is sent as shopAppId in the link request. origId is used only for the WeWork card,
     * while the WeChat route takes listBean.getOrigId() instead.
     */
    private String appid, origId;

    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    /**
     * listBean may be null. Each action checks it before use and then does nothing, without a
     * message.
     */
    public BottomGoodsRecPopupWindow(@NonNull Context context, GoodsResListBean.EntitiesBean listBean, String appid, String origId) {
        super(context);
        this.listBean = listBean;
        this.appid = appid;
        this.origId = origId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The cast needs the popup's context to be an Activity, otherwise it throws
        // ClassCastException when the popup is created.
        dialog = XDLoadingDialog.build((Activity) getContext(), "");

        initView();
    }

    private void initView() {
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvQiwei = findViewById(R.id.tv_rec_qiwechat);
        TextView tvWechat = findViewById(R.id.tv_rec_wechat);
        TextView tvCopy = findViewById(R.id.tv_rec_copy);

        tvCancel.setOnClickListener(this);
        tvQiwei.setOnClickListener(this);
        tvWechat.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel: {
                dismiss();
            }
            break;
            case R.id.tv_rec_qiwechat: {
                shareQiwei();
            }
            break;
            case R.id.tv_rec_wechat: {
                // A null item returns without dismissing, so the popup stays open.
                if (listBean == null) return;
                if (!TextUtils.isEmpty(listBean.getPicUrl())) {
                    // The load is asynchronous and the share starts only in onResourceReady.
                    // onLoadFailed is not overridden, so a failed load shares nothing, and this
                    // route never dismisses the popup.
                    Glide.with(getContext())
                            .asBitmap()
                            .load(listBean.getPicUrl())
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    WxShareUtils.shareMiniProgram(getContext(), listBean.getOrigId(), listBean.getSharePath(),
                                            listBean.getShareTitle(), listBean.getPicDesc(), resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                } else {
                    // With no picture URL, the logo is decoded synchronously and the share starts
                    // at once.
                    Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.img_logo2);
                    WxShareUtils.shareMiniProgram(getContext(), listBean.getOrigId(), listBean.getSharePath(),
                            listBean.getShareTitle(), listBean.getPicDesc(), logo);
                }
            }
            break;
            case R.id.tv_rec_copy: {
                getProgmessUrl();
            }
        }
    }

    /**
     * Asks the server for the item's recommendation link and copies the returned shareUrl to the
     * clipboard.
     */
    private void getProgmessUrl() {
        if (listBean == null) return;
        // The dialog is shown before the request and hidden first thing in both callbacks, so it
        // never stays up after a reply.
        dialog.show();
        JSONObject param = new JSONObject();
        param.put("source", "Android");
        param.put("guiderCode", UserManager.getSYUserDydm());
        param.put("storeCode", UserManager.getSYUserShopCode());
        param.put("shopAppId", appid);
        param.put("GoodsCode", listBean.getGoodsCode());

        NetworkUtils.getGoodsRecLink(param, new NetworkUtils.ApiCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> response) {
                dialog.dismiss();
                // With a null response the dialog is already hidden, the popup stays open and no
                // toast appears.
                if (response == null) return;
                String shareUrl = response.get("shareUrl");
                // The popup closes only after a successful copy. An empty or missing shareUrl
                // leaves it open with a failure toast.
                if (!TextUtils.isEmpty(shareUrl)) {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("shareUrl", shareUrl);
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShort("复制成功");
                    dismiss();
                } else {
                    ToastUtils.showShort("获取地址失败");
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // A failure only hides the dialog, with no message to the user.
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the WeWork settings, loads the thumbnail, then hands both to share(). No dialog is
     * shown during this request.
     */
    private void shareQiwei() {
        NetworkUtils.getQyShare(new NetworkUtils.ApiCallback<QyShareBean>() {
            @Override
            public void onSuccess(QyShareBean response) {
                if (response == null) return;
                // A response without a QyID means WeWork is not configured, so a toast is shown
                // and nothing is shared.
                if (TextUtils.isEmpty(response.getQyID())) {
                    ToastUtils.showShort("未配置企业微信参数");
                    return;
                }

                if (listBean == null) return;
                LogUtils.i(listBean.getPicUrl());
                if (!TextUtils.isEmpty(listBean.getPicUrl())) {
                    Glide.with(getContext())
                            .asBitmap()
                            .load(listBean.getPicUrl())
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bmp, @Nullable Transition<? super Bitmap> transition) {
                                    share(bmp, response);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                } else {
                    Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.img_logo2);
                    share(logo, response);
                }
                // dismiss() runs as soon as the image load starts. With a remote picture, the
                // popup therefore closes before share() runs from the Glide callback.
                dismiss();
            }

            // Request failures are ignored silently and the popup stays open.
            @Override public void onFailure(Throwable error) {}
        });
    }

    private void share(Bitmap bmp, QyShareBean response) {
        LogUtils.i("企业唯一标识  " + response.getQyID() + "  " + response.getQyAgentId() + "  " + origId);
        // 组件实例
        WWMediaMiniProgram miniProgram = new WWMediaMiniProgram();
        // 应用包名
        miniProgram.appPkg = "com.galronex.f8laike";
        // 应用名称
        miniProgram.appName = "F8来客";
        // 企业ID
        miniProgram.appId = response.getQyID();
        // 应用agentId
        miniProgram.agentId = response.getQyAgentId();
        // 唤醒小程序的Schema
        miniProgram.schema = response.getQySchema();
        // 小程序原始ID
        miniProgram.username = origId + "@app";
        // 描述
        miniProgram.description = listBean.getPicDesc();
        // 路径
        miniProgram.path = listBean.getSharePath();
        // 缩略图数据
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The bitmap is compressed to JPEG bytes in memory to fill hdImageData.
        bmp.compress(Bitmap.CompressFormat.JPEG, 0, output);
        miniProgram.hdImageData = output.toByteArray();
        // 标题
        miniProgram.title = listBean.getShareTitle();
        // 创建IWWAPI实例
        IWWAPI wwAPI = WWAPIFactory.createWWAPI(getContext());
        // The schema from the settings is registered before sendMessage, and the same value is set
        // on the message.
        wwAPI.registerApp(response.getQySchema());  // 注册Schema
        wwAPI.sendMessage(miniProgram, new IWWAPIEventHandler() {
            @Override
            public void handleResp(BaseMessage baseMessage) {
                // Only WWSimpleRespMessage replies are reported, by logging and toasting errCode
                // and errMsg. Any other reply type is dropped.
                if (baseMessage instanceof WWSimpleRespMessage) {
                    WWSimpleRespMessage resp = (WWSimpleRespMessage) baseMessage;
                    LogUtils.i(resp.errCode + "," + resp.errMsg);
                    ToastUtils.showShort("转发小程序" + resp.errCode + "," + resp.errMsg);
                }
            }
        });
    }

    public interface OnEnsureClick {
        void onClick(String time);
    }

    @Override
    protected int getImplLayoutId() {
        // Layout inflated by BottomPopupView, supplying the tv_cancel, tv_rec_qiwechat,
        // tv_rec_wechat and tv_rec_copy views found in initView.
        return R.layout.layout_goods_rec;
    }
}
