/*
 * Binds the FACEPILE attachment style to a handler provider, so that the mapper can look up this
 * style by its enum value and fetch its handler only when asked.
 */
package com.facebook.reaction.attachment.style;

import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentsStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.reaction.attachment.handler.ReactionAttachmentHandler;
import com.facebook.reaction.attachment.handler.ReactionFacepileHandler;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Specifies facepile as attachment style for instances of the
 * {@code ReactionAttachmentStyle} class.
 */
public class ReactionFacepileAttachmentStyle extends ReactionAttachmentStyle {
	private final Provider<ReactionFacepileHandler> handlerProvider;

	@Inject
	public ReactionFacepileAttachmentStyle(Provider<ReactionFacepileHandler> handlerProvider) {
		// This value is the mapper's key for the style and must not be shared with another style.
		super(GraphQLReactionStoryAttachmentsStyle.FACEPILE);
		this.handlerProvider = handlerProvider;
	}

	/**
	 * Builds a new object each call.
	 */
	public static ReactionFacepileAttachmentStyle getInstance(InjectorLike injector) {
		return createInstance(injector);
	}

	private static ReactionFacepileAttachmentStyle createInstance(InjectorLike injector) {
		return new ReactionFacepileAttachmentStyle(ReactionFacepileHandler.getProvider(injector));
	}

	@Override
	public ReactionAttachmentHandler getHandler() {
		// The provider is queried on every call.
		return handlerProvider.get();
	}
}
