/*
 * Handles the arrival of default tag suggestions by giving the list to the typeahead and keeping
 * it on the fragment, where tag points created by the photo view listener pick it up; taps before
 * arrival use whatever the fragment held.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.photos.data.method.FetchDefaultTagSuggestions;
import com.facebook.photos.tagging.shared.TagTypeahead;
import com.facebook.tagging.model.TaggingProfile;

import java.util.List;

class ConsumptionPhotoGalleryFragment$1 implements FetchDefaultTagSuggestions.DefaultTagSuggestionsCallback {
    final ConsumptionPhotoGalleryFragment fragment;
    final TagTypeahead typeahead;

    ConsumptionPhotoGalleryFragment$1(ConsumptionPhotoGalleryFragment fragment, TagTypeahead typeahead) {
        this.fragment = fragment;
        this.typeahead = typeahead;
    }

    public void onSuggestionsFetched(List<TaggingProfile> list) {
        this.typeahead.setDefaultTagSuggestions(list);
        this.fragment.defaultTagSuggestions = list;
    }
}
