/*
 * Builds and binds the header shown at the top of a user's timeline. The constructor injects
 * dependencies, inflates the layout and wraps its ViewStubs in LazyView so that sections are
 * created only when a bind needs them. It also reads a quick experiment that picks between one
 * standard Caspian header and separate cover photo, profile picture and name views. bindHeaderData
 * and bindModel store the context, user data and section data in shared fields, and the private
 * bind helpers read those fields, so the fields must be set before any helper runs. A full re-bind
 * happens only when the data object, the orientation or the version changes; otherwise only the
 * context lines may be refreshed, and unbindHeader clears views and fields.
 */
package com.facebook.timeline.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.caspian.abtest.StandardHeaderQuickExperiment;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.util.TriState;
import com.facebook.debug.tracer.Tracer;
import com.facebook.device.ScreenUtil;
import com.facebook.entitycardsplugins.person.TriState_IsWorkUserBadgeEnabledGatekeeperAutoProvider;
import com.facebook.fbui.widget.inlineactionbar.InlineActionButton;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.pages.app.Boolean_IsCoverPhotoEditingEnabledMethodAutoProvider;
import com.facebook.pages.app.Boolean_IsProfilePicEditingEnabledMethodAutoProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.profile.api.ProfileViewerContext;
import com.facebook.profile.api.RelationshipType;
import com.facebook.timeline.abtest.AutoQESpecForTimelineAbTestModule;
import com.facebook.timeline.actionbar.TimelineActionBar;
import com.facebook.timeline.actionbar.TimelineActionBarManageButtonNuxController;
import com.facebook.timeline.annotations.IsCoverPhotoEditingEnabled;
import com.facebook.timeline.annotations.IsProfilePicEditingEnabled;
import com.facebook.timeline.contextual.TimelineContextualInfoAdapter;
import com.facebook.timeline.contextual.TimelineContextualInfoAdapterProvider;
import com.facebook.timeline.contextual.TimelineContextualInfoData;
import com.facebook.timeline.data.NeedsFragmentCleanup;
import com.facebook.timeline.event.HeaderPerfEvents.HeaderBindEndEvent;
import com.facebook.timeline.event.HeaderPerfEvents.HeaderBindStartEvent;
import com.facebook.timeline.event.HeaderPerfEvents.HeaderInflateEndEvent;
import com.facebook.timeline.event.HeaderPerfEvents.HeaderInflateStartEvent;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.header.coverphoto.TimelineCoverPhotoView;
import com.facebook.timeline.header.ui.CaspianTimelineStandardHeader;
import com.facebook.timeline.header.ui.PlutoniumFriendRequestView;
import com.facebook.timeline.header.util.TimelineHeaderViewHelper;
import com.facebook.timeline.inforeview.TimelineInfoReviewAdapter;
import com.facebook.timeline.inforeview.TimelineInfoReviewAdapterProvider;
import com.facebook.timeline.inforeview.TimelineInfoReviewData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.logging.TimelineAnalyticsLogger;
import com.facebook.timeline.navtiles.AbstractNavTileView;
import com.facebook.timeline.navtiles.TimelineNavtileData;
import com.facebook.timeline.prefs.TimelineConfig;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels;
import com.facebook.timeline.util.IsWorkUserBadgeEnabled;
import com.facebook.timeline.util.TimelineViewHelper;
import com.facebook.ufiservices.util.LinkifyUtil;
import com.facebook.ufiservices.util.LinkifyUtil$ClickableEntitySpanWithCallback;
import com.facebook.ufiservices.util.LinkifyUtil$ClickableSpanCallback;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.IViewAttachAware;
import com.facebook.widget.LazyView;
import com.google.common.base.Optional;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$Builder;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$Builder;

/**
 * Concrete implementation for user timeline headers
 */
public class UserTimelineHeaderView
        extends CustomLinearLayout
        implements NeedsFragmentCleanup, TimelineHeaderView, IViewAttachAware {

    private static final CallerContext CALLER_CONTEXT =
            new CallerContext(UserTimelineHeaderView.class, AnalyticsTag.TIMELINE, "about");

    /**
     * Package-visible and set on every bindModelInternal call. unbindHeader nulls both, and
     * clickableSpanCallback treats a null value as a header that is not bound.
     */
    TimelineContext timelineContext;
    TimelineHeaderUserData userData;
    private TimelineNavtileData navtileData;
    private TimelineContextualInfoData contextualInfoData;
    private TimelineInfoReviewData infoReviewData;
    private TimelineConfig config;
    private ProfileViewerContext profileViewerContext;

    private TimelineContextualInfoAdapter contextualInfoAdapter;
    private TimelineInfoReviewAdapter infoReviewAdapter;
    /**
     * Version of the user data at the last full bind. It starts at -1 so that the first bind with
     * version 0 or higher passes the check lastBindCount < getVersion().
     */
    private int lastBindCount = -1;
    /**
     * Updated only by the context-lines-only branch, never by a full bind. After a full bind it
     * can still be -1, so the next unchanged bind with contextual version 0 or higher repopulates
     * the context lines once.
     */
    private int lastContextualInfoCount = -1;
    /**
     * LazyView wrappers around ViewStubs: get() yields the section's view and isInflated() reports
     * whether that has happened yet. Cleanup paths check isInflated() first so they do not create
     * sections just to clear them.
     */
    private final LazyView<CaspianTimelineStandardHeader> standardHeaderStub;
    /**
     * Absent when the inflated layout has no cover photo view, for example with a layout from an
     * overridden getHeaderLayoutResource.
     */
    private final Optional<TimelineCoverPhotoView> coverPhotoView;
    private final LazyView<ProfileImageView> profilePicStub;
    private final LazyView<ViewGroup> nameContainerStub;
    /**
     * Not final: the name-container inflate runner replaces it with the TextView found inside the
     * newly inflated container.
     */
    private Optional<TextView> profileNameView;
    /**
     * Not final: bindRememberingLabel replaces it once it inflates the remembering-label stub.
     */
    private Optional<TextView> rememberingLabelView;
    private final LazyView<TimelineActionBar> actionBarStub;
    private final ViewGroup contextLinesSection;
    private final LazyView<AbstractNavTileView> navtilesStub;
    private final Optional<LazyView<PlutoniumFriendRequestView>> friendRequestStub;
    /**
     * Kept in step with window attach and detach by onAttachedToWindow and onDetachedFromWindow.
     */
    private boolean hasBeenAttached;
    /**
     * Fixed for the life of the instance by the experiment config read in the constructor.
     */
    private boolean useCaspianHeader;

    @SuppressWarnings("unused")
    @Inject LinkifyUtil linkifyUtil;
    @Inject TimelineAnalyticsLogger analyticsLogger;
    @Inject TimelineHeaderEventBus eventBus;
    @Inject ScreenUtil screenUtil;
    @Inject TimelineContextualInfoAdapterProvider contextualInfoAdapterProvider;
    @Inject InterstitialManager interstitialManager;
    @Inject FbSharedPreferences sharedPreferences;
    @Inject TimelineInfoReviewAdapterProvider infoReviewAdapterProvider;
    @Inject TimelineHeaderTooltipController tooltipController;
    @Inject AutoQESpecForTimelineAbTestModule autoQESpec;
    /**
     * Unboxed and combined with isProfilePicEditingAllowed() in bindProfileImage; both must be
     * true for editing.
     */
    @Inject @IsProfilePicEditingEnabled Boolean profilePicEditingEnabled;
    @Inject @IsCoverPhotoEditingEnabled Boolean coverPhotoEditingEnabled;
    /**
     * Passed as a Provider to TimelineViewHelper.addBadges rather than read here.
     */
    @Inject @IsWorkUserBadgeEnabled Provider<TriState> workUserBadgeEnabled;
    @Inject QuickExperimentController quickExperimentController;
    @Inject StandardHeaderQuickExperiment standardHeaderQuickExperiment;

    /**
     * Set only by bindProfileImage. It stays null on an instance that uses the Caspian header, and
     * it is what the tooltip controller receives.
     */
    private ProfileImageView profileImageView;

    @Override
    public final boolean bindHeaderData(
            TimelineContext context,
            TimelineHeaderData data,
            TimelineConfig config) {
        // The cast throws ClassCastException if the caller passes header data that is not
        // TimelineHeaderUserData.
        return bindUserData(context, (TimelineHeaderUserData) data, config);
    }

    /**
     * injectSelf must come first: eventBus, autoQESpec and the experiment fields are read later in
     * this constructor and would still be null without it.
     */
    public UserTimelineHeaderView(final Context context, final TimelineContext timelineContext) {
        super(context);
        injectSelf(this);

        setBackgroundColor(Color.WHITE);

        timelineContext.getPerfSessionId();
        // Inflate start and end events bracket setContentView so that the layout inflation can be
        // timed.
        eventBus.post(new HeaderInflateStartEvent());
        setContentView(getHeaderLayoutResource());
        timelineContext.getPerfSessionId();
        eventBus.post(new HeaderInflateEndEvent());

        standardHeaderStub = new LazyView<>((ViewStub) getView(R.id.timeline_standard_cover_header));
        coverPhotoView = getOptionalView(R.id.timeline_cover_photo_view);
        profilePicStub = new LazyView<>((ViewStub) getView(R.id.plutonium_profile_pic_stub));
        // The profile name TextView lives inside this stub, so the runner re-resolves
        // profileNameView from the container once it inflates. Before that, the lookup below can
        // return absent.
        ViewStub nameContainerViewStub = (ViewStub) getView(R.id.plutonium_name_container_stub);
        LazyView.OnInflateRunner<ViewGroup> nameContainerInflateRunner =
                new LazyView.OnInflateRunner<ViewGroup>() {
            @Override
            public void onInflate(View view) {
                setProfileNameView((ViewGroup) view);
            }
        };
        nameContainerStub = new LazyView<>(nameContainerViewStub, nameContainerInflateRunner);
        profileNameView = getOptionalView(R.id.plutonium_profile_name);
        rememberingLabelView = getOptionalView(R.id.plutonium_remembering_label);
        actionBarStub = new LazyView<>((ViewStub) getView(R.id.plutonium_action_bar_stub));
        contextLinesSection = (ViewGroup) getView(R.id.plutonium_context_lines_section);

        final ViewStub navtilesStub = (ViewStub) getView(R.id.plutonium_navtiles_stub);
        // The layout resource has to be chosen before the stub inflates, so it is set here, before
        // the LazyView wraps the stub.
        navtilesStub.setLayoutResource(autoQESpec.getProtilesConfig().useSlimNavtiles
                ? R.layout.slim_navtiles
                : R.layout.plutonium_navtiles);
        this.navtilesStub = new LazyView<>(navtilesStub);

        // The slim navtile variant hides the timeline shadow view.
        if (autoQESpec.getProtilesConfig().useSlimNavtiles) {
            View shadowView = findViewById(R.id.timeline_shadow);
            shadowView.setVisibility(View.GONE);
        }

        // The friend request section is optional: the LazyView is created only when the layout
        // contains its stub.
        Optional<View> friendRequestStub = getOptionalView(R.id.friend_request_stub);
        if (friendRequestStub.isPresent()) {
            this.friendRequestStub = Optional.of(
                    new LazyView<PlutoniumFriendRequestView>((ViewStub) friendRequestStub.get()));
        } else {
            this.friendRequestStub = Optional.absent();
        }

        setOrientation(VERTICAL);

        // Stored so that bindModelInternal can detect a rotation and getCoverPhotoHeight can scale
        // for it.
        orientation = context.getResources().getConfiguration().orientation;

        // initialized with dependency injected values. Must be O.K. to access.
        quickExperimentController.logExposure(standardHeaderQuickExperiment);
        StandardHeaderQuickExperiment.Config qeConfig =
                quickExperimentController.getConfig(standardHeaderQuickExperiment);
        this.useCaspianHeader = qeConfig.hasStandardHeader;
    }

    /**
     * Pads left, top and right but not the bottom. mutate() gives this view its own background
     * drawable, so setting alpha to 0 does not affect other users of the same drawable.
     */
    public final void applyTabletLayout() {
        int padding = getContext().getResources().getDimensionPixelSize(
                R.dimen.timeline_tablet_header_padding);
        setPadding(padding, padding, padding, 0);
        getBackground().mutate().setAlpha(0);
    }

    public void setHasBeenAttached(boolean attached) {
        this.hasBeenAttached = attached;
    }

    public final boolean isHasBeenAttached() {
        return hasBeenAttached;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setHasBeenAttached(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setHasBeenAttached(false);
    }

    /**
     * The height is derived from the current screen width and the stored orientation through the
     * helper's aspect-ratio scaling.
     */
    protected int getCoverPhotoHeight() {
        return TimelineHeaderViewHelper.scaleByAspectRatio(screenUtil.getScreenWidth(), orientation);
    }

    protected int orientation;

    /**
     * Binds the given {@link TimelineHeaderUserData} with empty navtile, contextual info and
     * info review data.
     *
     * @param context An object containing information for the current timeline to bind
     * @param data An object containing information for the current user
     * @param config An object containing configuration information on how the header itself should
     *               be bound
     */
    private boolean bindUserData(TimelineContext context,
                                 TimelineHeaderUserData data,
                                 TimelineConfig config) {
        // Fresh empty navtile, contextual and info review objects take the place of real section
        // data, so a header bound this way shows whatever those empty objects produce.
        return bindModel(
                context,
                data,
                new TimelineNavtileData(),
                new TimelineContextualInfoData(),
                new TimelineInfoReviewData(),
                config);
    }

    public final boolean bindModel(TimelineContext context,
                                   TimelineHeaderUserData userData,
                                   TimelineNavtileData navtileData,
                                   TimelineContextualInfoData contextualInfoData,
                                   TimelineInfoReviewData infoReviewData,
                                   TimelineConfig config) {
        // Tracer.stop sits in finally so that the trace section closes even if binding throws.
        Tracer.start("UserTimelineHeaderView.bindModel");
        try {
            return bindModelInternal(
                    context,
                    userData,
                    navtileData,
                    contextualInfoData,
                    infoReviewData,
                    config);
        } finally {
            Tracer.stop();
        }
    }

    private boolean bindModelInternal(TimelineContext context,
                                      TimelineHeaderUserData userData,
                                      TimelineNavtileData navtileData,
                                      TimelineContextualInfoData contextualInfoData,
                                      TimelineInfoReviewData infoReviewData,
                                      TimelineConfig config) {
        // A null user data returns false and leaves all stored state untouched.
        if (userData == null) {
            return false;
        }

        // compared by reference only
        boolean hasDataChanged = this.userData != userData;

        // set class members (should replace already set members that may have changed)
        this.timelineContext = context;
        // Rebuilt on every call from the context's profile and viewer IDs; bindNavtiles passes it
        // to the navtile view.
        profileViewerContext = new ProfileViewerContext(
                context.getProfileId(),
                context.getViewerId(),
                (byte) 0);
        // All fields are stored before the skip check, so even the context-lines-only path renders
        // from the newly passed contextualInfoData.
        this.userData = userData;
        this.navtileData = navtileData;
        this.contextualInfoData = contextualInfoData;
        this.infoReviewData = infoReviewData;
        this.config = config;

        // Check to see if we can skip a binding without affecting the UI.
        int orientation = getContext().getResources().getConfiguration().orientation;
        // Example: the same userData object in the same orientation with lastBindCount 3. Version
        // 4 gives a full bind, while version 3 falls through to the contextual-info check. The
        // local orientation shadows the field until the next line copies it.
        if (hasDataChanged || this.orientation != orientation
                || lastBindCount < this.userData.getVersion()) {

            this.orientation = orientation;

            // Perf bind events are posted only for fully loaded data, so placeholder binds during
            // loading are not timed.
            if (!this.userData.isStillLoading()) {
                context.getPerfSessionId();
                eventBus.post(new HeaderBindStartEvent());
            }

            if (useCaspianHeader) {
                bindCaspianHeader();
            } else {
                bindCoverPhoto();
                bindProfileImage();
                bindProfileName();
            }

            // The action bar, context lines, navtiles and friend request are bound in both header
            // modes.
            bindActionBar();

            showContextLines();

            bindNavtiles();
            bindFriendRequest();

            if (this.userData.shouldShowManageButtonNux()) {
                showManageButtonNux();
            }
            // With the Caspian header, profileImageView is null when it reaches the tooltip
            // controller.
            if (shouldAttachTooltip()) {
                tooltipController.maybeShowTooltip(timelineContext, this.userData, profileImageView);
            }

            if (!this.userData.isStillLoading()) {
                context.getPerfSessionId();
                eventBus.post(new HeaderBindEndEvent());
            }

            // Recording the version makes an identical later call skip the full bind.
            lastBindCount = this.userData.getVersion();
            // Returns true only for a full bind of loaded data. Skipped binds and context-line
            // refreshes return false.
            return !this.userData.isStillLoading();
        } else if (lastContextualInfoCount < this.contextualInfoData.getVersion()) {
            showContextLines();
            lastContextualInfoCount = this.contextualInfoData.getVersion();
        }
        return false;
    }

    /**
     * Allows some headers to not show tooltips.
     */
    protected boolean shouldAttachTooltip() {
        // Hook that subclasses can override to return false and stop maybeShowTooltip from being
        // called.
        return true;
    }

    // The friend request view holds the fragment's handlers; it lets go of them.
    @Override
    public final void cleanupFragments() {
        // Checks isInflated() first so that cleanup never inflates the friend request view.
        if (friendRequestStub.isPresent() && friendRequestStub.get().isInflated()) {
            friendRequestStub.get().get().cleanupFragments();
        }
    }

    // Releases the bound data and views.
    @Override
    public final void unbindHeader() {
        // Once userData is null, the next bindModel with any non-null data counts as changed and
        // does a full bind.
        if (coverPhotoView.isPresent()) {
            coverPhotoView.get().unbind();
        }
        if (profilePicStub.isInflated()) {
            profilePicStub.get().clear();
        }
        tooltipController.hideNux();
        contextLinesSection.removeAllViews();
        config = null;
        contextualInfoData = null;
        navtileData = null;
        userData = null;
        timelineContext = null;
        profileViewerContext = null;
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own fields are
     * initialized and cannot depend on them.
     */
    protected int getHeaderLayoutResource() {
        return R.layout.user_timeline_header;
    }

    /**
     * Hooks that subclasses can override; both are passed to ProfileImageView.bindModel, and the
     * editing hook is combined with the injected flag.
     */
    protected boolean isProfilePicLinkEnabled() {
        return true;
    }

    protected boolean isProfilePicEditingAllowed() {
        return true;
    }

    /**
     * nameContainerStub.get() has to run first: inflating the container fires the runner that sets
     * profileNameView, so the Optional is present by the next line.
     */
    private void bindProfileName() {
        nameContainerStub.get().setVisibility(View.VISIBLE);
        TextView profileNameView = this.profileNameView.get();

        // The returned flag is ignored here; only the label's visibility changes.
        bindRememberingLabel();

        // Set the gravity
        profileNameView.setGravity(Gravity.CENTER_VERTICAL);

        // Set text appearance
        profileNameView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL), Typeface.NORMAL);
        // The size comes from a pixel dimension, so COMPLEX_UNIT_PX applies it without scaling it
        // again.
        profileNameView.setTextColor(getResources().getColor(R.color.white));
        profileNameView.setShadowLayer(
                2.0f, 0.0f, 1.0f, getResources().getColor(R.color.timeline_name_shadow));
        profileNameView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.plutonium_name_size_large));

        // The name wraps to at most two lines, and any longer text is cut with an ellipsis at the
        // end.
        int maxLines = 2;
        profileNameView.setMaxLines(maxLines);

        profileNameView.setEllipsize(TextUtils.TruncateAt.END);

        final int headerTextStyle = R.style.plutonium_timeline_alternate_name;
        final int lineSpacingId = R.dimen.plutonium_timeline_name_line_spacing;

        int textSizeIdBig = R.dimen.plutonium_name_size_large;
        int textSizeIdSmall = R.dimen.plutonium_name_size_small;

        // Make the multi-line text view visible
        profileNameView.setVisibility(View.VISIBLE);

        // isVerified() and isWorkUser() are unwrapped with Optional.get() below, which requires
        // both to be present. setNameTextWithSize then receives the large and small sizes to
        // choose from.
        SpannableString text = TimelineViewHelper.createNameText(
                profileNameView,
                userData.getName(),
                userData.getAlternateName(),
                headerTextStyle,
                this.getContext());

        // Load the text (with badges or other drawables)
        SpannableStringBuilder userNameWithSpans =
                TimelineViewHelper.addBadges(
                        (boolean) userData.isVerified().get(),
                        (boolean) userData.isWorkUser().get(),
                        text,
                        R.drawable.verified_badge_m,
                        R.drawable.work_user_badge_m,
                        this.getContext(),
                        getResources().getDimensionPixelSize(R.dimen.timeline_verified_badge_margin),
                        getResources().getDimensionPixelSize(lineSpacingId),
                        workUserBadgeEnabled);

        // Set the text size
        TimelineViewHelper.setNameTextWithSize(
                profileNameView,
                userNameWithSpans,
                getResources().getDimensionPixelSize(textSizeIdBig),
                getResources().getDimensionPixelSize(textSizeIdSmall));
    }

    /**
     * Does nothing when the layout has no cover photo. The last argument tells the view whether
     * loading has finished.
     */
    protected void bindCoverPhoto() {
        if (coverPhotoView.isPresent()) {
            coverPhotoView.get().bind(
                    timelineContext,
                    userData,
                    config,
                    screenUtil.getScreenWidth(),
                    getCoverPhotoHeight(),
                    !userData.isStillLoading());
        }
    }

    /**
     * Inflates the profile picture on first use and keeps the view for the tooltip. Editing is
     * offered only when both the injected flag and isProfilePicEditingAllowed() are true.
     */
    private void bindProfileImage() {
        profileImageView = profilePicStub.get();
        profileImageView.setVisibility(View.VISIBLE);
        profileImageView.bindModel(
                userData.getProfilePicture(),
                userData.getProfilePhoto(),
                timelineContext,
                userData,
                config,
                true,
                userData.isProfilePictureSilhouette(),
                isProfilePicLinkEnabled(),
                profilePicEditingEnabled && isProfilePicEditingAllowed());
    }

    private void showContextLines() {
        contextLinesSection.setVisibility(View.VISIBLE);
        populateContextLines();
    }

    /**
     * Only an incoming friend request inflates and binds the view. For any other status the view
     * is hidden, but only if it was already inflated, so it is never created just to be hidden.
     */
    private void bindFriendRequest() {
        if (!friendRequestStub.isPresent()) {
          return;
        }
        if (userData.getFriendshipStatus() == GraphQLFriendshipStatus.INCOMING_REQUEST) {
          friendRequestStub.get().get().bindModel(userData, timelineContext);
        } else if (friendRequestStub.get().isInflated()) {
          friendRequestStub.get().get().setVisibility(View.GONE);
        }
    }

    /**
     * Viewers on their own timeline with feature B get info-review rows first. For example, 0
     * review rows fall through to the contextual info rows, while 2 review rows return early and
     * show only those two.
     */
    private void populateContextLines() {
        // Populate the context lines under the name based on the given context
        contextLinesSection.removeAllViews();
        // When viewer-self and feature B do not both hold, only the contextual info rows are
        // added.
        if (timelineContext.isViewerSelf() && config.isTimelineFeatureB()) {
          infoReviewAdapter = infoReviewAdapterProvider.create(getContext(), timelineContext, infoReviewData);
          for (int i = 0; i < infoReviewAdapter.getCount(); i++) {
              contextLinesSection.addView(infoReviewAdapter.getView(i, null, contextLinesSection));
          }
          // An empty review list falls back to the contextual info rows.
          if (contextLinesSection.getChildCount() > 0) {
            return;
          }
        }
        // A new adapter is built on every call from the current contextualInfoData, and each row
        // is added with no recycled view.
        contextualInfoAdapter = contextualInfoAdapterProvider.create(timelineContext, contextualInfoData);
        for (int i = 0; i < contextualInfoAdapter.getCount(); i++) {
            contextLinesSection.addView(contextualInfoAdapter.getView(i, null, contextLinesSection));
        }
    }

    /**
     * While data is still loading the navtile stub is left untouched, so it is not inflated or
     * bound with partial data.
     */
    private void bindNavtiles() {
        if (!userData.isStillLoading()) {
            navtilesStub.get().setVisibility(View.VISIBLE);
            navtilesStub.get().bind(timelineContext, profileViewerContext, navtileData);
        }
    }

    /**
     * Inflates the action bar on the first bind and binds it again on every full bind.
     */
    private void bindActionBar() {
        actionBarStub.get().bind(userData, timelineContext, config);
    }

    /**
     * Posting to the action bar lets the loop run after its buttons exist. The try covers only the
     * lookup and the post; the Runnable runs later, outside it.
     */
    private void showManageButtonNux() {
      try {
        final TimelineActionBar actionBar = actionBarStub.get();
        final TimelineActionBarManageButtonNuxController manageButtonNux =
            
                interstitialManager.getInterstitialControllerForId("3226",
                    TimelineActionBarManageButtonNuxController.class);
        // Each child is cast to InlineActionButton and matched by its label against the manage
        // string, not by ID.
        actionBar.post(new Runnable() {
          public void run() {
            for (int i = 0; i < actionBar.getChildCount(); ++i) {
              InlineActionButton tab = (InlineActionButton) actionBar.getChildAt(i);
              if (tab.getText().equals(getContext().getString(R.string.timeline_actionbar_manage))) {
                manageButtonNux.setNuxEligible(true);
                showInterstitialNux(tab);
                break;
              }
            }
            // Runs after the loop whether or not a tab matched, so eligibility is true only around
            // the showInterstitialNux call.
            manageButtonNux.setNuxEligible(false);
          }
        });
      } catch (Exception e) {
        // Failures while showing the NUX are ignored.
      }
    }

    /**
     * A null tab returns without asking the interstitial manager for a controller.
     */
    private void showInterstitialNux(@Nullable View tab) {
        if (tab == null) {
            return;
        }
        // May return null when no controller qualifies for the TIMELINE trigger, in which case
        // nothing is shown.
        TimelineActionBarManageButtonNuxController controller =
                interstitialManager.getControllerForTrigger(
                    new InterstitialTrigger(InterstitialTrigger.Action.TIMELINE),
                    TimelineActionBarManageButtonNuxController.class);

        if (controller != null) {
            // After the tooltip shows, the impression is recorded and the NUX is marked seen, so
            // it is not offered again.
            controller.showManageTooltip(tab, userData.getName());
            interstitialManager.getImpressionTracker().markShown(controller.getInterstitialId());
            controller.markNuxSeen();
        }
    }

    /**
     * There are three cases. With remembering disabled, or with a non-memorialized user, the label
     * is hidden if it exists. With a memorialized user it is inflated if needed and shown,
     * returning true. An absent memorialized flag counts as false.
     */
    private boolean bindRememberingLabel() {
        // Remembering is not supported, hide the label and return false
        boolean wasShown = false;
        if (!config.isRememberingEnabled()) {
            if (rememberingLabelView.isPresent()) {
                rememberingLabelView.get().setVisibility(View.GONE);
            }
        } else if (userData.isMemorialized().or(false)) {
            // The stub can be inflated only once and is removed from the hierarchy when it
            // inflates, so the Optional check keeps later calls from looking it up again.
            if (!rememberingLabelView.isPresent()) {
                // Inflate the layout dynamically when it is actually necessary
                ViewStub rememberingStub =
                        (ViewStub) findViewById(R.id.plutonium_remembering_label_stub);
                rememberingLabelView = Optional.of((TextView) rememberingStub.inflate());
            }

            rememberingLabelView.get().setVisibility(View.VISIBLE);
            wasShown = true;
        } else {
            if (rememberingLabelView.isPresent()) {
                rememberingLabelView.get().setVisibility(View.GONE);
            }
        }

        return wasShown;
    }

    /**
     * Called from the name container's inflate runner with the newly inflated container.
     */
    private void setProfileNameView(ViewGroup nameContainer) {
        this.profileNameView = Optional.of((TextView) nameContainer
                .findViewById(R.id.plutonium_profile_name));
    }

    /**
     * Logs a click on a linked entity in a context line. It wraps the clicked entity in a
     * context-list-item model together with the viewer's relationship type.
     */
    private final LinkifyUtil$ClickableSpanCallback clickableSpanCallback =
            new LinkifyUtil$ClickableSpanCallback() {
                @Override
                public void onEntityClicked(LinkifyUtil$ClickableEntitySpanWithCallback entitySpan) {
                    // A null context or user data means the header is not bound, so the click is
                    // ignored.
                    if (timelineContext == null || userData == null) {
                        // header is not bound
                        return;
                    }
                    // The relationship type is derived from viewer-self, friendship status and
                    // subscribe status.
                    analyticsLogger.logContextItemClicked(timelineContext.getProfileId(),
                        RelationshipType.getRelationshipType(
                                timelineContext.isViewerSelf(),
                                userData.getFriendshipStatus(),
                                userData.getSubscribeStatus()),
                        new FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$Builder()
                                .setNode(new FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel$Builder()
                                        .setEntity(entitySpan.getEntity())
                                        .build())
                                .build());
                }
            };

    /**
     * The Caspian path hides the cover photo view, inflates the standard header on first use and
     * binds it with the same context, data and config.
     */
    protected void bindCaspianHeader() {
        if (coverPhotoView.isPresent()) {
            coverPhotoView.get().setVisibility(View.GONE);
        }
        CaspianTimelineStandardHeader header = standardHeaderStub.get();
        header.bind(timelineContext, userData, config);
    }

    @SuppressWarnings("unchecked")
    private static void injectMembers(Object instance, Context context) {
        InjectorLike injector = FbInjector.get(context);
        UserTimelineHeaderView x = (UserTimelineHeaderView) instance;
        x.linkifyUtil = LinkifyUtil.getInstance(injector);
        x.analyticsLogger = TimelineAnalyticsLogger.getInstance(injector);
        x.eventBus = TimelineHeaderEventBus.getInstance(injector);
        x.screenUtil = ScreenUtil.getInstance(injector);
        x.contextualInfoAdapterProvider = injector
            .getOnDemandAssistedProviderForStaticDi(TimelineContextualInfoAdapterProvider.class);
        x.interstitialManager = InterstitialManager.getInstance(injector);
        x.sharedPreferences = (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector);
        x.infoReviewAdapterProvider = injector
            .getOnDemandAssistedProviderForStaticDi(TimelineInfoReviewAdapterProvider.class);
        x.tooltipController = TimelineHeaderTooltipController.getInstance(
                injector);
        x.autoQESpec = AutoQESpecForTimelineAbTestModule.getInstance(
                injector);
        x.profilePicEditingEnabled = Boolean_IsProfilePicEditingEnabledMethodAutoProvider
                .get();
        x.coverPhotoEditingEnabled = Boolean_IsCoverPhotoEditingEnabledMethodAutoProvider
                .get();
        x.workUserBadgeEnabled = TriState_IsWorkUserBadgeEnabledGatekeeperAutoProvider.getProvider(injector);
        x.quickExperimentController = (QuickExperimentController)
                QuickExperimentControllerImpl.getInstance(injector);
        x.standardHeaderQuickExperiment = 
                StandardHeaderQuickExperiment.getInstance(injector);
    }

    /**
     * Uses the view's own context to find the injector.
     */
    private static <T extends View> void injectSelf(T view) {
        injectMembers(view, view.getContext());
    }

}
