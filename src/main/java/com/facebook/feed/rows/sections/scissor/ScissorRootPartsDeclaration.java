/*
 * Registers how the multiple-rows feed draws a ScissorFeedUnit: registerRootParts maps that class
 * to a Lazy that, on get, wraps the single ScissorPartDefinition in a group part. The part
 * definition sits behind a second Lazy, so neither the group nor the part is built at
 * registration. getInstance keeps one shared declaration, built under double-checked locking on a
 * volatile field.
 */
package com.facebook.feed.rows.sections.scissor;

import com.facebook.feed.rows.RootPartRegistrationController;
import com.facebook.feed.rows.RootPartsDeclaration;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.GroupPartDefinitions;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Draws the scissor unit (the mark where the feed was cut) in the multiple-rows feed.
 */
@Singleton
public class ScissorRootPartsDeclaration implements RootPartsDeclaration {
  private static volatile ScissorRootPartsDeclaration instance;
  private final Lazy<ScissorPartDefinition> scissorPartDefinition;

  @Inject
  public ScissorRootPartsDeclaration(Lazy<ScissorPartDefinition> scissorPartDefinition) {
    this.scissorPartDefinition = scissorPartDefinition;
  }

  public static ScissorRootPartsDeclaration getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (ScissorRootPartsDeclaration.class) {
        if (instance == null) {
          // The Lazy below keeps the application injector, not the one passed in, and resolves the
          // part definition from it whenever its get is called.
          final InjectorLike app = injector.getApplicationInjector();
          // The part is only made when the root part first meets a scissor unit.
          instance = new ScissorRootPartsDeclaration(new Lazy<ScissorPartDefinition>() {
            @Override
            public ScissorPartDefinition get() {
              return ScissorPartDefinition.getInstance(app);
            }
          });
        }
      }
    }
    return instance;
  }

  @Override
  public void registerRootParts(RootPartRegistrationController registrationController) {
    registrationController.register(ScissorFeedUnit.class,
        new Lazy<GroupPartDefinition<ScissorFeedUnit>>() {
          @Override
          public GroupPartDefinition<ScissorFeedUnit> get() {
            // The group holds exactly one part, the definition from the field's Lazy.
            return GroupPartDefinitions.of(scissorPartDefinition.get());
          }
        });
  }
}
