package com.facebook.http.common.executorimpl.apache;

import com.facebook.http.engine.HttpRequestExecutor;

/**
 * The HTTP stack over Apache HttpClient.
 */
public interface FbHttpClient extends HttpRequestExecutor {
}
