/*
 * Holds a saved-collection feed unit item: action links, context, title, subtitle, profile and two
 * strings. It moves these fields between four forms: JSON through the Jackson annotations and the
 * deserializer's field map, a flat buffer through pack and readFromBuffer, an Android Parcel
 * through writeToParcel and the Parcel constructor, and a builder through the builder constructor.
 * Each writer and reader pair must list the fields in the same order and slots. accept walks the
 * nested models depth-first for a GraphQLModelVisitor. The class is abstract, and CREATOR and the
 * builder produce the concrete GraphQLSavedCollectionFeedUnitItem subclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("unchecked")
public abstract class GeneratedGraphQLSavedCollectionFeedUnitItem
  implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  @JsonProperty("action_links")
  @Nullable
  private ImmutableList<GraphQLStoryActionLink> actionLinks;

  @JsonProperty("context")
  @Nullable
  private GraphQLTextWithEntities context;

  @JsonProperty("hideable_token")
  @Nullable
  private String hideableToken;

  @JsonProperty("profile")
  @Nullable
  private GraphQLProfile profile;

  @JsonProperty("subtitle")
  @Nullable
  private GraphQLTextWithEntities subtitle;

  @JsonProperty("title")
  @Nullable
  private GraphQLTextWithEntities title;

  @JsonProperty("tracking")
  @Nullable
  private String tracking;
  /**
   * Public and set to 0 by the no-argument constructor; clone copies it as is, and no other method
   * here reads or writes it.
   */
  public int cachedOffset;

  @JsonGetter("action_links")
  @Nullable
  public ImmutableList<GraphQLStoryActionLink> getActionLinks() { return actionLinks; }

  @JsonGetter("context")
  @Nullable
  public GraphQLTextWithEntities getContext() { return context; }

  @JsonGetter("hideable_token")
  @Nullable
  public String getHideableToken() { return hideableToken; }

  @JsonGetter("profile")
  @Nullable
  public GraphQLProfile getProfile() { return profile; }

  @JsonGetter("subtitle")
  @Nullable
  public GraphQLTextWithEntities getSubtitle() { return subtitle; }

  @JsonGetter("title")
  @Nullable
  public GraphQLTextWithEntities getTitle() { return title; }

  @JsonGetter("tracking")
  @Nullable
  public String getTracking() { return tracking; }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's shared static map, so every instance hands back the same map
    // object.
    return GraphQLSavedCollectionFeedUnitItemDeserializer.fieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() { return GraphQLObjectType.ObjectType.SavedCollectionFeedUnitItem; }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false the children are skipped, but afterVisitModel still runs, so a
    // visitor always gets a matching before and after call. Children go in a fixed order: action
    // links, context, profile, subtitle, title; the two string fields are not models and are never
    // visited.
    if (visitor.visitModel(this)) {
      if (getActionLinks() != null) {
        for (GraphQLVisitableModel item : getActionLinks()) {
          item.accept(visitor);
        }
      }
      if (getContext() != null) {
        getContext().accept(visitor);
      }
      if (getProfile() != null) {
        getProfile().accept(visitor);
      }
      if (getSubtitle() != null) {
        getSubtitle().accept(visitor);
      }
      if (getTitle() != null) {
        getTitle().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLSavedCollectionFeedUnitItem() {
    this.cachedOffset = 0;
    // actionLinks starts as an empty list rather than null, matching the builder constructor;
    // every other field starts as null.
    this.actionLinks = ImmutableList.of();
    this.context = null;
    this.hideableToken = null;
    this.profile = null;
    this.subtitle = null;
    this.title = null;
    this.tracking = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the list and the nested models are shared with the
      // original. The class implements Cloneable, so the catch is reached only by an unexpected
      // failure.
      GeneratedGraphQLSavedCollectionFeedUnitItem result = (GeneratedGraphQLSavedCollectionFeedUnitItem) super.clone();
      return result;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void readFromBuffer(ByteBuffer _bb, int _pos) {
    // Slots 0 to 6 here must match the slots pack writes; changing one side alone would read a
    // field from another field's slot.
    this.actionLinks = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_bb, _pos, 0, GraphQLStoryActionLink.class));
    this.context = FlatBuffer.getModel(_bb, _pos, 1, GraphQLTextWithEntities.class);
    this.hideableToken = FlatBuffer.getString(_bb, _pos, 2);
    this.profile = FlatBuffer.getModel(_bb, _pos, 3, GraphQLProfile.class);
    this.subtitle = FlatBuffer.getModel(_bb, _pos, 4, GraphQLTextWithEntities.class);
    this.title = FlatBuffer.getModel(_bb, _pos, 5, GraphQLTextWithEntities.class);
    this.tracking = FlatBuffer.getString(_bb, _pos, 6);
  }

  public int pack(FlatBufferBuilder fbb) {
    // Every child object is serialized before startObject, so its offset exists before the table
    // that points to it is opened.
    int[] action_linksOffset = fbb.createModelOffsets(actionLinks);
    int contextOffset = fbb.createFlattenable(context);
    int profileOffset = fbb.createFlattenable(profile);
    int subtitleOffset = fbb.createFlattenable(subtitle);
    int titleOffset = fbb.createFlattenable(title);

    // The table has 7 slots, one per field, numbered as readFromBuffer expects.
    fbb.startObject(7);
    fbb.addReferences(0, action_linksOffset);
    fbb.addReference(1, contextOffset);
    fbb.addString(2, this.hideableToken);
    fbb.addReference(3, profileOffset);
    fbb.addReference(4, subtitleOffset);
    fbb.addReference(5, titleOffset);
    fbb.addString(6, this.tracking);
    // Returns this table's offset so the caller can reference it.
    return fbb.endObject();
  }

  protected GeneratedGraphQLSavedCollectionFeedUnitItem(Parcel parcel) {
    // Reads in exactly the order writeToParcel writes: list, context, token, profile, subtitle,
    // title, tracking. Each read passes the class loader of the expected type so that nested
    // Parcelables can be instantiated.
    this.actionLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
    this.context = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.hideableToken = parcel.readString();
    this.profile = (GraphQLProfile) parcel.readParcelable(GraphQLProfile.class.getClassLoader());
    this.subtitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.tracking = parcel.readString();
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This order is the contract for the Parcel constructor, so a new field must go at the same
    // position in both methods.
    parcel.writeList(actionLinks);
    parcel.writeParcelable(context, flags);
    parcel.writeString(hideableToken);
    parcel.writeParcelable(profile, flags);
    parcel.writeParcelable(subtitle, flags);
    parcel.writeParcelable(title, flags);
    parcel.writeString(tracking);
  }

  /**
   * Android looks up this static field by name when unparceling; it creates the concrete subclass,
   * not this abstract type.
   */
  public static final Parcelable.Creator<GraphQLSavedCollectionFeedUnitItem> CREATOR = new GeneratedGraphQLSavedCollectionFeedUnitItem$1();

  protected GeneratedGraphQLSavedCollectionFeedUnitItem(GeneratedGraphQLSavedCollectionFeedUnitItem$Builder builder) {
    // A null list from the builder becomes an empty list, so models built this way never hold null
    // action links; the other fields are taken as they are, including null.
    if (builder.actionLinks == null) {
      this.actionLinks = ImmutableList.of();
    } else {
      this.actionLinks = builder.actionLinks;
    }
    this.context = builder.context;
    this.hideableToken = builder.hideableToken;
    this.profile = builder.profile;
    this.subtitle = builder.subtitle;
    this.title = builder.title;
    this.tracking = builder.tracking;
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable propagates unchanged; the
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
