/*
 * Shows a profile picture in a framed header view through a drawee controller, logs load progress
 * to the header event bus, and turns taps into bus events. bindModel stores the context, user
 * data, config and photo fields. It builds a new controller only when the low-res URI changes or
 * the first high-res URL arrives, and updateController attaches that controller at once or after a
 * configured delay. The click listeners and the popover menu read the same fields at tap time to
 * choose between opening the photo (snowflake, gallery or picture viewer) and offering upload,
 * take and choose options. clear() resets the bound state, cancels delayed work and detaches the
 * controller. Logging and launching dereference timelineContext, so a bind must come first.
 */
package com.facebook.timeline.header;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.util.SizeUtil;
import com.facebook.debug.tracer.Tracer;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawee.drawable.RoundedColorDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeView;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.inject.FbInjector;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.photogallery.photoviewcontrollers.NestedViewPhotoViewController;
import com.facebook.resources.ui.FbButton;
import com.facebook.timeline.event.EditPhotoEvents$ProfilePhotoEditClickedEvent;
import com.facebook.timeline.event.EditPhotoEvents$ProfilePicTakePictureClickedEvent;
import com.facebook.timeline.event.EditPhotoEvents$ProfilePicUploadClickedEvent;
import com.facebook.timeline.event.EditPhotoEvents$SelfieCamFirstProfilePicClickedEvent;
import com.facebook.timeline.event.HeaderPerfEvents;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.header.controllers.TimelineHeaderImagesEvents$LaunchMediaGalleryEvent;
import com.facebook.timeline.header.controllers.TimelineHeaderImagesEvents$LaunchProfilePictureViewerEvent;
import com.facebook.timeline.header.controllers.TimelineHeaderImagesEvents$LaunchSnowflakeEvent;
import com.facebook.timeline.header.controllers.TimelineHeaderImagesEvents$ProfileImageClickEvent;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.ipc.TimelineContext$TimelineType;
import com.facebook.timeline.logging.TimelinePerformanceLogger$PhotoLoadState;
import com.facebook.timeline.prefs.TimelineConfig;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.CustomViewUtils;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.nineoldandroids.view.ViewHelper;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class ProfileImageView extends CustomFrameLayout {
    /**
     * Shared by every controller built here and by the snowflake event. It tags requests with this
     * class and the timeline analytics tag.
     */
    private static final CallerContext CALLER_CONTEXT = new CallerContext(ProfileImageView.class, AnalyticsTag.TIMELINE);
    Provider<TimelineHeaderEventBus> eventBusProvider;
    FbDraweeControllerBuilder controllerBuilder;
    TimelineContext timelineContext;
    /**
     * Found once in the constructor. Every controller, the enabled state and the main click
     * listener are applied to this view.
     */
    final DraweeView draweeView;
    TimelineHeaderUserData userData;
    private TimelineConfig timelineConfig;
    FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields profilePhotoFields;
    /**
     * High-res params. They are set at most once between clear() calls, and null means only the
     * low-res request is made.
     */
    private FetchImageParams imageParams;
    /**
     * Low-res params. They are replaced whenever a low-res bind brings a different URI.
     */
    private FetchImageParams uriImageParams;
    boolean allowPhotoActions;
    boolean isOwnerView;
    private RoundedColorDrawable backgroundDrawable;
    private final StateListDrawable pressedStateDrawable;
    private FbButton addProfilePicButton;
    private ImageView editProfilePicIcon;
    /**
     * Bound to the main looper and used only for the delayed controller attach. clear() drops its
     * pending work.
     */
    private Handler handler;
    /**
     * The four menu listeners are created lazily on first use and then reused by every later menu.
     */
    private MenuItem.OnMenuItemClickListener takePictureListener;
    private MenuItem.OnMenuItemClickListener uploadProfilePicListener;
    private MenuItem.OnMenuItemClickListener choosePhotoListener;
    private MenuItem.OnMenuItemClickListener picViewerListener;
    /**
     * Each of these three listeners is created once per view. Which one a control receives depends
     * on the config when the control is bound or inflated.
     */
    private final View.OnClickListener editFirstClickListener = new EditFirstClickListener(this);
    private final View.OnClickListener viewFirstClickListener = new ViewFirstClickListener(this);
    private final View.OnClickListener selfieCamClickListener = new SelfieCamClickListener(this);

    class EditFirstClickListener implements View.OnClickListener {
        final ProfileImageView view;

        EditFirstClickListener(ProfileImageView profileImageView) {
            this.view = profileImageView;
        }

        @Override
        public void onClick(View v) {
            // clear() nulls timelineContext, so taps that arrive after it are ignored.
            if (this.view.timelineContext != null) {
                boolean hasClickAction = this.view.hasClickAction(this.view.profilePhotoFields, this.view.allowPhotoActions);
                boolean showEditOptions = ProfileImageView.shouldShowEditOptions(this.view.isOwnerView, this.view.timelineContext);
                TimelineHeaderEventBus bus = this.view.eventBusProvider.get();
                this.view.timelineContext.getFragmentUuid();
                bus.post(new TimelineHeaderImagesEvents$ProfileImageClickEvent());
                // An owner who can edit gets the menu, which includes the view item only when
                // there is something to open. Anyone else opens the photo directly.
                if (showEditOptions) {
                    this.view.showEditMenu(hasClickAction);
                } else if (hasClickAction) {
                    this.view.openProfilePhoto(this.view.profilePhotoFields);
                }
            }
        }
    }

    class ViewFirstClickListener implements View.OnClickListener {
        final ProfileImageView view;

        ViewFirstClickListener(ProfileImageView profileImageView) {
            this.view = profileImageView;
        }

        @Override
        public void onClick(View v) {
            if (this.view.timelineContext != null) {
                boolean hasClickAction = this.view.hasClickAction(this.view.profilePhotoFields, this.view.allowPhotoActions);
                boolean showEditOptions = ProfileImageView.shouldShowEditOptions(this.view.isOwnerView, this.view.timelineContext);
                TimelineHeaderEventBus bus = this.view.eventBusProvider.get();
                this.view.timelineContext.getFragmentUuid();
                bus.post(new TimelineHeaderImagesEvents$ProfileImageClickEvent());
                // This is the reverse priority of the edit-first listener. Opening the photo wins,
                // and the menu appears, without a view item, only when there is nothing to open.
                if (hasClickAction) {
                    this.view.openProfilePhoto(this.view.profilePhotoFields);
                } else if (showEditOptions) {
                    this.view.showEditMenu(false);
                }
            }
        }
    }

    class SelfieCamClickListener implements View.OnClickListener {
        final ProfileImageView view;

        SelfieCamClickListener(ProfileImageView profileImageView) {
            this.view = profileImageView;
        }

        @Override
        public void onClick(View v) {
            // Posts the generic click event and then the selfie-cam event, in that order. It opens
            // no menu and no photo.
            if (this.view.timelineContext != null) {
                TimelineHeaderEventBus bus = this.view.eventBusProvider.get();
                this.view.timelineContext.getFragmentUuid();
                bus.post(new TimelineHeaderImagesEvents$ProfileImageClickEvent());
                TimelineHeaderEventBus selfieBus = this.view.eventBusProvider.get();
                this.view.timelineContext.getFragmentUuid();
                selfieBus.post(new EditPhotoEvents$SelfieCamFirstProfilePicClickedEvent());
            }
        }
    }

    private static <T extends View> void injectMe(T view) {
        injectMe(view, view.getContext());
    }

    /**
     * Casts the injectee. The only caller passes the view being constructed.
     */
    private static void injectMe(Object injectee, Context context) {
        FbInjector fbInjector = FbInjector.get(context);
        ((ProfileImageView) injectee).inject(TimelineHeaderEventBus.getProvider(fbInjector), FbDraweeControllerBuilder.getProvider(fbInjector));
    }

    @Inject
    private void inject(Provider<TimelineHeaderEventBus> eventBusProvider, Provider<FbDraweeControllerBuilder> controllerBuilderProvider) {
        this.eventBusProvider = eventBusProvider;
        // The builder is fetched once and reused by every updateController call. The bus provider
        // is kept so that each post calls get() anew.
        this.controllerBuilder = controllerBuilderProvider.get();
    }

    public ProfileImageView(Context context) {
        this(context, null);
    }

    public ProfileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectMe(this);
        setContentView(R.layout.timeline_profile_pic);
        this.draweeView = (DraweeView) getView(R.id.timeline_profile_pic_image);
        this.pressedStateDrawable = new StateListDrawable();
        // Only the pressed state has a drawable, so the overlay is empty unless the view is
        // pressed.
        this.pressedStateDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(getResources().getColor(R.color.timeline_darken_pressed_state)));
        // Putting the pressed drawable in as the overlay draws the darkening on top of whatever
        // image is loaded.
        this.draweeView.setHierarchy(new GenericDraweeHierarchyBuilder(context.getResources()).setOverlay(this.pressedStateDrawable).build());
        // Main looper, so the delayed runnable runs on the UI thread, where the drawee's
        // controller is set.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void bindModel(ConvertibleGraphQLInterfaces$ConvertibleImageFields imageFields, @Nullable FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields timelineHeaderProfilePhotoFields, TimelineContext timelineContext, TimelineHeaderUserData timelineHeaderUserData, TimelineConfig timelineConfig, boolean isLowRes, boolean showAddProfilePicButton, boolean allowPhotoActions, boolean isOwnerView) {
        Tracer.start("ProfileImageView.bindModel");
        try {
            doBindModel(imageFields, timelineHeaderProfilePhotoFields, timelineContext, timelineHeaderUserData, timelineConfig, isLowRes, showAddProfilePicButton, allowPhotoActions, isOwnerView);
        } finally {
            // Runs in finally so that the trace is closed even when doBindModel throws, for
            // example when checkNotNull rejects a null timelineContext.
            Tracer.stop();
        }
    }

    private void doBindModel(ConvertibleGraphQLInterfaces$ConvertibleImageFields images, @Nullable FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields photoFields, TimelineContext timelineContext, TimelineHeaderUserData userData, TimelineConfig config, boolean isLowRes, boolean showProfilePicButton, boolean allowPhotoActions, boolean isOwnerView) {
        Uri uri = null;
        // Throws before any field is assigned, so a failed bind leaves the previous state in
        // place.
        Preconditions.checkNotNull(timelineContext);
        int padding = getResources().getDimensionPixelSize(R.dimen.plutonium_timeline_profile_pic_padding);
        // The background and padding are reapplied on every bind because clear() removes the
        // background.
        CustomViewUtils.setBackground(this, getPlutoniumBackgroundDrawable());
        setPadding(padding, padding, padding, padding);
        this.timelineContext = timelineContext;
        this.userData = userData;
        this.timelineConfig = config;
        this.profilePhotoFields = photoFields;
        this.allowPhotoActions = allowPhotoActions;
        this.isOwnerView = isOwnerView;
        // A null images object and a null URI both give a null url. In the low-res path that leads
        // to a null Uri.
        String url = images != null ? images.getUri() : null;
        if (isLowRes) {
            if (url != null) {
                uri = Uri.parse(url);
            }
            // Objects.equal treats two nulls as equal. Rebinding with the same low-res URI
            // therefore keeps the current controller instead of restarting the load.
            if (this.uriImageParams == null || !Objects.equal(this.uriImageParams.getUri(), uri)) {
                this.uriImageParams = FetchImageParams.fromUri(uri);
                updateController();
            }
        } else if (this.imageParams == null && url != null) {
            this.imageParams = FetchImageParams.fromUriString(url);
            updateController();
        }
        boolean isHavingClickAction = hasClickAction(photoFields, allowPhotoActions);
        boolean showEditOptions = shouldShowEditOptions(isOwnerView, timelineContext);
        // Example: a viewer who is not the owner, with allowPhotoActions false, gets a disabled
        // drawee with no listener.
        if (isHavingClickAction || showEditOptions) {
            this.draweeView.setEnabled(true);
            // The listener is chosen on every bind. timelineConfig.isAnimationSupported() decides between view-first
            // and edit-first.
            this.draweeView.setOnClickListener(this.timelineConfig.isAnimationSupported() ? this.viewFirstClickListener : this.editFirstClickListener);
        } else {
            // With the drawee disabled and its listener removed, taps on the image do nothing.
            this.draweeView.setEnabled(false);
            this.draweeView.setOnClickListener(null);
        }
        setupAddProfilePicButton(showProfilePicButton);
        // canShowEditControl(!show) reduces to "edit allowed and show". The icon therefore appears
        // only when edit is allowed and the add button is hidden, so the two never show together.
        setupEditProfilePicIcon(shouldShowEditOptions(this.isOwnerView, this.timelineContext) && !canShowEditControl(!showProfilePicButton));
    }

    private Drawable getPlutoniumBackgroundDrawable() {
        // Created lazily on first use and kept. The corner radius is read only at that moment.
        if (this.backgroundDrawable == null) {
            int radius = getResources().getDimensionPixelSize(R.dimen.plutonium_timeline_profile_pic_border_radius);
            this.backgroundDrawable = new RoundedColorDrawable(radius, -1);
        }
        return this.backgroundDrawable;
    }

    /**
     * Undoes what doBindModel set, apart from userData and timelineConfig, which keep their last
     * values.
     */
    public final void clear() {
        this.timelineContext = null;
        this.profilePhotoFields = null;
        this.allowPhotoActions = false;
        this.isOwnerView = false;
        this.imageParams = null;
        this.uriImageParams = null;
        // Resource 0 removes the rounded background that doBindModel installed.
        setBackgroundResource(0);
        // Cancels a delayed controller attach that is still pending, so it cannot put an image
        // back after clear().
        this.handler.removeCallbacksAndMessages(null);
        // Detaching the controller stops the drawee from showing the previous image.
        this.draweeView.setController(null);
    }

    private void setupAddProfilePicButton(boolean showAddProfilePicButton) {
        // True only when edit options are allowed and the caller asked to show the button.
        if (canShowEditControl(!showAddProfilePicButton)) {
            if (this.addProfilePicButton == null) {
                // The stub is inflated only once. Its layout and click listener are fixed at that
                // moment, so a later change in timelineConfig.isAnimationSupported() does not swap the listener.
                this.addProfilePicButton = (FbButton) ((ViewStub) findViewById(R.id.add_profile_pic_stub)).inflate();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.addProfilePicButton.getLayoutParams();
                // 81 is Gravity.BOTTOM (80) combined with CENTER_HORIZONTAL (1), which centres the
                // button along the bottom edge.
                layoutParams.gravity = 81;
                layoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.fbui_padding_half_standard);
                this.addProfilePicButton.setLayoutParams(layoutParams);
                this.addProfilePicButton.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.timeline_profile_pic_drawable_padding));
                this.addProfilePicButton.setOnClickListener(this.timelineConfig.isAnimationSupported() ? this.selfieCamClickListener : this.editFirstClickListener);
            }
            // GONE means the hidden button takes no layout
            // space.
            this.addProfilePicButton.setVisibility(View.VISIBLE);
        } else if (this.addProfilePicButton != null) {
            // The button is hidden only if it was inflated earlier. An uninflated stub is left
            // untouched.
            this.addProfilePicButton.setVisibility(View.GONE);
        }
    }

    private void setupEditProfilePicIcon(boolean showEditProfilePicIcon) {
        if (showEditProfilePicIcon) {
            if (this.editProfilePicIcon == null) {
                // Inflated on first need only. Its padding and listener are fixed here from the
                // config of that moment.
                this.editProfilePicIcon = (ImageView) ((ViewStub) findViewById(R.id.edit_profile_pic_icon_stub)).inflate();
                if (this.timelineConfig.isAnimationSupported()) {
                    // The config value is in dp and becomes pixels here. It pads only the left and
                    // top edges.
                    int padding = SizeUtil.dpToPx(getContext(), this.timelineConfig.getAnimationValue());
                    this.editProfilePicIcon.setPadding(padding, padding, 0, 0);
                    this.editProfilePicIcon.setOnClickListener(this.selfieCamClickListener);
                } else {
                    this.editProfilePicIcon.setOnClickListener(this.editFirstClickListener);
                }
            }
            this.editProfilePicIcon.setVisibility(View.VISIBLE);
        } else if (this.editProfilePicIcon != null) {
            this.editProfilePicIcon.setVisibility(View.GONE);
        }
    }

    private void updateController() {
        // The builder is shared and keeps state between calls. Passing the drawee's current
        // controller lets the builder work from it, and both params go in on every call, so a null
        // value clears that request.
        this.controllerBuilder.setCallerContext(CALLER_CONTEXT).setOldController(this.draweeView.getController()).setLowResImageParams(this.uriImageParams).setImageParams(this.imageParams);
        // The flag is true only when no imageParams are set. The listener passes it to logging,
        // where it selects the LOW_RES or HIGH_RES photo states.
        boolean isFetchingLowRes = this.imageParams == null;
        // A new listener is made for each build so that it carries the flag computed above.
        this.controllerBuilder.setControllerListener(new ProfileImageView$ProfileImageControllerListener(this, isFetchingLowRes));
        // The config may ask for the controller to be attached after a delay
        if (this.timelineConfig.getProfilePicSlowingDelay() == 0L) {
            this.draweeView.setController(this.controllerBuilder.build());
        } else {
            // The runnable reads the builder when it runs, after the configured delay in
            // milliseconds.
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    draweeView.setController(controllerBuilder.build());
                }
            }, this.timelineConfig.getProfilePicSlowingDelay());
        }
    }

    /**
     * Requires a non-null timelineContext. The controller listener calls this on submit.
     */
    void logPhotoStartLoad(boolean lowRes) {
        TimelineHeaderEventBus timelineHeaderEventBus = this.eventBusProvider.get();
        this.timelineContext.getFragmentUuid();
        timelineHeaderEventBus.post(new HeaderPerfEvents.ProfilePhotoStartLoadEvent(lowRes));
    }

    void logPhotoLoaded(boolean lowRes) {
        // A true flag maps to the low-res state and false to the high-res one. The failure method
        // below maps the same way to the failed states.
        postPhotoLoadedEvent(lowRes ? TimelinePerformanceLogger$PhotoLoadState.PHOTO_LOW_RES : TimelinePerformanceLogger$PhotoLoadState.PHOTO_HIGH_RES);
    }

    void logPhotoLoadFailed(boolean lowRes) {
        postPhotoLoadedEvent(lowRes ? TimelinePerformanceLogger$PhotoLoadState.PHOTO_LOW_RES_FAILED : TimelinePerformanceLogger$PhotoLoadState.PHOTO_HIGH_RES_FAILED);
    }

    private void postPhotoLoadedEvent(TimelinePerformanceLogger$PhotoLoadState photoState) {
        TimelineHeaderEventBus timelineHeaderEventBus = this.eventBusProvider.get();
        this.timelineContext.getFragmentUuid();
        timelineHeaderEventBus.post(new HeaderPerfEvents.ProfilePhotoLoadedEvent(photoState));
    }

    private void showEditMenu(boolean hasClickAction) {
        // A new popover is built for each call, so its items reflect the current config and
        // context.
        PopoverMenuWindow menuWindow = new PopoverMenuWindow(getContext());
        PopoverMenu menu = menuWindow.getMenu();
        // Upload is always the first item.
        menu.add(R.string.profile_pic_cover_photo_upload).setOnMenuItemClickListener(getUploadProfilePicListener());
        // Take-photo appears only when timelineConfig.isFeatureQ() holds and the timeline is of USER type.
        if (this.timelineConfig.isFeatureQ() && this.timelineContext.getTimelineType() == TimelineContext$TimelineType.USER) {
            menu.add(R.string.profile_pic_take_photo).setOnMenuItemClickListener(getTakePictureForProfilePicListener());
        }
        // Choose-photo is offered only on USER timelines.
        if (this.timelineContext != null && this.timelineContext.getTimelineType() == TimelineContext$TimelineType.USER) {
            menu.add(R.string.profile_pic_cover_photo_edit_choose_photo).setOnMenuItemClickListener(getChoosePhotoForProfilePicListener());
        }
        // The view item appears only when there is a photo to open or the viewer is allowed.
        if (hasClickAction) {
            menu.add(R.string.timeline_photo_view).setOnMenuItemClickListener(getPicViewerListener());
        }
        // Anchored to this view.
        menuWindow.show(this);
    }

    private MenuItem.OnMenuItemClickListener getTakePictureForProfilePicListener() {
        if (this.takePictureListener == null) {
            this.takePictureListener = new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // These are checked at click time because clear() can null the context while
                    // the menu is still open. Returning true marks the click as consumed.
                    if (eventBusProvider != null && timelineContext != null) {
                        TimelineHeaderEventBus timelineHeaderEventBus = eventBusProvider.get();
                        timelineContext.getFragmentUuid();
                        timelineHeaderEventBus.post(new EditPhotoEvents$ProfilePicTakePictureClickedEvent());
                    }
                    return true;
                }
            };
        }
        return this.takePictureListener;
    }

    private MenuItem.OnMenuItemClickListener getUploadProfilePicListener() {
        if (this.uploadProfilePicListener == null) {
            this.uploadProfilePicListener = new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    if (eventBusProvider != null && timelineContext != null) {
                        TimelineHeaderEventBus timelineHeaderEventBus = eventBusProvider.get();
                        timelineContext.getFragmentUuid();
                        timelineHeaderEventBus.post(new EditPhotoEvents$ProfilePicUploadClickedEvent());
                    }
                    return true;
                }
            };
        }
        return this.uploadProfilePicListener;
    }

    private MenuItem.OnMenuItemClickListener getChoosePhotoForProfilePicListener() {
        if (this.choosePhotoListener == null) {
            this.choosePhotoListener = new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    if (eventBusProvider != null && timelineContext != null) {
                        TimelineHeaderEventBus timelineHeaderEventBus = eventBusProvider.get();
                        timelineContext.getFragmentUuid();
                        timelineHeaderEventBus.post(new EditPhotoEvents$ProfilePhotoEditClickedEvent());
                    }
                    return true;
                }
            };
        }
        return this.choosePhotoListener;
    }

    private MenuItem.OnMenuItemClickListener getPicViewerListener() {
        if (this.picViewerListener == null) {
            this.picViewerListener = new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // Reads profilePhotoFields at tap time, so the most recent bind is used.
                    openProfilePhoto(profilePhotoFields);
                    return true;
                }
            };
        }
        return this.picViewerListener;
    }

    private void openProfilePhoto(FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields fields) {
        // A photo with an id goes to snowflake when its album id is known and the config allows
        // it, and otherwise to the gallery. With no photo, the experiment is registered first and
        // the viewer opens only if it is allowed.
        if (hasProfilePhoto(fields)) {
            if (shouldLaunchSnowflake(fields)) {
                launchSnowflake(fields);
            } else {
                launchMediaGallery(fields);
            }
        } else {
            this.timelineConfig.registerExperiment();
            if (canOpenProfilePictureViewer()) {
                launchProfilePictureViewer();
            }
        }
    }

    private boolean shouldLaunchSnowflake(FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields fields) {
        // Snowflake needs an album id (the header's album carries no media list to count).
        if (fields.getAlbum() == null || fields.getAlbum().getId() == null) {
            return false;
        }
        return this.timelineConfig.isPhotoPartyOnProfilePic();
    }

    private void launchMediaGallery(FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields timelineHeaderProfilePhotoFields) {
        TimelineHeaderEventBus timelineHeaderEventBus = this.eventBusProvider.get();
        this.timelineContext.getFragmentUuid();
        // Passes a null album id when the photo has no album. The other optional arguments are
        // always null.
        timelineHeaderEventBus.post(new TimelineHeaderImagesEvents$LaunchMediaGalleryEvent(timelineHeaderProfilePhotoFields.getId(), timelineHeaderProfilePhotoFields.getAlbum() != null ? timelineHeaderProfilePhotoFields.getAlbum().getId() : null, null, PhotoLoggingConstants.FullscreenGallerySource.TIMELINE_PROFILE_PHOTO, null));
    }

    private void launchSnowflake(FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields timelineHeaderProfilePhotoFields) {
        // Both ids must be decimal numbers, or Long.parseLong throws NumberFormatException. A
        // non-null album id is guaranteed by shouldLaunchSnowflake.
        long parseLong = Long.parseLong(timelineHeaderProfilePhotoFields.getId());
        TimelineHeaderEventBus timelineHeaderEventBus = this.eventBusProvider.get();
        this.timelineContext.getFragmentUuid();
        timelineHeaderEventBus.post(new TimelineHeaderImagesEvents$LaunchSnowflakeEvent(parseLong, Long.parseLong(timelineHeaderProfilePhotoFields.getAlbum().getId()), createPhotoViewController(parseLong), CALLER_CONTEXT, getResources().getString(R.string.timeline_profile_pictures_album)));
    }

    private void launchProfilePictureViewer() {
        // Does nothing when the user id is absent.
        if (this.userData.getId().isPresent()) {
            FetchImageParams params;
            // The low-res params are preferred. The high-res ones are used only when no low-res
            // params were set.
            if (this.uriImageParams != null) {
                params = this.uriImageParams;
            } else {
                params = this.imageParams;
            }
            TimelineHeaderEventBus timelineHeaderEventBus = this.eventBusProvider.get();
            this.timelineContext.getFragmentUuid();
            timelineHeaderEventBus.post(new TimelineHeaderImagesEvents$LaunchProfilePictureViewerEvent(this.userData.getId().get(), params));
        }
    }

    private NestedViewPhotoViewController createPhotoViewController(long photoId) {
        // The view's context must be an Activity, or this cast throws ClassCastException.
        return new NestedViewPhotoViewController(((Activity) getContext()).getWindow(), this, this, photoId);
    }

    static boolean shouldShowEditOptions(boolean isOwnerView, TimelineContext timelineContext) {
        // Both owner view and timelineContext.canEdit() must hold. This dereferences timelineContext, so
        // callers need it non-null.
        return isOwnerView && timelineContext.canEdit();
    }

    private boolean hasClickAction(@Nullable FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields timelineHeaderProfilePhotoFields, boolean hasAllowPhotoActionsParam) {
        // Example: allowPhotoActions true, fields null, the feature on and no silhouette gives
        // true. With allowPhotoActions false the result is false whatever else holds.
        return hasAllowPhotoActionsParam && (hasProfilePhoto(timelineHeaderProfilePhotoFields) || canOpenProfilePictureViewer());
    }

    private boolean canOpenProfilePictureViewer() {
        // The viewer is permitted only when timelineConfig.isFeatureO() holds and userData.v() does not.
        return this.timelineConfig.isFeatureO() && !this.userData.isProfilePictureSilhouette();
    }

    private static boolean hasProfilePhoto(@Nullable FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields timelineHeaderProfilePhotoFields) {
        // A photo counts only when the fields are present and carry an id.
        return timelineHeaderProfilePhotoFields != null && timelineHeaderProfilePhotoFields.getId() != null;
    }

    private boolean canShowEditControl(boolean shouldHideEditIcon) {
        // Example: an owner who can edit, with the argument false, gives true. Any true argument
        // gives false.
        return shouldShowEditOptions(this.isOwnerView, this.timelineContext) && !shouldHideEditIcon;
    }
}
