/*
 * Frames a string map as a binary packet and scans incoming buffers for that same framing.
 * writeBody writes four marker bytes, a one-byte version, a four-byte server version, a length, an
 * op code and a UTF-8 JSON body; readBody consumes that header and returns the op. The static
 * version and serverVersion fields are shared: readBody overwrites them with what it reads, and
 * writeBody puts them into the next packet it builds.
 */
package talravo.smsPack;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

import org.json.JSONObject;

public class DataTools {
	public static byte head0,head1,head2,head3;
	public static byte HEAD_LENGTH = 4;
	public static byte HEAD_CHUNK_LENGTH = 17;
	public static byte PROTOCAL_VERSION = 9;
	public static byte version = PROTOCAL_VERSION;
	public static int serverVersion = 0;
	
	public static byte HEAD_0 = 78;
	public static byte HEAD_1 = 37;
	public static byte HEAD_2 = 38;
	public static byte HEAD_3 = 48;
	
	/**
	 *  write body 
	*/
	public static ByteBuffer writeBody(int op,Map<String, String> data) {
		// 2k buffer
		ByteBuffer buff = ByteBuffer.allocate(1024*2).order(ByteOrder.BIG_ENDIAN);

		buff.put(HEAD_0);
		buff.put(HEAD_1);
		buff.put(HEAD_2);
		buff.put(HEAD_3);
		buff.put(version);
		buff.putInt(serverVersion);

		JSONObject json = new JSONObject(data);
		String jsonString = json.toString();
		ByteBuffer bf = null;
		try {
			bf = ByteBuffer.wrap(jsonString.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// A wrapped array's capacity is its byte length, and the length field also counts the
		// four-byte op, so a 10-byte JSON body is written as 14; the buffer is returned unflipped,
		// with its position just after the body.
		int bodyLen=bf.capacity();
		buff.putInt(bodyLen + 4);
		buff.putInt(op);
		buff.put(bf);

		return buff;
	}
	
	/*
	 * 查找包头，读取版本号和服务器版本，版本一致时返回op，否则返回-1
	*/
	public static int readBody(ByteBuffer data) {
		int result = -1;
		head0 = data.get();
		head1 = data.get();
		head2 = data.get();
		head3 = data.get();

		boolean isHead = false;

		// Slides a four-byte window forward one byte at a time until it matches the marker,
		// returning -1 if the buffer runs out first.
		while (!isHead) {
			if (head0 == HEAD_0 && head1 == HEAD_1 && head2 == HEAD_2
					&& head3 == HEAD_3) {
				isHead = true;
			} else {
				if (data.remaining() <= 0) {
					return result;
				}
				head0 = head1;
				head1 = head2;
				head2 = head3;
				head3 = data.get();
			}
		}

		version = data.get();
		serverVersion = data.getInt();
		
		// On a version mismatch the length and op are left unread, so the position stops right
		// after the server version.
		if (version == PROTOCAL_VERSION) {

			data.getInt();	// body length + 4
			result = data.getInt();

		}

		return result;

	}
}
