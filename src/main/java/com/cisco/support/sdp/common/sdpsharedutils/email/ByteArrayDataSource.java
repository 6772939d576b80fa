package com.cisco.support.sdp.common.sdpsharedutils.email;

import com.cisco.support.sdp.common.sdpsharedutils.util.StringValidator;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

/**

 *  ByteArrayDataSource is the datasource for the attachment

 */

final
class ByteArrayDataSource
	implements DataSource
{

	/**
   *  Contructor
   *  
   *  @param newBytes - content data
   *  @param newContentType - content mime type
   *  @param newName - filename of the attachment
   */
	ByteArrayDataSource
		( byte[] newBytes
		, String newContentType
		, String newName
		)
	{
		// The array is kept as given, not copied, so later changes to it show up in the
		// attachment.
		bytes = newBytes;
		contentType = newContentType;
		name = newName;
	}
  
  // field definitions
	private byte[] bytes;
	private String contentType = null;
	private String name = null;
  
  
	/**
	* returns the content mimetype
	*
	* @return content mimetype
	*/

	public final String getContentType()
	{
		return contentType;
	}


	/**
   * required by the interface
   * for implementing the datastructure for the attachment
   *
   * @return InputStream
   */

	public final InputStream getInputStream()
	{
		// Each call returns a new stream over the whole array, so the content can be read more
		// than once. A null array throws NullPointerException here.
		return ( new ByteArrayInputStream( bytes, 0, bytes.length ) );
	}


	/**
   * returns the filename of the attachment
   *
   * @return filename
   */

	public final String getName()
	{
		return name;
	}


	/**
   * @see OutputStream
   *
   * @return always as FileNotFoundException
   */

	public final OutputStream getOutputStream()
		throws IOException
	{
		// This source is read-only. Writing is refused through the IOException that DataSource
		// allows.
		throw ( new FileNotFoundException() );
	}
  
  
	/**
   * returns a description of the data source
   *
   * @return mime type, name and data as text
   */

	public final String toString()
	{
		StringBuffer sb = new StringBuffer( super.toString() );

		sb.append( "mime type                 : " );
		sb.append( this.getContentType() );
		sb.append( StringValidator.EOL );

		sb.append( "name                 : " );
		sb.append( this.getName() );
		sb.append( StringValidator.EOL );

		sb.append( "data                 : " );
		// The bytes are decoded with the platform default charset, so binary data prints as
		// unreadable text.
		sb.append( new String( bytes ) );
		sb.append( StringValidator.EOL );
		return ( sb.toString() );
	}
  
}
