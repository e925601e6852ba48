/*
 * Picks how many characters of a message to show inline, using lengths from an experiment config.
 * Text that is not mostly Latin gets one length, collapsed Latin text another, and expanded Latin
 * text a length chosen by screen size. Every call logs an experiment exposure. getInstance keeps
 * one instance per context in the context scope's property bag, and uses a static fallback when no
 * bag exists.
 */
package com.facebook.ufiservices.util;

import android.content.Context;
import android.content.res.Configuration;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.ufiservices.qe.MessageTruncatorQuickExperiment;
import com.facebook.ufiservices.qe.MessageTruncatorQuickExperiment$Config;

import javax.inject.Inject;

@ContextScoped
public class MessageTruncator {

  private final QuickExperimentController quickExperimentController;
  private final MessageTruncatorQuickExperiment quickExperiment;
  private Context context;

  @Inject
  public MessageTruncator(
      Context context,
      QuickExperimentController quickExperimentController,
      MessageTruncatorQuickExperiment quickExperiment) {
    this.context = context;
    this.quickExperimentController = quickExperimentController;
    this.quickExperiment = quickExperiment;
  }

  /**
   * Returns the maximum length of {@code CharSequence s} to be displayed inline.
   * The lengths come from the experiment config and depend on whether the text is mostly
   * Latin, on {@code expanded} and on the screen size.
   */
  public int getTruncationLength(CharSequence s,
    boolean expanded) {
    // Exposure is logged before any branch, so every call is counted whichever length is returned.
    quickExperimentController.logExposure(quickExperiment);

    MessageTruncatorQuickExperiment$Config config = quickExperimentController.getConfig(quickExperiment);

    //
    // 1) Find language
    // 2) Find display size
    //
    if (!isMostlyLatin(s.toString())) {
      // The language check comes first, so this length applies whether or not the text is
      // expanded.
      return config.getNonLatinLength();
    }

    if (!expanded) {
      return config.getCollapsedLength();
    }

    // The mask keeps only the screen-size bits of screenLayout, so other layout flags do not
    // affect which case matches.
    switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
      case Configuration.SCREENLAYOUT_SIZE_SMALL:
        return config.getSmallScreenLength();
      case Configuration.SCREENLAYOUT_SIZE_LARGE:
        return config.getLargeScreenLength();
      case Configuration.SCREENLAYOUT_SIZE_XLARGE:
        return config.getXLargeScreenLength();
      default: // Refers to medium or unknown sizes
        return config.getNormalScreenLength();
    }
  }

  // Returns true if more than half of the text is Latin.
  private boolean isMostlyLatin(String text) {
    // The cast truncates the half, and the count must exceed it. Length 5 gives halfLen 2, so 3
    // Latin characters are needed. Empty text never enters the loop and counts as not Latin.
    int halfLen = (int) (text.length() * 0.5);
    int cnt = 0;
    for (int i = 0; i < text.length(); i++) {
      cnt = isLatinChar(text.charAt(i)) ? cnt + 1 : cnt;
      // Returns as soon as the majority is reached, without scanning the rest.
      if (cnt > halfLen) {
        return true;
      }
    }
    return false;
  }

  /**
   * This util function checks if a character belongs to the group of latin characters.
   */
  private boolean isLatinChar(char c) {
    // Works per char, so a surrogate half falls in a surrogate block and counts as non-Latin.
    // Digits, spaces and ASCII punctuation fall in BASIC_LATIN and count as Latin.
    Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
    return (block == Character.UnicodeBlock.BASIC_LATIN
        || block == Character.UnicodeBlock.LATIN_1_SUPPLEMENT
        || block == Character.UnicodeBlock.LATIN_EXTENDED_A
        || block == Character.UnicodeBlock.LATIN_EXTENDED_B);
  }

  // Used when no context scope property bag is available
  private static MessageTruncator fallbackInstance;
  /**
   * Created once under the class lock. It serves both as the key in each context's property bag
   * and as the lock around lookup and creation.
   */
  private static volatile Object instanceKey;

  public static Lazy<MessageTruncator> getLazyInstance(final InjectorLike injector) {
    return new Lazy_MessageTruncator__com_facebook_ufiservices_util_MessageTruncator__INJECTED_BY_TemplateInjector(injector);
  }

  public static MessageTruncator getInstance(InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (MessageTruncator.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }

    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope key is restored in the finally block, even when provisioning throws.
    byte oldScopeKey = scopeSet.enterScope((byte) 8);
    MessageTruncator truncator;
    try {
      ScopeAwareInjector scopeAwareInjector = injector.getInjectorThreadStack().getCurrentInjector().getScopeAwareInjector();
      Context context = scopeAwareInjector.getContext();
      if (context == null) {
        // This provider works only inside a context scope; if the current injector has no context,
        // provisioning fails instead of building an instance.
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag contextProperties = contextScope.getPropertyBag(context);
      // Lookup and creation happen under one lock, so two threads asking for the same context get
      // the same instance.
      synchronized (instanceKey) {
        if (contextProperties != null) {
          truncator = (MessageTruncator) contextProperties.getProperty(instanceKey);
        } else {
          truncator = fallbackInstance;
        }
        if (truncator == null) {
          truncator = createFromInjector(injector);
          if (contextProperties != null) {
            contextProperties.setProperty(instanceKey, truncator);
          } else {
            // Shared by every call that finds no property bag.
            fallbackInstance = truncator;
          }
        }
      }
    } finally {
      scopeSet.exitScope(oldScopeKey);
    }
    return truncator;
  }

  /**
   * Built from the injector's Context, which is the one getTruncationLength later uses to read the
   * screen size.
   */
  private static MessageTruncator createFromInjector(InjectorLike injector) {
    return new MessageTruncator(
                injector.getInstance(Context.class),
        injector.getInstance(QuickExperimentController.class),
        MessageTruncatorQuickExperiment.getInstance(injector));
  }
}
