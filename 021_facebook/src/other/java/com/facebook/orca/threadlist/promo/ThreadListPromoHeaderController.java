/*
 * Promo controller whose createHeaderView result ThreadListPromoManager adds as a ListView header.
 */
package com.facebook.orca.threadlist.promo;

import android.view.View;

public interface ThreadListPromoHeaderController extends ThreadListPromoController {
    View createHeaderView(View view);

    int getHeaderViewId();
}
