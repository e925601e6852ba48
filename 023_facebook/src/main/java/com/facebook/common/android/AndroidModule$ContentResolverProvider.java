/*
 * Supplies the ContentResolver of whatever Context the injector holds; get() forwards to
 * getContentResolver2, which reads it from that Context on every call.
 */
package com.facebook.common.android;

import android.content.ContentResolver;
import android.content.Context;

import com.facebook.inject.AbstractProvider;

class AndroidModule$ContentResolverProvider extends AbstractProvider {
  @Override
  public Object get() {
    return getContentResolver2();
  }

  public ContentResolver getContentResolver2() {
    Context context = (Context)getInstance(Context.class);
    return context.getContentResolver();
  }
}
