package com.facebook.orca.threadlist.promo;

/**
 * Callback passed to {@link ThreadListPromoController#setCallback}.
 */
public interface ThreadListPromoControllerCallback {
}
