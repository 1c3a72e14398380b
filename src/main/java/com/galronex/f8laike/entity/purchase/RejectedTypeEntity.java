/*
 * Wraps a list of Type rows, each a read-only lxdm and lxmc pair, with a total that is not
 * computed from the list.
 */
package com.galronex.f8laike.entity.purchase;

import java.util.List;

public class RejectedTypeEntity {

    private int total;
    private List<Type> data;

    public int getTotal() {
        return total;
    }

    public List<Type> getData() {
        return data;
    }

    public static class Type {

        private String lxdm;
        private String lxmc;

        public String getLxdm() {
            return lxdm;
        }

        public String getLxmc() {
            return lxmc;
        }
    }
}
