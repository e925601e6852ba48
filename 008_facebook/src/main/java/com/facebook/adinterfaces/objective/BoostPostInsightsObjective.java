/*
 * Insights objective for a boosted post, made of four components returned in the order reach,
 * engagement, clicks, spacer. loadDataModel uses a data model passed in the intent when there is
 * one. Otherwise it fetches insights for the intent's story id through the TasksManager, and
 * BoostPostInsightsObjective$1 answers the callback when the fetch completes.
 */
package com.facebook.adinterfaces.objective;

import android.content.Intent;

import com.facebook.adinterfaces.component.AdInterfacesComponent;
import com.facebook.adinterfaces.component.InsightsCardClicksComponent;
import com.facebook.adinterfaces.component.InsightsCardEngagementComponent;
import com.facebook.adinterfaces.component.InsightsCardReachComponent;
import com.facebook.adinterfaces.component.SpacerComponent;
import com.facebook.adinterfaces.error.AdInterfacesErrorReporter;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesDataModel$AdInterfacesDataModelCallback;
import com.facebook.adinterfaces.protocol.FetchInsightsMethod;
import com.facebook.adinterfaces.protocol.FetchInsightsMethod$Key;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.futures.TasksManager;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

public class BoostPostInsightsObjective implements AdInterfacesObjective {
    /**
     * Package-private so the fetch callback can report failures through it.
     */
    AdInterfacesErrorReporter errorReporter;
    private Provider<FetchInsightsMethod> fetchInsightsProvider;
    private TasksManager tasksManager;
    ImmutableList<AdInterfacesComponent> components;

    private static BoostPostInsightsObjective create(InjectorLike injectorLike) {
        return new BoostPostInsightsObjective(FetchInsightsMethod.provider(injectorLike), TasksManager.getInstance(injectorLike), AdInterfacesErrorReporter.getInstance(injectorLike), InsightsCardClicksComponent.getInstance(injectorLike), InsightsCardEngagementComponent.getInstance(injectorLike), InsightsCardReachComponent.getInstance(injectorLike), SpacerComponent.getInstance());
    }

    /**
     * Builds a fresh objective on every call; nothing is cached here.
     */
    public static BoostPostInsightsObjective getInstance(InjectorLike injectorLike) {
        return create(injectorLike);
    }

    @Inject
    BoostPostInsightsObjective(Provider<FetchInsightsMethod> fetchInsightsProvider, TasksManager tasksManager, AdInterfacesErrorReporter errorReporter, InsightsCardClicksComponent insightsCardClicksComponent, InsightsCardEngagementComponent insightsCardEngagementComponent, InsightsCardReachComponent insightsCardReachComponent, SpacerComponent spacerComponent) {
        this.fetchInsightsProvider = fetchInsightsProvider;
        this.tasksManager = tasksManager;
        this.errorReporter = errorReporter;
        // The list order, not the constructor's parameter order, is what getComponents returns.
        this.components = new ImmutableList.Builder().add(insightsCardReachComponent).add(insightsCardEngagementComponent).add(insightsCardClicksComponent).add(spacerComponent).build();
    }

    public static Provider<BoostPostInsightsObjective> provider(InjectorLike injectorLike) {
        return new Provider_BoostPostInsightsObjective__com_facebook_adinterfaces_objective_BoostPostInsightsObjective__INJECTED_BY_TemplateInjector(injectorLike);
    }

    @Override
    public final ImmutableList<AdInterfacesComponent> getComponents() {
        return this.components;
    }

    @Override
    public final void loadDataModel(Intent intent, AdInterfacesDataModel$AdInterfacesDataModelCallback callback) {
        // Handles three cases: a parceled model is delivered at once; otherwise a story id starts
        // an asynchronous fetch; with neither extra the callback is never called.
        AdInterfacesDataModel adInterfacesData = (AdInterfacesDataModel) intent.getParcelableExtra("data");
        if (adInterfacesData != null) {
            callback.onDataModelLoaded(adInterfacesData);
        } else {
            String storyId = intent.getStringExtra("storyId");
            if (storyId != null) {
                // Runs the fetch under the FETCH_INSIGHTS key, with a FetchInsightsMethod taken
                // from the provider for each load.
                this.tasksManager.startTask(FetchInsightsMethod$Key.FETCH_INSIGHTS, this.fetchInsightsProvider.get().fetchInsights(storyId), new BoostPostInsightsObjective$1(this, callback));
            }
        }
    }
}
