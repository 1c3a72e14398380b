/*
 * Holds a list of DataDTO pairs, je and jsmc, both strings. It has the same shape as
 * SYJieSuanInfoEntity except that the amount is named je.
 */
package com.galronex.f8laike.entity.sy;

import java.util.List;

public class SYNoXiaoShouEntity {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String je;
        private String jsmc;

        public String getJe() {
            return je;
        }

        public String getJsmc() {
            return jsmc;
        }
    }
}
