// Stand-in for the game's score server (the operator's WAP site behind /wapsite/SubmitScore.asp and
// /wapsite/ShowScore.asp), so that the online scores can be tried on this machine. It keeps the scores in memory.
// Start: java -cp target/CareBearsinPairs-stubs.jar ScoreServer PORT   (listens on 127.0.0.1)
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ScoreServer {

	// game, series, name and score of every submission
	private final List<String[]> entries = new ArrayList<String[]>();

	public static HttpServer start(int port) throws IOException {
		final ScoreServer scores = new ScoreServer();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/wapsite/SubmitScore.asp", exchange -> {
			Map<String, String> q = query(exchange);
			synchronized (scores) {
				scores.entries.add(new String[] {q.get("game"), q.get("series"), q.get("name"), q.get("score")});
			}
			reply(exchange, "OK");
		});
		server.createContext("/wapsite/ShowScore.asp", exchange -> {
			Map<String, String> q = query(exchange);
			reply(exchange, scores.top(q.get("game"), q.get("series"), Integer.parseInt(q.get("top"))));
		});
		server.start();
		return server;
	}

	// the top n of a game and series, highest first: name~~score~~name~~score
	private synchronized String top(String game, String series, int n) {
		List<String[]> found = new ArrayList<String[]>();
		for (String[] e : entries) {
			if (e[0].equals(game) && e[1].equals(series)) {
				found.add(e);
			}
		}
		found.sort((a, b) -> Integer.parseInt(b[3]) - Integer.parseInt(a[3]));
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < found.size() && i < n; i++) {
			sb.append(i == 0 ? "" : "~~").append(found.get(i)[2]).append("~~").append(found.get(i)[3]);
		}
		return sb.toString();
	}

	private static Map<String, String> query(HttpExchange exchange) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : (raw == null ? "" : raw).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return q;
	}

	private static void reply(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length > 0 ? bytes.length : -1);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
		System.out.println("Score server stand-in on http://127.0.0.1:" + args[0]);
	}
}
