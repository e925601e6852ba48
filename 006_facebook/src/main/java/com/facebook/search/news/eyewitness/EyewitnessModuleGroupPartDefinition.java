/*
 * Assembles the eyewitness search module as a group of feed parts: a title, the collage, and a
 * see-more part when the model has a see-more query. isNeeded admits a model only if it has a
 * title and its items fit the multistory collage, and it reports an error for each model it turns
 * down. Title and see-more taps reach eventsStream through listener objects that hold this
 * definition. getInstance keeps one definition per Android context, and createInstance fetches the
 * collage definition through the same injector, so both belong to that context.
 */
package com.facebook.search.news.eyewitness;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.keyword.rows.sections.common.SeeMorePartDefinition$OnSeeMoreClickListener;
import com.facebook.search.keyword.rows.sections.common.SeeMorePartDefinitionProvider;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinition$OnTitleClickListener;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinition$TitleSupplier;
import com.facebook.search.keyword.rows.sections.common.TitlePartDefinitionProvider;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class EyewitnessModuleGroupPartDefinition
  implements GroupPartDefinition<EyewitnessModel>
{
  /**
   * Used only when the context has no property bag.
   */
  private static EyewitnessModuleGroupPartDefinition instance;
  /**
   * Serves as the property-bag key and as the lock for lookup and creation; it is volatile for the
   * double-checked creation in getInstance.
   */
  private static volatile Object instanceKey;
  private final TitlePartDefinitionProvider titlePartDefinitionProvider;
  /**
   * The one context instance is added as a child for every model, while per-model state stays in
   * the binders it hands out.
   */
  private final EyewitnessCollageAttachmentPartDefinition collageAttachmentPartDefinition;
  private final SeeMorePartDefinitionProvider seeMorePartDefinitionProvider;
  /**
   * Package-visible so the title and see-more listeners can post to it.
   */
  final EventsStream eventsStream;
  private final GraphSearchErrorReporter errorReporter;

  private static EyewitnessModuleGroupPartDefinition createInstance(InjectorLike injector)
  {
    return new EyewitnessModuleGroupPartDefinition(
        (TitlePartDefinitionProvider) (Object) injector.getOnDemandAssistedProviderForStaticDi(TitlePartDefinitionProvider.class),
        EyewitnessCollageAttachmentPartDefinition.getInstance(injector),
        (SeeMorePartDefinitionProvider) (Object) injector.getOnDemandAssistedProviderForStaticDi(SeeMorePartDefinitionProvider.class),
        EventsStream.getInstance(injector),
        GraphSearchErrorReporter.getInstance(injector));
  }

  @Inject
  public EyewitnessModuleGroupPartDefinition(TitlePartDefinitionProvider titlePartDefinitionProvider, EyewitnessCollageAttachmentPartDefinition collageAttachmentPartDefinition, SeeMorePartDefinitionProvider seeMorePartDefinitionProvider, EventsStream eventsStream, GraphSearchErrorReporter errorReporter)
  {
    this.titlePartDefinitionProvider = titlePartDefinitionProvider;
    this.collageAttachmentPartDefinition = collageAttachmentPartDefinition;
    this.seeMorePartDefinitionProvider = seeMorePartDefinitionProvider;
    this.eventsStream = eventsStream;
    this.errorReporter = errorReporter;
  }

  /**
   * Returns the instance for the injector's current context. It is kept in the context's
   * property bag; without a bag one shared instance is used.
   */
  public static EyewitnessModuleGroupPartDefinition getInstance(InjectorLike injector)
  {
    // The outer check avoids locking once the key exists; the inner one keeps racing threads from
    // creating two keys.
    if (instanceKey == null) {
      synchronized (EyewitnessModuleGroupPartDefinition.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scopes value is restored in the outer finally block, even when provisioning
    // throws.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    EyewitnessModuleGroupPartDefinition definition;
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // Without a context there is no place to keep the instance, so the call fails before
      // creating one.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope scope = injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Lookup and creation under one lock give each context a single instance.
      synchronized (instanceKey) {
        if (bag != null) {
          definition = (EyewitnessModuleGroupPartDefinition) bag.getProperty(instanceKey);
        } else {
          definition = instance;
        }
        if (definition == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          scope.enterScope(context, stack);
          try {
            definition = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          // A bag stores a per-context instance, while contexts without a bag share the static
          // one.
          if (bag != null) {
            bag.setProperty(instanceKey, definition);
          } else {
            instance = definition;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
    return definition;
  }

  @Override
  public final ImmutableList<PartDefinition<EyewitnessModel>> getChildren(EyewitnessModel model)
  {
    // Children are ordered title, collage, then the optional see-more part. The title is always
    // added; see-more is added only when getSeeMoreQueryFunction() is present, which the see-more listener relies on
    // when it calls getSeeMoreQueryFunction().get().
    ImmutableList.Builder builder = new ImmutableList.Builder();
    // A new supplier and click listener are made on each call, and the third argument is Boolean
    // true for every model.
    builder.add(this.titlePartDefinitionProvider.create(createTitleSupplier(), createTitleClickListener(), Boolean.valueOf(true)));
    builder.add(this.collageAttachmentPartDefinition);
    if (model.getSeeMoreQueryFunction().isPresent()) {
      builder.add(this.seeMorePartDefinitionProvider.create(createSeeMoreClickListener()));
    }
    return builder.build();
  }

  @Override
  public final boolean isNeeded(EyewitnessModel model)
  {
    // Returns true only when getTitle() is present and the layout check passes. The title supplier calls
    // getTitle().get() on that basis.
    if (model.getTitle().isPresent())
    {
      // Both checks must pass. For example, a model with a title whose items do not fit the
      // multistory layout falls through, gets reported and is rejected.
      if (EyewitnessCollageAttachmentPartDefinition.isMultistoryLayout(model)) {
        return true;
      }
    }
    // Every rejection is reported, once per call. An absent getSeeMoreQueryTitle() gives an empty query title in the
    // message.
    String queryTitle = model.getSeeMoreQueryTitle().isPresent() ? (String) model.getSeeMoreQueryTitle().get() : "";
    this.errorReporter.report(new GraphSearchException(GraphSearchError.EYEWITNESS_INSUFFICIENT_DATA, "Eyewitness model contains insufficient data. Query Title: " + queryTitle));
    return false;
  }

  private static TitlePartDefinition$TitleSupplier<EyewitnessModel> createTitleSupplier()
  {
    // Static because the supplier reads only the model and never this definition.
    return new EyewitnessModuleGroupPartDefinition$1();
  }

  private TitlePartDefinition$OnTitleClickListener<EyewitnessModel> createTitleClickListener()
  {
    // Passes this so the listener can reach eventsStream.
    return new EyewitnessModuleGroupPartDefinition$2(this);
  }

  private SeeMorePartDefinition$OnSeeMoreClickListener<EyewitnessModel> createSeeMoreClickListener()
  {
    // Passes this for eventsStream; the listener is built only on the path where
    // getSeeMoreQueryFunction() is present.
    return new EyewitnessModuleGroupPartDefinition$3(this);
  }
}
