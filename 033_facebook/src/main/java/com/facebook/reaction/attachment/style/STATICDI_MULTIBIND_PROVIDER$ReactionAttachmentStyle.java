/*
 * Builds the set of all eight attachment style objects from an injector. The static method serves
 * the mapper directly, and the Provider methods do the same using a stored injector.
 */
package com.facebook.reaction.attachment.style;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$ReactionAttachmentStyle implements Provider<Set<ReactionAttachmentStyle>> {
	/**
	 * Remains null after the no-argument constructor, and get then passes null on to
	 * provideStyles.
	 */
	private InjectorLike injector;

	public STATICDI_MULTIBIND_PROVIDER$ReactionAttachmentStyle() {
	}

	public STATICDI_MULTIBIND_PROVIDER$ReactionAttachmentStyle(InjectorLike injector) {
		this.injector = injector;
	}

	@Override
	public Set<ReactionAttachmentStyle> get() {
		return getStyles();
	}

	public Set<ReactionAttachmentStyle> getStyles() {
		return provideStyles(injector);
	}

	/**
	 * Every call yields a new set of new style objects, because each style's getInstance
	 * constructs one; a style added here joins the mapper's table.
	 */
	public static Set<ReactionAttachmentStyle> provideStyles(InjectorLike injector) {
		MultiBinderSet<ReactionAttachmentStyle> multibinder = new MultiBinderSet<ReactionAttachmentStyle>(8);
		multibinder.add(ReactionAppAdAttachmentStyle.getInstance(injector));
		multibinder.add(ReactionFacepileAttachmentStyle.getInstance(injector));
		multibinder.add(ReactionHscrollAttachmentStyle.getInstance(injector));
		multibinder.add(ReactionPhotosAttachmentStyle.getInstance(injector));
		multibinder.add(ReactionProfileAttachmentStyle.getInstance(injector));
		multibinder.add(ReactionProfileStoryAttachmentStyle.getInstance(injector));
		multibinder.add(ReactionRatingAttachmentStyle.getInstance(injector));
		multibinder.add(ReactionSinglePhotoAttachmentStyle.getInstance(injector));
		return multibinder;
	}
}
