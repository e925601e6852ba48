/*
 * Holds an optional typed GraphQL query string for timeline params types to carry. It is null
 * until setQueryString is called.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.query.TypedGraphQlQueryString;

import javax.annotation.Nullable;

public abstract class TimelineCachableQueryParams
{
  private TypedGraphQlQueryString<? extends Parcelable> queryString = null;
  
  @Nullable
  public TypedGraphQlQueryString<? extends Parcelable> getQueryString()
  {
    return this.queryString;
  }
  
  public void setQueryString(TypedGraphQlQueryString<? extends Parcelable> queryString)
  {
    this.queryString = queryString;
  }
}
