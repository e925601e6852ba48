/*
 * Maps each attachment style enum value to the one style object registered for it and returns that
 * style's handler on request. A single shared instance is built lazily from the set that the
 * multibind provider supplies. Construction fails if two styles report the same value.
 */
package com.facebook.reaction.attachment.style;

import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentsStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.reaction.attachment.handler.ReactionAttachmentHandler;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReactionAttachmentStyleMapper {

	/**
	 * Thrown when a second style reports an enum value that is already in the map.
	 */
	private class DuplicateStyleDefinitionException extends IllegalStateException {
	}

	@Inject
	public ReactionAttachmentStyleMapper(Set<ReactionAttachmentStyle> styles) {
		List<String> styleNameStrings = Lists.newArrayList();
		handlersByStyle = Maps.newHashMap();
		for (ReactionAttachmentStyle style : styles) {
			styleNameStrings.add(style.getStyle().toString());
			// put returns the earlier mapping, so a non-null result means a duplicate: two styles
			// both reporting PHOTOS throw on the second.
			if (handlersByStyle.put(style.getStyle(), style) != null) {
				throw new DuplicateStyleDefinitionException();
			}
		}
		styleNames = ImmutableList.copyOf(styleNameStrings);
	}

	/**
	 * Returns the singleton, creating it inside the singleton scope on the first
	 * call that passes a non-null injector.
	 */
	public static ReactionAttachmentStyleMapper getInstance(@Nullable InjectorLike injector) {
		synchronized (ReactionAttachmentStyleMapper.class) {
			// With a null injector and no instance yet, null is returned. If a build throws,
			// instance stays null and a later call tries again.
			if (instance == null && injector != null) {
				ScopeSet scopeSet = ScopeSet.get();
				// Scopes are entered outer then inner, and the finally blocks leave them in
				// reverse order, even when construction throws.
				byte savedScope = scopeSet.enterSingletonScope();
				try {
					SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
					InjectorThreadStack stack = singletonScope.enterScope();
					try {
						instance = createInstance(injector.getScopeAwareInjector());
					} finally {
						singletonScope.exitScope(stack);
					}
				} finally {
					scopeSet.exitScope(savedScope);
				}
			}
		}
		return instance;
	}

	private static ReactionAttachmentStyleMapper createInstance(InjectorLike injector) {
		return new ReactionAttachmentStyleMapper(STATICDI_MULTIBIND_PROVIDER$ReactionAttachmentStyle.provideStyles(injector));
	}

	public ImmutableList<String> getStyleNames() {
		return styleNames;
	}

	public ReactionAttachmentHandler getHandler(GraphQLReactionStoryAttachmentsStyle style) {
		ReactionAttachmentStyle styleInstance = handlersByStyle.get(style);
		// A style with no registered object gives null rather than an exception.
		return (styleInstance == null) ? null : styleInstance.getHandler();
	}

	private static ReactionAttachmentStyleMapper instance;
	private final Map<GraphQLReactionStoryAttachmentsStyle, ReactionAttachmentStyle> handlersByStyle;
	private final ImmutableList<String> styleNames;

}
