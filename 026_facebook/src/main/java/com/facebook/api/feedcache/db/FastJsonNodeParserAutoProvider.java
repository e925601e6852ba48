/*
 * Supplies FastJsonNodeParser to the injection framework, building a new parser on each get call
 * around the JsonFactory obtained from getInstance.
 */
package com.facebook.api.feedcache.db;

import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.core.JsonFactory;

public final class FastJsonNodeParserAutoProvider
    extends AbstractProvider<FastJsonNodeParser> {
  @Override
  public FastJsonNodeParser get() {
    return create();
  }

  public FastJsonNodeParser create() {
    return new FastJsonNodeParser(getInstance(JsonFactory.class));
  }
}
