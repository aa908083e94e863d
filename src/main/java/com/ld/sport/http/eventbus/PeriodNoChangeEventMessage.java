package com.ld.sport.http.eventbus;

/**
 * A new blockchain-game period started.
 */
public class PeriodNoChangeEventMessage {
}
