package com.facebook.orca.threadview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.cache.DataCache;
import com.facebook.orca.service.model.RemoveMemberParams;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.facebook.user.model.RecipientInfo;
import com.facebook.user.model.UserFbidIdentifier;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Asks whether to leave a group thread, and removes the logged-in user from it when the user
 * confirms. The removal is not silent: the other members see that the user left.
 */
public class LeaveThreadDialogFragment extends FbDialogFragment {
  private static final String ARG_THREAD_KEY = "thread_key";
  private static final String ARG_SOURCE = "source";

  private BlueServiceOperationFactory operationFactory;
  private DataCache dataCache;
  private Provider<String> loggedInUserIdProvider;

  /**
   * @param source where the leave was asked for; kept with the arguments
   */
  public static LeaveThreadDialogFragment newInstance(ThreadKey threadKey, @Nullable String source) {
    Preconditions.checkNotNull(threadKey);
    LeaveThreadDialogFragment fragment = new LeaveThreadDialogFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_THREAD_KEY, threadKey);
    args.putString(ARG_SOURCE, source);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FbInjector injector = FbInjector.get(getContext());
    operationFactory = DefaultBlueServiceOperationFactory.getInstance(injector);
    dataCache = DataCache.getInstance(injector);
    loggedInUserIdProvider = String_LoggedInUserIdMethodAutoProvider.getProvider(injector);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final ThreadKey threadKey = getArguments().getParcelable(ARG_THREAD_KEY);
    return new AlertDialog.Builder(getActivity())
        .setTitle(R.string.thread_settings_leave_conversation)
        .setMessage(R.string.thread_settings_leave_confirm_message)
        .setPositiveButton(R.string.thread_settings_leave_conversation,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                leaveThread(threadKey);
              }
            })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
  }

  /**
   * The member operations name a thread by its id, which only the cached summary knows; without
   * one, or without a logged-in user, nothing is sent.
   */
  void leaveThread(ThreadKey threadKey) {
    ThreadSummary threadSummary = dataCache.getThreadSummary(threadKey);
    String userId = loggedInUserIdProvider.get();
    if (threadSummary == null || threadSummary.threadId == null || userId == null) {
      return;
    }
    Bundle params = new Bundle();
    params.putParcelable("removeMemberParams", RemoveMemberParams.createNonSilent(
        threadSummary.threadId, new RecipientInfo(new UserFbidIdentifier(userId), null)));
    operationFactory.newInstance("remove_member", params).start();
  }
}
