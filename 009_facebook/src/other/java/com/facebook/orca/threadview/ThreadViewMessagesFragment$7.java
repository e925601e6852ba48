/*
 * Inflate listener for the new message anchor view stub; once the view is inflated it attaches a
 * click listener that calls the fragment's onNewMessageAnchorClicked, so clicks are handled only
 * after inflation.
 */
package com.facebook.orca.threadview;

import com.facebook.widget.ViewStubHolder;

class ThreadViewMessagesFragment$7
    implements ViewStubHolder.OnInflateListener<NewMessageAnchorView>
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$7(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    private void attachClickListener(NewMessageAnchorView anchorView)
    {
        anchorView.setOnClickListener(new ThreadViewMessagesFragment$7$1(this));
    }

    public final void onInflate(NewMessageAnchorView anchorView)
    {
        attachClickListener(anchorView);
    }
}
