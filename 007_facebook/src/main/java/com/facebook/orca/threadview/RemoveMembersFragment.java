/*
 * Shows a dialog that lists a thread's members, leaving out the logged-in user, and removes the
 * ones the user selects. newInstance stores the ThreadSummary in the arguments and onCreate
 * injects a RemoveMembersHelper. onCreateDialog reads the summary back, and onCreateView builds a
 * ThreadMembersView whose action button hands each selected user to removeUser. Each removal goes
 * through the helper, whose listener closes this dialog on success or shows an error dialog on
 * failure.
 */
package com.facebook.orca.threadview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.util.ContextUtils;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.contactcard.ThreadMembersView;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.user.model.User;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * A dialog fragment to delete thread members
 */
public class RemoveMembersFragment extends FbDialogFragment {
    /**
     * Set by injection in onCreate and null until then, so removeUser must not run before
     * onCreate.
     */
    private RemoveMembersHelper removeMembersHelper;
    /**
     * Read from the arguments in onCreateDialog; onCreateView passes it to the members view and
     * relies on it already being set.
     */
    private ThreadSummary threadSummary;

    /**
     * The "thread_summary" key must match the key that onCreateDialog reads.
     */
    public static RemoveMembersFragment newInstance(ThreadSummary threadSummary) {
        RemoveMembersFragment fragment = new RemoveMembersFragment();
        Bundle args = new Bundle();
        args.putParcelable("thread_summary", threadSummary);
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    private void setRemoveMembersHelper(RemoveMembersHelper removeMembersHelper) {
        this.removeMembersHelper = removeMembersHelper;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before any view is built, so removeMembersHelper is ready by the time
        // the action button can be pressed.
        inject(this);
        setStyle(2, R.style.Theme_OrcaDialog_Neue);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The thread summary is passed in through the fragment arguments
        Bundle params = getArguments();
        if (params != null) {
            this.threadSummary = (ThreadSummary) params.getParcelable("thread_summary");
        }
        // Fails at once with a NullPointerException if the fragment was built without newInstance
        // or with a null summary, rather than failing later in onCreateView.
        Preconditions.checkNotNull(this.threadSummary);

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A tap outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final View onCreateView(
            LayoutInflater bareInflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The inflater is rebound to a themed context, so the layout is inflated with the theme
        // resolved from R.attr.divebarFragmentTheme and R.style.Theme_Orca_DiveHead_ViewPeople
        // instead of the host's theme.
        LayoutInflater inflater =
            bareInflater.cloneInContext(ContextUtils.getThemedContext(getContext(),
                R.attr.divebarFragmentTheme, R.style.Theme_Orca_DiveHead_ViewPeople));
        final ThreadMembersView threadMembers = (ThreadMembersView)
            inflater.inflate(R.layout.orca_group_members_dialog, container, false);

        threadMembers.setActionCaption(getResources().getString(R.string.remove_member_action));
        threadMembers.showActionButton();
        threadMembers.setExcludeLoggedInUser(true);
        threadMembers.setThreadSummary(this.threadSummary);
        // The button starts disabled because nothing is selected yet; the listener below enables
        // it once at least one user is picked.
        threadMembers.setActionButtonEnabled(false);

        threadMembers.setListener(new ThreadMembersView.Listener() {

            @Override
            public void onUserSelectionChanged(final User user) {
                // Checked again on every selection change, so deselecting the last user disables
                // the button again.
                boolean enable = !threadMembers.getSelectedUsers().isEmpty();
                threadMembers.setActionButtonEnabled(enable);
            }

            @Override
            public void onActionButtonClicked() {
                // Each selected user gets a separate removal request. Because removeUser replaces
                // the helper's single listener each time, every request reports to the latest
                // listener, and the first success to arrive dismisses the dialog.
                for(final User user: threadMembers.getSelectedUsers()) {
                    removeUser(user);
                }
            }

        });
        return threadMembers;
    }

    /**
     * Builds a listener that closes this fragment on success. On failure it shows an error dialog
     * whose button closes both that dialog and this fragment.
     */
    private void removeUser(final User user) {
        RemoveMembersHelper$Listener listener = new RemoveMembersHelper$Listener() {
            @Override
            public final void onSuccess() {
                RemoveMembersFragment.this.dismiss();
            }

            @Override
            public final void onError(ServiceException e) {
                ErrorDialogBuilder.forContext(RemoveMembersFragment.this.getContext())
                    .setTitle(R.string.app_error_dialog_title)
                    .setServiceException(e)
                    .setPositiveButtonListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            RemoveMembersFragment.this.dismiss();
                        }
                    })
                    .show();
            }
        };

        // The listener must be set before removeMember starts, because the helper's callback reads
        // it only when the operation finishes.
        removeMembersHelper.setListener(listener);
        removeMembersHelper.removeMember(getContext(), user, threadSummary);
    }

    /**
     * inject takes the context from the component; injectInto then asks the FbInjector for that
     * context for a new RemoveMembersHelper. The cast in injectInto expects the instance to be a
     * RemoveMembersFragment.
     */
    private static <T extends InjectableComponentWithContext> void inject(T instance) {
        injectInto(instance, instance.getContext());
    }
    private static void injectInto(Object instance, Context injectorLike) {
        FbInjector injector = FbInjector.get(injectorLike);
        ((RemoveMembersFragment) instance).setRemoveMembersHelper(
                RemoveMembersHelper.getInstance(injector));
    }
}
