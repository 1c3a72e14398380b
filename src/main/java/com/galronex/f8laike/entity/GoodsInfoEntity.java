/*
 * Holds one page of goods detail results: a page count, a total count and a list of entries. Each
 * entry carries text codes, double amounts and its own list of image records. There is no logic:
 * each getter returns the stored field and each setter overwrites it, so the three nested levels
 * are filled and read independently. Lists are kept by reference, so a list passed to a setter is
 * the same object its getter later returns. Unset fields stay at Java defaults: 0, 0.0, false or
 * null.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class GoodsInfoEntity {

    /**
     * Nothing here checks pageCount against totalCount or against the size of entities. A value of
     * 0 may mean an empty result or a field that was never set.
     */
    private int pageCount;
    private int totalCount;
    /**
     * Null until setEntities is called, so code that iterates getEntities() needs a null check as
     * well as an empty check.
     */
    private List<EntitiesDTO> entities;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<EntitiesDTO> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesDTO> entities) {
        this.entities = entities;
    }

    /**
     * Static, so an entry can be created without an outer GoodsInfoEntity and holds no reference
     * to one. It shares its simple name with GoodsListEntity.EntitiesDTO but is a separate type,
     * so code that uses both must qualify one of them.
     */
    public static class EntitiesDTO {
        /**
         * Declared without private, so any class in this package can read or change it directly,
         * bypassing isDeleteStatus and setDeleteStatus.
         */
        boolean deleteStatus;
        private String spdm;
        private String spmc;
        private String ppmc;
        private String dlmc;
        private String byzd8;
        private String jjmc;
        private String zjf;
        private String ghsmc;
        /**
         * Amounts are binary doubles, so sums can drift (0.1 + 0.2 gives 0.30000000000000004);
         * round or format them before showing or comparing. An unset amount reads 0.0, the same as
         * a real zero.
         */
        private double bzjj;
        private double bzsj;
        private double ssdays;
        /**
         * ssrq is text while ssdays beside it is a double; nothing here converts between them or
         * keeps them consistent.
         */
        private String ssrq;
        private double sj1;
        private double sj2;
        private double sj3;
        private double sj4;
        private double jj1;
        private double jj2;
        /**
         * Null until setImages is called. An entry with no images may hold null or an empty list,
         * and readers should handle both.
         */
        private List<ImagesDTO> images;

        public boolean isDeleteStatus() {
            return deleteStatus;
        }

        public void setDeleteStatus(boolean deleteStatus) {
            this.deleteStatus = deleteStatus;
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

        public double getSj1() {
            return sj1;
        }

        public void setSj1(double sj1) {
            this.sj1 = sj1;
        }

        public double getSj2() {
            return sj2;
        }

        public void setSj2(double sj2) {
            this.sj2 = sj2;
        }

        public double getSj3() {
            return sj3;
        }

        public void setSj3(double sj3) {
            this.sj3 = sj3;
        }

        public double getSj4() {
            return sj4;
        }

        public void setSj4(double sj4) {
            this.sj4 = sj4;
        }

        public double getJj1() {
            return jj1;
        }

        public void setJj1(double jj1) {
            this.jj1 = jj1;
        }

        public double getJj2() {
            return jj2;
        }

        public void setJj2(double jj2) {
            this.jj2 = jj2;
        }

        public List<ImagesDTO> getImages() {
            return images;
        }

        public void setImages(List<ImagesDTO> images) {
            this.images = images;
        }

        /**
         * Static and nested inside EntitiesDTO, so an image record is independent of any entry
         * instance. It keeps an spdm of its own, and nothing here keeps it equal to the owning
         * entry's spdm.
         */
        public static class ImagesDTO {

            /**
             * The accessor pair makes the bean property deleteStatue, spelled differently from the
             * entry's deleteStatus. Renaming either the field or the accessors changes the
             * property name that reflection-based tools see.
             */
            private boolean deleteStatue;
            private String imgSrc;
            private String imgSmallSrc;
            private String spdm;
            /**
             * Held as a String rather than a boolean, so checks against it are string comparisons
             * and a null value is possible.
             */
            private String ismainpic;
            private String fileSmallPath;
            private String flowNo;
            private String filePath;
            private String picLogicalCode;

            public boolean isDeleteStatue() {
                return deleteStatue;
            }

            public void setDeleteStatue(boolean deleteStatue) {
                this.deleteStatue = deleteStatue;
            }

            /**
             * Two parallel sets of paths are kept: imgSrc with imgSmallSrc, and filePath with
             * fileSmallPath. Each setter changes only its own field, so updating one path leaves
             * the others as they were.
             */
            public String getImgSrc() {
                return imgSrc;
            }

            public void setImgSrc(String imgSrc) {
                this.imgSrc = imgSrc;
            }

            public String getImgSmallSrc() {
                return imgSmallSrc;
            }

            public void setImgSmallSrc(String imgSmallSrc) {
                this.imgSmallSrc = imgSmallSrc;
            }

            public String getSpdm() {
                return spdm;
            }

            public void setSpdm(String spdm) {
                this.spdm = spdm;
            }

            public String getIsmainpic() {
                return ismainpic;
            }

            public void setIsmainpic(String ismainpic) {
                this.ismainpic = ismainpic;
            }

            public String getFileSmallPath() {
                return fileSmallPath;
            }

            public void setFileSmallPath(String fileSmallPath) {
                this.fileSmallPath = fileSmallPath;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public String getFlowNo() {
                return flowNo;
            }

            public void setFlowNo(String flowNo) {
                this.flowNo = flowNo;
            }

            public String getPicLogicalCode() {
                return picLogicalCode;
            }

            public void setPicLogicalCode(String picLogicalCode) {
                this.picLogicalCode = picLogicalCode;
            }
        }
    }
}
