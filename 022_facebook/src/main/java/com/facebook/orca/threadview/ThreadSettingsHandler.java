/*
 * Contract for a thread's settings options: one method adds entries to a menu for a thread key,
 * and two others react to a clicked menu item or title bar button for that thread, each returning
 * a boolean.
 */
package com.facebook.orca.threadview;

import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

public abstract interface ThreadSettingsHandler
{
  public abstract void addMenuItems(ThreadViewOptionsHandler optionsHandler, ThreadKey threadKey, Menu menu, MenuInflater menuInflater);

  public abstract boolean onMenuItemClick(MenuItem menuItem, ThreadKey threadKey);

  public abstract boolean onTitleBarButtonClick(TitleBarButtonSpec buttonSpec, ThreadKey threadKey, FragmentManager fragmentManager);
}
