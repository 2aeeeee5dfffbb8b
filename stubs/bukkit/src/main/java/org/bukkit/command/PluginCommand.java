// Stand-in for the Bukkit server: a plugin's command and its executor, the plugin itself until one is set.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name, String usage, JavaPlugin owner) {
        super(name, usage);
        this.executor = owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; a false return sends the usage line, where plugin.yml gives one. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean success;
        try {
            success = executor.onCommand(sender, this, label, args);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.sendMessage("An internal error occurred while running /" + label);
            return false;
        }
        if (!success && getUsage() != null) {
            sender.sendMessage(getUsage());
        }
        return success;
    }
}
