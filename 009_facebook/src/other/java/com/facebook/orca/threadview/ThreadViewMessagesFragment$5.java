/*
 * Composer listener that routes composer events to the thread view fragment. Sends go through the
 * static sendMessage with the caller's source tag. Touches reach the touch handler only while
 * tracking is enabled, dismissal closes the keyboard and then saves the draft, and a recipient
 * name is given only for one-to-one threads.
 */
package com.facebook.orca.threadview;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.common.util.StringUtil;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.compose.ComposeFragment$ComposerListener;

import javax.annotation.Nullable;

class ThreadViewMessagesFragment$5
    implements ComposeFragment$ComposerListener
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$5(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onComposerActivated()
    {
    }

    @Override
    public final void onSendMessage(Message message, String source)
    {
        ThreadViewMessagesFragment.sendMessage(this.fragment, message, source);
    }

    @Override
    public final boolean onComposerTouch(View view, MotionEvent event)
    {
        // The touch tracking flag is read from its provider on each touch, so a change to it
        // applies from the next touch on.
        if (((Boolean)this.fragment.touchTrackingEnabled.get()).booleanValue())
            this.fragment.touchHandler.onTouch(view, event);
        // Returns false whether or not tracking ran.
        return false;
    }

    @Override
    public final void onComposerDismissed()
    {
        this.fragment.closeKeyboard();
        this.fragment.draftHelper.saveDraft();
    }

    @Override
    @Nullable
    public final String getComposerHint()
    {
        // No hint is supplied; the Nullable contract lets the composer receive null.
        return null;
    }

    @Override
    @Nullable
    public final String getRecipientName()
    {
        // A non-empty custom thread name wins, then the other user's display name; for example, an
        // empty custom name with otherUser set returns the display name. Other thread types, or a
        // one-to-one thread with neither, return null.
        if (this.fragment.threadKey.getType() == ThreadKey.Type.ONE_TO_ONE)
        {
            String name = this.fragment.nameHelper.getCustomName(this.fragment.threadId);
            if (!StringUtil.isEmpty((CharSequence)name))
                return name;
            if (this.fragment.otherUser != null)
                return this.fragment.otherUser.getDisplayName();
        }
        return null;
    }
}
