/*
 * Models a GraphQL PrivacyScope as a nullable label plus an optional nested icon image model. Like
 * the icon model, it is built from a Builder, a Parcel or a flat-cache reader and written to a
 * Parcel, JSON or a flat cache, and in the Parcel and flat-cache formats the label comes first and
 * the icon second. The nested icon is handled by delegating to the icon model's own Parcel,
 * flat-cache and visitor code, with null meaning no icon. getVersionSum adds the icon model's
 * version into its result.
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

@JsonDeserialize(using = FetchComposerTargetDataPrivacyScopeModels_ComposerTargetDataPrivacyScopeFieldsModelDeserializer.class)
@JsonSerialize(using = FetchComposerTargetDataPrivacyScopeModels_ComposerTargetDataPrivacyScopeFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
/**
 * type: PrivacyScope
 */
public final class FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel implements GraphQLFlatModel, FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields, Cloneable {

  /**
   * Android uses this to rebuild the model from a Parcel through the private Parcel constructor.
   */
  public static final Parcelable.Creator<FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel> CREATOR = new Parcelable.Creator<FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel>() {
    @Override
    public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel createFromParcel(Parcel parcel) {
      return new FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel(parcel);
    }

    @Override
    public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel[] newArray(int size) {
      return new FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel[size];
    }
  };

  @JsonProperty("label")
  @Nullable
  final String label;

  @JsonProperty("icon_image")
  @Nullable
  final FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel iconImage;

  /**
   * Returns the same object as getIconImage, typed as the interface; null when there is no icon.
   */
  public FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields$IconImage getIconImageInterface() {
    return this.getIconImage();
  }

  /**
   * Copies label and icon from a freshly created Builder, so both fields take that builder's
   * starting values.
   */
  private FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel() {
    this(new FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$Builder());
  }

  @Override
  @Nullable
  public String getLabel() {
    return this.label;
  }

  @Nullable
  public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel getIconImage() {
    return this.iconImage;
  }

  /**
   * Reads in the order writeToParcel writes: label first, then the icon. The icon model's class
   * loader is passed so readParcelable can find its CREATOR; a null icon written by
   * writeParcelable comes back as null.
   */
  private FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel(Parcel parcel) {
    this.label = parcel.readString();
    this.iconImage = (FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel) parcel.readParcelable(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.label);
    parcel.writeParcelable(this.iconImage, flags);
  }

  /**
   * Shallow copy: the clone shares the same icon model instance as the original.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$Builder builder) {
    this.label = builder.label;
    this.iconImage = builder.iconImage;
  }

  /**
   * Shared unmodifiable map from the deserializer, keyed by the JSON names label and icon_image.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchComposerTargetDataPrivacyScopeModels_ComposerTargetDataPrivacyScopeFieldsModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.PrivacyScope;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The icon is visited only when visitModel returns true, which lets a visitor skip the
    // subtree; afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      if (this.iconImage != null) {
        this.iconImage.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  /**
   * Binds the label and then the nested icon along with the icon model's version; the flat-cache
   * constructor must read in this same order.
   */
  public void writeToFlatCache(GraphQLFlatCacheWriter flatCacheWriter) {
    flatCacheWriter.bindString(this.label);
    flatCacheWriter.bindModel(this.iconImage, FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel.getVersion());
  }

  public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel(GraphQLFlatCacheReader cacheReader) {
    this.label = cacheReader.readString();
    // skipIfNull is checked against the same version bindModel used. When it reports false, the
    // icon stays null and nothing more is read for it.
    this.iconImage = (cacheReader.skipIfNull(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel.getVersion())
                         ? new FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel(cacheReader)
                         : null);
  }

  /**
   * Adds the icon model's version to two more units; with the icon at version 2 this returns 2 + 1
   * + 1 = 4, and it changes whenever the icon version does.
   */
  public static int getVersionSum() {
    return FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel.getVersion() + 1 + 1;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
