package com.facebook.ui.dialogs;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context of a view shown in a dialog: it wraps the context the dialog was made from (the
 * activity's), which views inside reach through {@link #getBaseContext()}.
 */
public class DialogContext extends ContextWrapper {

  public DialogContext(Context base) {
    super(base);
  }

  public static boolean isDialogContext(Context context) {
    return context instanceof DialogContext;
  }
}
