package com.facebook.photos.mediafetcher.query.param;

import java.io.Serializable;

/**
 * What a media query is built for: the ids it fetches the media of. Serializable, so that a
 * MediaFetcherConstructionRule holding it can be parcelled.
 */
public interface QueryParam extends Serializable {
}
