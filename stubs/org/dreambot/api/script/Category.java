// Stand-in for the DreamBot client.
package org.dreambot.api.script;

public enum Category { MISC }
