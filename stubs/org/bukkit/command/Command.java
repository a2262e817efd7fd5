// Stand-in for Bukkit's Command: the command a sender typed.
package org.bukkit.command;

public abstract class Command {
}
