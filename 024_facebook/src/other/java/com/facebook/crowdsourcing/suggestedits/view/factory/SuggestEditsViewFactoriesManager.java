/*
 * Builds the suggest-edits form inside a LinearLayout by handing each list view type to the view
 * factory registered for it. The factories are indexed by view type once, at construction.
 * createView and both bind methods look up that map and throw IllegalArgumentException for any
 * type that has no factory. createHeaderHolder places the page header at the top of the container.
 * createFieldHolders turns GraphQL sections into field views, each section preceded by its title
 * and, after the first, a divider, and returns the field holders in display order. One instance is
 * created lazily inside the injector's singleton scope.
 */
package com.facebook.crowdsourcing.suggestedits.view.factory;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.crowdsourcing.enums.SuggestEditsInputType;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsFieldHolder;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsFieldHolderProvider;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsHeaderHolder;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsHeaderHolderProvider;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsHeaderState;
import com.facebook.crowdsourcing.suggestedits.helper.FieldTypesHelper;
import com.facebook.crowdsourcing.suggestedits.helper.SuggestEditsSupportedFieldOptions;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestEditsFieldChangedListener;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestionEditedListener;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stores and manages view factories.
 * Note that view factories must have unique view types.
 */
@Singleton
public class SuggestEditsViewFactoriesManager {

  /**
   * Volatile so the double-checked locking in getInstance never exposes a partly constructed
   * manager.
   */
  private static volatile SuggestEditsViewFactoriesManager INSTANCE;

  private final SuggestEditsFieldHolderProvider fieldHolderProvider;
  private final SuggestEditsHeaderHolderProvider headerHolderProvider;

  /**
   * Filled only by initFactories and read by every create and bind call, so factories cannot be
   * registered later.
   */
  private Map<SuggestEditsListViewType, SuggestEditsViewFactory> viewFactories;

  @Inject
  public SuggestEditsViewFactoriesManager(
      Set<SuggestEditsViewFactory> factories,
      SuggestEditsFieldHolderProvider fieldHolderProvider,
      SuggestEditsHeaderHolderProvider headerHolderProvider) {
    initFactories(factories);
    this.fieldHolderProvider = fieldHolderProvider;
    this.headerHolderProvider = headerHolderProvider;
  }

  /**
   * Until some call supplies a non-null injector, this returns null and leaves INSTANCE unset.
   */
  public static SuggestEditsViewFactoriesManager getInstance(@Nullable final InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (SuggestEditsViewFactoriesManager.class) {
        if (INSTANCE == null) {
          if (injector != null) {
            // Create the instance inside the singleton scope, restoring the previous scopes after
            ScopeSet scopeSet = ScopeSet.get();
            byte savedScopes = scopeSet.getScope();
            try {
              InjectorThreadStack injectorThreadStack =
                  ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
              try {
                // Dependencies are resolved from the application injector while the singleton
                // scope is active.
                INSTANCE = createInstance(injector.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.exitScope(savedScopes);
            }
          }
        }
      }
    }

    return INSTANCE;
  }

  private static SuggestEditsViewFactoriesManager createInstance(InjectorLike injector) {
    // The set holds every factory bound for SuggestEditsViewFactory; each must report a distinct
    // view type, or it overwrites another in initFactories.
    return new SuggestEditsViewFactoriesManager(
        STATICDI_MULTIBIND_PROVIDER$SuggestEditsViewFactory.getSet(injector),
        (SuggestEditsFieldHolderProvider) injector.getInstance(SuggestEditsFieldHolderProvider.class),
        (SuggestEditsHeaderHolderProvider) injector.getInstance(SuggestEditsHeaderHolderProvider.class));
  }

  public final SuggestEditsHeaderHolder createHeaderHolder(
      Fragment hostFragment,
      SuggestionEditedListener suggestionEditedListener,
      LinearLayout suggestEditsFieldConatiner,
      SuggestEditsHeaderState headerState) {
    SuggestEditsListViewType type = SuggestEditsListViewType.PAGE_HEADER;
    // The header view is bound first and then inserted at index 0, so it sits above any children
    // the container already has.
    View suggestEditsPageHeaderView = createView(suggestEditsFieldConatiner, type);
    SuggestEditsHeaderHolder suggestEditsHeaderHolder = headerHolderProvider.get(hostFragment,
        suggestionEditedListener, suggestEditsPageHeaderView, headerState);
    // The header holder is passed both as the bound model and as the field-changed listener, so
    // the header factory notifies the holder directly.
    bindViewWithOptions(suggestEditsPageHeaderView, suggestEditsHeaderHolder, null, type,
        suggestEditsHeaderHolder, suggestionEditedListener, null, hostFragment);
    suggestEditsFieldConatiner.addView(suggestEditsPageHeaderView, 0);
    return suggestEditsHeaderHolder;
  }

  public final ImmutableList<SuggestEditsFieldHolder> createFieldHolders(
      Fragment hostFragment,
      SuggestionEditedListener suggestionEditedListener,
      LinearLayout fieldContainer,
      SuggestEditsInterfaces.SuggestEditsSections sections) {

    ImmutableList<SuggestEditsFieldHolder> suggestEditsFieldHolders;
    // Iterate through data and create views
    if (sections.getCrowdsourcingSuggestEditsCards() == null
        || sections.getCrowdsourcingSuggestEditsCards().getEdges().isEmpty()) {
      // There's no visible sections/supported fields - that means that the card is not currently
      // crowdsourcable
      addCrowdsourcabilityHint(fieldContainer);
      // The hint is already attached to the container, and callers get an empty list rather than
      // null.
      suggestEditsFieldHolders = ImmutableList.of();
    } else {
      ImmutableList.Builder<SuggestEditsFieldHolder> builder = ImmutableList.builder();
      // Stays true until a section actually adds a field, so the first section that shows up gets
      // no divider above it.
      boolean firstVisibleSection = true;
      for (SuggestEditsInterfaces.SuggestEditsSections.CrowdsourcingSuggestEditsCards.Edges suggestEditsSectionEdges
          : sections.getCrowdsourcingSuggestEditsCards().getEdges()) {
        SuggestEditsInterfaces.SuggestEditsSection suggestEditsSection = suggestEditsSectionEdges.getNode();
        // Skipped sections leave firstVisibleSection unchanged, so the next shown section may
        // still count as first.
        if (suggestEditsSection == null || suggestEditsSection.getFieldSections() == null) {
          // The section is not visible
          continue;
        }

        // A section title is only added once at least one of its fields was added, so the added
        // fields are counted in order to place the title (and divider) before them.
        int addedFieldsCount = 0;

        for (SuggestEditsInterfaces.SuggestEditsSection.FieldSections.Edges field
            : suggestEditsSection.getFieldSections().getEdges()) {
          // A field is shown only when its node exists and both its field type and its options are
          // supported; otherwise it gets no view and no holder.
          if (field.getNode() == null || !FieldTypesHelper.isFieldTypeSupported(field.getNode())
              || !SuggestEditsSupportedFieldOptions.areOptionsSupported(field.getNode().getFieldOptions())) {
            continue;
          }

          SuggestEditsListViewType type = FieldTypesHelper.getViewType(field.getNode());
          SuggestEditsInputType inputType = FieldTypesHelper.getInputType(field.getNode());

          View view = createView(fieldContainer, type);
          SuggestEditsFieldHolder suggestEditsFieldHolder = fieldHolderProvider.get(hostFragment,
              suggestionEditedListener, field.getNode(), inputType, view, type);

          bindViewWithOptions(view, field.getNode(), null, type, suggestEditsFieldHolder,
              suggestionEditedListener, inputType, hostFragment);

          // Field views are appended in data order, and the builder receives holders in that same
          // order, so the returned list matches the on-screen order.
          fieldContainer.addView(view);
          builder.add(suggestEditsFieldHolder);
          ++addedFieldsCount;
        }

        // A section whose fields were all skipped gets neither a title nor a divider.
        if (addedFieldsCount > 0) {

          View fieldTitleView = createView(fieldContainer, SuggestEditsListViewType.SECTION_TITLE);
          // The bind methods require a field-changed listener, so the title gets one that does
          // nothing.
          bindViewWithOptions(fieldTitleView, suggestEditsSection.getTitle(),
              null, SuggestEditsListViewType.SECTION_TITLE,
              new SuggestEditsFieldChangedListener() {
                @Override
                public void fieldChanged() {
                  // This is a dummy interface implementation -- we don't really use it here.
                }
              }, suggestionEditedListener, null, hostFragment);

        // getChildCount() - addedFieldsCount is the index of this section's first field. Example:
        // 5 earlier children plus 3 new fields gives 8 children, so the divider goes in at 8 - 3 =
        // 5 and the count becomes 9.
        if (!firstVisibleSection) {
            // Not the first visible section - a horizontal
            // divider should always precede it.
            fieldContainer.addView(
                LayoutInflater.from(fieldContainer.getContext())
                    .inflate(R.layout.suggest_edits_horizontal_divider, fieldContainer, false),
                fieldContainer.getChildCount() - addedFieldsCount);
          }

          // The count is read again after the divider insertion. In the example above, 9 - 3 = 6
          // places the title after the divider and directly before the fields, giving the order:
          // divider, title, fields.
          fieldContainer
              .addView(fieldTitleView, fieldContainer.getChildCount() - addedFieldsCount);
          firstVisibleSection = false;
        }
      }

      suggestEditsFieldHolders = builder.build();
    }
    return suggestEditsFieldHolders;
  }

  /**
   * Inflating with attachToRoot set to true adds the hint straight to the container, so nothing
   * needs to be returned.
   */
  private static void addCrowdsourcabilityHint(LinearLayout container) {
    LayoutInflater
        .from(container.getContext())
        .inflate(R.layout.suggest_edits_crowdsourcability_hint, container, true);
  }

  /**
   * Uses the same lookup as bindViewWithOptions but calls the factory's simpler bindView, without
   * options, input type or host fragment.
   */
  final public void bindView(View view, Object model, SuggestEditsListViewType viewType,
      SuggestEditsFieldChangedListener fieldChangedListener) {
    SuggestEditsViewFactory factory = viewFactories.get(viewType);
    if (factory != null) {
      factory.bindView(view, model, fieldChangedListener);
    } else {
      throw new IllegalArgumentException("No view factory defined for view type: " + viewType);
    }
  }

  /**
   * Within this class, options is always passed as null, and inputType is null for the header and
   * section titles.
   */
  final public void bindViewWithOptions(View view, Object model, @Nullable Object options,
      SuggestEditsListViewType viewType, SuggestEditsFieldChangedListener fieldChangedListener,
      SuggestionEditedListener suggestionEditedListener, @Nullable SuggestEditsInputType inputType,
      Fragment hostFragment) {
    SuggestEditsViewFactory factory = viewFactories.get(viewType);
    if (factory != null) {
      factory.bindViewWithOptions(
          view,
          model,
          options,
          fieldChangedListener,
          suggestionEditedListener,
          inputType,
          hostFragment);
    } else {
      throw new IllegalArgumentException("No view factory defined for view type: " + viewType);
    }
  }

  /**
   * Callers add the returned view to the container themselves, choosing its index.
   */
  private View createView(ViewGroup container, SuggestEditsListViewType viewType) {
    SuggestEditsViewFactory factory = viewFactories.get(viewType);
    if (factory != null) {
      return factory.createView(container);
    } else {
      throw new IllegalArgumentException("No view factory defined for view type: " + viewType);
    }
  }


  /**
   * If two factories report the same view type, the one iterated later replaces the earlier one,
   * and which one survives depends on the set's iteration order.
   */
  private void initFactories(Set<SuggestEditsViewFactory> factories) {
    viewFactories = Maps.newHashMap();
    for (SuggestEditsViewFactory factory : factories) {
      viewFactories.put(factory.getViewType(), factory);
    }
  }

}
