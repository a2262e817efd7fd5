// Stand-in for Bukkit's Listener: an object whose event handlers a plug-in registers.
package org.bukkit.event;

public interface Listener {
}
