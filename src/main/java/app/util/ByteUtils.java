package app.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
* This class contains methods that convert and transform objects of type byte[].
*/
public class ByteUtils {

	/**
	* Converts an int into byte[4] in little-endian format.
	* @param value the integer to convert
	* @return the byte[4] that an input stream can read
	*/
	public static byte[] intToBytes(int value) {
		byte[] data = new byte[4];
		for (int ich = 0; ich < 4; ich++)
			data[ich] = (byte)((value >> (ich * 8)) & 0x0000000ff);
		return data;
	}

	/**
	* Converts a byte[4] in little-endian format into an int.
	* @param bytes a byte[] to convert
	* @return the int equivalent
	*/
	public static int bytesToInt(byte[] bytes) {
		int value = 0;
		int end = 4;
		if (bytes == null)
			bytes = new byte[0];
		if (bytes.length < 4)
			end = bytes.length;
		for (int ich = 0; ich < end; ich++)
			value += (bytes[ich] & 0xff) << (ich * 8);
		return value;
	}

	/**
	* Converts a long into byte[8] in little-endian format.
	* @param value the long to convert
	* @return the byte[8] that an input stream can read
	*/ 
	public static byte[] longToBytes(long value) {
		byte[] data = new byte[8];
		for (int ich = 0; ich < 8; ich++)
			data[ich] = (byte)((value >> (ich * 8)) & 0x00000000000000ff);
		return data;
	}

	/**
	* Converts a byte[8] in little-endian format into a long. 
	* @param bytes a byte[] to convert
	* @return the long equivalent
	*/
	public static long bytesToLong(byte[] bytes) {
		long value = 0;
		int end = 8;
		if (bytes == null)
			bytes = new byte[0];
		if (bytes.length < 8)
			end = bytes.length;
		for (int ich = 0; ich < end; ich++)
			value += (bytes[ich] & 0xffL) << (ich * 8);
		return value;
	}

	/**
	* Converts a signed byte into an unsigned byte.
	* @param b a signed byte
	* @return an unsigned byte
	*/
	public static int unsignedByte(byte b) {
		int result = b;
		if (b < 0)
			result += 256;
		return result;
	}

	/**
	* Returns true if and only if the contents of the two byte arrays are identical.
	* @param b0 the first byte[] in the comparison
	* @param b1 the second byte[] in the comparison
	* @return true iff b0 and b1 have the same contents
	*/
	public static boolean arraysEqual(byte[] b0, byte[] b1) {
		if (b0 == null && b1 == null)
			return true;
		if (b0 == null || b1 == null)
			return false;
		if (b0.length != b1.length)
			return false;
		boolean equals = true;
		for (int ich = 0; ich < b0.length && equals; ich++)
			if (b0[ich] != b1[ich])
				equals = false;
		return equals;
	}
	
	/**
	* Concatenates two byte[]. If both b0 and b1 are null, this method returns null; if one of them
	* is null or empty, the other one is returned.
	* @param b0 the first byte[] in the list
	* @param b1 the second byte[] in the list
	* @return the byte[] equal to b0, followed by b1
	*/
	public static byte[] concat(byte[] b0, byte[] b1) {
		if (b0 == null && b1 == null)
			return null;
		if (b0 == null || b0.length == 0)
			return b1;
		if (b1 == null || b1.length == 0)
			return b0;
		byte[] result = new byte[b0.length + b1.length];
		System.arraycopy(b0, 0, result, 0, b0.length);
		System.arraycopy(b1, 0, result, b0.length, b1.length);
		return result;
	}

	/**
	* Returns a copy of part of a byte[]. Throws an ArrayIndexOutOfBoundsException if offset + length > bytes.length or length < 0.
	* @param bytes the source byte[] for this method.
	* @param offset the offset of the bytes to copy
	* @param length the number of bytes to copy
	* @return byte[] equal to bytes[offset .. offset + length - 1]
	*/
	public static byte[] copyRange(byte[] bytes, int offset, int length)
		throws ArrayIndexOutOfBoundsException {
		if (offset + length > bytes.length || length < 0)
			throw new ArrayIndexOutOfBoundsException("");
		byte[] copy = new byte[length];
		System.arraycopy(bytes, offset, copy, 0, copy.length);
		return copy;
	
	}

	/**
	* Reads all data from an InputStream and returns it in a byte array.
	* @param input the InputStream to read from.
	* @return the data read.
	*/
	public static byte[] readAll(InputStream input)
		throws IOException {
		ByteArrayOutputStream output = new ByteArrayOutputStream();

		// read data
		byte[] buffer =  new byte[128];
		int read = 0;
		while (input.available() >= 0 && read >= 0) {
			read = input.read(buffer, 0, buffer.length);
			if (read < 1)
				continue;
			output.write(buffer, 0, read);
		}

		return output.toByteArray();
	}

	/**
	* Gzips a byte array.
	* @param data the byte[] to gzip.
	* @return the gzipped data.
	*/
	public static byte[] gzip(byte[] data)
		throws UtilException {
		try {
			// create streams
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			GZIPOutputStream gos = new GZIPOutputStream(baos);

			// compress data
			gos.write(data, 0, data.length);

			// flush streams
			gos.finish();
			gos.close();
			baos.close();

			// return data
			return baos.toByteArray();
		} catch (IOException ioe) {
			throw new UtilException(ioe);
		}
	}

	/**
	* Ungzips a byte array.
	* @param data the byte[] to ungzip.
	* @return the gunzipped data.
	*/
	public static byte[] gunzip(byte[] data)
		throws UtilException {
		try {
			// initialize
			byte[] result = null;

			// create stream
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			GZIPInputStream gis = new GZIPInputStream(bais);

			// read data
			try {
				result = ByteUtils.readAll(new BufferedInputStream(gis));
			} finally {
				// close stream
				gis.close();
			}
			bais.close();

			return result;
		} catch (IOException ioe) {
			throw new UtilException(ioe);
		} 	
	}

}
