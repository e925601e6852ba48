package com.facebook.feed.environment;

import com.facebook.feed.rows.core.persistence.ContextStateKey;
import com.facebook.multirow.api.AnyEnvironment;

/**
 * The information provided by this class is normally used for state persistence
 */
public interface HasPersistentState extends AnyEnvironment {
  /**
   * The key's type parameter fixes the type of the returned state.
   */
  public <T> T getPersistentState(ContextStateKey<T> contextStateKey);
}
