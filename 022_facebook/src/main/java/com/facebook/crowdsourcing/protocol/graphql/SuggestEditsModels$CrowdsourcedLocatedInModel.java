/*
 * Immutable wrapper around one optional parent-place model, built from a builder, a Parcel or JSON
 * through the annotated deserializer. Parceling nests the parent place through writeParcelable and
 * readParcelable, so the pair travels as a single value. accept lets a visitor see this model
 * first and, if the visitor asks to descend, the parent place next, followed by the after-visit
 * for this model.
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
 * Model for the CrowdsourcedLocatedIn type.
 */
@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedLocatedInModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedLocatedInModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedLocatedInModel implements SuggestEditsInterfaces$CrowdsourcedLocatedIn,
    Cloneable {

  /**
   * Reflection entry point for unparceling. createFromParcel delegates to the private Parcel
   * constructor, and newArray returns a null-filled array.
   */
  public final static Parcelable.Creator<SuggestEditsModels$CrowdsourcedLocatedInModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedLocatedInModel>() {
    @Override
    public SuggestEditsModels$CrowdsourcedLocatedInModel createFromParcel(Parcel parcel) {
      return new SuggestEditsModels$CrowdsourcedLocatedInModel(parcel);
    }

    @Override
    public SuggestEditsModels$CrowdsourcedLocatedInModel[] newArray(int size) {
      return new SuggestEditsModels$CrowdsourcedLocatedInModel[size];
    }
  };

  public int hashCache = 0;
  /**
   * Null when no parent place is present. The Parcel path, the builder path and accept all allow
   * for that.
   */
  @Nullable
  @JsonProperty("parent_place")
  final SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel parentPlace;

  private SuggestEditsModels$CrowdsourcedLocatedInModel() {
    this(new SuggestEditsModels$CrowdsourcedLocatedInModel$Builder());
  }

  /**
   * readParcelable uses the parent-place class loader to find that class's CREATOR. A null written
   * by writeParcelable comes back as null.
   */
  private SuggestEditsModels$CrowdsourcedLocatedInModel(Parcel p) {
    this.parentPlace = (SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel) p.readParcelable(SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeParcelable records the nested object's class name before its own fields and passes the
    // flags through. A null parent place is written as a null marker.
    dest.writeParcelable(this.parentPlace, flags);
  }

  @Override
  public Object clone() {
    // Shallow copy: the clone refers to the same parent-place instance as this model.
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private SuggestEditsModels$CrowdsourcedLocatedInModel(SuggestEditsModels$CrowdsourcedLocatedInModel$Builder builder) {
    this.parentPlace = builder.parentPlace;

  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return SuggestEditsModels_CrowdsourcedLocatedInModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.CrowdsourcedPlaceLocatedIn;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The parent place is visited only when visitModel returns true and the parent place is
    // non-null. afterVisitModel for this model runs in either case.
    if (visitor.visitModel(this)) {
      if (this.parentPlace != null) {
        this.parentPlace.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erased cast: the original throwable is rethrown unchanged, and the inferred RuntimeException
    // type lets a checked exception pass undeclared.
    throw (T) thrown;
  }
}
