/*
 * Holds the pagination state for a page's upcoming events: an optional end cursor and a flag for
 * whether more follows. Jackson fills it through the deserializer named in its annotations, and it
 * can also be rebuilt from a Parcel or from a flat buffer. Each of these forms stores the cursor
 * first and the flag second. Adding or changing a field therefore means changing writeToParcel
 * with the parcel constructor, packIntoBuffer with initFromBuffer, and the deserializer's field
 * map together. A visitor sees the model itself but is handed none of its fields.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Where the page of a page's upcoming events ends and whether another page follows.
 */
@JsonSerialize(using = PageEventsGraphQLModels_PageUpcomingEventsQueryModel_OwnedEventsModel_PageInfoModelSerializer.class)
@JsonDeserialize(using = PageEventsGraphQLModels_PageUpcomingEventsQueryModel_OwnedEventsModel_PageInfoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class PageEventsGraphQLModels$PageUpcomingEventsQueryModel$OwnedEventsModel$PageInfoModel implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {
  /**
   * Rebuilds an instance from a Parcel through the protected parcel constructor; newArray only
   * allocates an empty array of the given size.
   */
  public static final Parcelable.Creator<PageEventsGraphQLModels$PageUpcomingEventsQueryModel$OwnedEventsModel$PageInfoModel> CREATOR = new Parcelable.Creator<PageEventsGraphQLModels$PageUpcomingEventsQueryModel$OwnedEventsModel$PageInfoModel>() {
    @Override
    public PageEventsGraphQLModels$PageUpcomingEventsQueryModel$OwnedEventsModel$PageInfoModel createFromParcel(Parcel parcel) {
      return new PageEventsGraphQLModels$PageUpcomingEventsQueryModel$OwnedEventsModel$PageInfoModel(parcel);
    }

    @Override
    public PageEventsGraphQLModels$PageUpcomingEventsQueryModel$OwnedEventsModel$PageInfoModel[] newArray(int size) {
      return new PageEventsGraphQLModels$PageUpcomingEventsQueryModel$OwnedEventsModel$PageInfoModel[size];
    }
  };
  @JsonProperty("end_cursor")
  @Nullable
  String endCursor;
  @JsonProperty("has_next_page")
  boolean hasNextPage;

  public PageEventsGraphQLModels$PageUpcomingEventsQueryModel$OwnedEventsModel$PageInfoModel() {
  }

  protected PageEventsGraphQLModels$PageUpcomingEventsQueryModel$OwnedEventsModel$PageInfoModel(Parcel parcel) {
    this.endCursor = parcel.readString();
    // The flag travels as a single byte, written by writeToParcel as 1 for true and 0 for false;
    // any byte but 1 reads as false.
    this.hasNextPage = parcel.readByte() == 1;
  }

  @Nullable
  public String getEndCursor() {
    return endCursor;
  }

  public boolean getHasNextPage() {
    return hasNextPage;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // The cursor string is built before startObject because a flat buffer cannot create a string
    // while a table is open; its offset then goes into slot 0.
    int offset0 = builder.createString(endCursor);
    builder.startObject(2);
    builder.addReference(0, offset0);
    builder.addBoolean(1, hasNextPage);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    this.endCursor = flatBuffer.getString(position, 0);
    this.hasNextPage = flatBuffer.getBoolean(position, 1);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(endCursor);
    parcel.writeByte((byte) (hasNextPage ? 1 : 0));
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy: the clone shares the same cursor string, and the flag is copied by value.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PageEventsGraphQLModels_PageUpcomingEventsQueryModel_OwnedEventsModel_PageInfoModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // No field is visited and visitModel's answer is ignored, since the model holds only a string
    // and a boolean with no nested models.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }
}
