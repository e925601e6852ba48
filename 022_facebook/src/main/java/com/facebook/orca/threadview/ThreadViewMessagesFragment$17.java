package com.facebook.orca.threadview;

import android.content.DialogInterface;

class ThreadViewMessagesFragment$17 implements DialogInterface.OnClickListener {
    final ThreadViewMessagesFragment fragment;
    final String inviteeId;
    final String threadId;

    ThreadViewMessagesFragment$17(ThreadViewMessagesFragment threadViewMessagesFragment, String str, String str2) {
        this.fragment = threadViewMessagesFragment;
        this.inviteeId = str;
        this.threadId = str2;
    }

    /**
     * The cancel button only logs the action; no invite request is sent.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.quickInviteLogger.logQuickInviteAction("quick_invite_cancel_button_pressed", this.inviteeId, this.threadId);
    }
}
