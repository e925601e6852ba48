/*
 * Holds one nullable picture URI for a suggested-friend node and moves it between JSON, Android
 * parcels and visitors. Jackson reads and writes it through the named generated serializer and
 * deserializer. The Parcel constructor and writeToParcel are paired, so the single string written
 * is the one read back. A builder supplies the value on the remaining path. Apart from the public
 * flags field nothing changes after construction, and accept reports the object to a visitor as a
 * leaf with no children.
 */
package com.facebook.tagging.graphql.protocol;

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

@JsonDeserialize(using = TagSearchGraphQLModels_FBPersonFriendTagSuggestionsQueryModel_SuggestedWithTagsModel_EdgesModel_NodeModel_ProfilePictureModelDeserializer.class)
@JsonSerialize(using = TagSearchGraphQLModels_FBPersonFriendTagSuggestionsQueryModel_SuggestedWithTagsModel_EdgesModel_NodeModel_ProfilePictureModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel$ProfilePictureModel
    implements TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery$SuggestedWithTags$Edges$Node$ProfilePicture,
    Cloneable {
  /**
   * Android rebuilds instances through this creator: createFromParcel hands the parcel to the
   * private Parcel constructor, and newArray only allocates an empty typed array of the requested
   * size.
   */
  public static final Parcelable.Creator<TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel$ProfilePictureModel> CREATOR = new Parcelable.Creator<TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel$ProfilePictureModel>() {
    public final TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel$ProfilePictureModel createFromParcel(Parcel parcel) {
      return new TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel$ProfilePictureModel(parcel);
    }

    public final TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel$ProfilePictureModel[] newArray(int size) {
      return new TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel$ProfilePictureModel[size];
    }
  };
  /**
   * Never written to or read from the parcel, so an instance rebuilt from a parcel always starts
   * at 0 whatever the sender held.
   */
  public int flags = 0;
  @JsonProperty("uri")
  @Nullable
  final String uri;

  /**
   * Delegates to the builder constructor with a fresh builder, so uri takes whatever a new builder
   * holds by default.
   */
  private TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel$ProfilePictureModel() {
    this(new TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel$ProfilePictureModel$Builder());
  }

  @Override
  @Nullable
  public String getUri() {
    return this.uri;
  }

  private TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel$ProfilePictureModel(Parcel parcel) {
    // Must stay in step with writeToParcel: exactly one string, read from the same position it was
    // written to.
    this.uri = parcel.readString();
  }

  @Override
  public int describeContents() {
    // 0 tells Android the parcelled form contains no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.uri);
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow field copy; because the class implements Cloneable the catch
      // is not expected to run, and sneakyThrow passes anything caught through unwrapped.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel$ProfilePictureModel(TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel$ProfilePictureModel$Builder builder) {
    this.uri = builder.uri;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, so every instance shares one map rather than building
    // its own.
    return TagSearchGraphQLModels_FBPersonFriendTagSuggestionsQueryModel_SuggestedWithTagsModel_EdgesModel_NodeModel_ProfilePictureModelDeserializer.FIELD_MAP;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Fixed tag: every instance reports Image, whatever its uri holds.
    return GraphQLObjectType.ObjectType.Image;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The boolean from visitModel is ignored because there are no child models to descend into;
    // afterVisitModel always follows immediately.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at runtime, so the original throwable propagates
    // unchanged; the RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
