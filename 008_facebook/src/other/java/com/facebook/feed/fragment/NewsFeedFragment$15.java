/*
 * Locale-change listener that forwards each change notification to the fragment's onLocaleChanged,
 * with no arguments.
 */
package com.facebook.feed.fragment;

import com.facebook.languages.switcher.controller.LocaleChangeListener;

class NewsFeedFragment$15 implements LocaleChangeListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$15(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final void onLocaleChange() {
        this.fragment.onLocaleChanged();
    }
}
