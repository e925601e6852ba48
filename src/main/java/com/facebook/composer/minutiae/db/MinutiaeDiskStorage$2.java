package com.facebook.composer.minutiae.db;

import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity;
import com.google.common.collect.ImmutableList;

/**
 * Runnable that storeVerbsAsync hands to the background executor: stores the verbs under the
 * build key, as storeVerbs does.
 */
class MinutiaeDiskStorage$2 implements Runnable {
  final MinutiaeDiskStorage storage;
  final ImmutableList<? extends MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity> verbs;
  final String buildKey;

  MinutiaeDiskStorage$2(
      MinutiaeDiskStorage minutiaeDiskStorage,
      ImmutableList<? extends MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity> verbs,
      String buildKey) {
    this.storage = minutiaeDiskStorage;
    this.verbs = verbs;
    this.buildKey = buildKey;
  }

  @Override
  public void run() {
    storage.storeVerbs(verbs, buildKey);
  }
}
