/*
 * Holds one nullable type string read from the JSON key "type" and moves it between forms: Jackson
 * reads and writes it through the named serializer and deserializer, the Builder sets it in code,
 * and the Parcel constructor restores it from an Android Parcel. The parcel form is one string, so
 * the Parcel constructor and writeToParcel must stay in step. accept reports the one field to a
 * GraphQLModelVisitor.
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

@JsonSerialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_PrivacyScopeModelSerializer.class)
@JsonDeserialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_PrivacyScopeModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel implements FetchLiveConversationCompactStoryGraphQLInterfaces$LiveConversationsStoryFragment$PrivacyScope, Cloneable {
  /**
   * Android uses this static CREATOR when unparcelling; createFromParcel delegates to the
   * protected Parcel constructor and newArray only allocates.
   */
  public static final Parcelable.Creator<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel> CREATOR = new Parcelable.Creator<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel>() {
    @Override
    public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel createFromParcel(Parcel parcel) {
      return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel(parcel);
    }

    @Override
    public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel[] newArray(int size) {
      return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel[size];
    }
  };
  /**
   * Null when the builder never set it or the no-argument constructor was used.
   */
  @JsonProperty("type")
  @Nullable
  String type;

  public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel() {
  }

  FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel$Builder builder) {
    this.type = builder.type;
  }

  @Nullable
  public String getType() {
    return type;
  }

  protected FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel(Parcel parcel) {
    // Mirrors writeToParcel's single writeString; readString returns null for a null that was
    // written, so null survives the trip.
    this.type = parcel.readString();
  }

  @Override
  public int describeContents() {
    // 0 tells Android the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(type);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy by Object.clone; type is an immutable String, so the clone and the original
    // cannot affect each other.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_PrivacyScopeModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Only a true result from visitModel lets the visitor see type; afterVisitModel is called in
    // both cases.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("type", "type", type, this);
    }
    visitor.afterVisitModel(this);
  }
}
