package com.facebook.crowdsourcing.module;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.common.fragmentfactory.FragmentFactoryModule;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.crowdsourcing.picker.hours.HoursPickerFragmentFactoryInitializer;
import com.facebook.crowdsourcing.qe.CrowdsourcingQuickExperimentSpecificationHolder;
import com.facebook.crowdsourcing.suggestedits.fragment.SuggestEditsFragmentFactoryInitializer;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The crowdsourcing screens (suggest edits and its hours picker): their fragment factories join
 * the chrome activity's factories, and the suggest edits experiment the set of experiments the
 * client knows.
 */
public class CrowdsourcingModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(FragmentFactoryModule.class);
    bindMulti(IFragmentFactoryInitializer.class)
        .add(SuggestEditsFragmentFactoryInitializer.class)
        .add(HoursPickerFragmentFactoryInitializer.class);
    bindMulti(QuickExperimentSpecificationHolder.class)
        .add(CrowdsourcingQuickExperimentSpecificationHolder.class);
  }
}
