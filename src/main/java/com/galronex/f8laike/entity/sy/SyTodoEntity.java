/*
 * Holds pending counts per document kind in DataDTO, one Agency per kind. Agency has setters for
 * the icon, name, counts and key, so code can fill display values into each entry. DataDTO gives a
 * getter only for wrjxp, so the other kinds cannot be read through plain Java calls.
 */
package com.galronex.f8laike.entity.sy;

public class SyTodoEntity {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * Pending counts per document kind. HomeOneFragment turns this object back into JSON and reads
     * each kind by its key, so every kind needs its field.
     */
    public static class DataDTO {

        /**
         * The field names are also the keys read back after serialization, so renaming a field
         * breaks the lookup of that kind.
         */
        private Agency phrkd;
        private Agency ph_thtzd;
        private Agency thckd;
        private Agency hdrkd;
        private Agency hdckd;
        private Agency yctzd;
        private Agency pdrwd;
        private Agency wrjxp;

        public Agency getWrjxp() {
            return wrjxp;
        }
    }

    public static class Agency {

        /**
         * Integer rather than int, so it stays null until setMipmap is called, and unboxing it to
         * int before then throws a NullPointerException.
         */
        private Integer mipmap;
        private String name;
        /**
         * cnt and sl are strings, so any arithmetic on them needs parsing.
         */
        private String cnt;
        private String sl;
        private String key;

        public Integer getMipmap() {
            return mipmap;
        }

        public void setMipmap(Integer mipmap) {
            this.mipmap = mipmap;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCnt() {
            return cnt;
        }

        public void setCnt(String cnt) {
            this.cnt = cnt;
        }

        public String getSl() {
            return sl;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
