/*
 * Declares an empty class with no fields, no methods and only the default constructor.
 */
package com.galronex.f8laike.entity.form;

public class FormPriceEntity {
}
