/*
 * Holds pageCount, totalCount and two independent lists: short records keyed by khdm and khmc, and
 * wider records with the same keys plus many double figures. Nothing here links the two lists, so
 * matching entries across them is left to callers.
 */
package com.galronex.f8laike.entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CustomCenterBean {

    private int pageCount;
    private int totalCount;
    private List<WholeSaleStoresBean> wholeSaleStores;
    private List<EntitiesBean> entities;

    @Getter
    @Setter
    public static class WholeSaleStoresBean {
        private double seqno;
        private String khdm;
        private String khmc;
        private double je;


    }

    @Getter
    @Setter
    public static class EntitiesBean {
        private String khdm;
        private String khmc;
        private double pxje;
        private double pfxsje;
        private double qkje;
        private double pfxhsl;
        private double pfxhje;
        private double pfxhks;
        private double pfthsl;
        private double pfthje;
        private double pfthks;
        /**
         * Lombok keeps the underscores in accessor names, so this field is read through
         * getWeek_bz_pfxsje(); each week field below follows the same pattern.
         */
        private double week_bz_pfxsje;
        private double week_bztb_pfxsje;
        private double week_1_pfxsje;
        private double week_1tb_pfxsje;
        private double week_2_pfxsje;
        private double week_2tb_pfxsje;
        private double week_3_pfxsje;
        private double week_3tb_pfxsje;
        private double week_4_pfxsje;
        private double week_4tb_pfxsje;
        private double week_5_pfxsje;
        private double week_5tb_pfxsje;

    }
}
