/*
 * Lists the force-messenger quick experiments so the experiment registry can map each experiment
 * name to the class that interprets its parameters. The seven specifications are built once per
 * holder and returned unchanged by getSpecifications.
 */
package com.facebook.messaging.forcemessenger.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.messaging.forcemessenger.qptest.DiodeDisableMessagePreviewQuickExperiment;
import com.facebook.messaging.forcemessenger.qptest.DiodeDisableUnseenClearingExperiment;
import com.facebook.messaging.forcemessenger.qptest.DiodeLoginPromptExperiment;
import com.facebook.messaging.forcemessenger.qptest.DiodeQpQuickExperiment;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class ForceMessengerQuickExperimentSpecHolder implements QuickExperimentSpecificationHolder {
  /**
   * The names of the three experiments in this package match what their getName methods return.
   * ImmutableSet keeps insertion order, so the specifications iterate in the order written here.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("diode_android_optional").setQuickExperimentClass(ForceMessengerDiodeOptionalQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("diode_android_mandatory").setQuickExperimentClass(ForceMessengerDiodeMandatoryQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("diode_android_disable_message_fetching").setQuickExperimentClass(DiodeDisableMessageFetchingQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fbandroid_diode_qp_surface_33").setQuickExperimentClass(DiodeQpQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fbandroid_diode_unseen_test").setQuickExperimentClass(DiodeDisableUnseenClearingExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fbandroid_diode_hide_messages").setQuickExperimentClass(DiodeDisableMessagePreviewQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_diode_login_prompt").setQuickExperimentClass(DiodeLoginPromptExperiment.class).build());

  private static ForceMessengerQuickExperimentSpecHolder createInstance() {
      return new ForceMessengerQuickExperimentSpecHolder();
  }

  @Inject
  public ForceMessengerQuickExperimentSpecHolder() {
  }

  public static ForceMessengerQuickExperimentSpecHolder getInstance() {
      // Unlike the experiment classes, this result is not cached: every call builds a new holder,
      // and with it a new set of seven specifications.
      return createInstance();
  }

  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
      return this.specifications;
  }
}
