/*
 * Collects ControllerMaker callbacks through register(), then create() bundles nineteen providers
 * into one ComposerProviders and calls every maker, in registration order, with the same main
 * controller, providers and root view. The results come back as an immutable list inside
 * ComposerControllers. Makers must be registered before create(); one added later is used only by
 * later create() calls. The maker list is a plain ArrayList with no locking of its own.
 */
package com.facebook.composer.activity;

import android.view.ViewGroup;

import com.facebook.composer.ComposerDataProviders$ModelDataProvider;
import com.facebook.composer.event.ComposerEventHandler;
import com.facebook.composer.ui.footerbar.ComposerQuickCamFooterBarController$DataProvider;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the controllers of the composer's parts once its views exist. Each part is registered
 * with a {@link ControllerMaker}; the fragment passes the providers each part reads.
 */
class ComposerControllersFactory {

  /** Makes one part's controller from the composer's data and its root view. */
  interface ControllerMaker {
    /**
     * Within one create() call every maker gets the same providers object and root view; a null
     * return makes ImmutableList.copyOf throw NullPointerException when ComposerControllers is
     * built.
     */
    ComposerEventHandler make(ComposerEventHandler mainController, ComposerProviders providers,
        ViewGroup rootView);
  }

  /** The data providers the composer's parts read, one per kind of data. */
  static class ComposerProviders {
    final ComposerDataProviders$ModelDataProvider attachments;
    final ComposerDataProviders$ModelDataProvider configuration;
    final ComposerDataProviders$ModelDataProvider location;
    final ComposerDataProviders$ModelDataProvider privacy;
    final ComposerDataProviders$ModelDataProvider target;
    final ComposerDataProviders$ModelDataProvider text;
    final ComposerDataProviders$ModelDataProvider publishMode;
    final ComposerDataProviders$ModelDataProvider rating;
    final ComposerDataProviders$ModelDataProvider minutiae;
    final ComposerDataProviders$ModelDataProvider tags;
    final ComposerDataProviders$ModelDataProvider album;
    final ComposerDataProviders$ModelDataProvider sticker;
    final ComposerDataProviders$ModelDataProvider plugin;
    final ComposerDataProviders$ModelDataProvider title;
    final ComposerDataProviders$ModelDataProvider feedAttachment;
    final ComposerDataProviders$ModelDataProvider share;
    final ComposerDataProviders$ModelDataProvider sell;
    final ComposerDataProviders$ModelDataProvider appAttribution;
    /**
     * The one field not of ModelDataProvider type.
     */
    final ComposerQuickCamFooterBarController$DataProvider quickCamState;

    /**
     * Eighteen arguments share one type, so the argument order alone decides which provider lands
     * in which field; swapping two compiles but sends the wrong data to a part.
     */
    ComposerProviders(
        ComposerDataProviders$ModelDataProvider attachments,
        ComposerDataProviders$ModelDataProvider configuration,
        ComposerDataProviders$ModelDataProvider location,
        ComposerDataProviders$ModelDataProvider privacy,
        ComposerDataProviders$ModelDataProvider target,
        ComposerDataProviders$ModelDataProvider text,
        ComposerDataProviders$ModelDataProvider publishMode,
        ComposerDataProviders$ModelDataProvider rating,
        ComposerDataProviders$ModelDataProvider minutiae,
        ComposerDataProviders$ModelDataProvider tags,
        ComposerDataProviders$ModelDataProvider album,
        ComposerDataProviders$ModelDataProvider sticker,
        ComposerDataProviders$ModelDataProvider plugin,
        ComposerDataProviders$ModelDataProvider title,
        ComposerDataProviders$ModelDataProvider feedAttachment,
        ComposerDataProviders$ModelDataProvider share,
        ComposerDataProviders$ModelDataProvider sell,
        ComposerDataProviders$ModelDataProvider appAttribution,
        ComposerQuickCamFooterBarController$DataProvider quickCamState) {
      this.attachments = attachments;
      this.configuration = configuration;
      this.location = location;
      this.privacy = privacy;
      this.target = target;
      this.text = text;
      this.publishMode = publishMode;
      this.rating = rating;
      this.minutiae = minutiae;
      this.tags = tags;
      this.album = album;
      this.sticker = sticker;
      this.plugin = plugin;
      this.title = title;
      this.feedAttachment = feedAttachment;
      this.share = share;
      this.sell = sell;
      this.appAttribution = appAttribution;
      this.quickCamState = quickCamState;
    }
  }

  /** The controllers made for one composer. */
  static class ComposerControllers {
    private final ImmutableList<ComposerEventHandler> controllers;

    ComposerControllers(List<ComposerEventHandler> controllers) {
      // copyOf takes a snapshot, so later changes to the list passed in do not reach the
      // controllers.
      this.controllers = ImmutableList.copyOf(controllers);
    }

    ImmutableList<ComposerEventHandler> getControllers() {
      // Returns the same immutable list each time; callers cannot add or remove controllers.
      return controllers;
    }
  }

  /**
   * Kept in registration order; create() builds controllers in this order, and registering one
   * maker twice makes two controllers from it.
   */
  private final List<ControllerMaker> makers = new ArrayList<>();

  void register(ControllerMaker maker) {
    makers.add(maker);
  }

  /**
   * rootView sits between minutiae and tags in this signature, unlike the ComposerProviders order,
   * so callers must follow this list rather than the field order.
   */
  ComposerControllers create(
      ComposerEventHandler mainController,
      ComposerDataProviders$ModelDataProvider attachments,
      ComposerDataProviders$ModelDataProvider configuration,
      ComposerDataProviders$ModelDataProvider location,
      ComposerDataProviders$ModelDataProvider privacy,
      ComposerDataProviders$ModelDataProvider target,
      ComposerDataProviders$ModelDataProvider text,
      ComposerDataProviders$ModelDataProvider publishMode,
      ComposerDataProviders$ModelDataProvider rating,
      ComposerDataProviders$ModelDataProvider minutiae,
      ViewGroup rootView,
      ComposerDataProviders$ModelDataProvider tags,
      ComposerDataProviders$ModelDataProvider album,
      ComposerDataProviders$ModelDataProvider sticker,
      ComposerDataProviders$ModelDataProvider plugin,
      ComposerDataProviders$ModelDataProvider title,
      ComposerDataProviders$ModelDataProvider feedAttachment,
      ComposerDataProviders$ModelDataProvider share,
      ComposerDataProviders$ModelDataProvider sell,
      ComposerDataProviders$ModelDataProvider appAttribution,
      ComposerQuickCamFooterBarController$DataProvider quickCamState) {
    // rootView is left out here and passed to each maker on its own.
    ComposerProviders providers = new ComposerProviders(attachments, configuration, location,
        privacy, target, text, publishMode, rating, minutiae, tags, album, sticker, plugin, title,
        feedAttachment, share, sell, appAttribution, quickCamState);
    // A new list per call, so each create() gives an independent set of controllers; with no
    // makers registered the result is empty.
    List<ComposerEventHandler> controllers = new ArrayList<>();
    for (ControllerMaker maker : makers) {
      // Makers run one after another on the calling thread; an exception from one stops the loop
      // and no ComposerControllers is returned.
      controllers.add(maker.make(mainController, providers, rootView));
    }
    return new ComposerControllers(controllers);
  }
}
