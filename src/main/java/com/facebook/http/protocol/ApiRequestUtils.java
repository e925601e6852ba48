package com.facebook.http.protocol;

import javax.inject.Singleton;

/**
 * Helpers for building API requests, shared by the method runners.
 */
@Singleton
public class ApiRequestUtils {
}
