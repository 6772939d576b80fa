/*
 * Records usage metrics by filling a request object with request details and passing it to one of
 * two stored procedures in a statistics database. Page-level entries are built from the servlet
 * request and the user profile, and they are written on the calling thread. Service-level entries
 * are built from the request or from explicit arguments, and they are written on a new thread
 * started for each call. Each instance carries one request object set through initialize, and
 * sequentialRun picks the procedure by that object's variant name before opening a fresh
 * connection for the write.
 */
package com.cisco.support.sdp.common.sdpsharedutils.parallelprocessing;

import com.cisco.support.sdp.common.sdpsharedutils.constants.SDPSharedUtilsConstants;
import com.cisco.support.sdp.common.sdpsharedutils.data.access.JDBCTemplateProvider;
import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;
import com.cisco.support.sdp.common.sdpsharedutils.util.IPUtil;
import com.cisco.support.sdp.common.sdpsharedutils.util.StringValidator;
import com.cisco.support.sdp.common.sdpsharedutils.vos.TrackMetricsThreadReqVO;
import com.cisco.wt.portal.profile.Profile;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import org.springframework.jdbc.core.JdbcTemplate;

public class TrackMetricsThread extends Thread 
{	
	 
	
	/**
	 * Must be set through initialize before run or sequentialRun, since sequentialRun reads it
	 * with no null check.
	 */
	private TrackMetricsThreadReqVO reqVO;
	
	/**
	 * Filled lazily by init and kept for the instance's lifetime; because every entry point
	 * creates a new instance, the lookup happens once per recorded metric.
	 */
	private JdbcTemplate objJdbcTemplate = null;
	
	/**
	 * Static and shared, reassigned by every getSDSPAppId call, so concurrent callers may
	 * overwrite each other's reference; it is read only inside that method.
	 */
	private static ResourceBundle sdpSharedUtilsResource = null;
	
	/**
	 * Looks up the template for the "ngwstatsappl" name only when none is held yet, so repeated
	 * writes on one instance reuse it.
	 */
	private void init() 
	{
		if (objJdbcTemplate == null) 
		{			
			objJdbcTemplate = JDBCTemplateProvider.getJDBCTemplate("ngwstatsappl");
		}
	}
	
	public void initialize(TrackMetricsThreadReqVO pReqVO) 
	{
		reqVO = pReqVO;
	}
	
	
	/**
	 * Builds a page-level entry and writes it before returning. Any exception is logged with
	 * whatever fields were gathered so far and then swallowed, so the calling page never sees a
	 * metrics failure. Examples are a missing app id property, a malformed URL or a null
	 * servletRequest.
	 */
	public static void logPageMetrics(HttpServletRequest servletRequest, Profile profile, String pageName)
	{		
		SDPLogger.debugLog(TrackMetricsThread.class, "logPageMetrics", "Begin logPageMetrics()");
		SDPLogger.debugLog(TrackMetricsThread.class, "pageName : ", pageName);
		String ipAddress;
		
		TrackMetricsThreadReqVO requestVO = new TrackMetricsThreadReqVO();
		try 
		{
			requestVO.setVariantName("TRACK_METRICS_PAGE_LEVEL");
			requestVO.setAppId(getSDSPAppId());
			// The source URL comes from the referer header, which is null when the client sent
			// none, and it is stored as is.
			requestVO.setSourcePageUrl(servletRequest.getHeader("referer")); 
			requestVO.setDestinationPageUrl(getUrl(servletRequest));
			requestVO.setPageName(pageName);
			// Without a profile, userId and entitlement stay unset on the request object.
			if (profile != null) {
				requestVO.setUserId(profile.getUserId()); 
				requestVO.setEntitlement(getAccessLevel(profile));
			}
			ipAddress = IPUtil.getActualClientIpAddress(servletRequest);
			SDPLogger.debugLog(TrackMetricsThread.class, "logPageMetrics", "client address:"+ ipAddress);
			requestVO.setIpAddress(ipAddress); 
			SDPLogger.debugLog(TrackMetricsThread.class, "logPageMetrics", "appId : " + requestVO.getAppId());
			SDPLogger.debugLog(TrackMetricsThread.class, "logPageMetrics", "sourcePageUrl : " + requestVO.getSourcePageUrl());
			SDPLogger.debugLog(TrackMetricsThread.class, "logPageMetrics", "destinationPageUrl : " + requestVO.getDestinationPageUrl());
			SDPLogger.debugLog(TrackMetricsThread.class, "logPageMetrics", "pageName : " + requestVO.getPageName());
			SDPLogger.debugLog(TrackMetricsThread.class, "logPageMetrics", "userId : " + requestVO.getUserId());
			SDPLogger.debugLog(TrackMetricsThread.class, "logPageMetrics", "entitlement : " + requestVO.getEntitlement());
			SDPLogger.debugLog(TrackMetricsThread.class, "logPageMetrics", "ipAddress : " + requestVO.getIpAddress());
			// sequentialRun is called directly instead of start, so the insert runs on the request
			// thread, and anything it rethrows lands in the catch below.
			TrackMetricsThread thread = new TrackMetricsThread();
			thread.initialize(requestVO);
			thread.sequentialRun();
		} 
		catch (Exception e) 
		{
			SDPLogger.errorLog(TrackMetricsThread.class, "logPageMetrics", "appId : " + requestVO.getAppId());
			SDPLogger.errorLog(TrackMetricsThread.class, "logPageMetrics", "sourcePageUrl : " + requestVO.getSourcePageUrl());
			SDPLogger.errorLog(TrackMetricsThread.class, "logPageMetrics", "destinationPageUrl : " + requestVO.getDestinationPageUrl());
			SDPLogger.errorLog(TrackMetricsThread.class, "logPageMetrics", "pageName : " + requestVO.getPageName());
			SDPLogger.errorLog(TrackMetricsThread.class, "logPageMetrics", "userId : " + requestVO.getUserId());
			SDPLogger.errorLog(TrackMetricsThread.class, "logPageMetrics", "entitlement : " + requestVO.getEntitlement());
			SDPLogger.errorLog(TrackMetricsThread.class, "logPageMetrics", "ipAddress : " + requestVO.getIpAddress());
			SDPLogger.errorLog(TrackMetricsThread.class, "logPageMetrics", e.getMessage());
		}
		
		SDPLogger.debugLog(TrackMetricsThread.class, "logPageMetrics", "End logPageMetrics()");
	}
	
	/**
	 * Reads APP_ID_SDSP from the shared properties bundle. A missing bundle or key is logged and
	 * rethrown, which makes logPageMetrics skip the whole entry.
	 */
	public static String getSDSPAppId() throws Exception 
	{
		SDPLogger.debugLog(TrackMetricsThread.class, "getSDSPAppId", "Begin getSDSPAppId()");
		/** Fetches App Id from Properties file and Returns to calling method **/
		try
		{
			sdpSharedUtilsResource = ResourceBundle.getBundle("com.cisco.support.sdp.common.sdpsharedutils.properties.SDPSharedUtilsProperties");
			if (sdpSharedUtilsResource != null) {
				return sdpSharedUtilsResource.getString("APP_ID_SDSP");
			}
		}
		catch(Exception e)
		{
			SDPLogger.errorLog(TrackMetricsThread.class, "getSDSPAppId", e.getMessage());
			throw e;
		}
		SDPLogger.debugLog(TrackMetricsThread.class, "getSDSPAppId", "End getSDSPAppId()");
	
		return "";
	}
	
		
	
	/**
	 * Builds a service-level entry from the request and hands the write to a new thread. The app
	 * id is taken from the "appid" parameter only when that parameter is non-empty; otherwise it
	 * is left unset. The catch here covers only building the URL and starting the thread, because
	 * database errors happen later inside run.
	 */
	public static void logServiceMetrics(HttpServletRequest servletRequest, String serviceName)
	{		
		SDPLogger.debugLog(TrackMetricsThread.class, "logServiceMetrics", "Begin logServiceMetrics(HttpServletRequest servletRequest, String serviceName)");
		SDPLogger.debugLog(TrackMetricsThread.class, "serviceName : ", serviceName);
		
		TrackMetricsThreadReqVO requestVO = new TrackMetricsThreadReqVO();
		try 
		{
			requestVO.setVariantName("TRACK_METRICS_SERVICE_LEVEL");
			if (!StringValidator.isNullorEmpty(servletRequest.getParameter("appid"))) {
				requestVO.setAppId(servletRequest.getParameter("appid"));
			}
			requestVO.setServiceName(serviceName);
			requestVO.setServiceUrl(getUrl(servletRequest));
			SDPLogger.debugLog(TrackMetricsThread.class, "logServiceMetrics", "appId : " + requestVO.getAppId());
			SDPLogger.debugLog(TrackMetricsThread.class, "logServiceMetrics", "serviceName : " + requestVO.getServiceName());
			SDPLogger.debugLog(TrackMetricsThread.class, "logServiceMetrics", "serviceUrl : " + requestVO.getServiceUrl());
			TrackMetricsThread thread = new TrackMetricsThread();
			thread.initialize(requestVO);
			// start returns at once, so the caller never waits for the database and is never told
			// whether the write succeeded.
			thread.start();
		} 
		catch (Exception e) 
		{
			SDPLogger.errorLog(TrackMetricsThread.class, "logServiceMetrics", "appId : " + requestVO.getAppId());
			SDPLogger.errorLog(TrackMetricsThread.class, "logServiceMetrics", "serviceName : " + requestVO.getServiceName());
			SDPLogger.errorLog(TrackMetricsThread.class, "logServiceMetrics", "serviceUrl : " + requestVO.getServiceUrl());
			SDPLogger.errorLog(TrackMetricsThread.class, "logServiceMetrics", e.getMessage());
		}
		SDPLogger.debugLog(TrackMetricsThread.class, "logServiceMetrics", "End logServiceMetrics()");		
		
	}
	
	
	/**
	 * Service-level variant for callers without a servlet request. The three values are stored
	 * exactly as given, with no empty check on appId, and then written on a new thread.
	 */
	public static void logServiceMetrics(String serviceName, String serviceUrl, String appId)
	{		
		SDPLogger.debugLog(TrackMetricsThread.class, "logServiceMetrics", "Begin logServiceMetrics(String serviceName, String serviceUrl, String appId)");
		SDPLogger.debugLog(TrackMetricsThread.class, "serviceName : ", serviceName);
		SDPLogger.debugLog(TrackMetricsThread.class, "serviceUrl : ", serviceUrl);
		SDPLogger.debugLog(TrackMetricsThread.class, "appId : ", appId);
		TrackMetricsThreadReqVO requestVO = new TrackMetricsThreadReqVO();
		try 
		{
			requestVO.setVariantName("TRACK_METRICS_SERVICE_LEVEL");
			requestVO.setAppId(appId);
			requestVO.setServiceName(serviceName);
			requestVO.setServiceUrl(serviceUrl);
			TrackMetricsThread thread = new TrackMetricsThread();
			thread.initialize(requestVO);
			thread.start();
		} 
		catch (Exception e) 
		{
			SDPLogger.errorLog(TrackMetricsThread.class, "logServiceMetrics", "appId : " + requestVO.getAppId());
			SDPLogger.errorLog(TrackMetricsThread.class, "logServiceMetrics", "serviceName : " + requestVO.getServiceName());
			SDPLogger.errorLog(TrackMetricsThread.class, "logServiceMetrics", "serviceUrl : " + requestVO.getServiceUrl());
			SDPLogger.errorLog(TrackMetricsThread.class, "logServiceMetrics", e.getMessage());
		}
		SDPLogger.debugLog(TrackMetricsThread.class, "logServiceMetrics", "End logServiceMetrics()");		
	}
	
	/**
	 * Entry point when the thread is started. Exceptions from sequentialRun are logged here and go
	 * no further, since nothing outside the thread observes them.
	 */
	@Override
	public void run() {
		SDPLogger.debugLog(getClass(), "run", "Begin run()");
		try {
			sequentialRun();
		} catch (Exception e) {
			SDPLogger.errorLog(getClass(), "run", e.getMessage());
		}
		SDPLogger.debugLog(getClass(), "run", "End run()");
	}

	/**
	 * Chooses the procedure by a case-insensitive match on the variant name. A null, empty or
	 * unrecognised variant does nothing and opens no connection. Errors are logged and rethrown to
	 * the caller, which is either run or logPageMetrics.
	 */
	public void sequentialRun() throws Exception 
	{
		SDPLogger.debugLog(getClass(), "sequentialRun", "Begin sequentialRun()");
		CallableStatement stmt = null;
		Connection conn = null;
		
		try 
		{
			if(!StringValidator.isNullorEmpty(reqVO.getVariantName()))
			{
				
				if(reqVO.getVariantName().equalsIgnoreCase("TRACK_METRICS_PAGE_LEVEL"))
				{
					SDPLogger.debugLog(getClass(), "sequentialRun", "Variant Name : TRACK_METRICS_PAGE_LEVEL");
					SDPLogger.debugLog(getClass(), "sequentialRun", "appId : " + reqVO.getAppId());
					SDPLogger.debugLog(getClass(), "sequentialRun", "sourcePageUrl : " + reqVO.getSourcePageUrl());
					SDPLogger.debugLog(getClass(), "sequentialRun", "destinationPageUrl : " + reqVO.getDestinationPageUrl());
					SDPLogger.debugLog(getClass(), "sequentialRun", "pageName : " + reqVO.getPageName());
					SDPLogger.debugLog(getClass(), "sequentialRun", "userId : " + reqVO.getUserId());
					SDPLogger.debugLog(getClass(), "sequentialRun", "entitlement : " + reqVO.getEntitlement());
					SDPLogger.debugLog(getClass(), "sequentialRun", "ipAddress : " + reqVO.getIpAddress());
					init();
					// The connection comes straight from the template's data source rather than
					// through a template call, so it is not managed for us and the finally block
					// must close it.
					conn = objJdbcTemplate.getDataSource().getConnection();
					SDPLogger.debugLog(getClass(), "sequentialRun", "After connection ");
					stmt = conn.prepareCall(SDPSharedUtilsConstants.TRACK_METRICS_PAGE_LEVEL_PROC);
					// Placeholders are bound in this order: app id, source URL, destination URL,
					// page name, user id, entitlement and IP address. This order must match the
					// parameter order of the page-level procedure.
					stmt.setString(1,reqVO.getAppId());
					stmt.setString(2,reqVO.getSourcePageUrl());
					stmt.setString(3,reqVO.getDestinationPageUrl());
					stmt.setString(4,reqVO.getPageName());
					stmt.setString(5,reqVO.getUserId());
					stmt.setString(6,reqVO.getEntitlement());
					stmt.setString(7,reqVO.getIpAddress());
					stmt.execute();
				}
				else if(reqVO.getVariantName().equalsIgnoreCase("TRACK_METRICS_SERVICE_LEVEL"))
				{
					SDPLogger.debugLog(getClass(), "sequentialRun", "Variant Name : TRACK_METRICS_SERVICE_LEVEL");
					SDPLogger.debugLog(getClass(), "sequentialRun", "appId : " + reqVO.getAppId());
					SDPLogger.debugLog(getClass(), "sequentialRun", "serviceName : " + reqVO.getServiceName());
					SDPLogger.debugLog(getClass(), "sequentialRun", "serviceUrl : " + reqVO.getServiceUrl());
					init();
					conn = objJdbcTemplate.getDataSource().getConnection();
					stmt = conn.prepareCall(SDPSharedUtilsConstants.TRACK_METRICS_SERVICE_LEVEL_PROC);
					// The three placeholders take the app id, service name and service URL, in the
					// order the service-level procedure expects.
					stmt.setString(1,reqVO.getAppId());
					stmt.setString(2,reqVO.getServiceName());
					stmt.setString(3,reqVO.getServiceUrl());
					stmt.execute();
				}	
			}
		} 
		catch (Exception e) 
		{
			SDPLogger.errorLog(getClass(), "sequentialRun", e.getMessage());
			throw e;
		}
		finally
		{
			// The statement is closed before its connection, and both are closed whether or not
			// the call or the statement's close succeeded.
			try {
				if(stmt!=null){
					stmt.close();
				}
			} finally {
				if(conn!=null){
					conn.close();
				}
			}
		}
		SDPLogger.debugLog(getClass(), "sequentialRun", "End sequentialRun()");
	}
	

	
	/** This method will give the User Level*/
	
	private static String getAccessLevel(Profile profile) throws Exception 
	{
		// Defaults to the anonymous access-level constant. It is replaced by the string form of
		// the profile's "accessLevel" attribute whenever the profile and that attribute are both
		// non-null. Any exception is logged and rethrown, which aborts the page-level entry.
		final String METHOD_NAME = "getAccessLevel";
		SDPLogger.debugLog(TrackMetricsThread.class, METHOD_NAME, "Inside getAccessLevel");
	    String accessLevel = SDPSharedUtilsConstants.ACCESSLEVEL_ANONYMOUS;
	    try 
	    {
	    	if ((profile != null) && (profile.getAttribute("accessLevel") != null)) 
	    	{
	    		accessLevel = profile.getAttribute("accessLevel").toString();
	    	}
	    	SDPLogger.debugLog(TrackMetricsThread.class, METHOD_NAME, "accLev : "+accessLevel);
	    } 
	    catch (Exception e) 
	    {
	    	SDPLogger.errorLog(TrackMetricsThread.class, METHOD_NAME, e);
	    	throw e;
	    }
		return accessLevel;
	}
	
	/**
	 * Rebuilds the absolute URL of the request from its scheme, server name, port, URI and query
	 * string. A null request yields an empty string. A MalformedURLException is logged and
	 * rethrown.
	 */
	public static String getUrl(HttpServletRequest request) throws Exception
    {
        SDPLogger.debugLog(TrackMetricsThread.class, "getUrl", "Begin getUrl()");
        URL url =null;
        if(request != null)
        {
        	try
        	{
                String file = request.getRequestURI();
                // The query string is appended only when present, so a request with no parameters
                // gives no trailing "?".
                if (request.getQueryString() != null) 
                {
                  file = file + "?" + request.getQueryString();
                }
                url = new URL(request.getScheme(), request.getServerName(), request.getServerPort(), file);
                
                if(url != null){
                	return url.toString();
                }                
			} 
        	catch (MalformedURLException e) 
        	{
        		SDPLogger.errorLog(TrackMetricsThread.class, "getUrl", e);
				throw e;
			}
        }
        SDPLogger.debugLog(TrackMetricsThread.class, "getUrl", "End getUrl()");
        return "";
    }
}
