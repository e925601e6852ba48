/*
 * Models one place in a place star-survey feed unit: a hideable token, a negative-feedback actions
 * connection, a page profile and a tracking string. The four fields can be filled from JSON, a
 * FlatBuffer, a Parcel or a builder, and they are written out through writeToBuilder and
 * writeToParcel. Each writer must keep its reader's field order: hideable token, negative
 * feedback, profile, tracking. accept walks the two nested models, the connection and then the
 * page.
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

public abstract class GeneratedGraphQLPlaceStarSurveyFeedUnitItem implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  public static final Parcelable.Creator<GraphQLPlaceStarSurveyFeedUnitItem> CREATOR = new GeneratedGraphQLPlaceStarSurveyFeedUnitItem$1();

  public int cacheFlags = 0;

  @JsonProperty("hideable_token")
  @Nullable
  private String hideableToken;

  @JsonProperty("negative_feedback_actions")
  @Nullable
  private GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions;

  @JsonProperty("profile")
  @Nullable
  private GraphQLPage profile;

  @JsonProperty("tracking")
  @Nullable
  private String tracking;

  @JsonGetter("hideable_token")
  @Nullable
  public String getHideableToken() {
    return hideableToken;
  }

  @JsonGetter("negative_feedback_actions")
  @Nullable
  public GraphQLNegativeFeedbackActionsConnection getNegativeFeedbackActions() {
    return negativeFeedbackActions;
  }

  @JsonGetter("profile")
  @Nullable
  public GraphQLPage getProfile() {
    return profile;
  }

  @JsonGetter("tracking")
  @Nullable
  public String getTracking() {
    return tracking;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPlaceStarSurveyFeedUnitItemDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.PlaceStarSurveyFeedUnitItem;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The connection and the page are visited only when visitModel returns true; afterVisitModel
    // is called regardless.
    if (visitor.visitModel(this)) {
      if (getNegativeFeedbackActions() != null) {
        getNegativeFeedbackActions().accept(visitor);
      }
      if (getProfile() != null) {
        getProfile().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLPlaceStarSurveyFeedUnitItem() {
    this.hideableToken = null;
    this.negativeFeedbackActions = null;
    this.profile = null;
    this.tracking = null;
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone shares the connection and page objects with the original.
      return super.clone();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public void readFromBuffer(ByteBuffer _bb, int _position) {
    // The slots run 0 to 3 in the same order that writeToBuilder uses; the strings sit at the two
    // ends, and the nested models are in slots 1 and 2.
    this.hideableToken = FlatBuffer.getString(_bb, _position, 0);
    this.negativeFeedbackActions = FlatBuffer.getModel(_bb, _position, 1, GraphQLNegativeFeedbackActionsConnection.class);
    this.profile = FlatBuffer.getModel(_bb, _position, 2, GraphQLPage.class);
    this.tracking = FlatBuffer.getString(_bb, _position, 3);
  }

  public int writeToBuilder(FlatBufferBuilder _fbb) {
    // These locals shadow the fields of the same name, so the fields are reached through this.
    // Both nested offsets have to exist before startObject opens the table.
    int negativeFeedbackActions = _fbb.createFlattenable(this.negativeFeedbackActions);
    int profile = _fbb.createFlattenable(this.profile);
    _fbb.startObject(4);
    _fbb.addString(0, this.hideableToken);
    _fbb.addReference(1, negativeFeedbackActions);
    _fbb.addReference(2, profile);
    _fbb.addString(3, this.tracking);
    return _fbb.endObject();
  }

  protected GeneratedGraphQLPlaceStarSurveyFeedUnitItem(Parcel _in) {
    // Reads in the order writeToParcel writes; a change to either method alone misreads every
    // later field.
    this.hideableToken = _in.readString();
    this.negativeFeedbackActions = (GraphQLNegativeFeedbackActionsConnection) _in.readParcelable(GraphQLNegativeFeedbackActionsConnection.class.getClassLoader());
    this.profile = (GraphQLPage) _in.readParcelable(GraphQLPage.class.getClassLoader());
    this.tracking = _in.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(hideableToken);
    parcel.writeParcelable(negativeFeedbackActions, flags);
    parcel.writeParcelable(profile, flags);
    parcel.writeString(tracking);
  }

  protected GeneratedGraphQLPlaceStarSurveyFeedUnitItem(GeneratedGraphQLPlaceStarSurveyFeedUnitItem$Builder builder) {
    // Copies the builder's four fields as they stand; nothing here checks for null.
    hideableToken = builder.hideableToken;
    negativeFeedbackActions = builder.negativeFeedbackActions;
    profile = builder.profile;
    tracking = builder.tracking;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Rethrows any throwable without wrapping or declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
