package com.facebook.photos.mediafetcher.query.param;

/**
 * What a media query is built for: the ids it fetches the media of.
 */
public interface QueryParam {
}
