package com.facebook.events.gating;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether a page's events open in the native event permalink ("pma_events_permalink", as
 * EventsQuickExperimentSpecificationHolder registers it).
 */
@Singleton
public class PagesEventPermalinkExperiment
    implements QuickExperiment<PagesEventPermalinkExperiment$Config> {
  private static volatile PagesEventPermalinkExperiment instance;

  @Inject
  public PagesEventPermalinkExperiment() {
  }

  /**
   * The one instance; with a null injector, the instance if it was built, else null.
   */
  public static PagesEventPermalinkExperiment getInstance(@Nullable InjectorLike injectorLike) {
    if (instance == null) {
      synchronized (PagesEventPermalinkExperiment.class) {
        if (instance == null && injectorLike != null) {
          instance = new PagesEventPermalinkExperiment();
        }
      }
    }
    return instance;
  }

  public final String getName() {
    return "pma_events_permalink";
  }

  @Override
  public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
    // A missing parameter reads as false: the web permalink stays.
    return new PagesEventPermalinkExperiment$Config(
        quickExperimentParameters.getBoolean("enabled", false));
  }
}
