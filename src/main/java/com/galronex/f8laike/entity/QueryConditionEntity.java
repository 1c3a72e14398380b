/*
 * Describes a query screen: a show-date flag and a list of fields, each a multi-type item whose
 * int type chooses its row layout in the query condition adapters. The outer levels are read-only.
 * Every field on a row has a setter, so callers can change labels, values and options on the rows
 * themselves.
 */
package com.galronex.f8laike.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class QueryConditionEntity {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        /**
         * Exposed as isIsShowDate, with the doubled prefix; it defaults to false.
         */
        private boolean isShowDate;
        private List<QueryFieldsBean> queryFields;

        public boolean isIsShowDate() {
            return isShowDate;
        }

        public List<QueryFieldsBean> getQueryFields() {
            return queryFields;
        }

        /**
         * One query field; type picks the row layout of the query condition adapters.
         */
        public static class QueryFieldsBean implements MultiItemEntity {

            /**
             * Read by both getItemType and getType, so setType also changes the view type the
             * adapter gets the next time it asks for this row.
             */
            private int type;
            private int id;
            private String title;
            /**
             * Option lists for the row, CommonFilterEntity entries here and VisitType entries
             * below; both are null until set.
             */
            private List<CommonFilterEntity.EntitiesDTO> selectQueryCondition;
            private List<VisitType> visitTypeList;
            /**
             * Free text; this class neither parses arguments nor checks it against the type.
             */
            private String arguments;
            /**
             * label and label2, like title and title2, are separate strings, and setting one never
             * changes its pair.
             */
            private String label2;
            private String label;
            /**
             * Kept as a string even for dates; dateFormat is stored beside it but never applied
             * here.
             */
            private String value;
            private String dateFormat;
            private String title2;

            @Override
            public int getItemType() {
                return type;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<CommonFilterEntity.EntitiesDTO> getSelectQueryCondition() {
                return selectQueryCondition;
            }

            public void setSelectQueryCondition(List<CommonFilterEntity.EntitiesDTO> selectQueryCondition) {
                this.selectQueryCondition = selectQueryCondition;
            }

            public List<VisitType> getVisitTypeList() {
                return visitTypeList;
            }

            public void setVisitTypeList(List<VisitType> visitTypeList) {
                this.visitTypeList = visitTypeList;
            }

            public String getArguments() {
                return arguments;
            }

            public void setArguments(String arguments) {
                this.arguments = arguments;
            }

            public String getLabel2() {
                return label2;
            }

            public void setLabel2(String label2) {
                this.label2 = label2;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getDateFormat() {
                return dateFormat;
            }

            public void setDateFormat(String dateFormat) {
                this.dateFormat = dateFormat;
            }

            public String getTitle2() {
                return title2;
            }

            public void setTitle2(String title2) {
                this.title2 = title2;
            }
        }
    }
}
