/*
 * Stand-in for the corporate LDAP directory: UnboundID's in-memory directory server on
 * ldap://127.0.0.1:10389 under o=directory.example, loaded from stubs/data/directory.ldif.
 */
package stubs;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldif.LDIFReader;

import java.net.InetAddress;

public class DirectoryStandIn {

	public static final int PORT = 10389;

	public static InMemoryDirectoryServer start() throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("o=directory.example");
		// With a null schema, UnboundID's in-memory server does no schema checking, so the LDIF
		// entries are loaded without validation.
		config.setSchema(null);
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("127.0.0.1"), PORT, null));
		InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
		server.importFromLDIF(true, new LDIFReader(DirectoryStandIn.class.getClassLoader().getResourceAsStream("directory.ldif")));
		server.startListening();
		return server;
	}
}
