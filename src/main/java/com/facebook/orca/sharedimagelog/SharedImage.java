/*
 * Holds one shared photo as three public final values. They are set either directly or from a
 * GraphQL photo node by fromPhotoNode, and the object is passed between components as a Parcel.
 */
package com.facebook.orca.sharedimagelog;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$PhotoNodeInfoModel;

import javax.annotation.Nullable;

/**
 * A photo shared in a thread, as the shared image history shows it: its id, the full size image
 * url and when it was shared.
 */
public class SharedImage implements Parcelable {
  public static final Parcelable.Creator<SharedImage> CREATOR =
      new Parcelable.Creator<SharedImage>() {
        @Override
        public SharedImage createFromParcel(Parcel parcel) {
          // Java evaluates arguments left to right, so these reads run in the order writeToParcel
          // writes: id, uri, then creationTime.
          return new SharedImage(parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public SharedImage[] newArray(int size) {
          return new SharedImage[size];
        }
      };

  /** The photo's id. */
  public final String id;
  @Nullable public final String uri;
  public final long creationTime;

  public SharedImage(String id, @Nullable String uri, long creationTime) {
    this.id = id;
    this.uri = uri;
    this.creationTime = creationTime;
  }

  /**
   * Takes the node's id, full-size image string and creation time as they are; a null image string
   * gives a null uri.
   */
  public static SharedImage fromPhotoNode(SharedImageHistoryQueryModels$PhotoNodeInfoModel node) {
    return new SharedImage(node.getId(), node.getFullsizedImageString(), node.getCreationTime());
  }

  public String getPhotoId() {
    return id;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(uri);
    parcel.writeLong(creationTime);
  }
}
