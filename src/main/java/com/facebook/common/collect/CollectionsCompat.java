package com.facebook.common.collect;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Collection helpers that older platform releases lacked.
 */
public final class CollectionsCompat {
  private CollectionsCompat() {
  }

  public static <E> Set<E> newSetFromMap(Map<E, Boolean> map) {
    return Collections.newSetFromMap(map);
  }
}
