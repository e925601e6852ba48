package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.JacksonDateParser;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.text.ParseException;
import java.util.Date;

import javax.annotation.Nullable;

public class GraphQLEventTimeRange extends GeneratedGraphQLEventTimeRange {
  public GraphQLEventTimeRange() {
    super();
  }

  public GraphQLEventTimeRange(Parcel parcel) {
    super(parcel);
  }

  /**
   * When the event starts, read from the start time the server sent (an ISO 8601 date and time);
   * null when there is none or it can't be read.
   */
  @Nullable
  @JsonIgnore
  public Date getStartDate() {
    String start = getStart();
    if (start == null || start.isEmpty()) {
      return null;
    }
    try {
      return JacksonDateParser.parse(start);
    } catch (ParseException e) {
      return null;
    }
  }
}
