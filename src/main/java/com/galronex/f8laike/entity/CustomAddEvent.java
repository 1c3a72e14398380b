/*
 * Immutable once built: type is set only by the constructor and read through getType.
 */
package com.galronex.f8laike.entity;

/**
 * EventBus event sent by the custom document fragments; type tells the activity what to save next.
 */
public class CustomAddEvent {

    private int type;

    public CustomAddEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
