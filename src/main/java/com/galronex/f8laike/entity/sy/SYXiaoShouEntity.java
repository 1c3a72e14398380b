/*
 * Plain data holder: SYXiaoShouEntity carries the same status, message and paging fields as
 * SYSalesListEntity, but its DataDTOX splits into an XsDTO of fifteen lists of strings and an
 * FxsDTO with a name, an int amount and a list of named int amounts. Nothing computes or checks
 * values, and the accessors store and return fields as given. Unset ints read 0, and unset objects
 * and lists read null.
 */
package com.galronex.f8laike.entity.sy;

import java.util.List;

/**
 * Its outer fields match SYSalesListEntity one for one, with the same defaults: an int that was
 * never set reads 0, so page_count and total give no sign of whether they were supplied.
 */
public class SYXiaoShouEntity {

    private int status;
    private String code;
    private String message;
    /**
     * Null until setData runs; getData returns the same object, not a copy.
     */
    private DataDTOX data;
    private int count;
    private int shop_vip_count;
    private int total;
    private int page_size;
    private int page;
    private int page_count;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTOX getData() {
        return data;
    }

    public void setData(DataDTOX data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getShop_vip_count() {
        return shop_vip_count;
    }

    public void setShop_vip_count(int shop_vip_count) {
        this.shop_vip_count = shop_vip_count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    /**
     * Holds two independent parts, and either xs or fxs may be null when only the other was set,
     * so each needs its own null check.
     */
    public static class DataDTOX {

        private XsDTO xs;
        private FxsDTO fxs;

        public XsDTO getXs() {
            return xs;
        }

        public void setXs(XsDTO xs) {
            this.xs = xs;
        }

        public FxsDTO getFxs() {
            return fxs;
        }

        public void setFxs(FxsDTO fxs) {
            this.fxs = fxs;
        }

        /**
         * Every member is a List<String>, and nothing ties their sizes together, so code reading
         * index i across cjbs, xssl, xsje and the rest must check each list's size first or risk
         * IndexOutOfBoundsException; the values also need parsing before any arithmetic.
         */
        public static class XsDTO {

            private List<String> cjbs;
            private List<String> thbs;
            private List<String> xssl;
            private List<String> thsl;
            private List<String> hjsl;
            private List<String> xsje;
            private List<String> thje;
            private List<String> djbs;
            private List<String> djsl;
            private List<String> djje;
            private List<String> djtksl;
            private List<String> djtkje;
            private List<String> hjje;
            private List<String> frealmoney;
            private List<String> kdj;

            public List<String> getKdj() {
                return kdj;
            }

            public void setKdj(List<String> kdj) {
                this.kdj = kdj;
            }

            public List<String> getCjbs() {
                return cjbs;
            }

            public void setCjbs(List<String> cjbs) {
                this.cjbs = cjbs;
            }

            public List<String> getThbs() {
                return thbs;
            }

            public void setThbs(List<String> thbs) {
                this.thbs = thbs;
            }

            public List<String> getXssl() {
                return xssl;
            }

            public void setXssl(List<String> xssl) {
                this.xssl = xssl;
            }

            public List<String> getThsl() {
                return thsl;
            }

            public void setThsl(List<String> thsl) {
                this.thsl = thsl;
            }

            public List<String> getHjsl() {
                return hjsl;
            }

            public void setHjsl(List<String> hjsl) {
                this.hjsl = hjsl;
            }

            public List<String> getXsje() {
                return xsje;
            }

            public void setXsje(List<String> xsje) {
                this.xsje = xsje;
            }

            public List<String> getThje() {
                return thje;
            }

            public void setThje(List<String> thje) {
                this.thje = thje;
            }

            public List<String> getDjbs() {
                return djbs;
            }

            public void setDjbs(List<String> djbs) {
                this.djbs = djbs;
            }

            public List<String> getDjsl() {
                return djsl;
            }

            public void setDjsl(List<String> djsl) {
                this.djsl = djsl;
            }

            public List<String> getDjje() {
                return djje;
            }

            public void setDjje(List<String> djje) {
                this.djje = djje;
            }

            public List<String> getDjtksl() {
                return djtksl;
            }

            public void setDjtksl(List<String> djtksl) {
                this.djtksl = djtksl;
            }

            public List<String> getDjtkje() {
                return djtkje;
            }

            public void setDjtkje(List<String> djtkje) {
                this.djtkje = djtkje;
            }

            public List<String> getHjje() {
                return hjje;
            }

            public void setHjje(List<String> hjje) {
                this.hjje = hjje;
            }

            public List<String> getFrealmoney() {
                return frealmoney;
            }

            public void setFrealmoney(List<String> frealmoney) {
                this.frealmoney = frealmoney;
            }
        }

        /**
         * name, je and the data list are stored separately, and je is not computed from the rows:
         * rows of 30 and 70 leave je at whatever was set, or 0 if nothing was.
         */
        public static class FxsDTO {

            private String name;
            /**
             * An int, so it holds whole numbers only, within the 32-bit range of about plus or
             * minus 2.1 billion.
             */
            private int je;
            private List<DataDTO> data;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getJe() {
                return je;
            }

            public void setJe(int je) {
                this.je = je;
            }

            /**
             * Returns the stored list itself, so changes made through it alter this object; the
             * list is null until setData runs.
             */
            public List<DataDTO> getData() {
                return data;
            }

            public void setData(List<DataDTO> data) {
                this.data = data;
            }

            /**
             * Nested inside FxsDTO, so its full name is SYXiaoShouEntity.DataDTOX.FxsDTO.DataDTO,
             * and it is unrelated to the DataDTO row class in SYSalesListEntity despite the shared
             * simple name.
             */
            public static class DataDTO {

                private String jsmc;
                /**
                 * Each row pairs the jsmc text with a whole-number je; the list does no grouping,
                 * so duplicate jsmc values are kept as separate rows.
                 */
                private int je;

                public String getJsmc() {
                    return jsmc;
                }

                public void setJsmc(String jsmc) {
                    this.jsmc = jsmc;
                }

                public int getJe() {
                    return je;
                }

                public void setJe(int je) {
                    this.je = je;
                }
            }
        }
    }
}
