/*
 * Supplies the GraphQL text pieces for the depth-3 news feed queries: three factories return new
 * query-string objects, and the rest each return a GraphQlFragmentString that pairs a fragment
 * name with its query text. The fragments refer to one another by name through @ and ?@ spreads.
 * They form a tree rooted at NewsFeedEdge. That edge spreads FeedUnitFragment and
 * StorySetFeedUnitFields, FeedUnitFragment spreads one Fields fragment per unit type, and most
 * Fields fragments spread an Item fragment. Names in angle brackets are query parameters left in
 * the text, and a name used in several fragments, such as ad_media_type or profile_image_size, is
 * one parameter for all of them.
 */
package com.facebook.feed.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Static factories for the three feed query classes and for the named fragments their texts pull
 * in. Each fragment factory builds a new GraphQlFragmentString on every call. Every fragment
 * defined here is also listed in the getFragments of all three query classes, so a fragment
 * added here has to be added to those three lists as well.
 */
public final class FetchNewsFeedGraphQL {

    /**
     * Takes no arguments and returns a new NewsFeedQueryDepth3String on every call, the same way
     * the fragment factories below do.
     */
    public static final FetchNewsFeedGraphQL$NewsFeedQueryDepth3String newsFeedQueryDepth3() {
        return new FetchNewsFeedGraphQL$NewsFeedQueryDepth3String();
    }

    /**
     * The debug query has its own class and factory, so a caller picks it by calling this method;
     * nothing here switches between plain and debug on a flag.
     */
    public static final FetchNewsFeedGraphQL$NewsFeedQueryDepth3DebugString newsFeedQueryDepth3Debug() {
        return new FetchNewsFeedGraphQL$NewsFeedQueryDepth3DebugString();
    }

    /**
     * Returns the section variant of the depth-3 feed query; like the other two, it keeps no state
     * between calls.
     */
    public static final FetchNewsFeedGraphQL$SectionNewsFeedQueryDepth3String sectionNewsFeedQueryDepth3() {
        return new FetchNewsFeedGraphQL$SectionNewsFeedQueryDepth3String();
    }

    /**
     * Root of the fragment tree, typed on NewsFeedEdge. The edge itself carries sort_key,
     * deduplication_key, cursor and is_in_low_engagement_block, and it spreads
     * StorySetFeedUnitFields and FeedUnitFragment, both built in this class, under node.
     */
    public static final GraphQlFragmentString newsFeedEdgeFragment() {
            // followup_feed_units and interesting_comments are gated with .if on
            // prefetch_chaining_enabled_param and fetch_interesting_comments_enabled, and
            // debug_info takes <debug_mode>, so renaming any of these parameters here has to be
            // matched wherever their values are supplied.
            return new GraphQlFragmentString("NewsFeedEdge", "QueryFragment NewsFeedEdge : NewsFeedEdge {sort_key,deduplication_key,is_in_low_engagement_block,cursor,node{__type__{name},@NewsFeedDefaultsFeedUnitDepthWithFaceboxAndTag3,@StorySetFeedUnitFields,debug_info.mode(<debug_mode>),@FeedUnitFragment,followup_feed_units.if(<prefetch_chaining_enabled_param>){available_actions},feedback_context{interesting_comments.if(<fetch_interesting_comments_enabled>){id,approximate_position,author{__type__{name},@DefaultProfileFields},body{@DefaultTextWithEntitiesLongFields}},read_likelihood},seen_state}}");
    }

    /**
     * Feedback counts plus the viewer's permissions and like state; PremiumVideoFragment spreads
     * this twice, once for a video and once for its creation story.
     */
    public static final GraphQlFragmentString defaultFeedbackFragment() {
            // comments uses .unless and top_level_comments uses .if on the same
            // <enable_comment_replies> flag, so each flag value selects exactly one of the two
            // counts: with the flag set only top_level_comments{count} is requested, and with it
            // clear only comments{count}.
            return new GraphQlFragmentString("DefaultFeedback", "QueryFragment DefaultFeedback : Feedback {id,can_viewer_like,can_viewer_comment,can_viewer_comment_with_photo,does_viewer_like,legacy_api_post_id,comments.unless(<enable_comment_replies>){count},top_level_comments.if(<enable_comment_replies>){count},likers{count}}");
    }

    /**
     * Spread by five fragments in this class: the pages-you-may-like item, the creative and
     * large-image page items, the groups item and StorySetFeedUnitFields.
     */
    public static final GraphQlFragmentString defaultTextWithEntitiesWithRangesFragment() {
            // ranges gives each entity's offset and length into text, and aggregated_ranges groups
            // entities under a count with sample_entities. Only those samples ask for a profile
            // picture, and it is square because <profile_image_size> is passed as both width and
            // height.
            return new GraphQlFragmentString("DefaultTextWithEntitiesWithRanges", "QueryFragment DefaultTextWithEntitiesWithRanges : TextWithEntities {text,ranges{offset,length,entity{__type__{name},id,name,url.site(mobile)}},aggregated_ranges{count,length,offset,sample_entities{__type__{name},id,name,url.site(mobile),profile_picture.size(<profile_image_size>,<profile_image_size>){@DefaultImageFields}}}}");
    }

    /**
     * Item fragment spread by TrendingGamesSummaryFeedUnitFields for each entry of its
     * trending_games_items.
     */
    public static final GraphQlFragmentString trendingGamesSummaryFeedUnitItemFragment() {
            // screenshots are pinned to device(ANDROID), and the application block asks only for
            // android_urls and android_store_url, so no link for any other platform is requested.
            return new GraphQlFragmentString("TrendingGamesSummaryFeedUnitItem", "QueryFragment TrendingGamesSummaryFeedUnitItem : TrendingGamesSummaryFeedUnitItem {profile{id},application{android_urls,android_store_url,average_star_rating,global_usage_summary_sentence{text},name,square_logo{@DefaultImageFields},screenshots.device(ANDROID){@DefaultImageFields}},social_context{text},tracking}");
    }

    public static final GraphQlFragmentString presenceFeedUnitItemFragment() {
            // Uses its own <presence_profile_pic_size_param> for both dimensions, independent of
            // the size parameter shared by the three nearby item fragments below.
            return new GraphQlFragmentString("PresenceFeedUnitItem", "QueryFragment PresenceFeedUnitItem : PresenceFeedUnitItem {profile{id,name,profile_picture.size(<presence_profile_pic_size_param>,<presence_profile_pic_size_param>){@DefaultImageFields}},tracking}");
    }

    /**
     * Spread only by FriendsNearbyFeedUnitFields, under the friends_nearby_items alias.
     */
    public static final GraphQlFragmentString friendsNearbyFeedUnitItemFragment() {
            // The selection here matches NearbyFriendsFeedUnitItem's field for field on a
            // different type. An edit to one stays out of the other unless it is copied across.
            return new GraphQlFragmentString("FriendsNearbyFeedUnitItem", "QueryFragment FriendsNearbyFeedUnitItem : FriendsNearbyFeedUnitItem {profile{id,name,structured_name{@DefaultNameFields},profile_picture.size(<friends_nearby_profile_pic_size_param>,<friends_nearby_profile_pic_size_param>){@DefaultImageFields}},tracking,hideable_token,nearby_context{text}}");
    }

    public static final GraphQlFragmentString nearbyFriendsFeedUnitItemFragment() {
            // friends_nearby_profile_pic_size_param also sizes the pictures in
            // FriendsNearbyFeedUnitItem and AuraUpsellFeedUnitItem, so a single value resizes all
            // three.
            return new GraphQlFragmentString("NearbyFriendsFeedUnitItem", "QueryFragment NearbyFriendsFeedUnitItem : NearbyFriendsFeedUnitItem {profile{id,name,structured_name{@DefaultNameFields},profile_picture.size(<friends_nearby_profile_pic_size_param>,<friends_nearby_profile_pic_size_param>){@DefaultImageFields}},tracking,hideable_token,nearby_context{text}}");
    }

    public static final GraphQlFragmentString auraUpsellFeedUnitItemFragment() {
            // Next to the nearby items it adds __type__{name} on profile along with upsell_title,
            // upsell_text and show_nux, and it drops hideable_token and nearby_context.
            return new GraphQlFragmentString("AuraUpsellFeedUnitItem", "QueryFragment AuraUpsellFeedUnitItem : AuraUpsellFeedUnitItem {profile{__type__{name},id,name,structured_name{@DefaultNameFields},profile_picture.size(<friends_nearby_profile_pic_size_param>,<friends_nearby_profile_pic_size_param>){@DefaultImageFields}},tracking,upsell_title{text},upsell_text{text},show_nux}");
    }

    public static final GraphQlFragmentString friendLocationFeedUnitItemFragment() {
            // Pictures use friends_locations_profile_pic_size_param, not the nearby one. Besides
            // approximate_location's latitude and longitude it asks for radius and
            // location_category, and FriendsLocationsFeedUnitFields spreads it under
            // friends_locations_items.
            return new GraphQlFragmentString("FriendLocationFeedUnitItem", "QueryFragment FriendLocationFeedUnitItem : FriendLocationFeedUnitItem {profile{id,name,structured_name{@DefaultNameFields},profile_picture.size(<friends_locations_profile_pic_size_param>,<friends_locations_profile_pic_size_param>){@DefaultImageFields}},tracking,hideable_token,location_category,location_context{text},approximate_location{latitude,longitude},radius}");
    }

    public static final GraphQlFragmentString recommendedApplicationsFeedUnitItemFragment() {
            // android_app_config returns package_name, class_name, key_hashes and can_deeplink
            // alongside the store URL. The item also pulls negative_feedback_actions and
            // sponsored_data through their named fragments.
            return new GraphQlFragmentString("RecommendedApplicationsFeedUnitItem", "QueryFragment RecommendedApplicationsFeedUnitItem : RecommendedApplicationsFeedUnitItem {profile{id,android_store_url,average_star_rating,global_usage_summary_sentence{text},social_usage_summary_sentence{text},name,url.site(mobile),android_app_config{can_deeplink,class_name,key_hashes,package_name}},banner{@DefaultImageFields},hideable_token,negative_feedback_actions{@NegativeFeedbackActionsConnectionFragment},body{text},icon{@DefaultImageFields},explanation{text},action_text{text},sponsored_data{@SponsoredData},tracking}");
    }

    public static final GraphQlFragmentString celebrationsFeedUnitItemFragment() {
            // structured_name is spelled out inline as text and parts with offset and length,
            // where the nearby items spread DefaultNameFields instead.
            return new GraphQlFragmentString("CelebrationsFeedUnitItem", "QueryFragment CelebrationsFeedUnitItem : CelebrationsFeedUnitItem {profile{id,name,structured_name{text,parts{part,offset,length}},profile_picture.size(<celebrations_profile_pic_size_param>,<celebrations_profile_pic_size_param>){@DefaultImageFields},cover_photo{photo{image{@DefaultImageFields}}},can_viewer_post,can_viewer_message,posted_item_privacy_scope{label,icon_image{name}}},description{text},tracking}");
    }

    public static final GraphQlFragmentString instagramPhotosFromFriendsFeedUnitItemFragment() {
            // For each photo, owner asks for __type__{name} next to name, and feedback asks only
            // for does_viewer_like.
            return new GraphQlFragmentString("InstagramPhotosFromFriendsFeedUnitItem", "QueryFragment InstagramPhotosFromFriendsFeedUnitItem : InstagramPhotosFromFriendsFeedUnitItem {photos{id,url,image{uri},owner{__type__{name},name},created_time,feedback{does_viewer_like}},tracking}");
    }

    public static final GraphQlFragmentString peopleYouMayKnowFeedUnitItemFragment() {
            // structured_names is a list with a locale for each entry, unlike the single
            // structured_name in other items. mutual_friends asks only for count.
            return new GraphQlFragmentString("PeopleYouMayKnowFeedUnitItem", "QueryFragment PeopleYouMayKnowFeedUnitItem : PeopleYouMayKnowFeedUnitItem {profile{id,name,structured_names{text,locale},friendship_status,mutual_friends{count},profile_picture.size(<pymk_size_param>,<pymk_size_param>){@DefaultImageFields}},tracking}");
    }

    /**
     * Typed on Page, not on an item type. PlaceStarSurveyFeedUnitItem spreads it under profile, so
     * fields added here appear under that item's profile.
     */
    public static final GraphQlFragmentString placeStarSurveyItemFieldsFragment() {
            // profile_picture.size takes one argument here. The cover photo size comes from
            // page_review_cover_photo_size_param, which CollectionsRatingFeedUnitItem shares, and
            // the rating_privacy_options filter chain is repeated in that fragment, so the two are
            // kept in step by hand.
            return new GraphQlFragmentString("PlaceStarSurveyItemFields", "QueryFragment PlaceStarSurveyItemFields : Page {id,name,category_type,category_names,profile_picture.size(<place_star_survey_item_size_param>){@DefaultImageFields},cover_photo{photo{image.size(<page_review_cover_photo_size_param>){@DefaultImageFields}}},address{city},rating_privacy_options.is_selected_option().first(1){edges{@ComposerPrivacyOptionsFields}}}");
    }

    public static final GraphQlFragmentString placeStarSurveyFeedUnitItemFragment() {
            // The profile's selection comes only from PlaceStarSurveyItemFields; this fragment
            // adds the hide token, negative feedback actions and tracking around it.
            return new GraphQlFragmentString("PlaceStarSurveyFeedUnitItem", "QueryFragment PlaceStarSurveyFeedUnitItem : PlaceStarSurveyFeedUnitItem {profile{@PlaceStarSurveyItemFields},hideable_token,negative_feedback_actions{@NegativeFeedbackActionsConnectionFragment},tracking}");
    }

    public static final GraphQlFragmentString collectionsRatingFeedUnitItemFragment() {
            // The profile block is written inline instead of spreading PlaceStarSurveyItemFields.
            // It uses <collections_rating_pic_size_param> and has no category_names or address,
            // but it adds __type__{name}, subtitle and description.
            return new GraphQlFragmentString("CollectionsRatingFeedUnitItem", "QueryFragment CollectionsRatingFeedUnitItem : CollectionsRatingFeedUnitItem {profile{__type__{name},id,name,category_type,profile_picture.size(<collections_rating_pic_size_param>){@DefaultImageFields},cover_photo{photo{image.size(<page_review_cover_photo_size_param>){@DefaultImageFields}}},rating_privacy_options.is_selected_option().first(1){edges{@ComposerPrivacyOptionsFields}}},subtitle{text},description{text},hideable_token,negative_feedback_actions{@NegativeFeedbackActionsConnectionFragment},tracking}");
    }

    /**
     * Typed on Profile and spread by SavedCollectionFeedUnitItem beside its own __type__{name} on
     * profile.
     */
    public static final GraphQlFragmentString savedCollectionFeedUnitItemFieldsFragment() {
            // profile_picture and the cover image both take
            // <saved_item_pic_width>,<saved_item_pic_height>, so both images are requested at the
            // same width and height.
            return new GraphQlFragmentString("SavedCollectionFeedUnitItemFields", "QueryFragment SavedCollectionFeedUnitItemFields : Profile {__type__{name},id,url,is_playable,playable_url,profile_picture.size(<saved_item_pic_width>,<saved_item_pic_height>){@DefaultImageFields},cover_photo{photo{image.size(<saved_item_pic_width>,<saved_item_pic_height>){@DefaultImageFields}}}}");
    }

    public static final GraphQlFragmentString savedCollectionFeedUnitItemFragment() {
            // action_links spreads NewsFeedDefaultsStoryActionLinkFields.
            // SavedCollectionFeedUnitFields requests action_links at the unit level too, with the
            // same spread plus title.
            return new GraphQlFragmentString("SavedCollectionFeedUnitItem", "QueryFragment SavedCollectionFeedUnitItem : SavedCollectionFeedUnitItem {profile{__type__{name},@SavedCollectionFeedUnitItemFields},title{text},subtitle{text},context{text},hideable_token,tracking,action_links{__type__{name},@NewsFeedDefaultsStoryActionLinkFields}}");
    }

    public static final GraphQlFragmentString happyBirthdayFeedUnitFieldsFragment() {
            // Selects its fields directly, with no item fragment and no aliases. title and
            // social_context use the long text-with-entities fragment, and actors carry
            // __type__{name} with DefaultActorFields.
            return new GraphQlFragmentString("HappyBirthdayFeedUnitFields", "QueryFragment HappyBirthdayFeedUnitFields : HappyBirthdayFeedUnit {cache_id,actors{__type__{name},@DefaultActorFields},title{@DefaultTextWithEntitiesLongFields},social_context{@DefaultTextWithEntitiesLongFields},tracking}");
    }

    public static final GraphQlFragmentString socialWifiFeedUnitItemFragment() {
            // The picture is square at <discovery_image_size>. address asks only for street and
            // city, page_visits only for count, and location spreads DefaultLocationFields.
            return new GraphQlFragmentString("SocialWifiFeedUnitItem", "QueryFragment SocialWifiFeedUnitItem : SocialWifiFeedUnitItem {profile{id,name,short_category_names,profile_picture.size(<discovery_image_size>,<discovery_image_size>){@DefaultImageFields},address{street,city},page_visits{count},location{@DefaultLocationFields}},tracking}");
    }

    public static final GraphQlFragmentString pagesYouMayLikeFeedUnitItemFragment() {
            // The cover image is requested as image_landscape with a single
            // <cover_image_size_landscape> argument and <ad_media_type>, and focus x and y sit
            // next to photo inside cover_photo.
            return new GraphQlFragmentString("PagesYouMayLikeFeedUnitItem", "QueryFragment PagesYouMayLikeFeedUnitItem : PagesYouMayLikeFeedUnitItem {profile{id,name,best_description{text},category_names,does_viewer_like,page_likers{count},profile_picture.size(<profile_pic_swipe_size_param>,<profile_pic_swipe_size_param>){@DefaultImageFields},cover_photo{photo{image.size(<cover_image_size_landscape>).media_type(<ad_media_type>) as image_landscape{@DefaultImageFields}},focus{x,y}}},social_context{@DefaultTextWithEntitiesWithRanges},like_sentence{@DefaultTextWithEntitiesWithRanges},hideable_token,sponsored_data{@SponsoredData},tracking}");
    }

    /**
     * Typed on Video and spread by FeedUnitVideoFields under videos, which gives every video in
     * that unit this full selection.
     */
    public static final GraphQlFragmentString premiumVideoFragment() {
            // The video's cover image and each attachment's media image share
            // <angora_attachment_cover_image_size> and <ad_media_type>. DefaultFeedback is
            // requested both for the video and for its creation_story.
            return new GraphQlFragmentString("PremiumVideoFragment", "QueryFragment PremiumVideoFragment : Video {id,playable_url,captions_url,playable_duration,is_playable,image.size(<angora_attachment_cover_image_size>).media_type(<ad_media_type>){@DefaultImageFields},feedback{@DefaultFeedback},creation_story{id,cache_id,creation_time,tracking,shareable{__type__{name},id},attachments{media{__type__{name},id,image.size(<angora_attachment_cover_image_size>).media_type(<ad_media_type>){@DefaultImageFields}},source{text},url.site(mobile),title,target{__type__{name},application{name,id}},style_list},feedback{@DefaultFeedback}}}");
    }

    public static final GraphQlFragmentString creativePagesYouMayLikeFeedUnitItemFragment() {
            // The profile block matches the pages-you-may-like item except that the picture uses
            // <pyml_size_param>. It adds negative_feedback_actions, creative_title, creative_text
            // and a creative_image sized by the single argument <creative_med_img_size>.
            return new GraphQlFragmentString("CreativePagesYouMayLikeFeedUnitItem", "QueryFragment CreativePagesYouMayLikeFeedUnitItem : CreativePagesYouMayLikeFeedUnitItem {profile{id,name,best_description{text},category_names,does_viewer_like,page_likers{count},profile_picture.size(<pyml_size_param>,<pyml_size_param>){@DefaultImageFields},cover_photo{photo{image.size(<cover_image_size_landscape>).media_type(<ad_media_type>) as image_landscape{@DefaultImageFields}},focus{x,y}}},social_context{@DefaultTextWithEntitiesWithRanges},like_sentence{@DefaultTextWithEntitiesWithRanges},hideable_token,negative_feedback_actions{@NegativeFeedbackActionsConnectionFragment},sponsored_data{@SponsoredData},tracking,creative_title,creative_text,creative_image.size(<creative_med_img_size>).media_type(<ad_media_type>){@DefaultImageFields}}");
    }

    /**
     * Spread by PYMLWithLargeImageFeedUnitFields under pyml_with_large_image_items.
     */
    public static final GraphQlFragmentString pymlWithLargeImageFeedUnitItemFragment() {
            // creative_image is requested four times, once unsized and once per low, medium and
            // high size, and the aliases keep the four results under separate keys. Each sized
            // request passes its parameter twice, so if creative_low_img_size is 100,
            // creative_image_low is asked for at 100 by 100. All four share <ad_media_type> and
            // <adaptive_image_quality>.
            return new GraphQlFragmentString("PYMLWithLargeImageFeedUnitItem", "QueryFragment PYMLWithLargeImageFeedUnitItem : PYMLWithLargeImageFeedUnitItem {profile{id,name,best_description{text},category_names,does_viewer_like,page_likers{count},profile_picture.size(<pyml_size_param>,<pyml_size_param>){@DefaultImageFields}},hideable_token,sponsored_data{@SponsoredData},negative_feedback_actions{@NegativeFeedbackActionsConnectionFragment},tracking,social_context{@DefaultTextWithEntitiesWithRanges},like_sentence{@DefaultTextWithEntitiesWithRanges},creative_text,creative_image.media_type(<ad_media_type>).quality(<adaptive_image_quality>){@DefaultImageFields},creative_image.size(<creative_low_img_size>,<creative_low_img_size>).media_type(<ad_media_type>).quality(<adaptive_image_quality>) as creative_image_low{@DefaultImageFields},creative_image.size(<creative_med_img_size>,<creative_med_img_size>).media_type(<ad_media_type>).quality(<adaptive_image_quality>) as creative_image_medium{@DefaultImageFields},creative_image.size(<creative_high_img_size>,<creative_high_img_size>).media_type(<ad_media_type>).quality(<adaptive_image_quality>) as creative_image_high{@DefaultImageFields},creative_image_mobile_feed_focus{x,y}}");
    }

    public static final GraphQlFragmentString feedUnitVideoFieldsFragment() {
            // Typed on PremiumVideosFeedUnit. primary_video carries only its id, and the full
            // video data comes through videos and PremiumVideoFragment. negative_feedback_actions
            // is aliased video_negative_feedback_actions, so it arrives under that key.
            return new GraphQlFragmentString("FeedUnitVideoFields", "QueryFragment FeedUnitVideoFields : PremiumVideosFeedUnit {page{id,name,profile_picture.size(<pyml_size_param>,<pyml_size_param>){@DefaultImageFields}},primary_video{id},videos{@PremiumVideoFragment},can_autoplay,negative_feedback_actions as video_negative_feedback_actions{@NegativeFeedbackActionsConnectionFragment}}");
    }

    public static final GraphQlFragmentString groupsYouShouldJoinFeedUnitItemFragment() {
            // The number of members returned comes from <gysj_facepile_count_param>, and each
            // member picture is sized by <gysj_facepile_size_param>, separate from
            // <gysj_size_param> for the group's own picture.
            return new GraphQlFragmentString("GroupsYouShouldJoinFeedUnitItem", "QueryFragment GroupsYouShouldJoinFeedUnitItem : GroupsYouShouldJoinFeedUnitItem {profile{id,name,profile_picture.size(<gysj_size_param>,<gysj_size_param>){@DefaultImageFields},viewer_join_state,group_members.first(<gysj_facepile_count_param>){nodes{profile_picture.size(<gysj_facepile_size_param>,<gysj_facepile_size_param>){@DefaultImageFields}}}},item_context{@DefaultTextWithEntitiesWithRanges},tracking}");
    }

    public static final GraphQlFragmentString mobileZeroUpsellFeedUnitItemFragment() {
            // profile asks for name, code and action_text plus a square picture at
            // <mobile_zero_upsell_size_param>.
            return new GraphQlFragmentString("MobileZeroUpsellFeedUnitItem", "QueryFragment MobileZeroUpsellFeedUnitItem : MobileZeroUpsellFeedUnitItem {profile{name,code,action_text,profile_picture.size(<mobile_zero_upsell_size_param>,<mobile_zero_upsell_size_param>){@DefaultImageFields}},tracking}");
    }

    public static final GraphQlFragmentString surveyFeedUnitFieldsFragment() {
            // Every field carries a survey_ alias, including tracking and hideable_token, which
            // other fragments request under plain keys, so survey units are read through keys like
            // survey_tracking and survey_hideable_token.
            return new GraphQlFragmentString("SurveyFeedUnitFields", "QueryFragment SurveyFeedUnitFields : SurveyFeedUnit {actor as survey_actor{__type__{name},name,url.site(mobile),profile_picture.size(<profile_image_size>,<profile_image_size>){@DefaultImageFields}},title as survey_title{text},survey as survey_content{@StructuredSurvey},response as survey_response,sponsored_data as survey_sponsored_data{@SponsoredData},tracking as survey_tracking,hideable_token as survey_hideable_token}");
    }

    public static final GraphQlFragmentString structuredSurveyFragment() {
            // structured_questions is requested twice: as questions, with bodies and response
            // options, and through first_page() as first_question, with ids only. The aliases keep
            // the two lists apart.
            return new GraphQlFragmentString("StructuredSurvey", "QueryFragment StructuredSurvey : StructuredSurvey {id,name,structured_questions as questions{nodes{body{text},id,question_class,response_options{option_text{text},option_value}}},structured_questions.first_page() as first_question{nodes{id}},survey_flow_type}");
    }

    public static final GraphQlFragmentString friendsNearbyFeedUnitFieldsFragment() {
            // Every field here has a friends_nearby_ alias. The NearbyFriends and AuraUpsell
            // Fields fragments below select the same title, creation_time, items and tracking
            // under plain keys.
            return new GraphQlFragmentString("FriendsNearbyFeedUnitFields", "QueryFragment FriendsNearbyFeedUnitFields : FriendsNearbyFeedUnit {title as friends_nearby_title{text},creation_time as friends_nearby_creation_time,is_upsell as friends_nearby_is_upsell,upsell_title as friends_nearby_upsell_title{text},upsell_text as friends_nearby_upsell_text{text},items as friends_nearby_items{@FriendsNearbyFeedUnitItem},tracking as friends_nearby_tracking}");
    }

    public static final GraphQlFragmentString nearbyFriendsFeedUnitFieldsFragment() {
            // Has no aliases, so its title, creation_time, items and tracking arrive under the
            // same plain keys that AuraUpsellFeedUnitFields uses.
            return new GraphQlFragmentString("NearbyFriendsFeedUnitFields", "QueryFragment NearbyFriendsFeedUnitFields : NearbyFriendsFeedUnit {title{text},creation_time,items{@NearbyFriendsFeedUnitItem},tracking}");
    }

    public static final GraphQlFragmentString auraUpsellFeedUnitFieldsFragment() {
            // Each item goes through AuraUpsellFeedUnitItem, which adds the upsell text and
            // show_nux to the nearby-style profile.
            return new GraphQlFragmentString("AuraUpsellFeedUnitFields", "QueryFragment AuraUpsellFeedUnitFields : AuraUpsellFeedUnit {title{text},creation_time,items{@AuraUpsellFeedUnitItem},tracking}");
    }

    public static final GraphQlFragmentString friendsLocationsFeedUnitFieldsFragment() {
            // Only items is aliased, to friends_locations_items. title, footer, cache_id and
            // creation_time keep their plain names.
            return new GraphQlFragmentString("FriendsLocationsFeedUnitFields", "QueryFragment FriendsLocationsFeedUnitFields : FriendsLocationsFeedUnit {title{text},footer{text},cache_id,creation_time,items as friends_locations_items{@FriendLocationFeedUnitItem},tracking}");
    }

    /**
     * Top of a four-level chain: unit, item, promotion, creative. Each level spreads the next with
     * ?@ where most other fragments use plain @.
     */
    public static final GraphQlFragmentString quickPromotionFeedUnitFieldsFragment() {
            return new GraphQlFragmentString("QuickPromotionFeedUnitFields", "QueryFragment QuickPromotionFeedUnitFields : QuickPromotionFeedUnit {quick_promotion_items{?@QuickPromotionFeedUnitItemFragment}}");
    }

    /**
     * The method name differs from the fragment's name. Spreads in the text refer to the first
     * argument, QuickPromotionFeedUnitItemFragment, and that is the name
     * QuickPromotionFeedUnitFields uses.
     */
    public static final GraphQlFragmentString quickPromotionItemFragment() {
            return new GraphQlFragmentString("QuickPromotionFeedUnitItemFragment", "QueryFragment QuickPromotionFeedUnitItemFragment : QuickPromotionFeedUnitItem {quick_promotion{?@QuickPromotionFragment}}");
    }

    public static final GraphQlFragmentString quickPromotionFragment() {
            return new GraphQlFragmentString("QuickPromotionFragment", "QueryFragment QuickPromotionFragment : QuickPromotion {id,unit_title{text},creatives{?@QuickPromotionCreativeFragment}}");
    }

    public static final GraphQlFragmentString quickPromotionCreativeFragment() {
            // primary_action, secondary_action and dismiss_action all spread the same
            // QuickPromotionActionFragment. The image is square at
            // <quick_promotion_image_size_param> and also uses ?@ for DefaultImageFields.
            return new GraphQlFragmentString("QuickPromotionCreativeFragment", "QueryFragment QuickPromotionCreativeFragment : QuickPromotionCreative {title{text},content{text},social_context{text},primary_action{?@QuickPromotionActionFragment},secondary_action{?@QuickPromotionActionFragment},dismiss_action{?@QuickPromotionActionFragment},image.size(<quick_promotion_image_size_param>,<quick_promotion_image_size_param>){?@DefaultImageFields}}");
    }

    public static final GraphQlFragmentString quickPromotionActionFragment() {
            // The end of the promotion chain: each action is only a title and a url.
            return new GraphQlFragmentString("QuickPromotionActionFragment", "QueryFragment QuickPromotionActionFragment : QuickPromotionAction {title{text},url}");
    }

    public static final GraphQlFragmentString researchPollFeedUnitFieldsFragment() {
            // The research_poll body comes from ResearchPollSurvey. ad_impression pairs
            // client_token with the SponsoredData spread, and the prompts, disclaimer and
            // should_auto_open are plain scalar fields on the unit.
            return new GraphQlFragmentString("ResearchPollFeedUnitFields", "QueryFragment ResearchPollFeedUnitFields : ResearchPollFeedUnit {research_poll{@ResearchPollSurvey},ad_impression{client_token,@SponsoredData},hideable_token,tracking,privacy_disclaimer,sponsored_label,confirmation_text,checkbox_question_prompt,radio_question_prompt,submit_answer_prompt,see_results_prompt,initial_card_prompt,should_auto_open}");
    }

    public static final GraphQlFragmentString researchPollSurveyFragment() {
            // Questions are linked by id through first_question and each question's next_question.
            // Each response goes through ResearchPollQuestionResponseFields, which carries its own
            // next_question, and UserQuestionHistory is spread at the survey level.
            return new GraphQlFragmentString("ResearchPollSurvey", "QueryFragment ResearchPollSurvey : ResearchPollSurvey {id,actor{__type__{name},id,name,url.site(mobile),profile_picture.size(<profile_image_size>,<profile_image_size>){@DefaultImageFields}},first_question{id},questions{id,research_poll_question,hide_responses,question_type,next_question{id},question_responders{count},responses{nodes{@ResearchPollQuestionResponseFields}}},@UserQuestionHistory,research_poll_complete_time}");
    }

    public static final GraphQlFragmentString researchPollQuestionResponseFieldsFragment() {
            // Typed on ResearchPollMultipleChoiceResponse and spread only from
            // ResearchPollSurvey's responses nodes.
            return new GraphQlFragmentString("ResearchPollQuestionResponseFields", "QueryFragment ResearchPollQuestionResponseFields : ResearchPollMultipleChoiceResponse {id,answer,next_question{id},response_responders{count}}");
    }

    public static final GraphQlFragmentString userQuestionHistoryFragment() {
            // Typed on Node, not on a poll type. It asks for __type__{name} beside the history, so
            // the concrete type of whatever node it lands on comes back.
            return new GraphQlFragmentString("UserQuestionHistory", "QueryFragment UserQuestionHistory : Node {__type__{name},user_question_history.first(50){nodes{id,research_poll_question}}}");
    }

    public static final GraphQlFragmentString travelWelcomeFeedUnitFieldsFragment() {
            // The trip cover image passes <cover_image_size_landscape> as both width and height
            // with sizing(cover-fill-cropped). The page item fragments pass the same parameter as
            // a single size argument.
            return new GraphQlFragmentString("TravelWelcomeFeedUnitFields", "QueryFragment TravelWelcomeFeedUnitFields : TravelWelcomeFeedUnit {hideable_token,icon_image.size(<profile_image_size>,<profile_image_size>){@DefaultImageFields},title{text},tracking,travel_slideshow{id,trip_cover_photo{image.blur(10).size(<cover_image_size_landscape>,<cover_image_size_landscape>).sizing(cover-fill-cropped){@DefaultImageFields}},trip_title,url}}");
    }

    /**
     * One ?@ spread per feed unit type, plus __type__{name} to tell which one applied. A new unit
     * type needs its Fields fragment spread here and added to the three getFragments lists.
     */
    public static final GraphQlFragmentString feedUnitFragment() {
            // Each of the 27 ?@ spreads names a Fields fragment that a factory in this class
            // builds. NewsFeedEdge reaches all of them through the single @FeedUnitFragment spread
            // on node.
            return new GraphQlFragmentString("FeedUnitFragment", "QueryFragment FeedUnitFragment : FeedUnit {__type__{name},?@InstagramPhotosFromFriendsFeedUnitFields,?@PeopleYouMayKnowFeedUnitFields,?@PaginatedPeopleYouMayKnowFeedUnitFields,?@PagesYouMayLikeFeedUnitFields,?@GroupsYouShouldJoinFeedUnitFields,?@CreativePagesYouMayLikeFeedUnitFields,?@PlaceStarSurveyFeedUnitFields,?@CollectionsRatingFeedUnitFields,?@SavedCollectionFeedUnitFields,?@SocialWifiFeedUnitFields,?@PYMLWithLargeImageFeedUnitFields,?@FeedUnitVideoFields,?@CelebrationsFeedUnitFields,?@RecommendedApplicationsFeedUnitFields,?@DigitalGoodsFeedUnitFields,?@PresenceFeedUnitFields,?@TrendingGamesSummaryFeedUnitFields,?@MobileZeroUpsellFeedUnitFields,?@SurveyFeedUnitFields,?@ResearchPollFeedUnitFields,?@TravelWelcomeFeedUnitFields,?@FriendsNearbyFeedUnitFields,?@HappyBirthdayFeedUnitFields,?@NearbyFriendsFeedUnitFields,?@AuraUpsellFeedUnitFields,?@FriendsLocationsFeedUnitFields,?@QuickPromotionFeedUnitFields}");
    }

    public static final GraphQlFragmentString instagramPhotosFromFriendsFeedUnitFieldsFragment() {
            // items is aliased ig_pff_items and spreads the photos item fragment above.
            return new GraphQlFragmentString("InstagramPhotosFromFriendsFeedUnitFields", "QueryFragment InstagramPhotosFromFriendsFeedUnitFields : InstagramPhotosFromFriendsFeedUnit {items as ig_pff_items{@InstagramPhotosFromFriendsFeedUnitItem}}");
    }

    public static final GraphQlFragmentString peopleYouMayKnowFeedUnitFieldsFragment() {
            // items is aliased pymk_items. The paginated variant below reads its users from
            // all_users instead.
            return new GraphQlFragmentString("PeopleYouMayKnowFeedUnitFields", "QueryFragment PeopleYouMayKnowFeedUnitFields : PeopleYouMayKnowFeedUnit {items as pymk_items{@PeopleYouMayKnowFeedUnitItem}}");
    }

    public static final GraphQlFragmentString paginatedPeopleYouMayKnowFeedUnitFieldsFragment() {
            // all_users spreads PaginatedPeopleYouMayKnowFeedUnitUsersConnection with no alias,
            // unlike pymk_items in the non-paginated unit.
            return new GraphQlFragmentString("PaginatedPeopleYouMayKnowFeedUnitFields", "QueryFragment PaginatedPeopleYouMayKnowFeedUnitFields : PaginatedPeopleYouMayKnowFeedUnit {all_users{@PaginatedPeopleYouMayKnowFeedUnitUsersConnection}}");
    }

    public static final GraphQlFragmentString presenceFeedUnitFieldsFragment() {
            return new GraphQlFragmentString("PresenceFeedUnitFields", "QueryFragment PresenceFeedUnitFields : PresenceFeedUnit {items as presence_items{@PresenceFeedUnitItem}}");
    }

    public static final GraphQlFragmentString trendingGamesSummaryFeedUnitFieldsFragment() {
            // Wraps TrendingGamesSummaryFeedUnitItem under trending_games_items.
            return new GraphQlFragmentString("TrendingGamesSummaryFeedUnitFields", "QueryFragment TrendingGamesSummaryFeedUnitFields : TrendingGamesSummaryFeedUnit {items as trending_games_items{@TrendingGamesSummaryFeedUnitItem}}");
    }

    public static final GraphQlFragmentString digitalGoodsFeedUnitFieldsFragment() {
            // digital_goods is aliased digital_goods_items and spreads DigitalGoodFeedUnitItem,
            // whose name uses Good in the singular.
            return new GraphQlFragmentString("DigitalGoodsFeedUnitFields", "QueryFragment DigitalGoodsFeedUnitFields : DigitalGoodsFeedUnit {digital_goods as digital_goods_items{@DigitalGoodFeedUnitItem}}");
    }

    public static final GraphQlFragmentString recommendedApplicationsFeedUnitFieldsFragment() {
            return new GraphQlFragmentString("RecommendedApplicationsFeedUnitFields", "QueryFragment RecommendedApplicationsFeedUnitFields : RecommendedApplicationsFeedUnit {items as apps_items{@RecommendedApplicationsFeedUnitItem}}");
    }

    public static final GraphQlFragmentString pagesYouMayLikeFeedUnitFieldsFragment() {
            // Besides the aliased title and items, page_browser_category is aliased
            // pyml_page_browser_category and asks only for category.
            return new GraphQlFragmentString("PagesYouMayLikeFeedUnitFields", "QueryFragment PagesYouMayLikeFeedUnitFields : PagesYouMayLikeFeedUnit {title as pyml_title{text},items as pyml_items{@PagesYouMayLikeFeedUnitItem},page_browser_category as pyml_page_browser_category{category}}");
    }

    public static final GraphQlFragmentString groupsYouShouldJoinFeedUnitFieldsFragment() {
            return new GraphQlFragmentString("GroupsYouShouldJoinFeedUnitFields", "QueryFragment GroupsYouShouldJoinFeedUnitFields : GroupsYouShouldJoinFeedUnit {title as gysj_title{text},items as gysj_items{@GroupsYouShouldJoinFeedUnitItem}}");
    }

    public static final GraphQlFragmentString creativePagesYouMayLikeFeedUnitFieldsFragment() {
            // Uses creative_pyml_ aliases so its title and items stay apart from the plain
            // pages-you-may-like unit's pyml_ keys.
            return new GraphQlFragmentString("CreativePagesYouMayLikeFeedUnitFields", "QueryFragment CreativePagesYouMayLikeFeedUnitFields : CreativePagesYouMayLikeFeedUnit {title as creative_pyml_title{text},items as creative_pyml_items{@CreativePagesYouMayLikeFeedUnitItem}}");
    }

    public static final GraphQlFragmentString collectionsRatingFeedUnitFieldsFragment() {
            return new GraphQlFragmentString("CollectionsRatingFeedUnitFields", "QueryFragment CollectionsRatingFeedUnitFields : CollectionsRatingFeedUnit {title as collections_rating_title{text},items as collections_rating_items{@CollectionsRatingFeedUnitItem}}");
    }

    public static final GraphQlFragmentString socialWifiFeedUnitFieldsFragment() {
            return new GraphQlFragmentString("SocialWifiFeedUnitFields", "QueryFragment SocialWifiFeedUnitFields : SocialWifiFeedUnit {title as social_wifi_title{text},items as social_wifi_items{@SocialWifiFeedUnitItem}}");
    }

    public static final GraphQlFragmentString celebrationsFeedUnitFieldsFragment() {
            return new GraphQlFragmentString("CelebrationsFeedUnitFields", "QueryFragment CelebrationsFeedUnitFields : CelebrationsFeedUnit {title as celebs_title{text},items as celebs_items{@CelebrationsFeedUnitItem}}");
    }

    public static final GraphQlFragmentString pymlWithLargeImageFeedUnitFieldsFragment() {
            // feed_unit_pagination_identifier is aliased here. StorySetFeedUnitFields requests the
            // same field under its plain name.
            return new GraphQlFragmentString("PYMLWithLargeImageFeedUnitFields", "QueryFragment PYMLWithLargeImageFeedUnitFields : PYMLWithLargeImageFeedUnit {title as pyml_with_large_image_title{text},items as pyml_with_large_image_items{@PYMLWithLargeImageFeedUnitItem},feed_unit_pagination_identifier as pyml_with_large_image_feed_unit_pagination_identifier}");
    }

    public static final GraphQlFragmentString placeStarSurveyFeedUnitFieldsFragment() {
            // The title alias is creative_pss_title, and items goes through
            // PlaceStarSurveyFeedUnitItem under creative_pss_items.
            return new GraphQlFragmentString("PlaceStarSurveyFeedUnitFields", "QueryFragment PlaceStarSurveyFeedUnitFields : PlaceStarSurveyFeedUnit {title as creative_pss_title{text},items as creative_pss_items{@PlaceStarSurveyFeedUnitItem}}");
    }

    public static final GraphQlFragmentString mobileZeroUpsellFeedUnitFieldsFragment() {
            return new GraphQlFragmentString("MobileZeroUpsellFeedUnitFields", "QueryFragment MobileZeroUpsellFeedUnitFields : MobileZeroUpsellFeedUnit {title as mobile_zero_upsell_title{text},items as mobile_zero_upsell_items{@MobileZeroUpsellFeedUnitItem}}");
    }

    public static final GraphQlFragmentString savedCollectionFeedUnitFieldsFragment() {
            // collection spreads SavableTimelineAppCollectionExtraFields. action_links is
            // requested here with title and again inside each item through
            // SavedCollectionFeedUnitItem.
            return new GraphQlFragmentString("SavedCollectionFeedUnitFields", "QueryFragment SavedCollectionFeedUnitFields : SavedCollectionFeedUnit {title as saved_title{text},collection as saved_collection{@SavableTimelineAppCollectionExtraFields},action_links as saved_action_links{__type__{name},@NewsFeedDefaultsStoryActionLinkFields,title},items as saved_items{@SavedCollectionFeedUnitItem}}");
    }

    public static final GraphQlFragmentString storySetFeedUnitFieldsFragment() {
            // Typed on StorySet and spread directly by NewsFeedEdge under node, outside
            // FeedUnitFragment. all_stories returns depth-1 story nodes with page_info and count,
            // which gives the set its own paging data.
            return new GraphQlFragmentString("StorySetFeedUnitFields", "QueryFragment StorySetFeedUnitFields : StorySet {id,title{@DefaultTextWithEntitiesWithRanges},all_stories{nodes{@NewsFeedHomeStoryDepth1WithSupplementalSocialContext},page_info{@DefaultPageInfoFields},count},tracking,feed_unit_pagination_identifier}");
    }
}
