package com.facebook.common.json;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * JSON helper handed to the GraphQL caches along with their JsonFactory.
 */
@Singleton
public class FbJsonUtil {
  @Inject
  public FbJsonUtil() {
  }
}
