/*
 * Holds a two-level tree: a list of ModelBean groups, each with a name and its own list of
 * MxModelBean entries, where each entry pairs a nums string with an mxname string. Walking it
 * means iterating model, then each group's mxModel, and either list may be null.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class RfmInfoBean {
    private List<ModelBean> model;

    public List<ModelBean> getModel() {
        return model;
    }

    public void setModel(List<ModelBean> model) {
        this.model = model;
    }

    public static class ModelBean {
        private String name;
        private List<MxModelBean> mxModel;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<MxModelBean> getMxModel() {
            return mxModel;
        }

        public void setMxModel(List<MxModelBean> mxModel) {
            this.mxModel = mxModel;
        }

        public static class MxModelBean {
            /**
             * Stored as text, so totals or comparisons need parsing first.
             */
            private String nums;
            private String mxname;

            public String getNums() {
                return nums;
            }

            public void setNums(String nums) {
                this.nums = nums;
            }

            public String getMxname() {
                return mxname;
            }

            public void setMxname(String mxname) {
                this.mxname = mxname;
            }
        }
    }
}
