package com.facebook.photos.data.protocol;

import android.os.Parcelable;

public interface PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$CreationStory$InlineActivities extends Parcelable {
}
