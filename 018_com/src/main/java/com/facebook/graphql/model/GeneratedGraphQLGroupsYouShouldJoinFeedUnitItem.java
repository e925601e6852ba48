/*
 * Holds one "groups you should join" feed item, made of a text-with-entities context, a group and
 * a tracking string, and converts it between three forms: JSON through Jackson annotations and a
 * shared deserializer field map, a FlatBuffer table, and an Android Parcel. readFromBuffer and
 * writeToBuilder use the same slots 0 to 2. The Parcel constructor reads fields in the order
 * writeToParcel writes them, so each pair must change together. The class is abstract, and CREATOR
 * builds the concrete GraphQLGroupsYouShouldJoinFeedUnitItem.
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

public abstract class GeneratedGraphQLGroupsYouShouldJoinFeedUnitItem implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  public int cachedOffset = 0;

  // offset 0
  @JsonProperty("item_context")
  @Nullable
  private GraphQLTextWithEntities itemContext;
  // offset 1
  @JsonProperty("profile")
  @Nullable
  private GraphQLGroup profile;
  // offset 2
  @JsonProperty("tracking")
  @Nullable
  private String tracking;

  @Nullable
  @JsonGetter("item_context")
  public GraphQLTextWithEntities getItemContext() {
    return itemContext;
  }

  @Nullable
  @JsonGetter("profile")
  public GraphQLGroup getProfile() {
    return profile;
  }

  @Nullable
  @JsonGetter("tracking")
  public String getTracking() {
    return tracking;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns a static map held by the deserializer, so all instances share one field table.
    return GraphQLGroupsYouShouldJoinFeedUnitItemDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // Children are visited only when visitModel returns true, while afterVisitModel runs either
    // way; the tracking string has no model to visit.
    if (modelVisitor.visitModel(this)) {
      if (getItemContext() != null) {
        getItemContext().accept(modelVisitor);
      }
      if (getProfile() != null) {
        getProfile().accept(modelVisitor);
      }
    }
    modelVisitor.afterVisitModel(this);
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.GroupsYouShouldJoinFeedUnitItem;
  }

  public GeneratedGraphQLGroupsYouShouldJoinFeedUnitItem() {
    this.itemContext = null;
    this.profile = null;
    this.tracking = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same itemContext and profile
      // objects.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // CloneNotSupportedException is checked; rethrow passes it on without a throws clause, and
      // the throw keyword tells the compiler this path never returns.
      throw rethrow(e);
    }
  }

  public void readFromBuffer(ByteBuffer _bb, int _offset) {
    this.itemContext = FlatBuffer.getModel(_bb, _offset, 0, GraphQLTextWithEntities.class);
    this.profile = FlatBuffer.getModel(_bb, _offset, 1, GraphQLGroup.class);
    this.tracking = FlatBuffer.getString(_bb, _offset, 2);
  }

  public int writeToBuilder(FlatBufferBuilder _builder) {
    // Nested tables are written before startObject because a FlatBuffers builder cannot build a
    // child while a table is open; their offsets are then stored as references in slots 0 and 1.
    int itemContext = _builder.createFlattenable(this.itemContext);
    int profile = _builder.createFlattenable(this.profile);
    _builder.startObject(3);
    _builder.addReference(0, itemContext);
    _builder.addReference(1, profile);
    _builder.addString(2, this.tracking);
    return _builder.endObject();
  }

  public static final Parcelable.Creator<GraphQLGroupsYouShouldJoinFeedUnitItem> CREATOR = new Parcelable.Creator<GraphQLGroupsYouShouldJoinFeedUnitItem>() {
    @Override
    public GraphQLGroupsYouShouldJoinFeedUnitItem createFromParcel(Parcel source) {
      return new GraphQLGroupsYouShouldJoinFeedUnitItem(source);
    }

    @Override
    public GraphQLGroupsYouShouldJoinFeedUnitItem[] newArray(int size) {
      return new GraphQLGroupsYouShouldJoinFeedUnitItem[size];
    }
  };

  protected GeneratedGraphQLGroupsYouShouldJoinFeedUnitItem(Parcel in) {
    // Reads must follow the write order of item context, profile, then tracking, and each nested
    // model is loaded with its own class loader.
    this.itemContext = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());

    this.profile = (GraphQLGroup) in.readParcelable(GraphQLGroup.class.getClassLoader());

    this.tracking = in.readString();

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {

    dest.writeParcelable(this.itemContext, flags);

    dest.writeParcelable(this.profile, flags);

    dest.writeString(this.tracking);

  }

  // Rethrows the given throwable unchanged, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
