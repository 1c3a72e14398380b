/*
 * Declares a chain of static nested types whose only data-bearing level is Goods, reached as
 * ShiftOutDetailEntity.DataDTO.Detail.DetailData.Goods. Because every level is static, Goods can
 * be created without any outer instance, and the outer levels hold no fields. Goods is read-only:
 * no shown code assigns its private fields, so its strings stay null, its doubles 0.0 and edit
 * false until they are filled from outside the class.
 */
package com.galronex.f8laike.entity.moving.warehouses;

public class ShiftOutDetailEntity {

    public static class DataDTO {

        public static class Detail {

            public static class DetailData {

                /**
                 * Has the same ten field names and types as the first ten fields of
                 * OrderDetailEntity's Goods, but none of that class's extra fields.
                 */
                public static class Goods {

                    private String spmc;
                    private String spdm;
                    private String small_img;
                    private String gg1mc;
                    private String gg2mc;
                    private double bzj;
                    private double dj;
                    private double sl;
                    private double je;
                    private boolean edit;

                    public String getSpmc() {
                        return spmc;
                    }

                    public String getSpdm() {
                        return spdm;
                    }

                    public String getSmall_img() {
                        return small_img;
                    }

                    public String getGg1mc() {
                        return gg1mc;
                    }

                    public String getGg2mc() {
                        return gg2mc;
                    }

                    public double getBzj() {
                        return bzj;
                    }

                    public double getDj() {
                        return dj;
                    }

                    public double getSl() {
                        return sl;
                    }

                    public double getJe() {
                        return je;
                    }

                    public boolean isEdit() {
                        return edit;
                    }
                }
            }
        }
    }
}
