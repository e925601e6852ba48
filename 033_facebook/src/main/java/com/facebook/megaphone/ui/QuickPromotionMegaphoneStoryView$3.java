/*
 * Dismiss handler for the megaphone: it reports the dismissal to the story view's current helper,
 * then calls hide(), which also runs the promotion-dismiss callback, when the helper asks.
 */
package com.facebook.megaphone.ui;

import com.facebook.fbui.widget.megaphone.Megaphone;

class QuickPromotionMegaphoneStoryView$3 implements Megaphone.OnDismissListener {
    final QuickPromotionMegaphoneStoryView storyView;

    QuickPromotionMegaphoneStoryView$3(QuickPromotionMegaphoneStoryView quickPromotionMegaphoneStoryView) {
        this.storyView = quickPromotionMegaphoneStoryView;
    }

    public void onDismiss(Megaphone megaphone) {
        this.storyView.viewHelper.onDismissAction();
        if (this.storyView.viewHelper.shouldHideOnDismissAction()) {
            this.storyView.hide();
        }
    }
}
