// A stand-in for the game server, which can't be had here: a small HTTP server on this machine.
// It answers the app's request with the address of the game page that it serves too, at /game.
// Start it with: java stubs/GameServer.java PORT (the port of the game_server_url setting).
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class GameServer {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            InetSocketAddress address = exchange.getLocalAddress();
            send(exchange, "text/plain", "http://" + address.getHostString() + ":" + address.getPort() + "/game\n");
        });
        server.createContext("/game", exchange -> send(exchange, "text/html",
                "<html><body><h1>Sparkli</h1><p>The game plays here.</p></body></html>"));
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }
}
