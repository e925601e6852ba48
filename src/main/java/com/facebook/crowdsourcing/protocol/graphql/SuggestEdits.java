package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The queries of the suggest-edits screen: its header (the page's name and photo) and its cards
 * of editable fields, with the fragments that the models (SuggestEditsModels) are read from.
 * Each call builds a new query or fragment.
 */
public final class SuggestEdits {
  private SuggestEdits() {
  }

  public static SuggestEdits$SuggestEditsSectionsQueryString createSectionsQuery() {
    return new SuggestEdits$SuggestEditsSectionsQueryString();
  }

  public static SuggestEdits$SuggestEditsHeaderQueryString createHeaderQuery() {
    return new SuggestEdits$SuggestEditsHeaderQueryString();
  }

  /** The page's name and photo, the photo at <image_size>; read into SuggestEditsHeaderModel. */
  static GraphQlFragmentString suggestEditsHeader() {
    return new GraphQlFragmentString("SuggestEditsHeader", "QueryFragment SuggestEditsHeader : Page {name{@CrowdsourcedField},photo{@CrowdsourcedField}}");
  }

  /** The cards of the page; read into SuggestEditsSectionsModel. */
  static GraphQlFragmentString suggestEditsSections() {
    return new GraphQlFragmentString("SuggestEditsSections", "QueryFragment SuggestEditsSections : Page {crowdsourcing_suggest_edits_cards{edges{node{@SuggestEditsSection}}}}");
  }

  /** One card: its title and its fields; read into SuggestEditsSectionModel. */
  static GraphQlFragmentString suggestEditsSection() {
    return new GraphQlFragmentString("SuggestEditsSection", "QueryFragment SuggestEditsSection : SuggestEditsCard {title,field_sections{edges{node{@SuggestEditsField}}}}");
  }

  /** One field with its texts, its current value and its options; read into SuggestEditsFieldModel. */
  static GraphQlFragmentString suggestEditsField() {
    return new GraphQlFragmentString("SuggestEditsField", "QueryFragment SuggestEditsField : SuggestEditsFieldSection {field_type,add_text,placeholder_text,add_street_text,add_city_text,add_zip_text,street_placeholder_text,city_placeholder_text,zip_placeholder_text,crowdsourced_field{@CrowdsourcedField},options{edges{node{@SuggestEditsOption}}}}");
  }

  /** One option of a field; read into SuggestEditsOptionModel. */
  static GraphQlFragmentString suggestEditsOption() {
    return new GraphQlFragmentString("SuggestEditsOption", "QueryFragment SuggestEditsOption : SuggestEditsFieldOption {option_type,rendered_text,option_value{@CrowdsourcedField}}");
  }

  /** A field's values, by the kind of value; read into CrowdsourcedFieldModel. */
  static GraphQlFragmentString crowdsourcedField() {
    return new GraphQlFragmentString("CrowdsourcedField", "QueryFragment CrowdsourcedField : CrowdsourcedField {is_crowdsourceable,user_values{edges{node{__type__{name},@CrowdsourcedName,@CrowdsourcedPhone,@CrowdsourcedEmail,@CrowdsourcedWebsite,@CrowdsourcedPhoto,@CrowdsourcedAddress,@CrowdsourcedCategory,@CrowdsourcedLocatedIn,@CrowdsourcedHours}}}}");
  }

  static GraphQlFragmentString crowdsourcedName() {
    return new GraphQlFragmentString("CrowdsourcedName", "QueryFragment CrowdsourcedName : CrowdsourcedPageName {text}");
  }

  static GraphQlFragmentString crowdsourcedPhone() {
    return new GraphQlFragmentString("CrowdsourcedPhone", "QueryFragment CrowdsourcedPhone : CrowdsourcedPagePhone {text}");
  }

  static GraphQlFragmentString crowdsourcedEmail() {
    return new GraphQlFragmentString("CrowdsourcedEmail", "QueryFragment CrowdsourcedEmail : CrowdsourcedPageEmail {text}");
  }

  static GraphQlFragmentString crowdsourcedWebsite() {
    return new GraphQlFragmentString("CrowdsourcedWebsite", "QueryFragment CrowdsourcedWebsite : CrowdsourcedPageWebsite {text}");
  }

  /** The photo's address, at <image_size> when the query sets it. */
  static GraphQlFragmentString crowdsourcedPhoto() {
    return new GraphQlFragmentString("CrowdsourcedPhoto", "QueryFragment CrowdsourcedPhoto : CrowdsourcedPagePhoto {photo{src.size(<image_size>,<image_size>)}}");
  }

  static GraphQlFragmentString crowdsourcedAddress() {
    return new GraphQlFragmentString("CrowdsourcedAddress", "QueryFragment CrowdsourcedAddress : CrowdsourcedPlaceAddress {street,zip,city{id,name,url}}");
  }

  static GraphQlFragmentString crowdsourcedCategory() {
    return new GraphQlFragmentString("CrowdsourcedCategory", "QueryFragment CrowdsourcedCategory : CrowdsourcedPlaceCategory {page{id,name,url}}");
  }

  static GraphQlFragmentString crowdsourcedLocatedIn() {
    return new GraphQlFragmentString("CrowdsourcedLocatedIn", "QueryFragment CrowdsourcedLocatedIn : CrowdsourcedPlaceLocatedIn {parent_place{id,name,url}}");
  }

  static GraphQlFragmentString crowdsourcedHours() {
    return new GraphQlFragmentString("CrowdsourcedHours", "QueryFragment CrowdsourcedHours : CrowdsourcedPlaceHours {hours_type,mon{start,end},tue{start,end},wed{start,end},thu{start,end},fri{start,end},sat{start,end},sun{start,end}}");
  }

  /** The fragments that a CrowdsourcedField reads. */
  static GraphQlFragmentString[] crowdsourcedFieldFragments() {
    return new GraphQlFragmentString[] {
        crowdsourcedField(), crowdsourcedName(), crowdsourcedPhone(), crowdsourcedEmail(),
        crowdsourcedWebsite(), crowdsourcedPhoto(), crowdsourcedAddress(), crowdsourcedCategory(),
        crowdsourcedLocatedIn(), crowdsourcedHours()};
  }
}
