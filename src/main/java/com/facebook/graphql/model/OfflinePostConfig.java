package com.facebook.graphql.model;

/**
 * How a story that was posted while offline is to be retried. A story only carries it over from
 * its builder (GraphQLStory$Builder.setOfflinePostConfig) and hands it back; nothing reads into
 * it yet.
 */
public final class OfflinePostConfig {
}
