/*
 * Renaming takes three steps. newInstance puts the thread key into the fragment arguments, and
 * onCreate fetches the operation factory and data cache from the injector. onCreateDialog, which
 * Android calls after onCreate so the cache is ready, reads the key back and builds the dialog.
 * Pressing OK hands the trimmed text to setThreadName, which starts a modify_thread operation.
 */
package com.facebook.orca.threadview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import com.facebook.R;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.cache.DataCache;
import com.facebook.orca.service.model.ModifyThreadParamsBuilder;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.google.common.base.Preconditions;

/**
 * Asks for a new name of a group thread, filled in with its current one, and renames the thread
 * when the user confirms.
 */
public class SetThreadNameDialogFragment extends FbDialogFragment {
  private static final String ARG_THREAD_KEY = "thread_key";

  private BlueServiceOperationFactory operationFactory;
  private DataCache dataCache;

  public static SetThreadNameDialogFragment newInstance(ThreadKey threadKey) {
    // Fails at creation with a NullPointerException, instead of later when the dialog reads the
    // key back.
    Preconditions.checkNotNull(threadKey);
    SetThreadNameDialogFragment fragment = new SetThreadNameDialogFragment();
    Bundle args = new Bundle();
    // Kept in the arguments rather than in a field, so the key survives the fragment being
    // recreated.
    args.putParcelable(ARG_THREAD_KEY, threadKey);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FbInjector injector = FbInjector.get(getContext());
    operationFactory = DefaultBlueServiceOperationFactory.getInstance(injector);
    dataCache = DataCache.getInstance(injector);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final ThreadKey threadKey = getArguments().getParcelable(ARG_THREAD_KEY);
    final EditText nameText = new EditText(getActivity());
    nameText.setSingleLine(true);
    ThreadSummary threadSummary = dataCache.getThreadSummary(threadKey);
    // With no cached summary, or a summary without a name, the field starts empty.
    if (threadSummary != null && threadSummary.hasName()) {
      nameText.setText(threadSummary.name);
    }
    return new AlertDialog.Builder(getActivity())
        .setTitle(R.string.thread_settings_name_thread)
        .setView(nameText)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Surrounding spaces are dropped; input of only spaces becomes an empty name, which is
            // still sent.
            setThreadName(threadKey, nameText.getText().toString().trim());
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
  }

  void setThreadName(ThreadKey threadKey, String name) {
    Bundle params = new Bundle();
    params.putParcelable("modifyThreadParams",
        new ModifyThreadParamsBuilder().setThreadKey(threadKey).setModifyName().setName(name).build());
    // The started operation's future is not kept, so the dialog neither waits for the result nor
    // reports it.
    operationFactory.newInstance("modify_thread", params).start();
  }
}
