package com.facebook.photos.albums.protocols;

import android.os.Parcelable;

public interface VideosUploadedByUserGraphQLInterfaces$VideosUploadedByUserQuery$UploadedVideos extends Parcelable {
}
