/*
 * Holds eight String values for one request, from user and mdf ids to status, transId and an error
 * message, each with a plain getter and setter and no validation; ServiceRequest wraps a single
 * instance.
 */
package com.cisco.support.sdp.common.sdpsharedutils.vos;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure, and
 * adding, removing or retyping a member changes it, making streams written beforehand unreadable.
 */
public class RNPDetailsVO implements Serializable {

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * These fields have no initializer, so unlike ImageDetailsVO and RNPCheckDetailsVO every
     * getter here returns null until its setter runs; callers must null-check before using the
     * values.
     */
    private String userId;
    private String mdfId;
    private String cprStatus;
    private String treeMdfId;
    private String entitlementUser;
    private String initStat;
    private String transId;
    private String errorMsg;

    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getMdfId() {
        return mdfId;
    }
    public void setMdfId(String mdfId) {
        this.mdfId = mdfId;
    }
    public String getCprStatus() {
        return cprStatus;
    }
    public void setCprStatus(String cprStatus) {
        this.cprStatus = cprStatus;
    }
    public String getTreeMdfId() {
        return treeMdfId;
    }
    public void setTreeMdfId(String treeMdfId) {
        this.treeMdfId = treeMdfId;
    }
    public String getEntitlementUser() {
        return entitlementUser;
    }
    public void setEntitlementUser(String entitlementUser) {
        this.entitlementUser = entitlementUser;
    }
    public String getInitStat() {
        return initStat;
    }
    public void setInitStat(String initStat) {
        this.initStat = initStat;
    }
    public String getTransId() {
        return transId;
    }
    public void setTransId(String transId) {
        this.transId = transId;
    }
}
