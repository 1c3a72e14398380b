/*
 * Wraps a list of Local records in two levels, StockTakingLocalEntity.data and then DataDTO.data.
 * Every class implements Serializable so the whole tree can go through Java serialization. List
 * itself is not Serializable, so the list put in the field must be a serializable implementation,
 * or writing the tree throws NotSerializableException.
 */
package com.galronex.f8laike.entity.stocktaking;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field makes earlier serialized copies unreadable.
 */
public class StockTakingLocalEntity implements Serializable {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        private List<Local> data;

        public List<Local> getData() {
            return data;
        }

        public static class Local implements Serializable {

            private String pdlx;
            private String djbh;
            private String rq;
            private String ckmc;
            private String ckdm;
            private String qdmc;
            private String qddm;

            public String getPdlx() {
                return pdlx;
            }

            public String getDjbh() {
                return djbh;
            }

            public String getRq() {
                return rq;
            }

            public String getCkmc() {
                return ckmc;
            }

            public String getCkdm() {
                return ckdm;
            }

            public String getQdmc() {
                return qdmc;
            }

            public String getQddm() {
                return qddm;
            }
        }
    }
}
