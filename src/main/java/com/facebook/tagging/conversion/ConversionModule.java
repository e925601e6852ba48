package com.facebook.tagging.conversion;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.tagging.conversion.annotation.IsComposerTaggingBadgeEnabled;
import com.facebook.tagging.conversion.gating.TaggingConversionGatekeeperSetProvider;

/**
 * A module that other modules require under this name. The friend suggestions it caches are
 * the user's data, cleared at sign-out. Its gatekeeper says whether the composer's tag-people
 * button shows its badge.
 */
public class ConversionModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(IHaveUserData.class).add(FriendSuggestionsCache.class);
    bindMulti(GatekeeperSetProvider.class).add(TaggingConversionGatekeeperSetProvider.class);
    bind(TriState.class).annotatedWith(IsComposerTaggingBadgeEnabled.class)
        .toProvider(new TriState_IsComposerTaggingBadgeEnabledGatekeeperAutoProvider());
  }
}
