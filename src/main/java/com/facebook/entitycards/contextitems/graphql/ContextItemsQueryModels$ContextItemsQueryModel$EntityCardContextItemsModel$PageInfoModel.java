/*
 * Holds the paging state of a context item connection: an end cursor string and a has-next-page
 * flag. EntityCardContextItemsModel keeps one of these as its pageInfo. In Parcel form it is the
 * cursor string followed by a single byte for the flag, and the constructor reads those two back
 * in that order. accept gives the visitor the cursor as a string field and the flag as a boolean
 * field.
 */
package com.facebook.entitycards.contextitems.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The named serializer and deserializer map "end_cursor" and "has_next_page" onto the two fields.
 */
@JsonSerialize(using = ContextItemsQueryModels_ContextItemsQueryModel_EntityCardContextItemsModel_PageInfoModelSerializer.class)
@JsonDeserialize(using = ContextItemsQueryModels_ContextItemsQueryModel_EntityCardContextItemsModel_PageInfoModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds page info from a Parcel through this CREATOR, which calls the protected
   * constructor.
   */
  public static final Parcelable.Creator<ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel> CREATOR = new Parcelable.Creator<ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel>() {
    @Override
    public ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel createFromParcel(Parcel parcel) {
      return new ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel(parcel);
    }

    @Override
    public ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel[] newArray(int size) {
      return new ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel[size];
    }
  };
  /**
   * Null unless assigned; writeString and readString carry a null cursor through as null.
   */
  @JsonProperty("end_cursor")
  @Nullable
  String endCursor;
  /**
   * A primitive boolean: if nothing assigns it, it stays false, and getHasNextPage cannot tell
   * that apart from an assigned false.
   */
  @JsonProperty("has_next_page")
  boolean hasNextPage;

  /**
   * Leaves endCursor null and hasNextPage false.
   */
  public ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel() {
  }

  @Nullable
  public String getEndCursor() {
    return endCursor;
  }

  public boolean getHasNextPage() {
    return hasNextPage;
  }

  protected ContextItemsQueryModels$ContextItemsQueryModel$EntityCardContextItemsModel$PageInfoModel(Parcel parcel) {
    this.endCursor = parcel.readString();
    // Only the byte value 1 gives true. For hasNextPage true, writeToParcel writes 1 and this line
    // reads 1 == 1, which is true; a 0, or any other byte, reads as false.
    this.hasNextPage = parcel.readByte() == 1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(endCursor);
    // The flag is stored as one byte, 1 or 0, which is the encoding the constructor checks for.
    parcel.writeByte((byte) (hasNextPage ? 1 : 0));
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the boolean is copied and the cursor string is shared.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the same static map from the deserializer class.
    return ContextItemsQueryModels_ContextItemsQueryModel_EntityCardContextItemsModel_PageInfoModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The cursor goes through visitStringField and the flag through visitBooleanField when
    // visitModel returns true; afterVisitModel runs either way.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("end_cursor", "endCursor", endCursor, this);
      visitor.visitBooleanField("has_next_page", "hasNextPage", hasNextPage, this);
    }
    visitor.afterVisitModel(this);
  }
}
