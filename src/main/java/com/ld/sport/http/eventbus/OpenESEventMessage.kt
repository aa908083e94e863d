package com.ld.sport.http.eventbus

/**
 * The lucky-draw cash result was closed.
 */
class OpenESEventMessage
