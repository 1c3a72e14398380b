/*
 * Builds the goods-attribute, goods-list and goods-detail queries, turning each argument into a
 * multipart/form-data RequestBody part and calling the service from OtherRetrofitManager at
 * ApiConstants.SYBaseUrl. In both list and detail queries, numbers are sent as text by
 * concatenating them with "", a fixed shop code "APP" is added, and the purchaser code comes from
 * UserManager.getSYUserCode() at call time rather than from an argument. Some optional text
 * arguments get defaults through TextUtils.isEmpty, which treats null and "" alike. The list query
 * picks between two service calls by purchase way, and the class holds no state.
 */
package com.galronex.f8laike.model;

import android.text.TextUtils;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.ISYAddGoodsContract;
import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsListEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SYAddGoodsModel implements ISYAddGoodsContract.Model {

    @Override
    public Observable<SyGoodsAttrEntity> getAttrList(String key, String value) {
        // The key and value go out as two parts in that order with no default applied, so both
        // must be non-null.
        RequestBody bodykey = RequestBody.create(MediaType.parse("multipart/form-data"), key);
        RequestBody bodyvalue = RequestBody.create(MediaType.parse("multipart/form-data"), value);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getSyAttrList(bodykey, bodyvalue);
    }

    @Override
    public Observable<SyGoodsListEntity> getGoodsList(int PageIndex, int PageSize, String FindItemCateID
            , String BrandCode, String CategoryCode, String WarehouseCode
            , String PurchaseWay, String ItemS, String KeyWord_Code
            , String KeyWord_Barcode, String extends_key, String shop_role_purchaser, String extends_other
            , String reserved, String extends_shop_code, String orderby_item_order_by_type, int ccId
            , String QueryKeyWord, String sort_order, String searchkey) {

        // Page index and size become text. For example, PageIndex 2 and PageSize 20 are sent as
        // the parts "2" and "20".
        RequestBody bodyPageIndex = RequestBody.create(MediaType.parse("multipart/form-data"), "" + PageIndex);
        RequestBody bodyPageSize = RequestBody.create(MediaType.parse("multipart/form-data"), "" + PageSize);
        RequestBody bodyFindItemCateID = RequestBody.create(MediaType.parse("multipart/form-data"), FindItemCateID);
        RequestBody bodyBrandCode = RequestBody.create(MediaType.parse("multipart/form-data"), BrandCode);
        RequestBody bodyCategoryCode = RequestBody.create(MediaType.parse("multipart/form-data"), CategoryCode);
        RequestBody bodyWarehouseCode = RequestBody.create(MediaType.parse("multipart/form-data"), WarehouseCode);
        // The shop code part is always the constant "APP", whatever extends_shop_code holds; that
        // value travels in its own part.
        RequestBody bodyShopCode = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // The purchaser part is taken from the stored SY user code on every call, and
        // shop_role_purchaser is sent separately without replacing it.
        RequestBody bodyPurchaserCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody bodyPurchaseWay = RequestBody.create(MediaType.parse("multipart/form-data"), PurchaseWay);
        RequestBody bodyItemS = RequestBody.create(MediaType.parse("multipart/form-data"), ItemS);
        RequestBody bodyKeyWord_Code = RequestBody.create(MediaType.parse("multipart/form-data"), KeyWord_Code);
        RequestBody bodyKeyWord_Barcode = RequestBody.create(MediaType.parse("multipart/form-data"), KeyWord_Barcode);
        RequestBody bodyextends_key = RequestBody.create(MediaType.parse("multipart/form-data"), extends_key);
        RequestBody bodyshop_role_purchaser = RequestBody.create(MediaType.parse("multipart/form-data"), shop_role_purchaser);
        RequestBody bodyextends_other = RequestBody.create(MediaType.parse("multipart/form-data"), extends_other);
        // built but never sent
        RequestBody.create(MediaType.parse("multipart/form-data"), reserved);
        // A second part carrying the same CategoryCode value; only the first branch below sends
        // it.
        RequestBody bodyCategoryCode2 = RequestBody.create(MediaType.parse("multipart/form-data"), CategoryCode);
        RequestBody bodyextends_shop_code = RequestBody.create(MediaType.parse("multipart/form-data"), extends_shop_code);
        // ccId is an int, so 0 is sent as the text "0" rather than left out.
        RequestBody bodyccId = RequestBody.create(MediaType.parse("multipart/form-data"), "" + ccId);
        // A null or empty order type falls back to "000", and any other value, such as "010", is
        // sent unchanged.
        RequestBody bodyorderby_item_order_by_type = RequestBody.create(MediaType.parse("multipart/form-data"), TextUtils.isEmpty(orderby_item_order_by_type) ? "000" : orderby_item_order_by_type);
        RequestBody bodyQueryKeyWord = RequestBody.create(MediaType.parse("multipart/form-data"), QueryKeyWord);
        // Null and "" both become "", so the sort order and search key never reach
        // RequestBody.create as null.
        RequestBody bodysort_order = RequestBody.create(MediaType.parse("multipart/form-data"), TextUtils.isEmpty(sort_order) ? "" : sort_order);
        RequestBody bodysearchkey = RequestBody.create(MediaType.parse("multipart/form-data"), !TextUtils.isEmpty(searchkey) ? searchkey : "");
        // The match is exact and case-sensitive. "JORDER", "SPTHD" or "SPJHD" selects
        // getSyGoodsList2 with 19 parts: it adds the second category code and omits the order
        // type, ccId and QueryKeyWord parts. Any other value, "jorder" included, goes to
        // getSyGoodsList with 21 parts.
        if ("JORDER".equals(PurchaseWay) || "SPTHD".equals(PurchaseWay) || "SPJHD".equals(PurchaseWay)) {
            return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getSyGoodsList2(bodyPageIndex
                    , bodyPageSize, bodyFindItemCateID, bodyBrandCode, bodyCategoryCode
                    , bodyWarehouseCode, bodyShopCode, bodyPurchaserCode, bodyPurchaseWay, bodyItemS, bodyKeyWord_Code
                    , bodyKeyWord_Barcode, bodyextends_key, bodyshop_role_purchaser, bodyextends_other, bodyCategoryCode2
                    , bodyextends_shop_code, bodysort_order, bodysearchkey);
        } else {
            // The default query sends the order type, ccId and QueryKeyWord but not the second
            // category code. Parts are passed by position, so their order must match the service's
            // parameter list.
            return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getSyGoodsList(bodyPageIndex, bodyPageSize, bodyFindItemCateID, bodyBrandCode, bodyCategoryCode, bodyWarehouseCode, bodyShopCode
                    , bodyPurchaserCode, bodyPurchaseWay, bodyItemS, bodyKeyWord_Code, bodyKeyWord_Barcode, bodyextends_key, bodyshop_role_purchaser, bodyextends_other
                    , bodyextends_shop_code, bodyorderby_item_order_by_type, bodyccId, bodyQueryKeyWord, bodysort_order, bodysearchkey);
        }
    }

    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int PageIndex, int PageSize, String FindItemCateID
            , String BrandCode, String CategoryCode, String WarehouseCode
            , String PurchaseWay, String ItemS, String KeyWord_Code
            , String KeyWord_Barcode, String ItemCode, String cate_unique_code, String extends_key
            , String extends_other, String extends_shop_code, String orderby_item_order_by_type
            , String colum_spread, String QueryKeyWord) {
        // Uses the same page, shop and purchaser handling as the list query, plus ItemCode and
        // cate_unique_code parts.
        RequestBody bodyPageIndex = RequestBody.create(MediaType.parse("multipart/form-data"), "" + PageIndex);
        RequestBody bodyPageSize = RequestBody.create(MediaType.parse("multipart/form-data"), "" + PageSize);
        RequestBody bodyFindItemCateID = RequestBody.create(MediaType.parse("multipart/form-data"), FindItemCateID);
        RequestBody bodyBrandCode = RequestBody.create(MediaType.parse("multipart/form-data"), BrandCode);
        RequestBody bodyCategoryCode = RequestBody.create(MediaType.parse("multipart/form-data"), CategoryCode);
        RequestBody bodyWarehouseCode = RequestBody.create(MediaType.parse("multipart/form-data"), WarehouseCode);
        RequestBody bodyShopCode = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody bodyPurchaserCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody bodyPurchaseWay = RequestBody.create(MediaType.parse("multipart/form-data"), PurchaseWay);
        RequestBody bodyItemS = RequestBody.create(MediaType.parse("multipart/form-data"), ItemS);
        RequestBody bodyKeyWord_Code = RequestBody.create(MediaType.parse("multipart/form-data"), KeyWord_Code);
        RequestBody bodyKeyWord_Barcode = RequestBody.create(MediaType.parse("multipart/form-data"), KeyWord_Barcode);
        RequestBody bodyItemCode = RequestBody.create(MediaType.parse("multipart/form-data"), ItemCode);
        RequestBody bodyCate_unique_code = RequestBody.create(MediaType.parse("multipart/form-data"), cate_unique_code);
        // FindItemCateID is sent twice; this second copy is placed after cate_unique_code in the
        // call.
        RequestBody bodyFindItemCateID2 = RequestBody.create(MediaType.parse("multipart/form-data"), FindItemCateID);

        RequestBody bodyExtends_key = RequestBody.create(MediaType.parse("multipart/form-data"), extends_key);
        RequestBody bodyExtends_other = RequestBody.create(MediaType.parse("multipart/form-data"), extends_other);
        RequestBody bodyExtends_shop_code = RequestBody.create(MediaType.parse("multipart/form-data"), extends_shop_code);
        // Same defaults as the list query: an empty order type becomes "000", and an empty
        // colum_spread or QueryKeyWord becomes "".
        RequestBody bodyOrderby_item_order_by_type = RequestBody.create(MediaType.parse("multipart/form-data"), TextUtils.isEmpty(orderby_item_order_by_type) ? "000" : orderby_item_order_by_type);
        RequestBody bodyColum_spread = RequestBody.create(MediaType.parse("multipart/form-data"), TextUtils.isEmpty(colum_spread) ? "" : colum_spread);
        RequestBody bodyQueryKeyWord = RequestBody.create(MediaType.parse("multipart/form-data"), !TextUtils.isEmpty(QueryKeyWord) ? QueryKeyWord : "");
        // Parts are matched by position in the service declaration. This sequence puts
        // extends_shop_code ahead of extends_other, unlike the parameter list, and must stay
        // aligned when either side changes.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                getGoodsDetailListPrice(bodyPageIndex, bodyPageSize, bodyFindItemCateID, bodyBrandCode, bodyCategoryCode, bodyWarehouseCode, bodyShopCode
                        , bodyPurchaserCode, bodyPurchaseWay, bodyItemS, bodyKeyWord_Code, bodyKeyWord_Barcode, bodyItemCode, bodyCate_unique_code, bodyFindItemCateID2, bodyExtends_key
                        , bodyExtends_shop_code, bodyExtends_other, bodyOrderby_item_order_by_type, bodyColum_spread, bodyColum_spread, bodyQueryKeyWord);
    }
}
