/*
 * Immutable description of shared content: text fields, links, media and property lists, an Open
 * Graph robotext and optional Moments invite data. It is built either from a ShareBuilder, whose
 * getters supply every field, or from a parcel that writeToParcel filled. In both cases the two
 * lists end up as immutable copies, so later changes to the source lists do not reach the share.
 */
package com.facebook.messaging.model.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.momentsinvite.model.MomentsInviteData;
import com.facebook.platform.opengraph.model.OpenGraphActionRobotext;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

@Immutable
public class Share implements Parcelable {
	public static final Parcelable.Creator<Share> CREATOR = new Parcelable.Creator<Share>() {
		@Override
		public Share createFromParcel(Parcel p) {
			return new Share(p);
		}

		@Override
		public Share[] newArray(int size) {
			return new Share[size];
		}
	};
	public final String title;
	public final String url;
	public final String description;
	public final String imageUrl;
	public final String source;
	public final ImmutableList<ShareMedia> media;
	public final String attribution;
	public final ImmutableList<ShareProperty> properties;
	public final OpenGraphActionRobotext robotext;
	public final String ctaText;
	public final String campaign;
	/** The title of the share's button, and the url of the shared object; both may be null. */
	public final String actionTitle;
	public final String targetUrl;
	/** Set for the share of a Moments invite only. */
	public final MomentsInviteData momentsInviteData;

	Share(ShareBuilder b) {
		this.title = b.getTitle();
		this.url = b.getUrl();
		this.description = b.getDescription();
		this.imageUrl = b.getImageUrl();
		this.source = b.getSource();
		// ImmutableList.copyOf throws on a null list or a null element. The builder's empty
		// defaults are what let a share with no media or properties be built.
		this.media = ImmutableList.copyOf(b.getMedia());
		this.attribution = b.getAttribution();
		this.properties = ImmutableList.copyOf(b.getProperties());
		this.robotext = b.getRobotext();
		this.ctaText = b.getCtaText();
		this.campaign = b.getCampaign();
		this.actionTitle = b.getActionTitle();
		this.targetUrl = b.getTargetUrl();
		this.momentsInviteData = b.getMomentsInviteData();
	}

	private Share(Parcel p) {
		this.title = p.readString();
		this.url = p.readString();
		this.description = p.readString();
		this.imageUrl = p.readString();
		this.source = p.readString();
		// readArrayList returns a new ArrayList, which is then copied into an immutable list.
		this.media = ImmutableList.copyOf(p.readArrayList(ShareMedia.class.getClassLoader()));
		this.attribution = p.readString();
		this.properties = ImmutableList.copyOf(p.readArrayList(ShareProperty.class.getClassLoader()));
		this.robotext = ((OpenGraphActionRobotext) p.readParcelable(OpenGraphActionRobotext.class.getClassLoader()));
		this.ctaText = p.readString();
		this.campaign = p.readString();
		this.actionTitle = p.readString();
		this.targetUrl = p.readString();
		this.momentsInviteData = (MomentsInviteData) p.readParcelable(MomentsInviteData.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		// Fourteen fields are written here. The parcel constructor must read them in exactly this
		// sequence and with matching read methods, or every later field is misread.
		p.writeString(this.title);
		p.writeString(this.url);
		p.writeString(this.description);
		p.writeString(this.imageUrl);
		p.writeString(this.source);
		p.writeList(this.media);
		p.writeString(this.attribution);
		p.writeList(this.properties);
		p.writeParcelable(this.robotext, flags);
		p.writeString(this.ctaText);
		p.writeString(this.campaign);
		p.writeString(this.actionTitle);
		p.writeString(this.targetUrl);
		p.writeParcelable(this.momentsInviteData, flags);
	}
}
