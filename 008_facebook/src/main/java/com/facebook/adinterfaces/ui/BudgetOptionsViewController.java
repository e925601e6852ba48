/*
 * Runs the budget card of a post promotion. It shows deduplicated budget recommendations as radio
 * options, with an editable custom option driven by CustomBudgetViewController, and keeps the data
 * model's selected budget in step with the checked option. It fetches new recommendations when
 * duration, ad account or targeting events arrive on the event bus. setDataModel must run before
 * bindView, because binding reads the model's status and the stored recommendations. A successful
 * fetch replaces the recommendations and rebuilds the options, each selection change posts a
 * SelectedBudgetChangeEvent carrying the validation result, and unbind drops the view and
 * unregisters every handler.
 */
package com.facebook.adinterfaces.ui;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;

import com.facebook.R;
import com.facebook.adinterfaces.events.AdInterfacesEventBus;
import com.facebook.adinterfaces.events.AdInterfacesEvents$CustomBudgetChangeEvent;
import com.facebook.adinterfaces.events.AdInterfacesEvents$CustomBudgetChangeEventSubscriber;
import com.facebook.adinterfaces.events.AdInterfacesEvents$DurationChangeEvent;
import com.facebook.adinterfaces.events.AdInterfacesEvents$DurationChangeEventSubscriber;
import com.facebook.adinterfaces.events.AdInterfacesEvents$ErrorDialogEvent;
import com.facebook.adinterfaces.events.AdInterfacesEvents$SelectedAdAccountChangeEvent;
import com.facebook.adinterfaces.events.AdInterfacesEvents$SelectedAdAccountChangeEventSubscriber;
import com.facebook.adinterfaces.events.AdInterfacesEvents$SelectedBudgetChangeEvent;
import com.facebook.adinterfaces.events.AdInterfacesEvents$TargetingChangedEvent;
import com.facebook.adinterfaces.events.AdInterfacesEvents$TargetingChangedSubscriber;
import com.facebook.adinterfaces.logging.AdInterfacesAnalyticsLoggerHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataHelper;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.model.boostpost.BoostPostDataModelExtension;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$BudgetRecommendationDataModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$BudgetRecommendationModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$Builder;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$CurrencyQuantityModel;
import com.facebook.adinterfaces.protocol.FetchBudgetRecommendationsMethod;
import com.facebook.adinterfaces.protocol.FetchBudgetRecommendationsMethod$Key;
import com.facebook.adinterfaces.util.AdInterfacesUiUtil;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.content.event.FbEvent;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.inject.InjectorLike;
import com.facebook.quicklog.ActionType;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.quicklog.RealQuickPerformanceLogger;
import com.facebook.ui.futures.TasksManager;
import com.google.common.collect.ImmutableList;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class BudgetOptionsViewController extends BaseAdInterfacesViewController {
    /**
     * Always held deduplicated, set in setDataModel and after each successful fetch; edge index i
     * is the position of option i in the view, so getSelectedBudget can map a checked index
     * straight back to a recommendation.
     */
    AdInterfacesQueryFragmentsModels$BudgetRecommendationModel budgetRecommendations;
    AdInterfacesDataModel dataModel;
    /**
     * Set in initView and nulled in unbind, so code that runs after unbind must not reach it.
     */
    BudgetOptionsView budgetOptionsView;
    /**
     * Shares this controller's data model and is bound to the editable radio button, so the custom
     * amount it edits is what getSelectedBudget returns for that button.
     */
    CustomBudgetViewController customBudgetViewController;

    private TasksManager tasksManager;
    private AdInterfacesCardLayout cardLayout;
    AdInterfacesDataHelper dataHelper;
    AdInterfacesEventBus eventBus;
    private BoostPostDataModelExtension boostPostExtension;
    private FetchBudgetRecommendationsMethod fetchBudgetRecommendationsMethod;
    /**
     * Replaced on every initView, so each binding registers its own set of handlers and
     * unregisters the same set in unbind.
     */
    private FbEventSubscriberListManager eventSubscriberListManager;
    AdInterfacesAnalyticsLoggerHelper analyticsLoggerHelper;
    QuickPerformanceLogger quickPerformanceLogger;

    /**
     * getInstance goes through here, so every call builds a new controller with its own
     * custom-budget controller and no shared state.
     */
    private static BudgetOptionsViewController createInstance(InjectorLike injectorLike) {
        return new BudgetOptionsViewController(AdInterfacesDataHelper.getInstance(injectorLike), CustomBudgetViewController.getInstance(injectorLike), AdInterfacesEventBus.getInstance(injectorLike), TasksManager.getInstance(injectorLike), FetchBudgetRecommendationsMethod.getInstance(injectorLike), AdInterfacesAnalyticsLoggerHelper.getInstance(injectorLike), RealQuickPerformanceLogger.getInstance(injectorLike));
    }

    public static BudgetOptionsViewController getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Override
    public final void bindView(View view, AdInterfacesCardLayout adInterfacesCardLayout) {
        // The view must be a BudgetOptionsView, otherwise the cast throws a ClassCastException
        // before any binding happens.
        initView((BudgetOptionsView) view, adInterfacesCardLayout);
    }

    @Inject
    public BudgetOptionsViewController(AdInterfacesDataHelper dataHelper, CustomBudgetViewController customBudgetViewController, AdInterfacesEventBus eventBus, TasksManager tasksManager, FetchBudgetRecommendationsMethod fetchBudgetRecommendationsMethod, AdInterfacesAnalyticsLoggerHelper analyticsLoggerHelper, QuickPerformanceLogger quickPerformanceLogger) {
        this.dataHelper = dataHelper;
        this.customBudgetViewController = customBudgetViewController;
        this.eventBus = eventBus;
        this.tasksManager = tasksManager;
        this.fetchBudgetRecommendationsMethod = fetchBudgetRecommendationsMethod;
        this.analyticsLoggerHelper = analyticsLoggerHelper;
        this.quickPerformanceLogger = quickPerformanceLogger;
    }

    @Override
    public final void setDataModel(AdInterfacesDataModel adInterfacesDataModel) {
        this.dataModel = adInterfacesDataModel;
        // The cast assumes a boost-post extension; its story id is sent with each fetch and its
        // promotion info supplies the current budget for the add-budget labels.
        this.boostPostExtension = (BoostPostDataModelExtension) adInterfacesDataModel.getDataModelExtension();
        // The admin info must hold a recommendation model, because dedupeRecommendations reads its
        // edges without a null check.
        this.budgetRecommendations = dedupeRecommendations(adInterfacesDataModel.getAdminInfo().getBudgetRecommendations());
        // Handing over the same model lets the custom controller write the custom budget that
        // getSelectedBudget later reads from it.
        this.customBudgetViewController.setDataModel(this.dataModel);
    }

    private void initView(BudgetOptionsView budgetOptionsView, AdInterfacesCardLayout cardLayout) {
        super.bindView(budgetOptionsView, cardLayout);
        this.eventSubscriberListManager = new FbEventSubscriberListManager();
        this.budgetOptionsView = budgetOptionsView;
        // Bound before refreshBudgetOptions, which reads the editable button's checked state to
        // decide whether to pick a default.
        this.customBudgetViewController.bindView(budgetOptionsView.getEditableRadioButton(), cardLayout);
        // Must be set before updateHeaderTitle, which writes the header through cardLayout.
        this.cardLayout = cardLayout;
        updateHeaderTitle(this.dataModel.getStatus());
        refreshBudgetOptions();
        // Handlers are registered only after the options exist, so an early event cannot refresh
        // options or footers that are not there yet.
        subscribeToEvents();
    }

    @Override
    public final void unbind() {
        super.unbind();
        this.customBudgetViewController.unbind();
        // The check listener is cleared before the view reference is dropped, because a later
        // check change would make the listener read the nulled view.
        this.budgetOptionsView.setOnCheckChangedListener(null);
        this.budgetOptionsView = null;
        this.cardLayout = null;
        // Unregistering stops the bus from calling handlers that would otherwise touch the nulled
        // view and card layout.
        unsubscribeFromEvents();
    }

    private void updateHeaderTitle(AdInterfacesStatus adInterfacesStatus) {
        // A promotion that is inactive or never boosted shows a total budget, and any other status
        // shows an amount to add, matching the two label styles in formatBudgetLabel.
        if (adInterfacesStatus == AdInterfacesStatus.INACTIVE || adInterfacesStatus == AdInterfacesStatus.NEVER_BOOSTED) {
            this.cardLayout.setHeaderTitleResource(R.string.ad_interfaces_total_budget);
        } else {
            this.cardLayout.setHeaderTitleResource(R.string.ad_interfaces_add_budget);
        }
    }

    private void subscribeToEvents() {
        this.eventSubscriberListManager.add(new AdInterfacesEvents$CustomBudgetChangeEventSubscriber() {
            @Override
            public final void handleEvent(AdInterfacesEvents$CustomBudgetChangeEvent fbEvent) {
                // A custom amount change can move the budget past a limit, so only the footer tip
                // is recomputed.
                BudgetOptionsViewController.this.updateFooterText();
            }
        });
        this.eventSubscriberListManager.add(new AdInterfacesEvents$DurationChangeEventSubscriber() {
            @Override
            public final void handleEvent(AdInterfacesEvents$DurationChangeEvent fbEvent) {
                AdInterfacesEvents$DurationChangeEvent durationChangeEvent = fbEvent;
                // The duration is stored first because the fetch sends it in days, and
                // validateBudget reads it from the same model.
                BudgetOptionsViewController.this.dataModel.setDuration(durationChangeEvent.getDuration());
                BudgetOptionsViewController.this.fetchBudgetRecommendations();
                BudgetOptionsViewController.this.updateFooterText();
                // Re-posting the unchanged selection with a fresh validation result lets listeners
                // react to a budget that became valid or invalid under the new duration.
                BudgetOptionsViewController.this.eventBus.post(new AdInterfacesEvents$SelectedBudgetChangeEvent(BudgetOptionsViewController.this.dataModel.getSelectedBudget(), BudgetOptionsViewController.this.dataHelper.validateBudget(BudgetOptionsViewController.this.dataModel)));
            }
        });
        this.eventSubscriberListManager.add(new AdInterfacesEvents$SelectedAdAccountChangeEventSubscriber() {
            @Override
            public final void handleEvent(AdInterfacesEvents$SelectedAdAccountChangeEvent fbEvent) {
                AdInterfacesEvents$SelectedAdAccountChangeEvent selectedAdAccountChangeEvent = fbEvent;
                String adAccountId = selectedAdAccountChangeEvent.getAdAccountId();
                // A different account currency invalidates the custom budget
                if (!AdInterfacesDataHelper.isSameCurrency(AdInterfacesDataHelper.getAdAccountCurrency(BudgetOptionsViewController.this.dataModel, adAccountId), AdInterfacesDataHelper.getAdAccountCurrency(BudgetOptionsViewController.this.dataModel, selectedAdAccountChangeEvent.getPreviousAdAccountId()))) {
                    BudgetOptionsViewController.this.budgetOptionsView.resetEditableOption();
                }
                // Recommendations are fetched again whether or not the currency changed, since the
                // fetch sends the model's ad account id.
                BudgetOptionsViewController.this.fetchBudgetRecommendations();
            }
        });
        this.eventSubscriberListManager.add(new AdInterfacesEvents$TargetingChangedSubscriber() {
            @Override
            public final void handleEvent(AdInterfacesEvents$TargetingChangedEvent fbEvent) {
                // A targeting change can alter the recommended amounts and reach estimates, so
                // they are reloaded.
                BudgetOptionsViewController.this.fetchBudgetRecommendations();
            }
        });
        // All four handlers are registered on the bus in one call, and the matching unregister
        // happens in unsubscribeFromEvents.
        this.eventSubscriberListManager.register(this.eventBus);
    }

    private void unsubscribeFromEvents() {
        this.eventSubscriberListManager.unregister(this.eventBus);
    }

    @Override
    public final void saveState(Bundle bundle) {
        // Only the selected budget is saved; the recommendation list is not, and comes back
        // through setDataModel.
        bundle.putParcelable("selected_budget", this.dataModel.getSelectedBudget());
    }

    @Override
    public final void restoreState(@Nullable Bundle bundle) {
        // A null bundle means a fresh start, so recommendations are loaded; a restored bundle
        // brings back only the selection and skips the fetch.
        if (bundle == null) {
            fetchBudgetRecommendations();
        } else {
            this.dataModel.setSelectedBudget((AdInterfacesQueryFragmentsModels$CurrencyQuantityModel) bundle.getParcelable("selected_budget"));
        }
    }

    private void selectDefaultBudget() {
        // Options are reset first; when the custom option is checked it is left as is, and
        // otherwise a recommendation is chosen.
        this.budgetOptionsView.resetOptions();
        if (!this.budgetOptionsView.getEditableRadioButton().isChecked()) {
            // The first edge flagged as default wins: with flags false, true, false, index 1 is
            // checked and its budget becomes the model's selection.
            for (int i = 0; i < this.budgetRecommendations.getCount(); i++) {
                AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel edgesModel = this.budgetRecommendations.getEdges().get(i);
                if (edgesModel.getIsDefault()) {
                    this.dataModel.setSelectedBudget(edgesModel.getNode().getBudget());
                    this.budgetOptionsView.checkOption(i);
                    return;
                }
            }
            // With no default flag, index 0 is checked without writing a budget to the model here.
            this.budgetOptionsView.checkOption(0);
        }
    }

    final void refreshBudgetOptions() {
        // The selection is made before the labels are written, and the check listener is attached
        // only after both.
        selectDefaultBudget();
        for (int i = 0; i < this.budgetRecommendations.getCount(); i++) {
            // Each option is shown before its label is tested, so an option hidden by an earlier
            // refresh becomes visible again once its label formats.
            this.budgetOptionsView.showOption(i);
            AdInterfacesQueryFragmentsModels$BudgetRecommendationDataModel budgetRecommendationDataModel = this.budgetRecommendations.getEdges().get(i).getNode();
            CharSequence formatBudgetLabel = formatBudgetLabel(budgetRecommendationDataModel.getBudget());
            // A null label comes from formatBudgetLabel when computeAdditionalBudget yields null
            // for an active promotion, and that option is hidden.
            if (formatBudgetLabel == null) {
                this.budgetOptionsView.hideOption(i);
            } else {
                this.budgetOptionsView.setOptionText(formatBudgetLabel, this.dataHelper.formatReachInterval(budgetRecommendationDataModel.getReachInterval()), i);
            }
        }
        this.budgetOptionsView.setOnCheckChangedListener(new EditableRadioGroup$OnCheckedChangeRadioGroupListener() {
            @Override
            public final void onCheckedChanged(EditableRadioGroup group, int checkedId) {
                // The checked index is read back through getSelectedBudget and stored, so the
                // model, the posted event and the footer tip all use the same budget.
                BudgetOptionsViewController.this.dataModel.setSelectedBudget(BudgetOptionsViewController.this.getSelectedBudget());
                BudgetOptionsViewController.this.eventBus.post(new AdInterfacesEvents$SelectedBudgetChangeEvent(BudgetOptionsViewController.this.dataModel.getSelectedBudget(), BudgetOptionsViewController.this.dataHelper.validateBudget(BudgetOptionsViewController.this.dataModel)));
                BudgetOptionsViewController.this.updateFooterText();
                BudgetOptionsViewController.this.customBudgetViewController.onSelectionChanged();
                // The custom controller is told about deselection only when the checked id is not
                // the editable button's id.
                if (checkedId != BudgetOptionsViewController.this.budgetOptionsView.getEditableRadioButton().getId()) {
                    BudgetOptionsViewController.this.customBudgetViewController.onCustomBudgetDeselected();
                }
            }
        });
        this.budgetOptionsView.setRadioButtonClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs each option click separately from the check-change listener.
                BudgetOptionsViewController.this.analyticsLoggerHelper.logBudgetOptionClick(BudgetOptionsViewController.this.dataModel);
            }
        });
    }

    private CharSequence formatBudgetLabel(AdInterfacesQueryFragmentsModels$CurrencyQuantityModel currencyQuantityModel) {
        if (this.dataModel.getStatus() == AdInterfacesStatus.INACTIVE || this.dataModel.getStatus() == AdInterfacesStatus.NEVER_BOOSTED) {
            // The amount is cut to a whole number with longValue and formatted with the model's
            // currency and the quantity's offset.
            return AdInterfacesDataHelper.formatCurrencyAmount(currencyQuantityModel.getOffset(), AdInterfacesDataHelper.getBudgetAmount(currencyQuantityModel).longValue(), AdInterfacesDataHelper.getCurrency(this.dataModel));
        }
        // An active promotion shows the amount added on top of its current budget
        BigDecimal additionalBudget = this.dataHelper.computeAdditionalBudget(this.boostPostExtension.getPromotionInfo().getBudget(), currencyQuantityModel);
        // Null is passed on so that refreshBudgetOptions hides this option rather than showing an
        // empty amount.
        if (additionalBudget == null) {
            return null;
        }
        return AdInterfacesDataHelper.formatCurrencyAmount(currencyQuantityModel.getOffset(), additionalBudget.longValue(), AdInterfacesDataHelper.getCurrency(this.dataModel));
    }

    private boolean isEditableSelected() {
        // Compares the checked index with the tag object on the editable button, which marks which
        // index belongs to the custom option.
        return Integer.valueOf(this.budgetOptionsView.getSelectedIndex()) == this.budgetOptionsView.getEditableRadioButton().getTag();
    }

    final AdInterfacesQueryFragmentsModels$CurrencyQuantityModel getSelectedBudget() {
        AdInterfacesQueryFragmentsModels$CurrencyQuantityModel currencyQuantityModel = null;
        int selectedIndex = this.budgetOptionsView.getSelectedIndex();
        // An index of -1 means nothing is checked and the result stays null; an index that matches
        // neither the editable tag nor a recommendation also gives null.
        if (selectedIndex != -1) {
            if (Integer.valueOf(selectedIndex) == this.budgetOptionsView.getEditableRadioButton().getTag()) {
                currencyQuantityModel = this.dataModel.getCustomBudget();
            } else if (selectedIndex < this.budgetRecommendations.getCount()) {
                // For example, with three recommendations an index of 1 returns the budget of the
                // second edge.
                currencyQuantityModel = this.budgetRecommendations.getEdges().get(this.budgetOptionsView.getSelectedIndex()).getNode().getBudget();
            }
        }
        return currencyQuantityModel;
    }

    final void updateFooterText() {
        // The helper picks the tip type from the model: MAX and MIN put their tip in the footer,
        // NONE clears it, and any other value leaves the current footer as it is.
        switch (this.dataHelper.getBudgetTipType(this.dataModel)) {
            case MAX:
                setFooterText(this.dataHelper.getMaxBudgetTip(this.dataModel));
                return;
            case MIN:
                setFooterText(this.dataHelper.getMinBudgetTip(this.dataModel));
                return;
            case NONE:
                setFooterText(null);
                return;
            default:
                return;
        }
    }

    private void setFooterText(Spanned spanned) {
        this.cardLayout.setFooterSpannableText(spanned);
        // The footer is shown only for non-null text; null clears the text but does not hide the
        // footer here.
        if (spanned != null) {
            AdInterfacesUiUtil.showFooter(this.cardLayout);
        }
    }

    final void fetchBudgetRecommendations() {
        // The marker uses a fixed marker id with the key's hashCode as instance id, is tagged with
        // the objective, and is ended with SUCCESS, CANCEL or FAIL by the callback.
        this.quickPerformanceLogger.markerStart(5898248, FetchBudgetRecommendationsMethod$Key.FETCH_BUDGET_RECOMMENDATION.hashCode());
        this.quickPerformanceLogger.markerTag(5898248, FetchBudgetRecommendationsMethod$Key.FETCH_BUDGET_RECOMMENDATION.hashCode(), this.dataModel.getObjective().name());
        setLoading(true);
        String currentBudgetAmount;
        // A current amount is sent only when a recommendation, not the custom option, is selected
        // and the promotion is inactive or never boosted; otherwise null is sent.
        if (this.dataModel.getSelectedBudget() == null || isEditableSelected() || (this.dataModel.getStatus() != AdInterfacesStatus.INACTIVE && this.dataModel.getStatus() != AdInterfacesStatus.NEVER_BOOSTED)) {
            currentBudgetAmount = null;
        } else {
            // The selected amount is sent as a whole-number string, so fractional parts are
            // dropped by longValue.
            currentBudgetAmount = Long.toString(AdInterfacesDataHelper.getBudgetAmount(this.dataModel.getSelectedBudget()).longValue());
        }
        // The duration is converted to days and sent as a string along with page, story, account,
        // audience option name and targeting; the callback receives the result or the failure.
        this.tasksManager.startTask(FetchBudgetRecommendationsMethod$Key.FETCH_BUDGET_RECOMMENDATION, this.fetchBudgetRecommendationsMethod.fetch(this.dataModel.getPageId(), this.boostPostExtension.getStoryId(), this.dataModel.getAdAccountId(), String.valueOf(AdInterfacesDataHelper.getDurationInDays(this.dataModel.getDuration())), currentBudgetAmount, this.dataModel.getTargetingData().getAudienceOption().name(), this.dataModel.getTargetingData(), FetchBudgetRecommendationsMethod.DEFAULT_OPTIONS), new AbstractDisposableFutureCallback() {
            @Override
            protected final void onSuccessfulResult(Object result) {
                AdInterfacesQueryFragmentsModels$BudgetRecommendationModel adInterfacesQueryFragmentsModels$BudgetRecommendationModel = (AdInterfacesQueryFragmentsModels$BudgetRecommendationModel) result;
                // After unbind the card layout and view are null, so a late result only closes the
                // marker with CANCEL and is discarded.
                if (BudgetOptionsViewController.this.isBound()) {
                    BudgetOptionsViewController.this.quickPerformanceLogger.markerEnd(5898248, FetchBudgetRecommendationsMethod$Key.FETCH_BUDGET_RECOMMENDATION.hashCode(), ActionType.SUCCESS.id());
                    BudgetOptionsViewController.this.setLoading(false);
                    // A null result clears the spinner but keeps the old recommendations and
                    // options.
                    if (adInterfacesQueryFragmentsModels$BudgetRecommendationModel != null) {
                        BudgetOptionsViewController.this.budgetRecommendations = BudgetOptionsViewController.dedupeRecommendations(adInterfacesQueryFragmentsModels$BudgetRecommendationModel);
                        BudgetOptionsViewController.this.refreshBudgetOptions();
                        return;
                    }
                    return;
                }
                BudgetOptionsViewController.this.quickPerformanceLogger.markerEnd(5898248, FetchBudgetRecommendationsMethod$Key.FETCH_BUDGET_RECOMMENDATION.hashCode(), ActionType.CANCEL.id());
            }

            @Override
            protected final void onNonCancellationFailure(Throwable th) {
                BudgetOptionsViewController.this.quickPerformanceLogger.markerEnd(5898248, FetchBudgetRecommendationsMethod$Key.FETCH_BUDGET_RECOMMENDATION.hashCode(), ActionType.FAIL.id());
                // A failure always posts an error dialog event and logs the error, but the spinner
                // is cleared only while bound, since the card layout is gone after unbind.
                BudgetOptionsViewController.this.eventBus.post(new AdInterfacesEvents$ErrorDialogEvent());
                if (BudgetOptionsViewController.this.isBound()) {
                    BudgetOptionsViewController.this.setLoading(false);
                }
                BudgetOptionsViewController.this.analyticsLoggerHelper.logError(BudgetOptionsViewController.this.dataModel);
            }
        });
    }

    // Drops recommendations whose budget amount repeats an earlier one
    private static AdInterfacesQueryFragmentsModels$BudgetRecommendationModel dedupeRecommendations(AdInterfacesQueryFragmentsModels$BudgetRecommendationModel budgetRecommendationModel) {
        ImmutableList.Builder builder = new ImmutableList.Builder();
        Set hashSet = new HashSet();
        for (int i = 0; i < budgetRecommendationModel.getEdges().size(); i++) {
            AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget = budgetRecommendationModel.getEdges().get(i).getNode().getBudget();
            // Amounts are compared as longs, so the first edge for each whole amount is kept in
            // order: amounts 500, 1000, 500 give two edges, 500 and 1000.
            if (!hashSet.contains(AdInterfacesDataHelper.getBudgetAmount(budget).longValue())) {
                hashSet.add(AdInterfacesDataHelper.getBudgetAmount(budget).longValue());
                builder.add(budgetRecommendationModel.getEdges().get(i));
            }
        }
        ImmutableList edges = builder.build();
        // The count is set to the number of kept edges, so loops bounded by getCount never index
        // past the edge list.
        return new AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$Builder().setCount(edges.size()).setEdges(edges).build();
    }

    private void setLoading(boolean loading) {
        // Needs a bound card layout; the fetch callbacks check isBound before calling this with
        // false.
        this.cardLayout.setLoading(loading);
    }
}
