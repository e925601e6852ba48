package com.facebook.push.mqtt;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.push.mqtt.abtest.MqttPushServiceExperimentSpecificationHolder;

/**
 * The specification that {@link MqttPushModule} binds under
 * {@link com.facebook.push.mqtt.annotations.MqttQuickExperimentSpecification}: one object for
 * every injector.
 */
public final class QuickExperimentSpecification_MqttQuickExperimentSpecificationMethodAutoProvider {

  private QuickExperimentSpecification_MqttQuickExperimentSpecificationMethodAutoProvider() {
  }

  public static QuickExperimentSpecification getInstance() {
    return MqttPushServiceExperimentSpecificationHolder.SPECIFICATION;
  }
}
