/*
 * Builds a FrameLayout holding one auto-fitting GridView whose adapter draws each entry of the
 * shared `stickers` list as an ImageView. The constructor reads the stickers from StickerCache
 * once and tells the grid to redraw. Taps, long presses and the back key go to the optional
 * listener, and each is dropped when no listener is set. The interface value is only stored and
 * returned here.
 */
package com.facebook.stickers.popup;

import android.content.Context;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.facebook.stickers.data.StickerCache;
import com.facebook.stickers.model.Sticker;
import com.facebook.stickers.model.StickerInterface;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The sticker picker shown in place of the keyboard: a grid of the stickers loaded so far. A tap
 * picks a sticker, a long press previews it, and back closes the picker; each goes to the
 * listener.
 */
public class StickerPopup extends FrameLayout {

  /** What the picker reports to the view that shows it. */
  public interface StickerPopupListener {
    void onStickerSelected(Sticker sticker);

    void onStickerPreviewed(Sticker sticker);

    void onPopupClosed();
  }

  private final GridView gridView;
  /**
   * Starts empty, so the adapter reports zero items until loadStickers replaces it. The adapter
   * and both click handlers index into this same list, so a grid position is always a list index.
   */
  private ImmutableList<Sticker> stickers = ImmutableList.of();
  private StickerInterface stickerInterface = StickerInterface.COMMENTS;
  @Nullable private StickerPopupListener listener;

  public StickerPopup(Context context) {
    super(context);
    gridView = new GridView(context);
    gridView.setNumColumns(GridView.AUTO_FIT);
    // Columns are 64 dp converted to pixels: at a density of 2.0 each column is 128 px, and
    // AUTO_FIT places as many as the width allows.
    gridView.setColumnWidth(
        (int) (64 * context.getResources().getDisplayMetrics().density));
    gridView.setAdapter(new StickerAdapter());
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
          listener.onStickerSelected(stickers.get(position));
        }
      }
    });
    gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
          listener.onStickerPreviewed(stickers.get(position));
        }
        // Returning true consumes the long press even when no listener is set, so a long press
        // never also fires as a tap.
        return true;
      }
    });
    addView(gridView, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // Lets the view take focus in touch mode so that it can receive the key events onKeyDown
    // handles.
    setFocusableInTouchMode(true);
    // Runs last, after the adapter is attached, because loadStickers casts the grid's adapter and
    // notifies it.
    loadStickers();
  }

  /** Which surface the picker serves. */
  public void setInterface(StickerInterface stickerInterface) {
    this.stickerInterface = stickerInterface;
  }

  public StickerInterface getInterface() {
    return stickerInterface;
  }

  public void setStickerPopupListener(@Nullable StickerPopupListener listener) {
    this.listener = listener;
  }

  public void setBackgroundColour(int colour) {
    setBackgroundColor(colour);
  }

  private void loadStickers() {
    // Passes a null injector to StickerCache.getInstance. The picker reads the cache only here, at
    // construction, and then has the grid redraw from the list it got.
    stickers = StickerCache.getInstance(null).getStickers();
    ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is consumed only when a listener is set; otherwise the key falls through to the default
    // handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && listener != null) {
      listener.onPopupClosed();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private class StickerAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      return stickers.size();
    }

    @Override
    public Object getItem(int position) {
      return stickers.get(position);
    }

    @Override
    public long getItemId(int position) {
      // The position serves as the id, so an id names a sticker only while the list stays the
      // same.
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Reuses the recycled view when the grid offers an ImageView and creates a new one
      // otherwise.
      ImageView imageView = convertView instanceof ImageView
          ? (ImageView) convertView
          : new ImageView(getContext());
      // Before layout the grid can report a column width of 0, so the cell falls back to the same
      // 64 dp size the constructor asked for.
      int size = gridView.getColumnWidth() > 0 ? gridView.getColumnWidth()
          : (int) (64 * getResources().getDisplayMetrics().density);
      imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
      Sticker sticker = stickers.get(position);
      // Uses the thumbnail when the sticker has one and falls back to the sticker's full uri
      // otherwise.
      Uri uri = sticker.getThumbnailUri() != null ? sticker.getThumbnailUri() : sticker.getUri();
      imageView.setImageURI(uri);
      return imageView;
    }
  }
}
