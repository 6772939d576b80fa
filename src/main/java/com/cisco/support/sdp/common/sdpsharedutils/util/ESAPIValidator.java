/*
 * Screens an incoming servlet request and returns an error message, or an empty string when the
 * request passes. validate first URL-decodes the path info and the query string, and returns a
 * fixed message at once if either contains one of two fixed SQL-injection marker strings. It then
 * loads the ESAPI properties and checks each parameter that is not in the skip list. The ESAPI
 * validator uses the pattern, maximum length and null rule stored under that parameter's name, or
 * under "generic" when no pattern entry exists. All failures go into one error list and are
 * logged, and the caller gets a single resource-bundle message rather than per-parameter detail.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.support.sdp.common.sdpsharedutils.constants.SDPSharedUtilsConstants;
import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;

import java.net.URLDecoder;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import org.owasp.esapi.ESAPI;
import org.owasp.esapi.ValidationErrorList;
import org.owasp.esapi.errors.ValidationException;

public class ESAPIValidator {

  /**
   * Both markers are compared with contains against the URL-decoded text, so a match anywhere in
   * the path or query rejects the request.
   */
  private static String sleepInjectionMarker = "OR 1=SLEEP(10)";
  private static String tautologyInjectionMarker = "OR 1=1";

  /**
   * Only logs; every method is static, so an instance carries no state.
   */
  public ESAPIValidator() {
    SDPLogger.debugLog(ESAPIValidator.class, "ESAPIValidator", "Constructor");
  }

  /**
   * A null path passes untouched. URLDecoder turns '+' into a space, so "/x/OR+1=1" decodes to
   * "/x/OR 1=1" and is rejected. A decode failure, such as a '%' not followed by two hex digits,
   * is rethrown as a plain Exception carrying the raw path.
   */
  public static void validatePathParams(String pathInfo) throws Exception {

    if (null != pathInfo) {

      String decodedPathParams = "";

      SDPLogger.debugLog(ESAPIValidator.class, "validatePathParams",
          "ESAPIValidator - pathInfo - : " + pathInfo);

      try {
        decodedPathParams = URLDecoder.decode(pathInfo, "UTF-8");
      } catch (Exception ex) {
        throw new Exception("Invalid Query Param::" + pathInfo);
      }

      if (decodedPathParams.contains(sleepInjectionMarker)) {
        throw new Exception("Path Param contains::" + sleepInjectionMarker);
      }

      if (decodedPathParams.contains(tautologyInjectionMarker)) {
        throw new Exception("Path Param contains::" + tautologyInjectionMarker);
      }
    }
  }

  /**
   * Runs the same marker checks as validatePathParams, but on text decoded twice. Example:
   * "q=OR%25201=1" decodes first to "q=OR%201=1" and then to "q=OR 1=1", which contains the
   * tautology marker.
   */
  public static void validateQueryStrParams(String queryStr) throws Exception {

    if (null != queryStr) {

      String decodedQryStr = "";

      SDPLogger.debugLog(ESAPIValidator.class, "validateQueryStrParams", "queryStr - : " + queryStr);

      try {
        decodedQryStr = URLDecoder.decode(queryStr, "UTF-8");
      } catch (Exception ex) {
        throw new Exception("Invalid Query Param::" + queryStr);
      }

      // the second decode finds markers that were encoded twice; a literal percent sign left by
      // the first decode stays a percent sign
      String twiceDecodedQryStr = URLDecoder.decode(decodedQryStr.replaceAll("%(?![0-9A-Fa-f]{2})", "%25"), "UTF-8");
      if (twiceDecodedQryStr.contains(sleepInjectionMarker)) {
        throw new Exception("Query Param contains::" + sleepInjectionMarker);
      }

      if (twiceDecodedQryStr.contains(tautologyInjectionMarker)) {
        throw new Exception("Query Param contains::" + tautologyInjectionMarker);
      }
    }
  }

  /**
   * Validate Servlet Request Parameters
   * 
   * @param servletRequest
   * @return
   */
  public static String validate(ServletRequest servletRequest) {
    SDPLogger.debugLog(ESAPIValidator.class, "validate", "ESAPIValidator - validate - begin: "
        + new Date());
    // Precondition: the request must be an HttpServletRequest, or this cast throws
    // ClassCastException out of validate.
    HttpServletRequest request = (HttpServletRequest) servletRequest;
    String errorResponse = "";

    // A failed path or query check returns the hard-coded message at once, so no parameter is
    // validated and the resource bundle is not read on that path.
    try {
      validatePathParams(request.getPathInfo());
      validateQueryStrParams(request.getQueryString());
    } catch (Exception e) {
      SDPLogger.debugLog(ESAPIValidator.class, "validate",
          "ESAPIValidator - SYSTEM_ERROR - : " + e.getMessage());
      errorResponse =
          "The process was interrupted due to an error. "
              + "Please try again after sometime. If you continue to see this message, "
              + "contact Example support at "
              + "<a href='mailto:web-help@support.example'>web-help@support.example</a>.";
      return errorResponse;
    }

    // Loaded once per call and handed to each helper, which reads the skip list, pattern names,
    // lengths and null rules from it.
    Properties esapiProps = ESAPIUtil.loadConfiguration();
    Enumeration paramNames = request.getParameterNames();

    if (paramNames != null) {

      // isValidInput with an error list records a failure in the list instead of throwing, so
      // every parameter is checked before the outcome is decided.
      ValidationErrorList errorList = new ValidationErrorList();

      while (paramNames.hasMoreElements()) {

        String paramName = (String) paramNames.nextElement();
        if (!StringValidator.isNullorEmpty(paramName) && !skipParam(paramName, esapiProps)) {
          // For a parameter sent several times, getParameter returns only the first value, so
          // later values are not validated.
          String paramValue = request.getParameter(paramName);

          // The name is replaced before the length and null lookups. An unlisted parameter such as
          // "foo" is therefore checked with the generic pattern, VALIDATOR_MAX_LEN_PARAM_generic
          // and VALIDATOR_ALLOW_NULL_PARAM_generic, while the skip check above used the original
          // name.
          if (patternNotExists(paramName, esapiProps)) {
            paramName = "generic";
          }

          SDPLogger.debugLog(ESAPIValidator.class, "validate", "Validation begin for : " + paramName
              + ", value : " + paramValue);
          // Precondition: every validated name, generic included, needs a VALIDATOR_MAX_LEN_PARAM_
          // entry holding an integer, because getMaxLength parses it with no default.
          ESAPI.validator().isValidInput("ValidationFilter-" + paramName, paramValue, paramName,
              getMaxLength(paramName, esapiProps), isAllowNull(paramName, esapiProps), errorList);
          SDPLogger.debugLog(ESAPIValidator.class, "validate", "Validation end");

        }
      }

      // Error details go only to the debug log; the returned text is the same whichever parameter
      // failed.
      if (errorList != null && errorList.errors() != null && errorList.errors().size() > 0) {
        for (int i = 0; i < errorList.errors().size(); i++) {
          ValidationException ve = errorList.errors().get(i);
          SDPLogger.debugLog(ESAPIValidator.class, "validate",
              "ESAPIValidator - Validation Exception : " + ve.getMessage());
        }

        // The SYSTEM_ERROR bundle entry is preferred. If that lookup throws, the same fixed text
        // used for path and query failures is returned.
        try {
          errorResponse =
              SDPResourceBundleUtil.getString(SDPSharedUtilsConstants.RB_SOFTWARE_EN_US,
                  "SYSTEM_ERROR");
        } catch (Exception e) {
          SDPLogger.debugLog(ESAPIValidator.class, "validate",
              "ESAPIValidator - SYSTEM_ERROR - NOT FOUND");
          errorResponse =
              "The process was interrupted due to an error. "
                  + "Please try again after sometime. If you continue to see this message, "
                  + "contact Example support at "
                  + "<a href='mailto:web-help@support.example'>web-help@support.example</a>.";
        }
      }

    }

    SDPLogger.debugLog(ESAPIValidator.class, "validate", "ESAPIValidator - validate - end: "
        + new Date());

    return errorResponse;
  }

  /**
   * To validate whether Pattern/Regex for current parameter is present in validation.properties of
   * ESAPI or not.
   * 
   * @param paramName
   * @return
   */
  private static boolean patternNotExists(String paramName, Properties esapiProps) {

    SDPLogger.debugLog(ESAPIValidator.class, "patternNotExists", "begin : for parameter: "
        + paramName);

    // With no properties at all the answer is false, so the parameter keeps its own name as the
    // ESAPI pattern type. True comes only when properties exist and "Validator." plus the name is
    // missing.
    if (esapiProps != null) {

      String paramValue = esapiProps.getProperty("Validator." + paramName);

      if (paramValue == null) {
        SDPLogger.debugLog(ESAPIValidator.class, "patternNotExists", "parameter: " + paramName
            + " not exists in validation.properties");
        return true;
      }

    }

    SDPLogger.debugLog(ESAPIValidator.class, "patternNotExists", "parameter: " + paramName
        + " exists in validation.properties");
    return false;
  }

  /**
   * To check whether given parameter name present in skip params or not
   * 
   * @param paramName
   * @return
   */
  protected static boolean skipParam(String paramName, Properties esapiProps) {

    SDPLogger.debugLog(ESAPIValidator.class, "skipParam", "ESAPIValidator - finding for "
        + paramName);
    String params = "";

    if (esapiProps != null && !esapiProps.isEmpty()) {

      // Wrapping the list in commas makes only whole entries match. With VALIDATOR_SKIP_PARAMS
      // "id,page", the text ",id,page," contains ",page," but not ",pag,". Entries are compared as
      // written, so a space after a comma becomes part of the entry name.
      params = "," + esapiProps.getProperty("VALIDATOR_SKIP_PARAMS") + ",";

      if (!StringValidator.isNullorEmpty(params)) {
        if ((params.indexOf("," + paramName + ",")) > -1) {

          SDPLogger.debugLog(ESAPIValidator.class, "skipParam", "ESAPIValidator - " + paramName
              + " found in VALIDATOR_SKIP_PARAMS");

          return true;
        }
      }

    } else {
      SDPLogger.debugLog(ESAPIValidator.class, "skipParam", "properties list empty");
    }

    SDPLogger.debugLog(ESAPIValidator.class, "skipParam", "ESAPIValidator - " + paramName
        + " not found in VALIDATOR_SKIP_PARAMS");

    return false;
  }

  /**
   * To find maximum allowed length for the given parameter.
   * 
   * @param paramName
   * @return
   */
  protected static int getMaxLength(String paramName, Properties esapiProps) {

    SDPLogger.debugLog(ESAPIValidator.class, "getMaxLength",
        "ESAPIValidator - finding VALIDATOR_MAX_LEN_PARAM_" + paramName);

    if (esapiProps != null && !esapiProps.isEmpty()) {

      String maxLength = esapiProps.getProperty("VALIDATOR_MAX_LEN_PARAM_" + paramName);

      SDPLogger.debugLog(ESAPIValidator.class, "getMaxLength",
          "ESAPIValidator - found VALIDATOR_MAX_LEN_PARAM_" + paramName + ", with value - "
              + maxLength);

      return Integer.parseInt(maxLength);

    } else {
      SDPLogger.debugLog(ESAPIValidator.class, "getMaxLength", "properties list empty");
    }

    // 0 is returned only when the properties are null or empty.
    return 0;
  }

  /**
   * To find whether null value is allowed for the given parameter
   * 
   * @param paramName
   * @return
   */
  protected static boolean isAllowNull(String paramName, Properties esapiProps) {

    SDPLogger.debugLog(ESAPIValidator.class, "isAllowNull",
        "ESAPIValidator - finding VALIDATOR_ALLOW_NULL_PARAM_" + paramName);

    if (esapiProps != null && !esapiProps.isEmpty()) {

      String allowNull = esapiProps.getProperty("VALIDATOR_ALLOW_NULL_PARAM_" + paramName);

      SDPLogger.debugLog(ESAPIValidator.class, "isAllowNull",
          "ESAPIValidator - found VALIDATOR_ALLOW_NULL_PARAM_" + paramName + ", with value - "
              + allowNull);

      // Boolean.parseBoolean gives true only for "true" in any letter case, so a missing entry or
      // any other text means null is not allowed.
      return Boolean.parseBoolean(allowNull);

    } else {
      SDPLogger.debugLog(ESAPIValidator.class, "isAllowNull", "properties list empty");
      return false;
    }

  }

}
