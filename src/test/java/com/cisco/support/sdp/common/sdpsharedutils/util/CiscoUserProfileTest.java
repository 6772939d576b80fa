/*
 * Queries an in-memory LDAP directory through the class under test. The directory is started once
 * for the class and shut down at the end. getAttributeValue returns an attribute of a user or
 * null, and checkGroupAccess reports whether a caller-built filter matches. The last test counts
 * open client connections in the Linux /proc tables to show that lookups close their connections.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import java.nio.file.Files;
import java.nio.file.Paths;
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
		// LDAP attribute names are case-insensitive, so the upper-case name still finds the value.
		assertEquals("100002", CiscoUserProfile.getAttributeValue("jdoe", "CISCOUID"));
		assertEquals("L", CiscoUserProfile.getAttributeValue("lockeduser", "encryptSwAccess"));
		// A user who lacks the attribute gives null, the same as an unknown user.
		assertNull(CiscoUserProfile.getAttributeValue("sampleuser", "encryptSwAccess"));
		assertNull(CiscoUserProfile.getAttributeValue("nobody", "cn"));
	}

	@Test
	public void filterCharactersInTheUserIdMatchNoOtherEntry() throws Exception {
		// Wildcards and parenthesis fragments in the id match no entry, neither every entry nor
		// another user's.
		assertNull(CiscoUserProfile.getAttributeValue("*", "cn"));
		assertNull(CiscoUserProfile.getAttributeValue("testuser0*", "cn"));
		assertNull(CiscoUserProfile.getAttributeValue("jdoe)(uid=testuser01", "cn"));
	}

	@Test
	public void givenSearchAndGroupCheck() throws Exception {
		SearchControls controls = new SearchControls();
		controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
		// The filter alone selects the entry here, by its uid number.
		assertEquals("Test User", CiscoUserProfile.getAttributeValue("testuser01", "cn", "O=directory.example",
				"(&(objectClass=user)(ciscoUid=100001))", controls));
		String member = "(&(uid=%s)(memberOf=CN=SDS-access,OU=Groups,O=directory.example))";
		assertTrue(CiscoUserProfile.checkGroupAccess("testuser01", "", "O=directory.example", String.format(member, "testuser01"), controls));
		// jdoe is not a member of the group in the filter, so the check is false.
		assertFalse(CiscoUserProfile.checkGroupAccess("jdoe", "", "O=directory.example", String.format(member, "jdoe"), controls));
	}

	@Test
	public void everyLookupThatFindsItsEntryReleasesTheDirectoryConnection() throws Exception {
		SearchControls controls = new SearchControls();
		controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
		assertEquals("100002", CiscoUserProfile.getAttributeValue("jdoe", "CISCOUID"));
		assertEquals("Test User", CiscoUserProfile.getAttributeValue("testuser01", "cn", "O=directory.example", "(uid=testuser01)", controls));
		assertTrue(CiscoUserProfile.checkGroupAccess("testuser01", "", "O=directory.example", "(uid=testuser01)", controls));
		// Zero established connections means every lookup above closed its socket.
		assertEquals(0, openDirectoryConnections());
	}

	/** Established client connections to the directory's port, as the kernel lists them. */
	private static long openDirectoryConnections() throws Exception {
		// /proc lists ports as four upper-case hex digits after a colon, e.g. port 10389 becomes
		// ":2895".
		String port = String.format(":%04X", DirectoryStandIn.PORT);
		long open = 0;
		for (String table : new String[] { "/proc/net/tcp", "/proc/net/tcp6" }) {
			// Field 2 is the remote address and field 3 the state, where "01" is established; only
			// client sockets whose far end is the directory port count, and the header line never
			// matches.
			open += Files.readAllLines(Paths.get(table)).stream()
					.map(line -> line.trim().split("\\s+")).filter(fields -> fields[2].endsWith(port) && fields[3].equals("01")).count();
		}
		return open;
	}
}
