/*
 * Send-button handler for the quick invite dialog. It builds Messenger invite parameters from the
 * invitee id and name, adds the thread id when one is known, and starts the send-invite operation
 * with those parameters in a bundle. A result callback attached to the operation toasts and logs
 * the outcome. Without waiting for that result, it refreshes the messages and logs the button
 * press.
 */
package com.facebook.orca.threadview;

import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.quickinvite.protocol.methods.SendInviteMethod$Params$InvitationProduct;
import com.facebook.quickinvite.protocol.methods.SendInviteMethod$ParamsBuilder;
import com.facebook.quickinvite.protocol.service.QuickInviteOperationTypes;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.util.concurrent.MoreExecutors;
class ThreadViewMessagesFragment$18 implements DialogInterface.OnClickListener {
    final String inviteeId;
    final String inviteeName;
    final String threadId;
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$18(ThreadViewMessagesFragment fragment, String inviteeId, String inviteeName, String threadId) {
        this.fragment = fragment;
        this.inviteeId = inviteeId;
        this.inviteeName = inviteeName;
        this.threadId = threadId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SendInviteMethod$ParamsBuilder builder = new SendInviteMethod$ParamsBuilder(SendInviteMethod$Params$InvitationProduct.MESSENGER).setInviteeId(this.inviteeId).setInviteeName(this.inviteeName);
        // A null thread id just omits the thread_id parameter, and the invite is still sent.
        if (this.threadId != null) {
            builder.addExtraParameter("thread_id", this.threadId);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("sendInviteMethodParams", builder.build());
        // The callback runs on the direct executor, on whichever thread completes the future.
        Futures.addCallback((ListenableFuture) this.fragment.blueServiceOperationFactory.newInstance(QuickInviteOperationTypes.SEND_INVITE, bundle).start(), new ThreadViewMessagesFragment$18$1(this), MoreExecutors.directExecutor());
        this.fragment.refreshMessages();
        this.fragment.quickInviteLogger.logQuickInviteAction("quick_invite_send_button_pressed", this.inviteeId, this.threadId);
    }
}
