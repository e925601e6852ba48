/*
 * Holds a photo's nullable image source string and carries it through Android Parcels, JSON and
 * GraphQL visitor walks. An instance is built from a builder, rebuilt from a Parcel through
 * CREATOR, or copied by clone, and src cannot change afterwards because it is final. writeToParcel
 * and the Parcel constructor each move only that one string, so they must stay in step. In a
 * visitor walk it is a leaf: it reports itself and descends nowhere.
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
 * An editable photo that users can suggest changes to.
 */
@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedPhotoModel_PhotoModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedPhotoModel_PhotoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel implements Cloneable, SuggestEditsInterfaces$CrowdsourcedPhoto$Photo {
  /**
   * Read and written under the JSON key "src"; a null value passes through Parcel's writeString
   * and readString unchanged.
   */
  @JsonProperty("src")
  @Nullable
  final String src;

  private SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel() {
    this(new SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$Builder());
  }

  @Override
  @Nullable
  public String getSrc() {
    return src;
  }

  /**
   * Reads back exactly the one string that writeToParcel writes; a field added on one side must be
   * added on the other in the same position.
   */
  private SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel(Parcel parcel) {
    src = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(src);
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy that shares the same src string; because the class
      // implements Cloneable, the catch is there only to satisfy the checked exception.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public static final Parcelable.Creator<SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel> CREATOR =
      new Parcelable.Creator<SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel>() {
        @Override
        public SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel createFromParcel(Parcel parcel) {
          return new SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel(parcel);
        }

        @Override
        public SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel[] newArray(int size) {
          return new SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel[size];
        }
      };

  /**
   * Not written to the Parcel, so a model rebuilt by CREATOR starts at 0 here, while clone copies
   * the current value.
   */
  public int flags = 0;

  private SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel(SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$Builder builder) {
    this.src = builder.src;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return SuggestEditsModels_CrowdsourcedPhotoModel_PhotoModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Photo;
  }

  /**
   * Visits this model; it has no child models.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The boolean from visitModel is ignored because there are no children to skip, and
    // afterVisitModel follows in every case.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without it having to be declared.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable, checked or not, escapes
    // unchanged; the RuntimeException return type only lets callers write throw rethrow(...) so
    // the compiler sees the path end.
    throw (T) thrown;
  }
}
