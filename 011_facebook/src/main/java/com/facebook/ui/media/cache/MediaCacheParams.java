/*
 * Holds the settings for one media cache as a mutable object whose setters each return the same
 * instance, so callers can build it in one chained expression and read it back through getters.
 * Values are stored without any checks, and only the experiment size is computed: its provider is
 * read only while shared preferences are attached and initialized. Ints that are never set read as
 * 0, and strings that are never set read as null.
 */
package com.facebook.ui.media.cache;

import com.facebook.prefs.shared.FbSharedPreferences;
import com.google.inject.util.Providers;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class MediaCacheParams {
  private String cacheName;
  private String cacheDir;
  private boolean enabled;
  private int maxSize;
  private int lowSpaceSize;
  private int minSize;
  private int maxAge;
  /**
   * Defaults to a provider that always gives 0, so getExperimentSize has a value to return even
   * when setExperimentSizeProvider is never called.
   */
  private Provider<Integer> experimentSizeProvider = Providers.of(0);
  /**
   * Stays null until setSharedPreferences is called; while it is null, isEnabledInPrefs is false
   * and the experiment size is 0.
   */
  @Nullable
  private FbSharedPreferences sharedPreferences = null;

  public String getCacheName() {
    return this.cacheName;
  }

  public String getCacheDir() {
    return this.cacheDir;
  }

  public boolean getEnabled() {
    return this.enabled;
  }

  public int getMaxSize() {
    return this.maxSize;
  }

  public int getLowSpaceSize() {
    return this.lowSpaceSize;
  }

  public int getMaxAge() {
    return this.maxAge;
  }

  public int getMinSize() {
    return this.minSize;
  }

  public boolean isEnabledInPrefs() {
    // True only when preferences were set and report themselves initialized; the null check comes
    // first so a field that was never set is not dereferenced.
    return (this.sharedPreferences != null) && this.sharedPreferences.isInitialized();
  }

  public int getExperimentSize() {
    // Gives 0 without calling the provider unless preferences are ready. For example, with a
    // provider yielding 50 and no preferences set, the result is 0; once initialized preferences
    // are attached, it is 50.
    return isEnabledInPrefs()
        ? this.experimentSizeProvider.get().intValue()
        : 0;
  }

  public MediaCacheParams setCacheName(String cacheName) {
    this.cacheName = cacheName;
    return this;
  }

  public MediaCacheParams setCacheDir(String cacheDir) {
    this.cacheDir = cacheDir;
    return this;
  }

  public MediaCacheParams setEnabled(boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  public MediaCacheParams setMaxSize(int maxSize) {
    this.maxSize = maxSize;
    return this;
  }

  public MediaCacheParams setLowSpaceSize(int lowSpaceSize) {
    this.lowSpaceSize = lowSpaceSize;
    return this;
  }

  public MediaCacheParams setMinSize(int minSize) {
    this.minSize = minSize;
    return this;
  }

  public MediaCacheParams setMaxAge(int maxAge) {
    this.maxAge = maxAge;
    return this;
  }

  /**
   * Replaces the default provider; a null argument fails only later, in getExperimentSize, and
   * only once preferences are ready.
   */
  public MediaCacheParams setExperimentSizeProvider(
      Provider<Integer> experimentSizeProvider) {
    this.experimentSizeProvider = experimentSizeProvider;
    return this;
  }

  public MediaCacheParams setSharedPreferences(FbSharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
    return this;
  }

  // The names the image cache's params use: the type and context tags that name the cache in
  // reports, the limits of what memory keeps, and those of the entries waiting to be evicted.
  private String typeTag;
  private String contextTag;
  private int maxStorageSize;
  private int maxEvictQueueSize;
  private int maxStorageEntries;
  private int maxEvictQueueEntries;

  public String getTypeTag() {
    return typeTag;
  }

  public String getContextTag() {
    return contextTag;
  }

  public int getMaxStorageSize() {
    return maxStorageSize;
  }

  public int getMaxEvictQueueSize() {
    return maxEvictQueueSize;
  }

  public int getMaxStorageEntries() {
    return maxStorageEntries;
  }

  public int getMaxEvictQueueEntries() {
    return maxEvictQueueEntries;
  }

  public MediaCacheParams setTypeTag(String typeTag) {
    this.typeTag = typeTag;
    return this;
  }

  public MediaCacheParams setContextTag(String contextTag) {
    this.contextTag = contextTag;
    return this;
  }

  public MediaCacheParams setMaxStorageSize(int maxStorageSize) {
    this.maxStorageSize = maxStorageSize;
    return this;
  }

  public MediaCacheParams setMaxEvictQueueSize(int maxEvictQueueSize) {
    this.maxEvictQueueSize = maxEvictQueueSize;
    return this;
  }

  public MediaCacheParams setMaxStorageEntries(int maxStorageEntries) {
    this.maxStorageEntries = maxStorageEntries;
    return this;
  }

  public MediaCacheParams setMaxEvictQueueEntries(int maxEvictQueueEntries) {
    this.maxEvictQueueEntries = maxEvictQueueEntries;
    return this;
  }
}
