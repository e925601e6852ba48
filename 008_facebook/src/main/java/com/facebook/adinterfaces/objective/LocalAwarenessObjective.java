/*
 * Defines the local-awareness ad objective, which shows seven components and fills its data model
 * from SampleAdsData instead of a fetch. createObjective resolves each component from the injector
 * and passes them to the @Inject constructor, which fixes their order in an immutable list.
 * getInstance and the matching Provider are the ways to obtain instances.
 */
package com.facebook.adinterfaces.objective;

import android.content.Intent;

import com.facebook.adinterfaces.component.AccountComponent;
import com.facebook.adinterfaces.component.AdInterfacesComponent;
import com.facebook.adinterfaces.component.AdPreviewComponent;
import com.facebook.adinterfaces.component.BudgetComponent;
import com.facebook.adinterfaces.component.CallToActionComponent;
import com.facebook.adinterfaces.component.DurationComponent;
import com.facebook.adinterfaces.component.FooterComponent;
import com.facebook.adinterfaces.component.LocalAwarenessTargetingComponent;
import com.facebook.adinterfaces.model.AdInterfacesDataModel$AdInterfacesDataModelCallback;
import com.facebook.adinterfaces.util.SampleAdsData;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

public class LocalAwarenessObjective implements AdInterfacesObjective {

    /**
     * Assigned only in the constructor; getComponents returns this same list to every caller.
     */
    ImmutableList<AdInterfacesComponent> components;

    /**
     * Each call builds new components and a new objective. The arguments follow the constructor's
     * parameter order, not the list order.
     */
    private static LocalAwarenessObjective createObjective(InjectorLike injector) {
        return new LocalAwarenessObjective(AdPreviewComponent.create(injector),
                                           LocalAwarenessTargetingComponent.getInstance(injector),
                                           CallToActionComponent.create(injector),
                                           BudgetComponent.create(injector),
                                           DurationComponent.create(injector),
                                           AccountComponent.create(injector),
                                           FooterComponent.create(injector));
    }

    public static LocalAwarenessObjective getInstance(InjectorLike injector) {
        return createObjective(injector);
    }

    @Override
    public final ImmutableList<AdInterfacesComponent> getComponents() {
        return components;
    }

    /**
     * The returned provider creates a new objective through getInstance each time its get() is
     * called.
     */
    public static Provider<LocalAwarenessObjective> getProvider(InjectorLike injector) {
        return new Provider_LocalAwarenessObjective__com_facebook_adinterfaces_objective_LocalAwarenessObjective__INJECTED_BY_TemplateInjector(injector);
    }

    @Inject
    LocalAwarenessObjective(AdPreviewComponent adPreviewComponent,
                            LocalAwarenessTargetingComponent localAwarenessTargetingComponent,
                            CallToActionComponent callToActionComponent,
                            BudgetComponent budgetComponent,
                            DurationComponent durationComponent,
                            AccountComponent accountComponent,
                            FooterComponent footerComponent) {
        // The list order is targeting, call to action, preview, budget, duration, account, footer.
        // The preview therefore sits third even though it is the first constructor argument.
        ImmutableList.Builder componentsBuilder = new ImmutableList.Builder();
        componentsBuilder.add(localAwarenessTargetingComponent);
        componentsBuilder.add(callToActionComponent);
        componentsBuilder.add(adPreviewComponent);
        componentsBuilder.add(budgetComponent);
        componentsBuilder.add(durationComponent);
        componentsBuilder.add(accountComponent);
        componentsBuilder.add(footerComponent);
        this.components = (ImmutableList<AdInterfacesComponent>) componentsBuilder.build();
    }

    /**
     * Ignores fetchIntent entirely and calls onDataModelLoaded before returning, so this method
     * never calls the callback's onError.
     */
    @Override
    public final void loadDataModel(Intent fetchIntent,
                        AdInterfacesDataModel$AdInterfacesDataModelCallback adInterfacesDataModelCallback) {
        // supplies sample data instead of fetching it
        adInterfacesDataModelCallback.onDataModelLoaded(SampleAdsData.getSampleData());
    }
}
