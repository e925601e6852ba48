/*
 * Joins the background configuration batch with one operation and routes that operation's named
 * result to the config manager, which stores it and replaces its cached config.
 */
package com.facebook.push.mqtt.config;

import com.facebook.config.background.AbstractConfigurationComponent;
import com.facebook.http.protocol.BatchComponent;
import com.facebook.http.protocol.BatchOperation;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Fetches the MQTT parameters as part of the background configuration fetch (daily, the
 * component's default cache time) and hands them to the MqttConfigManager.
 */
@Singleton
public class MqttConfigurationComponent extends AbstractConfigurationComponent {
  /**
   * Names both the batch operation and the lookup of its result, so the two stay in step.
   */
  private static final String OPERATION_NAME = "fetchMqttParameters";

  private final FetchMqttParametersMethod fetchMqttParametersMethod;
  private final MqttConfigManager mqttConfigManager;

  @Inject
  public MqttConfigurationComponent(
      FetchMqttParametersMethod fetchMqttParametersMethod,
      MqttConfigManager mqttConfigManager) {
    this.fetchMqttParametersMethod = fetchMqttParametersMethod;
    this.mqttConfigManager = mqttConfigManager;
  }

  public static MqttConfigurationComponent getInstance(InjectorLike injector) {
    return injector.getInstance(MqttConfigurationComponent.class);
  }

  @Override
  public boolean isEnabled() {
    // Always takes part in the batch; nothing here turns the fetch off.
    return true;
  }

  @Override
  public BatchComponent getBatchComponent() {
    return new BatchComponent() {
      @Override
      public List<BatchOperation> getBatchOperations() {
        // The cast gives the null its Void type for the builder; the fetch method never reads it.
        return ImmutableList.of(
            BatchOperation.newBuilder(fetchMqttParametersMethod, (Void) null)
                .setName(OPERATION_NAME)
                .build());
      }

      @Override
      public void onBatchResults(Map<String, Object> results) {
        // A missing result or a null reply casts to null, which updateConfig ignores, so the
        // stored parameters stay; a result that isn't a JsonNode throws ClassCastException.
        mqttConfigManager.updateConfig((JsonNode) results.get(OPERATION_NAME));
      }
    };
  }
}
