/*
 * Worker thread that fetches a cart count through SDPDCServiceUtil for the request's user and
 * stores it on the shared response object, after initialize has supplied both objects. Only the
 * variant "&oper=estCart", matched case-insensitively, triggers the lookup; any other variant
 * completes with no count set.
 */
package com.cisco.support.sdp.common.sdpsharedutils.parallelprocessing;

import com.cisco.support.sdp.common.sdpsharedutils.util.SDPDCServiceUtil;
import com.cisco.support.sdp.common.sdpsharedutils.vos.DCServiceThreadReqVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.DCServiceThreadResVO;

public class DCServiceThread extends Thread {
    private DCServiceThreadReqVO requestVO;
    private DCServiceThreadResVO responseVO;

    public void initialize (DCServiceThreadReqVO pRequestVO, DCServiceThreadResVO pResponseVO) {
        requestVO = pRequestVO;
        responseVO = pResponseVO;
    }
    
    public void run () {
        try{
            // A null variant name throws NullPointerException here, which the catch stores on the
            // response.
            if (requestVO.getVariantName().equalsIgnoreCase("&oper=estCart")) {
                responseVO.setCartCount(SDPDCServiceUtil.getCartCount(requestVO.getUserId()));
            }
        }catch(Exception e){
            responseVO.setException(e);
        }
        // Always reached, so pollers see completion whether the lookup ran, was skipped or failed.
        responseVO.setCompleted(true);
    }
    
}
