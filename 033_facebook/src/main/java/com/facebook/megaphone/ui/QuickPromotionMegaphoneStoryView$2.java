/*
 * Click handler for a megaphone story view's secondary button: it reports the secondary action to
 * the view's current helper, then hides the view when that helper says to.
 */
package com.facebook.megaphone.ui;

import android.view.View;

class QuickPromotionMegaphoneStoryView$2 implements View.OnClickListener {
    final QuickPromotionMegaphoneStoryView storyView;

    QuickPromotionMegaphoneStoryView$2(QuickPromotionMegaphoneStoryView quickPromotionMegaphoneStoryView) {
        this.storyView = quickPromotionMegaphoneStoryView;
    }

    @Override
    public void onClick(View v) {
        this.storyView.viewHelper.onSecondaryAction();
        if (this.storyView.viewHelper.shouldHideOnSecondaryAction()) {
            this.storyView.hide();
        }
    }
}
