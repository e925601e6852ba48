/*
 * Adds a completed flag to the fields every FeedUnitPartial keeps, storing it in the inherited
 * properties map and under the "completed" key in JSON. Partials come from a builder or from a
 * cached JSON string, and toJsonString writes the flag back. mergeUnit folds a cached partial into
 * a fetched GraphQLSurveyFeedUnit, and mergeWith combines two cached partials. Both merges OR the
 * completed flags, so a survey marked completed on either side stays completed.
 */
package com.facebook.api.feedcache.db;

import com.facebook.common.util.JSONUtil;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLSurveyFeedUnit;
import com.facebook.graphql.model.GraphQLSurveyFeedUnit$Builder;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * A partial survey feed unit that is serialized and persisted in the feed cache database.
 * Besides the fields shared by all FeedUnitPartials it stores whether the survey was completed.
 */
public class SurveyFeedUnitPartial extends FeedUnitPartial {

  private static final String COMPLETED_FIELD = "completed";
  public static final String objectType = GraphQLObjectType.ObjectType.SurveyFeedUnit.toString();

  public SurveyFeedUnitPartial(SurveyFeedUnitPartial$Builder builder) {
    // Passes null as the last super argument. Completed is set after super returns, which leaves
    // the properties map to the parent constructor.
    super(builder.objectType, builder.unitId, builder.fetchTimeMs, builder.visibility, builder.rank, builder.feedFlags,
        null);
    this.setCompleted(builder.completed);
  }

  public SurveyFeedUnitPartial(String jsonString, ObjectMapper mapper) {
    super();
    // Completed is read from the node that parseJson returns, after the parent has taken its own
    // fields from that node.
    JsonNode jsonNode = super.parseJson(jsonString, mapper);
    this.setCompleted(JSONUtil.getBoolean(jsonNode.get(COMPLETED_FIELD)));
  }

  /**
   * A null unit gives null. applyCacheState runs before the fetch-time comparison in both
   * branches.
   */
  public GraphQLSurveyFeedUnit mergeUnit(GraphQLSurveyFeedUnit unit) {
    if (unit == null) {
      return null;
    }

    super.applyCacheState(unit);
    // A fetched unit newer than the cache keeps its own fields and only gains the completed flag,
    // set in place on the passed unit. Otherwise a new unit is built with the cached visibility,
    // visible height and fetch time, and the two impression flag sets are ORed, so cached 0b10 and
    // fetched 0b01 give 0b11.
    if (unit.getFetchTimeMs() > this.getFetchTimeMs()) {
      unit.setCompleted(
          this.getCompleted() || unit.isCompleted());
      return unit;
    }
    return GraphQLSurveyFeedUnit$Builder.from(unit)
        .setImpressionsLogged(unit.getImpressionsLogged() | this.getImpressionsLogged())
        .setStoryVisibility(this.getStoryVisibility())
        .setVisibleHeight(this.getVisibleHeight())
        .setCompleted(this.getCompleted() || unit.isCompleted())
        .setFetchTimeMs(this.getFetchTimeMs())
        .build();
  }

  @Override
  public FeedUnitPartial mergeWith(FeedUnitPartial other) {
    // A partial of another type is merged by the parent logic alone.
    if (!(other instanceof SurveyFeedUnitPartial)) {
      return super.mergeWith(other);
    }
    SurveyFeedUnitPartial$Builder builder = new SurveyFeedUnitPartial$Builder();
    // The newer fetch time supplies the base fields, and a tie keeps this one. For this at 100
    // with flags 1 and other at 200 with flags 4, the result has other's fields, flags 5 and
    // completed true if either side was true.
    if (other.getFetchTimeMs() > this.getFetchTimeMs()) {
      builder.copyFrom((SurveyFeedUnitPartial) other);
    } else {
      builder.copyFrom(this);
    }
    return builder
        .setFeedFlags(this.getImpressionsLogged() | ((SurveyFeedUnitPartial)other).getImpressionsLogged())
        .setCompleted(((SurveyFeedUnitPartial) other).getCompleted() || this.getCompleted())
        .build();
  }

  @Override
  public String toJsonString(ObjectMapper mapper) {
    // The parent node already holds the shared fields, so only completed is added before
    // serializing.
    ObjectNode jsonNode = super.toJsonNode(mapper);
    jsonNode.put(COMPLETED_FIELD, this.getCompleted());
    return jsonNode.toString();
  }

  public void setCompleted(boolean completed) {
    this.properties.put(COMPLETED_FIELD, completed);
  }

  /**
   * Passes false as the default, which covers a partial whose map has no completed entry.
   */
  public boolean getCompleted() {
    return this.getBooleanOrDefault(properties.get(COMPLETED_FIELD), false);
  }

}
