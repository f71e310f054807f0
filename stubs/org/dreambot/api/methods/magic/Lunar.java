// Stand-in for the DreamBot client.
package org.dreambot.api.methods.magic;

public enum Lunar implements Spell { HOME_TELEPORT, VENGEANCE }
