/*
 * Holds the nullable text of a crowdsourced website and carries it through Parcels, JSON and
 * visitor walks. The builder path, the Parcel path and clone each set text once, and the field is
 * final. writeToParcel and the Parcel constructor move only that one string, in matching order. In
 * a visitor walk it is a leaf that reports itself and stops.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A website (URL) that users can suggest edits to.
 */
@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedWebsiteModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedWebsiteModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedWebsiteModel implements Cloneable, SuggestEditsInterfaces$CrowdsourcedWebsite {
  /**
   * Read and written under the JSON key "text"; a null survives writeString and readString
   * unchanged.
   */
  @JsonProperty("text")
  @Nullable
  final String text;

  private SuggestEditsModels$CrowdsourcedWebsiteModel() {
    this(new SuggestEditsModels$CrowdsourcedWebsiteModel$Builder());
  }

  /**
   * Must read in the same order that writeToParcel writes, which here is the single string.
   */
  private SuggestEditsModels$CrowdsourcedWebsiteModel(Parcel parcel) {
    text = parcel.readString();
  }

  @Override
  public int describeContents() {
    // 0 means the Parcel written by this model holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(text);
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Android finds this static CREATOR by reflection when it unparcels this type, so its name and
   * its public static modifiers must stay as they are.
   */
  public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedWebsiteModel> CREATOR =
      new Parcelable.Creator<SuggestEditsModels$CrowdsourcedWebsiteModel>() {
        @Override
        public SuggestEditsModels$CrowdsourcedWebsiteModel createFromParcel(Parcel parcel) {
          return new SuggestEditsModels$CrowdsourcedWebsiteModel(parcel);
        }

        @Override
        public SuggestEditsModels$CrowdsourcedWebsiteModel[] newArray(int size) {
          return new SuggestEditsModels$CrowdsourcedWebsiteModel[size];
        }
      };

  /**
   * A parcel round trip does not carry this value, so a rebuilt model has 0 here.
   */
  public int flags = 0;

  private SuggestEditsModels$CrowdsourcedWebsiteModel(SuggestEditsModels$CrowdsourcedWebsiteModel$Builder builder) {
    this.text = builder.text;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's shared static map, the same object for every instance.
    return SuggestEditsModels_CrowdsourcedWebsiteModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.CrowdsourcedPageWebsite;
  }

  /**
   * Visits this model; it has no child models.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The result of visitModel is ignored because there is nothing to descend into.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without it having to be declared.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
