package com.facebook.feed.cache;

import android.os.Bundle;

import com.facebook.api.feed.FetchFeedParams;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;

/**
 * The link of the news feed's handler chain in front of the feed caches. An operation's bundle
 * may have come through a parcel; the caches behind read the feed's parcelable params from it,
 * so the bundle is made to load them with the app's class loader before it is passed on.
 */
public class NFCacheServicePreprocessFilter implements BlueServiceHandler.Filter {

  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler handler)
      throws Exception {
    Bundle bundle = params.getBundle();
    if (bundle.getClassLoader() != FetchFeedParams.class.getClassLoader()) {
      bundle.setClassLoader(FetchFeedParams.class.getClassLoader());
    }
    return handler.handleOperation(params);
  }
}
