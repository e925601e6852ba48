package com.facebook.debug.dumpsys;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;

/**
 * Binds the {@link DumpsysDumper} and declares the set of {@link DumpsysHandler}s it uses.
 */
public class DumpsysModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(DumpsysHandler.class);
    bind(DumpsysDumper.class).toProvider(new AbstractProvider<DumpsysDumper>() {
      @Override
      public DumpsysDumper get() {
        return DumpsysDumper.getInstance(this);
      }
    });
  }
}
