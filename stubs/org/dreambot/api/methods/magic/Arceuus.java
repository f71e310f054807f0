// Stand-in for the DreamBot client.
package org.dreambot.api.methods.magic;

public enum Arceuus implements Spell { HOME_TELEPORT, FENKENSTRAINS_CASTLE_TELEPORT }
