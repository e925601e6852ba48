/*
 * Holds the single nullable text string of an attachment source and moves it between JSON, an
 * Android Parcel and a GraphQL visitor. A builder or the parcel constructor fills text, and
 * writeToParcel writes it back in the same single-string layout. accept reports the text to the
 * visitor under both its JSON name and its Java name, and the JSON field table comes from the
 * matching deserializer's static map.
 */
package com.facebook.search.protocol.livefeed;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModel_SourceModelSerializer.class)
@JsonDeserialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModel_SourceModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android calls createFromParcel to rebuild a model from data that writeToParcel produced;
   * newArray returns an array of nulls.
   */
  public static final Parcelable.Creator<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel> CREATOR = new Parcelable.Creator<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel>() {
    @Override
    public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel createFromParcel(Parcel parcel) {
      return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel(parcel);
    }

    @Override
    public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel[] newArray(int size) {
      return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel[size];
    }
  };
  @JsonProperty("text")
  @Nullable
  String text;

  /**
   * The public no-argument constructor leaves text null.
   */
  public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel() {
  }

  FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel$Builder builder) {
    this.text = builder.text;
  }

  @Nullable
  public String getText() {
    return text;
  }

  /**
   * Must read fields in the order writeToParcel writes them; with one string this is trivial, but
   * any added field needs both sides changed together.
   */
  protected FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel(Parcel parcel) {
    this.text = parcel.readString();
  }

  @Override
  public int describeContents() {
    // Zero, because the model holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(text);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Makes a shallow copy through Object.clone; implementing Cloneable keeps it from throwing,
    // and the copy shares the same immutable text string.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModel_SourceModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether text is visited at all; afterVisitModel runs either way, so the
    // visitor gets a closing call for every model it was shown.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", text, this);
    }
    visitor.afterVisitModel(this);
  }
}
