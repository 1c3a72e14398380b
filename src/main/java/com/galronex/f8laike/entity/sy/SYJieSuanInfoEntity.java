/*
 * Holds a list of DataDTO pairs, hjje and jsmc, both kept as strings; the list is null when
 * unfilled.
 */
package com.galronex.f8laike.entity.sy;

import java.util.List;

public class SYJieSuanInfoEntity {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String hjje;
        private String jsmc;

        public String getHjje() {
            return hjje;
        }

        public String getJsmc() {
            return jsmc;
        }
    }
}
