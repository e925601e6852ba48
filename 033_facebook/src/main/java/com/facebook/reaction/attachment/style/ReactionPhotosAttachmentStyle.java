/*
 * Links the PHOTOS attachment style to a handler provider. The mapper finds this style by that
 * enum value and calls getHandler to reach the handler only when needed.
 */
package com.facebook.reaction.attachment.style;

import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentsStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.reaction.attachment.handler.ReactionAttachmentHandler;
import com.facebook.reaction.attachment.handler.ReactionPhotosHandler;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Specifies photos as attachment style for instances of the {@code
 * ReactionAttachmentStyle} class.
 */
public class ReactionPhotosAttachmentStyle extends ReactionAttachmentStyle {
	private final Provider<ReactionPhotosHandler> handlerProvider;

	@Inject
	public ReactionPhotosAttachmentStyle(Provider<ReactionPhotosHandler> handlerProvider) {
		// This value is the mapper's key, so it must be unique across all styles.
		super(GraphQLReactionStoryAttachmentsStyle.PHOTOS);
		this.handlerProvider = handlerProvider;
	}

	/**
	 * Returns a newly constructed object each time.
	 */
	public static ReactionPhotosAttachmentStyle getInstance(InjectorLike injector) {
		return createInstance(injector);
	}

	private static ReactionPhotosAttachmentStyle createInstance(InjectorLike injector) {
		return new ReactionPhotosAttachmentStyle(ReactionPhotosHandler.getProvider(injector));
	}

	@Override
	public ReactionAttachmentHandler getHandler() {
		// Each call goes back to the provider.
		return handlerProvider.get();
	}
}
