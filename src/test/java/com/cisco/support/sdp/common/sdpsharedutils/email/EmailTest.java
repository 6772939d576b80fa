/*
 * Sends mail through the Email class to an in-process GreenMail SMTP server, started before and
 * stopped after each test, then reads back what the server received. The tests cover the demo
 * main, a plain message built from EmailMessage with its charset and recipient kinds, and a binary
 * attachment. They also cover a message set up field by field through Email's setters, with a
 * short address and a malformed sender. The server's port is passed through the mail.smtp.port
 * system property, and each Email is pointed at 127.0.0.1.
 */
package com.cisco.support.sdp.common.sdpsharedutils.email;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.icegreen.greenmail.util.GreenMail;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.StandIns;

public class EmailTest {

	private GreenMail relay;

	@Before
	public void startRelay() {
		// The port is set before the first send, so the mail client uses the same port the server
		// is started on.
		System.setProperty("mail.smtp.port", String.valueOf(StandIns.SMTP_PORT));
		relay = StandIns.startMail();
	}

	@After
	public void stopRelay() {
		relay.stop();
	}

	private static Email email(EmailMessage message) {
		Email email = new Email(message);
		email.setMailHost("mail.smtp.host");
		email.setMailServer("127.0.0.1");
		return email;
	}

	private static Part part(MimeMessage message, int index) throws Exception {
		// This assumes the message is multipart: index 0 is the body part and index 1 the first
		// attachment.
		return ((Multipart) message.getContent()).getBodyPart(index);
	}

	@Test
	public void testEmailMainSendsHtmlThroughTheFixedRelay() throws Exception {
		// The main sends one HTML message from fixed addresses. Its text/html part is compared
		// exactly, the unclosed b tag included.
		TestEmail.main(new String[0]);
		MimeMessage received = relay.getReceivedMessages()[0];
		assertEquals("test mail", received.getSubject());
		assertEquals("sender@mail.example", received.getFrom()[0].toString());
		assertEquals("recipient@mail.example", received.getRecipients(Message.RecipientType.TO)[0].toString());
		assertTrue(part(received, 0).isMimeType("text/html"));
		assertEquals("<H1>This is a test <b>MAIL<b></H1>", part(received, 0).getContent());
	}

	@Test
	public void plainMessageInItsEncodingWithRecipientsByKind() throws Exception {
		EmailMessage message = new EmailMessage();
		message.setFrom("sender@mail.example");
		message.setTo("to.one@mail.example,to.two@mail.example");
		message.setCc("cc@mail.example");
		message.setBcc("bcc@mail.example");
		message.setSubject("Your download");
		message.setBody("Grüße from the portal");
		message.setEncoding("ISO-8859-1");
		Email email = email(message);
		email.sendMail();
		// After a send the session is null, so a send leaves no session on the Email.
		assertNull(email.getSession());
		MimeMessage received = relay.getReceivedMessages()[0];
		assertEquals("Your download", received.getSubject());
		assertEquals(Arrays.asList("to.one@mail.example", "to.two@mail.example"), addresses(received.getRecipients(Message.RecipientType.TO)));
		assertEquals(Arrays.asList("cc@mail.example"), addresses(received.getRecipients(Message.RecipientType.CC)));
		// Bcc recipients receive the mail but never appear in the received headers.
		assertNull(received.getRecipients(Message.RecipientType.BCC));
		// GreenMail keeps one copy per recipient, so 2 To plus 1 Cc plus 1 Bcc gives 4 messages.
		// That count is what proves the Bcc delivery.
		assertEquals(4, relay.getReceivedMessages().length);
		// The body part's charset follows the message encoding. The umlaut and ß in the text check
		// that it survives the ISO-8859-1 round trip.
		assertTrue(part(received, 0).getContentType(), part(received, 0).getContentType().contains("charset=ISO-8859-1"));
		assertEquals("Grüße from the portal", part(received, 0).getContent());
	}

	@Test
	public void attachmentCarriesItsNameAndBytes() throws Exception {
		EmailAttachment bytes = new EmailAttachment();
		bytes.setFilename("image.bin");
		bytes.setMimeType("application/octet-stream");
		bytes.setAttachmentData(new byte[] { 0, 1, 2, (byte) 255 });
		EmailMessage message = new EmailMessage();
		message.setFrom("sender@mail.example");
		message.setTo("recipient@mail.example");
		message.setAttachments(new EmailAttachment[] { bytes });
		// toString lists each attachment name after a tab-padded label.
		assertTrue(message.toString().contains("attachment name\t\t\t:image.bin"));
		email(message).sendMail();
		Part attachment = part(relay.getReceivedMessages()[0], 1);
		assertEquals("image.bin", attachment.getFileName());
		// Bytes 0, 1, 2 and 255 come back unchanged, so the attachment travels as binary, not
		// text.
		assertArrayEquals(new byte[] { 0, 1, 2, (byte) 255 }, read(attachment.getInputStream()));
	}

	@Test
	public void shortAddressesAreSkippedAndABadSenderFails() throws Exception {
		// With a null EmailMessage, every field is set through Email's own setters.
		Email email = email(null);
		email.setFrom("sender@mail.example");
		email.setTo("recipient@mail.example");
		email.setCc("a@b.c");
		email.setSubject("plain");
		email.setEmailBody("body");
		email.sendMail();
		MimeMessage received = relay.getReceivedMessages()[0];
		// The short Cc address is skipped rather than rejected, so the mail still goes to the To
		// address with no Cc header.
		assertNull(received.getRecipients(Message.RecipientType.CC));
		// With no encoding set, the body part is sent as UTF-8.
		assertTrue(part(received, 0).getContentType().contains("charset=UTF-8"));
		email.setFrom("not an address <");
		try {
			// A malformed sender makes sendMail throw MessagingException, and the session is still
			// null afterwards.
			email.sendMail();
			fail("a malformed sender is refused");
		} catch (MessagingException expected) {
		}
		assertNull(email.getSession());
	}

	private static java.util.List<String> addresses(Address[] addresses) {
		String[] text = new String[addresses.length];
		for (int i = 0; i < text.length; i++) {
			text[i] = addresses[i].toString();
		}
		return Arrays.asList(text);
	}

	private static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int b; (b = in.read()) >= 0;) {
			out.write(b);
		}
		return out.toByteArray();
	}
}
