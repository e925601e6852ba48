/*
 * Holds one integer count as a GraphQL model and carries it through JSON, an Android Parcel, a
 * one-slot flat buffer table and a shallow Java clone. The annotated deserializer and serializer
 * handle JSON. Every other path reads or writes only the count, so the parcel, flat buffer and
 * builder paths must be kept in step when a field is added. For visitors it is a leaf, and accept
 * never descends into anything.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * <p>Model used in the TimelineHeaderPageAdminInfoFieldsModel</p>
 */
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderPageAdminInfoFieldsModel_AllScheduledPostsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderPageAdminInfoFieldsModel_AllScheduledPostsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderPageAdminInfoFields$AllScheduledPosts, Cloneable {
  /**
   * Filled from the JSON key count; it is the only state that is parcelled, flattened or copied
   * from a builder.
   */
  @JsonProperty("count")
  int count;
  /**
   * Android uses this to rebuild instances from a Parcel; createFromParcel hands off to the
   * private Parcel constructor, which must read exactly what writeToParcel wrote.
   */
  public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel>() {
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel createFromParcel(
        Parcel source) {
      return new FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel(source);
    }
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel[] newArray(int size) {
      return new FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel[size];
    }
  };
  public int cachedOffset = 0;

  /**
   * Starts from a fresh builder, so the count is whatever a new builder holds.
   */
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel() {
    this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel$Builder());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Writes one int, and the Parcel constructor reads one int back; for example, a count of 3
    // round-trips as 3.
    parcel.writeInt(this.count);
  }

  private FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel(Parcel parcel) {
    this.count = parcel.readInt();
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow field copy, and since the class implements Cloneable it does
      // not throw CloneNotSupportedException here; any throwable is passed on unchanged through
      // rethrow.
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel$Builder builder) {
    this.count = builder.count;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineHeaderGraphQLModels_TimelineHeaderPageAdminInfoFieldsModel_AllScheduledPostsModelDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.AllScheduledPostsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The result of visitModel is not used because there are no child models; afterVisitModel
    // always follows.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  public int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    flatBufferBuilder.startObject(1);
    // Slot 0 of a one-field table with 0 as the default; initFromBuffer reads slot 0 with the same
    // default of 0, so an absent slot reads back as a count of 0.
    flatBufferBuilder.addInt(0, this.count, 0);
    return flatBufferBuilder.endObject();
  }

  public void initFromBuffer(ByteBuffer byteBuffer, int offset) {
    this.count = FlatBuffer.getInt(byteBuffer, offset, 0, 0);
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets the compiler treat the throwable as T, which is inferred as
    // RuntimeException at the call site, so checked exceptions leave without a throws clause; the
    // declared return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
