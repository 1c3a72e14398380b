package com.galronex.f8laike.entity;

/**
 * A single row. seqno is a double, so 1 prints as "1.0".
 */
public class VIPJieGouEntity {

    private double seqno;
    private String typemc;
    private double je;

    public double getSeqno() {
        return seqno;
    }

    public void setSeqno(double seqno) {
        this.seqno = seqno;
    }

    public String getTypemc() {
        return typemc;
    }

    public void setTypemc(String typemc) {
        this.typemc = typemc;
    }

    public double getJe() {
        return je;
    }

    public void setJe(double je) {
        this.je = je;
    }
}
