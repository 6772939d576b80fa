package com.cisco.support.sdp.common.sdpsharedutils.vos;

/**
 * Not Serializable, unlike several sibling value objects. Both fields are null until set.
 */
public class FieldNoticeVO {

	
	
	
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
