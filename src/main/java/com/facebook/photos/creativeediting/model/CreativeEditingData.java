package com.facebook.photos.creativeediting.model;

import android.graphics.RectF;
import android.net.Uri;

import com.facebook.photos.creativeediting.interfaces.PhotoOverlayItem;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * What the user did to a photo in the editor: the area left visible by a crop, the filter, the
 * texts and stickers laid over it (one list, in drawing order), and the files the crop and the
 * finished edit were written to. Immutable; a changed copy is made with {@link Builder}.
 */
public class CreativeEditingData {
  @Nullable private final RectF visibleArea;
  @Nullable private final String filterName;
  private final ImmutableList<PhotoOverlayItem> overlayParams;
  @Nullable private final Uri cropUri;
  @Nullable private final Uri editedUri;

  private CreativeEditingData(Builder builder) {
    this.visibleArea = builder.visibleArea;
    this.filterName = builder.filterName;
    this.overlayParams = builder.overlayParams;
    this.cropUri = builder.cropUri;
    this.editedUri = builder.editedUri;
  }

  /** The part of the photo left after cropping, in coordinates from 0 to 1; null if uncropped. */
  @Nullable
  public RectF getVisibleArea() {
    return visibleArea;
  }

  /** The name of the filter applied, or null when none was chosen. */
  @Nullable
  public String getFilterName() {
    return filterName;
  }

  /** All texts and stickers on the photo. */
  public ImmutableList<PhotoOverlayItem> getOverlayParams() {
    return overlayParams;
  }

  /** The texts among the overlay items. */
  public ImmutableList<TextParams> getTextParams() {
    return ofType(TextParams.class);
  }

  /** The stickers among the overlay items. */
  public ImmutableList<StickerParams> getStickerParams() {
    return ofType(StickerParams.class);
  }

  @Nullable
  public Uri getCropUri() {
    return cropUri;
  }

  @Nullable
  public Uri getEditedUri() {
    return editedUri;
  }

  private <T extends PhotoOverlayItem> ImmutableList<T> ofType(Class<T> type) {
    ImmutableList.Builder<T> items = ImmutableList.builder();
    for (PhotoOverlayItem item : overlayParams) {
      if (type.isInstance(item)) {
        items.add(type.cast(item));
      }
    }
    return items.build();
  }

  /** Whatever holds the editing data of one photo; null until the photo was edited. */
  public interface Holder {
    @Nullable
    CreativeEditingData getCreativeEditingData();
  }

  public static class Builder {
    @Nullable private RectF visibleArea;
    @Nullable private String filterName;
    private ImmutableList<PhotoOverlayItem> overlayParams = ImmutableList.of();
    @Nullable private Uri cropUri;
    @Nullable private Uri editedUri;

    public Builder() {
    }

    /** Starts from a copy of {@code data}, or from nothing when it is null. */
    public Builder(@Nullable CreativeEditingData data) {
      if (data != null) {
        this.visibleArea = data.visibleArea;
        this.filterName = data.filterName;
        this.overlayParams = data.overlayParams;
        this.cropUri = data.cropUri;
        this.editedUri = data.editedUri;
      }
    }

    public Builder setVisibleArea(@Nullable RectF visibleArea) {
      this.visibleArea = visibleArea;
      return this;
    }

    public Builder setFilterName(@Nullable String filterName) {
      this.filterName = filterName;
      return this;
    }

    public Builder setOverlayParams(List<? extends PhotoOverlayItem> overlayParams) {
      this.overlayParams = ImmutableList.<PhotoOverlayItem>copyOf(overlayParams);
      return this;
    }

    /** Replaces the stickers among the overlay items and keeps the texts. */
    public Builder setStickerParams(@Nullable List<StickerParams> stickerParams) {
      ImmutableList.Builder<PhotoOverlayItem> items = ImmutableList.builder();
      for (PhotoOverlayItem item : overlayParams) {
        if (!(item instanceof StickerParams)) {
          items.add(item);
        }
      }
      if (stickerParams != null) {
        items.addAll(stickerParams);
      }
      this.overlayParams = items.build();
      return this;
    }

    public Builder setCropUri(@Nullable Uri cropUri) {
      this.cropUri = cropUri;
      return this;
    }

    public Builder setEditedUri(@Nullable Uri editedUri) {
      this.editedUri = editedUri;
      return this;
    }

    public CreativeEditingData build() {
      return new CreativeEditingData(this);
    }
  }
}
