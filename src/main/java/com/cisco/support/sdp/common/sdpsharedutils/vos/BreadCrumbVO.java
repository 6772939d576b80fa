/*
 * Holds one entry of a breadcrumb trail as plain bean properties. The fields are independent of
 * each other, and each setter stores what it is given, null included.
 */
package com.cisco.support.sdp.common.sdpsharedutils.vos;

import java.io.Serializable;

/**
 * One entry of a breadcrumb trail. Serializable, because trails are kept in the dyna cache.
 */
public class BreadCrumbVO implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Every string field starts as an empty string and order starts at 0, so a getter returns
	 * non-null unless a setter stored null.
	 */
	private String id = "";
	private int order = 0;
	private String title = "";
	private String url = "";
	private String metaclass = "";

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getOrder() {
		return order;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getMetaclass() {
		return metaclass;
	}
	public void setMetaclass(String metaclass) {
		this.metaclass = metaclass;
	}

}
