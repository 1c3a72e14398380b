package com.galronex.f8laike.entity.bean;

public class YyRecordDetailBean {
}
