/*
 * Handles the result of a refresh request. A success clears the retry backoff and merges the
 * result into the loader's list through applyResult. A failure schedules a delayed retry on the
 * refresh runner, and a service error also gets the loader's error check.
 */
package com.facebook.groups.datautil;

import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.executor.GraphQLResult;
import com.google.common.util.concurrent.FutureCallback;

class GroupsPagedListLoader$4 implements FutureCallback<GraphQLResult>
{
  final GroupsPagedListLoader loader;

  GroupsPagedListLoader$4(GroupsPagedListLoader loader)
  {
    this.loader = loader;
  }

  @Override
  public void onSuccess(GraphQLResult result)
  {
    synchronized (this.loader)
    {
      this.loader.resetBackoff();
      // Existing items are not cleared here, so applyResult puts the refreshed nodes after the
      // items already held.
      GroupsPagedListLoader.access$200(this.loader, result);
    }
  }

  @Override
  public void onFailure(Throwable t)
  {
    synchronized (this.loader)
    {
      GroupsPagedListLoader.access$300(this.loader, this.loader.refreshRunner);
      if ((t instanceof ServiceException))
        GroupsPagedListLoader.access$100(this.loader, (ServiceException)t);
    }
  }
}
