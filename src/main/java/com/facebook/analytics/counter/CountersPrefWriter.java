package com.facebook.analytics.counter;

import com.facebook.common.time.Clock;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

/**
 * Writes a process's counter sets to the shared preferences, where the default process's
 * {@link CountersPrefReader} picks them up. Each set is one JSON value:
 * {"time": ms, "counters": {name: count, ...}}.
 */
public class CountersPrefWriter {

  static final String TIME = "time";
  static final String COUNTERS = "counters";

  private final FbSharedPreferences sharedPreferences;
  private final String processName;
  private final CountersPrefKeyUtil keyUtil;
  private final Clock clock;

  public CountersPrefWriter(
      FbSharedPreferences sharedPreferences,
      String processName,
      CountersPrefKeyUtil keyUtil,
      Clock clock) {
    this.sharedPreferences = sharedPreferences;
    this.processName = processName;
    this.keyUtil = keyUtil;
    this.clock = clock;
  }

  public String getProcessName() {
    return processName;
  }

  /**
   * Stores the current counts of the named set, replacing what was stored for it before.
   */
  public void writeCounters(String countersName, Map<String, Long> counts) {
    ObjectNode counters = JsonNodeFactory.instance.objectNode();
    for (Map.Entry<String, Long> entry : counts.entrySet()) {
      counters.put(entry.getKey(), entry.getValue());
    }
    ObjectNode value = JsonNodeFactory.instance.objectNode();
    value.put(TIME, clock.now());
    value.set(COUNTERS, counters);
    sharedPreferences.edit()
        .putString(keyUtil.getCountersKey(processName, countersName), value.toString())
        .commit();
  }
}
