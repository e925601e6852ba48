/*
 * Immutable model of one privacy option offered for a rating, with flags for whether it is the
 * current selection and the primary choice. writeToParcel and the protected parcel constructor
 * handle the same four values in the same order. The CREATOR below calls the concrete subclass's
 * parcel constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLPrivacyOptionInfoType;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLPrivacyOptionsOGRatingEdge implements Parcelable {
  @JsonProperty("is_currently_selected")
  public final boolean isCurrentlySelected;

  @JsonProperty("is_primary")
  public final boolean isPrimary;

  @JsonProperty("node")
  public final GraphQLPrivacyOption node;

  @JsonProperty("option_type")
  public final GraphQLPrivacyOptionInfoType optionType;

  /**
   * With no arguments, both flags are false, the node is null, and the option type is the
   * unrecognized-value constant rather than null.
   */
  public GeneratedGraphQLPrivacyOptionsOGRatingEdge() {
    isCurrentlySelected = false;
    isPrimary = false;
    node = null;
    optionType = GraphQLPrivacyOptionInfoType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each flag travels as one byte: 1 for true, 0 for false.
    parcel.writeByte((byte) (isCurrentlySelected ? 1 : 0));
    parcel.writeByte((byte) (isPrimary ? 1 : 0));
    parcel.writeParcelable(node, flags);
    parcel.writeSerializable(optionType);
  }

  protected GeneratedGraphQLPrivacyOptionsOGRatingEdge(Parcel parcel) {
    // Only a byte of exactly 1 reads back as true; any other value gives false.
    isCurrentlySelected = parcel.readByte() == 1;
    isPrimary = parcel.readByte() == 1;
    node = parcel.readParcelable(GraphQLPrivacyOption.class.getClassLoader());
    optionType = (GraphQLPrivacyOptionInfoType) parcel.readSerializable();
  }

  public static final Parcelable.Creator<GraphQLPrivacyOptionsOGRatingEdge> CREATOR = new Parcelable.Creator<GraphQLPrivacyOptionsOGRatingEdge>() {

    @Override
    public GraphQLPrivacyOptionsOGRatingEdge createFromParcel(Parcel source) {
      return new GraphQLPrivacyOptionsOGRatingEdge(source);
    }

    @Override
    public GraphQLPrivacyOptionsOGRatingEdge[] newArray(int size) {
      return new GraphQLPrivacyOptionsOGRatingEdge[size];
    }
  };
}
