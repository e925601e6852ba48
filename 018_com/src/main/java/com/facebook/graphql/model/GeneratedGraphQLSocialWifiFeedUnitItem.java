/*
 * Holds a social wifi feed unit item: a page profile and a tracking string. It converts between
 * JSON through the Jackson annotations and the deserializer's field map, a flat buffer through
 * pack and readFromBuffer, and an Android Parcel through writeToParcel and the Parcel constructor,
 * with each pair using the same order and slots. accept passes only the profile to a
 * GraphQLModelVisitor, since tracking is a plain string.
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

@SuppressWarnings("unchecked")
public abstract class GeneratedGraphQLSocialWifiFeedUnitItem
  implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  @JsonProperty("profile")
  @Nullable
  private GraphQLPage profile;

  @JsonProperty("tracking")
  @Nullable
  private String tracking;
  public int cachedOffset;

  @JsonGetter("profile")
  @Nullable
  public GraphQLPage getProfile() { return profile; }

  @JsonGetter("tracking")
  @Nullable
  public String getTracking() { return tracking; }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLSocialWifiFeedUnitItemDeserializer.fieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() { return GraphQLObjectType.ObjectType.SocialWifiFeedUnitItem; }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // afterVisitModel runs whether or not visitModel lets the profile be visited.
    if (visitor.visitModel(this)) {
      if (getProfile() != null) {
        getProfile().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLSocialWifiFeedUnitItem() {
    this.cachedOffset = 0;
    this.profile = null;
    this.tracking = null;
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the profile object is shared with the original.
      GeneratedGraphQLSocialWifiFeedUnitItem result = (GeneratedGraphQLSocialWifiFeedUnitItem) super.clone();
      return result;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void readFromBuffer(ByteBuffer _bb, int _pos) {
    // Slot 0 holds the profile and slot 1 holds tracking, matching pack.
    this.profile = FlatBuffer.getModel(_bb, _pos, 0, GraphQLPage.class);
    this.tracking = FlatBuffer.getString(_bb, _pos, 1);
  }

  public int pack(FlatBufferBuilder fbb) {
    // The profile is serialized before the 2-slot table is opened, so its offset can be stored in
    // slot 0.
    int profileOffset = fbb.createFlattenable(profile);

    fbb.startObject(2);
    fbb.addReference(0, profileOffset);
    fbb.addString(1, this.tracking);
    return fbb.endObject();
  }

  protected GeneratedGraphQLSocialWifiFeedUnitItem(Parcel parcel) {
    // Reads the profile and then tracking, the order that writeToParcel uses.
    this.profile = (GraphQLPage) parcel.readParcelable(GraphQLPage.class.getClassLoader());
    this.tracking = parcel.readString();
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(profile, flags);
    parcel.writeString(tracking);
  }

  /**
   * Android finds this field by name when unparceling, and it creates the concrete subclass.
   */
  public static final Parcelable.Creator<GraphQLSocialWifiFeedUnitItem> CREATOR = new GeneratedGraphQLSocialWifiFeedUnitItem$1();

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
