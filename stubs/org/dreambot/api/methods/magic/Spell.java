// Stand-in for the DreamBot client.
package org.dreambot.api.methods.magic;

public interface Spell {
}
