/*
 * Binds FileUtil and StatFsHelper to their static instances, so injected and getInstance callers
 * share the same objects.
 */
package com.facebook.common.file;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds the file helpers.
 */
public class FileModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(FileUtil.class).toInstance(FileUtil.getInstance(null));
    bind(StatFsHelper.class).toInstance(StatFsHelper.getInstance(null));
  }
}
