package com.welrizo.stub;

import com.jj.jj.MD5;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the publisher's servers (login, pay and the SDK's back end): an HTTP server on
 * 127.0.0.1 inside the test JVM. Starting it routes every https URL (LP_URL) to it, keeping the
 * path. It answers by the path's last part from the query and form values that it gets, keeps
 * the last values of each path in {@link #last}, and refuses a request that lacks a value
 * with 400. Pay requests are answered unpaid until a test sets {@link #paid}.
 */
public class PublisherServer {
	public static final Map<String, Map<String, String>> last = new ConcurrentHashMap<>();
	/** Only tests switch this on. */
	public static volatile boolean paid;
	/** The payment channels that the game offers: key and shown name. */
	public static final List<String[]> channels = new ArrayList<>();
	/** The pages answered, by the last part of their path, with the values that each needs. */
	private static final Map<String, String[]> NEEDED = Map.of(
			"login.do", new String[] { "loginName", "password", "gameCode", "siteCode" },
			"cleateRoleID.do", new String[] { "gameCode", "roleID", "serverCode" },
			"mobile_store_cashFlow.jsp", new String[] { "gameCode", "siteCode" },
			"pay.do", new String[] { "channel", "itemCode", "serverCode", "gameCode", "passport" },
			"callback.jsp", new String[] { "orderId" });
	private static HttpServer server;
	private static int orders;

	/** Starts the server once, routes https to it, and forgets what earlier tests sent. */
	public static synchronized HttpServer start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", PublisherServer::handle);
			server.start();
			System.setProperty("publisher.port", String.valueOf(server.getAddress().getPort()));
			routeHttps();
		}
		last.clear();
		paid = false;
		channels.clear();
		channels.add(new String[] { "Google", "Google Play" });
		channels.add(new String[] { "MycardIngame_mobile_TW", "MyCard" });
		channels.add(new String[] { "Paypal_mobile", "PayPal" });
		return server;
	}

	private static void routeHttps() {
		// the factory can be set once per JVM; a later class loader only moves the port
		if (System.getProperty("publisher.routed") != null) {
			return;
		}
		System.setProperty("publisher.routed", "true");
		URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
			@Override
			protected URLConnection openConnection(URL u) throws IOException {
				return new URL("http", "127.0.0.1", Integer.getInteger("publisher.port"), u.getFile()).openConnection();
			}
		});
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		Map<String, String> v = new HashMap<>();
		parse(exchange.getRequestURI().getRawQuery(), v);
		parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), v);
		last.put(name, v);
		String[] needed = NEEDED.get(name);
		if (needed == null) {
			reply(exchange, 404, json("code", "1004", "msg", "no such page"));
			return;
		}
		for (String key : needed) {
			if (v.get(key) == null || v.get(key).isEmpty()) {
				reply(exchange, 400, json("code", "1001", "msg", "缺少参数 " + key));
				return;
			}
		}
		reply(exchange, 200, answer(name, v));
	}

	private static String answer(String name, Map<String, String> v) {
		switch (name) {
		case "login.do":
			String passport = v.get("loginName");
			String pnCode = v.get("gameCode") + Math.abs(passport.hashCode());
			String time = String.valueOf(System.currentTimeMillis() / 1000);
			return json("code", "1000", "pnCode", pnCode, "time", time, "passport", passport, "ck", MD5.getMD5(pnCode + time + "YOUR_CK_SECRET" + passport));
		case "cleateRoleID.do":
			return json("code", "1000", "roleID", v.get("roleID"));
		case "mobile_store_cashFlow.jsp":
			StringBuilder list = new StringBuilder("[");
			for (String[] channel : channels) {
				list.append(list.length() > 1 ? "," : "").append(json("key", channel[0], "value", channel[1]));
			}
			return list.append("]").toString();
		case "pay.do":
			if (!paid) {
				return json("code", "1002", "msg", "未付款");
			}
			synchronized (PublisherServer.class) {
				orders++;
			}
			return json("code", "1000", "orderId", v.get("gameCode") + "-" + orders, "itemCode", v.get("itemCode"));
		default:
			return json("code", "1000", "orderId", v.get("orderId"));
		}
	}

	private static void parse(String form, Map<String, String> into) {
		if (form == null) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				into.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	private static String json(String... keysAndValues) {
		StringBuilder sb = new StringBuilder("{");
		for (int i = 0; i < keysAndValues.length; i += 2) {
			sb.append(i > 0 ? "," : "").append('"').append(keysAndValues[i]).append("\":\"")
					.append(keysAndValues[i + 1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
		}
		return sb.append("}").toString();
	}

	private static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
