// Stand-in for the DreamBot client.
package org.dreambot.api.methods.magic;

public enum Normal implements Spell { HOME_TELEPORT, WIND_STRIKE }
