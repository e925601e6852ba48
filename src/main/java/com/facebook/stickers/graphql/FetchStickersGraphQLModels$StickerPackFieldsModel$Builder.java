/*
 * Groups a sticker pack's text attributes, flags, price and update time with its nested thumbnail,
 * preview, tray-button and sticker-list models, so each can be set on its own before the model is
 * built.
 */
package com.facebook.stickers.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code StickerPackFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$StickerPackFieldsModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public String name;
  @Nullable
  public String artist;
  @Nullable
  public String description;
  /**
   * Primitive flags cannot be null, so an unset flag reads as false and cannot be told apart from
   * an explicit false.
   */
  public boolean isAutoDownloadable;
  public boolean isFeatured;
  public boolean isMessengerOnly;
  public boolean isPromoted;
  @Nullable
  public ImmutableList<String> copyrights;
  /**
   * An unset price or updatedTime reads as 0, not as absent.
   */
  public int price;
  public long updatedTime;
  public boolean inStickerTray;
  public boolean canDownload;
  @Nullable
  public FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel thumbnailImage;
  @Nullable
  public FetchStickersGraphQLModels$StickerPackFieldsModel$PreviewImageModel previewImage;
  @Nullable
  public FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel trayButton;
  @Nullable
  public FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel stickers;
}
