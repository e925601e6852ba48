/*
 * Keeps a registry of preference-change listeners and works out which of them a batch of changed
 * keys should reach. A listener can be registered for exact keys, for a key prefix (any subkey
 * matches), or with a sample rate. It can also sit in the global set, which matches every key.
 * Every method synchronizes on the instance, so registration and lookup can interleave across
 * threads. getListenersForKeys builds a fresh key-to-listener multimap, and mergeListeners fills
 * it only when something matches.
 */
package com.facebook.prefs.shared;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Exact-key and prefix registrations use set multimaps, so registering the same listener twice for
 * one key stores it once.
 */
public class PrefsListeners {
  @GuardedBy("this")
  private final Set<FbSharedPreferences.OnSharedPreferenceChangeListener> allListeners;
 
  @GuardedBy("this")
  private final Multimap<PrefKey, FbSharedPreferences.OnSharedPreferenceChangeListener> keyListeners;
 
  @GuardedBy("this")
  private final Multimap<PrefKey, FbSharedPreferences.OnSharedPreferenceChangeListener> subKeyListeners;
 
  /**
   * Maps each sampled listener to its rate, a probability compared against a fresh draw in [0, 1)
   * for each changed key.
   */
  @GuardedBy("this")
  private final HashMap<FbSharedPreferences.OnSharedPreferenceChangeListener, Double> sampledListeners;
  private final Random random;
 
  public PrefsListeners(Random random) {
    // One supplier produces the global set and, through createMultimap, every per-key value set of
    // both multimaps.
    PrefsListeners$WeakListenerSetSupplier supplier = new PrefsListeners$WeakListenerSetSupplier();
    this.allListeners = supplier.get();
    this.keyListeners = createMultimap(supplier);
    this.subKeyListeners = createMultimap(supplier);
    this.sampledListeners = Maps.newHashMap();
    this.random = random;
  }
 
  public synchronized void addListener(PrefKey key, FbSharedPreferences.OnSharedPreferenceChangeListener listener) {
    this.keyListeners.put(key, listener);
  }
 
  public synchronized void removeListener(PrefKey key, FbSharedPreferences.OnSharedPreferenceChangeListener listener) {
    this.keyListeners.remove(key, listener);
  }
 
  /**
   * The whole loop runs under the instance lock; the nested synchronized call re-enters it, so
   * other threads see all keys added or none.
   */
  public synchronized void addListeners(Set<PrefKey> keys, FbSharedPreferences.OnSharedPreferenceChangeListener listener) {
    Iterator iter = keys.iterator();
 
    while(iter.hasNext()) {
      PrefKey key = (PrefKey)iter.next();
      this.addListener(key, listener);
    }
  }
 
  public synchronized void removeListeners(Set<PrefKey> keys, FbSharedPreferences.OnSharedPreferenceChangeListener listener) {
    Iterator iter = keys.iterator();
 
    while(iter.hasNext()) {
      PrefKey key = (PrefKey)iter.next();
      this.removeListener(key, listener);
    }
  }
 
  public synchronized void addSubKeyListener(PrefKey prefix, FbSharedPreferences.OnSharedPreferenceChangeListener listener) {
    this.subKeyListeners.put(prefix, listener);
  }
 
  public synchronized void removeSubKeyListener(PrefKey prefix, FbSharedPreferences.OnSharedPreferenceChangeListener listener) {
    this.subKeyListeners.remove(prefix, listener);
  }
 
  /**
   * Calling again with the same listener replaces its earlier rate rather than adding a second
   * entry.
   */
  public synchronized void addSampledListener(double sampleRate, FbSharedPreferences.OnSharedPreferenceChangeListener listener) {
    this.sampledListeners.put(listener, Double.valueOf(sampleRate));
  }
 
  public synchronized boolean hasNoListeners() {
    return this.allListeners.isEmpty() && this.keyListeners.isEmpty() && this.subKeyListeners.isEmpty();
  }
 
  /**
   * Looks only at exact-key registrations; a prefix or sampled registration that would match the
   * key is not counted.
   */
  public synchronized boolean hasListeners(PrefKey key) {
    return !this.keyListeners.get(key).isEmpty();
  }
 
  public synchronized boolean hasSubKeyListeners(PrefKey key) {
    return !this.subKeyListeners.get(key).isEmpty();
  }
 
  /**
   * Merges, for each key, the global listeners, exact-key listeners, listeners on every registered
   * prefix the key is a subkey of, and sampled listeners. Because the output is a set multimap, a
   * listener matched both exactly and by prefix appears once per key. If keys is empty or nothing
   * matches, the result is an immutable empty multimap. Callers must therefore not modify it.
   */
  public synchronized Multimap<PrefKey, FbSharedPreferences.OnSharedPreferenceChangeListener> getListenersForKeys(Collection<PrefKey> keys) {
    Object listeners = null;
    if(keys.isEmpty()) {
      return ImmutableSetMultimap.of();
    } else {
      Iterator keyIter = keys.iterator();
 
      while(true) {
        while(true) {
          if(!keyIter.hasNext()) {
            if(listeners == null) {
              listeners = ImmutableSetMultimap.of();
            }
 
            return (Multimap)listeners;
          }
 
          PrefKey key = (PrefKey)keyIter.next();
          listeners = mergeListeners(key, this.allListeners, (Multimap)listeners);
          listeners = mergeListeners(key, this.keyListeners.get(key), (Multimap)listeners);
          // Prefixes are scanned linearly for every key, so the cost grows with the number of
          // registered prefixes times the number of keys.
          Iterator subKeyIter = this.subKeyListeners.keySet().iterator();
 
          while(subKeyIter.hasNext()) {
            PrefKey prefix = (PrefKey)subKeyIter.next();
            if(key.isSubKeyOf(prefix)) {
              listeners = mergeListeners(key, this.subKeyListeners.get(prefix), (Multimap)listeners);
            }
          }
 
          // The draw is repeated per key. A listener with rate 0.25 and two changed keys may be
          // included for one key and not the other. A rate of 1 or more always passes, and 0 or
          // less never does.
          Iterator<Map.Entry<FbSharedPreferences.OnSharedPreferenceChangeListener, Double>> sampledIter = this.sampledListeners.entrySet().iterator();
 
          while(sampledIter.hasNext()) {
            Map.Entry<FbSharedPreferences.OnSharedPreferenceChangeListener, Double> listener = sampledIter.next();
            // A sampled listener is notified with the probability given by its sample rate.
            if(listener.getValue().doubleValue() > this.random.nextDouble()) {
              listeners = mergeListeners(key, ImmutableList.of(listener.getKey()), (Multimap)listeners);
            }
          }
        }
      }
    }
  }
 
  /**
   * Backs the multimap with a HashMap; the supplier creates the value set the first time a key
   * gains a listener.
   */
  private static Multimap<PrefKey, FbSharedPreferences.OnSharedPreferenceChangeListener> createMultimap(PrefsListeners$WeakListenerSetSupplier supplier) {
    return Multimaps.newSetMultimap(Maps.newHashMap(), supplier);
  }
 
  @Nullable
  private static Multimap<PrefKey, FbSharedPreferences.OnSharedPreferenceChangeListener> mergeListeners(PrefKey key, Collection<FbSharedPreferences.OnSharedPreferenceChangeListener> listeners, @Nullable Multimap<PrefKey, FbSharedPreferences.OnSharedPreferenceChangeListener> output) {
    if(listeners != null && !listeners.isEmpty()) {
      if(output == null) {
        output = HashMultimap.create();
      }
 
      Iterator iter = listeners.iterator();
 
      while(iter.hasNext()) {
        FbSharedPreferences.OnSharedPreferenceChangeListener listener = (FbSharedPreferences.OnSharedPreferenceChangeListener)iter.next();
        output.put(key, listener);
      }
    }
 
    return output;
  }
}
