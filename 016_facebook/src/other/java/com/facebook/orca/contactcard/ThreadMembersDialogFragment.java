/*
 * Dialog fragment that shows the members of a thread inside a themed ThreadMembersView.
 * newInstance stores the ThreadSummary in the arguments. onCreate injects dependencies and then
 * picks the dialog style, and onCreateDialog reads the summary back and requires it to be present.
 * onCreateView inflates the view with that summary and dismisses the dialog when the view reports
 * a group action.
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
import com.google.common.base.Preconditions;

import javax.inject.Inject;
import javax.inject.Provider;

public class ThreadMembersDialogFragment extends FbDialogFragment {

  GroupThreadMembersActions membersActions;
  ThreadSummary threadSummary;
  private Provider<Boolean> isNeueModeEnabledProvider;

  public static ThreadMembersDialogFragment newInstance(ThreadSummary threadSummary) {
    ThreadMembersDialogFragment fragment = new ThreadMembersDialogFragment();

    Bundle args = new Bundle();
    // The "thread_summary" key must match the one read in onCreateDialog.
    args.putParcelable("thread_summary", threadSummary);
    fragment.setArguments(args);

    return fragment;
  }

  @Inject
  final void injectFields(
      GroupThreadMembersActions membersActions,
      @IsNeueModeEnabled Provider<Boolean> isNeueModeEnabledProvider) {
    this.membersActions = membersActions;
    this.isNeueModeEnabledProvider = isNeueModeEnabledProvider;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to come before the next line, because isNeueModeEnabledProvider is set only by
    // injectFields.
    inject(ThreadMembersDialogFragment.class, this);

    boolean isNeueModeEnabled = isNeueModeEnabledProvider.get();
    // Frameless style whose theme depends on the Neue flag read at creation time.
    setStyle(
        STYLE_NO_FRAME,
        isNeueModeEnabled ? R.style.Theme_OrcaDialog_Neue : R.style.Theme_OrcaDialog);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = getArguments();
    if (args != null) {
      // threadSummary is filled only here, so onCreateView depends on onCreateDialog having run
      // first.
      threadSummary = (ThreadSummary) args.getParcelable("thread_summary");
    }
    // Throws if the fragment was created without newInstance or with a null summary.
    Preconditions.checkNotNull(threadSummary);

    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Lets a tap outside the dialog close it.
    dialog.setCanceledOnTouchOutside(true);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
    Context themedContext = ContextUtils.getThemedContext(
        getContext(),
        R.attr.divebarFragmentTheme,
        R.style.Theme_Orca_DiveHead_ViewPeople);
    // Cloning the inflater into the themed context makes the inflated view pick up that theme
    // instead of the fragment's default.
    inflater = inflater.cloneInContext(themedContext);
    ThreadMembersView v = (ThreadMembersView) inflater.inflate(
        R.layout.orca_group_members_dialog,
        container,
        false);
    v.setThreadSummary(threadSummary);
    v.setListener(
        new ThreadMembersView.Listener() {

          @Override
          public void onThreadGroupAction() {
            // Any group action taken in the members view closes the dialog.
            dismiss();
          }
        });
    return v;
  }

  /**
   * Injects the fields of the given component using the injector of its context.
   */
  private static <T extends InjectableComponentWithContext> void inject(Class<T> thisClass, T self) {
    // Uses the component's own context to find the injector, so it only works once the fragment
    // has a context, as it does in onCreate.
    injectMembers(thisClass, self, self.getContext());
  }

  private static void injectMembers(Class klass, Object fragment, Context context) {
    // The object is cast to ThreadMembersDialogFragment, so it must be one; the class argument
    // does not affect which fields get injected.
    FbInjector injector = FbInjector.get(context);
    ((ThreadMembersDialogFragment) fragment).injectFields(
        GroupThreadMembersActions.getInstance(injector),
        Boolean_IsNeueModeEnabledMethodAutoProvider.getProvider(injector));
  }
}
