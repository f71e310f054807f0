/*
 * Converts loosely formatted text into game-API enum constants, returning null instead of throwing
 * when the text is blank or matches no constant. Each parser trims and upper-cases with
 * Locale.ROOT before calling Enum.valueOf, and some also map spaces and hyphens to underscores.
 * Spell lookup first normalizes the name. It then searches one spellbook enum, or every book in a
 * fixed order when the book is blank or unrecognized.
 */
package local.dreambot.bridge.command;

import java.util.Locale;

import local.dreambot.bridge.json.JsonUtil;

import org.dreambot.api.methods.combat.CombatStyle;
import org.dreambot.api.methods.container.impl.bank.BankMode;
import org.dreambot.api.methods.container.impl.equipment.EquipmentSlot;
import org.dreambot.api.methods.magic.Ancient;
import org.dreambot.api.methods.magic.Arceuus;
import org.dreambot.api.methods.magic.Lunar;
import org.dreambot.api.methods.magic.Normal;
import org.dreambot.api.methods.magic.Spell;
import org.dreambot.api.methods.prayer.Prayer;
import org.dreambot.api.methods.tabs.Tab;

final class CommandParsers {
    private CommandParsers() {
    }

    static Tab parseTab(String value) {
        if (JsonUtil.isBlank(value)) {
            return null;
        }
        try {
            // Only case and surrounding whitespace are normalized here, so a value containing a
            // space or hyphen matches nothing and returns null.
            return Tab.valueOf(value.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    static EquipmentSlot parseEquipmentSlot(String value) {
        if (JsonUtil.isBlank(value)) {
            return null;
        }
        try {
            return EquipmentSlot.valueOf(value.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    static CombatStyle parseCombatStyle(String value) {
        if (JsonUtil.isBlank(value)) {
            return null;
        }
        try {
            // Spaces and hyphens become underscores, so " long-range " is tried as "LONG_RANGE"; a
            // miss still returns null.
            return CombatStyle.valueOf(value.trim().toUpperCase(Locale.ROOT).replace(' ', '_').replace('-', '_'));
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    static Prayer parsePrayer(String value) {
        if (JsonUtil.isBlank(value)) {
            return null;
        }
        try {
            return Prayer.valueOf(value.trim().toUpperCase(Locale.ROOT).replace(' ', '_').replace('-', '_'));
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    static BankMode parseBankMode(String value) {
        if (JsonUtil.isBlank(value)) {
            return null;
        }
        try {
            return BankMode.valueOf(value.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    static Spell resolveSpell(String spellbook, String name) {
        if (JsonUtil.isBlank(name)) {
            return null;
        }
        String key = normalizeSpellKey(name);
        // The book must match exactly after trimming and upper-casing, so "lunar" selects Lunar
        // while "lunar book" falls to the default search.
        String book = JsonUtil.isBlank(spellbook) ? "" : spellbook.trim().toUpperCase(Locale.ROOT);
        switch (book) {
            case "ANCIENT":
                return valueOfOrNull(Ancient.class, key);
            case "LUNAR":
                return valueOfOrNull(Lunar.class, key);
            case "ARCEUUS":
                return valueOfOrNull(Arceuus.class, key);
            case "NORMAL":
                return valueOfOrNull(Normal.class, key);
            // With a blank or unknown book, Normal, Ancient, Lunar and Arceuus are tried in that
            // order and the first match wins, so a key present in two books resolves to the
            // earlier one.
            default:
                Spell spell = valueOfOrNull(Normal.class, key);
                if (spell == null) {
                    spell = valueOfOrNull(Ancient.class, key);
                }
                if (spell == null) {
                    spell = valueOfOrNull(Lunar.class, key);
                }
                if (spell == null) {
                    spell = valueOfOrNull(Arceuus.class, key);
                }
                return spell;
        }
    }

    private static String normalizeSpellKey(String name) {
        // Trims, upper-cases, turns spaces and hyphens into underscores and drops apostrophes,
        // e.g. " Wind-Strike " becomes "WIND_STRIKE".
        return name.trim().toUpperCase(Locale.ROOT).replace(' ', '_').replace('-', '_').replace("'", "");
    }

    /**
     * The bounds admit only enums that implement Spell, so the constant can be returned as Spell;
     * an unmatched key yields null.
     */
    private static <T extends Enum<T> & Spell> Spell valueOfOrNull(Class<T> cls, String key) {
        try {
            return Enum.valueOf(cls, key);
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }
}
