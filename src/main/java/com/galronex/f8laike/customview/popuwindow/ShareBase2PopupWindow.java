/*
 * A centered popup that shares a link and title to WeChat or to WeCom (enterprise WeChat) and
 * shows a QR code of the same link. The view comes from a view binding built in getImplLayoutView,
 * which must run before onCreate reads it. onCreate trims the shared layout, wires the two share
 * buttons and draws the QR code. The WeCom button first fetches its app configuration from the
 * server and only then builds and sends the link message.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.PopupBaseShareBinding;
import com.galronex.f8laike.entity.bean.QyShareBean;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.WxShareUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWMediaLink;
import com.tencent.wework.api.model.WWSimpleRespMessage;

/**
 * 分享 base弹框 2
 */
public class ShareBase2PopupWindow extends CenterPopupView {
    private String url;
    private String title;

    /**
     * Assigned in getImplLayoutView; it stays null until then, and onCreate and generateQRCode
     * depend on it.
     */
    private PopupBaseShareBinding binding;

    public ShareBase2PopupWindow(Context context, String url, String title) {
        super(context);
        this.url = url;
        this.title = title;
    }


    /**
     * 具体实现类可实现，XPopup会调用该方法
     */
    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        // Inflated with attachToRoot false, so the container only supplies layout params; the root
        // view is returned for the popup to attach.
        binding = PopupBaseShareBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The base share layout is reused: the title, list, picture, name and spacer views are
        // hidden and only the second title is shown.
        binding.tvShareTitle.setVisibility(View.GONE);
        binding.rvShareInfo.setVisibility(View.GONE);
        binding.ivSharePic.setVisibility(View.GONE);
        binding.tvShareName.setVisibility(View.GONE);
        binding.viewZw.setVisibility(View.GONE);
        binding.tvShareTitle2.setVisibility(View.VISIBLE);


        binding.ivWechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("分享的链接" + url);
                // Shares through WeChat with the url and title given to the constructor, then
                // closes the popup.
                doShare(url);
                dismiss();
            }
        });

        binding.ivWechatQy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WeCom ID, agent ID and scheme come from this server call, so nothing is sent
                // until onSuccess runs.
                NetworkUtils.getQyShare(new NetworkUtils.ApiCallback<QyShareBean>() {
                    @Override
                    public void onSuccess(QyShareBean qyShareBean) {
                        if (qyShareBean != null) {
                            // The toast does not stop the steps below, which still run with
                            // whatever ID the bean holds.
                            if (TextUtils.isEmpty(qyShareBean.getQyID())) {
                                ToastUtils.showShort("未配置企业微信参数");
                            }
                            LogUtils.i("企业唯一标识  " + qyShareBean.getQyID() + "  " + qyShareBean.getQyAgentId());
                            WWMediaLink link = new WWMediaLink();
                            link.webpageUrl = url; // 分享出去的URL
                            link.title = title;  // 分享标题
                            link.description = title + "详情";  // 分享的描述内容
                            link.appPkg = "com.galronex.f8laike";  // 可传入应用的包名
                            link.appName = "F8来客"; // 应用的名字
                            link.appId = qyShareBean.getQyID(); //企业微信ID
                            link.agentId = qyShareBean.getQyAgentId();

                            //创建IWWAPI接口对象
                            IWWAPI iwwapi = WWAPIFactory.createWWAPI(getContext());

                            // The app is registered with the fetched scheme before sendMessage is
                            // called on the same IWWAPI object.
                            iwwapi.registerApp(qyShareBean.getQySchema());
                            // 发送分享链接消息给企业微信，第二个参数是一个回调 IWWAPIEventHandler 对象
                            iwwapi.sendMessage(link, new IWWAPIEventHandler() {
                                @Override
                                public void handleResp(BaseMessage baseMessage) {
                                    // The response is only logged; when it is a
                                    // WWSimpleRespMessage, its errCode and errMsg are logged too.
                                    LogUtils.i(baseMessage.appName + "=====" + baseMessage.getType());
                                    if (baseMessage instanceof WWSimpleRespMessage) {
                                        WWSimpleRespMessage wwSimpleRespMessage = (WWSimpleRespMessage) baseMessage;
                                        LogUtils.i("分享状态," + wwSimpleRespMessage.errCode + "," + wwSimpleRespMessage.errMsg);
                                    }
                                }
                            });
                            // The popup closes right after sending and does not wait for
                            // handleResp.
                            dismiss();
                        }
                    }

                    // On failure nothing happens and the popup stays open.
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
            }
        });
        // The QR code is drawn when the popup is created, whichever button is pressed later.
        generateQRCode(url);
    }

    /**
     * 微信分享
     *
     * @param url 分享的链接
     */
    private void doShare(String url) {
        // The logo is decoded on each share as the thumbnail; the description is the title plus
        // "详情", as in the WeCom message.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_logo2);  //分享小图标
        WxShareUtils.shareWeb(getContext(), url, title, title + "详情", bitmap);
    }

    private void generateQRCode(String text) {
        // A null or empty url leaves the image view unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // A 400x400 matrix is requested, and its actual width and height are read back to size
            // the bitmap.
            BitMatrix bitMatrix = multiFormatWriter.encode(text, BarcodeFormat.QR_CODE, 400, 400);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();

            // RGB_565 uses two bytes per pixel and no alpha, so 400x400 takes 320,000 bytes.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // Each set module becomes a black pixel and each unset one white, so 400x400
                    // means 160,000 setPixel calls.
                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }

            binding.qrCodeImageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // If encoding fails, only the stack trace is printed and no QR image is set.
            e.printStackTrace();
        }
    }

}
