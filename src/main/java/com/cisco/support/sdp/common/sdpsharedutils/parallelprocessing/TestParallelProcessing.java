/*
 * Demo driver that starts one bread crumb worker and one cart count worker on sample requests,
 * then spins until both response objects report completion.
 */
package com.cisco.support.sdp.common.sdpsharedutils.parallelprocessing;

import com.cisco.support.sdp.common.sdpsharedutils.vos.BCServiceThreadReqVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.BCServiceThreadResVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.DCServiceThreadReqVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.DCServiceThreadResVO;

public class TestParallelProcessing {
    public static void main(String[] args){
        BCServiceThreadReqVO bcRequestVO = new BCServiceThreadReqVO();
        // Only the mdf id is set; the other ids go to the lookup as the request object holds them.
        bcRequestVO.setMdfId("275994284");
        BCServiceThreadResVO bcResponseVO = new BCServiceThreadResVO();
        BCServiceThread bcThread = new BCServiceThread();
        bcThread.initialize(bcRequestVO, bcResponseVO);
        bcThread.start();
        
        DCServiceThreadReqVO dcRequestVO = new DCServiceThreadReqVO();
        dcRequestVO.setVariantName("&oper=estCart");
        dcRequestVO.setUserId("testuser01");
        DCServiceThreadResVO dcResponseVO = new DCServiceThreadResVO();
        DCServiceThread dcThread = new DCServiceThread();
        dcThread.initialize(dcRequestVO, dcResponseVO);
        dcThread.start();
        
        // Exits only once both flags are true, which each worker sets at the end of run even on
        // error; the loop burns CPU while waiting and the results are never read.
        while(!(bcResponseVO.isCompleted()) || !dcResponseVO.isCompleted()){
            //Busy wait.
        }
    }
}
