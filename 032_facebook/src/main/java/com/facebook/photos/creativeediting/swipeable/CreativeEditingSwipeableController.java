/*
 * Drives one swipeable photo view in one of two modes chosen by initialize. One mode is a
 * CreativeEditingSwipeableLayout fed bitmaps by a FilteredImageGenerator; the other is a
 * SimpleDrawableHierarchyView that displays through a DraweeController. initialize must come
 * first, because isUsingLayout asserts ready and the presence of the matching view, and almost
 * every public method goes through it. In layout mode the generator is started, switched active or
 * inactive as the layout attaches and detaches, and its ready bitmaps are pushed into the layout.
 * In hierarchy mode, display-state changes from the parent toggle the view between visible and
 * invisible.
 */
package com.facebook.photos.creativeediting.swipeable;

import android.graphics.RectF;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.creativeediting.abtest.AutoQESpecForCreativeEditingAbtestModule;
import com.facebook.photos.creativeediting.swipeable.interfaces.FilteredImageGenerator;
import com.facebook.photos.creativeediting.swipeable.interfaces.FilteredImageGenerator$EventSubscriber;
import com.facebook.photos.creativeediting.swipeable.interfaces.SwipeableViewParentEventSubscriber;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class CreativeEditingSwipeableController {
    FilteredImageGenerator imageGenerator;
    private Uri imageUri;
    private int width;
    private int height;
    /**
     * Set at the end of initialize and never cleared, so release does not reset it.
     */
    private boolean ready;
    /**
     * True selects layout mode, false selects hierarchy mode. Fixed by initialize.
     */
    private boolean usingLayout;

    private final SwipeableViewParentEventSubscriber parentEventSubscriber =
            new SwipeableViewParentEventSubscriber() {
                @Override
                public final void onDisplayStateChanged(boolean isCurrentlyDisplayed) {
                    // Layout mode ignores display changes. Throws IllegalArgumentException if
                    // called before initialize.
                    if (isCurrentlyDisplayed && !isUsingLayout()) {
                        hierarchyView.get().setVisibility(View.VISIBLE);
                    } else if (!isUsingLayout()) {
                        // INVISIBLE (instead of GONE) keeps the size of the drawee view
                        hierarchyView.get().setVisibility(View.INVISIBLE);
                    }
                }
            };

    private final FilteredImageGenerator$EventSubscriber generatorSubscriber =
            new FilteredImageGenerator$EventSubscriber() {

                @Override
                public final void onFilteredImageReady() {
                    // Only layout mode subscribes this listener; it copies the generator's current
                    // bitmap into the layout.
                    if (isUsingLayout()) {
                        swipeableLayout.get().setImageBitmap(imageGenerator.getBitmap());
                    }
                }
            };

    private final CreativeEditingSwipeableLayout$SwipeableLayoutEventListener layoutListener =
            new CreativeEditingSwipeableLayout$SwipeableLayoutEventListener() {

                @Override
                public final void onAttached() {
                    // isReady is false after release, so attach and detach events stop reaching
                    // the released generator.
                    if (isReady()) {
                        imageGenerator.setActive(true);
                    }
                }

                @Override
                public final void onDetached() {
                    if (isReady()) {
                        imageGenerator.setActive(false);
                    }
                }
            };

    /**
     * Both stay absent until setTargetView fills the one that matches the mode.
     */
    Optional<SimpleDrawableHierarchyView> hierarchyView = Optional.absent();
    Optional<CreativeEditingSwipeableLayout> swipeableLayout = Optional.absent();
    private final AutoQESpecForCreativeEditingAbtestModule abtestModule;

    /**
     * Builds a new controller on every call.
     */
    private static CreativeEditingSwipeableController createFromInjector(InjectorLike injectorLike) {
        return new CreativeEditingSwipeableController(
                AutoQESpecForCreativeEditingAbtestModule.getInstance(injectorLike)
        );
    }

    public static CreativeEditingSwipeableController getInstance(InjectorLike injectorLike) {
        return createFromInjector(injectorLike);
    }

    @Inject
    public CreativeEditingSwipeableController(AutoQESpecForCreativeEditingAbtestModule abtestModule) {
        this.abtestModule = abtestModule;
    }

    /**
     * Throws IllegalArgumentException before initialize, or after release once the views have been
     * cleared.
     */
    final boolean isUsingLayout() {
        Preconditions.checkArgument(ready);
        if (usingLayout) {
            Preconditions.checkArgument(swipeableLayout.isPresent());
        } else {
            Preconditions.checkArgument(hierarchyView.isPresent());
        }
        return usingLayout;
    }

    /**
     * usingLayout must already be set. A targetView of the wrong type for the mode throws
     * ClassCastException, and only the layout receives the attach and detach listener.
     */
    private void setTargetView(View targetView) {
        Preconditions.checkNotNull(targetView);
        if (usingLayout) {
            swipeableLayout = Optional.of((CreativeEditingSwipeableLayout) targetView);
            swipeableLayout.get().setEventListener(layoutListener);
        } else {
            hierarchyView = Optional.of((SimpleDrawableHierarchyView) targetView);
        }
    }

    public final void initialize(Uri imageUri,
                                 int width,
                                 int height,
                                 int maxSize,
                                 String uri,
                                 boolean useLayout,
                                 View targetView,
                                 FilteredImageGenerator imageGenerator,
                                 @Nullable
                                 FilteredImageGenerator$EventSubscriber eventSubscriber) {
        Preconditions.checkNotNull(imageUri);
        Preconditions.checkNotNull(imageGenerator);

        this.imageUri = imageUri;
        this.width = width;
        this.height = height;
        this.usingLayout = useLayout;
        this.imageGenerator = imageGenerator;
        setTargetView(targetView);
        // In hierarchy mode the generator is stored but not started, and eventSubscriber is
        // ignored. In layout mode the caller's subscriber is added before this controller's own.
        if (useLayout) {
            if (eventSubscriber != null) {
                this.imageGenerator.addSubscriber(eventSubscriber);
            }
            this.imageGenerator.addSubscriber(generatorSubscriber);
            this.imageGenerator.start(this.imageUri, this.width, this.height, uri, maxSize);
        }
        // Set last, so if setTargetView throws, the controller stays not ready.
        ready = true;
    }

    /**
     * Like the two listener setters below, it goes to whichever view the mode selected.
     */
    public final void setTouchListener(View.OnTouchListener listener) {
        if (isUsingLayout()) {
            swipeableLayout.get().setOnTouchListener(listener);
        } else {
            hierarchyView.get().setOnTouchListener(listener);
        }
    }

    public final void setClickListener(View.OnClickListener listener) {
        if (isUsingLayout()) {
            swipeableLayout.get().setOnClickListener(listener);
        } else {
            hierarchyView.get().setOnClickListener(listener);
        }
    }

    public final void setLongClickListener(View.OnLongClickListener listener) {
        if (isUsingLayout()) {
            swipeableLayout.get().setOnLongClickListener(listener);
        } else {
            hierarchyView.get().setOnLongClickListener(listener);
        }
    }

    /**
     * In layout mode, returns the layout's measured size at the origin, for example (0, 0, 1080,
     * 720) for a 1080 by 720 layout, or zeros before measuring. Otherwise the drawee hierarchy
     * fills in the actual image bounds.
     */
    public final RectF getBounds() {
        RectF bounds;
        if (isUsingLayout()) {
            bounds = new RectF(0.0F,
                    0.0F,
                    swipeableLayout.get().getMeasuredWidth(),
                    swipeableLayout.get().getMeasuredHeight());
        } else {
            bounds = new RectF();
            ((GenericDraweeHierarchy) hierarchyView.get().getHierarchy()).getActualImageBounds(bounds);
        }

        return bounds;
    }

    public final void clearImage() {
        if (isUsingLayout()) {
            swipeableLayout.get().setImageBitmap(null);
        } else {
            hierarchyView.get().setController(null);
        }
    }

    public final SwipeableViewParentEventSubscriber getParentEventSubscriber() {
        return parentEventSubscriber;
    }

    /**
     * Only valid in hierarchy mode; otherwise throws IllegalArgumentException.
     */
    public final void setDraweeController(DraweeController controller) {
        Preconditions.checkArgument(!isUsingLayout());
        hierarchyView.get().setController(controller);
    }

    /**
     * Ignored in hierarchy mode.
     */
    public final void setRegions(RectF[] rects) {
        if (isUsingLayout()) {
            imageGenerator.setRegions(rects);
        }
    }

    /**
     * Shows the updated bitmap first and then tells the generator it was shown. Ignored in
     * hierarchy mode.
     */
    public final void refreshImage() {
        if (isUsingLayout()) {
            swipeableLayout.get().setImageBitmap(imageGenerator.getUpdatedBitmap());
            imageGenerator.onBitmapShown();
        }
    }

    @Nullable
    public final String getFilterName() {
        // Checks isReady instead of isUsingLayout, so it returns null instead of throwing before
        // initialize or after release.
        return !isReady() ? null : imageGenerator.getFilterName();
    }

    /**
     * Requires a generator, which means after initialize and before any earlier release.
     * Afterwards ready stays true, so the mode-dispatching methods throw because both views are
     * absent.
     */
    public final void release() {
        swipeableLayout = Optional.absent();
        hierarchyView = Optional.absent();
        imageGenerator.release();
        imageGenerator = null;
    }

    final boolean isReady() {
        return ready && imageGenerator != null;
    }
}
