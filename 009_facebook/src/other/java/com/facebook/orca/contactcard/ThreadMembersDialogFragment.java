/*
 * Shows a dialog listing the members of a group thread, and passes the user's choice on to
 * GroupThreadMembersActions. newInstance stores the ThreadSummary in the arguments under
 * "thread_summary". The DialogFragment lifecycle then runs in order. onCreate injects dependencies
 * and picks the Neue or plain dialog theme. onCreateDialog reads the summary back and requires it
 * to be present. onCreateView inflates a ThreadMembersView in a themed context. Selecting a member
 * or the thread dismisses the dialog first, then hands the choice to the actions object.
 */
package com.facebook.orca.contactcard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.util.ContextUtils;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.threadview.GroupThreadMembersActions;
import com.facebook.pages.app.message.Boolean_IsNeueModeEnabledGatekeeperAutoProvider;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.facebook.user.model.User;
import com.google.common.base.Preconditions;

import javax.inject.Inject;
import javax.inject.Provider;

public class ThreadMembersDialogFragment extends FbDialogFragment {
  GroupThreadMembersActions threadMembersActions;
  private Provider<Boolean> isNeueModeEnabledProvider;
  ThreadSummary threadSummary;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come first because the next line reads isNeueModeEnabledProvider, which is
    // null until injected.
    injectFragment(this);
    int theme = ((Boolean)this.isNeueModeEnabledProvider.get()).booleanValue() ? R.style.Theme_OrcaDialog_Neue : R.style.Theme_OrcaDialog;
    setStyle(2, theme);
  }

  public static ThreadMembersDialogFragment newInstance(ThreadSummary threadSummary) {
    ThreadMembersDialogFragment fragment = new ThreadMembersDialogFragment();
    Bundle args = new Bundle();
    // Putting the summary in the arguments rather than a field lets it be read again after the
    // fragment is recreated.
    args.putParcelable("thread_summary", threadSummary);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = getArguments();
    if (args != null) {
      this.threadSummary = ((ThreadSummary)args.getParcelable("thread_summary"));
    }
    // Throws if neither the arguments nor an earlier assignment supplied a summary, so
    // onCreateView and the thread listener can rely on it.
    Preconditions.checkNotNull(this.threadSummary);
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.setCanceledOnTouchOutside(true);
    return dialog;
  }

  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Uses the theme from the context's divebarFragmentTheme attribute, or falls back to the given
    // style, and clones the inflater so the inflated layout picks that theme up.
    Context context = ContextUtils.getThemedContext(getContext(), R.attr.divebarFragmentTheme, R.style.Theme_Orca_DiveHead_ViewPeople);
    inflater = inflater.cloneInContext(context);

    ThreadMembersView view = (ThreadMembersView)inflater.inflate(R.layout.orca_group_members_dialog, container, false);
    view.setThreadSummary(this.threadSummary);
    view.setListener(new ThreadMembersView.Listener()
    {
      @Override
      public final void onUserSelected(User user) {
        // The dialog is dismissed before the action runs, so it is already closing when the action
        // starts.
        ThreadMembersDialogFragment.this.dismiss();
        ThreadMembersDialogFragment.this.threadMembersActions.handleUser(user);
      }

      @Override
      public final void onThreadSelected() {
        ThreadMembersDialogFragment.this.dismiss();
        // Only the thread key is passed on, taken from the summary checked non-null in
        // onCreateDialog.
        ThreadMembersDialogFragment.this.threadMembersActions.handleThread(ThreadMembersDialogFragment.this.threadSummary.getThreadKey());
      }
    });
    return view;
  }

  @Inject
  private void injectDependencies(GroupThreadMembersActions threadMembersActions, @IsNeueModeEnabled Provider<Boolean> isNeueModeEnabledProvider) {
    this.threadMembersActions = threadMembersActions;
    this.isNeueModeEnabledProvider = isNeueModeEnabledProvider;
  }

  /**
   * Uses the fragment's own context to find the FbInjector, so it must be called once the fragment
   * has a context, as it is in onCreate.
   */
  private static <T extends InjectableComponentWithContext> void injectFragment(T fragment) {
    Context context = fragment.getContext();
    injectFragmentWithContext(fragment, context);
  }

  private static void injectFragmentWithContext(Object fragment, Context context) {
    // Provides a fresh gatekeeper provider rather than a fixed value, so the flag is read only
    // when onCreate calls get().
    FbInjector injector = FbInjector.get(context);
    ((ThreadMembersDialogFragment)fragment).injectDependencies((GroupThreadMembersActions) GroupThreadMembersActions.getInstance(injector), Boolean_IsNeueModeEnabledGatekeeperAutoProvider.createProvider(injector));
  }
}
