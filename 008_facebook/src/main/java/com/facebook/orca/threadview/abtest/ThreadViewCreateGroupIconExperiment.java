/*
 * Describes the group-icon quick experiment. It reports its experiment name and turns the
 * framework's parameters into a config holding two flags, group_message_icon and one_on_one_icon.
 * Instances come from create() or injection. getLazy wraps creation in a Lazy, so the cache module
 * builds the experiment only on first use.
 */
package com.facebook.orca.threadview.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class ThreadViewCreateGroupIconExperiment implements QuickExperiment<ThreadViewCreateGroupIconExperiment$Config> {
  @Override
  public final ThreadViewCreateGroupIconExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
    return buildConfig(quickExperimentParameters);
  }

  public static ThreadViewCreateGroupIconExperiment create() {
    return new ThreadViewCreateGroupIconExperiment();
  }

  @Inject
  public ThreadViewCreateGroupIconExperiment() {
  }

  private static ThreadViewCreateGroupIconExperiment$Config buildConfig(QuickExperimentParameters parameters) {
    // Each flag falls back to false when the parameter is absent. With only group_message_icon set
    // to true, the config holds true and then false.
    return new ThreadViewCreateGroupIconExperiment$Config(parameters.getBoolean("group_message_icon", false), parameters.getBoolean("one_on_one_icon", false));
  }

  public final String getExperimentName() {
    // Must equal the name given to this class in the specification set of the spec holder.
    return "android_messenger_add_group_threadview";
  }

  public static Lazy<ThreadViewCreateGroupIconExperiment> getLazy(InjectorLike injector) {
    return new Lazy_ThreadViewCreateGroupIconExperiment__com_facebook_orca_threadview_abtest_ThreadViewCreateGroupIconExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
