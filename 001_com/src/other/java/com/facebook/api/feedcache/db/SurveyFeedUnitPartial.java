/*
 * Keeps a survey's cached state: id, fetch time, visibility, rank, flags and a completed flag held
 * in the inherited values map. merge combines two survey partials: the later fetch time supplies
 * the base fields, while flags and completion are OR'd from both. applyToUnit pushes this state
 * onto a fetched survey unit, and toJson writes it out for the JSON constructor to read back.
 */
package com.facebook.api.feedcache.db;

import com.facebook.common.util.JSONUtil;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLSurveyFeedUnit;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Unit to hold SurveyFeedUnit data so a transaction can be
 * merged to one that includes all such data.
 */
public class SurveyFeedUnitPartial extends FeedUnitPartial {
  public final static String surveyTypeName =
      GraphQLObjectType.ObjectType.SurveyFeedUnit.toString();

  public SurveyFeedUnitPartial(SurveyFeedUnitPartial$Builder builder) {
    super(
        builder.typeName,
        builder.feedUnitId,
        builder.fetchTimeMs,
        builder.visibility,
        builder.rank,
        builder.flags,
        null);
    // Set after the superclass constructor, which receives null as its final argument; completion
    // lives in the inherited values map.
    setCompleted(builder.completed);
  }

  public SurveyFeedUnitPartial(String json, ObjectMapper mapper) {
    // parseJson fills the inherited fields and returns the parsed node holding completed.
    setCompleted(JSONUtil.getBoolean(super.parseJson(json, mapper).get("completed")));
  }

  public GraphQLSurveyFeedUnit applyToUnit(GraphQLSurveyFeedUnit unit) {
    // A null unit passes straight through as null.
    if (unit == null) {
      return null;
    }
    // The superclass state is applied before either branch.
    super.applyTo(unit);

    // A strictly newer unit keeps its fields and only gains completion. At equal fetch times the
    // unit is rebuilt from the partial.
    if (unit.getFetchTimeMs() > this.getFetchTimeMs()) {
      unit.setCompleted(isCompleted() || unit.isCompleted());
    } else {
      // Flags are OR'd, so unit 0b100 and partial 0b001 give 0b101. Visibility, rank and fetch
      // time come from the partial.
      unit = GraphQLSurveyFeedUnit.Builder
        .from(unit)
        .setFlags(unit.getFlags() | this.getFlags()) // promise to have any flags our partial does
        .setVisibility(super.getVisibility())
        .setRank(super.getRank())
        .setCompleted(isCompleted() || unit.isCompleted())
        .setFetchTimeMs(this.getFetchTimeMs())
        .build();
    }

    return unit;
  }

  @Override
  public FeedUnitPartial merge(FeedUnitPartial other) {
    // Other partial types go to the superclass merge.
    if (!(other instanceof SurveyFeedUnitPartial)) {
      return super.merge(other);
    } else {
      SurveyFeedUnitPartial$Builder builder = new SurveyFeedUnitPartial$Builder();
      // If other is at 5000 and this is at 3000, other is copied. On a tie, this partial is kept.
      if (other.getFetchTimeMs() > this.getFetchTimeMs()) {
        builder.copyFrom((SurveyFeedUnitPartial) other);
      } else {
        builder.copyFrom(this);
      }
      // Applied after the copy, so both sides' flags and completion survive whichever side
      // supplied the base fields.
      return builder
          .setFlags(this.getFlags() | ((SurveyFeedUnitPartial) other).getFlags())
          // Survey is complete if one of them is complete
          .setCompleted(((SurveyFeedUnitPartial) other).isCompleted() || this.isCompleted())
          .build();
    }
  }

  @Override
  public String toJson(ObjectMapper mapper) {
    ObjectNode node = super.toJsonNode(mapper);
    // Written so the JSON constructor can restore it.
    node.put("completed", isCompleted());

    return node.toString();
  }

  public void setCompleted(boolean completed) {
    values.put("completed", completed);
  }

  public boolean isCompleted() {
    // Reads as false when the key was never set.
    return readBoolean(values.get("completed"), false);
  }
}
