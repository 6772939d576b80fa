/*
 * Holds a guid, a name and a related image mdf id as Strings that stay null until set, with no
 * logic; ImageDetailsVO keeps an array of these.
 */
package com.cisco.support.sdp.common.sdpsharedutils.vos;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is computed from this class's structure and changes
 * whenever its members change.
 */
public class RelatedSoftwareVO implements Serializable {
	private String guid;
	private String relatedSoftwareName;
	private String relatedImageMdfid;
	public String getGuid() {
		return guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public String getRelatedImageMdfid() {
		return relatedImageMdfid;
	}
	public void setRelatedImageMdfid(String relatedImageMdfid) {
		this.relatedImageMdfid = relatedImageMdfid;
	}
	public String getRelatedSoftwareName() {
		return relatedSoftwareName;
	}
	public void setRelatedSoftwareName(String relatedSoftwareName) {
		this.relatedSoftwareName = relatedSoftwareName;
	}
}
