/*
 * Pairs the PROFILE_HORIZONTAL_SCROLL attachment style with a provider for its handler, letting
 * the mapper find this style by enum value and obtain the handler on demand.
 */
package com.facebook.reaction.attachment.style;

import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentsStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.reaction.attachment.handler.ReactionAttachmentHandler;
import com.facebook.reaction.attachment.handler.ReactionHscrollHandler;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Specifies profile-horizontal-scroll as attachment style for instances of the
 * {@code ReactionAttachmentStyle} class.
 */
public class ReactionHscrollAttachmentStyle extends ReactionAttachmentStyle {
	private final Provider<ReactionHscrollHandler> handlerProvider;

	@Inject
	public ReactionHscrollAttachmentStyle(Provider<ReactionHscrollHandler> handlerProvider) {
		// The mapper keys its table on this value, and a duplicate among styles makes its
		// constructor throw.
		super(GraphQLReactionStoryAttachmentsStyle.PROFILE_HORIZONTAL_SCROLL);
		this.handlerProvider = handlerProvider;
	}

	/**
	 * No caching: each call constructs afresh.
	 */
	public static ReactionHscrollAttachmentStyle getInstance(InjectorLike injector) {
		return createInstance(injector);
	}

	private static ReactionHscrollAttachmentStyle createInstance(InjectorLike injector) {
		return new ReactionHscrollAttachmentStyle(ReactionHscrollHandler.getProvider(injector));
	}

	@Override
	public ReactionAttachmentHandler getHandler() {
		// Fetched anew from the provider per call.
		return handlerProvider.get();
	}
}
