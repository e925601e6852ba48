/*
 * Builds a new ReactionManager on each call, passing the four per-composer values straight through
 * and resolving the context, logged-in user id provider, experiment controller, session manager,
 * Reaction utility and hashtag flag from the injector through this provider.
 */
package com.facebook.reaction;

import android.content.Context;

import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.hashtag.annotation.IsHashtagEnabled;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.reaction.abtest.ReactionExperimentController;

import javax.annotation.Nonnull;

/**
 * Creates {@link ReactionManager} instances with their injected dependencies.
 */
public class ReactionManagerProvider extends AbstractAssistedProvider<ReactionManager> {
  public ReactionManager createReactionManager(
      @Nonnull String composerSessionId,
      @Nonnull ComposerSourceType composerSource,
      ComposerType composerType,
      @Nonnull ReactionTriggerInputTriggerData.Surface surface) {
    // Because the constructor creates a session, each call also creates a session under the given
    // composer session id.
    return new ReactionManager(
        composerSessionId,
        composerSource,
        composerType,
        surface,
        getInstance(Context.class),
        String_LoggedInUserIdMethodAutoProvider.getProvider(this),
        ReactionExperimentController.getInstance(this),
        ReactionSessionManager.getInstance(this),
        ReactionUtil.getInstance(this),
        getInstanceWithAnnotation(Boolean.class, IsHashtagEnabled.class));
  }
}
