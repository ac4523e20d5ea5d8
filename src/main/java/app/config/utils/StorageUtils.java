/*
 * Reads the data partition through StatFs on every call and caches nothing.
 */
package app.config.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * Sizes of the internal storage, the data partition.
 */
public final class StorageUtils {

    /** The free bytes of internal storage. */
    public static long getInternalStorageSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    public static long getTotalStorageSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    /** The bytes in gigabytes (bytes / 1024^3), as a number text that Float.parseFloat reads. */
    public static String toGigabytes(long bytes) {
        // The division is done in double, so 13421772800 bytes gives 12.5 rather than a truncated
        // 12.
        return String.valueOf(bytes / (1024.0 * 1024 * 1024));
    }
}
