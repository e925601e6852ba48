/*
 * A dialog fragment that shows a mute dialog for one message thread. newInstance stores the thread
 * id in the arguments bundle under "thread_id". onCreate injects a MuteNotificationHelper through
 * the private inject helpers. onCreateDialog reads the id back and asks that helper to build the
 * dialog. The framework calls onCreate before onCreateDialog, so the helper is set by the time it
 * is used.
 */
package com.facebook.orca.mutators;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.orca.notify.MuteNotificationHelper;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class ThreadNotificationsDialogFragment extends FbDialogFragment {
    /**
     * Null until onCreate runs injection; onCreateDialog dereferences it without a check.
     */
    private MuteNotificationHelper muteNotificationHelper;

    @Inject
    final void setMuteNotificationHelper(MuteNotificationHelper muteNotificationHelper) {
        this.muteNotificationHelper = muteNotificationHelper;
    }

    /**
     * A null id fails fast here with a NullPointerException instead of reaching the dialog code.
     */
    public static ThreadNotificationsDialogFragment newInstance(String threadId) {
        Preconditions.checkNotNull(threadId);
        ThreadNotificationsDialogFragment fragment = new ThreadNotificationsDialogFragment();
        Bundle args = new Bundle();
        args.putString("thread_id", threadId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectFragment(ThreadNotificationsDialogFragment.class, this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Stays null when the fragment has no arguments, and that null is passed to
        // createMuteDialog.
        String threadId = null;
        if (args != null) {
            threadId = args.getString("thread_id");
        }
        return this.muteNotificationHelper.createMuteDialog(threadId);
    }

    private static <T extends InjectableComponentWithContext> void injectFragment(Class<T> clazz, T fragment) {
        injectFragmentWithContext(clazz, fragment, fragment.getContext());
    }

    /**
     * Looks up the injector for the given context and sets the helper directly; the cast means
     * this works only for this fragment class.
     */
    private static void injectFragmentWithContext(Class clazz, Object fragment, Context context) {
        FbInjector injector = FbInjector.get(context);
        ((ThreadNotificationsDialogFragment) fragment).setMuteNotificationHelper(MuteNotificationHelper.getInstance(injector));
    }
}
