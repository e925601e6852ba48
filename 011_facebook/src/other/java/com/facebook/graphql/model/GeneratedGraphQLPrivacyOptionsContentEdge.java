/*
 * Immutable model of one privacy option on a content connection, with a flag for whether it is
 * currently selected and its option type. The three values go to the parcel as a byte, a nested
 * parcelable and a serialized enum, and the protected parcel constructor reads them back in that
 * order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLPrivacyOptionInfoType;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLPrivacyOptionsContentEdge implements Parcelable {
  @JsonProperty("is_currently_selected")
  public final boolean isCurrentlySelected;

  @JsonProperty("node")
  public final GraphQLPrivacyOption node;

  @JsonProperty("option_type")
  public final GraphQLPrivacyOptionInfoType optionType;

  public GeneratedGraphQLPrivacyOptionsContentEdge() {
    isCurrentlySelected = false;
    node = null;
    // The default option type is the unrecognized-value constant, not null.
    optionType = GraphQLPrivacyOptionInfoType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeByte((byte) (isCurrentlySelected ? 1 : 0));
    parcel.writeParcelable(node, flags);
    // The enum is written with Java serialization, so readSerializable returns a Serializable that
    // has to be cast back.
    parcel.writeSerializable(optionType);
  }

  protected GeneratedGraphQLPrivacyOptionsContentEdge(Parcel parcel) {
    // Any byte other than 1 reads back as false.
    isCurrentlySelected = parcel.readByte() == 1;
    node = parcel.readParcelable(GraphQLPrivacyOption.class.getClassLoader());
    optionType = (GraphQLPrivacyOptionInfoType) parcel.readSerializable();
  }

  public static final Parcelable.Creator<GraphQLPrivacyOptionsContentEdge> CREATOR = new Parcelable.Creator<GraphQLPrivacyOptionsContentEdge>() {

    @Override
    public GraphQLPrivacyOptionsContentEdge createFromParcel(Parcel source) {
      return new GraphQLPrivacyOptionsContentEdge(source);
    }

    @Override
    public GraphQLPrivacyOptionsContentEdge[] newArray(int size) {
      return new GraphQLPrivacyOptionsContentEdge[size];
    }
  };
}
