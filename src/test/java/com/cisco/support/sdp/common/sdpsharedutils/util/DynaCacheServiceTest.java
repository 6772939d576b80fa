/*
 * Checks that DynaCacheService stores, reads and removes entries and expires them after a
 * time-to-live in seconds. It also checks that SharedPageInfoCacheUtil keeps page info in the same
 * cache, under a key prefix plus the session id.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.cisco.support.sdp.common.sdpsharedutils.vos.SharedPageInfoVO;

import org.junit.Test;

public class DynaCacheServiceTest {

	private final DynaCacheService cache = new DynaCacheService();

	@Test
	public void entriesAreStoredReadAndRemoved() throws Exception {
		cache.setDynacache("key", "value");
		assertEquals("value", cache.getDynacache().get("key"));
		cache.remove("key");
		assertFalse(cache.getDynacache().containsKey("key"));
		cache.setDynacache("key", "value", 60);
		// Storing null over an entry leaves a later read returning null.
		cache.setDynacache("key", null);
		assertNull(cache.getDynacache().get("key"));
	}

	@Test
	public void entryExpiresAfterItsTimeToLive() throws Exception {
		cache.setDynacache("short", "lived", 1);
		SharedPageInfoVO page = new SharedPageInfoVO();
		page.setCurrentUrl("/software/release.html");
		SharedPageInfoCacheUtil.putSPIVO("session-1", page);
		assertEquals("/software/release.html", SharedPageInfoCacheUtil.getSPIVO("session-1").getCurrentUrl());
		// Writing under the prefixed key makes getSPIVO("session-2") see it, which shows the util
		// shares this cache and key form.
		cache.setDynacache("CACHE_KEY_SDSP_ANON_SHARED_PAGE_INFO_session-2", page, 1);
		assertEquals(page, SharedPageInfoCacheUtil.getSPIVO("session-2"));
		// 1100 ms outlasts the one-second lifetime of both short entries.
		Thread.sleep(1100);
		assertFalse(cache.getDynacache().containsKey("short"));
		assertNull(SharedPageInfoCacheUtil.getSPIVO("session-2"));
		// The entry put without a lifetime is still there.
		assertEquals(page, SharedPageInfoCacheUtil.getSPIVO("session-1"));
		assertNull(SharedPageInfoCacheUtil.getSPIVO(""));
	}
}
