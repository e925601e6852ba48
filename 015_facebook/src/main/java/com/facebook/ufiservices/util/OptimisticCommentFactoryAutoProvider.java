/*
 * Creates a new comment factory on each call. Resources come from the application-level injector
 * rather than the current one, while the tagging profiles come from the current injector.
 */
package com.facebook.ufiservices.util;

import android.content.res.Resources;

import com.facebook.inject.AbstractProvider;
import com.facebook.tagging.model.TaggingProfiles;

public final class OptimisticCommentFactoryAutoProvider extends AbstractProvider<OptimisticCommentFactory> {
	@Override
	public Object provide() {
		return createCommentFactory();
	}

	public OptimisticCommentFactory createCommentFactory() {
		return new OptimisticCommentFactory(getApplicationInjector().getInstance(Resources.class), getInstance(TaggingProfiles.class));
	}

}
