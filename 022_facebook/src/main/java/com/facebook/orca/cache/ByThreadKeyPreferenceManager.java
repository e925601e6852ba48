package com.facebook.orca.cache;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.user.model.UserKey;
import com.google.common.base.Charsets;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

/**
 * Keeps one value per thread in shared prefs, possibly under several keys. Each write is stamped
 * with the clock time so reads can pick the newest copy. Subclasses supply the keys, the
 * serialization and the legacy conversion.
 */
public abstract class ByThreadKeyPreferenceManager<T> {
  private static Class<?> logTag = ByThreadKeyPreferenceManager.class;

  private final FbSharedPreferences prefs;
  private final DataCache dataCache;
  private final FbErrorReporter errorReporter;
  private final Clock clock;

  public ByThreadKeyPreferenceManager(FbSharedPreferences prefs, DataCache dataCache,
      FbErrorReporter errorReporter, Clock clock) {
    this.prefs = prefs;
    this.dataCache = dataCache;
    this.errorReporter = errorReporter;
    this.clock = clock;
  }

  /**
   * Reads the value stored under each of the thread's pref keys and returns the one with the
   * newest timestamp, or null if none is stored.
   *
   * NOTE: a legacy pref value has no timestamp and is treated as having a timestamp of zero.
   */
  public T getValue(ThreadKey threadKey, String clientTag) {
    ByThreadKeyPreferenceManager$ValueAndTimestamp<T> latestValueAndTimestamp = null;

    for (PrefKey prefKey : getPrefKeys(threadKey, clientTag)) {
      if (prefs.contains(prefKey)) {
        // May also be a legacy value of any stored type
        Object tvsValue = prefs.getObject(prefKey);

        ByThreadKeyPreferenceManager$ValueAndTimestamp<T> nextValueAndTimestamp =
            decodeValue(tvsValue);
        if (nextValueAndTimestamp != null) {
          // The comparison is strictly greater, so on a tie the earlier key in the list wins. For
          // example, if both keys hold timestamp 5000 and a clientTag was given, the thread key's
          // value is returned.
          if (latestValueAndTimestamp == null ||
              nextValueAndTimestamp.timestamp > latestValueAndTimestamp.timestamp) {
            latestValueAndTimestamp = nextValueAndTimestamp;
          }
        }
      }
    }

    if (latestValueAndTimestamp != null) {
      return latestValueAndTimestamp.value;
    }

    return null;
  }

  public void setValue(ThreadKey threadKey, String clientTag, T value) {
    long now = clock.now();

    // For OneToOne threads, write the value for both clientTag (if present) and the OTO user id.
    List<PrefKey> prefKeys = getPrefKeys(threadKey, clientTag);
    // All keys get the same timestamp and are written in a single commit. A null threadKey gives
    // no keys, so only an empty edit is committed.
    FbSharedPreferences.Editor edit = prefs.edit();

    for (PrefKey prefKey : prefKeys) {
      // This is a string that looks like:
      // tvs1:value,timestamp
      // Where tvs1 indicates the timestamp-value-string (tvs) format, value is the URL-encoded
      // serialized value and timestamp is the value from the clock
      edit.putString(prefKey, encodeValue(serialize(value), now));
    }
    edit.commit();
  }

  protected abstract PrefKey getPrefKeyForThread(String clientTag);

  protected abstract PrefKey getPrefKeyForUser(UserKey userToKey);

  private String encodeValue(String serializedValue, long timestamp) {
    try {
      StringBuilder sb = new StringBuilder();
      sb.append("tvs1:");
      // A null serialized value is stored as the sentinel. A real value of "<null>" would be
      // URL-encoded to "%3Cnull%3E", so the two cannot collide.
      if (serializedValue != null) {
        // URL-encoding also turns commas into %2C, so the value never contains the separator. For
        // example, "a,b" at time 42 is stored as "tvs1:a%2Cb,42".
        sb.append(URLEncoder.encode(serializedValue, Charsets.UTF_8.name()));
      } else {
        sb.append(NULL_VALUE);
      }
      sb.append(",");
      sb.append(timestamp);
      return sb.toString();
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e); // Will never happen, as UTF-8 will always be supported
    }
  }

  private static final String NULL_VALUE = "<null>";

  private ByThreadKeyPreferenceManager$ValueAndTimestamp<T> decodeValue(Object encodedValue) {
    if (encodedValue == null) {
      return null;
    }

    try {
      if (encodedValue instanceof String) {
        String tvsValue = (String) encodedValue;
        if (tvsValue.startsWith("tvs1:")) {
          tvsValue = tvsValue.substring("tvs1:".length());
          // parts[0] is the value and parts[1] is the timestamp. Any further parts are ignored.
          String[] parts = tvsValue.split(",");
          if (parts.length < 2) {
            errorReporter.softReport(logTag.getSimpleName(), "Parse error");
            return null;
          }
          tvsValue = parts[0];
          // If this is the NULL_VALUE sentinel, set the value to null
          if (NULL_VALUE.equals(tvsValue)) {
            tvsValue = null;
          } else {
            tvsValue = URLDecoder.decode(tvsValue, Charsets.UTF_8.name());
          }
          String timestampValue = parts[1];
          // A timestamp that is not numeric throws NumberFormatException. It is reported, and this
          // key then yields no candidate.
          long timestamp = Long.parseLong(timestampValue);
          return new ByThreadKeyPreferenceManager$ValueAndTimestamp<T>(
              deserialize(tvsValue), timestamp);
        }
      }
      // If we reach this point, encodedValue either wasn't a String or wasn't a tvs format.
      // Either way, this should only be a legacy value, so let's just construct our
      // ValueAndTimestamp from the legacy value with a timestamp of 0.
      return new ByThreadKeyPreferenceManager$ValueAndTimestamp<T>(
          fromLegacyValue(encodedValue), 0L);
    } catch (NumberFormatException e) {
      errorReporter.softReport(logTag.getSimpleName(), "Parse error", e);
      return null;
    } catch (IOException e) {
      errorReporter.softReport(logTag.getSimpleName(), "Parse error", e);
      return null;
    }
  }

  protected abstract T fromLegacyValue(Object legacyValue);

  /**
   * With a clientTag the order is the thread key, then, for one-to-one threads, the other user's
   * key. Without a clientTag the order is the user key, then the thread key if the thread is in
   * DataCache. A null threadKey gives an empty list.
   */
  private List<PrefKey> getPrefKeys(ThreadKey threadKey, String clientTag) {
    ImmutableList<PrefKey> prefKeys;

    if (threadKey == null) {
      prefKeys = ImmutableList.of();
    } else {
      ImmutableList.Builder<PrefKey> builder = ImmutableList.builder();
      if (clientTag != null) {
        PrefKey pref = getPrefKeyForThread(clientTag);
        builder.add(pref);
        if (threadKey.type == ThreadKey.Type.ONE_TO_ONE) {
          // Also use the pref key of the other user
          PrefKey prefKeyForUser =
              getPrefKeyForUser(UserKey.fromFbId(Long.toString(threadKey.otherUserId)));
          builder.add(prefKeyForUser);
        }
      } else if (threadKey.type == ThreadKey.Type.ONE_TO_ONE) {
        PrefKey prefKeyForUser =
            getPrefKeyForUser(UserKey.fromFbId(Long.toString(threadKey.otherUserId)));
        builder.add(prefKeyForUser);
        // If the thread summary is not cached, only the user key is used.
        ThreadSummary existingThread = dataCache.getThreadSummary(threadKey);
        if (existingThread != null) {
          PrefKey pref = getPrefKeyForThread(existingThread.clientTag);
          builder.add(pref);
        }
      } else {
        // A thread that is not one-to-one must come with a clientTag.
        throw new IllegalArgumentException();
      }
      prefKeys = builder.build();
    }
    return prefKeys;
  }

  protected abstract T deserialize(String serializedValue);

  protected abstract String serialize(T value);
}
