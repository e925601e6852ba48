/*
 * Holds the four immutable fields of one entry in a friends-nearby section: a hideable token, a
 * text context line, a GraphQLUser profile and a tracking string. Like its parent unit, it moves
 * between JSON, a Parcel and a GraphQLModelVisitor walk. CREATOR, the Parcel constructor and
 * writeToParcel must all keep the field order of hideable_token, nearby_context, profile,
 * tracking.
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

public abstract class GeneratedGraphQLFriendsNearbyFeedUnitItem implements Parcelable, GraphQLVisitableModel, Cloneable {
    /**
     * Rebuilds the concrete GraphQLFriendsNearbyFeedUnitItem from a Parcel. The parent unit's
     * readArrayList calls reach this when it unpacks item lists.
     */
    public static final Parcelable.Creator<GraphQLFriendsNearbyFeedUnitItem> CREATOR = new Parcelable.Creator<GraphQLFriendsNearbyFeedUnitItem>() {
        @Override
        public GraphQLFriendsNearbyFeedUnitItem createFromParcel(Parcel parcel) {
          return new GraphQLFriendsNearbyFeedUnitItem(parcel);
        }
      
        @Override
        public GraphQLFriendsNearbyFeedUnitItem[] newArray(int size) {
          return new GraphQLFriendsNearbyFeedUnitItem[size];
        }
      };
    @JsonProperty("hideable_token")
    @Nullable
    public final String hideableToken;
    @JsonProperty("nearby_context")
    @Nullable
    public final GraphQLTextWithEntities nearbyContext;
    /**
     * Nested model, written and read as a Parcelable with GraphQLUser's class loader. It defaults
     * to null.
     */
    @JsonProperty("profile")
    @Nullable
    public final GraphQLUser profile;
    @JsonProperty("tracking")
    @Nullable
    public final String tracking;
  
    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
      return GraphQLFriendsNearbyFeedUnitItemDeserializer.jsonFields;
    }
  
    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
      return GraphQLObjectType.ObjectType.FriendsNearbyFeedUnitItem;
    }
  
    /**
     * Visits the two strings and two nested models in declaration order. Any walk into profile or
     * nearbyContext is left to the visitor.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
      if (visitor.visitModel(this)) {
        visitor.visitStringField("hideable_token", "hideableToken", hideableToken, this);
        visitor.visitModelField("nearby_context", "nearbyContext", nearbyContext, this);
        visitor.visitModelField("profile", "profile", profile, this);
        visitor.visitStringField("tracking", "tracking", tracking, this);
      }
      // Always called, even when visitModel declined the field walk.
      visitor.afterVisitModel(this);
    }
  
    /**
     * Every field starts as null, since the item has no list or primitive fields that need another
     * default.
     */
    public GeneratedGraphQLFriendsNearbyFeedUnitItem() {
      this.hideableToken = null;
      this.nearbyContext = null;
      this.profile = null;
      this.tracking = null;
    }
  
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  
    /**
     * Must read in the same order as writeToParcel writes. Swapping the two strings, for example,
     * would silently exchange hideableToken and tracking without raising any error.
     */
    protected GeneratedGraphQLFriendsNearbyFeedUnitItem(Parcel parcel) {
      this.hideableToken = parcel.readString();
      this.nearbyContext = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
      this.profile = (GraphQLUser) parcel.readParcelable(GraphQLUser.class.getClassLoader());
      this.tracking = parcel.readString();
    }
  
    @Override
    public int describeContents() {
      return 0;
    }
  
    @Override
    public void writeToParcel(Parcel parcel, int i) {
      parcel.writeString(this.hideableToken);
      parcel.writeParcelable(this.nearbyContext, i);
      parcel.writeParcelable(this.profile, i);
      parcel.writeString(this.tracking);
    }
  }
