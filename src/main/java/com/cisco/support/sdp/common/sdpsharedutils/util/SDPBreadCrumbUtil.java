/*
 * Supplies breadcrumb entries for a combination of mdf, flow, category and software ids, using a
 * shared cache in front of a breadcrumb web service. getBreadCrumbVOs builds a key from the
 * non-empty ids and looks it up in a HashMap stored under one DistributedMap entry. On a miss, or
 * when the cached array is empty, it calls getBreadCrumbVOsFromDB, which requests the service URL
 * and turns the JSON bc_tree array into BreadCrumbVO objects. Non-empty results are added to the
 * cached map, or a new map is created and cached with the TIME_TO_LIVE_ONE_DAY lifetime. Errors
 * from either step are logged and rethrown.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.support.sdp.common.sdpsharedutils.constants.SDPSharedUtilsConstants;
import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;
import com.cisco.support.sdp.common.sdpsharedutils.parallelprocessing.TrackMetricsThread;
import com.cisco.support.sdp.common.sdpsharedutils.vos.BreadCrumbVO;
import com.ibm.websphere.cache.DistributedMap;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SDPBreadCrumbUtil {

  public static void main(String[] args){
  }
  public static BreadCrumbVO[] getBreadCrumbVOs(String mdfId,String flowId,String catId,String softwareId) throws Exception{
    String methodName="getBreadCrumbVOs";
    SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "Inside getBreadCrumbVOs");
    SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "mdfId : " + mdfId);
    SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "flowId : " + flowId);
    SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "catId : " + catId);
    SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "softwareId : " + softwareId);
    
    // Stays null when the key is empty or the service returns no tree, so callers must handle a
    // null result.
    BreadCrumbVO[] result = null;
    try{
      // Key order is mdfid, flowid, softwareid, catid, and empty ids are left out. mdfId "123",
      // flowId "", softwareId "S1" and catId "C7" give "mdfid=123&softwareid=S1&catid=C7". With no
      // mdfId the key starts with "&", for example "&flowid=F".
      StringBuffer cacheKey = new StringBuffer("");
      
      if(!StringValidator.isNullorEmpty(mdfId)) {
        cacheKey.append("mdfid=").append(mdfId);
      }
      if(!StringValidator.isNullorEmpty(flowId)) {
        cacheKey.append("&flowid=").append(flowId);
      }
      if(!StringValidator.isNullorEmpty(softwareId)) {
        cacheKey.append("&softwareid=").append(softwareId);
      }
      if(!StringValidator.isNullorEmpty(catId)) {
        cacheKey.append("&catid=").append(catId);
      }
     
      
      // Reads and writes both go through this DistributedMap, whose CACHE_KEY_SDSP_BREAD_CRUMB_MAP
      // entry holds every breadcrumb key in a single HashMap.
      DynaCacheService dcs = new DynaCacheService();
      DistributedMap objDistributedMap = dcs.getDynacache();
      // When all ids are empty the key is empty, and the method returns null without touching the
      // cache or the service.
      if(!StringValidator.isNullorEmpty(cacheKey.toString())) {
        if(objDistributedMap!=null && objDistributedMap.containsKey("CACHE_KEY_SDSP_BREAD_CRUMB_MAP")) {
          HashMap bcMap = (HashMap)objDistributedMap.get("CACHE_KEY_SDSP_BREAD_CRUMB_MAP");
          if(bcMap!=null && bcMap.containsKey(cacheKey.toString())) {
            result = (BreadCrumbVO[]) bcMap.get(cacheKey.toString()); 
            if(result!=null && result.length > 0) {
              SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "Breadcrumb retrieved from cache IS NOT NULL AND BREADCRUMB VOS LENGTH > 0 Key : " + cacheKey.toString() + " BCVOS length : " + result.length);
            } else {
              SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "Breadcrumb retrieved from cache IS NULL or  BCVOS Length <= 0 Key : " + cacheKey.toString());
            }
              
          } else {
            SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "Breadcrumb retrieved from cache IS NULL or does not Contain the KEY. Key : " + cacheKey.toString());
          }
        } else {
          SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "Breadcrumb HASHMAP IS NULL");
        }
        // An empty cached array counts as a miss, so it is fetched again rather than returned.
        if(result==null || (result!=null && result.length < 1)) {
          SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "Breadcrumb NOT IN CACHE. So retrieving from DATABASE. Key : " + cacheKey.toString());
          result = getBreadCrumbVOsFromDB(mdfId,flowId,catId,softwareId);
          SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "AFTER - retrieving BREADCRUMB from DATABASE. Key : " + cacheKey.toString());
          // Only non-empty results are stored, so a service answer with no tree is requested again
          // on the next call.
          if(result!=null && result.length > 0) {
            // one writer at a time, so concurrent requests neither corrupt the shared map nor
            // replace each other's new map
            synchronized (SDPBreadCrumbUtil.class) {
              // Checked again under the lock rather than reusing the earlier lookup, since the map
              // may have been created after that read.
              if(objDistributedMap!=null && objDistributedMap.containsKey("CACHE_KEY_SDSP_BREAD_CRUMB_MAP")) {
                SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "Breadcrumb HASHMAP IN CACHE. So adding breadcrumb to the map. Key : " + cacheKey.toString());
                HashMap bcMap = (HashMap)objDistributedMap.get("CACHE_KEY_SDSP_BREAD_CRUMB_MAP");
                // The cached HashMap is changed in place; setDynacache is not called again for it.
                bcMap.put(cacheKey.toString(), result);
              } else {
                SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "Breadcrumb HASHMAP NOT IN CACHE. So CREATING A NEW HASHMAP and adding breadcrumb to the map and then putting the hashmap in cache. Key : " + cacheKey.toString());
                HashMap bcMap = new HashMap();
                bcMap.put(cacheKey.toString(), result);
                dcs.setDynacache("CACHE_KEY_SDSP_BREAD_CRUMB_MAP", bcMap, SDPSharedUtilsConstants.TIME_TO_LIVE_ONE_DAY);
              }
            }
          } else {
            SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "Breadcrumb RESULT FROM DB IS NULL or Length <= 0");
          }
          
        } 
      } else {
        SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "CACHE KEY IS EMPTY OR NULL SO DO NOTHING, KEY : " + cacheKey.toString());
      }
      
    }catch (Exception e) {
      // Only the message is logged and the same exception is rethrown, so cache or service errors
      // reach the caller unchanged.
      SDPLogger.errorLog(SDPBreadCrumbUtil.class, methodName , e.getMessage());
      throw e;
    }
    if(result!=null) {
      SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "breadcrumb vos length : " + result.length);
    }
    SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "End of getBreadCrumbVOs");
    return result;
  }
  
  /**
   * Fetches the breadcrumb tree from the service URL configured as SERVICE_URL_BREADCRUMB_,
   * returning null when the tree is empty. Any connection or parse failure is logged and rethrown.
   */
  public static BreadCrumbVO[] getBreadCrumbVOsFromDB(String mdfId,String flowId,String catId,String softwareId) throws Exception{
    String methodName="getBreadCrumbVOsFromDB";
    SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "Inside getBreadCrumbVOsFromDB");
    SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "mdfId : " + mdfId);
    SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "flowId : " + flowId);
    SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "catId : " + catId);
    SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "softwareId : " + softwareId);
    String url = null;
    JSONObject json = null;
    BreadCrumbVO bcVOs[]=null;
    try{
      url = URLGenerator.getServiceURL(
          "SERVICE_URL_BREADCRUMB_");
      // The encoded mdfId ends the path and the app id is always the first query parameter; a null
      // mdfId adds the text "null". Optional parameters follow in the order flowid, catid,
      // softwareid. For mdfId "123" and catId "C7", the tail is "123?appid=", then the app id,
      // then "&catid=C7".
      url=url+(mdfId == null ? null : URLEncoder.encode(mdfId, "UTF-8"))+"?"+"appid"+"="+TrackMetricsThread.getSDSPAppId();

      if(!StringValidator.isNullorEmpty(flowId)) {
        url=url+"&flowid="+ URLEncoder.encode(flowId, "UTF-8");
      }
      if(!StringValidator.isNullorEmpty(catId)) {
        url=url+"&catid="+ URLEncoder.encode(catId, "UTF-8");
      }
      if(!StringValidator.isNullorEmpty(softwareId)) {
        url=url+"&softwareid="+ URLEncoder.encode(softwareId, "UTF-8");
      }
      SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "url  : " + url);

      // The response must be a JSON object holding a bcresponse object. org.json getJSONObject and
      // getString throw JSONException when a key is missing.
      json = new JSONObject(URLConnector.getResponse(url,
          null, null));
      JSONObject jsonBc = json.getJSONObject("bcresponse");
      // Only success equal to "true" in any letter case is accepted. Anything else throws an
      // Exception whose message is the response's error_code.
      if(!StringValidator.isEmpty(jsonBc.getString("success")) && (jsonBc.getString("success").equalsIgnoreCase("true"))){
        JSONArray bcTree = jsonBc.getJSONArray("bc_tree");
        if(bcTree != null && bcTree.length() >  0){
          // Entries keep the service's array order. Each "order" is read as a string and parsed to
          // an int, and "name" becomes the title.
          bcVOs=new BreadCrumbVO[bcTree.length()];
          for(int i=0;i < bcTree.length();i++){
            bcVOs[i]=new BreadCrumbVO();
            bcVOs[i].setId(bcTree.getJSONObject(i).getString("id"));
            bcVOs[i].setOrder(Integer.parseInt(bcTree.getJSONObject(i).getString("order")));
            bcVOs[i].setTitle(bcTree.getJSONObject(i).getString("name"));
            bcVOs[i].setUrl(bcTree.getJSONObject(i).getString("url"));
            bcVOs[i].setMetaclass(bcTree.getJSONObject(i).getString("metaclass"));
          }
        }
      }
      else{
        throw new Exception(jsonBc.getString("error_code"));
      }
    }catch (Exception e) {
      SDPLogger.errorLog(SDPBreadCrumbUtil.class, methodName , e.getMessage());
      throw e;
    }
    SDPLogger.debugLog(SDPBreadCrumbUtil.class, methodName, "End of getBreadCrumbVOsFromDB");
    return bcVOs;
  }
}
