/*
 * Cancel-button handler for the quick invite dialog. It only logs a cancel action with the invitee
 * and thread ids captured at construction, and sends nothing.
 */
package com.facebook.orca.threadview;

import android.content.DialogInterface;

class ThreadViewMessagesFragment$17 implements DialogInterface.OnClickListener {
    final ThreadViewMessagesFragment fragment;
    final String inviteeId;
    final String threadId;

    ThreadViewMessagesFragment$17(ThreadViewMessagesFragment fragment, String inviteeId, String threadId) {
        this.fragment = fragment;
        this.inviteeId = inviteeId;
        this.threadId = threadId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.quickInviteLogger.logQuickInviteAction("quick_invite_cancel_button_pressed", this.inviteeId, this.threadId);
    }
}
