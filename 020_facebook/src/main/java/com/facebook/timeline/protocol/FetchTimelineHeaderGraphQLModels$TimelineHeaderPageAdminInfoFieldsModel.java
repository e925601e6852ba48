/*
 * Models page admin settings as two booleans and an optional nested scheduled-posts model, and
 * carries them through JSON, Android Parcels, flat buffers and shallow clones. The Parcel is
 * written and read in a fixed order: mobile push flag, anyone-can-post flag, then the nested
 * model. The flat buffer table uses slots 0, 1 and 2 for the same three values. Booleans are
 * stored as bytes, 1 for true and 0 for false. Visitors reach the nested model only when
 * visitModel returns true and the model is present.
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

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderPageAdminInfoFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderPageAdminInfoFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderPageAdminInfoFields, Cloneable {
  /**
   * Marked nullable; the parcel path writes it with writeParcelable, and accept checks for null
   * before descending.
   */
  @JsonProperty("all_scheduled_posts")
  @Nullable
  FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel allScheduledPosts;
  @JsonProperty("can_anyone_post")
  boolean canAnyonePost;
  @JsonProperty("mobile_push_notifications_enabled")
  boolean mobilePushNotificationsEnabled;
  public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel>() {
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel createFromParcel(
        Parcel source) {
      return new FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel(source);
    }
    public final FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel[] newArray(int size) {
      return new FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel[size];
    }
  };
  public int cachedOffset = 0;

  public FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel() {
    this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$Builder());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // These three writes must stay in the same order as the reads in the Parcel constructor; for
    // example, mobile push true and anyone-can-post false write the bytes 1 then 0.
    parcel.writeByte((byte) (this.mobilePushNotificationsEnabled ? 1 : 0));
    parcel.writeByte((byte) (this.canAnyonePost ? 1 : 0));
    // Android's writeParcelable records the class so the reader can find the nested model's
    // CREATOR; a null value is written as a null marker and read back as null.
    parcel.writeParcelable(this.allScheduledPosts, i);
  }

  private FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel(Parcel parcel) {
    // Any byte other than 1 reads as false.
    this.mobilePushNotificationsEnabled = parcel.readByte() == 1;
    this.canAnyonePost = parcel.readByte() == 1;
    // The nested class's own class loader is given so readParcelable can resolve that class.
    this.allScheduledPosts = (FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel.class.getClassLoader());
  }

  @Override
  public Object clone() {
    try {
      // The copy is shallow, so the clone and the original share the same nested scheduled-posts
      // instance.
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$Builder builder) {
    this.mobilePushNotificationsEnabled = builder.mobilePushNotificationsEnabled;
    this.canAnyonePost = builder.canAnyonePost;
    this.allScheduledPosts = builder.allScheduledPosts;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineHeaderGraphQLModels_TimelineHeaderPageAdminInfoFieldsModelDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.PageAdminInfo;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false the nested model is skipped, but afterVisitModel is still
    // called for this object.
    if (visitor.visitModel(this) && this.allScheduledPosts != null) {
        this.allScheduledPosts.accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  public int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // The nested model is flattened before startObject so that its offset exists when slot 2 is
    // filled with a reference to it.
    int allScheduledPostsOffset = flatBufferBuilder.createFlattenable(this.allScheduledPosts);
    flatBufferBuilder.startObject(3);
    // Each boolean becomes a byte with default 0, the same default initFromBuffer passes to
    // getByte, so a missing slot reads back as false.
    flatBufferBuilder.addByte(0, (byte) (this.mobilePushNotificationsEnabled ? 1 : 0), 0);
    flatBufferBuilder.addByte(1, (byte) (this.canAnyonePost ? 1 : 0), 0);
    flatBufferBuilder.addReference(2, allScheduledPostsOffset);
    return flatBufferBuilder.endObject();
  }

  public void initFromBuffer(ByteBuffer byteBuffer, int offset) {
    this.mobilePushNotificationsEnabled = FlatBuffer.getByte(byteBuffer, offset, 0, (byte)0) == 1;
    this.canAnyonePost = FlatBuffer.getByte(byteBuffer, offset, 1, (byte)0) == 1;
    // Slot 2 holds the reference written by toFlatBuffer, and it is turned back into a nested
    // model of the given class.
    this.allScheduledPosts = FlatBuffer.getModel(byteBuffer, offset, 2, FetchTimelineHeaderGraphQLModels$TimelineHeaderPageAdminInfoFieldsModel$AllScheduledPostsModel.class);
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
