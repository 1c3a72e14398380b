/*
 * Serves as one list item for the home screen, carrying an int type plus slots for several payload
 * kinds: guide tasks, customer debts, wholesale, rankings, regional sales, VIP counts, category
 * sales, brand sales and retail. The type is passed to the only constructor and returned from
 * getItemType, which the multi-item adapter of the com.chad.library adapter library uses to pick a
 * layout for each item. Nothing here ties the filled slot to the type, so any slot may be null
 * whatever the type is.
 */
package com.galronex.f8laike.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 首页数据展示共用实体
 */
public class HomeTwoInnerEntity implements MultiItemEntity {


    /**
     * Independent of type; nothing in this class sorts by it or reads it.
     */
    private int order;//排序


    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Payload fields have no access modifier, so other classes in this package can read or set
     * them directly as well as through the accessors.
     */
    GuiderTaskEntity guiderTaskEntity;
    public GuiderTaskEntity getGuiderTaskEntity() {
        return guiderTaskEntity;
    }

    public void setGuiderTaskEntity(GuiderTaskEntity guiderTaskEntity) {
        this.guiderTaskEntity = guiderTaskEntity;
    }

    //    多个客户欠款
    List<CustomerDebtEntity> customerDebtEntityList;

    public List<CustomerDebtEntity> getCustomerDebtEntityList() {
        return customerDebtEntityList;
    }

    public void setCustomerDebtEntityList(List<CustomerDebtEntity> customerDebtEntityList) {
        this.customerDebtEntityList = customerDebtEntityList;
    }

    WholeSaleEntity wholeSaleEntity;

    public WholeSaleEntity getWholeSaleEntity() {
        return wholeSaleEntity;
    }

    public void setWholeSaleEntity(WholeSaleEntity wholeSaleEntity) {
        this.wholeSaleEntity = wholeSaleEntity;
    }


    List<RankingEntity> rankingEntityList;


    public List<RankingEntity> getRankingEntityList() {
        return rankingEntityList;
    }

    public void setRankingEntityList(List<RankingEntity> rankingEntityList) {
        this.rankingEntityList = rankingEntityList;
    }

    /**
     * The field has the same name as its type, which Java allows. In the getter the name resolves
     * to the field, and this.RegionalSalesEntity in the setter writes that field.
     */
    RegionalSalesEntity RegionalSalesEntity;

    public RegionalSalesEntity getRegionalSalesEntity() {
        return RegionalSalesEntity;
    }

    public void setRegionalSalesEntity(RegionalSalesEntity regionalSalesEntity) {
        this.RegionalSalesEntity = regionalSalesEntity;
    }

    VIPCountEntity vipCountEntity;

    public VIPCountEntity getVipCountEntity() {
        return vipCountEntity;
    }

    public void setVipCountEntity(VIPCountEntity vipCountEntity) {
        this.vipCountEntity = vipCountEntity;
    }

    List<CategorySalesEntity> categorySalesEntityList;

    public List<CategorySalesEntity> getCategorySalesEntityList() {
        return categorySalesEntityList;
    }

    public void setCategorySalesEntityList(List<CategorySalesEntity> categorySalesEntityList) {
        this.categorySalesEntityList = categorySalesEntityList;
    }

    List<BrandSalesEntity> brandSalesEntityList;

    public List<BrandSalesEntity> getBrandSalesEntityList() {
        return brandSalesEntityList;
    }

    public void setBrandSalesEntityList(List<BrandSalesEntity> brandSalesEntityList) {
        this.brandSalesEntityList = brandSalesEntityList;
    }

    /**
     * setType changes the value that getItemType reports, since both use this one field.
     */
    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    RetailEntity retailEntity;

    public RetailEntity getRetailEntity() {
        return retailEntity;
    }

    public void setRetailEntity(RetailEntity retailEntity) {
        this.retailEntity = retailEntity;
    }

    /**
     * The only constructor, so Java adds no no-argument constructor and every item must be created
     * with its type.
     */
    public HomeTwoInnerEntity(int type) {
        this.type = type;
    }

    /**
     * Required by MultiItemEntity; returns the same field as getType.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
