package com.facebook.springs.module;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.springs.SpringClock;
import com.facebook.springs.SpringClockAutoProvider;
import com.facebook.springs.SpringConfigRegistry;
import com.facebook.springs.SpringConfigRegistryAutoProvider;
import com.facebook.springs.SpringSystem;
import com.facebook.springs.SpringSystemAutoProvider;
import com.facebook.springs.SpringSystemFrameCallbackWrapper;
import com.facebook.springs.SpringSystemFrameCallbackWrapperAutoProvider;
import com.facebook.ui.choreographer.ChoreographerSupportModule;

import javax.inject.Singleton;

/**
 * Binds the spring system and what it runs on. Each {@link SpringSystem} gets its own frame
 * callback, so it is not a singleton; the config registry is.
 */
public class SpringModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(ChoreographerSupportModule.class);
    bind(SpringSystem.class).toProvider(new SpringSystemAutoProvider());
    bind(SpringClock.class).toProvider(new SpringClockAutoProvider());
    bind(SpringSystemFrameCallbackWrapper.class)
        .toProvider(new SpringSystemFrameCallbackWrapperAutoProvider());
    bind(SpringConfigRegistry.class)
        .toProvider(new SpringConfigRegistryAutoProvider())
        .inScope(Singleton.class);
  }
}
