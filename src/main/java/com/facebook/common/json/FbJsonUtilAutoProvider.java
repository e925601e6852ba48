package com.facebook.common.json;

import com.facebook.inject.AbstractProvider;

/**
 * Provides the {@link FbJsonUtil} binding of {@link FbJsonModule}.
 */
public final class FbJsonUtilAutoProvider extends AbstractProvider<FbJsonUtil> {
  @Override
  public FbJsonUtil get() {
    return new FbJsonUtil();
  }
}
