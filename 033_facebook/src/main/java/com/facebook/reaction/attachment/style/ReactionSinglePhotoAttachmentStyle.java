/*
 * Associates the SINGLE_LARGE_PHOTO attachment style with a handler provider, so the mapper can
 * pick this style by enum value and obtain the handler only when getHandler runs.
 */
package com.facebook.reaction.attachment.style;

import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentsStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.reaction.attachment.handler.ReactionAttachmentHandler;
import com.facebook.reaction.attachment.handler.ReactionSinglePhotoHandler;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Specifies single-large-photo as attachment style for instances of the {@code
 * ReactionAttachmentStyle} class.
 */
public class ReactionSinglePhotoAttachmentStyle extends ReactionAttachmentStyle {
	private final Provider<ReactionSinglePhotoHandler> handlerProvider;

	@Inject
	public ReactionSinglePhotoAttachmentStyle(Provider<ReactionSinglePhotoHandler> handlerProvider) {
		// The mapper keys on this value, so it must be unique among styles.
		super(GraphQLReactionStoryAttachmentsStyle.SINGLE_LARGE_PHOTO);
		this.handlerProvider = handlerProvider;
	}

	/**
	 * Returns a new object on every call; there is no cache.
	 */
	public static ReactionSinglePhotoAttachmentStyle getInstance(InjectorLike injector) {
		return createInstance(injector);
	}

	private static ReactionSinglePhotoAttachmentStyle createInstance(InjectorLike injector) {
		return new ReactionSinglePhotoAttachmentStyle(ReactionSinglePhotoHandler.getProvider(injector));
	}

	@Override
	public ReactionAttachmentHandler getHandler() {
		// Each call asks the provider again.
		return handlerProvider.get();
	}
}
