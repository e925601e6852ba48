package com.facebook.analytics.counter;

import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Where counters are kept in the shared preferences: one key per process and counter set,
 * under {@link #COUNTERS_ROOT}.
 */
@Singleton
public class CountersPrefKeyUtil {

  public static final PrefKey COUNTERS_ROOT = SharedPrefKeys.ROOT.extend("analytics_counters/");

  private static CountersPrefKeyUtil sInstance;

  @Inject
  public CountersPrefKeyUtil() {
  }

  public static CountersPrefKeyUtil getInstance(InjectorLike injector) {
    synchronized (CountersPrefKeyUtil.class) {
      if (sInstance == null) {
        sInstance = new CountersPrefKeyUtil();
      }
      return sInstance;
    }
  }

  public PrefKey getProcessPrefix(String processName) {
    return COUNTERS_ROOT.extend(processName + "/");
  }

  public PrefKey getCountersKey(String processName, String countersName) {
    return getProcessPrefix(processName).extend(countersName);
  }

  /**
   * The process part of a counters key, null if the key is no counters key.
   */
  public String getProcessName(PrefKey key) {
    if (!key.isSubKeyOf(COUNTERS_ROOT)) {
      return null;
    }
    String rest = key.relativeTo(COUNTERS_ROOT);
    int slash = rest.indexOf('/');
    return slash <= 0 ? null : rest.substring(0, slash);
  }

  /**
   * The counter set part of a counters key, null if the key is no counters key.
   */
  public String getCountersName(PrefKey key) {
    String processName = getProcessName(key);
    return processName == null ? null : key.relativeTo(getProcessPrefix(processName));
  }
}
