/*
 * Models the IP check response as an Axis bean of six optional string fields. Its metadata comes
 * from IPCheckRequestType.typeDesc, so every element is an optional, non-nillable xsd:string in
 * the service namespace, named exactly like its property. The stub reads the checkIPResponse body
 * into this class. Which fields are filled for a passing, failing or erroneous check is decided by
 * the service, not here.
 */
package com.cisco.www.ea.sdf.IPCheckModel;

/**
 * The checkIPResponse element of the IP check service: the transaction, the PASS or FAIL status,
 * the country of the address and its EU10 status, or an error code and message.
 */
public class IPCheckResponseType implements java.io.Serializable {
    /**
     * The names in the typeDesc list must stay equal to these property names, underscores
     * included. Those names are also the XML element names, so renaming a field or accessor alone
     * breaks the mapping.
     */
    private java.lang.String transaction_id;
    private java.lang.String ipcheckstatus;
    private java.lang.String country_code;
    private java.lang.String eu10Status;
    private java.lang.String error_code;
    private java.lang.String error_msg;

    public java.lang.String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(java.lang.String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public java.lang.String getIpcheckstatus() {
        return ipcheckstatus;
    }

    public void setIpcheckstatus(java.lang.String ipcheckstatus) {
        this.ipcheckstatus = ipcheckstatus;
    }

    public java.lang.String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(java.lang.String country_code) {
        this.country_code = country_code;
    }

    public java.lang.String getEu10Status() {
        return eu10Status;
    }

    public void setEu10Status(java.lang.String eu10Status) {
        this.eu10Status = eu10Status;
    }

    public java.lang.String getError_code() {
        return error_code;
    }

    public void setError_code(java.lang.String error_code) {
        this.error_code = error_code;
    }

    public java.lang.String getError_msg() {
        return error_msg;
    }

    public void setError_msg(java.lang.String error_msg) {
        this.error_msg = error_msg;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc = IPCheckRequestType.typeDesc(IPCheckResponseType.class,
        "IPCheckResponseType", "transaction_id", "ipcheckstatus", "country_code", "eu10Status", "error_code", "error_msg");

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
