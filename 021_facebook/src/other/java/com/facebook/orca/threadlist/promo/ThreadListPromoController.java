/*
 * Contract for promo controllers: ThreadListPromoManager sets the callback, ranks controllers by
 * shouldShow and getPriority, hides losers and forwards activity results.
 */
package com.facebook.orca.threadlist.promo;

import android.content.Intent;
import android.support.v4.app.Fragment;

public interface ThreadListPromoController {
    int getPriority();

    void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent intent);

    void setCallback(ThreadListPromoControllerCallback callback);

    boolean shouldShow(boolean flag);

    void hide();
}
