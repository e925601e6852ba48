/*
 * Draft save listener; when the composer reports a saved draft, the fragment is notified through
 * onDraftSaved, and this class keeps no state of its own.
 */
package com.facebook.orca.threadview;

import com.facebook.orca.compose.ComposeFragment$OnSaveDraftListener;

class ThreadViewMessagesFragment$4
    implements ComposeFragment$OnSaveDraftListener
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$4(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onSaveDraft()
    {
        this.fragment.onDraftSaved();
    }
}
