/*
 * Handles the cache-only read made by startLoading. Whether the read succeeds, fails or returns
 * nothing, it marks the initial load done and then starts the first network page through
 * loadNextPage.
 */
package com.facebook.groups.datautil;

import com.facebook.graphql.executor.GraphQLResult;
import com.google.common.util.concurrent.FutureCallback;

class GroupsPagedListLoader$5 implements FutureCallback<GraphQLResult>
{
  final GroupsPagedListLoader loader;

  GroupsPagedListLoader$5(GroupsPagedListLoader loader)
  {
    this.loader = loader;
  }

  @Override
  public void onSuccess(GraphQLResult result)
  {
    // Taking the loader's lock here does no harm even though loadNextPage is synchronized on the
    // same object, because Java monitors are reentrant.
    synchronized (this.loader)
    {
      // A null cache result adds nothing, but paging still begins below.
      if (result != null)
        GroupsPagedListLoader.access$200(this.loader, result);
      GroupsPagedListLoader.access$1000(this.loader);
      this.loader.loadNextPage();
    }
  }

  @Override
  public void onFailure(Throwable t)
  {
    synchronized (this.loader)
    {
      GroupsPagedListLoader.access$1000(this.loader);
      this.loader.loadNextPage();
    }
  }
}
