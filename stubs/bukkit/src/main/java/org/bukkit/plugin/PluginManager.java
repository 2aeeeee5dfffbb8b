// Stand-in for the Bukkit server: the plugins, and the listeners that receive events.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Plugin> plugins = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    private record Handler(Listener listener, Method method, EventPriority priority) {
    }

    /** Stand-in: the server adds each plugin it loads, dependencies first. */
    public void addPlugin(Plugin plugin) {
        plugins.add(plugin);
    }

    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    public Plugin getPlugin(String name) {
        for (Plugin plugin : plugins) {
            if (plugin.getName().equals(name)) {
                return plugin;
            }
        }
        return null;
    }

    public boolean isPluginEnabled(String name) {
        Plugin plugin = getPlugin(name);
        return plugin != null && plugin.isEnabled();
    }

    /**
     * The plugin argument is ignored here, whereas Bukkit refuses one that is not enabled; Bukkit
     * also finds a listener's non-public handler methods, while getMethods here yields only public
     * ones.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                handlers.add(new Handler(listener, method, handler.priority()));
            }
        }
        handlers.sort(Comparator.comparing(Handler::priority));
    }

    /** Hands the event to every handler that takes it, by priority, in the order they were registered. */
    public void callEvent(Event event) {
        for (Handler handler : handlers) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (InvocationTargetException e) {
                    e.getCause().printStackTrace();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
