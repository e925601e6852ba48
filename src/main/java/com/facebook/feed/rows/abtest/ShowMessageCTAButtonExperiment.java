/*
 * Gives the message-button experiment its name and turns its parameters into a config that holds
 * one flag. getInstance hands out one shared object, made lazily under the class lock, whatever
 * injector is passed.
 */
package com.facebook.feed.rows.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tries a message button on page posts' attachments; off unless the experiment's group turns it on.
 */
@Singleton
public class ShowMessageCTAButtonExperiment
    implements QuickExperiment<ShowMessageCTAButtonExperiment$Config> {
  private static ShowMessageCTAButtonExperiment instance;

  @Inject
  public ShowMessageCTAButtonExperiment() {
  }

  /**
   * The injector is never read. The first call makes the instance and every later call returns it,
   * so racing first calls through this method still yield one object.
   */
  public static ShowMessageCTAButtonExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (ShowMessageCTAButtonExperiment.class) {
      if (instance == null) {
        instance = new ShowMessageCTAButtonExperiment();
      }
    }
    return instance;
  }

  public final String getExperimentName() {
    return "fb4a_show_message_cta_button";
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    // The flag is read only once, here. A change to the parameters after this call shows up only
    // in a new config.
    return new ShowMessageCTAButtonExperiment$Config(parameters.getBoolean("enabled", false));
  }
}
