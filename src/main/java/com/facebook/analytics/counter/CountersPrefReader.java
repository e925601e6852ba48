package com.facebook.analytics.counter;

import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads, in the default process, the counter sets that the other processes' {@link
 * CountersPrefWriter}s stored, and removes them once read so that no count is reported twice.
 */
public class CountersPrefReader {

  private final FbSharedPreferences sharedPreferences;
  private final CountersPrefKeyUtil keyUtil;
  private final ObjectMapper objectMapper = new ObjectMapper();

  public CountersPrefReader(FbSharedPreferences sharedPreferences, CountersPrefKeyUtil keyUtil) {
    this.sharedPreferences = sharedPreferences;
    this.keyUtil = keyUtil;
  }

  /**
   * Every stored set as "process/set" to its counts; the stored sets are removed. A value that
   * can't be read is removed and skipped.
   */
  public Map<String, Map<String, Long>> readAndClearCounters() {
    Map<String, Map<String, Long>> result = new LinkedHashMap<String, Map<String, Long>>();
    FbSharedPreferences.Editor editor = sharedPreferences.edit();
    for (PrefKey key : sharedPreferences.getKeysUnder(CountersPrefKeyUtil.COUNTERS_ROOT)) {
      String countersName = keyUtil.getCountersName(key);
      String value = sharedPreferences.getString(key, null);
      editor.remove(key);
      if (countersName == null || value == null) {
        continue;
      }
      Map<String, Long> counts = parseCounts(value);
      if (counts != null) {
        result.put(keyUtil.getProcessName(key) + "/" + countersName, counts);
      }
    }
    editor.commit();
    return result;
  }

  private Map<String, Long> parseCounts(String value) {
    try {
      JsonNode counters = objectMapper.readTree(value).get(CountersPrefWriter.COUNTERS);
      if (counters == null) {
        return null;
      }
      Map<String, Long> counts = new LinkedHashMap<String, Long>();
      for (Iterator<Map.Entry<String, JsonNode>> it = counters.fields(); it.hasNext(); ) {
        Map.Entry<String, JsonNode> entry = it.next();
        counts.put(entry.getKey(), entry.getValue().asLong());
      }
      return counts;
    } catch (IOException e) {
      return null;
    }
  }
}
