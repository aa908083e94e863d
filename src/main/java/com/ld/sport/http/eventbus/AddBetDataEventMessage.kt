package com.ld.sport.http.eventbus

/**
 * A bet was added to the bet slip.
 */
class AddBetDataEventMessage
