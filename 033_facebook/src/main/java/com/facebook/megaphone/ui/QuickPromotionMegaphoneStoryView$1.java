/*
 * Click handler for a megaphone story view's primary button: it reports the primary action to the
 * view's current helper, then hides the view when that helper says to.
 */
package com.facebook.megaphone.ui;

import android.view.View;

class QuickPromotionMegaphoneStoryView$1 implements View.OnClickListener {
    final QuickPromotionMegaphoneStoryView storyView;

    QuickPromotionMegaphoneStoryView$1(QuickPromotionMegaphoneStoryView quickPromotionMegaphoneStoryView) {
        this.storyView = quickPromotionMegaphoneStoryView;
    }

    @Override
    public void onClick(View v) {
        this.storyView.viewHelper.onPrimaryAction();
        if (this.storyView.viewHelper.shouldHideOnPrimaryAction()) {
            this.storyView.hide();
        }
    }
}
