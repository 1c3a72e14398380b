/*
 * Mutable record with type, name, rule_id and cxType Strings plus a boolean check flag.
 */
package com.galronex.f8laike.entity.bean;

public class GoodsCxBean {
    private String type;
    private boolean check;
    private String name;
    private String rule_id;
    private String cxType;

    /**
     * The no-argument form leaves every String null and check false.
     */
    public GoodsCxBean() {
    }

    /**
     * Sets rule_id, name and type, in that order. Neither constructor sets cxType, and check
     * starts false.
     */
    public GoodsCxBean(String rule_id, String name, String type) {
        this.rule_id = rule_id;
        this.name = name;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRule_id() {
        return rule_id;
    }

    public void setRule_id(String rule_id) {
        this.rule_id = rule_id;
    }

    public String getCxType() {
        return cxType;
    }

    public void setCxType(String cxType) {
        this.cxType = cxType;
    }
}
