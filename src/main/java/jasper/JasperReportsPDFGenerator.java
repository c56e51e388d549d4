/*
 * Command-line tool that turns a JasperReports template into a PDF: it checks five arguments,
 * opens a JDBC connection with them, compiles the template, fills it through that connection with
 * a HeaderID parameter, and writes report.pdf. Every failure is logged, never thrown.
 */
package jasper;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public class JasperReportsPDFGenerator {

	public static void main(final String[] args) {
		System.setProperty("java.util.logging.ConsoleHandler.level", "ALL");
		final Logger logger = Logger.getLogger(JasperReportsPDFGenerator.class.getSimpleName());
		
		// With fewer than five arguments the run ends after one log entry; extra arguments are
		// ignored.
		if (args.length < 5) {
			logger.log(Level.SEVERE, "Missing required parameters: hdid, reportFileName, dbUrl, dbUsername, dbPassword");
			return;
		}
		
		int hdid;
		try {
			// For example "42" becomes 42, while "4x" is logged and the run stops before any
			// connection opens.
			hdid = Integer.parseInt(args[0]);
		} catch (final NumberFormatException e) {
			logger.log(Level.SEVERE, "Invalid hdid format", e);
			return;
		}
		
		final String reportFileName = args[1];
		final String dbUrl = args[2];
		final String dbUsername = args[3];
		final String dbPassword = args[4];

		Connection conn = null;
		try {
			Class.forName("com.mysql.jdbc.Driver");
			conn = DriverManager.getConnection(dbUrl, dbUsername, dbPassword);

			File reportFile = new File(reportFileName);
			Map<String, Object> parameters = new HashMap<>();
			// The key must match the template's parameter name for the value to reach its query.
			parameters.put("HeaderID", hdid);

			JasperReport jasperReport = JasperCompileManager.compileReport(reportFile.getPath());
			JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, conn);
			// The path is relative, so the file lands in the working directory and replaces any
			// earlier report.pdf.
			JasperExportManager.exportReportToPdfFile(jasperPrint, "report.pdf");

			conn.close();
		} catch (ClassNotFoundException | SQLException | JRException e) {
			logger.log(Level.SEVERE, "An error occurred", e);
		} finally {
			// conn stays null when the driver load or connection fails; after success it is closed
			// again here, which JDBC treats as a no-op.
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.log(Level.SEVERE, "An error occurred while closing connection", e);
				}
			}
		}
	}

}
