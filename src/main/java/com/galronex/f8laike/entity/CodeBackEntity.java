/*
 * Holds a single boolean result, which reads false when the reply carries none.
 */
package com.galronex.f8laike.entity;

public class CodeBackEntity {

    private boolean entity;

    public boolean getEntity() {
        return entity;
    }
}
