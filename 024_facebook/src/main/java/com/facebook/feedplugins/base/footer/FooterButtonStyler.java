/*
 * Sets the weights and icon visibility of a story's footer buttons. The constructor picks one UFI
 * style: stacked when the send-as-message experiment is enabled, inline otherwise. createBinder
 * returns a binder whose prepare step derives the style parameters from the story's feedback and
 * its share and send abilities. It then chooses a style type for the width available to the
 * buttons and records the weights and icon flag, which bind copies onto the Footer view. The width
 * is the feed width minus the definition's side padding on each side. getInstance keeps one
 * instance per context.
 */
package com.facebook.feedplugins.base.footer;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.SizeUtil;
import com.facebook.feed.rows.abtest.SendAsMessageUFIExperiment;
import com.facebook.feed.rows.abtest.SendAsMessageUFIExperiment$Config;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.ui.footer.UFIFooterButtonStyleDefinition;
import com.facebook.feed.ui.footer.UFIParams;
import com.facebook.feed.ui.footer.UFIStyle;
import com.facebook.feed.ui.footer.UFIStyleProvider;
import com.facebook.feed.util.FeedRenderUtils;
import com.facebook.feedplugins.base.footer.ui.Footer;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.google.common.annotations.VisibleForTesting;

import javax.inject.Inject;

/**
 * Applies the stylings related to the footer buttons.
 */
@ContextScoped
public class FooterButtonStyler<V extends View & Footer> {
  /**
   * Fixed for the lifetime of the instance, because the experiment config is read only in the
   * constructor.
   */
  final UFIStyle style;

  private final FeedRenderUtils renderUtils;
  private final Resources resources;

  @Inject
  public FooterButtonStyler(
      FeedRenderUtils renderUtils,
      Resources resources,
      UFIStyleProvider styleProvider,
      QuickExperimentController quickExperimentController,
      SendAsMessageUFIExperiment sendAsMessageUFIExperiment) {
    this.renderUtils = renderUtils;
    this.resources = resources;

    // The config is read once here; a later change to the experiment does not affect an instance
    // that already exists.
    SendAsMessageUFIExperiment$Config config =
        quickExperimentController.getConfig(sendAsMessageUFIExperiment);
    UFIFooterButtonStyleDefinition.FooterLayoutType layoutType = config.isEnabled()
        ? UFIFooterButtonStyleDefinition.FooterLayoutType.STACKED
        : UFIFooterButtonStyleDefinition.FooterLayoutType.INLINE;

    this.style = styleProvider.get(layoutType);
  }

  /**
   * Weights and icon visibility are computed in prepare and only copied in bind. prepare
   * must therefore run first, otherwise null weights are applied.
   */
  public final Binder<V> createBinder(final GraphQLStory story, final FooterBackgroundStyleDefinition definition) {
    // Each call returns a new binder, so the fields below hold state for one story only, carried
    // from prepare to bind.
    return new BaseBinder() {
      private boolean showIcons;
      private float[] buttonWeights;

      @Override
      public final void prepare(BinderContext binderContext) {
        // The parameters depend on the story's feedback object and on whether it can be shared and
        // sent.
        UFIParams params = style.getParams(story.getFeedback(), story.canShare(), story.canSend());
        // The available width picks the style type, and the icon visibility and the button weights
        // both come from that one type.
        UFIParams.I18nStyleType type = params.getStyleType(computeButtonWidth(definition));
        showIcons = UFIParams.I18nStyleType.hasIcons(type);
        buttonWeights = params.getButtonWeights(type);
      }

      // The casts hold because V is bounded by both View and Footer.
      @Override
      public final void bind(View view) {
        ((Footer) view).setButtonWeights(buttonWeights);
        ((Footer) view).setShowIcons(showIcons);
      }
    };
  }

  @VisibleForTesting
  public final int computeButtonWidth(FooterBackgroundStyleDefinition definition) {
    float shadowWidth = definition.padding.sidePadding;
    int feedWidth = renderUtils.getFeedWidth(resources);
    return feedWidth - 2 * SizeUtil.dpToPx(resources, shadowWidth);
  }

  /**
   * Context-scoped lookup in the same pattern as the other stylers: one instance per context
   * property bag, or a static fallback, created under the lock.
   */
  public static FooterButtonStyler getInstance(final InjectorLike injector) {
    if (lock == null) {
      synchronized (FooterButtonStyler.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Restores the earlier scope byte in the finally block, even when provisioning throws.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    FooterButtonStyler scopedInstance;
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag contextScopeValueForContext = ContextScope.getPropertyBag(context);
      synchronized (lock) {
        // The lock object is also the key under which the per-context instance is stored.
        scopedInstance = contextScopeValueForContext != null ? (FooterButtonStyler) contextScopeValueForContext.getProperty(lock) : instance;
        if (scopedInstance == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // Dependencies are created inside this context's scope, and the scope is left even if
          // creation fails.
          contextScope.enterScope(context, threadStack);
          try {
            scopedInstance = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }

          if (contextScopeValueForContext != null) {
            contextScopeValueForContext.setProperty(lock, scopedInstance);
          } else {
            instance = scopedInstance;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
    return scopedInstance;
  }

  /**
   * Each dependency comes from its own provider, except UFIStyleProvider, which is looked up by
   * class on the injector.
   */
  private static FooterButtonStyler createInstance(final InjectorLike injector)
  {
    final FeedRenderUtils feedRenderUtils = FeedRenderUtils.getInstance(injector);
    final Resources resources = ResourcesMethodAutoProvider.getInstance(injector);
    final UFIStyleProvider uFIStyleProvider = injector.getInstance(UFIStyleProvider.class);
    final QuickExperimentController quickExperimentController = QuickExperimentControllerImpl.getInstance(injector);
    final SendAsMessageUFIExperiment sendAsMessageUFIExperiment = SendAsMessageUFIExperiment.getInstance(injector);
    return new FooterButtonStyler(feedRenderUtils, resources, uFIStyleProvider, quickExperimentController, sendAsMessageUFIExperiment);
  }
  /**
   * Volatile so the double-checked null test sees a fully published lock.
   */
  private static volatile Object lock;
  /**
   * Fallback shared instance, used only when the context has no property bag; accessed only under
   * lock.
   */
  private static FooterButtonStyler instance = null;

}
