/*
 * Static log4j facade. The static initializer loads log4j_E.properties (E from
 * CiscoLifeCycle.getEnvironment()) relative to this class's package, falls back to
 * log4j.properties, and configures log4j once per class load. Overloads taking a Class pick a
 * logger through getLogger(Class) and prefix the text via formatMessage. Overloads taking only a
 * message use the "default" logger and log the text unchanged. Info and debug calls check the
 * level before formatting, while warn, error and fatal always format and log.
 */
package com.cisco.support.sdp.common.sdpsharedutils.logging;

import com.cisco.support.sdp.common.sdpsharedutils.util.CiscoLifeCycle;
import com.cisco.support.sdp.common.sdpsharedutils.util.StringValidator;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Static log4j facade. Each call first looks up the logger of a name derived from the caller,
 * then logs through that logger.
 */
public class SDPLogger {

	/**
	 * Marks shared-utils classes, which get a logger named after their full class name.
	 */
	private static final String DOT_COMMON_DOT_SDPSHAREDUTILS = ".common.sdpsharedutils";

	protected static String STR_METHOD_PREFIX = " [";

	protected static String STR_METHOD_SUFFIX = "] ";

	protected static String LOG4J_ = "log4j_";

	protected static String DOT_PROPERTIES = ".properties";

	protected static String LOG4J_DOT_PROPERTIES = "log4j.properties";

	protected static String DEFAULT = "default";

	/**
	 * Marks portal classes, which likewise get a full-class-name logger.
	 */
	protected static String DOT_PORTAL_DOT = ".portal.";

	/**
	 * Escaped because String.split takes a regular expression, where a bare dot matches any
	 * character.
	 */
	protected static String SPLIT_DOT = "\\.";

	/**
	 * Configures log4j from the environment specific properties file.
	 */
	static {

		Properties props = new Properties();

		// For an environment value E the resource name is log4j_E.properties, resolved relative to
		// this class's package because it has no leading slash.
		String strFileName = LOG4J_ + CiscoLifeCycle.getEnvironment() + DOT_PROPERTIES;

		try {

			try {

				try (InputStream in = SDPLogger.class.getResourceAsStream(strFileName)) {
					// A missing resource gives a null stream, so load throws and control falls
					// through to the base file.
					props.load(in);
				}

			} catch (Exception e) {

				// Load the base default properties file if there is a problem
				// with loading environment
				try (InputStream in = SDPLogger.class.getResourceAsStream(LOG4J_DOT_PROPERTIES)) {
					props.load(in);
				}

			}
			PropertyConfigurator.configure(props);

		} catch (Exception e) {
			// Reached only if the fallback file also fails to load; PropertyConfigurator.configure
			// is then skipped.
			errorLog("Error Initializing Logger: " + e.getMessage());
		}

	}

	public static void infoLog(String logMessage, Class objClass, String strMethodName, Object message,
			Throwable objThrowable) {

		Logger logger = getLogger(objClass);

		// Checking the level first avoids building the formatted string when info output is off.
		if (logger.isInfoEnabled()) {

			logger.info(formatMessage(objClass, strMethodName, message), objThrowable);

		} // if

	} // InfoLog

	public static void infoLog(Class objClass, String strMethodName, Object message) {

		Logger logger = getLogger(objClass);

		if (logger.isInfoEnabled()) {
			logger.info(formatMessage(objClass, strMethodName, message));

		} // if
	}

	public static void debugLog(Class objClass, String strMethodName, Object message, Throwable objThrowable) {

		Logger logger = getLogger(objClass);

		if (logger.isDebugEnabled()) {

			logger.debug(formatMessage(objClass, strMethodName, message), objThrowable);

		} // if

	} // DebugLog

	public static void debugLog(Class objClass, String strMethodName, Object message) {

		Logger logger = getLogger(objClass);

		if (logger.isDebugEnabled()) {
			logger.debug(formatMessage(objClass, strMethodName, message));

		} // if

	} // DebugLog

	public static void warnLog(Class objClass, String strMethodName, Object message, Throwable objThrowable) {

		Logger logger = getLogger(objClass);

		// No level check here, so the message is formatted on every call.
		logger.warn(formatMessage(objClass, strMethodName, message), objThrowable);

	} // WarnLog

	public static void warnLog(Class objClass, String strMethodName, Object message) {

		Logger logger = getLogger(objClass);

		logger.warn(formatMessage(objClass, strMethodName, message));

	} // WarnLog

	public static void errorLog(Class objClass, String strMethodName, Object message, Throwable objThrowable) {

		Logger logger = getLogger(objClass);

		logger.error(formatMessage(objClass, strMethodName, message), objThrowable);

	} // ErrorLog

	public static void errorLog(Class objClass, String strMethodName, Object message) {

		Logger logger = getLogger(objClass);

		logger.error(formatMessage(objClass, strMethodName, message));

	} // ErrorLog

	public static void fatalLog(Class objClass, String strMethodName, Object message, Throwable objThrowable) {

		Logger logger = getLogger(objClass);

		logger.fatal(formatMessage(objClass, strMethodName, message), objThrowable);

	} // FatalLog

	public static void fatalLog(Class objClass, String strMethodName, Object message) {

		Logger logger = getLogger(objClass);

		logger.fatal(formatMessage(objClass, strMethodName, message));

	} // FatalLog

	public static void infoLog(Object message, Throwable objThrowable) {

		Logger logger = getLogger();

		if (logger.isInfoEnabled()) {

			logger.info(message, objThrowable);

		} // if

	} // InfoLog

	public static void infoLog(Object message) {

		Logger logger = getLogger();

		if (logger.isInfoEnabled()) {

			logger.info(message);

		} // if

	} // InfoLog

	public static void debugLog(Object message, Throwable objThrowable) {

		Logger logger = getLogger();

		if (logger.isDebugEnabled()) {

			logger.debug(message, objThrowable);

		} // if

	} // DebugLog

	public static void debugLog(Object message) {

		Logger logger = getLogger();

		if (logger.isDebugEnabled()) {
			logger.debug(message);

		} // if

	} // DebugLog

	public static void warnLog(Object message, Throwable objThrowable) {

		Logger logger = getLogger();

		logger.warn(message, objThrowable);

	} // WarnLog

	public static void warnLog(Object message) {

		Logger logger = getLogger();

		logger.warn(message);
	} // WarnLog

	public static void errorLog(Object message, Throwable objThrowable) {

		Logger logger = getLogger();

		logger.error(message, objThrowable);

	} // ErrorLog

	public static void errorLog(Object message) {

		Logger logger = getLogger();

		logger.error(message);

	} // ErrorLog

	public static void fatalLog(Object message, Throwable objThrowable) {

		Logger logger = getLogger();

		logger.fatal(message, objThrowable);

	} // FatalLog

	public static void fatalLog(Object message) {

		Logger logger = getLogger();

		logger.fatal(message);

	} // FatalLog

	protected static String formatMessage(Class objClass, String methodName, Object message) {

		StringBuffer sb = new StringBuffer();

		if(objClass != null){
			// Keeps the class name from its sixth dot-separated segment onward, e.g.
			// com.cisco.support.sdp.common.sdpsharedutils.filter.GenericValidationFilter splits so
			// index 5 is sdpsharedutils, giving sdpsharedutils.filter.GenericValidationFilter.
			// Names with fewer than six segments make split(...)[5] throw
			// ArrayIndexOutOfBoundsException.
			sb.append(objClass.getName().substring(objClass.getName().indexOf(objClass.getName().split("\\.")[5]), objClass.getName().length()));
		}else {
			// StringBuffer.append of a null reference appends the text "null".
			sb.append(objClass);
		}

		sb.append(STR_METHOD_PREFIX);
		sb.append(methodName);
		sb.append(STR_METHOD_SUFFIX);
		sb.append(message);

		// Result has the form "sdpsharedutils.filter.GenericValidationFilter [doFilter] message".
		return sb.toString();

	} // formatMessage

	protected static Logger getLogger(Class objClass) {

		Logger logger = null;
		String logFileName = DEFAULT;

		if ((objClass != null) && (!StringValidator.isNullorEmpty(objClass.getName()))) {
			// Portal and shared-utils classes log under their full class name; any other class
			// logs under its sixth segment alone, so a class a.b.c.d.e.f.G uses logger "f", shared
			// by every class in that segment.
			if((objClass.getName().indexOf(DOT_PORTAL_DOT) > -1) || (objClass.getName().indexOf(DOT_COMMON_DOT_SDPSHAREDUTILS) > -1)){
				logFileName = objClass.getName().trim();
			}else {
				// Same six-segment requirement as formatMessage: shorter names throw here.
				logFileName = objClass.getName().trim().split(SPLIT_DOT)[5];
			}
		} // if

		if(!StringValidator.isNullorEmpty(logFileName)){
			logger = Logger.getLogger(logFileName);

		}

		// Covers the case where no usable name was derived, so a logger is still returned.
		if (logger == null) {

			logger = Logger.getLogger(DEFAULT);

		} // if

		return logger;

	} // getLogger

	/**
	 * This always gives the "default" logger, whatever class logged last.
	 */
	protected static Logger getLogger() {

		return Logger.getLogger(DEFAULT);

	} // getLogger
	
	public static void main(String[] args){
		// The first use of the class runs the static initializer; SDPLogger's own name contains
		// .common.sdpsharedutils, so it logs under its full class name.
		SDPLogger.infoLog(SDPLogger.class, "main", "hi");
	}

} // SDPLogger
