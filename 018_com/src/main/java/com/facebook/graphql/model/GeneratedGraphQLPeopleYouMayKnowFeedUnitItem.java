/*
 * Models one suggested person in a people-you-may-know feed unit: a user profile, a social-context
 * text and a tracking string. The fields are filled from JSON through the Jackson annotations,
 * from a FlatBuffer through readFromBuffer, or from a Parcel through the protected constructor.
 * They are written back out through writeToBuilder and writeToParcel. Each reader and writer pair
 * relies on the same field order, and accept visits the two nested models.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLPeopleYouMayKnowFeedUnitItem implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  public static final Parcelable.Creator<GraphQLPeopleYouMayKnowFeedUnitItem> CREATOR = new GeneratedGraphQLPeopleYouMayKnowFeedUnitItem$1();

  public int cacheFlags = 0;

  @JsonProperty("profile")
  @Nullable
  private GraphQLUser profile;

  @JsonProperty("social_context")
  @Nullable
  private GraphQLTextWithEntities socialContext;

  @JsonProperty("tracking")
  @Nullable
  private String tracking;

  @Nullable
  @JsonGetter("profile")
  public GraphQLUser getProfile() {
    return profile;
  }

  @Nullable
  @JsonGetter("social_context")
  public GraphQLTextWithEntities getSocialContext() {
    return socialContext;
  }

  @Nullable
  @JsonGetter("tracking")
  public String getTracking() {
    return tracking;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPeopleYouMayKnowFeedUnitItemDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.PeopleYouMayKnowFeedUnitItem;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // A false result from visitModel skips the profile and social context, but afterVisitModel
    // still runs for this item.
    if (visitor.visitModel(this)) {
      if (getProfile() != null) {
        getProfile().accept(visitor);
      }
      if (getSocialContext() != null) {
        getSocialContext().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLPeopleYouMayKnowFeedUnitItem() {
    this.profile = null;
    this.socialContext = null;
    this.tracking = null;
  }

  @Override
  public Object clone() {
    try {
      // The copy is shallow: profile and social context remain shared objects.
      return super.clone();
    } catch (Throwable t) {
      // Only a throw reaches this line; rethrow passes the original throwable on unchanged.
      throw rethrow(t);
    }
  }

  public void readFromBuffer(ByteBuffer _bb, int _position) {
    // The slot indexes 0 to 2 match writeToBuilder; a missing slot comes back as whatever
    // FlatBuffer returns for an absent field.
    this.profile = FlatBuffer.getModel(_bb, _position, 0, GraphQLUser.class);
    this.socialContext = FlatBuffer.getModel(_bb, _position, 1, GraphQLTextWithEntities.class);
    this.tracking = FlatBuffer.getString(_bb, _position, 2);
  }

  public int writeToBuilder(FlatBufferBuilder builder) {
    // Offsets for the nested profile and social context are created first, because the builder can
    // only hold one open table at a time.
    int profileOffset = builder.createFlattenable(profile);
    int socialContextOffset = builder.createFlattenable(socialContext);
    builder.startObject(3);
    builder.addReference(0, profileOffset);
    builder.addReference(1, socialContextOffset);
    builder.addString(2, tracking);
    return builder.endObject();
  }

  protected GeneratedGraphQLPeopleYouMayKnowFeedUnitItem(Parcel _in) {
    // Reads fields in the order writeToParcel writes them: profile, social context, tracking.
    this.profile = (GraphQLUser) _in.readParcelable(GraphQLUser.class.getClassLoader());
    this.socialContext = (GraphQLTextWithEntities) _in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.tracking = _in.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(profile, flags);
    parcel.writeParcelable(socialContext, flags);
    parcel.writeString(tracking);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Rethrows any throwable without wrapping or declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
