package com.galronex.f8laike.entity.bean;

public class GoodsRecDetailBean {
    public static class GoodsInfoImgListBean {
    }
}
