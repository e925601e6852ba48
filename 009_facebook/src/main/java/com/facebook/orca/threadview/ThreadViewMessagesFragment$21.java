/*
 * Dialog cancel listener; each cancel calls the fragment's onDialogCancelled, and the dialog
 * argument is not used.
 */
package com.facebook.orca.threadview;

import android.content.DialogInterface;

class ThreadViewMessagesFragment$21
    implements DialogInterface.OnCancelListener
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$21(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        this.fragment.onDialogCancelled();
    }
}
