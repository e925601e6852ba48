/*
 * Empty interface; ThreadListPromoManager implements it and passes itself to every controller's
 * setCallback.
 */
package com.facebook.orca.threadlist.promo;

public interface ThreadListPromoControllerCallback {
}
