/*
 * Immutable reference to a parent place holding nullable id, url and name strings, built from a
 * builder, a Parcel or JSON through the annotated deserializer. The three strings pass through a
 * Parcel in the order id, url, name on both the write side and the read side. getId exposes the id
 * as stored. accept treats the model as a leaf and reports only itself to a visitor.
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
 * Model for the CrowdsourcedLocatedIn.ParentPlace type.
 */
@JsonDeserialize(using = SuggestEditsModels_CrowdsourcedLocatedInModel_ParentPlaceModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_CrowdsourcedLocatedInModel_ParentPlaceModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel implements
    SuggestEditsInterfaces$CrowdsourcedLocatedIn$ParentPlace,
    Cloneable {

  /**
   * Reflection entry point for unparceling. createFromParcel delegates to the private Parcel
   * constructor, and newArray returns a null-filled array of the requested size.
   */
  public final static Parcelable.Creator<SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel> CREATOR = new Parcelable.Creator<SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel>() {
    @Override
    public SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel createFromParcel(Parcel parcel) {
      return new SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel(parcel);
    }

    @Override
    public SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel[] newArray(int size) {
      return new SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel[size];
    }
  };

  public int hashCache = 0;
  @Nullable
  @JsonProperty("id")
  final String id;
  @Nullable
  @JsonProperty("url")
  final String url;
  @Nullable
  @JsonProperty("name")
  final String name;

  private SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel() {
    this(new SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel$Builder());
  }

  /**
   * readString returns null wherever writeString stored null, so a missing url or name survives a
   * parcel round trip. The read order must stay id, url, name to match writeToParcel, or the
   * strings would land in the wrong fields.
   */
  private SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel(Parcel p) {
    this.id = p.readString();
    this.url = p.readString();
    this.name = p.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Same three fields, same order as the Parcel constructor reads them.
    dest.writeString(this.id);
    dest.writeString(this.url);
    dest.writeString(this.name);
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Copies the builder's values unchanged with no defaults, so any string left unset stays null.
   */
  private SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel(SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel$Builder builder) {
    this.id = builder.id;
    this.url = builder.url;
    this.name = builder.name;

  }

  /**
   * Returns the stored id with no fallback, so the result is null when the source had no id.
   */
  @Nullable
  public String getId() {
    return this.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return SuggestEditsModels_CrowdsourcedLocatedInModel_ParentPlaceModelDeserializer.jsonFieldMap;
  }

  /**
   * Reports the Page type whatever the field values are.
   */
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Page;
  }

  /**
   * Leaf model: the result of visitModel is ignored because nothing lies beneath it, and
   * afterVisitModel follows at once.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erased cast: the original throwable is rethrown unchanged, and the inferred RuntimeException
    // type lets a checked exception pass undeclared.
    throw (T) thrown;
  }
}
