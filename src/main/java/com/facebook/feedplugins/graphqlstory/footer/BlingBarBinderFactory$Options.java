package com.facebook.feedplugins.graphqlstory.footer;

/**
 * What a bling bar shows besides the like and comment counts: the share count or not.
 */
public class BlingBarBinderFactory$Options {
  public final boolean showShareCount;

  public BlingBarBinderFactory$Options(boolean showShareCount) {
    this.showShareCount = showShareCount;
  }
}
