package com.cisco.support.sdp.common.sdpsharedutils.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import javax.naming.directory.SearchControls;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.DirectoryStandIn;

public class CiscoUserProfileTest {

	private static InMemoryDirectoryServer directory;

	@BeforeClass
	public static void startDirectory() throws Exception {
		directory = DirectoryStandIn.start();
	}

	@AfterClass
	public static void stopDirectory() {
		directory.shutDown(true);
	}

	@Test
	public void attributeOfTheUserOrNull() throws Exception {
		assertEquals("100002", CiscoUserProfile.getAttributeValue("jdoe", "CISCOUID"));
		assertEquals("L", CiscoUserProfile.getAttributeValue("lockeduser", "encryptSwAccess"));
		assertNull(CiscoUserProfile.getAttributeValue("sampleuser", "encryptSwAccess"));
		assertNull(CiscoUserProfile.getAttributeValue("nobody", "cn"));
	}

	@Test
	public void filterCharactersInTheUserIdMatchNoOtherEntry() throws Exception {
		assertNull(CiscoUserProfile.getAttributeValue("*", "cn"));
		assertNull(CiscoUserProfile.getAttributeValue("testuser0*", "cn"));
		assertNull(CiscoUserProfile.getAttributeValue("jdoe)(uid=testuser01", "cn"));
	}

	@Test
	public void givenSearchAndGroupCheck() throws Exception {
		SearchControls controls = new SearchControls();
		controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
		assertEquals("Test User", CiscoUserProfile.getAttributeValue("testuser01", "cn", "O=directory.example",
				"(&(objectClass=user)(ciscoUid=100001))", controls));
		String member = "(&(uid=%s)(memberOf=CN=SDS-access,OU=Groups,O=directory.example))";
		assertTrue(CiscoUserProfile.checkGroupAccess("testuser01", "", "O=directory.example", String.format(member, "testuser01"), controls));
		assertFalse(CiscoUserProfile.checkGroupAccess("jdoe", "", "O=directory.example", String.format(member, "jdoe"), controls));
	}
}
