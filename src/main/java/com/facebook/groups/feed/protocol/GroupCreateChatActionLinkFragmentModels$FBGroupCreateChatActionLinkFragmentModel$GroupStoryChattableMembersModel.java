/*
 * Wraps a nullable immutable list of edge models and passes it through an Android Parcel, a
 * reflection-built JSON field map and a GraphQL model visitor. Callers read through getEdges,
 * while accept hands the raw field to the visitor, so a visitor can see null where getEdges shows
 * an empty list. The parcel path writes through getEdges and reads back with ImmutableList.copyOf,
 * so a null list becomes an empty one after a round trip.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The members of a group story's group who can be added to a chat, as a list of edges.
 */
@JsonSerialize(using = GroupCreateChatActionLinkFragmentModels_FBGroupCreateChatActionLinkFragmentModel_GroupStoryChattableMembersModelSerializer.class)
public final class GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android finds this CREATOR by name; createFromParcel delegates to the protected constructor
   * that reads the list back.
   */
  public static final Parcelable.Creator<GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel> CREATOR = new Parcelable.Creator<GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel>() {
    @Override
    public GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel createFromParcel(Parcel parcel) {
      return new GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel(parcel);
    }

    @Override
    public GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel[] newArray(int size) {
      return new GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel[size];
    }
  };
  /**
   * Can be null; getEdges turns that into an empty list for callers.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel> edges;

  /**
   * Starts with edges null, which getEdges reports as an empty list.
   */
  public GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel() {
  }

  /** Never null: a missing list reads as empty. */
  public ImmutableList<GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel> getEdges() {
    return edges == null ? ImmutableList.<GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel>of() : edges;
  }

  protected GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel(Parcel parcel) {
    // copyOf turns the ArrayList read from the parcel into an immutable list, and Guava's copyOf
    // throws NullPointerException on a null element, so every edge written must be non-null; the
    // edge class's loader lets each edge model be rebuilt.
    this.edges = ImmutableList.copyOf(parcel.readArrayList(GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes through getEdges, so a null field goes out as an empty list: a model with edges null
    // reads back with a list of size 0, not null.
    parcel.writeList(getEdges());
  }

  /**
   * Shallow copy: the clone shares the same immutable list, which neither copy can change.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Builds a one-entry map on every call by finding the edges field through reflection and
    // pairing it with the edge element class, so both the key and the field name must stay edges.
    try {
      return ImmutableMap.of("edges", FbJsonField.jsonField(
          GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel.class.getDeclaredField("edges"), GroupCreateChatActionLinkFragmentModels$FBGroupCreateChatActionLinkFragmentModel$GroupStoryChattableMembersModel$EdgesModel.class));
    } catch (NoSuchFieldException e) {
      // NoSuchFieldException is checked; Throwables.propagate wraps it in a RuntimeException, and
      // the throw lets the compiler see the method ends here.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Passes the raw field, which can be null, rather than the result of getEdges.
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
