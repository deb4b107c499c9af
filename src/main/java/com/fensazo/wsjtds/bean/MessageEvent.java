package com.fensazo.wsjtds.bean;

/**
 * EventBus event; type 1 asks the home page to show the login dialog.
 */
public class MessageEvent {
    private final int eventType;

    public MessageEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
