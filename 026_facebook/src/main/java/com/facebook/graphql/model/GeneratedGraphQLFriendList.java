/*
 * Holds one friend list's values as final fields, set from JSON, from the no-argument
 * constructor's defaults, or from an Android Parcel, and passes them to a GraphQLModelVisitor. The
 * Parcel constructor reads fields in the exact order writeToParcel writes them: the boolean, the
 * image, id, list type, name, then URL. CREATOR builds the concrete GraphQLFriendList from a
 * Parcel, and clone gives a shallow field-by-field copy.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLFriendListType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLFriendList implements
  Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

  @JsonProperty("can_viewer_post")
  public final boolean canViewerPost;

  @JsonProperty("icon_image")
  @Nullable
  public final GraphQLImage iconImage;

  @JsonProperty("id")
  @Nullable
  public final String id;

  /**
   * The no-argument constructor sets the unset-or-unrecognized constant here rather than null.
   */
  @JsonProperty("list_type")
  public final GraphQLFriendListType listType;

  @JsonProperty("name")
  @Nullable
  public final String name;

  @JsonProperty("url")
  @Nullable
  public final String urlString;


  @Nullable
  public String getId() {
    return this.id;
  }

  private @Nullable GraphQLNode node = null;
  private @Nullable GraphQLEntity entity = null;
  private @Nullable GraphQLPrivacyAudienceMember privacyAudienceMember = null;

  /**
   * Returns the deserializer's static map, so every instance hands out the same map of JSON field
   * bindings.
   */
  public @Nonnull
  Map<String, FbJsonField> getJsonFields() {
    return GraphQLFriendListDeserializer.jsonFieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.FriendList;
  }

  /**
   * Fields are visited only when visitModel returns true, but afterVisitModel always runs, so a visitor
   * can see an exit with no field visits before it.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitBooleanField("can_viewer_post", "canViewerPost", canViewerPost, this);
      visitor.visitModelField("icon_image", "iconImage", iconImage, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitEnumField("list_type", "listType", listType, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitStringField("url", "urlString", urlString, this);
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLFriendList() {
    this.canViewerPost = false;
    this.iconImage = null;
    this.id = null;
    this.listType = GraphQLFriendListType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.name = null;
    this.urlString = null;
  }

  /**
   * Object.clone copies each field reference, so the copy shares the image object with this one.
   * Because the class implements Cloneable, Object.clone does not throw here; the catch is
   * required only because CloneNotSupportedException is checked.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw GeneratedGraphQLFriendList.<RuntimeException>sneakyThrow(e);
    }
  }

  // Rethrows the given throwable unchanged, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so the original exception propagates unchanged, while the
    // caller's choice of RuntimeException for T means no throws clause is needed.
    throw (T) thrown;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLFriendList> CREATOR = new Parcelable.Creator<GraphQLFriendList>() {
    @Override
    public GraphQLFriendList createFromParcel(Parcel source) {
      // This class is abstract, so the concrete subclass is built instead.
      return new GraphQLFriendList(source);
    }

    @Override
    public GraphQLFriendList[] newArray(int size) {
      return new GraphQLFriendList[size];
    }
  };

  protected GeneratedGraphQLFriendList(Parcel in) {
    // Only a byte of 1 reads as true; writeToParcel writes 1 or 0.
    this.canViewerPost = (in.readByte() == 1);
    this.iconImage = in.readParcelable(GraphQLImage.class.getClassLoader());
    this.id = in.readString();
    // The cast matches writeSerializable in writeToParcel; any other Serializable in this slot
    // would throw ClassCastException.
    this.listType = (GraphQLFriendListType) in.readSerializable();
    this.name = in.readString();
    this.urlString = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A Parcel has no field names, so each write must keep its position relative to the
    // constructor's reads; swapping the id and name writes would silently swap those values on
    // reading.
    dest.writeByte((byte) (this.canViewerPost ? 1 : 0));
    dest.writeParcelable(this.iconImage, flags);
    dest.writeString(this.id);
    dest.writeSerializable(this.listType);
    dest.writeString(this.name);
    dest.writeString(this.urlString);
  }
}
