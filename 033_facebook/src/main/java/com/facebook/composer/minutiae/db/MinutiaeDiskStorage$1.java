/*
 * Wraps a verb lookup for one key in a Callable so an executor can run the disk read later. call
 * returns whatever getVerbs on the held storage gives for that key.
 */
package com.facebook.composer.minutiae.db;

import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.Callable;

class MinutiaeDiskStorage$1 implements Callable {
  final MinutiaeDiskStorage storage;
  final String key;

  MinutiaeDiskStorage$1(MinutiaeDiskStorage minutiaeDiskStorage, String str) {
    this.storage = minutiaeDiskStorage;
    this.key = str;
  }

  @Override
  public Object call() {
    return loadVerbs();
  }

  /**
   * Typed entry point that call delegates to. The result is absent when no stored row carries this
   * key.
   */
  public Optional<ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel>> loadVerbs() {
    return this.storage.getVerbs(this.key);
  }
}
