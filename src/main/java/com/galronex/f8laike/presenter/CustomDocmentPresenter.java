/*
 * Turns view requests for configurable documents, channel records and goods lookups into
 * CustomDocmentModel calls, and hands each result back to the ICustomDocmentContract.View. Each
 * request method that calls the model follows the same path. It gets an Observable from the model,
 * applies RxThreadUtils.observableToMain(), subscribes with an ApiCallback and registers the
 * Disposable through addSubscription. Then it sends onSuccess, onFailure and onFinish to view
 * methods. Many write responses carry a status, where 1 means success and any other value shows
 * the returned message. The only mutable field, isGetListing, is shared by the channel list, save
 * and send requests.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.contract.purchase.ICustomDocmentContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.CustomConditionBelowBean;
import com.galronex.f8laike.entity.bean.CustomDocBean;
import com.galronex.f8laike.entity.bean.CustomDocDetailBean;
import com.galronex.f8laike.entity.bean.CustomDocEventBean;
import com.galronex.f8laike.entity.bean.CustomEelevanceBean;
import com.galronex.f8laike.entity.bean.CustomEventBeforeBean;
import com.galronex.f8laike.entity.bean.CustomExtendBean;
import com.galronex.f8laike.entity.bean.CustomFilterBean;
import com.galronex.f8laike.entity.bean.CustomSaveResultBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.channel.ChannelListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.CustomDocmentModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class CustomDocmentPresenter extends XDBasePresenter<ICustomDocmentContract.View> implements ICustomDocmentContract.Presenter {

  /**
   * Created once in the constructor and reused for every request this presenter makes; final, so
   * the model cannot be replaced after construction.
   */
  private final CustomDocmentModel mModel;
  /**
   * In-flight flag shared by getChannelPageList, saveChannel and sendChannel. It is set before
   * their request starts and cleared in each of their callbacks, so while one of them is pending
   * the other two return immediately.
   */
  private boolean isGetListing = false;

  public CustomDocmentPresenter() {
    mModel = new CustomDocmentModel();
  }

  @Override
  public void getCustomDocConfig(String docType) {
    // Only a successful response reaches the view, through showCustomConfig. onFailure and
    // onFinish are empty, so a failed config request shows no error and touches no loading state.
    mModel.getCustomDocConfig(docType).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CustomDocBean>() {
      @Override
      public void onSuccess(CustomDocBean customDocBean) {
        getView().showCustomConfig(customDocBean);
      }

      @Override
      public void onFailure(int code, String message, Object obj) {

      }

      @Override
      public void onFinish() {

      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }

  @Override
  public void getCustomDocDetail(String docId) {
    // Same pattern as getCustomDocConfig: the detail bean goes to showCustomDetail on success, and
    // failures produce no view call.
    mModel.getCustomDocDetail(docId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CustomDocDetailBean>() {
      @Override
      public void onSuccess(CustomDocDetailBean customDocDetailBean) {
        getView().showCustomDetail(customDocDetailBean);
      }

      @Override
      public void onFailure(int code, String message, Object obj) {

      }

      @Override
      public void onFinish() {

      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }

  @Override
  public void customDocUpdate(String docId, String data) {

  }

  /**
   * 根据单据调用单据列表数据
   */
  @Override
  public void getCustomDocList(String action, String keyword, String startDate, String endDate, String queryFields) {
    // The loading indicator is shown before subscribing and hidden in onFinish. The raw response
    // map is passed to showCustomList without conversion.
    getView().showLoading("");
    mModel.getCustomDocList(action, keyword, startDate, endDate, queryFields).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<Map<String, Object>>() {
      @Override
      public void onSuccess(Map<String, Object> data) {
        getView().showCustomList(data);
      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        // The failure code reaches showErrorType unchanged whichever branch runs. For example,
        // 1002 gives showErrorType(1002) and 500 gives showErrorType(500); refreshDataError
        // follows in both cases.
        if(code == 1002)
          getView().showErrorType(1002);
        else
          getView().showErrorType(code);
        getView().refreshDataError();
      }
      @Override
      public void onFinish() {
        getView().hideLoading();
        getView().refreshDataFinish();
      }
      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }

  /**
   * 修改字段
   * @param docId
   * @param action
   * @param mainfieldsId
   */
  @Override
  public void getCustomDocValue(String docId, String action, String mainfieldsId) {
    // No showLoading is issued here and onFinish calls only refreshDataFinish, not hideLoading.
    // The server JSONObject is forwarded as-is to showCustomValue.
    mModel.getCustomDocValue(docId, action, mainfieldsId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<JSONObject>() {
      @Override
      public void onSuccess(JSONObject customDocDetailBean) {
        getView().showCustomValue(customDocDetailBean);
      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        if(code == 1002)
          getView().showErrorType(1002);
        else
          getView().showErrorType(code);
        getView().refreshDataError();
      }

      @Override
      public void onFinish() {
        getView().refreshDataFinish();
      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }

  /**
   * 请求事件
   * @param docId
   */
  @Override
  public void getCustomDocEvent(String docId) {
    // Unlike getCustomDocList, this method issues no showLoading of its own, while its onFinish
    // still calls hideLoading and refreshDataFinish.
    mModel.getCustomDocEvent(docId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CustomDocEventBean>() {
      @Override
      public void onSuccess(CustomDocEventBean customDocBean) {
        getView().showCustomEvent(customDocBean);
      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        if(code == 1002)
          getView().showErrorType(1002);
        else
          getView().showErrorType(code);
        getView().refreshDataError();
      }

      @Override
      public void onFinish() {
        getView().hideLoading();
        getView().refreshDataFinish();
      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }


  @Override
  public void customDocSave(String docId, String data, String action, boolean isStart) {
    // isStart is not sent to the model; it only chooses which success handler runs.
    mModel.customDocSave(docId, data, action).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CustomSaveResultBean>() {
      @Override
      public void onSuccess(CustomSaveResultBean customDocBean) {
        // Status 1 is success. With isStart true the view gets showSuccessSave, and with false it
        // gets showSuccessSaveMi. Any other status, such as 0, shows the response message as a
        // short toast through ToastUtils rather than through a view method.
        if (customDocBean.getStatus() == 1) {
          if(isStart)
            getView().showSuccessSave(customDocBean);
          else
            getView().showSuccessSaveMi(customDocBean);
        } else
          ToastUtils.showShort(customDocBean.getMessage());
      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        if(code == 1002)
          getView().showErrorType(1002);
        else
          getView().showErrorType(code);
        getView().refreshDataError();
      }

      @Override
      public void onFinish() {
        getView().hideLoading();
        getView().refreshDataFinish();
      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }


    });
  }

  @Override
  public void customDocDelete(String docId, String docType, String docMemo) {
    // A status of 1 gives the fixed success text. Otherwise the server message is shown directly
    // through ToastUtils instead of the view's error methods.
    mModel.customDocDelete(docId, docType, docMemo).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
      @Override
      public void onSuccess(FormNullEntity customDocBean) {
        if (customDocBean.getStatus() == 1)
          getView().showSuccess("删除成功");
        else
          ToastUtils.showShort(customDocBean.getMessage());
      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        if(code == 1002)
          getView().showErrorType(1002);
        else
          getView().showErrorType(code);
        getView().refreshDataError();
      }

      @Override
      public void onFinish() {
        getView().hideLoading();
        getView().refreshDataFinish();
      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });

  }

  @Override
  public void customDocExecut(String docId, String action, String docType, String docMemo, String curEnn, String menuName, String enhanceAction) {
    // Only docId, action, docType, docMemo and curEnn go to the model. menuName is used solely to
    // build the success text, e.g. menuName "审核" produces showSuccess("审核成功").
    mModel.customDocExecut(docId, action, docType, docMemo, curEnn).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
      @Override
      public void onSuccess(FormNullEntity customDocBean) {
        if (customDocBean.getStatus() == 1)
          getView().showSuccess(menuName+"成功");
        else
          ToastUtils.showShort(customDocBean.getMessage());
      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        if(code == 1002)
          getView().showErrorType(1002);
        else
          getView().showErrorType(code);
        getView().refreshDataError();
      }

      @Override
      public void onFinish() {
        getView().hideLoading();
        getView().refreshDataFinish();
      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }


    });
  }

  @Override
  public void customDocUpdateSku(String docId, String item, String value) {
    // The response status is not read. The view hears about this request only through hideLoading
    // in onFinish.
    mModel.customDocUpdateSku(docId, item, value).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
      @Override
      public void onSuccess(FormNullEntity customDocBean) {

      }

      @Override
      public void onFailure(int code, String message, Object obj) {

      }

      @Override
      public void onFinish() {
        getView().hideLoading();
      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }

  /**
   * 颜色尺码弹框
   * @param docId
   * @param docType
   * @param docMemo
   * @param curEnn
   * @param menuName
   */
  @Override
  public void getCustomDetailSku(String docId, String docType, String docMemo, String curEnn, String menuName) {
    // Here menuName is sent to the model, unlike in customDocExecut. A successful detail bean is
    // shown through showRejectedDetail.
    mModel.getCustomDetailSku(docId, docType, docMemo, curEnn, menuName).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<WholesaleDetailBean>() {
      @Override
      public void onSuccess(WholesaleDetailBean wholesaleDetailBean) {
          getView().showRejectedDetail(wholesaleDetailBean);
      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        if(code == 1002)
          getView().showErrorType(1002);
        else
          getView().showErrorType(code);
        getView().refreshDataError();
      }

      @Override
      public void onFinish() {
        getView().hideLoading();
        getView().refreshDataFinish();
      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }

  @Override
  public void getCustomBelow(String glsjid, String title, CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean) {
    // Only glsjid is sent to the model. glsjid, title and mainfieldsBean are all handed back to
    // showCustomBelowSingle together with the result. A failure calls showErrorType alone, without
    // refreshDataError.
    getView().showLoading("");
    mModel.getCustomBelow(glsjid).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CustomConditionBelowBean>() {
      @Override
      public void onSuccess(CustomConditionBelowBean bean) {
        getView().showCustomBelowSingle(bean, glsjid, title, mainfieldsBean);
      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        getView().showErrorType(code);
      }

      @Override
      public void onFinish() {
        getView().hideLoading();
      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }

  /**
   * 刷新表格或者其他界面
   * @param docId
   * @param mainfieldsId
   * @param optionalValue
   */
  @Override
  public void getCustomCondition(String bh, String docId, String mainfieldsId, String optionalValue, String need, String ishand) {
    // All six arguments are sent in the order given, and the response map goes to
    // showCustomCondition.
    getView().showLoading("");
    mModel.getCustomCondition(bh, docId, mainfieldsId, optionalValue, need, ishand).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<Map<String, Object>>() {
      @Override
      public void onSuccess(Map<String, Object> data) {
        getView().showCustomCondition(data);
      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        if(code == 1002)
          getView().showErrorType(1002);
        else
          getView().showErrorType(code);
        // On failure hideLoading is called here directly, in addition to the call in onFinish.
        getView().refreshDataError();
        getView().hideLoading();
      }
      @Override
      public void onFinish() {
        getView().hideLoading();
        getView().refreshDataFinish();
      }
      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }

  @Override
  public void getCustomConditionDefault(String bh, String docId, String mainfieldsId, String optionalValue, String need, String ishand, CustomDocDetailBean.DataBean.MainfieldsBean bean) {
    // Issues the same model call as getCustomCondition with the same six arguments. The only
    // difference is that bean is not sent but passed to showCustomConditionDefault alongside the
    // response map.
    getView().showLoading("");
    mModel.getCustomCondition(bh, docId, mainfieldsId, optionalValue, need, ishand).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<Map<String, Object>>() {
      @Override
      public void onSuccess(Map<String, Object> data) {
        getView().showCustomConditionDefault(data, bean);
      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        if(code == 1002)
          getView().showErrorType(1002);
        else
          getView().showErrorType(code);
        getView().refreshDataError();
        getView().hideLoading();
      }
      @Override
      public void onFinish() {
        getView().hideLoading();
        getView().refreshDataFinish();
      }
      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }



  @Override
  public void getCustomFilter(String docType) {
    // The filter bean goes to showCustomFilter on success. onFailure and onFinish are empty, so
    // failures give no feedback.
    mModel.getCustomFilter(docType).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CustomFilterBean>() {
      @Override
      public void onSuccess(CustomFilterBean customFilterBean) {
        getView().showCustomFilter(customFilterBean);
      }

      @Override
      public void onFailure(int code, String message, Object obj) {

      }

      @Override
      public void onFinish() {

      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }


  @Override
  public void getCustomExtend(String docId) {
    // Mirrors getCustomFilter: on success the extend bean reaches showCustomExtend, and failures
    // produce no view call.
    mModel.getCustomExtend(docId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CustomExtendBean>() {
      @Override
      public void onSuccess(CustomExtendBean customExtendBean) {
        getView().showCustomExtend(customExtendBean);
      }

      @Override
      public void onFailure(int code, String message, Object obj) {

      }

      @Override
      public void onFinish() {

      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }


  @Override
  public void getCustomGl(String docId, String bh, String mainfieldId) {
    // A failed request still calls showGlResult, with null. The view's handler therefore receives
    // null as the failure case, while success passes the parsed bean.
    mModel.getCustomGl(docId, bh, mainfieldId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CustomEelevanceBean>() {
      @Override
      public void onSuccess(CustomEelevanceBean customEelevanceBean) {
        getView().showGlResult(customEelevanceBean);
      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        getView().showGlResult(null);
      }

      @Override
      public void onFinish() {

      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }

    @Override
    public void customDocExecutBefore(String docId, String action, String docType, String docMemo, String curEnn) {
    // Loading is shown first. Only docId, action and docType are sent to the model; docMemo,
    // action and curEnn are passed to showEventSuccess together with the returned bean.
    getView().showLoading("");
     mModel.customDocExecutBefore(docId, action, docType).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CustomEventBeforeBean>() {

      @Override
      public void onSuccess(CustomEventBeforeBean bean) {
          getView().showEventSuccess(bean, docMemo, action, curEnn);
      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        if(code == 1002)
          getView().showErrorType(1002);
        else
          getView().showErrorType(code);
        getView().refreshDataError();
      }

      @Override
      public void onFinish() {
        getView().hideLoading();
        getView().refreshDataFinish();
      }



      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }


    });
  }

  @Override
  public void getChannelPageList(String keyword, String authId, String isSend, String sendTime, String isDh, String isRun, String orderBy, String sortType, String pageNo, String pageSize) {
    // While isGetListing is set, the call returns before any request or view callback. For
    // example, two rapid calls send one request and the second is dropped silently. A pending
    // saveChannel or sendChannel blocks this call the same way.
    if( isGetListing )
      return;
    isGetListing = true;
    mModel.getChannelPageList(keyword, authId, isSend, sendTime, isDh, isRun, orderBy, sortType, pageNo, pageSize).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<ChannelListBean>() {
      @Override
      public void onSuccess(ChannelListBean responseBean) {
        // The flag is cleared in onSuccess, onFailure and onFinish alike, so whichever of them
        // runs releases the guard for the next list, save or send call.
        isGetListing = false;
        getView().showRejectedList(responseBean);
      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        isGetListing = false;
        if(code == 1002)
          getView().showErrorType(1002);
        else
          getView().showErrorType(code);
        getView().refreshDataError();

      }

      @Override
      public void onFinish() {
        // This method issues no showLoading of its own, yet onFinish hides loading and signals
        // refreshDataFinish.
        isGetListing = false;
        getView().hideLoading();
        getView().refreshDataFinish();
      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }

  @Override
  public void getChannelDetail(String channel, String docId, String categoryId, String brandId, String yearId, String seasonId) {
    // Loading is shown before the request and hidden in onFinish. A failure is reported by calling
    // showToast with the message rather than through a view error method.
    getView().showLoading("");
    mModel.getChannelDetail(channel, docId, categoryId, brandId, yearId, seasonId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<WholesaleDetailEntity>() {
      @Override
      public void onSuccess(WholesaleDetailEntity responseBean) {
      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        showToast(message);
      }

      @Override
      public void onFinish() {
        getView().hideLoading();

      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }


  @Override
  public void deleteChannel(String id) {
    // Status 1 shows the fixed text "删除成功". Any other status shows the response message through
    // showErrorToast, and a request failure shows the failure message the same way.
    mModel.deleteChannel(id).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
      @Override
      public void onSuccess(FormNullEntity wholesaleSaveBean) {
        if (wholesaleSaveBean.getStatus() == 1) {
          getView().showSuccess("删除成功");

        }else
          getView().showErrorToast(wholesaleSaveBean.getMessage());

      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        getView().showErrorToast(message);
      }

      @Override
      public void onFinish() {
        getView().hideLoading();

      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }

  @Override
  public void saveChannel(String isCheck, String fmx) {
    // Checks the shared isGetListing guard before showLoading. A call dropped because a list, save
    // or send request is pending therefore shows no loading indicator and no message.
    if( isGetListing )
      return;
    isGetListing = true;
    getView().showLoading("");
    mModel.saveChannel(isCheck, fmx).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<WholesaleSaveBean>() {
      @Override
      public void onSuccess(WholesaleSaveBean wholesaleSaveBean) {
        isGetListing = false;
        // Status 1 shows "保存成功". Any other status passes the server message to showErrorToast.
        if (wholesaleSaveBean.getStatus() == 1) {
          getView().showSuccess("保存成功");
        }else
          getView().showErrorToast(wholesaleSaveBean.getMessage());

      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        isGetListing = false;
        getView().showErrorToast(message);
      }

      @Override
      public void onFinish() {
        isGetListing = false;
        getView().hideLoading();

      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }

  @Override
  public void getDisplayNames(String docType) {
    // The list is forwarded to showDisplayNames unchanged on success. Failures leave the view
    // untouched because onFailure and onFinish are empty.
    mModel.getDisplayNames(docType).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<List<DisplayNameEntity>>() {
      @Override
      public void onSuccess(List<DisplayNameEntity> customDocBean) {
          getView().showDisplayNames(customDocBean);
      }

      @Override
      public void onFailure(int code, String message, Object obj) {

      }

      @Override
      public void onFinish() {

      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }

    });
  }

  @Override
  public void getQudaoInfo(String id) {
    // No showLoading is issued here, but onFinish calls hideLoading. A failure produces no view
    // call from onFailure.
    mModel.getQudaoInfo(id).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<WholesaleChannelBean>() {

      @Override
      public void onSuccess(WholesaleChannelBean wholesaleChannelBean) {
        getView().showQudaoInfo(wholesaleChannelBean);
      }

      @Override
      public void onFailure(int code, String message, Object obj) {

      }

      @Override
      public void onFinish() {
        getView().hideLoading();
      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }



  @Override
  public void sendChannel(String id, String rktzd, String banben) {
    // Uses the same isGetListing guard as getChannelPageList and saveChannel. It shows no loading
    // itself, while onFinish hides it and clears the flag.
    if( isGetListing )
      return;
    isGetListing = true;
    mModel.sendChannel(id, rktzd, banben).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
      @Override
      public void onSuccess(FormNullEntity customDocBean) {
        isGetListing = false;
        // Status 1 shows "发出成功". Otherwise the response message goes to showErrorToast.
        if (customDocBean.getStatus() == 1)
          getView().showSuccess("发出成功");
        else
          getView().showErrorToast(customDocBean.getMessage());

      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        isGetListing = false;
        getView().showErrorToast(message);
      }

      @Override
      public void onFinish() {
        isGetListing = false;
        getView().hideLoading();
      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }

    });
  }

  @Override
  public void executeChannel(String kfldvalue, String banben, String memo) {
    // Not covered by isGetListing, so repeated calls each send a request. Status 1 shows "验收成功",
    // and other statuses or failures go to showErrorToast.
    mModel.executeChannel(kfldvalue, banben, memo).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
      @Override
      public void onSuccess(FormNullEntity entity) {
        if (entity.getStatus() == 1)
          getView().showSuccess("验收成功");
        else
          getView().showErrorToast(entity.getMessage());
      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        getView().showErrorToast(message);
      }

      @Override
      public void onFinish() {
        getView().hideLoading();
      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }



  /**
   * 查询商品历史价格列表
   * @param spid 商品id
   */
  @Override
  public void getGoodPriceList(String spid, String color, String size, String yhdjtype, String dwid, String vef, boolean playSound) {
    // playSound is not sent to the model; it is passed to showGoodsPriceList on both paths. On
    // failure the entity argument is null, so the view receives null for the price list when the
    // request fails.
    getView().showLoading("");
    mModel.getGoodPriceList(spid, color, size, yhdjtype, dwid, vef).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SyShowPriceListEntity>() {
      @Override
      public void onSuccess(SyShowPriceListEntity entity) {
        getView().showGoodsPriceList(entity, playSound);
      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        getView().showGoodsPriceList(null, playSound);
      }

      @Override
      public void onFinish() {
        getView().hideLoading();
      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }

  @Override
  public void getGoodsDetailList(int page, int size, String keyword, String spfl2, String spfl, String warename,  String color, String size2, String sx, String year, String pxzd, String pxfs,  WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
    getView().showLoading("");
    // page and size are ints and come first, while size2 is a separate string filter passed after
    // color. selectBean is not sent; it is returned to showGoodsDetailList with the fetched
    // entity.
    mModel.getGoodsDetailList(page, size, keyword, spfl2, spfl, warename,  color, size2, sx, year, pxzd, pxfs).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SyGoodsDetailEntity>() {
      @Override
      public void onSuccess(SyGoodsDetailEntity entity) {
        getView().showGoodsDetailList(entity, selectBean);
      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        if(code == 1002)
          getView().showErrorType(1002);
        else
          getView().showErrorType(code);
        getView().refreshDataError();
      }

      @Override
      public void onFinish() {
        getView().hideLoading();
        getView().refreshDataFinish();
      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }

  @Override
  public void getCommonFilter(String code, int page, int size, String keyword, boolean isPaging) {
    // No showLoading is issued, but both onFailure and onFinish call hideLoading. code, page,
    // size, keyword and isPaging are sent to the model in that order, and the entity reaches
    // getCommonFilterSuccess on success.
    mModel.getCommonFilter(code, page, size, keyword, isPaging).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CommonFilterEntity>() {
      @Override
      public void onSuccess(CommonFilterEntity commonFilterEntity) {
          getView().getCommonFilterSuccess(commonFilterEntity);
      }

      @Override
      public void onFailure(int code, String message, Object obj) {
        if(code == 1002)
          getView().showErrorType(1002);
        else
          getView().showErrorType(code);
        getView().refreshDataError();
        getView().hideLoading();
      }

      @Override
      public void onFinish() {
        getView().hideLoading();
        getView().refreshDataFinish();
      }

      @Override
      public void onSubscribe(Disposable d) {
        addSubscription(d);
      }
    });
  }

}
