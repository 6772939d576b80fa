/*
 * Stand-in for the Oracle data sources of the application server: the machine's MariaDB
 * (schema: src/main/sql/schema.sql). Oracle's anonymous-block call "begin pkg.proc(?, ...); end;",
 * which MariaDB's driver refuses, is handed to MariaDB as "{call pkg.proc(?, ...)}"; the
 * procedures live in databases named after the Oracle packages. Everything else passes through.
 */
package stubs;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mariadb.jdbc.MariaDbDataSource;
import org.springframework.jdbc.datasource.DelegatingDataSource;

public class OracleCallDataSource extends DelegatingDataSource {

	private static final Pattern ANONYMOUS_BLOCK_CALL =
			Pattern.compile("\\s*begin\\s+(.+?)\\s*;\\s*end\\s*;\\s*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	public OracleCallDataSource(String url) {
		try {
			setTargetDataSource(new MariaDbDataSource(url));
		} catch (SQLException e) {
			throw new IllegalArgumentException(url, e);
		}
	}

	static String toCallEscape(String sql) {
		Matcher call = ANONYMOUS_BLOCK_CALL.matcher(sql);
		return call.matches() ? "{call " + call.group(1) + "}" : sql;
	}

	@Override
	public Connection getConnection() throws SQLException {
		final Connection connection = super.getConnection();
		return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						if ("prepareCall".equals(method.getName())) {
							args[0] = toCallEscape((String) args[0]);
						}
						try {
							return method.invoke(connection, args);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					}
				});
	}
}
