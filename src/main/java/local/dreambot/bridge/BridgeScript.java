/*
 * Runs a loopback HTTP server whose handlers put posted command JSON into a shared queue and
 * answer in JSON, while the client's loop takes queued commands and executes them one per pass.
 * onStart must run first, because onLoop and onExit use the queue and server it creates. The
 * handlers run on the server's threads, so the loop thread and those threads share the queue.
 */
package local.dreambot.bridge;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import local.dreambot.bridge.command.BridgeCommand;
import local.dreambot.bridge.command.CommandExecutor;
import local.dreambot.bridge.command.CommandQueue;

import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.Category;
import org.dreambot.api.script.ScriptManifest;

/** The script the client runs: queues commands posted on loopback, runs them on its loop. */
@ScriptManifest(name = "Agent Bridge", author = "local", version = 1.0, category = Category.MISC)
public class BridgeScript extends AbstractScript {
    private CommandQueue queue;
    private HttpServer server;

    @Override
    public void onStart() {
        queue = new CommandQueue();
        try {
            // Binds to loopback only, on the port from the bridge.port system property (for
            // example -Dbridge.port=9000), or 8765 if it is unset.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("bridge.port", 8765)), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/command", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The HTTP status and body come straight from the enqueue result, so the queue decides
            // how a refused command is reported.
            CommandQueue.EnqueueResult result = queue.enqueue(new BridgeCommand(queue.nextId(), body));
            reply(exchange, result.statusCode, result.json);
        });
        server.createContext("/status", exchange -> reply(exchange, 200, queue.statusJson()));
        server.createContext("/stop", exchange -> reply(exchange, 200, queue.stop()));
        server.start();
    }

    @Override
    public int onLoop() {
        BridgeCommand command = queue.takeForExecution();
        if (command != null) {
            CommandExecutor.execute(command, queue);
        }
        // At most one command runs per pass, and 300 is the delay in milliseconds before the next
        // pass.
        return 300;
    }

    @Override
    public void onExit() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, int statusCode, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        // The exact byte count must be sent in the headers before the body is written, and close
        // ends the exchange.
        exchange.sendResponseHeaders(statusCode, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
