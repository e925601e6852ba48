/*
 * Models a friend list: a viewer-can-post flag, an icon image, id, name, privacy option and URL.
 * These six fields move through Jackson JSON (via the annotated deserializer and serializer),
 * FlatBuffers (slots 0 to 5 in declaration order), Android Parcel (the same order) and
 * GraphQLModelVisitor. The node, entity and audienceMember fields are outside all of these paths,
 * so a rebuilt instance has them null. Any field added must be placed at the same slot or position
 * in each writer and its matching reader.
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
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLFriendListDeserializer.class)
@JsonSerialize(using = GraphQLFriendListSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLFriendList implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable, GraphQLPersistableNode {
  /**
   * Android uses this creator to rebuild an instance from a Parcel through the package-private
   * parcel constructor.
   */
  public static final Parcelable.Creator<GraphQLFriendList> CREATOR = new Parcelable.Creator<GraphQLFriendList>() {
    @Override
    public GraphQLFriendList createFromParcel(Parcel parcel) {
      return new GraphQLFriendList(parcel);
    }

    @Override
    public GraphQLFriendList[] newArray(int size) {
      return new GraphQLFriendList[size];
    }
  };

  @JsonProperty("can_viewer_post")
  private boolean canViewerPost;

  @JsonGetter("can_viewer_post")
  public boolean getCanViewerPost() {
    return canViewerPost;
  }

  @Nullable
  @JsonProperty("icon_image")
  private GraphQLImage iconImage;

  @Nullable
  @JsonGetter("icon_image")
  public GraphQLImage getIconImage() {
    return iconImage;
  }

  @Nullable
  @JsonProperty("id")
  private String id;

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return id;
  }

  @Nullable
  @JsonProperty("name")
  private String name;

  @Nullable
  @JsonGetter("name")
  public String getName() {
    return name;
  }

  @Nullable
  @JsonProperty("privacy_option")
  private GraphQLPrivacyOption privacyOption;

  @Nullable
  @JsonGetter("privacy_option")
  public GraphQLPrivacyOption getPrivacyOption() {
    return privacyOption;
  }

  /**
   * The JSON key url maps to urlString, as declared in the deserializer's map.
   */
  @Nullable
  @JsonProperty("url")
  private String urlString;

  @Nullable
  @JsonGetter("url")
  public String getUrlString() {
    return urlString;
  }

  @Nullable
  private GraphQLNode node = null;

  @Nullable
  private GraphQLEntity entity = null;

  @Nullable
  private GraphQLPrivacyAudienceMember audienceMember = null;

  /**
   * position is not part of JSON, FlatBuffer or parcel data, so it resets to 0 on rebuild.
   */
  public int position = 0;

  @Nullable
  public String getFriendListId() {
    // Returns the same value as getId, and is null when id is unset.
    return getId();
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLFriendListDeserializer.jsonFieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.FriendList;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Only the icon image and the privacy option are visited, in that order. The strings and the
      // flag have no child models.
      if (getIconImage() != null) {
        getIconImage().accept(visitor);
      }
      if (getPrivacyOption() != null) {
        getPrivacyOption().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  /**
   * With these defaults the serializer writes can_viewer_post as false and passes null for the
   * other five values.
   */
  public GraphQLFriendList() {
    canViewerPost = false;
    iconImage = null;
    id = null;
    name = null;
    privacyOption = null;
    urlString = null;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public void initFromBuffer(ByteBuffer _bb, int _offset) {
    // A stored byte of 1 means true. When the slot is absent, the default 0 is returned, so the
    // flag reads as false.
    canViewerPost = FlatBuffer.getByte(_bb, _offset, 0, (byte) 0) == 1;
    iconImage = FlatBuffer.getModel(_bb, _offset, 1, GraphQLImage.class);
    id = FlatBuffer.getString(_bb, _offset, 2);
    name = FlatBuffer.getString(_bb, _offset, 3);
    privacyOption = FlatBuffer.getModel(_bb, _offset, 4, GraphQLPrivacyOption.class);
    urlString = FlatBuffer.getString(_bb, _offset, 5);
  }

  public int packInto(FlatBufferBuilder _bb) {
    // Both child tables are built before startObject, because a FlatBuffers builder cannot nest
    // objects. Their offsets i0 and i1 then go into slots 1 and 4.
    int i0 = _bb.createFlattenable(getIconImage());
    int i1 = _bb.createFlattenable(getPrivacyOption());
    _bb.startObject(6);
    // The last argument is the default 0, the same one initFromBuffer supplies when reading. For
    // example, false is written as 0 and read back as false.
    _bb.addByte(0, (byte) (canViewerPost ? 1 : 0), 0);
    _bb.addReference(1, i0);
    _bb.addString(2, getId());
    _bb.addString(3, getName());
    _bb.addReference(4, i1);
    _bb.addString(5, getUrlString());
    return _bb.endObject();
  }

  GraphQLFriendList(Parcel parcel) {
    // The reading order must mirror writeToParcel exactly: flag byte, icon, id, name, privacy
    // option, url.
    canViewerPost = parcel.readByte() == 1;
    iconImage = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
    id = parcel.readString();
    name = parcel.readString();
    privacyOption = (GraphQLPrivacyOption) parcel.readParcelable(GraphQLPrivacyOption.class.getClassLoader());
    urlString = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The boolean is written as a byte, 1 or 0, because it is read back with readByte() == 1.
    parcel.writeByte((byte) (canViewerPost ? 1 : 0));
    parcel.writeParcelable(iconImage, flags);
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeParcelable(privacyOption, flags);
    parcel.writeString(urlString);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
