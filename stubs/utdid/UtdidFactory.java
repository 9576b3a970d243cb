/*
 * Stand-in for the UTDID device-id SDK that the vendored Alipay code in app.async reads (no registry
 * serves it): a cached instance and create(context), which makes a random 24-character id.
 */
package utdid;

import android.content.Context;

import java.util.UUID;

public final class UtdidFactory {
    public static UtdidInfo instance;

    public static UtdidInfo create(Context context) {
        UtdidInfo info = new UtdidInfo();
        info.utdid = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        return info;
    }
}
