/*
 * Collects the fields of an ad-interfaces data model through chained setters, leaving build() to
 * subclasses that produce the concrete type T. Title and description start empty, and stage starts
 * at -1 until markReady sets it to 1.
 */
package com.facebook.adinterfaces.model;

import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$AdminInfoModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$CurrencyQuantityModel;

public abstract class BaseAdInterfacesData$Builder<T extends BaseAdInterfacesData> {
    AdInterfacesQueryFragmentsModels$AdminInfoModel adminInfo;
    AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget;
    String description = "";
    AdInterfacesQueryFragmentsModels$CurrencyQuantityModel dailyBudget;
    ObjectiveType objective;
    int stage = -1;
    AdInterfacesStatus status;
    AdInterfacesTargetingData targetingData;
    String title = "";

    public abstract T build();

    /**
     * Each setter returns the raw base builder type, so a subclass setter such as setExtension
     * cannot be chained after it without a cast; call subclass setters first.
     */
    public final BaseAdInterfacesData$Builder setAdminInfo(AdInterfacesQueryFragmentsModels$AdminInfoModel adminInfo) {
        this.adminInfo = adminInfo;
        return this;
    }

    public final BaseAdInterfacesData$Builder setObjective(ObjectiveType objective) {
        this.objective = objective;
        return this;
    }

    public final BaseAdInterfacesData$Builder setTitle(String title) {
        this.title = title;
        return this;
    }

    public final BaseAdInterfacesData$Builder setStatus(AdInterfacesStatus status) {
        this.status = status;
        return this;
    }

    public final BaseAdInterfacesData$Builder setDescription(String description) {
        this.description = description;
        return this;
    }

    public final BaseAdInterfacesData$Builder setBudget(AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget) {
        this.budget = budget;
        return this;
    }

    /**
     * Marks the data as ready by moving stage from -1 to 1; no other field is touched.
     */
    public final BaseAdInterfacesData$Builder markReady() {
        this.stage = 1;
        return this;
    }
}
