/*
 * Wraps a shared pool of CPRClient objects for profile queries. select borrows a client from the
 * "cprClientPool" pool, runs a select against BO_PROFILE_UPDATE and hands the client back in its
 * finally block through releaseCPRClient, which sets the app user name before returning it. select
 * either returns a non-null list or throws: when no client or no result was obtained, finally
 * throws CPRException("Fetch from DSX"), which CPRAPIUtil.getUserAttr treats as its cue to try
 * another source. destroyPool tears down the pools.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.cpr.cprdb.CPRClientPoolMgr;
import com.cisco.framework.cpr.Client.CPRClient;
import com.cisco.framework.cpr.Util.CPRException;
import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;

import java.util.List;

public class CPRMethods {

	private static final String CPRCLIENT_POOL = "cprClientPool";

	public static final CPRClientPoolMgr cprClientPoolMgr;

	private static final String BO_PROFILE_UPDATE = "BO_PROFILE_UPDATE";

	public static final int USER_NOT_FOUND = 214;

	static {
		CPRClientPoolMgr pool = new CPRClientPoolMgr();
		cprClientPoolMgr = pool.getInstance();
	}

	private CPRMethods() {
	}

	public static CPRClient getCPRClient() throws Exception {
		SDPLogger.debugLog(CPRMethods.class,"getCPRClient","Method getCPRClient in class CPRMethods Started");
		CPRClient cprClient = (CPRClient) cprClientPoolMgr.requestObject(CPRCLIENT_POOL);
		SDPLogger.debugLog(CPRMethods.class,"getCPRClient","Method getCPRClient in class CPRMethods Completed");
		return cprClient;
	}

	public static void destroyPool() {
		SDPLogger.debugLog(CPRMethods.class,"destroyPool","Method destroyPool in class CPRMethods Started");
		cprClientPoolMgr.destroyPools();
		SDPLogger.debugLog(CPRMethods.class,"destroyPool","Method destroyPool in class CPRMethods Completed");
	}

	/**
	 * A null client is ignored, so select can call this from finally even when borrowing failed.
	 */
	public static void releaseCPRClient(CPRClient cprClient) {
		SDPLogger.debugLog(CPRMethods.class,"releaseCPRClient","Method releaseCPRClient in class CPRMethods Started");
		if (cprClient != null) {
			cprClient.setAppUserName("legal_it_k9");
			cprClientPoolMgr.returnObject(cprClient, CPRCLIENT_POOL);
		}
		SDPLogger.debugLog(CPRMethods.class,"releaseCPRClient","Method releaseCPRClient in class CPRMethods Started");	
	}

	public static List[] select(String[] retColNames, String[] whereColNames,
			String[] whereColValues) throws CPRException {
		SDPLogger.debugLog(CPRMethods.class,"releaseCPRClient","Method select in class CPRMethods Started");
		CPRClient cprClient = null;
		List[] retValuesList = null;

		// Log if the arrays are null or empty
		if (!(retColNames != null && retColNames.length > 0 && whereColNames != null
				&& whereColNames.length > 0 && whereColValues != null && whereColValues.length > 0)) {
			SDPLogger.debugLog(CPRMethods.class,"select","retColNames, whereColNames, whereColValues can't be null or of zero length");
		}

		try {
			cprClient = getCPRClient();

			if (cprClient == null) // Check to prevent NullPointerExceptions.
			{
				SDPLogger
						.errorLog(CPRMethods.class,"select","ERROR: CPRClient Obtained from Pool is NULL!");
				// This return is overridden: the finally block sees a null client and throws, so
				// callers never receive null from select.
				return null;
			}

			/* Obtain value using the CPR Client */
			retValuesList = 	cprClient.select(BO_PROFILE_UPDATE, retColNames,whereColNames, whereColValues);
			SDPLogger.debugLog(CPRMethods.class,"select","Method select in class CPRMethods Completed");
			
		} catch (CPRException cprEx) {
			SDPLogger
			.debugLog(CPRMethods.class,"select","CPR Error" + cprEx.getMessage());
	cprEx.printStackTrace();
	SDPLogger.debugLog(CPRMethods.class,"select","Method select in class CPRMethods Completed");
	// The finally block then throws its own CPRException because retValuesList is still null, so
	// that exception, not cprEx, reaches the caller; the same happens after the generic catch
	// below.
	throw cprEx;
		} catch (Exception ex) {
			ex.printStackTrace();
			SDPLogger.errorLog(CPRMethods.class,"select","Exception caught in CPRClient.select(): "
			+ ex.toString());

		} finally {
			releaseCPRClient(cprClient);
			SDPLogger.debugLog(CPRMethods.class,"select","CPR Client released in class CPRMethods");
			// Without a client or a result the caller has to fetch from DSX
			if(cprClient == null || retValuesList ==null) {
				throw new CPRException("Fetch from DSX");
			}
		}
				
		return retValuesList;
	}

}
