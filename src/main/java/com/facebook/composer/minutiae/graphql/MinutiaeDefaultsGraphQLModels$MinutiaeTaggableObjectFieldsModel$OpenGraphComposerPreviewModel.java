/*
 * Wraps a single nullable title that moves between JSON, an Android Parcel and a
 * GraphQLStoryAttachment. fromGraphQL and toGraphQL carry only the title across, the parcel holds
 * just that one string, and getJsonFields exposes a one-entry map built by reflection when the
 * class is initialized.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLStoryAttachment$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * The preview attachment a taggable object shows in the composer (its title).
 */
public final class MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$OpenGraphComposerPreviewModel
    implements MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableObjectFields$OpenGraphComposerPreview, Cloneable {
  /**
   * createFromParcel reads the one string that writeToParcel writes and passes it to the public
   * constructor, so no separate Parcel constructor is needed.
   */
  public static final Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$OpenGraphComposerPreviewModel> CREATOR =
      new Parcelable.Creator<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$OpenGraphComposerPreviewModel>() {
        @Override
        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$OpenGraphComposerPreviewModel createFromParcel(Parcel parcel) {
          return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$OpenGraphComposerPreviewModel(
              parcel.readString());
        }

        @Override
        public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$OpenGraphComposerPreviewModel[] newArray(int size) {
          return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$OpenGraphComposerPreviewModel[size];
        }
      };

  /**
   * The model's only state, read by every conversion below.
   */
  @JsonProperty("title")
  @Nullable
  final String title;

  /** For the JSON reader, which fills the fields. */
  private MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$OpenGraphComposerPreviewModel() {
    this(null);
  }

  public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$OpenGraphComposerPreviewModel(
      @Nullable String title) {
    this.title = title;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @Deprecated
  public GraphQLStoryAttachment toGraphQL() {
    // Every other attachment field is left at the builder's default, so an attachment converted to
    // this model and back keeps only its title.
    return new GraphQLStoryAttachment$Builder().setTitle(title).build();
  }

  @Deprecated
  @Nullable
  public static MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$OpenGraphComposerPreviewModel fromGraphQL(
      @Nullable GraphQLStoryAttachment attachment) {
    // A null attachment gives null, not a model with a null title.
    if (attachment == null) {
      return null;
    }
    return new MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$OpenGraphComposerPreviewModel(
        attachment.getTitle());
  }

  /** The JSON fields of the model, by their query names. */
  private static final Map<String, FbJsonField> JSON_FIELDS;

  static {
    // getDeclaredField looks the field up by its Java name, so renaming title without changing
    // this string makes the static initializer throw and the class fails to initialize.
    try {
      ImmutableMap.Builder<String, FbJsonField> fields = ImmutableMap.builder();
      fields.put("title", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel$OpenGraphComposerPreviewModel.class.getDeclaredField("title")));
      JSON_FIELDS = fields.build();
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return JSON_FIELDS;
  }

  /**
   * Every instance reports StoryAttachment, the type toGraphQL produces.
   */
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.StoryAttachment;
  }

  /**
   * Calls afterVisitModel whatever visitModel returns; the title is not reported to the visitor.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  /**
   * Object.clone copies the title reference into the new instance.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes only the title, matching the single readString in createFromParcel.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(title);
  }
}
