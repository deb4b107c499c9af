package com.fensazo.wsjtds.picedit.marker.models;

/**
 * EventBus event: an event name, a value (a file path) and a type.
 */
public class EventStrings {
    private final String event;
    private final String value;
    private final int type;

    public EventStrings(String event, String value, int type) {
        this.event = event;
        this.value = value;
        this.type = type;
    }

    public String getEvent() {
        return event;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }
}
