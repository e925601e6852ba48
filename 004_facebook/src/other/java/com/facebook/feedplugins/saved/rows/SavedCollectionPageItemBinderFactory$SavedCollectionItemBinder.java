/*
 * Binds one saved-collection item model to a SavedCollectionItemView. prepare derives everything
 * from the model once: the action link, three click listeners and the image fetch parameters. bind
 * pushes text, image, listeners and the save button into the view, and unbind clears the image and
 * text listeners. Image and title clicks open the item's profile and report a per-target event,
 * and the factory supplies the shared services.
 */
package com.facebook.feedplugins.saved.rows;

import android.net.Uri;
import android.view.View;

import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feedplugins.saved.rows.ui.SavedCollectionItemView;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.SavedCollectionFeedUnitItemViewModel;
import com.facebook.ui.images.fetch.FetchImageParams;

import javax.annotation.Nullable;

class SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder extends BaseBinder<SavedCollectionItemView> {
    /**
     * Null when the model has no matching action link; updateSaveButton then hides the save
     * button.
     */
    private GraphQLStoryActionLink actionLink;
    private View.OnClickListener saveClickListener;
    private View.OnClickListener imageClickListener;
    private View.OnClickListener titleClickListener;
    private FetchImageParams imageParams;
    final SavedCollectionPageItemBinderFactory factory;
    SavedCollectionFeedUnitItemViewModel model;
    private boolean fullWidth;

    SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder(SavedCollectionPageItemBinderFactory savedCollectionPageItemBinderFactory, SavedCollectionFeedUnitItemViewModel model, boolean fullWidth, byte ignored) {
        this(savedCollectionPageItemBinderFactory, model, fullWidth);
    }

    static void access$400(SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder binder, View view) {
        binder.openProfile(view);
    }

    /**
     * Only the image and text-area listeners are cleared. Text, the image controller and the save
     * button stay until the next bind overwrites them.
     */
    @Override
    public final void unbind(View view) {
        unbindView((SavedCollectionItemView) view);
    }

    @Override
    public final void bind(View view) {
        bindView((SavedCollectionItemView) view);
    }

    private SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder(SavedCollectionPageItemBinderFactory savedCollectionPageItemBinderFactory, SavedCollectionFeedUnitItemViewModel model, boolean fullWidth) {
        super();
        this.factory = savedCollectionPageItemBinderFactory;
        this.model = model;
        this.fullWidth = fullWidth;
    }

    /**
     * bindView reads the fields set here, so binding before prepare would pass null listeners and
     * image params and hide the save button. Each image and title listener holds one event created
     * here, so every click on it reports that same event object.
     */
    @Override
    public final void prepare(BinderContext binderContext) {
        this.actionLink = this.model.getActionLink(new Integer[]{Integer.valueOf(883)});
        this.saveClickListener = createSaveClickListener();
        this.imageClickListener = createProfileClickListener(createImageClickEvent());
        this.titleClickListener = createProfileClickListener(createTitleClickEvent());
        this.imageParams = FetchImageParams.fromUri(this.model.getMainImageUri());
    }

    private void bindView(SavedCollectionItemView view) {
        view.setFullWidth(this.fullWidth);
        view.setTitleText(this.model.getTitle());
        view.setSubtitleText(this.model.getSubtitle());
        view.setContextText(this.model.getContext());
        // The factory's shared builder is reconfigured on each bind with the caller context, image
        // params and the view's current controller before build() makes the new controller.
        view.setMainImageController(this.factory.drawableHierarchyControllerBuilder.setCallerContext(SavedCollectionPageItemBinderFactory.CALLER_CONTEXT).setImageParams(this.imageParams).setOldController(view.getMainImageController()).build());
        view.setMainImageOnClickListener(this.imageClickListener);
        view.setTextContainerOnClickListener(this.titleClickListener);
        updateSaveButton(view);
    }

    private static void unbindView(SavedCollectionItemView view) {
        view.setMainImageOnClickListener(null);
        view.setTextContainerOnClickListener(null);
    }

    private View.OnClickListener createSaveClickListener() {
        return new SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder$1(this);
    }

    private View.OnClickListener createProfileClickListener(HoneyClientEvent honeyClientEvent) {
        return new SavedCollectionPageItemBinderFactory$SavedCollectionItemBinder$2(this, honeyClientEvent);
    }

    /**
     * Visibility 8 and 0 are View.GONE and View.VISIBLE. With no action link the button is hidden;
     * otherwise it is bound to the link's item and save context under the NATIVE_NETEGO surface,
     * then shown.
     */
    private void updateSaveButton(SavedCollectionItemView view) {
        if (this.actionLink == null) {
            view.setSaveButtonVisibility(8);
        } else {
            view.bindSaveButton(this.actionLink.getItem(), CurationSurface.NATIVE_NETEGO, this.model.getParentUnit(), this.actionLink.getSaveContext(), this.saveClickListener);
            view.setSaveButtonVisibility(0);
        }
    }

    // Opens the playable profile link, the rendered profile, or the plain profile URL, in that order.
    private void openProfile(View view) {
        GraphQLProfile profile = this.model.getProfile();
        String uri;
        // Each test re-reads getProfile() and accepts null, so a null profile skips the first two
        // branches and falls to the model's profile URL.
        if (isPlayable(this.model.getProfile())) {
            // The id goes into the format as is, while the playable URL is URI-encoded because it
            // is placed inside another link.
            uri = StringLocaleUtil.format(FBLinks.PLAYABLE_PROFILE_FORMAT, new Object[]{profile.getId(), Uri.encode(profile.getPlayableUrlString())});
            this.factory.fbUriIntentHandler.open(view.getContext(), uri);
        } else if (hasProfileLink(this.model.getProfile())) {
            this.factory.feedUnitRenderer.openProfile(view, this.model.getProfile());
        } else {
            this.factory.fbUriIntentHandler.open(view.getContext(), this.model.getProfileUrl());
        }
    }

    /**
     * True only when the profile exists, is flagged playable, and has both a non-empty id and a
     * non-empty playable URL.
     */
    private static boolean isPlayable(@Nullable GraphQLProfile profile) {
        return profile != null && profile.getIsPlayable()
                && !StringUtil.isAnyNullOrEmpty(new CharSequence[]{profile.getId(), profile.getPlayableUrlString()});
    }

    /**
     * True when the link extractor returns a link for the profile's object type and id; a null
     * profile gives false.
     */
    private boolean hasProfileLink(@Nullable GraphQLProfile profile) {
        return profile != null && this.factory.graphQLLinkExtractor.getLink(profile.getObjectType(), profile.getId()) != null;
    }

    /**
     * Title and image events differ only in their event name; both use the model's tracking codes
     * and collection id.
     */
    private HoneyClientEvent createTitleClickEvent() {
        NewsFeedAnalyticsEventBuilder builder = this.factory.newsFeedAnalyticsEventBuilder;
        return NewsFeedAnalyticsEventBuilder.createEvent(this.model.getTrackingCodes(), this.model.getCollectionId(), "saved_collection_ego_item_title_clicked");
    }

    private HoneyClientEvent createImageClickEvent() {
        NewsFeedAnalyticsEventBuilder builder = this.factory.newsFeedAnalyticsEventBuilder;
        return NewsFeedAnalyticsEventBuilder.createEvent(this.model.getTrackingCodes(), this.model.getCollectionId(), "saved_collection_ego_item_image_clicked");
    }
}
