/*
 * Parcelable creator that rebuilds PageIdParam objects from a Parcel and allocates typed arrays of
 * them.
 */
package com.facebook.pages.common.protocol.methods;

import android.os.Parcel;
import android.os.Parcelable;

final class PageIdParam$1
  implements Parcelable.Creator<PageIdParam>
{
  @Override
  public PageIdParam createFromParcel(Parcel in)
  {
    return new PageIdParam(in);
  }

  @Override
  public PageIdParam[] newArray(int size)
  {
    return new PageIdParam[size];
  }
}
