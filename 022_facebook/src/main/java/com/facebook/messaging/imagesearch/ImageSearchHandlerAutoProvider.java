/*
 * Builds an ImageSearchHandler from the request processor and response checker obtained through
 * this provider; get() makes a new handler on each call.
 */
package com.facebook.messaging.imagesearch;

import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.protocol.ApiResponseChecker;
import com.facebook.inject.AbstractProvider;

public final class ImageSearchHandlerAutoProvider extends AbstractProvider<ImageSearchHandler> {
    @Override
    public ImageSearchHandler get() {
        return createHandler();
    }

    public ImageSearchHandler createHandler() {
        return new ImageSearchHandler(FbHttpRequestProcessor.getInstance(this), ApiResponseChecker.getInstance(this));
    }
}
