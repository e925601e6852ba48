/*
 * Holds one trending-games summary item: two application references, a social-context text and a
 * tracking string. It moves that item between three forms: JSON through the Jackson annotations
 * and the deserializer's field map, FlatBuffers through readFromBuffer and writeToBuilder, and
 * Android Parcels through the Parcel constructor and writeToParcel. Each form has a fixed field
 * order that its reading and writing sides must share: slots 0 to 3 in the buffer, and
 * application, profile, socialContext, tracking in the Parcel. A GraphQLModelVisitor walks the
 * three nested models but not the tracking string. All four fields start null, and any of them may
 * stay null.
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

/**
 * An item of a trending games summary feed unit.
 */
public abstract class GeneratedGraphQLTrendingGamesSummaryFeedUnitItem implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Android reads this static field to rebuild GraphQLTrendingGamesSummaryFeedUnitItem instances,
   * since the base class itself is abstract.
   */
  public static final Parcelable.Creator <GraphQLTrendingGamesSummaryFeedUnitItem> CREATOR = new GeneratedGraphQLTrendingGamesSummaryFeedUnitItem$1();

  public int flags = 0;

  @JsonProperty("application")
  @Nullable
  private GraphQLApplication application;
  @JsonProperty("profile")
  @Nullable
  private GraphQLApplication profile;
  @JsonProperty("social_context")
  @Nullable
  private GraphQLTextWithEntities socialContext;
  @JsonProperty("tracking")
  @Nullable
  private String tracking;

  @Nullable
  @JsonGetter("application")
  public GraphQLApplication getApplication() {
    return application;
  }
  @Nullable
  @JsonGetter("profile")
  public GraphQLApplication getProfile() {
    return profile;
  }
  @Nullable
  @JsonGetter("social_context")
  public GraphQLTextWithEntities getSocialContext() {
    return socialContext;
  }
  @Nullable
  @JsonGetter("tracking")
  public String getTracking() {
    return tracking;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, so every instance shares one map rather than holding
    // its own.
    return GraphQLTrendingGamesSummaryFeedUnitItemDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TrendingGamesSummaryFeedUnitItem;
  }

  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // Children are visited only when visitModel returns true, but afterVisitModel runs in every
    // case, so the visitor's before and after calls stay paired.
    if (modelVisitor.visitModel(this)) {
      if (getApplication() != null) {
        getApplication().accept(modelVisitor);
      }
      if (getProfile() != null) {
        getProfile().accept(modelVisitor);
      }
      if (getSocialContext() != null) {
        getSocialContext().accept(modelVisitor);
      }
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLTrendingGamesSummaryFeedUnitItem() {
    this.application = null;
    this.profile = null;
    this.socialContext = null;
    this.tracking = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the nested application, profile and
      // social-context objects with the original.
      return super.clone();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public void readFromBuffer(ByteBuffer byteBuffer, int offset) {
    this.application = FlatBuffer.getModel(byteBuffer, offset, 0, GraphQLApplication.class);
    this.profile = FlatBuffer.getModel(byteBuffer, offset, 1, GraphQLApplication.class);
    this.socialContext = FlatBuffer.getModel(byteBuffer, offset, 2, GraphQLTextWithEntities.class);
    this.tracking = FlatBuffer.getString(byteBuffer, offset, 3);
  }

  public int writeToBuilder(FlatBufferBuilder builder) {
    // The nested objects are serialized before startObject because a FlatBuffers table cannot be
    // open while another object is being built; the offsets they return are then linked into slots
    // 0 to 2.
    int offset_application = builder.createFlattenable(this.application);
    int offset_profile = builder.createFlattenable(this.profile);
    int offset_socialContext = builder.createFlattenable(this.socialContext);
    builder.startObject(4);
    builder.addReference(0, offset_application);
    builder.addReference(1, offset_profile);
    builder.addReference(2, offset_socialContext);
    builder.addString(3, this.tracking);
    return builder.endObject();
  }

  protected GeneratedGraphQLTrendingGamesSummaryFeedUnitItem(Parcel p) {
    // These reads must follow writeToParcel's order exactly: swapping the first two would put the
    // profile into application, and swapping either with socialContext would fail the cast.
    this.application = (GraphQLApplication)p.readParcelable(GraphQLApplication.class.getClassLoader());
    this.profile = (GraphQLApplication)p.readParcelable(GraphQLApplication.class.getClassLoader());
    this.socialContext = (GraphQLTextWithEntities)p.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.tracking = p.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(this.application, flags);
    out.writeParcelable(this.profile, flags);
    out.writeParcelable(this.socialContext, flags);
    out.writeString(this.tracking);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
