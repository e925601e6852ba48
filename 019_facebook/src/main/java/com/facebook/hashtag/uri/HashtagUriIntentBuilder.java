/*
 * Registers two hashtag URI patterns that open the native news feed fragment in
 * FragmentChromeActivity, with extras naming the hashtag feed type. One shared builder is held in
 * a static field, created lazily under double-checked locking inside the singleton scope.
 */
package com.facebook.hashtag.uri;

import android.os.Bundle;

import com.facebook.api.feed.FeedType;
import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Defines intents for Hashtag URIs.
 */
@Singleton
public class HashtagUriIntentBuilder extends UriIntentBuilder {

	@Override
	protected final boolean isEnabled() {
		return true;
	}

	@Inject
	public HashtagUriIntentBuilder() {
		Bundle extras = new Bundle();
		extras.putString("feed_type_name", FeedType.Name.HASHTAG.getValue());

		// The pattern with a name query parameter is registered before the bare hashtag pattern,
		// and both calls receive the same extras Bundle object.
		registerUri(StringLocaleUtil.format(
						FBLinks.build("hashtag/{%s}?name={%s}"),
						"hashtag_feed_hashtag",
						"hashtag_feed_title"),
				FragmentChromeActivity.class,
				FragmentConstants.nativeNewsFeedFragmentType,
				extras);

		registerUri(StringLocaleUtil.format(
						FBLinks.build("hashtag/{%s}"),
						"hashtag_feed_hashtag"),
				FragmentChromeActivity.class,
				FragmentConstants.nativeNewsFeedFragmentType,
				extras);
	}

	private static volatile HashtagUriIntentBuilder instance = null;

	public static HashtagUriIntentBuilder get(@Nullable InjectorLike injector) {
		if (instance == null) {
			synchronized (HashtagUriIntentBuilder.class) {
				// With a null injector and no instance yet, nothing is built and get returns null.
				if (instance == null && injector != null) {
					ScopeSet scopeStack = ScopeSet.get();
					byte oldScopeState = scopeStack.enterSingletonScope();
					try {
						// The singleton scope is entered on both the ScopeSet and the injector's
						// SingletonScope, and the finally blocks leave them in reverse order even
						// if construction throws.
						InjectorThreadStack scopeStackInfo = injector.getInstance(SingletonScope.class)
								.enterScope();
						try {
							injector.getApplicationInjector();
							instance = create();
						} finally {
							SingletonScope.exitScope(scopeStackInfo);
						}
					} finally {
						scopeStack.exitScope(oldScopeState);
					}
				}
			}
		}
		return instance;
	}

	private static HashtagUriIntentBuilder create() {
		return new HashtagUriIntentBuilder();
	}
}
