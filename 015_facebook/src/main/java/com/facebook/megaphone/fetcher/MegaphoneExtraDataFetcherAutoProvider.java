/*
 * Builds a MegaphoneExtraDataFetcher from the injector's profile question fetcher and story data.
 * The story data class is @Singleton, so the fetcher writes into the same instance that other
 * holders read.
 */
package com.facebook.megaphone.fetcher;

import com.facebook.identitygrowth.profilequestion.data.ProfileQuestionFetcher;
import com.facebook.inject.AbstractProvider;
import com.facebook.megaphone.data.IdentityGrowthMegaphoneStoryData;

public final class MegaphoneExtraDataFetcherAutoProvider extends AbstractProvider<MegaphoneExtraDataFetcher> {
  @Override
  public MegaphoneExtraDataFetcher get() {
    return new MegaphoneExtraDataFetcher (getInstance(ProfileQuestionFetcher.class),getInstance(IdentityGrowthMegaphoneStoryData.class));
  }
}
