/*
 * Holds one condition as six strings. The constructor sets title, value, operator and input, while
 * operator_value and input_value stay null until their setters run. The class is Serializable
 * without a declared serialVersionUID, so the JVM derives one from the class shape, and adding or
 * removing fields can stop older serialized copies from being read.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;

public class ConditionBean implements Serializable {
    private String operator;
    private String operator_value;
    private String value;
    private String title;
    private String input_value;
    private String input;

    /**
     * The parameter order (title, value, operator, input) differs from the field order, and all
     * four are Strings, so swapped arguments compile without any warning.
     */
    public ConditionBean(String title, String value, String operator, String input) {
        this.title = title;
        this.value = value;
        this.operator = operator;
        this.input = input;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator_value() {
        return operator_value;
    }

    public void setOperator_value(String operator_value) {
        this.operator_value = operator_value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInput_value() {
        return input_value;
    }

    public void setInput_value(String input_value) {
        this.input_value = input_value;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }
}
