/*
 * The page that sells the product group: its id, name, category names, store, liker count and
 * profile picture. Unlike most models in this query it extends GraphQLPersistableNode and the
 * consistent visitable model type, and every getter may return null.
 */
package com.facebook.commerce.productdetails.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableConsistentModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public abstract interface FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Page extends Parcelable, GraphQLPersistableNode, GraphQLVisitableConsistentModel {
  @Nullable
  public abstract ImmutableList<? extends String> getCategoryNames();

  @Nullable
  public abstract FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Page$CommerceStore getCommerceStore();

  @Nullable
  public abstract String getId();

  @Nullable
  public abstract String getName();

  @Nullable
  public abstract FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Page$PageLikers getPageLikers();

  @Nullable
  public abstract FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Page$ProfilePicture getProfilePicture();
}
