package com.cisco.support.sdp.common.sdpsharedutils.email;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * EmailAttachment - a utility class used as a container to store attachments for
 * an email message. It stores the attachment in a byte[].
 * 
 * 
 */


public final class EmailAttachment
implements Serializable {

	/**
	   * serialVersionUID
	   */
	private static final long serialVersionUID = -6538862668684057470L;
	  // field definitions
	  private String filename = null;
	  /**
	   * Every field may be null. Nothing here checks the type, name or data before they are used
	   * to build a message part.
	   */
	  private String mimeType = null;
	  private byte[] attachmentData = null;
	  /**
	   * method to get the Attachment data for the email
	   *
	   * @return the data of the attachment 
	   */
	public final byte[] getAttachmentData()
	  {
		// The stored array itself is returned, not a copy. When the mail is sent,
		// ByteArrayDataSource reads it as-is.
		return attachmentData;
	  }
	  /**
	   * method to get the file name of the attachment
	   *
	   * @return filename
	   */
	public final String getFilename()
	  {
		return filename;
	  }
	  /**
	   * get the Mime Type of the attachment. See the WWW-attack and MIME specs
	   * for a list of MIME-Types.
	   * @return the MIME type.
	   */
	public final String getMimeType()
	  {
		return mimeType;
	  }
	  /**
	   * method to set the Attachment data for the email
	   *
	   * @param pAttachmentData The data of the attachment 
	   */
	public final void setAttachmentData (byte[] pAttachmentData)
	  {
		// The array is stored without copying, so later changes by the caller change the
		// attachment.
		this.attachmentData = pAttachmentData;
	  }
	  /**
	   * method to set the file name of the attachment
	   *
	   * @param pFileName filename
	   */
	public final void setFilename (String pFileName)
	  {
		this.filename = pFileName;
	  }
	  /**
	   * set the Mime Type of the attachment. See the WWW-attack and MIME specs
	   * for a list of MIME-Types.
	   */
	public final void setMimeType (String pMimeType)
	  {
		this.mimeType = pMimeType;
	  }


	  /**
	   * Rejects a null input stream.
	   */
	protected void readObject(
	
	  ObjectInputStream pObjectInputStream
	  )
	
	  throws 
		IOException, 
		ClassNotFoundException
	  {
		// This only rejects a null stream and reads no fields itself.
		if
		(
		  pObjectInputStream == null
		)
		{
		  throw (new IOException(
			getClass().getName()));
		}
	  }



}
