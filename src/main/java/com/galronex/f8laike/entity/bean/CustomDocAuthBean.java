package com.galronex.f8laike.entity.bean;

public class CustomDocAuthBean {
    public static class NodeVosBean {
    }
}
