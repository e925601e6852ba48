/*
 * Timeline context list item with icon and image, privacy scope, a long time value, a formatted
 * title and a URL string, bound from their JSON keys. getUri parses the URL string into an
 * android.net.Uri when it is first needed and caches the result. writeToParcel and the Parcel
 * constructor move the six JSON fields in one fixed order, and the cached Uri is not part of the
 * parcel.
 */
package com.facebook.graphql.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Graphql Representation of GraphQLTimelineContextListItem
 *
 */
public abstract class GeneratedGraphQLTimelineContextListItem implements Parcelable {
  public static final Parcelable.Creator<GraphQLTimelineContextListItem> CREATOR = new GeneratedGraphQLTimelineContextListItem$1();

  /**
   * Lazily filled cache for getUri. It is not final and not parcelled, so an unparcelled copy
   * starts without it and parses again.
   */
  private Uri uri;

  @JsonProperty("icon")
  public final GraphQLImage icon;
  @JsonProperty("image")
  public final GraphQLImage image;
  @JsonProperty("privacy_scope")
  public final GraphQLPrivacyScope privacyScope;
  @JsonProperty("time")
  public final long time;
  @JsonProperty("title")
  public final GraphQLTextWithEntities title;
  @JsonProperty("url")
  public final String urlString;

  /**
   * Returns the cached Uri when there is one. Otherwise it returns null for a null URL string, or
   * parses the string once and keeps the result.
   */
  public Uri getUri() {
    Uri uri;
    if (this.uri != null) {
      uri = this.uri;
    } else if (urlString == null) {
      uri = null;
    } else {
      uri = Uri.parse(this.urlString);
      this.uri = uri;
    }
    return uri;
  }

  public GeneratedGraphQLTimelineContextListItem() {
    icon = null;
    image = null;
    privacyScope = null;
    time = 0;
    title = null;
    urlString = null;
  }

  protected GeneratedGraphQLTimelineContextListItem(Parcel source) {
    this.icon = source.readParcelable(GraphQLImage.class.getClassLoader());
    this.image = source.readParcelable(GraphQLImage.class.getClassLoader());
    this.privacyScope = source.readParcelable(GraphQLPrivacyScope.class.getClassLoader());
    // time is read as a long in the middle of the sequence, just as writeToParcel writes it.
    // Moving it would shift every later read.
    this.time = source.readLong();
    this.title = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.urlString = source.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.icon, flags);
    dest.writeParcelable(this.image, flags);
    dest.writeParcelable(this.privacyScope, flags);
    dest.writeLong(this.time);
    dest.writeParcelable(this.title, flags);
    dest.writeString(this.urlString);
  }

  @Override
  public int describeContents() {
      return 0;
  }
}
