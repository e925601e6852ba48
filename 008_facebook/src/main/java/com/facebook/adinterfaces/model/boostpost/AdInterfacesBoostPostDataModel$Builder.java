/*
 * Builds boost-post data models by adding the boost-post extension to the base fields; build()
 * delegates to buildBoostPost, so generic callers get the same model.
 */
package com.facebook.adinterfaces.model.boostpost;

import com.facebook.adinterfaces.model.BaseAdInterfacesData;
import com.facebook.adinterfaces.model.BaseAdInterfacesData$Builder;

public class AdInterfacesBoostPostDataModel$Builder extends BaseAdInterfacesData$Builder {
    BoostPostDataModelExtension extension;

    /**
     * Passes the builder itself to the model constructor; the extension is null if setExtension
     * was never called.
     */
    public final AdInterfacesBoostPostDataModel buildBoostPost() {
        return new AdInterfacesBoostPostDataModel(this);
    }

    public final AdInterfacesBoostPostDataModel$Builder setExtension(BoostPostDataModelExtension extension) {
        this.extension = extension;
        return this;
    }

    @Override
    public final BaseAdInterfacesData build() {
        return buildBoostPost();
    }
}
