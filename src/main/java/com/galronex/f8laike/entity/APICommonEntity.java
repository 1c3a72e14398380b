/*
 * Read-only wrapper of a parsed reply: with no setters or constructor arguments, code, message and
 * entity are filled only through reflection on the fields.
 */
package com.galronex.f8laike.entity;

/**
 * Common answer of the staff API: code, message and an entity of type T.
 */
public class APICommonEntity<T> {

    private int code;
    private String message;
    private T entity;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getEntity() {
        return entity;
    }
}
