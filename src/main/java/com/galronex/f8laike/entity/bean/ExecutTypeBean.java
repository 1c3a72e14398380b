/*
 * Mutable triple of index, title and hint, filled in by the only constructor.
 */
package com.galronex.f8laike.entity.bean;

public class ExecutTypeBean {
    private String title;
    private String hint;
    private int index;

    /**
     * There is no no-argument constructor, so every instance needs all three values; index comes
     * first here even though it is declared last.
     */
    public ExecutTypeBean(int index, String title, String hint) {
        this.index = index;
        this.title = title;
        this.hint = hint;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
