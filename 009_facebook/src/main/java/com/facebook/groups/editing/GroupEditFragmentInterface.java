/*
 * Shares one constant, the default group visibility, set to SECRET.
 */
package com.facebook.groups.editing;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLGroupVisibility;

public abstract interface GroupEditFragmentInterface<S extends Parcelable>
{
  public static final GraphQLGroupVisibility DEFAULT_VISIBILITY = GraphQLGroupVisibility.SECRET;
}
