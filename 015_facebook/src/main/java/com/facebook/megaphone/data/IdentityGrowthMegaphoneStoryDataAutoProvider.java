/*
 * Returns a newly built IdentityGrowthMegaphoneStoryData on every get call, with no dependencies
 * to resolve.
 */
package com.facebook.megaphone.data;

import com.facebook.inject.AbstractProvider;

public final class IdentityGrowthMegaphoneStoryDataAutoProvider extends AbstractProvider<IdentityGrowthMegaphoneStoryData> {
  @Override
  public IdentityGrowthMegaphoneStoryData get() {
    return new IdentityGrowthMegaphoneStoryData();
  }
}
