/*
 * Supplies an Intent that opens the news feed, which NewsFeedIntentUriBuilder builds from the
 * FBLinks.FEED link and the injected context. As a Provider, get() delegates to createIntent,
 * which asks the builder for an intent on each call.
 */
package com.facebook.feed.util;

import android.content.Context;
import android.content.Intent;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.feed.NewsFeedIntentUriBuilder;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class DefaultOpenAppToFeedIntent implements Provider<Intent> {
    Context context;
    NewsFeedIntentUriBuilder uriBuilder;

    @Override
    public Intent get() {
        return createIntent();
    }

    @Inject
    public DefaultOpenAppToFeedIntent(Context context, NewsFeedIntentUriBuilder newsFeedIntentUriBuilder) {
        this.context = context;
        this.uriBuilder = newsFeedIntentUriBuilder;
    }

    public Intent createIntent() {
        return this.uriBuilder.getIntentForUri(this.context, FBLinks.FEED);
    }
}
