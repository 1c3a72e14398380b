/*
 * Carries one tab index fixed at construction. No range check is made, so subscribers must
 * validate it before use.
 */
package com.galronex.f8laike.entity.event;

/**
 * EventBus event: switch the member record pager to the given tab.
 */
public class TabChangeEvent {

    private int position;

    public TabChangeEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
