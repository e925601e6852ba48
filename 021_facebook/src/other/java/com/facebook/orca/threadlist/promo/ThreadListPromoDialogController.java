/*
 * Promo controller that ThreadListPromoManager displays by passing its ThreadListFragment to show.
 */
package com.facebook.orca.threadlist.promo;

import android.support.v4.app.Fragment;

public interface ThreadListPromoDialogController extends ThreadListPromoController {
    void show(Fragment fragment);
}
