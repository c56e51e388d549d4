/*
 * Runs the generator's main end to end and checks the report.pdf it leaves in the working
 * directory, a file both tests share. One test seeds junk that main must replace with a readable
 * PDF; the other deletes the file and expects none afterwards.
 */
package jasper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

public class JasperReportsPDFGeneratorTest {

	private static final String[] ARGS = { "1", "src/test/resources/report.jrxml", "jdbc:mysql://localhost/reports",
			"reporter", "secret" };

	private final File pdf = new File("report.pdf");

	@Test
	public void writesTheRowsOfTheHeaderToReportPdf() throws Exception {
		// PDDocument.load can only succeed below if main overwrote this non-PDF content.
		Files.writeString(pdf.toPath(), "not a pdf");
		JasperReportsPDFGenerator.main(ARGS);
		try (final PDDocument document = PDDocument.load(pdf)) {
			assertEquals("First line\nSecond line", new PDFTextStripper().getText(document).trim());
		}
	}

	@Test
	public void writesNothingForMissingOrBadArguments() throws Exception {
		Files.deleteIfExists(pdf.toPath());
		JasperReportsPDFGenerator.main(new String[] { "1", ARGS[1], ARGS[2], ARGS[3] });
		assertFalse(pdf.exists());
		// A non-numeric first argument must likewise leave no file.
		JasperReportsPDFGenerator.main(new String[] { "one", ARGS[1], ARGS[2], ARGS[3], ARGS[4] });
		assertFalse(pdf.exists());
	}
}
