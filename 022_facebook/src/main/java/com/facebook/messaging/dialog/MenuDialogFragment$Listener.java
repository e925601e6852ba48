/*
 * Callback for a chosen menu item; returning true makes the fragment dismiss itself.
 */
package com.facebook.messaging.dialog;

import android.os.Parcelable;

public abstract interface MenuDialogFragment$Listener
{
  public abstract boolean onItemSelected(MenuDialogItem item, Parcelable extraData);
}
