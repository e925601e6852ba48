/*
 * Maps the forty JSON keys of a GraphQLResearchPollFeedUnit onto fields that
 * GeneratedGraphQLResearchPollFeedUnit declares, found by reflection once when the class loads.
 * Loading also registers one instance in GlobalAutoGenDeserializerCache for
 * GraphQLResearchPollFeedUnit. At parse time, getField resolves each key against this table and
 * defers unknown keys to FbJsonDeserializer. getJsonFields reports the union of both key sets. The
 * client-side state kept on GraphQLResearchPollFeedUnit, such as fetchTimeMs and storyVisibility,
 * has no key in this table.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLResearchPollFeedUnit to the fields GeneratedGraphQLResearchPollFeedUnit declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLResearchPollFeedUnitDeserializer extends FbJsonDeserializer {
  /**
   * The key-to-field table; it is unmodifiable after the static block and, being static, is shared
   * by every instance.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is registered before the table below is built, so getField on it must not run
    // until the static block completes.
    GlobalAutoGenDeserializerCache.register(GraphQLResearchPollFeedUnit.class, new GraphQLResearchPollFeedUnitDeserializer());
    Map<String, FbJsonField> fields;
    try {
      // This is a HashMap, so the order of the puts does not matter, and a repeated key would keep
      // only the last field put for it.
      fields = Maps.newHashMap();
      // Each key is the snake_case form of its field name; the one exception is url further down.
      fields.put("ad_impression", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("adImpression")));
      fields.put("article_chaining_title", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("articleChainingTitle")));
      fields.put("cache_id", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("cacheId")));
      fields.put("celebs_title", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("celebsTitle")));
      fields.put("checkbox_question_prompt", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("checkboxQuestionPrompt")));
      fields.put("collections_rating_title", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("collectionsRatingTitle")));
      fields.put("confirmation_text", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("confirmationText")));
      fields.put("creative_pss_title", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("creativePssTitle")));
      fields.put("creative_pyml_title", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("creativePymlTitle")));
      fields.put("debug_info", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("debugInfo")));
      fields.put("friends_nearby_title", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("friendsNearbyTitle")));
      fields.put("friends_nearby_tracking", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("friendsNearbyTracking")));
      fields.put("gysj_title", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("gysjTitle")));
      fields.put("hideable_token", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("hideableToken")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("id")));
      fields.put("initial_card_prompt", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("initialCardPrompt")));
      fields.put("mobile_zero_upsell_title", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("mobileZeroUpsellTitle")));
      fields.put("negative_feedback_actions", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("negativeFeedbackActions")));
      fields.put("privacy_disclaimer", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("privacyDisclaimer")));
      fields.put("pyml_title", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("pymlTitle")));
      fields.put("pyml_with_large_image_title", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("pymlWithLargeImageTitle")));
      fields.put("radio_question_prompt", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("radioQuestionPrompt")));
      fields.put("report_info", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("reportInfo")));
      fields.put("research_poll", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("researchPoll")));
      fields.put("saved_title", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("savedTitle")));
      fields.put("see_results_prompt", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("seeResultsPrompt")));
      fields.put("short_summary", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("shortSummary")));
      fields.put("should_auto_open", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("shouldAutoOpen")));
      fields.put("social_wifi_title", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("socialWifiTitle")));
      fields.put("sponsored_label", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("sponsoredLabel")));
      fields.put("submit_answer_prompt", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("submitAnswerPrompt")));
      fields.put("summary", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("summary")));
      fields.put("survey_hideable_token", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("surveyHideableToken")));
      fields.put("survey_title", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("surveyTitle")));
      fields.put("survey_tracking", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("surveyTracking")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("title")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("tracking")));
      // The JSON key url binds to the field urlString. Renaming the field makes getDeclaredField
      // fail at class load, and renaming the key sends "url" to the superclass lookup instead.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("urlString")));
      fields.put("video_chaining_title", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("videoChainingTitle")));
      fields.put("video_negative_feedback_actions", FbJsonField.jsonField(GeneratedGraphQLResearchPollFeedUnit.class.getDeclaredField("videoNegativeFeedbackActions")));
    } catch (Exception e) {
      // A NoSuchFieldException or SecurityException from getDeclaredField is rethrown unchecked,
      // so the class fails to initialize with ExceptionInInitializerError, after the registration
      // above has already happened.
      throw Throwables.propagate(e);
    }
    // Wrapping the finished map makes the public static table read-only, so puts through
    // jsonFields throw UnsupportedOperationException.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // Example: "hideable_token" returns the hideableToken field from this table, while an unlisted
    // key such as "foo" returns whatever FbJsonDeserializer.getField gives.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Static, so it hides FbJsonDeserializer.getJsonFields rather than overriding it, and the class
   * named in the call decides which version runs. Each call returns a new mutable set: the forty
   * local keys plus the superclass set, which is skipped when null. A key found in both appears
   * once.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLResearchPollFeedUnitDeserializer() {
    // Passes the model class rather than the generated class whose fields the table names.
    init(GraphQLResearchPollFeedUnit.class);
  }
}
