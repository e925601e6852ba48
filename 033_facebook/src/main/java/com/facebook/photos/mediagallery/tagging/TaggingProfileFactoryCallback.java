/*
 * Handles the profile-map future started by TaggingProfileFactory.fetchTagSuggestions. On success
 * it turns the map back into a list ordered like the requested ids. On failure it falls back to
 * default suggestions.
 */
package com.facebook.photos.mediagallery.tagging;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.tagging.model.SetTagSuggestionsCallback;
import com.facebook.tagging.model.TaggingProfile;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

class TaggingProfileFactoryCallback extends AbstractDisposableFutureCallback<Map<String, TaggingProfile>>
{

    final TaggingProfileFactory factory;
    final SetTagSuggestionsCallback callback;
    final List ids;

    TaggingProfileFactoryCallback(TaggingProfileFactory taggingprofilefactory, List list, SetTagSuggestionsCallback settagsuggestionscallback)
    {
        super();
        factory = taggingprofilefactory;
        ids = list;
        callback = settagsuggestionscallback;
    }


    /**
     * Looks up each requested id in order. For example, ids [A, B] with only B in the map give
     * [map.get(A), pB], which is null first for standard maps.
     */
    protected void onSuccessfulResult(Map<String, TaggingProfile> map)
    {
        List profiles = Lists.newArrayList();
        for (String id : (List<String>) ids)
        {
            profiles.add(map.get(id));
        }
        callback.setTagSuggestions(profiles);
    }

    /**
     * Cancellation is left to the base class. Any other failure is soft-reported, and the same
     * callback is then served default suggestions through TaggingProfileFactoryListener.
     */
    protected void onNonCancellationFailure(Throwable throwable)
    {
        factory.errorReporter.softReport("TaggingProfileFactorytag_suggestion_lookup_failed", throwable);
        factory.defaultSuggestionController.requestSuggestions(new TaggingProfileFactoryListener(this));
    }
}
