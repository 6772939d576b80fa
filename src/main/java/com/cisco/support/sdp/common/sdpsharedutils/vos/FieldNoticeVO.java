package com.cisco.support.sdp.common.sdpsharedutils.vos;

import java.io.Serializable;

/**
 * Serializable, so an ImageDetailsVO that holds field notices can be stored or sent. Both fields
 * are null until set.
 */
public class FieldNoticeVO implements Serializable {

	
	
	
	private String fieldNoticeName;
	private String fieldNoticeUrl;

	
	public String getFieldNoticeName() {
		return fieldNoticeName;
	}
	public void setFieldNoticeName(String fieldNoticeName) {
		this.fieldNoticeName = fieldNoticeName;
	}
	public String getFieldNoticeUrl() {
		return fieldNoticeUrl;
	}
	public void setFieldNoticeUrl(String fieldNoticeUrl) {
		this.fieldNoticeUrl = fieldNoticeUrl;
	}
	

	
	
	
	
	
}
