/*
 * Click listener for the new message anchor view; each click calls onNewMessageAnchorClicked on
 * the fragment held by the enclosing inflate listener.
 */
package com.facebook.orca.threadview;

import android.view.View;

class ThreadViewMessagesFragment$7$1
    implements View.OnClickListener
{
    final ThreadViewMessagesFragment$7 listener;

    ThreadViewMessagesFragment$7$1(ThreadViewMessagesFragment$7 listener)
    {
        this.listener = listener;
    }

    @Override
    public void onClick(View view)
    {
        this.listener.fragment.onNewMessageAnchorClicked();
    }
}
