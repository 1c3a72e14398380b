/*
 * Immutable row of four strings, time, num, title and balance, set only through the constructor.
 * Nothing here parses them, so the numbers stay as the text they were given.
 */
package com.galronex.f8laike.entity.sy;

public class SYTempEntity {

    private String time;
    private String num;
    private String title;
    private String balance;

    public SYTempEntity(String time, String num, String title, String balance) {
        this.time = time;
        this.num = num;
        this.title = title;
        this.balance = balance;
    }

    public String getTime() {
        return time;
    }

    public String getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public String getBalance() {
        return balance;
    }
}
