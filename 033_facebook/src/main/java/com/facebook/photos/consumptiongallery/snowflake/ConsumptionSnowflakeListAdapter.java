/*
 * Supplies ConsumptionSnowflakePhotoView rows for a list from a PhotoSource. Rows follow an
 * explicit photo id list, or the source's own order once that list is null. getView reuses or
 * inflates a row, moves the source's current index to the row's photo, binds the photo and logs an
 * impression through MediaLogger. Row callbacks reach the client through the shared photo view
 * listener and setListener.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.R;
import com.facebook.photos.base.analytics.MediaLogger;
import com.facebook.photos.base.analytics.constants.ConsumptionLoggingConstants;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.consumptiongallery.ConsumptionPhoto;
import com.facebook.photos.photogallery.PhotoSource;

import java.util.List;

public class ConsumptionSnowflakeListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    ConsumptionSnowflakeListAdapter$SnowflakeListAdapterListener listener;
    private MediaLogger mediaLogger;
    private List<Long> photoIds;
    private PhotoSource photoSource;
    private ConsumptionSnowflakeListAdapter$SnowflakePhotoViewListener photoViewListener;
    private PhotoLoggingConstants.FullscreenGallerySource source;
    private String sessionId;
    /**
     * The first logged impression is tagged CLICK and every later one LOAD; the flag flips only
     * when a photo with a nonzero creation time is actually logged.
     */
    private boolean clickPending = true;

    public ConsumptionSnowflakeListAdapter(Context context, PhotoSource consumptionPhotoSource, List<Long> photoIds, PhotoLoggingConstants.FullscreenGallerySource source, MediaLogger mediaLogger, String sessionId) {
        this.photoSource = consumptionPhotoSource;
        this.photoIds = photoIds;
        this.photoViewListener = new ConsumptionSnowflakeListAdapter$SnowflakePhotoViewListener(this);
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.source = source;
        this.mediaLogger = mediaLogger;
        this.sessionId = sessionId;
    }

    public void setListener(ConsumptionSnowflakeListAdapter$SnowflakeListAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Switches the adapter to source order; it refreshes only when a list was present, so repeated
     * calls don't trigger extra refreshes.
     */
    public void clearPhotoIds() {
        if (this.photoIds != null) {
            this.photoIds = null;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // With photoIds [5, 9] the count is 2 whatever the source holds; after clearPhotoIds it
        // becomes the source's photo count.
        return this.photoIds != null ? this.photoIds.size() : this.photoSource.getPhotoCount();
    }

    @Override
    public Object getItem(int position) {
        return this.photoIds != null ? this.photoSource.getPhotoById(this.photoIds.get(position).longValue()) : this.photoSource.getPhotoAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, not photo ids, so the same photo can get a different id once the
        // id list is cleared.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConsumptionSnowflakePhotoView photoView = (ConsumptionSnowflakePhotoView) convertView;
        if (photoView == null) {
            photoView = (ConsumptionSnowflakePhotoView) this.inflater.inflate(R.layout.snowflake_list_item, parent, false);
            // The listener is attached only when a row is inflated; recycled rows already carry
            // it.
            photoView.setListener(this.photoViewListener);
        }
        if (this.photoIds != null) {
            // Maps the position to the source index through the photo id, so the source's current
            // index matches the photo bound below.
            this.photoSource.setCurrentIndex(this.photoSource.getIndexOfPhoto(this.photoIds.get(position).longValue()));
        } else {
            this.photoSource.setCurrentIndex(position);
        }
        ConsumptionPhoto photo = (ConsumptionPhoto) getItem(position);
        photoView.setPhoto(photo);
        logImpression(photo);
        return photoView;
    }

    private void logImpression(ConsumptionPhoto photo) {
        // Photos with a creation time of 0 are not logged and leave the CLICK tag for the next
        // photo.
        if (photo.getCreatedAt() != 0) {
            this.mediaLogger.logContentViewed(String.valueOf(photo.getName()), String.valueOf(photo.getCreatedAt()), this.clickPending ? ConsumptionLoggingConstants.UserAction.CLICK : ConsumptionLoggingConstants.UserAction.LOAD, this.sessionId, ConsumptionLoggingConstants.ContentViewingSurface.SNOWFLAKE, this.source);
            this.clickPending = false;
        }
    }
}
