/*
 * Checks that SDPLogger writes each message through log4j with its level and a logger named after
 * the given class. Each message is prefixed by a shortened class name and the method in brackets.
 * Forms without a class log under the logger "default", and DEBUG calls produce nothing at the
 * INFO level in force. Before each test an appender writing "level|logger|message" lines into a
 * StringWriter is attached to the root logger, and the assertions search that text.
 */
package com.cisco.support.sdp.common.sdpsharedutils.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.support.sdp.common.sdpsharedutils.filter.GenericValidationFilter;

import java.io.StringWriter;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Hierarchy;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.apache.log4j.spi.DefaultRepositorySelector;
import org.apache.log4j.spi.LoggerRepository;
import org.apache.log4j.spi.RootLogger;
import org.junit.Before;
import org.junit.Test;

public class SDPLoggerTest {

	private final StringWriter lines = new StringWriter();

	@Before
	public void captureLog() {
		// Touches SDPLogger before the appender exists, so any setup its loading does runs first;
		// this DEBUG line is never captured.
		SDPLogger.debugLog("configure log4j first");
		Logger.getRootLogger().addAppender(new WriterAppender(new PatternLayout("%p|%c|%m%n"), lines));
	}

	@Test
	public void mainLogsHiUnderItsClass() {
		SDPLogger.main(new String[0]);
		// The prefix is the class name without its first four package segments, then the method in
		// brackets, e.g. "sdpsharedutils.logging.SDPLogger [main] hi".
		assertEquals("INFO|com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger|sdpsharedutils.logging.SDPLogger [main] hi\n",
				lines.toString());
	}

	@Test
	public void everyFormLogsAtItsLevelWithClassAndMethod() {
		Class<?> filter = GenericValidationFilter.class;
		Exception cause = new Exception("cause");
		SDPLogger.debugLog(filter, "doFilter", "hidden at INFO");
		SDPLogger.debugLog(filter, "doFilter", "hidden at INFO", cause);
		SDPLogger.infoLog(filter, "doFilter", "i");
		// The leading string does not appear in the output; only "i2" with the class prefix is
		// expected.
		SDPLogger.infoLog("ignored", filter, "doFilter", "i2", cause);
		SDPLogger.warnLog(filter, "doFilter", "w");
		SDPLogger.warnLog(filter, "doFilter", "w2", cause);
		SDPLogger.errorLog(filter, "doFilter", "e");
		SDPLogger.errorLog(filter, "doFilter", "e2", cause);
		SDPLogger.fatalLog(filter, "doFilter", "f");
		SDPLogger.fatalLog(filter, "doFilter", "f2", cause);
		SDPLogger.debugLog("hidden");
		SDPLogger.infoLog("plain");
		SDPLogger.warnLog("plain");
		SDPLogger.errorLog("plain", cause);
		SDPLogger.fatalLog("plain");
		String log = lines.toString();
		String name = "com.cisco.support.sdp.common.sdpsharedutils.filter.GenericValidationFilter|"
				+ "sdpsharedutils.filter.GenericValidationFilter [doFilter] ";
		for (String line : new String[] { "INFO|" + name + "i\n", "INFO|" + name + "i2\n", "WARN|" + name + "w\n",
				"WARN|" + name + "w2\n", "ERROR|" + name + "e\n", "ERROR|" + name + "e2\n", "FATAL|" + name + "f\n",
				"FATAL|" + name + "f2\n", "INFO|default|plain\n", "WARN|default|plain\n", "ERROR|default|plain\n",
				"FATAL|default|plain\n" }) {
			assertTrue(line + " in " + log, log.contains(line));
		}
		// All three DEBUG messages contain "hidden", so this proves none of them reached the
		// appender.
		assertTrue(!log.contains("hidden"));
	}

	@Test
	public void aCallFromAnotherThreadBetweenLevelCheckAndLogKeepsEachMessageOnItsLogger() throws Exception {
		final AtomicBoolean interleave = new AtomicBoolean(true);
		// The first isDisabled check runs another thread's infoLog to completion, which puts a
		// call for a different class between the main thread's level check and its write; later
		// checks behave normally.
		Hierarchy repository = new Hierarchy(new RootLogger(Level.INFO)) {
			@Override
			public boolean isDisabled(int level) {
				if (interleave.getAndSet(false)) {
					Thread other = new Thread(() -> SDPLogger.infoLog(GenericValidationFilter.class, "doFilter", "other"));
					other.start();
					try {
						other.join();
					} catch (InterruptedException e) {
						throw new IllegalStateException(e);
					}
				}
				return super.isDisabled(level);
			}
		};
		StringWriter logged = new StringWriter();
		repository.getRootLogger().addAppender(new WriterAppender(new PatternLayout("%c|%m%n"), logged));
		LoggerRepository previous = LogManager.getLoggerRepository();
		// LogManager now hands out loggers from this hierarchy; the finally block restores the
		// previous repository so later tests keep their appenders.
		LogManager.setRepositorySelector(new DefaultRepositorySelector(repository), null);
		try {
			SDPLogger.infoLog("plain");
		} finally {
			LogManager.setRepositorySelector(new DefaultRepositorySelector(previous), null);
		}
		// The other thread's line comes first because it finishes inside the main call's level
		// check, and each message keeps its own logger name.
		assertEquals("com.cisco.support.sdp.common.sdpsharedutils.filter.GenericValidationFilter|"
				+ "sdpsharedutils.filter.GenericValidationFilter [doFilter] other\ndefault|plain\n", logged.toString());
	}
}
