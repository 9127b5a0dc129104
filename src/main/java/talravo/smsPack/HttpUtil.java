/*
 * Sends a redeem code to a server by HTTP GET and returns the reply body's lines joined together,
 * or an empty string when the request fails with an I/O error.
 */
package talravo.smsPack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class HttpUtil {
	public static String SERVER_URL = "http://127.0.0.1:8080/";	// 兑换码服务器

	public static String getInviteData(String code) {
		try {
			URLConnection conn = new URL(SERVER_URL + "?code=" + URLEncoder.encode(code, "UTF-8")).openConnection();
			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			StringBuilder answer = new StringBuilder();
			String line;
			// readLine drops line terminators, so a reply of "5\n00" comes back as "500".
			while ((line = in.readLine()) != null) {
				answer.append(line);
			}
			in.close();
			return answer.toString();
		} catch (IOException e) {
			e.printStackTrace();
			// An empty string tells the caller the request failed; a null code throws
			// NullPointerException from encode, which is not caught here.
			return "";
		}
	}
}
