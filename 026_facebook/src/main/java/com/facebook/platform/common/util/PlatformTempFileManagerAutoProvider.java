/*
 * Provider that builds a new PlatformTempFileManager on every call from the injector's Context and
 * FileUtil, separate from the static cached instance.
 */
package com.facebook.platform.common.util;

import android.content.Context;

import com.facebook.common.file.FileUtil;
import com.facebook.inject.AbstractProvider;

public final class PlatformTempFileManagerAutoProvider extends AbstractProvider<PlatformTempFileManager> {
  @Override
  public Object provide() {
    return newInstance();
  }

  public PlatformTempFileManager newInstance() {
    return new PlatformTempFileManager(getInstance(Context.class),
                                       getInstance(FileUtil.class));
  }
}
