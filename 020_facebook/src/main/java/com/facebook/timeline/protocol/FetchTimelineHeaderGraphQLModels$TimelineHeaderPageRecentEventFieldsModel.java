/*
 * Models an event that holds one optional nested image model and carries it through JSON, Android
 * Parcels, flat buffers and shallow clones. Each serialized form holds only the nested model. The
 * parcel writes it as a Parcelable, and the flat buffer stores a reference to the nested table in
 * slot 0. Visiting descends into the nested model only when visitModel allows it and the model is
 * present, and afterVisitModel is called on this object last.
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
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderPageRecentEventFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderPageRecentEventFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderPageRecentEventFields, Cloneable {
  /**
   * Marked nullable; accept checks for null before visiting it.
   */
  @JsonProperty("profile_picture")
  @Nullable
  FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel profilePicture;
  public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel>() {
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel createFromParcel(
        Parcel source) {
      return new FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel(source);
    }
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel[] newArray(int size) {
      return new FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel[size];
    }
  };
  public int cachedOffset = 0;

  public FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel() {
    this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$Builder());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Android's writeParcelable writes a null marker for a null picture, and readParcelable in the
    // Parcel constructor turns that marker back into null.
    parcel.writeParcelable(this.profilePicture, i);
  }

  private FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel(Parcel parcel) {
    // Passing the nested class's class loader lets readParcelable find that class and its CREATOR.
    this.profilePicture = (FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel.class.getClassLoader());
  }

  @Override
  public Object clone() {
    try {
      // The copy is shallow, so the clone and the original share one nested picture instance, and
      // a change to the picture made through one shows through the other.
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$Builder builder) {
    this.profilePicture = builder.profilePicture;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineHeaderGraphQLModels_TimelineHeaderPageRecentEventFieldsModelDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Event;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // A false result from visitModel skips the picture, but afterVisitModel still runs.
    if (visitor.visitModel(this) && this.profilePicture != null) {
        this.profilePicture.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  public int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // The nested picture is flattened first, so its offset is known before slot 0 of this table is
    // set to reference it.
    int profilePictureOffset = flatBufferBuilder.createFlattenable(this.profilePicture);
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addReference(0, profilePictureOffset);
    return flatBufferBuilder.endObject();
  }

  public void initFromBuffer(ByteBuffer byteBuffer, int offset) {
    // Reads slot 0 back as a nested model of the given class, mirroring the reference written by
    // toFlatBuffer.
    this.profilePicture = FlatBuffer.getModel(byteBuffer, offset, 0, FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel.class);
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Throws the caught throwable unchanged; the unchecked cast to T avoids a throws clause on
    // clone.
    throw (T) thrown;
  }
}
