/*
 * Styles a text row as a centered, all-caps see-more label, using the SearchCaspianHeader
 * appearance and the see_more_text string. unbind restores only gravity and caps; it leaves the
 * text appearance and text that bind set.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.view.Gravity;
import android.view.View;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.widget.text.BetterTextView;

class KeywordSearchModuleSeeMorePartDefinition$FooterBinder extends BaseBinder<BetterTextView> {
    private KeywordSearchModuleSeeMorePartDefinition$FooterBinder() {}

    /**
     * The byte argument is ignored. It only lets SeeMorePartDefinition reach the private
     * no-argument constructor, which it does with (byte) 0.
     */
    KeywordSearchModuleSeeMorePartDefinition$FooterBinder(byte ignored) {
        this();
    }

    public final void unbind(BetterTextView view) {
        resetTextStyle(view);
    }

    public final void bind(BetterTextView view) {
        applyHeaderStyle(view);
    }

    private static void applyHeaderStyle(BetterTextView textView) {
        textView.setTextAppearance(textView.getContext(), R.style.SearchCaspianHeader);
        textView.setGravity(Gravity.CENTER);
        textView.setAllCaps(true);
        textView.setText(R.string.see_more_text);
    }

    private static void resetTextStyle(BetterTextView textView) {
        textView.setGravity(Gravity.NO_GRAVITY);
        textView.setAllCaps(false);
    }
}
