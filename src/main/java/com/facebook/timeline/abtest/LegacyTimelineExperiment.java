/*
 * Names the experiment with a fixed string and turns its parameters into a
 * LegacyTimelineExperiment$Config. A new Config is built on every getConfig call, with the enabled
 * flag false when the parameters do not set it. The singleton is created under the class lock by
 * the first getInstance call that has a non-null injector. The injector only gates creation and is
 * not used to build the instance.
 */
package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether timelines use the legacy (classic) layout.
 */
@Singleton
public class LegacyTimelineExperiment implements QuickExperiment<LegacyTimelineExperiment$Config> {
  private static volatile LegacyTimelineExperiment instance;

  @Inject
  public LegacyTimelineExperiment() {
  }

  /** The one instance; null while none was built and the injector is null. */
  @Nullable
  public static LegacyTimelineExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null && injector != null) {
      synchronized (LegacyTimelineExperiment.class) {
        if (instance == null) {
          instance = new LegacyTimelineExperiment();
        }
      }
    }
    return instance;
  }

  public final String getName() {
    return "fb4a_legacy_timeline";
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    return new LegacyTimelineExperiment$Config(
        parameters.getBoolean("enabled", false));
  }
}
