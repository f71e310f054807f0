/*
 * Holds one posted command and renders its status as JSON, reading the type from the stored body
 * on each call.
 */
package local.dreambot.bridge.command;

import local.dreambot.bridge.json.JsonUtil;

/** One command from the agent: its id and the JSON that it sent. */
public final class BridgeCommand {
    private final long id;
    private final String json;

    public BridgeCommand(long id, String json) {
        this.id = id;
        this.json = json;
    }

    String field(String name) {
        return JsonUtil.readString(json, name);
    }

    public String toJson(String state, String message) {
        return toJson(state, message, null);
    }

    public String toJson(String state, String message, String resultJson) {
        // For example, id 3, state "success", message "Command finished." and result
        // {"tab":"INVENTORY"} give {"state":"success","id":3,"type":"open_tab","message":"Command
        // finished.","result":{"tab":"INVENTORY"}}. The result is inserted unescaped, and a
        // missing type prints null.
        return "{\"state\":" + JsonUtil.quote(state) + ",\"id\":" + id + ",\"type\":" + JsonUtil.quote(field("type"))
                + ",\"message\":" + JsonUtil.quote(message) + (resultJson == null ? "" : ",\"result\":" + resultJson) + "}";
    }
}
