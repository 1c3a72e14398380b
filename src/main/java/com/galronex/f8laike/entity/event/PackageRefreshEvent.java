package com.galronex.f8laike.entity.event;

/**
 * EventBus event without data.
 */
public class PackageRefreshEvent {
}
