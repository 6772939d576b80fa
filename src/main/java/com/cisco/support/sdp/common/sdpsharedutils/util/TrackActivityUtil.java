package com.cisco.support.sdp.common.sdpsharedutils.util;

import com.cisco.support.sdp.common.sdpsharedutils.constants.SDPSharedUtilsConstants;
import com.cisco.support.sdp.common.sdpsharedutils.data.access.JDBCTemplateProvider;
import com.cisco.support.sdp.common.sdpsharedutils.logging.SDPLogger;
import com.cisco.support.sdp.common.sdpsharedutils.vos.TrackActivityVO;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Runs the migration-path stored procedures on the "glaappl" data source. Each call opens its own
 * connection and returns the procedure's status string instead of throwing.
 */
public class TrackActivityUtil
{
	// Object of JDBCTemplateProvider
	private JDBCTemplateProvider objJDBCTemplateProvider = null;

	// Object of JdbcTemplate
	private JdbcTemplate objJdbcTemplate = null;

	/**
	 * Initialize the Jdbc Template
	 */
	private void init()
	{
		// The provider and template are built once per instance, on the first call, and reused by
		// later calls.
		if (objJDBCTemplateProvider == null)
		{
			objJDBCTemplateProvider = new JDBCTemplateProvider();
			objJdbcTemplate = objJDBCTemplateProvider.getJDBCTemplate("glaappl");
		}
	}

	/**
	 * Insert migration path data through the insert migration procedure
	 * 
	 * @param requestVo
	 * @return
	 */
	public String InsertMigrationPathData(TrackActivityVO requestVo)
	{
		// Stays FAIL whenever anything in the try throws, because errors are only logged and never
		// rethrown.
		String status = SDPSharedUtilsConstants.FAIL;
		Connection conn = null;
		CallableStatement cstmt = null;
		SDPLogger.debugLog(getClass(), "InsertMigrationPathData", "Inside InsertMigrationPathData()");
		try
		{
			init();

			// open connection and prepare the insert migration
			// procedure
			conn = objJdbcTemplate.getDataSource().getConnection();
			cstmt = conn.prepareCall(SDPSharedUtilsConstants.INSERT_MIGRETION_PROC);

			// set input parameter to procedure
			cstmt.setString(1, requestVo.getAction());
			// Parameter positions 1 to 15 must match the order declared by INSERT_MIGRETION_PROC,
			// so changing an index binds a value to the wrong column.
			cstmt.setString(2, requestVo.getMigToRelVer());
			cstmt.setString(3, requestVo.getPage());
			cstmt.setString(4, requestVo.getMigFromRelVer());
			cstmt.setString(5, requestVo.getSftType());
			cstmt.setString(6, requestVo.getMdfId());

			java.sql.Date sqlDate = null;
			// A null or empty getRetDate() is sent as SQL NULL. Otherwise it must parse with
			// DATE_TYPE, and a parse failure ends the whole call with FAIL.
			if (!StringValidator.isNullorEmpty(requestVo.getRetDate()))
			{
				SimpleDateFormat formatter = new SimpleDateFormat(SDPSharedUtilsConstants.DATE_TYPE);
				java.util.Date parsedUtilDate = formatter.parse(requestVo.getRetDate());
				sqlDate = new java.sql.Date(parsedUtilDate.getTime());
				cstmt.setDate(7, sqlDate);
			}
			else
			{
				cstmt.setNull(7, Types.DATE);
			}

			cstmt.setString(8, requestVo.getImageFrom());
			cstmt.setString(9, requestVo.getTreeName());
			cstmt.setString(10, requestVo.getModelName());
			cstmt.setString(11, requestVo.getRelMdfId());
			cstmt.setString(12, requestVo.getImageTo());
			cstmt.setString(13, requestVo.getUserId());
			cstmt.setString(14, requestVo.getImageGuid());

			// for output parameter
			cstmt.registerOutParameter(15, Types.VARCHAR);

			// Get execute procedure
			cstmt.execute();

			// Output parameter 15 is returned as-is, and JDBC gives null if the procedure leaves
			// it unset.
			status = cstmt.getString(15);
			// log status
			SDPLogger.debugLog(getClass(), "InsertMigrationPathData", "********* status *********" + status);

		}
		catch (Exception e)
		{
			// log error if any
			SDPLogger.errorLog(getClass(), "InsertMigrationPathData", e.getMessage());
		}
		finally
		{
			// close resources
			if (conn != null)
			{
				try
				{
					conn.close();
				}
				catch (SQLException e)
				{
					// log error if any
					SDPLogger.errorLog(getClass(), "InsertMigrationPathData", e.getMessage());
				}
			}

			if (cstmt != null)
			{
				try
				{
					cstmt.close();
				}
				catch (SQLException e)
				{
					// log error if any
					SDPLogger.errorLog(getClass(), "InsertMigrationPathData", e.getMessage());
				}
			}

		}
		return status;
	}

	/**
	 * Remove the migration path information through the remove migration
	 * procedure
	 * 
	 * @param userId
	 * @param imageGuid
	 * @return
	 */
	public String removeMigrationPathData(String userId, String imageGuid)
	{
		// Stays FAIL whenever anything in the try throws, because errors are only logged and never
		// rethrown.
		String status = SDPSharedUtilsConstants.FAIL;
		Connection conn = null;
		CallableStatement cstmt = null;
		SDPLogger.debugLog(getClass(), "removeMigrationPathData", "inside removeMigrationPathData()");
		try
		{
			init();

			// open connection and prepare the remove migration
			// procedure
			conn = objJdbcTemplate.getDataSource().getConnection();
			cstmt = conn.prepareCall(SDPSharedUtilsConstants.REMOVE_MIGRETION_PROC);

			// set input parameters to procedure
			cstmt.setString(1, userId);
			cstmt.setString(2, imageGuid);

			// for output parameter
			cstmt.registerOutParameter(3, Types.VARCHAR);

			// Get execute procedure
			cstmt.execute();

			// Output parameter 3 carries the procedure's own status. Positions 1 to 3 must match
			// REMOVE_MIGRETION_PROC.
			status = cstmt.getString(3);
			// log status
			SDPLogger.debugLog(getClass(), "removeMigrationPathData", "********* status *********" + status);

		}
		catch (Exception e)
		{
			// log error if any
			SDPLogger.errorLog(getClass(), "removeMigrationPathData", e.getMessage());
		}
		finally
		{
			// close resources
			if (conn != null)
			{
				try
				{
					conn.close();
				}
				catch (SQLException e)
				{
					// log error if any
					SDPLogger.errorLog(getClass(), "removeMigrationPathData", e.getMessage());
				}
			}

			if (cstmt != null)
			{
				try
				{
					cstmt.close();
				}
				catch (SQLException e)
				{
					// log error if any
					SDPLogger.errorLog(getClass(), "removeMigrationPathData", e.getMessage());
				}
			}
		}
		return status;
	}

}
