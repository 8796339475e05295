// Stand-in for Bukkit's PluginCommand.
package org.bukkit.command;

public class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        try {
            if (executor.onCommand(sender, this, label, args)) {
                return true;
            }
            // Bukkit sends plugin.yml's usage text here; this sends only /label.
            sender.sendMessage("/" + label);
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred.");
        }
        return false;
    }
}
