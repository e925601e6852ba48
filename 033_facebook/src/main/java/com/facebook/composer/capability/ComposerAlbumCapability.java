package com.facebook.composer.capability;

import com.facebook.composer.publish.common.PublishMode;
import com.facebook.config.application.Product;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;

import javax.inject.Inject;

public class ComposerAlbumCapability {
  private final Product product;

  @Inject
  public ComposerAlbumCapability(Product product) {
    this.product = product;
  }

  public static ComposerAlbumCapability getInstance(InjectorLike injector) {
    return create(injector);
  }

  private static ComposerAlbumCapability create(InjectorLike injector) {
    return new ComposerAlbumCapability(ProductMethodAutoProvider.getInstance(injector));
  }

  /**
   * Every early check must pass, and then the target must be undirected or a page. Example: a page
   * target with isPageAdmin true is allowed only when product is PAA, and the same call with
   * isPageAdmin false returns false. canHandleMultipleAttachments being true also disables this.
   */
  public boolean isAvailable(ComposerType type,
                             TargetType targetType,
                             PublishMode publishMode,
                             boolean hasAttachments,
                             boolean photoAttachmentEnabled,
                             boolean isRestricted,
                             boolean isPageAdmin,
                             boolean canHandleMultipleAttachments) {
    // No Photos on share, album creation, edit or a Sell product template.
    // No Photos when the composer already has attachments, when photo
    // attachments are disabled, when restricted, or when not publishing normally.
    if (type == ComposerType.SHARE || type == ComposerType.ALBUM_CREATION
        || type == ComposerType.SELL || type == ComposerType.EDIT
        || hasAttachments || canHandleMultipleAttachments
        || (!photoAttachmentEnabled) || isRestricted
        || publishMode != PublishMode.NORMAL) {
      return false;
    }
    // User, group, event and every other target never get albums.
    if (targetType != TargetType.UNDIRECTED && targetType != TargetType.PAGE) {
      return false;
    }
    // Pages only for page admins on PAA
    return (targetType != TargetType.PAGE) || (isPageAdmin && product == Product.PAA);
  }
}
