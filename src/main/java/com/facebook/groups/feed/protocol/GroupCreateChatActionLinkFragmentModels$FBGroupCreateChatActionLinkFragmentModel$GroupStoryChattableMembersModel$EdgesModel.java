/*
 * Wraps one edge of a list around a single nullable node and carries it through JSON, an Android
 * Parcel and a GraphQL model visitor. JSON goes through the serializer and deserializer named in
 * the annotations. A parcel round trip goes through writeToParcel and CREATOR. accept walks the
 * node for a visitor. The node field is the only state this class keeps.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = GroupCreateChatActionLinkFragmentModels_FBGroupCreateChatActionLinkFragmentModel_GroupStoryChattableMembersModel_EdgesModelSerializer.class)
@JsonDeserialize(using = GroupCreateChatActionLinkFragmentModels_FBGroupCreateChatActionLinkFragmentModel_GroupStoryChattableMembersModel_EdgesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android looks up this static CREATOR by name to rebuild instances; createFromParcel hands the
   * parcel to the protected constructor, which must read exactly what writeToParcel wrote.
   */
  public static final Parcelable.Creator<GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel> CREATOR = new Parcelable.Creator<GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel>() {
    @Override
    public GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel createFromParcel(Parcel parcel) {
      return new GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel(parcel);
    }

    @Override
    public GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel[] newArray(int size) {
      return new GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel[size];
    }
  };
  /**
   * Null when the edge carries no node; the JSON key is node.
   */
  @JsonProperty("node")
  @Nullable
  GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel node;

  /**
   * Leaves node null; the field is package-private, so code in this package can fill it after
   * construction.
   */
  public GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel() {
  }

  @Nullable
  public GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel getNode() {
    return node;
  }

  /**
   * Reads back the one parcelable that writeToParcel wrote, using the node class's loader so its
   * concrete type resolves; a null written there comes back as null.
   */
  protected GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel(Parcel parcel) {
    this.node = (GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel) parcel.readParcelable(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel$NodeModel.class.getClassLoader());
  }

  /**
   * Zero tells Android the contents hold no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes only the node; a new field must be written here and read in the same position by the
   * parcel constructor.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(node, flags);
  }

  /**
   * Object.clone copies fields shallowly, so a clone shares the same node instance.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the field map held by this type's deserializer class rather than building one here.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GroupCreateChatActionLinkFragmentModels_FBGroupCreateChatActionLinkFragmentModel_GroupStoryChattableMembersModel_EdgesModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true, but afterVisitModel runs either way,
    // so a visitor that skips this model still sees its end.
    if (visitor.visitModel(this)) {
      // The first name is the JSON key and the second the Java field name; here both are node.
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
