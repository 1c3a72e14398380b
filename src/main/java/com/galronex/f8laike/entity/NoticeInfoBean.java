/*
 * Nests eight counters under data, each a separate bean with the same three string fields sl, cnt
 * and name. Callers walk getData() and then one getter per counter. Any level is null when it was
 * never filled, so each step needs a null check. Because sl and cnt are strings, any arithmetic or
 * comparison needs parsing by the caller.
 */
package com.galronex.f8laike.entity;

public class NoticeInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each field has its own type even though all eight share one shape, so a new field must
         * be added to every bean separately.
         */
        private HdckdBean hdckd;
        private HdrkdBean hdrkd;
        private PdrwdBean pdrwd;
        private PhrkdBean phrkd;
        /**
         * The field and its getter keep the underscore, unlike the other seven names.
         */
        private PhThtzdBean ph_thtzd;
        private ThckdBean thckd;
        private YctzdBean yctzd;
        private WrjxpBean wrjxp;

        public HdckdBean getHdckd() {
            return hdckd;
        }

        public HdrkdBean getHdrkd() {
            return hdrkd;
        }

        public PdrwdBean getPdrwd() {
            return pdrwd;
        }

        public PhrkdBean getPhrkd() {
            return phrkd;
        }

        public PhThtzdBean getPh_thtzd() {
            return ph_thtzd;
        }

        public ThckdBean getThckd() {
            return thckd;
        }

        public YctzdBean getYctzd() {
            return yctzd;
        }

        public WrjxpBean getWrjxp() {
            return wrjxp;
        }

        /**
         * Three strings only; a null or empty sl or cnt is returned as given, with no default of
         * zero.
         */
        public static class HdckdBean {

            private String sl;
            private String cnt;
            private String name;

            public String getSl() {
                return sl;
            }

            public String getCnt() {
                return cnt;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Same shape as HdckdBean but a distinct type, so an instance cannot be passed where the
         * other type is expected.
         */
        public static class HdrkdBean {

            private String sl;
            private String cnt;
            private String name;

            public String getSl() {
                return sl;
            }

            public String getCnt() {
                return cnt;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Another copy of the three-string shape; its values are independent of the other beans.
         */
        public static class PdrwdBean {

            private String sl;
            private String cnt;
            private String name;

            public String getSl() {
                return sl;
            }

            public String getCnt() {
                return cnt;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Backs the underscored ph_thtzd field, while its own getters follow the usual names.
         */
        public static class PhThtzdBean {

            private String sl;
            private String cnt;
            private String name;

            public String getSl() {
                return sl;
            }

            public String getCnt() {
                return cnt;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Same three strings, read-only like the rest.
         */
        public static class PhrkdBean {

            private String sl;
            private String cnt;
            private String name;

            public String getSl() {
                return sl;
            }

            public String getCnt() {
                return cnt;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Same read-only three strings; nothing here ties cnt to sl.
         */
        public static class ThckdBean {

            private String sl;
            private String cnt;
            private String name;

            public String getSl() {
                return sl;
            }

            public String getCnt() {
                return cnt;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Same shape again; name is a plain string, not checked against the bean it sits in.
         */
        public static class WrjxpBean {

            private String sl;
            private String cnt;
            private String name;

            public String getSl() {
                return sl;
            }

            public String getCnt() {
                return cnt;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Last of the eight copies, with the same three read-only strings.
         */
        public static class YctzdBean {

            private String sl;
            private String cnt;
            private String name;

            public String getSl() {
                return sl;
            }

            public String getCnt() {
                return cnt;
            }

            public String getName() {
                return name;
            }
        }
    }
}
