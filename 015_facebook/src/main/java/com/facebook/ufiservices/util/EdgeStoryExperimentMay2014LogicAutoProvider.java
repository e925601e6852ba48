/*
 * Builds a new EdgeStoryExperimentMay2014Logic on each provide call from the experiment and the
 * experiment controller. Because the logic reads its config while being constructed, each provided
 * instance holds the config current at its creation.
 */
package com.facebook.ufiservices.util;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.feed.rows.abtest.EdgeStoryDesignMay2014Experiment;
import com.facebook.inject.AbstractProvider;

public final class EdgeStoryExperimentMay2014LogicAutoProvider extends AbstractProvider<EdgeStoryExperimentMay2014Logic> {
	@Override
	public Object provide() {
		return createLogic();
	}

	public EdgeStoryExperimentMay2014Logic createLogic() {
		return new EdgeStoryExperimentMay2014Logic(getInstance(EdgeStoryDesignMay2014Experiment.class), getInstance(QuickExperimentController.class));
	}

}
