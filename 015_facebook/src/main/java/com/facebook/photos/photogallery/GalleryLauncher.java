/*
 * Opens a fullscreen gallery fragment over a host view and closes it again, with an optional
 * expand animation from the starting photo's on-screen bounds. setFragmentManager and setup must
 * run before launch. launch records the photo id and swaps the window decor background to black.
 * It then either calls showGallery directly or hides the source photo and runs ExpandablePhoto's
 * expand, whose end listener calls showGallery. Closing either removes the fragment at once or
 * records closePhotoId; startCollapse animates back, and onCollapseFinished restores the saved
 * decor background and re-shows the photo. galleryLaunched and galleryFragment hold the open state
 * that the query methods check.
 */
package com.facebook.photos.photogallery;

import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.FbInjector;
import com.facebook.photos.annotation.IsPhotoExpandAnimationEnabled;
import com.facebook.photos.base.photos.Photo;
import com.facebook.photos.base.util.CachedDrawableProvider;
import com.facebook.photos.galleryutil.PhotoPerfUtil;
import com.facebook.photos.galleryutil.PhotoViewController;
import com.facebook.photos.galleryutil.PhotoViewController$PhotoLoadListener;
import com.facebook.photos.galleryutil.PhotosKeyboard;
import com.facebook.photos.galleryutil.VisibilityAnimator;
import com.facebook.photos.photogallery.events.PhotoGalleryEventBus;
import com.facebook.photos.photogallery.events.PhotoGalleryEvents$PhotoGalleryCloseEvent;
import com.facebook.photos.photogallery.events.PhotoGalleryEvents$PhotoGalleryOpenEvent;
import com.facebook.photos.photogallery.ui.ExpandablePhoto;
import com.facebook.photos.photogallery.ui.ExpandablePhoto$AnimationAdapter;
import com.facebook.photos.photogallery.ui.ExpandablePhoto$ScaleType;
import com.facebook.photos.photogallery.ui.SimpleExpandablePhotoListener;
import com.facebook.ui.animations.BackgroundAnimator;
import com.facebook.ui.animations.ViewAnimatorFactory;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.CustomViewUtils;
import com.facebook.widget.images.PhotoFocusUtil;
import com.google.common.io.Closeables;

import java.io.Closeable;

import javax.annotation.Nullable;

public class GalleryLauncher extends CustomFrameLayout {
    /**
     * Set by showGallery and set to null by removeGallery.
     */
    LaunchableGalleryFragment galleryFragment;
    /**
     * Nullable; every use below is null-checked.
     */
    GalleryLauncher$LaunchEventListener launchEventListener;
    /**
     * Null when setup got no background view; every use is null-checked.
     */
    BackgroundAnimator backgroundAnimator;
    VisibilityAnimator overlayAnimator;
    ExpandablePhoto expandablePhoto;
    private PhotoViewController photoViewController;
    private PhotoSource photoSource;
    private LaunchableGalleryFragmentFactory galleryFragmentFactory;
    private FragmentManager fragmentManager;
    private View backgroundView;
    private View overlay;
    private String launchExtra;
    /**
     * Decor background captured by launch; removeGallery and onCollapseFinished restore it and
     * then clear it.
     */
    private Drawable savedDecorBackground;
    private PhotoLoggingConstants.FullscreenGallerySource gallerySource;
    /**
     * Read by showGallery to pick the fragment's starting index and the photo to re-show.
     */
    private long launchPhotoId;
    /**
     * True only after showGallery commits its transaction; close sets it false when it closes a
     * visible gallery.
     */
    private boolean galleryLaunched;
    /**
     * Photo to collapse back to; set by close's animated branch and read by startCollapse and
     * onCollapseFinished.
     */
    private long closePhotoId;
    private boolean launchOption;
    /**
     * Passed as the offset argument of the FIT_CENTER scale type at the full-screen end of both
     * the expand and the collapse.
     */
    private float photoOffset;
    private final PhotoGalleryEventBus eventBus;
    private final boolean isExpandAnimationEnabled;
    private final FbErrorReporter errorReporter;
    private final PhotoPerfUtil photoPerfUtil;
    private CachedDrawableProvider cachedDrawableProvider;
    private final ViewAnimatorFactory viewAnimatorFactory;
    /**
     * Put on the decor view while the expand and collapse animations run.
     */
    private final ColorDrawable blackBackground;

    /**
     * Inflates the layout, takes collaborators from the injector, and wires ExpandablePhoto's
     * animation end back into this class: an expand that ends calls showGallery, and a collapse
     * that ends calls onCollapseFinished.
     */
    public GalleryLauncher(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.blackBackground = new ColorDrawable(-16777216);
        setContentView(R.layout.gallery_launcher);
        FbInjector injector = getInjector();
        this.viewAnimatorFactory = injector.getInstance(ViewAnimatorFactory.class);
        this.eventBus = injector.getInstance(PhotoGalleryEventBus.class);
        this.isExpandAnimationEnabled = injector.getInstanceWithAnnotation(Boolean.class, IsPhotoExpandAnimationEnabled.class).booleanValue();
        this.overlay = getView(R.id.gallery_launcher_overlay);
        this.overlayAnimator = new VisibilityAnimator(this.overlay, 125L, this.viewAnimatorFactory);
        // The overlay starts hidden, without animation, so that launch can show it.
        this.overlayAnimator.hideWithAnimation(false);
        this.expandablePhoto = (ExpandablePhoto) getView(R.id.expandable_photo);
        this.expandablePhoto.setListener(new SimpleExpandablePhotoListener() {
            @Override
            public void onAnimationEnd(boolean expanded, boolean animated) {
                if (expanded) {
                    GalleryLauncher.this.showGallery();
                } else {
                    GalleryLauncher.this.onCollapseFinished();
                }
            }
        });
        this.errorReporter = injector.getInstance(FbErrorReporter.class);
        this.photoPerfUtil = injector.getInstance(PhotoPerfUtil.class);
        this.cachedDrawableProvider = getInjector().getInstance(CachedDrawableProvider.class);
    }

    public GalleryLauncher(Context context) {
        this(context, null);
    }

    /**
     * Must be called before launch or close, because showGallery and removeGallery use this
     * manager.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // Remove a gallery fragment that is still attached under the launcher's tag.
        LaunchableGalleryFragment launchableGalleryFragment = (LaunchableGalleryFragment) this.fragmentManager.findFragmentByTag("launchable_gallery_fragment");
        if (launchableGalleryFragment != null) {
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            transaction.remove(launchableGalleryFragment);
            transaction.commit();
        }
    }

    public void setup(@Nullable View view, PhotoViewController photoViewController, PhotoSource photoSource, LaunchableGalleryFragmentFactory launchableGalleryFragmentFactory) {
        setup(view, photoViewController, photoSource, launchableGalleryFragmentFactory, false);
    }

    /**
     * Stores the collaborators that launch and close use and starts perf tracking. A null view
     * means no background fade, because backgroundAnimator stays null. The photo-load callback
     * reads launchEventListener when it fires, so a listener set after setup still receives it.
     */
    public void setup(@Nullable View view, PhotoViewController photoViewController, PhotoSource photoSource, LaunchableGalleryFragmentFactory launchableGalleryFragmentFactory, boolean option) {
        this.photoPerfUtil.startTracking();
        this.backgroundView = view;
        this.photoViewController = photoViewController;
        this.photoSource = photoSource;
        this.galleryFragmentFactory = launchableGalleryFragmentFactory;
        this.launchOption = option;
        if (this.backgroundView != null) {
            this.backgroundAnimator = new BackgroundAnimator(this.backgroundView, this.viewAnimatorFactory);
        } else {
            this.backgroundAnimator = null;
        }
        this.photoViewController.setPhotoLoadListener(new PhotoViewController$PhotoLoadListener() {
            @Override
            public void onPhotoLoaded(@Nullable Photo photo) {
                if (GalleryLauncher.this.launchEventListener != null) {
                    GalleryLauncher.this.launchEventListener.onPhotoLoaded(photo);
                }
            }
        });
    }

    public void setLaunchEventListener(@Nullable GalleryLauncher$LaunchEventListener listener) {
        this.launchEventListener = listener;
    }

    public void setExpandablePhotoAnimationAdapter(ExpandablePhoto$AnimationAdapter animationAdapter) {
        this.expandablePhoto.setAnimationAdapter(animationAdapter);
    }

    public void setPhotoOffset(float f) {
        this.photoOffset = f;
    }

    public void launch(long photoId, PhotoLoggingConstants.FullscreenGallerySource fullscreenGallerySource) {
        launch(photoId, true, fullscreenGallerySource);
    }

    /**
     * The extra is kept until close clears it, and showGallery passes it into the fragment config.
     */
    public void launch(long photoId, String extra, PhotoLoggingConstants.FullscreenGallerySource fullscreenGallerySource) {
        this.launchExtra = extra;
        launch(photoId, true, fullscreenGallerySource);
    }

    /**
     * Animates only when both animate and the injected flag allow it. The animation needs the
     * photo's rect from the controller and a cached drawable. If either is missing, a Closeable
     * drawable is closed and the gallery is shown directly. The open event is posted on every
     * path, even before the gallery is actually shown.
     */
    public void launch(long photoId, boolean animate, PhotoLoggingConstants.FullscreenGallerySource fullscreenGallerySource) {
        this.launchPhotoId = photoId;
        this.gallerySource = fullscreenGallerySource;
        View decorView = getDecorView();
        // Captured before any change so that removeGallery or onCollapseFinished can restore it.
        this.savedDecorBackground = decorView.getBackground();
        if (!animate || !this.isExpandAnimationEnabled) {
            showGallery();
        } else {
            CustomViewUtils.setBackground(decorView, this.blackBackground);
            int index = this.photoSource.getIndexOfPhoto(this.launchPhotoId);
            // On this path launchPhotoId must resolve in photoSource, since photo.getId() is
            // called without a null check.
            Photo photo = this.photoSource.getPhotoById(this.launchPhotoId);
            // The source photo is hidden while the expanding copy animates from its bounds.
            this.photoViewController.hidePhoto(index, photo.getId());
            Drawable drawable = this.cachedDrawableProvider.getCachedDrawable(photo);
            Rect bounds = this.photoViewController.getPhotoRect(photo.getId());
            if (bounds == null || drawable == null) {
                if (drawable instanceof Closeable) {
                    try { Closeables.close((Closeable) drawable, true); } catch (java.io.IOException ignored) { }
                }
                showGallery();
            } else {
                // The photo expands from its bounds to the launcher's full size.
                RectF startRect = new RectF(bounds);
                RectF endRect = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
                this.expandablePhoto.prepare(photo, drawable, startRect, endRect, false);
                // With a focus point, the start frame uses a matrix built from the bounds, the
                // drawable's intrinsic size and the focus point; without one it starts as
                // CENTER_CROP. Either way it ends as FIT_CENTER.
                if (photo.hasFocusPoint()) {
                    Matrix matrix = PhotoFocusUtil.getFocusMatrix(bounds.width(), bounds.height(), drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), photo.getFocusPoint().x, photo.getFocusPoint().y);
                    this.expandablePhoto.setStartingTransformMatrix(matrix);
                } else {
                    this.expandablePhoto.setStartingTransformMatrix(ExpandablePhoto$ScaleType.CENTER_CROP);
                }
                this.expandablePhoto.setEndingScaleType(ExpandablePhoto$ScaleType.FIT_CENTER, 0.0f, this.photoOffset);
                this.expandablePhoto.runAnimation(true);
                // The background fade and the overlay show run alongside the expand.
                if (this.backgroundAnimator != null) {
                    this.backgroundAnimator.fadeOut();
                }
                this.overlayAnimator.show();
            }
        }
        this.eventBus.post(new PhotoGalleryEvents$PhotoGalleryOpenEvent());
    }

    public boolean isExpandAnimationRunning() {
        return this.expandablePhoto.isAnimationRunning();
    }

    public boolean isGalleryLaunched() {
        return this.galleryLaunched;
    }

    /**
     * Requires galleryLaunched, a fragment, and a fragment that reports ready. getCurrentIndex,
     * getCurrentPhoto, pause, resume and close all depend on this check.
     */
    public boolean isGalleryVisible() {
        return isGalleryLaunched() && this.galleryFragment != null && this.galleryFragment.isGalleryReady();
    }

    public int getCurrentIndex() {
        // Returns -1 when no gallery is visible.
        return isGalleryVisible() ? this.galleryFragment.getCurrentIndex() : -1;
    }

    public void resume() {
        if (isGalleryVisible()) {
            this.galleryFragment.resumeGallery();
        }
    }

    public Photo getCurrentPhoto() {
        // Returns null when no gallery is visible.
        return isGalleryVisible() ? this.galleryFragment.getCurrentPhoto() : null;
    }

    public void pause() {
        if (isGalleryVisible()) {
            this.galleryFragment.pauseGallery();
        }
    }

    public void close() {
        close(true);
    }

    /**
     * If a gallery is visible but canClose refuses, it returns before clearing the launch state or
     * posting the event. The fragment is removed at once unless animate is set, there is a current
     * photo, the flag is on and that photo has a cached drawable. When all four hold, closePhotoId
     * is recorded and the controller is positioned at its index while the fragment stays. When no
     * gallery is visible, the extra and source are still cleared and the close event is still
     * posted.
     */
    public void close(boolean animate) {
        if (isGalleryVisible()) {
            if (this.galleryFragment == null || !this.galleryFragment.canClose()) {
                return;
            }
            Photo currentPhoto = this.galleryFragment.getCurrentPhoto();
            if (!animate || currentPhoto == null || !this.isExpandAnimationEnabled || !this.cachedDrawableProvider.hasCachedDrawable(currentPhoto)) {
                removeGallery();
            } else {
                this.closePhotoId = currentPhoto.getId();
                int index = this.photoSource.getIndexOfPhoto(this.closePhotoId);
                Photo photo = this.photoSource.getPhotoById(this.closePhotoId);
                this.photoViewController.setPosition(index);
            }
            this.galleryLaunched = false;
        }
        this.launchExtra = null;
        this.gallerySource = null;
        this.eventBus.post(new PhotoGalleryEvents$PhotoGalleryCloseEvent());
    }

    public boolean onBackPressed() {
        return onBackPressed(false);
    }

    /**
     * Returns whether the press was consumed. With a visible gallery the fragment handles it
     * first; if the fragment does not, the gallery closes using the fragment's shouldAnimateClose.
     * With handledOnly set, an unhandled press returns false and nothing closes. With no visible
     * gallery, the press is still consumed while the expand runs or while the gallery is launched
     * but not ready.
     */
    public boolean onBackPressed(boolean handledOnly) {
        boolean handled = true;
        if (isGalleryVisible()) {
            if (!this.galleryFragment.handleBackPressed()) {
                if (handledOnly) {
                    handled = false;
                } else {
                    close(this.galleryFragment.shouldAnimateClose());
                    logBackPress();
                }
            } else {
                logBackPress();
            }
        } else if (!isExpandAnimationRunning() && !isGalleryLaunched()) {
            handled = false;
        }
        return handled;
    }

    private void logBackPress() {
        getInjector().getInstance(AnalyticsLogger.class).logBackPress(AnalyticsTag.MODULE_PHOTO_GALLERY);
    }

    /**
     * Checks galleryLaunched rather than isGalleryVisible, so it relies on galleryFragment being
     * non-null whenever galleryLaunched is true.
     */
    public void refresh() {
        if (isGalleryLaunched() && this.galleryFragment.isGalleryReady()) {
            this.galleryFragment.refreshGallery();
        }
    }

    /**
     * Stops any running expand or collapse and releases the gallery without removing its fragment;
     * it relies on the same rule as refresh.
     */
    public void release() {
        this.expandablePhoto.stopAnimation();
        if (isGalleryLaunched()) {
            this.galleryFragment.releaseGallery();
        }
    }

    /**
     * Collapses back to closePhotoId: hides that photo, removes the fragment, then animates the
     * full-size image down into the photo's bounds. Without bounds, the animation flag or a cached
     * drawable, no animation runs: the background fade-in and overlay hide still happen, and
     * onCollapseFinished runs at once.
     */
    final void startCollapse() {
        PhotosKeyboard.hideKeyboard(((Activity) getContext()).getWindow());
        int index = this.photoSource.getIndexOfPhoto(this.closePhotoId);
        Photo photo = this.photoSource.getPhotoById(this.closePhotoId);
        this.photoViewController.hidePhoto(index, photo.getId());
        // removeGallery() clears the saved background; keep it until the collapse has finished.
        Drawable drawable = this.savedDecorBackground;
        removeGallery();
        this.savedDecorBackground = drawable;
        CustomViewUtils.setBackground(getDecorView(), this.blackBackground);
        Rect bounds = this.photoViewController.getPhotoRect(photo.getId());
        boolean collapseAnimated = false;
        if (!(bounds == null || !this.isExpandAnimationEnabled)) {
            Drawable cachedDrawable = this.cachedDrawableProvider.getCachedDrawable(photo);
            if (cachedDrawable != null) {
                RectF startRect = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
                RectF endRect = new RectF(bounds);
                this.expandablePhoto.prepare(photo, cachedDrawable, startRect, endRect, false);
                // Mirrors launch: starts at FIT_CENTER over the full view with the same offset,
                // and ends at the focus matrix or CENTER_CROP within the photo's bounds.
                this.expandablePhoto.setStartingScaleType(ExpandablePhoto$ScaleType.FIT_CENTER, 0.0f, this.photoOffset);
                if (photo.hasFocusPoint()) {
                    Matrix matrix = PhotoFocusUtil.getFocusMatrix(bounds.width(), bounds.height(), cachedDrawable.getIntrinsicWidth(), cachedDrawable.getIntrinsicHeight(), photo.getFocusPoint().x, photo.getFocusPoint().y);
                    this.expandablePhoto.setEndingTransformMatrix(matrix);
                } else {
                    this.expandablePhoto.setEndingTransformMatrix(ExpandablePhoto$ScaleType.CENTER_CROP);
                }
                // When this collapse ends, the constructor's listener calls onCollapseFinished.
                this.expandablePhoto.runAnimation(false);
                collapseAnimated = true;
            }
        }
        if (this.backgroundAnimator != null) {
            this.backgroundAnimator.fadeIn();
        }
        this.overlayAnimator.hideAnimated();
        if (!collapseAnimated) {
            onCollapseFinished();
        }
    }

    /**
     * Restores and clears the saved decor background, releases and removes the fragment, and
     * notifies the listener. commitAllowingStateLoss lets the removal go through even after the
     * host's state has been saved. galleryFragment must be non-null and fragmentManager set.
     * galleryLaunched is left to the caller.
     */
    private void removeGallery() {
        CustomViewUtils.setBackground(getDecorView(), this.savedDecorBackground);
        this.savedDecorBackground = null;
        this.galleryFragment.releaseGallery();
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        transaction.remove(this.galleryFragment);
        transaction.commitAllowingStateLoss();
        this.galleryFragment = null;
        if (this.launchEventListener != null) {
            this.launchEventListener.onGalleryDismissed();
        }
    }

    /**
     * Clears the decor background and creates the fragment at the launch photo's index with the
     * extra, source and option. It adds the fragment under the tag that setFragmentManager
     * searches for.
     */
    final void showGallery() {
        CustomViewUtils.setBackground(getDecorView(), (Drawable) null);
        int index = this.photoSource.getIndexOfPhoto(this.launchPhotoId);
        this.galleryFragment = this.galleryFragmentFactory.create(new LaunchableGalleryFactoryConfig(index, this.launchExtra, this.gallerySource, this.launchOption));
        this.galleryFragment.setListener(new LaunchableGalleryFragment$LaunchableGalleryFragmentListener() {
            @Override
            public void onGalleryShown() {
                GalleryLauncher.this.expandablePhoto.hidePhoto();
                if (GalleryLauncher.this.backgroundAnimator != null) {
                    GalleryLauncher.this.backgroundAnimator.reset(false);
                }
                GalleryLauncher.this.overlayAnimator.hideWithAnimation(false);
                if (GalleryLauncher.this.launchEventListener != null) {
                    GalleryLauncher.this.launchEventListener.onGalleryLaunched(GalleryLauncher.this.galleryFragment);
                }
            }

            @Override
            public void onCloseRequested(boolean animate) {
                GalleryLauncher.this.close(animate);
            }
        });
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        transaction.add(R.id.photo_gallery_container, this.galleryFragment, "launchable_gallery_fragment");
        try {
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            return;
        }
        Photo photo = this.photoSource.getPhotoById(this.launchPhotoId);
        // Re-shows the source photo in the controller, which the animated launch path hid; a photo
        // that does not resolve is skipped.
        if (photo != null) {
            this.photoViewController.showPhoto(index, photo.getId());
        }
        this.galleryLaunched = true;
    }

    /**
     * Runs at the end of the collapse animation, or at once when none runs: restores the decor
     * background, then re-shows the source photo. A missing photo is soft-reported, and the
     * listener is not notified.
     */
    final void onCollapseFinished() {
        CustomViewUtils.setBackground(getDecorView(), this.savedDecorBackground);
        this.savedDecorBackground = null;
        int index = this.photoSource.getIndexOfPhoto(this.closePhotoId);
        Photo photo = this.photoSource.getPhotoById(this.closePhotoId);
        if (photo == null) {
            this.errorReporter.softReport("launchable_gallery_fragment", "Photo Object cannot be null.");
            return;
        }
        this.photoViewController.showPhoto(index, photo.getId());
        this.expandablePhoto.hidePhoto();
        if (this.launchEventListener != null) {
            this.launchEventListener.onCollapseAnimationFinished();
        }
    }

    /**
     * getContext() must be an Activity; the cast throws ClassCastException otherwise.
     */
    private View getDecorView() {
        return ((Activity) getContext()).getWindow().getDecorView();
    }
}
