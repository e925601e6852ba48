package com.facebook.imagepipeline.request;

import android.graphics.Bitmap;

/**
 * Work done on a request's decoded bitmap before it is shown (a blur, a mask). A request with a
 * postprocessor gets its intermediate results too.
 */
public interface Postprocessor {

  /** Changes the bitmap in place. */
  void process(Bitmap bitmap);
}
