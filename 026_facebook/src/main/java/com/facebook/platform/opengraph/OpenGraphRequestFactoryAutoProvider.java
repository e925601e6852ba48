/*
 * Provider that constructs a new OpenGraphRequestFactory on each call.
 */
package com.facebook.platform.opengraph;

import android.content.Context;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.common.json.ObjectMapperWithUncheckedException;
import com.facebook.inject.AbstractProvider;

public final class OpenGraphRequestFactoryAutoProvider extends AbstractProvider<OpenGraphRequestFactory> {
  @Override
  public Object provide() {
    return newInstance();
  }

  public OpenGraphRequestFactory newInstance() {
    // BitmapUtils, Context and the object mapper are fetched from the injector in the
    // constructor's parameter order.
    return new OpenGraphRequestFactory(
                 getInstance(BitmapUtils.class),
                 getInstance(Context.class),
                 getInstance(ObjectMapperWithUncheckedException.class));
  }
}
