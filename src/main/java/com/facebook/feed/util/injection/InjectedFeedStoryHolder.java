/*
 * Reads a JSON array of stories from a file and keeps them as an immutable list of feed units for
 * other code to query. loadStories, hasStories and getStories all synchronize on the holder, and
 * the list is swapped in one assignment, so readers see either the old list or the complete new
 * one.
 */
package com.facebook.feed.util.injection;

import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the stories that internal builds inject into feed and permalink, read from a JSON file
 * holding an array of stories.
 */
@Singleton
public class InjectedFeedStoryHolder {
  private final JsonFactory jsonFactory;
  private final ObjectMapper objectMapper;
  /**
   * Starts empty, so hasStories is false until a load succeeds.
   */
  private ImmutableList<FeedUnit> stories = ImmutableList.of();

  @Inject
  public InjectedFeedStoryHolder(JsonFactory jsonFactory, ObjectMapper objectMapper) {
    this.jsonFactory = jsonFactory;
    this.objectMapper = objectMapper;
  }

  /**
   * Replaces the held stories with those of the file.
   */
  public synchronized void loadStories(File file) throws IOException {
    JsonParser parser = jsonFactory.createParser(file);
    try {
      GraphQLStory[] read = objectMapper.readValue(parser, GraphQLStory[].class);
      ImmutableList.Builder<FeedUnit> builder = ImmutableList.builder();
      // A JSON null yields an empty list, and null elements of the array are skipped.
      if (read != null) {
        for (GraphQLStory story : read) {
          if (story != null) {
            builder.add(story);
          }
        }
      }
      // Assigned only after the whole array is read, so a parse failure leaves the previous list
      // in place.
      stories = builder.build();
    } finally {
      parser.close();
    }
  }

  public synchronized boolean hasStories() {
    return !stories.isEmpty();
  }

  public synchronized ImmutableList<FeedUnit> getStories() {
    return stories;
  }
}
