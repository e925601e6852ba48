/*
 * Click listener for the seen-heads decoration; the clicked timestamp is passed unchanged with the
 * fragment to handleSeenHeadsClick, and only the fragment reference is held.
 */
package com.facebook.orca.threadview;

import com.facebook.orca.threadview.seenheads.SeenHeadsDecoration$OnSeenHeadsClickListener;

class ThreadViewMessagesFragment$14
    implements SeenHeadsDecoration$OnSeenHeadsClickListener
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$14(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onSeenHeadsClicked(long timestamp)
    {
        ThreadViewMessagesFragment.handleSeenHeadsClick(this.fragment, timestamp);
    }
}
