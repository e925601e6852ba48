/*
 * Holds a recommended-application feed item as ten nullable fields: eight nested models and two
 * strings, hideableToken and tracking. The fields move through three formats: Jackson JSON through
 * the annotated getters and fields, Android Parcels, and flatbuffers. Each format keeps one fixed
 * field order shared by its reader and writer: the Parcel constructor reads in the order
 * writeToParcel writes, and readFlatBuffer reads the slot numbers that pack assigns. accept walks
 * the eight nested models for a GraphQLModelVisitor, and clone gives a shallow copy. CREATOR
 * rebuilds instances of the concrete subclass GraphQLRecommendedApplicationsFeedUnitItem from a
 * parcel.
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

public abstract class GeneratedGraphQLRecommendedApplicationsFeedUnitItem implements
    Parcelable,
    Flattenable,
    GraphQLVisitableModel,
    Cloneable 
{
  /**
   * Android finds the creator through this static field when it reads a parcel; the creator
   * returns the concrete subclass because this class is abstract.
   */
  public static final Parcelable.Creator<GraphQLRecommendedApplicationsFeedUnitItem> CREATOR = new GeneratedGraphQLRecommendedApplicationsFeedUnitItem$1();

  public int typeTag = 0;

  /** Getter for action_text.

   */
  @JsonGetter("action_text")
  @Nullable
  public GraphQLTextWithEntities getActionText() {
    return this.actionText;
  }

  @JsonProperty("action_text")
  private 
  @Nullable
  GraphQLTextWithEntities actionText = null;

  /** Getter for banner.

   */
  @JsonGetter("banner")
  @Nullable
  public GraphQLImage getBanner() {
    return this.banner;
  }

  @JsonProperty("banner")
  private 
  @Nullable
  GraphQLImage banner = null;

  /** Getter for body.

   */
  @JsonGetter("body")
  @Nullable
  public GraphQLTextWithEntities getBody() {
    return this.body;
  }

  @JsonProperty("body")
  private 
  @Nullable
  GraphQLTextWithEntities body = null;

  /** Getter for explanation.

   */
  @JsonGetter("explanation")
  @Nullable
  public GraphQLTextWithEntities getExplanation() {
    return this.explanation;
  }

  @JsonProperty("explanation")
  private 
  @Nullable
  GraphQLTextWithEntities explanation = null;

  /** Getter for hideable_token.

   */
  @JsonGetter("hideable_token")
  @Nullable
  public String getHideableToken() {
    return this.hideableToken;
  }

  @JsonProperty("hideable_token")
  private 
  @Nullable
  String hideableToken = null;

  /** Getter for icon.

   */
  @JsonGetter("icon")
  @Nullable
  public GraphQLImage getIcon() {
    return this.icon;
  }

  @JsonProperty("icon")
  private 
  @Nullable
  GraphQLImage icon = null;

  /** Getter for negative_feedback_actions.

   */
  @JsonGetter("negative_feedback_actions")
  @Nullable
  public GraphQLNegativeFeedbackActionsConnection getNegativeFeedbackActions() {
    return this.negativeFeedbackActions;
  }

  @JsonProperty("negative_feedback_actions")
  private 
  @Nullable
  GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions = null;

  /** Getter for profile.

   */
  @JsonGetter("profile")
  @Nullable
  public GraphQLApplication getProfile() {
    return this.profile;
  }

  @JsonProperty("profile")
  private 
  @Nullable
  GraphQLApplication profile = null;

  /** Getter for sponsored_data.

   */
  @JsonGetter("sponsored_data")
  @Nullable
  public GraphQLSponsoredData getSponsoredData() {
    return this.sponsoredData;
  }

  @JsonProperty("sponsored_data")
  private 
  @Nullable
  GraphQLSponsoredData sponsoredData = null;

  /** Getter for tracking.

   */
  @JsonGetter("tracking")
  @Nullable
  public String getTracking() {
    return this.tracking;
  }

  @JsonProperty("tracking")
  private 
  @Nullable
  String tracking = null;

  /**
   * Returns the static table held by GraphQLRecommendedApplicationsFeedUnitItemDeserializer, so
   * every instance hands back the same map object.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLRecommendedApplicationsFeedUnitItemDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.RecommendedApplicationsFeedUnitItem;
  }

  /**
   * Nested models are visited only when visitModel returns true, while afterVisitModel runs in
   * both cases, so a visitor that skips this subtree still gets its closing call. The two strings
   * are not visited because they are not models.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Each getter is checked for null before recursing, since every model field is nullable and
      // starts out null.
      if (getActionText() != null) {
        getActionText().accept(visitor);
      }
      if (getBanner() != null) {
        getBanner().accept(visitor);
      }
      if (getBody() != null) {
        getBody().accept(visitor);
      }
      if (getExplanation() != null) {
        getExplanation().accept(visitor);
      }
      if (getIcon() != null) {
        getIcon().accept(visitor);
      }
      if (getNegativeFeedbackActions() != null) {
        getNegativeFeedbackActions().accept(visitor);
      }
      if (getProfile() != null) {
        getProfile().accept(visitor);
      }
      if (getSponsoredData() != null) {
        getSponsoredData().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLRecommendedApplicationsFeedUnitItem() {
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares its nested models with this object. The
   * catch is there because Object.clone declares the checked CloneNotSupportedException, and
   * sneakyThrow passes any throwable on unchanged.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reads the table at _pos in _bb, using slots 0 to 9 in the same order that pack writes them.
   * Slots 4 and 9 are strings and the rest are nested models. If a slot number changes here but
   * not in pack, a different field is read.
   */
  public void readFlatBuffer(ByteBuffer _bb, int _pos) {
    this.actionText = FlatBuffer.getModel(_bb, _pos, 0, GraphQLTextWithEntities.class);
    this.banner = FlatBuffer.getModel(_bb, _pos, 1, GraphQLImage.class);
    this.body = FlatBuffer.getModel(_bb, _pos, 2, GraphQLTextWithEntities.class);
    this.explanation = FlatBuffer.getModel(_bb, _pos, 3, GraphQLTextWithEntities.class);
    this.hideableToken = FlatBuffer.getString(_bb, _pos, 4);
    this.icon = FlatBuffer.getModel(_bb, _pos, 5, GraphQLImage.class);
    this.negativeFeedbackActions = FlatBuffer.getModel(_bb, _pos, 6, GraphQLNegativeFeedbackActionsConnection.class);
    this.profile = FlatBuffer.getModel(_bb, _pos, 7, GraphQLApplication.class);
    this.sponsoredData = FlatBuffer.getModel(_bb, _pos, 8, GraphQLSponsoredData.class);
    this.tracking = FlatBuffer.getString(_bb, _pos, 9);
  }

  /**
   * Every nested model is written first and its offset kept, because no other object can be built
   * while a flatbuffer table is open. Only then does startObject(10) open a table with ten slots,
   * numbered 0 to 9.
   */
  public int pack(FlatBufferBuilder _bb) {
    int offset_actionText = _bb.createFlattenable(actionText);
    int offset_banner = _bb.createFlattenable(banner);
    int offset_body = _bb.createFlattenable(body);
    int offset_explanation = _bb.createFlattenable(explanation);
    int offset_icon = _bb.createFlattenable(icon);
    int offset_negativeFeedbackActions = _bb.createFlattenable(negativeFeedbackActions);
    int offset_profile = _bb.createFlattenable(profile);
    int offset_sponsoredData = _bb.createFlattenable(sponsoredData);
    _bb.startObject(10);
    _bb.addReference(0, offset_actionText);
    _bb.addReference(1, offset_banner);
    _bb.addReference(2, offset_body);
    _bb.addReference(3, offset_explanation);
    // Strings go straight into their slot with addString, unlike the models, which are linked
    // through the offsets made above.
    _bb.addString(4, hideableToken);
    _bb.addReference(5, offset_icon);
    _bb.addReference(6, offset_negativeFeedbackActions);
    _bb.addReference(7, offset_profile);
    _bb.addReference(8, offset_sponsoredData);
    _bb.addString(9, tracking);
    // endObject closes the table and returns its offset to the caller.
    return _bb.endObject();
  }

  /**
   * Must read in exactly the order writeToParcel writes. For example, hideableToken is fifth in
   * both, and reading it before explanation would shift every later field. Each readParcelable
   * gets the class loader of the expected type so that the nested model's class can be found.
   */
  protected GeneratedGraphQLRecommendedApplicationsFeedUnitItem(Parcel source) {
    this.actionText = (GraphQLTextWithEntities) source.readParcelable(
        GraphQLTextWithEntities.class.getClassLoader());
    this.banner = (GraphQLImage) source.readParcelable(
        GraphQLImage.class.getClassLoader());
    this.body = (GraphQLTextWithEntities) source.readParcelable(
        GraphQLTextWithEntities.class.getClassLoader());
    this.explanation = (GraphQLTextWithEntities) source.readParcelable(
        GraphQLTextWithEntities.class.getClassLoader());
    this.hideableToken = source.readString();
    this.icon = (GraphQLImage) source.readParcelable(
        GraphQLImage.class.getClassLoader());
    this.negativeFeedbackActions = (GraphQLNegativeFeedbackActionsConnection) source.readParcelable(
        GraphQLNegativeFeedbackActionsConnection.class.getClassLoader());
    this.profile = (GraphQLApplication) source.readParcelable(
        GraphQLApplication.class.getClassLoader());
    this.sponsoredData = (GraphQLSponsoredData) source.readParcelable(
        GraphQLSponsoredData.class.getClassLoader());
    this.tracking = source.readString();
  }

  /**
   * The flags are passed on to each nested parcelable. writeString also carries a null string,
   * which readString in the Parcel constructor returns as null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(actionText, flags);
    dest.writeParcelable(banner, flags);
    dest.writeParcelable(body, flags);
    dest.writeParcelable(explanation, flags);
    dest.writeString(hideableToken);
    dest.writeParcelable(icon, flags);
    dest.writeParcelable(negativeFeedbackActions, flags);
    dest.writeParcelable(profile, flags);
    dest.writeParcelable(sponsoredData, flags);
    dest.writeString(tracking);
  }

  /**
   * Returning 0 means the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so at run time the original throwable is thrown as it
    // is. At the call site T is inferred as RuntimeException, so callers need no throws clause,
    // and the RuntimeException return type lets them write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
