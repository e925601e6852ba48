/*
 * Builds the query text for fetching feed units: each static method returns a newly allocated
 * GraphQlFragmentString that pairs a fragment name with the full fragment source, and three more
 * return new instances of query-string classes. The fragments link to each other by name, not
 * through Java calls. The edge fragment spreads @FeedUnitFragment and @StorySetFeedUnitFields,
 * FeedUnitFragment spreads one ?@ Fields fragment per unit kind, and most Fields fragments wrap
 * their items in the matching Item fragment. No state is kept and call order does not matter. A
 * fragment's name appears as the first argument, after QueryFragment, and in every @ reference
 * elsewhere, so renaming means changing all three together.
 */
package com.facebook.feed.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Has only static factory methods and no fields; every call builds a new object, so no two callers
 * share a returned instance through this class.
 */
public final class FetchNewsFeedGraphQL {

    /**
     * Takes no arguments and hands back a new instance on each call, so whatever the instance
     * holds is fixed by its own class rather than by anything set here.
     */
    public static final FetchNewsFeedGraphQL$NewsFeedQueryDepth3String getNewsFeedQueryDepth3String() {
        return new FetchNewsFeedGraphQL$NewsFeedQueryDepth3String();
    }

    /**
     * Same pattern as the method above, for the debug-named class; nothing here chooses between
     * the two, so the caller decides which one to use.
     */
    public static final FetchNewsFeedGraphQL$NewsFeedQueryDepth3DebugString getNewsFeedQueryDepth3DebugString() {
        return new FetchNewsFeedGraphQL$NewsFeedQueryDepth3DebugString();
    }

    /**
     * Same no-argument, new-instance pattern, for the section-named query class.
     */
    public static final FetchNewsFeedGraphQL$SectionNewsFeedQueryDepth3String getSectionNewsFeedQueryDepth3String() {
        return new FetchNewsFeedGraphQL$SectionNewsFeedQueryDepth3String();
    }

    public static final GraphQlFragmentString getNewsFeedEdgeFragment() {
        return new GraphQlFragmentString("NewsFeedEdge", "QueryFragment NewsFeedEdge : NewsFeedEdge {sort_key,deduplication_key,is_in_low_engagement_block,cursor,node{__type__{name},@NewsFeedDefaultsFeedUnitDepthWithFaceboxAndTag3,@StorySetFeedUnitFields,debug_info.mode(<debug_mode>),@FeedUnitFragment,followup_feed_units.if(<prefetch_chaining_enabled_param>){available_actions},feedback_context{interesting_comments.if(<fetch_interesting_comments_enabled>){id,approximate_position,author{__type__{name},@DefaultProfileFields},body{@DefaultTextWithEntitiesLongFields}},read_likelihood},seen_state}}");
    }

    /**
     * The comment count is read from one of two fields guarded by the same placeholder, comments
     * with .unless and top_level_comments with .if, so one value of <enable_comment_replies>
     * selects one count or the other. PremiumVideoFragment spreads this fragment twice: once for
     * the video and once for its creation story.
     */
    public static final GraphQlFragmentString getDefaultFeedbackFragment() {
        return new GraphQlFragmentString("DefaultFeedback", "QueryFragment DefaultFeedback : Feedback {id,can_viewer_like,can_viewer_comment,can_viewer_comment_with_photo,does_viewer_like,supports_ranked_comments,legacy_api_post_id,comments.unless(<enable_comment_replies>){count},top_level_comments.if(<enable_comment_replies>){count},likers{count}}");
    }

    /**
     * Each range gives an offset and a length into text, plus the entity it points at.
     * aggregated_ranges adds a count and sample entities whose pictures use <profile_image_size>
     * for both sides. The page, group and story-set fragments below spread this fragment, so a
     * field added here reaches all of them.
     */
    public static final GraphQlFragmentString getDefaultTextWithEntitiesWithRangesFragment() {
        return new GraphQlFragmentString("DefaultTextWithEntitiesWithRanges", "QueryFragment DefaultTextWithEntitiesWithRanges : TextWithEntities {text,ranges{offset,length,entity{__type__{name},id,name,url.site(mobile)}},aggregated_ranges{count,length,offset,sample_entities{__type__{name},id,name,url.site(mobile),profile_picture.size(<profile_image_size>,<profile_image_size>){@DefaultImageFields}}}}");
    }

    /**
     * Screenshots are requested with .device(ANDROID). TrendingGamesSummaryFeedUnitFields below
     * wraps this item and aliases the list as trending_games_items.
     */
    public static final GraphQlFragmentString getTrendingGamesSummaryFeedUnitItemFragment() {
        return new GraphQlFragmentString("TrendingGamesSummaryFeedUnitItem", "QueryFragment TrendingGamesSummaryFeedUnitItem : TrendingGamesSummaryFeedUnitItem {profile{id},application{android_urls,android_store_url,average_star_rating,global_usage_summary_sentence{text},name,square_logo{@DefaultImageFields},screenshots.device(ANDROID){@DefaultImageFields}},social_context{text},tracking}");
    }

    /**
     * One placeholder is passed twice, as width and height, so the picture request is square;
     * otherwise the profile carries only id and name.
     */
    public static final GraphQlFragmentString getPresenceFeedUnitItemFragment() {
        return new GraphQlFragmentString("PresenceFeedUnitItem", "QueryFragment PresenceFeedUnitItem : PresenceFeedUnitItem {profile{id,name,profile_picture.size(<presence_profile_pic_size_param>,<presence_profile_pic_size_param>){@DefaultImageFields}},tracking}");
    }

    /**
     * Selects the same fields as the NearbyFriendsFeedUnitItem fragment below, but on a different
     * type, so a change meant for both has to be made in both strings.
     */
    public static final GraphQlFragmentString getFriendsNearbyFeedUnitItemFragment() {
        return new GraphQlFragmentString("FriendsNearbyFeedUnitItem", "QueryFragment FriendsNearbyFeedUnitItem : FriendsNearbyFeedUnitItem {profile{id,name,structured_name{@DefaultNameFields},profile_picture.size(<friends_nearby_profile_pic_size_param>,<friends_nearby_profile_pic_size_param>){@DefaultImageFields}},tracking,hideable_token,nearby_context{text}}");
    }

    /**
     * Identical selection to FriendsNearbyFeedUnitItem above, including the shared
     * <friends_nearby_profile_pic_size_param> placeholder.
     */
    public static final GraphQlFragmentString getNearbyFriendsFeedUnitItemFragment() {
        return new GraphQlFragmentString("NearbyFriendsFeedUnitItem", "QueryFragment NearbyFriendsFeedUnitItem : NearbyFriendsFeedUnitItem {profile{id,name,structured_name{@DefaultNameFields},profile_picture.size(<friends_nearby_profile_pic_size_param>,<friends_nearby_profile_pic_size_param>){@DefaultImageFields}},tracking,hideable_token,nearby_context{text}}");
    }

    /**
     * Uses the <friends_nearby_profile_pic_size_param> placeholder like the two fragments above,
     * so one value sizes pictures in all three. Unlike them, it also asks for the profile's type
     * name, upsell_title, upsell_text and show_nux.
     */
    public static final GraphQlFragmentString getAuraUpsellFeedUnitItemFragment() {
        return new GraphQlFragmentString("AuraUpsellFeedUnitItem", "QueryFragment AuraUpsellFeedUnitItem : AuraUpsellFeedUnitItem {profile{__type__{name},id,name,structured_name{@DefaultNameFields},profile_picture.size(<friends_nearby_profile_pic_size_param>,<friends_nearby_profile_pic_size_param>){@DefaultImageFields}},tracking,upsell_title{text},upsell_text{text},show_nux}");
    }

    /**
     * Adds approximate_location latitude and longitude, a radius and a location_category to the
     * nearby-style profile selection. Its picture size has its own placeholder,
     * <friends_locations_profile_pic_size_param>.
     */
    public static final GraphQlFragmentString getFriendLocationFeedUnitItemFragment() {
        return new GraphQlFragmentString("FriendLocationFeedUnitItem", "QueryFragment FriendLocationFeedUnitItem : FriendLocationFeedUnitItem {profile{id,name,structured_name{@DefaultNameFields},profile_picture.size(<friends_locations_profile_pic_size_param>,<friends_locations_profile_pic_size_param>){@DefaultImageFields}},tracking,hideable_token,location_category,location_context{text},approximate_location{latitude,longitude},radius}");
    }

    /**
     * The media image is sized by two separate placeholders, <image_width> and <image_height>, and
     * filtered by <media_type>, so non-square requests are possible here, unlike the single-value
     * sizes used by the profile fragments above. The android_intent_*, applink_* and
     * web_fallback_url fields are flat scalars on the item itself.
     */
    public static final GraphQlFragmentString getDigitalGoodFeedUnitItemFragment() {
        return new GraphQlFragmentString("DigitalGoodFeedUnitItem", "QueryFragment DigitalGoodFeedUnitItem : DigitalGoodFeedUnitItem {hideable_token,negative_feedback_actions{@NegativeFeedbackActionsConnectionFragment},action_text,content_type,context_sentence{text},detection_strings,explanation,icon{@DefaultImageFields},name,media{__type__{name},image.size(<image_width>,<image_height>).media_type(<media_type>){@DefaultImageFields},is_playable,playable_url},sponsored_data{@SponsoredData},star_rating{scale,value},store_id,store_url,tracking,target{__type__{name},id},body{text},android_intent_package,android_intent_class,android_intent_data_url,android_applink_args,web_fallback_url,applink_action_text,product_name,applink_can_fallback,native_url.device(ANDROID)}");
    }

    public static final GraphQlFragmentString getRecommendedApplicationsFeedUnitItemFragment() {
        return new GraphQlFragmentString("RecommendedApplicationsFeedUnitItem", "QueryFragment RecommendedApplicationsFeedUnitItem : RecommendedApplicationsFeedUnitItem {profile{id,android_store_url,average_star_rating,global_usage_summary_sentence{text},social_usage_summary_sentence{text},name,url.site(mobile),android_app_config{can_deeplink,class_name,key_hashes,package_name}},banner{@DefaultImageFields},hideable_token,negative_feedback_actions{@NegativeFeedbackActionsConnectionFragment},body{text},icon{@DefaultImageFields},explanation{text},action_text{text},sponsored_data{@SponsoredData},tracking}");
    }

    public static final GraphQlFragmentString getCelebrationsFeedUnitItemFragment() {
        return new GraphQlFragmentString("CelebrationsFeedUnitItem", "QueryFragment CelebrationsFeedUnitItem : CelebrationsFeedUnitItem {profile{id,name,structured_name{text,parts{part,offset,length}},profile_picture.size(<celebrations_profile_pic_size_param>,<celebrations_profile_pic_size_param>){@DefaultImageFields},cover_photo{photo{image{@DefaultImageFields}}},can_viewer_post,can_viewer_message,posted_item_privacy_scope{label,icon_image{name}}},description{text},tracking}");
    }

    /**
     * Each photo takes only image.uri with no size argument. owner carries its type name and name,
     * and feedback is reduced to does_viewer_like.
     */
    public static final GraphQlFragmentString getInstagramPhotosFromFriendsFeedUnitItemFragment() {
        return new GraphQlFragmentString("InstagramPhotosFromFriendsFeedUnitItem", "QueryFragment InstagramPhotosFromFriendsFeedUnitItem : InstagramPhotosFromFriendsFeedUnitItem {photos{id,url,image{uri},owner{__type__{name},name},created_time,feedback{does_viewer_like}},tracking}");
    }

    /**
     * mutual_friends asks only for a count, and structured_names (plural) for text and locale
     * pairs. The picture uses <pymk_size_param> for both sides.
     */
    public static final GraphQlFragmentString getPeopleYouMayKnowFeedUnitItemFragment() {
        return new GraphQlFragmentString("PeopleYouMayKnowFeedUnitItem", "QueryFragment PeopleYouMayKnowFeedUnitItem : PeopleYouMayKnowFeedUnitItem {profile{id,name,structured_names{text,locale},friendship_status,mutual_friends{count},profile_picture.size(<pymk_size_param>,<pymk_size_param>){@DefaultImageFields}},tracking}");
    }

    public static final GraphQlFragmentString getPlaceStarSurveyItemFieldsFragment() {
        return new GraphQlFragmentString("PlaceStarSurveyItemFields", "QueryFragment PlaceStarSurveyItemFields : Page {id,name,category_type,category_names,profile_picture.size(<place_star_survey_item_size_param>){@DefaultImageFields},cover_photo{photo{image.size(<page_review_cover_photo_size_param>){@DefaultImageFields}}},address{city},rating_privacy_options.is_selected_option().first(1){edges{@ComposerPrivacyOptionsFields}}}");
    }

    /**
     * Wraps the page selection above as profile and adds hideable_token, negative feedback actions
     * and tracking.
     */
    public static final GraphQlFragmentString getPlaceStarSurveyFeedUnitItemFragment() {
        return new GraphQlFragmentString("PlaceStarSurveyFeedUnitItem", "QueryFragment PlaceStarSurveyFeedUnitItem : PlaceStarSurveyFeedUnitItem {profile{@PlaceStarSurveyItemFields},hideable_token,negative_feedback_actions{@NegativeFeedbackActionsConnectionFragment},tracking}");
    }

    /**
     * Repeats the page-rating selection of PlaceStarSurveyItemFields inline instead of spreading
     * it. It has its own <collections_rating_pic_size_param> but shares
     * <page_review_cover_photo_size_param> for the cover, so one placeholder value sizes covers in
     * both.
     */
    public static final GraphQlFragmentString getCollectionsRatingFeedUnitItemFragment() {
        return new GraphQlFragmentString("CollectionsRatingFeedUnitItem", "QueryFragment CollectionsRatingFeedUnitItem : CollectionsRatingFeedUnitItem {profile{__type__{name},id,name,category_type,profile_picture.size(<collections_rating_pic_size_param>){@DefaultImageFields},cover_photo{photo{image.size(<page_review_cover_photo_size_param>){@DefaultImageFields}}},rating_privacy_options.is_selected_option().first(1){edges{@ComposerPrivacyOptionsFields}}},subtitle{text},description{text},hideable_token,negative_feedback_actions{@NegativeFeedbackActionsConnectionFragment},tracking}");
    }

    /**
     * Typed on Profile. The profile picture and the cover photo both take <saved_item_pic_width>
     * and <saved_item_pic_height>, so they are requested at the same size.
     */
    public static final GraphQlFragmentString getSavedCollectionFeedUnitItemFieldsFragment() {
        return new GraphQlFragmentString("SavedCollectionFeedUnitItemFields", "QueryFragment SavedCollectionFeedUnitItemFields : Profile {__type__{name},id,url,is_playable,playable_url,profile_picture.size(<saved_item_pic_width>,<saved_item_pic_height>){@DefaultImageFields},cover_photo{photo{image.size(<saved_item_pic_width>,<saved_item_pic_height>){@DefaultImageFields}}}}");
    }

    public static final GraphQlFragmentString getSavedCollectionFeedUnitItemFragment() {
        return new GraphQlFragmentString("SavedCollectionFeedUnitItem", "QueryFragment SavedCollectionFeedUnitItem : SavedCollectionFeedUnitItem {profile{__type__{name},@SavedCollectionFeedUnitItemFields},title{text},subtitle{text},context{text},hideable_token,tracking,action_links{__type__{name},@NewsFeedDefaultsStoryActionLinkFields}}");
    }

    /**
     * Unlike the Fields fragments that wrap an item fragment, this one selects its data directly:
     * cache_id, actors, title, social_context and tracking.
     */
    public static final GraphQlFragmentString getHappyBirthdayFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("HappyBirthdayFeedUnitFields", "QueryFragment HappyBirthdayFeedUnitFields : HappyBirthdayFeedUnit {cache_id,actors{__type__{name},@DefaultActorFields},title{@DefaultTextWithEntitiesLongFields},social_context{@DefaultTextWithEntitiesLongFields},tracking}");
    }

    public static final GraphQlFragmentString getSocialWifiFeedUnitItemFragment() {
        return new GraphQlFragmentString("SocialWifiFeedUnitItem", "QueryFragment SocialWifiFeedUnitItem : SocialWifiFeedUnitItem {profile{id,name,short_category_names,profile_picture.size(<discovery_image_size>,<discovery_image_size>){@DefaultImageFields},address{street,city},page_visits{count},location{@DefaultLocationFields}},tracking}");
    }

    public static final GraphQlFragmentString getPagesYouMayLikeFeedUnitItemFragment() {
        return new GraphQlFragmentString("PagesYouMayLikeFeedUnitItem", "QueryFragment PagesYouMayLikeFeedUnitItem : PagesYouMayLikeFeedUnitItem {profile{id,name,best_description{text},category_names,does_viewer_like,page_likers{count},profile_picture.size(<profile_pic_swipe_size_param>,<profile_pic_swipe_size_param>){@DefaultImageFields},cover_photo{photo{image.size(<cover_image_size_landscape>).media_type(<ad_media_type>) as image_landscape{@DefaultImageFields}},focus{x,y}}},social_context{@DefaultTextWithEntitiesWithRanges},like_sentence{@DefaultTextWithEntitiesWithRanges},hideable_token,sponsored_data{@SponsoredData},tracking}");
    }

    public static final GraphQlFragmentString getPremiumVideoFragment() {
        return new GraphQlFragmentString("PremiumVideoFragment", "QueryFragment PremiumVideoFragment : Video {id,playable_url,captions_url,playable_duration,is_playable,image.size(<angora_attachment_cover_image_size>).media_type(<ad_media_type>){@DefaultImageFields},feedback{@DefaultFeedback},creation_story{id,cache_id,creation_time,tracking,shareable{__type__{name},id},attachments{media{__type__{name},id,image.size(<angora_attachment_cover_image_size>).media_type(<ad_media_type>){@DefaultImageFields}},source{text},url.site(mobile),title,target{__type__{name},application{name,id}},style_list},feedback{@DefaultFeedback}}}");
    }

    /**
     * Extends the PagesYouMayLikeFeedUnitItem selection with negative_feedback_actions and the
     * creative_title, creative_text and creative_image fields. Its profile picture uses
     * <pyml_size_param> instead of <profile_pic_swipe_size_param>.
     */
    public static final GraphQlFragmentString getCreativePagesYouMayLikeFeedUnitItemFragment() {
        return new GraphQlFragmentString("CreativePagesYouMayLikeFeedUnitItem", "QueryFragment CreativePagesYouMayLikeFeedUnitItem : CreativePagesYouMayLikeFeedUnitItem {profile{id,name,best_description{text},category_names,does_viewer_like,page_likers{count},profile_picture.size(<pyml_size_param>,<pyml_size_param>){@DefaultImageFields},cover_photo{photo{image.size(<cover_image_size_landscape>).media_type(<ad_media_type>) as image_landscape{@DefaultImageFields}},focus{x,y}}},social_context{@DefaultTextWithEntitiesWithRanges},like_sentence{@DefaultTextWithEntitiesWithRanges},hideable_token,negative_feedback_actions{@NegativeFeedbackActionsConnectionFragment},sponsored_data{@SponsoredData},tracking,creative_title,creative_text,creative_image.size(<creative_med_img_size>).media_type(<ad_media_type>){@DefaultImageFields}}");
    }

    /**
     * creative_image is selected four times: once unsized under its own name, and three times
     * sized by the low, medium and high placeholders under the aliases creative_image_low,
     * creative_image_medium and creative_image_high. The aliases let the same field with different
     * arguments sit side by side; without one, two creative_image selections with conflicting
     * arguments would share a key. All four share <ad_media_type> and <adaptive_image_quality>.
     */
    public static final GraphQlFragmentString getPYMLWithLargeImageFeedUnitItemFragment() {
        return new GraphQlFragmentString("PYMLWithLargeImageFeedUnitItem", "QueryFragment PYMLWithLargeImageFeedUnitItem : PYMLWithLargeImageFeedUnitItem {profile{id,name,best_description{text},category_names,does_viewer_like,page_likers{count},profile_picture.size(<pyml_size_param>,<pyml_size_param>){@DefaultImageFields}},hideable_token,sponsored_data{@SponsoredData},negative_feedback_actions{@NegativeFeedbackActionsConnectionFragment},tracking,social_context{@DefaultTextWithEntitiesWithRanges},like_sentence{@DefaultTextWithEntitiesWithRanges},creative_text,creative_image.media_type(<ad_media_type>).quality(<adaptive_image_quality>){@DefaultImageFields},creative_image.size(<creative_low_img_size>,<creative_low_img_size>).media_type(<ad_media_type>).quality(<adaptive_image_quality>) as creative_image_low{@DefaultImageFields},creative_image.size(<creative_med_img_size>,<creative_med_img_size>).media_type(<ad_media_type>).quality(<adaptive_image_quality>) as creative_image_medium{@DefaultImageFields},creative_image.size(<creative_high_img_size>,<creative_high_img_size>).media_type(<ad_media_type>).quality(<adaptive_image_quality>) as creative_image_high{@DefaultImageFields},creative_image_mobile_feed_focus{x,y}}");
    }

    public static final GraphQlFragmentString getFeedUnitVideoFieldsFragment() {
        return new GraphQlFragmentString("FeedUnitVideoFields", "QueryFragment FeedUnitVideoFields : PremiumVideosFeedUnit {page{id,name,profile_picture.size(<pyml_size_param>,<pyml_size_param>){@DefaultImageFields}},primary_video{id},videos{@PremiumVideoFragment},can_autoplay,negative_feedback_actions as video_negative_feedback_actions{@NegativeFeedbackActionsConnectionFragment}}");
    }

    /**
     * group_members.first(<gysj_facepile_count_param>) caps how many member pictures come back.
     * Each member picture uses <gysj_facepile_size_param>, separate from the group's own
     * <gysj_size_param>.
     */
    public static final GraphQlFragmentString getGroupsYouShouldJoinFeedUnitItemFragment() {
        return new GraphQlFragmentString("GroupsYouShouldJoinFeedUnitItem", "QueryFragment GroupsYouShouldJoinFeedUnitItem : GroupsYouShouldJoinFeedUnitItem {profile{id,name,profile_picture.size(<gysj_size_param>,<gysj_size_param>){@DefaultImageFields},viewer_join_state,group_members.first(<gysj_facepile_count_param>){nodes{profile_picture.size(<gysj_facepile_size_param>,<gysj_facepile_size_param>){@DefaultImageFields}}}},item_context{@DefaultTextWithEntitiesWithRanges},tracking}");
    }

    /**
     * Sized by <mobile_zero_upsell_size_param>; the profile also carries code and action_text.
     */
    public static final GraphQlFragmentString getMobileZeroUpsellFeedUnitItemFragment() {
        return new GraphQlFragmentString("MobileZeroUpsellFeedUnitItem", "QueryFragment MobileZeroUpsellFeedUnitItem : MobileZeroUpsellFeedUnitItem {profile{name,code,action_text,profile_picture.size(<mobile_zero_upsell_size_param>,<mobile_zero_upsell_size_param>){@DefaultImageFields}},tracking}");
    }

    public static final GraphQlFragmentString getSurveyFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("SurveyFeedUnitFields", "QueryFragment SurveyFeedUnitFields : SurveyFeedUnit {actor as survey_actor{__type__{name},name,url.site(mobile),profile_picture.size(<profile_image_size>,<profile_image_size>){@DefaultImageFields}},title as survey_title{text},survey as survey_content{@StructuredSurvey},response as survey_response,sponsored_data as survey_sponsored_data{@SponsoredData},tracking as survey_tracking,hideable_token as survey_hideable_token}");
    }

    /**
     * structured_questions is selected twice: in full as questions, and through first_page() as
     * first_question with ids only. Each has its own alias, which keeps the two results under
     * separate keys.
     */
    public static final GraphQlFragmentString getStructuredSurveyFragment() {
        return new GraphQlFragmentString("StructuredSurvey", "QueryFragment StructuredSurvey : StructuredSurvey {id,name,structured_questions as questions{nodes{body{text},id,question_class,response_options{option_text{text},option_value}}},structured_questions.first_page() as first_question{nodes{id}},survey_flow_type}");
    }

    public static final GraphQlFragmentString getFriendsNearbyFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("FriendsNearbyFeedUnitFields", "QueryFragment FriendsNearbyFeedUnitFields : FriendsNearbyFeedUnit {title as friends_nearby_title{text},creation_time as friends_nearby_creation_time,is_upsell as friends_nearby_is_upsell,upsell_title as friends_nearby_upsell_title{text},upsell_text as friends_nearby_upsell_text{text},items as friends_nearby_items{@FriendsNearbyFeedUnitItem},tracking as friends_nearby_tracking}");
    }

    /**
     * Keeps title, creation_time, items and tracking unaliased, as AuraUpsellFeedUnitFields below
     * also does, so both read back under those plain keys.
     */
    public static final GraphQlFragmentString getNearbyFriendsFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("NearbyFriendsFeedUnitFields", "QueryFragment NearbyFriendsFeedUnitFields : NearbyFriendsFeedUnit {title{text},creation_time,items{@NearbyFriendsFeedUnitItem},tracking}");
    }

    public static final GraphQlFragmentString getAuraUpsellFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("AuraUpsellFeedUnitFields", "QueryFragment AuraUpsellFeedUnitFields : AuraUpsellFeedUnit {title{text},creation_time,items{@AuraUpsellFeedUnitItem},tracking}");
    }

    /**
     * Only items is aliased, to friends_locations_items; title, footer, cache_id, creation_time
     * and tracking keep their field names.
     */
    public static final GraphQlFragmentString getFriendsLocationsFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("FriendsLocationsFeedUnitFields", "QueryFragment FriendsLocationsFeedUnitFields : FriendsLocationsFeedUnit {title{text},footer{text},cache_id,creation_time,items as friends_locations_items{@FriendLocationFeedUnitItem},tracking}");
    }

    public static final GraphQlFragmentString getResearchPollFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("ResearchPollFeedUnitFields", "QueryFragment ResearchPollFeedUnitFields : ResearchPollFeedUnit {research_poll{@ResearchPollSurvey},ad_impression{client_token,@SponsoredData},hideable_token,tracking}");
    }

    /**
     * Questions point forward through next_question ids, starting from first_question. Each
     * response in ResearchPollQuestionResponseFields also names a next_question, so the following
     * question can be set per question and per response.
     */
    public static final GraphQlFragmentString getResearchPollSurveyFragment() {
        return new GraphQlFragmentString("ResearchPollSurvey", "QueryFragment ResearchPollSurvey : ResearchPollSurvey {id,actor{__type__{name},id,name,url.site(mobile),profile_picture.size(<profile_image_size>,<profile_image_size>){@DefaultImageFields}},first_question{id},questions{id,research_poll_question,hide_responses,question_type,next_question{id},question_responders{count},responses{nodes{@ResearchPollQuestionResponseFields}}}}");
    }

    /**
     * Typed on ResearchPollMultipleChoiceResponse. response_responders count sits beside the
     * question_responders count selected in the survey fragment above.
     */
    public static final GraphQlFragmentString getResearchPollQuestionResponseFieldsFragment() {
        return new GraphQlFragmentString("ResearchPollQuestionResponseFields", "QueryFragment ResearchPollQuestionResponseFields : ResearchPollMultipleChoiceResponse {id,answer,next_question{id},response_responders{count}}");
    }

    /**
     * trip_cover_photo chains blur, size and sizing(cover-fill-cropped), passing
     * <cover_image_size_landscape> for both sides. The icon uses <profile_image_size>.
     */
    public static final GraphQlFragmentString getTravelWelcomeFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("TravelWelcomeFeedUnitFields", "QueryFragment TravelWelcomeFeedUnitFields : TravelWelcomeFeedUnit {hideable_token,icon_image.size(<profile_image_size>,<profile_image_size>){@DefaultImageFields},title{text},tracking,travel_slideshow{id,trip_cover_photo{image.blur(10).size(<cover_image_size_landscape>,<cover_image_size_landscape>).sizing(cover-fill-cropped){@DefaultImageFields}},trip_title,url}}");
    }

    /**
     * Selects the unit's type name and then a ?@ spread of one Fields fragment per unit kind. The
     * string names these fragments but defines none of them, so each must exist as its own
     * fragment with the same spelling. Adding a unit kind means adding its spread here as well as
     * a method that returns its Fields fragment.
     */
    public static final GraphQlFragmentString getFeedUnitFragment() {
        return new GraphQlFragmentString("FeedUnitFragment", "QueryFragment FeedUnitFragment : FeedUnit {__type__{name},?@InstagramPhotosFromFriendsFeedUnitFields,?@PeopleYouMayKnowFeedUnitFields,?@PaginatedPeopleYouMayKnowFeedUnitFields,?@PagesYouMayLikeFeedUnitFields,?@GroupsYouShouldJoinFeedUnitFields,?@CreativePagesYouMayLikeFeedUnitFields,?@PlaceStarSurveyFeedUnitFields,?@CollectionsRatingFeedUnitFields,?@SavedCollectionFeedUnitFields,?@SocialWifiFeedUnitFields,?@PYMLWithLargeImageFeedUnitFields,?@FeedUnitVideoFields,?@CelebrationsFeedUnitFields,?@RecommendedApplicationsFeedUnitFields,?@DigitalGoodsFeedUnitFields,?@PresenceFeedUnitFields,?@TrendingGamesSummaryFeedUnitFields,?@MobileZeroUpsellFeedUnitFields,?@SurveyFeedUnitFields,?@ResearchPollFeedUnitFields,?@TravelWelcomeFeedUnitFields,?@FriendsNearbyFeedUnitFields,?@HappyBirthdayFeedUnitFields,?@NearbyFriendsFeedUnitFields,?@AuraUpsellFeedUnitFields,?@AuraUpsellFeedUnitFields,?@FriendsLocationsFeedUnitFields}");
    }

    /**
     * Aliases items as ig_pff_items. The Fields fragments that wrap a list named items alias it
     * differently because they are all spread side by side in FeedUnitFragment, and the alias
     * gives each unit kind its own key.
     */
    public static final GraphQlFragmentString getInstagramPhotosFromFriendsFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("InstagramPhotosFromFriendsFeedUnitFields", "QueryFragment InstagramPhotosFromFriendsFeedUnitFields : InstagramPhotosFromFriendsFeedUnit {items as ig_pff_items{@InstagramPhotosFromFriendsFeedUnitItem}}");
    }

    /**
     * Same wrapping pattern, aliasing items as pymk_items.
     */
    public static final GraphQlFragmentString getPeopleYouMayKnowFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("PeopleYouMayKnowFeedUnitFields", "QueryFragment PeopleYouMayKnowFeedUnitFields : PeopleYouMayKnowFeedUnit {items as pymk_items{@PeopleYouMayKnowFeedUnitItem}}");
    }

    public static final GraphQlFragmentString getPaginatedPeopleYouMayKnowFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("PaginatedPeopleYouMayKnowFeedUnitFields", "QueryFragment PaginatedPeopleYouMayKnowFeedUnitFields : PaginatedPeopleYouMayKnowFeedUnit {all_users{@PaginatedPeopleYouMayKnowFeedUnitUsersConnection}}");
    }

    public static final GraphQlFragmentString getPresenceFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("PresenceFeedUnitFields", "QueryFragment PresenceFeedUnitFields : PresenceFeedUnit {items as presence_items{@PresenceFeedUnitItem}}");
    }

    public static final GraphQlFragmentString getTrendingGamesSummaryFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("TrendingGamesSummaryFeedUnitFields", "QueryFragment TrendingGamesSummaryFeedUnitFields : TrendingGamesSummaryFeedUnit {items as trending_games_items{@TrendingGamesSummaryFeedUnitItem}}");
    }

    /**
     * The list field here is digital_goods, not items, aliased digital_goods_items. The item
     * fragment name is singular (DigitalGoodFeedUnitItem) while this one is plural.
     */
    public static final GraphQlFragmentString getDigitalGoodsFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("DigitalGoodsFeedUnitFields", "QueryFragment DigitalGoodsFeedUnitFields : DigitalGoodsFeedUnit {digital_goods as digital_goods_items{@DigitalGoodFeedUnitItem}}");
    }

    public static final GraphQlFragmentString getRecommendedApplicationsFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("RecommendedApplicationsFeedUnitFields", "QueryFragment RecommendedApplicationsFeedUnitFields : RecommendedApplicationsFeedUnit {items as apps_items{@RecommendedApplicationsFeedUnitItem}}");
    }

    /**
     * Besides the aliased title and items, page_browser_category is aliased
     * pyml_page_browser_category and reduced to its category.
     */
    public static final GraphQlFragmentString getPagesYouMayLikeFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("PagesYouMayLikeFeedUnitFields", "QueryFragment PagesYouMayLikeFeedUnitFields : PagesYouMayLikeFeedUnit {title as pyml_title{text},items as pyml_items{@PagesYouMayLikeFeedUnitItem},page_browser_category as pyml_page_browser_category{category}}");
    }

    /**
     * Aliases title and items with a gysj_ prefix.
     */
    public static final GraphQlFragmentString getGroupsYouShouldJoinFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("GroupsYouShouldJoinFeedUnitFields", "QueryFragment GroupsYouShouldJoinFeedUnitFields : GroupsYouShouldJoinFeedUnit {title as gysj_title{text},items as gysj_items{@GroupsYouShouldJoinFeedUnitItem}}");
    }

    /**
     * Aliases with a creative_pyml_ prefix, so its keys stay apart from the plain PagesYouMayLike
     * pyml_ keys.
     */
    public static final GraphQlFragmentString getCreativePagesYouMayLikeFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("CreativePagesYouMayLikeFeedUnitFields", "QueryFragment CreativePagesYouMayLikeFeedUnitFields : CreativePagesYouMayLikeFeedUnit {title as creative_pyml_title{text},items as creative_pyml_items{@CreativePagesYouMayLikeFeedUnitItem}}");
    }

    /**
     * Aliases title and items with a collections_rating_ prefix.
     */
    public static final GraphQlFragmentString getCollectionsRatingFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("CollectionsRatingFeedUnitFields", "QueryFragment CollectionsRatingFeedUnitFields : CollectionsRatingFeedUnit {title as collections_rating_title{text},items as collections_rating_items{@CollectionsRatingFeedUnitItem}}");
    }

    /**
     * Aliases title and items with a social_wifi_ prefix.
     */
    public static final GraphQlFragmentString getSocialWifiFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("SocialWifiFeedUnitFields", "QueryFragment SocialWifiFeedUnitFields : SocialWifiFeedUnit {title as social_wifi_title{text},items as social_wifi_items{@SocialWifiFeedUnitItem}}");
    }

    /**
     * Aliases title and items with a celebs_ prefix.
     */
    public static final GraphQlFragmentString getCelebrationsFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("CelebrationsFeedUnitFields", "QueryFragment CelebrationsFeedUnitFields : CelebrationsFeedUnit {title as celebs_title{text},items as celebs_items{@CelebrationsFeedUnitItem}}");
    }

    /**
     * feed_unit_pagination_identifier is aliased with the same pyml_with_large_image_ prefix as
     * title and items.
     */
    public static final GraphQlFragmentString getPYMLWithLargeImageFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("PYMLWithLargeImageFeedUnitFields", "QueryFragment PYMLWithLargeImageFeedUnitFields : PYMLWithLargeImageFeedUnit {title as pyml_with_large_image_title{text},items as pyml_with_large_image_items{@PYMLWithLargeImageFeedUnitItem},feed_unit_pagination_identifier as pyml_with_large_image_feed_unit_pagination_identifier}");
    }

    public static final GraphQlFragmentString getPlaceStarSurveyFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("PlaceStarSurveyFeedUnitFields", "QueryFragment PlaceStarSurveyFeedUnitFields : PlaceStarSurveyFeedUnit {title as creative_pss_title{text},items as creative_pss_items{@PlaceStarSurveyFeedUnitItem}}");
    }

    /**
     * Aliases title and items with a mobile_zero_upsell_ prefix.
     */
    public static final GraphQlFragmentString getMobileZeroUpsellFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("MobileZeroUpsellFeedUnitFields", "QueryFragment MobileZeroUpsellFeedUnitFields : MobileZeroUpsellFeedUnit {title as mobile_zero_upsell_title{text},items as mobile_zero_upsell_items{@MobileZeroUpsellFeedUnitItem}}");
    }

    public static final GraphQlFragmentString getSavedCollectionFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("SavedCollectionFeedUnitFields", "QueryFragment SavedCollectionFeedUnitFields : SavedCollectionFeedUnit {title as saved_title{text},collection as saved_collection{@SavableTimelineAppCollectionExtraFields},action_links as saved_action_links{__type__{name},@NewsFeedDefaultsStoryActionLinkFields,title},items as saved_items{@SavedCollectionFeedUnitItem}}");
    }

    public static final GraphQlFragmentString getStorySetFeedUnitFieldsFragment() {
        return new GraphQlFragmentString("StorySetFeedUnitFields", "QueryFragment StorySetFeedUnitFields : StorySet {id,title{@DefaultTextWithEntitiesWithRanges},all_stories{nodes{@NewsFeedHomeStoryDepth1WithSupplementalSocialContext},page_info{@DefaultPageInfoFields},count},tracking}");
    }
}
