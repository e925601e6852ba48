/*
 * Mutable, chainable holder of a Share's fields. build() hands it to Share's constructor, which
 * reads each value back through these getters. Every field starts null except the media and
 * property lists, which start empty so a bare build() succeeds. Lists are stored by reference here
 * and copied only when build() runs, so the builder can be changed and built again without
 * affecting shares already made.
 */
package com.facebook.messaging.model.share;

import com.facebook.messaging.momentsinvite.model.MomentsInviteData;
import com.facebook.platform.opengraph.model.OpenGraphActionRobotext;

import java.util.Collections;
import java.util.List;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class ShareBuilder {
	private String title;
	private String url;
	private String description;
	private String imageUrl;
	private String source;
	/**
	 * Share copies this with ImmutableList.copyOf. Setting it to null, or to a list holding null,
	 * makes build() throw NullPointerException.
	 */
	private List<ShareMedia> media = Collections.emptyList();
	private String attribution;
	/**
	 * Follows the same rule as media: an empty default, with null rejected when build() copies it.
	 */
	private List<ShareProperty> properties = Collections.emptyList();
	private OpenGraphActionRobotext robotext;
	private String ctaText;
	private String campaign;
	private String actionTitle;
	private String targetUrl;
	private MomentsInviteData momentsInviteData;

	public final String getTitle() {
		return this.title;
	}

	public final ShareBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public final String getUrl() {
		return this.url;
	}

	public final ShareBuilder setUrl(String url) {
		this.url = url;
		return this;
	}

	public final String getDescription() {
		return this.description;
	}

	public final ShareBuilder setDescription(String description) {
		this.description = description;
		return this;
	}

	public final String getImageUrl() {
		return this.imageUrl;
	}

	public final ShareBuilder setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		return this;
	}

	public final String getSource() {
		return this.source;
	}

	public final ShareBuilder setSource(String source) {
		this.source = source;
		return this;
	}

	public final List<ShareMedia> getMedia() {
		return this.media;
	}

	public final ShareBuilder setMedia(List<ShareMedia> media) {
		// Keeps the caller's list itself, so changes made to it before build() show up in the
		// built Share.
		this.media = media;
		return this;
	}

	public final String getAttribution() {
		return this.attribution;
	}

	public final ShareBuilder setAttribution(String attribution) {
		this.attribution = attribution;
		return this;
	}

	public final List<ShareProperty> getProperties() {
		return this.properties;
	}

	public final ShareBuilder setProperties(List<ShareProperty> properties) {
		// Stored by reference, like media, until build() copies it.
		this.properties = properties;
		return this;
	}

	public final OpenGraphActionRobotext getRobotext() {
		return this.robotext;
	}

	public final ShareBuilder setRobotext(OpenGraphActionRobotext robotext) {
		this.robotext = robotext;
		return this;
	}

	public final String getCtaText() {
		return this.ctaText;
	}

	public final ShareBuilder setCtaText(String ctaText) {
		this.ctaText = ctaText;
		return this;
	}

	public final String getCampaign() {
		return this.campaign;
	}

	public final ShareBuilder setCampaign(String campaign) {
		this.campaign = campaign;
		return this;
	}

	public final String getActionTitle() {
		return this.actionTitle;
	}

	public final ShareBuilder setActionTitle(String actionTitle) {
		this.actionTitle = actionTitle;
		return this;
	}

	public final String getTargetUrl() {
		return this.targetUrl;
	}

	public final ShareBuilder setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
		return this;
	}

	public final MomentsInviteData getMomentsInviteData() {
		return this.momentsInviteData;
	}

	public final ShareBuilder setMomentsInviteData(MomentsInviteData momentsInviteData) {
		this.momentsInviteData = momentsInviteData;
		return this;
	}

	/**
	 * Each call makes a new Share from the current values, and the builder stays usable
	 * afterwards.
	 */
	public final Share build() {
		return new Share(this);
	}
}
