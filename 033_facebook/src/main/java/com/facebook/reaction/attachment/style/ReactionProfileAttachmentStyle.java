/*
 * Attaches the PROFILE_BLOCKS attachment style to a handler provider, so the mapper can locate the
 * style by enum value and get its handler lazily.
 */
package com.facebook.reaction.attachment.style;

import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentsStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.reaction.attachment.handler.ReactionAttachmentHandler;
import com.facebook.reaction.attachment.handler.ReactionProfileHandler;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Specifies profile-blocks as attachment style for instances of the {@code
 * ReactionAttachmentStyle} class.
 */
public class ReactionProfileAttachmentStyle extends ReactionAttachmentStyle {
	private final Provider<ReactionProfileHandler> handlerProvider;

	@Inject
	public ReactionProfileAttachmentStyle(Provider<ReactionProfileHandler> handlerProvider) {
		// The mapper's constructor throws if another style also passes PROFILE_BLOCKS here.
		super(GraphQLReactionStoryAttachmentsStyle.PROFILE_BLOCKS);
		this.handlerProvider = handlerProvider;
	}

	/**
	 * Creates a new instance per call; the result is not stored.
	 */
	public static ReactionProfileAttachmentStyle getInstance(InjectorLike injector) {
		return createInstance(injector);
	}

	private static ReactionProfileAttachmentStyle createInstance(InjectorLike injector) {
		return new ReactionProfileAttachmentStyle(ReactionProfileHandler.getProvider(injector));
	}

	@Override
	public ReactionAttachmentHandler getHandler() {
		// Defers to the provider each time.
		return handlerProvider.get();
	}
}
