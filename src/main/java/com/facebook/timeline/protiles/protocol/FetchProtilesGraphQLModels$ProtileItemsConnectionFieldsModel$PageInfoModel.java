/*
 * Carries paging state: a nullable cursor string under "end_cursor" and a primitive flag under
 * "has_next_page". Jackson binds both through the annotated serializer and deserializer. The
 * Parcel form is the cursor string followed by one byte for the flag, written by writeToParcel and
 * read back by the protected constructor through CREATOR. accept reports the cursor as a string
 * field and the flag as a boolean field.
 */
package com.facebook.timeline.protiles.protocol;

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

@JsonSerialize(using = FetchProtilesGraphQLModels_ProtileItemsConnectionFieldsModel_PageInfoModelSerializer.class)
@JsonDeserialize(using = FetchProtilesGraphQLModels_ProtileItemsConnectionFieldsModel_PageInfoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel implements FetchProtilesGraphQLInterfaces$ProtileItemsConnectionFields$PageInfo, Cloneable {
  /**
   * CREATOR lets Android rebuild this type from a Parcel by calling the protected constructor.
   * newArray allocates a typed array whose elements are null.
   */
  public static final Parcelable.Creator<FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel> CREATOR = new Parcelable.Creator<FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel>() {
    @Override
    public FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel createFromParcel(Parcel parcel) {
      return new FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel(parcel);
    }

    @Override
    public FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel[] newArray(int size) {
      return new FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel[size];
    }
  };
  @JsonProperty("end_cursor")
  @Nullable
  String endCursor;
  /**
   * A primitive, so it cannot be null. It is false after the default constructor until something
   * sets it.
   */
  @JsonProperty("has_next_page")
  boolean hasNextPage;

  public FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel() {
  }

  @Override
  @Nullable
  public String getEndCursor() {
    return endCursor;
  }

  @Override
  public boolean getHasNextPage() {
    return hasNextPage;
  }

  /**
   * The cursor is read first and the flag second, the same order writeToParcel uses. A null cursor
   * returns as null.
   */
  protected FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel$PageInfoModel(Parcel parcel) {
    this.endCursor = parcel.readString();
    // Only a byte equal to 1 gives true. For example, true is written as 1 and reads back as true;
    // false is written as 0 and reads back as false, and any other byte also reads as false.
    this.hasNextPage = parcel.readByte() == 1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(endCursor);
    // The flag is stored as one byte after the string, 1 for true and 0 for false, which is what
    // the Parcel constructor checks.
    parcel.writeByte((byte) (hasNextPage ? 1 : 0));
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchProtilesGraphQLModels_ProtileItemsConnectionFieldsModel_PageInfoModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitStringField gets the nullable cursor and visitBooleanField gets the primitive flag.
    // Each call takes the JSON key first and the Java field name second. afterVisitModel runs even
    // when visitModel returns false.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("end_cursor", "endCursor", endCursor, this);
      visitor.visitBooleanField("has_next_page", "hasNextPage", hasNextPage, this);
    }
    visitor.afterVisitModel(this);
  }
}
