package com.facebook.privacy.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The privacy query fragments that composer, review and timeline queries include. Their fields
 * are the ones that FetchComposerPrivacyOptionsModels read.
 */
public final class FetchComposerPrivacyOptions {
  private FetchComposerPrivacyOptions() {
  }

  /**
   * One selectable option of the composer: read into ComposerPrivacyOptionsFieldsModel.
   */
  public static final GraphQlFragmentString getComposerPrivacyOptionsFieldsFragment() {
    return new GraphQlFragmentString("ComposerPrivacyOptionsFields", "QueryFragment ComposerPrivacyOptionsFields : PrivacyOptionsComposerEdge {is_currently_selected,option_type,node{@PrivacyOptionFields}}");
  }

  /**
   * The options of a composer field with the one now selected.
   */
  public static final GraphQlFragmentString getPrivacyOptionFieldsForComposerFragment() {
    return new GraphQlFragmentString("PrivacyOptionFieldsForComposer", "QueryFragment PrivacyOptionFieldsForComposer : PrivacyScope {privacy_options{edges{@ComposerPrivacyOptionsFields}}}");
  }

  /**
   * Label, icon and the privacy value posted back: read into PrivacyOptionFieldsModel.
   */
  public static final GraphQlFragmentString getPrivacyOptionFieldsFragment() {
    return new GraphQlFragmentString("PrivacyOptionFields", "QueryFragment PrivacyOptionFields : PrivacyOption {label,legacy_graph_api_privacy_json,icon_image{@PrivacyIconFields}}");
  }

  public static final GraphQlFragmentString getPrivacyOptionFieldsWithExplanationFragment() {
    return new GraphQlFragmentString("PrivacyOptionFieldsWithExplanation", "QueryFragment PrivacyOptionFieldsWithExplanation : PrivacyOption {explanation,@PrivacyOptionFields}");
  }

  /**
   * The icon name: read into PrivacyOptionIconFieldsModel.
   */
  public static final GraphQlFragmentString getPrivacyIconFieldsFragment() {
    return new GraphQlFragmentString("PrivacyIconFields", "QueryFragment PrivacyIconFields : Image {name}");
  }

  public static final GraphQlFragmentString getPrivacyOptionIconFieldsFragment() {
    return new GraphQlFragmentString("PrivacyOptionIconFields", "QueryFragment PrivacyOptionIconFields : PrivacyOption {icon_image{@PrivacyIconFields}}");
  }

  /**
   * The scope of a story: its label, icon and the options it may change to.
   */
  public static final GraphQlFragmentString getPrivacyScopeFieldsFragment() {
    return new GraphQlFragmentString("PrivacyScopeFields", "QueryFragment PrivacyScopeFields : PrivacyScope {can_viewer_edit,label,icon_image{@PrivacyIconFields},privacy_options{edges{@ComposerPrivacyOptionsFields}}}");
  }

  public static final GraphQlFragmentString getPrivacyAudienceFieldsFragment() {
    return new GraphQlFragmentString("PrivacyAudienceFields", "QueryFragment PrivacyAudienceFields : PrivacyScope {label,description,icon_image{@PrivacyIconFields}}");
  }

  /**
   * What a row input needs to post the option back.
   */
  public static final GraphQlFragmentString getPrivacyRowInputFragment() {
    return new GraphQlFragmentString("PrivacyRowInputFields", "QueryFragment PrivacyRowInputFields : PrivacyOption {legacy_graph_api_privacy_json}");
  }

  public static final GraphQlFragmentString getPrivacyOptionsContentFragment() {
    return new GraphQlFragmentString("PrivacyOptionsContent", "QueryFragment PrivacyOptionsContent : PrivacyScope {privacy_options{edges{@ComposerPrivacyOptionsFields}}}");
  }
}
