/*
 * Checks database health and hands out connections, both through the JdbcTemplate that
 * JDBCTemplateProvider returns for a data source name. isDBWorking borrows a connection from that
 * template's DataSource, runs a one-row test query and returns true only when a row comes back;
 * every exception is logged and ends as false. getConnection simply delegates to createConnection,
 * which logs any failure and returns null instead of throwing, so the caller must check for null
 * and owns closing what it gets.
 */
package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.support.sdp.common.sdpsharedutils.data.access.JDBCTemplateProvider;
import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;

public class DBConnector {

	/**
	 * This method is for checking whether DB is up and running or not
	 * @param db name of the data source to check
	 * @return true if a test query on the data source returned a row
	 */
	public boolean isDBWorking(String db)  {
		
		SDPLogger.debugLog(this.getClass(), "isDBWorking", "In DBConnector.java -> isDBWorking() method -> Input param db : "+db);
				
		// Starts false so that every exception branch below falls through to returning false
		// without setting it.
		boolean dbMonitorFlag = false;
		Connection conn = null;
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;

		try {
			
			JdbcTemplate objJdbcTemplate = JDBCTemplateProvider.getJDBCTemplate(db);
						
			conn = objJdbcTemplate.getDataSource().getConnection();
			
			// A constant query that reads no table, so a returned row shows that the connection
			// and a server round trip work.
			preparedStatement = conn.prepareStatement("SELECT 1 FROM DUAL");

			resultSet = preparedStatement.executeQuery();
			
			if (resultSet.next()){				
				SDPLogger.debugLog(this.getClass(), "isDBWorking", "DB connection to "+db+ " is successful");
				System.out.println("The connectivity is working fine.");
				dbMonitorFlag = true;
			}
			else {
				SDPLogger.debugLog(this.getClass(), "isDBWorking", "DB connection to "+  db + " failed");
				dbMonitorFlag = false;
			}

		} catch (DataAccessException e) {
			
			SDPLogger.errorLog(this.getClass(), "isDBWorking",
					 "DataAccessException while connecting to "+db+" Message : " + e.getMessage());
			
		} catch (SQLException e) {
			
			SDPLogger.errorLog(this.getClass(), "isDBWorking",
					 "SQLException while connecting to "+db+" Message : " + e.getMessage());
			
		}
		
		catch (Exception e) {
			
			SDPLogger.errorLog(this.getClass(), "isDBWorking",
					 "Exception while connecting to "+db+" Message : " + e.getMessage());
			
		}

		finally {
			// Runs whether the check passed or failed, so the borrowed statement, result set and
			// connection are released on every path; any of them may still be null if the failure
			// came earlier.
			try {

				if (preparedStatement != null) {
					preparedStatement.close();
				}

				if (resultSet != null) {
					resultSet.close();
				}

				if (conn != null) {
					conn.close();
				}

			} catch (SQLException e) {
				
				SDPLogger.errorLog(this.getClass(), "isDBWorking",
						 "SQLException while close connection to "+db+" Message : " + e.getMessage());
			}
		}
    return dbMonitorFlag;
	}


	public Connection getConnection(String pool)throws SQLException {
        return createConnection(pool);
    }
	
  /**
   * Although declared to throw SQLException, both catch blocks swallow the error after logging, so
   * a failed lookup or connection yields null.
   */
  public Connection createConnection(String dbName)throws SQLException {
	  
      		SDPLogger.debugLog(this.getClass(), "Connection", "Making connection for the db : " + dbName);
      		
     		Connection conn = null;
			try {
		//first get the JdbcTemplate 
		JdbcTemplate objJdbcTemplate = JDBCTemplateProvider.getJDBCTemplate(dbName);
				// create the connection
		conn = objJdbcTemplate.getDataSource().getConnection();
		
	}catch(SQLException e){
    	SDPLogger.errorLog(this.getClass(), "DB Connection", 
				"SQLException while connecting to "+dbName+" Message : " + e.getMessage());
	}catch(Exception e){
    	SDPLogger.errorLog(this.getClass(), "DB Connection", 
				"Exception while connecting to "+dbName+" Message : " + e.getMessage());
	}
		return conn;
  	} 	
}
