/*
 * A privacy option row that binds an option through PrivacyOptionRowView, then sets a
 * caller-supplied label.
 */
package com.facebook.photos.photoset.ui.permalink.edit;

import android.content.Context;

import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.privacy.ui.PrivacyOptionRowView;

public class SharedAlbumPrivacyRowView extends PrivacyOptionRowView {
  public SharedAlbumPrivacyRowView(Context context) {
    super(context);
  }

  public final void bindOption(GraphQLPrivacyOption option, boolean isDescriptionVisible, String label) {
    // bind runs first so the label set on the next line is applied last.
    super.bind(option, isDescriptionVisible);
    setPrivacyLabel(label);
  }
}
