/*
 * Bundles one AttributeDTO, one GoodsPriceDTO and two lists of three-string records into a single
 * mutable holder whose only behaviour is its accessors. Callers fill it by calling setters in any
 * order, because no method reads a second field or checks what it receives. Until a setter runs,
 * object fields are null and double fields are 0.0. Setters keep the exact reference passed in and
 * getters return that same reference, so a list or nested object changed on either side changes
 * what every holder of it sees. The images field ties this class at compile time to the nested
 * ImagesDTO type of GoodsInfoEntity.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class GoodsAttrEntity {
    private AttributeDTO attribute;
    private GoodsPriceDTO goodsPrice;
    /**
     * GoodsColorsDTO and GoodsSizesDTO declare identical fields but are separate types, so a
     * List<GoodsColorsDTO> cannot be assigned to goodsSizes; each element would have to be copied
     * into a new GoodsSizesDTO.
     */
    private List<GoodsColorsDTO> goodsColors;
    private List<GoodsSizesDTO> goodsSizes;

    public AttributeDTO getAttribute() {
        return attribute;
    }

    public void setAttribute(AttributeDTO attribute) {
        this.attribute = attribute;
    }

    public GoodsPriceDTO getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(GoodsPriceDTO goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public List<GoodsColorsDTO> getGoodsColors() {
        return goodsColors;
    }

    /**
     * Stores the caller's list itself, and null is accepted; after setGoodsColors(null),
     * getGoodsColors returns null, so readers must check before iterating.
     */
    public void setGoodsColors(List<GoodsColorsDTO> goodsColors) {
        this.goodsColors = goodsColors;
    }

    public List<GoodsSizesDTO> getGoodsSizes() {
        return goodsSizes;
    }

    public void setGoodsSizes(List<GoodsSizesDTO> goodsSizes) {
        this.goodsSizes = goodsSizes;
    }

    /**
     * Static nested, so it can be created with new GoodsAttrEntity.AttributeDTO() without an outer
     * instance; unlike the EntitiesBean row classes in this package, it does not implement
     * Serializable.
     */
    public static class AttributeDTO {
        private String spdm;
        private String spmc;
        private String ppmc;
        private String dlmc;
        private String byzd8;
        private String jjmc;
        private String zjf;
        private String ghsmc;
        /**
         * Primitive doubles start at 0.0, so a value that was never set cannot be told apart from
         * a real zero; the same holds for bzsj, ssdays and xsql.
         */
        private double bzjj;
        private double bzsj;
        private double ssdays;
        private String ssrq;
        /**
         * picurl and picsmallurl are independent of the picurls and picsmallurls lists; nothing
         * here keeps the single value equal to a list element or the two lists the same length.
         */
        private String picurl;
        private String picsmallurl;
        private double xsql;
        private List<String> picurls;
        private List<String> picsmallurls;
        /**
         * The element type is GoodsInfoEntity.EntitiesDTO.ImagesDTO, so renaming or moving that
         * nested class breaks this declaration and both of its accessors.
         */
        private List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> images;

        public List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> getImages() {
            return images;
        }

        public void setImages(List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> images) {
            this.images = images;
        }

        public String getSpdm() {
            return spdm;
        }

        public void setSpdm(String spdm) {
            this.spdm = spdm;
        }

        public String getSpmc() {
            return spmc;
        }

        public void setSpmc(String spmc) {
            this.spmc = spmc;
        }

        public String getPpmc() {
            return ppmc;
        }

        public void setPpmc(String ppmc) {
            this.ppmc = ppmc;
        }

        public String getDlmc() {
            return dlmc;
        }

        public void setDlmc(String dlmc) {
            this.dlmc = dlmc;
        }

        public String getByzd8() {
            return byzd8;
        }

        public void setByzd8(String byzd8) {
            this.byzd8 = byzd8;
        }

        public String getJjmc() {
            return jjmc;
        }

        public void setJjmc(String jjmc) {
            this.jjmc = jjmc;
        }

        public String getZjf() {
            return zjf;
        }

        public void setZjf(String zjf) {
            this.zjf = zjf;
        }

        public String getGhsmc() {
            return ghsmc;
        }

        public void setGhsmc(String ghsmc) {
            this.ghsmc = ghsmc;
        }

        public double getBzjj() {
            return bzjj;
        }

        public void setBzjj(double bzjj) {
            this.bzjj = bzjj;
        }

        public double getBzsj() {
            return bzsj;
        }

        public void setBzsj(double bzsj) {
            this.bzsj = bzsj;
        }

        public double getSsdays() {
            return ssdays;
        }

        public void setSsdays(double ssdays) {
            this.ssdays = ssdays;
        }

        public String getSsrq() {
            return ssrq;
        }

        public void setSsrq(String ssrq) {
            this.ssrq = ssrq;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getPicsmallurl() {
            return picsmallurl;
        }

        public void setPicsmallurl(String picsmallurl) {
            this.picsmallurl = picsmallurl;
        }

        public double getXsql() {
            return xsql;
        }

        public void setXsql(double xsql) {
            this.xsql = xsql;
        }

        public List<String> getPicurls() {
            return picurls;
        }

        public void setPicurls(List<String> picurls) {
            this.picurls = picurls;
        }

        public List<String> getPicsmallurls() {
            return picsmallurls;
        }

        public void setPicsmallurls(List<String> picsmallurls) {
            this.picsmallurls = picsmallurls;
        }
    }

    /**
     * The three doubles have no enforced relation and no method derives one from the others, so
     * any consistency among ckj, zk and dj depends on whoever calls the setters.
     */
    public static class GoodsPriceDTO {
        private double ckj;
        private double zk;
        private double dj;

        public double getCkj() {
            return ckj;
        }

        public void setCkj(double ckj) {
            this.ckj = ckj;
        }

        public double getZk() {
            return zk;
        }

        public void setZk(double zk) {
            this.zk = zk;
        }

        public double getDj() {
            return dj;
        }

        public void setDj(double dj) {
            this.dj = dj;
        }
    }


    /**
     * No equals or hashCode is defined, so two instances with equal strings still compare unequal,
     * and contains or Set lookups on goodsColors match by identity only.
     */
    public static class GoodsColorsDTO {
        private String spdm;
        private String ggdm;
        private String ggmc;


        public String getSpdm() {
            return spdm;
        }

        public void setSpdm(String spdm) {
            this.spdm = spdm;
        }

        public String getGgdm() {
            return ggdm;
        }

        public void setGgdm(String ggdm) {
            this.ggdm = ggdm;
        }

        public String getGgmc() {
            return ggmc;
        }

        public void setGgmc(String ggmc) {
            this.ggmc = ggmc;
        }
    }

    /**
     * Has the same shape as GoodsColorsDTO, but a change to the fields of one class is not
     * reflected in the other.
     */
    public static class GoodsSizesDTO {
        private String spdm;
        private String ggdm;
        private String ggmc;

        public String getSpdm() {
            return spdm;
        }

        public void setSpdm(String spdm) {
            this.spdm = spdm;
        }

        public String getGgdm() {
            return ggdm;
        }

        public void setGgdm(String ggdm) {
            this.ggdm = ggdm;
        }

        public String getGgmc() {
            return ggmc;
        }

        public void setGgmc(String ggmc) {
            this.ggmc = ggmc;
        }


    }
}
