package com.galronex.f8laike.entity.bean;

public class MemberReservationBean {
    public static class EntitiesBean {
    }
}
