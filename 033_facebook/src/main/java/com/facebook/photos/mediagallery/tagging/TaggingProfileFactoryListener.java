/*
 * Passes default suggestions, fetched after a failed profile lookup, to the
 * SetTagSuggestionsCallback held by the failed TaggingProfileFactoryCallback.
 */
package com.facebook.photos.mediagallery.tagging;

import com.facebook.tagging.model.TaggingProfile;
import com.google.common.collect.ImmutableList;

class TaggingProfileFactoryListener
    implements DefaultSuggestionController$DefaultTagSuggestionsListener
{

    final TaggingProfileFactoryCallback futureCallback;

    TaggingProfileFactoryListener(TaggingProfileFactoryCallback taggingprofilefactorycallback)
    {
        futureCallback = taggingprofilefactorycallback;
    }

    @Override
    public void onDefaultTagSuggestions(ImmutableList<TaggingProfile> list)
    {
        futureCallback.callback.setTagSuggestions(list);
    }
}
