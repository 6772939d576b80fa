/*
 * Runs one IP check call from the command line. main passes a fixed IP address, user id,
 * application code and file name to getIpCheckResponse. That method builds a SOAP11 binding stub
 * against a hard-coded URL, sets username and password properties on it, sends the request and
 * prints the response fields. The stub is created without a service locator, so no locator address
 * or WSDD port name is involved.
 */
package com.cisco.www.ea.sdf.IPCheckModel;

import com.cisco.support.sdp.common.sdpsharedutils.util.StringValidator;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

public class TestIPcheck {
	public static void main(String[] args) {
		try {
			// getIpCheckResponse already prints a stack trace before rethrowing, so a failure
			// shows up twice in the output.
			new TestIPcheck().getIpCheckResponse("203.0.113.10", "jdoe", "SDSP", "N/A");
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	    
	}
	/**
	 * Purpose: Calling IP Check Service to obtain the IP Check Response
	 */
	public IPCheckResponseType getIpCheckResponse (String ipAddress, String userId, String appCode, String fileName) throws Exception {
		String methodName = "getIpCheckResponse";
		String serviceUrl = "https://ipcheck.example/software/compliance/origin/check";
		System.out.println(this.getClass() + methodName +"IP Check URL : "+ serviceUrl);
		IPCheckResponseType iPCheckResponse = null;
		try {
			// The second argument is the javax.xml.rpc.Service; passing null leaves the stub
			// unattached to any locator, so the URL here is its only endpoint.
			IPCheckServiceSOAP11BindingStub _stub = new IPCheckServiceSOAP11BindingStub(new
					URL(serviceUrl), null);
			// The standard JAX-RPC property names carry the credentials the stub sends with the
			// call.
			_stub._setProperty("javax.xml.rpc.security.auth.username","USERNAME_PLACEHOLDER");
			_stub._setProperty("javax.xml.rpc.security.auth.password","PASSWORD_PLACEHOLDER");
			IPCheckRequestType ipcheckRequest = new IPCheckRequestType();
			ipcheckRequest.setUserid(userId);
			ipcheckRequest.setIpaddress(ipAddress);
			ipcheckRequest.setFilenames(fileName);
			ipcheckRequest.setAppcode(appCode);
			// The application id is the same for every request; the other four fields come from
			// the caller.
			ipcheckRequest.setAppid("101");
			iPCheckResponse = _stub.checkIP(ipcheckRequest);

			// When StringValidator reports the status as null or empty, it is set to FAIL, so a
			// non-null response never prints a blank status.
			if (iPCheckResponse != null && StringValidator.isNullorEmpty(iPCheckResponse.getIpcheckstatus())) {
				iPCheckResponse.setIpcheckstatus("FAIL");
			}
			// A null response throws NullPointerException here. The catch below prints it and
			// rethrows it.
			System.out.println("getIpCheckResponse" + "Transaction Id: " + iPCheckResponse.getTransaction_id());
			System.out.println("getIpCheckResponse" + "IP Check Status: " + iPCheckResponse.getIpcheckstatus());
			System.out.println(this.getClass() + methodName +"Country Code: "+ iPCheckResponse.getCountry_code());
			System.out.println(this.getClass() + methodName +"EU10 Status: "+ iPCheckResponse.getEu10Status());
			System.out.println(this.getClass() + methodName +"Error Code: "+ iPCheckResponse.getError_code());
			System.out.println(this.getClass() + methodName +"Error Msg: "+ iPCheckResponse.getError_msg());

		}catch (AxisFault axisFault) {
			// AxisFault extends RemoteException, so this catch has to come before the
			// RemoteException one; like every handler here, it prints the stack trace and rethrows
			// the same exception.
			axisFault.printStackTrace(); 
			throw axisFault;
		}catch (MalformedURLException malformedURLException) {
			malformedURLException.printStackTrace(); 
			throw malformedURLException;
		}catch (RemoteException remoteException) {
			remoteException.printStackTrace(); 
			throw remoteException;
		}catch (Exception exception) {
			// Catches everything else, including a NullPointerException from a null response; the
			// throws Exception clause lets it be rethrown unchanged.
			exception.printStackTrace(); 
			throw exception;
		}
		// Every exception is printed and rethrown, so a returned response is always a real answer.
		return iPCheckResponse;
	}
}
