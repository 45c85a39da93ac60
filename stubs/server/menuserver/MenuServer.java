// Stand-in for the menu server's XML interface, the address that WebThread names, which can't be
// reached here. It serves, on this machine only, GET ?location=L&date=D (D as yyyymmdd) with the
// menu document DATA/L/D.xml, an empty menu document when there is none, and status 400 when
// location or date is missing.
// Run: java stubs/server/menuserver/MenuServer.java [port [data folder]]
package menuserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class MenuServer {

	/** What the server answers for a day it holds no menu for: no food that day. */
	public static final String EMPTY_MENU = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><menu></menu>";

	private final HttpServer server;

	/** Starts serving the folder data on the loopback address; port 0 takes a free one. */
	public MenuServer(int port, Path data) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> answer(exchange, data));
		server.start();
	}

	/** The address to give WebThread through the system property mensa.menuserver. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/XMLInterface/request";
	}

	public void stop() {
		server.stop(0);
	}

	private static void answer(HttpExchange exchange, Path data) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv.length > 1 ? kv[1] : "");
		}
		String location = query.get("location");
		String date = query.get("date");
		int status = 200;
		byte[] body;
		if (location == null || date == null || !location.matches("-?\\d+") || !date.matches("\\d{8}")) {
			status = 400;
			body = "location and date (yyyymmdd) are needed".getBytes(StandardCharsets.UTF_8);
		} else {
			Path menu = data.resolve(location).resolve(date + ".xml");
			body = Files.isRegularFile(menu) ? Files.readAllBytes(menu)
					: EMPTY_MENU.getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
		MenuServer server = new MenuServer(port, data);
		System.out.println("Serving the menus in " + data + " at " + server.url());
	}
}
