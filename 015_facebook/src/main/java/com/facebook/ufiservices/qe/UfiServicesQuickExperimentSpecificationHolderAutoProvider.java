/*
 * Creates a new specification holder on each provide call. The holder takes no constructor
 * arguments, so nothing is looked up from the injector here.
 */
package com.facebook.ufiservices.qe;

import com.facebook.inject.AbstractProvider;

public final class UfiServicesQuickExperimentSpecificationHolderAutoProvider extends AbstractProvider<UfiServicesQuickExperimentSpecificationHolder> {
	@Override
	public Object provide() {
		return createSpecificationHolder();
	}

	public UfiServicesQuickExperimentSpecificationHolder createSpecificationHolder() {
		return new UfiServicesQuickExperimentSpecificationHolder();
	}

}
