package com.facebook.feed.rows.sections.header;

import android.net.Uri;
import android.view.View;

import javax.annotation.Nullable;

/**
 * What a header's actor picture shows and what a tap on it does.
 */
class ProfilePhotoPartDefinition$State {
  @Nullable final Uri imageUri;
  @Nullable final View.OnClickListener onClickListener;

  ProfilePhotoPartDefinition$State(
      @Nullable Uri imageUri, @Nullable View.OnClickListener onClickListener) {
    this.imageUri = imageUri;
    this.onClickListener = onClickListener;
  }
}
