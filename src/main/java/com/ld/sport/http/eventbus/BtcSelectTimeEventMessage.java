package com.ld.sport.http.eventbus;

/**
 * Another time window ("30", ...) was picked for the blockchain-game lists.
 */
public class BtcSelectTimeEventMessage {
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
