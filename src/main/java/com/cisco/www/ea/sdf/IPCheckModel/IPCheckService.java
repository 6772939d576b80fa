/*
 * Declares the client contract for the IP check service. For each of the two ports, SOAP12 and
 * SOAP11, it offers the configured address and two ways to get an IPCheckServicePortType: at that
 * address or at a given URL.
 */
package com.cisco.www.ea.sdf.IPCheckModel;

public interface IPCheckService extends javax.xml.rpc.Service {
    public java.lang.String getIPCheckServiceSOAP12port_httpAddress();

    public com.cisco.www.ea.sdf.IPCheckModel.IPCheckServicePortType getIPCheckServiceSOAP12port_http() throws javax.xml.rpc.ServiceException;

    public com.cisco.www.ea.sdf.IPCheckModel.IPCheckServicePortType getIPCheckServiceSOAP12port_http(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;

    public java.lang.String getIPCheckServiceSOAP11port_httpAddress();

    public com.cisco.www.ea.sdf.IPCheckModel.IPCheckServicePortType getIPCheckServiceSOAP11port_http() throws javax.xml.rpc.ServiceException;

    public com.cisco.www.ea.sdf.IPCheckModel.IPCheckServicePortType getIPCheckServiceSOAP11port_http(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
