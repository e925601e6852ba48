/*
 * Holds a feed unit item's carrier upsell promotion, sponsored data and tracking string, and
 * converts them to and from Jackson JSON, a three-slot flatbuffer table and an Android Parcel. The
 * two nested models are written as child tables before the parent table opens and are then
 * referenced by offset; the tracking string is stored in the table itself. In every format,
 * readers and writers keep the order profile, sponsored data, tracking. accept descends into the
 * non-null nested models only when visitModel returns true.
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

public abstract class GeneratedGraphQLMobileZeroUpsellFeedUnitItem implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  @JsonProperty("profile")
  @Nullable
  private GraphQLCarrierUpsellPromotion profile;
  @JsonProperty("sponsored_data")
  @Nullable
  private GraphQLSponsoredData sponsoredData;
  @JsonProperty("tracking")
  @Nullable
  private String tracking;

  @Nullable
  @JsonGetter("profile")
  public GraphQLCarrierUpsellPromotion getProfile() {
    return profile;
  }

  @Nullable
  @JsonGetter("sponsored_data")
  public GraphQLSponsoredData getSponsoredData() {
    return sponsoredData;
  }

  @Nullable
  @JsonGetter("tracking")
  public String getTracking() {
    return tracking;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLMobileZeroUpsellFeedUnitItemDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.MobileZeroUpsellFeedUnitItem;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false, neither child is visited, but afterVisitModel still runs.
    // Otherwise the profile is visited before the sponsored data, and each null child is skipped.
    if (visitor.visitModel(this)) {
      if (getProfile() != null) {
        getProfile().accept(visitor);
      }
      if (getSponsoredData() != null) {
        getSponsoredData().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLMobileZeroUpsellFeedUnitItem() {
    this.profile = null;
    this.sponsoredData = null;
    this.tracking = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone is shallow, so the clone shares the same profile and sponsored data objects
      // as the original.
      return super.clone();
    } catch (Throwable t) {
      throw sneakyRethrow(t);
    }
  }

  public void initFromBuffer(ByteBuffer bb, int offset) {
    // Slots 0 and 1 hold child tables, which are turned back into models of the given classes;
    // slot 2 is the tracking string.
    this.profile = (GraphQLCarrierUpsellPromotion) FlatBuffer.getModel(bb, offset, 0, GraphQLCarrierUpsellPromotion.class);
    this.sponsoredData = (GraphQLSponsoredData) FlatBuffer.getModel(bb, offset, 1, GraphQLSponsoredData.class);
    this.tracking = FlatBuffer.getString(bb, offset, 2);
  }

  public int packIntoBuilder(FlatBufferBuilder builder) {
    // Both children are flattened before startObject, so only their offsets are added while this
    // table is open.
    int profileOffset = builder.createFlattenable(this.profile);
    int sponsoredDataOffset = builder.createFlattenable(this.sponsoredData);
    // Opens a table of three slots; the indices 0 to 2 used here must match initFromBuffer.
    builder.startObject(3);
    builder.addReference(0, profileOffset);
    builder.addReference(1, sponsoredDataOffset);
    builder.addString(2, this.tracking);
    return builder.endObject();
  }

  protected GeneratedGraphQLMobileZeroUpsellFeedUnitItem(Parcel parcel) {
    // Each nested model is read with its own class's loader so Android can resolve its CREATOR; a
    // null written by writeParcelable reads back as null.
    this.profile = (GraphQLCarrierUpsellPromotion) parcel.readParcelable(GraphQLCarrierUpsellPromotion.class.getClassLoader());
    this.sponsoredData = (GraphQLSponsoredData) parcel.readParcelable(GraphQLSponsoredData.class.getClassLoader());
    this.tracking = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int i) {
    // The writes follow the order the Parcel constructor reads: profile, sponsored data, tracking.
    p.writeParcelable(this.profile, i);
    p.writeParcelable(this.sponsoredData, i);
    p.writeString(this.tracking);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    // The unchecked cast lets any throwable escape without a throws clause; the RuntimeException
    // return type only lets callers write throw before the call.
    throw (T) thrown;
  }

  public int mutationFlags = 0;
  /**
   * Android reads this field to recreate GraphQLMobileZeroUpsellFeedUnitItem objects through
   * GeneratedGraphQLMobileZeroUpsellFeedUnitItem$1.
   */
  public static final Parcelable.Creator<GraphQLMobileZeroUpsellFeedUnitItem> CREATOR = new GeneratedGraphQLMobileZeroUpsellFeedUnitItem$1();
}
