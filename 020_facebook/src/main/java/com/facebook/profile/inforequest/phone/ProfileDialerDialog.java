/*
 * Dialog fragment that shows a list of strings and passes the tapped index to a presenter. Callers
 * set items and a presenter before the dialog is created. onCreate dismisses the fragment when
 * there are no items, and onDestroy detaches it from the presenter and clears both references.
 */
package com.facebook.profile.inforequest.phone;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.ui.dialogs.FbDialogFragment;

import java.util.List;

public class ProfileDialerDialog extends FbDialogFragment {
    /**
     * which is the position of the tapped row in the items array; the presenter must be set by the
     * time a row is tapped.
     */
    private final DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            presenter.onItemClicked(ProfileDialerDialog.this, which);
        }
    };
    ProfileDialerDialogPresenter presenter;
    /**
     * Starts empty, so the length check in onCreate holds even if setItems is never called.
     */
    private String[] items = new String[0];

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Nothing to choose from, so close right away.
        if (this.items.length == 0) {
            dismiss();
        }
    }

    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(this.items, this.clickListener);
        AlertDialog dialog = builder.create();
        // Tapping outside the dialog closes it without a selection.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public void setPresenter(ProfileDialerDialogPresenter profileDialerDialogPresenter) {
        this.presenter = profileDialerDialogPresenter;
    }

    public void setItems(List<String> list) {
        // Copies the list into an array, so later changes to the list do not change the rows
        // shown.
        this.items = list.toArray(new String[list.size()]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Items are cleared only when a presenter was attached.
        if (this.presenter != null) {
            this.presenter.detachView(this);
            this.presenter = null;
            this.items = new String[0];
        }
    }
}
