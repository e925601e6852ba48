/*
 * Confirms and deletes one thread. newInstance stores the key in the arguments, and onCreate
 * fetches the operation factory. onCreateDialog reads the key back and builds the alert, whose
 * positive button starts a DELETE_THREAD operation, while the negative button only closes it.
 * onCreate must run before any click, because deleteThread uses the factory it sets.
 */
package com.facebook.orca.mutators;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.server.OperationTypes;
import com.facebook.orca.service.model.DeleteThreadParams;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.google.common.base.Preconditions;

/**
 * Asks whether to delete a thread, and deletes it when the user confirms.
 */
public class DeleteThreadDialogFragment extends FbDialogFragment {
  private static final String ARG_THREAD_KEY = "thread_key";
  /** The source that the delete operation records. */
  private static final String SOURCE = "thread_view";

  /**
   * Set in onCreate and null before it.
   */
  private BlueServiceOperationFactory operationFactory;

  /**
   * The thread key travels in the arguments, so it is kept when the fragment is recreated.
   */
  public static DeleteThreadDialogFragment newInstance(ThreadKey threadKey) {
    // A null key fails here, at creation, rather than later when the delete runs.
    Preconditions.checkNotNull(threadKey);
    DeleteThreadDialogFragment fragment = new DeleteThreadDialogFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_THREAD_KEY, threadKey);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Looked up from the context's injector on every onCreate, so a recreated fragment gets the
    // factory again.
    operationFactory = DefaultBlueServiceOperationFactory.getInstance(FbInjector.get(getContext()));
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Read on each dialog creation, so a recreated dialog still deletes the same thread.
    final ThreadKey threadKey = getArguments().getParcelable(ARG_THREAD_KEY);
    return new AlertDialog.Builder(getActivity())
        .setTitle(R.string.thread_delete_confirm_title)
        .setMessage(R.string.thread_delete_confirm_message)
        .setPositiveButton(R.string.thread_view_menu_delete, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // The listener only forwards the key; the alert dialog itself closes on the button
            // press.
            deleteThread(threadKey);
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
  }

  void deleteThread(ThreadKey threadKey) {
    Bundle params = new Bundle();
    // The params travel under the key "deleteThreadParams" and carry the thread key together with
    // SOURCE.
    params.putParcelable("deleteThreadParams", new DeleteThreadParams(threadKey, SOURCE));
    // start() only launches the operation; nothing here waits for or reads its result.
    operationFactory.newInstance(OperationTypes.DELETE_THREAD, params).start();
  }
}
