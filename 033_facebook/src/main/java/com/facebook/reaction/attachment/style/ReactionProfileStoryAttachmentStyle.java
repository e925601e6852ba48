/*
 * Connects the FEED_STORY_PROFILE_BLOCKS attachment style to a provider for its handler, so the
 * mapper can look the style up by enum value and get the handler on request.
 */
package com.facebook.reaction.attachment.style;

import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentsStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.reaction.attachment.handler.ReactionAttachmentHandler;
import com.facebook.reaction.attachment.handler.ReactionProfileStoryHandler;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Specifies feed-story-profile-blocks as attachment style for instances of the
 * {@code ReactionAttachmentStyle} class.
 */
public class ReactionProfileStoryAttachmentStyle extends ReactionAttachmentStyle {
	private final Provider<ReactionProfileStoryHandler> handlerProvider;

	@Inject
	public ReactionProfileStoryAttachmentStyle(Provider<ReactionProfileStoryHandler> handlerProvider) {
		// This value becomes the style's key in the mapper and must not repeat across the
		// registered styles.
		super(GraphQLReactionStoryAttachmentsStyle.FEED_STORY_PROFILE_BLOCKS);
		this.handlerProvider = handlerProvider;
	}

	/**
	 * Each call constructs a separate object.
	 */
	public static ReactionProfileStoryAttachmentStyle getInstance(InjectorLike injector) {
		return createInstance(injector);
	}

	private static ReactionProfileStoryAttachmentStyle createInstance(InjectorLike injector) {
		return new ReactionProfileStoryAttachmentStyle(ReactionProfileStoryHandler.getProvider(injector));
	}

	@Override
	public ReactionAttachmentHandler getHandler() {
		// Obtained from the provider on every call, not held in a field.
		return handlerProvider.get();
	}
}
