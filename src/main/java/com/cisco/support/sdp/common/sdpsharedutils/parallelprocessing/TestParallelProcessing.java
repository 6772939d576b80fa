package com.cisco.support.sdp.common.sdpsharedutils.parallelprocessing;

import com.cisco.support.sdp.common.sdpsharedutils.vos.BCServiceThreadReqVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.BCServiceThreadResVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.DCServiceThreadReqVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.DCServiceThreadResVO;

/**
 * Runs the breadcrumb and cart-count lookups at the same time and waits for both.
 */
public class TestParallelProcessing {
    public static void main(String[] args){
        BCServiceThreadReqVO requestVO = new BCServiceThreadReqVO();
        // Only the mdf id is set, so the flow, category and software ids keep whatever defaults
        // the request object has.
        requestVO.setMdfId("275994284");
        BCServiceThreadResVO responseVO = new BCServiceThreadResVO();
        BCServiceThread bcThread = new BCServiceThread();
        bcThread.initialize(requestVO, responseVO);
        bcThread.start();
        
        DCServiceThreadReqVO requestVO1 = new DCServiceThreadReqVO();
        requestVO1.setVariantName("&oper=estCart");
        requestVO1.setUserId("testuser01");
        DCServiceThreadResVO responseVO1 = new DCServiceThreadResVO();
        DCServiceThread dcThread = new DCServiceThread();
        dcThread.initialize(requestVO1, responseVO1);
        dcThread.start();
        
        // This spins until both completed flags are set. The results and stored exceptions are
        // never read.
        while(!(responseVO.isCompleted()) || !responseVO1.isCompleted()){
            //Busy wait.
        }
    }
}
