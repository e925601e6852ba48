/*
 * Holds one presence feed item, a GraphQLUser profile and a tracking string, and offers it to JSON
 * binding through a field map held by GraphQLPresenceFeedUnitItemDeserializer, to visitors through
 * accept, and to Android parcelling. The parcel constructor and writeToParcel must agree on order:
 * profile first as a parcelable, then tracking as a string. Both fields default to null, and
 * CREATOR builds the concrete GraphQLPresenceFeedUnitItem subclass.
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

public abstract class GeneratedGraphQLPresenceFeedUnitItem implements Parcelable, GraphQLVisitableModel, Cloneable {

  @JsonProperty("profile")
  @Nullable
  public final GraphQLUser profile;

  @JsonProperty("tracking")
  @Nullable
  public final String tracking;

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPresenceFeedUnitItemDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.PresenceFeedUnitItem;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Only a true result from visitModel lets the profile and tracking callbacks run;
    // afterVisitModel is called in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("profile",  "profile",  profile, this);
      visitor.visitStringField("tracking",  "tracking",  tracking, this);
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLPresenceFeedUnitItem() {
    this.profile = null;
    this.tracking = null;
  }

  @Override
  public Object clone() {
    try {
      // The shallow copy shares the same GraphQLUser reference as this instance.
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  protected GeneratedGraphQLPresenceFeedUnitItem(Parcel parcel) {
    // A profile written as null by writeParcelable comes back as null here, so the field can stay
    // null across a round trip.
    this.profile = (GraphQLUser) parcel.readParcelable(GraphQLUser.class.getClassLoader());
    this.tracking = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(profile, flags);
    parcel.writeString(tracking);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Rethrows any throwable without wrapping it or declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final Parcelable.Creator<GraphQLPresenceFeedUnitItem> CREATOR = new Parcelable.Creator<GraphQLPresenceFeedUnitItem>() {
    @Override
    public GraphQLPresenceFeedUnitItem createFromParcel(Parcel parcel) {
      // Delegates to the subclass parcel constructor, since this abstract class cannot be
      // instantiated.
      return new GraphQLPresenceFeedUnitItem(parcel);
    }

    @Override
    public GraphQLPresenceFeedUnitItem[] newArray(int size) {
      return new GraphQLPresenceFeedUnitItem[size];
    }
  };
}
