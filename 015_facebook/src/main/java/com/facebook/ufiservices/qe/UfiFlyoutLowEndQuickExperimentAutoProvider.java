/*
 * Supplies the injector with a new low-end flyout experiment object on each provide call, built
 * through its no-argument constructor.
 */
package com.facebook.ufiservices.qe;

import com.facebook.inject.AbstractProvider;

public final class UfiFlyoutLowEndQuickExperimentAutoProvider extends AbstractProvider<UfiFlyoutLowEndQuickExperiment> {
	@Override
	public Object provide() {
		return createLowEndExperiment();
	}

	public UfiFlyoutLowEndQuickExperiment createLowEndExperiment() {
		return new UfiFlyoutLowEndQuickExperiment();
	}

}
