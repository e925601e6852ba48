package com.facebook.orca.compose;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.inject.Assisted;

import javax.inject.Inject;

/**
 * The popover of the composer's "more" button: the attachment actions that found no room in the
 * composer bar, one item each, shown under the button.
 */
public class MoreAttachmentsPopup {
  private final PopoverMenuWindow popoverMenuWindow;
  private final View anchor;

  @Inject
  public MoreAttachmentsPopup(Context context, @Assisted View anchor) {
    this.popoverMenuWindow = new PopoverMenuWindow(context);
    this.anchor = anchor;
  }

  /** Adds an action, titled with the string resource, that runs the listener when picked. */
  public void addItem(int titleResId, MenuItem.OnMenuItemClickListener listener) {
    popoverMenuWindow.getPopoverMenu().add(titleResId).setOnMenuItemClickListener(listener);
  }

  public void show() {
    popoverMenuWindow.show(anchor);
  }
}
