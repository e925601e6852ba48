/*
 * Holds one nullable text string and carries it between forms: Jackson fills it from the JSON key
 * "text" through the named serializer and deserializer, the Builder fills it in code, and the
 * Parcel constructor rebuilds it from an Android Parcel. The Parcel constructor must read exactly
 * what writeToParcel writes, which is one string. accept walks the model for a
 * GraphQLModelVisitor, and clone gives an independent copy.
 */
package com.facebook.search.protocol.livefeed;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_MessageModelSerializer.class)
@JsonDeserialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_MessageModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel implements FetchLiveConversationCompactStoryGraphQLInterfaces$LiveConversationsStoryFragment$Message, Cloneable {
  /**
   * Android looks up this static CREATOR to unparcel the model; createFromParcel runs the
   * protected Parcel constructor.
   */
  public static final Parcelable.Creator<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel> CREATOR = new Parcelable.Creator<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel>() {
    @Override
    public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel createFromParcel(Parcel parcel) {
      return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel(parcel);
    }

    @Override
    public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel[] newArray(int size) {
      return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel[size];
    }
  };
  /**
   * Null when built without setText or made by the no-argument constructor.
   */
  @JsonProperty("text")
  @Nullable
  String text;

  public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel() {
  }

  FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel$Builder builder) {
    this.text = builder.text;
  }

  @Nullable
  public String getText() {
    return text;
  }

  protected FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel(Parcel parcel) {
    // Reads the single string writeToParcel writes; Parcel.writeString and readString carry null
    // through, so a null text comes back as null.
    this.text = parcel.readString();
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(text);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies fields shallowly, and since text is an immutable String the copy cannot
    // be changed through the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_MessageModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true, but afterVisitModel runs either way,
    // so a visitor sees the end of every model it was shown, even one whose fields it skipped.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", text, this);
    }
    visitor.afterVisitModel(this);
  }
}
