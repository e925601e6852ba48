package com.facebook.widget.tokenizedtypeahead.ui.listview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

import javax.annotation.Nullable;

/**
 * Lets the user edit the name of an editable token. The token may be set after the dialog is
 * shown; the text field then takes its name.
 */
public class TokenEditorDialogFragment extends DialogFragment {

  /** Told of the name the user chose for the token. */
  public interface OnTokenEditedListener {
    void onTokenEdited(BaseToken token, String newName);
  }

  private BaseToken token;
  @Nullable private OnTokenEditedListener listener;
  private EditText nameInput;

  public void setToken(BaseToken token, @Nullable OnTokenEditedListener listener) {
    this.token = token;
    this.listener = listener;
    if (this.nameInput != null) {
      this.nameInput.setText(token.getDisplayName());
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    this.nameInput = new EditText(getActivity());
    if (this.token != null) {
      this.nameInput.setText(this.token.getDisplayName());
    }
    return new AlertDialog.Builder(getActivity())
        .setView(this.nameInput)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (listener != null && token != null) {
              listener.onTokenEdited(token, nameInput.getText().toString());
            }
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
  }
}
