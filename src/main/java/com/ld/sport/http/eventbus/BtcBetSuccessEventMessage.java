package com.ld.sport.http.eventbus;

/**
 * A blockchain-game bet was placed.
 */
public class BtcBetSuccessEventMessage {
}
