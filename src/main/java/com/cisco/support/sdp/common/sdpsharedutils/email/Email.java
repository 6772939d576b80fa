package com.cisco.support.sdp.common.sdpsharedutils.email;

import com.cisco.support.sdp.common.sdpsharedutils.util.StringValidator;

import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**

  Email is designed to send messages to SMTP servers. 

 */

public class Email  {


  private String to = null;	
  private String cc = null;
  private String bCc = null;
  private String from = null;
  private String subject = null;
  private String emailBody = null;
  private EmailAttachment[] attachments = null;
  private String encoding = null;
  private String mailServer = null;
  private String mailHost = null; 
  private Session session = null; 
  private String emailType = "plain";
  public static final int MIN_EMAIL_ID_LEN = 5;
  private static final String UTF8_ENCODING = "UTF-8";


	/**
   * method to initialize the Email member variables
   */
	public Email() 
	{
		// UTF-8 is the default for the plain-text body. EmailMessage and setEncoding() can
		// override it.
		this.setEncoding(UTF8_ENCODING);
	}

	/**
	 * Constructor to initialize the Email based on the email Message
	 * @param pMessage emailMessage containing the email info
	 */
  public Email(EmailMessage pMessage)  {
	  // A null message leaves all addresses, subject, body and attachments null and sets only the
	  // encoding.
	  if (pMessage != null) {
		  this.setTo(pMessage.getTo());
		  this.setFrom(pMessage.getFrom());		  
		  this.setCc(pMessage.getCc());
		  this.setBCc(pMessage.getBcc());
		  this.setSubject(pMessage.getSubject());
		  this.setEmailBody(pMessage.getBody());
		  this.setAttachments(pMessage.getAttachments());
		  // EmailMessage defaults encoding to "", so an unset encoding falls back to UTF-8 here.
		  if (!StringValidator.isEmpty(pMessage.getEncoding())) {
			  this.setEncoding(pMessage.getEncoding());
		  } else {
			  this.setEncoding(UTF8_ENCODING);
		  }
	  } else {
		  //initialize to defaults 
		  this.setEncoding(UTF8_ENCODING);
	  }
  }
  
  
	/**
   * method to set the subject string for the email
   *
   * @param pSubject email subject
   */
	public void setSubject(String pSubject)	{
		this.subject = pSubject;
	}
  
	/**
   * method to set the body content of the email
   *
   * @param pEmailBody the body of the email
   */
	public void setEmailBody(String pEmailBody) {
		this.emailBody = pEmailBody;
	}

	/**
	 * method to set the attachments for the email
	 * @param pAttachments array of attachments
	 */
	public void setAttachments(EmailAttachment[] pAttachments) {
		this.attachments = pAttachments;
	}

	/**
	 * 
	 * @return  array of attachments
	 */
	public EmailAttachment[] getAttachments() {
		return attachments;
	}	
  
	/**
   * method to set the encoding for the content of the email
   *
   * @param pEncoding the CharacterEncoding of the email 
   */
	public void setEncoding(String pEncoding) {
		this.encoding = pEncoding;
	}
  
	/**
   * method to set the smtp server name 
   *
   * @param pString servername
   */
	public void setMailServer(String pString) {
		this.mailServer = pString;
	}
  
  /**
   * method to set the to: address for the email.
   * 
   * @param pTo the address to send the email to
   */
  public void setTo(String pTo) {
    this.to = pTo;
  }

	/**
   * method to set the cc: address for the email
   * 
   * @param pCc the address to cc the email to 
   */
  public void setCc(String pCc) {
    this.cc = pCc;
  }

	/**
   * method to set the bcc: address for the email
   * 
   * @param pBCc the address to bcc the email to
   */
  public void setBCc(String pBCc) {
    this.bCc = pBCc;
  }

	/**
   * method to set the from: address for the email
   * 
   * @param pFrom the address from which the email is coming from
   */
  public void setFrom(String pFrom) {
    this.from = pFrom;
  }

  public void setSession (Session pSession) {
	  this.session = pSession;
  }
  /**
   * method to get the subject string for the email
   *
   * @return email subject
   */
	public String getSubject() {
		return subject;
	}
  /**
   * method to get the body content of the email
   *
   * @return the body of the email
   */
	public String getEmailBody() {
		return emailBody;
	}
  	
	/**
	   * method to get the smtp server name 
	   *
	   * @return servername
	   */
	public String getMailServer() {
		return mailServer;
	}

	/**
	   * method to get the encoding for the content of the email
	   *
	   * @return the CharacterEncoding of the email 
	   */
	public String getEncoding(){
		return encoding;
	}
    /**
     * method to get the to: address for the email.
     * 
     * @return the address to send the email to
     */
    public String getTo() {
      return this.to;
    }

	/**
     * method to get the cc: address for the email
     * 
     * @return the address to cc the email to 
     */
    public String getCc() {
      return this.cc;
    }

	/**
     * method to get the bcc: address for the email
     * 
     * @return the address to bcc the email to
     */
    public String getBCc() {
      return this.bCc;
    }

	/**
     * method to get the from: address for the email
     * 
     * @return the address from which the email is coming from 
     */
    public String getFrom() {
      return this.from;
    }
    
    public Session getSession() {
    	return this.session;
    }
    
    public void setEmailType(String pEmailType) {
    	this.emailType = pEmailType;
    }
   

	/**
	 * mailHost is used as the property key and mailServer as its value, for example
	 * "mail.smtp.host" with the relay name.
	 */
	public String getMailHost() {
		return mailHost;
	}

	public void setMailHost(String mailHost) {
		this.mailHost = mailHost;
	}

	/**
   * This method is responsible for building the MIME message from all the user inputs
   * 
   * @throws MessagingException
   */
  public void sendMail() throws MessagingException {
    Multipart mp = null;
    Message message = null;
    MimeBodyPart bodypart = null;
    MimeBodyPart attachmentPart = null;
	  
	  
    // Get system properties
    Properties props = System.getProperties();
    
    //Setup the host system (SMTP relay host)
    props.put(mailHost, mailServer);
    
    // Get session
    session = Session.getDefaultInstance(props, null);
    
    // Create a message
    message = new MimeMessage(session);
   
    try {
      // The from address is parsed strictly. A malformed one throws AddressException, which is a
      // MessagingException and goes to the catch below.
      message.setFrom(new InternetAddress(from));
      
      // Only addresses longer than MIN_EMAIL_ID_LEN are set. EmailMessage's "" defaults are
      // skipped the same way. parse(..., false) accepts a comma-separated list without strict
      // syntax checks.
      if ((to != null) && (to.length() > MIN_EMAIL_ID_LEN)) {  
        message.setRecipients(Message.RecipientType.TO, InternetAddress
				.parse(to, false));
      }
      
      if ((cc != null) && (cc.length() > MIN_EMAIL_ID_LEN)){  
        message.setRecipients(Message.RecipientType.CC, InternetAddress
				.parse(cc, false));
      }
      
      if ((bCc != null) && (bCc.length() > MIN_EMAIL_ID_LEN)) {
        message.setRecipients(Message.RecipientType.BCC, InternetAddress
				.parse(bCc, false));
      }
      
      message.setSubject(subject);
      
      // Create a multi-part to combine the parts
      mp = new MimeMultipart();
      
      // Create part for the message text
      bodypart = new MimeBodyPart();
      
      // "text/html" is sent without a charset. Only "plain" uses the configured encoding. Both
      // names are matched ignoring case.
      if (emailType.equalsIgnoreCase("text/html")) {
       bodypart.setContent(emailBody, "text/html");
      } else if (emailType.equalsIgnoreCase("plain")) {
    	  bodypart.setText(emailBody, encoding);
      }
      // The body part always comes first, and attachments follow in array order.
      mp.addBodyPart(bodypart);

      // Add the attachments
      if (attachments != null) {
        for (int i = 0; i < attachments.length; ++i) {
          Object obj = attachments[i];
          attachmentPart = new MimeBodyPart();
          
          // The attachment content comes from the bytes held in memory. The part's file name is
          // taken from the attachment's filename.
          if (obj instanceof EmailAttachment) {
        	EmailAttachment attachment = (EmailAttachment)obj;
            DataSource ds = null;
            
            ds = new ByteArrayDataSource
				( attachment.getAttachmentData()
				, attachment.getMimeType()
				, attachment.getFilename()
				);
            
            attachmentPart.setDataHandler(new DataHandler(ds));            
			attachmentPart.setFileName(ds.getName()); 
			
          } else {
            String filePath = (String)obj;
            FileDataSource source = new FileDataSource(filePath);            
            attachmentPart.setDataHandler(new DataHandler(source));
            attachmentPart.setFileName(source.getName());
          }        
          
          mp.addBodyPart(attachmentPart);
          
        }
      }

      // Add the multi-part to the message
      message.setContent(mp);

      // Set the date sent
      message.setSentDate(new Date());
      
      // Send the message
      Transport.send(message);
      
    } catch (MessagingException e) {
      // The failure is printed and then rethrown, so callers still receive it.
      e.printStackTrace();
      session = null;
      throw e;
	
    } finally {
		// The session is cleared after every send, whether it succeeds or fails, so getSession()
		// returns null afterwards.
		session = null;
	}
  }

}
