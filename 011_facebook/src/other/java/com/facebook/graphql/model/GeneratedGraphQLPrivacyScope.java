/*
 * Immutable privacy-scope model holding whether the viewer can edit it, label and description
 * text, icon data and the privacy options. Instances come from a builder, from a parcel, or, with
 * every field empty, from the no-argument constructor. The parcel form is seven entries in a fixed
 * order: byte, string, two parcelables, string, parcelable, string. writeToParcel and the parcel
 * constructor must both keep that order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLPrivacyScope implements Parcelable {
  @JsonProperty("can_viewer_edit")
  public final boolean canViewerEdit;

  @JsonProperty("description")
  public final String description;

  @JsonProperty("icon")
  @Deprecated
  public final GraphQLIcon icon;

  @JsonProperty("icon_image")
  public final GraphQLImage iconImage;

  @JsonProperty("label")
  public final String label;

  @JsonProperty("privacy_options")
  public final GraphQLPrivacyOptionsContentConnection privacyOptions;

  @JsonProperty("type")
  @Deprecated
  public final String type;

  public GeneratedGraphQLPrivacyScope() {
    canViewerEdit = false;
    description = null;
    icon = null;
    iconImage = null;
    label = null;
    privacyOptions = null;
    type = null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A single byte carries the flag: 1 for true, 0 for false.
    parcel.writeByte((byte) (canViewerEdit ? 1 : 0));
    parcel.writeString(description);
    parcel.writeParcelable(icon, flags);
    parcel.writeParcelable(iconImage, flags);
    parcel.writeString(label);
    parcel.writeParcelable(privacyOptions, flags);
    parcel.writeString(type);
  }

  /**
   * Copies the builder's seven public fields one by one; builder fields that were never set arrive
   * as false or null.
   */
  protected GeneratedGraphQLPrivacyScope(GeneratedGraphQLPrivacyScope$Builder builder) {
    canViewerEdit = builder.canViewerEdit;
    description = builder.description;
    icon = builder.icon;
    iconImage = builder.iconImage;
    label = builder.label;
    privacyOptions = builder.privacyOptions;
    type = builder.type;
  }

  protected GeneratedGraphQLPrivacyScope(Parcel parcel) {
    // Each nested parcelable is read with its own class's loader so its class can be resolved, and
    // any byte other than 1 gives false.
    canViewerEdit = parcel.readByte() == 1;
    description = parcel.readString();
    icon = parcel.readParcelable(GraphQLIcon.class.getClassLoader());
    iconImage = parcel.readParcelable(GraphQLImage.class.getClassLoader());
    label = parcel.readString();
    privacyOptions = parcel.readParcelable(GraphQLPrivacyOptionsContentConnection.class.getClassLoader());
    type = parcel.readString();
  }

  public static final Parcelable.Creator<GraphQLPrivacyScope> CREATOR = new Parcelable.Creator<GraphQLPrivacyScope>() {

    @Override
    public GraphQLPrivacyScope createFromParcel(Parcel source) {
      return new GraphQLPrivacyScope(source);
    }

    @Override
    public GraphQLPrivacyScope[] newArray(int size) {
      return new GraphQLPrivacyScope[size];
    }
  };
}
