/*
 * Plain serializable data classes that hold a permission result as one object graph. The outer
 * object carries an int code, a message and an EntityDTO. The EntityDTO holds flat boolean flags,
 * one BillPricePermission group and three lists of menu entries. Menu permissions form a tree:
 * MenuPermissionsDTO roots hold ChildrenDTO nodes, and each ChildrenDTO can hold more ChildrenDTO
 * nodes without limit. Every member is a plain field behind a getter and setter, so no method
 * depends on another and calls may come in any order. Nothing is checked or computed on the way in
 * or out.
 */
package com.galronex.f8laike.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder. Because it implements Serializable and declares no serialVersionUID, the JVM
 * derives one from the class shape. Adding, removing or retyping a field can then make older
 * serialized bytes fail to deserialize with InvalidClassException.
 */
public class PermissionEntity implements Serializable {

    /**
     * Defaults to 0 until setCode is called, and any int is accepted.
     */
    private int code;
    private String message;
    /**
     * Stays null until setEntity runs, so callers must null-check getEntity() before reading any
     * flag through it.
     */
    private EntityDTO entity;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public EntityDTO getEntity() {
        return entity;
    }

    public void setEntity(EntityDTO entity) {
        this.entity = entity;
    }

    /**
     * Every boolean here defaults to false and every reference to null. An instance built with no
     * setter calls therefore reads false for all flags and null for the nested group and the three
     * lists. Each nested type also implements Serializable, which serializing this object needs:
     * writing a field whose runtime object is not Serializable throws NotSerializableException.
     * The same holds for the runtime List implementations stored in the list fields.
     */
    public static class EntityDTO implements Serializable {

        private boolean shareOnlyDetail;
        private boolean strictControlCredit;
        private boolean hasZjfPermission;
        private boolean hasSSRQPermission;
        private boolean hasDeletePicPermission;
        private boolean hasUploadPicPermission;
        private boolean hasPicGoodsPermission;
        private boolean hasShareQkPermission;
        private boolean enabledShareAfterJz;
        private boolean hasWatermarkPermission;
        /**
         * Null until set. Reading a flag through getBillPricePermission().isSj1() without a check
         * throws NullPointerException on a fresh EntityDTO.
         */
        private BillPricePermission billPricePermission;
        private boolean hasRatePermission;
        private boolean hasBZJJPermission;
        private boolean hasSupplierPermission;
        private boolean hasBrandPermission;
        /**
         * Root list of the menu tree. Each element is a MenuPermissionsDTO whose children hold
         * ChildrenDTO nodes.
         */
        private List<MenuPermissionsDTO> menuPermissions;
        /**
         * customReportMenus and customBillMenus share the element type CustomReportMenusDTO, so
         * both lists carry the same fields, including the order value.
         */
        private List<CustomReportMenusDTO> customReportMenus;
        private List<CustomReportMenusDTO> customBillMenus;

        /**
         * Under JavaBeans rules, an "is" getter on a boolean yields the property name with the
         * prefix removed and the first letter lowered. Here that gives hasShareQkPermission, the
         * same as the field. The other boolean accessors in these classes follow the same pattern.
         */
        public boolean isHasShareQkPermission() {
            return hasShareQkPermission;
        }

        public void setHasShareQkPermission(boolean hasShareQkPermission) {
            this.hasShareQkPermission = hasShareQkPermission;
        }

        public boolean isHasPicGoodsPermission() {
            return hasPicGoodsPermission;
        }

        public void setHasPicGoodsPermission(boolean hasPicGoodsPermission) {
            this.hasPicGoodsPermission = hasPicGoodsPermission;
        }

        public boolean isHasUploadPicPermission() {
            return hasUploadPicPermission;
        }

        public void setHasUploadPicPermission(boolean hasUploadPicPermission) {
            this.hasUploadPicPermission = hasUploadPicPermission;
        }

        public boolean isHasDeletePicPermission() {
            return hasDeletePicPermission;
        }

        public void setHasDeletePicPermission(boolean hasDeletePicPermission) {
            this.hasDeletePicPermission = hasDeletePicPermission;
        }

        public boolean isHasSSRQPermission() {
            return hasSSRQPermission;
        }

        public void setHasSSRQPermission(boolean hasSSRQPermission) {
            this.hasSSRQPermission = hasSSRQPermission;
        }

        public boolean isHasZjfPermission() {
            return hasZjfPermission;
        }

        public void setHasZjfPermission(boolean hasZjfPermission) {
            this.hasZjfPermission = hasZjfPermission;
        }

        public boolean isStrictControlCredit() {
            return strictControlCredit;
        }

        public void setStrictControlCredit(boolean strictControlCredit) {
            this.strictControlCredit = strictControlCredit;
        }

        /**
         * Returns the stored list reference itself. Adding to or removing from the returned list
         * changes this object's state.
         */
        public List<CustomReportMenusDTO> getCustomBillMenus() {
            return customBillMenus;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes the caller makes
         * to that list show up here.
         */
        public void setCustomBillMenus(List<CustomReportMenusDTO> customBillMenus) {
            this.customBillMenus = customBillMenus;
        }

        public boolean isShareOnlyDetail() {
            return shareOnlyDetail;
        }

        public void setShareOnlyDetail(boolean shareOnlyDetail) {
            this.shareOnlyDetail = shareOnlyDetail;
        }

        public List<CustomReportMenusDTO> getCustomReportMenus() {
            return customReportMenus;
        }

        public void setCustomReportMenus(List<CustomReportMenusDTO> customReportMenus) {
            this.customReportMenus = customReportMenus;
        }

        public boolean isEnabledShareAfterJz() {
            return enabledShareAfterJz;
        }

        public void setEnabledShareAfterJz(boolean enabledShareAfterJz) {
            this.enabledShareAfterJz = enabledShareAfterJz;
        }

        public boolean isHasWatermarkPermission() {
            return hasWatermarkPermission;
        }

        public void setHasWatermarkPermission(boolean hasWatermarkPermission) {
            this.hasWatermarkPermission = hasWatermarkPermission;
        }

        public BillPricePermission getBillPricePermission() {
            return billPricePermission;
        }

        public void setBillPricePermission(BillPricePermission billPricePermission) {
            this.billPricePermission = billPricePermission;
        }

        public boolean isHasRatePermission() {
            return hasRatePermission;
        }

        public void setHasRatePermission(boolean hasRatePermission) {
            this.hasRatePermission = hasRatePermission;
        }

        public boolean isHasBZJJPermission() {
            return hasBZJJPermission;
        }

        public void setHasBZJJPermission(boolean hasBZJJPermission) {
            this.hasBZJJPermission = hasBZJJPermission;
        }

        public boolean isHasSupplierPermission() {
            return hasSupplierPermission;
        }

        public void setHasSupplierPermission(boolean hasSupplierPermission) {
            this.hasSupplierPermission = hasSupplierPermission;
        }

        public boolean isHasBrandPermission() {
            return hasBrandPermission;
        }

        public void setHasBrandPermission(boolean hasBrandPermission) {
            this.hasBrandPermission = hasBrandPermission;
        }

        public List<MenuPermissionsDTO> getMenuPermissions() {
            return menuPermissions;
        }

        public void setMenuPermissions(List<MenuPermissionsDTO> menuPermissions) {
            this.menuPermissions = menuPermissions;
        }

        /**
         * One custom menu entry. Its button list uses ButtonPermissions, a different class from
         * MenuPermissionsDTO.ButtonPermissionsDTO even though both have the same three fields, so
         * instances of one cannot be put in a list typed for the other.
         */
        public static class CustomReportMenusDTO implements Serializable {

            private String menuCode;
            private String menuIcon;
            private String menuName;
            /**
             * Stored as given and defaults to 0. Nothing in these classes sorts by it, and several
             * entries can hold the same value.
             */
            private int order;
            /**
             * Null until set, which is not the same as an empty list. Callers iterating it need a
             * null check.
             */
            private List<ButtonPermissions> buttonPermissions;

            public List<ButtonPermissions> getButtonPermissions() {
                return buttonPermissions;
            }

            public void setButtonPermissions(List<ButtonPermissions> buttonPermissions) {
                this.buttonPermissions = buttonPermissions;
            }

            public String getMenuCode() {
                return menuCode;
            }

            public void setMenuCode(String menuCode) {
                this.menuCode = menuCode;
            }

            public String getMenuIcon() {
                return menuIcon;
            }

            public void setMenuIcon(String menuIcon) {
                this.menuIcon = menuIcon;
            }

            public String getMenuName() {
                return menuName;
            }

            public void setMenuName(String menuName) {
                this.menuName = menuName;
            }

            public int getOrder() {
                return order;
            }

            public void setOrder(int order) {
                this.order = order;
            }


            /**
             * Button flag nested in a custom menu entry. hasPermission defaults to false, and the
             * code and name strings default to null.
             */
            public static class ButtonPermissions implements Serializable {
                private boolean hasPermission;
                private String buttonCode;
                private String buttonName;

                public boolean isHasPermission() {
                    return hasPermission;
                }

                public void setHasPermission(boolean hasPermission) {
                    this.hasPermission = hasPermission;
                }

                public String getButtonCode() {
                    return buttonCode;
                }

                public void setButtonCode(String buttonCode) {
                    this.buttonCode = buttonCode;
                }

                public String getButtonName() {
                    return buttonName;
                }

                public void setButtonName(String buttonName) {
                    this.buttonName = buttonName;
                }
            }
        }

        /**
         * Eight independent boolean flags that all default to false. None is derived from another,
         * and nothing ties bzjj here to EntityDTO.hasBZJJPermission. The two are set and read
         * separately.
         */
        public static class BillPricePermission implements Serializable {

            private boolean sj1;
            private boolean sj2;
            private boolean sj3;
            private boolean sj4;
            private boolean jj1;
            private boolean jj2;
            private boolean bzsj;
            private boolean bzjj;

            public boolean isBzjj() {
                return bzjj;
            }

            public void setBzjj(boolean bzjj) {
                this.bzjj = bzjj;
            }

            public boolean isJj1() {
                return jj1;
            }

            public void setJj1(boolean jj1) {
                this.jj1 = jj1;
            }

            public boolean isJj2() {
                return jj2;
            }

            public void setJj2(boolean jj2) {
                this.jj2 = jj2;
            }

            public boolean isBzsj() {
                return bzsj;
            }

            public void setBzsj(boolean bzsj) {
                this.bzsj = bzsj;
            }

            public boolean isSj1() {
                return sj1;
            }

            public void setSj1(boolean sj1) {
                this.sj1 = sj1;
            }

            public boolean isSj2() {
                return sj2;
            }

            public void setSj2(boolean sj2) {
                this.sj2 = sj2;
            }

            public boolean isSj3() {
                return sj3;
            }

            public void setSj3(boolean sj3) {
                this.sj3 = sj3;
            }

            public boolean isSj4() {
                return sj4;
            }

            public void setSj4(boolean sj4) {
                this.sj4 = sj4;
            }

        }

        /**
         * Root node of the menu tree. Unlike ChildrenDTO it has no tabPermission or
         * billTabPermission field, so tab data can only be attached below the root level.
         */
        public static class MenuPermissionsDTO implements Serializable {

            private boolean hasPermission;
            private String menuCode;
            private String menuName;
            /**
             * Holds the first level of nested nodes. Deeper levels hang off each ChildrenDTO's own
             * children list.
             */
            private List<ChildrenDTO> children;
            private List<ButtonPermissionsDTO> buttonPermissions;
            /**
             * The name is singular but the type is a list of per-field entries, each with its own
             * flag, code and name.
             */
            private List<FieldPermissionDTO> fieldPermission;

            public boolean isHasPermission() {
                return hasPermission;
            }

            public void setHasPermission(boolean hasPermission) {
                this.hasPermission = hasPermission;
            }

            public String getMenuCode() {
                return menuCode;
            }

            public void setMenuCode(String menuCode) {
                this.menuCode = menuCode;
            }

            public String getMenuName() {
                return menuName;
            }

            public void setMenuName(String menuName) {
                this.menuName = menuName;
            }

            public List<ChildrenDTO> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenDTO> children) {
                this.children = children;
            }

            public List<ButtonPermissionsDTO> getButtonPermissions() {
                return buttonPermissions;
            }

            public void setButtonPermissions(List<ButtonPermissionsDTO> buttonPermissions) {
                this.buttonPermissions = buttonPermissions;
            }

            public List<FieldPermissionDTO> getFieldPermission() {
                return fieldPermission;
            }

            public void setFieldPermission(List<FieldPermissionDTO> fieldPermission) {
                this.fieldPermission = fieldPermission;
            }

            /**
             * Seven fixed tab flags, each defaulting to false. A new tab needs a new field plus
             * accessors here, whereas BillTabPermissionDTO takes any number of tabs as list
             * entries. Because the field names start with two capitals, JavaBeans decapitalization
             * leaves them unchanged, so the bean property for isJH is "JH", not "jH".
             */
            public static class TabPermissionDTO implements Serializable {

                private boolean JH;
                private boolean PH;
                private boolean PF;
                private boolean LS;
                private boolean FJSX5;
                private boolean PP;
                private boolean GHS;

                public boolean isJH() {
                    return JH;
                }

                public void setJH(boolean JH) {
                    this.JH = JH;
                }

                public boolean isPH() {
                    return PH;
                }

                public void setPH(boolean PH) {
                    this.PH = PH;
                }

                public boolean isPF() {
                    return PF;
                }

                public void setPF(boolean PF) {
                    this.PF = PF;
                }

                public boolean isLS() {
                    return LS;
                }

                public void setLS(boolean LS) {
                    this.LS = LS;
                }

                public boolean isFJSX5() {
                    return FJSX5;
                }

                public void setFJSX5(boolean FJSX5) {
                    this.FJSX5 = FJSX5;
                }

                public boolean isPP() {
                    return PP;
                }

                public void setPP(boolean PP) {
                    this.PP = PP;
                }

                public boolean isGHS() {
                    return GHS;
                }

                public void setGHS(boolean GHS) {
                    this.GHS = GHS;
                }
            }

            /**
             * One tab as a list element with its own flag, code and name. Code looking up a tab
             * has to scan the list and match on tabCode.
             */
            public static class BillTabPermissionDTO implements Serializable {

                private boolean hasPermission;
                private String tabCode;
                private String tabName;

                public boolean isHasPermission() {
                    return hasPermission;
                }

                public void setHasPermission(boolean hasPermission) {
                    this.hasPermission = hasPermission;
                }

                public String getTabCode() {
                    return tabCode;
                }

                public void setTabCode(String tabCode) {
                    this.tabCode = tabCode;
                }

                public String getTabName() {
                    return tabName;
                }

                public void setTabName(String tabName) {
                    this.tabName = tabName;
                }
            }

            /**
             * One field-level flag with its code and name.
             */
            public static class FieldPermissionDTO implements Serializable {

                private boolean hasPermission;
                private String fieldCode;
                private String fieldName;

                public boolean isHasPermission() {
                    return hasPermission;
                }

                public void setHasPermission(boolean hasPermission) {
                    this.hasPermission = hasPermission;
                }

                public String getFieldCode() {
                    return fieldCode;
                }

                public void setFieldCode(String fieldCode) {
                    this.fieldCode = fieldCode;
                }

                public String getFieldName() {
                    return fieldName;
                }

                public void setFieldName(String fieldName) {
                    this.fieldName = fieldName;
                }

                /**
                 * Builds a readable string from the three fields. For example, hasPermission
                 * false, fieldCode "A1" and fieldName null give
                 * FieldPermissionDTO{hasPermission=false, fieldCode='A1', fieldName='null'},
                 * because string concatenation prints null as the text null inside the quotes.
                 * This is the only class here that overrides toString. The others print the
                 * default Object form.
                 */
                @Override
                public String toString() {
                    return "FieldPermissionDTO{" +
                            "hasPermission=" + hasPermission +
                            ", fieldCode='" + fieldCode + '\'' +
                            ", fieldName='" + fieldName + '\'' +
                            '}';
                }
            }

            /**
             * Button flag used by menu tree nodes. It is distinct from
             * CustomReportMenusDTO.ButtonPermissions.
             */
            public static class ButtonPermissionsDTO implements Serializable {

                private boolean hasPermission;
                private String buttonCode;
                private String buttonName;

                public boolean isHasPermission() {
                    return hasPermission;
                }

                public void setHasPermission(boolean hasPermission) {
                    this.hasPermission = hasPermission;
                }

                public String getButtonCode() {
                    return buttonCode;
                }

                public void setButtonCode(String buttonCode) {
                    this.buttonCode = buttonCode;
                }

                public String getButtonName() {
                    return buttonName;
                }

                public void setButtonName(String buttonName) {
                    this.buttonName = buttonName;
                }
            }

            /**
             * Recursive tree node: children holds more ChildrenDTO, so depth has no fixed limit
             * and a full walk must recurse or keep its own stack. The setters accept any list, so
             * a node can end up inside its own subtree. A naive walk of such a tree would never
             * end, while Java serialization writes repeated objects as back-references.
             */
            public static class ChildrenDTO implements Serializable {

                private boolean hasPermission;
                private String menuCode;
                private String menuName;
                private List<ChildrenDTO> children;
                private List<ButtonPermissionsDTO> buttonPermissions;
                private List<FieldPermissionDTO> fieldPermission;
                /**
                 * A single object rather than a list. It stays null unless set, and every flag
                 * inside it reads false when it is newly created.
                 */
                private TabPermissionDTO tabPermission;
                private List<BillTabPermissionDTO> billTabPermission;

                /**
                 * Returns the stored list reference, possibly null. Callers changing it change
                 * this node.
                 */
                public List<BillTabPermissionDTO> getBillTabPermission() {
                    return billTabPermission;
                }

                public void setBillTabPermission(List<BillTabPermissionDTO> billTabPermission) {
                    this.billTabPermission = billTabPermission;
                }

                public boolean isHasPermission() {
                    return hasPermission;
                }

                public void setHasPermission(boolean hasPermission) {
                    this.hasPermission = hasPermission;
                }

                public String getMenuCode() {
                    return menuCode;
                }

                public void setMenuCode(String menuCode) {
                    this.menuCode = menuCode;
                }

                public String getMenuName() {
                    return menuName;
                }

                public void setMenuName(String menuName) {
                    this.menuName = menuName;
                }

                public List<ChildrenDTO> getChildren() {
                    return children;
                }

                public void setChildren(List<ChildrenDTO> children) {
                    this.children = children;
                }

                public List<ButtonPermissionsDTO> getButtonPermissions() {
                    return buttonPermissions;
                }

                public void setButtonPermissions(List<ButtonPermissionsDTO> buttonPermissions) {
                    this.buttonPermissions = buttonPermissions;
                }

                public List<FieldPermissionDTO> getFieldPermission() {
                    return fieldPermission;
                }

                public void setFieldPermission(List<FieldPermissionDTO> fieldPermission) {
                    this.fieldPermission = fieldPermission;
                }

                public TabPermissionDTO getTabPermission() {
                    return tabPermission;
                }

                public void setTabPermission(TabPermissionDTO tabPermission) {
                    this.tabPermission = tabPermission;
                }
            }
        }
    }
}
