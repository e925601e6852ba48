/*
 * Full-screen overlay that lets the user drag one image of a set into a new position. A session
 * moves through the state manager. startReordering enters SHRINK, and when the shrink spring rests
 * the view enters REORDER: a floating copy follows the finger and swaps with the images it passes,
 * while the scroll controller auto-scrolls near the edges. Lifting the finger enters EXPAND and
 * settles the copy into its slot. setExpandRects then springs the images out and the view returns
 * to INVISIBLE. The listener classes read the state, images list and dimensions held here.
 */
package com.facebook.widget.mediareorderview;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.springs.SpringUtil;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.CustomViewGroup;
import com.facebook.widget.ScrollingAwareScrollView;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import javax.inject.Inject;

public class ImagesReorderView extends CustomFrameLayout {
    private static final SpringConfig SHRINK_SPRING_CONFIG = SpringConfig.fromOrigamiValues(150.0d, 16.0d);
    private static final SpringConfig FLOATING_IMAGE_SPRING_CONFIG = SpringConfig.fromOrigamiValues(150.0d, 16.0d);
    private static final SpringConfig REORDER_SPRING_CONFIG = SpringConfig.fromOrigamiValues(250.0d, 20.0d);
    @Inject
    SpringSystem springSystem;
    @Inject
    Resources resources;
    ScrollingAwareScrollView scrollView;
    CustomViewGroup imagesContainer;
    View whiteBackgroundView;
    /**
     * Image views in display order from the top. swapWithNext reorders this list, so an index
     * names a slot, not a particular image.
     */
    List<MovableImageView> images;
    ImagesReorderViewStateManager stateManager;
    private MovableImageView floatingImage;
    ImagesReorderViewDimensions dimensions;
    /**
     * Slot of the dragged image when the session started. currentIndex follows the image through
     * swaps, and both indices are passed to the callback.
     */
    private int originalIndex;
    private int currentIndex;
    View sourceView;
    private ImagesReorderView$EventCallback eventCallback;
    private ImagesReorderViewScrollController scrollController;
    Spring shrinkSpring;
    private ImagesReorderView$ShrinkSpringListener shrinkSpringListener;
    /**
     * -1 means no gesture start is recorded. The first touch event after a reset stores its Y,
     * which the 20dp move check measures from.
     */
    private float initialTouchY = -1.0f;
    /**
     * Set once the finger has moved 20dp vertically. Until then updateImageOrder swaps nothing, so
     * a still finger does not reorder.
     */
    private boolean hasMoved = false;

    public ImagesReorderView(Context context) {
        super(context);
        init();
    }

    public ImagesReorderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void init() {
        ImagesReorderView.inject(ImagesReorderView.class, this);
        setContentView(R.layout.images_reordering_view);
        this.floatingImage = (MovableImageView) getView(R.id.floating_image);
        this.scrollView = (ScrollingAwareScrollView) getView(R.id.scroll_view);
        this.imagesContainer = (CustomViewGroup) getView(R.id.images_container);
        this.whiteBackgroundView = getView(R.id.white_bg_view);
        this.stateManager = new ImagesReorderViewStateManager();
        this.images = Lists.newArrayList();
        this.shrinkSpringListener = new ImagesReorderView$ShrinkSpringListener(this);
        // Overshoot clamping keeps the shrink value from passing its end value, so the images are
        // not interpolated beyond their end rects.
        this.shrinkSpring = this.springSystem.createSpring().setSpringConfig(SHRINK_SPRING_CONFIG).setOvershootClampingEnabled(true).addListener(this.shrinkSpringListener);
        this.scrollController = new ImagesReorderViewScrollController(this.scrollView, this.springSystem);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Every touch is intercepted, so no child, not even the scroll view, receives touches
        // directly. Dragging and scrolling are driven from onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.initialTouchY == -1.0f) {
            this.initialTouchY = motionEvent.getY();
        }
        // Touches in INVISIBLE or EXPAND are ignored but still consumed, because the method always
        // returns true.
        if (!this.stateManager.isInState(ImagesReorderViewStateManager$State.INVISIBLE) && !this.stateManager.isInState(ImagesReorderViewStateManager$State.EXPAND)) {
            switch (motionEvent.getAction()) {
                // Action 1 is ACTION_UP and action 3 below is ACTION_CANCEL. Both reset the
                // gesture and start the return animation.
                case 1:
                    this.initialTouchY = -1.0f;
                    this.hasMoved = false;
                    finishReordering();
                    break;
                case 2:
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    // The center is clamped to the view; for example, a touch at y=-30 puts it at
                    // y=0.
                    int clampedX = (int) SpringUtil.clamp(x, 0.0d, this.dimensions.width);
                    int clampedY = (int) SpringUtil.clamp(y, 0.0d, this.dimensions.height);
                    this.floatingImage.moveCenterTo(clampedX, clampedY);
                    // The finger counts as moved once it is 20dp away from where it went down.
                    float threshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, getContext().getResources().getDisplayMetrics());
                    // Only vertical distance counts here. Past 20dp, auto-scroll is driven in
                    // REORDER but not during SHRINK.
                    if (Math.abs(this.initialTouchY - motionEvent.getY()) > threshold) {
                        this.hasMoved = true;
                        if (this.stateManager.isInState(ImagesReorderViewStateManager$State.REORDER)) {
                            this.scrollController.updateForTouchY(clampedY);
                            break;
                        }
                    }
                    break;
                case 3:
                    this.initialTouchY = -1.0f;
                    this.hasMoved = false;
                    finishReordering();
                    break;
            }
        }
        return true;
    }

    /**
     * list pairs each image's bitmap with its on-screen rect, and index selects the dragged image.
     * view is the source view that is faded and whose size sets the layout, and point is where the
     * floating copy is centered. updateImages must run before the dimensions are computed, because
     * the dimensions measure the image views.
     */
    public void startReordering(List<Pair<Bitmap, Rect>> list, int index, View view, ImagesReorderView$EventCallback eventCallback, Point point) {
        this.stateManager.setState(ImagesReorderViewStateManager$State.SHRINK);
        this.scrollView.setVisibility(View.VISIBLE);
        this.floatingImage.setVisibility(View.VISIBLE);
        this.originalIndex = index;
        this.currentIndex = index;
        this.sourceView = view;
        this.eventCallback = eventCallback;
        updateImages(list);
        this.dimensions = new ImagesReorderViewDimensions(view.getWidth(), view.getHeight(), this.resources.getDimensionPixelSize(R.dimen.image_reorder_top_padding), this.resources.getDimensionPixelSize(R.dimen.image_reorder_bottom_padding), this.resources.getDimensionPixelSize(R.dimen.image_reorder_in_between_padding), index, this.images);
        this.scrollController.setDimensions(this.dimensions);
        this.imagesContainer.setMinimumHeight(this.dimensions.containerHeight);
        this.imagesContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ImagesReorderView$1(this));
        // Stacks the images in one horizontally centered column. For example, width 1000 and
        // imageWidth 600 give left 200, and a 400px image at top 50 with spacing 20 puts the next
        // image at top 470.
        int top = this.dimensions.topPadding;
        for (MovableImageView movableImageView : this.images) {
            int height = movableImageView.getHeightForWidth(this.dimensions.imageWidth);
            int left = (this.dimensions.width - this.dimensions.imageWidth) / 2;
            Rect rect = new Rect(left, top, this.dimensions.imageWidth + left, top + height);
            movableImageView.setOffset(0, this.dimensions.targetOffset);
            movableImageView.setEndRect(rect);
            top = this.dimensions.imageSpacing + height + top;
        }
        MovableImageView selectedImage = this.images.get(index);
        // The selected image stays in its slot at 30% alpha as a placeholder while its copy is
        // dragged. onFloatingImageSettled restores the alpha to 1.
        ViewHelper.setAlpha(selectedImage, 0.3f);
        // The floating copy starts at the selected image's original rect, heads for the
        // placeholder's end rect, and is centered on the touch point.
        this.floatingImage.setCurrentRect(list.get(index).second);
        this.floatingImage.setEndRect(selectedImage.getEndRect());
        this.floatingImage.moveCenterTo(point.x, point.y);
        this.floatingImage.setImageBitmap(selectedImage.getBitmap());
        this.floatingImage.setEventListener(new ImagesReorderView$FloatingImageEventListener(this));
        this.floatingImage.setSpringConfig(FLOATING_IMAGE_SPRING_CONFIG);
    }

    /**
     * Reuses image views between sessions. Views are added or removed at the end until the count
     * matches list, then each view is reset and given its bitmap and starting rect. For example,
     * five existing views and a list of three removes the last two.
     */
    private void updateImages(List<Pair<Bitmap, Rect>> list) {
        int i = 0;
        int difference = list.size() - this.images.size();
        MovableImageView movableImageView;
        if (difference > 0) {
            for (int added = 0; added < difference; added++) {
                movableImageView = new MovableImageView(getContext());
                this.images.add(movableImageView);
                this.imagesContainer.addView(movableImageView);
            }
        } else if (difference < 0) {
            int surplus = difference * -1;
            for (int removed = 0; removed < surplus; removed++) {
                movableImageView = this.images.remove(this.images.size() - 1);
                this.imagesContainer.removeView(movableImageView);
            }
        }
        while (i < list.size()) {
            movableImageView = this.images.get(i);
            movableImageView.reset();
            movableImageView.setImageBitmap(list.get(i).first);
            movableImageView.setCurrentRect(list.get(i).second);
            i++;
        }
    }

    /**
     * Runs when the shrink spring rests in SHRINK. Clearing hasMoved means movement during the
     * shrink does not count. The scroll listener and the higher-tension spring apply only while
     * reordering.
     */
    final void enterReorderState() {
        this.hasMoved = false;
        this.stateManager.setState(ImagesReorderViewStateManager$State.REORDER);
        for (MovableImageView movableImageView : this.images) {
            movableImageView.onReorderStarted();
        }
        this.scrollView.setOnScrollListener(new ImagesReorderView$2(this));
        this.floatingImage.setSpringConfig(REORDER_SPRING_CONFIG);
    }

    // Moves the dragged image up or down past the images whose centers the floating image has crossed.
    final void updateImageOrder() {
        Preconditions.checkArgument(this.stateManager.isInState(ImagesReorderViewStateManager$State.REORDER));
        if (this.scrollController.canReorder() && this.hasMoved) {
            // The floating rect is in view coordinates and the end rects are in container
            // coordinates, so scrollY is added. For example, center 300 with scrollY 500 compares
            // as 800.
            int floatingCenterY = this.floatingImage.getCurrentRectCenterY() + this.scrollView.getScrollY();
            MovableImageView currentImage = this.images.get(this.currentIndex);
            if (floatingCenterY < currentImage.getEndRectCenterY()) {
                // Moving up walks past each image whose end center lies below the floating center,
                // one swap per slot. For example, currentIndex 3 with the center above images 2
                // and 1 but not 0 swaps twice and leaves currentIndex at 1.
                for (int index = this.currentIndex - 1; index >= 0 && floatingCenterY < this.images.get(index).getEndRectCenterY(); index--) {
                    swapWithNext(index);
                    this.currentIndex--;
                }
            } else if (floatingCenterY > currentImage.getEndRectCenterY()) {
                for (int index = this.currentIndex + 1; index < this.images.size() && floatingCenterY > this.images.get(index).getEndRectCenterY(); index++) {
                    swapWithNext(index - 1);
                    this.currentIndex++;
                }
            }
        }
    }

    // Swaps the image at the given index with the one after it.
    private void swapWithNext(int index) {
        // Each image shifts by the other's height plus the spacing, so the two trade slots. For
        // example, heights 300 and 200 with spacing 20 move the first image down 220 and the
        // second up 320.
        MovableImageView image = this.images.remove(index);
        MovableImageView nextImage = this.images.get(index);
        this.images.add(index + 1, image);
        image.moveBy(0, nextImage.getCurrentHeight() + this.dimensions.imageSpacing);
        nextImage.moveBy(0, -image.getCurrentHeight() - this.dimensions.imageSpacing);
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // A configuration change during SHRINK or REORDER ends the drag exactly as lifting the
        // finger does.
        if (this.stateManager.isInState(ImagesReorderViewStateManager$State.REORDER) || this.stateManager.isInState(ImagesReorderViewStateManager$State.SHRINK)) {
            finishReordering();
        }
    }

    /**
     * The shrink listener is removed so a shrink still running cannot call enterReorderState. The
     * state switches to EXPAND last, so the floating image's onAtRest then calls
     * onFloatingImageSettled.
     */
    private void finishReordering() {
        this.scrollView.setOnScrollListener(null);
        this.shrinkSpring.removeListener(this.shrinkSpringListener);
        Rect endRect;
        // In SHRINK the spring is stopped and the slot's current rect is the target, since the
        // images may not have reached their end rects. In REORDER, auto-scroll stops and the
        // slot's end rect is used.
        if (this.stateManager.isInState(ImagesReorderViewStateManager$State.SHRINK)) {
            this.shrinkSpring.setAtRest();
            endRect = this.images.get(this.currentIndex).getCurrentRect();
        } else {
            this.scrollController.stopScrolling();
            endRect = this.images.get(this.currentIndex).getEndRect();
        }
        // Converts to view coordinates for the floating image. For example, an end rect at top
        // 1200 with scrollY 800 lands at 400.
        endRect.offset(0, -this.scrollView.getScrollY());
        this.floatingImage.setSpringConfig(FLOATING_IMAGE_SPRING_CONFIG);
        this.floatingImage.setEndRect(endRect);
        this.stateManager.setState(ImagesReorderViewStateManager$State.EXPAND);
    }

    final void onFloatingImageSettled() {
        this.floatingImage.setVisibility(View.GONE);
        this.floatingImage.setImageBitmap(null);
        ViewHelper.setAlpha(this.images.get(this.currentIndex), 1.0f);
        // Reports the final slot and then the starting slot. The state is still EXPAND here, which
        // setExpandRects requires.
        this.eventCallback.onReorderFinished(this.currentIndex, this.originalIndex);
    }

    /**
     * Gives each image, in its current order, the matching rect from list as its end rect, after
     * offsetting the caller's rect in place into container coordinates. list needs at least as
     * many rects as there are images. The shrink spring then runs from 0 to 1 with its listener
     * reattached, and at rest it calls onExpandFinished.
     */
    public void setExpandRects(List<Rect> list) {
        Preconditions.checkArgument(this.stateManager.isInState(ImagesReorderViewStateManager$State.EXPAND));
        int i = 0;
        for (MovableImageView movableImageView : this.images) {
            movableImageView.reset();
            Rect rect = list.get(i);
            rect.offset(0, this.scrollView.getScrollY());
            movableImageView.setEndRect(rect);
            i++;
        }
        this.shrinkSpring.addListener(this.shrinkSpringListener);
        this.shrinkSpring.setCurrentValue(0.0d).setEndValue(1.0d);
    }

    /**
     * Ends the session: it releases the bitmaps, hides the overlay, returns to INVISIBLE so
     * touches are ignored, and resets the background scale that the shrink listener changed.
     */
    final void onExpandFinished() {
        for (MovableImageView movableImageView : this.images) {
            movableImageView.setImageBitmap(null);
        }
        this.scrollView.setVisibility(View.GONE);
        this.stateManager.setState(ImagesReorderViewStateManager$State.INVISIBLE);
        this.eventCallback.onReorderViewHidden();
        ViewHelper.setScaleX(this.whiteBackgroundView, 1.0f);
    }

    private static <T extends View> void inject(Class<T> cls, T t) {
        ImagesReorderView.injectFields((Class) cls, (Object) t, t.getContext());
    }

    private static void injectFields(Class<?> cls, Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        ImagesReorderView imagesReorderView = (ImagesReorderView) instance;
        imagesReorderView.springSystem = SpringSystem.getInstance(injector);
        imagesReorderView.resources = ResourcesMethodAutoProvider.getInstance(injector);
    }
}
