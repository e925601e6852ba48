/*
 * Declares an empty final class with no members.
 */
package com.facebook.pages.common.protocol.graphql;

public final class FetchPagesManagerMoreTabGraphQL {
}
