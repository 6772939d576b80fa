/*
 * Keeps a distributed cache of per-category service responses, one entry per category id under the
 * key "SDPPSACategoryCache_" plus the id. The ids come from database queries for the children of a
 * fixed parent id in two tree tables, one for non-IOS and one for IOS categories. setCache fetches
 * each category's response over a service URL and stores it with a time-to-live, invalidate sets
 * every such key to null, and getCache reads one entry and can wrap it in a callback name. All
 * queries share one lazily created static JdbcTemplate, which init sets up before each query.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.support.sdp.common.sdpsharedutils.data.access.JDBCTemplateProvider;
import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;
import com.cisco.support.sdp.common.sdpsharedutils.parallelprocessing.TrackMetricsThread;
import com.cisco.support.sdp.common.sdpsharedutils.vos.TrackMetricsThreadReqVO;
import com.ibm.websphere.cache.DistributedMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;

public class SDPPSACategoryCache {

    private TrackMetricsThreadReqVO reqVO;
    /**
     * Shared by every static query method and created on first use by init, then reused for the
     * life of the class.
     */
    private static JdbcTemplate objJdbcTemplate =  null;
    
    /**
     * Builds the template only while the field is still null, so every later call returns without
     * touching the provider.
     */
    private static void init(){
        if(objJdbcTemplate == null){
            objJdbcTemplate = JDBCTemplateProvider.getJDBCTemplate("glaappl");
        }
    }
    
    /**
     * Re-reads both id lists from the database, then for each id clears its key, fetches the
     * response and stores it for timeToLiveInSeconds. An exception from a query or a fetch is
     * logged and rethrown, so ids after the failing one are not refreshed in that call, while
     * those already handled keep their new values.
     */
    public static void setCache(int timeToLiveInSeconds) throws Exception {
        String methodName = "setCache";
        SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "Inside setCache");
        String url = "";
        try {
            List nonIosMdfIdsList = getNONIOSCatMDFIdsList();
            List iosMdfIdsList = getIOSCatMDFIdsList();
            if(nonIosMdfIdsList != null && nonIosMdfIdsList.size() > 0){
                DynaCacheService dcsCat = new DynaCacheService();
                for(int i=0;i<nonIosMdfIdsList.size();i++){
                    // The key is set to null before the fetch, so if the fetch throws, this key is
                    // left with that value rather than with its earlier response.
                    dcsCat.setDynacache("SDPPSACategoryCache_" + nonIosMdfIdsList.get(i), null);
                    // The URL is the configured base plus the id, then "/0?appid=" and the app id;
                    // for id 123 it becomes base + "123/0?appid=" + appId.
                    url = URLGenerator.getServiceURL("SERVICE_URL_PSANONIOS_") + nonIosMdfIdsList.get(i) + "/0?" + "appid" + "=" + TrackMetricsThread.getSDSPAppId();    
                    SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "url : " + url);
                    // The response is cached as returned, whatever its type; getCache later relies
                    // only on its toString.
                    Object obj = URLConnector.getResponse(url, null, null);
                    SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "object to be put in cache : " + obj);
                    dcsCat.setDynacache("SDPPSACategoryCache_" + nonIosMdfIdsList.get(i), obj, timeToLiveInSeconds);
                }
            }
            // IOS ids go through the same steps with a different service URL key. Because they run
            // second, an id that appears in both lists ends up holding the IOS response.
            if(iosMdfIdsList != null && iosMdfIdsList.size() > 0){
                DynaCacheService dcsCat = new DynaCacheService();
                for(int i=0;i<iosMdfIdsList.size();i++){
                    dcsCat.setDynacache("SDPPSACategoryCache_" + iosMdfIdsList.get(i), null);
                    url = URLGenerator.getServiceURL("SERVICE_URL_PSAIOS_") + iosMdfIdsList.get(i) + "/0?" + "appid" + "=" + TrackMetricsThread.getSDSPAppId();
                    SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "url : " + url);
                    Object obj = URLConnector.getResponse(url, null, null);
                    SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "object to be put in cache : " + obj);
                    dcsCat.setDynacache("SDPPSACategoryCache_" + iosMdfIdsList.get(i), obj, timeToLiveInSeconds);    
                }
            }
        } catch (Exception e) {
            SDPLogger.errorLog(SDPPSACategoryCache.class, methodName, e);
            throw e;
        }
        SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "End of setCache");
    }

    /**
     * Runs the same two queries as setCache and sets each returned key to null. Keys for ids the
     * queries no longer return are left unchanged.
     */
    public static void invalidate() throws Exception {
        String methodName = "invalidate";
        SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "Inside invalidate");
        try {
            List nonIosMdfIdsList = getNONIOSCatMDFIdsList();
            List iosMdfIdsList = getIOSCatMDFIdsList();
            if(nonIosMdfIdsList != null && nonIosMdfIdsList.size() > 0){
                DynaCacheService dcsCat = new DynaCacheService();
                for(int i=0;i<nonIosMdfIdsList.size();i++){
                    dcsCat.setDynacache("SDPPSACategoryCache_" + nonIosMdfIdsList.get(i), null);
                }
            }
            if(iosMdfIdsList != null && iosMdfIdsList.size() > 0){
                DynaCacheService dcsCat = new DynaCacheService();
                for(int i=0;i<iosMdfIdsList.size();i++){
                    dcsCat.setDynacache("SDPPSACategoryCache_" + iosMdfIdsList.get(i), null);    
                }
            }
        } catch (Exception e) {
            SDPLogger.errorLog(SDPPSACategoryCache.class, methodName, e);
            throw e;
        }
        SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "End of invalidate");
    }

    /**
     * Returns null when no distributed map is available, when the key is absent, or when the
     * stored value is null. With callback "cb" and a stored value whose toString is {"a":1}, it
     * returns the String cb({"a":1}) instead of the cached object.
     */
    public static Object getCache(String categoryMdfId, String callback) throws Exception {
        String methodName = "getCache";
        SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "Inside getCache");
        SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "categoryMdfId : " + categoryMdfId);
        SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "callback : " + callback);
        Object obj = null;
        try {
            DynaCacheService dcs = new DynaCacheService();
            DistributedMap objDistributedMap = dcs.getDynacache();
            // A key that invalidate set to null still passes containsKey, but get then returns
            // null, so the callback wrapping is skipped and null is returned.
            if((objDistributedMap != null) && (objDistributedMap.containsKey("SDPPSACategoryCache_" + categoryMdfId))) {
                obj = objDistributedMap.get("SDPPSACategoryCache_" + categoryMdfId);
                if(obj != null && !StringValidator.isNullorEmpty(callback)){
                    obj = callback + "(" + obj.toString() + ")";
                }
                SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "obj from cache for mdf id : " + categoryMdfId + " obj : " + obj);
            }
        } catch (Exception e) {
            SDPLogger.errorLog(SDPPSACategoryCache.class, methodName, e);
            throw e;
        }
        SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "End of getCache");
        return obj;
    }
    
    /**
     * Returns ids from both tables in one query; UNION drops ids present in both tables, unlike
     * concatenating the results of the two methods below. Returns null, not an empty list, when no
     * rows match.
     */
    public static List getAllCatMDFIdsList() throws Exception {
        String methodName = "getAllCatMDFIdsList()";
        SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "Inside getAllCatMDFIdsList");
        List mdfIds = null;
        List result = null;
        try {
            init();
            mdfIds = objJdbcTemplate.queryForList("select vocab_id from sdsp_mdf_tree where parent_vocab_id = 268437593" + " union " + "select vocab_id from sdsp_ios_tree where parent_vocab_id = 268437593");
            if(mdfIds != null && mdfIds.size() > 0){
                    SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, " ALL CatMdfIdsList size : " + mdfIds.size());
                    result = new ArrayList();
                    for(int i = 0;i < mdfIds.size();i ++){
                        // Each row from queryForList is a map from column name to value. The value
                        // under VOCAB_ID is collected and null rows are skipped, so the result can
                        // be shorter than the row count.
                        LinkedHashMap map = (LinkedHashMap)mdfIds.get(i);
                        if(map != null){
                                  result.add(map.get("VOCAB_ID"));
                        }
                    }
                    return result;
            }

        } catch (Exception e) {
            // Failures here are logged at debug level with only the message and then rethrown to
            // the caller.
            SDPLogger.debugLog(SDPPSACategoryCache.class, methodName,  e.getMessage());
            throw e;
        }
        SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "End of getAllCatMDFIdsList");
        return null;
    }
    
    /**
     * Reads only the IOS table's children of the fixed parent id and returns null when there are
     * none. setCache and invalidate check for that null before looping.
     */
    public static List getIOSCatMDFIdsList() throws Exception {
        String methodName = "getIOSCatMDFIdsList()";
        SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "Inside getIOSCatMDFIdsList");
        List mdfIds = null;
        List result = null;
        try {
            init();
            mdfIds = objJdbcTemplate.queryForList("select vocab_id from sdsp_ios_tree where parent_vocab_id = 268437593");
            if(mdfIds != null && mdfIds.size() > 0){
                    SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, " IOS CatMdfIdsList size : " + mdfIds.size());
                    result = new ArrayList();
                    for(int i = 0;i < mdfIds.size();i ++){
                        LinkedHashMap map = (LinkedHashMap)mdfIds.get(i);
                        if(map != null){
                                  result.add(map.get("VOCAB_ID"));
                        }
                    }
                    return result;
            }

        } catch (Exception e) {
            SDPLogger.debugLog(SDPPSACategoryCache.class, methodName,  e.getMessage());
            throw e;
        }
        SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "End of getIOSCatMDFIdsList");
        return null;
    }
    
    /**
     * Reads only the non-IOS table's children of the fixed parent id and returns null when no rows
     * match.
     */
    public static List getNONIOSCatMDFIdsList() throws Exception {
        String methodName = "getNONIOSCatMDFIdsList()";
        SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "Inside getNONIOSCatMDFIdsList");
        List mdfIds = null;
        List result = null;
        try {
            init();
            mdfIds = objJdbcTemplate.queryForList("select vocab_id from sdsp_mdf_tree where parent_vocab_id = 268437593");
            if(mdfIds != null && mdfIds.size() > 0){
                    SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, " NON IOS CatMdfIdsList size : " + mdfIds.size());
                    result = new ArrayList();
                    for(int i = 0;i < mdfIds.size();i ++){
                        LinkedHashMap map = (LinkedHashMap)mdfIds.get(i);
                        if(map != null){
                                  result.add(map.get("VOCAB_ID"));
                        }
                    }
                    return result;
            }

        } catch (Exception e) {
            SDPLogger.debugLog(SDPPSACategoryCache.class, methodName,  e.getMessage());
            throw e;
        }
        SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "End of getNONIOSCatMDFIdsList");
        return null;
    }
    
    /**
     * Compares s case-insensitively with the toString of each non-null element and stops at the
     * first match. It returns false for a null or empty list or a null or empty s. For the list
     * [123, "abc"], both "ABC" and "123" return true, because numbers are compared through their
     * string form.
     */
    public static boolean isStringInList(List l, String s){
        String methodName = "isStringInList()";
        SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "Inside isStringInList");
        SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, " String s : " + s);
        boolean result = false;
        if(l != null && l.size() > 0 && !StringValidator.isNullorEmpty(s)){
            for(int i =0;i<l.size();i++){
                if(l.get(i) != null && s.equalsIgnoreCase(l.get(i).toString())){
                    result = true;
                    break;
                }
            }
        }
        SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "result : " + result);
        SDPLogger.debugLog(SDPPSACategoryCache.class, methodName, "End of isStringInList");
        return result;
    }

}
