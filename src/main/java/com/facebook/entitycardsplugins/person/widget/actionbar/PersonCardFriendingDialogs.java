/*
 * Shows the person card's friending confirmation dialogs and turns each answer into a
 * ListenableFuture the caller waits on. The block, unfollow and unfriend dialogs share
 * showConfirmDialog, which fills the message with the person's name and labels the positive
 * button. The respond dialog instead offers confirm or delete. Each dialog owns one
 * SettableFuture: a button press sets it, while the cancel button or backing out cancels it
 * through a CancelFuture.
 */
package com.facebook.entitycardsplugins.person.widget.actionbar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.facebook.R;
import com.facebook.friends.constants.FriendRequestResponse;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import javax.inject.Inject;

/**
 * The confirmation dialogs of the person card's friending actions. Each returns a future that
 * succeeds with the user's choice; backing out of a dialog cancels it, so nothing is sent.
 */
public class PersonCardFriendingDialogs {

  @Inject
  public PersonCardFriendingDialogs() {
  }

  /**
   * Ignores the injector and builds a new instance on each call; the class keeps no state, so
   * separate instances behave alike.
   */
  public static PersonCardFriendingDialogs getInstance(InjectorLike injector) {
    return new PersonCardFriendingDialogs();
  }

  public ListenableFuture<Void> showBlockDialog(Context context, String name) {
    return showConfirmDialog(context,
        context.getString(R.string.person_card_block_dialog_message, name),
        R.string.timeline_actionbar_block);
  }

  public ListenableFuture<Void> showUnfollowDialog(Context context, String name) {
    return showConfirmDialog(context,
        context.getString(R.string.person_card_unfollow_dialog_message, name),
        R.string.person_card_unfollow_button);
  }

  public ListenableFuture<Void> showUnfriendDialog(Context context, String name) {
    return showConfirmDialog(context,
        context.getString(R.string.person_card_unfriend_dialog_message, name),
        R.string.person_card_unfriend_button);
  }

  /** Confirm or delete a received friend request. */
  public ListenableFuture<FriendRequestResponse> showRespondDialog(Context context) {
    // Completes with CONFIRM or REJECT by button; with no cancel button here, only backing out of
    // the dialog cancels it.
    final SettableFuture<FriendRequestResponse> future = SettableFuture.create();
    new AlertDialog.Builder(context)
        .setTitle(R.string.timeline_respond_to_friend_requests)
        .setPositiveButton(R.string.central_entity_confirm_friend,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                future.set(FriendRequestResponse.CONFIRM);
              }
            })
        .setNegativeButton(R.string.person_card_delete_request_button,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                future.set(FriendRequestResponse.REJECT);
              }
            })
        .setOnCancelListener(new CancelFuture(future))
        .show();
    return future;
  }

  /**
   * A button press dismisses the dialog without calling the cancel listener, so the future
   * completes once: set to null on confirm, cancelled on the cancel button or on back.
   */
  private static ListenableFuture<Void> showConfirmDialog(
      Context context, String message, int confirmLabelResId) {
    final SettableFuture<Void> future = SettableFuture.create();
    CancelFuture cancel = new CancelFuture(future);
    new AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(confirmLabelResId, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            future.set(null);
          }
        })
        .setNegativeButton(android.R.string.cancel, cancel)
        .setOnCancelListener(cancel)
        .show();
    return future;
  }

  /**
   * One object serves as both the negative button's click listener and the dialog's cancel
   * listener, so both paths end the future the same way; cancelling a future that a button already
   * set leaves it unchanged.
   */
  private static class CancelFuture
      implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    private final SettableFuture<?> future;

    CancelFuture(SettableFuture<?> future) {
      this.future = future;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
      // Passing false asks for no interruption; a SettableFuture runs no task, so only its state
      // changes to cancelled.
      future.cancel(false);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
      future.cancel(false);
    }
  }
}
