/*
 * Holds two tag trees side by side. tags is a list of TagsBean groups whose SubBeanX leaves carry
 * a checked flag plus sid and pid strings; memberTags is a list of MemberTagsBean groups whose
 * SubBean leaves hold only a name. Both group types label their children with a parent string, but
 * the leaf types differ, so moving an entry between the trees means building a new leaf object.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class MemberTagListBean {
    private List<TagsBean> tags;
    /**
     * Independent of tags: nothing here keeps memberTags in step with the checked flags in tags.
     */
    private List<MemberTagsBean> memberTags;

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public List<MemberTagsBean> getMemberTags() {
        return memberTags;
    }

    public void setMemberTags(List<MemberTagsBean> memberTags) {
        this.memberTags = memberTags;
    }

    public static class MemberTagsBean {
        private String parent;
        private List<SubBean> sub;

        public String getParent() {
            return parent;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public void setSub(List<SubBean> sub) {
            this.sub = sub;
        }

        public static class SubBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    public static class TagsBean {
        private List<SubBeanX> sub;
        private String parent;
        /**
         * The int type reads 0 when unset; this class gives no meaning to particular values.
         */
        private int type;

        public List<SubBeanX> getSub() {
            return sub;
        }

        public void setSub(List<SubBeanX> sub) {
            this.sub = sub;
        }

        public String getParent() {
            return parent;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * sid and pid are plain strings, and nothing checks that a pid matches any group's parent.
         */
        public static class SubBeanX {
            /**
             * Defaults to false, so every leaf starts unchecked until setChecked(true) is called.
             */
            private boolean checked;
            private String name;
            private String sid;
            private String pid;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }
        }
    }
}
