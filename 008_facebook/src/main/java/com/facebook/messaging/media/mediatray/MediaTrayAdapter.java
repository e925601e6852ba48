/*
 * Backs the media tray list with one square item view per media resource, and keeps photo views
 * and video views in separate recycling pools through two view types. Each bound view gets a new
 * listener that clears the current selection and then passes the send or edit click on to the
 * listener given to setClickListener. That listener must be set before any click arrives. The
 * adapter also holds the single selection, a view and its position: setSelectedItem first clears
 * the old one, which hides its buttons and blur, and then shows the new one's.
 */
package com.facebook.messaging.media.mediatray;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class MediaTrayAdapter extends BaseAdapter {
    /**
     * The only data source: the count, item ids, view types and bound views all index into this
     * list.
     */
    private final ImmutableList<MediaResource> mediaResources;
    private final Context context;
    /**
     * Package-private so the per-view listener built in getView can reach it; it stays null until
     * setClickListener is called, and a click before then throws NullPointerException.
     */
    MediaTrayItemView$ClickListener clickListener;

    // The currently selected item view
    // A selected item view is showing up blurred image, editing and send buttons
    private MediaTrayItemView selectedView;
    // Corresponding position of the selected itemview
    private int selectedPosition = -1;

    @Override
    public Object getItem(int position) {
        return getMediaResource(position);
    }

    public MediaTrayAdapter(Context context, ImmutableList<MediaResource> mediaResources) {
        this.context = context;
        this.mediaResources = mediaResources;
    }

    @Override
    public int getCount() {
        return mediaResources.size();
    }

    @Nullable
    public final MediaResource getMediaResource(int position) {
        // Out-of-range positions give null instead of throwing; with three resources, positions -1
        // and 3 both return null.
        return (position < 0 || position >= mediaResources.size()) ? null : (MediaResource) mediaResources.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the same bounds rule as getMediaResource, but returns -1 for a position out of
        // range. A resource has no numeric id of its own; its address tells it apart.
        return (position < 0 || position >= mediaResources.size()) ? -1 : ((MediaResource) mediaResources.get(position)).uri.hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Because getItemViewType and getViewTypeCount split the pools, a recycled convertView was
        // built for the same media type as this position, which setMediaResource requires.
        if (getItemViewType(position) == 0) {
            if (convertView == null) {
                convertView = new MediaTrayItemView(this.context, MediaResource.Type.PHOTO);
            }
        } else if (convertView == null) {
            convertView = new MediaTrayItemView(this.context, MediaResource.Type.VIDEO);
        }
        ((MediaTrayItemView) convertView).setMediaTrayItemClickListener(new MediaTrayItemView$ClickListener() {
                // Capture the click, clear the selection, and pass the click on to the adapter's listener
                @Override
                public final void onSendClicked(MediaTrayItemView view) {
                    MediaTrayAdapter.this.clearSelection();
                    // Clearing first hides the old selection's buttons and blur before the outer
                    // listener acts on the click.
                    MediaTrayAdapter.this.clickListener.onSendClicked(view);
                }

                @Override
                public final void onEditClicked(MediaTrayItemView view) {
                    MediaTrayAdapter.this.clearSelection();
                    MediaTrayAdapter.this.clickListener.onEditClicked(view);
                }
            });
        ((MediaTrayItemView) convertView).setMediaResource((MediaResource) this.mediaResources.get(position));
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than PHOTO maps to 1 and gets a VIDEO view, so only photo and video
        // resources can be bound; another type fails the state check in setMediaResource.
        return ((MediaResource) this.mediaResources.get(position)).type == MediaResource.Type.PHOTO ? 0 : 1;
    }

    public final void setClickListener(MediaTrayItemView$ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Can be called with nothing selected; it then only resets the position to -1.
     */
    public final void clearSelection() {
        if (this.selectedView != null) {
            this.selectedView.hideButtons();
        }
        this.selectedPosition = -1;
        this.selectedView = null;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * The item must be non-null because showButtons is called on it; the position is stored as
     * given and is not checked against the view.
     */
    public final void setSelectedItem(int position, MediaTrayItemView item) {
        clearSelection();
        this.selectedView = item;
        this.selectedPosition = position;
        this.selectedView.showButtons();
    }
}
