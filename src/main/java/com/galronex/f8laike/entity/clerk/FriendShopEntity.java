/*
 * Wraps a status code and a DataDX list of FriendShop entries, each a code and name pair. All
 * fields are read-only through getters, and a list that was never supplied stays null, so
 * iterating it unchecked would throw.
 */
package com.galronex.f8laike.entity.clerk;

import java.util.List;

public class FriendShopEntity {

    private int status;
    private DataDX data;

    public int getStatus() {
        return status;
    }

    public DataDX getData() {
        return data;
    }

    public static class DataDX {

        private List<FriendShop> data;

        public List<FriendShop> getData() {
            return data;
        }

        public static class FriendShop {

            private String friend_shop_code;
            private String friend_shop_name;

            public String getFriend_shop_code() {
                return friend_shop_code;
            }

            public String getFriend_shop_name() {
                return friend_shop_name;
            }
        }
    }
}
