package com.cisco.support.sdp.common.sdpsharedutils.email;

import com.cisco.support.sdp.common.sdpsharedutils.util.StringValidator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class EmailMessage implements Serializable	{
	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = -6538869668684057473L;
	/**
	 * Fields default to "", not null. Email skips empty addresses and replaces an empty encoding
	 * with UTF-8.
	 */
	private String to = "";
	private String from ="";
	private String cc = "";
	private String bcc = "";
	private String subject = "";
	private String body = "";
	private String encoding = "";
	/**
	 * This is null until an array is set, so the indexed accessors need
	 * setAttachments(EmailAttachment[]) first.
	 */
	private EmailAttachment[] attachments = null;
	/**
	 * @return Returns the bcc.
	 */
	
	public String getBcc() {
		return bcc;
	}
	
	/**
	 * @param pBcc The bcc to set.
	 */
	public void setBcc(String pBcc) {
		bcc = pBcc;
	}
	
	/**
	 * @return Returns the body.
	 */
	public String getBody() {
		return body;
	}
	
	/**
	 * @param pBody The body to set.
	 */
	public void setBody(String pBody) {
		body = pBody;
	}
	
	/**
	 * @return Returns the cc.
	 */
	public String getCc() {
		return cc;
	}
	
	/**
	 * @param pCc The cc to set.
	 */
	public void setCc(String pCc) {
		cc = pCc;
	}

	/**
	 * @return Returns the encoding.
	 */
	public String getEncoding() {
		return encoding;
	}
	
	/**
	 * @param pEncoding The encoding to set.
	 */
	public void setEncoding(String pEncoding) {
		this.encoding = pEncoding;
	}

	/**
	 * @return Returns the from.
	 */
	public String getFrom() {
		return from;
	}
	
	/**
	 * @param pFrom The from to set.
	 */
	public void setFrom(String pFrom) {
		from = pFrom;
	}
	
	/**
	 * @return Returns the subject.
	 */
	public String getSubject() {
		return subject;
	}
	
	/**
	 * @param pSubject The subject to set.
	 */
	public void setSubject(String pSubject) {
		subject = pSubject;
	}
	
	/**
	 * @return Returns the to.
	 */
	public String getTo() {
		return to;
	}
	
	/**
	 * @param pTo The to to set.
	 */
	public void setTo(String pTo) {
		to = pTo;
	}
	
	/**
	 * sets the attachment at the indicated index.
	 * 
	 * @param pIndex           - attachment index
	 * @param pAttachment      - the email attachment object
	 */
	 public void setAttachments( int pIndex, EmailAttachment pAttachment) {
	   // pIndex must be within the array already set. The array is never grown here.
	   attachments[pIndex] = pAttachment;	    
	 }
	 
	 /**
	    * sets the attachments of this message
	    *
	    * @param pAttachments - array of EmailAttachment objects
	    */
	 public void setAttachments( EmailAttachment[] pAttachments) {
		    this.attachments = pAttachments;
	 }
	 
	  /**
	   * returns the attachments of this message
	   *
	   * @return array of EmailAttachment objects
	   */
	 public EmailAttachment[] getAttachments() {
	    return this.attachments;
	 }
   /**
    * returns the attachment at the indicated index
    *
    * @param pIndex       - index of the attachment
    * @return object      - email attachment object
    */
    public EmailAttachment getAttachments(int pIndex) {
           // A null array throws NullPointerException, and an index out of range throws
           // ArrayIndexOutOfBoundsException.
           return this.attachments[pIndex];
    }
    
    
	  /**
	   * returns a description of this email message
	   * @return String containing the message fields and attachment names
	   */
	  public String toString()  {
	    // The text starts with a line break, so it reads as a separate block when appended to a
	    // log line.
	    StringBuffer sb = new StringBuffer( StringValidator.EOL );

	    sb.append( "to                       : " );
	    sb.append( this.getTo() );
	    sb.append( StringValidator.EOL );
	    
	    sb.append( "from                     : " );
	    sb.append( this.getFrom() );
	    sb.append( StringValidator.EOL );
	    
	    sb.append( "cc                       : " );
	    sb.append( this.getCc());
	    sb.append( StringValidator.EOL );
	    
	    sb.append( "bcc                      : " );
	    sb.append( this.getBcc() );
	    sb.append( StringValidator.EOL );
	    
	    sb.append( "subject                  : " );
	    sb.append( this.getSubject() );
	    sb.append( StringValidator.EOL );
	    
	    sb.append( "body                     : " );
	    // The full body and the bcc list are included as they are.
	    sb.append( this.getBody() );
	    sb.append( StringValidator.EOL );
	    
	    sb.append( "encoding                 : " );
	    sb.append( this.getEncoding() );
	    sb.append( StringValidator.EOL );
	    
	    if (attachments != null) {
	    	// Every element must be non-null, because each one's filename is read. Attachment data
	    	// is not printed.
	    	for (int i=0; i<attachments.length; i++ ) {
	    		sb.append("attachment name\t\t\t:");
	    		sb.append(attachments[i].getFilename());	    		
	    		sb.append( StringValidator.EOL );
	    	}
	    }
	    
	    return sb.toString();
	  }

	  /**
	   * Rejects a null input stream.
	   */
	  protected void readObject(
	  ObjectInputStream pObjectInputStream
	  )
	  throws IOException,ClassNotFoundException
	  {
	    // This only rejects a null stream and reads no fields itself.
	    if ( pObjectInputStream == null ) {
	      throw ( new IOException( getClass().getName() ));
	    }
	  }	    

}
