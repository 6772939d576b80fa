package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.support.sdp.common.sdpsharedutils.constants.SDPSharedUtilsConstants;
import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;
import com.cisco.wt.portal.profile.Profile;

import java.io.InputStream;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * All caches, load dates and the refresh interval are static, so every caller in the JVM shares
 * them. Each remote property set has its own load date, and its local ResourceBundle fallback is
 * loaded lazily.
 */
public class SDPResourceBundleUtil {
	
	private static Properties navigatorProps=new Properties();
	private static Date navigatorPropsLoadDate=null;
	private static ResourceBundle navigatorRb = null;
	
	private static Properties suProps=new Properties();
	private static Date suPropsLoadDate=null;
	private static ResourceBundle suRb = null;
	
	private static Properties senusProps=new Properties();
	private static Date senusPropsLoadDate=null;
	private static ResourceBundle senusRb = null;
	
	private static Properties s3Props=new Properties();
	private static Date s3PropsLoadDate=null;
	private static ResourceBundle s3Rb = null;

	/**
	 * Shared by all four caches, and overwritten whenever a loaded file carries
	 * PROP_REFRESH_INTERVAL.
	 */
	private static long propFileRefreshInterval=SDPSharedUtilsConstants.LONG_THIRTY;//Refresh interval in minutes. By default 30 minutes.
	
	
	/**
	 * Get string value from either Documentum/ResourceBundle.
	 * This is a single API to acquire string values located either in Documentum/ResourceBundle thus facilitating 
	 * fallback mechanism wherein multiple call needs to be made using different APIs to get the string values.
	 * @param rbName is a string representing name of the Resource bundle
	 * @param key represents attribute for which corresponding value is needed.
	 * @return the corresponding values from Documentum/ResourceBundle.
	 */
	public static String getString(String rbName,String key) throws Exception
	{
		String methodName="getString";
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"Inside getString");
		
		String value="";
		
		try
		{
			// The remote value wins, and the local bundle is consulted only when the remote lookup
			// gives null or empty. Remote failures never reach here, but local ones, such as a key
			// missing from the bundle, are rethrown.
			value=getStringFromDocumentumRb(rbName,key);
				if(StringValidator.isNullorEmpty(value))
			    {
					value=getStringFromLocalRb(rbName,key);
			    }
		}
		catch(Exception e)
		{
			SDPLogger.errorLog(SDPResourceBundleUtil.class,methodName,e);
			throw e;
		}
		
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"value : "+value);
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"End of getString");
		return value;
	}
	
	/**
	 * Get string value from Documentum
	 * @param rbName is a string representing name of the Resource bundle
	 * @param key represents attribute for which corresponding value is needed.
	 * @return the corresponding values from Documentum.
	 */
	public static String getStringFromDocumentumRb(String rbName,String key)
	{
		String methodName="getStringFromDocumentumRb";
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"Inside getStringFromDocumentumRb");
		
		String value="";
		Date today= new Date();
		
		// This lookup sits outside the try, so a missing path key for the current environment
		// throws MissingResourceException to the caller. The URL is docPath followed directly by
		// rbName, so any separator must be part of docPath.
		String docPath=ResourceBundle.getBundle("com.cisco.support.sdp.common.sdpsharedutils.properties.SDPSharedUtilsProperties").getString(SDPSharedUtilsConstants.RB_DOCUMENTUM_PATH+SDPSharedUtilsConstants.__+CiscoLifeCycle.getEnvironment());
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"docPath="+docPath);
			
		try
		{
			if(rbName.equalsIgnoreCase(SDPSharedUtilsConstants.RB_NAVIGATOR)&&(navigatorProps!=null))
			{
				// Reloads when the cache is empty (first use, or a remote file with no entries) or
				// older than the refresh interval. Properties.load adds to the existing entries
				// without clearing them, so a key dropped from the remote file keeps its last
				// value.
				if(navigatorProps.isEmpty()||(!isDataValid(navigatorPropsLoadDate, today)))//First time or Refresh
				{
					/* 
					 * Load properties from Documentum. 
					 */
					String url=docPath+rbName;
					SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"loading property from URL : "+url);
					try (InputStream in = new URL(url).openStream()) {
						navigatorProps.load(in);
					}
					// The load date is set only after load returns. If the URL cannot be opened,
					// the date stays old and the next call tries again.
					navigatorPropsLoadDate=today;
					
					// The interval is read from senusProps here, not from the file just loaded,
					// and it applies to all four caches. A non-numeric value throws
					// NumberFormatException after the load, so this call returns "" and getString
					// falls back to the local bundle.
					if(senusProps.getProperty("PROP_REFRESH_INTERVAL")!=null)
					{
						setPropFileRefreshInterval(Long.parseLong(senusProps.getProperty("PROP_REFRESH_INTERVAL")));
					}
				}
				
				
				if(navigatorProps.containsKey(key))
				{
					value=navigatorProps.getProperty(key);
				}
			}
			if(rbName.equalsIgnoreCase(SDPSharedUtilsConstants.RB_SHARED_UTILS)&&(suProps!=null))
			{
				SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"rbname is SDPSharedUtilsProperties.properties");
				if(suProps.isEmpty()||(!isDataValid(suPropsLoadDate, today)))//First time or Refresh
				{
					/* 
					 * Load properties from Documentum. 
					 */
					String url=docPath+rbName;
					SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"loading property from URL : "+url);
					try (InputStream in = new URL(url).openStream()) {
						suProps.load(in);
					}
					suPropsLoadDate=today;
					
					if(senusProps.getProperty("PROP_REFRESH_INTERVAL")!=null)
					{
						setPropFileRefreshInterval(Long.parseLong(senusProps.getProperty("PROP_REFRESH_INTERVAL")));
					}
					SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"Printing suPropsLoadDate:"+suPropsLoadDate);
				}
				
				
				SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"Printing suProps.size():"+suProps.getProperty("SERVICE_URL_STOS_dev"));
			
				SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"key from doc:"+key);
				if(suProps.containsKey(key))	
				{
					SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"Contains the key:");
					value=suProps.getProperty(key);
				}
			}
			if(rbName.equalsIgnoreCase(SDPSharedUtilsConstants.RB_SOFTWARE_EN_US)&&(senusProps!=null))
			{
				SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"Inside software_en properties file section: ");
				if(senusProps.isEmpty()||(!isDataValid(senusPropsLoadDate, today)))//First time or Refresh
				{
					/* 
					 * Load properties from Documentum. 
					 */
					String url=docPath+rbName;
					SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"Inside software_en properties file section:loading property from URL : "+url);
					try (InputStream in = new URL(url).openStream()) {
						senusProps.load(in);
					}
					senusPropsLoadDate=today;
					if(senusProps.getProperty("PROP_REFRESH_INTERVAL")!=null)
					{
						setPropFileRefreshInterval(Long.parseLong(senusProps.getProperty("PROP_REFRESH_INTERVAL")));
					}
				}
				
				
				if(senusProps.containsKey(key))
				{
					value=senusProps.getProperty(key);
				}
				
			}
			if(rbName.equalsIgnoreCase(SDPSharedUtilsConstants.RB_SSS_EN_US)&&(s3Props!=null))
			{
				SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"Inside s3properties properties file section: ");
				if(s3Props.isEmpty()||(!isDataValid(s3PropsLoadDate, today)))//First time or Refresh
				{
					/* 
					 * Load properties from Documentum. 
					 */
					String url=docPath+rbName;
					SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"Inside s3properties properties file section:loading property from URL : "+url);
					try (InputStream in = new URL(url).openStream()) {
						s3Props.load(in);
					}
					s3PropsLoadDate=today;
					if(s3Props.getProperty("PROP_REFRESH_INTERVAL")!=null)
					{
						setPropFileRefreshInterval(Long.parseLong(s3Props.getProperty("PROP_REFRESH_INTERVAL")));
					}
				}
				
				
				if(s3Props.containsKey(key))
				{
					value=s3Props.getProperty(key);
				}
				
			}
			
		}
		catch(Exception e)
		{
			SDPLogger.errorLog(SDPResourceBundleUtil.class,methodName,e);
			e.printStackTrace();
		}
		
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"value : "+value);
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"End of getStringFromDocumentumRb");
		return value;
	}
	
	
	/**
	 * A null load date counts as stale. Minutes are truncated: a load 29 min 59 s ago gives 29,
	 * which is valid under the default 30. Exactly 30 min gives 30, which is not below 30, so the
	 * file reloads. An interval of zero or less makes every call reload.
	 */
	private static boolean isDataValid(Date lastLoadedTime, Date now) 
	{
		boolean result = false;
		if (lastLoadedTime != null && now != null) 
		{
		long timeElapsedMinutes = (now.getTime() - lastLoadedTime.getTime()) / SDPSharedUtilsConstants.LONG_MILLI_SECONDS_IN_A_MINUTE;
		if (timeElapsedMinutes < getPropFileRefreshInterval()) 
		{
			result = true;
		}
		}
		SDPLogger.debugLog(SDPResourceBundleUtil.class,"isDataValid","result : "+result);
		return result;
	}
	
	
	/**
	 * Get string value from ResourceBundle.
	 * @param rbName is a string representing name of the Resource bundle
	 * @param key represents attribute for which corresponding value is needed.
	 * @return the corresponding values from ResourceBundle.
	 */
	public static String getStringFromLocalRb(String rbName,String key) throws Exception
	{
		String methodName="getStringFromLocalRb";
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"Inside getStringFromLocalRb");
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"rbName : "+rbName);
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"key : "+key);
		
		String value="";		
		
		try
		{
			// Local bundles are loaded once and kept for the life of the JVM, never refreshed. A
			// name matching none of the branches returns "". ResourceBundle.getString throws
			// MissingResourceException for an absent key, and that exception is rethrown.
			if(rbName.equalsIgnoreCase(SDPSharedUtilsConstants.RB_NAVIGATOR))
			{
				if(navigatorRb==null)
				{
					navigatorRb = ResourceBundle.getBundle(SDPSharedUtilsConstants.PACKAGE_STRUCTURE_PORTLETS+rbName.replace("Properties.",SDPSharedUtilsConstants.DOT).toLowerCase()+SDPSharedUtilsConstants.DOT+rbName.replace(".properties",""));	
				}
				
				SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"navigatorRb="+navigatorRb);
				value=navigatorRb.getString(key);
			}
			
			if(rbName.equalsIgnoreCase(SDPSharedUtilsConstants.RB_SHARED_UTILS))
			{
				System.out.println("Printing the path:"+SDPSharedUtilsConstants.PACKAGE_STRUCTURE_PORTLETS+rbName.replace("Properties.",SDPSharedUtilsConstants.DOT).toLowerCase()+SDPSharedUtilsConstants.DOT+rbName.replace(".properties",""));
				if(suRb==null)
				{
					suRb = ResourceBundle.getBundle(SDPSharedUtilsConstants.PACKAGE_STRUCTURE_COMMONS+rbName.replace("Properties.",SDPSharedUtilsConstants.DOT).toLowerCase()+SDPSharedUtilsConstants.DOT+rbName.replace(".properties",""));	
				}				
				SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"suRb="+suRb);
				value=suRb.getString(key);
				
			}
			if(rbName.equalsIgnoreCase(SDPSharedUtilsConstants.RB_SOFTWARE_EN_US))
			{
				System.out.println("Printing path:"+SDPSharedUtilsConstants.PACKAGE_STRUCTURE_COMMONS+SDPSharedUtilsConstants.RB_SHARED_UTILS.replace("Properties.",SDPSharedUtilsConstants.DOT).toLowerCase()+SDPSharedUtilsConstants.DOT+rbName.replace(".properties",""));
				if(senusRb==null)
				{
					// This bundle lives under the package derived from RB_SHARED_UTILS, not from
					// rbName. Only its base name comes from rbName, with ".properties" removed.
					senusRb=ResourceBundle.getBundle(SDPSharedUtilsConstants.PACKAGE_STRUCTURE_COMMONS+SDPSharedUtilsConstants.RB_SHARED_UTILS.replace("Properties.",SDPSharedUtilsConstants.DOT).toLowerCase()+SDPSharedUtilsConstants.DOT+rbName.replace(".properties",""));				
				}				
				SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"senusRb="+senusRb);
				value=senusRb.getString(key);
				
			}
		}
		catch(Exception e)
		{
			SDPLogger.errorLog(SDPResourceBundleUtil.class,methodName,e);
			throw e;
		}
		
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"value : "+value);
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"End of getStringFromLocalRb");
		return value;
	}
	
	/**
	 * This method returns timeout value
	 * check value in sharedutils or set 30 seconds
	 * @return int
	 */
	public static int getCDCServicesTimeout(){
		
		String methodName="getCDCServicesTimeout";
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"Inside getCDCServicesTimeout");
		int value=0;
		
		try
		{
			// Any failure, whether a missing key, an empty value or a non-numeric one, yields the
			// 30000 default, which the javadoc gives as 30 seconds.
			value= Integer.parseInt(getString(SDPSharedUtilsConstants.RB_SHARED_UTILS, SDPSharedUtilsConstants.TIMEOUT_SERVICES_CDC));
		}
		catch(Exception e)
		{
			SDPLogger.errorLog(SDPResourceBundleUtil.class,methodName,e);
		value=30000;
		}
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"value : "+value);
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"End of getCDCServicesTimeout");
		return value;	
	}
	
	
	/**
	 * This method returns timeout value
	 * check value in sharedutils or set 30 seconds
	 * @return int
	 */
	public static int getSDSPServicesTimeout(){
		
		String methodName="getSDSPServicesTimeout";
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"Inside getSDSPServicesTimeout");
		int value=0;
		
		try
		{
			value= Integer.parseInt(getString(SDPSharedUtilsConstants.RB_SHARED_UTILS, SDPSharedUtilsConstants.TIMEOUT_SERVICES_SDSP));
		}
		catch(Exception e)
		{
			SDPLogger.errorLog(SDPResourceBundleUtil.class,methodName,e);
		value=30000;
		}
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"value : "+value);
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"End of getSDSPServicesTimeout");
		return value;	
	}
	
	
	/**
	 * This method returns timeout value
	 * check value in sharedutils or set 30 seconds
	 * @return int
	 */
	public static int getEDSServicesTimeout(){
		
		String methodName="getEDSServicesTimeout";
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"Inside getEDSServicesTimeout");
		int value=0;
		
		try
		{
			value= Integer.parseInt(getString(SDPSharedUtilsConstants.RB_SHARED_UTILS, SDPSharedUtilsConstants.TIMEOUT_SERVICES_EDS));
		}
		catch(Exception e)
		{
			SDPLogger.errorLog(SDPResourceBundleUtil.class,methodName,e);
		value=30000;
		}
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"value : "+value);
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"End of getEDSServicesTimeout");
		return value;	
	}
	
	/**
	 * This method is for getting value from params with given key
	 * @param  key
	 * @return String
	 */
	public static String getValueForKey(String key) {
		String methodName="getValueForKey";
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"Inside getValueForKey");
		
		System.out.println("Inside getValueForKey");
		
		String value=null;
		try{
			// getValue swallows its own exceptions, so a key found nowhere comes back here as ""
			// and not through the catch.
			value = getValue(SDPSharedUtilsConstants.RB_SOFTWARE_EN_US,key);
		}catch (Exception e) {
			SDPLogger.errorLog(SDPResourceBundleUtil.class,methodName,e);
		}
		
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"value : "+value);
		System.out.println("value="+value);
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"End of getValueForKey");
		return value;
	}
	
	
	/**
	 * This method is for getting the value of the given key from the given resource bundle,
	 * first from Documentum and then from the local ResourceBundle
	 * @return String
	 */
	public static String getValue(String rbName,String key) {
		String methodName="getValue";
		System.out.println("Inside getvalue");
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"Inside getValue");
		
		String value="";
		try{
			// Unlike getString, this reads through the CA path and swallows local failures too. A
			// key missing everywhere therefore returns "" rather than throwing.
			value = getValueFromDocumentumCA(rbName,key);
			if(StringValidator.isNullorEmpty(value)){
				System.out.println("Value is null from doc.Getting from local");
				value = getStringFromLocalRb(rbName,key);
			}
		}catch (Exception e) {
			SDPLogger.errorLog(SDPResourceBundleUtil.class,methodName,e);
		}
		System.out.println("value="+value);
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"value : "+value);
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"End of getString");
		return value;
	}
	
	
	
	/**
	 * Get string value from Documentum
	 * @param rbName is a string representing name of the Resource bundle
	 * @param key represents attribute for which corresponding value is needed.
	 * @return the corresponding values from Documentum.
	 */
	public static String getValueFromDocumentumCA(String rbName,String key) {
		String methodName="getValueFromDocumentumCA";
		System.out.println("Inside getValueFromDocumentumCA");
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"Inside getValueFromDocumentumCA");
		String value="";
		Date today= new Date();
			
		// Reads the CA path key rather than the RB path key, yet fills the same senusProps cache
		// and load date as getStringFromDocumentumRb. Within one refresh interval, whichever path
		// loaded first serves both methods.
		String docPath=ResourceBundle.getBundle("com.cisco.support.sdp.common.sdpsharedutils.properties.SDPSharedUtilsProperties").getString(SDPSharedUtilsConstants.CA_DOCUMENTUM_PATH+SDPSharedUtilsConstants.__+CiscoLifeCycle.getEnvironment());
	SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"docPath="+docPath);	
		try
		{
			// Only RB_SOFTWARE_EN_US is served from this path. Any other name returns "", so
			// getValue goes straight to the local bundle.
			if(rbName.equalsIgnoreCase(SDPSharedUtilsConstants.RB_SOFTWARE_EN_US)&&(senusProps!=null))
			{
				
					if(senusProps.isEmpty()||(!isDataValid(senusPropsLoadDate, today)))//First time or Refresh
					{
						/* 
						 * Load properties from Documentum. 
						 */
						String url=docPath+rbName;
						SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"loading property from URL : "+url);
						try (InputStream in = new URL(url).openStream()) {
							senusProps.load(in);
						}
						senusPropsLoadDate=today;
						if(senusProps.getProperty("PROP_REFRESH_INTERVAL")!=null)
						{
							setPropFileRefreshInterval(Long.parseLong(senusProps.getProperty("PROP_REFRESH_INTERVAL")));
						}
					}
				
				
				if(senusProps.containsKey(key))
				{
					value=senusProps.getProperty(key);
				}
				
			}
			
			
		}
		catch(Exception e)
		{
			SDPLogger.errorLog(SDPResourceBundleUtil.class,methodName,e);
		}
		System.out.println("Value from documentum:"+value);
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"value : "+value);
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"End of getStringFromDocumentumRb");
		return value;
	}

	
	/**
	 * Get the admin message of the portlet, either the one for all access levels or the one for the given access level
	 */
	public static String getAdminMessage(String portletName, String accessLevel)
	{
		String methodName="getAdminMessage";
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"Inside getAdminMessage");
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"portletName : "+portletName);
		
		String adminMessage=null;
		String key = "";
		String startTimeStr = "";
		String endTimeStr = "";
		Date startTime = null;
		Date endTime = null;
		DateFormat df = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");		
		Date currentTime=new Date();
					
		try
		{
			// The key for all access levels takes precedence: portletName + "_ADMINMESSAGE_HTML" +
			// SDPSharedUtilsConstants.__ + "ALL". The access-level key is built the same way with
			// accessLevel in place of "ALL", and it is tried only when the first gives null or
			// empty, or is found nowhere.
			key = new StringBuilder().append(portletName).append("_ADMINMESSAGE").append("_HTML").append(SDPSharedUtilsConstants.__).append("ALL").toString();
	

			try {
				adminMessage=getString(SDPSharedUtilsConstants.RB_SOFTWARE_EN_US, key);
			} catch (MissingResourceException e) {
				adminMessage=null;
			}
			
			if(StringValidator.isNullorEmpty(adminMessage))
			{
				key = new StringBuilder().append(portletName).append("_ADMINMESSAGE").append("_HTML").append(SDPSharedUtilsConstants.__).append(accessLevel).toString();
				

				adminMessage=getString(SDPSharedUtilsConstants.RB_SOFTWARE_EN_US, key);
			}
			
			// Start and end times are read only when a message was found, and each is parsed only
			// if present.
			if(!StringValidator.isNullorEmpty(adminMessage))
			{
				key = new StringBuilder().append(portletName).append("_ADMINMESSAGE").append("_STARTTIME").toString();
				
				startTimeStr=getString(SDPSharedUtilsConstants.RB_SOFTWARE_EN_US, key);
				if(!StringValidator.isNullorEmpty(startTimeStr))
				{
					startTime = df.parse(startTimeStr);
				}
				
				key = new StringBuilder().append(portletName).append("_ADMINMESSAGE").append("_ENDTIME").toString();
				
				endTimeStr=getString(SDPSharedUtilsConstants.RB_SOFTWARE_EN_US, key);
				if(!StringValidator.isNullorEmpty(endTimeStr))
				{
					endTime = df.parse(endTimeStr);
				}
									
			}
			
			
			if((!StringValidator.isNullorEmpty(adminMessage))&&(startTime!=null && endTime!=null))
			{
				// Outside its start and end time the message is not shown.
				if(currentTime.after(startTime) && currentTime.before(endTime))
				{
					return adminMessage;
				}
				else
				{
					return null;
				}
			}
			
		
			return adminMessage;
		}
		catch(Exception e)
		{
			// A start or end time that does not match the MM-dd-yyyy HH:mm:ss pattern lands here,
			// and the message already found is still returned.
			SDPLogger.errorLog(SDPResourceBundleUtil.class,methodName,e);
			return adminMessage;
		}
	}
	
	
	
	/**
	 * Get access level string from Profile
	 * @param profile of the logged in user
	 * @return access level string
	 */
	public static String getAccessLevel(Profile profile) throws Exception
	{
		String methodName="getAccessLevel";
		SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"Inside getAccessLevel");
		
		// Anonymous is the result when the profile is null or carries no accessLevel attribute.
		// Otherwise the attribute's toString is used.
		String accessLevel = SDPSharedUtilsConstants.ACCESSLEVEL_ANONYMOUS;
		
		try
		{
			if(profile!=null && profile.getAttribute("accessLevel")!=null)
			{
				accessLevel=profile.getAttribute("accessLevel").toString();
			}
			SDPLogger.debugLog(SDPResourceBundleUtil.class,methodName,"accLev : "+ accessLevel);
		}
		catch(Exception e)
		{
			SDPLogger.errorLog(SDPResourceBundleUtil.class,methodName,e);
			throw e;
		}
		
		return accessLevel;
	}
	/**This is the interval in minutes specifying as to how old is the loaded property file data to be considered valid.
	 * @return the propFileRefreshInterval
	 */
	public static long getPropFileRefreshInterval() {
		return propFileRefreshInterval;
	}
	
	/**
	 * To set the interval value corresponding to loaded property file data to be considered stale
	 * @param propFileRefreshInterval in minutes
	 */
	public static void setPropFileRefreshInterval(long propFileRefreshInterval) {
		SDPResourceBundleUtil.propFileRefreshInterval = propFileRefreshInterval;
	}
	
	
	public static void main(String[] args) {
		try {
			String rbName=SDPSharedUtilsConstants.RB_SOFTWARE_EN_US;
				System.out.println(getString(rbName, "ADDCART_ADVISORY_ERROR"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
}
