/*
 * Keeps one static Properties object that holds the ESAPI settings and the validation settings,
 * read from two files whose base URL comes from the shared bundle and depends on the environment.
 * loadConfiguration reloads them only when the object is empty or when more whole minutes than the
 * refresh interval have passed since the last load. loadEsapi reads both files into the same
 * object and then replaces ESAPI's security configuration with it, so callers receive the same
 * object that ESAPI is using.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.support.sdp.common.sdpsharedutils.constants.SDPSharedUtilsConstants;
import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Properties;
import java.util.ResourceBundle;

import org.owasp.esapi.ESAPI;
import org.owasp.esapi.reference.DefaultSecurityConfiguration;

/**
 * This class loads the ESAPI and validation properties and applies them to ESAPI
 *
 *
 */

// CHECKSTYLE:OFF
public class ESAPIUtil

{


/**
 * Null until the first load; while it is null the interval check returns false, so only an empty
 * object causes a load.
 */
private static Date propsLoadedDate;

private static Properties esapiProps = new Properties();

/**
 * Returns the ESAPI properties, reloading them when empty or when the refresh interval has passed
 * 
 */
public static Properties loadConfiguration() {
SDPLogger.debugLog(ESAPIUtil.class,"loadConfiguration","begin: " + new Date());
final Date today = new Date();
if (esapiProps.isEmpty() || propsRefreshIntervalExceeded(propsLoadedDate, today)) {
loadEsapi();
// Recorded even when both files failed to load, which keeps them from being read again until the
// interval passes or the object is still empty on a later call.
propsLoadedDate = today;
}
SDPLogger.debugLog(ESAPIUtil.class,"loadConfiguration","end: " + new Date());
return esapiProps;
}

private static boolean propsRefreshIntervalExceeded(final Date propsLoadedDate, final Date today) {
boolean result = false;
if (propsLoadedDate != null && today != null) {
// The interval is read from the PROP_REFRESH_INTERVAL key only while the stored value is zero or
// less. If the key is missing or is not a number, this is logged and the stored value is left as
// it was.
if (SDPResourceBundleUtil.getPropFileRefreshInterval() <= 0) {
try {
SDPResourceBundleUtil.setPropFileRefreshInterval(Long.parseLong(SDPResourceBundleUtil.getString(SDPSharedUtilsConstants.RB_SOFTWARE_EN_US, "PROP_REFRESH_INTERVAL")));
} catch (final NumberFormatException e) {
SDPLogger.debugLog(ESAPIUtil.class,"propsRefreshIntervalExceeded","exception converting PROP_REFRESH_INTERVAL to long value");
} catch (final Exception e) {
SDPLogger.debugLog(ESAPIUtil.class,"propsRefreshIntervalExceeded","PROP_REFRESH_INTERVAL key not found");
}
}
// Integer division counts only whole minutes. Example: loaded at 10:00 with an interval of 30, a
// call at 10:30:59 gives 30, which is not greater than 30, so no reload happens; at 10:31 the
// result is 31 and the files are reloaded.
if (((today.getTime() - propsLoadedDate.getTime()) / SDPSharedUtilsConstants.LONG_MILLI_SECONDS_IN_A_MINUTE) > SDPResourceBundleUtil.getPropFileRefreshInterval()) {
result = true;
}
}
SDPLogger.debugLog(ESAPIUtil.class,"propsRefreshIntervalExceeded", "result : " + result);
return result;
}

private static void loadEsapi() {
SDPLogger.debugLog(ESAPIUtil.class,"loadEsapi","initialize ESAPI begin: " + new Date());
final ResourceBundle resourceBundle = ResourceBundle.getBundle("com.cisco.support.sdp.common.sdpsharedutils.properties.SDPSharedUtilsProperties");
final String docPath = resourceBundle.getString(SDPSharedUtilsConstants.RB_DOCUMENTUM_PATH + SDPSharedUtilsConstants.__ + CiscoLifeCycle.getEnvironment());

/*
 * load ESAPI props
 */
final String esapiPropsUrl = docPath + "ESAPI.properties";
SDPLogger.debugLog(ESAPIUtil.class,"loadEsapi","read ESAPI.properties");
// A bad URL or an I/O error is only logged at debug level, so the object keeps whatever it held
// before.
try (InputStream in = new URL(esapiPropsUrl).openStream()) {
esapiProps.load(in);
} catch (final MalformedURLException e) {
SDPLogger.debugLog(ESAPIUtil.class,"loadEsapi","Loading ESAPI.properties failed with " + e.getMessage());
} catch (final IOException e) {
SDPLogger.debugLog(ESAPIUtil.class,"loadEsapi","Loading ESAPI.properties failed with " + e.getMessage());
}


/*
 * load validation props
 */
final String validationPropsUrl = docPath + "validation.properties";
// Loads into the same object without clearing it first, so a key that is in both files takes the
// value from validation.properties, and keys that were removed from a file remain.
try (InputStream in = new URL(validationPropsUrl).openStream()) {
esapiProps.load(in);
} catch (final MalformedURLException e) {
SDPLogger.debugLog(ESAPIUtil.class,"loadEsapi","Loading validation.properties failed with " + e.getMessage());
} catch (final IOException e) {
SDPLogger.debugLog(ESAPIUtil.class,"loadEsapi","Loading validation.properties failed with " + e.getMessage());
}
SDPLogger.debugLog(ESAPIUtil.class,"loadEsapi","read validation.properties");

// The override runs after every reload, even one where neither file could be read.
final DefaultSecurityConfiguration dsc = new DefaultSecurityConfiguration(esapiProps);
ESAPI.override(dsc);

SDPLogger.debugLog(ESAPIUtil.class,"loadEsapi","initialize ESAPI done: " + new Date());
}

}
