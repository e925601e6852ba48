/*
 * Binds NumberTruncationUtil to its one shared instance; getInstance ignores its injector, so null
 * is passed.
 */
package com.facebook.common.numbers;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds the number display helpers.
 */
public class NumbersModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(NumberTruncationUtil.class).toInstance(NumberTruncationUtil.getInstance(null));
  }
}
