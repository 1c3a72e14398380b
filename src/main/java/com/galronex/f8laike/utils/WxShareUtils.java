/*
 * Sends requests to the WeChat app through its Open SDK: a web page share, a mini-program card
 * share and a direct mini-program launch. Each method creates an IWXAPI for the same app id, shows
 * a toast and stops if WeChat is not installed, fills in the SDK request object and hands it to
 * sendReq. No state is kept between calls, and the boolean from sendReq is not used, so any
 * outcome arrives later through the SDK's response handling rather than from these methods.
 */
package com.galronex.f8laike.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {

    /**
     * 分享网页给微信好友
     *
     * @param context     上下文
     * @param shareUrl    要分享的地址
     * @param shareTitle  分享标题
     * @param description 分享描述
     * @param imageData   分享图片(封面)
     */
    public static void shareWeb(Context context, String shareUrl, String shareTitle, String description, Bitmap imageData) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        //监测是否安装了微信
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort("您还没有安装微信");
            return;
        }
        // The page url becomes the message object. Title, description and the thumbnail bitmap go
        // on the wrapping WXMediaMessage.
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareUrl;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
        wxMediaMessage.title = shareTitle;
        wxMediaMessage.description = description;
        wxMediaMessage.setThumbImage(imageData);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // transaction is echoed back in the SDK response so a handler can match the reply to its
        // request. Both share methods use the same value.
        req.transaction = "webpage";
        req.message = wxMediaMessage;
        //分享到朋友圈要设置为WXSceneTimeline,分享给好友设置为WXSceneSession
        int WXSceneSession = 0;
        req.scene = WXSceneSession;
        iwxapi.sendReq(req);
    }
    /**
     * 分享微信小程序
     */
    public static void shareMiniProgram(Context context, String program_id, String url, String shareTitle, String description, Bitmap imgData) {
        LogUtils.i("分享小程序 " + url + "==" + program_id);
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        //监测是否安装了微信
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort("您还没有安装微信");
            return;
        }
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        // webpageUrl is the SDK's fallback link for clients that cannot open the mini-program;
        // here it is fixed rather than taken from the caller.
        miniProgramObject.webpageUrl = "http://www.qq.com";
        // Type 0 targets the released mini-program. userName takes the mini-program id, and path
        // takes the page to open inside it.
        miniProgramObject.miniprogramType = 0;
        miniProgramObject.userName = program_id;
        miniProgramObject.path = url;

        WXMediaMessage wxMediaMessage = new WXMediaMessage(miniProgramObject);
        wxMediaMessage.title = shareTitle;

        wxMediaMessage.description = description;
        wxMediaMessage.setThumbImage(imgData);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = wxMediaMessage;
        // Scene 0 sends the card to a single chat, the same as shareWeb.
        req.scene = 0;
        iwxapi.sendReq(req);
    }

    /**
     * 跳转微信小程序
     */
    public static void shareMiniLauncherProgram(Context context, String program_id, String url) {
        LogUtils.i(program_id + "====" + url);
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        //监测是否安装了微信
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort("您还没有安装微信");
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = program_id; // 填小程序原始id
        req.path = url; //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        // No media message is built here; the request asks WeChat to switch straight to the given
        // mini-program page.
        iwxapi.sendReq(req);
    }
}
