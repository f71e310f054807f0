/*
 * Holds at most one pending command plus a JSON status string that moves through queued, running,
 * then success, failed or stopped, all under one lock. Callers enqueue, an executor takes the
 * command to run and later marks it finished, and stop clears only the pending slot. Ids come from
 * a separate atomic counter starting at 1.
 */
package local.dreambot.bridge.command;

import java.util.concurrent.atomic.AtomicLong;

public final class CommandQueue {
    private final Object lock = new Object();
    /**
     * Atomic so that id allocation never waits on the queue lock.
     */
    private final AtomicLong ids = new AtomicLong(1L);
    private BridgeCommand queuedCommand;
    private String statusJson = "{\"state\":\"idle\"}";

    public long nextId() {
        return ids.getAndIncrement();
    }

    public EnqueueResult enqueue(BridgeCommand command) {
        synchronized (lock) {
            // A second enqueue is refused with 409 while one waits, embedding the current status.
            // Taking a command empties the slot, so a new command can queue behind a running one.
            if (queuedCommand != null) {
                return new EnqueueResult(409, "Conflict",
                        "{\"error\":\"command_already_pending\",\"status\":" + statusJson + "}");
            }
            queuedCommand = command;
            statusJson = command.toJson("queued", "Command queued.");
            return new EnqueueResult(202, "Accepted", statusJson);
        }
    }

    public String stop() {
        synchronized (lock) {
            queuedCommand = null;
            statusJson = "{\"state\":\"stopped\",\"message\":\"pending command cleared\"}";
            return statusJson;
        }
    }

    public BridgeCommand takeForExecution() {
        synchronized (lock) {
            BridgeCommand command = queuedCommand;
            queuedCommand = null;
            if (command != null) {
                statusJson = command.toJson("running", "Command running.");
            }
            return command;
        }
    }

    public void markFinished(BridgeCommand command, boolean success, String message, String resultJson) {
        synchronized (lock) {
            // If another command was queued after this one was taken, its queued status is kept
            // rather than overwritten by this result.
            statusJson = queuedCommand != null ? statusJson : command.toJson(success ? "success" : "failed", message, resultJson);
        }
    }

    public void markFailed(BridgeCommand command, String message) {
        markFinished(command, false, message, null);
    }

    public String statusJson() {
        synchronized (lock) {
            return statusJson;
        }
    }

    public boolean isBusy() {
        synchronized (lock) {
            // Busy is read from the status text, not the slot, so a running command still counts
            // even though the slot is empty.
            return statusJson.contains("\"state\":\"queued\"") || statusJson.contains("\"state\":\"running\"");
        }
    }

    public static final class EnqueueResult {
        public final int statusCode;
        public final String reason;
        public final String json;

        private EnqueueResult(int statusCode, String reason, String json) {
            this.statusCode = statusCode;
            this.reason = reason;
            this.json = json;
        }
    }
}
