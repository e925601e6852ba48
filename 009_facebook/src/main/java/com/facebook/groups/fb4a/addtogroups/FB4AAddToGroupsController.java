/*
 * Tracks a mutable set of string ids with add, remove and membership checks, and hands out only a
 * read-only view of that set.
 */
package com.facebook.groups.fb4a.addtogroups;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class FB4AAddToGroupsController
{
  /**
   * A HashSet, so adding an id twice keeps one copy, and the set keeps no order.
   */
  private final Set<String> ids = new HashSet<>();

  private static FB4AAddToGroupsController createInstance()
  {
    return new FB4AAddToGroupsController();
  }

  @Inject
  public FB4AAddToGroupsController()
  {
  }

  /**
   * Each call builds a new controller, so ids are not shared between instances got this way.
   */
  public static FB4AAddToGroupsController getInstance()
  {
    return createInstance();
  }

  public final void addId(String id)
  {
    this.ids.add(id);
  }

  public final Set<String> getIds()
  {
    // The view is backed by the live set, so later add and remove calls show through it.
    return Collections.unmodifiableSet(this.ids);
  }

  public final void removeId(String id)
  {
    if (this.ids.contains(id))
      this.ids.remove(id);
  }

  public final boolean containsId(String id)
  {
    return this.ids.contains(id);
  }
}
