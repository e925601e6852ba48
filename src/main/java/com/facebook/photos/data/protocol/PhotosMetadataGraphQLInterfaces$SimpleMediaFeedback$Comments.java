package com.facebook.photos.data.protocol;

import android.os.Parcelable;

public interface PhotosMetadataGraphQLInterfaces$SimpleMediaFeedback$Comments extends Parcelable {
  int getCount();
}
