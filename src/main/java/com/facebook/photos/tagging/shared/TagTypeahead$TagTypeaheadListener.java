package com.facebook.photos.tagging.shared;

import com.facebook.tagging.model.TaggingProfile;

/**
 * Told what the user did in the tag typeahead.
 */
public interface TagTypeahead$TagTypeaheadListener {
  /** A suggestion was picked; position is its row in the typeahead's list. */
  void onSuggestionSelected(TaggingProfile selectedSuggestion, int position);

  /** The typeahead was closed without picking (the back key). */
  void onDismissed();

  /** The user gave up tagging (done with nothing typed). */
  void onCancelled();
}
