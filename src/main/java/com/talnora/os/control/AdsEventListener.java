package com.talnora.os.control;

/**
 * The game's listener for the SDK's events, handed to PageContainer before it starts.
 */
public interface AdsEventListener {
}
