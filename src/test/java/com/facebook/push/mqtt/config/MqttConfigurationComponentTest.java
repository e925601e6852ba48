/*
 * Builds an MQTT config manager over shared preferences and gets the batch component that fetches
 * MQTT parameters. Replies are fed to the component's single batch operation under that
 * operation's name, and the resulting background keepalive interval is read back. A positive value
 * is applied and kept for a new manager over the same preferences. A missing reply keeps the last
 * value, while zero or unparsable stored text falls back to 900.
 */
package com.facebook.push.mqtt.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.http.protocol.BatchComponent;
import com.facebook.http.protocol.BatchOperation;
import com.facebook.inject.ProviderLazy;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesContract;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The MQTT parameters of the background configuration fetch set the keepalive interval and are
 * kept for the next start; a missing reply keeps them, and a reply or stored text that doesn't
 * give a positive interval falls back to the default.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MqttConfigurationComponentTest {
  /**
   * A single mapper parses the replies here and is passed to every manager.
   */
  private final ObjectMapper objectMapper = new ObjectMapper();
  private FbSharedPreferences preferences;
  private MqttConfigManager manager;
  private BatchComponent batch;

  @Before
  public void setUp() {
    preferences = new FbSharedPreferencesImpl(
        RuntimeEnvironment.getApplication(),
        null,
        ProviderLazy.of(new Provider<AndroidThreadUtil>() {
          @Override
          public AndroidThreadUtil get() {
            return null;
          }
        }),
        null,
        new FbSharedPreferencesContract(),
        new Random(1),
        ProviderLazy.of(new Provider<FbErrorReporter>() {
          @Override
          public FbErrorReporter get() {
            return null;
          }
        }));
    manager = new MqttConfigManager(preferences, objectMapper);
    // Its batch component has one operation, the parameter fetch; deliver answers it.
    batch = new MqttConfigurationComponent(new FetchMqttParametersMethod(), manager)
        .getBatchComponent();
  }

  /**
   * Parses the reply, with null standing for no reply, and delivers it as the result of the first
   * batch operation, keyed by that operation's name.
   */
  private void deliver(String reply) throws Exception {
    JsonNode node = reply == null ? null : objectMapper.readTree(reply);
    batch.onBatchResults(Collections.<String, Object>singletonMap(
        batch.getBatchOperations().get(0).getName(), node));
  }

  private int keepalive(MqttConfigManager configManager) {
    return configManager.getConfig().mBackgroundKeepaliveIntervalPersistent;
  }

  @Test
  public void fetchedKeepaliveIsUsedAndKeptForTheNextStart() throws Exception {
    List<BatchOperation> operations = batch.getBatchOperations();
    assertEquals(1, operations.size());
    // Before any reply the interval is the default, 900.
    assertEquals(900, keepalive(manager));

    deliver("{\"background_keepalive_interval_persistent\":300}");

    assertEquals(300, keepalive(manager));
    // A new manager over the same preferences reads 300, so the value was stored and not only kept
    // in memory.
    assertEquals(300, keepalive(new MqttConfigManager(preferences, objectMapper)));
  }

  @Test
  public void missingReplyKeepsAndBadValuesFallBackToTheDefault() throws Exception {
    deliver("{\"background_keepalive_interval_persistent\":300}");
    // A null reply leaves the stored 300 in place.
    deliver(null);
    assertEquals(300, keepalive(manager));

    // An interval of 0 is not positive and falls back to 900, not to the earlier 300.
    deliver("{\"background_keepalive_interval_persistent\":0}");
    assertEquals(900, keepalive(manager));

    // Stored text that fails to parse makes a new manager start from the default, 900.
    preferences.edit().putString(MqttConfigManager.MQTT_PARAMETERS, "{not json").commit();
    assertEquals(900, keepalive(new MqttConfigManager(preferences, objectMapper)));
  }
}
