/*
 * Runnable that makes the fragment's content view visible; 0 is View.VISIBLE.
 */
package com.facebook.feed.fragment;

class NewsFeedFragment$5 implements Runnable {
    final NewsFeedFragment fragment;

    NewsFeedFragment$5(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.contentView.setVisibility(0);
    }
}
