/*
 * Stand-in for the game's redeem server, which is not rebuilt: on loopback, it answers
 * GET /?code=CODE with the money of a code it holds, and 0 for any other.
 * Run: java -cp target/classes redeem.RedeemServer PORT CODE=MONEY...
 */
package redeem;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class RedeemServer {

	public static HttpServer start(int port, String... pairs) throws IOException {
		final Map<String, String> money = new HashMap<String, String>();
		for (String pair : pairs) {
			String[] kv = pair.split("=", 2);
			money.put(kv[0], kv[1]);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String code = "";
				String query = exchange.getRequestURI().getRawQuery();
				if (query != null && query.startsWith("code=")) {
					code = URLDecoder.decode(query.substring(5), "UTF-8");
				}
				String answer = money.containsKey(code) ? money.get(code) : "0";
				byte[] body = answer.getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		String[] pairs = new String[args.length - 1];
		System.arraycopy(args, 1, pairs, 0, pairs.length);
		start(Integer.parseInt(args[0]), pairs);
		System.out.println("redeem server on 127.0.0.1:" + args[0]);
	}
}
