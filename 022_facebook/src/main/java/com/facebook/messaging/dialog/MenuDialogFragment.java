/*
 * Shows a list dialog built from MenuDialogParams and reports taps to an optional listener.
 * newInstance stores the params in the fragment arguments so they survive fragment recreation.
 * onCreateDialog reads them back and takes the title and each item label from either a resource id
 * or a plain string. A tap passes the matching item and the params' extra data to the listener,
 * and the listener's return value decides whether the dialog closes.
 */
package com.facebook.messaging.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;

import com.facebook.ui.dialogs.FbAlertDialogBuilder;
import com.google.common.base.Preconditions;

public class MenuDialogFragment extends DialogFragment {
  MenuDialogParams params;
  MenuDialogFragment$Listener listener;

  public static MenuDialogFragment newInstance(MenuDialogParams params) {
    Bundle args = new Bundle();
    args.putParcelable("menu_dialog_params", params);
    MenuDialogFragment fragment = new MenuDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  protected void setParams(MenuDialogParams params) {
    this.params = params;
  }

  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = getArguments();
    // Params from the arguments replace any that were set directly through setParams; without
    // arguments, the directly set params are used.
    if (args != null) {
      setParams((MenuDialogParams)args.getParcelable("menu_dialog_params"));
    }
    Preconditions.checkNotNull(this.params);

    FbAlertDialogBuilder builder = new FbAlertDialogBuilder(getContext());
    int titleRes = this.params.getTitleRes();
    String title = this.params.getTitle();
    // A title resource id of 0 means there is no resource, so the string title is used instead.
    if (titleRes == 0)
      builder.setTitle(title);
    else {
      builder.setTitle(titleRes);
    }

    CharSequence[] itemTexts = new CharSequence[this.params.getItems().size()];
    int index = 0;
    for (MenuDialogItem item : this.params.getItems()) {
      int textRes = item.getTextRes();
      CharSequence text = item.getText();
      // Items follow the same rule: an id of 0 selects the item's own text, and any other id is
      // resolved through getString.
      if (textRes == 0)
        itemTexts[index] = text;
      else {
        itemTexts[index] = getString(textRes);
      }

      index++;
    }

    builder.setItems(itemTexts, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        // With no listener set, taps do nothing and the dialog stays open.
        if (MenuDialogFragment.this.listener != null) {
          Parcelable extraData = MenuDialogFragment.this.params.getExtraData();
          if (MenuDialogFragment.this.listener.onItemSelected(MenuDialogFragment.this.params.getItems().get(
            which), extraData))
            MenuDialogFragment.this.dismiss();
        }
      }
    });
    return builder.create();
  }

  public void setListener(MenuDialogFragment$Listener listener)
  {
    this.listener = listener;
  }
}
