package com.facebook.photos.photoset.ui.permalink.edit;

import com.facebook.graphql.model.GraphQLPrivacyOption;

/**
 * Told which row of a SharedAlbumPrivacyOptionAdapter the user tapped: the option it shows, and
 * whether it was a row beyond the album's own options (then the option is not to be used).
 */
public interface SharedAlbumPrivacyOptionAdapter$OnOptionSelectedListener {
  void onOptionSelected(GraphQLPrivacyOption option, boolean extraRowSelected);
}
