/*
 * Receives the fetched default tag suggestions and keeps them on the fragment. The tap and
 * long-press handlers later pass that list into each new TagPoint.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.photos.data.method.FetchDefaultTagSuggestions$DefaultTagSuggestionsCallback;
import com.facebook.tagging.model.TaggingProfile;

import java.util.List;

class ConsumptionPhotoGalleryFragment$1 implements FetchDefaultTagSuggestions$DefaultTagSuggestionsCallback {
    final ConsumptionPhotoGalleryFragment fragment;

    ConsumptionPhotoGalleryFragment$1(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment) {
        this.fragment = consumptionPhotoGalleryFragment;
    }

    @Override
    public void onDefaultTagSuggestionsFetched(List<TaggingProfile> list) {
        // Replaces any earlier list outright, with no merge.
        this.fragment.defaultTagSuggestions = list;
    }
}
