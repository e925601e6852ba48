/*
 * Holds a single comment count and moves it between JSON, Android Parcels, a GraphQL model visitor
 * and a GraphQLCommentsConnection. CREATOR, a CommentsModel$1, rebuilds instances through the
 * protected constructor, which reads back the one int that writeToParcel writes.
 * buildCommentsConnection copies the count into a new connection builder. accept reports the count
 * to a visitor, and getObjectType reports the model as a CommentsConnection.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLCommentsConnection;
import com.facebook.graphql.model.GraphQLCommentsConnection$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = ConvertibleGraphQLModels_ConvertibleSimpleFeedFeedbackModel_CommentsModelDeserializer.class)
@JsonSerialize(using = ConvertibleGraphQLModels_ConvertibleSimpleFeedFeedbackModel_CommentsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$CommentsModel
    implements ConvertibleGraphQLInterfaces$ConvertibleSimpleFeedFeedback$Comments, Cloneable {

  @JsonProperty("count")
  int count;

  public static final Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$CommentsModel> CREATOR =
      new ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$CommentsModel$1();

  public ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$CommentsModel() {}

  public GraphQLCommentsConnection buildCommentsConnection() {
    GraphQLCommentsConnection$Builder b = new GraphQLCommentsConnection$Builder();
    // Only the count is set on the builder, so a connection built here carries nothing else from
    // this model.
    b.setCount(count);
    return b.build();
  }

  protected ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$CommentsModel(Parcel in) {
    // Reads one int, matching the single writeInt in writeToParcel. Any field added later must be
    // read and written in the same position on both sides.
    count = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    p.writeInt(count);
  }

  @Override
  public Object clone() {
    try {
      // The only field is an int, so the shallow copy is fully separate from the original.
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ConvertibleGraphQLModels_ConvertibleSimpleFeedFeedbackModel_CommentsModelDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.CommentsConnection;
  }

  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether the count is visited, and afterVisitModel is always called.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast rethrows the original throwable unchanged, so clone never needs a throws
    // clause.
    throw (T) thrown;
  }
}
