/*
 * Holds pageCount, totalCount and a list of entries, each pairing string fields with the doubles
 * srje and zcje; rq stays a String and is never parsed here.
 */
package com.galronex.f8laike.entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CrashBankDetailEntity {
    private int pageCount;
    private int totalCount;
    private List<EntitiesBean> entities;

    @Getter
    @Setter
    public static class EntitiesBean {

        private double seqno;
        private String zhdm;
        private String zhmc;
        private String djbh;
        private String rq;
        private String djmc;
        private double srje;
        private double zcje;
        private String bz;

    }
}
