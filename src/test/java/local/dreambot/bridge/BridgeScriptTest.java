/*
 * Drives the script end to end over real HTTP. It starts the server on a free port, posts each
 * command, runs one loop pass by hand and reads the status back. The cases cover every command
 * type, a value no parser knows, an unknown type, and a stop.
 */
package local.dreambot.bridge;

import static org.junit.Assert.*;

import java.net.ServerSocket;
import java.net.URL;
import java.net.URLConnection;

import org.junit.Test;

public class BridgeScriptTest {
    private final BridgeScript script = new BridgeScript();
    private String base;

    private String send(String path, String body) throws Exception {
        URLConnection connection = new URL(base + path).openConnection();
        if (body != null) {
            // setDoOutput makes the connection send a POST; without a body it sends a GET.
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes());
        }
        return new String(connection.getInputStream().readAllBytes());
    }

    private String run(String type, String field, String value) throws Exception {
        assertTrue(send("/command", "{\"type\":\"" + type + "\",\"" + field + "\":\"" + value + "\"}").contains("queued"));
        script.onLoop();
        return send("/status", null);
    }

    @Test
    public void agentCommandsRunOnLoop() throws Exception {
        // Port 0 lets the system pick a free port, which is closed again so the script can bind it
        // through bridge.port.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("bridge.port", "" + socket.getLocalPort());
            base = "http://127.0.0.1:" + socket.getLocalPort();
        }
        script.onStart();
        String[][] cases = {{"open_tab", "tab", "Inventory", "INVENTORY"}, {"unequip", "slot", "weapon", "WEAPON"},
            {"set_combat_style", "style", "Long range", "LONG_RANGE"}, {"set_bank_mode", "mode", "note", "NOTE"},
            {"activate_prayer", "prayer", "Protect from-melee", "PROTECT_FROM_MELEE"},
            {"cast_spell", "spell", "Vengeance", "VENGEANCE"}};
        for (String[] c : cases) {
            // Free-form input such as "Protect from-melee" must come back inside the result as the
            // enum name PROTECT_FROM_MELEE.
            assertTrue(run(c[0], c[1], c[2]).matches("\\{\"state\":\"success\".*\\{\"" + c[1] + "\":\"" + c[3] + "\"}}"));
        }
        assertTrue(run("unequip", "slot", "tail").matches("\\{\"state\":\"failed\".*\"Unknown slot: tail\"}"));
        assertTrue(run("dance", "", "").endsWith("\"Unknown command type: dance\"}"));
        send("/command", "{}");
        send("/stop", "");
        script.onLoop();
        assertTrue(send("/status", null).contains("stopped"));
        script.onExit();
    }
}
