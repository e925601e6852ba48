/*
 * Registers the RATING attachment style with a handler provider, so that the mapper can resolve
 * this style by its enum value and reach the handler when asked.
 */
package com.facebook.reaction.attachment.style;

import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentsStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.reaction.attachment.handler.ReactionAttachmentHandler;
import com.facebook.reaction.attachment.handler.ReactionRatingAttachmentHandler;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Specifies rating as attachment style for instances of the {@code
 * ReactionAttachmentStyle} class.
 */
public class ReactionRatingAttachmentStyle extends ReactionAttachmentStyle {
	private final Provider<ReactionRatingAttachmentHandler> handlerProvider;

	@Inject
	public ReactionRatingAttachmentStyle(Provider<ReactionRatingAttachmentHandler> handlerProvider) {
		// This value is the mapper's key; a second style using RATING makes the mapper's
		// construction fail.
		super(GraphQLReactionStoryAttachmentsStyle.RATING);
		this.handlerProvider = handlerProvider;
	}

	/**
	 * Builds a fresh object each call.
	 */
	public static ReactionRatingAttachmentStyle getInstance(InjectorLike injector) {
		return createInstance(injector);
	}

	private static ReactionRatingAttachmentStyle createInstance(InjectorLike injector) {
		return new ReactionRatingAttachmentStyle(ReactionRatingAttachmentHandler.getProvider(injector));
	}

	@Override
	public ReactionAttachmentHandler getHandler() {
		// Taken from the provider on each call.
		return handlerProvider.get();
	}
}
