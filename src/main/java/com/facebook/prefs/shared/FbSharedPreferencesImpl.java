/*
 * Keeps typed preferences in one Android SharedPreferences file, keyed by each PrefKey's path, and
 * tells registered listeners when a committed change alters a value. Reads go straight to the
 * store's full map, and the typed getters fall back to the default and soft-report when the stored
 * value has another type. Writes are buffered in an EditorImpl from edit() and reach commitChanges
 * only on commit. commitChanges diffs them against the store under the instance lock, applies the
 * real changes, then runs the affected listeners from PrefsListeners on the UI thread. getInstance
 * keeps one shared instance per application injector.
 */
package com.facebook.prefs.shared;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.SerialExecutorService;
import com.facebook.common.random.InsecureRandom;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProviderLazy;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * {@link FbSharedPreferences} stored in the android SharedPreferences file that the contract
 * names, each value under its key's path. Changes are written when an editor commits, and then
 * the listeners of the changed keys are told on the UI thread.
 */
@Singleton
public class FbSharedPreferencesImpl implements FbSharedPreferences {
  private static final String TAG = "FbSharedPreferencesImpl";

  /**
   * The cached instance and the application injector it was built from are read and written only
   * while holding the class lock in getInstance.
   */
  private static FbSharedPreferencesImpl sInstance;
  private static InjectorLike sInstanceInjector;

  private final SharedPreferences mStore;
  private final Lazy<AndroidThreadUtil> mAndroidThreadUtil;
  private final Lazy<FbErrorReporter> mErrorReporter;
  /**
   * Holds the per-key and per-prefix change listeners and is given the injector's random source
   * when it is built.
   */
  private final PrefsListeners mListeners;
  /**
   * A copy-on-write set, so reload listeners can be added or removed from any thread without a
   * lock.
   */
  private final Set<OnReloadListener> mReloadListeners =
      new CopyOnWriteArraySet<OnReloadListener>();

  @Inject
  public FbSharedPreferencesImpl(
      Context context,
      @Nullable ContentResolver contentResolver,
      Lazy<AndroidThreadUtil> androidThreadUtil,
      @Nullable @DefaultExecutorService SerialExecutorService executor,
      FbSharedPreferencesContract contract,
      @InsecureRandom Random random,
      Lazy<FbErrorReporter> errorReporter) {
    // MODE_PRIVATE keeps the file to this app, and two instances built with the same contract name
    // share one store.
    this.mStore = context.getSharedPreferences(contract.getName(), Context.MODE_PRIVATE);
    this.mAndroidThreadUtil = androidThreadUtil;
    this.mErrorReporter = errorReporter;
    this.mListeners = new PrefsListeners(random);
  }

  /**
   * One instance per application injector.
   */
  public static FbSharedPreferencesImpl getInstance(InjectorLike injector) {
    // Resolved before locking, so a child injector maps to the same cache slot as its application
    // injector.
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (FbSharedPreferencesImpl.class) {
      // A reference comparison: when a different application injector asks, a new instance
      // replaces the cached one.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = createInstance(applicationInjector);
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  /**
   * The provider defers to getInstance, so the instance comes from the same per-injector cache.
   */
  public static Lazy<FbSharedPreferencesImpl> getLazy(final InjectorLike injector) {
    return ProviderLazy.of(new Provider<FbSharedPreferencesImpl>() {
      @Override
      public FbSharedPreferencesImpl get() {
        return getInstance(injector);
      }
    });
  }

  private static FbSharedPreferencesImpl createInstance(InjectorLike injector) {
    return new FbSharedPreferencesImpl(
        injector.getInstance(Context.class),
        injector.getInstance(ContentResolver.class),
        injector.getLazy(AndroidThreadUtil.class),
        injector.getInstanceWithAnnotation(SerialExecutorService.class, DefaultExecutorService.class),
        injector.getInstance(FbSharedPreferencesContract.class),
        injector.getInstanceWithAnnotation(Random.class, InsecureRandom.class),
        injector.getLazy(FbErrorReporter.class));
  }

  @Override
  public boolean isInitialized() {
    // The android store loads its file on first use and blocks reads until then.
    return true;
  }

  @Override
  public void waitUntilInitialized() {
  }

  @Override
  public void runWhenInitialized(Runnable runnable) {
    runnable.run();
  }

  @Override
  public boolean contains(PrefKey key) {
    return mStore.contains(key.getPath());
  }

  @Override
  public boolean getBoolean(PrefKey key, boolean defaultValue) {
    // A missing key gives null, which fails instanceof, so the default is returned;
    // reportWrongType stays silent for null.
    Object value = getObject(key);
    if (value instanceof Boolean) {
      return (Boolean) value;
    }
    reportWrongType(key, value, "boolean");
    return defaultValue;
  }

  @Override
  public int getInt(PrefKey key, int defaultValue) {
    Object value = getObject(key);
    if (value instanceof Integer) {
      return (Integer) value;
    }
    reportWrongType(key, value, "int");
    return defaultValue;
  }

  /**
   * A value stored as an int reads as a long too.
   */
  @Override
  public long getLong(PrefKey key, long defaultValue) {
    Object value = getObject(key);
    // Example: a value written with putInt(key, 5) reads back as 5L, while a stored Float or
    // String gives the default and a soft report.
    if (value instanceof Long || value instanceof Integer) {
      return ((Number) value).longValue();
    }
    reportWrongType(key, value, "long");
    return defaultValue;
  }

  @Override
  public float getFloat(PrefKey key, float defaultValue) {
    Object value = getObject(key);
    if (value instanceof Float) {
      return (Float) value;
    }
    reportWrongType(key, value, "float");
    return defaultValue;
  }

  @Override
  @Nullable
  public String getString(PrefKey key, @Nullable String defaultValue) {
    Object value = getObject(key);
    if (value instanceof String) {
      return (String) value;
    }
    reportWrongType(key, value, "String");
    return defaultValue;
  }

  @Override
  @Nullable
  public Object getObject(PrefKey key) {
    // getAll returns the whole map on every call, and the getters then check the stored value's
    // type themselves.
    return mStore.getAll().get(key.getPath());
  }

  @Override
  public Set<PrefKey> getKeysUnder(PrefKey prefix) {
    ImmutableSet.Builder<PrefKey> keys = ImmutableSet.builder();
    for (String path : mStore.getAll().keySet()) {
      // This is a plain string prefix match: with prefix "/gk", both "/gk/fetched" and "/gkx"
      // match, so only a prefix that ends in a slash keeps to one folder.
      if (path.startsWith(prefix.getPath())) {
        keys.add(new PrefKey(path));
      }
    }
    return keys.build();
  }

  @Override
  public Editor edit() {
    // Each call makes a fresh editor, and nothing reaches the store until it commits.
    return new EditorImpl();
  }

  @Override
  public void registerOnSharedPreferenceChangeListener(
      PrefKey key, OnSharedPreferenceChangeListener listener) {
    mListeners.addListener(key, listener);
  }

  @Override
  public void unregisterOnSharedPreferenceChangeListener(
      PrefKey key, OnSharedPreferenceChangeListener listener) {
    mListeners.removeListener(key, listener);
  }

  @Override
  public void registerOnSharedPreferenceChangeListener(
      Set<PrefKey> keys, OnSharedPreferenceChangeListener listener) {
    mListeners.addListeners(keys, listener);
  }

  @Override
  public void unregisterOnSharedPreferenceChangeListener(
      Set<PrefKey> keys, OnSharedPreferenceChangeListener listener) {
    mListeners.removeListeners(keys, listener);
  }

  @Override
  public void registerOnSharedPreferenceChangeListenerForPrefix(
      PrefKey prefix, OnSharedPreferenceChangeListener listener) {
    mListeners.addSubKeyListener(prefix, listener);
  }

  @Override
  public void unregisterOnSharedPreferenceChangeListenerForPrefix(
      PrefKey prefix, OnSharedPreferenceChangeListener listener) {
    mListeners.removeSubKeyListener(prefix, listener);
  }

  @Override
  public void registerOnReloadListener(OnReloadListener listener) {
    mReloadListeners.add(listener);
  }

  @Override
  public void unregisterOnReloadListener(OnReloadListener listener) {
    mReloadListeners.remove(listener);
  }

  private void reportWrongType(PrefKey key, @Nullable Object value, String wanted) {
    // A null value means the key is absent, which is not a type error.
    if (value == null) {
      return;
    }
    // Example: an Integer under /a read as boolean reports "Preference /a holds a Integer, read as
    // boolean" under TAG.
    FbErrorReporter reporter = mErrorReporter != null ? mErrorReporter.get() : null;
    if (reporter != null) {
      reporter.softReport(TAG, "Preference " + key + " holds a "
          + value.getClass().getSimpleName() + ", read as " + wanted);
    }
  }

  /**
   * Writes the changes (a null value removes the key) and tells the listeners of the keys whose
   * value changed.
   */
  private void commitChanges(Map<PrefKey, Object> changes) {
    // Only entries whose value differs from the stored one go in here, and only their listeners
    // are told.
    final Map<PrefKey, Object> changed = new HashMap<PrefKey, Object>();
    SharedPreferences.Editor editor = mStore.edit();
    // Holding the lock makes the snapshot, the diff and the apply one step against other commits
    // on this instance.
    synchronized (this) {
      Map<String, ?> before = mStore.getAll();
      for (Map.Entry<PrefKey, Object> change : changes.entrySet()) {
        String path = change.getKey().getPath();
        Object value = change.getValue();
        Object old = before.get(path);
        // Example: committing putInt(/a, 3) when /a already holds 3, or removing an absent key, is
        // skipped and notifies nobody.
        if (value == null ? old == null : value.equals(old)) {
          continue;
        }
        changed.put(change.getKey(), value);
        if (value == null) {
          editor.remove(path);
        } else if (value instanceof Boolean) {
          editor.putBoolean(path, (Boolean) value);
        } else if (value instanceof Integer) {
          editor.putInt(path, (Integer) value);
        } else if (value instanceof Long) {
          editor.putLong(path, (Long) value);
        } else if (value instanceof Float) {
          editor.putFloat(path, (Float) value);
        } else {
          // The editor's put methods store only Boolean, Integer, Long, Float, String or null, so
          // what remains here is a String.
          editor.putString(path, (String) value);
        }
      }
      // apply() changes the in-memory store at once and writes the file in the background.
      editor.apply();
    }
    // A commit with no real change returns before any listener lookup.
    if (changed.isEmpty()) {
      return;
    }
    // The listeners are looked up outside the lock, and only for the changed keys.
    final Multimap<PrefKey, OnSharedPreferenceChangeListener> toNotify =
        mListeners.getListenersForKeys(changed.keySet());
    if (toNotify.isEmpty()) {
      return;
    }
    Runnable notify = new Runnable() {
      @Override
      public void run() {
        // Each listener runs once for each changed key it watches and is given that key.
        for (Map.Entry<PrefKey, OnSharedPreferenceChangeListener> entry : toNotify.entries()) {
          entry.getValue().onSharedPreferenceChanged(FbSharedPreferencesImpl.this, entry.getKey());
        }
      }
    };
    // Without a thread util, the listeners run at once on the committing thread.
    AndroidThreadUtil threadUtil = mAndroidThreadUtil != null ? mAndroidThreadUtil.get() : null;
    if (threadUtil != null) {
      threadUtil.runOnUiThread(notify);
    } else {
      notify.run();
    }
  }

  private class EditorImpl implements Editor {
    /**
     * This map keeps insertion order, and a later put for the same key replaces the earlier one,
     * so the last call for a key wins; remove stores null.
     */
    private final Map<PrefKey, Object> mChanges = new LinkedHashMap<PrefKey, Object>();

    @Override
    public Editor putBoolean(PrefKey key, boolean value) {
      mChanges.put(key, value);
      return this;
    }

    @Override
    public Editor putInt(PrefKey key, int value) {
      mChanges.put(key, value);
      return this;
    }

    @Override
    public Editor putLong(PrefKey key, long value) {
      mChanges.put(key, value);
      return this;
    }

    @Override
    public Editor putFloat(PrefKey key, float value) {
      mChanges.put(key, value);
      return this;
    }

    @Override
    public Editor putString(PrefKey key, @Nullable String value) {
      mChanges.put(key, value);
      return this;
    }

    @Override
    public Editor remove(PrefKey key) {
      mChanges.put(key, null);
      return this;
    }

    @Override
    public Editor removeAllUnder(PrefKey prefix) {
      // Only the keys in the store at this call are taken, not keys put earlier in this editor and
      // not yet committed.
      for (PrefKey key : getKeysUnder(prefix)) {
        mChanges.put(key, null);
      }
      return this;
    }

    @Override
    public void commit() {
      // A copy is passed and the buffer is cleared afterwards, so the same editor can collect and
      // commit another batch.
      commitChanges(new LinkedHashMap<PrefKey, Object>(mChanges));
      mChanges.clear();
    }
  }
}
