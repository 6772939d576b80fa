/*
 * Sends one HTML test message by filling an Email, calling sendMail, and printing any
 * MessagingException it throws.
 */
package com.cisco.support.sdp.common.sdpsharedutils.email;

import javax.mail.MessagingException;

public class TestEmail {

	
	public static void main (String args[]) {
		Email email =  new Email();
		// sendMail stores the server name in the system properties under this key.
		email.setMailHost("mail.smtp.host");
		email.setMailServer("smtp.example");
		email.setFrom("sender@mail.example");
		email.setTo("recipient@mail.example");
		email.setSubject("test mail");
		email.setEmailBody("<H1>This is a test <b>MAIL<b></H1>");
		// With "text/html", sendMail sets the body with setContent, so the encoding is not
		// applied.
		email.setEmailType("text/html");
		try {
		email.sendMail();
		} catch (MessagingException ex) {
			ex.printStackTrace();
		}
	}
}
