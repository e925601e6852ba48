/*
 * Chooses between two ways of presenting the NEWS_EYEWITNESSES module, whose display style is
 * AGGREGATED_STORIES. When the keyword search config reports the eyewitness module as disabled,
 * buildModules and getPartDefinition both delegate to a VScrollModuleSpecification. That
 * specification is set up with the eyewitness search type, icon and title colour, plus the
 * aggregated-story decorator part. Otherwise the whole fragment is wrapped in one EyewitnessModel,
 * rendered by the eyewitness group part. getInstance keeps one instance per Android context in
 * that context's property bag, and falls back to a single static instance when the context has no
 * bag.
 */
package com.facebook.search.keyword.spec;

import android.content.Context;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.constants.GraphSearchConstants.SearchType;
import com.facebook.search.module.KeywordSearchConfigMethodAutoProvider;
import com.facebook.search.news.aggregatedstories.AggregatedStoryDecoratorGroupPartDefinition;
import com.facebook.search.news.eyewitness.EyewitnessModel;
import com.facebook.search.news.eyewitness.EyewitnessModuleGroupPartDefinition;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * This class is used as a factory for creating eyewitness Modules.
 */
@ContextScoped
public class EyewitnessModuleSpecification implements ModuleSpecification {

  // Specification for the scrolling format; null when the config turns it off, in which case
  // the eyewitness group part is used instead.
  @Nullable
  private VScrollModuleSpecification scrollSpecification;

  /**
   * Used only when scrollSpecification is null, though it is assigned whichever branch the
   * constructor takes.
   */
  private EyewitnessModuleGroupPartDefinition groupPartDefinition;

  @Inject
  public EyewitnessModuleSpecification(KeywordSearchConfig config,
      AggregatedStoryDecoratorGroupPartDefinition decoratorPart,
      EyewitnessModuleGroupPartDefinition eyewitnessModuleGroupPartDefinition) {
    // The scroll specification is created only when isEyewitnessModuleEnabled() returns false;
    // when it returns true the field stays null and the EyewitnessModel path is taken.
    if (!config.isEyewitnessModuleEnabled()) {
      scrollSpecification = new VScrollModuleSpecification(SearchType.KEYWORD_SEARCH_EYEWITNESSES,
          R.drawable.eyewitness_icon, R.color.keyword_eyewitness_title,
          GraphQLGraphSearchResultRole.NEWS_EYEWITNESSES, decoratorPart);
    }

    this.groupPartDefinition = eyewitnessModuleGroupPartDefinition;
  }

  @Override
  public final ImmutableList buildModules(
      final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment model) {
    // The choice made in the constructor holds for the whole life of this instance, because
    // scrollSpecification is assigned nowhere else.
    return scrollSpecification != null
        ? scrollSpecification.buildModules(model)
        : ImmutableList.of(new EyewitnessModel(model));
  }

  @Override
  public final GroupPartDefinition getPartDefinition(Object feedUnit) {
    // Mirrors buildModules: in scroll mode the scroll specification decides whether it renders the
    // unit; otherwise only an EyewitnessModel matches and anything else gets null.
    return scrollSpecification != null
        ? scrollSpecification.getPartDefinition(feedUnit)
        : feedUnit instanceof EyewitnessModel ? groupPartDefinition : null;
  }

  @Override
  public final GraphQLGraphSearchResultsDisplayStyle getDisplayStyle() {
    return GraphQLGraphSearchResultsDisplayStyle.AGGREGATED_STORIES;
  }

  @Override
  public final GraphQLGraphSearchResultRole getRole() {
    return GraphQLGraphSearchResultRole.NEWS_EYEWITNESSES;
  }

  /**
   * Fallback used only when the current context has no property bag; it is read and written only
   * while holding lock.
   */
  private static EyewitnessModuleSpecification instance;
  /**
   * Created once, then used both as the monitor for instance lookup and as the key under which the
   * instance is stored in each context's property bag.
   */
  private static volatile Object lock;

  private static EyewitnessModuleSpecification create(InjectorLike injector) {
    return new EyewitnessModuleSpecification(
        KeywordSearchConfigMethodAutoProvider.getInstance(injector),
        AggregatedStoryDecoratorGroupPartDefinition.getInstance(injector),
        EyewitnessModuleGroupPartDefinition.getInstance(injector));
  }

  public static EyewitnessModuleSpecification getInstance(InjectorLike injector) {
    // Double-checked creation: the volatile field makes the outer check safe, and the class-level
    // block makes sure only one lock object is ever installed.
    if (lock == null) {
      synchronized (EyewitnessModuleSpecification.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The scope state saved here is restored in the outer finally, whether the method returns or
    // throws.
    byte scopeState = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      // A context-scoped lookup needs a context on the injector's thread stack; without one, a
      // ProvisioningException is thrown before any instance is looked up.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag contextPropertyBag = ContextScope.getPropertyBag(context);
      synchronized (lock) {
        // The local variable shadows the static field: the property bag is consulted first, and
        // the static field only when the context has no bag.
        EyewitnessModuleSpecification instance =
            (EyewitnessModuleSpecification) (contextPropertyBag != null ?
            contextPropertyBag.getProperty(lock) : EyewitnessModuleSpecification.instance);
        if (instance == null) {
          InjectorThreadStack injectorThreadStack =
              injector.getInjector().getInjectorThreadStack();
          // create runs inside the context scope so its dependencies resolve against this context,
          // and the scope is exited in finally even if creation fails.
          contextScope.enterScope(context, injectorThreadStack);
          try {
            instance = create(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          // Stored while lock is still held, so later calls for the same context get this same
          // instance instead of building another.
          if (contextPropertyBag != null) {
            contextPropertyBag.setProperty(lock, instance);
          } else {
            EyewitnessModuleSpecification.instance = instance;
          }
        }
        return instance;
      }
    } finally {
      scopeSet.exitScope(scopeState);
    }
  }
}
