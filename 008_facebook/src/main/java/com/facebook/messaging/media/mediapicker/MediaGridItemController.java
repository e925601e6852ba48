/*
 * Drives one media picker grid cell. The constructor finds the cell's views in the given root and
 * wires clicks and check changes back to this controller. bind then shows an item either through a
 * drawee view fetching at grid size, or through a plain ImageView that waits for setThumbnail. It
 * also shows the check icon for photos and the play icon otherwise. Load state from either path
 * feeds isSameItem, and clicks and selection changes reach the registered listeners only while an
 * item is bound.
 */
package com.facebook.messaging.media.mediapicker;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.inject.Assisted;
import com.facebook.ipc.media.MediaItem;
import com.facebook.messaging.media.mediapicker.annotations.IsDrawableHierarchyEnabledInMediaPicker;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.PhotoToggleButton;

import javax.inject.Inject;

public class MediaGridItemController implements View.OnClickListener, PhotoToggleButton.OnCheckedChangeListener {
    private static final CallerContext CALLER_CONTEXT = new CallerContext(MediaGridItemController.class);
    /**
     * The listener writes draweeImageLoaded and errorView directly, so both must stay reachable
     * from its class.
     */
    private final ControllerListener controllerListener = new MediaGridItemController$DraweeControllerListener(this, (byte) 0);
    private final FbDraweeControllerBuilder draweeControllerBuilder;
    private final boolean isDrawableHierarchyEnabled;
    private final boolean hideCheckIcon;
    private final int gridSize;
    private final TimeFormatUtil timeFormatUtil;
    private final GenericDraweeView draweeView;
    private final ImageView imageView;
    private final ImageView videoPlayIcon;
    private final PhotoToggleButton checkIcon;
    boolean draweeImageLoaded;
    final View errorView;
    private MediaGridItemController$OnClickListener clickListener;
    private MediaGridItemController$OnSelectionChangedListener selectionListener;
    /**
     * False after each non-drawee bind until setThumbnail receives a non-null bitmap.
     */
    private boolean bitmapLoaded;
    private MediaItem mediaItem;

    @Inject
    public MediaGridItemController(FbDraweeControllerBuilder draweeControllerBuilder, @IsDrawableHierarchyEnabledInMediaPicker Boolean showDrawableHierarchy, TimeFormatUtil timeFormatUtil, @Assisted MediaPickerEnvironment mediaPickerEnvironment, @Assisted View root) {
        this.draweeControllerBuilder = draweeControllerBuilder;
        // Unboxes the injected Boolean, so a null value would throw NullPointerException here.
        this.isDrawableHierarchyEnabled = showDrawableHierarchy;
        this.hideCheckIcon = mediaPickerEnvironment.shouldHideCheckIcon();
        this.gridSize = root.getResources().getDimensionPixelSize(R.dimen.multipicker_grid_size);
        this.timeFormatUtil = timeFormatUtil;
        this.draweeView = (GenericDraweeView) root.findViewById(R.id.drawee_view);
        this.draweeView.setOnClickListener(this);
        this.imageView = (ImageView) root.findViewById(R.id.image_view);
        this.imageView.setOnClickListener(this);
        this.errorView = root.findViewById(R.id.media_grid_error);
        this.checkIcon = (PhotoToggleButton) root.findViewById(R.id.check_icon);
        this.checkIcon.setOnCheckedChangeListener(this);
        // Both icons start hidden until bind picks one by
        // media type.
        this.checkIcon.setVisibility(View.GONE);
        this.videoPlayIcon = (ImageView) root.findViewById(R.id.video_play_icon);
        this.videoPlayIcon.setEnabled(false);
        this.videoPlayIcon.setVisibility(View.GONE);
        this.videoPlayIcon.setClickable(false);
    }

    /**
     * Answers false until the current item's image has loaded by either path; after that, paths
     * must match exactly or ignoring case. For example, a loaded "/d/A.jpg" matches "/d/a.jpg",
     * but the same paths do not match before loading. The given item's path must be non-null.
     */
    public final boolean isSameItem(MediaItem item) {
        boolean matches = true;
        boolean result = false;
        if (this.mediaItem != null && (this.bitmapLoaded || this.draweeImageLoaded)) {
            String path = item.getPath();
            String currentPath = this.mediaItem.getPath();
            boolean equals = path.equals(currentPath);
            boolean similar = StringUtil.equalsIgnoreCase(path, currentPath);
            if (!(equals || similar)) {
                matches = false;
            }
            result = matches;
        }
        return result;
    }

    public final void bind(MediaItem item) {
        this.mediaItem = item;
        // Any type other than PHOTO gets the video description; both formats include the item
        // timestamp in month-day-year style.
        String description = StringLocaleUtil.format(this.imageView.getResources().getString(item.getType() == MediaItem.MediaType.PHOTO ? R.string.photo_description : R.string.video_description), this.timeFormatUtil.format(TimeFormatUtil.TimeFormatStyle.MONTH_DAY_YEAR_STYLE, item.getTimestamp()));
        if (this.isDrawableHierarchyEnabled) {
            // Cleared so isSameItem stays false until the listener reports the new final image.
            this.draweeImageLoaded = false;
            this.draweeView.setContentDescription(description);
            // The builder is reset before reuse and given the view's current controller as the old
            // one, with a fetch size of gridSize by gridSize.
            this.draweeView.setController(this.draweeControllerBuilder.reset().setCallerContext(CALLER_CONTEXT).setImageParams(FetchImageParams.fromUriAndSize(item.getUri(), this.gridSize, this.gridSize)).setOldController(this.draweeView.getController()).setControllerListener(this.controllerListener).build());
            this.draweeView.setVisibility(View.VISIBLE);
            // Hidden on every bind; only the listener's failure callback shows it again.
            this.errorView.setVisibility(View.GONE);
        } else {
            this.bitmapLoaded = false;
            this.imageView.setContentDescription(description);
            // INVISIBLE keeps the cell's layout while the thumbnail loads; setThumbnail makes the
            // view visible.
            this.imageView.setVisibility(View.INVISIBLE);
        }
        if (item.getType() == MediaItem.MediaType.PHOTO) {
            // Photos start unchecked, and no selection callback fires.
            setChecked(false);
            // 8 and 0 are the View.GONE and View.VISIBLE values, so the check icon appears unless
            // the environment hides it.
            this.checkIcon.setVisibility(this.hideCheckIcon ? 8 : 0);
            this.videoPlayIcon.setVisibility(View.GONE);
            return;
        }
        // Every non-photo item shows the play icon and never the check icon.
        this.checkIcon.setVisibility(View.GONE);
        this.videoPlayIcon.setVisibility(View.VISIBLE);
    }

    public final MediaItem getMediaItem() {
        return this.mediaItem;
    }

    public final boolean isHierarchyEnabled() {
        return this.isDrawableHierarchyEnabled;
    }

    public final void notifySelectionChanged(boolean isSelected) {
        // Ignored when there is no listener or no bound item; onClick follows the same rule.
        if (this.selectionListener != null && this.mediaItem != null) {
            this.selectionListener.onSelectionChanged(this, isSelected);
        }
    }

    @Override
    public void onCheckedChanged(PhotoToggleButton button, boolean isChecked) {
        notifySelectionChanged(isChecked);
    }

    @Override
    public void onClick(View v) {
        if (this.clickListener != null && this.mediaItem != null) {
            this.clickListener.onClick(this);
        }
    }

    public final void setThumbnail(Bitmap bitmap) {
        // The view is shown even for a null bitmap, but bitmapLoaded then stays false.
        this.imageView.setVisibility(View.VISIBLE);
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            this.bitmapLoaded = true;
        }
    }

    public final void setChecked(boolean checked) {
        // Does nothing when the state already matches. Otherwise the listener is detached while
        // toggling, so a programmatic change never reaches the selection listener.
        if (checked != this.checkIcon.isChecked()) {
            this.checkIcon.setOnCheckedChangeListener(null);
            this.checkIcon.setChecked(checked);
            this.checkIcon.setOnCheckedChangeListener(this);
        }
    }

    public final void setClickListener(MediaGridItemController$OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setSelectionListener(MediaGridItemController$OnSelectionChangedListener selectionListener) {
        this.selectionListener = selectionListener;
    }
}
