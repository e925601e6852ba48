/*
 * Builds an EventsDashboardHomeLauncherAdder for a caller-supplied Context, using this provider as
 * the injector that resolves the launcher-state and Toaster singletons.
 */
package com.facebook.events.launcher;

import android.content.Context;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ui.toaster.Toaster;

public class EventsDashboardHomeLauncherAdderProvider extends
    AbstractAssistedProvider<EventsDashboardHomeLauncherAdder> {

  public final EventsDashboardHomeLauncherAdder create(Context context) {
    return new EventsDashboardHomeLauncherAdder(
        context,
        HasInstalledLauncherState.getInstance(this),
        Toaster.getInstance(this));
  }
}
