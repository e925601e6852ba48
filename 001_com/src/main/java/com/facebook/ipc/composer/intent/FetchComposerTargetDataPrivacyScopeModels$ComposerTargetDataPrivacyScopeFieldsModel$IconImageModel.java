/*
 * Holds the single nullable name string of a GraphQL Image object, used as the icon inside the
 * privacy scope model. An instance is built from a Builder, an Android Parcel or a flat-cache
 * reader, and is written back out to a Parcel, to JSON through the annotated serializer, or to a
 * flat cache. Each of these formats carries only the name, so every reader and its matching writer
 * must handle the same single string.
 */
package com.facebook.ipc.composer.intent;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.flatcache.GraphQLFlatCacheReader;
import com.facebook.graphql.flatcache.GraphQLFlatCacheWriter;
import com.facebook.graphql.flatcache.GraphQLFlatModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * type: Image
 */
@JsonDeserialize(using = FetchComposerTargetDataPrivacyScopeModels_ComposerTargetDataPrivacyScopeFieldsModel_IconImageModelDeserializer.class)
@JsonSerialize(using = FetchComposerTargetDataPrivacyScopeModels_ComposerTargetDataPrivacyScopeFieldsModel_IconImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel implements GraphQLFlatModel, FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields$IconImage, Cloneable {

  /**
   * Lets Android rebuild instances from a Parcel by calling the private Parcel constructor;
   * newArray only allocates an array of nulls.
   */
  public static final Parcelable.Creator<FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel> CREATOR = new Parcelable.Creator<FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel>() {
    @Override
    public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel createFromParcel(Parcel parcel) {
      return new FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel(parcel);
    }

    @Override
    public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel[] newArray(int size) {
      return new FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel[size];
    }
  };

  @JsonProperty("name")
  @Nullable
  final String name;

  /**
   * Takes its name from a freshly created Builder, so it holds whatever value that builder starts
   * with.
   */
  private FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel() {
    this(new FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel$Builder());
  }

  @Override
  @Nullable
  public String getName() {
    return this.name;
  }

  /**
   * Must read exactly what writeToParcel writes: one string, which may be null.
   */
  private FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel(Parcel parcel) {
    this.name = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.name);
  }

  /**
   * Returns a shallow copy; since the class implements Cloneable the catch is not expected to run,
   * and rethrow passes any throwable on unchecked.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel$Builder builder) {
    this.name = builder.name;
  }

  /**
   * Returns the deserializer's shared, unmodifiable map from JSON key to field, so this model and
   * its deserializer agree on the keys.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchComposerTargetDataPrivacyScopeModels_ComposerTargetDataPrivacyScopeFieldsModel_IconImageModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Image;
  }

  /**
   * There are no child models, so the result of visitModel is not checked and afterVisitModel
   * follows it in every case.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  /**
   * Writes only the name; the flat-cache constructor below reads it back in the same single step.
   */
  public void writeToFlatCache(GraphQLFlatCacheWriter flatCacheWriter) {
    flatCacheWriter.bindString(this.name);
  }

  public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel(GraphQLFlatCacheReader cacheReader) {
    this.name = cacheReader.readString();
  }

  /**
   * The parent passes this number to bindModel and skipIfNull and adds it into getVersionSum, so
   * changing it changes those values too.
   */
  public static int getVersion() {
    return 2;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
