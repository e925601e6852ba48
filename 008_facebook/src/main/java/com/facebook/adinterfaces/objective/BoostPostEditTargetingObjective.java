/*
 * Edit-targeting objective that shows an info card, the targeting editor and a footer, in that
 * order. createIntent launches the objective activity for EDIT_TARGETING with the targeting title,
 * and attaches the data model as the "data" extra. loadDataModel reads that same extra back and
 * passes it straight to the callback, without any fetch.
 */
package com.facebook.adinterfaces.objective;

import android.content.Context;
import android.content.Intent;

import com.facebook.R;
import com.facebook.adinterfaces.AdInterfacesObjectiveActivity;
import com.facebook.adinterfaces.component.AdInterfacesComponent;
import com.facebook.adinterfaces.component.EditTargetingComponent;
import com.facebook.adinterfaces.component.EditTargetingFooterComponent;
import com.facebook.adinterfaces.component.EditTargetingInfoCardComponent;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesDataModel$AdInterfacesDataModelCallback;
import com.facebook.adinterfaces.model.ObjectiveType;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

public class BoostPostEditTargetingObjective implements AdInterfacesObjective {
    ImmutableList<AdInterfacesComponent> components;

    private static BoostPostEditTargetingObjective create(InjectorLike injectorLike) {
        return new BoostPostEditTargetingObjective(EditTargetingInfoCardComponent.create(injectorLike), EditTargetingComponent.create(injectorLike), EditTargetingFooterComponent.create(injectorLike));
    }

    /**
     * Calls create on every call, so no instance is cached here.
     */
    public static BoostPostEditTargetingObjective getInstance(InjectorLike injectorLike) {
        return create(injectorLike);
    }

    public static Intent createIntent(Context context, AdInterfacesDataModel adInterfacesData) {
        Intent startIntent = AdInterfacesObjectiveActivity.createIntent(context, ObjectiveType.EDIT_TARGETING, null, R.string.ad_interfaces_targeting);
        // This key must match the one loadDataModel reads.
        startIntent.putExtra("data", adInterfacesData);
        return startIntent;
    }

    @Inject
    BoostPostEditTargetingObjective(EditTargetingInfoCardComponent editTargetingInfoCardComponent, EditTargetingComponent editTargetingComponent, EditTargetingFooterComponent editTargetingFooterComponent) {
        this.components = new ImmutableList.Builder().add(editTargetingInfoCardComponent).add(editTargetingComponent).add(editTargetingFooterComponent).build();
    }

    public static Provider<BoostPostEditTargetingObjective> provider(InjectorLike injectorLike) {
        return new Provider_BoostPostEditTargetingObjective__com_facebook_adinterfaces_objective_BoostPostEditTargetingObjective__INJECTED_BY_TemplateInjector(injectorLike);
    }

    @Override
    public final ImmutableList<AdInterfacesComponent> getComponents() {
        return this.components;
    }

    @Override
    public final void loadDataModel(Intent intent, AdInterfacesDataModel$AdInterfacesDataModelCallback callback) {
        // Delivers synchronously; if the intent lacks the "data" extra, the callback receives
        // null.
        callback.onDataModelLoaded((AdInterfacesDataModel) intent.getParcelableExtra("data"));
    }
}
