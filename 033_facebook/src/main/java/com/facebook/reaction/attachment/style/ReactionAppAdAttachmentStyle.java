/*
 * Ties the APP_AD_BLOCKS attachment style to a lazily obtained handler, so the style mapper can
 * find this style by its enum value and get its handler when needed.
 */
package com.facebook.reaction.attachment.style;

import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentsStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.reaction.attachment.handler.ReactionAppAdHandler;
import com.facebook.reaction.attachment.handler.ReactionAttachmentHandler;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Specifies app-ads as attachment style for instances of the
 * {@code ReactionAttachmentStyle} class.
 */
public class ReactionAppAdAttachmentStyle extends ReactionAttachmentStyle {
	private final Provider<ReactionAppAdHandler> handlerProvider;

	@Inject
	public ReactionAppAdAttachmentStyle(Provider<ReactionAppAdHandler> handlerProvider) {
		// The mapper keys its table on this value, so no other style may pass APP_AD_BLOCKS.
		super(GraphQLReactionStoryAttachmentsStyle.APP_AD_BLOCKS);
		this.handlerProvider = handlerProvider;
	}

	/**
	 * Constructs a new instance on each call; nothing is cached.
	 */
	public static ReactionAppAdAttachmentStyle getInstance(InjectorLike injector) {
		return createInstance(injector);
	}

	private static ReactionAppAdAttachmentStyle createInstance(InjectorLike injector) {
		return new ReactionAppAdAttachmentStyle(ReactionAppAdHandler.getProvider(injector));
	}

	@Override
	public ReactionAttachmentHandler getHandler() {
		// Asks the provider on every call rather than holding one handler.
		return handlerProvider.get();
	}
}
