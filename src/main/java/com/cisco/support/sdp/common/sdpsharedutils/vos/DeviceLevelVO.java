package com.cisco.support.sdp.common.sdpsharedutils.vos;

import java.io.Serializable;

/**
 * One level of a device's metadata, held in DeviceVO's metadata array.
 */
public class DeviceLevelVO implements Serializable {

	private static final long serialVersionUID = 1L;

}
