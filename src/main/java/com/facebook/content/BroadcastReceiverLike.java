package com.facebook.content;

/**
 * The receiver that an {@link ActionReceiver} is called from.
 */
public interface BroadcastReceiverLike {
}
