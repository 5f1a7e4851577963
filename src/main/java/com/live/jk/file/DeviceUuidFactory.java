/*
 * A process-wide singleton that reads a UUID string from a private preferences file and creates
 * and stores a random one on first use. Later reads return the same parsed UUID.
 */
package com.live.jk.file;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random device id made once and kept in the app's preferences.
 */
public class DeviceUuidFactory {

    private static DeviceUuidFactory instance;
    private final UUID uuid;

    private DeviceUuidFactory(Context context) {
        SharedPreferences sp = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String id = sp.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes in the background, while the id in memory is used at once.
            sp.edit().putString("device_id", id).apply();
        }
        // UUID.fromString throws if the stored value is not a valid UUID string.
        uuid = UUID.fromString(id);
    }

    /**
     * synchronized, so concurrent first calls build only one instance. The context is used only on
     * that first call.
     */
    public static synchronized DeviceUuidFactory getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceUuidFactory(context);
        }
        return instance;
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
