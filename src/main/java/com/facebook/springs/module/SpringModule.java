package com.facebook.springs.module;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;
import com.facebook.springs.SpringClock;
import com.facebook.springs.SpringClockAutoProvider;
import com.facebook.springs.SpringConfigRegistry;
import com.facebook.springs.SpringConfigRegistryAutoProvider;
import com.facebook.springs.SpringSystem;
import com.facebook.springs.SpringSystemFrameCallbackWrapper;
import com.facebook.springs.SpringSystemFrameCallbackWrapperAutoProvider;
import com.facebook.ui.choreographer.ChoreographerSupportModule;
import com.facebook.ui.choreographer.ChoreographerWrapper;

import javax.inject.Singleton;

/**
 * Binds the spring system and what it runs on. Each {@link SpringSystem} gets its own frame
 * callback, so it is not a singleton; the config registry is. Springs advance by the
 * {@link SpringClock}, the time base of the frames that move them, not by the wall clock.
 */
public class SpringModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(ChoreographerSupportModule.class);
    bind(SpringSystem.class).toProvider(new AbstractProvider<SpringSystem>() {
      @Override
      public SpringSystem get() {
        return new SpringSystem(getInstance(SpringClock.class),
            getInstance(ChoreographerWrapper.class),
            getInstance(SpringSystemFrameCallbackWrapper.class));
      }
    });
    bind(SpringClock.class).toProvider(new SpringClockAutoProvider());
    bind(SpringSystemFrameCallbackWrapper.class)
        .toProvider(new SpringSystemFrameCallbackWrapperAutoProvider());
    bind(SpringConfigRegistry.class)
        .toProvider(new SpringConfigRegistryAutoProvider())
        .inScope(Singleton.class);
  }
}
