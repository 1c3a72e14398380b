/*
 * Wraps the custom-form filter, condition, report and total requests. Each String argument becomes
 * a RequestBody part typed multipart/form-data. The parts go to the service from
 * OtherRetrofitManager for ApiConstants.SYBaseUrl, and the Observable comes back unchanged.
 * Condition, report and total queries return a raw Map<String, Object>, so callers read the fields
 * by key rather than through a typed entity. getCustomCondition is the only method that adds
 * values the caller did not pass: a fixed code part and the stored ERP user id.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.ICustomFormsContract;
import com.galronex.f8laike.entity.bean.CustomConditionBelowBean;
import com.galronex.f8laike.entity.bean.CustomFilterBean;
import com.galronex.f8laike.entity.bean.CustomReportBean;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CustomerFormsModel implements ICustomFormsContract.Model {
    @Override
    public Observable<CustomFilterBean> getCustomFilter(String menuCode) {
        // Sends only the menu code; getCustomFilter2 sends the same single part to a different
        // endpoint.
        RequestBody rb_menuCode = RequestBody.create(MediaType.parse("multipart/form-data"), menuCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().customGetFilter(rb_menuCode);
    }

    @Override
    public Observable<CustomFilterBean> getCustomFilter2(String menuCode) {
        RequestBody rb_menuCode = RequestBody.create(MediaType.parse("multipart/form-data"), menuCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().customGetFilter2(rb_menuCode);
    }

    @Override
    public Observable<Map<String, Object>> getCustomCondition(String menu_code, String start_date, String end_data, String rate_flag, String main_type, String tree_code) {
        RequestBody rb_menu_code = RequestBody.create(MediaType.parse("multipart/form-data"), menu_code);
        RequestBody rb_start_date = RequestBody.create(MediaType.parse("multipart/form-data"), start_date);
        RequestBody rb_end_data = RequestBody.create(MediaType.parse("multipart/form-data"), end_data);
        RequestBody rb_rate_flag = RequestBody.create(MediaType.parse("multipart/form-data"), rate_flag);
        RequestBody rb_main_type = RequestBody.create(MediaType.parse("multipart/form-data"), main_type);
        RequestBody rb_tree_code = RequestBody.create(MediaType.parse("multipart/form-data"), tree_code);
        // This part is always the literal "bill", whatever the caller passes.
        RequestBody rb_code = RequestBody.create(MediaType.parse("multipart/form-data"), "bill");
        // The ERP user id comes from UserManager at call time rather than from a parameter.
        String userId = UserManager.getERPUserid();
        // A null id is replaced with an empty string before the part is built, because
        // RequestBody.create cannot encode a null String.
        RequestBody rb_user_id = RequestBody.create(MediaType.parse("multipart/form-data"), userId ==null?"":userId);
        // Order matters here: menu, start, end, rate flag, main type and tree code, then the fixed
        // code and the user id.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCustomConditionDoc(rb_menu_code, rb_start_date, rb_end_data, rb_rate_flag, rb_main_type, rb_tree_code, rb_code, rb_user_id);
    }

    @Override
    public Observable<CustomConditionBelowBean> getCustomBelow(String bill_id) {
        RequestBody rb_bill_id = RequestBody.create(MediaType.parse("multipart/form-data"), bill_id);
        // Sends the bill id as a single part to the getCustomConditionXltj endpoint.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCustomConditionXltj(rb_bill_id);
    }

    @Override
    public Observable<CustomConditionBelowBean> getCustomBelowSingle(String bill_id) {
        RequestBody rb_bill_id = RequestBody.create(MediaType.parse("multipart/form-data"), bill_id);
        // Calls the same endpoint with the same single part as getCustomBelow.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCustomConditionXltj(rb_bill_id);
    }

    @Override
    public Observable<CustomReportBean> getCustomReport(String menu_code) {
        RequestBody rb_menu_code = RequestBody.create(MediaType.parse("multipart/form-data"), menu_code);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCustomReport(rb_menu_code);
    }

    @Override
    public Observable<Map<String, Object>> getReportInfo(String menuCode, String startDate, String endDate, String rateFlag, String tree_code, String main_type, String typeId) {
        RequestBody rb_menu_code = RequestBody.create(MediaType.parse("multipart/form-data"), menuCode);
        RequestBody rb_start_date = RequestBody.create(MediaType.parse("multipart/form-data"), startDate);
        RequestBody rb_end_date = RequestBody.create(MediaType.parse("multipart/form-data"), endDate);
        RequestBody rb_rate_flag = RequestBody.create(MediaType.parse("multipart/form-data"), rateFlag);
        RequestBody rb_tree_type = RequestBody.create(MediaType.parse("multipart/form-data"), tree_code);
        RequestBody rb_main_type = RequestBody.create(MediaType.parse("multipart/form-data"), main_type);
        RequestBody rb_type_id = RequestBody.create(MediaType.parse("multipart/form-data"), typeId);
        // The tree-code part is passed before the main-type part, which is the reverse of the
        // order the parts are built. Change this only together with the service signature.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCustomReportInfo(rb_menu_code, rb_start_date, rb_end_date, rb_rate_flag, rb_tree_type, rb_main_type);
    }

    @Override
    public Observable<Map<String, Object>> getTotalInfo(String menuCode, String startDate, String endDate, String regFlag) {
        RequestBody rb_menu_code = RequestBody.create(MediaType.parse("multipart/form-data"), menuCode);
        RequestBody rb_start_date = RequestBody.create(MediaType.parse("multipart/form-data"), startDate);
        RequestBody rb_end_date = RequestBody.create(MediaType.parse("multipart/form-data"), endDate);
        RequestBody rb_regFlag = RequestBody.create(MediaType.parse("multipart/form-data"), regFlag);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCustomTotalInfo(rb_menu_code, rb_start_date, rb_end_date, rb_regFlag);
    }
}
