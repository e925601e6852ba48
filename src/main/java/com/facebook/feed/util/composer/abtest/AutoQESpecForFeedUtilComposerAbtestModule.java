package com.facebook.feed.util.composer.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Lists the feed composer's experiments for the registry and reads their configs for this user
 * through the experiment controller.
 */
@Singleton
public class AutoQESpecForFeedUtilComposerAbtestModule
    implements QuickExperimentSpecificationHolder {
  private static volatile AutoQESpecForFeedUtilComposerAbtestModule instance;
  /** Each name equals what the matching class returns from getExperimentName. */
  private static final ImmutableSet<QuickExperimentSpecification> specifications =
      ImmutableSet.of(
          QuickExperimentSpecification.newBuilder()
              .setName("android_feed_composer_sprout")
              .setExperimentClass(FeedComposerSproutQE.class)
              .setFlag(false)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("android_feed_expandable_publisher_bar")
              .setExperimentClass(FeedExpandablePublisherBarQE.class)
              .setFlag(false)
              .build());
  private final Lazy<QuickExperimentController> quickExperimentController;
  private final FeedComposerSproutQE composerSproutQE;
  private final FeedExpandablePublisherBarQE expandablePublisherBarQE;

  @Inject
  public AutoQESpecForFeedUtilComposerAbtestModule(
      Lazy<QuickExperimentController> quickExperimentController,
      FeedComposerSproutQE composerSproutQE,
      FeedExpandablePublisherBarQE expandablePublisherBarQE) {
    this.quickExperimentController = quickExperimentController;
    this.composerSproutQE = composerSproutQE;
    this.expandablePublisherBarQE = expandablePublisherBarQE;
  }

  /** A null injector only returns an instance that already exists, or null. */
  public static AutoQESpecForFeedUtilComposerAbtestModule getInstance(
      @Nullable final InjectorLike injector) {
    if (instance == null) {
      synchronized (AutoQESpecForFeedUtilComposerAbtestModule.class) {
        if (instance == null && injector != null) {
          // The controller is looked up on first use only: it is built from the set this holder
          // belongs to.
          instance = new AutoQESpecForFeedUtilComposerAbtestModule(
              new Lazy<QuickExperimentController>() {
                @Override
                public QuickExperimentController get() {
                  return QuickExperimentControllerImpl.getInstance(injector);
                }
              },
              FeedComposerSproutQE.getInstance(injector),
              FeedExpandablePublisherBarQE.getInstance(injector));
        }
      }
    }
    return instance;
  }

  /** The sprout experiment's config for this user, read again on each call. */
  public final FeedComposerSproutQE$Config getComposerQe() {
    quickExperimentController.get().prepareExperiment(composerSproutQE);
    return quickExperimentController.get().getConfig(composerSproutQE);
  }

  /** The expandable publisher bar experiment's config for this user, read again on each call. */
  public final FeedExpandablePublisherBarQE$Config getExpandablePublisherBarQE() {
    quickExperimentController.get().prepareExperiment(expandablePublisherBarQE);
    return quickExperimentController.get().getConfig(expandablePublisherBarQE);
  }

  @Override
  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
