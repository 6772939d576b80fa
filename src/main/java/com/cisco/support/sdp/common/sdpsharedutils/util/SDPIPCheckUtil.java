/*
 * Calls a remote IP check SOAP service through an Axis binding stub for one user, client address
 * and file, and returns its reply. getIpCheckResponse takes the endpoint from URLGenerator and
 * sets credentials on the stub. It fills the request, including the application id from
 * TrackMetricsThread, and replaces a blank status with FAIL before logging the reply's fields.
 * Every exception is logged and rethrown unchanged.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;
import com.cisco.support.sdp.common.sdpsharedutils.parallelprocessing.TrackMetricsThread;
import com.cisco.www.ea.sdf.IPCheckModel.IPCheckRequestType;
import com.cisco.www.ea.sdf.IPCheckModel.IPCheckResponseType;
import com.cisco.www.ea.sdf.IPCheckModel.IPCheckServiceSOAP11BindingStub;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

/**
 * The Class SDPIPCheckUtil.
 */
public class SDPIPCheckUtil {
	
	/**
	 * Calls the IP check service for the given user, address and file.
	 * 
	 * @param ipAddress
	 *            the ip address
	 * @param userId
	 *            the user id
	 * @param appCode
	 *            the app code
	 * @param fileName
	 *            the file name
	 * @return the ip check response
	 * @throws Exception
	 *             the exception
	 */
	public IPCheckResponseType getIpCheckResponse(String ipAddress, String userId, String appCode, String fileName)
			throws Exception {
		final String methodName = "getIpCheckResponse";
		SDPLogger.debugLog(getClass(), methodName, "Inside getIpCheckResponse()");
		String serviceUrl = URLGenerator.getServiceURL("SERVICE_URL_IP_CHECK_");
		SDPLogger.debugLog(getClass(), methodName, "IP Check URL : " + serviceUrl);
		IPCheckResponseType iPCheckResponse = null;
		try {
			IPCheckServiceSOAP11BindingStub _stub = new IPCheckServiceSOAP11BindingStub(new URL(serviceUrl), null);
			// The JAX-RPC username and password properties make the stub send these credentials
			// for HTTP authentication on the call.
			_stub._setProperty("javax.xml.rpc.security.auth.username", "<IPCHECK_SERVICE_USER>");
			_stub._setProperty("javax.xml.rpc.security.auth.password", "<IPCHECK_SERVICE_PASSWORD>");
			IPCheckRequestType ipcheckRequest = new IPCheckRequestType();
			ipcheckRequest.setUserid(userId);
			ipcheckRequest.setIpaddress(ipAddress);
			ipcheckRequest.setFilenames(fileName);
			ipcheckRequest.setAppcode(appCode);
			// The application id comes from TrackMetricsThread rather than from the caller's
			// arguments.
			ipcheckRequest.setAppid(TrackMetricsThread.getSDSPAppId());
			iPCheckResponse = _stub.checkIP(ipcheckRequest);
			// A non-null reply with a null or empty status gets FAIL, so callers never see a blank
			// status on a returned reply.
			if (iPCheckResponse != null && StringValidator.isNullorEmpty(iPCheckResponse.getIpcheckstatus())) {
				iPCheckResponse.setIpcheckstatus("FAIL");
			}
			// A null response is returned as it is, with nothing to log.
			if (iPCheckResponse != null) {
				SDPLogger.debugLog(getClass(), methodName,
						"Transaction Id: " + iPCheckResponse.getTransaction_id());
				SDPLogger.debugLog(getClass(), methodName,
						"IP Check Status: " + iPCheckResponse.getIpcheckstatus());
				SDPLogger.debugLog(getClass(), methodName,
						"Country Code: " + iPCheckResponse.getCountry_code());
				SDPLogger.debugLog(getClass(), methodName,
						"EU10 Status: " + iPCheckResponse.getEu10Status());
				SDPLogger.debugLog(getClass(), methodName,
						"Error Code: " + iPCheckResponse.getError_code());
				SDPLogger.debugLog(getClass(), methodName,
						"Error Msg: " + iPCheckResponse.getError_msg());
			}
		} catch (AxisFault e) {
			// AxisFault extends RemoteException, so it must be caught before the RemoteException
			// clause. Each clause logs the message and rethrows the same exception.
			e.printStackTrace();
			SDPLogger.errorLog(getClass(), methodName, "Error msg : " + e.getMessage());
			SDPLogger.errorLog(getClass(), methodName,
					"AxisFault occurred in IP Check Service, Error Message-" + e.getMessage());
			throw e;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			SDPLogger.errorLog(getClass(), methodName, "Error msg : " + e.getMessage());
			SDPLogger.errorLog(getClass(), methodName,
					"MalformedURLException occurred in IP Check Service call, Error Message-" + e.getMessage());
			throw e;
		} catch (RemoteException e) {
			e.printStackTrace();
			SDPLogger.errorLog(getClass(), methodName, "Error msg : " + e.getMessage());
			SDPLogger.errorLog(getClass(), methodName,
					"RemoteException occurred in IP Check Service call, Error Message-" + e.getMessage());
			throw e;
		} catch (Exception e) {
			// Any other exception, including runtime exceptions from the stub, is printed, logged
			// once and rethrown as it is.
			e.printStackTrace();
			SDPLogger.errorLog(getClass(), methodName, "Error msg : " + e.getMessage());
			throw e;
		}
		// The result is null only when the service itself returned null.
		return iPCheckResponse;
	}	
}
