package com.facebook.prefs.shared;

import java.util.Set;

import javax.annotation.Nullable;

/**
 * The app's shared preferences, keyed by {@link PrefKey}. Reads answer from memory; changes are
 * made through an {@link Editor} and kept across restarts. Listeners hear of changed keys on the
 * UI thread.
 */
public interface FbSharedPreferences {
  /**
   * True once the stored preferences are loaded; before that, reads give their defaults.
   */
  boolean isInitialized();

  /**
   * Blocks until the stored preferences are loaded.
   */
  void waitUntilInitialized() throws InterruptedException;

  /**
   * Runs the runnable once the preferences are loaded: now if they are.
   */
  void runWhenInitialized(Runnable runnable);

  boolean contains(PrefKey key);

  boolean getBoolean(PrefKey key, boolean defaultValue);

  int getInt(PrefKey key, int defaultValue);

  long getLong(PrefKey key, long defaultValue);

  float getFloat(PrefKey key, float defaultValue);

  @Nullable
  String getString(PrefKey key, @Nullable String defaultValue);

  /**
   * The stored value (a Boolean, Integer, Long, Float or String), or null.
   */
  @Nullable
  Object getObject(PrefKey key);

  /**
   * The keys stored under the prefix.
   */
  Set<PrefKey> getKeysUnder(PrefKey prefix);

  Editor edit();

  void registerOnSharedPreferenceChangeListener(
      PrefKey key, OnSharedPreferenceChangeListener listener);

  void unregisterOnSharedPreferenceChangeListener(
      PrefKey key, OnSharedPreferenceChangeListener listener);

  void registerOnSharedPreferenceChangeListener(
      Set<PrefKey> keys, OnSharedPreferenceChangeListener listener);

  void unregisterOnSharedPreferenceChangeListener(
      Set<PrefKey> keys, OnSharedPreferenceChangeListener listener);

  /**
   * The listener hears of every changed key under the prefix.
   */
  void registerOnSharedPreferenceChangeListenerForPrefix(
      PrefKey prefix, OnSharedPreferenceChangeListener listener);

  void unregisterOnSharedPreferenceChangeListenerForPrefix(
      PrefKey prefix, OnSharedPreferenceChangeListener listener);

  /**
   * The listener hears when the preferences are loaded anew from storage.
   */
  void registerOnReloadListener(OnReloadListener listener);

  void unregisterOnReloadListener(OnReloadListener listener);

  /**
   * A set of changes, made all at once by {@link #commit()}.
   */
  interface Editor {
    Editor putBoolean(PrefKey key, boolean value);

    Editor putInt(PrefKey key, int value);

    Editor putLong(PrefKey key, long value);

    Editor putFloat(PrefKey key, float value);

    Editor putString(PrefKey key, @Nullable String value);

    Editor remove(PrefKey key);

    /**
     * Removes every key under the prefix.
     */
    Editor removeAllUnder(PrefKey prefix);

    void commit();
  }

  interface OnSharedPreferenceChangeListener {
    void onSharedPreferenceChanged(FbSharedPreferences preferences, PrefKey key);
  }

  interface OnReloadListener {
    void onReload();
  }
}
