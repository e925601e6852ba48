/*
 * Gives the quick experiment framework this experiment's name and turns the parameters of the
 * user's group into a Config. Instances come from the injector, from create, or later through a
 * Lazy from getLazy; the class holds no state, so each of these instances behaves the same.
 */
package com.facebook.orca.threadview.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * Quick experiment on hiding the cancel control of a video upload in the thread view.
 */
public class ThreadViewCancelVideoUploadQuickExperiment
    implements QuickExperiment<ThreadViewCancelVideoUploadQuickExperiment$Config> {

  @Override
  public final ThreadViewCancelVideoUploadQuickExperiment$Config getConfig(
      QuickExperimentParameters quickExperimentParameters) {
    // Each call wraps the given parameters in a new Config; nothing is cached between calls.
    return new ThreadViewCancelVideoUploadQuickExperiment$Config(quickExperimentParameters);
  }

  public static ThreadViewCancelVideoUploadQuickExperiment create() {
    // Builds an instance without an injector.
    return new ThreadViewCancelVideoUploadQuickExperiment();
  }

  @Inject
  public ThreadViewCancelVideoUploadQuickExperiment() {
  }

  public final String getExperimentName() {
    return "android_messenger_hide_cancel_video_upload";
  }

  public static Lazy<ThreadViewCancelVideoUploadQuickExperiment> getLazy(InjectorLike injector) {
    // The returned Lazy is tied to the given injector.
    return new Lazy_ThreadViewCancelVideoUploadQuickExperiment__com_facebook_orca_threadview_abtest_ThreadViewCancelVideoUploadQuickExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
