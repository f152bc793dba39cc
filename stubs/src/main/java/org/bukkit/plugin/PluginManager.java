// Stand-in for the Minecraft server.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {
	/** Every registered handler method with its listener, in priority order. */
	private final List<Entry<Method, Listener>> handlers = new ArrayList<Entry<Method, Listener>>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new SimpleEntry<Method, Listener>(method, listener));
			}
		}
		// A stable sort: handlers of one priority stay in the order they were registered.
		handlers.sort(Comparator.comparing(PluginManager::priority));
	}

	/** Calls each handler whose parameter takes this event. */
	public void callEvent(Object event) throws Exception {
		for (Entry<Method, Listener> handler : handlers) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				handler.getKey().invoke(handler.getValue(), event);
			}
		}
	}

	private static EventPriority priority(Entry<Method, Listener> handler) {
		return handler.getKey().getAnnotation(EventHandler.class).priority();
	}
}
