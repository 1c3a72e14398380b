/*
 * Models a response with status, message and a two-level data wrapper. The outer DataBeanX holds
 * the list of DataBean rows, and each row is a friend_shop_code and friend_shop_name pair. Reading
 * a row goes through getData().getData(), and either level can be null when unset.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class InventoryLdckListBean {
    private int status;
    private DataBeanX data;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This class only nests the row list one level deeper and carries no other field.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * The underscore names are kept as field names, so the accessors read
             * getFriend_shop_code and getFriend_shop_name rather than camel case.
             */
            private String friend_shop_code;
            private String friend_shop_name;

            public String getFriend_shop_code() {
                return friend_shop_code;
            }

            public void setFriend_shop_code(String friend_shop_code) {
                this.friend_shop_code = friend_shop_code;
            }

            public String getFriend_shop_name() {
                return friend_shop_name;
            }

            public void setFriend_shop_name(String friend_shop_name) {
                this.friend_shop_name = friend_shop_name;
            }
        }
    }
}
