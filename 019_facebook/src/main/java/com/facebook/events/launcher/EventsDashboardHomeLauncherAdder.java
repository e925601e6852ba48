/*
 * Asks the home-screen launcher to add a shortcut that opens the events dashboard, then records
 * the install and shows a toast. addShortcut gets the view intent from createLaunchIntent and
 * wraps it, together with a name and an icon resource, in an INSTALL_SHORTCUT broadcast. It then
 * sends that broadcast, marks the shared launcher state as installed, and shows the confirmation
 * toast.
 */
package com.facebook.events.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.R;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.events.common.ActionSource;
import com.facebook.inject.Assisted;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;

import javax.inject.Inject;

/**
 * Creates a shortcut for Event Dashboard on the home screen for default Android launchers.
 * This class is set to assisted because it takes a parameter (Context) to initiate.
 */
public class EventsDashboardHomeLauncherAdder {
  Context context;
  private final HasInstalledLauncherState launcherState;
  private final Toaster toaster;

  @Inject
  public EventsDashboardHomeLauncherAdder(
      @Assisted Context context,
      HasInstalledLauncherState launcherState,
      Toaster toaster) {
    this.context = context;
    this.launcherState = launcherState;
    this.toaster = toaster;
  }

  public final void addShortcut() {
    Intent shortcutIntent = EventsDashboardHomeLauncherAdder.createLaunchIntent();

    Intent addIntent = new Intent();
    addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
    addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
        context.getString(R.string.events_launcher_shortcut_name));
    addIntent.putExtra(
        Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
        Intent.ShortcutIconResource.fromContext(context, R.drawable.events_home_launcher_icon));

    // sendBroadcast returns no result, so markInstalled runs right after sending, whether or not
    // any launcher handles the action.
    addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
    context.sendBroadcast(addIntent);

    launcherState.markInstalled();
    toaster.show(new ToastBuilder(
        context.getString(R.string.events_launcher_megaphone_accepting_toast)));
  }

  private static Intent createLaunchIntent() {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    Uri parent = Uri.parse(FBLinks.EVENTS_DASHBOARD);
    // Appends the query parameter action_ref=LAUNCHER to the events dashboard link.
    intent.setData(parent.buildUpon()
        .appendQueryParameter("action_ref", ActionSource.LAUNCHER.name())
        .build());
    // NEW_TASK is needed because the launcher starts this intent from outside any existing
    // activity task.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }
}
