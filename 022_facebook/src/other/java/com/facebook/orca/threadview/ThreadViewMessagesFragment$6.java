/*
 * Composer listener that links the compose controls to the thread view fragment. Sends go to the
 * fragment's sendMessage, taps go to onComposerTapped, and touches go to the fragment's touch
 * handler when composerGatekeeper allows it. It also supplies the recipient display name for
 * one-to-one threads and offers no composer hint.
 */
package com.facebook.orca.threadview;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.common.util.StringUtil;
import com.facebook.messaging.model.threads.Message;
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.orca.compose.ComposeFragment$ComposerListener;

import javax.annotation.Nullable;

class ThreadViewMessagesFragment$6 implements ComposeFragment$ComposerListener {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$6(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    @Override
    public void onComposerShown() {
    }

    @Override
    public void onSendMessage(Message message, String str) {
        ThreadViewMessagesFragment.sendMessage(this.fragment, message, str);
    }

    @Override
    public void onComposerTapped() {
        this.fragment.onComposerTapped();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The gatekeeper is checked first. When it is off, the touch handler never sees the event
        // and false is returned, so the touch is not consumed.
        return (Boolean) this.fragment.composerGatekeeper.get() && this.fragment.touchHandler.onTouch(view, motionEvent);
    }

    @Override
    @Nullable
    public String getRecipientDisplayName() {
        String str = null;
        // Any thread type other than one-to-one gets null.
        if (this.fragment.threadKey.type == ThreadKey.Type.ONE_TO_ONE) {
            String recipientName = this.fragment.getRecipientName();
            // A non-empty recipient name wins. Otherwise the summary's name is used if a summary
            // is loaded, else null. For example, an empty recipient name with a summary named X
            // gives X.
            if (!StringUtil.isEmpty(recipientName)) {
                str = recipientName;
            } else if (this.fragment.threadSummary != null) {
                str = this.fragment.threadSummary.getName();
            }
        }
        return str;
    }

    @Override
    @Nullable
    public String getComposerHint() {
        return null;
    }
}
