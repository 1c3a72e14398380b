/*
 * Nests three levels. DataDTOXX holds the totals xsbs, xsspsl, xssl and xsje and a list of
 * DataDTOX groups. Each group has an xpbh and its list of DataDTO lines. Every field is read-only
 * and kept as text, so the totals are not recomputed from the lines, and any sum over the lines
 * needs parsing. For its image list each line reuses WholesaleDetailBean's nested ImgBean type.
 */
package com.galronex.f8laike.entity.sy;

import com.galronex.f8laike.entity.bean.WholesaleDetailBean;

import java.util.List;

public class SyVipDetailLiuShuiEntity {

    private DataDTOXX data;

    public DataDTOXX getData() {
        return data;
    }

    public static class DataDTOXX {

        /**
         * The totals are stored as sent and not derived from the nested lists, so they can
         * disagree with a sum taken over those lists.
         */
        private String xsbs;
        private String xsspsl;
        private String xssl;
        private String xsje;
        private List<DataDTOX> data;

        public String getXsbs() {
            return xsbs;
        }

        public String getXsspsl() {
            return xsspsl;
        }

        public String getXssl() {
            return xssl;
        }

        public String getXsje() {
            return xsje;
        }

        public List<DataDTOX> getData() {
            return data;
        }

        public static class DataDTOX {

            private String xpbh;
            /**
             * Lines of this xpbh group; null when unfilled.
             */
            private List<DataDTO> data;

            public String getXpbh() {
                return xpbh;
            }

            public List<DataDTO> getData() {
                return data;
            }

            public static class DataDTO {

                private String num;
                private String money;
                private String time;
                private String khmc;
                /**
                 * small_img, img and goods_img are separate fields, and none of them falls back to
                 * another here.
                 */
                private String small_img;
                /**
                 * Typed with WholesaleDetailBean's nested ImgBean, so moving or renaming that
                 * class breaks this one.
                 */
                private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img;
                private String goods_img;
                private String goods_name;
                /**
                 * price, num and money are strings, and nothing checks that money equals price
                 * times num.
                 */
                private String price;
                private String color_name;
                private String size_name;
                private String ckj;
                private String rebate;

                public String getNum() {
                    return num;
                }

                public String getMoney() {
                    return money;
                }

                public String getTime() {
                    return time;
                }

                public String getKhmc() {
                    return khmc;
                }

                public String getSmall_img() {
                    return small_img;
                }

                public List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> getImg() {
                    return img;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getPrice() {
                    return price;
                }

                public String getColor_name() {
                    return color_name;
                }

                public String getSize_name() {
                    return size_name;
                }

                public String getCkj() {
                    return ckj;
                }

                public String getRebate() {
                    return rebate;
                }
            }
        }
    }
}
