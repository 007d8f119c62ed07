// Stand-in for the B4A RandomAccessFile library, written for this project.
//
// Encrypted object format read by ReadEncryptedObject(password, position):
//   at position, a 4-byte big-endian length N (little-endian only if Initialize was given
//   littleEndian true), then N bytes: a 16-byte IV followed by the AES/CBC/PKCS5Padding
//   ciphertext. The key is the first 16 bytes of SHA-256(password as UTF-8). The plaintext is the
//   object as a UTF-8 string. Reading moves CurrentPosition to position + 4 + N.
package anywheresoftware.b4a.randomaccessfile;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class RandomAccessFile {
	public long CurrentPosition;
	private java.io.RandomAccessFile file;
	private ByteOrder order;

	/** Opens the file for reading. */
	public void Initialize(String dir, String fileName, boolean littleEndian) throws IOException {
		// Here the third argument sets the byte order and the file always opens read-only, unlike
		// the B4A library, where it is ReadOnly and Initialize2 sets endianness.
		file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), "r");
		order = littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
		CurrentPosition = 0;
	}

	public Object ReadEncryptedObject(String password, long position) throws IOException, GeneralSecurityException {
		byte[] lengthBytes = new byte[4];
		file.seek(position);
		file.readFully(lengthBytes);
		byte[] data = new byte[ByteBuffer.wrap(lengthBytes).order(order).getInt()];
		file.readFully(data);
		CurrentPosition = position + 4 + data.length;
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(hash, 16), "AES"),
				new IvParameterSpec(data, 0, 16));
		return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
	}

	public void Close() throws IOException {
		file.close();
	}
}
