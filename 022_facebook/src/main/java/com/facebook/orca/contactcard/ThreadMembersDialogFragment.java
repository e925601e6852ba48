/*
 * Shows a thread's members in a frameless dialog that closes on an outside touch, and forwards
 * member or thread taps to GroupThreadMembersActions. newInstance stores the ThreadSummary in the
 * fragment arguments. onCreate injects dependencies and picks a theme, onCreateDialog reads the
 * summary back, and onCreateView inflates the members view with it. Either tap dismisses the
 * dialog before the action is handled.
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
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;
import com.facebook.orca.threadview.GroupThreadMembersActions;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.facebook.user.model.User;
import com.google.common.base.Preconditions;

import javax.inject.Inject;
import javax.inject.Provider;

public class ThreadMembersDialogFragment extends FbDialogFragment {

  ThreadSummary threadSummary;
  GroupThreadMembersActions groupMembersActions;
  private Provider<Boolean> isNeueModeEnabledProvider;

  public static ThreadMembersDialogFragment newInstance(ThreadSummary threadSummary) {
    ThreadMembersDialogFragment fragment = new ThreadMembersDialogFragment();
    Bundle args = new Bundle();
    // Keeping the summary in the arguments lets onCreateDialog read it back, including after the
    // fragment is recreated from saved state.
    args.putParcelable("thread_summary", threadSummary);
    fragment.setArguments(args);
    return fragment;
  }

  @Inject
  final void injectDependencies(
      GroupThreadMembersActions groupThreadMembersActions,
      @IsNeueModeEnabled Provider<Boolean> isNeueModeEnabledProvider) {
    this.groupMembersActions = groupThreadMembersActions;
    this.isNeueModeEnabledProvider = isNeueModeEnabledProvider;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before setStyle, because the theme choice reads
    // isNeueModeEnabledProvider.
    injectMe(ThreadMembersDialogFragment.class, this);
    // STYLE_NO_FRAME
    setStyle(
        2,
        isNeueModeEnabledProvider.get() ? R.style.Theme_OrcaDialog_Neue : R.style.Theme_OrcaDialog);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = getArguments();
    if (args != null) {
      threadSummary = args.getParcelable("thread_summary");
    }
    // Fails fast with a NullPointerException when the fragment was created without a summary in
    // its arguments.
    Preconditions.checkNotNull(threadSummary);
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.setCanceledOnTouchOutside(true);
    return dialog;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // A cloned inflater over a themed context styles the members view without changing the
    // fragment's own inflater.
    LayoutInflater themedLayoutInflater = inflater.cloneInContext(
        ContextUtils.getThemedContext(
            getContext(),
            R.attr.divebarFragmentTheme,
            R.style.Theme_Orca_DiveHead_ViewPeople));

    ThreadMembersView membersView = (ThreadMembersView) themedLayoutInflater.inflate(
        R.layout.orca_group_members_dialog,
        container,
        false);
    // threadSummary is set in onCreateDialog, so this relies on that method having run before the
    // view is built.
    membersView.setThreadSummary(threadSummary);
    membersView.setListener(new ThreadMembersView.Listener() {
      @Override
      public void onUserClicked(User user) {
        dismiss();
        groupMembersActions.handleUserClick(user);
      }

      @Override
      public void onThreadClicked() {
        dismiss();
        groupMembersActions.handleThreadClick(threadSummary.threadKey);
      }
    });
    return membersView;
  }

  private static <T extends InjectableComponentWithContext> void injectMe(Class<T> cls, T component) {
    injectMembers(cls, component, component.getContext());
  }

  /**
   * Resolves both dependencies from the injector tied to the given context and passes them to
   * injectDependencies. The neue-mode flag arrives as a provider and is read later in onCreate.
   */
  private static void injectMembers(Class cls, Object component, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((ThreadMembersDialogFragment) component).injectDependencies(
        GroupThreadMembersActions.getInstance(injector),
        Boolean_IsNeueModeEnabledMethodAutoProvider.createProvider(injector));
  }
}
