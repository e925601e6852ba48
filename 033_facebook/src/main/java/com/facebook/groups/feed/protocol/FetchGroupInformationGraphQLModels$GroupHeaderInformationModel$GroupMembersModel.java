/*
 * Models a group's member connection as an int count plus a list of member nodes, moved between
 * JSON, a Parcel and a builder. The parcel form writes count before the list, and the Parcel
 * constructor reads them in that order. A visitor walks the nodes in list order when visitModel
 * allows, and afterVisitModel on this model always comes last.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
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

@JsonDeserialize(using = FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupMembersModelDeserializer.class)
@JsonSerialize(using = FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupMembersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel
  implements FetchGroupInformationGraphQLInterfaces$GroupHeaderInformation$GroupMembers, Cloneable
{
  public static final Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel> CREATOR = new Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel>() {
    @Override
    public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel createFromParcel(Parcel parcel) {
      return new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel(parcel);
    }

    @Override
    public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel[] newArray(int size) {
      return new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel[size];
    }
  };

  /**
   * Left out of the parcel, so instances built by CREATOR start at 0; clone copies it.
   */
  public int modelState = 0;

  /**
   * Stored independently of nodes; nothing here ties it to nodes.size().
   */
  @JsonProperty("count")
  final int count;

  @Nullable
  @JsonProperty("nodes")
  final ImmutableList<FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel> nodes;

  
  /**
   * Private, so it is reached only from inside the class or by reflection; count and nodes follow
   * a fresh builder, with a null list becoming empty below.
   */
  private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel() {
    this(new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$Builder());
  }

  private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel(Parcel parcel) {
    this.count = parcel.readInt();
    // The node class's loader lets readArrayList resolve each element written by writeList; the
    // resulting list is passed through ImmutableListHelper before being stored.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$NodesModel.class.getClassLoader()));
  }

  
  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.count);
    // writeList writes the size and then each element, including its class, so every node must be
    // a Parcelable or another value Parcel can write.
    parcel.writeList(this.nodes);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone shares the same ImmutableList, which cannot be modified.
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  
  private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$GroupMembersModel$Builder builder) {
    this.count = builder.count;
    // A builder with no list yields an empty ImmutableList, so instances built this way never hold
    // null nodes and accept finds nothing to walk.
    if (builder.nodes == null)
      this.nodes = ImmutableList.of();
    else
      this.nodes = builder.nodes;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_GroupMembersModelDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.GroupMembersConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel is always called first; a false result skips every node, and the null check
    // covers lists coming from other paths.
    if ((visitor.visitModel(this)) && (this.nodes != null)) {
      Iterator iterator = this.nodes.iterator();
      while (iterator.hasNext()) {
        // Each element is cast to GraphQLVisitableModel before accept is called on it, so the list
        // must hold only visitable models.
        GraphQLVisitableModel model = (GraphQLVisitableModel)iterator.next();
        model.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  // Throws any throwable on without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
 }
