/*
 * Dialog cancel listener, fired for instance on back press, that tells the fragment through
 * onDialogCancelled that the dialog was cancelled.
 */
package com.facebook.orca.threadview;

import android.content.DialogInterface;

class ThreadViewMessagesFragment$29 implements DialogInterface.OnCancelListener {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$29(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.fragment.onDialogCancelled();
    }
}
