/*
 * Assisted provider that builds a ComposerPluginMock for one composer session. The session info
 * comes from the caller, and every other dependency is pulled from the injector behind this
 * provider. Context is resolved directly; the tag comparator and publish helper providers are
 * fetched on demand for static injection. The share-tagging gatekeeper provider is built with this
 * provider as its injector.
 */
package com.facebook.composer;

import android.content.Context;

import com.facebook.composer.gating.TriState_IsShareTaggingForAllTargetsEnabledGatekeeperAutoProvider;
import com.facebook.composer.publish.helpers.OptimisticPostHelperProvider;
import com.facebook.composer.publish.helpers.PublishAttachmentsHelperProvider;
import com.facebook.composer.publish.helpers.PublishLifeEventHelperProvider;
import com.facebook.composer.publish.helpers.PublishReviewHelperProvider;
import com.facebook.composer.util.ComposerTagComparatorProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ipc.composer.plugin.ComposerPluginSessionInfo;

public class ComposerPluginMockProvider extends AbstractAssistedProvider<ComposerPluginMock> {
  /**
   * Each call builds a new plugin; arguments are positional, so their order must match the
   * ComposerPluginMock constructor.
   */
  public final ComposerPluginMock createPlugin(ComposerPluginSessionInfo sessionInfo) {
    return new ComposerPluginMock(
        (Context) getInstance(Context.class),
        sessionInfo,
        (ComposerTagComparatorProvider) getOnDemandAssistedProviderForStaticDi(ComposerTagComparatorProvider.class),
        (PublishReviewHelperProvider) getOnDemandAssistedProviderForStaticDi(PublishReviewHelperProvider.class),
        (PublishAttachmentsHelperProvider) getOnDemandAssistedProviderForStaticDi(PublishAttachmentsHelperProvider.class),
        (PublishLifeEventHelperProvider) getOnDemandAssistedProviderForStaticDi(PublishLifeEventHelperProvider.class),
        TriState_IsShareTaggingForAllTargetsEnabledGatekeeperAutoProvider.getProvider(this),
        (OptimisticPostHelperProvider) getOnDemandAssistedProviderForStaticDi(OptimisticPostHelperProvider.class));
  }
}
