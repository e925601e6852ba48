/*
 * Registers the place suggestions URI template for SuggestPlaceInfoActivity, with placeholders in
 * the page id and entry point slots, while isEnabled reports this builder as disabled.
 */
package com.facebook.places.suggestions;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.common.util.StringLocaleUtil;

import javax.inject.Inject;

public class PlaceSuggestionsUriIntentBuilder extends UriIntentBuilder {
    private static PlaceSuggestionsUriIntentBuilder createInstance() {
        return new PlaceSuggestionsUriIntentBuilder();
    }

    @Inject
    public PlaceSuggestionsUriIntentBuilder() {
        registerUri(StringLocaleUtil.format(FBLinks.PLACE_SUGGESTIONS_URI, "{page_id_ignore}", "{entry_point_ignore}"), SuggestPlaceInfoActivity.class);
    }

    public static PlaceSuggestionsUriIntentBuilder getInstance() {
        return createInstance();
    }

    @Override
    protected final boolean isEnabled() {
        // Returns false unconditionally, whatever URI is asked for.
        return false;
    }
}
