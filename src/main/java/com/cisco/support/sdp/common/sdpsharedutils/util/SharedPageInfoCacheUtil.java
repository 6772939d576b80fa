/*
 * Keeps one SharedPageInfoVO per session in a DistributedMap cache reached through
 * DynaCacheService: putSPIVO stores it and getSPIVO reads it back. Both methods build the same
 * session-scoped cache key, log any exception and rethrow it to the caller.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.support.sdp.common.sdpsharedutils.constants.SDPSharedUtilsConstants;
import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;
import com.cisco.support.sdp.common.sdpsharedutils.vos.SharedPageInfoVO;
import com.ibm.websphere.cache.DistributedMap;

/**
 * Utility class to implement storing and retrieving SharedPageInfoVO to/from cache
 *
 */
public class SharedPageInfoCacheUtil 
{
	/**
	 * Returns null when sessionId is null or empty, when the cache map is null, or when the key is
	 * absent or maps to null. An entry of another type fails the cast, and that exception is
	 * rethrown.
	 */
	public static SharedPageInfoVO getSPIVO(String sessionId)  throws Exception 
	{
		
		String methodName = "getSPIVO"; 
		SDPLogger.debugLog(SDPDCServiceUtil.class,methodName,"Inside getSPIVO");
		SDPLogger.debugLog(SDPDCServiceUtil.class,methodName,"sessionId : "+sessionId);
		
		DistributedMap objDistributedMap= null;
		SharedPageInfoVO vo=null;
		try 
		{
			if(!StringValidator.isNullorEmpty(sessionId))
			{
				DynaCacheService dcs=new DynaCacheService();
				objDistributedMap = dcs.getDynacache();
				if(!StringValidator.isNullorEmpty(sessionId))
				{
					// This key format must stay identical to the one in putSPIVO, or stored
					// entries are never found.
					String cacheKey = "CACHE_KEY_SDSP_ANON_SHARED_PAGE_INFO"+SDPSharedUtilsConstants.__+sessionId;
					if (objDistributedMap != null) 
					{
						if (objDistributedMap.containsKey(cacheKey)) 
						{
							Object obj = objDistributedMap.get(cacheKey);
							if(obj!=null)
							{
								vo=(SharedPageInfoVO)obj;
								SDPLogger.debugLog(SDPDCServiceUtil.class,methodName,"SharedPageInfoVO IN CACHE cacheKey : "+cacheKey+" Source page URL from SharedPageInfoVO: "+vo.getCurrentUrl());
							}
						}
					}
				}
			}
		} 
		catch (Exception e) 
		{
			SDPLogger.errorLog(SDPDCServiceUtil.class,methodName,e);
			throw e;
		}
		
		SDPLogger.debugLog(SDPDCServiceUtil.class,methodName,"End of getSPIVO");
		return vo;
	}
	
	
	/**
	 * Writes nothing when sessionId is null or empty or vo is null, so a null vo never clears an
	 * existing entry.
	 */
	public static void putSPIVO(String sessionId, SharedPageInfoVO vo)  throws Exception 
	{
		
		String methodName = "putSPIVO"; 
		SDPLogger.debugLog(SDPDCServiceUtil.class,methodName,"Inside putSPIVO");
		SDPLogger.debugLog(SDPDCServiceUtil.class,methodName,"sessionId : "+sessionId);
		if(vo!=null)
		{
			SDPLogger.debugLog(SDPDCServiceUtil.class,methodName,"Sourece page URL from SharedPageInfoVO: "+vo.getCurrentUrl());	
		}
		
		try 
		{
			if(!StringValidator.isNullorEmpty(sessionId) && vo!=null)
			{
				// Same key format as getSPIVO, so a value stored for one session is read back only
				// with that same sessionId.
				String cacheKey = "CACHE_KEY_SDSP_ANON_SHARED_PAGE_INFO"+SDPSharedUtilsConstants.__+sessionId;
				DynaCacheService dcs=new DynaCacheService();
				if(dcs!=null)
				{
					dcs.setDynacache(cacheKey, vo);
				}
			}
		}
		catch(Exception e)
		{
			SDPLogger.errorLog(SDPDCServiceUtil.class,methodName,e);
			throw e;
		}
		
		SDPLogger.debugLog(SDPDCServiceUtil.class,methodName,"End of putSPIVO");
	}


}
