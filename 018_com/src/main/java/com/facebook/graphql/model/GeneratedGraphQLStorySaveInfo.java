/*
 * Holds a story's viewer save state, its save-all and unsave-all titles and descriptions, a list
 * of save items and two integer nux durations. It moves those values between Jackson JSON
 * properties, a FlatBuffer table, an Android Parcel and a builder. Each write path has a paired
 * read path that must agree: pack and readFromBuffer share slots 0 to 8, and writeToParcel and the
 * Parcel constructor share one field order. accept walks the nested text and item models with a
 * visitor. CREATOR and the builder instantiate the concrete subclass GraphQLStorySaveInfo.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.enums.GraphQLStorySaveNuxType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLStorySaveInfo implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("description_for_save_all")
  @Nullable
  private GraphQLTextWithEntities descriptionForSaveAll;
  @JsonProperty("description_for_unsave_all")
  @Nullable
  private GraphQLTextWithEntities descriptionForUnsaveAll;
  @JsonProperty("items_for_save_all")
  @Nullable
  private ImmutableList<GraphQLStorySaveInfoItem> itemsForSaveAll;
  @JsonProperty("story_save_nux_max_consume_duration")
  private int storySaveNuxMaxConsumeDuration;
  @JsonProperty("story_save_nux_min_consume_duration")
  private int storySaveNuxMinConsumeDuration;
  @JsonProperty("story_save_nux_type")
  private GraphQLStorySaveNuxType storySaveNuxType;
  @JsonProperty("title_for_save_all")
  @Nullable
  private GraphQLTextWithEntities titleForSaveAll;
  @JsonProperty("title_for_unsave_all")
  @Nullable
  private GraphQLTextWithEntities titleForUnsaveAll;
  @JsonProperty("viewer_save_state")
  private GraphQLSavedState viewerSaveState;

  @Nullable
  @JsonGetter("description_for_save_all")
  public GraphQLTextWithEntities getDescriptionForSaveAll() {
    return descriptionForSaveAll;
  }

  @Nullable
  @JsonGetter("description_for_unsave_all")
  public GraphQLTextWithEntities getDescriptionForUnsaveAll() {
    return descriptionForUnsaveAll;
  }

  @Nullable
  @JsonGetter("items_for_save_all")
  public ImmutableList<GraphQLStorySaveInfoItem> getItemsForSaveAll() {
    return itemsForSaveAll;
  }

  @JsonGetter("story_save_nux_max_consume_duration")
  public int getStorySaveNuxMaxConsumeDuration() {
    return storySaveNuxMaxConsumeDuration;
  }

  @JsonGetter("story_save_nux_min_consume_duration")
  public int getStorySaveNuxMinConsumeDuration() {
    return storySaveNuxMinConsumeDuration;
  }

  @JsonGetter("story_save_nux_type")
  public GraphQLStorySaveNuxType getStorySaveNuxType() {
    return storySaveNuxType;
  }

  @Nullable
  @JsonGetter("title_for_save_all")
  public GraphQLTextWithEntities getTitleForSaveAll() {
    return titleForSaveAll;
  }

  @Nullable
  @JsonGetter("title_for_unsave_all")
  public GraphQLTextWithEntities getTitleForUnsaveAll() {
    return titleForUnsaveAll;
  }

  @JsonGetter("viewer_save_state")
  public GraphQLSavedState getViewerSaveState() {
    return viewerSaveState;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the static field map of GraphQLStorySaveInfoDeserializer, so every instance hands
    // back the same map.
    return GraphQLStorySaveInfoDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
      return GraphQLObjectType.ObjectType.StorySaveInfo;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false the children are skipped, but afterVisitModel at the end still
    // runs, so each visitModel call is paired with one afterVisitModel. Only the text and item
    // children are visited, because the two ints and two enums have no accept.
    if (visitor.visitModel(this)) {
      if (getDescriptionForSaveAll() != null) {
        getDescriptionForSaveAll().accept(visitor);
      }

      if (getDescriptionForUnsaveAll() != null) {
        getDescriptionForUnsaveAll().accept(visitor);
      }

      if (getItemsForSaveAll() != null) {

          // Items are visited in list order. An empty list, which is the default, visits nothing.
          Iterator<GraphQLStorySaveInfoItem> iterator = getItemsForSaveAll().iterator();
          while (iterator.hasNext()) {
            ((GraphQLVisitableModel) iterator.next()).accept(visitor);
          }
      }

      if (getTitleForSaveAll() != null) {
        getTitleForSaveAll().accept(visitor);
      }

      if (getTitleForUnsaveAll() != null) {
        getTitleForUnsaveAll().accept(visitor);
      }

    }
    visitor.afterVisitModel(this);
  }

  /**
   * References start null, ints 0 and enums at their unset value. The item list is the exception:
   * it starts as an empty list, so getItemsForSaveAll is non-null after default construction.
   */
  public GeneratedGraphQLStorySaveInfo() {
    this.descriptionForSaveAll = null;
    this.descriptionForUnsaveAll = null;
    this.itemsForSaveAll = ImmutableList.of();
    this.storySaveNuxMaxConsumeDuration = 0;
    this.storySaveNuxMinConsumeDuration = 0;
    this.storySaveNuxType = GraphQLStorySaveNuxType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.viewerSaveState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.titleForSaveAll = null;
    this.titleForUnsaveAll = null;
  }

  @Override
  public Object clone() {
    try {
       // Object.clone makes a shallow copy, so the clone shares the nested text models and the
       // item list with this instance.
       return super.clone();
    } catch (Throwable thrown) {
      // rethrow is declared to return RuntimeException only so this line can use throw. It never
      // returns, and the caught throwable, including a checked CloneNotSupportedException,
      // propagates unchanged.
      throw rethrow(thrown);
    }
  }

  public void readFromBuffer(ByteBuffer byteBuffer, int position) {
    // Slot numbers are the ones pack uses. viewerSaveState lives in slot 8 and the titles in 6 and
    // 7, even though the fields are assigned here in a different order.
    this.descriptionForSaveAll = FlatBuffer.getModel(byteBuffer, position, 0, GraphQLTextWithEntities.class);
    this.descriptionForUnsaveAll = FlatBuffer.getModel(byteBuffer, position, 1, GraphQLTextWithEntities.class);
    this.itemsForSaveAll = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, position, 2, GraphQLStorySaveInfoItem.class));
    // The last argument 0 is the value returned when slot 3 holds nothing, matching the 0 passed
    // to addInt in pack.
    this.storySaveNuxMaxConsumeDuration = FlatBuffer.getInt(byteBuffer, position, 3, 0);
    this.storySaveNuxMinConsumeDuration = FlatBuffer.getInt(byteBuffer, position, 4, 0);
    this.storySaveNuxType = FlatBuffer.getEnum(byteBuffer, position, 5, GraphQLStorySaveNuxType.class);
    this.viewerSaveState = FlatBuffer.getEnum(byteBuffer, position, 8, GraphQLSavedState.class);
    this.titleForSaveAll = FlatBuffer.getModel(byteBuffer, position, 6, GraphQLTextWithEntities.class);
    this.titleForUnsaveAll = FlatBuffer.getModel(byteBuffer, position, 7, GraphQLTextWithEntities.class);
  }

  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // The offsets of nested models and the item list are created before startObject, because no
    // other object can be built while a FlatBuffer table is open.
    int __descriptionForSaveAll = flatBufferBuilder.createFlattenable(this.descriptionForSaveAll);
    int __descriptionForUnsaveAll = flatBufferBuilder.createFlattenable(this.descriptionForUnsaveAll);
    int[] __itemsForSaveAll = flatBufferBuilder.createModelOffsets(this.itemsForSaveAll);
    int __titleForSaveAll = flatBufferBuilder.createFlattenable(this.titleForSaveAll);
    int __titleForUnsaveAll = flatBufferBuilder.createFlattenable(this.titleForUnsaveAll);
    // Nine slots, numbered 0 to 8. A new field needs a new slot number here and the same number in
    // readFromBuffer.
    flatBufferBuilder.startObject(9);
    flatBufferBuilder.addReference(0, __descriptionForSaveAll);
    flatBufferBuilder.addReference(1, __descriptionForUnsaveAll);
    flatBufferBuilder.addReferences(2, __itemsForSaveAll);
    flatBufferBuilder.addInt(3, this.storySaveNuxMaxConsumeDuration, 0);
    flatBufferBuilder.addInt(4, this.storySaveNuxMinConsumeDuration, 0);
    flatBufferBuilder.addEnum(5, this.storySaveNuxType);
    flatBufferBuilder.addReference(6, __titleForSaveAll);
    flatBufferBuilder.addReference(7, __titleForUnsaveAll);
    flatBufferBuilder.addEnum(8, this.viewerSaveState);
    return flatBufferBuilder.endObject();
  }

  public int cachedFlatBufferOffset = 0;

  protected GeneratedGraphQLStorySaveInfo(Parcel parcel) {
    // Reads fields in exactly the order writeToParcel writes them: two descriptions, the item
    // list, the max then min ints, the nux enum, two titles, then viewerSaveState last. Changing
    // one side without the other misassigns every later field.
    this.descriptionForSaveAll = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.descriptionForUnsaveAll = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.itemsForSaveAll = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStorySaveInfoItem.class.getClassLoader()));
    this.storySaveNuxMaxConsumeDuration = parcel.readInt();
    this.storySaveNuxMinConsumeDuration = parcel.readInt();
    // Enums travel as Serializable, so the value from readSerializable is cast back to the enum
    // type.
    this.storySaveNuxType = (GraphQLStorySaveNuxType) parcel.readSerializable();
    this.titleForSaveAll = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.titleForUnsaveAll = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.viewerSaveState = (GraphQLSavedState) parcel.readSerializable();
  }

  @Override
  public int describeContents() {
    // 0 means the parcel carries no special objects such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.descriptionForSaveAll, flags);
    parcel.writeParcelable(this.descriptionForUnsaveAll, flags);
    parcel.writeList(this.itemsForSaveAll);
    parcel.writeInt(this.storySaveNuxMaxConsumeDuration);
    parcel.writeInt(this.storySaveNuxMinConsumeDuration);
    parcel.writeSerializable(this.storySaveNuxType);
    parcel.writeParcelable(this.titleForSaveAll, flags);
    parcel.writeParcelable(this.titleForUnsaveAll, flags);
    parcel.writeSerializable(this.viewerSaveState);
  }

  protected GeneratedGraphQLStorySaveInfo(GeneratedGraphQLStorySaveInfo$Builder Builder) {
    this.descriptionForSaveAll = Builder.descriptionForSaveAll;

    this.descriptionForUnsaveAll = Builder.descriptionForUnsaveAll;

    // A null list from the builder becomes an empty list, so the constructed model's item list is
    // non-null. The text fields stay null if they were never set.
    if (Builder.itemsForSaveAll == null) {
        this.itemsForSaveAll = ImmutableList.of();
    } else {
        this.itemsForSaveAll = Builder.itemsForSaveAll;
    }

    this.storySaveNuxMaxConsumeDuration = Builder.storySaveNuxMaxConsumeDuration;

    this.storySaveNuxMinConsumeDuration = Builder.storySaveNuxMinConsumeDuration;

    // The enums are copied as given, so a builder that set one to null passes null through.
    this.storySaveNuxType = Builder.storySaveNuxType;
    this.viewerSaveState = Builder.viewerSaveState;

    this.titleForSaveAll = Builder.titleForSaveAll;

    this.titleForUnsaveAll = Builder.titleForUnsaveAll;

  }

  /**
   * Android uses this static CREATOR to rebuild GraphQLStorySaveInfo objects from a Parcel through
   * the protected Parcel constructor. newArray only allocates an array of nulls of the given size.
   */
  public static final Parcelable.Creator<GraphQLStorySaveInfo> CREATOR = new Parcelable.Creator<GraphQLStorySaveInfo>() {
    @Override
    public GraphQLStorySaveInfo createFromParcel(Parcel parcel) {
        return new GraphQLStorySaveInfo(parcel);
    }

    @Override
    public GraphQLStorySaveInfo[] newArray(int size) {
        return new GraphQLStorySaveInfo[size];
    }
  };

  // Rethrows the throwable as it is, without wrapping it in another exception.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so the cast never fails and the throwable is thrown as it is. Because the
    // compiler infers T at the call, a caller without a throws clause can use it.
    throw (T) thrown;
  }
}
