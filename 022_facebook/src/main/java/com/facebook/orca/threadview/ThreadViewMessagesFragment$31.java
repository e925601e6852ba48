/*
 * Dialog button handler that dismisses the dialog and clears the fragment's pendingDialog
 * reference.
 */
package com.facebook.orca.threadview;

import android.content.DialogInterface;

class ThreadViewMessagesFragment$31 implements DialogInterface.OnClickListener {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$31(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Clearing the field leaves the fragment holding no reference to the dismissed dialog.
        this.fragment.pendingDialog = null;
    }
}
