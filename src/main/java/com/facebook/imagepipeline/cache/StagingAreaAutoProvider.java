/*
 * Each get() returns a new staging area, never a shared one.
 */
package com.facebook.imagepipeline.cache;

import com.facebook.inject.AbstractProvider;

public final class StagingAreaAutoProvider extends AbstractProvider<StagingArea> {
  @Override
  public StagingArea get() {
    return StagingArea.getInstance(this);
  }
}
