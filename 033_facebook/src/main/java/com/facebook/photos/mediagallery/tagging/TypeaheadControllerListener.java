/*
 * Stores default tag suggestions on the controller's current TypeaheadTarget, which is looked up
 * when the suggestions arrive rather than when the listener was created.
 */
package com.facebook.photos.mediagallery.tagging;

import com.facebook.tagging.model.TaggingProfile;
import com.google.common.collect.ImmutableList;

class TypeaheadControllerListener
    implements DefaultSuggestionController$DefaultTagSuggestionsListener
{

    final TypeaheadController controller;

    TypeaheadControllerListener(TypeaheadController typeaheadcontroller)
    {
        controller = typeaheadcontroller;
    }

    @Override
    public void onDefaultTagSuggestions(ImmutableList<TaggingProfile> list)
    {
        controller.typeaheadTarget.setTagSuggestions(list);
    }
}
