package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;
import com.ibm.websphere.cache.DistributedMap;
import com.ibm.websphere.cache.EntryInfo;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * This class is for getting dyna cache and setting values in it
 * 
 */

// CHECKSTYLE:OFF
public class DynaCacheService {

	/**
	 * This method is used to put values in dyna cache
	 * 
	 * @param cacheKey key of the cache entry
	 * @param cacheValue value to cache
	 * @throws Exception
	 */
	public void setDynacache(String cacheKey, Object cacheValue) throws Exception {
		// Stores the entry with a time to live of 1800, passed unchanged to the three-argument
		// form.
		SDPLogger.debugLog(this.getClass(), "setDynacache", "cacheKey : " + cacheKey);
		try {
			setDynacache(cacheKey, cacheValue, 1800);
		} catch (Exception e) {
			SDPLogger.errorLog(this.getClass(), "setDynacache", e);
			throw e;
		}

	}

	/**
	 * This method is used to put values in dyna cache
	 * 
	 * @param cacheKey key of the cache entry
	 * @param cacheValue value to cache
	 * @param timeToLive time to live of the entry
	 * @throws Exception
	 */
	public void setDynacache(String cacheKey, Object cacheValue, int timeToLive) throws Exception {
		SDPLogger.debugLog(this.getClass(), "setDynacache", "cacheKey : " + cacheKey + " timeToLive : " + timeToLive);
		try {
			// If the cache lookup fails, the entry is silently not stored. The caller gets no
			// error, and a later read simply misses.
			DistributedMap dynacache = getDynacache();

			if (dynacache != null) {
				SDPLogger.debugLog(this.getClass(), "setDynacache",
						"dynacache.getSharingPolicy()----" + dynacache.getSharingPolicy());
				// timeToLive is handed to DistributedMap.put unchanged. The other numeric
				// arguments are the same for every entry.
				dynacache.put(cacheKey, cacheValue, 100, timeToLive, EntryInfo.SHARED_PUSH_PULL, null);
				SDPLogger.debugLog(this.getClass(), "setDynacache", "dynacache size----" + dynacache.size());
				SDPLogger.debugLog(this.getClass(), "setDynacache", "cacheKey length----" + cacheKey.length());
			}
		} catch (Exception e) {
			SDPLogger.errorLog(this.getClass(), "setDynacache", e);
			throw e;
		}

	}

	/**
	 * This method is used to remove object from dyna cache
	 * 
	 * @param cacheKey key of the cache entry
	 * @throws Exception
	 */
	public void remove(String cacheKey) throws Exception {
		SDPLogger.debugLog(this.getClass(), "remove", "cacheKey : " + cacheKey);
		try {
			// If the lookup returned null, the remove call throws NullPointerException, which is
			// logged and rethrown.
			DistributedMap dynacache = getDynacache();
			dynacache.remove(cacheKey);
		} catch (Exception e) {
			SDPLogger.errorLog(this.getClass(), "remove", e);
			throw e;
		}

	}

	/**
	 * This method looks up the dyna cache
	 *
	 * @return the distributed map, or null if the lookup failed
	 */
	public DistributedMap getDynacache() {
		DistributedMap cache = null;
		try {
			// The map is looked up through JNDI on every call rather than held, and the context is
			// closed after the lookup. A NamingException is logged and turned into null.
			InitialContext ic = new InitialContext();
			cache = (DistributedMap) ic.lookup("services/cache/distributedmap");
			ic.close();
			if (cache != null) {
				SDPLogger.debugLog(this.getClass(), "getDynacache", "dynacache size----" + cache.size());
			}
		} catch (NamingException e) {
			SDPLogger.errorLog(this.getClass(), "getDynacache", e);
			cache = null;
		}
		return cache;
	}

}
