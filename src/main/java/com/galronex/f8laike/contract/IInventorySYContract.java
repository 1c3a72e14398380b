/*
 * Declares the view, model and presenter roles for an inventory screen covering goods summaries,
 * head-warehouse stock, warehouse lists, price info, colours, sizes and descriptive goods info.
 * Each Model method returns an RxJava Observable of a bean. The Presenter has a void method for it
 * with the same parameters. The View has a callback whose parameter is that same bean type, so a
 * result can pass from Model through Presenter to View. Two Presenter methods take one argument
 * more than their Model counterparts, and those extra values surface again in View callbacks.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.GoodsColorsBean;
import com.galronex.f8laike.entity.bean.InventoryGoodsBean;
import com.galronex.f8laike.entity.bean.InventoryJginfoBean;
import com.galronex.f8laike.entity.bean.InventoryLdckListBean;
import com.galronex.f8laike.entity.bean.InventoryPriceInfoBean;
import com.galronex.f8laike.entity.bean.InventoryZbckListBean;
import com.galronex.f8laike.entity.bean.InventoryZbkcBean;
import com.galronex.f8laike.entity.bean.SyKuweiBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Holds no members of its own; it only groups the three nested role interfaces, so implementers
 * refer to them as IInventorySYContract.View, Model and Presenter.
 */
public interface IInventorySYContract {
    /**
     * Two callbacks need data the Model does not return. The isAddShopCar flag in
     * showGoodsPriceInfo is not a Model parameter, so in this contract it can only come from the
     * matching argument of Presenter.getGoodsPriceInfo. showGoodsSizes takes two GoodsColorsBean
     * values: one is the type Model.getGoodsSizes returns, and the other is the type
     * Presenter.getGoodsSizes receives as its second argument.
     */
    interface View extends IXDBaseView {
        void hideLoading();

        /**
         * The string is the text shown while loading; hideLoading takes nothing, so a single
         * loading indicator is implied.
         */
        void showLoading(String loadingStr);

        void showToast(String ToastStr);

        /**
         * This method, refreshDataNo, refreshDataError and resetDataNo carry no data, so the
         * outcome of a refresh is told only by which of them is called.
         */
        void refreshDataFinish();

        void refreshDataNo();

        void refreshDataError();

        void resetDataNo();

        /**
         * The contract fixes no range for type; its values are agreed between the View
         * implementation and whoever calls it.
         */
        void showErrorType(int type);

        /**
         * Receives the same CommonFilterEntity type that Model.getCommonFilter emits. Unlike the
         * other result callbacks, it uses a Success suffix instead of a show prefix.
         */
        void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity);
        //显示库存商品缩略列表
        void showInventoryGoods(InventoryGoodsBean inventoryGoods);
        //显示总部仓库存
        void showZbkc(InventoryZbkcBean inventoryZbkc);
        //显示调仓列表
        void showLdckList(InventoryLdckListBean ldckList);
        //显示店铺显示名
        void showDisplayNames(List<DisplayNameEntity> names);
        //显示分店选择仓库
        void showKuweiList(SyKuweiBean syKuweiBean);
        //显示总仓选择仓库
        void showZbckList(InventoryZbckListBean zbckList);
        //显示当前选中商品的进货价，调拨价
        void showGoodsPriceInfo(InventoryPriceInfoBean inventoryPriceInfo,boolean isAddShopCar);
        //显示颜色列表
        void showGoodsColors(GoodsColorsBean goodsColorsBean);
        //显示尺码列表,和颜色列表共同的展示
        void showGoodsSizes(GoodsColorsBean goodsColorsBean, GoodsColorsBean goodsColorsBean2);
        //供应商、商品编码、品类、品牌、企划信息
        void showGoodsJginfo(InventoryJginfoBean inventoryJginfo);
    }

    /**
     * getGoodsColors and getGoodsSizes take the same single gid and both emit GoodsColorsBean, so
     * the bean type alone does not say whether it holds colours or sizes.
     */
    interface Model extends IXDModel {
        /**
         * Paging is given as a page index plus a page size, both int. The Presenter declares an
         * identical signature, so its arguments can be forwarded unchanged.
         */
        Observable<CommonFilterEntity> getCommonFilter(String pageName, int currentPageIndex, int pageSize, String filterId, boolean isHasKey);
        //获取显示名称，pageName为空获取所有，不为空获取指定
        Observable<List<DisplayNameEntity>> getDisplayNames(String pageName);
        //获取库存商品缩略并查询
        Observable<InventoryGoodsBean> getInventoryGoods(String hlevel,String glevel,String hlid,String glid,String sid,String key);
        //获取总部仓的库存数
        Observable<InventoryZbkcBean> getInventoryZbkc(String searchType,String hlid,String glid,String sid);
        //获取调仓列表
        Observable<InventoryLdckListBean> getLdckList(String hlevel,String glevel);
        //获取店铺选择仓库列表
        Observable<SyKuweiBean> getSyKuwei(String key,String gid);
        //获取分仓仓库列表，总仓仓库列表
        Observable<InventoryZbckListBean> getZbckList(String kid,String gid,String key);
        //获取当前选中商品的进货价，调拨价，金额
        Observable<InventoryPriceInfoBean> getGoodsPriceInfo(String productType,String productId,String searchType,String kid,String gid);
        //获取颜色列表
        Observable<GoodsColorsBean> getGoodsColors(String gid);
        //获取尺码列表
        Observable<GoodsColorsBean> getGoodsSizes(String gid);
        //获取供应商、商品编码、品类、品牌、企划信息
        Observable<InventoryJginfoBean> getGoodsJginfo(String type);

    }

    /**
     * Every method returns void, so no result comes back to the caller directly. IXDBasePresenter
     * is bound to this contract's View, which is where the callbacks above are declared.
     */
    interface Presenter extends IXDBasePresenter<View> {
        //获取tablayout，及筛选，加载tablayout
        void getCommonFilter(String pageName, int currentPageIndex, int pageSize, String filterId, boolean isHasKey);
        //获取库存商品缩略
        void getInventoryGoods(String hlevel,String glevel,String hlid,String glid,String sid,String key);
        //获取总部仓的库存数
        void getInventoryZbkc(String searchType,String hlid,String glid,String sid);
        //获取调仓列表
        void getLdckList(String hlevel,String glevel);
        //获取显示名
        void getDisplayNames(String pageName);
        //分仓仓库列表
        void getSyKuwei(String key,String gid);
        //总仓仓库列表
        void getZbckList(String kid,String gid,String key);
        //当前选中商品的进货价，调拨价
        void getGoodsPriceInfo(String productType,String productId,String searchType,String kid,String gid,boolean isAddShopCar);
        //获取颜色列表
        void getGoodsColors(String gid);
        //尺码列表
        void getGoodsSizes(String gid, GoodsColorsBean goodsSizes);
        //供应商编码、商品编码……
        void getGoodsJginfo(String type);
    }
}
