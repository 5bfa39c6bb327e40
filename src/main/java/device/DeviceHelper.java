package device;

import com.wanway.utils.common.Acache;

import java.util.UUID;

/**
 * A random id made on first use and kept for this installation.
 */
public class DeviceHelper {

    public static String getUuid() {
        String uuid = Acache.get().getString("device_uuid");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            Acache.get().setCache("device_uuid", uuid);
        }
        return uuid;
    }
}
