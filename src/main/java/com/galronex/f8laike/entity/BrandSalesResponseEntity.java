/*
 * Wraps the parsed list of brand sales rows; list stays null when the reply has none.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class BrandSalesResponseEntity {

    private List<BrandSalesEntity> list;

    public List<BrandSalesEntity> getList() {
        return list;
    }
}
