/*
 * Callable that runs the loader's blocking loadUsers with the key list captured at construction;
 * call() forwards to doLoad, which returns the same result with its list type.
 */
package com.facebook.contacts.picker;

import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.Callable;

/** 
 * Loads the users for the given keys.
 */
class SuggestionUsersLoader$1
  implements Callable
{
  final SuggestionUsersLoader loader;
  final ImmutableList list;

  SuggestionUsersLoader$1(SuggestionUsersLoader loader, ImmutableList list)
  {
    this.loader = loader;
    this.list = list;
  }

  @Override
  public Object call()
  {
    return doLoad();
  }

  public ImmutableList<User> doLoad()
  {
    return loader.loadUsers(list);
  }
}
