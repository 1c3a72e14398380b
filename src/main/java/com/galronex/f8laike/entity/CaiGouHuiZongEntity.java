/*
 * Holds pageCount, totalCount and a list of entries whose numeric fields are doubles, apart from
 * the int serialNumber.
 */
package com.galronex.f8laike.entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CaiGouHuiZongEntity {

    private int pageCount;
    private int totalCount;
    private List<EntitiesDTO> entities;

    /**
     * Lombok names the accessors for isPlaceholderData as isPlaceholderData() and
     * setPlaceholderData(), dropping the prefix from the setter.
     */
    @Getter
    @Setter
    public static class EntitiesDTO {
        /**
         * 是否为占位数据（默认为 false）
         */
        private boolean isPlaceholderData = false;
        /**
         * 序号
         */
        private int serialNumber  ;
        private double seqno ;
        private String pxdm;
        private String pxmc;
        private double ks;
        private double sl;
        private double je;
    }
}
