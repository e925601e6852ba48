/*
 * Resolves a string operation name to the Class object it is bound to, using one large string
 * switch as a fixed lookup table. findNamedBindingClass holds every mapping and returns null for a
 * name with no case, and the two public methods are thin wrappers over that result.
 * getNamedBindingClass turns a null into a ProvisioningException, while hasNamedBinding turns it
 * into false so a caller can test a name without catching anything. No fields exist, so the
 * methods share no state, need no call order, and give the same answer for the same name every
 * time.
 */
package com.facebook.inject.generated;

import com.facebook.abtest.qe.service.module.QuickExperimentQueue;
import com.facebook.analytics.service.AnalyticsQueue;
import com.facebook.api.negative_feedback.NegativeFeedbackActionsQueue;
import com.facebook.api.negative_feedback.NegativeFeedbackMessageActionsQueue;
import com.facebook.api.reportable_entity.ReportableEntityNegativeActionsQueue;
import com.facebook.appirater.api.annotation.AppiraterQueue;
import com.facebook.bookmark.client.BookmarkSyncQueue;
import com.facebook.common.pagesprotocol.PagesReviewMethodsQueue;
import com.facebook.composer.draft.ComposerDraftQueue;
import com.facebook.config.background.impl.ConfigBackgroundQueue;
import com.facebook.contacts.protocol.sync.service.ContactsSyncQueue;
import com.facebook.contacts.service.AddressBookQueue;
import com.facebook.contacts.service.ContactsFetcherQueue;
import com.facebook.contacts.service.ContactsQueue;
import com.facebook.contacts.service.DynamicContactDataQueue;
import com.facebook.contacts.upload.ContactsUploadQueue;
import com.facebook.events.annotation.EventMethodQueue;
import com.facebook.fbservice.service.AuthQueue;
import com.facebook.feed.protocol.NewsFeedMainQueue;
import com.facebook.feed.protocol.NewsFeedPostingQueue;
import com.facebook.friending.codes.annotations.FriendingCodesQueue;
import com.facebook.friends.service.FriendingQueue;
import com.facebook.groups.service.GroupsQueue;
import com.facebook.identitygrowth.profilequestion.service.SaveProfileQuestionQueue;
import com.facebook.inject.ProvisioningException;
import com.facebook.interstitial.service.InterstitialQueue;
import com.facebook.languages.switcher.service.LanguageSwitcherQueue;
import com.facebook.location.LocationQueue;
import com.facebook.megaphone.api.MegaphoneQueue;
import com.facebook.memes.MemesQueue;
import com.facebook.messaging.imagesearch.ImageSearchQueue;
import com.facebook.messaging.media.download.MediaDownloadQueue;
import com.facebook.messaging.media.upload.MediaUploadQueue;
import com.facebook.messaging.media.upload.PhotoResizeQueue;
import com.facebook.messaging.media.upload.VideoResizeQueue;
import com.facebook.messaging.payment.protocol.PaymentQueue;
import com.facebook.messaging.payment.sync.service.PaymentsSyncQueue;
import com.facebook.notifications.protocol.FetchNotificationsQueue;
import com.facebook.notifications.protocol.NotificationsQueue;
import com.facebook.nux.service.NuxQueue;
import com.facebook.orca.contacts.picker.service.ContactPickerNearbyQueue;
import com.facebook.orca.send.service.PendingSendQueue;
import com.facebook.orca.send.service.SendQueue;
import com.facebook.orca.server.module.PushQueue;
import com.facebook.orca.server.module.PushTraceQueue;
import com.facebook.orca.server.module.ThreadsQueue;
import com.facebook.orca.server.module.WebrtcQueue;
import com.facebook.orca.sync.service.MessagesSyncQueue;
import com.facebook.pages.adminedpages.service.AdminedPagesQueue;
import com.facebook.pages.data.service.PagesManagerMethodsQueue;
import com.facebook.pages.data.service.PagesQueue;
import com.facebook.pages.friendinviter.service.FriendInviterMethodsQueue;
import com.facebook.pages.identity.cards.opentable.PageIdentityOpenTableMethodsQueue;
import com.facebook.pages.identity.service.PageIdentityMethodsQueue;
import com.facebook.pages.promotion.service.StoryPromotionMethodsQueue;
import com.facebook.photos.data.service.PhotosServiceQueue;
import com.facebook.photos.upload.service.UploadServiceQueue;
import com.facebook.places.pagetopics.FetchPageTopicsQueue;
import com.facebook.platform.common.server.PlatformOperationQueue;
import com.facebook.privacy.service.PrivacyDataQueue;
import com.facebook.profile.inforequest.service.InfoRequestQueue;
import com.facebook.push.externalcloud.annotations.RegistrationQueue;
import com.facebook.quickinvite.protocol.service.QuickInviteQueue;
import com.facebook.saved.common.protocol.SavedQueue;
import com.facebook.search.service.GraphSearchDataQueue;
import com.facebook.search.service.GraphSearchLogQueue;
import com.facebook.share.protocol.ShareMethodsQueue;
import com.facebook.stickers.service.StickersDownloadQueue;
import com.facebook.stickers.service.StickersQueue;
import com.facebook.tagging.server.TaggingQueue;
import com.facebook.timeline.service.TimelineHeaderQueue;
import com.facebook.timeline.service.TimelineSectionQueue;
import com.facebook.uberbar.api.FetchUberbarResultQueue;
import com.facebook.vault.service.VaultQueue;
import com.facebook.zero.annotations.ZeroTokenQueue;
import com.facebook.zero.upsell.annotations.UpsellPromoQueue;

/**
 * Holds only static methods and no fields, so no instance is ever needed, and the switch in
 * findNamedBindingClass is the single place where a name gets its class; changing a binding means
 * editing one case there.
 */
public class STATICDI_NAMED_CONSTANTS$java_lang_Class {

    /**
     * Returns the class bound to name, for example ThreadsQueue.class for "create_thread". For
     * "Create_Thread" the lookup returns null, because matching is case-sensitive, and this method
     * throws a ProvisioningException whose message ends with the name passed in. A caller
     * therefore never gets null from here. A null name fails earlier, inside the switch, with
     * NullPointerException instead of ProvisioningException.
     */
    public static Class getNamedBindingClass(String name) {
        Class clazz = findNamedBindingClass(name);
        // This check is the only failure path for a non-null name; without it an unknown name
        // would hand null to callers that go on to use the class, failing later and further from
        // the bad name.
        if (clazz == null) {
            throw new ProvisioningException("Invalid named binding: " + name);
        }
        return clazz;
    }

    /**
     * Returns true exactly when getNamedBindingClass would return normally for the same non-null
     * name, since both go through the same lookup and the same null test. It runs the full switch
     * and drops the class, so checking first and then fetching does the lookup twice. A null name
     * still throws NullPointerException here rather than returning false.
     */
    public static boolean hasNamedBinding(String name) {
        return findNamedBindingClass(name) != null;
    }

    /**
     * Holds the whole name-to-class table and returns null as its not-found signal; it is private
     * so that outside code sees either a class, a ProvisioningException, or a boolean, and never
     * the raw null.
     */
    private static Class findNamedBindingClass(String name) {
        // A String switch matches by String.equals, so keys are exact and case-sensitive, and a
        // null name throws NullPointerException at this line. Java rejects duplicate case labels,
        // so each name maps to exactly one class, while one class may serve many names. Case order
        // therefore has no effect on any result, and new entries can go anywhere in the list.
        switch (name) {
            // ContactsUploadQueue answers for three names: this one, "bulk_contacts_delete" and
            // "contacts_upload_friend_finder". Each case returns the class literal itself, so all
            // three lookups yield the identical Class reference.
            case "contacts_upload_messaging":
                return ContactsUploadQueue.class;
            case "platform_delete_temp_files":
                return PlatformOperationQueue.class;
            // Keys mix naming styles: camelCase names like this one sit beside snake_case ones,
            // and a caller must pass them exactly as written. BookmarkSyncQueue also answers for
            // "syncWithServer", "setFavoriteBookmarks" and "updateUnreadCount".
            case "syncWithDB":
                return BookmarkSyncQueue.class;
            case "timeline_delete_story":
                return TimelineSectionQueue.class;
            case "drafts_post_now":
                return PagesManagerMethodsQueue.class;
            // ThreadsQueue is the target of many names spread through the switch, among them
            // "create_thread", "delete_thread", "fetch_thread_list", "mark_thread", "read_receipt"
            // and "init_threads_queue"; changing this class literal changes only this one name's
            // binding, not the others.
            case "add_members":
                return ThreadsQueue.class;
            case "edit_event":
                return EventMethodQueue.class;
            // NotificationsQueue answers for this name and for
            // "graphNotifUpdateSeenStateOnlyOnServer", "notifChangeSetting" and
            // "getNotificationsSettings"; a lookup for the first of these does not match the
            // second, since equality is checked on the whole string and never on a prefix.
            case "graphNotifUpdateSeenState":
                return NotificationsQueue.class;
            case "invite_to_event":
                return EventMethodQueue.class;
            case "edit_payment_card":
                return PaymentQueue.class;
            // QuickExperimentQueue serves both this name and "sync_qe"; those two are its only
            // cases.
            case "log_to_qe":
                return QuickExperimentQueue.class;
            case "fetch_recent_stickers":
                return StickersQueue.class;
            case "add_pinned_thread":
                return ThreadsQueue.class;
            case "friending_add_friend_list_member":
                return FriendingQueue.class;
            // A shared verb does not imply a shared class: "publish_photo" resolves to
            // TimelineSectionQueue, while "publish_post", "publish_share", "publish_review" and
            // "publish_life_event" all resolve to NewsFeedPostingQueue.
            case "publish_photo":
                return TimelineSectionQueue.class;
            case "publish_share":
                return NewsFeedPostingQueue.class;
            case "sticker_search":
                return StickersQueue.class;
            case "identitygrowth_save_profile_question":
                return SaveProfileQuestionQueue.class;
            case "report_default_education_action":
                return PrivacyDataQueue.class;
            case "create_thread":
                return ThreadsQueue.class;
            case "mqtt_subscription":
                return PagesManagerMethodsQueue.class;
            case "publish_post":
                return NewsFeedPostingQueue.class;
            case "fetch_story_promotion_basic_info":
                return StoryPromotionMethodsQueue.class;
            case "switcher_get_locale":
                return LanguageSwitcherQueue.class;
            // ZeroTokenQueue answers for many zero-prefixed names, including "zero_optin",
            // "zero_optout", "fetch_zero_token" and "send_zero_header_request". "zero_buy_promo"
            // and "zero_get_recommended_promo" are bound to UpsellPromoQueue instead, so the
            // prefix alone does not pick the class.
            case "fetch_zero_interstitial_content":
                return ZeroTokenQueue.class;
            case "fetch_zero_optin_content_request":
                return ZeroTokenQueue.class;
            // PrivacyDataQueue answers for both fetch and report names, for example
            // "fetch_audience_info", "report_nas_action", "feed_edit_privacy" and
            // "set_privacy_education_state".
            case "fetch_privacy_options":
                return PrivacyDataQueue.class;
            case "log_megaphone":
                return MegaphoneQueue.class;
            case "fetch_group_icon":
                return GroupsQueue.class;
            case "fetch_payment_pin":
                return PaymentQueue.class;
            case "toggle_page_unfollow":
                return PageIdentityMethodsQueue.class;
            case "fetch_zero_header_request":
                return ZeroTokenQueue.class;
            case "decline_payment":
                return PaymentQueue.class;
            case "sync_qe":
                return QuickExperimentQueue.class;
            case "friends_you_may_invite":
                return FriendInviterMethodsQueue.class;
            case "set_profile_photo":
                return PageIdentityMethodsQueue.class;
            case "friending_update_people_you_may_know_history":
                return FriendingQueue.class;
            case "composer_delete_draft":
                return ComposerDraftQueue.class;
            case "delete_messages":
                return ThreadsQueue.class;
            case "fetch_story_privacy_options":
                return PrivacyDataQueue.class;
            case "photos_fetch_photoset":
                return PhotosServiceQueue.class;
            case "set_primary_payment_card":
                return PaymentQueue.class;
            case "delete_photo_tag":
                return PhotosServiceQueue.class;
            case "timeline_hide_story":
                return TimelineSectionQueue.class;
            // Three sync families use parallel names bound to separate classes:
            // "force_full_refresh", "deltas" and "ensure_sync" go to MessagesSyncQueue;
            // "payments_force_full_refresh", "payments_deltas" and "ensure_payments_sync" go to
            // PaymentsSyncQueue; "force_contacts_sync_full_refresh", "contacts_sync_deltas" and
            // "ensure_contacts_sync" go to ContactsSyncQueue.
            case "force_full_refresh":
                return MessagesSyncQueue.class;
            case "fetch_app_notification_setting":
                return PagesManagerMethodsQueue.class;
            case "set_composer_sticky_privacy":
                return PrivacyDataQueue.class;
            case "delete_all_pending_stories":
                return NewsFeedMainQueue.class;
            case "fetch_more_transactions":
                return PaymentQueue.class;
            case "platform_open_graph_share_upload":
                return PlatformOperationQueue.class;
            // RegistrationQueue answers for "register_push", "unregister_push" and
            // "report_app_deletion".
            case "register_push":
                return RegistrationQueue.class;
            case "timeline_fetch_info_review":
                return TimelineHeaderQueue.class;
            case "opentable_make_reservation":
                return PageIdentityOpenTableMethodsQueue.class;
            // "download_sticker_asset" stays on StickersQueue, while
            // "download_sticker_pack_assets" is bound to StickersDownloadQueue; the two names
            // differ, so each gets its own class.
            case "download_sticker_asset":
                return StickersQueue.class;
            case "update_saved_state":
                return SavedQueue.class;
            // A bare word like "deltas" is matched only whole; "payments_deltas" and
            // "contacts_sync_deltas" are separate cases and do not fall through to this one.
            case "deltas":
                return MessagesSyncQueue.class;
            case "platform_get_app_name":
                return PlatformOperationQueue.class;
            case "platform_save_url":
                return PlatformOperationQueue.class;
            case "search_thread_name_and_participants":
                return ThreadsQueue.class;
            case "friending_codes_get_my_code":
                return FriendingCodesQueue.class;
            case "fetch_ranked_threads":
                return ThreadsQueue.class;
            case "fetch_page_contact":
                return PagesManagerMethodsQueue.class;
            case "graphNotifUpdateSeenStateOnlyOnServer":
                return NotificationsQueue.class;
            case "add_contact_by_phone_number":
                return AddressBookQueue.class;
            case "fetch_sticker_pack_ids":
                return StickersQueue.class;
            case "fetch_more_threads":
                return ThreadsQueue.class;
            case "bulk_contacts_delete":
                return ContactsUploadQueue.class;
            case "negative_feedback_actions":
                return NegativeFeedbackActionsQueue.class;
            case "fetch_transaction_payment_card":
                return PaymentQueue.class;
            case "timeline_set_profile_photo":
                return TimelineHeaderQueue.class;
            case "quickinvite_send_batch_invite":
                return QuickInviteQueue.class;
            case "video_upload_op":
                return UploadServiceQueue.class;
            case "zero_optin":
                return ZeroTokenQueue.class;
            // AuthQueue answers for "login", "auth_logout", "auth_password", "auth_sso",
            // "auth_create_messenger_account" and this name.
            case "auth_login_bypass_with_messenger_credentials":
                return AuthQueue.class;
            // Cache clearing has one name per class: this one resolves to TimelineHeaderQueue and
            // "timeline_clear_cache_via_section_queue" to TimelineSectionQueue, so the caller
            // chooses the class by choosing the name.
            case "timeline_clear_cache_via_header_queue":
                return TimelineHeaderQueue.class;
            case "fetch_stickers":
                return StickersQueue.class;
            case "mark_seen":
                return PagesManagerMethodsQueue.class;
            case "payments_deltas":
                return PaymentsSyncQueue.class;
            case "contacts_upload_friend_finder":
                return ContactsUploadQueue.class;
            case "csh_links_preview":
                return ShareMethodsQueue.class;
            // MediaDownloadQueue serves this name and "video_download"; uploads and resizing use
            // other classes, namely MediaUploadQueue, UploadServiceQueue, PhotoResizeQueue and
            // VideoResizeQueue.
            case "photo_download":
                return MediaDownloadQueue.class;
            case "fetch_page_secondary_data":
                return PageIdentityMethodsQueue.class;
            case "unregister_push":
                return RegistrationQueue.class;
            case "fetch_suggested_groups_clusters":
                return ThreadsQueue.class;
            case "zero_optout":
                return ZeroTokenQueue.class;
            case "force_contacts_sync_full_refresh":
                return ContactsSyncQueue.class;
            case "friending_poke_user":
                return FriendingQueue.class;
            case "crop_profile_picture":
                return PhotosServiceQueue.class;
            case "edit_photo_caption":
                return PhotosServiceQueue.class;
            case "sync_fetch_user_info":
                return MessagesSyncQueue.class;
            case "photos_update_album":
                return PhotosServiceQueue.class;
            case "fetch_primary_email_address":
                return PaymentQueue.class;
            case "check_payment_pin":
                return PaymentQueue.class;
            case "decline_event":
                return EventMethodQueue.class;
            case "auth_logout":
                return AuthQueue.class;
            case "fetch_page_recommendation":
                return PageIdentityMethodsQueue.class;
            case "mark_thread":
                return ThreadsQueue.class;
            case "interstitial_log":
                return InterstitialQueue.class;
            // PushQueue is returned for this name and for "save_draft"; the distinct key
            // "composer_save_draft" resolves to ComposerDraftQueue, because only a full-string
            // match counts.
            case "pushed_message":
                return PushQueue.class;
            case "fetch_group_members":
                return TaggingQueue.class;
            case "add_sticker_pack":
                return StickersQueue.class;
            case "friending_blacklist_people_you_may_know":
                return FriendingQueue.class;
            case "modify_thread":
                return ThreadsQueue.class;
            case "timeline_delete_info_request":
                return InfoRequestQueue.class;
            case "delete_photo_album":
                return PhotosServiceQueue.class;
            // Sending is split across classes: "send" and "broadcast_message" go to SendQueue,
            // this name to PendingSendQueue, and "webrtc_send" to WebrtcQueue.
            case "insert_pending_sent_message":
                return PendingSendQueue.class;
            case "reindex_contacts_names":
                return ContactsFetcherQueue.class;
            case "fetch_single_album":
                return PhotosServiceQueue.class;
            case "toggle_page_follow":
                return PageIdentityMethodsQueue.class;
            case "contacts_sync_deltas":
                return ContactsSyncQueue.class;
            case "fetch_blacklisted_sync_paths":
                return VaultQueue.class;
            case "fetch_zero_indicator":
                return ZeroTokenQueue.class;
            case "pin_post":
                return GroupsQueue.class;
            case "delete_event":
                return EventMethodQueue.class;
            case "fetch_page_information_data":
                return PageIdentityMethodsQueue.class;
            case "fetch_sticker_pack":
                return StickersQueue.class;
            case "fetch_sticker_tags":
                return StickersQueue.class;
            case "delete_photo":
                return PhotosServiceQueue.class;
            case "opentable_get_status_update":
                return PageIdentityOpenTableMethodsQueue.class;
            case "auth_password":
                return AuthQueue.class;
            case "timeline_clear_cache_via_section_queue":
                return TimelineSectionQueue.class;
            case "notifChangeSetting":
                return NotificationsQueue.class;
            case "fetch_uberbar_result":
                return FetchUberbarResultQueue.class;
            // Each name ending in "_back_compat" here resolves to NotificationsQueue, whereas its
            // counterpart without that suffix ("fetch_gql_notifications", "fetchJewelCount")
            // resolves to FetchNotificationsQueue.
            case "fetch_gql_notifications_back_compat":
                return NotificationsQueue.class;
            case "send_zero_header_request":
                return ZeroTokenQueue.class;
            case "sync_contacts_partial":
                return ContactsFetcherQueue.class;
            case "fetch_sticker_packs":
                return StickersQueue.class;
            case "fetch_page_identity_activity_data":
                return PageIdentityMethodsQueue.class;
            case "fecthNotificationSeenStates":
                return NotificationsQueue.class;
            case "timeline_fetch_first_units":
                return PageIdentityMethodsQueue.class;
            case "video_download":
                return MediaDownloadQueue.class;
            case "update_timeline_app_collection_in_newsfeed":
                return NewsFeedMainQueue.class;
            case "report_sticky_upsell_action":
                return PrivacyDataQueue.class;
            case "fetch_all_pages_and_extra":
                return PagesManagerMethodsQueue.class;
            case "fetch_transaction_list":
                return PaymentQueue.class;
            case "fetch_sticky_guardrail":
                return PrivacyDataQueue.class;
            case "hide_photo_from_page":
                return PhotosServiceQueue.class;
            case "create_contact_claim":
                return ContactsQueue.class;
            case "fetch_tagged_sticker_ids":
                return StickersQueue.class;
            case "graphql_tags_search":
                return TaggingQueue.class;
            case "set_privacy_education_state":
                return PrivacyDataQueue.class;
            // This key starts with a capital letter; "fetchPageTopics" or "fetch_page_topics"
            // would reach the default null return and make getNamedBindingClass throw.
            case "FetchPageTopics":
                return FetchPageTopicsQueue.class;
            // VideoResizeQueue and PhotoResizeQueue each have a single case, "video_resize" and
            // "photo_resize" respectively.
            case "video_resize":
                return VideoResizeQueue.class;
            case "delete_thread":
                return ThreadsQueue.class;
            case "add_photo_tag":
                return PhotosServiceQueue.class;
            case "ensure_contacts_sync":
                return ContactsSyncQueue.class;
            case "publish_review":
                return NewsFeedPostingQueue.class;
            case "send":
                return SendQueue.class;
            case "timeline_fetch_header":
                return TimelineHeaderQueue.class;
            case "fetch_contact":
                return ContactsQueue.class;
            case "fetch_payment_cards":
                return PaymentQueue.class;
            case "update_user_settings":
                return ThreadsQueue.class;
            case "send_page_like_invite":
                return FriendInviterMethodsQueue.class;
            case "analytics_upload":
                return AnalyticsQueue.class;
            case "login":
                return AuthQueue.class;
            case "friending_remove_friend_list_member":
                return FriendingQueue.class;
            case "delete_pending_story":
                return NewsFeedMainQueue.class;
            case "auth_create_messenger_account":
                return AuthQueue.class;
            case "ensure_sync":
                return MessagesSyncQueue.class;
            case "rate_page_data":
                return PageIdentityMethodsQueue.class;
            case "negative_feedback_action_on_reportable_entity":
                return ReportableEntityNegativeActionsQueue.class;
            case "fetch_new_likes":
                return PagesQueue.class;
            case "set_payment_pin":
                return PaymentQueue.class;
            case "interstitials_fetch_and_update":
                return InterstitialQueue.class;
            case "syncWithServer":
                return BookmarkSyncQueue.class;
            // MediaUploadQueue has only this case, whereas "photo_upload_op" and "video_upload_op"
            // both resolve to UploadServiceQueue.
            case "media_upload":
                return MediaUploadQueue.class;
            case "fetch_zero_token":
                return ZeroTokenQueue.class;
            case "friending_set_notification_preference":
                return FriendingQueue.class;
            case "update_favorite_contacts":
                return AddressBookQueue.class;
            case "rsvp_event":
                return EventMethodQueue.class;
            case "get_authenticated_attachment_url":
                return ThreadsQueue.class;
            case "graph_search_custom_filter_value_typeahead":
                return GraphSearchDataQueue.class;
            case "publish_life_event":
                return NewsFeedPostingQueue.class;
            case "approve_post":
                return GroupsQueue.class;
            // "fetch_all_pages" resolves to AdminedPagesQueue, along with
            // "admined_pages_prefetch", while the longer "fetch_all_pages_and_extra" and
            // "fetch_all_pages_from_server" resolve to PagesManagerMethodsQueue; a longer key
            // never matches a shorter case.
            case "fetch_all_pages":
                return AdminedPagesQueue.class;
            case "opentable_search":
                return PageIdentityOpenTableMethodsQueue.class;
            case "fetch_more_messages":
                return ThreadsQueue.class;
            case "fetch_album_list":
                return PagesManagerMethodsQueue.class;
            case "modify_story_promotion_campaign":
                return StoryPromotionMethodsQueue.class;
            case "admined_pages_prefetch":
                return AdminedPagesQueue.class;
            case "graph_search_query_result_data":
                return GraphSearchDataQueue.class;
            case "friending_block_user":
                return FriendingQueue.class;
            case "broadcast_message":
                return SendQueue.class;
            case "fetch_audience_info":
                return PrivacyDataQueue.class;
            // PaymentQueue answers for many card, pin and transaction names, such as
            // "add_payment_card", "check_payment_pin" and "fetch_transaction_list", and also for
            // "fetch_primary_email_address".
            case "delete_payment_card":
                return PaymentQueue.class;
            case "fetch_pinned_threads":
                return ThreadsQueue.class;
            case "delete_payment_pin":
                return PaymentQueue.class;
            case "image_search":
                return ImageSearchQueue.class;
            case "fetch_megaphone":
                return MegaphoneQueue.class;
            case "fetch_p2p_send_eligibility":
                return PaymentQueue.class;
            case "platform_get_robotext_preview":
                return PlatformOperationQueue.class;
            case "ensure_payments_sync":
                return PaymentsSyncQueue.class;
            case "force_fetch_gql_notifications_from_server":
                return FetchNotificationsQueue.class;
            case "download_sticker_pack_assets":
                return StickersDownloadQueue.class;
            case "add_payment_card":
                return PaymentQueue.class;
            case "fetch_bootstrapping_delivery_receipts":
                return ThreadsQueue.class;
            case "friending_codes_search_code":
                return FriendingCodesQueue.class;
            case "fetch_memes":
                return MemesQueue.class;
            case "update_failed_message":
                return ThreadsQueue.class;
            case "fetch_mediaset":
                return PhotosServiceQueue.class;
            case "report_place":
                return PageIdentityMethodsQueue.class;
            case "report_nas_action":
                return PrivacyDataQueue.class;
            case "mark_folder_seen":
                return ThreadsQueue.class;
            case "unpin_thread":
                return ThreadsQueue.class;
            case "report_app_deletion":
                return RegistrationQueue.class;
            case "report_aaa_tux_action":
                return PrivacyDataQueue.class;
            case "fetch_all_pages_from_server":
                return PagesManagerMethodsQueue.class;
            case "quickinvite_send_invite":
                return QuickInviteQueue.class;
            case "fetchJewelCount_back_compat":
                return NotificationsQueue.class;
            case "webrtc_send":
                return WebrtcQueue.class;
            case "update_pinned_threads":
                return ThreadsQueue.class;
            case "remove_member":
                return ThreadsQueue.class;
            case "feed_edit_review_privacy":
                return PrivacyDataQueue.class;
            // UpsellPromoQueue has two cases: this one and "zero_get_recommended_promo".
            case "zero_buy_promo":
                return UpsellPromoQueue.class;
            case "delete_contact":
                return ContactsQueue.class;
            case "delete_page_review":
                return PagesReviewMethodsQueue.class;
            case "fetch_photos_metadata":
                return PhotosServiceQueue.class;
            case "save_pending_story":
                return NewsFeedMainQueue.class;
            case "get_device_location":
                return LocationQueue.class;
            case "zero_get_recommended_promo":
                return UpsellPromoQueue.class;
            case "sync_chat_context":
                return DynamicContactDataQueue.class;
            case "setFavoriteBookmarks":
                return BookmarkSyncQueue.class;
            case "timeline_send_info_request":
                return InfoRequestQueue.class;
            case "platform_publish_open_graph_action":
                return PlatformOperationQueue.class;
            case "report_sticky_guardrail_action":
                return PrivacyDataQueue.class;
            case "toggle_place_save_from_page":
                return PageIdentityMethodsQueue.class;
            case "opentable_cancel_reservation":
                return PageIdentityOpenTableMethodsQueue.class;
            // "save_draft" and "composer_save_draft" differ only by a prefix yet resolve to
            // different classes, PushQueue and ComposerDraftQueue, so renaming either key changes
            // which class callers receive.
            case "save_draft":
                return PushQueue.class;
            case "composer_save_draft":
                return ComposerDraftQueue.class;
            case "maybe_event":
                return EventMethodQueue.class;
            case "negative_feedback_message_actions":
                return NegativeFeedbackMessageActionsQueue.class;
            case "auth_sso":
                return AuthQueue.class;
            case "change_payment_pin":
                return PaymentQueue.class;
            // PushTraceQueue has only this case, and it is separate from PushQueue even though
            // both classes come from the same imported package.
            case "push_trace_confirmation":
                return PushTraceQueue.class;
            case "toggle_tv_airing_reminder":
                return PageIdentityMethodsQueue.class;
            case "update_contact_is_messenger_user":
                return ContactsQueue.class;
            case "payments_force_full_refresh":
                return PaymentsSyncQueue.class;
            case "appirater_should_show_dialog":
                return AppiraterQueue.class;
            case "fetch_sticker_packs_and_stickers":
                return StickersQueue.class;
            case "create_and_fetch_story_promotion_campaign":
                return StoryPromotionMethodsQueue.class;
            case "fetch_payment_transaction":
                return PaymentQueue.class;
            case "friending_mark_friend_requests_seen":
                return FriendingQueue.class;
            case "fetch_zero_interstitial_eligibility":
                return ZeroTokenQueue.class;
            case "feed_edit_privacy":
                return PrivacyDataQueue.class;
            case "set_downloaded_sticker_packs":
                return StickersQueue.class;
            case "timeline_set_cover_photo":
                return TimelineHeaderQueue.class;
            case "photos_create_album":
                return PhotosServiceQueue.class;
            case "fetch_thread_list":
                return ThreadsQueue.class;
            case "fetch_page_admin_data":
                return PageIdentityMethodsQueue.class;
            case "fetch_nearby_suggestions":
                return ContactPickerNearbyQueue.class;
            // "init_threads_queue" resolves to ThreadsQueue like the other thread names, so a
            // caller can fetch that class by this key without doing any thread operation.
            case "init_threads_queue":
                return ThreadsQueue.class;
            case "mark_full_contact_sync_required":
                return ContactsFetcherQueue.class;
            case "getNotificationsSettings":
                return NotificationsQueue.class;
            case "photo_resize":
                return PhotoResizeQueue.class;
            case "fetch_pages_manager_activity_data":
                return PageIdentityMethodsQueue.class;
            case "create_page_album":
                return PhotosServiceQueue.class;
            case "fetch_story_insights_and_promotion":
                return StoryPromotionMethodsQueue.class;
            case "platform_link_share_upload":
                return PlatformOperationQueue.class;
            case "graph_search_log_selected_suggestion_to_activity_log":
                return GraphSearchLogQueue.class;
            case "create_event":
                return EventMethodQueue.class;
            case "create_group":
                return ThreadsQueue.class;
            case "update_nux_status":
                return NuxQueue.class;
            case "read_receipt":
                return ThreadsQueue.class;
            // A generic word like "configuration" is still an exact key; ConfigBackgroundQueue is
            // reachable only through this spelling.
            case "configuration":
                return ConfigBackgroundQueue.class;
            case "update_recent_stickers":
                return StickersQueue.class;
            case "set_admin_setting":
                return PagesManagerMethodsQueue.class;
            // FetchNotificationsQueue answers for "fetchJewelCount", "fetch_gql_notifications" and
            // "force_fetch_gql_notifications_from_server".
            case "fetchJewelCount":
                return FetchNotificationsQueue.class;
            case "sync_favorite_contacts":
                return AddressBookQueue.class;
            case "fetch_gql_notifications":
                return FetchNotificationsQueue.class;
            case "platform_upload_staging_resource_photos":
                return PlatformOperationQueue.class;
            case "fetch_thread":
                return ThreadsQueue.class;
            // UploadServiceQueue has two cases, this one and "video_upload_op".
            case "photo_upload_op":
                return UploadServiceQueue.class;
            case "appirater_create_report":
                return AppiraterQueue.class;
            case "updateUnreadCount":
                return BookmarkSyncQueue.class;
            // "create_page_album" and this longer key both resolve to PhotosServiceQueue; they are
            // separate labels, so removing one leaves the other bound. This is the last case, and
            // a name that matched none falls out of the switch to the null return below.
            case "create_page_album_for_id":
                return PhotosServiceQueue.class;
        }
        // Reached only when no case label equals name; both public methods test this null, so a
        // new binding must be added as another case above, never by changing this default.
        return null;
    }

}
