/*
 * Dialog fragment that picks its dialog theme by whether its context chain contains a Service,
 * then passes the dialog built by the superclass, together with the fragment's arguments, to
 * FullScreenDialogConfigurator.
 */
package com.facebook.messaging.fullscreendialog;

import android.app.Dialog;
import android.app.Service;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.common.util.ContextUtils;
import com.facebook.ui.dialogs.FbDialogFragment;

public class FullScreenDialogFragment extends FbDialogFragment {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (ContextUtils.findContextOfType(getContext(), Service.class) != null) {
            // A Service context gets the chat head theme, and any other context gets the plain
            // full-screen theme.
            setStyle(2, R.style.Theme_OrcaDialog_Neue_ChatHeadFullScreenDialog);
        } else {
            setStyle(2, R.style.Theme_Orca_Neue_FullScreenDialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // The dialog shown is whatever configure() returns.
        return FullScreenDialogConfigurator.from(dialog, getArguments()).configure();
    }
}
