package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$PrivacyScope$IconImage extends Parcelable {
  @Nullable
  String getUri();
}
