/*
 * Worker thread that loads bread crumb VOs through SDPBreadCrumbUtil for the request's mdf, flow,
 * category and software ids and stores them on the shared response object. initialize must be
 * called before start, or run dereferences null fields. Failures are stored on the response
 * instead of being thrown, and the completed flag is set last in every case.
 */
package com.cisco.support.sdp.common.sdpsharedutils.parallelprocessing;

import com.cisco.support.sdp.common.sdpsharedutils.util.SDPBreadCrumbUtil;
import com.cisco.support.sdp.common.sdpsharedutils.vos.BCServiceThreadReqVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.BCServiceThreadResVO;

public class BCServiceThread extends Thread {
    private BCServiceThreadReqVO requestVO;
    private BCServiceThreadResVO responseVO;

    public void initialize (BCServiceThreadReqVO pRequestVO, BCServiceThreadResVO pResponseVO) {
        requestVO = pRequestVO;
        responseVO = pResponseVO;
    }
    
    public void run () {
        try{
            responseVO.setBreadCrumbVOs(SDPBreadCrumbUtil.getBreadCrumbVOsFromDB(requestVO.getMdfId(), 
                                                                                requestVO.getFlowId(), 
                                                                                requestVO.getCatId(), 
                                                                                requestVO.getSoftwareId()));
            
        }catch(Exception e){
            responseVO.setException(e);
        }
        // Set even after an exception, so a caller polling isCompleted stops waiting on failure
        // too.
        responseVO.setCompleted(true);
    }
}
