/*
 * Draft-save listener that passes the composer's save-draft callback straight to the fragment's
 * own onSaveDraft, with no arguments or state of its own.
 */
package com.facebook.orca.threadview;

import com.facebook.orca.compose.ComposeFragment$OnSaveDraftListener;

class ThreadViewMessagesFragment$5 implements ComposeFragment$OnSaveDraftListener {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$5(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    @Override
    public void onSaveDraft() {
        this.fragment.onSaveDraft();
    }
}
