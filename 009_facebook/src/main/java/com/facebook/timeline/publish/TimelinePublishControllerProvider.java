/*
 * Creates TimelinePublishController instances. The caller supplies the per-timeline objects:
 * activity, analytics logger, timeline context, header data and refresh controller. The shared
 * services are taken from this provider's injector as Providers or Lazy handles, so none of them
 * is created until the controller first uses it.
 */
package com.facebook.timeline.publish;

import android.app.Activity;

import com.facebook.analytics.NavigationLogger;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.composer.activity.ComposerLauncherImpl;
import com.facebook.composer.draft.ComposerDraftStore;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.inject.Lazy;
import com.facebook.ipc.composer.launch.ComposerIntentLauncher;
import com.facebook.ipc.composer.launch.ComposerLauncher;
import com.facebook.timeline.TimelineRefreshUnitsController;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.logging.TimelineAnalyticsLogger;
import com.facebook.timeline.services.ProfileServicesIntentBuilder;

import javax.inject.Provider;

public class TimelinePublishControllerProvider
    extends AbstractAssistedProvider<TimelinePublishController> {
  /**
   * The five arguments are passed straight to the controller in constructor order.
   */
  public final TimelinePublishController createController(Activity activity,
                                                         TimelineAnalyticsLogger analyticsLogger,
                                                         TimelineContext timelineContext,
                                                         TimelineHeaderUserData headerUserData,
                                                         TimelineRefreshUnitsController refreshUnitsController) {
    // The ComposerLauncherImpl Lazy and the FbErrorReporterImpl Provider are cast through raw
    // types to the interface-typed parameters. These are unchecked casts that compile with a
    // warning and are not checked at run time.
    return new TimelinePublishController(
        activity,
        analyticsLogger,
        timelineContext,
        headerUserData,
        refreshUnitsController,
        ComposerDraftStore.getProvider(this),
        ComposerIntentLauncher.getLazy(this),
        (Lazy<ComposerLauncher>) (Lazy) ComposerLauncherImpl.getLazy(this),
        (Provider) FbErrorReporterImpl.getProvider(this),
        NavigationLogger.getProvider(this),
        ProfileServicesIntentBuilder.getProvider(this));
  }

}
