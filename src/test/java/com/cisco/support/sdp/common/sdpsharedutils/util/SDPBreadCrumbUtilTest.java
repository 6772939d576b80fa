/*
 * Exercises SDPBreadCrumbUtil and BCServiceThread with an HTTP test server started once for the
 * class. getBreadCrumbVOsFromDB returns a trail from the catalog root to the node and throws
 * BC_MDF_NOT_FOUND for an unknown id. getBreadCrumbVOs caches each trail by id and flow, so repeat
 * calls return the same array without another service call. The thread test starts and joins a
 * BCServiceThread and reads the trail or exception it leaves in the result object.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cisco.support.sdp.common.sdpsharedutils.TestSupport;
import com.cisco.support.sdp.common.sdpsharedutils.parallelprocessing.BCServiceThread;
import com.cisco.support.sdp.common.sdpsharedutils.vos.BCServiceThreadReqVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.BCServiceThreadResVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.BreadCrumbVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.HttpStandIn;

public class SDPBreadCrumbUtilTest {

	private static final String BREADCRUMB = "/sns/breadcrumb/";
	private static HttpStandIn http;

	@BeforeClass
	public static void startServices() throws Exception {
		http = TestSupport.startHttp();
	}

	@AfterClass
	public static void stopServices() {
		http.stop();
	}

	@Test
	public void trailRunsFromTheCatalogRootToTheNode() throws Exception {
		BreadCrumbVO[] trail = SDPBreadCrumbUtil.getBreadCrumbVOsFromDB("275994284", "F1", "268437899", "282046477");
		// Root first, with order numbers running 1 to 4.
		assertEquals(4, trail.length);
		String[] ids = { "268437593", "268437899", "282774227", "275994284" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(ids[i], trail[i].getId());
			assertEquals(i + 1, trail[i].getOrder());
		}
		assertEquals("Example Router 4321", trail[3].getTitle());
		assertEquals("model", trail[3].getMetaclass());
		assertEquals("/software/navigator.html?mdfid=275994284", trail[3].getUrl());
		try {
			SDPBreadCrumbUtil.getBreadCrumbVOsFromDB("999", null, null, null);
			fail("an unknown node has no trail");
		} catch (Exception expected) {
			assertEquals("BC_MDF_NOT_FOUND", expected.getMessage());
		}
	}

	@Test
	public void cachedTrailSkipsTheService() throws Exception {
		// A baseline count, because earlier tests may already have called the service; the test
		// relies on this id not being cached yet.
		int calls = http.calls(BREADCRUMB);
		BreadCrumbVO[] first = SDPBreadCrumbUtil.getBreadCrumbVOs("286289521", null, null, null);
		assertSame(first, SDPBreadCrumbUtil.getBreadCrumbVOs("286289521", null, null, null));
		assertEquals(calls + 1, http.calls(BREADCRUMB));
		BreadCrumbVO[] withFlow = SDPBreadCrumbUtil.getBreadCrumbVOs("286289521", "F1", null, null);
		assertSame(withFlow, SDPBreadCrumbUtil.getBreadCrumbVOs("286289521", "F1", null, null));
		// Caching the flow variant does not evict the entry without a flow.
		assertSame(first, SDPBreadCrumbUtil.getBreadCrumbVOs("286289521", null, null, null));
		assertEquals(calls + 2, http.calls(BREADCRUMB));
		// A null id gives null, not a lookup.
		assertNull(SDPBreadCrumbUtil.getBreadCrumbVOs(null, null, null, null));
	}

	@Test
	public void threadStoresTheTrailOrTheFailure() throws Exception {
		BCServiceThreadResVO result = run("280790");
		assertTrue(result.isCompleted());
		assertEquals("IOS 15 Train", result.getBreadCrumbVOs()[2].getTitle());
		result = run("999");
		assertTrue(result.isCompleted());
		// A failure is stored in the result, which is still marked completed.
		assertEquals("BC_MDF_NOT_FOUND", result.getException().getMessage());
	}

	private static BCServiceThreadResVO run(String mdfId) throws InterruptedException {
		BCServiceThreadReqVO request = new BCServiceThreadReqVO();
		request.setMdfId(mdfId);
		BCServiceThreadResVO result = new BCServiceThreadResVO();
		BCServiceThread thread = new BCServiceThread();
		thread.initialize(request, result);
		thread.start();
		// Joining makes sure the thread has finished writing the result before it is read.
		thread.join();
		return result;
	}
}
