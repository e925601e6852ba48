/*
 * Models a story attachment made of strings, a list of style enums, and nested child models for
 * action links, description, media, properties and source. It converts the attachment between
 * JSON, a ten-slot flatbuffer table, an Android Parcel and a shallow clone. Each conversion hands
 * nested children to their own model's methods, so a property's value is handled by the properties
 * model, not here. The Parcel field order and the flatbuffer slot numbers are paired contracts
 * between writer and reader. The builder constructor replaces null lists with empty ones, and
 * accept walks only the child models, never the strings or styles.
 */
package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_AttachmentStoryFieldsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AttachmentStoryFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$AttachmentStoryFieldsModel implements Flattenable, ThreadQueriesInterfaces$AttachmentStoryFields, Cloneable {
  /**
   * Reads fields in exactly the order writeToParcel writes them. Lists come back through
   * readArrayList with the element class's loader and are then made immutable, while single
   * children use readParcelable.
   */
  private ThreadQueriesModels$AttachmentStoryFieldsModel(Parcel _source_parcel) {
    deduplicationKey = _source_parcel.readString();
    styleList = ImmutableListHelper.toImmutableList(_source_parcel.readArrayList(GraphQLStoryAttachmentStyle.class.getClassLoader()));
    subtitle = _source_parcel.readString();
    title = _source_parcel.readString();
    tracking = _source_parcel.readString();
    actionLinks = ImmutableListHelper.toImmutableList(_source_parcel.readArrayList(ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel.class.getClassLoader()));
    description = (ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel) _source_parcel.readParcelable(ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel.class.getClassLoader());
    media = (ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel) _source_parcel.readParcelable(ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel.class.getClassLoader());
    properties = ImmutableListHelper.toImmutableList(_source_parcel.readArrayList(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class.getClassLoader()));
    source = (ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel) _source_parcel.readParcelable(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel.class.getClassLoader());
  }
  public int state = 0;
  @JsonProperty("deduplication_key")
  @Nullable
  String deduplicationKey;
  @JsonProperty("style_list")
  @Nullable
  ImmutableList<GraphQLStoryAttachmentStyle> styleList;
  @JsonProperty("subtitle")
  @Nullable
  String subtitle;
  @JsonProperty("title")
  @Nullable
  String title;
  @JsonProperty("tracking")
  @Nullable
  String tracking;
  @JsonProperty("action_links")
  @Nullable
  ImmutableList<ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel> actionLinks;
  @JsonProperty("description")
  @Nullable
  ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel description;
  @JsonProperty("media")
  @Nullable
  ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel media;
  @JsonProperty("properties")
  @Nullable
  ImmutableList<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel> properties;
  @JsonProperty("source")
  @Nullable
  ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel source;

  /**
   * Passes a fresh builder to the private constructor, so the null-list defaulting there applies
   * on this path too.
   */
  public ThreadQueriesModels$AttachmentStoryFieldsModel() {
    this(new ThreadQueriesModels$AttachmentStoryFieldsModel$Builder());
  }

  // Missing lists from the builder become empty lists.
  private ThreadQueriesModels$AttachmentStoryFieldsModel(ThreadQueriesModels$AttachmentStoryFieldsModel$Builder _builder) {
    this.deduplicationKey = _builder.deduplicationKey;
    // Only the three list fields get this defaulting; strings and single children stay null if the
    // builder left them null.
    if (_builder.styleList == null) {
    this.styleList = ImmutableList.of();
    } else {
    this.styleList = _builder.styleList;
    }
    this.subtitle = _builder.subtitle;
    this.title = _builder.title;
    this.tracking = _builder.tracking;
    if (_builder.actionLinks == null) {
    this.actionLinks = ImmutableList.of();
    } else {
    this.actionLinks = _builder.actionLinks;
    }
    this.description = _builder.description;
    this.media = _builder.media;
    if (_builder.properties == null) {
    this.properties = ImmutableList.of();
    } else {
    this.properties = _builder.properties;
    }
    this.source = _builder.source;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns a static map held by the deserializer, shared by all instances.
    return ThreadQueriesModels_AttachmentStoryFieldsModelDeserializer.storyFieldsByJsonName;
  }

  public int getGraphQLType() {
    return 974;
  }

  @Override
  public void accept(GraphQLModelVisitor _visitor) {
    // Children are visited only when visitModel accepts this model, in this order: action links,
    // description, media, properties, source. styleList and the strings are not visited.
    if (_visitor.visitModel(this)) {
      if (actionLinks != null) {
        Iterator _itr = actionLinks.iterator();
        while (_itr.hasNext()) {
          ((GraphQLVisitableModel) _itr.next()).accept(_visitor);
        }
      }
      // Single children may be null, so each is checked before descending.
      if (description != null) {
        description.accept(_visitor);
      }
      if (media != null) {
        media.accept(_visitor);
      }
      if (properties != null) {
        // Each properties entry in turn visits its own value model if the visitor accepts that
        // entry.
        Iterator _itr = properties.iterator();
        while (_itr.hasNext()) {
          ((GraphQLVisitableModel) _itr.next()).accept(_visitor);
        }
      }
      if (source != null) {
        source.accept(_visitor);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // Every string, the enum list, the two child lists and the three single children are written
    // before startObject, and the object then holds only references to those offsets.
    int offset_deduplicationKey = flatBufferBuilder.createString(deduplicationKey);
    int offset_styleList = flatBufferBuilder.createEnumList(styleList);
    int offset_subtitle = flatBufferBuilder.createString(subtitle);
    int offset_title = flatBufferBuilder.createString(title);
    int offset_tracking = flatBufferBuilder.createString(tracking);
    int offset_actionLinks = flatBufferBuilder.createFlattenableList(actionLinks);
    int offset_description = flatBufferBuilder.createFlattenable(description);
    int offset_media = flatBufferBuilder.createFlattenable(media);
    int offset_properties = flatBufferBuilder.createFlattenableList(properties);
    int offset_source = flatBufferBuilder.createFlattenable(source);
    // Ten slots, numbered 0 to 9, are filled in field declaration order. unpack reads the same
    // numbers, so a new field needs a new slot in both methods and a higher count here.
    flatBufferBuilder.startObject(10);
    flatBufferBuilder.addReference(0, offset_deduplicationKey);
    flatBufferBuilder.addReference(1, offset_styleList);
    flatBufferBuilder.addReference(2, offset_subtitle);
    flatBufferBuilder.addReference(3, offset_title);
    flatBufferBuilder.addReference(4, offset_tracking);
    flatBufferBuilder.addReference(5, offset_actionLinks);
    flatBufferBuilder.addReference(6, offset_description);
    flatBufferBuilder.addReference(7, offset_media);
    flatBufferBuilder.addReference(8, offset_properties);
    flatBufferBuilder.addReference(9, offset_source);
    return flatBufferBuilder.endObject();
  }

  public void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
    deduplicationKey = mutableFlatBuffer.getString(i, 0);
    // The enum list in slot 1 is decoded as GraphQLStoryAttachmentStyle values and wrapped as an
    // immutable list, as are the child lists in slots 5 and 8.
    styleList = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getEnumList(i, 1, GraphQLStoryAttachmentStyle.class));
    subtitle = mutableFlatBuffer.getString(i, 2);
    title = mutableFlatBuffer.getString(i, 3);
    tracking = mutableFlatBuffer.getString(i, 4);
    actionLinks = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(i, 5, ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel.class));
    // Slots 6, 7 and 9 are read back as the description, media and source models, typed by the
    // class passed in.
    description = mutableFlatBuffer.getFlattenable(i, 6, ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel.class);
    media = mutableFlatBuffer.getFlattenable(i, 7, ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel.class);
    properties = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getFlattenableList(i, 8, ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class));
    source = mutableFlatBuffer.getFlattenable(i, 9, ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel.class);
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(deduplicationKey);
    // Lists use writeList and single children use writeParcelable, matching readArrayList and
    // readParcelable in the Parcel constructor. The order of these ten writes is the order in
    // which that constructor reads them.
    parcel.writeList(styleList);
    parcel.writeString(subtitle);
    parcel.writeString(title);
    parcel.writeString(tracking);
    parcel.writeList(actionLinks);
    parcel.writeParcelable(description, flags);
    parcel.writeParcelable(media, flags);
    parcel.writeList(properties);
    parcel.writeParcelable(source, flags);
  }

  @Override
  public Object clone() {
    try {
      // The copy is shallow, so the clone shares the same immutable lists and child model
      // instances.
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Android looks up this static creator to rebuild the model from a Parcel through the private
   * Parcel constructor.
   */
  public static final Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel>() {
    @Override
    public ThreadQueriesModels$AttachmentStoryFieldsModel createFromParcel(Parcel source) {
      return new ThreadQueriesModels$AttachmentStoryFieldsModel(source);
    }

    @Override
    public ThreadQueriesModels$AttachmentStoryFieldsModel[] newArray(int size) {
      return new ThreadQueriesModels$AttachmentStoryFieldsModel[size];
    }
  };
}
