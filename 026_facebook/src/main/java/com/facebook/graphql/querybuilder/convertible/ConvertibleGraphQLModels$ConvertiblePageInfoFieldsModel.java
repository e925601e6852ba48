/*
 * Carries a connection's paging state through JSON, Android Parcels, a GraphQL model visitor and
 * conversion to GraphQLPageInfo. CREATOR, a ConvertiblePageInfoFieldsModel$1, rebuilds instances
 * through the protected constructor. That constructor mirrors writeToParcel field by field: first
 * the two cursor strings, then one byte for each flag. toGraphQLPageInfo and accept read the same
 * four fields, and getHasNextPage returns the next-page flag on its own.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.graphql.model.GraphQLPageInfo$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Paging state for a connection: two nullable cursors and two flags. toGraphQLPageInfo converts it
 * into a GraphQLPageInfo.
 */
@JsonDeserialize(using = ConvertibleGraphQLModels_ConvertiblePageInfoFieldsModelDeserializer.class)
@JsonSerialize(using = ConvertibleGraphQLModels_ConvertiblePageInfoFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel
    implements ConvertibleGraphQLInterfaces$ConvertiblePageInfoFields, Cloneable {

  @JsonProperty("start_cursor")
  @Nullable
  String startCursor;
  @JsonProperty("end_cursor")
  @Nullable
  String endCursor;
  @JsonProperty("has_previous_page")
  boolean hasPreviousPage;
  @JsonProperty("has_next_page")
  boolean hasNextPage;

  public static final Parcelable.Creator<ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel> CREATOR =
      new ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel$1();

  public ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel() {}

  public GraphQLPageInfo toGraphQLPageInfo() {
    // Uses a new builder on every call, so each result reflects the field values at the moment of
    // the call. Null cursors are passed on to the builder as they are.
    GraphQLPageInfo$Builder b = new GraphQLPageInfo$Builder();
    b.setStartCursor(startCursor);
    b.setEndCursor(endCursor);
    b.setHasPreviousPage(hasPreviousPage);
    b.setHasNextPage(hasNextPage);
    return b.build();
  }

  protected ConvertibleGraphQLModels$ConvertiblePageInfoFieldsModel(Parcel in) {
    startCursor = in.readString();
    endCursor = in.readString();
    // Each flag travels as a single byte, and only the value 1 reads back as true. writeToParcel
    // writes 1 for true and 0 for false, so a true flag written as 1 returns true here, and any
    // other byte gives false.
    hasPreviousPage = in.readByte() == 1;
    hasNextPage = in.readByte() == 1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    p.writeString(startCursor);
    p.writeString(endCursor);
    // Writes 1 or 0 for each flag, after both cursors; the Parcel constructor expects exactly this
    // order.
    p.writeByte((byte) (hasPreviousPage ? 1 : 0));
    p.writeByte((byte) (hasNextPage ? 1 : 0));
  }

  @Override
  public Object clone() {
    try {
      // The copy is shallow, so the clone shares the cursor strings with the original.
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ConvertibleGraphQLModels_ConvertiblePageInfoFieldsModelDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.PageInfo;
  }

  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Each call passes the JSON key first and the Java field name second; here the two differ,
      // for example "start_cursor" and "startCursor".
      visitor.visitStringField("start_cursor", "startCursor", startCursor, this);
      visitor.visitStringField("end_cursor", "endCursor", endCursor, this);
      visitor.visitBooleanField("has_previous_page", "hasPreviousPage", hasPreviousPage, this);
      visitor.visitBooleanField("has_next_page", "hasNextPage", hasNextPage, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  @Override
  public boolean getHasNextPage() {
    // Reads the stored flag directly, without building a GraphQLPageInfo.
    return hasNextPage;
  }
}
