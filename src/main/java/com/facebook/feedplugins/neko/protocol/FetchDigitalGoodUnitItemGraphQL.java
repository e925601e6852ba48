/*
 * Holds the GraphQL fragment text for one digital goods feed unit item, built fresh as a
 * GraphQlFragmentString on each call. The class has only static members and cannot be
 * instantiated.
 */
package com.facebook.feedplugins.neko.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The fragment of one digital goods feed unit item, shared by the feed query and the paginated
 * digital goods items query.
 */
public final class FetchDigitalGoodUnitItemGraphQL {
  private FetchDigitalGoodUnitItemGraphQL() {
  }

  public static final GraphQlFragmentString digitalGoodFeedUnitItemFragment() {
    // The image's size and media type appear as the placeholders <image_width>, <image_height> and
    // <media_type>, which the query's parameters fill in. Other fragments are pulled in by their @
    // names.
    return new GraphQlFragmentString("DigitalGoodFeedUnitItem", "QueryFragment DigitalGoodFeedUnitItem : DigitalGoodFeedUnitItem {hideable_token,negative_feedback_actions{@NegativeFeedbackActionsConnectionFragment},action_text,content_type,context_sentence{text},detection_strings,explanation,icon{@DefaultImageFields},name,media{__type__{name},image.size(<image_width>,<image_height>).media_type(<media_type>){@DefaultImageFields},is_playable,playable_url},sponsored_data{@SponsoredData},star_rating{scale,value},store_id,store_url,tracking,target{__type__{name},id},body{text},android_intent_package,android_intent_class,android_intent_data_url,android_applink_args,web_fallback_url,applink_action_text,product_name,applink_can_fallback,native_url.device(ANDROID)}");
  }
}
