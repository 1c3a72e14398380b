/*
 * Wraps a list of attribute entries in two levels. Each DataDTO can hold a childList of further
 * DataDTO, so the entries form a tree. sxmc, sxdm, check and childList have setters, so code can
 * rename entries, change their codes, tick them and attach children after loading. The other
 * fields are read-only.
 */
package com.galronex.f8laike.entity.sy;

import java.util.List;

public class SyGoodsAttrEntity {

    private DataDTOX data;
    private int status;

    public DataDTOX getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataDTOX {

        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        public static class DataDTO {

            private String sxmc;
            /**
             * Tick state; it is false until setCheck or reflective filling sets it.
             */
            private boolean check;
            /**
             * Children have the same type as their parent, so nesting depth is unbounded. Walking
             * the tree needs recursion or a stack, and a child list that contains an ancestor
             * would make such a walk loop forever.
             */
            private List<DataDTO> childList;
            private String table_name;
            private String sxdm;
            private String xsmc;
            private String xsdm;

            public String getSxmc() {
                return sxmc;
            }

            public void setSxmc(String sxmc) {
                this.sxmc = sxmc;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public List<DataDTO> getChildList() {
                return childList;
            }

            public void setChildList(List<DataDTO> childList) {
                // Stores the caller's list itself, so later additions to that list change this
                // entry's children.
                this.childList = childList;
            }

            public String getTable_name() {
                return table_name;
            }

            public String getSxdm() {
                return sxdm;
            }

            public void setSxdm(String sxdm) {
                this.sxdm = sxdm;
            }

            public String getXsmc() {
                return xsmc;
            }

            public String getXsdm() {
                return xsdm;
            }
        }
    }
}
