/*
 * Handles taps on a cover photo view and turns them into events on a timeline header event bus.
 * Every tap first posts a cover-photo-click event. Editable photos then get a popover menu whose
 * items post upload or edit events or open the photo. Non-editable views with a photo open it
 * straight away. Opening goes through dispatchClick, which posts either a snowflake launch event
 * or a media gallery launch event. The bus is fetched from the provider at each post, and the only
 * state kept is that provider.
 */
package com.facebook.timeline.header.coverphoto;

import android.app.Activity;
import android.content.Context;
import android.os.ParcelUuid;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.facebook.R;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants.FullscreenGallerySource;
import com.facebook.photos.mediagallery.launcher.animation.AnimationParamProvider;
import com.facebook.photos.mediagallery.launcher.animation.AnimationParams;
import com.facebook.photos.mediagallery.launcher.animation.DrawingRule;
import com.facebook.photos.photogallery.photoviewcontrollers.NestedViewPhotoViewController;
import com.facebook.timeline.event.EditPhotoEvents$CoverPhotoEditClickedEvent;
import com.facebook.timeline.event.EditPhotoEvents$CoverPhotoUploadClickedEvent;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.header.controllers.TimelineHeaderImagesEvents$CoverPhotoClickEvent;
import com.facebook.timeline.header.controllers.TimelineHeaderImagesEvents$LaunchMediaGalleryEvent;
import com.facebook.timeline.header.controllers.TimelineHeaderImagesEvents$LaunchSnowflakeEvent;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCoverPhotoFields;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.base.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

public class TimelineCoverPhotoClickListener implements View.OnClickListener {
    /**
     * Resolved through get() at every post rather than once, so each event goes to whatever bus
     * the provider returns at that moment; the constructor only stores it.
     */
    Provider<TimelineHeaderEventBus> eventBusProvider;

    /**
     * Returns true so the menu treats the item as consumed; uploading happens wherever
     * EditPhotoEvents$CoverPhotoUploadClickedEvent is handled.
     */
    private MenuItem.OnMenuItemClickListener createUploadListener(final ParcelUuid uuid) {
        return new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                final TimelineHeaderEventBus eventBus = eventBusProvider.get();
                eventBus.post(new EditPhotoEvents$CoverPhotoUploadClickedEvent());
                return true;
            }
        };
    }

    /**
     * Works like the upload listener: it posts an edit-chosen event and returns true so the menu
     * counts the tap as handled; choosing the photo happens wherever that event is handled.
     */
    private MenuItem.OnMenuItemClickListener createEditListener(final ParcelUuid uuid) {
        return new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                TimelineHeaderEventBus eventBus = eventBusProvider.get();
                eventBus.post(new EditPhotoEvents$CoverPhotoEditClickedEvent());
                return true;
            }
        };
    }

    @Inject
    public TimelineCoverPhotoClickListener(Provider<TimelineHeaderEventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Builds a fresh listener on each call through newInstance; nothing is cached, so two calls
     * give two objects.
     */
    public static TimelineCoverPhotoClickListener getInstance(InjectorLike injector) {
        return TimelineCoverPhotoClickListener.newInstance(injector);
    }

    private static TimelineCoverPhotoClickListener newInstance(InjectorLike injector) {
        return new TimelineCoverPhotoClickListener(
                TimelineHeaderEventBus.getProvider(injector));
    }

    /**
     * Views of any other type are ignored. The tag is cast to ParcelUuid, so a tag of another type
     * throws ClassCastException here.
     */
    @Override
    public void onClick(final View v) {
        if (v instanceof TimelineCoverPhotoView) {
            final TimelineCoverPhotoView view = (TimelineCoverPhotoView) v;
            final ParcelUuid uuid = (ParcelUuid) v.getTag();
            final TimelineHeaderEventBus eventBus = eventBusProvider.get();
            // Posted before the branch, so it fires on every tap of a cover photo view, even when
            // there is no photo and nothing else happens.
            eventBus.post(new TimelineHeaderImagesEvents$CoverPhotoClickEvent());
            // Editable cover photos get a menu; otherwise the photo is opened directly.
            if (view.isCoverPhotoEditable()) {
                showPopoverMenu(view, uuid);
            } else {
                // A non-editable view with no photo does nothing beyond the click event above.
                if (view.hasCoverPhoto()) {
                    dispatchClick(view, uuid);
                }
            }
        }
    }

    /**
     * Shared by direct taps and the menu's view item, so both reach the same destination:
     * snowflake when hasMultiplePhotos is true, otherwise the media gallery.
     */
    private void dispatchClick(TimelineCoverPhotoView view, ParcelUuid uuid) {
        final boolean hasMultiplePhotos = hasMultiplePhotos(view);
        if (hasMultiplePhotos) {
            launchSnowflake(view, uuid);
        } else {
            launchMediaGallery(view, uuid);
        }
    }

    /**
     * Needs an album with an id (the header's album carries no media list to count).
     */
    private static boolean hasMultiplePhotos(final TimelineCoverPhotoView view) {
        final FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCoverPhotoFields coverPhoto = view.getCoverPhotoFields();
        if ((coverPhoto.getAlbum() != null)
                && (coverPhoto.getAlbum().getId() != null)) {
            // With an album id present, the answer comes from the view's hasPendingConfigUpdate,
            // not from the photo fields; without an album or id the result is false and the
            // gallery path is taken.
            return view.hasPendingConfigUpdate();
        }
        return false;
    }

    private void launchSnowflake(TimelineCoverPhotoView view, ParcelUuid uuid) {
        final FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCoverPhotoFields coverPhoto = view.getCoverPhotoFields();
        // All three fields must be present or no event is posted. Both ids are parsed as decimal
        // longs, so "123" becomes 123L. A non-numeric photo id throws before logCoverPhotoUpdate
        // runs, while a non-numeric album id throws after it.
        if (coverPhoto != null && coverPhoto.getId() != null && coverPhoto.getAlbum() != null) {
            long coverPhotoId = Long.parseLong(coverPhoto.getId());
            view.logCoverPhotoUpdate();
            long coverPhotoLegacyId = Long.parseLong(coverPhoto.getAlbum().getId());
            final TimelineHeaderEventBus eventBus = eventBusProvider.get();
            eventBus.post(
                    new TimelineHeaderImagesEvents$LaunchSnowflakeEvent(
                            coverPhotoId,
                            coverPhotoLegacyId,
                            createPhotoViewController(view, coverPhotoId),
                            TimelineCoverPhotoView.callerContext,
                            view.getResources().getString(R.string.timeline_cover_photos_album)));
        }
    }

    private static NestedViewPhotoViewController createPhotoViewController(
            final TimelineCoverPhotoView view, final long photoId) {
        final Context mContext = view.getContext();
        // The view's context is cast to Activity to reach its Window, so a view built with a
        // non-Activity context throws ClassCastException. The view fills two argument positions of
        // the controller.
        final Window window = ((Activity) mContext).getWindow();
        return new NestedViewPhotoViewController(window, view, view, photoId);
    }

    private void launchMediaGallery(TimelineCoverPhotoView view, ParcelUuid uuid) {
        final FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCoverPhotoFields coverPhoto = view.getCoverPhotoFields();
        if (coverPhoto != null) {
            final FetchImageParams params = view.getFetchImageParamsForMediaGallery();
            final String photoId = coverPhoto.getId();
            // A photo without an album still launches, with a null album id; photoId may also be
            // null, since only coverPhoto itself is checked.
            final String albumId = (coverPhoto.getAlbum() != null ? coverPhoto.getAlbum().getId() : null);
            final TimelineHeaderEventBus eventBus = eventBusProvider.get();
            // The same params object goes into the event and into the animation provider, so the
            // transition uses the image request that the view reports for the gallery.
            eventBus.post(new TimelineHeaderImagesEvents$LaunchMediaGalleryEvent(
                    photoId,
                    albumId,
                    params,
                    FullscreenGallerySource.TIMELINE_COVER_PHOTO,
                    createAnimationParamProvider(photoId, view, params)));
        }
    }

    private AnimationParamProvider createAnimationParamProvider(
            final String photoId,
            final TimelineCoverPhotoView view,
            final FetchImageParams params) {
        return new AnimationParamProvider() {
            @Override
            public AnimationParams getAnimationParams(String gotoPhotoId) {
                // Objects.equal is null-safe, so a null target matches a null photoId. Only the
                // tapped photo animates from the header: with photoId "5", gotoPhotoId "5" and
                // non-null params an AnimationParams is built, while "6" or null params yields
                // null.
                if (Objects.equal(gotoPhotoId, photoId) && params != null) {
                    return new AnimationParams(DrawingRule.forView(view), params);
                }
                return null;
            }
        };
    }

    private void showPopoverMenu(final TimelineCoverPhotoView view, final ParcelUuid uuid) {
        final PopoverMenuWindow menuWindow = new PopoverMenuWindow(view.getContext());
        final PopoverMenu menu = menuWindow.getPopoverMenu();
        final MenuItem.OnMenuItemClickListener photoListener = new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                dispatchClick(view, uuid);
                return true;
            }
        };
        // The upload and choose-photo items are always added, in that order; the view item comes
        // last and only when the view has a photo.
        menu.add(R.string.profile_pic_cover_photo_upload)
                .setOnMenuItemClickListener(createUploadListener(uuid));
        menu.add(R.string.profile_pic_cover_photo_edit_choose_photo)
                .setOnMenuItemClickListener(createEditListener(uuid));
        if (view.hasCoverPhoto()) {
            menu.add(R.string.timeline_photo_view)
                    .setOnMenuItemClickListener(photoListener);
        }
        // The popover is anchored to the tapped view, and each item's listener returns true so the
        // tap counts as handled.
        menuWindow.show(view);
    }
}
