/*
 * Checks that QRCodeReader gets back the text of a QR code drawn with QRCodeWriter, both with and
 * without the PURE_BARCODE hint, and that a blank image gives NotFoundException.
 */
package app.qrcode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

import org.junit.Test;

public class QRCodeReaderTest {
	/**
	 * Draws the matrix as ARGB pixels in row-major order. Pixel (x, y) goes to index y * width +
	 * x, so in a 200-wide image (3, 1) is 203. HybridBinarizer then turns those pixels back into
	 * black and white.
	 */
	private static BinaryBitmap image(BitMatrix matrix) {
		int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
		for (int y = 0; y < matrix.getHeight(); y++) {
			for (int x = 0; x < matrix.getWidth(); x++) {
				pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
			}
		}
		return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(matrix.getWidth(), matrix.getHeight(), pixels)));
	}

	@Test
	public void decodesTheTextOfAQRCodeFoundInTheImageOrReadAsPureBarcode() throws Exception {
		BinaryBitmap qr = image(new QRCodeWriter().encode("3400935955838", BarcodeFormat.QR_CODE, 200, 200));
		assertEquals("3400935955838", new QRCodeReader().decode(qr).getText());
		assertEquals("3400935955838", new QRCodeReader().decode(qr,
				Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
	}

	@Test(expected = NotFoundException.class)
	public void aBlankImageHasNoQRCode() throws Exception {
		// A new BitMatrix has no bit set, so the image is all white.
		new QRCodeReader().decode(image(new BitMatrix(200, 200)));
	}
}
