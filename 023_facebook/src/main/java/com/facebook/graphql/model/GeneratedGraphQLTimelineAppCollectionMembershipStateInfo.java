/*
 * Holds a membership state's name string and a tip as rich text, and both may be null. It is
 * visited, cloned shallowly and parcelled like the other generated models, with name written
 * before tip on both sides of the Parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLTimelineAppCollectionMembershipStateInfo implements Parcelable,
    GraphQLVisitableModel,
    Cloneable {

  @JsonProperty("name")
  @Nullable
  public final String name;
  @JsonProperty("tip")
  @Nullable
  public final GraphQLTextWithEntities tip;

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTimelineAppCollectionMembershipStateInfoDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TimelineAppCollectionMembershipStateInfo;
  }

  /**
   * A false from visitModel skips both field callbacks, while afterVisitModel always runs.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("name", "name", this.name, this);
      visitor.visitModelField("tip", "tip", this.tip, this);
    }
    visitor.afterVisitModel(this);
  }

  /**
   * Both fields start as null.
   */
  public GeneratedGraphQLTimelineAppCollectionMembershipStateInfo() {
    this.name = null;
    this.tip = null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Reads name as a string first, then reads tip with the text model's class loader. Swapping
   * these two reads would parse the tip's bytes as a string.
   */
  protected GeneratedGraphQLTimelineAppCollectionMembershipStateInfo(Parcel in) {
    this.name = in.readString();
    this.tip = in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    dest.writeParcelable(this.tip, flags);
  }

  /**
   * Android unparcels through this CREATOR; createFromParcel and newArray only forward to
   * parseItem and newItemArray.
   */
  public static final Creator<GraphQLTimelineAppCollectionMembershipStateInfo> CREATOR = new Creator<GraphQLTimelineAppCollectionMembershipStateInfo>() {
    public GraphQLTimelineAppCollectionMembershipStateInfo parseItem(Parcel in) {
      return new GraphQLTimelineAppCollectionMembershipStateInfo(in);
    }

    public GraphQLTimelineAppCollectionMembershipStateInfo[] newItemArray(int size) {
      return new GraphQLTimelineAppCollectionMembershipStateInfo[size];
    }

        @Override
        public GraphQLTimelineAppCollectionMembershipStateInfo createFromParcel(Parcel in) {
            return parseItem(in);
        }

        @Override
        public GraphQLTimelineAppCollectionMembershipStateInfo[] newArray(int size) {
            return newItemArray(size);
        }
  };
}
