/*
 * Holds one action of an attachment: a URL, a list of style enums and a text label. JSON fills it
 * through the generated serializer pair, and it also travels between Android components as a
 * Parcel. The parcel constructor reads the three fields in the exact order writeToParcel writes
 * them: URL, styles, text. accept reports the same three fields to a GraphQL model visitor. Only
 * getStyles substitutes a value, an empty list for null. The URL and text getters may return null.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentActionStyle;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * An action button of an attachment: its link, styles and label.
 */
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionAttachmentActionFragmentModelSerializer.class)
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionAttachmentActionFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel implements FetchReactionGraphQLInterfaces$ReactionAttachmentActionFragment, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android looks up this static field by name to rebuild instances, so it must stay public,
   * static and named CREATOR.
   */
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel> CREATOR = new Parcelable.Creator<FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel>() {
    @Override
    public FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel createFromParcel(Parcel parcel) {
      return new FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel(parcel);
    }

    @Override
    public FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel[] newArray(int size) {
      return new FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel[size];
    }
  };
  /**
   * Raw link of the action; it is never checked or parsed here.
   */
  @JsonProperty("url")
  @Nullable
  String url;

  @JsonProperty("styles")
  @Nullable
  ImmutableList<GraphQLReactionStoryAttachmentActionStyle> styles;

  @JsonProperty("text")
  @Nullable
  CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel text;

  /**
   * No-argument constructor used for JSON deserialization; all fields start null.
   */
  public FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel() {
  }

  @Nullable
  public String getUrl() {
    return url;
  }

  /**
   * Returns a shared empty list when styles is null, so callers can loop without a null check; a
   * non-null stored list is returned as is.
   */
  @Nonnull
  public ImmutableList<GraphQLReactionStoryAttachmentActionStyle> getStyles() {
    return styles == null ? ImmutableList.<GraphQLReactionStoryAttachmentActionStyle>of() : styles;
  }

  /**
   * Returned through the interface type, so callers cannot rely on the concrete model class.
   */
  @Nullable
  public CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getText() {
    return text;
  }

  /**
   * Reads fields in the same order writeToParcel wrote them; moving or adding a field on one side
   * only would shift every later read.
   */
  protected FetchReactionGraphQLModels$ReactionAttachmentActionFragmentModel(Parcel parcel) {
    this.url = parcel.readString();
    // The enum class's loader is passed so the list elements can be rebuilt; the result is wrapped
    // as an immutable list.
    this.styles = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLReactionStoryAttachmentActionStyle.class.getClassLoader()));
    // The cast only holds because writeToParcel stores this exact model type in that slot.
    this.text = (CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Write order URL, styles, text must mirror the parcel constructor.
    parcel.writeString(url);
    // A null styles list is written as a null list, and getStyles still covers a null result on
    // the way back.
    parcel.writeList(styles);
    parcel.writeParcelable(text, flags);
  }

  /**
   * Object.clone gives a shallow copy, so the clone shares the same styles list and text model.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Hands back the field map kept by the generated deserializer, so JSON names resolve through
    // that class.
    return FetchReactionGraphQLModels_ReactionAttachmentActionFragmentModelDeserializer.fieldMap;
  }

  /**
   * The visitor's visitModel result decides whether the three fields are visited; afterVisitModel
   * runs in either case, so visitors always see a matching close.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("url", "url", url, this);
      visitor.visitListField("styles", "styles", styles, this);
      visitor.visitModelField("text", "text", text, this);
    }
    visitor.afterVisitModel(this);
  }
}
