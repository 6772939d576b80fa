/*
 * Tests SDPDCServiceUtil against an HTTP server started once for the class, using HttpStandIn's
 * request count on the cart path to tell a real service call from a cache hit. The tests cover the
 * per-user cart count and cart id cache, image details cached per guid and per guid and config,
 * and concurrent puts into the shared cart-count map. They also cover how DCServiceThread handles
 * each variant, and a parallel-processing run that must finish within a time limit. Cache entries
 * outlive a single test, so each test reads the call count just before the step it checks and
 * compares against that value rather than against an absolute number.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cisco.support.sdp.common.sdpsharedutils.TestSupport;
import com.cisco.support.sdp.common.sdpsharedutils.parallelprocessing.DCServiceThread;
import com.cisco.support.sdp.common.sdpsharedutils.parallelprocessing.TestParallelProcessing;
import com.cisco.support.sdp.common.sdpsharedutils.vos.DCServiceThreadReqVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.DCServiceThreadResVO;
import com.cisco.support.sdp.common.sdpsharedutils.vos.ImageDetailsVO;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.HttpStandIn;

public class SDPDCServiceUtilTest {

	/**
	 * Every check of whether the service was used compares two readings of the request count for
	 * this path.
	 */
	private static final String CART = "/downloadcart";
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
	public void cartCountAndIdComeFromOneServiceCallThenTheCache() throws Exception {
		// The count is read only after the first lookup, because that lookup may reach the
		// service; the next count and id lookups must then add no request, which shows that both
		// values are cached after one call.
		assertEquals("2", SDPDCServiceUtil.getCartCount("testuser01"));
		int calls = http.calls(CART);
		assertEquals("2", SDPDCServiceUtil.getCartCount("testuser01"));
		assertEquals("CART-1001", SDPDCServiceUtil.getCartId("testuser01"));
		assertEquals(calls, http.calls(CART));
		// An empty user id gives an empty count.
		assertEquals("", SDPDCServiceUtil.getCartCount(""));
	}

	@Test
	public void cachedHashCountsAsMissingForTheCountButNotForTheId() throws Exception {
		// With both caches seeded with "#", getCartId returns the cached "#" and makes no request.
		// getCartCount treats "#" as absent, makes exactly one request and gives "0". After that,
		// getCartId gives the service's id instead of "#".
		SDPDCServiceUtil.putCartCountInCache("jdoe", "#");
		SDPDCServiceUtil.putCartIdInCache("jdoe", "#");
		int calls = http.calls(CART);
		assertEquals("#", SDPDCServiceUtil.getCartId("jdoe"));
		assertEquals(calls, http.calls(CART));
		assertEquals("0", SDPDCServiceUtil.getCartCount("jdoe"));
		assertEquals(calls + 1, http.calls(CART));
		assertEquals("CART-1002", SDPDCServiceUtil.getCartId("jdoe"));
	}

	@Test
	public void imageDetailsCarryTheirListsSerializeAndAreCachedPerGuid() throws Exception {
		// The known guid costs one request in total: the second lookup returns the same object and
		// serializing it needs no request, which gives calls + 1. Each lookup of the unknown guid
		// returns null and is not cached, so the two lookups add one request each, which gives
		// calls + 3.
		int calls = http.calls(CART);
		ImageDetailsVO image = SDPDCServiceUtil.getAnonImageDetailsVO("IMG-275994284-K9");
		assertEquals("router-universalk9.16.09.04.bin", image.getFileName());
		assertEquals("Y", image.getIsK9());
		assertEquals("IMG-275994284-K9", image.getImageGuid());
		assertEquals("Release Notes 16.9", image.getReleaseNotesVOs()[0].getLinkText());
		assertEquals("/docs/rn-16-9.html", image.getReleaseNotesVOs()[0].getLinkUrl());
		assertEquals("SA-2026-0042", image.getSecurityAdvisoryVOs()[0].getSecurityAdvisoryName());
		assertEquals("ROM Monitor 16.9", image.getRelatedSoftwareVOs()[0].getRelatedSoftwareName());
		assertEquals("282046486", image.getRelatedSoftwareVOs()[0].getRelatedImageMdfid());
		assertEquals("/notices/fn-70001", image.getFieldNoticeVOs()[0].getFieldNoticeUrl());
		assertSame(image, SDPDCServiceUtil.getAnonImageDetailsVO("IMG-275994284-K9"));
		// ObjectOutputStream throws NotSerializableException if the VO or any VO inside its arrays
		// is not serializable, so this line alone checks serializability.
		new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(image);
		assertEquals(calls + 1, http.calls(CART));
		assertNull(SDPDCServiceUtil.getAnonImageDetailsVO("IMG-UNKNOWN"));
		assertNull(SDPDCServiceUtil.getAnonImageDetailsVO("IMG-UNKNOWN"));
		assertEquals(calls + 3, http.calls(CART));
		assertNull(SDPDCServiceUtil.getImageDetailsVOFromService("IMG-275994284-K9", "", "0"));
	}

	@Test
	public void specialImageDetailsHonourTheConfigAndAreCachedPerGuidAndConfig() throws Exception {
		// The "lab" config gives its own file name and access level. The same guid with the same
		// config then returns the same object without a request, while another config for that
		// guid is a separate entry and costs one request.
		ImageDetailsVO lab = SDPDCServiceUtil.getSpecialImageDetailsVO("IMG-275994284-K9", "lab");
		assertEquals("router-universalk9.16.09.04.lab.bin", lab.getFileName());
		assertEquals("3", lab.getContractAccessLevel());
		assertEquals("ROM Monitor 16.9", lab.getRelatedSoftwareVOs()[0].getRelatedSoftwareName());
		int calls = http.calls(CART);
		assertSame(lab, SDPDCServiceUtil.getSpecialImageDetailsVO("IMG-275994284-K9", "lab"));
		assertEquals(calls, http.calls(CART));
		assertEquals("router-universalk9.16.09.04.bin", SDPDCServiceUtil.getSpecialImageDetailsVO("IMG-275994284-K9", "other").getFileName());
		assertEquals(calls + 1, http.calls(CART));
	}

	@Test
	public void concurrentCartCountsOfDifferentUsersAreAllKept() throws Exception {
		// The map is removed first, so its size counts only this test's puts: 4 writers × 5000
		// distinct user ids must give exactly 20000 entries, and a lost concurrent put would show
		// as a smaller size.
		new DynaCacheService().remove("CACHE_KEY_SDSP_DOWNLOAD_CART_COUNT");
		// The latch holds every writer until all four threads have started, so their puts overlap
		// instead of running one after another.
		final CountDownLatch start = new CountDownLatch(1);
		Thread[] writers = new Thread[4];
		for (int w = 0; w < writers.length; w++) {
			final int writer = w;
			writers[w] = new Thread(() -> {
				try {
					start.await();
					for (int i = 0; i < 5000; i++) {
						SDPDCServiceUtil.putCartCountInCache("user-" + writer + "-" + i, "1");
					}
				} catch (Exception e) {
					// This exception ends only the writer thread and does not fail the test by
					// itself; the puts it skipped show up in the size check.
					throw new IllegalStateException(e);
				}
			});
			writers[w].start();
		}
		start.countDown();
		for (Thread writer : writers) {
			writer.join();
		}
		assertEquals(20000, ((Map) new DynaCacheService().getDynacache().get("CACHE_KEY_SDSP_DOWNLOAD_CART_COUNT")).size());
	}

	@Test
	public void cartThreadFetchesTheCountForTheEstablishCartVariantOnly() throws Exception {
		// Only the "&oper=estCart" variant fetches a count. Another variant leaves the count "",
		// and a null variant ends with a NullPointerException recorded in the result instead of
		// being thrown.
		assertEquals("0", run("&oper=estCart", "sampleuser").getCartCount());
		assertEquals("", run("&oper=add", "sampleuser").getCartCount());
		assertTrue(run(null, "sampleuser").getException() instanceof NullPointerException);
	}

	/**
	 * initialize must come before start. join makes the result readable only after the thread has
	 * finished, and isCompleted must be true even when an exception was recorded.
	 */
	private static DCServiceThreadResVO run(String variant, String userId) throws InterruptedException {
		DCServiceThreadReqVO request = new DCServiceThreadReqVO();
		request.setVariantName(variant);
		request.setUserId(userId);
		DCServiceThreadResVO result = new DCServiceThreadResVO();
		DCServiceThread thread = new DCServiceThread();
		thread.initialize(request, result);
		thread.start();
		thread.join();
		assertTrue(result.isCompleted());
		return result;
	}

	/**
	 * The timeout fails the test if TestParallelProcessing.main does not return within 30000 ms.
	 */
	@Test(timeout = 30000)
	public void parallelLookupsFinish() {
		TestParallelProcessing.main(new String[0]);
	}
}
