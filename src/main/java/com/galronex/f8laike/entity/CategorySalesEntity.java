/*
 * Carries one name string and three double values, with Lombok-generated getters and setters.
 */
package com.galronex.f8laike.entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CategorySalesEntity {

    private String dlmc;
    private double xsje;
    private double xssl;
    private double bl;

}
