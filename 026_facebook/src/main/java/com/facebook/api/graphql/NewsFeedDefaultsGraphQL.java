/*
 * Builds named query fragments as literal text: each static method wraps a fragment name and its
 * query string in a new GraphQlFragmentString, with no shared state and no required call order.
 * Fragments pull one another in with @Name, so the story fragments near the end are assembled step
 * by step from title text, actors, attachments, media and feedback fragments defined above them.
 * Angle-bracketed names such as <profile_image_size> or <max_comments> are left unresolved in the
 * returned text. The Depth1, Depth2 and Depth3 variants bound how far attached stories and
 * substories are expanded before only their ids are asked for.
 */
package com.facebook.api.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Every method passes as its first argument the same name that follows QueryFragment in its text,
 * and other fragments refer to it by that name after @, so renaming a fragment means changing the
 * argument, the text and each @ reference together.
 */
public final class NewsFeedDefaultsGraphQL {
    public static final GraphQlFragmentString defaultActorFields() {
        return new GraphQlFragmentString("DefaultActorFields", "QueryFragment DefaultActorFields : Actor {__type__{name},id,name,profile_picture.size(<profile_image_size>,<profile_image_size>).media_type(<profile_pic_media_type>){@DefaultImageFields}}");
    }

    /**
     * Same shape as the profile fragment but sized by its own <likers_profile_image_size>
     * placeholder, and adds friendship_status and only the count of mutual_friends, not the
     * friends themselves.
     */
    public static final GraphQlFragmentString defaultLikersProfileFields() {
        return new GraphQlFragmentString("DefaultLikersProfileFields", "QueryFragment DefaultLikersProfileFields : Profile {__type__{name},id,name,friendship_status,profile_picture.size(<likers_profile_image_size>,<likers_profile_image_size>).media_type(<profile_pic_media_type>){@DefaultImageFields},mutual_friends{count}}");
    }

    public static final GraphQlFragmentString defaultReportInfoFields() {
        return new GraphQlFragmentString("DefaultReportInfoFields", "QueryFragment DefaultReportInfoFields : ReportInfo {action}");
    }

    /**
     * Each of the four save and unsave prompts is reduced to its text subfield; the savable items
     * are expanded through DefaultStorySaveInfoItemFields, defined next.
     */
    public static final GraphQlFragmentString defaultStorySaveInfoFields() {
        return new GraphQlFragmentString("DefaultStorySaveInfoFields", "QueryFragment DefaultStorySaveInfoFields : StorySaveInfo {title_for_save_all{text},description_for_save_all{text},title_for_unsave_all{text},description_for_unsave_all{text},items_for_save_all{@DefaultStorySaveInfoItemFields}}");
    }

    public static final GraphQlFragmentString defaultStorySaveInfoItemFields() {
        return new GraphQlFragmentString("DefaultStorySaveInfoItemFields", "QueryFragment DefaultStorySaveInfoItemFields : StorySaveInfoItem {object{__type__{name},@DefaultSavableObjectFields},save_context}");
    }

    /**
     * Body is identical to DefaultActorFields apart from the Profile type; the two are separate
     * strings, so an edit to one does not reach the other.
     */
    public static final GraphQlFragmentString defaultProfileFields() {
        return new GraphQlFragmentString("DefaultProfileFields", "QueryFragment DefaultProfileFields : Profile {__type__{name},id,name,profile_picture.size(<profile_image_size>,<profile_image_size>).media_type(<profile_pic_media_type>){@DefaultImageFields}}");
    }

    /**
     * Describes one linked span of text by offset and length plus the entity behind it; unlike the
     * actor fragments the picture here carries no media_type argument, and every URL, including
     * the redirect and the page URL, is asked for with .site(mobile).
     */
    public static final GraphQlFragmentString textWithEntitiesEntityRangeFields() {
        return new GraphQlFragmentString("TextWithEntitiesEntityRangeFields", "QueryFragment TextWithEntitiesEntityRangeFields : EntityAtRange {offset,length,entity{__type__{name},id,name,profile_picture.size(<profile_image_size>,<profile_image_size>){@DefaultImageFields},redirection_info{url.site(mobile),reason},url.site(mobile),android_urls,app_section{id},page{id,url.site(mobile)}}}");
    }

    /**
     * An aggregated span stands for several entities in one stretch of text: count says how many,
     * while sample_entities lists the returned entities with name, mobile URL and a square
     * picture.
     */
    public static final GraphQlFragmentString textWithEntitiesAggregatedRangeFields() {
        return new GraphQlFragmentString("TextWithEntitiesAggregatedRangeFields", "QueryFragment TextWithEntitiesAggregatedRangeFields : AggregatedEntitiesAtRange {count,length,offset,sample_entities{__type__{name},id,name,url.site(mobile),profile_picture.size(<profile_image_size>,<profile_image_size>){@DefaultImageFields}}}");
    }

    /**
     * Same as TextWithEntitiesAggregatedRangeFields plus friendship_status and
     * mutual_friends{count} on each sample entity; the story title and suffix fragments use this
     * richer form.
     */
    public static final GraphQlFragmentString textAndFriendshipDataWithEntitiesAggregatedRangeFields() {
        return new GraphQlFragmentString("TextAndFriendshipDataWithEntitiesAggregatedRangeFields", "QueryFragment TextAndFriendshipDataWithEntitiesAggregatedRangeFields : AggregatedEntitiesAtRange {count,length,offset,sample_entities{__type__{name},id,name,friendship_status,mutual_friends{count},url.site(mobile),profile_picture.size(<profile_image_size>,<profile_image_size>){@DefaultImageFields}}}");
    }

    /**
     * Image spans take their picture through image.scale(<default_image_scale>) instead of an
     * explicit size, so the image dimension follows the scale placeholder.
     */
    public static final GraphQlFragmentString textWithEntitiesImageRangeFields() {
        return new GraphQlFragmentString("TextWithEntitiesImageRangeFields", "QueryFragment TextWithEntitiesImageRangeFields : ImageAtRange {length,offset,entity_with_image{__type__{name},image.scale(<default_image_scale>){@DefaultImageFields}}}");
    }

    public static final GraphQlFragmentString defaultTextWithEntitiesWithRangesFields() {
        return new GraphQlFragmentString("DefaultTextWithEntitiesWithRangesFields", "QueryFragment DefaultTextWithEntitiesWithRangesFields : TextWithEntities {@DefaultTextWithEntitiesLongFields,aggregated_ranges{@TextWithEntitiesAggregatedRangeFields}}");
    }

    public static final GraphQlFragmentString socialFeedbackWithoutCountsFields() {
        return new GraphQlFragmentString("SocialFeedbackWithoutCountsFields", "QueryFragment SocialFeedbackWithoutCountsFields : Feedback {@BaseFeedbackFields,like_sentence{@DefaultTextWithEntitiesWithRangesFields},viewer_does_not_like_sentence{@DefaultTextWithEntitiesWithRangesFields},viewer_likes_sentence{@DefaultTextWithEntitiesWithRangesFields}}");
    }

    /**
     * Both comment connections are guarded by the same <enable_comment_replies> placeholder, one
     * through .unless and one through .if, so a single value of it picks whether the count comes
     * from comments or from top_level_comments ordered by toplevel; likers contributes only its
     * count.
     */
    public static final GraphQlFragmentString newsFeedDefaultsSocialFeedback() {
        return new GraphQlFragmentString("NewsFeedDefaultsSocialFeedback", "QueryFragment NewsFeedDefaultsSocialFeedback : Feedback {@SocialFeedbackWithoutCountsFields,comments.unless(<enable_comment_replies>){count},top_level_comments.if(<enable_comment_replies>).orderby(toplevel){count},likers{count}}");
    }

    /**
     * Pages comments on whichever connection the <enable_comment_replies> guard leaves:
     * <before_comments> and <after_comments> are cursors and <max_comments> caps the page through
     * first, and both connection fragments return page_info cursors for the next request. The like
     * sentences are repeated inline here instead of coming through
     * SocialFeedbackWithoutCountsFields, so changes to that fragment do not reach this one.
     */
    public static final GraphQlFragmentString newsFeedDefaultsCompleteFeedback() {
        // viewer_acts_as_page asks for the page's id, name and a square picture sized by
        // <profile_image_size>, next to the seen_by and likers counts and the interactors
        // fragment.
        return new GraphQlFragmentString("NewsFeedDefaultsCompleteFeedback", "QueryFragment NewsFeedDefaultsCompleteFeedback : Feedback {@BaseFeedbackFields,has_viewer_commented_recently,like_sentence{@DefaultTextWithEntitiesWithRangesFields},viewer_does_not_like_sentence{@DefaultTextWithEntitiesWithRangesFields},viewer_likes_sentence{@DefaultTextWithEntitiesWithRangesFields},comments.unless(<enable_comment_replies>).before(<before_comments>).after(<after_comments>).first(<max_comments>){@CommentsConnectionFragment},top_level_comments.if(<enable_comment_replies>).orderby(toplevel).before(<before_comments>).after(<after_comments>).first(<max_comments>){@TopLevelCommentsConnectionFragment},likers{count},seen_by{count},@FeedbackInteractorsField,viewer_acts_as_page{id,profile_picture.size(<profile_image_size>,<profile_image_size>){@DefaultImageFields},name}}");
    }

    /**
     * Title text with three kinds of span: entity ranges, aggregated ranges carrying friendship
     * data, and image ranges.
     */
    public static final GraphQlFragmentString newsFeedDefaultsStoryTitleTextWithEntitiesWithRanges() {
        return new GraphQlFragmentString("NewsFeedDefaultsStoryTitleTextWithEntitiesWithRanges", "QueryFragment NewsFeedDefaultsStoryTitleTextWithEntitiesWithRanges : TextWithEntities {text,ranges{@TextWithEntitiesEntityRangeFields},aggregated_ranges{@TextAndFriendshipDataWithEntitiesAggregatedRangeFields},image_ranges{@TextWithEntitiesImageRangeFields}}");
    }

    /**
     * Body is the same as the title fragment above and only the name differs; an edit to one does
     * not change the other.
     */
    public static final GraphQlFragmentString newsFeedDefaultsStorySuffixTextWithEntitiesWithRanges() {
        return new GraphQlFragmentString("NewsFeedDefaultsStorySuffixTextWithEntitiesWithRanges", "QueryFragment NewsFeedDefaultsStorySuffixTextWithEntitiesWithRanges : TextWithEntities {text,ranges{@TextWithEntitiesEntityRangeFields},aggregated_ranges{@TextAndFriendshipDataWithEntitiesAggregatedRangeFields},image_ranges{@TextWithEntitiesImageRangeFields}}");
    }

    /**
     * Pages likers ordered by is_viewer_friend, with <before_likers> and <after_likers> as cursors
     * and <max_likers> as page size; count, nodes and page_info come back together, so page_info
     * from one response supplies the cursor for the following page.
     */
    public static final GraphQlFragmentString likersOfFeedbackField() {
        return new GraphQlFragmentString("LikersOfFeedbackField", "QueryFragment LikersOfFeedbackField : Feedback {likers.orderby(is_viewer_friend).before(<before_likers>).after(<after_likers>).first(<max_likers>){count,nodes{__type__{name},@DefaultLikersProfileFields},page_info{@DefaultPageInfoFields}}}");
    }

    /**
     * The limit first(4) is written into the text instead of a placeholder, so changing how many
     * interactors come back means editing this string; each interactor carries only its type name
     * and name.
     */
    public static final GraphQlFragmentString feedbackInteractorsField() {
        return new GraphQlFragmentString("FeedbackInteractorsField", "QueryFragment FeedbackInteractorsField : Feedback {interactors.is_viewer_friend().first(4){nodes{__type__{name},name}}}");
    }

    /**
     * Application data used by attachment targets and music objects: Android class and package
     * name, store URL, cover image, rating, the two usage sentences reduced to text, logo uri and
     * mobile URLs.
     */
    public static final GraphQlFragmentString innerApplicationFields() {
        return new GraphQlFragmentString("InnerApplicationFields", "QueryFragment InnerApplicationFields : Application {android_app_config{class_name,package_name},android_store_url,app_center_cover_image{@DefaultImageFields},average_star_rating,canvas_url.site(mobile),global_usage_summary_sentence{text},id,name,social_usage_summary_sentence{text},square_logo{uri},url.site(mobile)}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsEventPlaceFields() {
        return new GraphQlFragmentString("NewsFeedDefaultsEventPlaceFields", "QueryFragment NewsFeedDefaultsEventPlaceFields : Place {__type__{name},id,url,location{@DefaultLocationFields},name}");
    }

    /**
     * Asks only for the ids of school, employer, school_class and work_project beside the type
     * name, so any further detail about them needs another request.
     */
    public static final GraphQlFragmentString newsFeedStoryAttachmentTargetExperienceFields() {
        return new GraphQlFragmentString("NewsFeedStoryAttachmentTargetExperienceFields", "QueryFragment NewsFeedStoryAttachmentTargetExperienceFields : Node {__type__{name},school{id},employer{id},school_class{id},work_project{id}}");
    }

    /**
     * App ad link target with id, a rating as scale and value, and a mobile URL.
     */
    public static final GraphQlFragmentString storyAttachmentAppAdLinkTarget() {
        return new GraphQlFragmentString("StoryAttachmentAppAdLinkTarget", "QueryFragment StoryAttachmentAppAdLinkTarget : AppAdLinkTarget {id,rating{scale,value},url.site(mobile)}");
    }

    /**
     * Team page sized by <angora_attachment_profile_image_size> in both dimensions; used twice by
     * SportsAttachmentFields.
     */
    public static final GraphQlFragmentString sportsTeam() {
        return new GraphQlFragmentString("SportsTeam", "QueryFragment SportsTeam : Page {id,name,profile_picture.size(<angora_attachment_profile_image_size>,<angora_attachment_profile_image_size>){@DefaultImageFields}}");
    }

    /**
     * Reaches the game through roles.team_sport_game and expands home and away team with the same
     * SportsTeam fragment, so both pictures share one size; scores are read from sports_event.
     */
    public static final GraphQlFragmentString sportsAttachmentFields() {
        return new GraphQlFragmentString("SportsAttachmentFields", "QueryFragment SportsAttachmentFields : Node {__type__{name},roles{team_sport_game{home_team{@SportsTeam},away_team{@SportsTeam},sports_event{home_team_score,away_team_score}}}}");
    }

    /**
     * Requests the same music fields twice, once nested under music_object.device(ANDROID) and
     * once on the node itself; only the nested copy also asks for name.
     */
    public static final GraphQlFragmentString audioAttachmentFields() {
        return new GraphQlFragmentString("AudioAttachmentFields", "QueryFragment AudioAttachmentFields : Node {__type__{name},music_object.device(ANDROID){id,android_urls,application{@InnerApplicationFields},is_music_item,music_type,musicians{id,url,name},name,preview_urls{url}},id,android_urls,application{@InnerApplicationFields},is_music_item,music_type,musicians{id,url,name},preview_urls{url}}");
    }

    /**
     * A fitness target contributes only its map points as latitude and longitude pairs.
     */
    public static final GraphQlFragmentString fitnessAttachmentFields() {
        return new GraphQlFragmentString("FitnessAttachmentFields", "QueryFragment FitnessAttachmentFields : Node {__type__{name},map_points{latitude,longitude}}");
    }

    /**
     * Holds everything about an attachment except its own media list: title, subtitle,
     * description, source, style_list, properties with ranged text values, action links and a
     * large target. The target mixes typed fragments (application, experience, app ad, audio,
     * sports) with inline fields for groups, events, commerce and open graph nodes; inside target
     * only media{count} is requested. Picture sizes use the angora placeholders together with
     * <media_type>.
     */
    public static final GraphQlFragmentString storyAttachmentFieldsWithoutMedia() {
        // The open graph metadata uses as to rename two selector calls to prices and title, so
        // those values appear in the response under the alias, not under the field name.
        return new GraphQlFragmentString("StoryAttachmentFieldsWithoutMedia", "QueryFragment StoryAttachmentFieldsWithoutMedia : StoryAttachment {title,subtitle,description{@DefaultTextWithEntitiesLongFields},url.site(mobile),source{text},style_list,media_reference_token,properties{key,title,value{@DefaultTextWithEntitiesWithRangesFields},type},action_links{__type__{name},@NewsFeedDefaultsStoryActionLinkFields},target{__type__{name},@InnerApplicationFields,@NewsFeedStoryAttachmentTargetExperienceFields,@StoryAttachmentAppAdLinkTarget,@AudioAttachmentFields,@SportsAttachmentFields,feedback{@SimpleFeedFeedback},android_urls,viewer_timeline_collections_supported{@TimelineAppCollection},viewer_timeline_collections_containing{@TimelineAppCollection},primary_object_node{__type__{name},id,viewer_timeline_collections_supported{@TimelineAppCollection},viewer_timeline_collections_containing{@TimelineAppCollection},@AudioAttachmentFields,@FitnessAttachmentFields},open_graph_node{__type__{name},id,open_graph_metadata{currency_quantities_for.selector(product:price) as prices{amount,currency},string_for.selector(og:title) as title}},current_price{amount,currency},is_on_sale,item_price{amount,currency},application{@InnerApplicationFields},profile_picture.size(<angora_attachment_profile_image_size>,<angora_attachment_profile_image_size>){@DefaultImageFields},cover_photo{photo{image.size(<angora_attachment_cover_image_size>).media_type(<media_type>){@DefaultImageFields}}},bylines{concise_text{text}},time_range{start,end,timezone},can_viewer_join,social_context{text},event_place{__type__{name},@NewsFeedDefaultsEventPlaceFields},event_cover_photo{photo{id,url,image.size(<angora_attachment_cover_image_size>).media_type(<media_type>){@DefaultImageFields},message{text}}},media{count},redirection_info{url.site(mobile),reason}},deduplication_key}");
    }

    /**
     * Attachment used by the notification stories: adds media through
     * NewsFeedDefaultsAttachmentMediaWithPreview, which carries an extra preview image, and brings
     * subattachments and action links through NewsFeedDefaultsExtraFieldsForDefaultAttachment.
     */
    public static final GraphQlFragmentString newsFeedDefaultsPreviewAttachment() {
        return new GraphQlFragmentString("NewsFeedDefaultsPreviewAttachment", "QueryFragment NewsFeedDefaultsPreviewAttachment : StoryAttachment {@StoryAttachmentFieldsWithoutMedia,media{__type__{name},@NewsFeedDefaultsAttachmentMediaWithPreview},@NewsFeedDefaultsExtraFieldsForDefaultAttachment}");
    }

    /**
     * Asks for the same image field several times under aliases: three square crops whose width
     * placeholder fills both arguments, and image_large_aspect with separate width and height. For
     * example, with <image_low_width> set to 100, square_image_low requests a 100 by 100 image
     * with cover-fill-cropped sizing.
     */
    public static final GraphQlFragmentString attachmentMedia() {
        // creation_story carries the Video? prefix, tying it to that type name; it brings the
        // originating story's attachments, feedback and timing, while playable_duration and
        // feedback follow at the media level.
        return new GraphQlFragmentString("AttachmentMedia", "QueryFragment AttachmentMedia : Media {__type__{name},@SizeAwareMedia,image.size(<image_low_width>,<image_low_width>).sizing(cover-fill-cropped).media_type(<media_type>) as square_image_low{@DefaultImageFields},image.size(<image_medium_width>,<image_medium_width>).sizing(cover-fill-cropped).media_type(<media_type>) as square_image_medium{@DefaultImageFields},image.size(<image_high_width>,<image_high_width>).sizing(cover-fill-cropped).media_type(<media_type>) as square_image_high{@DefaultImageFields},image.size(<image_large_aspect_width>,<image_large_aspect_height>).media_type(<media_type>) as image_large_aspect{@DefaultImageFields},width,height,is_playable,playable_url,is_disturbing,play_count,Video?creation_story{id,cache_id,creation_time,tracking,shareable{__type__{name},id},attachments{media{__type__{name},id,image.size(<angora_attachment_cover_image_size>).media_type(<media_type>){@DefaultImageFields}},source{text},url.site(mobile),title,target{__type__{name},application{name,id}},style_list},feedback{@SimpleFeedFeedback}},playable_duration,feedback{@SimpleFeedFeedback}}");
    }

    /**
     * <num_faceboxes_and_tags> caps both face_boxes and tags through first, so raising it raises
     * both limits at once; tags also carry the is_viewer_photo_owner() call.
     */
    public static final GraphQlFragmentString attachmentMediaWithFaceboxAndTag() {
        return new GraphQlFragmentString("AttachmentMediaWithFaceboxAndTag", "QueryFragment AttachmentMediaWithFaceboxAndTag : Media {__type__{name},@AttachmentMedia,face_boxes.first(<num_faceboxes_and_tags>){@FBPhotoFaceBoxesFragment},is_viewer_suggested_tagger,tags.is_viewer_photo_owner().first(<num_faceboxes_and_tags>){@FBPhotoTagsFragment}}");
    }

    public static final GraphQlFragmentString fbPhotoTagsFragment() {
        // Each tag edge pairs the tagged node's type, id and name with the tag's placement from
        // FBPhotoTagFragment.
        return new GraphQlFragmentString("FBPhotoTagsFragment", "QueryFragment FBPhotoTagsFragment : PhotoTagsConnection {edges{node{__type__{name},id,name},tag{@FBPhotoTagFragment}}}");
    }

    /**
     * Tag position as an x, y pair, plus whether the viewer may remove the tag.
     */
    public static final GraphQlFragmentString fbPhotoTagFragment() {
        return new GraphQlFragmentString("FBPhotoTagFragment", "QueryFragment FBPhotoTagFragment : PhotoTag {location{x,y},can_viewer_remove_tag}");
    }

    /**
     * The face box connection is reduced to its nodes, each expanded by FBPhotoFaceBox.
     */
    public static final GraphQlFragmentString fbPhotoFaceBoxesFragment() {
        return new GraphQlFragmentString("FBPhotoFaceBoxesFragment", "QueryFragment FBPhotoFaceBoxesFragment : PhotoFaceBoxesConnection {nodes{@FBPhotoFaceBox}}");
    }

    /**
     * A face box is described by id, centre and size, both given as x, y pairs.
     */
    public static final GraphQlFragmentString fbPhotoFaceBox() {
        return new GraphQlFragmentString("FBPhotoFaceBox", "QueryFragment FBPhotoFaceBox : FaceBox {id,facebox_center{x,y},facebox_size{x,y}}");
    }

    /**
     * Extends AttachmentMedia with image_preview, sized by the single <image_preview_size>
     * argument and reduced to its uri.
     */
    public static final GraphQlFragmentString newsFeedDefaultsAttachmentMediaWithPreview() {
        return new GraphQlFragmentString("NewsFeedDefaultsAttachmentMediaWithPreview", "QueryFragment NewsFeedDefaultsAttachmentMediaWithPreview : Media {__type__{name},@AttachmentMedia,image.size(<image_preview_size>).media_type(<media_type>) as image_preview{uri}}");
    }

    /**
     * Adds media through AttachmentMedia but has no subattachments field, so wherever it is used
     * for subattachments the nesting stops after one level.
     */
    public static final GraphQlFragmentString storyAttachmentFields() {
        return new GraphQlFragmentString("StoryAttachmentFields", "QueryFragment StoryAttachmentFields : StoryAttachment {@StoryAttachmentFieldsWithoutMedia,media{__type__{name},@AttachmentMedia}}");
    }

    /**
     * Same as StoryAttachmentFields but the media carry face boxes and tags.
     */
    public static final GraphQlFragmentString storyAttachmentFieldsWithFaceboxAndTag() {
        return new GraphQlFragmentString("StoryAttachmentFieldsWithFaceboxAndTag", "QueryFragment StoryAttachmentFieldsWithFaceboxAndTag : StoryAttachment {@StoryAttachmentFieldsWithoutMedia,media{__type__{name},@AttachmentMediaWithFaceboxAndTag}}");
    }

    /**
     * Comment body, author and permissions without feedback; attachments and their subattachments
     * both use StoryAttachmentFields, and the author picture is square at <profile_image_size>.
     */
    public static final GraphQlFragmentString commentFragmentWithoutFeedback() {
        return new GraphQlFragmentString("CommentFragmentWithoutFeedback", "QueryFragment CommentFragmentWithoutFeedback : Comment {id,attachments{@StoryAttachmentFields,subattachments{@StoryAttachmentFields}},author{__type__{name},id,name,profile_picture.size(<profile_image_size>,<profile_image_size>).media_type(<profile_pic_media_type>){@DefaultImageFields}},body{@DefaultTextWithEntitiesLongFields},created_time,can_viewer_delete,can_viewer_edit,edit_history{count},is_marked_as_spam}");
    }

    /**
     * Adds the comment's own feedback: like state, like count and, when <enable_comment_replies>
     * allows it, top-level replies with first(1), so at most one reply node comes back next to the
     * full reply count.
     */
    public static final GraphQlFragmentString commentFragment() {
        return new GraphQlFragmentString("CommentFragment", "QueryFragment CommentFragment : Comment {@CommentFragmentWithoutFeedback,feedback{id,can_viewer_like,can_viewer_comment,does_viewer_like,supports_ranked_comments,legacy_api_post_id,likers{count},top_level_comments.orderby(toplevel).if(<enable_comment_replies>).first(1){count,nodes{id,author{__type__{name},id,name,url,profile_picture.size(<profile_image_size>,<profile_image_size>).media_type(<profile_pic_media_type>){@DefaultImageFields}}}}}}");
    }

    /**
     * Returns count, comment nodes through CommentFragment and all four page_info values, which
     * the feedback fragments rely on for paging.
     */
    public static final GraphQlFragmentString commentsConnectionFragment() {
        return new GraphQlFragmentString("CommentsConnectionFragment", "QueryFragment CommentsConnectionFragment : CommentsConnection {count,nodes{@CommentFragment},page_info{start_cursor,end_cursor,has_previous_page,has_next_page}}");
    }

    /**
     * Same body as CommentsConnectionFragment, declared on TopLevelCommentsConnection.
     */
    public static final GraphQlFragmentString topLevelCommentsConnectionFragment() {
        return new GraphQlFragmentString("TopLevelCommentsConnectionFragment", "QueryFragment TopLevelCommentsConnectionFragment : TopLevelCommentsConnection {count,nodes{@CommentFragment},page_info{start_cursor,end_cursor,has_previous_page,has_next_page}}");
    }

    /**
     * Each negative feedback action carries title and subtitle as text plus its type.
     */
    public static final GraphQlFragmentString negativeFeedbackActionsConnectionFragment() {
        return new GraphQlFragmentString("NegativeFeedbackActionsConnectionFragment", "QueryFragment NegativeFeedbackActionsConnectionFragment : NegativeFeedbackActionsConnection {edges{node{title{text},subtitle{text},type}}}");
    }

    /**
     * Combines the reshare and tag expansion education fragments defined next.
     */
    public static final GraphQlFragmentString educationInfoFields() {
        return new GraphQlFragmentString("EducationInfoFields", "QueryFragment EducationInfoFields : PrivacyEducationInfo {reshare_education_info{@ReshareEducationFields},tag_expansion_education{@TagExpansionEducationFields}}");
    }

    /**
     * Reshare and tag expansion education select the same three fields on different types.
     */
    public static final GraphQlFragmentString reshareEducationFields() {
        return new GraphQlFragmentString("ReshareEducationFields", "QueryFragment ReshareEducationFields : ReshareEducationInfo {eligible_for_education,show_active_education,education_content}");
    }

    public static final GraphQlFragmentString tagExpansionEducationFields() {
        return new GraphQlFragmentString("TagExpansionEducationFields", "QueryFragment TagExpansionEducationFields : TagExpansionEducationInfo {eligible_for_education,show_active_education,education_content}");
    }

    /**
     * Main story body apart from title, feedback and attachments: suffix, message, actors, privacy
     * with education, report and save info, negative feedback actions filtered by
     * <action_location>, edit permissions, tagged and via profiles, places, sponsored data, action
     * links, inline activities and the acting page admin.
     */
    public static final GraphQlFragmentString newsFeedDefaultsStoryFieldsWithoutTitleFeedbackOrAttachmentFragment() {
        // The actions selection renames open_graph_metadata to third_party_owner and a selector
        // call inside it to owner_user_id, so the response keys follow those aliases.
        return new GraphQlFragmentString("NewsFeedDefaultsStoryFieldsWithoutTitleFeedbackOrAttachmentFragment", "QueryFragment NewsFeedDefaultsStoryFieldsWithoutTitleFeedbackOrAttachmentFragment : Story {suffix{@NewsFeedDefaultsStorySuffixTextWithEntitiesWithRanges},message{@DefaultTextWithEntitiesLongFields},actors{__type__{name},@DefaultActorFields,url.site(mobile)},secondary_actions{__type__{name},title,url.site(mobile)},tracking,privacy_scope{label,type,icon{@DefaultIconFields},can_viewer_edit,education_info{@EducationInfoFields}},report_info{@DefaultReportInfoFields},save_info{@DefaultStorySaveInfoFields},legacy_api_story_id,hideable_token,negative_feedback_actions.action_location(<action_location>){@NegativeFeedbackActionsConnectionFragment},can_viewer_append_photos,can_viewer_edit,can_viewer_edit_tag,can_viewer_delete,to{__type__{name},@DefaultProfileFields},via{__type__{name},@DefaultActorFields},with{__type__{name},@DefaultProfileFields},application{id,name,username,profile_picture.size(<profile_image_size>,<profile_image_size>){@DefaultImageFields},average_star_rating},substory_count,implicit_place{__type__{name},@NewsFeedDefaultsPlaceFields},explicit_place{__type__{name},@NewsFeedExplicitPlaceFields},sponsored_data{user{id,name,is_viewer_friend,profile_picture.size(<profile_image_size>,<profile_image_size>).media_type(<profile_pic_media_type>){@DefaultImageFields}},impression_logging_url,third_party_impression_logging_urls,is_non_connected_page_post,is_demo_ad,min_sponsored_gap,viewability_duration,viewability_percentage,is_eligible_for_invalidation,show_sponsored_label},action_links{__type__{name},@NewsFeedDefaultsStoryActionLinkFields},attached_action_links{__type__{name},@NewsFeedDefaultsStoryActionLinkFields},shareable{__type__{name},id},has_comprehensive_title,@DefaultEditHistoryStoryFragment,inline_activities{@DefaultInlineActivitiesFragment},display_explanation{text},underlying_admin_creator{__type__{name},name},actions{primary_object_node{__type__{name},open_graph_metadata as third_party_owner{string_for.selector(instapp:owner_user_id) as owner_user_id}}}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsStoryIdFragment() {
        // id and cache_id open both the home and the notification story field fragments.
        return new GraphQlFragmentString("NewsFeedDefaultsStoryIdFragment", "QueryFragment NewsFeedDefaultsStoryIdFragment : Story {id,cache_id}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsStoryTitleFragment() {
        // Plain title; the notification variant below adds .location(permalink) to the same field.
        return new GraphQlFragmentString("NewsFeedDefaultsStoryTitleFragment", "QueryFragment NewsFeedDefaultsStoryTitleFragment : Story {title{@NewsFeedDefaultsStoryTitleTextWithEntitiesWithRanges}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsNotifStoryTitleFragment() {
        return new GraphQlFragmentString("NewsFeedDefaultsNotifStoryTitleFragment", "QueryFragment NewsFeedDefaultsNotifStoryTitleFragment : Story {title.location(permalink){@NewsFeedDefaultsStoryTitleTextWithEntitiesWithRanges}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsStoryFieldsWithoutFeedbackOrAttachment() {
        // Home variant: on top of the fields shared with notification stories it adds a mobile
        // URL, topics context and a suggested place.
        return new GraphQlFragmentString("NewsFeedDefaultsStoryFieldsWithoutFeedbackOrAttachment", "QueryFragment NewsFeedDefaultsStoryFieldsWithoutFeedbackOrAttachment : Story {@NewsFeedDefaultsStoryIdFragment,creation_time,url.site(mobile),@NewsFeedDefaultsStoryTitleFragment,@NewsFeedDefaultsStoryFieldsWithoutTitleFeedbackOrAttachmentFragment,@StoryTopicsContextFragment,suggested_place{__type__{name},id,name}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsNotifStoryFieldsWithoutFeedbackOrAttachment() {
        // Notification variant: title through the permalink form and none of the home-only fields
        // (URL, topics, suggested place).
        return new GraphQlFragmentString("NewsFeedDefaultsNotifStoryFieldsWithoutFeedbackOrAttachment", "QueryFragment NewsFeedDefaultsNotifStoryFieldsWithoutFeedbackOrAttachment : Story {@NewsFeedDefaultsStoryIdFragment,creation_time,@NewsFeedDefaultsNotifStoryTitleFragment,@NewsFeedDefaultsStoryFieldsWithoutTitleFeedbackOrAttachmentFragment}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsStoryActionLinkFields() {
        // The two SaveActionLink? prefixes tie item and save_context to that link type; icons for
        // the link and its video endscreen both scale with <default_image_scale>.
        return new GraphQlFragmentString("NewsFeedDefaultsStoryActionLinkFields", "QueryFragment NewsFeedDefaultsStoryActionLinkFields : StoryActionLink {__type__{name},page{id,does_viewer_like,page_likers{count},category_names},SaveActionLink?item{__type__{name},@DefaultSavableObjectExtraFields},SaveActionLink?save_context,url.site(mobile),link_type,link_title,link_display,link_description,link_icon_image.scale(<default_image_scale>){@DefaultImageFields},link_video_endscreen_icon.scale(<default_image_scale>){@DefaultImageFields},link_style}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsExtraFieldsForDefaultAttachment() {
        // Subattachments use StoryAttachmentFields, so they carry media but no deeper
        // subattachments.
        return new GraphQlFragmentString("NewsFeedDefaultsExtraFieldsForDefaultAttachment", "QueryFragment NewsFeedDefaultsExtraFieldsForDefaultAttachment : StoryAttachment {subattachments{@StoryAttachmentFields},@NewsFeedDefaultsExtraFieldsActionLinks}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsExtraFieldsForDefaultAttachmentWithFaceboxAndTag() {
        // Same as the previous fragment, with subattachment media that also carry face boxes and
        // tags.
        return new GraphQlFragmentString("NewsFeedDefaultsExtraFieldsForDefaultAttachmentWithFaceboxAndTag", "QueryFragment NewsFeedDefaultsExtraFieldsForDefaultAttachmentWithFaceboxAndTag : StoryAttachment {subattachments{@StoryAttachmentFieldsWithFaceboxAndTag},@NewsFeedDefaultsExtraFieldsActionLinks}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsExtraFieldsActionLinks() {
        // Action links here add a title and full coupon data on top of the shared action link
        // fields.
        return new GraphQlFragmentString("NewsFeedDefaultsExtraFieldsActionLinks", "QueryFragment NewsFeedDefaultsExtraFieldsActionLinks : StoryAttachment {action_links{__type__{name},@NewsFeedDefaultsStoryActionLinkFields,title,coupon{id,url.site(mobile),has_viewer_claimed,is_active,is_expired,is_stopped,claim_count,name,expiration_date,mobile_post_claim_message,redemption_url,reminder_time,coupon_claim_location}}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsAttatchments() {
        // Default attachment: base fields with media plus subattachments and coupon action links.
        return new GraphQlFragmentString("NewsFeedDefaultsAttatchments", "QueryFragment NewsFeedDefaultsAttatchments : StoryAttachment {@StoryAttachmentFields,@NewsFeedDefaultsExtraFieldsForDefaultAttachment}");
    }

    public static final GraphQlFragmentString newsFeedExplicitPlaceFields() {
        // Explicit places add category_names to the default place fields.
        return new GraphQlFragmentString("NewsFeedExplicitPlaceFields", "QueryFragment NewsFeedExplicitPlaceFields : Place {__type__{name},@NewsFeedDefaultsPlaceFields,category_names}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsAttatchmentsWithFaceboxAndTag() {
        // Attachment variant where both the top media and the subattachment media carry face boxes
        // and tags.
        return new GraphQlFragmentString("NewsFeedDefaultsAttatchmentsWithFaceboxAndTag", "QueryFragment NewsFeedDefaultsAttatchmentsWithFaceboxAndTag : StoryAttachment {@StoryAttachmentFieldsWithFaceboxAndTag,@NewsFeedDefaultsExtraFieldsForDefaultAttachmentWithFaceboxAndTag}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsPlaceFields() {
        // Place details include ownership, category type, location, a square picture, rating,
        // visit counts and the savable extra fields.
        return new GraphQlFragmentString("NewsFeedDefaultsPlaceFields", "QueryFragment NewsFeedDefaultsPlaceFields : Place {__type__{name},id,name,is_owned,super_category_type,location{@DefaultLocationFields},url.site(mobile),profile_picture.size(<profile_image_size>,<profile_image_size>){@DefaultImageFields},profile_picture_is_silhouette,should_show_reviews_on_profile,overall_star_rating{value,scale},page_visits{count},viewer_visits{count},@DefaultSavableObjectExtraFields}");
    }

    public static final GraphQlFragmentString defaultEditHistoryStoryFragment() {
        return new GraphQlFragmentString("DefaultEditHistoryStoryFragment", "QueryFragment DefaultEditHistoryStoryFragment : Story {edit_history{count}}");
    }

    public static final GraphQlFragmentString defaultInlineActivitiesFragment() {
        // Each inline activity node gives the activity, its object and an icon scaled by
        // <default_image_scale> and reduced to uri.
        return new GraphQlFragmentString("DefaultInlineActivitiesFragment", "QueryFragment DefaultInlineActivitiesFragment : InlineActivitiesConnection {nodes{taggable_activity{legacy_api_id,present_participle,@MinutiaeTaggableActivityPreviewTemplateFields},object{__type__{name},id,name},taggable_activity_icon{id,image.scale(<default_image_scale>){uri}}}}");
    }

    public static final GraphQlFragmentString topicFragment() {
        // A topic with type, id, name, tag and a count of recent stories.
        return new GraphQlFragmentString("TopicFragment", "QueryFragment TopicFragment : Topic {__type__{name},id,name,tag,recent_stories{count}}");
    }

    public static final GraphQlFragmentString storyTopicsContextFragment() {
        // Trending and pivotal topics both expand through TopicFragment.
        return new GraphQlFragmentString("StoryTopicsContextFragment", "QueryFragment StoryTopicsContextFragment : Story {topics_context{trending_topics{__type__{name},@TopicFragment},pivotal_topics{__type__{name},@TopicFragment}}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsHomeStoryFieldsWithSocialFeedback() {
        // The home story variants share the same story fields and differ in feedback: this one
        // uses NewsFeedDefaultsSocialFeedback.
        return new GraphQlFragmentString("NewsFeedDefaultsHomeStoryFieldsWithSocialFeedback", "QueryFragment NewsFeedDefaultsHomeStoryFieldsWithSocialFeedback : Story {@NewsFeedDefaultsStoryFieldsWithoutFeedbackOrAttachment,attachments{@NewsFeedDefaultsAttatchments},feedback{@NewsFeedDefaultsSocialFeedback}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsHomeStoryFieldsWithCompleteFeedback() {
        // Complete feedback variant, which brings comment paging and therefore needs the comment
        // placeholders.
        return new GraphQlFragmentString("NewsFeedDefaultsHomeStoryFieldsWithCompleteFeedback", "QueryFragment NewsFeedDefaultsHomeStoryFieldsWithCompleteFeedback : Story {@NewsFeedDefaultsStoryFieldsWithoutFeedbackOrAttachment,attachments{@NewsFeedDefaultsAttatchments},feedback{@NewsFeedDefaultsCompleteFeedback}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsHomeStoryFields() {
        // Default home story with SimpleFeedFeedback; the Depth fragments below build on it.
        return new GraphQlFragmentString("NewsFeedDefaultsHomeStoryFields", "QueryFragment NewsFeedDefaultsHomeStoryFields : Story {@NewsFeedDefaultsStoryFieldsWithoutFeedbackOrAttachment,attachments{@NewsFeedDefaultsAttatchments},feedback{@SimpleFeedFeedback}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsHomeStoryFieldsWithFaceboxAndTag() {
        // Same as the default home story except that attachments carry face boxes and tags.
        return new GraphQlFragmentString("NewsFeedDefaultsHomeStoryFieldsWithFaceboxAndTag", "QueryFragment NewsFeedDefaultsHomeStoryFieldsWithFaceboxAndTag : Story {@NewsFeedDefaultsStoryFieldsWithoutFeedbackOrAttachment,attachments{@NewsFeedDefaultsAttatchmentsWithFaceboxAndTag},feedback{@SimpleFeedFeedback}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsHomeStoryDepth2() {
        // Expands attached_story and substories one level with full fields; at the next level
        // Depth1 asks only for ids. For a story with a substory that itself has substories, this
        // returns full data for two levels and ids for the third.
        return new GraphQlFragmentString("NewsFeedDefaultsHomeStoryDepth2", "QueryFragment NewsFeedDefaultsHomeStoryDepth2 : Story {@NewsFeedDefaultsHomeStoryFields,attached_story{@NewsFeedDefaultsHomeStoryDepth1},substories{@NewsFeedDefaultsHomeStoryDepth1}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsHomeStoryDepth1() {
        // Ends the nesting: attached stories and substories are reduced to ids.
        return new GraphQlFragmentString("NewsFeedDefaultsHomeStoryDepth1", "QueryFragment NewsFeedDefaultsHomeStoryDepth1 : Story {@NewsFeedDefaultsHomeStoryFields,attached_story{id},substories{id}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsHomeStoryWithSocialFeedbackDepth1() {
        // Social feedback version of the depth cut-off, ids only below.
        return new GraphQlFragmentString("NewsFeedDefaultsHomeStoryWithSocialFeedbackDepth1", "QueryFragment NewsFeedDefaultsHomeStoryWithSocialFeedbackDepth1 : Story {@NewsFeedDefaultsHomeStoryFieldsWithSocialFeedback,attached_story{id},substories{id}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsHomeStoryWithSocialFeedbackDepth2() {
        // Two full levels with social feedback, then ids.
        return new GraphQlFragmentString("NewsFeedDefaultsHomeStoryWithSocialFeedbackDepth2", "QueryFragment NewsFeedDefaultsHomeStoryWithSocialFeedbackDepth2 : Story {@NewsFeedDefaultsHomeStoryFieldsWithSocialFeedback,attached_story{@NewsFeedDefaultsHomeStoryWithSocialFeedbackDepth1},substories{@NewsFeedDefaultsHomeStoryWithSocialFeedbackDepth1}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsHomeStoryWithCompleteFeedbackDepth1() {
        // Complete feedback version of the depth cut-off, ids only below.
        return new GraphQlFragmentString("NewsFeedDefaultsHomeStoryWithCompleteFeedbackDepth1", "QueryFragment NewsFeedDefaultsHomeStoryWithCompleteFeedbackDepth1 : Story {@NewsFeedDefaultsHomeStoryFieldsWithCompleteFeedback,attached_story{id},substories{id}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsHomeStoryWithCompleteFeedbackDepth2() {
        // Two full levels with complete feedback, then ids.
        return new GraphQlFragmentString("NewsFeedDefaultsHomeStoryWithCompleteFeedbackDepth2", "QueryFragment NewsFeedDefaultsHomeStoryWithCompleteFeedbackDepth2 : Story {@NewsFeedDefaultsHomeStoryFieldsWithCompleteFeedback,attached_story{@NewsFeedDefaultsHomeStoryWithCompleteFeedbackDepth1},substories{@NewsFeedDefaultsHomeStoryWithCompleteFeedbackDepth1}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsFeedUnitDepth1() {
        // Declared on FeedUnit and asks for the type name first; below it only ids are requested.
        return new GraphQlFragmentString("NewsFeedDefaultsFeedUnitDepth1", "QueryFragment NewsFeedDefaultsFeedUnitDepth1 : FeedUnit {__type__{name},@NewsFeedDefaultsHomeStoryFields,attached_story{id},substories{id}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsFeedUnitDepth2() {
        // Feed unit nested through FeedUnitDepth1, giving two full levels and then ids.
        return new GraphQlFragmentString("NewsFeedDefaultsFeedUnitDepth2", "QueryFragment NewsFeedDefaultsFeedUnitDepth2 : FeedUnit {__type__{name},@NewsFeedDefaultsHomeStoryFields,attached_story{@NewsFeedDefaultsFeedUnitDepth1},substories{@NewsFeedDefaultsFeedUnitDepth1}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsFeedUnitDepthWithFaceboxAndTag2() {
        // Only the top story carries face boxes and tags; the nested level uses FeedUnitDepth1,
        // whose attachments do not.
        return new GraphQlFragmentString("NewsFeedDefaultsFeedUnitDepthWithFaceboxAndTag2", "QueryFragment NewsFeedDefaultsFeedUnitDepthWithFaceboxAndTag2 : FeedUnit {__type__{name},@NewsFeedDefaultsHomeStoryFieldsWithFaceboxAndTag,attached_story{@NewsFeedDefaultsFeedUnitDepth1},substories{@NewsFeedDefaultsFeedUnitDepth1}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsFeedUnitDepthWithFaceboxAndTag3() {
        // Face boxes and tags on the top story, then FeedUnitDepth2 and FeedUnitDepth1, giving
        // three full levels before ids; only the top one has face box data.
        return new GraphQlFragmentString("NewsFeedDefaultsFeedUnitDepthWithFaceboxAndTag3", "QueryFragment NewsFeedDefaultsFeedUnitDepthWithFaceboxAndTag3 : FeedUnit {__type__{name},@NewsFeedDefaultsHomeStoryFieldsWithFaceboxAndTag,attached_story{@NewsFeedDefaultsFeedUnitDepth2},substories{@NewsFeedDefaultsFeedUnitDepth2}}");
    }

    /**
     * The ad data of a sponsored unit; the same selection as the sponsored_data of a story.
     */
    public static final GraphQlFragmentString sponsoredData() {
        // Besides the user with a square picture, it asks for client_token,
        // third_party_click_tracking_url, show_ad_preferences and uses_remarketing along with the
        // logging and viewability fields.
        return new GraphQlFragmentString("SponsoredData", "QueryFragment SponsoredData : SponsoredData {user{id,name,is_viewer_friend,profile_picture.size(<profile_image_size>,<profile_image_size>).media_type(<profile_pic_media_type>){@DefaultImageFields}},client_token,impression_logging_url,third_party_impression_logging_urls,third_party_click_tracking_url,is_non_connected_page_post,is_demo_ad,min_sponsored_gap,viewability_duration,viewability_percentage,is_eligible_for_invalidation,show_sponsored_label,show_ad_preferences,uses_remarketing}");
    }

    /**
     * Attachment target fragments: each holds one part of the target selection of StoryAttachmentFieldsWithoutMedia.
     */
    public static final GraphQlFragmentString groupAttachmentFields() {
        // Group data: id, name, join permission, social context and a cover photo sized by the
        // angora cover placeholder.
        return new GraphQlFragmentString("GroupAttachmentFields", "QueryFragment GroupAttachmentFields : Group {id,name,can_viewer_join,social_context{text},cover_photo{photo{image.size(<angora_attachment_cover_image_size>).media_type(<media_type>){@DefaultImageFields}}}}");
    }

    public static final GraphQlFragmentString eventAttachmentFields() {
        // Event timing, join permission, social context and place through
        // NewsFeedDefaultsEventPlaceFields.
        return new GraphQlFragmentString("EventAttachmentFields", "QueryFragment EventAttachmentFields : Event {id,name,time_range{start,end,timezone},can_viewer_join,social_context{text},event_place{__type__{name},@NewsFeedDefaultsEventPlaceFields}}");
    }

    public static final GraphQlFragmentString eventCoverPhotoFields() {
        // Event cover photo with its id, URL, sized image and message text.
        return new GraphQlFragmentString("EventCoverPhotoFields", "QueryFragment EventCoverPhotoFields : Event {event_cover_photo{photo{id,url,image.size(<angora_attachment_cover_image_size>).media_type(<media_type>){@DefaultImageFields},message{text}}}}");
    }

    public static final GraphQlFragmentString commerceAttachmentFields() {
        // Current price, sale flag and item price, prices given as amount and currency.
        return new GraphQlFragmentString("CommerceAttachmentFields", "QueryFragment CommerceAttachmentFields : Node {current_price{amount,currency},is_on_sale,item_price{amount,currency}}");
    }

    public static final GraphQlFragmentString openGraphActionFields() {
        // The primary object node expands through both the audio and the fitness fragments beside
        // its type and id.
        return new GraphQlFragmentString("OpenGraphActionFields", "QueryFragment OpenGraphActionFields : Node {primary_object_node{__type__{name},id,@AudioAttachmentFields,@FitnessAttachmentFields}}");
    }

    public static final GraphQlFragmentString openGraphNodeFields() {
        // Same open graph node selection as in the target, with the prices and title aliases.
        return new GraphQlFragmentString("OpenGraphNodeFields", "QueryFragment OpenGraphNodeFields : Node {open_graph_node{__type__{name},id,open_graph_metadata{currency_quantities_for.selector(product:price) as prices{amount,currency},string_for.selector(og:title) as title}}}");
    }

    public static final GraphQlFragmentString profileAttachmentFields() {
        // Square profile picture at the angora profile size plus a cover photo at the angora cover
        // size.
        return new GraphQlFragmentString("ProfileAttachmentFields", "QueryFragment ProfileAttachmentFields : Profile {id,profile_picture.size(<angora_attachment_profile_image_size>,<angora_attachment_profile_image_size>){@DefaultImageFields},cover_photo{photo{image.size(<angora_attachment_cover_image_size>).media_type(<media_type>){@DefaultImageFields}}}}");
    }

    public static final GraphQlFragmentString privacyScopeWithEducationFields() {
        // Same fields as the privacy_scope selection inside the main story fields, declared as a
        // standalone fragment.
        return new GraphQlFragmentString("PrivacyScopeWithEducationFields", "QueryFragment PrivacyScopeWithEducationFields : PrivacyScope {label,type,icon{@DefaultIconFields},can_viewer_edit,education_info{@EducationInfoFields}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsNotifStoryFields() {
        // Notification story with preview attachments and SimpleFeedFeedback; the notification
        // Depth fragments build on it.
        return new GraphQlFragmentString("NewsFeedDefaultsNotifStoryFields", "QueryFragment NewsFeedDefaultsNotifStoryFields : Story {@NewsFeedDefaultsNotifStoryFieldsWithoutFeedbackOrAttachment,attachments{@NewsFeedDefaultsPreviewAttachment},feedback{@SimpleFeedFeedback}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsNotifStoryFieldsWithCompleteFeedback() {
        // Notification story with complete feedback, so comment paging placeholders apply.
        return new GraphQlFragmentString("NewsFeedDefaultsNotifStoryFieldsWithCompleteFeedback", "QueryFragment NewsFeedDefaultsNotifStoryFieldsWithCompleteFeedback : Story {@NewsFeedDefaultsNotifStoryFieldsWithoutFeedbackOrAttachment,attachments{@NewsFeedDefaultsPreviewAttachment},feedback{@NewsFeedDefaultsCompleteFeedback}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsNotifStoryWithCompleteFeedbackDepth1() {
        // Ends the notification nesting with ids only.
        return new GraphQlFragmentString("NewsFeedDefaultsNotifStoryWithCompleteFeedbackDepth1", "QueryFragment NewsFeedDefaultsNotifStoryWithCompleteFeedbackDepth1 : Story {@NewsFeedDefaultsNotifStoryFieldsWithCompleteFeedback,attached_story{id},substories{id}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsNotifStoryWithCompleteFeedbackDepth2() {
        // Two full levels with complete feedback, then ids.
        return new GraphQlFragmentString("NewsFeedDefaultsNotifStoryWithCompleteFeedbackDepth2", "QueryFragment NewsFeedDefaultsNotifStoryWithCompleteFeedbackDepth2 : Story {@NewsFeedDefaultsNotifStoryFieldsWithCompleteFeedback,attached_story{@NewsFeedDefaultsNotifStoryWithCompleteFeedbackDepth1},substories{@NewsFeedDefaultsNotifStoryWithCompleteFeedbackDepth1}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsNotifStoryWithCompleteFeedbackDepth3() {
        // Three full levels: this story, Depth2 and Depth1, then ids.
        return new GraphQlFragmentString("NewsFeedDefaultsNotifStoryWithCompleteFeedbackDepth3", "QueryFragment NewsFeedDefaultsNotifStoryWithCompleteFeedbackDepth3 : Story {@NewsFeedDefaultsNotifStoryFieldsWithCompleteFeedback,attached_story{@NewsFeedDefaultsNotifStoryWithCompleteFeedbackDepth2},substories{@NewsFeedDefaultsNotifStoryWithCompleteFeedbackDepth2}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsNotifStoryDepth1() {
        // Ends the plain notification nesting with ids only.
        return new GraphQlFragmentString("NewsFeedDefaultsNotifStoryDepth1", "QueryFragment NewsFeedDefaultsNotifStoryDepth1 : Story {@NewsFeedDefaultsNotifStoryFields,attached_story{id},substories{id}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsNotifStoryDepth2() {
        // Two full notification levels, then ids.
        return new GraphQlFragmentString("NewsFeedDefaultsNotifStoryDepth2", "QueryFragment NewsFeedDefaultsNotifStoryDepth2 : Story {@NewsFeedDefaultsNotifStoryFields,attached_story{@NewsFeedDefaultsNotifStoryDepth1},substories{@NewsFeedDefaultsNotifStoryDepth1}}");
    }

    public static final GraphQlFragmentString newsFeedDefaultsNotifStoryDepth3() {
        // Three full notification levels, then ids.
        return new GraphQlFragmentString("NewsFeedDefaultsNotifStoryDepth3", "QueryFragment NewsFeedDefaultsNotifStoryDepth3 : Story {@NewsFeedDefaultsNotifStoryFields,attached_story{@NewsFeedDefaultsNotifStoryDepth2},substories{@NewsFeedDefaultsNotifStoryDepth2}}");
    }

    public static final GraphQlFragmentString defaultStoryPromotionInfo() {
        // Promotion status and stop time plus total reach from insights.
        return new GraphQlFragmentString("DefaultStoryPromotionInfo", "QueryFragment DefaultStoryPromotionInfo : Story {insights{total_reach},promotion_info{status,stop_time}}");
    }

    public static final GraphQlFragmentString notificationsDefaultsNotifStoryWithCompleteFeedback() {
        // The attached story gets complete feedback but no further nesting, while substories use
        // NewsFeedDefaultsNotifStoryDepth2 with simple feedback, two levels deep before ids.
        return new GraphQlFragmentString("NotificationsDefaultsNotifStoryWithCompleteFeedback", "QueryFragment NotificationsDefaultsNotifStoryWithCompleteFeedback : Story {@NewsFeedDefaultsNotifStoryFieldsWithCompleteFeedback,attached_story{@NewsFeedDefaultsNotifStoryFieldsWithCompleteFeedback},substories{@NewsFeedDefaultsNotifStoryDepth2}}");
    }

    public static final GraphQlFragmentString newsFeedHomeStoryDepth1WithSupplementalSocialContext() {
        // Adds a page likers count to each actor and the title of a supplemental social story on
        // top of the depth-1 home story.
        return new GraphQlFragmentString("NewsFeedHomeStoryDepth1WithSupplementalSocialContext", "QueryFragment NewsFeedHomeStoryDepth1WithSupplementalSocialContext : Story {@NewsFeedDefaultsHomeStoryDepth1,actors{__type__{name},page_likers{count}},supplemental_social_story{title{@NewsFeedDefaultsStoryTitleTextWithEntitiesWithRanges}}}");
    }
}
