/*
 * Sends each command to one client call chosen by its type field, after the parsers turn the named
 * field's text into a client value. It then reports how the command ended back to the queue. Each
 * path that returns normally makes exactly one markFailed or markFinished call for the command.
 */
package local.dreambot.bridge.command;

import static local.dreambot.bridge.command.CommandParsers.*;

import java.util.function.Predicate;

import org.dreambot.api.methods.combat.Combat;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.container.impl.equipment.Equipment;
import org.dreambot.api.methods.magic.Magic;
import org.dreambot.api.methods.prayer.Prayers;
import org.dreambot.api.methods.tabs.Tabs;

/** Runs one taken command in the client and records how it ended. */
public final class CommandExecutor {
    private CommandExecutor() {
    }

    public static void execute(BridgeCommand command, CommandQueue queue) {
        // String.valueOf turns a missing type into "null", so the switch never sees null and such
        // a command ends in the default branch as "Unknown command type: null".
        switch (String.valueOf(command.field("type"))) {
            case "open_tab":
                run(command, queue, "tab", parseTab(command.field("tab")), Tabs::open);
                break;
            case "unequip":
                run(command, queue, "slot", parseEquipmentSlot(command.field("slot")), Equipment::unequip);
                break;
            case "set_combat_style":
                run(command, queue, "style", parseCombatStyle(command.field("style")), Combat::setCombatStyle);
                break;
            case "activate_prayer":
                run(command, queue, "prayer", parsePrayer(command.field("prayer")), prayer -> Prayers.toggle(true, prayer));
                break;
            case "set_bank_mode":
                run(command, queue, "mode", parseBankMode(command.field("mode")), Bank::setWithdrawMode);
                break;
            case "cast_spell":
                // Both spellbook and spell are read, but the failure message and the result key
                // use only spell.
                run(command, queue, "spell", resolveSpell(command.field("spellbook"), command.field("spell")), Magic::castSpell);
                break;
            default:
                queue.markFailed(command, "Unknown command type: " + command.field("type"));
        }
    }

    private static <T> void run(BridgeCommand command, CommandQueue queue, String field, T value, Predicate<T> call) {
        // When parsing yields null, no client call is made: slot "tail" fails with "Unknown slot:
        // tail".
        if (value == null) {
            queue.markFailed(command, "Unknown " + field + ": " + command.field(field));
            return;
        }
        boolean success = call.test(value);
        // The result echoes the value's toString, for example {"slot":"WEAPON"}, and the client
        // call's boolean alone decides success.
        queue.markFinished(command, success, success ? "Command finished." : "Client call failed.",
                "{\"" + field + "\":\"" + value + "\"}");
    }
}
