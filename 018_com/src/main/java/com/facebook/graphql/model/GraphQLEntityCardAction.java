/*
 * Holds an entity card action: a list of action links, an action type, a target node and a title,
 * with getters keyed to JSON names. The same four values can round-trip through three encodings:
 * Jackson JSON through the paired serializer and deserializer, a flat buffer table whose slots 0
 * to 3 follow the field order, and an Android Parcel whose reads follow the write order. accept
 * walks the action links and then the target for a visitor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLEntityCardActionType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is the complete definition of a GraphQL Type in Java.
 */
@SuppressWarnings({ "unchecked", "unused", "cast" })
@JsonDeserialize(using = GraphQLEntityCardActionDeserializer.class)
@JsonSerialize(using = GraphQLEntityCardActionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLEntityCardAction implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Accessors for GraphQL fields in the schema.
   **/

  @JsonProperty("action_links")
  @Nullable
  private ImmutableList<GraphQLEntityCardActionLink> actionLinks;
  
  @JsonProperty("action_type")
  private GraphQLEntityCardActionType actionType;
  
  @Deprecated
  @JsonProperty("target")
  @Nullable
  private GraphQLNode target;
  
  @Deprecated
  @JsonProperty("title")
  @Nullable
  private String title;
  
  @Nullable
  @JsonGetter("action_links")
  public ImmutableList<GraphQLEntityCardActionLink> getActionLinks() {
    return this.actionLinks;
  }

  @JsonGetter("action_type")
  public GraphQLEntityCardActionType getActionType() {
    return this.actionType;
  }

  @Nullable
  @JsonGetter("target")
  public GraphQLNode getTarget() {
    return this.target;
  }

  @Nullable
  @JsonGetter("title")
  public String getTitle() {
    return this.title;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reading this static field initializes the deserializer class if needed. That registers the
    // deserializer and builds the shared, unmodifiable key-to-field map returned here.
    return GraphQLEntityCardActionDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.EntityCardAction;
  }

  /**
   * Visits this model, then its child models if the visitor asks for them.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel's result only gates the children; afterVisitModel runs either way, so each visit
    // started here is closed.
    if (visitor.visitModel(this)) {
      if (getActionLinks() != null) {
        Iterator<GraphQLEntityCardActionLink> actionLinks_values = getActionLinks().iterator();
        while (actionLinks_values.hasNext()) {
          // Each link is visited through the visitor interface; the title and action type are
          // plain values and are not visited.
          GraphQLVisitableModel actionLinks_value = (GraphQLVisitableModel) actionLinks_values.next();
          actionLinks_value.accept(visitor);
        }
      }
      if (getTarget() != null) {
        getTarget().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public int cachedHash = 0;

  public GraphQLEntityCardAction() {
    super();
    // A new instance starts with an empty list rather than null, an unrecognized enum value, and a
    // null target and title.
    this.actionLinks = ImmutableList.of();
    this.actionType = GraphQLEntityCardActionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.target = null;
    this.title = null;
  }

  @Override
  public Object clone() {
    try {
      // The class implements Cloneable, so Object.clone makes a shallow copy: the list, target and
      // title are shared with the original.
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void initFromBuffer(ByteBuffer byteBuffer, int offset) {
    // Slots 0 to 3 are read in the same numbering writeToFlatBuffer uses; changing one side
    // without the other reads the wrong field.
    this.actionLinks = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 0, GraphQLEntityCardActionLink.class));

    this.actionType = (GraphQLEntityCardActionType) FlatBuffer.getEnum(byteBuffer, offset, 1, GraphQLEntityCardActionType.class);

    this.target = (GraphQLNode) FlatBuffer.getModel(byteBuffer, offset, 2, GraphQLNode.class);

    this.title = FlatBuffer.getString(byteBuffer, offset, 3);

  }

  public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // The link list and the target are written before startObject, and only their offsets go into
    // this table's slots; the enum and title are added directly.
    int[] actionLinks = flatBufferBuilder.createModelOffsets(this.actionLinks);
    int target = flatBufferBuilder.createFlattenable(this.target);
    // 4 is the slot count, one per field, matching indices 0 to 3 below.
    flatBufferBuilder.startObject(4);

    flatBufferBuilder.addReferences(0, actionLinks);
    flatBufferBuilder.addEnum(1, this.actionType);
    flatBufferBuilder.addReference(2, target);
    flatBufferBuilder.addString(3, this.title);

    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  GraphQLEntityCardAction(Parcel parcel) {
    // Reads must follow writeToParcel's order exactly: list, serializable enum, parcelable target,
    // string title. A Parcel has no field names to realign them.
    this.actionLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLEntityCardActionLink.class.getClassLoader()));
    this.actionType = (GraphQLEntityCardActionType) parcel.readSerializable();
    this.target = parcel.readParcelable(GraphQLNode.class.getClassLoader());
    this.title = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(this.actionLinks);
    parcel.writeSerializable(this.actionType);
    parcel.writeParcelable(this.target, flags);
    parcel.writeString(this.title);
  }

  public static final Creator<GraphQLEntityCardAction> CREATOR = new Creator<GraphQLEntityCardAction>() {
    public GraphQLEntityCardAction parseEntityCardAction(Parcel parcel) {
      return new GraphQLEntityCardAction(parcel);
    }

    public GraphQLEntityCardAction[] newEntityCardActionArray(int size) {
      return new GraphQLEntityCardAction[size];
    }

    @Override
    public GraphQLEntityCardAction createFromParcel(Parcel parcel) {
      // Android calls createFromParcel to rebuild an instance; both overrides just delegate to the
      // named helpers.
      return parseEntityCardAction(parcel);
    }

    @Override
    public GraphQLEntityCardAction[] newArray(int size) {
      return newEntityCardActionArray(size);
    }
  };

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred at the call site, so the compiler accepts an unchecked throw. The method never
    // returns, and its RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
