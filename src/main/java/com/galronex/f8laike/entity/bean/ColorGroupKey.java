/*
 * Combines four strings into one value key for hash-based maps and sets. equals and hashCode read
 * the same four fields, and there are no setters, so a key's hash cannot change after it is
 * inserted.
 */
package com.galronex.f8laike.entity.bean;

import java.util.Objects;

public class ColorGroupKey {
    private String spdm;
    private String spmc;
    private String gg1dm;
    private String gg1mc;

    public ColorGroupKey(String spdm, String spmc, String gg1dm, String gg1mc) {
        this.spdm = spdm;
        this.spmc = spmc;
        this.gg1dm = gg1dm;
        this.gg1mc = gg1mc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a ColorGroupKey,
        // even when all four fields match.
        if (o == null || getClass() != o.getClass()) return false;
        ColorGroupKey that = (ColorGroupKey) o;
        // Objects.equals treats two nulls as equal, so keys built with null names still land in
        // the same group.
        return Objects.equals(spdm, that.spdm) &&
                Objects.equals(spmc, that.spmc) &&
                Objects.equals(gg1dm, that.gg1dm) &&
                Objects.equals(gg1mc, that.gg1mc);
    }

    @Override
    public int hashCode() {
        return Objects.hash(spdm, spmc, gg1dm, gg1mc);
    }
    public String getSpdm() {
        return spdm;
    }

    public String getSpmc() {
        return spmc;
    }

    public String getGg1dm() {
        return gg1dm;
    }

    public String getGg1mc() {
        return gg1mc;
    }
}
