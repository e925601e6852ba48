package com.facebook.graphql.calls;

import java.util.List;

/**
 * The trigger of a reaction query: on which surface the user acted, what kind of request it
 * is, and what the user produced there (words, ids, a place pair, text).
 */
public class ReactionTriggerInputTriggerData extends GraphQlCallInput {

  /**
   * Where the reaction was triggered.
   */
  public enum Surface {
    ANDROID_APP_INSTALL,
    ANDROID_COMPOSER,
    ANDROID_EVENTS_DASHBOARD_COMPOSER,
    ANDROID_EXTERNAL_COMPOSER,
    ANDROID_FEED_COMPOSER,
    ANDROID_GRAVITY_SUGGESTION,
    ANDROID_GROUP_COMPOSER,
    ANDROID_PAGE_COMPOSER,
    ANDROID_PLATFORM_COMPOSER,
    ANDROID_STORY,
    ANDROID_TIMELINE_COMPOSER
  }

  /**
   * Whether the units are fetched ahead of showing them, or one unit is asked for.
   */
  public enum RequestType {
    PREFETCH,
    SINGLE_UNIT
  }

  public final ReactionTriggerInputTriggerData setRequestType(RequestType requestType) {
    put("request_type", requestType);
    return this;
  }

  public final ReactionTriggerInputTriggerData setUserId(String userId) {
    put("user_id", userId);
    return this;
  }

  public final ReactionTriggerInputTriggerData setSurface(Surface surface) {
    put("surface", surface);
    return this;
  }

  public final ReactionTriggerInputTriggerData setValues(List<String> values) {
    put("values", values);
    return this;
  }

  public final ReactionTriggerInputTriggerData setUnitIds(List<String> unitIds) {
    put("unit_ids", unitIds);
    return this;
  }

  public final ReactionTriggerInputTriggerData setWords(String words) {
    put("words", words);
    return this;
  }

  public final ReactionTriggerInputTriggerData setIdList(List<String> idList) {
    put("id_list", idList);
    return this;
  }

  public final ReactionTriggerInputTriggerData setPairFirst(String pairFirst) {
    put("pair_first", pairFirst);
    return this;
  }

  public final ReactionTriggerInputTriggerData setPairSecond(String pairSecond) {
    put("pair_second", pairSecond);
    return this;
  }

  public final ReactionTriggerInputTriggerData setId(String id) {
    put("id", id);
    return this;
  }

  public final ReactionTriggerInputTriggerData setText(String text) {
    put("text", text);
    return this;
  }

  public final ReactionTriggerInputTriggerData setIdSet(List<String> idSet) {
    put("id_set", idSet);
    return this;
  }

  public final ReactionTriggerInputTriggerData setOtherValues(List<String> otherValues) {
    put("other_values", otherValues);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("request_type");
    checkField("user_id");
    checkField("surface");
  }
}
