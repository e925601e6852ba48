/*
 * Decides whether the minutiae option is offered: first blocking rules on composer type,
 * attachments and share targets, then a choice by target type that timeline and page dialogs skip.
 */
package com.facebook.composer.capability;

import com.facebook.config.application.Product;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;

import javax.inject.Inject;

public class ComposerMinutiaeCapability {
  private final Product product;

  @Inject
  public ComposerMinutiaeCapability(Product product) {
    this.product = product;
  }

  public static ComposerMinutiaeCapability getInstance(InjectorLike injector) {
    return create(injector);
  }

  private static ComposerMinutiaeCapability create(InjectorLike injector) {
    return new ComposerMinutiaeCapability(ProductMethodAutoProvider.getInstance(injector));
  }

  public boolean isAvailable(ComposerType type,
      TargetType targetType,
      boolean hasAttachments,
      boolean isEditMinutiaeAllowed,
      boolean isTimelineOrPageDialog) {
    // No minutiae on album creation, Sell product templates or life events.
    // No minutiae when there are attachments.
    // Share only to undirected or user targets.
    if (type == ComposerType.ALBUM_CREATION
        || type == ComposerType.SELL
        || type == ComposerType.LIFE_EVENT
        || (hasAttachments)
        || (type == ComposerType.EDIT && !isEditMinutiaeAllowed)
        || (type == ComposerType.SHARE && !isUndirectedOrUser(targetType))) {
      return false;
    }

    // This bypass comes only after the blocks above, so a dialog with attachments still gets
    // false, but a dialog aimed at a page target gets true.
    if (isTimelineOrPageDialog) {
      return true;
    }

    switch (targetType) {
      // An EVENT target returns false on PAA and true in any other product.
      case EVENT:
        // Events are not supported by PAA
        return (product != Product.PAA);
      case UNDIRECTED:
      case USER:
      case GROUP:
        return true;
      // A PAGE target outside a dialog lands here, as does any other target not listed.
      default:
        return false;
    }
  }

  private boolean isUndirectedOrUser(TargetType targetType) {
    return targetType == TargetType.UNDIRECTED || targetType == TargetType.USER;
  }
}
