/*
 * Represents one item of a timeline context list: enum-typed target and item kinds, a time, a URL,
 * and seven nested models for icon, image, application, badge count, node, title and subtitle. The
 * same twelve fields move in a fixed order through builder construction, Android parcels,
 * FlatBuffer tables with slots 0 to 11, and JSON through the annotated serializer pair. Interface
 * getters hand out the nested models under interface types. accept walks the seven nested models
 * for a GraphQLModelVisitor.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLTimelineContextListItemType;
import com.facebook.graphql.enums.GraphQLTimelineContextListTargetType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields, Cloneable {
  /**
   * Creation from a parcel always goes through the private Parcel constructor, so the parcel must
   * hold what writeToParcel wrote.
   */
  public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel>() {
    public final FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel createFromParcel(Parcel parcel) {
      return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel(parcel);
    }

    public final FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel[] newArray(int size) {
      return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel[size];
    }
  };
  public int hashCache = 0;
  @Nullable
  @JsonProperty("application")
  FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$ApplicationModel application;
  @Nullable
  @JsonProperty("badge_count")
  FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel badgeCount;
  @Nullable
  @JsonProperty("icon")
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel icon;
  @Nullable
  @JsonProperty("image")
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel image;
  @Nullable
  @JsonProperty("node")
  FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel node;
  /**
   * Primitive, so an absent value is 0, and the FlatBuffer path also uses 0 as its default.
   */
  @JsonProperty("time")
  long time;
  @Nullable
  @JsonProperty("timeline_context_list_item_type")
  GraphQLTimelineContextListItemType timelineContextListItemType;
  @Nullable
  @JsonProperty("subtitle")
  FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$SubtitleModel subtitle;
  @Nullable
  @JsonProperty("target_type")
  GraphQLTimelineContextListTargetType targetType;
  @Nullable
  @JsonProperty("title")
  FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel title;
  /**
   * Read directly as this.type by the parcel and FlatBuffer writers; it shares its enum type with
   * timelineContextListItemType but has its own parcel position and its own slot.
   */
  @Nullable
  @JsonProperty("type")
  GraphQLTimelineContextListItemType type;
  @Nullable
  @JsonProperty("url")
  String url;
  
  /**
   * The interface's primary image is backed by the icon field, not the image field.
   */
  @Override
  public final ConvertibleGraphQLInterfaces$ConvertibleImageFields getImage() {
    return getIconModel();
  }
  
  /**
   * The secondary image is backed by the image field, so both mappings must be kept in step if the
   * fields change.
   */
  @Override
  public final ConvertibleGraphQLInterfaces$ConvertibleImageFields getSecondaryImage() {
    return getImageModel();
  }
  
  @Override
  public final FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields$Application getApplication() {
    return getApplicationModel();
  }
  
  @Override
  public final FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields$BadgeCount getBadgeCount() {
    return getBadgeCountModel();
  }
  
  @Override
  public final FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemNodeFields getNode() {
    return getNodeModel();
  }
  
  @Override
  public final FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields$Title getTitle() {
    return getTitleModel();
  }
  
  @Override
  public final FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields$Subtitle getSubtitle() {
    return getSubtitleModel();
  }
  
  public FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel() {
    this(new FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$Builder());
  }
  
  @Override
  @Nullable
  public final GraphQLTimelineContextListTargetType getTargetType() {
    return this.targetType;
  }
  
  @Override
  public final long getTime() {
    return this.time;
  }
  
  @Override
  @Nullable
  public final GraphQLTimelineContextListItemType getTimelineContextListItemType() {
    return this.timelineContextListItemType;
  }
  
  @Override
  @Nullable
  public final String getUrl() { return this.url; }
  
  @Nullable
  public final ConvertibleGraphQLModels$ConvertibleImageFieldsModel getIconModel() {
    return this.icon;
  }
  
  @Nullable
  public final ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageModel() {
    return this.image;
  }
  
  @Nullable
  public final FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$ApplicationModel getApplicationModel() {
    return this.application;
  }
  
  @Nullable
  public final FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel getBadgeCountModel() {
    return this.badgeCount;
  }
  
  @Nullable
  public final FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel getNodeModel() {
    return this.node;
  }
  
  @Nullable
  public final FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel getTitleModel() {
    return this.title;
  }
  
  @Nullable
  public final FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$SubtitleModel getSubtitleModel() {
    return this.subtitle;
  }
  
  /**
   * Reads in exactly the order writeToParcel writes: three enums as Serializable around the time
   * long, then type, url and the seven nested models. Moving one line without its counterpart
   * shifts every later value onto the wrong field.
   */
  private FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel(Parcel parcel) {
     {
      // The cast assumes the serialized object is the named enum; a null written for an absent
      // enum reads back as null.
      this.targetType = (GraphQLTimelineContextListTargetType) parcel.readSerializable();
      this.time = parcel.readLong();
      this.timelineContextListItemType = (GraphQLTimelineContextListItemType) parcel.readSerializable();
      this.type = (GraphQLTimelineContextListItemType) parcel.readSerializable();
      this.url = parcel.readString();
      // Each nested model is read with its own class loader so its Parcelable creator can be
      // found, and a null written by writeParcelable comes back as null.
      this.icon = parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
      this.image = parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
      this.application = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$ApplicationModel.class.getClassLoader());
      this.badgeCount = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel.class.getClassLoader());
      this.node = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel.class.getClassLoader());
      this.title = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel.class.getClassLoader());
      this.subtitle = parcel.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$SubtitleModel.class.getClassLoader());
    }
  }
  
  @Override
  public final int describeContents() {
    return 0;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int i) {
     {
      parcel.writeSerializable(getTargetType());
      parcel.writeLong(getTime());
      parcel.writeSerializable(getTimelineContextListItemType());
      parcel.writeSerializable(this.type);
      parcel.writeString(getUrl());
      // The flags argument i is passed on to each nested model's own writeToParcel.
      parcel.writeParcelable(getIconModel(), i);
      parcel.writeParcelable(getImageModel(), i);
      parcel.writeParcelable(getApplicationModel(), i);
      parcel.writeParcelable(getBadgeCountModel(), i);
      parcel.writeParcelable(getNodeModel(), i);
      parcel.writeParcelable(getTitleModel(), i);
      parcel.writeParcelable(getSubtitleModel(), i);
    }
  }
  
  @Override
  public final Object clone() {
    try {
      // Shallow copy: the clone shares the same nested model objects with the original, so
      // changing one nested model affects both.
      return super.clone();
    } catch (Throwable throwable) {
      // Cloneable is implemented, so Object.clone raises no CloneNotSupportedException, and
      // anything thrown passes through rethrowUnchecked without wrapping.
      throw rethrowUnchecked(throwable);
    }
  }
  
  /**
   * Copies each builder field by reference; the no-argument constructor passes a fresh builder, so
   * its fields start as that builder's defaults.
   */
  FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$Builder builder) {
    this.targetType = builder.targetType;
    this.time = builder.time;
    this.timelineContextListItemType = builder.timelineContextListItemType;
    this.type = builder.type;
    this.url = builder.url;
    this.icon = builder.icon;
    this.image = builder.image;
    this.application = builder.application;
    this.badgeCount = builder.badgeCount;
    this.node = builder.node;
    this.title = builder.title;
    this.subtitle = builder.subtitle;
  }
  
  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModelDeserializer.jsonFields;
  }
  
  public final GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TimelineContextListItem;
  }
  
  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // Children are visited only when visitModel returns true, which lets a visitor skip this
    // subtree, and afterVisitModel runs either way. The enum, time and url fields are not passed
    // to the visitor.
    if (visitor.visitModel(this)) {
      // Null children are skipped, so a partly filled item can still be visited; the visitor sees
      // them in the order icon, image, application, badge count, node, title, subtitle.
      if (this.icon != null) {
        this.icon.accept(visitor);
      }
      if (this.image != null) {
        this.image.accept(visitor);
      }
      if (this.application != null) {
        this.application.accept(visitor);
      }
      if (this.badgeCount != null) {
        this.badgeCount.accept(visitor);
      }
      if (this.node != null) {
        this.node.accept(visitor);
      }
      if (this.title != null) {
        this.title.accept(visitor);
      }
      if (this.subtitle != null) {
        this.subtitle.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }
  
  public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // Nested tables must be finished before this table is started, because a FlatBufferBuilder
    // cannot build one object while another is open. The seven offsets are held in a to a7 for the
    // reference slots.
    int a = flatBufferBuilder.createFlattenable(getIconModel());
    int a2 = flatBufferBuilder.createFlattenable(getImageModel());
    int a3 = flatBufferBuilder.createFlattenable(getApplicationModel());
    int a4 = flatBufferBuilder.createFlattenable(getBadgeCountModel());
    int a5 = flatBufferBuilder.createFlattenable(getNodeModel());
    int a6 = flatBufferBuilder.createFlattenable(getTitleModel());
    int a7 = flatBufferBuilder.createFlattenable(getSubtitleModel());
    // Twelve slots, indices 0 to 11, and readFromFlatBuffer must use the same index for each
    // field. For example, the title offset a6 goes in slot 10, which is where the reader looks for
    // the title.
    flatBufferBuilder.startObject(12);
    // The enum is stored so that the reader can fetch it with getString and map it back through
    // fromString.
    flatBufferBuilder.addEnum(0, getTargetType());
    // A time equal to the default 0L may be left out of the buffer; the reader passes the same
    // default, so 0 still reads back as 0.
    flatBufferBuilder.addLong(1, getTime(), 0L);
    flatBufferBuilder.addEnum(2, getTimelineContextListItemType());
    flatBufferBuilder.addEnum(3, this.type);
    flatBufferBuilder.addString(4, getUrl());
    flatBufferBuilder.addReference(5, a);
    flatBufferBuilder.addReference(6, a2);
    flatBufferBuilder.addReference(7, a3);
    flatBufferBuilder.addReference(8, a4);
    flatBufferBuilder.addReference(9, a5);
    flatBufferBuilder.addReference(10, a6);
    flatBufferBuilder.addReference(11, a7);
    return flatBufferBuilder.endObject();
  }
  
  public final void readFromFlatBuffer(ByteBuffer byteBuffer, int i) {
    // Enum slots are read as strings and converted with each enum's fromString; slots 2 and 3 both
    // use GraphQLTimelineContextListItemType.
    this.targetType = GraphQLTimelineContextListTargetType.fromString(FlatBuffer.getString(byteBuffer, i, 0));
    this.time = FlatBuffer.getLong(byteBuffer, i, 1, 0L);
    this.timelineContextListItemType = GraphQLTimelineContextListItemType.fromString(FlatBuffer.getString(byteBuffer, i, 2));
    this.type = GraphQLTimelineContextListItemType.fromString(FlatBuffer.getString(byteBuffer, i, 3));
    this.url = FlatBuffer.getString(byteBuffer, i, 4);
    // getModel takes the slot index and the class to produce for it; slots 5 and 6 both hold image
    // models, with icon first.
    this.icon = FlatBuffer.getModel(byteBuffer, i, 5,
        ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class);
    this.image = FlatBuffer.getModel(byteBuffer, i, 6,
        ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class);
    this.application = FlatBuffer.getModel(byteBuffer,
        i, 7, FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$ApplicationModel.class);
    this.badgeCount = FlatBuffer.getModel(byteBuffer,
        i, 8, FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$BadgeCountModel.class);
    this.node = FlatBuffer.getModel(byteBuffer, i, 9,
        FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel.class);
    this.title = FlatBuffer.getModel(byteBuffer, i,
        10, FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$TitleModel.class);
    this.subtitle = FlatBuffer.getModel(byteBuffer,
        i, 11, FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$SubtitleModel.class);
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to the erased type variable T does no runtime check, so the original throwable is
    // thrown unchanged, and the RuntimeException return type only serves callers who write throw.
    throw (T) thrown;
  }
}
