/*
 * Holds a page's id, name and verified flag as a value that moves between three forms: JSON
 * through the JSON_FIELDS map from query keys to fields, an Android Parcel through writeToParcel
 * paired with CREATOR, and the GraphQLPage model through toGraphQL and fromGraphQL. The parcel
 * writer and reader depend on one shared order: id, name, then one byte for the flag.
 * getObjectType reports Page, and accept visits this model alone, since it holds no nested models.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLPage;
import com.facebook.graphql.model.GraphQLPage$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * The page of a taggable object (fragment MinutiaeTaggableObjectPage: id, name, is_verified).
 */
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel
    implements MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableObjectFields$Page, Cloneable {
  /**
   * Rebuilds pages sent through a Parcel; it expects exactly the layout writeToParcel produces.
   */
  public static final Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel> CREATOR =
      new Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel>() {
        @Override
        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel createFromParcel(Parcel parcel) {
          // Reads in the order writeToParcel writes: id, name, then the flag byte. Only a byte of
          // 1 reads as true, so 0 or any other value gives an unverified page.
          return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel(
              parcel.readString(), parcel.readString(), parcel.readByte() == 1);
        }

        @Override
        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel[] newArray(int size) {
          return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel[size];
        }
      };

  @JsonProperty("id")
  @Nullable
  final String id;
  @JsonProperty("name")
  @Nullable
  final String name;
  @JsonProperty("is_verified")
  final boolean isVerified;

  /** For the JSON reader, which fills the fields. */
  private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel() {
    this(null, null, false);
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel(
      @Nullable String id, @Nullable String name, boolean isVerified) {
    this.id = id;
    this.name = name;
    this.isVerified = isVerified;
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  public boolean getIsVerified() {
    return isVerified;
  }

  @Deprecated
  public GraphQLPage toGraphQL() {
    // Copies all three fields, so passing the result to fromGraphQL gives back a model with the
    // same id, name and flag.
    GraphQLPage$Builder builder = new GraphQLPage$Builder();
    builder.setId(id);
    builder.setName(name);
    builder.isVerified = isVerified;
    return builder.build();
  }

  @Deprecated
  @Nullable
  public static MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel fromGraphQL(
      @Nullable GraphQLPage page) {
    // A null page maps to a null model, not to a model with empty fields.
    if (page == null) {
      return null;
    }
    return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel(
        page.getId(), page.getName(), page.isVerified);
  }

  /** The JSON fields of the model, by their query names. */
  private static final Map<String, FbJsonField> JSON_FIELDS;

  static {
    try {
      ImmutableMap.Builder<String, FbJsonField> fields = ImmutableMap.builder();
      // Each key is the JSON name and each value wraps the declared Java field. The names need not
      // match, as is_verified maps to isVerified, so renaming a field without changing its string
      // here makes getDeclaredField throw.
      fields.put("id", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel.class.getDeclaredField("id")));
      fields.put("name", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel.class.getDeclaredField("name")));
      fields.put("is_verified", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$PageModel.class.getDeclaredField("isVerified")));
      JSON_FIELDS = fields.build();
    } catch (NoSuchFieldException e) {
      // A missing field stops class initialization, so the class fails to load instead of running
      // with a partial map.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return JSON_FIELDS;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Page;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Only this model's two hooks are called, in this order; a page has no child models to walk.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy; with two strings and a boolean, the copy shares nothing
    // that can change.
    return super.clone();
  }

  @Override
  public int describeContents() {
    // No file descriptors are written to the parcel, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(name);
    // The boolean is stored as one byte, 1 for true and 0 for false, which the check in
    // createFromParcel reads back.
    parcel.writeByte((byte) (isVerified ? 1 : 0));
  }
}
