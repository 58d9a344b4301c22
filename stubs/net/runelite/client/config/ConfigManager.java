// Stand-in for the game client's ConfigManager: keeps the settings in memory.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigManager
{
    private final Map<String, String> values = new ConcurrentHashMap<>();

    /**
     * Each @ConfigItem method of the proxy returns the stored value, read as the method's type,
     * or else the interface's default.
     */
    @SuppressWarnings("unchecked")
    public <T extends Config> T getConfig(Class<T> type)
    {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
        {
            ConfigItem item = method.getAnnotation(ConfigItem.class);
            String value = item == null ? null : values.get(group + "." + item.keyName());
            if (value == null)
            {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            // Only boolean is parsed; other types get the raw string, unlike RuneLite's number and
            // enum parsing.
            return method.getReturnType() == boolean.class ? Boolean.valueOf(value) : value;
        });
    }

    /**
     * Stores a setting, as the settings panel does when a user changes it.
     */
    public void setConfiguration(String group, String key, Object value)
    {
        // Posts no ConfigChanged event, unlike RuneLite.
        values.put(group + "." + key, String.valueOf(value));
    }
}
