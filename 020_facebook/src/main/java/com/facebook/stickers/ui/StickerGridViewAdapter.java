/*
 * Feeds a grid of sticker thumbnails from the list given to setStickers, calling
 * notifyDataSetChanged so the grid redraws. getView reuses a recycled view or inflates a new one
 * sized and padded from the injected Sizes. It then rebinds the view's image, click and long-click
 * handlers to the sticker at that position. Clicks pass through the debouncer before reaching the
 * listener from setListener; that listener is read at click time, so it may be set or swapped
 * after views exist.
 */
package com.facebook.stickers.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.facebook.R;
import com.facebook.common.gridlayoututils.GridSizingCalculator;
import com.facebook.inject.Assisted;
import com.facebook.stickers.model.Sticker;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.images.fetch.FirstAvailableImageUris;
import com.facebook.widget.images.UrlImage;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class StickerGridViewAdapter extends BaseAdapter {

  final String source;
  private final Context context;
  private final ClickEventDebouncer debouncer;
  private ImmutableList<Sticker> stickers;
  StickerGridViewAdapter$Listener listener;

  private final GridSizingCalculator.Sizes sizes;
  private final LayoutInflater inflater;

  @Inject
  public StickerGridViewAdapter(
      ClickEventDebouncer debouncer,
      @Assisted Context context,
      @Assisted String source,
      @Assisted GridSizingCalculator.Sizes sizes) {
    this.debouncer = debouncer;
    this.context = context;
    this.source = source;
    this.sizes = sizes;

    // Every new cell is inflated with this inflater, which is bound to the given context.
    this.inflater = LayoutInflater.from(this.context).cloneInContext(this.context);
  }

  public void setListener(StickerGridViewAdapter$Listener listener) {
    this.listener = listener;
  }

  public void setStickers(ImmutableList<Sticker> stickers) {
    this.stickers = stickers;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // setStickers must run before the grid asks for a count, since stickers starts out null.
    return stickers.size();
  }

  @Override
  public Object getItem(int position) {
    return getSticker(position);
  }

  public Sticker getSticker(int position) {
    return stickers.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position is the id, so an id follows the slot and not the sticker when the list changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    final Sticker sticker = getSticker(position);

    UrlImage stickerThumbnail;

    // Size and padding are set only on newly inflated views; recycled ones keep what they were
    // given when first made.
    if (convertView == null) {
      stickerThumbnail = (UrlImage) inflater.inflate(R.layout.orca_sticker_in_tray, parent, false);

      int thumbnailWidth = sizes.getItemWidth();
      int thumbnailHeight = sizes.getItemHeight();
      int leftPadding = sizes.getPaddingLeft();
      int topPadding = sizes.getPaddingTop();
      int rightPadding = sizes.getPaddingRight();
      int bottomPadding = sizes.getPaddingBottom();

      stickerThumbnail.setLayoutParams(new AbsListView.LayoutParams(thumbnailWidth, thumbnailHeight));
      stickerThumbnail.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    } else {
      stickerThumbnail = (UrlImage) convertView;
    }
    // Image and handlers are rebound on every call because a recycled view still carries the
    // previous sticker's.
    stickerThumbnail.setImageParams(buildImageParams(sticker));

    // A fresh wrapper is made on each bind, so a rebound view's click timing starts over instead
    // of carrying on from its earlier wrapper.
    stickerThumbnail.setOnClickListener(debouncer.debounce(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onStickerClicked(sticker);
        }
      }
    }));
    stickerThumbnail.setContentDescription(context.getString(R.string.sticker));

    stickerThumbnail.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // With no listener the long click returns false and is not consumed.
        return listener != null && listener.onStickerLongClicked(sticker);
      }
    });

    return stickerThumbnail;
  }

  /**
   * Collects the tray, thumbnail and preview uris in that order, skipping nulls, and passes them
   * to FirstAvailableImageUris. For example, a sticker with only a thumbnail and a preview gives
   * the list [thumbnail, preview].
   */
  private FetchImageParams buildImageParams(Sticker sticker) {
    ImmutableList.Builder<Uri> builder = new ImmutableList.Builder<Uri>();
    if (sticker.getTrayImageUri() != null) {
      builder.add(sticker.getTrayImageUri());
    }
    if (sticker.getThumbnailUri() != null) {
      builder.add(sticker.getThumbnailUri());
    }
    if (sticker.getPreviewImageUri() != null) {
      builder.add(sticker.getPreviewImageUri());
    }
    // Fall back to the sticker's main uri when none of the others is set.
    ImmutableList<Uri> options = builder.build();
    if (options.isEmpty()) {
      options = ImmutableList.of(sticker.getUri());
    }
    return FetchImageParams
        .newBuilder(new FirstAvailableImageUris(options)).build();
  }
}
