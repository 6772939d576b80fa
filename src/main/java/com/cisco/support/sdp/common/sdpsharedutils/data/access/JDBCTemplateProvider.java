package com.cisco.support.sdp.common.sdpsharedutils.data.access;

import com.cisco.support.sdp.common.sdpsharedutils.constants.SDPSharedUtilsConstants;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.xml.XmlBeanFactory;
import org.springframework.core.io.UrlResource;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * JDBCTemplateProvider provides JDBC templates
 * 
 */
public class JDBCTemplateProvider {
	
	/**
	 * 
	 * Method to get the JDBC template
	 * 
	 * @param dataSource name of the template bean
	 * @return the template, or null if it could not be created
	 */
	public static JdbcTemplate getJDBCTemplate(String dataSource){
		
		
	    JdbcTemplate jdbcTemplate = null;
	    try
	    {
	      // The config file is looked up next to this class in its package, and the bean factory
	      // is built again from it on every call.
	      BeanFactory factory = new XmlBeanFactory(new UrlResource(JDBCTemplateProvider.class.getResource(SDPSharedUtilsConstants.CONFIGFILE)));
	      jdbcTemplate = (JdbcTemplate)factory.getBean(dataSource);

	    }
	    catch (BeansException e)
	    {
	      // A missing or failing bean is only printed, and null is returned, so callers must check
	      // the result.
	      e.printStackTrace();
	    }

		return jdbcTemplate;
	}

}
