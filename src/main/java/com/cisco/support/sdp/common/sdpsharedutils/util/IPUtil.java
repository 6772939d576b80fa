/*
 * Works out the client IP address to record for a request. getActualClientIpAddress reads the
 * USE_IPV6_FLAG resource-bundle entry. When it is "true" in any case, findTrueIPAddress searches
 * forwarding headers in a fixed priority order; otherwise the socket's remote address is returned.
 * An exception from the lookup or the header parsing is logged and also ends in the remote
 * address, and a null request yields null.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.support.sdp.common.sdpsharedutils.constants.SDPSharedUtilsConstants;
import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;

import javax.servlet.http.HttpServletRequest;

public class IPUtil {
  /**
   * Get the actual client IP address from request
   * @param request
   * @return
   */
  public static String getActualClientIpAddress(HttpServletRequest request){
    if(request != null){
      try{
        String useIPv6Logic = SDPResourceBundleUtil.getString(SDPSharedUtilsConstants.RB_SOFTWARE_EN_US, "USE_IPV6_FLAG");
        SDPLogger.debugLog(IPUtil.class, "getActualClientIpAdress", "useIPv6Flag: " + useIPv6Logic);
        if("true".equalsIgnoreCase(useIPv6Logic)) {
          SDPLogger.debugLog(IPUtil.class, "getActualClientIpAdress", "Using new IPv4 or IPv6 logic : TRUE");
          return findTrueIPAddress(request);
        }
        else {
          SDPLogger.debugLog(IPUtil.class, "getActualClientIpAdress", "Using new IPv4 or IPv6 logic : FALSE");
          return request.getRemoteAddr();
        }
      }catch(Exception e){
        // Any exception lands here, including one from a malformed 172. entry in X-Forwarded-For;
        // control then falls through to the remote-address return below.
        SDPLogger.errorLog(IPUtil.class,
            "getActualClientIpAddress", e);
      }
    }
    
    
    return request != null ? request.getRemoteAddr() : null;
  }

  /**
   * Finds the client IP address from the forwarding headers, falling back to the remote address.
   * @param request
   * @return
   */
  private static String findTrueIPAddress(HttpServletRequest request) {
    String actualClientIpAddress = null;
    String[] ipSplit = new String[4];
    String COMMA = ",";
    
    // Only the first non-empty header, in the order X-Forwarded-For, WSRA, WSRH,
    // HTTP_X_FORWARDED_FOR, X-NATPath, decides the result. Later headers are ignored even when the
    // chosen one yields no address.
    String xffHeaderValue = request.getHeader("X-Forwarded-For");
    String wsraHeaderValue = request.getHeader("WSRA");
    String wsrhHeaderValue = request.getHeader("WSRH");
    String httpXFFHeaderValue = request.getHeader("HTTP_X_FORWARDED_FOR");
    String xNATPathHeaderValue = request.getHeader("X-NATPath");
    String remoteAddrValue = request.getRemoteAddr();
    

    SDPLogger
    .debugLog(IPUtil.class,
        "findTrueIPAddress", "X-Forwarded-For header value : " + xffHeaderValue);
    SDPLogger
    .debugLog(IPUtil.class,
        "findTrueIPAddress", "WSRA header value : " + wsraHeaderValue);
    SDPLogger
    .debugLog(IPUtil.class,
        "findTrueIPAddress", "WSRH header value : " + wsrhHeaderValue);
    SDPLogger
    .debugLog(IPUtil.class,
        "findTrueIPAddress", "HTTP_X_FORWARDED_FOR header value : " + httpXFFHeaderValue);
    SDPLogger
    .debugLog(IPUtil.class,
        "findTrueIPAddress", "X-NATPath header value : " + xNATPathHeaderValue);
    SDPLogger
    .debugLog(IPUtil.class,
        "findTrueIPAddress", "getRemoteAddr() value : " + remoteAddrValue);
    
    if(xffHeaderValue != null && !"".equalsIgnoreCase(xffHeaderValue)) {
    
      String[] ipAddresses = xffHeaderValue.split(COMMA);
      
      // take the first address outside the private IPv4 ranges, or any IPv6 address
      for (int index = 0; index < ipAddresses.length; index++) {
        String ipAddress = ipAddresses[index].trim();
        int secondRange = 0;
        
        // An entry such as "172.x" or "172." makes parseInt or the index into ipSplit throw, which
        // ends in the caller's catch.
        if(ipAddress.length()>1 && ipAddress.startsWith("172.")){
          ipSplit = ipAddress.split("\\.");
          secondRange = Integer.parseInt(ipSplit[1]);
        }
  
        if (!((ipAddress.startsWith("192.168.")) || (secondRange > 15 && secondRange < 32) 
            || (ipAddress.startsWith("10.")))
            || (ipAddress.contains(":"))) {
          actualClientIpAddress = ipAddress;
          break;
        }
      }
  } else if(wsraHeaderValue != null && !"".equalsIgnoreCase(wsraHeaderValue)) {
    actualClientIpAddress = wsraHeaderValue;
  } else if(wsrhHeaderValue != null && !"".equalsIgnoreCase(wsrhHeaderValue)) {
    actualClientIpAddress = wsrhHeaderValue;
  } else if(httpXFFHeaderValue != null && !"".equalsIgnoreCase(httpXFFHeaderValue)) {
    // The first entry is taken without private-range filtering; surrounding spaces are removed by
    // the trim on return.
    actualClientIpAddress = httpXFFHeaderValue.split(COMMA)[0];
  } else if(xNATPathHeaderValue != null && !"".equalsIgnoreCase(xNATPathHeaderValue)) {
    // X-NATPath contributes its last comma-separated entry. Both branches give that entry, since
    // with a single entry the last is also the first.
    if (xNATPathHeaderValue.split(COMMA).length > 1) {
      int length = xNATPathHeaderValue.split(COMMA).length;
      actualClientIpAddress = xNATPathHeaderValue.split(COMMA)[length - 1];
    } else {
      actualClientIpAddress = xNATPathHeaderValue.split(COMMA)[0];
    }
  } else if(remoteAddrValue != null && !"".equalsIgnoreCase(remoteAddrValue)) {
    actualClientIpAddress = remoteAddrValue;
  }



    if (actualClientIpAddress != null) {
      SDPLogger
          .debugLog(IPUtil.class,
              "findTrueIPAddress", "client address : " + actualClientIpAddress);
      return actualClientIpAddress.trim();
    }

    // no public address in the headers: fall back to the remote address
    return remoteAddrValue;
  
  }
}
