/*
 * Lays out a top video search result as a fixed sequence of six child parts: the video attachment,
 * then the story header, content text, see-translation row, bling bar and footer. The attachment
 * part receives the story's first attachment through the $1 mapping. Each of the five story parts
 * receives the story after the $2 mapping has linkified it in place, using linkifyUtil on this
 * object. isNeeded admits only units whose story has a first attachment, and getChildren returns
 * the same prebuilt list for every unit. getInstance caches one instance per context.
 */
package com.facebook.search.results.rows.sections.videos.topvideo;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinitions;
import com.facebook.feed.rows.sections.ContentTextPartDefinition;
import com.facebook.feed.rows.sections.SeeTranslationPartDefinition;
import com.facebook.feed.rows.sections.header.HeaderSelectorPartDefinition;
import com.facebook.feedplugins.graphqlstory.footer.BlingBarSelectorPartDefinition;
import com.facebook.feedplugins.graphqlstory.footer.TopLevelFooterPartSelector;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.model.SearchResultsVideoUnit;
import com.facebook.ufiservices.util.LinkifyUtil;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class TopVideoModuleGroupPartDefinition implements GroupPartDefinition<SearchResultsVideoUnit> {
    private static volatile Object bagKey;
    private static TopVideoModuleGroupPartDefinition instance;

    /**
     * Package-private so that the $2 mapping functions can call it through their outer reference.
     */
    final LinkifyUtil linkifyUtil;
    /**
     * Built once in the constructor and shared by all units. The order of entries is the order in
     * which the children are listed.
     */
    private final ImmutableList<PartDefinition<SearchResultsVideoUnit>> parts;

    @Inject
    public TopVideoModuleGroupPartDefinition(SearchVideoAttachmentSelectorPartDefinition searchVideoAttachmentSelectorPartDefinition,
                                             HeaderSelectorPartDefinition headerSelectorPartDefinition, ContentTextPartDefinition contentTextPartDefinition,
                                             SeeTranslationPartDefinition seeTranslationPartDefinition, BlingBarSelectorPartDefinition blingBarSelectorPartDefinition,
                                             TopLevelFooterPartSelector topLevelFooterPartSelector, LinkifyUtil linkifyUtil) {
        this.linkifyUtil = linkifyUtil;
        ImmutableList.Builder builder = ImmutableList.builder();
        // Maps a unit to its story's first attachment, so the attachment selector, which is typed
        // on attachments, can be a child of a group typed on units.
        PartDefinition attachmentPart = PartDefinitions.map(searchVideoAttachmentSelectorPartDefinition, new TopVideoModuleGroupPartDefinition$1(this));

        // Each mapToStory call creates its own $2 function, so each of the five story parts
        // linkifies the story in place before using it.
        builder.add(attachmentPart).add(mapToStory(headerSelectorPartDefinition)).add(mapToStory(contentTextPartDefinition)).add(mapToStory(seeTranslationPartDefinition)).add(mapToStory(blingBarSelectorPartDefinition)).add(mapToStory(topLevelFooterPartSelector));

        parts = builder.build();
    }

    public static TopVideoModuleGroupPartDefinition getInstance(InjectorLike injectorLike) {
        if (bagKey == null) {
            synchronized (TopVideoModuleGroupPartDefinition.class) {
                if (bagKey == null) {
                    bagKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The current scope is swapped for the duration of the lookup, and the prior value is
        // restored in the finally block.
        byte previousScope = scopeSet.enterScope((byte) 8);
        TopVideoModuleGroupPartDefinition definition;
        try {
            Context context = injectorLike.getInjector().getContext();
            if (context == null) {
                // The instance is cached per context, so an injector without a context cannot be
                // served.
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);

            // One instance per context, kept in the context's property bag when it has one
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);

            // A lookup miss and the creation that follows happen under one lock on bagKey. Two
            // threads asking for the same context therefore cannot both construct an instance.
            synchronized (bagKey) {
                if (propertyBag != null) {
                    definition = (TopVideoModuleGroupPartDefinition) propertyBag.getProperty(bagKey);
                } else {
                    definition = instance;
                }
                if (definition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();

                    // Entering the context scope makes the seven dependencies, including the
                    // context-scoped attachment selector, resolve for this same context. The scope
                    // is exited in finally.
                    contextScope.enterScope(context, threadStack);
                    try {
                        definition = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(bagKey, definition);
                    } else {
                        // Static fallback, shared by every caller whose context lacks a property
                        // bag.
                        instance = definition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return definition;
    }

    private static TopVideoModuleGroupPartDefinition createInstance(InjectorLike injectorLike) {
        return new TopVideoModuleGroupPartDefinition(SearchVideoAttachmentSelectorPartDefinition.getInstance(injectorLike), HeaderSelectorPartDefinition.getInstance(injectorLike), ContentTextPartDefinition.getInstance(injectorLike), SeeTranslationPartDefinition.getInstance(injectorLike), BlingBarSelectorPartDefinition.getInstance(injectorLike), TopLevelFooterPartSelector.getInstance(injectorLike), LinkifyUtil.getInstance(injectorLike));
    }

    private PartDefinition<SearchResultsVideoUnit> mapToStory(PartDefinition partDefinition) {
        // Adapts a story-typed part so that it accepts a SearchResultsVideoUnit. The unit's story
        // is linkified in place before the part receives it.
        return PartDefinitions.map(partDefinition, new TopVideoModuleGroupPartDefinition$2(this));
    }

    private ImmutableList<PartDefinition<SearchResultsVideoUnit>> getParts() {
        return parts;
    }

    private static boolean hasFirstAttachment(SearchResultsVideoUnit unit) {
        // Both checks matter. A null story would throw in the $1 mapping, and a story with no
        // attachment would hand the attachment selector a null.
        return unit.getStory() != null && unit.getStory().getFirstAttachment() != null;
    }

    public final ImmutableList getChildren(SearchResultsVideoUnit object) {
        // The unit is ignored: every accepted unit gets the same six children.
        return getParts();
    }

    @Override
    public final boolean isNeeded(SearchResultsVideoUnit object) {
        // When this returns false, none of the six children are used for the unit.
        return hasFirstAttachment((SearchResultsVideoUnit) object);
    }
}
