/*
 * Holds pageCount, totalCount and a list of entries, each with two double fields.
 */
package com.galronex.f8laike.entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CrashBankEntity {
    private int pageCount;
    private int totalCount;
    private List<EntitiesBean> entities;

    @Getter
    @Setter
    public static class EntitiesBean {
        private double seqno;
        private String zhdm;
        private String zhmc;
        private double fsje;
        private double jcje;
        /**
         * Until set, this reads false and serialNumber reads zero, since neither gets any other
         * default.
         */
        private boolean isPlaceholderData = false;
        private int serialNumber  ;
    }
}
