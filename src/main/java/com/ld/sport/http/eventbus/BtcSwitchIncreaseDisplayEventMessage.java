package com.ld.sport.http.eventbus;

/**
 * The "btc_increase_display" preference changed; the lists redraw their rise/fall arrows.
 */
public class BtcSwitchIncreaseDisplayEventMessage {
}
