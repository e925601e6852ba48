package com.facebook.search.bootstrap.db.data;

import com.facebook.inject.InjectorLike;
import com.facebook.search.bootstrap.memory.CachingPrefixTreeMap;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The in-memory index from search token prefixes to the row ids of the stored bootstrap
 * entities. It is loaded from the database after each bootstrap update and dropped
 * ({@link #invalidate}) when the stored entities change.
 */
@Singleton
@ThreadSafe
public class BootstrapIdIndex {
  private static final BootstrapIdIndex INSTANCE = new BootstrapIdIndex();

  @Nullable private volatile CachingPrefixTreeMap<Integer> index;

  public static BootstrapIdIndex getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Inject
  public BootstrapIdIndex() {
  }

  public boolean isLoaded() {
    return index != null;
  }

  public void setIndex(CachingPrefixTreeMap<Integer> index) {
    this.index = index;
  }

  /** Drops the index, so that the next load builds it again from the database. */
  public void invalidate() {
    index = null;
  }

  /**
   * The row ids of the entities that have a token starting with each of the words, cheapest
   * first; empty while no index is loaded.
   */
  public ImmutableList<Integer> search(List<String> words) {
    CachingPrefixTreeMap<Integer> current = index;
    return current == null ? ImmutableList.<Integer>of() : current.search(words);
  }
}
