/*
 * Stand-in for the application server's naming service (WebSphere JNDI). Named by
 * stubs/data/jndi.properties, which is on the test and run classpath only. Every initial context
 * sees the same bindings:
 *   services/cache/distributedmap  the in-memory DistributedMap (InMemoryDistributedMap)
 *   jdbc/glaappl, jdbc/ngwstatsappl  the MariaDB stand-in for the Oracle databases (OracleCallDataSource)
 */
package stubs;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

import org.springframework.mock.jndi.SimpleNamingContext;

public class NamingStandIn implements InitialContextFactory {

	private static final Hashtable<String, Object> BINDINGS = new Hashtable<String, Object>();

	static {
		BINDINGS.put("services/cache/distributedmap", new InMemoryDistributedMap());
		OracleCallDataSource database = new OracleCallDataSource(
				System.getProperty("standin.db.url", "jdbc:mariadb://127.0.0.1:3306/sdsp?user=root"));
		BINDINGS.put("jdbc/glaappl", database);
		BINDINGS.put("jdbc/ngwstatsappl", database);
	}

	public Context getInitialContext(Hashtable<?, ?> environment) {
		return new SimpleNamingContext("", BINDINGS, (Hashtable<String, Object>) environment);
	}
}
