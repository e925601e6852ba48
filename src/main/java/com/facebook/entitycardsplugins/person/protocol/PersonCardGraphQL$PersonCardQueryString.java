package com.facebook.entitycardsplugins.person.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScope;
import com.facebook.timeline.widget.coverphoto.protocol.CoverPhotoGraphQL;
import com.google.common.collect.ImmutableSet;

/**
 * One person card: the person's names, badges, relationship to the viewer, profile and cover
 * pictures, the first <count> context items (for the optional <target_id>), phones and requestable
 * fields, as PersonCardGraphQLModels$PersonCardModel holds them. The query id is the MD5 of the
 * query text; the query has no persisted id.
 */
public class PersonCardGraphQL$PersonCardQueryString
    extends TypedGraphQlQueryString<PersonCardGraphQLModels$PersonCardModel> {
  public PersonCardGraphQL$PersonCardQueryString() {
    super(PersonCardGraphQLModels$PersonCardModel.class, false, "PersonCardQuery",
        "Query PersonCardQuery {node(<id>){__type__{name},id,name,alternate_name,structured_name{@DefaultNameFields},is_verified,is_work_user,can_viewer_message,can_viewer_poke,can_viewer_post,friendship_status,subscribe_status,posted_item_privacy_scope{@ComposerTargetDataPrivacyScopeFields},profile_picture_is_silhouette,profile_picture.size(<profile_picture_size>).scale(<image_scale>){@DefaultImageFields},profile_picture.size(<photo_size>).scale(<scale>) as preliminary_profile_picture{@DefaultImageFields},cover_photo{@DefaultPortraitCoverPhotoFields},timeline_context_items.target(<target_id>).first(<count>){nodes{@PersonCardContextItem},page_info{@DefaultPageInfoFields}},all_phones{phone_number{display_number,universal_number},phone_type},requestable_fields{profile_requestable_field{field_type,name,request_url,status}}}}",
        "aa10f1cf53971e38a30e9d759f907c1c", null, fragments(),
        ImmutableSet.of("PersonCardContextItem", "PersonCardContextItemNode", "DefaultImageFields",
            "DefaultNameFields", "DefaultNamePartFields", "DefaultPortraitCoverPhotoFields",
            "PortraitCoverPhotoResolution", "DefaultVect2Fields",
            "ComposerTargetDataPrivacyScopeFields", "DefaultTextWithEntitiesLongFields",
            "DefaultTextWithEntitiesFields", "DefaultPageInfoFields"));
  }

  private static GraphQlFragmentString[] fragments() {
    return new GraphQlFragmentString[] {
        PersonCardGraphQL.personCardContextItem(),
        PersonCardGraphQL.personCardContextItemNode(),
        CommonGraphQL.defaultImageFields(),
        CommonGraphQL2.defaultNameFields(),
        CommonGraphQL2.defaultNamePartFields(),
        CoverPhotoGraphQL.defaultPortraitCoverPhotoFields(),
        CoverPhotoGraphQL.portraitCoverPhotoResolution(),
        CommonGraphQL2.defaultVect2Fields(),
        FetchComposerTargetDataPrivacyScope.composerTargetDataPrivacyScopeFieldsFragment(),
        CommonGraphQL2.defaultTextWithEntitiesLongFields(),
        CommonGraphQL2.defaultTextWithEntitiesFields(),
        CommonGraphQL2.defaultPageInfoFields()};
  }

  /** The person's id ({@code <id>}). */
  public PersonCardGraphQL$PersonCardQueryString setId(String value) {
    setParam("id", value);
    return this;
  }

  /** How many context items to fetch ({@code <count>}). */
  public PersonCardGraphQL$PersonCardQueryString setCount(String value) {
    setParam("count", value);
    return this;
  }

  /** The device's image scale, for the preliminary profile picture ({@code <scale>}). */
  public PersonCardGraphQL$PersonCardQueryString setQueryDefault(String value) {
    setParam("scale", value);
    return this;
  }

  public PersonCardGraphQL$PersonCardQueryString setProfilePictureSize(String value) {
    setParam("profile_picture_size", value);
    return this;
  }

  /** The target the context items are about, or null for none ({@code <target_id>}). */
  public PersonCardGraphQL$PersonCardQueryString setTargetId(String value) {
    setParam("target_id", value);
    return this;
  }

  /** The portrait cover image size of DefaultPortraitCoverPhotoFields. */
  public PersonCardGraphQL$PersonCardQueryString setCoverImageSize(String value) {
    setParam("cover_image_portrait_size", value);
    return this;
  }

  public PersonCardGraphQL$PersonCardQueryString setImageScale(String value) {
    setParam("image_scale", value);
    return this;
  }

  /** The size of the preliminary profile picture ({@code <photo_size>}). */
  public PersonCardGraphQL$PersonCardQueryString setPhotoSize(String value) {
    setParam("photo_size", value);
    return this;
  }
}
