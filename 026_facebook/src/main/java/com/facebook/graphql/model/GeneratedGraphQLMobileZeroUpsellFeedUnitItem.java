/*
 * Holds the three optional parts of a mobile zero upsell feed unit item as final fields: a carrier
 * upsell promotion, sponsored data and a tracking string. A visitor can walk them, a shallow clone
 * can copy them and an Android Parcel can carry them. The no-argument constructor leaves all three
 * null. The Parcel constructor and writeToParcel move the fields in one fixed order, so the two
 * must change together. getJsonFields hands back the deserializer's field map keyed by JSON name.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The superclass of the thing we use for our models, |GraphQLMobileZeroUpsellFeedUnitItem|.
 */
public abstract class GeneratedGraphQLMobileZeroUpsellFeedUnitItem implements Parcelable, GraphQLVisitableModel, Cloneable  {

  /**
   * Android finds this creator by name to rebuild instances from a Parcel; the $1 class does the
   * construction.
   */
  public static final Parcelable.Creator<GraphQLMobileZeroUpsellFeedUnitItem> CREATOR = new GeneratedGraphQLMobileZeroUpsellFeedUnitItem$1();
  @JsonProperty("profile")
  @Nullable
  public final GraphQLCarrierUpsellPromotion profile;
  @JsonProperty("sponsored_data")
  @Nullable
  public final GraphQLSponsoredData sponsoredData;
  @JsonProperty("tracking")
  @Nullable
  public final String tracking;

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLMobileZeroUpsellFeedUnitItemDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.MobileZeroUpsellFeedUnitItem;
  }

  public void accept(GraphQLModelVisitor modelVisitor) {
    // Fields are visited only when visitModel returns true, but afterVisitModel runs in both
    // cases, so every visit is closed.
    if (modelVisitor.visitModel(this)) {
      modelVisitor.visitModelField("profile", "profile", this.profile, this);
      modelVisitor.visitModelField("sponsored_data", "sponsoredData", this.sponsoredData, this);
      modelVisitor.visitStringField("tracking", "tracking", this.tracking, this);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLMobileZeroUpsellFeedUnitItem() {
    this.profile = null;
    this.sponsoredData = null;
    this.tracking = null;
  }

    @Override
  public Object clone() {
    // shallow!
    try {
      // Object.clone copies references, so the clone and the original share the same profile and
      // sponsored data objects.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // won't get here, ever.
      throw rethrow(e);
    }
  }

    
  /**
   * Reads in the order writeToParcel writes: profile, sponsored data, tracking.
   */
  protected GeneratedGraphQLMobileZeroUpsellFeedUnitItem(Parcel in) {
    this.profile = (GraphQLCarrierUpsellPromotion) in.readParcelable(GraphQLCarrierUpsellPromotion.class.getClassLoader());
    this.sponsoredData = (GraphQLSponsoredData) in.readParcelable(GraphQLSponsoredData.class.getClassLoader());
    this.tracking = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.profile, flags);
    dest.writeParcelable(this.sponsoredData, flags);
    dest.writeString(this.tracking);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
