package com.facebook.groups.datautil;

import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.executor.GraphQLResult;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;

class GroupsPagedListLoader$2 implements FutureCallback<GraphQLResult> {
  final GroupsPagedListLoader loader;

  GroupsPagedListLoader$2(GroupsPagedListLoader loader) {
    this.loader = loader;
  }

  @Override
  public void onSuccess(GraphQLResult result) {
    synchronized (this.loader) {
      // Success restores the base retry delay.
      this.loader.resetBackoff();
      // A first page (no cursor yet) replaces what the cache read left; a later page is appended
      // after the pages before it.
      if (this.loader.cursor == null)
        this.loader.items = ImmutableList.of();
      GroupsPagedListLoader.access$200(this.loader, result);
    }
  }

  @Override
  public void onFailure(Throwable t) {
    synchronized (this.loader) {
      // The retry is scheduled before the error is checked, so a reset-triggering error also
      // leaves a pending retry.
      GroupsPagedListLoader.access$300(this.loader, this.loader.pageRunner);
      if ((t instanceof ServiceException))
        GroupsPagedListLoader.access$100(this.loader, (ServiceException)t);
    }
  }
}
