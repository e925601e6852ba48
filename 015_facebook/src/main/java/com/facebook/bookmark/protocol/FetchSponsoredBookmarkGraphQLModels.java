/*
 * Declares no members; the model classes share its name as a prefix.
 */
package com.facebook.bookmark.protocol;

public class FetchSponsoredBookmarkGraphQLModels {
}
