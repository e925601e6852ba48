/*
 * Immutable connection model holding a list of ad account NodesModel entries, built from a
 * Builder, from JSON through the annotated serializer and deserializer, or from a Parcel.
 * toGraphQLViewerAdAccountsConnection turns every node into a GraphQLAdAccount through the
 * Function class and wraps the results in a GraphQLViewerAdAccountsConnection. accept walks the
 * visitor through each node, and each node in turn visits its currency model, so one call covers
 * the whole tree. AdAccountsForBoostedPostFragmentModel stores one of these and forwards visitors
 * to it.
 */
package com.facebook.pages.promotion.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLViewerAdAccountsConnection;
import com.facebook.graphql.model.GraphQLViewerAdAccountsConnection$Builder;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using=FetchPagePostPromotionInfoGraphQlFragmentModels_AdAccountsForBoostedPostConnectionFragmentModelDeserializer.class)
@JsonSerialize(using=FetchPagePostPromotionInfoGraphQlFragmentModels_AdAccountsForBoostedPostConnectionFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel
  implements FetchPagePostPromotionInfoGraphQlFragmentInterfaces$AdAccountsForBoostedPostConnectionFragment, Cloneable
{
  /**
   * Android looks up this static field to rebuild connections that writeToParcel wrote.
   */
  public static final Parcelable.Creator<FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel> CREATOR = new FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$3();
  
  @JsonProperty("nodes")
  @Nullable
  final ImmutableList<FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel> nodes;
  
  private FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel()
  {
    // Delegates with a fresh Builder; if that Builder's nodes are null, the Builder constructor
    // below substitutes an empty list.
    this(new FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$Builder());
  }
  
  FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel(Parcel parcel)
  {
    // readArrayList rebuilds the list that writeList wrote, using NodesModel's class loader so
    // each element's class can be resolved, and the helper turns the result into an ImmutableList.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel.class.getClassLoader()));
  }
  
  private FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$Builder builder)
  {
    // Replaces a null list with an empty one, so instances made through a Builder never hold null
    // nodes.
    if (builder.nodes == null) {
      this.nodes = ImmutableList.of();
    } else {
      this.nodes = builder.nodes;
    }
  }
  
  @Deprecated
  public GraphQLViewerAdAccountsConnection toGraphQLViewerAdAccountsConnection()
  {
    GraphQLViewerAdAccountsConnection$Builder builder = new GraphQLViewerAdAccountsConnection$Builder();
    // Still needed for instances that skip the Builder constructor's null substitution, such as
    // those read from a Parcel.
    if (this.nodes != null) {
      // Iterables.transform returns a lazy view, and ImmutableList.copyOf walks it once, calling
      // the Function on each node, so the built connection holds converted accounts rather than a
      // live view. For example, with three nodes the Function runs three times and setNodes
      // receives a three-element list; with no nodes it receives an empty list.
      builder.setNodes(ImmutableList.copyOf(Iterables.transform(this.nodes, new FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$1(this))));
    }
    return builder.build();
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public Object clone()
  {
    // Object.clone copies fields shallowly, so the clone shares the same ImmutableList of nodes,
    // which cannot be modified.
    try
    {
      return super.clone();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return FetchPagePostPromotionInfoGraphQlFragmentModels_AdAccountsForBoostedPostConnectionFragmentModelDeserializer.fieldMap;
  }
  
  public GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.ViewerAdAccountsConnection;
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // Visits children only when visitModel returns true; each element is cast to
    // GraphQLVisitableModel so accept can be called on it, and afterVisitModel runs whether or not
    // any children were visited.
    if (visitor.visitModel(this) && this.nodes != null) {
      for (Iterator iterator = this.nodes.iterator(); iterator.hasNext();)
      {
        GraphQLVisitableModel model = (GraphQLVisitableModel)iterator.next();
        model.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // writeList stores the list in the form that readArrayList in the Parcel constructor reads
    // back.
    parcel.writeList(this.nodes);
  }
  
  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
