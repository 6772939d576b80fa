/*
 * Launcher of the stand-ins; stays up until stopped. Starts the HTTP stand-in (127.0.0.1:18080),
 * the IP check over HTTPS for ipcheck.example (127.0.0.1:443, stubs/ipcheck.p12), the LDAP
 * directory (127.0.0.1:10389) and the mail relay, GreenMail (SMTP on 127.0.0.1:3025), and prints
 * each message the relay receives.
 */
package stubs;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import javax.mail.internet.MimeMessage;

public class StandIns {

	public static final int SMTP_PORT = 3025;

	public static GreenMail startMail() {
		GreenMail mail = new GreenMail(new ServerSetup(SMTP_PORT, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		mail.start();
		return mail;
	}

	public static void main(String[] args) throws Exception {
		new HttpStandIn().start();
		System.out.println("HTTP stand-in on http://127.0.0.1:" + HttpStandIn.PORT);
		IpCheckStandIn.startHttps(StandInData.load(), 443, "stubs/ipcheck.p12", "changeit".toCharArray());
		System.out.println("IP check on https://ipcheck.example" + IpCheckStandIn.HTTPS_PATH + " (127.0.0.1:443)");
		DirectoryStandIn.start();
		System.out.println("LDAP directory on ldap://127.0.0.1:" + DirectoryStandIn.PORT);
		GreenMail mail = startMail();
		System.out.println("SMTP relay on 127.0.0.1:" + SMTP_PORT);
		// the received list is grouped by mailbox, so each message is remembered, not its index
		Set<MimeMessage> shown = Collections.newSetFromMap(new IdentityHashMap<>());
		for (;; Thread.sleep(500)) {
			for (MimeMessage received : mail.getReceivedMessages()) {
				if (shown.add(received)) {
					System.out.println("Mail received:" + System.lineSeparator() + GreenMailUtil.getWholeMessage(received));
				}
			}
		}
	}
}
