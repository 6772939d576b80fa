/*
 * Declares one remote operation, checkIP, which takes an IPCheckRequestType and returns an
 * IPCheckResponseType.
 */
package com.cisco.www.ea.sdf.IPCheckModel;

public interface IPCheckServicePortType extends java.rmi.Remote {
    public com.cisco.www.ea.sdf.IPCheckModel.IPCheckResponseType checkIP(com.cisco.www.ea.sdf.IPCheckModel.IPCheckRequestType checkIPRequest) throws java.rmi.RemoteException;
}
