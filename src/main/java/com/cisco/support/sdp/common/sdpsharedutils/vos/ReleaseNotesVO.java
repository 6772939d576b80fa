/*
 * Holds seven Strings for one entry in two independent groups, link type, text and URL, and
 * release notes name, type, URL and text, each starting as "" behind plain accessors;
 * ImageDetailsVO keeps an array of these.
 */
package com.cisco.support.sdp.common.sdpsharedutils.vos;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any structural change alters the computed one, and
 * serialized ImageDetailsVO objects holding these then fail to read back.
 */
public class ReleaseNotesVO implements Serializable {
	/**
	 * Nothing here derives the link values from the releaseNotes values or the other way round;
	 * setters accept null, which replaces the "" default.
	 */
	private String linkType = "";
	private String linkText = "";
	private String linkUrl = "";
	private String releaseNotesName = "";
	private String releaseNotesType = "";
	private String releaseNotesUrl = "";
	private String releaseNotes = "";
	
	public String getReleaseNotesType() {
		return releaseNotesType;
	}
	public void setReleaseNotesType(String releaseNotesType) {
		this.releaseNotesType = releaseNotesType;
	}
	public String getReleaseNotesUrl() {
		return releaseNotesUrl;
	}
	public void setReleaseNotesUrl(String releaseNotesUrl) {
		this.releaseNotesUrl = releaseNotesUrl;
	}
	public String getReleaseNotes() {
		return releaseNotes;
	}
	public void setReleaseNotes(String releaseNotes) {
		this.releaseNotes = releaseNotes;
	}
	public String getLinkType() {
		return linkType;
	}
	public String getReleaseNotesName() {
		return releaseNotesName;
	}

	public void setReleaseNotesName(String releaseNotesName) {
		this.releaseNotesName = releaseNotesName;
	}

	/**
	 * @param linkType
	 *            the linkType to set
	 */
	public void setLinkType(String linkType) {
		this.linkType = linkType;
	}
	/**
	 * @return the linkText
	 */
	public String getLinkText() {
		return linkText;
	}
	/**
	 * @param linkText
	 *            the linkText to set
	 */
	public void setLinkText(String linkText) {
		this.linkText = linkText;
	}
	/**
	 * @return the linkUrl
	 */
	public String getLinkUrl() {
		return linkUrl;
	}
	/**
	 * @param linkUrl
	 *            the linkUrl to set
	 */
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

}
