/*
 * Tests the queue's single busy slot and the parsers' normalizing, calling both directly without a
 * server.
 */
package local.dreambot.bridge.command;

import static org.junit.Assert.*;

import org.dreambot.api.methods.magic.*;
import org.junit.Test;

public class CommandQueueTest {
    private final CommandQueue queue = new CommandQueue();

    @Test
    public void oneSlotBusyUntilEnded() {
        BridgeCommand first = new BridgeCommand(1, "{}");
        // The type value holds escaped quotes that spell a "state":"running" pair, so a status
        // built from it would show a fake state if quoting failed.
        BridgeCommand faker = new BridgeCommand(2, "{\"type\":\"\\\",\\\"state\\\":\\\"running\"}");
        queue.enqueue(first);
        CommandQueue.EnqueueResult conflict = queue.enqueue(faker);
        // An enqueue while another command waits is refused with 409, and the reply carries the
        // current status.
        assertTrue(conflict.statusCode == 409 && conflict.json.contains(queue.statusJson()));
        assertSame(first, queue.takeForExecution());
        assertTrue(queue.isBusy() && queue.statusJson().startsWith("{\"state\":\"running\""));
        queue.enqueue(faker);
        queue.markFailed(first, "");
        // The queue stays busy after the first command fails, because faker, queued meanwhile,
        // still waits.
        assertTrue(queue.isBusy());
        assertSame(faker, queue.takeForExecution());
        queue.markFinished(faker, true, "", null);
        assertFalse(queue.isBusy());
    }

    @Test
    public void parsersNormalizeOrReturnNull() {
        // A blank spellbook still finds this spell in Arceuus, an unknown spellbook "x" falls back
        // to Normal, and "lunar" picks Lunar.
        assertEquals(Arceuus.FENKENSTRAINS_CASTLE_TELEPORT, CommandParsers.resolveSpell(" ", "Fenkenstrain's castle-teleport"));
        assertEquals(Normal.HOME_TELEPORT, CommandParsers.resolveSpell("x", "home teleport"));
        assertEquals(Lunar.HOME_TELEPORT, CommandParsers.resolveSpell("lunar", "home teleport"));
        assertNull(CommandParsers.parseTab(null));
    }
}
