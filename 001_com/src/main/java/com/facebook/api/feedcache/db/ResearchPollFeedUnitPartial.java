/*
 * Keeps a research poll's cached state: id, fetch time, visibility, visible height, impressions
 * bits, negative feedback action and a completed flag held in the inherited properties map.
 * mergeWith combines two such partials: the one with the later fetch time supplies the base
 * fields, while impressions bits and completion are OR'd from both. applyToUnit pushes this state
 * onto a fetched GraphQL unit, and toJsonString writes it out for the JSON constructor to read
 * back. Neither merging path can turn completion from true back to false.
 */
package com.facebook.api.feedcache.db;

import com.facebook.common.util.JSONUtil;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLResearchPollFeedUnit;
import com.facebook.graphql.model.GraphQLResearchPollFeedUnit$Builder;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Unit to hold ResearchPollFeedUnit data so a transaction can be
 * merged to one that includes all such data.
 */
public class ResearchPollFeedUnitPartial extends FeedUnitPartial {
  /**
   * Derived from the GraphQL object-type enum and used as the builder's fixed type name.
   */
  public final static String researchPollTypeName =
      GraphQLObjectType.ObjectType.ResearchPollFeedUnit.toString();

  public ResearchPollFeedUnitPartial(ResearchPollFeedUnitPartial$Builder builder) {
    super(
        builder.typeName,
        builder.feedUnitId,
        builder.fetchTimeMs,
        builder.visibility,
        builder.rank,
        builder.flags,
        builder.negativeFeedbackAction);
    // Set after the superclass constructor because completed is not a superclass argument and
    // lives in the inherited properties map.
    setCompleted(builder.completed);
  }

  public ResearchPollFeedUnitPartial(String json, ObjectMapper mapper) {
    // parseJson fills the inherited fields and returns the parsed node, from which the completed
    // value is read.
    setCompleted(JSONUtil.getBoolean(super.parseJson(json, mapper).get("completed")));
  }

  public GraphQLResearchPollFeedUnit applyToUnit(GraphQLResearchPollFeedUnit unit) {
    // A null unit passes straight through as null.
    if (unit == null) {
      return null;
    }
    // Cache state is applied first, whichever branch follows.
    super.applyCacheState(unit);

    // A strictly newer unit keeps its own fields and only gains completion. For example, a unit
    // fetched at 2000 against a partial at 1000 just ORs completed. At equal times the unit is
    // rebuilt from the partial.
    if (unit.getFetchTimeMs() > this.getFetchTimeMs()) {
      unit.setCompleted(isCompleted() || unit.isCompleted());
    } else {
      // The rebuilt copy ORs impression bits, so a unit with 0b01 and a partial with 0b10 end with
      // 0b11. It takes visibility, visible height and fetch time from the partial.
      unit = GraphQLResearchPollFeedUnit$Builder
        .copyFrom(unit)
        .setImpressionsLogged(unit.getImpressionsLogged() | this.getImpressionsLogged()) // promise to have any flags our partial does
        .setStoryVisibility(super.getStoryVisibility())
        .setVisibleHeight(super.getVisibleHeight())
        .setCompleted(isCompleted() || unit.isCompleted())
        .setFetchTimeMs(this.getFetchTimeMs())
        .build();
    }

    return unit;
  }

  @Override
  public FeedUnitPartial mergeWith(FeedUnitPartial other) {
    // Any other partial type goes to the superclass merge.
    if (!(other instanceof ResearchPollFeedUnitPartial)) {
      return super.mergeWith(other);
    } else {
      ResearchPollFeedUnitPartial$Builder builder = new ResearchPollFeedUnitPartial$Builder();
      // If other is at 5000 and this is at 3000, other's fields are copied. On a tie, this
      // partial's fields are kept.
      if (other.getFetchTimeMs() > this.getFetchTimeMs()) {
        builder.copyFrom((ResearchPollFeedUnitPartial) other);
      } else {
        builder.copyFrom(this);
      }
      // Flags and completion are OR'd whichever side supplied the base fields, so neither
      // partial's bits or completion is lost.
      return builder
          .setFlags(this.getImpressionsLogged() | ((ResearchPollFeedUnitPartial) other).getImpressionsLogged())
          // questionnaire is complete if one of them is complete
          .setCompleted(((ResearchPollFeedUnitPartial) other).isCompleted() || this.isCompleted())
          .build();
    }
  }

  @Override
  public String toJsonString(ObjectMapper mapper) {
    ObjectNode node = super.toJsonNode(mapper);
    // Added to the superclass's node so the JSON constructor can read it back.
    node.put("completed", isCompleted());

    return node.toString();
  }

  public void setCompleted(boolean completed) {
    properties.put("completed", completed);
  }

  public boolean isCompleted() {
    // Reads as false when the key was never set.
    return getBooleanOrDefault(properties.get("completed"), false);
  }
}
