/*
 * Single-method callback that passes a clicked ranking row's type string on.
 */
package com.galronex.f8laike.utils;

/**
 * Click on a ranking row of the home board; receives the row's ranking type (pxlx).
 */
public interface RankClickListener {
    void click(String type);
}
