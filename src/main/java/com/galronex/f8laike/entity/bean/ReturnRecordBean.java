/*
 * Holds a list of EntitiesBean records, each with six strings: realExecDate, guiderName, memo and
 * three picture fields, visitPic, visitPic2 and visitPic3.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class ReturnRecordBean {
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    public static class EntitiesBean {
        /**
         * Kept as text, so ordering records by it relies on the string format; nothing here parses
         * or checks it.
         */
        private String realExecDate;
        private String guiderName;
        private String memo;
        /**
         * Three separate fields rather than a list, so each holds at most one value and any of
         * them may be null independently; code that gathers the pictures must check each one.
         */
        private String visitPic;
        private String visitPic2;
        private String visitPic3;

        public String getRealExecDate() {
            return realExecDate;
        }

        public void setRealExecDate(String realExecDate) {
            this.realExecDate = realExecDate;
        }

        public String getGuiderName() {
            return guiderName;
        }

        public void setGuiderName(String guiderName) {
            this.guiderName = guiderName;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getVisitPic() {
            return visitPic;
        }

        public void setVisitPic(String visitPic) {
            this.visitPic = visitPic;
        }

        public String getVisitPic2() {
            return visitPic2;
        }

        public void setVisitPic2(String visitPic2) {
            this.visitPic2 = visitPic2;
        }

        public String getVisitPic3() {
            return visitPic3;
        }

        public void setVisitPic3(String visitPic3) {
            this.visitPic3 = visitPic3;
        }
    }
}
