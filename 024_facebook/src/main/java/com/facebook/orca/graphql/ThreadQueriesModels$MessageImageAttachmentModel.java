/*
 * Describes one image attachment: its object type, image type, original dimensions and four
 * ImageInfo renditions (full screen plus small, medium and large previews). It moves them between
 * a builder, an Android Parcel, a seven-slot flat buffer table and JSON through the generated
 * serializer and deserializer. The nested models are written through their own Parcel and flat
 * buffer code, so their readers and writers must stay in step with this class's order. accept
 * walks the nested models for a visitor, and pack and readFromBuffer must agree on slot numbers 0
 * to 6.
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
import com.facebook.graphql.enums.GraphQLMessageImageType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_MessageImageAttachmentModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageImageAttachmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$MessageImageAttachmentModel implements Flattenable, ThreadQueriesInterfaces$MessageImageAttachment, Cloneable {
  public static final Parcelable.Creator<ThreadQueriesModels$MessageImageAttachmentModel> CREATOR = new ThreadQueriesModels$MessageImageAttachmentModel$1();
  public int state = 0;
  /**
   * In the flat buffer this field is kept only as its name string in slot 6, and it is rebuilt
   * from that name on read.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("image_type")
  @Nullable
  GraphQLMessageImageType imageType;
  @JsonProperty("original_dimensions")
  @Nullable
  ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel originalDimensions;
  @JsonProperty("image_full_screen")
  @Nullable
  ThreadQueriesModels$ImageInfoModel imageFullScreen;
  @JsonProperty("image_small_preview")
  @Nullable
  ThreadQueriesModels$ImageInfoModel imageSmallPreview;
  @JsonProperty("image_medium_preview")
  @Nullable
  ThreadQueriesModels$ImageInfoModel imageMediumPreview;
  @JsonProperty("image_large_preview")
  @Nullable
  ThreadQueriesModels$ImageInfoModel imageLargePreview;

  ThreadQueriesModels$MessageImageAttachmentModel(Parcel parcel, byte marker)
  {
    // The marker byte is unused. It keeps this package-visible constructor distinct from the
    // private Parcel constructor.
    this(parcel);
  }

  public ThreadQueriesModels$MessageImageAttachmentModel()
  {
    this(new ThreadQueriesModels$MessageImageAttachmentModel$Builder());
  }

  private ThreadQueriesModels$MessageImageAttachmentModel(Parcel parcel)
  {
    // The order must match writeToParcel: object type, image type as a Serializable, then the
    // dimensions and the full, small, medium and large images. A null written by writeParcelable
    // comes back as null here, so absent renditions stay null.
    this.graphqlObjectType = ((GraphQLObjectType)parcel.readParcelable(GraphQLObjectType.class.getClassLoader()));
    this.imageType = ((GraphQLMessageImageType)parcel.readSerializable());
    this.originalDimensions = ((ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel)parcel.readParcelable(ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel.class
      .getClassLoader()));
    this.imageFullScreen = ((ThreadQueriesModels$ImageInfoModel)parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class
      .getClassLoader()));
    this.imageSmallPreview = ((ThreadQueriesModels$ImageInfoModel)parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class
      .getClassLoader()));
    this.imageMediumPreview = ((ThreadQueriesModels$ImageInfoModel)parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class
      .getClassLoader()));
    this.imageLargePreview = ((ThreadQueriesModels$ImageInfoModel)parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class
      .getClassLoader()));
  }

  @Override
  public final int describeContents()
  {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeParcelable(this.graphqlObjectType, flags);
    parcel.writeSerializable(this.imageType);
    parcel.writeParcelable(this.originalDimensions, flags);
    parcel.writeParcelable(this.imageFullScreen, flags);
    parcel.writeParcelable(this.imageSmallPreview, flags);
    parcel.writeParcelable(this.imageMediumPreview, flags);
    parcel.writeParcelable(this.imageLargePreview, flags);
  }

  @Override
  public final Object clone()
  {
    try
    {
      // Object.clone is shallow, so a clone shares its nested dimension and image models with the
      // original.
      return super.clone();
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }

  private ThreadQueriesModels$MessageImageAttachmentModel(ThreadQueriesModels$MessageImageAttachmentModel$Builder builder)
  {
    this.graphqlObjectType = builder.graphqlObjectType;
    this.imageType = builder.imageType;
    this.originalDimensions = builder.originalDimensions;
    this.imageFullScreen = builder.imageFullScreen;
    this.imageSmallPreview = builder.imageSmallPreview;
    this.imageMediumPreview = builder.imageMediumPreview;
    this.imageLargePreview = builder.imageLargePreview;
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields()
  {
    return ThreadQueriesModels_MessageImageAttachmentModelDeserializer.fieldMap;
  }

  public final int getGraphQLType()
  {
    return 562;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor)
  {
    // Nested models are visited only when visitModel returns true, in the order dimensions, full
    // screen, small, medium, large. Null ones are skipped. The object type and image type are not
    // visited.
    if (visitor.visitModel(this))
    {
      if (this.originalDimensions != null) {
        this.originalDimensions.accept(visitor);
      }
      if (this.imageFullScreen != null) {
        this.imageFullScreen.accept(visitor);
      }
      if (this.imageSmallPreview != null) {
        this.imageSmallPreview.accept(visitor);
      }
      if (this.imageMediumPreview != null) {
        this.imageMediumPreview.accept(visitor);
      }
      if (this.imageLargePreview != null) {
        this.imageLargePreview.accept(visitor);
      }
    }
  }

  public final int pack(FlatBufferBuilder builder)
  {
    // Every field is turned into an offset before startObject(7) opens this table. The table
    // itself then stores only references.
    int imageTypeOffset = builder.createEnum(this.imageType);
    int originalDimensionsOffset = builder.createFlattenable(this.originalDimensions);
    int imageFullScreenOffset = builder.createFlattenable(this.imageFullScreen);
    int imageSmallPreviewOffset = builder.createFlattenable(this.imageSmallPreview);
    int imageMediumPreviewOffset = builder.createFlattenable(this.imageMediumPreview);
    int imageLargePreviewOffset = builder.createFlattenable(this.imageLargePreview);
    // A null object type is passed on as a null name rather than calling getName on it.
    int typeNameOffset = builder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
    builder.startObject(7);
    // Slot 0 is the image type, slots 1 to 5 are the dimensions and the four images in field
    // order, and slot 6 is the type name. readFromBuffer reads the same slots.
    builder.addReference(0, imageTypeOffset);
    builder.addReference(1, originalDimensionsOffset);
    builder.addReference(2, imageFullScreenOffset);
    builder.addReference(3, imageSmallPreviewOffset);
    builder.addReference(4, imageMediumPreviewOffset);
    builder.addReference(5, imageLargePreviewOffset);
    builder.addReference(6, typeNameOffset);
    return builder.endObject();
  }

  public final void readFromBuffer(MutableFlatBuffer buffer, int position)
  {
    // The image type was stored as a string in slot 0, so fromString maps it back to the enum.
    this.imageType = GraphQLMessageImageType.fromString(buffer.getString(position, 0));
    this.originalDimensions = (buffer.getFlattenable(position, 1, ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel.class));
    this.imageFullScreen = (buffer.getFlattenable(position, 2, ThreadQueriesModels$ImageInfoModel.class));
    this.imageSmallPreview = (buffer.getFlattenable(position, 3, ThreadQueriesModels$ImageInfoModel.class));
    this.imageMediumPreview = (buffer.getFlattenable(position, 4, ThreadQueriesModels$ImageInfoModel.class));
    this.imageLargePreview = (buffer.getFlattenable(position, 5, ThreadQueriesModels$ImageInfoModel.class));
    String typeName = buffer.getString(position, 6);
    // The object type is assigned only when slot 6 holds a name. Otherwise the field keeps
    // whatever value it had before this call rather than being reset to null.
    if (typeName != null) {
      this.graphqlObjectType = new GraphQLObjectType(typeName);
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The erased cast rethrows the throwable unchanged. The declared return type only lets callers
    // write throw rethrow(...).
    throw (T) thrown;
  }
}
