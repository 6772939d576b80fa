/*
 * Wraps one RNPDetailsVO, null until set; unlike the other classes here, it is not Serializable.
 */
package com.cisco.support.sdp.common.sdpsharedutils.vos;

public class ServiceRequest {
    private RNPDetailsVO rnpDetailsVO;
    public RNPDetailsVO getRnpDetailsVO() {
        return rnpDetailsVO;
    }
    public void setRnpDetailsVO(RNPDetailsVO rnpDetailsVO) {
        this.rnpDetailsVO = rnpDetailsVO;
    }

}
