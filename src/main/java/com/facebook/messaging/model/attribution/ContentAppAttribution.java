/*
 * An immutable, Parcelable record of the app a message's content is attributed to: app and
 * attachment ids, name, signature, package, metadata, a map of app-scoped ids and an
 * AttributionVisibility. Instances come from a ContentAppAttributionBuilder obtained through
 * newBuilder(), or from a Parcel. The six strings, then the map, then the visibility are written
 * and read in that fixed order.
 */
package com.facebook.messaging.model.attribution;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * The third-party app a message's content came from, and how much of that the message shows.
 * Made through newBuilder().
 */
public class ContentAppAttribution implements Parcelable {
  @Nullable public final String attachmentFbid;
  @Nullable public final String appId;
  @Nullable public final String name;
  @Nullable public final String appSignature;
  @Nullable public final String packageName;
  @Nullable public final String metadata;
  /**
   * Taken from the builder as it is. The Parcel path always builds a non-null ImmutableMap from
   * the entries it reads.
   */
  public final ImmutableMap<String, String> appScopedIds;
  public final AttributionVisibility visibility;

  ContentAppAttribution(ContentAppAttributionBuilder builder) {
    this.attachmentFbid = builder.getAttachmentFbid();
    this.appId = builder.getAppId();
    this.name = builder.getName();
    this.appSignature = builder.getAppSignature();
    this.packageName = builder.getPackageName();
    this.metadata = builder.getMetadata();
    this.appScopedIds = builder.getAppScopedIds();
    this.visibility = builder.getVisibility();
  }

  /**
   * Reads in the order writeToParcel writes.
   */
  private ContentAppAttribution(Parcel in) {
    this.attachmentFbid = in.readString();
    this.appId = in.readString();
    this.name = in.readString();
    this.appSignature = in.readString();
    this.packageName = in.readString();
    this.metadata = in.readString();
    // Parcel.readMap fills a map it is given, so the entries land in a mutable HashMap first;
    // ImmutableMap.copyOf then throws on any null key or value.
    Map<String, String> ids = new HashMap<>();
    in.readMap(ids, ContentAppAttribution.class.getClassLoader());
    this.appScopedIds = ImmutableMap.copyOf(ids);
    // A visibility written as null by writeParcelable reads back as null.
    this.visibility = in.readParcelable(AttributionVisibility.class.getClassLoader());
  }

  public static ContentAppAttributionBuilder newBuilder() {
    return new ContentAppAttributionBuilder();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(attachmentFbid);
    dest.writeString(appId);
    dest.writeString(name);
    dest.writeString(appSignature);
    dest.writeString(packageName);
    dest.writeString(metadata);
    // An ImmutableMap is a Map, so writeMap writes its entries, and readMap in the Parcel
    // constructor reads them back.
    dest.writeMap(appScopedIds);
    dest.writeParcelable(visibility, flags);
  }

  public static final Parcelable.Creator<ContentAppAttribution> CREATOR =
      new Parcelable.Creator<ContentAppAttribution>() {
        @Override
        public ContentAppAttribution createFromParcel(Parcel in) {
          return new ContentAppAttribution(in);
        }

        @Override
        public ContentAppAttribution[] newArray(int size) {
          return new ContentAppAttribution[size];
        }
      };
}
