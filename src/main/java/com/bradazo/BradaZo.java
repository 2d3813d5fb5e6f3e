/*
 * Plugin entry point: on enable it loads the config, builds the message processor and vault
 * manager, wires the pv command's executor and tab completer, and registers the vault manager as
 * an event listener. On disable it saves all vaults. The static instance and the getters give the
 * command classes access to these shared components.
 */
package com.bradazo;

import com.bradazo.command.PVCommand;
import com.bradazo.command.PVTabCompleter;
import com.bradazo.manager.VaultManager;

import org.bukkit.plugin.java.JavaPlugin;

public class BradaZo extends JavaPlugin {

    private static BradaZo instance;
    private VaultManager vaultManager;
    private MessageProcessor messageProcessor;

    @Override
    public void onEnable() {
        instance = this;

        // Save default config
        saveDefaultConfig();

        // Reload config from disk
        reloadConfig();

        // Initialize components
        this.messageProcessor = new MessageProcessor();
        this.vaultManager = new VaultManager(this);

        // Register commands
        // "pv" must be declared in plugin.yml, or getCommand returns null here.
        getCommand("pv").setExecutor(new PVCommand(this));
        getCommand("pv").setTabCompleter(new PVTabCompleter(this));

        // Register events
        getServer().getPluginManager().registerEvents(vaultManager, this);

        getLogger().info("BradaZo enabled!");
    }

    @Override
    public void onDisable() {
        // The null check covers a disable that comes before onEnable got as far as creating the
        // manager.
        if (vaultManager != null) {
            vaultManager.saveAll();
        }
        getLogger().info("BradaZo disabled.");
    }

    public static BradaZo getInstance() {
        return instance;
    }

    public VaultManager getVaultManager() {
        return vaultManager;
    }

    public MessageProcessor getMessageProcessor() {
        return messageProcessor;
    }
}
