/*
 * Read-only holder for a list of fsmc and fsdm string pairs, reached through two nested data
 * levels as getData().getData(); no class here has setters.
 */
package com.galronex.f8laike.entity.balance;

import java.util.List;

public class SYRechargeFsEntity {

    /**
     * Nothing in this class assigns this field, so it stays null unless something sets it
     * reflectively.
     */
    private DataDTOX data;

    public DataDTOX getData() {
        return data;
    }

    public static class DataDTOX {

        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        public static class DataDTO {

            private String fsmc;
            private String fsdm;

            public String getFsmc() {
                return fsmc;
            }

            public String getFsdm() {
                return fsdm;
            }
        }
    }
}
